/*
 * Answers the spell-check dialog's callbacks for the current sheet. showDialog opens one lazily
 * built dialog, notifyDialogShow rescans into a fresh error list, and ignoreAll, replaceAll and
 * learn prune that list while shifting the connector's dialog index; replace and setBlockWord use
 * each error's locator to edit or reach its text object or cell. The list is null until
 * notifyDialogShow runs.
 */
package garnoria.util.jspell;

import com.dormedor.jspell.DialogSpellCheck;
import com.dormedor.jspell.SpellCheckApplyInterface;
import com.dormedor.jspell.SpellCheckCommonErrorInfo;
import com.dormedor.jspell.SpellCheckerConnector;
import com.dormedor.message.Message;
import com.dormedor.message.MessagePane;
import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import garnoria.Cell;
import garnoria.GarnoRia;
import garnoria.JString;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.twrapper.EnableText;
import garnoria.twrapper.GarnoRiaObjectWrapper;

public class SpellCheckManager implements SpellCheckApplyInterface {

    SpellCheckerConnector	spellCheckerConnector;
    DialogSpellCheck		dialogSpellCheck;
    GarnoRiaSpellErrorInfos	spellErrors;

    int colIndex = 0;
    int rowIndex = 0;

    public SpellCheckManager() {
        this.spellErrors = null;
        this.spellCheckerConnector = new SpellCheckerConnector(this);
    }

    public void printResult(SpellCheckCommonErrorInfo spellCheckCommonErrorInfo) {
    }

    public void showDialog(boolean argBoolean) {
        // When the connector is not ready, only a message is shown and no dialog is built.
        if ( !spellCheckerConnector.isSpellCheckReady() ) {
            String message = Message.getMessage(Message.SPELLCHECK_INDEX_FILE_LOAD_ERROR);
            MessagePane.showMessageDialog(message, MessagePane.DEFAULT_OPTION, MessagePane.INFORMATION_MESSAGE, null);
            return;
        }
        if ( argBoolean ) {
            // The dialog is built on the first request and kept, so later calls only show it
            // again.
            if ( dialogSpellCheck == null ) {
                dialogSpellCheck = new DialogSpellCheck(GarnoRia.frame, spellCheckerConnector, "uOffice GarnoRia" );
                dialogSpellCheck.setVisible(true);
            }
            else
                dialogSpellCheck.setVisible(true);
        }
        else {
            dialogSpellCheck.setVisible(false);
            closeDialog();
        }

    }

    /**
     * Each call scans again and replaces any earlier list; the flag argument is not used.
     */
    public Vector notifyDialogShow(boolean argBoolean) {
        spellErrors = new GarnoRiaSpellErrorInfos(spellCheckerConnector);
        if ( spellErrors.isNoError() )
            return null;
        return spellErrors;
    }

    private boolean once = true;

    // returns true only once, until learn() resets it
    public boolean hasNextParagraphWithError() {
        // The local copy keeps the old value before the field is cleared: the first call returns
        // true, the next false, until learn sets it again.
        boolean once = this.once;
        this.once = false;
        return once;
    }

    public Vector getNextErrorVector() {
        return null;
    }

    public void ignore(SpellCheckCommonErrorInfo argSpellCheckCommonErrorInfo) {
    }

    public void ignoreAll(SpellCheckCommonErrorInfo argSpellCheckCommonErrorInfo) {
        String		errorWord = argSpellCheckCommonErrorInfo.getErrorWord();

        SpellCheckCommonErrorInfo	tmp;

        // Walks backwards so removing an entry does not shift the ones still to be checked.
        for ( int i=spellErrors.size()-1; i >= 0; i-- ) {
            tmp = (SpellCheckCommonErrorInfo)spellErrors.elementAt(i);
            if ( errorWord.equals(tmp.getErrorWord()) )
                spellErrors.removeElementAt(i);
        }

        // The dialog index moves back by one however many entries were removed.
        spellCheckerConnector.setDialogVectorIndex(spellCheckerConnector.getDialogVectorIndex()-1);
    }

    public Object replace(SpellCheckCommonErrorInfo argSpellCheckCommonErrorInfo) {

        return replace(argSpellCheckCommonErrorInfo, argSpellCheckCommonErrorInfo.getReplaceWord());
    }

