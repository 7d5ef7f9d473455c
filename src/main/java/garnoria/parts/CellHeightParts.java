/*
 * Keeps a height for every cell as a sorted run of HeightPart ranges over one key space, where a
 * cell's key is (column-1)*65536 + (row-1), so 256 columns give keys 0 to 16777215 and one
 * column's rows are adjacent keys. addPart is the single writer: setters, fills, copies and the
 * insert/delete shifts all turn their request into key ranges and pass them to addPart, which cuts
 * parts at the range ends, sets the height and merges equal neighbours. Readers find a key's part
 * through searchPart and read its height. The default layout and every vacated cell use height -1.
 */
package garnoria.parts;

import java.util.Vector;

import garnoria.Cell;
import garnoria.Sheet;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * CellHeightParts contains one or more HeightPart object.
 *
 */
public class CellHeightParts extends Parts
{
	public CellHeightParts()
	{
		// One part from key 0 to 256*65536-1 at height -1, so the list covers the whole key space
		// from the start.
		HeightPart hp = new HeightPart(0, 16777215, -1, false);
		partList.add(hp);
	}
	
	public CellHeightParts(Sheet sheet, Selection selection)
	{
		this.sheet = sheet;
		// partList is replaced by the manager's per-range pieces for the selection instead of
		// being filled.
		partList = sheet.getCellPartsManager().getCellHeightParts(selection);
	}
	
	public CellHeightParts(Sheet sheet, Cell cell)
	{
		this.sheet = sheet;
		// Holds a clone of the manager's single part for this cell.
		partList.addElement(sheet.getCellPartsManager().getCellHeightPart(cell).getClone());
	}

	public HeightPart getCellHeightPart(Cell cell)
	{
		int columnIndex = cell.cellPosition.getColumnIndex();
		int rowIndex = cell.cellPosition.getRowIndex();
		// Example: column 3, row 10 gives 2*65536 + 9 = 131081.
		int key = (columnIndex-1)*65536 + (rowIndex-1);
		
		return (HeightPart)searchPart(key);
	}

	public void addPart(Part part, boolean isMerge) 
	{
		HeightPart heightPart = (HeightPart)part;
		int swpi;
		// Unless the part found for the new start already begins there, it is cut at startIndex:
		// the right half, with the old height, is inserted after it and becomes the first part of
		// the new range.
		HeightPart swp = (HeightPart)searchPart(heightPart.startIndex);
		if(swp.startIndex == heightPart.startIndex)
		{
			swpi = partList.indexOf(swp);
		}
		else
		{
			HeightPart iwp = new HeightPart(heightPart.startIndex, swp.endIndex, 
									swp.getHeight(), false);
			int ci = partList.indexOf(swp);
			partList.insertElementAt(iwp, ci+1);
			swp.endIndex = heightPart.startIndex-1;
			swpi = partList.indexOf(iwp);
		}
		
		int ewpi;
		// Same cut at the end: the part found for endIndex is split so a part ends exactly at
		// endIndex, its left half inserted before it. After both cuts, indexes swpi to ewpi cover
		// exactly the new range.
		HeightPart ewp = (HeightPart)searchPart(heightPart.endIndex);
		if(ewp.endIndex == heightPart.endIndex)
		{
			ewpi = partList.indexOf(ewp);
		}
		else
		{
			HeightPart iwp = new HeightPart(ewp.startIndex, heightPart.endIndex, 
									ewp.getHeight(), false);
			int ci = partList.indexOf(ewp);
			partList.insertElementAt(iwp, ci);
			ewp.startIndex = heightPart.endIndex+1;
			ewpi = partList.indexOf(iwp);
		}
		
		//Set height
		for(int i=swpi; i<=ewpi; i++)
		{
			HeightPart cwp = getHeightPart(i);
			cwp.setHeight(heightPart.getHeight());
		}
		
		//Merge
		if(swpi-1 >= 0)
			swpi = swpi-1;
		// The merge window is widened by one neighbour on each side, since the new height may
		// equal the height just before or after the range.
		if(ewpi+1 <= partList.size()-1)
			ewpi = ewpi+1;
		// Each pass compares the part at swpi with the next: equal heights absorb and remove the
		// next part and keep swpi for the new neighbour, otherwise swpi advances. Example: adding
		// 5..9 at 20 to one part 0..16777215 at -1 leaves 0..4 at -1, 5..9 at 20 and 10..16777215
		// at -1, with no merge.
		for(int i=swpi; i<ewpi; i++)
		{
			swp = getHeightPart(swpi);
			HeightPart cwp = getHeightPart(swpi+1);
			if(swp.getHeight() == cwp.getHeight())
			{
				swp.setEndIndex(cwp.endIndex);
				partList.removeElement(cwp);
			}
			else
			{
				swpi++;
			}
		}
	}


	
	public int getMaxHeight(int rowIndex)
	{
		int sKey = (rowIndex-1);
		int maxHeight = -1;
		// Probes the same row in each of the 256 columns (key step 65536) and keeps the largest
		// height, so -1 remains when every cell is -1. A null lookup ends the scan with 19.
		for (int i=0; i<256; i++)
		{
			HeightPart hp = (HeightPart)searchPart(sKey+i*65536);
			if(hp == null)
				return 19;
			maxHeight = Math.max(maxHeight,hp.getHeight());
		}
		return maxHeight;
	}

