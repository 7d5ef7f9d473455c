/*
 * Holds the up to four ';'-separated sections of a cell format (plus, minus, zero and text), each
 * as a Patterns object that may be null when absent. Storing a section stamps it with a fixed
 * sign-type code. The bulk corrections (comma, separator comma, type, date, dot) forward to each
 * present section in the order plus, minus, zero, text. isPerfect validates the whole set, and
 * toString and debug rebuild the ';'-joined text from whichever sections are present.
 */
package garnoria.cellformat.formatscanner;

public class Format {

    private Patterns plusPatterns;
    private Patterns minusPatterns;
    private Patterns zeroPatterns;
    private Patterns textPatterns;

    /**
     * Leaves all four sections null, so isPerfect returns false until a setter stores at least one
     * section.
     */
    public Format() {
    }

    /**
     * Any argument may be null; a null section stays absent and is not tagged. Each non-null
     * section gets its position's sign-type code: 7 for plus, 8 for minus, 9 for zero and 10 for
     * text, the same codes the matching setters apply.
     */
    public Format(Patterns pps, Patterns mps, Patterns zps, Patterns tps) {
        plusPatterns = pps;
        minusPatterns = mps;
        zeroPatterns = zps;
        textPatterns = tps;

        if (plusPatterns != null) {
            plusPatterns.setSignType((byte) 7);
        }
        if (minusPatterns != null) {
            minusPatterns.setSignType((byte) 8);
        }
        if (zeroPatterns != null) {
            zeroPatterns.setSignType((byte) 9);
        }
        if (textPatterns != null) {
            textPatterns.setSignType((byte) 10);
        }
    }

    /**
     * Each setter re-tags the new object with its section's code; passing null clears the section
     * without tagging anything.
     */
    public void setPlusPatterns(Patterns pps) {
        plusPatterns = pps;
        if (plusPatterns != null) {
            plusPatterns.setSignType((byte) 7);
        }
    }

    public void setMinusPatterns(Patterns mps) {
        minusPatterns = mps;
        if (minusPatterns != null) {
            minusPatterns.setSignType((byte) 8);
        }
    }

    public void setZeroPatterns(Patterns zps) {
        zeroPatterns = zps;
        if (zeroPatterns != null) {
            zeroPatterns.setSignType((byte) 9);
        }
    }

    public void setTextPatterns(Patterns tps) {
        textPatterns = tps;
        if (textPatterns != null) {
            textPatterns.setSignType((byte) 10);
        }
    }

    public Patterns getPlusPatterns() {
        return plusPatterns;
    }

    public Patterns getMinusPatterns() {
        return minusPatterns;
    }

    public Patterns getZeroPatterns() {
        return zeroPatterns;
    }

    public Patterns getTextPatterns() {
        return textPatterns;
    }

    /**
     * Each present section after the first is preceded by ';', so a plus section "0" and a minus
     * section "-0" give "0;-0". An absent section adds neither text nor separator.
     */
    public String toString() {
        StringBuffer result = new StringBuffer();

        if (plusPatterns != null) {
            result.append(plusPatterns.toString());
        }
        if (minusPatterns != null) {
            result.append(";");
            result.append(minusPatterns.toString());
        }
        if (zeroPatterns != null) {
            result.append(";");
            result.append(zeroPatterns.toString());
        }
        if (textPatterns != null) {
            result.append(";");
            result.append(textPatterns.toString());
        }
        return result.toString();
    }

    /**
     * Returns false when no section is present, or when any present section fails its own
     * isPerfect check. The text section must also contain a Pattern.TEXTS token, meaning
     * indexOfPatternType does not return -1. Without one, it fails even if its own check would
     * pass.
     */
    public boolean isPerfect() throws FormatException {
        if (plusPatterns == null && minusPatterns == null && zeroPatterns == null && textPatterns == null) {
            return false;
        }
        if (plusPatterns != null) {
            if (!plusPatterns.isPerfect()) {
                return false;
            }
        }
        if (minusPatterns != null) {
            if (!minusPatterns.isPerfect()) {
                return false;
            }
        }
        if (zeroPatterns != null) {
            if (!zeroPatterns.isPerfect()) {
                return false;
            }
        }
        if (textPatterns != null) {
            if (textPatterns.indexOfPatternType(Pattern.TEXTS) == -1) {
                return false;
            }
            if (!textPatterns.isPerfect()) {
                return false;
            }
        }

        return true;
    }

    /**
     * An exception from one section propagates at once. Sections handled before it stay changed,
     * and later ones are not touched.
     */
    public void correctSeparatorComma() throws Exception, FormatException {
        if (plusPatterns != null) {
            plusPatterns.correctSeparatorComma();
        }
        if (minusPatterns != null) {
            minusPatterns.correctSeparatorComma();
        }
        if (zeroPatterns != null) {
            zeroPatterns.correctSeparatorComma();
        }
        if (textPatterns != null) {
            textPatterns.correctSeparatorComma();
        }
    }

    public void correctComma() {
        if (plusPatterns != null) {
            plusPatterns.correctComma();
        }
        if (minusPatterns != null) {
            minusPatterns.correctComma();
        }
        if (zeroPatterns != null) {
            zeroPatterns.correctComma();
        }
        if (textPatterns != null) {
            textPatterns.correctComma();
        }
    }

    public void decidePatternsType() throws Exception, FormatException {
        if (plusPatterns != null) {
            plusPatterns.decidePatternsType();
        }
        if (minusPatterns != null) {
            minusPatterns.decidePatternsType();
        }
        if (zeroPatterns != null) {
            zeroPatterns.decidePatternsType();
        }
        if (textPatterns != null) {
            textPatterns.decidePatternsType();
        }
    }

    /**
     * Only plus, minus and zero sections whose getType() equals Patterns.DATE are corrected, and
     * the text section is never passed on. The type is read here, so decidePatternsType must
     * already have run.
     */
    public void correctDatePattern() {
        if (plusPatterns != null && plusPatterns.getType() == Patterns.DATE) {
            plusPatterns.correctDatePattern();
        }
        if (minusPatterns != null && minusPatterns.getType() == Patterns.DATE) {
            minusPatterns.correctDatePattern();
        }
        if (zeroPatterns != null && zeroPatterns.getType() == Patterns.DATE) {
            zeroPatterns.correctDatePattern();
        }
    }

    /**
     * Joins getStructString of the present sections with the same ';' rule as toString, showing
     * the parsed structure rather than the format text.
     */
    public String debug() {
        String result = "";

        if (plusPatterns != null) {
            result += plusPatterns.getStructString();
        }
        if (minusPatterns != null) {
            result += ";" + minusPatterns.getStructString();
        }
        if (zeroPatterns != null) {
            result += ";" + zeroPatterns.getStructString();
        }
        if (textPatterns != null) {
            result += ";" + textPatterns.getStructString();
        }
        return result;
    }

    /**
     * Each is* method reports only whether that section is non-null, not whether it is valid.
     */
    public boolean isPlusPatterns() {
        if (plusPatterns == null) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isMinusPatterns() {
        if (minusPatterns == null) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isZeroPatterns() {
        if (zeroPatterns == null) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isTextPatterns() {
        if (textPatterns == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Unlike correctDatePattern, this also reaches the text section.
     */
    public void correctDotPattern() {
        if (plusPatterns != null) {
            plusPatterns.correctDotPattern();
        }
        if (minusPatterns != null) {
            minusPatterns.correctDotPattern();
        }
        if (zeroPatterns != null) {
            zeroPatterns.correctDotPattern();
        }
        if (textPatterns != null) {
            textPatterns.correctDotPattern();
        }
    }
}
