package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.Papers;
import com.dormedor.TUtil;
import com.dormedor.component.ExplainLine;
import com.dormedor.component.HLine;
import com.dormedor.component.SICCSpindle;
import com.dormedor.component.TITextField;
import com.dormedor.event.SICCSpindleValueChangeEvent;
import com.dormedor.util.Zoom;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.Locale;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import garnoria.ExtendPageFormat;
import garnoria.Message;
import garnoria.ui.GarnoRiaTabPanel;
import images.ImageStaticValues;

import org.openjoffice.util.ResourceBundle;

/**
 *                             Page Page of Dialog PageSetup.
 */
public class DialogPageSetupPageTab extends JPanel implements GarnoRiaTabPanel {

    /**
     * Owning dialog; its jpf supplies the values loaded into this tab, and its marginsTab is told
     * about orientation changes.
     */
    DialogPageSetup dialogPageSetup;

    //..........................Fields............................//
    /**
     *  Number of portrait or landscape printing .<BR>
     */
    private int orientation;
    /**
     *  Index of the selected paper size.<BR>
     */
    private int paperNumberIndex;
    /** 
     * current locale used to be compared.<BR>
     */
    public Locale currentLocale;
    /**
     * Orientation GroupButton that save the (portrait, landscape) radio-button.<BR>
     */
    ButtonGroup orientationButtonGroup = new ButtonGroup();
    /**
     * ScalingGroupButton that holds the adjust-to radio button.<BR>
     */
    ButtonGroup scalingButtonGroup = new ButtonGroup();
    /**
     * Radio button to print file as landscape mode.<BR>
     */
    JRadioButton radioBtnLandscape = new JRadioButton();
    /**
     * Radio button to print file as portrait mode.<BR>
     */
    JRadioButton radioBtnPortrait = new JRadioButton();
    /**
     * Radio button to adjust print scale rate of zoom.<BR>
     */
    JRadioButton radioBtnAdjustTo = new JRadioButton();
    /** 
     * Spindle that adjust print scale rate.<BR>
     */
    SICCSpindle spindlePrintZoomRate = new SICCSpindle();
    /**
     * Label of the first page number field. <BR>
     */
    JLabel labelFirstPageNumber = new JLabel();
    /**
     *  Combo box contains the kinds of paper.<BR>
     */
    JComboBox comboBoxPageSize = new JComboBox(Papers.getPaperNames());
    /**
     *  Label that display the print quality.<BR>
     */
    JLabel labelPrintQuality = new JLabel();

    /** 
     * Text field that guide the page number of print.<BR>
     */
    TITextField textFieldFirstPageNumber = new TITextField();

    /**
     * Combo box contains the list of print quality.<BR>
     */
    JComboBox comboBoxPrintQuality = new JComboBox();
    /**
     * Label displays the kind of paper size.<BR>
     */
    JLabel labelPaperSize = new JLabel();
    /**
     * Label that display the zoom-value.<BR>
     */
    JLabel labelNormalSize = new JLabel();
    /**
     * Horizontal line that divide the interface region.<BR>
     */
    HLine hLine = new HLine(600);
    /**
     * Label that display the icon of portrait orientation of paper.<BR>
     */
    JLabel labelPortrait = new JLabel(TUtil.getImageIcon(ImageStaticValues.portrait));
    /**
     * Label that display the icon of landscape orientation of paper.<BR>
     */
    JLabel labelLandscape = new JLabel(TUtil.getImageIcon(ImageStaticValues.landscape));
    /**
     * 'Orientation' explain line of this interface.
     */
    private ExplainLine explainLine1 = new ExplainLine();
    /**
     * 'Scaling' explain line of this interface.
     */
    private ExplainLine explainLine2 = new ExplainLine();

