/*
 * Lets the user edit a shape's horizontal and vertical position on the slide with two spinners and
 * pick a combo box entry for each axis, writing every change straight into the parent dialog's
 * shared TProperties. The constructor builds the layout using the parent's unit mode. initConfig
 * then loads the stored position and attaches listeners, so it must follow construction and run
 * only once. Spinner edits set per-axis flags that checkValidValue reads to decide which values to
 * validate.
 */
package com.dormedor.dialog.formatshape;

import com.dormedor.MainResource;
import com.dormedor.component.TSpindle;
import com.dormedor.event.TComponentValueEvent;
import com.dormedor.event.TComponentValueListener;
import com.dormedor.tobjects.properties.TProperties;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Implements the Position tab page of the FormatShape dialog.
 *
 * @see DialogFormatShape
 */
public class PositionTab extends JPanel {

    /**
     * Supplies the properties, the unit mode read in jbInit and the message box used by
     * checkValidValue; null when built with the no-argument constructor, which skips layout
     * entirely.
     */
    DialogFormatShape parent;
    JPanel pnlPosition = new JPanel();
    TitledBorder titledBorder;
    JLabel lblHorizontal = new JLabel();
    JLabel lblVertical = new JLabel();
    TSpindle spdHorizontal = new TSpindle();
    TSpindle spdVertical = new TSpindle();
    JLabel lblHorizontalFrom = new JLabel();
    JLabel lblVerticalFrom = new JLabel();
    JComboBox cboHorizontal = new JComboBox();
    JComboBox cboVertical = new JComboBox();


    /**
     * Set by a spinner listener and cleared in initConfig; only an edited axis is validated, so
     * the empty field shown for an unknown position is not rejected unless the user changes it.
     */
    private boolean isChangedHorizontalValues = false;
    private boolean isChangedVerticalValues = false;

    TProperties tProperties;

    public PositionTab() {
    }

    /**
     * Any exception from jbInit is ignored, so a missing bundle key leaves the tab partly laid out
     * with no message.
     */
    public PositionTab(DialogFormatShape parent) {
        this.parent = parent;
        this.tProperties = this.parent.tProperties;
        try {
            jbInit();
            this.setSize(438, 382);
        }
        catch (Exception ex) {
        }

    }

