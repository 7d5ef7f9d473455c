/*
 * Shows a small non-modal strip holding a reference text field and one button, and makes it
 * visible as soon as it is built. setOwner records the dialog to return to and places the strip
 * through GarnoRiaDialogs. setTextField copies the text of a given field into the strip. The
 * button, Enter, Escape and the window close box all end in buttonOnOff_actionPerformed, which
 * hides the strip and shows the owner dialog again.
 */
package garnoria.ui.dialog;

import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.WindowConstants;

import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.selection.SelectedRange;
import images.ImageStaticValues;

public class DialogReferenceInput extends JDialog implements TDialog {

	public TITextField textFieldReference = new TITextField();
	public TCButton buttonOnOff = new TCButton();
	/**
	 * Dialog restored when the strip is dismissed; it must be set through setOwner before the
	 * button fires, since buttonOnOff_actionPerformed calls visible on it directly.
	 */
	public TDialog tDialog;
	ImageIcon iconMin = TUtil.getImageIcon(ImageStaticValues.unfolder);
	GarnoRia garnoria = GarnoRia.getGarnoRia();

	public DialogReferenceInput(String title) {
		super(GarnoRia.frame, false);
		try {
			jbInit();
		} catch (Exception e) {
		}

		setSize(418, 50);
		setResizable(false);
		setLocationRelativeTo(GarnoRia.frame);
		setTitle(title);
		setVisible(true);
	}
	
	/**
	 * The owner's fully qualified class name is the key handed to GarnoRiaDialogs.setLocation.
	 */
	public void setOwner(TDialog dialog){
		this.tDialog = dialog;
		GarnoRiaDialogs.setLocation(this, tDialog.getClass().getName());
	}

	/**
	 * args[0] must exist and be a String; it becomes the title.
	 */
	public void call(Object[] args) {
		setTitle((String)args[0]);
		setVisible(true);
	}
	
	public void visible() {
		setVisible(true);
	}

	private void jbInit() throws Exception {
		textFieldReference.setBounds(new Rectangle(2, 3, 380, 22));
		textFieldReference.addMouseListener(new java.awt.event.MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				textFieldReference_mouseClicked(e);
			}
		});
		textFieldReference.addKeyListener(new java.awt.event.KeyAdapter() {

			public void keyReleased(KeyEvent e) {
				textFieldReference_keyReleased(e);
			}
		});
		getContentPane().setLayout(null);
		buttonOnOff.setBounds(new Rectangle(381, 3, 22, 22));
		buttonOnOff.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				buttonOnOff_actionPerformed(e);
			}
		});
		buttonOnOff.setIcon(iconMin);
		buttonOnOff.setMargin(new Insets(2, 2, 2, 2));
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				this_windowClosing(e);
			}
		});
		getContentPane().add(textFieldReference, null);
		getContentPane().add(buttonOnOff, null);
		addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
		});
	}

	void this_keyPressed(KeyEvent e) {

		if ((e.getKeyCode() == KeyEvent.VK_ENTER)
				|| (e.getKeyCode() == KeyEvent.VK_ESCAPE)) {
			buttonOnOff.doClick();
		}
	}

	void buttonOnOff_actionPerformed(ActionEvent e) {
		setVisible(false);
		tDialog.visible();
	}

	/**
	 * Enter or Escape released in the text field dismiss the strip through the button, the same
	 * path the dialog-level key handler takes.
	 */
	void textFieldReference_keyReleased(KeyEvent e) {
		int keyCode = e.getKeyCode();
		@SuppressWarnings("unused")
		char keyChar = e.getKeyChar();
		@SuppressWarnings("unused")
		int caretPosition = textFieldReference.getCaretPosition();

		if (keyCode == KeyEvent.VK_ESCAPE || keyCode == KeyEvent.VK_ENTER) {
			buttonOnOff.doClick();
			return;
		}
	}

	void textFieldReference_mouseClicked(MouseEvent e) {
		@SuppressWarnings("unused")
		int caretPosition = textFieldReference.getCaretPosition();
	}

	/**
	 * Switching to DO_NOTHING_ON_CLOSE keeps the close box from hiding or disposing the window by
	 * itself, so closing goes through the button and brings the owner dialog back.
	 */
	void this_windowClosing(WindowEvent e) {
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		buttonOnOff.doClick();
	}

	/**
	 * Drops the 19-character package prefix, so "garnoria.ui.dialog.DialogRowHeight" becomes
	 * "DialogRowHeight".
	 */
	private String getName(String string) {
		if(string.indexOf("garnoria.ui.dialog.")>-1){
			string = string.substring(19);
		}
		return string;
	}

	/**
	 * A null field only clears the stored reference; the displayed text is left as it was.
	 */
	public void setTextField(TITextField field){
		referenceInput = field;
		if(field!=null) {
			
			textFieldReference.setText(field.getText());
		}
	}
	
	private String toABSString(String string){
		SelectedRange sr = null;
		Expression exp = Expression.makeExpression(GarnoRia.getWorkBook(), GarnoRia.getCurrentSheet(), null, string);
		sr = exp.getSelectedRange();
		return sr.toABSString();
	}
	
	/**
	 * Field last passed to setTextField, possibly null.
	 */
	private TITextField referenceInput;
}
