package garnoria.util;

import java.util.Comparator;

import garnoria.JBoolean;
import garnoria.JNumber;
import garnoria.Value;

/**
 *  A comparator to bring Values such as JBoolean, JNumber and
 *  other datatypes in a certain order
 */
public class ValueComparator implements Comparator {

    /**
     *  <code>compare()</code> compares two Value objects.
     *
     * @param  object1  the first <code>Value</code> object to compare.
     * @param  object2  the second <code>Value</code> object to compare.
     * @return          a negative integer, zero, or a positive integer
     *                  as the first argument is less than, equal
     *                  to, or greater than the second.
     */
    public int compare(Object object1, Object object2) {
        // Both arguments must be Value objects, or the cast throws ClassCastException.
        Value o1 = (Value) object1;
        Value o2 = (Value) object2;
        int result = 0;

        // value type order: 0 < 1 < 2 < 3
        if (o1.getValueType() == 1) {
            if (o2.getValueType() == 0) {
                result = 1;
            } else if (o2.getValueType() == 2 || o2.getValueType() == 3) {
                result = -1;
            } else if (o2.getValueType() == 1) {
                // Numbers are compared as doubles. A NaN is neither less nor greater than
                // anything, so it compares equal.
                double n1 = ((JNumber) o1.toNumberValue()).toNumber();
                double n2 = ((JNumber) o2.toNumberValue()).toNumber();
                if (n1 < n2)
                    result = -1;
                else if (n1 > n2)
                    result = 1;
                else
                    result = 0;
            }
        } else if (o1.getValueType() == 0) {
            if (o2.getValueType() == 1 || o2.getValueType() == 2 || o2.getValueType() == 3)
                result = -1;
            else if (o2.getValueType() == 0) {
                double n1 = ((JNumber) o1.toNumberValue()).toNumber();
                double n2 = ((JNumber) o2.toNumberValue()).toNumber();
                if (n1 < n2)
                    result = -1;
                else if (n1 > n2)
                    result = 1;
                else
                    result = 0;
            }
        } else if (o1.getValueType() == 2) {
            if (o2.getValueType() == 0 || o2.getValueType() == 1)
                result = 1;
            else if (o2.getValueType() == 3)
                result = -1;
            else if (o2.getValueType() == 2) {
                String s1 = o1.toString();
                String s2 = o2.toString();
                // Text compares without regard to case, so "abc" and "ABC" are equal.
                result = s1.compareToIgnoreCase(s2);
            }
        } else if (o1.getValueType() == 3) {
            if (o2.getValueType() == 1 || o2.getValueType() == 0 || o2.getValueType() == 2)
                result = 1;
            else if (o2.getValueType() == 3) {
                // For booleans false sorts before true, and equal booleans give 0.
                boolean b1 = ((JBoolean) o1.toBooleanValue()).bool;
                boolean b2 = ((JBoolean) o2.toBooleanValue()).bool;
                if (b1) {
                    if (!b2)
                        result = 1;
                } else {
                    if (b2)
                        result = -1;
                }
            }
        } else if (o1.getValueType() == 4) {
            // A value of type 4 sorts first against a value of any other type, and two
            // type 4 values compare by their text. Type values outside 0 to 4 leave the result at 0.
            if (o2.getValueType() != 4)
                result = -1;
            else
                result = o1.toString().compareTo(o2.toString());
        }
        if (o2.getValueType() == 4 && o1.getValueType() != 4)
            result = 1;
        return result;
    }
}
