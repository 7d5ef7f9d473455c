/*
 * Swing dialog base that lets fields inside it take cell-reference input and collapse the dialog
 * down to a single field. Its ReferenceFieldManager holds the registered ReferenceField panels.
 * Focus events from components registered by addFocusListeners decide which field becomes current
 * and whether the reference manager is shown. setDialogMode and a field's own toggle button call
 * resize to switch between the full dialog and a strip as tall as the current field. Closing a
 * collapsed dialog first expands it instead of closing it.
 */
package garnoria.ui.dialog;

import com.dormedor.component.TCButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import garnoria.WorkArea;
import garnoria.ui.view.selection.ReferenceManager;

/**
 * Dialog의 참조영역을 선택할 수 있게 만든다. ReferenceInput가능 Dialog는 반드시 RDialog를
 * 상속 받는다. 추가로 다음과 같은 변화가 요구된다. ReferenceField GUI를 적절히 삽입해야 한다.
 * 게다가 ReferenceFieldManager에 각각의 ReferenceField가 등록돼야 한다. ReferenceField는 2
 * 가지 모드로 Dialog상에서 동작한다. 작은 모드와 큰 모드 RDialog는 이를 적절하게 지원해야 한다.
 * (ReferenceField의 모드에 따라서 RDialog의 레이아웃이 바뀌어야 한다.
 */

public class RDialog extends JDialog implements FocusListener {

  public boolean isFocus = false;

  /**
   * Bounds saved when collapsing and restored when expanding.
   */
  private Rectangle defaultBound = new Rectangle();

  protected ReferenceFieldManager referenceFieldManager = new ReferenceFieldManager();

  /**
   * Content pane layout saved when collapsing; the collapsed dialog uses a null layout so the
   * moved field keeps the bounds ReferenceField.setMode gives it.
   */
  private LayoutManager layout;

  WorkArea workArea;

  public RDialog(Frame owner, boolean modal) {
    super(owner, null, modal);
    
    setResizable(true);
    try {
      jbInit();
    }
    catch(Exception e) {
      ;
    }
  }
  
  /**
   * A mode of false (small) collapses and true (normal) expands. Expanding reuses the layout and
   * defaultBound stored by the previous collapse, so calls must alternate, starting with false.
   * Example: a 400x300 dialog whose current field is 22 high and whose title bar is 30 high
   * collapses to 400x52, then returns to 400x300.
   */
  protected void resize(boolean mode) {
    
      if(mode == false) {
      layout = getContentPane().getLayout();      
      getContentPane().setLayout(null);
      defaultBound = getBounds();
      int x = getX();
      int y = getY();
      int width = getWidth();
      int height =
        referenceFieldManager.getCurrentReferenceField().getHeight()
          + getTitleBarHeight();
      setSize(width, height);
      }
      else {
      getContentPane().setLayout(layout);
      setSize(defaultBound.width, defaultBound.height);
      // validate lets the restored layout place the field back among the other components.
      validate();
    }
    repaint();
  }

  /**
   * Dialog height minus root pane height gives the title bar plus frame insets; for example, 330
   * minus 300 gives 30.
   */
  private int getTitleBarHeight() {
    int rootPaneHeight = getRootPane().getHeight();
    int dialogHeight = getSize().height;
    return (dialogHeight - rootPaneHeight);
  }

  /**
   * 작은 모드로 ReferenceField를 설정할지 큰모드로 ReferenceField를 설정할지
   * 결정한다. 또한 이에 따라 적절하게 Dialog를 resize한다.
   * mode가 ReferenceField.NORMAL_MODE인 경우에는 Dialog의 크기를 원래 크기로 되돌린다.
   * mode가 ReferenceField.SMALL_MODE인 경우에는 ContentPane의 레이아웃을 null로 하고
   * Dialog의 크기를 ReferenceField 높이에 맞게 줄인다.
   */
  public void setDialogMode(boolean mode) {
    // Does nothing unless the manager reports reference input mode, since only then is there a
    // current field to toggle.
    if(isReferenceInputMode()) {      
      referenceFieldManager.getCurrentReferenceField().setMode(mode);
      resize(mode);
    }
  }

  public boolean isReferenceInputMode() {
    return referenceFieldManager.isReferenceInputMode();
  }

  public boolean isNormalMode() {
    return referenceFieldManager.isNormalMode();
  }


  public void setWorkArea(WorkArea workArea) {
    this.workArea = workArea;
    referenceFieldManager.setWorkArea(workArea);
  }


  /**
   * Returns null when no work area has been set.
   */
  private ReferenceManager getReferenceManager() {
    if(workArea == null) return null;
    return workArea.referenceManager;
  }

  public ReferenceFieldManager getReferenceFieldManager() {
    return referenceFieldManager;
  }
  
  /**
   * Builds an ownerless dialog with the same window listeners.
   */
  public RDialog() {
    try {
      jbInit();
    }
    catch(Exception e) {
      ;
    }
  }

