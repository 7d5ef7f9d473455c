/*
 * Shows a modal dialog for choosing which characters may not start or end a line, either the
 * standard sets from PreventChars or custom strings the user types. A caller sets the custom
 * strings, calls showDialog, and reads the getters once it returns. Item and key listeners keep
 * the radios, text fields and custom strings in step. A cancelled session restores the earlier
 * strings, while OK with Custom selected sorts both strings and strips repeats.
 */
package com.dormedor.preventrules;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;
import com.dormedor.message.Message;
import com.dormedor.message.MessagePane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.openjoffice.util.ResourceBundle;

public class DialogAsianTypography
	extends JPanel
{

	// dialog
	JDialog dlg;

	// controls
	private JPanel panel1 = new JPanel();
	private BorderLayout borderLayout1 = new BorderLayout();

	private TCButton btnOK = new TCButton();
	private TCButton btnCancel = new TCButton();

	private JPanel pnlFirstAndLastChar = new JPanel();
	private Border border1;
	private TitledBorder titledBorder1;
	private JRadioButton rdoStandard = new JRadioButton();
	private JRadioButton rdoCustom = new JRadioButton();
	private JLabel lblStartLine = new JLabel();
	private JLabel lblEndLine = new JLabel();
	private TITextField txfStartLine = new TITextField();
	private TITextField txfEndLine = new TITextField();

	private JCheckBox chkDefaultNewDoc = new JCheckBox();

	// data(Model)
	private String standardStartChars = PreventChars.preventFrontCharsString;
	/**
	 * Like standardStartChars, this is copied from PreventChars when the dialog is built, so later
	 * changes to those static fields do not reach this instance.
	 */
	private String standardEndChars = PreventChars.preventBackCharsString;

	/**
	 * Null until set by a setter or by showDialog, which replaces a null with the standard string.
	 */
	private String customStartChars;
	private String customEndChars;
	java.util.ResourceBundle bundleCommon = ResourceBundle.getBundle("com/dormedor/CommonBundle",
						   MainResource.getLocale());
	java.util.ResourceBundle bundleDialog = ResourceBundle.getBundle("com/dormedor/preventrules/bundle/DialogAsianTypographyBundle",
			MainResource.getLocale());
	/**
	 * Reset to false by each showDialog and set only by OK, so callers check it after showDialog
	 * returns.
	 */
	public boolean isOK;
	public boolean isHelp;

	Component parent;

	public DialogAsianTypography(Component c)
	{
		super();
		// Uses c itself when it is a Frame, otherwise its nearest Frame ancestor; the result may
		// be null, which the JDialog constructor accepts.
		Frame frame = (c instanceof Frame) ? (Frame) c
				: (Frame) SwingUtilities.getAncestorOfClass(Frame.class, c);
		dlg = new JDialog(frame);
		parent = c;
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			// A failure while building the controls is only printed, which leaves a partly built
			// dialog.
			ex.printStackTrace();
		}
		dlg.setLocationRelativeTo(DialogAsianTypography.this);
	}

	/** UI 구성 */
	private void jbInit()
		throws Exception
	{

		dlg.setModal(true);
		dlg.setResizable(false);
		dlg.setTitle(bundleDialog.getString("title"));

		dlg.setSize(new Dimension(455, 233));
		// With a null layout, every control below is placed only by the absolute bounds it is
		// given.
		dlg.getContentPane().setLayout(null);

		KeyAdapter keyHandler = new KeyAdapter()
		{

			public void keyPressed(KeyEvent e)
			{
				this_keyPressed(e);
			}
		};
		// Key events go to the focused control, not to the dialog. The shared handler is therefore
		// attached to each focusable control so that Enter, Escape and the Alt shortcuts work from
		// anywhere.
		dlg.addKeyListener(keyHandler);
		btnOK.addKeyListener(keyHandler);
		btnCancel.addKeyListener(keyHandler);
		rdoStandard.addKeyListener(keyHandler);
		rdoCustom.addKeyListener(keyHandler);
		txfStartLine.addKeyListener(keyHandler);
		txfEndLine.addKeyListener(keyHandler);
		chkDefaultNewDoc.addKeyListener(keyHandler);

		border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(148, 145, 140)), bundleDialog.getString("cannotChars"));
		pnlFirstAndLastChar.setBorder(titledBorder1);
		pnlFirstAndLastChar.setBounds(new Rectangle(15, 15, 425, 145));
		pnlFirstAndLastChar.setLayout(null);

		rdoStandard.setText("표준(S)");
		rdoStandard.setBounds(new Rectangle(15, 20, 150, 20));
		rdoStandard.setMnemonic('S');
		rdoStandard.addItemListener(new ItemListener()
		{

			public void itemStateChanged(ItemEvent e)
			{
				rdoStandard_itemStateChanged(e);
			}
		});

		rdoCustom.setText("사용자 정의(N)");
		rdoCustom.setBounds(new Rectangle(270, 20, 150, 20));
		rdoCustom.setMnemonic('N');
		rdoCustom.addItemListener(new ItemListener()
		{

			public void itemStateChanged(ItemEvent e)
			{
				rdoCustom_itemStateChanged(e);
			}
		});

		// The group keeps the two radios exclusive: selecting one fires DESELECTED on the other
		// and SELECTED on itself, which is why both item handlers ignore anything but SELECTED.
		ButtonGroup group = new ButtonGroup();
		group.add(rdoStandard);
		group.add(rdoCustom);

		lblStartLine.setText("줄 앞 금칙 문자(A) : ");
		lblStartLine.setDisplayedMnemonic('A');
		lblStartLine.setBounds(new Rectangle(15, 50, 120, 20));
		txfStartLine.setBounds(new Rectangle(140, 50, 270, 20));
		txfStartLine.addKeyListener(new KeyAdapter()
		{

			public void keyReleased(KeyEvent e)
			{
				txfStartLine_keyReleased(e);
			}
		});

		lblEndLine.setText("줄 뒤 금칙 문자(O) : ");
		lblEndLine.setDisplayedMnemonic('O');
		lblEndLine.setBounds(new Rectangle(15, 80, 120, 20));
		txfEndLine.setBounds(new Rectangle(140, 80, 270, 20));
		txfEndLine.addKeyListener(new KeyAdapter()
		{

			public void keyReleased(KeyEvent e)
			{
				txfEndLine_keyReleased(e);
			}
		});

		chkDefaultNewDoc.setText("새 문서에 기본값으로 설정(T)");
		chkDefaultNewDoc.setBounds(new Rectangle(15, 110, 300, 20));
		chkDefaultNewDoc.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				chkDefaultNewDoc_actionPerformed(e);
			}
		});
		chkDefaultNewDoc.setMnemonic('T');

		btnOK.setText("확인");
		btnOK.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				btnOK_actionPerformed(e);
			}
		});
		btnOK.setBounds(new Rectangle(245, 175, 90, 20));
		btnCancel.setText("취소");
		btnCancel.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				btnCancel_actionPerformed(e);
			}
		});
		btnCancel.setBounds(new Rectangle(350, 175, 90, 20));

		// These bundle texts replace the literal labels set above; the mnemonics set earlier stay
		// in place.
		rdoStandard.setText(bundleDialog.getString("rdoStandard"));
		rdoCustom.setText(bundleDialog.getString("rdoCustom"));
		lblStartLine.setText(bundleDialog.getString("lblStartLine"));
		lblEndLine.setText(bundleDialog.getString("lblEndLine"));
		chkDefaultNewDoc.setText(bundleDialog.getString("chkDefaultNewDoc"));
		btnOK.setText(bundleCommon.getString("btnOk"));
		btnCancel.setText(bundleCommon.getString("btnCancel"));

		dlg.getContentPane().add(btnOK, null);
		dlg.getContentPane().add(btnCancel, null);

		dlg.getContentPane().add(pnlFirstAndLastChar, null);
		pnlFirstAndLastChar.add(rdoStandard, null);
		pnlFirstAndLastChar.add(rdoCustom, null);
		pnlFirstAndLastChar.add(lblStartLine, null);
		pnlFirstAndLastChar.add(lblEndLine, null);
		pnlFirstAndLastChar.add(txfStartLine, null);
		pnlFirstAndLastChar.add(txfEndLine, null);

		pnlFirstAndLastChar.add(chkDefaultNewDoc, null);

	}

	public void showDialog()
	{
		isOK = false;
		if (customStartChars == null)
		{
			customStartChars = PreventChars.preventFrontCharsString;
		}
		if (customEndChars == null)
		{
			customEndChars = PreventChars.preventBackCharsString;
		}
		// This snapshot is taken before any listener can change the custom strings, and it is used
		// to undo a cancelled session.
		String savedStartChars = customStartChars;
		String savedEndChars = customEndChars;
		txfStartLine.setText(customStartChars);
		txfEndLine.setText(customEndChars);
		// 초기 선택
		if (standardStartChars.equals(customStartChars)
				&& standardEndChars.equals(customEndChars))
		{
			// If this changes the selection, the Standard handler returns at once because the
			// strings already match, so no prompt appears.
			rdoStandard.setSelected(true);
		}
		else
		{
			// If this changes the selection, the Custom handler copies the just-filled fields
			// back, leaving the strings unchanged.
			rdoCustom.setSelected(true);
		}
		// Modal, so this call blocks until a handler disposes the dialog.
		this.dlg.setVisible(true);
		if (!isOK)
		{
			// Cancel, Escape or closing the window leave isOK false, so edits made while the
			// dialog was open are dropped.
			customStartChars = savedStartChars;
			customEndChars = savedEndChars;
		}
	}

	// /////////////////////////////////////////////////////////
	//
	// Event Handler
	//
	// /////////////////////////////////////////////////////////

	/** dialog keys: Enter, Escape, Alt mnemonics */
	final void this_keyPressed(KeyEvent e)
	{
		// Enter clicks the focused button, so Enter on Cancel cancels; from any other control it
		// confirms with OK.
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			Object obj = e.getSource();
			if (obj instanceof TCButton)
			{
				((TCButton) obj).doClick();
			}
			else
			{
				btnOK.doClick();

			}
		}
		else if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
		{
			// Disposes without setting isOK, which gives the same result as Cancel.
			this.dlg.dispose();
		}
		else if (e.getModifiers() == KeyEvent.ALT_MASK)
		{
			// Reached only when Alt is the sole modifier, because getModifiers must equal ALT_MASK
			// exactly; Alt+A and Alt+O move focus to the two fields.
			int keyCode = e.getKeyCode();
			if (keyCode == KeyEvent.VK_A)
			{
				txfStartLine.grabFocus();
			}
			else if (keyCode == KeyEvent.VK_O)
			{
				txfEndLine.grabFocus();
			}

		}
	}

	/** button panel */
	void btnOK_actionPerformed(ActionEvent e)
	{
		isOK = true;
		// Only custom strings are normalised, so a Standard choice keeps the standard strings as
		// loaded; for example, a custom "cabca" is committed as "abc".
		if(rdoCustom.isSelected()) {
			customStartChars = sortAndReset(customStartChars);
			customEndChars = sortAndReset(customEndChars);
		}
		this.dlg.dispose();
	}

	void btnCancel_actionPerformed(ActionEvent e)
	{
		this.dlg.dispose();
	}

	/**
	 * Top Panel: radio button group
	 */
	// radio: standard
	void rdoStandard_itemStateChanged(ItemEvent e)
	{
		if (e.getStateChange() != ItemEvent.SELECTED)
		{
			return;
		}
		// If the strings are already standard there is nothing to confirm, and this check also
		// stops showDialog's own selection from prompting.
		if (customStartChars.equals(standardStartChars)
				&& customEndChars.equals(standardEndChars))
		{
			return;
		}
		String message = Message.getMessage(Message.ASIAN_TYPOGRAPHY_STANDARD);
		int returnValue = MessagePane.showMessageDialog(message,
				MessagePane.YES_NO_OPTION, MessagePane.QUESTION_MESSAGE, dlg);
		// A result of 0 loads the standard strings into both the fields and the custom strings.
		// Any other result reselects Custom, whose handler copies the unchanged fields back.
		if (returnValue == 0)
		{
			txfStartLine.setText(standardStartChars);
			txfEndLine.setText(standardEndChars);
			customStartChars = txfStartLine.getText();
			customEndChars = txfEndLine.getText();
		}
		else
		{
			rdoCustom.setSelected(true);
		}
	}

	// radio: custom
	void rdoCustom_itemStateChanged(ItemEvent e)
	{
		if (e.getStateChange() != ItemEvent.SELECTED)
		{
			return;
		}
		// Reads the fields as they stand, so returning to Custom after choosing Standard keeps the
		// standard text until the user edits it.
		customStartChars = txfStartLine.getText();
		customEndChars = txfEndLine.getText();
	}

	void txfStartLine_keyReleased(KeyEvent e)
	{
		customStartChars = txfStartLine.getText();
		// Any keystroke in a field switches to Custom; if Standard was selected, this fires the
		// Custom handler, which re-reads both fields.
		rdoCustom.setSelected(true);
	}

	void txfEndLine_keyReleased(KeyEvent e)
	{
		customEndChars = txfEndLine.getText();
		rdoCustom.setSelected(true);
	}

	/**
	 * CheckBox:모든문서에적용
	 */
	void chkDefaultNewDoc_actionPerformed(ActionEvent e)
	{

	}

	// Getter Setter

	public void setCustomStartChars(String customStartChars)
	{
		// Call before showDialog to set the starting text; a null makes showDialog fall back to
		// the standard string.
		this.customStartChars = customStartChars;
	}

	public String getCustomStartChars()
	{
		// After showDialog, this is the committed value, or the value from before the dialog
		// opened if the session was cancelled.
		return customStartChars;
	}

	public void setCustomEndChars(String customEndChars)
	{
		this.customEndChars = customEndChars;
	}

	public String getCustomEndChars()
	{
		return customEndChars;
	}
	
	// sorts the characters and removes duplicates
	private String sortAndReset(String str ) {
		
		String string = null;

		// str must be non-null; showDialog guarantees this for the custom strings before OK can be
		// pressed.
		char[] charList = str.toCharArray();
		// Sorting places equal characters side by side, so one pass comparing neighbours removes
		// every repeat. The ascending result also suits the binary search in
		// PreventChars.isPreventChars.
		Arrays.sort(charList);

		string = String.valueOf(charList);
		
		StringBuffer bString = new StringBuffer(string);

		// Stops before the last character because each step looks one ahead; an empty string gives
		// a bound of -1, skips the loop and returns "".
		for (int i = 0; i < bString.length() - 1; i++)
		{
			if (bString.charAt(i) == bString.charAt(i + 1))
			{
				bString.deleteCharAt(i);
				// Steps back so the same position is compared again after the deletion; for
				// example, "aabcc" becomes "abcc" and then "abc".
				i--;
			}
		}
		string = bString.toString();

		return string;
	}
}
