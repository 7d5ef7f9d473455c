/*
 * Defines the numeric codes that name toolbar images, as short constants that
 * ToolBarImageList.getImageByteArrayByImageNumber switches on to find each image's bytes. Codes
 * are grouped by category in blocks that start at multiples of 100: chart from 3000, drawing from
 * 3100, picture from 3200, picture-drawing from 3300, 3D from 3400 and table from 3500, plus a
 * lone null_image at 3900. Within each block the numbers run without gaps from the base. Every
 * constant declared here has a matching case in that lookup switch.
 */
package com.dormedor.toolbar.images;

/**
 * Holds only static final constants and no behaviour. Each constant is a compile-time constant, so
 * its value is inlined into any class that uses it, and changing a number here means recompiling
 * those classes too.
 */
public class ToolBarImageStaticValues {

	/*
	 * ---------------------------------IMAGES------------------------------
	 */
	/*
	 * ------------------CHART-----------------
	 */

	public static final short ch_xy_scatter = 3000;
	/**
	 * Chart codes run from ch_xy_scatter at 3000 to ch_column at 3026, twenty-seven values with no
	 * gaps, so the next free chart value is 3027.
	 */
	public static final short ch_3dbar = 3001;
	public static final short ch_3dcolumn = 3002;
	public static final short ch_3dline = 3003;
	public static final short ch_3dpie = 3004;
	public static final short ch_3dsurface = 3005;
	public static final short ch_area = 3006;
	public static final short ch_bar = 3007;
	public static final short ch_bubble = 3008;
	public static final short ch_chart = 3009;
	public static final short ch_chartcolumn = 3010;
	public static final short ch_chartdatatable = 3011;
	public static final short ch_chartformat = 3012;
	public static final short ch_chartlegend = 3013;
	public static final short ch_chartrotation_0 = 3014;
	public static final short ch_chartrotation_1 = 3015;
	public static final short ch_chartrow = 3016;
	public static final short ch_stackedcolumn = 3017;
	public static final short ch_cone = 3018;
	public static final short ch_cylinder = 3019;
	public static final short ch_doughnut = 3020;
	public static final short ch_line = 3021;
	public static final short ch_pie = 3022;
	public static final short ch_pyramid = 3023;
	public static final short ch_rader = 3024;
	public static final short ch_3darea = 3025;
	public static final short ch_column = 3026;

	/*
	 * ------------------DRAWING-----------------
	 */

	public static final short d_ungroup = 3100;
	/**
	 * Drawing codes continue from d_ungroup at 3100 to d_basicshapes at 3117, eighteen values.
	 */
	public static final short d_blockarrows = 3101;
	public static final short d_callouts = 3102;
	public static final short d_flowchart = 3103;
	public static final short d_group = 3104;
	public static final short d_line = 3105;
	public static final short d_orderbf = 3106;
	public static final short d_orderbifot = 3107;
	public static final short d_orderbtf = 3108;
	public static final short d_ordersb = 3109;
	public static final short d_ordersbt = 3110;
	public static final short d_orderstb = 3111;
	public static final short d_regroup = 3112;
	public static final short d_rotateleft = 3113;
	public static final short d_rotateright = 3114;
	public static final short d_selectobject = 3115;
	public static final short d_starnbanners = 3116;
	public static final short d_basicshapes = 3117;

	/*
	 * ------------------PICTURE-----------------
	 */

	public static final short p_transparentcolor = 3200;
	/**
	 * Picture codes continue from p_transparentcolor at 3200 to p_crop at 3206, seven values.
	 */
	public static final short p_imagecontrol = 3201;
	public static final short p_insertpicture = 3202;
	public static final short p_lessbrightness = 3203;
	public static final short p_morebrightness = 3204;
	public static final short p_resetpicture = 3205;
	public static final short p_crop = 3206;

	/*
	 * ------------------PICTURE-DRAWING-----------------
	 */

	public static final short pd_linestyle = 3300;
	/**
	 * Picture-drawing codes continue from pd_linestyle at 3300 to pd_editwrappoints at 3322. Name
	 * suffixes are not numbers: pd_line0_25 is 3309 and pd_line6 is 3312.
	 */
	public static final short pd_dash1 = 3301;
	public static final short pd_dash2 = 3302;
	public static final short pd_dash3 = 3303;
	public static final short pd_dashstyle = 3304;
	public static final short pd_fillcolor = 3305;
	public static final short pd_fliphorizontal = 3306;
	public static final short pd_flipvertical = 3307;
	public static final short pd_formatobject = 3308;
	public static final short pd_line0_25 = 3309;
	public static final short pd_line1 = 3310;
	public static final short pd_line3 = 3311;
	public static final short pd_line6 = 3312;
	public static final short pd_linecolor = 3313;
	public static final short pd_caption = 3314;

