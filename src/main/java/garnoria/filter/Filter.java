/*
 * Filters the data rows of a source range on a sheet by hiding the rows that fail a set of
 * conditions, or copies the matching rows to a target range instead. Two modes share one pipeline.
 * The auto filter keeps one FilterUI per source column, and doAutoFilter → getAutoFilterResult →
 * getOperationResut ANDs the columns into one OperationResult. The advanced filter reads a
 * criteria range in getAdvencedFilterResult, where cells in a criteria row are ANDed and criteria
 * rows are ORed. doFilter then hides every data row and re-shows the passing ones, or doCopy
 * writes them to the target. The first source row is always treated as labels, so result index 0
 * maps to the source start row + 1.
 */
package garnoria.filter;

import com.dormedor.MainResource;
import com.dormedor.range.Range;

import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JOptionPane;

import garnoria.Array;
import garnoria.Cell;
import garnoria.Column;
import garnoria.GarnoRia;
import garnoria.JString;
import garnoria.Message;
import garnoria.Row;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.action.Actions;
import garnoria.cellformat.CellFormatSource;
import garnoria.parts.FormatParts;
import garnoria.parts.HiddenRowParts;
import garnoria.process.DataProcessor;
import garnoria.process.EditProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.stringparser.ScannedValue;
import garnoria.stringparser.StringParser;

import org.openjoffice.util.ResourceBundle;

//############################################################
//## public class Filter 
//############################################################
//##
//############################################################
public class Filter{
    /**
     * Sheet whose rows are shown and hidden through sheet.rows.hiddenRowParts, and into which
     * doCopy writes cells.
     */
    Sheet sheet;
    /**
     * Range being filtered. Its first row is the label row, so filtering covers the start row + 1
     * through the end row.
     */
    SelectedRange source;
    /**
     * Advanced-filter criteria. The first row holds labels matched against the source labels, and
     * each later row is one alternative set of conditions.
     */
    SelectedRange criteria;
    /**
     * Output range used by doAdvencedFilter when isCopy is set. Its label row selects which source
     * columns are copied.
     */
    SelectedRange target;
    /**
     * One FilterUI per source column. A non-null, non-empty vector is what makes isAutoFilter
     * report true.
     */
    Vector filterUIs;
    /**
     * Set true only by hideFilteredRow when at least one data row stayed hidden. showAll clears
     * it, and so does the start of each filter run.
     */
    boolean isFiltered = false;
    /**
     * Read only by doAdvencedFilter, to choose between copying to the target and hiding rows in
     * place.
     */
    boolean isCopy = false;
    /**
     * Supplies the missingFieldName and belowRangeRemove messages, looked up for the default
     * locale.
     */
    java.util.ResourceBundle bundle =ResourceBundle.getBundle("garnoria/bundle/FilterBundle",Locale.getDefault());


    //############################################################
    //## constructor
    //############################################################
    //############################################################
    public Filter (Sheet sheet){
        // Only the sheet is set. source stays null until a setter runs, and every method except
        // showAll reads source without a null check.
        this.sheet = sheet;
    }

    //############################################################
    //## constructor
    //############################################################
    //##
    //## @param sheet    編集しているシート
    //## @param source    フィルタリングするレンジ
    //############################################################
    public Filter (Sheet sheet, Range source){
        // Delegates to the four-argument constructor with no criteria and no target.
        this(sheet,source,null,null);
    }


    //############################################################
    //## constructor
    //############################################################
    //##
    //## @param sheet    編集しているシート
    //## @param source   フィルタリングするレンジ
    //############################################################
    public Filter (Sheet sheet, SelectedRange source){
        // Keeps the given SelectedRange as is, with no criteria or target.
        this(sheet,source,null,null);
    }

    //############################################################
    //## constructor
    //############################################################
    //##
    //## @param sheet    編集しているシート
    //## @param source    フィルタリングするレンジ
    //## @param criteria    絞り込み基準のセル群
    //## @param target    抽出したデータを他の場所にコピーする出力先の配列
    //############################################################
    public Filter (Sheet sheet, SelectedRange source,SelectedRange criteria, SelectedRange target){
        // Stores the references as given. null criteria or target are allowed until
        // doAdvencedFilter needs them.
        this.sheet = sheet;
        this.source = source;
        this.criteria = criteria;
        this.target = target;
    }

