package garnoria.referencetexts;

import java.util.Vector;

/**
 * Class represents a set of reference texts.
 * It's a vector of {@link ReferenceText} objects.
 */
public class ReferenceTexts extends Vector {

    /**
     * Span left by the last setRelative call; start inclusive, end exclusive.
     */
    private int startIndex, endIndex;

    /**
     * Returns the string representation for the {@link ReferenceTexts} object.
     * @return the string representation for the {@link ReferenceTexts} object.
     */
    public String toString() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < size(); i++) {
            result.append(((ReferenceText)elementAt(i)).toString());
        }
        return result.toString();
    }

    /**
     * Gets the start index for the {@link ReferenceTexts} object.
     * @return the start index for the {@link ReferenceTexts} object.
     */
    public int getStartIndex() {
        return startIndex;
    }

    /**
     * Gets the end index for the {@link ReferenceTexts} object.
     * @return the end index for the {@link ReferenceTexts} object.
     */
    public int getEndIndex() {
        return endIndex;
    }

    /**
     * Calc start and end indexes of all {@link ReferenceText} object in the {@link ReferenceTexts}.
     */
    public void calcIndexes() {
        // Lays the items end to end as toString does, with inclusive ends. For example, "A1", "+",
        // "$B$2" get 0..1, 2..2 and 3..6. An item printing as empty gets an end below its start,
        // so searchReferenceText never finds it. An item printing null throws
        // NullPointerException. Rerun this after anything that changes a printed length.
        int index = 0;
        int length = 0;
        for (int i = 0; i < size(); i++) {
            ReferenceText rtext = (ReferenceText)elementAt(i);
            length = rtext.toString().length();
            rtext.setStartIndex(index);
            rtext.setEndIndex(index + (length - 1));
            index += length;
        }
        ReferenceText rtext = null;
    }

    /**
     * Search the {@link ReferenceText} in the {@link ReferenceTexts} object that covers the specific index.
     * @param index the index for the search.
     * @return the {@link ReferenceText} object covering the index, or {@code null} if none does.
     */
    public ReferenceText searchReferenceText(int index) {
        // Returns the first item whose range covers index, or null for positions outside the text.
        for (int i = 0; i < size(); i++) {
            ReferenceText rtext = (ReferenceText)elementAt(i);
            if ((rtext.getStartIndex() <= index) && (index <= rtext.getEndIndex())) return rtext;
        }
        ReferenceText rtext = null;
        return null;
    }

    /**
     * Sets the relative for the reference or reference range that located in the range of start and end indexes.
     * @param startIndex the values that determined the start index for the range.
     * @param endIndex the values that determined the end index for the range.
     * @return the {@code true} if the relative is success or {@code false} in all other cases.
     */
    public boolean setRelative(int startIndex, int endIndex) {
        int bsi = -1; // begin start index
        int bei = -1; // begin end index
        boolean result = false;

        // The item just before startIndex and the one at endIndex bound the work. Both positions
        // must be covered, so startIndex must be at least 1; otherwise the elementAt calls below
        // fail.
        ReferenceText rt = searchReferenceText(startIndex - 1);
        int si = indexOf(rt);

        rt = searchReferenceText(endIndex);
        int ei = indexOf(rt);

        // Toggles every reference and range from si to ei; bsi keeps the first one.
        for (int i = si; i <= ei; i++) {
            rt = (ReferenceText)elementAt(i);
            switch (rt.getType()) {
                case ReferenceText.RANGE:
                case ReferenceText.REFERENCE:
                    rt.setRelative();
                    result = true;
                    if (bsi == -1) {
                        bsi = i;
                        continue;
                    }
            }
        }

        // bei is the last reference or range in the same stretch.
        for (int i = ei; i >= si; i--) {
            rt = (ReferenceText)elementAt(i);
            if (rt.getType() == ReferenceText.RANGE || rt.getType() == ReferenceText.REFERENCE) {
                if (bei == -1) bei = i;
                break;
            }
        }

        // With no reference in the stretch, the span falls back to the end items.
        if (bsi == -1) bsi = si;
        if (bei == -1) bei = ei;

        // Toggling adds or removes "$" signs. For example, A1 to $A$1 shifts every later item by
        // two, so the indexes are recomputed before the span is read.
        calcIndexes();

        this.startIndex = ((ReferenceText)elementAt(bsi)).getStartIndex();
        this.endIndex = ((ReferenceText)elementAt(bei)).getEndIndex() + 1;

        rt = null;
        return result;
    }

    /**
     * Sets the relative for the reference or reference range that located by the specific index.
     * @param index the value that determined the start index of range.
     * @return the {@code true} if the relative is success or {@code false} in all other cases.
     */
    public boolean setRelative(int index) {

        // Tries the item at index first, then the one just before it, so an index just past a
        // reference's end still reaches it.
        ReferenceText rt = searchReferenceText(index);
        boolean result = false;
        // isEnd stays true only when no item covers index itself.
        boolean isEnd = true;

        if (rt != null) {
            isEnd = false;
            switch (rt.getType()) {
                case ReferenceText.RANGE:
                case ReferenceText.REFERENCE:
                    rt.setRelative();
                    result = true;
                    break;
            }
        }

        if (!result || rt == null) {
            rt = searchReferenceText(index - 1);
            if (rt == null) return false;
            switch (rt.getType()) {
                case ReferenceText.RANGE:
                case ReferenceText.REFERENCE:
                    rt.setRelative();
                    result = true;
                    break;
            }
        }
        
        calcIndexes();

        // Past the last item, the span collapses to the position right after it. For "A1" and
        // index 2, A1 becomes $A$1 and start and end are both 4. Otherwise the span covers the
        // found item, with the end exclusive.
        if (isEnd) {
            startIndex = rt.getEndIndex() + 1;
            endIndex = rt.getEndIndex() + 1;
        } else {
            startIndex = rt.getStartIndex();
            endIndex = rt.getEndIndex() + 1;
        }

        rt = null;
        return result;
    }

    /**
     * Turns each pair of adjacent items with {@link ReferenceText#RANGE} or {@link ReferenceText#REFERENCE}
     * types into items with {@link ReferenceText#TEXT} type.
     */
    public void defrag() {
        // Pairs are taken left to right, and the loop skips ahead after a match, so in a run of
        // three references only the first two become TEXT. The printed text is stored before the
        // type changes, so lengths and indexes stay the same.
        for (int index = 0; index < size(); ++index) {
            if (index + 1 < size()) {
                ReferenceText rt1 = (ReferenceText)elementAt(index);
                ReferenceText rt2 = (ReferenceText)elementAt(index + 1);
                if ((rt1.getType() == ReferenceText.RANGE || rt1.getType() == ReferenceText.REFERENCE) &&
                    (rt2.getType() == ReferenceText.RANGE || rt2.getType() == ReferenceText.REFERENCE)) {
                    rt1.setText(rt1.toString());
                    rt1.setType(ReferenceText.TEXT);
                    rt2.setText(rt2.toString());
                    rt2.setType(ReferenceText.TEXT);
                    index++;
                }
            } else {
                break;
            }
        }
        ReferenceText rt1 = null;
        ReferenceText rt2 = null;
    }

}
