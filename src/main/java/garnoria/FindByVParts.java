/*
 * Searches the selected sheets for cells whose formula, value or comment text matches a search
 * key, and replaces matches with a replacement key. Cells are addressed by a column-major integer
 * key, and each sheet's VLinkParts supplies the key ranges to walk, skipping parts whose isValue()
 * is false. The constructor or reSet must run first: initKey captures the current sheet's
 * selection and cursor key, and the find scans split around that key into the cells after the
 * cursor and the cells up to it. A find scan stops at the first cell checkCell accepts, which
 * createSelection records and signals by clearing isContinue. doFind then moves the view to that
 * cell, doReplace rewrites the current cell, and doReplaceAll rewrites every accepted cell in each
 * sheet's selection.
 */
package garnoria;

import java.util.Vector;

import garnoria.action.CellCollector;
import garnoria.action.WrapValue;
import garnoria.parts.VLinkPart;
import garnoria.parts.VLinkParts;
import org.apache.regexp.RE;
import org.apache.regexp.RECompiler;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.ui.dialog.FindType;

public class FindByVParts implements FindReplace, FindType {

    private String searchKey;
    private String replaceKey;
    private byte rc;
    /**
     * Which text checkCell tests: 2 is formula text for expression cells and value text otherwise,
     * 3 is value text, 4 is comment text; any other value matches nothing.
     */
    private byte locate;
    /**
     * bools[0] picks the regexp match flags and bools[1] requires the whole text to equal the key;
     * both are read, so the array needs at least two elements.
     */
    private boolean[] bools;
    private Selection newSelection;
    /**
     * Cursor key taken by initKey; it splits the find scans and marks the cell whose hit means the
     * search came back around.
     */
    private int currentKey;
    /**
     * Cleared by createSelection on a hit; the scan loops return as soon as it is false.
     */
    private boolean isContinue = true;
    /**
     * Set when the hit is the cursor cell itself on the current sheet.
     */
    private boolean isCircular = false;
    private boolean isFirstSearch = true;
    /**
     * Set once makeMatchString has compiled searchKey; reSet clears it, so the next pattern match
     * rebuilds the expression.
     */
    private boolean isMakeMatchString = false;
    private Sheet workSheet;
    private Selection currentSelection;
    private SelectedRange workSR;
    private RE re;
    private RECompiler compiler;
    /**
     * Last expression compiled by updateRE, kept together with compiler.
     */
    private String bcStr;
    private VLinkParts vParts;
    /**
     * When 5, patternMatch only tests for a match and leaves replaceStr unchanged.
     */
    private byte procType;
    /**
     * Replacement for the cell most recently accepted by checkCell, so the replace code calls
     * checkCell on a cell right before writing it.
     */
    private String replaceStr;
    private int matchType;
    /**
     * Set by a successful write; doReplaceAll returns it and repaints only when it is true.
     */
    private boolean isReplace = false;

    public FindByVParts(String key, String replaceKey, byte rc, byte locate, boolean[] bools, byte type) {
        this.searchKey = key;
        this.replaceKey = replaceKey;
        this.rc = rc;
        this.locate = locate;
        this.bools = bools;
        this.procType = type;
        initKey();
    }

    /**
     * Besides taking the new settings, clears the search flags so the next find starts fresh and
     * the pattern is rebuilt on first use.
     */
    public void reSet(String key, String replaceKey, byte rc, byte locate, boolean[] bools, byte type) {
        this.searchKey = key;
        this.replaceKey = replaceKey;
        this.rc = rc;
        this.locate = locate;
        this.bools = bools;
        this.procType = type;
        initKey();
        this.isContinue = true;
        this.isCircular = false;
        this.isFirstSearch = true;
        this.isMakeMatchString = false;
        this.isReplace = false;
    }

