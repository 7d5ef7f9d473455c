package garnoria;

/**
 * 작업 흐름 정의 constant
 */
public interface ProcessConstant {
	/**  하던 작업을 마무리 하고 진행한다 */
	public final boolean CONTINUE_PROCESS = false;
	/**  작업을 끝내고 다음 작업을 진행하지 않는다  */
	public final boolean STOP_PROCESS = true;
}
