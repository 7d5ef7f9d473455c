/*
 * Turns a numeric toolbar image code into the byte array that holds that image's data. A single
 * static method switches over the short constants declared in ToolBarImageStaticValues. For each
 * code it picks the static field of the same name from one of six holder classes, one per
 * category: chart, drawing, picture, picture-drawing, 3D and table. The class keeps no state
 * between calls, so calls need no order, and a given code always resolves to the same holder
 * field. A code that matches no case yields null rather than an exception.
 */
package com.dormedor.toolbar.images;

/**
 * Declares no fields and no instance members, so an instance would carry nothing; the lookup below
 * is static and is reached through the class name.
 */
public class ToolBarImageList {

	/**
	 * Gets its result from one switch on imageNumber: each case assigns a single holder field to
	 * byteArray and breaks, and whatever byteArray then holds is returned. No copy is made here,
	 * so a caller that writes into the returned array changes the array object that the holder
	 * field refers to, and later lookups of that code see the change. Any short outside the listed
	 * constants, for example 2999, 3027 or 0, passes every case, and the method returns null, so
	 * callers need a null check before reading bytes.
	 */
	public static byte[] getImageByteArrayByImageNumber(short imageNumber) {
		// Starting at null gives the method a value to return when no case matches. Without this
		// initializer the method would not compile, because Java requires a local to be definitely
		// assigned before it is read, and this switch has no default branch. The cast on null has
		// no effect at runtime.
		byte[] byteArray = (byte[]) null;
		// Each case label is a static final short from ToolBarImageStaticValues with a constant
		// initializer, which is what Java requires of a case label. If two such constants shared a
		// value, this switch would stop compiling with a duplicate label, so a new code needs a
		// value that no other constant uses. Every case ends in break, so at most one assignment
		// happens per call. The cases follow the constants' numeric order, but that order carries
		// no meaning, since a switch matches by value.
		switch (imageNumber) {
		// Chart codes 3000 to 3026 read from ChartImageByteArrayList. Here, as in every other
		// case, the field name matches the constant name; for example, ch_pie, which is 3022,
		// returns ChartImageByteArrayList.ch_pie.
		case ToolBarImageStaticValues.ch_xy_scatter:
			byteArray = ChartImageByteArrayList.ch_xy_scatter;
			break;
		case ToolBarImageStaticValues.ch_3dbar:
			byteArray = ChartImageByteArrayList.ch_3dbar;
			break;
		case ToolBarImageStaticValues.ch_3dcolumn:
			byteArray = ChartImageByteArrayList.ch_3dcolumn;
			break;
		case ToolBarImageStaticValues.ch_3dline:
			byteArray = ChartImageByteArrayList.ch_3dline;
			break;
		case ToolBarImageStaticValues.ch_3dpie:
			byteArray = ChartImageByteArrayList.ch_3dpie;
			break;
		case ToolBarImageStaticValues.ch_3dsurface:
			byteArray = ChartImageByteArrayList.ch_3dsurface;
			break;
		case ToolBarImageStaticValues.ch_area:
			byteArray = ChartImageByteArrayList.ch_area;
			break;
		case ToolBarImageStaticValues.ch_bar:
			byteArray = ChartImageByteArrayList.ch_bar;
			break;
		case ToolBarImageStaticValues.ch_bubble:
			byteArray = ChartImageByteArrayList.ch_bubble;
			break;
		case ToolBarImageStaticValues.ch_chart:
			byteArray = ChartImageByteArrayList.ch_chart;
			break;
		case ToolBarImageStaticValues.ch_chartcolumn:
			byteArray = ChartImageByteArrayList.ch_chartcolumn;
			break;
		case ToolBarImageStaticValues.ch_chartdatatable:
			byteArray = ChartImageByteArrayList.ch_chartdatatable;
			break;
		case ToolBarImageStaticValues.ch_chartformat:
			byteArray = ChartImageByteArrayList.ch_chartformat;
			break;

		case ToolBarImageStaticValues.ch_chartlegend:
			byteArray = ChartImageByteArrayList.ch_chartlegend;
			break;
		// The two rotation codes, 3014 and 3015, are separate cases that read separate fields, so
		// each can return its own array.
		case ToolBarImageStaticValues.ch_chartrotation_0:
			byteArray = ChartImageByteArrayList.ch_chartrotation_0;
			break;
		case ToolBarImageStaticValues.ch_chartrotation_1:
			byteArray = ChartImageByteArrayList.ch_chartrotation_1;
			break;
		case ToolBarImageStaticValues.ch_chartrow:
			byteArray = ChartImageByteArrayList.ch_chartrow;
			break;
		case ToolBarImageStaticValues.ch_stackedcolumn:
			byteArray = ChartImageByteArrayList.ch_stackedcolumn;
			break;
		case ToolBarImageStaticValues.ch_cone:
			byteArray = ChartImageByteArrayList.ch_cone;
			break;

		case ToolBarImageStaticValues.ch_cylinder:
			byteArray = ChartImageByteArrayList.ch_cylinder;
			break;
		case ToolBarImageStaticValues.ch_doughnut:
			byteArray = ChartImageByteArrayList.ch_doughnut;
			break;
		case ToolBarImageStaticValues.ch_line:
			byteArray = ChartImageByteArrayList.ch_line;
			break;
		case ToolBarImageStaticValues.ch_pie:
			byteArray = ChartImageByteArrayList.ch_pie;
			break;
		case ToolBarImageStaticValues.ch_pyramid:
			byteArray = ChartImageByteArrayList.ch_pyramid;
			break;
		case ToolBarImageStaticValues.ch_rader:
			byteArray = ChartImageByteArrayList.ch_rader;
			break;
		case ToolBarImageStaticValues.ch_3darea:
			byteArray = ChartImageByteArrayList.ch_3darea;
			break;
		case ToolBarImageStaticValues.ch_column:
			byteArray = ChartImageByteArrayList.ch_column;
			break;
		// Drawing codes 3100 to 3117 read from DrawingImageByteArrayList, eighteen cases in all.
		case ToolBarImageStaticValues.d_ungroup:
			byteArray = DrawingImageByteArrayList.d_ungroup;
			break;
		case ToolBarImageStaticValues.d_blockarrows:
			byteArray = DrawingImageByteArrayList.d_blockarrows;
			break;

		case ToolBarImageStaticValues.d_callouts:
			byteArray = DrawingImageByteArrayList.d_callouts;
			break;
		case ToolBarImageStaticValues.d_flowchart:
			byteArray = DrawingImageByteArrayList.d_flowchart;
			break;

		case ToolBarImageStaticValues.d_group:
			byteArray = DrawingImageByteArrayList.d_group;
			break;

		case ToolBarImageStaticValues.d_line:
			byteArray = DrawingImageByteArrayList.d_line;
			break;

		case ToolBarImageStaticValues.d_orderbf:
			byteArray = DrawingImageByteArrayList.d_orderbf;
			break;
		case ToolBarImageStaticValues.d_orderbifot:
			byteArray = DrawingImageByteArrayList.d_orderbifot;
			break;
		case ToolBarImageStaticValues.d_orderbtf:

			byteArray = DrawingImageByteArrayList.d_orderbtf;
			break;
		case ToolBarImageStaticValues.d_ordersb:

			byteArray = DrawingImageByteArrayList.d_ordersb;
			break;
		case ToolBarImageStaticValues.d_ordersbt:
			byteArray = DrawingImageByteArrayList.d_ordersbt;
			break;
		case ToolBarImageStaticValues.d_orderstb:
			byteArray = DrawingImageByteArrayList.d_orderstb;
			break;
		case ToolBarImageStaticValues.d_regroup:
			byteArray = DrawingImageByteArrayList.d_regroup;
			break;
		case ToolBarImageStaticValues.d_rotateleft:

			byteArray = DrawingImageByteArrayList.d_rotateleft;
			break;
		case ToolBarImageStaticValues.d_rotateright:
			byteArray = DrawingImageByteArrayList.d_rotateright;
			break;

		case ToolBarImageStaticValues.d_selectobject:
			byteArray = DrawingImageByteArrayList.d_selectobject;
			break;
		case ToolBarImageStaticValues.d_starnbanners:
			byteArray = DrawingImageByteArrayList.d_starnbanners;
			break;
		case ToolBarImageStaticValues.d_basicshapes:
			byteArray = DrawingImageByteArrayList.d_basicshapes;
			break;
		// Picture codes 3200 to 3206 read from PictureImageByteArrayList, seven cases in all.
		case ToolBarImageStaticValues.p_transparentcolor:
			byteArray = PictureImageByteArrayList.p_transparentcolor;
			break;
		case ToolBarImageStaticValues.p_imagecontrol:
			byteArray = PictureImageByteArrayList.p_imagecontrol;
			break;

		case ToolBarImageStaticValues.p_insertpicture:
			byteArray = PictureImageByteArrayList.p_insertpicture;
			break;
		case ToolBarImageStaticValues.p_lessbrightness:
			byteArray = PictureImageByteArrayList.p_lessbrightness;
			break;
		case ToolBarImageStaticValues.p_morebrightness:
			byteArray = PictureImageByteArrayList.p_morebrightness;
			break;

		case ToolBarImageStaticValues.p_resetpicture:
			byteArray = PictureImageByteArrayList.p_resetpicture;
			break;
		case ToolBarImageStaticValues.p_crop:
			byteArray = PictureImageByteArrayList.p_crop;
			break;
		// Picture-drawing codes 3300 to 3322 read from PictureDrawingImageByteArrayList,
		// twenty-three cases in all.
		case ToolBarImageStaticValues.pd_linestyle:

			byteArray = PictureDrawingImageByteArrayList.pd_linestyle;
			break;
		case ToolBarImageStaticValues.pd_dash1:
			byteArray = PictureDrawingImageByteArrayList.pd_dash1;
			break;
		case ToolBarImageStaticValues.pd_dash2:
			byteArray = PictureDrawingImageByteArrayList.pd_dash2;
			break;

		case ToolBarImageStaticValues.pd_dash3:
			byteArray = PictureDrawingImageByteArrayList.pd_dash3;
			break;
		case ToolBarImageStaticValues.pd_dashstyle:

			byteArray = PictureDrawingImageByteArrayList.pd_dashstyle;
			break;
		case ToolBarImageStaticValues.pd_fillcolor:
			byteArray = PictureDrawingImageByteArrayList.pd_fillcolor;
			break;
		case ToolBarImageStaticValues.pd_fliphorizontal:
			byteArray = PictureDrawingImageByteArrayList.pd_fliphorizontal;
			break;
		case ToolBarImageStaticValues.pd_flipvertical:
			byteArray = PictureDrawingImageByteArrayList.pd_flipvertical;
			break;
		case ToolBarImageStaticValues.pd_formatobject:
			byteArray = PictureDrawingImageByteArrayList.pd_formatobject;
			break;
		case ToolBarImageStaticValues.pd_line0_25:
			byteArray = PictureDrawingImageByteArrayList.pd_line0_25;
			break;
		case ToolBarImageStaticValues.pd_line1:
			byteArray = PictureDrawingImageByteArrayList.pd_line1;
			break;
		case ToolBarImageStaticValues.pd_line3:
			byteArray = PictureDrawingImageByteArrayList.pd_line3;
			break;
		case ToolBarImageStaticValues.pd_line6:
			byteArray = PictureDrawingImageByteArrayList.pd_line6;
			break;
		case ToolBarImageStaticValues.pd_linecolor:
			byteArray = PictureDrawingImageByteArrayList.pd_linecolor;
			break;

		case ToolBarImageStaticValues.pd_caption:

			byteArray = PictureDrawingImageByteArrayList.pd_caption;
			break;

		case ToolBarImageStaticValues.pd_textwrapping:

			byteArray = PictureDrawingImageByteArrayList.pd_textwrapping;
			break;
		case ToolBarImageStaticValues.pd_square:

			byteArray = PictureDrawingImageByteArrayList.pd_square;
			break;
		case ToolBarImageStaticValues.pd_tight:

			byteArray = PictureDrawingImageByteArrayList.pd_tight;
			break;
		case ToolBarImageStaticValues.pd_behindtext:

			byteArray = PictureDrawingImageByteArrayList.pd_behindtext;
			break;
		case ToolBarImageStaticValues.pd_infrontoftext:

			byteArray = PictureDrawingImageByteArrayList.pd_infrontoftext;
			break;
		case ToolBarImageStaticValues.pd_topandbottom:

			byteArray = PictureDrawingImageByteArrayList.pd_topandbottom;
			break;
		case ToolBarImageStaticValues.pd_inlinetext:

			byteArray = PictureDrawingImageByteArrayList.pd_inlinetext;
			break;
		case ToolBarImageStaticValues.pd_editwrappoints:

			byteArray = PictureDrawingImageByteArrayList.pd_editwrappoints;
			break;
		// 3D codes 3400 to 3427 read from ThreeDImageByteArrayList. The lighting codes are not
		// numbered by their suffix: td_lighting_0 is 3404 and td_lighting_80 is 3413. A caller
		// must therefore pass the named constant and cannot build the code from the suffix.
		case ToolBarImageStaticValues.td_tiltup:

			byteArray = ThreeDImageByteArrayList.td_tiltup;
			break;

		case ToolBarImageStaticValues.td_3don_off:

			byteArray = ThreeDImageByteArrayList.td_3don_off;
			break;
		case ToolBarImageStaticValues.td_depth:

			byteArray = ThreeDImageByteArrayList.td_depth;
			break;
		case ToolBarImageStaticValues.td_lighting:

			byteArray = ThreeDImageByteArrayList.td_lighting;
			break;
		// td_lighting_0 through td_lighting_8 occupy the nine consecutive codes 3404 to 3412, each
		// with its own field.
		case ToolBarImageStaticValues.td_lighting_0:

			byteArray = ThreeDImageByteArrayList.td_lighting_0;
			break;
		case ToolBarImageStaticValues.td_lighting_1:

			byteArray = ThreeDImageByteArrayList.td_lighting_1;
			break;

		case ToolBarImageStaticValues.td_lighting_2:

			byteArray = ThreeDImageByteArrayList.td_lighting_2;
			break;

		case ToolBarImageStaticValues.td_lighting_3:

			byteArray = ThreeDImageByteArrayList.td_lighting_3;
			break;

		case ToolBarImageStaticValues.td_lighting_4:

			byteArray = ThreeDImageByteArrayList.td_lighting_4;
			break;

		case ToolBarImageStaticValues.td_lighting_5:

			byteArray = ThreeDImageByteArrayList.td_lighting_5;
			break;

		case ToolBarImageStaticValues.td_lighting_6:

			byteArray = ThreeDImageByteArrayList.td_lighting_6;
			break;

		case ToolBarImageStaticValues.td_lighting_7:

			byteArray = ThreeDImageByteArrayList.td_lighting_7;
			break;

		case ToolBarImageStaticValues.td_lighting_8:

			byteArray = ThreeDImageByteArrayList.td_lighting_8;
			break;
		// td_lighting_80 through td_lighting_87 continue directly after td_lighting_8, at 3413 to
		// 3420.
		case ToolBarImageStaticValues.td_lighting_80:

			byteArray = ThreeDImageByteArrayList.td_lighting_80;
			break;
		case ToolBarImageStaticValues.td_lighting_81:

			byteArray = ThreeDImageByteArrayList.td_lighting_81;
			break;
		case ToolBarImageStaticValues.td_lighting_82:

			byteArray = ThreeDImageByteArrayList.td_lighting_82;
			break;
		case ToolBarImageStaticValues.td_lighting_83:

			byteArray = ThreeDImageByteArrayList.td_lighting_83;
			break;
		case ToolBarImageStaticValues.td_lighting_84:

			byteArray = ThreeDImageByteArrayList.td_lighting_84;
			break;
		case ToolBarImageStaticValues.td_lighting_85:

			byteArray = ThreeDImageByteArrayList.td_lighting_85;
			break;
		case ToolBarImageStaticValues.td_lighting_86:

			byteArray = ThreeDImageByteArrayList.td_lighting_86;
			break;
		case ToolBarImageStaticValues.td_lighting_87:

			byteArray = ThreeDImageByteArrayList.td_lighting_87;
			break;

		// td_surface resumes the 3D block at 3421, right after the last lighting code at 3420.
		case ToolBarImageStaticValues.td_surface:

			byteArray = ThreeDImageByteArrayList.td_surface;
			break;
		case ToolBarImageStaticValues.td_surfacematte:

			byteArray = ThreeDImageByteArrayList.td_surfacematte;
			break;

		case ToolBarImageStaticValues.td_surfacewireframe:

			byteArray = ThreeDImageByteArrayList.td_surfacewireframe;
			break;
		case ToolBarImageStaticValues.td_tiltdown:

			byteArray = ThreeDImageByteArrayList.td_tiltdown;
			break;
		case ToolBarImageStaticValues.td_tiltleft:

			byteArray = ThreeDImageByteArrayList.td_tiltleft;
			break;
		case ToolBarImageStaticValues.td_tiltright:

			byteArray = ThreeDImageByteArrayList.td_tiltright;
			break;
		case ToolBarImageStaticValues.td_3dcolor:

			byteArray = ThreeDImageByteArrayList.td_3dcolor;
			break;
		// Table codes 3500 to 3538 read from TableImageByteArrayList; with thirty-nine cases, this
		// is the largest group.
		case ToolBarImageStaticValues.tb_drawtable:

			byteArray = TableImageByteArrayList.tb_drawtable;
			break;
		case ToolBarImageStaticValues.tb_eraser:

			byteArray = TableImageByteArrayList.tb_eraser;
			break;
		case ToolBarImageStaticValues.tb_outsideborder:

			byteArray = TableImageByteArrayList.tb_outsideborder;
			break;
		case ToolBarImageStaticValues.tb_insideborder:

			byteArray = TableImageByteArrayList.tb_insideborder;
			break;
		case ToolBarImageStaticValues.tb_border:

			byteArray = TableImageByteArrayList.tb_border;
			break;
		case ToolBarImageStaticValues.tb_noneborder:

			byteArray = TableImageByteArrayList.tb_noneborder;
			break;
		case ToolBarImageStaticValues.tb_topborder:

			byteArray = TableImageByteArrayList.tb_topborder;
			break;
		case ToolBarImageStaticValues.tb_bottomborder:

			byteArray = TableImageByteArrayList.tb_bottomborder;
			break;
		case ToolBarImageStaticValues.tb_leftborder:

			byteArray = TableImageByteArrayList.tb_leftborder;
			break;
		case ToolBarImageStaticValues.tb_rightborder:

			byteArray = TableImageByteArrayList.tb_rightborder;
			break;
		case ToolBarImageStaticValues.tb_insidehorizontalborder:

			byteArray = TableImageByteArrayList.tb_insidehorizontalborder;
			break;
		case ToolBarImageStaticValues.tb_insideverticalborder:

			byteArray = TableImageByteArrayList.tb_insideverticalborder;
			break;
		case ToolBarImageStaticValues.tb_descendingdiagonal:

			byteArray = TableImageByteArrayList.tb_descendingdiagonal;
			break;
		case ToolBarImageStaticValues.tb_ascendingdiagonal:

			byteArray = TableImageByteArrayList.tb_ascendingdiagonal;
			break;
		case ToolBarImageStaticValues.tb_drawborder:

			byteArray = TableImageByteArrayList.tb_drawborder;
			break;
		case ToolBarImageStaticValues.tb_eraserborder:

			byteArray = TableImageByteArrayList.tb_eraserborder;
			break;
		case ToolBarImageStaticValues.tb_bordercolor:

			byteArray = TableImageByteArrayList.tb_bordercolor;
			break;
		case ToolBarImageStaticValues.tb_mergecells:

			byteArray = TableImageByteArrayList.tb_mergecells;
			break;
		case ToolBarImageStaticValues.tb_splitcells:

			byteArray = TableImageByteArrayList.tb_splitcells;
			break;
		case ToolBarImageStaticValues.tb_insertcolumns:

			byteArray = TableImageByteArrayList.tb_insertcolumns;
			break;
		case ToolBarImageStaticValues.tb_insertrows:

			byteArray = TableImageByteArrayList.tb_insertrows;
			break;
		case ToolBarImageStaticValues.tb_insertcells:

			byteArray = TableImageByteArrayList.tb_insertcells;
			break;
		// The nine alignment codes, 3522 to 3530, come in three groups of three (top, center and
		// bottom), each covering left, center and right.
		case ToolBarImageStaticValues.tb_aligntopleft:

			byteArray = TableImageByteArrayList.tb_aligntopleft;
			break;
		case ToolBarImageStaticValues.tb_aligntopcenter:

			byteArray = TableImageByteArrayList.tb_aligntopcenter;
			break;
		case ToolBarImageStaticValues.tb_aligntopright:

			byteArray = TableImageByteArrayList.tb_aligntopright;
			break;
		case ToolBarImageStaticValues.tb_aligncenterleft:

			byteArray = TableImageByteArrayList.tb_aligncenterleft;
			break;
		case ToolBarImageStaticValues.tb_aligncentercenter:

			byteArray = TableImageByteArrayList.tb_aligncentercenter;
			break;
		case ToolBarImageStaticValues.tb_aligncenterright:

			byteArray = TableImageByteArrayList.tb_aligncenterright;
			break;
		case ToolBarImageStaticValues.tb_alignbottomleft:

			byteArray = TableImageByteArrayList.tb_alignbottomleft;
			break;
		case ToolBarImageStaticValues.tb_alignbottomcenter:

			byteArray = TableImageByteArrayList.tb_alignbottomcenter;
			break;
		case ToolBarImageStaticValues.tb_alignbottomright:

			byteArray = TableImageByteArrayList.tb_alignbottomright;
			break;
		case ToolBarImageStaticValues.tb_distributerowsevenly:

			byteArray = TableImageByteArrayList.tb_distributerowsevenly;
			break;
		case ToolBarImageStaticValues.tb_distributecolumnsevenly:

			byteArray = TableImageByteArrayList.tb_distributecolumnsevenly;
			break;
		case ToolBarImageStaticValues.tb_hidegridlines:

			byteArray = TableImageByteArrayList.tb_hidegridlines;
			break;
		case ToolBarImageStaticValues.tb_inserttable:

			byteArray = TableImageByteArrayList.tb_inserttable;
			break;
		case ToolBarImageStaticValues.tb_deletetable:

			byteArray = TableImageByteArrayList.tb_deletetable;
			break;
		case ToolBarImageStaticValues.tb_deletecolumns:

			byteArray = TableImageByteArrayList.tb_deletecolumns;
			break;
		case ToolBarImageStaticValues.tb_deleterows:

			byteArray = TableImageByteArrayList.tb_deleterows;
			break;
		case ToolBarImageStaticValues.tb_deletecells:

			byteArray = TableImageByteArrayList.tb_deletecells;
			break;

		// null_image, code 3900, is a listed case. It returns whatever
		// DrawingImageByteArrayList.null_image holds, so it follows a different path from an
		// unknown code, which leaves byteArray at its initial null. It is the only code outside
		// the category blocks, yet it reads from the drawing holder.
		case ToolBarImageStaticValues.null_image:

			byteArray = DrawingImageByteArrayList.null_image;
			break;
		}

		// This holds either the reference from the matched holder field or null when imageNumber
		// matched no case.
		return byteArray;
	}

}
