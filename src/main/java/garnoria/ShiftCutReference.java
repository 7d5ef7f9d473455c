/*
 * Rewrites the formula, chart and name references affected when a block of cells is cut from one
 * sheet and placed at an offset, then recalculates the affected formulas. The constructor works in
 * a fixed order. It sizes the destination range, then scans the workbook's dependences and entry
 * names to collect three things: the references to rewrite (in shiftRefers), the formulas to
 * recompute (in calcCells) and the charts to refresh. It then snapshots the values of those
 * formulas. doShift reads the cells at the shifted positions on the target sheet, so it expects
 * the moved content to already be there. It rescans those cells, rewrites each collected reference
 * according to how its range relates to the cut range, reapplies name ranges, recalculates, and
 * redraws the charts.
 */
package garnoria;

import chartdata.ChartData;

import java.awt.Point;
import java.util.Iterator;
import java.util.Vector;

import garnoria.action.CellCollector;
import garnoria.selection.SelectedRange;

import jchart.Chart;

public class ShiftCutReference {
  /**
   * Set only when the cut starts in the same column as the current selection; it picks the
   * row-wise (true) or column-wise (false) branches in the inner and inter shift methods.
   */
  private boolean isColumn;
  /**
   * True when the cut and the current selection share a start column or a start row; same-sheet
   * references with relate type 0 are collected only when it is set.
   */
  private boolean isParallel;
  /**
   * x holds dx and y holds dy; both are added to positions inside the cut range to find where
   * those cells went.
   */
  private Point distance;
  private SelectedRange cutSR;
  /**
   * Destination range with the same size as cutSR, anchored at the current selection's start cell.
   */
  private SelectedRange targetSR;
  private WorkBook workBook;
  private Sheet sourceSheet;
  private Sheet targetSheet;

  public CellCollector calcCells;
  /**
   * References to rewrite, each stored with the cell or chart that owns it; name references are
   * stored with a null owner.
   */
  private TempReferences shiftRefers;
  public Names names;

  /**
   * Cloned values of calcCells taken at construction; it stays null when nothing was queued.
   */
  private CellCollector backupCalcCells;

  private Vector charts;

  public ShiftCutReference(Sheet sourceSheet, Sheet targetSheet,
                           SelectedRange cutSR, int dx, int dy) {
    // The selection's start decides the mode. If the cut and the selection both start in column 3,
    // isParallel and isColumn become true. If only the start rows match, only isParallel is set.
    // If neither matches, both stay false.
    SelectedRange csr = targetSheet.getCurrentSelectedRange();
    this.sourceSheet = sourceSheet;
    this.targetSheet = targetSheet;
    workBook = sourceSheet.workbook;
    this.cutSR = cutSR;
    distance = new Point(dx, dy);
    if (cutSR.getStartColumnIndex() == csr.getStartColumnIndex()) {
      isParallel = true;
      isColumn = true;
    }
    else if (cutSR.getStartRowIndex() == csr.getStartRowIndex()) {
      isParallel = true;
    }
    // init must come first because it creates the collections that setReference fills;
    // backCalcCell must come last so it copies the formulas setReference found.
    init();
    setReference();
    backCalcCell();
  }

  /**
   * Stores a fresh Cell at each queued position holding a clone of its current value, so
   * getBackValue can restore it if the cell turns circular after the shift.
   */
  private void backCalcCell() {
    // The backup collector is created only when there is something to copy.
    if (calcCells.size() != 0){
      backupCalcCells = new CellCollector(sourceSheet, new Vector());
    }
    for (int i = 0; i < calcCells.size(); i++) {
      Cell cell = calcCells.getCell(i);
      backupCalcCells.addCell(new Cell(cell.cellPosition), cell.value.getClone());
    }
  }

  private void init() {
    charts = new Vector();
    shiftRefers = new TempReferences();
    calcCells = new CellCollector(sourceSheet, new Vector());
    names = new Names();
    targetSR = workBook.currentSheet.getCurrentSelectedRange().getClone();
    // The end is derived from the cut size. For a cut 3 wide and 2 high with the selection
    // starting at column 5, row 10, the destination is columns 5-7, rows 10-11.
    targetSR.setEndColumnIndex(targetSR.getStartColumnIndex() + cutSR.getWidth() - 1);
    targetSR.setEndRowIndex(targetSR.getStartRowIndex() + cutSR.getHeight() - 1);
  }

