/*
 * Sizes and places an in-cell text editor over the spreadsheet work area, using the current cell's
 * range, the visible column and row headers and the horizontal alignment. calcEditorArea fixes the
 * largest area the editor may use and stores it in editX, editY, editWidth and editHeight.
 * calcViewArea then fits a rectangle to the text's dimension within that limit, so calcEditorArea
 * must run first. setBounds applies the rectangle and is called by action events from pim.
 */
package garnoria.ui.editor;

import com.dormedor.cursor.Cursors;
import com.dormedor.editor.Editor;
import com.dormedor.range.Range;
import com.dormedor.table.headers.Headers;
import com.dormedor.util.Zoom;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import garnoria.ExpressionEditors;
import garnoria.ExpressionTexts2;
import garnoria.WorkArea;
import garnoria.cellformat.CellFormat;
import garnoria.ui.view.selection.ReferenceManager;

public class ICE2 extends Editor implements ActionListener {

	private WorkArea workArea;

	protected Headers columnHeaders;

	protected Headers rowHeaders;

	/**
	 * Editor limit in work-area pixels. calcEditorArea writes it and calcViewArea reads it as the
	 * cap on the view rectangle; width and height stay 100 until the first calculation.
	 */
	private int editX;
	private int editY;
	private int editWidth;
	private int editHeight;
	private boolean isEditing = false;
	private ReferenceManager referenceManager;

	private ExpressionTexts2 expressionTexts = new ExpressionTexts2();

	private boolean isEnabledKeyProcess = true;
	private boolean isEnabledMouseProcess = true;
	/**
	 * Holds a CellFormat.HORIZONALIGNMENT_* value that chooses the branch in calcEditorArea and
	 * calcViewArea.
	 */
	private byte horizontalAlignment = 0;

	public ICE2() {
		super();
		editWidth = 100;
		editHeight = 100;
		setCursor(Cursors.TEXT);
		pim.addActionListener(this);
	}

	public ICE2(WorkArea workArea, ReferenceManager referenceManager, Headers columnHeaders, Headers rowHeaders) {
		super();
		this.workArea = workArea;
		this.referenceManager = referenceManager;
		this.columnHeaders = columnHeaders;
		this.rowHeaders = rowHeaders;
		editWidth = 100;
		editHeight = 100;
		setMargins(0, 0, 2, 2);
		// Use the zoom rate of the work area
		super.setZoomRate(this.workArea.zoomRate);
		setCursor(Cursors.TEXT);
		// The listener that triggers setBounds is registered only when the editor does not need
		// automata, while the no-argument constructor always registers it.
		if(!Editor.isNeedAutomata()) {
			pim.addActionListener(this);
		}
	}

	public void actionPerformed(ActionEvent e) {
		setBounds();		
	}

	public void seteditWidth(int i) {
		editWidth = i;
	}

	public void seteditHeight(int i) {
		editHeight = i;
	}

	public int getEditableWidth() {
		// Margins are removed from the stored width before Zoom.decode converts it with the
		// current zoom rate.
		return Zoom.decode(editWidth - leftMargin - rightMargin, zoomRate);
	}

	public int getEditableHeight() {
		return Zoom.decode(editHeight - topMargin - bottomMargin, zoomRate);
	}

	public int getEditX() {
		return editX;
	}

	public int getEditY() {
		return editY;
	}

	public int getEditWidth() {
		return editWidth;
	}

	public int getEditHeight() {
		return editHeight;
	}

