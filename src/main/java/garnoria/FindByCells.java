/*
 * Searches the cells of the selected sheets for a text key, and replaces matches one at a time or
 * all at once. initKey captures the current sheet's selection and the key of its current cell; a
 * search starts after that key, and meeting it again ends the search as a wraparound. doFind picks
 * a strategy. For a one-cell selection it scans keys after the start key, then keys up to it. For
 * a range selection it scans the current range after the current cell, then the other ranges.
 * Every candidate cell goes through checkCell, which compares the chosen text exactly or through a
 * lazily built wildcard expression and leaves replaceStr for the replace methods.
 */
package garnoria;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import garnoria.action.CellCollector;
import garnoria.action.WrapValue;
import org.apache.regexp.RE;
import org.apache.regexp.RECompiler;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.ui.dialog.FindType;

public class FindByCells implements FindReplace, FindType {
  
  private String searchKey;
  private String replaceKey;
  
  private byte rowOrColumn;
  /**
   * Chooses which text checkCell reads: 2 formula text, 3 value text, 4 comment text; with any
   * other value no cell matches.
   */
  private byte locate;
  /**
   * Index 0 selects case-sensitive matching (see initKey) and index 1 selects whole-cell equality
   * instead of a pattern match, so the array needs at least two entries.
   */
  private boolean []bools;
  
  /**
   * Single-cell selection built by createSelection for a one-cell search; doFind makes it current
   * and scrolls to it.
   */
  private Selection newSelection;
  
  /**
   * Hash key of the cell that was current when initKey ran; scans start after it, and reaching it
   * again on the current sheet ends the search as a wraparound.
   */
  private int currentKey;
  
  /**
   * Stays true while no cell has been chosen; createSelection sets it false, and the scanning
   * loops stop on that.
   */
  private boolean isContinue = true;
  /**
   * Set when the scan came back to the start cell without finding another match.
   */
  private boolean isCircular = false;
  private boolean isFirstSearch = true;
    
  private boolean isMakeMatchString = false;   // When initializing, it is set to false. 
  
  /**
   * Sheet being scanned; doReplace reuses the one the last find left here and falls back to the
   * current sheet.
   */
  private Sheet workSheet;

  private Selection currentSelection;
  /**
   * Range being scanned in a range search; createSelection hands it to the sheets as the new
   * current range.
   */
  private SelectedRange workSR;
  
  /**
   * Built on the first pattern match by makeMatchString and reused for later cells until reSet
   * clears isMakeMatchString.
   */
  private RE re;
  private RECompiler compiler;
  private String bcStr;     // last compiled expression
  
  /**
   * Value 5 means find only: patternMatch skips computing replacement text, and doFind shows a
   * message when nothing is found.
   */
  private byte procType;        
  
  /**
   * Replacement text from the last successful checkCell; both replace methods call checkCell just
   * before reading it, so it belongs to that cell.
   */
  private String replaceStr;
  
  /**
   * Jakarta Regexp match flag: 0 is RE.MATCH_NORMAL (case-sensitive), 1 is
   * RE.MATCH_CASEINDEPENDENT.
   */
  private int matchType;
      
  
  public FindByCells(String key, String replaceKey, byte rowOrColumn, byte locate, boolean []bools, byte type) {    
    this.searchKey = key;
    this.replaceKey = replaceKey;
    
    this.rowOrColumn = rowOrColumn;
    this.locate = locate;
    this.bools = bools;
    
    procType = type;
    
    initKey();
  }
  
  
  /**
   * Besides the constructor's work, resets the progress flags and isMakeMatchString so the next
   * pattern match rebuilds the expression from the new key.
   */
  public void reSet(String key, String replaceKey, byte rowOrColumn, byte locate, boolean []bools, byte type) {
    this.searchKey = key;
    this.replaceKey = replaceKey;
    
    this.rowOrColumn = rowOrColumn;
    this.locate = locate;
    this.bools = bools;
    
    procType = type;
    
    initKey();
    
    isContinue = true;
    isCircular = false;
    isFirstSearch = true;
    isMakeMatchString = false;
  }
  
