package garnoria.action;

import com.dormedor.editor.StyledText;

import garnoria.CircularReferenceException;
import garnoria.GarnoRia;

public class ActionArrayFormula extends Action{
	WrapCell bwCell;
	
	String exp;
	String baseText;
	public ActionArrayFormula(WrapCell bwCell,String exp){
		this.bwCell = bwCell;
		// The '=' prefix makes the text a formula, so an empty expression is stored as just "=".
		this.exp = "="+exp;
		wCurrent = new WrapCurrent(wb);
	}
		
	public void redo() throws CircularReferenceException,Exception {
		wCurrent.resetCurrent(wb);
		try{
			// A bare "=" falls back to the text given to setBaseText, and exp keeps that text for
			// later redos.
			if(exp.equals("=")){
				exp = baseText;	
			}
			StyledText cg = new StyledText(exp);
			GarnoRia.getSelectedSheets().setCell(cg,false,true);
			
		}catch(CircularReferenceException e){
			// As on entry, a circular reference leaves the formula set and the range is still marked.
		}
		// The current selection is marked as an array formula once the cell text has been set.
		GarnoRia.getSelectedSheets().setArrayFormula(GarnoRia.getCurrentSheet().currentSelection,true);
		
		
	}
	
	public void undo(){
		wCurrent.resetCurrent(wb);
		bwCell.resetValue((byte) 1);
	}
	
	public boolean isRepeatable()	{
		return false;
	}
	
	public void doRepeat(){	
	}
	
	public String toString(){		
		return wCurrent.selection.toString()+"에서 배열식 입력";
	}
	
	/**
	 * 기본이 되는 string을 세팅해 준다.
	 * @param base
	 */	
	public void setBaseText(String base){
		baseText = base;
	}

}
