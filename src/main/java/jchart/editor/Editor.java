/*
 * Implements a Swing text-editing panel that renders an ADocument and turns keyboard, mouse and
 * input-method events into calls on that document. Each edit or caret move goes to doc and then to
 * repaint(), which paints synchronously into an offscreen image. In that paint, calcRange first
 * picks the scroll offset dy so the caret line is visible, then stores the first and last visible
 * paragraph and line indexes (spi/sli, epi/eli), and drawParagraphs reads those fields. Positions
 * are kept in document units and converted to screen pixels through Zoom with zoomRate, with the
 * margins added. A low-priority thread started by start() blinks the caret with XOR drawing until
 * stop() clears the thread field.
 */
package jchart.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextHitInfo;
import java.awt.font.TextLayout;
import java.awt.im.InputMethodRequests;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import javax.swing.JPanel;
import javax.swing.Scrollable;

import jchart.util.Zoom;

public class Editor extends JPanel implements Editable, KeyListener, MouseListener, MouseMotionListener, Runnable, ComponentListener, InputMethodListener, InputMethodRequests, Scrollable{
  
  /**
   * Values for updateTag; keyProcess resets it to UPDATE_ALL on every handled key.
   */
  public static final byte UPDATE_ALL = 0;
  public static final byte UPDATE_CARET = 1;
  
  /**
   * Margins are added to document coordinates when drawing and subtracted in getDocumentX/Y when
   * mapping mouse positions.
   */
  public int topMargin = 0;
  public int bottomMargin = 0;
  public int leftMargin = 0;
  public int rightMargin = 0;
  
  /**
   * Caret-blink thread; run() loops only while this field still holds the running thread, so
   * setting it to null ends the loop.
   */
  private Thread thread;
  
  /**
   * In document units: it is compared with paragraph.getY()+line.getY() and subtracted before
   * Zoom.encode when drawing.
   */
  protected int dy; // 描画開始スクロール座標
  protected int spi; // 描画開始段落インデックス
  protected int epi; // 描画最終段落インデックス
  protected int sli; // 描画開始行インデックス
  protected int eli; // 描画最終行インデックス
  protected ADocument doc; // ドキュメント
  /**
   * Offscreen buffer that is only ever grown; its size is at least the component size once the
   * component can create images.
   */
  protected Image offImage;
  protected Graphics offGraphics;
  protected int updateTag = UPDATE_ALL; // 画面更新処理タグ
  /**
   * When false, drawParagraph skips the XOR highlight of the block (selection), but the block
   * itself stays in doc.
   */
  public boolean isDrawBlock = true; // ブロックを表示するかどうかの判定フラグ 
  public float zoomRate = 1.0f; // 編集画面＋画面表示の拡大倍率
  
  
  public Editor(){
    doc = new ADocument(this);
    dy = 0;
    this.addKeyListener(this);
    this.addMouseListener(this);
    this.addMouseMotionListener(this);
    this.addComponentListener(this);
    this.addInputMethodListener(this);
    pim = new ProcessorInputMethod(this);
    setOpaque(true);
  }
  
  /**
   * オフスクリーンイメージを生成する
   */
  protected void createOffImage(){
    try{
      if (offImage == null){ // 未生成の場合
        offImage = createImage(getEditWidth()<=0? 10:getEditWidth(), getEditHeight()<=0? 10:getEditHeight());
      }else if (offImage.getWidth(this) < getEditWidth() || offImage.getHeight(this) < getEditHeight()){ // イメージをリサイズする必要あり
        offImage = createImage(getEditWidth(), getEditHeight());
      }
      if (offImage != null) offGraphics = offImage.getGraphics();
    }catch(Exception ex){
      ex.printStackTrace();
    }
    
  }
  
  /**
   * Both setBounds overloads resize the component first so createOffImage sees the new width and
   * height.
   */
  public void setBounds(int x, int y, int width, int height){
    super.setBounds(x, y, width, height);
    createOffImage();
  }
  
  public void setBounds(Rectangle rect){
    super.setBounds(rect);
    createOffImage();
  }
  
  public void setMargins(int top, int bottom, int left, int right){
    topMargin = top;
    bottomMargin = bottom;
    leftMargin = left;
    rightMargin = right;
  }
  
  public int getTopMargin(){
    return topMargin;
  }
  
  public int getBottomMargin(){
    return bottomMargin;
  }
  
  public int getLeftMargin(){
    return leftMargin;
  }
  
  public int getRightMargin(){
    return rightMargin;
  }
  
  public int getEditX(){
    return getX();
  }
  
  public int getEditY(){
    return getY();
  }
  
  public int getEditWidth(){
    return getWidth();
  }
  
  public int getEditHeight(){
    return getHeight();
  }
  
  /**
   * 余白を除いた編集可能な幅（ドキュメント単位）
   */
  public int getEditableWidth(){
    return Zoom.decode(getEditWidth() - leftMargin - rightMargin, zoomRate);
  }
  
  /**
   * 余白を除いた編集可能な高さ（ドキュメント単位）
   */
  public int getEditableHeight(){
    return Zoom.decode(getEditHeight() - topMargin - bottomMargin, zoomRate);
  }
  
