/*
 * Builds the application's cursor set as public static fields, filled in once when the class is
 * first loaded. Custom cursors come from getCursor, which passes a CursorImageStaticValues
 * identifier to TUtil.getImageByImageArray and wraps the returned image with a hotspot through the
 * default AWT Toolkit. The later fields wrap the standard java.awt.Cursor types. All fields are
 * initialized in declaration order during class loading, so an exception in any getCursor call
 * surfaces as an initialization error for the whole class rather than as a single missing cursor.
 */
package com.dormedor.cursor;

import com.dormedor.TUtil;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;

public class Cursors {

    /**
     * Every custom cursor uses the hotspot (13, 8) except OUT_OF_BOUND. These fields are not
     * final, so code elsewhere can replace a cursor, and every later reader then sees the
     * replacement.
     */
    public static Cursor DEFAULT =
        getCursor(CursorImageStaticValues.csr_default, 13, 8);
    public static Cursor RESIZE_ROW =
        getCursor(CursorImageStaticValues.csr_resizerow, 13, 8);
    public static Cursor SHOW_ROW =
        getCursor(CursorImageStaticValues.csr_showrow, 13, 8);
    public static Cursor RESIZE_COLUMN =
        getCursor(CursorImageStaticValues.csr_resizecolumn, 13, 8);
    public static Cursor SHOW_COLUMN =
        getCursor(CursorImageStaticValues.csr_showcolumn, 13, 8);
    public static Cursor RESIZE_SELECTION =
        getCursor(CursorImageStaticValues.csr_resizeselection, 13, 8);
    public static Cursor FILL_SELECTION =
        getCursor(CursorImageStaticValues.csr_fillselection, 13, 8);
    public static Cursor MOVE_SHEET =
        getCursor(CursorImageStaticValues.csr_movesheet, 13, 8);
    public static Cursor COPY_SHEET =
        getCursor(CursorImageStaticValues.csr_copysheet, 13, 8);
    public static Cursor MOVE_SHEETS =
        getCursor(CursorImageStaticValues.csr_movesheets, 13, 8);
    public static Cursor COPY_SHEETS =
        getCursor(CursorImageStaticValues.csr_copysheets, 13, 8);
    public static Cursor MOVE_SELECTION =
        getCursor(CursorImageStaticValues.csr_moveselection, 13, 8);
    public static Cursor COPY_SELECTION =
        getCursor(CursorImageStaticValues.csr_copyselection, 13, 8);
    /**
     * This is the only custom cursor with a different hotspot, (16, 16).
     * Toolkit.createCustomCursor throws IndexOutOfBoundsException if the hotspot lies outside the
     * cursor's bounds.
     */
    public static Cursor OUT_OF_BOUND =
        getCursor(CursorImageStaticValues.csr_outofbound, 16, 16);
    public static Cursor INSERTOBJECT =
        getCursor(CursorImageStaticValues.csr_insertobject, 13, 8);
    public static Cursor CROPPING =
        getCursor(CursorImageStaticValues.csr_cropping, 13, 8);
    public static Cursor ROTATE =
        getCursor(CursorImageStaticValues.csr_rotate, 13, 8);
    public static Cursor TRANSPARENT =
        getCursor(CursorImageStaticValues.csr_transparent, 13, 8);
    public static Cursor ZOOMIN =
        getCursor(CursorImageStaticValues.csr_zoomin, 13, 8);
    public static Cursor ZOOMOUT =
        getCursor(CursorImageStaticValues.csr_zoomout, 13, 8);
    public static Cursor NO =
        getCursor(CursorImageStaticValues.csr_no, 13, 8);
    public static Cursor SELECT_COLUMN =
        getCursor(CursorImageStaticValues.csr_selectcolumn, 13, 8);
    public static Cursor SELECT_ROW =
        getCursor(CursorImageStaticValues.csr_selectrow, 13, 8);
    public static Cursor SELECT_CELL =
        getCursor(CursorImageStaticValues.csr_selectcell, 13, 8);
    public static Cursor COPY_PASTE =
        getCursor(CursorImageStaticValues.csr_copypaste, 13, 8);
    public static Cursor CUT_PASTE =
        getCursor(CursorImageStaticValues.csr_cutpaste, 13, 8);
    public static Cursor CLOP_MODE =
        getCursor(CursorImageStaticValues.csr_cropmode, 13, 8);
    public static Cursor DEFAULT_LEFT =
        getCursor(CursorImageStaticValues.csr_defaultleft, 13, 8);
    public static Cursor EDIT_WRAP =
        getCursor(CursorImageStaticValues.csr_editwrappoint, 13, 8);
    public static Cursor EDIT_WRAP_DELETE =
        getCursor(CursorImageStaticValues.csr_deleteeditwrappoint, 13, 8);
    public static Cursor EDIT_WRAP_EDITING =
        getCursor(CursorImageStaticValues.csr_editingwrappoint, 13, 8);
    public static Cursor EDIT_WRAP_LINE =
        getCursor(CursorImageStaticValues.csr_lineofeditwrappoint, 13, 8);
    public static Cursor PENCIL =
        getCursor(CursorImageStaticValues.csr_pencil, 13, 8);
    public static Cursor ERASER =
        getCursor(CursorImageStaticValues.csr_eraser, 13, 8);
    public static Cursor HIGHLIGHT =
        getCursor(CursorImageStaticValues.csr_highlight, 13, 8);
    public static Cursor TEXT_CENTER =
        getCursor(CursorImageStaticValues.csr_textaligncenter, 13, 8);
    public static Cursor TEXT_LEFT =
        getCursor(CursorImageStaticValues.csr_textalignleft, 13, 8);
    public static Cursor TEXT_RIGHT =
        getCursor(CursorImageStaticValues.csr_textalignright, 13, 8);
    public static Cursor TEXT_FIRST_LINE =
        getCursor(CursorImageStaticValues.csr_textfirstline, 13, 8);
    public static Cursor PEN =
        getCursor(CursorImageStaticValues.csr_pen, 13, 8);
    public static Cursor HIDDEN =
        getCursor(CursorImageStaticValues.csr_hidden, 13, 8);

