/*
 * Implements a scriptable multi-line text control: a word-wrapping TITextArea inside a
 * JScrollPane, with its mouse, focus, key and document events routed to this object. Setters are
 * exposed twice, as plain Java methods and as jsSet_/jsGet_ pairs that delegate to them. Most
 * setters call changedContent() only when the value really changes, and then ask controlsManager,
 * when present, to repaint. Text is trimmed to textLimit characters and rowLimit lines after
 * setText, after every key release and whenever a limit is changed. Design mode shows and disables
 * the components and saves the scroll positions, which are restored on leaving it.
 */
package com.dormedor.jsa;

import com.dormedor.component.TITextArea;
import com.dormedor.sicshape.SICUtil;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Objects;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.metal.MetalBorders;

public class TTextArea extends Control implements DocumentListener{
    private TITextArea textArea = new TITextArea();
    /**
     * Default for both limits, so a fresh control in effect trims nothing.
     */
    public static final int  INTEGER_LIMIT= 2100000000;
    private int textLimit=INTEGER_LIMIT;
    private int rowLimit=INTEGER_LIMIT;   
    String fontName ="Serif";
    /**
     * Only sets className; the scroll pane, listeners and handlers are created by the named
     * constructor below.
     */
    public TTextArea(){
        className="TTextArea";

    }
    public TTextArea(String name){
      this();
      init(name);
      basicComp=new JScrollPane(textArea);
      textArea.setLineWrap(true);
      textArea.setWrapStyleWord(true);
      textArea.addMouseListener(this);
      textArea.addMouseMotionListener(this);
      textArea.addFocusListener(this);
      textArea.addKeyListener(this);
      textArea.getDocument().addDocumentListener(this);
      textArea.setFont(new Font(fontName, Font.PLAIN,12));
      // Listens on each scroll bar and its first two child components; getComponent throws if a
      // bar has fewer children, and any exception is swallowed so construction still finishes.
      try{
          JScrollBar scrollBar=((JScrollPane)basicComp).getHorizontalScrollBar();
          scrollBar.addMouseListener(this);
          scrollBar.getComponent(0).addMouseListener(this);
          scrollBar.getComponent(1).addMouseListener(this);
          scrollBar=((JScrollPane)basicComp).getVerticalScrollBar();
          scrollBar.addMouseListener(this);
          scrollBar.getComponent(0).addMouseListener(this);
          scrollBar.getComponent(1).addMouseListener(this);
      }catch(Exception e){}
      // Nine event names, one per slot; the order and count are fixed here.
      handlers = new String[9];
      handlers[0]="keyType";
      handlers[1]="keyDown";
      handlers[2]="keyUp";
      handlers[3]="gotFocus";
      handlers[4]="lostFocus";
      handlers[5]="mouseUp";
      handlers[6]="mouseDown";
      handlers[7]="mouseEntered";
      handlers[8]="mouseExited";    
    }
    public void setText(String text){
        // Compares before setText so the old text is checked; the setText call itself also fires
        // the document listener methods below.
        if(!textArea.getText().equals(text))
            changedContent();
        textArea.setText(text);
        // Trims in this order, characters first and then rows, so an over-long assignment never
        // stays in the area.
        checkTextLimit(textArea,getTextLimit());
        checkRowLimit(textArea,getRowLimit());
        if(controlsManager!=null)           
            controlsManager.repaintControlParent(this);
    }
    public void jsSet_text(String text){
        setText(text);
    }
    public String getText(){
        return textArea.getText();
    }
    public String jsGet_text(){
        return getText();
    }
    public void setVisible(boolean bool){
        if(isVisible!=bool)
            changedContent();
        isVisible=bool;
        basicComp.setVisible(isVisible);
        if(bool==true){
           if(controlsManager!=null)
               controlsManager.repaintControlParent(this);
        }
        else{
           // Hiding passes null rather than this control to repaintControlParent.
           if(controlsManager!=null)
              controlsManager.repaintControlParent(null);
        }
    }
    public void jsSet_visible(boolean bool){
        setVisible(bool);
    }
    public boolean isVisible(){
        // In design mode the control always reports itself visible, whatever isVisible holds.
        if(isDesignMode)return true;
        return isVisible;
    }
    public boolean jsGet_visible(){
        return isVisible();
    }
    public void setEnabled(boolean bool){
        if(isEnable!=bool)
            changedContent();
        isEnable=bool;
        if(bool==true){
           // Enabling in design mode only records the flag; the Swing components stay disabled
           // until setDesignMode(false) applies isEnable.
           if(isDesignMode==false){
               textArea.setEnabled(bool);
               JScrollPane jsp=(JScrollPane)basicComp;
               jsp.getHorizontalScrollBar().setEnabled(bool);
               jsp.getVerticalScrollBar().setEnabled(bool);
           }
        }
        else{
           // Disabling always reaches the text area and both scroll bars, design mode or not.
           textArea.setEnabled(bool);
           JScrollPane jsp=(JScrollPane)basicComp;
           jsp.getHorizontalScrollBar().setEnabled(bool);
           jsp.getVerticalScrollBar().setEnabled(bool);
        }
        if(controlsManager!=null)          
             controlsManager.repaintControlParent(this);
    }
    public void jsSet_enable(boolean bool){
        setEnabled(bool);
    }
    public boolean isEnabled(){
        return isEnable;
    }
    public boolean jsGet_enable(){
        return isEnable;
    }
    public void jsSet_border(boolean bool){
        setBorder(bool);
    }
    public boolean jsGet_border(){
        return isBorder();
    }
    public void setBorder(boolean bool){
        // changedContent() runs only when the border really toggles, but the repaint below runs
        // every time.
        if(bool==true){
           if(basicComp.getBorder()==null){
               basicComp.setBorder(new MetalBorders.ScrollPaneBorder());
               changedContent();
           }
        }
        else{
           if(basicComp.getBorder()!=null){
               basicComp.setBorder(null);
               changedContent();
           }
        }
        if(controlsManager!=null)          
             controlsManager.repaintControlParent(this);
    }
    public boolean isBorder(){
        if (basicComp.getBorder()==null)return false;
            return true;
    }
    /**
     * Every document edit, including trims done by the limit checks, lands in one of these three
     * methods and refreshes the tooltip with the full text.
     */
    public void changedUpdate(DocumentEvent e) {     
      changedContent();
      setToolTipText(textArea.getText());
    }
    public void removeUpdate(DocumentEvent e) {
      changedContent();
      setToolTipText(textArea.getText());
    }
    public void insertUpdate(DocumentEvent e) {
      changedContent();
      setToolTipText(textArea.getText());
    }
    public void mouseReleased(MouseEvent e){      
      super.mouseReleased(e);
      // Scroll bar clicks repaint the parent only at run time, not in design mode.
      if(isDesignMode())return;
      Object os=e.getSource();
      JScrollPane jsp=(JScrollPane)basicComp;
      JScrollBar hs=jsp.getHorizontalScrollBar();
      JScrollBar vs=jsp.getVerticalScrollBar();
      // Repaints only when the release came from a scroll bar or one of its first two child
      // components; a missing child throws and is ignored.
      try{
        if(os==hs || os==hs.getComponent(0) || os==hs.getComponent(1)
            || os==vs || os==vs.getComponent(0) || os==vs.getComponent(1)){
            if(controlsManager!=null)
                controlsManager.repaintControlParent(this);
        }
      }catch(Exception ee){}
    }
    public void keyReleased(KeyEvent keyEvent){
        super.keyReleased(keyEvent);
        // Typing can push the text past either limit, so both are enforced after each key release.
        checkTextLimit(textArea,getTextLimit());
        checkRowLimit(textArea,getRowLimit());
    }
    public boolean checkRowLimit(TITextArea textArea,int rowLimit){
        try{          
            int rowLength=textArea.getLineCount();
            // Returns false without trimming when the text already has no more rows than the limit.
            // Any exception, such as a bad line index, also returns false and leaves the text
            // unchanged.
            if(rowLength>INTEGER_LIMIT||rowLimit>=rowLength)return false;
            int lineEndOffset,textLength;
            // A limit of 0 removes the whole text.
            if(rowLimit==0){
                lineEndOffset=0;
                textLength=textArea.getText().length();
            }else{
                // cut from the line break ending the last allowed row
                lineEndOffset=textArea.getLineEndOffset(rowLimit-1)-1;
                textLength=textArea.getText().length();
            }          
            // Example: text "ab\ncd\nef" has 3 lines; with rowLimit 2, getLineEndOffset(1) is 6,
            // so lineEndOffset is 5 and remove(5, 3) leaves "ab\ncd".
            textArea.getDocument().remove(lineEndOffset,textLength-lineEndOffset);
            return true;
        }catch(Exception ex){return false;}
    }
    public void setRowLimit(int rowLimit){
        // The comparison uses the raw value, so setting -5 while the limit is 0 still passes and
        // is clamped to 0 below.
        if(getRowLimit()!=rowLimit){
            if(rowLimit<0) rowLimit=0;
            this.rowLimit=rowLimit;
            // changedContent() and the repaint happen only when the new limit actually removed
            // rows.
            if(checkRowLimit(textArea,getRowLimit())){           changedContent();
                if(controlsManager!=null)
                    controlsManager.repaintControlParent(this);
            }
        }
    }
    public int getRowLimit(){
        return rowLimit;
    }
    public void jsSet_rowLimit(int rowLimit){
         setRowLimit(rowLimit);
    }
    public int jsGet_rowLimit(){
        return getRowLimit();
    }
    public boolean checkTextLimit(TITextArea textArea,int textLimit){
        try{
            int textLength=textArea.getText().length();
            // Returns false when the text already fits; any exception from the document also
            // returns false without trimming.
            if(textLength>INTEGER_LIMIT||textLimit>=textLength)return false;
            // Keeps the first textLimit characters; for example, a 10-character text with limit 4
            // becomes remove(4, 6), leaving 4 characters.
            textArea.getDocument().remove(textLimit,textLength-textLimit);
            return true;
        }catch(Exception ex){return false;}
    }
    public void setTextLimit(int textLimit){
        if(getTextLimit()!=textLimit){
            // Negative limits are clamped to 0, which empties the text on the next check.
            if(textLimit<0) textLimit=0;
            this.textLimit=textLimit;
            // The new limit is applied at once; only an actual trim triggers changedContent() and
            // the repaint.
            if(checkTextLimit(textArea,getTextLimit())){
                changedContent();
                if(controlsManager!=null)
                    controlsManager.repaintControlParent(this);
            }
        }
    }
    public int getTextLimit(){
        return textLimit;
    }
    public void jsSet_textLimit(int textLimit) {
        setTextLimit(textLimit);
    }
    public int jsGet_textLimit() {
        return getTextLimit();
    }
    public void focusLost(FocusEvent focusEvent){
       super.focusLost(focusEvent);
       if(controlsManager!=null)           
          controlsManager.repaintControlParent(this);
    }
    public void setForeColor(String color){
        setForeColorByString(color);
    }
    public String getForeColor(){
        return getForeColorByString();
    }
    public void setBackColor(String color){
        setBackColorByString(color);
    }
    public String getBackColor(){
         return getBackColorByString();
    }
    public void jsSet_foreColor(String color){
       setForeColorByString(color);
    }
    public String jsGet_foreColor(){
        return getForeColorByString();
    }
    public void jsSet_backColor(String color){
         setBackColorByString(color);
    }
    public String jsGet_backColor(){
         return getBackColorByString();
    }
    public Color  getForeColorByColorObject(){
        return textArea.getForeground();
    }
    public void  setForeColorByColorObject(Color color){
        textArea.setForeground(color);
    }
    public Color  getBackColorByColorObject(){
        return textArea.getBackground();
    }
    public void  setBackColorByColorObject(Color color){
        textArea.setBackground(color);
    }
    public String getForeColorByString(){
        Color color=textArea.getForeground();
        return convertColorToString(color);
    }
    public  void  setForeColorByString(String color){
         Color c =null;
        try{
         // If conversion throws, c stays null; equals(null) is false, so changedContent() runs and
         // null is passed to setForeground.
         c=convertStringToColor(color);
        }catch(Exception e){};
        if(!textArea.getForeground().equals(c))
           changedContent();
         textArea.setForeground(c);
         if(controlsManager!=null)
             controlsManager.repaintControlParent(this);
    }
    public String getBackColorByString(){
        Color color=textArea.getBackground();
        return convertColorToString(color);
    }
    public void setBackColorByString(String color){
        Color c =null;
        try{
         // Same handling as the foreground setter: a failed conversion leaves c null, which counts
         // as a change and is passed on.
         c=convertStringToColor(color);
        }catch(Exception e){};
        if(!textArea.getBackground().equals(c))
            changedContent();
        textArea.setBackground(c);
        if(controlsManager!=null)
           controlsManager.repaintControlParent(this);
    }
    public void setFontName(String fontName){
        if(!this.fontName.equals(fontName)){
           this.fontName=fontName;
           Font font=textArea.getFont();
           // Keeps the current font's style and size and replaces only the family.
           textArea.setFont( new Font(fontName,font.getStyle(),font.getSize()));
           changedContent();
           if(controlsManager!=null)
              controlsManager.repaintControlParent(this);       
        }
    }
    public String getFontName(){
        return fontName;
    }
    public void jsSet_fontName(String fontName) {
        setFontName(fontName);
    }
    public String jsGet_fontName() {
        return getFontName();
    }
    public void setFontSize(int fontSize){
         if(getFontSize()!=fontSize){
            // Stores the size in the inherited fontSize field as a short, so 40000 wraps to
            // -25536; the text area font is not changed here, only in changeFontSizeByZoom and
            // setProperties.
            this.fontSize=(short)fontSize;
            changedContent();
            if(controlsManager!=null)
              controlsManager.repaintControlParent(this);
         }
    }
    public int getFontSize(){
        return fontSize;
    }
    public void jsSet_fontSize(int fontSize) {
       setFontSize(fontSize);
    }
    public int jsGet_fontSize() {
        return getFontSize();
    }
    public void setToolTipText(String toolTipText){
        // The raw text is kept for getToolTipText, while the text area receives the form returned
        // by SICUtil.getMultiLineText.
        this.toolTipText=toolTipText;      
        // The reference check is quick; the Objects.equals check on the converted form decides, so
        // changedContent() runs only when the shown tooltip really differs.
        if(textArea.getToolTipText()!=toolTipText
            && !Objects.equals(textArea.getToolTipText(),SICUtil.getMultiLineText(toolTipText,"\n"))){
            textArea.setToolTipText(SICUtil.getMultiLineText(toolTipText,"\n"));
            changedContent();
        }
    }
    public String getToolTipText(){     
        return toolTipText;
    }
    public void jsSet_toolTipText(String toolTipText) {
      setToolTipText(toolTipText);
    }
    public String jsGet_toolTipText() {
        return getToolTipText();
    }
    /**
     * Scroll positions saved on entering design mode; both start at 0.
     */
    int backupVScrollBarValue=0;
    int backupHScrollBarValue=0;
    public void setDesignMode(boolean design ){
          isDesignMode=design;
          JScrollBar verticalScrollBar=((JScrollPane)basicComp).getVerticalScrollBar();
          JScrollBar horizontalScrollBar=((JScrollPane)basicComp).getHorizontalScrollBar();
          if(!design){
              // Leaving design mode reapplies the stored visible and enable flags, then restores
              // the saved scroll positions.
              basicComp.setEnabled(isEnable);
              basicComp.setVisible(isVisible);
              textArea.setVisible(isVisible );
              textArea.setEnabled(isEnable );         
              verticalScrollBar.setEnabled(isEnable);
              horizontalScrollBar.setEnabled(isEnable);
              verticalScrollBar.setEnabled(isEnable);
              horizontalScrollBar.setEnabled(isEnable);
              verticalScrollBar.setValue(backupVScrollBarValue);
              horizontalScrollBar.setValue(backupHScrollBarValue);
          }else{
              // Entering design mode forces everything visible and disabled, saves the scroll
              // positions and then scrolls to the top-left.
              basicComp.setVisible(true);
              textArea.setVisible(true);
              basicComp.setEnabled(!design);
              textArea.setEnabled(!design);
              verticalScrollBar.setEnabled(!design);
              horizontalScrollBar.setEnabled(!design);
              verticalScrollBar.setEnabled(!design);
              horizontalScrollBar.setEnabled(!design);
              backupVScrollBarValue=verticalScrollBar.getValue();
              backupHScrollBarValue=horizontalScrollBar.getValue();
              verticalScrollBar.setValue(0);
              horizontalScrollBar.setValue(0);
          }
    }       
    public void setX(int x){
        setXByScript(x);
    }
    public int getX(){
       return rectX[0];
    }
    public void setY(int y){
        setYByScript(y);
    }
    public int getY(){
       return rectY[0];
    }       
    public void setWidth(int width){
        setWidthByScript(width);
    }
    public int getWidth(){
       return w;
    }
    public void setHeight(int height){
        setHeightByScript(height);
    }
    public int getHeight(){
       return h;
    }
    public void jsSet_x(int x) {
         setXByScript(x);
    }
    public int jsGet_x() {
        return rectX[0];
    }
    public void jsSet_y(int y) {
        setYByScript(y);
    }
    public int jsGet_y() {
        return rectY[0];
    }
    public void jsSet_width(int width) {
       setWidthByScript(width);
    }
    public int jsGet_width() {
        return w;
    }
    public void jsSet_height(int height) {
         setHeightByScript(height);
    }
    public int jsGet_height() {
        return h;
    }
    public TITextArea getTextArea() {
        return textArea;
    }
    void changeFontSizeByZoom(double zoomRateX, double zoomRateY){
         Font bkFont=textArea.getFont();
         // Scales the stored size and truncates; for example, 12 at zoomRateY 1.5 gives 18, and 12
         // at 1.25 gives 15.
         int fontSize=(int)(getFontSize()*zoomRateY);
         if(bkFont.getSize()!=fontSize){
              // The scroll pane is removed from its parent before the font change and then added
              // back with Container.add, which appends it at the end of the parent's children.
              Container parent=basicComp.getParent();
              if(parent!=null)
                  parent.remove(basicComp);
              textArea.setFont( new Font(bkFont.getFontName(),bkFont.getStyle(),
                  fontSize));
              if(parent!=null)
                 parent.add(basicComp);
         }
    }
    public void setProperties(Control source,boolean isChangeName){
        super.setProperties(source,isChangeName);
        TTextArea tSource=(TTextArea) source;
        // The text is copied with a direct setText, which fires the document listener; the limit
        // setters below then trim it.
        textArea.setText(tSource.textArea.getText());
        textArea.setBorder(tSource.textArea.getBorder());
        // Each setter compares against this control's own current limit, so a limit equal to the
        // current one is not applied or checked again.
        setTextLimit(tSource.getTextLimit());
        setRowLimit(tSource.getRowLimit());
        fontName=tSource.getFontName();
        fontSize =(short)tSource.getFontSize();       
        Font font=tSource.textArea.getFont();
        // The font uses the source's style together with the copied name and size.
        textArea.setFont( new Font(fontName,font.getStyle(),fontSize));
    }
    public Control getClone(){
       // The named constructor builds the full component, and setProperties(this, true) copies the
       // state onto it.
       TTextArea ttf=new TTextArea(getName());
       ttf.setProperties(this,true);
       return ttf;          
    }       
}
