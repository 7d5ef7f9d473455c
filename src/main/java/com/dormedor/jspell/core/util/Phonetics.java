package com.dormedor.jspell.core.util;

/**
 * Phonetic codes and similarity scores of words, for the spelling index.
 */
public class Phonetics
{
    /* Soundex digit of each letter 'A'..'Z'; '0' marks the letters that are not coded. */
    private static final String CODES = "01230120022455012623010202";

    /**
     * The four-character American Soundex code: the first ASCII letter in upper case, then
     * three digits. Vowels, H, W and Y are not coded, equal codes next to each other (also across
     * H and W) count once, and the code is padded with zeros. Characters other than ASCII letters
     * are skipped; a word without any gives "".
     */
    public static String soundex(String word)
    {
        StringBuffer code = new StringBuffer(4);
        char last = 0;
        for (int i = 0; i < word.length() && code.length() < 4; i++)
        {
            char c = Character.toUpperCase(word.charAt(i));
            if (c < 'A' || c > 'Z')
                continue;
            char digit = CODES.charAt(c - 'A');
            if (code.length() == 0)
                code.append(c);
            else if (digit != '0' && digit != last)
                code.append(digit);
            if (c != 'H' && c != 'W')
                last = digit;
        }
        if (code.length() == 0)
            return "";
        while (code.length() < 4)
            code.append('0');
        return code.toString();
    }

    /**
     * Similarity of two words from 0 to 1: the Dice coefficient of their letter pairs, compared
     * without regard to case. Equal words score 1.
     */
    public static double eqscore(String a, String b)
    {
        if (a.equals(b))
            return 1.0;
        String x = a.toLowerCase(), y = b.toLowerCase();
        if (x.length() < 2 || y.length() < 2)
            return x.equals(y) ? 1.0 : 0.0;
        java.util.Vector pairs = new java.util.Vector();
        for (int i = 0; i < y.length() - 1; i++)
            pairs.addElement(y.substring(i, i + 2));
        int total = x.length() - 1 + pairs.size(), shared = 0;
        for (int i = 0; i < x.length() - 1; i++)
        {
            if (pairs.removeElement(x.substring(i, i + 2)))
                shared++;
        }
        return 2.0 * shared / total;
    }
}
