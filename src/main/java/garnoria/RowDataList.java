/*
 * Adapts Rows to the header model used by the table view. In this model "length" means row height
 * and "index" means row index. Every method forwards to the wrapped Rows, except getMaxIndex,
 * which returns a constant, and getTitle, which uses the static row label.
 */
package garnoria;

import com.dormedor.table.headers.HeadersModel;

public class RowDataList implements HeadersModel {

  private Rows rows;

  public RowDataList(Rows rows){
      this.rows = rows;
  }

  /**
   * If the stored start row is hidden, Rows returns the next visible row instead.
   */
  public int getStartIndex(){
      return rows.getStartRowIndex();
  }

  /**
   * Hidden rows report length 0, because Rows.getHeight returns 0 for them.
   */
  public int getLength(int index){
      return rows.getHeight(index);
  }

  public int getLength(int sri , int eri){
      return rows.getHeight(sri , eri);
  }

  public void setStartIndex(int index){
      rows.setStartRowIndex(index);
  }

  public void setLength(int index,int height){
      rows.setHeight(index,height);
  }

  /**
   * The argument named width is passed through as the height for every row from sri to eri.
   */
  public void setLength(int sri , int eri , int width){
      rows.setHeight(sri , eri , width);
  }

  public boolean isHidden(int index){
      return rows.isHidden(index);
  }

  public String getTitle(int index){
      return Rows.getRowString(index);
  }

  public void show(int index){
      rows.show(index);
  }

  public void show(int sri , int eri){
      rows.show(sri , eri);
  }

  public void hide(int index){
      rows.hide(index);
  }

  public void hide(int sri , int eri){
      rows.hide(sri , eri);
  }

  /**
   * Same number as Rows.MAX_ROW_INDEX, but written here as a literal rather than read from that
   * constant.
   */
  public int getMaxIndex(){
      return 65536;
  }

  public void setCurrentIndex(int index){
      rows.setCurrentRowIndex(index);
  }

  public int getCurrentIndex(){
      return rows.getCurrentRowIndex();
  }

  public int getPreviousIndex(int index){
      return rows.getPreviousRowIndex(index);
  }

  public int getNextIndex(int index){
      return rows.getNextRowIndex(index);
  }

  public int getBaseIndex(){
      return rows.getBaseIndex();
  }

  public void setBaseIndex(int index){
      rows.setBaseIndex(index);
  }

  public int getFixedIndex(){
      return rows.getFixedIndex();
  }

  public void setFixedIndex(int index){
      rows.setFixedIndex(index);
  }

  public boolean isFixed(){
      return rows.isFixed();
  }

  public void setFixed(boolean isFixed){
      rows.setFixed(isFixed);
  }

}
