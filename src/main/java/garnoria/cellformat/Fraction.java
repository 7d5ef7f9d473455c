/*
 * Turns a double into mixed-fraction text such as "-1 1/4" for -1.25, with the denominator kept to
 * at most dn digits. The digits of the decimal part give an exact fraction, reduced by getGCD; if
 * that fraction is too long, calcNearFraction searches for the closest one instead. All results
 * live in static fields, so the constructor, toString and the static getters share one state and
 * always reflect the most recent calcFraction call.
 */
package garnoria.cellformat;

public class Fraction {
    private static long intPart;
    private static long numerator;
    private static long denominator;
    private static long exactNumerator;
    private static long exactDenominator;
    private static long denNum;
    private static boolean isPlus = true;

    public Fraction(double origin,int dn) {
        calcFraction(origin,dn); //Double Fraction, Digit Number of Denominator
    }

    public static String getIntegerString() {
        return Long.toString(intPart);
    }
    public static String getNumeratorString() {
        return Long.toString(numerator);
    }
    public static String getDenominatorString() {
        return Long.toString(denominator);
    }
    /**
     * Uses Euclid's algorithm. getGCD(0, v) returns v, so a zero numerator reduces to 0/1.
     */
    public static long getGCD(long u,long v) {
        if(v==0)
            return u;
        return getGCD(v,u%v);
    }
    // Searches all denominators with dn digits for the closest fraction
    public static void calcNearFraction(double origin, int dn) {
        // For dn = 2 this tries denominators 99 down to 10, so every candidate has dn digits.
        long start = (long)Math.pow(10, dn-1);
        long end = (long)Math.pow(10,dn) - 1;
        double min = 1.0e+8;
        // Ties go to the smallest denominator because the loop runs downward and uses <=. For
        // example, origin 0.5 with dn = 1 hits zero error at 8, 6, 4 and 2, so it ends on 1/2.
        for(long i = end;i>=start;i--) {
            long j = Math.round(i*origin);
            double result = Math.abs(origin - (double)j/i);
            if (result <= min) {
                min = result;
                numerator = j;
                denominator = i;
            }
        }
    }
    public static void calcFraction(double origin,int dn) {
        double decimalPart = 0.0d;
        if(origin < 0)
            isPlus = false;
        else
            isPlus = true;
        origin = Math.abs(origin);
        if (Math.abs(origin) >= 1) {
            intPart = (long) origin; 
            decimalPart = (origin - intPart);
        }
        else { //absOrigin < 1
            intPart = 0;
            decimalPart = origin;
        }
        // For 3.25, decimalPart 0.25 prints as "0.25", so dpn = 2 and 25/100 reduces to 1/4. An
        // integer input prints as "0.0", giving dpn = 1 and 0/10, which reduces to 0/1.
        int dpn = getDPN(decimalPart);
        exactNumerator = (long) (decimalPart * Math.pow(10, dpn));
        exactDenominator = (long) Math.pow(10, dpn);
        long gcd = getGCD(exactNumerator, exactDenominator);
        exactNumerator /= gcd;
        exactDenominator /= gcd;
        denNum = getIPN(exactDenominator);
        // Keeps the exact fraction when its reduced denominator has no more than dn digits, as 1/4
        // does for any dn of 1 or more.
        if (denNum <= dn) {
            numerator = exactNumerator;
            denominator = exactDenominator;
        }
        else {
            calcNearFraction(decimalPart,dn);
            // A denominator at or above maxDen turns the result into 0/0. The search stays below
            // maxDen, so every searched denominator is accepted.
            long maxDen = (long)Math.pow(10, dn);
            if (denominator - maxDen >= 0) {
                numerator = 0;
                denominator = 0;
            }
            else {
                gcd = getGCD(numerator, denominator);
                numerator /= gcd;
                denominator /= gcd;
                // A decimal part close to 1 can round to n/n, which reduces to 1/1, so one is
                // carried into intPart and the numerator is set to 0. For example, 2.999 with dn =
                // 1 prints as "3 0/1".
                if (numerator == denominator) {
                    intPart++;
                    numerator = 0;
                }
            }
        }
    }

    /**
     * Counts the characters after the '.' in Double.toString, which gives the number of decimal
     * digits in the printed form of d.
     */
    public static int getDPN(double d) {
        Double dv = new Double(d);
        String sd = dv.toString();
        int pp = sd.indexOf('.');
        int dpn = sd.length()-(pp+1);
        return dpn;
    }

    public static int getIPN(long n) {
        String sn = String.valueOf(n).toString();      // Long to String
        int ipn = sn.length();
        return ipn;
    }

    /**
     * Reads the static fields rather than anything stored per instance. The integer part and its
     * trailing space are left out when the integer part is 0.
     */
    public String toString() {
        String result = new String();
        if (!isPlus)
            result = "-";
        if (intPart != 0)
            result += intPart + " ";
        result += numerator + "/";
        result += denominator;
        return result;
    }

    public static String toString(double origin,int IPN) {
        Fraction fraction = new Fraction(origin,IPN);
        return fraction.toString();
    }
}
