/*
 * Sets four margins and reports an edit region's position and dimensions.
 */
package com.dormedor.editor;

public interface Editable
{
	void setMargins(int top, int bottom, int left, int right);

	int getEditX();

	int getEditY();

	int getEditWidth();

	int getEditHeight();

	int getEditableWidth();

	int getEditableHeight();
}
