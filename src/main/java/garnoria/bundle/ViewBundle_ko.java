/*
 * Provides the Korean text for a fixed set of keys through ListResourceBundle. getContents hands
 * over a table of key and String array pairs, the base class turns it into a lookup table on first
 * use, and callers fetch an array by key, for example with getStringArray("cut"). Most arrays hold
 * three strings in fixed slots: a Korean label, a second value and one letter. The formatShape
 * array holds three labels instead.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Chosen by ResourceBundle for Korean locales from the base name garnoria.bundle.ViewBundle; the
 * "_ko" suffix of the class name is what selects it, so renaming the class breaks that lookup.
 */
public class ViewBundle_ko extends ListResourceBundle{
        /**
         * ResourceBundle creates the bundle reflectively through a public no-argument constructor,
         * so this one must stay public and take no parameters.
         */
        public ViewBundle_ko(){
            super();
        }
        /**
         * Returns the same table on every call. ListResourceBundle reads it when a lookup first
         * needs it, and a null key or a null array in any row makes that load throw
         * NullPointerException.
         */
        protected Object[][] getContents(){
            return contents;
        }

        String[] cutMenu = {"잘라내기","Cut","T"};
        String[] copyMenu = {"복사하기","Copy","C"};
        String[] pasteMenu = {"붙여넣기","Paste","P"};
        /**
         * The second slot holds the four-letter text "null", not a Java null reference, so a
         * caller reading slot 1 gets those characters back.
         */
        String[] specialMenu = {"선택하여 붙여넣기...","null","S"};
        String[] insertMenu = {"삽입","null","I"};
        String[] insertCopiedCells = {"복사한 셀 삽입...","null","E"};
        String[] insertCutCells = {"잘라낸 셀 삽입","null","E"};
        String[] deleteMenu = {"삭제","null","D"};
        String[] clearMenuItem = {"내용지우기","null","N"};
        String[] insertCommentMenu = {"메모 삽입","comment","M"};
        String[] editCommentMenu = {"메모 편집","editcomment","E"};
        String[] deleteCommentMenu = {"메모 삭제","deletecomment","M"};
        String[] showCommentMenu = {"메모 표시","showcomment","O"};
        String[] hideCommentMenu = {"메모 숨기기","hidecomment","H"};
        String[] formatMenu =  {"셀 서식...","Cells","F"};
        String[] pickMenu = {"목록에서 선택...","null","K"};
        String[] columnWidthMenu = {"열 너비...","null","C"};
        String[] rowHeightMenu = {"행 높이...","null","R"};
        String[] hideMenu = {"숨기기","null","H"};
        String[] unHideMenu = {"숨기기 취소","null","U"};

        /**
         * From this group on, the second slot is an empty string. Code reading slot 1 therefore
         * meets three forms in this bundle: a word, the text "null", or an empty string.
         */
        String[] menuItemCellCopy = {"셀 복사","","C"};
        String[] menuItemDataFill = {"연속 데이터 채우기","","S"};
        String[] menuItemExpressionFill = {"서식 채우기","","F"};
        String[] menuItemValueFill = {"값 채우기","","V"};
        String[] menuItemDateFill = {"날짜 채우기","","D"};
        String[] menuItemDayFill = {"평일 채우기","","W"};
        String[] menuItemMonthFill = {"월 채우기","","M"};
        String[] menuItemYearFill = {"년 채우기","","Y"};
        String[] menuItemLinerFill = {"선형 추세","","L"};
        String[] menuItemSeriesFill = {"급수 추세","","G"};
        String[] menuItemSeriesData = {"연속 데이터...","","E"};

        /**
         * This array has no letter slot: all three strings are labels, and a caller picks one by
         * index, so their order must match the other language bundles.
         */
        String[] menuFormatShape = {"도형 서식(O)...","개체 서식(O)...","그림 서식(O)..."};

        /**
         * Keys need not match field names. This array is stored under "copyHere", while "copy"
         * belongs to copyMenu, and lookups go by key only.
         */
        String[] menuItemMove = {"여기로 이동","","M"};
        String[] menuItemCopy = {"여기로 복사","","C"};
        String[] menuItemValueCopy = {"여기에 값으로 복사","","V"};
        String[] menuItemExpressionCopy = {"여기에 서식으로 복사","","F"};
        String[] menuItemLink =  {"여기에 연결","","L"};
        String[] menuItemHyperLink =  {"여기에 하이퍼링크 만들기","","H"};
        String[] menuItemDownAndCopy = {"아래쪽으로 이동 후 복사","","S"};
        String[] menuItemRightAndCopy = {"오른쪽으로 이동 후 복사","","t"};
        String[] menuItemDownAndMove = {"아래쪽으로 이동 후 옮기기","","D"};
        String[] menuItemRightAndMove = {"오른쪽으로 이동 후 옮기기","","R"};
        String[] menuItemCancel = {"취소","","A"};

        /**
         * Must come after every array it names, because instance fields initialize top to bottom;
         * above them, each row would hold null and loading would throw. A repeated key would
         * replace the earlier row in the lookup table.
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