  public void setReference() {
    // Each dependence maps a referenced range (its key) to the cells or charts that depend on it.
    Iterator iter = workBook.dependences.iterator();
    while (iter.hasNext()) {
      Dependence dependence = (Dependence) iter.next();
      // Keys of type 2 and name keys are skipped here; names are handled by searchNames at the
      // end.
      if (dependence.getKey().getType() == 2 ||
          dependence.getKey().isNameRefers()) {
        continue;
      }
      SelectedRange keySR = dependence.getKey().getSelectedRange();
      byte relateType = targetSR.getRelateType(keySR);
      // Dependents of a key with relate type 1 toward the destination are queued for recalculation
      // even if none of their references gets rewritten.
      if (relateType == 1) {
        for (int j = 0; j < dependence.size(); j++) {
          Object obj = dependence.elementAt(j);
          if (obj instanceof Chart) {
            continue;
          }
          calcCells.addNotDuple((Cell) obj);
        }
      }
      // The dependents are scanned further only if the cut contains the key or the key relates to
      // the destination with a type other than -1.
      if (!cutSR.contains(keySR) && relateType == -1) {
        continue;
      }
      for (int j = 0; j < dependence.size(); j++) {
        Object obj = dependence.elementAt(j);
        if (obj instanceof Chart) {
          Chart chart = (Chart) obj;
          ChartData chartData = chart.getChartData();
          // The chart's range is wrapped in a Reference and filtered by the same rules as a
          // formula reference, with the chart recorded as the owner.
          Reference ref = new Reference(chartData.getRangeReference());
          searchReference(ref, obj);
          charts.add(chart);
        }
        else {
          searchReferences( (Cell) obj);
        }
      }
    }
    searchNames();
  }

  /**
   * Only names marked as entries that have at least one reference are scanned; names with a null
   * or empty reference list are skipped.
   */
  public void searchNames() {
    Iterator iter = workBook.names.iterator();
    while (iter.hasNext()) {
      Name name = (Name) iter.next();
      if (!name.isEntry) {
        continue;
      }
      if (name.references == null) {
        continue;
      }
      if (name.references.size() == 0) {
        continue;
      }
      searchReferences(name);
    }
  }

  /**
   * Collects the reference only if its range lies on the source sheet. Within one sheet, relate
   * type 1 to the cut is always collected. Relate type 0 is collected only in parallel mode, and
   * only when the range starts at or after the cut's first column (or row) and is no wider (or
   * taller) than the cut. Any other type is collected as well. Across sheets, only types 0 and 1
   * are collected.
   */
  public void searchReference(Reference reference, Object obj) {
    SelectedRange referSR = reference.getSelectedRange();
    byte relateType = cutSR.getRelateType(referSR);
    if (!sourceSheet.equals(referSR.getSheet())) {
      return;
    }
    if (sourceSheet.equals(targetSheet)) {
      if (relateType == 1) {
        shiftRefers.addNotDuple(reference, obj);
      }
      else if (relateType == 0) {
        if (!isParallel) {
          return;
        }
        if (isColumn) {
          if ( (cutSR.getStartColumnIndex() > referSR.getStartColumnIndex())
              || (cutSR.getWidth() < referSR.getWidth()
                  )) {
            return;
          }
          else {
            shiftRefers.addNotDuple(reference, obj);
          }
        }
        else {
          if ( (cutSR.getStartRowIndex() > referSR.getStartRowIndex()) ||
              (cutSR.getHeight() < referSR.getHeight()
              )) {
            return;
          }
          else {
            shiftRefers.addNotDuple(reference, obj);
          }
        }
      }
      else {
        relateType = referSR.getRelateType(targetSR);
        shiftRefers.addNotDuple(reference, obj);
      }
    }
    else {
      if (relateType >= 0) {
        shiftRefers.addNotDuple(reference, obj);
      }
    }
  }

  /**
   * Type-2 references are skipped, but the cell itself is always queued for recalculation.
   */
  public void searchReferences(Cell cell) {
    for (int i = 0; i < cell.references.size(); i++) {
      Reference reference = cell.references.getReference(i);
      if (reference.getType() == 2) {
        continue;
      }
      searchReference(reference, cell);
    }
    calcCells.addNotDuple(cell);
  }

  /**
   * Uses the same filter as searchReference, with Sheet.isSameSheet for the sheet tests. Collected
   * references get a null owner, and the Name is kept so doShift can reapply its range; the name's
   * dependent cells are queued afterwards.
   */
  public void searchReferences(Name name) {
    for (int i = 0; i < name.references.size(); i++) {
      Reference reference = name.references.getReference(i);
      SelectedRange referSR = reference.getSelectedRange();
      byte relateType = cutSR.getRelateType(referSR);
      if (!Sheet.isSameSheet(sourceSheet, referSR.getSheet())) {
        continue;
      }
      if (Sheet.isSameSheet(sourceSheet, targetSheet)) {
        if (relateType == 1) {
          addReferenceList(reference, name);
        }
        else if (relateType == 0) {
          if (isParallel) {
            if (isColumn) {
              if (cutSR.getStartColumnIndex() <= referSR.getStartColumnIndex() &&
                  cutSR.getWidth() >= referSR.getWidth()) {
                addReferenceList(reference, name);
              }
            }
            else if (cutSR.getStartRowIndex() <= referSR.getStartRowIndex() &&
                     cutSR.getHeight() >= referSR.getHeight()) {
              addReferenceList(reference, name);
            }
          }
        }
        else {
          relateType = referSR.getRelateType(targetSR);
          addReferenceList(reference, name);
        }
      }
      else {
        if (relateType >= 0) {
          addReferenceList(reference, name);
        }
      }
    }
    entryCalcCellList(name);
  }

