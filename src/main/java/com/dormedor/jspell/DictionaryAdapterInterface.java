package com.dormedor.jspell;

/**
 * Operations of a dictionary engine. Ignore-all, replace, replace-all and learn receive the word
 * or replacement as a string.
 */
interface DictionaryAdapterInterface{
	/*
	사전 Engine으로 하여금 그 기능을 수행 하도록 요청하기 전에 queryText를 제공해야 한다.

	@param 처리대상텍스트 이다.
	*/
	public void addQueryText(String argStr);
	public boolean  isReady();
	public void initDictionary();
	public String[]		getSuggestionsAtDictionary();
	public SpellCheckCommonErrorInfo	getNextErrorAtDictionary();
	public boolean		ignoreAtDictionary();
	public boolean		ignoreAllAtDictionary(String argStr);
	public boolean		replaceAtDictionary(String argStr);
	public boolean		replaceAllAtDictionary(String argStr);
	public boolean		learnAtDictionary(String argStr);
	public int getDictionaryID();
}
