package com.dormedor.dialog.table;

/**
 * All the final and static fields are defined here
 *
 */
public class TableStaticValues {
	
	//Choices for insertion of new cells in selected cell columns/rows
	public static final byte INSERT_CELLS_SHIFT_CELLS_RIGHT 	= 	0;
	/**
	 * The insert and delete choices share the 0 to 3 range, so a stored byte only has meaning
	 * together with its group. INSERT_CELLS_SHIFT_CELLS_RIGHT and DELETE_CELLS_SHIFT_CELLS_LEFT
	 * are both 0.
	 */
	public static final byte INSERT_CELLS_SHIFT_CELLS_LEFT		=	1;
	public static final byte INSERT_CELLS_INSERT_ENTIRE_ROW		=	2;
	public static final byte INSERT_CELLS_INSERT_ENTIRE_COLUMN	=	3;
	
	//Choices for deletion of new cells in selected cell columns/rows
	public static final byte DELETE_CELLS_SHIFT_CELLS_LEFT 		= 	0;
	public static final byte DELETE_CELLS_SHIFT_CELLS_UP		=	1;
	public static final byte DELETE_CELLS_DELETE_ENTIRE_ROW		=	2;
	public static final byte DELETE_CELLS_DELETE_ENTIRE_COLUMN	=	3;
	
	//Alignment of text in a cell in the vertical direction 
	public static final byte CELL_ALIGNMENT_TOP 	= 0;
	public static final byte CELL_ALIGNMENT_CENTER	= 1;
	public static final byte CELL_ALIGNMENT_BOTTOM	= 2;
	
	
	//Choices for setting Borders and Shading
	public static final byte BORDERS_AND_SHADING_SETTING_NONE 	= 0;
	public static final byte BORDERS_AND_SHADING_SETTING_BOX	= 1;
	public static final byte BORDERS_AND_SHADING_SETTING_ALL	= 2;
	public static final byte BORDERS_AND_SHADING_SETTING_CUSTOM	= 3;
	
	//Border Types for setting Borders and Shading
	public static final byte BORDER_TYPE_OUTSIDE 	= 0;
	/**
	 * Border types run from 0 to 11 with no gaps.
	 */
	public static final byte BORDER_TYPE_INSIDE		= 1;
	public static final byte BORDER_TYPE_ALL		= 2;
	public static final byte BORDER_TYPE_NONE		= 3;
	public static final byte BORDER_TYPE_TOP		= 4;
	public static final byte BORDER_TYPE_BOTTOM		= 5;
	public static final byte BORDER_TYPE_LEFT		= 6;
	public static final byte BORDER_TYPE_RIGHT		= 7;
	public static final byte BORDER_TYPE_INSIDE_HORIZONTAL	= 8;
	public static final byte BORDER_TYPE_INSIDE_VERTICAL	= 9;
	public static final byte BORDER_TYPE_DESCENDING_DIAGONAL	= 10;
	public static final byte BORDER_TYPE_ASCENDING_DIAGONAL	= 11;
	
	//Alignment types for cell borders in Borders and Shading dialog box
	public static final byte ALIGN_TYPE_TOP_LEFT 		= 0;
	/**
	 * The nine positions are numbered in reading order: value = 3*row + column, e.g. BOTTOM_CENTER
	 * = 3*2 + 1 = 7.
	 */
	public static final byte ALIGN_TYPE_TOP_CENTER		= 1;
	public static final byte ALIGN_TYPE_TOP_RIGHT		= 2;
	public static final byte ALIGN_TYPE_CENTER_LEFT		= 3;
	public static final byte ALIGN_TYPE_CENTER_CENTER	= 4;
	public static final byte ALIGN_TYPE_CENTER_RIGHT	= 5;
	public static final byte ALIGN_TYPE_BOTTOM_LEFT		= 6;
	public static final byte ALIGN_TYPE_BOTTOM_CENTER	= 7;
	public static final byte ALIGN_TYPE_BOTTOM_RIGHT	= 8;
	
	//These denote table border lines in a table border area
	public static final int BORDER_LINE_TOP		=	0x0000;
	/**
	 * Unlike the byte groups, border line codes are int, running from 0x0000 to 0x0007.
	 */
	public static final int BORDER_LINE_MIDDLE	=	0x0001;
	public static final int BORDER_LINE_BOTTOM	=	0x0002;
	public static final int BORDER_LINE_LBRT	=	0x0003;
	public static final int BORDER_LINE_LEFT	=	0x0004;
	public static final int BORDER_LINE_CENTER	=	0x0005;
	public static final int BORDER_LINE_RIGHT	=	0x0006;
	public static final int BORDER_LINE_LTRB	=	0x0007;
	
	/**
	 * Selects whether the Borders and Shading settings go to the whole table or to the cells. The
	 * values 0 and 1 repeat codes from the other groups.
	 */
	public static final byte BORDERS_AND_SHADING_APPLY_TABLE	=	0;
	public static final byte BORDERS_AND_SHADING_APPLY_CELL		=	1;
	
	//Types of different selections cells can have in a table
	public static final byte CELLS_MODE_TABLE = 0;	//This type of selection denotes whole table
	public static final byte CELLS_MODE_NOT_BLOCK_TABLE = 1;	//This type of selection denotes partial selection of a table
	public static final byte CELLS_MODE_ALL = 2;	//This type of selection denotes whole selection of a table
	public static final byte CELLS_MODE_COLUMN = 3;	//This type of selection denotes selection of cells in a column
	public static final byte CELLS_MODE_ROW = 4;	//This type of selection denotes selection of cells in a row
	public static final byte CELLS_MODE_BOX = 5;	//This type of selection denotes a box formed by cell border lines inside the table.
	public static final byte CELLS_MODE_NOT_BLOCK_CELL = 6;	//This type of selection denotes selection of cell contents only
}
