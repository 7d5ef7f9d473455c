/*
 * Holds one dictionary entry: a Hangul key and the Hanja words that can replace it, parsed from a
 * line of the form key:words, with the words packed end to end and each as long as the key. It is
 * an RMI remote object, so remote callers reach it through a stub.
 */
package com.dormedor.hanja;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class Hanja extends UnicastRemoteObject implements RemoteHanja, Serializable {

    String hangul;

    Vector hanjas;

    protected THSLog log;

    Hanja() throws RemoteException {
        hanjas =new Vector();
    }

    Hanja(String hs) throws RemoteException  {
        this();
        try {
            setHanjaString(hs);
        } catch(Exception e){
            // the log is only assigned after construction
            if (log != null) {
                log.error("Could Not Construct Hanja." );
            }
            throw new RemoteException("Could Not Construct Hanja.");
        }
    }

    public void addHanja(String hanja) {
        hanjas.addElement(hanja);
    }

    public int getSize() {
        return hanjas.size();
    }

    public String getHangul() {
        return hangul;
    }

    public String getHanja(int index) {
        return (String)hanjas.elementAt(index);
    }

    /**
     * Joins the words with commas, for example WX,YZ, and returns null rather than an empty string
     * when there are none.
     */
    public String getHanjaString() {
        String hanjaString=null;
        for(int i=0; i<getSize(); i++) {
            if(hanjaString == null) {
                hanjaString = getHanja(i);
            } else{
                hanjaString = hanjaString+","+getHanja(i);
            }
        }
        return hanjaString;
    }


    public int getHangulLength() {
        return hangul.length();
    }

    public void setHanjaString(String hanjaString) {
        int hangulLength = 0;
        int seperatorPosition = hanjaString.indexOf(":");

        hangul = hanjaString.substring(0,seperatorPosition);
        String hanjaPart = hanjaString.substring(seperatorPosition+1);
        hangulLength = hangul.length();

        // Integer division drops a partial word: for "ab:WXYZQ" the key is "ab" and five
        // characters remain, so "WX" and "YZ" are added and "Q" is ignored; a missing colon or an
        // empty key throws, which the string constructor turns into RemoteException.
        int hangulNumber = hanjaPart.length() / hangulLength;

        hanjaPart += ' ';
        for(int i=0; i<hangulNumber; i++) {
            String hanjaWord = hanjaPart.substring((i * hangulLength),((i * hangulLength) + hangulLength) );
            addHanja(hanjaWord);
        }
    }

    public Vector getHanjas() {
        return hanjas;
    }

}
