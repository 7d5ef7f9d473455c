/*
 * Hosts the DataSheet in a fixed-size dialog, inside a scroll pane with a row header and a corner
 * button, and offers a shared instance through getApp. Building the dialog creates the sheet and
 * hands it to DataSheetEditProcessor. Hiding the dialog tells the single registered
 * DataSheetListener that the sheet is closing.
 */
package com.dormedor.datasheet;

import com.dormedor.component.TCButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jchart.ui.component.datasheet.DataSheetTableModel;
import jchart.ui.component.datasheet.RowHeader;

/**
 * <p>Title: 数据表格应用程序</p>
 */
public class DataSheetApp extends JDialog {
    public DataSheet dataSheet;
    /**
     * Created by the private constructor, with no owner, when the class loads. getApp returns this
     * same instance every time.
     */
    private static DataSheetApp dataSheetApp = new DataSheetApp();
    TCButton button = new TCButton();
    DataSheetListener dataSheetListener;

    /**被屏蔽**/
    private DataSheetApp() {
        // Any exception from jbInit is discarded, and construction continues.
        try {
            jbInit();
        }
        catch (Exception ex) {
        }

    }

    /**构造函数**/
    public DataSheetApp(Frame owner) {
        super(owner);
        try {
            jbInit();
        }
        catch (Exception ex) {
        }

    }

    /**
     * 获取单态的数据表格应用程序
     * @return DataSheetApp
     */
    public static DataSheetApp getApp() {
        return dataSheetApp;
    }

    /**
     * 初始化应用程序框架
     * @throws Exception
     */
    private void jbInit() throws Exception {
        this.setSize(new Dimension(526, 190));
        this.setResizable(false);
        this.setLocationRelativeTo(getOwner());
        JPanel panel = (JPanel)getContentPane();
        panel.setLayout(new BorderLayout());
        dataSheet = new DataSheet(new DataSheetTableModel());
        DataSheetEditProcessor.setDataSheet(dataSheet);
        JScrollPane top = new JScrollPane(dataSheet);

        //-- 设置滚动面板的左上角的按钮状态
        //这里所做的工作是使滚动面板的左上角的按钮，点击一次选择数据表格中的所有单元格
        //同时还使右击鼠标时，弹出与数据表格非常类似的弹出菜单
        button.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                button_mousePressed(e);
            }
        });
        button.setFocusable(false);
        top.setCorner(JScrollPane.UPPER_LEFT_CORNER, button);
        this.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });
        top.setRowHeaderView(new RowHeader(dataSheet));
        panel.add(top, BorderLayout.CENTER);

    }

    void button_mousePressed(MouseEvent e) {
        // A right click also opens the popup menu. Every press, with any button, then resets the
        // button's pressed look and selects all cells.
        if (SwingUtilities.isRightMouseButton(e)) {
            DataSheetPopupManager.showPopupMenu(e.getComponent(), e.getX(), e.getY());
        }
        button.getModel().setPressed(false);
        dataSheet.clearSelection();
        dataSheet.selectAll();
    }

    /**
     * 设置数据表格窗口的标题
     * @param title 字串
     */
    public void setDataSheetTitle(String title) {
        String myTitle = title + " - Datasheet";
        this.setTitle(myTitle);
    }

    /**
     * 隐藏数据表格
     */
    public void hide() {
        // The listener is notified before the dialog hides. setVisible(false) also reaches this
        // method through Component's show and hide chain.
        notifyDataSheetListener(new DataSheetEvent(this));
        super.hide();
    }

    /**
     * 设置数据表格监听器
     * @param dataSheetListener 关联的数据表格监听器
     */
    public void addDataSheetListener(DataSheetListener dataSheetListener) {
        // Holds just one listener, so a second call replaces the first.
        this.dataSheetListener = dataSheetListener;
    }

    /**
     * 通知数据表格监听器
     * @param e 事件源
     */
    public void notifyDataSheetListener(DataSheetEvent e) {
        // Since the parameter is already typed as DataSheetEvent, this check rejects only null.
        if (!(e instanceof DataSheetEvent)) {
            return;
        }
        if (dataSheetListener == null) {
            return;
        }

        dataSheetListener.dataSheetClosing(e);
    }

    /* 响应按键
       @param e 键盘事件源
     */
    void this_keyPressed(KeyEvent e) {
        int keyValue = e.getKeyCode();
        // Only Escape is handled; it disposes the dialog, and every other key is ignored.
        if (keyValue == KeyEvent.VK_ESCAPE) {
            this.dispose();
        }
    }

    public void dispose() {
        super.dispose();
    }
}
