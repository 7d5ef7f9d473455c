/*
 * Supplies the Traditional Chinese text for the file open, save, overwrite, error and image-insert
 * dialogs, chosen for a zh_TW locale ahead of the plain zh bundle. It defines every key of the
 * other language versions plus one extra key, title.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FileSaveConfirmBundle_zh_TW extends ListResourceBundle{
    /**
     * Same array on each call; ListResourceBundle loads it lazily on the first key lookup.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * title is defined only in this variant, so a title lookup under the other locales resolves
     * through their parent bundles or throws MissingResourceException. The image filter labels
     * stay in English, with the same text as the zh bundle.
     */
    private Object[][] contents={
    {"fileSave", "您是要否儲存檔案?"},
    {"fileSaveTitle", "Dormedor Calc"},
                
    {"cannotsave", "無法儲存檔案!"},
                
    {"connectfailed", "連接失敗"},
                
    {"filenameerror", "檔案名中不能含有下列符號.\n  \\ / : * ? \" < > |" },
                
    {"thefile", "選取的"},
    {"alreadyexist", "檔案( )已存在，是否取代現有檔案?" },
                
    {"fileerror", "Dormedor Calc 檔案錯誤"},
                
    {"doesnotexist", " 不存在( )該檔案!"},
    {"doesnotsupport", "( )是不支援的檔案形式!"},
                
    {"notenough", "硬碟空間不足!"},
                
    {"readonly", "[唯讀]"},
                
    {"longFileName", "檔案名稱過長."},
                
    {"openfail", "開啟舊檔案失敗."},
    {"memoryfail", "記憶體不足. \n開啟舊檔案失敗."},
    {"memoryfail2", "記憶體不足. \n有可能與原檔案不同."},
    {"savefail", "儲存檔案失敗"},
   
    {"passwd-protected", "開啟舊檔案需要密碼.\n開啟舊檔案失敗"},
    {"autoSaveFileMessage", "尚未儲存的臨時檔案.用臨時檔案進行編輯嗎?"},
    {"autoSaveFileTitle", "確定"},
  
    {"macrostream", "此檔案是包括巨集的檔案.\n有可能與原檔案不同"},
    {"oleObject", "有插入的個體活頁簿. \n有可能顯示與原文不同的檔案"},
                
    {"save", "儲存"},
    {"saveas", "另存新檔"},
   
    {"group", "[組]"},
    {"yes", "是"},
    {"no", "不是"},
    {"cancel", "取消"},

    {"open", "開啟舊檔"},                                        
    {"title", "插入圖片"},
    {"openImage", "從檔案插入圖片"},
    {"allImage", "All Image File (*.gif, *.jpg, *.jpeg, *.wmf)"},
    {"gif", "GIF File (*.gif)"},
    {"jpg", "JPEG File (*.jpg, *.jpeg)"},
    {"bmp", "Windows BitMap (*.bmp)"},
    {"wmf", "Windows MetaFile (*.wmf)"},
                
    };
}
