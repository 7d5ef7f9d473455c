/*
 * Bridges a native Korean spell checker, loaded from a Windows DLL, to DictionaryAdapterInterface.
 * The constructor loads the library and the profile from user.dir/dics/spell, initialises the
 * checker and sends the option flags. addQueryText runs the check on a text. Each
 * getNextErrorAtDictionary call reads the current error's position, length and replacement words
 * through the native getters, then skips to the next error. Check state lives in static fields
 * shared by every instance, and learned words go both to the native user dictionary and to an
 * in-memory list that prepareToDie appends to sp_user1.txt.
 */
package com.dormedor.jspell;

import com.dormedor.Debug;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

public class SpellCheckKorean implements DictionaryAdapterInterface {
    
    /**
     * The constructor rewrites this to an absolute path. Since it keeps only the file-name part, a
     * second construction yields the same path.
     */
    static String Profile = "spellcheck.kor";
    
    /**
     * Start and length of the current error within CheckData, in characters; ReplaceCheckWord
     * reads them too.
     */
    static int CheckPos = 0;
    static int CheckLen = 0;
    /**
     * The text being checked; addQueryText replaces this initial sample.
     */
    static String CheckData = "아름다운 굼강산 줄거운 핵교에서 공부했읍니다";
    
    // Option State variables
    static int EngAndParCheck = 1;
    /**
     * Option flags that SetOptionState sends to the native checker; only the values 1 and 0 are
     * used here.
     */
    static int WordRepeatCheck = 1;
    static int SpaceAttach = 1;
    static int CpNounDiv = 1;
    static int AuxVerbDiv = 0;
    static int UserWordExc = 0;
    
    /**
     * Index into ReplaceCheckWord's fixed word list, cycling from 0 to 3.
     */
    static int TempLoc = 0;
	
	/**
	 * Positive while the native checker has an error pending. It is set by RunHspc, then by
	 * IgnoreHspc after each reported error.
	 */
	int CheckRes;
	/**
	 * RepNum is the current error's replacement count; RepCnt walks it from 1.
	 */
	int RepNum;
	int RepCnt; 
	int IniSt;
 	int RetSt;
	 
	String DispWord;
	String CheckWord;
	
	/**
	 * 256-char buffers that GetRepWord fills with a NUL-terminated word and comment.
	 */
	char[] ReplaceWord;
	char[] ReplaceComment;
  
	/**
	 * Collects the current error's replacement words and is emptied after each error.
	 */
	Vector stringVector = new Vector();
	String []suggestStrings = null;
    
    boolean loadSuccessful = false;
    
    public static final String dictionaryName = "Korean";
    int dictionaryID = 1;
    
    /**
     * Words learned in this session, appended to the user word file by prepareToDie.
     */
    Vector newWordVector = new Vector();
    
    public SpellCheckKorean() {
        String osName = System.getProperty("os.name");
        // The DLL is loaded only on Windows; any other OS leaves the adapter not ready.
        if ( (osName.indexOf("Win") != -1) || (osName.indexOf("win") != -1) ) {
            String fileName = System.getProperty("user.dir") + File.separator + "dics"  + File.separator + "spell";
            Profile = fileName + File.separator + new File(Profile).getName();
            
            File checkFile = new File(fileName + File.separator + "j60spc45.dll");
            // Set true first, then cleared by a missing DLL, a failed load or a missing profile.
            loadSuccessful = true;
            if (checkFile.exists()) {
                
                try {
                    System.load(fileName + File.separator + "j60spc45.dll");
                } catch (UnsatisfiedLinkError e) {
                    loadSuccessful = false;
                }
            } else {
                loadSuccessful = false;
            }
            
            checkFile = new File(Profile);
            if (!checkFile.exists()) {
                loadSuccessful = false;
            }
            
        } else {
            loadSuccessful = false;
        }
        
        if (loadSuccessful) {
            // InitState returns 0 on success, and only then are the option flags sent.
            if(( IniSt = InitState( Profile )) == 0 ) {
        		SetOptionState();
            } else {
                loadSuccessful = false;
            }
        }
        
    }

    
    public void prepareToDie() {
        String fileName = System.getProperty("user.dir") + File.separator + "dics"  + File.separator + "spell" + File.separator  + "sp_user1.txt";
        File userdicFile = new File(fileName);
		FileOutputStream fos = null;
		
		long length = 0;
		StringBuffer tempStringBuffer = new StringBuffer();
        try {
            // Append mode keeps the file's earlier words. Each new word is preceded by a newline,
            // so words w1 and w2 add a newline, w1, a newline, w2.
            fos = new FileOutputStream(userdicFile, true);
            for(int i=0; i<newWordVector.size(); i++) {
            	tempStringBuffer.append("\n" + (String) newWordVector.elementAt(i) );
            }
            String tempStr = tempStringBuffer.toString();
            // getBytes encodes with the platform default charset.
            fos.write( tempStr.getBytes() );
			fos.close();
		} catch (Exception e) {}
    }
    
