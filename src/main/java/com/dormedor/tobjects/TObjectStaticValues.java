/*
 * Holds the shared integer and byte codes for object kinds, autoshape kinds, control points, mouse
 * events, dash styles, image filters, image formats, positioning, tilt and z-order, plus a few
 * static helpers built on them. The dash helpers form a round trip: getDashArrayByDashStyle turns
 * a style code and a line width into a four-entry dash pattern, getStrokeByDashStyle wraps that
 * pattern in a BasicStroke, and getDashStyleByDashArray maps a pattern back to a style code for
 * the same width. getAutoName maps an object or shape code to a default display name. Every field
 * is a static final constant, so the class keeps no changing state.
 */
package com.dormedor.tobjects;

import java.awt.BasicStroke;

public class TObjectStaticValues {
	/**
	 * Object kind codes sit on multiples of 1000, except the form controls, which take the 6000
	 * block and count up from TBUTTON's 6000 to TCANVAS's 6011. These codes must not collide with
	 * the autoshape codes below, because getAutoName switches on both families in one switch, and
	 * a repeated case value there would not compile.
	 */
	public static final int TWMF = 2000;
	public static final int TWORDART = 3000;
	public static final int TPICTURE = 4000;
	public static final int TGROUP = 5000;
	public static final int TCHART = 7000;
	public static final int TTEXTBOX = 8000;
	public static final int TCOMMENT = 9000;
	public static final int TCAPTION = 10000;
	public static final int TTABLE = 11000;
	/**
	 * TBUTTON opens the 6000 block, so a new control code belongs after TCANVAS's 6011 rather than
	 * on the next multiple of 1000.
	 */
	public static final int TBUTTON = 6000;
	public static final int TCHECKBOX = 6001;
	public static final int TCOMBOBOX = 6002;
	public static final int TLABEL = 6003;
	public static final int TLIST = 6004;
	public static final int TRADIOBUTTON = 6005;
	public static final int TVSCROLLBAR = 6006;
	public static final int THSCROLLBAR = 6007;
	public static final int TTEXTFIELD = 6008;
	public static final int TTEXTAREA = 6009;
	public static final int TTOGGLEBUTTON = 6010;
	public static final int TCANVAS = 6011;

	//TAutoShape Type------------------------------------------------------------------
	public static final int Line = 1000;
	/**
	 * Autoshape codes are grouped by hundreds, each group counting up from its base: 1000 to 1005
	 * for line kinds, then blocks based at 1200, 1300, 1400, 1500 and 1600; no constant in this
	 * class uses the 1100 block.
	 */
	public static final int Arrow = 1001;
	public static final int DoubleArrow = 1002;
	public static final int Curve = 1003;
	public static final int Freeform = 1004;
	public static final int Scribble = 1005;
	public static final int Rectangle = 1200;
	public static final int Parallelogram = 1201;
	public static final int Trapezoid = 1202;
	public static final int Diamond = 1203;
	public static final int RoundedRectangle = 1204;
	public static final int Hexagon = 1205;
	public static final int IsoscelesTriangle = 1206;
	public static final int RightTriangle = 1207;
	public static final int Oval = 1208;
	public static final int Octagon = 1209;
	public static final int Cross = 1210;
	public static final int RegularPentagon = 1211;
	public static final int Can = 1212;
	public static final int Cube = 1213;
	public static final int Bevel = 1214;
	public static final int FoldedCorner = 1215;
	public static final int SmileyFace = 1216;
	public static final int Donut = 1217;
	public static final int NoSimbol = 1218;
	public static final int BlockArc = 1219;
	public static final int Heart = 1220;
	public static final int LightningBolt = 1221;
	public static final int Sun = 1222;
	public static final int Moon = 1223;
	public static final int Arc = 1224;
	public static final int DoubleBracket = 1225;
	public static final int DoubleBrace = 1226;
	public static final int Plaque = 1227;
	public static final int LeftBracket = 1228;
	public static final int RightBracket = 1229;
	public static final int LeftBrace= 1230;
	public static final int RightBrace= 1231;

	public static final int RightArrow = 1300;
	public static final int LeftArrow = 1301;
	public static final int UpArrow = 1302;
	public static final int DownArrow = 1303;
	public static final int LeftRightArrow = 1304;
	public static final int UpDownArrow = 1305;
	public static final int QuadArrow = 1306;
	public static final int LeftRightUpArrow = 1307;
	public static final int BentArrow = 1308;
	public static final int UTernArrow = 1309;
	public static final int LeftUpArrow = 1310;
	public static final int BentUpArrow = 1311;
	public static final int CurvedRightArrow = 1312;
	public static final int CurvedLeftArrow = 1313;
	public static final int CurvedUpArrow = 1314;
	public static final int CurvedDownArrow = 1315;
	public static final int StripedRightArrow = 1316;
	public static final int NotchedRightArrow = 1317;
	public static final int Pentagon = 1318;
	public static final int Chevron = 1319;
	public static final int RightArrowCallout = 1320;
	public static final int LeftArrowCallout = 1321;
	public static final int UpArrowCallout = 1322;
	public static final int DownArrowCallout = 1323;
	public static final int LeftRightArrowCallout = 1324;
	public static final int UpDownArrowCallout = 1325;
	public static final int QuadArrowCallout = 1326;
	public static final int CircularArrow = 1327;

