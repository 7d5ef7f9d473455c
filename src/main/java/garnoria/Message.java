/*
 * Shows spreadsheet error and warning dialogs over the main GarnoRia window, with either text from
 * the caller or localized text looked up by a numeric code. The byte constants are those codes.
 * getMessage maps each code it handles to a JErrorMessageBundle key spelled exactly like the
 * constant, and it loads the bundle for the MainResource locale on every call. show(int) resolves
 * the text and passes it to show(String), which offers OK and Cancel with an error icon, while
 * showNormal offers OK alone with a warning icon. Each public show method first checks the static
 * enableErrMsg switch, then stops the shared WorkArea scroll timer before its modal dialog opens.
 */
package garnoria;

import com.dormedor.MainResource;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * GarnoRia 스프레드시트 Error Message 클래스.
 * <p>
 * Message.show(String) - 지정한 문자열을 표시
 * Message.show(int) - 리소스에서 메시지 종류에 맞는 문자열을 읽어 표시
 * Message.showNormal(int) - 리소스에서 읽은 문자열을 확인 버튼 하나로 표시
 */
public class Message {

    /**
     * Message codes passed to show(int) and showNormal(int). They are declared byte, so any new
     * code must stay within -128 to 127; the highest here is 110. A name does not give its number:
     * MERGE_ERROR3 is 90 while MERGE_ERROR is 106.
     */
    public static final byte MULTIPLE_SELECTIONS = 12;
    public static final byte CANNOT_PASTE = 13;
    public static final byte CIRCULAR_REFERENCE = 14;
    public static final byte CANNOT_SHIFT = 15;
    public static final byte OVERLAPPING_SELECTIONS = 16;
    public static final byte CONTAIN_ENTIRE = 17;
    public static final byte INVALID_REFERENCE = 18;
    public static final byte INVALID_NAME = 19;
    /**
     * 21 follows 19 directly, and no constant here uses 20, so passing 20 to show(int) produces a
     * dialog without message text.
     */
    public static final byte REFERENCE_IS_NOT_VALID = 21;
    public static final byte NOT_A_VALID_REFERENCE = 22;
    public static final byte ENTER_A_VALID_REFERENCE = 23;
    public static final byte NAME_IS_NOT_VALID = 24;
    public static final byte CANNOT_RENAME_SHEET = 25;
    public static final byte CANNOT_DELETE_SHEET = 26;
    public static final byte CONTAIN_ERROR_IN_FORMULA = 27;
    public static final byte UNKNOWN_SHEET_NAME = 28;
    public static final byte INDIRECT_CIRCULAR_REFERENCE = 29;
    public static final byte SELECTION_IS_NOT_VALID = 30;
    public static final byte NO_CELLS = 31;
    public static final byte ENTER_A_VALID_RANGE = 32;
    public static final byte REPLACE_FONT = 33;

    /**
     * INVALID_NUMBER (34) and INVALID_NUMBER_2 (42) are separate codes with separate bundle keys,
     * so choosing one or the other selects different text.
     */
    public static final byte INVALID_NUMBER = 34;
    public static final byte ENTERED_TOO_FEW_ARGUMENTS = 35;
    public static final byte ENTERED_TOO_MANY_ARGUMENTS = 36;
    public static final byte CANNOT_FIND_REFER_REPLACE = 37;
    public static final byte CANNOT_FIND_DATA = 38;
    public static final byte CANNOT_FIND_MATCH = 39;
    public static final byte CANNOT_FIND_LIST = 40;
    public static final byte INVALID_SORT_REFERENCE = 41;
    public static final byte INVALID_NUMBER_2 = 42;
    public static final byte CANNOT_CHANGE_ARRAYFORMULA = 43;
    public static final byte INVALID_FUNCTION = 44;
    public static final byte CONTAINS_ONE_DATA = 45;
    public static final byte HAVING_TROUBLE_REFERENCE = 46;
    public static final byte CONTAINS_NON_MUMERIC_DATA = 47;

