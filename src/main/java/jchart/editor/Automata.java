/*
 * Turns keystrokes or Hangul jamo into composed Hangul syllables, using a two-set layout by
 * default and a three-set layout when 세벌식여부 is true. 음소추가 maps each key to a phoneme code and
 * passes it to a consonant, vowel, initial, medial or final handler, and these handlers update the
 * shared 현재초성, 현재중성 and 현재종성 indices. When a phoneme cannot join the syllable in progress, 음절완성
 * writes that syllable to 완성음절 and clears the indices. 현재완성 then renders what remains into 현재음절.
 * 음소삭제 removes the last part of the syllable, and 상태초기화 resets all of this state.
 */
package jchart.editor;

public class Automata {

	// 여부값
	public boolean 세벌식여부;

	// 현재상태
	int 현재초성;
	/**
	 * A value of -1 in any of these three indices means that slot is empty, and both 상태초기화 and
	 * 음절완성 reset all three to -1.
	 */
	int 현재중성;
	int 현재종성;
	public boolean 상태;
	boolean 쌍초성여부;

	public char 현재음절; // 현재조합중인 음절을 저장함. 글자가 아님.
	public char 완성음절; // 마친 글자를 저장함. 지나갔음.

	/**
	 * Holds the latest phoneme code. Vowels arrive offset by 100 and three-set finals by 200, and
	 * each handler subtracts its offset before using the code.
	 */
	int 현재음소;

	// 일반적인 오토마타용 변수들
	int[] 영한;
	int[] 쉬프트영한;
	/**
	 * Each row pairs an initial index with its final index. The lookups below scan exactly 16
	 * rows, and the other tables also have hard-coded loop bounds, so resizing a table means
	 * updating its loops.
	 */
	int[][] 복초성;
	/**
	 * Rows are {existing final, next initial, compound final}, and 복종성나누기 reads them backwards to
	 * split a compound.
	 */
	int[][] 복종성;
	int[][] 복모음;

	int[] 완성자음;
	/**
	 * Indexed by final index minus one, because final 0 means no final.
	 */
	int[] 완성종성;
	int[][] 쌍초성;

	// 세벌식처리에 쓰일 변수들
	int[] 세벌식영문;
	int[] 세벌식한글;

	int[] 세벌식쉬프트영문;
	int[] 세벌식쉬프트한글;

	int[][] 세벌식복초성;
	int[][] 세벌식복중성;
	int[][] 세벌식복종성;
	boolean 세벌식특수키처리;

	char[] chars;
	int[] charsInt;

	public Automata() {
		this(false);
	}

