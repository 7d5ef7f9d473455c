/*
 * Supplies the Chinese text for the same data-validation dialog as a ListResourceBundle. It uses
 * the same keys in the same order as the Korean bundle, so callers can switch locale without
 * changing keys. Five of the keys return String arrays instead of strings and must be read with
 * getObject or getStringArray. ResourceBundle.getBundle chooses this class for a zh locale, and it
 * is also the parent that zh_TW lookups fall back to.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Loaded reflectively through its implicit public constructor, so it needs no other constructor
 * and keeps no mutable state.
 */
public class DialogValidateCheckBundle_zh extends ListResourceBundle {
  /**
   * Returns the shared table directly. The library copies its pairs into its own map on first use
   * and throws NullPointerException if any key or value is null.
   */
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Eight value-kind labels with the same count and positions as in the ko and zh_TW bundles; they
   * are fetched as an array, so getString on this key fails with ClassCastException.
   */
  private String restrictValueString[] = { "任何值", "整数", "小数", "序列", "日期",
			                        "时间", "文本长度", "自定义"                                      };
  /**
   * Eight comparison labels aligned index for index with restrictTypeString in the other locales.
   */
  private String restrictTypeString[]  = { "介于", "未介于", "等于", "不等于", "大于",
			                        "小于", "大于或等于", "小于或等于"         };
  /**
   * Three error-style labels, one per position used by the other locale bundles.
   */
  private String errorStyleString[]    = { "中止", "警告", "信息"                                     };
  /**
   * Three captions for the buttons that go with errorType1Msg.
   */
  private String errorType1Buttons[]  = { "是", "否", "取消"                                         };
  /**
   * Two captions, one fewer than errorType1Buttons, published under errorType2Buttons for the
   * errorType2Msg prompt.
   */
  private String errorType2Buttons[]  = { "重试", "取消"                                             };

  /**
   * Declared after the arrays it refers to: fields initialise top to bottom, so placing this table
   * first would capture nulls and make the bundle load fail. Keys are compared as exact strings,
   * so labelErroMsg and error1-1 must be looked up exactly as spelled. Parenthesised letters such
   * as (H) in help are the same as in the ko and zh_TW tables. defaultErrorMsg1 is
   * defaultErrorMsg2 followed by the continueMsg question, with \n breaking each part onto its own
   * line.
   */
  private Object[][] contents =
	{
		{"restrictValueString"           , restrictValueString                                         },
		{"restrictTypeString"            , restrictTypeString                                          },
		{"errorStyleString"              , errorStyleString                                            },
		{"title"                         , "数据有效性"                                                 },
		{"cancel"                        , "取消"                                                      },
		{"ok"                            , "确定"                                                      },
		{"help"                          , "帮助(H)"                                                   },
		{"ignoreBlank"                   , "忽略空值(B)"                                               },
		{"showDropBox"                   , "提供下拉箭头(I)"                                           },
		{"restrictValue"                 , "允许(A)"                                                    },
		{"restrictType"                  , "数据(D)"                                                   },
		{"value"                         , "值(V)"                                                    },
		{"minValue"                      , "最小值(M)"                                                },
		{"maxValue"                      , "最大值(X)"                                                },
		{"dayMinValue"                   , "起始日期(M)"                                              },
		{"dayMaxValue"                   , "终止日期(D)"                                              },
		{"timeMinValue"                  , "起始时间(M)"                                              },
		{"timeMaxValue"                  , "终止时间(D)"                                              },
		{"applyAll"                      , "对有同样设置的所有其他单元格应用这些更改(P)"                 },
		{"displayMsg"                    , "选定单元格时显示输入信息(S)"                                 },
		{"msgTitle"                      , "标题(T)"                                                   },
		{"labelMsg"                      , "输入信息(I)"                                               },
		{"explainMsg"                    , "选定单元格时显示下列输入信息"                               },
		{"displayErrorMsg"               , "输入无效数据时显示出错警告(S)"                             },
		{"labelErroMsg"                  , "输入无效数据时显示下列出错警告(S)"                          },
		{"errorStyle"                    , "样式(Y)"                                                  },
		{"errorMsg"                      , "出错信息(E)"                                               },
		{"labelSettingInfo"              , "有效性条件"                                           },
		{"buttonDelete"                  , "全部清除"                                                 },
		{"settingTab"                    , "设置"                                                     },
		{"explainTab"                    , "帮助信息窗"                                               },
		{"errorTab"                      , "出错信息"                                                 },
		{"list"                          , "来源(S)"                                                  },
		{"formula"                       , "数式(F)"                                                 },
		{"errorType1Msg"                 , "选定区域中某些单元格尚未设置“数据有效性”。是否对其施用当前的“数据有效性”设置？" },
		{"errorType1Buttons"             , errorType1Buttons                                           },
		{"errorType2Msg"                 , "选定区域含有多种类型的数据有效性。\n 是否清除当前设置并继续？"              },
		{"errorType2Buttons"             , errorType2Buttons                                           },
		{"defaultErrorMsg2"              , "输入值非法。\n 其他用户已经限定了可以输入该单元格的数值。"                                                                                                                                                            },
		{"defaultErrorMsg1"              , "输入值非法。\n 其他用户已经限定了可以输入该单元格的数值。\n 继续进行吗？"                                                                                                                                             },
		{"continueMsg"                   , "\n 继续进行吗？"                                                                                                                                                                                                },
		{"error1"                        , "必须输入最大值和最小值"                                                                                                                                                                                          },
		{"error1-1"                      , "必须输入数值"                                                                                                                                                                                                },
		{"error2"                        , "数值必须是数值、数值表达式或对包含数值单元格的引用。"                                                                                                                                                                               },
		{"error3"                        , "必须输入源。"                                                                                                                                                                    },
		{"error4"                        , "查找数据有效性的逻辑和"                                                                                                                                                                 },
		{"error5"                        , "最大值必须大于或等于最小值"                                                                                                                                                                                        }
	 };
}