    public static final byte CONTAINS_TWO_MORE_BLOCKS = 48;
    public static final byte EXISTING_DATA = 49;
    public static final byte EXTENDS_BOUNDS = 50;
    public static final byte MUSTBE_CONTINUOUS_REFERENCE = 51;
    public static final byte MISSING_OUTPUT_RANGE = 52;
    public static final byte MISSING_INPUT_RANGE = 53;
    public static final byte AUTOFORMAT_ONE_CELL = 54;
    public static final byte CANNOT_MULTIPLE_SELECTION = 55;
    public static final byte REFERENCE_ONE_CELL = 56;
    public static final byte CONTAINS_FORMULA = 57;
    public static final byte CANNOT_FORMULA_AUDITING = 58;
    public static final byte CANNOT_REPLACE_MERGE_CELL = 59;
    public static final byte REPLACE_CELL_CONTENTS = 60;
    public static final byte CONTAINS_SAME_ROWS = 61;
    public static final byte CONTAINS_FOUR_DATA = 62;
    public static final byte MUSTBE_TWO_POW = 63;
    public static final byte CONTAIN_FORMULA_ERROR = 64;
    public static final byte REPLACE_LANGUAGE = 65;
    public static final byte REPLACE_FONT_DIALOG = 66;
    public static final byte NOT_TEXT_IGNORE_CELL = 67;
    public static final byte SAME_SCENARIOS = 68;
    public static final byte SET_REPLACE_CELL = 69;
    public static final byte NO_PRINTERS = 70;
    public static final byte INVALID_COLUMN_WIDTH = 71;
    public static final byte INVALID_ROW_HEIGHT = 72;
    public static final byte FAILED_TO_OPEN_IMAGE = 73;
    public static final byte INVALID_IMAGE_FORMAT = 74;
    public static final byte MUSTBE_BTW_TWO_NUMBERS = 75;
    public static final byte PT_MUSTBE_CONTIGUOUS_RC = 76;
    public static final byte SHEET_PROTECTION = 77;
    public static final byte INVALID_PASSWORD = 78;
    public static final byte CANNOT_FIND_WORKBOOK_INFO = 79;
    public static final byte NOT_SUPPORT_EXCEL_FILE = 80;
    public static final byte NOT_CREATE_OUTLINE = 81;
    public static final byte NOT_CREATE_GROUP_IN_SELECT_ALL = 82;
    public static final byte HAS_NO_GROUP = 83;
    public static final byte NOT_APPLY_ARRAY_ON_MERGE = 84;
    public static final byte REMOVE_LIST_FOREVER = 85;
    public static final byte INPUT_SCENARIONAME = 86;
    public static final byte INVALID_TEX = 87;
    public static final byte CANNOT_INSERT_COLUMN = 88;
    public static final byte HAS_PREVIOUS_OUTLINE = 89;
    public static final byte MERGE_ERROR3 = 90;
    /**
     * 91 is skipped between MERGE_ERROR3 and NOT_EXIST_FILE.
     */
    public static final byte NOT_EXIST_FILE = 92;
    public static final byte NOT_CURRENT_SHEET = 93;
    /**
     * DA_ZTEST_TWO1 and the eight DA_RANDOM_NUMBER codes take the consecutive values 94 to 102,
     * and each has its own key in getMessage.
     */
    public static final byte DA_ZTEST_TWO1 = 94;
    public static final byte DA_RANDOM_NUMBER1 = 95;
    public static final byte DA_RANDOM_NUMBER2 = 96;
    public static final byte DA_RANDOM_NUMBER3 = 97;
    public static final byte DA_RANDOM_NUMBER4 = 98;
    public static final byte DA_RANDOM_NUMBER5 = 99;
    public static final byte DA_RANDOM_NUMBER6 = 100;
    public static final byte DA_RANDOM_NUMBER7 = 101;
    public static final byte DA_RANDOM_NUMBER8 = 102;
    public static final byte INVALID_COMPLEX = 103;
    public static final byte USE_ONE_OR_MORE_OPTION = 104;
    public static final byte CANNOT_FIND_VALUE = 105;
    public static final byte MERGE_ERROR = 106;
    public static final byte MERGE_ERROR2 = 107;
    /**
     * MUSTBE_BTW_TWO_NUMBERS2 (108) is distinct from MUSTBE_BTW_TWO_NUMBERS (75) and reads its own
     * key.
     */
    public static final byte MUSTBE_BTW_TWO_NUMBERS2 = 108;
    public static final byte INVALID_COL_RANGE = 109;
    public static final byte INVALID_ROW_RANGE = 110;

    /**
     * A process-wide switch shared by the three public show methods. It starts true. While it is
     * false, each of them returns at its first line, so messages are dropped, not queued, and
     * neither a dialog nor a timer change happens.
     */
    private static boolean enableErrMsg = true;

