/*
 * Input panel that pairs a text field with a toggle button, through which a dialog argument takes
 * expressions and cell references. Key and mouse events on the text are forwarded to the
 * ReferenceFieldManager given by setReferenceFieldManager, which must be set before the user
 * interacts. The field's content lives in an ExpressionTexts2 list and is copied into the text
 * field by syncText or syncReferenceManager. The button moves the panel between its own place in
 * the dialog and the top of the dialog's content pane. Enter or a toggle is re-fired to listeners
 * added here, with this panel as source.
 */
package garnoria.ui.dialog;

import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.event.CaretListener;

import garnoria.Expression;
import garnoria.ExpressionText2;
import garnoria.ExpressionTexts2;
import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.referencerange.ReferenceRange2;
import garnoria.referencerange.ReferenceRanges2;
import images.ImageStaticValues;

/**
 * 다이얼로그의 인자에 함수식, 참조영역들을 직접 입력할 수 있게 하기 위한
 * 입력 필드이다.
 */

public class ReferenceField extends JPanel {
  /**
   * The mode is a boolean where true means normal, so getMode and isNormalMode return the same
   * value.
   */
  public static final boolean NORMAL_MODE = true;
  public static final boolean SMALL_MODE = false;
    
  /**
   * Range modes kept for callers; this class only stores the value.
   */
  public static final byte NORMAL_RANGE_MODE = 0;
  public static final byte COLUMN_RANGE_MODE = 1;
  public static final byte ROW_RANGE_MODE = 2;

  private byte rangeMode = NORMAL_RANGE_MODE;

  public TITextField textReference = new TITextField();

  private BorderLayout borderLayout1 = new BorderLayout();

  private TCButton buttonMode = new TCButton();

  /**
   * Position in defaultParent, saved on entering small mode and restored on leaving it.
   */
  private Rectangle defaultBounds = new Rectangle();

  private boolean mode = NORMAL_MODE;

  private boolean isReferenceInputMode = false;

  private ReferenceFieldManager referenceFieldManager;

  private ImageIcon iconNormal = TUtil.getImageIcon(ImageStaticValues.folder);
  private ImageIcon iconSmall = TUtil.getImageIcon(ImageStaticValues.unfolder);

  /**
   * Cell selection is allowed only while this is true; the toggle sets it equal to the new mode,
   * so it turns false in small mode.
   */
  private boolean isChangeableMode = true;

  public ReferenceField() {

    try {
      jbInit();
    }
    catch(Exception e) {

    }
  }

  public ReferenceField(byte rangeMode) {

    this.rangeMode = rangeMode;
    try {
      jbInit();
    }
    catch(Exception e) {

    }
  }

  /**
   * Sheet captured by setSheet, or fetched from the current sheet the first time getSheet finds it
   * unset.
   */
  private Sheet sheet = null;

  public void setSheet() {sheet=GarnoRia.getCurrentSheet();}
  public Sheet getSheet(){
    if (sheet==null) sheet=GarnoRia.getCurrentSheet();
    return(sheet);
  }

