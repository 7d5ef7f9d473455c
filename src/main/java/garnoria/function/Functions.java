/*
 * Resolves spreadsheet function names to executable Function objects and keeps a sorted table of
 * function definitions for name checks and argument help. Execution goes through call, which
 * records the name as recently used and then asks getFunction to load a class by reflection.
 * getFunction keeps one shared instance per function class in functionList. The lookup path
 * (getFunctionIndex, isDefinedFunction and getArgumentHelp) binary-searches definedFunctionList,
 * which stays null until init runs through the constructor or a direct call. The two paths are
 * independent: a name can be in the table without a class, or have a class without a table entry.
 */
package garnoria.function;

import java.util.ArrayList;
import java.util.Locale;

import garnoria.CellPosition;
import garnoria.GarnoRiaOption;
import garnoria.References;
import garnoria.Value;

/**
 * Every member except the constructor is static, so an instance matters only because constructing
 * one runs init and fills the shared table.
 */
public class Functions implements FunctionType
{
	/**
	 * Entry count of the definition table and the upper limit of the binary search; it must equal
	 * the number of assignments in init, currently 315. If it is smaller, init throws
	 * ArrayIndexOutOfBoundsException. If it is larger, the last slots stay null and a search that
	 * probes them throws NullPointerException.
	 */
	private static int size = 315;
	/**
	 * Holds null until init runs; each later init replaces it with a new array, so callers must
	 * not keep a reference to an old one.
	 */
	public static FunctionDefinition[] definedFunctionList;
	/**
	 * Raw-typed cache of created Function objects, shared by every getFunction caller; it grows by
	 * one element for each distinct function class first requested.
	 */
	public static ArrayList functionList = new ArrayList();

	/**
	 * Each construction rebuilds the whole definition table, even if an earlier instance already
	 * built it.
	 */
	public Functions()
	{
		init();
	}

	/**
	 * Maps a formula name to a Function by class name: lower-case it, upper-case the first letter,
	 * then prefix garnoria.function.F. For example "SUMIF" or "sumif" becomes garnoria.function.FSumif.
	 * An unknown name throws ClassNotFoundException, and an empty name throws
	 * StringIndexOutOfBoundsException at charAt(0). A class that does not implement Function
	 * throws ClassCastException. The definition table is not consulted here.
	 */
	public static Function getFunction(String name) throws Exception
	{
		name = name.toUpperCase(Locale.ENGLISH);
		// Only the lower-case form is used from here on. Both conversions use a fixed English
		// locale.
		name = name.toLowerCase(Locale.ENGLISH);

		// The first letter is read after lower-casing, so the capital made from it below does not
		// depend on the case of the input.
		char cTmp = name.charAt(0);

		// The general rule would keep the dot and build garnoria.function.FError.type, so this one
		// name is mapped by hand to a class name without the dot.
		if(name.equals("error.type"))
			name = "garnoria.function.FErrortype";
		else
		{
			// Example: "log10" becomes "Log10", giving garnoria.function.FLog10; digits and the rest
			// of the name stay lower case.
			name = (new StringBuffer(String.valueOf(Character.toUpperCase(cTmp)))).append(name.substring(1)).toString();
			// The resulting name must match a class in this package exactly, because Class.forName
			// is case-sensitive.
			name = "garnoria.function.F" + name;
		}
		// Class.forName loads and initialises the class on its first use, so any static setup in a
		// function class runs here.
		Class givenClass = java.lang.Class.forName(name);
		// Reuse an already created instance of this function class if there is one
		name = givenClass.getName();
		Object functionObj;
		String functionName;
		// Linear scan matching on fully qualified class name. Its cost grows with the number of
		// distinct functions used so far, and any class whose name matches is returned after a
		// cast to Function.
		for(int i = 0; i < functionList.size(); i++)
		{
			functionObj = functionList.get(i);
			functionName = functionObj.getClass().getName();
			if(name.equals(functionName))
				return (Function)functionObj;
		}
		// newInstance needs a no-argument constructor that is accessible here; its exceptions
		// propagate through throws Exception. A class that is not a Function fails the cast before
		// it is added, so it is never cached.
		Function function = (Function)givenClass.newInstance();
		// Added only after a successful cast, so later calls for the same name return this same
		// object, and every caller shares one instance per function class.
		functionList.add(function);
		return function;
	}

