/*
 * Wraps a Swing JLabel in a white JPanel (basicComp) to form a label control with caption, color,
 * font, alignment, tooltip and geometry properties. Most setters follow one pattern: compare with
 * the current value, call changedContent only on a real change, apply the value to the label or
 * panel, and ask controlsManager, when it is set, to repaint the parent. The jsSet_/jsGet_ methods
 * delegate to these setters and getters. Design mode forces the panel visible and the label
 * disabled. setDesignMode(false) restores the stored isVisible and isEnable values.
 */
package com.dormedor.jsa;

import com.dormedor.sicshape.SICUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

import java.util.Objects;

public class TLabel extends Control{
	JLabel label;
	/**
	 * Kept separately from the label's Font so that getFontName reports the last requested family.
	 * It starts as Serif, the family the constructor uses for the initial font.
	 */
	String fontName="Serif";

	public TLabel(){
		super();
		className="TLabel";
	}

	/**
	 * The label fills the center of basicComp. Control itself is registered as mouse and motion
	 * listener on the panel, and handlers holds the four mouse event names.
	 */
	public TLabel(String name){
		this();
		init(name);
        label=new JLabel(name);
        basicComp=new JPanel();
        basicComp.setEnabled(false);
        basicComp.setBackground(Color.white);
        basicComp.setLayout(new BorderLayout());

        basicComp.add(label,BorderLayout.CENTER);
		label.setHorizontalAlignment(JLabel.CENTER);
		label.setVerticalAlignment(JLabel.CENTER);
		label.setFont(new Font(fontName,Font.PLAIN,12));

        // mouse listener
        basicComp.addMouseListener(this);
        basicComp.addMouseMotionListener(this);

        handlers=new String[4];
        handlers[0]="mouseUp";
        handlers[1]="mouseDown";
        handlers[2]="mouseEntered";
        handlers[3]="mouseExited";
	}

	public void jsSet_caption(String caption){
		setCaption(caption);
	}

    /**
     * The label text is set even when it is unchanged; only changedContent is skipped.
     */
    public void setCaption(String caption){
        if (!label.getText().equals(caption)){
            changedContent();
        }
        label.setText(caption);
        if (controlsManager!=null){
            controlsManager.repaintControlParent(this);
        }
    }

	public String jsGet_caption(){
		return getCaption();
	}

	public String getCaption(){
		return label.getText();
	}

	/**
	 * In design mode the panel stays shown even when isVisible is false. Hiding repaints with a
	 * null argument instead of this control.
	 */
	public void setVisible(boolean bool) {
        if (isVisible!=bool){
            changedContent();
        }
        this.isVisible=bool;
        basicComp.setVisible(isVisible || isDesignMode);

        if (bool){
            if (controlsManager!=null){
                controlsManager.repaintControlParent(this);
            }
        }else{
            if (controlsManager!=null){
                controlsManager.repaintControlParent(null);
            }
        }
    }

    public void jsSet_visible(boolean bool) {
        setVisible(bool);
    }

	/**
	 * Design mode always reports true here, so a hidden label reads as visible while designing.
	 */
	public boolean isVisible(){
        if (isDesignMode){
            return true;
        }
		return isVisible;
	}

	public boolean jsGet_visible(){
		return isVisible();
	}

	/**
	 * Disabling always reaches the label, but enabling reaches it only outside design mode, so the
	 * label stays disabled while designing. isEnable still records the request, and
	 * setDesignMode(false) applies it.
	 */
	public void setEnabled(boolean bool){
        if (isEnable!=bool){
            changedContent();
        }
		isEnable=bool;
        if (!bool || !isDesignMode){
		    label.setEnabled(bool);
        }
        if (controlsManager!=null){
			controlsManager.repaintControlParent(this);
		}
	}

	public void jsSet_enable(boolean bool){
		setEnabled(bool);
	}

	public boolean isEnabled(){
		return isEnable;
	}

	public boolean jsGet_enable(){
		return isEnable;
	}

