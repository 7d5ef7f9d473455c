/*
 * A press lowers the border before the superclass opens the popup. While the popup shows, the
 * hover handlers leave the border alone, and popupMenuWillBecomeInvisible then chooses it from
 * isInside and the enabled state. The bevels are rebuilt from the UIManager button colours on each
 * look-and-feel change, and paintComponent draws the background, icon and text itself.
 */
package com.dormedor.component;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.PopupMenuEvent;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * The single-part toolbar popup button (ToolBarPopupButton is the split one). It looks like
 * ToolBarButton: no border at rest, raised on hover, lowered while pressed or while the popup is
 * open. A press opens the popup.
 */
public class BasicPopupButton extends PopupButton
{
    /**
     * Not initialised here: updateUI fills them from the superclass constructor.
     */
    protected Border risedBorder;
    protected Border loweredBorder;
    /**
     * Its 2-pixel insets match the bevel borders, so the content does not move when the border
     * changes.
     */
    protected Border noneBorder = new EmptyBorder (2,2,2,2);
    /**
     * A grey copy made the first time the icon is painted disabled, then reused.
     */
    private Icon disabledIcon;

    public BasicPopupButton()
    {
        super();
        setPreferredSize(new Dimension(ToolBarButton.DEFAULT_WIDTH, ToolBarButton.DEFAULT_HEIGHT));
        updateBorder();
        // Set here, not in updateUI, because noneBorder is still null while the superclass
        // constructor runs.
        setBorder(noneBorder);
        // A mouse click does not move keyboard focus to the button.
        setRequestFocusEnabled(false);
    }

    public void updateUI()
    {
        super.updateUI();
        updateBorder();
    }

    private void updateBorder()
    {
        Color backColor = UIManager.getColor("Button.background");
        Color highlightcolor = UIManager.getColor("Button.highlight");
        Color shadowColor = UIManager.getColor("Button.shadow");
        // The outer edges use the highlight and shadow colours and the inner edges the plain
        // background.
        risedBorder = new BevelBorder (BevelBorder.RAISED,
             highlightcolor, backColor, shadowColor, backColor);
        loweredBorder = new BevelBorder (BevelBorder.LOWERED,
             highlightcolor, backColor, shadowColor, backColor);
    }

    public void mousePressed(MouseEvent e)
    {
        // The lowered border comes first because the superclass press opens the popup, and it
        // stays while the popup is open.
        if(isEnabled())
            setBorder(loweredBorder);
        super.mousePressed(e);
    }

    public void mouseReleased(MouseEvent e)
    {
        super.mouseReleased(e);
        // An open popup keeps the lowered border; otherwise the button is raised if the pointer is
        // still over it, or flat if not.
        if(isEnabled() && !popup.isVisible())
            setBorder(isInside ? risedBorder : noneBorder);
    }

    public void mouseEntered(MouseEvent e)
    {
        isInside = true;
        if(isEnabled() && !popup.isVisible())
            setBorder(risedBorder);
    }

    public void mouseExited(MouseEvent e)
    {
        isInside = false;
        // Leaving flattens even a disabled button, but never while the popup is open.
        if(!popup.isVisible())
            setBorder(noneBorder);
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
        super.popupMenuWillBecomeInvisible(e);
        // Release and exit left the border alone while the popup showed, so it is settled here.
        setBorder(isInside && isEnabled() ? risedBorder : noneBorder);
    }

    public void setEnabled(boolean b)
    {
        super.setEnabled(b);
        // Every enable or disable resets to flat; only a later hover on an enabled button raises
        // it again.
        setBorder(noneBorder);
    }

    /**
     * The icon, then the text, centred together; both move one pixel down and right while
     * pressed. The border is painted afterwards by JComponent.
     */
    public void paintComponent(Graphics g)
    {
        g.setColor(UIManager.getColor("Button.background"));
        g.fillRect(0, 0, getWidth(), getHeight());

        Icon icon = getIcon();
        String text = getText();
        boolean hasText = text != null && text.length() > 0;
        g.setFont(getFont());
        FontMetrics fm = g.getFontMetrics();
        int iconWidth = icon == null ? 0 : icon.getIconWidth();
        int gap = (icon != null && hasText) ? 4 : 0;
        int textWidth = hasText ? fm.stringWidth(text) : 0;
        // For width 60, a 16-pixel icon, a gap of 4 and text 24 wide, x is 8 and the text starts
        // at 28.
        int x = (getWidth() - iconWidth - gap - textWidth) / 2;
        int shift = isPressed ? 1 : 0;

        if(icon != null)
        {
            int iy = getHeight()/2 - icon.getIconHeight()/2;
            if(isEnabled())
            {
                icon.paintIcon(this, g, x + shift, iy + shift);
            }
            else
            {
                if(disabledIcon == null && icon instanceof ImageIcon)
                    disabledIcon = new ImageIcon(GrayFilter.createDisabledImage(((ImageIcon)icon).getImage()));
                // A disabled icon that is not an ImageIcon is not painted, and a disabled icon
                // does not shift.
                if(disabledIcon != null)
                    disabledIcon.paintIcon(this, g, x, iy);
            }
        }
        if(hasText)
        {
            int tx = x + iconWidth + gap + shift;
            // Puts the baseline so that the line height is centred vertically.
            int ty = (getHeight() - fm.getHeight()) / 2 + fm.getAscent() + shift;
            // Disabled text uses Button.disabledText, or gray when the look and feel has no such
            // colour.
            g.setColor(isEnabled() ? getForeground() : UIManager.getColor("Button.disabledText") == null
                    ? Color.gray : UIManager.getColor("Button.disabledText"));
            BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, getDisplayedMnemonicIndex(), tx, ty);
        }
    }
}
