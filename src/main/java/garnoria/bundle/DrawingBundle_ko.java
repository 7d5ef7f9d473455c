/*
 * Supplies the Korean-language labels and tooltip texts for the drawing and picture menus and
 * toolbars as a ListResourceBundle, which the standard lookup picks for locales matching the _ko
 * suffix. Each key maps to a whole String array rather than a single string, so callers receive an
 * array per menu or toolbar. getContents hands the key table to the ListResourceBundle machinery,
 * which reads it when a lookup is made.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The static arrays below are values only; each one is reachable through the bundle only if it is
 * paired with a key in contents.
 */
public class DrawingBundle_ko extends ListResourceBundle
{			   
   /**
    * Holds 36 labels with no per-item keys, so each label's meaning comes from its position alone;
    * inserting or removing an entry shifts every later entry.
    */
   static final String[] drawMenu = {
		"그리기(R)", "그룹 만들기(G)", "그룹(G)", "그룹 해제(U)", "재그룹(O)", "정렬(O)", "맨 앞으로 가져오기(T)", "맨 뒤로 보내기(K)"
		, "앞으로 가져오기(F)", "뒤로 보내기(B)", "텍스트 앞으로 가져오기(R)", "텍스트 뒤로 보내기(H)", "맞춤/배분 정렬(A)..."
		, "회전 또는 대칭(R)", "회전(T)", "왼쪽으로 회전(L)", "오른쪽으로 회전(R)", "좌우 대칭(H)", "상하 대칭(V)", "텍스트 배치(W)"
		, "사각형(Q)",	"좁게(T)", "텍스트 뒤에(B)", "텍스트 앞에(F)", "위/아래(O)", "배치 영역 편집(E)", "도형 변경(C)", "기본 도형(B)"
		, "블록 화살표(A)", "순서도(F)", "별 및 현수막(S)", "설명선(C)", "기본 도형으로 설정(D)", "텍스트 추가(X)", "텍스트 편집 끝내기(X)"
		, "도형 서식(O)..."
   };
   /**
    * Nine entries: five point-size labels come first, followed by four other labels, all in a
    * fixed order like the other arrays.
    */
   static final String[] drawingSubMenu = {
		"0 포인트", "36 포인트", "72 포인트", "144 포인트", "288 포인트", "자동(A)", "기타 3-D  색(M)...", "선(W)", "면(M)"
   };
   /**
    * Four entries whose order carries their meaning, since the bundle stores no key per item.
    */
   static final String[] pictureSubMenu = {
		"자동(A)", "회색모드(G)", "흑백모드(B)", "워터마크(W)"
   };
   /**
    * Five entries, covering fill options first and then line options.
    */
   static final String[] pictureDrawingSubMenu = {
		"채우기 없음", "다른 색(M)...", "채우기 효과(E)...", "선 없음", "다른 선(M)..."
   };
   // The ToolBar and Other Tools 
   static final String[] pictureToolbar_Tooltips = {
		"그림 삽입", "이미지 조절", "밝기:밝게", "밝기:어둡게", "자르기", "투명색 설정",	"그림 되돌리기"
   };  
   /**
    * Nine tooltips, the same sequence that makes up the last nine entries of
    * drawingToolbar_Tooltips.
    */
   static final String[] pictureDrawingToolbar_Tooltips = {
		"도형 효과", "회전", "좌우 대칭", "상하 대칭", "색 채우기", "선 스타일", "대시 스타일", "텍스트 배치", "캡션"
   };   
   /**
    * Has 32 entries: 16 of its own, then seven matching the picture toolbar tooltips and nine
    * matching the picture-drawing tooltips in the same order. Editing one of the shorter arrays
    * does not change these copies.
    */
   static final String[] drawingToolbar_Tooltips = {
		"개체 선택", "선", "기본 도형", "블록 화살표", "순서도", "별 및 현수막", "설명선", "3차원 적용/해제", "3차원 깊이", "3차원 색", 
		"조명 비추기", "표면 바꾸기", "아래로 기울이기", "위로 기울이기", "왼쪽으로 기울이기", "오른쪽으로 기울이기",
		"그림 삽입", "이미지 조절", "밝기:밝게", "밝기:어둡게", "자르기", "투명 색 지정", "그림 되돌리기",
		"도형 효과", "회전", "좌우 대칭", "상하 대칭", "색 채우기", "선 스타일", "대시 스타일", "텍스트 배치", "캡션"
   };
      
   // Line Menu
   static final String[] linesMenu_Tooltips = {
		"선", "선", "화살표", "양방향 화살표", "곡선", "자유형", "자유곡선"
   };   

   // Basic Shapes Menu   
   static final String[] basicShapesMenu_Tooltips = {
		"기본 도형", "직사각형", "평행사변형", "사다리꼴", "다이아몬드", "모서리가 둥근 직사각형", "팔각형", "이등변 삼각형", "직각 삼각형"
		, "타원", "육각형", "십자꼴", "정오각형", "원통", "정육면체", "액자", "모서리가 접힌 도형", "웃는 얼굴", "도넛", "'없음' 기호"
		, "막힌 원호", "하트", "번개", "해", "달", "원호", "양쪽 대괄호", "양쪽 중괄호", "액자", "왼쪽 대괄호", "오른쪽 대괄호", "왼쪽 중괄호", "오른쪽 중괄호" 
   };   
   
