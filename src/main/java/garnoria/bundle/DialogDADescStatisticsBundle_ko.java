/*
 * Supplies the Korean labels for a descriptive statistics dialog, holding captions as Strings and
 * the statistic names and extra labels as String arrays.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDADescStatisticsBundle_ko extends ListResourceBundle {
	protected Object[][] getContents() {
        return contents;
    }
	
	/**
	 * Holds thirteen entries that keep the English order, so each index names the same statistic
	 * across the sibling tables. It must be declared above contents, which references it.
	 */
	String [] statisticNames ={"평균","표준 오차","중앙값","최빈값", "표준 편차","분산","첨도","왜도", "범위","최소값","최대값","합", "관측수"};
	String [] largestLabel ={"가장 큰 값"};
	String [] smallestLabel ={"가장 작은 값"};
	String [] confidenceLabel ={"신뢰 수준"};
    
    /**
     * Blank lines between rows are only layout. Each row is one key/value pair, and the four array
     * rows must be read with getStringArray.
     */
    private Object[][] contents={
            {"Title", "기술 통계법"},
            {"jPanel1", "입력"},
            {"inputRangeLabel", "입력 범위:"},
            {"dataLabel", "데이터 방향:"},
            {"colBtn", "열"},
            {"rowBtn", "행"},
            
            {"nameCheckBox", "첫째 행 이름표 사용"},
            {"nameCheckBox2", "첫째 열 이름표 사용"},
            
            {"jPanel2", "출력 옵션"},
            {"outputRangeLabel", "출력 범위:"},
            {"jRadioButton2", "새로운 워크시트:"},
            {"jCheckBox2", "요약 통계량"},
            {"jCheckBox1", "평균에 대한 신뢰 수준:"},
            {"jCheckBox3", "K번째 큰 값:"},
            {"jCheckBox4", "K번째 작은 값:"},
            
            {"okBtn", "확인"},
            {"cancelBtn", "취소"},
            {"help", "도움말(H)"},

            {"str", statisticNames},
            {"str1", largestLabel},
            {"str2", smallestLabel},
            {"str3", confidenceLabel},
    	};
}
