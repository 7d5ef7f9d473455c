/*
 * Keeps up to five recent Selection objects in a ring, with pointer as the next slot to write.
 * addElement writes there and clears older slots that hold an equalsReference duplicate, so a
 * selection appears once, at its newest position; getGotoList lists the entries newest first.
 */
package garnoria;

import javax.swing.DefaultListModel;

import garnoria.selection.Selection;

public class GotoCircularArrayStack {

    byte MAXLENGTH = 5;
    byte pointer = 0;
    Selection[] selections = new Selection[MAXLENGTH];

    public void addElement(Selection selection) {
        this.selections[this.pointer] = selection;
        dupleCheck(selection);
        this.pointer++;
        if (this.pointer==this.MAXLENGTH)
            this.pointer = 0;
    }

    private void dupleCheck(Selection selection) {
        int tp = this.pointer - 1;
        int key;
        if (tp<0)
            tp = this.MAXLENGTH-1;
        // Walks the four other slots backward from the newest; when key reaches 0, tp is reset so
        // the next key is MAXLENGTH - 1. Example with pointer 1: slots 0, 4, 3, 2.
        for (int i=0;i<this.MAXLENGTH-1;i++) {
            key = tp - i;
            if (this.selections[key]!=null && this.selections[key].equalsReference(selection)) {
                this.selections[key] = null;
            }
            if (key==0)
                tp = this.MAXLENGTH + i;
        }
    }

    /**
     * Clears the most recently written slot and makes it the next write position.
     */
    public void removeElement(Selection selection) {
        this.pointer--;
        if (this.pointer<0)
            this.pointer = (byte) (this.MAXLENGTH-1);
        this.selections[this.pointer] = null;
    }

    public byte getPointer() {
        return this.pointer;
    }

    public Selection getElement(byte index) {
        return this.selections[index];
    }

    public DefaultListModel getGotoList(DefaultListModel gotoList) {
        int tp = this.pointer - 1;
        int key;
        if (tp<0)
            tp = this.MAXLENGTH-1;
        // Same walk as dupleCheck, so the slot at pointer, the oldest and next to be overwritten,
        // is never listed.
        for (int i=0;i<this.MAXLENGTH-1;i++) {
            key = tp - i;
            if (this.selections[key]!=null) {
                gotoList.addElement(this.selections[key]);
            }
            if (key==0)
                tp = this.MAXLENGTH + i;
        }
        return gotoList;
    }

    public String toString() {
        return "";
    }

}
