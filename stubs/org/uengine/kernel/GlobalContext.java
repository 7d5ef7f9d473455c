/*
 * Stand-in for the workflow server's global context on the client side: the server's base URL
 * (system property uengine.url, by default this machine) and XML (de)serialization of beans.
 */
package org.uengine.kernel;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class GlobalContext
{
	public static String WEB_CONTEXT_ROOT = System.getProperty("uengine.url", "http://localhost:8080/uengine-web");

	public static String serialize(Object object, Class type) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XMLEncoder encoder = new XMLEncoder(out);
		encoder.writeObject(object);
		encoder.close();
		return out.toString("UTF-8");
	}

	public static Object deserialize(InputStream in, Class type) throws Exception
	{
		XMLDecoder decoder = new XMLDecoder(in);
		try
		{
			return type.cast(decoder.readObject());
		}
		finally
		{
			decoder.close();
		}
	}
}
