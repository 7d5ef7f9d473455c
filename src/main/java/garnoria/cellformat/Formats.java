/*
 * Renders spreadsheet cell values as StyledText from number-format pattern strings, and rewrites
 * those strings to add or drop one decimal place. applyFormat either scans the pattern or builds a
 * general format sized to the value, and stores it in the static format field. It then picks one
 * section (positive, negative, zero or text) into the static currentPatterns field and dispatches
 * on that section's type to a number, percent, date, era, fraction, scientific or text routine.
 * Those routines fill currentPatterns in place and read the result from its applied text, so both
 * fields must be set by the same applyFormat call. Rendering failures end as StyledText(false),
 * and failed decimal edits return null.
 */
package garnoria.cellformat;

import com.dormedor.editor.StyledText;

import garnoria.Array;
import garnoria.JDate;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumberString;
import garnoria.SDate;
import garnoria.SDateException;
import garnoria.TDouble;
import garnoria.Value;
import garnoria.cellformat.formatscanner.Format;
import garnoria.cellformat.formatscanner.FormatException;
import garnoria.cellformat.formatscanner.FormatScanner;
import garnoria.cellformat.formatscanner.Pattern;
import garnoria.cellformat.formatscanner.Patterns;

public class Formats {

	/**
	 * Shared by every call: applyFormat and initPatternType overwrite it, and getPatternType reads
	 * it to choose a section.
	 */
	private static Format format;
	/**
	 * The section picked for the value being rendered; the apply* helpers write digits and text
	 * into its patterns and read the output back from it.
	 */
	private static Patterns currentPatterns;

	private static boolean isExcelMode = false;

	public static void setExcelMode(boolean flag) {
		isExcelMode = flag;
	}

	/**
	 * Inserts a separator before each group of three characters, counted from the right, so
	 * "1234567" becomes "1,234,567": i starts at 7 % 3 = 1, giving "1", then ",234", then ",567".
	 * When the character just before a group boundary is '_', that separator is '_' instead of
	 * ','. A length that is a multiple of three starts at i = 0, so no separator leads. An empty
	 * string returns "". Callers pass unsigned digit strings, because any sign would be counted as
	 * a digit.
	 */
	public static String setThousandComma(String value) {
		int valueSize = value.length();
		StringBuffer temp = new StringBuffer();
		int i = valueSize % 3;
		temp.append(value.substring(0, i));

		while (i < valueSize) {
			if (i > 0) {
				if (value.charAt(i - 1) == '_') {
					temp.append("_");
				} else {
					temp.append(",");
				}
			}
			temp.append(value.substring(i, i + 3));
			i += 3;
		}

		return temp.toString();
	}

	private double calcComma(double original) {
		return original / 1000L;
	}

	private double calcPercent(double original) {
		return original * 100L;
	}

	/**
	 * Returns "0." followed by length '#' characters.
	 */
	private static String getGeneralPattern(int length) {
		StringBuffer temp = new StringBuffer("0.");
		for (int i = 0; i < length; i++) {
			temp.append("#");
		}
		return temp.toString();
	}

