/*
 * Holds the short codes the tcf reader compares against. The small values 1 to 6 are phase states
 * kept in the reader's dataType. The rest are record op codes grouped by high byte into the ranges
 * 0x01xx to 0x05xx. ENCODE_TYPE is the charset used to decode the file's text header.
 */
package garnoria.io;

public class OpCodeTable {
	/**
	 * These are not record codes. read() switches on them to pick which handler interprets the
	 * next op code. END stops the loading loop, and READ_ERROR makes read return false.
	 */
	public final static short WORK_BOOK = 1;
	public final static short SHEET = 2;
	public final static short READ_ERROR = 3;
	public final static short UNKNOWN = 4;
	public final static short START = 5;
	public final static short END = 6;

	public final static short FILE_INFO = (short) 0xAA;

	/**
	 * BOF and EOF bracket the workbook block and each sheet block. An EOF in the sheet phase
	 * finishes the current sheet.
	 */
	public final static short BOF = (short) 0x0908;
	public final static short EOF = (short) 0x0A;
	public final static short CONTINUE = (short) 0x3c;
	/**
	 * This range mixes phases. SELECTION, FIX, OUTLINE, STARTINDEX, BASEINDEX, PROTECTION, HEADER,
	 * FOOTER and HIDDEN_SHEET are dispatched while reading a sheet; the other handled 0x01xx codes
	 * are dispatched in the workbook phase.
	 */
	public final static short SELECTION = 0x0100;
	public final static short FORMAT = 0x0101;
	public final static short FONT = 0x0102;
	public final static short WORK_BOOK_OPTION = 0x0103;
	public final static short CELL_FORMAT = 0x0104;
	public final static short BOUND_SHEET = 0x0105;
	public final static short STYLE = 0x0106;
	public final static short NAME = 0x0107;
	public final static short CONDITIONAL_CELL_FORMAT = 0x0108;
	public final static short CELL_FORMAT_FONT = 0x0109;
	public final static short COLOR = 0x010a;
	public final static short WORK_BOOK_PROPERTY = 0x010b;
	public final static short VALIDATECHECK = 0x010c;
	public final static short FIX = 0x010d;
	public final static short OUTLINE = 0x010e;
	public final static short STARTINDEX = 0x010f;
	public final static short BASEINDEX = 0x0110;
	public final static short PROTECTION = 0x0111;
	public final static short HEADER = 0x0112;
	public final static short FOOTER = 0x0113;
	public final static short HIDDEN_SHEET = 0x0114;
	public final static short CELL_FORMAT_FONT_2 = 0x0115;

	/**
	 * Values must stay distinct within each group, because the reader uses them as case labels in
	 * one switch and a duplicate would stop it compiling.
	 */
	public final static short NUMBER = 0x0203;
	public final static short STRING = 0x0204;
	public final static short JBOOLEAN = 0x0205;
	public final static short JERROR = 0x0206;
	public final static short FORMULA = 0x0207;
	public final static short DATE = 0x0208;
	public final static short ARRAY_FORMULA = 0x0209;
	public final static short TABLE = 0x020a;
	public final static short NOTE = 0x020b;
	public final static short SHEET_OPTION = 0x020c;
	public final static short SCENARIOS = 0x020d;
	public final static short PAGE_INFO = 0x020e;
	public final static short PAGE_INFO2 = 0x020f;
	/**
	 * PAGE_INFO3 takes 0x0212, which follows FILTER and AUTO_FILTER numerically although it is
	 * declared before them.
	 */
	public final static short PAGE_INFO3 = 0x0212;
	public final static short FILTER = 0x0210;
	public final static short AUTO_FILTER = 0x0211;

	public final static short FORMAT_PART = 0x0300;
	public final static short HEIGHT_PART = 0x0301;
	public final static short WIDTH_PART = 0x0302;
	public final static short HIDDEN_ROW = 0x0303;
	public final static short HIDDEN_COLUMN = 0x0304;
	public final static short CELL_MERGE = 0x0305;
	public final static short CELL_WIDTH_PART = 0x0306;
	public final static short CELL_HEIGHT_PART = 0x0307;
	public final static short VALIDATECHECK_PART = 0x0308;

	/**
	 * Of the shape codes, the sheet reader hands only SHAPE_START to a handler; TOBJECT,
	 * AUTO_SHAPE, PICTURE, IMAGE, GROUP and COMMENT match empty cases.
	 */
	public final static short SHAPE_START = 0x0400;
	public final static short TOBJECT = 0x0401;
	public final static short AUTO_SHAPE = 0x0402;
	public final static short PICTURE = 0x0403;
	public final static short IMAGE = 0x0404;
	public final static short PICTURE_EFFECT = 0x0405;
	public final static short GROUP = 0x0406;
	public final static short SHAPE_BASE = 0x0407;
	public final static short WMF_IMAGE = 0x0408;
	public final static short COMMENT = 0x0409;
	public final static short STYLED_TEXT = 0x040a;
	public final static short IMAGE2 = 0x040b;
	public final static short PICTURE2 = 0x040c;
	public final static short CURVE = 0x040d;
	public final static short AUTO_SHAPE2 = 0x040e;

	public final static short CHART_START = 0x0500;
	public final static short CHART_TYPE = 0x0501;
	public final static short CHART_INFO = 0x0502;
	public final static short CHART_DATA = 0x0503;
	public final static short SERIES_COLLECTION = 0x0504;
	public final static short CHART_OPTION = 0x0505;
	public final static short X_AXIS_OPTION = 0x0506;
	public final static short Y_AXIS_OPTION = 0x0507;
	/**
	 * SHAPE_STYLE is declared ahead of 0x0509 and 0x050a, and no code 0x0508 is declared.
	 */
	public final static short SHAPE_STYLE = 0x050b;
	public final static short CHART_TYPE_DATA = 0x0509;
	public final static short ASTYLED_TEXT = 0x050a;

	/**
	 * Passed to new String(bytes, charset) to decode the header bytes before they are compared
	 * with the signature.
	 */
	public static final String ENCODE_TYPE = "UTF-8";
}
