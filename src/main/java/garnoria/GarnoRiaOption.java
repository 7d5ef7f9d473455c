/*
 * Keeps the program's settings in static fields, so every caller, and every instance of the class,
 * reads and changes one shared set of values. Most settings are a field paired with a setter and a
 * getter that store and return the value unchanged, with no range or null checks. Byte-coded
 * settings take their values from the constant groups at the top. Two bounded recent lists, for
 * files and for functions, move a re-added name to the end and drop the oldest entry when full.
 * setViewOption copies several view flags from a sheet into this state, and the OS name is read
 * once from system properties and then cached.
 */
package garnoria;

import com.dormedor.editor.DefaultFont;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Locale;
import java.util.Vector;

/**
 * Every member is static, so the class is used without an instance; nothing is synchronized, so
 * concurrent writers can interleave with readers.
 */
public class GarnoRiaOption {

	// COMMENTS
	public final static byte COMMENTS_NONE = 0;
	/**
	 * Codes for the comments field, stored through setComments; its default of 0 equals
	 * COMMENTS_NONE, and the setter accepts any byte, not just these three.
	 */
	public final static byte COMMENTS_COMMENTINDICATORONLY = (byte) 1;
	public final static byte COMMENTS_COMMENTINDICATOR = (byte) 2;

	// OBJECTS
	public final static byte OBJECTS_SHOWALL = 0;
	/**
	 * Codes for the objects field, stored through setObjects; its default of 0 equals
	 * OBJECTS_SHOWALL, and out-of-range bytes are kept as given.
	 */
	public final static byte OBJECTS_SHOWPLACEHOLDERS = (byte) 1;
	public final static byte OBJECTS_HIDEALL = (byte) 2;

	// CALCULATION
	public final static byte AUTOMATIC = 0;
	/**
	 * Codes for the calculation field, stored through setCalculation; its default of 0 equals
	 * AUTOMATIC.
	 */
	public final static byte AUTOMATIC_EXCEPT_TABLES = (byte) 1;
	public final static byte MANUAL = (byte) 2;

	// onLINE
	public final static byte SICMENUS = 0;
	public final static byte LOTUSHELP = (byte) 1;

	// PLOT
	public final static byte NOTPLOTTED = 0;
	/**
	 * Codes for plotEnptyCellsAs, stored through setPlotEnptyCellsAs; its default of 0 equals
	 * NOTPLOTTED.
	 */
	public final static byte ZERO = (byte) 1;
	public final static byte INTERPOLATED = (byte) 2;

	// move direction
	public final static byte DOWN = 0;
	/**
	 * Codes for the int direction field; its default of 0 equals DOWN, and setDirectionComboBox
	 * stores any int, so a value outside 0 to 3 is kept as given.
	 */
	public final static byte RIGHT = (byte) 1;
	public final static byte UP = (byte) 2;
	public final static byte LEFT = (byte) 3;

	/**
	 * These equal true and false, so either can be passed straight to setIsSystemFont;
	 * isSystemfont starts equal to SYSTEM_FONT.
	 */
	public static final boolean SYSTEM_FONT = true;
	public static final boolean JAVA_FONT = false;

	/** Edit directly in cell **/
	private static boolean editDirectlyInCell = true;
	/** Allow cell drag*drop **/
	private static boolean allowCellDragAndDrop = true;
	/** Alert before overwriting cells **/
	private static boolean alerBeforeOverwritingCells = true;
	/** Move selection after Enter **/
	private static boolean moveSelectionAfterEnter = true;
	/** Fixed decimal place **/
	private static boolean fixedDecimal = false;
	/** Cut,copy and sort objects with cells **/
	private static boolean cutCopyAndSortObjectsWithCells = true;
	/** Ask to udate automatic links **/
	private static boolean askToUpdateAutomaticLinks = true;
	/** Provide feedback with animation **/
	private static boolean provideFeedbackWithAnimation = true;
	/** Enable auto complete for cell values **/
	private static boolean enableAutoCompleteForCellValues = true;
	private static boolean extendListFormatsAndFormulas = true;
	/** Enable automatic percent entry **/
	private static boolean enableAutomaticPercentEntry = true;

	/** direction **/
	private static int direction = 0;

	/** show formula bar **/
	private static boolean showFormulaBar = true;