	public Automata(boolean 세벌식여부) {
		영한 = new int[] { 6, 117, 14, 11, 3, 5, 18, 108, 102, 104, 100, 120,
				118, 113, 101, 105, 7, 0, 2, 9, 106, 17, 12, 16, 112, 15 };

		쉬프트영한 = new int[] { 6, 117, 14, 11, 4, 5, 18, 108, 102, 104, 100,
				120, 118, 113, 103, 107, 8, 1, 2, 10, 106, 17, 13, 16, 112, 15 };

		복초성 = new int[][] { { 0, 1 }, { 1, 2 }, { 2, 4 }, { 3, 7 },
				{ 5, 8 }, { 6, 16 }, { 7, 17 }, { 9, 19 }, { 10, 20 },
				{ 11, 21 }, { 12, 22 }, { 14, 23 }, { 15, 24 }, { 16, 25 },
				{ 17, 26 }, { 18, 27 } };

		복종성 = new int[][] { { 1, 9, 3 }, { 4, 12, 5 }, { 4, 18, 6 },
				{ 8, 0, 9 }, { 8, 6, 10 }, { 8, 7, 11 }, { 8, 9, 12 },
				{ 8, 16, 13 }, { 8, 17, 14 }, { 8, 18, 15 }, { 17, 9, 18 } };

		복모음 = new int[][] { { 8, 0, 9 }, { 8, 1, 10 }, { 8, 20, 11 },
				{ 13, 4, 14 }, { 13, 5, 15 }, { 13, 20, 16 }, { 18, 20, 19 } };

		완성자음 = new int[] { 0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139,
				0x3141, 0x3142, 0x3143, 0x3145, 0x3146, 0x3147, 0x3148,
				0x3149, 0x314a, 0x314b, 0x314c, 0x314d, 0x314e };

		완성종성 = new int[] { 0x3131, 0x3132, 0x3133, 0x3134, 0x3135, 0x3136,
				0x3137, 0x3139, 0x313a, 0x313b, 0x313c, 0x313d, 0x313e,
				0x313f, 0x3140, 0x3141, 0x3142, 0x3144, 0x3145, 0x3146,
				0x3147, 0x3148, 0x314a, 0x314b, 0x314c, 0x314d, 0x314e };

		쌍초성 = new int[][] { { 0, 1 }, { 3, 4 }, { 7, 8 }, { 9, 10 },
				{ 12, 13 } };

		// Parallel to 세벌식한글: the key code at position i maps to the phoneme code at the same
		// position, so both arrays must keep the same length and order.
		세벌식영문 = new int[] { 49, 50, 51, 52, 53, 54, 55, 56, 57, 48, 81,
				87, 69, 82, 84, 89, 85, 73, 79, 80, 65, 83, 68, 70, 71, 72,
				74, 75, 76, 59, 39, 90, 88, 67, 86, 66, 78, 77, 44, 46, 47 };

		// Codes of 200 and up are finals, 100 to 199 are medials, 31 to 99 are literal characters
		// and 0 to 30 are initials, which is how 음소추가 dispatches them.
		세벌식한글 = new int[] { 227, 220, 217, 112, 117, 102, 107, 119, 113,
				15, 219, 208, 106, 101, 104, 5, 3, 6, 14, 17, 221, 204, 120,
				100, 118, 2, 11, 0, 12, 7, 16, 216, 201, 105, 108, 113, 9, 18,
				44, 46, 108 };

		세벌식쉬프트영문 = new int[] { 33, 64, 35, 36, 37, 94, 38, 42, 40, 41,
				81, 87, 69, 82, 84, 89, 85, 73, 79, 80, 65, 83, 68, 70, 71,
				72, 74, 75, 76, 58, 34, 90, 88, 67, 86, 66, 78, 77, 60, 62,
				63 };

		세벌식쉬프트한글 = new int[] { 202, 209, 222, 214, 213, 61, 34, 34, 44,
				126, 226, 225, 205, 215, 212, 53, 54, 55, 56, 57, 207, 206,
				211, 210, 103, 48, 49, 50, 51, 52, 46, 223, 218, 224, 203, 63,
				45, 34, 44, 46, 33 };

		// When the same initial is entered twice, the pair merges into the index in the third
		// column.
		세벌식복초성 = new int[][] { { 0, 0, 1 }, { 3, 3, 4 }, { 7, 7, 8 },
				{ 9, 9, 10 }, { 12, 12, 13 } };
		세벌식복중성 = new int[][] { { 8, 0, 9 }, { 8, 1, 10 }, { 8, 20, 11 },
				{ 13, 4, 14 }, { 13, 5, 15 }, { 13, 20, 16 }, { 18, 20, 19 } };
		세벌식복종성 = new int[][] { { 1, 19, 3 }, { 4, 22, 5 }, { 4, 27, 6 },
				{ 8, 1, 9 }, { 8, 16, 10 }, { 8, 17, 11 }, { 8, 19, 12 },
				{ 8, 25, 13 }, { 8, 26, 14 }, { 8, 27, 15 }, { 17, 19, 18 } };

		세벌식특수키처리 = false;

		chars = new char[] { '-', '_', '=', '+', 92, '|', '[', '{', ']', '}',
				';', ':', 0x0027, 0x0022, ',', '<', '.', '>', '/', '?' };

		charsInt = new int[] { 59, 61, 91, 92, 93, 222 };

		this.세벌식여부 = 세벌식여부;
		상태초기화();
	}

