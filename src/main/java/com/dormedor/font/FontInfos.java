/*
 * Keeps a Vector of FontInfo entries that pair a character set byte with a short font name index.
 * setFontInfo updates the entry for a set or appends one, and lookups scan in insertion order,
 * taking the first match. An index of -1 marks an entry as unset: init writes -1 to every entry,
 * isNeedReCalc and getExistFontNameIndex look for any other value, and setFontInfosExceptNot skips
 * -1 entries when merging. getFontNameIndex falls back to
 * FontInfoStaticValue.getDefaultFontNameIndex only when no entry exists for the set.
 */
package com.dormedor.font;

import java.util.Vector;

/** 
* フォント情報を保持する方法。<br> 
* 保持しているフォントをVectorとして保持する。<BR>
*/ 
public class FontInfos extends Vector {

	/**
	 * フォント情報を設定する。<br>
	 * @param newInfo フォント情報
	 */
	public void addFontInfo (FontInfo newInfo)
	{
		this.addElement (newInfo);
	}

	/**
	 * インデックスよりフォント情報を取得する。<br>
	 * @param index インデクス
	 * @return フォント情報
	 */
	public FontInfo getFontInfoByIndex(int index) 
	{
		// An out-of-range index gives null instead of the exception that elementAt would throw.
		if(index < 0)
		{	return null;}

		if(index >= this.size())
		{
			return null;
		}

		// The cast requires every element to be a FontInfo; anything else added through inherited
		// Vector methods makes this throw ClassCastException.
		return (FontInfo)this.elementAt(index);
	}


	/**
	 * 文字コードよりフォント情報を返す。<br>
	 * @param charSet 文字コード
	 * @return フォント情報
	 */
	public FontInfo getFontInfoByCharacterSet (byte charSet) 
	{
		if(this.size () == 0)
		{
			return null;
		}
		// The first matching entry wins, so any later duplicate for the same set is never
		// returned.
		for (int i=0;i<this.size ();i++)
		{
			FontInfo fontInfo = this.getFontInfoByIndex (i);
			if(fontInfo.getCharacterSet() == charSet)
			{
				return fontInfo;
			}
				
		}
		return null;
	}

		
	/**
	 * 文字コードよりフォント名のIndexを返す。<br>
	 * @param charSet 文字コード
	 * @return フォント名のIndex
	 */
	public int getFontNameIndex (byte charSet)
	{
		FontInfo fontInfo = null;
		fontInfo = getFontInfoByCharacterSet (charSet);
		// An existing entry holding -1 returns -1 as it is; only a missing entry gets the default.
		if(fontInfo != null)
		{
			return fontInfo.getFontNameIndex ();
		}else
		{
			// FontInfoStaticValue.getDefaultFontNameIndex returns 0 for every character set.
			return FontInfoStaticValue.getDefaultFontNameIndex (charSet);
		}
	}
			
	/**
	 * フォント情報を追加設定する。<br>
	 * @param charSet 文字コード
	 * @param fontNameIndex フォント名のインデクス
	 */
	public void setFontInfo (byte charSet,short fontNameIndex)
	{
		// This is an upsert: setting set 2 to index 5 and then to index 7 leaves one entry with
		// index 7.
		FontInfo fontInfo = getFontInfoByCharacterSet (charSet);
		if(fontInfo != null)
		{
			fontInfo.setFontNameIndex (fontNameIndex);
		}else
		{
			fontInfo = new FontInfo(charSet,fontNameIndex);
			this.addFontInfo(fontInfo);
		}

	}

	/**
	 * フォント情報を追加設定する。<br>
	 * @param sourceInfos フォント情報
	 */
	public void setFontInfos(FontInfos sourceInfos)
	{
		// Source indexes overwrite matching sets, and entries that exist only in this list are
		// kept.
		for(int i=0;i<sourceInfos.size ();i++)
		{
			FontInfo sourceInfo = sourceInfos.getFontInfoByIndex (i);
			this.setFontInfo (sourceInfo.getCharacterSet (),sourceInfo.getFontNameIndex());
		}
	}

