/*
 * Japanese versions of the chart error messages under the same ten keys as the English bundle, so
 * a ja lookup gets these values key for key.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ChartErrorMessageBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}


    private Object[][] contents = new Object[][] {
      {"title","メッセージ"},   
      {"ok","OK"},
      {"invalidInteger","入力した数値は使用できません．整数型を入力してください。"}, 
      {"invalidNumber","入力した数値は使用できません．整数型または小数点数を入力してください."}, 
      {"invalidMaxNumber","指定した数値は無効です。数値軸の最大値には、最小値より大きな値を指定してください。"},
      {"cannotMakeChartTypeStokeHLE","この株式チャートを作成するには、高値、安値、終値の順でシートのデータを配置してください。"
        + "ラベルには、日付または銘柄を私用してください。"},
      {"cannotMakeChartTypeStokeSHLE","この株式チャートを作成するには、始値、高値、安値、終値の順でシートのデータを配置してください。"
        + "ラベルには、日付または銘柄を私用してください。."},
      {"cannotMakeChartTypeStokeSHLEAnother","この株式チャートを作成するには、出来高、高値、安値、終値の順でシートのデータを配置してください。"
        + "ラベルには、日付または銘柄を私用してください。"},
      {"cannotMakeChartTypeStokeDSHLE","この株式チャートを作成するには、出来高、始値、高値、安値、終値の順でシートのデータを配置してください。"
        + "ラベルには、日付または銘柄を私用してください。"},
      {"cannotUseThisImage","このファイルは使用できません。"}
    };

    
}
