/*
 * Supplies Chinese toolbar text to ListResourceBundle under four keys: toolItems, toolTips and
 * toolBars map to String[][] tables, and zoomAll maps to one string. As well as zh itself, a
 * lookup for a regional locale such as zh_TW falls back here when no more specific ToolBarBundle
 * class has the key. toolItems has three rows of 8, 8 and 9 labels. toolTips has nine rows of 20,
 * 19, 14, 5, 2, 2, 2, 6 and 14 labels. Labels are found only by index, so every row keeps its
 * order.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class ToolBarBundle_zh extends ListResourceBundle {

    // 按鍵,字串
    protected Object[][] getContents() {
        // Returns the contents field, which ListResourceBundle reads when it builds its lookup
        // table.
        return contents;
    }

    // Draw Toolbar
    //绘图 自选图形 线条 基本形状 箭头总汇 流程图 星与旗帜 标注
    String toolItems[][] = {
        {
            "绘图",
            "自选图形",
            "线条",
            "基本形状",
            "箭头总汇",
            "流程图",
            "星与旗帜",
            "标注",
        },
        {
            "三维效果设置",
            "0pt",
            "36pt",
            "72pt",
            "144pt",
            "288pt",
            "无穷",
            "自定义:                                  ", // padded with trailing spaces
        },
        {
            "透视",
            "平行",
            "明亮",
            "普通",
            "阴暗",
            "透明框架",
            "亚光效果",
            "塑料效果",
            "金属效果",
        },};

    // ToolTip
    String tooltips[][] = {
// Standard ToolBar
        {
            "新建",
            "打开",
            "保存",
            "打印",
            "打印预览",
            "拼写检查",
            "剪切",
            "复制",
            "粘贴",
            "格式刷",
            "撤消",
            "重做",
            "自动求和",
            "粘贴函数",
            "升序",
            "降序",
            "图表向导",
            "绘图",
            "显示比例",
            "帮助",
        },
// Format ToolBar
        {
            "字体",
            "字号",
            "加粗",
            "倾斜",
            "下划线",
            "左对齐",
            "居中",
            "右对齐",
            "合并及居中",
            "货币样式",
            "百分比样式",
            "千位分隔样式",
            "增加小数位数",
            "减少小数位数",
            "减少缩进量",
            "增加缩进量",
            "框线",
            "填充颜色",
            "字体颜色",
        },
// Draw ToolBar
        {
            "选择对象",
            "自由旋转",
            "自选图形",
            "填充颜色",
            "设置/取消 三维效果",
            "下俯",
            "上翘",
            "左偏",
            "右偏",
            "深度",
            "方向",
            "照明角度",
            "表面效果",
            "三维颜色",
        },
// Formula ToolBar
        {
            "名称框",
            "取消",
            "输入",
            "编辑公式",
            "公式栏",
        },
// Comment ToolBar
        {
            "A", // 左
            "B", // 右
        },
// Merge ToolBar
        {
            "A", // 左
            "B", // 右
        },
// Toggle ToolBar
        {
            "A", // 左
            "B", // 右
        },
// line ToolBar
        {
            "直线",
            "箭头",
            "双箭头",
            "曲线",
            "任意多边形",
            "自由曲线",
        },
// 3-D Settings ToolBar
        {
            "选择对象",
            "自由旋转",
            "自选图形",
            "填充颜色",
            "设置/取消 三维效果",
            "下俯",
            "上翘",
            "左偏",
            "右偏",
            "深度",
            "方向",
            "照明角度",
            "表面效果",
            "三维颜色",
        },};

    /**
     * The first row holds the draw and autoshape labels and the second holds the edit-text label.
     * A trailing comma before "};" is legal in an array initializer.
     */
    String toolBars[][] = {
        {
            "绘图",
            "自选图形",
        },
        {
            "编辑文本...",
        },};

    /**
     * This array must stay below the three tables, because instance fields are initialized in
     * textual order and an earlier declaration would store null here. Lookups must use the key
     * "toolTips" exactly, not the field name. Read the tables with getObject and a cast to
     * String[][], and use getString only for "zoomAll".
     */
    private Object[][] contents = {
        // Toolbar
        {"toolItems", toolItems},
        {"toolTips", tooltips},
        //	Toolbar Component
        {"toolBars", toolBars},
        {"zoomAll", "所选区域扩大"},};

}