	/** show status bar */
	private static boolean showStatusBar = true;

	/** show windows in task bar */
	private static boolean showWindowsInTaskBar = false;

	/** window options */
	private static boolean windowOptionsPageBreaks = false;
	private static boolean windowOptionsFormulas = false;
	private static boolean windowOptionsHorizontalScrollBar = true;
	/**
	 * Of the window options, only page breaks and formulas start off. setViewOption later
	 * overwrites headers, zero values, gridlines and outline symbols from a sheet.
	 */
	private static boolean windowOptionsRowColumnHeaders = true;
	private static boolean windowOptionsOutlineSymbols = true;
	private static boolean windowOptionsVerticalScrollBar = true;
	private static boolean windowOptionsGridlines = true;
	private static boolean windowOptionsZeroValues = true;
	private static boolean windowOptionsSheetTabs = true;

	/** comments */
	private static byte comments = 0;
	/** objects */
	private static byte objects = 0;

	/** grid color */
	public static Color gridColor = Color.lightGray;

	/** local */
	private static Locale locale;

	/** dubulsic option */
	private static boolean isDubulSic = true;

	/** Recalculate before save */
	private static boolean recalculateBeforeSave = true;
	/** iteration */
	private static boolean iteration = false;
	/** Update remote references when calculating: */
	private static boolean updateRemoteReferences = true;
	/** precision as displayed */
	private static boolean precisionAsDisplayed = false;
	/** date system */
	private static boolean dateSystem = false;
	/** Save external link values */
	private static boolean saveExternalLinkValues = true;
	/** Accept labels in formulas */
	private static boolean acceptLabelsInFormulas = false;
	/** calculation */
	private static byte calculation = 0;

	/** reference style */
	private static boolean referenceStyle = false;
	/** ignoer other applicaiton */
	private static boolean ignoreOtherApplications = false;
	/** Recently used file list */
	private static boolean recentlyUsedFileList = true;
	/** Prompt for workbook properties */
	private static boolean promptForWorkbookProperties = false;
	/** Provide feedback with sound */
	private static boolean provideFeedbackWithSound = false;
	/** Zoom on roll with IntelliMouse */
	private static boolean zoomOnRollWithIntelliMouse = false;

	/** default font */
	public static String standardFontName = DefaultFont.FONT_NAME;
	/** font size */
	public static int fontSize = DefaultFont.FONT_SIZE;

	/** default location */
	public static String defaultLocation = "";
	/** alternate location */
	public static String alternateLocation = "";

	/** user name */
	public static String userName = "";

	/** sheets */
	public static int sheets = 3;

	/** recent file list */
	public static Vector recentFileList = new Vector();

	/** recently used function */
	public static Vector recentFunctionList = new Vector();

	/** navigation keys */
	private static boolean transitionNavigationKeys = false;
	/** formula evaluation */
	private static boolean transitionFormulaEvaluation = false;
	/** formula entry */
	private static boolean transitionFormulaEntry = false;

	/** settings **/
	private static byte settings;
	/** plot visible cells only */
	private static boolean plotVisibleCellsOnly = true;
	/** chart size with window frame */
	private static boolean chartSizeWithWindowFrame = true;
	/** show names */
	private static boolean showNames = true;
	/** show values */
	private static boolean showValues = true;
	/** plot empty cells as */
	private static byte plotEnptyCellsAs = 0;

	/**
	 * Holds -1 in all four parts until setFrameBound runs. setFrameBound changes this same
	 * Rectangle in place, and getFrameBound returns it directly. A caller that keeps the returned
	 * reference therefore sees later updates, and editing it changes the stored bounds.
	 */
	private static Rectangle frameBound = new Rectangle(-1, -1, -1, -1);
	/**
	 * Set only through setFrameIsMax and kept apart from frameBound; changing one never changes
	 * the other.
	 */
	private static boolean isMax = false;

	/** Theme index */
	private static int themeIndex = 0;

	/** show standard tool bar **/
	private static boolean showStandardToolBar = true;
	/** show format tool bar **/
	private static boolean showFormatToolBar = true;
	/** show drawing tool bar **/
	private static boolean showDrawingToolBar = false;
	/** picture tool bar **/
	private static boolean showPictureToolBar = false;

