/*
 * Shows a grid of 48 fill-pattern swatches plus foreground and background color buttons, and keeps
 * the chosen pattern code and the two colors. A mouse press on a swatch stores its code, which
 * lies in 62..109. A color-button press opens a DialogColor and stores the color it returns. After
 * either change, setSampleRect copies all three values into the parent's sampleRect and the parent
 * is told that tab code 2 changed. initConfig loads starting values from outside. paintComponent
 * redraws every swatch in the current colors, so a color change recolors the whole grid.
 */
package com.dormedor.dialog.filleffects;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.dialog.DialogColor;
import com.dormedor.tgraphics.FillEffects;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * Uses absolute positioning, so the same 48 rectangles drive the hit-test in this_mousePressed,
 * the frames in drawBorder and the swatches in paintComponent; moving one cell means editing it in
 * all three places or clicks and pictures drift apart.
 */
public class PatternTab extends JPanel {

    /**
     * Owner dialog that supplies sampleRect, change tracking, repaint and setTEffectProperties; it
     * is stored before jbInit so that every listener and initConfig can rely on it.
     */
    DialogFillEffects parent;

    JLabel lblPattern = new JLabel();

    JLabel lblForeground = new JLabel();
    JLabel lblBackground = new JLabel();
    /**
     * The button background is both the visible color chip and the starting color handed to
     * DialogColor, so initConfig and the action handlers keep it equal to foreColor or backColor.
     */
    TCButton btnForeground = new TCButton();
    TCButton btnBackground = new TCButton();

    Border border1;
    Border border2;

    /**
     * Renderer shared by all swatches; it is called once per cell in paintComponent with that
     * cell's pattern code and the tab's current colors.
     */
    FillEffects fillEffects = new FillEffects();

    /**
     * -1 means no pattern has been picked yet; picked values run 62..109, which fits in a signed
     * byte since its maximum is 127.
     */
    private byte effects = -1;
    /**
     * Defaults that stay in force until initConfig receives non-null colors or the user picks
     * colors.
     */
    private Color backColor = Color.white;
    private Color foreColor = Color.black;

