/*
 * Models one header cell on a horizontal or vertical axis: its index, title, start position,
 * length, selection status and the width of its edge zones. Headers form a doubly linked chain
 * through foreHeader and nextHeader. Changing the start or length of one header makes every later
 * header recompute its start, so that each one begins where the one before it ends. The hit tests
 * pick x or y by orientation and compare it with the cell's span, its front and rear edge zones,
 * or the middle select zone.
 */
package com.dormedor.table.headers;

import com.dormedor.table.Orientation;

public class Header implements Orientation {

    // 基本サイズ
    public static final int DEFAULT_WIDTH = 72;
    public static final int DEFAULT_HEIGHT = 18;
    
    // 選択状態の種類
    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_SELECTED = 1;
    public static final int STATUS_ACTIVATED = 2;

    // 縦or横の向き
    protected byte orientation;
    // Index(表示順)
    protected int index;

    // タイトル文字列
    protected String title;

    // このHeaderの開始位置と幅
    protected int start;
    protected int length;
    
    // 選択状態 STATUS_*
    private byte status = 0;

    // Header選択部分サイズ
    // 暫定的に左右に分けて4分の1ずつとする
    private int zoneLength;
    // 選択部分が有効かどうか
    private boolean isZoneEnabled = true;

    // Link List用に他のHeader
    protected boolean isFirstHeading = false;
    protected Header foreHeader;
    protected Header nextHeader;

    public Header() {
    }

    public Header(byte orientation, int index, int start, int length) {
        this.orientation = orientation;
        this.index = index;
        this.start = start;
        this.length = length;
        // The zone width is computed once from the constructor's length; setLength does not
        // recompute it.
        setZoneLength(length);
    }

    public void setZoneEnabled(boolean bool) {
        this.isZoneEnabled = bool;
    }

    // Length(幅or高さ)が小さくなったときは選択部を薄くする
    private void setZoneLength(int length) {
        // Horizontal: a length below 4 gives 0, below 36 gives a quarter, otherwise 8, so 20 gives
        // 5 and 75 gives 8. Vertical uses 16 and 4 instead, so 12 gives 3 and 19 gives 4.
        if (orientation == HORIZONTAL) {
            if (length < 4) {
                zoneLength = 0;
            }
            else if (length < 36) {
                zoneLength = length / 4;
            }
            else {
                zoneLength = 8;
            }
        }
        else {
            if (length < 4) {
                zoneLength = 0;
            }
            else if (length < 16) {
                zoneLength = length / 4;
            }
            else {
                zoneLength = 4;
            }
        }
    }

    // x,y位置がこのヘッダー内ならtrue, そうでなければfalse
    public boolean contains(int x, int y) {
        int t = (orientation == HORIZONTAL) ? x : y;
        // Inclusive span: start 100 with length 75 covers 100 to 174.
        if (start <= t && t <= start + length - 1) {
            return true;
        }
        return false;
    }

    // x,y位置がこのヘッダーの前側の選択部分ならtrue, そうでなければfalse
    public boolean containsFrontZone(int x, int y) {
        // The first heading never reports a front zone.
        if (this.isFirstHeading) {
            return false;
        }
        if (isZoneEnabled) {
            int t = (orientation == HORIZONTAL) ? x : y;
            // With start 100 and zoneLength 8, the front zone is 100 to 108.
            if (start <= t && t <= start + zoneLength) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    // x,y位置がこのヘッダーの後ろ側の選択部分ならtrue, そうでなければfalse
    public boolean containsRearZone(int x, int y) {
        if (isZoneEnabled) {
            int end = (start + length);
            int t = (orientation == HORIZONTAL) ? x : y;
            // end is start+length, one past getEnd, so start 100, length 75 and zoneLength 8 give
            // a rear zone of 167 to 175.
            if (end - zoneLength <= t && t <= end) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    // x,y位置がこのヘッダーの選択部分ならtrue, そうでなければfalse
    // *Frontzone,*Rearzoneとは別々のもの
    public boolean containsSelectZone(int x, int y) {
        int t = (orientation == HORIZONTAL) ? x : y;
        // Lies strictly between the two zones: the same numbers give 109 to 166. It ignores
        // isZoneEnabled and isFirstHeading, and with zoneLength 0 it covers start+1 to
        // start+length-1.
        int sp = start + zoneLength + 1;
        int ep = start + length - zoneLength - 1;
        if (sp <= t && t <= ep) {
            return true;
        }
        return false;
    }

    // 選択状態を設定
    public void setSelected(boolean isSelected) {
        // Clearing either the selected or the activated state resets status to STATUS_DEFAULT,
        // which clears the other state as well.
        if (isSelected) {
            this.status = STATUS_SELECTED;
        }
        else {
            this.status = STATUS_DEFAULT;
        }
    }

    // アクティブ状態を設定
    public void setActivate(boolean isActivate) {
        if (isActivate) {
            this.status = STATUS_ACTIVATED;
        }
        else {
            this.status = STATUS_DEFAULT;
        }
    }

    // 状態を設定 STATUS_*を設定すること
    public void setStatus(byte status) {
        this.status = status;
    }

    public boolean isSelected() {
        if (status == STATUS_SELECTED) {
            return true;
        }
        return false;
    }

    public boolean isActivate() {
        if (status == STATUS_ACTIVATED) {
            return true;
        }
        return false;
    }
    // getter/setter

    public void relocation() {
        // Needs a non-null foreHeader; a previous header with start 100 and length 75 gives 175.
        // The recursion makes one call for each later header in the chain.
        start = foreHeader.start + foreHeader.length;
        if (nextHeader != null) {
            nextHeader.relocation();
        }
    }

    public void setStart(int start) {
        this.start = start;
        if (nextHeader != null)
            nextHeader.relocation();
    }

    public void setLength(int length) {
        this.length = length;
        if (nextHeader != null)
            nextHeader.relocation();
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }

    /**
     * Last position inside the header, inclusive.
     */
    public int getEnd() {
        return start + length - 1;
    }

    /**
     * Sets one direction only; the caller has to link the other header back itself.
     */
    public void setForeHeader(Header header) {
        this.foreHeader = header;
    }

    public Header getForeHeader() {
        return foreHeader;
    }

    public void setNextHeader(Header header) {
        this.nextHeader = header;
    }

    public Header getNextHeader() {
        return nextHeader;
    }

    public int getIndex() {
        return index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public byte getStatus() {
        return status;
    }

    public byte getOrientation() {
        return orientation;
    }

    public void setOrientation(byte orientation) {
        this.orientation = orientation;
    }
}
