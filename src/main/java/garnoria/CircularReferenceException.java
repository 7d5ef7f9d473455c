/*
 * Checked exception that carries only a message about a circular reference.
 */
package garnoria;

public class CircularReferenceException extends Exception{
	public CircularReferenceException(String message){
		super( message );
	}

}