    //############################################################
    //## constructor
    //############################################################
    //##
    //## @param sheet    編集しているシート
    //## @param source    フィルタリングするレンジ
    //## @param criteria    絞り込み基準のセル群
    //## @param target    抽出したデータを他の場所にコピーする出力先の配列
    //############################################################
    public Filter (Sheet sheet, Range source,Range criteria, Range target){
        this.sheet = sheet;
        // The source is always wrapped for this sheet. criteria and target are wrapped only when
        // supplied, and otherwise stay null.
        this.source = new SelectedRange(sheet,source);
        if(criteria !=null){
            this.criteria = new SelectedRange(sheet,criteria);
        }
        if(target !=null){   
            this.target = new SelectedRange(sheet,target);
        }
    }


    //############################################################
    //## public boolean isAutoFilter ()
    //############################################################
    //##自動フィルターがかかっているかどうか
    //############################################################
    public boolean isAutoFilter(){
        // True only when makeAutoFilters has filled the vector and removeAutoFilters has not since
        // emptied it.
        if (filterUIs == null){
            return false;
        } else if(filterUIs.size() > 0){
            return true;

        } else {
            return false;
        }
    }

    //############################################################
    //## public SelectedRange getSourceRange () {
    //############################################################
    //##
    //############################################################
    public SelectedRange getSourceRange (){
        return source;
    }
    //############################################################
    //## public SelectedRange getTargetRange () {
    //############################################################
    //##
    //############################################################
    public SelectedRange getTargetRange (){
        return target;
    }
    //############################################################
    //## public SelectedRange getCriteriaRange () {
    //############################################################
    //##
    //############################################################
    public SelectedRange getCriteriaRange (){
        return criteria;
    }
    //############################################################
    //## public void setSourceRange (Range source) {
    //############################################################
    //##
    //############################################################
    public void setSourceRange (Range source) {
        // Wraps the range against the sheet held now, so call setSheet first when the sheet
        // changes.
        this.source = new SelectedRange(sheet,source);

    }
    //############################################################
    //## public void setSourceRange (SelectedRange source) {
    //############################################################
    //##
    //############################################################
    public void setSourceRange (SelectedRange source) {
        this.source = source;

    }
    //############################################
    //## public void setCriteriaRange (Range criteria) {
    //############################################
    //##
    //############################################
    public void setCriteriaRange (Range criteria) {
        this.criteria =  new SelectedRange(sheet,criteria);
    }
    //############################################
    //## public void setCriteriaRange (SelectedRange criteria) {
    //############################################
    //##
    //############################################
    public void setCriteriaRange (SelectedRange criteria) {
        this.criteria =  criteria;
    }
    //############################################################
    //## public void setTargetRange (Range target) {
    //############################################################
    //##
    //############################################################
    public void setTargetRange (Range target) {
        this.target = new SelectedRange(sheet,target);
    }
    //############################################################
    //## public void setTargetRange (SelectedRange target) {
    //############################################################
    //##
    //############################################################
    public void setTargetRange (SelectedRange target) {
        this.target = target;
    }

    //############################################################
    //## public void setSheet (Sheet sheet) {
    //############################################################
    //##
    //############################################################
    public void setSheet (Sheet sheet) {

        this.sheet = sheet;
    }

    //############################################################
    //## public boolean isFiltered () {
    //############################################################
    //##
    //############################################################
    public boolean isFiltered () {
        return isFiltered;
    }
    //############################################################
    //## public boolean isFilterMode () {
    //############################################################
    //##
    //############################################################
    public boolean isFilterMode () {
        // Reports the same flag as isFiltered; no separate mode field exists.
        return isFiltered;
    }

