/*
 * Defines the short codes that ImageList.getImageByteArrayByImageNumber switches on to pick an
 * image's byte array. The codes are grouped in ranges, 0 to 20, 100 to 116, 200 to 207, 300 to 322
 * and 400 to 428, each range matching one holder class in that switch. Every constant is static
 * final with a literal value, which the switch needs for its case labels.
 */
package images;

/**
 * make static value
 *
 */
public class ImageStaticValues {
	
	/**
	 * Each value must fit a short, -32768 to 32767, and stay distinct from every other constant,
	 * since the switch cannot carry two equal case labels; print is 3 and printpreview 4, whatever
	 * order ImageList lists them in.
	 */
	public static final short inew = 0;
	public static final short open = 1;
	public static final short save = 2;
	public static final short print = 3;
	public static final short printpreview = 4;
	public static final short cut = 5;
	public static final short copy = 6;
	public static final short paste = 7;
	public static final short undo = 8;
	public static final short redo = 9;
	public static final short autosum = 10;
	public static final short pastefunction = 11;
	public static final short sortascending = 12;
	public static final short sortdescending = 13;
	public static final short drawing = 14;
	public static final short officeassistant = 15;
	public static final short chart = 16;
	/**
	 * deploy has no case in ImageList, so looking it up returns null; codes 17 to 19 are unused.
	 */
	public static final short deploy = 20;
	
	/**
	 * Codes 100 to 116 map to ToolbarFormatImageArrayList; increasedecimal and decreasedecimal are
	 * 110 and 112, with increaseindent between them at 111.
	 */
	public static final short bold = 100;
	public static final short italic = 101;
	public static final short underline = 102;
	public static final short left = 103;
	public static final short center = 104;
	public static final short right = 105;
	public static final short mergecells = 106;
	public static final short currency  = 107;
	public static final short percentstyle  = 108;
	public static final short commastyle  = 109;
	public static final short increasedecimal  = 110; 
	public static final short increaseindent  = 111;
	public static final short decreasedecimal  = 112;
	public static final short decreaseindent  = 113;
	public static final short noneborder  = 114;
	public static final short fillcolor  = 115;
	public static final short fontcolor  = 116;
	
	/**
	 * Codes 200 to 207 map to GarnoRiaMenuImageArrayList.
	 */
	public static final short cells  = 200;
	public static final short find  = 201;
	public static final short height  = 202;
	public static final short width  = 203;
	public static final short comment  = 204;
	public static final short editcomment  = 205;
	public static final short clipart  = 206;
	public static final short insertpicture  = 207;
	
	/**
	 * Codes 300 to 322 map to CursorImageArrayList, numbered consecutively with no gaps.
	 */
	public static final short copyselection  = 300;
	public static final short copysheet  = 301;
	public static final short copysheets  = 302;
	public static final short cropping  = 303;
	public static final short defaultCursor  = 304;
	public static final short fillselection  = 305;
	public static final short insertobject  = 306;
	public static final short moveselection  = 307;
	public static final short movesheet  = 308;
	public static final short movesheets  = 309;
	public static final short no  = 310;
	public static final short outofbound  = 311;
	public static final short pencil  = 312;
	public static final short resizecolumn  = 313;
	public static final short resizerow  = 314;
	public static final short resizeselection  = 315;
	public static final short rotate  = 316;
	public static final short showcolumn  = 317;
	public static final short showrow  = 318;
	public static final short transparent  = 319;
	public static final short zoomin  = 320;
	public static final short zoomout  = 321;
	public static final short zoom  = 322;
	
	/**
	 * All of 400 to 428 map to EtcImageArrayList, so the blocks below continue this numbering
	 * without a gap.
	 */
	public static final short icon  = 400;
	public static final short popupcheck  = 401;
	public static final short nullIcon  = 402;
	public static final short folder  = 403;
	public static final short sheet  = 404;
	public static final short jpgicon  = 405;
	public static final short gificon  = 406;
	public static final short unfolder  = 407;
	
	public static final short cancel  = 408;
	public static final short enter  = 409;
	public static final short editformula  = 410;
	public static final short backward  = 411;
	public static final short foreward  = 412;
	public static final short close  = 413;
	
	public static final short topborder  = 414;
	public static final short horizoncenterborder  = 415;
	public static final short bottomborder  = 416;
	public static final short leftobliqueborder  = 417;
	public static final short leftborder  = 418;
	public static final short verticalcenterborder  = 419;
	public static final short rightborder  = 420;
	public static final short rightobliqueborder  = 421;
	public static final short boldoutlineborder  = 422;
	public static final short crossborder  = 423;
	public static final short portrait  = 424;
	public static final short landscape  = 425;
	
	/**
	 * A new code in this range must take 429 or above to stay unique, and needs a matching case in
	 * ImageList.
	 */
	public static final short deletecomment  = 426;
	public static final short showcomment  = 427;
	public static final short hidecomment  = 428;
}
