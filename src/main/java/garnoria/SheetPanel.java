/*
 * Builds the spreadsheet view out of a select-all corner, column and row header panels, a cell
 * work area and hidden outline headers and panels, placed by region name in a ProperedLayout. The
 * constructor creates one SelectionManager and one ReferenceManager and hands them to both Headers
 * objects and the work area, so every part works on the same selection and reference state. jbInit
 * then wires each child's selection, scroll, header, change and tooltip events to handlers here;
 * these update the other children and forward the event to this panel's own listeners. Scroll,
 * selection, header and tooltip listeners share one vector and are picked by type on dispatch,
 * while change listeners have their own vector. Header geometry is recomputed from the work area's
 * size and zoom before each paint, resize and zoom change.
 */
package garnoria;

import com.dormedor.event.ToolTipValueChangeEvent;
import com.dormedor.event.ToolTipValueChangeListener;
import com.dormedor.layout.ProperedLayout;
import com.dormedor.table.ScrollEvent;
import com.dormedor.table.ScrollListener;
import com.dormedor.table.SelectAllButton;
import com.dormedor.table.headers.HeaderChangeEvent;
import com.dormedor.table.headers.HeaderChangeListener;
import com.dormedor.table.headers.Headers;
import com.dormedor.table.headers.HeadersModel;
import com.dormedor.table.outline.Levels;
import com.dormedor.table.outline.OutLineHeader;
import com.dormedor.table.outline.OutLinePanel;
import com.dormedor.table.outline.SelectAllPanel;
import com.dormedor.table.selection.SelectionAddListener;
import com.dormedor.table.selection.SelectionChangeListener;
import com.dormedor.table.selection.SelectionEvent;
import com.dormedor.table.selection.SelectionManager;
import com.dormedor.util.Zoom;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import garnoria.twrapper.GarnoRiaObjectWrapper;
import garnoria.ui.view.SheetModel;
import garnoria.ui.view.selection.ReferenceManager;

/**
 * Acts as both a ChangeListener and a ToolTipValueChangeListener so that addListener can register
 * this panel directly on the work area and outline headers, relaying their events outward.
 */
