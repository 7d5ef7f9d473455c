/*
 * Supplies English labels for the 3-D view dialog; ListResourceBundle reads the key/value rows
 * from getContents on the first lookup and answers later getString calls from them.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class Dialog3DViewBundle_en extends ListResourceBundle {
    protected Object[][] getContents(){
        return contents;
    }

    /**
     * A lookup must use a key exactly as spelled here, defalut included, or getString throws
     * MissingResourceException unless a parent bundle has it.
     */
    private Object[][] contents ={
        {"3dview", "3-D View"},
        {"defalut", "Default"},
        {"ok", "Ok"},
        {"cancel", "Cancel"},
        {"apply", "Apply"},
        {"elevation", "Elevation:"},
        {"rotation", "Rotation:"},
        {"perspective", "Perspective:"},
        {"height", "Height:"},
        {"autoScale", "AutoScale"},
        {"rightAngleAxes", "Right angle axes"}
    };
 }
