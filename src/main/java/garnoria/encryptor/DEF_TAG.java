/*
 * Turns integer codes into tag names and into the opening and closing text of XML-style tags. A
 * small code picks a class name from one list. A larger code packs a class code together with an
 * attribute position, and getTagString splits it apart and looks it up in per-class name tables
 * that the constructor loads into a Vector. getStartTag and getEndTag read only the class-name
 * list, while getCodeEndTag goes through getTagString and so takes either kind of code. Within
 * this class only getEndTag adds to the counter that getTotalTag reports, and every lookup depends
 * on the Vector the constructor fills.
 */
package garnoria.encryptor;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * Every instance builds its own Vector of name tables and keeps its own end-tag count, so counts
 * from two instances are independent. The public static fields below, by contrast, are shared by
 * every instance in the JVM.
 */
public class DEF_TAG {
  int tabIncrease = -1;
  public RandomAccessFile raf;
  /**
   * Goes up by one on each successful getEndTag call and is never reset here. getStartTag and
   * getCodeEndTag leave it unchanged, so it counts only closing tags built from the class-name
   * list.
   */
  long totalTag;
  /**
   * The constructor fills it with 198 entries, positions 0 to 197. Position 0 is the class-name
   * list itself rather than an attribute table, which is why getStartTag and getEndTag always call
   * get(0). It is a raw Vector, so each read below needs the String[] cast.
   */
  Vector classStringArrayList = new Vector(); // String[] tables indexed by class tag
  /**
   * These value-kind codes 0 to 4 are public static but not final. Any code can reassign them, and
   * they are not compile-time constants, so they cannot be used as case labels in a switch.
   */
  public static int BOOLEAN_VALUE = 0;
  public static int DOUBLE_VALUE = 1;
  public static int FLOAT_VALUE = 2;
  public static int CHAR_VALUE = 3;
  public static int BYTE_VALUE = 4;

  /**
   * The seven marker strings in this group are each one character long and all differ from each
   * other. Like the codes above they are public static and not final, so reassigning one changes
   * it for every user in the JVM.
   */
  public static String HexSeperator = "#";
  public static String IntArraySeperator = "I";
  public static String DoubleArraySeperator = "D";
  public static String FloatArraySeperator = "F";
  public static String ByteArraySeperator = "B";
  public static String ValueSeperator = "S";
  /**
   * "UTF-8" is a standard charset name that every Java runtime must support, so it can be passed
   * to String.getBytes or to a reader or writer without risking UnsupportedEncodingException.
   */
  public static String EnCodingChars = "UTF-8";
  public static String StringArraySeperator = "&";
  public static String XMLDirectoryName = "XML_Files";
  public static String JWordFile = "JWord01.5";//file version
  /**
   * A float scale held as a mutable static. For example, 400 multiplied by 1.25F gives 500.0.
   */
  public static float WebSizeZoom = 1.25F;
  
  
  /**
   * Instance field initializers run before this body, even those written further down the class.
   * Every attribute array is therefore already non-null when setClassStringArrayList adds it.
   * Without this call the Vector would stay empty and every tag lookup would throw.
   */
  public DEF_TAG() {
    setClassStringArrayList();
  }

  /**class name*/
  public final static int AutoCorrect = 2;
  /**
   * Class codes run without gaps from AutoCorrect at 2 up to HYPERLINK at 197. Each code equals
   * both the position of its name in jwordClassString and the position of its table in
   * classStringArrayList. Inserting or renumbering one would shift every lookup after it. These
   * are static final compile-time constants, so other classes compile in their values, and a
   * change here also means recompiling those classes.
   */
  public final static int AutoTexts = 3;
  public final static int CaptionLabels = 4;
  public final static int Pages = 5;
  public final static int Page = 6;
  public final static int SectionPage = 7;
  public final static int SICStyles = 8;
  /**
   * The written name comes from jwordClassString, not from the constant's own name. SICStyles (8)
   * and SICStyle (9) produce Styles and Style, and SICShape (21) produces Shape.
   */
  public final static int SICStyle = 9;
  public final static int Sections = 10;
  public final static int Section = 11;
  /**
   * Plural and singular pairs such as Columns (12) and Column (13) are separate classes with
   * separate attribute tables. 1200 decodes to SelectType and 1300 decodes to X.
   */
  public final static int Columns = 12;
  public final static int Column = 13;
  public final static int Paragraph = 14;
  public final static int Code = 15;
  public final static int FieldCode = 16;
  public final static int FormatParts = 17;
  public final static int FormatPart = 18;
  public final static int Tabs = 19;
  public final static int UserDefinedTab = 20;
  public final static int SICShape = 21;
  /**
   * Holder has a null table at position 22, so getTagString(2200) returns null. getStartTag(22)
   * still gives "<Holder", because it reads only the class-name list.
   */
  public final static int Holder = 22;
  public final static int TextBox = 23;
  public final static int TTable = 24;
  /**
   * TTable (24), Row (25) and Cell (26) each have their own table. 2400 decodes to LastRowIndex,
   * 2500 to X and 2600 to CellX.
   */
  public final static int Row = 25;
  public final static int Cell = 26;
  public final static int AutoShapeMold = 27;
  public final static int AutoShape = 28;
  public final static int WrapPoints = 29;
  public final static int AutoShapeWrapPoints = 30;
  /**
   * SPicture is written as "Picture". Its attribute table is at 31, so 3100 decodes to
   * ProportionPictureXYWHArray.
   */
  public final static int SPicture = 31;
  public final static int WMF = 32;
  public final static int Groups = 33;
  public final static int ReGroupList = 34;
  public final static int Group = 35;
  public final static int SICShapeCell = 36;
  public final static int Footnotes = 37;
  public final static int Footnote = 38;
  public final static int EndNotes = 39;
  public final static int EndNote = 40;
  public final static int AutoNumbers = 41;
  public final static int AutoNumber = 42;
  public final static int Color = 43;
  public final static int Stroke = 44;
  public final static int SYSTEMFONT = 45;
  public final static int Paragraphs = 46;
  public final static int Codes = 47;
  public final static int SICShapes = 48;
  /**
   * TableCell (49) has a separate table from Cell (26). 4900 decodes to ForeColor, while 2600
   * decodes to CellX.
   */
  public final static int TableCell = 49;
  public final static int Header = 50;
  public final static int Footer = 51;
  public final static int CaptionLabel = 52;
  public final static int LinkObjectValues = 53;
  public final static int DocumentValue = 54;
  public final static int InLineCode = 55;
  /**
   * CellEND and TableEND have names but null tables. getEndTag(56) gives "</CellEND>", and any
   * code from 5600 to 5799 decodes to null.
   */
  public final static int CellEND = 56;
  public final static int TableEND = 57;
  public final static int RootAutoNumber = 58;

  /**
   * FontName has its own one-entry table, so 5900, declared as Name, decodes to "Name".
   * EndSystemFont at 60 has only a class name.
   */
  public final static int FontName = 59;
  public final static int EndSystemFont = 60;
  
  public final static int UserInformation=61;
  public final static int DocumentInformation=62;
  /**
   * Characters (63) and ImageArray (64) have null tables. Codes 6300 to 6499 therefore decode to
   * null in getTagString.
   */
  public final static int Characters =63;
  public final static int ImageArray=64;
  public final static int ControlBase = 65;
  /**
   * The control classes from 66 to 76 are written with a T prefix. SICButton gives "TButton",
   * SICLIst gives "TList" and SICTextField gives "TTextField".
   */
  public final static int SICButton = 66;
  public final static int SICFunction = 67;
  public final static int SICCheckBox = 68;
  public final static int SICComboBox = 69;
  public final static int SICRadioButton = 70;
  public final static int SICToggleButton = 71;
  public final static int SICLIst = 72;
  public final static int SICScrollBar = 73;
  public final static int SICLabel = 74;
  public final static int SICTextField = 75;
  /**
   * SICFunctions is written as "TFunctions" and has a null table at 76. Its singular SICFunction
   * (67) has HandleName and Name.
   */
  public final static int SICFunctions = 76;
  
  public final static int ComboItem =77;
  public final static int ListItem =78;
  public final static int ComboItems =79;
  public final static int ListItems =80;
  
  public final static int CellParagraphs = 81;
  public final static int Image =82;
  /**
   * The class TBoxIndex (83) is written as "TextBoxIndex". This differs from the attribute code
   * TextBoxIndex = 2308, which decodes to "Index" under TextBox.
   */
  public final static int TBoxIndex=83;
  public final static int TableIndex = 84;
  public final static int GenaralSource = 85;
  public final static int DocumentEvent= 86;
  public final static int FunctionSource = 87;
  public final static int SpictureEffects = 88;
  public final static int NonXMLViewCode = 89;
  /**
   * SICHScrollBar is written as "HScrollBar" and uses HScrollString. That table holds the same
   * five names as the SICScrollBar table at 73 but is a separate array.
   */
  public final static int SICHScrollBar =90;
  /**
   * Option is written as "JWordOption" and has a null table at 91. The classes from View (92) to
   * Save (98) that follow each have their own table.
   */
  public final static int Option = 91;
  public final static int View = 92;
  public final static int Edit = 93;
  public final static int Language = 94;
  public final static int Themes = 95;
  public final static int Environment = 96;
  public final static int File = 97;
  public final static int Save = 98;
  public final static int TCanvas = 99;
  public final static int TTextArea = 100;

  /**
   * RecentFiles (102) sits between two classes with tables but has a null table itself. 10100
   * decodes to IsShow and 10300 to FileName, while 10200 decodes to null.
   */
  public final static int RecentlyUsedFile = 101;
  public final static int RecentFiles = 102;   
  public final static int RecentFile = 103;
  
  public final static int Anchors = 104;
  public final static int Anchor = 105;
  public final static int JWordPosition = 106;
  public final static int JWordSize = 107;
  
  public final static int DocInfo= 108;
  
  /**
   * Shapebase is written with a lowercase b, exactly as in the class-name list. Its table gives 21
   * attribute codes, from 10900 to 10920.
   */
  public final static int Shapebase = 109;
  /**
   * From Chart (110) to TCaption (123) each class has a table of its own. TCaption is written as
   * "Caption", so getStartTag(123) gives "<Caption".
   */
  public final static int Chart = 110;
  public final static int ChartAxisoption = 111; 
  public final static int ChartShapeStyle = 112 ;        
  public final static int ChartFillEffect =113;      
  public final static int ChartStroke = 114 ;        
  public final static int ChartStyledText = 115 ;    
  public final static int ChartStyledTextParts = 116 ;
  public final static int ChartTypeData = 117 ;         
  public final static int ChartTypeDataErrorbardata = 118 ;
  public final static int ChartTypeDataTendlinedata = 119 ;
  public final static int ChartData = 120 ;         
  public final static int ChartOption =121 ;      
  public final static int TObject = 122 ;         
  public final static int TCaption = 123 ;     
  /**
   * AutoCorrects (124) and AutoCorrect (2) are distinct classes. 12400 decodes to Replace, while
   * 200 decodes to DetectedString.
   */
  public final static int AutoCorrects = 124 ;

  /**
   * StyleParagraph and StyleFormatPart reuse the Paragraph and FormatPart tables. For example
   * 12506 is 125*100+6, which decodes to Justification, just as 1406 does.
   */
  public final static int StyleParagraph =125;
  public final static int StyleFormatPart=126;    
  
  /**
   * From 127 to 136 the Header classes get their own names but reuse the body tables for Cell,
   * Anchors, Anchor, Columns, Column, Paragraph, FormatPart and Tabs. A code such as 13200 decodes
   * to FirstLineIndent even though no constant for it is declared here.
   */
  public final static int HeaderCell = 127 ;
  public final static int HeaderAnchors = 128 ;
  public final static int HeaderAnchor = 129 ;
  public final static int HeaderColumns = 130 ;
  public final static int HeaderColumn = 131 ;
  public final static int HeaderParagraph = 132 ;
  public final static int HeaderFormatParts = 133 ;
  public final static int HeaderFormatPart = 134 ;
  public final static int HeaderTabs = 135 ;
  public final static int HeaderCharacters = 136 ;
  
  /**
   * The Shape group from 137 to 145 follows the Header layout without the Cell entry. For example
   * 14106 decodes to Justification and 13700 to Anchors.
   */
  public final static int ShapeAnchors = 137 ;
  public final static int ShapeAnchor = 138 ;
  public final static int ShapeColumns = 139 ;
  public final static int ShapeColumn = 140 ;
  public final static int ShapeParagraph = 141 ;
  public final static int ShapeFormatParts = 142 ;
  public final static int ShapeFormatPart = 143 ;
  public final static int ShapeTabs = 144 ;
  public final static int ShapeCharacters = 145 ;
  
