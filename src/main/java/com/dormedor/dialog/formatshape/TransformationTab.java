/*
 * Builds a tab of the shape format dialog that edits a shape's size, scale, rotation and picture
 * crop, and writes each edit straight into the parent's shared TProperties. The constructor lays
 * out the widgets in jbInit. initConfig then loads the current values, keeps them as backups and
 * only after that registers the change handlers. Size and scale spinners drive each other from
 * those backups: a size edit recomputes its percentage, a percentage edit recomputes its size, and
 * with the aspect lock checked the other axis follows. Crop edits collect into cropPictureXYWH,
 * and checkValidValue reports the first spindle holding an invalid value.
 */
package com.dormedor.dialog.formatshape;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TSpindle;
import com.dormedor.event.TComponentValueEvent;
import com.dormedor.event.TComponentValueListener;
import com.dormedor.tobjects.CommonToolBarSetting;
import com.dormedor.tobjects.properties.TProperties;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * 크기 / 회전 / 자르기
 */
public class TransformationTab
        extends JPanel {
    /**
     * Owning dialog; it supplies tProperties, unitMode, tObjectType and selectedTObjectSize, and
     * shows the validation message boxes.
     */
    DialogFormatShape parent;
    
    JPanel pnlSizeAndScale = new JPanel();
    TitledBorder titledBorderSize;
    JLabel lblSize = new JLabel();
    JLabel lblScale = new JLabel();
    JLabel lblSizeHeight = new JLabel();
    JLabel lblSizeWidth = new JLabel();
    JLabel lblScaleHeight = new JLabel();
    JLabel lblScaleWidth = new JLabel();
    
    TSpindle spdSizeHeight = new TSpindle();
    TSpindle spdSizeWidth = new TSpindle();
    TSpindle spdScaleHeight = new TSpindle();
    TSpindle spdScaleWidth = new TSpindle();
    
    JCheckBox chkLockAspectRatio = new JCheckBox();
    
    JPanel pnlRotate = new JPanel();
    JLabel lblRotate = new JLabel();
    TSpindle spdRotate = new TSpindle();
    
    JPanel pnlCrop = new JPanel();
    TitledBorder titledBorderCrop;
    
    JLabel lblCropLeft = new JLabel();
    JLabel lblCropTop = new JLabel();
    JLabel lblCropRight = new JLabel();
    JLabel lblCropBottom = new JLabel();
    
    TSpindle spdCropLeft = new TSpindle();
    TSpindle spdCropTop = new TSpindle();
    TSpindle spdCropRight = new TSpindle();
    TSpindle spdCropBottom = new TSpindle();
    
    JCheckBox chkCropLockAspectRatio = new JCheckBox();
    
    TCButton btnReset = new TCButton();
    
    /**
     * Mirrors chkLockAspectRatio through its item listener; the scale-width handler reads this
     * flag rather than the checkbox.
     */
    private boolean isLockAspectRatio = false;
    /**
     * Mirrors chkCropLockAspectRatio; while true, editing any crop spinner copies its value into
     * all four.
     */
    private boolean isEnterSameCropValue = false;

    /**
     * Starting size values in spinner units, taken in initSizeAndScaleProperties; -1 means there
     * was no single value to show. Scale and size computations are relative to these, so 100%
     * means the starting size.
     */
    private float backupSizeHeight;
    private float backupSizeWidth;
    /**
     * Rotation shown at load, restored by the reset button.
     */
    private float backupRotation;
    
    /**
     * Crop amounts in pixels, filled by the crop handlers: index 0 is left, 1 top, 2 right, 3
     * bottom. It stays all zero until a crop spinner changes.
     */
    int [] cropPictureXYWH = new int[4];
    
    /**
     * Set when the stored size was below -1; the spinner then shows the magnitude, and writes back
     * to tProperties negate the pixel value to keep the sign.
     */
    private boolean isSizeWidthMinus = false;
    private boolean isSizeHeightMinus = false;
    
    /**
     * Set by the size handlers and cleared by initConfig and the reset button; checkValidValue
     * checks the size spinners only when these are set.
     */
    private boolean isChangedWidthSize = false;
    private boolean isChangedHeightSize = false;
    
    /**
     * Rotation enabled state, forced false in initConfig for a single selected object of type
     * 7000.
     */
    private boolean isAvailableRotate = true;
    
    /**
     * Property set the handlers write into; taken from the parent here and replaceable through
     * setProperties.
     */
    private TProperties tProperties = null;
    
/*************************** 생성자 ****************************************/
    
    public TransformationTab(DialogFormatShape parent) {
        // Builds the layout, fixes the tab at 438 by 382 and then loads the values; an exception
        // from jbInit is caught, so initConfig still runs.
        this.parent = parent;
        // Must be assigned before initConfig, which reads every starting value from it.
        this.tProperties = this.parent.tProperties;
        try {
            jbInit();
            this.setSize(438, 382);
        } catch (Exception ex) {
        	
        }
        initConfig();
    }
    
/************************** 초기화 ******************************************/

    public void initEvent() {
        // Wires each spinner, checkbox and the reset button to its handler. initConfig calls this
        // last, so the starting values it loads cannot reach the handlers.
        spdSizeHeight.addSICComponentValueListener(new TComponentValueListener() {
            public void tComponentValueChanged(TComponentValueEvent e) {
                spdSizeHeight_tComponentValueChanged(e);
            }
        });
        
        spdSizeWidth.addSICComponentValueListener(new TComponentValueListener() {
            public void tComponentValueChanged(TComponentValueEvent e) {
                spdSizeWidth_tComponentValueChanged(e);
            }
        });

        spdScaleWidth.addSICComponentValueListener(new TComponentValueListener() {
            public void tComponentValueChanged(TComponentValueEvent e) {
                spdScaleWidth_tComponentValueChanged(e);
            }
        });
        
        spdScaleHeight.addSICComponentValueListener(new TComponentValueListener() {
            public void tComponentValueChanged(TComponentValueEvent e) {
                spdScaleHeight_tComponentValueChanged(e);
            }
        });
        
        chkLockAspectRatio.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                chkLockAspectRatio_itemStateChanged(e);
            }
        });
        
        spdRotate.addSICComponentValueListener(new TComponentValueListener() {
            public void tComponentValueChanged(TComponentValueEvent e) {
                spdRotate_tComponentValueChanged(e);
            }
        });
        
        spdCropLeft.addSICComponentValueListener(new TComponentValueListener() {
            public void tComponentValueChanged(TComponentValueEvent e) {
                spdCropLeft_tComponentValueChanged(e);
            }
        });
        
        spdCropTop.addSICComponentValueListener(new TComponentValueListener() {
            public void tComponentValueChanged(TComponentValueEvent e) {
                spdCropTop_tComponentValueChanged(e);
            }
        });
        
        spdCropRight.addSICComponentValueListener(new TComponentValueListener() {
            public void tComponentValueChanged(TComponentValueEvent e) {
                spdCropRight_tComponentValueChanged(e);
            }
        });

        spdCropBottom.addSICComponentValueListener(new TComponentValueListener() {
            public void tComponentValueChanged(TComponentValueEvent e) {
                spdCropBottom_tComponentValueChanged(e);
            }
        });
        
        chkCropLockAspectRatio.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                chkCropLockAspectRatio_itemStateChanged(e);
            }
        });
        
        btnReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnReset_actionPerformed(e);
            }
        });
    }
    
    /**
     * Lays out the tab with null layouts, so each widget's position comes only from its explicit
     * bounds. Texts come from the locale bundle, and each label's displayed mnemonic matches the
     * focus accelerator of its spinner's text field, so that key moves to that field.
     */
    void jbInit() throws Exception {
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
                "com/dormedor/dialog/formatshape/bundle/TransformationTabBundle", MainResource.getLocale());
        titledBorderSize = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140)), bundle.getString("titledBorderSize"));
        titledBorderCrop = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140)), bundle.getString("titledBorderCrop"));
        
        pnlSizeAndScale.setBorder(titledBorderSize);
        pnlSizeAndScale.setOpaque(false);
        pnlSizeAndScale.setBounds(new Rectangle(12, 6, 404, 111));
        pnlSizeAndScale.setLayout(null);
        
        this.setLayout(null);
        
        lblSize.setText(bundle.getString("lblSize"));
        lblSize.setBounds(new Rectangle(18, 20, 40, 22));
        
        lblSizeHeight.setDisplayedMnemonic('I');
        lblSizeHeight.setText(bundle.getString("lblSizeHeight"));
        lblSizeHeight.setBounds(new Rectangle(62, 20, 50, 22));
        spdSizeHeight.getSpinTextField().setFocusAccelerator('I');
        spdSizeHeight.setBounds(new Rectangle(112, 20, 110, 22));
        // A unitMode of 0 lets the spinner hold fractions, and any other unit mode restricts it to
        // whole numbers; the width and crop spinners follow the same rule.
        if (parent.unitMode == 0)   spdSizeHeight.setIntMode(false);
        else                        spdSizeHeight.setIntMode(true);

        lblSizeWidth.setDisplayedMnemonic('D');
        lblSizeWidth.setText(bundle.getString("lblSizeWidth"));
        lblSizeWidth.setBounds(new Rectangle(228, 20, 50, 22));
        spdSizeWidth.getSpinTextField().setFocusAccelerator('D');
        spdSizeWidth.setBounds(new Rectangle(290, 20, 90, 22));
        if (parent.unitMode == 0)   spdSizeWidth.setIntMode(false);
        else                        spdSizeWidth.setIntMode(true);

        // Object types 1000 to 1002 may be sized down to 0, while all other types keep a minimum
        // of 4.0; the maximum is the same either way.
        if (parent.tObjectType >= 1000 && parent.tObjectType <= 1002) {
            spdSizeHeight.setMax(558.7f);
            spdSizeHeight.setMin(0);
            spdSizeHeight.setUnitMode(parent.unitMode);

            spdSizeWidth.setMax(558.7f);
            spdSizeWidth.setMin(0);
            spdSizeWidth.setUnitMode(parent.unitMode);
        } else {
            spdSizeHeight.setMax(558.7f);
            spdSizeHeight.setMin(4.0f);
            spdSizeHeight.setUnitMode(parent.unitMode);

            spdSizeWidth.setMax(558.7f);
            spdSizeWidth.setMin(4.0f);
            spdSizeWidth.setUnitMode(parent.unitMode);
        }
        
        lblScale.setText(bundle.getString("lblScale"));
        lblScale.setBounds(new Rectangle(18, 48, 42, 22));
        
        lblScaleHeight.setDisplayedMnemonic('H');
        lblScaleHeight.setText(bundle.getString("lblScaleHeight"));
        lblScaleHeight.setBounds(new Rectangle(62, 48, 50, 22));
        spdScaleHeight.getSpinTextField().setFocusAccelerator('H');
        spdScaleHeight.setBounds(new Rectangle(112, 48, 110, 22));
        // Scale is a percentage from 0 to 885, and the scale handlers ignore values above that
        // bound.
        spdScaleHeight.setMin(0);
        spdScaleHeight.setMax(885);
        spdScaleHeight.setUnitText("%");

        lblScaleWidth.setDisplayedMnemonic('W');
        lblScaleWidth.setText(bundle.getString("lblScaleWidth"));
        lblScaleWidth.setBounds(new Rectangle(228, 48, 110, 22));
        spdScaleWidth.getSpinTextField().setFocusAccelerator('W');
        spdScaleWidth.setBounds(new Rectangle(290, 48, 90, 22));
        spdScaleWidth.setMin(0);
        spdScaleWidth.setMax(885);
        spdScaleWidth.setUnitText("%");

        spdScaleHeight.setUnitText("%");
        
        chkLockAspectRatio.setActionCommand("chkLockAspectRatio");
        chkLockAspectRatio.setMnemonic('A');
        chkLockAspectRatio.setText(bundle.getString("chkLockAspectRatio"));
        chkLockAspectRatio.setBounds(new Rectangle(18, 78, 140, 20));
        
        pnlRotate.setOpaque(false);
        pnlRotate.setBounds(new Rectangle(14, 130, 400, 46));
        pnlRotate.setLayout(null);

        lblRotate.setDisplayedMnemonic('O');
        lblRotate.setText(bundle.getString("lblRotate"));
        lblRotate.setBounds(new Rectangle(16, 12, 100, 22));
        spdRotate.getSpinTextField().setFocusAccelerator('O');
        spdRotate.setBounds(new Rectangle(110, 12, 110, 22));
        // Rotation accepts 0 to 360 degrees; its handler stores the value modulo 360, so 360 is
        // saved as 0.
        spdRotate.setMin(0);
        spdRotate.setMax(360);
        spdRotate.setUnitText("°");

        pnlCrop.setBorder(titledBorderCrop);
        pnlCrop.setOpaque(false);
        pnlCrop.setBounds(new Rectangle(12, 183, 404, 110));
        pnlCrop.setLayout(null);
        
        lblCropLeft.setDisplayedMnemonic('L');
        lblCropLeft.setText(bundle.getString("lblCropLeft"));
        lblCropLeft.setBounds(new Rectangle(18, 20, 80, 22));
        spdCropLeft.getSpinTextField().setFocusAccelerator('L');
        spdCropLeft.setBounds(new Rectangle(112, 20, 110, 22));
        // The crop minimum of -500 lets negative crop amounts be entered on every side.
        spdCropLeft.setMin(-500);
        spdCropLeft.setMax(558.7f);
        if (parent.unitMode == 0) spdCropLeft.setIntMode(false);
        else                      spdCropLeft.setIntMode(true);
        spdCropLeft.setUnitMode(parent.unitMode);

        lblCropTop.setDisplayedMnemonic('T');
        lblCropTop.setText(bundle.getString("lblCropTop"));
        lblCropTop.setBounds(new Rectangle(228, 20, 80, 22));
        spdCropTop.getSpinTextField().setFocusAccelerator('T');
        spdCropTop.setBounds(new Rectangle(290, 20, 110, 22));
        spdCropTop.setMin(-500);
        spdCropTop.setMax(558.7f);
        if (parent.unitMode == 0) spdCropTop.setIntMode(false);
        else                      spdCropTop.setIntMode(true);
        spdCropTop.setUnitMode(parent.unitMode);

        lblCropRight.setDisplayedMnemonic('R');
        lblCropRight.setText(bundle.getString("lblCropRight"));
        lblCropRight.setBounds(new Rectangle(18, 48, 80, 20));
        spdCropRight.getSpinTextField().setFocusAccelerator('R');
        spdCropRight.setBounds(new Rectangle(112, 48, 110, 22));
        spdCropRight.setMin(-500);
        spdCropRight.setMax(558.7f);
        if (parent.unitMode == 0) spdCropRight.setIntMode(false);
        else                      spdCropRight.setIntMode(true);
        spdCropRight.setUnitMode(parent.unitMode);

        lblCropBottom.setDisplayedMnemonic('B');
        lblCropBottom.setText(bundle.getString("lblCropBottom"));
        lblCropBottom.setBounds(new Rectangle(228, 48, 80, 20));
        spdCropBottom.getSpinTextField().setFocusAccelerator('B');
        spdCropBottom.setBounds(new Rectangle(290, 48, 110, 22));
        spdCropBottom.setMin(-500);
        spdCropBottom.setMax(558.7f);
        if (parent.unitMode == 0) spdCropBottom.setIntMode(false);
        else                      spdCropBottom.setIntMode(true);
        spdCropBottom.setUnitMode(parent.unitMode);
        
        chkCropLockAspectRatio.setMnemonic('E');
        chkCropLockAspectRatio.setText(bundle.getString("chkCropLockAspectRatio"));
        chkCropLockAspectRatio.setBounds(new Rectangle(18, 78, 200, 20));
        
        btnReset.setActionCommand("btnReset");
        btnReset.setText(bundle.getString("btnReset"));
        btnReset.setBounds(new Rectangle(324, 302, 90, 20));
        
        
        // Each group panel is added to the tab and then filled with its own labels and spinners;
        // the reset button sits directly on the tab.
        add(pnlSizeAndScale, null);
        pnlSizeAndScale.add(lblSize, null);
        pnlSizeAndScale.add(lblSizeHeight, null);
        pnlSizeAndScale.add(spdSizeHeight, null);
        pnlSizeAndScale.add(lblSizeWidth, null);
        pnlSizeAndScale.add(spdSizeWidth, null);
        pnlSizeAndScale.add(lblScale, null);
        pnlSizeAndScale.add(lblScaleHeight, null);
        pnlSizeAndScale.add(spdScaleHeight, null);
        pnlSizeAndScale.add(lblScaleWidth, null);
        pnlSizeAndScale.add(spdScaleWidth, null);
        pnlSizeAndScale.add(chkLockAspectRatio, null);
        add(pnlRotate, null);
        pnlRotate.add(lblRotate, null);
        pnlRotate.add(spdRotate, null);
        add(pnlCrop, null);
        pnlCrop.add(lblCropLeft, null);
        pnlCrop.add(spdCropLeft, null);
        pnlCrop.add(lblCropTop, null);
        pnlCrop.add(spdCropTop, null);
        pnlCrop.add(lblCropRight, null);
        pnlCrop.add(spdCropRight, null);
        pnlCrop.add(lblCropBottom, null);
        pnlCrop.add(spdCropBottom, null);
        pnlCrop.add(chkCropLockAspectRatio, null);
        add(btnReset, null);
    }
    
    /**
     * Loads the starting values, decides whether rotation is available and only then registers
     * listeners. The rotate enable lines run after initCropProperties, which enables rotation in
     * its no-picture branch, so isAvailableRotate decides the final state. The change flags are
     * cleared so that loading does not count as a user edit.
     */
    protected void initConfig() {
        initSizeAndScaleProperties();
        spdRotate.setSpinValue(tProperties.getTheta());
        backupRotation = spdRotate.getSpinValue();
        initCropProperties();
        
        if (parent.selectedTObjectSize == 1 && parent.tObjectType == 7000)
            isAvailableRotate = false;
        lblRotate.setEnabled(isAvailableRotate);
        spdRotate.setEnabled(isAvailableRotate);
        
        isChangedHeightSize = false;
        isChangedWidthSize = false;
        
        initEvent();
    }

    /**
     * Shows the stored width and height and records them as backups. A stored -1 is treated as no
     * value: that spinner is set to 0, its field is blanked and its backup stays -1, so the
     * handlers skip scale computations for that axis. Scale starts at 100 because the backups
     * define 100%.
     */
    protected void initSizeAndScaleProperties() {
        int sizeWidth = tProperties.getSizeWidth();
        int sizeHeight = tProperties.getSizeHeight();
        if (sizeWidth != -1 && sizeHeight != -1) {
            spdSizeHeight.setSpinValueForUnitMode(sizeHeight);
            spdSizeWidth.setSpinValueForUnitMode(sizeWidth);
            backupSizeHeight = spdSizeHeight.getSpinValue();
            backupSizeWidth = spdSizeWidth.getSpinValue();
        } else if (sizeWidth != -1 && sizeHeight == -1) {
            backupSizeHeight = sizeHeight;
            spdSizeHeight.setSpinValue(0f);
            spdSizeHeight.setTextInSpinTextField("");
            spdSizeWidth.setSpinValueForUnitMode(sizeWidth);
            backupSizeWidth = spdSizeWidth.getSpinValue();
        } else if (sizeWidth == -1 && sizeHeight != -1) {
            backupSizeWidth = sizeWidth;
            spdSizeWidth.setSpinValue(0f);
            spdSizeWidth.setTextInSpinTextField("");
            spdSizeHeight.setSpinValueForUnitMode(sizeHeight);
            backupSizeHeight = spdSizeHeight.getSpinValue();
        } else {
            backupSizeHeight = sizeHeight;
            backupSizeWidth = sizeWidth;
            spdSizeHeight.setSpinValue(0f);
            spdSizeWidth.setSpinValue(0f);
            spdSizeHeight.setTextInSpinTextField("");
            spdSizeWidth.setTextInSpinTextField("");
        }
        
        // A stored value below -1 is shown by its magnitude. For example, a width of -50 is first
        // put into the spinner as -50 by the branch above, then replaced here by 50 with
        // isSizeWidthMinus set, so the handlers later send -50 back. The backup is re-read so it
        // holds the positive value.
        if (sizeWidth < -1) {
			spdSizeWidth.setSpinValueForUnitMode(-sizeWidth);
			backupSizeWidth = spdSizeWidth.getSpinValue();
			isSizeWidthMinus = true;
        }
        if (sizeHeight < -1) {
			spdSizeHeight.setSpinValueForUnitMode(-sizeHeight);
			backupSizeHeight = spdSizeHeight.getSpinValue();
			isSizeHeightMinus = true;
        }
        
        spdScaleHeight.setSpinValue(100f);
        spdScaleWidth.setSpinValue(100f);
    }
    
    /**
     * Clears all four crop fields. When CommonToolBarSetting reports a picture, the spinners are
     * set to 0 and the crop group is enabled; otherwise the group is disabled and its fields stay
     * blank.
     */
    protected void initCropProperties() {
        if (CommonToolBarSetting.isExistTPicture()) {
            spdCropLeft.setTextInSpinTextField("");
            spdCropRight.setTextInSpinTextField("");
            spdCropTop.setTextInSpinTextField("");
            spdCropBottom.setTextInSpinTextField("");
            spdCropLeft.setSpinValueForUnitMode(0);
            spdCropRight.setSpinValueForUnitMode(0);
            spdCropTop.setSpinValueForUnitMode(0);
            spdCropBottom.setSpinValueForUnitMode(0);
            
            setEnabledCrop(true);
        } else {
            // Rotation is enabled here, but initConfig overrides it right afterwards from
            // isAvailableRotate.
            lblRotate.setEnabled(true);
            spdRotate.setEnabled(true);
            spdCropLeft.setTextInSpinTextField("");
            spdCropRight.setTextInSpinTextField("");
            spdCropTop.setTextInSpinTextField("");
            spdCropBottom.setTextInSpinTextField("");

            setEnabledCrop(false);
        }
    }
    
    /**
     * Toggles the crop panel, labels, spinners and lock checkbox together; the reset button and
     * checkValidValue read a crop spinner's enabled state to tell whether crop is in use.
     */
    private void setEnabledCrop(boolean isEnabled) {
        pnlCrop.setEnabled(isEnabled);
        lblCropLeft.setEnabled(isEnabled);
        lblCropRight.setEnabled(isEnabled);
        lblCropTop.setEnabled(isEnabled);
        lblCropBottom.setEnabled(isEnabled);
        spdCropLeft.setEnabled(isEnabled);
        spdCropRight.setEnabled(isEnabled);
        spdCropTop.setEnabled(isEnabled);
        spdCropBottom.setEnabled(isEnabled);
        chkCropLockAspectRatio.setEnabled(isEnabled);
    }
    
    /**
     * Only stores the flag; the rotation widgets read it in initConfig, so a call after that does
     * not change them by itself.
     */
    void setAvailableRotate(boolean isAvailable) {
        isAvailableRotate = isAvailable;
    }
    
    void chkLockAspectRatio_itemStateChanged(ItemEvent e) {
        isLockAspectRatio = chkLockAspectRatio.isSelected();
    }
    
    void chkCropLockAspectRatio_itemStateChanged(ItemEvent e) {
        isEnterSameCropValue = chkCropLockAspectRatio.isSelected();
    }
    
    /**
     * Writes the new height to tProperties in pixels, with the sign kept by isSizeHeightMinus,
     * then updates the height scale from the backup. With a backup of 200 and a new height of 150,
     * the scale becomes 150 * 100 / 200 = 75. With the aspect lock checked, the width scale
     * follows and the width is rescaled from its backup, for example 80 + 80 * (75 - 100) / 100 =
     * 60, which is also written.
     */
    void spdSizeHeight_tComponentValueChanged(TComponentValueEvent e) {
        int sizeHeight = spdSizeHeight.pixelValueForUnitMode();
        
        if (isSizeHeightMinus) {
        	tProperties.setSizeHeight(-sizeHeight); 
        } else {
    		tProperties.setSizeHeight(sizeHeight);
        }

        // With a -1 backup there is no reference size, so only the height itself is written and
        // the scales stay as they are.
        if (backupSizeHeight != -1) {
            // A zero or negative height gives a 0% scale; the backupSizeHeight != 0 test below
            // keeps the percentage from dividing by zero.
            if (spdSizeHeight.getSpinValue() <= 0) {
                spdScaleHeight.setSpinValue(0f);
                if (chkLockAspectRatio.isSelected()){
                    spdScaleWidth.setSpinValue(0f);
                }
            } else if (backupSizeHeight != 0) {
                float value = (spdSizeHeight.getSpinValue() * 100f) / backupSizeHeight;
                spdScaleHeight.setSpinValue(value);
                
                if (chkLockAspectRatio.isSelected()) {
                    spdScaleWidth.setSpinValue(value);
                    if (backupSizeWidth != -1) {
                        spdSizeWidth.setSpinValue(backupSizeWidth + 
                                (backupSizeWidth * (spdScaleWidth.getSpinValue() - 100f)) / 100f);
                        
                        int sizeWidth = spdSizeWidth.pixelValueForUnitMode();
                        tProperties.setSizeWidth(sizeWidth);
                        // The width was written unsigned just above; this overwrites it with the
                        // negated value when the stored width was negative.
                        if (isSizeWidthMinus) {
                        	tProperties.setSizeWidth(-sizeWidth); 
                        }
                    }
                }
            }
        }
        
        // Marks the height as edited so checkValidValue validates it.
        isChangedHeightSize = true;
    }
    
    /**
     * Width counterpart of the height handler: writes the width, derives the width scale from
     * backupSizeWidth and, under the aspect lock, rescales the height from its backup and writes
     * it with its kept sign.
     */
    void spdSizeWidth_tComponentValueChanged(TComponentValueEvent e) {
        int sizeWidth = spdSizeWidth.pixelValueForUnitMode();
        int sizeHeight = spdSizeHeight.pixelValueForUnitMode();
        
    		if (isSizeWidthMinus)
    		{
        	tProperties.setSizeWidth(-sizeWidth); 
    		}
    		else
    		{
    			tProperties.setSizeWidth(sizeWidth);
    		}

		if (backupSizeWidth != -1) {
            if (spdSizeWidth.getSpinValue() <= 0) {
                spdScaleWidth.setSpinValue(0f);
                if (chkLockAspectRatio.isSelected()){
                    spdScaleHeight.setSpinValue(0f);
                }
            } else {
                float value = (spdSizeWidth.getSpinValue() * 100f) / backupSizeWidth;
                spdScaleWidth.setSpinValue(value);
                
                if (chkLockAspectRatio.isSelected()) {
                    spdScaleHeight.setSpinValue(value);
                    if (backupSizeHeight != -1) {
                        spdSizeHeight.setSpinValue(backupSizeHeight + 
                                (backupSizeHeight * (spdScaleHeight.getSpinValue() - 100f)) / 100f);
                        // The height is re-read after the spinner was rescaled, so the written
                        // pixels match what is shown.
                        sizeHeight = spdSizeHeight.pixelValueForUnitMode();

                        if (isSizeHeightMinus)
                        {
                        	tProperties.setSizeHeight(-sizeHeight); 
                        }
                        else
                        {
                    		tProperties.setSizeHeight(sizeHeight);
                        }
                    }
                }
            }
        }
        
        isChangedWidthSize = true;
    }

    /**
     * Turns a height percentage back into a size as backup + backup * (scale - 100) / 100, so 150%
     * of a backup of 40 gives 40 + 40 * 50 / 100 = 60. With the aspect lock checked, the width
     * scale and width follow. The resulting sizes are converted to pixels and written with their
     * kept signs.
     */
    void spdScaleHeight_tComponentValueChanged(TComponentValueEvent e) {
        int sizeWidth = spdSizeWidth.pixelValueForUnitMode();
        int sizeHeight = spdSizeHeight.pixelValueForUnitMode();
        
        // Values above the 885 maximum are ignored entirely.
        if (spdScaleHeight.getSpinValue() <= 885) {
            if (backupSizeHeight != -1) {
                if (chkLockAspectRatio.isSelected()) {
                    spdScaleWidth.setSpinValue(spdScaleHeight.getSpinValue());
                    spdSizeHeight.setSpinValue(backupSizeHeight + 
                        (backupSizeHeight * (spdScaleHeight.getSpinValue() - 100f)) / 100f);
                    if (backupSizeWidth != -1) {
                        spdSizeWidth.setSpinValue(backupSizeWidth + 
                                (backupSizeWidth * (spdScaleWidth.getSpinValue() - 100f)) / 100f);
                    }
                } else {
                    spdSizeHeight.setSpinValue(backupSizeHeight + 
                            (backupSizeHeight * (spdScaleHeight.getSpinValue() - 100f)) / 100f);
                }
                // Both sizes are re-read after rescaling; the width is written only when it has a
                // backup, so a blank width is left unwritten.
                sizeWidth = spdSizeWidth.pixelValueForUnitMode();
                sizeHeight = spdSizeHeight.pixelValueForUnitMode();

                if (isSizeHeightMinus)
                {
                	tProperties.setSizeHeight(-sizeHeight); 
                }
                else
                {
            		tProperties.setSizeHeight(sizeHeight);
                }
                if (backupSizeWidth != -1) {
		    		tProperties.setSizeWidth(sizeWidth);
		            if (isSizeWidthMinus)
		            {
		            	tProperties.setSizeWidth(-sizeWidth); 
		            }
                }
            } else {
                // Without a height backup there is no size to rescale, so the percentage itself is
                // stored as a truncated integer, 87.6 becoming 87.
                tProperties.setScaleHeight((int)spdScaleHeight.getSpinValue());
                if (isLockAspectRatio) {
                    spdScaleWidth.setSpinValue(spdScaleHeight.getSpinValue());
                    if (backupSizeWidth != -1) {
                        spdSizeWidth.setSpinValue(backupSizeWidth + 
                            (backupSizeWidth * (spdScaleWidth.getSpinValue() - 100f)) / 100f);
                    }
                    tProperties.setScaleWidth((int)spdScaleWidth.getSpinValue());
                }
            }
        }
     }
    
    /**
     * Width counterpart of the height scale handler, using the same backup-relative formula. The
     * integer 100 here is promoted to float, so the results match the 100f forms.
     */
    void spdScaleWidth_tComponentValueChanged(TComponentValueEvent e) {
        if (spdScaleWidth.getSpinValue() <= 885) {
            if (backupSizeWidth != -1) {
                if (isLockAspectRatio) {
                    spdScaleHeight.setSpinValue(spdScaleWidth.getSpinValue());
                    if (backupSizeHeight != -1) {
                        spdSizeHeight.setSpinValue(backupSizeHeight + 
                            (backupSizeHeight * (spdScaleHeight.getSpinValue() - 100) / 100));
                    }
                    spdSizeWidth.setSpinValue(backupSizeWidth + 
                            (backupSizeWidth * (spdScaleWidth.getSpinValue() - 100) / 100));
                } else {
                    spdSizeWidth.setSpinValue(backupSizeWidth + 
                            backupSizeWidth * (spdScaleWidth.getSpinValue() - 100) / 100);
                }
                
                // The width is written unsigned first and then overwritten with its negation when
                // the stored width was negative.
                int sizeWidth = spdSizeWidth.pixelValueForUnitMode();
            	tProperties.setSizeWidth(sizeWidth);
                if (isSizeWidthMinus)
                {
                	tProperties.setSizeWidth(-sizeWidth); 
                }
                if (backupSizeHeight != -1) {
                	int sizeHeight = spdSizeHeight.pixelValueForUnitMode();
            		tProperties.setSizeHeight(sizeHeight);
                    if (isSizeHeightMinus)
                    {
                    	tProperties.setSizeHeight(-sizeHeight); 
                    }
                }
            } else {
                // With no width backup, the percentage is stored directly as a truncated integer
                // scale; under the lock, the height scale is mirrored and stored too.
                tProperties.setScaleWidth((int)spdScaleWidth.getSpinValue());
                if (isLockAspectRatio) {
                    spdScaleHeight.setSpinValue(spdScaleWidth.getSpinValue());
                    if (backupSizeHeight != -1) {
                        spdSizeHeight.setSpinValue(backupSizeHeight + 
                            (backupSizeHeight * (spdScaleHeight.getSpinValue() - 100f)) / 100f);
                    }
                    tProperties.setScaleHeight((int)spdScaleHeight.getSpinValue());
                }
            }
        }
     }
     
     /**
      * Stores rotation as the F_THETA property text, reduced modulo 360, so 360 is written as 0.0.
      */
     void spdRotate_tComponentValueChanged(TComponentValueEvent e) {
     	float theta = spdRotate.getSpinValue()%360;
     	tProperties.setProperty("F_THETA", String.valueOf(theta));
     }
     
     /**
      * With the crop lock on, the value is copied to all four spinners and all four pixel slots
      * are refreshed; otherwise only this side's slot, index 0, changes.
      */
     void spdCropLeft_tComponentValueChanged(TComponentValueEvent e) {
        if (isEnterSameCropValue) {
            enterSameCropSpinValue(spdCropLeft.getSpinValue());
            spinValueForUnitMode();
        } else {
            cropPictureXYWH[0] = spdCropLeft.pixelValueForUnitMode();
        }
     }
    
     /**
      * The right side uses slot 2 of cropPictureXYWH; the same-value path refreshes all four.
      */
     void spdCropRight_tComponentValueChanged(TComponentValueEvent e) {
        if (isEnterSameCropValue) {
            enterSameCropSpinValue(spdCropRight.getSpinValue());
            spinValueForUnitMode();
        } else {
            cropPictureXYWH[2] = spdCropRight.pixelValueForUnitMode();
        }
     }
    
     /**
      * The top side uses slot 1 of cropPictureXYWH.
      */
     void spdCropTop_tComponentValueChanged(TComponentValueEvent e) {
        if (isEnterSameCropValue) {
            enterSameCropSpinValue(spdCropTop.getSpinValue());
            spinValueForUnitMode();
        } else {
            cropPictureXYWH[1] = spdCropTop.pixelValueForUnitMode();
        }
     }
    
     /**
      * The bottom side uses slot 3 of cropPictureXYWH.
      */
     void spdCropBottom_tComponentValueChanged(TComponentValueEvent e) {
        if (isEnterSameCropValue) {
            enterSameCropSpinValue(spdCropBottom.getSpinValue());
            spinValueForUnitMode();
        } else {
            cropPictureXYWH[3] = spdCropBottom.pixelValueForUnitMode();
        }
     }
     
     /**
      * Sets all four crop spinners to one value in display units; the pixel array is not touched
      * here, so the callers follow with spinValueForUnitMode.
      */
     private void enterSameCropSpinValue(float sameSpinValue) {
        spdCropLeft.setSpinValue(sameSpinValue);
        spdCropTop.setSpinValue(sameSpinValue);
        spdCropRight.setSpinValue(sameSpinValue);
        spdCropBottom.setSpinValue(sameSpinValue);
     }
    
     /**
      * Recomputes all four crop slots from the spinners, converting each from the display unit to
      * pixels.
      */
     public void spinValueForUnitMode() {
        cropPictureXYWH[0] = spdCropLeft.pixelValueForUnitMode();
        cropPictureXYWH[1] = spdCropTop.pixelValueForUnitMode();
        cropPictureXYWH[2] = spdCropRight.pixelValueForUnitMode();
        cropPictureXYWH[3] = spdCropBottom.pixelValueForUnitMode();
     }

     /**
      * Restores the backed-up sizes and rotation and sets both scales back to 100. A -1 backup is
      * put into its spinner and then blanked, matching how it was first shown. Only the rotation
      * is written to tProperties directly here. Crop is zeroed only while the crop group is
      * enabled; spdCropBottom stands for the group because setEnabledCrop toggles all four
      * together.
      */
     void btnReset_actionPerformed(ActionEvent e) {
        spdSizeHeight.setSpinValue(backupSizeHeight);
        spdSizeWidth.setSpinValue(backupSizeWidth);
        if (backupSizeHeight == -1) {
            spdSizeHeight.setTextInSpinTextField("");
        }
        if (backupSizeWidth == -1) {
            spdSizeWidth.setTextInSpinTextField("");
        }
        spdRotate.setSpinValue(backupRotation);
        tProperties.setTheta(backupRotation);
        spdScaleHeight.setSpinValue(100f);
        spdScaleWidth.setSpinValue(100f);
        if (spdCropBottom.isEnabled()) {
            spdCropTop.setSpinValue(0f);
            spdCropBottom.setSpinValue(0f);
            spdCropLeft.setSpinValue(0f);
            spdCropRight.setSpinValue(0f);
        }
         
        // Clearing the flags makes checkValidValue skip the size spinners until they are edited
        // again.
        isChangedHeightSize = false;
        isChangedWidthSize = false;
     }
    
    /**
     * Checks the spindles in a fixed order and stops at the first invalid one, showing the
     * parent's message for it and focusing its text field; it returns true only when none fails.
     * Size fields are checked only after an edit and crop fields only while enabled, so an
     * unedited blank size field or a disabled crop group does not block.
     */
    public boolean checkValidValue() {
        boolean isValid = true;
        // A value still being typed is taken first, as focus loss would take it, so that OK
        // applies it.
        TSpindle[] spindles = { spdSizeHeight, spdSizeWidth, spdScaleHeight, spdScaleWidth, spdRotate,
                spdCropLeft, spdCropTop, spdCropRight, spdCropBottom };
        for (int i = 0; i < spindles.length; i++) spindles[i].getSpinValue();

        if (isChangedHeightSize && !spdSizeHeight.isEnableValue()) {
            parent.showMessageBoxBySpindle(spdSizeHeight);
            spdSizeHeight.getSpinTextField().requestFocus();
            return false;
        }
        
        if (isChangedWidthSize && !spdSizeWidth.isEnableValue()) {
            parent.showMessageBoxBySpindle(spdSizeWidth);
            spdSizeWidth.getSpinTextField().requestFocus();
            return false;
        }
        
        if (!spdScaleHeight.isEnableValue()) {
            parent.showMessageBoxBySpindle(spdScaleHeight);
            spdScaleHeight.getSpinTextField().requestFocus();
            return false;
        }
        
        if (!spdScaleWidth.isEnableValue()) {
            parent.showMessageBoxBySpindle(spdScaleWidth);
            spdScaleWidth.getSpinTextField().requestFocus();
            return false;
        }
        
        if (!spdRotate.isEnableValue()) {
            parent.showMessageBoxBySpindle(spdRotate);
            spdRotate.getSpinTextField().requestFocus();
            return false;
        }
        
        if (!spdCropLeft.isEnableValue() && spdCropLeft.isEnabled()) {
            parent.showMessageBoxBySpindle(spdCropLeft);
            spdCropLeft.getSpinTextField().requestFocus();
            return false;
        }
        
        if (!spdCropRight.isEnableValue() && spdCropRight.isEnabled()) {
            parent.showMessageBoxBySpindle(spdCropRight);
            spdCropRight.getSpinTextField().requestFocus();
            return false;
        }
        
        if (!spdCropTop.isEnableValue() && spdCropTop.isEnabled()) {
            parent.showMessageBoxBySpindle(spdCropTop);
            spdCropTop.getSpinTextField().requestFocus();
            return false;
        }
        
        if (!spdCropBottom.isEnableValue() && spdCropBottom.isEnabled()) {
            parent.showMessageBoxBySpindle(spdCropBottom);
            spdCropBottom.getSpinTextField().requestFocus();
            return false;
        }
        
        return isValid;
    }
     
/****************************** Accessor 영역 ****************************************/
     
    public int[] getCropPictureXYWH() {
        // Returns the field itself rather than a copy, so the caller sees later crop edits, and a
        // write into it changes this tab's state.
        return cropPictureXYWH;
    }
    
    /**
     * Redirects later handler writes to another property set; the backups and shown values still
     * come from the one loaded in initConfig.
     */
    public void setProperties(TProperties properties) {
        this.tProperties = properties;
    }
}
