package garnoria.stringparser;

/**
 * The result of the scanner class scanning the formula is encapsulated.
 * The possible types of input are determined, along with the value and format.
 * 
 */
public class ScannedValue {
	/**
	 * Indicates an empty string (Empty cell)
	 * byte
	 */	
	public static final byte NOTTING = 0;

	/**
	 * Indicates a number
	 * byte
	 */	
	public static final byte NUMBER = 1;

	/**
	 * Indicates exponential expression
	 * byte
	 */	
	public static final byte EXPONET = 2;

	/**
	 * Indicates the fractional expression
	 * byte
	 */	
	public static final byte FRACTION = 3;
	
	/**
	 * Indicates a date expression
	 * byte
	 */	
	public static final byte DATE = 4;

	/**
	 * Indicates a character string expression
	 * byte
	 */	
	public static final byte STRING = 5;
	
	/**
	 * Indicates an error
	 * byte
	 */	
	public static final byte ERROR = 6;
	
	/**
	 * Indicates a general expression (intended to be composed of 
	 * formula, references and function operatora)
	 * byte
	 */	
	public static final byte EXPRESSION = 7;
	
	/**
	 * Indicates a logical value expression
	 * byte
	 */	
	public static final byte BOOLEAN = 8; 
	
	/**
	 * Currency expression
	 * byte
	 */
	public static final byte CURRENCY = 9;

	/**
	 * The type of expression as a byte
	 * byte
	 */
	private byte type;
	
	/**
	 * The format type of expression
	 * String
	 */
	private String format;
	
	/**
	 * The value of the expression as a Value
	 * Value
	 */
	private garnoria.Value value;
	
	/**
	 * The original string (can be undefined)
	 * String
	 */
	private String enteredText;

	/**
	 * Formulas undertake further calculations, and have values undefined. 
	 * They intended to retain the original formula to be parsed.
	 */
	private String expressionText;
	
	/**
	 * The constructor
	 */
	public ScannedValue() {
		// These defaults describe an empty cell: no value and GENERAL format.
		type = NOTTING;
		format = "GENERAL";
		value = null;
		enteredText = null;
	}
	
	/**
	 * The constructor
	 * @param enteredText	The original string
	 */	
	public ScannedValue(String enteredText) {
		type = NOTTING;
		format = "GENERAL";
		value = null;
		this.enteredText = enteredText;
	}

	/**
	 * The constructor
	 * @param type		The type of expression
	 * @param value		The value of the expression
	 */	
	public ScannedValue(byte type, garnoria.Value value) {
		// enteredText stays null here, so getEnteredText returns null for values built this way.
		this.type = type;
		format = "GENERAL";
		this.value = value;
		enteredText = null;
	}
	
	/**
	 * The constructor
	 * @param type		The type of expression
	 * @param format	The format type of the expression
	 * @param value		The value of the expression
	 * @ param enteredText	The original string 
	 * (where the original string information is not included)
	 */		
	public ScannedValue(byte type, String format, garnoria.Value value, String enteredText) {
		// The format is stored as given, even null. getFormat replaces null with GENERAL.
		this.type = type;
		this.format = format;
		this.value = value;
		this.enteredText = enteredText;
	}

	/**
	 * The constructor
	 * @param type				The type of expression
	 * @param expressionText	The parsed expression initial.
	 */		
	public ScannedValue(byte type, String expressionText, String enteredText) {
		// Format and value are left null. getFormat still reports GENERAL, but getValue returns
		// null. Only this constructor sets expressionText.
		this.type = type;
		this.expressionText = expressionText;
		this.enteredText = enteredText;
	}
	
	/**
	 * Gets the type of expression
	 * @return byte
	 */
	public byte getType() {
		return type;
	}
	
	/**
	 * Gets the format type of the expression
	 * @return String
	 */	
	public String getFormat() {
		// Callers never get a null format, for example after the expression constructor or
		// setFormat(null).
		if (format == null)
			return "GENERAL";
		else
			return format;
	}
	
	/**
	 * Gets the value of the expression
	 * @return Value
	 */	
	public garnoria.Value getValue() {
		return value;
	}
	
	/**
	 * Get the original string
	 * @return String
	 */
	public String getEnteredText() {
		return enteredText;
	}

	/**
	 * Gets the parsed expression
	 * @return String
	 */
	public String getExpressionText() {
		return expressionText;
	}
	
	/**
	 * Sets the format type of the expression
	 * @param format
	 */
	public void setFormat(String format) {
		this.format = format;
	}
	
	/**
	 * Sets the value of the expression
	 * @param Value
	 */	
	public void setValue(garnoria.Value value) {
		this.value = value;
	}
	
	/**
	 * Sets the original string
	 * @param enteredText
	 */	
	public void setEnteredText(String enteredText) {
		this.enteredText = enteredText;
	}

	/**
	 * Sets the type of expression
	 * @param type
	 */	
	public void setType(byte type) {
		// Any byte is accepted. Values other than the constants above match no case in the
		// scanner's type checks.
		this.type = type;
	}	
	
	/** 
	 * Sets the parsed expression
	 * @param expressionText	The parsed expression
	 */
	public void setExpressionText(String expressionText) {
		this.expressionText = expressionText;
	}
}
