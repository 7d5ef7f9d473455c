/*
 * Remote view of a dictionary entry, implemented by Hanja; each method declares RemoteException as
 * RMI requires, because callers reach it through a stub.
 */
package com.dormedor.hanja;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface RemoteHanja extends Remote {
void addHanja(String hanja) throws RemoteException;
int getSize() throws RemoteException;
String getHangul() throws RemoteException;
String getHanja(int index) throws RemoteException;
String getHanjaString() throws RemoteException;
int getHangulLength() throws RemoteException;
void setHanjaString(String hanjaString) throws RemoteException;
Vector getHanjas() throws RemoteException;
}