  /**
   *  updateTag セット
   */
  public void setUpdateTag(int updateTag){
    this.updateTag = updateTag;
  }
  
  /**
   * マウスのＸ位置からドキュメントのＸ位置を割り出す.
   */
  public int getDocumentX(int ex){
    return Zoom.decode(ex, zoomRate) - leftMargin;
  }
  
  /**
   * マウスのＹ位置から現在操作中のドキュメント上のＹ位置を割り出す.
   */
  public int getDocumentY(int ey){
    return Zoom.decode(ey, zoomRate) - topMargin + dy;
  }
  
  /**
   * 描画対象範囲を計算する
   * カーソル位置に合わせてスクロール位置を求める
   */
  protected void calcRange(){
    AParagraph paragraph = doc.getParagraph(doc.currentParagraphIndex);
    ALine line = paragraph.lines.getContainLine(doc.currentWordIndex);
    int editableHeight = getEditableHeight();
    int lineTopY = paragraph.getY() + line.getY();
    int lineBottomY = lineTopY + line.getHeight();    // 操作行のY軸上の最終位置を取得
    
    // カーソルに合わせて編集エリア位置を決める
    if (lineTopY < dy) dy = lineTopY;
    else if (lineBottomY - editableHeight < 0) dy = 0;
    else if (lineBottomY > dy + editableHeight) dy = lineBottomY - editableHeight;
    
    // 開始段落・行インデックスを決める
    paragraph = doc.getParagraphByOffset(dy);
    line = paragraph.lines.getLineByOffset(dy -paragraph.getY());
    spi = doc.indexOf(paragraph);
    sli = paragraph.lines.indexOf(line);
    
    // 終了段落・行インデックスを決める
    paragraph = doc.getParagraphByOffset(dy + editableHeight);
    if (paragraph == null) paragraph = (AParagraph)doc.lastElement();
    line = paragraph.lines.getLineByOffset(dy+editableHeight-paragraph.getY());
    if (line == null) line = (ALine)paragraph.lines.lastElement();
    epi = doc.indexOf(paragraph);
    eli = paragraph.lines.indexOf(line);
  }
  
  /**
   * ボールドコードを描画する
   */
  private void drawBoldCode(Graphics g, char drawChar, int x, int baseLineY, Font font){
    Font preFont = new Font(font.getName(), font.getStyle()-1, font.getSize());
    int fontSize = preFont.getSize();
    int limit = 0;
    if (fontSize < 20) limit = 1;
    else if (fontSize < 40) limit = 2;
    else limit = 3;
    g.setFont(preFont);
    for (int i = 0; i <= limit; i++) g.drawString(String.valueOf(drawChar), x+i, baseLineY);
  }
  
  /**
   * 段落群を描画する
   */
  protected void drawParagraphs(Graphics g){
    calcRange();
    for (int i = spi; i <= epi; i++){
      drawParagraph(g, i);
    }
  }
  
  /**
   * 段落を描画する
   */
  private void drawParagraph(Graphics g, int paraIndex){
    AParagraph paragraph = doc.getParagraph(paraIndex);
    int sli = paraIndex==spi? this.sli:0;
    int eli = paraIndex==epi? this.eli:paragraph.lines.size()-1;
    
    // Screen Y before zoom: the paragraph offset moved up by the scroll dy and down by the top
    // margin.
    int paragraphY = this.topMargin + paragraph.getY() - dy ;
    int lineY = 0, lineBaseY = 0, lineAlignSpace = 0, lineHeight = 0;
    int baseX = 0, baseA = 0, baseW = 0;
    
    for (int l = sli; l <= eli; l++){
      ALine line = paragraph.lines.getLine(l);
      lineY = paragraphY + line.getY();
      lineBaseY = lineY + line.getAscent();
      // 行のアラインメント寸法を取得
      lineAlignSpace = line.getAlignSpace();
      lineHeight = line.getHeight();
      // From here on the line values are in pixels, while word X, width and ascent are still
      // converted one word at a time below.
      lineY = Zoom.encode(lineY, zoomRate);
      lineHeight = Zoom.encode(lineHeight, zoomRate);
      lineBaseY = Zoom.encode(lineBaseY, zoomRate);
      for (int i = line.getStartIndex(); i <= line.getEndIndex(); i++){
        AWord word = paragraph.getWord(i);
        // ワードステートに応じて左余白とアライメントスペースを考慮してのＸ座標
        String string = String.valueOf(word.getChar());
        Font font = word.getFont();
        baseX = this.leftMargin + lineAlignSpace + word.getX();
        baseX = Zoom.encode(baseX, zoomRate);
        baseW = Zoom.encode(word.getWidth(), zoomRate);
        baseA = Zoom.encode(word.getAscent(), zoomRate);
        // The font size is scaled by the same zoomRate so the glyphs match the zoomed positions.
        font = font.deriveFont(font.getSize() * zoomRate);
        g.setFont(font);
        g.setColor(word.getColor());
        // imeIndex of -1 marks an ordinary character; any other value is drawn through drawCodeIME
        // with its input-method attributes.
        if (word.imeIndex == -1){
          if (font.isBold()) drawBoldCode(g, string.charAt(0), baseX, lineBaseY, font);
          else g.drawString(string, baseX, lineBaseY);
        }else{
          drawCodeIME(g , string, baseX, lineBaseY, word);
        }
        if (word.isStrikeThrough()){
          // 打ち消し線を描画
          int throughY = lineBaseY - baseA/3;
          g.drawLine(baseX, throughY, baseX+baseW, throughY);
        }
        if (word.getUnderLine() > 0){
          // アンダーラインの描画
          switch(word.getUnderLine()){
            case 1: // 一重線
              g.drawLine(baseX, lineBaseY, baseX+baseW, lineBaseY);
              break;
            case 2: // 二重線
              g.drawLine(baseX, lineBaseY, baseX+baseW, lineBaseY);
              g.drawLine(baseX, lineBaseY-2, baseX+baseW, lineBaseY-2);
              break;
            case 3: // ベースラインの1ドット下の一重線
              g.drawLine(baseX, lineBaseY + 1, baseX+baseW, lineBaseY + 1);
              break;
            case 4: // ベースラインより下の二重線
              g.drawLine(baseX, lineBaseY + 1, baseX+baseW, lineBaseY + 1);
              g.drawLine(baseX, lineBaseY + 3, baseX+baseW, lineBaseY + 3);
              break;
          }
        }
        // The highlight is XORed with white over the character cell and then paint mode is
        // restored, so the colour set for the next word is not XORed.
        if (doc.containsBlock(paraIndex, i) && this.isDrawBlock){
          g.setXORMode(Color.white);
          g.setColor(Color.black);
          g.fillRect(baseX, lineY, baseW, lineHeight);
          g.setPaintMode();
        }
      }// for
    }// for
  }
  
