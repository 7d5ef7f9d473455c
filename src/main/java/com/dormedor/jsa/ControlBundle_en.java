/*
 * Supplies the English toolbar tooltips and control menu labels as a ListResourceBundle, which
 * ControlResource loads and then reads by key and array position.
 */
package com.dormedor.jsa;

import java.util.ListResourceBundle;

public class ControlBundle_en extends ListResourceBundle
{
    /**
     * Seventeen tooltips; ControlResource fetches them by index, so their order must match every
     * other locale bundle.
     */
    static final String[] controlToolbar_Tooltips =
                        {"Design Mode", "Exit Design Mode", "Command Button" ,
                         "Check Box" , "Combo Box" , "Label" , "List Box" , "Option Button" , "Vertical Scroll Bar" ,
                         "Text Field" , "Toggle Button" , "Horizontal Scroll Bar" , "Properties" , "View Code" ,
                         "Protect Form" , "Image" ,  "Text Area"};
    
    static final String[] controlMenu = {"Properties...", "Edit Source..."};
                         
    static final Object[][] contents =
    {
        {"ControlToolBarToolTips", controlToolbar_Tooltips},
        {"ControlMenu", controlMenu}
    };

    public Object[][] getContents () {
        return contents;
    }
}