    /**
     * Cells are 30x20, laid out in 6 columns stepping 35 px from x=43 and 8 rows stepping 24 px
     * from y=30, leaving 5 px and 4 px gaps; patternsRC maps to code 62 + (R-1)*6 + (C-1), e.g.
     * patterns34 gives 62+12+3=77.
     */
    Rectangle patterns11 = new Rectangle( 43,  30, 30, 20);
    Rectangle patterns12 = new Rectangle( 78,  30, 30, 20);
    Rectangle patterns13 = new Rectangle(113,  30, 30, 20);
    Rectangle patterns14 = new Rectangle(148,  30, 30, 20);
    Rectangle patterns15 = new Rectangle(183,  30, 30, 20);
    Rectangle patterns16 = new Rectangle(218,  30, 30, 20);
    Rectangle patterns21 = new Rectangle( 43,  54, 30, 20);
    Rectangle patterns22 = new Rectangle( 78,  54, 30, 20);
    Rectangle patterns23 = new Rectangle(113,  54, 30, 20);
    Rectangle patterns24 = new Rectangle(148,  54, 30, 20);
    Rectangle patterns25 = new Rectangle(183,  54, 30, 20);
    Rectangle patterns26 = new Rectangle(218,  54, 30, 20);
    Rectangle patterns31 = new Rectangle( 43,  78, 30, 20);
    Rectangle patterns32 = new Rectangle( 78,  78, 30, 20);
    Rectangle patterns33 = new Rectangle(113,  78, 30, 20);
    Rectangle patterns34 = new Rectangle(148,  78, 30, 20);
    Rectangle patterns35 = new Rectangle(183,  78, 30, 20);
    Rectangle patterns36 = new Rectangle(218,  78, 30, 20);
    Rectangle patterns41 = new Rectangle( 43, 102, 30, 20);
    Rectangle patterns42 = new Rectangle( 78, 102, 30, 20);
    Rectangle patterns43 = new Rectangle(113, 102, 30, 20);
    Rectangle patterns44 = new Rectangle(148, 102, 30, 20);
    Rectangle patterns45 = new Rectangle(183, 102, 30, 20);
    Rectangle patterns46 = new Rectangle(218, 102, 30, 20);
    Rectangle patterns51 = new Rectangle( 43, 126, 30, 20);
    Rectangle patterns52 = new Rectangle( 78, 126, 30, 20);
    Rectangle patterns53 = new Rectangle(113, 126, 30, 20);
    Rectangle patterns54 = new Rectangle(148, 126, 30, 20);
    Rectangle patterns55 = new Rectangle(183, 126, 30, 20);
    Rectangle patterns56 = new Rectangle(218, 126, 30, 20);
    Rectangle patterns61 = new Rectangle( 43, 150, 30, 20);
    Rectangle patterns62 = new Rectangle( 78, 150, 30, 20);
    Rectangle patterns63 = new Rectangle(113, 150, 30, 20);
    Rectangle patterns64 = new Rectangle(148, 150, 30, 20);
    Rectangle patterns65 = new Rectangle(183, 150, 30, 20);
    Rectangle patterns66 = new Rectangle(218, 150, 30, 20);
    Rectangle patterns71 = new Rectangle( 43, 174, 30, 20);
    Rectangle patterns72 = new Rectangle( 78, 174, 30, 20);
    Rectangle patterns73 = new Rectangle(113, 174, 30, 20);
    Rectangle patterns74 = new Rectangle(148, 174, 30, 20);
    Rectangle patterns75 = new Rectangle(183, 174, 30, 20);
    Rectangle patterns76 = new Rectangle(218, 174, 30, 20);
    Rectangle patterns81 = new Rectangle( 43, 198, 30, 20);
    Rectangle patterns82 = new Rectangle( 78, 198, 30, 20);
    Rectangle patterns83 = new Rectangle(113, 198, 30, 20);
    Rectangle patterns84 = new Rectangle(148, 198, 30, 20);
    Rectangle patterns85 = new Rectangle(183, 198, 30, 20);
    Rectangle patterns86 = new Rectangle(218, 198, 30, 20);



/**
 * Any exception from jbInit, such as a missing bundle key, is printed rather than rethrown, so the
 * panel is still created but may be only partly built.
 */
public PatternTab(DialogFillEffects parent) {
    try {
        this.parent = parent;
        jbInit();
    }
    catch(Exception ex) {
        ex.printStackTrace();
    }
}
void jbInit() throws Exception{
    // Localized label texts come from the pattern-tab bundle for the application's current locale;
    // getString throws for a missing key, which ends jbInit early.
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
            "com/dormedor/dialog/filleffects/bundle/PatternTabBundle", MainResource.getLocale());

    // Both color buttons share this one instance.
    Border border1 = BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(99, 99, 99), new Color(142, 142, 142));

    lblPattern.setDisplayedMnemonic('T');
    lblPattern.setText(bundle.getString("pattern"));
    lblPattern.setBounds(new Rectangle(43, 10, 60, 20));
    // A null layout is needed for the setBounds calls to take effect and keeps the painted grid
    // aligned with the fixed coordinates used for hit-testing.
    this.setLayout(null);
    // The listener is on the panel itself, so presses that land on the child labels or buttons
    // never reach the swatch hit-test.
    this.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
            this_mousePressed(e);
        }
    });
    lblForeground.setText(bundle.getString("foreground"));
    lblForeground.setBounds(new Rectangle(43, 232, 125, 20));
    lblForeground.setDisplayedMnemonic('F');
    lblBackground.setText(bundle.getString("background"));
    lblBackground.setDisplayedMnemonic('B');
    lblBackground.setBounds(new Rectangle(43, 262, 125, 20));
    btnForeground.setBounds(new Rectangle(147, 232, 103, 20));
    btnForeground.setMnemonic('F');
    btnForeground.setBorder(border1);
    // Both color handlers follow the same path: open the color dialog, then on OK update field,
    // chip, sample and the change flag.
    btnForeground.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            btnForeground_actionPerformed(e);
        }
    });
    btnBackground.setBounds(new Rectangle(147, 264, 103, 20));
    btnBackground.setMnemonic('B');
    btnBackground.setBorder(border1);
    btnBackground.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            btnBackground_actionPerformed(e);
        }
    });
    // The grid is not made of components; only the two labels per side and the buttons are added,
    // and the swatches are painted directly.
    this.add(lblPattern, null);
    this.add(lblForeground, null);
    this.add(lblBackground, null);
    this.add(btnForeground, null);
    this.add(btnBackground, null);
}
/**
 * Codes 62..109 set the pattern and the colors and refresh the sample. Code 1 only takes the
 * colors and leaves effects and the sample untouched. Any other code changes no field and only
 * re-shows the current colors. A null color always keeps the previous value.
 */