	public int sumCellWidth(int rowIndex)
	{
		int sumH = 0;
		// Adds the maximum heights of rows 1 to rowIndex-1, counting a row at -1 as 18; rowIndex 3
		// sums rows 1 and 2, rowIndex 1 gives 0.
		for(int i=1;i<rowIndex;i++)
		{
			int height = getMaxHeight(i);
			if(height == -1)
				height = 18;
			sumH += height;
		}

		return sumH;
	}
	private HeightPart getHeightPart(int index)
	{
		return (HeightPart)partList.elementAt(index);
	}
	
	public int getHeight(Cell cell)
	{
		return getHeight(cell.cellPosition.getColumnIndex(),cell.cellPosition.getRowIndex());
	}
	public int getHeight(int columnIndex, int rowIndex)
	{
		int key = (columnIndex-1)*65536 + (rowIndex-1);
		HeightPart hp = (HeightPart)searchPart(key);
		return hp.getHeight();
	}

	public void applyHeightParts(CellHeightParts chps)
	{
		if(chps == null)
			return;
		// Replays each part through addPart in list order, so where parts overlap the later one's
		// height wins.
		for (int i=0; i<chps.getSize(); i++)
		{
			HeightPart hp = chps.getHeightPart(i);
			addPart(hp,false);
		}
	
	}

	public void applyHeightParts(Vector chps)
	{
		if(chps == null)
			return;
		for (int i=0; i<chps.size(); i++)
		{
			HeightPart hp = (HeightPart)chps.elementAt(i);
			addPart(hp,false);
		}
	
	}

	public Vector getCellHeightParts(Selection selection)
	{
		HeightPart hp;
		Vector chList = new Vector();
		int si=0;
		int ei=0;
		for(int i=0; i<selection.size(); i++)
		{
			SelectedRange sr = selection.getSelectedRange(i);
			int startRowIndex = sr.getStartRowIndex();
			int endRowIndex = sr.getEndRowIndex();
			// Within one column the range's rows form one contiguous key span si..ei.
			for(int c = sr.getStartColumnIndex(); c<=sr.getEndColumnIndex(); c++)
			{
				si = (c-1)*65536 + (startRowIndex-1);
				ei = (c-1)*65536 + (endRowIndex-1);			
				do
				{
					// Walks the parts covering si..ei, trimming the first piece's start to si and
					// the last piece's end to ei, each piece a new part with the found height.
					// Example: column 2, rows 1 to 10 gives 65536..65545; a part ending at 65540
					// and one beyond yield 65536..65540 and 65541..65545.
					hp = ((HeightPart)searchPart(si)).getClone();
					HeightPart newHeightPart;
					if(hp.endIndex > ei)
					{
						newHeightPart = new HeightPart(si,ei, hp.getHeight(), false);
					}
					else
					{
						newHeightPart = new HeightPart(si,hp.endIndex, hp.getHeight(), false);
					}
					si = hp.endIndex+1;
					chList.addElement(newHeightPart);
				}while(hp.getEndIndex() < ei);
			}
		}
			
		return chList;
	}

