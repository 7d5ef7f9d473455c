/*
 * Keeps an ordered list of bookmarks and finds them by index or by text. Name lookups that miss
 * return null or -1, and getNextText builds a text that getEqualTextIndex does not match by adding
 * or incrementing a trailing number, so callers can add a bookmark without a name clash.
 */
package com.dormedor.hyperlink;

import java.util.Vector;

public class BookMarks {
	private Vector bookMarkList = new Vector();
	
	public void addBookMark(BookMark bookMark){
		bookMarkList.addElement(bookMark);
	}

	public void addBookMark(BookMark bookMark,int nIndex){
		bookMarkList.insertElementAt(bookMark,nIndex);
	}
	
	public void removeBookMark(int index){
		bookMarkList.removeElementAt(index);
	}
	
	/**
	 * The bookmark must be in the list: a missing one gives index -1, which Vector.removeElementAt
	 * rejects with ArrayIndexOutOfBoundsException.
	 */
	public void removeBookMark(BookMark bookMark){
		int index = getBookMarkIndexByBookMark(bookMark);
		removeBookMark(index);
	}
	
	/**
	 * -1 and indexes past the end yield null, so a failed search can be passed straight in; other
	 * negative values still reach elementAt.
	 */
	public BookMark getBookMarkByIndex(int nIndex){
		if(nIndex == -1)
			return null;
		
		if(nIndex >= bookMarkList.size())
			return null;
		
		return (BookMark)bookMarkList.elementAt(nIndex);
	}

	/**
	 * Vector.indexOf compares with equals, so the match depends on how BookMark defines equality.
	 */
	public int getBookMarkIndexByBookMark(BookMark bookMark){
		if(bookMark == null)
			return -1;
		
		try{
			return bookMarkList.indexOf(bookMark);
		}catch(Exception ex){
			return -1;
		}
	}
	
	/**
	 * True when the first character's code is above 256 or it is a letter; null or empty text
	 * gives false.
	 */
	public boolean isAvailableString(String strText){
		char ch = 0;
		
		if( strText == null || strText.length()==0 )
			return false;

		ch = strText.charAt(0);
		if( ch>256 ){
			return true;
		}else if( Character.isLetter(ch) ){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Returns the first index whose text equals strText. A bookmark with null text ends the scan
	 * with -1, so entries after it are not checked.
	 */
	public int getEqualTextIndex(String strText){
		if( strText == null || strText.length() == 0 )
			return -1;
		
		BookMark bmk = null;
		for( int i=0 ; i<bookMarkList.size() ; i++ ){
			bmk = (BookMark)bookMarkList.elementAt(i);
			if( bmk.getText() == null ){
				return -1;
			}
			
			if( strText.equals(bmk.getText()) ){
				return i;
			}
		}
		return -1;
	}
	
	/*
	 * 같은 TEXT 이름을 가진 북마크가 존재할 경우, 다음 북마크 이름의 텍스트를
	 * 가져오는 기능
	 * 
	 * Example)
	 * 이미 존재하는 TEXT BOOKMARK : SAMPLE
	 * 리턴 TEXT					  : SAMPLE1
	 * 
	 * */
	public String getNextText(String strText){	
		// Recurses until the candidate matches no bookmark: with SAMPLE and SAMPLE1 present,
		// SAMPLE gives SAMPLE1, which gives SAMPLE2.
		int nIndex = getEqualTextIndex(strText);
		
		if( nIndex == -1 )
			return strText;
		
		String strReturnVal = new String();		//	리턴할 텍스트 저장 스트링
		
		String strBookMarkText = getBookMarkByIndex(nIndex).getText();
		char chTmpLastChar = strBookMarkText.charAt(strBookMarkText.length()-1);
			
		String exceptNumberString = getExceptNumber(strText);

		// Equal lengths mean no trailing digits were stripped, including all-digit text, so 1 is
		// appended and 123 becomes 1231.
		if(exceptNumberString.length()== strText.length()){ //숫자가 없는 북마크명( 숫자만 있거나, 글자만 있거나 )
			strReturnVal = new StringBuffer(strText).append("1").toString();		
		}else{	//숫자가 있는북마크명
			// The trailing number is incremented, so SAMPLE9 becomes SAMPLE10.
			int sub = Integer.parseInt(strText.substring(exceptNumberString.length()));
			strReturnVal = new StringBuffer(exceptNumberString).append(String.valueOf(sub+1)).toString();
		}
				
		strReturnVal = getNextText(strReturnVal);
	
		return strReturnVal;
	}
	
	
	/**
	 * Strips the longest trailing run that Integer.parseInt accepts, so SAMPLE12 gives SAMPLE;
	 * text that parses as a whole comes back unchanged.
	 */
	private String getExceptNumber(String strBookMarkText){
		String subString = new String();
		int i = strBookMarkText.length()-1;		//	숫자를 체크하기 위한 루프 변수
		//숫자 인지를 체크해 주는 루프
		while( i >= 0 ){
			subString = strBookMarkText.substring(i);
			
			try{
				Integer.parseInt(subString);
			}catch(NumberFormatException ex){
				subString = strBookMarkText.substring(0,i+1);
				return subString;
			}
			i--;
		}
		return subString;
	}
	
	public int getBookMarkListSize(){
		return bookMarkList.size();
	}
	
	public BookMark getBookMarkByName(String bookMarkName){
		int index = getEqualTextIndex(bookMarkName);
		return getBookMarkByIndex(index);
	}
	
	
}