    //############################################################
    //## public void setFilterMode (boolean isFiltered) {
    //############################################################
    //##
    //############################################################
    public void setFilterMode (boolean isFiltered) {
        // Later filter runs overwrite this flag again.
        this.isFiltered = isFiltered;
    }
    //############################################################
    //## public void setCopyMode (boolean isCopy) {
    //############################################################
    //##
    //############################################################
    public void setCopyMode (boolean isCopy) {
        // Takes effect on the next doAdvencedFilter call.
        this.isCopy = isCopy;
    }
    //############################################################
    //## public void makeAutoFilters () {
    //############################################################
    //##
    //############################################################
    public void makeAutoFilters(){
        // One UI per source column, for example columns 2 to 5 give 4 FilterUIs.
        int size = source.getEndColumnIndex() - source.getStartColumnIndex() + 1;
        if(filterUIs == null){
            // Reusing and clearing an existing vector keeps the same object that getAutoFilters
            // may have handed out, instead of replacing it.
            filterUIs = new Vector(1,1);
        } else {
            filterUIs.removeAllElements();
        }
        for(int i=0; i<size; i++){
            FilterUI filterUI = new FilterUI(this);
            // The position is an offset from the source start column, which getOperationResut adds
            // back.
            filterUI.setCellPosition(i);
            filterUIs.addElement(filterUI);
        }

    }
    //############################################################
    //## public Vector getAutoFilters () {
    //############################################################
    //##
    //############################################################
    public Vector getAutoFilters(){
        // Returns the live vector, not a copy, so changes by callers affect isAutoFilter and
        // filtering.
        return filterUIs;
    }
    //############################################################
    //## public void setAutoFilters (Vector autoFilters) {
    //############################################################
    //##
    //############################################################
    public void setAutoFilters(Vector autoFilters){
        this.filterUIs = autoFilters;

    }

    //############################################################
    //## public Sheet getSheet () {
    //############################################################
    //##
    //############################################################
    public Sheet getSheet(){
        return sheet;
    }


    //############################################################
    //## public void removeAutoFilters () {
    //############################################################
    //##
    //############################################################
    public void removeAutoFilters(){
        // Shows the data rows of the source, skipping the label row, and then empties the UI list.
        // The list is emptied, not nulled, so isAutoFilter becomes false.
        HiddenRowParts hiddenRowParts = sheet.rows.hiddenRowParts;
        hiddenRowParts.show(source.getStartRowIndex() + 1, source.getEndRowIndex());
        if (filterUIs != null){
            filterUIs.removeAllElements();
        }
    }


    //############################################################
    //## public OperationResult getOperationResut (int cellIndex, byte rel, Value userValue) {
    //############################################################
    //## 現在のフィルタリング設定を基に、そのセルの値がtrueかfalseかを算出する
    //## falseの場合、その行は非表示にすべき行となる
    //############################################################
    public OperationResult getOperationResut(int cellIndex,byte rel, Value userValue){
        // Converts the column offset into a sheet column and evaluates only the data rows. For
        // example, source rows 3..10 evaluate rows 4..10, so rowSize is 7 and result index 0 is
        // row 4.
        int columnIndex = source.getStartColumnIndex() + cellIndex;
        int startIndex = source.getStartRowIndex() + 1;
        int endIndex = source.getEndRowIndex();
        int rowSize = endIndex - startIndex + 1;
        int rowIndex = startIndex;
        boolean result = false;
        OperationResult results = new OperationResult(rowSize);
        Value sourceValue;
        for(int i=0; i< rowSize; i++){
            // Uses the merge-aware lookup. A missing cell, or one with no value, is compared as
            // JNull, so blank rows still get a result.
            Cell cell = sheet.getMergeCheckCell(columnIndex,rowIndex);
            if(cell !=null && cell.value !=null){
                sourceValue = cell.getValue();
            } else {
                sourceValue = ValueRegistry.getJNull();
            }
            // Operator decides the match from the relation code; the column and row are passed
            // along with the values.
            result = Operator.operateValue(sourceValue,rel,userValue,columnIndex,rowIndex,sheet);
            results.setResultAt(i,result);
            rowIndex++;
        }
        return results;
    }

