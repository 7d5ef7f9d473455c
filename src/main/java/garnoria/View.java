/*
 * Builds a spreadsheet view from a sheet panel, a vertical scroll bar, and a split strip that
 * holds the sheet tabs and a horizontal scroll bar, all placed with a quartered layout. The scroll
 * bars and the sheet panel are kept in step in both directions. adjustmentValueChanged moves the
 * sheet panel's base row or column when a bar moves. scrollPerformed pushes the panel's position,
 * extent and range back into the bars. Tab changes swap the displayed sheet model and rebuild the
 * headers and bar ranges, and header drags become hide or resize calls on the selected sheets. The
 * constructor registers only the tab and scroll listeners, so addListener must be called to wire
 * the bars and the sheet panel's other events, which are then relayed to listeners registered on
 * this view.
 */
package garnoria;

import com.dormedor.MainResource;
import com.dormedor.boundedranges.BoundedRanges;
import com.dormedor.component.ScrollValueConverter;
import com.dormedor.component.TScrollBar;
import com.dormedor.event.ToolTipValueChangeEvent;
import com.dormedor.event.ToolTipValueChangeListener;
import com.dormedor.table.ScrollEvent;
import com.dormedor.table.ScrollListener;
import com.dormedor.table.headers.HeaderChangeEvent;
import com.dormedor.table.headers.HeaderChangeListener;
import com.dormedor.table.selection.SelectionAddListener;
import com.dormedor.table.selection.SelectionChangeListener;
import com.dormedor.table.selection.SelectionEvent;
import com.dormedor.util.Zoom;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import garnoria.process.ColumnsProcess;
import garnoria.process.FormatProcessor;
import garnoria.process.RowsProcess;
import garnoria.selection.Selection;
import garnoria.tabs.ChangeTabsEvent;
import garnoria.tabs.ChangeTabsEventListener;
import garnoria.ui.controls.splitpanel.SplitPanel;
import garnoria.ui.dialog.ReferenceFieldManager;
import garnoria.ui.layout.QuarteredLayout;

import org.openjoffice.util.ResourceBundle;

/**
 * SpreadSheetのViewerとなるコンポーネント
 */
