/*
 * Reads an Excel file held in a compound binary container into per-entry byte arrays, and wraps a
 * BIFF temp file in a minimal container for saving. Open loads the header and any extra header
 * blocks, then builds the big-block table, the small-block table and the directory. It then copies
 * each entry's data by following its block chain, either from the file in 512-byte blocks or from
 * the root entry's data in 64-byte blocks. A file whose first byte is 0x09 is instead taken whole
 * as stream 0. saveOLEFile writes the header, data, padding, block table and directory in that
 * order through the shared writer and fileSize fields.
 */
package garnoria.excel;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import garnoria.process.FileProcessor;

/**
*
* Excel 파일 구조 중 MS Compound File Binary Format 을 담당한다.
*
*/
public class MSOleManager extends Stream {

    private RandomAccessFile rafile;
	/**
	 * Header bytes followed by 508 bytes per extra header block; offsets 44, 48, 60, 68, 72 and 76
	 * onward are read from it.
	 */
	private byte[] aHeaderBlock;
	/**
	 * Big-block table: the 4 bytes at n*4 give the block that follows block n, and -2 ends a
	 * chain.
	 */
	private byte[] aBDepot;
	private byte[] aSDepot;
	/**
	 * Directory blocks, one 128-byte entry per stream.
	 */
	private byte[] aRoot;

	private MSOleStream[] aStream;
	private int StreamCount;
	/**
	 * Stays -1 until a Workbook entry is found; a second such entry makes Open fail.
	 */
	int iWorkBookIndex = -1;
	int iVBProjectIndex = -1;

    RandomAccessFile tmpFile;
    int fileSize;
    ExcelWriter writer;
	
	/**
	 * Mode 0 takes the table block count from header offset 44, capped by the entries after offset
	 * 76 (109 for a 512-byte header). Mode 1 counts the chain whose first block is stored at
	 * header offset iStart by walking aBDepot, so that table must be loaded first. The walk stops
	 * at -2, -1 or 0, or after aBDepot.length/4 steps, which bounds a looping chain.
	 */
	int GetBlockCount(int iStart, int iMode){
	    int iBlockCount;
	    
	    if (iMode == 0){
	        iBlockCount = getIntNum(aHeaderBlock, 44, 4);
	        int iMaxCount = Math.max(0, (aHeaderBlock.length - 76) / 4);
	        if (iBlockCount > iMaxCount) {
	            iBlockCount = iMaxCount;
	        }
	    }else{
	        iBlockCount = 0;
	        int iMaxCount = aBDepot.length / 4;
	        int iPos = getIntNum(aHeaderBlock, iStart, 4);
	        while (iPos!= -2 && iPos != -1 && iPos != 0 && iBlockCount < iMaxCount){
	            iBlockCount++;
	            iPos = getIntNum(aBDepot, iPos*4, 4);
	        }
	    }
	    return iBlockCount;
	}

	/**
	 * Block n sits at file offset (n+1)*512 because the header fills the first 512 bytes, so block
	 * 3 is read from 2048. Mode 0 takes block numbers from the list at header offset 76, and mode
	 * 1 follows the chain in aBDepot.
	 */
	byte[] GetDepot(int iStart, int iMode){
		int iBlockCount = GetBlockCount(iStart, iMode);
		byte[] aDepot = new byte[iBlockCount*512];
		int iCount = 0;
		int iPos = getIntNum(aHeaderBlock, iStart, 4);

		for (int icnt=0; icnt < iBlockCount; icnt++){
		    long FilePos;
		    if (iMode == 0){
		        FilePos = (1+getIntNum(aHeaderBlock, 76+icnt*4, 4)) * 512;
		    }else{
                FilePos = (1+iPos) * 512;
		        iPos = getIntNum(aBDepot, iPos*4, 4);
		    }
		    // Errors are ignored and iCount still advances, so every block keeps its 512-byte
		    // slot.
		    try{
                rafile.seek(FilePos);
                rafile.read(aDepot, iCount, 512);
		    }catch(Exception e){
		    }
			iCount+=512;
		}
		return aDepot;
	}
	
	
    /**
     * convert a byte array to a int value - assuming Little Endian byte ordering
     * 
     * @param bytes the array to convert
     * 
     * @return the int value of the array
     */
    public int getIntFromBytes(byte[] bytes) {
        int value = 0;

        for (int i = bytes.length - 1; i >= 0; i--) {
            value += (bytes[i] & 0xff) << (i * 8);
        }

        return value;
    }

