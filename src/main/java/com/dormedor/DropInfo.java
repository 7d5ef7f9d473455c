/*
 * Keeps one static drag-and-drop flag and file name shared by all callers; isDnd starts false and
 * fileName starts null.
 */
package com.dormedor;

public class DropInfo 
{
    private static boolean  isDnd    = false;
    private static String   fileName;

    public static void setDnd( boolean isDd ) { isDnd = isDd; }
    public static boolean isDnd() { return isDnd; }
    
    public static void setFileName( String fileName ) { DropInfo.fileName = fileName; }
    public static String getFileName() { return fileName; }

   
}
