/*
 * Builds the text-wrapping tab of the shape format dialog. It places six style tiles, four side
 * radio buttons and four distance spindles at fixed positions, loads their starting state from the
 * parent dialog's shared TProperties, and writes style, side and distance changes straight back
 * into that same object. The expected order is: construct with a parent, since jbInit reads its
 * unit mode; call setDocumentXY; then call initConfig, which disables options the selection cannot
 * use, loads values and only then attaches listeners. The field wrappingAlignment holds the
 * current style code and is kept in step with the tile selection and with the value stored in
 * tProperties. Edit Wrap Points closes the whole dialog and leaves a flag that can be read
 * afterwards.
 */
package com.dormedor.dialog.formatshape;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TSpindle;
import com.dormedor.event.TComponentValueEvent;
import com.dormedor.event.TComponentValueListener;
import com.dormedor.tobjects.properties.TProperties;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.openjoffice.util.ResourceBundle;

/**
 * Text Wrapping tab page of the Format Shape dialog.
 *
 */


public class TextWrappingTab extends JPanel
{
    /**
     * Every title, label and button text is read from this bundle with the main resource locale. A
     * missing key makes getString throw inside jbInit, and the constructors catch that exception
     * and print it.
     */
    java.util.ResourceBundle bundleDialog =
        ResourceBundle.getBundle("com/dormedor/dialog/formatshape/bundle/TextWrappingTabBundle",
                                 MainResource.getLocale());

    /**
     * These are non-opaque frames that only draw titled etched borders. The controls shown inside
     * them are added to the tab itself, so their bounds are in tab coordinates, not panel
     * coordinates.
     */
    private JPanel pnlWrappingStyle = new JPanel();
    private JPanel pnlWrapText = new JPanel();
    private JPanel pnlDistanceFromText = new JPanel();
    
    private Border pnlWrappingStyleBorder;
    private TitledBorder pnlWrappingStyleTitle;
    private Border pnlWrapTextBorder;
    private TitledBorder pnlWrapTextTitle;
    private Border pnlDistanceFromTextBorder;
    private TitledBorder pnlDistanceFromTextTitle;
    
    private TextWrappingStylePanel pnlInLineText = new TextWrappingStylePanel(this, (byte) 1);
    private TextWrappingStylePanel pnlSquare = new TextWrappingStylePanel(this, (byte) 2);
    private TextWrappingStylePanel pnlTight = new TextWrappingStylePanel(this, (byte) 3);
    private TextWrappingStylePanel pnlTopNBottom = new TextWrappingStylePanel(this, (byte) 6);
    private TextWrappingStylePanel pnlBehindText =  new TextWrappingStylePanel(this, (byte) 4);
    private TextWrappingStylePanel pnlInFrontOfText = new TextWrappingStylePanel(this, (byte) 5);
    
    private JLabel lblSquare = new JLabel();
    private JLabel lblInLineText = new JLabel();
    private JLabel lblTight = new JLabel();
    private JLabel lblTopBottom = new JLabel();
    private JLabel lblBehindText = new JLabel();
    private JLabel lblInfrontofText = new JLabel();
    
    private TCButton btnEditWrapPoints = new TCButton();
    private TCButton btnPicturePosition = new TCButton();
    private JRadioButton rdoBothSides = new JRadioButton();
    private JRadioButton rdoLeftOnly = new JRadioButton();
    private JRadioButton rdoRightOnly = new JRadioButton();
    private JRadioButton rdoLargestOnly = new JRadioButton();
    private JLabel lblLeft = new JLabel();
    private JLabel lblRight = new JLabel();
    private JLabel lblTop = new JLabel();
    private JLabel lblBottom = new JLabel();
    /**
     * Distance spindles. Their unit mode is set in jbInit, and their ranges and starting values
     * are set in initDistanceFromText.
     */
    private TSpindle spdLeft = new TSpindle();
    private TSpindle spdRight = new TSpindle();
    private TSpindle spdTop = new TSpindle();
    private TSpindle spdBottom = new TSpindle();
    private JCheckBox chkEnterSameValue = new JCheckBox();
    