	public void setHeight(int columnIndex, int rowIndex, int height)
	{
		int key = (columnIndex-1)*65536 + (rowIndex-1);
		// A one-key part; addPart splits around it and merges it back if its height matches a
		// neighbour.
		addPart(new HeightPart(key,key,height,false),false);	
	}
	public void addSelection(Selection ss, int height)
	{
		for(int i=0; i<ss.size(); i++)
		{
			SelectedRange sr = ss.getSelectedRange(i);
			addSelectedRange(sr,height);
		}
	}

	public void addSelection(byte direction, Selection selection)
	{
		// Direction 12 or 13 goes to fillUpDown and 14 or 15 to fillLeftRight; any other value
		// changes nothing.
		switch (direction)
		{
			case 12:
			case 13:
				fillUpDown(selection,direction);
				break;
			case 14:
			case 15:
				fillLeftRight(selection,direction);
				break;
		}
	}

	public void fillUpDown(Selection ss, byte direction)
	{
		for (int i=0; i<ss.size(); i++)
		{
			SelectedRange sr = ss.getSelectedRange(i);
			for(int c = sr.getStartColumnIndex(); c<= sr.getEndColumnIndex() ;c++)
			{
				int si = (c-1)*65536 + (sr.getStartRowIndex()-1);
				int ei = (c-1)*65536 + (sr.getEndRowIndex()-1);
				HeightPart hp;
				// Direction 13 takes the height found at the range's first row, any other the one
				// at its last row, and writes it over the column's whole span.
				if(direction == 13)
					hp = (HeightPart)searchPart(si);
				else
					hp = (HeightPart)searchPart(ei);

				addPart(new HeightPart(si,ei,hp.getHeight(), false),false);
			}
		}
	}

	public void fillLeftRight(Selection ss, byte direction)
	{
		for (int i=0; i<ss.size(); )
		{
			SelectedRange sr = ss.getSelectedRange(i);
			int sKey,eKey;
			// Direction 15 reads the start column and copies into the columns after it; otherwise
			// the end column is read and copies go to the columns before it, one column being
			// 65536 keys.
			if(direction == 15)
			{
				sKey = (sr.getStartColumnIndex()-1)*65536+(sr.getStartRowIndex()-1);
				eKey = (sr.getStartColumnIndex()-1)*65536+(sr.getEndRowIndex()-1);
			}
			else
			{
				sKey = (sr.getEndColumnIndex()-1)*65536+(sr.getStartRowIndex()-1);
				eKey = (sr.getEndColumnIndex()-1)*65536+(sr.getEndRowIndex()-1);
			}
			// repeat counts the target columns: columns 2 to 5 copy into 3 columns.
			int repeat = sr.getEndColumnIndex() - sr.getStartColumnIndex();
			HeightPart hp;
			do
			{
				// Each found part's slice, from sKey to the smaller of its end and eKey, is copied
				// at the same rows into every target column; sKey then moves past the part until
				// the source span is covered.
				hp = (HeightPart)searchPart(sKey);
				for(int c = 1; c <= repeat; c++)
				{
					if(eKey < hp.getEndIndex())
					{
						if(direction == 15)
							addPart(new HeightPart(sKey+65536*c,eKey+65536*c,hp.getHeight(),false),false);
						else
						addPart(new HeightPart(sKey-65536*c,eKey-65536*c,hp.getHeight(),false),false);
					}
					else
					{
						if(direction == 15)
							addPart(new HeightPart(sKey+65536*c,hp.getEndIndex()+65536*c,hp.getHeight(),false),false);
						else
							addPart(new HeightPart(sKey-65536*c,hp.getEndIndex()-65536*c,hp.getHeight(),false),false);

					}
				}
				sKey = hp.endIndex+1;
			} while(hp.getEndIndex() < eKey);
			i++;
		}
	}

