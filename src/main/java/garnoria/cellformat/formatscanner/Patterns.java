/*
 * Holds the ordered Pattern tokens of one section of a cell format code, classifies that section
 * and rewrites its tokens. decidePatternsType sets the type field from the pattern types present,
 * and correctSeparatorComma dispatches on that field, so it must run after decidePatternsType. The
 * rewriting methods build new lists with extract and addPattern and then replace patternList
 * wholesale; the Pattern objects are shared, not copied, and several methods change them in place
 * through setString or setType. applyPatternsToFront and applyPatternsToRear spread a digit string
 * over the digit patterns, and getAppliedText joins what each pattern produced. signType records
 * which section, plus, minus, zero or text, the list stands for.
 */
package garnoria.cellformat.formatscanner;

import java.awt.Color;
import java.util.Vector;

public class Patterns
{
	/**
	 * Pattern elements in format order. Rewriting methods assign a new Vector here, so a Vector
	 * obtained earlier from getPatternList no longer reflects later rewrites.
	 */
	private Vector patternList = new Vector();

	/**
	 * One of the kind constants below, set only by decidePatternsType or setType; as a byte field
	 * it starts at 0, which equals GENERAL.
	 */
	private byte type;
	/**
	 * Starts at 0, which matches none of the sign constants, so every isXxxPattern method returns
	 * false until setSignType is called.
	 */
	private byte signType;

	/**
	 * Kind values for the type field. decidePatternsType can also store NATIONCODE or ERA there,
	 * so those two share this value space.
	 */
	public static final byte GENERAL = 0;
	public static final byte NUMBER = 1;
	public static final byte DATE = 2;
	public static final byte FRACTION = 3;
	public static final byte SCIENTIFIC = 4;
	public static final byte TEXT = 5;
	public static final byte PERCENT = 6;

	/**
	 * Sign values for signType; they are numbered after the kind values.
	 */
	public static final byte PLUS_PATTERN = 7;
	public static final byte MINUS_PATTERN = 8;
	public static final byte ZERO_PATTERN = 9;
	public static final byte TEXT_PATTERN = 10;

	public static final byte NATIONCODE = 11;
	public static final byte ERA = 12;

	public Patterns()
	{}

	public void addPattern(Pattern p)
	{
		patternList.addElement(p);
	}

	/**
	 * Appends the other list's elements in order. The same Pattern objects end up in both lists,
	 * so a setString on one is visible through the other.
	 */
	public void addPattern(Patterns _patterns)
	{
		for (int i = 0; i < _patterns.getSize(); i++)
		{
			Pattern pattern = _patterns.getPattern(i);

			addPattern(pattern);
		}
	}

	/**
	 * Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0..getSize()-1.
	 */
	public Pattern getPattern(int _i)
	{
		return (Pattern) patternList.elementAt(_i);
	}

	public void remove(int _i)
	{
		patternList.removeElementAt(_i);
	}

	public void removeAll()
	{
		patternList.removeAllElements();
	}

	public int getSize()
	{
		return patternList.size();
	}

	/**
	 * Later elements shift one place right; an index equal to getSize() appends.
	 */
	public void insertPattern(Pattern _p, int _i)
	{
		patternList.insertElementAt(_p, _i);
	}

	/**
	 * Joins each pattern's text with no separator; correctSeparatorComma(Patterns) relies on this
	 * to recover the raw format text of a digit run.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < patternList.size(); i++)
		{
			sb.append(((Pattern) patternList.elementAt(i)).toString());
		}

		return sb.toString();
	}

	public String toSymbol()
	{
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < patternList.size(); i++)
		{
			sb.append(((Pattern) patternList.elementAt(i)).toSymbol());
		}

		return sb.toString();
	}

	public String getAppliedText()
	{
		StringBuffer sb = new StringBuffer();

		// With no APPLIED pattern aindex is -1 and no comma is blanked.
		int aindex = indexOfPatternType(Pattern.APPLIED);

		if (aindex >= 0)
		{
			// patterns of type 18 before the first type 36 pattern produce no text
			for (int i = 0; i < aindex; i++)
			{
				Pattern p = (Pattern) patternList.elementAt(i);

				// This blanks the comma permanently, so later calls such as getPatternString no
				// longer include it.
				if (p.getType() == Pattern.COMMAS)
					p.setString("");
			}
		}

		for (int i = 0; i < patternList.size(); i++)
		{
			Pattern p = (Pattern) patternList.elementAt(i);
			sb.append(p.getAppliedText());
		}

		return sb.toString();
	}

	/**
	 * Only patterns whose type equals NUMBER contribute; literals, commas and dots are skipped.
	 */
	public String getOnlyPatternString()
	{
		StringBuffer sb = new StringBuffer();
		Pattern p1 = null;

		for (int i = 0; i < patternList.size(); i++)
		{
			p1 = (Pattern) patternList.elementAt(i);
			if (p1.getType() == NUMBER) sb.append(p1.getString());
		}

		p1 = null;

		return sb.toString();
	}

	public String getPatternString()
	{
		StringBuffer sb = new StringBuffer();
		Pattern p1 = null;

		for (int i = 0; i < patternList.size(); i++)
		{
			p1 = (Pattern) patternList.elementAt(i);
			sb.append(p1.getString());
		}

		p1 = null;

		return sb.toString();
	}

	/**
	 * Each element is rendered as " [ index : type : text ]", with one leading space before each
	 * bracket.
	 */
	public String getStructString()
	{
		String result = "";

		for (int i = 0; i < patternList.size(); i++)
		{
			Pattern pt = (Pattern) patternList.elementAt(i);
			result += " [ " + i + " : " + pt.getType() + " : " + pt.toString() + " ]";
		}

		return result;
	}

