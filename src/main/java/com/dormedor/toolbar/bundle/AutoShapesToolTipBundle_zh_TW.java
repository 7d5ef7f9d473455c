/*
 * Supplies Traditional Chinese tooltip text for the auto-shape menus through the standard
 * ResourceBundle lookup, which picks this class by its zh_TW locale suffix. Six static arrays hold
 * the texts, one per menu, and the contents table binds each array to a string key. Every value is
 * a String[] rather than a String, so callers read it with getStringArray or getObject; getString
 * on these keys throws ClassCastException.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class AutoShapesToolTipBundle_zh_TW extends ListResourceBundle
{
    static final String[]linesMenu_Tooltips={"線條","箭頭","雙向箭頭",
                                    "曲線","自由型","自由曲線"};
                                    
    /**
     * Each key maps to a whole array, so a single tooltip is reachable only by its position in it,
     * and element order matters.
     */
    static final String[]basicShapesMenu_Tooltips={"矩形","平行四邊形","梯形","菱形","圓角矩形",
    					"六邊形","等腰三角形","直角三角形","橢圓形","八邊形","十字",
    					"五邊形","圓柱","立方體","按鈕形","卷角紙張","笑臉","甜甜圈",
    					"禁止標識","拱形","心形","閃電","太陽","月亮","弧線","左右大括弧",
    					"左右中括弧","按鈕形","左大括弧","右大括弧","左中括弧","右中括弧"};
    
    static final String[]blockArrowsMenu_Tooltips={"向右箭號","向左箭號","向上箭號",
    					"向下箭號","左右雙向箭號","上下雙向箭號",
    					"全向箭號","左/右/上三向箭號","彎箭號","回轉箭號",
    					"左上雙向箭號","上彎箭號","向左弧形箭號",
    					"向右弧形箭號","上彎弧形箭號","下彎弧形箭號",
    					"虛尾箭號","鋸齒右箭號","五邊形","燕尾形箭號",
    					"向右箭號圖說","向左箭號圖說","向上箭號圖說",
    					"向下箭號圖說","左右雙向箭號圖說","上下雙向箭號圖說",
    					"全向箭號圖說","圓形箭號"};
    
    static final String[]flowchartMenu_Tooltips={"流程圖:程式","流程圖:替選處理程式",
    					"流程圖:決策","流程圖:資料","流程圖:預設處理作業",
    					"流程圖:內部儲存裝置","流程圖:文件","流程圖:多重文件",
    					"流程圖:結束點","流程圖:準備作業","流程圖:人工輸入",
    					"流程圖:人工作業","流程圖:連接點","流程圖:換頁連接點",
    					"流程圖:卡片","流程圖:打孔紙袋","流程圖:匯合連接點",
    					"流程圖:理論和","流程圖:對照","流程圖:排序/分類",
    					"流程圖:抽選","流程圖:合併","流程圖:儲存資料",
    					"流程圖:遲延","流程圖:循序存取儲存裝最",
    					"流程圖:磁片","流程圖:直接存取儲存裝置",
    					"流程圖:顯示"};

    static final String[]starsAndBannersMenu_Tooltips={"爆炸 1","爆炸 2",
    					"4角星形","5角星形","8角星形","16角星形",
    					"24角星形","32角星形","向上彩帶","向下彩帶",
    					"弧形向上彩帶","弧形向下彩帶","垂直書卷",
    					"水平書卷","波浪","雙重波浪"};

    static final String[]calloutsMenu_Tooltips={"矩形圖說","圓角距形圖說","橢圓形圖說",
    					"雲朵形圖說","圖說 1","圖說 2","圖說 3","圖說 4","圖說 1(加上強調線)",
    					"圖說 2(加上強調線)","圖說 3(加上強調線)","圖說 4(加上強調線)",
    					"圖說 1(無框線)","圖說 2(無框線)","圖說 3(無框線)",
    					"圖說 4(無框線)","圖說 1(加上框線和強調線)",
    					"圖說 2(加上框線和強調線)","圖說 3(加上框線和強調線)",
    					"圖說 4(加上框線和強調線)"};
    
    /**
     * ListResourceBundle reads this table into a map on the first lookup; each row is key then
     * value, and a null key or value raises NullPointerException.
     */
    private Object[][] contents={
    				{"LinesMenuToolTips",linesMenu_Tooltips},
    				{"BasicShapesMenuToolTips",basicShapesMenu_Tooltips},
    				{"BlockArrowsMenuToolTips",blockArrowsMenu_Tooltips},
    				{"FlowchartMenuToolTips",flowchartMenu_Tooltips},
    				{"StarsAndBannersMenuToolTips",starsAndBannersMenu_Tooltips},
    				{"CalloutsMenuToolTips",calloutsMenu_Tooltips}
    				};

    /**
     * Returns the field itself, not a copy; the superclass calls this, so callers go through
     * getStringArray instead.
     */
    protected Object[][] getContents()
    {
        return contents;
    }
}
