package jchart.ui.component;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.UIManager;

import jchart.shapestyle.FillEffects;

/**
 *This class is a button with a popup menu for choosing a fill effect
 */
public class EffectsSelector extends ColorChooseButton implements ActionListener{
    
    public static final String NONE = "none";
    public static final String EFFECTS = "effects";
    public static final String BACKGROUND ="background";

    public static final byte EFFECTS_NO_FILL_MODE=0;
    public static final byte EFFECTS_NO_LINE_MODE=1;
    
    /**
     * None button 
     */
    public JMenuItem menuNone = new JMenuItem();

    /**
     * Effects button
     */    
    public JMenuItem menuEffects = new JMenuItem();

    /**
     * Background button 
     */
    public JMenuItem menuBackground = new JMenuItem();

    /**
     * FillEffect of this JButton
     */
    public byte effects = 0;

    /**
     * The background color of this button
     */
    public java.awt.Color backColor = Color.white;
    
    /**
     * The foreground color of this button 
     */
    public java.awt.Color foreColor = Color.black;
    
     /**
     * The image of this button if use image as fill effect
     */   
    public java.awt.Image picture;
    private byte noMode=EFFECTS_NO_FILL_MODE;
    
    /**
     * Flag of if is Semitransparent rendering to this button
     */    
    public boolean isSemitransparent = false;
    private ResourceBundle bundle;    
    
    public EffectsSelector(Locale locale) {
        super(locale);
        try {
            // Any exception from building the menu is swallowed, and construction still continues
            // to set the locale texts.
            jbInit();
        }catch(Exception e) {
        }
        updateLocale(locale);
    }
    
    /**
     * Use this constructor to construct the button.
     * Set whether to show the input components on the button.
     * @param showAuto True to display the auto button.
     * @param showNone True to display the none button.
     * @param showEffect True to display the effects button.
     * @param showMore True to display the more button.
     * @param showBackground True to display the background button.
     */    
    public EffectsSelector(Locale locale, boolean showAuto, boolean showNone, boolean showEffect, boolean showMore, boolean showBackground){
        // The flags are applied only after the full constructor has built and labelled every item,
        // so hiding never races initialization.
        this(locale);
        if(!showAuto) hideAuto();
        if(!showNone) hideNone();
        if(!showEffect) hideEffect();
        if(!showMore) hideMore();
        if(!showBackground) hideBackground();
    }
          
    private void jbInit() throws Exception {
        // Inserted at index 0 so "none" is always the first popup entry, ahead of anything the
        // parent added.
        this.insert(menuNone, 0);
        menuNone.addActionListener(this);
        menuNone.setActionCommand(NONE);
        this.add(menuEffects);
        menuEffects.addActionListener(this);
        menuEffects.setActionCommand(EFFECTS);
        this.add(menuBackground);
        menuBackground.addActionListener(this);
        menuBackground.setActionCommand(BACKGROUND);
        this.setEnabled(true);
    }
    
    /**
     * Override the method of parent interface to process the events of the 
     * button.
     */    
    public void actionPerformed(ActionEvent e) {
        // Only none, auto and colour change the painted effect. More, effects and background just
        // record a command for listeners to act on.
        Object source=e.getSource();
        if(source ==menuNone){
            command=NONE;
            effects=EFFECTS_NO_FILL_MODE;  
        }else if (source ==menuAuto){
            command= "auto";
            backColor=AUTO_COLOR;
            // Effect value 1 here means a plain colour fill, which paintComponent fills with
            // backColor.
            effects=EFFECTS_NO_LINE_MODE;
        }else if (source ==colorPanel){
            backColor = colorPanel.getColor();
            command = "color";
            effects=EFFECTS_NO_LINE_MODE; 
        }else if (source ==menuMore){
            command ="more";
        }else if (source ==menuEffects){
            command =EFFECTS;
        }else if(source == menuBackground){
            command =BACKGROUND;
        }   

        // Repaints before notifying, so listeners see the button already showing the new state.
        this.repaint();
        notifyActionListeners();
    }
       
