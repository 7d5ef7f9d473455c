package garnoria.referencetexts;

/**
 * Class represents parsed reference string the in one of four available kinds.
 */
public class ReferenceText {

    /**
     * These are the type codes. The no-argument constructor leaves type 0, which matches none of
     * them and prints as its text.
     */
    public static final byte REFERENCE = 1; // Kind of reference string represented as a reference.
    public static final byte RANGE = 2; // Kind of reference string represented as a reference range.
    public static final byte TEXT = 3; // Kind of reference string represented as a string text.
    public static final byte OPERATOR = 4; // Kind of reference string represented as an operator.

    private byte type; // The type (kind) of reference.
    private String text; // The text of the reference string in the case of text, operator or separator.
    /**
     * Used only by REFERENCE and RANGE. For a RANGE, toString prints column, a colon, then row.
     */
    private String column, row; // The column and row of the reference or reference range start point.
    private boolean isColumnRelative, isRowRelative; // The column and row relative flags for reference or reference range start point.
    /**
     * Inclusive character positions within the printed list, assigned by
     * ReferenceTexts.calcIndexes.
     */
    private int startIndex, endIndex; // The start and end indexes for reference string.

    /**
     * Constructs a ReferenceText object.
     */
    public ReferenceText() {

    }

    /**
     * Constructs a ReferenceText object.
     * @param type the type (kind) of reference.
     * @param text the text of the reference string in the case of text, operator or separator.
     */
    public ReferenceText(byte type, String text) {
        this.type = type;
        this.text = text;
    }

    /**
     * Constructs a ReferenceText object.
     * @param type the type (kind) of reference.
     * @param isColumnRelative the column relative flags for reference or reference range start point.
     * @param column the column of the reference or reference range start point.
     * @param isRowRelative the row relative flags for reference or reference range start point.
     * @param row the row of the reference or reference range start point.
     */
    public ReferenceText(byte type, boolean isColumnRelative, String column, boolean isRowRelative, String row) {
        this.type = type;
        this.column = column;
        this.row = row;
        this.isColumnRelative = isColumnRelative;
        this.isRowRelative = isRowRelative;
    }

    /**
     * Returns the string representation for the {@link ReferenceText} object.
     * @return the string representation for the {@link ReferenceText} object.
     */
    public String toString() {
        StringBuffer result = new StringBuffer();
        // A "$" precedes each part whose relative flag is false. For example, column "B" absolute
        // with row "3" relative prints "$B3", and a RANGE with column "A" relative and row "C"
        // absolute prints "A:$C". Other types return text, which may be null.
        switch (type) {
            case REFERENCE:
                if (!isColumnRelative) result.append("$");
                result.append(column);
                if (!isRowRelative) result.append("$");
                result.append(row);
                return result.toString();
            case RANGE:
                if (!isColumnRelative) result.append("$");
                result.append(column);
                result.append(":");
                if (!isRowRelative) result.append("$");
                result.append(row);
                return result.toString();
            default:
                return text;
        }
    }

    /**
     * Gets the type of parsed reference.
     * @return the type of parsed reference.
     */
    public byte getType() {
        return type;
    }

    /**
     * Sets the type of parsed reference.
     * @param type the type of parsed reference.
     */
    public void setType(byte type) {
        this.type = type;
    }

    /**
     * Sets the new text for the {@link ReferenceText} object.
     * @param text the new text for the {@link ReferenceText} object.
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Sets the start index of parsed string for {@link ReferenceText}.
     * @param si the start index of parsed string.
     */
    public void setStartIndex(int si) {
        startIndex = si;
    }

    /**
     * Sets the end index of parsed string for {@link ReferenceText}.
     * @param ei the end index of parsed string.
     */
    public void setEndIndex(int ei) {
        endIndex = ei;
    }

    /**
     * Gets the start index of parsed string for {@link ReferenceText}.
     * @return the start index of parsed string for {@link ReferenceText}.
     */
    public int getStartIndex() {
        return startIndex;
    }

    /**
     * Gets the end index of parsed string for {@link ReferenceText}.
     * @return the end index of parsed string for {@link ReferenceText}.
     */
    public int getEndIndex() {
        return endIndex;
    }

    /**
     * Sets the relativisation on the {@link ReferenceText}.
     */
    public void setRelative() {
        // Requires non-null column and row, so call this only on items built with the reference
        // constructor. Both are upper-cased on every call.
        column = column.toUpperCase();
        row = row.toUpperCase();
        if (type == REFERENCE) {
            // Cycles the four states, shown printed for A1: A1 -> $A$1 -> A$1 -> $A1 -> A1.
            if (isColumnRelative && isRowRelative) {
                isColumnRelative = false;
                isRowRelative = false;
            } else if (!isColumnRelative && !isRowRelative) {
                isColumnRelative = true;
                isRowRelative = false;
            } else if (isColumnRelative && !isRowRelative) {
                isColumnRelative = false;
                isRowRelative = true;
            } else if (!isColumnRelative && isRowRelative) {
                isColumnRelative = true;
                isRowRelative = true;
            }
        } else if (type == RANGE) {
            // Ranges toggle both flags together, keyed on the column flag alone: A:B -> $A:$B ->
            // A:B. A mixed range becomes all absolute when its column is relative, and all
            // relative otherwise.
            if (isColumnRelative) {
                isColumnRelative = false;
                isRowRelative = false;
            } else {
                isColumnRelative = true;
                isRowRelative = true;
            }
        }
    }

}
