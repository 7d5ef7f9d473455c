/*
 * Computes a modified internal rate of return from one list of cash flows and two rates. call
 * takes the flows from the first argument with FCup.extractValidList and returns its error value
 * if it reports one. It then passes the two rates to calcMirr or, in an array-formula cell, calls
 * calcMirr for every pair of rate elements, reusing the same flow list each time. calcMirr
 * converts the rates to numbers, and Mirr splits the flows into positive and negative series that
 * are discounted through FNpv.Npv.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FMirr extends JFunction implements Function {
	private Value Mirr(ArrayList values, double fRate, double rRate) {
		ArrayList pValues = new ArrayList();
		ArrayList nValues = new ArrayList();

		boolean p = false, n = false;
		int s = values.size();
		// Both lists keep the original length and positions, padded with 0, so each flow stays in
		// its own period for Npv; null and zero flows add 0 to both.
		for (int i = 0; i < s; i++) {
			if (values.get(i) == null) {
				pValues.add(new Double(0));
				nValues.add(new Double(0));
			} else {
				final Double tempDouble = (Double) values.get(i);
				if (tempDouble < 0) {
					n = true;
					nValues.add(tempDouble);
					pValues.add(new Double(0));
				} else if (tempDouble > 0) {
					p = true;
					pValues.add(tempDouble);
					nValues.add(new Double(0));

				} else {
					pValues.add(new Double(0));
					nValues.add(new Double(0));
				}

			}
		}

		// Flows that are all of one sign, or all zero, give DIV0 instead of a rate.
		if (p && n) {
			Value value = FNpv.Npv(rRate, pValues);
			if (value instanceof JError) {
				return value;
			}
			value = value.toNumberValue();

			double terrw = 0;
			double terA = ((JNumber) value).number;
			// terA is the Npv of the inflows at rRate, multiplied by (1 + rRate)^s, where s counts
			// every period including nulls and zeros.
			terA *= Math.pow((1. + rRate), s);

			value = FNpv.Npv(fRate, nValues);
			if (value instanceof JError) {
				return value;
			}
			value = value.toNumberValue();
			terrw = ((JNumber) value).number;

			// terrw is the Npv of the outflows at fRate, multiplied by (1 + fRate).
			terrw *= (1. + fRate);
			// The result is (-terA/terrw)^(1/(s-1)) - 1: with terA = 121, terrw = -100 and s = 3
			// it is 1.21^(1/2) - 1 = 0.1.
			double terr = Math.pow(-terA / terrw, 1. / (s - 1)) - 1.;
			return new JNumber(terr);
		} else
			return ValueRegistry.getJError( JErrorType.DIV0 );
	}// end of MIRR

	Value calcMirr(ArrayList values, Value a, Value b) {
		double fRate;
		double rRate;

		try {
			fRate = Value.checkValue(a);
			rRate = Value.checkValue(b);
		} catch (NumConversionException NCE) {
			return NCE.getValue();
		}
		return Mirr(values, fRate, rRate);
	}

	Value calcMirrArrayFormula(ArrayList values, Value a, Value b) {
		Array rtnArray = new Array();
		Array aArray = FCup.getArray(a);
		Array bArray = FCup.getArray(b);

		int sx = FCup.getSmallerRowSize(aArray, bArray);
		int sy = FCup.getSmallerColumnSize(aArray, bArray);

		if (sx == 1 && sy == 1) {
			return calcMirr(values, a, b);
		} else {
			// The outer loop walks sx rows and the inner loop sy columns of the two rate arrays;
			// each cell pairs one fRate and one rRate with the full flow list.
			for (int y = 0; y < sx; y++) {
				ArrayRow arrayRow = new ArrayRow();
				for (int x = 0; x < sy; x++) {
					final Value value = calcMirr(values, FCup.getValueAnyway(
							aArray, x, y), FCup.getValueAnyway(bArray, x, y));
					arrayRow.addValue(value);
				}
				rtnArray.addArrayRow(arrayRow);
			}
			return rtnArray;
		}
	}

	public Value call(Arguments args, CellPosition nowCell, boolean clear,
			References references) throws Exception {
		args.sizeCheck(3, 3);
		args.calcAll(nowCell, clear, references);

		final ArrayList list = new ArrayList();

		// Only the first argument is read as a flow list; the two rates are read as single values
		// or, in array formulas, as arrays.
		final Value value = FCup.extractValidList(args.getArgument(0), list);
		if (!(value instanceof JNull)) {
			return value; // error value
		}

		Value fRateV, rRateV;
		fRateV = args.getValue(1);
		rRateV = args.getValue(2);

		if (!Expression.isArrayFormula(nowCell)) {
			return calcMirr(list, fRateV, rRateV);
		} else {
			try {
				fRateV = Value.checkArrayFormula(fRateV);
				rRateV = Value.checkArrayFormula(rRateV);
				return calcMirrArrayFormula(list, fRateV, rRateV);
			} catch (NumConversionException NCE) {
				return NCE.getValue();
			}
		}
	}
}