    /**
     * Each selected sheet is searched in turn until a hit. A one-cell selection scans the whole
     * sheet, first after the cursor and then wrapping round to it, while a larger selection is
     * searched only within its ranges. Returns true on a hit, or shows a message and returns false
     * when nothing matches.
     */
    public boolean doFind() {
        Sheets sheets = GarnoRia.getSelectedSheets();
        for (int i = 0; i<sheets.getSize(); i++) {
            this.workSheet = sheets.getSheet(i);
            this.vParts = workSheet.cellPartsManager.vLinkParts;
            if (this.currentSelection.isOneCell()) {
                findFirst();
                if (this.isContinue)
                    findSecond();
            }
            else
                doFindSelection();
            if (!this.isContinue)
                break;
        }
        // A circular hit returns true without moving anything, since the match is the cell already
        // under the cursor.
        if (!this.isContinue) {
            if (this.isCircular) {
                return true;
            }
            else {
                // Only the one-cell case installs newSelection here; in the range case
                // createSelection has already moved the current cell inside the existing
                // selection.
                if (this.currentSelection.isOneCell())
                    sheets.setCurrent(this.newSelection);
                // Scrolls so the top-left cell of the hit is visible, then refreshes the name box,
                // the expression editor text and the whole work area.
                if (this.newSelection != null) {
                    SelectedRange sr = this.newSelection.getSelectedRange(0);
                    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.
                            moveToWorkArea(sr.getStartColumnIndex(), sr.getStartRowIndex());
                }
                GarnoRia.getGarnoRia().workView.setNameBox();
                GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
                RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
                GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint();
            }
            return true;
        }
        else {
            Message.show(Message.CANNOT_FIND_DATA);
            return false;
        }
    }

    /**
     * Uses each selected sheet's own current selection, unlike doFind, which uses the selection
     * captured by initKey. With isActionEntry, the clones taken before replacement are gathered
     * per sheet and handed to bwValue as one CellCollector; a sheet with no replaced cells adds
     * nothing.
     */
    public boolean doReplaceAll(WrapValue bwValue, boolean isActionEntry) {
        Sheets sheets = GarnoRia.getSelectedSheets();
        for (int i = 0; i<sheets.getSize(); i++) {
            Vector tempList = new Vector();
            this.workSheet = sheets.getSheet(i);
            this.vParts = workSheet.cellPartsManager.vLinkParts;
            for (int j = 0; j<this.workSheet.getCurrentSelection().size(); j++) {
                this.workSR = this.workSheet.getCurrentSelection().getSelectedRange(j);
                replaceSelectedRange(bwValue, tempList, isActionEntry);
            }
            if (tempList.size()>0) {
                bwValue.addCells(new CellCollector(this.workSheet, tempList));
            }
        }
        if (this.isReplace) {
            RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint();
        }
        return (this.isReplace);
    }

    /**
     * Walks the range column by column: srKey is the range's top key in column i, eri its bottom
     * key, and the parts from the one holding srKey onward are visited until one starts below eri.
     * Example: column 2, rows 3 to 7 gives srKey 65538 and eri 65542.
     */
    private void replaceSelectedRange(WrapValue bwValue, Vector tempList, boolean isActionEntry) {
        VLinkPart vPart;
        int startIndex, endIndex;
        int index, srKey, size = this.vParts.getSize(), eri;
        for (int i = this.workSR.getStartColumnIndex(); i<=this.workSR.getEndColumnIndex(); i++) {
            srKey = getKey(i, this.workSR.getStartRowIndex());
            vPart = (VLinkPart)this.vParts.searchPart(srKey);
            index = this.vParts.partList.indexOf(vPart);
            eri = srKey + this.workSR.getHeight() - 1;
            startIndex = srKey>vPart.getStartIndex()?srKey:vPart.getStartIndex();
            do {
                if (vPart.isValue()) {
                    // Each value part is clipped at the range bottom before its cells are
                    // rewritten.
                    endIndex = vPart.getEndIndex()>eri?eri:vPart.getEndIndex();
                    replaceCell(startIndex, endIndex, bwValue, tempList, isActionEntry);
                    if (!this.isContinue)
                        return;
                }
                if (++index>=size)
                    return;
                vPart = (VLinkPart)this.vParts.getPart(index);
            } while (vPart.getStartIndex()<=eri);
        }
    }

    /**
     * Rewrites each cell in keys si..ei that checkCell accepts; checkCell runs first, so
     * replaceStr holds this cell's replacement. A clone is kept only if setCell returns normally,
     * and a cell whose write throws is skipped without setting isReplace.
     */
    private void replaceCell(int si, int ei, WrapValue bwValue, Vector tempList, boolean isActionEntry) {
        Cell cell;
        for (int i = si; i<=ei; i++) {
            // Key to position: 65538 gives column 65538/65536+1 = 2 and row 65538%65536+1 = 3.
            cell = this.workSheet.getCell(i/65536+1, i%65536+1);
            if (cell!=null && checkCell(cell)) {
                try {
                    Object clone = null;
                    if (isActionEntry) {
                        clone = cell.getClone();
                    }
                    String tempKey;
                    // replaceStr holds the replacement that checkCell set for this cell.
                    // Expression cells get "=" back so that setCell reads them as formulas.
                    if (cell.isExpression())
                        tempKey = new StringBuffer("=").append(this.replaceStr).toString();
                    else
                        tempKey = this.replaceStr;
                    this.workSheet.setCell(tempKey, false, false, cell);
                    if (clone != null)
                        tempList.addElement(clone);
                    this.isReplace = true;
                }
                catch (Exception e) {
                }
            }
        }
    }

