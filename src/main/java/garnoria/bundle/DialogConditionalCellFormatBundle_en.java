/*
 * Provides English strings for the conditional formatting dialog. Two of its values are string
 * arrays of options, and the rest are single labels. ListResourceBundle gets all of them through
 * getContents and builds its lookup table from them.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogConditionalCellFormatBundle_en extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Declared above contents because instance field initializers run in textual order, and a
   * simple-name forward reference from contents would not compile.
   */
  String[] type = {
      "Cell Value Is", "Formula is"
  };

  /**
   * Eight comparison options in a fixed order; every locale bundle lists them in this same order.
   */
  String[] conditionType = {
      "between", "not between", "equal to", "not equal to",
      "greater than", "less than", "greater than or equal to", "less than or equal to"
  };

  /**
   * The type and conditionType entries hold arrays, so read them with getStringArray; getString on
   * those keys throws ClassCastException.
   */
  private Object[][] contents = {
      {"type", type},
      {"conditionType", conditionType},
      {"title", "Conditional Formatting"},
      {"conditionalFormatPanel1", "Condition 1"},
      {"conditionalFormatPanel2", "Condition 2"},
      {"conditionalFormatPanel3", "Condition 3"},
      {"buttonAdd", "Add >>"},
      {"buttonDelete", "Delete..."},
      {"buttonOK", "OK"},
      {"buttonCancel", "Cancel"},
      {"titledBorder1", "Condition "},
      {"labePreview", "When condition is true :"},
      {"labelFrom", "and"},
      {"labelInfo", "Preview of format to use when condition is true:"},
      {"buttonFormat", "Format..."},
      {"noFormatSet", "No format is set"},
      {"labelInfo2", "Select the condition(s) to delete:"},
      {"title2", "Delete Conditional Format"},
      {"help", "Help"},
  };
}
