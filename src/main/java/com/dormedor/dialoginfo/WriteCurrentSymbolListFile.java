/*
 * Saves a Vector of Character as a symbol list file. The constructor deletes any existing file and
 * opens a fresh one. startWrite writes the ASCII header, a CURRENTSYMBOLLISTSTRING class type, the
 * character count minus one, the chars two bytes each, and a FILEEND class type, then closes the
 * file. ReadCurrentSymbolListFile expects this exact order.
 */
package com.dormedor.dialoginfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 *  現在選択されている項目名のシンボルリストを保存する<br>
 *  <p>
 *  WriteCurrentSymbolListFile.java<br>
 */
public class WriteCurrentSymbolListFile
{
	private RandomAccessFile	randomFile;
	private TDFInfo				tdfInfo;
	private Vector				currentSymbolList;
	private String				fileName;
	
	/**
	 *  コンストラクタ<br>
	 * 　　<br>
	 *  @param fileName マクロファイル名<br>
	 *  @param recentList 書き込むシンボルリストデータ<br>
	 * 
	 */
	public WriteCurrentSymbolListFile(String fileName,Vector recentList) throws IOException,Exception
	{
		this.fileName = fileName;
		// Only the reference is kept, so changes made to the Vector before startWrite are what get
		// written.
		currentSymbolList = recentList;
  	    initFile();
	}
	
	/********************************************************************/
	/**
	 *  ファイル情報初期化<br>
	 * 　　<br>
	 */
	/********************************************************************/
	private void initFile() throws IOException
	{
		File file = new File(fileName);
		
		// Deleted first because "rw" does not shorten an existing file, so old bytes past the new
		// end would otherwise remain.
		if(file.exists())
		{
			file.delete();        
		}

		randomFile = new RandomAccessFile(fileName,"rw");
		tdfInfo = new TDFInfo(randomFile);
	}
	
	/********************************************************************/
	/**
	 *  ファイル書き込み開始<br>
	 * 　<br>
	 */
	/********************************************************************/
	public void startWrite() throws IOException,Exception
	{
		try
		{   
			writeInfo();
			writeSymbolString();

			//  最後にEND属性を書き込む
			tdfInfo.writeClassType(PRED_TAG.FILEEND);

			// Closed here and in each catch block; a failing close in this block falls into the
			// catch block, which closes again.
			randomFile.close();
		}
		catch(IOException ex)
		{
			randomFile.close();
			throw ex;
		}
		catch(Exception ex)
		{
			randomFile.close();
			throw ex;
		}
	}
	
	/********************************************************************/
	/**
	 *   　ファイルタイトルを書き込む<br>
	 * 　<br>
	 */
	/********************************************************************/
	private void writeInfo() throws IOException,Exception
	{
		// One byte per char; this header is 31 bytes, the same number ReadCurrentSymbolListFile
		// reads back.
		randomFile.writeBytes(PRED_TAG.CurrentSymbolListFileInfo);
	}
		
	/********************************************************************/
	/**
	 *   　マクロ項目を表す文字列(").(:dist=...,sens=...)|"など)のファイル書き込み<br>
	 * 　<br>
	 */
	/********************************************************************/
	private void writeSymbolString() throws IOException,Exception
	{
		tdfInfo.writeClassType(PRED_TAG.CURRENTSYMBOLLISTSTRING);

		//　一旦、シンボルリストデーターを文字列に変換する
		String currentSymbolStr = getSymbolString(currentSymbolList);

		//　シンボルリストファイルのデーターレングスよりも１つ少ないレングスを
		//　書き込む
		//　仕様
		randomFile.writeInt(currentSymbolStr.length()-1);	

		// For three items the file gets the int 2, then 6 bytes of chars, and the reader's
		// inclusive loop reads back 3.
		for(int i=0; i< currentSymbolStr.length(); i++)
		{
			randomFile.writeChar(currentSymbolStr.charAt(i));
		}
	}
	
	/********************************************************************/
	/**
	 *   　Vectorをもとにマクロ項目を表す文字列を作成する<br>
	 * 　<br>
	 */
	/********************************************************************/	
	private String getSymbolString(Vector list)
	{
		String currentSymbolStr = "";

		// Uses the field rather than the list parameter; every element must be a Character, or the
		// cast throws ClassCastException.
		for(int i=0; i<currentSymbolList.size(); i++) 
  		{
  			Character str = (Character)currentSymbolList.elementAt(i);
  			
  			currentSymbolStr += str.charValue();
  		}

        return currentSymbolStr;
	}

}
