/*
 * Single remote entry point that HanjaServer binds; it answers null when no entry matches.
 */
package com.dormedor.hanja;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteHanjaServer extends Remote {
public RemoteHanja getHanja(String hangulString) throws RemoteException;
}
