/*
 * Maps a short cursor identifier from CursorImageStaticValues to the byte array stored in the
 * field of CursorImageByteArrayList that has the same name. The single static method is a lookup
 * table written as a switch, with each case pairing one identifier with one array field. Cursors
 * passes these same identifiers to TUtil.getImageByImageArray when it builds its custom cursors.
 * Adding a cursor means adding a constant, an array field and a case here, all with matching
 * names.
 */
package com.dormedor.cursor;

/**
 * Has no fields and only one static method, so there is nothing to construct.
 */
public class CursorImageList {
    /**
     * Returns the array for a known identifier, or null for any other value. For example, 4015
     * (csr_default) yields CursorImageByteArrayList.csr_default, while 3999 or 4041 match no case
     * and come back null, so callers must handle null. The returned array is the field's own
     * reference, not a copy, so writing into it changes the shared cursor data seen by every later
     * lookup.
     */
    public static byte[] getImageByteArrayByImageNumber(short number){
        // Starts as null so that an identifier with no matching case leaves the switch unchanged.
        byte[] result=(byte[])null;
        // The case labels compile only because every CursorImageStaticValues member is a static
        // final short with a constant initializer. Two constants with the same value would make
        // this switch fail to compile.
        switch(number){
            case CursorImageStaticValues.csr_copysheets:
                result=CursorImageByteArrayList.csr_copysheets;
                break;
            case CursorImageStaticValues.csr_fillselection:
                result=CursorImageByteArrayList.csr_fillselection;
                break;
            case CursorImageStaticValues.csr_insertobject:
                result=CursorImageByteArrayList.csr_insertobject;
                break;
            case CursorImageStaticValues.csr_moveselection:
                result=CursorImageByteArrayList.csr_moveselection;
                break;
            case CursorImageStaticValues.csr_movesheets:
                result=CursorImageByteArrayList.csr_movesheets;
                break;
            case CursorImageStaticValues.csr_no:
                result=CursorImageByteArrayList.csr_no;
                break;
            case CursorImageStaticValues.csr_outofbound:
                result=CursorImageByteArrayList.csr_outofbound;
                break;
            case CursorImageStaticValues.csr_resizecolumn:
                result=CursorImageByteArrayList.csr_resizecolumn;
                break;
            case CursorImageStaticValues.csr_resizeselection:
                result=CursorImageByteArrayList.csr_resizeselection;
                break;
            case CursorImageStaticValues.csr_selectcolumn:
                result=CursorImageByteArrayList.csr_selectcolumn;
                break;
            case CursorImageStaticValues.csr_showcolumn:
                result=CursorImageByteArrayList.csr_showcolumn;
                break;
            case CursorImageStaticValues.csr_transparent:
                result=CursorImageByteArrayList.csr_transparent;
                break;
            case CursorImageStaticValues.csr_copyselection:
                result=CursorImageByteArrayList.csr_copyselection;
                break;
            case CursorImageStaticValues.csr_copysheet:
                result=CursorImageByteArrayList.csr_copysheet;
                break;
            case CursorImageStaticValues.csr_cropping:
                result=CursorImageByteArrayList.csr_cropping;
                break;
            // csr_default (4015) supplies the image that Cursors.DEFAULT is built from.
            case CursorImageStaticValues.csr_default:
                result=CursorImageByteArrayList.csr_default;
                break;
            case CursorImageStaticValues.csr_movesheet:
                result=CursorImageByteArrayList.csr_movesheet;
                break;
            case CursorImageStaticValues.csr_pencil:
                result=CursorImageByteArrayList.csr_pencil;
                break;
            case CursorImageStaticValues.csr_resizerow:
                result=CursorImageByteArrayList.csr_resizerow;
                break;
            case CursorImageStaticValues.csr_rotate:
                result=CursorImageByteArrayList.csr_rotate;
                break;
            case CursorImageStaticValues.csr_selectrow:
                result=CursorImageByteArrayList.csr_selectrow;
                break;
            case CursorImageStaticValues.csr_showrow:
                result=CursorImageByteArrayList.csr_showrow;
                break;
            case CursorImageStaticValues.csr_zoomin:
                result=CursorImageByteArrayList.csr_zoomin;
                break;
            case CursorImageStaticValues.csr_zoomout:
                result=CursorImageByteArrayList.csr_zoomout;
                break;
            case CursorImageStaticValues.csr_copypaste:
                result=CursorImageByteArrayList.csr_copypaste;
                break;
            case CursorImageStaticValues.csr_cropmode:
                result=CursorImageByteArrayList.csr_cropmode;
                break;
            case CursorImageStaticValues.csr_cutpaste:
                result=CursorImageByteArrayList.csr_cutpaste;
                break;
            case CursorImageStaticValues.csr_defaultleft:
                result=CursorImageByteArrayList.csr_defaultleft;
                break;
            case CursorImageStaticValues.csr_deleteeditwrappoint:
                result=CursorImageByteArrayList.csr_deleteeditwrappoint;
                break;
            case CursorImageStaticValues.csr_editingwrappoint:
                result=CursorImageByteArrayList.csr_editingwrappoint;
                break;
            case CursorImageStaticValues.csr_editwrappoint:
                result=CursorImageByteArrayList.csr_editwrappoint;
                break;
            case CursorImageStaticValues.csr_eraser:
                result=CursorImageByteArrayList.csr_eraser;
                break;
            case CursorImageStaticValues.csr_highlight:
                result=CursorImageByteArrayList.csr_highlight;
                break;
            case CursorImageStaticValues.csr_lineofeditwrappoint:
                result=CursorImageByteArrayList.csr_lineofeditwrappoint;
                break;
            case CursorImageStaticValues.csr_selectcell:
                result=CursorImageByteArrayList.csr_selectcell;
                break;
            case CursorImageStaticValues.csr_textaligncenter:
                result=CursorImageByteArrayList.csr_textaligncenter;
                break;
            case CursorImageStaticValues.csr_textalignleft:
                result=CursorImageByteArrayList.csr_textalignleft;
                break;
            case CursorImageStaticValues.csr_textalignright:
                result=CursorImageByteArrayList.csr_textalignright;
                break;
            case CursorImageStaticValues.csr_textfirstline:
                result=CursorImageByteArrayList.csr_textfirstline;
                break;
            case CursorImageStaticValues.csr_pen:
                result=CursorImageByteArrayList.csr_pen;
                break;
            // 4040 is the last identifier in the run of 41. A new constant needs its own case
            // added here, or lookups for it return null.
            case CursorImageStaticValues.csr_hidden:
                result=CursorImageByteArrayList.csr_hidden;
                break;
        }
        // Still null when no case matched.
        return result;
}


}