  /**
   * ドキュメントを描画する
   */
  public void paintEditor(Graphics g){
    if (offImage == null) createOffImage();
    // When offImage is null here (panel not displayable), getGraphics throws NullPointerException.
    if (offGraphics == null) offGraphics = offImage.getGraphics();
    offGraphics.setColor(getBackground());
    // 背景を描画
    offGraphics.fillRect(0, 0, getEditWidth(), getEditHeight());
    
    drawParagraphs(offGraphics);
    
    if (getBorder() != null) getBorder().paintBorder(this, offGraphics, 0, 0, getEditWidth(), getEditHeight());
    g.drawImage(offImage, getEditX()-getX() , 0, this);
  }
  
  /**
   * Editorのpaintです
   */
  public void paintComponent(Graphics g){
    if (isVisible()){
      g.setColor(getBackground());
      g.fillRect(0,0, getWidth(), getHeight());
      paintEditor(g);
    }
  }
  
  /**
   * 強制的に editorを再描画する。
   */
  public void repaint(){
    if (isVisible()){
      Graphics g = getGraphics();
      if (g == null){
        super.repaint();
      }else{
        paintEditor(g);
        g.dispose();
      }
    }
  }
  
  // ここから KeyListener
  private int keyCode;
  public void keyPressed(KeyEvent e) {
    keyProcess(e, true);
  }
  
  public void keyTyped(KeyEvent e) {
    keyProcess(e, false);
  }
  
  public void keyReleased(KeyEvent e){}
  
  /**
   * Press events handle only the listed navigation, function and lock keys, with a space as the
   * char; all other keys act on the later keyTyped. For example, Enter does nothing on press, and
   * its keyTyped arrives with the saved VK_ENTER, which reaches keyPressed_Enter. After a Delete
   * press the typed event is dropped so the delete does not run twice.
   */
  public void keyProcess(KeyEvent e, boolean isPressed){
    if (isPressed){
      keyCode = e.getKeyCode();
      // VK_UNDEFINED is what the file's own comments treat as the half-width/full-width key.
      if (keyCode == KeyEvent.VK_UNDEFINED) toggleInputMode();
      else if ( (KeyEvent.VK_PAGE_UP <= keyCode && keyCode <= KeyEvent.VK_DOWN) || (KeyEvent.VK_F1 <= keyCode && keyCode <= KeyEvent.VK_F12) || keyCode == KeyEvent.VK_DELETE || keyCode == KeyEvent.VK_INSERT || keyCode == KeyEvent.VK_CAPS_LOCK || keyCode == KeyEvent.VK_SCROLL_LOCK || keyCode == KeyEvent.VK_TAB || keyCode == KeyEvent.VK_NUM_LOCK){
        keyProcess(e.getModifiers(), keyCode, ' ');
        repaint();
      }
    }else if (keyCode != KeyEvent.VK_DELETE){
      keyProcess(e.getModifiers(), keyCode, e.getKeyChar());
      repaint();
    }
  }
  
