/*
 * Korean chart error messages under the same ten keys as the English and Japanese bundles; callers
 * pick an entry by key, so only the values differ here.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ChartErrorMessageBundle_ko extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}


    private Object[][] contents = new Object[][] {
      {"title","메세지"},   
      {"ok","확인"},
      {"invalidInteger","잘못된 수를 입력했습니다. 정수를 입력해야 합니다."},
      {"invalidNumber","잘못된 수를 입력하였습니다. 상자에 정수나 실수를 입력해야 합니다."},
      {"invalidMaxNumber","축의 최대값은 최소값보다 커야 하므로 지금 축 값에 지정한 숫자는 사용할 수 없습니다."},
      {"cannotMakeChartTypeStokeHLE","주식 차트를 만들려면 고가, 저가, 종가 순서대로 시트에 데이터를 정렬해야 합니다. " +
                                     "날짜나 주식 이름을 레이블로 사용합니다."},
      {"cannotMakeChartTypeStokeSHLE","이 주식 차트를 만들려면 주식의 개시 가격, 최고 가격, 최저 가격, 최종 가격의 순서대로 데이터를 정렬해야 합니다. " +
                                      "날짜나 주식 이름을 레이블로 사용하십시오."},
      {"cannotMakeChartTypeStokeSHLEAnother","이 주식 차트를 만들려면 일일 거래량, 주식의 최고 가격, 최저 가격, 최종 가격의 순서대로 데이터를 정렬해야 합니다. " +
                                             "날짜나 주식 이름을 레이블로 사용하십시오."},
      {"cannotMakeChartTypeStokeDSHLE","이 주식 차트를 만들려면 일일 거래량, 주식의 개시 가격, 최고 가격, 최저 가격, 최종 가격의 순서대로 데이터를 정렬해야 합니다. " +
                                       "날짜나 주식 이름을 레이블로 사용하십시오."},
      {"cannotUseThisImage","이 파일은 사용할 수 없습니다."}
    };

    
}
