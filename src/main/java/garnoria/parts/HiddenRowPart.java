/*
 * Holds one range of zero-based rows with a hidden flag. It can copy itself and write or read
 * itself on a data stream.
 */
package garnoria.parts;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class HiddenRowPart extends Part {

    private boolean hidden = false;

    public HiddenRowPart() {
    }

    public HiddenRowPart(int startIndex, int endIndex, boolean hidden) {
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

    public HiddenRowPart getClone() {
        return new HiddenRowPart(startIndex, endIndex, hidden);
    }

    /**
     * Writes the bounds as 32-bit ints, then the flag, and load reads them back in the same order.
     */
    public void save(DataOutputStream dos) throws IOException {
        dos.writeInt(startIndex);
        dos.writeInt(endIndex);
        dos.writeBoolean(hidden);
    }

    public void load(DataInputStream dis) throws IOException {
        startIndex = dis.readInt();
        endIndex = dis.readInt();
        hidden = dis.readBoolean();
    }

    /**
     * Always returns an empty string, so printing a part shows nothing.
     */
    public String toString() {
        return "";
    }
}
