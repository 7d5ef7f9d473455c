/*
 * Declares the drawing and picture commands as callbacks with no bodies: alignment, autoshapes,
 * text, 3-D settings, picture image control and reset, shape format, rotation, flip, 2-D fill
 * colours, and line and dash styles. The parameters carry the chosen index, value, colour or
 * direction.
 */
package garnoria.ui.toolbar;

/**
 * Package-private drawing and picture command callbacks, visible only inside garnoria.ui.toolbar.
 */
interface DrawAction {
    void actionAlignOrDistribute();
    void actionAutoShape(int index,boolean isSubGroup);
    void actionAddText();
    void actionThreeDOnOff();
    void actionThreeDDepth(int value);
    void actionThreeDFillColor();
    void actionThreeDMoreColor();
    void actionThreeDLighting();
    void actionThreeDSurface(int value);
    void actionThreeDTilt(int index);
    void actionImageControl(int value);
    void actionResetPicture();
    void actionFormatShape();
    void actionFreeRotate();
    void actionRotateLeftRight(boolean left);
    void actionFlip(int index);
    void actionNoFill(byte color);
    void action2DFillColor();
    void action2DMoreColor();
    void actionLineStyle(int index);
    void actionDashStyle(int index);
}
