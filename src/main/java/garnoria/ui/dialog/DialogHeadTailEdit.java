/*
 * Edits one page header or footer as three styled sections, left, center and right, in a modal
 * dialog. The constructor turns each section's HeadTail array into one StyledText, writing field
 * items as "&[name]" tags whose names come from the resource bundle. It then shows the dialog and
 * blocks until the dialog closes. Callers then read isOk() and getHeadTails(), which parses the
 * three editors' text back into field items and plain-text items with per-character fonts.
 * focusedEdit, set by each editor's focus listener, picks the editor that the tag and font buttons
 * act on, and keyPressed maps Enter, Escape and Alt+L/C/R onto the same actions.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.editor.Editor;
import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledText;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.border.BevelBorder;

import garnoria.HeadTail;
import garnoria.HeadTails;
import garnoria.GarnoRia;
import garnoria.cellformat.CellFormatSource;

/**
 * The dialog is its own key listener; addListeners decides which components feed keyPressed.
 */
public class DialogHeadTailEdit extends JDialog implements KeyListener {
  /**
   * The same bundle supplies the tag names when text is built, when tags are inserted and when
   * tags are parsed back, so a tag is recognized only if its name matches this bundle's value
   * exactly.
   */
  ResourceBundle         bundle;
  /**
   * Becomes true only through the OK button, by click or by Enter. Every other way of closing
   * leaves it false or sets it false.
   */
  boolean                isOK      = false;
  /**
   * Set when Alt is pressed and cleared by the very next keyPressed call, so only the key right
   * after Alt is read as a section shortcut.
   */
  boolean                isAlt     = false;
  /**
   * 0 is left, 1 is center and 2 is right. Only the editors' focus listeners change it, so while a
   * button has focus it still names the editor last used. It starts at 0, so the left editor is
   * the target before any editor has had focus.
   */
  int                    focusedEdit=0;
  private JLabel         label1    = new JLabel();
  private JLabel         label2    = new JLabel();
  private JLabel         label3    = new JLabel();
  private JLabel         leftLabel = new JLabel();
  private JLabel         centerLabel = new JLabel();
  private JLabel         rightLabel = new JLabel();
  private TCButton       btnFont = new TCButton();
  private TCButton       btnPageNumber = new TCButton();
  private TCButton       btnPageSize = new TCButton();
  private TCButton       btnDate = new TCButton();
  private TCButton       btnTime = new TCButton();
  private TCButton       btnPath = new TCButton();
  private TCButton       btnFile = new TCButton();
  private TCButton       btnTab = new TCButton();
  private TCButton       btnOK = new TCButton();
  private TCButton       btnCancel = new TCButton();
  private TCButton       btnHelp=new TCButton();

  /**
   * The alignment bytes 1, 2 and 3 given in jbInit match the values that setLeftStyledText,
   * setCenterStyledText and setRightStyeldText put on the loaded text.
   */
  private Editor         leftEdit = new Editor();
  private Editor         centerEdit = new Editor();
  private Editor         rightEdit = new Editor();
  /**
   * Read once, in jbInit, to fill the editors. getHeadTails builds a new HeadTails instead of
   * writing into this one.
   */
  private HeadTails      headTails;
  /**
   * Opens an empty header dialog with no parent. Like the other constructor, it returns only after
   * the dialog is closed.
   */
  public DialogHeadTailEdit() {
    this(true,null,null);
  }