  /**
   * The Table group from 146 to 154 has the same nine-class layout as the Shape group, so the same
   * position inside each group resolves to the same table.
   */
  public final static int TableAnchors = 146 ;
  public final static int TableAnchor = 147 ;
  public final static int TableColumns = 148 ;
  public final static int TableColumn = 149 ;
  public final static int TableParagraph = 150 ;
  public final static int TableFormatParts = 151 ;
  public final static int TableFormatPart = 152 ;
  public final static int TableTabs = 153 ;
  public final static int TableCharacters = 154 ;

  /**
   * The Footnote group from 155 to 162 has no Anchors classes but adds FootnoteFieldCode (160),
   * which uses the FieldCode table. For example 16000 decodes to Type.
   */
  public final static int FootnoteColumns = 155 ;
  public final static int FootnoteColumn = 156 ;
  public final static int FootnoteParagraph = 157 ;
  public final static int FootnoteFormatParts = 158 ;
  public final static int FootnoteFormatPart = 159 ;
  public final static int FootnoteFieldCode = 160 ;
  public final static int FootnoteTabs = 161 ;
  public final static int FootnoteCharacters = 162 ;
  
  /**
   * The EndNote group from 163 to 170 mirrors the Footnote group, position for position, including
   * EndNoteFieldCode at 168.
   */
  public final static int EndNoteColumns = 163 ;
  public final static int EndNoteColumn = 164 ;
  public final static int EndNoteParagraph = 165 ;
  public final static int EndNoteFormatParts = 166 ;
  public final static int EndNoteFormatPart = 167 ;
  public final static int EndNoteFieldCode = 168 ;
  public final static int EndNoteTabs = 169 ;
  public final static int EndNoteCharacters = 170 ;
  
  /**
   * The Footer group from 171 to 180 repeats the Header layout from 127 to 136 in the same order,
   * starting with FooterCell on the Cell table.
   */
  public final static int FooterCell = 171 ;
  public final static int FooterAnchors = 172 ;
  public final static int FooterAnchor = 173 ;
  public final static int FooterColumns = 174 ;
  public final static int FooterColumn = 175 ;
  public final static int FooterParagraph = 176 ;
  public final static int FooterFormatParts = 177 ;
  public final static int FooterFormatPart = 178 ;
  public final static int FooterTabs = 179 ;
  public final static int FooterCharacters = 180 ;
  
  /**
   * These three classes have null tables, so codes 18100 to 18399 decode to null.
   */
  public final static int ImageArrayCharacters = 181 ;
  public final static int FunctionSourceCharacters = 182 ;
  public final static int GenaralSourceCharacters = 183 ;
  
  /**
   * These three classes reuse the FieldCode table. For example 18601 decodes to Characters and
   * 18402 to LinkedCodeIndex.
   */
  public final static int FootnoteOrderCharactersFieldCode = 184 ;
  public final static int EndNoteOrderCharactersFieldCode = 185 ;
  public final static int OrderCharactersFieldCode = 186 ;
  
  /**
   * These six classes from 187 to 192 reuse the Paragraphs table, so 18700 decodes to
   * CurrentParagraphIndex, the same name as 4600.
   */
  public final static int HeaderCellParagraphs = 187 ;
  public final static int ShapeCellParagraphs = 188 ;
  public final static int TableCellParagraphs = 189 ;
  public final static int FootnoteCellParagraphs = 190 ;
  public final static int EndNoteCellParagraphs = 191 ;
  public final static int FooterCellParagraphs = 192 ;
  
  public final static int AutoHyperLink = 193 ;

  /**
   * DocumentFunction (195) reuses the SICFunction table, so 19501 decodes to Name.
   * DocumentFunctionSource (196) has a null table.
   */
  public final static int CheckSpelling = 194;
  public final static int DocumentFunction = 195;
  public final static int DocumentFunctionSource = 196; 
  
  /**
   * This is the highest class code. The class-name list ends at HyperLink in position 197, so
   * getStartTag or getEndTag with 198 or more throws ArrayIndexOutOfBoundsException.
   */
  public final static int HYPERLINK=197;
  /**class name end*/
  
  String[] jwordClassString =
    { "", "", "AutoCorrect", "AutoTexts", "CaptionLabels", "Pages", "Page",
      "SectionPage", "Styles", "Style", "Sections", "Section", "Columns",
      "Column", "Paragraph", "Code", "FieldCode", "FormatParts", "FormatPart",
      "Tabs", "UserDefinedTab", "Shape", "Holder", "TextBox", "TTable", "Row",
      "Cell", "AutoShapeMold", "AutoShape", "WrapPoints", "AutoShapeWrapPoints",
      "Picture", "WMF", "Groups", "ReGroupList", "Group", "ShapeCell",
      "Footnotes", "Footnote", "Endnotes", "Endnote", "AutoNumbers",
      "AutoNumber", "Color", "Stroke", "SystemFonts", "Paragraphs", "Codes",
      "Shapes", "TableCell", "Header", "Footer", "CaptionLabel", "LinkObjectValues",
      "DocumentValue", "InlineCode", "CellEND", "TableEND","RootAutoNumber","FontName",
      "EndSystemFont","UserInformation","DocumentInformation","Characters","ImageArray"
      ,"ControlBase","TButton",
      "TFunction","TCheckBox","TComboBox","TRadioButton","TToggleButton",
      "TList","TScrollBar","TLabel","TTextField","TFunctions","ComboItem","ListItem",
      "ComboItems","ListItems","CellParagraphs","Image","TextBoxIndex","TableIndex","GenaralSource",
      "DocumentEvent","FunctionSource","SpictureEffects","NonXMLViewCode","HScrollBar","JWordOption"
      ,"View","Edit","Language","Themes","Environment","File","Save","TCanvas","TTextArea","RecentlyUsedFile","RecentFiles",
      "RecentFile","Anchors","Anchor","JWordPosition","JWordSize","DocInfo","Shapebase","Chart",
      "ChartAxisoption","ChartShapeStyle","ChartFillEffect","ChartStroke","ChartStyledText",
      "ChartStyledTextParts","ChartTypeData","ChartTypeDataErrorbardata",
      "ChartTypeDataTendlinedata","ChartData","ChartOption","TObject","Caption","AutoCorrects",
      "StyleParagraph","StyleFormatPart","HeaderCell","HeaderAnchors","HeaderAnchor","HeaderColumns","HeaderColumn",
      "HeaderParagraph","HeaderFormatParts","HeaderFormatPart","HeaderTabs","HeaderCharacters",
      "ShapeAnchors","ShapeAnchor","ShapeColumns","ShapeColumn","ShapeParagraph","ShapeFormatParts","ShapeFormatPart",
      "ShapeTabs","ShapeCharacters","TableAnchors","TableAnchor","TableColumns","TableColumn","TableParagraph","TableFormatParts","TableFormatPart","TableTabs",
      "TableCharacters","FootnoteColumns","FootnoteColumn","FootnoteParagraph",
      "FootnoteFormatParts","FootnoteFormatPart","FootnoteFieldCode","FootnoteTabs","FootnoteCharacters",
      "EndNoteColumns","EndNoteColumn","EndNoteParagraph","EndNoteFormatParts","EndNoteFormatPart","EndNoteFieldCode","EndNoteTabs",
      "EndNoteCharacters","FooterCell","FooterAnchors","FooterAnchor",
      "FooterColumns","FooterColumn","FooterParagraph","FooterFormatParts","FooterFormatPart",
      "FooterTabs","FooterCharacters","ImageArrayCharacters","FunctionSourceCharacters",
      "GenaralSourceCharacters","FootnoteOrderCharactersFieldCode","EndNoteOrderCharactersFieldCode",
      "OrderCharactersFieldCode","HeaderCellParagraphs",
      "ShapeCellParagraphs","TableCellParagraphs","FootnoteCellParagraphs","EndNoteCellParagraphs",
      "FooterCellParagraphs","AutoHyperLink","CheckSpelling","DocumentFunction",
      "DocumentFunctionSource","HyperLink"
    };

  

  /**
   * Each attribute table lists names in position order, and the code for position i is the class
   * code times 100 plus i. Adding a name anywhere except the end would move every later code onto
   * the wrong name.
   */
  String[] AutoCorrectString = 
  {
    "DetectedString", "CorrectString"
  };
  
  /**
   * The written name comes from the table, not from this constant. 200 is class 2 at position 0,
   * which gives "DetectedString".
   */
  public static final int DefectedString = 200;
  public static final int CorrectString = 201;
  
  String[] AutoTextsString = 
  {
    "IsShowTip", "AutoTextString"    	
  };
   
  public static final int isShowTip = 300;
  public static final int autoTextString = 301;
  
  String[] PagesString =
    { "PagePosition" };
  /**
   * 500 is Pages (5) at position 0, so it writes "PagePosition". PageNumberPosition names the
   * constant only.
   */
  public static final int PageNumberPosition = 500;

  String[] PageString =
    { "Y", "FootnoteMargin", "TopMargin", "Height", "Width", "Orientation" };
  /**
   * The Page table runs from 600 to 605. PageOrientation is 605 and decodes to "Orientation", the
   * same text as SectionPage's 701 but with a different code.
   */
  public static final int PageY = 600;
  public static final int PageFootNoteMargin = 601;
  public static final int PageTopMargin = 602;
  public static final int PageHeight = 603;
  public static final int PageWidth = 604;
  public static final int PageOrientation = 605;

  String[] SectionPageString =
    { "PaperSize", "Orientation", "Width", "Height", "TopMargin",
      "BottomMargin", "LeftMargin", "RightMargin", "Space", "HeaderMargin",
      "FooterMargin" };
  /**
   * PaperSize and Orientation lack the SectionPage prefix but still decode under class 7. 701
   * gives Orientation, and 710 is position 10, which gives FooterMargin.
   */
  public static final int PaperSize = 700;
  public static final int Orientation = 701;
  public static final int SectionPageWidth = 702;
  public static final int SectionPageHeight = 703;
  public static final int SectionPageTopMargin = 704;
  public static final int SectionPageBottomMargin = 705;
  public static final int SectionPageLeftMargin = 706;
  public static final int SectionPageRightMargin = 707;
  public static final int SectionPageSpace = 708;
  public static final int SectionPageHeaderMargin = 709;
  public static final int SectionPageFooterMargin = 710;
  String[] SICStyleString =
    { "Name" };
  /**
   * SICStyles at 8 has a null table, so only the singular SICStyle supplies attributes. 900 gives
   * Name, while any code from 800 to 899 gives null.
   */
  public static final int SICStyleName = 900;

  String[] SectionsString =
    { "ToolbarProtectedForm" };
  public static final int ToolbarProtectedForm = 1000;
  
  String[] SectionString =
    { "StartParagraphIndex", "EndParagraphIndex", "Type", "BottomY", "Columns",
      "ProtectedForm", "SectionName" };
  /**
   * The Section table runs from 1100 to 1106. SectionColumns (1104) decodes to "Columns", which is
   * also the class name of code 12.
   */
  public static final int SectionStartParagraphIndex = 1100;
  public static final int SectionEndParagraphIndex = 1101;
  public static final int SectionType = 1102;
  public static final int SectionBottomY = 1103;
  public static final int SectionColumns = 1104;
  public static final int SectionProtectedForm = 1105;
  public static final int SectionName = 1106;

  String[] ColumnsString =
    { "SelectType", "Boundline"};
  /**
   * BoundLine is 1201 and writes "Boundline" with a lowercase l, since output comes from the
   * table.
   */
  public static final int ColumnSelectType = 1200;
  public static final int BoundLine = 1201;

  String[] ColumnString =
    { "X", "Width", "Space" };
  public static final int ColumnX = 1300;
  public static final int ColumnWidth = 1301;
  public static final int ColumnSpace = 1302;

  /**
   * This is the largest table, with 34 names at positions 0 to 33. The same array object is added
   * for Paragraph (14) and for StyleParagraph, HeaderParagraph, ShapeParagraph, TableParagraph,
   * FootnoteParagraph, EndNoteParagraph and FooterParagraph.
   */
  String[] ParagraphString =
    { "FirstLineIndent", "LeftIndent", "RightIndent", "LineSpaceRate",
      "LineSpace", "LineSpaceMode", "Justification", "PreventFareastSplit",
      "Type", "BorderMode", "LeftLineColor", "RightLineColor",
      "CenterLineColor", "TopLineColor", "BottomLineColor",
      "LeftLineWidthStroke", "LeftLineDashStroke", "RightLIneWidthStroke",
      "RightLineDashStroke", "CenterLineWidthStroke", "CenterLineDashStroke",
      "TopLineWidthStroke", "TopLineDashStroke", "BottomLineWidthStroke",
      "BottomLineDashStroke","Index","LinkedShapeIndexArray","StyleIndex",
      "WebLeftLineWidth","WebRightLineWidth","WebTopLineWidth","WebBottomLineWidth","WebCenterLineWidth","WebLineSpace"   };