    //############################################################
    //## private OperationResult getAutoFilterResult () {
    //############################################################
    //## 現在のフィルタリング設定を基に、そのセルの値がtrueかfalseかを算出する
    //## falseの場合、その行は非表示にすべき行となる
    //############################################################
    private OperationResult getAutoFilterResult(){
        OperationResult result1;
        OperationResult result2;
        Vector resultList = new Vector();
        // Goes through each column UI. Relation code 0 means the column has no condition: the UI
        // gets a fresh result sized to the data rows, and the column is left out of resultList, so
        // it does not restrict the total.
        for(int i=0; i<filterUIs.size(); i++){
            FilterUI filterUI = (FilterUI) filterUIs.get(i);
            byte rel = filterUI.getOper1();
            result1 = null;
            Value userValue;
            if(rel == 0) {
                filterUI.setResults(new OperationResult(source.getEndRowIndex() - source.getStartRowIndex()));
            } else {
                userValue = filterUI.getValue1();
                result1 = getOperationResut(i,rel,userValue);
                // When there is a second condition, its result is merged into the first with AND
                // or OR, as chosen by isAnd.
                rel = filterUI.getOper2();
                if(rel != 0){
                    userValue = filterUI.getValue2();
                    result2 = getOperationResut(i,rel,userValue);
                    if(filterUI.isAnd()){
                        result1.operateAnd(result2);
                    } else {
                        result1.operateOr(result2);
                    }
                }
                resultList.add(result1);
                filterUI.setResults(result1);
            }
        }
        Iterator iter = resultList.iterator();
        // The total starts as a new result sized to the data-row count (end − start), and each
        // active column is ANDed in. A row survives only if it passes every active column.
        OperationResult totalResults = new OperationResult(source.getEndRowIndex() - source.getStartRowIndex());
        while(iter.hasNext()){
            totalResults.operateAnd((OperationResult)iter.next());
        }
        if(resultList.size() > 0){
            isFiltered = true;
        }
        isFiltered = false;
        return totalResults;
    }

    //############################################################
    //## private OperationResult getAdvencedFilterResult (Array sourceArray, Array criteria) {
    //############################################################
    //## 現在のフィルタリング設定を基に、そのセルの値がtrueかfalseかを算出する
    //## falseの場合、その行は非表示にすべき行となる
    //############################################################
    private OperationResult getAdvencedFilterResult(Array sourceArray, Array criteria){
        OperationResult result1;
        Vector resultList = new Vector();
        byte rel = 0;
        // Entry c−1 holds the 1-based source column whose label equals criteria label c, or 0 if
        // none matches. For example, criteria labels Name, Age against source labels ID, Name, Age
        // give {2, 3}.
        int[] matchingIndexAry = getMatchingLabelIndexes(sourceArray,criteria);
        Value userValue;
        // Each criteria row after the label row is one alternative; the conditions within that row
        // are combined with AND.
        for(int rowIndex =1; rowIndex<criteria.getRowSize(); rowIndex++){
            // Placeholder sized to the source data rows. The first usable condition in the row
            // replaces it.
            result1 = new OperationResult(sourceArray.getRowSize()-1);
            boolean isFirst = true;
            for(int colIndex =1; colIndex<criteria.getColumnSize(); colIndex++){
                userValue = criteria.getValue(colIndex,rowIndex);
                // Cells of value type 5 add no condition. Strings (type 2) are split into an
                // operator code and a value. Any other value uses code 1, the code
                // divToSymbolAndValue gives to plain matches.
                if(userValue.getValueType() == 5){
                    continue;
                } else if (userValue.getValueType() == 2){
                    Vector symbolAndValue;
                    symbolAndValue = divToSymbolAndValue(((JString)userValue).getString());
                    rel = ((Integer)symbolAndValue.get(0)).byteValue();
                    userValue = (Value)symbolAndValue.get(1);
                } else {
                    rel = 1;
                }
                // A 0 index means the criteria label has no source column, so that condition is
                // ignored. Otherwise index − 1 is the column offset getOperationResut expects.
                int index = matchingIndexAry[colIndex -1];
                if(isFirst && index !=0){
                    result1 = getOperationResut(index -1,rel,userValue);
                    isFirst = false;
                } else {
                    if(index !=0){
                        result1.operateAnd(getOperationResut(index -1,rel,userValue));
                    }
                }
            }
            resultList.add(result1);
        }

        // ORs every row's result into the first one, so a source row passes if it meets any
        // criteria row. With only a label row in the criteria, the list is empty and null is
        // returned, which doFilter and doCopy treat as "do nothing".
        Iterator iter = resultList.iterator();
        while(iter.hasNext()){
            ((OperationResult)resultList.get(0)).operateOr((OperationResult)iter.next());
        }
        if(resultList.size() < 1){
            return null;
        } else {
            return ((OperationResult)resultList.get(0));
        }
    }

