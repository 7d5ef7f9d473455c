/*
 * Looks up Hangul keys in a read-only dictionary of two files under ./dics/hanja: hanja.idx is a
 * table of 4-byte offsets into hanja.dic, one per entry, and each offset starts an EUC-KR line
 * that Hanja parses. getHanja(String) binary-searches that table through getIndex, getString and
 * getHanja(long), so the index must be sorted by key in String.compareTo order.
 */
package com.dormedor.hanja;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class HanjaDictionary extends UnicastRemoteObject implements RemoteHanjaDictionary, Serializable {
    RandomAccessFile dictFile;
    RandomAccessFile indexFile;

    protected THSLog log;

    public HanjaDictionary() throws RemoteException {
        super();
        try {
            String dicFileName = "./dics/hanja/hanja.dic";
            String idxFileName = "./dics/hanja/hanja.idx";

            dictFile = new RandomAccessFile(dicFileName, "r");
            indexFile = new RandomAccessFile(idxFileName, "r");
        } catch(Exception e) {
            // the log is only assigned after construction
            if (log != null) {
                log.error("Could Not Found Dictionary.");
            }
            if (dictFile != null) {
                try {
                    dictFile.close();
                } catch(IOException ce) {
                }
            }
            throw new RemoteException("Could Not Found Dictionary. ");
        }
    }

    public String getString(long index ) {
        String str = null;

        try {
            dictFile.seek(index);

            str = dictFile.readLine();
            // readLine maps each byte to one char, so taking the ISO8859_1 bytes restores the raw
            // line, which is then decoded as EUC_KR.
            str =  new String(str.getBytes("ISO8859_1"),  "EUC_KR");
            return str;
        } catch(IOException e) {
            return null;
        }

    }

    public RemoteHanja getHanja(long index) {
        try {
            String str = getString(index);
            if (str == null) return null;
            return new Hanja(str);
        } catch(IOException e) {
            return null;
        }
    }

    public RemoteHanja getHanja(String key) {

        try {
            long n = this.getSize();
            long left = 0;
            long right = n - 1;

            // With 1000 entries the first probe is entry 499; a match returns it, and a smaller
            // key narrows the range to entries 0 to 498. Any failure, such as an unreadable entry,
            // ends the search with null.
            while (right >= left) {
                long mid = (right + left) / 2;

                long index = getIndex(mid);

                RemoteHanja hanja = getHanja(index);
                if (key.equals(hanja.getHangul())) {

                    return hanja;
                } else if (key.compareTo(hanja.getHangul()) < 0) {
                    right = mid - 1;
                } else {
                    left = mid + 1;
                }
            }
            return null;
        } catch(Exception e) {
            return null;
        }
    }

    public long getIndex(long n) {
        // Entry n starts at byte 4n, and readInt reads it big-endian.
        long pos = n * 4;
        try {
            indexFile.seek(pos);
            long index = indexFile.readInt();
            return index;
        } catch(IOException e) {
            return -1;
        }

    }

    public long getSize()  {
        try {
            long size = indexFile.length();
            // Bytes short of a full 4-byte slot are not counted, so a 4002-byte index gives 1000
            // entries.
            return size / 4;

        } catch(IOException e) {
            return -1;
        }
    }
}
