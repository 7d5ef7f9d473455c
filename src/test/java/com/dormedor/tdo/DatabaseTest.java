/*
 * Starts an RMI registry on a free port and binds a Database under the name TDO. It then looks the
 * database up through Naming and runs a plain query, a prepared query and a stored procedure call
 * against the seeded member rows. The registry is unexported in finally, so its port is released
 * even when an assertion fails.
 */
package com.dormedor.tdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.rmi.Naming;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

/**
 * Needs the database that tdo/start-db makes (the README's test command runs it first).
 */
public class DatabaseTest
{
	@Test
	public void aClientQueriesTheDatabaseThroughTheRegistry() throws Exception
	{
		// Port 0 asks the system for a free port; its number is read and the socket closed so the
		// registry can bind it.
		ServerSocket probe = new ServerSocket(0);
		int port = probe.getLocalPort();
		probe.close();
		Registry registry = LocateRegistry.createRegistry(port);
		try
		{
			registry.rebind("TDO", new Database("TDO", "sa", "PASSWORD"));
			RemoteDatabase database = (RemoteDatabase) Naming.lookup("rmi://localhost:" + port + "/TDO");
			database.connect();

			RemoteDataset members = database.getCommand().open("Select * from members");
			assertEquals(3, members.getMeta().getColumnCount());
			int rows = 0;
			while (members.next())
				rows++;
			assertEquals(3, rows);

			RemotePreparedCommand query = database.getPreparedCommand("select name, birthday from members where id = ?");
			query.setString(1, "M002");
			RemoteDataset member = query.open();
			assertTrue(member.next());
			assertEquals("Lee Jiyoung", member.getString("name"));
			// Index 2 is birthday, the second selected column, so column indexes start at 1.
			assertEquals(java.sql.Date.valueOf("1982-11-02"), member.getDate(2));
			assertFalse(member.next());

			RemoteDataset called = database.getCallableCommand("{call sp_test}").open();
			assertTrue(called.next());
			assertEquals("M001", called.getString(1));
			database.close();
		}
		finally
		{
			UnicastRemoteObject.unexportObject(registry, true);
		}
	}
}