    //############################################################
    //## public static Vector divToSymbolAndValue (String source) {
    //############################################################
    //## 検索種別を抽出する。具体的な種別は以下の通り。
    //## "=","<>",">=","<=","<",">","*",リテラル
    //############################################################
    public static Vector divToSymbolAndValue(String source){
        // Returns a two-element Vector: the Integer relation code first, then the parsed Value.
        // Text not starting with '>' or '<' is scanned whole. A string result gets code 1 if it
        // contains '*' or '?' and 7 otherwise; any non-string result gets 1. For example, "abc"
        // gives [7, abc] and "a*" gives [1, a*].
        Vector list = new Vector();
        Integer rel = new Integer(0);
        if(source.charAt(0) == '>' || source.charAt(0) == '<'){
        } else {
            ScannedValue scannedValue = StringParser.scan(source);
            Value value = scannedValue.getValue();
            if(value.getValueType()==2){
                if(source.indexOf("*")>-1 || source.indexOf("?")>-1){
                    rel = new Integer(1);
                } else {
                    rel = new Integer(7);
                }
            } else {
                rel = new Integer(1);
            }
            list.addElement(rel);
            list.addElement(value);
            return list;
        }
        String strValue;
        int divideIndex =0;
        char prefix = source.charAt(0);
        // When source is only '>' or '<', no second character is read. The codes are:
        // ">=" 4, ">" 3, "<>" 2, "<=" 6, "<" 5.
        char postfix = source.length() > 1 ? source.charAt(1) : ' ';
        if(prefix == '='){
            rel = new Integer(1);
            divideIndex = 1;
        } else if(prefix == '>'){
            if(postfix == '='){
                rel = new Integer(4);
                divideIndex = 2;
            } else {
                rel = new Integer(3);
                divideIndex = 1;
            }
        } else if (prefix == '<'){
            if(postfix == '>'){
                rel = new Integer(2);
                divideIndex = 2;
            } else if (postfix == '='){
                rel = new Integer(6);
                divideIndex = 2;
            } else {
                rel = new Integer(5);
                divideIndex = 1;
            }
        }
        // Scans the text after the one- or two-character operator, so ">=100" gives code 4 and
        // scans "100", and "<>x" gives code 2 and scans "x".
        strValue = source.substring(divideIndex,source.length());
        ScannedValue scannedValue = StringParser.scan(strValue);
        Value value =null;
        value = scannedValue.getValue();
        list.addElement(rel);
        list.addElement(value);
        return list;
    }



    //############################################################
    //## private int[] getMatchingLabelIndexes (Array source, Array criteria) {
    //############################################################
    //##criteria領域の各ラベルに一致するsource領域の列インデックスをすべてだす
    //############################################################
    private int[] getMatchingLabelIndexes(Array source, Array criteria){
        // For each criteria label position from 1, finds the first source label position from 1
        // whose string form is equal. Clones are converted to string values before comparing. The
        // int array starts at 0, so unmatched labels stay 0.
        int sourceLength = source.getColumnSize();
        int criteriaLength = criteria.getColumnSize();
        int matchingIndexes[] = new int[criteriaLength -1];
        for(int i=1; i<criteriaLength; i++){
            Value criteriaLabel = criteria.getValue(i,0).getClone();
            criteriaLabel = criteriaLabel.toStringValue();
            for(int j=1; j<sourceLength; j++){
                Value label = source.getValue(j,0).getClone();
                label = label.toStringValue();
                if(isSameValue(label,criteriaLabel)){

                    matchingIndexes[i-1] = j;
                    break;
                }
            }
            if(matchingIndexes[i-1] < 1){
                matchingIndexes[i-1] =0;
            }
        }
        return matchingIndexes;
    }

