package garnoria.ui.dialog;

import com.dormedor.component.ColorChooseButton;
import com.dormedor.component.ExplainLine;
import com.dormedor.component.HLine;
import com.dormedor.dialog.DialogColor;
import com.dormedor.tgraphics.FillEffects;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import garnoria.cellformat.CellFormat;

/**
 * This panel, located in the Patterns tab panel, allows user to select
 * a gradient pattern - one of four variants for each of four shading
 * styles, with one or two colors. It also allows user to adjust brightness.
 */
class DialogFormatCellsPatternsTabGradientPanel extends JPanel implements ActionListener,
                ItemListener, ChangeListener, MouseListener {
    /** parent panel where this class inserted */
    DialogFormatCellsPatternsTab parent;
    /* components */
    JLabel colorsLabel, darkLabel, lightLabel;
    ExplainLine shadingStylesLabel, variantsLabel;

    ButtonGroup colorsGroup, shadingGroup;
    /* Radio buttons */
    JRadioButton horizontalRadio, diagonalUpRadio, verticalRadio, diagonalDownRadio,
                 oneColorRadio, twoColorRadio;

    ColorChooseButton oneColorButton, twoColorButton;

    JSlider brightnessSlider;
    /* these panels display the four variants of the current shading style */
    FillEffectsPanel firstFePanel, secondFePanel, thirdFePanel, fourthFePanel;
    /* popup menu items for one color and two color sets buttons */
    JPopupMenu oneColorPopup, twoColorPopup;
    /*
     *  Constant values for the shading types.
     *
     *  110  -  horisontal
     *  120  -  vertical
     *  130  -  diagonal 1
     *  140  -  diagonal 2
     */
    public final static int SHADINGSTYLE_HORIZONTAL = 110;
    public final static int SHADINGSTYLE_VERTICAL = 120;
    public final static int SHADINGSTYLE_DIAGONALUP = 130;
    public final static int SHADINGSTYLE_DIAGONALDOWN = 140;
    /* the first shading style by default */
    int shadingStyle = 110;
    /* color whose hue and saturation are used for the brightness adjustment */
    Color startColor = Color.white,
    /* EndColor is the color used to perform gradient view */
    endColor = Color.black;
    /* holds fill effect patterns parameters */
    FillEffects fillEffects = new FillEffects();
    /* localized messages */
    ResourceBundle bundle;

    /**
     *  constructor
     *
     *  @param DialogFormatCellsPatternsTab parent - parent panel where
     *                                     this panel is inserted
     */
    DialogFormatCellsPatternsTabGradientPanel(DialogFormatCellsPatternsTab parent) {
        this.parent = parent;
        // bundle must be set before the border title and init read strings from it.
        bundle = parent.bundle;
        // With a null layout, every child is placed only by the setBounds calls in
        // setComponentsBounds.
        setLayout(null);
        setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                   bundle.getString("gradient")));
        setOpaque(false);
        init();
        setComponentsBounds();
        // Listeners are added last, so setValue(20) during setup does not run stateChanged or mark
        // the parent changed.
        addListeners();
    }

    /**
     *  initiates components
     */
    void init() {
        colorsLabel = new JLabel(bundle.getString("colors"));
        shadingStylesLabel = new ExplainLine(bundle.getString("shadingStylesLabel"));
        variantsLabel = new ExplainLine(bundle.getString("variantsLabel"));
        /* set up ButtonGroups */
        colorsGroup = new ButtonGroup();
        shadingGroup = new ButtonGroup();
        /* initiates radio buttons */
        horizontalRadio = new JRadioButton(bundle.getString("horizontalRadio"));
        diagonalUpRadio = new JRadioButton(bundle.getString("diagonalUpRadio"));
        verticalRadio = new JRadioButton(bundle.getString("verticalRadio"));
        diagonalDownRadio = new JRadioButton(bundle.getString("diagonalDownRadio"));
        oneColorRadio = new JRadioButton(bundle.getString("oneColorRadio"));
        twoColorRadio = new JRadioButton(bundle.getString("twoColorRadio"));
        brightnessSlider = new JSlider();
        oneColorButton = new ColorChooseButton();

        /* Autocolor for two color set is white */
        twoColorButton = new ColorChooseButton();
        twoColorButton.setAutoColor(Color.white);
        darkLabel = new JLabel(bundle.getString("darkLabel"));
        lightLabel = new JLabel(bundle.getString("lightLabel"));
        /* grid of patterns */
        firstFePanel = new FillEffectsPanel((byte)2);
        secondFePanel = new FillEffectsPanel((byte)5);
        thirdFePanel = new FillEffectsPanel((byte)8);
        fourthFePanel = new FillEffectsPanel((byte)11);
        /* popup menu items for one color and two color sets buttons */
        oneColorPopup = new JPopupMenu("PopupMenu");
        twoColorPopup = new JPopupMenu("PopupMenu");
    }

    /**
     *  set up bounds for ginven components
     */
    void setComponentsBounds() {
        colorsLabel.setBounds(10, 20, 40, 20);
        HLine colorsHline = new HLine(200);
        colorsHline.setBounds(50, 30, 185, 20);
        add(colorsHline);

        oneColorRadio.setBounds(20, 38, 81, 21);
        twoColorRadio.setBounds(20, 63, 81, 21);
        colorsGroup.add(oneColorRadio);
        colorsGroup.add(twoColorRadio);

        oneColorButton.setBounds(127, 38, 100, 20);
        twoColorButton.setBounds(127, 63, 100, 20);

        twoColorButton.setVisible(false);
        twoColorButton.add(twoColorPopup);
        twoColorButton.add(twoColorPopup);
        darkLabel.setBounds(127, 86, 45, 14);
        lightLabel.setBounds(199, 86, 38, 14);
        // These are the same bounds as twoColorButton. The color-mode handlers show one and hide
        // the other, and twoColorButton starts hidden.
        brightnessSlider.setBounds(127, 63, 100, 20);
        // A range of 0 to 40 starting at 20 gives an initial brightness of 0.5.
        brightnessSlider.setMinimum(0);
        brightnessSlider.setMaximum(40);
        brightnessSlider.setVisible(true);
        brightnessSlider.setValue(20);

        shadingStylesLabel.setBounds(10, 100, 225, 20);
        horizontalRadio.setBounds(20, 120, 81, 21);
        verticalRadio.setBounds(20, 138, 81, 21);
        diagonalUpRadio.setBounds(129, 120, 112, 21);
        diagonalDownRadio.setBounds(129, 137, 113, 21);
        shadingGroup.add(horizontalRadio);
        shadingGroup.add(verticalRadio);
        shadingGroup.add(diagonalUpRadio);
        shadingGroup.add(diagonalDownRadio);

        variantsLabel.setBounds(12, 162, 225, 20);
        firstFePanel.setBounds(24, 189, 40, 40);
        firstFePanel.setBorder(BorderFactory.createEtchedBorder());
        secondFePanel.setBounds(78, 189, 40, 40);
        secondFePanel.setBorder(BorderFactory.createEtchedBorder());
        thirdFePanel.setBounds(133, 189, 40, 40);
        thirdFePanel.setBorder(BorderFactory.createEtchedBorder());
        fourthFePanel.setBounds(187, 189, 40, 40);
        fourthFePanel.setBorder(BorderFactory.createEtchedBorder());
        add(firstFePanel);
        add(secondFePanel);
        add(thirdFePanel);
        add(fourthFePanel);

        add(colorsLabel);
        add(oneColorRadio);
        add(oneColorButton);
        add(twoColorRadio);
        add(brightnessSlider);
        add(variantsLabel);
        add(twoColorButton);
        add(diagonalDownRadio);
        add(shadingStylesLabel);
        add(diagonalUpRadio);
        add(verticalRadio);
        add(horizontalRadio);
        add(darkLabel);
        add(lightLabel);
    }

    /**
     *  set up listeners for components
     */
    void addListeners() {
        // The panel listens to itself, so clicks outside the four pattern panels also reach
        // mouseClicked.
        addMouseListener(this);
        oneColorRadio.addActionListener(this);
        twoColorRadio.addActionListener(this);
        diagonalDownRadio.addActionListener(this);
        diagonalUpRadio.addActionListener(this);
        verticalRadio.addActionListener(this);
        horizontalRadio.addActionListener(this);
        oneColorRadio.addItemListener(this);
        twoColorRadio.addItemListener(this);
        diagonalDownRadio.addItemListener(this);
        diagonalUpRadio.addItemListener(this);
        verticalRadio.addItemListener(this);
        horizontalRadio.addItemListener(this);
        oneColorButton.addActionListener(this);
        twoColorButton.addActionListener(this);
        brightnessSlider.addChangeListener(this);
        firstFePanel.addMouseListener(this);
        secondFePanel.addMouseListener(this);
        thirdFePanel.addMouseListener(this);
        fourthFePanel.addMouseListener(this);
    }

    /**
     * Determines what kind of action performed
     *
     *  @param ActionEvent e - action event
     */
    public void actionPerformed(ActionEvent e) {
        Object es = e.getSource();

        // The shading radios match no branch here; their style change is handled in
        // itemStateChanged, so here they only set isChanged.
        if(es == oneColorRadio) {
            caseOneColorRadio();
        } else if(es == twoColorRadio) {
            caseTwoColorRadio();
        } else if(es == oneColorButton) {
            caseOneColor(e);
        } else if(es == twoColorButton)  {
            caseTwoColor(e);
        }

        parent.isChanged = true;
    }

    /**
     * Handles action performed for one color radio button
     */
    void caseOneColorRadio() {
        // In one-color mode the brightness gray is the back color and the chosen color is the fore
        // color. setBrightness recomputes endColor from the slider before the panels receive it.
        setBrightness();
        firstFePanel.applyBackColor(endColor);
        secondFePanel.applyBackColor(endColor);
        thirdFePanel.applyBackColor(endColor);
        fourthFePanel.applyBackColor(endColor);

        twoColorButton.setVisible(false);

        brightnessSlider.setVisible(true);
        darkLabel.setVisible(true);
        lightLabel.setVisible(true);
    }

    /**
     * Handles action performed for two colors radio button
     */
    void caseTwoColorRadio() {
        // This reads the background, which initConfig fills from the cell's back color, whereas
        // caseTwoColor reads getColor().
        Color color = twoColorButton.getBackground();

        firstFePanel.applyBackColor(color);
        secondFePanel.applyBackColor(color);
        thirdFePanel.applyBackColor(color);
        fourthFePanel.applyBackColor(color);

        twoColorButton.setVisible(true);

        brightnessSlider.setVisible(false);
        darkLabel.setVisible(false);
        lightLabel.setVisible(false);
    }

    /**
     * Handles action performed for two color button
     *
     * @param ActionEvent - action performed
     */
    void caseTwoColor(ActionEvent e) {
        String command = e.getActionCommand();

        if(command.equalsIgnoreCase("more")) {
            // Only the "more" command, compared ignoring case, opens DialogColor. Any other
            // command applies the color the button already holds. The dialog result is stored in
            // the button before it is read below.
            DialogColor colorDlg = new DialogColor(parent.owner, true,
                                      twoColorButton.getColor());
            twoColorButton.setColor(colorDlg.getColor());
        }

        Color color = twoColorButton.getColor();

        firstFePanel.applyBackColor(color);
        secondFePanel.applyBackColor(color);
        thirdFePanel.applyBackColor(color);
        fourthFePanel.applyBackColor(color);
    }

    /**
     * This mirrors caseTwoColor, but the one-color choice sets the fore color of the four panels,
     * while the two-color choice sets their back color.
     */
    void caseOneColor(ActionEvent e) {
        String command = e.getActionCommand();

        if(command.equalsIgnoreCase("more")) {
            DialogColor colorDlg = new DialogColor(parent.owner, true,
                                      oneColorButton.getColor());
            oneColorButton.setColor(colorDlg.getColor());
        }

        Color color = oneColorButton.getColor();

        firstFePanel.applyForeColor(color);
        secondFePanel.applyForeColor(color);
        thirdFePanel.applyForeColor(color);
        fourthFePanel.applyForeColor(color);
    }

    /**
     * This runs for both SELECTED and DESELECTED events, with no check of getStateChange(). On a
     * style switch the deselected button's handler also runs, and the panels keep the style
     * applied last. Every item event, including those from the color radios, sets
     * parent.isChanged.
     */
    public void itemStateChanged(ItemEvent e) {
        Object es = e.getSource();

        if(es == horizontalRadio) {
            caseHorizontal();
        } else if(es == verticalRadio) {
            caseVertical();
        } else if(es == diagonalUpRadio) {
            caseDiagonalUp();
        } else if(es == diagonalDownRadio) {
            caseDiagonalDown();
        }
        parent.isChanged = true;
    }

    /**
     *  Handles state changing for horizontal type radio button
     */
    void caseHorizontal() {
        firstFePanel.applyFillEffectsType((byte)2);
        secondFePanel.applyFillEffectsType((byte)5);
        thirdFePanel.applyFillEffectsType((byte)8);
        fourthFePanel.applyFillEffectsType((byte)11);
    }

    /**
     *  Handles state changing for vertical type radio button
     */
    void caseVertical() {
        firstFePanel.applyFillEffectsType((byte)14);
        secondFePanel.applyFillEffectsType((byte)17);
        thirdFePanel.applyFillEffectsType((byte)20);
        fourthFePanel.applyFillEffectsType((byte)23);
    }

    /**
     *  Handles state changing for diagonal up type radio button
     */
    void caseDiagonalUp() {
        firstFePanel.applyFillEffectsType((byte)26);
        secondFePanel.applyFillEffectsType((byte)29);
        thirdFePanel.applyFillEffectsType((byte)32);
        fourthFePanel.applyFillEffectsType((byte)35);
    }

    /**
     *  Handles state changing for diagonal down type radio button
     */
    void caseDiagonalDown() {
        firstFePanel.applyFillEffectsType((byte)38);
        secondFePanel.applyFillEffectsType((byte)41);
        thirdFePanel.applyFillEffectsType((byte)44);
        fourthFePanel.applyFillEffectsType((byte)47);
    }

    /**
     * Handles state changing of brightness slider
     *
     *  @param ChangeEvent e - the change event
     */
    public void stateChanged(ChangeEvent e) {
        if(e.getSource() == brightnessSlider) {
            int intR, intG, intB;
            float[] col = { 0.0f, 0.0f, 0.0f };

            int bTemp = brightnessSlider.getValue();
            // The slider's range of 0 to 40, times 0.025, maps onto an HSB brightness of 0.0 to
            // 1.0. For example, 20 gives 0.5 and 40 gives 1.0.
            float brightValue = bTemp * 0.025f;

            // Only the hue and saturation of startColor are kept, and the slider supplies the
            // brightness. While startColor stays white, hue and saturation are both 0, so the
            // result is a gray between black and white.
            intR = startColor.getRed();
            intG = startColor.getGreen();
            intB = startColor.getBlue();
            /*
             * convert RGB to HSB model and return hue, saturation
             * and brightness values as float
             */
            Color.RGBtoHSB(intR, intG, intB, col);
            /* endColor is result color with current brightness of startColor */
            endColor = Color.getHSBColor(col[0], col[1], brightValue);
            /* specify color into firstFePanel */
            firstFePanel.applyBackColor(endColor);
            /* specify color into secondFePanel */
            secondFePanel.applyBackColor(endColor);
            /* specify color into thirdFePanel */
            thirdFePanel.applyBackColor(endColor);
            /* specify color into fourthFePanel */
            fourthFePanel.applyBackColor(endColor);
            parent.isChanged = true;
        }
    }

    /**
     * Clicks on this panel's empty area reach here too and match no branch. They still copy the
     * sample panel's current type and colors into cellFormatSource and set isChanged.
     */
    public void mouseClicked(MouseEvent e) {
        int x = e.getX();
        int y = e.getY();
        Object es = e.getSource();

        if(es == firstFePanel) {
            /* specify pattern parameters into sample panel */
            parent.sampleEffectsPanel.applyFillEffectsType(
                 firstFePanel.getFillEffectsType());
            /* specify color into sample panel */
            parent.sampleEffectsPanel.applyBackColor(
                 firstFePanel.getBackColor());
            /* specify color into sample panel */
            parent.sampleEffectsPanel.applyForeColor(
                 firstFePanel.getForeColor());
        } else if(es == secondFePanel) {
            /* specify pattern parameters into sample panel */
            parent.sampleEffectsPanel.applyFillEffectsType(
                 secondFePanel.getFillEffectsType());
            /* specify color into sample panel */
            parent.sampleEffectsPanel.applyBackColor(
                 secondFePanel.getBackColor());
            /* specify color into sample panel */
            parent.sampleEffectsPanel.applyForeColor(
                 secondFePanel.getForeColor());
        } else if(es == thirdFePanel) {
            /* specify pattern parameters into sample panel */
            parent.sampleEffectsPanel.applyFillEffectsType(
                 thirdFePanel.getFillEffectsType());
            /* specify color into sample panel */
            parent.sampleEffectsPanel.applyBackColor(
                 thirdFePanel.getBackColor());
            /* specify color into sample panel */
            parent.sampleEffectsPanel.applyForeColor(
                 thirdFePanel.getForeColor());
        } else if(es == fourthFePanel) {
            /* specify pattern parameters into sample panel */
            parent.sampleEffectsPanel.applyFillEffectsType(
                 fourthFePanel.getFillEffectsType());
            /* specify color into sample panel */
            parent.sampleEffectsPanel.applyBackColor(
                 fourthFePanel.getBackColor());
            /* specify color into sample panel */
            parent.sampleEffectsPanel.applyForeColor(
                 fourthFePanel.getForeColor());
        }

        // The cell format is taken from the sample panel, not from the clicked panel, so the flow
        // is always clicked panel to sample panel to cellFormatSource.
        parent.owner.cellFormatSource.setFillEffectsType(
             parent.sampleEffectsPanel.getFillEffectsType());

        parent.owner.cellFormatSource.setBackColor(
             parent.sampleEffectsPanel.getBackColor());

        parent.owner.cellFormatSource.setForeColor(
             parent.sampleEffectsPanel.getForeColor());

        parent.isChanged = true;
    }

    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}

    /** sets brightness value */
    public void setBrightness() {
        int bTemp = brightnessSlider.getValue();
        float brightValue = bTemp * 0.025f;
        // Hue and saturation are fixed at 0, so this gives a gray regardless of startColor. Unlike
        // stateChanged, it only updates endColor and does not pass it to the pattern panels.
        endColor = Color.getHSBColor(0.0f, 0.0f, brightValue);
    }

    /** sets brightness value */
    public void setBrightness(byte value) {
        // If the value differs from the current one, JSlider fires a change event, so stateChanged
        // also recolors the panels and sets parent.isChanged. Values outside 0 to 40 are clamped
        // by the slider.
        brightnessSlider.setValue(value);
        setBrightness();
    }

    /** returns current brightness value */
    public byte getBrightness() {
        // The slider range of 0 to 40 fits in a byte, so the cast loses nothing.
        return (byte)brightnessSlider.getValue();
    }

    /**
     *  applies cell format to gradient panel components
     *
     *  @param cellFormat  - cell format object that holds format parameters
     *                       for current cell
     */
    public void initConfig(CellFormat cellFormat) {
        oneColorButton.setBackground(cellFormat.getForeColor());
        twoColorButton.setBackground(cellFormat.getBackColor());
        // setSelected fires item events but no action event, so caseOneColorRadio does not run
        // here and slider visibility stays as it was. If a shading radio's state changes below,
        // itemStateChanged applies that style's four variants and sets parent.isChanged.
        oneColorRadio.setSelected(true);
        /*
         *  the shading style is determined from the range the
         *  fillEffectsType falls in.
         */
        int fillEffectsType = cellFormat.getFillEffectsType();
        // horizontal,vertical,diagonal,diagonalDown
        // hirizontal :.. 2,5,8,11
        // vertical .... 14,17,20,23
        // diagonal .... 26,29,32,35
        // diagonalDown  38,41,44,47
        if (fillEffectsType >= 2 && fillEffectsType <= 12) {
            // Each style owns a block of twelve codes, and its four variants are three apart,
            // matching the case methods: 2, 5, 8, 11 for horizontal, then 14, 17, 20, 23, and so
            // on.
            horizontalRadio.setSelected(true);
        } else if (fillEffectsType >= 14 && fillEffectsType <= 24) {
            verticalRadio.setSelected(true);
        } else if (fillEffectsType >= 26 && fillEffectsType <= 36) {
            diagonalUpRadio.setSelected(true);
        } else if (fillEffectsType >= 38 && fillEffectsType <= 48) {
            diagonalDownRadio.setSelected(true);
        } else {
            // Codes 13, 25 and 37 fall back to horizontal, as does anything outside 2 to 48,
            // including the texture codes 50 to 61.
            horizontalRadio.setSelected(true);
        }
    }
}
