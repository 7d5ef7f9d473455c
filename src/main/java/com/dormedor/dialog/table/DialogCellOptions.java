/*
 * Modal dialog for editing the four margins of a cell or a whole table through TSpindle fields. A
 * caller builds it with a unit mode and the available width, then calls initConfig, which loads
 * the current margins and shows the dialog. Because jbInit forces modality, initConfig returns
 * only once the dialog is disposed. The caller then checks isOk and reads the margins back through
 * the getters in pixels. While the dialog is open, spindle listeners either copy one value to all
 * four fields or keep the left and right caps tied to maxWidth. OK and Enter close it only after
 * checkValidValue passes.
 */
package com.dormedor.dialog.table;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TSpindle;
import com.dormedor.event.TComponentValueEvent;
import com.dormedor.event.TComponentValueListener;
import com.dormedor.message.Message;
import com.dormedor.message.MessagePane;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * cell/table option dialog for set margin between text and borders
 */
public class DialogCellOptions extends JDialog {

    JPanel pnlCellMargins = new JPanel();

    JLabel lblTop = new JLabel();

    JLabel lblBottom = new JLabel();

    JLabel lblLeft = new JLabel();

    JLabel lblRight = new JLabel();

    TSpindle spdTop = new TSpindle();

    TSpindle spdBottom = new TSpindle();

    TSpindle spdLeft = new TSpindle();

    TSpindle spdRight = new TSpindle();

    TCButton btnOk = new TCButton();

    TCButton btnCancel = new TCButton();

    TCButton btnHelp = new TCButton();

    JCheckBox chkEnterSameValue = new JCheckBox();

    /**
     * Becomes true only in actionOk after validation passes; Cancel, Help, Escape and the window
     * close leave it false, so callers must check it before using the getters.
     */
    public boolean isOk = false;

    /**
     * Set by the Frame and JDialog constructors; jbInit reads it only to choose the cell or table
     * title.
     */
    private boolean isCellOptions = true;

    /**
     * Passed to every spindle. 0 gives fractional values stepped by 0.05, and any other value
     * gives whole-number mode.
     */
    private byte unitMode = 0;

    /**
     * Width budget shared by the left and right margins; the value listeners subtract one margin
     * from it to cap the other.
     */
    private int maxWidth = 0;

    /**
     * Mirrors the checkbox. While true, any spindle change is copied to all four spindles and the
     * left/right cap updates are skipped.
     */
    private boolean isEnterSameValue = false;

