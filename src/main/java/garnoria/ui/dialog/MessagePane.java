package garnoria.ui.dialog;

import javax.swing.Icon;

import garnoria.GarnoRia;

/**
 * The spreadsheet's option dialogs: com.dormedor.message.MessagePane with the title passed in the
 * call and the main frame as the parent. It returns the index of the chosen option, CANCEL_OPTION
 * when the dialog is closed, and the standard JOptionPane result when options is null.
 */
public class MessagePane extends com.dormedor.message.MessagePane {

	public MessagePane() {
	}

	public static int showOptionDialog(Object message, String title, int optionType, int messageType,
			Icon icon, Object[] options, Object initialValue) {
		setTitle(title);
		return showOptionDialog(message, optionType, messageType, icon, options, initialValue, GarnoRia.frame);
	}
}