	public void 상태초기화() {
		현재음절 = 0;
		완성음절 = 0;
		현재음소 = -1;
		현재초성 = -1;
		현재중성 = -1;
		현재종성 = -1;
		상태 = false;
		쌍초성여부 = false;
	}

	/**
	 * Scans the five 쌍초성 rows and returns the paired index, or -1 if there is none.
	 */
	int 쌍초성찾기(int 초성) {
		for (int i = 0; i < 5; i++) {
			if (쌍초성[i][0] == 초성)
				return 쌍초성[i][1];
		}

		return -1;
	}

	/**
	 * Returns -1 for a consonant with no final form, which makes 자음처리 start a new syllable.
	 */
	int 초성으로종성찾기(int 초성) {
		for (int i = 0; i < 16; i++) {
			if (복초성[i][0] == 초성)
				return 복초성[i][1];
		}

		return -1;
	}

	int 종성으로초성찾기(int 종성) {
		for (int i = 0; i < 16; i++) {
			if (복초성[i][1] == 종성)
				return 복초성[i][0];
		}

		return -1;
	}

	int 복모음찾기() {
		for (int i = 0; i < 7; i++) {
			if (복모음[i][0] == 현재중성 && 복모음[i][1] == 현재음소)
				return 복모음[i][2];
		}

		return -1;
	}

	int 복종성찾기() {
		for (int i = 0; i < 11; i++) {
			if (복종성[i][0] == 현재종성 && 복종성[i][1] == 현재음소)
				return 복종성[i][2];
		}

		return -1;
	}

	/**
	 * Leaves the first part of a compound final in 현재종성 and returns the second part as an initial
	 * index; e.g. row {1, 9, 3} turns final 3 into final 1 and returns 9. For a simple final it
	 * returns -1 and changes nothing.
	 */
	int 복종성나누기() {
		for (int i = 0; i < 11; i++) {
			if (복종성[i][2] == 현재종성) {
				현재종성 = 복종성[i][0];
				return 복종성[i][1];
			}
		}

		return -1;
	}

	void 자음처리() {
		if (현재초성 == -1 && 현재중성 == -1) {

			현재초성 = 현재음소;

		} else if (현재초성 != -1 && 현재중성 == -1) {
			음절완성();
			현재초성 = 현재음소; // 현재자음이 초성
			쌍초성여부 = false;

		} else if (현재초성 == -1 && 현재중성 != -1) {
			음절완성();
			현재초성 = 현재음소;

		}

		else if (현재중성 != -1) {
			// After a vowel, a consonant first tries to become the final; if it has no final form,
			// the syllable is finished and the consonant opens the next one.
			if (현재종성 == -1) {
				int 임시음소;

				if ((임시음소 = 초성으로종성찾기(현재음소)) != -1) {
					현재종성 = 임시음소;
				} else {
					음절완성();
					현재초성 = 현재음소;
				}
			} else {
				int 임시음소;

				// With a final already present, the consonant either merges into a compound final
				// or finishes the syllable and becomes the next initial.
				if ((임시음소 = 복종성찾기()) == -1) {
					음절완성();
					현재초성 = 현재음소;
				} else {
					현재종성 = 임시음소;
				}
			}
		}
		현재완성();
	}

