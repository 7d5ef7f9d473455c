/*
 * Supplies the Traditional Chinese text for a three-step wizard that splits imported text into
 * columns: step titles, navigation buttons, the delimited or fixed-width choice, delimiter check
 * boxes, quote-character options and per-column format labels. ResourceBundle.getBundle selects
 * this class for the zh_TW locale, and callers read each string with getString(key).
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
* Provides resources for Traditional Chinese locale.
*/
public class DialogLoadTextBundle_zh_TW extends ListResourceBundle {
	
	/**
	 * ListResourceBundle calls this once, on the first lookup, and copies the pairs into its own
	 * map. A key not found there is passed on to the parent bundle, and getString throws
	 * MissingResourceException if no bundle in the chain has it.
	 */
	protected Object [] [] getContents(){
		return contents;
	}
	
	/**
	 * Each row is a {key, value} pair, and keys are case-sensitive Strings. The value of addItem1
	 * is a single escaped double-quote character.
	 */
	private Object [] [] contents =
	{
		{"titledBorder2","輸入資料類型"},
		{"titledBorder4","分隔符號號"},
		{"titledBorder5","預覽分欄結果"},
		{"titledBorder1","預覽分欄結果"},
		{"titledBorder7","預覽分欄結果"},
		{"titledBorder8","預覽分欄結果"},
		{"titledBorder6","欄位元的資料格式"},
		{"cancleBtn","取消"},
		{"backBtn","< 上一步"},
		{"nextBtn","下一步  >"},
		{"okBtn","完成"},
		{"setTitle1","彙入字串精靈 – 步驟 3 之 1"},
		{"formatChoiceLabel","請選擇最適合剖析您的資料的檔案類型."},
		{"useSeperatorRadioBtn","分隔符號"},
		{"useWidthRadioBtn","固定寬度"},
		{"btnDescriptioLabel2","- 每個欄位固定寬度,欄位間以空格區分"},
		{"btnDescritionLabel1","- 用分欄字元，如逗號或TAB鍵區分每一個欄位."},
		{"startRowLabel","起始列號:"},
		{"imformationLabel1","字串分析精靈判定資料類型為分隔符號."},
		{"imformationLabel2","若一切設定無誤，請選取[下一步],或選取適當的資料類別"},
		{"aboutSeperatedPanelLabel","您可以在此畫面中選擇輸入資料中所包含的分隔符號,並在預覽視窗內看到分欄結果."},
		{"tabCheckBox","TAB鍵"},
		{"semiColonCheckBox","分號"},
		{"commaCheckBox","逗點"},
		{"spaceCheckBox","空格"},
		{"othersCheckBox","其他:"},
		{"IgnoreSeperatorChecBox","連續分隔符號視為單一處理"},
		{"qouteLabel","文字辨識符號:"},
		{"addItem1","\""},
		{"addItem2","'"},
		{"addItem3","無"},
		{"scaleDescriptionLabel1","您可在此畫面中設定輸入欄位的寬度"},
		{"scaleDescriptionLabel2","有箭頭的垂直線代表分欄線"},
		{"scaleDescriptionLabel3","要建立分欄線，請在要建立分欄處按一下."},
		{"scaleDescriptionLabel4","要清楚分欄線，則在分欄線上連按兩下."},
		{"scaleDescriptionLabel5","要移動分欄線位置，請按住並拖移分欄線到您想要的位置."},
		{"formatDescription","請在此畫面選擇欲使用的欄位元及它們的資料格式."},
		{"descriptionLabel1","[一般]資料格式會使數值被轉成數字格式."},
		{"descriptionLabel2","日期值被轉成日期欄格式,其餘資料則被轉成文字"},
		{"descriptionLabel3","文字格式"},
		{"commonFormatChkBox","一般"},
		{"textFormatChkBox","文字"},
		{"dateFormatChkBox","日期"},
		{"noFormatChkBox","不彙入此欄"},
		{"formatScaleDescription","請在此畫面選擇欲使用的欄位元及它們的資料格式."},
		{"descriptionScaleLabel1","[一般]資料格式會使數值被轉成數字格式"},
		{"descriptionScaleLabel2","日期值被轉成日期欄格式,其餘資料則被轉成文字"},
		{"descriptionScaleLabel3","字格式"},
		{"commonScaleFormatChkBox","一般"},
		{"textScaleFormatChkBox","文字"},
		{"dateScaleFormatChkBox","日期"},
		{"noScaleFormatChkBox","不彙入此欄"},
		{"setTitle2","彙入字串精靈 – 步驟 3 之 2 "},
		{"setTitle3","彙入字串精靈 – 步驟 3 之 3 "}
	};
}
