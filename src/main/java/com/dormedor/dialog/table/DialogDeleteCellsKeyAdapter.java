/*
 * Forwards key presses on the dialog it is registered with to that dialog's this_keyPressed
 * handler.
 */
package com.dormedor.dialog.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogDeleteCellsKeyAdapter extends KeyAdapter {
  final DialogDeleteCells dialog;
  DialogDeleteCellsKeyAdapter(DialogDeleteCells adaptee) {
    dialog = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    dialog.this_keyPressed(e);
  }
}