protected void initConfig(byte newEffects, Color newBackColor, Color newForeColor)
{
    // The bounds are the first and last grid codes, so only a value this tab can display becomes
    // the current pattern.
    if (newEffects >= 62 && newEffects <= 109)
    {
        effects = newEffects;

        if (newBackColor != null)
            backColor = newBackColor;
        if (newForeColor != null)
            foreColor = newForeColor;

        setSampleRect();
    } 
    else if (newEffects == 1)
    {
        if (newBackColor != null)
            backColor = newBackColor;
        if (newForeColor != null)
            foreColor = newForeColor;
    }
    // These run for every code, so even a rejected code leaves the chips showing whatever colors
    // the tab already holds.
    btnForeground.setBackground(foreColor);
    btnBackground.setBackground(backColor);

    // Both repaints are needed: this one redraws the swatches in the new colors, and the parent's
    // redraws its sample.
    repaint();
    parent.repaint();
}
/**
 * Starts the chooser from the chip's current color; if the dialog does not report OK, the color,
 * sample and change flag all stay as they were.
 */
void btnForeground_actionPerformed(ActionEvent e) {
    DialogColor dlgColor = new DialogColor(parent, btnForeground.getBackground());

    // isOK and getColor are read as soon as the constructor returns, so the chooser must have
    // finished its interaction by then.
    if (dlgColor.isOK) {
        foreColor = dlgColor.getColor();
        btnForeground.setBackground(foreColor);

        // Also pushes effects, which is still -1 if no pattern has been picked yet.
        setSampleRect();

        // Marks the tab with code 2 as changed, the same code used by the background handler and
        // changePatternType.
        parent.setChangedValueOfTab((byte) 2);
    }
}
/**
 * Mirror of the foreground handler, writing backColor and the background chip instead.
 */
void btnBackground_actionPerformed(ActionEvent e) {
    DialogColor dlgColor = new DialogColor(parent, btnBackground.getBackground());

    if (dlgColor.isOK) {
        backColor = dlgColor.getColor();
        btnBackground.setBackground(backColor);

        setSampleRect();

        parent.setChangedValueOfTab((byte) 2);
    }
}

/**
 * Finds the cell containing the press point and selects its code. Rectangle.contains includes the
 * left and top edges but excludes the right and bottom ones, so x=43..72 and y=30..49 hit
 * patterns11. A press at (75, 40) falls in the column gap and selects nothing.
 */
