/*
 * Checked exception for a reference failure, with an optional message.
 */
package garnoria;

public class ReferenceValidException extends Exception {
	ReferenceValidException(){
		super();
	}
	public ReferenceValidException(String msg ){
		super( msg );
	}
}