	void 모음처리() {

		// Strips the 100 offset so that 현재음소 is a medial index from here on.
		현재음소 -= 100;

		if (현재종성 != -1) {
			int 임시음소;

			// A vowel after a final moves that final, or the second half of a compound final, into
			// a new syllable as its initial. The split must run before 음절완성 so the emitted
			// syllable keeps only the first half.
			if ((임시음소 = 복종성나누기()) == -1) {
				임시음소 = 종성으로초성찾기(현재종성);
				// Cleared before 음절완성 so the finished syllable is emitted without the consonant
				// that moved on.
				현재종성 = -1;

				음절완성();
				현재초성 = 임시음소;
				현재중성 = 현재음소;
			} else {
				음절완성();

				현재초성 = 임시음소;
				현재중성 = 현재음소;
			}
		} else { // 종성이 없을 때

			if (현재중성 == -1) {
				현재중성 = 현재음소;
			} else { // 중성하나가 이미 만들어졌을 때

				int 임시음소;

				// 중성, 복합모음 찾기
				if ((임시음소 = 복모음찾기()) == -1) {

					// No compound vowel exists for this pair, so the current syllable is emitted
					// and the new vowel stands alone.
					음절완성();
					현재중성 = 현재음소;
				} else {
					현재중성 = 임시음소;
				}
			}
		}

		현재완성();
	}

	/**
	 * Searches the unshifted or shifted key table and returns the phoneme code at the same index,
	 * or -1 when the key is absent.
	 */
	int 세벌식음소찾기(int code, boolean 쉬프트여부) {
		if (쉬프트여부 == false) {
			for (int i = 0; i < 세벌식영문.length; i++) {
				if (세벌식영문[i] == code) {
					return 세벌식한글[i];
				}
			}
		} else {
			for (int i = 0; i < 세벌식쉬프트영문.length; i++) {
				if (세벌식쉬프트영문[i] == code) {
					return 세벌식쉬프트한글[i];
				}
			}
		}

		return -1;
	}

	void 세벌식초성처리_수정중() {
		if (현재초성 == -1 && 현재중성 == -1) {
			if (현재종성 == -1) {
				현재초성 = 현재음소;
			} else {

				// 종성이 하나 있을 때
				음절완성();
				현재초성 = 현재음소;

			}

		} else if (현재초성 != -1 && 현재중성 == -1 && 현재종성 == -1) {
			// 초성과 겹자음 체크
			int 임시음소;

			if ((임시음소 = 세벌식복초성찾기()) != -1) {
				현재초성 = 임시음소;
			} else {
				음절완성();
				현재초성 = 현재음소; // 현재자음이 초성
			}

		} else if (현재초성 == -1 && 현재종성 == -1) {

			if (현재초성 != -1) {
				int 임시음소;

				if ((임시음소 = 세벌식복초성찾기()) != -1) {
					현재초성 = 임시음소;
				}
			} else {
				음절완성();
				현재초성 = 현재음소;
			}
		} else {
			음절완성();
			현재초성 = 현재음소;
		}
		현재완성();
	}

	void 세벌식초성처리() {

		if (현재초성 == -1 && 현재중성 == -1) {
			// A pending lone final is emitted before the new initial starts.
			if (현재종성 == -1) {
				현재초성 = 현재음소;
			} else {

				// 종성이 하나 있을 때
				음절완성();
				현재초성 = 현재음소;

			}

		} else if (현재중성 == -1 && 현재종성 == -1) {
			// 초성과 겹자음 체크
			if (현재초성 != -1) {

				int 임시음소;

				// Two matching initials merge through 세벌식복초성; otherwise the single initial is
				// emitted.
				if ((임시음소 = 세벌식복초성찾기()) != -1) {
					현재초성 = 임시음소;
				} else {
					음절완성();
					현재초성 = 현재음소;
				}
			} else {

				음절완성();
				현재초성 = 현재음소;
			}

		} else {
			// An initial arriving after a medial or a final always starts a new syllable.
			음절완성();
			현재초성 = 현재음소;
		}
		현재완성();
	}

	void 세벌식중성처리() {
		현재음소 -= 100;

		// 종성이 있으면 완성
		if (현재종성 != -1) {
			// A medial arriving after a final cannot join, so the syllable is finished first.
			음절완성();
			현재중성 = 현재음소;
		} else {

			if (현재중성 == -1) {
				현재중성 = 현재음소;
			} else { // 겹모음 찾기

				int 임시음소;

				// 복합모음 찾기
				if ((임시음소 = 세벌식복중성찾기()) == -1) {
					음절완성();
					현재중성 = 현재음소;
				} else {
					현재중성 = 임시음소;
				}
			}
		}
		현재완성();
	}

