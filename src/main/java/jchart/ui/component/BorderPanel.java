/*
 * A Swing panel with a fixed layout where the user picks a shape's border line as automatic, none
 * or custom, with color, dash and width controls, and each choice is mirrored onto a shared
 * preview panel. The constructor builds and places the controls, attaches listeners and then sets
 * localized texts. initializePanel loads a ShapeStyle's automatic and current line settings into
 * the controls, and the handlers then push user changes to the preview. Touching the color, dash
 * or width control switches the selection to Custom. setShapeStylePreviewPanel must be called
 * before initializePanel or any user event, because the handlers use panelPreview.
 */
package jchart.ui.component;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jchart.shapestyle.ShapeStyle;

public class BorderPanel extends JPanel {

    ShapeStylePreviewPanel panelPreview;
    /**
     * Read in jbInit and updateUIComponent: 0 disables the None radio at construction, 1 adds the
     * shadow checkbox, and any other value removes it.
     */
    private byte mode;
    
    JRadioButton radioButtonBorderAuto = new JRadioButton();
    JRadioButton radioButtonBorderNone = new JRadioButton();
    JRadioButton radioButtonBorderCustom = new JRadioButton();
  
    private EffectsSelector lineEffectsSelector;

    private DashComboBox cboDashed = new DashComboBox();

    private WidthComboBox cboWeight = new WidthComboBox();
    
    JLabel labelBorderStyle = new JLabel();
    JLabel labelBorderColor = new JLabel();
    JLabel labelBorderWeight = new JLabel();

    public JCheckBox checkBoxBorderShadow = new JCheckBox();
    JCheckBox checkBoxBorderSmooth = new JCheckBox();
    
    /**
     * Cache of the style's automatic line settings, filled by initializePanel and applied when
     * Auto is chosen or the selector sends "auto".
     */
    private Color lineAutoColor = Color.black;
    private float lineAutoWidth = 1f;
    private byte  lineAutoDashStyle = 0;
    
    public BorderPanel(Locale locale, byte mode) {
    	this.mode = mode;
    	// Created before jbInit, which positions and configures the selector.
    	lineEffectsSelector = new EffectsSelector(locale);
        // An exception from jbInit is swallowed, so updateLocale still runs on a partly built
        // panel.
        try {
            jbInit();
        } catch (Exception e) {
        }
        updateLocale(locale);
    }

    private void jbInit() throws Exception {

        // With a null layout every child is placed by its own rectangle, so moving one row means
        // shifting the others by hand: style at y 90, color at 115, weight at 147, shadow at 174.
        setLayout(null);
        if ( mode == 0 ) 
            radioButtonBorderNone.setEnabled(false);
        
        radioButtonBorderAuto.setBounds(new Rectangle(12, 20, 104, 21));
        radioButtonBorderNone.setBounds(new Rectangle(12, 42, 97, 21));
        radioButtonBorderCustom.setBounds(new Rectangle(12, 61, 100, 21));
      
        cboDashed.setBounds(new Rectangle(72, 90, 102, 19));

        labelBorderColor.setBounds(new Rectangle(12, 115, 59, 19));
        lineEffectsSelector.setBounds(new Rectangle(72, 115, 102, 19));
        
        cboWeight.setBounds(new Rectangle(72, 147, 102, 19));
        
        checkBoxBorderShadow.setBounds(new Rectangle(12, 174, 95, 21));
        
        labelBorderStyle.setBounds(new Rectangle(12, 90, 57, 19));
        
        labelBorderWeight.setBounds(new Rectangle(12, 147, 57, 19));
        
        // Listeners are attached only after setup, so changes made while configuring reach no
        // handler, and the handlers need panelPreview, which is not set yet.
        setUp();
        
        addListeners();

    }