    /**
     * reads 4 bytes from a file and returns an int which is the value of the
     * array - handles endianness using the Little Endian method
     * 
     * @param raf the object to read
     * 
     * @return a four byte array converted to an int using Little Endian
     * 
     * @exception IOException on error reading from the file
     */
    public int getIntFromFile(RandomAccessFile raf) throws IOException {
        byte[] buffer = new byte[4];

        raf.readFully(buffer);
        return getIntFromBytes(buffer);
    }

	private void getHeaderBlock(RandomAccessFile raf) throws IOException {
	    // number of additional header (block list) blocks
        raf.seek(72);
		
        int headerBlockNumber = getIntFromFile(raf);
        // Rejects a negative count, or one larger than the file's 512-byte block count, before the
        // buffer is sized.
        if (headerBlockNumber < 0 || headerBlockNumber > raf.length() / 512) {
            throw new IOException("Invalid number of header blocks: " + headerBlockNumber);
        }
        
        raf.seek(0);
        aHeaderBlock = new byte[(headerBlockNumber+1)*512];
        
        if (headerBlockNumber > 0) {
            int offset = 0;
            raf.read(aHeaderBlock, offset, 512);
            // Offset 68 holds the number of the first extra header block.
            raf.seek(68);
			
			long addedPos = (1+getIntFromFile(raf)) * 512;
			offset += 512;
			// With one extra block the buffer is 1024 bytes: 512 header bytes plus 508 bytes of
			// table numbers, and the fill loop below sets the last 4 bytes.
			while (headerBlockNumber > 0) {
			    raf.seek(addedPos);
				// The last 4 bytes of each extra block name the next one; getIntFromFile reads
				// them right after this read leaves the pointer there.
				raf.read(aHeaderBlock, offset, 508);
				offset += 508;
				addedPos = getIntFromFile(raf);
                
				// -1 or -2 ends the chain before the declared count is used up.
				if (addedPos == -1 || addedPos == -2) {
				    break;
				}
				addedPos = (addedPos + 1) * 512;
				headerBlockNumber -= 1;
            }
			// If the array is over allocated the trailing bytes will be
			// filled with the default value 255 (i.e. 0xFF).
			while( offset < aHeaderBlock.length ) {
			    aHeaderBlock[offset] = (byte)255;
			    offset++;
			}
        }
        else {
            raf.read(aHeaderBlock);
		}
        raf.seek(0);
	}

	
    /**
     * MS Excel 의 Compound file을 읽어들여, 내부에서 사용할 수 있도록 변환한다.
     *
     * @return 성공하면 true, 실패하면 false
     */
	public boolean Open(String strFileName) {
		
		int iRootEntryIndex = 0;
		
		try{
			rafile = new RandomAccessFile(strFileName, "r");

			byte a2Bytes[] = new byte[2];

			rafile.readFully(a2Bytes);
			
			// Only the low byte, which is the first byte of the file, is tested below.
			int startCode = getIntFromBytes(a2Bytes);
			
			rafile.seek(0);
			
			// BIFF2, 3, and 4 - is not an Compound file 
			if( (startCode & 0xff) == 0x09 ) {
				long fileSize = rafile.length();
				
				byte[] entireFile = new byte[(int) fileSize];

				rafile.readFully(entireFile);

				aStream = new MSOleStream[1];
			
				aStream[0] = new MSOleStream();
				
				aStream[0].aData = entireFile;

				iWorkBookIndex = 0;
				
				rafile.close();
			
				return true;
			}
			
			// The header must be loaded first, since every table position is read from it.
			getHeaderBlock(rafile);
			
            // The big-block table is built before the others because mode 1 follows chains through
            // it; header offsets 60 and 48 start the small-block table and the directory.
            aBDepot = GetDepot(44, 0);
            aSDepot = GetDepot(60, 1);
            aRoot = GetDepot(48, 1);
            
            // Each 512-byte directory block holds four 128-byte entries, so 2 directory blocks
            // give 8 entries.
            StreamCount = GetBlockCount(48, 1)*4;
            aStream = new MSOleStream[StreamCount];
            
            for (int icnt = 0; icnt < StreamCount; icnt++){
                aStream[icnt] = new MSOleStream();
                aStream[icnt].Open(aRoot, icnt*128);
            }
            
            boolean isFirst = true;
            for (int icnt = 0; icnt < StreamCount; icnt++){
                // Reset for each entry so that startOffset records only the first block of each
                // stream.
                isFirst = true;
                
                if (aStream[icnt].StreamRight()){
                    int iCount = 0;
                    int icnt2 = 0;
                    
                    // Small streams are copied out of the root entry's data, so the root must come
                    // before them in the directory; index 0 is used until the root is seen.
                    if ( aStream[icnt].iType == 5)
                    	iRootEntryIndex = icnt;
                    if ( aStream[icnt].StreamName.equals("Workbook")){
						// A second Workbook entry sets HAS_OLEOBJECT and makes Open return false;
						// the finally block still closes the file.
						if( iWorkBookIndex != -1){
							FileProcessor.HAS_OLEOBJECT = true;
							return false;
						} 
						iWorkBookIndex = icnt;
					}
					
                    // Characters outside the kept ranges are dropped from names, so an entry named
                    // _VBA_PROJECT is also matched here.
                    if ( aStream[icnt].StreamName.equalsIgnoreCase("VBAPROJECT")){
						FileProcessor.HAS_VBAPROJECT = true;
					}
                    
                    int iOffset;
                    int iBlockSize;
                    byte[] aTargetDepot;
                    
					// Streams under 4096 bytes, other than the root, live in 64-byte small blocks
					// counted from the start of the root's data; the rest use 512-byte blocks
					// offset by the header.
					if ( (aStream[icnt].iSize < 4096) && (aStream[icnt].iType != 5) ){
                        iOffset = 0;
                        iBlockSize = 64;
                        aTargetDepot  = aSDepot;
                    }else{
                        iOffset = 1;
                        iBlockSize = 512;
                        aTargetDepot  = aBDepot;
                    }
                    
                    int iPos = aStream[icnt].iStart;
					int iSize  = aStream[icnt].iSize;

					long FilePos;
					
					// Each pass copies at most one block and follows the table to the next one.
					// For example, a 100-byte small stream copies 64 bytes, then 36 bytes, after
					// which the zero remaining size ends the loop.
					while ( iPos != -2){
                        FilePos = (iPos + iOffset) * iBlockSize;
                        if (isFirst){
                            aStream[icnt].startOffset = FilePos;
                            if (iOffset == 0)
                            	aStream[icnt].startOffset += (aStream[iRootEntryIndex].iStart+1) * 512;
                        }
                            
                        isFirst = false;
                        icnt2 = iBlockSize;
                        if ( iBlockSize > iSize)	
							icnt2 = iSize;
                        if (iOffset == 1){
							rafile.seek(FilePos);
							rafile.read(aStream[icnt].aData, iCount, icnt2);
                        }else{
							// Here FilePos is an offset into the root's data, not into the file.
							System.arraycopy(aStream[iRootEntryIndex].aData, (int)FilePos, aStream[icnt].aData, iCount, icnt2);
						}
						iPos = getIntNum(aTargetDepot, iPos*4, 4);
						iSize -= icnt2;
						iCount += icnt2;
						if (iSize == 0 )
							iPos = -2;                    
                    }
                }
            }
            
			rafile.close();
			return true;
		}
		catch(Exception ex){
		    ex.printStackTrace();
		    return false;
		}
		catch(OutOfMemoryError e){
		    return false;
		}
		finally {
		    // This also runs after the explicit close calls; closing a RandomAccessFile a second
		    // time has no effect.
		    if (rafile != null) {
		        try { rafile.close(); } catch (IOException e) {}
		    }
		}
	}

