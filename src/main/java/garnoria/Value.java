/*
 * Base type for every formula value. A one-byte tag from ValueType records which concrete kind an
 * instance is, and most shared methods switch on that tag and cast this to CellReference,
 * RangeReference, JNumber and similar types instead of relying on overriding. Cell and range
 * references get their own handling for cloning, selection, transposing and surveying, while other
 * kinds fall back to the abstract conversions. The static helpers checkValue and checkArrayFormula
 * reduce an operand to a number or an array, reporting problems as NumConversionException carrying
 * a shared JError from ValueRegistry.
 */
package garnoria;

import java.io.Serializable;

public abstract class Value implements ValueType, Serializable {
    /**
     * Must match the instance's real class, because the casts below trust it and a mismatch throws
     * ClassCastException.
     */
    public byte valueType;

    public byte getValueType() {
        return this.valueType;
    }

    public void setValueType(byte valueType) {
        this.valueType = valueType;
    }

    /**
     * Returns a copy for use relative to sheet. A cell reference whose endSheet is set is copied
     * with the plain getClone(), so sheet and cloneMode are ignored. A reference without endSheet
     * is copied relative to the given sheet and mode. Every other kind ignores both arguments.
     */
    public Value getClone(garnoria.Sheet sheet, byte cloneMode) {
        garnoria.Value result = null;
        switch (this.valueType) {
            case ValueType.CELLREFERENCE:
                garnoria.CellReference cellReference = (garnoria.CellReference) this;
                if (cellReference.endSheet != null) {
                    cellReference = (garnoria.CellReference) cellReference.getClone();
                } else {
                    cellReference = (garnoria.CellReference) cellReference.getClone(sheet, cloneMode);
                }
                result = cellReference;
                break;
            case ValueType.RANGEREFERENCE:
                garnoria.RangeReference range = (garnoria.RangeReference) this;
                // A range is judged by its start cell reference's endSheet alone.
                if (range.startCellReference.endSheet != null) {
                    range = (garnoria.RangeReference) range.getClone();
                } else {
                    range = (garnoria.RangeReference) range.getClone(sheet, cloneMode);
                }
                result = range;
                break;
            default:
                result = getClone();
        }
        return result;
    }

    public abstract garnoria.Value getClone();

    /**
     * Null for every kind except the two reference kinds, which supply their own selected range;
     * getSelection below follows the same rule.
     */
    public garnoria.selection.SelectedRange getSelectedRange() {
        garnoria.selection.SelectedRange sr = null;
        if (this.valueType == garnoria.ValueType.CELLREFERENCE) {
            return ((garnoria.CellReference) this).getSelectedRange();
        } else if (this.valueType == garnoria.ValueType.RANGEREFERENCE) {
            return ((garnoria.RangeReference) this).getSelectedRange();
        }
        return sr;
    }

    public garnoria.selection.Selection getSelection() {
        garnoria.selection.Selection selection = null;
        switch (this.valueType) {
            case ValueType.CELLREFERENCE:
                return ((garnoria.CellReference) this).getSelection();
            case ValueType.RANGEREFERENCE:
                return ((garnoria.RangeReference) this).getSelection();
            default:
                return selection;
        }
    }

    public abstract garnoria.Value toStringValue();

    public abstract garnoria.Value toBooleanValue();

    public abstract garnoria.Value toNumberValue();

    public abstract double toNumber();

    public abstract garnoria.Value toDateValue();

    /**
     * Each of these checks tests the tag only, so a one-cell range still counts as a range and not
     * as a number.
     */
    public boolean isRange() {
        if (valueType == ValueType.RANGEREFERENCE) {
            return true;
        }
        return false;
    }

    public boolean isArray() {
        if (valueType == ValueType.ARRAY) {
            return true;
        }
        return false;
    }

    public boolean isError() {
        if (valueType == ValueType.ERROR) {
            return true;
        }
        return false;
    }

    public boolean isDate() {
        if (valueType == ValueType.DATE) {
            return true;
        }
        return false;
    }

    public boolean isNumber() {
        if (valueType == ValueType.NUMBER) {
            return true;
        }
        return false;
    }

    public abstract String toString();

    /**
     * References render themselves transposed through jMatrix; any other value prints the same as
     * toString.
     */
    public String toTransposeString(JMatrix jMatrix) {
        switch (this.valueType) {
            case ValueType.CELLREFERENCE:
                return ((garnoria.CellReference) this).toTransposeString(jMatrix);
            case ValueType.RANGEREFERENCE:
                return ((garnoria.RangeReference) this).toTransposeString(jMatrix);
            default :
                return this.toString();
        }
    }

    /**
     * Reports this value to survey. Numbers set count 3 and booleans set count 0. Cell and range
     * references set count 1 along with their start sheet and selected range. String, date and
     * null values, and any tag not listed such as ERROR or ARRAY, leave survey untouched.
     */
    public void pathFinderValue(Survey survey) {
        switch (this.valueType) {
            case ValueType.STRING:
                break;
            case ValueType.NUMBER:
                survey.setCount((byte) 3);
                break;
            case ValueType.BOOLEAN:
                survey.setCount((byte) 0);
                break;
            case ValueType.DATE:
                break;
            case ValueType.CELLREFERENCE:
                garnoria.CellReference cellReference = (garnoria.CellReference) this;
                // Marks the reference as sheet-tagged, a change to this value that persists after
                // the survey.
                if (!cellReference.isSheetTag) {
                    cellReference.isSheetTag = true;
                }
                survey.setCount((byte) 1);
                survey.setSheet(cellReference.startSheet);
                survey.setSelectedRange(cellReference.getSelectedRange());
                break;
            case ValueType.RANGEREFERENCE:
                garnoria.RangeReference range = (garnoria.RangeReference) this;
                if (!range.startCellReference.isSheetTag) {
                    garnoria.CellReference startCellReference = range.startCellReference;
                    // startCellReference is the same object as range.startCellReference, so both
                    // assignments set one flag.
                    range.startCellReference.isSheetTag = true;
                    startCellReference.isSheetTag = true;
                }
                survey.setCount((byte) 1);
                survey.setSheet(range.startCellReference.startSheet);
                survey.setSelectedRange(range.getSelectedRange());
                break;
            case ValueType.NULL:
                break;
        }
    }

