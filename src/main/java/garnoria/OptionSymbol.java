/*
 * Maps integer option identifiers to the element names used when writing options as tagged text,
 * and builds start and end tag strings from them. Each identifier packs a table number and an
 * index: getTagString uses tag / 100 to pick one of the string arrays and tag % 100 to pick the
 * entry in it. The constants in each group must therefore stay in the same order as their array.
 * Top-level identifiers 0–18 fall through to OptionString, and each item group starts at 100 times
 * a top-level identifier, e.g. OptionView 1 gives view items 100–118.
 */
package garnoria;

public class OptionSymbol {

	/**
	 * Top-level names, indexed directly by identifiers 0–18. getTagString reaches this table
	 * through its default branch, so any tag whose tag / 100 has no case (0, 7, 8, 10, 15, 17,
	 * above 18) reads this array at tag % 100. For example, 8 gives "RecentFiles" and 705 gives
	 * "OptionTransition".
	 */
	String OptionString[] = {"GarnoRiaOptions" ,"OptionView" , "OptionCalculation" ,
		"OptionEdit" , "OptionGeneral" ,"OptionTransition" , "OptionChart" ,
		"OptionColor" ,"RecentFiles" , "RecentFileItem" , "UIInformation" , 
		"Bound" , "Theme" , "ToolBar" , "ETC" , "UserDefineLists" , "UserDefineItem" ,
		"RecentFunctions" , "RecentFunctionItem"} ;
	/**
	 * Positions in OptionString; these have no hundreds part, so getTagString treats them as table
	 * 0.
	 */
	public static final int GarnoRiaOptions = 0 ;
	public static final int OptionView = 1 ;
	public static final int OptionCalculation = 2 ;
	public static final int OptionEdit = 3 ;
	public static final int OptionGeneral = 4 ;
	public static final int OptionTransition = 5 ;
	public static final int OptionChart = 6 ;
	public static final int OptionColor = 7 ;
	public static final int RecentFiles = 8 ;
	public static final int RecentFileItem = 9 ;
	public static final int UI_INFORMATION = 10 ;
	public static final int FRAME_BOUND = 11 ;
	public static final int THEME = 12 ;
	public static final int TOOLBAR = 13 ;	
	public static final int ETC = 14 ;	
	public static final int USER_DEFINE_LIST = 15 ;
	public static final int USER_DEFINE_ITEM = 16 ;
	public static final int RecentFunctions = 17 ;
	public static final int RecentFunctionItem = 18 ;	
	
	/**
	 * View item names for identifiers 100–118; each entry starts with a space, and that space is
	 * carried into the tags built from it.
	 */
	String ViewString[] = {" FormulaBar" , " StatusBar" , 
		" TaskBar" , " PageBreaks" , " Formulas" , " HorizontalScrollBar" , 
		" RowColumnHeaders" , " OutlineSymbols" , " VerticalScrollBar" , 
		" Gridlines" , " ZeroValues" , " SheetTabs" , " comments" , " objects" , 
		" gridColor" , " Language" , " Country" , " Variant" , " isDubulSic"};
	/**
	 * Index into ViewString is value minus 100, so ViewFormulaBar maps to " FormulaBar" and
	 * ViewIsDubulSic (118) to the last of its 19 entries.
	 */
	public static final int ViewFormulaBar = 100 ;
	public static final int ViewStatusBar = 101 ;
	public static final int ViewTaskBar = 102 ;
	public static final int ViewPageBreaks = 103 ;
	public static final int ViewFomulas = 104 ;
	public static final int ViewHorizontalScrollBar = 105 ;
	public static final int ViewRowColumnHeaders = 106 ;
	public static final int ViewOutlineSymbols = 107 ;
	public static final int ViewVeticalScrollBar = 108 ;
	public static final int ViewGridlines = 109 ;
	public static final int ViewZeroValues = 110 ;
	public static final int ViewSheetTabs = 111 ;
	public static final int ViewComments = 112 ;
	public static final int ViewObjects = 113 ;
	public static final int ViewGridColor = 114 ;
	public static final int ViewLanguage = 115 ;
	public static final int ViewCountry = 116 ;	
	public static final int ViewVariant = 117 ;
	public static final int ViewIsDubulSic = 118 ;
	
