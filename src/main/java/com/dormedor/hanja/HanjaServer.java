/*
 * Runs the lookup service. The constructor opens THS.log in the working directory, binds itself in
 * the RMI registry under the name THS, then blocks reading console lines until EXIT or end of
 * input. Each remote getHanja call builds its own HanjaDictionary, searches it, gives the found
 * Hanja the server log, and releases the dictionary's files and export before returning.
 */
package com.dormedor.hanja;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class HanjaServer extends UnicastRemoteObject implements RemoteHanjaServer, Serializable {
    private THSLog log;

    private BufferedReader reader = new BufferedReader( new InputStreamReader( System.in ) );

    public HanjaServer( ) throws RemoteException {
        super();
        log = new THSLog(".");
        // Without a working log the process exits with status 0 before binding.
        if( !log.isEveryThingOK() ) {
            System.exit(0);
        }

        try {
            String rmiAddress = "THS";
            // rebind replaces any earlier binding of the same name; a failure, such as no registry
            // listening, ends the process.
            Naming.rebind(rmiAddress, this);
            log.info( "Server started..." );
        } catch (Exception e) {
            log.error( "Server start failed.");
            System.exit(0);
        }

        stanbyUserCommand();
    }

    public RemoteHanja getHanja(String hangulString)  throws RemoteException{

        RemoteHanja hanja = null;
        HanjaDictionary hanjaDictionary = null;
        try {
            // Opens a new dictionary for each request and closes it when the lookup ends. Its log
            // is assigned after construction, so its constructor failures are not logged.
            hanjaDictionary = new HanjaDictionary();
            hanjaDictionary.log =log;
            hanja = hanjaDictionary.getHanja(hangulString);

            if(hanja==null) {
                return null;
            }

            ((Hanja)hanja).log =log;

            return hanja;
        } catch(Exception e) {
            log.error( e.getMessage() );
            return null;
        } finally {
            if (hanjaDictionary != null) {
                try {
                    hanjaDictionary.dictFile.close();
                    hanjaDictionary.indexFile.close();
                } catch(IOException e) {
                }
                // The dictionary was exported when it was constructed; a forced unexport drops it
                // even if a call on it is still in progress.
                UnicastRemoteObject.unexportObject(hanjaDictionary, true);
            }
        }
    }

    private void stanbyUserCommand() {
        String currentLine;

        try {
            while (true) {
                currentLine = reader.readLine();
                if ( currentLine == null ) {
                    break;
                }
                if( currentLine.toUpperCase().equals( "EXIT" ) ) {
                    log.info( "Server terminated." );
                    System.exit(0);
                }
            }
        }catch( IOException ie ) {} // ignore exception
    }


    public static void main (String[] args) {
        try	{
            new HanjaServer();
        }catch (RemoteException e ) {}
    }
}
