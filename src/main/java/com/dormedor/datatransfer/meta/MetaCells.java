/*
 * Collects parsed cells and their layout data (row and column size runs, merged ranges, format
 * ranges and formats) and converts them into a MetaTable. Callers fill these collections, set
 * selectionsInfo to a 1-based inclusive range, set the default sizes, and then call
 * getConvertTable. That call first pads the header runs over the selection and lays out pixel
 * positions, then copies text and applies merges. It then calls removeMarkCells and finally
 * assigns formats by mapping each cell's pixel position back to header indexes.
 */
package com.dormedor.datatransfer.meta;

import java.util.Vector;

/**
 * 单元格集合对象
 */
public class MetaCells extends Vector {

    /**
     * 行头信息
     */
    public MetaRowHeaders metaRowHeaders;
    /**
     * 列头信息
     */
    public MetaColumnHeaders metaColumnHeaders;
    /**
     * 合并单元格信息
     */
    public MetaMergeInfos metaMergeInfos;
    /**
     * 格式分区数据
     */
    public MetaFormatParts metaFormatParts;
    /**
     * 单元格格式集合
     */
    public MetaCellFormats metaCellFormats;
    /**
     * 选定区域信息集合
     */
    public int[] selectionsInfo; //sci,eci,sri,eri
    /**
     * 默认列宽
     */
    public int DEFAULTWIDTH;
    /**
     * 默认行头高度
     */
    public int DEFAULTHEIGHT;
    
    /**
     * The side collections start empty. selectionsInfo stays null until a caller sets it, and both
     * makeFullHeaderInfo and getConvertTable read it.
     */
    public MetaCells() {
        super();
        this.metaRowHeaders = new MetaRowHeaders();
        this.metaColumnHeaders = new MetaColumnHeaders();
        this.metaMergeInfos = new MetaMergeInfos();
        this.metaFormatParts = new MetaFormatParts();
        this.metaCellFormats = new MetaCellFormats();
        
    }

    public void addMetaCell(MetaCell metaCell){
        this.addElement(metaCell);
    }

    public MetaCell getCell(int index){
        return (MetaCell)this.elementAt(index);
    }

    //function:from x,y get mergeinfo
    public MetaMergeInfo makeMetaMergeInfo(int sci,int sri,int eci,int eri){

        MetaMergeInfo metaMergeInfo = null;

        // Arguments are pixel positions. A start edge maps to the column or row it falls in, and
        // an end edge maps to the index just past the range, hence the -1. Example with one-column
        // runs at boundaries 0, 10, 30, 60: x=10 gives column 1, and x=60 gives 3, minus 1 is 2,
        // so columns 1 to 2.
        int csci = metaColumnHeaders.getMetaColumnHeaderIndex(sci);
        int ceci = metaColumnHeaders.getMetaColumnHeaderIndex(eci)-1;
        int csri = metaRowHeaders.getMetaRowHeaderIndex(sri);
        int ceri = metaRowHeaders.getMetaRowHeaderIndex(eri)-1;

        // A range that resolves to a single cell is not a merge, so null is returned.
        if (csci==ceci&&csri==ceri) return metaMergeInfo;

        // Indexes are shifted to 1-based, and the constructor takes both column indexes before the
        // row indexes.
        metaMergeInfo = new MetaMergeInfo(csci+1,ceci+1,csri+1,ceri+1 );

        return metaMergeInfo;
    }

    public void addMetaMergeInfo(int sci,int sri,int eci,int eri){
        
        MetaMergeInfo metaMergeInfo;
        metaMergeInfo = makeMetaMergeInfo( sci, sri, eci, eri);
        // Single-cell ranges are dropped, so only real merges are stored.
        if (metaMergeInfo==null) return;
        metaMergeInfos.addMergeInfo(metaMergeInfo);

        
    }

    public void makeFullHeaderInfo(){
    	
    	// selectionsInfo holds start column, end column, start row and end row, in that order.
    	metaColumnHeaders.makeFullHeader( selectionsInfo[0], selectionsInfo[1], DEFAULTWIDTH);
    	metaRowHeaders.makeFullHeader( selectionsInfo[2], selectionsInfo[3], DEFAULTHEIGHT);
    }