	/**
	 * The height always runs from the top of the range's first row down to the bottom of the work
	 * area.
	 */
	public void calcEditorArea() {
		int startX = 0;
		int startY = 0;
		int endX = 0;
		int endY = 0;

		int cci = workArea.getCurrentColumnIndex();
		int cri = workArea.getCurrentRowIndex();

		Range range = workArea.getSheetModel().getRange(cci, cri);

		int sci = columnHeaders.getStartIndex();
		rowHeaders.getStartIndex();
		int eci = columnHeaders.getEndIndex();
		rowHeaders.getEndIndex();

		switch (getHorizontalAlignment()) { // calculate startX, endX
		// Left-type alignments start at the range's first column and reach the right edge of the
		// last visible column, clipped to the work area width.
		case CellFormat.HORIZONALIGNMENT_GENERAL:
		case CellFormat.HORIZONALIGNMENT_LEFT:
		case CellFormat.HORIZONALIGNMENT_FILL:
			startX = columnHeaders.getHeaderStart(range.getStartColumnIndex());
			endX = columnHeaders.getHeaderStart(eci) + columnHeaders.getHeaderLength(eci);
			endX = (endX > workArea.getWidth()) ? workArea.getWidth() : endX;
			break;
		case CellFormat.HORIZONALIGNMENT_RIGHT:
			// Right alignment lets the text grow leftwards as far as the work area's left edge.
			startX = 0;
			endX = columnHeaders.getHeaderStart(range.getEndColumnIndex()) + columnHeaders.getHeaderLength(range.getEndColumnIndex());
			break;
		case CellFormat.HORIZONALIGNMENT_CENTER:
		{
			int rearWidth = 0;
			int preWidth = 0;
			
			int currentStart = columnHeaders.getHeaderIndex(columnHeaders.getHeaderStart(range.getStartColumnIndex()), 
					10);
			int currentEnd = columnHeaders.getHeaderIndex(columnHeaders.getHeaderStart(range.getEndColumnIndex()), 
					10);

			int preIndex = columnHeaders.getHeaderIndex(columnHeaders.getHeaderStart(sci), 10);
			int rearIndex = columnHeaders.getHeaderIndex(columnHeaders.getHeaderStart(eci), 10);

			// A last visible column cut off by the work area's edge is not counted.
			if (columnHeaders.getHeaderStartByIndex(rearIndex) + columnHeaders.getHeaderLengthByIndex(rearIndex) > workArea.getWidth())
				rearIndex--;

			// Only as many columns as exist on the narrower side are summed, and the smaller width
			// is added to both sides so the area stays centred. Example: columns of 50 and 60 on
			// the left and 40, 40, 40 on the right give 2 columns, sums 110 and 80, so each side
			// widens by 80.
			int baseCellNum = Math.min(currentStart - preIndex, rearIndex - currentEnd);
			for (int i = 1; i <= baseCellNum; i++) {
				preWidth += columnHeaders.getHeaderLengthByIndex(currentStart - i);
				rearWidth += columnHeaders.getHeaderLengthByIndex(currentEnd + i);
			}

			int baseWidth = Math.min(preWidth, rearWidth);

			startX = columnHeaders.getHeaderStart(range.getStartColumnIndex()) - baseWidth;
			endX = columnHeaders.getHeaderStart(range.getEndColumnIndex()) + columnHeaders.getHeaderLength(range.getEndColumnIndex()) + baseWidth;
			break;
		}
		case CellFormat.HORIZONALIGNMENT_SELECTION:
		{
			// Widen the area by the smaller free space on either side of the cell
			int preWidth = columnHeaders.getHeaderStart(range.getStartColumnIndex());
			int rearWidth = workArea.getWidth() - (columnHeaders.getHeaderStart(range.getEndColumnIndex())
					+ columnHeaders.getHeaderLength(range.getEndColumnIndex()));
			// Example: a cell from 100 to 200 in a 500-wide area gives preWidth 100 and rearWidth
			// 300, so the area runs from 0 to 300.
			if (preWidth < rearWidth) {
				startX = 0;
				endX = columnHeaders.getHeaderStart(range.getEndColumnIndex()) + columnHeaders.getHeaderLength(range.getEndColumnIndex()) + preWidth;
			} else {
				endX = workArea.getWidth();
				startX = columnHeaders.getHeaderStart(range.getStartColumnIndex()) - rearWidth;
			}
			break;
		}
		case CellFormat.HORIZONALIGNMENT_JUSTIFY:
			startX = columnHeaders.getHeaderStart(range.getStartColumnIndex());
			endX = columnHeaders.getHeaderStart(range.getEndColumnIndex()) + columnHeaders.getHeaderLength(range.getEndColumnIndex());
			break;
		default:
			break;
		}
		startY = rowHeaders.getHeaderStart(range.getStartRowIndex());
		endY = workArea.getHeight();

		editX = startX;
		editWidth = endX - startX - 1;
		editY = startY;
		editHeight = endY - startY - 1;
	}

