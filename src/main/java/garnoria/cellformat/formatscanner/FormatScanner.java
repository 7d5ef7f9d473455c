/*
 * Turns a cell format string into a Format by feeding a Yylex lexer to the parser, whose parse()
 * returns a java_cup Symbol. Post-parse corrections are then applied in a fixed order. Every entry
 * point treats a null or empty string as "GENERAL".
 */
package garnoria.cellformat.formatscanner;

import java_cup.runtime.Symbol;

public class FormatScanner {

    public static Format scan(String formatString)
            throws FormatException, Exception {
        if (formatString == null || formatString.length() < 1) {
            formatString = "GENERAL";
        }
        formatString.equals("GENERAL");
        
        // The Symbol's value field carries the built Format. Both catch blocks rethrow the same
        // exception unchanged.
        parser parserObj = new parser(new Yylex(formatString));
        try {
            Symbol symbol = parserObj.parse();
            Format format =
                    (Format) symbol.value;
            return format;
        } catch (FormatException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }

    public static Format scanFormat(String formatString)
            throws FormatException, Exception {
        if (formatString == null || formatString.length() < 1) {
            formatString = "GENERAL";
        }
        // Order matters: correctDatePattern only touches sections whose type is already
        // Patterns.DATE, so it must follow decidePatternsType.
        Format format = scan(formatString);
        format.correctComma();
        format.decidePatternsType();
        format.correctDatePattern();
        return format;
    }

    public static Format createFormat(String formatString)
            throws Exception, FormatException {
        if (formatString == null || formatString.length() < 1) {
            formatString = "GENERAL";
        }
        Format format = scan(formatString);

        // Unlike scanFormat, this rejects a format that fails isPerfect with a FormatException,
        // and it runs correctSeparatorComma instead of correctDatePattern.
        if (format.isPerfect()) {
            format.correctComma();
            format.decidePatternsType();
            format.correctSeparatorComma();
            return format;
        } else {
            throw new FormatException();
        }
    }

    public static String correctFormat(String formatString)
            throws Exception, FormatException {
        if (formatString == null || formatString.length() < 1) {
            formatString = "GENERAL";
        }
        // Any casing of "general" short-circuits to "General" without parsing. Other strings are
        // validated and re-serialized the way createFormat builds them.
        if (formatString.toUpperCase().equalsIgnoreCase("GENERAL")) {
            return "General";
        }
        Format format = scan(formatString);

        if (format.isPerfect()) {
            format.correctComma();
            format.decidePatternsType();
            format.correctSeparatorComma();
            return format.toString();
        } else {
            throw new FormatException();
        }
    }
}