	/**
	 * Calculation names for 200–210; with 11 entries, 211 or higher makes getTagString throw
	 * ArrayIndexOutOfBoundsException.
	 */
	String CalculationString[] = {" CalculateBeforeSave" , " Iteration" , 
		" UpdateRemoteReferences" , " PrecisionAsDisplayed" , " DateSystem" , 
		" SaveExternalLinkValues" , " AcceptLabelsInFormulas" , " Calculation",	
		" isIterate" , " iterateNum" , " limitVariation"} ;
	public static final int CalculateBeforSave = 200 ;
	public static final int Iteration = 201 ;
	public static final int UpdateRemoteReferences = 202 ;
	public static final int PrecisionAsDisplayed = 203 ;
	public static final int DateSystem = 204 ;
	public static final int SaveExternalLinkValues = 205 ;
	public static final int AcceptLabelInFormulas = 206 ;
	public static final int Calculation = 207 ;
	public static final int isIterate = 208 ;
	public static final int iterateNum = 209 ;
	public static final int limitVariation = 210 ;
	
	/**
	 * Edit names for 300–311, in the same order as the constants below.
	 */
	String EditString[] = {" EditDirectlyInCell" , " AllowCellDragAndDrop" , 
		" AlerBeforeOverwritingCells" , " MoveSelectionAfterEnter" , " FixedDecimal" ,
		" CutCopyAndSortObjectsWithCells" , " AskToUpdateAutomaticLinks" , 
		" ProvideFeedbackWithAnimation" , " EnableAutoCompleteForCellValues" , 
		" ExtendListFormatsAndFormulas" , " EnableAutomaticPercentEntry" , 
		" Direction"} ;
	public static final int EditDirectlyInCell = 300 ;
	public static final int AllowCellDragAndDrop = 301 ;
	public static final int AlerBeforeOverwritingCells = 302 ;
	public static final int MoveSelectionAfterEnter = 303 ;
	public static final int FixedDecimal = 304 ;
	public static final int CutCopyAndSortObjectsWithCells = 305 ;
	public static final int AskToUpdateAutomaticLinks = 306 ;
	public static final int ProvideFeedbackWithAnimation = 307 ;
	public static final int EnableAutoCompleteForCellValues = 308 ;
	public static final int ExtendListFormatsAndFormulas = 309 ;
	public static final int EnableAutomaticPercentEntry = 310 ;	
	public static final int Direction = 311 ;
	
	/**
	 * General names for 400–411, in the same order as the constants below.
	 */
	String GeneralString[] = {" ReferenceStyle" , " IgnoreOtherApplications" , 
		" RecentlyUsedFileList" , " PromptForWorkbookProperties" , " ProvideFeedbackWithSound" , 
		" ZoomOnRollWithIntelliMouse" , " StandardFontName" , " FontSize" , " DefaultLocation" , 
		" AlternateLocation" , " UserName" , " Sheets"} ;
	public static final int ReferenceStyle = 400 ;
	public static final int IgnoreOtherApplications = 401 ;
	public static final int RecentlyUsedFileList = 402 ;
	public static final int PromptForWorkbookProperties = 403 ;
	public static final int ProvideFeedbackWithSound = 404 ;
	public static final int ZoomOnRollWithIntelliMouse = 405 ;
	public static final int StandardFontName = 406 ;	
	public static final int FontSize = 407 ;
	public static final int DefaultLocation = 408 ;
	public static final int AlternateLocation = 409 ;	
	public static final int UserName = 410 ;
	public static final int Sheets = 411 ;
	
