/*
 * Captures the default locale at class load in locale, while setLocale changes the JVM default and
 * passes it on to ChartResource. getLocale and isKoreanLangMode read the current default, whereas
 * getDefaultLocale and isChinesesLangMode use the captured value.
 */
package com.dormedor;

import java.util.Locale;

import jchart.ui.ChartResource;

public class MainResource {
	public static Locale locale;
	static { locale = Locale.getDefault(); }
	
	public static void  setLocale ( Locale loc ) { Locale.setDefault( loc ); ChartResource.setLocale( loc ); }
	public static Locale             getLocale () { return Locale.getDefault(); }
	public static boolean       isKoreanLangMode () { 
		return (Locale.getDefault().equals(Locale.KOREA)) ? true : false; 
			}
	public static Locale    getDefaultLocale  () { return locale; }
	
	public static boolean isChinesesLangMode(){
		// Any zh locale, for example zh_TW or zh_CN, returns true, and the answer stays the same
		// after setLocale.
		if( locale.getLanguage().equals("zh") ){
			return true;
		}else{
			return false;
		}
	}
	
	
}