    //############################################################
    //## public boolean isSameValue (Value data1, Value data2) {
    //############################################################
    //## 指定された2つのデータが一致しているか調べる
    //############################################################
    public boolean isSameValue(Value data1,Value data2){
        // Equality is whatever Value.equals defines for the two string values.
        return data1.equals(data2);
    }

    //############################################################
    //## public void showAll() {
    //############################################################
    //## すべての行を表示する
    //############################################################
    public void showAll() {
        // Shows the rows and repaints the sheet.
        showAll(true);
    }
    //############################################################
    //## public void showAll(boolean paint) {
    //############################################################
    //## すべての行を表示する
    //############################################################
    public void showAll(boolean paint) {
        // With no source set, every hidden row on the sheet is shown; otherwise only the source
        // data rows are. Both conditions of every FilterUI are then reset to code 0 with JNull, so
        // a later doAutoFilter finds no active column.
        HiddenRowParts hiddenRowParts = sheet.rows.hiddenRowParts;
        if(source == null){
            hiddenRowParts.showAll();
        } else {
            hiddenRowParts.show(source.getStartRowIndex() + 1, source.getEndRowIndex());
        }
        isFiltered = false;
        if(isAutoFilter()){
            Iterator iter = filterUIs.iterator();
            while(iter.hasNext()){
                FilterUI filterUI = ((FilterUI)iter.next());
                filterUI.setCondition1((byte) 0,ValueRegistry.getJNull());
                filterUI.setCondition2((byte) 0,ValueRegistry.getJNull());
            }
        }
        sheet.recalcAfterFilter();
        // doAdvencedFilter passes false here, so the old filter is cleared without painting before
        // the new one runs.
        if(paint){
            paintFilteredSheet();
        }
    }

    //############################################################
    //## public void hideFilterRangeRow(HiddenRowParts hiddenRowParts) {
    //############################################################
    //## フィルタの対象となるレンジの行をとりあえずすべて非表示にする
    //############################################################
    public void hideFilterRangeRow(HiddenRowParts hiddenRowParts) {
        // Used before hideFilteredRow, which re-shows only the passing rows; the two calls must
        // run in this order.
        hiddenRowParts.hide(source.getStartRowIndex() + 1, source.getEndRowIndex());
    }

    //############################################################
    //## public void doAutoFilter (){
    //############################################################
    //## 自動フィルタリングを実行する
    //############################################################
    public void doAutoFilter (){
        // Cleared first; only hideFilteredRow sets it again, when rows end up hidden.
        isFiltered = false;
        if(isAutoFilter() == false){
            return;
        }
        OperationResult results = getAutoFilterResult();
        doFilter(results);
        sheet.recalcAfterFilter();
        paintFilteredSheet();
    }

    //############################################################
    //## private void doFilter (OperationResult results){
    //############################################################
    //##
    //############################################################
    private void doFilter(OperationResult results){
        // A null result, such as an advanced filter with no criteria rows, leaves row visibility
        // unchanged.
        if(results==null)return;
        HiddenRowParts hiddenRowParts = sheet.rows.hiddenRowParts;
        hideFilterRangeRow(hiddenRowParts);
        hideFilteredRow(results,hiddenRowParts);
        // Actions.removeAction runs on the sheet after the visibility change and before
        // repainting.
        Actions.removeAction(sheet);
        paintFilteredSheet();
    }

