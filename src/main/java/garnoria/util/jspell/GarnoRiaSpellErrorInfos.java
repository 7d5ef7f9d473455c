/*
 * Scans the current sheet once, at construction, and stores every spell error the connector
 * reports, each tagged with a locator of its text object or cell. spellCheck picks what to scan,
 * and the two add methods feed each text to the shared connector and drain its errors in turn, so
 * the list follows scan order.
 */
package garnoria.util.jspell;

import com.dormedor.jspell.SpellCheckCommonErrorInfo;
import com.dormedor.jspell.SpellCheckerConnector;
import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import garnoria.Cell;
import garnoria.GarnoRia;
import garnoria.JString;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.twrapper.EnableText;

/**
 * Spell errors found in the current sheet, collected once when the list is built. Each error's
 * spareField holds a GarnoRiaSpellErrorInfo that locates its text object or cell.
 */
public class GarnoRiaSpellErrorInfos extends Vector {

    /**
     * Holds one query at a time: each add call replaces the query string before draining errors.
     */
    SpellCheckerConnector	spellCheckerConnector;

    public GarnoRiaSpellErrorInfos(SpellCheckerConnector spellCheckerConnector) {
        // for text -- columnIndex: 0, rowIndex: index in the TObjectList
        // for cell -- columnIndex: column index of cell, rowIndex: row index of cell
        this.spellCheckerConnector = spellCheckerConnector;
        // The dictionary is initialised before spellCheck because the whole list is filled inside
        // this constructor.
        this.spellCheckerConnector.initDictionary();
        spellCheck();
    }

    private void spellCheck() {
        Sheet sheet = GarnoRia.getCurrentSheet();
        Selection selection	= sheet.currentSelection;
        Cell cell;
        Value value;
        TObjectList tObjectList = sheet.getTObjectList();
        TObjectWrapper tObjectWrapper = null;

        // With a one-cell selection the whole sheet is checked, text objects first, then every
        // cell whose value is a JString; otherwise only cells inside the selected ranges are
        // checked, and no text objects.
        if (selection.isOneCell()) {
            int size = tObjectList.size();
            if ( size > 0 ) {
                for ( int i=0; i < size; i++ ) {
                    tObjectWrapper = tObjectList.getTObject(i);
                    // Only wrappers reporting isAddText are cast to EnableText, so others are
                    // never read.
                    if ( tObjectWrapper.isAddText() )
                        addErrorInfoAShape(((EnableText)tObjectWrapper).getStyledText().getText(), new GarnoRiaSpellErrorInfo(0, i));
                }
            }
            // Cells come in the order the sheet's entry set yields them, not by row or column.
            Iterator iter = sheet.entrySet().iterator();
            while ( iter.hasNext() ) {
                Map.Entry e = (Map.Entry)iter.next();
                cell = (Cell) e.getValue();
                value = cell.getValue();
                if (!(value instanceof JString))
                    continue;

                addErrorInfoACell(((JString)value), new GarnoRiaSpellErrorInfo(cell.getColumnIndex(), cell.getRowIndex()));
            }
        } else {
            int startCI, endCI, startRI, endRI;
            SelectedRange selectedRange;
            for ( int i=0; i < selection.size(); i++ ) {
                selectedRange = selection.getSelectedRange(i);
                // Walks each range column by column, top to bottom within a column; a cell in two
                // overlapping ranges is checked once per range.
                for ( startCI = selectedRange.getStartColumnIndex(), endCI = selectedRange.getEndColumnIndex(); startCI <= endCI; startCI++ ) {
                    for ( startRI=selectedRange.getStartRowIndex(), endRI=selectedRange.getEndRowIndex(); startRI <= endRI; startRI++ ) {
                        cell = sheet.getCell(startCI, startRI);
                        // A position with no Cell is skipped, as is any value that is not a
                        // JString.
                        if ( cell == null )
                            continue;
                        value = cell.getValue();
                        if ( !( value instanceof JString ) ) {
                            continue;
                        }

                        addErrorInfoACell((JString)value, new GarnoRiaSpellErrorInfo(startCI, startRI));
                    }
                }
            }
        }
    }

    private void addErrorInfoACell(JString value, Object errorInfo) {
        SpellCheckCommonErrorInfo	tempErrorInfo;

        spellCheckerConnector.setQueryString(value.toString());

        tempErrorInfo = spellCheckerConnector.getNextError();

        // getNextError returns null once the query holds no more errors; every error from this
        // text shares the one errorInfo object.
        while ( tempErrorInfo != null ) {
            tempErrorInfo.spareField = errorInfo;

            add(tempErrorInfo);

            tempErrorInfo = spellCheckerConnector.getNextError();
        }
    }

    private void addErrorInfoAShape(String str, Object errorInfo) {
        SpellCheckCommonErrorInfo	tempErrorInfo;

        spellCheckerConnector.setQueryString(str);

        tempErrorInfo = spellCheckerConnector.getNextError();

        while ( tempErrorInfo != null ) {
            tempErrorInfo.spareField = errorInfo;

            add(tempErrorInfo);

            tempErrorInfo = spellCheckerConnector.getNextError();
        }
    }

    public boolean isNoError() {
        // True exactly when the scan found nothing, in which case notifyDialogShow returns null.
        if ( size() == 0 )
            return true;

        return false;
    }

}
