/*
 * Sorts a UTF-16 char into a script category byte. It finds which of 100 code point ranges holds
 * the char and maps that range's index to a category. Han-related ranges are split further into
 * simplified, traditional or shared forms by the UnicodeChineseSimple and UnicodeChineseTradi
 * checks. The locale reported by FontConvertManager can then push shared or opposite forms to one
 * side. isKoreanChar is a shortcut over the same classification.
 */
package com.dormedor.font;

public class UnicodeCharacterSet {
	public static byte NONE = (byte) 0;
	public static byte ENGLISH = (byte) 1;
	public static byte KOREA = (byte)7;
	public static byte CHINA_TRADI = (byte) 10;
	public static byte CHINA_SIMPLE = (byte) 11;
	public static byte CHINA_TRADISIMPLE_CROSS = (byte) 12;
	public static byte JAPAN = (byte) 16;
	public static byte CHINA = (byte) 20;
	public static byte SYMBOL = (byte) 30;
	public static byte ETC = (byte) 50;
	public static byte SYMBOL_LUCIDASANSUNICODE_F = (byte) 100;
	public static byte SYMBOL_BATANG_F = (byte) 101;
	public static byte SYMBOL_SERIF_F = (byte) 102;

    /**
     * The simplified checks run before the traditional ones, so a char reported by both is classed
     * CHINA_SIMPLE.
     */
    public static byte getChinaCodeKind(char chr)
    {
        if(UnicodeChineseSimple1.isChineseCodeOnlySimple1(chr) || UnicodeChineseSimple2.isChineseCodeOnlySimple2(chr) )
        {
            return CHINA_SIMPLE;
        }
        else if( UnicodeChineseTradi1.isChineseCodeOnlyTradi1(chr) || UnicodeChineseTradi2.isChineseCodeOnlyTradi2(chr) )
        {
            return CHINA_TRADI;
        }
        else // 간체도 번체도 포함되지 않은 나머지 코드 영역.. 간, 번체 공통영역이라 보면 됨.
        {
            return CHINA_TRADISIMPLE_CROSS;
        }
    }
  
