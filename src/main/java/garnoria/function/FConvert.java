/*
 * Converts a number from one measurement unit to another. call checks the three arguments and
 * hands the number and the two unit strings to Convert, which returns a JNumber or an NA or VALUE
 * error. getUnitInfo parses each string into a Unit, filling its classification and unit index,
 * and, through getPrefix, a power-of-ten multiplier. Convert requires both units to share a
 * classification and sends temperature to calcTemperature. Other units pass through the
 * classification's index-0 unit: getConverted divides by the source unit's constant, then
 * multiplies by the target's, and the prefix ratio is applied last.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FConvert extends JFunction implements Function, UnitConversion {

    /**
     * Both strings are parsed before anything is compared, so an unknown unit on either side gives
     * NA. For Convert(1, "km", "m"), "km" parses as metre with prefix 1E3 and "m" as metre, so the
     * same-unit branch returns 1E3 * 1 / 1 = 1000.
     */
    public Value Convert(double number, String fromString, String toString) {
        boolean isNotValue = false;
        Unit fromUnit = new Unit();
        Unit toUnit = new Unit();

        isNotValue = getUnitInfo(fromUnit, fromString);
        if (isNotValue == true) {
            return new JError(JErrorType.NA);
        }

        isNotValue = getUnitInfo(toUnit, toString);
        if (isNotValue == true) {
            return new JError(JErrorType.NA);
        }

        // check classfication
        if (fromUnit.classfication != toUnit.classfication) {
            // Units of different kinds, such as "g" and "m", cannot be converted into each other
            // and give NA.
            return new JError(JErrorType.NA);
        }
        // time, temperature and liquid units take no prefix
        if ((toUnit.classfication == 2) ||
            (toUnit.classfication == 8) ||
            (toUnit.classfication == 9)) {
            // None of the multipliers getPrefix assigns is 1, so a prefixed unit of these kinds
            // fails here. For example, "kyr" parses as year with prefix 1E3, and "mC" as Celsius
            // with prefix 1E-3.
            if (toUnit.prefix != 1) {
                return new JError(JErrorType.NA);
            }
            if (fromUnit.prefix != 1) {
                return new JError(JErrorType.NA);
            }
        }

        // Temperature scales are offset rather than proportional, so they bypass the constant
        // path; by this point both prefixes have passed the check above.
        if (toUnit.classfication == 8){
            return new JNumber(calcTemperature(number, fromUnit.unit, toUnit.unit));
        }

        // check same unit name
        if (fromUnit.unit == toUnit.unit) {
            // With the same index in the same class, only the prefixes differ. "mg" to "kg" gives
            // 1E-3 * n / 1E3, which is n * 1E-6.
            return new JNumber(fromUnit.prefix * number / toUnit.prefix);
        }

        double result;
        // Dividing by the source constant expresses the value in the class's index-0 unit, and
        // multiplying by the target constant expresses it in the target. For "ft" to "in", 1 /
        // 3.280839895 = 0.3048, then 0.3048 * 39.37007874 = 12.
        result = getConverted(fromUnit, number, true);
        result = getConverted(toUnit, result, false);
        // Both conversion steps are plain multiplications, so applying the prefixes afterwards
        // gives the same result as applying them first. For example, 1 "kft" to "in" gives 1E3 *
        // 12 / 1 = 12000.
        return new JNumber(fromUnit.prefix * result / toUnit.prefix);
    }

    // 0 = celsius, 1 = fahrenheit, 2 = kelvin
    double calcTemperature(double number, byte from, byte to) {
        double result = 0;
        if (from == to) {
            return number;
        }

        if (from == 1) {
            if (to == 0) {
                result = (number - 32) / 1.8;
            } else {
                // Converts to Celsius first, then shifts by 273.15, so 32 becomes 273.15.
                result = (number - 32) / 1.8 + 273.15;
            }
        } else if (from == 2) {
            if (to == 0) {
                result = number - 273.15;
            } else {
                // Goes through Celsius, so 273.15 becomes 0 and then 32.
                result = (number - 273.15) * 1.8 + 32;
            }
        } else { //celsius
            if (to == 1) {
                result = 1.8 * number + 32;
            } else {
                result = number + 273.15;
            }
        }

        return result;
    }

    /**
     * The constant is the amount of this unit that equals one of the class's index-0 unit. Index
     * 0, class 8 and any index not listed keep 1. With inverse set, the method divides by the
     * constant to reach the index-0 unit; otherwise it multiplies to leave it.
     */
    double getConverted(Unit unit, double number, boolean inverse) {
        double constant = 1;

        // 0. Mass
        if (unit.classfication == 0) {
            if (unit.unit == 1) {
                constant = 6.852205001E-05;
            } else if (unit.unit == 2) {
                constant = 2.204622915E-03;
            } else if (unit.unit == 3) {
                constant = 6.0221700E23;
            } else if (unit.unit == 4) {
                constant = 3.5273972E-02;
            }
        }
        // 1. Distance
        else if (unit.classfication == 1) {
            if (unit.unit == 1) {
                constant = 6.213711922E-04;
            } else if (unit.unit == 2) {
                constant = 5.399568035E-04;
            } else if (unit.unit == 3) {
                constant = 39.37007874;
            } else if (unit.unit == 4) {
                constant = 3.280839895;
            } else if (unit.unit == 5) {
                // This literal equals 1.093613298, and the one for index 7 equals 2834.645669;
                // only the exponent notation differs.
                constant = 10.93613298E-01;
            } else if (unit.unit == 6) {
                constant = 1.0E10;
            } else if (unit.unit == 7) {
                constant = 28.34645669E+02;
            }
        }
        // 2. Date and Time
        else if (unit.classfication == 2) {
            if (unit.unit == 1) {
                constant = 365.25;
            } else if (unit.unit == 2) {
                constant = 8766.0;
            } else if (unit.unit == 3) {
                constant = 525960.0;
            } else if (unit.unit == 4) {
                constant = 3.15576E07;
            }
        }
        // 3. Pressure
        else if (unit.classfication == 3) {
            if (unit.unit == 1) {
                constant = 9.869233E-06;
            } else if (unit.unit == 2) {
                constant = 7.50061708E-03;
            }
        }
        // 4. Force
        else if (unit.classfication == 4) {
            if (unit.unit == 1) {
                constant = 1.0E+5;
            } else if (unit.unit == 2) {
                constant = 0.224808924;
            }
        }
        // 5. Energy
        else if (unit.classfication == 5) {
            if (unit.unit == 1) {
                constant = 9.999995193E6;
            } else if (unit.unit == 2) {
                constant = 2.39006249E-01;
            } else if (unit.unit == 3) {
                constant = 2.38846191E-01;
            } else if (unit.unit == 4) {
                constant = 6.241509074E18;
            } else if (unit.unit == 5) {
                constant = 3.72506E-7;
            } else if (unit.unit == 6) {
                constant = 2.77778E-4;
            } else if (unit.unit == 7) {
                constant = 23.73042222;
            } else if (unit.unit == 8) {
                constant = 9.47815E-04;
            }
        }
        // 6. HorsePower
        else if (unit.classfication == 6) {
            if (unit.unit == 1) {
                constant = 7.45701E+02;
            }
        }
        // 7. Magnetism
        else if (unit.classfication == 7) {
            if (unit.unit == 1) {
                constant = 1.0E+4;
            }
        }
        // 8. Temperatur (handled by calcTemperature)
        // 9. Liq
        else if (unit.classfication == 9) {
            if (unit.unit == 1) { // 3tsp = 1tbs
                constant = 0.33333333333;
            } else if (unit.unit == 2) { // 2tbs = 1oz
                constant = 0.166666667;
            } else if (unit.unit == 3) { // 8oz = 1cup
                constant = 0.020833333;
            } else if (unit.unit == 4) { // 2cup = 1pt
                constant = 0.010416667;
            } else if (unit.unit == 5) { 
                constant = 0.0086755851682196;
            } else if (unit.unit == 6) { // 2pt = 1qt
                constant = 0.005208333;
            } else if (unit.unit == 7) { // 4qt = 1gl
                constant = 0.001302083;
            } else if (unit.unit == 8) {
                constant = 0.004929994;
            }
        }

        if (inverse) {
            // Every constant above is nonzero, and the default is 1, so this division never
            // divides by zero.
            constant = 1 / constant;
        }

        return number * constant;
    }

    /**
     * Returns true when the string names no unit. The first pass matches the whole string, so full
     * names win over prefix splits: "m" is metre, "mi" mile, "Pa" pascal, "cal" calorie. If that
     * fails, the first character is read as a prefix and the rest is tried once more. An empty
     * string names no unit, and a null one throws at the first equalsIgnoreCase.
     */
    boolean getUnitInfo(Unit unit, String unitString) {
        // Stays false through every successful match. It turns true only when the leading
        // character is not a prefix, or when the second pass also finds no unit.
        boolean isNotValue = false;

        // second pass retries after stripping a one-character prefix
        for (int prefixIdx = 0; prefixIdx < 2; prefixIdx++) {
            // 0. Mass
            if (unitString.equalsIgnoreCase("g")) {
                unit.classfication = 0;
                unit.unit = 0;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("sg")) {
                unit.classfication = 0;
                unit.unit = 1;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("lbm")) {
                unit.classfication = 0;
                unit.unit = 2;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("u")) {
                // A bare "u" is this mass unit. As the first character of a longer string, such as
                // "ug", it is read as the 1E-6 prefix instead.
                unit.classfication = 0;
                unit.unit = 3;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("ozm")) {
                unit.classfication = 0;
                unit.unit = 4;
                return isNotValue;
            }
            // 1. Distance
            else if (unitString.equalsIgnoreCase("m")) {
                // Because whole strings are tried first, "mm" matches nothing on the first pass.
                // It reaches this branch on the second pass as "m" with prefix 1E-3.
                unit.classfication = 1;
                unit.unit = 0;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("mi")) {
                unit.classfication = 1;
                unit.unit = 1;
                return isNotValue;
            }

            else if (unitString.equalsIgnoreCase("Nmi")) {
                unit.classfication = 1;
                unit.unit = 2;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("in")) {
                unit.classfication = 1;
                unit.unit = 3;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("ft")) {
                unit.classfication = 1;
                unit.unit = 4;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("yd")) {
                unit.classfication = 1;
                unit.unit = 5;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("ang")) {
                unit.classfication = 1;
                unit.unit = 6;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("Pica")) {
                unit.classfication = 1;
                unit.unit = 7;
                return isNotValue;
            }
            // 2. Time
            else if (unitString.equalsIgnoreCase("yr")) {
                unit.classfication = 2;
                unit.unit = 0;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("day")) {
                unit.classfication = 2;
                unit.unit = 1;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("hr")) {
                unit.classfication = 2;
                unit.unit = 2;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("mn")) {
                unit.classfication = 2;
                unit.unit = 3;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("sec")) {
                unit.classfication = 2;
                unit.unit = 4;
                return isNotValue;
            }
            // 3. Pressure
            else if (unitString.equalsIgnoreCase("Pa")) {
                unit.classfication = 3;
                unit.unit = 0;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("atm")) {
                unit.classfication = 3;
                unit.unit = 1;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("mmHg")) {
                unit.classfication = 3;
                unit.unit = 2;
                return isNotValue;
            }
            // 4. Force
            else if (unitString.equalsIgnoreCase("N")) {
                unit.classfication = 4;
                unit.unit = 0;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("dyn")) {
                unit.classfication = 4;
                unit.unit = 1;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("lbf")) {
                unit.classfication = 4;
                unit.unit = 2;
                return isNotValue;
            }
            // 5. Energy

            else if (unitString.equalsIgnoreCase("J")) {
                unit.classfication = 5;
                unit.unit = 0;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("e")) {
                // This test ignores case, so a bare "e" or "E" is this energy unit. getPrefix's
                // 'e' applies only before another unit, as in "eJ".
                unit.classfication = 5;
                unit.unit = 1;
                return isNotValue;
            }
            else if (unitString.equals("c")) {
                // Only lowercase "c" lands here, because this test is case-sensitive. Uppercase
                // "C" falls through to the Celsius branch further down.
                unit.classfication = 5;
                unit.unit = 2;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("cal")) {
                unit.classfication = 5;
                unit.unit = 3;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("eV")) {
                unit.classfication = 5;
                unit.unit = 4;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("Hph")) {
                unit.classfication = 5;
                unit.unit = 5;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("Wh")) {
                unit.classfication = 5;
                unit.unit = 6;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("flb")) {
                unit.classfication = 5;
                unit.unit = 7;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("BTU")) {
                unit.classfication = 5;
                unit.unit = 8;
                return isNotValue;
            }
            // 6. HorsePower
            else if (unitString.equalsIgnoreCase("HP")) {
                unit.classfication = 6;
                unit.unit = 0;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("W")) {
                unit.classfication = 6;
                unit.unit = 1;
                return isNotValue;
            }
            // 7. Magnetism
            else if (unitString.equalsIgnoreCase("T")) {
                // A bare "T" is this unit. The 1E12 prefix 'T' applies only before another unit,
                // such as "TJ".
                unit.classfication = 7;
                unit.unit = 0;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("ga")) {
                unit.classfication = 7;
                unit.unit = 1;
                return isNotValue;
            }
            // 8. Temperatur
            else if (unitString.equalsIgnoreCase("C")) {
                // Lowercase "c" never reaches here, because the case-sensitive energy test above
                // takes it first.
                unit.classfication = 8;
                unit.unit = 0;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("F")) {
                unit.classfication = 8;
                unit.unit = 1;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("K")) {
                unit.classfication = 8;
                unit.unit = 2;
                return isNotValue;
            }
            // 9. Liq
            else if (unitString.equalsIgnoreCase("tsp")) {
                unit.classfication = 9;
                unit.unit = 0;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("tbs")) {
                unit.classfication = 9;
                unit.unit = 1;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("oz")) {
                unit.classfication = 9;
                unit.unit = 2;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("cup")) {
                unit.classfication = 9;
                unit.unit = 3;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("pt")) {
                unit.classfication = 9;
                unit.unit = 4;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("uk_pt")) {
                unit.classfication = 9;
                unit.unit = 5;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("qt")) {
                unit.classfication = 9;
                unit.unit = 6;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("gal")) {
                unit.classfication = 9;
                unit.unit = 7;
                return isNotValue;
            }
            else if (unitString.equalsIgnoreCase("l")) {
                // The test ignores case, so "L" and "l" name the same liquid unit.
                unit.classfication = 9;
                unit.unit = 8;
                return isNotValue;
            }


            // Only the first pass strips a character. The prefix test is case-sensitive, so "Km"
            // is rejected, while "km" becomes metre with prefix 1E3.
            if (prefixIdx == 0 && unitString.length() > 0) {
                isNotValue = getPrefix(unit, unitString.charAt(0));
                if (isNotValue == true) {
                    // An unknown leading character ends parsing at once; the remainder is never
                    // tried as a unit.
                    return isNotValue;
                }
                // The second pass tests only the remainder, so at most one prefix character is
                // accepted. "kkm" leaves "km", which matches nothing, and parsing fails.
                unitString = unitString.substring(1);
            } else {
                // Reached on the second pass, or on the first pass when the string is empty. In
                // both cases true is what the method returns once the loop ends.
                isNotValue = true;
            }
        }

        return isNotValue;
    }


    /**
     * Sets the SI prefix multiplier of the unit for the given character.
     * Returns true if the character is not a supported prefix.
     */
    boolean getPrefix(Unit unit, char prefixNum) {
        boolean isNotValue = false;

        // Matching is case-sensitive: 'M' gives 1E6 and 'm' gives 1E-3.
        switch (prefixNum) {
            case 'E':
                unit.prefix = 1E18;
                break;
            case 'P':
                unit.prefix = 1E15;
                break;
            case 'T':
                unit.prefix = 1E12;
                break;
            case 'G':
                unit.prefix = 1E9;
                break;
            case 'M':
                unit.prefix = 1E6;
                break;
            case 'k':
                unit.prefix = 1E3;
                break;
            case 'h':
                unit.prefix = 1E2;
                break;
            case 'e': //da
                unit.prefix = 1E1;
                break;
            case 'd':
                unit.prefix = 1E-1;
                break;
            case 'c':
                unit.prefix = 1E-2;
                break;
            case 'm':
                unit.prefix = 1E-3;
                break;
            case 'u':
                unit.prefix = 1E-6;
                break;
            case 'n':
                unit.prefix = 1E-9;
                break;
            case 'p':
                unit.prefix = 1E-12;
                break;
            case 'f':
                unit.prefix = 1E-15;
                break;
            case 'a':
                unit.prefix = 1E-18;
                break;

            default:
                // Any other character, including uppercase 'K', leaves the prefix untouched and
                // reports failure.
                isNotValue = true;
        }

        return isNotValue;
    }

    public Value call(Arguments arguments, CellPosition currentPosition, boolean needName, References refs) throws Exception {

        arguments.sizeCheck(3, 3);
        arguments.calcAll(currentPosition, needName, refs);

        double number;
        try {
            // A first argument that cannot become a number ends the call with the error value
            // carried by the exception.
            number = Value.checkValue(arguments.getValue(0));
        } catch (NumConversionException e) {
            return e.getValue();
        }

        Value fromUnit = arguments.getValue(1);
        Value toUnit = arguments.getValue(2);

        // A JNumber in either unit position gives NA. Two JStrings go on to Convert, and any other
        // pair falls through to VALUE.
        if (!(fromUnit instanceof JNumber) && !(toUnit instanceof JNumber)) {
            if (fromUnit instanceof JString && toUnit instanceof JString) {
                fromUnit = fromUnit.toStringValue();
                String from = ((JString)fromUnit).getString();
                toUnit = toUnit.toStringValue();
                String to = ((JString)toUnit).getString();
                return Convert(number, from, to);
            }
        } else {
            return new JError(JErrorType.NA);
        }

        // Reached only when neither unit is a JNumber and at least one of them is not a JString.
        return new JError(JErrorType.VALUE);
    }
}
