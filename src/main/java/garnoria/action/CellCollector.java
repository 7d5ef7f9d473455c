/*
 * Keeps cell snapshots for one sheet and writes them back later, and builds a target cell from a
 * source cell when cells are cut, pasted specially or copied. The instance side is a Vector: the
 * constructors and the addNotDuple variants fill it, carbonCopy writes each stored cell onto the
 * live cell at the same column and row, and removeCell deletes those live cells. The static side
 * has three entry points. copyCell picks its path from the paste type, pasteCalc combines the
 * source and target operands, and cutCell moves a cell. Array formulas go through
 * cutArrayFormulaRange or copyArrayFormula, which let cells of the moved range share one
 * expression.
 */
package garnoria.action;

import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyledFont;
import com.dormedor.range.Range;

import java.util.Vector;

import garnoria.Cell;
import garnoria.CellPosition;
import garnoria.CellSizeManager;
import garnoria.CircularReferenceException;
import garnoria.ClipSelection;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JMatrix;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.OperatorReduce;
import garnoria.Paste;
import garnoria.RangeReference;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatSource;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.twrapper.Comment;

/**
 * getCell casts each element to Cell, so isDuple, addNotDuple(Cell), carbonCopy and removeCell
 * expect the list to hold only cells, not the WrapComment objects that addComment can add.
 */
public class CellCollector extends Vector {
    /**
     * Only removeCell reads this field, and it needs it non-null; carbonCopy uses each stored
     * cell's own sheet instead.
     */
    public Sheet sheet;

    public CellCollector() {
    }

    public CellCollector(Sheet sheet) {
        this.sheet = sheet;
    }

    public CellCollector(Sheet sheet, Cell cell) {
        this.sheet = sheet;
        addElement(cell);
    }

    public CellCollector(Sheet sheet, Vector cellList) {
        this.sheet = sheet;
        addAll(cellList);
    }

    public void addComment(WrapComment wc) {
        addElement(wc);
    }

    /**
     * Sets the value on the caller's cell object itself before storing it, so the caller sees the
     * change too.
     */
    public void addCell(Cell cell, Value value) {
        cell.value = value;
        addElement(cell);
    }

    public void addNotDuple(Vector cellList) {
        addNotDuple(cellList, (byte) 2);
    }

    /**
     * Checks each incoming cell by position against the current contents, and stores the result of
     * getClone(cloneMode) rather than the cell itself.
     */
    public void addNotDuple(Vector cellList, byte cloneMode) {
        for (int i = 0; i < cellList.size(); i++) {
            Cell cell = (Cell) cellList.elementAt(i);
            if (!isDuple(cell)) {
                addElement(cell.getClone(cloneMode));
            }
        }
    }

    /**
     * Unlike the Vector overload, this matches with isSameReal instead of position and stores the
     * key itself. Each call is a linear scan.
     */
    public void addNotDuple(Cell key) {
         Cell cell = null;
         for (int i = 0; i < size(); i++) {
              cell = getCell(i);
              if (cell.isSameReal(key)) {
                  return;
              }
         }
         addElement(key);
    }

    public boolean isDuple(Cell key) {
        Cell cell = null;
        for (int i = 0; i < size(); i++) {
            cell = getCell(i);
            if (cell.cellPosition.equals(key.cellPosition)) {
                return true;
            }
        }
        return false;
    }

    public void carbonCopy(boolean isCalcDependence) {
        carbonCopy(isCalcDependence, (byte) 2);
    }