    public int getDictionaryID() {
        return dictionaryID;
    }
    
    public void addQueryText(String argStr) {
    	// Resets shared static state, so across all instances only one text can be checked at a
    	// time.
    	CheckPos = 0;
    	CheckLen = 0;
    	CheckData = argStr;
    	
    	// Option State variables
    	EngAndParCheck = 1;
    	WordRepeatCheck = 1;
    	SpaceAttach = 1;
    	// CpNounDiv and UserWordExc differ from their initial values. These values reach the
    	// native checker only if SetOptionState runs again, which addQueryText does not do.
    	CpNounDiv = 0;
    	AuxVerbDiv = 0;
    	UserWordExc = 1;
    	TempLoc = 0;
    	
    	CheckRes = 0;
    	RepNum = 0;
    	RepCnt = 0; 
    	IniSt = 0;
     	RetSt = 0;
    	 
    	DispWord = null;
    	CheckWord = null;
        
	    stringVector.removeAllElements();
	 	// RunHspc starts the check; a positive result means an error is ready for
	 	// getNextErrorAtDictionary.
	 	CheckRes = RunHspc(CheckData);
    }
    
    public boolean isReady() {
        return loadSuccessful;
    }
    
    public void initDictionary() {
    }
    
    public String[] getSuggestionsAtDictionary() {
        // Suggestions are returned inside each error info instead.
        return null;
    }
    
   
    
    
    public SpellCheckCommonErrorInfo getNextErrorAtDictionary() {
        
        SpellCheckCommonErrorInfo spellCheckCommonErrorInfo = new SpellCheckCommonErrorInfo();
        if  (CheckRes > 0) {
        	 
			// These getters describe the error the native checker currently points at.
			CheckPos = GetCheckWordPos();
			CheckLen = GetCheckWordLen();
			RepNum = GetCheckWordNum(); 
			 
			// For example, CheckData "abcdef" with CheckPos 2 and CheckLen 3 gives CheckWord
			// "cde".
			CheckWord = new String( CheckData.substring( CheckPos, CheckPos+CheckLen ) );
			spellCheckCommonErrorInfo.setErrorLanguage( dictionaryID );
        	spellCheckCommonErrorInfo.setStartErrorPosition( CheckPos );
        	spellCheckCommonErrorInfo.setLengthOfErrorWord( CheckLen );
        	spellCheckCommonErrorInfo.setErrorWord( CheckWord );
        	spellCheckCommonErrorInfo.setReplaceWord( "" );
			
			if( RepNum != 0  )    
			{
				RepCnt = 0 ;
				// GetRepWord takes indices from 1 to RepNum. A non-zero return stops early and
				// keeps the words read so far.
				while(RepCnt < RepNum)   
				{ 
					RepCnt++;
					ReplaceWord    = new char[256];
					ReplaceComment = new char[256];
				    RetSt = GetRepWord( RepCnt, ReplaceWord, ReplaceComment );
				    
				    if( RetSt != 0 ) { break; }
				    
				    // The fixed buffer is cut at its first NUL so that trailing zero chars do not
				    // enter the suggestion.
				    DispWord = EraseCStyleNullCode( new String( ReplaceWord ) );
				    stringVector.add(DispWord);
				    
				    DispWord = EraseCStyleNullCode( new String( ReplaceComment ) );
				    // The comment text is only logged, not returned.
				    if (ReplaceComment != null) {
				        Debug.outx("틀린 이유 ="  +  DispWord);
				    }
				 }
			}
			
			suggestStrings = null;
			if (stringVector.size() > 0) {
				suggestStrings = new String [stringVector.size()];
				for(int i=0; i<stringVector.size(); i++) {
					suggestStrings[i] = (String)stringVector.elementAt(i);
				}
			} else {
				// With no replacements the array still has one element, null, so suggestStrings[0]
				// can be read below.
				suggestStrings = new String [1];
				suggestStrings[0] = null;
			}
			stringVector.removeAllElements();
			
			// The checker reports "no correction available" as a suggestion; skip such errors
			if ( suggestStrings[0] != null ) {
			    // Such an error yields null, the same value as when no errors remain, although the
			    // checker still advances below.
			    if ( suggestStrings[0].indexOf("(교정어 없습니다") != -1 ) {
			        spellCheckCommonErrorInfo  = null;
			        
			    } else {
			        spellCheckCommonErrorInfo.setSuggestions( suggestStrings );
			    }
			} else {
    	        spellCheckCommonErrorInfo.setSuggestions( suggestStrings );
			    
			}
	         
			// IgnoreHspc moves the checker past this error; its result decides whether the next
			// call reports another error.
			CheckRes = IgnoreHspc();
    	} else {
    	    spellCheckCommonErrorInfo = null;
    	    return null;
    	}
        
        return spellCheckCommonErrorInfo;
    }
    
    
    public boolean ignoreAtDictionary() {
        return true; 
    }

