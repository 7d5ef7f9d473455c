/*
 * Marks a key range with one boolean flag; getClone builds a new part with the same bounds and
 * flag.
 */
package garnoria.parts;

public class VLinkPart extends Part{
	boolean isValue;

	public VLinkPart(int startIndex, int endIndex,boolean isValue) {
		this.startIndex=startIndex;
		this.endIndex=endIndex;
		this.isValue=isValue;
	}

	public VLinkPart() {
		
	}

	public boolean isValue() {
		return isValue;
	}

	public void setValue(boolean isValue) {
		this.isValue = isValue;
	}
	
	public VLinkPart getClone(){
		return new VLinkPart(startIndex,endIndex,isValue);		
	}
}