	public void addSelectedRange(SelectedRange sr, int height)
	{
		int si=0;
		int ei=0;
		int repeat=0;
		// Types 2 and 3 write the row span per column, since those keys are not contiguous across
		// columns; type 1 covers whole columns, rows 1 to 65536, which are contiguous, so one part
		// suffices; type 4 writes every key. Other types change nothing.
		if(sr.getType() == 3 || sr.getType() == 2)
		{
			for(int i=sr.getStartColumnIndex(); i<=sr.getEndColumnIndex(); i++)
			{
				si = (i-1)*65536 + sr.getStartRowIndex()-1;
				ei = (i-1)*65536 + sr.getEndRowIndex()-1;
				addPart(new HeightPart(si,ei,height, false),false);
			}
			return;
		}
		else if(sr.getType() == 1)
		{
			si = (sr.getStartColumnIndex()-1)*65536+0;
			ei = (sr.getEndColumnIndex()-1)*65536+65535;
			addPart(new HeightPart(si,ei,height, false),false);
		}
		else if (sr.getType() == 4)
		{
			si = 0;
			ei = 16777215;
			addPart(new HeightPart(si,ei,height, false),false);
		}
	}


	public void delete(Selection selection)
	{
		// Deleting sets the selected cells' height to -1.
		addSelection(selection, -1);
	}
	
	public void copyHeightParts(Cell sourceCell, int key)
	{
		// The height comes from the source cell's own sheet, not from this object's parts.
		int height = sourceCell.getSheet().getCellPartsManager().getHeight(sourceCell);
		addPart(new HeightPart(key, key, height,false),false);
	}
	
	//Insert ShiftRight;
	public void insertShiftRight(SelectedRange cSr)
	{
		int si=0,ei=0,oei=0;
		HeightPart sfp ;
		HeightPart nfp;
		HeightPart tfp;
		// x is the key of the range's last row in column 256, the highest key a shifted piece may
		// reach. Example: columns 2 to 3 give distance 131072, so row 1 of column 2 (key 65536)
		// lands at 196608, column 4.
		int x = 255*65536 + cSr.getEndRowIndex()-1;
		int distance = cSr.getWidth()*65536;
		// Columns run from 256 down to the start column so each column is read before the column
		// width places to its left is copied onto it.
		for(int j = 256; j >= cSr.getStartColumnIndex();j--)
		{
			int skey = (j-1)*65536 + cSr.getStartRowIndex()-1;
			int ekey = (j-1)*65536 + cSr.getEndRowIndex()-1;
            do
            {
				sfp = (HeightPart)searchPart(skey);
				if (sfp.startIndex <= skey)
					si = skey;
				if(sfp.endIndex <= ekey)
					ei = sfp.endIndex;
				else if(sfp.endIndex > ekey)
					ei = ekey;
	            // A piece that would run past x is cut at x and one that would start past x is
	            // dropped, so heights pushed out of column 256 are lost.
	            if(si + distance <= x && ei + distance > x)
    	        {
					nfp = new HeightPart(si + distance, x, sfp.getHeight(),false);
					addPart(nfp,false);
            	}
            	else if(si + distance <= x && ei + distance <= x)
            	{
					nfp = new HeightPart(si + distance, ei + distance, sfp.getHeight(),false);
					addPart(nfp,false);
            	}
	            if(sfp.startIndex < skey)
    	        {
					tfp = new HeightPart(sfp.getStartIndex(), skey - 1, sfp.getHeight(),false);
					addPart(tfp,false);
            	}
            	if(sfp.endIndex > ekey)
            	{
					tfp = new HeightPart(ekey + 1, sfp.getEndIndex(), sfp.getHeight(),false);
					addPart(tfp,false);
            	}
            	// Moves on to the next part until the column's span through ekey is done.
            	skey = ei + 1;
			}while(ei < ekey);
        }	
		//for insert 
		for(int j=cSr.getStartColumnIndex(); j<=cSr.getEndColumnIndex(); j++)
		{
			// The opened cells, the range's rows in its own columns, get -1.
			si = (j-1)*65536+cSr.getStartRowIndex()-1;
			ei = (j-1)*65536+cSr.getEndRowIndex()-1;
			tfp = new HeightPart(si, ei, -1 ,false);
			addPart(tfp,false);
   		}
	}
	