  /**
   * キープロセス
   */
  public void keyProcess(int modifiers, int keyCode, char keyChar){
    // Pressing Shift, Control or Alt alone returns before the shift flag is cleared or the
    // selection is touched.
    if ((keyCode == KeyEvent.VK_ALT || keyCode == KeyEvent.VK_CONTROL || keyCode == KeyEvent.VK_SHIFT) && keyChar == KeyEvent.CHAR_UNDEFINED) return;  // Alt, Ctrl, Shiftキーのみの場合はなにもしない
    // This and the next line run before the branches, so isShifted stays true only while the Shift
    // branch is taken.
    updateTag = UPDATE_ALL; // 画面更新タグをUPDATE_ALL
    doc.isShifted = false; // シフトキー処理のためのフラグ   
    
    // Shift+Ctrl is tested before Ctrl alone and Shift alone, so a combination never falls into a
    // single-modifier branch.
    if (isShiftDown(modifiers) && isControlDown(modifiers)){ // SHIFTキー＋CTRLキー処理
      if (keyCode == KeyEvent.VK_LEFT) doc.controlshiftLeft(); // SHIFTキー＋CTRLキー＋←処理
      else if (keyCode == KeyEvent.VK_RIGHT) doc.controlshiftRight(); // SHIFTキー＋CTRLキー＋→処理
    }else if (isControlDown(modifiers)){ // CTRLキー処理
      if (keyCode == KeyEvent.VK_LEFT) doc.controlLeft(); // CTRLキー＋←処理
      else if (keyCode == KeyEvent.VK_RIGHT) doc.controlRight(); // CTRLキー＋→処理
      else if (keyCode == KeyEvent.VK_HOME) doc.controlHome(); // CTRLキー＋HOME処理
      else if (keyCode == KeyEvent.VK_END) doc.controlEnd(); // CTRLキー＋END処理
      else if (keyCode == KeyEvent.VK_INSERT) doc.copyBlock(); // CTRLキー＋INS処理
    }else if (isShiftDown(modifiers)){ // SHIFTキー処理
      doc.isShifted = true; // シフトキー処理フラグ
      if (keyCode == KeyEvent.VK_DOWN) doc.shiftDown();// SHIFTキー＋↓処理
      else  if (keyCode == KeyEvent.VK_UP) doc.shiftUp();// SHIFTキー＋↑処理
      else if (keyCode == KeyEvent.VK_LEFT) doc.shiftLeft();// SFTTキー＋←処理
      else if (keyCode == KeyEvent.VK_RIGHT) doc.shiftRight(); // SHIFTキー＋→処理
      else if (keyCode == KeyEvent.VK_HOME) doc.shiftHome(); // SHIFTキー＋HOME処理
      else if (keyCode == KeyEvent.VK_END) doc.shiftEnd(); // SHIFTキー＋END処理
      else if (keyCode == KeyEvent.VK_PAGE_UP || keyCode == KeyEvent.VK_PAGE_DOWN){}
      else if (keyCode == KeyEvent.VK_INSERT) doc.pasteBlock(); // SHIFTキー＋INS処理
      else if (keyCode == KeyEvent.VK_ENTER) {}
      else if (keyCode == KeyEvent.VK_BACK_SPACE) doc.caseBackspace();
      else if (keyCode == KeyEvent.VK_DELETE) doc.caseDelete();
      else if (keyCode == KeyEvent.VK_TAB) doc.caseTab();
      else if (keyCode == KeyEvent.VK_ESCAPE) {}
      else if (keyCode == KeyEvent.VK_SPACE) toggleInputMode();
      else if (keyCode == KeyEvent.VK_UNDEFINED){
        toggleInputMode();
        if (keyChar != KeyEvent.CHAR_UNDEFINED)doc.caseGeneralKey(keyChar);
      }else{
        if (keyChar != KeyEvent.CHAR_UNDEFINED)doc.caseGeneralKey(keyChar);
      }
    }else if (isAltDown(modifiers)){ // ALTキー処理
      if (keyCode == KeyEvent.VK_ENTER) keyPressed_AltEnter();
    }else{
      if (keyCode == KeyEvent.VK_DOWN) keyPressed_Down(); // 下キー処理
      else if (keyCode == KeyEvent.VK_UP) keyPressed_Up(); // 上キー処理
      else if (keyCode == KeyEvent.VK_LEFT) keyPressed_Left(); // 左キー処理
      else if (keyCode == KeyEvent.VK_RIGHT) keyPressed_Right(); // 右キー処理
      else if (keyCode == KeyEvent.VK_HOME) keyPressed_Home(); // HOMEキー処理
      else if (keyCode == KeyEvent.VK_END) keyPressed_End(); // ENDキー処理
      else if (keyCode == KeyEvent.VK_PAGE_UP) keyPressed_PageUp(); // PageUpキー処理
      else if (keyCode == KeyEvent.VK_PAGE_DOWN) keyPressed_PageDown(); // PageDownキー
      else if (keyCode == KeyEvent.VK_ENTER) keyPressed_Enter(); // ENTERキー処理
      else if (keyCode == KeyEvent.VK_BACK_SPACE) keyPressed_BackSpace(); // BSキー処理
      else if (keyCode == KeyEvent.VK_DELETE) keyPressed_Delete(); // Deleteキー処理
      else if (keyCode == KeyEvent.VK_TAB) keyPressed_Tab(); // TABキー処理
      else if (keyCode == KeyEvent.VK_INSERT) keyPressed_Insert(); // Insertキー処理
      else if (keyCode == KeyEvent.VK_F3) {}
      else if (keyCode == KeyEvent.VK_ESCAPE) keyPressed_Escape();// Escapeキー処理
      else if (keyCode == KeyEvent.VK_UNDEFINED){ // 半角・全角キー
        toggleInputMode();
        if (keyChar != KeyEvent.CHAR_UNDEFINED) doc.caseGeneralKey(keyChar);
      }else{
        // 最終処理
        if (keyChar != KeyEvent.CHAR_UNDEFINED) doc.caseGeneralKey(keyChar);
      }
      if (doc.isBlocked) doc.releaseBlock(); // ブロックの解除
    }
  }
  // ここまで KeyListener
  
