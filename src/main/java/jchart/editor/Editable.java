/*
 * Lets an editor set margins and read the renderer's area and usable size.
 */
package jchart.editor;

public interface Editable
{
	public void setMargins(int top,int bottom,int left,int right);
	public int getEditX();
	public int getEditY();
	public int getEditWidth();
	public int getEditHeight();
	public int getEditableWidth();
	public int getEditableHeight();
}
