/*
 * Keeps a Vector of CalcFontInfo entries keyed by a character set byte. setCalcFontInfo updates
 * the entry for a set or appends a new one, so each set has one entry as long as entries are only
 * added through it. Lookups scan in insertion order and take the first match. A null font name
 * marks an entry as unset: init nulls every name, isNeedReCalc and getExistFontNameIndex look for
 * a non-null name, and setCalcFontInfosExceptNot skips null names when merging. The comparison
 * methods match entries by character set, not by position.
 */
package com.dormedor.font;

import java.util.Vector;

/** 
* フォント情報を保持する方法。<br> 
* 保持しているフォントをVectorとして保持する。<BR>
*/ 
public class CalcFontInfos extends Vector {

	/**
	 * フォントリストのサイズを返す。<br>
	 * @return フォントリストのサイズ
	 */
	public int getCalcFontInfoSize()
	{
		return this.size();
	}


	/**
	 * フォント情報を設定する。<br>
	 * @param newInfo フォント情報
	 */
	public void addCalcFontInfo (CalcFontInfo newInfo)
	{
		this.addElement (newInfo);
	}

	/**
	 * インデックスよりフォント情報を取得する。<br>
	 * @param index インデクス
	 * @return フォント情報
	 */
	public CalcFontInfo getCalcFontInfoByIndex(int index) 
	{
		// An out-of-range index gives null instead of an exception; for example, index 3 on a
		// 3-entry list returns null.
		if(index < 0)
		{	return null;}

		if(index >= this.size())
		{
			return null;
		}

		// The cast requires every element to be a CalcFontInfo; an object of another type added
		// through inherited Vector methods makes this throw ClassCastException.
		return (CalcFontInfo)this.elementAt(index);
	}


	/**
	 * 文字コードよりフォント情報を返す。<br>
	 * @param charSet 文字コード
	 * @return フォント情報
	 */
	public CalcFontInfo getCalcFontInfoByCharacterSet (byte charSet)
	{
		if(this.size () == 0)
		{
			return null;
		}
		// The first entry with a matching set wins, so any later duplicate for the same set is
		// never found here.
		for (int i=0;i<this.size ();i++)
		{
			CalcFontInfo fontInfo = this.getCalcFontInfoByIndex (i);
			if(fontInfo.getCharacterSet() == charSet)
			{
				return fontInfo;
			}

		}
		return null;
	}


	/**
	 * 文字コードよりフォント名を返す。<br>
	 * @param charSet 文字コード
	 * @return フォント名
	 */
	public String getFontName (byte charSet)
	{
		CalcFontInfo fontInfo = null;
		fontInfo = getCalcFontInfoByCharacterSet (charSet);
		// Only a missing entry falls back to the default; an entry whose name was set to null, for
		// example by init, returns null.
		if(fontInfo != null)
		{
			return fontInfo.getFontName ();
		}else
		{
			// FontInfoStaticValue.getDefaultFontName returns "Serif" for every character set.
			return FontInfoStaticValue.getDefaultFontName(charSet);
		}
	}







	/**
	 * フォント情報を追加設定する。<br>
	 * @param charSet 文字コード
	 * @param fontName フォント名
	 */
	public void setCalcFontInfo (byte charSet,String fontName)
	{
		// This is an upsert: setting set 1 to "A" and then to "B" leaves one entry named "B", not
		// two.
		CalcFontInfo fontInfo = getCalcFontInfoByCharacterSet (charSet);
		if(fontInfo != null)
		{
			fontInfo.setFontName (fontName);
		}else
		{
			fontInfo = new CalcFontInfo (charSet,fontName);
			this.addCalcFontInfo (fontInfo);
		}

	}

	/**
	* フォント情報を追加設定する。<br>
	* @param sourceInfos フォント情報
	*/
	public void setCalcFontInfos(CalcFontInfos sourceInfos)
	{
		// Names from the source overwrite matching sets, and entries that exist only in this list
		// are kept.
		for(int i=0;i<sourceInfos.size ();i++)
		{
			CalcFontInfo sourceInfo = sourceInfos.getCalcFontInfoByIndex (i);
			this.setCalcFontInfo (sourceInfo.getCharacterSet (),sourceInfo.getFontName());
		}
	}

	/**
	 * 複数の文字コードに同じフォント名を追加設定する。<br>
	 * @param charSets 文字コードの配列
	 * @param fontName フォント名
	 */
	public void setCalcFontInfos(byte[] charSets,String fontName)
	{
		// Every byte gets the same name; a byte repeated in the array just rewrites its own entry.
		for(int i=0;i<charSets.length;i++)
		{
			this.setCalcFontInfo (charSets [i],fontName);
		}
	}