	/**
	 * First match from the start, or -1 when absent or when the list is empty.
	 */
	public int indexOfPatternType(byte _type)
	{
		for (int i = 0; i < patternList.size(); i++)
		{
			if (((Pattern) patternList.elementAt(i)).getType() == _type) return i;
		}

		return -1;
	}

	/**
	 * Searches from _si inclusive. A _si at or past the end gives -1, and a negative _si makes
	 * elementAt throw.
	 */
	public int indexOfPatternType(int _si, byte _type)
	{
		for (int i = _si; i < patternList.size(); i++)
		{
			if (((Pattern) patternList.elementAt(i)).getType() == _type) return i;
		}

		return -1;
	}

	/**
	 * Both bounds are inclusive, so _ei must be below getSize(); _si greater than _ei gives -1.
	 */
	public int indexOfPatternType(int _si, int _ei, byte _type)
	{
		for (int i = _si; i <= _ei; i++)
		{
			if (((Pattern) patternList.elementAt(i)).getType() == _type) return i;
		}

		return -1;
	}

	public int lastIndexOfPatternType(byte _type)
	{
		for (int i = patternList.size() - 1; i >= 0; i--)
		{
			if (((Pattern) patternList.elementAt(i)).getType() == _type) return i;
		}

		return -1;
	}

	/**
	 * Returns false if any of these holds: an UNDERLINE, EXCLAMATION or ASTERISK pattern is
	 * shorter than two characters, any QUOTATION pattern exists, more than one PERCENT exists, or
	 * one of the forbidden type pairs below occurs.
	 */
	public boolean isPerfect()
	{
		int percentNumber = 0;
		for (int i = 0; i < patternList.size(); i++)
		{
			Pattern pattern = (Pattern) patternList.elementAt(i);

			if ((pattern.getType() == Pattern.UNDERLINE || pattern.getType() == Pattern.EXCLAMATION || pattern.getType() == Pattern.ASTERISK)
					&& pattern.getString().length() < 2)
				return false;
			if (pattern.getType() == Pattern.QUOTATION) return false;
			if (pattern.getType() == Pattern.PERCENT) percentNumber++;
		}

		// A single PERCENT is allowed; only a second one fails.
		if (percentNumber > 1) return false;

		// pattern types that must not appear together
		if (indexOfPatternType(Pattern.PATTERN) >= 0 && indexOfPatternType(Pattern.YEAR) >= 0) return false;
		if (indexOfPatternType(Pattern.PATTERN) >= 0 && indexOfPatternType(Pattern.MONTH) >= 0) return false;
		if (indexOfPatternType(Pattern.PATTERN) >= 0 && indexOfPatternType(Pattern.DAY) >= 0) return false;
		if (indexOfPatternType(Pattern.PATTERN) >= 0 && indexOfPatternType(Pattern.HOUR) >= 0) return false;
		if (indexOfPatternType(Pattern.PATTERN) >= 0 && indexOfPatternType(Pattern.SECOND) >= 0) return false;
		if (indexOfPatternType(Pattern.PATTERN) >= 0 && indexOfPatternType(Pattern.AMPM) >= 0) return false;
		if (indexOfPatternType(Pattern.PATTERN) >= 0 && indexOfPatternType(Pattern.WEEKDAY) >= 0) return false;
		if (indexOfPatternType(Pattern.PATTERN) >= 0 && indexOfPatternType(Pattern.TEXTS) >= 0) return false;
		// EXPONET may not appear with YEAR, MONTH, DAY, HOUR, SECOND, AMPM, WEEKDAY or TEXTS.
		if (indexOfPatternType(Pattern.EXPONET) >= 0 && indexOfPatternType(Pattern.YEAR) >= 0) return false;
		if (indexOfPatternType(Pattern.EXPONET) >= 0 && indexOfPatternType(Pattern.MONTH) >= 0) return false;
		if (indexOfPatternType(Pattern.EXPONET) >= 0 && indexOfPatternType(Pattern.DAY) >= 0) return false;
		if (indexOfPatternType(Pattern.EXPONET) >= 0 && indexOfPatternType(Pattern.HOUR) >= 0) return false;
		if (indexOfPatternType(Pattern.EXPONET) >= 0 && indexOfPatternType(Pattern.SECOND) >= 0) return false;
		if (indexOfPatternType(Pattern.EXPONET) >= 0 && indexOfPatternType(Pattern.AMPM) >= 0) return false;
		if (indexOfPatternType(Pattern.EXPONET) >= 0 && indexOfPatternType(Pattern.WEEKDAY) >= 0) return false;
		if (indexOfPatternType(Pattern.EXPONET) >= 0 && indexOfPatternType(Pattern.TEXTS) >= 0) return false;
		// TEXTS may not appear with YEAR, MONTH, DAY, HOUR, SECOND, AMPM or WEEKDAY.
		if (indexOfPatternType(Pattern.TEXTS) >= 0 && indexOfPatternType(Pattern.YEAR) >= 0) return false;
		if (indexOfPatternType(Pattern.TEXTS) >= 0 && indexOfPatternType(Pattern.MONTH) >= 0) return false;
		if (indexOfPatternType(Pattern.TEXTS) >= 0 && indexOfPatternType(Pattern.DAY) >= 0) return false;
		if (indexOfPatternType(Pattern.TEXTS) >= 0 && indexOfPatternType(Pattern.HOUR) >= 0) return false;
		if (indexOfPatternType(Pattern.TEXTS) >= 0 && indexOfPatternType(Pattern.SECOND) >= 0) return false;
		if (indexOfPatternType(Pattern.TEXTS) >= 0 && indexOfPatternType(Pattern.AMPM) >= 0) return false;
		if (indexOfPatternType(Pattern.TEXTS) >= 0 && indexOfPatternType(Pattern.WEEKDAY) >= 0) return false;

		return true;
	}

