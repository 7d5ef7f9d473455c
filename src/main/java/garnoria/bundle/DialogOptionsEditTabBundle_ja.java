/*
 * Japanese strings for the edit options tab, served by ResourceBundle.getBundle; direction is a
 * String array and the rest are Strings.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsEditTabBundle_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Keeps the Down, Right, Up, Left order of the English array so indexes line up; it must be
     * declared above contents.
     */
    String[] directionComboArray = {
            "下側",
            "右側",
            "上側",
            "左側",
    };

    /**
     * Keys are case-sensitive: EditSettingsLabel and DirectionLabel start with a capital letter.
     */
    private Object[][] contents = {
            {"direction", directionComboArray},
            {"iterationCheckBox", "反復計算(I)"},
            {"maximumIterationsLabel", "最大反復回数(E):"},
            {"workBookOptionsLabel", "ブック　オプション"},
            {"dateSystemCheckBox", "1904年から計算する"},
            {"EditSettingsLabel", "設定"},
            {"editDirectlyInCellCheckBox", "セル内で編集する(E)"},
            {"allowCellDragAndDropCheckBox", "ドラッグ　アンド　ドロップ編集を行う(D)"},
            {"alertBeforeOverwritingCellsCheckBox", "セルを上書きする前にメッセージを表示する(A)"},
            {"moveSelectionAfterEnterCheckBox", "入力後にセルを移動する(M)"},
            {"fixedDecimalCheckBox", "小数点位置を固定する(X)"},
            {"calculationLabel", "計算"},
            {"DirectionLabel", "方向 :"},
            {"placesLabel", "Places :"}
    };
}
