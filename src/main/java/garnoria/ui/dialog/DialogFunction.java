/*
 * A modal function-picker dialog for the spreadsheet: the left list holds category labels from the
 * resource bundle, and each selection there rebuilds the right list of function names through
 * display(index). Selecting a name fills the explanation area with the name, its argument help and
 * a bundle description. Typing in the name list runs a timed prefix search over the current
 * entries. OK starts editing the current cell with "=NAME()" and then opens the function wizard
 * for that name, while Cancel and Help close the dialog and give focus back to the work area. Both
 * recentFunctionDisplay and jbInit must run before call() or visible() show the dialog.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;

import garnoria.ExpressionText2;
import garnoria.ExpressionTexts2;
import garnoria.GarnoRia;
import garnoria.GarnoRiaOption;
import garnoria.WorkArea;
import garnoria.function.FunctionDefinition;
import garnoria.function.FunctionType;
import garnoria.function.Functions;

import org.openjoffice.util.ResourceBundle;

public class DialogFunction extends JDialog implements FunctionType,TDialog {
  
  /**
   * Category labels read from the bundle key "Items"; the position of a label is the index that
   * display(int) switches on.
   */
  String[] items;
  JLabel categoryLabel = new JLabel();
  JLabel nameLabel = new JLabel();
  JList categoryList;
  JList nameList;
  JScrollPane categoryScrollPane;
  JScrollPane nameScrollPane;
  TCButton okButton = new TCButton();
  TCButton cancelButton = new TCButton();
  TCButton helpButton = new TCButton();
  JTextArea explanationArea = new JTextArea();

  /**
   * The prefix typed so far for the name-list search; searchFunctionByKey resets it after a pause
   * and selectTarget matches against it.
   */
  String targetFunction = "";
  /**
   * Time of the previous search key press, or null before the first one, so the first key never
   * resets the prefix.
   */
  Date oldDate = null;
  boolean isFirst = false;
  java.util.ResourceBundle bundle = ResourceBundle.
                          getBundle("garnoria/bundle/DialogFunctionBundle", MainResource.getLocale());
  Border border;
  public Locale currentLocale;
  /**
   * Set to true by setOk and to false by the Cancel handler, so callers can read how the dialog
   * was closed.
   */
  public boolean isOk = false;
  private String functionString = null; 

  /**
   * Passing true to super makes the dialog modal, so setVisible(true) blocks until one of the
   * closing handlers calls dispose().
   */
  public DialogFunction() {
    super(GarnoRia.getGarnoRia().frame,true);
    isFirst = true;
    currentLocale = MainResource.getLocale();
    // Any exception thrown while the components are being built is swallowed, and the dialog is
    // still sized and shown as far as it got.
    try {
      jbInit();
    } catch(Exception e) {
    }
    setSize(400,330);
    GarnoRia.getGarnoRia();
    setLocationRelativeTo(GarnoRia.frame);
    setResizable(false);
  }
  
  /**
   * When the first category is selected, the list is rebuilt on each call so that it shows the
   * recent-function list as it is at that moment, not as it was when the dialog was built.
   */
  public void call(Object[] args) {
    if(categoryList.getSelectedIndex() == 0)
      recentFunctionDisplay();

    setVisible(true);
  }

  public void visible(){
    // Refreshes the explanation text for the name that is still selected before showing the dialog
    // again.
    setHelp();
    setVisible(true);
  }


  /**
   * Builds every component with absolute bounds (null layout) inside the fixed 400x330 size that
   * the constructor sets, then wires the listeners.
   */
  private void jbInit() throws Exception {
    setTitle(bundle.getString("Title"));
    addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(KeyEvent e) {
          this_keyPressed(e);
        }
      });
    border = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
    items = (String[])bundle.getObject("Items");
    categoryList = new JList(items);
    nameList = new JList();
    // Fills the name list with recent functions before any category is selected, because the
    // category listener is only added further down.
    recentFunctionDisplay();
    categoryScrollPane = new JScrollPane(categoryList);
    nameScrollPane = new JScrollPane(nameList);
    // The category selection listener is not registered yet, so this call does not trigger
    // display(0).
    categoryList.setSelectedIndex(0);
    try {
      nameList.setSelectedIndex(0);
    } catch(Exception e1){}

    categoryLabel.setText(bundle.getString("categoryLabel"));
    categoryLabel.setBounds(new Rectangle(19, 9, 128, 20));
    this.getContentPane().setLayout(null);
    nameScrollPane.setBounds(new Rectangle(204, 28, 168, 126));
    categoryScrollPane.setBounds(new Rectangle(18, 29, 166, 125));

    nameLabel.setText(bundle.getString("nameLabel"));
    nameLabel.setBounds(new Rectangle(196, 8, 120, 20));
    okButton.setText(bundle.getString("okButton"));
    okButton.setBounds(new Rectangle(30, 258, 100, 20));
    okButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          okButton_actionPerformed(e);
        }
      });
    cancelButton.setText(bundle.getString("cancelButton"));
    cancelButton.setBounds(new Rectangle(145, 258, 100, 20));
    cancelButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          cancelButton_actionPerformed(e);
        }
      });

    helpButton.setText(bundle.getString("help"));
    helpButton.setMnemonic('H');
    helpButton.setBounds(new Rectangle(260, 258, 100, 20));
    helpButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          helpButton_actionPerformed(e);
        }
      });
    explanationArea.setBounds(new Rectangle(11, 158, 370, 99));
    explanationArea.setBackground(getBackground());
    explanationArea.setEditable(false);
    explanationArea.setSelectedTextColor(Color.orange);
    explanationArea.setLineWrap(true);
    explanationArea.setMargin(new Insets(10,10,10,10));
    nameList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          nameList_valueChanged(e);
        }
      });
    
    nameList.addKeyListener(new java.awt.event.KeyAdapter() {

        public void keyTyped(KeyEvent e) {
        }

        public void keyPressed(KeyEvent e) {
          // navigation keys move the selection normally and don't feed the search
          if(e.getKeyCode()==KeyEvent.VK_DOWN 
             || e.getKeyCode()==KeyEvent.VK_UP
             || e.getKeyCode()==KeyEvent.VK_PAGE_DOWN 
             || e.getKeyCode()==KeyEvent.VK_PAGE_UP
                )
            return;

          searchFunctionByKey(e);
        }

        public void keyReleased(KeyEvent e) {
        }
      });
    categoryList.addKeyListener(new java.awt.event.KeyAdapter() {

        public void keyTyped(KeyEvent e) {}

        public void keyPressed(KeyEvent e) {}

        public void keyReleased(KeyEvent e) {
        }
      });
    addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          this_mouseClicked(e);
        }

        public void mouseReleased(MouseEvent e) {
          this_mouseReleased(e);
        }

        public void mouseEntered(MouseEvent e) {
          this_mouseEntered(e);
        }

        public void mouseExited(MouseEvent e) {
          this_mouseExited(e);
        }

        public void mousePressed(MouseEvent e) {
          this_mousePressed(e);
        }
      });
    addMouseMotionListener(new MouseMotionAdapter() {
                public void mouseDragged(MouseEvent e) {
                  this_mouseDragged(e);
                }

                public void mouseMoved(MouseEvent e) {
                  this_mouseMoved(e);
                }
              });
    // From here on, each change of category replaces the name-list model through display().
    categoryList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        categoryList_valueChanged(e);
      }
    });

    getContentPane().add(categoryScrollPane, null);
    getContentPane().add(categoryLabel, null);
    getContentPane().add(nameLabel, null);
    getContentPane().add(explanationArea, null);
    getContentPane().add(nameScrollPane, null);
    getContentPane().add(helpButton, null);
    getContentPane().add(okButton, null);
    getContentPane().add(cancelButton, null);
    nameScrollPane.getViewport().add(nameList,null);
    categoryScrollPane.getViewport().add(categoryList,null);
    nameList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        nameList_valueChanged(e);
      }
    });

  }
  
  /**
   * Builds up a search prefix from the typed keys; a pause of more than
   * one second starts a new prefix.
   */
  void searchFunctionByKey(KeyEvent e){
    Date date = new Date();
    char ch = e.getKeyChar();

    if(oldDate != null && (date.getTime() - oldDate.getTime())>1000)
      targetFunction = "";

    oldDate = date;

    // Keys that add nothing still call selectTarget, so the current prefix is matched again.
    if(Character.isLetter(ch) || ch=='2')
      targetFunction += ch;

    selectTarget();
  }

  /**
   * To highlight the specified function name in the name list.
   */
  void selectTarget() {
    // The cast holds because every display method installs a DefaultListModel.
    DefaultListModel model = (DefaultListModel)nameList.getModel();
    int size = model.getSize();

    for(int i=0;i<size;i++) {

      if(model.getElementAt(i).toString().equalsIgnoreCase(targetFunction)) {
        nameList.setSelectedIndex(i);
        nameList.ensureIndexIsVisible(i);
        return;
      }

      if(model.getElementAt(i).toString().
                 compareToIgnoreCase(targetFunction)>0) {
        nameList.setSelectedIndex(i);
        nameList.ensureIndexIsVisible(i);
        return;
      }
    }
  }

  void mostRecentlyListDisplay() {
    nameList.setVisible(true);    
  }
  
  /**
   * Lists the recent functions in reverse Vector order, so the last stored name appears first. For
   * example, a Vector of [A, B, C] shows C, B, A.
   */
  void recentFunctionDisplay() {
    DefaultListModel listModel = new DefaultListModel();
    Vector recentFunctionList = GarnoRiaOption.getRecentFunctions();
    int size = recentFunctionList.size();

    for(int i=size - 1;i>=0;i--) {
      String funcName = (String)recentFunctionList.get(i);
      listModel.addElement(funcName);
    }

    nameList.setModel(listModel);
    nameList.setVisible(true);
    // Selecting index 0 fires the name-list selection listener, which refreshes the explanation
    // area for the first entry.
    nameList.setSelectedIndex(0);
  }

  /**
   * Lists every defined function except those whose getFunctionType() returns 10, in the order of
   * Functions.definedFunctionList.
   */
  void allDisplay() {
    DefaultListModel listModel = new DefaultListModel();
    FunctionDefinition fd;

    for(int i=0;i< Functions.definedFunctionList.length;i++) {
      fd = Functions.definedFunctionList[i];
      if(fd.getFunctionType()!=10)
        listModel.addElement(fd.getFunctionName());
    }

    nameList.setModel(listModel);
    nameList.setVisible(true);
    nameList.setSelectedIndex(0);
  }

  /**
   * Each of the following display methods keeps only the definitions with one getFunctionType()
   * value (3 here), keeps definition order, and selects the first entry.
   */
  void financialDisplay() {
    DefaultListModel listModel = new DefaultListModel();
    FunctionDefinition fd;

    for(int i=0;i< Functions.definedFunctionList.length;i++) {
      fd = Functions.definedFunctionList[i];
      if(fd.getFunctionType()==3)
        listModel.addElement(fd.getFunctionName());
    }

    nameList.setModel(listModel);
    nameList.setVisible(true);
    nameList.setSelectedIndex(0);
  }

  void dateTimeDisplay() {
    DefaultListModel listModel = new DefaultListModel();
    FunctionDefinition fd;

    for(int i=0;i< Functions.definedFunctionList.length;i++) {
      fd = Functions.definedFunctionList[i];
      if(fd.getFunctionType()==1)
        listModel.addElement(fd.getFunctionName());
    }

    nameList.setModel(listModel);
    nameList.setVisible(true);
    nameList.setSelectedIndex(0);
  }

  void mathTrigDisplay() {
    DefaultListModel listModel = new DefaultListModel();
    FunctionDefinition fd;

    for(int i=0;i< Functions.definedFunctionList.length;i++) {
      fd = Functions.definedFunctionList[i];
      if(fd.getFunctionType()==7)
        listModel.addElement(fd.getFunctionName());
    }

    nameList.setModel(listModel);
    nameList.setVisible(true);
    nameList.setSelectedIndex(0);
  }

  void statisticalDisplay() {
    DefaultListModel listModel = new DefaultListModel();
    FunctionDefinition fd;

    for(int i=0;i< Functions.definedFunctionList.length;i++) {
      fd = Functions.definedFunctionList[i];
      if(fd.getFunctionType()==8)
        listModel.addElement(fd.getFunctionName());
    }

    nameList.setModel(listModel);
    nameList.setVisible(true);
    nameList.setSelectedIndex(0);
  }

  void lookupReferencesDisplay() {
    DefaultListModel listModel = new DefaultListModel();
    FunctionDefinition fd;

    for(int i=0;i< Functions.definedFunctionList.length;i++) {
      fd = Functions.definedFunctionList[i];
      if(fd.getFunctionType()==6)
        listModel.addElement(fd.getFunctionName());
    }

    nameList.setModel(listModel);
    nameList.setVisible(true);
    nameList.setSelectedIndex(0);
  }

  void databaseDisplay() {
    DefaultListModel listModel = new DefaultListModel();
    FunctionDefinition fd;

    for(int i=0;i< Functions.definedFunctionList.length;i++) {
      fd = Functions.definedFunctionList[i];
      if(fd.getFunctionType()==0)
        listModel.addElement(fd.getFunctionName());
    }

    nameList.setModel(listModel);
    nameList.setVisible(true);
    nameList.setSelectedIndex(0);
  }

  void textDisplay() {
    DefaultListModel listModel = new DefaultListModel();
    FunctionDefinition fd;

    for(int i=0;i< Functions.definedFunctionList.length;i++) {
      fd = Functions.definedFunctionList[i];
      if(fd.getFunctionType()==9)
        listModel.addElement(fd.getFunctionName());
    }

    nameList.setModel(listModel);
    nameList.setVisible(true);
    nameList.setSelectedIndex(0);
  }

  void logicalDisplay() {
    DefaultListModel listModel = new DefaultListModel();
    FunctionDefinition fd;

    for(int i=0;i< Functions.definedFunctionList.length;i++) {
      fd = Functions.definedFunctionList[i];
      if(fd.getFunctionType()==5)
        listModel.addElement(fd.getFunctionName());
    }

    nameList.setModel(listModel);
    nameList.setVisible(true);
    nameList.setSelectedIndex(0);
  }

  void informationDisplay() {
    DefaultListModel listModel = new DefaultListModel();
    FunctionDefinition fd;

    for(int i=0;i< Functions.definedFunctionList.length;i++) {
      fd = Functions.definedFunctionList[i];
      if(fd.getFunctionType()==4)
        listModel.addElement(fd.getFunctionName());
    }

    nameList.setModel(listModel);
    nameList.setVisible(true);
    nameList.setSelectedIndex(0);
  }

  void engineeringDisplay() {
    DefaultListModel listModel = new DefaultListModel();
    FunctionDefinition fd;

    for(int i=0;i< Functions.definedFunctionList.length;i++) {
      fd = Functions.definedFunctionList[i];
      if(fd.getFunctionType()==2)
        listModel.addElement(fd.getFunctionName());
    }

    nameList.setModel(listModel);
    nameList.setVisible(true);
    nameList.setSelectedIndex(0);
  }

  void nameList_valueChanged(ListSelectionEvent e) {
    setHelp();
  }

  /**
   * Writes "NAME(argument help)" on its first line, then the bundle text keyed by the function
   * name. If nothing is selected, the area keeps its old text.
   */
  private void setHelp(){
    Object obj = null;

    try {
      obj = nameList.getSelectedValue();
    } catch(Exception ex) {
      explanationArea.setText("");
    }
    if(obj != null) {
      String functionName = obj.toString();
      explanationArea.setText(functionName + "("
                              + Functions.getArgumentHelp(obj.toString())
                              +  ")\n");

      try {

        // Only English and Korean locales get a period after the description; other languages get
        // the bundle text as it is.
        if(MainResource.getLocale().getLanguage().equals("en")
           || MainResource.getLocale().getLanguage().equals("ko")
           )
          explanationArea.append(bundle.getString(functionName) + '.');
        else
          explanationArea.append(bundle.getString(functionName));

      } catch(Exception ex) {
        explanationArea.append("도움말 정보 없음..." );
      }
    }
  }
  
  void this_mouseClicked(MouseEvent e) {

  }

  void this_mouseDragged(MouseEvent e) {
  }

  void this_mouseReleased(MouseEvent e) {
  }

  void this_mouseEntered(MouseEvent e) {
  }

  void this_mouseExited(MouseEvent e) {
  }

  void this_mouseMoved(MouseEvent e) {
  }

  void this_mousePressed(MouseEvent e) {
  }

  /**
   * Puts the work view into expression mode, builds an expression holding "=" + the selected name
   * + "()", and starts a cell editor on the current cell, aligned like that cell's format.
   */
  void setOk() {
    GarnoRia.getGarnoRia().workView.setExpressionMode(true);

    ExpressionTexts2 exs2 = new ExpressionTexts2();

    // If any step fails, for example a null selection throwing on toString(), expression mode is
    // switched off again and the dialog still closes.
    try {
      exs2.addExpressionText(new ExpressionText2("="
                                                 + nameList.getSelectedValue().toString() + "()"));

      WorkArea wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
      wa.expressionEditors.startCellEditing(wa.getCurrentColumnIndex(),
                                            wa.getCurrentRowIndex(), false,(byte) 1);
            wa.expressionEditors.prepareEditing(exs2,
                                                GarnoRia.getCurrentSheet().getFormatParts().getCellFormat(wa.getCurrentColumnIndex(),wa.getCurrentRowIndex()).alignment.getHorizonAlignment());
      wa.expressionEditors.enabledMouseProcess();
      wa.expressionEditors.enabledKeyProcess();
    } catch(Exception ex) {
      GarnoRia.getGarnoRia().workView.setExpressionMode(false);
    }

    isOk = true;
    // The dialog is disposed and the work area focused before the wizard opens, so the wizard is
    // not stacked over this modal dialog.
    dispose();

    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();

    Object obj = null;
    try {
      // The name is read again after dispose(), and the wizard opens only when a name is still
      // selected.
      obj = nameList.getSelectedValue();
    } catch(Exception e) {
    }

    if(obj != null) {
      DialogFunctionWizard fw = (DialogFunctionWizard)GarnoRiaDialogs.showDialog("DialogFunctionWizard",
                                         null);
      fw.setFunction(obj.toString());
    }

  }

  void okButton_actionPerformed(ActionEvent e) {
    setOk();
  }

  void showWizard(String funcName) {
  }

  /**
   * Closes without changing the cell and returns keyboard focus to the work area.
   */
  void cancelButton_actionPerformed(ActionEvent e) {
    isOk = false;
    dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();    
  }

  void categoryList_valueChanged(ListSelectionEvent e) {
    display(categoryList.getSelectedIndex());
  }

  public String getFunctionString() {
    return functionString;
  }