  /**
   * Returns true only when no selected sheet yields a match; a found cell and a wraparound both
   * return false.
   */
  public boolean doFind() {
    Sheets sheets = GarnoRia.getSelectedSheets();
    for (int i = 0; i < sheets.getSize(); i++) {
      workSheet = sheets.getSheet(i);
      // A one-cell selection scans the whole sheet in two passes, after the start key and then up
      // to it, so the search wraps around.
      if (currentSelection.isOneCell()) {
        findFirst();
        if (isContinue) {
          findSecond();
        }
      } else {
        doFindSelection(workSheet);
      }
      // The first sheet that yields a match or a wraparound stops the walk over the remaining
      // sheets.
      if (isContinue == false) {
        break;
      }
    }

    if (isContinue == false) {
      // Wraparound: the only match is the start cell, so the view is left as it is.
      if (isCircular) {
        return false;
      } else {
        // For range selections createSelection already moved the current cell and range, so only
        // the one-cell case installs newSelection here.
        if (currentSelection.isOneCell()) {
          sheets.setCurrent(newSelection);
        }
        
        if (newSelection != null) {
          SelectedRange sr = newSelection.getSelectedRange(0);
          GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.moveToWorkArea(sr.getStartColumnIndex(), sr.getStartRowIndex());
        }
        GarnoRia.getGarnoRia().workView.setNameBox();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
        
        RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
        GarnoRia.getGarnoRia().workView.view.repaint();
                
        return false;
      }
    } else {
      if (procType == 5) {
        Message.show(Message.CANNOT_FIND_DATA);
      }
      
      return true;
    }
  }
  
  /**
   * Replaces every matching cell in every selected sheet, whatever the selection. With
   * isActionEntry, each cell is cloned before it changes and one sheet's clones go to bwValue as
   * one CellCollector. Returns whether any cell changed.
   */
  public boolean doReplaceAll(WrapValue bwValue, boolean isActionEntry) {
    boolean isReplace = false;
        
    Sheets sheets = GarnoRia.getSelectedSheets();
    for (int i = 0; i < sheets.getSize(); i++) {
      Vector tempList = new Vector();
      workSheet = sheets.getSheet(i);
      Iterator iter = workSheet.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry e = (Map.Entry) iter.next();
        Cell cell = (Cell) e.getValue();
        if (checkCell(cell)) {
          try {
            Object clone = null;
            if (isActionEntry) {
              clone = cell.getClone();
            }
                        
            String tempKey = null;
            // Expression cells get the replacement with a leading "=", so setCell receives it as a
            // formula.
            if (cell.isExpression()) {
              tempKey = new StringBuffer("=").append(replaceStr).toString();
            } else {
              tempKey = replaceStr;
            }  
            
            // If setCell throws, the catch below moves on to the next cell, so its clone is not
            // recorded and it does not count as replaced.
            workSheet.setCell(tempKey, false, false, cell);            
            if (clone != null) {
              tempList.addElement(clone);
            }
            isReplace = true;
          } catch (Exception ex) {
          }
        }
      }
      
      // A sheet with no changed cells, or with no undo recording, adds nothing to bwValue.
      if (tempList.size() > 0) {
        bwValue.addCells(new CellCollector(workSheet, tempList));
      }
    }
    
    if (isReplace) {  
      RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
      GarnoRia.getGarnoRia().workView.view.repaint();
    }
    
