/*
 * Draws a 9-column by 5-row grid of 32-pixel cells showing codes from the list of the subset
 * chosen in the dialog's combo box, starting at startCodeIndex, and lets the user pick one. A
 * press or drag turns the pointer position into a row and column. calcCurrentChar then turns that
 * cell into a code, writes it into the dialog's selectedCode and selectedGlyph, and prepares the
 * shared selectedPanel highlight for that cell. A double-click inserts the character and records
 * it in the recent list. The constructor loads every subset's code list into unicodeList, and
 * showCurrentCharChangingCombo picks codeList from it; paintComponent and calcCurrentChar read
 * codeList. Selection ownership is shared with RecentListPanel through panelIndex: 1 while this
 * grid owns it, 2 while the recent list does.
 */
package com.dormedor.dialog.symbol;

import com.dormedor.MainResource;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Locale;

import javax.swing.JPanel;

import org.openjoffice.util.ResourceBundle;

/**
 * ユニコード一覧をパネルに表示するためのクラスです
 */
public class UnicodePanel extends JPanel implements MouseListener, MouseMotionListener {
    DialogSymbol parent;
    Font font = new Font( "Serif", Font.PLAIN, 18 );
    /**
     * Codes of the subset currently shown; filled by showCurrentCharChangingCombo.
     */
    int [] codeList;
    private char[] unicodeGlyphs;
    /**
     * Index into codeList of the top-left cell; cell (row, column) shows codeList[startCodeIndex +
     * row*9 + column].
     */
    int startCodeIndex = 0;
    UnicodeSelectedPanel selectedPanel = new UnicodeSelectedPanel();
    /**
     * Last cell hit by a press or drag; mouseClicked and showCurrentCharChangingCombo reuse these
     * values rather than an event position.
     */
    public int row;
    public int column;

    java.util.ResourceBundle bundle = ResourceBundle.getBundle
            ("com/dormedor/dialog/symbol/bundle/UnicodeBundle",
            MainResource.getDefaultLocale());
    /**
     * Holds 66 code lists, one per slot number that getCodeList finds in parent.subsetList; slot 0
     * is the concatenation of all the others.
     */
    Object[] unicodeList;

    public UnicodePanel(DialogSymbol dlgSymbol) {
        parent = dlgSymbol;
        setLayout( null );
        setOpaque( false );
        // 289 by 161 is 9 by 32 plus 1 and 5 by 32 plus 1, leaving room for the last grid line on
        // the right and bottom edges.
        setSize( 289, 161 );
        addMouseListener( this );
        addMouseMotionListener( this );
        setUnicodeList();
    }

    public void setFont(String font, int style) {
        this.font = new Font( font, style, 18 );
        repaint();
    }

    public void setCurrentChar( char selectedGlyph ){
        parent.selectedGlyph = selectedGlyph;
    }

    public char getCurrentChar(){
        return parent.selectedGlyph;
    }

    public void setCurrentCode( int selectCode ){
        parent.selectedCode = selectCode;
    }

    public int getCurrentCode(){
        return parent.selectedCode;
    }

    public void setStartCodeIndex(int index){
        startCodeIndex = index;
    }

    public int getStartCodeIndex(){
        return startCodeIndex;
    }

    public Dimension getPreferredSize(){
        return new Dimension( 289, 161);
    }

    /** クリックされたとき、選択された文字を覆うマスクを表示し、
     *  その文字のコードを取得します
     */
    public void mousePressed(MouseEvent e){
        int x = e.getX();
        int y = e.getY();
        // Integer division gives the cell: a press at (70, 40) is row 1, column 2.
        row = y / 32 ;
        column = x / 32 ;
        //位置が正しくない場合は何もせずに終了します
        if( ! calcCurrentChar( row,column ) )
            return;
        int rectX = column * 32;
        int rectY = row * 32;
        // The cell origin is offset by this panel's own position, matching the getX() and getY()
        // offsets that paintComponent and drawLine use for the grid.
        selectedPanel.setLocation( rectX + getX(), rectY + getY() );
        // Hands the selection to this grid: panelIndex 1 lets paintComponent draw the outline
        // here, and the recent list's highlight is removed and repainted away.
        parent.recentListPanel.unicodeSelectedPanel.panelIndex = 1;
        parent.recentListPanel.remove( parent.recentListPanel.unicodeSelectedPanel );
        parent.recentListPanel.repaint();
        add( selectedPanel );
        //位置を再度チェックします
        if( ! calcCurrentChar( row,column ) ){
            remove( selectedPanel );
        }
        parent.displayUnicode( getCurrentCode() );
        repaint();
    }