  /**
   * Because the dialog is modal, the final setVisible(true) blocks until dispose is called, so
   * isOk() and getHeadTails() can be read as soon as the constructor returns. An exception from
   * jbInit is only printed, and the dialog still opens with whatever was built.
   */
  public DialogHeadTailEdit(boolean isHeader, JDialog parent, HeadTails headTails) {
    super(parent, true);
    this.headTails = headTails;
    // Loaded before jbInit, which reads every label, every button text and every tag name from it.
    bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogHeadTailEditBundle",MainResource.getLocale());
    try {
      jbInit();
      pack();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    if ( isHeader )
      setTitle(bundle.getString("titleHead"));
    else
      setTitle(bundle.getString("titleTail"));
    // The fixed 600 by 320 size replaces whatever pack computed, and the bounds set in jbInit
    // place each component.
    setSize(600,320);
    setResizable(false);
    GarnoRia.getGarnoRia();
    setLocationRelativeTo(GarnoRia.frame);
    setVisible(true);
  }
  /**
   * The content pane has no layout manager, so each component sits where its setBounds call puts
   * it. Existing content is loaded only after every component has been added, and key listeners
   * are attached last.
   */
  private void jbInit() throws Exception {
    getContentPane().setLayout(null);

    // The three editors share one row, each 190 pixels wide, at x = 4, 204 and 404, each under its
    // section label.
    leftEdit.setBounds(4, 160, 190, 85);
    leftEdit.setBackground(Color.white);
    leftEdit.setMargins(2, 2, 2, 2);
    leftEdit.setBorder(new BevelBorder(BevelBorder.LOWERED));
    leftEdit.setAlignment((byte)1);

    centerEdit.setBounds(204, 160, 190, 85);
    centerEdit.setBackground(Color.white);
    centerEdit.setMargins(2, 2, 2, 2);
    centerEdit.setBorder(new BevelBorder(BevelBorder.LOWERED));
    centerEdit.setAlignment((byte)2);

    rightEdit.setBounds(404, 160, 190, 85);
    rightEdit.setBackground(Color.white);
    rightEdit.setMargins(2, 2, 2, 2);
    rightEdit.setBorder(new BevelBorder(BevelBorder.LOWERED));
    rightEdit.setAlignment((byte)3);

    btnOK.setBounds(new Rectangle(477, 12, 114, 26));
    btnOK.setText(bundle.getString("btnOK"));
    btnOK.addActionListener(new
      DialogHeadTailEdit_buttonOK_actionAdapter(this));

    btnCancel.setText(bundle.getString("btnCancel"));
    btnCancel.setBounds(new Rectangle(477, 43, 114, 26));
    btnCancel.addActionListener(new
      DialogHeadTailEdit_buttonCancel_actionAdapter(this));
    btnHelp.setText(bundle.getString("helpBtn"));
    btnHelp.setMnemonic(KeyEvent.VK_H);
    btnHelp.setBounds(new Rectangle(481,110,110,22));
    btnHelp.addActionListener(new DialogHeadTailEdit_btnHelp_actionAdapter(this));
    // The "help" entry must be a String array of at least three items. Anything else fails the
    // cast or the index, and the constructor catches and prints the exception.
    String[] help=(String[])bundle.getObject("help");
    label1.setText(help[0]);
    label2.setText(help[1]);
    label3.setText(help[2]);
    label3.setBounds(new Rectangle(4, 60, 460, 20));
    label1.setBounds(new Rectangle(4, 10, 460, 20));
    label2.setBounds(new Rectangle(4, 35, 460, 20));
    // This listener releases the block in the other two documents and repaints them, so only the
    // focused editor keeps one. It then turns on its own caret, starts it and records 0 in
    // focusedEdit. Losing focus only stops the caret, so focusedEdit keeps naming this editor
    // while a button has focus.
    leftEdit.addFocusListener(new FocusListener(){
      public void focusGained(FocusEvent e){
        centerEdit.getDocument().releaseBlock();
        centerEdit.repaint();
        rightEdit.getDocument().releaseBlock();
        rightEdit.repaint();
        leftEdit.isEnabledCaret=true;
        leftEdit.start();
        focusedEdit=0;
      }
      public void focusLost(FocusEvent e){
        leftEdit.stop();
      }
    });


    // Same as the left listener with the roles swapped; it records 1.
    centerEdit.addFocusListener(new FocusListener(){
      public void focusGained(FocusEvent e){
        leftEdit.getDocument().releaseBlock();
        leftEdit.repaint();
        rightEdit.getDocument().releaseBlock();
        rightEdit.repaint();
        centerEdit.isEnabledCaret=true;
        centerEdit.start();
        focusedEdit=1;
      }
      public void focusLost(FocusEvent e){
        centerEdit.stop();
      }
    });

    // Same pattern for the right editor; it records 2.
    rightEdit.addFocusListener(new FocusListener(){
      public void focusGained(FocusEvent e){
        leftEdit.getDocument().releaseBlock();
        leftEdit.repaint();
        centerEdit.getDocument().releaseBlock();
        centerEdit.repaint();
        rightEdit.isEnabledCaret=true;
        rightEdit.start();
        focusedEdit=2;
      }
      public void focusLost(FocusEvent e){
        rightEdit.stop();
      }
    });

    // Section labels sit 23 pixels above their editors and share their x positions.
    leftLabel.setText(bundle.getString("leftSection"));
    leftLabel.setBounds(new Rectangle(4, 137, 191, 20));
    centerLabel.setBounds(new Rectangle(204, 137, 191, 20));
    centerLabel.setText(bundle.getString("centerSection"));
    rightLabel.setBounds(new Rectangle(404, 137, 163, 20));
    rightLabel.setText(bundle.getString("rightSection"));

    // Each button calls its own handler through an adapter. Every tag button inserts into the
    // editor named by focusedEdit.
    btnFont.addActionListener(new DialogHeadTailEdit_btnFont_actionAdapter(this));
    btnFont.setBounds(new Rectangle(5, 86, 110, 22));
    btnFont.setText(bundle.getString("font"));

    btnPageNumber.addActionListener(new DialogHeadTailEdit_btnPageNumber_actionAdapter(this));
    btnPageNumber.setBounds(new Rectangle(119, 85, 125, 22));
    btnPageNumber.setText(bundle.getString("page"));

    btnPageSize.addActionListener(new DialogHeadTailEdit_btnPageSize_actionAdapter(this));
    btnPageSize.setBounds(new Rectangle(119, 110, 125, 22));
    btnPageSize.setText(bundle.getString("pages"));

    btnDate.addActionListener(new DialogHeadTailEdit_btnDate_actionAdapter(this));
    btnDate.setBounds(new Rectangle(251, 85, 110, 22));
    btnDate.setText(bundle.getString("date"));

    btnTime.addActionListener(new DialogHeadTailEdit_btnTime_actionAdapter(this));
    btnTime.setBounds(new Rectangle(251, 110, 110, 22));
    btnTime.setText(bundle.getString("time"));

    btnPath.addActionListener(new DialogHeadTailEdit_btnPath_actionAdapter(this));
    btnPath.setBounds(new Rectangle(367, 85, 110, 22));
    btnPath.setText(bundle.getString("path"));

    btnFile.addActionListener(new DialogHeadTailEdit_btnFile_actionAdapter(this));
    btnFile.setBounds(new Rectangle(367, 110, 110, 22));
    btnFile.setText(bundle.getString("file"));

    btnTab.addActionListener(new DialogHeadTailEdit_btnTab_actionAdapter(this));
    btnTab.setBounds(new Rectangle(481, 85, 110, 22));
    btnTab.setText(bundle.getString("tab"));


    getContentPane().add(leftEdit, null);
    getContentPane().add(centerEdit, null);
    getContentPane().add(rightEdit, null);
    getContentPane().add(btnOK, null);
    getContentPane().add(btnCancel, null);
    getContentPane().add(btnHelp, null);
    getContentPane().add(label2, null);
    getContentPane().add(label3, null);
    getContentPane().add(leftLabel, null);
    getContentPane().add(centerLabel, null);
    getContentPane().add(rightLabel, null);
    getContentPane().add(btnFont, null);
    getContentPane().add(label1, null);
    getContentPane().add(btnPageNumber, null);
    getContentPane().add(btnFile, null);
    getContentPane().add(btnPageSize, null);
    getContentPane().add(btnPath, null);
    getContentPane().add(btnTab, null);
    getContentPane().add(btnDate, null);
    getContentPane().add(btnTime, null);
    // Skipped when headTails is null, as with the no-argument constructor, so the editors start
    // empty.
    if (headTails != null){
      setLeftStyledText(getStyledText(headTails.getLeftHeadTails()));
      setCenterStyledText(getStyledText(headTails.getCenterHeadTails()));
      setRightStyeldText(getStyledText(headTails.getRightHeadTails()));
    }
    // Must come after the add calls above, because addListeners adds the buttons to the same
    // content pane again.
    addListeners();
  }

  /**
   * Closes without accepting; dispose runs the override below.
   */
  void buttonCancel_actionPerformed(ActionEvent e) {
    isOK = false;
    dispose();
  }

  /**
   * Together with Enter on OK, the only path that sets isOK true. The caller then reads the
   * editors through getHeadTails.
   */
  void buttonOK_actionPerformed(ActionEvent e) {
    isOK = true;
    dispose();
  }

  /**
   * Reports whether the dialog was closed through OK.
   */
  public boolean isOk() {
    return isOK;
  }
  /**
   * Returns the StyledText the editor holds now, including the user's edits.
   */
  public StyledText getLeftStyledText(){
    return leftEdit.getStyledText();
  }

  public StyledText getCenterStyledText(){
    return centerEdit.getStyledText();
  }

  public StyledText getRightStyledText(){
    return rightEdit.getStyledText();
  }

  /**
   * 设置左标题
   * @param styledText StyledText
   */
  public void setLeftStyledText(StyledText styledText){
    // Changes the alignment on the caller's object itself before the editor receives it.
    styledText.setHorizontalAlignment((byte)1);
    leftEdit.setStyledText(styledText);
  }

  /**
   * 设置中标题
   * @param styledText StyledText
   */
  public void setCenterStyledText(StyledText styledText){
    // Same as setLeftStyledText, with alignment value 2.
    styledText.setHorizontalAlignment((byte)2);
    centerEdit.setStyledText(styledText);
  }

  /**
   * 设置右标题
   * @param styledText StyledText
   */
  public void setRightStyeldText(StyledText styledText){
    // Same as setLeftStyledText, with alignment value 3.
    styledText.setHorizontalAlignment((byte)3);
    rightEdit.setStyledText(styledText);
  }

  /**
   * Builds one StyledText from a section's items, in order. Plain items add their own text and
   * copy each of their style parts, shifted by the current length. Field items add a "&[name]" tag
   * covered by a single style part in the item's font. Example, if the page name were P: a plain
   * "ab" with part [0,2) followed by a type 1 item gives "ab&[P]" with parts [0,2) and [2,6). An
   * empty array gives empty text and no parts.
   */
  public StyledText getStyledText(HeadTail[] headTailList){
    StyledText styledText=new StyledText();
    StyleParts styleParts=new StyleParts();
    StringBuffer strBuff=new StringBuffer();
    HeadTail headTail;
    StyleParts stp;
    StylePart st;
    int strBuffSize=0;
    String segment="";
    for ( int i=0;i<headTailList.length;i++ ){
      headTail=headTailList[i];
      // The offset where this item's text begins; every style part for this item is shifted by it.
      strBuffSize=strBuff.length();
      // type 0 is plain styled text, 1-7 are field tags shown as "&[name]"
      switch ( headTailList[i].getType() ){
        case 0:
          segment=headTail.getStyledText().getText();
          stp=headTail.getStyledText().getStyleParts();
          strBuff.append(segment);
          for(int j=0;j<stp.getSize();j++){
            st=stp.getStylePart(j);
            // Style parts inside an item count from 0, so adding the offset keeps each font on the
            // same characters in the combined text.
            styleParts.addStylePart(new StylePart(st.getStartIndex()+strBuffSize,st.getEndIndex()+strBuffSize,st.getStyledFont()));
          }
          // Skips the shared append below, which would add the text a second time and cover it
          // with one style part.
          continue;
        case 1:
          segment = new StringBuffer("&[").append(bundle.getString("page"))
              .append("]").toString();
          break;
        case 2:
          segment = new StringBuffer("&[").append(bundle.getString("pages"))
              .append("]").toString();
          break;
        case 3:
          segment = new StringBuffer("&[").append(bundle.getString("date")).append("]").toString();
          break;
        case 4:
          segment = new StringBuffer("&[").append(bundle.getString("time")).append("]").toString();
          break;
        case 5:
          segment = new StringBuffer("&[").append(bundle.getString("path")).append("]").toString();
          break;
        case 6:
          segment = new StringBuffer("&[").append(bundle.getString("file")).append("]").toString();
          break;
        case 7:
          segment = new StringBuffer("&[").append(bundle.getString("tab")).append("]").toString();
      }
      strBuff.append(segment);
      // The whole tag, brackets included, gets one style part. This is why getHeadTails can take a
      // field's font from the first character of its name.
      styleParts.addStylePart(new StylePart(strBuffSize,strBuffSize+segment.length(),headTail.getStyledFont()));
    }
    // Text and parts are set only after the loop, so the parts refer to the final combined text.
    styledText.setText(strBuff.toString());
    styledText.setExprssable(true);
    styledText.setWrap(true);
    styledText.setStyleParts(styleParts);
    return styledText;
  }

  /**
   * Builds a new HeadTails from the three editors, scanning left, then right, then center. Each
   * item is appended to its own section, so the scan order does not change what any section holds.
   * Every piece the scan cuts off goes to the four-argument getHeadTails, which may return a field
   * item, a text item, both or neither.
   */
  public HeadTails getHeadTails(){
    HeadTails headTails=new HeadTails();
    Vector    leftHeadTails=new Vector();
    StyledText styledText=leftEdit.getStyledText();
    String text=styledText.getText();
    int      realIndex=0;
    boolean  isTag=false;
    char     ch;
    // Splits the editor text at each '&'. After the first pass the remaining text always starts
    // with '&', so each later pass strips a "&[" prefix, keeps any other '&' as text, and hands
    // everything up to the next '&' to the helper. realIndex tracks where that piece starts in
    // the full editor text, so fonts can be looked up in the editor's style parts. Example:
    // "ab&[X]cd" yields "ab" at 0, then "X]cd" at 4.
    while ( text!=null&&text.length()>=1 ){
      ch=text.charAt(0);
      if ( ch=='&' ){
        // A leading '&' with fewer than three characters left cannot hold a tag, so it is kept
        // as text.
        ch=text.length()<3?' ':text.charAt(1);
        if ( ch=='[' ){
          isTag=true;
          text=text.substring(2);
          realIndex+=2;
        }else{
          isTag=false;
        }
      }
      // After a stripped "&[" the search starts at 0; otherwise it starts at 1, so a leading '&'
      // that does not start a tag stays in this piece. Example: "&x&[P]" gives the piece "&x" and
      // leaves "&[P]".
      int index=text.indexOf("&",isTag?0:1);
      if ( index>-1 ){
        String segment=text.substring(0,index);
        // Slot 0 holds the field item and slot 1 the text after it, so the field is added first
        // and stays ahead of that text.
        HeadTail[] array=getHeadTails(styledText.getStyleParts(),segment,realIndex,isTag);
        if ( array[0]!=null )headTails.addLeftHeadTail(array[0]);
        if ( array[1]!=null )headTails.addLeftHeadTail(array[1]);
        if ( text.length()>index ){
          text=text.substring(index);
        }else{
          text=null;
        }
        // Advances by the piece's length, so realIndex again points at the '&' now at the head of
        // text.
        realIndex+=index;
      }else{
        // With no further '&', the rest of the text is the last piece, and clearing text ends the
        // loop.
        String segment=text.substring(0);
        HeadTail[] array=getHeadTails(styledText.getStyleParts(),segment,realIndex,isTag);
        if ( array[0]!=null )headTails.addLeftHeadTail(array[0]);
        if ( array[1]!=null )headTails.addLeftHeadTail(array[1]);
        text=null;
      }
    }
    ///////// for right /////////////////
    styledText=rightEdit.getStyledText();
    text=styledText.getText();
    realIndex=0;
    while ( text!=null&&text.length()>=1 ){
      ch=text.charAt(0);
      if ( ch=='&' ){
        ch=text.length()<3?' ':text.charAt(1);
        if ( ch=='[' ){
          isTag=true;
          text=text.substring(2);
          realIndex+=2;
        }else{
          isTag=false;
        }
      }
      int index=text.indexOf("&",isTag?0:1);
      if ( index>-1 ){
        String segment=text.substring(0,index);
        HeadTail[] array=getHeadTails(styledText.getStyleParts(),segment,realIndex,isTag);
        if ( array[0]!=null )headTails.addRightHeadTail(array[0]);
        if ( array[1]!=null )headTails.addRightHeadTail(array[1]);
        if ( text.length()>index ){
          text=text.substring(index);
        }else{
          text=null;
        }
        realIndex+=index;
      }else{
        String segment=text.substring(0);
        HeadTail[] array=getHeadTails(styledText.getStyleParts(),segment,realIndex,isTag);
        if ( array[0]!=null )headTails.addRightHeadTail(array[0]);
        if ( array[1]!=null )headTails.addRightHeadTail(array[1]);
        text=null;
      }
    }
    ///////// for center /////////////////
    styledText=centerEdit.getStyledText();
    text=styledText.getText();
    realIndex=0;
    while ( text!=null&&text.length()>=1 ){
      ch=text.charAt(0);
      if ( ch=='&' ){
        ch=text.length()<3?' ':text.charAt(1);
        if ( ch=='[' ){
          isTag=true;
          text=text.substring(2);
          realIndex+=2;
        }else{
          isTag=false;
        }
      }
      int index=text.indexOf("&",isTag?0:1);
      if ( index>-1 ){
        String segment=text.substring(0,index);
        HeadTail[] array=getHeadTails(styledText.getStyleParts(),segment,realIndex,isTag);
        if ( array[0]!=null )headTails.addCenterHeadTail(array[0]);
        if ( array[1]!=null )headTails.addCenterHeadTail(array[1]);
        if ( text.length()>index ){
          text=text.substring(index);
        }else{
          text=null;
        }
        realIndex+=index;
      }else{
        String segment=text.substring(0);
        HeadTail[] array=getHeadTails(styledText.getStyleParts(),segment,realIndex,isTag);
        if ( array[0]!=null )headTails.addCenterHeadTail(array[0]);
        if ( array[1]!=null )headTails.addCenterHeadTail(array[1]);
        text=null;
      }
    }

    // An editor with empty text adds no items to its section.
    return headTails;
  }

  /**
   * Turns one piece of editor text into at most two items. When isTag is set, the characters
   * before the first ']' are compared with the bundle's seven tag names. A match gives a field
   * item of type 1 to 7 in the font at start, and the name and ']' are dropped. Whatever remains
   * becomes a text item with one style part per character. Example with page name P: source "P]cd"
   * at start 4 gives a type 1 item in the font at 4, then "cd" with parts [0,1) and [1,2) in the
   * fonts found at 6 and 7.
   */
  public HeadTail[] getHeadTails(StyleParts parts,String source,int start,boolean isTag){
    HeadTail[] array=new HeadTail[2];
    int index;
    StylePart st;
    String   tagName;
    if ( isTag ){
      index=source.indexOf("]");
      // A ']' at index 0, which means an empty name, or no ']' at all skips matching, and the
      // whole source is treated as text.
      if ( index>0 ){
        tagName=source.substring(0,index);
        if ( tagName.equals(bundle.getString("page")) ){
          array[0]=new HeadTail(1,parts.getStyledFont(start));
        }else if ( tagName.equals(bundle.getString("pages")) ){
          array[0]=new HeadTail(2,parts.getStyledFont(start));
        }else if ( tagName.equals(bundle.getString("date")) ){
          array[0]=new HeadTail(3,parts.getStyledFont(start));
        }else if ( tagName.equals(bundle.getString("time")) ){
          array[0]=new HeadTail(4,parts.getStyledFont(start));
        }else if ( tagName.equals(bundle.getString("path")) ){
          array[0]=new HeadTail(5,parts.getStyledFont(start));
        }else if ( tagName.equals(bundle.getString("file")) ){
          array[0]=new HeadTail(6,parts.getStyledFont(start));
        }else if ( tagName.equals(bundle.getString("tab")) ){
          array[0]=new HeadTail(7,parts.getStyledFont(start));
        }else{
          // An unknown name clears the local flag, so the name and its ']' stay in the source and
          // end up in the text item.
          isTag=false;
        }
        if ( isTag ){
          // Moves start past "name]" so the per-character lookups below read the fonts of the text
          // after the tag.
          start+=index+1;
          source=source.substring(index+1);
        }
      }

    }
    // An empty remainder, such as a tag with nothing after it, leaves slot 1 null.
    if ( source!=null&&source.length()>0 ){
      StyleParts sps=new StyleParts();
      for(int i=0;i<source.length();i++){
        // Each character gets its own style part, holding the font found at its position in the
        // full editor text. Positions in the new StyledText restart at 0.
        st=parts.searchStylePart(start+i);
        sps.addStylePart(new StylePart(i,(i+1),st.getStyledFont()));
      }
      array[1]=new HeadTail(new StyledText(source,sps));
      return array;
    }
    return array;
  }


  /**
   * Button handlers pass straight to the matching process methods, which keyPressed also calls
   * when Enter is pressed on that button.
   */
  void btnPageNumber_actionPerformed(ActionEvent e) {
    pageNubmerProcess();
  }

  /**
   * Builds the tag in the same form that getStyledText writes and getHeadTails parses, then
   * inserts it into the editor named by focusedEdit.
   */
  void pageNubmerProcess(){
    String tag = new StringBuffer("&[").append(bundle.getString("page")).append("]").toString();
    addText(tag);
  }

  void btnPageSize_actionPerformed(ActionEvent e) {
    pageSizeProcess();
  }

  /**
   * Same, for the tag named by the "pages" key.
   */
  void pageSizeProcess(){
    String tag = new StringBuffer("&[").append(bundle.getString("pages"))
        .append("]").toString();
    addText(tag);
  }

  void btnDate_actionPerformed(ActionEvent e) {
    dateProcess();
  }

  /**
   * Same, for the "date" key.
   */
  void dateProcess(){
    String tag = new StringBuffer("&[").append(bundle.getString("date")).append("]").toString();
    addText(tag);
  }

  void btnTime_actionPerformed(ActionEvent e) {
    timeProcess();
  }

  /**
   * Same, for the "time" key.
   */
  void timeProcess(){
    String tag = new StringBuffer("&[").append(bundle.getString("time")).append("]").toString();
    addText(tag);
  }

  void btnPath_actionPerformed(ActionEvent e) {
    pathProcess();
  }

  /**
   * Same, for the "path" key.
   */
  void pathProcess(){
    String tag = new StringBuffer("&[").append(bundle.getString("path")).append("]").toString();
    addText(tag);
  }

  void btnFile_actionPerformed(ActionEvent e) {
    fileProcess();
  }

  /**
   * Same, for the "file" key.
   */
  void fileProcess(){
    String tag = new StringBuffer("&[").append(bundle.getString("file")).append("]").toString();
    addText(tag);
  }

  void btnTab_actionPerformed(ActionEvent e) {
    tabProcess();
  }

  /**
   * Same, for the "tab" key.
   */
  void tabProcess(){
    String tag = new StringBuffer("&[").append(bundle.getString("tab")).append("]").toString();
    addText(tag);
  }

  void btnFont_actionPerformed(ActionEvent e) {
    fontProcess();
  }

  /**
   * Copies the focused editor's current size, script, bold, italic and underline into a
   * CellFormatSource and opens DialogFont with it. It reads isOK right after the constructor, so
   * this code relies on that dialog having closed by then. The chosen bold, size, italic, name and
   * underline are applied to the editor only on OK.
   */
  void fontProcess(){
    CellFormatSource cellFormat=new CellFormatSource();
    Editor editor=null;
    if ( focusedEdit==0 ){
      editor=leftEdit;
    }
    else if ( focusedEdit==1 ) {
      editor=centerEdit;
    }
    else if ( focusedEdit==2 ) {
      editor=rightEdit;
    }
    // Narrowed through int to the short that setFontSize takes here.
    cellFormat.setFontSize((short)(int)editor.getDocument().getFontSize());
    cellFormat.setScript(editor.getDocument().getScript());
    cellFormat.setFontBold(editor.getDocument().getFontBold());
    cellFormat.setFontItalic(editor.getDocument().getFontItalic());
    cellFormat.setUnderline(editor.getDocument().getUnderLine());
    DialogFont dialog=new DialogFont(this,cellFormat);
    if ( dialog.isOK ){
      editor.setFontBold(dialog.getFontBold());
      editor.setFontSize(dialog.getFontSize());
      editor.setFontItalic(dialog.getFontItalic());
      editor.setFontName(dialog.getFontName());
      editor.setUnderLine(dialog.getUnderLine());
    }
    // Focus and caret go back to the same editor whether or not the font dialog was accepted.
    editor.requestFocus();
    editor.start();
  }

  /**
   * Also reached through setVisible(true), since AWT routes that call to show(). The left editor
   * is asked for focus and its caret is started before the dialog appears.
   */
  public void show(){
    leftEdit.requestFocus();
    leftEdit.start();
    super.show();
  }
  /**
   * Inserts the text into the editor named by focusedEdit, then gives that editor focus, restarts
   * its caret and repaints it, because clicking a button had taken focus away. A value outside 0
   * to 2 would insert nothing, but only the focus listeners set focusedEdit, always to 0, 1 or 2.
   */
  private void addText(String str){
    if ( focusedEdit==0 ){
      leftEdit.addText(str);
      leftEdit.requestFocus();
      leftEdit.start();
      leftEdit.repaint();
    }
    else if ( focusedEdit==1 ){
      centerEdit.addText(str);
      centerEdit.requestFocus();
      centerEdit.start();
      centerEdit.repaint();
    }
    else if ( focusedEdit==2 ){
      rightEdit.addText(str);
      rightEdit.requestFocus();
      rightEdit.start();
      rightEdit.repaint();
    }
  }

  //==== KeyListener
  public void keyReleased(KeyEvent evt){}
  public void keyTyped(KeyEvent e){}
  /**
   * Alt sets a flag, and the next key press clears it; if that key is L, C or R, it focuses the
   * left, center or right editor. Enter on OK or Cancel closes the dialog with isOK true or false,
   * and on a tag or font button it runs that button's action. Escape closes with isOK false from
   * any registered component, stopping the caret first when it comes from an editor.
   */
  public void keyPressed(KeyEvent evt){
    int keyCode=evt.getKeyCode();
    if ( isAlt ){
      isAlt=false;
      if ( keyCode==KeyEvent.VK_L ){
        leftEdit.requestFocus();
        leftEdit.start();
      }
      else if ( keyCode==KeyEvent.VK_C ) {
        centerEdit.requestFocus();
        centerEdit.start();
      }
      else if ( keyCode==KeyEvent.VK_R ){
        rightEdit.requestFocus();
        rightEdit.start();
      }
    }
    else if ( keyCode==KeyEvent.VK_ENTER ){
      // Enter pressed inside an editor neither closes the dialog nor runs a button action.
      if(evt.getSource() instanceof Editor)return;
      if ( evt.getSource() instanceof TCButton ){
        if ( evt.getSource().equals(btnOK) ){
          isOK=true;
          dispose();
          return;
        }else if ( evt.getSource().equals(btnCancel) ) {
          isOK=false;
          dispose();
          return;
        }
        if ( evt.getSource().equals(btnPageNumber) ){
          pageNubmerProcess();
        }else if ( evt.getSource().equals(btnPageSize) ) {
          pageSizeProcess();
        }else if ( evt.getSource().equals(btnFont) ) {
          fontProcess();
        }else if ( evt.getSource().equals(btnDate) ) {
          dateProcess();
        }else if ( evt.getSource().equals(btnTime) ){
          timeProcess();
        }else if ( evt.getSource().equals(btnPath) ) {
          pathProcess();
        }else if ( evt.getSource().equals(btnFile) ) {
          fileProcess();
        }else if ( evt.getSource().equals(btnTab) ) {
          tabProcess();
        }else{
          isOK=false;
          dispose();
        }
      }
    }
    else if ( keyCode==KeyEvent.VK_ESCAPE ){
      if ( evt.getSource() instanceof Editor ){
        ((Editor)evt.getSource()).stop();
        isOK=false;
        dispose();
        return;
      }
      isOK=false;
      dispose();
    }else if ( keyCode == KeyEvent.VK_ALT ){
      isAlt=true;
    }
  }

  /**
   * Registers the dialog as key listener on every button except Help and on all three editors, so
   * keyPressed hears keys only from those components. Container.add on a component already in the
   * pane moves it instead of duplicating it, so the add calls below only change the order of the
   * children.
   */
  private void addListeners() {
    btnFont.addKeyListener(this);
    btnPageNumber.addKeyListener(this);
    btnPageSize.addKeyListener(this);
    btnDate.addKeyListener(this);
    btnTime.addKeyListener(this);
    btnPath.addKeyListener(this);
    btnFile.addKeyListener(this);
    btnTab.addKeyListener(this);
    btnOK.addKeyListener(this);
    btnCancel.addKeyListener(this);
    leftEdit.addKeyListener(this);
    centerEdit.addKeyListener(this);
    rightEdit.addKeyListener(this);
    // When the dialog window regains focus, the last-used editor gets focus back and its caret is
    // started.
    addFocusListener(new FocusListener(){
      public void focusGained(FocusEvent e){
        if ( focusedEdit==0 ){
          leftEdit.requestFocus();
          leftEdit.start();
        }
        else if ( focusedEdit==1 ){
          centerEdit.requestFocus();
          centerEdit.start();
          centerEdit.repaint();
        }
        else if ( focusedEdit==2 ){
          rightEdit.requestFocus();
          rightEdit.start();
          rightEdit.repaint();
        }
      }
      public void focusLost(FocusEvent e){
      }
    });

    getContentPane().add(btnFont, null);
    getContentPane().add(btnPageNumber, null);
    getContentPane().add(btnPageSize, null);
    getContentPane().add(btnTime, null);
    getContentPane().add(btnDate, null);
    getContentPane().add(btnTab, null);
    getContentPane().add(btnFont, null);
    getContentPane().add(btnPageNumber, null);
    getContentPane().add(btnPageSize, null);
    getContentPane().add(btnDate, null);
    getContentPane().add(btnTime, null);
    getContentPane().add(btnPath, null);
    getContentPane().add(btnFile, null);
    getContentPane().add(btnTab, null);
    getContentPane().add(btnPageNumber, null);
    getContentPane().add(btnDate, null);
    getContentPane().add(btnPath, null);
    getContentPane().add(btnPath, null);
    getContentPane().add(btnFile, null);
    getContentPane().add(btnFont, null);
    getContentPane().add(btnPageNumber, null);
    getContentPane().add(btnPageSize, null);
    getContentPane().add(btnFont, null);
    getContentPane().add(btnPageNumber, null);
    getContentPane().add(btnPageSize, null);
    getContentPane().add(btnDate, null);
    getContentPane().add(btnPath, null);
    getContentPane().add(btnTab, null);
  }
  /**
   * Every close path goes through this override: OK, Cancel, Enter, Escape and Help.
   */
  public void dispose(){
    removeKeyListener(this);
    super.dispose();
  }

  /**
   * Closes the dialog first, leaving isOK false, then returns focus to the sheet's work area and
   * opens the help page named here.
   */
  void btnHelp_actionPerformed(ActionEvent e) {
    dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    GarnoRiaDialogs.showHelp("pagesetup.html#4");
  }
}

/**
 * Forwards the OK button's click to buttonOK_actionPerformed. The adapters below follow the same
 * pattern, one per button.
 */
class DialogHeadTailEdit_buttonOK_actionAdapter implements ActionListener {
  private DialogHeadTailEdit adaptee;
  DialogHeadTailEdit_buttonOK_actionAdapter(DialogHeadTailEdit adaptee) {
    super();
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.buttonOK_actionPerformed(e);
  }
}

/**
 * Forwards the Cancel click, so a click and Enter on Cancel both close without accepting.
 */
class DialogHeadTailEdit_buttonCancel_actionAdapter implements ActionListener{
  private DialogHeadTailEdit adaptee;
  DialogHeadTailEdit_buttonCancel_actionAdapter(DialogHeadTailEdit adaptee) {
    super();
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.buttonCancel_actionPerformed(e);
  }
}

/**
 * Forwards the Tab button's click to btnTab_actionPerformed.
 */
class DialogHeadTailEdit_btnTab_actionAdapter implements java.awt.event.ActionListener {
  DialogHeadTailEdit adaptee;

