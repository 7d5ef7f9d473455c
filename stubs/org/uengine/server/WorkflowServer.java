/*
 * Stand-in for the workflow server's office-document handler, which can't be had: a small HTTP
 * server on this machine that stores and serves the workbooks and field maps the spreadsheet's
 * workflow modes exchange, in one folder.
 *
 *   java org.uengine.server.WorkflowServer [port] [folder]      (defaults: 8080, uengine-store)
 *
 * It answers below /uengine-web, the default of GlobalContext.WEB_CONTEXT_ROOT:
 *   POST .../deployCalcDefinition.jsp?defId=&version=...  stores definitions/<defId>_<version>.xls
 *        and .xml, and answers "OK <defId>_<version>": that is the definition version id.
 *   GET  .../openDefinitionDocumentViaHttp.jsp?objDefId=<version id>  the definition workbook.
 *   POST .../saveCalcInstance.jsp?instanceId=&tracingTag=...  stores instances/<instanceId>_<tracingTag>.xls
 *        and merges the posted field map into instances/<instanceId>.xml.
 *   GET  .../openDocumentViaHttp.jsp?documentDefVerId=&instanceId=&tracingTag=  the instance
 *        workbook of that step, else the definition's.
 *   GET  .../getMappedResult.jsp?instanceId=&tracingTag=  the instance's field map (XML), empty at first.
 */
package org.uengine.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.uengine.kernel.GlobalContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class WorkflowServer implements HttpHandler
{
	private static final String HANDLER = "/uengine-web/wih/officeDocumentHandler/";

	private final File definitions;
	private final File instances;

	public WorkflowServer(File folder)
	{
		definitions = new File(folder, "definitions");
		instances = new File(folder, "instances");
		definitions.mkdirs();
		instances.mkdirs();
	}

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		File folder = new File(args.length > 1 ? args[1] : "uengine-store");
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext(HANDLER, new WorkflowServer(folder));
		server.start();
		System.out.println("Workflow stand-in on http://localhost:" + port + "/uengine-web, storing in " + folder.getAbsolutePath());
	}

	public void handle(HttpExchange exchange) throws IOException
	{
		try
		{
			String page = exchange.getRequestURI().getPath().substring(HANDLER.length());
			Map query = parseQuery(exchange.getRequestURI().getRawQuery());
			byte[] answer;
			if (page.equals("deployCalcDefinition.jsp"))
			{
				String id = query.get("defId") + "_" + query.get("version");
				Map parts = parseMultipart(exchange);
				write(new File(definitions, id + ".xls"), fileOf(parts));
				write(new File(definitions, id + ".xml"), (byte[]) parts.get("officeDocumentDefinitionInXML"));
				answer = ("OK " + id).getBytes("UTF-8");
			}
			else if (page.equals("openDefinitionDocumentViaHttp.jsp"))
				answer = read(new File(definitions, query.get("objDefId") + ".xls"));
			else if (page.equals("saveCalcInstance.jsp"))
			{
				Map parts = parseMultipart(exchange);
				write(new File(instances, query.get("instanceId") + "_" + query.get("tracingTag") + ".xls"), fileOf(parts));
				Map fields = mappedResult((String) query.get("instanceId"));
				fields.putAll((Map) GlobalContext.deserialize(new ByteArrayInputStream((byte[]) parts.get("fieldMapInXML")), Map.class));
				write(new File(instances, query.get("instanceId") + ".xml"), GlobalContext.serialize(fields, Map.class).getBytes("UTF-8"));
				answer = "OK".getBytes("UTF-8");
			}
			else if (page.equals("openDocumentViaHttp.jsp"))
			{
				File step = new File(instances, query.get("instanceId") + "_" + query.get("tracingTag") + ".xls");
				answer = read(step.exists() ? step : new File(definitions, query.get("documentDefVerId") + ".xls"));
			}
			else if (page.equals("getMappedResult.jsp"))
				answer = GlobalContext.serialize(mappedResult((String) query.get("instanceId")), Map.class).getBytes("UTF-8");
			else
			{
				reply(exchange, 404, ("No page " + page).getBytes("UTF-8"));
				return;
			}
			reply(exchange, 200, answer);
		}
		catch (Exception e)
		{
			reply(exchange, 500, String.valueOf(e.getMessage()).getBytes("UTF-8"));
		}
	}

	private Map mappedResult(String instanceId) throws Exception
	{
		File file = new File(instances, instanceId + ".xml");
		if (!file.exists())
			return new HashMap();
		InputStream in = new FileInputStream(file);
		return (Map) GlobalContext.deserialize(in, Map.class);
	}

	private static Map parseQuery(String query) throws IOException
	{
		Map map = new HashMap();
		if (query != null)
		{
			String[] pairs = query.split("&");
			for (int i = 0; i < pairs.length; i++)
			{
				int eq = pairs[i].indexOf('=');
				if (eq > 0)
					map.put(URLDecoder.decode(pairs[i].substring(0, eq), "UTF-8"), URLDecoder.decode(pairs[i].substring(eq + 1), "UTF-8"));
			}
		}
		return map;
	}

	/**
	 * The parts of a multipart/form-data body by name; a file part is also kept under "file".
	 */
	private static Map parseMultipart(HttpExchange exchange) throws IOException
	{
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
		byte[] body = exchange.getRequestBody().readAllBytes();
		String text = new String(body, "ISO-8859-1");
		Map parts = new HashMap();
		int start = text.indexOf(boundary);
		while (start >= 0)
		{
			int headerStart = start + boundary.length() + 2;
			int next = text.indexOf(boundary, headerStart);
			if (next < 0 || text.startsWith("--", start + boundary.length()))
				break;
			int headerEnd = text.indexOf("\r\n\r\n", headerStart);
			String headers = text.substring(headerStart, headerEnd);
			byte[] content = new byte[next - 2 - (headerEnd + 4)];
			System.arraycopy(body, headerEnd + 4, content, 0, content.length);
			int name = headers.indexOf("name=\"");
			parts.put(headers.substring(name + 6, headers.indexOf('"', name + 6)), content);
			if (headers.indexOf("filename=\"") >= 0)
				parts.put("file", content);
			start = next;
		}
		return parts;
	}

	private static byte[] fileOf(Map parts) throws IOException
	{
		byte[] file = (byte[]) parts.get("file");
		if (file == null)
			throw new IOException("no file part");
		return file;
	}

	private static byte[] read(File file) throws IOException
	{
		return Files.readAllBytes(file.toPath());
	}

	private static void write(File file, byte[] data) throws IOException
	{
		OutputStream out = new FileOutputStream(file);
		try
		{
			out.write(data);
		}
		finally
		{
			out.close();
		}
	}

	private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException
	{
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
