/*
 * English text for a sort dialog, its options and a warning about unselected neighbouring data, in
 * one ListResourceBundle keyed by string. If a key is found neither here nor in a parent bundle,
 * getString throws MissingResourceException.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSortBundle_en extends ListResourceBundle {
   protected Object[][] getContents() {
      return contents;
   }

   /**
    * The warning sentence is split across jLabel1 and jLabel2, so it reads correctly only in that
    * order. The column and row values end with a space, so text joined directly after them stays
    * apart.
    */
   private Object[][] contents = {
      {"title", "Sort"},
      {"firstLabel", "Sort by"},
      {"firstAscendRadio", "Ascending"},
      {"firstDescendRadio", "Descending"},
      {"secondLabel", "Then by"},
      {"thirdLabel", "Then by"},
      {"selectRowLabel", "My list has"},
      {"headRowRadio", "Header row"},
      {"noHeadRowRadio", "No header row"},
      {"optionBtn", "Options..."},
      {"okBtn", "Ok"},
      {"cancelBtn", "Cancel"},
      {"helpBtn", "Help"},
      {"column", "Column "},
      {"row", "Row "},
      {"none", "(none)"},
      {"title2", "Sort Optioins"},
      {"orderLabel", "Custom Sort Order"},
      {"caseCheckBox", "Case Sensitive"},
      {"directLabel", "Orientation"},
      {"columnRadio", "Sort Top to Bottom"},
      {"rowRadio", "Sort Left to Right"},
      {"title3", "Sort Warning"},
      {"okBtn2", "Sort..."},
      {"currentRadio", "Continue with the current selection"},
      {"extendRadio", "Expand the selection"},
      {"jLabel3", "What do you want to do?"},
      {"jLabel2", "it will not be sorted."},
      {"jLabel1", "Since you have not selected this data,"}
   };
}