    /**
     * For each snapshot it fetches the live cell at the same column and row, creating it if
     * absent. It then overwrites the quote flag, auto format, comment and formula or value, in
     * that order.
     */
    public void carbonCopy(boolean isCalcDependence, byte cloneMode) {
        for (int i = 0; i < size(); i++) {
            Cell tempCell = getCell(i);
            Cell cell = tempCell.getSheet().getCell(tempCell.getColumnIndex(), tempCell.getRowIndex());
            if (cell == null) {
                cell = tempCell.getSheet().createCell(tempCell.getColumnIndex(), tempCell.getRowIndex());
            }
            // Runs only when the live cell already holds a formula: its old references are cleared
            // before the snapshot's expression replaces it.
            if (cell.isExpression()) {
                cell.references.removeAll();
                cell.references.applyAll();
            }
            cell.isSingleQuoted = tempCell.isSingleQuoted;
            // A null snapshot format or comment leaves the live cell's existing one in place,
            // because neither is cleared here.
            if (tempCell.autoFormat != null)
                cell.setAutoFormat(new String(tempCell.autoFormat));
            if (tempCell.comment != null) {
                Comment tmpComment = (Comment) tempCell.comment.getClone();
                cell.setComment(tmpComment);
                // The cloned comment is also registered in the sheet's TObject list.
                cell.getSheet().getTObjectList().add(cell.comment);
            }
            if (tempCell.isExpression()) {
                // The expression is cloned with a null sheet, then re-applied from the snapshot's
                // text. Any exception is swallowed, so the cloned expression stays even if
                // setCellForCopy fails.
                cell.expression = tempCell.expression.getClone(null, cloneMode);
                try {
                    cell.setCellForCopy(tempCell.toString());
                    if (Expression.isArrayFormula(cell)) {
                        // For an array formula the expression's value is a RangeReference, and its
                        // selected range is extended and marked with this cell.
                        SelectedRange sr = ((RangeReference) cell.expression.value).getSelectedRange();
                        OperatorReduce.finalArrayExtension(cell, sr);
                        sr.setArrayFormula(cell);
                    }
                } catch (Exception e) {
                }
            } else {
                cell.value = tempCell.value.getClone();
                // Clearing the expression keeps a former formula cell from being treated as a
                // formula after a plain value is restored.
                cell.expression = null;
            }
			// Dependents are recalculated only on request; WrapCell.resetValue passes its own flag
			// through.
			if(isCalcDependence)
            	cell.calcDependence(true, true);
        }
    }

    /**
     * Looks cells up on this.sheet by column and row, and skips positions that have no live cell.
     */
    public void removeCell() {
        for (int i = 0; i < size(); i++) {
            Cell tempCell = getCell(i);
            Cell cell = sheet.getCell(tempCell.getColumnIndex(), tempCell.getRowIndex());
            if (cell != null) {
                sheet.removeCell(cell);
            }
        }
    }

    public Cell getCell(int index) {
        return (Cell) elementAt(index);
    }

	/**
	 * The target cell is created at tPos. A non-array formula is cloned with mode 1 and evaluated
	 * against the source position, then queued in calcCells for later recalculation; a failure in
	 * simpleCalc is ignored. Auto format and comment are copied, or cleared on the target when the
	 * source has none. Cell parts are copied unless the source value type is 5.
	 */
	public static Cell cutCell(Cell sourceCell, CellPosition tPos, boolean byReal, CellCollector calcCells) {
		Sheet sheet = tPos.getSheet();
		Cell targetCell = sheet.createCell(tPos);
		if (sourceCell.isExpression()) {
			// Cloning the value first leaves the target showing the source's last result even if
			// the later calculation throws.
			targetCell.value = sourceCell.value.getClone();
			if (Expression.isArrayFormula(sourceCell)) {
				cutArrayFormulaRange(sheet, targetCell, sourceCell);
			} else {
				// clone so that references inside the formula follow the moved cell
				targetCell.expression = sourceCell.expression.getClone(sheet, (byte) 1);
				try {
					targetCell.simpleCalc(sourceCell.cellPosition, byReal);
				} catch (Exception e) {
				}
				calcCells.addNotDuple(targetCell);
			}
		} else {
			targetCell.setValueCut(sourceCell);
		}

		if (sourceCell.autoFormat != null) {
			targetCell.autoFormat = new String(sourceCell.autoFormat);
		} else {
			targetCell.autoFormat = null;
		}

		if (sourceCell.getComment() != null) {
			targetCell.setComment((Comment) sourceCell.comment.getClone());
			sheet.getTObjectList().add(targetCell.comment);
		} else {
			targetCell.setComment(null);
		}

		// dealing with VLink
		if (sourceCell.value.getValueType() != 5) {
			sheet.getCellPartsManager().copyCellParts(sourceCell, tPos);
		}
		return targetCell;
	}