void this_mousePressed(MouseEvent e) {
    int x = e.getX();
    int y = e.getY();

    // Row by row the codes rise by one per column and by six per row, matching the paintComponent
    // order so that a click picks the pattern drawn under it.
    if(patterns11.contains(x,y)) { changePatternType((byte) 62, e); } 
    else if(patterns12.contains(x,y)) { changePatternType((byte) 63, e); }
    else if(patterns13.contains(x,y)) { changePatternType((byte) 64, e); }
    else if(patterns14.contains(x,y)) { changePatternType((byte) 65, e); }
    else if(patterns15.contains(x,y)) { changePatternType((byte) 66, e); }
    else if(patterns16.contains(x,y)) { changePatternType((byte) 67, e); }
        
    else if(patterns21.contains(x,y)) { changePatternType((byte) 68, e); }
    else if(patterns22.contains(x,y)) { changePatternType((byte) 69, e); }
    else if(patterns23.contains(x,y)) { changePatternType((byte) 70, e); }
    else if(patterns24.contains(x,y)) { changePatternType((byte) 71, e); }
    else if(patterns25.contains(x,y)) { changePatternType((byte) 72, e); }
    else if(patterns26.contains(x,y)) { changePatternType((byte) 73, e); }
        
    else if(patterns31.contains(x,y)) { changePatternType((byte) 74, e); }
    else if(patterns32.contains(x,y)) { changePatternType((byte) 75, e); }
    else if(patterns33.contains(x,y)) { changePatternType((byte) 76, e); }
    else if(patterns34.contains(x,y)) { changePatternType((byte) 77, e); }
    else if(patterns35.contains(x,y)) { changePatternType((byte) 78, e); }
    else if(patterns36.contains(x,y)) { changePatternType((byte) 79, e); }
        
    else if(patterns41.contains(x,y)) { changePatternType((byte) 80, e); }
    else if(patterns42.contains(x,y)) { changePatternType((byte) 81, e); }
    else if(patterns43.contains(x,y)) { changePatternType((byte) 82, e); }
    else if(patterns44.contains(x,y)) { changePatternType((byte) 83, e); }
    else if(patterns45.contains(x,y)) { changePatternType((byte) 84, e); }
    else if(patterns46.contains(x,y)) { changePatternType((byte) 85, e); }
        
    else if(patterns51.contains(x,y)) { changePatternType((byte) 86, e); }
    else if(patterns52.contains(x,y)) { changePatternType((byte) 87, e); }
    else if(patterns53.contains(x,y)) { changePatternType((byte) 88, e); }
    else if(patterns54.contains(x,y)) { changePatternType((byte) 89, e); }
    else if(patterns55.contains(x,y)) { changePatternType((byte) 90, e); }
    else if(patterns56.contains(x,y)) { changePatternType((byte) 91, e); }
        
    else if(patterns61.contains(x,y)) { changePatternType((byte) 92, e); }
    else if(patterns62.contains(x,y)) { changePatternType((byte) 93, e); }
    else if(patterns63.contains(x,y)) { changePatternType((byte) 94, e); }
    else if(patterns64.contains(x,y)) { changePatternType((byte) 95, e); }
    else if(patterns65.contains(x,y)) { changePatternType((byte) 96, e); }
    else if(patterns66.contains(x,y)) { changePatternType((byte) 97, e); }
        
    else if(patterns71.contains(x,y)) { changePatternType((byte) 98, e); }
    else if(patterns72.contains(x,y)) { changePatternType((byte) 99, e); }
    else if(patterns73.contains(x,y)) { changePatternType((byte) 100, e); }
    else if(patterns74.contains(x,y)) { changePatternType((byte) 101, e); }
    else if(patterns75.contains(x,y)) { changePatternType((byte) 102, e); }
    else if(patterns76.contains(x,y)) { changePatternType((byte) 103, e); }
        
    else if(patterns81.contains(x,y)) { changePatternType((byte) 104, e); }
    else if(patterns82.contains(x,y)) { changePatternType((byte) 105, e); }
    else if(patterns83.contains(x,y)) { changePatternType((byte) 106, e); }
    else if(patterns84.contains(x,y)) { changePatternType((byte) 107, e); }
    else if(patterns85.contains(x,y)) { changePatternType((byte) 108, e); }
    else if(patterns86.contains(x,y)) { changePatternType((byte) 109, e); }
}
/**
 * A single press selects a pattern and updates the preview; the change flag is set before the
 * parent repaints so the parent sees the new state.
 */