	/**
	 * Transition names for 500–503; Formulaentry (502) maps to " FormulaEntry".
	 */
	String TransitionString[] = {" NavigationKeys" , " FormulaEvaluation" , 
		" FormulaEntry" , " Settings"} ;
	public static final int NavigationKeys = 500 ;	
	public static final int FormulaEvaluation = 501 ;	
	public static final int Formulaentry = 502 ;	
	public static final int Settings = 503 ;	
	
	
	/**
	 * Chart names for 600–604.
	 */
	String ChartString[] = {" PlotVisibleCellsOnly" , 
		" ChartSizeWithWindowFrame" , " ShowNames" , " ShowValues" , 
		" PlotEnptyCellsAs"} ;
	public static final int PlotVisibleCellsOnly = 600 ;
	public static final int ChartSizeWithWindowFrame = 601 ;
	public static final int ShowNames = 602 ;
	public static final int ShowValues = 603 ;
	public static final int PlotEnptyCellsAs = 604 ;
		
	/**
	 * Single entry, so only 900 resolves; 901 indexes past the end.
	 */
	String RecentFileString[] = {" FileName"} ;
	public static final int RecentFileName = 900 ;
	
	/**
	 * This one entry has no leading space, unlike the other item tables, so 1800 gives "FuncName"
	 * as is.
	 */
	String RecentFunctionString[] = {"FuncName"} ; 
	public static final int RecentFunctionName = 1800;	
	
	/**
	 * Bound names for 1100–1104, reached through case 11.
	 */
	String BoundString[] = {" X", " Y", " Width", " Height", " IsMax"} ;
	public static final int  BOUND_X = 1100;
	public static final int  BOUND_Y = 1101;
	public static final int  BOUND_WIDTH = 1102;
	public static final int  BOUND_HEIGHT = 1103;
	public static final int  IS_MAX = 1104;
	
	/**
	 * Only 1200 resolves in this one-entry table.
	 */
	String ThemeString[] = {" Index"} ;	
	public static final int  THEME_INDEX = 1200;
	
    /**
     * Toolbar names for 1300–1305, reached through case 13.
     */
    String ToolBarString[] = { " Standard", " Format", " Control", " Drawing", " Picture", " PictureDrawing" } ;
    public final static int  TOOLBAR_STANDARD = 1300 ;
    public final static int  TOOLBAR_FORMAT = 1301 ;
    public final static int  TOOLBAR_CONTROL = 1302 ;
    public final static int  TOOLBAR_DRAWING = 1303 ;
    public final static int  TOOLBAR_PICTURE = 1304 ;
    public final static int  TOOLBAR_PICTURE_DRAWING= 1305;
    
    /**
     * Names for 1400–1405, reached through case 14; 1403 gives " eMail".
     */
    String EtcString[] = {" isSystemFont", " FirstName" , " SecondName", " eMail", " autoSave", " autoSaveTime"};
    public final static int  ETC_IS_SYSTEM_FONT= 1400;
    public final static int  ETC_FIRST_NAME= 1401;
    public final static int  ETC_SECOND_NAME= 1402;
    public final static int  ETC_E_MAIL= 1403;
    public final static int  ETC_AUTOSAVE= 1404;
    public final static int  ETC_AUTOSAVE_TIME= 1405;
    
    /**
     * Reached through case 16, so only 1600 (USER_DEFINE_ITEM_LIST) resolves to " List".
     */
    String UserDefineItemString[] = { " List" };
	public static final int  USER_DEFINE_ITEM_LIST = 1600;
    
