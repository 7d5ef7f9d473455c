/*
 * Supplies the Japanese texts for the two-sample equal-variance t-test dialog as a
 * ListResourceBundle. It uses the same thirteen String label keys as the English version. It also
 * has the array keys "str" and "str1", which must be read as String arrays.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATTestEqualVariancesBundle_ja extends ListResourceBundle {

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		return contents;
	}
    
    /**
     * Holds the same text as Title, wrapped in a one-element array for the "str" key.
     */
    String[] summaryOutput = {"T-検定: 等分散を仮定した２標本による検定"};
    /**
     * Keeps the nine positions of the English list, so the item at each index names the same
     * statistic.
     */
    String[] statistics = {"平均", "分散", "観測数", "プールされた分散", "自由度", "P(T<=t) 片側", "t 境界値 片側", "P(T<=t) 両側", "t 境界値 両側"};

    /**
     * The two arrays above are stored by reference, and their earlier declaration ensures they are
     * set when this table is built.
     */
    private Object[][] contents = {
        // title panel
        {
            "Title",
            "T-検定: 等分散を仮定した２標本による検定"
        },
        //input panel
        {
            "panelInput",
            "入力元"
        },{
            "labelInputRangeForVar1",
            "変数1の入力範囲:"
        }, {
            "labelInputRangeForVar2",
            "変数2の入力範囲:"
        }, {
            "labelMeanError",
            "仮説平均との差異:"
        },
        {
            "chkBoxName",
            "ラベル"
        }, 
        {
            "labelSignificantLevel",
            "α:"
        },
        //outputOption panel
        {
            "panelOutputOption",
            "出力オプション"
        }, {
            "radioBtnOuputRange",
            "出力先:"
        }, {
            "radioNewWorkSheet",
            "新規又は次のワークシート:"
        }, {
            "okBtn1",
            "OK"
        }, {
            "cancelBtn1",
            "キャンセル"
        }, {
            "help",
            "ヘルプ(H)"
        },
        {
            "str",
            summaryOutput
        },
        {
            "str1",
            statistics
        }
    };
}