  DialogHeadTailEdit_btnTab_actionAdapter(DialogHeadTailEdit adaptee) {
    super();
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnTab_actionPerformed(e);
  }

}

class DialogHeadTailEdit_btnFile_actionAdapter implements java.awt.event.ActionListener {
  DialogHeadTailEdit adaptee;

  DialogHeadTailEdit_btnFile_actionAdapter(DialogHeadTailEdit adaptee) {
    super();
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnFile_actionPerformed(e);
  }

}

class DialogHeadTailEdit_btnPath_actionAdapter implements java.awt.event.ActionListener {
  DialogHeadTailEdit adaptee;

  DialogHeadTailEdit_btnPath_actionAdapter(DialogHeadTailEdit adaptee) {
    super();
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnPath_actionPerformed(e);
  }

}

class DialogHeadTailEdit_btnTime_actionAdapter implements java.awt.event.ActionListener {
  DialogHeadTailEdit adaptee;

  DialogHeadTailEdit_btnTime_actionAdapter(DialogHeadTailEdit adaptee) {
    super();
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnTime_actionPerformed(e);
  }

}

class DialogHeadTailEdit_btnDate_actionAdapter implements java.awt.event.ActionListener {
  DialogHeadTailEdit adaptee;

  DialogHeadTailEdit_btnDate_actionAdapter(DialogHeadTailEdit adaptee) {
    super();
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnDate_actionPerformed(e);
  }

}

class DialogHeadTailEdit_btnPageSize_actionAdapter implements java.awt.event.ActionListener {
  DialogHeadTailEdit adaptee;

