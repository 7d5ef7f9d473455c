/*
 * Adapts a local JSpell dictionary to DictionaryAdapterInterface for English text, and filters
 * each reported misspelling through a second dictionary kept by the user. The constructor opens
 * the main dictionary under user.dir/dics/spell, then opens the user dictionary, creating its file
 * first if it is missing; isReady reports whether this worked. Callers set text with addQueryText
 * and then call getNextErrorAtDictionary repeatedly until it returns null. Each call moves the
 * main parser past words that the user dictionary accepts. learnAtDictionary adds words to the
 * user dictionary, so later checks skip them.
 */
package com.dormedor.jspell;

import com.dormedor.Debug;
import com.dormedor.MainResource;
import com.dormedor.jspell.app.jspell.domain.JSpellDictionaryLocal;
import com.dormedor.jspell.app.jspell.domain.JSpellErrorInfo;
import com.dormedor.jspell.app.jspell.domain.JSpellException;
import com.dormedor.jspell.app.jspell.domain.JSpellParser;
import com.dormedor.jspell.app.jspell.gui.JSpellErrorHandler;

import java.io.File;
import java.io.FileOutputStream;

import org.openjoffice.util.ResourceBundle;

public class SpellCheckEnglish implements DictionaryAdapterInterface {
    /**
     * The main dictionary and its parser. The dictionary is set only when its file exists, and the
     * parser only when open() succeeded.
     */
    JSpellDictionaryLocal spellDictionaryLocal;
    JSpellParser spellParser;
    JSpellErrorHandler spellErrorHandler;
    /**
     * errorInfo holds the latest error from whichever parser ran last. originalErrorInfo keeps the
     * main parser's error so it can be restored after the user-dictionary lookup overwrites
     * errorInfo.
     */
    JSpellErrorInfo errorInfo;
    JSpellErrorInfo originalErrorInfo;
    /**
     * Suggestions of the last reported error, returned by getSuggestionsAtDictionary; null when
     * that error came back with a null first suggestion.
     */
    String []result = null;
    /**
     * The user dictionary's parser stays null if the user dictionary fails to open, and
     * learnAtDictionary then does nothing.
     */
    JSpellDictionaryLocal spellDictionaryLocalForUserDic;
    JSpellParser spellParserForUserDic;
    JSpellErrorHandler spellErrorHandlerForUserDic;
    
    SpellCheckCommonErrorInfo spellCheckCommonErrorInfo;
    
    /**
     * True only after the main dictionary opened and opening the user dictionary threw no
     * exception.
     */
    boolean ready = false;
    
    public static final String dictionaryName = "English";
    /**
     * Written into each reported error as its language; the Korean adapter uses 1.
     */
    int dictionaryID = 0;
    
