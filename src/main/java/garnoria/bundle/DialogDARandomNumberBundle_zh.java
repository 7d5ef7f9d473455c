/*
 * Supplies simplified Chinese text for a random number generator form by mapping fixed string keys
 * to labels. ListResourceBundle calls getContents to build its lookup table, so getString("item3")
 * yields "柏努利", and an unknown key throws MissingResourceException.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDARandomNumberBundle_zh extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Every key and value must be non-null, because ListResourceBundle throws NullPointerException
	 * on a null entry when it loads the table.
	 */
	private Object[][] contents = {
			{"Title", "随机数发生器"},
			{"labelVariableNumber", "变量个数:"},
			{"labelRandomNumber", "随机数个数:"},
			{"labelDistrbution", "分布:"},
			{"panelBaseNumber", "参数"},
			{"labelRandomSeed", "随机数基数:"},
			{"panelOutputOption", "输出选项"},
			{"radioBtnOuputRange", "输出区域:"},
			{"radioNewWorkSheet", "新工作表组:"},
			{"okBtn1", "确定"},
			{"cancelBtn1", "取消"},
			{"help", "帮助(H)"},
			{"item1", "均匀"},
			{"item2", "正态"},
			{"item3", "柏努利"},
			{"item4", "二项式"},
			{"item5", "泊松"},
			{"item6", "模式"},
			{"item7", "离散"},
			{"indexLabel1_1", "介于"},
			{"indexLabel1_2", "与"},
			{"indexLabel2_1", "平均值="},
			{"indexLabel2_2", "标准偏差="},
			{"indexLabel3_1", "p="},
			{"indexLabel4_1", "p="},
			{"indexLabel4_2", "试验次数="},
			{"indexLabel5_1", "λ="},
			{"indexLabel6_1", "从"},
			{"indexLabel6_2", "到"},
			{"indexLabel6_3", "间隔"},
			{"indexLabel6_4", "重复每个数"},
			{"indexLabel6_5", "重复序列"},
			{"indexLabel6_6", "次"},
			{"indexLabel6_7", "次"},
			{"indexLabel7_1", "数值与概率输入区域"}
	};


}