	/**
	 * Decides the kind of these patterns from the pattern types they contain.
	 */
	public void decidePatternsType() throws Exception, FormatException
	{
		int index;

		// The first branch that matches wins. A list with both PERCENT and YEAR becomes PERCENT,
		// and GENERAL overrides everything.
		if (indexOfPatternType(Pattern.GENERAL) >= 0)
		{
			type = Patterns.GENERAL;
		}
		else if (indexOfPatternType(Pattern.PERCENT) >= 0)
		{
			type = Patterns.PERCENT;
		}
		else if (indexOfPatternType(Pattern.YEAR) >= 0)
		{
			type = Patterns.DATE;
		}
		else if (indexOfPatternType(Pattern.MONTH) >= 0)
		{
			type = Patterns.DATE;
		}
		else if (indexOfPatternType(Pattern.DAY) >= 0)
		{
			type = Patterns.DATE;
		}
		else if (indexOfPatternType(Pattern.HOUR) >= 0)
		{
			type = Patterns.DATE;
		}
		else if (indexOfPatternType(Pattern.SECOND) >= 0)
		{
			type = Patterns.DATE;
		}
		else if (indexOfPatternType(Pattern.WEEKDAY) >= 0)
		{
			type = Patterns.DATE;
		}
		else if ((index = indexOfPatternType(Pattern.EXPONET)) >= 0)
		{
			// A scientific section needs exactly one EXPONET. It must not be the last pattern, and
			// the pattern right after it must be PLUS or MINUS; otherwise FormatException.
			if (indexOfPatternType(index + 1, Pattern.EXPONET) >= 0)
			{
				throw new FormatException();
			}
			else
			{

				if (index + 1 >= patternList.size())
				{
					throw new FormatException();
				}

				Pattern pattern = getPattern(index + 1);

				if (pattern.getType() != Pattern.PLUS && pattern.getType() != Pattern.MINUS)
				{
					throw new FormatException();
				}
			}

			type = Patterns.SCIENTIFIC;
		}
		else if (indexOfPatternType(Pattern.PATTERN) >= 0)
		{
			// A digit section may not hold both DOT and SLASH, nor two SLASH patterns.
			if (indexOfPatternType(Pattern.DOT) >= 0 && indexOfPatternType(Pattern.SLASH) >= 0)
			{
				throw new FormatException();
			}
			else if ((index = indexOfPatternType(Pattern.SLASH)) >= 0 && indexOfPatternType(index + 1, Pattern.SLASH) >= 0)
			{
				throw new FormatException();
			}
			else if ((index = indexOfPatternType(Pattern.PATTERN)) >= 0)
			{
				if ((index = indexOfPatternType(index + 1, Pattern.SPACES)) >= 0)
				{
					if ((index = indexOfPatternType(index + 1, Pattern.PATTERN)) >= 0)
					{
						if ((index = indexOfPatternType(index + 1, Pattern.SLASH)) >= 0)
						{
							if (indexOfPatternType(index + 1, Pattern.PATTERN) >= 0)
							{
								type = Patterns.FRACTION;
							}
							else
							{
								throw new FormatException();
							}
						}
						else
						{
							type = Patterns.NUMBER;
						}
					}
					else
					{
						type = Patterns.NUMBER;
					}
				}
				else
				{
					type = Patterns.NUMBER;
				}
			}
		}
		else if (indexOfPatternType(Pattern.TEXTS) >= 0)
		{
			type = Patterns.TEXT;
		}
		else if (indexOfPatternType(Pattern.ERA) >= 0)
		{
			type = Patterns.ERA;
		}
		else if (indexOfPatternType(Pattern.NATIONCODE) >= 0)
		{
			type = Patterns.NATIONCODE;

		}
		else
		{
			type = Patterns.NUMBER;
		}
	}

	/**
	 * Changes nothing unless both PATTERN and COMMAS occur, and only NUMBER, SCIENTIFIC and
	 * FRACTION kinds are handled; other kinds pass through untouched.
	 */
	public void correctSeparatorComma() throws Exception, FormatException
	{
		if (indexOfPatternType(Pattern.PATTERN) >= 0 && indexOfPatternType(Pattern.COMMAS) >= 0)
		{
			if (type == Patterns.NUMBER)
			{
				correctSeparatorComma_Number();
			}
			else if (type == Patterns.SCIENTIFIC)
			{
				correctSeparatorComma_Scientific();
			}
			else if (type == Patterns.FRACTION)
			{
				correctSeparatorComma_Fraction();
			}
		}
	}

