/*
 * Provides English menu text for cell editing, fill, copy or move and comment commands as a
 * ListResourceBundle keyed by short names such as cut or dataFill. Most values are three-string
 * arrays holding a label, a second tag and a one-character string that occurs in that label, while
 * formatShape instead holds three alternative labels. getContents exposes the contents table,
 * which has to be declared after the arrays it lists.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Every array is a package-private, non-final instance field, so each instance of the bundle
 * creates its own copies.
 */
public class ViewBundle_en extends ListResourceBundle{
    String[] cutMenu={"Cut","Cut","t"};
    String[] copyMenu={"Copy","Copy","C"};
    String[] pasteMenu={"Paste","Paste","P"};
    /**
     * The second slot holds the four-letter text "null", an ordinary String and not a null
     * reference, so a comparison against null does not match it.
     */
    String[] specialMenu={"Paste Special...","null","S"};
    String[] insertMenu={"Insert","null","I"};      
    /**
     * Both insert entries use "e" as their one-character string.
     */
    String[] insertCopiedCells={"Insert Copied Cells...","null","e"};
    String[] insertCutCells={"Insert Cut Cells","null","e"};
    String[] deleteMenu={"Delete","null","D"};      
    String[] clearMenuItem={"Clear Contents","null","n"};
    /**
     * The comment entries put a lowercase word in the second slot, and insertComment and
     * deleteComment share the character "m".
     */
    String[] insertCommentMenu={"Insert Comment","comment","m"};
    String[] editCommentMenu={"Edit Comment","editcomment","E"};
    String[] deleteCommentMenu={"Delete Comment","deletecomment","m"};
    String[] showCommentMenu={"Show Comment","showcomment","o"};
    String[] hideCommentMenu={"Hide Comment","hidecomment","i"};
    String[] formatMenu={"Format Cells...","Cells","F"};
    String[] pickMenu={"Pick From List...","null","k"};
    String[] columnWidthMenu={"Column Width...","null","C"};
    String[] rowHeightMenu={"Row Height...","null","R"};
    String[] hideMenu={"Hide","null","H"};
    String[] unHideMenu={"Unhide","null","U"};
    /**
     * From here the second slot is an empty string, so this bundle uses "null" and "" in the same
     * position.
     */
    String[] menuItemCellCopy={"Copy Cells","","C"};
    String[] menuItemDataFill={"Fill Series","","S"};
    String[] menuItemExpressionFill={"Fill Formats","","F"};
    String[] menuItemValueFill={"Fill Values","","V"};
    String[] menuItemDateFill={"Fill Days","","D"};
    String[] menuItemDayFill={"Fill Weekdays","","W"};
    String[] menuItemMonthFill={"Fill Months","","M"};
    String[] menuItemYearFill={"Fill Year","","Y"};
    String[] menuItemLinerFill={"Liner Trend","","L"};
    String[] menuItemSeriesFill={"Growth Trend","","G"};
    String[] menuItemSeriesData={"Series...","","e"};
    /**
     * Unlike the other entries, all three strings here are labels told apart only by position; the
     * array appears last in contents, under the key formatShape.
     */
    String[] menuFormatShape={"Format Shape(O)...",
        "Format Object(O)...",
        "Format Picture(O)..."};
    String[] menuItemMove={"Move Here","","M"};
    String[] menuItemCopy={"Copy Here","","C"};
    String[] menuItemValueCopy={"Copy Here as Values Only","","V"};
    String[] menuItemExpressionCopy={"Copy Here as Formats Only","","F"};
    String[] menuItemLink={"Link Here","","L"};
    String[] menuItemHyperLink={"Create HyperLink Here","","H"};
    String[] menuItemDownAndCopy={"Shift Down and Copy","","S"};
    String[] menuItemRightAndCopy={"Shift Right and Copy","","t"};
    String[] menuItemDownAndMove={"Shift Down and Move","","D"};
    String[] menuItemRightAndMove={"Shift Right and Move","","R"};
    String[] menuItemCancel={"Cancel","","a"};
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
     * Keys are separate from the field names, for example insertCopyCells for insertCopiedCells
     * and copyHere for menuItemCopy, and each key appears once; the returned table is the field
     * itself.
     */
    protected Object[][] getContents(){
        return contents;
    }
}
