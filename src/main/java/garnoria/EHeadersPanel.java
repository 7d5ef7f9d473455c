/*
 * Row or column header strip that uses the default font. On a press outside reference mode it
 * commits any active cell edit and shows a popup. A double-click on a header's edge auto-fits it,
 * and a press on an edge starts a resize, which can reopen a hidden header. In reference mode,
 * drags and releases are coordinated with the current dialog.
 */
package garnoria;

import com.dormedor.editor.DefaultFont;
import com.dormedor.table.headers.Header;
import com.dormedor.table.headers.Headers;
import com.dormedor.table.headers.HeadersPanel;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.event.ChangeEvent;

import garnoria.process.ColumnsProcess;
import garnoria.process.RowsProcess;
import garnoria.ui.dialog.GarnoRiaDialogs;
import garnoria.ui.popup.GarnoRiaPopup;

public class EHeadersPanel extends HeadersPanel {

	public EHeadersPanel() {
		super();
		setFont(DefaultFont.FONT);
	}
	
	public EHeadersPanel(byte orientation) {
		super(orientation);
		setFont(DefaultFont.FONT);
	}
	
	public EHeadersPanel(Headers headers) {
		super(headers);
		setFont(DefaultFont.FONT);
	}
	
	public boolean isDialogMode()
	{
		// Bit 2 of processMode marks that a dialog is taking reference input.
		if( (processMode & 2) != 0 ) return true; 
		else return false;
	}
	
	public void mousePressed(MouseEvent e) {
		
		if(! isReferenceMode()){
			WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
			ExpressionEditors editor = workArea.expressionEditors;
			// Ends any in-progress cell edit before the panel's own press handling runs.
			if( ExpressionEditors.isEditing() ) editor.stopCellEditing(true);
			if(e.isPopupTrigger()){
				mousePopup(e.getComponent(), e.getX(), e.getY());
			}
		}

		super.mousePressed(e);
	}
	

	protected void mousePressed_ChangeMode(MouseEvent e) 
	{	
		int mx = e.getX();
		int my = e.getY();
		int mousePoint = isHorizontal() ? mx : my;
		int limit = isHorizontal() ? getWidth() : getHeight();

		Header header = getHeader(mx, my);
		// A double-click on the front zone auto-fits the preceding header across all selected
		// sheets, and one on the rear zone auto-fits the clicked header. The header is then shown,
		// the layout rebuilt and listeners notified.
		if(e.getClickCount() == 2){
			if(header.containsFrontZone(mx, my)){
				header = header.getForeHeader();
				if(header == null) return;
				if(isHorizontal()) {
					ColumnsProcess.setAutoFit(GarnoRia.getSelectedSheets(), header.getIndex(), true);
				}					
				else {
					RowsProcess.setAutoFit(GarnoRia.getSelectedSheets(), header.getIndex(), true);
				}
			}
			else if(header.containsRearZone(mx, my)){
				if(isHorizontal()) {
					GarnoRia.getSelectedSheets().setColumnAutoFit(header.getIndex());
				}					
				else {
					GarnoRia.getSelectedSheets().setRowAutoFit(header.getIndex());
				}
			}
			headers.show(header.getIndex());
			
			linePainter.init();
			headers.setUp(limit, this.getZoomRate());
			repaint();
			notifyChangeListener(new ChangeEvent(this));

			return;
		}

		
		setChangeMode(true);
		if(header.containsFrontZone(mx, my)) {
			// The header at index 1 has no predecessor, so a front-zone press there starts no
			// resize.
			if(header.getIndex() > 1){
				int foreIndex = header.getIndex() -1;
				
				// If the preceding index is hidden, a zero-size header is built at this header's
				// start and linked between its fore header and this one, so dragging can widen the
				// hidden header back into view.
				if(headers.isHidden(foreIndex)){
					changeInfo.currentHeader = new Header(orientation, foreIndex, header.getStart(), 0);
					changeInfo.currentHeader.setTitle(headers.model.getTitle(foreIndex));
					changeInfo.currentHeader.setForeHeader(header.getForeHeader());
					changeInfo.currentHeader.setNextHeader(header);
					header.setForeHeader(changeInfo.currentHeader);

					changeInfo.init(changeInfo.currentHeader, header.getStart() - mousePoint);
				}
				else {
					// Otherwise the drag resizes the visible preceding header from its end.
					header = header.getForeHeader();
					changeInfo.init(header, header.getEnd() - mousePoint);
				}
			}
		}
		else  if(header.containsRearZone(mx, my)) {
			changeInfo.init(header, header.getEnd() - mousePoint);
		}
		
		showToolTip(e, changeInfo.currentHeader);
	
		linePainter.drawLine(changeInfo.currentHeader);
	}
	
	private void mousePopup(Component component, int x, int y) 
	{
		GarnoRiaPopup.showEditorPopup( component, x, y,( isHorizontal() ? (byte) 2 : (byte) 3));	
	}

	protected void mouseDragged_SelectMode(MouseEvent e) 
	{
		if(isReferenceMode()){
			// In a dialog, a drag selection proceeds only when the dialog accepts reference input,
			// and a dialog in normal mode is switched out of it first.
			if(isDialogMode()){
				if(! GarnoRiaDialogs.currentDialog.isReferenceInputMode()) return;
			
				if(GarnoRiaDialogs.currentDialog.isNormalMode()) GarnoRiaDialogs.currentDialog.setDialogMode(false);
			}
		}
		
		super.mouseDragged_SelectMode(e);
	}
	
	public void mouseReleased(MouseEvent e) 
	{
		if(isReferenceMode()){
			// On release in a dialog, the dialog's mode is restored when changeable and it takes
			// focus. The superclass release handling is skipped.
			if(isDialogMode()){
				if(GarnoRiaDialogs.currentDialog.isChangeableMode()
					&& (! GarnoRiaDialogs.currentDialog.isNormalMode())) GarnoRiaDialogs.currentDialog.setDialogMode(true);
				GarnoRiaDialogs.currentDialog.requestFocus();
				return;
			}
		}
		else if(e.isPopupTrigger()){
			mousePopup(e.getComponent(), e.getX(), e.getY());
		}

		super.mouseReleased(e);
	}
	
	/**
	 * Only bi to ei along this strip's axis is passed. The other axis is given its fixed full
	 * span, 1 to 65536 or 1 to 256.
	 */
	public void backUpScrollIndexes(int bi, int ei)
	{
		if(isHorizontal()){
			ScrollInfo.setBackIndexes(bi, 1, ei, 65536);
		}
		else {
			ScrollInfo.setBackIndexes(1, bi, 256, ei);
		}
	}
}