    public Object replace(SpellCheckCommonErrorInfo argSpellCheckCommonErrorInfo, String replaceWord) {

        Sheet sheet = GarnoRia.getCurrentSheet();
        GarnoRiaSpellErrorInfo garnoRiaSpellErrorInfo = (GarnoRiaSpellErrorInfo)argSpellCheckCommonErrorInfo.spareField;
        int	columnIndex = garnoRiaSpellErrorInfo.getColumnIndex();
        int	rowIndex = garnoRiaSpellErrorInfo.getRowIndex();

        TObjectList	tObjectList = sheet.getTObjectList();

        // A column index of 0 marks a text object, with the row index as its position in the
        // TObjectList; any other value is a cell.
        if ( columnIndex == 0 ) {
            TObjectWrapper	tObjectWrapper = tObjectList.getTObject(rowIndex);
            String	tm = ((EnableText)tObjectWrapper).getStyledText().getText();
            // Only the first literal match changes: Pattern.quote keeps regex signs in the error
            // word plain and quoteReplacement keeps $ and \ in the new word plain, so replacing
            // teh with the in teh cat teh gives the cat teh.
            tm = tm.replaceFirst(Pattern.quote(argSpellCheckCommonErrorInfo.getErrorWord()), Matcher.quoteReplacement(replaceWord));
            ((EnableText)tObjectWrapper).getStyledText().setText(tm);
        }
        else {
            Cell		cell = sheet.getCell(columnIndex, rowIndex);
            JString		value = (JString)(cell.getValue());

            String tm = value.toString();
            tm = tm.replaceFirst(Pattern.quote(argSpellCheckCommonErrorInfo.getErrorWord()), Matcher.quoteReplacement(replaceWord));
            // The JString is changed in place rather than replaced in the cell.
            value.setString(tm);
        }

        // For a text object this repaints at column 0 and its list index.
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint(columnIndex, rowIndex);
        return null;
    }

    public Object replaceAll(SpellCheckCommonErrorInfo argSpellCheckCommonErrorInfo) {
        String		word = argSpellCheckCommonErrorInfo.getErrorWord();
        String		replaceWord = argSpellCheckCommonErrorInfo.getReplaceWord();

        SpellCheckCommonErrorInfo	tmp;

        replace(argSpellCheckCommonErrorInfo);

        // Only errors after the current one are touched, each fixed with this call's replace word
        // and removed; since replace changes the first remaining match, a text teh teh with two
        // errors ends as the the.
        for ( int i=spellErrors.size()-1; i >= spellErrors.indexOf(argSpellCheckCommonErrorInfo)+1; i-- ) {
            tmp = (SpellCheckCommonErrorInfo)spellErrors.elementAt(i);

            if ( word.equals(tmp.getErrorWord()) ) {
                replace(tmp, replaceWord);
                spellErrors.removeElementAt(i);
            }
        }

        // With entries left the index is set to its own value; with none it moves back by one. The
        // current error itself stays in the list.
        if ( spellErrors.size() > 0 )
            spellCheckerConnector.setDialogVectorIndex(spellCheckerConnector.getDialogVectorIndex()+0);
        else
            spellCheckerConnector.setDialogVectorIndex(spellCheckerConnector.getDialogVectorIndex()-1);

        return null;
    }

    public Object learn(SpellCheckCommonErrorInfo argSpellCheckCommonErrorInfo) {
        String				word = argSpellCheckCommonErrorInfo.getErrorWord();

        SpellCheckCommonErrorInfo	tmp;

        for ( int i=spellErrors.size()-1; i >= 0; i-- ) {
            tmp = (SpellCheckCommonErrorInfo)spellErrors.elementAt(i);
            if ( word.equals(tmp.getErrorWord()) )
                spellErrors.removeElementAt(i);
        }

        spellCheckerConnector.setDialogVectorIndex(spellCheckerConnector.getDialogVectorIndex()-1);
        // The pruning matches ignoreAll; resetting once lets hasNextParagraphWithError return true
        // one more time.
        once = true;

        return null;
    }

    public void setBlockWord(int argInt) {
        SpellCheckCommonErrorInfo info = (SpellCheckCommonErrorInfo)spellErrors.elementAt( argInt );
        GarnoRiaSpellErrorInfo errorInfo = (GarnoRiaSpellErrorInfo)info.spareField;
        int columnIndex = errorInfo.getColumnIndex();
        int rowIndex = errorInfo.getRowIndex();

        Sheet sheet = GarnoRia.getCurrentSheet();
        TObjectList tObjectList = sheet.getTObjectList();

        // For a text object the view moves to the cell at the object's start position, and the
        // selection is left as it is.
        if ( columnIndex == 0 ) {
            TObjectWrapper tObjectWrapper = tObjectList.getTObject(rowIndex);
            columnIndex = ((GarnoRiaObjectWrapper)tObjectWrapper).getStartPosition().getColumnIndex();
            rowIndex = ((GarnoRiaObjectWrapper)tObjectWrapper).getStartPosition().getRowIndex();

            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.moveToWorkArea(columnIndex, rowIndex);
        }
        else {
            // A one-cell selection is replaced by one on the error's cell; a wider selection is
            // kept and only its current index is set before the view moves.
            if ( sheet.getCurrentSelection().isOneCell() ) {
                sheet.setCurrentSelection( new Selection(GarnoRia.getCurrentSheet(), new SelectedRange(GarnoRia.getCurrentSheet(), columnIndex, rowIndex, columnIndex, rowIndex)) );
                GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.moveToWorkArea(columnIndex, rowIndex);
            }
            else {
                GarnoRia.getCurrentSheet().getCurrentSelection().getSelectedRange(0);
                sheet.setCurrentIndex(columnIndex, rowIndex);
                GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.moveToWorkArea(columnIndex, rowIndex);
            }
        }

        RepaintInfo.setUpdateInfo((byte)1);
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint();
    }

    public void closeDialog() {
    }

    public void doSpellCheck(){
        showDialog(true);
    }

}
