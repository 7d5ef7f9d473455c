package com.dormedor.datatransfer.meta;

/**
 * 单元格格式实体类
 */
public class MetaCellFormat {

	/**
	 * This is an index, not a font object. It is written by setCellFormatFont and read by
	 * getCellForamtFont, and it defaults to 0.
	 */
	int fontIndex;
	
	/**
	 * The line and fill effects are held by reference. Both stay null until their setters run, so
	 * readers must allow for null.
	 */
	MetaLineEffects lineEffects;
	
	MetaFillEffects fillEffects;
	
	/** horizon align ,can be left align,center align,or the right align */
	int horAlign;
	
	/** vertical align ,can be top align,center align, or the bottom align */
	int verAlign;
        
    /**
     * Sets the horAlign attribute of the MetaCellFormat object
     * 
     * @param  horAlign  The new horAlign value
     */
    public void setHorAlign(int horAlign) {
        // The value is stored with no range check, so any int is accepted.
        this.horAlign = horAlign;
    }
    
    /**
     * Gets the horAlign attribute of the MetaCellFormat object
     */
    public int getHorAlign() {
        return horAlign;
    }
    
    /**
     * Sets the verAlign attribute of the MetaCellFormat object
     * 
     * @param  verAlign  The new verAlign value
     */
    public void setVerAlign(int verAlign) {
        this.verAlign = verAlign;
    }
    
    /**
     * Gets the verAlign attribute of the MetaCellFormat object
     */
    public int getVerAlign() {
        return verAlign;
    }
	
	public void setCellFormatFont(int fonrIndex){
                this.fontIndex=fonrIndex;
	}

	public void setLineEffects(MetaLineEffects lineEffects){
                this.lineEffects=lineEffects;
	}

	public void setFillEffects(MetaFillEffects fillEffects){
                this.fillEffects =fillEffects;
	}
	
	public int getCellForamtFont(){
		
		return fontIndex;
	}

	public MetaLineEffects getLineEffects(){
		return lineEffects;
	}

	public MetaFillEffects getFillEffects(){
		return fillEffects;
	}

}
