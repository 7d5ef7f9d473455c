/*
 * Korean text for the chart type dialog, keyed the same as the other chart type bundles so that
 * ResourceBundle.getBundle can switch to it by locale with no code change. Any key it lacks
 * resolves through its parent bundle.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class DialogChartTypeBundle_ko extends ListResourceBundle
{
	/**
	 * Hands ListResourceBundle the pairs it indexes when the first key is requested.
	 */
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is a key followed by its text. The chart type names under the types comment keep
	 * their leading space, matching the other locales.
	 */
	private Object[][] contents = { { "title", "차트 종류" }, { "processtitle", "차트 종류" },
		{ "chartType", "차트 종류 :" }, { "subType", "하위 종류 :" }, // dialog
		{ "displayExample", "누르고 있으면 보기가 나타납니다" }, { "exampleColumn", "묶은 세로 막대형, 항목간의 값을 비교합니다." },
		{ "example", "보기:" }, { "standardTypes", "표준 종류" }, { "customTypes", "사용자 정의 종류" }, // tabbedpanel
		{ "options", "옵션" }, { "applyToSelection", "선택한 계열에 적용" }, { "defaultFormat", "기본 서식" },
		{ "setDefaultChart", "기본 차트로 설정" },
		{ "ok", "확인" }, // buttons
		{ "cancel", "취소" }, { "back", "뒤로" }, { "next", "다음" }, { "finish", "마침" },

		{ "radar", " 방사형" }, // types
		{ "stock", " 주식형" }, { "cone", " 원뿔형" }, { "cylinder", " 원통형" }, { "doughnut", " 도넛형" },
		{ "column", " 세로 막대형" }, { "pyramid", " 피라미드형" }, { "area", " 영역형" }, { "bubble", " 거품형" },
		{ "bar", " 가로 막대형" }, { "xy(scatter)", " 분산형" }, { "pie", " 원형" }, { "line", " 꺾은선형" },
		{ "surface", " 표면형" } };
}
