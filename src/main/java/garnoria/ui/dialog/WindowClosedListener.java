/*
 * When the Fourier analysis dialog window closes, this listener calls
 * ToolProcessor.dataAnalysisDialog; the dialog registers it in its constructor.
 */
package garnoria.ui.dialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import garnoria.process.ToolProcessor;

final class WindowClosedListener extends WindowAdapter {
  final DialogDAFourierAnalysis owner;

  WindowClosedListener(DialogDAFourierAnalysis dialogDAFourierAnalysis) {
    this.owner = dialogDAFourierAnalysis;
  }

  public void windowClosed(WindowEvent e) {
    ToolProcessor.dataAnalysisDialog();
  }
}