    public void initEvent() {

        spdHorizontal.addSICComponentValueListener(new TComponentValueListener() {
            public void tComponentValueChanged(TComponentValueEvent e) {
                spdHorizontal_tComponentValueChanged(e);
            }
        });
        spdVertical.addSICComponentValueListener(new TComponentValueListener() {
            public void tComponentValueChanged(TComponentValueEvent e) {
                spdVertical_tComponentValueChanged(e);
            }
        });
        cboHorizontal.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                cboHorizontal_itemStateChanged(e);
            }
        });
        cboVertical.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                cboVertical_itemStateChanged(e);
            }
        });

    }

    void jbInit() throws Exception {

        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/dialog/formatshape/bundle/PositionTabBundle",MainResource.getLocale());
        titledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), bundle.getString("titledBorder"));


        this.setLayout(null);

        // Both combo boxes get the same bundle items in the same order, so an index means the same
        // thing on each axis.
        insertComboBoxItem(bundle.getStringArray("cboItem"));

        pnlPosition.setBorder(titledBorder);
        pnlPosition.setOpaque(false);
        pnlPosition.setBounds(new Rectangle(12, 6, 404, 85));
        pnlPosition.setLayout(null);


        lblHorizontal.setText(bundle.getString("lblHorizontal"));
        lblHorizontal.setDisplayedMnemonic('H');
        lblHorizontal.setBounds(new Rectangle(18, 20, 70, 22));

        lblVertical.setText(bundle.getString("lblVertical"));
        lblVertical.setDisplayedMnemonic('V');
        lblVertical.setBounds(new Rectangle(18, 48, 70, 22));

        spdHorizontal.getSpinTextField().setFocusAccelerator('H');
        spdHorizontal.setBounds(new Rectangle(80, 20, 95, 22));
        // Both spinners share this range; unit mode 0 turns int mode off and every other mode
        // turns it on.
        spdHorizontal.setMin(-59639.2f);
        spdHorizontal.setMax(59639.2f);
        if (parent.unitMode == 0) {
            spdHorizontal.setIntMode(false);
        }
        else{
            spdHorizontal.setIntMode(true);  
        }
        spdHorizontal.setUnitMode(parent.unitMode);


        spdVertical.getSpinTextField().setFocusAccelerator('V');
        spdVertical.setBounds(new Rectangle(80, 48, 95, 22));
        spdVertical.setMin(-59639.2f);
        spdVertical.setMax(59639.2f);
         if (parent.unitMode == 0) {
            spdVertical.setIntMode(false);
        }
         else{
            spdVertical.setIntMode(true);  
        }
        spdVertical.setUnitMode(parent.unitMode);


        lblHorizontalFrom.setText(bundle.getString("lblHorizontalFrom"));
        lblHorizontalFrom.setDisplayedMnemonic('F');
        lblHorizontalFrom.setBounds(new Rectangle(190, 20, 80, 22));
        lblVerticalFrom.setDisplayedMnemonic('R');
        lblVerticalFrom.setText(bundle.getString("lblVerticalFrom"));
        lblVerticalFrom.setBounds(new Rectangle(190, 48, 80, 22));
        cboHorizontal.setBorder(null);
        cboHorizontal.setBounds(new Rectangle(270, 20, 120, 20));
        cboVertical.setBorder(null);
        cboVertical.setBounds(new Rectangle(270, 48, 120, 20));

        this.add(pnlPosition, null);
        pnlPosition.add(lblHorizontal, null);
        pnlPosition.add(lblVertical, null);
        pnlPosition.add(spdHorizontal, null);
        pnlPosition.add(spdVertical, null);
        pnlPosition.add(lblHorizontalFrom, null);
        pnlPosition.add(lblVerticalFrom, null);
        pnlPosition.add(cboHorizontal, null);
        pnlPosition.add(cboVertical, null);

    }

    void insertComboBoxItem(String[] items) {
        for (int i = 0; i < items.length; i++) {
            cboHorizontal.addItem(items[i]);
            cboVertical.addItem(items[i]);
        }
    }

    /**
     * A stored position of -1 is shown as an empty field. Every setter here runs before initEvent
     * attaches listeners, so loading the tab writes nothing back to the properties and leaves both
     * change flags false.
     */
    void initConfig() {

        //Read the current position on the slide
        int positionX =tProperties.getPositionXOnSlide();
        int positionY = tProperties.getPositionYOnSlide();


        //setting default values into spindles
        spdHorizontal.setSpinValueForUnitMode(positionX);
        spdVertical.setSpinValueForUnitMode(positionY);

        if (positionX == -1) {
            spdHorizontal.setTextInSpinTextField("");

        }
        if (positionY == -1) {
            spdVertical.setTextInSpinTextField("");

        }

        cboHorizontal.setSelectedIndex(0);
        cboVertical.setSelectedIndex(0);

        isChangedHorizontalValues = false;
        isChangedVerticalValues = false;
        initEvent();
    }

    /**
     * Maps index 0 or 1 to the stored horizontal setting; any other index leaves it as it was.
     * Item events arrive for both deselection and selection, so this runs twice per change and
     * both calls read the final selection.
     */
    void cboHorizontal_itemStateChanged(ItemEvent e) {
        int index = cboHorizontal.getSelectedIndex();

        if (index == 0) {
            tProperties.setPositionHorizontalOnSlide((byte) 0);
        } else if (index == 1) {
            tProperties.setPositionHorizontalOnSlide((byte) 1);
        }
    }

    void cboVertical_itemStateChanged(ItemEvent e) {
        int index = cboVertical.getSelectedIndex();
        if (index == 0) {
            tProperties.setPositionVerticalOnSlide((byte) 0);
        } else if (index == 1) {
            tProperties.setPositionVerticalOnSlide((byte) 1);
        }
    }

    /**
     * Stores the spinner value as pixelValueForUnitMode returns it and marks the horizontal axis
     * as edited for checkValidValue.
     */
    void spdHorizontal_tComponentValueChanged(TComponentValueEvent e) {
        int positionX = spdHorizontal.pixelValueForUnitMode();
        tProperties.setPositionXOnSlide(positionX);
        isChangedHorizontalValues = true;
    }

    void spdVertical_tComponentValueChanged(TComponentValueEvent e) {
        int positionY = spdVertical.pixelValueForUnitMode();
        tProperties.setPositionYOnSlide(positionY);
        isChangedVerticalValues = true;
    }

    /**
     * Checks the horizontal axis first and stops at the first edited spinner whose value is
     * rejected, showing its message and focusing its text field. Returns true when no edited value
     * is rejected, including when nothing was edited.
     */
    public boolean checkValidValue() {
        if (isChangedHorizontalValues) {

            if (!spdHorizontal.isEnableValue()) {
                parent.showMessageBoxBySpindle(spdHorizontal);
                spdHorizontal.getSpinTextField().requestFocus();
                return false;
            }
        }
        if (isChangedVerticalValues) {

            if (!spdVertical.isEnableValue()) {

                parent.showMessageBoxBySpindle(spdVertical);
                spdVertical.getSpinTextField().requestFocus();
                return false;
            }
        }
        return true;
    }
}