	public JLabel getLabel(){
		return label;
	}

	public void setDesignMode(boolean design){
		isDesignMode=design;
        if (!design){
            basicComp.setVisible(isVisible);
            label.setVisible(isVisible);
            label.setEnabled(isEnable);
        }else{
            basicComp.setVisible(true);
            label.setVisible(true);
            // !design is always false here, because this branch runs only when design is true.
            label.setEnabled(!design);
        }
    }

    public Color getForeColorByColorObject(){
        return label.getForeground();
    }

    public void setForeColorByColorObject(Color color){
        label.setForeground(color);
    }

    public String getForeColorByString(){
        Color c=label.getForeground();
        return convertColorToString(c);
    }

    /**
     * If conversion throws, c stays null. null never equals the current foreground, so
     * changedContent fires and the label's foreground is set to null.
     */
    public void setForeColorByString(String color){
        Color c=null;
        try{
            c=convertStringToColor(color);
        }catch(Exception ex){

        }
        if (!label.getForeground().equals(c)){
            changedContent();
        }
        label.setForeground(c);
        if (controlsManager!=null){
            controlsManager.repaintControlParent(this);
        }
    }

    public void setForeColor(String color){
        setForeColorByString(color);
    }

    public String getForeColor(){
        return getForeColorByString();
    }

    public void setBackColor(String color){
        setBackColorByString(color);
    }

    public String getBackColor(){
        return getBackColorByString();
    }

    /**
     * Only the font family changes; style and size are taken from the label's current font.
     */
    public void setFontName(String fontName){
        if (!this.fontName.equals(fontName)){
            this.fontName=fontName;
            Font font=label.getFont();
            label.setFont(new Font(fontName,font.getStyle(),font.getSize()));
            changedContent();
            if (controlsManager!=null){
                controlsManager.repaintControlParent(this);
            }
        }
    }

    public String getFontName(){
        return fontName;
    }

    public void setFontStyle(int fontStyle){
    }

    public int getFontStyle(){
        return label.getFont().getStyle();
    }

    /**
     * Stores the size only in the inherited short field; changeFontSizeByZoom and setProperties
     * resize the label font from it. The short cast keeps the low 16 bits, so 40000 would be
     * stored as -25536.
     */
    public void setFontSize(int fontSize){
        if (getFontSize()!=fontSize){
            this.fontSize=(short)fontSize;
            changedContent();
            if (controlsManager!=null){
                controlsManager.repaintControlParent(this);
            }
        }
    }

    public int getFontSize(){
        return fontSize;
    }

    /**
     * The script value is doubled into a SwingConstants code: 0 gives CENTER (0), 1 gives LEFT (2)
     * and 2 gives RIGHT (4). The getter halves it back, so a label set to LEADING (10) reads as 5.
     */
    public void setTextHorizontalAlignment(int alignment){
        if (label.getHorizontalAlignment()!=alignment*2){
            label.setHorizontalAlignment(alignment*2);
            changedContent();
            if (controlsManager!=null){
                controlsManager.repaintControlParent(this);
            }
        }
    }

    public int getTextHorizontalAlignment(){
        return label.getHorizontalAlignment()/2;
    }

    public void jsSet_fontName(String fontName){
        setFontName(fontName);
    }

    public String jsGet_fontName(){
        return getFontName();
    }

    public void jsSet_fontSize(int fontSize){
        setFontSize(fontSize);
    }

    public int jsGet_fontSize(){
        return getFontSize();
    }

    public void jsSet_fontStyle(int fontStyle){
        setFontStyle(fontStyle);
    }

    public int jsGet_fontStyle(){
        return getFontStyle();
    }

    public void jsSet_textHorizontalAlignment(int alin){
        setTextHorizontalAlignment(alin);
    }

    public int jsGet_textHorizontalAlignment(){
        return getTextHorizontalAlignment();
    }

    public void jsSet_foreColor(String color){
        setForeColorByString(color);
    }