	private void correctSeparatorComma_Fraction() throws Exception, FormatException
	{
		int slashIndex = 0;
		int spaceIndex = 0;

		slashIndex = indexOfPatternType(Pattern.SLASH);

		// slashIndex is not checked for -1 here; the FRACTION kind from decidePatternsType
		// guarantees a SLASH.
		if (indexOfPatternType(slashIndex + 1, Pattern.SLASH) >= 0)
		{
			throw new FormatException();
		}

		boolean patternFlag = false;

		// find the separator between the integer part and the numerator
		for (int i = slashIndex; i >= 0; i--)
		{
			Pattern pattern = (Pattern) patternList.elementAt(i);

			if (pattern.getType() == NUMBER) patternFlag = true;

			if (pattern.getType() == Pattern.SPACES && patternFlag)
			{
				spaceIndex = i;
				break;
			}
		}

		Patterns tempPatterns = new Patterns();
		Patterns resultPatterns = new Patterns();

		// extract(0, -1) returns an empty list, so an integer part of zero length is handled. The
		// numerator range starts at spaceIndex and so includes the space itself.
		Patterns integerPatterns = extract(0, (spaceIndex - 1));

		Patterns numeratorPatterns = extract(spaceIndex, (slashIndex - 1));

		Patterns denominatorPatterns = extract(slashIndex + 1);

		// Separator commas are only allowed in the integer part; one in the numerator or
		// denominator throws.
		if (containsSeparatorComma(numeratorPatterns)) throw new FormatException();
		if (containsSeparatorComma(denominatorPatterns)) throw new FormatException();

		int startIndex = integerPatterns.indexOfPatternType(Pattern.PATTERN);
		int endIndex = integerPatterns.lastIndexOfPatternType(Pattern.PATTERN);

		// The list is rebuilt only when a comma sits between two NUMBER-typed patterns in the
		// integer part; otherwise patternList is left as it was.
		if (containsSeparatorComma(integerPatterns))
		{

			// Only the run from the first to the last PATTERN is regrouped; any literals before or
			// after it are copied back around the new run.
			tempPatterns = correctSeparatorComma(integerPatterns.extract(startIndex, endIndex));


			if (startIndex > 0)
			{
				resultPatterns.addPattern(integerPatterns.extract(0, startIndex - 1));
			}

			resultPatterns.addPattern(tempPatterns);

			if (endIndex < (integerPatterns.getSize() - 1))
			{
				resultPatterns.addPattern(integerPatterns.extract(endIndex + 1, (integerPatterns.getSize() - 1)));
			}

			if (numeratorPatterns.getSize() > 0) resultPatterns.addPattern(numeratorPatterns);

			// The slash is recreated as a new Pattern, not taken from the old list.
			resultPatterns.addPattern(new Pattern(Pattern.SLASH, "/"));

			if (denominatorPatterns.getSize() > 0) resultPatterns.addPattern(denominatorPatterns);

			this.patternList = resultPatterns.getPatternList();
		}
	}

	private void correctSeparatorComma_Scientific() throws Exception, FormatException
	{
		int dotIndex = 0;
		int expIndex = 0;

		dotIndex = indexOfPatternType(Pattern.DOT);
		expIndex = indexOfPatternType(Pattern.EXPONET);

		Patterns integerPatterns = new Patterns();
		Patterns decimalPatterns = new Patterns();
		Patterns expPatterns = new Patterns();
		Patterns tempPatterns = new Patterns();
		Patterns resultPatterns = new Patterns();

		// With a dot, the decimal part runs from after the dot to just before EXPONET. The
		// exponent part is everything after EXPONET, including its sign.
		if (dotIndex >= 0)
		{
			integerPatterns = extract(0, dotIndex - 1);
			decimalPatterns = extract(dotIndex + 1, expIndex - 1);
		}
		else
		{
			integerPatterns = extract(0, expIndex - 1);
		}

		expPatterns = extract(expIndex + 1, getSize() - 1);

		// Separator commas are stripped from the decimal and exponent parts. These stripped lists
		// only reach patternList when the integer part is rebuilt below.
		if (decimalPatterns.getSize() > 0) decimalPatterns = removeSeparatorComma(decimalPatterns);
		if (expPatterns.getSize() > 0) expPatterns = removeSeparatorComma(expPatterns);

		int startIndex = integerPatterns.indexOfPatternType(Pattern.PATTERN);
		int endIndex = integerPatterns.lastIndexOfPatternType(Pattern.PATTERN);

		if (containsSeparatorComma(integerPatterns))
		{
			tempPatterns = correctSeparatorComma(integerPatterns.extract(startIndex, endIndex));

			if (startIndex > 0) resultPatterns.addPattern(integerPatterns.extract(0, startIndex - 1));

			resultPatterns.addPattern(tempPatterns);

			if (endIndex < (integerPatterns.getSize() - 1))
			{
				resultPatterns.addPattern(integerPatterns.extract(endIndex + 1, (integerPatterns.getSize() - 1)));
			}

			if (decimalPatterns.getSize() > 0)
			{
				resultPatterns.addPattern(new Pattern(Pattern.DOT, "."));

				resultPatterns.addPattern(decimalPatterns);
			}

			// The original EXPONET pattern object is reused between the decimal and exponent
			// parts.
			resultPatterns.addPattern(getPattern(expIndex));

			resultPatterns.addPattern(expPatterns);

			this.patternList = resultPatterns.getPatternList();
		}
	}

	private void correctSeparatorComma_Number() throws Exception, FormatException
	{
		Patterns integerPatterns = new Patterns();
		Patterns decimalPatterns = new Patterns();
		Patterns tempPatterns = new Patterns();
		Patterns resultPatterns = new Patterns();

		int dotIndex;

		if ((dotIndex = indexOfPatternType(Pattern.DOT)) >= 0)
		{
			integerPatterns = extract(0, dotIndex - 1);
			decimalPatterns = extract(dotIndex + 1, getSize() - 1);
		}
		else
		{
			// Without a dot, the whole list is the integer part.
			integerPatterns = extract(0, getSize() - 1);
		}

		String string = "";

		int startIndex = integerPatterns.indexOfPatternType(Pattern.PATTERN);
		int endIndex = integerPatterns.lastIndexOfPatternType(Pattern.PATTERN);

		// Any comma inside the digit span triggers regrouping here, not just one between two
		// NUMBER patterns. The indices line up with this list because integerPatterns is taken
		// from index 0.
		if (indexOfPatternType(startIndex, endIndex, Pattern.COMMAS) >= 0)
		{
			tempPatterns = correctSeparatorComma(integerPatterns.extract(startIndex, endIndex));

			if (startIndex > 0)
			{
				resultPatterns.addPattern(integerPatterns.extract(0, startIndex - 1));
			}

			resultPatterns.addPattern(tempPatterns);

			if (endIndex < (integerPatterns.getSize() - 1))
			{
				resultPatterns.addPattern(integerPatterns.extract(endIndex + 1, (integerPatterns.getSize() - 1)));
			}

			if (decimalPatterns.getSize() > 0)
			{
				// The dot is recreated; the decimal part is appended as it was, with no comma
				// cleanup.
				resultPatterns.addPattern(new Pattern(Pattern.DOT, "."));

				resultPatterns.addPattern(decimalPatterns);
			}

			this.patternList = resultPatterns.getPatternList();
		}

		integerPatterns = null;
		decimalPatterns = null;
		tempPatterns = null;
		resultPatterns = null;
		Pattern pattern = null;

		string = null;
	}

