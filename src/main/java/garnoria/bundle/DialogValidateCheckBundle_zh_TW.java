/*
 * Supplies the Traditional Chinese text for the data-validation dialog as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class for the zh_TW locale and chains the zh bundle as its
 * parent, so any key missing here would be resolved from the zh table. Every key the zh table
 * defines is defined here too, so no lookup actually falls through. Five keys map to String arrays
 * and the rest to plain strings.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Instantiated by ResourceBundle through its implicit public no-argument constructor.
 */
public class DialogValidateCheckBundle_zh_TW extends ListResourceBundle {
  /**
   * Hands the library this object's own table with no copy. A null entry would abort the first
   * lookup with NullPointerException, since ListResourceBundle rejects null keys and values while
   * building its map.
   */
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Eight value-kind labels in the same positions as the zh and ko arrays. The entries are used
   * exactly as written, with no trimming, and are read through getStringArray rather than
   * getString.
   */
  private String restrictValueString[] = { "任何值", "整數", "實數", "清單", "日期",
			                        "時間", "文字長度", " 自定"                                   };
  /**
   * Eight comparison labels whose order mirrors restrictTypeString in the zh and ko bundles.
   */
  private String restrictTypeString[]  = { "介於", "不介於", "等於", "不等於", "大於",
			                        "小於", "大於或等於", "小於或等於"                      };
  /**
   * Three error-style labels, aligned with the other locales by index.
   */
  private String errorStyleString[]    = { "停止", "警告", "資訊"                                     };
  /**
   * Three captions that go with errorType1Msg.
   */
  private String errorType1Buttons[]  = { "是的", "不是", "取消"                                       };
  /**
   * Two captions for errorType2Msg, one fewer than errorType1Buttons.
   */
  private String errorType2Buttons[]  = { "重新執列", "取消"                                            };

  /**
   * Has to come after the five array fields, because instance initialisers run in source order and
   * an earlier table would hold nulls. Lookups need the exact key text, including labelErroMsg and
   * error1-1. A repeated key would overwrite the earlier one without warning. The \n sequences
   * split messages into lines. defaultErrorMsg1 extends defaultErrorMsg2 with the same question
   * that continueMsg holds.
   */
  private Object[][] contents =
	{
		{"restrictValueString"           , restrictValueString                                         },
		{"restrictTypeString"            , restrictTypeString                                          },
		{"errorStyleString"              , errorStyleString                                            },
		{"title"                         , "資料驗證"                                                   },
		{"cancel"                        , "取消"                                                      },
		{"ok"                            , "確定"                                                      },
		{"help"                          , "說明(H)"                                                   },
		{"ignoreBlank"                   , "忽略空白(B)"                                               },
		{"showDropBox"                   , "儲存格內的下拉式清單(I)"                                   },
		{"restrictValue"                 , "儲存格內允許(A)"                                            },
		{"restrictType"                  , "資料(D)"                                                   },
		{"value"                         , "Value(V)"                                                 },
		{"minValue"                      , "最小值(M)"                                                },
		{"maxValue"                      , "最大值(X)"                                                },
		{"dayMinValue"                   , "開始日期(M)"                                              },
		{"dayMaxValue"                   , "最終日期(D)"                                              },
		{"timeMinValue"                  , "開始時間(M)"                                              },
		{"timeMaxValue"                  , "最終時間(D)"                                              },
		{"applyAll"                      , "將所做的改變套用至所有具有相同設定的儲存格(P)"              },
		{"displayMsg"                    , "當儲存格被選取時,顯示提示訊息(S)"                           },
		{"msgTitle"                      , "標題(T)"                                                   },
		{"labelMsg"                      , "提示訊息(I)"                                               },
		{"explainMsg"                    , "當儲存格被選取時,顯示以下的提示訊息:"                         },
		{"displayErrorMsg"               , "輸入的資料不正確時顯示警訊(S)"                              },
		{"labelErroMsg"                  , "當使用者輸入的資料不正確時,顯示以下的提醒訊息:"                     },
		{"errorStyle"                    , "樣式(Y)"                                                  },
		{"errorMsg"                      , "訊息內容(E)"                                              },
		{"labelSettingInfo"              , "資料驗證準則"                                                 },
		{"buttonDelete"                  , "全部清除"                                                  },
		{"settingTab"                    , "設定"                                                     },
		{"explainTab"                    , "提示訊息"                                                  },
		{"errorTab"                      , "錯誤提醒"                                                  },
		{"list"                          , "來源(S)"                                                  },
		{"formula"                       , "公式(F)"                                                  },
		{"errorType1Msg"                 , "沒有設定資料有效性的儲存格包含在選擇範圍內. \n此儲存格也套用資料有效性嗎?"   },
		{"errorType1Buttons"             , errorType1Buttons                                           },
		{"errorType2Msg"                 , "選擇範圍內有許多有效性類型. \n 是否解除當前設定,繼續進行?"                                           },
		{"errorType2Buttons"             , errorType2Buttons                                           },
		{"defaultErrorMsg2"              , "輸入的值錯了. \n 可以往本儲存格輸入的值有限."                                                                                                                                                                         },
		{"defaultErrorMsg1"              , "輸入的值錯了. \n 可以往本儲存格輸入的值有限. \n 繼續進行嗎？"                                                                                                                                                          },
		{"continueMsg"                   , "\n 繼續進行嗎？"                                                                                                                                                                                            },
		{"error1"                        , "您必須同時輸入最大值和最小值."                                                                                                                                                                                        },
		{"error1-1"                      , "需要輸入值"                                                                                                                                                                                                   },
		{"error2"                        , "數字值"                                                                                                                                                                               },
		{"error3"                        , "原本目錄得是用區分符號分離的目錄,列或欄參照."                                                                                                                                                                                },
		{"error4"                        , "尋找資料有效性的邏輯和"                                                                                                                                                                                        },
		{"error5"                        , "最小值不能超過最大值"                                                                                                                                                                                       }
	 };
}
