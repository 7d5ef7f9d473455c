/*
 * Builds two lookup arrays at class load from the TABLE rows: one gives the function name at a
 * function's index, the other its argument count. It also builds a name-to-index map for the
 * reverse lookup. All state is static and only read after the static block, so every instance
 * answers alike. Index lookups give "" or -1 for gaps and out-of-range values. Name lookups ignore
 * case and give -1 for names the table lacks.
 */
package garnoria.excel;

import java.util.HashMap;

/**
 * BIFF 내장 함수 표.
 * <p>
 * The worksheet functions of the built-in function table of the BIFF formula tokens (PtgFunc,
 * PtgFuncVar): the function index, the name as garnoria.function.Functions knows it, and the fixed
 * argument count, -1 for a function with a variable argument count (written as PtgFuncVar).
 * Index 255 (add-in and user-defined functions) is handled by the callers.
 */
public class ExcelFunctionTable
{
	/**
	 * VAR is also what getArguments returns for an unknown index, so a caller cannot tell a
	 * variable-count function from an index the table lacks by this value alone.
	 */
	private static final int VAR = -1;

	/** index, name, argument count */
	private static final Object[][] TABLE = {
		{ 0, "COUNT", VAR },
		{ 1, "IF", VAR },
		{ 2, "ISNA", 1 },
		{ 3, "ISERROR", 1 },
		{ 4, "SUM", VAR },
		{ 5, "AVERAGE", VAR },
		{ 6, "MIN", VAR },
		{ 7, "MAX", VAR },
		{ 8, "ROW", VAR },
		{ 9, "COLUMN", VAR },
		{ 10, "NA", 0 },
		{ 11, "NPV", VAR },
		{ 12, "STDEV", VAR },
		{ 13, "DOLLAR", VAR },
		{ 14, "FIXED", VAR },
		{ 15, "SIN", 1 },
		{ 16, "COS", 1 },
		{ 17, "TAN", 1 },
		{ 18, "ATAN", 1 },
		{ 19, "PI", 0 },
		{ 20, "SQRT", 1 },
		{ 21, "EXP", 1 },
		{ 22, "LN", 1 },
		{ 23, "LOG10", 1 },
		{ 24, "ABS", 1 },
		{ 25, "INT", 1 },
		{ 26, "SIGN", 1 },
		{ 27, "ROUND", 2 },
		{ 28, "LOOKUP", VAR },
		{ 29, "INDEX", VAR },
		{ 30, "REPT", 2 },
		{ 31, "MID", 3 },
		{ 32, "LEN", 1 },
		{ 33, "VALUE", 1 },
		{ 34, "TRUE", 0 },
		{ 35, "FALSE", 0 },
		{ 36, "AND", VAR },
		{ 37, "OR", VAR },
		{ 38, "NOT", 1 },
		{ 39, "MOD", 2 },
		{ 40, "DCOUNT", 3 },
		{ 41, "DSUM", 3 },
		{ 42, "DAVERAGE", 3 },
		{ 43, "DMIN", 3 },
		{ 44, "DMAX", 3 },
		{ 45, "DSTDEV", 3 },
		{ 46, "VAR", VAR },
		{ 47, "DVAR", 3 },
		{ 48, "TEXT", 2 },
		{ 49, "LINEST", VAR },
		{ 50, "TREND", VAR },
		{ 51, "LOGEST", VAR },
		{ 52, "GROWTH", VAR },
		{ 56, "PV", VAR },
		{ 57, "FV", VAR },
		{ 58, "NPER", VAR },
		{ 59, "PMT", VAR },
		{ 60, "RATE", VAR },
		{ 61, "MIRR", 3 },
		{ 62, "IRR", VAR },
		{ 63, "RAND", 0 },
		{ 64, "MATCH", VAR },
		{ 65, "DATE", 3 },
		{ 66, "TIME", 3 },
		{ 67, "DAY", 1 },
		{ 68, "MONTH", 1 },
		{ 69, "YEAR", 1 },
		{ 70, "WEEKDAY", VAR },
		{ 71, "HOUR", 1 },
		{ 72, "MINUTE", 1 },
		{ 73, "SECOND", 1 },
		{ 74, "NOW", 0 },
		{ 75, "AREAS", 1 },
		{ 76, "ROWS", 1 },
		{ 77, "COLUMNS", 1 },
		{ 78, "OFFSET", VAR },
		{ 82, "SEARCH", VAR },
		{ 83, "TRANSPOSE", 1 },
		{ 86, "TYPE", 1 },
		{ 97, "ATAN2", 2 },
		{ 98, "ASIN", 1 },
		{ 99, "ACOS", 1 },
		{ 100, "CHOOSE", VAR },
		{ 101, "HLOOKUP", VAR },
		{ 102, "VLOOKUP", VAR },
		{ 105, "ISREF", 1 },
		{ 109, "LOG", VAR },
		{ 111, "CHAR", 1 },
		{ 112, "LOWER", 1 },
		{ 113, "UPPER", 1 },
		{ 114, "PROPER", 1 },
		{ 115, "LEFT", VAR },
		{ 116, "RIGHT", VAR },
		{ 117, "EXACT", 2 },
		{ 118, "TRIM", 1 },
		{ 119, "REPLACE", 4 },
		{ 120, "SUBSTITUTE", VAR },
		{ 121, "CODE", 1 },
		{ 124, "FIND", VAR },
		{ 125, "CELL", VAR },
		{ 126, "ISERR", 1 },
		{ 127, "ISTEXT", 1 },
		{ 128, "ISNUMBER", 1 },
		{ 129, "ISBLANK", 1 },
		{ 130, "T", 1 },
		{ 131, "N", 1 },
		{ 140, "DATEVALUE", 1 },
		{ 141, "TIMEVALUE", 1 },
		{ 142, "SLN", 3 },
		{ 143, "SYD", 4 },
		{ 144, "DDB", VAR },
		{ 148, "INDIRECT", VAR },
		{ 162, "CLEAN", 1 },
		{ 163, "MDETERM", 1 },
		{ 164, "MINVERSE", 1 },
		{ 165, "MMULT", 2 },
		{ 167, "IPMT", VAR },
		{ 168, "PPMT", VAR },
		{ 169, "COUNTA", VAR },
		{ 183, "PRODUCT", VAR },
		{ 184, "FACT", 1 },
		{ 189, "DPRODUCT", 3 },
		{ 190, "ISNONTEXT", 1 },
		{ 193, "STDEVP", VAR },
		{ 194, "VARP", VAR },
		{ 195, "DSTDEVP", 3 },
		{ 196, "DVARP", 3 },
		{ 197, "TRUNC", VAR },
		{ 198, "ISLOGICAL", 1 },
		{ 199, "DCOUNTA", 3 },
		{ 204, "USDOLLAR", VAR },
		{ 205, "FINDB", VAR },
		{ 206, "SEARCHB", VAR },
		{ 207, "REPLACEB", 4 },
		{ 208, "LEFTB", VAR },
		{ 209, "RIGHTB", VAR },
		{ 210, "MIDB", 3 },
		{ 211, "LENB", 1 },
		{ 212, "ROUNDUP", 2 },
		{ 213, "ROUNDDOWN", 2 },
		{ 214, "ASC", 1 },
		{ 215, "DBCS", 1 },
		{ 216, "RANK", VAR },
		{ 219, "ADDRESS", VAR },
		{ 220, "DAYS360", VAR },
		{ 221, "TODAY", 0 },
		{ 222, "VDB", VAR },
		{ 227, "MEDIAN", VAR },
		{ 228, "SUMPRODUCT", VAR },
		{ 229, "SINH", 1 },
		{ 230, "COSH", 1 },
		{ 231, "TANH", 1 },
		{ 232, "ASINH", 1 },
		{ 233, "ACOSH", 1 },
		{ 234, "ATANH", 1 },
		{ 235, "DGET", 3 },
		{ 244, "INFO", 1 },
		{ 247, "DB", VAR },
		{ 252, "FREQUENCY", 2 },
		{ 261, "ERROR.TYPE", 1 },
		{ 269, "AVEDEV", VAR },
		{ 270, "BETADIST", VAR },
		{ 271, "GAMMALN", 1 },
		{ 272, "BETAINV", VAR },
		{ 273, "BINOMDIST", 4 },
		{ 274, "CHIDIST", 2 },
		{ 275, "CHIINV", 2 },
		{ 276, "COMBIN", 2 },
		{ 277, "CONFIDENCE", 3 },
		{ 278, "CRITBINOM", 3 },
		{ 279, "EVEN", 1 },
		{ 280, "EXPONDIST", 3 },
		{ 281, "FDIST", 3 },
		{ 282, "FINV", 3 },
		{ 283, "FISHER", 1 },
		{ 284, "FISHERINV", 1 },
		{ 285, "FLOOR", 2 },
		{ 286, "GAMMADIST", 4 },
		{ 287, "GAMMAINV", 3 },
		{ 288, "CEILING", 2 },
		{ 289, "HYPGEOMDIST", 4 },
		{ 290, "LOGNORMDIST", 3 },
		{ 291, "LOGINV", 3 },
		{ 292, "NEGBINOMDIST", 3 },
		{ 293, "NORMDIST", 4 },
		{ 294, "NORMSDIST", 1 },
		{ 295, "NORMINV", 3 },
		{ 296, "NORMSINV", 1 },
		{ 297, "STANDARDIZE", 3 },
		{ 298, "ODD", 1 },
		{ 299, "PERMUT", 2 },
		{ 300, "POISSON", 3 },
		{ 301, "TDIST", 3 },
		{ 302, "WEIBULL", 4 },
		{ 303, "SUMXMY2", 2 },
		{ 304, "SUMX2MY2", 2 },
		{ 305, "SUMX2PY2", 2 },
		{ 306, "CHITEST", 2 },
		{ 307, "CORREL", 2 },
		{ 308, "COVAR", 2 },
		{ 309, "FORECAST", 3 },
		{ 310, "FTEST", 2 },
		{ 311, "INTERCEPT", 2 },
		{ 312, "PEARSON", 2 },
		{ 313, "RSQ", 2 },
		{ 314, "STEYX", 2 },
		{ 315, "SLOPE", 2 },
		{ 316, "TTEST", 4 },
		{ 317, "PROB", VAR },
		{ 318, "DEVSQ", VAR },
		{ 319, "GEOMEAN", VAR },
		{ 320, "HARMEAN", VAR },
		{ 321, "SUMSQ", VAR },
		{ 322, "KURT", VAR },
		{ 323, "SKEW", VAR },
		{ 324, "ZTEST", VAR },
		{ 325, "LARGE", 2 },
		{ 326, "SMALL", 2 },
		{ 327, "QUARTILE", 2 },
		{ 328, "PERCENTILE", 2 },
		{ 329, "PERCENTRANK", VAR },
		{ 330, "MODE", VAR },
		{ 331, "TRIMMEAN", 2 },
		{ 332, "TINV", 2 },
		{ 336, "CONCATENATE", VAR },
		{ 337, "POWER", 2 },
		{ 342, "RADIANS", 1 },
		{ 343, "DEGREES", 1 },
		{ 344, "SUBTOTAL", VAR },
		{ 345, "SUMIF", VAR },
		{ 346, "COUNTIF", 2 },
		{ 347, "COUNTBLANK", 1 },
		{ 350, "ISPMT", 4 },
		{ 351, "DATEDIF", 3 },
		{ 352, "DATESTRING", 1 },
		{ 353, "NUMBERSTRING", 2 },
		{ 354, "ROMAN", VAR },
		{ 358, "GETPIVOTDATA", VAR },
		{ 359, "HYPERLINK", VAR },
		{ 360, "PHONETIC", 1 },
		{ 361, "AVERAGEA", VAR },
		{ 362, "MAXA", VAR },
		{ 363, "MINA", VAR },
		{ 364, "STDEVPA", VAR },
		{ 365, "VARPA", VAR },
		{ 366, "STDEVA", VAR },
		{ 367, "VARA", VAR },
		{ 368, "BAHTTEXT", 1 },
	};