	/**
	 * Rebuilds a digit run with a comma every three digit places counted from the right. The run's
	 * text has its commas removed, is padded with '#' to at least four placeholders and regrouped,
	 * then rescanned. Example: "0,0" becomes "00", then "##00", then "#,#00".
	 */
	private Patterns correctSeparatorComma(Patterns patterns) throws Exception, FormatException
	{
		String string = patterns.toString();
		String temp = "";
		int startIndex = 0;
		int count = 0;

		for (int i = 0; i < string.length(); i++)
		{
			if ((string.charAt(i) == '#') || (string.charAt(i) == '?') || (string.charAt(i) == '0')) count++;

			if (string.charAt(i) != ',') temp += string.charAt(i);
		}
		// The count covers only '#', '?' and '0'; other characters are kept but ignored for
		// grouping.
		string = temp;

		// pad to at least four digit placeholders
		if (count < 4)
		{
			for (int i = 0; i < (4 - count); i++)
			{
				string = "#" + string;
			}
		}

		count = 0;

		// find where the leading digit group ends
		for (int i = string.length() - 1; i >= 0; i--)
		{
			if ((string.charAt(i) == '#') || (string.charAt(i) == '?') || (string.charAt(i) == '0'))
			{
				count++;

				if (count == 1) startIndex = i;

				if (count == 3) count = 0;
			}
		}

		temp = "";
		temp += string.substring(0, startIndex + 1);
		temp += ",";

		count = 0;

		int oldIndex = startIndex + 1;

		// put a comma after every further group of three digits
		for (int i = startIndex + 1; i < string.length(); i++)
		{
			char cc = string.charAt(i);

			if (cc == '#' || cc == '0' || cc == '?')
			{
				count++;

				if (count == 3)
				{
					temp += string.substring(oldIndex, i + 1);
					temp += ",";
					oldIndex = i + 1;
					count = 0;
				}
			}
		}

		// The last group leaves a trailing comma, which is cut. Padding to four digits keeps at
		// least one comma inside the run.
		if (temp.charAt(temp.length() - 1) == ',') temp = temp.substring(0, temp.length() - 1);

		Patterns resultPatterns = new Patterns();

		try
		{
			// The regrouped text goes back through the scanner so the caller gets fresh Pattern
			// objects; scanner exceptions are rethrown unchanged.
			Format formatcode = FormatScanner.scan(temp);
			resultPatterns = formatcode.getPlusPatterns();
		}
		catch (Exception e)
		{
			throw e;
		}

		return resultPatterns;
	}

	public Patterns extract(int _si)
	{
		return extract(_si, getSize() - 1);
	}

	/**
	 * Both bounds are inclusive, and _si greater than _ei gives an empty list, as with extract(0,
	 * -1). The result shares this list's Pattern objects.
	 */
	public Patterns extract(int _si, int _ei)
	{
		Patterns _p = new Patterns();

		for (int i = _si; i <= _ei; i++)
		{
			_p.addPattern((Pattern) patternList.elementAt(i));
		}

		return _p;
	}