  protected void keyPressed_AltEnter(){}
  
  protected void keyPressed_Down(){ doc.caseDown(); }
  
  protected void keyPressed_Up(){ doc.caseUp(); }
  
  protected void keyPressed_Left(){ doc.caseLeft(); }
  
  protected void keyPressed_Right(){ doc.caseRight(); }
  
  protected void keyPressed_Home(){ doc.caseHome(); }
  
  protected void keyPressed_End(){ doc.caseEnd(); }
  
  /**
   * PageUp and PageDown jump to the document start and end (controlHome/controlEnd) and do not
   * move by one screen.
   */
  protected void keyPressed_PageUp(){ doc.controlHome(); }
  
  protected void keyPressed_PageDown(){ doc.controlEnd(); }
  
  protected void keyPressed_Enter(){ doc.caseEnter(); }
  
  protected void keyPressed_BackSpace(){ doc.caseBackspace(); }
  
  protected void keyPressed_Delete(){ doc.caseDelete(); }
  
  protected void keyPressed_Tab(){ doc.caseTab(); }
  
  protected void keyPressed_Insert(){ doc.caseInsert(); }
  
  protected void keyPressed_Escape(){}
  
  public void mousePressed(MouseEvent e){ mousePressed(e.getX(), e.getY(), e.getModifiers()); }
  // ここからMouseListener
  public boolean mousePressed(int x, int y, int modifiers){
    this.requestFocus();
    if (modifiers == InputEvent.BUTTON1_MASK){
      AParagraph currentParagraph = doc.getParagraphByOffset(getDocumentY(y));
      int currentParagraphIndex = doc.indexOf(currentParagraph);
      int currentWordIndex = currentParagraph.getWordIndex(getDocumentX(x), getDocumentY(y)-currentParagraph.getY());
      mousePressed_Process(currentParagraphIndex, currentWordIndex);
      repaint();
      currentParagraph = null;
      return true;
    }
    return false;
  }
  /**
   * マウスが押された時点で、カーソル位置の情報を更新する
   */
  public void mousePressed_Process(int cpi, int cwi){
    doc.releaseBlock(); // ブロック情報を破棄する
    // カーソル位置を更新する
    doc.setCurrentIndex(cpi, cwi);
    doc.syncCurrentFont(); //フォント情報の同期
    // dragされた時に段落ごとにブロックするための基準記憶
    doc.oldParagraphIndex = doc.currentParagraphIndex;
    doc.oldWordIndex = doc.currentWordIndex; // ブロックするための基準位置を記憶
  }
  
  public void mouseClicked(MouseEvent e){}
  
  public void mouseEntered(MouseEvent e){}
  
  public void mouseExited(MouseEvent e){}
  
  public void mouseDragged(MouseEvent e){ mouseDragged(e.getX(), e.getY()); }
  // ここまでMouseListener
  
  public void mouseDragged(int x, int y){
    AParagraph currentParagraph = doc.getParagraphByOffset(getDocumentY(y));
    int currentParagraphIndex = doc.indexOf(currentParagraph);
    int currentWordIndex = currentParagraph.getWordIndex(getDocumentX(x), getDocumentY(y)-currentParagraph.getY());
    mouseDragged_Process(currentParagraphIndex, currentWordIndex);
    repaint();
    currentParagraph = null;
  }
  
  /**
   * ドラッグされた時に、カーソル位置の情報を更新する
   */
  public void mouseDragged_Process(int cpi, int cwi){
    doc.setCurrentIndex(cpi, cwi);
    if (doc.oldParagraphIndex != doc.currentParagraphIndex || ( doc.oldParagraphIndex == doc.currentParagraphIndex && doc.oldWordIndex != doc.currentWordIndex) ){
      doc.setBlock(doc.oldParagraphIndex, doc.oldWordIndex, doc.currentParagraphIndex, doc.currentWordIndex);
    }  
  }
  
  public void mouseMoved(MouseEvent e){}
  
  public void mouseReleased(MouseEvent e){}
  
  /**
   * ドキュメント全体にスタイド付けされたテキストをセットするメソッドです
   */
  public void setStyledText(AStyledText st){
    doc.setStyledText(st);
    repaint();
  }
  
  /**
   * ドキュメント全体のスタイルドテキストを取得するメソッドです
   */
  public AStyledText getStyledText(){
    return doc.getStyledText();
  }
  
  /**
   *  ドキュメントを取得する
   */
  public ADocument getDocument(){
    return doc;
  }
  
  /**
   * ドキュメントをセットする
   */
  public void setDocument(ADocument doc){
    this.doc = doc;
  }
  
  /**
   * すべての段落を削除しドキュメントをリセットします。
   */
  public void removeAll(){
    doc.removeAll();
    spi = 0; epi = 0; sli = 0; eli = 0;
  }
  