	/**
	 * A separate flag from showPictureToolBar and showDrawingToolBar, with its own setter and
	 * getter; setting either of those leaves this one unchanged.
	 */
	private static boolean showPictureDrawingToolBar = false;

	/**
	 * Read and written through getIsSystemFont and setIsSystemFont; pass SYSTEM_FONT or JAVA_FONT
	 * to keep callers readable.
	 */
	private static boolean isSystemfont = true;

	/**
	 * These three start as empty strings and become null only if a setter is given null.
	 */
	private static String firstName = "";
	private static String secondName = "";
	private static String email = "";

	/**
	 * The starting value of autoSaveTime; setAutoSaveTime stores any int, including zero or
	 * negative values, unchanged.
	 */
	public static final int DEFAULT_TIME = 60;
	/**
	 * Read through enableAutoSave, which lacks the get prefix that the other getters use.
	 */
	private static boolean autoSave = true;
	private static int autoSaveTime = DEFAULT_TIME;

	/** os name */
	private static String osName = null;

	/**
	 * These three are public, so they can be assigned directly as well as through their setters.
	 * They are separate from the private iteration field, which has its own setter and getter.
	 */
	public static boolean isIterate = false;
	public static int iterateNum = 100;
	public static double limitVariation = 0.001;

	public static void setShowFormulaBar(boolean bool) {
		showFormulaBar = bool;
	}

	public static void setShowStatusBar(boolean bool) {
		showStatusBar = bool;
	}

	/**
	 * Writes showWindowsInTaskBar; getShowWindosInTaskBarBar reads the same field.
	 */
	public static void setShowWindosInTaskBarBar(boolean bool) {
		showWindowsInTaskBar = bool;
	}

	public static void setWindowOptionsPageBreaks(boolean bool) {
		windowOptionsPageBreaks = bool;
	}

	public static void setWindowOptionsRowColumnHeaders(boolean bool) {
		windowOptionsRowColumnHeaders = bool;
	}

	public static void setWindowOptionsHorizontalScrollBar(boolean bool) {
		windowOptionsHorizontalScrollBar = bool;
	}

	public static void setWindowOptionsFormulas(boolean bool) {
		windowOptionsFormulas = bool;
	}

	public static void setWindowOptionsOutlineSymbols(boolean bool) {
		windowOptionsOutlineSymbols = bool;
	}

	public static void setWindowOptionsVerticalScrollBar(boolean bool) {
		windowOptionsVerticalScrollBar = bool;
	}

	public static void setWindowOptionsGridlines(boolean bool) {
		windowOptionsGridlines = bool;
	}

	public static void setWindowOptionsZeroValues(boolean bool) {
		windowOptionsZeroValues = bool;
	}

	public static void setWindowOptionsSheetTabs(boolean bool) {
		windowOptionsSheetTabs = bool;
	}

	/**
	 * No check against the COMMENTS_ constants is made, so whatever byte is passed is what
	 * getComments returns.
	 */
	public static void setComments(byte value) {
		comments = value;
	}

	public static void setObjects(byte value) {
		objects = value;
	}

	/**
	 * gridColor is also public, so this setter is one of two ways to change it; null is stored as
	 * given.
	 */
	public static void setGridColor(Color color) {
		gridColor = color;
	}

	public static void setRecalculateBeforeSave(boolean bool) {
		recalculateBeforeSave = bool;
	}

	public static void setIteration(boolean bool) {
		iteration = bool;
	}

	public static void setUpdateRemoteReferences(boolean bool) {
		updateRemoteReferences = bool;
	}

	public static void setPrecisionAsDisplayed(boolean bool) {
		precisionAsDisplayed = bool;
	}

	public static void setDateSystem(boolean bool) {
		dateSystem = bool;
	}

	public static void setSaveExternalLinkValues(boolean bool) {
		saveExternalLinkValues = bool;
	}

	public static void setAcceptLabelsInFormulas(boolean bool) {
		acceptLabelsInFormulas = bool;
	}

	/**
	 * The byte is stored without validation; the expected values are AUTOMATIC,
	 * AUTOMATIC_EXCEPT_TABLES and MANUAL.
	 */
	public static void setCalculation(byte value) {
		calculation = value;
	}

	public static void setEditDirectlyInCell(boolean bool) {
		editDirectlyInCell = bool;
	}

