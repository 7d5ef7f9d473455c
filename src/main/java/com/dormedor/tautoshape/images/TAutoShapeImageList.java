/*
 * Maps a numeric code to one of the shared byte tables held in six holder classes, and returns
 * null for any code it does not list. Codes come in blocks of one hundred, and each block is
 * served by one holder: 2000s by LinesByteArrayList, 2100s by BasicShapesByteArrayList, 2200s by
 * BlockArrowsByteArrayList, 2300s by FlowchartByteArrayList, 2400s by StarsNBannersByteArrayList
 * and 2500s by CalloutsByteArrayList. The single static method keeps no state of its own, and
 * callers share one array per code.
 */
package com.dormedor.tautoshape.images;

/**
 * Has no instance members, so all use goes through the static lookup. Adding an entry means adding
 * a field in a holder class and a case here.
 */
public class TAutoShapeImageList {

	/**
	 * Gets its result from a single switch on imgNo, with one case per code, and returns the
	 * matched field reference unchanged; for example, 2104 yields
	 * BasicShapesByteArrayList.blockarc and 2516 yields CalloutsByteArrayList.cloudcallout. The
	 * listed codes are contiguous within each block: 2000–2005, 2100–2131, 2200–2227, 2300–2327,
	 * 2400–2415 and 2500–2519, 130 in all, so 2006, 2132 or 0 fall through to null. The parameter
	 * is a short, so a caller holding an int must cast it, and casting a value outside the short
	 * range wraps it before the switch sees it.
	 */
	public static byte[] getImageByteArrayByImageNumber(short imgNo){
		// Starts as null and stays null when no case matches, because the switch has no default
		// branch. Callers must therefore check for null before reading the bytes.
		byte[] byteArray = null;
		// Reading a holder's static field inside a case initializes that holder class on first
		// use. The first lookup in a block therefore builds all of that holder's arrays, and a
		// block never asked for is never built.
		switch (imgNo) {
		// Lines block, 2000–2005, which pairs codes with fields in the order the fields are
		// declared in LinesByteArrayList: scribble, curve, freeform, line, arrow, doublearrow.
		case 2000:
			byteArray =  LinesByteArrayList.scribble;
			break;			
		case 2001:
			byteArray =  LinesByteArrayList.curve;
			break;
		case 2002:
			byteArray =  LinesByteArrayList.freeform;
			break;
		case 2003:
			byteArray =  LinesByteArrayList.line;
			break;
		case 2004:
			byteArray =  LinesByteArrayList.arrow;
			break;
		case 2005:
			byteArray =  LinesByteArrayList.doublearrow;
			break;
		// Basic shapes block, 2100–2131. The pairing of numbers to fields is fixed only by these
		// cases, so 2102 is rightbracket while leftbracket is 2120, and 2103 is rightbrace while
		// leftbrace is 2119. Check this list rather than the names before assuming what a
		// neighbouring code returns.
		case 2100:
			byteArray =  BasicShapesByteArrayList.arc;
			break;
		case 2101:
			byteArray =  BasicShapesByteArrayList.bevel;
			break;
		case 2102:
			byteArray =  BasicShapesByteArrayList.rightbracket;
			break;
		case 2103:
			byteArray =  BasicShapesByteArrayList.rightbrace;
			break;
		case 2104:
			byteArray =  BasicShapesByteArrayList.blockarc;
			break;	
		case 2105:
			byteArray =  BasicShapesByteArrayList.can;
			break;	
		case 2106:
			byteArray =  BasicShapesByteArrayList.cross;
			break;	
		case 2107:
			byteArray =  BasicShapesByteArrayList.cube;
			break;
		case 2108:
			byteArray =  BasicShapesByteArrayList.diamond;
			break;
		case 2109:
			byteArray =  BasicShapesByteArrayList.donut;
			break;
		case 2110:
			byteArray =  BasicShapesByteArrayList.doublebrace;
			break;
		case 2111:
			byteArray =  BasicShapesByteArrayList.doublebracket;
			break;
		case 2112:
			byteArray =  BasicShapesByteArrayList.foldedcorner;
			break;
		case 2113:
			byteArray =  BasicShapesByteArrayList.heart;
			break;
		case 2114:
			byteArray =  BasicShapesByteArrayList.hexagon;
			break;
		case 2115:
			byteArray =  BasicShapesByteArrayList.nosymbol;
			break;	
		case 2116:
			byteArray =  BasicShapesByteArrayList.moon;
			break;				
		case 2117:
			byteArray =  BasicShapesByteArrayList.lightningbolt;
			break;
		case 2118:
			byteArray =  BasicShapesByteArrayList.oval;
			break;
		case 2119:
			byteArray =  BasicShapesByteArrayList.leftbrace;
			break;			
		case 2120:
			byteArray =  BasicShapesByteArrayList.leftbracket;
			break;
		case 2121:
			byteArray =  BasicShapesByteArrayList.isoscelestriangle;
			break;
		case 2122:
			byteArray =  BasicShapesByteArrayList.octagon;
			break;	
		case 2123:
			byteArray =  BasicShapesByteArrayList.parallelogram;
			break;
		case 2124:
			byteArray =  BasicShapesByteArrayList.smileyface;
			break;
		case 2125:
			byteArray =  BasicShapesByteArrayList.sun;
			break;
		case 2126:
			byteArray =  BasicShapesByteArrayList.trapezoid;
			break;
		case 2127:
			byteArray =  BasicShapesByteArrayList.roundedrectangle;
			break;
		case 2128:
			byteArray =  BasicShapesByteArrayList.plaque;
			break;	
		case 2129:
			byteArray =  BasicShapesByteArrayList.righttriangle;
			break;
		case 2130:
			byteArray =  BasicShapesByteArrayList.regularpentagon;
			break;
		case 2131:
			byteArray =  BasicShapesByteArrayList.rectangle;
			break;
		// Block arrows block, 2200–2227. For example, 2209 is leftarrow but 2225 is rightarrow,
		// and 2221 returns BlockArrowsByteArrayList.pentagon, which is a different field from
		// BasicShapesByteArrayList.regularpentagon at 2130.
		case 2200:
			byteArray =  BlockArrowsByteArrayList.curveddownarrow;
			break;
		case 2201:
			byteArray =  BlockArrowsByteArrayList.curvedleftarrow;
			break;
		case 2202:
			byteArray =  BlockArrowsByteArrayList.curvedrightarrow;
			break;
		case 2203:
			byteArray =  BlockArrowsByteArrayList.curveduparrow;
			break;	
		case 2204:
			byteArray =  BlockArrowsByteArrayList.bentarrow;
			break;
		case 2205:
			byteArray =  BlockArrowsByteArrayList.bentuparrow;
			break;
		case 2206:
			byteArray =  BlockArrowsByteArrayList.circularcallout;
			break;
		case 2207:
			byteArray =  BlockArrowsByteArrayList.downarrow;
			break;
		case 2208:
			byteArray =  BlockArrowsByteArrayList.downarrowcallout;
			break;
		case 2209:
			byteArray =  BlockArrowsByteArrayList.leftarrow;
			break;	
		case 2210:
			byteArray =  BlockArrowsByteArrayList.leftarrowcallout;
			break;	
		case 2211:
			byteArray =  BlockArrowsByteArrayList.leftrightarrow;
			break;	
		case 2212:
			byteArray =  BlockArrowsByteArrayList.leftrightarrowcallout;
			break;	
		case 2213:
			byteArray =  BlockArrowsByteArrayList.leftrightuparrow;
			break;	
		case 2214:
			byteArray =  BlockArrowsByteArrayList.leftuparrow;
			break;	
		case 2215:
			byteArray =  BlockArrowsByteArrayList.uturnarrow;
			break;	
		case 2216:
			byteArray =  BlockArrowsByteArrayList.uparrow;
			break;
		case 2217:
			byteArray =  BlockArrowsByteArrayList.uparrowcallout;
			break;
		case 2218:
			byteArray =  BlockArrowsByteArrayList.updownarrow;
			break;
		case 2219:
			byteArray =  BlockArrowsByteArrayList.updownarrowcallout;
			break;
		case 2220:
			byteArray =  BlockArrowsByteArrayList.stripedrightarrow;
			break;
		case 2221:
			byteArray =  BlockArrowsByteArrayList.pentagon;
			break;	
		case 2222:
			byteArray =  BlockArrowsByteArrayList.notchedrightarrow;
			break;
		case 2223:
			byteArray =  BlockArrowsByteArrayList.rightarrowcallout;
			break;	
		case 2224:
			byteArray =  BlockArrowsByteArrayList.quadarrowcallout;
			break;		
		case 2225:
			byteArray =  BlockArrowsByteArrayList.rightarrow;
			break;	
		case 2226:
			byteArray =  BlockArrowsByteArrayList.quadarrow;
			break;	
		case 2227:
			byteArray =  BlockArrowsByteArrayList.chevron;
			break;
		// Flowchart block, 2300–2327. The first code, 2300, is flowchartterminator, and the last,
		// 2327, is flowchartalternateprocess, so the numbering follows no alphabetical order of
		// the field names.
		case 2300:
			byteArray =  FlowchartByteArrayList.flowchartterminator;
			break;
		case 2301:
			byteArray =  FlowchartByteArrayList.flowchartcard;
			break;
		case 2302:
			byteArray =  FlowchartByteArrayList.flowchartcollate;
			break;
		case 2303:
			byteArray =  FlowchartByteArrayList.flowchartconnector;
			break;			
		case 2304:
			byteArray =  FlowchartByteArrayList.flowchartdata;
			break;
		case 2305:
			byteArray =  FlowchartByteArrayList.flowchartdecision;
			break;
		case 2306:
			byteArray =  FlowchartByteArrayList.flowchartdelay;
			break;	
		case 2307:
			byteArray =  FlowchartByteArrayList.flowchartdirectaccessstorage;
			break;
		case 2308:
			byteArray =  FlowchartByteArrayList.flowchartdisplay;
			break;
		case 2309:
			byteArray =  FlowchartByteArrayList.flowchartdocument;
			break;
		case 2310:
			byteArray =  FlowchartByteArrayList.flowchartextract;
			break;
		case 2311:
			byteArray =  FlowchartByteArrayList.flowchartinternalstorage;
			break;
		case 2312:
			byteArray =  FlowchartByteArrayList.flowchartmagneticdisk;
			break;	
		case 2313:
			byteArray =  FlowchartByteArrayList.flowchartmanualinput;
			break;
		case 2314:
			byteArray =  FlowchartByteArrayList.flowchartmanualoperation;
			break;				
		case 2315:
			byteArray =  FlowchartByteArrayList.flowchartmerge;
			break;	
		case 2316:
			byteArray =  FlowchartByteArrayList.flowchartmultidocument;
			break;	
		case 2317:
			byteArray =  FlowchartByteArrayList.flowchartoffpageconnector;
			break;
		case 2318:
			byteArray =  FlowchartByteArrayList.flowchartor;
			break;	
		case 2319:
			byteArray =  FlowchartByteArrayList.flowchartpredefinedprocess;
			break;
		case 2320:
			byteArray =  FlowchartByteArrayList.flowchartpreparation;
			break;	
		case 2321:
			byteArray =  FlowchartByteArrayList.flowchartprocess;
			break;
		case 2322:
			byteArray =  FlowchartByteArrayList.flowchartpunchedtape;
			break;
		case 2323:
			byteArray =  FlowchartByteArrayList.flowchartsequentialaccessstorage;
			break;
		case 2324:
			byteArray =  FlowchartByteArrayList.flowchartsort;
			break;
		case 2325:
			byteArray =  FlowchartByteArrayList.flowchartstoreddata;
			break;	
		case 2326:
			byteArray =  FlowchartByteArrayList.flowchartsummingjunction;
			break;	
		case 2327:
			byteArray =  FlowchartByteArrayList.flowchartalternateprocess;
			break;			
		// Stars and banners block, 2400–2415. The star fields at 2400–2405 are ordered by the text
		// of their names (star_16point, star_24point, star_32point, star_4point, star_5point,
		// star_8point), not by point count, so 2403 is the 4-point field.
		case 2400:
			byteArray =  StarsNBannersByteArrayList.star_16point;
			break;	
		case 2401:
			byteArray =  StarsNBannersByteArrayList.star_24point;
			break;		
		case 2402:
			byteArray =  StarsNBannersByteArrayList.star_32point;
			break;
		case 2403:
			byteArray =  StarsNBannersByteArrayList.star_4point;
			break;	
		case 2404:
			byteArray =  StarsNBannersByteArrayList.star_5point;
			break;					
		case 2405:
			byteArray =  StarsNBannersByteArrayList.star_8point;
			break;		
		case 2406:
			byteArray =  StarsNBannersByteArrayList.curveddownribbon;
			break;
		case 2407:
			byteArray =  StarsNBannersByteArrayList.curvedupribbon;
			break;
		case 2408:
			byteArray =  StarsNBannersByteArrayList.doublewave;
			break;		
		case 2409:
			byteArray =  StarsNBannersByteArrayList.explosion1;
			break;
		case 2410:
			byteArray =  StarsNBannersByteArrayList.explosion2;
			break;
		case 2411:
			byteArray =  StarsNBannersByteArrayList.downribbon;
			break;	
		case 2412:
			byteArray =  StarsNBannersByteArrayList.horizontalscroll;
			break;
		case 2413:
			byteArray =  StarsNBannersByteArrayList.verticalscroll;
			break;	
		case 2414:
			byteArray =  StarsNBannersByteArrayList.wave;
			break;	
		case 2415:
			byteArray =  StarsNBannersByteArrayList.upribbon;
			break;	
		// Callouts block, 2500–2519. The line callout variants are not grouped by number: 2500 is
		// linecallout4_noborder, 2512 is linecallout4 and 2515 is linecallout1. A variant's code
		// therefore cannot be worked out by arithmetic from its neighbours.
		case 2500:
			byteArray =  CalloutsByteArrayList.linecallout4_noborder;
			break;
		case 2501:
			byteArray =  CalloutsByteArrayList.linecallout1_accentbar;
			break;
		case 2502:
			byteArray =  CalloutsByteArrayList.linecallout1_borderandaccentbar;
			break;
		case 2503:
			byteArray =  CalloutsByteArrayList.linecallout1_noborder;
			break;			
		case 2504:
			byteArray =  CalloutsByteArrayList.linecallout2;
			break;
		case 2505:
			byteArray =  CalloutsByteArrayList.linecallout2_accentbar;
			break;
		case 2506:
			byteArray =  CalloutsByteArrayList.linecallout2_borderandaccentbar;
			break;	
		case 2507:
			byteArray =  CalloutsByteArrayList.linecallout2_noborder;
			break;
		case 2508:
			byteArray =  CalloutsByteArrayList.linecallout3;
			break;
		case 2509:
			byteArray =  CalloutsByteArrayList.linecallout3_accentbar;
			break;
		case 2510:
			byteArray =  CalloutsByteArrayList.linecallout3_borderandaccentbar;
			break;	
		case 2511:
			byteArray =  CalloutsByteArrayList.linecallout3_noborder;
			break;				
		case 2512:
			byteArray =  CalloutsByteArrayList.linecallout4;
			break;
		case 2513:
			byteArray =  CalloutsByteArrayList.linecallout4_accentbar;
			break;		
		case 2514:
			byteArray =  CalloutsByteArrayList.linecallout4_borderandaccentbar;
			break;
		case 2515:
			byteArray =  CalloutsByteArrayList.linecallout1;
			break;		
		case 2516:
			byteArray =  CalloutsByteArrayList.cloudcallout;
			break;	
		case 2517:
			byteArray =  CalloutsByteArrayList.ovalcallout;
			break;
		case 2518:
			byteArray =  CalloutsByteArrayList.roundedrectangularcallout;
			break;	
		case 2519:
			byteArray =  CalloutsByteArrayList.rectangularcallout;
			break;		
		}
		// Returns the holder's field itself rather than a copy, so a caller that writes into the
		// result changes those bytes for every later lookup of the same code.
		return byteArray;
	}
}