  /**
   * The Middle constants decode to the Center names. MiddleLineColorRGB (1412) gives
   * "CenterLineColor", and RightLineWidthStroke (1417) gives "RightLIneWidthStroke" with its
   * capital I.
   */
  public static final int firstLineIndent = 1400;
  public static final int leftIndent = 1401;
  public static final int rightIndent = 1402;
  public static final int lineSpaceRate = 1403;
  public static final int lineSpace = 1404;
  public static final int lineSpaceMode = 1405;
  public static final int justification = 1406;
  public static final int preventFareastSplit = 1407;
  public static final int paragraphType = 1408;
  public static final int paragraphBorderMode = 1409;
  public static final int LeftLineColorRGB = 1410;
  public static final int RightLineColorRGB = 1411;
  public static final int MiddleLineColorRGB = 1412;
  public static final int TopLineColorRGB = 1413;
  public static final int BottomLineColorRGB = 1414;
  public static final int LeftLineWidthStroke = 1415;
  public static final int LeftLineDashStroke = 1416;
  public static final int RightLineWidthStroke = 1417;
  public static final int RightLineDashStroke = 1418;
  public static final int MiddleLineWidthStroke = 1419;
  public static final int MiddleLineDashStroke = 1420;
  public static final int TopLineWidthStroke = 1421;
  public static final int TopLineDashStroke = 1422;
  public static final int BottomLineWidthStroke = 1423;
  public static final int BottomLineDashStroke = 1424;
  /**
   * ParagraphIndex (1425) decodes to plain "Index", and 1426 decodes to LinkedShapeIndexArray. The
   * constant names differ from the table text.
   */
  public static final int ParagraphIndex =1425;
  public static final int ParagraphLinkedSicShapeIndexArray = 1426;
  public static final int SicStyleIndex = 1427;
  public static final int ParagraphWebLeftLineWidth = 1428;
  public static final int ParagraphWebRightLineWidth = 1429;
  public static final int ParagraphWebTopLineWidth = 1430;
  public static final int ParagraphWebBottomLineWidth = 1431;
  public static final int ParagraphWebMiddleLineWidth = 1432;
  public static final int ParagraphWebLineSpace = 1433;
  
  String[] CodeString =
    { "Character", "Type", "IsRoman" };
  /**
   * The Code table has three names, so 1500 to 1502 are its only valid codes. 1503 throws
   * ArrayIndexOutOfBoundsException in getTagString.
   */
  public static final int CodeCh = 1500;
  public static final int CodeType = 1501;
  public static final int isRoman = 1502;

  String[] FieldCodeString =
    { "Type", "Characters", "LinkedCodeIndex" };
  public static final int FieldCodeType = 1600;
  public static final int FieldCodeChars = 1601;
  public static final int FieldCodeLinkIndex = 1602;
  
  
  /**
   * This table is shared by FormatPart (18) and by the style, header, shape, table, footnote,
   * endnote and footer FormatPart classes. FormatParts at 17 has a null table.
   */
  String[] FormatPartString =
    { "StartCodeIndex", "EndCodeIndex", "FontNameIndex", "FontStyle",
      "FontSize", "Color", "Underline", "Effects", "Spacing", "Scale",
      "HighlightColor" ,"BorderColor"   ,"BorderWidthStroke"   ,"BorderDashStroke","IsBorder"      };

  /**
   * The FormatPart table runs from 1800 to 1814. ColorRGB (1805) gives "Color" and
   * HighlightColorRGB (1810) gives "HighlightColor".
   */
  public static final int StartCodeIndex = 1800;
  public static final int EndCodeIndex = 1801;
  public static final int FontNameIndex = 1802;
  public static final int FontStyle = 1803;
  public static final int FontSize = 1804;
  public static final int ColorRGB = 1805;
  public static final int UnderLine = 1806;
  public static final int Effects = 1807;
  public static final int Spacing = 1808;
  public static final int Scale = 1809;
  public static final int HighlightColorRGB = 1810;
  public static final int BorderColor = 1811;
  public static final int BorderWidthStroke = 1812;
  public static final int BorderDashStroke = 1813;
  public static final int IsBorder =1814;

  String[] TabsString =
    { "RightLimit", "DefaultWidth", "CurrentIndex" };
  /**
   * TabsDefaultTabWidht is 1901 and writes "DefaultWidth". TabsCurrentTabIndex (1902) writes
   * "CurrentIndex".
   */
  public static final int TabsRightLimit = 1900;
  public static final int TabsDefaultTabWidht = 1901;
  public static final int TabsCurrentTabIndex = 1902;

  String[] UserDefinedTabString =
    { "AlignmentType", "Width", "LeaderType", "EndX", "EndXForList" };
  public static final int UserDefinedTabAlignmentType = 2000;
  public static final int UserDefinedTabTabWidth = 2001;
  public static final int UserDefinedTabLeaderType = 2002;
  public static final int UserDefinedTabTabEndX = 2003;
  public static final int UserDefinedTabTabEndXForList = 2004;

  /**
   * This table belongs to class 21 (SICShape, written "Shape") and has 30 names. ShapeBaseString
   * at 109 is a different table.
   */
  String[] SICShapeBaseString =
    { "Type", "X", "Y", "Width", "Height", "LeftMargin", "RightMargin",
      "TopMargin", "BottomMargin", "Priority", "Alignment",
      "AlignmentFrontOrBackOfText", "Caption", "Group", "PicturePosition",
      "IsAddText", "LinkedCellIndex", "FillEffectImageName",
      "LineEffectImageName", "WebWidth", "WebHeight", "WebX", "WebY",
      "PositionWidth", "PositionHeight", "isTransparent","ShapeAndSectionIndex"
      ,"isGrouped","CaptionPosition","CaptionParent"
      
    };

  public static final int SICShapeShapeType = 2100;
  public static final int SICShapeX = 2101;
  public static final int SICShapeY = 2102;
  public static final int SICShapeWidth = 2103;
  public static final int SICShapeHeight = 2104;
  public static final int SICShapeLeftMargin = 2105;
  public static final int SICShapeRightMargin = 2106;
  public static final int SICShapeTopMargin = 2107;
  public static final int SICShapeBottomMargin = 2108;
  public static final int SICShapePriority = 2109;
  public static final int SICShapeAlignment = 2110;
  public static final int SICShapeAlignmentFrontOrBackOfText = 2111;
  /**
   * SICShapeIsCaption is 2112 and decodes to "Caption", position 12 of the shape table.
   */
  public static final int SICShapeIsCaption = 2112;
  public static final int SICShapeGroup = 2113;
  public static final int SICShapePicturePosition = 2114;
  public static final int SICShapeAddText = 2115;
  public static final int SICShapeLinkedCellIndex = 2116;
  public static final int SICShapeFillEffectImageName = 2117;
  public static final int SICShapeLineEffectImageName = 2118;
  public static final int SICShapeWebWidth = 2119;
  public static final int SICShapeWebHeight = 2120;
  public static final int SICShapeWebX = 2121;
  public static final int SICShapeWebY = 2122;
  public static final int SICShapePositionWidth = 2123;
  public static final int SICShapePositionHeight = 2124;
  public static final int SICShapeIsTransParent = 2125;
  public static final int SICShapeAndSectionIndex = 2126;
  public static final int SICShapeIsGrouped  = 2127;
  public static final int SICShapeCaptionPosition  = 2128;
  public static final int SICShapeCaptionParent = 2129;
  
  String[] TextBoxString =
    { "ForeColor", "BackColor", "LineColor", "LineMode", "Lines", "Effects",
      "WidthStroke", "DashStroke","Index","WebWidthStroke","LineEffects","ShapeEffectImageIndex","LineEffectImageIndex" };

  /**
   * The TextBox table runs from 2300 to 2312. TextBoxIndex (2308) writes "Index", not the class
   * name "TextBoxIndex" that belongs to code 83.
   */
  public static final int TextBoxForeColor = 2300;
  public static final int TextBoxBackColor = 2301;
  public static final int TextBoxLineColor = 2302;
  public static final int TextBoxLineMode = 2303;
  public static final int TextBoxLines = 2304;
  public static final int TextBoxEffect = 2305;
  public static final int TextBoxWidthStroke = 2306;
  public static final int TextBoxDashStroke = 2307;
  public static final int TextBoxIndex = 2308;
  public static final int TextBoxWebWidthStroke = 2309;
  public static final int TextBoxLineEffects = 2310;
  public static final int TextBoxShapeEffectImageIndex = 2311;
  public static final int TextBoxLineEffectImageIndex = 2312;

  String[] TableString =
    { "LastRowIndex" };
  public static final int TableLastRowIndex = 2400;

  String[] RowString =
    { "X", "Y", "Width", "Height", "IsAcrossPages", "PageTerm",
      "LastCellIndex" };

  /**
   * RowW (2502) writes "Width" and RowH (2503) writes "Height". LastCellIndex is 2506.
   */
  public static final int RowX = 2500;
  public static final int RowY = 2501;
  public static final int RowW = 2502;
  public static final int RowH = 2503;
  public static final int RowAcrossPages = 2504;
  public static final int RowPageTerm = 2505;
  public static final int LastCellIndex = 2506;

  String[] CellString =
    { "CellX", "CellY", "TopMargin", "BottomMargin", "LeftMargin",
      "RightMargin", "CellWidth", "CellHeight", "StartParagraphIndex",
      "EndParagraphIndex", "MinimumHeight", "Alignment", "ParagraphHight",
      "Type" ,"WebCellWidth","WebCellHeight"};

  /**
   * The shortened constants map to longer names. CellSpi (2608) gives StartParagraphIndex, CellEpi
   * (2609) gives EndParagraphIndex and CellPh (2612) gives ParagraphHight.
   */
  public static final int CellX = 2600;
  public static final int CellY = 2601;
  public static final int CellTopMargin = 2602;
  public static final int CellBottomMargin = 2603;
  public static final int CellLeftMargin = 2604;
  public static final int CellRightMargin = 2605;
  public static final int CellW = 2606;
  public static final int CellH = 2607;
  public static final int CellSpi = 2608;
  public static final int CellEpi = 2609;
  public static final int CellMinimumHeight = 2610;
  public static final int CellAlignment = 2611;
  public static final int CellPh = 2612;
  public static final int CellType = 2613;
  public static final int WebCellWidth = 2614;
  public static final int WebCellHeight = 2615;
  
  String[] AutoShapeMoldString =
    { "Theta", "Deta", "Effects", "BackColor", "ForeColor", "LineEffects",
      "LineForeColor", "QuadPosition", "AnotherValue", "WrapPointXArray",
      "WrapPointYArray", "LineColor", "StrokeWidth", "StrokeDash" };
  /**
   * The AutoShapeMold table runs from 2700 to 2713. AutoShapeMoldLineWidthStroke (2712) writes
   * "StrokeWidth", and AutoShapeMoldAnotherValueInt (2708) writes "AnotherValue".
   */
  public static final int AutoShapeMoldTheta = 2700;
  public static final int AutoShapeMoldDeta = 2701;
  public static final int AutoShapeMoldEffects = 2702;
  public static final int AutoShapeMoldBackColor = 2703;
  public static final int AutoShapeMoldForeColor = 2704;
  public static final int AutoShapeMoldLineEffects = 2705;
  public static final int AutoShapeMoldLineForeColor = 2706;
  public static final int AutoShapeMoldQuadPosition = 2707;
  public static final int AutoShapeMoldAnotherValueInt = 2708;
  public static final int AutoShapeMoldWrapPointXArray = 2709;
  public static final int AutoShapeMoldWrapPointYArray = 2710;
  public static final int AutoShapeMoldLineColor = 2711;
  public static final int AutoShapeMoldLineWidthStroke = 2712;
  public static final int AutoShapeMoldLineDashStroke = 2713;

