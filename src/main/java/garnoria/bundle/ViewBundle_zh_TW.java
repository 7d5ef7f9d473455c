/*
 * Supplies the Traditional Chinese text chosen for the zh_TW locale. ResourceBundle makes
 * ViewBundle_zh this bundle's parent, but every key that bundle defines is also defined here, so a
 * lookup for any of them returns these arrays and never falls through. The array layout matches
 * the other language bundles, though the letter slot mixes upper and lower case.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class ViewBundle_zh_TW extends ListResourceBundle{
        /**
         * Public and without parameters so ResourceBundle can instantiate it by reflection when
         * resolving zh_TW.
         */
        public ViewBundle_zh_TW(){
            super();
        }
        /**
         * Supplies the pairs that ListResourceBundle loads into its lookup on first use. getKeys
         * on this bundle also reports any keys of the parent bundle.
         */
        protected Object[][] getContents(){
            return contents;
        }

        /**
         * Slot 2 here is lowercase "t" where the other bundles use "T", so code comparing this
         * letter should not assume uppercase.
         */
        String[] cutMenu = {"剪下","Cut","t"};
        String[] copyMenu = {"複製","Copy","C"};
        String[] pasteMenu = {"貼上","Paste","P"};
        /**
         * The text "null" is an ordinary string, which the bundle loads without complaint because
         * only null keys and null arrays are rejected.
         */
        String[] specialMenu = {"選擇性貼上...","null","S"};
        String[] insertMenu = {"插入","null","I"};
        String[] insertCopiedCells = {"插入複製的儲存格...","null","e"};
        String[] insertCutCells = {"插入剪下的儲存格","null","e"};
        String[] deleteMenu = {"刪除","null","D"};
        String[] clearMenuItem = {"清除內容","null","n"};
        String[] insertCommentMenu = {"新注解","comment","m"};
        String[] editCommentMenu = {"編輯注解","editcomment","E"};
        String[] deleteCommentMenu = {"刪除注解","deletecomment","m"};
        String[] showCommentMenu = {"顯示注解","showcomment","o"};
        String[] hideCommentMenu = {"隱藏注解","hidecomment","i"};
        String[] formatMenu =  {"儲存格格式...","Cells","F"};
        String[] pickMenu = {"從清單挑選...","null","k"};
        String[] columnWidthMenu = {"欄寬...","null","C"};
        String[] rowHeightMenu = {"列高...","null","R"};
        String[] hideMenu = {"隱藏","null","H"};
        String[] unHideMenu = {"取消隱藏","null","U"};

        /**
         * As in the other bundles, the fill arrays keep slot 1 empty and reuse the same letters,
         * for example "S" for dataFill.
         */
        String[] menuItemCellCopy = {"複製儲存格","","C"};
        String[] menuItemDataFill = {"以數列方式填滿","","S"};
        String[] menuItemExpressionFill = {"僅以格式填滿","","F"};
        String[] menuItemValueFill = {"填滿但不填入格式","","V"};
        String[] menuItemDateFill = {"以日期填滿","","D"};
        String[] menuItemDayFill = {"以工作日填滿","","W"};
        String[] menuItemMonthFill = {"以月填滿","","M"};
        String[] menuItemYearFill = {"以年填滿","","Y"};
        String[] menuItemLinerFill = {"等差趨勢","","L"};
        String[] menuItemSeriesFill = {"等比趨勢","","G"};
        String[] menuItemSeriesData = {"數列...","","e"};

        /**
         * The three labels have no letter slot and sit in the same order as in the other bundles,
         * so callers that choose one by index get the matching label.
         */
        String[] menuFormatShape = {"快取圖案格式(O)...","物件格式(O)...","圖片格式(O)..."};

        /**
         * Menu keys such as "move" and "copyHere" must be spelled exactly as in the contents
         * table, since callers look them up by that string.
         */
        String[] menuItemMove = {"移動到","","M"};
        String[] menuItemCopy = {"複製到","","C"};
        String[] menuItemValueCopy = {"以數值複製到","","V"};
        String[] menuItemExpressionCopy = {"以格式複製到","","F"};
        String[] menuItemLink =  {"連接到","","L"};
        String[] menuItemHyperLink =  {"超連結","","H"};
        String[] menuItemDownAndCopy = {"複製選取區,原來範圍下移","","S"};
        String[] menuItemRightAndCopy = {"複製選取區,原來範圍右移","","t"};
        String[] menuItemDownAndMove = {"移動選取區,原來範圍下移","","D"};
        String[] menuItemRightAndMove = {"移動選取區,原來範圍右移","","R"};
        String[] menuItemCancel = {"取消","","a"};

        /**
         * Built after the arrays it lists, since field initializers run in order and an earlier
         * position would store null references. A repeated key would overwrite the earlier row.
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