    public String jsGet_foreColor(){
        return getForeColorByString();
    }

    public void jsSet_backColor(String color){
        setBackColorByString(color);
    }

    public String jsGet_backColor(){
        return getBackColorByString();
    }

    /**
     * The raw text is kept for getToolTipText, and the panel gets the converted multi-line form.
     * Objects.equals allows either side to be null, and changedContent fires only when the panel's
     * tooltip actually changes.
     */
    public void setToolTipText(String toolTipText){
        this.toolTipText=toolTipText;
        String multiLineText=toolTipText==null ? null : SICUtil.getMultiLineText(toolTipText,"\n");
        if (!Objects.equals(basicComp.getToolTipText(),multiLineText)){
            basicComp.setToolTipText(multiLineText);
            changedContent();
        }
    }

    public String getToolTipText(){
        return toolTipText;
    }

    public void jsSet_toolTipText(String toolTipText){
        setToolTipText(toolTipText);
    }

    public String jsGet_toolTipText(){
        return getToolTipText();
    }

    /**
     * Position and size setters go through the script-side setters. The getters read the first
     * entries of the inherited rectX and rectY arrays and the w and h fields.
     */
    public void setX(int x){
        setXByScript(x);
    }

    public int getX(){
        return rectX[0];
    }

    public void setY(int y){
        setYByScript(y);
    }

    public int getY(){
        return rectY[0];
    }

    public void setWidth(int width){
        setWidthByScript(width);
    }

    public int getWidth(){
        return w;
    }

    public void setHeight(int height){
        setHeightByScript(height);
    }

    public int getHeight(){
        return h;
    }

    public void jsSet_x(int x){
        setXByScript(x);
    }

    public int jsGet_x(){
        return rectX[0];
    }

    public void jsSet_y(int y){
        setYByScript(y);
    }

    public int jsGet_y(){
        return rectY[0];
    }

    public void jsSet_width(int width){
        setWidthByScript(width);
    }

    public int jsGet_width(){
        return w;
    }

    public void jsSet_height(int height){
        setHeightByScript(height);
    }

    public int jsGet_height(){
        return h;
    }

    /**
     * Only the vertical rate scales the font, and the result is truncated. A stored size of 12
     * gives 18 at zoomRateY 1.5, and 10 at 0.9 (10.8 cut down). Nothing is done when the label
     * already has that size.
     */
    void changeFontSizeByZoom(double zoomRateX,double zoomRateY){
        Font bkFont=label.getFont();
        int fontSize=(int)(getFontSize()*zoomRateY);
        if (bkFont.getSize()!=fontSize){
            // detach from the parent while the font changes, then add back
            Container parent=basicComp.getParent();
            if (parent!=null){
                parent.remove(basicComp);
            }
            label.setFont(new Font(bkFont.getFontName(),bkFont.getStyle(),fontSize));
            if (parent!=null){
                // add(Component) appends basicComp to the end of the parent's children, so its
                // place in the child order can change.
                parent.add(basicComp);
            }
        }
    }

    /**
     * source must be a TLabel, or the casts throw ClassCastException. The font is rebuilt from the
     * source's family and style but from its stored fontSize, not the size the source label shows.
     * A zoomed source's scaled size is therefore not copied.
     */
    public void setProperties(Control source,boolean isChangeName){
        super.setProperties(source,isChangeName);
        label.setText(((TLabel)source).label.getText());
        Font font=((TLabel)source).label.getFont();
        fontName=((TLabel)source).getFontName();
        fontSize=(short)((TLabel)source).getFontSize();
        label.setFont(new Font(font.getName(),font.getStyle(),fontSize));
        label.setHorizontalAlignment(((TLabel)source).label.getHorizontalAlignment());
    }

    /**
     * The clone gets its own JLabel and panel from the constructor, then copies this control's
     * properties onto them.
     */
    public Control getClone(){
        TLabel tl=new TLabel(getName());
        tl.setProperties(this,true);

        return tl;
    }
}
