/*
 * Draws a horizontal strip of sheet tabs from a TabList model and turns mouse, button and key
 * input into selecting, scrolling, renaming, inserting, deleting and drag move or copy of tabs.
 * Every paint first runs recalc, which lays out the tabs from startTabIndex rightward, so
 * startTabIndex is the scroll state shared by getTab, the scroll methods and showCurrentTab.
 * Renaming uses a text field laid over the current tab; its document listener writes each change
 * into the tab, and stopEditing checks the name before closing the field. Mode checks and
 * reference updates go through the parent given to setParent, which must be set before input
 * arrives.
 */
package com.dormedor.component;

import com.dormedor.MainResource;
import com.dormedor.editor.MetricsInfo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.openjoffice.util.ResourceBundle;

public class TabsPanel extends JPanel implements ActionListener, DocumentListener, KeyListener, FocusListener {
	public final static int MARGIN     = 6;

	protected TabList model;
	private int startTabIndex = 0;
	/**
	 * Its action events come back to this panel's actionPerformed, the same dispatcher the scroll
	 * and edit button commands use.
	 */
	private Timer scrollTimer = new Timer(500, this);
	/**
	 * Set on a press that is a popup trigger, so the matching release still opens the popup on
	 * platforms that report the trigger only on press.
	 */
	private boolean isPopupReserved = false;

	TITextField editor;
	EditorDoc     editorDoc                 = new EditorDoc(31);
	Font          font                      = new Font("Dialog", Font.PLAIN, 12);
	/**
	 * Measured once for the fixed font; calcWidth and the label baseline both use it, so a font
	 * change must also refresh this field.
	 */
	FontMetrics   fm                        = MetricsInfo.getFontMetrics(font);
	protected TPopupMenu popup;

	TTabsPanel parent = null;

	java.util.ResourceBundle bundle = ResourceBundle.getBundle("com.dormedor.CommonBundle", MainResource.
	                                                           getLocale());

	/**
	 * Falls back to a default model; any exception from jbInit is swallowed, leaving the panel
	 * without listeners or editor.
	 */
	public TabsPanel() {
		model = new DefaultTabsModel(true);
		try {
			jbInit();
		}
		catch (Exception ex) {
		}
	}

	public TabsPanel(TabList tabsModel) {
		model = tabsModel;
		try {
			jbInit();
		}
		catch (Exception ex) {
		}
	}

	/**
	 * repainting method
	 * @param g The Graphics instance of to be drawn.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Layout runs before drawing so positions match the current size, scroll and names.
		recalc();

		// Drawing right to left lets each tab paint over the border of its right neighbour; tabs
		// whose left edge falls outside the panel are skipped.
		for (int i = model.getSize() - 1; i >= startTabIndex; i--) {
			Tab tab = model.getTab(i);
			if ( (tab).getX() < 0 || (tab).getX() >= getWidth())
				continue;
			drawTab(g, model.getTab(i));
		}

		// Extends the top border line from the end of the last tab to the panel's right edge.
		Tab tab = model.lastTab();
		int posX = (tab).getX() + (tab).getWidth();
		if (getWidth() > posX)
			g.drawLine(posX, 0, getWidth(), 0);

	}

	/**
	 * to draw each tab.
	 * @param g The Graphics instance of to be drawn.
	 * @param tab the tab which will be draw
	 */
	public void drawTab(Graphics g, Tab tab) {
		if (tab.isHidden())
			return;

		int x = tab.getX();
		int width = tab.getWidth() ;
		int height = tab.getHeight() -1 ;

		boolean isSelected = tab.isSelected();
		String name = tab.getName();
		// Five points outline a tab with a slanted lower left corner: width 50 at x 10 and a tab
		// height of 21 gives (10,0) (10,14) (16,20) (60,20) (60,0).
		int[] ax = {
		    0, 0, 6, 0, 0};
		int[] ay = {
		    0, 0, 0, 0, 0};
		ax[0] = x;
		ax[1] = x;
		ax[2] = x + 6;
		ax[3] = x + width ;
		ax[4] = x + width ;

		ay[0] = 0;
		ay[1] = height - 6;
		ay[2] = height;
		ay[3] = height;
		ay[4] = 0;

		Polygon p = new Polygon(ax, ay, 5);

		// Fill and highlight colours swap, so a selected tab is white with coloured highlights and
		// an unselected one the reverse.
		if (isSelected) {
			g.setColor(Color.white);
		}
		else {
			g.setColor(tab.getColor());
		}

		g.fillPolygon(p);

		if (isSelected) {
			g.setColor(tab.getColor());
		}
		else {
			g.setColor(Color.white);
		}

		g.drawLine(x + 1, 0, x + 1, height - 6);
		g.drawLine(x + 1, height - 6, x + 6, height - 1);
		if ( model.getCurrentTab() == tab )
			g.drawLine(x + 6, height - 1, x + width - 1, height - 1);

		g.setColor(UIManager.getColor("controlDkShadow"));
		g.drawPolygon(p);

		// A white top line over the current tab erases the border there, joining it to the area
		// above the strip.
		if ( model.getCurrentTab() == tab )
		{
			g.setColor(Color.white);
			g.drawLine(x + 1, 0, x + width - 1, 0);
		}

		g.setColor(Color.black);
		g.setFont(font);
		// The label baseline sits at the font ascent, so text is drawn from the top of the tab.
		g.drawString(name, x + 6, fm.getAscent());
	}

