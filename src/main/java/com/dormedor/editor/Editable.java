package com.dormedor.editor;

public interface Editable
{
	void setMargins(int l, int t, int r, int b);

	int getEditX();

	int getEditY();

	int getEditWidth();

	int getEditHeight();

	int getEditableWidth();

	int getEditableHeight();
}