  private void jbInit() throws Exception {

    this.setLayout(borderLayout1);
    buttonMode.setPreferredSize(new Dimension(20,11));
    // Not focusable, so clicking the toggle leaves keyboard focus in the text field.
    buttonMode.setFocusable(false);

    buttonMode.setIcon(iconNormal);
    buttonMode.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {

        buttonMode_actionPerformed(e);
      }
    });
    textReference.addKeyListener(new KeyAdapter() {

      public void keyPressed(KeyEvent e) {

        textReference_keyPressed(e);
      }

      public void keyReleased(KeyEvent e) {

        textReference_keyReleased(e);
      }
    });
    textReference.addMouseListener(new MouseAdapter() {

      public void mousePressed(MouseEvent e) {

        textReference_mousePressed(e);
      }
    });
    textReference.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {

        textReference_actionPerformed(e);
      }
    });
    this.add(textReference, BorderLayout.CENTER);
    this.add(buttonMode, BorderLayout.EAST);
  }

  void buttonMode_actionPerformed(ActionEvent e) {

    // Order matters: setMode moves the panel first, then the root dialog, which must be an
    // RDialog, resizes around it. Focus goes back to the text field, and listeners get an event
    // whose id is the original plus one; for example, ACTION_PERFORMED 1001 becomes 1002.
    setMode(!mode); // toggle된다.
    isChangeableMode = mode; // 노말할때만 cell select할 수 있다.

    referenceFieldManager.setCurrentReferenceField(this);
    textReference.requestFocus();
    
    RDialog rootDialog = (RDialog)getRootDialog();
    rootDialog.resize(mode);
    notifyActionListener(new ActionEvent(this, e.getID()+1, e.getActionCommand()));
  }

  public void setMode(boolean mode) {

    this.mode = mode;
    // 작은 모드로 변경한다.
    if(mode == SMALL_MODE) {      
      // Small mode saves the bounds and parent, then adds the panel at index 0 of the content
      // pane, which takes it out of its old parent and puts it first in the z-order. It spans the
      // content width at its own height. These bounds hold once RDialog.resize turns the content
      // pane's layout off, which both callers do right after.
      defaultBounds = getBounds();
      defaultParent = getParent();
      JDialog rootDialog = getRootDialog();
      rootDialog.getContentPane().add(this, 0);
      int width = rootDialog.getContentPane().getWidth();
      int height = getHeight();
      setBounds(0, 0, width, height);
      buttonMode.setIcon(iconSmall);
    }
    else { // 큰 모드로 변경한다.
      // Normal mode relies on defaultParent from an earlier switch to small mode; the panel is
      // appended at the end of that parent with its saved bounds.
      getRootDialog();
      defaultParent.add(this);
      setBounds(defaultBounds);
      buttonMode.setIcon(iconNormal);
    }
  }

  /**
   * 현재의 ReferenceField component를 감싸고 있는 Dialog를 획득한다.
   */
  JDialog getRootDialog() {

    // Walks up the parent chain to the first JDialog; returns null when the panel is not inside
    // one.
    Component component = this;
    do {
      component = component.getParent();
      if(component == null) return null;
    }while(!(component instanceof JDialog));
    return (JDialog)component;
  }

  /**
   * 참조영역 입력모드인지 설정한다.
   */
  public void setReferenceInputMode(boolean isReferenceInputMode) {

    this.isReferenceInputMode = isReferenceInputMode;
  }

  void textReference_mousePressed(MouseEvent e) {

    // Mouse presses pass this field so the manager knows which field was pressed; key events pass
    // only the event.
    referenceFieldManager.mousePressed(this);
  }

  void textReference_keyPressed(KeyEvent e) {

    referenceFieldManager.keyPressed(e);
  }

  void textReference_keyReleased(KeyEvent e) {

    referenceFieldManager.keyReleased(e);
  }
  
  private Vector listeners = new Vector();
  
  private void notifyActionListener(ActionEvent e){
    // Dispatches over a copy, so a listener may add or remove listeners while being notified.
    Vector copyListeners = (Vector)listeners.clone();
    for(int i=0; i < copyListeners.size(); i++) {
      EventListener listener = (EventListener)copyListeners.elementAt(i);      
      if(listener instanceof ActionListener) {
        ((ActionListener)listener).actionPerformed(e);
      }
    }
  }  
  
  public void addActionListener(ActionListener listener){
    // Duplicates are ignored, so each listener is notified once per event.
    if(listeners.contains(listener) == false) {
      listeners.addElement(listener);
    }
  }
  
  
  public void removeActionListener(ActionListener listener){
    listeners.removeElement(listener);
  }

  public void addCaretListener(CaretListener listener){
	textReference.addCaretListener(listener);
  }
  
  
  public void removeCaretListener(CaretListener listener){
    textReference.removeCaretListener(listener);
  }

  /**
  * text를 set할 때 사용한다.
  * 이전 expressionText는 삭제하고 새로운 expressionText를 추가한다.
  */
  public void setText(String text) {
    // Empty text leaves the list empty rather than holding one empty entry; otherwise the whole
    // text becomes a single entry.
    if(expressionTexts.size() > 0) {
      expressionTexts.removeAll();
    }
    if(text.length() > 0) expressionTexts.addExpressionText(new ExpressionText2(text));
    
    syncText();
  }
  

  public void syncReferenceManager() {
    // Every range in the expression is shown in the reference manager. With exactly one range,
    // that range also gets the manager's start and end sheets: always in sheet-name mode,
    // otherwise only when both are set. It then becomes the current range. With no ranges or
    // several, the current range is left as it was.
    ReferenceRanges2 rrs = expressionTexts.getReferenceRanges();
    referenceFieldManager.getReferenceManager().setBoundedRanges(rrs);
    
    if(rrs.size() == 1) {    
      ReferenceRange2 referenceRange 
        = rrs.getReferenceRange(0); 
      
      if(referenceFieldManager.isSheetNameMode()) {
        referenceRange.setStartSheet(ReferenceFieldManager.getStartSheet());
        referenceRange.setEndSheet(ReferenceFieldManager.getEndSheet());
        referenceRange.enabledSheet();
      }
      else if(ReferenceFieldManager.getStartSheet() == null
              || ReferenceFieldManager.getEndSheet() == null) {
      }
      else {
        referenceRange.setStartSheet(ReferenceFieldManager.getStartSheet());        
        referenceRange.setEndSheet(ReferenceFieldManager.getEndSheet());        
        referenceRange.enabledSheet();
      }
      referenceFieldManager.getReferenceManager().setCurrentRange(referenceRange);
    }
    textReference.setText(expressionTexts.toString());    
  }

  /**
   * Expression으로부터 expressionTexts를 만들고 ReferenceManager와 동기화한다.
   */
  public void setExpression(Expression expression) {    
    expressionTexts = ExpressionTexts2.createExpressionTexts(expression);
    syncReferenceManager();
  }

  public String getText() {

    return textReference.getText();
  }

  
  public boolean getMode() {

    return mode;
  }

  /**
   * Same as getMode, since NORMAL_MODE is true.
   */
  public boolean isNormalMode() {

    return mode;
  }

  public byte getRangeMode() {

    return rangeMode;
  }

  public void setRangeMode(byte rangeMode) {

    this.rangeMode = rangeMode;
  }

  public void setBounds(int x, int y, int width, int height) {

    // Both setBounds overloads lay out the text field and button at once, so the children follow
    // the new size immediately.
    super.setBounds(x, y, width, height);
    doLayout();
  }

  public void setBounds(Rectangle rect) {

    super.setBounds(rect);
    doLayout();
  }

  public boolean isReferenceInputMode() {

    return isReferenceInputMode;
  }

  public int getCaretPosition() {

    return textReference.getCaretPosition();
  }

  public void setCaretPosition(int position) {

    textReference.setCaretPosition(position);
  }

  
  
  Container defaultParent;


  public void setReferenceFieldManager(ReferenceFieldManager rfm) {

    this.referenceFieldManager = rfm;
  }

  public boolean isChangeableMode() {

    return isChangeableMode;
  }

  /**
  * 텍스트가 선택돼 있는지 여부를 얻어낸다.
  */
  public boolean isSelectedText() {

    int si = textReference.getSelectionStart();
    int ei = textReference.getSelectionEnd();

    // Equal start and end means there is only a caret, with no selection.
    if(si == ei) return false;
    return true;
  }
  
  
  public void setVisible(boolean bool){
    // Hides or shows only the text field and button; the panel itself keeps its visibility.
    buttonMode.setVisible(bool);
    textReference.setVisible(bool);
  }

  /**
   * ExpressionText 관리.
   */
  private ExpressionTexts2 expressionTexts = new ExpressionTexts2();

  public void setExpressionTexts(ExpressionTexts2 expressionTexts) {

    this.expressionTexts = expressionTexts;
  }

  public ExpressionTexts2 getExpressionTexts() {

    return expressionTexts;
  }

  /**
   * expressionTexts의 내용을 textReference에 반영한다.
   */
  public void syncText() {

    if(expressionTexts == null) {
      textReference.setText("");
    }
    else {
      textReference.setText(expressionTexts.toString());
    }
  }

  /**
   * textReference의 텍스트를 하나의 ExpressionText로 합친다.
   */
  public void combineExpressionTexts() {

    // The caret is saved because resetting the text moves it. Unlike setText, an empty text still
    // yields one empty entry.
    int cp = getCaretPosition();
    expressionTexts.removeAll();
    expressionTexts.addExpressionText(
      new ExpressionText2(textReference.getText()));
    syncText();
    setCaretPosition(cp);
  }


  /**
   * 비활성화되면 textbox 배경을 회색으로 바꾸고 버튼 또한 disable된다.
   */
  public void setEnabled(boolean enabled) {
    textReference.setEnabled(enabled);    
    
    if(!enabled) {
      // Grey when disabled and white when enabled; only the text field and button change state.
      textReference.setBackground(new Color(206, 207, 206));
    }
    else {
      textReference.setBackground(new Color(255, 255, 255));
    }
    buttonMode.setEnabled(enabled);
  }


  /**
   * 자식 component들도 다시 그린다.
   */
  public void paintComponent(Graphics g) {

    super.paintComponent(g);
    // Child repaints are only scheduled, after the panel's own painting.
    if(textReference != null) {
      textReference.repaint();
    }

    if(buttonMode != null) {
      buttonMode.repaint();     
    }
  }


  public void setFocus() {

    textReference.requestFocus();
  }

  void textReference_actionPerformed(ActionEvent e) {
    // Enter in the text field is passed on with this panel as source and the id plus one, the same
    // as the toggle.
    notifyActionListener(new ActionEvent(this, e.getID()+1, e.getActionCommand()));
  }
  
}
