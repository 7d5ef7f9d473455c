/*
 * Korean labels for a gradient-fill tab panel, served by key through ListResourceBundle; the
 * presetCbo entry holds a String array, so read it with getStringArray, since getString throws
 * ClassCastException on it.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class GradientsTabPanelBundle_ko extends ListResourceBundle {
    public GradientsTabPanelBundle_ko() {
    }
    
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Must stay declared above contents: instance field initializers run in source order, so
     * moving it below would leave null in the presetCbo row.
     */
    private String[] presetType = { "이른 해질녘", "늦은 해질녘", "밤의 어둠", "새벽", "해양", "불", "이끼", "마호가니" };
    private Object[][] contents = {
        {"oneColorRdo", "한 색(O)"},
        {"twoColorRdo", "두 색(T)"},
        {"presetRdo", "기본 설정 색(R)"},
        {"color1Label", "색 1:"},
        {"color2Label", "색 2:"},
        {"dark", "진하게"},
        {"light", "흐리게"},
        {"horizontalRdo", "가로(Z)"},
        {"verticalRdo", "세로(V)"},
        {"diagonalUpRdo", "상향 대각선(U)"},
        {"diagonaldownRdo", "하향 대각선(D)"},
        {"colorsPanel", " 색상 "},
        {"shadingPanel", " 음영 스타일 "},
        {"variantsPanel", " 적용 "},
        {"presetCbo", presetType},                      
    };
}