private void changePatternType(byte newEffects, MouseEvent e) {
    effects = newEffects;
    setSampleRect();

    parent.setChangedValueOfTab((byte) 2);
    parent.repaint();

    // The click count comes from the same press event, so on a double click the first press has
    // already selected the pattern and the second one calls parent.setTEffectProperties, with the
    // code set again to the same value.
    if (e.getClickCount() >= 2) {
        parent.setTEffectProperties();
    }
}
/**
 * Copies the whole state rather than only what changed, so the sample always matches this tab's
 * three fields; it requires parent.sampleRect to exist.
 */
public void setSampleRect(){
    parent.sampleRect.setEffects(effects);
    parent.sampleRect.setBackColor(backColor);
    parent.sampleRect.setForeColor(foreColor);
}
/**
 * These setters store values only; unlike initConfig they neither check the range nor update the
 * chips, the sample or the display, so callers must follow up with setSampleRect and repaint as
 * needed.
 */
public void setEffects(byte newEffects) {
    this.effects = newEffects;
}
public byte getEffects() {
    return effects;
}
public void setBackColor(Color newBackColor) {
    this.backColor = newBackColor;
}
public Color getBackColor() {
    return backColor;
}
public void setForeColor(Color newForeColor) {
    this.foreColor = newForeColor;
}
public Color getForeColor() {
    return foreColor;
}
/**
 * Frames every cell twice: first in black shifted one pixel up and left, then in white at the
 * cell's own position. drawRect covers width+1 by height+1 pixels, so for patterns11 the black
 * frame spans x 42..72 and y 29..49, and the white frame spans 43..73 and 30..50.
 */