    /**
     * Converts an operand to a double for numeric functions. Null throws the NAME error and an
     * error value is thrown as itself. An array contributes only its first value. A range must be
     * a single cell, whose value is then used; for example, a two-cell range throws the VALUE
     * error. Any later failure also yields the VALUE error.
     */
    public static double checkValue(garnoria.Value value) throws NumConversionException {
        if (value == null) {
            throw new NumConversionException(garnoria.ValueRegistry.getJError(JErrorType.NAME));
        } else {
            if (value.getValueType() == garnoria.ValueType.ERROR) {
                throw new NumConversionException(value);
            }
            if (value.getValueType() == garnoria.ValueType.ARRAY) {
                value = ((garnoria.Array) value).getFirstValue();
            } else if (value.getValueType() == garnoria.ValueType.RANGEREFERENCE) {
                garnoria.RangeReference range = (garnoria.RangeReference) value;
                if (range.isOneCell() == false) {
                    throw new NumConversionException(garnoria.ValueRegistry.getJError(JErrorType.VALUE));
                }
                value = range.getStartCellRefValue();
            } else {
                // Negated boolean text is not accepted as a number
                if (value.getValueType() == garnoria.ValueType.STRING) {
                    // Compared ignoring case, so text such as "-True" or "-FALSE" is rejected as
                    // well.
                    if (((garnoria.JString) value.toStringValue()).getString().equalsIgnoreCase("-true") ||
                            ((garnoria.JString) value.toStringValue()).getString().equalsIgnoreCase("-false")) {
                        throw new NumConversionException(garnoria.ValueRegistry.getJError(JErrorType.VALUE));
                    }
                }

            }
            // Checked again because an array's first value or a range's cell value may itself be
            // an error; unlike the first check, this reports VALUE rather than the original error.
            if (value.getValueType() == garnoria.ValueType.ERROR) {
                throw new NumConversionException(garnoria.ValueRegistry.getJError(JErrorType.VALUE));
            }
            // Any exception from the conversion, checked or unchecked, becomes the VALUE error.
            try {
                value = value.toNumberValue();
            } catch (Exception ex) {
                throw new NumConversionException(garnoria.ValueRegistry.getJError(JErrorType.VALUE));
            }

            // Only a number or a date passes; any other conversion result is reported as the VALUE
            // error.
            if (!(value instanceof JNumber) && !(value instanceof JDate)) {
                throw new NumConversionException(ValueRegistry.getJError(JErrorType.VALUE));
            }
            return ((JNumber) value).number;
        }
    }

    /**
     * Prepares an operand for an array formula. Null throws the NAME error and an error value is
     * thrown as itself. A range is expanded to its array. Anything else, including a single cell
     * reference, is returned unchanged.
     */
    public static Value checkArrayFormula(Value value) throws NumConversionException {
        if (value == null) {
            throw new NumConversionException(ValueRegistry.getJError(JErrorType.NAME));
        } else {
            if (value.getValueType() == ValueType.ERROR) {
                throw new NumConversionException(value);
            }
            if (value.getValueType() == ValueType.RANGEREFERENCE) {
                RangeReference range = (RangeReference) value;
                return range.getArray();
            }
        }
        return value;
    }


    /**
     * Compares the tags first, then the content; the case numbers match ValueType, so 0 is NUMBER
     * and 5 is NULL. Strings compare ignoring case, so "abc" equals "ABC", and any two nulls are
     * equal. References and arrays are never equal, not even to themselves. The argument must not
     * be null. This overloads rather than overrides Object.equals, so hash-based collections do
     * not call it.
     */
    public boolean equals(Value value) {
        if (this.valueType != value.valueType) {
            return false;
        }
        switch (this.valueType) {
            case 0:
                if (((JNumber) this).number == ((JNumber) value).number) {
                    return true;
                }
                return false;
            case 1:
                if (((JDate) this).number == ((JDate) value).number) {
                    return true;
                }
                return false;
            case 2:
                return ((JString) this).getString().equalsIgnoreCase(((JString) value).getString());
            case 3:
                if (((JBoolean) this).bool == ((JBoolean) value).bool) {
                    return true;
                }
                return false;
            case 4:
                if (((JError) this).getType() == ((JError) value).getType()) {
                    return true;
                }
                return false;
            case 5:
                return true;
            default:
                return false;
        }
    }

    /**
     * Null, and any value whose boolean conversion does not come back as a BOOLEAN, count as
     * false.
     */
    public static boolean isTrue(Value value) {
        if (value != null) {
            Value tempValue = value.toBooleanValue();
            if (tempValue.getValueType() != ValueType.BOOLEAN) return false;
            else return ((JBoolean) tempValue).bool;
        }
        return false;
    }

}