    /**
     * Shifts the source's array range by the move offset. Example: source at column 2, row 3 and
     * target at column 5, row 7 give x=3, y=4, so the range moves 3 columns and 4 rows. If the
     * moved range's top-left cell already exists at another position, the target shares its
     * expression object. Otherwise the target becomes that top-left cell: it gets a clone and the
     * moved range, then is recalculated with its references cleared and reapplied, errors ignored.
     */
    private static void cutArrayFormulaRange(Sheet sheet, Cell targetCell, Cell sCell) {
        int x = targetCell.cellPosition.getColumnIndex() - sCell.cellPosition.getColumnIndex();
        int y = targetCell.cellPosition.getRowIndex() - sCell.cellPosition.getRowIndex();
        Range range = sCell.expression.getArrayRange().getRange();
        range.move(x, y);
        Cell baseCell = targetCell.getSheet().getCell(range.getStartColumnIndex(), range.getStartRowIndex());
        if (baseCell != null && !baseCell.cellPosition.equals(targetCell.cellPosition)) {
            targetCell.expression = baseCell.expression;
        } else {
            targetCell.expression = sCell.expression.getClone(sheet, (byte) 1);
            RangeReference rangeRefer = new RangeReference(sCell.getSheet(), range.getStartColumnIndex(), range.getStartRowIndex(),
                    range.getEndColumnIndex(), range.getEndRowIndex(), false);
            targetCell.expression.setArrayRange(rangeRefer);
            try {
                targetCell.references.removeAll();
                targetCell.value = targetCell.expression.calc(targetCell.cellPosition, true, targetCell.references);
                targetCell.references.applyAll();
            } catch (Exception e) {}
        }
        // Once the target is the moved range's end cell, getArrayFormulaValue is called on the
        // top-left cell, with errors ignored.
        if (targetCell.cellPosition.equals(range.getEndColumnIndex(), range.getEndRowIndex())) {
            try {
                baseCell.getArrayFormulaValue();
            } catch (Exception e) {}
        }
    }

	// Combines the target cell with the source cell using the given operator for paste-special
	public static Cell pasteCalc(
		Cell                         sourceCell,
		Cell                         targetCell,
		byte                         calcType,
		byte                         calcPattern) {

		// The source formula is cloned with mode 2 for the source's sheet when both cells share a
		// sheet, otherwise for the target's sheet. It is evaluated at the target position, with
		// errors ignored. calcPattern then picks the operands: 0 is both formulas, 1 is target
		// value with source formula, 2 is target formula with source value, 3 is both values. A
		// value of type 5 is replaced by 0 in patterns 1 and 2.
		Expression tempExp = null;
        Expression exp = null;

		if (sourceCell.isExpression()) {
			if(targetCell.cellPosition.getSheet().equals(sourceCell.cellPosition.getSheet())) {
				tempExp = sourceCell.expression.getClone(sourceCell.cellPosition.getSheet(), (byte) 2);
      		}
      		else {
      			tempExp = sourceCell.expression.getClone(targetCell.cellPosition.getSheet(), (byte) 2);
      		}
			try {
				tempExp.calc(
					targetCell.cellPosition,
					false,
					targetCell.references);
			} catch (Exception e1) {}
     	}

		switch (calcPattern) {
		  case 0 :
		    exp = new Expression (
			    calcType,
				new Expression((byte) 22, targetCell.expression),
            	new Expression((byte) 22, tempExp));
			break;
		  case 1 :
         		{
         		Value value = targetCell.value;
         		if (value.getValueType() == 5) {
         			value = new JNumber(0);
         		}
         		exp = 	new Expression (
					        calcType,
					        new Expression(value),
					        new Expression((byte) 22, tempExp));
         		}
        	break;

         case 2 :
         		{
           		    Value value = sourceCell.value;
           		    if (value.getValueType() == 5) {
           		    	value = new JNumber(0);
           		    }
               		exp = 	new Expression (
               				calcType,
			             	new Expression((byte) 22, targetCell.expression),
                 			new Expression(value));
           		}
                break;

         case 3 :
         	// Pattern 3 builds an expression only when both values are type 0. Otherwise it sets
         	// the target value directly and returns early. Example: source 4 of type 0, target of
         	// type 5 and calcType 7 give a target of -4. A type 5 source with a type 0 target and
         	// calcType 9 gives a DIV0 error. Other combinations keep the target value but still
         	// drop its expression.
         	if (targetCell.value.getValueType() == 0 && sourceCell.value.getValueType() == 0) {
         		exp = 	new Expression (
			     			calcType,
         			 		new Expression(targetCell.value),
                 			new Expression(sourceCell.value));
         	}
         	else {
         		if (sourceCell.value.getValueType() == 0 && targetCell.value.getValueType() == 5) {
         			double sVal = ((JNumber) sourceCell.value).number;
                	switch (calcType) {
					  case 6 : targetCell.value = new JNumber(sVal); break;
					  case 7 : targetCell.value = new JNumber(-1 * sVal); break;
					  case 8 : targetCell.value = new JNumber(0); break;
					  case 9 : targetCell.value = new JNumber(0); break;
					  default : break;
                	}
         		}
               	if (sourceCell.value.getValueType() == 5 && targetCell.value.getValueType() == 0) {
            		switch (calcType) {
					  case 8 : targetCell.value = new JNumber(0); break;
					  case 9 : targetCell.value = ValueRegistry.getJError(JErrorType.DIV0); break;
					  default : break;
                	}
                }
         		targetCell.expression = null;
         		return targetCell;
         	}
        	break;
        }

		try {
			targetCell.setExpression(exp, true);
		} catch (Exception e) {}
		// For pattern 3 the expression is used only to compute the result and is then dropped, so
		// the target keeps a plain value.
		if (calcPattern == 3)
			targetCell.expression = null;

		return targetCell;
	}


