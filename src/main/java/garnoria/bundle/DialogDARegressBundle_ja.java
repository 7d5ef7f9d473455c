/*
 * Japanese counterpart of the English regression bundle, with the same keys and the same nine
 * heading arrays. Each array has the element count of its English twin; for example, anovaHeaders
 * has five entries in both.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDARegressBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	String[] summaryOutput = {"概要"};
	String[] regressionStatistics = {"回帰統計", "重相関 R", "重決定 R2", "補正 R2", "標準誤差", "観測数"};
	String[] anovaHeaders = {"自由度", "変動", "分散", "観測された分散比", "有意 F"};
	String[] anovaRowLabels = {"回帰", "残差", "合計"};
	/**
	 * The third element is a full-width t character, which is a different string from an ASCII t.
	 */
	String[] coefficientHeaders = {"係数", "標準誤差", "ｔ"};
	String[] residualHeaders = {"観測数", "予測値", "残差"};
	String[] residualOutputHeaders = {"観測数", "予測値", "残差", "標準残差"};
	String[] probabilityHeaders = {"切片", "X 値 1"};
	String[] sectionTitles = {"分散分析表", "残差出力"};
	/**
	 * Values are either String or String[]. getObject returns either one, but getString on an
	 * array key such as str2 throws ClassCastException.
	 */
	private Object[][] contents = {
			{"Title", "回帰分析"},

			{"panelInput", "入力元"},
			{"labelyAxisInputRange", "入力 Y 範囲:"},
			{"labelxAxisInputRange", "入力 X 範囲:"},
			{"chkBoxName", "ラベル"},
			{"chkBoxConfidence", "有意水準"},
			{"chkBoxUseZero", "定数に 0を使用"},
			{"panelOutputOption", "出力オプション"},
			{"radioBtnOuputRange", "一覧の出力先:"},
			{"radioNewWorkSheet", "新規又は次のワークシート:"},
			{"panelRateDifference", "残差"},
			{"chkBoxRateDifference", "残差"},
			{"chkBoxStandardRD", "標準化された残差"},
			{"chkBoxRDDegree", "残差グラフの作成"},
			{"chkBoxLineFitness", "観測値グラフの作成"},
			{"panelRegularProbability", "正規確率"},
			{"chkBoxRPDegree", "正規確率グラフの作成"},
			{"okBtn1", "OK"},
			{"cancelBtn1", "キャンセル"},
			{"help", "ヘルプ(H)"},
			{"str", summaryOutput},
			{"str1", regressionStatistics},
			{"str2", anovaHeaders},
			{"str3", anovaRowLabels},
			{"str4", coefficientHeaders},
			{"str5", residualHeaders},
			{"str6", residualOutputHeaders},
			{"str7", probabilityHeaders},
			{"str8", sectionTitles},
	};
}
