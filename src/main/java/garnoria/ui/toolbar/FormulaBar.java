/*
 * Builds the left end of the formula bar: a name box (text field, drop-down arrow and combo box)
 * and a strip of cancel, enter and edit-formula buttons. Actions from both are sent to
 * EditProcessor. FormulaBar passes enable, editor-mode and wizard-mode changes on to both inner
 * panels. The IFE2 editor held in ife is placed to the right of this strip using getIFEX, getIFEY
 * and getIFEWidth, and it is shown or hidden together with the bar.
 */
package garnoria.ui.toolbar;

import com.dormedor.TUtil;
import com.dormedor.component.ArrowButton;
import com.dormedor.component.TITextField;
import com.dormedor.component.ToolBarButton;
import com.dormedor.editor.DefaultFont;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.Name;
import garnoria.process.EditProcessor;
import garnoria.ui.editor.IFE2;
import images.ImageStaticValues;

public class FormulaBar extends JPanel {

    private ButtonsPanel buttonsPanel;
    private NamePanel namePanel;
    public IFE2 ife;

    public FormulaBar() {
        setLayout(new BorderLayout(0, 0));
        namePanel = new NamePanel(this);
        buttonsPanel = new ButtonsPanel(this);
        JPanel barPanel = new JPanel();
        barPanel.setLayout(new BorderLayout(0, 0));
        barPanel.add(namePanel, "Center");
        // The name panel takes the centre and the buttons the east side of a strip that wants to
        // be 190 wide. The 60-wide button panel leaves the name panel 130, which matches the combo
        // box width.
        barPanel.add(buttonsPanel, "East");
        barPanel.setPreferredSize(new Dimension(190, DefaultFont.FONT_HEIGHT));
        add(barPanel, "West");
    }

    public void setFont(Font font) {
        // namePanel is null while the JPanel superclass constructor runs, and Swing may set the
        // font at that point; this check prevents a NullPointerException then.
        if(namePanel != null) {
            namePanel.setFont(font);
        }
    }

    public void setHeight(int i) {
        Dimension dimension = new Dimension(10, i);
        setPreferredSize(dimension);
    }

    public void setNameBox(String s) {
        namePanel.nameText.setText(s);
    }

    public void setWizardMode(boolean flag) {
        namePanel.setWizardMode(flag);
        buttonsPanel.setWizardMode(flag);
    }

    public void setEditorMode(boolean flag) {
        namePanel.setEditorMode(flag);
        buttonsPanel.setEditMode(flag);
    }

    @Override
    public void setEnabled(boolean f) {
        super.setEnabled(f);
        buttonsPanel.setEnabled(f);
        namePanel.setEnabled(f);
    }

    /**
     * The x offset where the editor begins is the actual width of the two panels, for example 130
     * + 60 = 190. Before the first layout both widths are 0.
     */
    public int getIFEX() {
        return namePanel.getWidth()+buttonsPanel.getWidth();
    }

    public int getIFEY() {
        return 0;
    }

    /**
     * The editor gets whatever is left of the bar's width: an 800-wide bar with x at 190 gives
     * 610.
     */
    public int getIFEWidth() {
        return getWidth()-getIFEX();
    }

    @Override
    public void setVisible(boolean aFlag) {
        // ife can be null when no editor has been attached, so only the bar itself is toggled
        // then.
        if(ife!=null)
            ife.setVisible(aFlag);
        super.setVisible(aFlag);
    } 
  