	public static void setAllowCellDragAndDrop(boolean bool) {
		allowCellDragAndDrop = bool;
	}

	public static void setAlerBeforeOverwritingCells(boolean bool) {
		alerBeforeOverwritingCells = bool;
	}

	public static void setMoveSelectionAfterEnter(boolean bool) {
		moveSelectionAfterEnter = bool;
	}

	public static void setFixedDecimal(boolean bool) {
		fixedDecimal = bool;
	}

	public static void setCutCopyAndSortObjectsWithCells(boolean bool) {
		cutCopyAndSortObjectsWithCells = bool;
	}

	public static void setAskToUpdateAutomaticLinks(boolean bool) {
		askToUpdateAutomaticLinks = bool;
	}

	public static void setProvideFeedbackWithAnimation(boolean bool) {
		provideFeedbackWithAnimation = bool;
	}

	public static void setEnableAutoCompleteForCellValues(boolean bool) {
		enableAutoCompleteForCellValues = bool;
	}

	public static void setExtendListFormatsAndFormulas(boolean bool) {
		extendListFormatsAndFormulas = bool;
	}

	public static void setEnableAutomaticPercentEntry(boolean bool) {
		enableAutomaticPercentEntry = bool;
	}

	/**
	 * Writes the direction field that getDirection returns; despite the name, nothing here touches
	 * a combo box.
	 */
	public static void setDirectionComboBox(int value) {
		direction = value;
	}

	public static void setReferenceStyle(boolean bool) {
		referenceStyle = bool;
	}

	public static void setIgnoreOtherApplications(boolean bool) {
		ignoreOtherApplications = bool;
	}

	public static void setRecentlyUsedFileList(boolean bool) {
		recentlyUsedFileList = bool;
	}

	public static void setPromptForWorkbookProperties(boolean bool) {
		promptForWorkbookProperties = bool;
	}

	public static void setProvideFeedbackWithSound(boolean bool) {
		provideFeedbackWithSound = bool;
	}

	public static void setZoomOnRollWithIntelliMouse(boolean bool) {
		zoomOnRollWithIntelliMouse = bool;
	}

	/**
	 * Writes the public sheets field, which starts at 3; zero or negative counts are accepted.
	 */
	public static void setSheets(int value) {
		sheets = value;
	}

	public static void setStandardFontName(String fontName) {
		standardFontName = fontName;
	}

	/**
	 * Stores the full int, but getFontSize narrows it to short. A value above 32767 wraps: 40000
	 * comes back as 40000 minus 65536, which is -25536.
	 */
	public static void setFontSize(int size) {
		fontSize = size;
	}

	public static void setDefaultLocation(String dLocation) {
		defaultLocation = dLocation;
	}

	public static void setAlternateLocation(String altLocation) {
		alternateLocation = altLocation;
	}

	public static void setUserName(String uName) {
		userName = uName;
	}

	public static void setTransitionNavigationKeys(boolean bool) {
		transitionNavigationKeys = bool;
	}

	public static void setTransitionFormulaEvaluation(boolean bool) {
		transitionFormulaEvaluation = bool;
	}

	public static void setTransitionFormulaEntry(boolean bool) {
		transitionFormulaEntry = bool;
	}

	/**
	 * settings has no initializer, so it holds 0 until this setter runs.
	 */
	public static void setSettings(byte value) {
		settings = value;
	}

	public static void setPlotVisibleCellsOnly(boolean bool) {
		plotVisibleCellsOnly = bool;
	}

	public static void setChartSizeWithWindowFrame(boolean bool) {
		chartSizeWithWindowFrame = bool;
	}

	public static void setShowNames(boolean bool) {
		showNames = bool;
	}

	public static void setShowValues(boolean bool) {
		showValues = bool;
	}

	public static void setPlotEnptyCellsAs(byte value) {
		plotEnptyCellsAs = value;
	}

	public static void setIsIterate(boolean bool) {
		isIterate = bool;
	}

	public static void setIterateNum(int iterno) {
		iterateNum = iterno;
	}

	/**
	 * setlimitVariation and getlimitVariation start with a lowercase l, unlike the other
	 * accessors, and touch the public limitVariation field.
	 */
	public static void setlimitVariation(double variation) {
		limitVariation = variation;
	}

	public static boolean getIsIterate() {
		return isIterate;
	}

