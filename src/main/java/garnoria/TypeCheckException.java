/*
 * A checked exception for value type mismatches that can carry the Value involved; constructors
 * without a message use a fixed text, and getValue is null when no Value was given.
 */
package garnoria;

public class TypeCheckException extends Exception{
    private Value value;
	public TypeCheckException(){
		super("Value Type Check Exception.....");
	}

	public TypeCheckException(String message){
		super(message);
	}

	public TypeCheckException(Value value){
		this();
		this.value = value;
	}

	public TypeCheckException(String message, Value value){
		super(message);
		this.value = value;
	}

	public Value getValue(){
		 return this.value;
	}
}