	/**
	* フォント情報を追加設定する。<br>
	* フォント名がnullのものは設定しない。
	* @param sourceInfos フォント情報
	*/
	public void setCalcFontInfosExceptNot (CalcFontInfos sourceInfos)
	{
		for(int i=0;i<sourceInfos.size();i++)
		{
			CalcFontInfo sourceInfo = sourceInfos.getCalcFontInfoByIndex (i);
			// Null names are skipped, so an existing name in this list survives when the source
			// has null for that set.
			if(sourceInfo.getFontName () != null)
			{
				this.setCalcFontInfo (sourceInfo.getCharacterSet (),sourceInfo.getFontName ());
			}
		}
	}




	/**
	 * フォント情報を比較する。<br>
	 * @param sourceInfos 比較するフォント情報
	 * @return true:等しい、false:異なる
	 */
	public boolean isEquals (CalcFontInfos sourceInfos)
	{
		// Equal sizes are required first; then each source entry needs an entry here with the same
		// set and an equal name, in any order.
		if(this.size () != sourceInfos.size ())
		{
			return false;
		}else
		{
			for(int i=0;i<sourceInfos.size ();i++)
			{
				CalcFontInfo sourceInfo = sourceInfos.getCalcFontInfoByIndex (i);
				CalcFontInfo thisInfo = this.getCalcFontInfoByCharacterSet (sourceInfo.getCharacterSet ());
				if(thisInfo == null)
				{
					return false;
				}
				String sourceName = sourceInfo.getFontName ();
				// Null-safe name check: null matches only null, and otherwise equals compares the
				// string contents.
				if(sourceName == null ? thisInfo.getFontName () != null : !sourceName.equals (thisInfo.getFontName ()))
				{
					return false;
				}
			}
		}

		return true;

	}


	/**
	* フォント情報を比較する。<br>
	* フォント名は参照で比較する。<br>
	* @param sourceInfos 比較するフォント情報
	* @return true:同じ、false:異なる
	*/
	public boolean isWholeDifferent (CalcFontInfos sourceInfos)
	{
		if(this.size () != sourceInfos.size ())
		{
			return false;
		}else
		{
			for(int i=0;i<sourceInfos.size ();i++)
			{
				CalcFontInfo sourceInfo = sourceInfos.getCalcFontInfoByIndex (i);
				CalcFontInfo thisInfo = this.getCalcFontInfoByCharacterSet (sourceInfo.getCharacterSet ());
				if(thisInfo == null)
				{
					return false;
				}
				// Names are compared by reference, so two equal strings held as separate objects
				// count as a mismatch, and the method returns false.
				if(sourceInfo.getFontName () != thisInfo.getFontName ())
				{
					return false;
				}
			}
		}

		return true;

	}




	/**
	 * 再計算が必要かチェックする。
	 * @return true:必要、false:不要
	 */
	public boolean isNeedReCalc()
	{
		// An empty list, or one where every name is null, returns false.
		for(int i=0;i<this.size ();i++)
		{
			CalcFontInfo fontInfo = this.getCalcFontInfoByIndex (i);
			if(fontInfo.getFontName () != null)
			{
				return true;
			}
		}
		return false;
	}



	/**
	 * フォント情報を初期化する。
	 */
	public void init ()
	{
		// Entries are kept and only their names are cleared, so isNeedReCalc returns false right
		// after this.
		for (int i=0;i<this.size ();i++)
		{
			CalcFontInfo fontInfo = this.getCalcFontInfoByIndex (i);
			fontInfo.setFontName(null);
		}
	}


	/**
	* すでに設定されているフォントに名前を取得する。<br>
	* @return フォント名
	*/
	public String getExistFontNameIndex ()
	{
		for (int i=0;i<this.size (); i++)
		{
			CalcFontInfo fontInfo = this.getCalcFontInfoByIndex (i);
			// Returns the first non-null name in insertion order, or null if there is none.
			if(fontInfo.getFontName () != null)
			{
				return fontInfo.getFontName ();
			}
		}
		return null;
	}



	/**
	 * クローンを作成してフォント情報を返す。
	 * @return 現在のフォント情報のクローン
	 */
	public CalcFontInfos getClone()
	{
		CalcFontInfos infos = new CalcFontInfos();
		// Merging into an empty list builds new CalcFontInfo objects, so renaming entries in the
		// clone leaves this list unchanged.
		infos.setCalcFontInfos(this);
		return infos;
	}


	/**
	 * フォント情報を順に参照する(出力は行わない)。
	 */
	public void printInfo ()
	{
		for(int i=0;i<this.size ();i++)
		{
			this.getCalcFontInfoByIndex (i);
		}
	}

}