    /** ダブルクリックされたとき、選択された文字を挿入します
     */
    public void mouseClicked(MouseEvent e){
        if( e.getClickCount()==2 ){
            // Checks the row and column stored by the preceding press, not the click position, so
            // a double-click on an empty cell inserts nothing.
            if( ! calcCurrentChar( row,column ))
                return;
            parent.command = "SYMBOL_INSERT";
            parent.convertToClose();
            parent.notifyActionListeners();
            // The character is added to the recent list only after the dialog has been notified;
            // addSymbol moves an existing copy to the newest slot.
            parent.recentListPanel.addSymbol( getCurrentChar() );
            parent.recentListPanel.repaint();
        }
    }

    public void mouseReleased(MouseEvent e){}

    public void mouseEntered(MouseEvent e){}

    public void mouseExited(MouseEvent e){}

    public void mouseDragged(MouseEvent e){
        // Unlike mousePressed, the drag position has this panel's offset subtracted before it is
        // mapped to a cell.
        int x = e.getX()-getX();
        int y = e.getY()-getY();
        row = y / 32 ;
        column = x / 32 ;
        //位置が正しくない場合は何もせずに終了します
        if( ! calcCurrentChar( row,column ))
            return;
        int rectX = column * 32;
        int rectY = row * 32;
        selectedPanel.setLocation( rectX + getX(), rectY+ getY() );
        add( selectedPanel );
        //位置を再度チェックします
        if( ! calcCurrentChar( row,column ) ){
            remove( selectedPanel );
        }
        requestFocus();
        repaint();
        //選択された文字のユニコードをダイアログ下部に表示します
        parent.displayUnicode( getCurrentCode() );
    }

    public void mouseMoved(MouseEvent e){
    }

    public void showCurrentCharChangingCombo(){
        // Reloads the list for the combo's current item and records its length in the highlight
        // panel, so that panel can tell when its index runs past the list.
        codeList = getCodeList( parent.cboSubset.getSelectedItem() );
        selectedPanel.codeListLength = codeList.length;
        // The highlight is removed first and re-added only if the stored cell still holds a code
        // in the new list. For example, at start 0 a selection at row 2, column 3 needs index 21,
        // so it disappears when the new subset has only 10 codes.
        remove( selectedPanel );
        if( ! calcCurrentChar( row, column ))
            return;
        add( selectedPanel );
        selectedPanel.repaint();
    }

    /**
     * Maps a cell to codeList[startCodeIndex + row*9 + column]; start 0, row 2, column 3 gives
     * index 21. Outside the 9 by 5 grid, past the list end, or for a code above 65533, it stores
     * -1000 as the current code
     * and returns false. Otherwise it updates the dialog's selected glyph and code.
     */
    public boolean calcCurrentChar( int row, int column ){
        int calculatedUnicode;
        char [] ch = new char[1];
        int codeIndex = getStartCodeIndex();
        codeIndex += row * 9 + column;
        //不正な位置で、選択されたコードがlistサイズ外であれば
        if( row < 0 || row >= 5 || column < 0 || column >= 9 || codeIndex >= codeList.length ){
            setCurrentCode( -1000 );
            return false;
        }
        calculatedUnicode = codeList[ codeIndex ];
        // The raw value is stored in the highlight panel before the range check so its paint can
        // skip a code the check is about to reject.
        selectedPanel.setCalculatedUnicode( calculatedUnicode );
        //不正な位置で、計算されたunicodeがunicodeサイズ外であれば
        if( calculatedUnicode > 65533){
            setCurrentCode( -1000 );
            return false;
        }
        else{ //正しい位置であれば
            ch[0] = (char) calculatedUnicode;
            selectedPanel.setUnicodeGlyphs( ch[0] );
            setCurrentCode( calculatedUnicode );
            setCurrentChar( (char)calculatedUnicode );
        }
        return true;
    }