    public static Cell copyCell(
        Cell sCell,
        CellPosition tPos,
        byte pasteType,
        byte calcType,
        boolean byReal, JMatrix jMatrix)
        throws CircularReferenceException
    {
    	Cell tCell = tPos.getSheet().createCell(tPos);
     	// The source formula is used only when pasteType is not 4. The target's own formula state
     	// then chooses pattern 0 or 1, or 2 or 3 on the value path.
     	if (sCell.isExpression() && pasteType != 4) {
       		if (tCell.isExpression())
				tCell = pasteCalc(sCell, tCell, calcType, (byte) 0);
       		else
       			tCell = pasteCalc(sCell, tCell, calcType, (byte) 1);
		}

		else {
			if (tCell.isExpression()) {
				tCell = pasteCalc(sCell, tCell, calcType, (byte) 2);
			}
			else {
				tCell = pasteCalc(sCell, tCell, calcType, (byte) 3);
			}
			// When a type 4 paste leaves a string (type 2), its styling is replaced by one
			// StylePart over the whole text using the target format's font. Example: "abc" gets a
			// single part from 0 to 3.
			if ( tCell != null 
			  && tCell.getValueType() == 2 
			  && pasteType == 4 ) {
				CellFormat cf = tPos.getSheet().getFormatParts().
					getCellFormat(tPos.getColumnIndex(), tPos.getRowIndex());
				JString value = (JString)tCell.getValue();
				String str = value.getString();
				StyledFont cfFont = cf.getStyledFont();
				value.getStyleParts().removeAllStyleParts();
				value.getStyleParts().addStylePart(new StylePart(0, str.length(), cfFont.getClone()));
			}
		}
        return tCell;
    }
	public static Cell copyCell(
		Cell sCell,
		CellPosition tPos,
		byte pasteType,
		boolean byReal)
		throws CircularReferenceException, Exception {
			// Delegates with a new JMatrix built from four zeros.
			JMatrix jMatrix = new garnoria.JMatrix(0,0,0,0);
			return copyCell(sCell,tPos,pasteType,byReal,jMatrix);
		}