  DialogHeadTailEdit_btnPageSize_actionAdapter(DialogHeadTailEdit adaptee) {
    super();
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnPageSize_actionPerformed(e);
  }

}

class DialogHeadTailEdit_btnPageNumber_actionAdapter implements java.awt.event.ActionListener {
  DialogHeadTailEdit adaptee;

  DialogHeadTailEdit_btnPageNumber_actionAdapter(DialogHeadTailEdit adaptee) {
    super();
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnPageNumber_actionPerformed(e);
  }

}

/**
 * Forwards the Font button's click; the font dialog then acts on the editor named by focusedEdit.
 */
class DialogHeadTailEdit_btnFont_actionAdapter implements java.awt.event.ActionListener {
  DialogHeadTailEdit adaptee;

  DialogHeadTailEdit_btnFont_actionAdapter(DialogHeadTailEdit adaptee) {
    super();
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnFont_actionPerformed(e);
  }
}

/**
 * Forwards the Help click. Help has no key listener, so Enter on it goes only through the button's
 * own handling.
 */
class DialogHeadTailEdit_btnHelp_actionAdapter implements java.awt.event.ActionListener{
  DialogHeadTailEdit adaptee;

  DialogHeadTailEdit_btnHelp_actionAdapter(DialogHeadTailEdit adaptee){
    super();
    this.adaptee=adaptee;
  }
  public void actionPerformed(ActionEvent e){
    adaptee.btnHelp_actionPerformed(e);
  }
}