    /**
     * Replaces only the current cell of workSheet, which is the sheet of the last find, or the
     * current sheet if no find ran. checkCell runs again so that replaceStr fits this cell.
     * Returns false with no change when the cell is absent or no longer matches, and false when
     * the write throws.
     */
    public boolean doReplace(WrapValue bwValue, boolean isActionEntry) {
        if (this.workSheet == null)
            this.workSheet = GarnoRia.getCurrentSheet();
        Cell cell = this.workSheet.getCurrentCell();
        if (cell == null)
            return false;
        else if (!this.checkCell(cell))
            return false;
        else {
            try {
                if (isActionEntry) {
                    // The clone is recorded before the write, so bwValue receives it even if
                    // setCell then throws.
                    bwValue.addCells(new CellCollector(this.workSheet, cell.getClone()));
                }
                String tempKey;
                if (cell.isExpression()) {
                    tempKey = new StringBuffer("=").append(this.replaceStr).toString();
                }
                else
                    tempKey = this.replaceStr;
                this.workSheet.setCell(tempKey, false, false, cell);
            }
            catch (Exception e) {
                return false;
            }
        }

        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
        RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint();
        return true;
    }

    /**
     * Searches the current range from the cursor onward, then the ranges after it and those before
     * it. With a single range, it wraps to the cells before the cursor in that range.
     */
    public void doFindSelection() {
        int srPos;
        this.workSR = this.currentSelection.getCurrentSelectedRange();
        findFirstSR();
        if (!this.isContinue)
            return;

        // Example with four ranges and the current one at index 1: ranges 2 and 3 are searched,
        // then j == ei resets the bounds to 0..0 and j to -1, so the loop goes on at range 0. If
        // the current range is the last, si becomes 0 and every range is searched in full, the
        // current one included. A single range instead wraps within itself through
        // findSecondSR(false).
        if (this.currentSelection.size() != 1) {
            srPos = this.currentSelection.getCurrentSeletedRangeIndex();
            int ei = this.currentSelection.size() - 1;
            int si = (srPos + 1)>ei ? 0 : srPos+1;
            for (int j = si; j <= ei; j++) {
                this.workSR = this.currentSelection.getSelectedRange(j);
                findSecondSR(true);
                if (!this.isContinue)
                    return;
                if (j == ei) {
                    if (srPos>0 && si>0) {
                        si = 0;
                        ei = srPos - 1;
                        j = -1;
                    }
                }
            }
        }
        else
            findSecondSR(false);
    }

    /**
     * With fullSearch the whole range is scanned. Without it only the part up to the cursor is
     * scanned: a range starting at or after currentKey is skipped, columns right of the cursor
     * column are dropped, and end keys above currentKey are pulled back to currentKey - 1.
     */
    public void findSecondSR(boolean fullSearch) {
        VLinkPart vPart;
        int startIndex, endIndex;
        int eci, index, srKey, eri;
        int size = this.vParts.getSize();
        srKey = getKey(this.workSR.getStartColumnIndex(), this.workSR.getStartRowIndex());
        if (srKey>=this.currentKey && !fullSearch)
            return;
        eci = this.workSR.getEndColumnIndex();
        if (!fullSearch)
            eci = eci>this.workSheet.getCurrentColumnIndex()?this.workSheet.getCurrentColumnIndex():eci;
        for (int i = this.workSR.getStartColumnIndex(); i<=eci; i++) {
            srKey = getKey(i, this.workSR.getStartRowIndex());
            vPart = (VLinkPart)this.vParts.searchPart(srKey);
            index = this.vParts.partList.indexOf(vPart);
            startIndex = srKey>vPart.getStartIndex()?srKey:vPart.getStartIndex();
            eri = srKey + this.workSR.getHeight() - 1;
            do {
                if (vPart.isValue()) {
                    endIndex = vPart.getEndIndex()>eri?eri:vPart.getEndIndex();
                    if (!fullSearch)
                        endIndex = endIndex>this.currentKey?this.currentKey - 1:endIndex;
                    findCell(startIndex, endIndex);
                    if (!this.isContinue)
                        return;
                }
                if (++index>=size)
                    return;
                vPart = (VLinkPart)this.vParts.getPart(index);
            } while (vPart.getStartIndex()<=eri);
        }
    }

