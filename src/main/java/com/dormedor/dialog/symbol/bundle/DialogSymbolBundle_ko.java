/*
 * Korean text for the symbol dialog. ListResourceBundle reads getContents lazily, on the first
 * lookup, and serves each key from the table it builds, so the values are fixed for the life of a
 * bundle instance.
 */
package com.dormedor.dialog.symbol.bundle;

import java.util.ListResourceBundle;

public class DialogSymbolBundle_ko extends ListResourceBundle{

	/**
	 * Sixty-six names in the same order as the Japanese and Chinese lists, so one index picks the
	 * same category in each.
	 */
	String[] subsetItems = {
			"전부",
			"화폐 기호",
			"일반 구두점",
			"한중일 기호 및 구두점",
			"괄호 숫자",
			"여러 가지 수",
			"글자 꼴 기호",
			"도형",
			"여러 가지 기호",
			"딩벳 기호",
			"블록 구성",
			"화살표",
			"수학 연산자",
			"라틴",
			"라틴-1",
			"라틴 확장-A",
			"라틴 확장-B",
			"국제 음성 기호 확장",
			"조정 문자",
			"결합형 구별 표식",
			"그리스",
			"키릴 자모",
			"미국",
			"헤브루",
			"아라비아",
			"네바나가리",
			"벵골",
			"굴묵키어",
			"구자라트어",
			"오리야어",
			"타밀어",
			"텔루구어",
			"칸나다어",
			"말라얄람어",
			"태국어",
			"라오스어",
			"티벳어",
			"Georgian",
			"한글 자모",
			"라틴 추가 확장",
			"그리스 확장",
			"위 첨자 및 아래 첨자",
			"조합 부음 부호(기호)",
			"여러 가지 기술 기호",
			"제어 문자 기호",
			"광학 판독 기호",
			"상자 그리기",
			"히라가나",
			"가타가나",
			"Bopomofo",
			"화환용 한글 자모",
			"칸분",
			"한중일 괄호 문자",
			"한중일 호환용",
			"한중일 통합 한자",
			"한글 음절",
			"사용자 영역(고어 포함)",
			"한중일 호환용 한자",
			"영문식 표현꼴",
			"아라비아 표현꼴-A",
			"CombiningHalfMarks",
			"한중일 호환용 꼴",
			"SmallFormVariants",
			"아라비아 표현꼴-B",
			"전자/반자 모양",
			"특수 기호"

	};

	/**
	 * 表示文字列等を定義
	 */
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Reading subsetItems with getString throws ClassCastException; callers need getStringArray or
	 * getObject.
	 */
	private Object[][] contents = {
		{"title",	"기호"},
		{"lblSubset",	"분류(T): "},
		{"btnAutoCorrect",	"자동 교정(A)..."},
		{"btnInsert",	"삽입(I)"},
		{"btnClose",	"닫기(C)"},
		{"lblUnicode",	"유니코드: "},
		{"subsetItems", subsetItems},
		{"lblRecentList",	"최근에 사용한 기호:"},
	};

}
