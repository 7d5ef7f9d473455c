/*
 * Holds the Simplified Chinese text for the garnoria.bundle.ViewBundle family. ResourceBundle
 * picks it for zh locales that have no more specific class, and it serves as the parent of
 * ViewBundle_zh_TW. It maps the same keys to arrays of the same shape as the Korean bundle, so a
 * lookup of any of these keys stops here.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class ViewBundle_zh extends ListResourceBundle{
        /**
         * Kept public and parameterless because ResourceBundle instantiates the class reflectively
         * by its name.
         */
        public ViewBundle_zh(){
            super();
        }
        /**
         * Returns the field itself rather than a copy. The base class builds its lookup from it
         * once, so later changes to this table do not change which arrays the keys return.
         */
        protected Object[][] getContents(){
            return contents;
        }

        String[] cutMenu = {"剪切","Cut","T"};
        String[] copyMenu = {"复制","Copy","C"};
        String[] pasteMenu = {"粘贴","Paste","P"};
        /**
         * Slot 1 is the literal string "null". ListResourceBundle only rejects a null array, not
         * strings inside it, so this loads as ordinary text.
         */
        String[] specialMenu = {"选择性粘贴...","null","S"};
        String[] insertMenu = {"插入","null","I"};
        String[] insertCopiedCells = {"插入复制的单元格...","null","E"};
        String[] insertCutCells = {"插入剪贴的单元格","null","E"};
        String[] deleteMenu = {"删除","null","D"};
        String[] clearMenuItem = {"清除内容","null","N"};
        String[] insertCommentMenu = {"插入批注","comment","M"};
        String[] editCommentMenu = {"编辑批注","editcomment","E"};
        String[] deleteCommentMenu = {"删除批注","deletecomment","M"};
        String[] showCommentMenu = {"显示批注","showcomment","O"};
        String[] hideCommentMenu = {"隐藏批注","hidecomment","H"};
        String[] formatMenu =  {"设置单元格格式...","Cells","F"};
        String[] pickMenu = {"选择列表...","null","K"};
        String[] columnWidthMenu = {"列宽...","null","C"};
        String[] rowHeightMenu = {"行高...","null","R"};
        String[] hideMenu = {"隐藏","null","H"};
        String[] unHideMenu = {"取消隐藏","null","U"};

        /**
         * The fill entries keep the same slot 1 and the same letters as the Korean bundle, so only
         * slot 0 differs between the two languages.
         */
        String[] menuItemCellCopy = {"复制单元格","","C"};
        String[] menuItemDataFill = {"以序列填充","","S"};
        String[] menuItemExpressionFill = {"以格式填充","","F"};
        String[] menuItemValueFill = {"以数值填充","","V"};
        String[] menuItemDateFill = {"以天数填充","","D"};
        String[] menuItemDayFill = {"以工作日填充","","W"};
        String[] menuItemMonthFill = {"以月填充","","M"};
        String[] menuItemYearFill = {"以年填充","","Y"};
        String[] menuItemLinerFill = {"等差序列","","L"};
        String[] menuItemSeriesFill = {"等比序列","","G"};
        String[] menuItemSeriesData = {"序列...","","E"};

        /**
         * Three labels in a fixed order with no letter slot. The positions line up with the Korean
         * and Traditional Chinese bundles, so an index selects the matching item in each.
         */
        String[] menuFormatShape = {"设置自选图形格式(O)...","设置对象格式(O)...","设置图片格式(O)..."};

        /**
         * Stored under the key "copyHere"; the plain "copy" key refers to copyMenu above.
         */
        String[] menuItemMove = {"移动到此位置","","M"};
        String[] menuItemCopy = {"复制到此位置","","C"};
        String[] menuItemValueCopy = {"仅复制数值","","V"};
        String[] menuItemExpressionCopy = {"仅复制格式","","F"};
        String[] menuItemLink =  {"链接此处","","L"};
        String[] menuItemHyperLink =  {"在此创建超级链接","","H"};
        String[] menuItemDownAndCopy = {"下移目标单元格并复制源","","S"};
        String[] menuItemRightAndCopy = {"右移目标单元格并复制源","","t"};
        String[] menuItemDownAndMove = {"下移目标单元格并移动源","","D"};
        String[] menuItemRightAndMove = {"右移目标单元格并移动源","","R"};
        String[] menuItemCancel = {"取消","","A"};

        /**
         * Must stay after the arrays above, because Java runs field initializers in source order.
         * Placed earlier, these references would be null and the first lookup would fail with
         * NullPointerException.
         */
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
            {"formatShape",menuFormatShape},
        };
}
