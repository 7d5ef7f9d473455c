package garnoria;

import com.dormedor.table.headers.HeadersModel;

/**
 * Adapts a Columns instance to HeadersModel; every call forwards to it, so no state is kept here.
 */
public class ColumnDataList implements HeadersModel {

  private Columns columns;

  public ColumnDataList(Columns columns) {

    this.columns = columns;
  }

  public int getStartIndex() {
    return columns.getStartColumnIndex();
  }

  /**
   * Hidden columns report length 0.
   */
  public int getLength(int index) {
    return columns.getWidth(index);
  }

  /**
   * Sum of visible widths from sci to eci inclusive; hidden columns add nothing.
   */
  public int getLength(int sci, int eci) {
    return columns.getWidth(sci, eci);
  }



  /**
   * Columns clamps the index to 1..256.
   */
  public void setStartIndex(int index) {
    columns.setStartColumnIndex(index);
  }

  public void setLength(int index, int width) {
    columns.setWidth(index, width);
  }

  public void setLength(int startIndex, int endIndex, int width) {
    columns.setWidth(startIndex, endIndex, width);
  }

  /**
   * Check whether this column index is hidden.
   * @return true if this column index is hiden, otherwise false.
   */
  public boolean isHidden(int index){
    return columns.isHidden(index);
  }

  /**
   * Get title of column by the index of it.
   * @return the name of this column.
   */
  public String getTitle(int index){
    // The title depends only on the index, e.g. 28 gives "AB".
    return Columns.getColumnString(index);
  }

  /**
   * Show the hidden column at the specified index.
   */
  public void show(int index){
    columns.show(index);
  }

  /**
   * Show the hidden columns from the "startIndex" to the "endIndex".
   */
  public void show(int startIndex, int endIndex){
    columns.show(startIndex,endIndex);
  }

  /**
   * Hide the column at the specified index.
   */
  public void hide(int index){
    columns.hide(index);
  }

  /**
   * Hide the columns from the "startIndex" to the "endIndex".
   */
  public void hide(int startIndex, int endIndex){
    columns.hide(startIndex, endIndex);
  }

  /**
   * Always 256, whatever columns exist.
   */
  public int getMaxIndex() {
    return Columns.MAX_COLUMN_INDEX;
  }

  public void setCurrentIndex(int index) {
    columns.setCurrentColumnIndex(index);
  }

  public int getCurrentIndex() {
    return columns.getCurrentColumnIndex();
  }

  public int getPreviousIndex(int index) {
    return columns.getPreviousColumnIndex(index);
  }

  public int getNextIndex(int index) {
    return columns.getNextColumnIndex(index);
  }

  public int getBaseIndex(){
    return columns.getBaseIndex();
  }

  public void setBaseIndex(int index){
    columns.setBaseIndex(index);
  }

  public int getFixedIndex(){
    return columns.getFixedIndex();
  }

  public void setFixedIndex(int index){
    columns.setFixedIndex(index);
  }

  public boolean isFixed(){
    return columns.isFixed();
  }

  public void setFixed(boolean isFixed){
    columns.setFixed(isFixed);
  }

}