	/**
	 * Runs the named function against the given arguments and context and returns its Value. The
	 * definition table is not checked first, so any name that resolves to a Function class is
	 * callable.
	 */
	public static Value call(String name, Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
		throws Exception
	{
		// The name is recorded before resolution and exactly as written, so a name that then fails
		// in getFunction is still recorded, and "sum" and "SUM" are passed on separately.
		addRecentFunctionList(name);

		Function function = getFunction(name);
		// The Value returned and any exception thrown are those of the Function's own call,
		// unchanged.
		return function.call(arguments, cellPosition, byReal, references);
	}

	/**
	 * Single place where call reports names to GarnoRiaOption's recent-function record.
	 */
	private static void addRecentFunctionList(String funcName)
	{
		GarnoRiaOption.addRecentFunction(funcName);
	}

	/**
	 * Only names for which isDefinedFunction is true are valid here. An unknown name gives index
	 * -1, and indexing the array with it throws ArrayIndexOutOfBoundsException.
	 * definedFunctionList must already be filled by init.
	 */
	public static String getArgumentHelp(String string)
	{
        return definedFunctionList[getFunctionIndex(string)].getArgumentHelp();
	}


    /**
     * Returns the position of the name in definedFunctionList, or -1 when it is absent. The search
     * is correct only while init keeps the entries in ascending String.compareTo order. For
     * example, "SUM" probes indexes 157 (ISNUMBER), 236 (REPLACE), 275 (TABLE), 255 (SMALL), 265
     * (SUBTOTAL), 270 (SUMX2MY2), 267 (SUMIF) and then finds itself at 266.
     */
    public static int getFunctionIndex(String functionName)
	{
        // Upper-casing with a fixed English locale makes "sum" and "Sum" match the upper-case
        // table names whatever the default locale is.
        functionName = functionName.toUpperCase(Locale.ENGLISH);
        //Binary Search
        int lowerBound = 0;
        // The bound comes from size rather than the array length, so the two must agree.
        int upperBound = size - 1;
        int curIn;
        for(;;)
        {
            // With at most 315 entries the sum of the bounds stays far below int overflow.
            curIn = (lowerBound + upperBound)/ 2;
            // Equality is tested before the crossed-bounds check. This stays in range because
            // crossing always leaves lowerBound equal to upperBound + 1, which puts curIn at
            // upperBound, or at 0 when upperBound is -1, since Java's (0 + -1) / 2 is 0.
            if(definedFunctionList[curIn].getFunctionName().equals(functionName))
			{
                return curIn;
			}
            else if(lowerBound > upperBound)
            {
                // The bounds cross only after the name has been narrowed to a gap between
                // neighbouring entries, so -1 means the name is absent.
                return -1;
            }
            else
            {
                // compareTo orders strings by UTF-16 char values, and a prefix sorts before any
                // longer string, so "LOG" < "LOG10" < "LOGINV" because '1' sorts before 'I'.
                if(definedFunctionList[curIn].getFunctionName().compareTo(functionName) < 0)
                    lowerBound = curIn + 1;
                else
                    upperBound = curIn - 1;
            }
        }

	}

    /**
     * Whether getFunctionIndex finds the name.
     */
    public static boolean isDefinedFunction(String functionName)
	{
        return getFunctionIndex(functionName) >= 0;
	}

    /**
     * Returns true only when lessString sorts strictly before greaterString, comparing char values
     * left to right and treating a proper prefix as smaller. For example, ("ABS", "ACOS") is true
     * because 'B' < 'C', ("SUMIF", "SUM") is false, and equal strings give false.
     */
    public static boolean greaterThan(String lessString, String greaterString)
	{
        // Equal strings are neither greater nor less, so this settles the case before any chars
        // are compared.
        if(lessString.equals(greaterString))
            return false;
		int lessSize = lessString.length(), greaterSize = greaterString.length();
        // Only the length of the shorter string is compared char by char, so charAt never runs
        // past either string's end.
        int n = greaterSize;
        if(lessSize < greaterSize)
            n = lessSize;
        // The first differing char decides the result. For example, "IMLOG10" vs "IMLOG2" stops at
        // '1' against '2' and returns true.
        for(int i=0; i<n; i++){
           int less = lessString.charAt(i);
           int greater = greaterString.charAt(i);
           if(less < greater)
               return true;
           else if( less > greater)
               return false;
        }
        // All shared chars are equal here and the strings differ, so the shorter one is a prefix
        // of the other and counts as less. For example, "LOG" before "LOG10" returns true.
        if(lessSize < greaterSize)
            return true;
        else
            return false;

	}

    /**
     * Fills the sorted definition table. Keep entries in ascending compareTo order, write names in
     * upper case, and change size whenever an entry is added or removed. For a name to be
     * callable, a class named garnoria.function.F plus the name lower-cased with its first letter
     * capitalised must also exist; for example, NETWORKDAYS needs FNetworkdays.
     */
    public static void init()
	{
        // Running write index. After the last entry it equals 315, matching size exactly.
        int i = 0;
        // A new array on every call, so the entries below are the complete table and nothing
        // carries over from a previous run.
        definedFunctionList = new FunctionDefinition[size];
		// Each entry gives the upper-case name, a byte code and an argument-help string. The
		// argument string is what getArgumentHelp returns, and its position here is what
		// getFunctionIndex reports.
		definedFunctionList[i++] = new FunctionDefinition("ABS", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("ACCRINTM" ,(byte)3 , "issue,maturity,rate,par,basis");
		definedFunctionList[i++] = new FunctionDefinition("ACOS", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("ACOSH", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("ADDRESS" ,(byte)6 ,"row_num,column_num,abs_num,a1,sheet_text");
		definedFunctionList[i++] = new FunctionDefinition("AND", (byte)5, "logical1,logical2,...");
		definedFunctionList[i++] = new FunctionDefinition("AREAS" ,(byte) 6, "reference");
		definedFunctionList[i++] = new FunctionDefinition("ASIN", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("ASINH", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("ATAN", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("ATAN2" ,(byte) 7, "x_num,y_num");
		definedFunctionList[i++] = new FunctionDefinition("ATANH", (byte)7, "number");
        // Position in the table depends only on sort order, not on how entries are grouped.
        // "AVEDEV" precedes "AVERAGE" because 'D' < 'R' at the fourth char.
        definedFunctionList[i++] = new FunctionDefinition("AVEDEV", (byte)8, "number1,number2,...");
		definedFunctionList[i++] = new FunctionDefinition("AVERAGE", (byte)8, "number1,number2,...");
		definedFunctionList[i++] = new FunctionDefinition("AVERAGEA", (byte)8, "value1,value2,...");

		definedFunctionList[i++] = new FunctionDefinition("BESSELI", (byte)2, "x,n");
		definedFunctionList[i++] = new FunctionDefinition("BESSELJ", (byte)2, "x,n");
		definedFunctionList[i++] = new FunctionDefinition("BETADIST", (byte)8, "x,alpha,beta,A,B");
		definedFunctionList[i++] = new FunctionDefinition("BETAINV", (byte)8, "probability,alpha,beta,A,B");
		definedFunctionList[i++] = new FunctionDefinition("BIN2DEC", (byte)2, "number");
		definedFunctionList[i++] = new FunctionDefinition("BIN2HEX", (byte)2, "number,places");
		definedFunctionList[i++] = new FunctionDefinition("BIN2OCT", (byte)2, "number,places");
		definedFunctionList[i++] = new FunctionDefinition("BINOMDIST", (byte)8, "number_s,trials,probability_s,cumulative");


		definedFunctionList[i++] = new FunctionDefinition("CEILING", (byte)7, "number,significance");
		definedFunctionList[i++] = new FunctionDefinition("CELL", (byte)4, "info_type,reference");
		definedFunctionList[i++] = new FunctionDefinition("CHAR", (byte)9, "number");
		definedFunctionList[i++] = new FunctionDefinition("CHIDIST", (byte)8, "x,degrees_freedom");
		definedFunctionList[i++] = new FunctionDefinition("CHIINV", (byte)8, "probability,degrees_freedom");
		definedFunctionList[i++] = new FunctionDefinition("CHITEST", (byte)8, "actual_range,expected_range");
		definedFunctionList[i++] = new FunctionDefinition("CHOOSE", (byte)6, "index_num,value1,value2,...");
		definedFunctionList[i++] = new FunctionDefinition("CLEAN", (byte)9, "text");
		definedFunctionList[i++] = new FunctionDefinition("CODE", (byte)9, "text");
		definedFunctionList[i++] = new FunctionDefinition("COLUMN", (byte)6, "reference");
		definedFunctionList[i++] = new FunctionDefinition("COLUMNS", (byte)6, "array");
		definedFunctionList[i++] = new FunctionDefinition("COMBIN", (byte)7, "number,number_chosen");
		definedFunctionList[i++] = new FunctionDefinition("COMPLEX", (byte)2, "real_num,i_num,suffix");
		definedFunctionList[i++] = new FunctionDefinition("CONCATENATE", (byte)9, "text1,text2,...");

		definedFunctionList[i++] = new FunctionDefinition("CONFIDENCE", (byte)8, "alpha,standard_dev,size");
		definedFunctionList[i++] = new FunctionDefinition("CONVERT", (byte)2, "number,from_unit,to_unit");
		definedFunctionList[i++] = new FunctionDefinition("CORREL", (byte)8, "array1,array2");
		definedFunctionList[i++] = new FunctionDefinition("COS", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("COSH", (byte)7, "number");

		// "COUNT" follows "COSH" because 'U' > 'S' at the third char, and it precedes "COUNTA" as
		// its prefix.
		definedFunctionList[i++] = new FunctionDefinition("COUNT", (byte)8, "value1,value2,...");
		definedFunctionList[i++] = new FunctionDefinition("COUNTA", (byte)8, "value1,value2,...");
		definedFunctionList[i++] = new FunctionDefinition("COUNTBLANK", (byte)8, "range");
		definedFunctionList[i++] = new FunctionDefinition("COUNTIF", (byte)8, "range,criteria");

		// "COUNTIF" < "COUPDAYBS" because 'N' < 'P' at the fourth char, so the coupon group sits
		// after the count group.
		definedFunctionList[i++] = new FunctionDefinition("COUPDAYBS", (byte)3,"settlement,maturity,frequency,basis");
		definedFunctionList[i++] = new FunctionDefinition("COUPDAYS", (byte)3,"settlement,maturity,frequency,basis");
		definedFunctionList[i++] = new FunctionDefinition("COUPDAYSNC", (byte)3,"settlement,maturity,frequency,basis");
		definedFunctionList[i++] = new FunctionDefinition("COUPNCD", (byte)3,"settlement,maturity,frequency,basis");
		definedFunctionList[i++] = new FunctionDefinition("COUPNUM", (byte)3,"settlement,maturity,frequency,basis");
		definedFunctionList[i++] = new FunctionDefinition("COUPPCD", (byte)3,"settlement,maturity,frequency,basis");

		definedFunctionList[i++] = new FunctionDefinition("COVAR", (byte)8, "array1,array2");
		definedFunctionList[i++] = new FunctionDefinition("CRITBINOM", (byte)8, "trials,probability_s,alpha");
		definedFunctionList[i++] = new FunctionDefinition("CUMIPMT", (byte)3, "rate,nper,pv,start_period,end_period,type");
		definedFunctionList[i++] = new FunctionDefinition("CUMPRINC", (byte)3, "rate,nper,pv,start_period,end_period,type");
		definedFunctionList[i++] = new FunctionDefinition("DATE", (byte)1, "year,month,day");
		definedFunctionList[i++] = new FunctionDefinition("DATEDIF", (byte)1, "start_date,end_date,unit");
		definedFunctionList[i++] = new FunctionDefinition("DATEVALUE", (byte)1, "date_text");
		// "DAVERAGE" sorts before "DAY" because 'V' < 'Y', even though the two are unrelated
		// functions.
		definedFunctionList[i++] = new FunctionDefinition("DAVERAGE", (byte)0, "database,field,criteria");
		definedFunctionList[i++] = new FunctionDefinition("DAY", (byte)1, "serial_number");
		definedFunctionList[i++] = new FunctionDefinition("DAYS360", (byte)1, "start_date,end_date,method");
		definedFunctionList[i++] = new FunctionDefinition("DB", (byte)3, "cost,salvage,life,period,month");
		definedFunctionList[i++] = new FunctionDefinition("DCOUNT", (byte)0, "database,field,criteria");
		definedFunctionList[i++] = new FunctionDefinition("DCOUNTA", (byte)0, "database,field,criteria");
		definedFunctionList[i++] = new FunctionDefinition("DDB", (byte)3, "cost,salvage,life,period,factor");
		definedFunctionList[i++] = new FunctionDefinition("DEC2BIN", (byte)2, "number,places");
		definedFunctionList[i++] = new FunctionDefinition("DEC2HEX", (byte)2, "number,places");
		definedFunctionList[i++] = new FunctionDefinition("DEC2OCT", (byte)2, "number,places");
		definedFunctionList[i++] = new FunctionDefinition("DEGREES", (byte)7, "angle");
		definedFunctionList[i++] = new FunctionDefinition("DELTA", (byte)2, "number1,number2");
		definedFunctionList[i++] = new FunctionDefinition("DEVSQ", (byte)8, "number1,number2,...");
		definedFunctionList[i++] = new FunctionDefinition("DGET", (byte)0, "database,field,criteria");
		definedFunctionList[i++] = new FunctionDefinition("DISC", (byte)3, "settlement,maturity,pr,redemption,basis");
		definedFunctionList[i++] = new FunctionDefinition("DMAX", (byte)0, "database,field,criteria");
		definedFunctionList[i++] = new FunctionDefinition("DMIN", (byte)0, "database,field,criteria");
		definedFunctionList[i++] = new FunctionDefinition("DOLLAR", (byte)9, "number,decimals");

		definedFunctionList[i++] = new FunctionDefinition("DOLLARDE", (byte)3, "fractional_dollar,fraction");
		definedFunctionList[i++] = new FunctionDefinition("DOLLARFR", (byte)3, "decimal_dollar,fraction");
		definedFunctionList[i++] = new FunctionDefinition("DPRODUCT", (byte)0, "database,field,criteria");
		definedFunctionList[i++] = new FunctionDefinition("DSTDEV", (byte)0, "database,field,criteria");
		definedFunctionList[i++] = new FunctionDefinition("DSTDEVP", (byte)0, "database,field,criteria");
		definedFunctionList[i++] = new FunctionDefinition("DSUM", (byte)0, "database,field,criteria");
		definedFunctionList[i++] = new FunctionDefinition("DURATION", (byte)3, "settlement,maturity,coupon,yld,frequency,basis");
		definedFunctionList[i++] = new FunctionDefinition("DVAR", (byte)0, "database,field,criteria");
		definedFunctionList[i++] = new FunctionDefinition("DVARP", (byte)0, "database,field,criteria");
		definedFunctionList[i++] = new FunctionDefinition("EDATE", (byte)1, "start_date,months");
		definedFunctionList[i++] = new FunctionDefinition("EFFECT", (byte)3, "nominal_rate,npery");
		definedFunctionList[i++] = new FunctionDefinition("EOMONTH", (byte)1, "start_date,months");
		definedFunctionList[i++] = new FunctionDefinition("ERF", (byte)2, "lower_limit,upper_limit");
		definedFunctionList[i++] = new FunctionDefinition("ERFC", (byte)2, "x");
		// The only table name containing a dot; getFunction maps it by a special case to
		// FErrortype rather than by the general class-name rule. It sorts after "ERFC" because 'R'
		// > 'F' at the third char.
		definedFunctionList[i++] = new FunctionDefinition("ERROR.TYPE", (byte)4, "error_val");
		definedFunctionList[i++] = new FunctionDefinition("EVEN", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("EXACT", (byte)9, "text1,text2");
		definedFunctionList[i++] = new FunctionDefinition("EXP", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("EXPONDIST", (byte)8, "x,lambda,cumulative");
		definedFunctionList[i++] = new FunctionDefinition("FACT", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("FACTDOUBLE", (byte)7, "number");
		// Entries such as this one use the FunctionDefinition constructor that takes no
		// argument-help string.
		definedFunctionList[i++] = new FunctionDefinition("FALSE", (byte)5);
		definedFunctionList[i++] = new FunctionDefinition("FDIST", (byte)8, "x,degrees_freedom1,degrees_freedom2");
		definedFunctionList[i++] = new FunctionDefinition("FIND", (byte)9, "find_text,within_text,start_num");
		definedFunctionList[i++] = new FunctionDefinition("FINV", (byte)8, "probability,degrees_freedom1,degrees_freedom2");
		definedFunctionList[i++] = new FunctionDefinition("FISHER", (byte)8, "x");
		definedFunctionList[i++] = new FunctionDefinition("FISHERINV", (byte)8, "y");
		definedFunctionList[i++] = new FunctionDefinition("FIXED", (byte)9, "number,decimals,no_commas");
		definedFunctionList[i++] = new FunctionDefinition("FLOOR", (byte)7, "number,significance");

		definedFunctionList[i++] = new FunctionDefinition("FORECAST", (byte)8, "x,known_y's,known_x's");
		definedFunctionList[i++] = new FunctionDefinition("FREQUENCY", (byte)8, "data_array,bins_array");
		definedFunctionList[i++] = new FunctionDefinition("FTEST", (byte)8, "array1,array2");
		definedFunctionList[i++] = new FunctionDefinition("FV", (byte)3, "rate,nper,pmt,pv,type");
		definedFunctionList[i++] = new FunctionDefinition("FVSCHEDULE", (byte)3, "principal,schedule");
		definedFunctionList[i++] = new FunctionDefinition("GAMMADIST", (byte)8, "x,alpha,beta,cumulative");
		definedFunctionList[i++] = new FunctionDefinition("GAMMALN", (byte)8, "x");
		definedFunctionList[i++] = new FunctionDefinition("GCD", (byte)7, "number1,number2, ...");
		definedFunctionList[i++] = new FunctionDefinition("GEOMEAN", (byte)8, "number1,number2, ...");
		definedFunctionList[i++] = new FunctionDefinition("GESTEP", (byte)2, "number,step");
		definedFunctionList[i++] = new FunctionDefinition("GROWTH", (byte)8, "known_y's,known_x's,new_x's,const");
		definedFunctionList[i++] = new FunctionDefinition("HARMEAN", (byte)8, "number1,number2, ...");
		definedFunctionList[i++] = new FunctionDefinition("HEX2BIN", (byte)2, "number,places");
		definedFunctionList[i++] = new FunctionDefinition("HEX2DEC", (byte)2, "number");
		definedFunctionList[i++] = new FunctionDefinition("HEX2OCT", (byte)2, "number,places");
		definedFunctionList[i++] = new FunctionDefinition("HLOOKUP", (byte)6, "lookup_value,table_array,row_index_num,range_lookup");
		definedFunctionList[i++] = new FunctionDefinition("HOUR", (byte)1, "serial_number");
		definedFunctionList[i++] = new FunctionDefinition("HYPGEOMDIST", (byte)8, "sample_s,number_sample,population_s,number_population");
		definedFunctionList[i++] = new FunctionDefinition("IF", (byte)5, "logical_test,value_if_true,value_if_false");

		definedFunctionList[i++] = new FunctionDefinition("IMABS", (byte)2, "inumber");
		definedFunctionList[i++] = new FunctionDefinition("IMAGINARY", (byte)2, "inumber");
		definedFunctionList[i++] = new FunctionDefinition("IMARGUMENT", (byte)2, "inumber");
		definedFunctionList[i++] = new FunctionDefinition("IMCONJUGATE", (byte)2, "inumber");
		definedFunctionList[i++] = new FunctionDefinition("IMCOS", (byte)2, "inumber");
		definedFunctionList[i++] = new FunctionDefinition("IMDIV", (byte)2, "inumber1,inumber2");
		definedFunctionList[i++] = new FunctionDefinition("IMEXP", (byte)2, "inumber");
		definedFunctionList[i++] = new FunctionDefinition("IMLN", (byte)2, "inumber");
		// Digits compare as chars, not numbers, so "IMLOG10" precedes "IMLOG2".
		definedFunctionList[i++] = new FunctionDefinition("IMLOG10", (byte)2, "inumber");
		definedFunctionList[i++] = new FunctionDefinition("IMLOG2", (byte)2, "inumber");
		definedFunctionList[i++] = new FunctionDefinition("IMPOWER", (byte)2, "inumber,number");
		definedFunctionList[i++] = new FunctionDefinition("IMPRODUCT", (byte)2, "inumber1,inumber2,...");
		definedFunctionList[i++] = new FunctionDefinition("IMREAL", (byte)2, "inumber");
		definedFunctionList[i++] = new FunctionDefinition("IMSIN", (byte)2, "inumber");
		definedFunctionList[i++] = new FunctionDefinition("IMSQRT", (byte)2, "inumber");
		definedFunctionList[i++] = new FunctionDefinition("IMSUB", (byte)2, "inumber1,inumber2");
		definedFunctionList[i++] = new FunctionDefinition("IMSUM", (byte)2, "inumber1,inumber2,...");

		definedFunctionList[i++] = new FunctionDefinition("INDEX", (byte)6, "array,row_num,column_num");
		definedFunctionList[i++] = new FunctionDefinition("INDIRECT", (byte)6, "ref_text");
		definedFunctionList[i++] = new FunctionDefinition("INFO", (byte)4, "type_text");
		definedFunctionList[i++] = new FunctionDefinition("INT", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("INTERCEPT", (byte)8, "known_y's,known_x's");
		definedFunctionList[i++] = new FunctionDefinition("INTRATE", (byte)3, "settlement,maturity,investment,redemption,basis");
		definedFunctionList[i++] = new FunctionDefinition("IPMT", (byte)3, "rate,per,nper,pv,fv,type");
		definedFunctionList[i++] = new FunctionDefinition("IRR", (byte)3, "values,guess");
		definedFunctionList[i++] = new FunctionDefinition("ISBLANK", (byte)4, "value");
		definedFunctionList[i++] = new FunctionDefinition("ISERR", (byte)4, "value");
		definedFunctionList[i++] = new FunctionDefinition("ISERROR", (byte)4, "value");
		definedFunctionList[i++] = new FunctionDefinition("ISEVEN", (byte)4, "value");
		definedFunctionList[i++] = new FunctionDefinition("ISLOGICAL", (byte)4, "value");
		definedFunctionList[i++] = new FunctionDefinition("ISNA", (byte)4, "value");
		definedFunctionList[i++] = new FunctionDefinition("ISNONTEXT", (byte)4, "value");
		definedFunctionList[i++] = new FunctionDefinition("ISNUMBER", (byte)4, "value");
		definedFunctionList[i++] = new FunctionDefinition("ISODD", (byte)4, "value");
		definedFunctionList[i++] = new FunctionDefinition("ISREF", (byte)4, "value");
		definedFunctionList[i++] = new FunctionDefinition("ISTEXT", (byte)4, "value");
		definedFunctionList[i++] = new FunctionDefinition("KURT", (byte)8, "number1,number2, ...");
		definedFunctionList[i++] = new FunctionDefinition("LARGE", (byte)8, "array,k");
		definedFunctionList[i++] = new FunctionDefinition("LCM", (byte)7, "number1,number2, ...");
		definedFunctionList[i++] = new FunctionDefinition("LEFT", (byte)9, "text,num_chars");
		definedFunctionList[i++] = new FunctionDefinition("LEN", (byte)9, "text");
		definedFunctionList[i++] = new FunctionDefinition("LINEST", (byte)8, "known_y's,known_x's,const,stats");
		definedFunctionList[i++] = new FunctionDefinition("LN", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("LOG", (byte)7, "number,base");
		// "LOG10" precedes "LOGINV" because '1' has a lower char value than 'I'.
		definedFunctionList[i++] = new FunctionDefinition("LOG10", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("LOGINV", (byte)8, "probability,mean,standard_dev");
		definedFunctionList[i++] = new FunctionDefinition("LOGNORMDIST", (byte)8, "x,mean,standard_dev");
		definedFunctionList[i++] = new FunctionDefinition("LOOKUP", (byte)6, "lookup_value,array");
		definedFunctionList[i++] = new FunctionDefinition("LOWER", (byte)9, "text");
		definedFunctionList[i++] = new FunctionDefinition("MATCH", (byte)6, "lookup_value,lookup_array,match_type");
		definedFunctionList[i++] = new FunctionDefinition("MAX", (byte)8, "number1,number2,...");
		definedFunctionList[i++] = new FunctionDefinition("MAXA", (byte)8, "value1,value2,...");
		definedFunctionList[i++] = new FunctionDefinition("MDETERM", (byte)7, "array");
		definedFunctionList[i++] = new FunctionDefinition("MDURATION", (byte)3, "settlement,maturity,coupon,yld,frequency,basis");
		definedFunctionList[i++] = new FunctionDefinition("MEDIAN", (byte)8, "number1,number2, ...");
		definedFunctionList[i++] = new FunctionDefinition("MID", (byte)9, "text,start_num,num_chars");
		definedFunctionList[i++] = new FunctionDefinition("MIN", (byte)8, "number1,number2, ...");
		definedFunctionList[i++] = new FunctionDefinition("MINA", (byte)8, "value1,value2,...");
		definedFunctionList[i++] = new FunctionDefinition("MINUTE", (byte)1, "serial_number");
		definedFunctionList[i++] = new FunctionDefinition("MINVERSE", (byte)7, "array");
		definedFunctionList[i++] = new FunctionDefinition("MIRR", (byte)3, "values,finance_rate,reinvest_rate");
		definedFunctionList[i++] = new FunctionDefinition("MMULT", (byte)7, "array1,array2");
		definedFunctionList[i++] = new FunctionDefinition("MOD", (byte)7, "number,divisor");
		definedFunctionList[i++] = new FunctionDefinition("MODE", (byte)8, "number1,number2, ...");
		definedFunctionList[i++] = new FunctionDefinition("MONTH", (byte)1, "serial_number");
		definedFunctionList[i++] = new FunctionDefinition("MROUND", (byte)7, "number,multiple");
		definedFunctionList[i++] = new FunctionDefinition("MULTINOMIAL", (byte)7, "number1,number2, ...");
		// A one-letter name precedes every longer name starting with the same letter, so "N" comes
		// before "NA".
		definedFunctionList[i++] = new FunctionDefinition("N", (byte)4, "value");
		definedFunctionList[i++] = new FunctionDefinition("NA", (byte)4);
		definedFunctionList[i++] = new FunctionDefinition("NEGBINOMDIST", (byte)8, "number_f,number_s,probability_s");
		definedFunctionList[i++] = new FunctionDefinition("NETWORKDAYS", (byte)1, "start_date,end_date,holidays");
		definedFunctionList[i++] = new FunctionDefinition("NOMINAL", (byte)3, "effect_rate,npery");
		definedFunctionList[i++] = new FunctionDefinition("NORMDIST", (byte)8, "x,mean,standard_dev,cumulative");
		definedFunctionList[i++] = new FunctionDefinition("NORMINV", (byte)8, "probability,mean,standard_dev");
		definedFunctionList[i++] = new FunctionDefinition("NORMSDIST", (byte)8, "z");
		definedFunctionList[i++] = new FunctionDefinition("NORMSINV", (byte)8, "probability");

		definedFunctionList[i++] = new FunctionDefinition("NOT", (byte)5, "logical");
		definedFunctionList[i++] = new FunctionDefinition("NOW", (byte)1);
		definedFunctionList[i++] = new FunctionDefinition("NPER", (byte)3, "rate, pmt, pv, fv, type");
		definedFunctionList[i++] = new FunctionDefinition("NPV", (byte)3, "rate,value1,value2, ...");
		definedFunctionList[i++] = new FunctionDefinition("OCT2BIN", (byte)2, "number,places");
		definedFunctionList[i++] = new FunctionDefinition("OCT2DEC", (byte)2, "number");
		definedFunctionList[i++] = new FunctionDefinition("OCT2HEX", (byte)2, "number,places");
		definedFunctionList[i++] = new FunctionDefinition("ODD", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("OFFSET", (byte)6, "reference,rows,cols,height,width");
		definedFunctionList[i++] = new FunctionDefinition("OR", (byte)5, "logical1,logical2,...");
		definedFunctionList[i++] = new FunctionDefinition("PEARSON", (byte)8, "array1,array2");
		definedFunctionList[i++] = new FunctionDefinition("PERCENTILE", (byte)8, "array,k");
		definedFunctionList[i++] = new FunctionDefinition("PERCENTRANK", (byte)8, "array,x,significance");
		definedFunctionList[i++] = new FunctionDefinition("PERMUT", (byte)8, "number,number_chosen");
		definedFunctionList[i++] = new FunctionDefinition("PHONETIC", (byte)9, "reference");
		definedFunctionList[i++] = new FunctionDefinition("PI", (byte)7);
		definedFunctionList[i++] = new FunctionDefinition("PMT", (byte)3, "rate,nper,pv,fv,type");
		definedFunctionList[i++] = new FunctionDefinition("POISSON", (byte)8, "x,mean,cumulative");
		definedFunctionList[i++] = new FunctionDefinition("POWER", (byte)7, "number,power");
		definedFunctionList[i++] = new FunctionDefinition("PPMT", (byte)3, "rate,per,nper,pv,fv,type");
		definedFunctionList[i++] = new FunctionDefinition("PRICE", (byte)3, "settlement,maturity,rate,yld,redemption,frequency,basis");
		definedFunctionList[i++] = new FunctionDefinition("PRICEDISC", (byte)3, "settlement,maturity,discount,redemption,basis");
		definedFunctionList[i++] = new FunctionDefinition("PRICEMAT", (byte)3, "settlement,maturity,issue,rate,yld,basis");
		definedFunctionList[i++] = new FunctionDefinition("PROB", (byte)8, "x_range,prob_range,lower_limit,upper_limit");
		definedFunctionList[i++] = new FunctionDefinition("PRODUCT", (byte)7, "number1,number2, ...");
		definedFunctionList[i++] = new FunctionDefinition("PROPER" , (byte)9,"text");
		definedFunctionList[i++] = new FunctionDefinition("PV", (byte)3, "rate,nper,pmt,fv,type");
		definedFunctionList[i++] = new FunctionDefinition("QUARTILE", (byte)8, "array,quart");
		definedFunctionList[i++] = new FunctionDefinition("QUOTIENT", (byte)7, "numerator,denominator");
		definedFunctionList[i++] = new FunctionDefinition("RADIANS", (byte)7, "angle");
		definedFunctionList[i++] = new FunctionDefinition("RAND", (byte)7);
		definedFunctionList[i++] = new FunctionDefinition("RANDBETWEEN", (byte)7, "bottom,top");
		definedFunctionList[i++] = new FunctionDefinition("RANK", (byte)8, "number,ref,order");
		definedFunctionList[i++] = new FunctionDefinition("RATE", (byte)3, "nper,pmt,pv,fv,type,guess");
		definedFunctionList[i++] = new FunctionDefinition("RECEIVED", (byte)3, "settlement,maturity,investment,discount,basis");
		definedFunctionList[i++] = new FunctionDefinition("REPLACE", (byte)9, "old_text,start_num,num_chars,new_text");
		definedFunctionList[i++] = new FunctionDefinition("REPT", (byte)9, "text,number_times");
		definedFunctionList[i++] = new FunctionDefinition("RIGHT", (byte)9, "text,num_chars");
		definedFunctionList[i++] = new FunctionDefinition("ROMAN", (byte)7, "number,form");
		definedFunctionList[i++] = new FunctionDefinition("ROUND", (byte)7, "number,num_digits");
		definedFunctionList[i++] = new FunctionDefinition("ROUNDDOWN", (byte)7, "number,num_digits");
		definedFunctionList[i++] = new FunctionDefinition("ROUNDUP", (byte)7, "number,num_digits");
		definedFunctionList[i++] = new FunctionDefinition("ROW", (byte)6, "reference");
		definedFunctionList[i++] = new FunctionDefinition("ROWS", (byte)6, "array");
		definedFunctionList[i++] = new FunctionDefinition("RSQ", (byte)8, "known_y's,known_x's");
		definedFunctionList[i++] = new FunctionDefinition("SEARCH", (byte)9, "find_text,within_text,start_num");
		definedFunctionList[i++] = new FunctionDefinition("SECOND", (byte)1, "serial_number");
		definedFunctionList[i++] = new FunctionDefinition("SERIESSUM", (byte)7, "x,n,m,coefficients");
		definedFunctionList[i++] = new FunctionDefinition("SIGN", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("SIN", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("SINH", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("SKEW", (byte)8, "number1,number2,...");
		definedFunctionList[i++] = new FunctionDefinition("SLN", (byte)3, "cost,salvage,life");
		definedFunctionList[i++] = new FunctionDefinition("SLOPE", (byte)8, "known_y's,known_x's");
		definedFunctionList[i++] = new FunctionDefinition("SMALL", (byte)8, "array,k");
		definedFunctionList[i++] = new FunctionDefinition("SQRT", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("SQRTPI", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("STANDARDIZE", (byte)8, "x,mean,standard_dev");
		definedFunctionList[i++] = new FunctionDefinition("STDEV", (byte)8, "number1,number2,...");
		definedFunctionList[i++] = new FunctionDefinition("STDEVA", (byte)8, "value1,value2,...");
		definedFunctionList[i++] = new FunctionDefinition("STDEVP", (byte)8, "number1,number2,...");
		definedFunctionList[i++] = new FunctionDefinition("STDEVPA", (byte)8, "value1,value2,...");
		definedFunctionList[i++] = new FunctionDefinition("STEYX", (byte)8, "known_y's,known_x's");
		definedFunctionList[i++] = new FunctionDefinition("SUBSTITUTE", (byte)9, "text,old_text,new_text,instance_num");
		// "SUBTOTAL" follows "SUBSTITUTE" because 'T' > 'S' at the fourth char, and it precedes
		// "SUM" because 'B' < 'M'.
		definedFunctionList[i++] = new FunctionDefinition("SUBTOTAL", (byte)7, "function_num,ref1,ref2,...");
		definedFunctionList[i++] = new FunctionDefinition("SUM", (byte)7, "number1,number2, ...");
		definedFunctionList[i++] = new FunctionDefinition("SUMIF", (byte)7, "range,criteria,sum_range");
		definedFunctionList[i++] = new FunctionDefinition("SUMPRODUCT", (byte)7, "array1,array2,array3, ...");
		definedFunctionList[i++] = new FunctionDefinition("SUMSQ", (byte)7, "number1,number2, ...");
		// "SUMX2MY2" and "SUMX2PY2" precede "SUMXMY2" because '2' sorts before 'M' at the fifth
		// char.
		definedFunctionList[i++] = new FunctionDefinition("SUMX2MY2", (byte)7, "array_x,array_y");
		definedFunctionList[i++] = new FunctionDefinition("SUMX2PY2", (byte)7, "array_x,array_y");
		definedFunctionList[i++] = new FunctionDefinition("SUMXMY2", (byte)7, "array_x,array_y");
		definedFunctionList[i++] = new FunctionDefinition("SYD", (byte)3, "cost,salvage,life,per");
		// "T" starts the T entries and "TABLE" follows it, since a prefix sorts first.
		definedFunctionList[i++] = new FunctionDefinition("T", (byte)9, "value");
		// TABLE is the only entry with byte code 10 and has no help string.
		definedFunctionList[i++] = new FunctionDefinition("TABLE", (byte)10);
		definedFunctionList[i++] = new FunctionDefinition("TAN", (byte)7, "number");
		definedFunctionList[i++] = new FunctionDefinition("TANH", (byte)7, "number");

		definedFunctionList[i++] = new FunctionDefinition("TBILLEQ", (byte)3, "settlement,maturity,discount");
		definedFunctionList[i++] = new FunctionDefinition("TBILLPRICE", (byte)3, "settlement,maturity,discount");
		definedFunctionList[i++] = new FunctionDefinition("TBILLYIELD", (byte)3, "settlement,maturity,pr");

		definedFunctionList[i++] = new FunctionDefinition("TDIST", (byte)8, "x,degrees_freedom,tails");
		definedFunctionList[i++] = new FunctionDefinition("TEXT", (byte)9, "value,format_text");
		definedFunctionList[i++] = new FunctionDefinition("TIME", (byte)1, "hour,minute,second");
		definedFunctionList[i++] = new FunctionDefinition("TIMEVALUE", (byte)1, "time_text");
		definedFunctionList[i++] = new FunctionDefinition("TINV", (byte)8, "probability,degrees_freedom");
		definedFunctionList[i++] = new FunctionDefinition("TODAY", (byte)1);
		definedFunctionList[i++] = new FunctionDefinition("TRANSPOSE", (byte)6, "array");
		definedFunctionList[i++] = new FunctionDefinition("TREND", (byte)8, "known_y's,known_x's,new_x's,const");
		definedFunctionList[i++] = new FunctionDefinition("TRIM", (byte)9, "text");
		definedFunctionList[i++] = new FunctionDefinition("TRIMMEAN", (byte)8, "array,percent");
		definedFunctionList[i++] = new FunctionDefinition("TRUE", (byte)5);
		// "TRUNC" follows "TRUE" because 'N' > 'E' at the fourth char.
		definedFunctionList[i++] = new FunctionDefinition("TRUNC" ,(byte)7 , "number,num_digits");
		definedFunctionList[i++] = new FunctionDefinition("TTEST", (byte)8, "array1,array2,tails,type");
		definedFunctionList[i++] = new FunctionDefinition("TYPE", (byte)4, "value");
		definedFunctionList[i++] = new FunctionDefinition("UPPER", (byte)9, "text");
		definedFunctionList[i++] = new FunctionDefinition("VALUE", (byte)9, "text");
		definedFunctionList[i++] = new FunctionDefinition("VAR", (byte)8, "number1,number2,...");
		definedFunctionList[i++] = new FunctionDefinition("VARA", (byte)8, "value1,value2,...");
		definedFunctionList[i++] = new FunctionDefinition("VARP", (byte)8, "number1,number2,...");
		definedFunctionList[i++] = new FunctionDefinition("VARPA", (byte)8, "value1,value2,...");

		definedFunctionList[i++] = new FunctionDefinition("VLOOKUP", (byte)6, "lookup_value,table_array,col_index_num,range_lookup");
		definedFunctionList[i++] = new FunctionDefinition("WEEKDAY", (byte)1, "serial_number,return_type");
		definedFunctionList[i++] = new FunctionDefinition("WEEKNUM", (byte)1, "serial_num,return_type");
		definedFunctionList[i++] = new FunctionDefinition("WEIBULL", (byte)8, "x,alpha,beta,cumulative");
		// "WON" falls between "WEIBULL" and "WORKDAY": 'O' > 'E' at the second char, and 'N' < 'R'
		// at the third.
		definedFunctionList[i++] = new FunctionDefinition("WON", (byte)9, "number,decimals");
		definedFunctionList[i++] = new FunctionDefinition("WORKDAY", (byte)1, "start_date,days,holidays");
		definedFunctionList[i++] = new FunctionDefinition("XIRR", (byte)3, "values,dates,guess");
		definedFunctionList[i++] = new FunctionDefinition("XNPV", (byte)3, "rate,values,dates");
		definedFunctionList[i++] = new FunctionDefinition("YEAR", (byte)1, "serial_number");

		definedFunctionList[i++] = new FunctionDefinition("YEARFRAC", (byte)1, "start_date,end_date,basis");
		definedFunctionList[i++] = new FunctionDefinition("YIELD", (byte)3, "settlement,maturity,rate,pr,redemption,frequency,basis");
		definedFunctionList[i++] = new FunctionDefinition("YIELDDISC", (byte)3, "settlement,maturity,pr,redemption,basis");
		definedFunctionList[i++] = new FunctionDefinition("YIELDMAT", (byte)3, "settlement,maturity,issue,rate,pr,basis");
		// Last entry, at index 314, which is size - 1. Adding an entry after it means raising size
		// and keeping the order.
		definedFunctionList[i++] = new FunctionDefinition("ZTEST", (byte)8, "array,x,sigma");
	}


}
