/*
 * A modal dialog that edits a shape's position: a horizontal and a vertical offset, whether each
 * is measured from the paragraph (combo index 0) or from the page (any other index), and an
 * anchor-lock flag. Values are read from the parent's TProperties and written back to it on OK.
 * setDocumentXY supplies the page and paragraph origins, and initConfig uses them to precompute
 * each offset in both reference frames. When the reference changes, the combo and checkbox
 * handlers swap the spinner between those two offsets, but only if the spinner still shows the
 * offset for the other frame.
 */
package com.dormedor.dialog.formatshape;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TPopupMenu;
import com.dormedor.component.TSpindle;
import com.dormedor.event.TComponentValueEvent;
import com.dormedor.event.TComponentValueListener;
import com.dormedor.help.ProcessorHelp;
import com.dormedor.tobjects.properties.TProperties;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.openjoffice.util.ResourceBundle;

public class DialogPicturePosition extends JDialog {
	/**
	 * Field initializers run in textual order, so this bundle must be loaded before comboItems,
	 * and comboItems before the two combo boxes that are built from it.
	 */
	java.util.ResourceBundle bundleDialog = ResourceBundle.getBundle("com/dormedor/dialog/formatshape/bundle/DialogPicturePositionBundle", MainResource.getLocale());
	private String[] comboItems = bundleDialog.getStringArray("comboItems"); 
	
	private JPanel pnlHorizontal = new JPanel();
	private JPanel pnlVertical = new JPanel();
	private JPanel pnlOptions = new JPanel();
	private Border border1;
	private TitledBorder titledBorder1;
	private TitledBorder titledBorder2;
	private TitledBorder titledBorder3;
	private JLabel lblHzAbsolutePosition = new JLabel();
	private JLabel lblToTheLeftOf = new JLabel();
	private JLabel lblVtAbsolutePosition = new JLabel();
	private JLabel lblBelow = new JLabel();
	private JCheckBox chkMoveObject = new JCheckBox();
	private JCheckBox chkLockAnchor = new JCheckBox();
	private TSpindle spdHorizontalPosition = new TSpindle();
	private TSpindle spdVerticalPosition = new TSpindle();
	private JComboBox cboHorizontalPosition = new JComboBox(comboItems);
	private JComboBox cboVerticalPosition = new JComboBox(comboItems);
	private TCButton btnOk = new TCButton();
	private TCButton btnCancel = new TCButton();
	private TCButton btnHelp = new TCButton();
	/**
	 * The object's offset in each reference frame, in pixels, set by initConfig. The handlers
	 * compare the spinner against these to decide whether it still holds an unedited value.
	 */
	private int objectXOfParagraphPosition;
	private int objectXOfPagePosition;
	private int objectYOfParagraphPosition;
	private int objectYOfPagePosition;
	/**
	 * Page and paragraph origins in document coordinates, stored by setDocumentXY. They stay zero
	 * if it is never called, which makes both frames' offsets equal.
	 */
	private int pageDocumentX;
	private int pageDocumentY;
	private int paragraphDocumentX;
	private int paragraphDocumentY;
	
	/**
	 * This is the parent's own properties object (assigned from parent.tProperties), so OK writes
	 * straight into it.
	 */
	TProperties tProperties = null;
	DialogFormatShape parent = null;

	public DialogPicturePosition(DialogFormatShape parent) {
		super(parent);
		try {
			this.parent = parent;
			tProperties = parent.tProperties;
			jbInit();
			setLocationRelativeTo(parent);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds a null-layout dialog where every component is placed by setBounds. The 430 by 288
	 * size fits three 400-wide panels at x 12 and a button row at y 230.
	 */
	private void jbInit() throws Exception {
		setModal(true);
		setResizable(false);
		setSize(430 , 288);
		setTitle(bundleDialog.getString("title"));
		addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					this_keyPressed(e);
				}
			});
		
		border1 = BorderFactory.createEtchedBorder(Color.white,new Color(149, 142, 130));
		titledBorder1 = new TitledBorder(border1,bundleDialog.getString("horizontal"));
		titledBorder2 = new TitledBorder(border1,bundleDialog.getString("vertical"));
		titledBorder3 = new TitledBorder(border1,bundleDialog.getString("options"));
		
