/*
 * Defines 41 numeric cursor identifiers, running consecutively from 4000 to 4040, that
 * CursorImageList switches on and that Cursors passes when it builds cursors. Because they are
 * static final shorts with literal values, they are compile-time constants, which lets them serve
 * as switch case labels.
 */
package com.dormedor.cursor;

public class CursorImageStaticValues {
    /**
     * The values only need to be distinct. A repeated value would be a duplicate case label in
     * CursorImageList.getImageByteArrayByImageNumber and would stop that class compiling.
     */
    public final static short csr_copysheets=4000;
    public final static short csr_fillselection=4001;
    public final static short csr_insertobject=4002;
    public final static short csr_moveselection=4003;
    public final static short csr_movesheets=4004;
    public final static short csr_no=4005;
    public final static short csr_outofbound=4006;
    public final static short csr_resizecolumn=4007;
    public final static short csr_resizeselection=4008;
    public final static short csr_selectcolumn=4009;
    public final static short csr_showcolumn=4010;
    public final static short csr_transparent=4011;
    public final static short csr_copyselection=4012;
    public final static short csr_copysheet=4013;
    public final static short csr_cropping=4014;
    public final static short csr_default=4015;
    public final static short csr_movesheet=4016;
    public final static short csr_pencil=4017;
    public final static short csr_resizerow=4018;
    public final static short csr_rotate=4019;
    public final static short csr_selectrow=4020;
    public final static short csr_showrow=4021;
    public final static short csr_zoomin=4022;
    public final static short csr_zoomout=4023;
    public final static short csr_copypaste=4024;
    public final static short csr_cropmode=4025;
    public final static short csr_cutpaste=4026;
    public final static short csr_defaultleft=4027;
    public final static short csr_deleteeditwrappoint=4028;
    public final static short csr_editingwrappoint=4029;
    public final static short csr_editwrappoint=4030;
    public final static short csr_eraser=4031;
    public final static short csr_highlight=4032;
    public final static short csr_lineofeditwrappoint=4033;
    public final static short csr_selectcell=4034;
    public final static short csr_textaligncenter=4035;
    public final static short csr_textalignleft=4036;
    public final static short csr_textalignright=4037;
    public final static short csr_textfirstline=4038;
    public final static short csr_pen=4039;
    /**
     * 4040 is the highest value in use, so a new identifier at 4041 keeps the run unbroken.
     */
    public final static short csr_hidden=4040;
}
