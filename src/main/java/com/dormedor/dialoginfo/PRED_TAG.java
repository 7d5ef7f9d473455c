/*
 * Holds the record tags and header strings shared by the reader and the writers; each file starts
 * with its header string, followed by tagged records and a FILEEND class type.
 */
package com.dormedor.dialoginfo;

public class PRED_TAG
{
	public final static int PREVENT = 9400;
	public final static int PreventStartChars = PREVENT+1;
	public final static int PreventEndChars = PREVENT+2;
	public final static int CURRENTSYMBOLLISTSTRING = 9500;
	public final static int FILEEND = 100001;

	public final static String CurrentSymbolListFileInfo = "CURRENT SYMBOLLIST FILE VER 2.0";
	public final static String PreventFileInfo = "PREVENT FILE VER 2.0";
}