     /**
      * Override the method of parent interface to paint the button with 
      * current fill effect .
      */
     public void paintComponent(Graphics g){
        Graphics2D g2=(Graphics2D)g;
        int width=getWidth();
        int height=getHeight();
        // The rightmost 20 px are kept for the arrow. For width 60 and height 24, wid is 40, the
        // swatch is 30x16 at (4,3), and the arrow centre is (46,12).
        int wid=width-20;
        Color background =UIManager.getColor("Button.background");
        int hx=wid+10-4;
        int hy=height/2;
        border.paintBorder( this, g, 0, 0, width, height);

        if (isPressed){
            g2.setColor(background.darker());
            g2.fillRect(0,0,width-1,height-1);
            // Shifts the arrow 1 px right and down while pressed, for a pushed look.
            hx++;
            hy++;
        }

        FillEffects fillEffects=new FillEffects();             
        // use fill effect to paint button
        if(effects==EFFECTS_NO_FILL_MODE){
            g2.setColor(Color.white);
            g2.fillRect(4, 3, wid-10, height-8);
            g2.setColor(Color.black);
            g2.drawRect(4, 3, wid-10, height-8);
            String text=menuNone.getText();
            g2.setFont(new Font("Dialog", Font.PLAIN, 11));
            g2.drawString(text, 13, 13);
        }else if (effects==EFFECTS_NO_LINE_MODE)      
            g2.setColor(backColor); 
        else if(effects==110){
            // picture fill
            fillEffects.draw(effects, 4,3,wid-10, height-8,picture, g2);
        }else                  
            fillEffects.apply(effects,4,3,wid-10, height-8,backColor,foreColor, g2);

        if(effects!=EFFECTS_NO_FILL_MODE){
            if(isSemitransparent){
                 Composite backupAC=g2.getComposite();
                 // Half-alpha SRC_OVER blends the swatch with what is beneath. The composite is
                 // restored so later drawing stays opaque.
                 g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
                 g2.fillRect(4, 3, wid-10, height-8);
                 g2.setComposite(backupAC);
            }else 
                 g2.fillRect(4, 3, wid-10, height-8); 
            g2.setColor(Color.black);
            g2.drawRect(4, 3, wid-10, height-8);
        }
       
        if (hasFocus()){
            g2.setColor(UIManager.getColor("Button.focus"));
            g2.drawRect(3, 2,getWidth()-7, getHeight()-6);
        }
        
        // The arrow uses whatever colour was set last: black, or the focus colour when focused.
        int[] xpoints={hx-5,hx+5,hx};
        int[] ypoints={hy-3,hy-3,hy+2};
        g2.fillPolygon(xpoints, ypoints, 3);
        g2.drawPolygon(xpoints, ypoints, 3);  
     }
     
    /**
     * Set the picture as the texture of the button
     * @param picture the background picture
     */
    public void setPicture(java.awt.Image picture) {
        this.picture = picture;
    }
    
    /**
     * Get the picture as the texture of the button
     * @return picture the background picture
     */
    public java.awt.Image getPicture() {
        return picture;
    }

    /**
     * Set Foreground color of the button
     * @param fc Color the foreground color
     */
    public void setForeColor(Color fc) {
        this.foreColor=fc;
    }
    
    /**
     * Get Foreground color of the button
     * @return fc Color the foreground color
     */
    public Color getForeColor() {
        return foreColor;
    }

    /**
     * Set Background color of the button
     * @param bc Color the background color
     */
    public void setBackColor(Color bc) {
        this.backColor=bc;
    }
    
    /**
     * Get Background color of the button
     * @return bc Color the background color
     */
    public Color getBackColor() {
        return backColor;
    }

    /**
     * Set Effects of the button
     * @param effect byte the effect 
     */
    public void setEffects(byte effect) {
        this.effects=effect;
    }
    
    /**
     * Get Effects of the button
     * @return effect byte the effect
     */
    public byte getEffects() {
        return effects;
    }

    /**
     * Set the flag of if display the button semitransparently
     * @param isSemitransparent boolean 
     */
    public void setSemitransparent(boolean isSemitransparent) {
        this.isSemitransparent=isSemitransparent;
    }
    
    /**
     * Get the flag of if display the button semitransparently
     * @return boolean the flag
     */
    public boolean isSemitransparent() {
        return isSemitransparent;
    }
       
    public void hideBackground(){
         menuBackground.setVisible(false);
    }

   /**
    * Set display mode of none button
    */ 
    public void setNoMode(byte mode){
        // Relies on bundle, which the constructor always loads through updateLocale. Any mode
        // other than no-fill also hides the background entry.
        noMode=mode;
        if(noMode==EFFECTS_NO_FILL_MODE){
            menuNone.setText(bundle.getString("noFill"));
        }else{
            menuNone.setText(bundle.getString("noLine"));
            this.hideBackground();
        }

        repaint();
    }
    
    /**
     * Hide none button and not to display it when the button is poped up
     */ 
    public void hideNone(){
         menuNone.setVisible(false);
    }

    /**
     * Hide effect button and not to display it when the button is poped up
     */
    public void hideEffect(){
         menuEffects.setVisible(false);
    }
    
    /**
     * Hide more button and not to display it when the button is poped up
     */
    public void hideMore(){
         menuMore.setVisible(false);
    }

    /**
     *  Hide auto button and not to display it when the button is poped up
     */
     public void hideAuto(){
         menuAuto.setVisible(false);
    }
    
    /**
     * Hide background button and not to display it when the button is poped up
     */
    public void hideBackGround(){
         menuBackground.setVisible(false);
    }

    public void updateLocale(Locale locale) {
        super.updateLocale(locale);
        // Rereads the bundle so menu texts follow the new locale.
        bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/component/bundle/EffectsSelectorBundle", locale);
        // Field initializers run after the superclass constructor. If that constructor calls this
        // override, these items are still null.
        if(menuEffects!=null)
            menuEffects.setText(bundle.getString("effects"));
        if(menuBackground!=null)
            menuBackground.setText(bundle.getString("background"));
        // Only a label that setNoMode gave is relabelled: colour selectors never call it and
        // show an empty swatch, not a none caption.
        if(menuNone!=null && menuNone.getText().length()>0)
            menuNone.setText(bundle.getString(noMode==EFFECTS_NO_FILL_MODE ? "noFill" : "noLine"));
    }
}
