/*
 * Provides a 32-pixel transparent, etched-border panel that shows one selected character in white;
 * the code grid and the recent list each keep one and move it over the chosen cell. The host panel
 * calls drawOutline with its own Graphics to fill the navy cell behind the panel, and Swing then
 * paints this child's glyph on top. panelIndex records which host owns the selection: 1 for the
 * grid, 2 for the recent list.
 */
package com.dormedor.dialog.symbol;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**  １つの選択されたユニコードを表示するためのクラスです
 */
public class UnicodeSelectedPanel extends JPanel {
    private char[] unicodeGlyphs;
    private int calculatedUnicode;
    int codeIndex;
    int codeListLength;
    int panelIndex;

    UnicodeSelectedPanel(){
        setSize(32,32);
        setOpaque( false );
        setBorder(BorderFactory.createEtchedBorder() );
        setVisible(true);
    }

    public Dimension getPreferredSize(){
        return new Dimension(32,32);
    }

    public void paintComponent(Graphics g){
        //フォントを指定します
        Font font = new Font("Serif",Font.PLAIN, 18);
        // Invalid codes are not drawn, except when the recent list owns the selection (panelIndex
        // 2), whose entries come straight from its list.
        if( calculatedUnicode > 65533 || codeIndex >= codeListLength){
            if( panelIndex != 2){
                return;
            }
        }
        g.setFont(font);
        g.setColor( Color.white );
        //この文字の位置は微妙に調整します
        if( unicodeGlyphs[0] == 10150 ){
            g.drawString(String.valueOf( unicodeGlyphs[0] ),-5,37);
        }
        else
        g.drawString(String.valueOf( unicodeGlyphs[0] ),10,24);
    }

    //選択されたユニコードの背景と輪郭線を描画
    public void drawOutline(Graphics g) {
        Color color = new Color( 0, 0, 128 );
        g.setColor( color );
        // Uses this panel's position because it draws on the host's Graphics, in the host's
        // coordinates.
        g.fillRect( getX(), getY(), getWidth(), getHeight()  );
        g.setColor( Color.darkGray );
        //輪郭線を描画
        g.drawRect( getX(), getY(), getWidth(), getHeight() );
    }

    //選択された１つのユニコードをセット
    public void setUnicodeGlyphs(char ch) {
        unicodeGlyphs = new char[1];
        unicodeGlyphs[0] = ch;
    }

    //計算されたユニコード値をセット
    public void setCalculatedUnicode(int i) {
        calculatedUnicode = i;
    }

}
