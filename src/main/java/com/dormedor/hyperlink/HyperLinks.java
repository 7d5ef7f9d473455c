package com.dormedor.hyperlink;

import com.dormedor.MainResource;
import com.dormedor.TUtil;

import java.util.ResourceBundle;

public class HyperLinks {
	
	public final static String[] hyperLinkString = {"http://","ftp://","file://","mailto:","telnet://"};
	
	public final static byte HYPERLINKTYPE_HTTP = 0;
	public final static byte HYPERLINKTYPE_FTP = 1;
	public final static byte HYPERLINKTYPE_FILE = 2;
	public final static byte HYPERLINKTYPE_BOOKMARK = 3;
	public final static byte HYPERLINKTYPE_BOOKMARK_INAPPLICATION = 4;
	
	private BookMarks bookMarks;
	
	public HyperLinks(){
		initBookMarks();
	}
	
	public void initBookMarks(){
		bookMarks = new BookMarks();
		
		BookMark bookMark = new BookMark();
		
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/hyperlink/bundle/DialogHyperLinkBundle",MainResource.getLocale());
		bookMark.setText(bundle.getString("topOfTheDoc"));
		bookMarks.addBookMark(bookMark);	// String value를 가진 BookMark를 만들어 Hypertext에서 사용할 북마크 리스트에 추가한다.

	}

	public BookMark getBookMarkByName(String str){
		if(bookMarks == null)	
			return null;
		return bookMarks.getBookMarkByName(str);
	}
	
	/*
	 	하나의 Link 정보(시작과 끝) 를 갖는 HyperLink 객체중 속성을 분리시켜 진행한다.
	  1. HyperLink의 속성이 Http,ftp,file인 경우 : 인터넷 연결 실행
	  2. HyperLink의 속성이 bookmark인 경우 : bookmark를 찾아 페이지 이동
	 */
	
	public void processHyperLink(HyperLink hyperLink,String hyperLinkDoAddress){
	    if(hyperLink == null)	return;

		if(hyperLink.getBookMarkText()!=null && hyperLink.getBookMarkText().length() != 0){
			BookMark bookMark = getBookMarkByName(hyperLink.getBookMarkText()); 
			if(bookMark == null)	return;
			
			int bookMarkListSize = bookMarks.getBookMarkListSize();
			
			String tmpBookMarkName = null;
			short i=0;
			for(i=0;i<bookMarkListSize;i++){
				tmpBookMarkName = bookMarks.getBookMarkByIndex(i).getText();
				if(tmpBookMarkName.equals(bookMark.getText())){	// 같은 이름의 책갈피인지 검색한다(존재여부)
					break;
				}
			}
			if( i!=bookMarkListSize ){
				BookMarkPosition defaultBookMarkPosition = bookMark.getBookMarkPosition();
				defaultBookMarkPosition.gotoPosition();			
			}
		}else if( hyperLink.getAddress() == null ){
			return;
		}
		else{
			if (!TUtil.isLinux()) {
				if (TUtil.isWindows9x())
					hyperLink.processExcute98(hyperLinkDoAddress);
				else
					hyperLink.processExcute2000(hyperLinkDoAddress);
			} else
				hyperLink.processExcuteLinux(hyperLinkDoAddress);
		}
	}
	
	public void removeBookMark(String bookMarkText){
		BookMark bookMark = bookMarks.getBookMarkByName(bookMarkText);
		if(bookMark == null)	return;
		bookMarks.removeBookMark(bookMark);
	}

	public void removeBookMark(BookMark bookMark){
		 bookMarks.removeBookMark(bookMark);
	}
	
/*
  	같은 이름이 없을 때 위치 정보 없이 BookMark를 추가하는 기능 
 */
	public void addBookMarkExceptPosition(String bookMarkText){
		BookMark bookMark = bookMarks.getBookMarkByName(bookMarkText);
		if(bookMark != null)	return;
		bookMark = new BookMark();
		bookMark.setText(bookMarkText);
		bookMarks.addBookMark(bookMark);
	}
	
	/*
	 	중복되지 않은 새로운 Text로 BookMark를 추가하고 그 Text를 리턴하는 기능
	 */
	public String addBookMarkAvailableNewTextExceptPosition(String bookMarkText){	
		String newBookMarkString = bookMarks.getNextText(bookMarkText);	//	중복되지 않은 새로운 TEXT를 받아온다.
		BookMark bookMark = new BookMark();								// String value를 가진 BookMark를 만든다.
		bookMark.setText(newBookMarkString);
		bookMarks.addBookMark(bookMark);								// Hypertext에서 사용할 북마크 리스트에 추가한다.
		return newBookMarkString;
	}
	
	public void addBookMark(BookMark bookMark){
		bookMarks.addBookMark(bookMark);
	}
	
	public static boolean includeHyperLinkText(String strText){
		String smallText = strText.toLowerCase();
		for(int i=0;i<hyperLinkString.length;i++){
			if(smallText.startsWith(hyperLinkString[i])){
				if(smallText.length() > hyperLinkString[i].length())
					return true;
				else
					return false;
			}
		}
		return false;
	}

	public static String getHyperLinkString(String strText){
		String hyperLinkString = null;
		
		int i=0;
		for(i=0;i<strText.length();i++){
			if(!Character.isLetter(strText.charAt(i)))	break;
		}

		hyperLinkString = strText.substring(0,i);
				
		return hyperLinkString;
	}
	
	/*
	 	북마크스 리스트를 관리하는 메소드 
	 */
	
	public BookMarks getBookMarks(){
		return bookMarks;
	}
}