	//Be used for Delete with ShiftLeft;
	public void deleteShiftLeft(SelectedRange cSr)
	{
		int si=0,ei=0,oei=0;
		HeightPart sfp ;
		HeightPart nfp;
		HeightPart tfp;
		// Columns after the range move left by its width; x is the start row's key in column 1,
		// the lowest key a shifted piece may reach.
		int x = cSr.getStartRowIndex()-1;
		int distance = cSr.getWidth()*65536;
		// Columns run left to right so each is read before the column width places to its right is
		// copied onto it.
		for(int j = cSr.getEndColumnIndex()+1; j <= 256;j++)
		{
			int skey = (j-1)*65536 + cSr.getStartRowIndex()-1;
			int ekey = (j-1)*65536 + cSr.getEndRowIndex()-1;
			
            do
            {
				sfp = (HeightPart)searchPart(skey);
				if (sfp.startIndex <= skey)
					si = skey;
				if(sfp.endIndex <= ekey)
					ei = sfp.endIndex;
				else if(sfp.endIndex > ekey)
					ei = ekey;
            	if(si - distance < x && ei - distance >= x)
            	{
					nfp = new HeightPart(x,ei- distance,sfp.getHeight(),false);
					addPart(nfp,false);
            	}
            	else if (si - distance >= x && ei - distance >=x)
            	{
					nfp = new HeightPart(si- distance, ei - distance, sfp.getHeight(),false);
					addPart(nfp,false);
            	}
            	if(sfp.startIndex < skey)
            	{
					tfp = new HeightPart(sfp.getStartIndex(), skey - 1, sfp.getHeight(),false);
					addPart(tfp,false);
            	}
            	if(sfp.endIndex > ekey)
            	{
					tfp = new HeightPart(ekey + 1, sfp.getEndIndex(), sfp.getHeight(),false);
					addPart(tfp,false);
            	}

            	skey = ei + 1;
            }
			while(ei < ekey);
        }	
		
		//for insert 
		for(int j=1; j<=cSr.getWidth(); j++)
		{
			// The vacated last columns get -1 over the range's rows; width 2 clears columns 255
			// and 256.
			si = (256-j)*65536+cSr.getStartRowIndex()-1;
			ei = (256-j)*65536+cSr.getEndRowIndex()-1;
			tfp = new HeightPart(si, ei, -1 ,false);
			addPart(tfp,false);
   		}
	}
	
	//Be used for Insert with ShiftDown;
	public void insertShiftDown(SelectedRange cSr)
	{
		int si=0,ei=0,oei=0;
		int skey,eKey,x;
		HeightPart sfp ;
		HeightPart nfp;
		HeightPart tfp;
		// distance is a row count, since one column's rows are adjacent keys.
		int distance = cSr.getHeight();
		for(int j = cSr.getStartColumnIndex(); j <= cSr.getEndColumnIndex();j++)
		{
			// x is the column's last key (row 65536). The walk starts there and moves up to eKey,
			// the range's first row, so lower rows are moved before the rows above are copied onto
			// them.
			x = j*65536-1;
            skey = x;
			eKey = (j-1)*65536 + cSr.getStartRowIndex()-1;
            do
            {
				sfp = (HeightPart)searchPart(skey);
				if (sfp.getStartIndex() <= eKey)
					si = eKey;
				else
					si = sfp.getStartIndex();

				if(sfp.getEndIndex() > skey)
					ei = skey;
				else
					ei = sfp.getEndIndex();
            	// Example: column 1, first row 5, height 3: the piece 4..65535 would land at
            	// 7..65538 and is cut to 7..65535.
            	if(si + distance <= x && ei + distance > x)
            	{
					nfp = new HeightPart(si + distance,x,sfp.getHeight(),false);
					addPart(nfp,false);
            	}
            	else if(si + distance <= x && ei + distance <= x)
            	{
					nfp = new HeightPart(si + distance, ei + distance, sfp.getHeight(),false);
					addPart(nfp,false);
            	}
            	if(sfp.startIndex < eKey)
            	{
					tfp = new HeightPart(sfp.getStartIndex(), eKey - 1, sfp.getHeight(),false);
					addPart(tfp,false);
            	}
            	if(sfp.endIndex > skey)
            	{
					tfp = new HeightPart(skey + 1, sfp.getEndIndex(), sfp.getHeight(),false);
					addPart(tfp,false);
            	}
            	// Steps up to the part before si; the column ends once a piece begins at eKey.
            	skey = si - 1;
            }
			while(si > eKey);
			//for insert 
			tfp = new HeightPart(eKey, eKey + distance - 1, -1 ,false);
			// The opened rows, distance rows from the first row, get -1.
			addPart(tfp,false);
   		}
	}
	
