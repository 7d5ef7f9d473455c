/*
 * Assigns a fixed short code to each auto-shape image, grouped by the hundreds: 2000s for lines
 * and freehand strokes, 2100s for basic shapes, 2200s for arrows, 2300s for flowchart symbols,
 * 2400s for stars and banners and 2500s for callouts. Within a group the codes run from the group
 * base in steps of one with no gaps, so dividing a code by 100 gives its group; for example, 2305
 * / 100 = 23, the flowchart block. The class holds only constants and has no state or behaviour.
 */
package com.dormedor.tautoshape.images;

/**
 * All members are public static final shorts with literal values, so they are compile-time
 * constants that Java copies into the classes that use them, and changing a value needs those
 * classes rebuilt. Every value lies between 2000 and 2519, well inside the short range of -32768
 * to 32767.
 */
public class TAutoShapeImageStaticValues {

  /**
   * Line and freehand group, 2000 to 2005; the next free code here is 2006.
   */
  public static final short scribble = 2000; 
  public static final short curve = 2001; 
  public static final short freeform = 2002; 
  public static final short line = 2003; 
  public static final short arrow = 2004; 
  public static final short doublearrow = 2005; 


  /**
   * Basic shape group, 2100 to 2131; a new basic shape would take 2132, and codes must stay below
   * 2200 or they fall into the arrow block.
   */
  public static final short arc = 2100; 
  public static final short bevel = 2101; 
  public static final short rightbracket = 2102; 
  public static final short rightbrace = 2103; 
  public static final short blockarc = 2104; 
  public static final short can = 2105; 
  public static final short cross = 2106; 
  public static final short cube = 2107; 
  public static final short diamond = 2108; 
  public static final short donut = 2109; 
  public static final short doublebrace = 2110; 
  public static final short doublebracket = 2111; 
  public static final short foldedcorner = 2112; 
  public static final short heart = 2113; 
  public static final short hexagon = 2114; 
  public static final short nosymbol = 2115; 
  public static final short moon = 2116; 
  public static final short lightningbolt = 2117; 
  public static final short oval = 2118; 
  public static final short leftbrace = 2119; 
  public static final short leftbracket = 2120; 
  public static final short isoscelestriangle = 2121; 
  public static final short octagon = 2122; 
  public static final short parallelogram = 2123; 
  public static final short smileyface = 2124; 
  public static final short sun = 2125; 
  public static final short trapezoid = 2126; 
  public static final short roundedrectangle = 2127; 
  public static final short plaque = 2128; 
  public static final short righttriangle = 2129; 
  public static final short regularpentagon = 2130; 
  public static final short rectangle = 2131; 


  //ARROWS
  public static final short curveddownarrow = 2200; 
  public static final short curvedleftarrow = 2201; 
  public static final short curvedrightarrow = 2202; 
  public static final short curveduparrow = 2203; 
  public static final short bentarrow = 2204; 
  public static final short bentuparrow = 2205; 
  public static final short circularcallout = 2206; 
  public static final short downarrow = 2207; 
  public static final short downarrowcallout = 2208; 
  public static final short leftarrow = 2209; 
  public static final short leftarrowcallout = 2210; 
  public static final short leftrightarrow = 2211; 
  public static final short leftrightarrowcallout = 2212; 
  public static final short leftrightuparrow = 2213; 
  public static final short leftuparrow = 2214; 
  public static final short uturnarrow = 2215; 
  public static final short uparrow = 2216; 
  public static final short uparrowcallout = 2217; 
  public static final short updownarrow = 2218; 
  public static final short updownarrowcallout = 2219; 


  /**
   * These follow straight on from 2219, so this run is still part of the arrow block, at 2220 to
   * 2227; the next free arrow code is 2228.
   */
  public static final short stripedrightarrow = 2220; 
  public static final short pentagon = 2221; 
  public static final short notchedrightarrow = 2222; 
  public static final short rightarrowcallout = 2223; 
  public static final short quadarrowcallout = 2224; 
  public static final short rightarrow = 2225; 
  public static final short quadarrow = 2226; 
  public static final short chevron = 2227; 


  //FLOWCHARTS
  public static final short flowchartterminator = 2300; 
  public static final short flowchartcard = 2301; 
  public static final short flowchartcollate = 2302; 
  public static final short flowchartconnector = 2303; 
  public static final short flowchartdata = 2304; 
  public static final short flowchartdecision = 2305; 
  public static final short flowchartdelay = 2306; 
  public static final short flowchartdirectaccessstorage = 2307; 
  public static final short flowchartdisplay = 2308; 
  public static final short flowchartdocument = 2309; 
  public static final short flowchartextract = 2310; 
  public static final short flowchartinternalstorage = 2311; 
  public static final short flowchartmagneticdisk = 2312; 
  public static final short flowchartmanualinput = 2313; 
  public static final short flowchartmanualoperation = 2314; 
  public static final short flowchartmerge = 2315; 
  public static final short flowchartmultidocument = 2316; 
  public static final short flowchartoffpageconnector = 2317; 
  public static final short flowchartor = 2318; 
  public static final short flowchartpredefinedprocess = 2319; 
  public static final short flowchartpreparation = 2320; 
  public static final short flowchartprocess = 2321; 
  public static final short flowchartpunchedtape = 2322; 
  public static final short flowchartsequentialaccessstorage = 2323; 
  public static final short flowchartsort = 2324; 
  public static final short flowchartstoreddata = 2325; 
  public static final short flowchartsummingjunction = 2326; 
  public static final short flowchartalternateprocess = 2327; 


  
  //STARS AND BANNERS
  public static final short star_16point = 2400; 
  public static final short star_24point = 2401; 
  public static final short star_32point = 2402; 
  public static final short star_4point = 2403; 
  public static final short star_5point = 2404; 
  public static final short star_8point = 2405; 
  public static final short curveddownribbon = 2406; 
  public static final short curvedupribbon = 2407; 
  public static final short doublewave = 2408; 
  public static final short explosion1 = 2409; 
  public static final short explosion2 = 2410; 
  public static final short downribbon = 2411; 
  public static final short horizontalscroll = 2412; 
  public static final short verticalscroll = 2413; 
  public static final short wave = 2414; 
  public static final short upribbon = 2415; 


  //CALLOUTS
  public static final short linecallout4_noborder      = 2500;
  public static final short linecallout1_accentbar     = 2501;
  public static final short linecallout1_borderandaccentbar = 2502;
  public static final short linecallout1_noborder      = 2503;
  public static final short linecallout2               = 2504;
  public static final short linecallout2_accentbar     = 2505;
  public static final short linecallout2_borderandaccentbar = 2506;
  public static final short linecallout2_noborder      = 2507;
  public static final short linecallout3               = 2508;
  public static final short linecallout3_accentbar     = 2509;
  public static final short linecallout3_borderandaccentbar = 2510;
  public static final short linecallout3_noborder      = 2511;
  public static final short linecallout4               = 2512;
  public static final short linecallout4_accentbar     = 2513;
  public static final short linecallout4_borderandaccentbar = 2514;
  public static final short linecallout1               = 2515;
  /**
   * Shaped callouts close the block at 2516 to 2519; the next free callout code is 2520.
   */
  public static final short cloudcallout               = 2516;
  public static final short ovalcallout                = 2517;
  public static final short roundedrectangularcallout  = 2518;
  public static final short rectangularcallout         = 2519;

}
