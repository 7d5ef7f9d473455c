/*
 * Holds the line-start and line-end forbidden character sets, loaded once from the dialog resource
 * bundle when the class initialises, and tests characters against them. Both sets and the
 * user-defined string are static, so every caller and every instance setter share a single copy.
 */
package com.dormedor.preventrules;

import com.dormedor.MainResource;

import org.openjoffice.util.ResourceBundle;

public class PreventChars
{

	static java.util.ResourceBundle bundle = ResourceBundle.getBundle("com/dormedor/preventrules/bundle/DialogAsianTypographyBundle",
			MainResource.getLocale());
	
	// resource(DialogAsianTypographyBundle)로부터읽어들여서초기화
	public static String preventFrontCharsString = bundle.getString("startLineChars");

	public static String preventBackCharsString = bundle.getString("endLineChars");

	public static String preventUserDefinedString = "";

	public static boolean isPreventFrontCharsString(char c)
	{
		if (isPreventChars(preventFrontCharsString, c))
		{
			return true;
		}
		return false;
	}

	public static boolean isPreventBackCharsString(char c)
	{
		if (isPreventChars(preventBackCharsString, c))
		{
			return true;
		}
		return false;
	}

	public static boolean isPreventUserDefinedCharsString(char c)
	{
		int index = preventUserDefinedString.indexOf(String.valueOf(c));
		if (index == -1)
		{
			return false;
		}
		return true;
	}

	/**
	 * An instance method that replaces the shared static set for all callers.
	 */
	public void setPreventFrontCharsString(String str)
	{
		preventFrontCharsString = str;
	}

	public void setPreventBackCharsString(String str)
	{
		preventBackCharsString = str;
	}
	/**
	 * Reads the bundle again on each call and returns a fresh array.
	 */
	public static char[] getPunctuation() {
		
		String punctuationChars = bundle.getString("punctuationChars");
		
		char[] punctuationCharList = punctuationChars.toCharArray();
		
	
		return punctuationCharList;
	}
		
	public static boolean isPunctuation(char c) {
		char[] punctuation = getPunctuation();
		for(int i = 0; i < punctuation.length; i ++) {
			if(punctuation[i] == c) return true;
		}
		return false;
	}

	/** Static Method */
	public static boolean isPreventChars(String preventChars, char charactor)
	{
		// This is a binary search, so preventChars must be in ascending char order, as the
		// dialog's sortAndReset produces. For "ABD" and 'D', middle 1 gives 'B', begin moves to 2,
		// and middle 2 then matches. An empty string gives end -1, so the loop is skipped and the
		// result is false.
		char[] preventCharsArray = new char[preventChars.length()];
		preventChars.getChars(0, preventChars.length(), preventCharsArray, 0);
		int begin = 0;
		int end = preventCharsArray.length - 1;
		int middle = 0;
		while (end >= begin)
		{
			middle = (begin + end) / 2;
			if (preventCharsArray[middle] == charactor)
			{
				return true;
			}
			else if (preventCharsArray[middle] > charactor)
			{
				end = middle - 1;
			}
			else if (preventCharsArray[middle] < charactor)
			{
				begin = middle + 1;
			}
		}
		return false;
	}

}
