/*
 * Carries one header change to HeaderChangeListeners: a status kind, a size used for resizes, and
 * the ranges that were hidden or resized.
 */
package com.dormedor.table.headers;

import com.dormedor.boundedranges.BoundedRanges;

import java.awt.AWTEvent;

public class HeaderChangeEvent extends AWTEvent {
    // Eventの種類を示す
    // 選択された部分を非表示にした
    public static final int HIDE = 1;
    // 縦横幅を選択した部分に対して変更した
    public static final int RESIZE = 2;
    // AutoFitを選択した部分に対して変更した
    public static final int AUTO_FIT = 3;

    private int status = 0;
    // status=RESIZEの場合に使用する
    // 変更されたRangesに対してどのようなサイズにしたか
    private int size = 0;
    // 変更されたRangesを示したもの
    // *Changedに対して変更があった場合はそれを表す
    private BoundedRanges hiddenRanges;
    private BoundedRanges resizeRanges;

    public HeaderChangeEvent(Object source, int status, int size,
        BoundedRanges hiddenRanges, BoundedRanges resizeRanges) {
        // Every event uses the same id, 1999, whatever its status, so listeners tell kinds apart
        // by status.
        super(source, 1999);
        this.status = status;
        this.size = size;
        this.hiddenRanges = hiddenRanges;
        this.resizeRanges = resizeRanges;
    }

    // getter
    public int getStatus() {
        return status;
    }

    public int getSize() {
        return size;
    }

    public BoundedRanges getHiddenRanges() {
        return hiddenRanges;
    }

    public BoundedRanges getResizeRanges() {
        return resizeRanges;
    }

    public boolean isHidden() {
        // This is a bit test: AUTO_FIT is 3, which has both the HIDE and RESIZE bits, so an
        // AUTO_FIT event returns true from both isHidden and isResize.
        if ((status & HIDE) != 0) {
            return true;
        }
        return false;
    }

    public boolean isResize() {
        if ((status & RESIZE) != 0) {
            return true;
        }
        return false;
    }
}