	void 세벌식종성처리() {
		현재음소 -= 200;

		// 종성처리이므로 초성이나 중성이 없으면 음절을 완성하고 저장
		if (현재초성 == -1 && 현재중성 != -1) {
			음절완성();
			현재종성 = 현재음소;
		} else if (현재중성 == -1 && 현재초성 != -1) {
			음절완성();
			현재종성 = 현재음소;
		}

		else {
			if (현재종성 == -1) {
				현재종성 = 현재음소;
			} else { // 종성 겹치는 거 찾기

				int 임시음소;

				// 복합종성 찾기
				if ((임시음소 = 세벌식복종성찾기()) == -1) {
					음절완성();
					현재종성 = 현재음소;
				} else {
					현재종성 = 임시음소;
				}
			}
		}

		현재완성();

	}

	int 세벌식복초성찾기() {
		for (int i = 0; i < 5; i++) {
			if (세벌식복초성[i][0] == 현재초성 && 세벌식복초성[i][1] == 현재음소) {
				return 세벌식복초성[i][2];
			}
		}

		return -1;
	}

	int 세벌식복중성찾기() {
		for (int i = 0; i < 7; i++) {
			if (세벌식복중성[i][0] == 현재중성 && 세벌식복중성[i][1] == 현재음소) {
				return 세벌식복중성[i][2];
			}
		}

		return -1;
	}

	int 세벌식복종성찾기() {
		for (int i = 0; i < 11; i++) {
			if (세벌식복종성[i][0] == 현재종성 && 세벌식복종성[i][1] == 현재음소) {
				return 세벌식복종성[i][2];
			}
		}

		return -1;
	}

	void 음절완성() {
		// 입력된 자음, 모음, 종성을 한글로 완성

		if (현재중성 == -1 && 현재종성 == -1) { // 자음만 처리

			완성음절 = 자음획득(현재초성);
		} else if (현재초성 == -1 && 현재종성 == -1) { // 모음만 처리

			완성음절 = 모음획득(현재중성);
		} else if (현재초성 == -1 && 현재중성 == -1 && 현재종성 != -1) { // 종성만
																	// 처리

			완성음절 = 종성획득(현재종성);
		} else { // 한글완성

			int 임시종성;

			if (현재종성 == -1)
				임시종성 = 0;
			else
				임시종성 = 현재종성;

			// Uses the Unicode Hangul syllable formula 0xAC00 + initial×588 + medial×28 + final;
			// e.g. initial 2, medial 4 and final 4 give 0xAC00 + 1176 + 112 + 4 = 0xB10C.
			완성음절 = (char) (0xAC00 + 현재초성 * 28 * 21 + 현재중성 * 28 + 임시종성);
		}

		// The indices are cleared so the next phoneme starts fresh, and 상태 becomes true because
		// 완성음절 now holds a finished syllable.
		현재초성 = -1;
		현재중성 = -1;
		현재종성 = -1;
		상태 = true;

	}

	/**
	 * Uses the same mapping as 음절완성 but writes 현재음절 and keeps the indices, so the syllable in
	 * progress is re-rendered after every change.
	 */
	void 현재완성() {
		// 입력된 자음, 모음, 종성을 한글로 완성

		if (현재중성 == -1 && 현재종성 == -1) { // 자음만 처리

			현재음절 = 자음획득(현재초성);
		} else if (현재초성 == -1 && 현재종성 == -1) { // 모음만 처리

			현재음절 = 모음획득(현재중성);
		} else if (현재초성 == -1 && 현재중성 == -1 && 현재종성 != -1) { // 종성만
																	// 처리

			현재음절 = 종성획득(현재종성);
		} else { // 한글완성

			int 임시종성;

			if (현재종성 == -1)
				임시종성 = 0;
			else
				임시종성 = 현재종성;

			현재음절 = (char) (0xAC00 + 현재초성 * 28 * 21 + 현재중성 * 28 + 임시종성);
		}
	}

