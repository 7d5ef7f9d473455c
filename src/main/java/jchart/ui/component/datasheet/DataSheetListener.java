/*
 * Lets a listener react when a DataSheetApp dialog is hidden.
 */
package jchart.ui.component.datasheet;

public interface DataSheetListener {
  public void dataSheetClosing(DataSheetEvent e);
}
