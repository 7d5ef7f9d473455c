/*
 * Supplies the Traditional Chinese (Taiwan) texts for the drawing menus, the shape menus and the
 * drawing and picture toolbar tooltips. A locale lookup through ResourceBundle finds this class
 * and calls getContents, which hands back the contents table. That table maps 13 string keys to
 * static string arrays. Inside each array a text is known only by its position, so inserting,
 * removing or reordering an entry shifts the text of every later entry for any code that reads by
 * index.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DrawingBundle_zh_TW extends ListResourceBundle {

    /**
     * ListResourceBundle calls this when the bundle first needs its entries, to build its key
     * lookup. It returns the shared static table itself rather than a copy. It is public here,
     * wider than the protected method it overrides.
     */
    public Object[][] getContents() {
	return contents;
    }

    /**
     * Entries appear to be kept by position rather than by meaning, so repeated texts such as the
     * two identical group entries each keep their own slot.
     */
    static final String[] drawMenu={
	"繪圖(R)",
	"群組(G)", 
	"群組(G)",
	"取消群組(U)", 
	"恢復群組(O)",
	"順序(O)",
	"移到最上層(T)",
	"移到最下層(K)",
	"上推一層(F)",
	"後推一層(B)",
	"文字在前(R)", 
	"文字在後(H)", 
	"對齊或等距分佈(A)...",
	"旋轉或翻轉 (R)",
	"自由旋轉(T)",
	"向左旋轉(L)",
	"向右旋轉(R)",
	"水平翻轉(H)",
	"垂直翻轉(V)",
	"文字配置(W)",
	"矩形(Q)",
	"緊密(T)",
	"文字在後(B)",
	"文字在前(F)",
	"上及下(O)",
	"編輯端點(E)",
	"變更快取圖案(C)",
	"基本圖案(B)",
	"箭號圖案(A)",
	"流程圖(F)", 
	"星星及彩帶(S)",
	"圖說文字(C)", 
         
         "設定為快取圖案預設值(D)",
         "新增文字(X)",
         "結束文字編輯(X)",
         "快取圖案(O)...",
	};


    /**
     * Point sizes come first, then the automatic, other-color, line and face entries, all read
     * from the same array.
     */
    static final String[] drawingSubMenu = {
	"1 點",
	"36點",
	"72點",
	"144點",
	"288點",
	"自動(A)",
	"其他4-D 色彩(M)...",
	"線(W)",
	"面(M)",
    };

    /**
     * Four picture color-mode entries; the letter in parentheses is part of the displayed text.
     */
    static final String[] pictureSubMenu = {
  	"自動(A)",
  	"灰階(G)",
  	"黑白(B)",
  	"刷淡(W)",
    };

   /**
    * The other-colors text appears twice, once after the no-fill entry and once after the no-line
    * entry, each in its own slot.
    */
   static final String[] pictureDrawingSubMenu = {
  	"無填滿",
  	"其他色彩(M)...",
  	"填滿效果(E)...",
  	"無線條",
        "其他色彩(M)...",
    };
   
  /**
   * The trailing English comments give the meaning of each tooltip.
   */
  static final String[] pictureToolbar_Tooltips =
           {
              "從檔案插入圖片",//Insert Picture From File
              "設定圖片格式",//Picture Format
              "提高亮度",//More Bright
              "降低亮度",//Less Bright
              "剪下",//Crop
              "設定透明色彩",//Set Transparent Color
              "重設圖片",//Reset Picture
           }; 
  /**
   * These texts reappear at the end of drawingToolbar_Tooltips, where the line-dash and word-wrap
   * wording differs.
   */
  static final String[] pictureDrawingToolbar_Tooltips =
           {
              "圖案效果",//Picture Effects
              "旋轉",//Rotate
              "左右對稱",//Vertical Mirror
              "上下對稱",//Horizontal Mirror
              "填滿色彩",//fill color
              "線條樣式",//line style
              "破折號樣式",//line dash
              "配置文字",//Word Wrap
              "標題",//Title
           };  

  /**
   * After the 3-D entries, this repeats the picture toolbar tooltips with a few different
   * wordings. For example, the picture-format slot reads 調節樣式 here but 設定圖片格式 in
   * pictureToolbar_Tooltips, so the same button text depends on which key is looked up.
   */
  static final String[] drawingToolbar_Tooltips = {
	"個體選擇",
	"線條",
	"基本圖案",
	"箭號圖案",
	"流程圖",
	"星星及彩帶",
        "圖說文字",
	"立體開/關",
	"深度",
	"立體色彩",
	"光源",
	"材質",
	"向下傾斜",
	"向上傾斜",
	"向左傾斜",
	"向右傾斜",
         "從檔案插入圖片",//Insert Picture From File
              "調節樣式",//Picture Format
              "提高亮度",//More Bright
              "降低亮度",//Less Bright
              "剪下",//Crop
              "設定透明色彩",//Set Transparent Color
              "重設圖片",//Reset Picture
              "圖案效果",//Picture Effects
              "旋轉",//Rotate
              "左右對稱",//Vertical Mirror
              "上下對稱",//Horizontal Mirror
              "填滿色彩",//fill color
              "線條樣式",//line style
              "虛線樣式",//line dash
              "文字排列",// Word Wrap
	"標題",//Title
    };

    /**
     * Like the other shape menus below, the first entry repeats the matching toolbar button text,
     * and the shape items follow it. Here that leaves the line text twice in a row.
     */
    static final String[] linesMenu_Tooltips = {
	"線條",
	"線條",
	"箭頭",
	"雙箭頭",
	"曲線",
	"手繪多邊形",//Freehand Polygon
	"徒手畫",//Scribble
    };

    /**
     * The first entry is the category name, matching the basic-shapes slot in
     * drawingToolbar_Tooltips.
     */
    static final String[] basicShapesMenu_Tooltips = {
	"基本圖案",
	"矩形",
	"平行四邊形",
	"梯形",
	"菱形",
	"圓角矩形",
	"八邊形",
	"等腰三角形",
	"直角三角形",
	"橢圓",
	"六邊形",
	"十字",
	"一般五邊形",
	"圓柱",
	"立方體",
	"按扭形",
	"卷角紙張",
	"笑臉",
	"甜甜圈",//Donut
	"禁止標示",
	"拱形",
	"心形",
	"閃電",
	"太陽",
	"月亮",
	"弧線",
	"左右大括弧",
	"左右括弧",
	"匾額",
	"左大括弧",
	"右大括弧",
	"左括弧",
	"右括弧",
    };


    /**
     * The right-arrow text appears at two positions, index 1 and index 17, which keeps the later
     * callout entries at their indexes.
     */
    static final String[] blockArrowsMenu_Tooltips = {
	"箭號圖案",
	"向右箭號",
	"向左箭號",
	"向上箭號",
	"向下箭號",
	"左-右雙向箭號",
	"上-下雙向箭號",
	"全向箭號",
	"左-右-上三向箭號",
	"右彎箭號",
	"回轉箭號",
	"左-上雙向箭號",
	"上彎箭號",
	"弧形箭號(右彎)",
	"弧形箭號(左彎)",
	"弧形箭號(上彎)",
	"弧形箭號(下彎)",
         "向右箭號",
         "燕尾形向右箭號",
         "五邊形",
         ">形箭號",
	"向右箭號圖說文字",
	"向左箭號圖說文字",
	"向上箭號圖說文字",
	"向下箭號圖說文字",
	"左-右雙向箭號圖說文字",
	"上-下雙向箭號圖說文字",
	"全向箭號圖說文字",
	"圓形箭號圖說文字",
    };

    /**
     * Each item is prefixed with the flowchart category text.
     */
    static final String[] flowchartMenu_Tooltips = {
	"流程圖",
	"流程圖: 程式",
	"流程圖: 替選處理程式",
	"流程圖: 決策",
	"流程圖: 資料",
         "流程圖: 預設處理作業",
         "流程圖: 內部存儲裝置",
	"流程圖: 文件",
         "流程圖: 多重文件",
	"流程圖: 開始/結束點",
	"流程圖: 準備作業",
	"流程圖: 人工輸入",
	"流程圖: 人工作業",
	"流程圖: 接點",
	"流程圖: 換頁接點",
	"流程圖: 卡片",
	"流程圖: 打孔紙帶",
         "流程圖: 匯合連接點",
	"流程圖: 或",
	"流程圖: 合訂",
	"流程圖: 排序",
	"流程圖: 抽選",
	"流程圖: 合併",
	"流程圖: 儲存資料",
	"流程圖: 延遲",
	"流程圖:循序存取儲存裝置",
	"流程圖: 磁片",
	"流程圖:直接存取儲存裝置",
	"流程圖: 顯示",
    };

    /**
     * The first entry, the category name, offsets each star and banner name by one index.
     */
    static final String[] starsAndBannersMenu_Tooltips = {
	"星星及彩帶",
	"爆炸 1",
	"爆炸 2",
	"4角星形",
	"5角星形",
	"8角星形",
	"16角星形",
	"24角星形",
	"32角星形",
	"彩帶(向上)",
	"彩帶(向下)",
	"彩帶(弧形向上)",
	"彩帶(弧形向下)",
	"書卷(垂直)",
	"書卷(水平)",
	"波浪",
	"雙波浪線",
    };

    /**
     * The line callouts come in four groups of numbered variants 1 to 4, each group with a
     * different border or accent suffix.
     */
    static final String[] calloutsMenu_Tooltips = {
	"圖說文字",
	"矩形圖說文字",
	"圓角矩形圖說文字",
	"橢圓形圖說文字",
	"雲朵形圖說文字",
	"直線圖說文字 1",
	"直線圖說文字 2",
	"直線圖說文字 3",
	"直線圖說文字 4",
        "直線圖說文字 1(加上強調線)",
        "直線圖說文字 2(加上強調線)",
        "直線圖說文字 3(加上強調線)",
        "直線圖說文字 4(加上強調線)",
        "直線圖說文字 1(無框線)",
        "直線圖說文字 2(無框線)",
        "直線圖說文字 3(無框線)",
        "直線圖說文字 4(無框線)",
        "直線圖說文字 1(加上框線和強調線)",
        "直線圖說文字 2(加上框線和強調線)",
        "直線圖說文字 3(加上框線和強調線)",
        "直線圖說文字 4(加上框線和強調線)",
    };

    /**
     * Keys here are the names passed to getObject or getStringArray. A key missing from this table
     * falls through to any parent bundle, and if none has it ResourceBundle throws
     * MissingResourceException.
     */
    static final Object[][] contents = {
	{"DrawMenu", drawMenu},
	{"DrawingSubMenu",drawingSubMenu},
	{"PictureSubMenu",pictureSubMenu},
	{"PictureDrawingSubMenu",pictureDrawingSubMenu},
	{"PictureToolBarToolTips",pictureToolbar_Tooltips},
	{"PictureDrawingToolBarToolTips",pictureDrawingToolbar_Tooltips},
	{"DrawingToolBarToolTips", drawingToolbar_Tooltips},
	{"LinesMenuToolTips", linesMenu_Tooltips},
	{"BasicShapesMenuToolTips", basicShapesMenu_Tooltips},
	{"BlockArrowsMenuToolTips", blockArrowsMenu_Tooltips},
	{"FlowchartMenuToolTips", flowchartMenu_Tooltips},
	{"StarsAndBannersMenuToolTips", starsAndBannersMenu_Tooltips},
	{"CalloutsMenuToolTips", calloutsMenu_Tooltips}
    };

}
