/*
 * Holds a custom index and an entry index set at construction; getCustomList returns the
 * customIndex int.
 */
package garnoria;

public class FindUserDefine {

    int customIndex;
    int entryIndex;

    public FindUserDefine(int customIndex, int entryIndex) {
        this.customIndex = customIndex;
        this.entryIndex = entryIndex;
    }

    public int getCustomList() {
        return customIndex;
    }

    public int getEntryIndex() {
        return entryIndex;
    }

}