	/**
	 * Returns an opening tag with the identifier appended as a lowercase hex eid attribute; the
	 * string ends with a space and no closing '>'. Example: 0 gives "<GarnoRiaOptions eid="0" "
	 * and 1100 gives "< X eid="44c" ".
	 */
	public String getStartTag(int tag){
		String s = getTagString(tag);
		s = s + " eid=\""+Integer.toHexString(tag)+"\" ";
		StringBuffer sb = new StringBuffer(s);
		sb.insert(0, "<");
		return new String(sb);
	}
	
	
	/**
	 * Builds "</name>" from the same lookup, with no eid. Item names keep their leading space, so
	 * 0 gives "</GarnoRiaOptions>" and 101 gives "</ StatusBar>".
	 */
	public String getEndTag(int tag){
		String s = getTagString(tag);
		StringBuffer sb = new StringBuffer(s);
		sb.insert(0, "</");
		sb.append(">");
		return new String(sb);
	}
	
	/**
	 * Splits the identifier into table (tag / 100) and index (tag % 100) and returns that entry;
	 * e.g. 1403 goes to case 14 and EtcString[3]. An index past a table's end, or a negative tag,
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public String getTagString(int tag){
		String s = null ;
		int share = tag / 100 ;		
		int resultTag = tag % 100 ;
		
		switch(share){
			case 1 : 
				s = getOptionViewTag(resultTag);
				break ;
			case 2 : 
				s = getOptionCalculationTag(resultTag);
				break ;
			case 3 : 
				s = getOptionEditTag(resultTag);
				break ;
			case 4 : 
				s = getOptionGeneralTag(resultTag);
				break ;
			case 5 : 
				s = getOptionTransitionTag(resultTag);
				break ;
			case 6 : 
				s = getOptionChartTag(resultTag);
				break ;
			case 9 : 
				s = getRecentFileTag(resultTag); 
				break ;
			case 11 : 
				s = getBoundString(resultTag); 
				break ;
			case 12 : 
				s = getThemeString(resultTag); 
				break ;
			case 13 : 
				s = getToolBarString(resultTag); 
				break ;
			case 14 : 
				s = getEtcString(resultTag); 
				break ;
			case 16:
				s = getUserDefineListString(resultTag);
				break ;
			case 18:
				s = getRecentFunctionTag(resultTag);
				break ;
			// Table 0 and every table number without a case (7, 8, 10, 15, 17, above 18, negative)
			// land here and index OptionString.
			default :
				s = getOptionTag(resultTag);
				break ;
		}
		return s ;
	}
	
	/**
	 * These per-table lookups do no bounds check of their own; an out-of-range index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getOptionTag(int resultTag){
		return OptionString[resultTag] ;
	}
	public String getOptionViewTag(int resultTag){		
		return ViewString[resultTag] ;
	}
	public String getOptionCalculationTag(int resultTag){
		return CalculationString[resultTag] ;
	}
	public String getOptionEditTag(int resultTag){
		return EditString[resultTag] ;
	}
	public String getOptionGeneralTag(int resultTag){
		return GeneralString[resultTag] ;
	}
	public String getOptionTransitionTag(int resultTag){
		return TransitionString[resultTag] ;
	}
	public String getOptionChartTag(int resultTag){
		return ChartString[resultTag] ;
	}
	
	String enCoding[] = {"EUC-KR" , "UTF-8"} ;
	/**
	 * Always returns "UTF-8", the entry at index 1 of enCoding.
	 */
	public String getEncoding(){
		return enCoding[1];
	}	
	
	public String getRecentFileTag(int resultTag){
		return RecentFileString[resultTag];
	}
	
	public String getRecentFunctionTag(int resultTag){
		return RecentFunctionString[resultTag];
	}	
	
	private String getBoundString(int resultTag) {
		return BoundString[resultTag];
	}
	
	private String getThemeString(int resultTag) {
		return ThemeString[resultTag];
	}
	
	private String getToolBarString(int resultTag) {
		return ToolBarString[resultTag];
	}
	private String getEtcString(int resultTag) {
		return EtcString[resultTag];
	}
	private String getUserDefineListString(int resultTag) {
		return UserDefineItemString[resultTag];
	}
	
}
