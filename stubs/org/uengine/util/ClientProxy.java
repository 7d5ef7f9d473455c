/*
 * Stand-in for the workflow server's HTTP client proxy: GETs paths below GlobalContext.WEB_CONTEXT_ROOT.
 */
package org.uengine.util;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.uengine.kernel.GlobalContext;

public class ClientProxy
{
	private final HttpClient httpClient = new HttpClient();

	public HttpClient getHttpClient()
	{
		return httpClient;
	}

	public InputStream openStream(String path) throws IOException
	{
		GetMethod get = new GetMethod(GlobalContext.WEB_CONTEXT_ROOT + path);
		int status = httpClient.executeMethod(get);
		if (status != 200)
		{
			get.releaseConnection();
			throw new IOException("HTTP " + status + " for " + path);
		}
		return get.getResponseBodyAsStream();
	}
}
