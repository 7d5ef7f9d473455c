/*
 * Saves two strings, startChars and endChars, as a TDF file. The constructor deletes any existing
 * file and opens a fresh one. startWrite writes the ASCII header, a PREVENT class type, two
 * VARIABLE attributes holding the strings as CHAR payloads, and a FILEEND class type. The file is
 * closed on every path.
 */
package com.dormedor.dialoginfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 *  禁則文字列を保存する<br>
 *  <p>
 *  WritePreventFile.java<br>
 */
public class WritePreventFile
{
	private RandomAccessFile	randomFile;
	private TDFInfo				tdfInfo;
	private String				startChars;
	private String				endChars;
	private String				fileName;
	
	/**
	 *  コンストラクタ<br>
	 * 　　<br>
	 * 
	 */
	public WritePreventFile(String fileName) throws IOException,Exception
	{
		this.fileName = fileName;
  	    initFile();
	}

	/********************************************************************/
	/**
	 *  禁則文字列ファイルを作成する<br>
	 * 　　<br>
	 * 
	 */
	/********************************************************************/
	private void initFile() throws IOException
	{
		File file = new File(fileName);
		
		// Removed first because "rw" keeps the old length, which would leave stale bytes after a
		// shorter write.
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
	public void startWrite(String startChars, String endChars) throws IOException,Exception
	{
		// Errors here are passed on after the file is closed.
		try
		{   
			// Stored first because writePreventString reads these fields rather than taking
			// parameters.
			this.startChars = startChars;
			this.endChars = endChars;
			
			writeInfo();
			writePreventString();

			//  最後にEND属性を書き込む
			tdfInfo.writeClassType(PRED_TAG.FILEEND);

			randomFile.close();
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
			try
			{
				// Runs even after the close in the try block, and any IOException from this close
				// is discarded.
				randomFile.close();
			}
			catch(IOException ex)
			{
			}
		}
	}
	
	/********************************************************************/
	/**
	 *   　禁則文字列のファイル書き込み<br>
	 * 　<br>
	 */
	/********************************************************************/
	private void writePreventString() throws IOException,Exception
	{
		tdfInfo.writeClassType(PRED_TAG.PREVENT);
		// Each becomes 0xFE, VARIABLE, the attribute int, then CHAR, a length and the chars; an
		// empty string reads back as null through readData.
		tdfInfo.writeVariable(PRED_TAG.PreventStartChars, startChars);
		tdfInfo.writeVariable(PRED_TAG.PreventEndChars, endChars);
	}

	/********************************************************************/
	/**
	 *   　ファイルタイトルを書き込む<br>
	 * 　<br>
	 */
	/********************************************************************/
	private void writeInfo() throws IOException,Exception
	{
		// 20 bytes, one per character of the header string.
		randomFile.writeBytes(PRED_TAG.PreventFileInfo);
	}
}
