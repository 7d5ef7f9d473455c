package com.dormedor.dialoginfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 *  禁則文字列データを読みだす<br>
 *  <p>
 *  ReadPreventFile.java<br>
 */
public class ReadPreventFile
{
	private RandomAccessFile	randomFile;
	private TDFInfo				tdfInfo;
	private String[]			preventStr;
	private String				fileName;

	/**
	 *  コンストラクタ<br>
	 * 　　<br>
	 *  @param fileName 禁則文字列ファイル名<br>
	 * 
	 */
	public ReadPreventFile(String fileName) throws IOException,Exception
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

			// A missing file leaves randomFile and tdfInfo null, so startRead cannot be used
			// afterwards and getPreventString returns null.
			if(!file.exists())
				return;
			
			randomFile = new RandomAccessFile(file,"r");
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
	 *  禁則文字列を返す<br>
	 * 　<br>
	 */
	/********************************************************************/	
	public String[] getPreventString()
	{
		return preventStr;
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
			// On a header mismatch the strings stay null.
			if(!readPreventInfo())
				return;
				
			tdfInfo.readInfo();
			// Only a PREVENT class tag directly after the header starts the attribute loop.
			if(tdfInfo.isClassType() && tdfInfo.getClassType() == PRED_TAG.PREVENT)
				readPreventChars();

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
	}

	/********************************************************************/
	/**
	 *  禁則文字列ファイルのファイルタイトルを読みだす<br>
	 * 　<br>
	 */
	/********************************************************************/	
	private boolean readPreventInfo() throws IOException,Exception
	{
		byte[] info = new byte[PRED_TAG.PreventFileInfo.length()];
		
		randomFile.read(info);
		String prvInfo = new String(info);
		return prvInfo.equals(PRED_TAG.PreventFileInfo);

	}
	
	/********************************************************************/
	/**
	 *  禁則文字列ファイルの各項目を読みだす<br>
	 * 　<br>
	 */
	/********************************************************************/	
	private void readPreventChars() throws IOException,Exception
	{
		// Index 0 holds the start chars and index 1 the end chars; a slot stays null when its
		// attribute is not in the file.
		preventStr = new String[2];
		while(true)
		{	
			tdfInfo.readInfo();
			
			// The next class tag, such as the FILEEND written last, ends this section; seeking
			// back to its start leaves it unread for whatever reads next.
			if(tdfInfo.isClassType())
			{
				setTDFInfoReStartPosition();
	            break;
	        }
			
			switch(tdfInfo.getClassAttribute())
			{
				case PRED_TAG.PreventStartChars:
					preventStr[0] = readPreventString();
					break;
				case PRED_TAG.PreventEndChars:
					preventStr[1] = readPreventString();
					break;
         	   	default:
          	 		// Unknown attributes are skipped by their format so the following tags stay
          	 		// aligned.
          	 		skipData(randomFile, tdfInfo);
            		break;

	        }
		}
	}
	
    /**
	 * 可変長データから文字列を取り出す
	 * @return 取り出した文字列
	 * @throws java.io.IOException
	 */
	public String readPreventString() throws IOException
	{
		// The pointer is just past the attribute tag, where the format byte and count written by
		// writeObjectAttr begin.
		tdfInfo.getTDFVariableData().readData(randomFile.getFilePointer());
		char strings[] = (char[])tdfInfo.getTDFVariableData().getVariableObject();
		// 長さ０の文字列はデータが読み込まれない
		String prvStr = (strings == null) ? "" : new String(strings);
	
		return prvStr;
	}

	/********************************************************************/
	/**
	 *  読み出し位置を直前に読んだデータ情報の先頭に戻す<br>
	 * 　<br>
	 */
	/********************************************************************/
	public void setTDFInfoReStartPosition() throws IOException
	{
		// startFilePosition is taken before the marker byte, so this rewinds over the whole tag
		// header.
		randomFile.seek(tdfInfo.startFilePosition);
	}
	
	/********************************************************************/
	/**
	 *  指定データーをスキップする<br>
	 * 　<br>
	 *  @param raf 読み込むファイルのランダムアクセス<br>
	 *  @param info スキップするデータの情報<br>
	 *  @exception IOException I/O Exception<br>
	 */
	/********************************************************************/
	public static void skipData(RandomAccessFile raf, TDFInfo info) throws IOException
	{
		// Sizes follow RandomAccessFile's fixed widths: 1 byte for boolean and byte, 2 for short,
		// 4 for int and float, 8 for long and double.
		switch(info.getFormat())
		{
			case TDFInfo.CHAR:
			{
        		raf.skipBytes(1);
				break;
			}
            case TDFInfo.BOOLEAN:
            {
                raf.skipBytes(1);
                break;
            }
			case TDFInfo.BYTE:
			{
        		raf.skipBytes(1);
				break;
			}
			case TDFInfo.SHORT:
			{
                raf.skipBytes(2);
				break;
			}
			case TDFInfo.INT:
			{
                raf.skipBytes(4);
				break;
			}
			case TDFInfo.FLOAT:
			{
                raf.skipBytes(4);
				break;
			}
			case TDFInfo.LONG:
			{
                raf.skipBytes(8);
				break;
			}
			case TDFInfo.DOUBLE:
			{
                raf.skipBytes(8);
				break;
			}
			case TDFInfo.VARIABLE:
			{
                // Variable payloads carry their own format and count, so the skip length is worked
                // out there.
                info.getTDFVariableData().skipData();
                break;
			}
			case TDFInfo.PREDEFINED:
			{
                // PREDEFINED tags carry their payload length in the tag itself, read by readInfo.
                raf.skipBytes(info.getDataLength());
				break;
			}
		}
	}
}
