/*
 * Builds a table panel from four parts placed under the NorthWest, NorthEast, SouthWest and
 * SouthEast constraints of a QuarteredLayout: a select-all button, a header panel for
 * horizontalHeaders, a header panel for verticalHeaders, and a TGrid. jbInit creates one
 * SelectionManager and shares it among both Headers, the grid and the button. Each selection or
 * header event from those parts goes to a handler that calls repaint, and repaint runs setUp on
 * both Headers before the Swing repaint. The public setters read and update the parts that jbInit
 * created, so they only work after construction.
 */
package com.dormedor.table;

import com.dormedor.boundedranges.DefaultBoundedRanges;
import com.dormedor.layout.QuarteredLayout;
import com.dormedor.table.headers.DefaultHeadersModel;
import com.dormedor.table.headers.HeaderChangeEvent;
import com.dormedor.table.headers.HeaderChangeListener;
import com.dormedor.table.headers.Headers;
import com.dormedor.table.headers.HeadersPanel;
import com.dormedor.table.selection.SelectionAddListener;
import com.dormedor.table.selection.SelectionChangeListener;
import com.dormedor.table.selection.SelectionEvent;
import com.dormedor.table.selection.SelectionManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;

public class TTable extends JPanel implements ComponentListener {
    /**
     * Created in the field initializer so the preference column and row can be set on it before
     * jbInit installs it as this panel's layout.
     */
    private QuarteredLayout quarteredLayout = new QuarteredLayout();
    private HeadersPanel horizontalHeader;
    private HeadersPanel verticalHeader;
    /**
     * Starts true, but only setEnabledSelection pushes the flag to the header panels.
     */
    private boolean isEnabledSelection = true;
    SelectAllButton selectAllButton;
    private Headers verticalHeaders;
    private Headers horizontalHeaders;
        
    private TGrid gridPanel = new TGrid();

    public TTable() {
        quarteredLayout.setPreferenceColumn("West");
        quarteredLayout.setPreferenceRow("North");
        // If jbInit throws, the trace is printed and construction still finishes, and any part not
        // yet created stays null.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        addComponentListener(this);
    }

    /**
     *  コンポーネントの初期化
     */
    private void jbInit() throws Exception {
        // レイアウトの設定
        this.setLayout(quarteredLayout);
        
        // 選択範囲を管理するモデルの生成とヘッダーに設定
        SelectionManager selectionManager = new SelectionManager(new DefaultBoundedRanges());
        
        // 縦と横のヘッダーモデルの生成
        verticalHeaders = new Headers((byte) 1, new DefaultHeadersModel((byte) 1));
        horizontalHeaders = new Headers((byte) 2, new DefaultHeadersModel((byte) 2));
        // Both Headers hold the same SelectionManager instance, and the header setters later copy
        // it from the current Headers, so it has to be set here first.
        verticalHeaders.setSelectionManager(selectionManager);
        horizontalHeaders.setSelectionManager(selectionManager);
        
        // グリッド部分パネルの設定
        gridPanel.setBackground(Color.white);
        // The grid gets the same Headers objects that the header panels receive below, plus the
        // shared manager, before its listener is added.
        gridPanel.setHorizontalHeaders(horizontalHeaders);
        gridPanel.setVerticalHeaders(verticalHeaders);
        gridPanel.setSelectionManager(selectionManager);
        gridPanel.addSelectionChangeListener(new SelectionChangeListener() {
            public void selectionChanged(SelectionEvent e) {
                gridPanel_selectionChanged(e);
            }
        });
                
            // 全選択ボタンの初期化
        selectAllButton = new SelectAllButton(selectionManager, horizontalHeaders, verticalHeaders);
        
            // 横ヘッダーパネルの初期化
        horizontalHeader = new HeadersPanel(horizontalHeaders);
        
            // 縦ヘッダーパネルの初期化
        verticalHeader = new HeadersPanel(verticalHeaders);
        // The minimum width of 72 matches the select-all button's preferred width set below.
        verticalHeader.setMinimumSize(new Dimension(72, 39));
                
        // Each listener below forwards to a package-private handler, and every handler ends in
        // repaint, so any header or selection change rebuilds both Headers and repaints the whole
        // table.
        verticalHeader.addHeaderChangeListener(new HeaderChangeListener() {
            public void headerStateChanged(HeaderChangeEvent e) {
                verticalHeader_headerStateChanged(e);
            }
        });
        verticalHeader.addSelectionChangeListener(new SelectionChangeListener() {
            public void selectionChanged(SelectionEvent e) {
                verticalHeader_selectionChanged(e);
            }
        });
        verticalHeader.addSelectionAddListener(new SelectionAddListener() {
            public void selectionAdded(SelectionEvent e) {
                verticalHeader_selectionAdded(e);
            }
        });
                
        horizontalHeader.addSelectionAddListener(new SelectionAddListener() {
            public void selectionAdded(SelectionEvent e) {
                horizontalHeader_selectionAdded(e);
            }
        });
        horizontalHeader.addSelectionChangeListener(new SelectionChangeListener() {
            public void selectionChanged(SelectionEvent e) {
                horizontalHeader_selectionChanged(e);
            }
        });
        horizontalHeader.addHeaderChangeListener(new HeaderChangeListener() {
            public void headerStateChanged(HeaderChangeEvent e) {
                horizontalHeader_headerStateChanged(e);
            }
        });
        selectAllButton.setPreferredSize(new Dimension(72, 20));
        selectAllButton.addSelectionChangeListener(new SelectionChangeListener() {
            public void selectionChanged(SelectionEvent e) {
                selectAllButton_selectionChanged(e);
            }
        });
        selectAllButton.addSelectionAddListener(new SelectionAddListener() {
            public void selectionAdded(SelectionEvent e) {
                selectAllButton_selectionAdded(e);
            }
        });
        horizontalHeader.addSelectionAddListener(new SelectionAddListener() {
            public void selectionAdded(SelectionEvent e) {
                horizontalHeader_selectionAdded(e);
            }
        });
        // コンポーネントの割り付け
        this.add(selectAllButton, "NorthWest");
        this.add(horizontalHeader, "NorthEast");
        this.add(verticalHeader, "SouthWest");
        this.add(gridPanel, "SouthEast");
    }

