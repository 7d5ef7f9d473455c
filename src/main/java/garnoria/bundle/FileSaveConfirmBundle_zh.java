/*
 * Supplies the Simplified Chinese text for the file open, save, overwrite, error and image-insert
 * dialogs, chosen for the zh language. For a Taiwan locale the standard lookup places this bundle
 * after FileSaveConfirmBundle_zh_TW, so it answers only keys that bundle lacks.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FileSaveConfirmBundle_zh extends ListResourceBundle{
    /**
     * Hands ListResourceBundle the whole array; it is read once and cached.
     */
    protected Object[][] getContents() {
        return contents;
    }
    
    /**
     * The key open appears twice. ListResourceBundle puts pairs into its map in array order, so
     * the later entry replaces the earlier, and both carry the same text here.
     */
    private Object[][] contents={
    {"fileSave", "您是要否保存文件?"},
    {"fileSaveTitle", "Dormedor Calc"},
   
                
    {"cannotsave", "无法保存文件!"},
                 
    {"connectfailed", "连接失败"},
                
    {"filenameerror", "文件名中不能含有下列文字.\n  \\ / : * ? \" < > |" },
                 
                
                
    {"thefile", "选取的"},
    {"alreadyexist", "文件( )已存在，是否取代现有文件?" },
  
                                        
    {"fileerror", "Dormedor Calc 文件错误"},
                                        
    {"doesnotexist", " 不存在( )该文件!"},
    {"doesnotsupport", "  ( )是不支持的文件形式!"},
   
    {"notenough", "硬盘空间不足!"},
    {"readonly", "[只读]"},
 
    {"longFileName", "文件名称过长."},
    
 
    {"openfail", "打开文件失败."},
    {"memoryfail", "内存不足. \n打开文件失败."},
    {"memoryfail2", "内存不足. \n有可能与原文件不同."},
    {"savefail", "保存文件失败."},
   
    {"passwd-protected", "打开文件需要密码.\n打开文件失败了."},
    {"autoSaveFileMessage", "有没保存的临时文件.用临时文件进行编辑吗?"},
    {"autoSaveFileTitle", "确定"},
  
    {"macrostream", "此文件是包括宏的文件.\n有可能与原文件不同."},
    {"oleObject", "有插入的个体工作薄. \n有可能显示与原文不同的文件."},
  
    {"save", "保存"},
    {"saveas", "另存为"},
    {"group", "[组]"},
    {"open", "打开"},
   
    {"yes", "是"},
    {"no", "否"},
    {"cancel", "取消"},
    {"open", "打开"},
    
    {"openImage", "插入图片"},
    {"allImage", "All Image File (*.gif, *.jpg, *.jpeg, *.wmf)"},
    {"gif", "GIF File (*.gif)"},
    {"jpg", "JPEG File (*.jpg, *.jpeg)"},
    {"bmp", "Windows BitMap (*.bmp)"},
    {"wmf", "Windows MetaFile (*.wmf)"},
                   
                 
    };
    
}
