/*
 * English labels for a drawing menu, its submenus, several toolbars and shape palettes, published
 * through ListResourceBundle under the thirteen keys in contents. Every value is a flat String[],
 * so each can be read with getStringArray. Entries carry no index comments, so callers reach them
 * by position alone. Inserting or removing a string shifts every later index in that array.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DrawingBundle_en extends ListResourceBundle {
    /**
     * Thirty-six entries read by position; for example Order(O) is index 5 and Bring to Front(T)
     * is index 6. Letters in parentheses are stored as part of the text.
     */
    final static String[] drawMenu = {
        "Draw",
        "Grouping(G)",
        "Group(G)",
        "Ungroup(U)",
        "Regroup(O)",
        "Order(O)",
        "Bring to Front(T)",
        "Send to Back(K)",
        "Bring Forward(F)",
        "Send Backward(B)",
        "Bring in Front of Text(R)",
        "Send Behind Text(H)",
        "Align or Distribute...(A)",
        "Rotate or Flip(R)",
        "Free Rotate(T)",
        "Rotate Left(L)",
        "Rotate Right(R)",
        "Flip Horizontal(H)",
        "Flip Vertical(V)",
        "Text Wrapping(W)",
        "Square(Q)",
        "Tight(T)",
        "Behind Text(B)",
        "In Front of Text(F)",
        "Top & Bottom(O)",
        "Edit Wrap Points(E)",
        "Change AutoShape(C)",
        "Basic Shapes(B)",
        "Block Arrows(A)",
        "Flowchart(F)",
        "Stars and Banners(S)",
        "Callouts(C)",
        "Set AutoShape Defaults(D)",
        "Add Text(X)",
        "Edit Text(X)",
        "Format Shape(O)...",
    };

    /**
     * Nine entries: indices 0 to 4 are the point values 0 through 288, then Automatic(A) at 5
     * through Matte(M) at 8.
     */
    final static String[] drawingSubMenu = {
        "0 pt.",
        "36 pt.",
        "72 pt.",
        "144 pt.",
        "288 pt.",
        "Automatic(A)",
        "More 3-D Colors...(M)",
        "Wire Frame(W)",
        "Matte(M)",
    };

    /**
     * Four entries, from Automatic(A) at index 0 to Watermark(W) at index 3.
     */
    final static String[] pictureSubMenu = {
        "Automatic(A)",
        "Grayscale(G)",
        "Black & White(B)",
        "Watermark(W)",
    };

    /**
     * Five entries: No Fill at index 0 with its two fill choices after it, and No Line at index 3
     * with More Lines at 4.
     */
    final static String[] pictureDrawingSubMenu = {
        "No Fill",
        "More Fill Color...(M)",
        "Fill Effects...(E)",
        "No Line",
        "More Lines...(M)",
    };

    /**
     * Seven tooltips, repeated in the same order as indices 16 to 22 of drawingToolbar_Tooltips;
     * they are separate copies and must be edited in both places.
     */
    final static String[] pictureToolbar_Tooltips = {
        "Insert Picture",
        "Image Control",
        "More Brightness",
        "Less Brightness",
        "Crop",
        "Set Transparent Color",
        "Reset Picture",
    };

    /**
     * Nine tooltips, repeated as indices 23 to 31 of drawingToolbar_Tooltips; a change here does
     * not reach that array.
     */
    final static String[] pictureDrawingToolbar_Tooltips = {
        "Format Shape",
        "Rotate",
        "Horizontal Flip",
        "Vertical Flip",
        "Fill Color",
        "Line Style",
        "Dash Style",
        "Text Wrapping",
        "Caption",
    };

    /**
     * Thirty-two tooltips: indices 0 to 15 appear only here, 16 to 22 repeat
     * pictureToolbar_Tooltips and 23 to 31 repeat pictureDrawingToolbar_Tooltips.
     */
    final static String[] drawingToolbar_Tooltips = {
        "Select Objects",
        "Lines",
        "Basic Shapes",
        "Block Arrows",
        "Flowchart",
        "Stars and Banners",
        "Callouts",
        "3-D On/Off",
        "Depth",
        "3-D Color",
        "Lighting",
        "Surface",
        "Tilt Down",
        "Tilt Up",
        "Tilt Left",
        "Tilt Right",
        "Insert Picture",
        "Image Control",
        "More Brightness",
        "Less Brightness",
        "Crop",
        "Set Transparent Color",
        "Reset Picture",
        "Format Shape",
        "Rotate",
        "Horizontal Flip",
        "Vertical Flip",
        "Fill Color",
        "Line Style",
        "Dash Style",
        "Text Wrapping",
        "Caption",
    };

    /**
     * Index 0 holds the palette's own name, Lines, and the six line tools follow at 1 to 6; the
     * shape arrays below keep this layout.
     */
    final static String[] linesMenu_Tooltips = {
        "Lines",
        "Line",
        "Arrow",
        "DoubleArrow",
        "Curve",
        "Freeform",
        "Scribble",
    };

    /**
     * Thirty-three entries: the name at 0, then 32 shapes, from Rectangle at 1 to RightBrace at
     * 32.
     */
    final static String[] basicShapesMenu_Tooltips = {
        "Basic Shapes",
        "Rectangle",
        "Parallelogram",
        "Trapezoid",
        "Diamond",
        "RoundedRectangle",
        "Octagon",
        "IsoscelesTriangle",
        "RightTriangle",
        "Oval",
        "Hexagon",
        "Cross",
        "RegularPentagon",
        "Can",
        "Cube",
        "Bevel",
        "FoldedCorner",
        "SmileyFace",
        "Donut",
        "NoSymbol",
        "BlockArc",
        "Heart",
        "LightningBolt",
        "Sun",
        "Moon",
        "Arc",
        "DoubleBracket",
        "DoubleBrace",
        "Plaque",
        "LeftBracket",
        "RightBracket",
        "LeftBrace",
        "RightBrace",
    };

    /**
     * Twenty-nine entries: the name at 0, arrows at 1 to 20 and callouts at 21 to 28.
     */
    final static String[] blockArrowsMenu_Tooltips = {
        "Block Arrows",
        "RightArrow",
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
        "CircularCallout",
    };

    /**
     * Twenty-nine entries: the name at 0, then 28 symbols, each with Flowchart: as part of its
     * text.
     */
    final static String[] flowchartMenu_Tooltips = {
        "Flowchart",
        "Flowchart:Process",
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
        "Flowchart:Connector",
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
        "Flowchart:Delay",
        "Flowchart:SequentialAccessStorage",
        "Flowchart:MagneticDisk",
        "Flowchart:DirectAccessStorage",
        "Flowchart:Display",
    };

    /**
     * Seventeen entries: the name at 0, explosions and stars at 1 to 8, ribbons at 9 to 12,
     * scrolls at 13 and 14, waves at 15 and 16.
     */
    final static String[] starsAndBannersMenu_Tooltips = {
        "Stars and Banners",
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
        "DoubleWave",
    };

    /**
     * Twenty-one entries: the name at 0, four callouts at 1 to 4, then four blocks of LineCallout1
     * to 4, one per variant, at 5 to 20.
     */
    final static String[] calloutsMenu_Tooltips = {
        "Callouts",
        "RectangularCallout",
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
        "LineCallout4(BorderandAccentBar)",
    };

    /**
     * Keys differ from field names, for example pictureToolbar_Tooltips is published as
     * PictureToolBarToolTips, so lookups must use the key string exactly.
     */
    final static Object[][] contents = {
        {"DrawMenu", drawMenu},
        {"DrawingSubMenu", drawingSubMenu},
        {"PictureSubMenu", pictureSubMenu},
        {"PictureDrawingSubMenu", pictureDrawingSubMenu},
        {"PictureToolBarToolTips", pictureToolbar_Tooltips},
        {"PictureDrawingToolBarToolTips", pictureDrawingToolbar_Tooltips},
        {"DrawingToolBarToolTips", drawingToolbar_Tooltips},
        {"LinesMenuToolTips", linesMenu_Tooltips},
        {"BasicShapesMenuToolTips", basicShapesMenu_Tooltips},
        {"BlockArrowsMenuToolTips", blockArrowsMenu_Tooltips},
        {"FlowchartMenuToolTips", flowchartMenu_Tooltips},
        {"StarsAndBannersMenuToolTips", starsAndBannersMenu_Tooltips},
        {"CalloutsMenuToolTips", calloutsMenu_Tooltips},
    };

    /**
     * Returns the shared static table; its arrays are final only as references, so their elements
     * stay writable.
     */
    public Object[][] getContents() {
         return contents;
    }
}