	/**
	 * Splits the list at the first DOT, with the dot itself heading the decimal part. Each comma
	 * then either stays "," or is blanked, and its text moves into a single OPERATORCOMMA appended
	 * at the end. Blanked patterns are then dropped. Example: [#, ",", ##0, ","] with no dot keeps
	 * the first comma and turns the trailing one into OPERATORCOMMA ",".
	 */
	public void correctComma()
	{
		Patterns integerPatterns = new Patterns();
		Patterns decimalPatterns = new Patterns();
		int dotIndex;

		if ((dotIndex = indexOfPatternType(Pattern.DOT)) >= 0)
		{
			integerPatterns = extract(0, dotIndex - 1);
			decimalPatterns = extract(dotIndex, getSize() - 1);
		}
		else
		{
			integerPatterns = extract(0, getSize() - 1);
		}

		// An empty string means no operator comma has been found, and it is then not appended.
		Pattern operatorComma = new Pattern(Pattern.OPERATORCOMMA, "");

		if (integerPatterns.getSize() > 0)
		{
			for (int i = 0; i < integerPatterns.getSize(); i++)
			{
				Pattern pattern = integerPatterns.getPattern(i);

				if (pattern.getType() == Pattern.COMMAS)
				{
					// A comma with nothing before it is kept as a literal comma.
					if (i == 0)
					{
						pattern.setString(",");
					}
					else if (integerPatterns.getPattern(i - 1).getType() == NUMBER)
					{
						// a comma trailing the digits becomes an operator comma
						if (i == (integerPatterns.getSize() - 1))
						{
							operatorComma = new Pattern(Pattern.OPERATORCOMMA, pattern.getString());
							pattern.setString("");
						}
						else if (integerPatterns.getPattern(i + 1).getType() == Pattern.DOT)
						{
							operatorComma = new Pattern(Pattern.OPERATORCOMMA, pattern.getString());
							pattern.setString("");
						}
						else if (integerPatterns.indexOfPatternType(i + 1, Pattern.PATTERN) == -1 && integerPatterns.indexOfPatternType(i + 1, Pattern.DOT) == -1)
						{
							operatorComma = new Pattern(Pattern.OPERATORCOMMA, pattern.getString());
							pattern.setString("");
						}
						else
						{
							pattern.setString(",");
						}
					}
					else
					{
						pattern.setString(",");
					}
				}
			}
		}

		if (decimalPatterns.getSize() > 0)
		{
			for (int i = 0; i < decimalPatterns.getSize(); i++)
			{
				Pattern pattern = decimalPatterns.getPattern(i);

				if (pattern.getType() == Pattern.COMMAS)
				{
					if (i == 0)
					{
						pattern.setString("");
					}
					else if (decimalPatterns.getPattern(i - 1).getType() == NUMBER)
					{
						if ((decimalPatterns.getSize() - 1) == i)
						{
							if (operatorComma.getString().length() > 0)
							{
								// The decimal comma's text is put in front of any operator comma
								// already taken from the integer part, so both merge into one
								// OPERATORCOMMA pattern.
								operatorComma = new Pattern(Pattern.OPERATORCOMMA, pattern.getString() + operatorComma.getString());
								pattern.setString("");
							}
							else
							{
								operatorComma = new Pattern(Pattern.OPERATORCOMMA, pattern.getString());
								pattern.setString("");
							}
						}
						else if (decimalPatterns.indexOfPatternType(i + 1, Pattern.PATTERN) == -1)
						{
							if (operatorComma.getString().length() > 0)
							{
								operatorComma = new Pattern(Pattern.OPERATORCOMMA, pattern.getString() + operatorComma.getString());
								pattern.setString("");
							}
							else
							{
								operatorComma = new Pattern(Pattern.OPERATORCOMMA, pattern.getString());
								pattern.setString("");
							}
						}
						else
						{
							// A comma between decimal digits is blanked and then dropped by the
							// filter below.
							pattern.setString("");
						}
					}
					else
					{
						pattern.setString(",");
					}
				}
			}
		}

		Patterns tempPatterns = new Patterns();

		// tempPatterns becomes the integerPatterns object itself, so the appends below extend that
		// list.
		if (integerPatterns.getSize() > 0) tempPatterns = integerPatterns;
		if (decimalPatterns.getSize() > 0) tempPatterns.addPattern(decimalPatterns);
		if (operatorComma.getString().length() > 0) tempPatterns.addPattern(operatorComma);

		// drop patterns left without text
		Patterns resultPatterns = new Patterns();

		for (int i = 0; i < tempPatterns.getSize(); i++)
		{
			Pattern pattern = tempPatterns.getPattern(i);

			if (pattern.getString().length() > 0) resultPatterns.addPattern(pattern);
		}

		this.patternList = resultPatterns.getPatternList();
	}

	/**
	 * Returns the live Vector, not a copy.
	 */
	public Vector getPatternList()
	{
		return patternList;
	}

	public byte getType()
	{
		return type;
	}

	/**
	 * True when some COMMAS pattern has a NUMBER-typed pattern directly on both sides. A comma at
	 * either end of the list never counts. Both flags are recomputed for each comma.
	 */
	public boolean containsSeparatorComma(Patterns patterns)
	{
		boolean frontIsPattern = false;
		boolean postIsPattern = false;

		for (int i = 0; i < patterns.getSize(); i++)
		{
			Pattern pattern = patterns.getPattern(i);

			if (pattern.getType() == Pattern.COMMAS)
			{
				if (i <= 0)
				{
					frontIsPattern = false;
				}
				else if (patterns.getPattern(i - 1).getType() == NUMBER)
				{
					frontIsPattern = true;
				}
				else
				{
					frontIsPattern = false;
				}

				if (i >= (patterns.getSize() - 1))
				{
					postIsPattern = false;
				}
				else if (patterns.getPattern(i + 1).getType() == NUMBER)
				{
					postIsPattern = true;
				}
				else
				{
					postIsPattern = false;
				}

				if (frontIsPattern && postIsPattern) return true;
			}
		}

		return false;
	}

	/**
	 * Builds a new list without the commas that containsSeparatorComma would count; all other
	 * patterns keep their order, and the input list is not modified.
	 */
	public Patterns removeSeparatorComma(Patterns patterns)
	{
		Patterns resultPatterns = new Patterns();
		boolean frontIsPattern = false;
		boolean postIsPattern = false;

		for (int i = 0; i < patterns.getSize(); i++)
		{
			Pattern pattern = patterns.getPattern(i);

			if (pattern.getType() == Pattern.COMMAS)
			{
				if (i <= 0)
				{
					frontIsPattern = false;
				}
				else if (patterns.getPattern(i - 1).getType() == NUMBER)
				{
					frontIsPattern = true;
				}
				else
				{
					frontIsPattern = false;
				}

				if (i >= (patterns.getSize() - 1))
				{
					postIsPattern = false;
				}
				else if (patterns.getPattern(i + 1).getType() == NUMBER)
				{
					postIsPattern = true;
				}
				else
				{
					postIsPattern = false;
				}

				if (!(frontIsPattern && postIsPattern))
				{
					resultPatterns.addPattern(pattern);
				}
			}
			else
			{
				resultPatterns.addPattern(pattern);
			}
		}

		return resultPatterns;
	}

