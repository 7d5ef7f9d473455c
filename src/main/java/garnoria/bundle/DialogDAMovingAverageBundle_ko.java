/*
 * Supplies Korean moving-average dialog labels whose fourteen keys match the English bundle
 * exactly, so getBundle can swap it in for a Korean locale and every existing lookup still finds
 * its key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAMovingAverageBundle_ko  extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }
    private Object[][] contents = {
        {"Title","이동 평균법"},
        {"panelInput","입력"},
        {"lebelInputRange","입력 범위:"},
        {"chkUseFirstRow","첫째 행 이름표 사용"},
        {"chkUseFirstCol","첫째 열 이름표 사용"},
        {"labelSection","구간:"},
        {"panelOutputOption","출력 옵션"},
        {"labelOutputRange","출력 범위:"},
        {"lebelNewWorkSheet","새로운 워크시트:"},
        {"chkBoxChart","차트 출력"},
        {"chkBoxError","표준오차"},
        {"okBtn1","확인"},
        {"cancelBtn1","취소"},
        {"help","도움말(H)"}
    };
}
