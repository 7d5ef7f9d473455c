/*
 * Supplies the Korean text for a data-validation dialog as a ListResourceBundle. getContents hands
 * one key/value table to the library, which copies each pair into a lookup map that getString,
 * getObject and getStringArray read. Most values are single strings, but five keys map to String
 * arrays held in instance fields declared ahead of the table. ResourceBundle.getBundle picks this
 * class for a Korean locale by its _ko suffix, and the class holds no state beyond these fixed
 * fields.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates the bundle reflectively by class name, so the class needs the
 * implicit public no-argument constructor it has now.
 */
public class DialogValidateCheckBundle_ko extends ListResourceBundle {
  /**
   * Returns the table itself rather than a copy. ListResourceBundle reads it once when it first
   * builds its lookup map, and a null key or value anywhere in the table would make that load
   * throw NullPointerException.
   */
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Eight labels for what kind of value a rule restricts. Read the whole array with
   * getStringArray("restrictValueString"); getString on this key would throw ClassCastException.
   * Its length and order match the same array in the zh and zh_TW bundles, so an index picks the
   * matching label in each locale.
   */
  private String restrictValueString[] = { "모든 값", "정수", "소수점", "목록", "날짜",
			                        "시간", "텍스트 길이", "사용자 지정"                                  };
  /**
   * Eight labels for the comparison a rule applies, in the same order and count as
   * restrictTypeString in the other locale bundles.
   */
  private String restrictTypeString[] = { "다음 값의 사이에 있음", "다음 값의 사이에 없음", "다음 값과 같음",
                                          "다음 값과 다름", "다음 값보다 큼", "다음 값보다 작음",
                                          "다음 값보다 같거나 큼", "다음 값보다 같거나 작음"             };
  /**
   * Three labels for the error style, matching the three-entry arrays of the other locales
   * position by position.
   */
  private String errorStyleString[] = { "중지", "경고", "정보"                                          };
  /**
   * Three button captions, published under errorType1Buttons next to the errorType1Msg question
   * they go with.
   */
  private String errorType1Buttons[] = { "예", "아니오", "취소"                                         };
  /**
   * Only two captions, unlike the three in errorType1Buttons, so neither button array's length can
   * be assumed from the other. They are published next to errorType2Msg.
   */
  private String errorType2Buttons[] = { "확인", "취소"                                                 };

    /**
     * Must stay declared after the five arrays: instance fields initialise in textual order, so
     * moving this table above them would store nulls and the bundle load would throw
     * NullPointerException. Keys match exactly and case-sensitively, odd spellings such as
     * labelErroMsg and error1-1 included, and a repeated key would quietly replace the earlier
     * entry in the lookup map. Each embedded \n starts a new line. defaultErrorMsg1 repeats the
     * text of defaultErrorMsg2 and adds the question that continueMsg carries after its leading
     * newline.
     */
    private Object[][] contents =
	{
		{"restrictValueString"           , restrictValueString                                         },
		{"restrictTypeString"            , restrictTypeString                                          },
		{"errorStyleString"              , errorStyleString                                            },
		{"title"                         , "데이터 유효성"                                               },
		{"cancel"                        , "취소"                                                      },
		{"ok"                            , "확인"                                                      },
		{"help"                          , "도움말(H)"                                                 },
		{"ignoreBlank"                   , "공백 무시(B)"                                              },
		{"showDropBox"                   , "드롭다운 표시(I)"                                          },
		{"restrictValue"                 , "제한 대상(A)"                                              },
		{"restrictType"                  , "제한 방법(D)"                                              },
		{"value"                         , "값(V)"                                                    },
		{"minValue"                      , "최소값(M)"                                                },
		{"maxValue"                      , "최대값(X)"                                                },
		{"dayMinValue"                   , "시작 날짜(M)"                                             },
		{"dayMaxValue"                   , "최종 날짜(D)"                                             },
		{"timeMinValue"                  , "시작 시간(M)"                                             },
		{"timeMaxValue"                  , "최종 시간(D)"                                             },
		{"applyAll"                      , "변경 내용을 설정이 같은 모든 셀에 적용(P)"                      },
		{"displayMsg"                    , "셀을 선택하면 설명 메시지 표시(S)"                            },
		{"msgTitle"                      , "제목(T)"                                                  },
		{"labelMsg"                      , "설명 메시지(I)"                                           },
		{"explainMsg"                    , "셀을 선택하면 나타낼 설명 메시지"                             },
		{"displayErrorMsg"               , "유효하지 않은 데이터를 입력하면 오류 메시지 표시(S)"               },
		{"labelErroMsg"                  , "유효하지 않은 데이터를 입력하면 나타낼 오류 메시지"               },
		{"errorStyle"                    , "스타일(Y)"                                               },
		{"errorMsg"                      , "오류 메시지(E)"                                          },
		{"labelSettingInfo"              , "유효성 조건"                                  },
		{"buttonDelete"                  , "모두 지우기"                                   },
		{"settingTab"                    , "설정"                                             },
		{"explainTab"                    , "설명 메시지"                                         },
		{"errorTab"                      , "오류 메시지"                                         },
		{"list"                          , "원본(S)"                                            },
		{"formula"                       , "수식(F)"                                           },
		{"errorType1Msg"                 , "데이터 유효성 설정이 없는 셀이 선택 범위에 있습니다. \n이 셀에도 데이터 유효성을 적용하시겠습니까?" },
		{"errorType1Buttons"             , errorType1Buttons                                           },
		{"errorType2Msg"                 , "선택 영역에 여러 유효성 유형이 있습니다. \n현재 설정을 해제하고 계속하시겠습니까?"                                                                                                                                                                },
		{"errorType2Buttons"             , errorType2Buttons                                           },
		{"defaultErrorMsg2"              , "입력한 값이 잘못되었습니다. \n이 셀에 입력할 수 있는 값은 제한되어 있습니다."                                                                                                                                            },
		{"defaultErrorMsg1"              , "입력한 값이 잘못되었습니다. \n이 셀에 입력할 수 있는 값은 제한되어 있습니다. \n계속 하시겠습니까?"                                                                                                                            },
		{"continueMsg"                   , "\n 계속 하시겠습니까?"                                                                                                                                                                                                },
		{"error1"                        , "최대 길이와 최소 길이를 입력해야 합니다"                                                                                                                                                                                          },
		{"error1-1"                      , "값을 입력해야 합니다"                                                                                                                                                                                                },
		{"error2"                        , "숫자 값, 수식, 숫자 값이 들어 있는 셀 참조이어야 합니다."                                                                                                                                                                               },
		{"error3"                        , "목록 원본은 구분 기호로 분리된 목록이거나 행 또는 열 참조이어야 합니다."                                                                                                                                                                    },
		{"error4"                        , "데이터 유효성을 찾을 조건에 논리합, 논리곱, 배열 상수를 사용할 수 없습니다."                                                                                                                                                                 },
		{"error5"                        , "최소값은 최대값을 초과할 수 없습니다."                                                                                                                                                                                        }
	 };
}
