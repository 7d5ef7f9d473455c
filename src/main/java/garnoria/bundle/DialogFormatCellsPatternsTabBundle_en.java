/*
 * Supplies the English text for the patterns tab of the format cells dialog as key/value pairs.
 * One key maps to an array of fill-effect names, and the others map to single labels for colors,
 * gradients and shading.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The purpose of this class is to provide immutable content to the patterns tab
 * of the format cells dialog in English.
 */
public class DialogFormatCellsPatternsTabBundle_en extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }
  /**
   * Four names in the same order as the other locale bundles. The field must stay above contents
   * so the pair below stores this array, not null.
   */
  String[] fillEffectsArray = {"Color", "Gradient", "Texture", "Pattern"};
  private Object[][] contents = {
    {"fillEffectsArray", fillEffectsArray},
    {"fillEffectsLabel", "Fill Effects :"},
    {"sample", "Sample"},
    {"noColor", "No Color"},
    {"moreColor", "More Color..."},
    {"foreColorLabel", "Foreground :"},
    {"backColorLabel", "Background :"},
    {"texture", "Texture"},
    {"pattern", "Pattern"},
    {"gradient", "Gradient"},
    {"colors", "Colors"},
    {"shadingStylesLabel", "Shading styles"},
    {"variantsLabel", "Variants"},
    {"horizontalRadio", "Horizontal"},
    {"diagonalUpRadio", "Diagonal up"},
    {"verticalRadio", "Vertical"},
    {"diagonalDownRadio", "Diagonal down"},
    {"oneColorRadio", "One color"},
    {"twoColorRadio", "Two color"},
    {"darkLabel", "Dark"},
    {"lightLabel", "Light"},    
    {"color", "Color"},};
}
