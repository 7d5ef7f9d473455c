package jchart.ui.tab;

/**
 * 데이터를 체크하는 패널들이 구현하는 인터페이스이다.
 *
 */
public interface DataCheckPanel {

  /**
   * 데이터가 유효한지를 체크한다.<p>
   * 유효성 결과를 리턴한다.
   *
   * @return  데이터가 유효한경우 true를 리턴한다.
   */
  public boolean isValidData();
}
