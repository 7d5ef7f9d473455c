/*
 * Supplies the reduction actions for an LR parser that reads spreadsheet names and references and
 * turns them into Expression values. The parser calls CUP$parser$do_action once per reduction with
 * the rule's action number, and each case reads the rule's symbols off the parse stack, builds a
 * result and returns it wrapped in a new Symbol. The isValid and isDollar helpers screen row
 * numbers, cell pairs and name text before ranges or names are built, and any rejection surfaces
 * as an Exception with the message "#PARSER!". Instance state is shared across reductions: sheet
 * anchors the references built from bare numbers or the current row or column, and ref is
 * overwritten by every reduction of action 2.
 */
package garnoria.nameparser;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import java.util.Stack;

import garnoria.CellReference;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.Name;
import garnoria.RangeReference;
import garnoria.Sheet;

class CUP$parser$actions {
	/**
	 * Sheet against which bare row numbers and current-row or current-column ranges are built in
	 * actions 2, 15, 16 and 17; actions 10, 12, 14 and 18 use the sheet carried on the stack
	 * instead.
	 */
	Sheet sheet;
	/**
	 * Holds the cell reference unpacked by the latest action 2 reduction; only that action reads
	 * it, and it keeps its value between reductions.
	 */
	CellReference ref;
	private final parser parser;
	CUP$parser$actions(parser parser, Sheet sheet) {
		this.parser = parser;
		this.sheet = sheet;
	}
	
