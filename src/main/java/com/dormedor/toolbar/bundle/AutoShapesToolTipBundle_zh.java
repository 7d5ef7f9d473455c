/*
 * Supplies Chinese tooltip text under the same six keys, chosen by ResourceBundle for a zh locale.
 * Its arrays have the same lengths as the Korean bundle's, so one index gives the same slot in
 * either language.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class AutoShapesToolTipBundle_zh extends ListResourceBundle {

/**
 * Array lengths in key order are 6, 32, 28, 28, 16 and 20, matching the Korean arrays.
 */
static final String linesMenu_Tooltips[] = {
    "直线",
	"箭头",
	"双向箭头",
	"曲线",
	"任意多边形",
	"自由曲线"
};

static final String basicShapesMenu_Tooltips[] = {
	"矩形",
	"平行四边形",
	"梯形",
	"菱形",
	"圆角矩形",
	"六边形",
	"右三角",
	"直角三角形",
	"椭圆形",
	"八边形",
	"十字形",
	"正五边形",
	"圆柱形",
	"立方体",
	"棱台",
	"折角形",
	"笑脸",
	"同心圆",
	"禁止符",
	"空心弧",
	"心形",
	"闪电形",
	"太阳形",
	"新月形",
	"弧形",
	"双括号",
	"双大括号",
	"缺角矩形",
	"左大括号",
	"右大括号",
	"左括号",
	"右括号"
};

static final String blockArrowsMenu_Tooltips[] = {
	"右箭头",
	"左箭头",
	"上箭头",
	"下箭头",
	"左右箭头",
	"上下箭头",
	"十字箭头",
	"丁字箭头",
	"圆角右箭头",
	"手杖形箭头",
	"直角双向箭头",
	"直角上箭头",
	"左弧形箭头",
	"右弧形箭头",
	"下弧形箭头",
	"上弧形箭头",
	"虚尾箭头",
	"燕尾形箭头",
	"五边形",
	"燕尾形",
	"右箭头标注",
	"左箭头标注",
	"上箭头标注",
	"下箭头标注",
	"左右箭头标注",
	"上下箭头标注",
	"十字箭头标注",
	"环形箭头"
};

static final String flowchartMenu_Tooltips[] = {
    "流程图：过程",
    "流程图：可选过程",
    "流程图：决策",
	"流程图：数据",
	"流程图：预定义过程",
	"流程图：内部贮存",
	"流程图：文件",
	"流程图：多重文件",
	"流程图：终止",
	"流程图：准备",
	"流程图：人工输入",
	"流程图：人工操作",
	"流程图：联系",
	"流程图：离页连接符",
	"流程图：卡片",
	"流程图：资料带",
	"流程图：汇总连接",
	"流程图：或者",
	"流程图：对照",
	"流程图：排序",
	"流程图：摘录",
	"流程图：合并",
	"流程图：库存数据",
	"流程图：延期",
	"流程图：顺序访问存储器",
	"流程图：磁盘",
	"流程图：直接访问存储器",
	"流程图：显示"
};

static final String starsAndBannersMenu_Tooltips[] = {
	"爆炸形1",
	"爆炸形2",
	"十字星",
	"五角星",
	"八角星",
	"十六角星",
	"二十四角星",
	"三十二角星",
	"上凸带形",
	"前凸带形",
	"上凸弯带形",
	"前凸弯带形",
	"竖卷形",
	"横卷形",
	"波形",
	"双波形"
};

/**
 * After four plain shapes, entries run as four variants of four numbered callouts, so index is 4 +
 * 4 × variant + (number − 1); the no-border variant 2 with number 3 gives 4 + 8 + 2 = 14.
 */
static final String calloutsMenu_Tooltips[] = {
	"矩形标注",
	"圆角矩形标注",
	"椭圆形标注",
	"云形标注",
	"线性标注 1",
	"线性标注 2",
	"线性标注 3",
	"线性标注 4",
	"线性标注 1（带强调线）",
	"线性标注 2（带强调线）",
	"线性标注 3（带强调线）",
	"线性标注 4（带强调线）",
	"线性标注 1（无边框）",
	"线性标注 2（无边框）",
	"线性标注 3（无边框）",
	"线性标注 4（无边框）",
	"线性标注 1（带边框和强调线）",
	"线性标注 2（带边框和强调线）",
	"线性标注 3（带边框和强调线）",
	"线性标注 4（带边框和强调线）"
};

    /**
     * Returns the same array on every call rather than a fresh copy.
     */
    protected Object[][] getContents() {
	return contents;
    }
    /**
     * Keys must match the Korean bundle exactly, since lookups use one key for every locale.
     */
    private Object[][] contents = {
	{"LinesMenuToolTips", linesMenu_Tooltips},
	{"BasicShapesMenuToolTips", basicShapesMenu_Tooltips},
	{"BlockArrowsMenuToolTips", blockArrowsMenu_Tooltips},
	{"FlowchartMenuToolTips", flowchartMenu_Tooltips},
	{"StarsAndBannersMenuToolTips", starsAndBannersMenu_Tooltips},
	{"CalloutsMenuToolTips", calloutsMenu_Tooltips}
    };

}