    /**
     * Scans the current range after the cursor: a range ending before currentKey has nothing after
     * it, columns left of the cursor column are skipped, and start keys are raised past
     * currentKey.
     */
    public void findFirstSR() {
        VLinkPart vPart;
        int startIndex, endIndex;
        int cci, sci, index, srKey, size, eri;
        srKey = getKey(this.workSR.getEndColumnIndex(), this.workSR.getEndRowIndex());
        if (srKey<this.currentKey) {
            this.isFirstSearch = false;
            return;
        }
        size = this.vParts.getSize();
        cci = this.workSheet.getCurrentColumnIndex();
        sci = this.workSR.getStartColumnIndex()<cci ? cci : this.workSR.getStartColumnIndex();
        for (int i = sci; i<=this.workSR.getEndColumnIndex(); i++) {
            srKey = getKey(i, this.workSR.getStartRowIndex());
            vPart = (VLinkPart)this.vParts.searchPart(srKey);
            index = this.vParts.partList.indexOf(vPart);
            eri = srKey + this.workSR.getHeight() - 1;
            startIndex = srKey>vPart.getStartIndex()?srKey:vPart.getStartIndex();
            // Example: a cursor at column 2 row 5 gives currentKey 65540; in column 2 a start at
            // or before 65540 becomes 65541, which is row 6.
            startIndex = startIndex<=this.currentKey?this.currentKey+1:startIndex;
            do {
                if (vPart.isValue()) {
                    endIndex = vPart.getEndIndex()>eri?eri:vPart.getEndIndex();
                    findCell(startIndex, endIndex);
                    if (!this.isContinue)
                        return;
                }
                if (++index>=size) {
                    this.isFirstSearch = false;
                    return;
                }
                vPart = (VLinkPart)this.vParts.getPart(index);
            } while (vPart.getStartIndex()<=eri);
        }
    }

    /**
     * Scans from the part holding currentKey to the last part, skipping keys up to and including
     * the cursor.
     */
    public void findFirst() {
        VLinkPart vPart;
        int startIndex;
        int index, size;
        vPart = (VLinkPart)this.vParts.searchPart(this.currentKey);
        index = this.vParts.partList.indexOf(vPart);
        size = this.vParts.getSize();
        while (true) {
            if (vPart.isValue()) {
                startIndex = vPart.getStartIndex()<=this.currentKey?this.currentKey+1:vPart.getStartIndex();
                findCell(startIndex, vPart.getEndIndex());
                if (!this.isContinue)
                    return;
            }
            if (++index>=size) {
                this.isFirstSearch = false;
                return;
            }
            vPart = (VLinkPart)this.vParts.getPart(index);
        }
    }

    /**
     * Wraps around from the first part through currentKey itself, so a match found only at the
     * cursor cell reaches createSelection and is flagged circular; doFind calls this only when
     * findFirst found nothing.
     */
    public void findSecond() {
        VLinkPart vPart;
        int endIndex;
        for (int i = 0; i<this.vParts.getSize(); i++) {
            vPart = (VLinkPart)this.vParts.getPart(i);
            if (vPart.isValue()) {
                endIndex = vPart.getEndIndex()>=this.currentKey?this.currentKey:vPart.getEndIndex();
                findCell(vPart.getStartIndex(), endIndex);
                if (!this.isContinue)
                    return;
            }
        }
    }

    /**
     * Stops at the first accepted cell in key order, down each column and then on to the next
     * column; the caller sees the hit through isContinue.
     */
    private void findCell(int si, int ei) {
        Cell cell;
        for (int i = si; i<=ei; i++) {
            cell = this.workSheet.getCell(i/65536+1, i%65536+1);
            if (cell!=null && checkCell(cell)) {
                createSelection(cell);
                return;
            }
        }
    }

    // Linear cell key: 65536 rows per column, zero-based.
    private int getKey(int ci, int ri) {
        return (ci - 1) * 65536 + (ri - 1);
    }

    /**
     * Takes the current sheet's selection and cursor key, and maps bools[0] to the regexp match
     * flags, 0 being RE.MATCH_NORMAL and 1 RE.MATCH_CASEINDEPENDENT. An already compiled re gets
     * the new flags in place.
     */
    private void initKey() {
        Sheet sheet = GarnoRia.getCurrentSheet();
        this.currentSelection = sheet.getCurrentSelection();
        this.currentKey = getKey(sheet.getCurrentColumnIndex(), sheet.getCurrentRowIndex());
        if (this.bools[0])
            this.matchType = 0;
        else
            this.matchType = 1;
        if (this.re!=null && this.re.getMatchFlags()!=this.matchType)
            this.re.setMatchFlags(this.matchType);
    }

