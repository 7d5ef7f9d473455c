/*
 * Static helpers for digit counting, lenient string-to-number parsing that returns null instead of
 * throwing, and degree-radian conversion.
 */
package jchart.util;

public class NumericUtility {

    public static final double logTen = Math.log(10);

    /**
     * <p>Description: Get the number of digits before the decimal point of a positive number.</p>
     */
    public static double getDigitNumber(double dataDouble) {
        // Dividing natural logs gives the base-ten log; for 345 that is about 2.54, floor gives 2,
        // plus 1 gives 3 digits.
        return Math.floor((Math.log(dataDouble) / logTen)) + 1;

    }

    /**
     * Returns null when parsing fails after TDouble.trimLastZero, or when the value is zero or
     * negative.
     */
    public static Integer getValidPositiveInt(String input) {
        String value = null;
        Integer valueNumber = null;
        try {
            value = TDouble.trimLastZero(input);
            valueNumber = Integer.valueOf(value);
            if (valueNumber.intValue() > 0) {
                return valueNumber;
            } else {
                return null;
            }

        } catch (Exception ex) {
            return null;
        }
    }

    public static Integer getValidInt(String input) {
        String value = null;
        Integer valueNumber = null;
        try {
            value = TDouble.trimLastZero(input);
            valueNumber = Integer.valueOf(value);
            return valueNumber;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * A null or unparsable string yields null rather than an exception.
     */
    public static Double getValidDouble(String value) {
        Double valueNumber = null;
        try {
            valueNumber = Double.valueOf(value);
            return valueNumber;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * For example 180 degrees gives π, and convertRadianToDegree turns π back into 180.
     */
    public static double convertDegreeToRadian(double deg) {
        return deg * Math.PI / 180;
    }

    public static double convertRadianToDegree(double rad) {
        return rad * 180 / Math.PI;
    }

}