	public static int getIterateNum() {
		return iterateNum;
	}

	public static double getlimitVariation() {
		return limitVariation;
	}

	public static boolean getShowFormulaBar() {
		return showFormulaBar;
	}

	public static boolean getShowStatusBar() {
		return showStatusBar;
	}

	public static boolean getShowWindosInTaskBarBar() {
		return showWindowsInTaskBar;
	}

	public static boolean getWindowOptionsPageBreaks() {
		return windowOptionsPageBreaks;
	}

	public static boolean getWindowOptionsRowColumnHeaders() {
		return windowOptionsRowColumnHeaders;
	}

	public static boolean getWindowOptionsHorizontalScrollBar() {
		return windowOptionsHorizontalScrollBar;
	}

	public static boolean getWindowOptionsFormulas() {
		return windowOptionsFormulas;
	}

	public static boolean getWindowOptionsOutlineSymbols() {
		return windowOptionsOutlineSymbols;
	}

	public static boolean getWindowOptionsVerticalScrollBar() {
		return windowOptionsVerticalScrollBar;
	}

	public static boolean getWindowOptionsGridlines() {
		return windowOptionsGridlines;
	}

	public static boolean getWindowOptionsZeroValues() {
		return windowOptionsZeroValues;
	}

	public static boolean getWindowOptionsSheetTabs() {
		return windowOptionsSheetTabs;
	}

	public static byte getComments() {
		return comments;
	}

	public static byte getObjects() {
		return objects;
	}

	public static Color getGridColor() {
		return gridColor;
	}

	/**
	 * locale starts as null, so getCurrentLocale returns null until this has been called.
	 */
	public static void setCurrentLocale(Locale loc) {
		locale = loc;
	}

	public static Locale getCurrentLocale() {
		return locale;
	}

	public static boolean getRecalculateBeforeSave() {
		return recalculateBeforeSave;
	}

	public static boolean getIteration() {
		return iteration;
	}

	public static boolean getUpdateRemoteReferences() {
		return updateRemoteReferences;
	}

	public static boolean getPrecisionAsDisplayed() {
		return precisionAsDisplayed;
	}

	public static boolean getDateSystem() {
		return dateSystem;
	}

	public static boolean getSaveExternalLinkValues() {
		return saveExternalLinkValues;
	}

	public static boolean getAcceptLabelsInFormulas() {
		return acceptLabelsInFormulas;
	}

	public static byte getCalculation() {
		return calculation;
	}

	public static boolean getEditDirectlyInCell() {
		return editDirectlyInCell;
	}

	public static boolean getAllowCellDragAndDrop() {
		return allowCellDragAndDrop;
	}

	public static boolean getAlerBeforeOverwritingCells() {
		return alerBeforeOverwritingCells;
	}

	public static boolean getMoveSelectionAfterEnter() {
		return moveSelectionAfterEnter;
	}

	public static boolean getFixedDecimal() {
		return fixedDecimal;
	}

	public static boolean getCutCopyAndSortObjectsWithCells() {
		return cutCopyAndSortObjectsWithCells;
	}

	public static boolean getAskToUpdateAutomaticLinks() {
		return askToUpdateAutomaticLinks;
	}

	public static boolean getProvideFeedbackWithAnimation() {
		return provideFeedbackWithAnimation;
	}

	public static boolean getEnableAutoCompleteForCellValues() {
		return enableAutoCompleteForCellValues;
	}

	public static boolean getExtendListFormatsAndFormulas() {
		return extendListFormatsAndFormulas;
	}

	public static boolean getEnableAutomaticPercentEntry() {
		return enableAutomaticPercentEntry;
	}

	public static int getDirection() {
		return direction;
	}

	public static boolean getReferenceStyle() {
		return referenceStyle;
	}

	public static boolean getIgnoreOtherApplications() {
		return ignoreOtherApplications;
	}

	public static boolean getRecentlyUsedFileList() {
		return recentlyUsedFileList;
	}

	public static boolean getPromptForWorkbookProperties() {
		return promptForWorkbookProperties;
	}

	public static boolean getProvideFeedbackWithSound() {
		return provideFeedbackWithSound;
	}

	public static boolean getZoomOnRollWithIntelliMouse() {
		return zoomOnRollWithIntelliMouse;
	}

	public static int getSheets() {
		return sheets;
	}