    /**
     * Makes the four side options mutually exclusive, so pnlSquare_mousePressed finds at most one
     * of them selected.
     */
    ButtonGroup btnGroupWrapText = new ButtonGroup();
    
    /**
     * Set only by the Edit Wrap Points button and read through isEditWrapPoints.
     */
    private boolean isEditWrapPoints = false;
    private boolean isTable = false;
    private boolean isInCell = false;
    /**
     * Mirrors the same-value check box; while it is true, editing any spindle copies that
     * spindle's value to all four margins.
     */
    private boolean isEnterSameValue = false;
    
    /**
     * The owning dialog, which supplies tProperties, unitMode and the selection details used by
     * initConfig. It stays null with the no-argument constructor.
     */
    DialogFormatShape parent = null;
    /**
     * Property object edited in place: each style, side and distance change is written into it as
     * soon as the control changes.
     */
    TProperties tProperties = null;
    
    /**
     * Page and paragraph positions that are only handed on to the picture position dialog. They
     * stay 0 unless setDocumentXY is called first.
     */
    private int pageDocumentX;
    private int pageDocumentY;
    private int paragraphDocumentX;
    private int paragraphDocumentY;
    
    //Wrapping Style
    byte wrappingAlignment;
    
    /**
     * Builds the tab at 438 by 382 without an owning dialog; any exception from jbInit is printed
     * and construction carries on.
     */
    public TextWrappingTab()
    {
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        setOpaque(false);
        setSize(438, 382);
        setVisible(true);
    }

