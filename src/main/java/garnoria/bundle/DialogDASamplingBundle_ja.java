/*
 * Supplies the Japanese labels for the sampling dialog as a ListResourceBundle. Its fifteen String
 * entries use the same keys as the English version.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDASamplingBundle_ja extends ListResourceBundle {

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		return contents;
	}

    /**
     * Keys must match what the dialog asks for character by character, "radioBtnOuputRange"
     * included. Otherwise the lookup falls through to a parent bundle or ends in a
     * MissingResourceException.
     */
    private Object[][] contents = {
        {
		"Title",
		"サンプリング"
	},
		//input panel
        {
		"panelInput",
		"入力元"
	},{
		"labelInputRange",
		"入力範囲:"
	}, {
		"chkBoxName",
		"ラベル"
	},
        //sampling panel
        {
		"panelSampling",
		"標本の採取方法"
	}, {
		"radioPeriodic",
		"周期変化"
	}, {
		"labelPeriod",
		"週期:"
	}, {
		"radioRandom",
		"ランダム"
	}, {
		"labelSampleNumber",
		"標本数:"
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
		"新き又は次のワークシート:"
	}, {
		"okBtn1",
		"OK"
	}, {
		"cancelBtn1",
		"キャンセル"
	}, {
		"help",
		"ヘルプ(H)"
	}
    };
}