	/**
	 * Ranges are ordered by start and indexed 0 to 99; getUnicodeCheckValue's case labels refer to
	 * these indices, so inserting or removing a row shifts every label after it. For example,
	 * index 0 is 0x0000-0x007F, 81 is 0x4E00-0x9FFF and 85 is 0xAC00-0xD7A3.
	 */
	public static char[][] unicodeRanges =
		   {{(char) 0x0000, (char) 0x007F}, {(char) 0x0080, (char) 0x00FF}, {(char) 0x0100, (char) 0x017F}, {(char) 0x0180, (char) 0x024F},
			{(char) 0x0250, (char) 0x02AF}, {(char) 0x02B0, (char) 0x02FF}, {(char) 0x0300, (char) 0x036F}, {(char) 0x0370, (char) 0x03FF},
			{(char) 0x0400, (char) 0x04FF}, {(char) 0x0500, (char) 0x052F}, {(char) 0x0530, (char) 0x058F}, {(char) 0x0590, (char) 0x05FF},
			{(char) 0x0600, (char) 0x06FF}, {(char) 0x0700, (char) 0x074F}, {(char) 0x0750, (char) 0x077F}, {(char) 0x0780, (char) 0x07BF},
			{(char) 0x07C0, (char) 0x08FF}, {(char) 0x0900, (char) 0x097F}, {(char) 0x0980, (char) 0x09FF}, {(char) 0x0A00, (char) 0x0A7F},
			{(char) 0x0A80, (char) 0x0AFF}, {(char) 0x0B00, (char) 0x0B7F}, {(char) 0x0B80, (char) 0x0BFF}, {(char) 0x0C00, (char) 0x0C7F},
			{(char) 0x0C80, (char) 0x0CFF}, {(char) 0x0D00, (char) 0x0D7F}, {(char) 0x0D80, (char) 0x0DFF}, {(char) 0x0E00, (char) 0x0E7F},
			{(char) 0x0E80, (char) 0x0EFF}, {(char) 0x0F00, (char) 0x0FFF}, {(char) 0x1000, (char) 0x109F}, {(char) 0x10A0, (char) 0x10FF},
			{(char) 0x1100, (char) 0x11FF}, {(char) 0x1200, (char) 0x137F}, {(char) 0x1380, (char) 0x139F}, {(char) 0x13A0, (char) 0x13FF},
			{(char) 0x1400, (char) 0x167F}, {(char) 0x1680, (char) 0x169F}, {(char) 0x16A0, (char) 0x16FF}, {(char) 0x1700, (char) 0x177F},
			{(char) 0x1780, (char) 0x17FF}, {(char) 0x1800, (char) 0x18AF}, {(char) 0x18B0, (char) 0x1DFF}, {(char) 0x1E00, (char) 0x1EFF},
			{(char) 0x1F00, (char) 0x1FFF}, {(char) 0x2000, (char) 0x206F}, {(char) 0x2070, (char) 0x209F}, {(char) 0x20A0, (char) 0x20CF},
			{(char) 0x20D0, (char) 0x20FF}, {(char) 0x2100, (char) 0x214F}, {(char) 0x2150, (char) 0x218F}, {(char) 0x2190, (char) 0x21FF},
			{(char) 0x2200, (char) 0x22FF}, {(char) 0x2300, (char) 0x23FF}, {(char) 0x2400, (char) 0x243F}, {(char) 0x2440, (char) 0x245F},
			{(char) 0x2460, (char) 0x24FF}, {(char) 0x2500, (char) 0x257F}, {(char) 0x2580, (char) 0x259F}, {(char) 0x25A0, (char) 0x25FF},
			{(char) 0x2600, (char) 0x26FF}, {(char) 0x2700, (char) 0x27BF}, {(char) 0x27C0, (char) 0x27FF}, {(char) 0x2800, (char) 0x28FF},
			{(char) 0x2900, (char) 0x2E7F}, {(char) 0x2E80, (char) 0x2EFF}, {(char) 0x2F00, (char) 0x2FDF}, {(char) 0x2FE0, (char) 0x2FEF},
			{(char) 0x2FF0, (char) 0x2FFF}, {(char) 0x3000, (char) 0x303F}, {(char) 0x3040, (char) 0x309F}, {(char) 0x30A0, (char) 0x30FF},
			{(char) 0x3100, (char) 0x312F}, {(char) 0x3130, (char) 0x318F}, {(char) 0x3190, (char) 0x319F}, {(char) 0x31A0, (char) 0x31BF},
			{(char) 0x31C0, (char) 0x31FF}, {(char) 0x3200, (char) 0x32FF}, {(char) 0x3300, (char) 0x33FF}, {(char) 0x3400, (char) 0x4DBF},
			{(char) 0x4DC0, (char) 0x4DFF}, {(char) 0x4E00, (char) 0x9FFF}, {(char) 0xA000, (char) 0xA48F}, {(char) 0xA490, (char) 0xA4CF},
			{(char) 0xA4D0, (char) 0xABFF}, {(char) 0xAC00, (char) 0xD7A3}, {(char) 0xD7A4, (char) 0xD7FF}, {(char) 0xD800, (char) 0xDFFF},
			{(char) 0xE000, (char) 0xF8FF}, {(char) 0xE900, (char) 0xFAFF}, {(char) 0xFB00, (char) 0xFB4F}, {(char) 0xFB50, (char) 0xFDFF},
			{(char) 0xFE00, (char) 0xFE1F}, {(char) 0xFE20, (char) 0xFE2F}, {(char) 0xFE30, (char) 0xFE4F}, {(char) 0xFE50, (char) 0xFE6F},
			{(char) 0xFE70, (char) 0xFEFE}, {(char) 0xFEFF, (char) 0xFEFF}, {(char) 0xFF00, (char) 0xFFEF}, {(char) 0xFFF0, (char) 0xFFFF}};
	