  /**
   * ドキュメント全体の内容をクリアするメソッドです。
   */
  public void clear(){
    doc.clearAll();
    spi = 0; epi = 0; sli = 0; eli = 0;
  }
  
  /**
   * ドキュメント全体にスタイル付けされたテキストをかぶせるメソッドです
   */
  public void setText(AStyledText st){
    doc.setStyledText(st);
    repaint();
  }
  
  /**
   * ドキュメントにテキストを設定するメソッドです
   */
  public void setText(String string){
    if (string == null) return;
    AStyleParts styleParts = new AStyleParts();
    styleParts.addStylePart(new AStylePart(0, string.length()));
    AStyledText st = new AStyledText(string, styleParts);
    doc.setStyledText(st);
    repaint();
  }
  
  /**
   * ドキュメントにテキストを追加する
   */
  public void addText(AStyledText st){
    doc.addStyledText(st);
  }
  
  /**
   * 既存の文字の下に、テキストを追加するメソッドです
   */
  public void addText(String string){
    AStyleParts styleParts = new AStyleParts();
    styleParts.addStylePart(new AStylePart(0, string.length()));
    AStyledText st = new AStyledText(string, styleParts);
    doc.addStyledText(st);
  }
  
  /**
   * デフォルトフォントに変更する
   */
  public void revertAllDefaultFont(){
    doc.revertAllDefaultFont();
  }
  
  /**
   * カーソル位置にテキストを挿入する
   */
  public void insertText(String text){
    doc.insertText(text);
    repaint();
  }
  
  /**
   * スレッドスタートメソッド
   */
  public synchronized void start(){
    if (thread == null){
      thread = new Thread(this);
      thread.setPriority(Thread.MIN_PRIORITY);      
      thread.start();
    }
  }
  
  /**
   * スレッドストップメソッド
   */
  public synchronized void stop(){
    isEnabledCaret = false;
    thread = null;
    repaint();
  }
  
  /**
   * キャレットの点滅で使用されるスレッド
   */
  public void run(){
    try {
      Thread me = Thread.currentThread();
      while (thread == me){
        Thread.sleep(500);
        if (isEnabledCaret){
          Graphics g = getGraphics();
          if (g != null && isVisible()){
            try{
              drawCaret(g);
            }catch(Exception ex){
              // Indexes can be briefly invalid during an edit; this blink is skipped.
            }finally{
              g.dispose();
            }
          }
        }
      }
      synchronized (this){ if (thread == me) thread = null; }
    }catch(Exception e){}
  }
  
  public boolean isEnabledCaret = true;
  /**
   * キャレットをＯＮする
   */
  public void enabledCaret(){
    isEnabledCaret = true;
  }
  
  /**
   * キャレットをＯＦＦする
   */
  public void disabledCaret(){
    isEnabledCaret = false;
  }
  
  /**
   * キャレットのＯＮ／ＯＦＦを判定する
   */
  public boolean isEnabledCaret(){
    return isEnabledCaret;
  }
  
  /**
   * キャレットを描画するメソッド
   */
  public void drawCaret(Graphics g){
    AParagraph paragraph = doc.getParagraph(doc.currentParagraphIndex);
    ALine line = paragraph.lines.getContainLine(doc.currentWordIndex);
    AWord word = paragraph.getWord(doc.currentWordIndex);
    // 座標点の算出を行う
    int x = Zoom.encode(word.getX() + line.getAlignSpace() + this.leftMargin, zoomRate);
    int y = Zoom.encode(paragraph.getY() + line.getY() + this.topMargin - dy, zoomRate);
    int width = Zoom.encode(2,zoomRate);
    int height = Zoom.encode(line.getHeight(), zoomRate);
    x -= getX() - getEditX();
    g.setXORMode(Color.white);
    g.setColor(Color.black);
    g.fillRect(x, y, width, height);
  }
  
  /**
   * Recomputes the document layout and paragraph offsets, in that order, and then the visible
   * range.
   */
  public void componentResized(ComponentEvent e){
    doc.calc();
    doc.calcParagraphOffset();
    calcRange();
  }
  
  public void componentMoved(ComponentEvent e){}
  
  public void componentShown(ComponentEvent e){}
  
  public void componentHidden(ComponentEvent e){}
  
  /**
   * ブロックを表示するようにする
   */
  public void enabledBlock(){
    isDrawBlock = true;
  }
  
  /**
   * ブロックを表示しないようにする
   */
  public void disabledBlock(){
    isDrawBlock = false;
  }
  
  /**
   * 拡大倍率をセットする
   */
  public void setZoomRate(float zoomRate){
    this.zoomRate = zoomRate;
  }
  
  /**
   *  スタイルフォントカラーの変更を行う
   */
  public boolean setFontColor(Color fontColor){
    boolean process = true;
    doc.setFontColor(fontColor);
    // ブロック領域の変更
    if (doc.isBlocked){
      doc.changeBlockColor(fontColor);
      if (doc.isSelectedAll()) process = false;
    }
    repaint();
    return process;
  }
  