	public static final int Process = 1400;
	public static final int AlternateProcess = 1401;
	public static final int Decision = 1402;
	public static final int Data = 1403;
	public static final int PredefinedProcess = 1404;
	public static final int InternalStorage = 1405;
	public static final int Document = 1406;
	public static final int MultiDocument = 1407;
	public static final int Terminator = 1408;
	public static final int Preparation = 1409;
	public static final int ManualInput = 1410;
	public static final int ManualOperation = 1411;
	public static final int Connector = 1412;
	public static final int OffPageConnector = 1413;
	public static final int Card = 1414;
	public static final int PunchedTape = 1415;
	public static final int SummingJunction = 1416;
	public static final int Or = 1417;
	public static final int Collate = 1418;
	public static final int Sort = 1419;
	public static final int Extract = 1420;
	public static final int Merge = 1421;
	public static final int StoredData = 1422;
	public static final int Delay = 1423;
	public static final int SequentialAccessStorage = 1424;
	public static final int MagneticDisk = 1425;
	public static final int DirectAccessStorage = 1426;
	public static final int Display = 1427;

	public static final int Explosion1 = 1500;
	public static final int Explosion2 = 1501;
	public static final int PointStar4 = 1502;
	public static final int PointStar5 = 1503;
	public static final int PointStar8 = 1504;
	public static final int PointStar16 = 1505;
	public static final int PointStar24 = 1506;
	public static final int PointStar32 = 1507;
	public static final int UpRibbon = 1508;
	public static final int DownRibbon = 1509;
	public static final int CurvedUpRibbon = 1510;
	public static final int CurvedDownRibbon = 1511;
	public static final int VerticalScroll = 1512;
	public static final int HorizontalScroll = 1513;
	public static final int Wave = 1514;
	public static final int DoubleWave = 1515;

	public static final int RectangularCallout = 1600;
	public static final int RoundedRectangularCallout = 1601;
	public static final int OvalCallout = 1602;
	public static final int CloudCallout = 1603;
	public static final int LineCallout1 = 1604;
	public static final int LineCallout2 = 1605;
	public static final int LineCallout3 = 1606;
	public static final int LineCallout4 = 1607;
	public static final int LineCallout1AccentBar = 1608;
	public static final int LineCallout2AccentBar = 1609;
	public static final int LineCallout3AccentBar = 1610;
	public static final int LineCallout4AccentBar = 1611;
	public static final int LineCallout1NoBorder = 1612;
	public static final int LineCallout2NoBorder = 1613;
	public static final int LineCallout3NoBorder = 1614;
	public static final int LineCallout4NoBorder = 1615;
	public static final int LineCallout1BorderAndAccentBar = 1616;
	public static final int LineCallout2BorderAndAccentBar = 1617;
	public static final int LineCallout3BorderAndAccentBar = 1618;
	public static final int LineCallout4BorderAndAccentBar = 1619;

	//Control Orientation------------------------------------------------------------
	public static final int CONTROLPOINT_ROTATE = 8;
	public static final int CONTROLPOINT_INSIDE = 9;
	public static final int CONTROLPOINT_CELLBORDER = 10;
	public static final int CONTROLPOINT_TEXTAREA = 11;
	public static final int CONTROLPOINT_PROPORTION_START = 20;

	//Mouse Event
	public static final byte MOUSE_PRESS = 0;
	public static final byte MOUSE_DRAG = 1;
	public static final byte MOUSE_MOVE = 2;
	public static final byte MOUSE_RELEASE = 3;

	//Quad Location
	public static final int FIRST_QUAD = 1;
	public static final int SECOND_QUAD = 2;
	public static final int THIRD_QUAD = 3;
	public static final int FOURTH_QUAD = 4;

	//DashStyle
	public static final byte DASHSTYLE_SOLID = 0;
	/**
	 * These four codes are the only ones getDashArrayByDashStyle tells apart; any other byte value
	 * gets the solid pattern there.
	 */
	public static final byte DASHSTYLE_SQUAREDOT = 1;
	public static final byte DASHSTYLE_DASHDOT = 2;
	public static final byte DASHSTYLE_DASH = 3;
	
	/**
	 * for clone
	 */
	public static final byte SETTINGMODE_CLONE = 0;
	
