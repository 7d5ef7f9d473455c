/*
 * Supplies the Japanese labels for a descriptive statistics dialog. It pairs String captions with
 * four String arrays that are filled in as fields before contents refers to them.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDADescStatisticsBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
        return contents;
    }
	
	/**
	 * Holds thirteen names in the same order as the English list, from mean to count, so position
	 * n names the same statistic in every language.
	 */
	String [] statisticNames ={"平均","標準誤差","中央値","最頻", "標準偏差","分散","尖度","歪度", "範囲","最小","最大","合計", "標本数"};
	String [] largestLabel ={"最大の値打ち"};
	String [] smallestLabel ={"一番小さな値打ち"};
	String [] confidenceLabel ={"信頼水準"};
    
    /**
     * Keys str to str3 hold arrays and need getStringArray. All other keys hold Strings for
     * getString.
     */
    private Object[][] contents={
            {"Title", "基本統計量"},
            {"jPanel1", "入力元"},
            {"inputRangeLabel", "入力範囲:"},
            {"dataLabel", "データ方向:"},
            {"colBtn", "列"},
            {"rowBtn", "行"},
            {"nameCheckBox", "先頭行をラベルとして使用する"},
            {"nameCheckBox2", "先頭列をラベルとして使用する"},
            
            {"jPanel2", "出力オプション"},
            {"outputRangeLabel", "出力先:"},
            {"jRadioButton2", "新規又は次のワークシート:"},
            {"jCheckBox2", "統計情報"},
            {"jCheckBox1", "平均信頼区間を出力する:"},
            {"jCheckBox3", "K番目に大きな値:"},
            {"jCheckBox4", "K番目に小さな値:"},
            
            {"okBtn", "OK"},
            {"cancelBtn", "キャンセル"},
            {"help", "ヘルプ(H)"},
            {"str", statisticNames},
            {"str1", largestLabel},
            {"str2", smallestLabel},
            {"str3", confidenceLabel},
    	};
}
