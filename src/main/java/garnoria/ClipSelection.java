/*
 * Keeps one application-wide clipboard source selection in a static field and keeps the menu's
 * Paste, Paste Special and Insert Cells items in step with it: a held selection enables pasting
 * and disables cell insertion, and each clearing path reverses that. clear also empties the system
 * clipboard and removes the trace line, clearSelection removes only the trace line, and remove
 * does neither. The draw methods outline the held ranges on the work area, but only while their
 * sheet is the current sheet.
 */
package garnoria;

import com.dormedor.boundedranges.BoundedRange;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import garnoria.process.ClipboardProcessor;
import garnoria.process.ToolProcessor;
import garnoria.selection.Selection;
import garnoria.ui.BorderStyle;

public class ClipSelection {

  private static Selection clipSelection;

  public static Selection getSelection() {
    return clipSelection;
  }

  public static void setSelection(Selection selection) {

    clipSelection = selection;
    GarnoRia garnoRia = GarnoRia.getGarnoRia();

    // Passing null acts like clear but skips clear's empty-selection checks, so the system
    // clipboard is emptied even when nothing was held.
    if (selection == null) {
      garnoRia.garnoriaMenu.setEnablePaste(false);
      garnoRia.garnoriaMenu.setEnablePaseteSpecial(false);
      garnoRia.garnoriaMenu.setEnableInsertCells(true);
      ClipboardProcessor.copyToClipBoard("");//clear content.
      ToolProcessor.removeTraceLine();
    }
    else {
      // paste special is only offered for selection type 7
      garnoRia.garnoriaMenu.setEnablePaseteSpecial(selection.type == Selection.COPY);

      garnoRia.garnoriaMenu.setEnablePaste(true);
      garnoRia.garnoriaMenu.setEnableInsertCells(false);
    }
  }

  public static void clear() {

    // Null or empty selections return early, leaving the menu and the system clipboard untouched.
    if (clipSelection == null)
      return;

    if (clipSelection.size() == 0)
      return;

    clipSelection = null;
    GarnoRia garnoRia = GarnoRia.getGarnoRia();
    garnoRia.garnoriaMenu.setEnablePaste(false);
    garnoRia.garnoriaMenu.setEnablePaseteSpecial(false);
    garnoRia.garnoriaMenu.setEnableInsertCells(true);
    ClipboardProcessor.copyToClipBoard("");//clear content.
    ToolProcessor.removeTraceLine();
  }

  public static void clearSelection() {

    if (clipSelection == null)
      return;

    if (clipSelection.size() == 0)
      return;

    clipSelection = null;
    GarnoRia garnoRia = GarnoRia.getGarnoRia();
    garnoRia.garnoriaMenu.setEnablePaste(false);
    garnoRia.garnoriaMenu.setEnablePaseteSpecial(false);
    garnoRia.garnoriaMenu.setEnableInsertCells(true);

    ToolProcessor.removeTraceLine();
  }

  public static Sheet getSheet() {
    // Requires a held selection; with none this dereferences null.
    return clipSelection.getSheet();
  }

  public static void remove() {

    // Unlike clear, this runs unconditionally and leaves the system clipboard and trace line as
    // they are.
    clipSelection = null;
    GarnoRia garnoRia = GarnoRia.getGarnoRia();
    garnoRia.garnoriaMenu.setEnablePaste(false);
    garnoRia.garnoriaMenu.setEnablePaseteSpecial(false);
    garnoRia.garnoriaMenu.setEnableInsertCells(true);
  }

  public static void draw(Graphics g) {
    if (clipSelection == null) {
      return;
    }
    Graphics2D g2 = (Graphics2D) g;
    BasicStroke bs = (BasicStroke) g2.getStroke();

    if (!GarnoRia.getCurrentSheet().equals(clipSelection.sheet)) {
      return;
    }

    // XOR mode means a second identical draw restores the pixels beneath, so drawing again erases
    // the outline.
    g2.setXORMode(Color.white);
    g2.setColor(Color.black);

    for (int i = 0; i < clipSelection.size(); i++) {
      BoundedRange br = clipSelection.getRange(i);
      // Stops at the first range outside the visible work area; ranges after it are not drawn.
      if(!GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.intersectsWorkArea(br.getStartColumnIndex(),br.getStartRowIndex(),br.getEndColumnIndex(),br.getEndRowIndex())) {
        break;
      }
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.calcRangeBounds(br);

      // The outline is grown by one pixel on each side; a range at the left edge (bounded x 0)
      // would start at -1, so it moves to 2 and loses 2 of width: x 0, width 50 becomes x 2, width
      // 49.
      int x = br.getBoundedX() - 1;
      int y = br.getBoundedY() - 1;
      int width = br.getBoundedWidth() + 1;
      int height = br.getBoundedHeight() + 1;
      if (x == -1) {
        x = 2;
        width -= 2;
      }
      if (y == -1) {
        y = 2;
        height -= 2;
      }

      g2.setStroke(BorderStyle.getBorderStyle((byte) 14));
      g2.drawRect(x, y, width, height);
    }
    // Restores paint mode and the saved stroke so later painting on this Graphics is unaffected.
    g2.setPaintMode();
    g2.setStroke(bs);
  }

  public static int size() {
    if (clipSelection == null)
      return 0;
    else
      return clipSelection.size();
  }

  public static boolean isEnabled() {
    if (clipSelection == null)
      return false;
    else
      return clipSelection.size() > 0;
  }

  public static void draw() {
    Graphics g = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.getGraphics();
    try {
      ClipSelection.draw(g);
    } finally {
      if (g != null)
        g.dispose();
    }
  }
}