	public static String getStandardFontName() {
		return standardFontName;
	}

	/**
	 * The cast keeps only the low 16 bits of fontSize, so sizes up to 32767 come back unchanged.
	 */
	public static short getFontSize() {
		return (short) fontSize;
	}

	public static String getDefaultLocation() {
		return defaultLocation;
	}

	/**
	 * Returns the value stored by setAlternateLocation; note the spelling of the method name when
	 * calling it.
	 */
	public static String getAlternateLocaiton() {
		return alternateLocation;
	}

	public static String getUserName() {
		return userName;
	}

	/**
	 * Moves a name to the newest slot while keeping the list short. Any entry that matches
	 * ignoring case is removed first, the oldest entry at index 0 is then dropped if five remain,
	 * and the name is appended. Example: with [a,b,c,d,e], adding "C" removes c, leaving four,
	 * then appends to give [a,b,d,e,C]. Adding "f" next drops a to give [b,d,e,C,f]. The stored
	 * spelling becomes the newest argument's.
	 */
	public static void addRecentFile(String fileName) {
		int size = recentFileList.size();
		// The bound is read once before the loop. That is sound because the loop breaks right
		// after the single removal, so shifted indexes are never visited. A null argument matches
		// nothing, since equalsIgnoreCase returns false for null, and is appended.
		for (int i = 0; i < size; i++) {
			if (getRecentFile(i).equalsIgnoreCase(fileName)) {
				recentFileList.removeElementAt(i);
				break;
			}
		}
		// The test is for exactly five. Because recentFileList is public, a list grown past five
		// by direct edits is not trimmed here, and it keeps growing by one on each call.
		if (recentFileList.size() == 5)
			recentFileList.removeElementAt(0);

		recentFileList.addElement(fileName);
	}

	/**
	 * Returns null for an index outside the list instead of throwing. An element that is not a
	 * String causes a ClassCastException.
	 */
	public static String getRecentFile(int index) {
		if (index < 0 || index >= recentFileList.size())
			return null;
		return (String) recentFileList.elementAt(index);
	}

	/**
	 * Returns the live Vector, not a copy, so changes made by the caller alter the stored
	 * recent-file list.
	 */
	public static Vector getRecentFiles() {
		return recentFileList;
	}

	/**
	 * Works the same way as addRecentFile, but the list is capped at 23 entries. A
	 * case-insensitive duplicate is removed, the oldest entry is dropped when the list is full,
	 * and the name is appended last.
	 */
	public static void addRecentFunction(String funcName) {
		int size = recentFunctionList.size();
		for (int i = 0; i < size; i++) {
			if (getRecentFunction(i).equalsIgnoreCase(funcName)) {
				recentFunctionList.removeElementAt(i);
				break;
			}
		}
		// As with the file list, only a size of exactly 23 triggers the drop, so a list made
		// longer through the public field is not cut back.
		if (recentFunctionList.size() == 23)
			recentFunctionList.removeElementAt(0);

		recentFunctionList.addElement(funcName);
	}

	/**
	 * Returns null for an index below 0 or past the end, which callers can test instead of
	 * catching an exception.
	 */
	public static String getRecentFunction(int index) {
		if (index < 0 || index >= recentFunctionList.size())
			return null;
		return (String) recentFunctionList.elementAt(index);
	}

	/**
	 * Returns the live Vector itself; edits by the caller change the recent-function list used by
	 * addRecentFunction.
	 */
	public static Vector getRecentFunctions() {
		return recentFunctionList;
	}

	public static boolean getTransitionNavigationKeys() {
		return transitionNavigationKeys;
	}

	public static boolean getTransitionFormulaEvaluation() {
		return transitionFormulaEvaluation;
	}

	public static boolean getTransitionFormulaEntry() {
		return transitionFormulaEntry;
	}

	public static byte getSettings() {
		return settings;
	}

	public static boolean getPlotVisibleCellsOnly() {
		return plotVisibleCellsOnly;
	}

	public static boolean getChartSizeWithWindowFrame() {
		return chartSizeWithWindowFrame;
	}

	public static boolean getShowNames() {
		return showNames;
	}

	public static boolean getShowValues() {
		return showValues;
	}

	public static byte getPlotEnptyCellsAs() {
		return plotEnptyCellsAs;
	}

