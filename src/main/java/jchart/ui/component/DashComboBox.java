/*
 * Offers four line dash styles as BasicStroke items, drawn by DashComboRenderer. The constructor
 * installs the renderer, then initStroke adds the strokes in the order solid, dash1, dash2, dash3,
 * so each item index equals the DASHSTYLE constant for that position. getSelectedDash maps the
 * selected index back to its dash array. autoIndex is static, so setAutoIndex changes what setAuto
 * selects in every box.
 */
package jchart.ui.component;

import java.awt.BasicStroke;

import javax.swing.JComboBox;

// the item of the combo box is a BasicStroke 
public class DashComboBox extends JComboBox{
    DashComboRenderer renderer;
    public static final byte DASHSTYLE_SOLID= 0;
    public static final byte DASHSTYLE_SQUAREDOT= 1;
    public static final byte DASHSTYLE_DASHDOT=2;
    public static final byte DASHSTYLE_DASH=3;
    private static int autoIndex = 0;

    protected float [] dash1={1,1,1,1};
    protected float [] dash2={4,1,1,1};
    protected float [] dash3={4,4,4,4};
    float lineWidth=1;

    public DashComboBox() {
        super();
        renderer = new DashComboRenderer();
        setRenderer(renderer);
        initStroke();
    }
    
    private void initStroke(){
        BasicStroke stroke ;
        stroke = new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        addItem(stroke);
        stroke = new BasicStroke(lineWidth,BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,10,dash1,0);
        addItem(stroke);
        stroke = new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,10,dash2,0);
        addItem(stroke);
        stroke = new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,10,dash3,0);
        addItem(stroke);
    }

    /**
     * Solid (index 0) and no selection (index -1) both return null, so only a dashed style yields
     * an array.
     */
    public float [] getSelectedDash() {
        if(getSelectedIndex() == DASHSTYLE_SQUAREDOT)
            return dash1;
        else if(getSelectedIndex() == DASHSTYLE_DASHDOT)
            return dash2;
        else if(getSelectedIndex() == DASHSTYLE_DASH)
           return dash3;
        else return null;
    }
     
    public boolean isFocusable(){
        return false;
    }
    
    /**
     * This is shared by all instances, and setSelectedIndex throws when setAuto passes a value
     * outside -1 to 3.
     */
    public static void setAutoIndex(int index){
        autoIndex = index;
    }

    public void setAuto() {
        setSelectedIndex(autoIndex);
    }
}