void drawBorder(Graphics2D g) {
    g.setColor(Color.black);
    // All black frames are drawn before any white one, so where frames overlap, white wins.
    g.drawRect(patterns11.x-1, patterns11.y-1, patterns11.width, patterns11.height);
    g.drawRect(patterns12.x-1, patterns12.y-1, patterns12.width, patterns12.height);
    g.drawRect(patterns13.x-1, patterns13.y-1, patterns13.width, patterns13.height);
    g.drawRect(patterns14.x-1, patterns14.y-1, patterns14.width, patterns14.height);
    g.drawRect(patterns15.x-1, patterns15.y-1, patterns15.width, patterns15.height);
    g.drawRect(patterns16.x-1, patterns16.y-1, patterns16.width, patterns16.height);
        
    g.drawRect(patterns21.x-1, patterns21.y-1, patterns21.width, patterns21.height);
    g.drawRect(patterns22.x-1, patterns22.y-1, patterns22.width, patterns22.height);
    g.drawRect(patterns23.x-1, patterns23.y-1, patterns23.width, patterns23.height);
    g.drawRect(patterns24.x-1, patterns24.y-1, patterns24.width, patterns24.height);
    g.drawRect(patterns25.x-1, patterns25.y-1, patterns25.width, patterns25.height);
    g.drawRect(patterns26.x-1, patterns26.y-1, patterns26.width, patterns26.height);
        
    g.drawRect(patterns31.x-1, patterns31.y-1, patterns31.width, patterns31.height);
    g.drawRect(patterns32.x-1, patterns32.y-1, patterns32.width, patterns32.height);
    g.drawRect(patterns33.x-1, patterns33.y-1, patterns33.width, patterns33.height);
    g.drawRect(patterns34.x-1, patterns34.y-1, patterns34.width, patterns34.height);
    g.drawRect(patterns35.x-1, patterns35.y-1, patterns35.width, patterns35.height);
    g.drawRect(patterns36.x-1, patterns36.y-1, patterns36.width, patterns36.height);
        
    g.drawRect(patterns41.x-1, patterns41.y-1, patterns41.width, patterns41.height);
    g.drawRect(patterns42.x-1, patterns42.y-1, patterns42.width, patterns42.height);
    g.drawRect(patterns43.x-1, patterns43.y-1, patterns43.width, patterns43.height);
    g.drawRect(patterns44.x-1, patterns44.y-1, patterns44.width, patterns44.height);
    g.drawRect(patterns45.x-1, patterns45.y-1, patterns45.width, patterns45.height);
    g.drawRect(patterns46.x-1, patterns46.y-1, patterns46.width, patterns46.height);
        
    g.drawRect(patterns51.x-1, patterns51.y-1, patterns51.width, patterns51.height);
    g.drawRect(patterns52.x-1, patterns52.y-1, patterns52.width, patterns52.height);
    g.drawRect(patterns53.x-1, patterns53.y-1, patterns53.width, patterns53.height);
    g.drawRect(patterns54.x-1, patterns54.y-1, patterns54.width, patterns54.height);
    g.drawRect(patterns55.x-1, patterns55.y-1, patterns55.width, patterns55.height);
    g.drawRect(patterns56.x-1, patterns56.y-1, patterns56.width, patterns56.height);
        
    g.drawRect(patterns61.x-1, patterns61.y-1, patterns61.width, patterns61.height);
    g.drawRect(patterns62.x-1, patterns62.y-1, patterns62.width, patterns62.height);
    g.drawRect(patterns63.x-1, patterns63.y-1, patterns63.width, patterns63.height);
    g.drawRect(patterns64.x-1, patterns64.y-1, patterns64.width, patterns64.height);
    g.drawRect(patterns65.x-1, patterns65.y-1, patterns65.width, patterns65.height);
    g.drawRect(patterns66.x-1, patterns66.y-1, patterns66.width, patterns66.height);
        
    g.drawRect(patterns71.x-1, patterns71.y-1, patterns71.width, patterns71.height);
    g.drawRect(patterns72.x-1, patterns72.y-1, patterns72.width, patterns72.height);
    g.drawRect(patterns73.x-1, patterns73.y-1, patterns73.width, patterns73.height);
    g.drawRect(patterns74.x-1, patterns74.y-1, patterns74.width, patterns74.height);
    g.drawRect(patterns75.x-1, patterns75.y-1, patterns75.width, patterns75.height);
    g.drawRect(patterns76.x-1, patterns76.y-1, patterns76.width, patterns76.height);
        
    g.drawRect(patterns81.x-1, patterns81.y-1, patterns81.width, patterns81.height);
    g.drawRect(patterns82.x-1, patterns82.y-1, patterns82.width, patterns82.height);
    g.drawRect(patterns83.x-1, patterns83.y-1, patterns83.width, patterns83.height);
    g.drawRect(patterns84.x-1, patterns84.y-1, patterns84.width, patterns84.height);
    g.drawRect(patterns85.x-1, patterns85.y-1, patterns85.width, patterns85.height);
    g.drawRect(patterns86.x-1, patterns86.y-1, patterns86.width, patterns86.height);
        
    g.setColor(Color.white);
    // These white frames reach one pixel past the cell on the right and bottom, outside the area
    // that the hit-test counts.
    g.drawRect(patterns11.x, patterns11.y, patterns11.width, patterns11.height);
    g.drawRect(patterns12.x, patterns12.y, patterns12.width, patterns12.height);
    g.drawRect(patterns13.x, patterns13.y, patterns13.width, patterns13.height);
    g.drawRect(patterns14.x, patterns14.y, patterns14.width, patterns14.height);
    g.drawRect(patterns15.x, patterns15.y, patterns15.width, patterns15.height);
    g.drawRect(patterns16.x, patterns16.y, patterns16.width, patterns16.height);
        
    g.drawRect(patterns21.x, patterns21.y, patterns21.width, patterns21.height);
    g.drawRect(patterns22.x, patterns22.y, patterns22.width, patterns22.height);
    g.drawRect(patterns23.x, patterns23.y, patterns23.width, patterns23.height);
    g.drawRect(patterns24.x, patterns24.y, patterns24.width, patterns24.height);
    g.drawRect(patterns25.x, patterns25.y, patterns25.width, patterns25.height);
    g.drawRect(patterns26.x, patterns26.y, patterns26.width, patterns26.height);
        
    g.drawRect(patterns31.x, patterns31.y, patterns31.width, patterns31.height);
    g.drawRect(patterns32.x, patterns32.y, patterns32.width, patterns32.height);
    g.drawRect(patterns33.x, patterns33.y, patterns33.width, patterns33.height);
    g.drawRect(patterns34.x, patterns34.y, patterns34.width, patterns34.height);
    g.drawRect(patterns35.x, patterns35.y, patterns35.width, patterns35.height);
    g.drawRect(patterns36.x, patterns36.y, patterns36.width, patterns36.height);
        
    g.drawRect(patterns41.x, patterns41.y, patterns41.width, patterns41.height);
    g.drawRect(patterns42.x, patterns42.y, patterns42.width, patterns42.height);
    g.drawRect(patterns43.x, patterns43.y, patterns43.width, patterns43.height);
    g.drawRect(patterns44.x, patterns44.y, patterns44.width, patterns44.height);
    g.drawRect(patterns45.x, patterns45.y, patterns45.width, patterns45.height);
    g.drawRect(patterns46.x, patterns46.y, patterns46.width, patterns46.height);
        
    g.drawRect(patterns51.x, patterns51.y, patterns51.width, patterns51.height);
    g.drawRect(patterns52.x, patterns52.y, patterns52.width, patterns52.height);
    g.drawRect(patterns53.x, patterns53.y, patterns53.width, patterns53.height);
    g.drawRect(patterns54.x, patterns54.y, patterns54.width, patterns54.height);
    g.drawRect(patterns55.x, patterns55.y, patterns55.width, patterns55.height);
    g.drawRect(patterns56.x, patterns56.y, patterns56.width, patterns56.height);
        
    g.drawRect(patterns61.x, patterns61.y, patterns61.width, patterns61.height);
    g.drawRect(patterns62.x, patterns62.y, patterns62.width, patterns62.height);
    g.drawRect(patterns63.x, patterns63.y, patterns63.width, patterns63.height);
    g.drawRect(patterns64.x, patterns64.y, patterns64.width, patterns64.height);
    g.drawRect(patterns65.x, patterns65.y, patterns65.width, patterns65.height);
    g.drawRect(patterns66.x, patterns66.y, patterns66.width, patterns66.height);
        
    g.drawRect(patterns71.x, patterns71.y, patterns71.width, patterns71.height);
    g.drawRect(patterns72.x, patterns72.y, patterns72.width, patterns72.height);
    g.drawRect(patterns73.x, patterns73.y, patterns73.width, patterns73.height);
    g.drawRect(patterns74.x, patterns74.y, patterns74.width, patterns74.height);
    g.drawRect(patterns75.x, patterns75.y, patterns75.width, patterns75.height);
    g.drawRect(patterns76.x, patterns76.y, patterns76.width, patterns76.height);
        
    g.drawRect(patterns81.x, patterns81.y, patterns81.width, patterns81.height);
    g.drawRect(patterns82.x, patterns82.y, patterns82.width, patterns82.height);
    g.drawRect(patterns83.x, patterns83.y, patterns83.width, patterns83.height);
    g.drawRect(patterns84.x, patterns84.y, patterns84.width, patterns84.height);
    g.drawRect(patterns85.x, patterns85.y, patterns85.width, patterns85.height);
    g.drawRect(patterns86.x, patterns86.y, patterns86.width, patterns86.height);
}
/**
 * Frames are drawn first, then each swatch is painted with fillEffects using the same code that
 * this_mousePressed assigns to that rectangle.
 */
