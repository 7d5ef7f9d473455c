/*
 * Logging stubs: error(String) and info have empty bodies, and error(Exception) forwards the
 * exception's message to error(String) only after setDebug(true).
 */
package com.dormedor.jspell.core.util;

public class Messages
{
    public static boolean debug = false;

    public static final void error(String s)
    {
    }

    public static final void info(String s)
    {
    }

    public static final void error(Exception e)
    {
        if (debug)
        {
            Messages.error(e.getMessage());
        }
    }

    public static final void setDebug(boolean set)
    {
        debug = set;
    }
}