		// With a null layout, a component that is never given bounds keeps zero size and does not
		// show.
		getContentPane().setLayout(null);
		pnlHorizontal.setBorder(titledBorder1);
		pnlHorizontal.setOpaque(false);
		pnlHorizontal.setLayout(null);
		pnlVertical.setBorder(titledBorder2);
		pnlVertical.setOpaque(false);
		pnlVertical.setLayout(null);
		pnlOptions.setBorder(titledBorder3);
		pnlOptions.setLayout(null);
		pnlOptions.setOpaque(false);
		lblHzAbsolutePosition.setText(bundleDialog.getString("hAbsolutePosition"));
		lblToTheLeftOf.setText(bundleDialog.getString("toTheLeftOf"));
		lblVtAbsolutePosition.setText(bundleDialog.getString("vAbsolutePosition"));
		lblBelow.setText(bundleDialog.getString("below"));
		lblHzAbsolutePosition.setDisplayedMnemonic('P');
		lblToTheLeftOf.setDisplayedMnemonic('T');
		lblVtAbsolutePosition.setDisplayedMnemonic('S');
		lblBelow.setDisplayedMnemonic('W');
		chkMoveObject.setText(bundleDialog.getString("MoveObjectWithText"));
		chkLockAnchor.setText(bundleDialog.getString("lockAnchor"));
		btnOk.setText(bundleDialog.getString("btnOk"));
		btnOk.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					btnOk_actionPerformed();
				}
			});
		btnCancel.setText(bundleDialog.getString("btnCancel"));
		btnCancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					btnCancel_actionPerformed();
				}
			});
		btnHelp.setText(bundleDialog.getString("btnHelp"));
		btnHelp.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					btnHelp_actionPerformed();
				}
			});
		pnlHorizontal.setBounds(new Rectangle(12, 6, 400, 58));
		lblHzAbsolutePosition.setBounds(new Rectangle(12, 20, 100, 20));
		spdHorizontalPosition.setBounds(new Rectangle(116, 20, 70, 22));
		spdHorizontalPosition.addSICComponentValueListener(new TComponentValueListener() {
				public void tComponentValueChanged(TComponentValueEvent e) {
					spdHorizontalPosition_tComponentValueChanged(e);
				}
			});
		spdHorizontalPosition.setComponentBounds();
		lblToTheLeftOf.setBounds(new Rectangle(208, 20, 100, 20));
		cboHorizontalPosition.setBounds(new Rectangle(312, 20, 70, 20));
		cboHorizontalPosition.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					cboHorizontalPosition_itemStateChanged(e);
				}
			});
		pnlVertical.setBounds(new Rectangle(12, 72, 400, 58));
		lblVtAbsolutePosition.setBounds(new Rectangle(12, 20, 100, 20));
		spdVerticalPosition.setBounds(new Rectangle(116, 20, 70, 22));
		spdVerticalPosition.addSICComponentValueListener(new TComponentValueListener() {
				public void tComponentValueChanged(TComponentValueEvent e) {
					spdVerticalPosition_tComponentValueChanged(e);
				}
			});
		spdVerticalPosition.setComponentBounds();
		lblBelow.setBounds(new Rectangle(208, 20, 100, 20));
		cboVerticalPosition.setBounds(new Rectangle(312, 20, 70, 20));
		cboVerticalPosition.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					cboVerticalPosition_itemStateChanged(e);
				}
			});
		pnlOptions.setBounds(new Rectangle(12, 138, 400, 80));
		chkMoveObject.setBounds(new Rectangle(12, 20, 200, 20));
		chkMoveObject.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					chkMoveObject_itemStateChanged(e);
				}
			});
		chkLockAnchor.setBounds(new Rectangle(12, 48, 200, 20));
		chkLockAnchor.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					chkLockAnchor_itemStateChanged(e);
				}
			});
		btnOk.setBounds(126, 230, 90, 20);
		btnCancel.setBounds(224, 230, 90, 20);
		btnHelp.setBounds(322, 230, 90, 20);
		chkMoveObject.setMnemonic('M');
		chkLockAnchor.setMnemonic('L');
		btnHelp.setMnemonic('H');
		pnlHorizontal.add(lblHzAbsolutePosition, null);
		pnlHorizontal.add(spdHorizontalPosition, null);
		pnlHorizontal.add(lblToTheLeftOf, null);
		pnlHorizontal.add(cboHorizontalPosition, null);
		pnlVertical.add(lblVtAbsolutePosition, null);
		pnlVertical.add(spdVerticalPosition, null);
		pnlVertical.add(lblBelow, null);
		pnlVertical.add(cboVerticalPosition, null);
		pnlOptions.add(chkLockAnchor, null);
		pnlOptions.add(chkMoveObject, null);
		getContentPane().add(pnlHorizontal, null);
		getContentPane().add(pnlVertical, null);
		getContentPane().add(pnlOptions, null);
		getContentPane().add(btnOk, null);
		getContentPane().add(btnCancel, null);
		getContentPane().add(btnHelp, null);
	}
	
	/**
	 * Loads the stored position into the widgets and precomputes both frames' offsets. It should
	 * run after setDocumentXY. The spinners take pixel values and show them in the current unit.
	 */
	void initConfig() {
		int objectX = tProperties.getObjectX();
		int objectY = tProperties.getObjectY();
		byte positionHorizontal = tProperties.getObjectPositionHorizontal();
		byte positionVertical = tProperties.getObjectPositionVertical();
		boolean isFixedAnchor = tProperties.isFixedAnchorPosition();
		
		spdHorizontalPosition.setSpinValueForUnitMode(objectX);
		spdVerticalPosition.setSpinValueForUnitMode(objectY);
		spdHorizontalPosition.setMin(-558.7f);
		spdHorizontalPosition.setMax(558.7f);
		spdVerticalPosition.setMin(-558.7f);
		spdVerticalPosition.setMax(558.7f);
		
		cboHorizontalPosition.setSelectedIndex(positionHorizontal);
		cboVerticalPosition.setSelectedIndex(positionVertical);
		chkLockAnchor.setSelected(isFixedAnchor);
		
		// 세로 위치
		if(positionVertical == 0) {
			objectYOfPagePosition = paragraphDocumentY + objectY - pageDocumentY;
			objectYOfParagraphPosition = objectY;
			chkMoveObject.setSelected(true);
		} else {
			objectYOfPagePosition = objectY;
			objectYOfParagraphPosition = pageDocumentY + objectY - paragraphDocumentY;
			chkMoveObject.setSelected(false);
		}
		
		// 가로 위치
		if(positionHorizontal == 0) {
			objectXOfPagePosition = paragraphDocumentX + objectX - pageDocumentX;
			objectXOfParagraphPosition = objectX;
		} else {
			objectXOfPagePosition = objectX;
			objectXOfParagraphPosition = pageDocumentX + objectX - paragraphDocumentX;
		}
	}
	
	/**
	 * Must be called before initConfig, which reads these origins.
	 */
	public void setDocumentXY(int pageX, int pageY, int paraX, int paraY) {
		pageDocumentX = pageX;
		pageDocumentY = pageY;
		paragraphDocumentX = paraX;
		paragraphDocumentY = paraY;
	}
	
	/**
	 * Does nothing while TPopupMenu reports a popup showing. Enter clicks the TCButton that is the
	 * event source, or OK for any other source. Escape closes without saving.
	 */
	void this_keyPressed(KeyEvent e) {
		if(TPopupMenu.isShowPopupMenu())
			return;
		int keyCode = e.getKeyCode();
		if(keyCode == KeyEvent.VK_ENTER) {
			Object obj = e.getSource();
			if(obj instanceof TCButton) {
				((TCButton)obj).doClick();
			} else {
				btnOk.doClick();
			}
		}
		if(keyCode == KeyEvent.VK_ESCAPE) {
			dispose();
		}
	}
	
	/**
	 * Converts the spinner to the newly chosen frame only if it still shows the other frame's
	 * offset; a value the user typed is kept. The comparison is done in the spinner's unit through
	 * pixelToMm. A change fires two item events, and both see the new index. The first call
	 * converts the value, and the second finds no match and does nothing, unless both offsets are
	 * equal.
	 */
	void cboHorizontalPosition_itemStateChanged(ItemEvent e) {
		int selectedIndex = cboHorizontalPosition.getSelectedIndex();
		if(selectedIndex == 0) {
			if(spdHorizontalPosition.getSpinValue() == TSpindle.pixelToMm(objectXOfPagePosition)) {
				spdHorizontalPosition.setSpinValueForUnitMode(objectXOfParagraphPosition);
			}
		} else {
			if(spdHorizontalPosition.getSpinValue() == TSpindle.pixelToMm(objectXOfParagraphPosition)) {
				spdHorizontalPosition.setSpinValueForUnitMode(objectXOfPagePosition);
			}
		}
	}
	
	/**
	 * Keeps the checkbox in step with the vertical reference. If the state changes, the checkbox
	 * handler then sets the same index back. Re-selecting the current index fires no event, so the
	 * two handlers do not loop.
	 */
	void cboVerticalPosition_itemStateChanged(ItemEvent e) {
		int selectedIndex = cboVerticalPosition.getSelectedIndex();
		if(selectedIndex == 0) {
			chkMoveObject.setSelected(true);
		} else {
			chkMoveObject.setSelected(false);
		}
	}

	/**
	 * Does nothing; both spinner values are read only when OK is pressed.
	 */
	void spdHorizontalPosition_tComponentValueChanged(TComponentValueEvent e) {
	}

	void spdVerticalPosition_tComponentValueChanged(TComponentValueEvent e) {
	}

	/**
	 * The checkbox drives the vertical reference: checked selects index 0 (paragraph) and
	 * unchecked selects index 1 (page). The spinner is converted only if it still holds the other
	 * frame's precomputed offset.
	 */
	void chkMoveObject_itemStateChanged(ItemEvent e) {
		if(chkMoveObject.isSelected()) {
			cboVerticalPosition.setSelectedIndex(0);
			if(spdVerticalPosition.getSpinValue() == TSpindle.pixelToMm(objectYOfPagePosition)) {
				spdVerticalPosition.setSpinValueForUnitMode(objectYOfParagraphPosition);
			}
		} else {
			cboVerticalPosition.setSelectedIndex(1);
			if(spdVerticalPosition.getSpinValue() == TSpindle.pixelToMm(objectYOfParagraphPosition)) {
				spdVerticalPosition.setSpinValueForUnitMode(objectYOfPagePosition);
			}
		}
	}

	/**
	 * Does nothing; the lock state is read only in btnOk_actionPerformed.
	 */
	void chkLockAnchor_itemStateChanged(ItemEvent e) {
	}

	/**
	 * Leaves the dialog open and saves nothing unless both spinners report isEnableValue. The
	 * spinner values are stored as pixels in whatever frame is currently selected, with no further
	 * conversion. The combo indices are cast to byte.
	 */
	void btnOk_actionPerformed() {
		if(!isEnabledPosition()) return;
		int objectX = spdHorizontalPosition.pixelValueForUnitMode();
		int objectY = spdVerticalPosition.pixelValueForUnitMode();
		byte positionHorizontal = (byte)cboHorizontalPosition.getSelectedIndex();
		byte positionVertical = (byte)cboVerticalPosition.getSelectedIndex();
		boolean isFixedAnchor = chkLockAnchor.isSelected();
		
		tProperties.setObjectX(objectX);
		tProperties.setObjectY(objectY);
		tProperties.setObjectPositionHorizontal(positionHorizontal);
		tProperties.setObjectPositionVertical(positionVertical);
		tProperties.setFixedAchorPosition(isFixedAnchor);
		dispose();
	}

	void btnCancel_actionPerformed() {
		dispose();
	}

	/**
	 * Closes this dialog and the parent dialog without saving, then opens the anchor help page.
	 */
	void btnHelp_actionPerformed() {
		dispose();
		parent.dispose();
		ProcessorHelp.dormedorHelp("anchor.html");
	}
	
	/**
	 * True only when both spinners report isEnableValue.
	 */
	public boolean isEnabledPosition() {
		if(spdVerticalPosition.isEnableValue() && spdHorizontalPosition.isEnableValue()) {
			return true;
		}
		return false;
	}
}
