/*
 * Adds spreadsheet anchoring to the base sheet-object wrapper: two cell positions (start and end),
 * an alignment byte, a display name, a one-way init flag, and positioning and print flags. Drawing
 * at an arbitrary rectangle temporarily swaps the object's bounds, draws through the two-argument
 * drawTObject, then puts the old bounds back. getIndexRange turns the two anchor cells into a
 * normalized min/max Range, so both positions must be set before it is called.
 */
package garnoria.twrapper;

import com.dormedor.range.Range;
import com.dormedor.tobjects.TObjectStaticValues;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Graphics2D;

import garnoria.CellPositionInfo;

public abstract class GarnoRiaObjectWrapper extends TObjectWrapper {

	protected byte alignment;
	
	/**
	 * Copies the alignment of another wrapper onto this one; subclasses call it when building
	 * clones.
	 */
	public void setTObjectWrapperProperties(TObjectWrapper tObject,byte settingMode){
		// The source must be a GarnoRiaObjectWrapper or the cast throws ClassCastException. Only
		// alignment is copied, and settingMode is ignored here.
		GarnoRiaObjectWrapper garnoriaObjectWrapper = (GarnoRiaObjectWrapper)tObject;
		this.alignment = garnoriaObjectWrapper.getAlignment();
	}

	/**
	 * Saves the current bounds, applies the requested ones, draws, and restores them. The restore
	 * must come after drawing or the object would keep the temporary rectangle. If drawing throws,
	 * the restore is skipped.
	 */
	public void drawTObject(Graphics2D g,float zoomRate,int x,int y,int width,int height){
		int backX = getX();
		int backY = getY();
		int backW = getWidth();
		int backH = getHeight();
		setTObject(x,y,width,height);
		drawTObject(g,zoomRate);
		setTObject(backX,backY,backW,backH);
	}
	
	public void setAlignment(byte alignment){
		this.alignment = alignment; 
	}
	
	
	public byte getAlignment(){ 
		
		return alignment; 
	}

	/* zoom rate */ 
	public void printTObject(Graphics2D g,float zoomRate){
		// Objects whose print flag is cleared are left out of printed output entirely.
		if(!isPrintObject()){ return; }
		drawTObject(g,zoomRate); 
	}

	
	// Start position
	private CellPositionInfo startPosition;
	// End position
	private CellPositionInfo endPosition;

	public CellPositionInfo getStartPosition(){ return startPosition; }
	public CellPositionInfo getEndPosition(){ return endPosition; }

	public void setStartPosition(CellPositionInfo startP){ startPosition = startP; }
	public void setEndPosition(CellPositionInfo endP){ endPosition = endP; }

	protected String name;
	
	public String getName(){	
		
		return name; 
	}
	
	/**
	 * Joins the auto name, one space and the counter. For example, an auto name "X" and counter 3
	 * give "X 3"; a null auto name gives "null 3" through String.valueOf.
	 */
	public void setName(int counterNum) {

		String autoName = getAutoName();
		name = new StringBuffer(String.valueOf(autoName)).append(" ").append(counterNum).toString();
	}
	
	public void setName(String name){ this.name = name; }
	
	public String getAutoName(){ 
		
		return TObjectStaticValues.getAutoName(getTObjectType()); 
	}
	
	/**
	 * Both positions must be non-null, or a NullPointerException is thrown. Start (column 5, row
	 * 2) and end (column 1, row 7) give Range(1,2,5,7). Equal indexes take the else branch with
	 * the same result.
	 */
	public Range getIndexRange(){
		int sci = startPosition.getColumnIndex();
		int sri = startPosition.getRowIndex();
		int eci = endPosition.getColumnIndex();
		int eri = endPosition.getRowIndex();
		
		int minX,maxX;
		if(sci < eci){
			minX = sci; 
			maxX = eci;
		}else{
			minX = eci; 
			maxX = sci;
		}
		
		int minY,maxY;
		if(sri < eri){
			minY = sri;
			maxY = eri;
		}else{
			minY = eri;
			maxY = sri;
		}
		return new Range(minX,minY,maxX,maxY);
	}
	
	/**
	 * Can only be switched on; nothing here resets it.
	 */
	protected boolean isInit = false;
	public void setInit(){ isInit = true; }
	public boolean isInit(){ return isInit; }	
	
	// positioning(Excelの「セルに合せて移動やサイズ変更をするか印刷オブジェクトか」と同様の機能)
	protected byte positioning = 0;
	/**
	 * Defaults to true, so new objects print unless it is cleared.
	 */
	protected boolean isPrintObject = true;
	
	public byte getPositioning(){ return positioning; }
	public boolean isPrintObject(){ return isPrintObject; }
	
	public void setPositioning(byte positioning){
		this.positioning = positioning;
	}
	public void setPrintObject(boolean isPrintObject){
		this.isPrintObject = isPrintObject;
	}

	/**
	 * The drag preview is a TObjectFrameWrapper that copies only type, rotation availability,
	 * angle and bounds.
	 */
	public TObjectWrapper getCloneForMouseDragged(){
		TObjectFrameWrapper clone = new TObjectFrameWrapper(getTObjectType(),isAvailableRotate()); 
		clone.setTheta(getTheta());
		clone.setTObject(getX(),getY(),getWidth(),getHeight());
		return clone;
	}
}