	//Be used for Delete with ShiftUp;
	public void deleteShiftUp(SelectedRange cSr)
	{
		int si=0,ei=0,oei=0;
		int skey,eKey,ekey,x;
		HeightPart sfp ;
		HeightPart nfp;
		HeightPart tfp;
		// x is computed once from the start column, and no shifted piece may start below it.
		x = (cSr.getStartColumnIndex()-1)*65536 + (cSr.getStartRowIndex()-1);
		int distance = cSr.getHeight();
		for(int j = cSr.getStartColumnIndex(); j <= cSr.getEndColumnIndex();j++)
		{
			// eKey is the key of the row just after the range and ekey the column's last key; rows
			// from eKey down are walked top to bottom and moved up by distance, so each row is
			// read before the rows below are copied onto it.
			eKey = (j-1)*65536 + cSr.getEndRowIndex();
			ekey = j*65536 -1;
            skey = eKey;
            do
            {
				sfp = (HeightPart)searchPart(skey);
				// A null lookup ends this column's walk.
				if(sfp==null)
					break;
				if (sfp.getStartIndex() <= skey)
					si = skey;
				else
					si = sfp.getStartIndex();

				if(sfp.getEndIndex() > ekey)
					ei = ekey;
				else
					ei = sfp.getEndIndex();
	            if(si - distance < x && ei - distance>=x)
    	        {
					nfp = new HeightPart(x,ei - distance,sfp.getHeight(),false);
					addPart(nfp,false);
       	     	}
            	else if(si - distance >=x && ei - distance>=x)
            	{
					nfp = new HeightPart(si - distance,ei - distance,sfp.getHeight(),false);
					addPart(nfp,false);
            	}
            	if(sfp.startIndex < skey)
            	{
					tfp = new HeightPart(sfp.getStartIndex(), skey - 1, sfp.getHeight(),false);
					addPart(tfp,false);
            	}
            	if(sfp.endIndex > ekey)
            	{
					tfp = new HeightPart(ekey + 1, sfp.getEndIndex(), sfp.getHeight(),false);
					addPart(tfp,false);
            	}
            	skey = ei + 1;
            }
			while(ei < ekey);
			//for insert 
			tfp = new HeightPart(ekey - distance + 1, ekey, -1 ,false);
			// The column's last distance rows, emptied by the move, get -1.
			addPart(tfp,false);
   		}
	}
	