  String[] AutoShapeString =
    { "Type", "ProportionHeightArray", "ProportionWidthArray",
      "AnotherValueIntArray", "AnotherValueDoubleArray", "CellMaringRight",
      "CellMaringLeft", "CellMaringTop", "CellMaringBottom", "Is3D",
      "Theta3D", "Phi3D", "SunDirection", "DepthIndex", "Surface3D",
      "Shape3DColor", "ParentShape" ,"Index","ShapeEffectImageIndex","LineEffectImageIndex"
      ,"ShapeEffectImageImageName","LineEffectImageImageName"};
  /**
   * The AutoShape table holds 22 names from 2800 to 2821. The CellMaring constants keep that
   * spelling in the written names as well.
   */
  public static final int AutoShapeType = 2800;
  public static final int AutoShapeProportionHArray = 2801;
  public static final int AutoShapeProportionWArray = 2802;
  public static final int AutoShapeAnotherValueIArray = 2803;
  public static final int AutoShapeAnotherValueDArray = 2804;
  public static final int AutoShapeCellMaringRight = 2805;
  public static final int AutoShapeCellMaringLeft = 2806;
  public static final int AutoShapeCellMaringTop = 2807;
  public static final int AutoShapeCellMaringBottom = 2808;
  public static final int AutoShapeIs3D = 2809;
  public static final int AutoShapeTheta3D = 2810;
  public static final int AutoShapePhi3D = 2811;
  public static final int AutoShapeSunDirection = 2812;
  public static final int AutoShapeDepthIndex = 2813;
  public static final int AutoShapeSuface3D = 2814;
  public static final int AutoShape3DColor = 2815;
  public static final int AutoShapeParentShape = 2816;  
  public static final int AutoShapeIndex = 2817;
  public static final int AutoShapeShapeEffectImageIndex = 2818;
  public static final int AutoShapeLineEffectImageIndex = 2819;
  public static final int AutoShapeShapeEffectImageName = 2820;
  public static final int AutoShapeLineEffectImageName = 2821;
  
  String[] WrapPointsString =
    { "WrapPointXArray", "WrapPointYArray" };
  /**
   * 2900 and 2709 both write "WrapPointXArray" but belong to different classes, WrapPoints (29)
   * and AutoShapeMold (27). The class AutoShapeWrapPoints at 30 has a null table.
   */
  public static final int WrapPointXArray = 2900;
  public static final int WrapPointYArray = 2901;

  String[] SPictureString =
    { "ProportionPictureXYWHArray", "LeftMarginWithPicture",
      "RightMarginWithPicture", "TopMarginWithPicture",
      "BottomMarginWithPicture", "SourcePictureWidth", "SourcePictureHeight",
      "Index" ,"SourceImage","ChangedImage","FileName","ShapeEffectImageIndex","LineEffectImageIndex"
      ,"EffectList","WaterMark" ,"ImageType"};
  /**
   * The SPicture table holds 16 names from 3100 to 3115. SPictureChangeImage (3109) writes
   * "ChangedImage".
   */
  public static final int SPictureProportionPictureXYWHArray = 3100;
  public static final int SPictureLeftMarginWithPicture = 3101;
  public static final int SPictureRightMarginWithPicture = 3102;
  public static final int SPictureTopMarginWithPicture = 3103;
  public static final int SPictureBottomMarginWithPicture = 3104;
  public static final int SPictureSourcePictureW = 3105;
  public static final int SPictureSourcePictureH = 3106;
  public static final int SPictureIndex = 3107;
  public static final int SPictureSourceImage = 3108;
  public static final int SPictureChangeImage = 3109;
  public static final int SPictureFileName =3110;
  public static final int SPictureShapeEffectImageIndex = 3111;
  public static final int SPictureLineEffectImageIndex = 3112;
  public static final int SPictureShapeEffectList = 3113;
  public static final int SPictureWaterMark = 3114;
  public static final int SPictureImageType = 3115;
  

  String[] WMFString =
    { "WMFX", "WMFY", "WMFWidth", "WMFHeight", "Index" };
  /**
   * WMFWIdth is 3202 and writes "WMFWidth". The WMF table has five names, so 3205 and above throw.
   */
  public static final int WMFX = 3200;
  public static final int WMFY = 3201;
  public static final int WMFWIdth = 3202;
  public static final int WMFHeight = 3203;
  public static final int WMFIndex = 3204;

  String[] GroupString =
    { "Is3D", "Theta3D", "Phi3D", "SunDirection", "Surface3D", "Color3D",
      "ShapeList", "PropotionXYWH", "Depth", "BackupThetaShapeList" };
  /**
   * Groups (33) and ReGroupList (34) have null tables, so group attributes come only from Group at
   * 35. GroupProportionXYWH (3507) writes "PropotionXYWH".
   */
  public static final int GroupIs3D = 3500;
  public static final int GroupTheta3D = 3501;
  public static final int GroupPhi3D = 3502;
  public static final int GroupSunDirection = 3503;
  public static final int GroupSurface3D = 3504;
  public static final int GroupColor3D = 3505;
  public static final int GroupShapeList = 3506;
  public static final int GroupProportionXYWH = 3507;
  public static final int GroupDepth = 3508;
  public static final int GroupBackupThetaShapeList = 3509;

  String[] FootnoteString =
    { "LinkParagraphIndex", "CodeIndex", "Height", "OrderParagraphIndex",
      "OrderCodeIndex","LinkedIndex" };
  /**
   * The Footnote table runs from 3800 to 3805. FootNoteIndex (3805) writes "LinkedIndex".
   */
  public static final int FootNoteLinkParagraphIndex = 3800;
  public static final int FootNoteCodeIndex = 3801;
  public static final int FootNoteHeight = 3802;
  public static final int FootNoteOrderParagraphIndex = 3803;
  public static final int FootNoteOrderCodeIndex = 3804;
  public static final int FootNoteIndex = 3805;
  
  String[] EndNoteString =
    { "LinkParagraphIndex", "CodeIndex", "OrderParagraphIndex",
      "OrderCodeIndex","LinkedIndex" };
  /**
   * The EndNote table has no Height entry, so the positions after CodeIndex sit one lower than in
   * the Footnote table. The Footnote table's OrderParagraphIndex is 3803, while
   * EndNoteOrderParagraphIndex is 4002.
   */
  public static final int EndNoteLinkParagraphIndex = 4000;
  public static final int EndNoteCodeIndex = 4001;
  public static final int EndNoteOrderParagraphIndex = 4002;
  public static final int EndNoteOrderCodeIndex = 4003;
  public static final int EndNoteIndex = 4004;

  String[] AutoNumberString =
    { "Orders", "LinkedParagraphIndex" };
  public static final int AutoNumberOrders = 4200;
  public static final int AutoNumberLinkedParagraphIndex = 4201;

  String[] StrokeString =
    { "StrokeWidth", "StrokeDash" };
  /**
   * 4400 and 11400 both write "StrokeWidth", and 4401 and 11404 both write "StrokeDash". They come
   * from the Stroke table (44) and the separate ChartStroke table (114).
   */
  public static final int StrokeWidth = 4400;
  public static final int StrokeDash = 4401;

  String[] ParagraphsString =
    { "CurrentParagraphIndex", "CurrentLineIndex", "CurrentCodeIndex" };
  /**
   * This table is also registered for classes 187 to 192. A change to it alters all seven classes
   * at once, because the same array is added each time.
   */
  public static final int CurrentParagraphIndex = 4600;
  public static final int CurrentLineIndex = 4601;
  public static final int CurrentCodeIndex = 4602;

  String[] SICShapesString =
    { "ActivatedShape" };
  public static final int ActivatedShape = 4800;

  String[] TableCellsString =
    { "ForeColor", "BackColor", "LeftLineColor", "RightLineColor",
      "TopLineColor", "BottomLineColor", "LBRTLineColor", "LTRBLineColor",
      "TopLineWidthStroke", "TopLineDashStroke", "BottomLineWidthStroke",
      "BottomLineDashStroke", "RightLineWidthStroke", "RightLineDashStroke",
      "LeftLineWidthStroke", "LeftLineDashStroke", "LBRTLineWidthStroke",
      "LBRTLineDashStroke", "LTRBLineWidthStroke", "LTRBLineDashStroke",
      "LineMode", "Effects", "StartRowIndex", "EndRowIndex", "FillColor",
      "BorderMode" ,"Index","EffectImageName","WebLeftLineWidth"
      ,"WebRightLineWidth","WebTopLineWidth" ,"WebBottomLineWidth","MergeCellNumber"
      ,"IsWebLeftLine","IsWebTopLine","MergeRowCellNumber","EffectImageIndex"
      
    };

  /**
   * The TableCell table has 37 names, from 4900 to 4936. TableCellSri (4922) writes
   * "StartRowIndex" and TableCellEri (4923) writes "EndRowIndex".
   */
  public static final int TableCellForeColorRGB = 4900;
  public static final int TableCellBackColorRGB = 4901;
  public static final int TableCellLeftLineColorRGB = 4902;
  public static final int TableCellRightLineColorRGB = 4903;
  public static final int TableCellTopLineColorRGB = 4904;
  public static final int TableCellBottomLineColorRGB = 4905;
  public static final int TableCellLBRTLineColorRGB = 4906;
  public static final int TableCellLTRBLineColorRGB = 4907;
  public static final int TableCellTopLineWidthStroke = 4908;
  public static final int TableCellTopLineDashStroke = 4909;
  public static final int TableCellBottomLineWidthStroke = 4910;
  public static final int TableCellBottomLineDashStroke = 4911;
  public static final int TableCellRightLineWidthStroke = 4912;
  public static final int TableCellRightLineDashStroke = 4913;
  public static final int TableCellLeftLineWidthStroke = 4914;
  public static final int TableCellLeftLineDashStroke = 4915;
  public static final int TableCellLBRTLineWidthStroke = 4916;
  public static final int TableCellLBRTLineDashStroke = 4917;
  public static final int TableCellLTRBLineWidthStroke = 4918;
  public static final int TableCellLTRBLineDashStroke = 4919;
  public static final int TableCellLinesMode = 4920;
  public static final int TableCellEffects = 4921;
  public static final int TableCellSri = 4922;
  public static final int TableCellEri = 4923;
  public static final int TableCellFillColorRGB = 4924;
  public static final int TableCellBorderMode =4925;
  public static final int TableCellIndex = 4926;
  public static final int TableCellEffectImageName = 4927;
  public static final int TableCellWebLeftLineWidth = 4928;
  public static final int TableCellWebRightLineWidth = 4929;
  public static final int TableCellWebTopLineWidth = 4930;
  public static final int TableCellWebBottomLineWidth = 4931;
  public static final int TableCellMergeCellNumber = 4932;
  public static final int TableCellIsWebLeftLine = 4933;
  public static final int TableCellIsWebTopLine = 4934;
  public static final int TableCellMergeRowCellNumber  = 4935;
  public static final int TableCellEffectImageIndex = 4936;
  
  String[] CaptionLabelString =
    { "Name" };
  public static final int CaptionLabelName = 5200;

  String[] linkedValueString =
    { "LinkObjectValue" };
  public static final int LinkObjectValue = 5300;

  String[] InLineCodeString =
    { "CodeType", "InLineShapeIndex" };
  /**
   * InLIneCodeType (5500) writes "CodeType". The class InLineCode itself is written as
   * "InlineCode".
   */
  public static final int InLIneCodeType = 5500;
  public static final int InlineShapeIndex=5501;
  
  String[] RootAutoNumberString =
    { "Type", "StartOrder" };
  public static final int RootAutoNumberType = 5800;
  public static final int RootAutoNumberStartOrder = 5801;

  String[] FontNameString =
    { "Name" };
  public static final int Name = 5900;


   
  String[] UserInformationString = 
    { "Name" , "Initial" , "Mail"};
  
  public static final int UserName = 6100;
  public static final int Initials = 6101;
  public static final int MailAddress = 6102;
  
  String[] DocumentInformationString = 
    { "Version" , "Beta" , "BuildNO" };
  /**
   * BuildNum is 6202 and writes "BuildNO".
   */
  public static final int Version = 6200;
  public static final int Beta = 6201;
  public static final int BuildNum = 6202;



  String[] ControlBaseString = 
    { "Name" , "Width" , "Height" ,"X" , "Y" , "ForeColor" , "BackColor"
      , "Enable" ,"Visible" , "Alignment" , "FrontBackText" , "Priority", "ToolTip" , "NextFocusableControlName",
      "Index","WebCellWidth","WebCellHeight","InstanceName"};

  /**
   * The ControlBase table holds 18 names, from 6500 to 6517. The value decides the position, not
   * the order of declaration.
   */
  public static final int ControlName = 6500;
  /**
   * Declared out of order, ControlInstanceName (6517) still decodes to position 17,
   * "InstanceName", because only its value matters.
   */
  public static final int ControlInstanceName = 6517;
  
  public static final int ControlWidth = 6501;
  public static final int ControlHeight = 6502;
  public static final int ControlX =6503;
  public static final int ControlY = 6504;
  public static final int ControlforeColor = 6505;
  public static final int ControlbackColor = 6506;
  public static final int ControlEnable = 6507;
  public static final int ControlVisible = 6508;
  public static final int ControlAlignment = 6509;
  public static final int ControlFrontBackText = 6510;
  public static final int ControlPriority = 6511;
  public static final int ControlToolTip = 6512;
  public static final int ControlNextFocusableControlName = 6513;
  /**
   * These three constants decode to different text. ControlBaseIndex (6514) gives "Index",
   * ControlBaseWidth (6515) gives "WebCellWidth" and ControlBaseHeight (6516) gives
   * "WebCellHeight".
   */
  public static final int ControlBaseIndex = 6514;
  public static final int ControlBaseWidth = 6515;
  public static final int ControlBaseHeight = 6516;
  