    /**
     * pasteType 1 copies only the comment. Type 4 copies the value with a formula flag, plus the
     * cell parts, and restyles strings. Every other type copies the auto format, the formula or
     * value, the parts and, for type 0, the comment.
     */
    public static Cell copyCell(
        Cell sCell,
        CellPosition tPos,
        byte pasteType,
        boolean byReal, JMatrix jMatrix)
        throws CircularReferenceException, Exception {

        sCell.cellPosition.getSheet();
        Sheet tSheet = tPos.getSheet();
        Cell tCell = tSheet.createCell(tPos);

		// The clipboard selection is read only in the default branch, to spot a paste of more than
		// one range.
		Selection selection = ClipSelection.getSelection();

        switch (pasteType) {
          case 1:
			if (sCell.getComment() != null) {
				tCell.setComment((Comment) sCell.comment.getClone());
				tSheet.getTObjectList().add(tCell.comment);
				}
			break;

          case 4:
	        if(sCell.isExpression()){
    	        tCell.setValue(sCell, true);
    	    } else {
        	    tCell.setValue(sCell, false);
	        }

            if (sCell.value.getValueType() != 5)	{
                tSheet.getCellPartsManager().copyCellParts(sCell, tPos);
            }
			if (tCell != null && tCell.getValueType() == 2 && pasteType == 4 ) {
				CellFormat cf = tPos.getSheet().getFormatParts().
					getCellFormat(tPos.getColumnIndex(), tPos.getRowIndex());
				JString value = (JString)tCell.getValue();
				String str = value.getString();
				value.getStyleParts().removeAllStyleParts();
				value.getStyleParts().addStylePart(new StylePart(0, str.length(), cf.getStyledFont().getClone()));
			}
	        break;

    	  default:
        	// A format other than GENERAL, compared case-insensitively, is also written into the
        	// sheet's cell format for the target position.
        	tCell.autoFormat =  sCell.autoFormat;
        	if (tCell.autoFormat != null && !tCell.autoFormat.equalsIgnoreCase("GENERAL")) {
				CellFormatSource cfs = new CellFormatSource();
				cfs.setFormat(tCell.getAutoFormat());
				tCell.getSheet().setCellFormat(tCell.getColumnIndex(),tCell.getRowIndex(),cfs);
        	}

        	// Non-array formulas get a mode 2 clone before the branch below; the transposed path
        	// clones again.
        	if (sCell.isExpression() && !Expression.isArrayFormula(sCell)) {
				tCell.expression = sCell.expression.getClone(tSheet, (byte) 2);
			}

			if ( sCell.isExpression() && !Expression.isTable(sCell)){
				if(jMatrix.isTranspose){ // transposed paste
					// The transposed formula is rebuilt as text, "=" plus toTransposeString, and
					// parsed again through setCell.
					tCell.expression = sCell.expression.getClone(tSheet, (byte) 2);
					String strFormula = "=";
					strFormula = strFormula + tCell.expression.toTransposeString(jMatrix);
					tCell.setCell(strFormula);
					if (	Expression.isArrayFormula(sCell)
						){
						copyArrayFormula(tSheet, tCell, sCell, jMatrix);
					}

				} else if ( pasteType == 0 &&
							selection != null &&
							selection.size() > 1 ) {
					// With pasteType 0 and a selection of more than one range, the formula is
					// pasted through setValue and the method returns here. This skips the parts,
					// VLink and comment copying below.
					tCell.setValue(sCell, true);
					return tCell;
				} else if (Expression.isArrayFormula(sCell)) {
					copyArrayFormula(tSheet, tCell, sCell, jMatrix);
				} else {
					// A plain formula is evaluated at the target, re-applied from its text, and
					// then given the source's auto format again.
					tCell.expression.calc(tCell.cellPosition, byReal, tCell.references);
					tCell.setCellForCopy(tCell.toString());
					tCell.autoFormat = sCell.autoFormat;
				}
			} else if(sCell.isExpression()) {
				tCell.setValue(sCell, true);
		    } else {
        		tCell.setValue(sCell, false);
        	}

            // Value cells copy all cell parts unless their type is 5. Formula cells copy only
            // VLink parts and then resize the target.
            if (sCell.value.getValueType() != 5 && !sCell.isExpression()) {
                tPos.getSheet().getCellPartsManager().copyCellParts(sCell, tPos);
            }
			// share the VLink parts of formula cells
			else if(sCell.isExpression()){
				tPos.getSheet().getCellPartsManager().copyCellVLinkParts(sCell, tPos);
				CellSizeManager.setSize(tCell);
			}
			// In the default branch the comment is copied only for pasteType 0.
			if (	pasteType == 0
					&& sCell.getComment() != null
				  ) {
				tCell.setComment((Comment) sCell.comment.getClone());
				tSheet.getTObjectList().add(tCell.comment);
				}
            break;
        }

		return tCell;
	}

