/*
 * Provides Simplified Chinese text for the same text import wizard, using the same keys as the
 * Korean bundle so the dialog can change language by locale alone. ResourceBundle.getBundle picks
 * this class for a Chinese locale through its _zh suffix and reads the pairs below into its key
 * lookup.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogLoadTextBundle_zh extends ListResourceBundle { 
	/**
	 * Hands back the field array directly, and ListResourceBundle reads it when first queried. A
	 * duplicate key would leave only one of its values reachable.
	 */
	protected Object[][]
	getContents() {
		return contents;
	}

	/**
	 * The entries setTitle1 to setTitle3 number the wizard's steps as 1, 2 and 3 of three. Each
	 * Scale-named format entry repeats the text of its counterpart without Scale, so both format
	 * pages show the same wording.
	 */
	private Object contents[][] = {  {"titledBorder2","原始数据类型"},
		{"titledBorder4","分隔符号"},  
		{"titledBorder5","预览文件"},
		{"titledBorder1","预览文件"},
		{"titledBorder7","预览文件"},
		{"titledBorder8","预览文件"},
		{"titledBorder6","列数据格式"},
		{"cancleBtn","取消"},
		{"backBtn","< 上一步"},
		{"nextBtn","下一步  >"},
		{"okBtn","完成"},
		{"setTitle1", "文本导入向导–3步骤之1"},
		{"formatChoiceLabel","请选择最合适的文件类型:"},
		{"useSeperatorRadioBtn","分隔符号"},
		{"useWidthRadioBtn","固定宽度"},
		{"btnDescriptioLabel2","- 每列字段加空格对齐."},
		{"btnDescritionLabel1","- 用分列字符，如逗号或TAB键分隔每个字段."},
		{"startRowLabel","导入起始行:"},
		{"imformationLabel1","文本分列向导判定您的数据具有分隔符。"},
		{"imformationLabel2","若一切设置无误，请单击“下一步”，否则请选择最合适的文件类型。"},
		{"aboutSeperatedPanelLabel" ,"请设置分列数据所包含的分隔符号。在预览窗口内可看到分列的效果。"},
		{"tabCheckBox","TAB键"},
		{"semiColonCheckBox","分号"},
		{"commaCheckBox","逗号"},
		{"spaceCheckBox","空格"},
		{"othersCheckBox","其它:"},
		{"IgnoreSeperatorChecBox","连续分隔符号视为单个处理"},
		{"qouteLabel","文本识别符号:"},
		{"addItem1","\""},
		{"addItem2","'"},
		{"addItem3","无"},
		{"scaleDescriptionLabel1","在此界面中设置列的宽度."},
		{"scaleDescriptionLabel2","有箭头的垂直线代表分列线."},
		{"scaleDescriptionLabel3","要建立分列线，请在要建立分列处按一下."},
		{"scaleDescriptionLabel4","要删除分列线，则在分列线上连按两下."},
		{"scaleDescriptionLabel5","要移动分列线位置，请按住并拖拽分列线到您想要的位置."},
		{"formatDescription" ,"在此界面中设置每列的数据类型."},
		{"descriptionLabel1" ,"“常规”数据格式将数值转换成数字，日期值"},
		{"descriptionLabel2" ,"会转换成日期，其余数据则转换成文本。"},
		{"descriptionLabel3" ,"列数据格式."},
		{"commonFormatChkBox","常规"},
		{"textFormatChkBox","文本"},
		{"dateFormatChkBox","日期"},
		{"noFormatChkBox","不导入此列（跳过）"},
		{"formatScaleDescription" ,"在此界面中设置每列的数据类型."},
		{"descriptionScaleLabel1" ,"“常规”数据格式将数值转换成数字，日期值"},
		{"descriptionScaleLabel2" ,"会转换成日期，其余数据则转换成文本。"},
		{"descriptionScaleLabel3" ,"列数据格式."},
		{"commonScaleFormatChkBox","常规"},
		{"textScaleFormatChkBox","文本"},
		{"dateScaleFormatChkBox","日期"},
		{"noScaleFormatChkBox","不导入此列（跳过）"},
		{"setTitle2","文本导入向导–3步骤之2"}, 	
		{"setTitle3","文本导入向导–3步骤之3"} 	

	};
}
