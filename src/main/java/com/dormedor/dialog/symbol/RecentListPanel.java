/*
 * Keeps up to nine recently inserted characters and draws them in a one-row strip of 32-pixel
 * cells, with the newest in the leftmost cell. Pressing or dragging on a cell turns the x position
 * into a column and reverses it into a list index. It then stores that character as the dialog's
 * selected glyph, passes it to displayUnicode and moves the shared highlight panel there. A
 * double-click asks the dialog to insert and close. Selection is shared with the dialog's code
 * grid: these handlers remove the grid's highlight and set panelIndex to 2, so the grid stops
 * drawing its outline.
 */
package com.dormedor.dialog.symbol;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JPanel;

/** 最近使用したユニコードを表示するクラスです
*/
public class RecentListPanel extends JPanel implements MouseListener, MouseMotionListener{
    DialogSymbol dlgSymbol;
    UnicodeSelectedPanel unicodeSelectedPanel;
    Vector recentList;
    /**
     * Column of the cell last hit by the mouse, counted from the left; -1 until the first press.
     */
    int index = -1;
    /**
     * Set by the mouse handlers and cleared by the next paintComponent once it has drawn the
     * outline and added the highlight panel.
     */
    boolean isMousePressed;
    Font font = new Font("Serif", Font.PLAIN, 18);
    final int MAX = 9;

    public RecentListPanel(DialogSymbol dlgSymbol) {
        this.dlgSymbol = dlgSymbol;
        unicodeSelectedPanel = new UnicodeSelectedPanel();
        // The vector's capacity of MAX is the limit addSymbol checks, so adding through addSymbol
        // never grows the list past nine entries.
        recentList = new Vector( MAX );
        setLayout(null);
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    public void addSymbol(char code){
        // An existing copy is removed first, so the character moves to the newest end instead of
        // appearing twice: [a, b, c] plus b gives [a, c, b].
        int index = getDuplicatedIndex(code);
        if(index != -1){
            recentList.removeElementAt(index);
        }
        // When the list is full, the oldest entry at index 0 is dropped before appending, so the
        // size stays at capacity.
        if(recentList.size() >= recentList.capacity()){
            recentList.removeElement(recentList.firstElement());
            recentList.addElement(new Character(code));
        }
        else
            recentList.addElement(new Character(code));

    }

    /*すでに登録されたコードが存在するかどうか判定します
      存在する場合、そのインデックスを返します
     */
    public int getDuplicatedIndex(char code){
        int size = recentList.size();
        for(int i=0; i < size; i++){
            if( recentList.elementAt( i ).equals( new Character(code) ) ){
                //該当する場合、そのインデックスを返します
                return i;
            }
        }
        return -1;
    }

    public void paintComponent(Graphics g){
        //線を描画します
        drawLine(g);
        g.setFont(font);
        g.setColor(Color.black);
        int x = 10;
        int y = 22;
        int charSpace = 32;
        int size = recentList.size();
        char [] ch = new char[1];
        // Runs from the last element so the newest is drawn first at x 10; with three entries,
        // element 2 lands at x 10 and element 0 at x 74.
        for(int i=size - 1; i >= 0 ; i--){
            Character c = (Character)recentList.elementAt(i);
            ch[0] = c.charValue();
            g.drawChars(ch,0,1,x,y);
            x += charSpace;
        }
        if( recentList.size() >= 0 ){
            if( isMousePressed ){
                unicodeSelectedPanel.drawOutline(g);
                // The outline is drawn and the panel added only on the paint right after a press
                // or drag; clearing the flag sends later repaints to the branch below.
                add(unicodeSelectedPanel);
                isMousePressed = false;
            }
            //このパネルで選択中の場合は輪郭を描画し直します
            else if(index != -1 && unicodeSelectedPanel.panelIndex == 2){
                unicodeSelectedPanel.drawOutline(g);
            }
        }
    }

    //線を描画します
    private void drawLine(Graphics g){
        int i;
        int x = 0;
        g.setColor( Color.white );
        g.fillRect( 0, 0, getWidth(), getHeight() );
        g.setColor( Color.black );
        g.drawRect( 0, 0, getWidth() -2, getHeight()-2);
        for(i=0;i<8;i++){
            x += 32;
            g.drawLine( x,1,x,getHeight()-2);
        }
    }

    public Vector getRecentList() {
        return recentList;
    }

    public void setRecentList(Vector recentList) {
        this.recentList = recentList;
    }

    public DialogSymbol getDlgSymbol(){
        return dlgSymbol;
    }

    /** マウスが押されたときの処理を記述します
     */
    public void mousePressed(MouseEvent e){
        int x = e.getX();
        int y = 0;
        index = x/32 ;
        //前の場所を削除する
        dlgSymbol.codePanel.remove( dlgSymbol.codePanel.selectedPanel);
        dlgSymbol.codePanel.repaint();
        // A press past the last entry selects nothing, but it still claims the selection, so the
        // grid stops drawing its outline.
        if( index >= recentList.size() ){
            unicodeSelectedPanel.panelIndex = 2;
            return;
        }
        else{
        // Column 0 holds the newest entry: with five entries, column 0 maps to element 4 and
        // column 4 to element 0.
        int realIndex = recentList.size() -1 - index;
        Character c = (Character)recentList.elementAt( realIndex );
        char ch = c.charValue();
        unicodeSelectedPanel.setUnicodeGlyphs(ch);
        dlgSymbol.selectedGlyph = ch;
        unicodeSelectedPanel.setLocation(index*32,y);
        unicodeSelectedPanel.panelIndex =2;
        isMousePressed = true;
        dlgSymbol.displayUnicode( ch );
        repaint();
        dlgSymbol.codePanel.remove( dlgSymbol.codePanel.selectedPanel );
        }
    }

   public void mouseClicked( MouseEvent e ){
       //ダブルクリックされたとき
       if( e.getClickCount()==2 ){
           // Inserts whatever the dialog's selected glyph holds; unlike the grid's double-click,
           // it does not re-add the character to this list.
           dlgSymbol.command = "SYMBOL_INSERT";
           dlgSymbol.convertToClose();
           dlgSymbol.notifyActionListeners();
       }
   }

    public void mouseReleased(MouseEvent e){}

    public void mouseEntered(MouseEvent e){}

    public void mouseExited(MouseEvent e){}

    public void mouseDragged(MouseEvent e){
        int x = e.getX();
        int y = 0;
        index = x/32 ;
        //前の場所を削除する
        dlgSymbol.codePanel.remove( dlgSymbol.codePanel.selectedPanel);
        dlgSymbol.codePanel.repaint();
        // Dragging 32 or more pixels left of the strip gives a negative column; out-of-range drags
        // leave the selection and panelIndex unchanged.
        if( index < 0 || index >= recentList.size() ){
            return;
        }
        else{
        int realIndex = recentList.size() -1 - index;
        Character c = (Character)recentList.elementAt( realIndex );
        char ch = c.charValue();
        unicodeSelectedPanel.setUnicodeGlyphs(ch);
        dlgSymbol.selectedGlyph = ch;
        unicodeSelectedPanel.setLocation(index*32,y);
        unicodeSelectedPanel.panelIndex =2;
        isMousePressed= true;
        dlgSymbol.displayUnicode( ch );
        repaint();
        dlgSymbol.codePanel.remove( dlgSymbol.codePanel.selectedPanel );
        }
    }

    public void mouseMoved(MouseEvent e){
    }
}