   // Block Arrows Menu   
   static final String[] blockArrowsMenu_Tooltips = {
		"블록화살표", "오른쪽 화살표", "왼쪽 화살표", "위쪽 화살표", "아래쪽 화살표", "왼쪽/오른쪽 화살표", "위쪽/아래쪽 화살표"
		, "왼쪽/오른쪽/위쪽/아래쪽 화살표", "왼쪽/오른쪽/위쪽 화살표", "굽은 화살표", "U자형 화살표", "왼쪽/위쪽 화살표", "위로 굽은 화살표"
        , "오른쪽으로 구부러진 화살표", "왼쪽으로 구부러진 화살표", "위로 구부러진 화살표", "아래로 구부러진 화살표"
		, "줄무늬가 있는 오른쪽 화살표", "톱니 모양의 오른쪽 화살표", "오각형", "갈매기형 수장", "오른쪽 화살표 설명선"
		, "왼쪽 화살표 설명선", "위쪽 화살표 설명선", "아래쪽 화살표 설명선", "왼쪽/오른쪽 화살표 설명선", "위쪽/아래쪽 화살표 설명선"
		, "왼쪽/오른쪽/위쪽/아래쪽 화살표 설명선", "원형 화살표"
   };   

   // FlowchartMenu
   static final String[] flowchartMenu_Tooltips = {
		"순서도", "순서도:처리", "순서도:대체 처리", "순서도:판단", "순서도:데이터", "순서도:종속 처리", "순서도:내부 저장소", "순서도:문서", "순서도:다중 문서"
		, "순서도:수행의 시작/종료", "순서도:준비", "순서도:수동 입력", "순서도:수동 연산", "순서도:연결자", "순서도:페이지 연결자", "순서도:카드", "순서도:천공 테이프", "순서도:가산 접합"
		, "순서도:논리합", "순서도:대조", "순서도:정렬/분류", "순서도:추출", "순서도:병합", "순서도:저장 데이터", "순서도:지연", "순서도:순차적 액세스 저장소", "순서도:자기 디스크"
		, "순서도:직접 액세스 저장소", "순서도:화면 표시"
   };   

   //StarsAndBannersMenu
   static final String[] starsAndBannersMenu_Tooltips = {
		"별 및 현수막", "폭발 기호 1", "폭발 기호 2", "포인트가 4개인 별", "포인트가 5개인 별", "포인트가 8개인 별", "포인트가 16개인 별", "포인트가 24개인 별"
		, "포인트가 32개인 별", "위쪽 리본", "아래쪽 리본", "위로 구부러진 리본", "아래로 구부러진 리본", "세로 스크롤", "가로 스크롤", "물결", "이중 물결"
   };

   // Callouts 
   static final String[] calloutsMenu_Tooltips = {
		"설명선", "사각형 설명선", "모서리가 둥근 사각형 설명선", "타원형 설명선", "구름 모양의 설명선t", "설명선 1", "설명선 2", "설명선 3", "설명선 4"
		, "설명선 1(강조선)", "설명선 2(강조선)", "설명선 3(강조선)", "설명선 4(강조선)"
		, "설명선 1(테두리 없음)", "설명선 2(테두리 없음)", "설명선 3(테두리 없음)", "설명선 4(테두리 없음)"
		, "설명선 1(테두리 및 강조선)", "설명선 2(테두리 및 강조선)", "설명선 3(테두리 및 강조선)", "설명선 4(테두리 및 강조선)" 
   };   
   
   /**
    * Pairs each lookup key with its array; a key missing here cannot be found through this bundle.
    */
   static final Object[][] contents = {
	   {"DrawMenu", drawMenu},
	   {"DrawingSubMenu", drawingSubMenu},
	   {"PictureSubMenu", pictureSubMenu}, 
	   {"PictureDrawingSubMenu", pictureDrawingSubMenu},
	   {"PictureToolBarToolTips", pictureToolbar_Tooltips},
	   {"PictureDrawingToolBarToolTips", pictureDrawingToolbar_Tooltips},
	   {"DrawingToolBarToolTips", drawingToolbar_Tooltips},
	   {"LinesMenuToolTips", linesMenu_Tooltips},
	   {"BasicShapesMenuToolTips", basicShapesMenu_Tooltips},
	   {"BlockArrowsMenuToolTips", blockArrowsMenu_Tooltips},
	   {"FlowchartMenuToolTips", flowchartMenu_Tooltips},
	   {"StarsAndBannersMenuToolTips", starsAndBannersMenu_Tooltips},
	   {"CalloutsMenuToolTips", calloutsMenu_Tooltips}	   
   };   
   
   /**
    * ListResourceBundle reads this table to build its key lookup, so every key a caller requests
    * must appear in contents.
    */
   public Object[][] getContents()
   {
   		// Returns the shared static table directly instead of building a new one on each call.
   		return contents;
   }
}
