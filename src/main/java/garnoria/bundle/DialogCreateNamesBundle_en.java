/*
 * Provides English strings for the create names dialog: its title, four side checkboxes, buttons
 * and a replace-definition prompt, handed to ListResourceBundle through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogCreateNamesBundle_en extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }
  /**
   * ListResourceBundle reads these pairs once, when it first builds its lookup table.
   */
  private Object[][] contents = {
      {"Title", "Create Names"},
      {"createNamesInLabel", "Create names In" },
      {"topRowcheckbox", "Top row" },
      {"leftColumncheckbox", "Left column" },
      {"bottomRowcheckbox", "Bottom row" },
      {"rightColumncheckbox", "Right column" } ,
      {"okBtn", "OK" },
      {"cancelBtn", "Cancel" },
      {"message", "Do you want to replace current definition?" },
      {"help", "Help" }
  };
}
