package com.dormedor.jsa;

import com.dormedor.sicshape.SICUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/** Radio button control for scripts
 */
public class TRadioButton extends Control {

    protected String groupName = "";
    String fontName ="Serif";
    String NextFocusableControlName = null;
    public TRadioButton() {
        // Set before init(name) and the Swing component are created, so everything that follows
        // sees the class name.
        className = "TRadioButton";
    }

    /** Creates a new instance of TRadioButton
     * @param name Set Name
     */
    public TRadioButton(String name) {
        this();
        init(name);
        basicComp = new javax.swing.JRadioButton(name);
        basicComp.addMouseListener(this);
        basicComp.addMouseMotionListener(this);
        basicComp.addFocusListener(this);

        // add Radio Button All Event
        ((JRadioButton) basicComp).addItemListener(new ControlItemAdapter(this));

        // set font style and color
        basicComp.setFont(new Font(fontName,Font.PLAIN,12));
        ((JRadioButton)basicComp).setHorizontalAlignment(JRadioButton.LEFT);
        basicComp.setBackground(Color.white);


        // Set Handler works
        handlers = new String[10];
        // Ten slots hold exactly these ten event names; adding an event means enlarging the array.
        handlers[0] = "changed";
        handlers[1] = "gotFocus";
        handlers[2] = "lostFocus";
        handlers[3] = "mouseUp";
        handlers[4] = "mouseDown";
        handlers[5] = "mouseEntered";
        handlers[6] = "mouseExited";
        handlers[7] = "keyDown";
        handlers[8] = "keyUp";
        handlers[9] = "keyType";
    }





    public boolean isSelected() {
        return ((JRadioButton) basicComp).isSelected();
    }

    public boolean jsGet_selected() {
        return isSelected();
    }

    public void setSelected(boolean selected) {
        // Compared before setSelected, because afterwards the old state is gone; changedContent
        // fires only on a real change.
        if (((JRadioButton) basicComp).isSelected()!=selected)
            changedContent();
        ((JRadioButton) basicComp).setSelected(selected);

        if (controlsManager != null) {
            controlsManager.repaintControlParent(null);
        }
    }

    public void jsSet_selected(boolean selected) {
        setSelected(selected);
    }

    public void setCaption(String caption) {
        // A null caption never equals the current text, so it always counts as a change.
        if (!((JRadioButton) basicComp).getText().equals(caption))
            changedContent();
        ((JRadioButton) basicComp).setText(caption);

        if (controlsManager != null) {
            controlsManager.repaintControlParent(this);
        }
    }

    public void jsSet_caption(String caption) {
        setCaption(caption);
    }

    public String getCaption() {
        return ((JRadioButton) basicComp).getText();
    }

    public String jsGet_caption() {
        return getCaption();
    }

    /** Set TRadioButton Properties VISIBLE
     * @param visible Set true or false
     */
    public void setVisible(boolean visible) {
        // Compares with the field, not isVisible(), which reports true in design mode whatever the
        // flag holds.
        if (isVisible!=visible)
            changedContent();
        isVisible = visible;
        basicComp.setVisible(isVisible);
        if (visible) {
            if (controlsManager != null) {
                controlsManager.repaintControlParent(this);
            }
        } else {
            if (controlsManager != null) {

                controlsManager.repaintControlParent(null);

            }
        }


    }

    public void jsSet_visible(boolean visible) {
        setVisible(visible);
    }

    /** Get TRadioButton Visible Status
     * @return boolean isVisible
     */
    public boolean isVisible() {
        // In design mode every control reports visible; the stored flag still holds the scripted
        // value.
        if (isDesignMode) {
            return true;
        }
        return isVisible;
    }

    public boolean jsGet_visible() {
        return isVisible();
    }

    /** Set TRadioButton Properties Enabled
     * @param enabled set true or false
     */
    public void setEnabled(boolean enabled) {
        if (isEnable!=enabled)
            changedContent();
        isEnable = enabled;
        // Enabling in design mode only records the flag and leaves the Swing component as it was;
        // disabling always reaches the component.
        if (enabled) {
            if (!isDesignMode) {
                basicComp.setEnabled(enabled);
            }
        } else {
            basicComp.setEnabled(enabled);
        }
        if (controlsManager != null) {
            controlsManager.repaintControlParent(this);
        }

    }

    public void jsSet_enable(boolean enabled) {
        setEnabled(enabled);
    }

    /** Get TRadioButton Properties Enable
     * @return boolean isEnable
     */
    public boolean isEnabled() {
        return isEnable;
    }

    public boolean jsGet_enable() {
        return isEnable;
    }

    public void setForeColor(String color) {
        setForeColorByString(color);
    }

    public String getForeColor() {
        return getForeColorByString();
    }

    public void setBackColor(String color) {
        setBackColorByString(color);
    }

    public String getBackColor() {
        return getBackColorByString();
    }

    public void jsSet_foreColor(String color) {
        setForeColorByString(color);
    }

    public String jsGet_foreColor() {
        return getForeColorByString();
    }

    public void jsSet_backColor(String color) {
        setBackColorByString(color);
    }