	private void ReturnStream() {
	    for (int icnt = 0; icnt < StreamCount; icnt++){
	    }
	}

	/**
	 * Returns null for indexes outside the array filled by Open.
	 */
	public MSOleStream getStream(int index){
		if( index < 0 || index >= aStream.length) {
			return null;
        }
        else {
		    return aStream[index];
        }
	}

	
    /* ***********   CHART  용 Excel File Writer ************************/

	void setOLEHeader( int blockNumber, int bbdNumber ) {
		int rootStart = blockNumber + bbdNumber;
		int blockList = bbdNumber;
		int bbdStart = blockNumber;
	
		try{
			byte[] ID = { (byte)0xD0, (byte)0xCF, (byte)0x11, (byte)0xE0, (byte)0xA1, (byte)0xB1, (byte)0x1A, (byte)0xE1 };
			writer.write(ID);
			for( int i = 0; i < 4; i++ ) {
				writer.writeInt(0);
            }
			
			writer.writeShort(0x3E);	//minor ver.
			writer.writeShort(0x3);	//major ver.
			writer.writeShort((short)0xfffe);

			writer.writeByte(0x09);
			writer.writeByte(0x00);
			writer.writeInt(0x06);
			writer.writeInt(0x00);
			writer.writeInt(0x00);

			writer.writeInt(blockList);
			writer.writeInt(rootStart);

			writer.writeInt(0);
			writer.writeInt(0x1000);	// Minimum size of a standard stream

			writer.writeInt(0xfffffffe);
			writer.writeInt(0);
			writer.writeInt(0xfffffffe);
			writer.writeInt(0);
			// The list has 109 slots: blockList table block numbers, then 109-blockList entries of
			// -1, which fill the header to 512 bytes.
			for( int i = 0; i < blockList; i++ ) {
				writer.writeInt(bbdStart);
				bbdStart += 1;
            }

			for( int i = blockList; i <= 108; i++ ) {
				writer.writeInt(0xFFFFFFFF);
				
			}
		}catch(Exception e){
		    throw new RuntimeException(e);
		}
	}
	
	
	/**
	 * Writes the table with 128 entries per block. With blockNumber 8 and one table block, entries
	 * 1 to 7 chain the data and -2 ends it at block 7. One 0xFFFFFFFD entry covers block 8, -2
	 * ends the one-block directory at block 9, and 118 entries of -1 bring the total to 128.
	 */
	void setBigBlockDepot(int blockNumber, int bbdNumber ) {
		int totalBlock, usedBlock;
		int blockList = bbdNumber;
		int bbdStart = blockNumber;

		totalBlock = 128*blockList;			
		usedBlock = bbdStart+blockList+2;

		try{
		    for( int i = 1; i < bbdStart; i++ )
		        writer.writeInt(i);

		    writer.writeInt(0xfffffffe);

		    // set Extended Block  and Block Depot End Mark.

		    for( int i = 0; i < blockList; i++ )
			    writer.writeInt(0xFFFFFFFD);

		    writer.writeInt(0xfffffffe);

		    // remaining blocks are unused
		    for( int i = usedBlock; i <= totalBlock; i++ )
			    writer.writeInt(0xFFFFFFFF);
		}catch(Exception e){
		    throw new RuntimeException(e);
		}
	}
	

