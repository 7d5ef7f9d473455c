/*
 * Provides the fill page of a format-cells dialog, where a list on the left picks one of four
 * option pages: color, gradient, texture or pattern. The four pages sit in the same rectangle, and
 * each switch shows exactly one of them. The pages get this tab as their parent and write the
 * chosen fill into its shared sample panel, which the getters here read back. `initConfig` loads a
 * `CellFormat` into the tab and all four pages, then clears `isChanged`. Any later page switch or
 * color pick sets `isChanged` again.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import garnoria.cellformat.CellFormat;

import org.openjoffice.util.ResourceBundle;

public class DialogFormatCellsPatternsTab extends JPanel implements TDialog {
    /**
     * Field initializers run in textual order, so this bundle is loaded before the four page
     * fields below. The color page reads `parent.bundle` in its constructor, so it needs the
     * bundle to exist by then.
     */
    java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogFormatCellsPatternsTabBundle", MainResource.getLocale());
    /**
     * The order of these entries fixes the list indices 0 to 3 that `fillEffectsList_valueChanged`
     * maps to the color, gradient, texture and pattern pages.
     */
    String[] fillEffectsArray = (String[])bundle.getObject("fillEffectsArray");

    DialogFormatCells owner;
    JLabel fillEffectsLabel = new JLabel();
    JList fillEffectsList = new JList(fillEffectsArray);

    JPanel samplePanel = new JPanel();
    /**
     * Starts at fill type 0 until `initConfig` or a page sets a type.
     */
    FillEffectsPanel sampleEffectsPanel = new FillEffectsPanel((byte)0);


    DialogFormatCellsPatternsTabColorPanel colorPanel = new DialogFormatCellsPatternsTabColorPanel(this);
    DialogFormatCellsPatternsTabGradientPanel gradientPanel = new DialogFormatCellsPatternsTabGradientPanel(this);
    DialogFormatCellsPatternsTabTexturePanel texturePanel = new DialogFormatCellsPatternsTabTexturePanel(this);
    DialogFormatCellsPatternsTabPatternPanel patternPanel = new DialogFormatCellsPatternsTabPatternPanel(this);
    /**
     * Set true by every page switch and by color picks on the color page. Reset to false only at
     * the end of `initConfig`.
     */
    public boolean isChanged = false;

    public Locale currentLocale;

    public DialogFormatCellsPatternsTab(DialogFormatCells owner) {
        this.owner = owner;
        currentLocale = MainResource.getLocale();
        try {
            jbInit();
        } catch (Exception e) {}
    }

    private void jbInit() throws Exception {
        // Null layout makes every `setBounds` absolute, so the four pages given identical bounds
        // overlap, and only their visibility decides which one shows.
        this.setLayout(null);

        fillEffectsLabel.setText(bundle.getString("fillEffectsLabel"));
        fillEffectsLabel.setBounds(new Rectangle(10, 10, 100, 20));
        fillEffectsList.setBounds(new Rectangle(14, 30, 100, 75));
        // This listener also fires when `setFillEffectsType` calls `setSelectedIndex`, and again
        // when `initConfig` clears the selection.
        fillEffectsList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                fillEffectsList_valueChanged(e);
            }
        });
        fillEffectsList.setBorder(BorderFactory.createEtchedBorder());
        fillEffectsList.setFixedCellHeight(15);
        samplePanel.setBounds(new Rectangle(12, 112, 104, 96));
        samplePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), bundle.getString("sample")));
        samplePanel.setLayout(null);
        sampleEffectsPanel.setBounds(new Rectangle(22, 21, 60, 60));
        sampleEffectsPanel.setBorder(BorderFactory.createEtchedBorder());
        colorPanel.setBounds(new Rectangle(130, 10, 250, 250));
        colorPanel.setVisible(true);
        gradientPanel.setBounds(new Rectangle(130, 10, 250, 250));
        gradientPanel.setVisible(false);
        texturePanel.setBounds(new Rectangle(130, 10, 250, 250));
        texturePanel.setVisible(false);
        patternPanel.setBounds(new Rectangle(130, 10, 250, 250));
        patternPanel.setVisible(false);

        add(fillEffectsLabel, null);
        add(colorPanel, null);
        add(gradientPanel, null);
        add(texturePanel, null);
        add(patternPanel, null);
        add(fillEffectsList, null);
        add(samplePanel, null);
        samplePanel.add(sampleEffectsPanel);
    }

    /**
     * A cleared list reports index -1, which matches no branch and leaves the visible page
     * unchanged.
     */
    void fillEffectsList_valueChanged(ListSelectionEvent e) {
        if(fillEffectsList.getSelectedIndex() == 0) {
            caseColor();
        } else if(fillEffectsList.getSelectedIndex() == 1) {
            caseGradient();
        } else if(fillEffectsList.getSelectedIndex() == 2) {
            caseTexture();
        } else if(fillEffectsList.getSelectedIndex() == 3) {
            casePattern();
        }
    }

    void caseColor() {
        colorPanel.setVisible(true);
        gradientPanel.setVisible(false);
        texturePanel.setVisible(false);
        patternPanel.setVisible(false);
        isChanged = true;
    }

    void caseGradient() {
        colorPanel.setVisible(false);
        gradientPanel.setVisible(true);
        texturePanel.setVisible(false);
        patternPanel.setVisible(false);
        isChanged = true;
    }

    void caseTexture() {
        colorPanel.setVisible(false);
        gradientPanel.setVisible(false);
        texturePanel.setVisible(true);
        patternPanel.setVisible(false);
        isChanged = true;
    }

    void casePattern() {
        colorPanel.setVisible(false);
        gradientPanel.setVisible(false);
        texturePanel.setVisible(false);
        patternPanel.setVisible(true);
        isChanged = true;
    }

    /**
     * The type comes from the sample panel, which the pages update, not from the list selection.
     */
    public byte getFillEffectsType() {
        return sampleEffectsPanel.getFillEffectsType();
    }

    public Color getForeColor() {
        return sampleEffectsPanel.getForeColor();
    }
    public Color getBackColor() {
        return sampleEffectsPanel.getBackColor();
    }

    /**
     * Brightness is read from the gradient page because the sample panel holds only the type and
     * the two colors.
     */
    public byte getBright() {
        return gradientPanel.getBrightness();
    }

    // The type range decides which page (color, gradient, texture, pattern) is shown
    public void setFillEffectsType(byte type) {
        // Because byte is signed, zero and all negative values land here. For example, type 45
        // selects index 1 and the gradient page. Types 2 to 37 match no branch, so the list and
        // the visible page stay as they were.
        if(type <= 1) {
            fillEffectsList.setSelectedIndex(0);
            colorPanel.setVisible(true);
            gradientPanel.setVisible(false);
            texturePanel.setVisible(false);
            patternPanel.setVisible(false);
        } else if(type >= 38 && type <= 49) {
            fillEffectsList.setSelectedIndex(1);
            colorPanel.setVisible(false);
            gradientPanel.setVisible(true);
            texturePanel.setVisible(false);
            patternPanel.setVisible(false);
        } else if(type >= 50 && type <= 61) {
            fillEffectsList.setSelectedIndex(2);
            colorPanel.setVisible(false);
            gradientPanel.setVisible(false);
            texturePanel.setVisible(true);
            patternPanel.setVisible(false);
        } else if(type >= 62) {
            fillEffectsList.setSelectedIndex(3);
            colorPanel.setVisible(false);
            gradientPanel.setVisible(false);
            texturePanel.setVisible(false);
            patternPanel.setVisible(true);
        }
        // The sample gets the type in every case, including types that matched no branch.
        sampleEffectsPanel.setFillEffectsType(type);
    }

    public void setForeColor(Color color) {
        sampleEffectsPanel.setForeColor(color);
    }
    public void setBackColor(Color color) {
        sampleEffectsPanel.setBackColor(color);
    }

    /**
     * Each flag says whether the format carries that attribute. With no fill type, the list is
     * cleared, all four pages are hidden and the sample drops to type 0.
     */
    public void initConfig(CellFormat cellFormat) {
        if(cellFormat.getFillEffectsTypeFlag()) {
            setFillEffectsType(cellFormat.getFillEffectsType());
        } else {
            fillEffectsList.clearSelection();
            colorPanel.setVisible(false);
            gradientPanel.setVisible(false);
            texturePanel.setVisible(false);
            patternPanel.setVisible(false);
            sampleEffectsPanel.setFillEffectsType((byte)0);
        }

        if(cellFormat.getForeColorFlag()) {
            setForeColor(cellFormat.getForeColor());
        } else {
            // When no fore color is recorded, the sample type is set to 0, replacing any type
            // applied above.
            sampleEffectsPanel.setFillEffectsType((byte)0);
        }

        if(cellFormat.getBackColorFlag()) {
            setBackColor(cellFormat.getBackColor());
        } else {
            sampleEffectsPanel.setFillEffectsType((byte)0);
        }
        // Each page then seeds its own controls from the same format.
        colorPanel.initConfig(cellFormat);
        gradientPanel.initConfig(cellFormat);
        texturePanel.initConfig(cellFormat);
        patternPanel.initConfig(cellFormat);
        // Cleared last because `setFillEffectsType` above can trigger the list listener, which
        // sets the flag to true.
        isChanged = false;
    }

    /**
     * The argument array is not read. The texts are refreshed before the tab is shown.
     */
    public void call(Object[] obj) {
        setChangeMenu();
        setVisible(true);
    }

    public void visible() {
        setVisible(true);
    }

    /**
     * Only the label and the sample title are reloaded for the current locale. The list entries
     * and the `bundle` field keep the locale that was in effect at construction.
     */
    public void setChangeMenu() {
        java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogFormatCellsPatternsTabBundle", MainResource.getLocale());
        fillEffectsLabel.setText(bundle.getString("fillEffectsLabel"));
        samplePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), bundle.getString("sample")));
    }
}
