/*
 * Traditional Chinese labels for the gradient panel controls, returned through ListResourceBundle
 * by key; presetCbo yields a String array of preset names, so use getStringArray for it, not
 * getString.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class GradientsTabPanelBundle_zh_TW extends ListResourceBundle {
    public GradientsTabPanelBundle_zh_TW() {
    }
    
    protected Object[][] getContents() {
        return contents;
    }   
    /**
     * Has to be initialized before contents, since instance initializers execute in declaration
     * order and contents copies this reference when it is built.
     */
    private String[] presetType = { "初暮", "夕陽", "夜色", "黎明", "海洋", "火", "青苔", "藍寶石" };
    private Object[][] contents = {
        {"oneColorRdo", "單色(O)"},
        {"twoColorRdo", "雙色(T)"},
        {"presetRdo", "預設(R)"},
        {"color1Label", "色彩 1:"},
        {"color2Label", "色彩 2:"},
        {"dark", "暗"},
        {"light", "亮"},
        {"horizontalRdo", "水平(Z)"},
        {"verticalRdo", "垂直(V)"},
        {"diagonalUpRdo", "右斜(U)"},
        {"diagonaldownRdo", "左斜(D)"},
        {"colorsPanel",  " 色彩 "}, 
        {"shadingPanel", " 陰影 " },   
        {"variantsPanel", " 變化 "},  
        {"presetCbo", presetType},   
    };       
}
