/*
 * Computes a two-sided F-test probability for two samples. call builds a list from each argument,
 * then Ftest divides the first sample's variance by the second's. That ratio and both degrees of
 * freedom go to FFdist.Fdist, whose result is folded and doubled.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FFtest extends JFunction implements Function {

    public static Value Ftest(ArrayList array1, ArrayList array2) {

        Value value;
        double varA, varB;
        value = FVar.Var(array1);
        value = value.toNumberValue();
        varA = ((JNumber) value).number;
        value = FVar.Var(array2);
        value = value.toNumberValue();
        varB = ((JNumber) value).number;

        if (varB == 0) {
            return ValueRegistry.getJError(JErrorType.DIV0);
        }
        double fRate = varA / varB;
        // Degrees of freedom are entries minus one, less one more for each null entry, so nulls
        // count toward list size but not toward the sample.
        int free1 = array1.size() - 1;
        for (int i = 0; i < array1.size(); i++) {
            if (array1.get(i) == null) {
                free1--;
            }
        }
        int free2 = array2.size() - 1;
        for (int i = 0; i < array2.size(); i++) {
            if (array2.get(i) == null) {
                free2--;
            }
        }
        value = FFdist.Fdist(fRate, free1, free2);
        value = value.toNumberValue();
        double result;
        result = ((JNumber) value).number;
        // Keeps the smaller side, at most 0.5, and doubles it; e.g. 0.8 becomes 0.2 and then 0.4.
        if (result > 0.5) {
            result = 1 - result;
        }
        result = result * 2;
        return new JNumber(result);
    }

    @Override
    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
            throws Exception {

        ArrayList array1 = new ArrayList();
        ArrayList array2 = new ArrayList();
        arguments.sizeCheck(2, 2);
        arguments.calcAll(cellPosition, byReal, references);
        // Both lists are built before either result is checked, and the first argument's error is
        // returned first.
        Value value1 = FCup.extractValidList(arguments.getArgument(0), array1);
        Value value2 = FCup.extractValidList(arguments.getArgument(1), array2);

        if (!(value1 instanceof JNull)) {
            return value1;
        }
        if (!(value2 instanceof JNull)) {
            return value2;
        }
        // These size checks count null entries as well.
        if (array1.size() < 2) {
            return ValueRegistry.getJError(JErrorType.DIV0);
        }
        if (array2.size() < 2) {
            return ValueRegistry.getJError(JErrorType.DIV0);
        }

        return Ftest(array1, array2);
    }
}