  /**
   * フォント名を変更する
   */
  public boolean setFontName(String fontName){
    boolean process = true;
    doc.setFontName(fontName);
    if (doc.isBlocked()){
      doc.changeBlockFontName(fontName);
      if (doc.isSelectedAll()) process = false;
    }
    repaint();
    return process;
  }
  
  /**
   * フォントサイズを変更する
   */
  public boolean setFontSize(int fontSize){
    boolean process = true;
    doc.setFontSize(fontSize);
    if (doc.isBlocked()){
      doc.changeBlockFontSize(fontSize);
      if (doc.isSelectedAll()) process = false;
    }
    repaint();
    return process;
  }
  
  /***
   * フォントボールドを変更する
   */
  public boolean setFontBold(boolean isBold){
    boolean process = true;
    doc.setFontBold(isBold);
    if (doc.isBlocked()){
      doc.changeBlockFontBold(isBold);
      if (doc.isSelectedAll()) process = false;
    }
    repaint();
    return process;
  }
  
  /**
   * フォントイタリックを変更する
   */
  public boolean setFontItalic(boolean isItalic){
    boolean process = true;
    doc.setFontItalic(isItalic);
    if (doc.isBlocked()){
      doc.changeBlockFontItalic(isItalic);
      if (doc.isSelectedAll()) process = false;
    }
    repaint();
    return process;
  }
  
  /**
   * テキストにアンダーラインをセットする
   */
  public boolean setUnderLine(byte underLine){
    boolean process = true;
    doc.setUnderLine(underLine);
    if (doc.isBlocked){
      doc.changeBlockUnderline(underLine);
      if (doc.isSelectedAll()) process = false;
    }
    repaint();
    return process;
  }
  
  /**
   * 横方向のアライメント変更を行う
   */
  public void setHorizontalAlignment(byte horizontalAlignment){
    doc.setHorizontalAlignment(horizontalAlignment);
  }
  
  /**
   * SHIFTキーが押されているかどうかの確認を行う
   */
  public static boolean isShiftDown(int modifiers){
    if ( (modifiers & InputEvent.SHIFT_MASK)!= 0) return true;
    return false;
  }
  
  /**
   *  CTRLキーが押されているかどうかの確認を行う
   */
  public static boolean isControlDown(int modifiers){
    if ( (modifiers & InputEvent.CTRL_MASK)!= 0) return true;
    return false;
  }
  
  /**
   * ALTキーが押されているかどうかの確認を行う
   */
  public static boolean isAltDown(int modifiers){
    if ( (modifiers & InputEvent.ALT_MASK)!= 0) return true;
    return false;
  }
  
  /**
   * The *_MASK helpers are true only for an exact combination of Alt, Ctrl and Shift; for example,
   * SHIFT_MASK is false for Shift+Ctrl.
   */
  public static boolean ALT_MASK(int modifiers){
    if (isAltDown(modifiers) && !isControlDown(modifiers) && !isShiftDown(modifiers)){ return true; } 
    return false;
  }
  
  public static boolean CTRL_MASK(int modifiers){
    if (!isAltDown(modifiers) && isControlDown(modifiers) && !isShiftDown(modifiers)){ return true; } 
    return false;
  }
  
  public static boolean SHIFT_MASK(int modifiers){
    if (!isAltDown(modifiers) && !isControlDown(modifiers) && isShiftDown(modifiers)){ return true; } 
    return false;
  }
  
  public static boolean ALT_CTRL_MASK(int modifiers){
    if (isAltDown(modifiers) && isControlDown(modifiers) && !isShiftDown(modifiers)){ return true; }
    return false;
  }
  
  public static boolean ALT_SHIFT_MASK(int modifiers){
    if (isAltDown(modifiers) && !isControlDown(modifiers) && isShiftDown(modifiers)){ return true; }
    return false;
  }
  
  /**
   * Same test as ALT_CTRL_MASK; the order of the names makes no difference.
   */
  public static boolean CTRL_ALT_MASK(int modifiers){
    if (isAltDown(modifiers) && isControlDown(modifiers) && !isShiftDown(modifiers)){ return true; }
    return false;
  }
  
  public static boolean CTRL_SHIFT_MASK(int modifiers){
    if (!isAltDown(modifiers) && isControlDown(modifiers) && isShiftDown(modifiers)){ return true; }
    return false;
  }
  
  public static boolean CTRL_SHIFT_ALT_MASK(int modifiers){
    if (isAltDown(modifiers) && isControlDown(modifiers) && isShiftDown(modifiers)){ return true; }
    return false;
  }

  public void setDubulSic(boolean isDubulSic){
    
  }
  
  /**
   * Does nothing here; keyProcess calls it for VK_UNDEFINED and for Shift+Space.
   */
  public void toggleInputMode(){
    // 各エディタによる
  }
  
  public void initInputMethodFlag(){
    doc.isShifted = false;
  }
  
  // ここからInputMethodListenerの定義
  public void caretPositionChanged(InputMethodEvent event){
    
  }
  // ここまでInputMethodListenerの定義
  
  public void setAlignment(byte alignment){
    doc.setAlignment(alignment);
  }
  
  // ここからInputMethodRequestのインタフェース定義
  public TextHitInfo getLocationOffset(int x, int y){
    return null;
  }
  