	char 자음획득(int 음소) {
		return (char) 완성자음[음소];
	}

	char 모음획득(int 음소) {
		// Medial indices are contiguous, so index 0 maps to 0x314F and each later index adds one.
		return (char) (0x314f + 음소);

	}

	char 종성획득(int 음소) {
		// Final 0 means none, so final index 1 reads 완성종성[0].
		return (char) 완성종성[음소 - 1];
	}

	boolean 복모음음절(char 음절) {
		int[] 복모음음절 = new int[] { 0x3158, 0x3159, 0x315a, 0x315d, 0x315e, 0x315f, 0x3162 };
		for (int i = 0; i < 7; i++) {
			if (음절 == 복모음음절[i]) {
				return true;
			}
		}
		return false;
	}

	int 복모음소로단모음소찾기(int 복모음소) {
		for (int i = 0; i < 7; i++) {
			if (복모음[i][2] == 복모음소)
				return 복모음[i][0];
		}
		return -1;
	}

	boolean 복모음소여부(int 모음소) {
		for (int i = 0; i < 7; i++) {
			if (복모음[i][2] == 모음소)
				return true;
		}
		return false;
	}

	int 복종성으로종성찾기(int 복종성소) {
		for (int i = 0; i < 11; i++) {
			if (복종성[i][2] == 복종성소)
				return 복종성[i][0];
		}
		return -1;
	}

	boolean 복종성여부(int 종성) {
		for (int i = 0; i < 11; i++) {
			if (복종성[i][2] == 종성)
				return true;
		}
		return false;
	}

	void 상태설정() {
		// 상태 is also raised when 현재음절 is a standalone compatibility jamo, except for compound
		// vowels and three-set doubled initials.
		if (현재음절 >= 0x3131 && 현재음절 <= 0x3163 && !복모음음절(현재음절)
				&& !세벌식복초성음절(현재음절))
			상태 = true;
	}

	// 사용자 인터페이스 함수들
	public void 음소추가(char 글자, boolean 쉬프트여부) {

		상태 = false;
		// In the two-set path, a consonant jamo maps to its position in 완성자음, a vowel jamo to its
		// medial index plus 100, and any other character is treated as a letter key.
		if (세벌식여부 == false) { // 하나의 글자를 음소로 변환하는 부분
			if (글자 >= 0x3131 && 글자 <= 0x314e) { // 한글 자모일 때,
				현재음소 = -1;
				for (int i = 0; i < 완성자음.length; i++)
					if (완성자음[i] == 글자)
						현재음소 = i;
				if (현재음소 == -1) { // 초성으로 쓸 수 없는 겹자음은 그대로 한 글자로 넣음
					상태초기화();
					현재음절 = 글자;
					상태 = true;
					return;
				}
			} else if (글자 >= 0x314f && 글자 <= 0x3163)
				현재음소 = 글자 - 0x314f + 100;
			else {
				// The character must be an ASCII letter here, since its upper-case code minus 65
				// indexes the 26-entry tables; e.g. 'a' gives index 0, and 영한[0] is 6.
				if (쉬프트여부 == true)
					현재음소 = 쉬프트영한[Character.toUpperCase(글자) - 65];
				else
					현재음소 = 영한[Character.toUpperCase(글자) - 65];
			}

			// 그것의 분류를 파악해서 모음처리나 자음처리 함수로 보낸다
			if (현재음소 >= 100)
				모음처리();
			else
				자음처리();
		} else {

			int 임시글자 = 글자;

			// 영어로 입력될 때
			if (글자 >= 'A' && 글자 <= 'z')
				임시글자 = Character.toUpperCase(글자);

			// An unmapped key gives -1, which matches none of the branches below, so only 상태설정
			// runs.
			현재음소 = 세벌식음소찾기(임시글자, 쉬프트여부);
			// 세벌식 처리

			if (현재음소 >= 200) {
				세벌식종성처리();
			} else if (현재음소 >= 100) {
				세벌식중성처리();
			} else if (현재음소 > 30 && 현재음소 < 100) {
				// 누를때마다 조합을 멈추기 위한 코드
				if (현재초성 != -1 || 현재중성 != -1 || 현재종성 != -1) {
					// A literal character ends any syllable in progress and is then shown as it
					// is.
					음절완성();
				}
				현재음절 = (char) 현재음소;
				세벌식특수키처리 = true;
				상태 = true;
				return;
			} else if (현재음소 >= 0 && 현재음소 <= 30) {
				세벌식초성처리();
			}
		}
		상태설정();

	}

