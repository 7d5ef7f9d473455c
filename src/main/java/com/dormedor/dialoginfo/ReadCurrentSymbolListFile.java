/*
 * Reads a saved symbol list back into a Vector of Character. The constructor opens the file and
 * wraps it in a TDFInfo. startRead then checks the header bytes, parses one TDF header and, if it
 * is the CURRENTSYMBOLLISTSTRING class type, reads a count followed by that many plus one chars.
 * The file is closed in startRead's finally block, so each instance reads only once unless
 * initFile is called again. getSymbolList is meaningful only after startRead.
 */
package com.dormedor.dialoginfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 *  マクロ項目データを読みだす<br>
 *  <p>
 *  ReadCurrentSymbolListFile.java<br>
 */
public class ReadCurrentSymbolListFile
{
	private RandomAccessFile	randomFile;
	private TDFInfo				tdfInfo;
	private Vector				symbolList;
	private String				fileName;

	/**
	 *  コンストラクタ<br>
	 * 　　<br>
	 *  @param fileName マクロファイル名<br>
	 * 
	 */
	public ReadCurrentSymbolListFile(String fileName) throws IOException,Exception
	{
		this.fileName = fileName;
  	    initFile();
	}
  
	/********************************************************************/
	/**
	 *  ファイル情報初期化<br>
	 * 　　<br>
	 */
	/********************************************************************/
	public void initFile() throws IOException,Exception
	{
		try
		{
			File file = new File(fileName);
			// Mode "rw" creates an empty file when none exists; the header check then fails and
			// startRead returns with no list.
			randomFile = new RandomAccessFile(file,"rw");
			tdfInfo = new TDFInfo(randomFile);
		}
		catch(IOException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw ex;
		}
	}

	/********************************************************************/
	/**
	 *  ファイル読み出し開始<br>
	 * 　<br>
	 */
	/********************************************************************/	
	public void startRead() throws IOException,Exception
	{
		try
		{
			// If the header does not match, nothing more is read, symbolList stays null, and the
			// finally block still closes the file.
			if(!readSymbolInfo())
				return;

			tdfInfo.readInfo();
			if(tdfInfo.isClassType() && tdfInfo.getClassType() == PRED_TAG.CURRENTSYMBOLLISTSTRING)
				readSymbolString();
		}
		catch(IOException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw ex;
		}
		finally
		{
			randomFile.close();
		}
	}

	/********************************************************************/
	/**
	 *  マクロ項目ファイルのファイルタイトルを読みだす<br>
	 * 　<br>
	 */
	/********************************************************************/	
	private boolean readSymbolInfo() throws IOException,Exception
	{
		// One byte is read per header character, mirroring the writer's writeBytes. With a
		// 31-character header, a shorter file leaves zero bytes in the buffer, so the comparison
		// fails.
		byte[] info = new byte[PRED_TAG.CurrentSymbolListFileInfo.length()];
		
		randomFile.read(info);
		String symInfo = new String(info);

		return symInfo.equals(PRED_TAG.CurrentSymbolListFileInfo);

	}
	
	/********************************************************************/
	/**
	 *  マクロ項目ファイルの各項目を読みだす<br>
	 * 　<br>
	 */
	/********************************************************************/	
	private void readSymbolString() throws IOException,Exception
	{
		// Created lazily, so the list stays null when no symbol record is found.
		if(symbolList == null)
			symbolList = new Vector();
			
		// 書き込み時に文字数より１つ少ない値が保存されている
		int size = randomFile.readInt();
		
		char ch;
		// Because of the inclusive bound, size+1 chars are read: a stored 2 yields 3 Characters,
		// and a stored -1 (an empty list) yields none.
		for(int i=0; i<=size;i++)	
		{
			ch = randomFile.readChar();

			symbolList.addElement(new Character(ch));
		}
	}

	/********************************************************************/
	/**
	 *  マクロ項目ファイルの各項目を返す<br>
	 * 　<br>
	 */
	/********************************************************************/	
	public Vector getSymbolList()
	{
		// Returns null if startRead has not run, or if the header or record type did not match.
		return symbolList;
	}
	
	/********************************************************************/
	/**
	 *  [debug]<br>
	 * 　<br>
	 */
	/********************************************************************/	
	private void debug()
	{
		if(symbolList == null)
			return;

  		for(int i=0; i<symbolList.size(); i++) 
  		{
  			Character str = (Character)symbolList.elementAt(i);
  		
  		}
	}

}
