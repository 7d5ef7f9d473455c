package jchart.ui.tab;

/**
 * 표시 문자열과 인덱스를 갖는 Item에 대한 클래스이다.<p>
 * toString()은 표시 문자열을 리턴한다.
 *
 */
class DisplayUnitItem {

  /**
   * toString returns this value, which is null after the no-argument constructor. The index then
   * defaults to 0.
   */
  private String item;
  private byte   index;

  public DisplayUnitItem() {
    this.item  = null;
    this.index = 0;
  }

  public DisplayUnitItem(String item, byte index) {
    this.item  = item;
    this.index = index;
  }

  public void setItem(String item) {
    this.item = item;
  }

  public void setIndex(byte index) {
    this.index = index;
  }

  public byte getIndex() {
    return index;
  }

  public String toString() {
    return item;
  }
}
