package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class AutoShapesToolTipBundle_ja extends ListResourceBundle{

  // MEMO static members for lookup tables.

    static final String linesMenu_Tooltips[] = {
    "\u76F4\u7DDA",               // 1
    "\u77E2\u5370",
    "\u53CC\u65B9\u5411\u77E2\u5370",
    "\u66F2\u7DDA",
    "\u30D5\u30EA\u30FC\u30D5\u30A9\u30FC\u30E0",
    "\u30D5\u30EA\u30FC\u30CF\u30F3\u30C9"
    };

    /**
     * 32 entries, as in the English basic shapes array; markers such as 7, 13 and 19 count from 1,
     * so the entry marked 19 sits at index 18.
     */
    static final String basicShapesMenu_Tooltips[] = {
    "\u56DB\u89D2\u5F62",               //1
    "\u5E73\u884C\u56DB\u8FBA\u5F62",
    "\u53F0\u5F62",
    "\u3072\u3057\u5F62",
    "\u89D2\u4E38\u56DB\u89D2\u5F62",
    "\u516D\u89D2\u5F62",
    "\u4E8C\u7B49\u8FBA\u4E09\u89D2\u5F62",       //7
    "\u76F4\u89D2\u4E09\u89D2\u5F62",
    "\u6955\u5186",
    "\u516B\u89D2\u5F62",
    "\u5341\u5B57\u5F62",   
    "\u4E94\u89D2\u5F62",
    "\u5186\u67F1",                     //13
    "\u76F4\u65B9\u4F53",
    "\u984D\u7E01",
    "\u30E1\u30E2",
    "\u30B9\u30DE\u30A4\u30EB",
    "\u30C9\u30FC\u30CA\u30C4",
    "\u7981\u6B62",                    //19
    "\u30A2\u30FC\u30C1",
    "\u30CF\u30FC\u30C8",
    "\u7A32\u59BB",
    "\u592A\u967D",
    "\u6708",
    "\u5186\u5F27",                    // 25
    "\u5927\u62EC\u5F27",
    "\u4E2D\u62EC\u5F27",
    "\u30D6\u30ED\u30FC\u30C1",
    "\u5DE6\u5927\u62EC\u5F27", 
    "\u53F3\u5927\u62EC\u5F27",
    "\u5DE6\u4E2D\u62EC\u5F27",                  // 31 
    "\u53F3\u4E2D\u62EC\u5F27"                  // 32
    };

    static final String blockArrowsMenu_Tooltips[]={
    "\u53F3\u77E2\u5370",               //1
    "\u5DE6\u77E2\u5370",   
    "\u4E0A\u77E2\u5370",
    "\u4E0B\u77E2\u5370",
    "\u5DE6\u53F3\u77E2\u5370",
    "\u4E0A\u4E0B\u77E2\u5370",
    "\u56DB\u65B9\u5411\u77E2\u5370",
    "\u4E09\u65B9\u5411\u77E2\u5370",
    "\u66F2\u6298\u77E2\u5370",
    "U\u30BF\u30FC\u30f3\u77E2\u5370", 
    "\u4E8C\u65B9\u5411\u77E2\u5370",
    "\u5C48\u6298\u77E2\u5370",
    "\u53F3\u30AB\u30FC\u30D6\u77E2\u5370", 
    "\u5DE6\u30AB\u30FC\u30D6\u77E2\u5370", 
    "\u4E0A\u30AB\u30FC\u30D6\u77E2\u5370", 
    "\u4E0B\u30AB\u30FC\u30D6\u77E2\u5370", 
    "\u30B9\u30C8\u30E9\u30A4\u30D7\u77E2\u5370",
    "V\u5B57\u5F62\u77E2\u5370", 
    "\u30DB\u30FC\u30E0\u30D9\u30FC\u30B9", 
    "\u5C71\u5F62", 
    "\u53F3\u77E2\u5370\u5439\u304D\u51FA\u3057",   // 21 
    "\u5DE6\u77E2\u5370\u5439\u304D\u51FA\u3057",
    "\u4E0A\u77E2\u5370\u5439\u304D\u51FA\u3057",
    "\u4E0B\u77E2\u5370\u5439\u304D\u51FA\u3057",
    "\u5DE6\u53F3\u77E2\u5370\u5439\u304D\u51FA\u3057",
    "\u4E0A\u4E0B\u77E2\u5370\u5439\u304D\u51FA\u3057",  
    "\u56DB\u65B9\u5411\u77E2\u5370\u5439\u304D\u51FA\u3057",
    "\u74B0\u72B6\u77E2\u5370"          // 28
    };    

    /**
     * 28 entries that all share one escaped prefix followed by a space, a colon and a space, which
     * differs from the English form with no spaces around the colon.
     */
    static final String flowchartMenu_Tooltips[] = {
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u51E6\u7406",      // 1
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u4EE3\u66FF\u51E6\u7406",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u5224\u65AD",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u30C7\u30FC\u30BF", 
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u5B9A\u7FA9\u6E08\u307F\u51E6\u7406",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u5185\u90E8\u8A18\u61B6",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u66F8\u985E",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u8907\u6570\u66F8\u985E",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u7AEF\u5B50",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u6E96\u5099",       
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u624B\u64CD\u4F5C\u5165\u529B",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u624B\u4F5C\u696D",    
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u7D50\u5408\u5B50",   // 13
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u4ED6\u30DA\u30FC\u30B8\u7D50\u5408\u5B50",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u30AB\u30FC\u30C9", 
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u7A7F\u5B54\u30C6\u30FC\u30D7", 
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u548C\u63A5\u5408",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u8AD6\u7406\u548C",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u7167\u5408",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u5206\u985E",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u629C\u51FA\u3057",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u7D44\u5408\u305B", 
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u8A18\u61B6\u30C7\u30FC\u30BF", // 23 
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u8AD6\u7406\u7A4D\u30B2\u30FC\u30C8", 
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u9806\u6B21\u30A2\u30AF\u30BB\u30B9\u8A18\u61B6",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u78C1\u6C17\u30C7\u30A3\u30B9\u30AF",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u76F4\u63A5\u30A2\u30AF\u30BB\u30B9\u8A18\u61B6",
    "\u30D5\u30ED\u30FC\u30C1\u30E3\u30FC\u30C8 : \u8868\u793A"         // 28
    };    
    
    /**
     * 16 entries; the digits after the space are plain ASCII, so the first two entries share one
     * prefix and the next six share another, and within each run they differ only in that number.
     */
    static final String starsAndBannersMenu_Tooltips[]={
    "\u7206\u767A 1",                         //1
    "\u7206\u767A 2",
    "\u661F 4",
    "\u661F 5",
    "\u661F 8",
    "\u661F 16",
    "\u661F 24",
    "\u661F 32",         
    "\u4E0A\u30EA\u30DC\u30F3", 
    "\u4E0B\u30EA\u30DC\u30F3",
    "\u4E0A\u30AB\u30FC\u30D6\u30EA\u30DC\u30F3",     // 11
    "\u4E0B\u30AB\u30FC\u30D6\u30EA\u30DC\u30F3",
    "\u7E26\u5DFB\u304D",
    "\u6A2A\u5DFB\u304D",
    "\u5927\u6CE2",
    "\u5C0F\u6CE2"                         // 16
    };



    /**
     * 20 entries: four single callouts, then four groups of four numbered 1 to 4 after a space;
     * the groups differ in their escaped prefix and in whether a parenthesised suffix follows.
     */
    static final String calloutsMenu_Tooltips[] = {
    "\u56DB\u89D2\u5F62\u5439\u304D\u51FA\u3057",                         //1
    "\u89D2\u4E38\u56DB\u89D2\u5F62\u5439\u304D\u51FA\u3057",
    "\u5186\u5F62\u5439\u304D\u51FA\u3057",
    "\u96F2\u5F62\u5439\u304D\u51FA\u3057",
    "\u7DDA\u5439\u304D\u51FA\u3057 1 (\u67A0\u4ED8\u304D\uFF09",
    "\u7DDA\u5439\u304D\u51FA\u3057 2 (\u67A0\u4ED8\u304D\uFF09",
    "\u7DDA\u5439\u304D\u51FA\u3057 3 (\u67A0\u4ED8\u304D\uFF09",          //7
    "\u7DDA\u5439\u304D\u51FA\u3057 4 (\u67A0\u4ED8\u304D\uFF09",
    "\u5F37\u8ABF\u7DDA\u5439\u304D\u51FA\u3057 1",
    "\u5F37\u8ABF\u7DDA\u5439\u304D\u51FA\u3057 2",
    "\u5F37\u8ABF\u7DDA\u5439\u304D\u51FA\u3057 3",          //11
    "\u5F37\u8ABF\u7DDA\u5439\u304D\u51FA\u3057 4",
    "\u7DDA\u5439\u304D\u51FA\u3057 1",
    "\u7DDA\u5439\u304D\u51FA\u3057 2",
    "\u7DDA\u5439\u304D\u51FA\u3057 3",
    "\u7DDA\u5439\u304D\u51FA\u3057 4",             //16
    "\u5F37\u8ABF\u7DDA\u5439\u304D\u51FA\u3057 1 (\u67A0\u4ED8\u304D)",  
    "\u5F37\u8ABF\u7DDA\u5439\u304D\u51FA\u3057 2 (\u67A0\u4ED8\u304D)",  
    "\u5F37\u8ABF\u7DDA\u5439\u304D\u51FA\u3057 3 (\u67A0\u4ED8\u304D)",  
    "\u5F37\u8ABF\u7DDA\u5439\u304D\u51FA\u3057 4 (\u67A0\u4ED8\u304D)"           // 20   
    };


  // ゲッターメソッド
  public Object[][] getContents(){  
        // Declared public here, whereas ListResourceBundle declares it protected; Java lets an
        // override widen access, so code outside the class hierarchy can also call it on this
        // class.
        return contents;
    }

    /**
     * Keys must match the English bundle exactly, since callers ask for the same key in whichever
     * locale getBundle returns; the static arrays are ready before this instance field is set.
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
