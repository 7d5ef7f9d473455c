/*
 * Supplies Japanese text for the same menu entries, with the same key set in the same order as the
 * English view bundle. Each three-string array pairs a Japanese label with a second slot identical
 * to the English entry and a single Latin letter, almost always uppercase. formatShape again holds
 * three alternative labels, and getContents returns the contents table built from these fields.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Field initializers run in textual order, so the arrays must precede contents; moving contents
 * above them would not compile.
 */
public class ViewBundle_ja extends ListResourceBundle{
    /**
     * The Latin letter does not occur in the Japanese label, whereas in the English bundle each
     * letter is taken from the label text.
     */
    String[] cutMenu={"切り取り","Cut","T"};
    String[] copyMenu={"コピー","Copy","C"};
    String[] pasteMenu={"貼り付け","Paste","P"};
    String[] specialMenu={"形式を選択して貼り付け...","null","S"};
    String[] insertMenu={"挿入","null","I"};      
    String[] insertCopiedCells={"コピーしたセルの挿入...","null","E"};
    String[] insertCutCells={"切り取ったセルの挿入","null","E"};
    String[] deleteMenu={"削除","null","D"};      
    String[] clearMenuItem={"クリア","null","N"};
    String[] insertCommentMenu={"コメント挿入","comment","M"};
    String[] editCommentMenu={"コメント編集","editcomment","E"};
    String[] deleteCommentMenu={"コメント削除","deletecomment","M"};
    String[] showCommentMenu={"コメント表示","showcomment","O"};
    /**
     * hideComment uses "H", the same letter as the hide entry, where the English bundle uses "i".
     */
    String[] hideCommentMenu={"コメントを表示しない","hidecomment","H"};
    String[] formatMenu={"セルの書式設定...","Cells","F"};
    String[] pickMenu={"リストから選択...","null","K"};
    String[] columnWidthMenu={"列の幅...","null","C"};
    String[] rowHeightMenu={"行の高さ...","null","R"};
    String[] hideMenu={"表示しない","null","H"};
    String[] unHideMenu={"再表示","null","U"};
    String[] menuItemCellCopy={"セルコピー","","C"};
    String[] menuItemDataFill={"連続データ","","S"};
    /**
     * Labels from here through seriesFill end in an ASCII space that is returned as part of the
     * text.
     */
    String[] menuItemExpressionFill={"書式 ","","F"};
    String[] menuItemValueFill={"数値 ","","V"};
    String[] menuItemDateFill={"日付 ","","D"};
    String[] menuItemDayFill={"平日 ","","W"};
    String[] menuItemMonthFill={"月 ","","M"};
    String[] menuItemYearFill={"年 ","","Y"};
    String[] menuItemLinerFill={"加算 ","","L"};
    String[] menuItemSeriesFill={"範囲 ","","G"};
    String[] menuItemSeriesData={"連続 データ...","","E"};
    /**
     * The third label writes (O) with full-width parentheses while the first two use ASCII ones,
     * so the strings differ in those characters.
     */
    String[] menuFormatShape={"オートシェープの書式設定(O)...",
        "オブジェクト書式(O)...",
        "図の書式設定（O）..."};
    String[] menuItemMove={"ここに移動","","M"};
    String[] menuItemCopy={"ここにコピー","","C"};
    String[] menuItemValueCopy={"ここに値打ちでコピー","","V"};
    String[] menuItemExpressionCopy={"ここに書式でコピー","","F"};
    String[] menuItemLink={"ここに連結","","L"};
    String[] menuItemHyperLink={"ここにハイパーリンク作り","","H"};
    String[] menuItemDownAndCopy={"下へ移動後コピー","","S"};
    /**
     * rightAndCopy keeps the lowercase "t", the only lowercase letter in the third slot of this
     * bundle.
     */
    String[] menuItemRightAndCopy={"右に移動後コピー","","t"};
    String[] menuItemDownAndMove={"下へ移動後移す","","D"};
    String[] menuItemRightAndMove={"右に移動後移す","","R"};
    String[] menuItemCancel={"キャンセル","","A"};
    //*-------------------------------------
    //          resourceBundle
    //*-------------------------------------
    private Object[][] contents = {
        {"cut",cutMenu},
        {"copy",copyMenu},
        {"paste",pasteMenu},
        {"special",specialMenu},
        {"insert",insertMenu},
        {"insertCopyCells",insertCopiedCells},
        {"insertCutCells",insertCutCells},
        {"delete",deleteMenu},
        {"clear",clearMenuItem},
        {"insertComment",insertCommentMenu},
        {"editComment",editCommentMenu},
        {"deleteComment",deleteCommentMenu},
        {"showComment",showCommentMenu},
        {"hideComment",hideCommentMenu},
        {"format",formatMenu},
        {"pick",pickMenu},
        {"columnWidth",columnWidthMenu},
        {"rowHeight",rowHeightMenu},
        {"hide",hideMenu},
        {"unHide",unHideMenu},
        {"cellCopy",menuItemCellCopy},
        {"dataFill",menuItemDataFill},
        {"expressionFill",menuItemExpressionFill},
        {"valueFill",menuItemValueFill},
        {"dateFill",menuItemDateFill},
        {"dayFill",menuItemDayFill},
        {"monthFill",menuItemMonthFill},
        {"yearFill",menuItemYearFill},
        {"linerFill",menuItemLinerFill},
        {"seriesFill",menuItemSeriesFill},
        {"seriesData",menuItemSeriesData},
        {"move",menuItemMove},
        {"copyHere",menuItemCopy},
        {"valueCopy",menuItemValueCopy},
        {"expressionCopy",menuItemExpressionCopy},
        {"link",menuItemLink},
        {"hyperLink",menuItemHyperLink},
        {"downAndCopy",menuItemDownAndCopy},
        {"rightAndCopy",menuItemRightAndCopy},
        {"downAndMove",menuItemDownAndMove},
        {"rightAndMove",menuItemRightAndMove},
        {"cancel",menuItemCancel},
        {"formatShape",menuFormatShape}
    };
    /**
     * Returns the field itself, and the base class builds its lookup from it when the bundle is
     * first queried.
     */
    protected Object[][] getContents(){
        return contents;
    }
}