    //############################################################
    //## private boolean doCopy (OperationResult results, int[] matchIndexes ){
    //############################################################
    //##
    //############################################################
    private boolean doCopy(OperationResult results, int[] matchIndexes ){
        // A null result means nothing is written and the caller skips the recalc.
        if(results==null)return false;
        int startIndex = source.getStartRowIndex();
        int endIndex = source.getEndRowIndex();
        // Number of data rows, matching the size of the results.
        int rowSize = endIndex - startIndex;
        int count =0;
        // Counts the passing rows to size the target area.
        for(int i=0; i<results.size(); i++){
            if(results.getResultAt(i)){
                count++;
            }
        }
        // The region spans one column per target label and runs from the target start row down to
        // start + count + 1. For example, a target at column 5 row 2 with 3 labels and 4 matches
        // covers columns 5–7 and rows 2–7.
        SelectedRange selRange = new SelectedRange(sheet,target.getStartColumnIndex(),target.getStartRowIndex(),
                                        target.getStartColumnIndex() + matchIndexes.length -1,
                                        target.getStartRowIndex() + count + 1);
        // Merges in that region are removed before writing. If the array-formula edit check
        // rejects the region, nothing is written and false is returned.
        sheet.getCellMergeInfo().remove(selRange);
        if(EditProcessor.isEditableArrayFormula(new Selection(sheet,selRange), true,true) ==false){
            return false;
        }
        boolean isHidden =false;
        Value value = new JString();
        Cell cell;
        FormatParts formatParts = sheet.getFormatParts();
        CellFormatSource cellFormat;
        for(int i=0; i<matchIndexes.length; i++){
            // matchIndexes is 1-based, hence − 1. The label row is copied first, from the source
            // start row into the target start row.
            int columnIndex = source.getStartColumnIndex() + matchIndexes[i] -1;
            int rowIndex = source.getStartRowIndex();
            int targetColumnIndex = target.getStartColumnIndex() + i;
            int targetRowIndex = target.getStartRowIndex();
            cellFormat = (CellFormatSource)formatParts.getCellFormat(columnIndex,rowIndex);
            // If the source label cell is absent, value keeps what the previous column left,
            // starting from the new JString made above.
            if(sheet.getCell(columnIndex,rowIndex)!=null){
                value = sheet.getCell(columnIndex,rowIndex).getValue().getClone();
            }
            Cell newCell = new Cell(sheet,new Column(targetColumnIndex), new Row(targetRowIndex),value);
            // Any existing target cell at the label position is removed before the new one is
            // added.
            if(sheet.getCell(targetColumnIndex,targetRowIndex) !=null){
                sheet.removeCell(sheet.getCell(targetColumnIndex,targetRowIndex));
            }
            sheet.addCell(newCell);
            sheet.setCellFormat(newCell.getColumnIndex(), newCell.getRowIndex(),cellFormat );
            targetRowIndex++;
            rowIndex++;
            // Goes through every data row, but the target row advances only on a match, so matches
            // are packed into consecutive target rows with no gaps.
            for(int j=0; j<rowSize; j++){
                if(results.getResultAt(j)){
                    cellFormat = (CellFormatSource)formatParts.getCellFormat(columnIndex,rowIndex);
                    cell = sheet.getCell(columnIndex,rowIndex);
                    if(cell !=null){
                        value = cell.getValue();
                    } else{
                        value = ValueRegistry.getJNull();
                    }
                    // Covers a cell whose value is null, so getClone is called on JNull instead.
                    if(value == null){
                        value = ValueRegistry.getJNull();
                    }
                    newCell = new Cell(sheet,new Column(targetColumnIndex), new Row(targetRowIndex),value.getClone());
                    sheet.addCell(newCell);
                    sheet.setCellFormat(newCell.getColumnIndex(), newCell.getRowIndex(),cellFormat );
                    targetRowIndex++;
                }
                rowIndex++;
            }
            // Removes the existing cell in the row just below the last copied row of this column.
            if(sheet.getCell(targetColumnIndex,targetRowIndex) !=null){
                sheet.removeCell(sheet.getCell(targetColumnIndex,targetRowIndex));
            }
        }
        return true;
    }

