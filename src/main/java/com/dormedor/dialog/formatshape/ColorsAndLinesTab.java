/*
 * Edits the fill, line and picture-margin settings of one shape by writing every user choice
 * straight into the shared TProperties object taken from the owning DialogFormatShape. The tab is
 * built in two steps: the constructor lays out the controls with absolute bounds, and initConfig
 * later loads the current property values into them and only then attaches the listeners. Because
 * listeners are added last, loading values does not echo them back into tProperties. After that,
 * each selector, combo, checkbox and spinner handler updates tProperties at once, and
 * checkValidValue lets the parent dialog reject invalid margin text before the values are used.
 */
package com.dormedor.dialog.formatshape;

import com.dormedor.MainResource;
import com.dormedor.component.EffectsSelector;
import com.dormedor.component.TSpindle;
import com.dormedor.dialog.DialogColor;
import com.dormedor.dialog.filleffects.DialogFillEffects;
import com.dormedor.event.TComponentValueEvent;
import com.dormedor.event.TComponentValueListener;
import com.dormedor.tobjects.CommonToolBarSetting;
import com.dormedor.tobjects.properties.TEffectProperties;
import com.dormedor.tobjects.properties.TProperties;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * ColorsAndLinesTab is a tab in DialogFormatShape.
 * With this tab, you can prepare the filling color, filling gradual change, picture filling, etc.,
 * and also the line forecolor, groundcolor, line width, dash style, etc., and also the margins for the image.
 */

public class ColorsAndLinesTab extends JPanel
{
    JPanel pnlFill = new JPanel();
    TitledBorder titledBorderFill;
    JLabel lblFillColor = new JLabel();
    JCheckBox chkSemiTransparent = new JCheckBox();
    JPanel pnlLine = new JPanel();
    TitledBorder titledBorderLine;
    JLabel lblLineColor = new JLabel();
    JLabel lblLineWeight = new JLabel();
    JLabel lblLineDashed = new JLabel();
    JPanel pnlMargin = new JPanel();
    TitledBorder titledBorderMargin;
    JLabel lblMarginLeft = new JLabel();
    TSpindle spdMarginLeft = new TSpindle();
    JLabel lblMarginTop = new JLabel();
    TSpindle spdMarginTop = new TSpindle();
    JLabel lblMarginRight = new JLabel();
    TSpindle spdMarginRight = new TSpindle();
    JLabel lblMarginBottom = new JLabel();
    TSpindle spdMarginBottom = new TSpindle();
    JCheckBox chkEnterSameValue = new JCheckBox();
    EffectsSelector fillEffectsSelector = new EffectsSelector();
    EffectsSelector lineEffectsSelector = new EffectsSelector();
    WidthComboBox cboWeight = new WidthComboBox();
    DashComboBox cboDashed = new DashComboBox();
    /**
     * Mirrors the "enter same value" checkbox. While true, a change in any margin spinner is
     * copied to all four spinners and all four stored margins.
     */
    private boolean isEnterSameValue = false;
    /**
     * Owning dialog. jbInit reads its unitMode and initMarginWithPicture reads its tObjectType, so
     * it must be non-null before construction completes.
     */
    DialogFormatShape parent = null;
    /**
     * Shared property object that every handler edits in place. The constructor takes it from the
     * parent, and setProperties can replace it, which must happen before initConfig reads it.
     */
    TProperties tProperties = null;
    /**
     * Colours applied when the user picks "auto" in the fill or line selector. They are kept in
     * step with the selectors through setFillAutoColor and setLineAutoColor.
     */
    private Color fillAutoColor = Color.white;
    private Color lineAutoColor = Color.black;

    public ColorsAndLinesTab(DialogFormatShape parent)
    {
        try
        {
            // parent and tProperties are assigned before jbInit because jbInit reads
            // parent.unitMode to configure the margin spinners.
            this.parent = parent;
            this.tProperties = parent.tProperties;
            jbInit();
            setVisible(true);
        } catch (Exception e)
        {
        }
    }