  String[] SICButtonString = 
    { "Caption" , "FontName" , "FontSize" , "HorizontalAlignment"};
  
  public static final int ButtonCaption = 6600;
  public static final int ButtonFontName = 6601;
  public static final int ButtonFontSize = 6602;
  public static final int ButtonHorizontalAlignment = 6603;

  String[] SICFunctionString =
    { "HandleName" , "Name" };
  
  /**
   * This table is added twice, for SICFunction (67) and for DocumentFunction (195). 6701 and 19501
   * therefore both write "Name".
   */
  public static final int FunctionHandleName = 6700;
  public static final int FunctionName = 6701;  
  
  
  String[] SICCheckBoxString = 
    { "Caption" , "Selected" , "FontName" , "FontSize" , "HorizontalAlignment"};  
  
  public static final int CheckBoxCaption = 6800;
  public static final int CheckBoxSelected = 6801;
  public static final int CheckBoxFontName = 6802;
  public static final int CheckBoxFontSize = 6803;
  public static final int CheckBoxHorizontalAlignment = 6804;
  
  String[] SICComboBoxString = 
    { "ItemArray" , "SelectedIndex" , "FontName" , "FontSize" };  
  
  public static final int ComboBoxItemArray=6900;
  public static final int ComboBoxSelectedIndex=6901;
  public static final int ComboBoxFontName =6902;
  public static final int ComboBoxFontSize =6903;
  
  String[] SICRadioButtonString = 
    { "Caption" , "GroupName" , "Selected" , "FontName" , "FontSize" , "HorizontalAlignment" };  
  
  public static final int RadioButtonCaption = 7000;
  public static final int RadioButtonGroupName = 7001;
  public static final int RadioButtonSelected = 7002;
  public static final int RadioButtonFontName = 7003;
  public static final int RadioButtonFontSize = 7004;
  public static final int RadioButtonHorizontalAlignment = 7005;
  
  String[] SICToggleButtonString = 
    { "Caption" , "Selected" , "FontName" , "FontSize" , "HorizontalAlignment" };  
  
  public static final int ToggleButtonCaption = 7100;
  public static final int ToggleButtonSelected = 7101;
  public static final int ToggleButtonFontName = 7102;
  public static final int ToggleButtonFontSize = 7103;
  public static final int ToggleButtonHorizontalAlignment = 7104;
  
  String[] SICLIstString = 
    { "ItemArray" , "SelectedIndex" , "FontName" , "FontSize" };  
  
  public static final int ListItemArray=7200;
  public static final int ListSelectedIndex=7201;
  public static final int ListFontName =7202;
  public static final int ListFontSize =7203;
  
  
  String[] SICScrollBarString = 
    { "MinimumValue" , "MaximunValue" , "BlockIncrement" , "UnitIncrement" , "Value" };
  
  /**
   * The ScrollBarMaximunValue (7301) and HScrollBarMaximunValue (9001) codes both write
   * "MaximunValue" but come from two separate arrays.
   */
  public static final int ScrollBarMinimumValue = 7300;
  public static final int ScrollBarMaximunValue = 7301;
  public static final int ScrollBarBlockIncrement = 7302;
  public static final int ScrollBarUnitIncrement = 7303;
  public static final int ScrollBarValue = 7304;
  
  String[] SICLabelString = 
    { "Text" , "FontName" , "FontStyle" , "FontSize", "FontAlignment"};  
    
  public static final int LabelText = 7400;
  public static final int LabelFontName = 7401;
  public static final int LabelFontStyle = 7402;
  public static final int LabelFontSize = 7403;
  public static final int LabelFontAlignment = 7404;
  
  
  String[] SICTextFieldString = 
    { "Text" , "Border" , "FontName" , "FontSize", "HorizontalAlignment", "IsAutoFontSizeToFitBounds" , "MinimumFontSize"};  
  
  public static final int TextFieldText = 7500; 
  public static final int TextFieldBorder = 7501;
  public static final int TextFieldFontName = 7502;
  public static final int TextFieldFontSize = 7503;
  public static final int TextFieldHorizontalAlignment = 7504;
  public static final int TextFieldIsAutoFontSizeToFitBounds = 7505;
  public static final int TextFieldMinimumFontSize = 7506;
  
  String[] comboItemString =
   { "ItemName" }; 
   public static final int ComboItemName = 7700;
   
  String[] listItemString =
   { "ItemName" }; 
  public static final int ListItemName = 7800;
   
  String[] ImgString =
    {"SRC"};
  public static final int SRC = 8200;
  
  String[] TBoxIndexString = 
   {"Index"};
  /**
   * TextBoxLinkIndex (8300) and TableLinkIndex (8400) both write "Index". They are told apart only
   * by their class codes, 83 and 84.
   */
  public static final int TextBoxLinkIndex = 8300;
  
  String[] TableIndexString = 
    {"Index"};
   public static final int TableLinkIndex = 8400;
  
  String[] GenaralSourceString =
    {"SourceString"};
  public static final int GenaralSourceStr = 8500;
  
  String[] SpictureEffectsString =
   {"EffectIndex","ScrollValue","EffectIndexArray","ScrollValueArray"};
  public static final int EffectIndex = 8800;
  public static final int ScrollValue = 8801;
  public static final int EffectIndexArray = 8802;
  public static final int ScrollValueArray = 8803;
  
  String[] NonXMLViewCodeString =
  { "CodeType","Roman","Code" }; 
  
  /**
   * NonXMLViewCodeCh (8902) writes "Code" and NonXMLViewCodeRoman (8901) writes "Roman".
   */
  public static final int NonXMLViewCodeType = 8900;
  public static final int NonXMLViewCodeRoman = 8901;
  public static final int NonXMLViewCodeCh = 8902;
  
  String[] HScrollString =
    { "MinimumValue" , "MaximunValue" , "BlockIncrement" , "UnitIncrement" , "Value" };
  
  public static final int HScrollBarMinimumValue = 9000;
  public static final int HScrollBarMaximunValue = 9001;
  public static final int HScrollBarBlockIncrement = 9002;
  public static final int HScrollBarUnitIncrement = 9003;
  public static final int HScrollBarValue = 9004;  
  
  
  String[] ViewString = {"Ruler","Statusbar","ParagraphMarks",
                         "StandardToolbar","FormattingToolbar",
                         "TableToolbar","PictureToolbar","DrawingToolbar",
                         "ControlToolbar","ZoomRate",
                         "ViewHighlight","ViewHorizontalScrollbar",
                         "ViewVerticalScrollbar","ViewPicturePlaceHolders",
                         "ViewTabCharacter","ViewSpace",
                         "MeasurementUnits","PictureDrawingToolbar"};
  
  
   /**
    * The View table holds 18 names from 9200 to 9217. ViewStatusBar (9201) writes "Statusbar",
    * with a lowercase b.
    */
   public static final int ViewRuler = 9200;
   public static final int ViewStatusBar = 9201;
   public static final int ViewParagraphMarks = 9202;
   public static final int ViewStandardToolbar = 9203;
   public static final int ViewFormattingToolbar = 9204;
   public static final int ViewTableToolbar = 9205;
   public static final int ViewPictureToolbar = 9206;
   public static final int ViewDrawingToolbar = 9207;
   public static final int ViewControlToolbar = 9208;
   public static final int ViewZoomRate = 9209;
   
   public static final int ViewHighlight = 9210;
   public static final int ViewHorizontalScrollbar = 9211;
   public static final int ViewVerticalScrollbar = 9212;
   public static final int ViewPicturePlaceHolders = 9213;
   public static final int ViewTabCharacter = 9214;
   public static final int ViewSpace = 9215;
   public static final int MeasurementUnits = 9216;
   public static final int ViewPictureDrawingToolbar=9217;
   
   String[] EditString = {"TypingReplacesSelection","DragEndDropTextEditing",
                          "UseTheInsKeyForPaste","OvertypeMode",
                          "EnableClickAndType","OverrideMode"};
   public static final int TypingReplacesSelection = 9300;
   public static final int DragEndDropTextEditing = 9301;
   public static final int UseTheInsKeyForPaste = 9302;
   public static final int OvertypeMode = 9303;
   public static final int EnableClickAndType = 9304;
   public static final int OverrideMode = 9305;
   
   String[] LanguageString = {"LanguageIndex"};
   public static final int LanguageIndex = 9400;

   String[] ThemesString = {"ThemeIndex"};
   public static final int ThemeIndex = 9500;
   
   String[] EnvironmentString ={"SystemFont","CurrentFileDirectory",
                                "CurrentImageFileDirectory",
                                "OpenNewWindow","AutomataThree",
                                "FilterWarning"};
   /**
    * EnvironmentAutoMetaThree is 9604 and writes "AutomataThree".
    */
   public static final int EnvironmentSystemFont = 9600;
   public static final int EnvironmentCurrentFileDirectory = 9601;
   public static final int EnvironmentCurrentImageFileDirectory = 9602;
   public static final int EnvironmentOpenNewWindow = 9603;
   public static final int EnvironmentAutoMetaThree = 9604;
   public static final int EnvironmentFilterWarning = 9605;
   
   String[] FileString = {"LatestFileName"};
   public static final int LatestFileName = 9700;
   
     
   String[] SaveString = {"IsAutoSave","AutoSaveminutes","AutoSaveFileExtension","AutoSaveEncodingString","WithPassword","EnCodeType"};
   /**
    * SaveTextEnCodeType (9805) writes "EnCodeType", and SaveAutoSaveMinutes (9801) writes
    * "AutoSaveminutes".
    */
   public static final int SaveIsAutoSave =9800;
   public static final int SaveAutoSaveMinutes = 9801;
   public static final int SaveAutoSaveFileExtension = 9802;
   public static final int SaveAutoSaveEncodingString = 9803;
   public static final int SaveWithPassword = 9804;
   public static final int SaveTextEnCodeType = 9805;
   
   String[] TCanvasString = {"FileName","TextString","FontSize","HorizontalAlignment",
                             "FontName","PicturePosition","PictureWidth","PictureHeight"};
   public static final int TCanvasFileName = 9900;
   public static final int TCanvasText = 9901;
   public static final int TCanvasFontSize = 9902;
   public static final int TCanvasHorizontalAlignment = 9903;
   public static final int TCanvasFontName = 9904;
   public static final int TCanvasPicturePosition = 9905;
   public static final int TCanvasPictureWidth = 9906;
   public static final int TCanvasPictureHeight = 9907;
   
   String[] TTextAreaString = {"Text","Border","TextLimit","RowLimit",
                               "FontName","FontSize"};
   /**
    * From TTextArea (100) on, class codes have three digits, so attribute codes have five. For
    * example 10002 is 100*100+2, which decodes to TextLimit.
    */
   public static final int TTextAreaText = 10000;
   public static final int TTextAreaBorder = 10001;
   public static final int TTextAreaTextLimit = 10002;
   public static final int TTextAreaRowLimit = 10003;
   public static final int TTextAreaFontName = 10004;
   public static final int TTextAreaFontSize = 10005;
   
   String[] RecentlyUsedFileString = {"IsShow","Entries"};
   public static final int RecentlyUsedFileIsShow = 10100;
   public static final int RecentlyUsedFileEntries = 10101;
   
   String[] RecentFileString = {"FileName"};
   public static final int RecentFileName = 10300;
   
   String[] AnchorsString = {"Anchors","AnchorLastIndex"};
   /**
    * AnchorsClassName (10400) decodes to "Anchors", the same text as the class name of 104. The
    * attribute and the class are still two different codes.
    */
   public static final int AnchorsClassName = 10400; 
   public static final int AnchorLastIndex = 10401;
   
   String[] AnchorString = {"Anchor","AnchorSICShapeIndex","AnchorSICShapeCellIndex",
                            "AnchorSICShapeIndexOfSICShapeCell",
                            "AnchorObjectX","AnchorObjectY",
                            "AnchorIsFixedAnchorPosition",
                            "AnchorVerticalPosition","AnchorHorizontalPosition"};
   /**
    * The Anchor table holds nine names, from 10500 to 10508. 10508 decodes to
    * AnchorHorizontalPosition.
    */
   public static final int AnchorClassName = 10500;
   public static final int AnchorSICShapeIndex = 10501;
   public static final int AnchorSICShapeCellIndex = 10502;
   public static final int AnchorSICShapeIndexOfSICShapeCell = 10503;
   public static final int AnchorObjectX = 10504;
   public static final int AnchorObjectY = 10505;
   
   public static final int AnchorIsFixedAnchorPosition = 10506;
   public static final int AnchorVerticalPosition = 10507;
   public static final int AnchorHorizontalPosition = 10508;
   
