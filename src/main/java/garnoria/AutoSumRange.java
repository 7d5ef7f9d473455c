package garnoria;

/**
 * AutoSum 대상 Cell의 위치를 보관하는 클래스
 */
public class AutoSumRange {
  int ci; // columnIndex
  int ri; // rowIndex
  
  // constructor
  public AutoSumRange() {
    // A new instance points at column 1, row 1 until setAutoSum moves it.
    ci = 1;
    ri = 1;
  }
  
  public AutoSumRange(int ci, int ri) {
    this.ci = ci;
    this.ri = ri;
  }
  
  public void setAutoSum(int ci, int ri) {
    this.ci = ci;
    this.ri = ri;
  }
  
  // get methods
  public int getColumnIndex() { return ci; }
  public int getRowIndex() { return ri; }
}
