/*
 * Shows a modal dialog that lists the workbook's names and applies the selected ones to the
 * current sheet on OK. The list model is filled by InsertProcessor.getNames both in the
 * constructor and in call, which also reloads the localized labels before showing the dialog
 * again. applyName runs the per-name work between the workbook dependences calls initBinarySerch
 * and initClear, closes the dialog, returns focus to the sheet and shows a message when no name
 * was applied. Cancel, Help and Escape close the dialog without applying anything.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;

import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.Name;
import garnoria.Sheet;
import garnoria.process.InsertProcessor;

import org.openjoffice.util.ResourceBundle;

public class DialogApplyNames extends JDialog implements TDialog
{

  /**
   * Holds the entries shown in applyList; applyName casts each selected entry to Name, so only
   * Name objects may be placed here.
   */
  private DefaultListModel applyListModel = new DefaultListModel();
  JLabel applyLabel = new JLabel();
  JList applyList = new JList(applyListModel);
  JScrollPane scrollPane = new JScrollPane(applyList,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
  JCheckBox ignoreCheckbox = new JCheckBox();
  JCheckBox useCheckbox = new JCheckBox();
  TCButton okBtn = new TCButton();
  TCButton cancelBtn = new TCButton();
  TCButton helpBtn = new TCButton();
  public boolean isFirst = false;

  java.util.ResourceBundle bundle;

  public DialogApplyNames()
  {
    // Owned by the application's main frame and modal, so setVisible in call blocks until the
    // dialog is disposed.
    super(GarnoRia.getGarnoRia().frame, true);
    isFirst = true;

    bundle = ResourceBundle.getBundle("garnoria/bundle/DialogApplyNamesBundle",MainResource.getLocale());

    setTitle(bundle.getString("Title"));

     try
    {
      jbInit();
    }
    catch (Exception e)
    {}

    // Filled here and again in call, so names defined after construction are listed when the
    // dialog is reused.
    initDialog();

    this.setSize(363,230);
    this.setResizable(false);
    this.setLocationRelativeTo(GarnoRia.getGarnoRia().workView.view);
  }

  public void initDialog()
  {
    InsertProcessor.getNames(applyListModel);
  }

  /**
   * The obj argument is not used; labels are reloaded first so a locale change since construction
   * is picked up.
   */
  public void call(Object[] obj)
  {
    setChangeMenu();
    initDialog();
    this.setVisible(true);
  }

  public void visible()
  {
    this.setVisible(true);
  }

  private void jbInit() throws Exception
  {
    applyLabel.setBounds(new Rectangle(14,11,146,18));
    this.getContentPane().setLayout(null);
    scrollPane.setBounds(new Rectangle(11,30,238,119));
    ignoreCheckbox.setSelected(true);
    ignoreCheckbox.setBounds(new Rectangle(10,155,234,20));
    useCheckbox.setSelected(true);
    useCheckbox.setBounds(new Rectangle(9,175,235,21));
    okBtn.setBounds(new Rectangle(256,30,90,20));
    okBtn.addActionListener(new java.awt.event.ActionListener()
      {

        public void actionPerformed(ActionEvent e)
        {
          okBtn_actionPerformed(e);
        }
      });
    cancelBtn.setBounds(new Rectangle(256,56,90,20));
    cancelBtn.addActionListener(new java.awt.event.ActionListener()
      {

        public void actionPerformed(ActionEvent e)
        {
          cancelBtn_actionPerformed(e);
        }
      });
    helpBtn.setText(bundle.getString("help"));
    helpBtn.setMnemonic('H');
    helpBtn.setBounds(new Rectangle(256,84,90,20));
    helpBtn.addActionListener(new java.awt.event.ActionListener()
      {

        public void actionPerformed(ActionEvent e)
        {
          helpBtn_actionPerformed(e);
        }
      });
    applyList.addListSelectionListener(new javax.swing.event.ListSelectionListener()
      {

        public void valueChanged(ListSelectionEvent e)
        {
          applyList_valueChanged(e);
        }
      });
    // The key listener is on the dialog alone, not on its child controls.
    this.addKeyListener(new KeyAdapter()
      {

        public void keyPressed(KeyEvent e)
        {
          this_keyPressed(e);
        }
      });

      setChangeMenu();
      this.getContentPane().add(applyLabel, null);
      this.getContentPane().add(scrollPane, null);
      this.getContentPane().add(ignoreCheckbox, null);
      this.getContentPane().add(useCheckbox, null);
      this.getContentPane().add(okBtn, null);
      this.getContentPane().add(cancelBtn, null);
      this.getContentPane().add(helpBtn, null);
      scrollPane.getViewport().add(applyList, null);

  }

  void applyList_valueChanged(ListSelectionEvent e)
  {
  }

  private void applyName()
  {
    boolean f = false;
    Object[] names = applyList.getSelectedValues();
    // initBinarySerch and initClear bracket the loop over the names and both run even when no name
    // is selected.
    GarnoRia.getWorkBook().dependences.initBinarySerch();
    for (int i=0;i<names.length;i++)
    {
      Name theName = (Name)names[i];
      // Names whose isAppliable is false are skipped; f records whether any applyName call
      // returned true.
      if (theName.isAppliable())
        if (theName.applyName(this.isRangeCheck()))
          f = true;
    }
    GarnoRia.getWorkBook().dependences.initClear();
    this.dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    // The message is shown after the dialog has been closed.
    if (!f) Message.show(Message.CANNOT_FIND_REFER_REPLACE);//no name could be applied

  }

  /**
   * False only for one selection that is a single cell; every other selection gives true, which is
   * passed to Name.applyName. Example: A1 alone gives false, while A1:B2, or A1 and C3 as two
   * selections, gives true.
   */
  private boolean isRangeCheck()
  {
    Sheet sheet = GarnoRia.getWorkBook().getCurrentSheet();
    if ((sheet.getCurrentSelection().size()==1) && sheet.getCurrentSelectedRange().isOneCell())
      return false;
    else
      return true;
  }

  void cancelBtn_actionPerformed(ActionEvent e)
  {
    // Acts only when the event comes from cancelBtn; Escape reaches here through doClick, whose
    // event has cancelBtn as its source.
    if (e.getSource()==cancelBtn)
    {
      this.dispose();
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
  }

  void okBtn_actionPerformed(ActionEvent e)
  {
    applyName();
  }

  void this_keyPressed(KeyEvent e)
  {
    // Escape clicks Cancel; Enter clicks the button it came from when that is a TCButton, and OK
    // otherwise.
    if ((e.getKeyCode()==KeyEvent.VK_ENTER) || (e.getKeyCode()==KeyEvent.VK_ESCAPE))
    {
      if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
      {
        cancelBtn.doClick();
        return;
      }

      if (e.getKeyCode()==KeyEvent.VK_ENTER)
      {
        if (e.getSource() instanceof TCButton)
        {
          ((TCButton)e.getSource()).doClick();
          return;
        }

        okBtn.doClick();
        return;
      }
    }
  }

  void setChangeMenu()
  {
    bundle = ResourceBundle.getBundle("garnoria/bundle/DialogApplyNamesBundle",MainResource.getLocale());

    applyLabel.setText(bundle.getString("applyLabel"));
    ignoreCheckbox.setText(bundle.getString("ignoreCheckbox"));
    useCheckbox.setText(bundle.getString("useCheckbox"));
    okBtn.setText(bundle.getString("okBtn"));
    cancelBtn.setText(bundle.getString("cancelBtn"));
    helpBtn.setText(bundle.getString("help"));
  }

  /**
   * Closes the dialog without applying any name, then opens the help page on applying names.
   */
  void helpBtn_actionPerformed(ActionEvent e)
  {
    this.dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    GarnoRiaDialogs.showHelp("naming_paste-application.html");
  }

}