	private void setPadding( ) {
		int i;
		short minimumFileSize;
				
		if( fileSize < 0x1000 ){
			minimumFileSize = 0x1000;
        }
		else {
			minimumFileSize = 0x200;
        }
		// Pads the data to a block boundary: 0x1100 bytes leaves 0x100 over a multiple of 0x200,
		// so 256 zero bytes follow.
		if( (fileSize % minimumFileSize) != 0 ) {
	        for( i = 0; i < (minimumFileSize - fileSize %minimumFileSize); i++ )
		        writer.writeByte(0);
        }
	}
	
	// Set BIFF data to OLE Stream
	
	private void setPropertyStorage( ) {
	    // Four 128-byte entries fill one directory block. The root has child entry 1 and start -2,
	    // so it holds no small-block data; Workbook starts at block 0 with fileSize bytes; the
	    // last two entries are empty.
	    setProperty("Root Entry\0", (byte)0x5, 1, 0xFFFFFFFE, 0);
		setProperty("Workbook\0", (byte)0x2, 0xFFFFFFFF, 0, fileSize);
		setProperty("", (byte)0, 0xFFFFFFFF, 0, 0);
		setProperty("", (byte)0, 0xFFFFFFFF, 0, 0);
	}

	private void setProperty( String strPropertyName, byte type, int dirOption, int startBlock, int size ) {
        int i;
        String ppsName = strPropertyName;
        // Counted as two bytes per char including the trailing \0, so Workbook\0 gives 18; the
        // padding loop assumes writeUniCodeChars emits that many bytes.
        int ppsNameSize = ppsName.length() * 2;
        
		try{
			writer.writeUniCodeChars(ppsName);
			for( i = ppsNameSize; i < 64; i++ )
				writer.writeByte(0);

			writer.writeShort(ppsNameSize);
			writer.writeShort(type);
			writer.writeInt( 0xffffffff);
			writer.writeInt(0xffffffff);
			// dirOption lands at entry offset 76, after the two -1 sibling links; the start block
			// and size land at 116 and 120, where MSOleStream.Open reads them.
			writer.writeInt( dirOption );

			for( i = 0; i < 5; i++ )
				writer.writeInt(0);
			writer.writeInt(0);
			writer.writeInt(0);
			writer.writeInt(0);
			writer.writeInt(0);
			writer.writeInt(startBlock);
			writer.writeInt(size);
			writer.writeInt( 0 );
		}catch(Exception e){
		    throw new RuntimeException(e);
		}
	}



