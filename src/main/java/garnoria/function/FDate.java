/*
 * Turns year, month and day numbers into a serial date number, carrying out-of-range months into
 * years and out-of-range days into neighbouring months. calcDate converts the three arguments.
 * call runs it directly, or in an array-formula cell element by element through
 * calcDateArrayFormula over the smaller common shape of the inputs.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JDate;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FDate extends JFunction implements Function{
    
	/**
	 * Takes years 0 to 9999. Years 0 to 1899 get 1900 added, e.g. 108 becomes 2008 and 1899
	 * becomes 3799.
	 */
	public Value Date(int jahr, int monat, int tag) {
		int result=0;
		int array_monat[] = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
		if (jahr >= 0 && jahr < 10000) {

			if (jahr >= 0 && jahr <= 1899)
				jahr = jahr + 1900;
			// A month of 0 or below lands in an earlier year, e.g. month 0 is December and month
			// -1 is November of the year before.
			if (monat <= 0)
				jahr = jahr - 1;

			// Months beyond +/-12 carry whole years, e.g. 14 and 24 add one year, and -12 and -13
			// take two years in all with the line above.
			if (monat > 12 || monat <= -12)
				jahr = jahr + ((monat > 0 ? monat - 1 : monat) / 12);

			// This check comes after the carries, so year 1900 with month 0 becomes 1899 and gives
			// #NUM.
			if (jahr >= 1900 && jahr <= 9999) {
                                JDate resultDate;
				// Maps any month to 1 to 12: 14 gives 14 and then 2, 12 gives 12, and -1 gives 11.
				monat = 12 + (monat % 12);
				if (monat > 12)
					monat = monat - 12;
                                try {
                                    // The day is added to the serial of day 0 of the month as a
                                    // plain count, so days past the month's end or below 1 move
                                    // into other months instead of failing.
                                    resultDate = new JDate(jahr, monat, 0);
                                    resultDate = new JDate(resultDate.getNumber()+tag);
                                    result= (int)resultDate.getNumber();
                                } 
                                catch (SDateException date_e) {
                                    return ValueRegistry.getJError(JErrorType.NUM);
                                }
				return (new JNumber(result));
			} else
				return (ValueRegistry.getJError(JErrorType.NUM));
		} else
			return (ValueRegistry.getJError(JErrorType.NUM));

	} //end of Date


	Value calcDateArrayFormula(Value value1, Value value2, Value value3) {
		Array rtnArray = new Array();
		Array jahr = FCup.getArray(value1);
		Array monat = FCup.getArray(value2);
		Array tag = FCup.getArray(value3);
		int row = FCup.getSmallerRowSize(jahr, monat, tag);
		int column = FCup.getSmallerColumnSize(jahr, monat, tag);
		if (row == 1 && column == 1) {
			return calcDate(value1, value2, value3);
		}
		for (int i = 0; i < row; i++) {
			ArrayRow arrayRow = new ArrayRow();
			for (int j = 0; j < column; j++) {
				Value tmp =
					calcDate(FCup.getValueAnyway(jahr, j, i),
						FCup.getValueAnyway(monat, j, i),
						FCup.getValueAnyway(tag, j, i)
					);
				arrayRow.addValue(tmp);
			}
			rtnArray.addArrayRow(arrayRow);
		}
		return rtnArray;
	}


	Value calcDate(Value value1, Value value2, Value value3) {
		int jahr = 0, monat = 0, tag = 0;
		try {
		// The casts truncate, so a day of 3.7 becomes 3.
		jahr = (int) Value.checkValue(value1);
		monat = (int) Value.checkValue(value2);
		tag = (int) Value.checkValue(value3);
		} catch(NumConversionException e) {
			return e.getValue();
		}
		return Date(jahr, monat, tag);
	} //end of calcDate

	public Value call(Arguments arguments, CellPosition cellPosition, 
		boolean asArrayFormula, References references) 
	
		throws Exception {
		Value value1;
		Value value2;
		Value value3;
		arguments.sizeCheck(3, 3);
		arguments.calcAll(cellPosition, asArrayFormula, references);

		value1 = arguments.getValue(0);
		value2 = arguments.getValue(1);
		value3 = arguments.getValue(2);

		if (!Expression.isArrayFormula(cellPosition)) {
			FCup.setDateFormat(cellPosition);
			return calcDate(value1, value2, value3);
		}
		// The array path does not call setDateFormat.
		try {
			value1 = Value.checkArrayFormula(value1);
			value2 = Value.checkArrayFormula(value2);
			value3 = Value.checkArrayFormula(value3);
			return calcDateArrayFormula(value1, value2, value3);
		} catch (NumConversionException e) {
			return e.getValue();
		}
	}

}//end of FDate.java