  private void entryCalcCellList(Name name) {
    // Every element of the name's dependence is taken to be a Cell; if the name has no dependence,
    // nothing is queued.
    Dependence dd = workBook.dependences.getDependence(name);
    if (dd == null) {
      return;
    }
    for (int i = 0; i < dd.size(); i++) {
      Cell cell = (Cell) dd.elementAt(i);
      calcCells.addNotDuple(cell);
    }
  }

  private void addReferenceList(Reference tempRefer, Name tempName) {
    shiftRefers.addNotDuple(tempRefer, null);
    names.addNotDuple(tempName);
  }

  /**计算単位の移動対象のセルを再検索
   *
   */
  public void reSetReference() {
    // size() is read on every pass, so formulas appended by searchReferences during the loop are
    // also visited and their moved copies rescanned.
    for (int i = 0; i < calcCells.size(); i++) {
      Cell cell = calcCells.getCell(i);
      int ci = cell.cellPosition.getColumnIndex();
      int ri = cell.cellPosition.getRowIndex();
      if (cutSR.contains(ci, ri)) { //計算単位セルがカット範囲内
        // A cut cell at column 2, row 4 with distance (3, -1) is looked up at column 5, row 3.
        cell = targetSheet.getCell(ci + distance.x, ri + distance.y);
        if (cell.isExpression()) { //カット範囲＝＞移動範囲、再検索
          searchReferences(cell);
        }
      }
    }
  }

  /**
   * Returns true as soon as any one reference matches.
   */
  public boolean isContains(References references) {
    for (int i = 0; i < references.size(); i++) {
      Reference reference = (Reference)references.elementAt(i);
      if (isContains(reference)) {
        return true;
      }
    }
    return false;
  }

  public boolean isContains(Reference reference) {
    // Compares with isSameReal against each collected reference in turn.
    for (int i = 0; i < shiftRefers.size(); i++) {
      Reference tempRef = shiftRefers.getReference(i);
      if (tempRef.isSameReal(reference)) {
        return true;
      }
    }
    return false;
  }

  /**参照値の調整
   * 参照範囲の広さに応じて参照範囲を調整。
   */
  public void doShift() {
    SelectedRange referSR = null;
    // Runs first so that references held by formulas now at the destination are collected before
    // any rewriting.
    reSetReference();
    for (int i = 0; i < shiftRefers.size(); i++) {
      Reference reference = shiftRefers.getReference(i);
      // For a name reference, the range comes from the collected Name if one exists, otherwise
      // from the reference itself; a null range is treated as relate type -1.
      if(reference.isNameRefers){
        Name name = names.getName(reference.name.getName());
        if(name != null){
          referSR = name.getSelectedRange();
        }else{
          referSR = reference.getSelectedRange();
        }
      }else{
        referSR = reference.getSelectedRange();
      }
      byte relateType;
      if(referSR != null){
        relateType = cutSR.getRelateType(referSR);
      }else{
        relateType = -1;
      }
      if (sourceSheet.equals(targetSheet)) {
        // Name references are not rewritten here; their ranges are reapplied through setSelection
        // after the loop.
        if(!reference.isNameRefers){
          if (relateType == 1) {
            shiftInnerReference(reference, referSR);
          }
          else if (relateType == 0) {
            shiftInterReference(reference, referSR);
          }
          else {
            shiftExtraReference(reference, referSR);
          }
        }
      } else { //sheet別
        if(!reference.isNameRefers){
          // expSR and the sheet are read before shifting. If the sheet is unchanged after the
          // shift, the sheet tag is hidden.
          SelectedRange expSR = reference.getReferSR();
          Sheet sheet =reference.getSheet();
          // When expSR has relate type 1 to the cut, a reference whose whole range also has type 1
          // moves to the target sheet by distance. Otherwise only its intersection with the cut
          // moves, through shiftCutRange.
          if(cutSR.getRelateType(expSR) == 1){
            if (relateType == 1) {
                 shiftSheetNReference(reference, referSR, expSR, false);
                if(sheet.equals(reference.getSheet())){
                  reference.hideSheetTag();
                }
            }else{
              SelectedRange interSR = cutSR.getIntersect(referSR);
              reference.range.shiftCutRange(targetSR.getSheet(), distance, interSR);
              if(sheet.equals(reference.getSheet())){
                reference.hideSheetTag();
              }
            }
          }else{
            if (relateType == 1) {
              shiftSheetNReference(reference, referSR, expSR, false);
            }
            else {
              // Other cross-sheet ranges are trimmed by the rows or columns taken out by the cut.
              cutInterReference(reference, referSR);
            }
          }
        }
      }
    }
    //名前範囲をセット
    Iterator iter = names.iterator();
    // Names are reapplied only after every reference has been adjusted.
    while(iter.hasNext()){
      Name name = (Name)iter.next();
      name.setSelection();
    }

    // Cells are recalculated only after every reference is adjusted. Message 14 is shown once if
    // any cell was left circular or failed to recalculate.
    if (doShiftCalcCell()) {
      Message.show(Message.CIRCULAR_REFERENCE); //計算不能エラー
    }
    // Each chart entry is recalculated once per occurrence in the list, and the repaint priority
    // is raised only if there was at least one chart.
    for (int i = 0; i < charts.size(); i++) {
      Chart chart = (Chart) charts.elementAt(i);
      chart.reCalc();
    }
    if (charts.size() > 0) {
      RepaintInfo.setPaintPriority(RepaintInfo.UPDATE);
    }
  }

