/*
 * Extends the inherited six-line border with vertical and horizontal lines, and keeps one
 * "changed" flag per line that its setter raises. Every path that writes a line goes through these
 * setters, including setBorders, applyCellFormatBorder and applyCommonCellFormatBorder, so the
 * flags record which lines were explicitly assigned since the last resetFlag. isChanged sums up
 * the flags, and getClone copies lines and flags together. applyCommonCellFormatBorder can be
 * called once per other source to keep only the lines they all share.
 */
package garnoria.cellformat;

public class CellFormatBorderSource extends CellFormatBorder {

  /**
   * Null until set, with no inherited counterpart; getVerticalLine returns a style-0 line in that
   * case, and applyCellFormatBorder never touches this field or horizontalLine.
   */
  private CellLine verticalLine;
  //横線
  private CellLine horizontalLine;
  //設定済み判定変数
  private boolean isChangedTopLine = false;
  /**
   * Each flag becomes true when its setter runs, even if the value passed is null, and only
   * resetFlag sets it back to false.
   */
  private boolean isChangedBottomLine = false;
  private boolean isChangedLeftLine = false;
  private boolean isChangedRightLine = false;
  private boolean isChangedSlashLine = false;
  private boolean isChangedReverseLine = false;
  private boolean isChangedVerticalLine = false;
  private boolean isChangedHorizontalLine = false;
  
  /** 設定済みフラグをすべてfalseに戻す */
  public void resetFlag() {
    // Only the flags are cleared; the stored lines keep their values, so isChanged returns false
    // afterwards even though the lines still hold earlier settings.
    isChangedTopLine = false;
    isChangedBottomLine = false;
    isChangedLeftLine = false;
    isChangedRightLine = false;
    isChangedSlashLine = false;
    isChangedReverseLine = false;
    isChangedVerticalLine = false;
    isChangedHorizontalLine = false;
  }
  public void setTopLine(CellLine cellLine) {
    // The reference is stored as given, not cloned, so the caller and this border share the same
    // CellLine object.
    isChangedTopLine = true;
    topLine = cellLine;
  }
  public void setBottomLine(CellLine cellLine) {
    isChangedBottomLine = true;
    bottomLine = cellLine;
  }
  public void setLeftLine(CellLine cellLine) {
    isChangedLeftLine = true;
    leftLine = cellLine;
  }
  public void setRightLine(CellLine cellLine) {
    isChangedRightLine = true;
    rightLine = cellLine;
  }
  public void setSlashLine(CellLine cellLine) {
    isChangedSlashLine = true;
    slashLine = cellLine;
  }
  public void setReverseLine(CellLine cellLine) {
    isChangedReverseLine = true;
    reverseLine = cellLine;
  }
  /** 縦線　setterメソッド 縦線を設定したらフラグをtrueに*/
  public void setVerticalLine(CellLine cellLine) {
    isChangedVerticalLine = true;
    verticalLine = cellLine;
  }
  /** 横線　setterメソッド 横線を設定したらフラグをtrueに*/
  public void setHorizontalLine(CellLine cellLine) {
    isChangedHorizontalLine = true;
    horizontalLine = cellLine;
  }
  
  public void setBorders( CellLine topLine, CellLine bottomLine, CellLine leftLine, 
                          CellLine rightLine, CellLine slashLine,  CellLine reverseLine, 
                          CellLine verticalLine,  CellLine horizontalLine){
    // All eight setters run, so all eight flags end up true even for null arguments.
    setTopLine(topLine);
    setBottomLine(bottomLine);
    setLeftLine(leftLine);
    setRightLine(rightLine);
    setSlashLine(slashLine);
    setReverseLine(reverseLine);
    setVerticalLine(verticalLine);
    setHorizontalLine(horizontalLine);
  }
  
  
  /** 縦線　getterメソッド 縦線を設定していないときはスタイル0の線を返す*/
  //縦線
  public CellLine getVerticalLine(){
    if(verticalLine == null){
      // A new instance is returned on each call and is not stored, so changing it leaves
      // verticalLine null.
      return new CellLine((byte)0, null);
    }
    return verticalLine;
  }
  /** 横線　getterメソッド 横線を設定していないときはスタイル0の線を返す*/
  //横線
  public CellLine getHorizontalLine(){
    if(horizontalLine == null){
      return new CellLine((byte)0, null);
    }
    return horizontalLine;
  }
  
  // 同じ内容（設定済みフラグを含む）のCellFormatBorderSourceを返す
  public CellFormatBorder getClone(){
    // Each non-null line is copied through its own getClone and null stays null, so editing a line
    // of the clone does not affect this object.
    CellFormatBorderSource cfbs = new CellFormatBorderSource();
    cfbs.topLine = topLine != null ? topLine.getClone() : null;
    cfbs.bottomLine = bottomLine != null ? bottomLine.getClone() : null;
    cfbs.leftLine = leftLine != null ? leftLine.getClone() : null; 
    cfbs.rightLine = rightLine != null ? rightLine.getClone() : null;
    cfbs.slashLine = slashLine != null ? slashLine.getClone() : null; 
    cfbs.reverseLine = reverseLine != null ? reverseLine.getClone() : null; 
    cfbs.verticalLine = verticalLine != null ? verticalLine.getClone() : null; 
    cfbs.horizontalLine = horizontalLine != null ? horizontalLine.getClone() : null; 
    
    // The flags are copied as well, so the clone answers isChanged and the per-line queries
    // exactly as this object does.
    cfbs.isChangedTopLine       = this.isChangedTopLine;
    cfbs.isChangedBottomLine    = this.isChangedBottomLine;
    cfbs.isChangedLeftLine      = this.isChangedLeftLine;
    cfbs.isChangedRightLine     = this.isChangedRightLine;
    cfbs.isChangedSlashLine     = this.isChangedSlashLine;
    cfbs.isChangedReverseLine   = this.isChangedReverseLine;
    cfbs.isChangedVerticalLine  = this.isChangedVerticalLine;
    cfbs.isChangedHorizontalLine= this.isChangedHorizontalLine;
    return cfbs;
  }