    public DialogCellOptions(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            // With the field defaults this gives a cell title, unit mode 0 and maxWidth 0, and
            // jbInit's setModal(true) overrides the modal argument.
            jbInit();
            pack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * create a new cell properties dialog
     * 
     * @param frame parent frame
     * @param isCellOption true: this dialog is cell options dialog,
     *            false: this dialog is table options dialog
     * @param unitMode unit mode of spindle
     * @param maxWidth cell width
     */
    public DialogCellOptions(Frame frame, boolean isCellOption, byte unitMode, int maxWidth) {
        super(frame);
        try {
            // The fields must be set before jbInit, which reads them for the title, the unit mode
            // and the left and right limits.
            isCellOptions = isCellOption;
            this.unitMode = unitMode;
            this.maxWidth = maxWidth;
            jbInit();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs outside the try, so the dialog is centered on the frame even if jbInit threw
        // partway.
        setLocationRelativeTo(frame);
    }

    public DialogCellOptions(JDialog dlg, boolean isCellOption, byte unitMode, int maxWidth) {
        // Same setup as the Frame constructor, with a dialog as the owner and as the point to
        // center on.
        super(dlg);
        try {
            isCellOptions = isCellOption;
            this.unitMode = unitMode;
            this.maxWidth = maxWidth;
            jbInit();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        setLocationRelativeTo(dlg);
    }

    public DialogCellOptions() {
        this(null, "", false);
    }

    private void jbInit() throws Exception {
        // Labels and titles come from a locale bundle. A missing key makes getString throw, which
        // the constructors catch and print, leaving a partly built dialog.
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
                "com/dormedor/dialog/table/bundle/DialogCellOptionsBundle", MainResource.getLocale());
        Border border = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(142, 142, 142)), bundle.getString("cellMargins"));
        // Fixed size plus setResizable(false), since every child is placed with absolute bounds
        // under a null layout.
        setSize(new Dimension(306, 214));
        setModal(true);
        setResizable(false);
        if (isCellOptions) {
            setTitle(bundle.getString("titleCell"));
        } else {
            setTitle(bundle.getString("titleTable"));
        }
        // Routes Enter, Escape and Alt shortcuts to this_keyPressed.
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });
        getContentPane().setLayout(null);
        pnlCellMargins.setBorder(border);
        pnlCellMargins.setOpaque(false);
        pnlCellMargins.setBounds(new Rectangle(12, 12, 170, 167));
        pnlCellMargins.setLayout(null);
        lblTop.setDisplayedMnemonic('T');
        lblTop.setText(bundle.getString("top"));
        lblTop.setBounds(new Rectangle(12, 20, 60, 20));
        spdTop.setBounds(new Rectangle(80, 20, 74, 22));
        // Top and bottom get a fixed range of 0 to 50.7, unlike left and right, whose max comes
        // from maxWidth.
        spdTop.setMin(0f);
        spdTop.setMax(50.7f);
        spdTop.setUnitMode(unitMode);
        // This unit-mode block repeats for each spindle: mode 0 allows fractions in 0.05 steps,
        // and any other mode allows only whole numbers.
        if (unitMode == 0) {
            spdTop.setIncrement(0.05f);
            spdTop.setIntMode(false);
        } else {
            spdTop.setIntMode(true);
        }
        spdTop.addSICComponentValueListener(new TComponentValueListener() {
            public void tComponentValueChanged(TComponentValueEvent e) {
                spdTop_tComponentValueChanged(e);
            }
        });
        spdTop.setComponentBounds();
        lblBottom.setDisplayedMnemonic('B');
        lblBottom.setText(bundle.getString("bottom"));
        lblBottom.setBounds(new Rectangle(12, 50, 60, 20));
        spdBottom.setBounds(new Rectangle(80, 50, 74, 22));
        spdBottom.setMin(0f);
        spdBottom.setMax(50.7f);
        spdBottom.setUnitMode(unitMode);
        if (unitMode == 0) {
            spdBottom.setIncrement(0.05f);
            spdBottom.setIntMode(false);
        } else {
            spdBottom.setIntMode(true);
        }
        spdBottom.addSICComponentValueListener(new TComponentValueListener() {
            public void tComponentValueChanged(TComponentValueEvent e) {
                spdBottom_tComponentValueChanged(e);
            }
        });
        spdBottom.setComponentBounds();
        lblLeft.setDisplayedMnemonic('L');
        lblLeft.setText(bundle.getString("left"));
        lblLeft.setBounds(new Rectangle(12, 80, 60, 20));
        spdLeft.setBounds(new Rectangle(80, 80, 74, 22));
        spdLeft.setMin(0f);
        // The starting max for left and right is maxWidth less 3 pixels, converted by pixelToMm.
        // The listeners later replace it with maxWidth minus the other margin.
        spdLeft.setMax(TSpindle.pixelToMm(maxWidth - 3));
        spdLeft.setUnitMode(unitMode);
        if (unitMode == 0) {
            spdLeft.setIncrement(0.05f);
            spdLeft.setIntMode(false);
        } else {
            spdLeft.setIntMode(true);
        }
        spdLeft.addSICComponentValueListener(new TComponentValueListener() {
            public void tComponentValueChanged(TComponentValueEvent e) {
                spdLeft_tComponentValueChanged(e);
            }
        });
        spdLeft.setComponentBounds();
        lblRight.setDisplayedMnemonic('R');
        lblRight.setText(bundle.getString("right"));
        lblRight.setBounds(new Rectangle(12, 110, 60, 20));
        spdRight.setBounds(new Rectangle(80, 110, 74, 22));
        spdRight.setMin(0f);
        spdRight.setMax(TSpindle.pixelToMm(maxWidth - 3));
        spdRight.setUnitMode(unitMode);
        if (unitMode == 0) {
            spdRight.setIncrement(0.05f);
            spdRight.setIntMode(false);
        } else {
            spdRight.setIntMode(true);
        }
        spdRight.addSICComponentValueListener(new TComponentValueListener() {
            public void tComponentValueChanged(TComponentValueEvent e) {
                spdRight_tComponentValueChanged(e);
            }
        });
        spdRight.setComponentBounds();
        btnOk.setBounds(new Rectangle(192, 20, 90, 20));
        btnOk.setText(bundle.getString("btnOk"));
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnOk_actionPerformed(e);
            }
        });
        btnCancel.setBounds(new Rectangle(192, 48, 90, 20));
        btnCancel.setText(bundle.getString("btnCancel"));
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnCancel_actionPerformed(e);
            }
        });
        btnHelp.setBounds(new Rectangle(192, 76, 90, 20));
        btnHelp.setMnemonic('H');
        btnHelp.setText(bundle.getString("btnHelp"));
        btnHelp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnHelp_actionPerformed(e);
            }
        });
        chkEnterSameValue.setMnemonic('E');
        chkEnterSameValue.setText(bundle.getString("enterSameValue"));
        chkEnterSameValue.setBounds(new Rectangle(11, 139, 146, 20));
        chkEnterSameValue.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chkEnterSameValue_actionPerformed(e);
            }
        });
        getContentPane().add(pnlCellMargins, null);
        pnlCellMargins.add(lblTop, null);
        pnlCellMargins.add(lblBottom, null);
        pnlCellMargins.add(lblLeft, null);
        pnlCellMargins.add(lblRight, null);
        pnlCellMargins.add(spdTop, null);
        pnlCellMargins.add(spdBottom, null);
        pnlCellMargins.add(spdLeft, null);
        pnlCellMargins.add(spdRight, null);
        pnlCellMargins.add(chkEnterSameValue, null);
        getContentPane().add(btnOk, null);
        getContentPane().add(btnCancel, null);
    }

    /**
     * set component start value according table set and show the dialog
     */
    public void initConfig(int cellTopMargin, int cellBottomMargin, int cellLeftMargin,
            int cellRightMargin) {

        // Takes margins in the same pixel scale the getters return; setSpinValueForUnitMode
        // converts them for display in the spindle's unit.
        spdTop.setSpinValueForUnitMode(cellTopMargin);
        spdBottom.setSpinValueForUnitMode(cellBottomMargin);
        spdLeft.setSpinValueForUnitMode(cellLeftMargin);
        spdRight.setSpinValueForUnitMode(cellRightMargin);
        
	    // Blocks here because the dialog is modal, and returns after dispose; the caller then
	    // reads isOk and the getters.
	    setVisible(true);
    }

    void chkEnterSameValue_actionPerformed(ActionEvent e) {
        // Read from the box on each click, so unticking stops the copying at once.
        isEnterSameValue = chkEnterSameValue.isSelected();
    }

    void spdTop_tComponentValueChanged(TComponentValueEvent e) {
        if (isEnterSameValue) {
            // Copies the new top value to all four spindles, spdTop included.
            enterSameSpinValue(spdTop.getSpinValue());
            
        }
    }

    void spdBottom_tComponentValueChanged(TComponentValueEvent e) {
        if (isEnterSameValue) {
            enterSameSpinValue(spdBottom.getSpinValue());
            
        }
    }

    void spdLeft_tComponentValueChanged(TComponentValueEvent e) {
        if (isEnterSameValue) {
            enterSameSpinValue(spdLeft.getSpinValue());
            

        } else {
            // maximum for spdRight = maxWidth - spdLeft
            int cellLeftMargin = spdLeft.pixelValueForUnitMode();
            // Example: with maxWidth 100 and a left margin of 30 pixels, the right spindle's max
            // becomes pixelToMm(70).
            int rightCellMax = maxWidth - cellLeftMargin;
            spdRight.setMax(TSpindle.pixelToMm(rightCellMax));

        }
    }

    void spdRight_tComponentValueChanged(TComponentValueEvent e) {
        if (isEnterSameValue) {
            enterSameSpinValue(spdRight.getSpinValue());
            

        } else {
            // maximum for spdLeft = maxWidth - spdRight
            int cellRightMargin = spdRight.pixelValueForUnitMode();
            // Mirror of the left case: with maxWidth 100 and a right margin of 30 pixels, the left
            // max becomes pixelToMm(70).
            int leftCellMax = maxWidth - cellRightMargin;
            spdLeft.setMax(TSpindle.pixelToMm(leftCellMax));

        }
    }

    void btnOk_actionPerformed(ActionEvent e) {
        actionOk();
    }

    void btnCancel_actionPerformed(ActionEvent e) {
        // Closes without setting isOk, so the caller treats this as a cancel.
        dispose();
    }

    void btnHelp_actionPerformed(ActionEvent e) {
        // Help also just closes the dialog, leaving isOk false.
        dispose();
    }

    void this_keyPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();
        // Enter confirms unless the event came from the Cancel or Help button, which close
        // instead, matching their click actions.
        if (keyCode == KeyEvent.VK_ENTER) {
            if (e.getSource() instanceof TCButton) {
                TCButton btn = (TCButton) e.getSource();
                if (btn.equals(btnCancel)) {
                    dispose();
                    return;
                } else if (btn.equals(btnHelp)) {
                    dispose();
                    return;
                }
            }
            actionOk();
        } else if (keyCode == KeyEvent.VK_ESCAPE) {
            // Escape cancels, leaving isOk false.
            dispose();
        } else if (e.getModifiers() == Event.ALT_MASK) {
            switch (keyCode) {
            // 66, 76, 82 and 84 equal KeyEvent.VK_B, VK_L, VK_R and VK_T, matching the B, L, R and
            // T label mnemonics.
            case 66:
                spdBottom.grabFocus();
                break;
            case 76:
                spdLeft.grabFocus();
                break;
            case 82:
                spdRight.grabFocus();
                break;
            case 84:
                spdTop.grabFocus();
                break;
            }
        }
    }

    /**
     * check the values of all enabled spindles
     * 
     * @return true for valid, false for invalid
     */
    public boolean checkValidValue() {
        // Checks top, bottom, left and right in that order and stops at the first bad one, so only
        // one message shows per attempt. Disabled spindles are skipped.
        if (spdTop.isEnabled() && !spdTop.isEnableValue()) {
            showMessageBoxBySpindle(spdTop);
            // Focus moves to that spindle's text field so the user can correct the value straight
            // away.
            spdTop.getSpinTextField().requestFocus();
            return false;
        } else if (spdBottom.isEnabled() && !spdBottom.isEnableValue()) {
            showMessageBoxBySpindle(spdBottom);
            spdBottom.getSpinTextField().requestFocus();
            return false;
        } else if (spdLeft.isEnabled() && !spdLeft.isEnableValue()) {
            showMessageBoxBySpindle(spdLeft);
            spdLeft.getSpinTextField().requestFocus();
            return false;
        } else if (spdRight.isEnabled() && !spdRight.isEnableValue()) {
            showMessageBoxBySpindle(spdRight);
            spdRight.getSpinTextField().requestFocus();
            return false;
        }

        return true;
    }

    protected void showMessageBoxBySpindle(TSpindle spindle) {
        // Out of range reports the allowed range with the min, max and unit text. Empty and invalid
        // numbers show fixed messages, and any other type shows nothing.
        byte errorType = spindle.getErrorType();
        int result = 0;
        switch (errorType) {
        case TSpindle.ERROR_OUT_OF_RANGE:
            String wrongValue = new String();
            String min = String.valueOf(spindle.getMin());
            String max = new String();
            max = String.valueOf(spindle.getMax());
            String message = Message.getMessage(Message.TSPINDLE_ERROR_OUT_OF_RANGE, min, max,
                    spindle.getUnitText());
            result = MessagePane.showMessageDialog(message, MessagePane.DEFAULT_OPTION, MessagePane.WARNING_MESSAGE, this);
            break;
        case TSpindle.ERROR_EMPTY:
            message = Message.getMessage(Message.TSPINDLE_ERROR_EMPTY);
            result = MessagePane.showMessageDialog(message, MessagePane.DEFAULT_OPTION, MessagePane.WARNING_MESSAGE, this);
            break;
        case TSpindle.ERROR_INVALID_NUMBER:
            message = Message.getMessage(Message.TSPINDLE_ERROR_INVALID_NUMBER);
            result = MessagePane.showMessageDialog(message, MessagePane.DEFAULT_OPTION, MessagePane.WARNING_MESSAGE, this);
            break;
        }

    }

    private void actionOk() {
        // On invalid input the dialog stays open and isOk stays false; checkValidValue has already
        // shown the message.
        if (!checkValidValue()) {
            return;
        }
        // isOk is set before dispose, so it is already true when the blocked initConfig call
        // returns to the caller.
        isOk = true;
        dispose();
    }

    private void enterSameSpinValue(float sameSpinValue) {
        // The value came from getSpinValue on one of these spindles, so it is already in the
        // shared spindle scale and needs no conversion.
        spdTop.setSpinValue(sameSpinValue);
        spdBottom.setSpinValue(sameSpinValue);
        spdLeft.setSpinValue(sameSpinValue);
        spdRight.setSpinValue(sameSpinValue);
    }

    /**
     * get current top  cell margin
     * 
     * @return the current top cell margin (pixel)
     */
    public int getCellTopMargin() {
        // Converts the spindle value back to pixels using the unit mode; meaningful after
        // initConfig returns with isOk true.
        return spdTop.pixelValueForUnitMode();
    }

    /**
     * get current bottom  cell margin
     * 
     * @return the current bottom cell margin (pixel)
     */
    public int getCellBottomMargin() {
        // Same pixel conversion as getCellTopMargin, applied to the bottom spindle.
        return spdBottom.pixelValueForUnitMode();
    }

    /**
     * get current left  cell margin
     * 
     * @return the current left cell margin (pixel)
     */
    public int getCellLeftMargin() {
        // Pixel value of the left spindle. While same-value mode was off, its max tracked maxWidth
        // minus the right margin.
        return spdLeft.pixelValueForUnitMode();
    }

    /**
     * get current right  cell margin
     * 
     * @return the current right cell margin (pixel)
     */
    public int getCellRightMargin() {
        // Pixel value of the right spindle. While same-value mode was off, its max tracked
        // maxWidth minus the left margin.
        return spdRight.pixelValueForUnitMode();
    }
}
