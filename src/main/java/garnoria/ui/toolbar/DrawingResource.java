/*
 * Holds the localized strings for the draw menu, its picture and drawing submenus, the toolbar
 * tooltips and the shape-category menu tooltips. init() fills all of these static arrays from the
 * English (US) drawing bundle, and each getter returns one element by index. The arrays are shared
 * state that stays null until init() assigns them. Until then every getter returns an empty string
 * instead of failing.
 */
package garnoria.ui.toolbar;

import java.util.Locale;

import org.openjoffice.util.ResourceBundle;

public class DrawingResource {

    /**
     * Null until init() assigns it; the matching getter checks for null to tell whether the
     * strings have been loaded.
     */
    static String drawMenuStr[];
    static String drawingSubMenuStr[];
    static String pictureSubMenuStr[];
    static String pictureDrawingSubMenuStr[];
    static String pictureToolbarTooltipStr[];
    static String pictureDrawingToolbarTooltipStr[];
    static String drawingToolbarTooltipStr[];
    static String linesMenuTooltipStr[];
    static String basicShapesMenuTooltipStr[];
    static String blockArrowsMenuTooltipStr[];
    static String flowchartMenuTooltipStr[];
    static String starsAndBannersMenuTooltipStr[];
    static String calloutsMenuTooltipStr[];

    /**
     * Loaded with the default locale when the class initializes; init() loads its own en_US bundle
     * and does not read this field.
     */
    public static java.util.ResourceBundle resourcebundle = ResourceBundle.getBundle(
      "garnoria/bundle/DrawingBundle", Locale.getDefault());

    /**
     * The keys are read one by one, so if a key is missing (MissingResourceException) or is not a
     * String[] (ClassCastException), the arrays after it keep their earlier values. The empty
     * catch hides the failure, and the getters then return "" for any array that is still null.
     */
    public static final void init() {
	String str1 = "garnoria/bundle/DrawingBundle_en";
	try {
	    // The locale is fixed to en_US, so the strings come out the same whatever the default
	    // locale is.
	    Locale locale = new Locale("en", "US");
	    java.util.ResourceBundle resourcebundle1 = ResourceBundle.getBundle(str1, locale);
	    drawMenuStr = (String[])resourcebundle1.getObject("DrawMenu");
	    drawingSubMenuStr = (String[])resourcebundle1.getObject("DrawingSubMenu");
	    pictureSubMenuStr = (String[])resourcebundle1.getObject("PictureSubMenu");
	    pictureDrawingSubMenuStr = (String[])resourcebundle1.getObject("PictureDrawingSubMenu");
	    pictureToolbarTooltipStr = (String[])resourcebundle1.getObject("PictureToolBarToolTips");
	    pictureDrawingToolbarTooltipStr = (String[])resourcebundle1.getObject("PictureDrawingToolBarToolTips");
	    drawingToolbarTooltipStr = (String[])resourcebundle1.getObject("DrawingToolBarToolTips");
	    linesMenuTooltipStr = (String[])resourcebundle1.getObject("LinesMenuToolTips");
	    basicShapesMenuTooltipStr = (String[])resourcebundle1.getObject("BasicShapesMenuToolTips");
	    blockArrowsMenuTooltipStr = (String[])resourcebundle1.getObject("BlockArrowsMenuToolTips");
	    flowchartMenuTooltipStr = (String[])resourcebundle1.getObject("FlowchartMenuToolTips");
	    starsAndBannersMenuTooltipStr = (String[])resourcebundle1.getObject("StarsAndBannersMenuToolTips");
	    calloutsMenuTooltipStr = (String[])resourcebundle1.getObject("CalloutsMenuToolTips");
	}
	catch(Throwable throwable1) {}
    }

    /**
     * Every getter follows this pattern. It guards only against a null array, so an index outside
     * the array still throws ArrayIndexOutOfBoundsException.
     */
    public static final String getDrawMenuString(int i) {
	if(drawMenuStr == null) {
	    return "";
	}
	else {
	    return drawMenuStr[i];
	}
    }

    public static final String getDrawingSubMenuString(int i) {
	if(drawingSubMenuStr == null) {
	    return "";
	}
	else {
	    return drawingSubMenuStr[i];
	}
    }

    public static final String getPictureSubMenuString(int i) {
	if(pictureSubMenuStr == null) {
	    return "";
	}
	else {
	    return pictureSubMenuStr[i];
	}
    }

    public static final String getPictureDrawingSubMenuString(int i) {
	if(pictureDrawingSubMenuStr == null) {
	    return "";
	}
	else {
	    return pictureDrawingSubMenuStr[i];
	}
    }

    public static final String getPictureToolTipString(int i) {
	if(pictureToolbarTooltipStr == null) {
	    return "";
	}
	else {
	    return pictureToolbarTooltipStr[i];
	}
    }

    public static final String getPictureDrawingToolTipString(int i) {
	if(pictureDrawingToolbarTooltipStr == null) {
	    return "";
	}
	else {
	    return pictureDrawingToolbarTooltipStr[i];
	}
    }

    public static final String getDrawingToolTipString(int i) {
	if(drawingToolbarTooltipStr == null) {
	    return "";
	}
	else {
	    return drawingToolbarTooltipStr[i];
	}
    }

    public static final String getLinesToolTipString(int i) {
	if(linesMenuTooltipStr == null) {
	    return "";
	}
	else {
	    return linesMenuTooltipStr[i];
	}
    }

    public static final String getBasicShapesToolTipString(int i) {
	if(basicShapesMenuTooltipStr == null) {
	    return "";
	}
	else {
	    return basicShapesMenuTooltipStr[i];
	}
    }

    public static final String getBlockArrowsToolTipString(int i) {
	if(blockArrowsMenuTooltipStr == null) {
	    return "";
	}
	else {
	    return blockArrowsMenuTooltipStr[i];
	}
    }

    public static final String getFlowchartToolTipString(int i) {
	if(flowchartMenuTooltipStr == null) {
	    return "";
	}
	else {
	    return flowchartMenuTooltipStr[i];
	}
    }

    public static final String getStarsNBannersToolTipString(int i) {
	if(starsAndBannersMenuTooltipStr == null) {
	    return "";
	}
	else {
	    return starsAndBannersMenuTooltipStr[i];
	}
    }

    public static final String getCalloutsString(int i) {
	if(calloutsMenuTooltipStr == null) {
	    return "";
	}
	else {
	    return calloutsMenuTooltipStr[i];
	}
    }

}
