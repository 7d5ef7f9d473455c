/*
 * Maps numeric message codes to text in the current application locale. Codes whose text needs no
 * inserted values are looked up by key in a resource bundle loaded on each call. Codes that carry
 * one, two or three values have their text built in code: Korean, Japanese, and Chinese for
 * mainland and Taiwan, with English for any other locale. The message type, option and return
 * constants sit beside the codes so callers can pass them straight to MessagePane. Every lookup
 * reads the locale from MainResource at call time, so a locale change takes effect on the next
 * call.
 */
package com.dormedor.message;

import com.dormedor.MainResource;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Message type, option and message code constants,
 * and lookup of the localized message text for a message code.
 */
public class Message {
	
	/**
	 * The five message types use the same numbers as JOptionPane's ERROR, INFORMATION, WARNING,
	 * QUESTION and PLAIN message constants, so they can be handed to Swing option panes unchanged.
	 */
	public static final int ERROR_MESSAGE		= 0;
	public static final int INFORMATION_MESSAGE	= 1;
	public static final int WARNING_MESSAGE		= 2;
	public static final int QUESTION_MESSAGE	= 3;
	public static final int PLAIN_MESSAGE		= -1;

	//	Option Pane Buttons
	public static final int DEFAULT_OPTION			= -1;
	/**
	 * Option types follow JOptionPane's numbering; MessagePane.getOptions turns each one into a
	 * bundle key of the same name to get localized button labels.
	 */
	public static final int YES_NO_OPTION			= 0;
	public static final int YES_NO_CANCEL_OPTION	= 1;
	public static final int OK_CANCEL_OPTION		= 2;

	//	Return Values
	public static final int YES_OPTION		= 0;
	/**
	 * YES_OPTION and OK_OPTION share 0 because each means the first button:
	 * MessagePane.showOptionDialog returns the clicked label's position. CANCEL_OPTION (2) is also
	 * what it reports when no label was chosen.
	 */
	public static final int NO_OPTION		= 1;
	public static final int CANCEL_OPTION	= 2;
	public static final int OK_OPTION		= 0;
	public static final int CLOSED_OPTION	= -1;
	
	
	/**
	 * Codes 2, 27 and 29 need inserted values and are answered only by the overloads that take
	 * them; the others are plain bundle lookups in the one-argument getMessage.
	 */
	public static final byte TSPINDLE_ERROR_OUT_OF_RANGE				= 2;
	public static final byte TSPINDLE_ERROR_EMPTY						= 3;
	public static final byte TSPINDLE_ERROR_INVALID_NUMBER				= 4;
	public static final byte CELL_SPLIT_MIN_MAX_ERROR					= 27;
	public static final byte CELL_SPLIT_DIVISOR_ERROR					= 29;
	public static final byte CELL_SPLIT_ROW_INVALID_NUM_ERROR			= 30;
	public static final byte CELL_SPLIT_COLUMN_INVALID_NUM_ERROR		= 31;
	public static final byte TABLE_CANNOT_OVERRID						= 32;
	public static final byte TABLE_CANNOT_INSERT_CELL					= 33;
	public static final byte TABLE_CANNOT_INSERT_COLUMN					= 34;
	public static final byte TABLE_CANNOT_DELETE_CELL					= 35;	
	public static final byte TABLE_CANNOT_DELETE_ROW					= 36;
	public static final byte TABLE_CANNOT_DELETE_COLUMN					= 37;
	public static final byte TABLE_CANNOT_ERASE							= 38;
	public static final byte TABLE_CANNOT_DRAW_HORIZONTAL_LINE			= 39;
	public static final byte TABLE_CANNOT_DRAW_VERTICAL_LINE			= 40;
	public static final byte TABLE_CANNOT_DISTRIBUTE_COLUMN				= 41;
	public static final byte TABLE_CANNOT_ADJUST_CELL_WIDTH				= 42;
	public static final byte TABLE_CANNOT_DRAW_SELECT_AREA_LINE			= 43;
	public static final byte TABLE_CANNOT_DRAW							= 44;
	public static final byte SPELLCHECK_RECOMMAND_REINSTALL_INDEX_FILE	= 50;
	public static final byte SPELLCHECK_INDEX_FILE_LOAD_ERROR			= 51;
	public static final byte SPELLCHECK_FINISHED						= 52;

