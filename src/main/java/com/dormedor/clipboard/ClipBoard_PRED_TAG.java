/*
 * Defines the shared constants of the binary clipboard format: the names of the clipboard data and
 * image files, the byte that tells which application wrote the data, and the short tags that open
 * each record. ReadClip reads a short tag and, unless it is END_TAG or FILE_END, an int giving the
 * length of the data that follows. It then reads or skips by that length. Tags are grouped in
 * numeric bands, and many derived ones are a base plus a small offset.
 */
package com.dormedor.clipboard;

/**
 * This class provides all the HeaderTag of the DataType used for clipboard.
 */
public class ClipBoard_PRED_TAG
{
  /**
   * ReadClip.init and readImages append these names to the directory path taken from the fourth
   * '*' token of the clip data string, so the path must end with its separator.
   */
  public static final String CLIPBOARD_FILE_NAME = "clipboard.tmp";
  public static final String CLIPBOARD_IMAGE_FILE_NAME = "clipboardimage.tmp";
  /**
   * The ReadClip string constructor maps "WORD" to 1 and "CALC" to 2, and any other token falls to
   * 3. readClipBoardHeader then overwrites the team with the byte stored in the file.
   */
  public static final byte WORD = 1;
  public static final byte CALC = 2;
  public static final byte SHOW = 3;
  /**
   * Neither marker is followed by a length; readHeader sets dataLength to 0 for both. readImages
   * reads one byte per entry, so a byte of -2 ends the image file. A byte of -1 there makes the
   * type be taken from the image bytes.
   */
  public static final short END_TAG = -1;
  public static final short FILE_END = -2;
  /**
   * The file opens with this record: tag, int length, team byte, then the process id as a
   * length-prefixed byte string.
   */
  public static final short CLIPBOARD_HEADER = 101;
  public static final short FONT_NAME_LIST = 102;
  /**
   * skipWholeClass treats any tag divisible by 100 as a record that holds child records closed by
   * END_TAG. Examples are 200, 2100 and 4000; 201 or 2301 does not qualify, so only its own bytes
   * are skipped.
   */
  public static final short TOBJECT_BASE = 200;
  public static final short FILLEFFECTSPROPERTIES = 201;
  public static final short LINEEFFECTSPROPERTIES = 202;
  public static final short AUTOSHAPE = 300;
  public static final short AUTOSHAPE_3D = 301;
  public static final short AUTOSHAPE_CURVE = 302;
  public static final short PICTURE = 500;
  public static final short PICTURE_EFFECT = 501;
  public static final short GROUP = 401;
  public static final short WMF = 900;
  public static final short TEXTBOX = 700;
  public static final short CHART = 800;
  public static final short TABLE = 2100;
  public static final short TABLE_ROW = 2200;
  public static final short TABLE_CELL = 2300;
  public static final short TABLE_CELL_BORDER = 2301;
  public static final short TOBJECT_TEXTBASE = 2400;
  public static final short PARAGRAPH = 2500;
  public static final short FORMATPART = 2600;
  public static final short CODE = 2601;
  public static final short FIELD_CODE = 2602;
  public static final short AUTONUMBER = 2701;
  public static final short TEXT_BASE = 2800;
  public static final short WRAP_POINTS = 203;
  public static final short TOBJECT_MARGINS = 204;

  /**
   * The controls number upward from this base, so TBUTTON is 4001 and TTEXTAREA is 4012.
   */
  public static final short CONTROL = 4000;
  public static final short TBUTTON = CONTROL + 1;
  public static final short TCHECKBOX = CONTROL + 2;
  public static final short TCOMBOBOX = CONTROL + 3;
  public static final short TLABEL = CONTROL + 4;
  public static final short TLIST = CONTROL + 5;
  public static final short TRADIOBUTTON = CONTROL + 6;
  public static final short TVSCROLLBAR = CONTROL + 7;
  public static final short TTEXTFIELD = CONTROL + 8;
  public static final short TTOGGLEBUTTON = CONTROL + 9;
  public static final short THSCROLLBAR = CONTROL + 10;
  public static final short TCANVAS = CONTROL + 11;
  public static final short TTEXTAREA = CONTROL + 12;
  /**
   * 4000 + 100 = 4100, which is divisible by 100, so skipping it also consumes its children; the
   * same holds for SECTION (4200) and COLUMNS (4300).
   */
  public static final short CAPTIONWRAPPER = CONTROL + 100;