  /**
   * Returns true if any formula threw or was circular. A queued cell on the cut sheet inside cutSR
   * is replaced by the cell at its shifted position on targetSheet, because that is where the
   * formula now sits. Cells that are not expressions are skipped. A circular cell is not
   * calculated; instead it gets its pre-shift value back when a backup matches.
   */
  private boolean doShiftCalcCell() {
    boolean isOccurExcept = false;
    for (int i = 0; i < calcCells.size(); i++) {
      Cell cell = calcCells.getCell(i);
      if (cell.getSheet().equals(cutSR.getSheet())) {
        if (cutSR.contains(cell.getColumnIndex(), cell.getRowIndex())) {
          cell = targetSheet.getCell(cell.getColumnIndex() + distance.x,
                                     cell.getRowIndex() + distance.y);
        }
      }
      if (cell.isExpression()) {
        if (!isCircularReference(cell)) { //循環参照していないか？
          try {
            cell.calc(true);
            // After calculation, an array formula spreads its result over its range; an exception
            // raised there also sets the flag.
            if (Expression.isArrayFormula(cell)) {
              setArrayFormula(cell);
            }
          }catch (Exception e) {
            isOccurExcept = true;
          }
        }else{  //循環参照
          isOccurExcept = true;
          Value value = getBackValue(cell);
          if (value != null) {
            cell.value = value;
          }
        }
      }
    }
    return isOccurExcept;
  }

  private void setArrayFormula(Cell cell) throws Exception {
    // The expression's value must be a RangeReference covering the array area. After
    // finalArrayExtension, every other cell in that inclusive range on targetSheet receives its
    // element, and the formula cell itself is updated last.
    RangeReference range = (RangeReference) cell.expression.value;
    OperatorReduce.finalArrayExtension(cell, range.getSelectedRange());
    for (int i = range.getStartRowIndex(); i <= range.getEndRowIndex(); i++) {
      for (int j = range.getStartColumnIndex(); j <= range.getEndColumnIndex(); j++) {
        if (!cell.getCellPosition().equals(j,i)) {
          Cell tempCell = targetSheet.getCell(j,i);
          tempCell.value = cell.getArrayFormulaValue(tempCell.cellPosition,true);
        }
      }
    }
    cell.getArrayFormulaValue();
  }

  private Value getBackValue(Cell cell) {
    // Matches with isSameReal and returns the backup's value object; returns null when no backup
    // matches.
    for (int i = 0; i < backupCalcCells.size(); i++) {
      Cell back = backupCalcCells.getCell(i);
      if (back.isSameReal(cell)) {
        return back.value;
      }
    }
    return null;
  }