public class SheetPanel extends JPanel
    implements ChangeListener,ToolTipValueChangeListener
{
  /**
   * Built from the model's selection and shared by both Headers, both select-all components and
   * the work area, so a selection made in any of them is seen by all.
   */
  protected SelectionManager selectionManager;
  /**
   * A single instance given to both Headers and the work area, so reference mode uses the same
   * references everywhere.
   */
  protected ReferenceManager referenceManager;
  protected Headers columnHeaders;
  protected Headers rowHeaders;
  /**
   * Scale factor used when sizing headers and the row-number column; 1.0 until setZoomRate applies
   * the model's value.
   */
  protected float zoomRate=1.0f;
  private ProperedLayout properedLayout = new ProperedLayout();
  protected SelectAllButton selectAllArea;
  protected EHeadersPanel columnsArea;
  protected EHeadersPanel rowsArea;
  /**
   * Public because other code reaches the work area's editors and object lists through this field.
   */
  public WorkArea workArea;
  protected SelectAllPanel selectAllPanel;

  /**
   * Horizontal outline pieces go with the column headers, vertical ones with the row headers; all
   * four start hidden and become visible only through setOutLine.
   */
  protected OutLineHeader hOutLineHeader = new OutLineHeader();
  protected EOutLinePanel hOutLinePanel = new EOutLinePanel();
  protected OutLineHeader vOutLineHeader = new OutLineHeader();
  protected EOutLinePanel vOutLinePanel = new EOutLinePanel();


  /**
   * The SelectionManager must exist before the Headers and select-all components because each of
   * them takes it in its constructor; the Headers in turn must exist before the header panels and
   * work area can be given them.
   */
  public SheetPanel(SheetModel sheetModel) {
    selectionManager = new SelectionManager(sheetModel.getSelection());
    referenceManager = new ReferenceManager();
    columnHeaders = new Headers((byte) 2,sheetModel.getColumnDataList(),selectionManager);
    rowHeaders = new Headers((byte) 1,sheetModel.getRowDataList(),selectionManager);
    selectAllArea = new SelectAllButton(selectionManager,columnHeaders,rowHeaders);
    selectAllPanel=new SelectAllPanel(selectionManager,columnHeaders,rowHeaders);
    columnsArea = new EHeadersPanel(columnHeaders);
    rowsArea = new EHeadersPanel(rowHeaders);
    workArea = new WorkArea();
    workArea.setSelectionManager(selectionManager);
    /*
     init reference manager for all;
     */
    columnHeaders.setReferenceManager(referenceManager);
    rowHeaders.setReferenceManager(referenceManager);
    workArea.setReferenceManager(referenceManager);

    /**
     * set headers for the header panels
     */
    columnsArea.setHeaders(columnHeaders);
    rowsArea.setHeaders(rowHeaders);
    /**
     * set headers for workArea
     */
    workArea.setColumnHeaders(columnHeaders);
    workArea.setRowHeaders(rowHeaders);

    // Outline components stay invisible until setOutLine supplies levels, so a sheet without an
    // outline shows only headers and cells.
    hOutLineHeader.setVisible(false);
    hOutLinePanel.setVisible(false);
    vOutLineHeader.setVisible(false);
    vOutLinePanel.setVisible(false);
    workArea.setSheetModel(sheetModel);
    try {
      jbInit();
    }
    catch (Exception ex) {
    }
  }

  /**
   * Registers every child listener and then adds the children, so no event a child raises after
   * being shown goes unhandled.
   */
  private void jbInit() throws Exception {
    this.setLayout(properedLayout);
    // Initial corner size; setZoomRate later resizes it to match the row header width and column
    // header height.
    selectAllArea.setPreferredSize(new Dimension(40, 19));
    selectAllArea.addSelectionChangeListener(new SelectionChangeListener() {
      public void selectionChanged(SelectionEvent e) {
        selectAllArea_selectionChanged(e);
      }
    });
    selectAllArea.addSelectionAddListener(new SelectionAddListener() {
      public void selectionAdded(SelectionEvent e) {
        selectAllArea_selectionAdded(e);
      }
    });

    rowsArea.setPreferredSize(new Dimension(40, 29));
    rowsArea.addHeaderChangeListener(new HeaderChangeListener() {
      public void headerStateChanged(HeaderChangeEvent e) {
        rowsArea_headerStateChanged(e);
      }
    });
    rowsArea.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        rowsArea_stateChanged(e);
      }
    });
    columnsArea.addSelectionAddListener(new SelectionAddListener() {
      public void selectionAdded(SelectionEvent e) {
        columnsArea_selectionAdded(e);
      }
    });
    rowsArea.addSelectionAddListener(new SelectionAddListener() {
      public void selectionAdded(SelectionEvent e) {
        rowsArea_selectionAdded(e);
      }
    });
    columnsArea.addSelectionChangeListener(new SelectionChangeListener() {
      public void selectionChanged(SelectionEvent e) {
        columnsArea_selectionChanged(e);
      }
    });
    rowsArea.addSelectionChangeListener(new SelectionChangeListener() {
      public void selectionChanged(SelectionEvent e) {
        rowsArea_selectionChanged(e);
      }
    });
    // On resize the header setup is recomputed for the work area's new width and height.
    this.addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent e) {
        this_componentResized(e);
      }
    });
    workArea.addSelectionAddListener(new SelectionAddListener() {
      public void selectionAdded(SelectionEvent e) {
        workArea_selectionAdded(e);
      }
    });
    workArea.addSelectionChangeListener(new SelectionChangeListener() {
      public void selectionChanged(SelectionEvent e) {
        workArea_selectionChanged(e);
      }
    });
    workArea.addScrollListener(new ScrollListener() {
      public void scrollPerformed(ScrollEvent e) {
        workArea_scrollPerformed(e);
      }
    });
    columnsArea.addScrollListener(new ScrollListener() {
      public void scrollPerformed(ScrollEvent e) {
        columnsArea_scrollPerformed(e);
      }
    });
    rowsArea.addScrollListener(new ScrollListener() {
      public void scrollPerformed(ScrollEvent e) {
        rowsArea_scrollPerformed(e);
      }
    });
    // Called between the listener blocks; it adds this panel as listener on the work area and
    // outline headers.
    addListener();

    // With no layout manager, children of the work area are placed by explicit bounds, which
    // setICEBounds and setISEBounds supply.
    workArea.setLayout(null);
    columnsArea.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        columnsArea_stateChanged(e);
      }
    });
    columnsArea.addHeaderChangeListener(new HeaderChangeListener() {
      public void headerStateChanged(HeaderChangeEvent e) {
        columnsArea_headerStateChanged(e);
      }
    });
    selectAllPanel.addSelectionAddListener(new SelectionAddListener() {
      public void selectionAdded(SelectionEvent e) {
        selectAllPanel_selectionAdded(e);
      }
    });
    selectAllPanel.addSelectionChangeListener(new SelectionChangeListener() {
      public void selectionChanged(SelectionEvent e) {
        selectAllPanel_selectionChanged(e);
      }
    });
    // Region names are passed to ProperedLayout as constraints; the outline rows and columns sit
    // ahead of the headers, which sit ahead of the work area.
    this.add(selectAllPanel, "NorthWest");
    this.add(hOutLineHeader,"North");
    this.add(hOutLinePanel,"NorthEast");
    this.add(vOutLineHeader,"West");
    this.add(selectAllArea, "Center");
    this.add(columnsArea, "East");
    this.add(vOutLinePanel,"SouthWest");
    this.add(rowsArea, "South");
    this.add(workArea, "SouthEast");

  }

  /**
   * Outline header changes reach stateChanged(ChangeEvent), and tooltip changes from the header
   * panels and work area reach stateChanged(ToolTipValueChangeEvent), both of which forward to
   * this panel's listeners.
   */
  private void addListener(){
    workArea.addChangeListener(this);
    hOutLineHeader.addChangeListener(this);
    vOutLineHeader.addChangeListener(this);
    columnsArea.addToolTipValueChangeListener(this);
    rowsArea.addToolTipValueChangeListener(this);
    workArea.addToolTipValueChangeListener(this);
  }


  /**
   * The view is refreshed through changeSelection only for events that are not mouse-released, but
   * the event is forwarded to listeners in every case.
   */
  void workArea_selectionAdded(SelectionEvent e)
  {
    if(!e.isMouseReleasedStatus())
    changeSelection();
    notifySelectionAddListeners(e);
  }
  /**
   * As with additions, changeSelection is skipped on mouse release; the notify call sits outside
   * the if and always runs.
   */
  void workArea_selectionChanged(SelectionEvent e) {
    if(!e.isMouseReleasedStatus())
      changeSelection();
      notifySelectionChangeListeners(e);
  }
  /**
   * set relevant headers which will be painted by this SheetPanel;
   * @param sheetModel SheetModel
   */
  public void setSheetModel(SheetModel sheetModel) {
    // Swaps the models inside the existing Headers rather than creating new ones, so header panels
    // and wiring stay in place; the zoom rate is applied last because setZoomRate lays out and
    // repaints using the new headers.
    HeadersModel columnHeadersModel = sheetModel.getColumnDataList();
    HeadersModel rowHeadersModel = sheetModel.getRowDataList();
    columnHeaders.setHeadersModel(columnHeadersModel);
    rowHeaders.setHeadersModel(rowHeadersModel);
    selectionManager.setBoundedRanges(sheetModel.getSelection());
    workArea.setSheetModel(sheetModel);
    workArea.setColumnHeaders(columnHeaders);
    workArea.setRowHeaders(rowHeaders);
    setZoomRate(sheetModel.getZoomRate());
  }
  /**
   * set the outline of the given sheet
   * @param sheet Sheet
   */
  public void setOutLine(Sheet sheet){
   // Delegates to the two-level overload with the sheet's horizontal and vertical levels and its
   // viewOutlineSymbol flag as the visibility.
   setOutLine(sheet.getHorizontalLevels(),sheet.getVerticalLevels(),sheet.viewOutlineSymbol);

  }
  public Headers getColumnHeaders() {
    return columnHeaders;
  }
  public Headers getRowHeaders() {
    return rowHeaders;
  }
  public SelectAllPanel getSelectAllPanel() {
    return selectAllPanel;
  }
  public OutLineHeader getHorizontalOutLineHeader() {
    return hOutLineHeader;
  }
  public OutLinePanel getHorizontalOutLinePanel() {
    return hOutLinePanel;
  }
  public OutLineHeader getVerticalOutLineHeader() {
    return vOutLineHeader;
  }
  public OutLinePanel getVerticalOutLinePanel() {
    return vOutLinePanel;
  }

  public boolean isReferenceMode() {
    return workArea.isReferenceMode();
  }
  /**
   * Both calls go through the work area's expression editors; stopCellEditing passes isSetting
   * through and returns their result.
   */
  public boolean isCellEditing(){
    return workArea.expressionEditors.isCellEditing();
  }
  public boolean stopCellEditing(boolean isSetting){
    return workArea.expressionEditors.stopCellEditing(isSetting);
  }
  /**
   * Selecting all invalidates header state, so both Headers are set up again and both header
   * panels and the work area are repainted before the event is forwarded.
   */
  void selectAllArea_selectionAdded(SelectionEvent e) {
    columnHeaders.setUp();
    rowHeaders.setUp();
    columnsArea.repaint();
    rowsArea.repaint();
    // A mouse press on a header or corner drops any selected objects in the work area, so cell and
    // object selections are not both active.
    if (e.isMousePressedStatus()) {
      workArea.tObjects.tObjectList.selectedTObjects.removeAllElements();
    }
    workArea.repaint();
    notifySelectionAddListeners(e);
  }
  void selectAllArea_selectionChanged(SelectionEvent e) {
    /*
     change the model's in view area
     */
    if (e.isMousePressedStatus()) {
      workArea.tObjects.tObjectList.selectedTObjects.removeAllElements();
    }
    notifySelectionChangeListeners(e);
  }
  void columnsArea_headerStateChanged(HeaderChangeEvent e) {
    notifyHeaderChangeListener(e);
  }
  void columnsArea_scrollPerformed(ScrollEvent e) {
    setICEBounds();
    notifyScrollListener(e);
  }

  /**
   * Outside reference mode, clicking a column moves the current row to index 1, so the current
   * cell becomes the top of that column; the toolbar and the expression field text are then
   * synchronised to the new current cell.
   */
  void columnsArea_selectionAdded(SelectionEvent e) {
    if (e.isMousePressedStatus()) {
      workArea.tObjects.tObjectList.selectedTObjects.removeAllElements();
    }
    if (!isReferenceMode()) {
      rowHeaders.setCurrentIndex(1);
    }
    workArea.applyToolbar();
    workArea.expressionEditors.syncIFEText(columnHeaders.getCurrentIndex(),
                                 rowHeaders.getCurrentHeaderIndex());

    notifySelectionAddListeners(e);
  }

  /**
   * Unlike selectionAdded, the current row is reset only when the changed selection contains a
   * column, so changes made by other means leave the current row alone.
   */
  void columnsArea_selectionChanged(SelectionEvent e) {
    if (e.isMousePressedStatus()) {
      workArea.tObjects.tObjectList.selectedTObjects.removeAllElements();
    }
    if (!isReferenceMode() && e.isContainColumn()) {
      rowHeaders.setCurrentIndex(1);
    }
    workArea.applyToolbar();
    workArea.expressionEditors.syncIFEText(columnHeaders.getCurrentIndex(), rowHeaders.getCurrentIndex());
    notifySelectionChangeListeners(e);
  }

  /**
   * Header panel state changes repaint the work area in mode 1 and pass the same event to this
   * panel's change listeners.
   */
  void columnsArea_stateChanged(ChangeEvent e) {
    workArea.repaint((byte) 1);
    notifyChangeListeners(e);
  }

  void rowsArea_headerStateChanged(HeaderChangeEvent e) {
    notifyHeaderChangeListener(e);
  }

  /**
   * Scrolling the row headers can bring longer row numbers into view, so the row header width is
   * re-checked after the cell editor bounds are updated.
   */
  void rowsArea_scrollPerformed(ScrollEvent e) {
    setICEBounds();
    resizeRowsArea();
    notifyScrollListener(e);
  }
  /**
   * Mirror of columnsArea_selectionAdded: outside reference mode the current column is reset to
   * index 1 when a row is selected.
   */
  void rowsArea_selectionAdded(SelectionEvent e) {
    if (e.isMousePressedStatus()) {
      workArea.tObjects.tObjectList.selectedTObjects.removeAllElements();
    }
    if (!isReferenceMode()) {
      columnHeaders.setCurrentIndex(1);
    }
    workArea.applyToolbar();
    workArea.expressionEditors.syncIFEText(columnHeaders.getCurrentIndex(), rowHeaders.getCurrentIndex());
    notifySelectionAddListeners(e);
  }
  void rowsArea_selectionChanged(SelectionEvent e) {
    if (e.isMousePressedStatus()) {
      workArea.tObjects.tObjectList.selectedTObjects.removeAllElements();
    }
    if (!isReferenceMode() && e.isContainRow()) {
      columnHeaders.setCurrentIndex(1);
    }
    workArea.applyToolbar();
    workArea.expressionEditors.syncIFEText(columnHeaders.getCurrentIndex(), rowHeaders.getCurrentIndex());
    notifySelectionChangeListeners(e);
  }

  void rowsArea_stateChanged(ChangeEvent e) {
    workArea.repaint((byte) 1);
    notifyChangeListeners(e);
  }
  /**
   * Uses the work area's size rather than this panel's, since headers only span the cell area.
   */
  void this_componentResized(ComponentEvent e) {
    columnHeaders.setUp(workArea.getWidth(),zoomRate);
    rowHeaders.setUp(workArea.getHeight(),zoomRate);
  }

  /**
   * Visibility is decided before bounds are set, so editors scrolled out of the non-frozen area
   * are hidden before being moved; the row header width and both header panels then follow the new
   * scroll position.
   */
  void workArea_scrollPerformed(ScrollEvent e) {
    determineICEVisible();
    determineISEVisible();
    setICEBounds();
    setISEBounds();
    resizeRowsArea();
    columnsArea.repaint(); //for the adjusted columnwidth,so we should repaint the columnHeader,and rowHeader.
    rowsArea.repaint();
    notifyScrollListener(e);
  }

  /**
   * Widens the row-number column to fit the title of the last row header, with a minimum of 40
   * scaled by zoom. Example: title of length 5 at zoom 1.5 gives 5 × (int)15 = 75, above the
   * minimum of 60, so the width becomes 75; a title of length 3 at zoom 1.0 gives 30, so the
   * minimum 40 is used.
   */
  public void resizeRowsArea() {
    Dimension backDim = rowsArea.getPreferredSize();
    int indexLength = 0;
    try{
      // When there is no last header or it has no title, the method returns without changing the
      // width.
      indexLength=rowHeaders.getLastHeader().getTitle().length();
    }catch(NullPointerException npe){
      return;
    }
    // The multiplier is truncated to an int before multiplying, so zoom 1.25 gives 12 pixels per
    // character rather than 12.5.
    indexLength *= (int)(10 * this.zoomRate);
    Dimension newDim = indexLength > (int)(40*this.zoomRate) ?
        new Dimension(indexLength, 10) :
        new Dimension((int)(40*this.zoomRate), 10);
    // Layout is redone only when the width actually changes, so repeated scrolls with the same row
    // number length cost nothing.
    if (backDim.width != newDim.width) {
      rowsArea.setPreferredSize(newDim);
      doLayout();
    }
  }

  /**
   * Repositions the cell editor only when it is visible and an edit is in progress; its own
   * setBounds computes the position.
   */
  public void setICEBounds() {
    if (workArea.ice2.isVisible()) {
      if (ExpressionEditors.isEditing()){
        workArea.ice2.setBounds();
       }
    }
  }

  /**
   * Places the object editor over the cell range it edits: the cell rectangle and view origin are
   * both converted with Zoom.encode at the work area's zoom, the origin is subtracted to get
   * view-relative coordinates, and frozen header lengths are subtracted where headers are fixed.
   */
  public void setISEBounds() {
    if (workArea.ise.isVisible()){
      Rectangle rect=workArea.ise.getCellRectangle();
      float zoomRate=workArea.getZoomRate();
      int x = Zoom.encode(rect.x,zoomRate);
      int y = Zoom.encode(rect.y,zoomRate);
      int w = Zoom.encode(rect.width,zoomRate);
      int h = Zoom.encode(rect.height,zoomRate);

      x -= Zoom.encode(workArea.getViewArea().x,zoomRate);
      y -= Zoom.encode(workArea.getViewArea().y,zoomRate);
      // When rows or columns are frozen, part of the sheet is hidden behind them, and that hidden
      // length is removed from the offset.
      if (workArea.columnHeaders.isFixed())
        x -= workArea.columnHeaders.getHiddenLengthByFrozon();
      if (workArea.rowHeaders.isFixed())
        y -= workArea.rowHeaders.getHiddenLengthByFrozon();
      workArea.ise.setBounds(x, y, w, h);
    }
  }

  /**
   * Checks the current cell as a one-cell range; the cell editor stays visible only while that
   * cell lies in the non-frozen view area.
   */
  private void determineICEVisible()
  {
    if (isCellEditing()){
     boolean visible=workArea.isNonFrozenViewArea(workArea.getCurrentColumnIndex(),workArea.getCurrentRowIndex(),
                                            workArea.getCurrentColumnIndex(),workArea.getCurrentRowIndex());
     workArea.ice2.setVisible(visible);
    }
  }
  /**
   * Applies the same non-frozen-view test to the index range of the object being edited, showing
   * or hiding the object editor accordingly.
   */
  private void determineISEVisible(){
    if (workArea.ise.isEditing()) {
      // The object being edited must be a GarnoRiaObjectWrapper; any other type throws
      // ClassCastException here.
      GarnoRiaObjectWrapper object = (GarnoRiaObjectWrapper) workArea.ise.
          getEditingTObject();
      boolean visible=workArea.isNonFrozenViewArea(object.getIndexRange());
      workArea.ise.setVisible(visible);
    }
  }

  /**
   * Shared store for scroll, selection add, selection change, header change and tooltip listeners;
   * each notify method picks out its own type with instanceof, and the add methods skip an object
   * already present, so one object implementing several interfaces is stored once and any remove
   * method removes it for all of them.
   */
  private Vector listeners = new Vector();
  /**
   * Notify all Listeners that have registered interest for
   * notification on this event type.
   */
  protected void notifyScrollListener(ScrollEvent e) {
    // The vector is cloned first, so a listener that adds or removes listeners during the callback
    // does not change the set being notified in this pass.
    Vector copyListeners = (Vector)this.listeners.clone();
    for (int i = 0; i < copyListeners.size(); i++) {
      EventListener listener = (EventListener)copyListeners.elementAt(i);
      if (listener instanceof ScrollListener) {
        ( (ScrollListener)listener).scrollPerformed(e);
      }
    }
  }

  /**
   * Add a listener to the list that's notified each time a
   * scroll occurs.
   * @param tl the ScrollListener
   */
  public void addScrollListener(ScrollListener tl) {
    if (!this.listeners.contains(tl)) {
      this.listeners.addElement(tl);
    }
  }

  /**
   * Remove a listener from the list that's notified each time a
   * scroll occurs.
   * @param l the scrollListener
   */
  public void removeScrollListner(ScrollListener l) {
    // Removes the listener whatever types it was registered for, since all share the one vector.
    this.listeners.removeElement(l);
  }

  /**
   * This paints at once when showing and a Graphics is available, so the header setup in paint
   * takes effect right away. Otherwise (as under the print preview) it falls back to a queued repaint.
   */
  public void repaint() {
    // The Graphics obtained here is disposed in the finally block, even when paint throws.
    Graphics g = isShowing() ? this.getGraphics() : null;
    if (g == null)
      super.repaint();
    else {
      try {
        paint(g);
      } finally {
        g.dispose();
      }
    }
  }
  /**
   * Recomputes header layout for the current work area size and zoom and repaints only the two
   * header panels, without repainting the work area.
   */
  public void repaintHeaders() {
     columnHeaders.setUp(workArea.getWidth(),zoomRate);
     rowHeaders.setUp(workArea.getHeight(),zoomRate);
     columnsArea.repaint();
     rowsArea.repaint();
  }
  /**
   * Headers are set up before the children paint, so the header panels and work area draw with
   * geometry matching the current work area size and zoom.
   */
  public void paint(Graphics g) {
    columnHeaders.setUp(workArea.getWidth(),zoomRate);
    rowHeaders.setUp(workArea.getHeight(),zoomRate);
    super.paint(g);
  }
  /**
   * The header panels get the new zoom first because their preferred sizes, read next, decide the
   * select-all corner's size; the work area then follows, and a full repaint is flagged before
   * repainting.
   */
  public void setZoomRate(float zoomRate) {
    this.zoomRate=zoomRate;
    columnsArea.setZoomRate(zoomRate);
    rowsArea.setZoomRate(zoomRate);
    hOutLineHeader.setZoomRate(zoomRate);
    vOutLineHeader.setZoomRate(zoomRate);
    // The corner is sized to the row header width and column header height so it fills the gap
    // where the two header strips meet.
    int width=rowsArea.getPreferredSize().width;
    int height=columnsArea.getPreferredSize().height;
    selectAllArea.setPreferredSize(new Dimension(width,height));
    workArea.setZoomRate(zoomRate);
    doLayout();
    RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
    repaint();
  }
  /**
   * Syncs the selection across the selected sheets, resets both headers, repaints visible header
   * panels, the corner and both outline panels, and finally refreshes the bottom toolbars'
   * preview.
   */
  public void changeSelection() {
    GarnoRia.getSelectedSheets().syncSelection();
    rowHeaders.setUp();
    if (rowsArea.isVisible()){
      rowsArea.repaint();
    }
    columnHeaders.setUp();
    if(columnsArea.isVisible()){
      columnsArea.repaint();
    }
    selectAllArea.repaint();
    vOutLinePanel.repaint();
    hOutLinePanel.repaint();

    GarnoRia.getGarnoRia().bottomToolBars.applyPreview();
  }
  /**
   * The int form and the boolean form below each set reference mode on the work area and both
   * header panels.
   */
  public void setReferenceMode(int mode) {
    workArea.setReferenceMode(mode);
    columnsArea.setRefereceMode(mode);
    rowsArea.setRefereceMode(mode);
  }
  public void setExpressionMode(boolean isExpressionMode){
    workArea.setReferenceMode(isExpressionMode);
    columnsArea.setReferenceMode(isExpressionMode);
    rowsArea.setReferenceMode(isExpressionMode);
  }

  /**
   * Add a listener to the list that's notified each time a
   * selection is added.
   * @param l the SelectionAddListener
   */
  public void addSelectionAddListener(SelectionAddListener l) {
    // Skips a listener already present, so repeated registration does not cause repeated
    // notification.
    if (!this.listeners.contains(l)) {
      this.listeners.addElement(l);
    }
  }
  /**
   * Remove a listener from the list that's notified each time a
   * selection is added.
   * @param l the SelectionAddListener
   */
  public void removeSelectionAddListener(SelectionAddListener l) {
    this.listeners.removeElement(l);
  }
  public void addSelectionChangeListener(SelectionChangeListener l) {
    if (!this.listeners.contains(l)) {
      this.listeners.addElement(l);
    }
  }
  /**
   * Remove a listener from the list that's notified each time the
   * selection changes.
   * @param l the SelectionChangeListener
   */
  public void removeSelectionChangeListener(SelectionChangeListener l) {
    this.listeners.removeElement(l);
  }
  /**
   * Notify all listeners that have registered interest for
   * notification on this event type.
   */
  public void notifySelectionAddListeners(SelectionEvent event) {
    Vector copyofLIsteners = (Vector)this.listeners.clone();
    Enumeration enumeration = copyofLIsteners.elements();
    EventListener listener;
    while (enumeration.hasMoreElements()) {
      listener = (EventListener)enumeration.nextElement();
      if (listener instanceof SelectionAddListener) {
        ( (SelectionAddListener)listener).selectionAdded(event);
      }
    }
  }
  public void notifySelectionChangeListeners(SelectionEvent event) {
    Vector copyofLIsteners = (Vector)this.listeners.clone();
    Enumeration enumeration = copyofLIsteners.elements();
    EventListener listener;
    while (enumeration.hasMoreElements()) {
      listener = (EventListener)enumeration.nextElement();
      if (listener instanceof SelectionChangeListener) {
        ( (SelectionChangeListener)listener).selectionChanged(event);
      }
    }
  }

 /**
  * Kept apart from the shared vector; notifyChangeListeners calls every entry without a type
  * check, so it must hold only ChangeListener objects.
  */
 private Vector changeListeners=new Vector();
  /**
   * Adds a ChangeListener to the panel.
   */
  public void addChangeListener(ChangeListener l) {
    if (!changeListeners.contains(l))
      changeListeners.addElement(l);
  }

  /**
   * Removes a ChangeListener from the panel.
   */
  public void removeChangeListener(ChangeListener l) {
    changeListeners.removeElement(l);
  }

  /**
   * Notify all listeners that have registered interest for
   * notification on this event type.
   */

  public void notifyChangeListeners(ChangeEvent e) {
    Vector copyOfListeners = (Vector)changeListeners.clone();
    // A null event is replaced by one sourced from this panel, so listeners always receive a
    // non-null event.
    if (e == null)
      e = new ChangeEvent(this);
    Enumeration enumeration = copyOfListeners.elements();
    ChangeListener listener;
    while (enumeration.hasMoreElements()) {
      listener = (ChangeListener)enumeration.nextElement();
      listener.stateChanged(e);
    }
  }
  /**
   * Outline header changes mark the matching outline panel's levels as changed before the work
   * area repaints and the event is forwarded.
   */
  public void stateChanged(ChangeEvent e){
    Object source=e.getSource();
    // Orientation 2 routes to the horizontal outline panel; any other orientation routes to the
    // vertical one.
    if(source instanceof OutLineHeader){
      if(((OutLineHeader)source).getOrientation()==2){
        hOutLinePanel.setLevelsAttributeChanged();
      }else{
        vOutLinePanel.setLevelsAttributeChanged();
      }
    }
    workArea.repaint((byte) 1);
    notifyChangeListeners(e);

  }
  /**
   * Iterates over a clone of the shared vector by index, notifying only entries that implement
   * HeaderChangeListener.
   */
  public void notifyHeaderChangeListener(HeaderChangeEvent event){
    Vector copyofListeners = (Vector)this.listeners.clone();
    for (int i = 0; i < copyofListeners.size(); i++) {
      Object listener = copyofListeners.elementAt(i);
      if (listener instanceof HeaderChangeListener) {
        ( (HeaderChangeListener) listener).headerStateChanged(event);
      }
    }
  }

  /**
   * Add a listener to the list that's notified each time a
   * header changes.
   * @param hcl the HeaderChangeListener
   */
  public void addHeaderChangeListener(HeaderChangeListener hcl) {
    if (!listeners.contains(hcl) ) {
      listeners.addElement(hcl);
    }
  }
  /**
   * Remove a listener from the list that's notified each time a
   * header changes.
   * @param hcl the HeaderChangeListener
   */
  public void removeHeaderChangeListener(HeaderChangeListener hcl) {
    listeners.removeElement(hcl);
  }

  /**
   * Freezing and unfreezing go through the header panels and then repaint the parent; only
   * unFreeze also flags a full repaint.
   */
  public void freeze(){
     columnsArea.freeze();
     rowsArea.freeze();
     getParent().repaint();
 }
  public void unFreeze(){
     columnsArea.unFreeze();
     rowsArea.unFreeze();
     RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
     getParent().repaint();
  }
  public boolean isFixed(){
     return workArea.isFixed();
  }
   /**
    * A null Levels hides that direction's outline; otherwise the header and panel get the levels,
    * the matching Headers, the current zoom and the corner's current size, and are shown according
    * to view.
    */
   public void setOutLine(Levels hLevels,Levels vLevels,boolean view){
     // Sizes come from the select-all corner's current width and height, so they reflect the last
     // completed layout.
     int headerWidth=selectAllArea.getWidth();
     int headerHeight=selectAllArea.getHeight();

     if(hLevels!=null){
       hOutLineHeader.setLevels(hLevels);
       hOutLineHeader.setHeaderWidth(headerWidth);
       hOutLineHeader.setHeaderHeight(headerHeight);
       hOutLineHeader.setZoomRate(zoomRate);
       hOutLinePanel.setLevels(hLevels);
       hOutLinePanel.setHeaders(columnHeaders);

       hOutLineHeader.setVisible(view);
       hOutLinePanel.setVisible(view);
       selectAllPanel.setVisible(view);
     }else{
       hOutLineHeader.setVisible(false);
       hOutLinePanel.setVisible(false);
       selectAllPanel.setVisible(false);
     }
     // The vertical branch runs after the horizontal one, so its setting of selectAllPanel
     // visibility is the one that remains.
     if(vLevels!=null){
       vOutLineHeader.setLevels(vLevels);
       vOutLineHeader.setHeaderWidth(headerWidth);
       vOutLineHeader.setHeaderHeight(headerHeight);
       vOutLineHeader.setZoomRate(zoomRate);
       vOutLinePanel.setLevels(vLevels);
       vOutLinePanel.setHeaders(rowHeaders);

       vOutLineHeader.setVisible(view);
       vOutLinePanel.setVisible(view);
       selectAllPanel.setVisible(view);
     }else{
       vOutLineHeader.setVisible(false);
       vOutLinePanel.setVisible(false);
       selectAllPanel.setVisible(false);
     }
     repaint();
   }

   /**
    * hasOutLine false installs levels on a fresh outline; true keeps the existing levels and only
    * rebuilds the header buttons at the current zoom. Orientation 2 selects the horizontal pair,
    * any other value the vertical pair.
    */
   public void setOutLine(Levels levels,boolean hasOutLine,boolean view){
     int headerWidth=selectAllArea.getWidth();
     int headerHeight=selectAllArea.getHeight();

     if(levels.getOrientation()==2){
       if(!hasOutLine){
         hOutLineHeader.setLevels(levels);
         hOutLineHeader.setHeaderWidth(headerWidth);
         hOutLineHeader.setHeaderHeight(headerHeight);
         hOutLineHeader.setZoomRate(zoomRate);
         hOutLinePanel.setLevels(levels);
         hOutLinePanel.setHeaders(columnHeaders);


         hOutLineHeader.setVisible(view);
         hOutLinePanel.setVisible(view);
         selectAllPanel.setVisible(view);
       }else{
        // The existing-outline branch does not touch selectAllPanel and is the only branch here
        // that calls repaint.
        hOutLineHeader.setZoomRate(zoomRate);
        hOutLineHeader.setButtons();
        hOutLineHeader.setVisible(false);
        hOutLinePanel.setVisible(false);
        // Both components are hidden and then set to view, so even when view is unchanged the
        // components go through a visibility change.
        hOutLineHeader.setVisible(view);
        hOutLinePanel.setVisible(view);
        repaint();
       }
     }else{
       if(!hasOutLine){
         vOutLineHeader.setLevels(levels);
         vOutLineHeader.setHeaderWidth(headerWidth);
         vOutLineHeader.setHeaderHeight(headerHeight);
         vOutLineHeader.setZoomRate(zoomRate);
         vOutLinePanel.setLevels(levels);
         vOutLinePanel.setHeaders(rowHeaders);

         vOutLineHeader.setVisible(view);
         vOutLinePanel.setVisible(view);
         selectAllPanel.setVisible(view);
       }else{
        vOutLineHeader.setZoomRate(zoomRate);
        vOutLineHeader.setButtons();
        vOutLineHeader.setVisible(false);
        vOutLinePanel.setVisible(false);
        vOutLineHeader.setVisible(view);
        vOutLinePanel.setVisible(view);
        repaint();
       }
    }
  }
   /**
    * Forwards to the horizontal or vertical outline panel; the blocks variant below does the same
    * for block attributes.
    */
   public void setLevelsAttributeChanged(boolean isHorizontal){
     if(isHorizontal){
       hOutLinePanel.setLevelsAttributeChanged();
     }else{
       vOutLinePanel.setLevelsAttributeChanged();
     }
  }

   public void setBlocksAttributeChanged(boolean isHorizontal){
     if(isHorizontal){
       hOutLinePanel.setBlocksAtrributeChanged();
     }else{
       vOutLinePanel.setBlocksAtrributeChanged();
     }
  }
   /**
    * Hides both directions' outlines and the corner panel; each hide method also repaints.
    */
   public void hideOutLine(){
     hideHOutLine();
     hideVOutLine();
     selectAllPanel.setVisible(false);
   }
   public void hideOutLine(boolean isHorizontal){
     if(isHorizontal){
       hideHOutLine();
     }else{
       hideVOutLine();
     }
   }
   /**
    * Hides the select-all panel as well, even when the vertical outline stays visible.
    */
   public void hideHOutLine(){
     hOutLineHeader.setVisible(false);
     hOutLinePanel.setVisible(false);
     selectAllPanel.setVisible(false);
     repaint();
   }
   public void hideVOutLine(){
     vOutLineHeader.setVisible(false);
     vOutLinePanel.setVisible(false);
     selectAllPanel.setVisible(false);
     repaint();
   }

   /**
    * Events from the outline corner panel are forwarded unchanged, with no local updates.
    */
   void selectAllPanel_selectionAdded(SelectionEvent e) {
     notifySelectionAddListeners(e);
   }

   void selectAllPanel_selectionChanged(SelectionEvent e) {
     notifySelectionChangeListeners(e);
   }
  /**
   * Add a listener to the list that's notified each time a
   * event occurs.
   * @param tvl the ToolTipValueChangeListener
   */
  public void addToolTipValueChangeListener(ToolTipValueChangeListener tvl) {
    if (!this.listeners.contains(tvl)) {
      this.listeners.addElement(tvl);
    }
  }

  /**
   * Remove a listener from the list that's notified each time a
   * event occurs.
   * @param tvl the ToolTipValueChangeListener
   */
  public void removeToolTipValueChangeListener(ToolTipValueChangeListener tvl) {
    this.listeners.removeElement(tvl);
  }
  /**
   * Notify all Listeners that have registered interest for
   * notification on this event type.
   */
  public void notifyToolTipValueChangeListeners(ToolTipValueChangeEvent event) {
    Vector copyofLIsteners = (Vector) this.listeners.clone();
    Enumeration enumeration = copyofLIsteners.elements();
    EventListener listener;
    while (enumeration.hasMoreElements()) {
      listener = (EventListener) enumeration.nextElement();
      if (listener instanceof ToolTipValueChangeListener) {
        ( (ToolTipValueChangeListener) listener).stateChanged(event);
      }
    }
  }

  /**
   * Tooltip value changes from the header panels and work area are relayed unchanged to this
   * panel's tooltip listeners.
   */
  public void stateChanged(ToolTipValueChangeEvent event){
    notifyToolTipValueChangeListeners(event);
  }
}