    public static class NamePanel extends JPanel
        implements ActionListener {

        TITextField nameText;
        JButton nameButton;
        JComboBox nameCombo;
        final FormulaBar formulaBar;

        public NamePanel(FormulaBar formulaBar2) {
            formulaBar = formulaBar2;
            // Uses absolute positioning: the bounds below place each child directly.
            setLayout(null);
            nameText = new TITextField() {

                // Text width is estimated as FONT_SIZE per character. If the text is wider than
                // the field, it is left-aligned with the caret at 0 so its start stays visible;
                // otherwise it is centred. E.g. FONT_SIZE 12 in a 113-wide
                // field: 10 characters (120) left-align.
                public void setText(String s) {
                    super.setText(s);
                    if(s != null) {
                        if(getWidth() < DefaultFont.FONT_SIZE * s.length()) {
                            setHorizontalAlignment(SwingConstants.LEFT);
                            setCaretPosition(0);
                        }
                        else {
                            setHorizontalAlignment(SwingConstants.CENTER);
                        }
                    }
                }

            };
            nameButton = new ArrowButton(SwingConstants.SOUTH);
            nameCombo = new JComboBox();
            add(nameText, null);
            add(nameButton, null);
            // The combo box is added last, so it sits lowest in the z-order. It shares its origin
            // with the text field and the button, which cover it, so in practice only its popup is
            // seen.
            add(nameCombo, null);
            nameText.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
            nameText.setBounds(0, 0, 113, DefaultFont.FONT_HEIGHT + 2);
            // The arrow button starts at x 112, overlapping the 113-wide text field by one pixel,
            // so the two fit together within the combo's 130 width.
            nameButton.setBounds(112, 0, 18, DefaultFont.FONT_HEIGHT);
            nameCombo.setBounds(0, 0, 130, DefaultFont.FONT_HEIGHT);
            nameText.setHorizontalAlignment(SwingConstants.CENTER);
            nameText.addActionListener(this);
            nameButton.addActionListener(this);
            nameCombo.addActionListener(this);
            // While the field has focus, the whole name is selected and left-aligned so it can be
            // typed over. When focus leaves, the name is centred again; setText may change the
            // alignment later.
            nameText.addFocusListener(new FocusAdapter() {

                @Override
                public void focusGained(FocusEvent focusevent) {
                    nameText.selectAll();
                    nameText.setHorizontalAlignment(SwingConstants.LEFT);
                }

                @Override
                public void focusLost(FocusEvent focusevent) {
                    nameText.setHorizontalAlignment(SwingConstants.CENTER);
                }

            });
        }

        public void setFont(Font font) {
            super.setFont(font);
            if(nameCombo != null)
                nameCombo.setFont(font);
            if(nameText != null)
                nameText.setFont(font);
        }

        /**
         * Returns a fixed 177x20 whatever the font, because the children are laid out by hand.
         */
        @Override
        public Dimension getPreferredSize() {
            return new Dimension(177, 20);
        }

        public void setEnabled(boolean f) {
            nameText.setEnabled(f);
            nameButton.setEnabled(f);
            nameCombo.setEnabled(f);
        }

        /**
         * Both editor mode and wizard mode disable all three name-box controls while the flag is
         * true and enable them when it is false.
         */
        public void setEditorMode(boolean flag) {
	    nameButton.setEnabled(!flag);
	    nameCombo.setEnabled(!flag);
	    nameText.setEnabled(!flag);
        }

        public void setWizardMode(boolean flag) {
	    nameButton.setEnabled(!flag);
	    nameCombo.setEnabled(!flag);
	    nameText.setEnabled(!flag);
        }

        /**
         * Chooses the action by the type of the event source: the combo box, the arrow button or
         * the text field.
         */
        public void actionPerformed(ActionEvent actionevent) {
            Object obj = actionevent.getSource();
            if(obj instanceof JComboBox) {
                // When nothing is selected the index is -1, and getItemAt then returns null, which
                // the next check ignores.
                int i = nameCombo.getSelectedIndex();
		Name name1 = (Name)nameCombo.getItemAt(i);
		if(name1 == null) {
		    return;
		}
		EditProcessor.changeNameArea(name1);
		nameText.setText(name1.getName());
		return;
            }
            if(obj instanceof ArrowButton) {
                // The listener is detached while the list is cleared and refilled, so selection
                // events fired during the rebuild do not reach the combo branch and move to a
                // name. It is attached again after the popup opens.
                nameCombo.removeActionListener(this);
                nameCombo.removeAllItems();
		EditProcessor.getNames(nameCombo);
		nameCombo.showPopup();
		nameCombo.addActionListener(this);
		nameText.requestFocus();
		nameText.setHorizontalAlignment(SwingConstants.LEFT);
		nameText.selectAll();
                return;
            }
            if(obj instanceof TITextField) {
		// Sends the typed text to EditProcessor. A non-null reply replaces what is shown in the
		// field; a null reply leaves the typed text in place.
		String s = EditProcessor.setPointNameBox(nameText.getText());
                if(s!=null)
                    nameText.setText(s);
                return;
            }
            else {
                return;
            }

        }

    }

    public static class ButtonsPanel extends JPanel {

        ToolBarButton cancelButton;
        ToolBarButton enterButton;

        ToolBarButton editFormulaButton;

        final FormulaBar formulaBar;

        public ButtonsPanel(FormulaBar formulaBar1) {
            formulaBar = formulaBar1;
            setLayout(new BorderLayout(0, 0));
            cancelButton = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.cancel));
	    enterButton = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.enter));
	    editFormulaButton = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.editformula));
	    Dimension dimension = new Dimension(20, DefaultFont.FONT_HEIGHT);
	    cancelButton.setPreferredSize(dimension);
	    enterButton.setPreferredSize(dimension);
	    editFormulaButton.setPreferredSize(dimension);
	    add(cancelButton, "West");
	    add(enterButton, "Center");
	    add(editFormulaButton, "East");
	    // Cancel and enter stay hidden until setEditMode(true) shows them.
	    cancelButton.setVisible(false);
	    enterButton.setVisible(false);
	    setPreferredSize(new Dimension(60, DefaultFont.FONT_HEIGHT));
	    cancelButton.addActionListener(new ActionListener() {

		    public void actionPerformed(ActionEvent actionevent) {
			EditProcessor.cancelEdit();
		    }

		}
	    );
            enterButton.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent actionevent) {
			EditProcessor.enterEdit();
                    }

                }
	    );
            editFormulaButton.addActionListener(new ActionListener() {

		    public void actionPerformed(ActionEvent actionevent) {
			// On a protected selection the user gets a message and the formula editor is not
			// opened.
			if (GarnoRia.getCurrentSheet().isProtectedSelection()) {
			    Message.show(Message.SHEET_PROTECTION);
                            return;
                        }
                        EditProcessor.editFormula();
                        // Clears the selected state so the toggle-style button does not look
                        // pressed after the editor opens.
                        editFormulaButton.setSelected(false);
                    }

                }
	    );
        }

        /**
         * While editing, cancel and enter are shown and edit-formula is disabled. When editing
         * ends, cancel and enter are hidden and their selected state is cleared.
         */
        public void setEditMode(boolean flag) {
		cancelButton.setVisible(flag);
		enterButton.setVisible(flag);
		editFormulaButton.setEnabled(!flag);
                if (!flag) {
                    cancelButton.setSelected(false);
                    enterButton.setSelected(false);
		    editFormulaButton.setEnabled(!flag);
	       }
        }

        public void setWizardMode(boolean flag) {
		cancelButton.setEnabled(!flag);
		enterButton.setEnabled(!flag);
		editFormulaButton.setEnabled(!flag);
        }

        /**
         * Always returns 60x20, whatever preferred size was set in the constructor.
         */
        @Override
        public Dimension getPreferredSize() {
            return new Dimension(60, 20);
        }

        public void setEnabled(boolean f) {
		cancelButton.setEnabled(f);
		enterButton.setEnabled(f);
                editFormulaButton.setEnabled(f);
        }
    }

}