	public void correctDatePattern()
	{
		// Only date and time patterns are collected, so the neighbour checks below skip any
		// literals between them. For example, in [HOUR, literal, type 4] the HOUR counts as the
		// previous pattern.
		Patterns cps = new Patterns();

		for (int i = 0; i < patternList.size(); i++)
		{
			Pattern cp = (Pattern) patternList.elementAt(i);

			// This local variable shadows the type field.
			byte type = cp.getType();

			if (type == Pattern.YEAR || type == Pattern.MONTH || type == Pattern.DAY || type == Pattern.HOUR || type == Pattern.MINUTE || type == Pattern.SECOND || type == Pattern.ACCHOUR
					|| type == Pattern.ACCMINUTE || type == Pattern.ACCSECOND || type == Pattern.WEEKDAY)
			{
				cps.addPattern(cp);
			}
		}

		for (int index = 0; index < cps.getSize(); index++)
		{
			Pattern cp = cps.getPattern(index);

			switch (cp.getType())
			{
				// A type 4 pattern becomes MINUTE when it is followed by SECOND, or when it is
				// preceded by HOUR, ACCHOUR or SECOND.
				case 4:
					if (index == 0)
					{
						if (index < (cps.getSize() - 1))
						{
							if (cps.getPattern(index + 1).getType() == Pattern.SECOND) cp.setType(Pattern.MINUTE);
						}
					}
					else if (cps.getPattern(index - 1).getType() == Pattern.HOUR || cps.getPattern(index - 1).getType() == Pattern.ACCHOUR
							|| cps.getPattern(index - 1).getType() == Pattern.SECOND)
					{
						cp.setType(Pattern.MINUTE);
					}
					else
					{
						if (index < (cps.getSize() - 1))
						{
							if (cps.getPattern(index + 1).getType() == Pattern.SECOND) cp.setType(Pattern.MINUTE);
						}
					}
					break;
				case 8:
					// split off a fractional part written after a dot
					String ss = cp.getString();

					// The insertions go into patternList, not cps, located by the pattern's
					// current index.
					int dotIndex = ss.indexOf('.');

					if (dotIndex >= 0)
					{
						// A dot at the very end yields only a DOT, with no MILISECOND.
						if (dotIndex < ss.length() - 1)
						{
							patternList.insertElementAt(new Pattern(Pattern.MILISECOND, ss.substring(dotIndex + 1)), patternList.indexOf(cp) + 1);
						}

						// Inserted at the same slot after the MILISECOND, so it lands between the
						// pattern and the MILISECOND. For example, "ab.cd" becomes "ab", then DOT,
						// then MILISECOND "cd".
						patternList.insertElementAt(new Pattern(Pattern.DOT, "."), patternList.indexOf(cp) + 1);

						cp.setString(ss.substring(0, dotIndex));
					}

					break;
				default:
					break;
			}
		}
	}

	public int getDotTypePatternIndex()
	{
		for (int i = 0; i < patternList.size(); i++)
		{
			if (((Pattern) patternList.elementAt(i)).getType() == Pattern.DOT) return i;
		}

		return -1;
	}

	/**
	 * Last pattern whose type equals NUMBER, or -1.
	 */
	public int getLastPatternTypeIndex()
	{
		for (int i = patternList.size() - 1; i >= 0; i--)
		{
			if (((Pattern) patternList.elementAt(i)).getType() == Patterns.NUMBER) return i;
		}

		return -1;
	}

	public void setType(byte _type)
	{
		type = _type;
	}

	public boolean isOperatorComma()
	{
		if (indexOfPatternType(Pattern.OPERATORCOMMA) >= 0)
		{
			return true;
		}

		return false;
	}

	public boolean isPercent()
	{
		if (indexOfPatternType(Pattern.PERCENT) >= 0)
		{
			return true;
		}

		return false;
	}

	public void setSignType(byte _sign)
	{
		signType = _sign;
	}

	public boolean isPlusPattern()
	{
		if (signType == Patterns.PLUS_PATTERN) return true;
		return false;
	}

	public boolean isMinusPattern()
	{
		if (signType == Patterns.MINUS_PATTERN) return true;
		return false;
	}

	public boolean isZeroPattern()
	{
		if (signType == Patterns.ZERO_PATTERN) return true;
		return false;
	}

	public boolean isTextPattern()
	{
		if (signType == Patterns.TEXT_PATTERN) return true;
		return false;
	}

	/**
	 * Only digit lists without DOT, SLASH or EXPONET are accepted. strPoint is the end of the part
	 * of s still unassigned. Walking from the last PATTERN leftwards, each NUMBER pattern takes
	 * the getSize() characters ending at strPoint, each COMMAS pattern skips its size, and the
	 * first PATTERN takes whatever is left.
	 */
	public void applyPatternsToRear(String s) throws FormatException
	{
		if (indexOfPatternType(Pattern.DOT) >= 0)
		{
			throw new FormatException();
		}
		else if (indexOfPatternType(Pattern.SLASH) >= 0)
		{
			throw new FormatException();
		}
		else if (indexOfPatternType(Pattern.EXPONET) >= 0)
		{
			throw new FormatException();
		}

		int startIndex = indexOfPatternType(Pattern.PATTERN);
		int lastIndex = lastIndexOfPatternType(Pattern.PATTERN);
		int strPoint = s.length();

		// Nothing to fill when the list holds no PATTERN.
		if (startIndex == -1 || lastIndex == -1) return;

		Pattern pattern = null;

		// fill the digit patterns from the end of the text backwards
		for (int i = lastIndex; i >= startIndex; i--)
		{
			pattern = getPattern(i);

			// Example: with [# size 1, COMMAS size 1, ##0 size 3] and s "1,234", the last pattern
			// takes "234", the comma skips ",", and the first pattern gets "1".
			if (i == startIndex)
			{
				// When strPoint has reached 0 or below, the first pattern receives nothing.
				if (strPoint > 0) pattern.applyPatternToRear(s.substring(0, strPoint));
				break;
			}

			if (pattern.getType() == Patterns.NUMBER)
			{
				// When the text runs out, this pattern receives the shorter leftover and the
				// patterns to its left receive nothing. Past a comma that used up the last
				// character there is no leftover, and this pattern receives nothing either.
				if ((strPoint - pattern.getSize()) < 0)
				{
					if (strPoint >= 0) pattern.applyPatternToRear(s.substring(0, strPoint));
					break;
				}

				strPoint = strPoint - pattern.getSize();
				pattern.applyPatternToRear(s.substring(strPoint, strPoint + pattern.getSize()));
			}
			else if (pattern.getType() == Pattern.COMMAS)
			{
				strPoint = strPoint - pattern.getSize();
			}
		}

		pattern = null;
	}

