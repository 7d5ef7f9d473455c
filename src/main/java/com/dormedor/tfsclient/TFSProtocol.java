/*
 * Adds to Protocol four reply-code prefixes, each three digits followed by a space.
 */
package com.dormedor.tfsclient;

public interface TFSProtocol extends Protocol  {
	
	public static final String	PATHNAME_CREATED 	    = 	"257 ";
	public static final String	FILE_EXIST 	    = 	"350 ";
	public static final String	DIR_EMPTY 	    = 	"212 ";
	public static final String	NOT_ENOUGH_STORAGE 	    = 	"000 ";
	
}