    return isReplace;
  }
  
  /**
   * Replaces only the current cell of the last searched sheet, and only if it still matches.
   * Returns false when there is no current cell, it does not match, or setCell throws; in that
   * last case the undo clone has already been added to bwValue.
   */
  public boolean doReplace(WrapValue bwValue, boolean isActionEntry) {
    
    if (workSheet == null) {
      workSheet = GarnoRia.getCurrentSheet();
    }
    
    Cell cell = workSheet.getCurrentCell();
    
    if (cell == null) {
      return false;
    }
    
    // checkCell also refreshes replaceStr for this cell.
    if (checkCell(cell) == false) {
      return false;
    }
    
    try {
      if (isActionEntry) {
        bwValue.addCells(new CellCollector(workSheet, cell.getClone()));
      }
            
      String tempKey = null;
      if (cell.isExpression()) {
        tempKey = new StringBuffer("=").append(replaceStr).toString();
      } else {
        tempKey = replaceStr;
      }
      
      workSheet.setCell(tempKey, false, false, cell);
    } catch (Exception ex) {
      return false;
    }
    
    
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
    RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
    GarnoRia.getGarnoRia().workView.view.repaint();
      
    return true;
  }
  
  /**
   * Second pass: the first matching cell, in the sheet's entry order, whose key is at or before
   * the start key. The start key is included so that createSelection can report a wraparound when
   * the start cell is the only match.
   */
  public void findSecond() {
    Iterator iter = workSheet.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry e = (Map.Entry) iter.next();
      int cellKey = ((Integer) e.getKey()).intValue();
      if (cellKey > currentKey) {   // cellKey <= currentKey
        continue;
      }
      
      Cell cell = (Cell) e.getValue();
      
      if (checkCell(cell)) {
        createSelection(cell);      
        return;
      }
    }
  }
  
  /**
   * First pass: the first matching cell, in entry order, whose key is after the start key.
   */
  public void findFirst() {
    Iterator iter = workSheet.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry e = (Map.Entry) iter.next();
      int cellKey = ((Integer) e.getKey()).intValue();
      if (cellKey <= currentKey) {
        continue;
      }
      
      Cell cell = (Cell) e.getValue(); 
      
      if (checkCell(cell)) {
        createSelection(cell);
        return;               
      }
    }
  }
  
  /**
   * One or more SeletetedRanges are in "currentSelection". 
   * It searches cells in SelectedRanges which are from the current selected cell to the end of sheet. 
   * If it does not find cells, it searches from the first cell of SelectedRange to the current selected cell.
   * 
   * But it does not search the current selected cell.
   */
  public void doFindSelection(Sheet workSheet) {
    workSR = currentSelection.getCurrentSelectedRange();      
      
    findFirstSR(workSheet);    // From the current selected cell to the end.
    
    if (isContinue == false) {
      return;
    }
    
    // A single range is rescanned from its start; this pass can reach the start cell and end as a
    // wraparound.
    if (currentSelection.size() == 1) {
      findSecondSR(false);    // From the first cell to the current selected cell.

      return;
    } else {    // SelectedRange(Cells) of the multiple Selection.
      // With four ranges and srPos 1: si is 2 and ei is 3, so the first loop covers ranges 2 and
      // 3; at j 3, si becomes 0 and ei 0, so the second loop covers range 0.
      int srPos = currentSelection.getCurrentSeletedRangeIndex(); 
      
      int ei = currentSelection.size() - 1;
      // If the current range is the last one, the first loop starts at range 0.
      int si = srPos + 1 > ei ? 0 : srPos + 1;
      
      for (int j = si; j <= ei; j++) {        
        workSR = currentSelection.getSelectedRange(j);
        findSecondSR(true);
        if (isContinue == false) {
          return;
        } else if (j == ei && srPos > 0) {
          si = 0;
          ei = srPos - 1;
        }
      } 
      
      for (int j = si; j <= ei; j++) {        
        workSR = currentSelection.getSelectedRange(j);
        findSecondSR(true);
        if (isContinue == false) {
          return;
        } 
      }
    }
  }
  
  /**
   * Finds the first matching cell anywhere in workSR, in the sheet's entry order, and stops at the
   * first cell lying beyond both the range's end column and its end row.
   */
  public void findSecondSR(boolean fullSearch) {
    Cell cell = null;
    
    int eci = workSR.getEndColumnIndex();
    int eri = workSR.getEndRowIndex();

    Iterator iter = workSheet.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry e = (Map.Entry) iter.next();
      cell = (Cell) e.getValue();
      
      int tcc = cell.getColumnIndex();
      int tcr = cell.getRowIndex();
      
      if (workSR.contains(tcc, tcr)) {
        if (checkCell(cell)) {
          createSelection(cell);                
          return;               
        }
      } else if (eci < tcc && eri < tcr) {
        break;
      }
    }
  }
  
  /**
   * Like findSecondSR, but skips cells in rows above the current row and cells in that row at or
   * left of the current column. With the current cell at column 3, row 5, the cell at column 2,
   * row 6 is checked, column 4, row 5 is checked, and column 3, row 5 is skipped.
   */
  public void findFirstSR(Sheet workSheet) {
    int eci = workSR.getEndColumnIndex();
    int eri = workSR.getEndRowIndex();
    
    int cpc = workSheet.getCurrentColumnIndex();
    int cpr = workSheet.getCurrentRowIndex();
    
    Iterator iter = workSheet.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry e = (Map.Entry) iter.next();
      Cell cell = (Cell) e.getValue();

      int tcc = cell.getColumnIndex();
      int tcr = cell.getRowIndex();
              
      if (workSR.contains(tcc, tcr)) {
        if (tcr < cpr) {
          continue;
        } else if (tcr == cpr && tcc <= cpc) {
          continue;
        }
        
        if (checkCell(cell)) {
          createSelection(cell);                
          return;               
        }
      } else if (eci < tcc && eri < tcr) {
        break;
      }
    }
  }
  
  private boolean isContains(int cellKey) {
    return workSR.contains((cellKey / 256) + 1, (cellKey % 256) + 1);
  }
  
  private int getKey(int ci, int ri) {
    return Cells.getHashKey(ci, ri);
  }
  
  /**
   * Fixes the start point from the current sheet and turns bools[0] into a match flag. It also
   * updates an existing expression in place, so a reSet that only changes case mode works without
   * recompiling.
   */
  private void initKey() {      
    currentSelection = GarnoRia.getCurrentSheet().getCurrentSelection();
    currentKey = getKey(GarnoRia.getCurrentSheet().getCurrentColumnIndex(), GarnoRia.getCurrentSheet().getCurrentRowIndex());

    if (bools[0]) {
      matchType = 0;
    } else {
      matchType = 1;
    }
    
    if (re != null) {
      if (re.getMatchFlags() != matchType) {
        re.setMatchFlags(matchType);
      }
    }
    
  }
  
  /**
   * Returns whether the chosen text matches and, on a match, sets replaceStr. A cell fails when it
   * has no text for locate (no comment for 4, or an unknown locate) or when its value is JNull;
   * for locate 4 value stays null, so the JNull test never applies.
   */
  private boolean checkCell(Cell cell) {
    Value value = null;
    String str = null;
    
    // rowOrColumn option is not active.
    
    switch (locate) {
      case 2:        // formula
        if (cell.isExpression()) {
          str = cell.getExpression().toString();
        } else {
          value = cell.getValue();
          str = cell.getValue().toString();
        }
        break;
      case 3:        // value
        value = cell.getValue();

        str = value.toString();
        break;
      case 4:        // comment
        if (cell.isComment()) {
          str = cell.comment.getStyledText().getText();
        }
        break;
    }

    if (str == null) {
      return false;
    } else if (value instanceof JNull) {
      return false;
    }
    
    // Whole-cell mode compares exactly and ignores bools[0]; the replacement is the replace key as
    // given.
    if (bools[1]) { // Match entire cell contents    
      
      replaceStr = replaceKey;

      return searchKey.equals(str);
    } else {                    // Pattern Match

      return patternMatch(str);
    }
    
  }
  
  /**
   * RE.match looks for the pattern anywhere in the text, so "ab" matches "cabin"; subst then
   * replaces each occurrence, giving the whole new cell text. Any throwable counts as no match.
   */
  private boolean patternMatch(String match) {
    if (isMakeMatchString == false) {
      makeMatchString();
    }

    try {
      if (re.match(match)) {
        if (procType != 5) {
          replaceStr = re.subst(match, replaceKey);
        }
        return true;
      } else {
        return false;
      }
    } catch (Throwable e){
      return false;
    }
  }
  
  /**
   * Turns the wildcard key into a regular expression: "*" becomes ".*", "?" becomes ".{1}", and
   * "~" escapes a following "*", "?" or "~". A backslash is doubled so it stays literal. Other
   * regular-expression characters are escaped with a backslash, and the rest are copied as they
   * are. For example, "a~*b?" gives "a\*b.{1}". A "~" before any
   * other character, or at the end, is dropped.
   */
  private void makeMatchString() {
    int length = searchKey.length();
    StringBuffer sbf = new StringBuffer();
    for (int i = 0; i < length; i++) {
      char ch = searchKey.charAt(i);
      if (ch == '*') {
        sbf.append(".*");
      } else if (ch == '?') {
        sbf.append(".{1}");
      } else if (ch == '~') {
        if (i+1 < length) {
          ch = searchKey.charAt(i+1);
          if (ch == '*' || ch == '?' || ch == '~') {
            sbf.append('\\');
            sbf.append(ch);
            i++;
          }
        }
      } else if ("\\^$.[]{}()+|".indexOf(ch) >= 0) {
        sbf.append('\\');
        sbf.append(ch);
      } else {
        sbf.append(ch);
      }
    }    
    
    // Set before compiling, so a key that fails to compile is not compiled again until reSet.
    isMakeMatchString = true;
    re = new RE();
    re.setMatchFlags(matchType);
    
    updateRE(sbf.toString());
  }

  /**
   * Compiles expr into re's program. bcStr holds the last expression compiled, and compiler is
   * replaced only when expr differs from it. A compile error leaves re with no program.
   */
  private void updateRE(String expr) {
    try {
      if (bcStr == null || (bcStr != null && !bcStr.equals(expr))) {
        compiler = new RECompiler();
        re.setProgram(compiler.compile(expr));
        bcStr = expr;
      } else {
        re.setProgram(compiler.compile(expr));
      }
    }
    catch (Exception e) {
      re.setProgram(null);
    }
    catch (Throwable t) {
      re.setProgram(null);
    }  
  }
  
  /**
   * Ends the scan in one of two ways. If the cell is the start cell on the current sheet, the
   * search is a wraparound; otherwise the cell is recorded. A one-cell search only builds
   * newSelection for doFind to apply, while a range search moves the sheets' current cell and
   * range at once.
   */
  private void createSelection(Cell cell) {
    int cci = cell.getColumnIndex();
    int cri = cell.getRowIndex();
    
    if (cell.getSheet().equals(GarnoRia.getCurrentSheet())) {
      if (currentKey == getKey(cci, cri)) {
        isCircular = true;
        isContinue = false;
        return;
      }
    }
    
    if (currentSelection.isOneCell()) {
      newSelection = new Selection(workSheet, new SelectedRange(workSheet, cci, cri, cci, cri));
    } else {
      GarnoRia.getSelectedSheets().setCurrentIndex(cci, cri);
      GarnoRia.getSelectedSheets().setCurrentSelectedRange(workSR);
    }
    isContinue = false;
  }
  
  
}