    //############################################################
    //## public void doAdvencedFilter (){
    //############################################################
    //## 高度なフィルタリングの実行
    //############################################################
    public void doAdvencedFilter (){

        // Clears the flag and removes the auto filter. Any filter already on the sheet is reset
        // without painting, and then this filter is registered on the sheet. The result is
        // computed from 2D arrays of the source and criteria ranges.
        isFiltered = false;
        DataProcessor.removeAutoFilter();
        if(sheet.getFilter()!=null){
            sheet.getFilter().showAll(false);
        }
        sheet.setFilter(this);
        Array array = null;
        Array target = null;
        OperationResult results = getAdvencedFilterResult(source.getRangeReference(true).make2DArray(),this.criteria.getRangeReference(true).make2DArray());
        if(isCopy){
            array = source.getRangeReference(true).make2DArray();
            target = this.target.getRangeReference(true).make2DArray();
            // A target with more columns than the source cannot match every label, so the run
            // stops with a message.
            if(array.getColumnSize() < target.getColumnSize()){
                Message.show(bundle.getString("missingFieldName"));
                return;
            } else if ( this.target.isOneCell()){
                Value value = target.getValue(1,0);
                if(value.getValueType() == 5){
                    target = array;
                }
            }
            // Every target label must be found in the source; an unmatched one (index 0) aborts
            // with the same message.
            int[] matchIndexs = getMatchingLabelIndexes(array,target);
            if(isValidIndexes(matchIndexs) == false){
                Message.show(bundle.getString("missingFieldName"));
                return;
            }
            java.util.ResourceBundle resource = ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle",MainResource.getLocale());
            int value;
            // Under the Japan locale the dialog buttons use the JP strings; otherwise the default
            // ones are used. Both dialogs warn about overwriting before anything is written.
            if(MainResource.getLocale() == Locale.JAPAN){
                Object[] params ={resource.getString("okJP"),resource.getString("cancelJP")} ;
                value = JOptionPane.showOptionDialog(GarnoRia.frame,
                        bundle.getString("belowRangeRemove"),
                        resource.getString("title"),
                        JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.WARNING_MESSAGE,
                        null,
                        params,
                        params[0]);
            } else {
                Object[] params ={resource.getString("ok"),resource.getString("cancel")} ;
                value = JOptionPane.showOptionDialog(GarnoRia.frame,
                        bundle.getString("belowRangeRemove"),
                        resource.getString("title"),
                        JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.WARNING_MESSAGE,
                        null,
                        params,
                        params[0]);
            }
            // No, Cancel or closing the dialog aborts before doCopy, and also skips
            // recalcAfterFilter.
            if(value == JOptionPane.NO_OPTION || value == JOptionPane.CANCEL_OPTION || value == JOptionPane.CLOSED_OPTION){
                return;
            }
            // A full recalc runs only when the copy actually wrote cells.
            if(doCopy(results,matchIndexs)){
                sheet.recalc();
            }
            Actions.removeAction(sheet);
            paintFilteredSheet();

        } else{
            // Without copy mode, the source rows are hidden in place.
            doFilter(results);
        }
        // Runs on both paths except the early returns above.
        sheet.recalcAfterFilter();
    }

    /**
     * True only if every entry is non-zero, meaning every target label was found; an empty array
     * also gives true.
     */
    private boolean isValidIndexes (int[] matchIndexes){
        for(int i=0; i<matchIndexes.length; i++){
            if(matchIndexes[i]==0){
                return false;
            }
        }
        return true;
    }
    //############################################################
    //## private void hideFilteredRow (OperationResult results, HiddenRowParts hiddenRowParts){
    //############################################################
    //##
    //############################################################
    private void hideFilteredRow(OperationResult results, HiddenRowParts hiddenRowParts){

        // k walks the result indexes from 0 in step with sheet rows start + 1 .. end, and j counts
        // the rows shown. For example, 7 data rows with 5 passing give j = 5 < k = 7, so
        // isFiltered becomes true.
        int startIndex = source.getStartRowIndex() + 1;
        int endIndex = source.getEndRowIndex();
        boolean result;
        int j=0;
        int k=0;
        for(int i=startIndex; i<=endIndex; i++){
            result = results.getResultAt(k);
            if(result){
                hiddenRowParts.show(i);
                j++;
            }
            k++;
        }
        if(j<k){
            isFiltered = true;
        }

    }

    //############################################################
    //## private void paintFilteredSheet(){
    //############################################################
    //##
    //############################################################
    private void paintFilteredSheet(){
        // Repaints the sheet panel and then its work area, passing 1 to the work area repaint.
        GarnoRia.getGarnoRia().workView.view.sheetPanel.repaint();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint((byte) 1);
    }
}