   String[] jwordPosition = {"positionX","positionY"};
   public static final int positionX =10600;
   public static final int positionY =10601;
   
  String[] jwordSize = {"sizeWidth","sizeHeight"};
  public static final int sizeWidth = 10700;
  public static final int sizeHeight = 10701;

  
  String[] docInformation ={"Title","Author","Comments"};
  public static final int Title = 10800;
  public static final int Author = 10801;
  public static final int Comments = 10802;
  
  String[] ShapeBaseString = {"ShapeBaseTheta","ShapeBaseFillEffects",
                              "ShapeBaseFillForeColor","ShapeBaseFillBackColor",
                              "ShapeBaseFillImageName","ShapeBaseLineEffects",
                              "ShapeBaseLineForeColor","ShapeBaseLineBackColor",
                              "ShapeBaseLineImageName","ShapeBaseLineWidth",
                              "ShapeBaseDashStyle","IndexOfColorSchemeFillBackColor",
                              "IndexOfColorSchemeFillForeColor","IndexOfColorSchemeLineBackColor",
                              "IndexOfColorSchemeLineForeColor","ShapeBaseFillImageIndex",
                              "ShapeBaseLineImageIndex","ShapeBaseFillImageType",
                              "ShapeBaseFillImage","ShapeBaseLineImageType",
                              "ShapeBaseLineImage"};
   /**
    * The Shapebase table holds 21 names, from 10900 to 10920. SHAPE_BASE_DASH_STYLE (10910) writes
    * "ShapeBaseDashStyle".
    */
   public static final int SHAPE_BASE_THETA=10900;
   public static final int SHAPE_BASE_FILL_EFFECTS=10901;
   public static final int SHAPE_BASE_FILL_FORE_COLOR=10902;
   public static final int SHAPE_BASE_FILL_BACK_COLOR=10903;
   public static final int SHAPE_BASE_FILL_IMAGE_NAME=10904;
   public static final int SHAPE_BASE_LINE_EFFECTS=10905;
   public static final int SHAPE_BASE_LINE_FORE_COLOR=10906;
   public static final int SHAPE_BASE_LINE_BACK_COLOR=10907;
   public static final int SHAPE_BASE_LINE_IMAGE_NAME=10908;
   public static final int SHAPE_BASE_LINE_WIDTH=10909;
   public static final int SHAPE_BASE_DASH_STYLE=10910;
   public static final int INDEX_OF_COLOR_SCHEME_FILL_BACK_COLOR=10911;
   public static final int INDEX_OF_COLOR_SCHEME_FILL_FORE_COLOR=10912;
   public static final int INDEX_OF_COLOR_SCHEME_LINE_BACK_COLOR=10913;
   public static final int INDEX_OF_COLOR_SCHEME_LINE_FORE_COLOR=10914;
   public static final int SHAPE_BASE_FILL_IMAGE_INDEX=10915;
   public static final int SHAPE_BASE_LINE_IMAGE_INDEX=10916;
   public static final int SHAPE_BASE_FILL_IMAGE_TYPE=10917;
   public static final int SHAPE_BASE_FILL_IMAGE=10918;
   public static final int SHAPE_BASE_LINE_IMAGE_TYPE=10919;
   public static final int SHAPE_BASE_LINE_IMAGE=10920;
   
   String[] ChartString={"ChartTypeName","ChartTypeSubIndex","ChartPosition",
                         "ChartTitlePosition","ChartXTitlePosition","ChartYTitlePosition",
                         "ChartGraphExtendPosition","ChartLegendPosition",
                         "ChartItemAxisOption","ChartValueAxisOption","ChartShapeStyleKey",
                         "ChartStyleTextTableKey"};
   public static final int CHART_TYPE_NAME=11000;
   public static final int CHART_TYPE_SUBINDEX=11001;       
   public static final int CHART_POSITION=11002;
   public static final int CHART_TITLE_POSITION=11003;
   public static final int CHART_XTITLE_POSITION=11004;
   public static final int CHART_YTITLE_POSITION=11005;
   public static final int CHART_GRAPH_EXTEND_POSITION=11006;
   public static final int CHART_LEGEND_POSITION=11007;
   public static final int CHART_ITEM_AXISOPTION=11008;
   public static final int CHART_VALUE_AXISOPTION=11009;
   public static final int CHART_SHAPE_STYLE_KEY=11010;
   public static final int CHART_STYLE_TEXTTABLE_KEY=11011;
   
   String[] ChartAxisOptionString={"ChartAxisOptionMajorType","ChartAxisOptionMinorType",
                                   "ChartAxisOptionLabelLocation","ChartAxisOptionMaxScale",
                                   "ChartAxisOptionMinScale","ChartAxisOptionMaxUnit" ,
                                   "ChartAxisOptionMinUnit"  ,"ChartAxisOptionCrosses",
                                   "ChartAxisOptionCrossesAt","ChartAxisOptionDisplayUnit",
                                   "ChartAxisOptionScaleUnit","ChartAxisOptionTicklabelSpacing",
                                   "ChartAxisOptionTickmarkSpacing","ChartAxisOptionFlagValue"};
   /**
    * The ChartAxisoption table holds 14 names, from 11100 to 11113. The class is written as
    * "ChartAxisoption", while these names use the capital O of "ChartAxisOption".
    */
   public static final int CHART_AXISOPTION_MAJORTYPE  =11100;
   public static final int CHART_AXISOPTION_MINORTYPE  =11101;
   public static final int CHART_AXISOPTION_LABELLOCATION =11102 ;
   public static final int CHART_AXISOPTION_MAXSCALE      =11103 ;
   public static final int CHART_AXISOPTION_MINSCALE      =11104 ;
   public static final int CHART_AXISOPTION_MAXUNIT       =11105 ;
   public static final int CHART_AXISOPTION_MINUNIT       =11106 ;
   public static final int CHART_AXISOPTION_CROSSES       =11107 ;
   public static final int CHART_AXISOPTION_CROSSESAT     =11108 ;
   public static final int CHART_AXISOPTION_DISPLAYUNIT   =11109 ;
   public static final int CHART_AXISOPTION_SCALEUNIT     =11110 ;
   public static final int CHART_AXISOPTION_TICKLABELSPACING =11111 ;
   public static final int CHART_AXISOPTION_TICKMARKSPACING  =11112 ;
   public static final int CHART_AXISOPTION_FLAGVALUE        =11113 ;
   
   String[] ChartShapeStyleString={"ShapeStyleKey","ShapeStyleFontName",
                                   "ShapeStyleFontSize","ShapeStyleFontStyle",
                                   "ShapeStyleLineWidth","ShapeStyleLineColor",
                                   "ShapeStyleFillColor","ShapeStyleDimension",
                                   "ShapeStyleLocation","ShapeStyleRotaionAngle",
                                   "ShapeStyleHORLocationRefer","ShapeStyleVERLocationRefer",
                                   "ShapeStyleVertical","ShapeStyleMoveWithString",
                                   "ShapeStyleFrameFixed","ShapeStyleHasShade",
                                   "ShapeStyleLineTexture","ShapeStyleFillEffect",
                                   "ShapeStyleStroke"};
   /**
    * The ChartShapeStyle table holds 19 names, from 11200 to 11218. SHAPE_STYLE_ROTAION_ANGLE
    * (11209) writes "ShapeStyleRotaionAngle".
    */
   public static final int SHAPE_STYLE_KEY               = 11200   ;
   public static final int SHAPE_STYLE_FONT_NAME         = 11201   ;
   public static final int SHAPE_STYLE_FONT_SIZE         = 11202   ;
   public static final int SHAPE_STYLE_FONT_STYLE        = 11203   ;
   public static final int SHAPE_STYLE_LINE_WIDTH        = 11204   ;
   public static final int SHAPE_STYLE_LINE_COLOR        = 11205   ;
   public static final int SHAPE_STYLE_FILL_COLOR        = 11206   ;
   public static final int SHAPE_STYLE_DIMENSION         = 11207   ;
   public static final int SHAPE_STYLE_LOCATION          = 11208   ;
   public static final int SHAPE_STYLE_ROTAION_ANGLE     = 11209   ;
   public static final int SHAPE_STYLE_HOR_LOCATION_REFER= 11210   ;
   public static final int SHAPE_STYLE_VER_LOCATION_REFER= 11211   ;
   public static final int SHAPE_STYLE_VERTICAL          = 11212   ;
   public static final int SHAPE_STYLE_MOVE_WITH_STRING  = 11213   ;
   public static final int SHAPE_STYLE_FRAME_FIXED       = 11214   ;
   public static final int SHAPE_STYLE_HAS_SHADE         = 11215   ;
   public static final int SHAPE_STYLE_LINE_TEXTURE      = 11216   ;
   public static final int SHAPE_STYLE_FILL_EFFECT       = 11217   ;
   public static final int SHAPE_STYLE_STROKE            = 11218   ;
   
   String[] ChartFillEffectString={"FillEffectBounds","FillEffectFirstColor",
                                   "FillEffectSecondColor","FillEffectType",
                                   "FillEffectHalfTransparent","FillEffectCyclic",
                                   "FillEffectSymmetric","FillEffectImage"};
   public static final int FILL_EFFECT_BOUNDS            = 11300;
   public static final int FILL_EFFECT_FIRST_COLOR       = 11301;
   public static final int FILL_EFFECT_SECOND_COLOR      = 11302;
   public static final int FILL_EFFECT_TYPE              = 11303;
   public static final int FILL_EFFECT_HALF_TRANSPARENT  = 11304;
   public static final int FILL_EFFECT_CYCLIC            = 11305;
   public static final int FILL_EFFECT_SYMMETRIC         = 11306;
   public static final int FILL_EFFECT_IMAGE         = 11307;

   String[] ChartStrokeString={"StrokeWidth","StrokeJoin",
                               "StrokeCap","StrokeMiterLimit","StrokeDash",
                               "StrokeDashPhase"};
   public static final int STROKE_WIDTH            = 11400  ;
   public static final int STROKE_JOIN             = 11401  ;
   public static final int STROKE_CAP              = 11402  ;
   public static final int STROKE_MITERLIMIT       = 11403  ;
   public static final int STROKE_DASH             = 11404  ;
   public static final int STROKE_DASH_PHASE       = 11405  ;

   String[] ChartStyledTextString={"StyledTextKey","StyledTextValue",
                                   "StyledTextHorizontalAlignment","StyledTextVerticalAlignment",
                                   "StyledTextWrap","StyledTextIndentation"};                                
   public static final int STYLED_TEXT_KEY                     = 11500;
   public static final int STYLED_TEXT_VALUE                   = 11501;
   public static final int STYLED_TEXT_HORIZONTALALIGNMENT     = 11502;
   public static final int STYLED_TEXT_VERTICALALIGNMENT       = 11503;
   public static final int STYLED_TEXT_WRAP                    = 11504;
   public static final int STYLED_TEXT_INDENTATION             = 11505;
   
                                     
   String[] ChartStyledTextPartsString={"StyledTextPartsSize",
                                        "StyledTextPartsStartIndex",
                                        "StyledTextPartsEndIndex",
                                        "StyledTextPartsFontName",
                                        "StyledTextPartsFontSize",
                                        "StyledTextPartsFontStyle",
                                        "StyledTextPartsFontColor",
                                        "StyledTextPartsFontUnderLine",
                                        "StyledTextPartsFontScript"}; 
   public static final int STYLED_TEXT_PARTS_SIZE                                   = 11600 ;
   public static final int STYLED_TEXT_PARTS_STARTINDEX                             = 11601 ;
   public static final int STYLED_TEXT_PARTS_ENDINDEX                               = 11602 ;
   public static final int STYLED_TEXT_PARTS_FONT_NAME                              = 11603 ;
   public static final int STYLED_TEXT_PARTS_FONT_SIZE                              = 11604;
   public static final int STYLED_TEXT_PARTS_FONT_STYLE                             = 11605 ;
   public static final int STYLED_TEXT_PARTS_FONT_COLOR                             = 11606 ;
   public static final int STYLED_TEXT_PARTS_FONT_UNDERLINE                         = 11607 ;
   public static final int STYLED_TEXT_PARTS_FONT_SCRIPT                            = 11608 ;