	/**
	 * Accepts a row number only when the value has type code 0, read as a JNumber, and its
	 * int-truncated value lies in 1..65536; 3.7 truncates to 3 and passes, while 0, 65537 or any
	 * non-number value, which leaves n at 0, fail.
	 */
	boolean isValid(Expression exp) {
		int n = 0;
		if (exp.value.getValueType() == 0) {
			n =  (int)((JNumber)exp.value).number;
		}
		if (n < 1 || n > 65536) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Rejects a cell reference only when its row index is 0; every other row index passes.
	 */
	boolean isValid(CellReference c) {
		int r = c.getRowIndex(); 
		if (r == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Two references can form a range only when both exist and share the same type field; a null
	 * on either side fails.
	 */
	boolean isValid(CellReference c1, CellReference c2) {
		if (c1 == null || c2 == null) {
			return false;
		}

		if (c1.type != c2.type) {
			return false;
		}
		return true;
	}

	/**
	 * Only values with type code 6 are read as cell references, so any other value stays null and
	 * the pair check fails.
	 */
	boolean isValid(Expression e1, Expression e2) {
		CellReference c1 = null;
		CellReference c2 = null;
		if (e1 == null || e2 == null) {
			return false;
		}
		if (e1.value.getValueType() == 6) {
			c1 = ((CellReference)e1.value);
		}
		if (e2.value.getValueType() == 6) {
			c2 = ((CellReference)e2.value);
		}
		return isValid(c1, c2);
	}

	/**
	 * True when the dollar sign appears anywhere in the key, such as in "A$1" or "$x".
	 */
	boolean isDollar(String key){
		if (key.indexOf("$") != -1) {
			return true;
		}else {
			return false;
		}

	}

/**
 * Sets only the parser, so sheet and ref keep their default values.
 */
CUP$parser$actions(parser parser) {
this.parser = parser;
}
/**
 * Each case reads its rule's right-hand symbols at top-k, counting back from the last symbol, and
 * returns a Symbol whose span runs from the first symbol's left to the last one's right; for
 * example, a three-symbol rule reads top-2 and top-0 and spans from top-2.left to top-0.right.
 */
public final Symbol CUP$parser$do_action(int actionNumber,
			lr_parser lrParser,
			Stack stack,
			int top)
		throws Exception
	{
		switch (actionNumber)
				{
					case 0:
						{
						  Object result = null;
			int eleft = ((Symbol)stack.elementAt(top-0)).left;
			int eright = ((Symbol)stack.elementAt(top-0)).right;
			Expression e = (Expression)((Symbol) stack.elementAt(top-0)).value;
			
				// Passes the single expression up unchanged as symbol 1.
				result = e;	
			Symbol symbol = new Symbol(1,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			return symbol;
					}
				
					case 1:
						{
						  Object result = null;
			int start_valleft = ((Symbol)stack.elementAt(top-1)).left;
			int start_valright = ((Symbol)stack.elementAt(top-1)).right;
			Object start_val = (Object)((Symbol) stack.elementAt(top-1)).value;
				result = start_val;	
			// Start rule: returns the value at top-1 and calls done_parsing so the parser stops
			// after this reduction.
			Symbol symbol = new Symbol(0,  ((Symbol)stack.elementAt(top-1)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
			lrParser.done_parsing();
			return symbol;
					}
				
					case 2:
						{
						  Expression result = null;
			int cleft = ((Symbol)stack.elementAt(top-0)).left;
			int cright = ((Symbol)stack.elementAt(top-0)).right;
			Expression c = (Expression)((Symbol) stack.elementAt(top-0)).value;
	// The incoming expression's value must be a CellReference, or this cast fails before any
	// branch runs.
	ref = (CellReference)c.value;	  		
		
	
	// a textual reference is resolved as a workbook name, or else as an external name
	if (ref.getColumnIndex() != 3 && ref.getColumnIndex() != 18 && (ref.string != null)) 
	{
		if(ref.isColumnRelative)
		{
			Name name = GarnoRia.getWorkBook().names.getName(ref.string);
			if (name != null) {
				c = result = new Expression((byte) 18, name);			
	 		}
			else {
				c = result = new Expression((byte) 21, ref.startSheet, ref.string);
				}
				// Clearing c leaves result untouched, because result already holds the new
				// expression.
				c = null;
		}
		else 
			throw new Exception("#PARSER!");
	}
	else if (ref.getColumnIndex() == 3 && ref.string != null)
	{
		if(ref.isColumnRelative)
		{
			// Builds a whole-column range on the sheet's current column, rows 1 through 65536;
			// with current column 5 it becomes (5,1) to (5,65536).
			RangeReference b = new RangeReference(sheet, sheet.getCurrentColumnIndex(), 1, sheet.getCurrentColumnIndex(), 65536, true); 
			c = result = new Expression((byte) 19, b);
		}
		else
			throw new Exception("#PARSER!");
	}
	
	else if (ref.getColumnIndex() == 0x12 && ref.string != null)
	{
		if(ref.isColumnRelative)
		{
			// Builds a whole-row range on the current row, columns 1 through 256; with current row
			// 7 it becomes (1,7) to (256,7).
			RangeReference b = new RangeReference(sheet, 1, this.sheet.getCurrentRowIndex(), 256, sheet.getCurrentRowIndex(), true);
			c = result = new Expression((byte) 19, b);
		}
		else
			throw new Exception("#PARSER!");
	}
	
	else if (ref.getColumnIndex() == 0 && ref.isInvalid == false) {
		throw new Exception("#PARSER!");
   	}
	else 
	{ 
		result =  c;
	} 		
	  
			Symbol symbol = new Symbol(2,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
					}
				
					case 3:
						{
						  Expression result = null;
			int rleft = ((Symbol)stack.elementAt(top-0)).left;
			int rright = ((Symbol)stack.elementAt(top-0)).right;
			Expression r = (Expression)((Symbol) stack.elementAt(top-0)).value;
				// Actions 3 to 6 each pass their single expression up unchanged as symbol 2.
				result = r;	
			Symbol symbol = new Symbol(2,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
					}
				
					case 4:
						{
						  Expression result = null;
			int nleft = ((Symbol)stack.elementAt(top-0)).left;
			int nright = ((Symbol)stack.elementAt(top-0)).right;
			Expression n = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = n;	
			Symbol symbol = new Symbol(2,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
					}
				
					case 5:
						{
						  Expression result = null;
			int snleft = ((Symbol)stack.elementAt(top-0)).left;
			int snright = ((Symbol)stack.elementAt(top-0)).right;
			Expression sn = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = sn;	
			Symbol symbol = new Symbol(2,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
					}
				
					case 6:
						{
						  Expression result = null;
			int sleft = ((Symbol)stack.elementAt(top-0)).left;
			int sright = ((Symbol)stack.elementAt(top-0)).right;
			Expression s = (Expression)((Symbol) stack.elementAt(top-0)).value;
				result = s;	
			Symbol symbol = new Symbol(2,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
					}
				
					case 7:
						{
						  Expression result = null;
			int eleft = ((Symbol)stack.elementAt(top-1)).left;
			int eright = ((Symbol)stack.elementAt(top-1)).right;
			Expression e = (Expression)((Symbol) stack.elementAt(top-1)).value;
				// Keeps only the middle of three symbols; the outer two set the span but
				// contribute no value.
				result = e;	
			Symbol symbol = new Symbol(2,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
					}
				
					case 8:
						{
						  Expression result = null;
			int eleft = ((Symbol)stack.elementAt(top-0)).left;
			int eright = ((Symbol)stack.elementAt(top-0)).right;
			String e = (String)((Symbol) stack.elementAt(top-0)).value;
	// Any input reaching this rule is rejected outright.
	throw new Exception("#PARSER!");   		
					}
				
					case 9:
						{
						  Expression result = null;
			int e1left = ((Symbol)stack.elementAt(top-2)).left;
			int e1right = ((Symbol)stack.elementAt(top-2)).right;
			Expression e1 = (Expression)((Symbol) stack.elementAt(top-2)).value;
			int e2left = ((Symbol)stack.elementAt(top-0)).left;
			int e2right = ((Symbol)stack.elementAt(top-0)).right;
			Expression e2 = (Expression)((Symbol) stack.elementAt(top-0)).value;
	// Joins the expressions at top-2 and top-0 into one type-20 expression, keeping their order.
	result = new Expression((byte) 20, e1, e2);		
			Symbol symbol = new Symbol(2,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
					}
				
					case 10:
						{
						  Expression result = null;
			int sheetleft = ((Symbol)stack.elementAt(top-2)).left;
			int sheetright = ((Symbol)stack.elementAt(top-2)).right;
			Sheet sheet = (Sheet)((Symbol) stack.elementAt(top-2)).value;
			int stringleft = ((Symbol)stack.elementAt(top-0)).left;
			int stringright = ((Symbol)stack.elementAt(top-0)).right;
			Expression string = (Expression)((Symbol) stack.elementAt(top-0)).value;
	// The string expression's value must be a JString; its text is paired with the sheet from
	// top-2.
	result = new Expression((byte) 24, sheet, ((JString)string.value).getString());	
			Symbol symbol = new Symbol(6,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
					}
				
					case 11:
						{
						  Expression result = null;
			int nleft = ((Symbol)stack.elementAt(top-0)).left;
			int nright = ((Symbol)stack.elementAt(top-0)).right;
			Expression n = (Expression)((Symbol) stack.elementAt(top-0)).value;
				
				// Names containing "$" are rejected. A sheet-less name passes through as is, while
				// a sheet-scoped one is rebuilt as a new Name carrying only the name text.
				if (isDollar(n.name.getName()) == false) {
				if(n.name.getSheet() == null)
				{
					
			     	result = n;
					
				} else {
					
					 result = new Expression((byte) 18, new Name(n.name.getName()));
	      		}
	    Symbol symbol = new Symbol(5,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
		}
	else
	{
	throw new Exception("#PARSER!");
	}
					}
				
					case 12:
						{
						  Expression result = null;
			int sleft = ((Symbol)stack.elementAt(top-2)).left;
			int sright = ((Symbol)stack.elementAt(top-2)).right;
			Sheet s = (Sheet)((Symbol) stack.elementAt(top-2)).value;
			int nleft = ((Symbol)stack.elementAt(top-0)).left;
			int nright = ((Symbol)stack.elementAt(top-0)).right;
			Expression n = (Expression)((Symbol) stack.elementAt(top-0)).value;
	
	   			// The name is kept when it already belongs to the given sheet; otherwise it
	   			// becomes a type-24 expression pairing the sheet with the name text.
	   			if(n.name.getSheet() != null)
					{	
						// if the name already belongs to the given sheet then dont create external name 
						if(Sheet.isSameSheet(s, n.name.getSheet()))
							result = n;
						else
							result = new Expression((byte) 24, s, n.name.getName());	
					}
				else
					result = new Expression((byte) 24, s, n.name.getName());	  		
		
	    Symbol symbol = new Symbol(5,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
					}
				
					case 13:
						{
						  Expression result = null;
			int cleft = ((Symbol)stack.elementAt(top-0)).left;
			int cright = ((Symbol)stack.elementAt(top-0)).right;
			CellReference c = (CellReference)((Symbol) stack.elementAt(top-0)).value;
				// Wraps the bare cell reference as a type-19 expression, returned as symbol 3.
				result = new Expression((byte) 19, c);	
			Symbol symbol = new Symbol(3,  ((Symbol)stack.elementAt(top-0)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
					}
				
					case 14:
						{
						  Expression result = null;
			int sleft = ((Symbol)stack.elementAt(top-2)).left;
			int sright = ((Symbol)stack.elementAt(top-2)).right;
			Sheet s = (Sheet)((Symbol) stack.elementAt(top-2)).value;
			int cleft = ((Symbol)stack.elementAt(top-0)).left;
			int cright = ((Symbol)stack.elementAt(top-0)).right;
			CellReference c = (CellReference)((Symbol) stack.elementAt(top-0)).value;
	
		(c).setSheet(s, null, true);
		// The sheet is set on the stacked CellReference object itself before it is wrapped, so the
		// change shows wherever that object is shared.
		result = new Expression((byte) 19, c); 		
		
	    Symbol symbol = new Symbol(3,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
					}
				
					case 15:
						{
						  Expression result = null;
			int nleft = ((Symbol)stack.elementAt(top-2)).left;
			int nright = ((Symbol)stack.elementAt(top-2)).right;
			Expression n = (Expression)((Symbol) stack.elementAt(top-2)).value;
			int cleft = ((Symbol)stack.elementAt(top-0)).left;
			int cright = ((Symbol)stack.elementAt(top-0)).right;
			Expression c = (Expression)((Symbol) stack.elementAt(top-0)).value;
	
	if(!isValid(n))
		throw new Exception("#PARSER!");
	else
	{
		// The row number must pass isValid before the cast; the new reference pairs it with 0 and
		// must match the right-hand reference's type to form the range.
		CellReference c1 = new CellReference(sheet, 0, (int)((JNumber)n.value).number);
		if(!isValid(c1, (CellReference)c.value))
			throw new Exception("#PARSER!");
		
		result = new Expression((byte) 19, new RangeReference(c1, (CellReference)c.value));
	}	  		
		
	    Symbol symbol = new Symbol(4,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
					}
				
					case 16:
						{
						  Expression result = null;
			int cleft = ((Symbol)stack.elementAt(top-2)).left;
			int cright = ((Symbol)stack.elementAt(top-2)).right;
			Expression c = (Expression)((Symbol) stack.elementAt(top-2)).value;
			int nleft = ((Symbol)stack.elementAt(top-0)).left;
			int nright = ((Symbol)stack.elementAt(top-0)).right;
			Expression n = (Expression)((Symbol) stack.elementAt(top-0)).value;
	
	if(!isValid(n))
		throw new Exception("#PARSER!");
	else
	{
		// Mirror of action 15 with the number on the right: the numeric reference becomes the
		// range's second end.
		CellReference c2 = new CellReference(sheet, 0, (int)((JNumber)n.value).number);
		if(!isValid((CellReference)c.value, c2))
			throw new Exception("#PARSER!");
		result = new Expression((byte) 19, new RangeReference((CellReference)c.value, c2));	  		   		
	}
		
		
	  
		

	    Symbol symbol = new Symbol(4,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
					}
				
					case 17:
						{
						  Expression result = null;
			int n1left = ((Symbol)stack.elementAt(top-2)).left;
			int n1right = ((Symbol)stack.elementAt(top-2)).right;
			Expression n1 = (Expression)((Symbol) stack.elementAt(top-2)).value;
			int n2left = ((Symbol)stack.elementAt(top-0)).left;
			int n2right = ((Symbol)stack.elementAt(top-0)).right;
			Expression n2 = (Expression)((Symbol) stack.elementAt(top-0)).value;
	
	if(!isValid(n1) ||  !isValid(n2))
		throw new Exception("#PARSER!");
	else
	{
		// Two row numbers become a range from 1 on the first row to 256 on the second; rows 2 and
		// 5 give (1,2) to (256,5), and either number outside 1..65536 is rejected.
		CellReference c1 = new CellReference(sheet, 1, (int)((JNumber)n1.value).number);
		CellReference c2 = new CellReference(sheet, 256, (int)((JNumber)n2.value).number);
		if(!isValid(c1, c2))
			throw new Exception("#PARSER!");
		result = new Expression((byte) 19, new RangeReference(c1, c2));	  		   		
	}
		
		
	  
		

	    Symbol symbol = new Symbol(4,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
					}
				
					case 18:
						{
						  Expression result = null;
			int sleft = ((Symbol)stack.elementAt(top-4)).left;
			int sright = ((Symbol)stack.elementAt(top-4)).right;
			Sheet s = (Sheet)((Symbol) stack.elementAt(top-4)).value;
			int n1left = ((Symbol)stack.elementAt(top-2)).left;
			int n1right = ((Symbol)stack.elementAt(top-2)).right;
			Expression n1 = (Expression)((Symbol) stack.elementAt(top-2)).value;
			int n2left = ((Symbol)stack.elementAt(top-0)).left;
			int n2right = ((Symbol)stack.elementAt(top-0)).right;
			Expression n2 = (Expression)((Symbol) stack.elementAt(top-0)).value;
	if(!isValid(n1) ||  !isValid(n2))
		throw new Exception("#PARSER!");
	else
	{
		// Same row span as action 17, but built on the sheet at top-4, five symbols back.
		CellReference c1 = new CellReference(s, 1, (int)((JNumber)n1.value).number);
		CellReference c2 = new CellReference(s, 256, (int)((JNumber)n2.value).number);

		if(!isValid(c1, c2))
			throw new Exception("#PARSER!");
		
		// The two ends get different boolean flags when the sheet is set; the range is built only
		// after both calls.
		c1.setSheet(s, null, true);
		c2.setSheet(s, null, false);
		result = new Expression((byte) 19, new RangeReference(c1, c2));	  		   		
	}
	

	    Symbol symbol = new Symbol(4,  ((Symbol)stack.elementAt(top-4)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
					}
				
					case 19:
						{
						  Expression result = null;
			int c1left = ((Symbol)stack.elementAt(top-2)).left;
			int c1right = ((Symbol)stack.elementAt(top-2)).right;
			Expression c1 = (Expression)((Symbol) stack.elementAt(top-2)).value;
			int c2left = ((Symbol)stack.elementAt(top-0)).left;
			int c2right = ((Symbol)stack.elementAt(top-0)).right;
			Expression c2 = (Expression)((Symbol) stack.elementAt(top-0)).value;
	
	// Both operands must hold CellReference values of the same type.
	if (!isValid(c1, c2))
		throw new Exception("#PARSER!");
	else
	{
		// syncCellReference runs before the values are read, so the range is built from whatever
		// state it leaves them in.
		c1.syncCellReference(c2);
		result = new Expression((byte) 19, new RangeReference((CellReference)c1.value, (CellReference)c2.value));	  		
	}
	  

	    Symbol symbol = new Symbol(4,  ((Symbol)stack.elementAt(top-2)).left,  ((Symbol)stack.elementAt(top-0)).right, result);
				return symbol;
					}
				
				// Just in case we did not have a case statement for everything....
					default:
						// Reached only for an action number that no case handles.
						throw new Exception
							("Invalid action number found in " +
							"internal parse table");
			}
		}
}