	public static final byte FILE_LOCK_SAVE_FILE_ERROR					= 60;
	public static final byte FILE_LOCK_READ_ONLY_MODE					= 61;
	public static final byte FILE_LOCK_OWNERSHIP_LOST					= 62;
	public static final byte FILE_LOCK_OPEN_READ_ONLY_MODE				= 63;
	public static final byte FILE_LOCK_REOPEN_SAME_FILE					= 64;
	
	public static final byte ASIAN_TYPOGRAPHY_STANDARD					= 70;	
	public static final byte COULD_NOT_HANJA_CONVERSION					= 71;

	/**
	 * Get a given message according to given object type passing through param
	 * 
	 * @param objectType
	 * @return
	 */
	public static String getMessage(byte objectType) {
		// The bundle is fetched through org.openjoffice.util.ResourceBundle with the current
		// application locale on every call rather than kept in a field, so the text follows
		// MainResource.getLocale() as it is when called.
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle
				.getBundle("com/dormedor/message/bundle/MessageBundle", MainResource.getLocale());		

		// Stays null for any code without a case below, including 2, 27 and 29, whose text comes
		// from the other overloads.
		String returnMessage = null;		
		
		switch (objectType) { 
			
			case TSPINDLE_ERROR_EMPTY:
				// Each key string is spelled exactly like its constant, TABLE_CANNOT_OVERRID
				// included. A new code therefore needs both a case here and a bundle entry with
				// that exact key; a key absent from the bundle makes getString throw
				// MissingResourceException.
				returnMessage = bundle.getString("TSPINDLE_ERROR_EMPTY");
				break;
			case TSPINDLE_ERROR_INVALID_NUMBER:
				returnMessage = bundle.getString("TSPINDLE_ERROR_INVALID_NUMBER");
				break;
			case CELL_SPLIT_ROW_INVALID_NUM_ERROR:
				returnMessage = bundle.getString("CELL_SPLIT_ROW_INVALID_NUM_ERROR");
				break;
			case CELL_SPLIT_COLUMN_INVALID_NUM_ERROR:
				returnMessage = bundle.getString("CELL_SPLIT_COLUMN_INVALID_NUM_ERROR");
				break;
			case TABLE_CANNOT_OVERRID:
				returnMessage = bundle.getString("TABLE_CANNOT_OVERRID");
				break;
			case TABLE_CANNOT_INSERT_CELL:
				returnMessage = bundle.getString("TABLE_CANNOT_INSERT_CELL");
				break;
			case TABLE_CANNOT_INSERT_COLUMN:
				returnMessage = bundle.getString("TABLE_CANNOT_INSERT_COLUMN");
				break;
			case TABLE_CANNOT_DELETE_CELL:
				returnMessage = bundle.getString("TABLE_CANNOT_DELETE_CELL");
				break;
			case TABLE_CANNOT_DELETE_ROW:
				returnMessage = bundle.getString("TABLE_CANNOT_DELETE_ROW");
				break;
			case TABLE_CANNOT_DELETE_COLUMN:
				returnMessage = bundle.getString("TABLE_CANNOT_DELETE_COLUMN");
				break;	
			case TABLE_CANNOT_ERASE:
				returnMessage = bundle.getString("TABLE_CANNOT_ERASE");
				break;
			case TABLE_CANNOT_DRAW_HORIZONTAL_LINE:
				returnMessage = bundle.getString("TABLE_CANNOT_DRAW_HORIZONTAL_LINE");
				break;	
			case TABLE_CANNOT_DRAW_VERTICAL_LINE:
				returnMessage = bundle.getString("TABLE_CANNOT_DRAW_VERTICAL_LINE");
				break;
			case TABLE_CANNOT_DISTRIBUTE_COLUMN:
				returnMessage = bundle.getString("TABLE_CANNOT_DISTRIBUTE_COLUMN");
				break;
			case TABLE_CANNOT_ADJUST_CELL_WIDTH:
				returnMessage = bundle.getString("TABLE_CANNOT_ADJUST_CELL_WIDTH");
				break;
			case TABLE_CANNOT_DRAW_SELECT_AREA_LINE:
				returnMessage = bundle.getString("TABLE_CANNOT_DRAW_SELECT_AREA_LINE");
				break;	
			case TABLE_CANNOT_DRAW:
				returnMessage = bundle.getString("TABLE_CANNOT_DRAW");
				break;
			case SPELLCHECK_RECOMMAND_REINSTALL_INDEX_FILE:
				returnMessage = bundle.getString("SPELLCHECK_RECOMMAND_REINSTALL_INDEX_FILE");
				break;
			case SPELLCHECK_INDEX_FILE_LOAD_ERROR:
				returnMessage = bundle.getString("SPELLCHECK_INDEX_FILE_LOAD_ERROR");
				break;
			case SPELLCHECK_FINISHED:
				returnMessage = bundle.getString("SPELLCHECK_FINISHED");
				break;
			case FILE_LOCK_SAVE_FILE_ERROR:
				returnMessage = bundle.getString("FILE_LOCK_SAVE_FILE_ERROR");
				break;
			case FILE_LOCK_READ_ONLY_MODE:
				returnMessage = bundle.getString("FILE_LOCK_READ_ONLY_MODE");
				break;
			case FILE_LOCK_OWNERSHIP_LOST:
				returnMessage = bundle.getString("FILE_LOCK_OWNERSHIP_LOST");
				break;
			case FILE_LOCK_OPEN_READ_ONLY_MODE:
				returnMessage = bundle.getString("FILE_LOCK_OPEN_READ_ONLY_MODE");
				break;
			case FILE_LOCK_REOPEN_SAME_FILE:
				returnMessage = bundle.getString("FILE_LOCK_REOPEN_SAME_FILE");
				break;
			case ASIAN_TYPOGRAPHY_STANDARD:
				returnMessage = bundle.getString("ASIAN_TYPOGRAPHY_STANDARD");
				break;
			case COULD_NOT_HANJA_CONVERSION:
				returnMessage = bundle.getString("COULD_NOT_HANJA_CONVERSION");
				break;
			
		}		

		return returnMessage;
	}

