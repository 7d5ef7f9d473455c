/*
 * Supplies Chinese text for drawing menus, submenus and toolbar tooltips as a ListResourceBundle.
 * Each label list is a static String array, and the contents table pairs every array with a string
 * key. ResourceBundle calls getContents and serves the arrays by key, for example through
 * getStringArray. Nothing ties a string to a control except its position in its array, so order
 * within each array carries meaning.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the base name plus the "_zh" language suffix, and
 * it needs the public no-argument constructor that Java supplies by default. Keys missing here are
 * looked up in the parent bundle chain.
 */
public class DrawingBundle_zh extends ListResourceBundle {

    /**
     * Holds 36 entries. Index 0 is the menu title and the rest are item labels, with the mnemonic
     * letter in parentheses and a trailing "..." where an item opens a dialog. Indexes 1 and 2
     * hold identical text, so code that tells those two items apart has to go by index, not by
     * label. Entries 27 to 31 carry the same shape-group names as the toolbar and tooltip arrays
     * below, but with mnemonics added.
     */
    static final String[] drawMenu = {"绘图",
                                      "群组(G)",
                                      "群组(G)",
                                      "取消组合(U)",
                                      "重新组合(O)",
                                      "叠放次序(O)",
                                      "置于顶层(T)",
                                      "置于底层(K)",
                                      "上移一层(F)",
                                      "下移一层(B)",
                                      "浮于文字上方(R)",
                                      "衬于文字下方(H)",
                                      "对齐或分布(A)...",
                                      "旋转或翻转(R)",
                                      "自由旋转(T)",
                                      "左旋(L)",
                                      "右旋(R)",
                                      "水平翻转(H)",
                                      "垂直翻转(V)",
                                      "文字环绕(W)",
                                      "四周型环绕(Q)",
                                      "紧密型环绕(T)",
                                      "文字在后(B)",
                                      "文字在前(F)",
                                      "上下型环绕(O)",
                                      "编辑顶点(E)",
                                      "改变自选图形(C)",
                                      "基本形状(B)",
                                      "箭头总汇(A)",
                                      "流程图(F)",
                                      "星与旗帜(S)",
                                      "标注(C)",
                                      "设置自选图形的默认效果(D)",
                                      "添加文字(X)",
                                      "退出文字编辑(X)",
                                      "设置自选图形格式(O)..."
                                      };
                                      
    /**
     * Holds 9 entries. The first five are point sizes that double from 36 onward: 36, 72, 144,
     * 288, with 0 placed ahead of them. The remaining four are text labels. Inserting a size in
     * the middle shifts the index of every later label.
     */
    static final String[] drawingSubMenu =   {"0 点",
                                              "36点",
                                              "72点",
                                              "144点",
                                              "288点",
                                              "自动(A)",
                                              "其他三维颜色(M)...",
                                              "透明框架(W)",
                                              "亚光效果(M)"
                                              };
    
    /**
     * Holds 4 picture colour-mode labels, each with its own mnemonic. Nothing in this class checks
     * that the mnemonics are unique.
     */
    static final String[] pictureSubMenu =   {"自动(A)",
                                              "灰度(G)",
                                              "黑白(B)",
                                              "水印(W)"
                                              };
    
    /**
     * Holds 5 entries in two groups: fill (indexes 0 to 2) and line (indexes 3 and 4). Indexes 1
     * and 4 have identical text, so the fill and line variants can only be told apart by position.
     */
    static final String[] pictureDrawingSubMenu =  {"无填充颜色",
                                                    "其它颜色(M)...",
                                                    "填充效果(E)...",
                                                    "无线条颜色",
                                                    "其它颜色(M)..."
                                                    };
    
    /**
     * Holds 7 picture-toolbar tooltips. The same seven strings appear again, in the same order, at
     * indexes 16 to 22 of drawingToolbar_Tooltips. They are separate literals, so rewording one
     * copy leaves the other unchanged.
     */
    static final String[] pictureToolbar_Tooltips = {"插入文件中的图片",
                                                    "图像控制",
                                                    "增加亮度",
                                                    "降低亮度",
                                                    "裁剪",
                                                    "设置透明色",
                                                    "重设图片"
                                                    };
    
    /**
     * Holds 9 tooltips that run in parallel with indexes 23 to 31 of drawingToolbar_Tooltips. The
     * wording differs at two positions: index 0 here against 23 there, and index 6 here against 29
     * there. An edit meant for both toolbars has to be made in both arrays.
     */
    static final String[] pictureDrawingToolbar_Tooltips = {"设置图形格式",
                                                            "旋转",
                                                            "水平翻转",
                                                            "垂直翻转",
                                                            "填充颜色",
                                                            "线型",
                                                            "破折号样式",
                                                            "文字环绕",
                                                            "标题"
                                                            };
    
