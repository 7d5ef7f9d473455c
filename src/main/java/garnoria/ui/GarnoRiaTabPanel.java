package garnoria.ui;

/**
 *  입력 데이터의 유효성을 확인하는 탭 패널.
 */
public interface GarnoRiaTabPanel {
	/**
	 * Each tab decides for itself what input counts as valid.
	 */
	public boolean isValidData();
}