    /**
     * Registers one listener per control, each forwarding to the matching handler below. Each call
     * adds a fresh set, so calling it twice would run every handler twice per event. initConfig
     * calls it after the values are loaded, so setSelectedIndex and setSpinValueForUnitMode during
     * loading trigger no writes to tProperties.
     */
    public void initEvent()
    {
        fillEffectsSelector.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                fillEffectsSelector_actionPerformed(e);
            }
        });
        chkSemiTransparent.addItemListener(new java.awt.event.ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                chkSemiTransparent_itemStateChanged(e);
            }
        });
        lineEffectsSelector.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                lineEffectsSelector_actionPerformed(e);
            }
        });
        cboWeight.addItemListener(new java.awt.event.ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                cboWeight_itemStateChanged(e);
            }
        });
        cboDashed.addItemListener(new java.awt.event.ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                cboDashed_itemStateChanged(e);
            }
        });

        spdMarginLeft.addSICComponentValueListener(new TComponentValueListener()
        {
            public void tComponentValueChanged(TComponentValueEvent e)
            {
                spdMarginLeft_tComponentValueChanged(e);
            }
        });
        spdMarginTop.addSICComponentValueListener(new TComponentValueListener()
        {
            public void tComponentValueChanged(TComponentValueEvent e)
            {
                spdMarginTop_tComponentValueChanged(e);
            }
        });
        spdMarginRight.addSICComponentValueListener(new TComponentValueListener()
        {
            public void tComponentValueChanged(TComponentValueEvent e)
            {
                spdMarginRight_tComponentValueChanged(e);
            }
        });
        spdMarginBottom.addSICComponentValueListener(new TComponentValueListener()
        {
            public void tComponentValueChanged(TComponentValueEvent e)
            {
                spdMarginBottom_tComponentValueChanged(e);
            }
        });
        chkEnterSameValue.addItemListener(new java.awt.event.ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                chkEnterSameValue_itemStateChanged(e);
            }
        });

    }

    /**
     * Lays out the components of this tab.
     *
     * @throws Exception if the layout fails.
     */
    void jbInit() throws Exception
    {
        // The tab and its three group panels use a null layout, so every child is placed by the
        // fixed bounds given below and does not reflow when the tab is resized.
        this.setSize(438, 382);
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/dialog/formatshape/bundle/ColorsAndLinesTabBundle",
                MainResource.getLocale());
        titledBorderFill = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), bundle.getString("titledBorderFill"));
        titledBorderLine = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), bundle.getString("titledBorderLine"));
        titledBorderMargin = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), bundle.getString("titledBorderMargin"));

        this.setLayout(null);
        pnlFill.setBorder(titledBorderFill);
        pnlFill.setOpaque(false);
        pnlFill.setBounds(new Rectangle(12, 6, 404, 55));
        pnlFill.setLayout(null);
        lblFillColor.setText(bundle.getString("lblFillColor"));
        lblFillColor.setDisplayedMnemonic('C');
        lblFillColor.setBounds(new Rectangle(15, 20, 60, 20));
        fillEffectsSelector.setBounds(new Rectangle(90, 20, 110, 20));
        // The fill selector gets no-mode 0 and a background entry, and the line selector gets
        // no-mode 1 and no background entry. The handler below only reacts to a "background"
        // command for the fill selector.
        fillEffectsSelector.setNoMode((byte) 0);
        fillEffectsSelector.visibleBackground();
        chkSemiTransparent.setActionCommand("chkSemiTransparent");
        chkSemiTransparent.setMnemonic('S');
        chkSemiTransparent.setText(bundle.getString("chkSemiTransparent"));
        chkSemiTransparent.setBounds(new Rectangle(215, 20, 140, 20));
        pnlLine.setBorder(titledBorderLine);
        pnlLine.setOpaque(false);
        pnlLine.setBounds(new Rectangle(12, 66, 404, 85));
        pnlLine.setLayout(null);
        lblLineColor.setText(bundle.getString("lblLineColor"));
        lblLineColor.setDisplayedMnemonic('O');
        lblLineColor.setBounds(new Rectangle(15, 20, 70, 20));
        lineEffectsSelector.setBounds(new Rectangle(90, 20, 110, 20));
        lineEffectsSelector.setNoMode((byte) 1);
        lblLineWeight.setText(bundle.getString("lblLineWeight"));
        lblLineWeight.setDisplayedMnemonic('W');
        lblLineWeight.setBounds(new Rectangle(215, 20, 70, 20));
        cboWeight.setBounds(new Rectangle(275, 20, 110, 20));
        lblLineDashed.setText(bundle.getString("lblLineDashed"));
        lblLineDashed.setDisplayedMnemonic('D');
        lblLineDashed.setBounds(new Rectangle(15, 50, 80, 20));
        cboDashed.setBounds(new Rectangle(90, 50, 110, 20));
        pnlMargin.setBorder(titledBorderMargin);
        pnlMargin.setOpaque(false);
        pnlMargin.setBounds(new Rectangle(12, 156, 404, 110));
        pnlMargin.setLayout(null);
        lblMarginLeft.setText(bundle.getString("lblMarginLeft"));
        lblMarginLeft.setDisplayedMnemonic('L');
        lblMarginLeft.setBounds(new Rectangle(15, 20, 70, 22));
        // The label mnemonics are set, but focus reaches each margin spinner through this focus
        // accelerator on its inner text field, using the same letter as the label.
        spdMarginLeft.getSpinTextField().setFocusAccelerator('L');
        spdMarginLeft.setBounds(new Rectangle(105, 20, 90, 22));
        // Each margin spinner accepts 0 to 558.7 in its current unit. checkValidValue later asks
        // the spinner whether its text is acceptable.
        spdMarginLeft.setMax(558.7f);
        spdMarginLeft.setMin(0f);
        // unit mode 0 allows fractional values, the others whole numbers only
        if(parent.unitMode == 0 )
        {
            spdMarginLeft.setIntMode(false);
        }
        else
        {
            spdMarginLeft.setIntMode(true);
        }
        // The unit mode is passed on so the spinner can convert between the displayed value and
        // the stored integer margin through setSpinValueForUnitMode and pixelValueForUnitMode.
        spdMarginLeft.setUnitMode(parent.unitMode);
        lblMarginTop.setText(bundle.getString("lblMarginTop"));
        lblMarginTop.setDisplayedMnemonic('T');
        lblMarginTop.setBounds(new Rectangle(210, 20, 70, 22));
        spdMarginTop.getSpinTextField().setFocusAccelerator('T');
        spdMarginTop.setBounds(new Rectangle(295, 20, 90, 22));
        spdMarginTop.setMax(558.7f);
        spdMarginTop.setMin(0f);
        if(parent.unitMode == 0 )
        {
            spdMarginTop.setIntMode(false);
        }
        else
        {
            spdMarginTop.setIntMode(true);
        }
        spdMarginTop.setUnitMode(parent.unitMode);
        lblMarginRight.setText(bundle.getString("lblMarginRight"));
        lblMarginRight.setDisplayedMnemonic('R');
        lblMarginRight.setBounds(new Rectangle(15, 48, 70, 22));
        spdMarginRight.getSpinTextField().setFocusAccelerator('R');
        spdMarginRight.setBounds(new Rectangle(105, 48, 90, 22));
        spdMarginRight.setMax(558.7f);
        spdMarginRight.setMin(0f);
        if(parent.unitMode == 0 )
        {
            spdMarginRight.setIntMode(false);
        }
        else
        {
            spdMarginRight.setIntMode(true);
        }
        spdMarginRight.setUnitMode(parent.unitMode);
        lblMarginBottom.setText(bundle.getString("lblMarginBottom"));
        lblMarginBottom.setDisplayedMnemonic('B');
        lblMarginBottom.setBounds(new Rectangle(210, 48, 70, 22));
        spdMarginBottom.getSpinTextField().setFocusAccelerator('B');
        spdMarginBottom.setBounds(new Rectangle(295, 48, 90, 22));
        spdMarginBottom.setMax(558.7f);
        spdMarginBottom.setMin(0f);
        if(parent.unitMode == 0 )
        {
            spdMarginBottom.setIntMode(false);
        }
        else
        {
            spdMarginBottom.setIntMode(true);
        }
        spdMarginBottom.setUnitMode(parent.unitMode);
        chkEnterSameValue.setActionCommand("chkEnterSameValue");
        chkEnterSameValue.setMnemonic('E');
        chkEnterSameValue.setText(bundle.getString("chkMargin"));
        chkEnterSameValue.setBounds(new Rectangle(15, 78, 200, 20));
        // Children are added only after all bounds are set. The panels are not opaque, so the
        // tab's own background shows through the titled borders.
        this.add(pnlFill, null);
        pnlFill.add(lblFillColor, null);
        pnlFill.add(chkSemiTransparent, null);
        pnlFill.add(fillEffectsSelector, null);
        this.add(pnlLine, null);
        pnlLine.add(lblLineColor, null);
        pnlLine.add(lblLineWeight, null);
        pnlLine.add(lblLineDashed, null);
        pnlLine.add(lineEffectsSelector, null);
        pnlLine.add(cboWeight, null);
        pnlLine.add(cboDashed, null);
        this.add(pnlMargin, null);
        pnlMargin.add(lblMarginLeft, null);
        pnlMargin.add(spdMarginLeft, null);
        pnlMargin.add(lblMarginTop, null);
        pnlMargin.add(spdMarginTop, null);
        pnlMargin.add(lblMarginRight, null);
        pnlMargin.add(spdMarginRight, null);
        pnlMargin.add(lblMarginBottom, null);
        pnlMargin.add(spdMarginBottom, null);
        pnlMargin.add(chkEnterSameValue, null);
    }


    /**
     * Loads the current values into the controls and only then wires the listeners, so it should
     * run once, after tProperties is final. When the shape is a line type, fill is disabled and
     * fill effects are forced to 0 before initFillEffectsPropperties reads them. For example, a
     * line shape is shown with fill "none" and a disabled semi-transparent box.
     */
    protected void initConfig()
    {
        boolean isLineType = CommonToolBarSetting.isLineType();
        if(isLineType)
        {
            lblFillColor.setEnabled(false);
            fillEffectsSelector.setEnabled(false);
            this.tProperties.setFillEffects((byte) 0);
        }

        initFillEffectsPropperties();
        initLineEffectsProperties();
        initMarginWithPicture();
        initEvent();
    }

    /**
     * Copies the stored fill into the selector. The semi-transparent checkbox shows the stored
     * flag only for fill effect 1, the value that the "auto", "color" and "more" commands store.
     * Any other effect, including 0 for none, leaves the box disabled with its default unselected
     * state.
     */
    protected void initFillEffectsPropperties()
    {
        if (tProperties.getFillEffects() == 0)
            fillEffectsSelector.setNoMode((byte) 0);

        fillEffectsSelector.setAutoColor(fillAutoColor);
        fillEffectsSelector.setEffects(tProperties.getFillEffects());
        fillEffectsSelector.setForeColor(tProperties.getFillForeColor());
        fillEffectsSelector.setBackColor(tProperties.getFillBackColor());
        fillEffectsSelector.setPicture(tProperties.getFillEffectImage());

        fillEffectsSelector.repaint();

        if (tProperties.getFillEffects() == 1)
        {
            chkSemiTransparent.setSelected(tProperties.isSemitransparent());
        }
        else
        {
            chkSemiTransparent.setEnabled(false);
        }
    }

    /**
     * Copies the stored line effect and colours into the line selector. When the line effect is 0,
     * the weight and dash combos are disabled. Otherwise they keep their default enabled state.
     */
    protected void initLineEffectsProperties()
    {
        if (tProperties.getLineEffects() == 0)
        {
            lineEffectsSelector.setNoMode((byte) 1);
            setEnabledLineCombo(false);
        }
        lineEffectsSelector.setAutoColor(lineAutoColor);
        lineEffectsSelector.setEffects(tProperties.getLineEffects());
        lineEffectsSelector.setForeColor(tProperties.getLineForeColor());
        lineEffectsSelector.setBackColor(tProperties.getLineBackColor());
        lineEffectsSelector.setPicture(tProperties.getLineEffectImage());

        lineEffectsSelector.repaint();


        // The ten widths map in order to combo indexes 0 to 9. The exact float comparisons work
        // because every listed width is exactly representable in binary. A width outside the list,
        // such as 2.0, leaves the combo on its existing selection.
        float lineWidth = tProperties.getLineWidth();
        if (lineWidth == 0.25f)
        {
            cboWeight.setSelectedIndex(0);

        } else if (lineWidth == 0.5f)
        {
            cboWeight.setSelectedIndex(1);

        } else if (lineWidth == 0.75f)
        {
            cboWeight.setSelectedIndex(2);

        } else if (lineWidth == 1.0f)
        {
            cboWeight.setSelectedIndex(3);

        } else if (lineWidth == 1.5f)
        {
            cboWeight.setSelectedIndex(4);

        } else if (lineWidth == 2.25f)
        {
            cboWeight.setSelectedIndex(5);

        } else if (lineWidth == 3.0f)
        {
            cboWeight.setSelectedIndex(6);

        } else if (lineWidth == 4.5f)
        {
            cboWeight.setSelectedIndex(7);

        } else if (lineWidth == 5.0f)
        {
            cboWeight.setSelectedIndex(8);

        } else if (lineWidth == 6.0f)
        {
            cboWeight.setSelectedIndex(9);
        }

        // Dash styles 0 to 3 map to the same combo index, the same identity that
        // cboDashed_itemStateChanged uses when it writes the index back. Any other value leaves
        // the selection unchanged.
        byte dashStyle = tProperties.getDashStyle();
        if (dashStyle == 3)
        {
            cboDashed.setSelectedIndex(3);
        } else if (dashStyle == 2)
        {
            cboDashed.setSelectedIndex(2);
        } else if (dashStyle == 0)
        {
            cboDashed.setSelectedIndex(0);
        } else if (dashStyle == 1)
        {
            cboDashed.setSelectedIndex(1);
        }

    }

    protected void initMarginWithPicture()
    {
        // margins are only editable for picture objects
        if (parent.tObjectType == 4000)
        {
            // The spinners are enabled before they are filled with the stored integer margins,
            // which setSpinValueForUnitMode converts into the spinner's unit.
            setEnabledMarginWithPicture(true);
            int leftMarginWithPicture = tProperties.getLeftMarginWithPicture();
            int rightMarginWithPicture = tProperties.getRightMarginWithPicture();
            int topMarginWithPicture = tProperties.getTopMarginWithPicture();
            int bottomMarginWithPicture = tProperties.getBottomMarginWithPicture();
            //initialize the all value to ""
            spdMarginLeft.setTextInSpinTextField("");
            spdMarginRight.setTextInSpinTextField("");
            spdMarginTop.setTextInSpinTextField("");
            spdMarginBottom.setTextInSpinTextField("");
            spdMarginLeft.setSpinValueForUnitMode(leftMarginWithPicture);
            spdMarginRight.setSpinValueForUnitMode(rightMarginWithPicture);
            spdMarginTop.setSpinValueForUnitMode(topMarginWithPicture);
            spdMarginBottom.setSpinValueForUnitMode(bottomMarginWithPicture);
        } else
        {
            // Other object types show zero margins, and the spinners and the same-value checkbox
            // are disabled. checkValidValue then skips these spinners because it tests isEnabled
            // first.
            spdMarginLeft.setSpinValueForUnitMode(0);
            spdMarginRight.setSpinValueForUnitMode(0);
            spdMarginTop.setSpinValueForUnitMode(0);
            spdMarginBottom.setSpinValueForUnitMode(0);

            setEnabledMarginWithPicture(false);
        }
    }

    private void setEnabledMarginWithPicture(boolean isEnabled)
    {
        lblMarginLeft.setEnabled(isEnabled);
        lblMarginRight.setEnabled(isEnabled);
        lblMarginTop.setEnabled(isEnabled);
        lblMarginBottom.setEnabled(isEnabled);
        spdMarginLeft.setEnabled(isEnabled);
        spdMarginRight.setEnabled(isEnabled);
        spdMarginTop.setEnabled(isEnabled);
        spdMarginBottom.setEnabled(isEnabled);
        chkEnterSameValue.setEnabled(isEnabled);
    }

    /**
     * Handles a command from the fill selector and writes the result into tProperties. The
     * semi-transparent box is enabled first, then disabled again only for "none" and for effects
     * dialogs or backgrounds that do not produce effect 1 or -1. The "auto", "color" and "more"
     * commands all store fill effect 1 with a single back colour.
     */
    void fillEffectsSelector_actionPerformed(ActionEvent e)
    {
        chkSemiTransparent.setEnabled(true);

        EffectsSelector selector = (EffectsSelector) e.getSource();

        if (e.getActionCommand().equalsIgnoreCase("none"))
        {
            chkSemiTransparent.setSelected(false);
            chkSemiTransparent.setEnabled(false);
            tProperties.setFillEffects((byte) 0);

        } else if (e.getActionCommand().equalsIgnoreCase("auto"))
        {
            // "auto" repaints the selector with the tab's fill auto colour and stores the same
            // colour, so the stored colour follows setFillAutoColor.
            selector.setBackColor(fillAutoColor);
            selector.repaint();

            tProperties.setFillEffects((byte) 1);
            tProperties.setFillBackColor(fillAutoColor);

        } else if (e.getActionCommand().equalsIgnoreCase("color"))
        {
            // For "color", the selector already holds the picked swatch, so its back colour is
            // read rather than set.
            tProperties.setFillEffects((byte) 1);
            tProperties.setFillBackColor(selector.getBackColor());
        } else if (e.getActionCommand().equalsIgnoreCase("more"))
        {
            // isOK is read straight after the dialog is constructed. Only an accepted choice
            // changes the stored fill and the selector, and a cancelled dialog leaves both as they
            // were.
            DialogColor dlgColor = new DialogColor(this, selector.getBackColor());
            if (dlgColor.isOK)
            {
                tProperties.setFillEffects((byte) 1);
                tProperties.setFillBackColor(dlgColor.getColor());
                selector.setBackColor(dlgColor.getColor());
                selector.setEffects((byte) 1);
                chkSemiTransparent.setEnabled(true);
            }

        } else if (e.getActionCommand().equalsIgnoreCase("effects"))
        {

            // The effects dialog is seeded with all six stored fill values and run through
            // initConfig. On OK, the same six values are copied back into both the selector and
            // tProperties.
            DialogFillEffects dlgFillEffects = new DialogFillEffects(parent);
            dlgFillEffects.setEffects(tProperties.getFillEffects());
            dlgFillEffects.setBackColor(tProperties.getFillBackColor());
            dlgFillEffects.setForeColor(tProperties.getFillForeColor());
            dlgFillEffects.setEffectImage(tProperties.getFillEffectImage());
            dlgFillEffects.setEffectImageName(tProperties.getFillEffectImageName());
            dlgFillEffects.setEffectImageType(tProperties.getFillEffectImageType());

            dlgFillEffects.initConfig();

            if (dlgFillEffects.isOk)
            {
                selector.setEffects(dlgFillEffects.getEffects());
                selector.setBackColor(dlgFillEffects.getBackColor());
                selector.setForeColor(dlgFillEffects.getForeColor());
                selector.setPicture(dlgFillEffects.getEffectImage());

                tProperties.setFillEffects(dlgFillEffects.getEffects());
                tProperties.setFillBackColor(dlgFillEffects.getBackColor());
                tProperties.setFillForeColor(dlgFillEffects.getForeColor());
                tProperties.setFillEffectImageName(dlgFillEffects.getEffectImageName());
                tProperties.setFillEffectImageType(dlgFillEffects.getEffectImageType());
                tProperties.setFillEffectImage(dlgFillEffects.getEffectImage());
                // Semi-transparency is kept only for effect 1. For any other result, a selected
                // box is cleared in both the UI and tProperties before it is disabled, so the
                // stored flag cannot outlive the plain-colour fill.
                if(dlgFillEffects.getEffects() == 1)
                {
                    if(!chkSemiTransparent.isEnabled())
                    {
                        chkSemiTransparent.setEnabled(true);
                    }
                }
                else
                {
                    if(chkSemiTransparent.isEnabled())
                    {
                        if(chkSemiTransparent.isSelected())
                        {
                            chkSemiTransparent.setSelected(false);
                            tProperties.setSemitransparent(false);
                        }
                        chkSemiTransparent.setEnabled(false);
                    }
                }

                this.repaint();
            }
        }
        else if (e.getActionCommand().equalsIgnoreCase("background"))
        {
            // Copies the parent's background effect into the fill. The effect and back colour are
            // always taken, but the fore colour, image and image name only when non-null, and the
            // image type only when not -1. Otherwise the shape's previous values are kept.
            TEffectProperties bgEffect = parent.getBackgroudEffectsProperties();

            selector.setEffects(bgEffect.getEffects());
            tProperties.setFillEffects(bgEffect.getEffects());

            selector.setBackColor(bgEffect.getBackColor());
            tProperties.setFillBackColor(bgEffect.getBackColor());

            if (bgEffect.getForeColor() != null)
            {
                selector.setForeColor(bgEffect.getForeColor());
                tProperties.setFillForeColor(bgEffect.getForeColor());
            }

            if (bgEffect.getEffectImage() != null)
            {
                selector.setPicture(bgEffect.getEffectImage());
                tProperties.setFillEffectImage(bgEffect.getEffectImage());
            }

            if (bgEffect.getEffectImageName() != null)
                tProperties.setFillEffectImageName(bgEffect.getEffectImageName());
            if (bgEffect.getEffectImageType() != -1)
                tProperties.setFillEffectImageType(bgEffect.getEffectImageType());


            // Effects 1 and -1 both allow semi-transparency here. Any other effect clears and
            // disables the box in the same way as the effects-dialog branch.
            if (bgEffect.getEffects() == 1 ||
                    bgEffect.getEffects() == -1)
            {
                if (!chkSemiTransparent.isEnabled())
                    chkSemiTransparent.setEnabled(true);
            }
            else
            {
                if(chkSemiTransparent.isEnabled())
                {
                    if(chkSemiTransparent.isSelected())
                    {
                        chkSemiTransparent.setSelected(false);
                        tProperties.setSemitransparent(false);
                    }
                    chkSemiTransparent.setEnabled(false);
                }

            }

        }
        repaint();
    }

    /**
     * Handles a command from the line selector in the same way as the fill handler, but it has no
     * semi-transparency or background step. The weight and dash combos are re-enabled for every
     * command and disabled again only by "none", which stores line effect 0.
     */
    void lineEffectsSelector_actionPerformed(ActionEvent e)
    {
        setEnabledLineCombo(true);

        EffectsSelector selector = (EffectsSelector) e.getSource();

        if (e.getActionCommand().equalsIgnoreCase("none"))
        {

            setEnabledLineCombo(false);
            tProperties.setLineEffects((byte) 0);

        } else if (e.getActionCommand().equalsIgnoreCase("auto"))
        {
            // "auto" stores the line auto colour with effect 1. The selector is redrawn by the tab
            // repaint at the end of the method.
            selector.setBackColor(lineAutoColor);
            tProperties.setLineEffects((byte) 1);
            tProperties.setLineBackColor(lineAutoColor);

        } else if (e.getActionCommand().equalsIgnoreCase("color"))
        {
            tProperties.setLineEffects((byte) 1);
            tProperties.setLineBackColor(selector.getBackColor());
        } else if (e.getActionCommand().equalsIgnoreCase("more"))
        {
            // As with fill, only an accepted colour dialog changes the selector and the stored
            // line colour.
            DialogColor dlgColor = new DialogColor(this, selector.getBackColor());
            if (dlgColor.isOK)
            {
                selector.setEffects((byte) 1);
                selector.setBackColor(dlgColor.getColor());
                tProperties.setLineEffects((byte) 1);
                tProperties.setLineBackColor(dlgColor.getColor());
            }

        } else if (e.getActionCommand().equalsIgnoreCase("effects"))
        {

            // The same effects dialog is reused for lines, seeded with the six stored line values.
            // On OK, all six are written back to the line properties and the selector.
            DialogFillEffects dlgFillEffects = new DialogFillEffects(parent);
            dlgFillEffects.setEffects(tProperties.getLineEffects());
            dlgFillEffects.setBackColor(tProperties.getLineBackColor());
            dlgFillEffects.setForeColor(tProperties.getLineForeColor());
            dlgFillEffects.setEffectImage(tProperties.getLineEffectImage());
            dlgFillEffects.setEffectImageName(tProperties.getLineEffectImageName());
            dlgFillEffects.setEffectImageType(tProperties.getLineEffectImageType());

            dlgFillEffects.initConfig();

            if (dlgFillEffects.isOk)
            {
                selector.setEffects(dlgFillEffects.getEffects());
                selector.setBackColor(dlgFillEffects.getBackColor());
                selector.setForeColor(dlgFillEffects.getForeColor());
                selector.setPicture(dlgFillEffects.getEffectImage());

                tProperties.setLineEffects(dlgFillEffects.getEffects());
                tProperties.setLineBackColor(dlgFillEffects.getBackColor());
                tProperties.setLineForeColor(dlgFillEffects.getForeColor());
                tProperties.setLineEffectImageName(dlgFillEffects.getEffectImageName());
                tProperties.setLineEffectImageType(dlgFillEffects.getEffectImageType());
                tProperties.setLineEffectImage(dlgFillEffects.getEffectImage());
            }
        }
        this.repaint();
    }

    void cboDashed_itemStateChanged(ItemEvent e)
    {
        // The combo index is stored directly as the dash style, so the combo's item order must
        // match dash codes 0 to 3, which initLineEffectsProperties relies on when mapping back.
        tProperties.setDashStyle((byte) cboDashed.getSelectedIndex());
    }

    void cboWeight_itemStateChanged(ItemEvent e)
    {
        // The width comes from the combo's own mapping rather than the index, so it matches the
        // ten widths tested in initLineEffectsProperties only if WidthComboBox uses the same
        // order.
        tProperties.setLineWidth(cboWeight.getSelectedLineWidth());
    }

    void chkSemiTransparent_itemStateChanged(ItemEvent e)
    {
        tProperties.setSemitransparent(chkSemiTransparent.isSelected());
    }

    void chkEnterSameValue_itemStateChanged(ItemEvent e)
    {
        isEnterSameValue = chkEnterSameValue.isSelected();
    }

    /**
     * When linked, the changed spinner's displayed value is spread to all four margins. Otherwise
     * only this margin is converted to an integer with pixelValueForUnitMode and stored. The
     * right, top and bottom handlers below follow the same pattern.
     */
    void spdMarginLeft_tComponentValueChanged(TComponentValueEvent e)
    {
        if (isEnterSameValue)
        {
            enterSameSpinValue(spdMarginLeft.getSpinValue());
        } else
        {
            int leftMargin = spdMarginLeft.pixelValueForUnitMode();
            tProperties.setLeftMarginWithPicture(leftMargin);
        }
    }

    void spdMarginRight_tComponentValueChanged(TComponentValueEvent e)
    {
        if (isEnterSameValue)
        {
            enterSameSpinValue(spdMarginRight.getSpinValue());
        } else
        {
            int rightMargin = spdMarginRight.pixelValueForUnitMode();
            tProperties.setRightMarginWithPicture(rightMargin);
        }
    }

    void spdMarginTop_tComponentValueChanged(TComponentValueEvent e)
    {
        if (isEnterSameValue)
        {
            enterSameSpinValue(spdMarginTop.getSpinValue());
        } else
        {
            int topMargin = spdMarginTop.pixelValueForUnitMode();
            tProperties.setTopMarginWithPicture(topMargin);
        }
    }

    void spdMarginBottom_tComponentValueChanged(TComponentValueEvent e)
    {
        if (isEnterSameValue)
        {
            enterSameSpinValue(spdMarginBottom.getSpinValue());
        } else
        {
            int bottomMargin = spdMarginBottom.pixelValueForUnitMode();
            tProperties.setBottomMarginWithPicture(bottomMargin);
        }
    }

    /**
     * Sets all four spinners to the same displayed value, then converts only the left spinner and
     * stores that one integer in all four margins. Since the spinners share a unit mode and now
     * hold equal values, the left result stands for all of them.
     */
    private void enterSameSpinValue(float sameSpinValue)
    {
        spdMarginLeft.setSpinValue(sameSpinValue);
        spdMarginRight.setSpinValue(sameSpinValue);
        spdMarginTop.setSpinValue(sameSpinValue);
        spdMarginBottom.setSpinValue(sameSpinValue);
        int margin = spdMarginLeft.pixelValueForUnitMode();
        tProperties.setLeftMarginWithPicture(margin);
        tProperties.setRightMarginWithPicture(margin);
        tProperties.setTopMarginWithPicture(margin);
        tProperties.setBottomMarginWithPicture(margin);
    }

    /**
     * Focusability is switched together with the enabled state so disabled combos are also skipped
     * during keyboard traversal.
     */
    private void setEnabledLineCombo(boolean isEnabled)
    {
        cboDashed.setEnabled(isEnabled);
        cboDashed.setFocusable(isEnabled);
        cboWeight.setEnabled(isEnabled);
        cboWeight.setFocusable(isEnabled);
    }

    public void setProperties(TProperties properties)
    {
        this.tProperties = properties;
    }

    /**
     * Updates both the field used by the "auto" command and the colour the selector shows for its
     * auto entry.
     */
    public void setFillAutoColor(Color newFillAutoColor)
    {
        this.fillAutoColor = newFillAutoColor;
        fillEffectsSelector.setAutoColor(newFillAutoColor);
    }

    public Color getFillAutoColor()
    {
        return fillAutoColor;
    }

    public void setLineAutoColor(Color newLineAutoColor)
    {
        this.lineAutoColor = newLineAutoColor;
        lineEffectsSelector.setAutoColor(newLineAutoColor);
    }

    public Color getLineAutoColor()
    {
        return lineAutoColor;
    }

    /**
     * Checks the margin spinners in the order left, right, top, bottom. The first enabled spinner
     * whose text is not acceptable gets the parent's message box and keyboard focus, and the
     * method returns false. Disabled spinners are never checked, so a non-picture object always
     * passes.
     */
    public boolean checkValidValue()
    {
        boolean isValid = true;

        if (spdMarginLeft.isEnabled())
        {
            if (!spdMarginLeft.isEnableValue())
            {
                parent.showMessageBoxBySpindle(spdMarginLeft);
                spdMarginLeft.getSpinTextField().requestFocus();
                return false;
            }
        }

        if (spdMarginRight.isEnabled())
        {
            if (!spdMarginRight.isEnableValue())
            {
                parent.showMessageBoxBySpindle(spdMarginRight);
                spdMarginRight.getSpinTextField().requestFocus();
                return false;
            }
        }

        if (spdMarginTop.isEnabled())
        {
            if (!spdMarginTop.isEnableValue())
            {
                parent.showMessageBoxBySpindle(spdMarginTop);
                spdMarginTop.getSpinTextField().requestFocus();
                return false;
            }
        }

        if (spdMarginBottom.isEnabled())
        {
            if (!spdMarginBottom.isEnableValue())
            {
                parent.showMessageBoxBySpindle(spdMarginBottom);
                spdMarginBottom.getSpinTextField().requestFocus();
                return false;
            }
        }

        return isValid;
    }
}
