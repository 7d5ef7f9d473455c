package garnoria.referencetexts;

import java_cup.runtime.Symbol;

/**
 * Splits a formula or reference text into REFERENCE, OPERATOR and TEXT tokens. No character is
 * lost: the printed forms of all tokens, put together, are the input again, because the F4 callers
 * replace the text with the printed list and place the caret by the item indexes.
 */
class Yylex implements com.dormedor.cups.Scanner {

	private static final String OPERATORS = "=+-*/^&%(),;:!{}[]<>\uff1d";

	private final String text;
	private int pos;

	Yylex(String text) {
		this.text = text == null ? "" : text;
	}

	public Symbol next_token() throws Exception {
		if (pos >= text.length()) {
			return new Symbol(sym.EOF);
		}
		char c = text.charAt(pos);
		int start = pos;

		if (isBlank(c)) {
			while (pos < text.length() && isBlank(text.charAt(pos))) pos++;
			return new Symbol(sym.OPERATOR, text.substring(start, pos));
		}
		if (c == '<' || c == '>') {
			pos++;
			if (pos < text.length() && (text.charAt(pos) == '=' || (c == '<' && text.charAt(pos) == '>'))) pos++;
			return new Symbol(sym.OPERATOR, text.substring(start, pos));
		}
		if (OPERATORS.indexOf(c) >= 0) {
			pos++;
			return new Symbol(sym.OPERATOR, text.substring(start, pos));
		}
		if (c == '"' || c == '\'') {
			// a string literal or a quoted sheet name; a doubled quote stays inside
			pos++;
			while (pos < text.length()) {
				if (text.charAt(pos++) == c) {
					if (pos < text.length() && text.charAt(pos) == c) pos++;
					else break;
				}
			}
			return new Symbol(sym.TEXT, text.substring(start, pos));
		}

		ReferenceText reference = scanReference();
		if (reference != null) {
			return new Symbol(sym.REFERENCE, reference);
		}
		while (pos < text.length()) {
			char ch = text.charAt(pos);
			if (isBlank(ch) || ch == '"' || ch == '\'' || OPERATORS.indexOf(ch) >= 0) break;
			pos++;
		}
		return new Symbol(sym.TEXT, text.substring(start, pos));
	}

	/**
	 * Reads $?COL$?ROW, $?COL:$?COL or $?ROW:$?ROW at the current position; returns null and moves
	 * nothing when none stands there.
	 */
	private ReferenceText scanReference() {
		int p = pos;
		boolean colRelative = !at(p, '$');
		if (!colRelative) p++;
		int colEnd = letters(p);
		if (colEnd > p && isColumn(text.substring(p, colEnd))) {
			String column = text.substring(p, colEnd);
			int q = colEnd;
			boolean rowRelative = !at(q, '$');
			if (!rowRelative) q++;
			int rowEnd = digits(q);
			if (rowEnd > q && isRow(text.substring(q, rowEnd)) && isEnd(rowEnd)) {
				pos = rowEnd;
				return new ReferenceText(ReferenceText.REFERENCE, colRelative, column, rowRelative, text.substring(q, rowEnd));
			}
			if (at(colEnd, ':')) {
				q = colEnd + 1;
				boolean endRelative = !at(q, '$');
				if (!endRelative) q++;
				int end = letters(q);
				if (end > q && isColumn(text.substring(q, end)) && isEnd(end)) {
					pos = end;
					return new ReferenceText(ReferenceText.RANGE, colRelative, column, endRelative, text.substring(q, end));
				}
			}
			return null;
		}
		int rowEnd = digits(p);
		if (rowEnd > p && isRow(text.substring(p, rowEnd)) && at(rowEnd, ':')) {
			int q = rowEnd + 1;
			boolean endRelative = !at(q, '$');
			if (!endRelative) q++;
			int end = digits(q);
			if (end > q && isRow(text.substring(q, end)) && isEnd(end)) {
				pos = end;
				return new ReferenceText(ReferenceText.RANGE, colRelative, text.substring(p, rowEnd), endRelative, text.substring(q, end));
			}
		}
		return null;
	}

	private boolean at(int p, char c) {
		return p < text.length() && text.charAt(p) == c;
	}

	private int letters(int p) {
		while (p < text.length() && isLetter(text.charAt(p))) p++;
		return p;
	}

	private int digits(int p) {
		while (p < text.length() && text.charAt(p) >= '0' && text.charAt(p) <= '9') p++;
		return p;
	}

	private static boolean isLetter(char c) {
		return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
	}

	/**
	 * A reference ends where no letter, digit, '(', '.' or '_' follows it.
	 */
	private boolean isEnd(int p) {
		if (p >= text.length()) return true;
		char c = text.charAt(p);
		return !(Character.isLetterOrDigit(c) || c == '(' || c == '.' || c == '_');
	}

	/**
	 * Columns run from A to IV (256).
	 */
	private static boolean isColumn(String s) {
		if (s.length() > 2) return false;
		int col = 0;
		for (int i = 0; i < s.length(); i++) {
			col = col * 26 + (Character.toUpperCase(s.charAt(i)) - 'A' + 1);
		}
		return col <= 256;
	}

	/**
	 * Rows run from 1 to 65536.
	 */
	private static boolean isRow(String s) {
		if (s.length() > 5) return false;
		int row = Integer.parseInt(s);
		return row >= 1 && row <= 65536;
	}

	private static boolean isBlank(char c) {
		return c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\u3000';
	}
}