  /**循環参照確認
   *数式の参照値に自分自身が含まれているかどうかチェック
   */
  private boolean isCircularReference(Cell cell) {
    // Only valid references that are not of type NAME and that lie on the cell's own sheet are
    // checked. Any with relate type 0 or 1 to the cell's own range counts as circular, for example
    // a formula in B5 that refers to B1:B10.
    SelectedRange currentSR = cell.getSelectedRange();
    for (int i = 0; i < cell.references.size(); i++) {
      Reference refer = cell.references.getReference(i);
      if (refer.type == Reference.NAME) {
        continue;
      }
      if (refer.isValid()) {
        SelectedRange referSR = refer.getSelectedRange();
        if (referSR.getSheet().equals(currentSR.getSheet())) {
          if (currentSR.getRelateType(referSR) >= 0) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**参照切れを調整
   * 参照値が移動範囲に含まれているかそれとも交差しているかをチェック。
   * 参照値を元にした範囲の基準点の移動と範囲の変更を行う。
   *
   */
  private void shiftExtraReference(Reference reference, SelectedRange referSR) {
    // Compares the reference with the destination rather than the cut: type -1 leaves it
    // untouched, and type 1 destroys it.
    byte relateType = targetSR.getRelateType(referSR);
    if (relateType == -1) {
      return;
    }
    if (relateType == 1) {
      reference.destroy();
      return;
    }
    // With reference rows 5-10, a destination of rows 3-6 and the same columns, the intersect is
    // rows 5-6; because the destination starts above row 5, shiftCutReference is called with true,
    // 7 and 10.
    SelectedRange interSR = referSR.getIntersect(targetSR);
    if (interSR.isSame(referSR)) {
      return;
    }
    // Only an intersect that spans the reference's full width or full height changes anything;
    // other overlaps leave the reference as it is.
    if (interSR.getWidth() == referSR.getWidth()) { //縦方向
      if (interSR.contains(referSR.getStartColumnIndex(),
                           referSR.getStartRowIndex()) &&
          interSR.contains(referSR.getEndColumnIndex(),
                           referSR.getStartRowIndex())) { //intersect上部
        if (targetSR.getStartRowIndex() < referSR.getStartRowIndex()) {
          //1--開始行差分移動(上部)
          reference.shiftCutReference(true, interSR.getEndRowIndex() + 1, referSR.getEndRowIndex());
        }
      }else if (referSR.contains(interSR.getStartColumnIndex(),
                                 interSR.getEndRowIndex()) &&
                referSR.contains(interSR.getEndColumnIndex(),
                                 interSR.getEndRowIndex())) { //intersect下部
        if (targetSR.getEndRowIndex() > referSR.getEndRowIndex()) {
          //2--終了行差分移動(下部)
          reference.shiftCutReference(true, referSR.getStartRowIndex(), interSR.getStartRowIndex() - 1);
        }
      }
    }
    else if (interSR.getHeight() == referSR.getHeight()) { //横方向
      // Mirrors the row-wise case with columns: the left or right edge is trimmed only when the
      // destination extends past that side.
      if (interSR.contains(referSR.getStartColumnIndex(),
                           referSR.getStartRowIndex()) &&
          interSR.contains(referSR.getStartColumnIndex(),
                           referSR.getEndRowIndex()
                  )) { //intersect左側
        if (targetSR.getStartColumnIndex() < referSR.getStartColumnIndex()) {
          //3--開始列差分移動(左側)
          reference.shiftCutReference(false, interSR.getEndColumnIndex() + 1, referSR.getEndColumnIndex());
        }
      }else if (referSR.contains(interSR.getEndColumnIndex(),
                                 interSR.getStartRowIndex()) &&
                referSR.contains(interSR.getEndColumnIndex(),
                                 interSR.getEndRowIndex()
                        )) { //intersect右側
        if (targetSR.getEndColumnIndex() > referSR.getEndColumnIndex()) {
          //4--終了列差分移動(右側)
          reference.shiftCutReference(false, referSR.getStartColumnIndex(), interSR.getStartColumnIndex() - 1);
        }
      }
    }
  }

  /**
   * Trims the reference on whichever side the cut covers. With reference rows 2-10, a cut of rows
   * 1-4 and equal width, the intersect height is 3, so the call receives true, 5 and 10.
   */
  private void cutInterReference(Reference reference,
                                 SelectedRange referSR) {
    SelectedRange interSR = cutSR.getIntersect(referSR);
    int sci = referSR.getStartColumnIndex();
    int sri = referSR.getStartRowIndex();
    int eci = referSR.getEndColumnIndex();
    int eri = referSR.getEndRowIndex();
    if (referSR.getWidth() <= interSR.getWidth()) { //縦方向カット
      if (cutSR.contains(sci, sri) && cutSR.contains(eci, sri)) { //上方向
        reference.shiftCutReference(true, sri + interSR.getHeight(), eri);
      }
      else if (cutSR.contains(sci, eri) && cutSR.contains(eci, eri)) { //下方向
        reference.shiftCutReference(true, sri, eri - interSR.getHeight());
      }
    }
    else if (referSR.getHeight() <= interSR.getHeight()) { //横方向カット
      if (cutSR.contains(sci, sri) && cutSR.contains(sci, eri)) { //左方向
        reference.shiftCutReference(false, sci + interSR.getWidth(), eci);
      }
      else if (cutSR.contains(eci, sri) && cutSR.contains(eci, eri)) { //右方向
        reference.shiftCutReference(false, sci, eci - interSR.getWidth());
      }
    }
  }

  private void shiftSheetNReference(Reference reference, SelectedRange referSR, SelectedRange expSR, boolean isShiftExpression) {
    // Type 0 moves through cellReference and type 1 through range, both to the target sheet by
    // distance; other types are left unchanged.
    switch (reference.getType()) {
      case 0:
        reference.cellReference.shiftCutReference(targetSR.getSheet(), distance, isShiftExpression);
        break;
      case 1:
        reference.range.shiftCutReference(targetSR.getSheet(), distance, isShiftExpression);
        break;
      default:
        break;
    }
  }

//内部参照移動
  private void shiftInnerReference(Reference reference,
                                   SelectedRange referSR) {
    // A range of full cut size moves by distance. Otherwise, in row-wise mode, a range as wide as
    // the cut gets one edge moved to the destination's start row: the top edge (flag true) when it
    // starts on the cut's first row, else the bottom edge. Column-wise mode does the same with
    // columns. Ranges that match none of these are left unchanged.
    if (referSR.isFullSize(cutSR)) { //フルサイズ
      reference.shiftCutReference(distance);
    }
    else if (referSR.getWidth() == cutSR.getWidth() && isColumn) { //縦長
      if (referSR.getStartRowIndex() == cutSR.getStartRowIndex()) { //上方向
        reference.shiftCutReference(isColumn, true,
                                    targetSR.getStartRowIndex());
      }
      else { //下方向
        reference.shiftCutReference(isColumn, false,
                                    targetSR.getStartRowIndex());
      }
    }
    else if (referSR.getHeight() == cutSR.getHeight() && !isColumn) { //横長
      if (referSR.getStartColumnIndex() == cutSR.getStartColumnIndex()) { //左方向
        reference.shiftCutReference(isColumn, true,
                                    targetSR.getStartColumnIndex());
      }
      else { //右方向
        reference.shiftCutReference(isColumn, false,
                                    targetSR.getStartColumnIndex());
      }
    }
  }

  //交差参照移動
  private void shiftInterReference(Reference reference,
                                   SelectedRange referSR) {
    // The row-wise adjustment applies only in column mode when the range is no wider than the cut;
    // the column-wise one applies only otherwise, when the range is no taller than the cut.
    SelectedRange interSR = cutSR.getIntersect(referSR);
    if (referSR.getWidth() <= cutSR.getWidth() && isColumn) { //縦方向
      shiftInterWidth(reference, referSR, interSR);
    }
    else if (referSR.getHeight() <= cutSR.getHeight() && !isColumn) { //横方向
      shiftInterHeight(reference, referSR, interSR);
    }
  }

  private void shiftInterWidth(Reference reference,
                               SelectedRange referSR,
                               SelectedRange interSR) {
    // The branch depends on which edge of the reference lies in the cut: its top row, its bottom
    // row, or neither.
    int sci = referSR.getStartColumnIndex();
    int sri = referSR.getStartRowIndex();
    int eci = referSR.getEndColumnIndex();
    int eri = referSR.getEndRowIndex();
    if (cutSR.contains(sci, sri) && cutSR.contains(eci, sri)) { //上方向
      // Example for reference rows 5-10 and a cut of rows 5-6: dy = -3 gives 2, below 5, so the
      // top moves to row 2.
      int newStartPos = sri + distance.y;
      if (newStartPos < sri) {
        //1--上方向のまま
        reference.shiftCutReference(isColumn, true, newStartPos);
      }
      else if (newStartPos > eri) {
        //カットのみ
        if (targetSR.getStartRowIndex() <= eri) {
          reference.shiftCutReference(isColumn, cutSR.getEndRowIndex() + 1,
                                      targetSR.getEndRowIndex());
        }
      }
      else if (cutSR.getHeight() == 1) {
        //2--交差上方向
        newStartPos = Math.min(targetSR.getStartRowIndex(),
                               cutSR.getEndRowIndex() + 1);
        int newEndPos = Math.max(referSR.getEndRowIndex(),
                                 targetSR.getStartRowIndex()
                                 + (interSR.getHeight() - 1));
        reference.shiftCutReference(isColumn, newStartPos, newEndPos);
      }
      else if (targetSR.getEndRowIndex() <= eri) { //移動先の範囲が交差参照の範囲内
        // With a cut of rows 5-6 and dy = 1 (destination rows 6-7), the range becomes rows 6-10;
        // with dy = 3 (destination rows 8-9), the start becomes 5 + 2 = 7.
        if (cutSR.getEndRowIndex() >= targetSR.getStartRowIndex()) { //カット範囲が移動先まで掛かる
          newStartPos = targetSR.getStartRowIndex();
          int newEndPos = referSR.getEndRowIndex();
          reference.shiftCutReference(isColumn, newStartPos, newEndPos);
        }
        else { //カット範囲がtarget braceに接してない
          newStartPos = sri + interSR.getHeight();
          int newEndPos = referSR.getEndRowIndex();
          reference.shiftCutReference(isColumn, newStartPos, newEndPos);
        }
      }
      else { //3--下方向
        // The new start backs up by any overlap between cut and destination. A cut of rows 5-7 and
        // a destination of rows 10-12 do not overlap, giving rows 8-12.
        interSR = cutSR.getIntersect(targetSR);
        if (interSR == null) {
          newStartPos = cutSR.getEndRowIndex() + 1;
        }
        else {
          newStartPos = cutSR.getEndRowIndex() + 1 - interSR.getHeight();
        }
        int newEndPos = targetSR.getEndRowIndex();
        reference.shiftCutReference(isColumn, newStartPos, newEndPos);
      }
    }
    else if (cutSR.contains(sci, eri) && cutSR.contains(eci, eri)) { //下方向
      // Example for reference rows 5-10 and a cut of rows 9-10: dy = 2 gives an end of 12, so the
      // bottom edge moves there.
      int newEndPos = eri + distance.y;
      if (newEndPos > eri) {
        //1--下方向のまま
        reference.shiftCutReference(isColumn, false, newEndPos);
      }
      else if (newEndPos < eri) {
        // A cut that starts on the reference's last row, with the destination at its first row,
        // only drops that last row.
        if (cutSR.getStartRowIndex() == eri && targetSR.getStartRowIndex() == sri) {
          reference.shiftCutReference(isColumn, false, referSR.getEndRowIndex() - 1);
          return;
        }
        // Leaves the reference alone when the destination ends up above it and the cut is one row,
        // or when the destination ends before the reference's first row.
        int newStartPos = targetSR.getStartRowIndex() + interSR.getHeight() - 1;
        if (newStartPos < sri) {
          //カットのみ
          if (cutSR.getHeight() == 1) { //一行
            return;
          }
          else if (targetSR.getEndRowIndex() < sri) { //縦長
            return;
          }
        }
        // With dy = -3, the intersect starts at 9 and maps to 6, which is past row 5, so the end
        // becomes 6 + 2 - 1 = 7. A start at or before the reference's first row takes the upward
        // branch instead.
        newStartPos = interSR.getStartRowIndex() + distance.y;
        if (cutSR.getHeight() == 1 || newStartPos > sri) {
          //2--交差下方向
          if (cutSR.getHeight() == 1) {
            reference.shiftCutReference(isColumn, false, eri - 1);
          }
          else {
            newStartPos = targetSR.getStartRowIndex() + interSR.getHeight() - 1;
            reference.shiftCutReference(isColumn, false, newStartPos);
          }
        }
        else { //3--上方向
          // The new end advances by any overlap between cut and destination.
          interSR = cutSR.getIntersect(targetSR);
          if (interSR == null) {
            newEndPos = cutSR.getStartRowIndex() - 1;
          }
          else {
            newEndPos = cutSR.getStartRowIndex() - 1 + interSR.getHeight();
          }
          reference.shiftCutReference(isColumn, newStartPos, newEndPos);
        }
      }
    }
    else { //domain
      // Neither edge lies in the cut. A destination inside the rows changes nothing; one starting
      // inside and running past the bottom ends the range just above the destination; one starting
      // above and reaching the first row starts the range just below the destination.
      if (targetSR.getStartRowIndex() >= sri && targetSR.getEndRowIndex() <= eri) {
        return;
      }
      else if (targetSR.getStartRowIndex() >= sri && targetSR.getEndRowIndex() > eri) {
        //1--下方向
        if (targetSR.getStartRowIndex() <= eri) {
          reference.shiftCutReference(isColumn, false, targetSR.getStartRowIndex() - 1);
        }
      }
      else if (targetSR.getStartRowIndex() < sri && targetSR.getEndRowIndex() >= sri) {
        //2--上方向
        reference.shiftCutReference(isColumn, true, targetSR.getEndRowIndex() + 1);
      }
    }
  }

  private void shiftInterHeight(Reference reference,
                                SelectedRange referSR,
                                SelectedRange interSR) {
    // Column-wise counterpart of shiftInterWidth. Here the branch where the destination ends
    // within the reference keeps sci + dx as the new start.
    int sci = referSR.getStartColumnIndex();
    int sri = referSR.getStartRowIndex();
    int eci = referSR.getEndColumnIndex();
    int eri = referSR.getEndRowIndex();
    if (cutSR.contains(sci, sri) && cutSR.contains(sci, eri)) { //左方向
      // Reference columns 5-10 with dx = -2 give 3, left of 5, so the left edge moves to column 3.
      int newStartPos = sci + distance.x;
      if (newStartPos < sci) {
        //1--左方向のまま
        reference.shiftCutReference(isColumn, true, newStartPos);
      }
      else if (newStartPos > eci) {
        //カットのみ
        if (targetSR.getStartColumnIndex() <= eci) {
          reference.shiftCutReference(isColumn, cutSR.getEndColumnIndex() +
                                      1, targetSR.getEndColumnIndex());
        }
      }
      else if (cutSR.getWidth() == 1) {
        //2--交差左方向
        newStartPos = Math.min(targetSR.getStartColumnIndex(),
                               cutSR.getEndColumnIndex() + 1);
        int newEndPos = Math.max(eci,
                                 targetSR.getStartColumnIndex()
                                 + (interSR.getWidth() - 1));
        reference.shiftCutReference(isColumn, newStartPos, newEndPos);
      }
      else if (targetSR.getEndColumnIndex() <= eci) { //移動先の範囲が交差参照の範囲内
        int newEndPos = eci;
        reference.shiftCutReference(isColumn, newStartPos, newEndPos);
      }
      else { //3--右方向
        // A cut of columns 5-7 and a destination of columns 10-12 with no overlap give columns
        // 8-12.
        interSR = cutSR.getIntersect(targetSR);
        if (interSR == null) {
          newStartPos = cutSR.getEndColumnIndex() + 1;
        }
        else {
          newStartPos = cutSR.getEndColumnIndex() + 1 - interSR.getWidth();
        }
        int newEndPos = targetSR.getEndColumnIndex();
        reference.shiftCutReference(isColumn, newStartPos, newEndPos);
      }
    }
    else if (cutSR.contains(eci, sri) && cutSR.contains(eci, eri)) { //右方向
      // Reference columns 5-10 with a cut of columns 9-10: dx = 2 moves the right edge to 12.
      int newEndPos = eci + distance.x;
      if (newEndPos > eci) {
        //1--右方向のまま
        reference.shiftCutReference(isColumn, false, newEndPos);
      }
      else if (newEndPos < eci) {
        // A cut that starts on the last column, with the destination at the first column, only
        // drops that last column.
        if (cutSR.getStartColumnIndex() == eci && targetSR.getStartColumnIndex() == sci) {
          reference.shiftCutReference(isColumn, false, eci - 1);
          return;
        }
        int newStartPos = targetSR.getStartColumnIndex() + interSR.getWidth() - 1;
        if (newStartPos < sci) { //カットのみ
          if (cutSR.getWidth() == 1) {
            return;
          }
          else if (targetSR.getEndColumnIndex() < sci) {
            return;
          }
        }
        // The intersect start shifted by dx decides between trimming the right edge and the
        // leftward range.
        newStartPos = interSR.getStartColumnIndex() + distance.x;
        if (cutSR.getWidth() == 1 || newStartPos > sci) {
          //2--交差右方向
          if (cutSR.getWidth() == 1) {
            reference.shiftCutReference(isColumn, false, eci - 1);
          }
          else {
            newStartPos = targetSR.getStartColumnIndex() + interSR.getWidth() - 1;
            reference.shiftCutReference(isColumn, false, newStartPos);
          }
        }
        else { //3--左方向
          // The leftward range ends at the column before the cut, advanced by any overlap between
          // cut and destination.
          interSR = cutSR.getIntersect(targetSR);
          if (interSR != null) {
            reference.shiftCutReference(isColumn, newStartPos,
                                        cutSR.getStartColumnIndex() - 1 + interSR.getWidth());
          }
          else {
            reference.shiftCutReference(isColumn, newStartPos,
                                        cutSR.getStartColumnIndex() - 1);
          }
        }
      }
    }
    else { //domain
      // Neither edge lies in the cut; only a destination that straddles the first or the last
      // column trims the range, on that side.
      if (targetSR.getStartColumnIndex() >= sci && targetSR.getEndColumnIndex() <= eci) {
        return;
      }
      else if (targetSR.getStartColumnIndex() >= sci && targetSR.getEndColumnIndex() > eci) {
        //1--右方向
        if (targetSR.getStartColumnIndex() <= eci) {
          reference.shiftCutReference(isColumn, false, targetSR.getStartColumnIndex() - 1);
        }
      }
      else if (targetSR.getStartColumnIndex() < sci && targetSR.getEndColumnIndex() >= sci) {
        //2--左方向
        reference.shiftCutReference(isColumn, true, targetSR.getEndColumnIndex() + 1);
      }
    }
  }
}