	/**
	 * Only the positive and negative sections are rewritten, and only when their type is NUMBER or
	 * PERCENT; zero and text sections pass through unchanged. The edited Format is turned back
	 * into a pattern string, and any scan or edit failure returns null, so callers must check for
	 * null.
	 */
	public static String increaseDecimalPoint(String pattern) {
		try {
			Format f = FormatScanner.scan(pattern);
			if (f.getPlusPatterns() != null) {
				Patterns p = f.getPlusPatterns();
				p.decidePatternsType();
				if (p.getType() == Patterns.NUMBER || p.getType() == Patterns.PERCENT) {
					f.setPlusPatterns(increaseDecimalPoint(p));
				}
			}
			if (f.getMinusPatterns() != null) {
				Patterns p = f.getMinusPatterns();
				p.decidePatternsType();
				if (p.getType() == Patterns.NUMBER || p.getType() == Patterns.PERCENT) {
					f.setMinusPatterns(increaseDecimalPoint(p));
				}
			}
			return f.toString();
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Three cases when a dot exists. A trailing dot gets a new "0" after it. A digit pattern after
	 * the dot is widened by repeating its first character, so "0.##" becomes "0.###". Anything
	 * else after the dot gets a "0" inserted right after the dot.
	 */
	private static Patterns increaseDecimalPoint(Patterns p) {
		int index = p.getDotTypePatternIndex();
		if (index >= 0) {
			if (index + 1 == p.getSize()) {
				p.addPattern(new Pattern(Pattern.PATTERN, "0"));
			} else {
				Pattern dotPattern = p.getPattern(index + 1);
				if (dotPattern.getType() == Pattern.PATTERN) {
					dotPattern
							.setString(String.valueOf(dotPattern.getString().charAt(0)) + dotPattern.getString());
				} else {
					p.insertPattern(new Pattern(Pattern.PATTERN, "0"), index + 1);

				}
			}
		} else {
			// With no dot, "0" and then "." are both inserted at the same slot after the last
			// digit pattern; the second insert pushes "0" one place right, so "0" becomes "0.0".
			// Swapping the two inserts would produce "00.".
			int numIndex = p.getLastPatternTypeIndex();
			p.insertPattern(new Pattern(Pattern.PATTERN, "0"), numIndex + 1);
			p.insertPattern(new Pattern(Pattern.DOT, "."), numIndex + 1);
		}
		return p;
	}

	/**
	 * Mirrors increaseDecimalPoint(String): the same section and type rules apply, and any failure
	 * returns null.
	 */
	public static String decreaseDecimalPoint(String pattern) {
		try {
			Format f = FormatScanner.scan(pattern);
			if (f.getPlusPatterns() != null) {
				Patterns p = f.getPlusPatterns();
				p.decidePatternsType();
				if (p.getType() == Patterns.NUMBER || p.getType() == Patterns.PERCENT) {
					f.setPlusPatterns(decreaseDecimalPoint(p));
				}
			}
			if (f.getMinusPatterns() != null) {
				Patterns p = f.getMinusPatterns();
				p.decidePatternsType();
				if (p.getType() == Patterns.NUMBER || p.getType() == Patterns.PERCENT) {
					f.setMinusPatterns(decreaseDecimalPoint(p));
				}
			}
			return f.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * "0.00" becomes "0.0" by dropping the first decimal character, and "0.0" becomes "0" by
	 * removing both the emptied pattern and the dot. A trailing dot is removed on its own, and a
	 * section without a dot is returned unchanged.
	 */
	private static Patterns decreaseDecimalPoint(Patterns p) {
		int index = p.getDotTypePatternIndex();
		if (index != -1) {
			if (index + 1 == p.getSize()) {
				p.remove(index);
			} else if (index + 1 < p.getSize()) {
				Pattern dotPattern = p.getPattern(index + 1);
				if (dotPattern.getType() == Pattern.PATTERN) {
					dotPattern.setString(dotPattern.getString().substring(1));
					if (dotPattern.getSize() == 0) {
						// The pattern after the dot is removed first so that index still points at
						// the dot for the second removal.
						p.remove(index + 1);
						p.remove(index);
					}
				} else {
					p.remove(index);
				}
			}
		}
		return p;
	}

	/**
	 * A null or empty pattern, or either general keyword in any letter case, gets a general format
	 * built from the value's magnitude. Type codes 1 to 6 dispatch to number, date, fraction,
	 * scientific, text and percent. Any scan or formatting exception, and any other type, yields
	 * StyledText(false).
	 */
	public static StyledText applyFormat(String patternString, double value) {
		if (patternString == null || patternString.length() < 1) {
			patternString = "GENERAL";
		}
		try {
			if (!patternString.equalsIgnoreCase("GENERAL") && !patternString.equalsIgnoreCase("G/표준")) {
				format = FormatScanner.scanFormat(patternString);
			} else {
				format = getGeneralPatternTypes(value);
			}
		} catch (Exception e) {
			return new StyledText(false);
		}
		currentPatterns = getPatternType(value);
		try {
			switch (currentPatterns.getType()) {
			case 1:
				return applyNumberFormat(value);

			case 2:
				return applyDateFormat(value);

			case 3:
				return applyFractionFormat(value);

			case 4:
				return applyScientificFormat(value);

			case 5:
				return applyTextFormat(value);

			case 6:
				return applyPercentFormat(value);

			default:
				return new StyledText(false);
			}
		} catch (Exception e) {
			return new StyledText(false);
		}
	}

	/**
	 * Value counterpart of the double overload. It adds type 11 (empty text) and type 12 (era),
	 * and prints caught exceptions before returning StyledText(false). Building the general format
	 * does not throw here, because getGeneralPatternTypes(Value) catches its own failures.
	 */
	public static StyledText applyFormat(String patternString, Value value) {
		if (patternString == null || patternString.length() < 1) {
			patternString = "GENERAL";
		}
		boolean isFormatted = false;
		if (!patternString.equalsIgnoreCase("GENERAL") && !patternString.equalsIgnoreCase("G/표준")) {
			try {
				format = FormatScanner.scanFormat(patternString);
			} catch (Exception e) {
				return new StyledText(false);
			}
			isFormatted = true;
		} else {
			format = getGeneralPatternTypes(value);
		}
		currentPatterns = getPatternType(value);
		StyledText result = new StyledText(true);
		try {
			byte resultType = currentPatterns.getType();
			switch (resultType) {
			case 1:
				result = applyNumberFormat(value);
				break;
			case 2:
				result = applyDateFormat(value);
				break;
			case 3:
				result = applyFractionFormat(value);
				break;
			case 4:
				result = applyScientificFormat(value);
				break;
			case 5:
				result = applyTextFormat(value);
				break;
			case 6:
				result = applyPercentFormat(value);
				break;
			case 11:
				result.setText("");
				break;
			case 12:
				result = applyEraFormat(value);
				break;

			default:
				result.setExprssable(false);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new StyledText(false);
		}
		// This overwrites whatever formatted flag the helper set, so output counts as formatted
		// exactly when an explicit pattern string was scanned.
		result.setFormatted(isFormatted);
		return result;
	}

	/**
	 * Value types 0, 1 and 3 pick a section by their numeric value. Type 2 uses the text section,
	 * or the positive section if there is no text section. Type 8 uses the array's top-left
	 * element. Every other type gets a plain "0" section.
	 */
	public static Patterns getPatternType(Value value) {
		switch (value.getValueType()) {
		case 0:
		case 1:
		case 3:
			return getPatternType(((JNumber) value.toNumberValue()).number);
		case 2:
			if (format.isTextPatterns()) {
				return format.getTextPatterns();
			}
			return format.getPlusPatterns();

		case 8:
			return getPatternType(((Array) value).getValue(0, 0));
		}
		return getDefaultPlusPatterns(0);
	}

	/**
	 * Fallback order: a positive value tries plus, then text. Zero tries zero, plus, then text. A
	 * negative value tries minus, plus, then text. If all are absent, a default numeric section is
	 * built for the value.
	 */
	private static Patterns getPatternType(double value) {
		if (value > 0) {
			if (format.isPlusPatterns()) {
				return format.getPlusPatterns();
			} else if (format.isTextPatterns()) {
				return format.getTextPatterns();
			} else {
				return getDefaultPlusPatterns(value);
			}
		} else if (value == 0) {
			if (format.isZeroPatterns()) {
				return format.getZeroPatterns();
			} else if (format.isPlusPatterns()) {
				return format.getPlusPatterns();
			} else if (format.isTextPatterns()) {
				return format.getTextPatterns();
			} else {
				return getDefaultPlusPatterns(value);
			}
		} else {
			if (format.isMinusPatterns()) {
				return format.getMinusPatterns();
			} else if (format.isPlusPatterns()) {
				return format.getPlusPatterns();
			} else if (format.isTextPatterns()) {
				return format.getTextPatterns();
			} else {
				return getDefaultPlusPatterns(value);
			}
		}
	}

	/**
	 * Builds "0", plus "." and up to six '#' when the magnitude has a fractional part. For
	 * example, if TDouble.toString gives "3.25", the digits after '.' are "25", so the section is
	 * "0.##". A whole value such as 4.0 gets just "0".
	 */
	private static Patterns getDefaultPlusPatterns(double value) {
		value = Math.abs(value);
		Patterns ps = new Patterns();
		ps.addPattern(new Pattern(Pattern.PATTERN, "0"));
		String doubleStr = TDouble.toString(value);
		doubleStr = doubleStr.substring(doubleStr.indexOf('.') + 1);
		int size = doubleStr.length();
		if (size >= 6) {
			size = 6;
		}
		doubleStr = "";
		for (int i = 0; i < size; i++) {
			doubleStr = doubleStr + "#";
		}
		int mod = (int) value;
		if (value - mod > 0) {
			ps.addPattern(new Pattern(Pattern.DOT, "."));
			ps.addPattern(new Pattern(Pattern.PATTERN, doubleStr));
		}
		ps.setType(Patterns.NUMBER);
		return ps;
	}

	/**
	 * Same sizing as getDefaultPlusPatterns, but a literal minus pattern comes first, so the
	 * section prints its own sign.
	 */
	private static Patterns getDefaultMinusPatterns(double value) {
		value = Math.abs(value);
		Patterns ps = new Patterns();
		ps.addPattern(new Pattern(Pattern.MINUS, "-"));
		ps.addPattern(new Pattern(Pattern.PATTERN, "0"));
		String doubleStr = TDouble.toString(value);
		doubleStr = doubleStr.substring(doubleStr.indexOf('.') + 1);
		int size = doubleStr.length();
		if (size >= 6) {
			size = 6;
		}
		doubleStr = "";
		for (int i = 0; i < size; i++) {
			doubleStr = doubleStr + "#";
		}
		int mod = (int) value;
		if (value - mod > 0) {
			ps.addPattern(new Pattern(Pattern.DOT, "."));
			ps.addPattern(new Pattern(Pattern.PATTERN, doubleStr));
		}
		ps.setType(Patterns.NUMBER);
		return ps;
	}

	private static Patterns getDefaultZeroPatterns() {
		Patterns ps = new Patterns();
		ps.addPattern(new Pattern(Pattern.PATTERN, "0"));
		ps.setType(Patterns.NUMBER);
		return ps;
	}

	private static Patterns getDefaultTextPatterns() {
		Patterns ps = new Patterns();
		ps.addPattern(new Pattern(Pattern.TEXTS, "@"));
		ps.setType(Patterns.TEXT);
		return ps;
	}

	/**
	 * Only value types 0 and 1 get a magnitude-sized general format. Every other type, and any
	 * conversion failure, gets the default sections built for zero: "0", "-0", "0" and "@".
	 */
	public static Format getGeneralPatternTypes(Value value) {
		try {
			switch (value.getValueType()) {
			case 0:
			case 1:
				return getGeneralPatternTypes(((JNumber) value.toNumberValue()).getNumber());
			default:
				return new Format(getDefaultPlusPatterns(0), getDefaultMinusPatterns(0), getDefaultZeroPatterns(),
						getDefaultTextPatterns());
			}
		} catch (Exception e) {
			return new Format(getDefaultPlusPatterns(0), getDefaultMinusPatterns(0), getDefaultZeroPatterns(),
					getDefaultTextPatterns());
		}
	}

	/**
	 * The bands are tested from the smallest magnitude upward, so the first match wins. For
	 * example, 5e-8 fails the 1e-9 and 1e-8 tests but passes the 1e-7 test, so it gets
	 * "0.########;-0.########;0;@". Zero passes none of the tempValue > 0 tests and falls to the
	 * default sections.
	 */
	private static Format getGeneralPatternTypes(double value) throws FormatException, Exception {
		double tempValue = Math.abs(value);
		if (tempValue > 100000000000d || (tempValue > 0 && tempValue < 0.0000000001d)) { // 1000억 초과이거나 10의 -10 미만일 경우
			return FormatScanner.scanFormat("0.0E+00;-0.0E+00;0;@");
		}
		if ((tempValue > 0) && (tempValue < 0.000000001d)) { // 10의 -9이하일경우
			return FormatScanner.scanFormat(
					getGeneralPattern(10) + ";-" + getGeneralPattern(10) + ";0;@".toString());
		}
		if ((tempValue > 0) && (tempValue < 0.00000001d)) { // 10의 -8이하일경우
			return FormatScanner.scanFormat(
					getGeneralPattern(9) + ";-" + getGeneralPattern(9) + ";0;@".toString());
		}
		if ((tempValue > 0) && (tempValue < 0.0000001d)) { // 10의 -7이하일경우
			return FormatScanner.scanFormat(
					getGeneralPattern(8) + ";-" + getGeneralPattern(8) + ";0;@".toString());
		}
		if ((tempValue > 0) && (tempValue < 0.000001d)) { // 10의 -6이하일경우
			return FormatScanner.scanFormat(
					getGeneralPattern(7) + ";-" + getGeneralPattern(7) + ";0;@".toString());
		}
		return new Format(getDefaultPlusPatterns(value), getDefaultMinusPatterns(value), getDefaultZeroPatterns(),
				getDefaultTextPatterns());
	}

	/**
	 * Value types 0, 1, 2 and 8 are converted to a JString and left-filled into the text patterns
	 * with alignment code 1. A single-quoted string uses getString(), and the others use
	 * toString(). Any other type is shown through toString() with its own alignment.
	 */
	private static StyledText applyTextFormat(Value value) {

		StyledText temp;

		switch (value.getValueType()) {

		case 0:
		case 1:
		case 2:
		case 8:
			JString jstr = (JString) value.toStringValue();
			if (jstr.isSingleQuotation()) {
				temp = applyTextFormat(jstr.getString());
			} else {
				temp = applyTextFormat(jstr.toString());
			}
			temp.setAlignment((byte) 1);
			break;
		default:
			temp = new StyledText(value.toString());
			temp.setAlignment(getAlignment(value));

		}

		return temp;
	}

	private static StyledText applyTextFormat(double value) {
		return applyTextFormat(NumberString.valueOf(value));
	}

	/**
	 * Each TEXTS pattern receives the input once per character of its pattern string, so "@@"
	 * shows the text twice, while literal patterns keep their own text. index counts those copies.
	 * A lone "@" (one copy, one pattern) is marked unformatted, and everything else is marked
	 * formatted.
	 */
	private static StyledText applyTextFormat(String fstring) {
		String text = "";
		int index = 0;
		for (int i = 0; i < currentPatterns.getSize(); i++) {
			Pattern p = currentPatterns.getPattern(i);
			if (p.getType() == Pattern.TEXTS) {
				for (int j = 0; j < p.toString().length(); j++) {
					text = text + fstring;
					index++;
				}
				p.applyText(text);
			}
			text = "";
		}
		StyledText temp = new StyledText(currentPatterns.getAppliedText());
		if (index <= 1 && currentPatterns.getSize() <= 1) {
			temp.setFormatted(false);
		} else {
			temp.setFormatted(true);
		}
		text = null;
		Pattern p = null;
		return temp;
	}

	/**
	 * Value types 0 and 8 are converted with toDateValue(), and type 1 is cast straight to JDate;
	 * all three get alignment code 3. Strings and other types are shown as text, not as dates.
	 */
	private static StyledText applyDateFormat(Value value) throws FormatException, Exception {
		StyledText temp;
		switch (value.getValueType()) {
		case 0:
		case 8:
			temp = applyDateFormat((JDate) value.toDateValue());
			temp.setAlignment((byte) 3);
			break;
		case 1:
			temp = applyDateFormat((JDate) value);
			temp.setAlignment((byte) 3);
			break;
		case 2:
			if (((JString) value).isSingleQuotation()) {
				temp = new StyledText(((JString) value).getString());
			} else {
				temp = new StyledText(value.toString());
			}
			temp.setAlignment(getAlignment(value));
			break;
		default:
			temp = new StyledText(value.toString());
			temp.setAlignment(getAlignment(value));
			break;
		}
		return temp;
	}

	private static StyledText applyDateFormat(double value) throws FormatException, SDateException {
		return applyDateFormat(new JDate(value));
	}

	/**
	 * Serial numbers below 0, or from 2958466 upward, throw FormatException, which applyFormat
	 * turns into StyledText(false).
	 */
	private static StyledText applyDateFormat(JDate date) throws FormatException {

		if ((date.number < 0) || (date.number >= 2958466)) {
			throw new FormatException();
		}
		int year = date.getYear();
		int month = date.getMonth();
		int day = date.getDay();
		int hour = date.getHour();
		int minute = date.getMinute();

		// 초가 60 이상이면 분, 시, 일, 월, 년 순으로 올림한다.
		double second = date.getSecond();

		boolean up = false;

		if (second >= 60) {
			second = 0;
			up = true;
		} else {
			up = false;
		}

		// The carry moves up one unit only while the previous unit overflowed. For example, a time
		// of 23:59 with seconds at 60 on 31 December becomes second 0, minute 0, hour 0, day 1,
		// month 1, and the year goes up by one.
		if (up) {
			minute = minute + 1;
			if (minute >= 60) {
				minute = minute % 60;
				up = true;
			} else {
				up = false;
			}
		}
		if (up) {
			hour = hour + 1;
			if (hour >= 24) {
				hour = hour % 24;
				up = true;
			} else {
				up = false;
			}
		}
		if (up) {
			day = day + 1;
			if (SDate.getLastDay(year, month) < day) {
				day = 1;
				up = true;
			} else {
				up = false;
			}
		}

		if (up) {
			month = month + 1;
			if (month > 12) {
				month = 1;
				up = true;
			} else {
				up = false;
			}
		}
		if (up) {
			// A carry that takes the year past 9999 returns StyledText(false) directly rather than
			// throwing.
			year = year + 1;
			if (year > 9999) {
				return new StyledText(false);
			}
		}

		if (hour == 0) {
			hour = (int) ((minute * 60 + second) / 3600.0) % 24;
		}

		// When an AM/PM pattern is present, amPmHour keeps the 24-hour value for applyAmpm and
		// hour is shown on a 12-hour clock: 15 becomes 3, while 0 and 12 stay unchanged.
		int amPmHour = 0;
		if (currentPatterns.indexOfPatternType(Pattern.AMPM) >= 0) {
			hour = hour % 24;
			amPmHour = hour;
			if (hour > 12) {
				hour = hour - 12;
			}
		}

		byte nationType = 0;
		boolean nationFlag = false;

		// Patterns are filled in list order. A year pattern uses era numbering only if an era
		// pattern (type 38) came earlier in the list, and it uses the nation type set by an
		// earlier nation-code pattern (type 37).
		for (int i = 0; i < currentPatterns.getSize(); i++) {
			Pattern p = currentPatterns.getPattern(i);
			switch (p.getType()) {
			case 3:
				if (nationFlag) {
					p.applyEraYear(year, date, nationType);
				} else {
					p.applyYear(year);
				}
				break;
			case 4:
				p.applyMonth(month);
				break;
			case 5:
				p.applyDay(day);
				break;
			case 6:
				p.applyHour(hour);
				break;
			case 7:
				p.applyMinute(minute);
				break;
			case 8:
				p.applySecond((int) second);
				break;
			case 9:
				p.applyMiliSecond(second - (int) second);
				break;
			// Types 10 to 12 fold the whole days of the serial number into the running hour,
			// minute or second. For example, 1.5 gives hour 12 + 24 = 36. They write back into the
			// same locals, so a later pattern in the list sees the enlarged value.
			case 10:
				hour = hour + ((int) date.number) * 24;
				p.applyAccHour(hour);
				break;
			case 11:
				minute = minute + ((int) date.number) * 24 * 60;
				minute = minute + hour * 60;
				p.applyAccMinute(minute);
				break;
			case 12:
				second = second + ((long) date.number) * 24 * 60 * 60;
				second = second + hour * 60 * 60;
				second = second + minute * 60;
				p.applyAccSecond((int) second);
				break;
			case 21:
				p.applyAmpm(amPmHour);
				break;
			case 28:
				p.applyWeekDay(date.getWeekDay());
				break;
			case 37:
				nationType = p.applyNationCode();

				break;
			case 38:
				p.applyEra(date, nationType);
				nationFlag = true;
				break;
			}
		}

		return new StyledText(currentPatterns.getAppliedText());
	}

	/**
	 * Routes values the same way as applyDateFormat(Value). Era output comes from the nation-code
	 * and era patterns handled inside applyDateFormat(JDate).
	 */
	private static StyledText applyEraFormat(Value value) throws FormatException {
		StyledText temp;
		switch (value.getValueType()) {
		case 0:
		case 8:
			temp = applyDateFormat((JDate) value.toDateValue());
			temp.setAlignment((byte) 3);
			break;
		case 1:
			temp = applyDateFormat((JDate) value);
			temp.setAlignment((byte) 3);
			break;
		case 2:
			if (((JString) value).isSingleQuotation()) {
				temp = new StyledText(((JString) value).getString());
			} else {
				temp = new StyledText(value.toString());
			}
			temp.setAlignment(getAlignment(value));
			break;
		default:
			temp = new StyledText(value.toString());
			temp.setAlignment(getAlignment(value));
			break;
		}
		return temp;
	}

	/**
	 * Value types 0, 1 and 8 are formatted as numbers with alignment code 3; strings and other
	 * types are shown as plain text.
	 */
	private static StyledText applyFractionFormat(Value value) throws FormatException {
		StyledText temp;
		switch (value.getValueType()) {
		case 0:
		case 1:
		case 8:
			temp = applyFractionFormat(((JNumber) value.toNumberValue()).getNumber());
			temp.setAlignment((byte) 3);
			break;
		case 2:
			if (((JString) value).isSingleQuotation()) {
				temp = new StyledText(((JString) value).getString());
			} else {
				temp = new StyledText(value.toString());
			}
			temp.setAlignment(getAlignment(value));
			break;
		default:
			temp = new StyledText(value.toString());
			temp.setAlignment(getAlignment(value));
			break;
		}
		return temp;
	}

	/**
	 * The section is split at the first SPACES pattern and the first SLASH pattern. Patterns
	 * before the space hold the integer part, patterns from the space up to the slash hold the
	 * numerator, and patterns after the slash hold the denominator. The denominator's digit count
	 * is passed to Fraction as the size of the denominator.
	 */
	private static StyledText applyFractionFormat(double value) throws FormatException {
		String integerStr, numeratorStr, denominatorStr;
		boolean isMinusNumber = (value < 0 ? true : false);
		value = Math.abs(value);
		int index = currentPatterns.indexOfPatternType(Pattern.SPACES);
		int slsiIndex = currentPatterns.indexOfPatternType(Pattern.SLASH);
		Patterns tempIntPatterns = currentPatterns.extract(0, index - 1);
		Patterns tempNumPatterns = currentPatterns.extract(index, slsiIndex - 1);
		Patterns tempDenPatterns = currentPatterns.extract(slsiIndex + 1);
		int size = tempDenPatterns.getOnlyPatternString().length();
		if ((value - (int) value) != 0.0 && !(value >= 1.0E15D)) {
			// 정수부가 10의 15승 이상이면 분수를 계산하지 않는다.
			Fraction.calcFraction(value, size);
			// Fraction keeps its results in static state, so the three strings are read
			// immediately after calcFraction.
			integerStr = Fraction.getIntegerString();
			numeratorStr = Fraction.getNumeratorString();
			denominatorStr = Fraction.getDenominatorString();
		} else {
			integerStr = NumberString.integerStringOf(value);
			numeratorStr = "";
			denominatorStr = "";
			currentPatterns.remove(slsiIndex);
		}
		int numerator, denominator, integer;
		try {
			integer = Integer.parseInt(integerStr);
			numerator = Integer.parseInt(numeratorStr);
			denominator = Integer.parseInt(denominatorStr);
		} catch (Exception e) {
			// If any part fails to parse, for example an empty numerator string for a whole value,
			// all three numbers become 0. The integer string itself is kept.
			integer = 0;
			numerator = 0;
			denominator = 0;
		}

		// A zero numerator and denominator are shown as single spaces with the slash removed. A
		// zero integer with a real fraction blanks the integer part, so 0.5 shows only its
		// fraction.
		if (numerator == 0 && denominator == 0) {
			numeratorStr = " ";
			denominatorStr = " ";
			currentPatterns.remove(slsiIndex);
		} else if (integer == 0) {
			integerStr = "";
		}

		if (tempIntPatterns.indexOfPatternType(Pattern.COMMAS) >= 0) {
			integerStr = setThousandComma(integerStr);
		}
		tempIntPatterns.applyPatternsToRear(integerStr);
		tempNumPatterns.applyPatternsToRear(numeratorStr);
		tempDenPatterns.applyPatternsToRear(denominatorStr);

		// Only sections without a minus pattern of their own get a '-' prefix, so an explicit
		// negative section is not given a second sign.
		if (!currentPatterns.isMinusPattern() && isMinusNumber) {
			return new StyledText("-" + currentPatterns.getAppliedText());
		}
		return new StyledText(currentPatterns.getAppliedText());
	}

	private static StyledText applyScientificFormat(Value value) throws FormatException {
		StyledText temp;
		switch (value.getValueType()) {
		case 0:
		case 1:
		case 8:
			temp = applyScientificFormat(((JNumber) value.toNumberValue()).getNumber());
			temp.setAlignment((byte) 3);
			break;
		case 2:
			if (((JString) value).isSingleQuotation()) {
				temp = new StyledText(((JString) value).getString());
			} else {
				temp = new StyledText(value.toString());
			}
			temp.setAlignment(getAlignment(value));
			break;
		default:
			temp = new StyledText(value.toString());
			temp.setAlignment(getAlignment(value));
			break;
		}
		return temp;
	}

	/**
	 * The section splits into integer digits (before the dot, or before E if there is no dot),
	 * decimal digits between the dot and E, and exponent patterns after E. Each size counts only
	 * digit-pattern characters.
	 */
	private static StyledText applyScientificFormat(double value) throws FormatException {
		String intStr = "";
		String decStr = "";
		String expStr = "";
		String signStr = "";
		boolean isMinusNumber = (value < 0 ? true : false);
		String valueStr = TDouble.toString(Math.abs(value));
		value = Math.abs(value);
		int index = currentPatterns.indexOfPatternType(Pattern.DOT);
		int epsiIndex = currentPatterns.indexOfPatternType(Pattern.EXPONET);
		Patterns tempIntPatterns, tempDecPatterns, tempExpPatterns;
		if (index == -1) {
			tempIntPatterns = currentPatterns.extract(0, epsiIndex - 1);
			tempDecPatterns = null;
			tempExpPatterns = currentPatterns.extract(epsiIndex + 1);
		} else {
			tempIntPatterns = currentPatterns.extract(0, index - 1);
			tempDecPatterns = currentPatterns.extract(index + 1, epsiIndex - 1);
			tempExpPatterns = currentPatterns.extract(epsiIndex + 1);
		}
		int tempIntSize = 0;
		int tempDecSize = 0;
		int tempExpSize = 0;
		if (tempIntPatterns != null) {
			tempIntSize = tempIntPatterns.getOnlyPatternString().length();
		}
		if (tempDecPatterns != null) {
			tempDecSize = tempDecPatterns.getOnlyPatternString().length();
		}
		if (tempExpPatterns != null) {
			tempExpSize = tempExpPatterns.getOnlyPatternString().length();
		}
		// A zero value fills the digit parts with zeros and uses a '+' exponent sign.
		if ((int) value <= 0) {
			if (value == 0) {
				intStr = "";
				for (int i = 0; i < tempIntSize; i++) {
					intStr = intStr + "0";
				}
				decStr = "";
				for (int i = 0; i < tempIntSize; i++) {
					decStr = decStr + "0";
				}
				expStr = "";
				for (int i = 0; i < tempIntSize; i++) {
					expStr = expStr + "0";
				}
				signStr = "+";
			} else {
				// A value between 0 and 1 is scaled up by 10^tempIntSize (or by 10 when there are
				// no integer digits) until it reaches 1, and the total shift becomes a negative
				// exponent. For example, 0.00123 with "0.0E+00" scales by 10 three times to about
				// 1.23, so the exponent is 3 with sign '-'.
				double tmpValue = value;
				int zeroCount = 0;

				int zerosToMove = tempIntSize == 0 ? 1 : tempIntSize;
				while (tmpValue < 1) {
					tmpValue = tmpValue * Math.pow(10, zerosToMove);
					zeroCount += zerosToMove;
				}
				valueStr = String.valueOf(tmpValue);
				int valueIndex = valueStr.indexOf('.');
				// 정수부 길이는 반올림 전 소수점 위치를 기준으로 한다.
				int ndx = valueIndex;
				int offset = valueIndex;
				offset += tempDecSize + 1;
				offset = valueIndex - offset;
				// Adds half a unit in the first hidden decimal place: with one decimal digit, 1.23
				// becomes about 1.28, which is split into "1" and "2".
				tmpValue = tmpValue + 5 * Math.pow(10, offset);
				valueStr = String.valueOf(tmpValue);
				valueIndex = valueStr.indexOf('.');
				valueStr = JString.replace(valueStr, ".", "");
				ndx = tempIntSize == 0 ? 0 : ndx;
				if (valueStr.length() <= ndx) {
					intStr = valueStr;
					decStr = "";
				} else {
					intStr = valueStr.substring(0, ndx);
					decStr = valueStr.substring(ndx, ndx + tempDecSize > valueStr.length() ? valueStr.length()
							: ndx + tempDecSize);
				}
				expStr = Integer.toString(zeroCount);
				signStr = "-";
			}
		} else {
			// ndx is the number of integer digits to show, chosen so the exponent is a multiple of
			// the integer pattern width. For example, 12345 with "##0.0E+0" has 5 integer digits,
			// so ndx = 5 % 3 = 2 and offset = 5 - 4 = 1. Adding 50 gives 12395, which shows "12"
			// and "3" with exponent 5 - 2 = 3, that is 12.3E+3.
			int valueIndex = valueStr.indexOf('.');
			valueIndex = valueIndex == -1 ? valueStr.length() : valueIndex;
			int ndx = valueIndex % (tempIntSize == 0 ? 1 : tempIntSize);
			ndx = ndx == 0 ? tempIntSize : ndx;
			int offset = valueIndex - (ndx + tempDecSize + 1);
			value = value + 5 * Math.pow(10, offset);
			valueStr = TDouble.toString(Math.abs(value));
			valueIndex = valueStr.indexOf('.');
			valueIndex = valueIndex < 0 ? valueStr.length() : valueIndex;
			valueStr = JString.replace(valueStr, ".", "");
			if (ndx >= valueStr.length()) {
				intStr = valueStr;
				decStr = "";
			} else {
				intStr = valueStr.substring(0, ndx);
				decStr = valueStr.substring(ndx, ndx + tempDecSize > valueStr.length() ? valueStr.length()
						: ndx + tempDecSize);
			}
			expStr = Integer.toString(valueIndex - intStr.length());
			signStr = "+";
		}
		if (tempIntPatterns != null) {
			tempIntPatterns.applyPatternsToRear(intStr);
		}
		if (tempDecPatterns != null) {
			tempDecPatterns.applyPatternsToFront(decStr);
		}
		if (tempExpPatterns != null) {
			tempExpPatterns.applyPatternsToRear(expStr);
		}
		// The sign pattern right after E decides how the exponent's sign shows. A plus sign always
		// prints the computed sign, while a minus sign prints only a negative one. Either way it
		// is retyped to 36 with that string, and any other pattern type throws FormatException.
		Pattern pp = currentPatterns.getPattern(currentPatterns.indexOfPatternType(Pattern.EXPONET) + 1);
		if (pp.getType() == Pattern.PLUS) {
			pp.setString(signStr);
			pp.setType((byte) 36);
		} else if (pp.getType() == Pattern.MINUS) {
			if (signStr.equals("+")) {
				pp.setString("");
			} else {
				pp.setString(signStr);
			}
			pp.setType((byte) 36);
		} else {
			throw new FormatException();
		}
		if (!currentPatterns.isMinusPattern() && isMinusNumber) {
			return new StyledText("-" + currentPatterns.getAppliedText());
		}
		return new StyledText(currentPatterns.getAppliedText());
	}

	private static StyledText applyPercentFormat(Value value) throws FormatException {
		StyledText temp;
		switch (value.getValueType()) {
		case 0:
		case 1:
		case 8:
			temp = applyPercentFormat(((JNumber) value.toNumberValue()).getNumber());
			temp.setAlignment((byte) 3);
			break;
		case 2:
			if (((JString) value).isSingleQuotation()) {
				temp = new StyledText(((JString) value).getString());
			} else {
				temp = new StyledText(value.toString());
			}
			temp.setAlignment(getAlignment(value));
			break;
		default:
			temp = new StyledText(value.toString());
			temp.setAlignment(getAlignment(value));
			break;
		}
		return temp;
	}

	/**
	 * Scales by 100 before number formatting, so 0.125 is laid out as 12.5; a '%' shown in the
	 * output comes from the section's own patterns.
	 */
	private static StyledText applyPercentFormat(double value) throws FormatException {
		value *= 100;
		return applyNumberFormat(value);
	}

	/**
	 * Numbers get alignment code 3. Strings keep their style parts, and other types are shown
	 * through toString().
	 */
	private static StyledText applyNumberFormat(Value value) throws FormatException {
		StyledText temp;
		switch (value.getValueType()) {
		case 0:
		case 1:
		case 8:
			temp = applyNumberFormat(((JNumber) value.toNumberValue()).getNumber());
			temp.setAlignment((byte) 3);
			break;
		case 2:
			// 문자열의 스타일 정보를 함께 가져온다.
			JString jstr = (JString) value;
			if (jstr.isSingleQuotation()) {
				temp = new StyledText(jstr.getString(), jstr.getStyleParts());
			} else {
				temp = new StyledText(jstr.getString(), jstr.getStyleParts());
			}
			temp.setAlignment(getAlignment(value));
			break;
		default:
			temp = new StyledText(value.toString());
			temp.setAlignment(getAlignment(value));
			break;
		}
		return temp;
	}

	/**
	 * Trailing-comma scaling divides by 1000 once per operator comma, so a count of 2 divides by
	 * 1,000,000. The sign is captured before this and before Math.abs, so the '-' prefix decision
	 * uses the original value.
	 */
	private static StyledText applyNumberFormat(double value) throws FormatException {
		boolean isMinusNumber = (value < 0 ? true : false);
		value = (currentPatterns.isOperatorComma())
				? value / Math.pow(1000, currentPatterns.getOperatorCommaCount())
				: value;

		value = Math.abs(value);
		currentPatterns.correctDotPattern();
		int index = currentPatterns.indexOfPatternType(Pattern.DOT);
		Patterns intPatterns;
		Patterns decPatterns;
		if (index >= 0) {
			intPatterns = currentPatterns.extract(0, index - 1);
			decPatterns = currentPatterns.extract(index + 1);
		} else {
			intPatterns = currentPatterns;
			decPatterns = null;
		}

		double tmpValue = value;

		String intStr = NumberString.integerStringOf(tmpValue);
		int decSize = 0;

		if (decPatterns != null) {
			decSize = decPatterns.getOnlyPatternString().length();
		}

		// 유효 자릿수 안에서만 소수 자릿수에 맞춰 반올림한다.
		if (decSize + intStr.length() < 15) {
			if (tmpValue == Math.floor(tmpValue)) {
				tmpValue = value;
			} else {
				tmpValue = value + 5 * Math.pow(10, -(decSize + 1));
			}

			intStr = NumberString.integerStringOf(tmpValue);
		}

		String decStr = NumberString.decimalStringOf(tmpValue);

		if (intPatterns.indexOfPatternType(Pattern.COMMAS) >= 0) {
			intStr = setThousandComma(intStr);
		}

		intPatterns.applyPatternsToRear(intStr);
		// Decimal patterns are filled only when there is a dot and some decimal digits; otherwise
		// they keep their own text.
		if (index >= 0 && decStr.length() > 0) {
			decPatterns.applyPatternsToFront(decStr);
		}

		String returnVal;
		if (!currentPatterns.isMinusPattern() && isMinusNumber) {
			returnVal = "-" + currentPatterns.getAppliedText();
		} else {
			returnVal = currentPatterns.getAppliedText();
		}
		// A trailing '.' left when no decimal digits were written is dropped, so a whole value
		// under "#.##" shows as "5" rather than "5.".
		if (returnVal != null && returnVal.length() > 0 && returnVal.charAt(returnVal.length() - 1) == '.') {
			returnVal = returnVal.substring(0, returnVal.length() - 1);
		}
		return new StyledText(returnVal);

	}

	/**
	 * Arrays are judged by their top-left element, unwrapping again if that element is itself an
	 * array. Types 0, 1 and 5 give 3, types 3 and 4 give 2, and every other type gives 1.
	 */
	private static byte getAlignment(Value value) {
		if (value.getValueType() == 8) {
			value = ((Array) value).getValue(0, 0);
		}
		switch (value.getValueType()) {
		case 0:
		case 1:
		case 5:
			return 3;

		case 3:
		case 4:
			return 2;

		case 8:
			return getAlignment(((Array) value).getValue(0, 0));
		}

		return 1;
	}

	// 값에 맞는 표준 포맷으로 초기화한다.
	public static void initPatternType(Value value) {
		// Only the shared format is replaced; currentPatterns keeps the section chosen by the last
		// applyFormat call.
		format = getGeneralPatternTypes(value);
	}

}