    /**
     * 에러 메시지 활성 여부를 설정한다.
     *
     * @param enable true이면 활성화, false이면 비활성화
     */
    public static void setEnabled(boolean enable) {
        // Applies from the next call on; a dialog that is already open stays open. Nothing in this
        // class restores the value, so a caller that disables messages must re-enable them.
        enableErrMsg = enable;
    }

    /**
     * JError 대화상자에 지정한 오류 메시지를 표시한다.(사용자가 직접 지정)
     *
     * @param errorString 표시할 오류 메시지
     */
    public static void show(String errorString) {
        // Checked before anything else, so a disabled switch also skips the window lookup and the
        // timer stop.
        if (!enableErrMsg) return;
        // The main window is the dialog parent below. It must already exist, along with its
        // workView.view.sheetPanel.workArea chain, because the next statement dereferences that
        // chain.
        GarnoRia garnoria = GarnoRia.getGarnoRia();

        WorkArea workArea = garnoria.workView.view.sheetPanel.workArea;
        // Scrolling is halted before the modal dialog opens, so the sheet does not keep moving
        // while the dialog blocks input. scrollTimer is static, so this stop applies to the one
        // shared timer.
        WorkArea.scrollTimer.stop();//   scrolling 중지

        // The bundle is fetched on every call for the current MainResource locale, so a locale
        // change shows up in the next dialog's title and buttons.
        ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", MainResource.getLocale());
        // The chosen button is never read, because the return value of showOptionDialog is
        // ignored. OK, Cancel and closing the window all just dismiss the dialog.
        Object options[] = {res.getString("ok"), res.getString("cancel")};
        // The main GarnoRia window is the parent, so the modal dialog is placed over it. errorString
        // is shown as given, with an error icon.
        JOptionPane.showOptionDialog(
                garnoria, errorString,
                res.getString("title"),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.ERROR_MESSAGE,
                null, options, options[0]);

    }

    /**
     * JError 대화상자에 일반적인 오류 메시지를 표시한다.(정해진 메시지)
     *
     * @param type 지정할 에러 메시지 종류
     */
    public static void showNormal(int type) {
        // Same early exit as show(String); the message lookup below is skipped as well.
        if (!enableErrMsg) return;
        GarnoRia garnoria = GarnoRia.getGarnoRia();
        // If getMessage has no case for type, the dialog still opens, with no message text. If the
        // bundle lacks a key, the exception is raised here, before the timer is stopped.
        String msg = getMessage(type);

        WorkArea workArea = garnoria.workView.view.sheetPanel.workArea;
        // Halted as in show(String), but after the message lookup rather than before it.
        WorkArea.scrollTimer.stop();//   scrolling 중지

        ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", MainResource.getLocale());
        // A single button makes the dialog a plain acknowledgement. The warning icon below sets it
        // apart from the error icon that show(String) uses.
        Object options[] = {res.getString("ok")};
        // The dialog is modal, so this call blocks the calling thread until the user dismisses it.
        // Its result is not used.
        JOptionPane.showOptionDialog(
                garnoria, msg,
                res.getString("title"),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null, options, options[0]);

    }

    /**
     * JError 대화상자에 정해진 오류 메시지를 표시한다.(정해진 메시지)
     *
     * @param type 지정할 에러 메시지 종류
     */
    public static void show(int type) {
        // The switch is checked here and again inside show(String). This first check avoids the
        // lookup and the timer stop when messages are disabled.
        if (!enableErrMsg) return;
        GarnoRia garnoria = GarnoRia.getGarnoRia();

        WorkArea workArea = garnoria.workView.view.sheetPanel.workArea;
        // Stops the timer before the lookup; show(String) stops it a second time.
        WorkArea.scrollTimer.stop();//   scrolling 중지

        // The bundle is loaded once in getMessage and once more in show(String) for the title and
        // buttons.
        String msg = getMessage(type);
        // From here on the dialog has OK and Cancel buttons and an error icon, unlike showNormal,
        // which uses one button and a warning icon.
        show(msg);
    }