    /** 
     * PageSet tab Constructor.<BR>
     */
    public DialogPageSetupPageTab(DialogPageSetup dps) {
        // Stored before jbInit runs. Exceptions from jbInit are printed and not rethrown, so this
        // constructor does not fail because of them.
        dialogPageSetup = dps;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds and lays out the dialog components.<BR>
     */
    void jbInit() throws Exception {
        // With a null layout each child is shown only at the size given by its setBounds call. A
        // component added without bounds stays zero-sized.
        this.setLayout(null);

        labelPortrait.setBounds(new Rectangle(15, 30, 40, 40));
        radioBtnPortrait.setBounds(new Rectangle(70, 40, 100, 20));
        radioBtnPortrait.setText("Portrait");
        radioBtnPortrait.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnPortrait_actionPerformed(e);
            }
        });
        radioBtnLandscape.setBounds(new Rectangle(223, 40, 100, 20));
        radioBtnLandscape.setText("Landscape");
        radioBtnLandscape.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnLandscape_actionPerformed(e);
            }
        });
        labelLandscape.setBounds(new Rectangle(174, 30, 40, 40));
        // This is the only button in scalingButtonGroup, so it stays selected and scaling always
        // comes from the spindle percentage.
        radioBtnAdjustTo.setSelected(true);
        radioBtnAdjustTo.setText("AdjustTo :");
        radioBtnAdjustTo.setBounds(new Rectangle(15, 95, 88, 20));
        labelNormalSize.setText("% normal size");
        labelNormalSize.setBounds(new Rectangle(172, 95, 89, 20));
        spindlePrintZoomRate.setBounds(new Rectangle(103, 95, 61, 20));
        spindlePrintZoomRate.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                spindlePrintZoomRate_actionPerformed(e);
            }
        });
        // The spindle holds a whole percentage between the Zoom limits. getPrintZoomRate divides
        // it by 100.
        spindlePrintZoomRate.setMaxValue(Zoom.MAX_ZOOM);
        spindlePrintZoomRate.setMinValue(Zoom.MIN_ZOOM);

        //setting paper size combobox
        comboBoxPageSize.setSelectedIndex(paperNumberIndex);
        comboBoxPageSize.setBounds(new Rectangle(130, 177, 200, 20));
        labelPaperSize.setText("Paper size :");
        labelPaperSize.setBounds(new Rectangle(20, 177, 85, 20));
        labelPrintQuality.setText("Print quality :");
        labelPrintQuality.setBounds(new Rectangle(20, 205, 85, 20));
        comboBoxPrintQuality.setBounds(new Rectangle(130, 205, 200, 20));
        labelFirstPageNumber.setText("First page number :");
        labelFirstPageNumber.setBounds(new Rectangle(20, 235, 116, 20));
        textFieldFirstPageNumber.setBounds(new Rectangle(130, 235, 80, 20));
        hLine.setBounds(new Rectangle(10, 160, 320, 10));
        explainLine1.setText("Orientation");
        explainLine1.setBounds(new Rectangle(10, 10, 321, 14));
        explainLine2.setText("Scaling");
        explainLine2.setBounds(new Rectangle(10, 66, 321, 21));

        // Putting both orientation buttons in one group keeps at most one of them selected.
        this.add(radioBtnPortrait, null);
        orientationButtonGroup.add(radioBtnPortrait);
        orientationButtonGroup.add(radioBtnLandscape);
        scalingButtonGroup.add(radioBtnAdjustTo);
        this.add(radioBtnAdjustTo, null);
        this.add(spindlePrintZoomRate, null);
        this.add(labelNormalSize, null);
        this.add(hLine, null);
        this.add(labelPaperSize, null);
        this.add(labelPrintQuality, null);

        this.add(labelFirstPageNumber, null);
        this.add(labelPortrait, null);
        this.add(radioBtnLandscape, null);
        this.add(labelLandscape, null);
        this.add(comboBoxPageSize, null);
        this.add(comboBoxPrintQuality, null);

        this.add(textFieldFirstPageNumber, null);

        this.add(explainLine1, null);
        this.add(explainLine2, null);
    }

    /**
     * Loads the dialog components from the current page format.<BR>
     */
    public void initializeDialog() {
        // setSelected below does not fire the buttons' ActionListeners. The orientation field is
        // therefore set here directly, and the margins preview is not updated by this method.
        ExtendPageFormat jpf = dialogPageSetup.jpf;
        if (jpf.isLandScape()) {
            orientation = PageFormat.LANDSCAPE;
            radioBtnLandscape.setSelected(true);
        } else {
            orientation = PageFormat.PORTRAIT;
            radioBtnPortrait.setSelected(true);
        }
        //page zoom rate
        spindlePrintZoomRate.setValue((int) (jpf.getPrintZoomRate() * 100));

        //refresh the paper index and print size
        paperNumberIndex = jpf.getPaperNumber();
        // The paper number must be a valid index into Papers.getPaperNames(). Otherwise
        // JComboBox.setSelectedIndex throws IllegalArgumentException.
        comboBoxPageSize.setSelectedIndex(paperNumberIndex);

        //the first page number 
        textFieldFirstPageNumber.setText(Integer.toString(jpf.getStartPage()));
    }

    /**
     * The action of paper size combobox changed; does nothing.<BR>
     */
    void comboBoxPageSize_actionPerformed(ActionEvent e) {
    }

    /**
     * The action when portrait mode button is selected.<BR>
     */
    void radioBtnPortrait_actionPerformed(ActionEvent e) {
        // The margins preview flag follows orientation: true for portrait, false for landscape.
        dialogPageSetup.marginsTab.setPreviewDraw(true);
        setOrientation(PageFormat.PORTRAIT);

    }

    /**
     * The action when landscape mode is selected.<BR>
     */
    void radioBtnLandscape_actionPerformed(ActionEvent e) {
        // Landscape clears the margins preview flag. The portrait handler sets it.
        dialogPageSetup.marginsTab.setPreviewDraw(false);
        setOrientation(PageFormat.LANDSCAPE);
    }

    /**
     * Sets the orientation of paper.<BR>
     * @param o : print-shape mode of printer
     */
    public void setOrientation(int o) {
        // Holds a PageFormat orientation constant. This only records the value and does not change
        // which radio button is selected.
        orientation = o;
    }

    /**
     * return the orientation ( portrait(vertical), landscape(horizontal) )
     * @return the orientation of paper (landscape or portrait)
     * @see java.awt.print.PageFormat
     */
    public int getOrientation() {
        // Reflects the last radio click, initializeDialog or setOrientation call.
        return orientation;
    }

    /** @return print zoom factor (spindle percentage / 100)*/
    public float getPrintZoomRate() {
        // Converts the spindle percentage to a factor by float division, e.g. 75 gives 0.75f and
        // 150 gives 1.5f.
        return ((float) spindlePrintZoomRate.getValue() / 100f);
    }

    /** get first Page Number of Current sheet,except Auto , (1 default).*/
    public int getStartPage() {
        // The bundle is fetched on every call, so the "auto" keyword matches the current
        // MainResource locale.
        java.util.ResourceBundle bundlePageSet = ResourceBundle.getBundle("garnoria/bundle/DialogPageSetupPageTabBundle", MainResource.getLocale());
        String autoString;
        autoString = bundlePageSet.getString("auto");
        String text = textFieldFirstPageNumber.getText();
        // Empty text, the localized auto word in any letter case, and unparsable text all give 1.
        // Any integer is returned as typed, so "0" or "-3" come back unchanged, e.g. "5" gives 5
        // and "abc" gives 1.
        if (text.length() == 0) {
            return 1;
        } else if (autoString.equalsIgnoreCase(text)) {
            return 1;
        } else {
            try {
                return Integer.parseInt(text);
            } catch (Exception e) {
                return 1;
            }
        }
    }

    /** get final printing paper size index.*/
    public int getPaperIndex() {
        // Refreshes the cached index from the combo box. The result is -1 when nothing is
        // selected.
        this.paperNumberIndex = comboBoxPageSize.getSelectedIndex();
        return paperNumberIndex;
    }

    /** @return  how many pages will be divided to width in printing time ,*/
    public int getFitToPagesWide() {
        // Fixed at one page across.
        return 1;
    }

    /** @return  how many pages will be divided to height in printing time , */
    public int getFitToPagesTall() {
        // Fixed at one page down.
        return 1;
    }

    void spindlePrintZoomRate_valueChanged(SICCSpindleValueChangeEvent e) {
    }

    /**
     * Action of the first page number field; does nothing.<BR>
     */
    void textFieldFirstPageNumber_actionPerformed(ActionEvent e) {
    }

    /**
     * change menu/dialog text language.<BR>
     */
    public void changeMenu() {
        //if newMenu's language such is with old's, return 
        if (currentLocale == MainResource.getLocale()) {
            // Texts are reloaded only when the locale object differs from the one last applied.
            // currentLocale starts null, so the first call always loads the texts.
            return;
        }
        //if other, set new locale
        currentLocale = MainResource.getLocale();
        // Uses the same bundle name as getStartPage and the validation, so the labels and the auto
        // keyword come from one source.
        java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogPageSetupPageTabBundle", MainResource.getLocale());

        // set the bundle ids which are managed
        explainLine1.setText(bundle.getString( "orientationLabel" ));
        radioBtnLandscape.setText(bundle.getString( "landscapeRadioButton" ));
        radioBtnPortrait.setText(bundle.getString( "portraitRadioButton" ));
        explainLine2.setText(bundle.getString( "scalingLabel" ));
        radioBtnAdjustTo.setText(bundle.getString( "adjustToRadioButton" ));
        labelNormalSize.setText(bundle.getString( "normalSizeLabel" ));
        labelFirstPageNumber.setText(bundle.getString( "firstPageNumberLabel" ));
        //set PrintQuality List 
        comboBoxPrintQuality.removeAllItems();
        // The bundle entry must be a String[], otherwise this cast throws ClassCastException.
        String item[] = (String[]) bundle.getObject("printQualityList");
        for (int i = 0; i < +item.length; i++) {
            comboBoxPrintQuality.addItem(item[i]);
        }
        labelPrintQuality.setText(bundle.getString("printQualityLabel"));
        labelPaperSize.setText(bundle.getString("paperSizeLabel"));
    }

    /**
     * Initializes the values of dialog components as default setting.<BR>
     */
    public void setDefaultMenu() {
        // Defaults are portrait, 75 percent, first page 1, paper index 1 and quality index 0.
        // setSelected fires no action, so the margins preview flag is set explicitly.
        radioBtnPortrait.setSelected(true);
        setOrientation(PageFormat.PORTRAIT);
        dialogPageSetup.marginsTab.setPreviewDraw(true);
        spindlePrintZoomRate.setValue(75);
        textFieldFirstPageNumber.setText("1");
        comboBoxPageSize.setSelectedIndex(1);
        // Requires changeMenu to have filled the quality list first. Index 0 on an empty combo box
        // throws IllegalArgumentException.
        comboBoxPrintQuality.setSelectedIndex(0);
    }

    /** check whether data is valid.<BR>
     * @return <EM>true</EM> if valid data.
     */
    public boolean isValidData() {
        // Only the first page number field is checked. Zoom and paper come from bounded controls.
        return parsingTextFieldFirstPageNumber();
    }

    /** whether the FirstPageNumber is valid or not.<BR>
     * if not, a message box is displayed.<BR>
    @return true if first page is valid. */
    private boolean parsingTextFieldFirstPageNumber() {
        String autoString;
        java.util.ResourceBundle bundlePageSet = ResourceBundle.getBundle("garnoria/bundle/DialogPageSetupPageTabBundle", MainResource.getLocale());
        autoString = bundlePageSet.getString("auto");
        String text = textFieldFirstPageNumber.getText();
        // Uses the same rules as getStartPage: empty text or the auto word passes. Other text must
        // parse as an int, and its value and sign are not checked.
        if (text.length() != 0) {
            if (autoString.equalsIgnoreCase(text)) {
                return true;
            } else {
                try {
                    Integer.parseInt(text);
                    return true;
                } catch (Exception e) {
                    // The message is shown before returning false, so callers need not report the
                    // error again.
                    Message.show(Message.INVALID_NUMBER);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Action of the zoom rate spindle; does nothing.<BR>
     */
    void spindlePrintZoomRate_actionPerformed(ActionEvent e) {
    }
}