	/**
	 * ChangeAutoshape
	 */
	public static final byte SETTINGMODE_CHANGE_AUTOSHAPE = 1;

	/**
	 * For Image Filter Type
	 */
	public static final short IMAGEFILTER_BLACK_WHITE = 0;
	/**
	 * Filter codes step by 10 from 0 to 90, so they are not consecutive indexes and cannot be used
	 * directly as array positions.
	 */
	public static final short IMAGEFILTER_BLUR = 10;
	public static final short IMAGEFILTER_BRIGHTNESS = 20;
	public static final short IMAGEFILTER_CONTRAST = 30;
	public static final short IMAGEFILTER_EDGE_DETECTOR = 40;
	public static final short IMAGEFILTER_GRAYSCALE = 50;
	public static final short IMAGEFILTER_INVERT = 60;
	public static final short IMAGEFILTER_SHARPEN = 70;
	public static final short IMAGEFILTER_WATERMARK = 80;
	public static final short IMAGEFILTER_TRANSPARENTCOLOR = 90;

	/*
	 * TOBject Minimum Size
	 */
	public static final short TOBJECT_MINIMUMSIZE = 10;

	/**
	 * Builds the stroke from the pattern that getDashArrayByDashStyle returns, with flat butt
	 * ends, mitred corners, a miter limit of 10 and a dash phase of 0, so the pattern starts at
	 * the beginning of each path. BasicStroke rejects a negative lineWidth with
	 * IllegalArgumentException. A width below 1 still yields dashes of 1 and 4 units from the
	 * pattern helper. Example: DASH at width 2 gives a width-2 stroke dashed 8 on and 8 off.
	 */
	public static BasicStroke getStrokeByDashStyle(byte dashStyle, float lineWidth)
	{
		float[] dashArray = getDashArrayByDashStyle(dashStyle, lineWidth);
		
		//Set up Stroke
		BasicStroke stroke = new BasicStroke
								(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 
								10.0f, dashArray, 0.0f);

		return stroke;
	}
	
	/**
	 * Every pattern has four entries that alternate dash and gap lengths, each a fixed multiple of
	 * lineWidth. When lineWidth is below 1, the multiplier alone is used, so thin lines still get
	 * dashes at least one unit long. The multiples are 1,1,1,1 for square dot, 4,1,1,1 for
	 * dash-dot and 4,4,4,4 for dash. Example: width 3 with DASHDOT gives {12, 3, 3, 3}, and width
	 * 0.5 gives {4, 1, 1, 1}. A new array is built on each call.
	 */
	public static float[] getDashArrayByDashStyle(byte dashStyle, float lineWidth)
	{
		float[] dashStyleValue;
		switch(dashStyle){
		case DASHSTYLE_SQUAREDOT:
			dashStyleValue = new float[]{lineWidth < 1 ? 1 : 1 * lineWidth, lineWidth < 1 ? 1 : 1 * lineWidth, lineWidth < 1 ? 1 : 1 * lineWidth, lineWidth < 1 ? 1 : 1 * lineWidth};
			break;
		case DASHSTYLE_DASHDOT:		
			dashStyleValue = new float[]{lineWidth < 1 ? 4 : 4 * lineWidth, lineWidth < 1 ? 1 : 1 * lineWidth, lineWidth < 1 ? 1 : 1 * lineWidth, lineWidth < 1 ? 1 : 1 * lineWidth};
			break;
		case DASHSTYLE_DASH:		
			dashStyleValue = new float[]{lineWidth < 1 ? 4 : 4 * lineWidth, lineWidth < 1 ? 4 : 4 * lineWidth, lineWidth < 1 ? 4 : 4 * lineWidth, lineWidth < 1 ? 4 : 4 * lineWidth};
			break;
		// Solid and any unknown code get zero-length gaps, so the dashes join into one continuous
		// line. The array still holds nonzero entries, which BasicStroke needs, since it rejects a
		// dash array whose lengths are all zero.
		default:
			dashStyleValue = new float[]{lineWidth < 1 ? 1 : 1 * lineWidth, 0, lineWidth < 1 ? 1 : 1 * lineWidth, 0};
			break;
		}
		return dashStyleValue;
	}
	
