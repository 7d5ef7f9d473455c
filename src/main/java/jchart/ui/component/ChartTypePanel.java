/*
 * A panel of 18 toolbar buttons, one per chart type, with icons loaded by numeric id and tooltips
 * taken from a localized string array. The chosen index is kept in the inherited shapeType, starts
 * at 0, and getImageIcon returns the icon for it.
 */
package jchart.ui.component;

import com.dormedor.MainResource;
import com.dormedor.TUtil;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.border.EmptyBorder;

import org.openjoffice.util.ResourceBundle;

public class ChartTypePanel extends ToolbarMenuPanel {
    
    ToolbarMenuPanel.Buttons buttons;
    
   
    /**
     * The position in this array is the chart type index, and the array holds exactly the 18 ids
     * the loop reads.
     */
    short[] chartImages = {
          3026,3006,3025,3007,
          3001,3024,3017,3002,
          3008,3021,3003,3000,
          3022,3004,3020,3019,3018,
          3023
          };
    
    /**
     * Field initializers run before the constructor body, so the tooltips are ready for the loop;
     * the bundle array needs at least 18 entries or the loop throws.
     */
    java.util.ResourceBundle bundle = ResourceBundle.getBundle("com/dormedor/toolbar/bundle/ChartPopupButtonToolTipBundle", MainResource.getLocale());
    String[] toolTipText = (String[]) bundle.getObject("ChartTypeToolTip");
    
    
    public ChartTypePanel() {
        super();
        setPreferredSize(new Dimension(86,167));
        ImageIcon imageIcon = null;
        for(int i = 0; i < 18; i++) {
            imageIcon = TUtil.getImageIcon(chartImages[i]);
            // Each button is tagged with its index i, which becomes the selected shape type when
            // it is clicked.
            buttons = new ToolbarMenuPanel.Buttons(this, (short)i, imageIcon);
	        add(buttons);
            buttons.setToolTipText(toolTipText[i]);
        }
        setBorder(new EmptyBorder(1,1,1,1));
        setShapeTypeBase(0);
    }
	
	
    public ImageIcon getImageIcon() {
        return TUtil.getImageIcon(chartImages[shapeType]);
    }
}
