/*
 * Boolean spreadsheet value with value type 3. When used as a number or date, true converts to 1
 * and false to 0; as a string it converts to the registry's boolean text.
 */
package garnoria;

public class JBoolean extends Value{

	public boolean bool;

	public JBoolean() {
		valueType=3;
		bool=false;
	}

	public JBoolean(boolean bool){
		valueType=3;
		this.bool=bool;
	}

	/**
	 * The match ignores case, so "true" and "TRUE" both give true, and any other text gives false;
	 * a null string throws NullPointerException.
	 */
	public JBoolean(String string) {
		valueType=3;
		if(string.toUpperCase().equals("TRUE")) bool = true;
		else bool = false;
	}

	public void setBoolean(boolean bool){
		this.bool=bool;
	}

	public void setTrue(){
		bool=true;
	}

	public void setFalse(){
		bool=false;
	}

	public boolean getBoolean(){
		return bool;
	}

	public boolean isTrue(){
		return bool;
	}

	public boolean isFalse(){
		return (bool == false);
	}

	public Value getClone() {
		return new JBoolean(this.bool);
	}

	public Value toNumberValue() {
		if (bool) return new JNumber(1);
		else      return new JNumber(0);
	}

	public double toNumber() {
		if (bool) return 1;
		else      return 0;
	}

	/**
	 * Any exception from building the date is returned as the VALUE error instead of being thrown.
	 */
	public Value toDateValue() {
		try {
			if (bool) return new JDate(1);
			else      return new JDate(0);
		} catch (Exception e) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
	}

	public Value toStringValue() {
		return new JString(toString());
	}

	public String toString() {
		return ValueRegistry.getBooleanString(bool);
	}

	public Value toBooleanValue() {
		return this;
	}

	public int getNumber() {
		if (bool) return 1;
		else      return 0;
	}
}