	// binary search over unicodeRanges; falls back to 10 when nothing matches
	private static byte getCharIntoRangeIndex(char chr) {
		int left, right, mid;
		char[] value;
		left = 0;
		right = unicodeRanges.length - 1;
		// Trace for 0xAC00: mid 49 (0x2100-0x214F) raises left to 50, mid 74 raises left to 75,
		// and mid 87 (0xD800-0xDFFF) lowers right to 86. Then mid 80 raises left to 81, mid 83
		// raises left to 84, and mid 85 contains the char, so 85 is returned.
		while (right >= left) {
			mid = (right + left) / 2;
			value = unicodeRanges[mid];
			if ((chr >= value[0]) && (chr <= value[1])) {
				// mid is at most 99, so it fits in a byte, and the string round trip gives the
				// same value as a cast.
				return Byte.parseByte(Integer.toString(mid));
			} else if (chr < value[1]) {
				right = mid - 1;
			} else {
				if (chr > value[0]) {
					left = mid + 1;
				}

			}
		}

		return (byte) 10;
	}

	/**
	 * The case labels are range indices from unicodeRanges, not code points; an index with no
	 * case, such as 99 (0xFFF0-0xFFFF), returns NONE.
	 */
	public static byte getUnicodeCheckValue(char chr) {
		byte indexValue = getCharIntoRangeIndex(chr);
		switch (indexValue) {
		case 9:
		case 14:
		case 16:
		case 34:
		case 39:
		case 42:
		case 62:
		case 64:
		case 67:
		case 76:
		case 80:
		case 84:
		case 86:
		case 92: {
			return NONE;
		}
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 7:
		case 8:
		case 43:
		case 45:
		case 97: {
			return ENGLISH;
		}
		// Indices 32, 73 and 85 are 0x1100-0x11FF, 0x3130-0x318F and 0xAC00-0xD7A3.
		case 32:
		case 73:
		case 85: {
			return KOREA;
		}
		case 66:
		case 74: {
			return CHINA;
		}
		case 70:
		case 71:
		case 72:
		case 75: {
			return JAPAN;
		}
		// These ranges get a finer answer than CHINA; under any locale other than LOC_CH or
		// LOC_CH_TW the raw kind, possibly CHINA_TRADISIMPLE_CROSS, is returned.
		case 65:
		case 78:
		case 79:
		case 81:
		case 89: {
			
			byte codekind;
			
			codekind = getChinaCodeKind( chr);
				
			//강제로 리턴값을 바꾼다..
			if(FontConvertManager.getlocaleInfo() == FontConvertManager.LOC_CH)
			{
				if( codekind == CHINA_TRADISIMPLE_CROSS || codekind == CHINA_SIMPLE) // 공통영역도 CHINA_SIMPLE 로 리턴
				{
					return CHINA_SIMPLE;
				}
				else
				{
					return CHINA_TRADI;
				}
			}
			else if( FontConvertManager.getlocaleInfo() == FontConvertManager.LOC_CH_TW)
			{
				if( codekind == CHINA_TRADISIMPLE_CROSS || codekind == CHINA_TRADI) // 공통영역도 CHINA_TRADI 로 리턴
				{
					return CHINA_TRADI;
				}
				else
				{
					return CHINA_SIMPLE;
				}
			}

			return codekind;
		}
		case 6:
		case 37:
		case 38:
		case 46:
		case 47:
		case 48:
		case 51:
		case 53:
		case 54:
		case 55:
		case 58:
		case 63:
		case 68:
		case 69:
		case 77:
		case 93:
		case 94:
		case 95: {
			return SYMBOL;
		}
		
		case 10:
		case 13:
		case 15:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 33:
		case 35:
		case 36:
		case 40:
		case 41:
		case 44:
		case 82:
		case 83:
		case 87:
		case 88:
		case 90:
		case 91:
		case 96:
		case 98: {
			return ETC;
		}

		case 11:
		case 49:
		case 57:
		case 59:{
			return SYMBOL_LUCIDASANSUNICODE_F;
		}
		case 12:
		case 52:
		case 61:{
			return SYMBOL_SERIF_F;
		}
		
		case 50:
		case 56:
		case 60:{
			
			return SYMBOL_BATANG_F;
		}	

		}
		return NONE;
	}
	
	/**
	 * True only when the char's range index is 32, 73 or 85; every other char, including one that
	 * falls back to index 10 (ETC), gives false.
	 */
	public static boolean isKoreanChar(char ch){
		byte	charSet;
		
		charSet = getUnicodeCheckValue(ch);
		if(charSet == KOREA){
			return true;
		}
		return false;		
	}
}
