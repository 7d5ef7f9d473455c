/*
 * Passes every key press on its dialog to that dialog's this_keyPressed method, which decides the
 * action.
 */
package com.dormedor.dialog.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogInsertCellsKeyAdapter extends KeyAdapter {
  final DialogInsertCells dialog;
  DialogInsertCellsKeyAdapter(DialogInsertCells adaptee) {
    dialog = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    dialog.this_keyPressed(e);
  }
}