    /**
     * Intersects Paste.arraySR with the source's array range and shifts it by the target-source
     * offset. When transposed, width and height swap at the far corner. Example: start at column
     * 1, row 1 with width 3 and height 2 gives an end at column 2, row 3. If the top-left cell
     * exists elsewhere, the target shares its expression and reads its own element from it.
     * Otherwise the target becomes the top-left cell: it is cloned, re-parsed and wrapped in a
     * type 23 expression when transposed, then shifted by x, y, recalculated, extended and given
     * the new range.
     */
    private static void copyArrayFormula(Sheet targetSheet, Cell targetCell, Cell sCell, JMatrix jMatrix) throws Exception {
        int x = targetCell.cellPosition.getColumnIndex() - sCell.cellPosition.getColumnIndex();
        int y = targetCell.cellPosition.getRowIndex() - sCell.cellPosition.getRowIndex();
        Range range = Paste.arraySR.intersection(sCell.expression.getArrayRange().getRange());
        range.move(x, y);
        Cell baseCell = targetCell.getSheet().getCell(range.getStartColumnIndex(), range.getStartRowIndex());
        if (baseCell != null && !baseCell.cellPosition.equals(targetCell.cellPosition)) {
            targetCell.expression = baseCell.expression;
            targetCell.expression.setArrayRange(baseCell.expression.value);
            targetCell.value = baseCell.getArrayFormulaValue(targetCell.getCellPosition(), true);
        } else {
            targetCell.expression = sCell.expression.getClone(targetSheet, (byte) 2);
            RangeReference rangeRefer;
            if(jMatrix.isTranspose){
				rangeRefer = new RangeReference(sCell.getSheet(), range.getStartColumnIndex(), range.getStartRowIndex(),
											  		 range.getStartColumnIndex()+range.getHeight()-1, range.getStartRowIndex()+range.getWidth()-1, false);
            } else {
                rangeRefer = new RangeReference(sCell.getSheet(), range.getStartColumnIndex(), range.getStartRowIndex(),
											   		 range.getEndColumnIndex(), range.getEndRowIndex(), false);
            }
			if(jMatrix.isTranspose){
				Expression exp=Expression.makeExpression(targetCell.getSheet().workbook, targetCell.getSheet(), baseCell, new StringBuffer("=").append(targetCell.expression.toTransposeString(jMatrix)).toString());
				targetCell.expression = new Expression((byte) 23, exp);
			}
            targetCell.expression.changeReferenceArrayFormula(true, x, y);
            try {
                targetCell.references.removeAll();
                targetCell.value = targetCell.expression.calc(targetCell.cellPosition, true, targetCell.references);
                targetCell.references.applyAll();
            } catch (Exception e) {}
            OperatorReduce.finalArrayExtension(baseCell,
                targetSheet.getCurrentSelectedRange());
				targetCell.expression.setArrayRange(rangeRefer);
        }
        // The expression's value is read as a RangeReference. When the target is that range's end
        // cell, the top-left cell's array value is computed.
        RangeReference rangeRefer = (RangeReference) targetCell.expression.value;
        if (targetCell.cellPosition.equals(
            rangeRefer.getEndColumnIndex(), rangeRefer.getEndRowIndex())){
            baseCell.getArrayFormulaValue();
		}
    }

    /**
     * Places a new cell on the source's sheet at ci, ri that shares the source's expression object
     * and auto format. Its value is the array formula's element at the new position, or an NA
     * error if that lookup throws.
     */
    public static Cell copyCell(Cell sCell, int ci, int ri)
        throws CircularReferenceException, Exception
    {
        Sheet tSheet = sCell.cellPosition.getSheet();
        Cell tCell = tSheet.createCell(ci, ri);
        tCell.expression = sCell.expression;
        tCell.autoFormat = sCell.autoFormat;
        try {
            tCell.value = sCell.getArrayFormulaValue(tCell.getCellPosition(), true);
        } catch (Exception e) {
            tCell.value = ValueRegistry.getJError(JErrorType.NA);
        }

        // share the remaining cell parts with the new cell
        tSheet.getCellPartsManager().copyCellParts(sCell, tCell.getCellPosition());
        return tCell;
    }
}