	/**
	 * Updates the shared Rectangle in place rather than replacing it, so references returned
	 * earlier by getFrameBound see the new bounds.
	 */
	public static void setFrameBound(int x, int y, int width, int height) {
		frameBound.setBounds(x, y, width, height);
	}

	public static Rectangle getFrameBound() {
		return frameBound;
	}

	public static void setThemeIndex(int index) {
		themeIndex = index;
	}

	public static int getThemeIndex() {
		return themeIndex;
	}

	public static void setShowStandardToolBar(boolean show) {
		showStandardToolBar = show;
	}

	public static boolean getShowStandardToolBar() {
		return showStandardToolBar;
	}

	public static void setShowFormatToolBar(boolean show) {
		showFormatToolBar = show;
	}

	public static boolean getShowFormatToolBar() {
		return showFormatToolBar;
	}

	public static void setShowPictureDrawingToolBar(boolean show) {
		showPictureDrawingToolBar = show;
	}

	public static boolean getShowPictureDrawingToolBar() {
		return showPictureDrawingToolBar;
	}

	public static void setShowPictureToolBar(boolean show) {
		showPictureToolBar = show;
	}

	public static boolean getShowPictureToolBar() {
		return showPictureToolBar;
	}

	public static void setShowDrawingToolBar(boolean show) {
		showDrawingToolBar = show;
	}

	public static boolean getShowDrawingToolBar() {
		return showDrawingToolBar;
	}

	public static boolean getIsSystemFont() {
		return isSystemfont;
	}

	public static void setIsSystemFont(boolean isSystemFont) {
		isSystemfont = isSystemFont;
	}

	public static String getFirstName() {
		return firstName;
	}

	public static void setFirstName(String fName) {
		firstName = fName;
	}

	public static String getSecondName() {
		return secondName;
	}

	public static void setSecondName(String sName) {
		secondName = sName;
	}

	public static String getEMail() {
		return email;
	}

	public static void setEMail(String eMail) {
		email = eMail;
	}

	/**
	 * Copies five view settings from the sheet: row and column headers, zero values, gridlines,
	 * grid color and outline symbols. The other window options stay as they were. A null sheet
	 * throws NullPointerException on the first field access.
	 */
	public static void setViewOption(Sheet sheet) {
		setWindowOptionsRowColumnHeaders(sheet.viewHeader);
		setWindowOptionsZeroValues(sheet.viewZero);
		setWindowOptionsGridlines(sheet.viewGrid);
		setGridColor(sheet.gridColor);
		setWindowOptionsOutlineSymbols(sheet.viewOutlineSymbol);
	}

	public static void setFrameIsMax(boolean bool) {
		isMax = bool;
	}

	public static boolean getFrameIsMax() {
		return isMax;
	}

	/**
	 * The parameter shadows the field, so the class name is needed to reach the static field.
	 */
	public static void setDubulSic(boolean isDubulSic) {
		GarnoRiaOption.isDubulSic = isDubulSic;
	}

	public static boolean isDubulSic() {
		return isDubulSic;
	}

	public static boolean enableAutoSave() {
		return autoSave;
	}

	public static void setEnableAutoSave(boolean enable) {
		autoSave = enable;
	}

	public static int getAutoSaveTime() {
		return autoSaveTime;
	}

	public static void setAutoSaveTime(int minute) {
		autoSaveTime = minute;
	}

	/**
	 * Public and null until setCurrentImageFileDirectory runs; it can also be assigned directly.
	 */
	public static String currentImageFileDir;

	public static void setCurrentImageFileDirectory(String dir) {
		currentImageFileDir = dir;
	}

	public static String getCurrentImageFileDirectory() {
		return currentImageFileDir;
	}

	/**
	 * Reads the os.name system property on the first call and reuses it afterwards. If the
	 * property is absent, getProperty returns null, so the field stays null and the lookup repeats
	 * on the next call.
	 */
	public static String getOSName() {
		if (osName == null)
			osName = System.getProperty("os.name");

		return osName;
	}

	/**
	 * The comparison is exact and case-sensitive, so only an os.name of exactly "Linux" gives
	 * true. If getOSName returns null, the equals call throws NullPointerException.
	 */
	public static boolean isLinuxOS() {
		return getOSName().equals("Linux");
	}
}
