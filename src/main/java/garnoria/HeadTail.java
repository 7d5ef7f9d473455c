/*
 * Models one piece of a header or footer: either literal styled text or a placeholder field picked
 * by a type code. Shared ready-made instances exist for each placeholder type, each with its own
 * new font. A piece built from text keeps type GENERAL_TEXT and has no font. A piece built from a
 * type and font keeps the default empty text. toString gives the text for literal pieces and a
 * fixed Korean label for each placeholder type.
 */
package garnoria;

import com.dormedor.editor.StyledFont;
import com.dormedor.editor.StyledText;

/**
 * 머리글과 바닥글 클래스
 * <p>
 * HeadTail.java <br>
 *
 *
 */
public class HeadTail {
	/** 일반 문자열 타입 */
	public static final int GENERAL_TEXT = 0;
	/** 페이지 번호 타입 */
	public static final int PAGE_NUMBER = 1;
	/** 전체 페이지 */
	public static final int PAGE_SIZE = 2;
	/** 날짜 */
	public static final int DATE = 3;
	/** 시간 */
	public static final int TIME = 4;
	/** 경로 */
	public static final int PATH = 5;
	/** 파일 */
	public static final int FILE = 6;
	/** 탭 */
	public static final int TAP = 7;
	/** 그림 */
	public static final int IMAGE = 8;

	/** 페이지 번호를 미리 만들어 놓은 것 */
	public final static HeadTail pageNumber = new HeadTail(PAGE_NUMBER, new StyledFont());
	/** 전체 페이지 */
	public final static HeadTail pageSize = new HeadTail(PAGE_SIZE, new StyledFont());
	/** 날짜 */
	public final static HeadTail date = new HeadTail(DATE, new StyledFont());
	/** 시간 */
	public final static HeadTail time = new HeadTail(TIME, new StyledFont());
	/** 경로 */
	public final static HeadTail path = new HeadTail(PATH, new StyledFont());
	/** 파일 */
	public final static HeadTail file = new HeadTail(FILE, new StyledFont());
	/** 탭 */
	public final static HeadTail tap = new HeadTail(TAP, new StyledFont());
	/** 그림 */
	public final static HeadTail image = new HeadTail(IMAGE, new StyledFont());
	/** HeadTail 타입 */
	int type = GENERAL_TEXT;
	/** HeadTail 스타일 폰트 */
	StyledFont styledFont;
	/** 입력한 문자열 */
	StyledText styledText = new StyledText("");

	/**
	 * Leaves type GENERAL_TEXT, the empty default text and a null font.
	 */
	public HeadTail() {
	}

	/**
	 * The type code is stored without a range check, and the empty default text is kept.
	 */
	public HeadTail(int type, StyledFont styledFont) {
		this.type = type;
		this.styledFont = styledFont;
	}

	/**
	 * Type stays GENERAL_TEXT and styledFont stays null, so getStyledFont returns null for pieces
	 * made here.
	 */
	public HeadTail(StyledText styledText) {
		this.styledText = styledText;
	}

	public int getType() {
		return type;
	}

	public StyledFont getStyledFont() {
		return styledFont;
	}

	public StyledText getStyledText() {
		return styledText;
	}

	/**
	 * For a type code outside 0 to 8 no case matches, so null is returned.
	 */
	public String toString() {
		switch (type) {
			case GENERAL_TEXT:
				return styledText.toString();
			case PAGE_NUMBER:
				return "페이지 번호";
			case PAGE_SIZE:
				return "전체 페이지 수";
			case DATE:
				return "날짜";
			case TIME:
				return "시간";
			case PATH:
				return "경로";
			case FILE:
				return "파일";
			case TAP:
				return "텝";
			case IMAGE:
				return "그림";
		}
		return null;
	}
}
