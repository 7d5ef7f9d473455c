/*
 * Simplified Chinese text for the same gradient panel keys, looked up through ListResourceBundle;
 * presetCbo maps to a whole array of preset names, suited to getStringArray rather than getString.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class GradientsTabPanelBundle_zh extends ListResourceBundle {
    public GradientsTabPanelBundle_zh() {
    }
    
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Kept above contents because field initializers run top to bottom; declared later, the
     * presetCbo row would capture null instead of this array.
     */
    private String[] presetType = {"初暮", "夕阳", "夜色", "黎明", "海洋", "火", "苔藓", "蓝宝石" };
    private Object[][] contents = {
        {"oneColorRdo", "单色(O)"},
        {"twoColorRdo", "双色(T)"},
        {"presetRdo", "预设(R)"},
        {"color1Label", "颜色 1:"},
        {"color2Label", "颜色 2:"},
        {"dark", "深"},
        {"light", "浅"},
        {"horizontalRdo", "横向(Z)"},
        {"verticalRdo", "纵向(V)"},
        {"diagonalUpRdo", "斜上(U)"},
        {"diagonaldownRdo", "斜下(D)"},
        {"colorsPanel", "颜色"}, 
        {"shadingPanel", "底纹式样" },   
        {"variantsPanel", "变形"},  
        {"presetCbo", presetType},     
    };
}
