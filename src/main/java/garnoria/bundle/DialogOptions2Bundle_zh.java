/*
 * Supplies the Chinese text and option lists for the same options dialog, using the same keys as
 * the Korean bundle so dialog code can fetch either without change. ResourceBundle.getBundle picks
 * this class for a Chinese locale such as zh_CN or zh_TW when no bundle with a country suffix
 * matches. The four array fields are built first and then gathered with the label strings into
 * contents, which getContents passes to ListResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptions2Bundle_zh extends ListResourceBundle {
   /**
    * Direction labels in the order down, right, up, left, matching the Korean bundle, so an index
    * chosen in one language means the same direction in the other.
    */
   String[] directionList = new String[] {
      "向下",
      "向右",
      "向上",
      "向左"
   };

   /**
    * Same as the Korean list: sizes 8 to 72 as ascending strings, parsed by the caller if a number
    * is needed.
    */
   String[] fontSizeLstArray = new String[] {
      "8",
      "9",
      "10",
      "11",
      "12",
      "14",
      "16",
      "18",
      "20",
      "22",
      "24",
      "26",
      "28",
      "36",
      "48",
      "72"
   };

   /**
    * Name/Locale rows as in the Korean bundle but ordered differently: here zh_CN is second and
    * Korean third, so a row index does not pick the same Locale across bundles; match on the
    * Locale object instead.
    */
   Object[][] langList = new Object[][] {
      {"英语(English)", java.util.Locale.ENGLISH},
      {"中文(中國)", new java.util.Locale("zh", "CN")},
      {"韩国语", java.util.Locale.KOREA},
      {"日本语", java.util.Locale.JAPAN},
      {"中文(臺灣)", new java.util.Locale("zh", "TW")}
   };

   /**
    * Comma-separated built-in lists in the same slots as the Korean array, with Chinese weekday,
    * month and quarter names from the fifth entry on; item counts vary from entry to entry.
    */
   String[] customListArray = new String[] {
      "Sun,Mon,Tue,Wed,Thu,Fri,Sat",
      "Sunday,Monday,Tuesday,Wednesday,Thursday,Friday,Saturday",
      "Jan,Feb,Mar,Apr,May,Jun,Jul,Aug,Sep,Oct,Nov,Dec",
      "January,February,March,April,May,June,July,August,September,October,November,December",
      "日,一,二,三,四,五,六",
      "星期日,星期一,星期二,星期三,星期四,星期五,星期六",
      "一月,二月,三月,四月,五月,六月,七月,八月,九月,十月,十一月,十二月",
      "第一季度,第二季度,第三季度,第四季度",
      "正月,二月,三月,四月,五月,六月,七月,八月,九月,十月,十一月,腊月",
      "子,丑,寅,卯,辰,巳,午,末,申,西,成,亥",
      "甲,乙,丙,丁,戊,己,庚,辛,壬,葵,聖,甲,乙",
      "1月,2月,3月,4月,5月,6月,7月,8月,9月,10月,11月,12月",
      "1四分期,2四分期,3四分期,4四分期",
      "甲,乙,丙,丁,戊,己,庚,辛,壬,聖酉,甲戌,乙亥"
   };

   /**
    * Values are returned as stored, arrays included; the four array fields must be declared above
    * this initializer for the references to compile, and every key and value must be non-null for
    * the base class's lookup to build.
    */
   private Object[][] contents = {
          {"customList", customListArray},
          {"fontSize", fontSizeLstArray},
          {"langList", langList},
          {"directionList", directionList},
          {"lang", "语言:"},
          {"checkBoxFormulabar", "编辑栏"},
          {"checkBoxStatusbar", "状态栏"},
          {"show", "显示"},
          {"settings", "设置"},
          {"windowOption", "窗口选项"},
          {"checkBoxPageBreaks", "自动分页符"},
          {"checkBoxFormulas", "公式"},
          {"checkBoxGridlines", "网格线"},
          {"checkBoxRow", "行号列标"},
          {"checkBoxZeroValues", "零值"},
          {"checkBoxHScroll", "水平滚动条"},
          {"checkBoxVScroll", "垂直滚动条"},
          {"checkBoxSheetTabs", "工作表标签"},
          {"checkBoxShowOutline", "分级显示符号"},
          {"labelColor", "颜色:"},
          {"labelSheets", "新工作薄内的工作表数:"},
          {"labelFont", "标准字体:"},
          {"labelDefaulteLocation", "默认工作目录："},
          {"labelAlternateLocation", "替补启动目录："},
          {"labelUserName", "用户姓名："},
          {"labelSize", "大小:"},
          {"buttonOK", "确定"},
          {"buttonCancel", "取消"},
          {"buttonHelp", "帮助(H)"},
          {"checkBoxMove", "按 Enter 键后移动"},
          {"labelDirection", "方向:"},
          {"title", "选项"},
          {"optionTabTitle", "Acme Spreadsheet选项"},
          {"userInfoTabTitle", "用户信息"},
          {"customListTabTitle", "自定义序列"},
          {"generalTab", "常规"},
          {"labelName", "名称"},
          {"labelInitials", "标题"},
          {"labelMailingAddress", "地址"},
          {"loginInfoTitle", "用户设置"},
          {"labelInfo", "可以改变当前用户设置."},
          {"labelUserID", "ID:"},
          {"labelPassword", "密码:"},
          {"checkBoxSavePassword", "加密保存"},
          {"checkBoxAutoLogin", "自动登录"},
          {"buttonRestore", "最初值"},
          {"notConfirm", "密码错误."},
          {"customListLabel", "自定义序列:"},
          {"listEntryLabel", "列表条目:"},
          {"pressLabel", "按 Enter 键分隔列表条目."},
          {"importLabel", "导入序列所在的单元格："},
          {"addBtn", "添加"},
          {"deleteBtn", "删除"},
          {"importBtn", "导入"},
          {"repeatCalc", "反复操作"},
          {"maxRepeatNumLabel", "最多迭代次数："},
          {"changeLimitLabel", "最大误差:"},
          {"customTitle", "导入自定义序列"},
          {"importListLabel", "导入序列来自"},
          {"rowRadioBtn", "行"},
          {"columnRadioBtn", "列"},
          {"viewTab", "视图"},
          {"editTab", "编辑"},
          {"saveTab", "保存"},
          {"languageTab", "语言"},
          {"systemFontRadioBtn", "使用系统字体(S)"},
          {"javaFontRadioBtn", "使用Java基本字体(I)"},
          {"autoSaveSpaceChkBox", "自动保存时间间隔:"},
          {"saveLabel", "以下列形式保存:"},
          {"sNameLabel", "名："},
          {"fNameLabel", "姓："},
          {"emailLabel", "E-Mail:"},
          {"serverAddTextField", "office.acme.example"},
          {"labelHostName", "服务器地址:"},
          {"autoSavePanel", "自动保存"},
          {"fontPanel", "字体"},
          {"minuteLabel", "分钟"},
          {"multiLang", "选择语言"},
          {"passwordSave", "加密保存"},
          {"fileSaveType", "以下列形式保存:"},
          {"calc", "计算"},
          {"dubusic", "双重"},
          {"sebulsic", "三重"},
          {"invalidNumber", "请输入范围内的数字!"},
          {"NOT_TEXT_IGNORE_CELL", "没有文字的单元格被忽略了"},
          {"cbStandard", "标准"}
   };

   /**
    * ListResourceBundle calls this lazily, on the first key lookup for this instance, and copies
    * the key/value pairs into its own map for later getObject calls.
    */
   protected Object[][] getContents() {
      return contents;
   }
}