	// main entry of creating an OLE File.

	
    public boolean saveOLEFile(String strFileName) {
		try{
			int blockDepotNumber,  blockNumber;
	
		    // Reads biff.tmp from the system temp directory, which must already hold the BIFF
		    // records.
		    String tmpdir = System.getProperty("java.io.tmpdir");
            if (!tmpdir.endsWith(File.separator)) {
                tmpdir = tmpdir + File.separator;
            }
            String fileName = new String(tmpdir + "biff.tmp" );
		    
			writer = null;
			tmpFile = new RandomAccessFile(fileName, "r");
								
			fileSize = (int)tmpFile.length();							

			// fileSize is raised to at least 0x1000 and rounded up to 512-byte blocks: 5000 bytes
			// gives 10 blocks, and 10/127+1 = 1 table block.
			if( fileSize < 0x1000 ){
				fileSize = 0x1000;
            }
			if( (fileSize % 0x200) == 0 ) {
				blockNumber = (fileSize)/0x200;
            }
			else {
				blockNumber = (fileSize)/0x200+1;	
            }
			blockDepotNumber = blockNumber/127+1;

			writer = new ExcelWriter(strFileName);
		
			setOLEHeader(blockNumber, blockDepotNumber);
			byte[] biffData = new byte[fileSize];
			// If the temp file is shorter than fileSize, the rest of biffData stays zero.
			tmpFile.read(biffData);

			writer.write(biffData);
			
			tmpFile.close();
			
			// The write order must match the block numbers set in the header: data from block 0,
			// the table at blockNumber, and the directory after it.
			setPadding();
			setBigBlockDepot(blockNumber, blockDepotNumber);
			setPropertyStorage();

			writer.close();
			
			return true;    
		
		}catch ( Exception e ){

        	e.printStackTrace();
			if (tmpFile != null) {
			    try { tmpFile.close(); } catch (Exception ex) {}
			}
			if (writer != null) {
			    try { writer.close(); } catch (Exception ex) {}
			}
			return false;
		}
	}
	
}