    public void paintComponent(Graphics g){
        int charspacing = 32;
        int lineheight = 32;
        // Text baselines sit 24 pixels below each row's top and start 10 pixels into each cell.
        int y0 = getY() + 24;
        int x0 ;
        g.setFont(font);
        g.setColor(Color.black);
        unicodeGlyphs = new char[1];
        int codeIndex = startCodeIndex ;
        //線を描画します
        drawLine(g);
        for(int i=0;i<5;i++){
            x0 = getX() + 10;
            for(int j=0;j<9;j++){
                // Cells past the end of the list are left blank; codeIndex advances only when a
                // code is drawn.
                if( codeIndex < codeList.length){
                    unicodeGlyphs[0] = (char)codeList[ codeIndex++ ];
                    // Code 10150 is drawn 15 pixels left and 13 lower, and the offset is undone
                    // right after so the following cells are not shifted.
                    if( unicodeGlyphs[0]  == 10150 ){
                        x0 -= 15;
                        y0 += 13;
                    }
                    g.drawChars( unicodeGlyphs,0,1,x0,y0);
                    if( unicodeGlyphs[0]  == 10150 ){
                        x0 += 15;
                        y0 -= 13;
                    }
                    x0 += charspacing;
                }
            }
            y0 += lineheight;
        }
        // The outline is skipped while the recent list owns the selection (panelIndex 2), so only
        // one panel shows a highlighted cell.
        if( parent.recentListPanel.unicodeSelectedPanel.panelIndex != 2){
            selectedPanel.drawOutline(g);
        }
    }

    //線を描画します
    private void drawLine(Graphics g){
        int i;
        int x = getX();
        int y = getY();
        g.setColor( Color.white );
        g.fillRect(0,0, getWidth(), getHeight() );
        g.setColor( Color.black );
        g.drawRect( 0, 0, getWidth(), getHeight() );
        // Nine vertical lines at offsets 32 to 288 close the nine columns, and five horizontal
        // lines at 32 to 160 close the five rows.
        for(i=0;i<=8;i++){
            x += 32;
            g.drawLine(x, getY()+1, x, getY()+getHeight()-1 );
        }
        for(i=0;i<=4;i++){
            y += 32;
            g.drawLine( getX()+1,y,getX()+getWidth()-1,y );
        }
    }

    //subsetに対応するコードリストを取得します
    public int[] getCodeList(Object item){
        int unicodeIndex = 0;
        // Searches the dialog's subset names by equals, skipping null slots; if nothing matches,
        // index 0 is used, which is the list of all codes.
        for(int i=0;i<parent.subsetList.length;i++){
            if( parent.subsetList[i] != null ) {
                if( parent.subsetList[i].equals( item )){
                    unicodeIndex = i;
                    break;
                }
            }
        }
        // Each stored entry must be an int array, or this cast throws ClassCastException.
        return (int[])unicodeList[ unicodeIndex ];
    }