    public MetaTable getConvertTable(){
    	
    	// Headers must cover the whole selection before widths, heights and the pixel-to-index
    	// lookups in setTableCellFormat are read.
    	makeFullHeaderInfo();
    	
    	// Both counts are inclusive; for example, rows 3 to 7 give 5 rows.
    	int row = selectionsInfo[3]-selectionsInfo[2]+1;
    	int col = selectionsInfo[1]-selectionsInfo[0]+1;
    	
    	MetaTable metaTable = new MetaTable(col,row);
    	
    	// ah accumulates the top edge of the current row and aw the left edge of the current cell,
    	// both measured from the table origin.
    	int ah=0,aw=0;
    	int width = 0,height = 0;
    	
        for (int i=0;i<metaTable.size();i++){
            MetaTableRow metaTableRow = metaTable.getMetaTableRow(i);
            
            // Table row i corresponds to header row sri-1+i, because headers are 0-based and
            // selectionsInfo is 1-based. A row that no header covers gets DEFAULTHEIGHT.
            height = metaRowHeaders.getHeight(i+selectionsInfo[2]-1);
            if (height==-1) height = DEFAULTHEIGHT;
            
            for (int j=0;j<metaTableRow.size();j++){
                
                // Columns use the same 1-based to 0-based shift, and a column that no header
                // covers gets DEFAULTWIDTH.
                width = metaColumnHeaders.getWidth(j+selectionsInfo[0]-1);
           
                if(width==-1) width = DEFAULTWIDTH;
                MetaTableCell metaTableCell = metaTableRow.getMetaTableCell(j);
                metaTableCell.x = aw;
                metaTableCell.w = width;
                metaTableCell.y = ah;
                metaTableCell.h = height;
                
                aw = aw +width;
                
                // Each cell starts out spanning only its own row.
                metaTableCell.sri = i;
                metaTableCell.eri = i;
            }

            ah = ah +height;
            // Row geometry is read from the row's first cell, so each row needs at least one cell.
            // The row width is the sum of its cell widths.
            metaTableRow.x = metaTableRow.getMetaTableCell(0).x;
            metaTableRow.y = metaTableRow.getMetaTableCell(0).y;
            metaTableRow.width = aw;
            metaTableRow.height = height;
            // Reset so the next row's cells start again at x = 0.
            aw = 0;
        }
        
        // Text is placed while the grid is still complete, before any merge changes it.
        setTableCellText(metaTable);
        //do the mergeinfo
        for (int i=metaMergeInfos.size()-1;i>=0;i--){
        	// Merges are replayed from the last one added back to the first.
        	MetaMergeInfo metaMergeInfo = metaMergeInfos.getMergeInfo(i);
        	
        	metaTable.doMerge(metaMergeInfo.getStartRowIndex(), 
        					  metaMergeInfo.getStartColumnIndex(), 
        					  metaMergeInfo.getEndRowIndex(), 
        					  metaMergeInfo.getEndColumnIndex());
        }
        metaTable.removeMarkCells();
        // Formats are assigned last, so they reach only the cells that remain after
        // removeMarkCells.
        setTableCellFormat(metaTable);
      return metaTable;
    }

    public void setTableCellText(MetaTable metaTable){
        
        for (int i=0,size=this.size();i<size;i++){
             
             MetaCell metaCell = getCell(i);
             // The MetaCell's own indexes are used directly as table row and column, so they must
             // be table-relative and in range.
             MetaTableCell metaTableCell = metaTable.getMetaTableCell(metaCell.getRowIndex(), metaCell.getColIndex());
             metaTableCell.setText(metaCell.getText());
        }
    }

    public void setTableCellFormat(MetaTable metaTable){
        
        for (int i=0,rowSize=metaTable.size();i<rowSize;i++){
            
            MetaTableRow metaTableRow = metaTable.getMetaTableRow(i);
            
            for (int j=0,cellSize=metaTableRow.size();j<cellSize;j++){
               
                MetaTableCell metaTableCell = metaTable.getMetaTableCell(i, j);
                // The cell's pixel origin maps back to 0-based header indexes. Because the headers
                // were padded from the selection start, x = 0 maps to the first selected column.
                int ci = metaColumnHeaders.getMetaColumnHeaderIndex(metaTableCell.x);
                int ri = metaRowHeaders.getMetaRowHeaderIndex(metaTableCell.y);
                
                // Format parts take 1-based indexes, hence the +1. A result of -1 means no part
                // covers the cell, so it gets no format.
                int formatIndex = metaFormatParts.getFormatPartIndex(ci+1,ri+1);
              
                if (formatIndex>=0){
                    metaTableCell.SetCellFormat(metaCellFormats.getCellFormat(formatIndex));
                }   
            }
        }
    }
 
}
