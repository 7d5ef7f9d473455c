package com.dormedor.tfsclient;

import java.util.StringTokenizer;

/**
 * Reads one line of a server listing in the Unix "ls -l" layout:
 * type and permissions, links, owner, group, size, three date fields, then the name.
 */
class DirReader
{
	/**
	 * The entry of line, or null for lines that name no entry: "total N", blank lines, "." and "..".
	 * A link's name is cut at " -> ".
	 */
	static RemoteFile processLine(String line)
	{
		StringTokenizer tokens = new StringTokenizer(line, " ", true);
		String[] fields = new String[8];
		int count = 0;
		int position = 0;
		while (count < 8 && tokens.hasMoreTokens())
		{
			String token = tokens.nextToken();
			position += token.length();
			if (!token.equals(" "))
				fields[count++] = token;
		}
		if (count < 8)
			return null;
		while (position < line.length() && line.charAt(position) == ' ')
			position++;
		String name = line.substring(position);
		if (name.length() == 0 || name.equals(".") || name.equals(".."))
			return null;
		long size;
		try
		{
			size = Long.parseLong(fields[4]);
		}
		catch (NumberFormatException e)
		{
			return null;
		}
		int type = RemoteFile.FILE;
		char kind = fields[0].charAt(0);
		if (kind == 'd')
			type = RemoteFile.DIRECTORY;
		else if (kind == 'l')
		{
			type = RemoteFile.LINK;
			int arrow = name.indexOf(" -> ");
			if (arrow >= 0)
				name = name.substring(0, arrow);
		}
		return new RemoteFile(type, name, size, fields[5] + " " + fields[6] + " " + fields[7]);
	}
}
