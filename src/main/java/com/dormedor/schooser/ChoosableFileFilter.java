/*
 * Pairs a file-type description with its extension, both trimmed, so neither argument may be null.
 * toString gives the description, which is what list and combo widgets display.
 */
package com.dormedor.schooser;

/**
 * 파일 타입을 관리하는 클래스.
 *
 */

class ChoosableFileFilter
{
    private String mstrDes ;	//filter 설명
    private String mstrExt; 	//filter 확장자

    ChoosableFileFilter(String strDes, String strExt)
    {
	mstrDes = strDes.trim();
	mstrExt = strExt.trim();
    }

    protected String getExtention()
    {
	return mstrExt;
    }

    protected String getDescription()
    {
	return mstrDes;
    }

    public String toString()
    {
	return mstrDes;
    }
}
