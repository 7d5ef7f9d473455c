/*
 * Keeps an indexed list of cell formats on top of Vector, where a format's position in the list
 * serves as its index. Reading code appends formats in file order with addCellFormatByRead.
 * addCellFormat reuses the position of an equal format already in the list and appends only new
 * ones. Lookups by format scan from the start using the format's equals method and give -1 when
 * nothing matches, while lookups by position give null when the position is out of range.
 */
package garnoria;

import java.util.Vector;

import garnoria.cellformat.CellFormat;

/**
 * <p>Title: CellFormatList.java</p>
 *
 * <p>Description: 該物件可以用來管理儲存格格式的資訊</p>
 * 
 */

public class CellFormatList extends Vector {

	//-------------------------------------------------------------------------
	//addCellFormatByRead(CellFormat cellFormat) 由讀檔程式執行
	//-------------------------------------------------------------------------
	public int addCellFormatByRead(CellFormat cellFormat) {
		this.addElement(cellFormat);
		return this.size() - 1;
	}
	
	//-------------------------------------------------------------------------
	//addCellFormat(CellFormat cellFormat)
	//若有重複資訊物件存在, 則保留原有資訊物件, 不重新登錄
	//還有僅能在當有CellFormat, 並且清單又沒有這種格式資訊, 才會登錄資訊物件,
	//若無法新增任何資訊, 則回傳-1
	//若有新增成功, 則回傳CellFormat在清單中所在的位置
	//-------------------------------------------------------------------------
	public int addCellFormat(CellFormat cellFormat) {
		int index=0;
		
		if(cellFormat == null)
		{
			return  -1;
		}
		
		// An equal format already in the list keeps its slot and its index is returned; otherwise
		// the new format is appended, so on a list of 2 it lands at index 2.
		index=isExist(cellFormat);
		if(index < 0) {
			this.addElement(cellFormat);
			index = this.size() -1;
		}
		
		return index;
	}
	
	
	//-------------------------------------------------------------------------
	//removeCellFormat(CellFormat cellFormat)
	//刪除一個CellFormat, 回傳-1:表示cellFormat找不到, >=0"表示cellFormat在第幾個";
	//-------------------------------------------------------------------------
	public int removeCellFormat(CellFormat cellFormat) {
		int index = -1, i = 0, size;
		CellFormat cf;

		size = this.size();
		for (i = 0; i < size; i++) {
			cf = (CellFormat) this.elementAt(i);
			// Only the first match is removed, so every later entry shifts down by one position;
			// the returned index is where the removed entry sat.
			if (cf.equals(cellFormat)) {
				removeElementAt(i);
				index = i;
				break;
			}
		}
		return index;
	}

	
	//-------------------------------------------------------------------------
	//isExist(CellFormat cellFormat)
	//回傳-1:表示cellFormat找不到, >=0表示cellFormat在第幾個";
	//-------------------------------------------------------------------------
	public int isExist(CellFormat cellFormat) {
		int index = -1, i=0,size;
		CellFormat cf;

		size = this.size();
		for (i = 0; i < size; i++) {
			cf = (CellFormat)this.elementAt(i);
			if (cf.equals(cellFormat)) {
				index = i;
				break;
			}
		}
		return index;
	}
	
	//-------------------------------------------------------------------------
	//getCellFormat(int index)
	//取回指定位置的格式資訊物件, index < 0 或者index>=cellFormatList的大小,
	//會回傳null
	//-------------------------------------------------------------------------
	public CellFormat getCellFormat(int index) {
		CellFormat cellFormat;
		if(index < 0 || index >= size()) {
			return null;
		} else {
			cellFormat = (CellFormat)elementAt(index);
			return cellFormat;
		}
	}

	
	//-------------------------------------------------------------------------
	//getIndex(CellFormat cellFormat)
	//找出指定的物件在容器中的位置, 若找不到會回傳-1.
	//-------------------------------------------------------------------------
	public int getIndex(CellFormat cellFormat) {
		int i, size;
		CellFormat cf;

		size = this.size();
		if(cellFormat == null) {
			return -1;
		}

		for(i=0; i < size; i++) {
			cf = this.getCellFormat(i);
			if(cellFormat.equals(cf)) {
				return i;
			}
		}
		return -1;
	}

}
