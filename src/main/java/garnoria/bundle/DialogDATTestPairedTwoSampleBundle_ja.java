/*
 * Japanese captions for the paired two-sample t-test dialog, under the same keys as the English
 * bundle, with the column labels kept as an array.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATTestPairedTwoSampleBundle_ja extends ListResourceBundle { 
	
	protected Object[][] getContents() {
		return contents;
	}

	String[] title = { "T-検定: 一対の標本による平均の検定" };
	String[] labels = { "平均", "分散", "観測数", "ピアソン相関",
			"自由度", "P(T<=t) 片側", "t 境界値 片側", "P(T<=t) 両側", "t 境界値 両側" };

	/**
	 * getString works only for rows whose value is a String; str and str1 hold String arrays, so
	 * getString on them throws ClassCastException and getStringArray is needed.
	 */
	private Object[][] contents = { { "Title", "T-検定: 一対の標本による平均の検定" },
			{ "panelInput", "入力先" },
			{ "labelInputRangeForVar1", "変数1の入力範囲:" },
			{ "labelInputRangeForVar2", "変数2の入力範囲:" },
			{ "labelMeanError", "仮説平均との差異:" }, { "chkBoxName", "ラベル" },
			{ "labelSignificantLevel", "α:" },			
			{ "panelOutputOption", "出力オプション" },
			{ "radioBtnOuputRange", "出力先:" },
			{ "radioNewWorkSheet", "新規又は次のワークシート:" },			
			{ "okBtn1", "OK" }, { "cancelBtn1", "キャンセル" },	{ "help", "ヘルプ(H)" } , 
			{"str", title}, {"str1", labels}	};
}