    public String jsGet_backColor() {
        return getBackColorByString();
    }

    public void setFontName(String fontName) {
        if(!this.fontName.equals(fontName))
        {
            this.fontName=fontName;
            Font font=basicComp.getFont();
            // Only the family changes; the current style and size carry over.
            basicComp.setFont(new Font(fontName,font.getStyle(),font.getSize()));
            changedContent();
            if(controlsManager !=null)
            {
                controlsManager.repaintControlParent(this);
            }
        }
    }
    /** Get Font name of the text of the Control
     * @return String fontName
     */
    public String getFontName() {

        return fontName;
    }

    public void jsSet_fontName(String fontName) {
        setFontName(fontName);
    }

    public String jsGet_fontName() {
        return getFontName();
    }

    public void setFontSize(int fontSize) {
        if(getFontSize()!=fontSize)
        {
            // The cast keeps the low 16 bits, so 40000 is stored as -25536.
            this.fontSize=(short)fontSize;
            changedContent();
            if(controlsManager!=null)
            {
                controlsManager.repaintControlParent(this);
            }
        }
    }
    /** Get Font size of the text of the Control
     * @return int fontSize;
     */
    public int getFontSize() {
        return fontSize;
    }

    public void jsSet_fontSize(int fontSize) {
        setFontSize(fontSize);
    }

    public int jsGet_fontSize() {
        return getFontSize();
    }

    /** Set the text horizontal alignment of the Text of the Control
     * @param alignment
     * CENTER = 0
     * LEFT = 1
     * RIGHT = 2
     */
    public void setTextHorizontalAlignment(int alignment) {
        JRadioButton jrb=(JRadioButton)basicComp;

        // Codes 0, 1, 2 map to SwingConstants CENTER 0, LEFT 2, RIGHT 4. For example, 2 becomes 4,
        // and the getter divides by 2 to return 2.
        if (jrb.getHorizontalAlignment() != alignment * 2) {
            jrb.setHorizontalAlignment(alignment * 2);
            changedContent();
            if (controlsManager != null) {
                controlsManager.repaintControlParent(this);
            }
        }
    }
    /** Get the text horizontal alignment of the Text of the Control
     * @return int alignment
     */
    public int getTextHorizontalAlignment() {
        return (((JRadioButton)basicComp).getHorizontalAlignment() / 2);
    }

    /** Set the text horizontal alignment of the Text of the Control
     * @param alignment
     * CENTER 0
     * LEFT 1
     * RIGHT 2
     */
    public void jsSet_textHorizontalAlignment(int alignment) {
        setTextHorizontalAlignment(alignment);
    }

    /** Get the text horizontal alignment of the Text of the Control
     * @return int
     */
    public int jsGet_textHorizontalAlignment() {
        return getTextHorizontalAlignment();
    }

    public void setToolTipText(String toolTipText) {
        // The field keeps the raw text that getToolTipText returns; the component gets the text
        // passed through SICUtil.getMultiLineText with "\n".
        this.toolTipText=toolTipText;
        if(basicComp.getToolTipText()!=toolTipText && (toolTipText==null || !java.util.Objects.equals(SICUtil.getMultiLineText(toolTipText, "\n"), basicComp.getToolTipText())))
        {
            basicComp.setToolTipText(SICUtil.getMultiLineText(toolTipText, "\n"));
            changedContent();
        }
    }

    /** Get TooltipText of the Control
     * @return String toolTipText
     */
    public String getToolTipText() {

        return toolTipText;
    }

    public void jsSet_toolTipText(String toolTipText) {
        setToolTipText(toolTipText);
    }

    public String jsGet_toolTipText() {
        return getToolTipText();
    }


    /** Repaints this control and the other TRadioButtons of the same group after a mouse release.
     *
     * @param e receive mouse mouseUp args
     */
    public void mouseReleased(java.awt.event.MouseEvent e) {
        super.mouseReleased(e);
        // In design mode neither this control nor its group peers are repainted here.
        if (isDesignMode()) return;
        if (e.getSource() == ((JRadioButton)basicComp)) {
            if (controlsManager != null) {
                controlsManager.repaintControlParent(this);
                JSA jsa = controlsManager.jsa;
                for (int i = 0; i < jsa.tsolist.size(); i++) {
                    Object o = jsa.tsolist.elementAt(i);
                    if (o instanceof TRadioButton) {
                        TRadioButton trb = (TRadioButton) o;
                        // An empty group name matches nothing, so an ungrouped button repaints
                        // only itself.
                        if (!trb.getGroupName().equals("") && trb.getGroupName().equals(getGroupName()) && trb != this) {
                            controlsManager.repaintControlParent(trb);
                        }
                    }
                }

            }

        }

    }

    public void focusLost(java.awt.event.FocusEvent e) {
        super.focusLost(e);
        if (isDesignMode()) return;
        if (e.getSource() == basicComp) {
            if (controlsManager != null) {
                controlsManager.repaintControlParent(this);
            }
        }

    }

    /**
     * Set the value of the x field of ths object.
     *
     * @param x the int x value.
     *
     */
    public void setX(int x) {
        setXByScript(x);
    }