	//Insert ShiftRightByColumn;
	public void insertShiftRightByColumn(SelectedRange cSr)
	{
		int si=0,ei=0,spi=0;
		HeightPart sfp ;
		HeightPart nfp;
		HeightPart tfp;
		// Keys run column by column, so moving every key from skey on by width*65536 moves whole
		// columns right; x is the last key, 256*65536-1, and pieces passing it are cut or dropped.
		int x = 256*65536-1;
		int distance = cSr.getWidth()*65536;
		int skey = (cSr.getStartColumnIndex()-1)*65536 + (cSr.getStartRowIndex()-1);
		int ekey = (cSr.getEndColumnIndex()-1)*65536 + (cSr.getEndRowIndex()-1);
		sfp = (HeightPart)searchPart(skey);
		spi = partList.indexOf(sfp);
		// Parts after the one containing skey are shifted last-first, so each is read before an
		// earlier part lands on its keys.
		for(int i=partList.size()-1; i>spi; i--)
		{
			nfp = (HeightPart)partList.elementAt(i);
			si = nfp.getStartIndex();
			ei = nfp.getEndIndex();
		    if(si + distance <= x && ei + distance > x)
        	{
				tfp = new HeightPart(si + distance, x, nfp.getHeight(),false);
				addPart(tfp,false);
            }
            else if(si + distance <= x && ei + distance <= x)
            {
				tfp = new HeightPart(si + distance, ei + distance, nfp.getHeight(),false);
				addPart(tfp,false);
            }
		}
		
		// The part containing skey is shifted only from skey on.
		si = skey;
		ei = sfp.getEndIndex();
	    if(si + distance <= x && ei + distance > x)
        {
			tfp = new HeightPart(si + distance, x, sfp.getHeight(),false);
			addPart(tfp,false);
        }
        else if(si + distance <= x && ei + distance <= x)
        {
			tfp = new HeightPart(si + distance, ei + distance, sfp.getHeight(),false);
			addPart(tfp,false);
        }
        
        //for insert 
		tfp = new HeightPart(skey, cSr.getEndColumnIndex()*65536-1, -1 ,false);
		// Then keys from skey through the end column's last key get -1.
		addPart(tfp,false);
	}
	
	//Be used for Delete with ShiftLeftByColumn;
	public void deleteShiftLeftByColumn(SelectedRange cSr)
	{
		int si=0,ei=0,spi=0;
		HeightPart sfp;
		HeightPart nfp;
		HeightPart tfp;
		// x is the first key of the start column; skey, the first key of the column after the
		// range, is where the moved keys begin.
		int x = (cSr.getStartColumnIndex()-1)*65536;
		int distance = cSr.getWidth()*65536;
		int skey = cSr.getEndColumnIndex()*65536;
		sfp = (HeightPart)searchPart(skey);
		spi = partList.indexOf(sfp);
		if(spi != -1)
		{
			// A snapshot of the parts from spi to the end is iterated, since addPart inserts into
			// and removes from partList while they are shifted.
			Vector shiftParts = new Vector(partList.subList(spi, partList.size()));
			for(int i=0; i<shiftParts.size(); i++)
			{
				nfp = (HeightPart)shiftParts.elementAt(i);
				si = nfp.getStartIndex();
				ei = nfp.getEndIndex();
    	        // A part starting before skey would land below x, so it is cut to begin at x.
    	        if(si - distance < x && ei - distance >= x)
        	    {
					tfp = new HeightPart(x,ei- distance,nfp.getHeight(),false);
					addPart(tfp,false);
	            }
    	        else if (si - distance >= x && ei - distance >=x)
        	    {
					tfp = new HeightPart(si- distance, ei - distance, nfp.getHeight(),false);
					addPart(tfp,false);
	            }
			}
		}
		
		//for insert 
		si = (256-cSr.getWidth())*65536;
		// The last width columns, keys (256-width)*65536 to 256*65536-1, get -1.
		ei = 256*65536-1;
		tfp = new HeightPart(si, ei, -1 ,false);
		addPart(tfp,false);
	}

	public String toString()
	{
		return "";
	}
	
	public CellHeightParts getClone()
	{
		HeightPart hp;
		// The new instance starts with the default whole-range part, which is removed so the clone
		// holds only clones of this list's parts.
		CellHeightParts chp = new CellHeightParts();
		chp.partList.removeAllElements();
		for (int i=0; i<partList.size(); i++)
		{
			hp = ((HeightPart)partList.elementAt(i)).getClone();
			chp.partList.addElement(hp);
		}
		return chp;
	}
	
	public void initCellHeightParts()
	{
		// Appends the whole-range -1 part without clearing partList, so it yields the single-part
		// default only on an empty list.
		HeightPart hp = new HeightPart(0, 16777215, -1, false);
		partList.add(hp);
	}
}
