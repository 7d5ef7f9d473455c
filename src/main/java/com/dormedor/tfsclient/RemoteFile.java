package com.dormedor.tfsclient;

/**
 * One entry of a server listing: its kind, name, size and date text, and the cut mark the
 * browser paints while the entry waits to be moved.
 */
public class RemoteFile
{
	public static final int DIRECTORY = 1;
	public static final int LINK = 2;
	public static final int FILE = 4;

	private int type;
	private String name;
	private long size;
	private String date = "";
	private boolean cutTagged;

	public RemoteFile(int type, String name, long size)
	{
		this.type = type;
		this.name = name;
		this.size = size;
	}

	public RemoteFile(int type, String name, long size, String date)
	{
		this(type, name, size);
		this.date = date;
	}

	public String getName()
	{
		return name;
	}

	public long getSize()
	{
		return size;
	}

	/** Directories sort before links, links before files. */
	public int getType()
	{
		return type;
	}

	public String getDate()
	{
		return date;
	}

	public boolean isDirectory()
	{
		return type == DIRECTORY;
	}

	public boolean isSymbolic()
	{
		return type == LINK;
	}

	public boolean getCutTagged()
	{
		return cutTagged;
	}

	public void setCutTagged(boolean cutTagged)
	{
		this.cutTagged = cutTagged;
	}

	public String toString()
	{
		return name;
	}
}
