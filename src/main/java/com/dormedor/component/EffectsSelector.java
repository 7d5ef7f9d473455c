/*
 * A drop-down color button whose swatch can show no fill, a plain color, a picture or a pattern
 * from FillEffects. The extra menu items are built in jbInit and routed to actionPerformed, which
 * records a command string and an effects code before repainting and notifying listeners.
 * paintComponent then draws the swatch from effects, backColor, foreColor, picture and
 * isSemitransparent. setNoMode chooses whether the none item reads as no fill or no line.
 */
package com.dormedor.component;

import com.dormedor.MainResource;
import com.dormedor.tgraphics.FillEffects;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.UIManager;

import org.openjoffice.util.ResourceBundle;

public class EffectsSelector extends ColorChooseButton implements ActionListener {

	public static final String NONE = "none";
	public static final String EFFECTS ="effects";
	public static final String BACKGROUND = "background";
  public static final byte EFFECTS_NO_FILL_MODE = 0;
  public static final byte EFFECTS_NO_LINE_MODE = 1;

    
	public JMenuItem menuNone = new JMenuItem();
	public JMenuItem menuEffects = new JMenuItem();
	public JMenuItem menuBackground = new JMenuItem();

	/**
	 * Effects code read by paintComponent: 0 paints the none text, 1 fills with backColor, 110
	 * draws picture through FillEffects.draw, and any other value goes to FillEffects.apply with
	 * both colors.
	 */
	public byte effects = 0;

	public Color backColor = Color.white;
	public Color foreColor =  Color.black;

	public Image picture;
	private byte noMode = EFFECTS_NO_FILL_MODE;
	public boolean isSemitransparent = false;
    /**
     * Field initializers run before the constructor body, so the bundle is ready when jbInit reads
     * its strings.
     */
    java.util.ResourceBundle bundle =  ResourceBundle.getBundle("com/dormedor/component/bundle/EffectsSelectorBundle",MainResource.getLocale());		

	public EffectsSelector() {
		try {
			jbInit();
		} catch (Exception ex) {
		}
	}

	public EffectsSelector(boolean auto, boolean none, boolean effect, boolean more, boolean background) {
		// Runs jbInit first so every item exists before a false flag hides it.
		this();

		if (!auto) hideAuto(); 
		if (!none) hideNone();
		if (!effect) hideEffect();
		if (!more) hideMore() ;
		if (!background) hideBackground();
	}

	private void jbInit() throws Exception {
		// None Menu Item 설정 

		insert(menuNone, 0);

		menuNone.addActionListener(this);
		menuNone.setActionCommand(NONE);
 
		menuEffects.setText(bundle.getString("effects"));
		add(menuEffects);
		
		menuEffects.addActionListener(this);
		menuEffects.setActionCommand(EFFECTS) ;

		menuBackground.setText(bundle.getString("background"));
		add(menuBackground);
		
		menuBackground.addActionListener(this);
		menuBackground.setActionCommand(BACKGROUND);
		// Hidden by default; visibleBackground shows it and setNoMode with the line mode hides it
		// again.
		menuBackground.setVisible(false);

		setEnabled(true);
	}


	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		// Only none, auto and a color-panel pick change effects; the more, effects and background
		// items just set command, leaving listeners to act on it.
		if (source == menuNone) {
			command = NONE;
			effects = 0;

		} else if (source == this.menuAuto) {
			command = "auto";
			backColor = AUTO_COLOR;
			effects = 1;
		} else if (source == colorPanel) {
			backColor  = colorPanel.getColor();
			command = "color";
			effects = 1;

		} else if (source == menuMore) {
			command = "more";

		} else if (source == menuEffects) {
			command = EFFECTS; 
			
		} else if (source == menuBackground) {
			command = BACKGROUND; 
		} 
		
		repaint();