    /**
     * Ignore all, replace and replace all make no native call and only report success.
     */
    public boolean ignoreAllAtDictionary(String argStr) {
        return true;
    }
    
    public boolean replaceAtDictionary(String argStr) {
        return true;
    }
    
    public boolean replaceAllAtDictionary(String argStr) {
        return true;
    }
    
    public boolean learnAtDictionary(String argStr) {
        // Goes through addWordUserDictionary, so the word is also kept for prepareToDie.
        addWordUserDictionary(argStr);
        return true;
    }
    
    
     
	/**
	 * Exercises the user-dictionary calls in the order list, insert, list, delete, list.
	 */
	public static void TestUserDicHspc() {
		PrintUserDicHspc();
		InsertUserDicHspc();
		PrintUserDicHspc();
		DeleteUserDicHspc();
		PrintUserDicHspc();
	}
  	
	public static void InsertUserDicHspc() {
	    String[] NewWord = new String[4];

	    NewWord[0] = new String( "아무거나입력" );	   
	    NewWord[1] = new String( "노벨컴퓨터상" ); 
		NewWord[2] = new String( "화일" );
		NewWord[3] = new String( "첫번째" );  
 
		for( int AddCnt=0; AddCnt<NewWord.length; AddCnt++ ) {
		 	
			char[] RetMsg = new char[256];
			// A negative result stops the loop; a positive one leaves a message in RetMsg, which
			// is read here but not used.
			int RetSt     = AddHspcUserWord( NewWord[AddCnt], RetMsg );
			if( RetSt  < 0  ) {
   				break;
			} else if( RetSt  > 0  ) {
		    	String DispWord  = EraseCStyleNullCode( new String(RetMsg) ); 
				int Len     = DispWord.length();
		   	}
		}
		  
	}
	
	public void addWordUserDictionary(String argStr) {
    	// A one-element message buffer is passed, and the call's result is ignored.
    	char[] retMsg = new char[]{'a'};
    	Debug.outx("현재 사전 = " + getClass().getName() 
    	        + "  , 추가 단어 ="  + argStr );
    	try{
    		AddHspcUserWord( argStr, retMsg );
    	}catch (Exception e) {
    	    
    	}
    	// The word is recorded whether or not the native add succeeded, so prepareToDie writes it
    	// to the file either way.
    	newWordVector.addElement( argStr );
    }
	
	public static void DeleteUserDicHspc() {
	    String[] NewWord = new String[2];

	    NewWord[0] = new String( "노벨컴퓨터상" );
		NewWord[1] = new String( "화일" );
		
		for( int DelCnt=0; DelCnt<NewWord.length; DelCnt++ ) {
			int RetSt = DelHspcUserWord( NewWord[DelCnt] ); 
			/* if error  */
			if( RetSt < 0  ) {  break;  }
		}
	}
    
	public static void PrintUserDicHspc() {
		int UserDicCnt = 0;
		// User words are indexed from 1 up to the count; a non-zero return ends the loop early.
		int UserDicNum = GetHspcUserDictNum();
		while( UserDicCnt < UserDicNum ) {
   			UserDicCnt++;
			char[] UserWord = new char[256];
			int RetSt   = GetHspcUserWord( UserDicCnt, UserWord );
			if( RetSt != 0 ) { break; } 
	
   			String DispWord     = EraseCStyleNullCode( new String(UserWord) );
		}
	}
	
	public static void TestRunningHspc() {
		/* 본 함수는 검사, 점검, 교정까지 반복 수행한다.
		오류가 더 없을 때까지 반복 수행한다.                      */
		int     CheckRes = RunHspc(  CheckData );
		// Each pass reads the error and its replacements, then ReplaceCheckWord splices in a fixed
		// word and returns the next check result.
		while( CheckRes > 0 ) {
			CheckPos 			=  GetCheckWordPos();
			CheckLen 			=  GetCheckWordLen();
			int RepNum = GetCheckWordNum(); 
			String CheckWord 		= CheckData.substring( CheckPos, CheckPos+CheckLen );

			if( RepNum != 0  )  {  
				int RepCnt = 0 ;
				while( RepCnt < RepNum )     {
					RepCnt++;
					char[] ReplaceWord = new char[256];
					char[] ReplaceComment = new char[256];
					int RetSt  = GetRepWord( RepCnt, ReplaceWord, ReplaceComment );  

					if( RetSt != 0 ) { break; }  	
   
					String DispWord  = EraseCStyleNullCode( new String(ReplaceWord) );
				    DispWord     = EraseCStyleNullCode( new String(ReplaceComment) );
				} 
			} 

			CheckRes = ReplaceCheckWord(); 
		} 

	}
		 