    /**
     * Accepting a cell leaves replaceStr holding that cell's replacement, which the replace
     * methods then write.
     */
    private boolean checkCell(Cell cell) {
        String str = null;
        switch (this.locate) {
            case 2:
                if (cell.isExpression())
                    str = cell.getExpression().toString();
                else
                    str = cell.getValue().toString();
                break;
            case 3:
                str = cell.getValue().toString();
                break;
            case 4:
                if (cell.isComment()) {
                    str = cell.comment.getStyledText().getText();
                }
                break;
        }

        if (str==null)
            return false;
        // bools[1] requires the whole text to equal the key exactly, and the replacement is then
        // replaceKey unchanged. Otherwise the key is treated as a wildcard pattern.
        if (this.bools[1]) {
            this.replaceStr = this.replaceKey;
            return this.searchKey.equals(str);
        }
        else
            return patternMatch(str);
    }

    /**
     * Builds the expression on first use. RE.match looks for the pattern anywhere in the text, so
     * without bools[1] a cell matches when any part of it does, and replaceKey is substituted for
     * the matched text. Any Throwable during matching counts as no match.
     */
    private boolean patternMatch(String match) {
        if (!this.isMakeMatchString) {
            makeMatchString();
        }
        try {
            if (this.re.match(match)) {
                if (this.procType!=5)
                    this.replaceStr = this.re.subst(match, this.replaceKey);
            }
            else
                return false;
        }
        catch (Throwable e) {
            return false;
        }
        return true;
    }

    // Converts the wildcard search key (*, ?, ~ as escape) into a regular expression.
    private void makeMatchString() {
        // Example: a~*b?c becomes a\*b.{1}c. Other regular-expression characters are escaped with
        // a backslash, and the rest are copied unchanged.
        int length = searchKey.length();
        StringBuffer sbf = new StringBuffer();
        for (int i = 0; i<length; i++) {
            char ch = searchKey.charAt(i);
            if (ch=='*')
                sbf.append(".*");
            else if (ch=='?')
                sbf.append(".{1}");
            else if (ch=='~') {
                // A tilde before any other character, or at the end, is dropped: ~x yields x.
                if (i+1<length) {
                    ch = searchKey.charAt(i+1);
                    if (ch=='*' || ch=='?' || ch=='~') {
                        sbf.append('\\');
                        sbf.append(ch);
                        i++;
                    }
                }
            } else if ("\\^$.[]{}()+|".indexOf(ch) >= 0) {
                // A backslash is doubled so that it stays literal in the expression, and the other
                // regular-expression characters are escaped the same way.
                sbf.append('\\');
                sbf.append(ch);
            } else
                sbf.append(ch);
        }
        this.isMakeMatchString = true;
        // A fresh RE takes the current match flags before its program is set.
        re = new RE();
        re.setMatchFlags(this.matchType);
        updateRE(sbf.toString());
    }

    /**
     * Compiles expr into re and keeps compiler and bcStr for the last expression compiled; an
     * unchanged expression reuses the compiler but is still compiled again. On any failure re is
     * left with no program.
     */
    private void updateRE(String expr) {
        try {
            if (this.bcStr!=null && this.bcStr.equals(expr))
                re.setProgram(this.compiler.compile(expr));
            else {
                this.compiler = new RECompiler();
                re.setProgram(this.compiler.compile(expr));
                this.bcStr = expr;
            }
        }
        catch (Exception ex) {
            re.setProgram(null);
        }
        catch (Throwable t) {
            re.setProgram(null);
        }
    }

    /**
     * Records a hit and ends the scan. The cursor cell on the current sheet counts as a wrap back
     * to the start, not a new position. A one-cell search keeps the hit in newSelection for doFind
     * to install, while a range search at once moves the current cell inside the existing
     * selection and makes workSR its current range.
     */
    private void createSelection(Cell cell) {
        int cci = cell.getColumnIndex();
        int cri = cell.getRowIndex();
        if (cell.getSheet().equals(GarnoRia.getCurrentSheet()))
            if (this.currentKey==getKey(cci, cri)) {
                this.isCircular = true;
                this.isContinue = false;
                return;
            }
        if (this.currentSelection.isOneCell())
            this.newSelection = new Selection(this.workSheet,
                                              new SelectedRange(this.workSheet, cci, cri, cci, cri));
        else {
            GarnoRia.getSelectedSheets().setCurrentIndex(cci, cri);
            GarnoRia.getSelectedSheets().setCurrentSelectedRange(this.workSR);
        }
        this.isContinue = false;
    }

}
