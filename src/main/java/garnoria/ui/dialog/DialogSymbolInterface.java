/*
 * Routes symbol-dialog action commands to InsertProcessor: "SYMBOL_INSERT" inserts,
 * "SYMBOL_CANCEL" ends the dialog.
 */
package garnoria.ui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import garnoria.process.InsertProcessor;

public class DialogSymbolInterface implements ActionListener {
  public void actionPerformed(ActionEvent e) {
    String actionCommand = e.getActionCommand();
    makeAction(actionCommand);
  }

  /**
   * Any other command is ignored.
   */
  public void makeAction(String actionCommand) {
    if(actionCommand.equals("SYMBOL_INSERT")) {
      actionInsert();
    } else if(actionCommand.equals("SYMBOL_CANCEL")) {
      InsertProcessor.endSymbolDialog();
    }
  }
  
  public void actionInsert() {
    InsertProcessor.doInsertSymbol();
  }
}