	/**
	 * Cuts a string at its first NUL char. A 256-char buffer holding "abc" followed by NULs
	 * returns "abc", and a string without NUL is returned whole.
	 */
	public static String EraseCStyleNullCode( String Origin ) { 
		String NewString = new String( Origin );
		int Len          = NewString.length(); 
		int NullPos      = NewString.indexOf(0);
 
		if( NullPos >= 0 )  { NewString = NewString.substring( 0, NullPos ); } 
	    
		return NewString;
	}
 
	/**
	 * Replaces the current error span in CheckData with the next word from a fixed list of four,
	 * tells the checker through CorrectHspc, and returns that call's result. For example,
	 * CheckData "abcdef" with CheckPos 2, CheckLen 2 and word W becomes "ab" + W + "ef"; TempLoc
	 * then moves 0, 1, 2, 3 and back to 0.
	 */
	public static int ReplaceCheckWord() {
		String[] CorrectWord = new String[4];
		CorrectWord[0] = new String( "무궁화" );
        CorrectWord[1] = new String( "대한민국" );
        CorrectWord[2] = new String( "컴퓨터" );
        CorrectWord[3] = new String( "고등어" );
        String ChangeTemp;

        ChangeTemp = CheckData.substring( 0, CheckPos );
        ChangeTemp = ChangeTemp + CorrectWord[TempLoc];
        ChangeTemp = ChangeTemp + CheckData.substring( CheckPos+CheckLen );
        CheckData = new String( ChangeTemp );

        int CheckRes = CorrectHspc( CorrectWord[TempLoc] );
        TempLoc++;
        if( TempLoc >= CorrectWord.length ) { TempLoc = 0; }

        return CheckRes;
  	}                              

	/**
	 * Sends the six static option flags to the native checker; the constructor calls this after a
	 * successful InitState.
	 */
	public static void SetOptionState() {
    	SetHspcOptEngAndParCheck( EngAndParCheck );
    	SetHspcOptWordRepeatCheck( WordRepeatCheck );
    	SetHspcOptSpaceAttach( SpaceAttach );
    	SetHspcOptCpNounDiv( CpNounDiv );
    	SetHspcOptAuxVerbDiv( AuxVerbDiv );
    	SetHspcOptUserWordExc( UserWordExc );
    }

	/* native method declare */

	public static native int InitState( String profileName );
	/**
	 * These are implemented in the DLL loaded by the constructor; calling one before a successful
	 * load throws UnsatisfiedLinkError.
	 */
	public static native boolean ExitState();

	/* Spell Check */

	public static native int RunHspc( String checkText );
    
	/**
	 * Position, length and replacement count of the current error. This class reads them only
	 * after RunHspc, IgnoreHspc or CorrectHspc returned a positive value.
	 */
	public static native int GetCheckWordPos();
    
	public static native int GetCheckWordLen();
   
	public static native int GetCheckWordNum();
    
	/**
	 * Fills both buffers for a 1-based replacement index; callers treat 0 as success.
	 */
	public static native int GetRepWord( int repIndex, char[] repWord, char[] repComment );
    
	public static native int IgnoreHspc();
    
	public static native int CorrectHspc( String correctWord );

	/* UserDic */

	public static native int GetHspcUserDictNum();
   
	/**
	 * Fills userWord for a 1-based index; callers treat 0 as success.
	 */
	public static native int GetHspcUserWord( int wordIndex, char[] userWord );
   
	/**
	 * Callers treat a negative result as failure and a positive one as carrying a message in
	 * retMsg.
	 */
	public static native int AddHspcUserWord( String newWord, char[] retMsg );
    
	public static native int DelHspcUserWord( String delWord );
   
	/* Option */

	public static native int SetHspcOptEngAndParCheck( int value );
    
	/**
	 * Option getters; this class only ever calls the setters.
	 */
	public static native int GetHspcOptEngAndParCheck();
    
	public static native int SetHspcOptWordRepeatCheck( int value );
    
	public static native int GetHspcOptWordRepeatCheck();
    
	public static native int SetHspcOptCpNounDiv( int value );
    
	public static native int GetHspcOptCpNounDiv();
    
	public static native int SetHspcOptAuxVerbDiv(int value);
    
	public static native int GetHspcOptAuxVerbDiv();
   
	public static native int SetHspcOptSpaceAttach(int value);
    
	public static native int GetHspcOptSpaceAttach();
   
	public static native int SetHspcOptUserWordExc( int value );
    
	public static native int GetHspcOptUserWordExc();

}
