/*
 * hold() blocks the caller on this object's monitor until release() notifies it; release() wakes
 * one waiting thread.
 */
package com.dormedor.jspell.core.util;

public class SynchronizedLock
{
	boolean locked = false;

    public final synchronized void hold()
    {
        locked = true;
        try
        {
            this.wait();
        }
        catch (InterruptedException ie)
        {
            // An interruption ends in an unchecked exception and leaves locked true.
            throw new RuntimeException("Error in SynchronizedLock class.");
        }
        locked = false;
    }

    public final synchronized void release()
    {
        this.notify();
    }
}
