/*
 * Supplies Korean popup-menu labels for the ChartPopupBundle keys; getBundle chooses this class
 * for a ko locale, and getString reads each label by key.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ChartPopupBundle_ko extends ListResourceBundle {
  /**
   * Returns the field, not a copy, for ListResourceBundle to load into its lookup table.
   */
  protected Object[][] getContents() {
    return contents;
  }
  
  /**
   * Rows are key then label. The padding after some rows is source layout only, and the label
   * strings themselves carry no trailing spaces. Letters in parentheses, as in cut and
   * chartFormat, stay part of the returned text, since the bundle does no parsing.
   */
  private Object[][] contents = {
        { "cut", "잘라내기(T)"          },
        { "copy", "복사(C)"             },
        { "paste", "붙여넣기(P)"        },
        { "delete","지우기"             },
        { "axisFormat","축서식..."        },
        { "axisTitleFormat", "축 제목 서식..."    },
        { "chartFormat","차트 영역 서식(O)..."    },
        { "chartType","차트 종류..."      },
        { "sourceData","원본 데이터..."    },
        { "chartOption", "차트옵션..."      },
        { "location", "위치..."             },
        { "3DView", "3차원 보기..."      },
        { "chartWindow", "차트창" },
        { "bringToFront", "맨 앞으로 가져오기" },
        { "sendToBack", "맨 뒤로 보내기" },
        { "assignMacro", "매크로 지정..." },
        { "chartTitleFormat", "차트 제목 서식..." },
        { "dataElementViewFormat", "데이터 요소 서식..." },
        { "dataSeriesViewFormat", "데이터 계열 서식..." },
        { "addTrendLineView", "추세선 추가..." },
         { "dataTableFormat", "데이터 테이블 서식..." },
         { "dropLineViewFormat", "하강선 서식..." },
         { "floorFormat", "밑면 서식..." },
         { "yErrorBarFormat", "Y 오차 막대 서식..." },
         { "hiloLineFormat", "최고/최저값 연결선 서식..." },
         { "gridLineViewFormat", "눈금선 서식..." },
         { "pictureExtentFormat", "그림 영역 서식..." },
         { "legendFormat", "범례 서식..." },
         { "legendItemFormat", "범례 항목 서식..." },
         { "legendItemSymbolFormat", "범례 표식 서식..." },
          { "wallFormat", "옆면 서식..." },
          { "trendLineViewFormat", "추세선 서식..." },
		  { "datasheet", "데이터 시트" }
  };
    

}
