/*
 * Remote contract that HanjaDictionary implements, exposing both the key search and the
 * offset-level steps it is built from.
 */
package com.dormedor.hanja;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteHanjaDictionary extends Remote {
String getString(long index) throws RemoteException;
RemoteHanja getHanja(long index) throws RemoteException;
RemoteHanja getHanja(String key) throws RemoteException;
long getIndex(long n) throws RemoteException;
long getSize() throws RemoteException;
}
