/*
 * Wraps one char with its numeric value and a category for digits, ASCII letters and values of 256
 * or more.
 */
package garnoria;

public class JChar {
	public int type;
	public int number;
	public char charactor;

	public static final int SYMBOL = 1;
	public static final int NUMBER = 3;
	public static final int UNICODE = 5;
	public static final int ENGLISH = 7;

	JChar(char charactor) {
		this.charactor = charactor;
		this.number = (int) charactor;
		this.setType(number);
	}

	/**
	 * Uppercase letters also shift number by 32 to the lowercase value, so 'A' (65) stores 97 as
	 * ENGLISH.
	 */
	public void setType(int number) {
		if (number >= 48 && number <= 57) {
			type = NUMBER;
		}
		if (number >= 65 && number <= 90) {
			type = ENGLISH;
			this.number = number + 32;
		}
		if (number >= 97 && number <= 122) {
			type = ENGLISH;
		}
		if (number >= 256) {
			type = UNICODE;
		}
	}

	public int getType() {
		return type;
	}

	public int getNumber() {
		return number;
	}

	public int getCharactor() {
		return charactor;
	}
}