    /**
     * Get the value of the x field of this object.
     */
    public int getX() {
        // Position is read from the first element of rectX and rectY; writes go through the
        // ByScript setters.
        return rectX[0];
    }

    public void setY(int y) {
        setYByScript(y);
    }

    public int getY() {
        return rectY[0];
    }

    public void setWidth(int width) {
        setWidthByScript(width);
    }

    public int getWidth() {
        return w;
    }

    public void setHeight(int height) {
        setHeightByScript(height);
    }

    public int getHeight() {
        return h;
    }

    public void jsSet_x(int x) {
        setXByScript(x);
    }

    public int jsGet_x() {
        return rectX[0];
    }

    public void jsSet_y(int y) {
        setYByScript(y);
    }

    public int jsGet_y() {
        return rectY[0];
    }

    public void jsSet_width(int width) {
        setWidthByScript(width);
    }

    public int jsGet_width() {
        return w;
    }

    public void jsSet_height(int height) {
        setHeightByScript(height);
    }

    public int jsGet_height() {
        return h;
    }

/** Set the name of the next focusable Control when focus is exit from this control
 * @param name String name
 */
    public void setNextFocusableControlName(String name) {
        NextFocusableControlName = name;
        // The name is kept here for the getter, and is also handed with the Swing component to the
        // base class.
        super.setNextFocusableControl(basicComp,name);
    }

/** Get the name of the next focusable Control when focus is exit from this control.
 * @return String NextFocusableControlname
 */
    public String getNextFocusableControlName() {
         return NextFocusableControlName;
    }

/** Set the name of the next focusable Control when focus is exit from this control.
 * @param name String name
 */
    public void jsSet_nextFocusableControlName(String name) {
        setNextFocusableControlName(name);
    }


    public String jsGet_nextFocusableControlName() {
        return getNextFocusableControlName();
    }
    /** Get the name of the group to which this TRadioButton control belongs.
     * Here Group means only one element will be selected among some TRadioButtons sharing the same characteristic
     * @return String groupName
     */

    public String getGroupName(){

        return groupName;
    }

    /** Set the name of the group to which this TRadioButton control belongs
     * Here Group Means only one element will be selected among some TRadioButton sharing the same characteristic
     * @param name String name
     */

    public void setGroupName(String name){
        // Only the name changes; ButtonGroup membership is handled by makeGroup.
        groupName = name;
    }

    

    /** Convenience function to create new groups for TRadioButtons easily*/
   public void makeGroup(TRadioButton btn, String gName, JSA jsa) {

      // Acts on btn, not on this. A blank or whitespace name detaches the button from its group,
      // but the untrimmed name is still stored. A null gName throws here.
      if(!gName.trim().equals("")) {

          ButtonGroup bg = jsa.getButtonGroup(gName);
          if (bg == null) {
              bg = new ButtonGroup();
          }
          ButtonGroup containsbg = jsa.getButtonGroup((JRadioButton) btn.getBasicComponent());
          // A Swing button belongs to at most one ButtonGroup, so it leaves the old group before
          // joining the new one.
          if (containsbg != null && bg != containsbg) {
              containsbg.remove((JRadioButton) btn.getBasicComponent());
          }
          bg.add((JRadioButton) btn.getBasicComponent());
          // Registered under gName even when the group already existed.
          jsa.addButtonGroup(gName, bg);
      }else{
          ButtonGroup bg = jsa.getButtonGroup((JRadioButton) btn.getBasicComponent());
          if (bg != null) {
              bg.remove((JRadioButton) btn.getBasicComponent());
          }
      }
        btn.groupName = gName;
    }


    /** Set all Properties of TRadioButton From another Control */
    public void setProperties(Control source, boolean isChangeName) {
        super.setProperties(source, isChangeName);
        // Any exception, such as a source that is not a TRadioButton, is swallowed. The base
        // properties and any steps done before the failure stay applied.
        try {
            TRadioButton tSource = ((TRadioButton) source);
            JRadioButton tSourceBasicComp = ((JRadioButton) tSource.basicComp);
            ((JRadioButton) basicComp).setText(tSourceBasicComp.getText());
            ((JRadioButton) basicComp).setSelected(tSourceBasicComp.isSelected());
            // Only the group name is copied; the clone's Swing button joins no ButtonGroup here.
            groupName = tSource.groupName;
            fontName = tSource.getFontName();
            fontSize = (short) tSource.getFontSize();
            Font font = tSourceBasicComp.getFont();
            // The source's style is combined with the copied name and size.
            basicComp.setFont(new Font(fontName, font.getStyle(), fontSize));
            ((JRadioButton) basicComp).setHorizontalAlignment(tSourceBasicComp.getHorizontalAlignment());
            setNextFocusableControlName(source.getNextFocusableControlName());

        } catch (Exception e) {
        }
    }

    /** Get TRadioButton Clone */
    public Control getClone() {
        // The clone takes this control's name before setProperties copies the rest.
        TRadioButton trb = new TRadioButton(getName());
        trb.setProperties(this, true);
        return trb;
    }




}