   String[] ChartTypeDataString={"ChartTypeDataOverlap","ChartTypeDataGapWidth",
                                 "ChartTypeDataSplitType","ChartTypeDataSplitValue",
                                 "ChartTypeDataSplitpLotSize","ChartTypeDataDoughntholeSize",
                                 "ChartTypeDataDepth3DRatio","ChartTypeDataTheta","ChartTypeDataPhi",
                                 "ChartTypeDataGapdepth","ChartTypeDataFirstSliceAngle",
                                 "ChartTypeDataFlag"}; 
   public static final int CHART_TYPE_DATA_OVERLAP                                   = 11700;
   public static final int CHART_TYPE_DATA_GAPWIDTH                                  = 11701;
   public static final int CHART_TYPE_DATA_SPLITTYPE                                 = 11702;
   public static final int CHART_TYPE_DATA_SPLITVALUE                                = 11703;
   public static final int CHART_TYPE_DATA_SPLITPLOTSIZE                             = 11704;
   public static final int CHART_TYPE_DATA_DOUGHNTHOLESIZE                           = 11705;
   public static final int CHART_TYPE_DATA_DEPTH3DRATIO                              = 11706;
   public static final int CHART_TYPE_DATA_THETA                                     = 11707;
   public static final int CHART_TYPE_DATA_PHI                                       = 11708;
   public static final int CHART_TYPE_DATA_GAPDEPTH                                  = 11709;
   public static final int CHART_TYPE_DATA_FIRSTSLICEANGLE                           = 11710;
   public static final int CHART_TYPE_DATA_FLAG                                      = 11711;

   String[] ChartTypeDataErrorBarDataString={"ChartTypeDataErrorBarDataSeriesIndex",
                                             "ChartTypeDataErrorBarDataDirection",
                                             "ChartTypeDataErrorBarDataInclude",
                                             "ChartTypeDataErrorBarDataType",
                                             "ChartTypeDataErrorBarDataAmount",
                                             "ChartTypeDataErrorBarDataMinusValue"};
   /**
    * The error-bar codes belong to class 118, written as "ChartTypeDataErrorbardata". Their
    * attribute names use "ErrorBarData" with capitals.
    */
   public static final int CHART_TYPE_DATA_ERRORBARDATA_SERIESINDEX  =     11800 ;
   public static final int CHART_TYPE_DATA_ERRORBARDATA_DIRECTION    =     11801 ;
   public static final int CHART_TYPE_DATA_ERRORBARDATA_INCLUDE      =     11802 ;
   public static final int CHART_TYPE_DATA_ERRORBARDATA_TYPE         =     11803 ;
   public static final int CHART_TYPE_DATA_ERRORBARDATA_AMOUNT       =     11804 ;
   public static final int CHART_TYPE_DATA_ERRORBARDATA_MINUSVALUE   =     11805 ;
   
   String[] ChartTypeDataTendLineDataString={"ChartTypeDataTendLineDataSeriesIndex",
                                             "ChartTypeDataTendLineDataTendencyType",
                                             "ChartTypeDataTendLineDataOrder",
                                             "ChartTypeDataTendLineDataPeriod",
                                             "ChartTypeDataTendLineDataForward",
                                             "ChartTypeDataTendLineDataBackward",
                                             "ChartTypeDataTendLineDataFlag",
                                             "ChartTypeDataTendLineDataIntercept",
                                             "ChartTypeDataTendLineDataR2",
                                             "ChartTypeDataTendLineDataEquation",
                                             "ChartTypeDataTendLineDataTendencyName"};
   /**
    * The trend-line table holds 11 names, from 11900 to 11910. The class at 119 is written as
    * "ChartTypeDataTendlinedata".
    */
   public static final int CHART_TYPE_DATA_TENDLINEDATA_SERIESINDEX                  =  11900; 
   public static final int CHART_TYPE_DATA_TENDLINEDATA_TENDENCYTYPE                 =  11901;
   public static final int CHART_TYPE_DATA_TENDLINEDATA_ORDER                        =  11902;
   public static final int CHART_TYPE_DATA_TENDLINEDATA_PERIOD                       =  11903;
   public static final int CHART_TYPE_DATA_TENDLINEDATA_FORWARD                      =  11904;
   public static final int CHART_TYPE_DATA_TENDLINEDATA_BACKWARD                     =  11905;
   public static final int CHART_TYPE_DATA_TENDLINEDATA_FLAG                         =  11906;
   public static final int CHART_TYPE_DATA_TENDLINEDATA_INTERCEPT                    =  11907;
   public static final int CHART_TYPE_DATA_TENDLINEDATA_R2                           =  11908;
   public static final int CHART_TYPE_DATA_TENDLINEDATA_EQUATION                     =  11909;
   public static final int CHART_TYPE_DATA_TENDLINEDATA_TENDENCYNAME                 =  11910;

   String[] ChartDataString={"ChartDataData",
                             "ChartDataStartPosition"};
   public static final int CHART_DATA_DATA                 = 12000  ;
   public static final int CHART_DATA_START_POSITION       = 12001  ;
   
   String[] ChartOptionString={"ChartOptionTitle","ChartOptionXTitle",
                               "ChartOptionYTitle","ChartOptionDataLabelType",
                               "ChartOptionLegendLocation","ChartOptionOverlap",
                               "ChartOptionGapWidth","ChartOptionFlagValue"};
   public static final int CHART_OPTION_TITLE               =12100 ;
   public static final int CHART_OPTION_XTITLE              =12101 ;
   public static final int CHART_OPTION_YTITLE              =12102;
   public static final int CHART_OPTION_DATALABELTYPE       =12103 ;
   public static final int CHART_OPTION_LEGENDLOCATION      =12104;
   public static final int CHART_OPTION_OVERLAP             =12105;
   public static final int CHART_OPTION_GAPWIDTH            =12106;
   public static final int CHART_OPTION_FLAGVALUE           =12107;
   
   String[] TObjectString={"TObjectXPos","TObjectYPos","TObjectWidth",
                           "TObjectHeight","TObjectSemitransparent",
                           "TObjectSelected","TObjectGrouped","TObjectInfo",
                           "TObjectWebX","TObjectWebY"};
   public static final int TOBJECT_XPOS                     = 12200  ;
   public static final int TOBJECT_YPOS                     = 12201  ;
   public static final int TOBJECT_WIDTH                    = 12202  ;
   public static final int TOBJECT_HEIGHT                   = 12203  ;
   public static final int TOBJECT_SEMITRANSPARENT          = 12204  ;
   public static final int TOBJECT_SELECTED                 = 12205  ;
   public static final int TOBJECT_GROUPED                  = 12206  ;
   public static final int TOBJECT_INFO                     = 12207  ;
   public static final int TOBJECT_WEBX                     = 12208  ;
   public static final int TOBJECT_WEBY                     = 12209  ;

   String[] TCaptionString = {"TCaptionParent","TCaptionPosition","TCaptionStringIndex"};
   /**
    * TCaption (123) is written as "Caption", but its attributes keep the TCaption prefix. For
    * example 12302 writes TCaptionStringIndex.
    */
   public static final int TCaptionParent = 12300;
   public static final int TCaptionPosition = 12301;
   public static final int TCaptionStringIndex = 12302;
   
   String[] AutoCorrectsString = {"Replace","CapitalizeFirstLetter","CorrectTwoInitialCapitals"};
   public static final int isReplace = 12400;   
   public static final int CapitalizeFirstLetter = 12401;   
   public static final int CorrectTwoInitialCapitals = 12402;
   
   String[] AutoHyperLinkString = {"isAutoHyperLinkInsert"};
   public static final int isAutoHyperLinkInsert = 19300;
   
   String[] CheckSpellingString =  {"isCheckSpelling"};   
   public static final int isCheckSpelling = 19400; 
   
   String[] HyperLinkString = {"HyperLinkAddress","HyperLinkTooltip","HyperLinkBookmarkName","HyperlinkFormatpartIndex"};
   /**
    * 19700 is class 197 at position 0 and writes HyperLinkAddress. 19703 is the last valid
    * attribute code, and 19704 throws.
    */
   public static final int HYPERLINKADDRESS = 19700;
   public static final int HYPERLINKTOOLTIP = 19701;
   public static final int HYPERLINKBOOKMARKNAME = 19702;
   public static final int HYPERLINKFORMATPARTINDEX = 19703;
   
  /**
   * Puts "<" in front of the class name at position tag and leaves the tag open with no closing
   * ">", unlike getEndTag. For example, 14 returns "<Paragraph". Only class codes 0 to 197 are
   * accepted; an attribute code such as 1406 or a negative code throws
   * ArrayIndexOutOfBoundsException. Nothing in the body throws the declared IOException, and the
   * counter is not touched.
   */
  public String getStartTag(int tag) throws IOException {
    // Position 0 of the Vector is the class-name list. The cast is needed because the Vector is
    // raw.
    String jwordClass = (((String[]) classStringArrayList.get(0))[tag]);
    StringBuffer sb = new StringBuffer(jwordClass);
    sb.insert(0, "<");
    return new String(sb);
  }