    /**
     * Holds 32 tooltips in blocks. Index 0 is selection, 1 to 6 are the shape groups, 7 to 15 are
     * three-dimensional effect controls, 16 to 22 copy the picture toolbar, and 23 to 31 follow
     * the picture-drawing toolbar. For example, index 2 matches basicShapesMenu_Tooltips[0], and
     * index 17 matches pictureToolbar_Tooltips[1].
     */
    static final String[] drawingToolbar_Tooltips =  {"选择对象",
                                                      "线条",
                                                      "基本形状",
                                                      "箭头总汇",
                                                      "流程图",
                                                      "星与旗帜",
                                                      "标注",
                                                      "设置/取消 三维效果",
                                                      "深度",
                                                      "三维颜色",
                                                      "照明角度",
                                                      "表面效果",
                                                      "下俯",
                                                      "上翘",
                                                      "左偏",
                                                      "右偏",
                                                      "插入文件中的图片",
                                                      "图像控制",
                                                      "增加亮度",
                                                      "降低亮度",
                                                      "裁剪",
                                                      "设置透明色",
                                                      "重设图片",
                                                      "设置图片格式",
                                                      "旋转",
                                                      "水平翻转",
                                                      "垂直翻转",
                                                      "填充颜色",
                                                      "线型",
                                                      "虚线线型",
                                                      "文字环绕",
                                                      "标题"
                                                      };
    /**
     * Holds 7 entries. Index 0 repeats the group name shown at drawingToolbar_Tooltips[1], and
     * indexes 1 to 6 name the individual line tools. Every shape tooltip array below keeps this
     * layout: the group title first, then one entry per tool.
     */
    static final String[] linesMenu_Tooltips = {"线条",
                                                "直线",
                                                "箭头",
                                                "双箭头",
                                                "曲线",
                                                "任意多边形",
                                                "自由曲线"
                                                };
    
    /**
     * Holds 33 entries: the group title plus 32 shape names. Adding a shape at the end keeps every
     * existing index stable. Adding one in the middle moves every later shape to a new position.
     */
    static final String[] basicShapesMenu_Tooltips = {"基本形状",
                                                      "矩形",
                                                      "平行四边形",
                                                      "梯形",
                                                      "菱形",
                                                      "圆角矩形",
                                                      "八边形",
                                                      "右三角",
                                                      "直角三角形",
                                                      "椭圆",
                                                      "六边形",
                                                      "十字形",
                                                      "正五边形",
                                                      "圆柱形",
                                                      "立方体",
                                                      "棱台",
                                                      "折角形",
                                                      "笑脸",
                                                      "同心圆",
                                                      "禁止符",
                                                      "空心弧",
                                                      "心形",
                                                      "闪电形",
                                                      "太阳形",
                                                      "新月形",
                                                      "弧形",
                                                      "左右括弧",
                                                      "双大括号",
                                                      "缺角矩形",
                                                      "左大括号",
                                                      "右大括号",
                                                      "左括号",
                                                      "右括号"};
    
    
    /**
     * Holds 29 entries: the title plus 28 arrow names. The title string is the same as
     * drawingToolbar_Tooltips[3] and as the text of drawMenu[28] without its mnemonic.
     */
    static final String[] blockArrowsMenu_Tooltips = {"箭头总汇",
                                                      "右箭头",
                                                      "左箭头",
                                                      "上箭头",
                                                      "下箭头",
                                                      "左右箭头",
                                                      "上下箭头",
                                                      "十字箭头",
                                                      "丁字箭头",
                                                      "圆角右箭头",
                                                      "手杖形箭头",
                                                      "直角双向箭头",
                                                      "直角上箭头",
                                                      "左弧形箭头",
                                                      "右弧形箭头",
                                                      "下弧形箭头",
                                                      "上弧形箭头",
                                                      "虚尾箭头",
                                                      "燕尾形箭头",
                                                      "五边形",
                                                      "燕尾形",
                                                      "右箭头标注",
                                                      "左箭头标注",
                                                      "上箭头标注",
                                                      "下箭头标注",
                                                      "左右箭头标注",
                                                      "上下箭头标注",
                                                      "十字箭头标注",
                                                      "环形箭头"};
    
    
    /**
     * Holds 29 entries: the title plus 28 flowchart symbols. Each symbol label repeats the group
     * name before a separator, so translators should keep that prefix when adding entries.
     */
    static final String[] flowchartMenu_Tooltips = {"流程图",
                                                    "流程图：过程",
                                                    "流程图：可选过程",
                                                    "流程图: 决策",
                                                    "流程图：数据",
                                                    "流程图：预定义过程",
                                                    "流程图：内部贮存",
                                                    "流程图：文件",
                                                    "流程图: 多重文件",
                                                    "流程图：终止",
                                                    "流程图：准备",
                                                    "流程图: 人工输入",
                                                    "流程图：人工操作",
                                                    "流程图：联系",
                                                    "流程图：离页连接符",
                                                    "流程图: 卡片",
                                                    "流程图：资料带",
                                                    "流程图：汇总连接",
                                                    "流程图：或者",
                                                    "流程图：对照",
                                                    "流程图：排序",
                                                    "流程图：摘录",
                                                    "流程图: 合并",
                                                    "流程图：库存数据",
                                                    "流程图：延期",
                                                    "流程图：顺序访问存储器",
                                                    "流程图：磁盘",
                                                    "流程图：直接访问存储器",
                                                    "流程图: 显示"};
    
