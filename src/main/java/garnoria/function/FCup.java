/*
 * Static helpers for spreadsheet function evaluation. Most of them turn a function argument into a
 * caller-supplied ArrayList of Double, with null marking a blank. The argument can be a single
 * cell, a range, an array or a literal. The extract variants differ in how they treat blanks,
 * booleans, strings, filtered rows and SUBTOTAL cells. They return JNull on success and stop at
 * the first problem, returning an error value. The same list is passed through every per-argument
 * call, so values pile up in argument order. Other helpers cover descending insertion, counting
 * non-blank values, matching sizes across arrays, number strings, cell auto-formats, stepping
 * dates by 12, 6 or 3 months, a series sum and a type-ranked comparison.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.Cell;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JBoolean;
import garnoria.GarnoRia;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.SDateException;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.process.DataProcessor;

/**
 * Holds no fields and every member is static, so the only state shared between calls is the list a
 * caller passes in.
 */
class FCup{

/**
 * Appends each argument's values to the shared list in order. The first non-JNull result ends the
 * loop and is returned, so the list may already hold values from earlier arguments when an error
 * comes back.
 */
public static Value  extractValidList(Arguments arguments,ArrayList qArrayList){

	for(int i=0;i < arguments.getSize();++i){
		Value qValue = extractValidList(arguments.getArgument(i),qArrayList);
		if(!(qValue instanceof JNull)) return qValue;
	}
	return ValueRegistry.getJNull();
}

/**
 * True for a plain cell reference. A 3-D one (Sheet1:Sheet3!B1) gives an array of one cell a sheet.
 */
private static boolean isOneCell(Argument argument){
	return argument.getExpression().value instanceof CellReference && ((CellReference)argument.getExpression().value).endSheet == null;
}

/**
 * Accepts numbers and dates, records blanks as null and stops on errors. Inside arrays and ranges,
 * strings and booleans are silently dropped. A single cell or literal goes through
 * Value.checkValue instead, so its conversion rules apply there.
 */
public static Value  extractValidList(Argument argument,ArrayList qArrayList){
	Value qValue=null;
	Array  qArray=null;
	double qDouble=1.0;
	Value value = argument.getValue();
	if(isOneCell(argument)){
		try{
			// Conversion runs before the JNull and JError tests, so any value it rejects leaves
			// through the catch with the exception's value, and the tests below only see values it
			// accepted.
			qDouble = Value.checkValue(value);
		}
		catch(NumConversionException qException){
			return qException.getValue();
		}
		if(value instanceof JNull){
			qArrayList.add(null);
			return ValueRegistry.getJNull();
		}
		if (value instanceof JError) return value;
		qArrayList.add(new Double(qDouble));
		return ValueRegistry.getJNull();
			
	}
	if(value instanceof Array){
		qArray=(Array)value;
	}
	else if(value instanceof RangeReference ){
		qArray =((RangeReference)value).getArray(true);
	}
	else{
		try{
			qDouble = Value.checkValue(value);
		}
		catch(NumConversionException qException){
			return qException.getValue();
		}
		if(value instanceof JNull) qArrayList.add(null);
		else qArrayList.add(new Double(qDouble));
		return ValueRegistry.getJNull();
	}
	for(int qRow=0;qRow < qArray.getRowSize();qRow++){
		for(int qColumn=0;qColumn < qArray.getColumnSize();qColumn++){
			// Array.getValue takes the column first and the row second; the loops still visit
			// elements row by row.
			qValue = qArray.getValue(qColumn,qRow);
			if(qValue instanceof JError)return qValue;
			if(qValue instanceof JNull)qArrayList.add(null);
			else if(qValue instanceof JNumber || qValue instanceof JDate){
				// toNumberValue turns a JDate into a JNumber so that the cast on the next line
				// holds; a date therefore enters the list as its numeric value.
				qValue=qValue.toNumberValue();
				qArrayList.add(new Double(((JNumber)qValue).number));
			}
			//そのほかの値は破棄。
		}
	} 
	return ValueRegistry.getJNull();
}

private static boolean containsSubtotal(Cell cell){
	return false;
}

/**
 * Works like extractValidList but leaves out two kinds of cell. It skips cells whose formula text
 * contains SUBTOTAL, and cells in hidden rows while the current sheet has a filter. A skipped cell
 * adds nothing, not even a null. Range cells are looked up on GarnoRia's current sheet using the
 * range's indices, column by column, so the list order differs from the row-by-row order of the
 * array path.
 */
public static Value  extractSubtotalList(Argument argument,ArrayList qArrayList){
	Value qValue=null;
	Array  qArray=null;
	double qDouble=1.0;
	
	Sheet sheet = GarnoRia.getCurrentSheet();
	Value value = argument.getValue();
	// Any CellReference takes this path, including a 3-D one, unlike the isOneCell test used by
	// the other extractors.
	if(argument.getExpression().value instanceof CellReference ){
		Cell cell= ((CellReference)argument.getExpression().value).getCell();
	if(cell!=null){
		// This is a plain substring test on the formula text, so =SUBTOTAL(9,A1:A5)+1 is excluded
		// as well as a bare SUBTOTAL call.
		if((cell.getExpression() != null )&&cell.getExpression().toString().indexOf("SUBTOTAL") != -1) return ValueRegistry.getJNull();
		// Hidden rows are only skipped while the current sheet has a filter; a row hidden without
		// a filter still counts.
		if(sheet.rows.hiddenRowParts.isHidden (cell.getRowIndex()) && DataProcessor.currentSheetHasFilter())return ValueRegistry.getJNull();
	}
		try{
			qDouble = Value.checkValue(value);
		}
		catch(NumConversionException qException){
			return qException.getValue();
		}
		if(value instanceof JNull){
			qArrayList.add(null);
			return ValueRegistry.getJNull();
		}
		if (value instanceof JError) return value;
		qArrayList.add(new Double(qDouble));
		return ValueRegistry.getJNull();
			
	}
	// Array elements have no cells behind them, so no SUBTOTAL or hidden-row filtering happens on
	// this path.
	if(value instanceof Array){
		qArray=(Array)value;
		for(int qRow=0;qRow < qArray.getRowSize();qRow++){
			for(int qColumn=0;qColumn < qArray.getColumnSize();qColumn++){
				qValue = qArray.getValue(qColumn,qRow);
				if(qValue instanceof JError)return qValue;
				if(qValue instanceof JNull)qArrayList.add(null);
				else if(qValue instanceof JNumber || qValue instanceof JDate){
					qValue=qValue.toNumberValue();
					qArrayList.add(new Double(((JNumber)qValue).number));
				}
				//そのほかの値は破棄。
			}
		} 
		return ValueRegistry.getJNull();
	}
	else if(value instanceof RangeReference ){
		RangeReference rr = (RangeReference) value ;
		int startColumnIndex = rr.getStartColumnIndex();
		int startRowIndex = rr.getStartRowIndex();
		int endColumnIndex = rr.getEndColumnIndex();
		int endRowIndex = rr.getEndRowIndex();
	
		for(int qColumn=startColumnIndex; qColumn<=endColumnIndex; qColumn++){
			for(int qRow=startRowIndex; qRow<=endRowIndex; qRow++){
			
				Cell cell = sheet.getCell(qColumn,qRow);

				// A cell that does not exist cannot be hidden or hold a formula, so it falls
				// through to the next line and is recorded as a blank.
				if(cell!=null &&((cell.getExpression() != null && cell.getExpression().toString().indexOf("SUBTOTAL") != -1)||(sheet.rows.hiddenRowParts.isHidden (cell.getRowIndex()) && DataProcessor.currentSheetHasFilter()) ))continue;
				if(cell== null) qArrayList.add(null);
				else{
					qValue = cell .getValue();
					if(qValue instanceof JError)return qValue;
					if(qValue instanceof JNull)qArrayList.add(null);
					else if(qValue instanceof JNumber || qValue instanceof JDate){
						qValue=qValue.toNumberValue();
						qArrayList.add(new Double(((JNumber)qValue).number));
					}
					//そのほかの値は破棄。
				}
			}
		} 
		return ValueRegistry.getJNull();
	}
	else{
		try{
			qDouble = Value.checkValue(value);
		}
		catch(NumConversionException qException){
			return qException.getValue();
		}
		if(value instanceof JNull) qArrayList.add(null);
		else qArrayList.add(new Double(qDouble));
		return ValueRegistry.getJNull();
	}
	
}

/**
 * Same loop as extractValidList(Arguments): it stops at the first non-JNull result and keeps
 * whatever was appended before it.
 */
public static Value  extractListWithBool(Arguments arguments,ArrayList qArrayList){
	for(int i=0;i < arguments.getSize();++i){
		Value qValue = extractListWithBool(arguments.getArgument(i),qArrayList);
		if(!(qValue instanceof JNull)) return qValue;
	}
	return ValueRegistry.getJNull();
}

/**
 * Counts booleans and strings as well as numbers. Strings in a single cell or inside an array or
 * range become 0.0. A string literal "TRUE" or "FALSE" in any case becomes 1.0 or 0.0, and any
 * other string literal goes through checkValue. A blank single cell adds null, a blank literal
 * adds nothing, and blanks inside arrays are dropped.
 */
public static Value extractListWithBool(Argument argument,ArrayList qArrayList){
	Value qValue=null;
	Array qArray=null;
	double qDouble=1.0;
	
	Value value = argument.getValue();

	if(isOneCell(argument)){
		try{
			// A failed conversion is ignored here and the type tests below decide the outcome;
			// qDouble keeps its starting 1.0 if checkValue threw.
			qDouble = Value.checkValue(value);
		}
		catch(NumConversionException ex){
		}
		if(value instanceof JNumber || value instanceof JDate || value instanceof Array || value instanceof JBoolean ){
			qArrayList.add(new Double(qDouble));
			return ValueRegistry.getJNull();
		}
		if(value instanceof JNull) {
			qArrayList.add(null);
			return ValueRegistry.getJNull();
		}
		if (value instanceof JError) return value;
		//文字列は0として扱う
		if(value instanceof JString) {
			qArrayList.add(new Double(0.0));
			return ValueRegistry.getJNull();
		}
		// Any type not matched above gives #VALUE! rather than being skipped.
		return ValueRegistry.getJError(JErrorType.VALUE);
	}
	if(value instanceof Array){
		qArray=(Array)value;
	}
	else if(value instanceof RangeReference ){
		qArray =((RangeReference)value).getArray();
	}
	else{
		if(value instanceof JString ){
			//"TRUE""FALSE"はboolに変換
			if(((JString)value.toStringValue()).getString().toUpperCase().equals("TRUE")){
				qArrayList.add(new Double(1.0));
				return ValueRegistry.getJNull();
			}
			else if(((JString)value.toStringValue()).getString().toUpperCase().equals("FALSE")){
				qArrayList.add(new Double(0.0));
				return ValueRegistry.getJNull();
			}
			try{
				qDouble = Value.checkValue(value);
			}
			catch(NumConversionException ex){
				return ex.getValue();
			}
			if(value instanceof JNull)return ValueRegistry.getJNull();
			qArrayList.add(new Double(qDouble));
			return ValueRegistry.getJNull();
			
		}
		try{
			qDouble = Value.checkValue(value);
		}
		catch(NumConversionException ex){
			return ex.getValue();
		}
		if(value instanceof JNull)return ValueRegistry.getJNull();
		qArrayList.add(new Double(qDouble));
		return ValueRegistry.getJNull();
	}
	for(int qRow=0;qRow < qArray.getRowSize();qRow++){
		for(int qColumn=0;qColumn < qArray.getColumnSize();qColumn++){
			qValue = qArray.getValue(qColumn,qRow);
			if(qValue instanceof JError)return qValue;
			if(qValue instanceof JNumber || qValue instanceof JDate|| qValue instanceof JBoolean){
				try{
					qDouble = Value.checkValue(qValue);
				}
				catch(NumConversionException ex){
					return ex.getValue();
				}
				qArrayList.add(new Double(qDouble));
			}
			//そのほかの値は破棄。
			else if(qValue instanceof JString ){
				// Strings inside arrays still take a slot, so {1,"a"} yields [1.0, 0.0], while
				// blanks in the same array add nothing.
				qArrayList.add(new Double(0.0));
			}
		}
	} 
	return ValueRegistry.getJNull();
}

//Argumentの数分繰り返しextractSortedList(Argument,ArrayList)を呼び出す
public static Value  extractSortedList(Arguments arguments,ArrayList qArrayList){
	for(int i=0;i < arguments.getSize(); ++i){
		Value qValue = extractSortedList(arguments.getArgument(i),qArrayList);
		// Each call inserts in order, so the list stays descending across all arguments, not only
		// within one.
		if(!(qValue instanceof JNull)) return qValue;
	}
	return ValueRegistry.getJNull();
}

//引数1つ分のArrayに入っているJValueの配列を大きい順にqArrayListに入れる。
public static Value  extractSortedList(Argument argument,ArrayList qArrayList){
	Value qValue=new JNumber() ;
	Array  qArray=null;
	double qDouble=1.0;
	Value value = argument.getValue();
	// A single cell adds a value only when it is a number, date or array. Blanks, strings and
	// booleans that checkValue accepts add nothing, and values it rejects return its error.
	if(isOneCell(argument)){
		try{
			qDouble = Value.checkValue(value);
		}
		catch(NumConversionException ex){
			return ex.getValue();
		}
		if(value instanceof JNumber || value instanceof JDate || (value instanceof Array) ) insertSorted(qArrayList,qDouble);
		return ValueRegistry.getJNull();
	}
	if(value instanceof Array){
		qArray=(Array)value;
	}
	else{
		if(value instanceof RangeReference ){
			qArray=((RangeReference)value).getArray();
		}
		else{
			try{
				qDouble = Value.checkValue(value);
			}
			catch(NumConversionException ex){
				return ex.getValue();
			}
			// A blank literal adds nothing here, unlike extractValidList, which records a null.
			if(value instanceof JNull)return ValueRegistry.getJNull();
			insertSorted(qArrayList,qDouble);
			return ValueRegistry.getJNull();
		}
	}
	for(int qRow=0;qRow < qArray.getRowSize();qRow++){
		for(int qColumn=0;qColumn < qArray.getColumnSize();qColumn++){
			qValue = qArray.getValue(qColumn,qRow);
			if(qValue instanceof JError)return qValue;
			// Errors stop the scan; blanks, strings and booleans are skipped without taking a
			// slot.
			if(qValue instanceof JNumber || qValue instanceof JDate){
				qValue=qValue.toNumberValue();	
				qDouble = ((JNumber)qValue).number;
				insertSorted(qArrayList,qDouble);
			}
			//そのほかの値は破棄。		
		}
	} 
	return ValueRegistry.getJNull();
}

/**
 * Flattens the value row by row into the list as Value objects, not Doubles. Only JNull is left
 * out, so strings and errors stay in. A scalar becomes a one-element list through getArray.
 */
public static void extractIfList(Value values,ArrayList qArrayList){
	Array qArray=getArray(values);
	for(int qRow=0;qRow < qArray.getRowSize();qRow++){
		for(int qColumn=0;qColumn < qArray.getColumnSize();qColumn++){
			Value qValue = qArray.getValue(qColumn,qRow);
			if(qValue instanceof JNull){
				//Nullは追加しない
			}else{
				qArrayList.add(qValue);
			}
		}
	} 
}

//降順を保つ位置にqAnswerを挿入する
public static void insertSorted(ArrayList qArrayList,double qAnswer){
	for(int i=0;i < qArrayList.size(); i++){
		double tmp = ((Double)qArrayList.get(i)).doubleValue();
		// Linear scan for the first entry not greater than qAnswer. With [9,5,5,2], inserting 5
		// lands at index 1, giving [9,5,5,5,2]; inserting 1 finds no slot and is appended. Every
		// element must be a non-null Double, so lists holding nulls for blanks, as the other
		// extractors produce, must not be passed here.
		if(tmp <= qAnswer ){
			qArrayList.add(i,new Double(qAnswer));
			return;
		}
	}
	qArrayList.add(new Double(qAnswer));
}

//1つの引数Argumentが持つArrayからJNullじゃないものを数える
public static int countExceptNull(Argument argument){

	int qCount = 0;
	Value value = argument.getValue();
	Sheet sheet = GarnoRia.getCurrentSheet();
	if( value instanceof RangeReference){
		RangeReference rr = (RangeReference) value ;
		int startColumnIndex = rr.getStartColumnIndex();
		int startRowIndex = rr.getStartRowIndex();
		int endColumnIndex = rr.getEndColumnIndex();
		int endRowIndex = rr.getEndRowIndex();
		for(int j= startColumnIndex;j<=endColumnIndex;j++){
			for(int i=startRowIndex;i<=endRowIndex;i++){
				Cell cell = GarnoRia.getCurrentSheet().getCell(j,i);
				
				if(cell!=null &&(sheet.rows.hiddenRowParts.isHidden (cell.getRowIndex()) && DataProcessor.currentSheetHasFilter())) continue;
			
				// A missing cell gives null here, and the test below counts neither null nor
				// JNull.
				Value tmp =cell!=null? cell.getValue():null;
				if(cell!=null &&(cell.getExpression() ==null || (cell.getExpression()!=null && cell.getExpression().toString().indexOf("SUBTOTAL(")==-1))&& tmp != null && !(tmp instanceof JNull) )qCount++;
			}
		}
		return qCount;
	}

	// A scalar becomes a 1x1 array, so it counts as 1 unless it is JNull.
	Array array = getArray(value);

	for(int knum=0;knum<array.getRowSize();knum++){
		for(int lnum=0;lnum<array.getColumnSize();lnum++){
			Value tmp = array.getValue(lnum,knum);
			if((tmp instanceof JNull)==false)qCount++;
		}
	}
	return qCount;
}

public static int countExceptNull(Arguments arguments){
	int qCount = 0;
	for(int i=0;i < arguments.getSize();++i){
		qCount += countExceptNull(arguments.getArgument(i));
	}
	return qCount;
}

/**
 * Strict extraction. In arrays and ranges, every element must be a number or date. A blank,
 * string, boolean or error returns #VALUE! at once, so an element's own error type is replaced by
 * #VALUE!. A literal is wrapped in a 1x1 array and follows the same rule. Any cell reference goes
 * through checkValue and adds only numbers, dates and arrays.
 */
public static Value  extractNumElseError(Argument argument, ArrayList qArrayList){
	Value qValue=null;
	Array  qArray=null;
	double qDouble=1.0;
	Value value = argument.getValue();
	if(argument.getExpression().value instanceof CellReference ){
		try{
			qDouble = Value.checkValue(value);
		}
		catch(NumConversionException ex){
			return ex.getValue();
		}
		if(value instanceof JNumber || value instanceof JDate || (value instanceof Array) ) qArrayList.add(new Double(qDouble));
		return ValueRegistry.getJNull();
	}
	if(value instanceof Array){
		qArray=(Array)value;
	}
	else if(value instanceof RangeReference ){
		qArray=((RangeReference)value).getArray(true);
	}
	else qArray=getArray(value);
	for(int qRow=0;qRow < qArray.getRowSize();qRow++){
		for(int qColumn=0;qColumn < qArray.getColumnSize();qColumn++){
			qValue = qArray.getValue(qColumn,qRow);

			if(qValue instanceof JNumber || qValue instanceof JDate){
				qValue=qValue.toNumberValue();
				qArrayList.add(new Double(((JNumber)qValue).number));
			}
			//そのほかの値はエラー。	
			else {
			return ValueRegistry.getJError(JErrorType.VALUE);
			}


		}
	} 
	return ValueRegistry.getJNull();
}

/**
 * Multiplies 1, 2, … up to the largest integer not above n. An n below 1 gives 1, and 3.7 gives
 * 1*2*3 = 6. In doubles the product becomes Infinity past 170.
 */
public static double factorial(double n){
	double i=1;
	double value = 1;
	while(i <= n){
		value *= i;
		++i;
	}
	return value;
}

/**
 * Multiplies the integers from (long)n down to, but not including, the first value not above
 * basic. For n=5 and basic=2 that is 5*4*3 = 60. An n at or below basic gives 1, and basic=2.5
 * also stops after 3.
 */
public static double factorial(double n,double basic){
	long i = (long)n;
	double value = 1.0;
	while( i > basic){
		value *= i;
		--i;
	}
	return value;
}

//期間内の各年の日数の平均を求める
public static double getRealBaseYear(int chikulNengen,int fixNengen) {
	double totalDouble=0;
	int itemCount=0;
	// Swapping makes the argument order irrelevant and guarantees at least one year, so the
	// division below never divides by zero.
	if(chikulNengen > fixNengen){
		int experted=chikulNengen;
		chikulNengen=fixNengen;
		fixNengen=experted;
	}
	// Both ends are included. Three years with one leap year give (365+366+365)/3 ≈ 365.33.
	for(int i = chikulNengen;i <= fixNengen; ++i){				
		++itemCount;
		if(JDate.isLeapYear(i)){
			totalDouble += 366.0;
		}
		else{
			totalDouble += 365.0;
		}
	}
	totalDouble /= (double)itemCount;
	return totalDouble;
}

//PVparamの終価と、PMTparamの年金終価の合計
public static double calcPrincipal(double PVparam, double PMTparam, double RParam, double NParam){
	double payableNow=PVparam*calcPvif(RParam,NParam);
	double remains   =PMTparam*calcFvifa(RParam,NParam);
	double totalReturn=payableNow+remains;
	return totalReturn;
}

static double calcPvif(double RParam, double NParam){
	double fvifaNext = Math.pow(1.0+RParam, NParam);
	return fvifaNext;
}

static double calcFvifa(double RParam,double NParam){
	double fvifaHeadKokyouZenka = Math.pow(1.0+RParam, NParam)-1.0;
	double thisPart= RParam;
	return fvifaHeadKokyouZenka/thisPart;
}


/**
 * Fills the caller's matrix as kokyouJoken[row][column], while Array.getValue takes the column
 * first. The matrix must be at least rows by columns. On success it returns the row count as a
 * JNumber. The first value checkValue rejects is returned instead, leaving the matrix partly
 * filled.
 */
public static Value arrayToDoubleArray(Value value ,double[][] kokyouJoken){
	Array array = getArray(value);
	int row = array.getRowSize();
	int column = array.getColumnSize();
	
	for(int i=0; i<row; i++){
		for(int j=0; j<column; j++){
			double num;
			try{
				num = Value.checkValue(array.getValue(j,i));
			}
			catch(NumConversionException qException){
				return qException.getValue();
			}
			kokyouJoken[i][j]=num;//配列にセット 
		}
	}
	return new JNumber(row);
}

/**
 * Inserts a comma every three digits to the left of the decimal point, or of the end if there is
 * none. Going right to left keeps the earlier insert positions valid. "1234567.89" becomes
 * "1,234,567.89". An empty str makes charAt(0) throw.
 */
public static String makeCurrencyFormat(String str){
	StringBuffer strbuf = new StringBuffer(str);
	int n=str.indexOf('.');
	if(n==-1)n=str.length();
	for(int i=n-3;i>0;i-=3){
		strbuf.insert(i,',');
	}
	if(strbuf.charAt(0)==','){
		return strbuf.substring(1);
	}
	else if(strbuf.length()>2 && strbuf.charAt(0)=='-' && strbuf.charAt(1)==','){
		return strbuf.deleteCharAt(1).toString();
	}
	else{
		return strbuf.toString();
	}
}

/**
 * Only pads the fraction with zeros and never trims it. "1.5" with decimals 3 has one digit after
 * the point, so "00" is appended, giving "1.500". "12" with decimals 2 gets a point and two zeros,
 * giving "12.00".
 */
public static String meetDecimals(String str,int decimals){
	StringBuffer strbuf = new StringBuffer(str);
	int n=str.indexOf('.');
	if(n==-1)n=str.length();
	int m = str.length()-n;
	if(m>1) --m;
	if(m<decimals){
		if(n==str.length())strbuf.append('.');
		for(int i=0;i<decimals-m;++i){
			strbuf.append('0');
		}
	}
	return strbuf.toString();
}

/**
 * Ranges and arrays give their first value; any other value is returned unchanged.
 */
public static Value getFirstValue(Value value){
			Array array=null;
			if(value instanceof RangeReference){
				return ((RangeReference)value).getFirstValue();
			}
			else if(value instanceof Array){
				return ((Array)value).getFirstValue();
			}
	return value;
}

/**
 * An Array is returned as the same object, so changes to the result show in the argument. A range
 * is built into a new array with makeRealArray. Any other value becomes a new 1x1 array.
 */
public static Array getArray(Value value){
	Array array;
	if(value instanceof Array){
		array=(Array)value;
	}
	else if(value instanceof RangeReference){
		array =((RangeReference)value).makeRealArray();
	}
	else{
		ArrayRow arrayRow = new ArrayRow();
		array =new Array();
		arrayRow.addValue(value);
		array.addArrayRow(arrayRow);
	}
	return array;
}

/**
 * Takes the smaller size unless that is 1, in which case the larger wins, so a single row
 * stretches to fit. Sizes 3 and 5 give 3, 1 and 4 give 4, and 1 and 1 give 1.
 */
public static int getSmallerRowSize(Array array1,Array array2){
	int count = Math.min(array1.getRowSize(),array2.getRowSize());
	if(count ==1)count = Math.max(array1.getRowSize(),array2.getRowSize());
	return count;
}

public static int getSmallerColumnSize(Array array1,Array array2){
	int count = Math.min(array1.getColumnSize(),array2.getColumnSize());
	if(count ==1)count = Math.max(array1.getColumnSize(),array2.getColumnSize());
	return count;
}

/**
 * Combines the pair result with the third array by the same rule. Sizes 1, 4 and 2 give 4 for the
 * pair, then min(4,2) = 2.
 */
public static int getSmallerRowSize(Array array1,Array array2,Array array3){
	int count = getSmallerRowSize(array1,array2);
	int size = Math.min(count,array3.getRowSize());
	if(size ==1)size = Math.max(count,array3.getRowSize());
	return size;
}

public static int getSmallerColumnSize(Array array1,Array array2,Array array3){
	int count = getSmallerColumnSize(array1,array2);
	int size = Math.min(count,array3.getColumnSize());
	if(size ==1)size = Math.max(count,array3.getColumnSize());
	return size;
}

/**
 * The larger overloads split the arrays into groups and merge the group results by the same rule.
 * Sizes 2, 1, 5 and 1 give 2 and 5 for the two pairs, then 2.
 */
public static int getSmallerRowSize(Array array1,Array array2,Array array3,Array array4){
	int count = getSmallerRowSize(array1,array2);
	int temp = getSmallerRowSize(array3,array4);
	int size = Math.min(count,temp);
	if(size ==1)size = Math.max(count,temp);
	return size;
}

public static int getSmallerColumnSize(Array array1,Array array2,Array array3,Array array4){
	int count = getSmallerColumnSize(array1,array2);
	int temp = getSmallerColumnSize(array3,array4);
	int size = Math.min(count,temp);
	if(size ==1)size = Math.max(count,temp);
	return size;
}

public static int getSmallerRowSize(Array array1,Array array2,Array array3,Array array4,Array array5){
	int count = getSmallerRowSize(array1,array2);
	int temp = getSmallerRowSize(array3,array4,array5);
	int size = Math.min(count,temp);
	if(size ==1)size = Math.max(count,temp);
	return size;
}

public static int getSmallerColumnSize(Array array1,Array array2,Array array3,Array array4,Array array5){
	int count = getSmallerColumnSize(array1,array2);
	int temp = getSmallerColumnSize(array3,array4,array5);
	int size = Math.min(count,temp);
	if(size ==1)size = Math.max(count,temp);
	return size;
}

public static int getSmallerRowSize(Array array1,Array array2,Array array3,Array array4,Array array5,Array array6){
	int count = getSmallerRowSize(array1,array2,array3);
	int temp = getSmallerRowSize(array4,array5,array6);
	int size = Math.min(count,temp);
	if(size ==1)size = Math.max(count,temp);
	return size;
}

public static int getSmallerColumnSize(Array array1,Array array2,Array array3,Array array4,Array array5,Array array6){
	int count = getSmallerColumnSize(array1,array2,array3);
	int temp = getSmallerColumnSize(array4,array5,array6);
	int size = Math.min(count,temp);
	if(size ==1)size = Math.max(count,temp);
	return size;
}

public static int getSmallerRowSize(Array array1,Array array2,Array array3,Array array4,Array array5,Array array6,Array array7){
	int count = getSmallerRowSize(array1,array2,array3);
	int temp = getSmallerRowSize(array4,array5,array6,array7);
	int size = Math.min(count,temp);
	if(size ==1)size = Math.max(count,temp);
	return size;
}

public static int getSmallerColumnSize(Array array1,Array array2,Array array3,Array array4,Array array5,Array array6,Array array7){
	int count = getSmallerColumnSize(array1,array2,array3);
	int temp = getSmallerColumnSize(array4,array5,array6,array7);
	int size = Math.min(count,temp);
	if(size ==1)size = Math.max(count,temp);
	return size;
}

/**
 * Any index past the end falls back to 0 in that dimension, not only for size-1 arrays. Asking a
 * 2-row array for row 5 reads row 0.
 */
public static Value getValueAnyway(Array array,int column,int row){
	int columnSize = array.getColumnSize();
	int rowSize = array.getRowSize();
	if(columnSize<=column) column = 0;
	if(rowSize<=row) row = 0;
	return array.getValue(column,row);
}
/**
 * Only a size-1 dimension stretches; any other index past the end gives #N/A. Row 2 of a 2-row
 * array gives #N/A, while row 7 of a 1-row array reads row 0.
 */
public static Value getValueElseNa(Array array,int column,int row){
	int columnSize = array.getColumnSize();
	int rowSize = array.getRowSize();
	if(columnSize==1) column = 0;
	else if(columnSize<=column) return ValueRegistry.getJError(JErrorType.NA);
	if(rowSize==1) row = 0;
	else if(rowSize<=row) return ValueRegistry.getJError(JErrorType.NA);
	return array.getValue(column,row);
}

/**
 * Keeps positions by adding null for blanks and for strings that do not convert. Any cell
 * reference accepts only numbers, dates and arrays and gives #VALUE! for everything else, blanks
 * included. For Areable values, conversion failures on anything but a string return checkValue's
 * error.
 */
public static Value  extractListWithNull(Argument argument,ArrayList qArrayList){
	Value qValue=null;
	Array qArray=null;
	double qDouble=1.0;
	
	Value value = argument.getValue();

	if(argument.getExpression().value instanceof CellReference ){
		try{
			qDouble = Value.checkValue(value);
		}
		catch(NumConversionException ex){
		}
		if(value instanceof JNumber || value instanceof JDate || value instanceof Array ){
			qArrayList.add(new Double(qDouble));
			return ValueRegistry.getJNull();
		}
		return ValueRegistry.getJError(JErrorType.VALUE);
	}
	if (value instanceof Areable){
		qArray = getArray(value);
		for(int qRow=0;qRow < qArray.getRowSize();qRow++){
			for(int qColumn=0;qColumn < qArray.getColumnSize();qColumn++){
			qValue = qArray.getValue(qColumn,qRow);
				if(qValue instanceof JNull){
					qArrayList.add(null);
				}
				else{
					try{
						qDouble = Value.checkValue(qValue);
						qArrayList.add(new Double(qDouble));
					}
					catch(NumConversionException ex){
						// A string that checkValue rejects becomes a null placeholder instead of
						// an error; a string it accepts is added as its number.
						if(qValue instanceof JString ){
							qArrayList.add(null);
						}else  return ex.getValue();
					}
				}
			}
		}
		return ValueRegistry.getJNull();
	}else{
		try{ qDouble = Value.checkValue(value); }
		catch(NumConversionException ex){ return ex.getValue(); }
		if(!(value instanceof JNull))qArrayList.add(new Double(qDouble));
		else                         qArrayList.add(null);
	}
	return ValueRegistry.getJNull();
}

/**
 * Creates the cell when none exists, so a call always leaves a cell at position carrying the date
 * format.
 */
public static void setDateFormat(CellPosition position){
	Sheet sheet = position.getSheet();
	Cell cell = sheet.getCell(position);
	if(cell==null) sheet.createCell(position).autoFormat ="YYYY-MM-DD" ;
	else cell.autoFormat = "YYYY-MM-DD" ;
}

public static void setDateTimeFormat(CellPosition position){
	Sheet sheet = position.getSheet();
	Cell cell = sheet.getCell(position);
	if(cell==null) sheet.createCell(position).autoFormat = "yyyy-mm-dd h:mm";
	else cell.autoFormat = "yyyy-mm-dd h:mm" ;
}

public static void setTimeFormat(CellPosition position){
	Sheet sheet = position.getSheet();
	Cell cell = sheet.getCell(position);
	if(cell==null) sheet.createCell(position).autoFormat ="hh:mm AM/PM" ;
	else cell.autoFormat = "hh:mm AM/PM";
}

public static void setGeneralFormat(CellPosition position){
	Sheet sheet = position.getSheet();
	Cell cell = sheet.getCell(position);
	// Clearing autoFormat still creates a missing cell.
	if(cell==null) sheet.createCell(position).autoFormat =null ;
	else cell.autoFormat = null;
}

//theDateのJDateを生成し、失敗したらエラーを返す
//月がmonthと一致するまで日付を1日ずつ戻していく。
static Value checkMonthLength(int theDate,int month){
	JDate resultValue;
	try{	
	resultValue = new JDate(theDate);
	}
	catch(SDateException ex)	{
		return ValueRegistry.getJError(JErrorType.NUM);
	}
	
	// Steps back one day at a time until the month matches. If theDate has spilled into a
	// following month, it lands on the last day of month.
	while(resultValue.getMonth()!=month){
		--theDate;
		try{
			resultValue = new JDate(theDate);
		}
		catch(SDateException ex){
			return ValueRegistry.getJError(JErrorType.NUM);
		}
	}
	return resultValue;
}

/**
 * Starting from settlement, steps forward 12 months for frequency 1, 6 for frequency 2 and 3 for
 * any other value. It counts the steps until the date reaches or passes maturity. Settlement on
 * day 15 of month 1, maturity fourteen months later and frequency 2 give steps at months 7, 13 and
 * 19, so 3. A maturity not after settlement gives 0. Invalid dates give #NUM!.
 */
public static Value getNc(int settlement,int maturity,int frequency,int dayBasis ){	Value resultValue=null;
	int resultDate=0;
	int nc=0;
	Value date1Value;
	try{
		date1Value = new JDate(settlement);
		new JDate(maturity);
	}
	catch(SDateException ex){return ValueRegistry.getJError(JErrorType.NUM);}
	// day stays at the settlement's day for every step. A step clamped to an earlier day does not
	// carry over, and the next step tries the original day again.
	int year = ((JDate)date1Value).getYear();
	int month = ((JDate)date1Value).getMonth();
	int day = ((JDate)date1Value).getDay();
	resultDate =settlement;
	try{
			resultValue = new JDate(resultDate);
	}
	catch(SDateException ex){return ValueRegistry.getJError(JErrorType.NUM);}
	if(frequency==1){
		while(maturity> resultDate){
			++year;
			resultDate = JDate.dateToNumber(year,month,day) ;
			resultValue = checkMonthLength(resultDate,month);
			if(resultValue instanceof JError)return resultValue;	
			// The loop compares against the clamped date, not the number dateToNumber produced.
			resultDate = (int)((JDate)resultValue).getNumber();
			++nc;
		}
	}
	else if(frequency==2){
		while(maturity> resultDate){
			month+=6;	
			if(month>12){
				++year;
				month-=12;
			}
			resultDate = JDate.dateToNumber(year,month,day) ;
			resultValue = checkMonthLength(resultDate,month);
			if(resultValue instanceof JError)return resultValue;	
			resultDate = (int)((JDate)resultValue).getNumber();
			++nc;
		}
	}
	else{
		while(maturity> resultDate){
			month+=3;
			if(month>12){
				++year;
				month-=12;
			}
			resultDate = JDate.dateToNumber(year,month,day) ;
			resultValue = checkMonthLength(resultDate,month);
			if(resultValue instanceof JError)return resultValue;	
			resultDate = (int)((JDate)resultValue).getNumber();
			++nc;
		}
	}
	return new JNumber(nc);
}
/**
 * Uses the same stepping as getNc but returns the first stepped date on or after maturity. If
 * maturity is not after settlement, the loop never runs and settlement itself comes back.
 */
public static Value getLastNl(int settlement,int maturity,int frequency,int dayBasis ){
	Value resultValue=null;
	int resultDate=0;
	Value date1Value;
	try{
		date1Value = new JDate(settlement);
		new JDate(maturity);
	}
	catch(SDateException ex){return ValueRegistry.getJError(JErrorType.NUM);}
	int year = ((JDate)date1Value).getYear();
	int month = ((JDate)date1Value).getMonth();
	int day = ((JDate)date1Value).getDay();
	resultDate =settlement;
	try{
			resultValue = new JDate(resultDate);
	}
	catch(SDateException ex){return ValueRegistry.getJError(JErrorType.NUM);}
	if(frequency==1){
		while(maturity> resultDate){
			++year;
			resultDate = JDate.dateToNumber(year,month,day) ;
			resultValue = checkMonthLength(resultDate,month);
			if(resultValue instanceof JError)return resultValue;	
			resultDate = (int)((JDate)resultValue).getNumber();
		}
	}
	else if(frequency==2){
		while(maturity> resultDate){
			month+=6;	
			if(month>12){
				++year;
				month-=12;
			}
			resultDate = JDate.dateToNumber(year,month,day) ;
			resultValue = checkMonthLength(resultDate,month);
			if(resultValue instanceof JError)return resultValue;	
			resultDate = (int)((JDate)resultValue).getNumber();
		}
	}
	else{
		while(maturity> resultDate){
			month+=3;
			if(month>12){
				++year;
				month-=12;
			}
			resultDate = JDate.dateToNumber(year,month,day) ;
			resultValue = checkMonthLength(resultDate,month);
			if(resultValue instanceof JError)return resultValue;	
			resultDate = (int)((JDate)resultValue).getNumber();
		}
	}
	return new JNumber(resultDate);
}
/**
 * Uses the same stepping but returns the date before the final step, the last stepped date before
 * maturity, which is settlement when one step reaches maturity. If maturity is not after
 * settlement, tmpDate stays 0 and 0 is returned.
 */
public static Value getLastA(int settlement,int maturity,int frequency,int dayBasis ){
	Value resultValue=null;
	int resultDate=0;
	int tmpDate=0;
	Value date1Value;
	try{
		date1Value = new JDate(settlement);
		new JDate(maturity);
	}
	catch(SDateException ex){return ValueRegistry.getJError(JErrorType.NUM);}
	int year = ((JDate)date1Value).getYear();
	int month = ((JDate)date1Value).getMonth();
	int day = ((JDate)date1Value).getDay();
	resultDate =settlement;
	try{ 
		resultValue = new JDate(resultDate);
	}
	catch(SDateException ex){return ValueRegistry.getJError(JErrorType.NUM);}
	if(frequency==1){
		while(maturity> resultDate){
			tmpDate=resultDate;
			++year;
			resultDate = JDate.dateToNumber(year,month,day) ;
			resultValue = checkMonthLength(resultDate,month);
			if(resultValue instanceof JError)return resultValue;	
			resultDate = (int)((JDate)resultValue).getNumber();
		}
	}
	else if(frequency==2){
		while(maturity> resultDate){
			tmpDate=resultDate;
			month+=6;
			if(month>12){
				++year;
				month-=12;
			}
			resultDate = JDate.dateToNumber(year,month,day) ;
			resultValue = checkMonthLength(resultDate,month);
			if(resultValue instanceof JError)return resultValue;	
			resultDate = (int)((JDate)resultValue).getNumber();
		}
	}
	else{
		while(maturity> resultDate){
			tmpDate=resultDate;
			month+=3;
			if(month>12){
				++year;
				month-=12;
			}
			resultDate = JDate.dateToNumber(year,month,day) ;
			resultValue = checkMonthLength(resultDate,month);
			if(resultValue instanceof JError)return resultValue;	
			resultDate = (int)((JDate)resultValue).getNumber();
		}
	}
	return new JNumber(tmpDate);
}
/**
 * Series sum over k of (z*z/4)^k / (k! * gamma(m+k+1)), multiplied by (z/2)^m. It runs at most 160
 * terms and stops once a term is at most 1e-16 or the sum becomes NaN or infinite. The sum used is
 * the one from before the term that triggered the stop.
 */
public static double jn(double z,long m){
	double result=0;
	double tolerance=1.0E-16;
	double oldResult=0;
	for(double k=0;k<160;++k){
		// factorial(k) is recomputed from scratch for every term, and k is a double so it feeds
		// Math.pow and factorial directly.
		double temp =(Math.pow(z*z/4,k)/(factorial(k)*Special.gamma(m+k+1)));
		result+=temp;
		if(Double.isNaN(result) || Double.isInfinite(result)) break;
		if(Math.abs(temp) <= tolerance) break;
		// oldResult lags result by one term, so a first term already at or below the tolerance
		// yields 0.
		oldResult=result;
	}
	return Math.pow(z/2,m)*oldResult;
}
//return 0:value1 == value2　1:value1 > value2 -1:value1 < value2
public static int checkOrder(Value value1,Value value2){
	int rtn=0;
	if(value1 instanceof JNumber){
		if(value2 instanceof JNumber){
			double double1 = ((JNumber)value1).toNumber();
			double double2 = ((JNumber)value2).toNumber();
			if(double1 < double2) rtn = -1;
			else if(double1 > double2) rtn = 1;
		}else if(value2 instanceof JString ) {
			rtn= -1;
		}else if(value2 instanceof JBoolean){
			rtn= -1;
		}
	}else if(value1 instanceof JString ){
		if(value2 instanceof JNumber){
			rtn = 1;
		}else if(value2 instanceof JString){
			// compareToIgnoreCase can return any magnitude, and "a" against "c" gives -2, so
			// callers must test the sign rather than compare with ±1.
			rtn = value1.toString().compareToIgnoreCase(value2.toString());
		}else if(value2 instanceof JBoolean){
			rtn= -1;
		}
	}else if(value1 instanceof JBoolean){
		if(value2 instanceof JNumber){
			rtn = 1;
		}else if(value2 instanceof JString){
			rtn = 1;
		}else if(value2 instanceof JBoolean){
			boolean bool1 = ((JBoolean)(value1.toBooleanValue())).bool ;
			boolean bool2 = ((JBoolean)(value2.toBooleanValue())).bool ;
			if(bool1){
				if(!bool2) rtn = 1;
			}else{
				if(bool2) rtn =-1;
			}
		}
	}
	// Checked last, so an error in value1 overrides every other result, and an error against an
	// error gives 1.
	if(value1 instanceof JError) rtn = 1;
	return rtn;
}

}
