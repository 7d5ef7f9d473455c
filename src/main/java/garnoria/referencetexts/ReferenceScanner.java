package garnoria.referencetexts;

import java_cup.runtime.Symbol;

/**
 * The reference strings will be parsed by the static {@link #scan(String)} method.
 */
public class ReferenceScanner {

    /**
     * Performs parsing of the specific string and returns results as a {@link ReferenceTexts}.
     * @param string the string for parsing.
     * @return the new {@link ReferenceTexts} object, which correspond with the input reference string.
     * @throws Exception if the reference string has wrong syntax.
     */
    public static ReferenceTexts scan(String string) throws Exception {
        ReferenceTexts result = null;
        parser parserObj = new parser(new Yylex(string));
        try {
            Symbol symbol = parserObj.parse();
            result = (ReferenceTexts)symbol.value;
            // Defrag runs before calcIndexes so the indexes describe the final items. Any parse
            // exception reaches the caller unchanged.
            result.defrag();
            result.calcIndexes();
            return result;
        } catch (Exception e) {
            throw e;
        }
    }
}
