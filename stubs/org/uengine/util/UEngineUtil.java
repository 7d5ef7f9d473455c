/*
 * Stand-in for the workflow server's client utilities: stream copying.
 */
package org.uengine.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UEngineUtil
{
	public static void copyStream(InputStream in, OutputStream out) throws IOException
	{
		try
		{
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
		}
		finally
		{
			in.close();
			out.close();
		}
	}
}
