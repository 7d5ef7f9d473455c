/*
 * Lays out up to four toolbars in a container, one row under another, each TOOLBARHEIGHT tall. The
 * standard and control toolbars share the first row when both are present; otherwise the one
 * present takes the whole row. The format toolbar comes next, and the formula toolbar is placed
 * below it at height 21. addLayoutComponent files each toolbar in a slot chosen by its constraint
 * name.
 */
package garnoria.ui.toolbar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JToolBar;

public class GarnoRiaToolLayout
    extends JPanel
    implements LayoutManager {

    /**
     * Height in pixels of each toolbar row.
     */
    public static byte TOOLBARHEIGHT = 26;
    private JToolBar jToolBar[];
    /**
     * Width given to the standard toolbar when the control toolbar shares its row.
     */
    private static int standardToolWidth = 342;

    /**
     * i is the number of slots; layoutContainer reads slots 0 to 3, so it must be at least 4.
     */
    GarnoRiaToolLayout(int i) {
        jToolBar = new JToolBar[i];
    }

    // slots: 0 standard, 1 control, 2 format, 3 formula box
    public void addLayoutComponent(String s, Component component) {
        // An unrecognized name leaves the slot at 0, so the component replaces the standard
        // toolbar. A component that is not a JToolBar throws ClassCastException.
        byte byte0 = 0;
        if(s.equals("STANDARD")) {
            byte0 = 0;
        }
        else if(s.equals("CONTROL")) {
            byte0 = 1;
        }
        else if(s.equals("FORMAT")) {
            byte0 = 2;
        }
        else if(s.equals("FORMULA")) {
            byte0 = 3;
        }
        jToolBar[byte0] = (JToolBar)component;
    }

    public void removeLayoutComponent(byte byte0) {
        jToolBar[byte0] = null;
    }

    public void removeLayoutComponent(Component component) {
        for(int i = 0; i < jToolBar.length; i++) {
            if(jToolBar[i] == component) {
                jToolBar[i] = null;
            }
        }
    }

    public Dimension preferredLayoutSize(Container container) {
        int i = 100;
        int j = 0;
        return new Dimension(i, j);
    }

    public Dimension minimumLayoutSize(Container container) {
        int i = 190;
        int j = 10;
        return new Dimension(i, j);
    }

    /**
     * Example with zero insets, an 800-wide container and all four toolbars: standard
     * (0,0,342,26), control (342,0,458,26), format (0,26,800,26), formula (0,52,800,21). Rows with
     * no toolbar are skipped, so everything below them moves up.
     */
    public void layoutContainer(Container container) {
        Rectangle rectangle = new Rectangle();
        GarnoRiaToolLayout jcalctoollayout = this;
        Insets insets = container.getInsets();
        rectangle.x = insets.left;
        rectangle.y = insets.top;
        rectangle.width = container.getWidth();
        rectangle.height = TOOLBARHEIGHT;
        if(jcalctoollayout.jToolBar[0] != null) {
            if(jcalctoollayout.jToolBar[1] != null) {
                rectangle.width = standardToolWidth;
            }
            jcalctoollayout.jToolBar[0].setBounds(rectangle);
            if(jcalctoollayout.jToolBar[1] != null) {
                rectangle.x = insets.left + standardToolWidth;
                rectangle.width = container.getWidth() - standardToolWidth;
                jcalctoollayout.jToolBar[1].setBounds(rectangle);
                // x is reset so the rows below start at the left inset again.
                rectangle.x = insets.left;
            }
            rectangle.width = container.getWidth();
            rectangle.y += TOOLBARHEIGHT;
        }
        else if(jcalctoollayout.jToolBar[1] != null) {
            jcalctoollayout.jToolBar[1].setBounds(rectangle);
            rectangle.y += TOOLBARHEIGHT;
        }
        if(jcalctoollayout.jToolBar[2] != null) {
            jcalctoollayout.jToolBar[2].setBounds(rectangle);
            rectangle.y += TOOLBARHEIGHT;
        }
        if(jcalctoollayout.jToolBar[3] != null) {
            rectangle.height = 21;
            jcalctoollayout.jToolBar[3].setBounds(rectangle);
        }
    }
}