	/**
	 * Mirror of applyPatternsToRear. Walking from the first PATTERN rightwards, each NUMBER
	 * pattern takes getSize() characters from strPoint and commas skip their size. The last
	 * PATTERN takes at most its size, cut at the end of s.
	 */
	public void applyPatternsToFront(String s) throws FormatException
	{
		if (indexOfPatternType(Pattern.DOT) >= 0)
		{
			throw new FormatException();
		}
		else if (indexOfPatternType(Pattern.SLASH) >= 0)
		{
			throw new FormatException();
		}
		else if (indexOfPatternType(Pattern.EXPONET) >= 0)
		{
			throw new FormatException();
		}

		int startIndex = indexOfPatternType(Pattern.PATTERN);
		int lastIndex = lastIndexOfPatternType(Pattern.PATTERN);
		int strPoint = 0;

		if (startIndex == -1 || lastIndex == -1) return;

		Pattern pattern = null;

		// fill the digit patterns from the start of the text forwards
		for (int i = startIndex; i <= lastIndex; i++)
		{
			pattern = getPattern(i);

			if (i == lastIndex)
			{
				// Example: with [## size 2, COMMAS size 1, ##0 size 3] and s "12,3", the first
				// pattern takes "12", the comma skips ",", and the last takes substring(3, 4),
				// which is "3".
				pattern.applyPatternToFront(s.substring(strPoint,
						(strPoint + pattern.getSize()) > s.length() ? s.length() : strPoint + pattern.getSize()));
				break;
			}

			if (pattern.getType() == Patterns.NUMBER)
			{
				// When the text ends at or before this pattern's end, the pattern takes the rest
				// and later patterns receive nothing.
				if ((strPoint + pattern.getSize()) >= s.length())
				{
					pattern.applyPatternToFront(s.substring(strPoint, s.length()));
					break;
				}

				pattern.applyPatternToFront(s.substring(strPoint, strPoint + pattern.getSize()));
				strPoint = strPoint + pattern.getSize();
			}
			else if (pattern.getType() == Pattern.COMMAS)
			{
				strPoint = strPoint + pattern.getSize();
			}
		}

		pattern = null;
	}

	/**
	 * Sums the sizes of all OPERATORCOMMA patterns; after correctComma there is at most one.
	 */
	public int getOperatorCommaCount()
	{
		int result = 0;

		for (int i = 0; i < patternList.size(); i++)
		{
			Pattern pattern = (Pattern) patternList.elementAt(i);

			if (pattern.getType() == Pattern.OPERATORCOMMA)
			{
				result = result + pattern.getSize();
			}
		}

		Pattern pattern = null;

		return result;
	}

	/**
	 * Uses the first COLOR pattern only. Its bracketed text must match one of eight fixed names,
	 * each mapped to an AWT color, and any other text throws FormatException. A list without COLOR
	 * gives null.
	 */
	public Color getColor() throws FormatException
	{
		int colorIndex = indexOfPatternType(Pattern.COLOR);

		if (colorIndex >= 0)
		{
			Pattern pattern = getPattern(colorIndex);

			String colors = pattern.toString();

			if (colors.equals("[\uac80\uc815]")) return Color.black;
			else if (colors.equals("[\ud30c\ub791]")) return Color.blue;
			else if (colors.equals("[\uc790\ud64d]")) return Color.magenta;
			else if (colors.equals("[\ube68\uac15]")) return Color.red;
			else if (colors.equals("[\uccad\ub85d]")) return Color.cyan;
			else if (colors.equals("[\ub179\uc0c9]")) return Color.green;
			else if (colors.equals("[\ud770\uc0c9]")) return Color.white;
			else if (colors.equals("[\ub178\ub791]")) return Color.yellow;
			else throw new FormatException();
		}
		else
		{
			return null;
		}
	}

	public void correctDotPattern()
	{
		// When a DOT exists and no NUMBER-typed pattern comes before it, a "#" digit pattern is
		// inserted right before the dot. For example, [DOT, digits] becomes [#, DOT, digits].
		if (indexOfPatternType(Pattern.DOT) >= 0 && indexOfPatternType(0, indexOfPatternType(Pattern.DOT), NUMBER) == -1)
		{
			insertPattern(new Pattern(NUMBER, "#"), indexOfPatternType(Pattern.DOT));
		}
	}

	/**
	 * True when no pattern has type 1, the value of NUMBER, so a list holding only literals or
	 * percent, or an empty list, gives true.
	 */
	public boolean isOnlyPercentPattern()
	{
		for (int i = 0; i < patternList.size(); i++)
		{
			switch (((Pattern) patternList.elementAt(i)).getType())
			{
				case 1:
					return false;
				default:
					continue;
			}
		}

		return true;
	}
}
