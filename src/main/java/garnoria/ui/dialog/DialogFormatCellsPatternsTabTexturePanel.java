/*
 * Shows twelve texture swatches in a three-row, four-column grid and lets a click pick one. The
 * constructor builds the swatches, places them and registers this panel as their mouse listener,
 * in that order. A click copies the swatch's type into the parent's sample panel, then copies the
 * sample's type, back color and fore color into the owner's cell format source and marks the
 * parent tab as changed.
 */
package garnoria.ui.dialog;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import garnoria.cellformat.CellFormat;

/**
 * This panel, located in the Patterns tab panel, allows user to select
 * one of 12 textures. It shows 12 fill effects panels.
 */
class DialogFormatCellsPatternsTabTexturePanel extends JPanel implements MouseListener {
    /** parent */
    DialogFormatCellsPatternsTab parent;
    /* fill effects panels for textures */
    FillEffectsPanel fe1, fe2, fe3, fe4, fe5, fe6, fe7, fe8, fe9, fe10, fe11, fe12;
    /* localized messages */
    ResourceBundle bundle;

    /**
     * constructor
     *
     * @param  parent     a parent panel where this panel is inserted
     */
    DialogFormatCellsPatternsTabTexturePanel(DialogFormatCellsPatternsTab parent) {
        this.parent = parent;
        // The parent's bundle must already be loaded, because the border title is read from it on
        // the next line.
        bundle = parent.bundle;
        // With a null layout, only the setBounds calls in setComponentsBounds give each swatch a
        // size and position; a swatch without bounds would have zero size and not show.
        setLayout(null);
        setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                   bundle.getString("texture")));
        setOpaque(false);
        // init must run first, because setComponentsBounds and addListeners dereference the swatch
        // fields it creates; any other order throws a NullPointerException.
        init();
        setComponentsBounds();
        addListeners();
    }

    /** initiates components */
    void init() {
        // The swatches get consecutive type codes, from 50 for fe1 up to 61 for fe12, so a
        // swatch's code is 49 plus its number.
        fe1 = new FillEffectsPanel((byte)50);
        fe2 = new FillEffectsPanel((byte)51);
        fe3 = new FillEffectsPanel((byte)52);
        fe4 = new FillEffectsPanel((byte)53);
        fe5 = new FillEffectsPanel((byte)54);
        fe6 = new FillEffectsPanel((byte)55);
        fe7 = new FillEffectsPanel((byte)56);
        fe8 = new FillEffectsPanel((byte)57);
        fe9 = new FillEffectsPanel((byte)58);
        fe10 = new FillEffectsPanel((byte)59);
        fe11 = new FillEffectsPanel((byte)60);
        fe12 = new FillEffectsPanel((byte)61);
    }

    /** setup bounds for components */
    void setComponentsBounds() {
        fe1.setBorder(BorderFactory.createLoweredBevelBorder());
        fe2.setBorder(BorderFactory.createLoweredBevelBorder());
        fe3.setBorder(BorderFactory.createLoweredBevelBorder());
        fe4.setBorder(BorderFactory.createLoweredBevelBorder());
        fe5.setBorder(BorderFactory.createLoweredBevelBorder());
        fe6.setBorder(BorderFactory.createLoweredBevelBorder());
        fe7.setBorder(BorderFactory.createLoweredBevelBorder());
        fe8.setBorder(BorderFactory.createLoweredBevelBorder());
        fe9.setBorder(BorderFactory.createLoweredBevelBorder());
        fe10.setBorder(BorderFactory.createLoweredBevelBorder());
        fe11.setBorder(BorderFactory.createLoweredBevelBorder());
        fe12.setBorder(BorderFactory.createLoweredBevelBorder());

        // Columns start at x = 30, 80, 130 and 180 and rows at y = 40, 90 and 140, which leaves a
        // 10-pixel gap between 40-pixel swatches; for example, fe7 is in the third column of the
        // second row at (130, 90).
        fe1.setBounds(30, 40, 40, 40);
        fe2.setBounds(80, 40, 40, 40);

        fe3.setBounds(130, 40, 40, 40);
        fe4.setBounds(180, 40, 40, 40);

        fe5.setBounds(30, 90, 40, 40);
        fe6.setBounds(80, 90, 40, 40);

        fe7.setBounds(130, 90, 40, 40);
        fe8.setBounds(180, 90, 40, 40);

        fe9.setBounds(30, 140, 40, 40);
        fe10.setBounds(80, 140, 40, 40);

        fe11.setBounds(130, 140, 40, 40);
        fe12.setBounds(180, 140, 40, 40);

        add(fe1);
        add(fe2);
        add(fe3);
        add(fe4);
        add(fe5);
        add(fe6);
        add(fe7);
        add(fe8);
        add(fe9);
        add(fe10);
        add(fe11);
        add(fe12);
    }

    /** add listener for components */
    void addListeners() {
        // Only the swatches listen, so a click on the panel's own background never reaches
        // mouseClicked.
        fe1.addMouseListener(this);
        fe2.addMouseListener(this);
        fe3.addMouseListener(this);
        fe4.addMouseListener(this);
        fe5.addMouseListener(this);
        fe6.addMouseListener(this);
        fe7.addMouseListener(this);
        fe8.addMouseListener(this);
        fe9.addMouseListener(this);
        fe10.addMouseListener(this);
        fe11.addMouseListener(this);
        fe12.addMouseListener(this);
    }

    /**
     * Finds the clicked swatch by identity and reads its fillEffectsType field directly; the chain
     * compares against all twelve swatches, which are the only sources registered.
     */
    public void mouseClicked(MouseEvent e) {
        Object es = e.getSource();

        if(es == fe1) {
            parent.sampleEffectsPanel.applyFillEffectsType(fe1.fillEffectsType);
        } else if(es == fe2) {
            parent.sampleEffectsPanel.applyFillEffectsType(fe2.fillEffectsType);
        } else if(es == fe3) {
            parent.sampleEffectsPanel.applyFillEffectsType(fe3.fillEffectsType);
        } else if(es == fe4) {
            parent.sampleEffectsPanel.applyFillEffectsType(fe4.fillEffectsType);
        } else if(es == fe5) {
            parent.sampleEffectsPanel.applyFillEffectsType(fe5.fillEffectsType);
        } else if(es == fe6) {
            parent.sampleEffectsPanel.applyFillEffectsType(fe6.fillEffectsType);
        } else if(es == fe7) {
            parent.sampleEffectsPanel.applyFillEffectsType(fe7.fillEffectsType);
        } else if(es == fe8) {
            parent.sampleEffectsPanel.applyFillEffectsType(fe8.fillEffectsType);
        } else if(es == fe9) {
            parent.sampleEffectsPanel.applyFillEffectsType(fe9.fillEffectsType);
        } else if(es == fe10) {
            parent.sampleEffectsPanel.applyFillEffectsType(fe10.fillEffectsType);
        } else if(es == fe11) {
            parent.sampleEffectsPanel.applyFillEffectsType(fe11.fillEffectsType);
        } else if(es == fe12) {
            parent.sampleEffectsPanel.applyFillEffectsType(fe12.fillEffectsType);
        }
        /* apply sample panel format properties to the current cell format */
        parent.owner.cellFormatSource.setFillEffectsType(
            parent.sampleEffectsPanel.getFillEffectsType());

        // The sample's colors are copied unchanged, so picking a texture keeps whatever back and
        // fore colors the sample panel already holds.
        parent.owner.cellFormatSource.setBackColor(
            parent.sampleEffectsPanel.getBackColor());

        parent.owner.cellFormatSource.setForeColor(
            parent.sampleEffectsPanel.getForeColor());

        // Set after every click, because each registered source matches one branch above.
        parent.isChanged = true;
    }

    /**
     * These handlers are empty; only mouseClicked acts, so a press and release that Swing does not
     * report as a click selects nothing.
     */
    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}

    /**
     * Ignores the given format, so loading a cell leaves this panel's swatches as they are.
     */
    public void initConfig(CellFormat cellFormat) {}
}
