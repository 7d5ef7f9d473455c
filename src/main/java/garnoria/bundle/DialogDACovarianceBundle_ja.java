/*
 * Supplies the Japanese labels for a covariance dialog under the same fourteen keys as the English
 * table, so a lookup by any of these names finds text in either locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDACovarianceBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
        return contents;
    }
    
    /**
     * A key must match the caller's name exactly. Otherwise the lookup falls through to any parent
     * bundle and ends in MissingResourceException.
     */
    private Object[][] contents={
            {"Title", "共分散"},
            {"jPanel1", "入力元"},
            {"inputRangeLabel", "入力範囲:"},
            {"dataLabel", "データ方向:"},
            {"colBtn", "列"},
            {"rowBtn", "行"},
            {"nameCheckBox", "先頭行をラベルとして使用する"},
            {"nameCheckBox2", "先頭列をラベルとして使用する"},
            
            {"jPanel2", "出力オプション"},
            {"outputRangeLabel", "出力先:"},
            {"jRadioButton4", "新規又は次のワークシート:"},
            
            {"okBtn", "OK"},
            {"cancelBtn", "キャンセル"},
            {"help", "ヘルプ(H)"}
    	};
}
