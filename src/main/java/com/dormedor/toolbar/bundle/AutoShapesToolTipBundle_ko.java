/*
 * Supplies Korean tooltip text for six groups of shape menus through Java's ResourceBundle lookup,
 * which picks this class for a Korean locale from the _ko suffix on the base name. Each group is a
 * String array held in a static field, and getContents pairs each array with a fixed key.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class AutoShapesToolTipBundle_ko extends ListResourceBundle {

/**
 * Entries have no key of their own, so an entry is tied to its shape only by its index; inserting
 * or reordering one shifts every later tooltip.
 */
static final String linesMenu_Tooltips[] = {
    "선",
	"화살표",
	"양방향 화살표",
	"곡선",
	"자유형",
	"자유곡선"
};

/**
 * Holds 32 entries, the largest group here; block arrows and flowchart hold 28 each.
 */
static final String basicShapesMenu_Tooltips[] = {
	"직사각형",
	"평행사변형",
	"사다리꼴",
	"다이아몬드",
	"모서리가 둥근 직사각형",
	"육각형",
	"이등변 삼각형",
	"직각 삼각형",
	"타원",
	"팔각형",
	"십자꼴",
	"정오각형",
	"원통",
	"정육면체",
	"액자",
	"모서리가 접힌 도형",
	"웃는 얼굴",
	"도넛",
	"'없음' 기호",
	"막힌 원호",
	"하트",
	"번개",
	"해",
	"달",
	"원호",
	"양쪽 대괄호",
	"양쪽 중괄호",
	"액자",
	"왼쪽 대괄호",
	"오른쪽 대괄호",
	"왼쪽 중괄호",
	"오른쪽 중괄호"
};

static final String blockArrowsMenu_Tooltips[] = {
	"오른쪽 화살표",
	"왼쪽 화살표",
	"위쪽 화살표",
	"아래쪽 화살표",
	"왼쪽/오른쪽 화살표",
	"위쪽/아래쪽 화살표",
	"왼쪽/오른쪽/위쪽/아래쪽 화살표",
	"왼쪽/오른쪽/위쪽 화살표",
	"굽은 화살표",
	"U자형 화살표",
	"왼쪽/위쪽 화살표",
	"위로 굽은 화살표",
	"오른쪽으로 구부러진 화살표",
	"왼쪽으로 구부러진 화살표",
	"위로 구부러진 화살표",
	"아래로 구부러진 화살표",
	"줄무늬가 있는 오른쪽 화살표",
	"톱니 모양의 오른쪽 화살표",
	"오각형",
	"갈매기형 수장",
	"오른쪽 화살표 설명선",
	"왼쪽 화살표 설명선",
	"위쪽 화살표 설명선",
	"아래쪽 화살표 설명선",
	"왼쪽/오른쪽 화살표 설명선",
	"위쪽/아래쪽 화살표 설명선",
	"왼쪽/오른쪽/위쪽/아래쪽 화살표 설명선",
	"원형 화살표"
};

static final String flowchartMenu_Tooltips[] = {
    "순서도:처리",
    "순서도:대체 처리",
    "순서도:판단",
	"순서도:데이터",
	"순서도:종속 처리",
	"순서도:내부 저장소",
	"순서도:문서",
	"순서도:다중 문서",
	"순서도:수행의 시작/종료",
	"순서도:준비",
	"순서도:수동 입력",
	"순서도:수동 연산",
	"순서도:연결자",
	"순서도:페이지 연결자",
	"순서도:카드",
	"순서도:천공 테이프",
	"순서도:가산 접합",
	"순서도:논리합",
	"순서도:대조",
	"순서도:정렬/분류",
	"순서도:추출",
	"순서도:병합",
	"순서도:저장 데이터",
	"순서도:지연",
	"순서도:순차적 액세스 저장소",
	"순서도:자기 디스크",
	"순서도:직접 액세스 저장소",
	"순서도:화면 표시"
};

static final String starsAndBannersMenu_Tooltips[] = {
	"폭발 기호 1",
	"폭발 기호 2",
	"포인트가 4개인 별",
	"포인트가 5개인 별",
	"포인트가 8개인 별",
	"포인트가 16개인 별",
	"포인트가 24개인 별",
	"포인트가 32개인 별",
	"위쪽 리본",
	"아래쪽 리본",
	"위로 구부러진 리본",
	"아래로 구부러진 리본",
	"세로 스크롤",
	"가로 스크롤",
	"물결",
	"이중 물결"
};

static final String calloutsMenu_Tooltips[] = {
	"사각형 설명선",
	"모서리가 둥근 사각형 설명선",
	"타원형 설명선",
	"구름 모양의 설명선",
	"설명선 1",
	"설명선 2",
	"설명선 3",
	"설명선 4",
	"설명선 1(강조선)",
	"설명선 2(강조선)",
	"설명선 3(강조선)",
	"설명선 4(강조선)",
	"설명선 1(테두리 없음)",
	"설명선 2(테두리 없음)",
	"설명선 3(테두리 없음)",
	"설명선 4(테두리 없음)",
	"설명선 1(테두리 및 강조선)",
	"설명선 2(테두리 및 강조선)",
	"설명선 3(테두리 및 강조선)",
	"설명선 4(테두리 및 강조선)"
};

    /**
     * The ListResourceBundle base class calls this to build its lookup table; since values are
     * String arrays, callers read them with getStringArray or getObject, and getString on these
     * keys would throw ClassCastException.
     */
    protected Object[][] getContents() {
	return contents;
    }
    /**
     * The static arrays are set when the class initializes, before this instance field is built,
     * so no value here is null.
     */
    private Object[][] contents = {
	{"LinesMenuToolTips", linesMenu_Tooltips},
	{"BasicShapesMenuToolTips", basicShapesMenu_Tooltips},
	{"BlockArrowsMenuToolTips", blockArrowsMenu_Tooltips},
	{"FlowchartMenuToolTips", flowchartMenu_Tooltips},
	{"StarsAndBannersMenuToolTips", starsAndBannersMenu_Tooltips},
	{"CalloutsMenuToolTips", calloutsMenu_Tooltips}
    };

}