	/**
	 * SIZE must stay one more than the highest index in TABLE (368, BAHTTEXT); a row with a larger
	 * index would throw ArrayIndexOutOfBoundsException in the static block and fail class loading.
	 */
	private static final int SIZE = 369;
	/**
	 * Slot i holds the name whose TABLE row has index i; it runs in parallel with arguments.
	 */
	private static final String[] names = new String[SIZE];
	private static final int[] arguments = new int[SIZE];
	/**
	 * Keys are the names exactly as written in TABLE (upper case, dots kept, as in "ERROR.TYPE");
	 * values are the Integer objects from the rows' first column.
	 */
	private static final HashMap indexByName = new HashMap();

	static
	{
		// Filling every slot first makes gaps in the table, such as 53 to 55 or 255, read as ""
		// and VAR rather than null and 0.
		for (int i = 0; i < SIZE; i++)
		{
			names[i] = "";
			arguments[i] = VAR;
		}
		for (int i = 0; i < TABLE.length; i++)
		{
			// The literals in TABLE are autoboxed Integers, so each column is unboxed by a cast; a
			// non-Integer cell would throw ClassCastException here.
			int index = ((Integer)TABLE[i][0]).intValue();
			names[index] = (String)TABLE[i][1];
			arguments[index] = ((Integer)TABLE[i][2]).intValue();
			// If two rows shared a name, the later row's index would replace the earlier one in
			// the map, while both array slots keep the name.
			indexByName.put(names[index], TABLE[i][0]);
		}
	}