    //ユニコード一覧を初期化します
    void setUnicodeList(){
        // Slots are filled from the resource bundle, except slots 54 and 55, which may be
        // generated for some locales.
        unicodeList = new Object[66];
        unicodeList[1] = bundle.getObject("CurrencySymbols");
        unicodeList[2] = bundle.getObject("GeneralPunctuation");
        unicodeList[3] = bundle.getObject("CJKSymbolsAndPunctuation");
        unicodeList[4] = bundle.getObject("EnclosedAlphanumerics");
        unicodeList[5] = bundle.getObject("NumberForms");
        unicodeList[6] = bundle.getObject("LetterlikeSymbols");
        unicodeList[7] = bundle.getObject("GeometricShapes");
        unicodeList[8] = bundle.getObject("MiscellaneousSymbols");
        unicodeList[9] = bundle.getObject("Dingbats");
        unicodeList[10] = bundle.getObject("BlockElements");
        unicodeList[11] = bundle.getObject("Arrows");
        unicodeList[12] = bundle.getObject("MathematicalOperators");
        unicodeList[13] = bundle.getObject("BasicLatin");
        unicodeList[14] = bundle.getObject("Latin1Supplement");
        unicodeList[15] = bundle.getObject("LatinExtendedA");
        unicodeList[16] = bundle.getObject("LatinExtendedB");
        unicodeList[17] = bundle.getObject("IPAExtensions");
        unicodeList[18] = bundle.getObject("SpacingModifierLetters");
        unicodeList[19] = bundle.getObject("CombiningDiacriticalMarks");
        unicodeList[20] = bundle.getObject("BasicGreek");
        unicodeList[21] = bundle.getObject("Cyrillic");
        unicodeList[22] = bundle.getObject("Armenian");
        unicodeList[23] = bundle.getObject("Hebrew");
        unicodeList[24] = bundle.getObject("Arabic");
        unicodeList[25] = bundle.getObject("Devanagari");
        unicodeList[26] = bundle.getObject("Bengali");
        unicodeList[27] = bundle.getObject("Gurmukhi");
        unicodeList[28] = bundle.getObject("Gujarati");
        unicodeList[29] = bundle.getObject("Oriya");
        unicodeList[30] = bundle.getObject("Tamil");
        unicodeList[31] = bundle.getObject("Telugu");
        unicodeList[32] = bundle.getObject("Kannada");
        unicodeList[33] = bundle.getObject("Malayalam");
        unicodeList[34] = bundle.getObject("Thai");
        unicodeList[35] = bundle.getObject("Lao");
        unicodeList[36] = bundle.getObject("Tibetan");
        unicodeList[37] = bundle.getObject("Georgian");
        unicodeList[38] = bundle.getObject("HangulJamo");
        unicodeList[39] = bundle.getObject("LatinExtendedAdditional");
        unicodeList[40] = bundle.getObject("GreekExtended");
        unicodeList[41] = bundle.getObject("SuperscriptsAndSubscripts");
        unicodeList[42] = bundle.getObject("CombiningMarksForSymbols");
        unicodeList[43] = bundle.getObject("MiscellaneousTechnical");
        unicodeList[44] = bundle.getObject("ControlPictures");
        unicodeList[45] = bundle.getObject("OpticalCharacterRecognition");
        unicodeList[46] = bundle.getObject("BoxDrawing");
        unicodeList[47] = bundle.getObject("Hiragana");
        unicodeList[48] = bundle.getObject("Katakana");
        unicodeList[49] = bundle.getObject("Bopomofo");
        unicodeList[50] = bundle.getObject("HangulCompatibilityJamo");
        unicodeList[51] = bundle.getObject("Kanbun");
        unicodeList[52] = bundle.getObject("EnclosedCJKLettersAndMonths");
        unicodeList[53] = bundle.getObject("CJKCompatibility");
        unicodeList[54] = getCJKUnifiedIdeographs();
        unicodeList[55] = getHangulSyllables();
        unicodeList[56] = bundle.getObject("PrivateUse");
        unicodeList[57] = bundle.getObject("CJKCompatibilityIdeographs");
        unicodeList[58] = bundle.getObject("AlphabeticPresentationForms");
        unicodeList[59] = bundle.getObject("ArabicPresentationFormsA");
        unicodeList[60] = bundle.getObject("CombiningHalfMarks");
        unicodeList[61] = bundle.getObject("CJKCompatibilityForms");
        unicodeList[62] = bundle.getObject("SmallFormVariants");
        unicodeList[63] = bundle.getObject("ArabicPresentationFormsB");
        unicodeList[64] = bundle.getObject("HalfwidthAndFullwidthForms");
        unicodeList[65] = bundle.getObject("Specials");
        // Slot 0 is filled last because getAllCodes concatenates slots 1 to 65 and needs them
        // loaded.
        unicodeList[0] = getAllCodes();
    }

    private int[] getAllCodes(){
        int size = 0;
        // The first pass sums the lengths of the non-null lists so the result can be allocated
        // once; the second pass copies them in slot order.
        for(int i=1;i<unicodeList.length;i++){
            int [] list =(int[])unicodeList[i];
            if( list != null )
                size += list.length;
        }

        int[] codes = new int[ size ];
        int count = 0;
        for(int i=1;i<unicodeList.length;i++){
            int [] list =(int[])unicodeList[i];
            for(int j=0;j<list.length;j++){
                codes[count] = list[ j ];
                count++;
            }
        }
        return codes;
    }

    private Object getCJKUnifiedIdeographs(){
        //中国語以外ではリソースから取得し、中国語では連続したコードを生成します
        java.util.ResourceBundle bundle2 = ResourceBundle.getBundle
                ("com/dormedor/dialog/symbol/bundle/UnicodeBundle2",
                        MainResource.getDefaultLocale());
        // For any locale whose language is zh, the list is generated instead: 20902 consecutive
        // codes from 19968, so codes[20901] is 19968 + 20901 = 40869.
        if( ! MainResource.getDefaultLocale().getLanguage().equals("zh") )
            return bundle2.getObject("CJKUnifiedIdeographs");
            int[] codes = new int[ 20902 ];
            codes[0] = 19968;
            for(int i=1; i<codes.length;i++)
                codes[ i ] = codes[0] + i;
            return codes;
    }

    private Object getHangulSyllables(){
        //韓国以外ではリソースから取得し、韓国では連続したコードを生成します
        if( ! MainResource.getDefaultLocale().equals(Locale.KOREA) )
            return bundle.getObject("HangulSyllables");
            int[] codes = new int[ 11172 ];
            codes[0] = 44032;
            for(int i=1; i<codes.length;i++)
                codes[ i ] = codes[0] + i;
            return codes;
    }
}