	/**
	 * Re-calculates a each tab's geometry(position and size).
	 *
	 */
	public void recalc() {
		int accX = 0;
		// Clamps the scroll index to the last tab; an empty model makes it -1.
		if ( startTabIndex >= model.getSize() )
			startTabIndex = model.getSize()-1;

		// Tabs before startTabIndex keep stale X values, and hidden ones are skipped, so visible
		// neighbours close up. Widths 40 and 55 from the start give X values 0 and 40.
		for (int i = startTabIndex; i < model.getSize(); i++) {
			Tab tab = model.getTab(i);
			if (tab.isHidden())
				continue;
			tab.setX(accX);
			tab.setHeight(getHeight());
			tab.setWidth(calcWidth(tab.getName()));
			accX += (tab).getWidth();

		}
	}

	/**
	 * Calculates a String value width.
	 * @param name The String instance
	 * @return The width of specified String value.
	 */
	public int calcWidth(String name) {
		// Text width plus MARGIN on both sides: a 38 px name yields 50.
		int width = fm.stringWidth(name);
		width += MARGIN * 2;
		return width;
	}

	private void jbInit() throws Exception {
		// No layout manager, so the rename field is placed only by its setBounds calls.
		this.setLayout(null);
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				this_mouseDragged(e);
			}
		});

		addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				this_mousePressed(e);
			}

			public void mouseReleased(MouseEvent e) {
				this_mouseReleased(e);
			}

			public void mouseExited(MouseEvent e) {
				this_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				this_mouseEntered(e);
			}

		});
		initEditor();
	}

	public void ctrlSelect(int sheetIndex) {

        if (parent.isEditingMode() || parent.isWizardMode())
          return;

		// The current tab is never toggled off, so it stays selected while others flip on each
		// Ctrl click.
		if (model.getCurrentIndex() != sheetIndex)
			model.setSelectTab(sheetIndex, !model.isSelected(sheetIndex));
        model.syncSelection();
        repaint();
	}

	public void shiftSelect(int sheetIndex) {
		// Selects the range between the current tab and the clicked one; in reference mode the
		// parent's reference range follows it.
		model.setSelection(model.getCurrentIndex(), sheetIndex);
		if( parent.isAutoReferenceMode() )
			parent.setReferenceRange();
		model.syncSelection();
		repaint();
	}


	public void select(int sheetIndex) {
		if (model.getCurrentIndex() != sheetIndex) {

			// Clicking a tab already inside a partial multi-selection keeps the group; clicking an
			// unselected tab, or any tab when all are selected, starts a fresh selection.
			if (!model.isSelected(sheetIndex) ||
			    model.isSelectedAll())
				model.resetSelection();

			model.setCurrentIndex(sheetIndex);
			model.setSelectTab(sheetIndex, true);
			// Paints at once through a fresh Graphics, before the current sheet changes.
			Graphics g = getGraphics();
			paint(g);
			g.dispose();

			model.setCurrent(sheetIndex);
			showCurrentTab();

			parent.setReferenceRange();
		}
		model.syncSelection();
		repaint();
	}

	public void activateSheet(int sheetIndex) {
		// Changes the current sheet without altering which tabs are selected.
		if (model.getCurrentIndex() != sheetIndex) {
			model.setCurrent(sheetIndex);
			showCurrentTab();
			parent.setReferenceRange();
		}
		model.syncSelection();
		repaint();

	}

	void this_mousePressed(MouseEvent e) {
		// Recorded before any early return so the release can still open the popup.
		if (e.isPopupTrigger())
		{
			isPopupReserved = true;
		}

		Tab tab = getTab(e.getX());

		// A pending rename must pass validation first; if it fails the click is dropped and the
		// editor keeps focus.
		if (editor.isEditable() && !stopEditing(false))
			return;

		if(parent.isEditingMode() && e.isControlDown())
	            return;

		if ( parent.isEditingMode() && !parent.isAutoReferenceMode() )
			parent.stopCellEditing();

		if (tab == null)
			return;

		int sheetIndex = model.indexOf(tab);

        // While a cell formula is being edited in reference mode, a click picks the sheet to refer
        // to instead of ordinary selection.
        if(parent.isEditingMode() && parent.isAutoReferenceMode())
        {
            if(e.isShiftDown())
                shiftSelect(sheetIndex);
            else
            {
                if (model.getCurrentIndex() != sheetIndex)
                    model.resetSelection();
                select(sheetIndex);
            }
        }
		else if ( (e.getModifiers() & InputEvent.BUTTON1_MASK) == 0 )
		{
			if ( ! tab.isSelected() )
				model.resetSelection();
			model.setCurrent(tab);
			showCurrentTab();
			model.syncSelection();
			repaint();
		}
		else
		{
			// The first click of a double click has already selected the tab, so startEdit renames
			// the clicked tab.
			if (e.getClickCount() == 2) {
				startEdit();
				return;
			}

			if (e.isShiftDown())
				shiftSelect(sheetIndex);
			else if (e.isControlDown())
				ctrlSelect(sheetIndex);

			else
				select(sheetIndex);
		}

	}

	/**
	 * Gets a Tab instance that is located specified position.
	 * If there is no Tab instance, return null.
	 * @param mx the x position.
	 * @return the Tab instance on specified position.
	 */
	public Tab getTab(int mx) {
		// The scan starts at startTabIndex because earlier tabs hold positions from an older
		// layout.
		for (int i = startTabIndex; i < model.getSize(); i++) {
			Tab tab = model.getTab(i);
			if (tab.contains(mx))
				return tab;
		}
		return null;
	}

	private boolean isDragged = false;
	private Tab currentDraggedTab;
	private ArrowPainter arrowPainter;


	void this_mouseDragged(MouseEvent e) {
		// Dragging does nothing in reference or wizard mode; otherwise the flag tells the release
		// handler to move or copy.
		if(parent.isAutoReferenceMode() || parent.isWizardMode())
			return;
		isDragged = true;
		if (e.isControlDown()) {
			setCursor(new Cursor(Cursor.HAND_CURSOR));
		}
		else {
			setCursor(new Cursor(Cursor.MOVE_CURSOR));
		}
		// Dragging past either edge scrolls by one tab per drag event.
		if (e.getX() < 0) {
			scrollPrevious();
		}
		else if (e.getX() > getWidth()) {
			scrollNext();
		}
		// 화살표 그려주기
		if (arrowPainter == null) {
			Component component = getTargetComponemt();
			if (component != null) {
				arrowPainter = new ArrowPainter(component, getBasePoint(component));
			}
		}
		// The arrow is redrawn only when the tab under the pointer changes; past the last tab it
		// marks that tab's right edge.
		if ( currentDraggedTab != getTab(e.getX()) ) {
			currentDraggedTab = getTab(e.getX());
			if (currentDraggedTab == null) {
				int drawX;
				if (e.getX() < 0) {
					currentDraggedTab = model.firstTab();
					drawX = currentDraggedTab.getX();
				}
				else {
					currentDraggedTab = model.lastTab();
					drawX = currentDraggedTab.getX();
					if (e.getX() > drawX + currentDraggedTab.getWidth()) {
						drawX += currentDraggedTab.getWidth();
					}
				}

				arrowPainter.drawArrow(drawX);
			}
			else {
				arrowPainter.drawArrow(currentDraggedTab.getX());
			}
		}

	}

	void this_mouseReleased(MouseEvent e) {
		boolean isCopy = false;
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		if (e.isPopupTrigger() || isPopupReserved)
		{
			isPopupReserved = false;
			if ( popup != null )
			{
				showPopup( e.getX(), e.getY());
			}
			return;
		}

		if (!isDragged) {
			return;

		}

		Tab releasedTab ;
		// Dropping left of the panel targets the first tab; past the last tab's right edge gives
		// null, which appends at the end.
		if (e.getX() < 1) {
			releasedTab = model.firstTab();
		}
		else if (e.getX() > model.lastTab().getX() +model.lastTab().getWidth())
		{
			releasedTab = null ;
		}
		else
		{
			releasedTab = getTab(e.getX());
    }

		// Dropping on the current tab changes nothing; Ctrl held at release copies instead of
		// moving.
		if (model.getCurrentTab() != releasedTab) {
			moveOrCopy(e.isControlDown(), releasedTab);
		}

		isDragged = false;
		if (arrowPainter != null) {
			// Erases the XOR arrow left on the ancestor.
			arrowPainter.init();
		}
		currentDraggedTab = null;
		repaint();
	}

	/**
	 * Scrolls to the previous tab.
	 */
	public void scrollPrevious() {
		// An open rename field is hidden without validation, because the tab under it is about to
		// shift.
		if( editor.isEditable() )
		{
			editor.setEditable(false);
			editor.setVisible(false);
		}
		if ( startTabIndex > 0)
			startTabIndex--;
		repaint();
	}



	/**
	 * Scrolls to the next tab.
	 */
	public void scrollNext() {
		if( editor.isEditable() )
		{
			editor.setEditable(false);
			editor.setVisible(false);
		}
		Tab tab = model.lastTab();
		// Advances only while the last tab's right edge still lies past the panel.
		if (tab.getX() + tab.getWidth() > getWidth())
			startTabIndex++;
		repaint();
	}


	/**
	 * Scrolls to the first tab.
	 */
	public void scrollFirst() {
		if( editor.isEditable() )
		{
			editor.setEditable(false);
			editor.setVisible(false);
		}
		startTabIndex = 0;
		repaint();
	}


	/**
	 * Scrolls to the last tab.
	 */
	public void scrollLast() {
		if( editor.isEditable() )
		{
			editor.setEditable(false);
			editor.setVisible(false);
		}
		// Sums widths from the last tab backward until the panel overflows. Panel 200 and last
		// widths 60, 70, 80 give 8+60+70+80 = 218 > 200, so the tab before the last two is dropped
		// and scrolling starts one tab after it; if every tab fits the loop ends at -1 and the
		// start becomes 0.
		int accWidth = MARGIN + 2;
		int panelWidth = getWidth();
		int i = 0;
		for (i = model.getSize() - 1; i >= 0; i--)
		{
			Tab tab = model.getTab(i);
			accWidth += tab.getWidth();
			if (accWidth > panelWidth)
			{
				break;
			}
		}

		startTabIndex = i + 1;
		repaint();
	}

	private Component getTargetComponemt() {
		// Climbs the ancestors from this panel and returns the parent of the first one whose Y
		// exceeds 10, or null.
		for (Component component = this; component != null; component =
		    component.getParent()) {
			if (component.getY() > 10) {
				return component.getParent();
			}
		}
		return null;
	}

	private Point getBasePoint(Component targetComponent) {
		Point point = new Point(0, 0);
		for (Component component = this; component != targetComponent;
		    component =
		    component.getParent()) {
			// Adds each offset up to the target, giving this panel's origin in the target's
			// coordinates.
			point.x += component.getX();
			point.y += component.getY();
		}
		return point;
	}

	/**
	 * Draws a small downward triangle in XOR mode, so drawing the same triangle twice erases it;
	 * backupX holds the last drawn position and -1000 means none.
	 */
	private class ArrowPainter {
		protected Component targetComponent;
		private Graphics g;
		protected Point basePoint;
		private int backupX = -1000;

		public ArrowPainter(Component component, Point point) {
			targetComponent = component;
			if(component != null)
				g = component.getGraphics();
			basePoint = point;
		}

		public void drawArrow(int x) {
			if( g == null)
			{
				g = targetComponent.getGraphics();
			}
			g.setXORMode(Color.white);
			g.setColor(Color.black);
			// Erases the previous arrow before drawing the new one with its tip at the panel's top
			// edge.
			if (backupX > -1) {
				int[] px = {
				    basePoint.x + backupX - 3,
				    basePoint.x + backupX,
				    basePoint.x + backupX + 3};
				int[] py = {
				    basePoint.y - 3,
				    basePoint.y,
				    basePoint.y - 3};
				g.fillPolygon(px, py, 3);
			}
			int[] px = {
			    basePoint.x + x - 3,
			    basePoint.x + x,
			    basePoint.x + x + 3};

			int[] py = {
			    basePoint.y - 3,
			    basePoint.y,
			    basePoint.y - 3};
			g.fillPolygon(px, py, 3);
			backupX = x;
		}

		/**
		 * Erases any arrow still shown and marks none drawn, ready for the next drag.
		 */
		public void init() {
			if( g == null)
			{
				g = targetComponent.getGraphics();
			}
			g.setXORMode(Color.white);
			g.setColor(Color.black);
			if (backupX > -1) {
				int[] px = {
				    basePoint.x + backupX - 3,
				    basePoint.x + backupX,
				    basePoint.x + backupX + 3};
				int[] py = {
				    basePoint.y - 3,
				    basePoint.y,
				    basePoint.y - 3};
				g.fillPolygon(px, py, 3);
			}
			backupX = -1000;
		}

	}

	void this_mouseExited(MouseEvent e) {

	}

	void this_mouseEntered(MouseEvent e) {

	}

	public void actionPerformed(ActionEvent e) {
		// Buttons and timer events are ignored while a tab is renamed or a cell edited.
		if (isEditable() || parent.isEditingMode())
		{
			return;
		}
		String actionCommand = e.getActionCommand();

		if (actionCommand.equalsIgnoreCase("SCROLL_FIRST"))
			scrollFirst();
		else if (actionCommand.equalsIgnoreCase("SCROLL_PREVIOUS"))
			scrollPrevious();
		else if (actionCommand.equalsIgnoreCase("SCROLL_NEXT"))
			scrollNext();
		else if (actionCommand.equalsIgnoreCase("SCROLL_LAST"))
			scrollLast();
		else if (actionCommand.equalsIgnoreCase("INSERT"))
			insertTab();
		else if (actionCommand.equalsIgnoreCase("DELETE"))
			deleteTab();
	}
	/**
	 * Name before renaming began, restored when editing is cancelled.
	 */
	private String backTitle = "";


	/**
	 * rename process
	 */
	public void startEdit() {
		if ( ! parent.isAutoReferenceMode() )
			parent.stopCellEditing();
		parent.setSheetTabEditMode(true);

		Tab tab = model.getCurrentTab();
		String title = tab.getName();
		backTitle = title;

		// The field is inset by MARGIN to cover only the label area; selecting all lets typing
		// replace the old name.
		editor.setBounds(tab.getX() + MARGIN, 2, tab.getWidth() - MARGIN * 2, tab.getHeight() - 4);
		editor.setText(title);
		editor.setEditable(true);
		editor.setCaret(editor.getCaret());
		editor.setVisible(true);
		editor.selectAll();
		editor.requestFocus();
	}

	public boolean isValidName(String name)
	{
		// Rejects blank names and names containing backslash, slash, question mark, star, colon or
		// square brackets.
		if( name.trim().length() == 0 )
			return false;

		if( name.length() == 0 )
			return false;

		if( name.indexOf( '\\' ) != -1 )
			return false;

		if( name.indexOf( '/' ) != -1 )
			return false;

		if( name.indexOf( '?' ) != -1 )
			return false;

		if( name.indexOf( '*' ) != -1 )
			return false;

		if( name.indexOf( ':' ) != -1 )
			return false;

		if( name.indexOf( '[' ) != -1 )
			return false;

		if( name.indexOf( ']' ) != -1 )
			return false;

		return true;
	}

	private boolean isSameName()
	{
		int size = model.getSize();
		int count = 0;

		String name = editor.getText();
		for( int i = 0; i < size; i++ )
		{
			Tab tab = model.getTab(i);
			// During a rename the current tab already carries the typed text, so a count above one
			// means another tab has that name, ignoring case.
			if ( ( tab).getName().equalsIgnoreCase(name) )
				count++;
		}

		if( count > 1)
			return true;

		return false;
	}
	/**
	 * stop editing of Sheet tab
	 */
	public boolean stopEditing(boolean isEsc) {
		if ( editor.isEditable() )
		{
			Object[] options = {
			    bundle.getString("btnOk")};

			if( isEsc )
			{
				// Setting the text fires the document listener, which writes the old name back
				// into the tab.
				editor.setText( backTitle );
				editor.setEditable(false);
				editor.setVisible(false);
				parent.setSheetTabEditMode(false);
				return true;
			}


			// An unchanged name closes the field without any checks.
			if( editor.getText().equals( backTitle ))
			{
				editor.setEditable(false);
				editor.setVisible(false);
				parent.setSheetTabEditMode(false);
				return true;
			}

			if ( !isValidName( editor.getText() ))
			{
				JOptionPane.showOptionDialog(parent.getParent().getParent().getParent(),
				                             bundle.getString("wrongName"),
				                             bundle.getString("title") ,
				                             JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
				                             null, options, options[0]);
				editor.requestFocus();
				return false;
			}

			if (isSameName())
			{
				JOptionPane.showOptionDialog(parent.getParent().getParent().getParent(),
				                             bundle.getString("sheetName"),
				                             bundle.getString("title"),
				                             JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
				                             null, options, options[0]);
				editor.requestFocus();
				return false;
			}
			editor.setEditable(false);
			editor.setVisible(false);
			parent.setSheetTabEditMode(false);
			return true;
		}
		parent.setSheetTabEditMode(false);
		return true;
	}

	private void resizeEditor() {
		String str = editor.getText();
		int cWidth;
		Tab tab = model.getCurrentTab();

		// Each keystroke writes straight into the current tab, so its name and width change live
		// while typing.
		tab.setName(str);
		tab.setWidth( calcWidth(str));

		cWidth = getDistance(startTabIndex, model.getCurrentIndex() );
		// If the tabs from the scroll start through the current one no longer fit, scroll once;
		// scrollNext hides the field, so it is shown again and positions recomputed before it is
		// placed.
		if ( startTabIndex != model.getCurrentIndex() && cWidth > getWidth() )
		{
			scrollNext();
			editor.setEditable(true);
			editor.setVisible(true);
			recalc();
		}

		editor.setBounds(tab.getX() + MARGIN, 2, tab.getWidth() - MARGIN * 2, tab.getHeight() - 4);
		repaint();
	}

	public void changedUpdate(DocumentEvent e) {
		resizeEditor();
	}

	public void insertUpdate(DocumentEvent e) {
		resizeEditor();
	}

	public void removeUpdate(DocumentEvent e) {
		resizeEditor();
	}

	private void initEditor() {
		editor = new TITextField(editorDoc, "", 0);
		editorDoc.addDocumentListener(this);
		editor.setBorder(null);
		editor.setHorizontalAlignment(JTextField.CENTER);
		editor.addKeyListener(this);
		editor.addFocusListener(this);
		// Starts non-editable; its editable flag marks a rename in progress throughout this panel.
		editor.setEditable(false);
		add(editor);
	}

	public void keyPressed(KeyEvent e) {
		int keycode = e.getKeyCode();
		if ( keycode == KeyEvent.VK_ESCAPE) {
			stopEditing(true);
			return;
		}

		// Tab cancels like Escape, while Enter commits.
		if ( keycode == KeyEvent.VK_TAB )
		{
			stopEditing(true);
			return;
		}
		else if ( keycode == KeyEvent.VK_ENTER ) {
			// The focus listener is detached while committing so focus moving to an error dialog
			// cannot start a second stopEditing.
			editor.removeFocusListener(this);
			stopEditing(false);
			editor.addFocusListener(this);
			return;
		}
		repaint();
	}

	public void keyReleased(KeyEvent e) {}

	public void keyTyped(KeyEvent e) {}

	public void focusGained(FocusEvent e) {
	}

	public void focusLost(FocusEvent e) {
		// 다이얼로그를 하나만 생성하기 위하여...
		if (e.getSource() == editor) {
			editor.removeFocusListener(this);
			stopEditing(false);
			editor.addFocusListener(this);
		}
	}

	public int getDistance(int start, int end) {
		// Inclusive total width of tabs in either argument order: (3,1) sums tabs 1, 2 and 3.
		if (start > end) {
			int temp = start;
			start = end;
			end = temp;
		}
		int accWidth = 0;

		for (int i = start; i <= end; i++) {
			Tab tab = model.getTab(i);
			accWidth += tab.getWidth();
		}
		return accWidth;
	}

	public void setPopup(TPopupMenu popup) {
		this.popup = popup;
	}

	public boolean isEnableDelete() {
		// Deleting every tab is refused, so at least one remains.
		if( model.isSelectedAll() )
		{
			Object[] options =
			    {
			    bundle.getString("btnOk")};
			JOptionPane.showOptionDialog(parent.getParent().getParent().getParent(),
			                             bundle.getString("oneOrMoreSheet"),
			                             bundle.getString("title"),
			                             JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
			                             options, options[0]);
			return false;
		}

		int size = model.getSize();
		boolean isContainData = false;

		for( int i = 0 ; i < size; i++)
		{
			Tab tab = model.getTab(i);
			if ( ( tab).isSelected() )
			{
				if( ! tab.isEmpty() )
				{
					isContainData = true;
					break;
				}
			}
		}

		if( isContainData)
		{
			Object[] options =
			    {
			    bundle.getString("btnOk"),
			    bundle.getString("btnCancel")};

			int result = JOptionPane.showOptionDialog(parent.getParent().getParent().getParent(),
			                                          bundle.getString("cannotDeleteSheet"),
			                                          bundle.getString("title"),

			                                          JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
			                                          options, options[0]);
			// OK is option 0, which equals YES_OPTION; Cancel or closing the dialog returns false.
			if( result == JOptionPane.YES_OPTION )
				return true;
			else
				return false;
		}
		return true;
	}


	public void undoGroup()
	{
		// Collapses a multi-selection to the current tab alone.
		Tab tab = model.getCurrentTab();
		model.resetSelection();
		model.setCurrent(tab);
		showCurrentTab();
	}

	public void insertTab() {
		Tab tab = null;
		int targetIndex = model.getCurrentIndex();
		int repeat = 0 ;
		int size = model.getSize();

		for( int i = 0; i < size; i++)
		{
			tab = model.getTab(i);
			if ( tab.isSelected() )
				repeat++;
		}

		tab = null ;
		// Adds one new tab per selected tab, each at the current index, so later ones push earlier
		// ones right. Two selected with current index 3 leaves the second new tab at 3 as current;
		// with none selected nothing is added.
		for (int i = 0; i < repeat; i++) {
			tab = model.createNewTab();
			model.insertAt(tab, targetIndex);
		}

		if (tab != null) {
			model.resetSelection();
			model.setCurrent(tab);
			showCurrentTab();
		}
		repaint();
	}

	public void insertChartTab() {
		Tab tab = null;
		int targetIndex = model.getCurrentIndex();
		int repeat = 0 ;
		int size = model.getSize();

		for( int i = 0; i < size; i++)
		{
			tab = model.getTab(i);
			if ( tab.isSelected() )
				repeat++;
		}

		tab = null ;
		// Same placement as insertTab, but with chart tabs.
		for (int i = 0; i < repeat; i++) {
			tab = model.createNewChartTab();
			model.insertAt(tab, targetIndex);
		}

		if (tab != null) {
			model.resetSelection();
			model.setCurrent(tab);
			showCurrentTab();
		}
		repaint();
	}

	public void deleteTab() {
		int index = 0;
		int currentTabIndex = model.getCurrentIndex();

		if( ! isEnableDelete() )
		{
			parent.getFunctionButton().this_mouseReleased(null);
			return;
		}
		// The index stays put after a removal because the next tab shifts into that slot. Tabs 0
		// to 4 with current 3 and tabs 1 and 3 selected: current drops to 2, then old tab 3 is
		// removed, and old tab 4 at index 2 becomes current.
		while (index < model.getSize()) {
			Tab tab = model.getTab(index);
			if (tab.isSelected()) {
				model.removeTab(tab);
				if (index < currentTabIndex)
					currentTabIndex--;
			}
			else {
				index++;
			}
		}
		// Keeps the index in range after removal, falling back one tab when the current slot is
		// now past the end.
		if (currentTabIndex >= model.getSize()) {
			currentTabIndex--;
		}
		Tab tab = model.getTab(currentTabIndex);
		model.setCurrent( tab );
		showCurrentTab();
		parent.getFunctionButton().this_mouseReleased(null);
		repaint();
	}

	public void renameTab() {
		startEdit();
	}

	public void moveOrCopy(boolean isCopy,Tab targetTab)
	{
		Vector selectedTabList = new Vector();
		int index = 0;
		boolean isFirst = true;
		// Collects selected tabs in order; a move removes each one except the drop target, which
		// stays in place to give the insertion index.
		while (index < model.getSize()) {
			Tab tab = model.getTab(index);
			if (tab.isSelected()) {
				if (isCopy) {
					Tab cloneTab = tab.getClone(isFirst);
					selectedTabList.addElement(cloneTab);

				}
				else
					selectedTabList.addElement(tab);

				if( isCopy || tab == targetTab )
					index++;
				else
					model.removeTab(tab);

				isFirst = false;
			}
			else
				index++;
		}

		if( targetTab == null )
		{
			for (int i = 0; i < selectedTabList.size(); i++) {
				model.addTab( (Tab) selectedTabList.elementAt(i));
			}
		}
		else
		{
			int targetIndex = model.indexOf(targetTab);
			for (int i = 0; i < selectedTabList.size(); i++) {
				Tab sTab = (Tab) selectedTabList.elementAt(i);
				if( sTab == targetTab ) {
					model.removeTab( targetTab );
					break;
				}
			}
			// Inserting in reverse at one index keeps the original order. Tabs A B C D with B and
			// C dropped on A end as B C A D; dropped on C, C is removed first and the result stays
			// A B C D.
			for (int i = selectedTabList.size()-1; i >= 0 ; i--) {
				Tab tab = (Tab) selectedTabList.elementAt(i);
	 			model.insertAt(tab, targetIndex);
			}
		}


		// Only the first moved or copied tab remains selected and becomes current.
		model.resetSelection();
		model.setCurrent((Tab) selectedTabList.firstElement());
		showCurrentTab();
	}

	public void selectAll() {
		model.setSelectAll();
		repaint();
	}

	public void changeTabColor() {
	}

	public void viewCode() {
	}

	public void setParent(TTabsPanel tabsPanel) {
		parent = tabsPanel;
	}

  public void showPopup(int x, int y)
  {
    if( parent != null )
      parent.initTabsPopup();
    int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
    int popupHeight = popup.getPreferredSize().height;
    int baseY = getLocationOnScreen().y;

    // Opens upward when the menu would pass the screen bottom: screen 1080, panel at 1050, y 10
    // and menu 200 give 1260, so y becomes -190.
    if (baseY + y + popupHeight > screenHeight )
      y -= popupHeight;
    popup.show(this, x, y);

  }

	/**
	 * Gets the index of the first shown Tab.
	 * @return the index of the first shown Tab.
	 */
	public int getStartIndex() {
		return startTabIndex;
	}

	/**
	 * Sets the start Tab index.
	 */
	public void setStartIndex(int index) {
		startTabIndex = index;
	}

	/**
	 * Shows current tab.
	 */
	public void showCurrentTab() {
		Tab tab = model.getCurrentTab();
		int currentIndex = model.indexOf(tab);
		if ( startTabIndex == currentIndex )
		{
			return;
		}
		// A current tab left of the scroll start becomes the new start.
		if ( startTabIndex > currentIndex )
		{
			setStartIndex(currentIndex);
			recalc();
		}
		recalc();
		int thisWidth = getWidth();
		tab = model.getCurrentTab();

		// A tab whose left edge lies inside the panel counts as shown even if clipped on the
		// right.
		if (tab.getX() < thisWidth)
		{
			return;
		}

		currentIndex = model.getCurrentIndex();
		// Otherwise scrolls one tab at a time until the current tab's right edge fits or it
		// becomes the first shown.
		do {

			tab = model.getTab(currentIndex );
			if ( tab.getX() + tab.getWidth() < thisWidth) {
				return;
			}
			startTabIndex++;
			recalc();


		} while ( startTabIndex < currentIndex );
	}
	public boolean isEditable()
	{
    if( editor == null )
      return false;
    return editor.isEditable();
	}

	public void hideTab( int tabIndex )
	{
		Tab tab = model.getTab(tabIndex);
		// Layout then skips the hidden tab, so its neighbours close the gap.
		tab.hide();
		recalc();
		repaint();
	}

	public void showTab( int tabIndex )
	{
		Tab tab = model.getTab(tabIndex);
		tab.show();
		recalc();
		repaint();

	}
}
