/*
 * A fixed-size dialog that holds a DataSheet in a scroll pane, with numbered rows beside it and a
 * corner button that selects every cell. Pressing Escape disposes of the dialog. Hiding it tells
 * the one registered DataSheetListener that the sheet is closing.
 */
package jchart.ui.component.datasheet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class DataSheetApp extends JDialog {
  public DataSheet dataSheet;
  JButton button = new JButton();
  DataSheetListener dataSheetListener;

  public DataSheetApp(Frame owner) {
    super(owner);

    try {
      jbInit();
    } catch (Exception e) {
    }
  }

  private void jbInit() throws Exception {
    // The size is set before setLocationRelativeTo, because centering on the owner uses the
    // dialog's current size.
    this.setSize(new Dimension(526, 190));
    this.setResizable(false);
    this.setLocationRelativeTo(getOwner());
    JPanel contentPane = (JPanel) getContentPane();
    contentPane.setLayout(new BorderLayout());
    dataSheet = new DataSheet(new DataSheetTableModel());
    JScrollPane scroll = new JScrollPane(dataSheet);
    button.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        button_mousePressed(e);
      }
    });
    button.setFocusable(false);
    // The corner button sits where the row header and the column header meet.
    scroll.setCorner("UPPER_LEFT_CORNER", button);
    this.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        this_keyPressed(e);
      }
    });
    scroll.setRowHeaderView(new RowHeader(dataSheet));
    contentPane.add(scroll, BorderLayout.CENTER);
  }

  /**
   * Clears the button model's pressed state, then replaces any selection with a selection of every
   * cell.
   */
  void button_mousePressed(MouseEvent e) {
    button.getModel().setPressed(false);
    dataSheet.clearSelection();
    dataSheet.selectAll();
  }

  /**
   * Set an adequate title to DataSheetApp.
   *
   * @param title String
   */
  public void setDataSheetTitle(String title) {
    // Given "Sales", for example, the title becomes "Sales - Datasheet".
    String str = title + " - Datasheet";
    setTitle(str);
  }

  /**
   * The listener is told before the dialog is hidden, so it can still read the sheet.
   */
  public void hide() {
    notifyDataSheetListener(new DataSheetEvent(this));
    super.hide();
  }

  /**
   * Only one listener is kept, and each call replaces the one before.
   */
  public void addDataSheetListener(DataSheetListener dataSheetListener) {
    this.dataSheetListener = dataSheetListener;
  }

  /**
   * A null event fails the instanceof test, so it does nothing. So does any event when no listener
   * is registered.
   */
  public void notifyDataSheetListener(DataSheetEvent e) {
    if (e instanceof DataSheetEvent) {
      if (dataSheetListener == null)
        return;
      dataSheetListener.dataSheetClosing(e);
    }
  }

  void this_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      dispose();
    }
  }

  public void dispose() {
    super.dispose();
  }
}