    /**
     * parent and tProperties must be assigned before jbInit, because jbInit reads the parent's
     * unit mode for the spindles. No values are loaded here; initConfig does that.
     */
    public TextWrappingTab(DialogFormatShape parent)
    {
        try
        {
            this.parent = parent;
            tProperties = this.parent.tProperties;
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        setOpaque(false);
        setSize(500, 700);
        setVisible(true);
    }
    
    /**
     * Connects each control to its handler method. It must run exactly once: a second call would
     * register every listener again, so each handler would run twice per event.
     */
    public void initEvent()
    {
        pnlInLineText.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                pnlInLineText_mousePressed(e);
            }
        });
        
        pnlSquare.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                pnlSquare_mousePressed(e);
            }
        });
        
        pnlTight.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                pnlTight_mousePressed(e);
            }
        });
        
        pnlTopNBottom.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                pnlTopNBottom_mousePressed(e);
            }
        });
        
        pnlBehindText.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                pnlBehindText_mousePressed(e);
            }
        });
        
        pnlInFrontOfText.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                pnlInFrontOfText_mousePressed(e);
            }
        });
        
        btnEditWrapPoints.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnEditWrapPoints_actionPerformed(e);
            }
        });
        
        btnPicturePosition.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnPicturePosition_actionPerformed(e);
            }
        });
        
        rdoBothSides.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                rdoBothSides_actionPerformed(e);
            }
        });
        
        rdoLeftOnly.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                rdoLeftOnly_actionPerformed(e);
            }
        });
        
        rdoRightOnly.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                rdoRightOnly_actionPerformed(e);
            }
        });
        
        rdoLargestOnly.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                rdoLargestOnly_actionPerformed(e);
            }
        });
        
        // The spindles report changes through their own listener type. Each handler stores the
        // spindle's pixelValueForUnitMode result, or spreads the value to all four margins in
        // same-value mode.
        spdLeft.addSICComponentValueListener(new TComponentValueListener()
        {
            public void tComponentValueChanged(TComponentValueEvent e)
            {
                spdLeft_tComponentValueChanged(e);
            }
        });
        
        spdRight.addSICComponentValueListener(new TComponentValueListener()
        {
            public void tComponentValueChanged(TComponentValueEvent e)
            {
                spdRight_tComponentValueChanged(e);
            }
        });
        
        spdTop.addSICComponentValueListener(new TComponentValueListener()
        {
            public void tComponentValueChanged(TComponentValueEvent e)
            {
                spdTop_tComponentValueChanged(e);
            }
        });
        
        spdBottom.addSICComponentValueListener(new TComponentValueListener()
        {
            public void tComponentValueChanged(TComponentValueEvent e)
            {
                spdBottom_tComponentValueChanged(e);
            }
        });
        
        chkEnterSameValue.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                chkEnterSameValue_itemStateChanged(e);
            }
        });
    }
    

    /**
     * Creates borders and texts and places every control at fixed coordinates, so moving a control
     * means editing its Rectangle here.
     */
    void jbInit() throws Exception
    {
        pnlWrappingStyleBorder =
                BorderFactory.createEtchedBorder(Color.white, new Color(149, 142, 130));
        pnlWrapTextBorder =
                BorderFactory.createEtchedBorder(Color.white, new Color(149, 142, 130));
        pnlDistanceFromTextBorder =
                BorderFactory.createEtchedBorder(Color.white, new Color(149, 142, 130));
        
        pnlWrappingStyleTitle =
                new TitledBorder(pnlWrappingStyleBorder, bundleDialog.getString("pnlWrappingStyleTitle"));
        pnlWrapTextTitle =
                new TitledBorder(pnlWrapTextBorder, bundleDialog.getString("pnlWrapTextTitle"));
        pnlDistanceFromTextTitle =
                new TitledBorder(pnlDistanceFromTextBorder, bundleDialog.getString("pnlDistanceFromTextTitle"));
        
        // With no layout manager, nothing resizes or reflows the controls when the tab size
        // changes.
        setLayout(null);
        
        pnlWrappingStyle.setBorder(pnlWrappingStyleTitle);
        pnlWrappingStyle.setOpaque(false);
        pnlWrappingStyle.setBounds(new Rectangle(12, 6, 404, 186));
        pnlWrappingStyle.setLayout(null);
        pnlInLineText.setBounds(new Rectangle(48, 26, 56, 56));
        pnlSquare.setBounds(new Rectangle(140, 26, 56, 56));
        pnlTight.setBounds(new Rectangle(232, 26, 56, 56));
        pnlTopNBottom.setBounds(new Rectangle(324, 26, 56, 56));
        pnlBehindText.setBounds(new Rectangle(48, 106, 56, 56));
        pnlInFrontOfText.setBounds(new Rectangle(140, 106, 56, 56));
        lblInLineText.setBounds(new Rectangle(26, 83, 100, 20));
        lblSquare.setBounds(new Rectangle(118, 83, 100, 20));
        lblTight.setBounds(new Rectangle(210, 83, 100, 20));
        lblTopBottom.setBounds(new Rectangle(302, 83, 100, 20));
        lblBehindText.setBounds(new Rectangle(26, 164, 100, 20));
        lblInfrontofText.setBounds(new Rectangle(118, 164, 100, 20));
        lblInLineText.setText(bundleDialog.getString("lblInLineText"));
        lblSquare.setText(bundleDialog.getString("lblSquare"));
        lblTight.setText(bundleDialog.getString("lblTight"));
        lblBehindText.setText(bundleDialog.getString("lblBehindText"));
        lblInfrontofText.setText(bundleDialog.getString("lblInfrontofText"));
        lblTopBottom.setText(bundleDialog.getString("lblTopBottom"));
        lblInLineText.setHorizontalAlignment(JLabel.CENTER);
        lblSquare.setHorizontalAlignment(JLabel.CENTER);
        lblTight.setHorizontalAlignment(JLabel.CENTER);
        lblTopBottom.setHorizontalAlignment(JLabel.CENTER);
        lblBehindText.setHorizontalAlignment(JLabel.CENTER);
        lblInfrontofText.setHorizontalAlignment(JLabel.CENTER);        
        lblInLineText.setDisplayedMnemonic('I');
        lblSquare.setDisplayedMnemonic('Q');
        lblTight.setDisplayedMnemonic('T');
        lblBehindText.setDisplayedMnemonic('B');
        lblInfrontofText.setDisplayedMnemonic('F');
        lblTopBottom.setDisplayedMnemonic('O');        
        btnEditWrapPoints.setBounds(new Rectangle(230, 130, 150, 20));
        btnEditWrapPoints.setMnemonic('E');
        btnEditWrapPoints.setText(bundleDialog.getString("btnEditWrapPoints"));
        btnPicturePosition.setBounds(new Rectangle(230, 158, 150, 20));
        btnPicturePosition.setMnemonic('P');
        btnPicturePosition.setText(bundleDialog.getString("btnPicturePosition"));
        
        pnlWrapText.setBorder(pnlWrapTextTitle);
        pnlWrapText.setOpaque(false);
        pnlWrapText.setBounds(new Rectangle(12, 198, 404, 48));
        pnlWrapText.setLayout(null);
        rdoBothSides.setMnemonic('S');
        rdoBothSides.setText(bundleDialog.getString("rdoBothSides"));
        // The y value 216 falls within pnlWrapText's span of 198 to 246 because the radio buttons
        // sit on the tab, over the frame, rather than inside it.
        rdoBothSides.setBounds(new Rectangle(30, 216, 80, 20));
        rdoLeftOnly.setMnemonic('L');
        rdoLeftOnly.setText(bundleDialog.getString("rdoLeftOnly"));
        rdoLeftOnly.setBounds(new Rectangle(110, 216, 80, 20));
        rdoRightOnly.setMnemonic('R');
        rdoRightOnly.setText(bundleDialog.getString("rdoRightOnly"));
        rdoRightOnly.setBounds(new Rectangle(190, 216, 90, 20));
        rdoLargestOnly.setMnemonic('A');
        rdoLargestOnly.setText(bundleDialog.getString("rdoLargestOnly"));
        rdoLargestOnly.setBounds(new Rectangle(280, 216, 120, 20));
        
        pnlDistanceFromText.setBorder(pnlDistanceFromTextTitle);
        pnlDistanceFromText.setOpaque(false);
        pnlDistanceFromText.setBounds(new Rectangle(12, 252, 404, 104));
        pnlDistanceFromText.setLayout(null);
        lblLeft.setText(bundleDialog.getString("lblLeft"));
        lblRight.setText(bundleDialog.getString("lblRight"));
        lblTop.setText(bundleDialog.getString("lblTop"));
        lblBottom.setText(bundleDialog.getString("lblBottom"));
        lblLeft.setBounds(new Rectangle(30, 274, 60, 20));
        lblRight.setBounds(new Rectangle(30, 304, 60, 20));
        lblTop.setBounds(new Rectangle(228, 274, 70, 20));
        lblBottom.setBounds(new Rectangle(228, 304, 70, 20));
        lblLeft.setDisplayedMnemonic('E');
        lblRight.setDisplayedMnemonic('G');
        lblTop.setDisplayedMnemonic('P');
        lblBottom.setDisplayedMnemonic('M');
        
        spdLeft.setBounds(new Rectangle(90, 274, 100, 22));
        // Each spindle takes the parent's unit mode. Only mode 0 leaves integer mode off; every
        // other mode switches the spindle to integer values.
        spdLeft.setUnitMode(parent.unitMode);
        if(parent.unitMode == 0)
            spdLeft.setIntMode(false);
        else
            spdLeft.setIntMode(true);
        spdRight.setBounds(new Rectangle(90, 304, 100, 22));
        spdRight.setUnitMode(parent.unitMode);
        if(parent.unitMode == 0)
            spdRight.setIntMode(false);
        else
            spdRight.setIntMode(true);
        spdTop.setBounds(new Rectangle(300, 274, 100, 22));
        spdTop.setUnitMode(parent.unitMode);
        if(parent.unitMode == 0)
            spdTop.setIntMode(false);
        else
            spdTop.setIntMode(true);
        spdBottom.setBounds(new Rectangle(300, 304, 100, 22));
        spdBottom.setUnitMode(parent.unitMode);
        if(parent.unitMode == 0)
            spdBottom.setIntMode(false);
        else
            spdBottom.setIntMode(true);
        
        chkEnterSameValue.setMnemonic('E');
        chkEnterSameValue.setText(bundleDialog.getString("chkLockAspectRatio"));
        chkEnterSameValue.setBounds(new Rectangle(30, 330, 200, 20));        
        
        // Frames are added next to their controls, not around them, so every control here has the
        // tab as its direct container.
        add(pnlWrappingStyle, null);
        add(lblInLineText, null);
        add(lblSquare, null);
        add(lblBehindText, null);
        add(lblInfrontofText, null);
        add(lblTight, null);
        add(lblTopBottom, null);        
        add(pnlInLineText, null);
        add(pnlSquare, null);
        add(pnlTight, null);
        add(pnlTopNBottom, null);
        add(pnlBehindText, null);
        add(pnlInFrontOfText, null);
        add(btnEditWrapPoints, null);
        add(btnPicturePosition, null);
        
        add(pnlWrapText, null);
        add(rdoBothSides, null);
        add(rdoLeftOnly, null);
        add(rdoRightOnly, null);
        add(rdoLargestOnly, null);
        
        add(pnlDistanceFromText, null);
        add(lblLeft, null);
        add(lblRight, null);
        add(lblTop, null);
        add(lblBottom, null);
        add(spdLeft, null);
        add(spdRight, null);
        add(spdTop, null);
        add(spdBottom, null);
        add(chkEnterSameValue, null);
        
        // Grouping keeps the side options exclusive. None of them is selected until
        // initWrappingAlignment picks one.
        btnGroupWrapText.add(rdoBothSides);
        btnGroupWrapText.add(rdoLeftOnly);
        btnGroupWrapText.add(rdoRightOnly);
        btnGroupWrapText.add(rdoLargestOnly);
    }
    
    /**
     * Loads state before attaching listeners, so values set during loading are not routed through
     * the handlers that write back to tProperties.
     */
    void initConfig()
    {
        // In-line wrapping stays available only when exactly one object is selected and its type
        // is 4000 or 2000. For example, two selected objects of type 4000 still disable it.
        if(parent.selectedTObjectSize != 1 ||
           (parent.tObjectType != 4000 &&
            parent.tObjectType != 2000))
        {
            lblInLineText.setEnabled(false);
            pnlInLineText.setEnabled(false);
        }
        // Edit Wrap Points also needs a single selection, but it accepts types 4000 and 2000 plus
        // the inclusive range 1000 to 1619. Type 1500 keeps the button enabled; type 1620 disables
        // it.
        if(parent.selectedTObjectSize != 1 ||
           (parent.tObjectType != 4000 &&
            parent.tObjectType != 2000 &&
            (parent.tObjectType < 1000 ||
             parent.tObjectType > 1619)))
        {
            btnEditWrapPoints.setEnabled(false);
        }
        
        initWrappingAlignment();
        initDistanceFromText();
        initEvent();
    }
    
    /**
     * Maps the stored code onto tiles and radios. Codes 7, 8, 9 and 2 all select the Square tile,
     * set wrappingAlignment to 2, and pick Left, Right, Largest or Both respectively. Any other
     * code becomes the tile code directly and leaves every radio unselected. After loading a
     * stored 7, the field therefore holds 2 until a radio or the Square tile is clicked.
     */
    protected void initWrappingAlignment()
    {
        byte wrappingStyle = tProperties.getWrappingAlignment();
        if (wrappingStyle == 7)
        {
            wrappingAlignment = 2;
            rdoLeftOnly.setSelected(true);
        }
        else if (wrappingStyle == 8)
        {
            wrappingAlignment = 2;
            rdoRightOnly.setSelected(true);
        }
        else if (wrappingStyle == 9)
        {
            wrappingAlignment = 2;
            rdoLargestOnly.setSelected(true);
        }
        else if (wrappingStyle == 2)
        {
            wrappingAlignment = 2;
            rdoBothSides.setSelected(true);
        }
        else        
        {
            wrappingAlignment = wrappingStyle; 
        }
        // A code outside 1 to 6 matches no case in the switch, so no tile is selected.
        selectWrappintStyle();
        // Side and distance controls are usable only with the Square style, which matches what the
        // tile handlers do.
        if( wrappingAlignment == 2)
        {
            setEnabledWrapText(true);
            setEnabledDistanceFromText(true);
        }
        else
        {
            setEnabledWrapText(false);
            setEnabledDistanceFromText(false);
        }
        
        // The in-line style (code 1) also turns off both buttons. initConfig may already have
        // turned off Edit Wrap Points for other reasons.
        if(wrappingAlignment == 1)
            btnPicturePosition.setEnabled(false);
        if(wrappingAlignment == 1)
            btnEditWrapPoints.setEnabled(false);
    }
    
    /**
     * Ranges are set before values: left and right run from 3.0 to 558.7, top and bottom from 0.0
     * to 558.7. The stored int margins are then loaded with setSpinValueForUnitMode, while the
     * handlers save them with pixelValueForUnitMode.
     */
    protected void initDistanceFromText()
    {
        spdLeft.setMin(3.0f);
        spdLeft.setMax(558.7f);
        spdRight.setMin(3.0f);
        spdRight.setMax(558.7f);
        spdTop.setMin(0.0f);
        spdTop.setMax(558.7f);
        spdBottom.setMin(0.0f);
        spdBottom.setMax(558.7f);
        
        int leftMarginFromText = tProperties.getLeftMarginFromText();
        int rightMarginFromText = tProperties.getRightMarginFromText();
        int topMarginFromText = tProperties.getTopMarginFromText();
        int bottomMarginFromText = tProperties.getBottomMarginFromText();
        
        spdLeft.setSpinValueForUnitMode(leftMarginFromText);
        spdRight.setSpinValueForUnitMode(rightMarginFromText);
        spdTop.setSpinValueForUnitMode(topMarginFromText);
        spdBottom.setSpinValueForUnitMode(bottomMarginFromText);        
    }
    
    /**
     * Marks the parent as accepted and disposes it, leaving isEditWrapPoints true so this way of
     * closing can be told apart from a plain OK.
     */
    void btnEditWrapPoints_actionPerformed(ActionEvent e)
    {
        isEditWrapPoints = true;
        parent.isOk = true;
        parent.dispose();
    }

    /**
     * Opens the picture position dialog using the coordinates stored by setDocumentXY.
     */
    void btnPicturePosition_actionPerformed(ActionEvent e)
    {
        actionPicturePosition();
    }
    
    void chkEnterSameValue_itemStateChanged(ItemEvent e)
    {
        isEnterSameValue = chkEnterSameValue.isSelected();
    }

    /**
     * Each side radio stores its code at once: Both 2, Left 7, Right 8, Largest 9. These are the
     * same codes that initWrappingAlignment decodes.
     */
    void rdoBothSides_actionPerformed(ActionEvent e)
    {
        wrappingAlignment = 2;
        tProperties.setWrappingAlignment(wrappingAlignment);
    }

    void rdoLeftOnly_actionPerformed(ActionEvent e)
    {
        wrappingAlignment = 7;
        tProperties.setWrappingAlignment(wrappingAlignment);
    }

    void rdoRightOnly_actionPerformed(ActionEvent e)
    {
        wrappingAlignment = 8;
        tProperties.setWrappingAlignment(wrappingAlignment);
    }

    void rdoLargestOnly_actionPerformed(ActionEvent e)
    {
        wrappingAlignment = 9;
        tProperties.setWrappingAlignment(wrappingAlignment);
    }

    /**
     * In same-value mode the left value is spread to all four margins; otherwise only the left
     * margin is stored.
     */
    void spdLeft_tComponentValueChanged(TComponentValueEvent e)
    {
        if(isEnterSameValue)
        {
            enterSameSpinValue(spdLeft.getSpinValue());
        }
        else
        {
            int leftMargin = spdLeft.pixelValueForUnitMode();
            tProperties.setLeftMarginFromText(leftMargin);
        }
    }

    /**
     * Same pattern as the left spindle, but only the top margin is stored outside same-value mode.
     */
    void spdTop_tComponentValueChanged(TComponentValueEvent e)
    {
        if(isEnterSameValue)
        {
            enterSameSpinValue(spdTop.getSpinValue());
        }
        else
        {
            int topMargin = spdTop.pixelValueForUnitMode();
            tProperties.setTopMarginFromText(topMargin);
        }
    }

    /**
     * Same pattern, storing only the right margin outside same-value mode.
     */
    void spdRight_tComponentValueChanged(TComponentValueEvent e)
    {
        if(isEnterSameValue)
        {
            enterSameSpinValue(spdRight.getSpinValue());
        }
        else
        {
            int rightMargin = spdRight.pixelValueForUnitMode();
            tProperties.setRightMarginFromText(rightMargin);
        }
    }

    /**
     * Same pattern, storing only the bottom margin outside same-value mode.
     */
    void spdBottom_tComponentValueChanged(TComponentValueEvent e)
    {
        if(isEnterSameValue)
        {
            enterSameSpinValue(spdBottom.getSpinValue());
        }
        else
        {
            int bottomMargin = spdBottom.pixelValueForUnitMode();
            tProperties.setBottomMarginFromText(bottomMargin);
        }        
    }

    /**
     * initConfig disables this tile when in-line wrapping is ruled out; this check stops a press
     * on the disabled tile from changing the style.
     */
    void pnlInLineText_mousePressed(MouseEvent e)
    {
        if(!pnlInLineText.isEnabled())
            return;
        
        wrappingAlignment = 1;
        tProperties.setWrappingAlignment(wrappingAlignment);
        
        // setStylesSelection leaves the tile matching code 1 untouched, so this tile stays
        // selected whichever of the two calls runs first.
        pnlInLineText.setSelected(true);
        setStylesSelection();
        
        btnPicturePosition.setEnabled(false);
        setEnabledWrapText(false);
        setEnabledDistanceFromText(false);
    }

    /**
     * Square keeps the side already chosen under Wrap text. With Right selected the stored code
     * becomes 8; with Both or no radio selected it stays 2.
     */
    void pnlSquare_mousePressed(MouseEvent e)
    {
        if(isInCell)
            return;
        
        wrappingAlignment = 2; 
        
        // keep the side chosen under "Wrap text"
        if (rdoLeftOnly.isSelected())
        {
            wrappingAlignment = 7;
        }
        else if (rdoRightOnly.isSelected())
        {
            wrappingAlignment = 8;
        }
        else if (rdoLargestOnly.isSelected())
        {
            wrappingAlignment = 9;
        }
        
        tProperties.setWrappingAlignment(wrappingAlignment);
        // With a side code such as 8, setStylesSelection clears all six tiles, Square included,
        // because none of them matches. Square must therefore be selected after that call, not
        // before.
        setStylesSelection();
        
        pnlSquare.setSelected(true);
        
        // Only Square turns the side and distance controls on. Every other tile handler turns them
        // off, and all except in-line keep Picture Position enabled.
        btnPicturePosition.setEnabled(true);
        setEnabledWrapText(true);
        setEnabledDistanceFromText(true);
    }

    /**
     * Tight stores code 3 at once and, like the other non-square tiles, locks the side and
     * distance controls.
     */
    void pnlTight_mousePressed(MouseEvent e)
    {
        wrappingAlignment = 3;
        tProperties.setWrappingAlignment(wrappingAlignment);
        
        pnlTight.setSelected(true);
        setStylesSelection();
        
        btnPicturePosition.setEnabled(true);
        setEnabledWrapText(false);
        setEnabledDistanceFromText(false);
    }

    void pnlTopNBottom_mousePressed(MouseEvent e)
    {
        wrappingAlignment = 6;
        tProperties.setWrappingAlignment(wrappingAlignment);
        
        pnlTopNBottom.setSelected(true);
        setStylesSelection();
        
        btnPicturePosition.setEnabled(true);
        setEnabledWrapText(false);
        setEnabledDistanceFromText(false);
    }

    void pnlBehindText_mousePressed(MouseEvent e)
    {
        wrappingAlignment = 4;
        tProperties.setWrappingAlignment(wrappingAlignment);
        
        pnlBehindText.setSelected(true);
        setStylesSelection();
        
        btnPicturePosition.setEnabled(true);
        setEnabledWrapText(false);
        setEnabledDistanceFromText(false);
    }

    void pnlInFrontOfText_mousePressed(MouseEvent e)
    {
        wrappingAlignment = 5;
        tProperties.setWrappingAlignment(wrappingAlignment);
        
        pnlInFrontOfText.setSelected(true);
        setStylesSelection();
        
        btnPicturePosition.setEnabled(true);
        setEnabledWrapText(false);
        setEnabledDistanceFromText(false);
    }

    /**
     * Copies one spin value to all four spindles, then converts it once through spdLeft and stores
     * that single pixel value as all four margins, so the four stored margins come out equal.
     */
    private void enterSameSpinValue(float sameSpinValue)
    {
        spdLeft.setSpinValue(sameSpinValue);
        spdRight.setSpinValue(sameSpinValue);
        spdTop.setSpinValue(sameSpinValue);
        spdBottom.setSpinValue(sameSpinValue);
        
        int margin = spdLeft.pixelValueForUnitMode();
        
        tProperties.setLeftMarginFromText(margin);
        tProperties.setRightMarginFromText(margin);
        tProperties.setTopMarginFromText(margin);
        tProperties.setBottomMarginFromText(margin);
    }

    /**
     * Enables or disables the four side options together and leaves their selection unchanged.
     */
    private void setEnabledWrapText(boolean isEnabled)
    {
        rdoBothSides.setEnabled(isEnabled);
        rdoLeftOnly.setEnabled(isEnabled);
        rdoRightOnly.setEnabled(isEnabled);
        rdoLargestOnly.setEnabled(isEnabled);
    }

    /**
     * Also covers the same-value check box, so that box cannot be toggled while the distance
     * spindles are locked.
     */
    private void setEnabledDistanceFromText(boolean isEnabled)
    {
        lblLeft.setEnabled(isEnabled);
        lblRight.setEnabled(isEnabled);
        lblTop.setEnabled(isEnabled);
        lblBottom.setEnabled(isEnabled);
        
        spdLeft.setEnabled(isEnabled);
        spdRight.setEnabled(isEnabled);
        spdTop.setEnabled(isEnabled);
        spdBottom.setEnabled(isEnabled);
        
        chkEnterSameValue.setEnabled(isEnabled);
    }

    
    /**
     * The new dialog shares this tab's parent and receives the stored coordinates before its own
     * initConfig and show are called.
     */
    protected void actionPicturePosition()
    {       
        DialogPicturePosition picturePosition = 
                new DialogPicturePosition(parent);
        picturePosition.setDocumentXY(pageDocumentX, pageDocumentY, 
                paragraphDocumentX, paragraphDocumentY);
        picturePosition.initConfig();
        picturePosition.show();
    }
    
    /**
     * Only stores the four values; it must be called before Picture Position is pressed to have
     * any effect.
     */
    public void setDocumentXY(int pageX, int pageY, int paraX, int paraY)
    {
        pageDocumentX = pageX; 
        pageDocumentY = pageY;
        paragraphDocumentX = paraX;
        paragraphDocumentY = paraY;
    }
    
    public void setIsTable()
    {
    }
    
    public boolean isTable()
    {
        return isTable;
    }
    
    public void setIsInCell(boolean isInCell)
    {
    }
    
    public boolean isInCell()
    {
        return isInCell;
    }

    /**
     * True only after the Edit Wrap Points button was pressed.
     */
    public boolean isEditWrapPoints()
    {
        return isEditWrapPoints;
    }

    /**
     * Selects the tile for a code from 1 to 6 without clearing the others, unlike
     * setStylesSelection. It is called only during the initial load.
     */
    private void selectWrappintStyle()
    {              
        switch (wrappingAlignment)
        {
        case 1:
            pnlInLineText.setSelected(true);
            break;
        case 2:
            pnlSquare.setSelected(true);
            break;
        case 3:
            pnlTight.setSelected(true);
            break;
        case 4:
            pnlBehindText.setSelected(true);
            break;
        case 5:
            pnlInFrontOfText.setSelected(true);
            break;
        case 6:
            pnlTopNBottom.setSelected(true);
            break;           
        }
    }

    /**
     * Clears every tile whose code differs from wrappingAlignment and leaves the matching one
     * unchanged. With side codes 7 to 9, every tile is cleared.
     */
    private void setStylesSelection()
    {
        if(wrappingAlignment != 1)
            pnlInLineText.setSelected(false);
        if(wrappingAlignment != 2) 
            pnlSquare.setSelected(false);
        if(wrappingAlignment != 3)
            pnlTight.setSelected(false);
        if(wrappingAlignment != 4)
            pnlBehindText.setSelected(false);
        if(wrappingAlignment != 5)
            pnlInFrontOfText.setSelected(false);
        if(wrappingAlignment != 6)
            pnlTopNBottom.setSelected(false);            
    }
}
