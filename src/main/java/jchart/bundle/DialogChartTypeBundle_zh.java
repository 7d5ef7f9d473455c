/*
 * Simplified Chinese text for the chart type dialog. As the zh bundle, it is also the parent that
 * more specific Chinese locales fall back to when they have no chart type bundle or lack a key.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class DialogChartTypeBundle_zh extends ListResourceBundle
{
	/**
	 * ListResourceBundle reads these pairs once per instance to build its key map.
	 */
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Keys must match the caller's string exactly, including xy(scatter) with its parentheses. The
	 * leading space on each type name is kept as written.
	 */
	private Object[][] contents = { { "title", "图表类型" }, { "processtitle", "图表类型" },
		{ "chartType", "图表类型 :" }, { "subType", "子图表类型 :" }, // dialog
		{ "displayExample", "按下不放可查看示例" },
		{ "exampleColumn", "比较竖轴与项目间的值." }, { "example", "示例:" }, { "standardTypes", "标准类型" }, { "customTypes", "自定义类型" }, // tabbedpanel
		{ "options", "选项" }, { "applyToSelection", "应用到选定区域" }, { "defaultFormat", "默认格式" },
		{ "setDefaultChart", "设置为默认图表" },
		{ "ok", "确定" }, // buttons
		{ "cancel", "取消" }, { "back", "上一步" }, { "next", "下一步" }, { "finish", "完成" },

		{ "radar", " 雷达图" }, // types
		{ "stock", " 股价图" }, { "cone", " 圆锥图" }, { "cylinder", " 圆柱图" }, { "doughnut", " 圆环图" },
		{ "column", " 柱形图" }, { "pyramid", " 棱锥图" }, { "area", " 面积图" }, { "bubble", " 气泡图" }, { "bar", " 条形图" },
		{ "xy(scatter)", " XY散点图" }, { "pie", " 饼图" }, { "line", " 折线图" }, { "surface", " 曲面图" } };
}
