/*
 * Holds one directory entry: Open parses a 128-byte entry at a given offset, and MSOleManager then
 * fills aData and startOffset by following that entry's block chain.
 */
package garnoria.excel;

class MSOleStream extends Stream{
	String StreamName;
    int iType;
    int iStart;
    int iSize;
    byte[] aData;
    
    long startOffset = -1; // -1 means not set

    public MSOleStream(){
        StreamName = "";
        iType 	   = 0;// 1-storage, 2-stream, 5-root
        iStart     = 0;
        iSize	   = 0;
        aData	   = null;
    }
    
    /**
     * Storages, empty entries and entries whose parsed name is empty are skipped by the loader.
     */
    public boolean StreamRight(){
        if (iType == 1 || iSize == 0 || StreamName == "")
            return false;
        else
            return true;
    }
    
    /**
     * The name uses two bytes per char and only the low byte of each is kept, limited to '0'
     * through 'z' minus the six between 'Z' and 'a', so Root Entry becomes RootEntry. aData stays
     * null when the size is not positive.
     */
    public void Open(byte[] aRoot, int iPos){
        int iSizeofName  = getIntNum(aRoot, 64+iPos, 2);
        if ( iSizeofName <= 0 )	return;
        
        for (int icnt=0; icnt < iSizeofName; icnt+=2)
        {
            byte btmp = aRoot[icnt+iPos];
            if (btmp >= 48 && btmp <= 122)
            {
                if ((btmp>90) && (btmp<97))
                    ;
                else
                {
                    char chTmp = (char)btmp;
                    StreamName += chTmp;
                }
            }
        }
        iType    = (int)aRoot[66+iPos];
        iStart = getIntNum(aRoot, 116+iPos, 4);

        iSize  = getIntNum(aRoot, 120+iPos, 4);
        
        if (iSize > 0){
            aData = new byte[iSize];
        }
    }
}