  public AttributedCharacterIterator cancelLatestCommittedText(AttributedCharacterIterator.Attribute[] test){
    return null;
  }
  
  public AttributedCharacterIterator getSelectedText(AttributedCharacterIterator.Attribute[] test){
    return null;
  }

  /**
   * -1 is returned for both lengths and null for every text query; of the InputMethodRequests
   * answers, only getTextLocation is computed from the document.
   */
  public int getCommittedTextLength(){
    return -1;
  }

  public int getInsertPositionOffset(){
    return -1;
  }
  
  /**
   * Gives the input method a screen point just below the current line, at the current word, which
   * is where the composition or candidate window is placed. Y is zoomed and scrolled, but X is the
   * word X plus leftMargin with no zoom or alignment space. When the panel is not showing,
   * getLocationOnScreen throws, so the point stays relative to (0,0).
   */
  public Rectangle getTextLocation(TextHitInfo test){
    AParagraph paragraph = doc.getParagraph(doc.getCurrentParagraphIndex());
    ALine line = paragraph.lines.getContainLine(doc.currentWordIndex);
    int paragraphY = this.topMargin + paragraph.getY() - dy;
    int lineY = 0, lineHeight = 0;
    lineY = paragraphY + line.getY();
    lineHeight = line.getHeight();
    lineY = Zoom.encode(lineY, zoomRate);
    lineHeight = Zoom.encode(lineHeight, zoomRate);
    int y = lineHeight + lineY;
    AWord c = paragraph.getWord(doc.currentWordIndex);
    Rectangle r = new Rectangle(this.leftMargin+c.getX(), y, 0, 0);
    Point p;
    try{
      p = getLocationOnScreen();
    }catch (Exception ex){
      p = new Point(0, 0);
    }
    r.translate(p.x, p.y);
    return r;
  }

  public AttributedCharacterIterator getCommittedText(int x, int y, AttributedCharacterIterator.Attribute[] test){
    return null;
  }
  
  boolean isEventKeyPressed = false;
  
  public InputMethodRequests getInputMethodRequests(){
    return this;
  }
  
  /**
   * When isCommittedText is false and isConsumming is true, exactly one event is consumed, both
   * flags are reset, and later events go to the normal dispatch.
   */
  public void processInputMethodEvent(InputMethodEvent e){
    if (!isCommittedText){
      if (isConsumming){
        e.consume();
        isConsumming = false;
        isCommittedText = true;
      }else{
        super.processInputMethodEvent(e);
      }
    }else{
      super.processInputMethodEvent(e);
    }
  }
  
  public boolean isCommittedText = true;
  public boolean isConsumming = false;
  public boolean isReleation = false;
  public boolean isIMEDelete = false;

  public ProcessorInputMethod pim;
  
  private Editor syncEditor = null; // 同期エディタ
  
  public void setSyncEditor(Editor editor){
    syncEditor = editor;
  }
  
  /**
   * The synchronized editor receives the event before this editor's own ProcessorInputMethod does.
   */
  public void inputMethodTextChanged(InputMethodEvent e){
    if (syncEditor != null)
      syncEditor.pim.inputMethodTextChanged(e);
    pim.inputMethodTextChanged(e);
  }
  
  /**
   * Draws one composing character through TextLayout so the input-method attributes, such as its
   * highlight, are rendered. Without a stored iterator, the zoomed font is applied under the first
   * attribute key in cc.att. With one, the single character at imeIndex is copied with the cc.att
   * attributes and TextAttribute.FONT is set to the zoomed font.
   */
  private void drawCodeIME(Graphics g1, String drawS, int x, int baseLineY, AWord cc){
    Graphics2D g = (Graphics2D)g1;
    FontRenderContext frc = g.getFontRenderContext();
    int y = baseLineY;
    AttributedString as = null;
    AttributedString comp = null;
    AttributedCharacterIterator aci = null;
    TextLayout layout = null;
    as = new AttributedString(drawS); 
    Font font = cc.getFont();
    font = font.deriveFont(font.getSize() * zoomRate);
    if (cc.attributedCharacterIterator == null){
      as.addAttribute(cc.att[0], font, 0, drawS.length());
    }else{
      comp = new AttributedString(cc.attributedCharacterIterator, cc.imeIndex, cc.imeIndex+1, cc.att);
      comp.addAttribute(TextAttribute.FONT, font, 0, drawS.length());
    }
    if (comp == null) aci = as.getIterator();
    else aci = comp.getIterator();
    layout = new TextLayout(aci, frc);
    layout.draw(g, x, y);
  }  
  
  public Dimension getPreferredScrollableViewportSize(){
    return getPreferredSize();
  }
  
  /**
   * Fixed 10-pixel steps for both unit and block scrolling in either direction; the visible
   * rectangle is ignored.
   */
  public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction){
    return 10;
  }
  
  public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction){
    return 10;
  }
  
  /**
   * Both false, so a surrounding scroll pane keeps the preferred size and shows scrollbars rather
   * than stretching the panel.
   */
  public boolean getScrollableTracksViewportWidth(){
    return false;
  }
  
  public boolean getScrollableTracksViewportHeight(){
    return false;
  }
  
}// end of Class
