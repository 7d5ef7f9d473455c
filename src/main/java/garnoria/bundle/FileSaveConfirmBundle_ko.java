/*
 * Supplies the Korean text for the file open, save, overwrite, error and image-insert dialogs,
 * under the same keys as the Japanese bundle. ResourceBundle picks this class for a Korean locale,
 * and ListResourceBundle turns the pairs into a map on first lookup.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FileSaveConfirmBundle_ko extends ListResourceBundle{
    /**
     * When a key is absent here and in every parent bundle, ResourceBundle.getString throws
     * MissingResourceException instead of returning null.
     */
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Pair order has no effect on lookup because the pairs end up in a map, so open may sit before
     * yes here. Spaces at the ends of values, such as the trailing one in thefile and the leading
     * ones in alreadyexist and readonly, are returned exactly as written.
     */
    private Object[][] contents={
    {"fileSave", "이 워크시트의 변경사항을 저장하시겠습니까?"},
    {"fileSaveTitle", "uOffice GarnoRia"},
   
                
    {"cannotsave", "파일을 저장할 수 없습니다!"},
                 
    {"connectfailed", "접속 실패"},
                
    {"filenameerror", "파일 이름에 다음 문자가 올 수 없습니다.\n              \\ / : * ? \" < > |" },
                 
                
                
    {"thefile", "선택한 "},
    {"alreadyexist", " (이)가 존재합니다. 존재하는 파일을 덮어 쓸까요?"},
  
                                        
    {"fileerror", "uOffice GarnoRia 파일 에러"},
                                        
    {"doesnotexist", " (이)가 존재하지 않습니다!"},
    {"doesnotsupport", " (은)는 지원하지 않는 파일 입니다!"},
   
    {"notenough", "용량이 부족 합니다!"},
    {"readonly", " [읽기 전용]"},
 
    {"longFileName", "파일 이름이 너무 깁니다."},
    
 
    {"openfail", "파일을 여는데 실패 했습니다."},
    {"memoryfail", "메모리가 부족합니다.\n파일을 여는데 실패했습니다."},
    {"memoryfail2", "메모리가 부족합니다.\n원래 문서와 다를 수 있습니다."},
    {"savefail", "파일을 저장하는데 실패 했습니다."},
   
    {"passwd-protected", "파일 암호가 지정된 문서입니다.\n파일을 여는데 실패했습니다."},
    {"autoSaveFileMessage", "저장되지 않은 임시 파일이 있습니다. 임시파일로 작업 하시겠습니까?"},
    {"autoSaveFileTitle", "확인"},
  
    {"macrostream", "매크로가 포함된 문서입니다.\n원래 문서와 다를 수 있습니다."},
    {"oleObject", "삽입된 계체 워크북이 있습니다. \n원본과는 다른 삽입 문서를 보여줄 수 있습니다."},
  
    {"save", "저장"},
    {"saveas", "다른 이름으로 저장"},
    {"group", "[그룹]"},
    {"open", "열기"},
    {"yes", "예"},
    {"no", "아니오"},
    {"cancel", "취소"},

    {"openImage", "그림 삽입"},
    {"allImage", "모든 이미지 파일 (*.gif, *.jpg, *.jpeg, *.wmf)"},
    {"gif", "GIF 파일 (*.gif)"},
    {"jpg", "JPEG 파일 (*.jpg, *.jpeg)"},
    {"bmp", "Windows 비트맵 (*.bmp)"},
    {"wmf", "Windows 메타파일 (*.wmf)"},
                   
                 
    };  
}
