/*
 * Forwards every key press on the Fourier analysis dialog to its this_keyPressed handler, which
 * maps Enter and Escape to buttons.
 */
package garnoria.ui.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyPressedListener extends KeyAdapter {
  final DialogDAFourierAnalysis owner;

  KeyPressedListener(DialogDAFourierAnalysis dialogDAFourierAnalysis) {
    this.owner = dialogDAFourierAnalysis;
  }

  public void keyPressed(KeyEvent e) {
    owner.this_keyPressed(e);
  }
}