/**
 * Maps a category index to its list builder, so the order of the bundle "Items" array must match
 * these cases (0 is recent, 1 is all). Indexes outside 0 to 11, including -1 when nothing is
 * selected, leave the name list unchanged.
 */
void display(int index){
  switch(index) {
    case 0:
      recentFunctionDisplay();
      break;

    case 1:
      allDisplay();
      break;

    case 2:
      financialDisplay();
      break;

    case 3:
      dateTimeDisplay();
      break;

    case 4:
      mathTrigDisplay();
      break;

    case 5:
      statisticalDisplay();
      break;

    case 6:
      lookupReferencesDisplay();
      break;

    case 7:
      databaseDisplay();
      break;

    case 8:
      textDisplay();
      break;

    case 9:
      logicalDisplay();
      break;

    case 10:
      informationDisplay();
      break;

    case 11:
      engineeringDisplay();
      break;

    default:
      break;
  }
}

  /**
   * Escape acts as Cancel. Enter clicks the button the key event came from when that is a
   * TCButton, and otherwise clicks OK.
   */
  void this_keyPressed(KeyEvent e) {
    if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
      cancelButton.doClick();
    else if(e.getKeyCode()==KeyEvent.VK_ENTER)
      if(e.getSource() instanceof TCButton) {
        ( (TCButton) e.getSource()).doClick();
      } else
        okButton.doClick();
  }

  /**
   * Closes the dialog and refocuses the work area before opening the help page for entering
   * functions.
   */
  void helpButton_actionPerformed(ActionEvent e) {
    dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    GarnoRiaDialogs.showHelp("input-functions.html");
  }
}