		this.notifyActionListeners();
	}

	public void paintComponent(Graphics graphics) {
    Graphics2D g = (Graphics2D)graphics;             
    int width = getWidth();
    int height = getHeight();
    int textWidth =  width - 20;
    
    // This local shadows the field, so the pressed shading uses the look-and-feel button color,
    // while this.backColor still means the chosen fill.
    Color backColor = UIManager.getColor("Button.background");
    // The arrow sits in the right 20-pixel strip: for width 60 and height 22, textWidth is 40,
    // arrowX 46 and arrowY 11, each shifted by one pixel while pressed.
    int arrowX = textWidth + 10 - 4;
    int arrowY = height / 2;


    border.paintBorder(this, graphics, 0, 0, width, height);
    if(isPressed) {
    		g.setColor(backColor.darker());
    		g.fillRect(0 , 0 , width - 1 , height - 1 );
        arrowX++;
        arrowY++;
    }

    FillEffects fillEffects = new FillEffects();

    if(effects == 0) {
    		g.setColor(Color.white);
    		// The swatch box is inset to x 4, y 3 with size textWidth - 10 by height - 8; for
    		// width 60 and height 22 that is 30 by 14.
    		g.fillRect(4 ,3, textWidth - 10, height - 8);
    		g.setColor(Color.black);
    		g.drawRect(4 ,3, textWidth - 10, height - 8);
      	
      	String text = this.menuNone.getText();
        g.setFont(new Font("Dialog", Font.PLAIN, 11));
      	g.drawString(text , 13 , 13);
      	 
    } else if(effects == 1) {
    		g.setColor(this.backColor);
    } else if(effects == 110) {
        fillEffects.draw(effects, 4, 3, textWidth - 10, height - 8, this.picture , g);	
		} else {
		    fillEffects.apply(effects, 4, 3, textWidth - 10, height - 8, this.backColor, this.foreColor, g);	
		}

        
        if (effects != 0) {
        	
            // Half-transparent fills are drawn with SRC_OVER at alpha 0.5, and the previous
            // composite is restored so the outline and arrow stay opaque.
            if(isSemitransparent) {
                Composite backupAC = g.getComposite();
                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.50f));

                g.fillRect(4 , 3 , textWidth - 10, height - 8);
                g.setComposite(backupAC);
               
            } else {
                g.fillRect(4 , 3 , textWidth - 10, height - 8);
            }
            
            g.setColor(Color.black);
      			g.drawRect(4 ,3, textWidth - 10, height - 8);
        }
        
        // Focus칠하기
        if(hasFocus()) {
            g.setColor(UIManager.getColor("Button.focus"));
            g.drawRect(3, 2, getWidth() - 7, getHeight() - 6);
        }

        // The arrow uses the current color: black after the swatch outline, or the focus color
        // when the focus rectangle was painted.
        int[] arrowXP = new int[]{arrowX - 5 , arrowX + 5 , arrowX};
        int[] arrowYP = new int[]{arrowY - 3 , arrowY - 3, arrowY + 2};
        g.fillPolygon(arrowXP, arrowYP, 3);
        g.drawPolygon(arrowXP, arrowYP, 3);
}


	
  public void setPicture(Image newPic) {
  	 picture = newPic;
  }
  
  public Image getPicture() {
  	return picture;
  }

  public void setForeColor(Color fc) {
  	 foreColor  = fc;
  }
  
  public Color getForeColor() {
  	return foreColor;
  }

  public void setBackColor(Color bc) {
  	 backColor  = bc;
  }
  
  public Color getBackColor() {
  	return backColor;
  }

  public void setEffects(byte e) {
  	 effects  = e;
  }
  
  public byte getEffects() {
  	return effects;
  }
  
  public void setSemitransparent(boolean e) {
    isSemitransparent = e ;
  }
  
  public boolean isSemitransparent() {
    return isSemitransparent ;
  } 

	public void hideBackground() {
		menuBackground.setVisible(false);
	}


	public void visibleBackground() {
		menuBackground.setVisible(true);
	}

	/**
	 * Any mode other than EFFECTS_NO_FILL_MODE uses the no-line label and also hides the
	 * background item.
	 */
	public void setNoMode(byte mode) {
		noMode  = mode;
		if(noMode == EFFECTS_NO_FILL_MODE) {
			menuNone.setText(bundle.getString("noFill"));
		} else {
			menuNone.setText(bundle.getString("noLine"));
			hideBackground();
		}

		repaint();
	}

	public void hideNone() {
		menuNone.setVisible(false);
	}
	
	public void hideEffect() {
		menuEffects.setVisible(false);
	}
	
	public void hideMore() {
		menuMore.setVisible(false);
	}
	
	public void hideAuto() {
		menuAuto.setVisible(false);
	}
	
	public void hideBackGround() {
		menuBackground.setVisible(false);
	}

	public void removeAll() {
		super.removeAll();
		popup.removeAll();
	}  
   
  /**
   * Besides the inherited setting, makes the swatch show this color as a plain fill by setting
   * effects to 1.
   */
  public void setAutoColor(Color autoColor) {
  	super.setAutoColor(autoColor);
    setBackColor(autoColor);
    setEffects((byte) 1);
  }
  
  	
}