    /**
     * From here on the fields use the platform's predefined cursor types, so they need no image
     * lookup through TUtil.
     */
    public static Cursor MOVE =
        new Cursor(Cursor.MOVE_CURSOR); // 移动光标
    public static Cursor WAIT =
        new Cursor(Cursor.WAIT_CURSOR); // 等待光标
    public static Cursor HAND =
        new Cursor(Cursor.HAND_CURSOR); // 手的光标
    public static Cursor N_RESIZE =
        new Cursor(Cursor.N_RESIZE_CURSOR); // 北向尺寸调整的光标
    public static Cursor S_RESIZE =
        new Cursor(Cursor.S_RESIZE_CURSOR); // 南向尺寸调整的光标
    public static Cursor E_RESIZE =
        new Cursor(Cursor.E_RESIZE_CURSOR); // 东向尺寸调整的光标
    public static Cursor W_RESIZE =
        new Cursor(Cursor.W_RESIZE_CURSOR); // 西向尺寸调整的光标
    public static Cursor NW_RESIZE =
        new Cursor(Cursor.NW_RESIZE_CURSOR); // 西北向尺寸调整的光标
    public static Cursor NE_RESIZE =
        new Cursor(Cursor.NE_RESIZE_CURSOR); // 东北向尺寸调整的光标
    public static Cursor SW_RESIZE =
        new Cursor(Cursor.SW_RESIZE_CURSOR); // 西南向尺寸调整的光标
    public static Cursor SE_RESIZE =
        new Cursor(Cursor.SE_RESIZE_CURSOR); // 东南向尺寸调整的光标

    /**
     * POINTER is the platform's standard arrow, separate from DEFAULT above, which is built from
     * the csr_default image.
     */
    public static Cursor POINTER =
        new Cursor(Cursor.DEFAULT_CURSOR); // 默认光标
    public static Cursor TEXT =
        new Cursor(Cursor.TEXT_CURSOR); // 文本光标


    /**
     * Creates a custom cursor whose image is whatever TUtil.getImageByImageArray returns for
     * cursorNumber, and whose hotspot, the pixel that marks the click position, is (px, py). It
     * runs during class initialization for each custom field above, so it must not read any
     * Cursors field. In a headless environment the Toolkit throws HeadlessException here.
     */
    public final static Cursor getCursor(short cursorNumber,
                                         int px,
                                         int py){
        return Toolkit.getDefaultToolkit().createCustomCursor(
            TUtil.getImageByImageArray(cursorNumber),
            new Point(px, py), null);
    }

}