	/**
	 * Reverses getDashArrayByDashStyle by comparing only the first two entries, with exact float
	 * equality, against what that method produces for the same lineWidth. The array therefore
	 * needs at least two entries; a shorter one throws ArrayIndexOutOfBoundsException. Null
	 * returns -1. Example: width 2 with {8, 2, 2, 2} fails the square-dot test, because 8 is not
	 * 2, and then matches dash-dot, because 8 and 2 are expected.
	 */
	public static byte getDashStyleByDashArray(float[] dashArray, float lineWidth)
	{
		byte dashStyle = -1;
		
		if(dashArray == null) return dashStyle;
		
		// For any one width, the three styles expect distinct first pairs: w,w for square dot,
		// 4w,w for dash-dot and 4w,4w for dash. Each array can therefore match at most one test,
		// whatever order the tests run in.
		if(dashArray[0] == (lineWidth < 1 ? 1 : 1 * lineWidth) && 
				dashArray[1] == (lineWidth < 1 ? 1 : 1 * lineWidth)){
			dashStyle = DASHSTYLE_SQUAREDOT;
		}
		else if(dashArray[0] == (lineWidth < 1 ? 4 : 4 * lineWidth) && 
				dashArray[1] == (lineWidth < 1 ? 1 : 1 * lineWidth)){
			dashStyle = DASHSTYLE_DASHDOT;
		}
		else if(dashArray[0] == (lineWidth < 1 ? 4 : 4 * lineWidth) && 
				dashArray[1] == (lineWidth < 1 ? 4 : 4 * lineWidth)){
			dashStyle = DASHSTYLE_DASH;
		}
		else{
			dashStyle = DASHSTYLE_SOLID;
		}
		return dashStyle;
	}
	
	/**
	 * Maps a code to a default display name. Line and arrow codes share "Line", curve-like codes
	 * share "Freeform", and TPICTURE and TWMF share "Picture". Every other code, including TGROUP,
	 * TTABLE, TCAPTION, the form controls and most autoshapes, falls back to "AutoShape". Example:
	 * Rectangle (1200) gives "Rectangle", while RoundedRectangle (1204) has no case and gives
	 * "AutoShape".
	 */
	public static String getAutoName(int tobjectType) {
		
		String name	= "AutoShape";
		switch (tobjectType) {
		case TObjectStaticValues.Line:
		case TObjectStaticValues.Arrow:
		case TObjectStaticValues.DoubleArrow:
			name = "Line";
			break;
		case TObjectStaticValues.Curve:
		case TObjectStaticValues.Freeform:
		case TObjectStaticValues.Scribble:
			name = "Freeform";
			break;
		case TObjectStaticValues.Oval:
			name = "Oval";
			break;
		case TObjectStaticValues.Rectangle:
			name = "Rectangle";
			break;
		case TObjectStaticValues.TWORDART:
			name = "WordArt";
			break;
			
		case TObjectStaticValues.TPICTURE:
		case TObjectStaticValues.TWMF:
			name = "Picture";
			break;
		case TObjectStaticValues.TCOMMENT:
			name = "Comment";
			break;
		case TObjectStaticValues.TCHART:
			name = "Chart";
			break;	
		case TObjectStaticValues.TTEXTBOX:
			name = "Text Box";
			break;	
		default:
			break;
		}
		return name;
	}
	
	/**
	 * For Image Format
	 */
	public static final byte IMAGE_TYPE_UNKNOWN = -1;
	/**
	 * Format codes run from 0 to 4, with -1 kept for an unknown format.
	 */
	public static final byte IMAGE_TYPE_JPEG = 0;
	public static final byte IMAGE_TYPE_GIF = 1;
	public static final byte IMAGE_TYPE_PNG = 2;
	public static final byte IMAGE_TYPE_WMF = 3;
	public static final byte IMAGE_TYPE_BMP = 4;
	
	/**
	 * Leading byte signatures, one for each image type above, whose lengths vary from 2 to 6
	 * bytes.
	 */
	public static final byte[] IMAGE_HEADER_GIF = new byte[]{0x47, 0x49, 0x46, 0x38};
	public static final byte[] IMAGE_HEADER_JPEG = new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff};
	public static final byte[] IMAGE_HEADER_BMP = new byte[]{0x42, 0x4d};
	public static final byte[] IMAGE_HEADER_WMF = new byte[]{(byte) 0xD7, (byte) 0xCD, (byte) 0xC6, (byte) 0x9A};
	public static final byte[] IMAGE_HEADER_PNG = new byte[]{(byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A};
	
	/*
	 * For Position
	 */
	public static final byte POS_MOVEANDSIZE = 0;
	public static final byte POS_MOVE = 1;
	public static final byte POS_FREEFLOATING = 2;
	
	public static final byte EXTENSION_SIZE = 28;

	/*
	 * For Tilt
	 */
	public static final byte TILT_DOWN = 0;
	public static final byte TILT_UP = 1;
	public static final byte TILT_LEFT = 2;
	public static final byte TILT_RIGHT = 3;

	/**
	 * For Order
	 */
	public static final byte ORDER_BRING_TO_FRONT = 1;
	/**
	 * Order codes start at 1, unlike the dash, position and tilt codes, which start at 0.
	 */
	public static final byte ORDER_SEND_TO_BACK = 2;
	public static final byte ORDER_BRING_FORWARD = 3;
	public static final byte ORDER_SEND_BACKWARD = 4;

}
