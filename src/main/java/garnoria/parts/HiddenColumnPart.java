/*
 * Holds one range of zero-based columns, startIndex to endIndex, with a hidden flag. It can copy
 * itself and write or read itself on a data stream.
 */
package garnoria.parts;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class HiddenColumnPart extends Part {

    private boolean hidden = false;

    public HiddenColumnPart() {
    }

    public HiddenColumnPart(int startIndex, int endIndex, boolean hidden) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.hidden = hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public HiddenColumnPart getClone() {
        return new HiddenColumnPart(startIndex, endIndex, hidden);
    }

    /**
     * Writes the bounds as 16-bit shorts, then the flag, and load reads them in the same order.
     * readShort sign-extends, so bounds must stay within the short range.
     */
    public void save(DataOutputStream dos) throws IOException {
        dos.writeShort(startIndex);
        dos.writeShort(endIndex);
        dos.writeBoolean(hidden);
    }

    public void load(DataInputStream dis) throws IOException {
        startIndex = dis.readShort();
        endIndex = dis.readShort();
        hidden = dis.readBoolean();
    }

    public String toString() {
        return new StringBuffer("<si:").append(startIndex).append(" ei:").append(endIndex).append("-").append(isHidden()).append("> ").toString();
    }
}