  public static final short SECTION = 4200;
  public static final short SECTION_PAGE = SECTION + 1;
  public static final short COLUMNS = SECTION + 100;
  public static final short COLUMN = SECTION + 101;

  public static final short TABLE_ALIGN = TABLE + 1;
  public static final short PARAGRAPH_BORD = PARAGRAPH + 1;
  public static final short ASIANRULES = PARAGRAPH + 3;
  public static final short FORMATPAR_BORD = FORMATPART + 3;
  public static final short INLINE_CODE = FORMATPART + 4;
  public static final short BOOKMARK_CODE = FORMATPART + 5;
  public static final short HYPER_LINK = FORMATPART + 6;
  public static final short BOOKMARK = FORMATPART + 7;
  /**
   * FORMATPART + 8 gives 2608; the FORMATPART codes run from 2601 to 2608 with a gap at 2602 + 1.
   */
  public static final short FONT_INFO = FORMATPART + 8;
  public static final short TAB = 4400;
  public static final short USERDEFINE_TAB = TAB + 1;
  public static final short ANCHOR = PARAGRAPH + 2;
  public static final short END_NOTE = 4500;
  public static final short FOOT_NOTE = 4600;
  public static final short AUTONUMBER_TAB = AUTONUMBER + 1;

  public static final short CHART_ATTRIBUTE = 5000;
  public static final short SELECTEDVALUES = 7100;
  public static final short CELLFORMAT = 7101;
  public static final short CONDITIONALCELLFORMAT = 7102;
  public static final short STYLE = 7103;
  public static final short SELECTION = 7201;
  public static final short WIDTHPART = 7202;
  public static final short HEIGHTPART = 7203;
  public static final short CALCDEFALUTSIZE = 7204;
  public static final short CELLWIDTHPART = 7205;
  public static final short CELLHEIGHTPART = 7206;
  public static final short CALCTABLE = 7207;
  public static final short CELLMERGEINFO = 7208;
  public static final short CALCFORMATPART = 7209;

  public static final short CALCCELLS = 7300;
  public static final short CALCCELLINFO = 7301;
  public static final short CALCCELL = 7400;

  public static final short JSTRING = CALCCELL + 1;
  public static final short JNUMBER = CALCCELL + 2;
  public static final short JDATA = CALCCELL + 3;
  public static final short JBOOLEAN = CALCCELL + 4;
  public static final short JERROR = CALCCELL + 5;
  public static final short JNULL = 7506;
  public static final short ARRAYFORMULA = CALCCELL + 7;
  public static final short FORMULA = CALCCELL + 8;

  public static final short STYLEDTEXT = 7500;
  public static final short STYLEPART = 7600;
  public static final short TEXT = 7701;
  //Clip board
  public static final short CALCFONTLIST = 7702;

  public static final short SLIDE = 8000;
  public static final short SLIDE_BACKGROUNDEFFECTS = 8001;
  public static final short SLIDE_COLORSCHEME = SLIDE + 2;

  public static final short SLIDE_SHOWTRANSITION = SLIDE + 3;
  public static final short SLIDE_PAGE_INFO = SLIDE + 10;

  /**
   * 8000 + 100 + 1 gives 8101, and ROOT_AUTONUMBER below is 8200, again a multiple of 100.
   */
  public static final short EFFECTS_INDEXOFCOLORSCHEME = SLIDE + 100 + 1;

  public static final short ROOT_AUTONUMBER = SLIDE + 100 + 100;
}