	public boolean 상태획득() {
		return 상태;
	}

	char 완성음절획득() {
		return 완성음절;
	}

	char 현재음절획득() {
		return 현재음절;
	}

	/**
	 * A value of 0 means no syllable has been finished since the last reset.
	 */
	public boolean 완성음절존재() {

		if (완성음절 == 0)
			return false;

		return true;
	}

	/**
	 * Returns true while any of the three slots holds a phoneme.
	 */
	boolean 활성화() {

		if (현재초성 == -1 && 현재중성 == -1 && 현재종성 == -1)
			return false;

		return true;
	}

	public boolean 음소삭제() {

		boolean 결과값 = true;

		// A compound final shrinks to its first part, and a simple final is dropped. A compound
		// vowel shrinks to its first vowel, and a simple vowel is dropped only if an initial
		// remains. A lone initial or lone vowel returns false and leaves the state unchanged.
		if (현재종성 != -1) {
			if (복종성여부(현재종성) == true)
				현재종성 = 복종성으로종성찾기(현재종성);
			else
				현재종성 = -1;
		} else if (현재중성 != -1) {
			if (복모음소여부(현재중성) == true)
				현재중성 = 복모음소로단모음소찾기(현재중성);
			else if (현재초성 != -1) {
				현재중성 = -1;
			} else
				return false;
		} else {
			return false;
		}

		// In three-set mode, a syllable emptied by the deletion returns false before 현재완성 runs, so
		// 현재음절 keeps its previous value.
		if (세벌식여부 == true) {
			// 아무것도 남아 있지 않을 때
			if (현재초성 == -1 && 현재중성 == -1 && 현재종성 == -1) {
				return false;
			}
		}
		현재완성();

		return 결과값;
	}

	boolean 세벌식복초성음절(char 음절) {

		if (세벌식여부 == false)
			return false;

		int[] 세벌식복초성음절 = new int[] { 0x3132, 0x3138, 0x3143, 0x3146, 0x3149 };
		for (int i = 0; i < 세벌식복초성음절.length; i++) {
			if (음절 == 세벌식복초성음절[i]) {
				return true;
			}
		}
		return false;
	}

	boolean 입력받을수있는char값(char keychar) {

		// Only three-set mode accepts these characters; two-set mode always answers false.
		if (세벌식여부 == false)
			return false;

		for (int i = 0; i < chars.length; i++) {
			if (keychar == chars[i])
				return true;
		}

		return false;
	}

	public boolean 입력받을수있는int값(int keyCode) {

		// Accepts key codes 44 through 57, or any code listed in charsInt, in either mode.
		if (keyCode >= 44 && keyCode <= 57)
			return true;

		for (int i = 0; i < charsInt.length; i++) {
			if (keyCode == charsInt[i])
				return true;
		}

		return false;
	}

	public void 세벌식설정(boolean 세벌식여부) {
		// Switches the layout without resetting the syllable in progress.
		this.세벌식여부 = 세벌식여부;
	}

}
