/*
 * Japanese captions for the unequal-variance two-sample t-test dialog, under the same keys as its
 * English bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATTestTwoSampleAssumingUnequalVariancesBundle_ja extends ListResourceBundle { 
	
	protected Object[][] getContents() {
		return contents;
	}

	String[] title = { "T-検定: 分散が等しくないと仮定した２標本による検定" };
	/**
	 * Eight entries in the order of the English array: mean, variance, observations, df, then the
	 * one-tail and two-tail p values and critical values.
	 */
	String[] labels = { "平均", "分散", "観測数",  "自由度",
			"P(T<=t) 片側",  "t 境界値 片側", "P(T<=t) 両側", "t 境界値 両側"};

	private Object[][] contents = { { "Title", "T-検定: 分散が等しくないと仮定した２標本による検定" },
			{ "panelInput", "入力" },
			{ "labelInputRangeForVar1", "変数1の入力範囲:" },
			{ "labelInputRangeForVar2", "変数2の入力範囲:" },			
			{ "labelMeanError", "ニ標本の平均値の差" },	
			{ "chkBoxName", "ラベル" },
			{ "labelSignificantLevel", "α:" },			
			{ "panelOutputOption", "出力オプション" },
			{ "radioBtnOuputRange", "出力先:" },
			{ "radioNewWorkSheet", "新規又は次のワークシート:" },			
			{ "okBtn1", "OK" }, { "cancelBtn1", "キャンセル" },	{ "help", "ヘルプ(H)" } , 
			{"str", title}, {"str1", labels}	};
}