    private void addListeners() { 
    
        radioButtonBorderAuto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                radioButtonBorderAuto_actionPerformed(e);
            }
        });
        radioButtonBorderNone.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                radioButtonBorderNone_actionPerformed(e);
            }
        });
        radioButtonBorderCustom.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                radioButtonBorderCustom_actionPerformed(e);
            }
        });
        lineEffectsSelector.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                lineEffectsSelector_actionPerformed(e);
            }
        });
        // JComboBox sends one item event for the deselected entry and one for the newly selected
        // entry; the handler reads the current selection each time, so both calls push the same
        // value.
        cboWeight.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                cboWeight_itemStateChanged(e);
            }
        });
        cboDashed.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                cboDashed_itemStateChanged(e);
            }
        });
        checkBoxBorderShadow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                checkBoxBorderShadow_actionPerformed(e);
            }
        });
        radioButtonBorderNone.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                radioButtonBorderNone_actionPerformed(e);
            }
        });
        radioButtonBorderAuto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                radioButtonBorderAuto_actionPerformed(e);
            }
        });
    }
    
    private void setUp() {
      
        // configure the color selector
        lineEffectsSelector.hideNone();
        // Hides the selector's none, background, effect and more entries, leaving only the color
        // choices before its effects mode is set.
        lineEffectsSelector.hideBackground();
        lineEffectsSelector.hideEffect();
        lineEffectsSelector.hideMore();
        lineEffectsSelector.setEffects(EffectsSelector.EFFECTS_NO_LINE_MODE);
        
        // Add components
        add(radioButtonBorderAuto, null);
        add(radioButtonBorderNone, null);
        add(radioButtonBorderCustom, null);
        
        add(labelBorderStyle, null);
        add(labelBorderWeight, null);
        
        // lines
        add(lineEffectsSelector, null); // color
        add(cboDashed, null);
        add(cboWeight, null);  // add width comboBox
        add(labelBorderColor, null); // color
         
        // group radioButtons
        ButtonGroup groupBorder = new ButtonGroup();
        groupBorder.add(radioButtonBorderAuto);
        groupBorder.add(radioButtonBorderNone);
        groupBorder.add(radioButtonBorderCustom);
        updateUIComponent();
    }
    
    /**
     * Also called from initializePanel; adding a component that is already in the container just
     * re-adds it, so calling this again is harmless.
     */
    private void updateUIComponent() {
         if ( mode == 1 ){
            add(checkBoxBorderShadow);
         } else {
            remove(checkBoxBorderShadow);
         }
    }
    
       
    /**
     * Selecting combo entries below fires item events whose handlers force Custom and update
     * panelPreview. The radio chosen by the switch at the end therefore decides the final state,
     * because setSelected sends no action event and so does not run the radio handlers.
     */
    public void initializePanel(ShapeStyle shapeStyle) {
        updateUIComponent();
       
        lineAutoColor = shapeStyle.getLineAutoColor();
        // The style's raw automatic width is converted to a stroke width here, while the same raw
        // value is handed to WidthComboBox.setAutoIndex.
        lineAutoWidth  = ShapeStyle.getLineWidth( shapeStyle.getLineAutoWidth());
        lineAutoDashStyle = shapeStyle.getLineAutoDashStyle();
  
        lineEffectsSelector.setBackColor(shapeStyle.getLineColor());
        lineEffectsSelector.repaint();
   
        // setAutoIndex is static, so it affects every WidthComboBox, and it is set before this
        // combo's own selection.
        WidthComboBox.setAutoIndex(shapeStyle.getLineAutoWidth());
        cboWeight.setSelectedIndex(shapeStyle.getLineWidthIndex());
   
        // The dash combo is set twice and only the style's actual dash index stays selected;
        // either change can fire an item event.
        cboDashed.setSelectedIndex(shapeStyle.getLineAutoDashStyle());
        cboDashed.setSelectedIndex(shapeStyle.getLineDashStyle());
        
        byte lineType  = shapeStyle.getLineType();
        // A line type other than these three leaves the radios as they were; NONE also switches
        // the selector into its no-line mode.
        switch(lineType) {
            case ShapeStyle.AUTO : radioButtonBorderAuto.setSelected(true); break;
            case ShapeStyle.NONE : 
                    lineEffectsSelector.setNoMode(EffectsSelector.EFFECTS_NO_LINE_MODE);
                    radioButtonBorderNone.setSelected(true); break;
            case ShapeStyle.CUSTOM : radioButtonBorderCustom.setSelected(true); break;
        }

        // Set even when the checkbox is hidden because mode is not 1.
        checkBoxBorderShadow.setSelected(shapeStyle.hasShade());
    }
    
    public void setShapeStylePreviewPanel(ShapeStylePreviewPanel panelPreview) {
        this.panelPreview = panelPreview;
    }

    public void updateLocale(Locale locale) {
        
        // getString throws MissingResourceException if a key is absent; this method can be called
        // again later to relabel the panel.
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/BorderPanelBundle", locale );
        
        radioButtonBorderAuto.setText(bundle.getString("borderAuto"));
        radioButtonBorderNone.setText(bundle.getString("borderNone"));
        radioButtonBorderCustom.setText(bundle.getString("borderCustom"));
       
        checkBoxBorderShadow.setText(bundle.getString("shadow"));
        labelBorderStyle.setText(bundle.getString("style"));
        labelBorderColor.setText(bundle.getString("borderColor"));
        labelBorderWeight.setText(bundle.getString("weight"));

    }
    
   	void radioButtonBorderAuto_actionPerformed(ActionEvent e) {
        // An action event also arrives when the button ends up unselected, and those events are
        // ignored.
        if ( ! radioButtonBorderAuto.isSelected() ) 
            return; 
   
        lineEffectsSelector.setBackColor(lineAutoColor);
        lineEffectsSelector.repaint();
     
        // Putting the combos back to auto can fire their item events, which select Custom, so
        // selectAutoButton must come after them to restore Auto.
        cboDashed.setAuto();
        cboWeight.setAuto();
            
        selectAutoButton();
        
        panelPreview.setBorderDashStyle(getLineAutoDashStyle());
        panelPreview.setBorderWidth(getLineAutoWidth());
        panelPreview.setBorderColor(getLineAutoColor());
        panelPreview.repaint();
	}

	void radioButtonBorderNone_actionPerformed(ActionEvent e) {
        if ( ! radioButtonBorderNone.isSelected()) 
            return;
           
        // Only marks the preview as having no line; the dash, width and color controls keep their
        // values.
        selectNoneButton();
        panelPreview.repaint();
	}

	void radioButtonBorderCustom_actionPerformed(ActionEvent e) {
        if ( ! radioButtonBorderCustom.isSelected()) 
            return;
       
        // Only the selector's color is pushed; the preview keeps whatever dash and width it last
        // received.
        selectCustomButton();
        panelPreview.setBorderColor(lineEffectsSelector.getBackColor());
        panelPreview.repaint();
	}

    /////////////////////////////////////////////
    // Line Effects Selector
    /////////////////////////////////////////////
    void lineEffectsSelector_actionPerformed(ActionEvent e) {
        // Any selector action first switches to Custom. The "auto" command resets the selector to
        // the cached automatic color without updating the preview color, "color" pushes the chosen
        // color, and any other command only repaints.
        selectCustomButton();
        EffectsSelector selector = (EffectsSelector)e.getSource();
        
        if ( e.getActionCommand().equalsIgnoreCase("auto")) {
            selector.setBackColor(lineAutoColor);
        } else if ( e.getActionCommand().equalsIgnoreCase("color") ) {
            panelPreview.setBorderColor(selector.getBackColor());
        }

         panelPreview.repaint();
    }
  

    /////////////////////////////////////////////
    // Line Dashed 
    /////////////////////////////////////////////
    void cboDashed_itemStateChanged(ItemEvent e) {
        selectCustomButton();
        // The selected index is passed as the dash style after a cast to byte.
        panelPreview.setBorderDashStyle((byte)cboDashed.getSelectedIndex());
        panelPreview.repaint();
    }

    
    /////////////////////////////////////////////
    // Line Width
    /////////////////////////////////////////////
	void cboWeight_itemStateChanged(ItemEvent e) {
        // A style without line has no width in the list (index -1): nothing is selected then.
        if (cboWeight.getSelectedIndex() < 0)
            return;
        selectCustomButton();
        // The preview receives the stroke width that the combo derives from the selected entry,
        // not the index itself.
        panelPreview.setBorderWidth(cboWeight.getSelectedLineWidth());
        panelPreview.repaint();
    }

    private void selectCustomButton() {
        // setSelected sends no action event, so the Custom handler does not run; the preview is
        // switched to a custom line directly instead.
        radioButtonBorderCustom.setSelected(true);
        radioButtonBorderCustom.requestFocus();
         
        panelPreview.setCustomLine();
    }

    private void selectAutoButton() {
        radioButtonBorderAuto.setSelected(true);
        radioButtonBorderAuto.requestFocus();
        
        panelPreview.setAutoLine();    
    }

    private void selectNoneButton() {
        radioButtonBorderNone.setSelected(true);
        radioButtonBorderNone.requestFocus();
        
        panelPreview.setNoneLine();
    }

    void checkBoxBorderShadow_actionPerformed(ActionEvent e) {
        // Only the shadow flag changes; the line settings are untouched.
        panelPreview.setShadow(checkBoxBorderShadow.isSelected());
        panelPreview.repaint();
    }

    /**
     * Copies the style's current line color, width and dash into the automatic cache, unlike
     * initializePanel, which reads the style's automatic values.
     */
    private void setAuto(ShapeStyle stl ) {
        setLineAutoColor(stl.getLineColor() );
        setLineAutoWidth(stl.getLineWidth());
        setLineAutoDashStyle(stl.getLineDashStyle());
    }

    private Color getLineAutoColor() {
        return lineAutoColor;
    }
    private void setLineAutoColor(Color color) {
        lineAutoColor = color;
    }

    private float getLineAutoWidth() {
        return lineAutoWidth;
    }
    private void setLineAutoWidth(float width) {
         lineAutoWidth = width;
    }

    private byte getLineAutoDashStyle() {
        return lineAutoDashStyle;
    }

    private void setLineAutoDashStyle(byte dashStyle) {
        lineAutoDashStyle = dashStyle;
    }

    
    public void setNoneEnabled(boolean isEnable) {
        // Can re-enable the None radio after mode 0 disabled it at construction.
        radioButtonBorderNone.setEnabled(isEnable);
    }
}
