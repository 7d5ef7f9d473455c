/*
 * Holds the English tooltip texts for six shape menus as String arrays and hands them to Java's
 * ListResourceBundle as key and array pairs. ResourceBundle.getBundle picks this class for an
 * English locale by its _en suffix. A caller then fetches an array with getObject or
 * getStringArray, using one of the keys in contents. The _ja bundle uses the same keys and arrays
 * of the same lengths, so a position valid here is valid there too.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class AutoShapesToolTipBundle_en extends ListResourceBundle{

  // MEMO static members for lookup tables.

    static final String linesMenu_Tooltips[] = {
    "Line",                     // 1
    "Arrow",
    "DoubleArrow",
    "Curve",
    "Freeform",
    "Scribble",
    
    };

    /**
     * 32 entries; the trailing numbers in the comments count from 1, so the entry marked 7 sits at
     * index 6.
     */
    static final String basicShapesMenu_Tooltips[] = {
    "Rectangle",                //1
    "Parallelogram",
    "Trapezoid",
    "Diamond",
    "RoundedRectangle",
    "Hexagon",
    "IsoscelesTriangle",        //7
    "RightTriangle",
    "Oval",
    "Octagon",
    "Cross",    
    "RegularPentagon",
    "Can",                      //13
    "Cube",
    "Bevel",
    "FoldedCorner",
    "SmileyFace",
    "Donut",
    "NoSymbol",                 //19
    "BlockArc",
    "Heart",
    "LightningBolt",    
    "Sun",
    "Moon",
    "Arc",                      //25
    "DoubleBracket",
    "DoubleBrace",
    "Plaque",
    "LeftBracket",  
    "RightBracket",
    "LeftBrace",                  //31
    "RightBrace"                //32
    
    };

    /**
     * 28 entries; a comma after the last element adds no element in a Java array initialiser.
     */
    static final String blockArrowsMenu_Tooltips[]={
    "RightArrow",               //1
    "LeftArrow",
    "UpArrow",
    "DownArrow",
    "Left-RightArrow",
    "Up-DownArrow",
    "QuadArrow",
    "Left-Right-UpArrow",
    "BentArrow",
    "U-TurnArrow",
    "Left-UpArrow",
    "Bent-UpArrow",
    "CurvedRightArrow",
    "CurvedLeftArrow",
    "CurvedUpArrow",
    "CurvedDownArrow",
    "StripedRightArrow",
    "NotchedRightArrow",
    "Pentagon",
    "Chevron",
    "RightArrowCallout",
    "LeftArrowCallout",
    "UpArrowCallout",
    "DownArrowCallout",
    "Left-RightArrowCallout",
    "Up-DownArrowCallout",
    "QuadArrowCallout",
    "CircularCallout",            //28
    
    };    

    /**
     * 28 entries, each beginning with the prefix Flowchart: and no space after the colon.
     */
    static final String flowchartMenu_Tooltips[] = {
    "Flowchart:Process",          //1
    "Flowchart:AlternateProcess",
    "Flowchart:Decision",
    "Flowchart:Data",
    "Flowchart:PredefinedProcess",
    "Flowchart:InternalStorage",
    "Flowchart:Document",
    "Flowchart:Multidocument",
    "Flowchart:Terminator",
    "Flowchart:Preparation",
    "Flowchart:ManualInput",
    "Flowchart:ManualOperation",    
    "Flowchart:Connector",        //13
    "Flowchart:Off-PageConnector",
    "Flowchart:Card",
    "Flowchart:PunchedTape",
    "Flowchart:SummingJunction",
    "Flowchart:Or",
    "Flowchart:Collate",
    "Flowchart:Sort",
    "Flowchart:Extract",
    "Flowchart:Merge",
    "Flowchart:StoredData",
    "Flowchart:Delay",        //24
    "Flowchart:SequentialAccessStorage",
    "Flowchart:MagneticDisk",
    "Flowchart:DirectAccessStorage",
    "Flowchart:Display"            //28
    };    
    
    /**
     * 16 entries, in the same order as the Japanese stars array of the same length.
     */
    static final String starsAndBannersMenu_Tooltips[]={
    "Explosion1",
    "Explosion2",
    "4-PointStar",
    "5-PointStar",
    "8-PointStar",
    "16-PointStar",
    "24-PointStar",
    "32-PointStar",
    "UpRibbon",
    "DownRibbon",
    "CurvedUpRibbon",
    "CurvedDownRibbon",
    "VerticalScroll",
    "HorizontalScroll",
    "Wave",
    "DoubleWave",            //16
    
    };    

    /**
     * 20 entries: four single callouts, then four groups of LineCallout1 to LineCallout4, where
     * each group after the first shares one parenthesised suffix.
     */
    static final String calloutsMenu_Tooltips[] = {
    "RectangularCallout",        //1
    "RoundedRectangularCallout",
    "OvalCallout",
    "CloudCallout",
    "LineCallout1",
    "LineCallout2",
    "LineCallout3",
    "LineCallout4",
    "LineCallout1(AccentBar)",
    "LineCallout2(AccentBar)",
    "LineCallout3(AccentBar)",
    "LineCallout4(AccentBar)",
    "LineCallout1(NoBorder)",
    "LineCallout2(NoBorder)",
    "LineCallout3(NoBorder)",
    "LineCallout4(NoBorder)",
    "LineCallout1(BorderandAccentBar)",
    "LineCallout2(BorderandAccentBar)",
    "LineCallout3(BorderandAccentBar)",
    "LineCallout4(BorderandAccentBar)"        //20
    };


  // ゲッターメソッド
  protected Object[][] getContents(){  
        // ListResourceBundle reads these pairs to build its lookup; the override keeps the
        // protected access declared in ListResourceBundle.
        return contents;
    }

    /**
     * An instance field, so it is set only after the static arrays exist, because the class
     * finishes static initialisation before any instance is made. A key missing here makes a
     * lookup fall back to the parent bundle or throw MissingResourceException.
     */
    private Object[][] contents = {
    {"LinesMenuToolTips", linesMenu_Tooltips},
    {"BasicShapesMenuToolTips", basicShapesMenu_Tooltips},
    {"BlockArrowsMenuToolTips", blockArrowsMenu_Tooltips},
    {"FlowchartMenuToolTips", flowchartMenu_Tooltips},
    {"StarsAndBannersMenuToolTips", starsAndBannersMenu_Tooltips},
    {"CalloutsMenuToolTips", calloutsMenu_Tooltips}
    };
}