public void paintComponent(Graphics graphics) {
    Graphics2D g = (Graphics2D)graphics;

    drawBorder(g);

    // Every swatch uses the tab's current backColor and foreColor, so the grid previews each
    // pattern in the colors the user has chosen.
    fillEffects.draw((byte) 62, patterns11, backColor, foreColor, g);
    fillEffects.draw((byte) 63, patterns12, backColor, foreColor, g);
    fillEffects.draw((byte) 64, patterns13, backColor, foreColor, g);
    fillEffects.draw((byte) 65, patterns14, backColor, foreColor, g);
    fillEffects.draw((byte) 66, patterns15, backColor, foreColor, g);
    fillEffects.draw((byte) 67, patterns16, backColor, foreColor, g);
        
    fillEffects.draw((byte) 68, patterns21, backColor, foreColor, g);
    fillEffects.draw((byte) 69, patterns22, backColor, foreColor, g);
    fillEffects.draw((byte) 70, patterns23, backColor, foreColor, g);
    fillEffects.draw((byte) 71, patterns24, backColor, foreColor, g);
    fillEffects.draw((byte) 72, patterns25, backColor, foreColor, g);
    fillEffects.draw((byte) 73, patterns26, backColor, foreColor, g);
        
    fillEffects.draw((byte) 74, patterns31, backColor, foreColor, g);
    fillEffects.draw((byte) 75, patterns32, backColor, foreColor, g);
    fillEffects.draw((byte) 76, patterns33, backColor, foreColor, g);
    fillEffects.draw((byte) 77, patterns34, backColor, foreColor, g);
    fillEffects.draw((byte) 78, patterns35, backColor, foreColor, g);
    fillEffects.draw((byte) 79, patterns36, backColor, foreColor, g);
        
    fillEffects.draw((byte) 80, patterns41, backColor, foreColor, g);
    fillEffects.draw((byte) 81, patterns42, backColor, foreColor, g);
    fillEffects.draw((byte) 82, patterns43, backColor, foreColor, g);
    fillEffects.draw((byte) 83, patterns44, backColor, foreColor, g);
    fillEffects.draw((byte) 84, patterns45, backColor, foreColor, g);
    fillEffects.draw((byte) 85, patterns46, backColor, foreColor, g);
        
    fillEffects.draw((byte) 86, patterns51, backColor, foreColor, g);
    fillEffects.draw((byte) 87, patterns52, backColor, foreColor, g);
    fillEffects.draw((byte) 88, patterns53, backColor, foreColor, g);
    fillEffects.draw((byte) 89, patterns54, backColor, foreColor, g);
    fillEffects.draw((byte) 90, patterns55, backColor, foreColor, g);
    fillEffects.draw((byte) 91, patterns56, backColor, foreColor, g);
        
    fillEffects.draw((byte) 92, patterns61, backColor, foreColor, g);
    fillEffects.draw((byte) 93, patterns62, backColor, foreColor, g);
    fillEffects.draw((byte) 94, patterns63, backColor, foreColor, g);
    fillEffects.draw((byte) 95, patterns64, backColor, foreColor, g);
    fillEffects.draw((byte) 96, patterns65, backColor, foreColor, g);
    fillEffects.draw((byte) 97, patterns66, backColor, foreColor, g);
        
    fillEffects.draw((byte) 98, patterns71, backColor, foreColor, g);
    fillEffects.draw((byte) 99, patterns72, backColor, foreColor, g);
    fillEffects.draw((byte) 100, patterns73, backColor, foreColor, g);
    fillEffects.draw((byte) 101, patterns74, backColor, foreColor, g);
    fillEffects.draw((byte) 102, patterns75, backColor, foreColor, g);
    fillEffects.draw((byte) 103, patterns76, backColor, foreColor, g);
        
    fillEffects.draw((byte) 104, patterns81, backColor, foreColor, g);
    fillEffects.draw((byte) 105, patterns82, backColor, foreColor, g);
    fillEffects.draw((byte) 106, patterns83, backColor, foreColor, g);
    fillEffects.draw((byte) 107, patterns84, backColor, foreColor, g);
    fillEffects.draw((byte) 108, patterns85, backColor, foreColor, g);
    fillEffects.draw((byte) 109, patterns86, backColor, foreColor, g);
}

}
