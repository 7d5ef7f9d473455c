/*
 * Supplies Korean random-number dialog labels for the same 35 keys as the English and Japanese
 * bundles, including item1 to item7 and all sixteen indexLabel keys, so getBundle can substitute
 * it without a caller changing any lookup.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDARandomNumberBundle_ko extends ListResourceBundle{
      protected Object[][] getContents(){
          return contents;
      }
      
      /**
       * Here indexLabel1_1 and indexLabel6_1 share text, as do indexLabel1_2 and 6_2, 3_1 and 4_1,
       * and 6_6 and 6_7; each pair stays two keys that are looked up separately.
       */
      private Object[][] contents = {
          {"Title","난수 생성"},
          {"labelVariableNumber","변수의 개수:"},
          {"labelRandomNumber","난수의 개수:"},
          {"labelDistrbution","분포:"},
          {"panelBaseNumber","모수"},
          {"labelRandomSeed","난수시드:"},
          {"panelOutputOption","출력 옵션"},
          {"radioBtnOuputRange","출력 범위:"},
          {"radioNewWorkSheet","새로운 워크시트:"},
          {"okBtn1","확인"},
          {"cancelBtn1","취소"},
          {"help","도움말(H)"},
          {"item1","일양 분포"},
          {"item2","정규 분포"},
          {"item3","베르누이 분포"},
          {"item4","이항 분포"},
          {"item5","포아송 분포"},
          {"item6","패턴 분포"},
          {"item7","이산 분포"},
          {"indexLabel1_1","시작"},
          {"indexLabel1_2","종료"},
          {"indexLabel2_1","평균="},
          {"indexLabel2_2","표준 편차="},
          {"indexLabel3_1","성공률="},
          {"indexLabel4_1","성공률="},
          {"indexLabel4_2","시행 횟수="},
          {"indexLabel5_1","평균율="},
          {"indexLabel6_1","시작"},
          {"indexLabel6_2","종료"},
          {"indexLabel6_3","단계"},
          {"indexLabel6_4","각 수 반복 횟수"},
          {"indexLabel6_5","반복 진행 횟수"},
          {"indexLabel6_6","회"},
          {"indexLabel6_7","회"},
          {"indexLabel7_1","표본값과 확률 입력 범위:"}
      };
}