  public boolean isChangedTopLine() {return isChangedTopLine;}
  public boolean isChangedBottomLine() {return isChangedBottomLine;}
  public boolean isChangedLeftLine() {return isChangedLeftLine;}
  public boolean isChangedRightLine() {return isChangedRightLine;}
  public boolean isChangedSlashLine() {return isChangedSlashLine;}
  public boolean isChangedReverseLine() {return isChangedReverseLine;}
  public boolean isChangedVerticalLine() {return isChangedVerticalLine;}
  public boolean isChangedHorizontalLine() {return isChangedHorizontalLine;}
  
  public void debug(){
  }
  /** このクラスの内容で設定を一つでも変えた場合は true を一つも変えてない場合は false を返す */
  public boolean isChanged(){
    // One raised flag is enough for true: after a single setSlashLine call this returns true, and
    // after resetFlag it returns false again.
    if(isChangedBottomLine == false &&
            isChangedHorizontalLine == false &&
            isChangedLeftLine == false &&
            isChangedReverseLine == false &&
            isChangedRightLine == false &&
            isChangedSlashLine == false &&
            isChangedTopLine == false &&
            isChangedVerticalLine == false){
      return false;
    }
    return true;
  }


  /**
   * 罫線を各直線属性に適用
   * @param cellFormatBorder 適用元の罫線
   */
  public void applyCellFormatBorder(CellFormatBorder cellFormatBorder){

      // Each source line is cloned before it is stored, so later edits to the source do not reach
      // this border. The setters raise the six matching flags; the vertical and horizontal lines
      // and their flags stay as they were.
      CellLine cellLine = cellFormatBorder.getTopLine();
      setTopLine(cellLine != null ? cellLine.getClone() : null);
      cellLine = cellFormatBorder.getBottomLine();
      setBottomLine(cellLine != null ? cellLine.getClone() : null);
      cellLine = cellFormatBorder.getLeftLine();
      setLeftLine(cellLine != null ? cellLine.getClone() : null);
      cellLine = cellFormatBorder.getRightLine();
      setRightLine(cellLine != null ? cellLine.getClone() : null);
      cellLine = cellFormatBorder.getSlashLine();
      setSlashLine(cellLine != null ? cellLine.getClone() : null);
      cellLine = cellFormatBorder.getReverseLine();
      setReverseLine(cellLine != null ? cellLine.getClone() : null);
  }


  /** commonborder用
   * 8つの罫線のうち引数と同じ情報を持つものはそのまま残し、
   * 異なるものにはスタイル17の罫線を設定する
   */
  public void applyCommonCellFormatBorder(CellFormatBorderSource cfbs){
    // All eight lines of this object must be non-null, because getStyle is called on the fields
    // directly. Example: top is style 1 and the argument's top is equal, so top stays. If they
    // differ, top becomes a new style-17 line and its flag is raised. A line already at style 17
    // is skipped, so once one source differs, later sources cannot change that line back.
    if(topLine.getStyle() != (byte)17){
      if(false == topLine.equals(cfbs.getTopLine())){
        setTopLine(new CellLine((byte)17, null));
      }
    }
    if(bottomLine.getStyle() != (byte)17){
      if(false == bottomLine.equals(cfbs.getBottomLine())){
        setBottomLine(new CellLine((byte)17, null));
      }
    }
    if(leftLine.getStyle() != (byte)17){
      if(false == leftLine.equals(cfbs.getLeftLine())){
        setLeftLine(new CellLine((byte)17, null));
      }
    }
    if(rightLine.getStyle() != (byte)17){
      if(false == rightLine.equals(cfbs.getRightLine())){
      setRightLine(new CellLine((byte)17, null));
      }
    }
    if(slashLine.getStyle() != (byte)17){
      if(false == slashLine.equals(cfbs.getSlashLine())){
        setSlashLine(new CellLine((byte)17, null));
      }
    }
    if(reverseLine.getStyle() != (byte)17){
      if(false == reverseLine.equals(cfbs.getReverseLine())){
        setReverseLine(new CellLine((byte)17, null));
      }
    }
    if(verticalLine.getStyle() != (byte)17){
      // The argument's line comes from getVerticalLine, which gives a style-0 line when it has
      // none set, so the comparison never receives null here.
      if(false == verticalLine.equals(cfbs.getVerticalLine())){
        setVerticalLine(new CellLine((byte)17, null));
      }
    }
    if(horizontalLine.getStyle() != (byte)17){
      if(false == horizontalLine.equals(cfbs.getHorizontalLine())){
        setHorizontalLine(new CellLine((byte)17, null));
      }
    }
    
  }
  
}