	/**
	 * There is no per-instance state; creating several instances costs nothing beyond the object.
	 */
	public ExcelFunctionTable()
	{
	}

	/**
	 * @return the upper-case function name, or "" for an index the table does not hold
	 */
	public String getFuncName(int index)
	{
		// The range check guards the array access only; an in-range gap such as 255 passes it and
		// still yields "" from the initial fill.
		if (index < 0 || index >= SIZE)
		{
			return "";
		}
		return names[index];
	}

	/**
	 * @return the fixed argument count, or -1 for a variable count or an unknown index
	 */
	public int getArguments(int index)
	{
		if (index < 0 || index >= SIZE)
		{
			return VAR;
		}
		// For example, 27 (ROUND) gives 2, 19 (PI) gives 0, and 4 (SUM) gives -1 because it takes
		// a variable count.
		return arguments[index];
	}

	/**
	 * @return the function index of the name, ignoring case, or -1 when the table does not hold it
	 */
	public int getFunctionIndex(String name)
	{
		if (name == null)
		{
			return -1;
		}
		// Upper-casing the argument matches it against the upper-case keys, so "sum" and "Sum"
		// both find 4; other spellings, such as surrounding spaces, are not normalised and miss.
		Integer index = (Integer)indexByName.get(name.toUpperCase());
		return index == null ? -1 : index.intValue();
	}
}
