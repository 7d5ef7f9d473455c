/*
 * Supplies traditional Chinese toolbar text as a ListResourceBundle: getContents hands the
 * contents table to the base class, which maps the keys toolItems, toolTips, toolBars and zoomAll
 * to their values. Three of those values are String arrays of arrays and zoomAll is a plain
 * String, so the arrays must be fetched with getObject and cast to String[][]; getString or
 * getStringArray on those keys throws ClassCastException.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class ToolBarBundle_zh_TW  extends ListResourceBundle{
    /**
     * Returns the field itself, and the base class builds its key map from it when the bundle is
     * first queried.
     */
    protected Object[][] getContents(){
        return contents;
    }
    /**
     * Inner arrays carry no keys of their own, so a label is identified only by its row and
     * column; the trailing spaces after "Custom:" are part of the value.
     */
    String[][] toolItems={
        {
            "Draw",
            "AutoShapes",
            "Lines",
            "Basic Shapes",
            "Block Arrows",
            "Flowchart",
            "Stars and Banners",
            "Callouts"
        },
        {
            "3-D Settings",
            "0pt",
            "36pt",
            "72pt",
            "144pt",
            "288pt",
            "Infinity",
            "Custom:                                  "
        },
        {
            "Perspective",
            "Parallel",
            "Bright",
            "Normal",
            "Dim",
            "Wire Frame",
            "Matte",
            "Plastic",
            "Metal"
        }
    
    };
    /**
     * Published under the key toolTips, which differs in case from this field name, and lookups
     * are case-sensitive; its nine rows have differing lengths.
     */
    String[][] tooltips={
        {
            "開新檔案",
            "開啟舊檔",
            "儲存檔案",
            "列印",
            "預覽列印",
            "拼字檢查",
            "剪下",
            "複製",
            "貼上",
            "複製格式",
            "復原",
            "取消復原",
            "自動加總",
            "貼上函數",
            "遞增排序",
            "逐減排序",
            "圖表精靈",
            "繪圖",
            "縮放",
            "說明"
        },
        {
            "字型",
            "字型大小",
            "粗體",
            "斜體",
            "底線",
            "靠左對齊",
            "置中",
            "靠右對齊",
            "跨欄置中",
            "貨幣",
            "百分比樣式",
            "千分位元樣式",
            "增加小數位數",
            "減少小數位數",
            "減少縮排",
            "增加縮排",
            "框線",
            "填滿色彩",
            "字型色彩"
        },
        {
            "個體選擇",
            "自由旋轉",
            "圖片",
            "填滿色彩",
            "立體開關",
            "向下傾斜",
            "向上傾斜",
            "向左傾斜",
            "向右傾斜",
            "深度",
            "方向",
            "光源",
            "材質",
            "立體色彩"
        },
        {
            "Name Box",
            "取消",
            "輸入",
            "格式編輯",
            "Formula Bar"
        },
        {"A","B"},
        {"A","B"},
        {"A","B"},
        {
            "Line",
            "Arrow",
            "DoubleArrow",
            "Curve",
            "Freeform",
            "Scribble"
        },
        {
            "個體選擇2",
            "Free Rotate",
            "AutoSahpes",
            "Fill Color",
            "3-D on/off",
            "Tilt Down",
            "Tilt Up",
            "Tilt Left",
            "Tilt Right",
            "Depth",
            "Direction",
            "Lighting",
            "Surface",
            "3-D Color"
        }
        
    };
    String[][] toolBars={
        {"Draw","AutoShapes"},{"Edit Text..."}
    };
    /**
     * Must stay below the arrays it references, because an instance initializer cannot use a field
     * declared after it; the trailing comma adds no empty row.
     */
    private Object[][] contents={
        {"toolItems",toolItems},
        {"toolTips",tooltips},
        {"toolBars",toolBars},
        {"zoomAll","擴大所選區域"},
    };

}
