/*
 * Opens the application's help pages. dormedorHelp builds a file URL under the working directory's
 * help folder, picks a subfolder from helpOwner, adds an English variant for locales other than
 * Korea, and shows the page in the in-app window. If any step throws, it launches an external
 * browser on a locale-dependent web page through ShowHelpWithWebBrowser. The other web helpers run
 * explorer, and only when isOSWindows reports Windows.
 */
package com.dormedor.help;

import com.dormedor.MainResource;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class ProcessorHelp {
	/** 보여주기형 도움창 */
	public static final byte JSHOW_HELP = 0;	
	/** 워드형 도움창 */
	public static final byte JWORD_HELP = 1;	
	/** 수치계산형 도움창*/
	public static final byte GARNORIA_HELP = 2;	
	
	/**
	 * Set only after the in-app help window is opened. It is never reset here.
	 */
	public static boolean isshow = false;
	
	/**
	 * Picks the help subdirectory. Any value other than JWORD_HELP or GARNORIA_HELP falls back to
	 * "showhelp".
	 */
	public static byte helpOwner = 0;
	
	
	/**
	 * 실제 시사 도움창을 호출
	 * @param urlString 도움창에 보여질 url string
	 */
	public static void dormedorHelp(String urlString){
		try{
			String fileSep = System.getProperty("file.separator");	
			String baseDir = new StringBuffer("file:///").append(System.getProperty("user.dir")).append(fileSep).append("help").append(fileSep).toString();
			String helpDir = null;
			
			String ownerString = "showhelp";
			switch(helpOwner){
			case ProcessorHelp.JWORD_HELP : 
				ownerString = "wordhelp";
				break;
			case ProcessorHelp.GARNORIA_HELP : 
				ownerString = "calchelp";
				break;
			}
			if(MainResource.getLocale().equals(java.util.Locale.KOREA)){
				helpDir = new StringBuffer(baseDir).append(ownerString).append(fileSep).append(urlString).toString();
			}else{
				helpDir = new StringBuffer(baseDir).append(ownerString).append("_en").append(fileSep).append(urlString).toString();						
			}
			URL url = new URL(helpDir);
			// getContent opens the resource, so a missing file throws here and leads to the
			// browser fallback. A returned stream is closed because only the page's existence is
			// being checked.
			Object content = url.getContent();
			if(content instanceof InputStream){
				((InputStream)content).close();
			}
			if(content != null){
				DormedorHelp.getInstance(url);
				isshow = true;
			}
		}catch(Exception e){
			// Any exception in the block ends up here, including a malformed URL or a failure
			// inside DormedorHelp.getInstance.
			String hanAddress = "http://www.suite-kr.example/help/suite_helpintro.html";
			String enAddress = "http://www.suite.example";
			if(MainResource.getLocale().equals(java.util.Locale.KOREA)){
				ShowHelpWithWebBrowser(hanAddress);
			}else{
				ShowHelpWithWebBrowser(enAddress);
			}
			
		}
			
	}
	
	protected static void ShowHelpWithWebBrowser(String url){
		String osName = System.getProperties().getProperty("os.name");
		
		Runtime rt = Runtime.getRuntime();

		// Defaults to explorer, so a system that is neither Windows nor Linux also tries explorer.
		String programName = "explorer ";
		if(osName.toUpperCase().indexOf("WINDOWS") != -1){
			programName = "explorer ";
		}else if(osName.toUpperCase().indexOf("LINUX") != -1){
			programName = "mozilla ";
		}

		try{
			rt.exec(new StringBuffer(programName).append(url).toString());
		}catch(Exception re){
			// Only on Linux does a failed launch retry with netscape; any other failure is
			// silently dropped.
			try{
				if(osName.toUpperCase().indexOf("LINUX") != -1){
					rt.exec(new StringBuffer("netscape ").append(url).toString());
				}	
			}catch(Exception e){}
		}
		
	}
	
	/**
	 * company web site
	 */
	public static void techdigmontheWeb(){
		// Does nothing off Windows, because the command depends on explorer.
		if(!isOSWindows())return;
		Runtime rt = Runtime.getRuntime();
		try{
			if(MainResource.getLocale().equals(java.util.Locale.KOREA)){
				rt.exec("explorer http://www.suite-kr.example");
			}else{
				rt.exec("explorer http://www.suite.example");
			}
		}catch(Exception e){}
	}

	public static void onlineUpdate(){
		if(!isOSWindows())return;
		Runtime rt = Runtime.getRuntime();
		try{
			if(MainResource.getLocale().equals(java.util.Locale.KOREA)){
				rt.exec("explorer http://www.suite-kr.example/update/index.html");
			}else{
				rt.exec("explorer http://www.suite.example/update/index.html");
			}
		}catch(Exception e){}
	}

	
	
	public static boolean isOSWindows(){
	    Properties pr = System.getProperties();
	    String osName = pr.getProperty("os.name");
	    
	    // A case-insensitive substring test, so any os.name containing WINDOWS counts.
	    if(osName.toUpperCase().indexOf("WINDOWS") != -1){
	    	return true;
	    }
	    
	    return false;
	}

	
}
