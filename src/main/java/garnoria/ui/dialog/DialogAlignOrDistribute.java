/*
 * Shows a modal dialog where the user picks an alignment (a vertical and a horizontal choice) or a
 * distribution direction, then keeps the choice as small integer codes. The constructor puts this
 * panel in a modal JDialog and makes it visible, so it returns only after OK, Cancel, Escape or
 * closing the window has disposed the dialog; callers then read isOK and the getters. The
 * check-box handlers make each group act like a radio group that may also be left empty, and keep
 * alignment and distribution mutually exclusive. The OK handler turns the box states into the
 * stored codes, while Cancel leaves them and isOK unchanged.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import garnoria.GarnoRia;

public class DialogAlignOrDistribute extends JPanel
{

  /**
   * Modal window that hosts this panel; created in the constructor and disposed by both the OK and
   * the Cancel handler.
   */
  JDialog dlg;
  /**
   * Tab 0 is the distribute tab and tab 1 the align tab, because of the order they are added in
   * jbInit; stateChanged relies on that order.
   */
  JTabbedPane tab = new JTabbedPane();

  //Align Tab
  JPanel alignTab = new JPanel();

  // Vertical Check Box
  JPanel verticalTitlePanel = new JPanel();
  Border verticalBorder;
  TitledBorder titledBorderVertical;
  JCheckBox bottomChk = new JCheckBox();
  JCheckBox topChk = new JCheckBox();
  JCheckBox middleChk = new JCheckBox();

  // Horizontal Check Box
  JPanel horizontalTitlePanel = new JPanel();
  Border horizontalBorder;
  TitledBorder titledBorderHorizontal;
  JCheckBox centerChk = new JCheckBox();
  JCheckBox leftChk = new JCheckBox();
  JCheckBox rightChk = new JCheckBox();
  /**
   * Disabled in jbInit, so the user cannot change it; a Swing component has only one parent, so
   * stateChanged moves this one box into whichever tab panel is being shown.
   */
  JCheckBox relativetoPage = new JCheckBox();

  //Distribution Tab
  JPanel distributeTab = new JPanel();
  JPanel noTitlePanel = new JPanel();
  JCheckBox distributeVertically = new JCheckBox();
  JCheckBox distributeHorizontally = new JCheckBox();

  Border noTitleBorder;

  //Buttons  
  TCButton okBtn = new TCButton();
  TCButton cancelBtn = new TCButton();

  int selectedNum;

  /**
   * Set only by the OK handler; it stays false when the dialog is cancelled or its window is
   * closed, which tells the caller to ignore the codes.
   */
  public boolean isOK = false;

  boolean isRelativeToPage;
  /**
   * Written on OK: 1 left, 2 center, 3 right, -1 when none of the three is selected.
   */
  byte    alignHorizontal;
  /**
   * Written on OK: 1 top, 2 middle, 3 bottom, -1 when none is selected.
   */
  byte    alignVertical;
  /**
   * Written on OK: 1 horizontally, 2 vertically, -1 when neither is selected.
   */
  byte    distribute;

  public DialogAlignOrDistribute(Component c , int selectedNum)
  {
    super();

    // The owner is c itself when it is a Frame, otherwise its nearest Frame ancestor;
    // getAncestorOfClass returns null when there is none, and JDialog accepts a null owner.
    Frame f = null;
    if (c instanceof Frame)
       f = (Frame) c;
    else {
       f = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, c);
    }

    this.selectedNum = selectedNum;
    dlg = new JDialog(f," ",true);
    // Closing the window takes the same path as Cancel, so isOK stays false.
    dlg.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        cancelBtn_actionPerformed(null);
      }
    });

    try
    {
      jbInit();
    }
    catch (Exception e)
    {}

    // Showing must come last: the dialog is modal, so setVisible blocks until dispose, and every
    // component has to be built and added before that.
    dlg.getContentPane().add(this);
    dlg.setSize(305,260);
    dlg.setLocationRelativeTo(this);
    dlg.setResizable(false);
    dlg.setVisible(true);

  }

  private void jbInit() throws Exception
  {
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogAlignOrDistributeBundle",
        MainResource.getLocale());
    dlg.setTitle(bundle.getString("title"));
    // Null layout, so every component below is placed only by its absolute bounds.
    setLayout(null);

    //Three borders
    verticalBorder = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
    titledBorderVertical = new TitledBorder(verticalBorder,bundle.getString("vertical"));
    
    horizontalBorder = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
    titledBorderHorizontal = new TitledBorder(horizontalBorder,bundle.getString("horizontal"));

    noTitleBorder = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
    
    //Main Tab Pane
    tab.setBounds(new Rectangle(10,10,302,182));


    //Align Tab
    alignTab.setLayout(null);

    //Vertical Panel and Check Boxes
    verticalTitlePanel.setBorder(titledBorderVertical);
    verticalTitlePanel.setBounds(new Rectangle(13,8,272,51));
    verticalTitlePanel.setLayout(null);
    
    bottomChk.setBounds(new Rectangle(180,16,88,21));
    bottomChk.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        bottomChk_actionPerformed(e);
      }
    });
    
    topChk.setBounds(new Rectangle(9,16,73,21));
    topChk.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        topChk_actionPerformed(e);
      }
    });
    
    middleChk.setBounds(new Rectangle(89,16,88,21));
    middleChk.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        middleChk_actionPerformed(e);
      }
    });
    
    topChk.setText(bundle.getString("top"));
    middleChk.setText(bundle.getString("middle"));
    bottomChk.setText(bundle.getString("bottom"));

    topChk.setMnemonic('T');
    middleChk.setMnemonic('M');
    bottomChk.setMnemonic('B');
    
    // Horizontal Panel and Check Boxes
    horizontalTitlePanel.setBorder(titledBorderHorizontal);
    horizontalTitlePanel.setBounds(new Rectangle(13,63,272,51));
    horizontalTitlePanel.setLayout(null);

    centerChk.setBounds(new Rectangle(89,20,99,21));
    centerChk.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        centerChk_actionPerformed(e);
      }
    });
    
    leftChk.setBounds(new Rectangle(8,20,89,21));
    leftChk.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        leftChk_actionPerformed(e);
      }
    });

    rightChk.setBounds(new Rectangle(179,20,92,21));
    rightChk.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        rightChk_actionPerformed(e);
      }
    });
    
    leftChk.setText(bundle.getString("left"));
    centerChk.setText(bundle.getString("center"));
    rightChk.setText(bundle.getString("right"));
    
    leftChk.setMnemonic('L');
    centerChk.setMnemonic('C');
    rightChk.setMnemonic('R');

    //Relative to page check box
    relativetoPage.setBounds(new Rectangle(23,120,280,20));
    relativetoPage.setText(bundle.getString("relative"));
    relativetoPage.setMnemonic('P');
    relativetoPage.setEnabled(false);

    // OK and Cancel Buttons
    okBtn.setBounds(new Rectangle(119,199,90,20));
    okBtn.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        okBtn_actionPerformed(e);
      }
    });
    
    cancelBtn.setBounds(new Rectangle(217,199,90,20));
    cancelBtn.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cancelBtn_actionPerformed(e);
      }
    });
    
    okBtn.setText(bundle.getString("oKBtn"));
    cancelBtn.setText(bundle.getString("cancel"));

    // Distribute tab and check boxes  
    distributeTab.setLayout(null);
    noTitlePanel.setBorder(noTitleBorder);
    noTitlePanel.setBounds(new Rectangle(22,14,257,62));
    noTitlePanel.setLayout(null);
    
    distributeHorizontally.setBounds(new Rectangle(18,11,199,21));
    distributeHorizontally.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        distributeHorizontally_actionPerformed(e);
      }
    });
    
    distributeVertically.setBounds(new Rectangle(18,35,200,21));
    distributeVertically.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        distributeVertically_actionPerformed(e);
      }
    });
    
    // Adding Components to Dialog
    this.add(tab, null);
    verticalTitlePanel.add(topChk, null);
    verticalTitlePanel.add(bottomChk, null);
    verticalTitlePanel.add(middleChk, null);
    alignTab.add(horizontalTitlePanel, null);
    alignTab.add(verticalTitlePanel, null);
    horizontalTitlePanel.add(leftChk, null);
    horizontalTitlePanel.add(centerChk, null);
    horizontalTitlePanel.add(rightChk, null);
    alignTab.add(relativetoPage, null);
    // A String constraint becomes the tab title, so the titles are these literal strings; adding
    // this tab first makes it index 0.
    tab.add(distributeTab, "distributeTab");
    noTitlePanel.add(distributeVertically, null);
    noTitlePanel.add(distributeHorizontally, null);
    tab.add(alignTab, "alignTab");
    // Adding relativetoPage here takes it out of alignTab, so it starts on the distribute tab,
    // which is tab 0 and shown first.
    distributeTab.add(relativetoPage, null);
    distributeTab.add(noTitlePanel, null);
    distributeHorizontally.setText(bundle.getString("distributeHorizon"));
    distributeVertically.setText(bundle.getString("distributeVertical"));

    add(cancelBtn, null);
    add(okBtn, null);

    tab.addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        DialogAlignOrDistribute.this.stateChanged(e);
      }
    });

    // The same listener goes on every control because key events are delivered to the focused
    // component, not to the enclosing panel.
    KeyAdapter keyAdapter = new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        this_keyPressed(e);
      }
    };
    Component[] keyTargets = {this, tab, topChk, middleChk, bottomChk, leftChk, centerChk, rightChk,
        relativetoPage, distributeHorizontally, distributeVertically, okBtn, cancelBtn};
    for (int i = 0; i < keyTargets.length; i++)
      keyTargets[i].addKeyListener(keyAdapter);
  
  }

  //Key Press for Dialog
  void this_keyPressed(KeyEvent e)
  {
    // Escape goes through cancelBtn.doClick so it shares Cancel's handling.
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
    {
      cancelBtn.doClick();
      return;
    }

    // Enter on a focused button clicks that button, so Enter while Cancel has focus cancels; from
    // any other control it clicks OK.
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      if (e.getSource() instanceof TCButton)
      {
        ((TCButton)e.getSource()).doClick();
        return;
      }

      this.okBtn.doClick();
      return;
    }
  }

  public boolean isRelativeToPage()
  {
    return isRelativeToPage;
  }

  public int getAlignHorizontal()
  {
    return alignHorizontal;
  }

  public void setAlignHorizontal(int alignHorizontal)
  {
    // Narrowed to byte: values outside -128..127 wrap, so 130 is stored as -126.
    this.alignHorizontal = (byte)alignHorizontal;
  }

  public int getAlignVertical()
  {
    return alignVertical;
  }

  public int getDistribute()
  {
    return distribute;
  }

  /**
   * Only clears the selection; the boxes stay enabled.
   */
  void disableDistributeCheckBox()
  {   
    distributeHorizontally.setSelected(false);
    distributeVertically.setSelected(false);
  }

  void disableAlignHorizontalCheckBox()
  {
    leftChk.setSelected(false);
    centerChk.setSelected(false);
    rightChk.setSelected(false);
  }

  void disableAlignVerticalCheckBox()
  {
    topChk.setSelected(false);
    middleChk.setSelected(false);
    bottomChk.setSelected(false);
  }

  // stateChanged for JTabbedPane
  public void stateChanged(ChangeEvent e)
  {
     // Moves the shared relativetoPage box into the panel of the newly selected tab: index 0 is
     // distributeTab and index 1 is alignTab.
     if (e.getSource() == tab)
     {
       if (tab.getSelectedIndex() == 0)
         distributeTab.add(relativetoPage);
       else if (tab.getSelectedIndex() == 1)
         alignTab.add(relativetoPage);
     }
  }


  /**
   * All six align handlers follow one pattern: selecting a box clears its two siblings in the same
   * group and both distribute boxes; unselecting a box changes nothing else, so a group may end
   * with no box selected.
   */
  void topChk_actionPerformed(ActionEvent e)
  {
   
    if (topChk.isSelected())
    {
       middleChk.setSelected(false);
       bottomChk.setSelected(false);
       disableDistributeCheckBox();
    }
  }

  void middleChk_actionPerformed(ActionEvent e)
  {
    if (middleChk.isSelected())
    {
      topChk.setSelected(false);
      bottomChk.setSelected(false);
      disableDistributeCheckBox();
    }
  }

  void bottomChk_actionPerformed(ActionEvent e)
  {
    if (bottomChk.isSelected())
    {
      topChk.setSelected(false);
      middleChk.setSelected(false);
      disableDistributeCheckBox();
    }
  }

  void leftChk_actionPerformed(ActionEvent e)
  {
    if (leftChk.isSelected())
    {
      centerChk.setSelected(false);
      rightChk.setSelected(false);
      disableDistributeCheckBox();
    }
  }

  void centerChk_actionPerformed(ActionEvent e)
  {
    if(centerChk.isSelected())
    {
      leftChk.setSelected(false);
      rightChk.setSelected(false);
      disableDistributeCheckBox();
    }
  }

  void rightChk_actionPerformed(ActionEvent e)
  {
    if(rightChk.isSelected())
    {
      centerChk.setSelected(false);
      leftChk.setSelected(false);
      disableDistributeCheckBox();
    }
  }

  /**
   * Selecting a distribute direction clears the other direction and all six align boxes, so OK
   * never sees an alignment and a distribution together.
   */
  void distributeHorizontally_actionPerformed(ActionEvent e)
  {
    if (distributeHorizontally.isSelected())
    {
      distributeVertically.setSelected(false);
      disableAlignHorizontalCheckBox();
      disableAlignVerticalCheckBox();
    }
  }

  void distributeVertically_actionPerformed(ActionEvent e)
  {
    if(distributeVertically.isSelected())
    {
      distributeHorizontally.setSelected(false);
      disableAlignHorizontalCheckBox();
      disableAlignVerticalCheckBox();
    }
  }

  /**
   * Each group is read in a fixed priority order and falls back to -1. Example: with only
   * centerChk and bottomChk checked, alignHorizontal becomes 2, alignVertical 3 and distribute -1.
   */
  void okBtn_actionPerformed(ActionEvent e)
  {
    if (leftChk.isSelected())
      alignHorizontal = 1;
    else if (centerChk.isSelected())
      alignHorizontal = 2;
    else if (rightChk.isSelected())
      alignHorizontal = 3;
    else
      alignHorizontal = -1;
      
    if (topChk.isSelected())
      alignVertical = 1;
    else if (middleChk.isSelected())
      alignVertical = 2;
    else if (bottomChk.isSelected())
      alignVertical = 3;
    else
      alignVertical = -1;

    if (distributeHorizontally.isSelected())
      distribute = 1;
    else if (distributeVertically.isSelected())
      distribute = 2;
    else
      distribute = -1;

    // Set before dispose, so it is already true when the blocked setVisible in the constructor
    // returns to the caller.
    isOK = true;
    dlg.dispose();
    // Focus is given back to the sheet work area once the dialog is gone.
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }

  /**
   * Leaves isOK and the codes as they were, so the caller sees their earlier values.
   */
  void cancelBtn_actionPerformed(ActionEvent e)
  {
    dlg.dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }

}
