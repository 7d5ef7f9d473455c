package garnoria.stringparser;

import java_cup.runtime.Symbol;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledText;

import garnoria.JString;
import garnoria.ValueRegistry;

/**
 * Provide string scanner and conversion to Value.
 * 
 */
public class StringParser{
	public StringParser() {
	}

	/**
	 * Scanner on the specified string.
	 * @param text The string to be processed
	 * @return ScannedValue.
	 */
	public static ScannedValue scan(String text) {
		StyledText st = new StyledText(text, null);
		return scan(st);
	}

	/**
	 * Scanner on the specified styled text.
	 * @param st The styled text to be processed
	 * @return ScannedValue.
	 */
	public static ScannedValue scan(StyledText st) {
		String text = st.getText();
		StyleParts sp = st.getStyleParts();
		boolean plusFlag = false;
		// Null text is treated exactly like empty text: NOTTING with a null value and "" as the
		// entered text.
		if(text == null ){
			return new ScannedValue(ScannedValue.NOTTING, null, 
					ValueRegistry.getJNull(), "");
		}
		int len = text.length();
		if (len == 0)  {
			return new ScannedValue(ScannedValue.NOTTING, null, 
					ValueRegistry.getJNull(), "");
		}else if(text.indexOf('\n') >= 0) {
			// Any line break makes the input styled text before the first character is checked, so
			// "=1\n" is not a formula.
			return new ScannedValue(ScannedValue.STRING, new JString(text, sp));
		}else{
			switch (text.charAt(0)) {
				case ' ' :
				case '\u3000' :
				{
					/// Leading blanks: only numeric results are kept, anything else stays as text
					ScannedValue sv = parse(text.trim());
					// A non-numeric result keeps the untrimmed text and its styles.
					switch (sv.getType()) {
						case ScannedValue.NUMBER :
						case ScannedValue.EXPONET :
						case ScannedValue.FRACTION :
						case ScannedValue.CURRENCY :
							return sv;
						default :
							return new ScannedValue(ScannedValue.STRING, null, 
								new JString(text, sp), text);
					}
				}
				case '=' :
				case 65309:
					// '=' followed only by blanks stays text. Otherwise everything after the first
					// character becomes the expression, e.g. "=A1" gives "A1".
					if (text.substring(1).trim().length() == 0)
						return new ScannedValue(ScannedValue.STRING, null, 
							new JString(text), text);
					else
						return new ScannedValue(ScannedValue.EXPRESSION,
							 text.substring(1), text);
				case 65291:
				case '+' :
				case '\u30fc' :
				case '-' :
					String tempString = text.substring(1);
					int[] r = conuntNumAndOp(tempString);
					int num = r[0];
					int op = r[1];
					// Example: "-1+2" leaves "1+2", giving num 2 and op 1, so it is an expression.
					// A '+' prefix is dropped and other signs are kept. "-5" has op 0 and goes on
					// to parse.
					if((num-1) == op && op != 0){
						/// if only numbers joined by operators
						ScannedValue sv;
						if (text.charAt(0) == '+')
							sv = new ScannedValue(ScannedValue.EXPRESSION,
								text.substring(1), text.substring(1));
						else
							sv = new ScannedValue(ScannedValue.EXPRESSION,
								text, text);
						return sv;
					}
					if (text.substring(1).toUpperCase().equals("TRUE")  || text.substring(1).toUpperCase().equals("FALSE"))	{
						return new ScannedValue(ScannedValue.EXPRESSION, text, text);
					} else {
						ScannedValue sv;
						if(len>1){
							if(!isAllNumber(text.substring(1)) && op != 0 && (num-1) == op){
								if (text.charAt(0) == '+')
									sv = new ScannedValue(ScannedValue.EXPRESSION,
										text.substring(1), text.substring(1));
								else
									sv = new ScannedValue(ScannedValue.EXPRESSION,
										text, text);
							}else{
								sv = parse(text);
							}
						}else{
							sv = parse(text);
						}
						// A result that is empty after parsing becomes text. STRING results then
						// get the input styles, which may be null.
						if (sv.getType() == ScannedValue.NOTTING)
							sv = new ScannedValue(ScannedValue.STRING, null, 
								new JString(text), text);
						if (sv.getType() == ScannedValue.STRING)
							((JString)sv.getValue()).setStyleParts(sp);
						return sv;
					}
				case '\'' :	/// Delete single quotation mark at the beginning, and add to the character string as a non format specification
				case '’'	:
				{
					// The text loses its first character, so the style runs are shifted left by
					// one to stay aligned.
					JString js = new JString(text.substring(1));
					js.setSingleQuatation(true);
					if(sp == null){
						js.setStyleParts(sp);
					}else{
						js.setStyleParts(sp.shiftLeft());
					}
					ScannedValue sv =
						new ScannedValue(ScannedValue.STRING, null, js, text);
					return sv;
				}
				default :
					// The match is case-insensitive, and the entered text is stored in upper case.
					if (text.toUpperCase().equals("TRUE")) {
						ScannedValue sv =
							new ScannedValue(
								ScannedValue.BOOLEAN,
								null,
								ValueRegistry.getJBoolean(true),
								"TRUE");
						return sv;
					}
					if (text.toUpperCase().equals("FALSE")) {
						ScannedValue sv =
							new ScannedValue(
								ScannedValue.BOOLEAN,
								null,
								ValueRegistry.getJBoolean(false),
								"FALSE");
						return sv;
					}
					ScannedValue sv = parse(text.trim());
					if (sv.getType() == ScannedValue.NOTTING) {
						sv =
							new ScannedValue(
								ScannedValue.STRING,
								null,
								new JString(text),
								text);
					}
					// Text results are rebuilt from the untrimmed input with its styles, so
					// trailing blanks and styling survive.
					if (sv.getType() == ScannedValue.STRING) {
						sv =
							new ScannedValue(
								ScannedValue.STRING,
								new JString(text, sp));
					}
					return sv;
			} /// switch
		}
	} /// scan