	/**
	 * Fits the editor to the text size dim, with the text width scaled by zoomRate. The result
	 * never falls below the range's width and height. The default and centred widths and the
	 * height are limited by editWidth and editHeight from calcEditorArea.
	 */
	public Rectangle calcViewArea(Dimension dim) {
		int sx = 0;
		int ex = 0;

		int cci = workArea.getCurrentColumnIndex();
		int cri = workArea.getCurrentRowIndex();

		Range range = workArea.getSheetModel().getRange(cci, cri);

		int sci = columnHeaders.getStartIndex();
		int eci = columnHeaders.getEndIndex();

		switch (getHorizontalAlignment()) {
		default:
			int cellWidth = columnHeaders.getHeaderStart(range.getEndColumnIndex()) + columnHeaders.getHeaderLength(range.getEndColumnIndex())
					- columnHeaders.getHeaderStart(range.getStartColumnIndex());

			sci = range.getStartColumnIndex();
			sx = columnHeaders.getHeaderStart(sci);

			// The right end is the column that holds the scaled text width, limited to editWidth,
			// extended to that column's right edge.
			eci = columnHeaders.getIndex(
					sx + (dim.width * (zoomRate) > getEditWidth() ? getEditWidth() : (int) ((dim.width * zoomRate))),
					10);
			ex = columnHeaders.getHeaderStart(eci) + columnHeaders.getHeaderLength(eci);

			// Short text still covers the whole cell range.
			if (ex - sx < cellWidth)
				ex = sx + cellWidth;

			break;
		case CellFormat.HORIZONALIGNMENT_RIGHT:
			cellWidth = columnHeaders.getHeaderStart(range.getEndColumnIndex()) + columnHeaders.getHeaderLength(range.getEndColumnIndex())
					- columnHeaders.getHeaderStart(range.getStartColumnIndex());

			cci = range.getEndColumnIndex();
			// The end is anchored at the start of the column after the range, or at the maximum
			// index, and grows leftwards by the scaled text width plus the right margin.
			ex = columnHeaders.getHeaderStart(
					(cci + 1 < columnHeaders.getMaxIndex()) ? (cci + 1) : columnHeaders.getMaxIndex());

			sci = columnHeaders.getIndex(ex - (int) ((dim.width + rightMargin) * zoomRate), 10);
			sx = columnHeaders.getHeaderStart(sci);

			if (ex - sx < cellWidth) {
				sx = ex - cellWidth;
			}
			break;
		case CellFormat.HORIZONALIGNMENT_CENTER:
		case CellFormat.HORIZONALIGNMENT_SELECTION:
			cellWidth = columnHeaders.getHeaderStart(range.getEndColumnIndex()) + columnHeaders.getHeaderLength(range.getEndColumnIndex())
					- columnHeaders.getHeaderStart(range.getStartColumnIndex());

			int preWidth = 0;
			int rearWidth = 0;

			sx = columnHeaders.getHeaderStart(range.getStartColumnIndex());
			ex = columnHeaders.getHeaderStart(range.getEndColumnIndex());

			int currentStart = columnHeaders.getHeaderIndex(sx, 10);
			int currentEnd = columnHeaders.getHeaderIndex(ex, 10);

			int firstIndex = columnHeaders.getHeaderIndex(columnHeaders.getHeaderStart(sci), 10);
			int lastIndex = columnHeaders.getHeaderIndex(columnHeaders.getHeaderStart(eci), 10);

			// limit lies half the scaled text width left of the range's centre. The column there
			// bounds the left growth, and the first visible column is used when no column is
			// found.
			int limit = sx + cellWidth / 2 - (int) ((dim.width / 2) * zoomRate);

			int preIndex = columnHeaders.getHeaderIndex(limit, 10);
			if (preIndex < 0)
				preIndex = firstIndex;

			limit = sx + cellWidth / 2 + (int) ((dim.width / 2) * zoomRate);
			int rearIndex = columnHeaders.getHeaderIndex(limit, 10);
			if (rearIndex < 0)
				rearIndex = lastIndex;

			// Unlike calcEditorArea, this takes the larger column count. Columns outside the
			// visible range are skipped, and the smaller of the two sums widens both sides.
			int baseCellNum = Math.max(currentStart - preIndex, rearIndex - currentEnd);
			for (int i = 1; i <= baseCellNum; i++) {
				if (firstIndex <= currentStart - i)
					preWidth += columnHeaders.getHeaderLengthByIndex(currentStart - i);
				if (lastIndex >= currentEnd + i)
					rearWidth += columnHeaders.getHeaderLengthByIndex(currentEnd + i);
			}
			// Calculate base width for the cell
			int baseWidth =  Math.min(preWidth, rearWidth);

			ex = sx + cellWidth + baseWidth;
			sx = sx - baseWidth;

			// Text wider than the editor limit is pinned to the editor area.
			if (ex - sx > editWidth) {
				sx = editX;
				ex = sx + editWidth;
			}
			break;
		case CellFormat.HORIZONALIGNMENT_JUSTIFY:
			sx = columnHeaders.getHeaderStart(range.getStartColumnIndex());
			// Justify spans exactly the range, ending where the next column starts.
			ex = columnHeaders.getHeaderStart(range.getEndColumnIndex() + 1);
			break;
		}

		int sri = range.getStartRowIndex();
		int sy = rowHeaders.getHeaderStart(sri);
		// Rows grow from the range's first row to cover the zoom-encoded text height, capped at
		// editHeight.
		int eri = rowHeaders.getIndex(
				10,
				sy
						+ (Zoom.encode(dim.height, zoomRate) > getEditHeight() ? getEditHeight() : Zoom.encode(dim.height,
								zoomRate)) - 1);
		int ey = rowHeaders.getHeaderStart(eri) + rowHeaders.getHeaderLength(eri);

		int cellHeight = rowHeaders.getHeaderStart(range.getEndRowIndex()) + rowHeaders.getHeaderLength(range.getEndRowIndex())
				- rowHeaders.getHeaderStart(range.getStartRowIndex());

		if (ey - sy < cellHeight) {
			ey = sy + cellHeight;
		}
		return new Rectangle(sx, sy, (ex - sx -1), (ey - sy - 1));
	}