    // 메시지 종류에 맞는 문자열을 리소스에서 읽는다. 알 수 없는 종류는 빈 문자열.
    private static String getMessage(int type) {
        // Each key is the constant's name spelled exactly, so renaming a constant or its bundle
        // entry without the other breaks that lookup. ResourceBundle.getString throws
        // MissingResourceException when a key is absent, so a matched case with no bundle entry
        // fails instead of returning empty.
        ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", MainResource.getLocale());
        // Keeps this initial value only when no case matches, because every case assigns msg from
        // the bundle.
        String msg = "";
        // type is an int and the labels are byte constants that widen to int, so show(14) and
        // show(Message.CIRCULAR_REFERENCE) take the same case. The cases are not in numeric order;
        // order has no effect, but two labels with the same value would fail to compile.
        switch (type) {
            // Example: type 106 matches MERGE_ERROR and reads the MERGE_ERROR key from the bundle
            // for the current locale.
            case Message.MERGE_ERROR:
                msg = res.getString("MERGE_ERROR");
                // Each case ends with break. Without it, control would fall through and msg would
                // be overwritten with the next case's text.
                break;
            case Message.MERGE_ERROR2:
                msg = res.getString("MERGE_ERROR2");
                break;
            case Message.MERGE_ERROR3:
                msg = res.getString("MERGE_ERROR3");
                break;
            case Message.MUSTBE_BTW_TWO_NUMBERS:
                msg = res.getString("MUSTBE_BTW_TWO_NUMBERS");
                break;
            case Message.USE_ONE_OR_MORE_OPTION:
                msg = res.getString("USE_ONE_OR_MORE_OPTION");
                break;
            case Message.CANNOT_INSERT_COLUMN:
                msg = res.getString("CANNOT_INSERT_COLUMN");
                break;
            case Message.INVALID_TEX:
                msg = res.getString("INVALID_TEX");
                break;

            case Message.MULTIPLE_SELECTIONS:
                msg = res.getString("MULTIPLE_SELECTIONS");
                break;
            case Message.CANNOT_PASTE:
                msg = res.getString("CANNOT_PASTE");
                break;
            case Message.CIRCULAR_REFERENCE:
                msg = res.getString("CIRCULAR_REFERENCE");
                break;
            case Message.CANNOT_SHIFT:
                msg = res.getString("CANNOT_SHIFT");
                break;
            case Message.OVERLAPPING_SELECTIONS:
                msg = res.getString("OVERLAPPING_SELECTIONS");
                break;
            case Message.CONTAIN_ENTIRE:
                msg = res.getString("CONTAIN_ENTIRE");
                break;
            case Message.INVALID_NAME:
                msg = res.getString("INVALID_NAME");
                break;
            case Message.REFERENCE_IS_NOT_VALID:
                msg = res.getString("REFERENCE_IS_NOT_VALID");
                break;
            case Message.NOT_A_VALID_REFERENCE:
                msg = res.getString("NOT_A_VALID_REFERENCE");
                break;
            case Message.ENTER_A_VALID_REFERENCE:
                msg = res.getString("ENTER_A_VALID_REFERENCE");
                break;
            case Message.NAME_IS_NOT_VALID:
                msg = res.getString("NAME_IS_NOT_VALID");
                break;
            case Message.CANNOT_RENAME_SHEET:
                msg = res.getString("CANNOT_RENAME_SHEET");
                break;
            case Message.CANNOT_DELETE_SHEET:
                msg = res.getString("CANNOT_DELETE_SHEET");
                break;
            case Message.CONTAIN_ERROR_IN_FORMULA:
                msg = res.getString("CONTAIN_ERROR_IN_FORMULA");
                break;
            case Message.UNKNOWN_SHEET_NAME:
                msg = res.getString("UNKNOWN_SHEET_NAME");
                break;
            case Message.INDIRECT_CIRCULAR_REFERENCE:
                msg = res.getString("INDIRECT_CIRCULAR_REFERENCE");
                break;
            case Message.SELECTION_IS_NOT_VALID:
                msg = res.getString("SELECTION_IS_NOT_VALID");
                break;
            case Message.NO_CELLS:
                msg = res.getString("NO_CELLS");
                break;
            case Message.ENTER_A_VALID_RANGE:
                msg = res.getString("ENTER_A_VALID_RANGE");
                break;
            case Message.REPLACE_FONT:
                msg = res.getString("REPLACE_FONT");
                break;
            case Message.INVALID_NUMBER:
                msg = res.getString("INVALID_NUMBER");
                break;
            case Message.ENTERED_TOO_FEW_ARGUMENTS:
                msg = res.getString("ENTERED_TOO_FEW_ARGUMENTS");
                break;
            case Message.ENTERED_TOO_MANY_ARGUMENTS:
                msg = res.getString("ENTERED_TOO_MANY_ARGUMENTS");
                break;
            case Message.CANNOT_FIND_REFER_REPLACE:
                msg = res.getString("CANNOT_FIND_REFER_REPLACE");
                break;
            case Message.CANNOT_FIND_DATA:
                msg = res.getString("CANNOT_FIND_DATA");
                break;
            case Message.CANNOT_FIND_MATCH:
                msg = res.getString("CANNOT_FIND_MATCH");
                break;
            case Message.CANNOT_FIND_LIST:
                msg = res.getString("CANNOT_FIND_LIST");
                break;
            case Message.INVALID_SORT_REFERENCE:
                msg = res.getString("INVALID_SORT_REFERENCE");
                break;
            case Message.INVALID_NUMBER_2:
                msg = res.getString("INVALID_NUMBER_2");
                break;
            case Message.CANNOT_CHANGE_ARRAYFORMULA:
                msg = res.getString("CANNOT_CHANGE_ARRAYFORMULA");
                break;
            case Message.INVALID_FUNCTION:
                msg = res.getString("INVALID_FUNCTION");
                break;
            case Message.CONTAINS_ONE_DATA:
                msg = res.getString("CONTAINS_ONE_DATA");
                break;

            case Message.HAVING_TROUBLE_REFERENCE:
                msg = res.getString("HAVING_TROUBLE_REFERENCE");
                break;
            case Message.CONTAINS_NON_MUMERIC_DATA:
                msg = res.getString("CONTAINS_NON_MUMERIC_DATA");
                break;
            case Message.CONTAINS_TWO_MORE_BLOCKS:
                msg = res.getString("CONTAINS_TWO_MORE_BLOCKS");
                break;
            case Message.EXISTING_DATA:
                msg = res.getString("EXISTING_DATA");
                break;
            case Message.EXTENDS_BOUNDS:
                msg = res.getString("EXTENDS_BOUNDS");
                break;
            case Message.MUSTBE_CONTINUOUS_REFERENCE:
                msg = res.getString("MUSTBE_CONTINUOUS_REFERENCE");
                break;
            case Message.MISSING_OUTPUT_RANGE:
                msg = res.getString("MISSING_OUTPUT_RANGE");
                break;
            case Message.MISSING_INPUT_RANGE:
                msg = res.getString("MISSING_INPUT_RANGE");
                break;
            case Message.AUTOFORMAT_ONE_CELL:
                msg = res.getString("AUTOFORMAT_ONE_CELL");
                break;
            case Message.CANNOT_MULTIPLE_SELECTION:
                msg = res.getString("CANNOT_MULTIPLE_SELECTION");
                break;
            case Message.REFERENCE_ONE_CELL:
                msg = res.getString("REFERENCE_ONE_CELL");
                break;
            case Message.CONTAINS_FORMULA:
                msg = res.getString("CONTAINS_FORMULA");
                break;
            case Message.CANNOT_FORMULA_AUDITING:
                msg = res.getString("CANNOT_FORMULA_AUDITING");
                break;
            case Message.CANNOT_REPLACE_MERGE_CELL:
                msg = res.getString("CANNOT_REPLACE_MERGE_CELL");
                break;
            case Message.REPLACE_CELL_CONTENTS:
                msg = res.getString("REPLACE_CELL_CONTENTS");
                break;
            case Message.CONTAINS_SAME_ROWS:
                msg = res.getString("CONTAINS_SAME_ROWS");
                break;
            case Message.CONTAINS_FOUR_DATA:
                msg = res.getString("CONTAINS_FOUR_DATA");
                break;

            case Message.MUSTBE_TWO_POW:
                msg = res.getString("MUSTBE_TWO_POW");
                break;
            case Message.CONTAIN_FORMULA_ERROR:
                msg = res.getString("CONTAIN_FORMULA_ERROR");
                break;
            case Message.REPLACE_LANGUAGE:
                msg = res.getString("REPLACE_LANGUAGE");
                break;
            case Message.REPLACE_FONT_DIALOG:
                msg = res.getString("REPLACE_FONT_DIALOG");
                break;
            case Message.NOT_TEXT_IGNORE_CELL:
                msg = res.getString("NOT_TEXT_IGNORE_CELL");
                break;
            case Message.SAME_SCENARIOS:
                msg = res.getString("SAME_SCENARIOS");
                break;
            case Message.SET_REPLACE_CELL:
                msg = res.getString("SET_REPLACE_CELL");
                break;

            case Message.NO_PRINTERS:
                msg = res.getString("NO_PRINTERS");
                break;
            case Message.INVALID_COLUMN_WIDTH:
                msg = res.getString("INVALID_COLUMN_WIDTH");
                break;
            case Message.INVALID_ROW_HEIGHT:
                msg = res.getString("INVALID_ROW_HEIGHT");
                break;
            case Message.FAILED_TO_OPEN_IMAGE:
                msg = res.getString("FAILED_TO_OPEN_IMAGE");
                break;
            case Message.INVALID_IMAGE_FORMAT:
                msg = res.getString("INVALID_IMAGE_FORMAT");
                break;

            case Message.PT_MUSTBE_CONTIGUOUS_RC:
                msg = res.getString("PT_MUSTBE_CONTIGUOUS_RC");
                break;

            case Message.SHEET_PROTECTION:
                msg = res.getString("SHEET_PROTECTION");
                break;
            case Message.INVALID_PASSWORD:
                msg = res.getString("INVALID_PASSWORD");
                break;

            case Message.CANNOT_FIND_WORKBOOK_INFO:
                msg = res.getString("CANNOT_FIND_WORKBOOK_INFO");
                break;
            case Message.NOT_SUPPORT_EXCEL_FILE:
                msg = res.getString("NOT_SUPPORT_EXCEL_FILE");
                break;
            case Message.NOT_CREATE_OUTLINE:
                msg = res.getString("NOT_CREATE_OUTLINE");
                break;
            case Message.NOT_CREATE_GROUP_IN_SELECT_ALL:
                msg = res.getString("NOT_CREATE_GROUP_IN_SELECT_ALL");
                break;
            case Message.HAS_NO_GROUP:
                msg = res.getString("HAS_NO_GROUP");
                break;
            case Message.NOT_APPLY_ARRAY_ON_MERGE:
                msg = res.getString("NOT_APPLY_ARRAY_ON_MERGE");
                break;
            case Message.REMOVE_LIST_FOREVER:
                msg = res.getString("REMOVE_LIST_FOREVER");
                break;
            case Message.INPUT_SCENARIONAME:
                msg = res.getString("INPUT_SCENARIONAME");
                break;

            case Message.HAS_PREVIOUS_OUTLINE:
                msg = res.getString("HAS_PREVIOUS_OUTLINE");
                break;

            case Message.NOT_EXIST_FILE:
                msg = res.getString("NOT_EXIST_FILE");
                break;

            case Message.NOT_CURRENT_SHEET:
                msg = res.getString("NOT_CURRENT_SHEET");
                break;

            case Message.DA_ZTEST_TWO1:
                msg = res.getString("DA_ZTEST_TWO1");
                break;
            case Message.DA_RANDOM_NUMBER1:
                msg = res.getString("DA_RANDOM_NUMBER1");
                break;
            case Message.DA_RANDOM_NUMBER2:
                msg = res.getString("DA_RANDOM_NUMBER2");
                break;
            case Message.DA_RANDOM_NUMBER3:
                msg = res.getString("DA_RANDOM_NUMBER3");
                break;
            case Message.DA_RANDOM_NUMBER4:
                msg = res.getString("DA_RANDOM_NUMBER4");
                break;
            case Message.DA_RANDOM_NUMBER5:
                msg = res.getString("DA_RANDOM_NUMBER5");
                break;
            case Message.DA_RANDOM_NUMBER6:
                msg = res.getString("DA_RANDOM_NUMBER6");
                break;
            case Message.DA_RANDOM_NUMBER7:
                msg = res.getString("DA_RANDOM_NUMBER7");
                break;
            case Message.DA_RANDOM_NUMBER8:
                msg = res.getString("DA_RANDOM_NUMBER8");
                break;
            case Message.INVALID_COMPLEX:
                msg = res.getString("INVALID_COMPLEX");
                break;

            case Message.CANNOT_FIND_VALUE:
                msg = res.getString("CANNOT_FIND_VALUE");
                break;
            case Message.MUSTBE_BTW_TWO_NUMBERS2:
                msg = res.getString("MUSTBE_BTW_TWO_NUMBERS2");
                break;
            case Message.INVALID_COL_RANGE:
                msg = res.getString("INVALID_COL_RANGE");
                break;
            case Message.INVALID_ROW_RANGE:
                msg = res.getString("INVALID_ROW_RANGE");
                break;

        }
        // Returned to showNormal or show(int), which put it in the dialog unchanged.
        return msg;
    }
}