	/**
	 * フォント情報を追加設定する。<br>
	 * フォント名のIndexが-1のものは設定しない。
	 * @param sourceInfos フォント情報
	 */
	public void setFontInfosExceptNot (FontInfos sourceInfos)
	{
		for(int i=0;i<sourceInfos.size();i++)
		{
			FontInfo sourceInfo = sourceInfos.getFontInfoByIndex (i);
			// Entries with -1 are skipped, so an index already set here is not cleared by an unset
			// source entry.
			if(sourceInfo.getFontNameIndex () != -1)
			{
				this.setFontInfo (sourceInfo.getCharacterSet (),sourceInfo.getFontNameIndex ());
			}
		}
	}



	/**
	 * フォント情報を比較する。<br>
	 * @param sourceInfos 比較するフォント情報
	 * @return true:等しい、false:異なる
	 */
	public boolean isEquals (FontInfos sourceInfos)
	{
		// Equal sizes are required first; then each source set must exist here with the same
		// index, in any order.
		if(this.size () != sourceInfos.size ())
		{
			return false;
		}else
		{
			for(int i=0;i<sourceInfos.size ();i++)
			{
				FontInfo sourceInfo = sourceInfos.getFontInfoByIndex (i);
				FontInfo thisInfo = this.getFontInfoByCharacterSet (sourceInfo.getCharacterSet ());
				if(thisInfo == null)
				{
					return false;
				}
				if(sourceInfo.getFontNameIndex () != thisInfo.getFontNameIndex ())
				{
					return false;
				}
			}
		}
		return true;
	}


	/**
	 * フォント情報を比較する。<br>
	 * @param sourceInfos 比較するフォント情報
	 * @return true:同じ、false:異なる
	 */
	public boolean isWholeDifferent (FontInfos sourceInfos)
	{
		// Runs the same checks as isEquals; short indexes compare by value, so the two methods
		// always give the same result.
		if(this.size () != sourceInfos.size ())
		{
			return false;
		}else
		{
			for(int i=0;i<sourceInfos.size ();i++)
			{
				FontInfo sourceInfo = sourceInfos.getFontInfoByIndex (i);
				FontInfo thisInfo = this.getFontInfoByCharacterSet (sourceInfo.getCharacterSet ());
				if(thisInfo == null)
				{
					return false;
				}
				if(sourceInfo.getFontNameIndex () != thisInfo.getFontNameIndex ())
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
        // An empty list, or one where every index is -1, returns false.
        for(int i=0;i<this.size ();i++)
        {
            FontInfo fontInfo = this.getFontInfoByIndex (i);
            if(fontInfo.getFontNameIndex () != -1)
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
        for (int i=0;i<this.size ();i++)
        {
            FontInfo fontInfo = this.getFontInfoByIndex (i);
            // The cast to short is needed because the setter takes a short; the entries stay in
            // the list, only marked as unset.
            fontInfo.setFontNameIndex((short)-1);
        }
    }


    /**
     * すでに設定されているフォント名のIndexを取得する。<br>
     * @return フォント名のIndex
     */
    public int getExistFontNameIndex ()
    {
        for (int i=0;i<this.size (); i++)
        {
            FontInfo fontInfo = this.getFontInfoByIndex (i);
            if(fontInfo.getFontNameIndex () != -1)
            {
                // Returns the first index that is not -1, widened to int, or -1 when every entry
                // is unset or the list is empty.
                return fontInfo.getFontNameIndex ();
            }
        }
        return -1;
    }

    /**
     * フォント情報を順に参照する(出力は行わない)。
     */
    public void printInfo ()
    {
        for(int i=0;i<this.size ();i++)
        {
            this.getFontInfoByIndex (i);
        }
    }
    
}