	/**
	 * The blank line does not break the run: pd_textwrapping takes 3315, straight after pd_caption
	 * at 3314.
	 */
	public static final short pd_textwrapping = 3315;
	public static final short pd_square = 3316;
	public static final short pd_tight = 3317;
	public static final short pd_behindtext = 3318;
	public static final short pd_infrontoftext = 3319;
	public static final short pd_topandbottom = 3320;
	public static final short pd_inlinetext = 3321;
	public static final short pd_editwrappoints = 3322;

	/*
	 * ------------------3D-----------------
	 */

	public static final short td_tiltup = 3400;
	/**
	 * 3D codes continue from td_tiltup at 3400 to td_3dcolor at 3427, twenty-eight values.
	 */
	public static final short td_3don_off = 3401;
	public static final short td_depth = 3402;
	public static final short td_lighting = 3403;
	public static final short td_lighting_0 = 3404;
	public static final short td_lighting_1 = 3405;
	public static final short td_lighting_2 = 3406;
	public static final short td_lighting_3 = 3407;
	public static final short td_lighting_4 = 3408;
	public static final short td_lighting_5 = 3409;
	public static final short td_lighting_6 = 3410;
	public static final short td_lighting_7 = 3411;
	public static final short td_lighting_8 = 3412;

	/**
	 * td_lighting_80 is 3413, one above td_lighting_8 at 3412, so the suffix 80 does not give the
	 * offset from 3400; the eight codes from 80 to 87 fill 3413 to 3420.
	 */
	public static final short td_lighting_80 = 3413;
	public static final short td_lighting_81 = 3414;
	public static final short td_lighting_82 = 3415;
	public static final short td_lighting_83 = 3416;
	public static final short td_lighting_84 = 3417;
	public static final short td_lighting_85 = 3418;
	public static final short td_lighting_86 = 3419;
	public static final short td_lighting_87 = 3420;

	/**
	 * The surface, tilt and color codes resume at 3421, directly after td_lighting_87.
	 */
	public static final short td_surface = 3421;
	public static final short td_surfacematte = 3422;
	public static final short td_surfacewireframe = 3423;
	public static final short td_tiltdown = 3424;
	public static final short td_tiltleft = 3425;
	public static final short td_tiltright = 3426;
	public static final short td_3dcolor = 3427;

	/*
	 * ------------------TABLE-----------------
	 */

	public static final short tb_drawtable = 3500;
	/**
	 * Table codes continue from tb_drawtable at 3500 to tb_deletecells at 3538, thirty-nine
	 * values, the largest block.
	 */
	public static final short tb_eraser = 3501;
	public static final short tb_outsideborder = 3502;
	public static final short tb_insideborder = 3503;
	public static final short tb_border = 3504;
	public static final short tb_noneborder = 3505;

	public static final short tb_topborder = 3506;
	public static final short tb_bottomborder = 3507;
	public static final short tb_leftborder = 3508;
	public static final short tb_rightborder = 3509;
	public static final short tb_insidehorizontalborder = 3510;
	public static final short tb_insideverticalborder = 3511;

	public static final short tb_descendingdiagonal = 3512;
	public static final short tb_ascendingdiagonal = 3513;
	public static final short tb_drawborder = 3514;
	public static final short tb_eraserborder = 3515;
	public static final short tb_bordercolor = 3516;
	public static final short tb_mergecells = 3517;
	public static final short tb_splitcells = 3518;
	public static final short tb_insertcolumns = 3519;
	public static final short tb_insertrows = 3520;
	public static final short tb_insertcells = 3521;
	public static final short tb_aligntopleft = 3522;
	public static final short tb_aligntopcenter = 3523;
	public static final short tb_aligntopright = 3524;

	public static final short tb_aligncenterleft = 3525;
	public static final short tb_aligncentercenter = 3526;
	public static final short tb_aligncenterright = 3527;
	public static final short tb_alignbottomleft = 3528;
	public static final short tb_alignbottomcenter = 3529;
	public static final short tb_alignbottomright = 3530;
	public static final short tb_distributerowsevenly = 3531;
	public static final short tb_distributecolumnsevenly = 3532;
	public static final short tb_hidegridlines = 3533;
	public static final short tb_inserttable = 3534;
	public static final short tb_deletetable = 3535;
	public static final short tb_deletecolumns = 3536;
	public static final short tb_deleterows = 3537;
	public static final short tb_deletecells = 3538;

	/**
	 * null_image sits at 3900, outside every category block, and has its own case in the lookup.
	 * Every value here fits in a short, whose maximum is 32767.
	 */
	public static final short null_image = 3900;

}