    java.util.ResourceBundle bundleMessage = ResourceBundle.getBundle("com.dormedor.message.bundle.MessageBundle", MainResource.getLocale());
    
    
    public SpellCheckEnglish() {
        // The directory is resolved against the working directory, so both dictionary files must
        // sit in dics/spell below it.
        String fileNamePath = System.getProperty("user.dir") + File.separator + "dics"  + File.separator + "spell" + File.separator;
        String englishSpellCheckFileName = fileNamePath + "sndspell.jdx";
        File englishSpellCheckFile = new File(englishSpellCheckFileName);
        if (englishSpellCheckFile.exists()) {
            spellDictionaryLocal = new JSpellDictionaryLocal( englishSpellCheckFileName );
            try { 
                if (spellDictionaryLocal.open()) {
                    spellParser = new JSpellParser( spellDictionaryLocal );
                    spellErrorHandler = new JSpellErrorHandler();
                    ready = true;
                } else {
                    ready = false;
                }
            } catch (JSpellException e) {
                ready = false;
            }
            
            if (ready) {
                /* Open the user dictionary, creating an empty one if it is missing. */
                String englishSpellCheckUserFileName = fileNamePath + "sndspelluser.jdx";
                File englishSpellCheckUserFile = new File(englishSpellCheckUserFileName);
                if (!englishSpellCheckUserFile.exists()) {
                    // Image of an empty user dictionary file
                    byte[] sndspelluser = new byte[262];
                    sndspelluser[0] = 115;
                    sndspelluser[1] = 110;
                    sndspelluser[2] = 100;
                    sndspelluser[3] = 115;
                    sndspelluser[4] = 112;
                    sndspelluser[5] = 101;
                    sndspelluser[6] = 108;
                    sndspelluser[7] = 108;
                    sndspelluser[8] = 49;
                    sndspelluser[9] = 46;
                    sndspelluser[10] = 48;
                    sndspelluser[11] = 26;
                    sndspelluser[15] = -10;
                    sndspelluser[95] = 104;
                    sndspelluser[131] = -120;
                    sndspelluser[167] = -88;
                    sndspelluser[195] = -56;
                    sndspelluser[247] = -24;
                    sndspelluser[249] = 8;
                    sndspelluser[250] = 84;
                    sndspelluser[251] = 101;
                    sndspelluser[252] = 99;
                    sndspelluser[253] = 104;
                    sndspelluser[254] = 100;
                    sndspelluser[255] = 105;
                    sndspelluser[256] = 103;
                    sndspelluser[257] = 109;
                    
                    FileOutputStream fos = null;
                    try {
                        // The stream is closed here on success; the catch closes it again only to
                        // release the handle after a failed write.
                        fos = new FileOutputStream(new File(englishSpellCheckUserFileName));
                        fos.write(sndspelluser);
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (Exception closeException) {
                            }
                        }
                        // A partly written file is not a valid user dictionary.
                        englishSpellCheckUserFile.delete();
                    }
                }
                // This runs even when the write above failed and the file was deleted. If open()
                // returns false the user parser stays null but ready stays true, while an
                // exception clears ready.
                spellDictionaryLocalForUserDic= new JSpellDictionaryLocal( englishSpellCheckUserFileName );
                try{
                    if (spellDictionaryLocalForUserDic.open()) {
                        spellParserForUserDic = new JSpellParser( spellDictionaryLocalForUserDic );
                        spellErrorHandlerForUserDic = new JSpellErrorHandler();
                    }
                } catch (JSpellException e) {
                    e.printStackTrace();
                    ready = false;
                }
            }
        } else {
            ready = false;
        }
    }
    
    public boolean isReady() {
        return ready;
    }
    
    public void addQueryText(String argStr) {
        // Sets only the main parser's text; the user-dictionary parser's text is replaced
        // separately for each candidate error.
        spellParser.setTextString( argStr );
    }
    
    public void initDictionary() {
        // Empties the main parser's text, so getError finds nothing until addQueryText is called.
        spellParser.setTextString("");
    }
    
    public String[] getSuggestionsAtDictionary() {
        return result;
    }
    
    public SpellCheckCommonErrorInfo getNextErrorAtDictionary() {
        if (hasErrorsAndSetNextErrorAtErrorInfo()) { 
            // A new object is built for each error, so objects already handed to callers are not
            // modified by later calls.
            spellCheckCommonErrorInfo = new SpellCheckCommonErrorInfo();
            try {
                spellCheckCommonErrorInfo.setErrorLanguage( dictionaryID );
                spellCheckCommonErrorInfo.setStartErrorPosition( errorInfo.getPosition() );
                spellCheckCommonErrorInfo.setLengthOfErrorWord( errorInfo.getWord().length() );
                spellCheckCommonErrorInfo.setErrorWord( errorInfo.getWord() );
                spellCheckCommonErrorInfo.setReplaceWord( "" );
                spellCheckCommonErrorInfo.setSuggestions( errorInfo.getSuggestions() );
            } catch (Exception e) {
                // Any exception while reading the error fields yields null, the same value that
                // signals no more errors.
                spellCheckCommonErrorInfo = null;
                return spellCheckCommonErrorInfo;
            }
        } else {
            spellCheckCommonErrorInfo = null;
        }
        return spellCheckCommonErrorInfo;
    }
    
    public boolean ignoreAtDictionary() {
        // Ignoring one occurrence needs no dictionary action, because the next
        // getNextErrorAtDictionary call already moves on.
        return true;
    }

    public boolean ignoreAllAtDictionary(String argStr) {
        // Adds the word to the main parser's ignore list, so later getError calls on this parser
        // skip it.
        spellParser.ignoreWord(argStr);
        return true;
    }
    
    /**
     * Replacement is left to the caller; both replace methods only report success.
     */
    public boolean replaceAtDictionary(String argStr) {
        return true;
    }
    
    public boolean replaceAllAtDictionary(String argStr) {
        return true;
    }
    
    public boolean learnAtDictionary(String argStr) {
        // The word is wrapped as an error info because learnWord takes that type.
        JSpellErrorInfo tempErrorInfo = new JSpellErrorInfo(argStr);
        if (spellParserForUserDic != null) {
            Debug.outx("영어사용자사전에 추가 ="  +  argStr);
            spellParserForUserDic.learnWord( tempErrorInfo );
        }
        return true;
    }

    /**
     * Pulls main-parser errors until one is also unknown to the user dictionary, or none remain.
     * It leaves that error in errorInfo and its suggestions in result, and returns whether an
     * error with suggestions was found.
     */
    boolean hasErrorsAndSetNextErrorAtErrorInfo() {
        try {
            boolean conditionSatisfied = false;
            while (!conditionSatisfied ) {
                errorInfo = null;
                errorInfo = spellParser.getError();
                originalErrorInfo = errorInfo;
                
                if (errorInfo != null) {
                    // Padding with spaces makes the single word a separate token for the user
                    // parser. A null result means the user dictionary knows the word, so the loop
                    // fetches the main parser's next error.
                    spellParserForUserDic.setTextString( " " + errorInfo.getWord() + " ");
                    errorInfo = null;
                    errorInfo = spellParserForUserDic.getError();
                    if (errorInfo != null) {
                        // not in the user dictionary either: a real error
                        conditionSatisfied = true;
                    }
                } else {
                    // no more errors
                    conditionSatisfied = true;
                }
            }
            // The main parser's error is restored, so the returned position and suggestions come
            // from the query text rather than the padded single-word string.
            errorInfo = originalErrorInfo;
        } catch (Exception e) {
        }
        
        if (errorInfo == null) {
            return false;
        } else {
            result = null;
            result = errorInfo.getSuggestions();
            
            // An error whose suggestion array is empty is reported as no error, so the caller
            // stops at it.
            if (result.length == 0) {
                return false;
            } else {
                // A null first entry still counts as an error, but getSuggestionsAtDictionary then
                // returns null.
                if (result[0] == null) {
                    result = null;
                    return true;
                } else {
                    return true;
                }
            }
        }
    }
    
    public int getDictionaryID() {
        return dictionaryID;
    }
}