public class View extends JPanel 
	implements ActionListener,  AdjustmentListener, ChangeTabsEventListener
	, ComponentListener, ChangeListener, ScrollListener, SelectionAddListener,
    SelectionChangeListener, HeaderChangeListener, ToolTipValueChangeListener {

    /** workBook */
    public WorkBook workBook;
    
    /** GarnoRia */
    public GarnoRia garnoria_2;
    
    /** SheetPanel */
    public SheetPanel sheetPanel;
    
    /** vScrollBar */
    public TScrollBar vScrollBar;
    
    /** hScrollBar */
    public TScrollBar hScrollBar;    
    
    /** sheetTabsPanel */
    public SheetTabsPanel sheetTabsPanel;
    
    /** リソースファイルのバンドル */
    java.util.ResourceBundle bundle = 
        ResourceBundle.getBundle( "garnoria.bundle.ViewBundle", MainResource.getLocale() );
    
	private QuarteredLayout quartLayout;
	/**
	 * Holds the sheet tabs on the left and the horizontal bar on the right; setViewLayout hides it
	 * only when both of them are hidden.
	 */
	private SplitPanel splitPanel;
	/**
	 * Border that paints only the top and left edges; see ViewBorder.
	 */
	private Border viewBorder;

    /**
     * コンストラクタ.
     */
    public View( WorkBook wb, GarnoRia garnoria ) {
    	this.viewBorder = new ViewBorder( this );
    	this.setBorder( this.viewBorder );
        this.garnoria_2 = garnoria;
        this.workBook = wb;
        // The sheet panel starts on the workbook's current sheet; changeTabs later replaces its
        // model with a new SheetManager.
        this.sheetPanel = new SheetPanel( new SheetManager ( wb.getCurrentSheet() ) );
        this.vScrollBar = new TScrollBar( Adjustable.VERTICAL );
        this.hScrollBar = new TScrollBar( Adjustable.HORIZONTAL );

        // The converters turn a bar value into label text, for example 5 becomes "Row : 5" on the
        // vertical bar; initScrollBar later calls installToolTip on both bars.
        this.vScrollBar.setScrollValueConverter( new VerticalScrollValueConverter() );
        this.hScrollBar.setScrollValueConverter( new HorizonScrollValueConverter() );


        // Rows run from 1 with a limit of 65536 and columns from 1 with a limit of 255; the
        // working maximum is set later through setValues in initScrollBar and scrollPerformed.
        this.vScrollBar.setMinimum( 1 );
        this.vScrollBar.setMaxLimit( 65536 );
        this.hScrollBar.setMinimum( 1 );
        this.hScrollBar.setMaxLimit( 255 );

        // Listens on the tabs model so that changeTabs runs whenever the user switches or spans
        // sheets.
        this.sheetTabsPanel = new SheetTabsPanel( workBook );
        ((SheetTabsModel)sheetTabsPanel.getModel() ).addChangeTabsEventListener( this );
        
        // The divider starts 350 pixels from the left, and the preferred size of 100 by 16 sets
        // the strip's height.
        this.splitPanel = new SplitPanel();
        splitPanel.setOrientation( JSplitPane.HORIZONTAL_SPLIT );
        splitPanel.setDividerLocation( 350 );
        splitPanel.add( "Left", sheetTabsPanel );
        splitPanel.add( "Right" , hScrollBar );
        splitPanel.setPreferredSize( new Dimension( 100 , 16 ) );
        
		// The sheet panel goes in NorthWest, the vertical bar in NorthEast and the split strip in
		// SouthWest; SouthEast is left empty.
		quartLayout = new QuarteredLayout();
		quartLayout.setPreferenceColumn( "East" );
		quartLayout.setPreferenceRow( "South" );

        this.setLayout( quartLayout );

        this.add( "NorthWest" , sheetPanel );
        this.add( "NorthEast" , vScrollBar );
        this.add( "SouthWest" , splitPanel );

        // Runs only after every part exists, since setViewLayout touches the headers, both bars,
        // the tabs and the split strip.
        this.setViewLayout();
        
        // Only the scroll listener is wired here; the bar, change, selection, header and tooltip
        // listeners wait for addListener.
        sheetPanel.addScrollListener( this );
    }
    
    /**
     * 各種リスナーを登録する.
     */
    public void addListener() {
        // Call once after construction; nothing here checks for an earlier registration.
        vScrollBar.addAdjustmentListener( this );
        hScrollBar.addAdjustmentListener( this );
        sheetPanel.addChangeListener( this );
        sheetPanel.addSelectionAddListener( this );
        sheetPanel.addSelectionChangeListener( this );
        sheetPanel.addHeaderChangeListener( this );
        sheetPanel.addToolTipValueChangeListener( this );
    }
    
    /**
     * 選択範囲が追加された.
     * @param e イベント
     */
    public void selectionAdded( SelectionEvent e ) {
        // The selection is synced across the selected sheets before the event is relayed, so
        // listeners see the synced state.
        workBook.getSelectedSheets().syncSelection();
        notifySelectionAddListeners( e );
    }
    
    /**
     * 選択範囲が変更された.
     * @param e イベント
     */
    public void selectionChanged( SelectionEvent e ) {
        workBook.getSelectedSheets().syncSelection();
        notifySelectionChangeListeners( e );
    }
    
    /**
     * WorkBook をセットする.
     * @param workBook WorkBook
     */
    public void setWorkBook( WorkBook workBook ) {
        // Only the reference is replaced; the tabs panel, the sheet panel and the bars keep the
        // state built from the earlier workbook.
        this.workBook = workBook;
    }

    /**
     * ActionListener メソッド.
     */    
    public void actionPerformed(ActionEvent e) {
    }
    
    /**
     * ComponentListener メソッド.
     */    
    public void componentShown( ComponentEvent e ) {
    }
    
    /**
     * ComponentListener メソッド.
     */    
    public void componentHidden( ComponentEvent e ) {
    }
    
    /**
     * ComponentListener メソッド.
     */    
    public void componentMoved( ComponentEvent e ) {
    }
    
    /**
     * ComponentListener メソッド.
     */        
    public void componentResized( ComponentEvent e ) {
        // Bar ranges depend on how many rows and columns the headers show, which changes with the
        // view's size.
        initScrollBar();
    }
    
    /**
     * AdjustmentListener メソッド.
     */        
    public void adjustmentValueChanged( AdjustmentEvent e ) {
        // Work happens only while ScrollInfo's status is 0. unFreeze sets the status to 16 around
        // its own setValue calls, so those bar moves are not applied back to the sheet panel here.
        if ( ScrollInfo.getScrollStatus() == 0 ) {
            // Saves the current first and last visible column and row before moving, so the new
            // index can be compared with the old start.
            int bci = sheetPanel.getColumnHeaders().getBaseIndex();
            int bri = sheetPanel.getRowHeaders().getBaseIndex();
            int eci = sheetPanel.getColumnHeaders().getEndIndex();
            int eri = sheetPanel.getRowHeaders().getEndIndex();
            ScrollInfo.setBackIndexes( bci, bri, eci, eri );
            
            if ( e.getSource() == vScrollBar ) {
                //行のスクロール
                int cri = vScrollBar.getValue();
                
            	// A value inside the frozen rows is pushed to the first row after them; for
            	// example, fixed index 3 and value 2 give row 4.
            	if ( cri < sheetPanel.rowHeaders.getFixedIndex() ) {
            		cri = sheetPanel.rowHeaders.getFixedIndex() + 1;
            	}

                // A hidden target row is skipped in the direction of travel: moving down takes the
                // next index and moving up takes the previous one. An unchanged start row is kept
                // as is.
                if( sheetPanel.rowHeaders.isHidden( cri ) ) {
                    if( ScrollInfo.backSri() < cri ) {
                        cri = sheetPanel.rowHeaders.getNextIndex( cri );
                    }
                    else if ( ScrollInfo.backSri() > cri ) {
                        cri = sheetPanel.rowHeaders.getPreviousIndex( cri );
                    }
                }
                // 16 is held while the base row is set, then becomes 8 for downward or 4 for
                // upward movement; if the row did not change, the status stays 16.
                ScrollInfo.setScrollStatus( 16 );
                sheetPanel.workArea.setBaseRowIndex( cri );
                if ( ScrollInfo.backSri() < cri )
                    ScrollInfo.setScrollStatus( 8 );
                else if ( ScrollInfo.backSri() > cri ) 
                    ScrollInfo.setScrollStatus( 4 );
                    
                sheetPanel.repaint();
            }
            else if ( e.getSource() == hScrollBar ) {
                //列のスクロール
                int cci = hScrollBar.getValue();
                
            	// Same frozen-area rule as for rows; for example, fixed column index 2 and value 1
            	// give column 3.
            	if ( cci < sheetPanel.columnHeaders.getFixedIndex() ) {
            		cci = sheetPanel.columnHeaders.getFixedIndex() + 1;
            	}
            
                // Hidden columns are skipped the same way, using the saved start column to tell
                // the direction.
                if ( sheetPanel.columnHeaders.isHidden( cci ) ) {
                    if ( ScrollInfo.backSci() < cci ) {
                        cci = sheetPanel.columnHeaders.getNextIndex( cci );
                    }
                    else if ( ScrollInfo.backSci() > cci ) {
                        cci = sheetPanel.columnHeaders.getPreviousIndex( cci );
                    }
                }
                // Columns use 2 for rightward and 1 for leftward movement, with 16 kept when the
                // column is unchanged.
                ScrollInfo.setScrollStatus( 16 );
                sheetPanel.workArea.setBaseColumnIndex( cci );

                if ( ScrollInfo.backSci() < cci )
                    ScrollInfo.setScrollStatus( 2 );
                else if ( ScrollInfo.backSci() > cci ) 
                    ScrollInfo.setScrollStatus( 1 );

                sheetPanel.repaint();
            }
            // Runs after either bar has moved: setICEBounds repositions from the new base, and the
            // row header area is resized to match.
            sheetPanel.setICEBounds();
            sheetPanel.resizeRowsArea();
        }
    }
    
    /**
     * Current の変更
     * @param selection current Selection
     */
    public void setCurrent( Selection selection ) {
    	selection.firstSelectedRange();
        repaint();
    }
    
    /**
     * InsertMenu の設定を行う.
     */
    public void setInsertMenu() {
    
        // Reads only the type of the first selected range on the current sheet, so the selection
        // must hold at least one range.
        byte srType = workBook.currentSheet.currentSelection.getSelectedRange( 0 ).getType();
            
        // Type 1 enables only the second flag, type 2 only the first and type 4 neither; any other
        // type enables both. The flags are passed to setInsertRowColumnEnable in this argument
        // order.
        switch( srType ) {
            case 1:
                garnoria_2.garnoriaMenu.setInsertRowColumnEnable( false, true );
                break;
            case 2:
                garnoria_2.garnoriaMenu.setInsertRowColumnEnable( true, false );
                break;
            case 4:
                garnoria_2.garnoriaMenu.setInsertRowColumnEnable( false, false );
                break;
            default:
                garnoria_2.garnoriaMenu.setInsertRowColumnEnable( true, true );
                break;                
        }
    }
    
    /**
     * ScrollBar の初期化を行う.
     */    
    public void initScrollBar() {
        // The vertical range runs from the first unfrozen row to the larger of the sheet's maximum
        // row index and the last visible row. For example, fixed index 0, base 1, end 30 and max
        // row 10 give minimum 1, maximum 30, value 1 and extent 29.
        int max = workBook.currentSheet.rows.getMaxRowIndex();
        int end = sheetPanel.getRowHeaders().getEndIndex();
        int start = sheetPanel.getRowHeaders().getFixedIndex() + 1;
        // An end index of 0 is replaced by 19, so the extent and maximum are not built from zero.
        if ( end == 0 )
            end = 19;
        if ( max <= end )
            max = end;
        int value = sheetPanel.getRowHeaders().getBaseIndex();
		int extent = end - value;
        vScrollBar.setValues( value, extent, start, max );
        // A page step moves by exactly the visible extent.
        vScrollBar.setBlockIncrement( extent );

        // Columns follow the same rule, with 9 used when the column end index is 0.
        max = workBook.currentSheet.columns.getMaxColumnIndex();
        end = sheetPanel.getColumnHeaders().getEndIndex();
        start = sheetPanel.getColumnHeaders().getFixedIndex() + 1;
        if ( end == 0 )
            end = 9;
        if ( max <= end )
            max = end;
        value = sheetPanel.getColumnHeaders().getBaseIndex();
		extent = end - value;
        hScrollBar.setValues( value, extent, start, max );
        hScrollBar.setBlockIncrement( extent );
        
        // Tooltips are installed only after both ranges are set.
        vScrollBar.installToolTip();
        hScrollBar.installToolTip();
    }
    
    /**
     * 行・列ヘッダーの表示・非表示を切り替える.
     * @param isVisible true の場合は表示する
     */
    public void setVisibleRowColumnHeaders( boolean isVisible ) {
        // The column header, the row header and the select-all corner are shown or hidden
        // together.
        sheetPanel.selectAllArea.setVisible( isVisible );
        sheetPanel.columnsArea.setVisible( isVisible );
        sheetPanel.rowsArea.setVisible( isVisible );
    }
    
    /**
     * ViewOptionに応じてViewのレイアウト設定を行う.
     */
    public void setViewLayout() {
        // Each part follows its window option. The split strip is hidden only when both the
        // horizontal bar and the tabs are hidden, so the bottom area disappears entirely.
        this.setVisibleRowColumnHeaders( GarnoRiaOption.getWindowOptionsRowColumnHeaders() );
        vScrollBar.setVisible( GarnoRiaOption.getWindowOptionsVerticalScrollBar() );
        hScrollBar.setVisible( GarnoRiaOption.getWindowOptionsHorizontalScrollBar() );
        sheetTabsPanel.setVisible( GarnoRiaOption.getWindowOptionsSheetTabs() );
        splitPanel.setVisible( hScrollBar.isVisible() || sheetTabsPanel.isVisible() );
    }
    
    /**
     * 自身と子コンポーネントのレイアウトを行う.
     */
    public void doLayout() {
        // After this panel places its children, each direct child lays out its own contents in the
        // same call.
        super.doLayout();
        for (int i = 0; i < getComponentCount(); i++) {
            getComponent( i ).doLayout();
        }
    }
    
    /**
     * ChangeTabsEventListener メソッド.
     */
    public void changeTabs(ChangeTabsEvent e) {
        // Mode 1 switches the displayed sheet. Mode 2 sets a start and end sheet for references
        // while editing, and mode 3 sets the reference start sheet for dialogs or editing. Any
        // other mode goes straight to the common refresh below.
        int mode = e.getMode();
        
        switch( mode ) {
            case 1:
                Sheet sheet = workBook.currentSheet;
                
                //各種View関係の設定
                GarnoRiaOption.setViewOption( sheet );
                this.setVisibleRowColumnHeaders( sheet.viewHeader );

                // Marks everything for repaint before the sheet model is replaced.
                RepaintInfo.setUpdateInfo( RepaintInfo.ALL );
                
                // ice2 is hidden when the current index differs from workBook.backupIndex. It is
                // shown again when the indexes match and the expression editors are still editing.
                if( this.workBook.backupIndex != this.workBook.getCurrentIndex() ) {
                    sheetPanel.workArea.ice2.setVisible( false );
                } else if ( sheetPanel.workArea.expressionEditors.isEditing() ) {
                    sheetPanel.workArea.ice2.setVisible( true );
                }

                // A new SheetManager is built on every switch, and both the sheet model and the
                // outline are reset from the new sheet.
                SheetManager manager = new SheetManager( sheet );
                sheetPanel.setSheetModel( manager );
                sheetPanel.setOutLine( sheet );
                
                // Chart sheets skip the editor text sync and the reference setup. While editing,
                // the start sheet comes from the event's start index and the end sheet is set to
                // null.
                if( ! manager.isChartSheet() ) {
                    sheetPanel.workArea.expressionEditors.syncIFEText();
                    if ( ExpressionEditors.isEditing() ) {
                        ExpressionEditors.setStartSheet( workBook.getSheet( e.getStartIndex() ) );
                        ExpressionEditors.setEndSheet( null );
                        ReferenceFieldManager.setStartSheet( workBook.getSheet( e.getStartIndex() ) );
                        ReferenceFieldManager.setEndSheet( null );
                    }
                }

                repaint();
                break;
                
            case 2:
                //別シートの参照入力設定
                if ( ExpressionEditors.isEditing() ) {
                    ExpressionEditors.setStartSheet( workBook.getSheet( e.getStartIndex() ) );
                    ExpressionEditors.setEndSheet( workBook.getSheet( e.getEndIndex() ) );
                    ReferenceFieldManager.setStartSheet( workBook.getSheet( e.getStartIndex() ) );
                    ReferenceFieldManager.setEndSheet( workBook.getSheet( e.getEndIndex() ) );
                }
                break;

            // ダイアログ表示中または数式編集中の参照先シート設定
            case 3:
            	// Only ReferenceFieldManager is updated here, from the event's current index;
            	// ExpressionEditors keeps its sheets.
            	if ( sheetPanel.workArea.isDialogMode() || ExpressionEditors.isEditing() ) {
                    ReferenceFieldManager.setStartSheet( workBook.getSheet( e.getCurrentIndex() ) );
                    ReferenceFieldManager.setEndSheet( null );
            	}
            	break;

        }
        
        // These steps run for every mode, including unknown ones: the chart environment is
        // refreshed, focus returns to the work area, and the headers are rebuilt for the work
        // area's size.
        sheetPanel.workArea.setChartEnvironment();

        sheetPanel.workArea.requestFocus();
        sheetPanel.columnHeaders.setUp( sheetPanel.workArea.getWidth() );
        sheetPanel.rowHeaders.setUp( sheetPanel.workArea.getHeight() );

        // Must follow the header setUp calls, since initScrollBar reads their base, end and fixed
        // indexes.
        initScrollBar();
        
        // Group mode is on whenever the number of selected sheets is not exactly one, and that
        // includes zero.
        if ( GarnoRia.getSelectedSheets().getSize() != 1 ) {
            GarnoRiaUIManager.setGroupSheetMode( true );
        } else {
            GarnoRiaUIManager.setGroupSheetMode( false );
        }
        GarnoRiaUIManager.sheetChanged();
    }
    
    /**
     * ScrollListener メソッド.
     */    
    public void scrollPerformed( ScrollEvent e ) {
        // Directions 1 and 2 drive the horizontal bar and 4 and 8 the vertical one, the same
        // values adjustmentValueChanged stores for each axis; any other direction changes nothing.
        int position;
        switch( e.getDirection() ) {
            // 水平方向のスクロール
            case 1:
            case 2:
                position = e.getHorizontalPosition();
                // After the value is set, the range is recomputed with initScrollBar's rule,
                // except that the value comes from the event position instead of the header base
                // index.
                hScrollBar.setValue(position);

                int max = workBook.currentSheet.columns.getMaxColumnIndex();
                int end = sheetPanel.getColumnHeaders().getEndIndex();
				int start = sheetPanel.getColumnHeaders().getFixedIndex() + 1;

				max = max <= end ? end : max;
                int value = position;
				int extent = end - value;

				// setValues runs only if one of the four values differs from the bar's current
				// one. For example, end 20, position 5 and max column 10 give maximum 20 and
				// extent 15.
				boolean isChanged = 
					max != hScrollBar.getMaximum()
					|| extent != hScrollBar.getVisibleAmount()
					|| value != hScrollBar.getValue()
					|| start != hScrollBar.getMinimum();

				if( isChanged ) {
	                hScrollBar.setValues( value, extent, start, max );
	                hScrollBar.setBlockIncrement( extent );
				}
                break;
            // 垂直方向のスクロール
            case 4:
            case 8:
                position = e.getVerticalPosition();
                vScrollBar.setValue(position);

                // Reuses the locals declared under the horizontal case; a switch body is one
                // scope, and each local is assigned here before it is read.
                max = workBook.currentSheet.rows.getMaxRowIndex();
                end = sheetPanel.rowHeaders.getEndIndex();
				start = sheetPanel.getRowHeaders().getFixedIndex() + 1;

				max = max <= end ? end : max;
                value = position;
				extent = end - value;

				// Same change test as for columns, applied to the vertical bar.
				boolean isChanged2 = 
					max != vScrollBar.getMaximum()
					|| extent != vScrollBar.getVisibleAmount()
					|| value != vScrollBar.getValue()
					|| start != vScrollBar.getMinimum();

				if( isChanged2 ) {
	                vScrollBar.setValues( value, extent, start, max );
	                vScrollBar.setBlockIncrement( extent );
				}

                break;
        }
    }

    /**
     * Builds the vertical bar's label; for example, 12 becomes "Row : 12".
     */
    class VerticalScrollValueConverter extends ScrollValueConverter {
        public String convert( int number ) {
            return new StringBuffer( "Row" ).append( " : " ).append( number ).toString();
        }
    }

    /**
     * Column labels pass the number through Column.getColumnString and prefix the result with
     * "Column : ".
     */
    class HorizonScrollValueConverter extends ScrollValueConverter {
        public String convert( int number ) {
            return new StringBuffer( "Column" ).append( " : " ).append( Column.getColumnString( number ) ).toString();
        }
    }
    
    /**
     * Paints a one-pixel black line on the top and left edges only. The insets match this, 1 on
     * top and left and 0 on bottom and right, so children are placed clear of the painted lines.
     */
    static class ViewBorder extends javax.swing.border.AbstractBorder {
        
		final View view;
		
        protected int thickness;
        protected Color highlightColor;
        protected Color shadowColor;
        
        public ViewBorder( final View view ) {
            this.view = view;
            this.highlightColor = UIManager.getColor( "Button.highlight" );
            this.shadowColor = Color.black;
        }
        
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            g.getColor();
            g.setColor( shadowColor );            
            // 上辺と左辺のみ描画する
            g.drawLine(x,y, x+width-1,y);
            g.drawLine(x,y, x,y+height-1);
        }
        
        public Insets getBorderInsets(Component c) {
        	//                top,left,bottom,right
            return new Insets( 1,1,0,0 );
        }
        
        /**
         * Fills the given Insets in place with the same values as the one-argument form, and
         * returns it.
         */
        public Insets getBorderInsets(Component c, Insets insets) {
            insets.top = 1;
            insets.left = 1;
            insets.bottom = 0;
            insets.right = 0;
            return insets;
        }
        
    }
    
    /**
     * ChangeListeners in the order they were added; addChangeListener skips one that is already
     * present.
     */
    private Vector changeListeners = new Vector();
    
    /**
     * ChangeListener を追加する.
     * @param listener ChangeListener
     */
    public void addChangeListener(ChangeListener listener) {
        if (!changeListeners.contains(listener)) {
            changeListeners.addElement(listener);
        }
    }
    
    /**
     * ChangeListener を削除する.
     * @param listener ChangeListener
     */
    public void removeChangeListener(ChangeListener listener) {
        changeListeners.removeElement(listener);
    }
    
    /**
     * ChangeListener を通知する.
     * @param e ChangeEvent
     */
    public void notifyChangeListeners( ChangeEvent e ) {
        // Notifying from a clone lets a listener add or remove listeners during the loop without
        // disturbing it.
        Vector copyOfListeners = (Vector)changeListeners.clone();
        
        // A null event is replaced by one whose source is this view.
        if ( e == null ) {
            e = new ChangeEvent( this );
        }
        for (Enumeration enumeration = copyOfListeners.elements(); 
             enumeration.hasMoreElements();) {
            ChangeListener listener = (ChangeListener)enumeration.nextElement();
            listener.stateChanged(e);
        }
    }
    
    /**
     * ChangeListener メソッド.
     */
    public void stateChanged(ChangeEvent e) {
        // Only events whose source is the workbook rebuild the tabs and repaint the headers and
        // work area. Every event, from any source, is then passed on to this view's listeners.
        Object es = e.getSource();
        if ( es == workBook ) {
            sheetTabsPanel.reconstruct();
            sheetTabsPanel.getTabsPanel().repaint();
            sheetTabsPanel.repaint();
            sheetPanel.repaintHeaders();
            sheetPanel.workArea.repaint();
        }
        notifyChangeListeners( e );
    }
    
    /**
     * HeaderChangeListener メソッド.
     */
    public void headerStateChanged(HeaderChangeEvent e) {
        Object ob = e.getSource();

        // Only events from an EHeadersPanel are handled. Horizontal headers change columns and the
        // others change rows, on every selected sheet.
        if ( ob instanceof EHeadersPanel ) {
            EHeadersPanel headers = (EHeadersPanel)ob;
            int status = e.getStatus();
            int size = e.getSize();
            BoundedRanges hiddenRanges = e.getHiddenRanges();
            BoundedRanges resizeRanges = e.getResizeRanges();

            if ( headers.isHorizontal() ) {
                // Status 1 hides hiddenRanges, and 2 sets the size for resizeRanges. Status 3 sets
                // the size across the min to max index of hiddenRanges. Other statuses change
                // nothing.
                switch ( status ) {
                    case 1:
                        // The ranges are cast to Selection, so the event must carry a Selection
                        // here or the cast fails.
                        ColumnsProcess.hideColumn( 
                            workBook.getSelectedSheets(), ( Selection )hiddenRanges, true );
                        break;
                    case 2:
                        // The dragged size is passed through Zoom.encode with the panel's zoom
                        // rate before it is stored.
                        ColumnsProcess.setWidth( workBook.getSelectedSheets(), 
							( Selection )resizeRanges, 
							Zoom.encode( size, sheetPanel.zoomRate ), 
							true );
                        break;
                    case 3:
                        ColumnsProcess.setWidthHideColumn( workBook.getSelectedSheets(), 
                            hiddenRanges.getMinColumnIndex(), hiddenRanges.getMaxColumnIndex(),
                            Zoom.encode( size, sheetPanel.zoomRate ), true );
                        break;
                    default:
                        break;
                }
            } else {
                switch ( status ) {
                    case 1:
                        RowsProcess.hideRow( 
                            workBook.getSelectedSheets(), ( Selection )hiddenRanges, true );
                        break;
                    case 2:
                        RowsProcess.setHeight( workBook.getSelectedSheets(), ( Selection )resizeRanges, 
                            Zoom.encode( size, sheetPanel.zoomRate ), true );
                        break;
                    case 3:
                        RowsProcess.setHeightHideRow( workBook.getSelectedSheets(), hiddenRanges.getMinRowIndex(), 
                            hiddenRanges.getMaxRowIndex(), Zoom.encode( size, sheetPanel.zoomRate ), true );
                        break;
                    default:
                        break;
                }
            }
			// Runs after every handled header event, whatever the status.
			FormatProcessor.afterSetting( (byte) 1 );
        }
    }
    
    /**
     * ScrollBarの設定を行う.
     * @param enable true の場合は ScrollBar の利用を可能にする
     */
    public void setScrollBar( boolean enable ) {
        hScrollBar.setEnabled( enable );
        vScrollBar.setEnabled( enable );
    }

    /**
     * 行・列の固定を行う.
     */
    public void freeze() {
        // The panel freezes first so its fixed indexes are current. Each bar's minimum then
        // becomes the first unfrozen index; for example, fixed column index 2 gives minimum 3.
        sheetPanel.freeze();
        int firstColumn = sheetPanel.columnHeaders.getFixedIndex() + 1;
        hScrollBar.setMinimum( firstColumn );
        int firstRow = sheetPanel.rowHeaders.getFixedIndex() + 1;
        vScrollBar.setMinimum( firstRow );
    }
    
    /**
     * 行・列の固定を解除を行う.
     */
    public void unFreeze() {
        // Start indexes are read before unfreezing, while they still hold the frozen position, and
        // are restored once the minimums are back at 1.
        int sci = sheetPanel.columnHeaders.getStartIndex();
        int sri = sheetPanel.rowHeaders.getStartIndex();
        // Status 16 stops adjustmentValueChanged from acting on the setValue calls below; it
        // returns to 0 at the end.
        ScrollInfo.setScrollStatus( 16 );
        sheetPanel.unFreeze();
        hScrollBar.setMinimum( 1 );
        vScrollBar.setMinimum( 1 );
        hScrollBar.setValue( sci );
        vScrollBar.setValue( sri );
        ScrollInfo.setScrollStatus( 0 );
    }
    
    /**
     * 行・列の固定を行っているかどうか.
     */
    public boolean isFixed() {
        return sheetPanel.isFixed();
    }
    
	/**
	 * One list serves the selection-add, selection-change and tooltip listeners, and each notify
	 * method filters by type. An object implementing several of these types is stored once, so
	 * removing it through any remove method drops it for all of them.
	 */
	private Vector listeners = new Vector();

	/**
	 * SelectionAddListenerを追加する.
	 */
	public void addSelectionAddListener( SelectionAddListener listener ) {
		if ( ! listeners.contains( listener ) ) {
			listeners.addElement( listener );
		}
	}

	/**
	 * SelectionAddListenerを削除する.
	 */
	public void removeSelectionAddListener( SelectionAddListener listener ) {
		listeners.removeElement( listener );
	}

	/**
	 * SelectionChangeListenerを追加する.
	 */
	public void addSelectionChangeListener( SelectionChangeListener listener ) {
		if ( ! listeners.contains( listener ) ) {
			listeners.addElement( listener );
		}
	}

	/**
	 * SelectionChangeListenerを削除する.
	 */
	public void removeSelectionChangeListener( SelectionChangeListener listener ) {
		listeners.removeElement( listener );
	}

	/**
	 * SelectionAddListenerを通知する.
	 */
	public void notifySelectionAddListeners( SelectionEvent event ) {
		// Notifying from a clone lets listeners register or unregister while being called.
		Vector copyofLIsteners = (Vector)listeners.clone();
		for ( Enumeration enumeration = copyofLIsteners.elements();
				enumeration.hasMoreElements();) {
			EventListener listener = (EventListener)enumeration.nextElement();
			// Only entries that implement SelectionAddListener are called; the others are passed
			// over.
			if ( listener instanceof SelectionAddListener ) {
				((SelectionAddListener)listener).selectionAdded( event );
			}
		}
	}

	/**
	 * SelectionChangeListenerを通知する.
	 */
	public void notifySelectionChangeListeners( SelectionEvent event ) {
		Vector copyofLIsteners = (Vector)listeners.clone();
		for ( Enumeration enumeration = copyofLIsteners.elements();
				enumeration.hasMoreElements();) {
			EventListener listener = (EventListener)enumeration.nextElement();
			// Only entries that implement SelectionChangeListener receive selectionChanged.
			if ( listener instanceof SelectionChangeListener ) {
				((SelectionChangeListener)listener).selectionChanged( event );
			}
		}
	}

	/**
	 * ToolTipValueChangeListenerを追加する.
	 */
	public void addToolTipValueChangeListener( ToolTipValueChangeListener listener ) {
		if ( ! listeners.contains( listener ) ) {
			listeners.addElement( listener );
		}
	}

	/**
	 * ToolTipValueChangeListenerを削除する.
	 */
	public void removeToolTipValueChangeListener( ToolTipValueChangeListener listener ) {
		listeners.removeElement( listener );
	}

	/**
	 * ToolTipValueChangeListenerを通知する.
	 */
	public void notifyToolTipValueChangeListeners( ToolTipValueChangeEvent event ) {
		Vector copyofLIsteners = (Vector)listeners.clone();
		for ( Enumeration enumeration = copyofLIsteners.elements();
				enumeration.hasMoreElements();) {
			EventListener listener = (EventListener)enumeration.nextElement();
			// Only entries that implement ToolTipValueChangeListener receive the event.
			if ( listener instanceof ToolTipValueChangeListener ) {
				((ToolTipValueChangeListener)listener).stateChanged( event );
			}
		}
	}

    /**
     * Relays each tooltip value change from the sheet panel, unchanged, to this view's tooltip
     * listeners.
     */
    public void stateChanged( ToolTipValueChangeEvent event ) {
        notifyToolTipValueChangeListeners( event );
    }

}
