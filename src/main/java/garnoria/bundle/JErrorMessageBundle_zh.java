/*
 * Supplies Chinese-language message texts for the spreadsheet's error and prompt dialogs as a Java
 * ListResourceBundle keyed by constant-style names such as CANNOT_PASTE or INVALID_ROW_RANGE.
 * ResourceBundle.getBundle picks this class by its _zh suffix when the requested locale's language
 * is Chinese. ListResourceBundle then calls getContents once, on first lookup, and copies each
 * key/value pair into its own cached map. Callers fetch a text with getString or getObject using
 * one of these keys. A key that is absent here is looked up in the parent bundle that getBundle
 * links in, if there is one.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Resource bundle holding the Chinese error and prompt messages of the
 * spreadsheet.
 */
public class JErrorMessageBundle_zh extends ListResourceBundle {
    
    /**
     * Hands back the live contents array itself, not a copy. ListResourceBundle reads it lazily
     * after construction, so the instance field is already initialized by the time this runs. Each
     * row must hold a non-null String key at index 0 and a non-null value at index 1, or
     * ListResourceBundle throws while building its lookup. Because the pairs go into a hash map,
     * their order here has no effect on lookups. If a key appeared twice, the later row's value
     * would silently replace the earlier one.
     */
    protected Object[][] getContents() { return contents; }
    /**
     * Holds one two-element row per message, with the key first and the localized text second.
     * Every value is a String, so getString's cast succeeds for every key. Embedded "\n" sequences
     * split a message into lines, and "\\" yields a single literal backslash, as in the sheet-name
     * character list. Long texts are built with + between literals; these are compile-time
     * constants, so nothing is concatenated at run time. Ranges quoted in texts such as
     * INVALID_COLUMN_WIDTH (0 to 800) or INVALID_COL_RANGE (1 to 256) are wording only; nothing in
     * this class checks them. Two different keys may share identical text, and each still resolves
     * on its own.
     */
    private Object[][] contents = {
        
        { "title", "Gridnote Calc" },
        { "ok", "确定" },
        { "cancel", "取消" },


        { "MULTIPLE_SELECTIONS",
          "不能对多重选定区域使用此命令。" },

        { "CANNOT_PASTE",
          "Gridnote Calc无法粘贴信息，原因是复制区域与粘贴区域形状不同。" +
          "要继续粘贴区域，请尝试:\n" +
          "单击某个单元格，然后重新粘贴。\n" +
          "选定一矩形区域，使该区域与源区域的大小和形状完全一致，然后重新粘贴。" },

        { "CIRCULAR_REFERENCE",
          "发生了循环参照." },

        { "INDIRECT_CIRCULAR_REFERENCE",
          "公式的单元格参照在参照自身的结果值  \n" +
          "发生了循环参照." },

        { "CANNOT_SHIFT",
          "为了避免数据的损失,不要把有数据的单元格移到工作表的外边.\n" +
          "数据移到新位置后,重新试一下" },

        { "OVERLAPPING_SELECTIONS",
          "在重叠的选择范围内,不能使用此命令." },

        { "CONTAIN_ENTIRE",
          "在全体行或列，或者其它单元格存取的选择范围内，不能实行此命令.\n" +
          "请选择整行或整列或者是单元格组." },

	{ "INVALID_NAME",
	    "请输入错误的工作表(图表)的名称.\n" +
	    "请输入以下必要操作.\n\n" +
		"名称不得超过31个字.\n" +
		"请注意,不要让工作表的名称中带有: \\ / ? * [ or ]等文字.\n" +
		"请确认一下,是否工作表的名称上没有输入任何文字.\n" },
          
        { "REFERENCE_IS_NOT_VALID",
          "参照错误." },

        { "NOT_A_VALID_REFERENCE",
          "不是有效的参照或已定义的名称." },

        { "ENTER_A_VALID_REFERENCE",
          "请正确输入参照或新名称.\n" +
          "可以把新名称指定为现在选择范围\n" +
	      "输入原有的参照/名称后也可以选择其他领域  ."},

        { "ENTER_A_VALID_RANGE",
          "请输入有效范围." },

        { "NAME_IS_NOT_VALID",
          "无效的名称." },

        { "CANNOT_RENAME_SHEET",
          "不能使用与其他工作表相同的名称." },

        { "CANNOT_DELETE_SHEET",
          "工作薄上至少要有一个画面上显示的工作表.\n" +
          "要对选择的工作表进行删除,移动,隐藏的话,应先插入新工作表或对隐藏的工作表\n" +
          "撤消隐藏."},

        { "CONTAIN_ERROR_IN_FORMULA",
          "公式错误." },

        { "UNKNOWN_SHEET_NAME",
          "未知的工作表名称." },

        { "SELECTION_IS_NOT_VALID",
          "范围选择错了." },

        { "NO_CELLS",
          "没有相应的单元格." },

        { "REPLACE_FONT", 
          "标准字体变更了\n" +
          "请终止Gridnote Calc后重新执行." },
          
        { "INVALID_NUMBER", 
          "输入的数据错了.应输入正数" },
          
        { "ENTERED_TOO_FEW_ARGUMENTS", 
          "输入的参数太少." },
          
        { "ENTERED_TOO_MANY_ARGUMENTS", 
          "输入的参数过多." },
          
        { "HELP_NOT_FOUND", 
          "在www.gridnote.example上先注册\n" +
          "网上注册后就可以使用所有的服务." },

        { "CANNOT_FIND_REFER_REPLACE",
              "没有变更参照." },
              
        { "CANNOT_FIND_DATA",
              "没有相同的数据.确信要找的数据存在于当前的工作表的话,请确认一下拼字检查是否有错后,再重新试一下." },
              
        { "CANNOT_FIND_MATCH",
              "没有与当前单元格一致的." },
              
        { "CANNOT_FIND_LIST",
              "没有目录.在目录内选择一单元格后,重新选择命令." },
              
        { "NO_FIND_LIST",
              "没有目录.在目录内选择一单元格后,重新选择命令." },
        
        { "INVALID_SORT_REFERENCE", 
	      "排列的参照错了.确认一下光标是否在排列的数据范围内,首先[排列标准]箱子空着或\n" +
	      "确认以下是否与其他标准不相同." },
        
        { "INVALID_NUMBER_2",
          "输入了错误的数.空格内只能输入整数或实数." },

		{ "CANNOT_CHANGE_ARRAYFORMULA",
		  "不能部分的变更排列或表格." },
		  
        { "INVALID_FUNCTION",
	      "不是有效的函数." },
	      
        { "CONTAINS_ONE_DATA",
	      "输入的范围内至少包括一个数据." },
	      
        { "HAVING_TROUBLE_REFERENCE",
	      "输入或输出范围指定错了." },
	      
        { "CONTAINS_NON_MUMERIC_DATA",
	      "输入的范围内有非数字的值." },
	      
        { "CONTAINS_TWO_MORE_BLOCKS",
	      "输入的范围要包括2个以上的对齐的数据快." },
	      
    { "EXISTING_DATA",
      "输出范围内有数据.要在此范围内数据上覆盖,请按'确认'键." },

    { "EXTENDS_BOUNDS",
      "表格输出超出了工作表的范围，请重新选择领域." },

    { "MUSTBE_CONTINUOUS_REFERENCE",
	      "输入范围要在连续的参照领域内." },
          
    { "MISSING_OUTPUT_RANGE",
	      "输入范围要在连续的参照领域内." },     

    { "MISSING_INPUT_RANGE",
	      "输出范围指定错了." },
	      
    { "AUTOFORMAT_ONE_CELL", 
          "选择了一个单元格而周围的单元格空着,找不到适用[自动格式]的单元格.\n" +
          "指定选择格式的范围,在重新点击[自动格式]."},
          
    { "CANNOT_MULTIPLE_SELECTION", 
          "不能对多重选定区域使用此命令。\n" +
          "选定一个范围后,再重新执行命令" },
          
    { "REFERENCE_ONE_CELL", 
          "要参照一个单元格." },
          
    { "CONTAINS_FORMULA", 
          "单元格上要有公式." },
          
    { "CANNOT_FORMULA_AUDITING", 
          "只有当前的单元格上包含有参照的公式时,才能使用[前导参照]." },
          
    { "CANNOT_REPLACE_MERGE_CELL", 
          "合并的单元格的部分将无法变更." },
          
    { "REPLACE_CELL_CONTENTS", 
          "要变更单元格的内容吗?" },
          
    { "UNMERGE_CELL", 
          "若继续执行,单元格的合并有可能被解除,还继续吗?" },
          
    { "CONTAINS_SAME_ROWS",
	      "每个标本应包含相同数的行." },
          
    { "CONTAINS_FOUR_DATA",
	      "输入的范围至少包含4个数据." }, 
          
    { "MUSTBE_TWO_POW",
	      "输入的值应是2的阶乘.例:2,4,6,8,16,32,128..." }, 
          
    { "CONTAIN_FORMULA_ERROR",
	      "只有当前单元格有错误的值,才能使用[追踪修订]." },
          
    { "REPLACE_LANGUAGE",
	      "语言选项以变更。\n" +
	      "请重新打开Gridnote Calc。 " },
          
    { "REPLACE_FONT_DIALOG",
	      "常规字体已变更。\n" + 
	      "如果使用Java基本字体,标准字体将改为Monospaced.\n" +
	      "请重新打开Gridnote Calc。" },
	      
	{ "NOT_TEXT_IGNORE_CELL",
	      "没有文字的单元格被忽略了." },
	      
	{ "SAME_SCENARIOS",
	      "有相同名称的方案." },
	      
	{ "INPUT_SCENARIONAME",
	      "请输入方案的名称" },
	      
	{ "SET_REPLACE_CELL",
	      "指定要变更的单元格." },
	      
	{ "MERGE_CELL_MULTIVALUE",
	      "所选择的领域中有多个数据.合并成为一个单元格时就只会剩下最顶端的左边的数据." },
	      
	{ "NO_PRINTERS",
	      "没有安装打印机." },
	      
	{ "INVALID_COLUMN_WIDTH",
	      "列宽要在0到800之间." },
	      
	{ "INVALID_ROW_HEIGHT",
	      "行高要在0到400之间." },
	      
	{ "FAILED_TO_OPEN_IMAGE",
	      "打开图象文件失败了." },
    
	{ "INVALID_IMAGE_FORMAT",
	      "不是支持的图象格式化形式" },	
    
	{ "NOT_EXIST_FILE",
	      "文件不存在" },	
	      
	{ "USE_ONE_OR_MORE_OPTION",
	      "请选择一个以上的统计选项" },
	      
    { "CONDITIONAL_CELLFORMAT1",
	      "条件格式的查找条件内,不能使用在逻辑和,逻辑乘积,数列常数." },
	      
    { "CONDITIONAL_CELLFORMAT2",
	      "条件格式公式的工作表范围内,不能使用直接参照. \n" +
          "参照变更为单元格或工作表函数当参照使用.\n" +
          "参照变更为单元格或工作表函数当参照使用." },
          
    { "CONDITIONAL_CELLFORMAT3",
	      "条件格式对于查找的条件,不能使用其它工作表或综合文件的参照." },
	      
    { "CANNOT_FIND_VALUE", 
          "找不到最大值或最小值." },
          
    { "MERGE_ERROR", 
          "要想完成此操作,合并单元格的大小要相同." },
          
    { "MERGE_ERROR2", 
          "无法变更合并单元格中的一部分." },
          
    { "MERGE_ERROR3", 
          "若有合并的单元格无法执行该命令。" },
          
	{ "TPICTURE_SAVE_ERROR", 
	      "TPicure's tempfile does not exist. Maybe does not display TPicure!" },
          	      
	{ "DA_RANDOM_NUMBER1", 
	      "正态分布的偏差,应该是非 0的数字." },
          	      
	{ "DA_RANDOM_NUMBER2", 
	      "二项分布的试行次数,应该是比 0大的整数值." },
          	      
	{ "DA_RANDOM_NUMBER3", 
	      "泊松分布的平均率,应该是大于 0 的数字" },
          	      
	{ "DA_RANDOM_NUMBER4", 
	      "模式分布的阶段,应该是非零的值" },
          
	{ "DA_RANDOM_NUMBER5", 
	      "模式分布的各数反复次数,应该是比零大的整数值." },
          	      
	{ "DA_RANDOM_NUMBER6", 
	      "模式分布的反复进行次数,应该是比零大的整数值." },
          	      
	{ "DA_RANDOM_NUMBER7", 
	      "离散概率的值输入范围,应该指定为2个列." },
          	      
	{ "DA_RANDOM_NUMBER8", 
	      "离散概率的和,应该是1." },
          	      
	{ "DA_ZTEST_TWO1", 
	      "变量 1 得是比 0大的数." },
          	      
	{ "DA_ZTEST_TWO2", 
	      "值输入错了.\n 请输入正数或实数." },
          	      
	{ "DA_ZTEST_TWO3", 
	      "变量 1 得是比 0大的数." },
          	      
	{ "ENTER_SCENARIO_NAME", 
	      "请输入方案名称." },					
	      
	{ "INVALID_TEX", 
	      "输入的文本不是有效的参照或已经定义的名称." },					

	{ "INVALID_COMPLEX", 
	      "输入范围内的复数错了.\n复数用x+yi, x+yj形式表示." },					
	      
	{ "CANNOT_FIND_WORKBOOK_INFO", 
	      "WorkBook 没有数据." },					
	
	{ "NOT_SUPPORT_EXCEL_FILE", 
	      "是不支持版本的Excel文件." },					
	      
	{ "NOT_CREATE_OUTLINE", 
	      "无法设置轮廓" },					
	
	{ "SHEET_PROTECTION", 
	      "单元格被锁定了,是只读. \n 想要修改被锁定的单元格,请先在 [工具] 菜单中的 [保护]中 \n用[撤消工作表保护]命令解除保护状态.\n有可能出现需要输入密码的信息窗." },				
	      
	{ "INVALID_PASSWORD", 
	      "密码不一致." },				
	      
	{ "MUSTBE_BTW_TWO_NUMBERS", 
	      "数的范围要在10与400之间.请重新输入此范围内的数字." },				
	      
	{ "PT_MUSTBE_CONTIGUOUS_RC", 
	      "打印题目得是全体行或列." },				
	      
	{ "NOT_CREATE_GROUP_IN_SELECT_ALL", 
	      "在全部选择状态下，不能编组。" }, {
	   "HAS_NO_GROUP" ,
	   "没有需要解除的群组.需要设置轮廓时,选择下拉行或列,编辑群组." },
	
	{ "NOT_APPLY_ARRAY_ON_MERGE", 
	      "合并的单元格中序列\n" +
	      "公式是无效的." },				

	{ "REMOVE_LIST_FOREVER", 
		  "将永远从目录中删除." },				
		
	{ "HAS_PREVIOUS_OUTLINE", 
		  "是否修改以往分级?" },				

	{ "IS_INCORRECT_PASSWORD", 
	      "密码输入错误。\n无法读取文件。" },			
	{ "CANNOT_INSERT_COLUMN", 
	      "[自动过滤]时无法插入或删除列项\n\n" +
	      "。解除[自动过滤]命令[数据]菜单，[过滤]命令后可以插入或删除列项。" },			
	{ "NOT_CURRENT_SHEET" ,
	   "必须参照当前的工作表."},
	{ "MUSTBE_BTW_TWO_NUMBERS2", 
		  "数的范围要在1与255之间.请从新输入此范围内的数字." },			
	{ "SUBTOTAL_DELETE_ERROR",
		"将删除整个分类汇总行."},
	{ "INVALID_COL_RANGE",
		"列应是1到256之间的数字.请重新输入."},
	{ "INVALID_ROW_RANGE",
		"行应是1到65536之间的数字.请重新输入."}
	};

}
