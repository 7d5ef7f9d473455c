/*
 * Supplies the Simplified Chinese text for the protect-sheet dialog. ResourceBundle reads it by
 * string key through getContents, and any key missing here is looked up in the parent bundle
 * instead.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 简体中文
 */
public class DialogProtectSheetBundle_zh extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Each row is a key and its value. Keys are case-sensitive, and the warning value contains
     * real newline characters between its three lines.
     */
    private Object[][] contents = {

        {"title", "保护工作表"},
        {"ok", "确定"},
        {"title2", "设置文件密码"},
        {"cancel", "取消"},
        {"help", "帮助(H)"},
        {"contents", "内容(C)"},
        {"objects", "对象(O)"},
        {"scenarios", "方案(S)"},
        {"protections", "保护工作表"},
        {"password", "密码(可选)(P):"},
        {"confirmPassword", "确认密码"},
        {"retypePassword", "重新输入密码(R)"},
        {"warning", "警告：丢失或忘记密码后将永远无法打开该文件！\n建议将密码及其相应工作簿和工作表名称的列表保\n存在安全的地方（注意，密码区分大小写）。"},
        {"unProtectSheet", "撤消工作表保护"},
        {"password2", "密码(P):"}

    };
}