    /**
     * Stores the flag for isEnabledSelection and passes it to both header panels; the grid and the
     * select-all button are not told.
     */
    public void setEnabledSelection(boolean isEnabled) {
        isEnabledSelection = isEnabled;
        verticalHeader.setEnabledSelection(isEnabled);
        horizontalHeader.setEnabledSelection(isEnabled);
    }

    public boolean isEnabledSelection() {
        return isEnabledSelection;
    }

    /**
     * Both header panels are frozen together, then repaint re-runs setUp on both Headers before
     * painting.
     */
    public void freeze() {
        verticalHeader.freeze();
        horizontalHeader.freeze();
        this.repaint();
    }

    public void unFreeze() {
        verticalHeader.unFreeze();
        horizontalHeader.unFreeze();
        this.repaint();
    }

    /**
     * Only the vertical panel is asked; freeze and unFreeze always change both panels together.
     */
    public boolean isFrozen() {
        return verticalHeader.isFixed();
    }

    void horizontalHeader_selectionAdded(SelectionEvent e) {
        e.getRange();
        this.repaint();
    }

    void horizontalHeader_selectionChanged(SelectionEvent e) {
        e.getRange();
        this.repaint();
    }

    void verticalHeader_selectionAdded(SelectionEvent e) {
        e.getRange();
        this.repaint();
    }

    void verticalHeader_selectionChanged(SelectionEvent e) {
        e.getRange();
        this.repaint();
    }

    void horizontalHeader_headerStateChanged(HeaderChangeEvent e) {
        this.repaint();
    }

    void verticalHeader_headerStateChanged(HeaderChangeEvent e) {
        this.repaint();
    }

    void selectAllButton_selectionAdded(SelectionEvent e) {
        e.getRange();
        this.repaint();
    }

    void selectAllButton_selectionChanged(SelectionEvent e) {
        e.getRange();
        this.repaint();
    }

    /**
     * Overridden so that every repaint request first calls setUp on both Headers. The null check
     * is needed because the Headers fields stay unset until jbInit assigns them, and repaint can
     * be called before that.
     */
    public void repaint() {
        if (horizontalHeaders != null && verticalHeaders != null) {
            horizontalHeaders.setUp();
            verticalHeaders.setUp();
        }
        super.repaint();
    }

    void gridPanel_selectionChanged(SelectionEvent e) {
        this.repaint();
    }

    // 画面のリサイズイベント
    public void componentResized(ComponentEvent e) {
    }

    public void componentMoved(ComponentEvent e) {
    }

    public void componentShown(ComponentEvent e) {
    }

    public void componentHidden(ComponentEvent e) {
    }

    /**
     * The new Headers take the table's SelectionManager, and selectAllButton uses them too.
     */
    public void setHorizontalHeaders(Headers headers) {
        // The manager is read from the Headers being replaced before the field is overwritten, so
        // the old Headers must not be null. The new Headers then go to the header panel, the grid
        // and the button, so all of them work from one object.
        headers.setSelectionManager(horizontalHeaders.selectionManager);
        this.horizontalHeaders = headers;
        horizontalHeader.setHeaders(headers);
        gridPanel.setHorizontalHeaders(headers);
        selectAllButton.setHorizontalHeaders(headers);
    }

    public void setVerticalHeaders(Headers headers) {
        // Same order as setHorizontalHeaders: copy the manager from the old vertical Headers
        // first, then hand the new Headers to its panel, the grid and the button.
        headers.setSelectionManager(verticalHeaders.selectionManager);
        this.verticalHeaders = headers;
        verticalHeader.setHeaders(headers);
        gridPanel.setVerticalHeaders(headers);
        selectAllButton.setVerticalHeaders(headers);
    }

    public Headers getHorizontalHeaders() {
        return horizontalHeaders;
    }

    public Headers getVerticalHeaders() {
        return verticalHeaders;
    }


    /**
     * The button, the grid and both Headers switch to the new manager.
     */
    public void setSelectionManager(SelectionManager manager) {
        // Once the Headers hold this manager, later calls to setHorizontalHeaders or
        // setVerticalHeaders copy it onto their replacements. The header panels get no direct call
        // here.
        verticalHeaders.setSelectionManager(manager);
        horizontalHeaders.setSelectionManager(manager);
        selectAllButton.setSelectionManager(manager);
        gridPanel.setSelectionManager(manager);
    }

}