  private void jbInit() throws Exception {
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        this_windowClosing(e);
      }

      public void windowClosed(WindowEvent e) {
        this_windowClosed(e);
      }
    });
  }

  /**
   * Swing applies the default close operation after window listeners run, so the value set here
   * decides this close. A normal-mode dialog is disposed, while a collapsed one stays open and is
   * expanded back to full size.
   */
  void this_windowClosing(WindowEvent e) {
    if(isNormalMode()) {
      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      return;
    }
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    setDialogMode(true);
  }

  void this_windowClosed(WindowEvent e) {    
    // Clears the manager's current field once the window is closed, so no field of the closed
    // dialog stays current.
    referenceFieldManager.setCurrentReferenceField(null);
    GarnoRiaDialogs.hideDialog(this);
  }

  public boolean isChangeableMode() {
    // Reads the manager's static current field rather than one of this dialog's own fields;
    // returns false when none is current.
    if(ReferenceFieldManager.currentReferenceField == null) return false;
    return ReferenceFieldManager.currentReferenceField.isChangeableMode();
  }

  /**
   * Must run after the dialog's components are added, because only components present at that
   * moment are registered.
   */
  public void addFocusListeners() {
    addFocusListener(this);
    addFocusListeners(getRootPane());
  }

  private void addFocusListeners(Container container) {    
    for(int i=0; i < container.getComponentCount(); i++) {
      Component child = container.getComponent(i);      

      // Only these component kinds report focus here, but the walk still recurses into every
      // container, so nested fields are found.
      if(child instanceof JTextField       
       || child instanceof TCButton
       || child instanceof JScrollPane
       || child instanceof ReferenceField){          
        child.addFocusListener(this);        
      }      

      if(child instanceof Container) addFocusListeners((Container)child);
    }
  }

  /**
   * The last registered component that lost focus, used to hand focus back when the dialog window
   * itself regains it.
   */
  private Component oldFocusedComponent;
  
  /**
   * 참조영역 입력모드 조절
   */
  public void focusGained(FocusEvent e) {         
    // RDialog가 focus 얻게되면 기존 component에 focus 줌
    Component source = (Component)e.getSource();
    // Focus reaching the window itself is redirected to the component that last had it.
    if(source instanceof RDialog) {
      if(oldFocusedComponent != null) {
        oldFocusedComponent.requestFocus();
      }
      return;
    }

    boolean isReferenceField = false;
    ReferenceField rf = null;
    // Looks for the registered field whose direct child is the focus source, normally its text
    // field; when found, rf is left on that field.
    for(int i=0; i < referenceFieldManager.size(); i++) {
      rf = (ReferenceField)referenceFieldManager.elementAt(i);

      for(int j=0; j < rf.getComponentCount(); j++) {
        Component component = rf.getComponent(j);
        if(component == source) {
          isReferenceField = true;
          break;
        }
      }

      if(isReferenceField) { // break한다.
        break;
      }
    }

    // Focus moved elsewhere in the dialog, so reference input is switched off on every field and
    // the reference manager is hidden. DialogPageSetup is the exception and keeps the current
    // state.
    if(!isReferenceField) {            
      if(this instanceof DialogPageSetup) return;
      for(int i=0; i < referenceFieldManager.size(); i++) {
        ((ReferenceField)referenceFieldManager.elementAt(i)).setReferenceInputMode(false);
      }

      referenceFieldManager.getReferenceManager().setVisible(false);
      return;
    }

    // The matched field becomes current and takes reference input, and the reference manager is
    // shown.
    if(rf != null) {
      referenceFieldManager.setCurrentReferenceField(rf);
      referenceFieldManager.getCurrentReferenceField().setReferenceInputMode(true);      
      referenceFieldManager.getReferenceManager().setVisible(true);
    }
  }



  /**
   * RDialog.addFocusListener()가 관리하는 component에 대해서만 처리해야 한다.
   */
  public void focusLost(FocusEvent e) {    
    Component source = (Component)e.getSource();
    // Window focus loss is ignored, so oldFocusedComponent names a registered component rather
    // than the window.
    if(source instanceof RDialog) return;

    oldFocusedComponent = source;
  }



  /**
   * 함수식 입력모드인지 아닌지 설정한다.
   */
  public void setExpressionMode(boolean isExpressionMode) {
    // These setters only forward to the manager, which holds the input modes.
    referenceFieldManager.setExpressionMode(isExpressionMode);
  }
  
  /**
   * 함수식 모드인지 아닌지 여부 얻어낸다.
   */
  public boolean isExpressionMode() {
    return referenceFieldManager.isExpressionMode();
  }

  /**
   * 상대참조입력모드 설정한다.
   */
  public void setRelativeMode(boolean isRelativeMode) {
    referenceFieldManager.setRelativeMode(isRelativeMode);
  }

  /**
   * SheetName입력모드 설정한다.
   */
  public void setSheetNameMode(boolean isSheetNameMode) {
    referenceFieldManager.setSheetNameMode(isSheetNameMode);
  }

}
