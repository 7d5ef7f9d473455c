/*
 * Lays out a formula bar above the sheet view inside a layered pane and keeps the formula bar's
 * name box in step with the view. The constructor builds the components, attaches the expression
 * editors, then registers this pane as the view's change, selection and tooltip listener. The
 * selection callbacks write either the current cell address or the selected range address into the
 * name box, chosen by the event source and mouse state. A resize handler stretches the content
 * pane over the whole pane and repositions the expression editors.
 */
package garnoria;

import com.dormedor.component.ToolTipManager;
import com.dormedor.editor.DefaultFont;
import com.dormedor.event.ToolTipValueChangeEvent;
import com.dormedor.event.ToolTipValueChangeListener;
import com.dormedor.table.SelectAllButton;
import com.dormedor.table.headers.HeadersPanel;
import com.dormedor.table.outline.SelectAllPanel;
import com.dormedor.table.selection.SelectionAddListener;
import com.dormedor.table.selection.SelectionChangeListener;
import com.dormedor.table.selection.SelectionEvent;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import garnoria.twrapper.GarnoRiaObjectWrapper;
import garnoria.ui.toolbar.FormulaBar;
import garnoria.ui.view.SheetModel;
import garnoria.ui.view.selection.ReferenceManager;

public class WorkView extends JLayeredPane implements ChangeListener,
    SelectionAddListener, SelectionChangeListener, ToolTipValueChangeListener
{
    /**
     * Placed on the default layer and sized by hand on resize, because a JLayeredPane has no
     * layout manager by default.
     */
    private JPanel contentPane = new JPanel();
    public FormulaBar formulaBar;
    public View view;
    public ExpressionEditors expressionEditors;
    private ToolTipManager toolTipManager;

    /**
     *インスタンス生成
     */
    public WorkView(GarnoRia calc, WorkBook workBook)
    {
        contentPane.setLayout(new BorderLayout(0, 0));
        formulaBar = new FormulaBar();
        view = new View(workBook, calc);
        contentPane.add(formulaBar, BorderLayout.NORTH);
        contentPane.add(view, BorderLayout.CENTER);
        add(contentPane, JLayeredPane.DEFAULT_LAYER);
        // Built once the formula bar and view exist, with this pane passed in.
        expressionEditors = new ExpressionEditors(this);
        addListener();
        toolTipManager = ToolTipManager.getManager();
    }

    /**
     * Gives the formula bar and the select-all area the default font height. The width of 10
     * matters little for the formula bar, which BorderLayout stretches across the north edge.
     */
    public void applyDefaultFont()
    {
        Dimension dim = new Dimension(10, DefaultFont.FONT_HEIGHT);
        formulaBar.setFont(DefaultFont.FONT);
        formulaBar.setPreferredSize(dim);
        view.sheetPanel.selectAllArea.setPreferredSize(dim);

    }
    /**
     *this_componentResized
     */
    final void this_componentResized(ComponentEvent e)
    {
        // Without this the content pane would keep a zero size, since the layered pane does not
        // lay out its children.
        contentPane.setBounds(0, 0, getWidth(), getHeight());
        contentPane.doLayout();
        view.doLayout();
        // Runs after layout, so the editor bounds follow the components' new positions.
        expressionEditors.setIFEBounds();
    }

    /**
     *モデルの取得
     */
    public SheetModel getCurrentSheetModel()
    {
        return view.sheetPanel.workArea.getSheetModel();
    }

    /**
     *mode の New アクセスメソッド
     */
    public void setExpressionMode(boolean isExpressionMode)
    {
        view.sheetPanel.setExpressionMode(isExpressionMode);
    }

    /**
     *referenceManagerの取得
     */
    public ReferenceManager getReferenceManager()
    {
        return view.sheetPanel.referenceManager;
    }

    /**
     *フォーミュラバーの表示を設定します。
     */
    public void setVisibleFormula(boolean isShow)
    {
        // The relayout removes or restores the north strip. Editor bounds are recomputed only when
        // the bar is shown.
        formulaBar.setVisible(isShow);
        contentPane.doLayout();
        expressionEditors.setVisibleIFE(isShow);
        if (isShow)
        {
            expressionEditors.setIFEBounds();
        }
    }

    /**
     *カレントシートの取り出し
     */
    public Sheet getCurrentSheet()
    {
        return view.workBook.getCurrentSheet();
    }

    /**
     * 選択済シート群の取り出し
     */
    public Sheets getSelectedSheets()
    {
        return view.workBook.getSelectedSheets();
    }

    /**
     *リスナー登録
     */
    private void addListener()
    {
        // Only resize is handled; the other callbacks do nothing.
        addComponentListener(new ComponentAdapter()
        {
            public void componentHidden(ComponentEvent e)
            {
            }
            public void componentMoved(ComponentEvent e)
            {
            }
            public void componentResized(ComponentEvent e)
            {
                WorkView.this.this_componentResized(e);
            }
            public void componentShown(ComponentEvent e)
            {
            }
        });
        // Registers this pane for all four view event kinds, which drive the name box and
        // tooltips.
        view.addChangeListener(this);
        view.addSelectionAddListener(this);
        view.addSelectionChangeListener(this);
        view.addToolTipValueChangeListener(this);
    }

    /**
     *  状態変更
     */
    public void stateChanged(ChangeEvent e)
    {
        boolean isToolTipEvent = (e instanceof ToolTipValueChangeEvent);
		Object source = e.getSource();

        // Only events from a GarnoRiaObjectWrapper update the name box, with the wrapper's name;
        // other sources are ignored.
        if (source instanceof GarnoRiaObjectWrapper)
        {
        	formulaBar.setNameBox(((GarnoRiaObjectWrapper)source).getName());
        }
    }

    /**
     *固定
     */
    public void freeze()
    {
        view.freeze();
    }

    /**
     *固定の解除をかける
     */
    public void unFreeze()
    {
        view.unFreeze();
    }

    /*
     * 固定ボタンが押されているかを取得
     * @return 固定ボタンが押されている場合は true / さもなければ false
     */
	public boolean isFixed() 
	{
		return view.isFixed();
	}
    /**
     *選択域の反映
     */
    public void selectionAdded(SelectionEvent e)
    {
        Object source = e.getSource();
        if (source instanceof HeadersPanel)
        {
            //マウスイベントがリリースされていたら
            if (e.isMouseReleasedStatus())
            {
                formulaBar.setNameBox(view.workBook.currentSheet.getCurrentAddress());
            }
            else
            {
                formulaBar.setNameBox(view.workBook.currentSheet.getCurrentSelectedRangeAddress());
            }
        }
        //ワークエリアからの選択範囲なら
        else if (source instanceof WorkArea)
        {
            //領域が選択されていたら
            if (e.getRange() != null)
            {
                if (e.isMouseDraggedStatus())
                {
                    formulaBar.setNameBox(view.workBook.currentSheet.getCurrentSelectedRangeAddress());
                }
                else
                {
                    formulaBar.setNameBox(view.workBook.currentSheet.getCurrentAddress());
                }
            }
        }
        else if (source instanceof SelectAllButton ||
                 source instanceof SelectAllPanel)
        {
            //プレスされたなら
            if (e.isMousePressedStatus())
            {
                formulaBar.setNameBox(view.workBook.currentSheet.getCurrentSelectedRangeAddress());
            }
            else
            {
                formulaBar.setNameBox(view.workBook.currentSheet.getCurrentAddress());
            }
        }
    }

    /**
     *選択域の状態変更
     */
    public void selectionChanged(SelectionEvent e)
    {
        Object source = e.getSource();

        if (source instanceof HeadersPanel)
        {
            if (e.isMouseReleasedStatus())
            {
                formulaBar.setNameBox(view.workBook.currentSheet.getCurrentAddress());
            }
            else
            {
                formulaBar.setNameBox(view.workBook.currentSheet.getCurrentSelectedRangeAddress());
            }
        }
        else if (source instanceof WorkArea)
        {
            if (e.getRange() != null)
            {
                if (e.isMouseDraggedStatus())
                {
                    formulaBar.setNameBox(view.workBook.currentSheet.getCurrentSelectedRangeAddress());
                }
                else
                {
                    formulaBar.setNameBox(view.workBook.currentSheet.getCurrentAddress());
                }
            }
        }
        else if (source instanceof SelectAllButton ||
            source instanceof SelectAllPanel)
        {
            if (e.isMousePressedStatus())
            {
                formulaBar.setNameBox(view.workBook.currentSheet.
                                      getCurrentSelectedRangeAddress());
            }
            else
            {
                formulaBar.setNameBox(view.workBook.currentSheet.
                                      getCurrentAddress());
            }
        }
    }

    /**
     *ネーム ボックスの設定
     */
    public void setNameBox()
    {
        formulaBar.setNameBox(view.workBook.currentSheet.getCurrentAddress());
    }

    /**
     *ツールヒントの状態変更
     */
    public void stateChanged(ToolTipValueChangeEvent e)
    {
        toolTipManager.showToolTip(e);
    }
}
