/*
 * Runs find, replace and replace-all requests through one of two finders held in static fields and
 * reused across calls: FindByVParts when rowOrColumn is 1 and FindByCells otherwise. Each finder
 * is built on first use and reSet with the new arguments afterwards. Type 6 calls doReplace and
 * type 7 calls doReplaceAll, and a successful replace can be recorded as an action together with a
 * WrapValue. dispose drops both finders so that the next call builds new ones.
 */
package garnoria.process;

import garnoria.FindByCells;
import garnoria.FindByVParts;
import garnoria.FindReplace;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.Value;
import garnoria.action.ActionFind;
import garnoria.action.ActionReplace;
import garnoria.action.Actions;
import garnoria.action.WrapValue;
import garnoria.stringparser.StringParser;
import garnoria.ui.dialog.FindType;

public class FindReplaceProcess implements FindType {
        
	public static FindByVParts findByVParts;
	public static FindByCells findByCells;
	
    public static void procFind(String search, String replaceKey, 
                                byte rowOrColumn, byte locate, boolean[] bools, byte type, 
                                boolean isActionEntry) {

		// The search text is parsed, and when the parsed value has type 1, its string form
		// replaces the raw text for every later step.
		Value value = StringParser.scan(search).getValue();
		if (value.getValueType() == 1) {
			search = value.toString();
		}
		WrapValue bwValue = null;
		
		boolean isOneCell = GarnoRia.getCurrentSheet().currentSelection.isOneCell();

		// For type 5, the ActionFind is recorded before the empty and "!" checks, so those
		// searches are recorded even though they return without searching.
		if (isActionEntry && type == 5) {
		    Actions.addAction(new ActionFind(search, replaceKey, rowOrColumn, locate, bools, type));
		}
		
        if (type == 5) {
    	    	if (search.length() == 0) {
    	    	    return;
    	    	} else if (search.equals("!")) {
    	    	    return;
    	    	}
    	}
		// For type 7, the caller's rowOrColumn is overridden: a one-cell selection uses
		// FindByCells and any larger selection uses FindByVParts.
		if (type == 7) {
		    rowOrColumn = (isOneCell) ? (byte) 0 : (byte) 1;
		}
		FindReplace fr;
		if (rowOrColumn == 1) {
    		if (findByVParts == null) {
    			findByVParts = new FindByVParts(search, replaceKey, rowOrColumn, locate, bools, type);
    		} else {
    			findByVParts.reSet(search, replaceKey, rowOrColumn, locate, bools, type);
    		} 
			fr = findByVParts;
		} else {
    		if (findByCells == null) {
    			findByCells = new FindByCells(search, replaceKey, rowOrColumn, locate, bools, type);
    		} else {
    			findByCells.reSet(search, replaceKey, rowOrColumn, locate, bools, type);
    		} 
			fr = findByCells;
		}
		if (type == 6) {
		    if (isActionEntry) {
		        bwValue = new WrapValue();
		    }
			// On failure, message 39 is shown and the method returns before doFind; on success,
			// execution falls through to the doFind call at the end.
			if (fr.doReplace(bwValue, isActionEntry)) {
				if (isActionEntry) {
					ActionReplace actionReplace = new ActionReplace(search, replaceKey, rowOrColumn, locate, bools, type);
					actionReplace.setCell(bwValue);
					Actions.addAction(actionReplace);
				}
			} else {
				Message.show(39);
				return;
			}
		} else if (type == 7) {
		    if (isActionEntry) {
		        bwValue = new WrapValue();
		    }
			if (search == null || search.equals("")) {
				Message.show(39);
				return;
			} else {
				// Replace-all returns in every branch here, so doFind never runs for type 7.
				if (fr.doReplaceAll(bwValue, isActionEntry)) {
				    if (isActionEntry) {
    				    ActionReplace actionReplace = new ActionReplace(search, replaceKey, rowOrColumn, locate, bools, type);
    					actionReplace.setCell(bwValue);
    					Actions.addAction(actionReplace);
				    }
				    // The current cell may have been replaced too.
				    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
				} else {
					Message.show(39);
				}
				return;
			}	    	    
	    }
		// Reached by type 6 after a successful replace and by every type other than 6 and 7.
		fr.doFind();
    }

    public static void dispose() {
		findByVParts = null;
		findByCells = null;
	}
}