    /**
     * Holds 17 entries: the title plus 16 star and banner names. The star entries at indexes 3 to
     * 8 run from fewer points to more points, so that order should be kept if more stars are
     * added.
     */
    static final String[] starsAndBannersMenu_Tooltips = {"星与旗帜",
                                                          "爆炸形1",
                                                          "爆炸形2",
                                                          "十字星",
                                                          "五角星",
                                                          "八角星",
                                                          "十六角星",
                                                          "二十四角星",
                                                          "三十二角星",
                                                          "上凸带形",
                                                          "前凸带形",
                                                          "上凸弯带形",
                                                          "前凸弯带形",
                                                          "竖卷形",
                                                          "横卷形",
                                                          "波形",
                                                          "双波形"};
    
    /**
     * Holds 21 entries in a fixed grid. After the title come 4 shaped callouts, then 4 styles of
     * numbered line callouts, with 4 numbered variants each. That gives 1 + 4 + 4 × 4 = 21. Within
     * each style the numbers run 1 to 4, so the style block for index i starts at 5 + 4 × s, where
     * s counts from 0.
     */
    static final String[] calloutsMenu_Tooltips = {
                                            "标注",
                                            "矩形标注",
                                            "圆角矩形标注",
                                            "椭圆形标注",
                                            "云形标注",
                                            "线性标注1",
                                            "线性标注2",
                                            "线性标注3",
                                            "线性标注4",
                                            "线性标注1（带强调线）",
                                            "线性标注2（带强调线）",
                                            "线性标注3（带强调线）",
                                            "线性标注4（带强调线）",
                                            "线性标注1（无边框）",
                                            "线性标注2（无边框）",
                                            "线性标注3（无边框）",
                                            "线性标注4（无边框）",
                                            "线性标注1（带边框和强调线）",
                                            "线性标注2（带边框和强调线）",
                                            "线性标注3（带边框和强调线）",
                                            "线性标注4（带边框和强调线）"};

    /**
     * ListResourceBundle calls this when it builds its lookup table and expects pairs of a String
     * key and a non-null value. A null key or value would make that loading throw a
     * NullPointerException.
     */
    public Object[][] getContents() {
        // Returns the shared static table itself, not a copy. If a caller changes the table or one
        // of its arrays, every instance of this bundle sees the change.
        return contents;
    }

    /**
     * Static fields are initialised in the order they are written, and this table comes after
     * every array it refers to. That order is what makes each reference non-null here. If the
     * table were moved above an array, that slot would be captured as null and bundle loading
     * would fail. The 13 keys are all distinct; a repeated key would let the later pair replace
     * the earlier one in the bundle's lookup. Other language bundles are expected to use the same
     * key strings, and a key missing here is served from the parent bundle chain. The trailing
     * comma after the last pair is legal Java and adds no extra row.
     */
    static final Object[][] contents = {{"DrawMenu",drawMenu},
                                        {"DrawingSubMenu",drawingSubMenu},
                                        {"PictureSubMenu", pictureSubMenu},
                                        {"PictureDrawingSubMenu",pictureDrawingSubMenu},
                                        {"PictureToolBarToolTips",pictureToolbar_Tooltips},
                                        {"PictureDrawingToolBarToolTips",pictureDrawingToolbar_Tooltips},
                                        {"DrawingToolBarToolTips",drawingToolbar_Tooltips},
                                        {"LinesMenuToolTips",linesMenu_Tooltips},
                                        {"BasicShapesMenuToolTips", basicShapesMenu_Tooltips},
                                        {"BlockArrowsMenuToolTips",blockArrowsMenu_Tooltips},
                                        {"FlowchartMenuToolTips",flowchartMenu_Tooltips},
                                        {"StarsAndBannersMenuToolTips",starsAndBannersMenu_Tooltips},
                                        {"CalloutsMenuToolTips",calloutsMenu_Tooltips},
                                        };
    

    
    
}
