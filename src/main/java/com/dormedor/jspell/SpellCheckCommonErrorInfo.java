/*
 * Mutable record of one spelling error: its language, start position and length in the checked
 * text, the wrong word, the chosen replacement and the suggestion array. DialogSpellCheck fills
 * its fields from the error word and the suggestions.
 */
package com.dormedor.jspell;

public class SpellCheckCommonErrorInfo{
	/**
	 * Codes stored in error_language, which starts as ENGLISH.
	 */
	static final int ENGLISH=0;
	static final int KOREAN=1;


	// 错误的语言
	private int error_language=SpellCheckCommonErrorInfo.ENGLISH;

	// 检测文字的开始点
	private int startErrorPosition=0;

	// 错误单词的长度
	private int lengthOfErrorWord=0;

	// 错误的单词
	private String errorWord=null;

	// 改变的单词
	private String replaceWord=null;

	// 建议的单词
	private String [] suggestions=null;

	// 备用字段
	public Object spareField=null;

	//已经生成了实体(instance)后再进行的初始化阶段
	public void init(){
		// init clears position, length and words but leaves error_language and spareField, so a
		// reused instance keeps its language.
		startErrorPosition=0;
		lengthOfErrorWord=0;
		errorWord=null;
		replaceWord=null;
		suggestions=null;
	}





    public int getErrorLanguage(){
		return this.error_language;
	}

    public int getStartErrorPosition(){
		return this.startErrorPosition;
	}

    public int getLengthOfErrorWord(){
		return this.lengthOfErrorWord;
	}

    public String getErrorWord(){
		return this.errorWord;
	}

    public String getReplaceWord(){
		return this.replaceWord;
	}

    public String [] getSuggestions(){
		return this.suggestions;
	}

    public void setErrorLanguage(int argInt){
		this.error_language=argInt;
	}

    public void setStartErrorPosition(int argInt){
		this.startErrorPosition=argInt;
	}

    public void setLengthOfErrorWord(int argInt){
		this.lengthOfErrorWord=argInt;
	}

    public void setErrorWord(String argStr){
		this.errorWord=argStr;
	}

    public void setReplaceWord(String argStr){
		this.replaceWord=argStr;
	}

    /**
     * The array is stored as given. DialogSpellCheck expects slot 0 to exist and stops listing at
     * the first null slot.
     */
    public void setSuggestions(String [] argStr){
		this.suggestions=argStr;
	}



}
