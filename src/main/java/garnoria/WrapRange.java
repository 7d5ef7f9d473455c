package garnoria;

import com.dormedor.boundedranges.BoundedRange;

/**
 * Placeholder range carried by the "text typed" SelectionEvent of ExpressionEditors. It is not a
 * ReferenceRange2, so the event inserts no reference.
 */
public class WrapRange extends BoundedRange {

	public WrapRange() {
		super();
	}
}