	/**
	 * Get a given message according to a given object type which has only one string parameter
	 * 
	 * @param objectType
	 * @param valueString1
	 * @return	returnMessage	String
	 */
	public static String getMessage(byte objectType, String valueString1) {
		// Only CELL_SPLIT_DIVISOR_ERROR is handled; any other code returns null.
		Locale currentLocale = MainResource.getLocale();
				
		String returnMessage = null;
		
		switch (objectType) {
			case CELL_SPLIT_DIVISOR_ERROR:	//	The number should be a divisor of (param)				
				// Locale.KOREA and Locale.JAPAN are compared with equals, so language and country
				// must both match (ko_KR, ja_JP), and a bare ko or ja locale falls through to
				// English. The two Chinese branches test only the country code.
				if(currentLocale.equals(Locale.KOREA)) {
					returnMessage = (new StringBuffer("숫자는 ").append(valueString1).append("의 약수로 입력해야 합니다.").toString());
				} else if(currentLocale.equals(Locale.JAPAN)) {
					returnMessage = (new StringBuffer("数値は ").append(valueString1).append(" の約数で入力してください。").toString());
				} else if(currentLocale.getCountry().equals("CN")){
					returnMessage = (new StringBuffer("数字必须是").append(valueString1).append("的约数.").toString());	
				} else if(currentLocale.getCountry().equals("TW")){
					returnMessage = (new StringBuffer("請輸入數位").append(valueString1).append("的約數.").toString());
				} else {
					// Example: valueString1 "12" gives "The number must be a divisor of 12". The
					// value is appended as given, so a null shows as the text null.
					returnMessage = (new StringBuffer("The number must be a divisor of ").append(valueString1).toString());
				}
		}			 
		
		return returnMessage;
	}
	