  /**
   * Returns "</" plus the class name plus ">". For example, 24 gives "</TTable>". Like
   * getStartTag, it accepts only class codes 0 to 197.
   */
  public String getEndTag(int tag)throws IOException {
    String jwordClass = (((String[]) classStringArrayList.get(0))[tag]);
    StringBuffer sb = new StringBuffer(jwordClass);
    sb.insert(0, "</");
    sb.append(">");
    // The increment comes after the lookup, so a tag that throws on the first line is not counted.
    // Closing tags built by getCodeEndTag are not part of this count.
    totalTag++;
    return new String(sb);
  }
  /**
   * Goes through getTagString, so it takes a class code (14 gives "</Paragraph>") or an attribute
   * code (1406 gives "</Justification>"). When the class has a null table, for example 1700 under
   * FormatParts, getTagString returns null and the StringBuffer constructor throws
   * NullPointerException. The end-tag counter is not incremented here.
   */
  public String getCodeEndTag(int tag)throws IOException {
    String s =getTagString(tag);
   StringBuffer sb = new StringBuffer(s);
   sb.insert(0, "</");
   sb.append(">");
   return new String(sb);
  }
  
  
  // The list index is the class tag; null entries are classes without attributes.
  void setClassStringArrayList() {
    // Vector.add appends, so the Nth add lands at position N and must match class code N. One
    // extra or missing add would move every later class onto the wrong table. Codes and tables are
    // paired only by this order.
    classStringArrayList.add(jwordClassString);//|0|
    // No class constant uses 1, because AutoCorrect starts at 2. This null only keeps the later
    // positions aligned.
    classStringArrayList.add(null);//|1|
    classStringArrayList.add(AutoCorrectString);//|2|
    classStringArrayList.add(AutoTextsString);//|3|
    // A null at 4 makes every code from 400 to 499 decode to null. getStartTag(4) still works,
    // because it reads only position 0.
    classStringArrayList.add(null);//|4|
    classStringArrayList.add(PagesString);//|5|
    classStringArrayList.add(PageString);//|6|
    classStringArrayList.add(SectionPageString);//|7|
    classStringArrayList.add(null);//|8|
    classStringArrayList.add(SICStyleString);//|9|
    classStringArrayList.add(SectionsString);//|10|
    classStringArrayList.add(SectionString);//|11|
    classStringArrayList.add(ColumnsString);//|12|
    classStringArrayList.add(ColumnString);//|13|
    classStringArrayList.add(ParagraphString);//|14|
    classStringArrayList.add(CodeString);//|15|
    classStringArrayList.add(FieldCodeString);//|16|
    // FormatParts (17) has no table, so codes from 1700 to 1799 give null. Its singular FormatPart
    // at 18 has the attributes.
    classStringArrayList.add(null);//FormatParts       ||17||
    classStringArrayList.add(FormatPartString);//|18|
    classStringArrayList.add(TabsString);//|19|
    classStringArrayList.add(UserDefinedTabString);//|20|
    // Position 21 is SICShape, written "Shape". The unrelated ShapeBaseString is added later, at
    // 109.
    classStringArrayList.add(SICShapeBaseString);//|21|
    classStringArrayList.add(null);//Holder               ||22||
    classStringArrayList.add(TextBoxString);//|23|
    classStringArrayList.add(TableString);//|24|
    classStringArrayList.add(RowString);//|25|
    classStringArrayList.add(CellString);//|26|
    classStringArrayList.add(AutoShapeMoldString);//|27|
    classStringArrayList.add(AutoShapeString);//|28|
    classStringArrayList.add(WrapPointsString);//|29|
    classStringArrayList.add(null);//AutoShapeWrapPoints ||30||
    classStringArrayList.add(SPictureString);//|31|
    classStringArrayList.add(WMFString);//||32||
    classStringArrayList.add(null);//Groups        ||33||
    classStringArrayList.add(null);//ReGroupList    ||34||
    classStringArrayList.add(GroupString);//||35||
    classStringArrayList.add(null);//ShapeCell         ||36||
    classStringArrayList.add(null);//Footnotes         ||37||
    classStringArrayList.add(FootnoteString);//|38|
    classStringArrayList.add(null);//Endnotes          ||39||
    classStringArrayList.add(EndNoteString);//|40|
    classStringArrayList.add(null);//AutoNumbers       ||41||
    classStringArrayList.add(AutoNumberString);//|42|
    classStringArrayList.add(null);//Color             ||43||
    classStringArrayList.add(StrokeString);//|44|
    classStringArrayList.add(null);//SYSTEMFONT        ||45||
    classStringArrayList.add(ParagraphsString);//|46|
    classStringArrayList.add(null);//Codes             ||47||
    classStringArrayList.add(SICShapesString);//|48|
    // This table belongs to TableCell at 49. Cell at 26 uses CellString instead.
    classStringArrayList.add(TableCellsString);//||49||
    classStringArrayList.add(null);//Header            ||50||
    classStringArrayList.add(null);//Footer            ||51||
    classStringArrayList.add(CaptionLabelString);// ||52||
    classStringArrayList.add(linkedValueString);// ||53||
    classStringArrayList.add(null);//|| 54||
    classStringArrayList.add(InLineCodeString);// ||55||
    classStringArrayList.add(null);// ||56||
    classStringArrayList.add(null);//  ||57||
    classStringArrayList.add(RootAutoNumberString); //||58||
    classStringArrayList.add(FontNameString); //||59||
    classStringArrayList.add(null);//  ||60||
    classStringArrayList.add(UserInformationString);//||61||
    classStringArrayList.add(DocumentInformationString); //||62||
     classStringArrayList.add(null); //||63||
     classStringArrayList.add(null); //||64||
     classStringArrayList.add(ControlBaseString);//||65||
     classStringArrayList.add(SICButtonString);//||66||
     classStringArrayList.add(SICFunctionString);//||67||
     // These eight adds carry no index comments but fill positions 68 to 75, from SICCheckBox to
     // SICTextField, in the same order as the class constants.
     classStringArrayList.add(SICCheckBoxString);
     classStringArrayList.add(SICComboBoxString);
     classStringArrayList.add(SICRadioButtonString);
     classStringArrayList.add(SICToggleButtonString);
     classStringArrayList.add(SICLIstString);
     classStringArrayList.add(SICScrollBarString);
     classStringArrayList.add(SICLabelString);
     classStringArrayList.add(SICTextFieldString);
     // SICFunctions (76) has no table. Codes from 7600 to 7699 give null.
     classStringArrayList.add(null);//||76||
     
     classStringArrayList.add(comboItemString);//||77||
     classStringArrayList.add(listItemString);//||78||
     // ComboItems (79), ListItems (80) and CellParagraphs (81) have null tables, while ComboItem
     // and ListItem just before them have one name each.
     classStringArrayList.add(null);//comboItems || 79     
     classStringArrayList.add(null);//  ||80||
     classStringArrayList.add(null);//  ||81||
     classStringArrayList.add(ImgString);// || 82||
     classStringArrayList.add(TBoxIndexString);// || 83||
     classStringArrayList.add(TableIndexString);// || 84||
     classStringArrayList.add(GenaralSourceString);// || 85||
    // DocumentEvent (86) and FunctionSource (87) have null tables.
    classStringArrayList.add(null);// || 86||
    classStringArrayList.add(null);// || 87||
   classStringArrayList.add(SpictureEffectsString);// || 88||
       classStringArrayList.add(NonXMLViewCodeString);//||89||
      classStringArrayList.add(HScrollString);//||90||
      // Option (91) has no table even though its class is written "JWordOption". The settings
      // classes from 92 to 98 follow with their own tables.
      classStringArrayList.add(null);//||91||
      classStringArrayList.add(ViewString);//||92||
      classStringArrayList.add(EditString);//||93||
      classStringArrayList.add(LanguageString);//||94||
      classStringArrayList.add(ThemesString);//||95||
      classStringArrayList.add(EnvironmentString);//||96||
      classStringArrayList.add(FileString);//||97||
      classStringArrayList.add(SaveString);//||98||
      classStringArrayList.add(TCanvasString);//||99||
      classStringArrayList.add(TTextAreaString);//||100||
      classStringArrayList.add(RecentlyUsedFileString);//||101||
      classStringArrayList.add(null);//||102||      
      classStringArrayList.add(RecentFileString);//||103||
      classStringArrayList.add(AnchorsString);//||104||
      classStringArrayList.add(AnchorString);//||105||
      classStringArrayList.add(jwordPosition);//||106||
      classStringArrayList.add(jwordSize);//||107||
      classStringArrayList.add(docInformation);//||108||
      classStringArrayList.add(ShapeBaseString);//||109||
      // These fifteen adds fill positions 110 to 124, from Chart to AutoCorrects, each with a
      // table of its own.
      classStringArrayList.add(ChartString);
          classStringArrayList.add(ChartAxisOptionString);
    classStringArrayList.add(ChartShapeStyleString);        
    classStringArrayList.add(ChartFillEffectString);             
    classStringArrayList.add(ChartStrokeString);             
    classStringArrayList.add(ChartStyledTextString);      
    classStringArrayList.add(ChartStyledTextPartsString);     
    classStringArrayList.add(ChartTypeDataString);                 
    classStringArrayList.add(ChartTypeDataErrorBarDataString);  
    classStringArrayList.add(ChartTypeDataTendLineDataString);  
    classStringArrayList.add(ChartDataString);              
    classStringArrayList.add(ChartOptionString);                    
    classStringArrayList.add(TObjectString);                     
    classStringArrayList.add(TCaptionString);   
    classStringArrayList.add(AutoCorrectsString);
      
      // StyleParagraph 125, StyleFormatPart 126, HeaderCell .. HeaderCharacters 127-136
      classStringArrayList.add(ParagraphString);
      // Several array objects are added more than once from here on. Every class that shares a
      // table decodes through the same array, so editing FormatPartString changes classes 18, 126,
      // 134, 143, 152, 159, 167 and 178 together.
      classStringArrayList.add(FormatPartString);
      classStringArrayList.add(CellString);
      classStringArrayList.add(AnchorsString);
      classStringArrayList.add(AnchorString);
      
      classStringArrayList.add(ColumnsString);
      classStringArrayList.add(ColumnString);
      classStringArrayList.add(ParagraphString);
    // HeaderFormatParts (133) is null like FormatParts (17). HeaderCharacters (136) further down
    // is also null.
    classStringArrayList.add(null);
      classStringArrayList.add(FormatPartString);
      classStringArrayList.add(TabsString);
    classStringArrayList.add(null);
      
      // ShapeAnchors .. ShapeCharacters 137-145
      classStringArrayList.add(AnchorsString);
      // Together with the add just before it, this starts the Shape group at 137. Its nine adds
      // follow the same order as the constants from ShapeAnchors to ShapeCharacters.
      classStringArrayList.add(AnchorString);
      classStringArrayList.add(ColumnsString);
      classStringArrayList.add(ColumnString);
      classStringArrayList.add(ParagraphString);
    classStringArrayList.add(null);
      classStringArrayList.add(FormatPartString);
      classStringArrayList.add(TabsString);
    classStringArrayList.add(null);

      // TableAnchors .. TableCharacters 146-154
      classStringArrayList.add(AnchorsString);
      classStringArrayList.add(AnchorString);
      classStringArrayList.add(ColumnsString);
      classStringArrayList.add(ColumnString);
      classStringArrayList.add(ParagraphString);
    classStringArrayList.add(null);
      classStringArrayList.add(FormatPartString);
      classStringArrayList.add(TabsString);
    classStringArrayList.add(null);

      // FootnoteColumns .. FootnoteCharacters 155-162
      classStringArrayList.add(ColumnsString);
      classStringArrayList.add(ColumnString);
      classStringArrayList.add(ParagraphString);
    classStringArrayList.add(null);
      classStringArrayList.add(FormatPartString);
      // Position 160 is FootnoteFieldCode, which the Header, Shape and Table groups lack. That is
      // why the Footnote group has eight adds and no Anchors entries.
      classStringArrayList.add(FieldCodeString);
      classStringArrayList.add(TabsString);
    classStringArrayList.add(null);  
      // EndNoteColumns .. EndNoteCharacters 163-170
      classStringArrayList.add(ColumnsString);
      classStringArrayList.add(ColumnString);
      classStringArrayList.add(ParagraphString);
    classStringArrayList.add(null);
      classStringArrayList.add(FormatPartString);
      classStringArrayList.add(FieldCodeString);
      classStringArrayList.add(TabsString);
    classStringArrayList.add(null); 
  
      // FooterCell .. FooterCharacters 171-180
      classStringArrayList.add(CellString);
      classStringArrayList.add(AnchorsString);
      classStringArrayList.add(AnchorString);
      classStringArrayList.add(ColumnsString);
      classStringArrayList.add(ColumnString);
      classStringArrayList.add(ParagraphString);
    classStringArrayList.add(null);
      classStringArrayList.add(FormatPartString);
      classStringArrayList.add(TabsString);
    classStringArrayList.add(null);  
    // ImageArrayCharacters, FunctionSourceCharacters and GenaralSourceCharacters (181 to 183) have
    // null tables.
    classStringArrayList.add(null); //ImageArrayCharacters 181
     classStringArrayList.add(null); //FunctionSourceCharacters 182
   classStringArrayList.add(null); //GenaralSourceCharacters 183
   // Positions 184 to 186 share FieldCodeString, so 18500 gives Type and 18601 gives Characters.
   classStringArrayList.add(FieldCodeString); //FootnoteOrderCharactersFieldCode 184
      classStringArrayList.add(FieldCodeString); //EndNoteOrderCharactersFieldCode 185
   classStringArrayList.add(FieldCodeString); //OrderCharactersFieldCode 186
   
    // Positions 187 to 192 share ParagraphsString. For example 19002 decodes to CurrentCodeIndex.
    classStringArrayList.add(ParagraphsString); //HeaderCellParagraphs 187
    classStringArrayList.add(ParagraphsString); //ShapeCellParagraphs 188
    classStringArrayList.add(ParagraphsString); //TableCellParagraphs 189
    classStringArrayList.add(ParagraphsString); //FootnoteCellParagraphs 190
    classStringArrayList.add(ParagraphsString); //EndNoteCellParagraphs 191
    classStringArrayList.add(ParagraphsString); //FooterCellParagraphs 192
  //  AutoHyperLink 193
    classStringArrayList.add(AutoHyperLinkString);
  //  CheckSpelling 194
    classStringArrayList.add(CheckSpellingString);
    // DocumentFunction 195
    classStringArrayList.add(SICFunctionString);
    // DocumentFunctionSource 196
    classStringArrayList.add(null);
 //   HYPERLINK 197
    classStringArrayList.add(HyperLinkString);
  }

  /**
   * Returns the stored array itself, not a copy, so writing into the result changes later lookups
   * for this instance. It returns null for classes without attributes. A position of 198 or more,
   * or a negative one, throws ArrayIndexOutOfBoundsException from Vector.get.
   */
  String[] getClassStringArrayList(int stringArrayIndex) {
    return ((String[]) classStringArrayList.get(stringArrayIndex));
  }
  
  /**
   * Decodes any code to its written name. 14 gives Paragraph from the class-name list, 1406 gives
   * Justification from the Paragraph table, and 10508 gives AnchorHorizontalPosition. It returns
   * null when the class has no table.
   */
  public String getTagString(int tag) {
    // Both parts start at 0, so a code below 200 reads position 0, the class-name list, with the
    // whole code as the index.
    int classTypeValue = 0;
    int attributeValue = 0;

    if (tag >= 200) // attribute tags are classTag * 100 + attribute index
    {
      // Integer division and remainder split the code by its last two digits. For example 10508
      // gives class 105 (Anchor) and position 8. A table with more than 100 names could not be
      // fully addressed this way.
      classTypeValue = (tag) / 100; // getClassType
      attributeValue = (tag) % 100; // getAttributeValue
    } else {
      // Codes from 0 to 199 count as class codes. 198 and 199 lie past the end of the 198-entry
      // class-name list and throw, and so do negative codes.
      attributeValue = tag; // getAttributeValue
    }
     // A class part of 198 or more, meaning any code from 19800 up, makes Vector.get throw before
     // the null check is reached.
     String[] classStringArray = getClassStringArrayList(classTypeValue);
     String tagString = null;
      
     // The null check turns classes without attributes into a null result instead of an exception.
     // A position past the end of a table that does exist still throws; for example 1503 asks for
     // position 3 of the three-name Code table.
     if (classStringArray != null) {
       tagString = classStringArray[attributeValue];
     }
     // A null result reaches callers unchanged. getCodeEndTag passes it straight to a StringBuffer
     // constructor, which throws on null.
     return tagString;
  }

  
  /**
   * @return number of end tags produced by getEndTag
   */
  public long getTotalTag() {
    // No method resets the count, so it grows for the lifetime of the instance. It includes only
    // getEndTag calls that returned normally.
    return totalTag;
  }
}
