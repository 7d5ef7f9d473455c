/*
 * Tests the remote file client. DirReader turns ls -l style listing lines into RemoteFile entries.
 * Two UI flows run against a fake line-based server on a local socket, which records each command
 * it receives. A Swing timer closes any dialog the client opens so those flows cannot block. Each
 * flow test stops the timer and closes the server socket in finally.
 */
package com.dormedor.tfsclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.Timer;

import org.junit.Test;

public class DirReaderTest
{
	@Test
	public void listingLinesBecomeEntriesAndOtherLinesAreSkipped()
	{
		RemoteFile folder = DirReader.processLine("drwxr-xr-x  2 user group     4096 Dec 17 01:02 My Documents");
		assertTrue(folder.isDirectory());
		assertEquals("My Documents", folder.getName());
		assertEquals("Dec 17 01:02", folder.getDate());

		RemoteFile link = DirReader.processLine("lrwxrwxrwx  1 user group       11 Jan  3  2005 latest -> book-2.tcf");
		assertTrue(link.isSymbolic());
		assertEquals("latest", link.getName());

		RemoteFile file = DirReader.processLine("-rw-r--r--  1 user group    12345 Mar  5 10:30 book.tcf");
		assertEquals(12345L, file.getSize());
		// The type values put folders first, then links, then files.
		assertTrue(folder.getType() < link.getType() && link.getType() < file.getType());

		// The total line, an empty line and the parent entry all yield null, so callers can skip
		// them.
		assertNull(DirReader.processLine("total 24"));
		assertNull(DirReader.processLine(""));
		assertNull(DirReader.processLine("drwxr-xr-x  2 user group 4096 Dec 17 01:02 .."));
	}

	@Test
	public void aCutWhoseServerCopyFailsKeepsTheOriginalFile() throws Exception
	{
		ServerSocket server = new ServerSocket(0);
		List<String> commands = Collections.synchronizedList(new ArrayList<String>());
		Timer closer = startClosingDialogs();
		try
		{
			TFSClient client = clientOf(server, commands);
			Vector files = new Vector();
			files.addElement(new RemoteFile(RemoteFile.FILE, "book.tcf", 10));
			FileViewList view = client.browser.list;
			view.setFiles(files);
			view.paneFile.setSelectedIndex(0);

			// The cut only tags the file. The paste sends COPY, which the fake server refuses, so
			// no DELO may follow to delete the original.
			view.tagCutAction();
			view.pasteAction();

			assertTrue(commands.contains("COPY"));
			assertFalse(commands.contains("DELO book.tcf"));
		}
		finally
		{
			closer.stop();
			server.close();
		}
	}

	@Test(timeout = 20000)
	public void aNewFolderThatTheServerRefusesEndsWithAMessage() throws Exception
	{
		ServerSocket server = new ServerSocket(0);
		List<String> commands = Collections.synchronizedList(new ArrayList<String>());
		Timer closer = startClosingDialogs();
		try
		{
			TFSClient client = clientOf(server, commands);

			client.browser.makeDirCommand();

			// The command must match exactly, including the two spaces after MKD.
			assertTrue(commands.contains("MKD  Folder1"));
		}
		finally
		{
			closer.stop();
			server.close();
		}
	}

	/** Closes the modal message boxes the client shows. */
	private static Timer startClosingDialogs()
	{
		// The timer fires every 50 ms on the event dispatch thread, so it can close a modal dialog
		// while the thread that opened it waits.
		Timer closer = new Timer(50, e -> {
			for (Window w : Window.getWindows())
				if (w instanceof Dialog && w.isShowing())
					w.dispose();
		});
		closer.start();
		return closer;
	}

	/**
	 * A client with its browser, connected to a server that accepts PWD, FROM and DELO, refuses
	 * every other command, and records each command in commands.
	 */
	private static TFSClient clientOf(final ServerSocket server, final List<String> commands) throws Exception
	{
		// Serves one connection. Every line first gets a 200 reply and then a second reply chosen
		// by the command, so each command receives two lines.
		Thread fake = new Thread(() -> {
			try (Socket s = server.accept())
			{
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
				PrintWriter out = new PrintWriter(s.getOutputStream(), true);
				String line;
				while ((line = in.readLine()) != null)
				{
					commands.add(line);
					out.println("200 ");
					if (line.equals("PWD"))
						out.println("257 \"/home\" is current");
					else if (line.startsWith("FROM "))
						out.println("350 ");
					else if (line.startsWith("DELO "))
						out.println("250 ");
					else
						out.println("550 Refused");
				}
			}
			catch (Exception e) {}
		});
		// As a daemon, a thread still waiting in accept or readLine cannot keep the JVM alive.
		fake.setDaemon(true);
		fake.start();
		TFSClient client = new TFSClient("TFS", "localhost", "" + server.getLocalPort(), "user", "pass");
		client.cboFileFilter = new JComboBox();
		// The Commander is wired by hand to a second socket on the fake server, with an empty
		// arraylist, before the browser is built from the client.
		client.command = new Commander(client, new Socket("localhost", server.getLocalPort()));
		client.command.arraylist = new Vector();
		client.browser = new TFSFileBrowser(client);
		return client;
	}
}
