/*
 * Holds one link's address, tooltip and bookmark text, and opens an address by starting an
 * external process. Each processExcute method prefers the doAddress argument over the stored
 * address and does nothing when both are null. One runs rundll32 with url.dll's
 * FileProtocolHandler, one runs a start command, and one runs a browser program, retrying with
 * other names after a failure. getType derives the link type from the address prefix using
 * HyperLinks constants, and isEquals and getClone work on the same three text fields.
 */
package com.dormedor.hyperlink;

public class HyperLink {
	byte type;
	private String address;				//url의 주소
	private String toolTipString;
	private String bookMarkText;
	private String browserNameForLinux;

	public void processExcute2000(String doAddress){
	   	if(doAddress == null && address == null)	return;
	   	
		String excute = "rundll32 url.dll, FileProtocolHandler ";
		excute = "rundll32 url.dll, FileProtocolHandler ";
		Runtime rt = Runtime.getRuntime();
		
		try{
			// The argument wins over the stored address, and exec failures are swallowed.
			if( doAddress != null )
				rt.exec(new StringBuffer(excute).append(doAddress).toString());
			else if( address != null )
				rt.exec(new StringBuffer(excute).append(address).toString());
		}catch( Exception e ){
			return;
		}
	}
	
	/**
	 * Counts Linux launch retries; this class never resets it, so at most four retries happen over
	 * the object's lifetime.
	 */
	public byte browserNameCount = 0;
	public void processExcuteLinux(String doAddress){
	   	if( doAddress == null && address == null )
	   		return;

		// With no configured name, mozilla is tried first.
		if( browserNameForLinux == null )
			browserNameForLinux = "mozilla ";
		
		Runtime rt = Runtime.getRuntime();
		try{
			String browser = browserNameForLinux.trim();
			if( doAddress != null )
				rt.exec(new String[]{ browser, doAddress });
			else if( address != null )
				rt.exec(new String[]{ browser, address });
		}catch( Exception ex ){
			// After a launch failure the first retry switches to netscape, and later retries
			// repeat the same name until browserNameCount reaches 4.
			if( browserNameCount < 4 ){
				switch (browserNameCount) {
				case 0:
					browserNameForLinux = "netscape ";
					break;
				case 1:
					break;
				}
				browserNameCount++;
				processExcuteLinux(doAddress);
			}
		}
	}
	public void processExcute98(String doAddress){
	   	if(doAddress == null && address == null)	return;
	   	
		String excute = "start ";
		Runtime rt = Runtime.getRuntime();
		try{
			if( doAddress != null )
				rt.exec(new StringBuffer(excute).append(doAddress).toString());
			else if( address != null )
				rt.exec(new StringBuffer(excute).append(address).toString());
		}catch( Exception e ){
			return;
		}
	}
	
	public void setType(int type){
		// Narrowed to a byte, so only the low eight bits of type are kept.
		this.type = (byte)type;
	}
	
	/*
	 	모든 문자열이 포함되어 있을 경우나, 주소 문자열이 포함되어 있을경우  
	 	하이퍼링크의 종류를 자동적으로 정해주는 기능
	 */
	public int getType(){
		if(address.startsWith("http://")){
			type = com.dormedor.hyperlink.HyperLinks.HYPERLINKTYPE_HTTP;
		}else if(address.startsWith("ftp://")){
			type = com.dormedor.hyperlink.HyperLinks.HYPERLINKTYPE_FTP;
		}else if(address.startsWith("file://")){
			type = com.dormedor.hyperlink.HyperLinks.HYPERLINKTYPE_FILE;
		}else if(address.startsWith("mailto:")){
			type = com.dormedor.hyperlink.HyperLinks.HYPERLINKTYPE_BOOKMARK;
		}else if(address.startsWith("telnet://")){
			type = com.dormedor.hyperlink.HyperLinks.HYPERLINKTYPE_BOOKMARK_INAPPLICATION;
		}
		return type;
	}
	
	/*
	 	주소의 URL을 얻어오는 기능 
	 */
	public String getAddress(){
		return address;
	}
	
	public void setAddress(String address){
		this.address = address;
	}
	
	/*
	 	address 포함한 정보를 가진 HyperLink 를 복사하는 기능
	 */
	public HyperLink getClone(){
		// Copies the three fields that isEquals compares, so a clone isEquals its source.
		HyperLink hyperLink = new HyperLink();
		hyperLink.setAddress(this.getAddress());
		hyperLink.setBookMarkText(this.getBookMarkText());
		hyperLink.setToolTipString(this.getToolTipString());
		
		return hyperLink;
	}
	
	public String getToolTipString(){
		return toolTipString;
	}

	public void setToolTipString(String toolTipString){
		this.toolTipString = toolTipString;
	}
	
	public void setBookMarkText(String bookMarkText){
		this.bookMarkText = bookMarkText;
	}

	public String getBookMarkText(){
		return bookMarkText;
	}
	
	/*
	 	같은 값을 가지고 있는 객채인지 판별하는 메소드 
	 */
	public boolean isEquals(HyperLink hyperLink){
		// Each field matches when both references are identical, including both null, or when
		// equals holds; a null on one side against a non-null on the other returns false.
		if( hyperLink == null )
			return false;
		
		if(getAddress() != hyperLink.getAddress()){
			if(getAddress() == null)
				return false;
						
			if(getAddress() != null && !getAddress().equals(hyperLink.getAddress())){
				return false;
			}
		}

		if(getBookMarkText() != hyperLink.getBookMarkText()){
			if(getBookMarkText() == null)
				return false;
						
			if(getBookMarkText() != null && !getBookMarkText().equals(hyperLink.getBookMarkText())){
				return false;
			}
		}
		
		if(getToolTipString() != hyperLink.getToolTipString()){
			if(getToolTipString() == null)
				return false;
						
			if(getToolTipString() != null && !getToolTipString().equals(hyperLink.getToolTipString())){
				return false;
			}
		}
		
		return true;
	}
}