	/**
	 * Parse the string specified using a parser generated by JavaCup.
	 * @param text String to be processed
	 * @return ScannedValue  if the processing ig successful
	 * @return a string ScannedValue otherwise
	 */
	private static ScannedValue parse(String text) {
		// Any exception becomes STRING with the text as given. This includes a cast failure of
		// symbol.value.
		parser p = new parser(new Yylex(text));
		try {
			Symbol symbol = p.parse();
			return (ScannedValue) symbol.value;
		} catch (Exception e) {
			/// Scanning fails, the text is treated as a character string
			ScannedValue sv =
				new ScannedValue(
					ScannedValue.STRING,
					null,
					new JString(text),
					text);
			return sv;
		}
	}
	
	/**
	 * Check if the string provided is a number
	 * @param str String to be processed
	 * @return true    if string is number
	 * @return false  otherwise
	 */	
	private static boolean isAllNumber(String str){
		// An empty string counts as all digits.
		for(int i = 0 ; i < str.length(); i++){
			if(!Character.isDigit(str.charAt(i))) {
				return false;
			}	
		}
		return true;
	}
	
	/**
	 * Count the numbers and calculation charactes contained in the string.
	 * @param str String to be processed
	 * @return int[] [0] The number of consecutive numbers
	 * 		 	 [1] The number of operators
	 * 		   only those numeric characters and operators included.
	 */	
	private static int[] conuntNumAndOp(String str){
		// Each run of digits counts once and each run of operators counts once. Whitespace ends a
		// run and other characters are skipped. E.g. "12 34+-5" gives n 3, op 1, and "1.5" gives n
		// 1.
		boolean isNumCounting = false;
		boolean isOpCounting = false;
		int n = 0;
		int op = 0;
		char ch;
		for(int i=0; i<str.length(); i++){
			ch = str.charAt(i);
			if(Character.isDigit(ch)){
				if(!isNumCounting){
					n++;
					isNumCounting = true;
					isOpCounting = false;
				}
			}else{
				if(Character.isWhitespace(ch)){
					isNumCounting = false;
					isOpCounting = false;		
				}else if(ch == '+'|| ch == '-'|| ch == '*'|| ch == '/'){
					if(!isOpCounting){
						op++;
						isOpCounting = true;
						isNumCounting = false;
					}
				}
			}
		}
		int r[] = {n, op};
		return r;
	}
}
