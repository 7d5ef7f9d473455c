/*
 * Stores a height and an auto-height flag for a span of indices, with a copy method and a
 * field-by-field comparison.
 */
package garnoria.parts;

public class HeightPart extends Part{
	private int height;

	/**
	 * Defaults to true, so the no-argument constructor yields a part with auto height on.
	 */
	private boolean enabledAutoHeight = true;
	
	public HeightPart() {
	}

	public HeightPart(int startIndex, int endIndex, int height, boolean enabledAutoHeight) {
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.height = height;
		this.enabledAutoHeight = enabledAutoHeight;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setEnabledAutoHeight(boolean bool) {
		this.enabledAutoHeight = bool;
	}

	public int getHeight() {
		return this.height;
	}

	public boolean isEnabledAutoHeight() {
		return this.enabledAutoHeight;
	}

	public HeightPart getClone() {
		return new HeightPart(this.startIndex, this.endIndex, this.height, this.enabledAutoHeight);
	}

	/**
	 * Overloads Object.equals and matches only when the span, height and auto-height flag all
	 * agree.
	 */
	public boolean equals(HeightPart hp) {
		if (this.startIndex != hp.startIndex) return false;
		if (this.endIndex != hp.endIndex) return false;
		if (this.height != hp.getHeight()) return false;
		if (this.enabledAutoHeight != hp.isEnabledAutoHeight()) return false;
		return true;
	}
}
