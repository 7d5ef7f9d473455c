/*
 * Provides the color page of the fill tab, where the user picks a cell background color or no
 * color. A pick can come from a main palette, from a fixed 2-by-8 palette built from
 * `chartColors`, or from a separate color dialog. `actionPerformed` first updates the parent's
 * sample panel through one of the case methods. It then copies that result into the owner's
 * `cellFormatSource` and marks the parent changed. The constructor must run `init`,
 * `setComponentsBounds` and `addListeners` in that order, because placing and wiring need the
 * components to exist. `initConfig` seeds the main palette from the cell's background color.
 */
package garnoria.ui.dialog;

import com.dormedor.component.ColorPanel;
import com.dormedor.component.HLine;
import com.dormedor.component.TCButton;
import com.dormedor.dialog.DialogColor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import garnoria.cellformat.CellFormat;

class DialogFormatCellsPatternsTabColorPanel extends JPanel implements ActionListener {
    /**
     * There are sixteen RGB rows, which `init` reads in pairs to build the 8-row, 2-column grid
     * for the small palette.
     */
    private int[][] chartColors = new int[][] {
                                            {253, 190,   2},
                                            { 67,  85, 219},
                                            {137, 206,  86},
                                            {255, 247, 117},
                                            {232, 122, 213},
                                            {  0,   0, 198},
                                            {190, 201,   2},
                                            {220,   8, 251},
                                            {253, 161,   2},
                                            {110,  92, 184},
                                            {212, 242,  71},
                                            {187,  81, 134},
                                            { 64, 241, 225},
                                            {158,  28,  28},
                                            {255, 189, 123},
                                            { 59,  91, 134},
    };

    ResourceBundle bundle;
    DialogFormatCellsPatternsTab parent;

    HLine hline;
    TCButton noColorButton;
    ColorPanel mainColorPanel;
    ColorPanel subColorPanel;
    TCButton moreColorButton;

    DialogColor colorDialog;

    DialogFormatCellsPatternsTabColorPanel(DialogFormatCellsPatternsTab parent) {
        this.parent = parent;
        // The bundle comes from the parent, so the parent must have loaded it before constructing
        // this panel.
        this.bundle = parent.bundle;
        setLayout(null);
        setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), bundle.getString("color")));
        init();
        setComponentsBounds();
        addListeners();
    }

    void init() {
        // Row i of the grid takes `chartColors` rows 2i and 2i+1. For example, grid row 1 holds
        // `chartColors` rows 2 and 3.
        Color[][] color = new Color[][]{{new Color(chartColors[0][0], chartColors[0][1], chartColors[0][2]), new Color(chartColors[1][0], chartColors[1][1], chartColors[1][2])},
                                        {new Color(chartColors[2][0], chartColors[2][1], chartColors[2][2]), new Color(chartColors[3][0], chartColors[3][1], chartColors[3][2])},
                                        {new Color(chartColors[4][0], chartColors[4][1], chartColors[4][2]), new Color(chartColors[5][0], chartColors[5][1], chartColors[5][2])},
                                        {new Color(chartColors[6][0], chartColors[6][1], chartColors[6][2]), new Color(chartColors[7][0], chartColors[7][1], chartColors[7][2])},
                                        {new Color(chartColors[8][0], chartColors[8][1], chartColors[8][2]), new Color(chartColors[9][0], chartColors[9][1], chartColors[9][2])},
                                        {new Color(chartColors[10][0], chartColors[10][1], chartColors[10][2]), new Color(chartColors[11][0], chartColors[11][1], chartColors[11][2])},
                                        {new Color(chartColors[12][0], chartColors[12][1], chartColors[12][2]), new Color(chartColors[13][0], chartColors[13][1], chartColors[13][2])},
                                        {new Color(chartColors[14][0], chartColors[14][1], chartColors[14][2]), new Color(chartColors[15][0], chartColors[15][1], chartColors[15][2])}
                                        };


        noColorButton = new TCButton(bundle.getString("noColor"));
        mainColorPanel = new ColorPanel();

        subColorPanel = new ColorPanel(2, 8, color);
        moreColorButton = new TCButton(bundle.getString("moreColor"));
    }

    /**
     * The layout is absolute, and the palettes are stacked vertically: the main palette covers y
     * 45 to 145, and the small palette starts at y 145.
     */
    void setComponentsBounds() {
        noColorButton.setBounds(62, 25, 127, 20);
        mainColorPanel.setBounds(50, 45, 150, 100);
        subColorPanel.setBounds(50, 145, 150, 40);
        moreColorButton.setBounds(62, 190, 127, 20);

        add(noColorButton);
        add(mainColorPanel);

        HLine hline = new HLine(140);
        hline.setBounds(62, 145, 127, 10);
        add(hline);
        add(subColorPanel);
        add(moreColorButton);
    }

    void addListeners() {
        mainColorPanel.addActionListener(this);
        subColorPanel.addActionListener(this);
        noColorButton.addActionListener(this);
        moreColorButton.addActionListener(this);
    }

    /**
     * The case method runs before the block below, so the sample panel already holds the new color
     * when it is copied into the format.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if(source == mainColorPanel) {
            caseMainColor();
        } else if(source == subColorPanel) {
            caseSubColor();
        } else if(source == noColorButton) {
            caseNoColor();
        } else if(source == moreColorButton) {
            caseMoreColor();
        }

        // Apply the chosen fill to the owning dialog's cell format
        if(source == noColorButton) {
            parent.owner.cellFormatSource.setFillEffectsType((byte)0);
            parent.isChanged = true;
        } else {
            parent.owner.cellFormatSource.setFillEffectsType((byte)1);
            parent.owner.cellFormatSource.setBackColor(parent.sampleEffectsPanel.getBackColor());
            parent.isChanged = true;
        }
    }

    void caseMainColor() {
        // Each palette pick sets sample type 1 so the sample paints the chosen color as a solid
        // fill.
        Color color = mainColorPanel.getColor();
        parent.sampleEffectsPanel.setFillEffectsType((byte)1);
        parent.sampleEffectsPanel.setBackColor(color);
        parent.sampleEffectsPanel.repaint();
    }

    void caseSubColor() {
        Color color = subColorPanel.getColor();
        parent.sampleEffectsPanel.setFillEffectsType((byte)1);
        parent.sampleEffectsPanel.setBackColor(color);
        parent.sampleEffectsPanel.repaint();
    }

    void caseNoColor() {
        // Both the format and the sample drop to type 0, and gray becomes the sample's background
        // for the no-fill state.
        parent.owner.cellFormatSource.setFillEffectsType((byte)0);
        parent.sampleEffectsPanel.setFillEffectsType((byte)0);
        parent.sampleEffectsPanel.setBackColor(Color.gray);
        parent.sampleEffectsPanel.repaint();
    }

    void caseMoreColor() {
        // The dialog is parented by the owning dialog with red as its starting color. Its result
        // is read through `getColor` right after construction.
        colorDialog = new DialogColor(parent.owner, true, Color.red);
        Color color = colorDialog.getColor();
        parent.sampleEffectsPanel.setFillEffectsType((byte)1);
        parent.sampleEffectsPanel.setBackColor(color);
        parent.sampleEffectsPanel.repaint();
    }

    /**
     * With no background color recorded, the main palette gets a null default.
     */
    public void initConfig(CellFormat cellFormat) {
        if(cellFormat.getBackColorFlag()) {
            mainColorPanel.setDefaultColor(cellFormat.getBackColor());
        } else {
            mainColorPanel.setDefaultColor(null);
        }
    }
}