	public byte getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(byte horizonAlignment) {
		this.horizontalAlignment = horizonAlignment;
	}

	public void setColumnHeaders(Headers columnHeaders) {

		this.columnHeaders = columnHeaders;
	}

	public void setRowHeaders(Headers rowHeaders) {

		this.rowHeaders = rowHeaders;
	}

	public void keyPressed(KeyEvent e) {

	}

	public void keyTyped(KeyEvent e) {

	}

	private Vector listeners = new Vector();

	private void notifyListeners(KeyEvent e) {
		// Listeners are called from a copy, so one may add or remove listeners during dispatch,
		// and each receives a new copy of the event.
		Vector copyOfListeners = (Vector) listeners.clone();
		KeyEvent event = new KeyEvent(e.getComponent(), e.getID(), e.getWhen(), e.getModifiers(), e.getKeyCode(), e
				.getKeyChar());
		Enumeration v = copyOfListeners.elements();
		while (v.hasMoreElements()) {
			((KeyListener) v.nextElement()).keyPressed(event);
		}
	}

	public void setBounds() {
		Dimension dim = doc.getDimension();
		Rectangle rect = calcViewArea(dim);

		// Bounds change when the position moves or more room is needed; a smaller rectangle never
		// shrinks the editor.
		if (getX() != rect.x || getY() != rect.y || getWidth() < rect.width || getHeight() < rect.height) {
			setBounds(rect);
		}
	}

	public boolean isEditing() {
		return this.isEditing;
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void processInputMethodEvent(InputMethodEvent e) {
		// On a protected work area, the input-method composition is ended, the invisible editor
		// takes over and the event is dropped.
		if(this.workArea.isProtected(0)) {
			this.getInputContext().endComposition();	
			this.workArea.enableInvisibleEditor();
			return;
		}

		boolean isEditing = ExpressionEditors.isEditing();

		// Editing is started first when no expression editor is editing, and only then does the
		// event reach the base editor.
		if (!isEditing) {
			this.workArea.startEditing(false);
		}

		super.processInputMethodEvent(e);
	}
	
}
