package garnoria.action;

import garnoria.CircularReferenceException;

/**
 * ActionInterface 는 Action이 가져야 할 메소드들이 선언되어 있는 interface 이다.
 */
public interface ActionInterface {
	/**
	 * Both methods may throw. Callers must handle CircularReferenceException as well as Exception.
	 */
	public void redo() throws CircularReferenceException, Exception;
	public void undo() throws CircularReferenceException, Exception;
}
