/*
 * A callback that gets TransformDegreeChangeEvent notifications through transformDegreeChanged.
 */
package com.dormedor.event;

import java.util.EventListener;

public interface TransformDegreeChangeListener extends EventListener {

	public void transformDegreeChanged(TransformDegreeChangeEvent e);
	
}