	/**
	 * Get a given message according to a given object type which has two string parameters
	 * 
	 * @param objectType
	 * @param valueString1
	 * @param valueString2
	 * @return	returnMessage	String
	 */
	public static String getMessage(byte objectType, String valueString1, String valueString2) {
		Locale currentLocale = MainResource.getLocale();

		String returnMessage = null;
	
		switch (objectType) {
			// Only CELL_SPLIT_MIN_MAX_ERROR is handled; in every branch the first value is the
			// lower bound and the second the upper.
			case CELL_SPLIT_MIN_MAX_ERROR:	//	Specify a value between (param) and (param)
				if(currentLocale.equals(Locale.KOREA)) {
					// String.valueOf turns a null first value into the text null; passing null
					// straight to the StringBuffer constructor would throw instead.
					returnMessage = (new StringBuffer(String.valueOf(valueString1)).append("에서 ").append(valueString2).append(" 사이의 값을 지정하십시오.").toString());
				} else if(currentLocale.equals(Locale.JAPAN)) {
					returnMessage = (new StringBuffer(String.valueOf(valueString1)).append("から ").append(valueString2).append(" までの値を指定してください。").toString());
				} else if(currentLocale.getCountry().equals("CN")){
					returnMessage = (new StringBuffer("数字必须介于").append(valueString1).append("和").append(valueString2).append("之间.").toString());	
				} else if(currentLocale.getCountry().equals("TW")){
					returnMessage = (new StringBuffer("請指定").append(valueString1).append("從 ").append(valueString2).append("之間的值 .").toString());
				} else {
					// Example: "2" and "10" give "The number must be between 2 and 10."
					returnMessage = (new StringBuffer("The number must be between ").append(valueString1).append(" and ")
							.append(valueString2).append(".").toString());
				}
		}
	
		return returnMessage;
	}

	/**
	 * Get a given message according to a given object type which has three string parameters
	 * 
	 * @param objectType
	 * @param valueString1
	 * @param valueString2
	 * @param unit
	 * @return	returnMessage	String
	 */
	public static String getMessage(byte objectType, String valueString1, String valueString2, String unit) {
		Locale currentLocale = MainResource.getLocale();
		
		String returnMessage = null;		

		switch (objectType) {
			// TSPINDLE_ERROR_OUT_OF_RANGE is the only code here. In every language, unit is
			// appended directly after each bound with no space, so bounds "1" and "100" with unit
			// "pt" read 1pt and 100pt.
			case TSPINDLE_ERROR_OUT_OF_RANGE:	
				if(currentLocale.equals(Locale.KOREA)) {
					returnMessage = (new StringBuffer(String.valueOf(valueString1)).append(unit).append(" 부터 ").append(valueString2).append(unit).append(" 사이의 값을 지정해야 합니다.").toString());
				} else if(currentLocale.equals(Locale.JAPAN)) {
					returnMessage = (new StringBuffer(String.valueOf(valueString1)).append(unit).append(" から ").append(valueString2).append(unit).append(" の値を指定してください。").toString());
				} else if(currentLocale.getCountry().equals("CN")){
					returnMessage = (new StringBuffer("度量单位必须介于").append(valueString1).append(unit).append("和").append(valueString2).append(unit).append("之间.").toString());	
				} else if(currentLocale.getCountry().equals("TW")){
					returnMessage = (new StringBuffer("請指定").append(valueString1).append(unit).append(" 開始 ").append(valueString2).append(unit).append("之間的值.").toString());
				} else {
					returnMessage = (new StringBuffer("The measurement must be between  ").append(valueString1).append(unit)
							.append(" and ").append(valueString2).append(unit).append(".").toString());
				}		
		}
        		
		return returnMessage;
	}
}
