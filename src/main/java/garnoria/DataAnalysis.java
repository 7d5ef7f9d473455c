/*
 * Static helpers for a spreadsheet's data-analysis tools. Most statistics read a SelectedRange's
 * ArrayRow, convert each cell to a number and combine shared sums: dataSum, dataCount and
 * dataPowTotal feed the mean, variance, deviation and Pearson formulas. The inverse F and t
 * functions bisect on their forward distributions. Other helpers check input and output ranges,
 * parse user text and references, and write results into sheet cells, using the current sheet when
 * none is passed. Errors go through setMessage, which maps an index to a Message id; validation
 * either returns false or shows a message and throws a bare Exception.
 */
package garnoria;

import com.dormedor.MainResource;
import java_cup.runtime.Symbol;

import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import garnoria.cellformat.AutoCellFormat;
import garnoria.cellformat.BuiltInAutoCellFormat;
import garnoria.function.FBinomdist;
import garnoria.function.FLarge;
import garnoria.function.FLinest;
import garnoria.function.FMode;
import garnoria.function.FSkew;
import garnoria.function.FSmall;
import garnoria.function.FTtest;
import garnoria.function.Statistics;
import garnoria.process.FormatProcessor;
import garnoria.process.ToolProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.stringparser.ScannedValue;
import garnoria.stringparser.StringParser;

public class DataAnalysis {
	
    /**
     * Looks up built-in auto cell format 16 and applies it to the selection on the given sheets
     * through FormatProcessor.
     */
    static public void setDrawLine(Sheets tSheets, Selection selection) {

        BuiltInAutoCellFormat builtIn = new BuiltInAutoCellFormat();
        AutoCellFormat autoCellFormat = builtIn.getAutoCellFormat(16);

        FormatProcessor.setAutoCellFormat(autoCellFormat, tSheets, selection);
    }
	
	// Sum.
	static public double dataSum(SelectedRange range) {

		double sum = 0.0D;
		ArrayRow arrayRow = range.getArrayRow ();

		for (int r = 0; r < arrayRow.getSize (); r ++) {
			// Each cell is converted with toNumberValue and cast to JNumber, so every cell must
			// convert to a number; an empty row gives 0.
			Value value = (Value) arrayRow.valueList.elementAt (r);

			sum += ((JNumber) value.toNumberValue ()).number;
		}

		return sum;
	}

/**
 * Counts every cell in the range, numeric or not, unlike dataRangeSize, which counts only NUMBER
 * cells; the mean, variance and sort helpers divide by or size arrays with this count.
 */
public static int dataCount(SelectedRange range) {
		
		int cnt=0;
		ArrayRow arrayRow = range.getArrayRow ();
		cnt=arrayRow.getSize();

		return cnt;
	}

public static double dataAvg(SelectedRange range) {
		
		double average=0.0D;
		// An empty range gives 0/0, which is NaN in double arithmetic.
		average = dataSum(range)/dataCount(range);
		return average;
	}

public static double dataStdev(SelectedRange range) {
	
	double stdev=0.0D;
	int cnt = dataCount(range);
	// Sample standard deviation in one-pass form, sqrt((nΣx² − (Σx)²)/(n(n−1))); for 1,2,3: n=3,
	// Σx²=14, Σx=6, so (42−36)/6 = 1 and the result is 1. A single cell makes the denominator
	// zero.
	stdev = Math.sqrt((cnt*dataPowTotal(range)-Math.pow(dataSum(range),2))/(cnt*(cnt-1)));
	return stdev;
}

public static double dataCT(SelectedRange range) {
	
	double number=0.0d;
	range.getArrayRow ();
	// Correction term (Σx)²/n; for 1,2,3 it is 36/3 = 12.
	number = Math.pow(dataSum(range),2)/dataCount(range);
	
	return number;
	
}

public static int dataRangeSize(SelectedRange sr) {

	int cnt = 0;
	ArrayRow arrayRow = sr.getArrayRow ();
	for (int i = 0; i < arrayRow.getSize (); i ++) {
		Value value = arrayRow.getValue (i);

		// Only cells typed NUMBER are counted, so text and empty cells are skipped.
		if (value.getValueType() == ValueType.NUMBER) {
			cnt ++;
		}
	}

	return cnt;
}

public static double dataPowTotal(SelectedRange range) {
	
	double powSum = 0.0D;
	ArrayRow arrayRow = range.getArrayRow ();

	for (int r = 0; r < arrayRow.getSize (); r ++) {
		Value value = (Value) arrayRow.valueList.elementAt (r);

		powSum += Math.pow(((JNumber) value.toNumberValue ()).number,2);
	}

	return powSum;
}

         //F distribution via the incomplete beta function.
public static double dataFdist(double d, double p, double q )
{
	// Non-positive degrees of freedom give NaN; a non-positive d gives 1, the whole right tail.
	if(p <= 0.0D)
	{
		return Double.NaN;
	}
	if(q <= 0.0D)
	{
		return Double.NaN;
	}
	if(d <= 0.0D)
	{
		return 1.0D;
	}
	// Maps d to the beta argument q/(q+p·d), which falls from 1 toward 0 as d grows, and passes
	// half of each degree of freedom as the beta parameters, q's half first.
	double d2 = q / (q + p * d);
	return Statistics.beta_incomplete(d2, 0.5D * q, 0.5D * p);
}

public static double statCom(double q, double i, double j, double b) {
	// Sums a series that starts at 1, each term being the previous one times q·k/(k−b), with k
	// running from i to j in steps of 2; for q=0.5, i=2, j=4, b=1 the terms are 1, 1 and 0.667, so
	// the sum is 2.667. If i exceeds j the result is 1.
	double zz = 1.0D, z = zz, k = i;
	while (k <= j) {
		zz = zz * q * k / (k - b);
		z += zz;
		k = k + 2;
	}
	return z;
}

public static double dataFinv(double p, double a, double b) {
	//F 분포 역함수 (이분법)
	double v = 0.5D;
	double dv = 0.5D;
	double f = 0.0D;
	// Bisects on v in (0,1), mapped to f = 1/v − 1 in [0,∞), so v=0.5 gives f=1 on the first pass.
	// While the upper tail at f is still above p, f is too small, so v shrinks to raise f. dv
	// halves from 0.5 until it is at most 1e-6, which takes 19 passes.
	while (dv > 0.000001)
	{
		f = 1.0D / v - 1.0D;
		dv /= 2.0D;
		if (dataFdist(f, a, b) > p)
		{
			v -= dv;

		}
		else
		{
			v += dv;
		}
	}
	// The returned f is the one tested on the final pass, before that pass's adjustment to v.
	return f;

}

public static double dataVarp() {

	return 0.0D;
}

public static double dataVar(SelectedRange range) {
	
	double variance=0.0D;
	int cnt = dataCount(range);
	// The same one-pass sample variance that dataStdev takes the square root of.
	variance = (cnt*dataPowTotal(range)-Math.pow(dataSum(range),2))/(cnt*(cnt-1));
	return variance;
}

public static double dataCovar(SelectedRange range1,SelectedRange range2) {
	
	double number=0.0D;
	
	ArrayRow arrayRow1 = range1.getArrayRow ();
	ArrayRow arrayRow2 = range2.getArrayRow();
	double avg1 = dataAvg(range1);
	double avg2 =  dataAvg(range2);
	
	// Population covariance: the sum of paired deviation products divided by n, not n−1. Cells are
	// cast to JNumber without toNumberValue, and range2 must hold at least as many cells as
	// range1. For x=1,2,3 and y=2,4,6 the products are 2, 0 and 2, giving 4/3.
	for(int i = 0;i<arrayRow1.getSize();i++)
	{
		Value value1 = arrayRow1.getValue(i);
		Value value2 = arrayRow2.getValue(i);
		number +=(avg1-((JNumber)value1).number)*(avg2-((JNumber)value2).number);	
	}
	
	number = number/arrayRow1.getSize();
	return number;
}

public static double dataCorrel(SelectedRange range1,SelectedRange range2) {
	
	double number=0.0D;
	
	ArrayRow arrayRow1 = range1.getArrayRow ();
	ArrayRow arrayRow2 = range2.getArrayRow();
	double avg1 = dataAvg(range1);
	double avg2 =  dataAvg(range2);
	double num1 = 0.0D;
	double num2 = 0.0D;
	double num3 = 0.0D;
	
	for(int i = 0;i<arrayRow1.getSize();i++)
	{
		Value value1 = arrayRow1.getValue(i);
		Value value2 = arrayRow2.getValue(i);
		num1 +=Math.pow((avg1-((JNumber)value1).number),2);	
		num2 +=Math.pow((avg2-((JNumber)value2).number),2);	
		num3+=(avg1-((JNumber)value1).number)*(avg2-((JNumber)value2).number);
	}
	
	// Correlation is the product sum over the product of the root sums of squared deviations; for
	// the x and y above, num1=2, num2=8 and num3=4, so 4/(√2·√8) = 1. A constant range gives 0/0,
	// which is NaN.
	num1 = Math.sqrt(num1);
	num2 = Math.sqrt(num2);
	
	number = num3/(num1*num2);
	return number;
}

public static double dataMedium(SelectedRange range) {
	
	double medresult;
	ArrayRow arrayRow = range.getArrayRow ();
	int size = arrayRow.getSize ();
	// size/2 is already integer division, so Math.floor has nothing to round; for 4 cells mid is 2
	// and sorted elements 1 and 2 are averaged, and for 5 cells element 2 is taken.
	int mid = (int) Math.floor(size/2) ;
	double array[] = new double[size];

	
	for (int r = 0; r < size; r ++) { 
		Value value = (Value) arrayRow.valueList.elementAt (r);

		array[r] = ((JNumber) value.toNumberValue ()).number;
	}
	
	// bubble_sort sorts in place and returns the same array.
	array = bubble_sort(array);
	
	if(size%2==0)
	{
		medresult = (array[mid]+array[mid-1])/2;
	}
	else
	{
		medresult = array[mid];
	}
	
	return medresult;
}

public static double[] dataSort(
		SelectedRange range,boolean isIncrease) {
	
	int size = dataCount(range);
	double sort[] = new double[size];
	
	ArrayRow arrayRow = range.getArrayRow ();
	
	for(int i=0;i<size;i++){
		Value value = arrayRow.getValue(i);
		sort[i] = ((JNumber) value.toNumberValue ()).number;
	}
		
	// Ascending when isIncrease is true, descending otherwise.
	if(isIncrease){
		sort = bubble_sort(sort);
	}
	else{
		sort = bubble_sortA(sort);
	}
	
	
	return sort;
}

public static int dataRank(	
		double tempValue[],double number)
	{
	
	int rank = 1;
	
	// Sorts the caller's array descending in place, so the caller sees it reordered. The rank is
	// the 1-based position of the first equal element, so ties share the best rank: for {3,5,5,1}
	// and 5 the sorted array is {5,5,3,1} and the rank is 1; for 3 it is 3. A number not present
	// also gives 1.
	tempValue = bubble_sortA(tempValue);
	
	for(int p=0;p<tempValue.length;p++){
		
		
		if(tempValue[p]==number){
			
			rank = p+1;
			
			return rank;		
		}
	}
	return rank;
}

public static int dataIndex(	
		double tempValue[],double number){
	
	// Returns the 1-based position of the first exact match in the array as given, unsorted; no
	// match returns 1 as well.
	for(int p=0;p<tempValue.length;p++){
		if(tempValue[p]==number){
			return p+1;		
		}
	}
	return 1;
}
	
public static double[] getArray(SelectedRange range) {
	
	// Copies the range into a double array of dataCount length, in the ArrayRow's order.
	int size = dataCount(range);
	double tempValue[] = new double[size];
	
	ArrayRow valueArrayRow= range.getArrayRow ();
	
	for(int i=0;i<tempValue.length;i++){
		Value value = valueArrayRow.getValue(i);
		tempValue[i] = ((JNumber) value.toNumberValue ()).number;		
	}
	
	return tempValue;
}

public static double[] bubble_sort(double array[])
{
    int j;                // Loop counters
    double i = array.length;           // starting i is array length
    double temp;

    // i counts down from length−1 to 0; each pass carries the largest remaining value up to index
    // i, so after the pass with i=k every slot above k holds its final value. An empty array skips
    // the loop because i starts at −1.
    while( (i-=1)>=0 ) {      // loop from i as array length
	for (j=0; j<i; j++)   // to first element
    {
	    if(array[j]>array[j+1]) {     // If out of order
			temp=array[j];            //  then swap
			array[j] = array[j+1];
			array[j+1] = temp;
	    }
	}
    }
	
   return array;
}

// Bubble sort
	//descending
public static double[] bubble_sortA(double array[])
{
	
   int j;                // Loop counters
   double i = array.length;           // starting i is array length
   double temp;

   // Same pass structure as bubble_sort with the comparison reversed, so each pass carries the
   // smallest remaining value to index i.
   while( (i-=1)>=0 ) {      // loop from i as array length
	  	for (j=0; j<i; j++)   // to first element
	   {
	       if(array[j]<array[j+1]) {     // If out of order
				temp=array[j];            //  then swap
				array[j] = array[j+1];
				array[j+1] = temp;
		    }
		}
	}
		
		return array;
    }


public static Value dataMode(SelectedRange range)
	{
 
	ArrayRow array = range.getArrayRow ();
	ArrayList row = new ArrayList();
	
	for(int i=0; i<array.getSize(); i++)
	{
		// Values are boxed as Double from toNumber because FMode takes a raw list.
		row.add(new Double(array.getValue(i).toNumber()));
	}
		
		return FMode.Mode(row);
		
	}

public static double dataKurt(SelectedRange range) {
	
	ArrayRow array = range.getArrayRow ();
	
	double n = array.getSize();
	double front=0;
	double rear=0;
	double result = 0.0D;
	double average=0.0D;
	average = dataAvg(range);
	double dev = 0.0D;
	dev = dataStdev(range);
	
	for (int i = 0; i < n; i ++) { 
		Value value = (Value) array.valueList.elementAt (i);
		double tmp = ((JNumber) value.toNumberValue ()).number;
		
			// Sums ((x − mean)/s)⁴ using the sample standard deviation s from dataStdev.
			result+=Math.pow((tmp-average)/dev,4);
	}
	
	// Sample excess kurtosis: n(n+1)/((n−1)(n−2)(n−3)) times that sum, minus 3(n−1)²/((n−2)(n−3)).
	// With n of 3 or less a denominator is zero, which gives infinity or NaN in double.
	front = (n*(n+1.0D))/((n-1.0D)*(n-2.0D)*(n-3.0D));
	rear = (3.0D*Math.pow(n-1.0D,2))/((n-2.0D)*(n-3.0D));

	return front*result-rear;
	
	
}

public static double[] dataExpSmoothing(SelectedRange range,double desNum) {

	ArrayRow array = range.getArrayRow ();
	
	double currentNum = 0.0D;
	double beforeNum = 0.0D;
	double desNumInv = 1-desNum;
	// The output has one fewer entry than the input, so the last input value is never read. The
	// first output copies the first value; each later one is x·(1−desNum) + previous
	// output·desNum. For desNum 0.3 and inputs 10, 20, 30 the output is {10, 17}.
	double value[] = new double[array.getSize()-1];
	
	for(int i=0; i<array.getSize()-1; i++)
	{
		
		if(i==0)
			currentNum = ((JNumber)array.getValue(i).toNumberValue()).number;
				
		else
			currentNum = ((JNumber)array.getValue(i).toNumberValue()).number*desNumInv+beforeNum*desNum;
		
		value[i] = currentNum;
		beforeNum = currentNum;
	}
	
	return value;
}

public static Value dataSkew(SelectedRange range)
	{
 
	ArrayRow array = range.getArrayRow ();
	ArrayList row = new ArrayList();
	
	for(int i=0; i<array.getSize(); i++)
	{
		row.add(new Double(array.getValue(i).toNumber()));
	}
		
		return FSkew.Skew(row);
		
	}

public static double[] dataRegression(SelectedRange sr1,SelectedRange sr2) {
	
	ArrayRow array1 = sr1.getArrayRow ();
	ArrayList row1 = new ArrayList();
	
	for(int i=0; i<array1.getSize(); i++)
	{
		row1.add(new Double(array1.getValue(i).toNumber()));
	}
	
	ArrayRow array2 = sr2.getArrayRow ();
	ArrayList row2 = new ArrayList();
	
	for(int j=0; j<array2.getSize(); j++)
	{
		row2.add(new Double(array2.getValue(j).toNumber()));
	}
	
		// Linest's result is read as an Array whose rows hold two values each; they are flattened
		// row by row into {row0[0], row0[1], row1[0], row1[1], …}, twice as long as the row count.
		Value value = FLinest.Linest(row1, row2);
		
		Array arr = (Array)value;
		
		int size = arr.getSize();
		int cnt = -1;
		double result[] = new double[size*2];
		
		for(int k=0;k<size;k++){
			
			cnt++;
			result[cnt] = arr.getArrayRow(k).getValue(0).toNumber();
			
			cnt++;
			result[cnt] = arr.getArrayRow(k).getValue(1).toNumber();
			
		}

		return result;
		
	}

public static Value dataLarge(SelectedRange range,int index) {
	
	// The descending sort is boxed into a list and passed with the index wrapped as a JNumber;
	// choosing the element is left to FLarge.
	double[] sort = dataSort(range,false);
	ArrayList list = new ArrayList();
	
	for(int i=0; i<sort.length;i++)
	{
		list.add(new Double(sort[i]));
	}
	
	return FLarge.calcLarge(list, new JNumber(index));
}

public static Value dataSmall(SelectedRange range,int index) {
	
	// Passes FSmall the same descending list shape that dataLarge passes to FLarge.
	double[] sort = dataSort(range,false);
	ArrayList list = new ArrayList();
	
	for(int i=0; i<sort.length;i++)
	{
		list.add(new Double(sort[i]));
	}
	
	return FSmall.calcSmall(list, new JNumber(index));
	
}

public static Value dataConfidenceLevel(double dataStandardDiff, double count, double alpha) { 
	
	// Two-tailed t value at alpha with count-1 degrees of freedom, times the standard error.
	return new JNumber (dataTinv (alpha, count - 1) * dataStandardDiff);
}

public static double dataStandardDiff(SelectedRange range) {
	
	// Standard error of the mean; for 1,2,3 it is 1/√3 ≈ 0.577.
	return dataStdev(range) / Math.sqrt (dataCount (range));
}

public static double dataMax(SelectedRange range) {
	
	// An empty range returns the starting value, −Double.MAX_VALUE.
	double max = -Double.MAX_VALUE;
	ArrayRow arrayRow = range.getArrayRow ();

	for (int r = 0; r < arrayRow.getSize (); r ++) {
		Value value = (Value) arrayRow.valueList.elementAt (r);

		max = Math.max (max, ((JNumber) value.toNumberValue ()).number);
	}

	return max;	
	
}

public static double dataMin(SelectedRange range) {
	
	// An empty range returns the starting value, Double.MAX_VALUE.
	double min = Double.MAX_VALUE;
	ArrayRow arrayRow = range.getArrayRow ();

	for (int r = 0; r < arrayRow.getSize (); r ++) {
		Value value = (Value) arrayRow.valueList.elementAt (r);

		min = Math.min (min, ((JNumber) value.toNumberValue ()).number);
	}

	return min;	
	
}

public static double dataPearson(SelectedRange sr1,SelectedRange sr2) {
	
	ArrayRow array1 = sr1.getArrayRow ();
	ArrayRow array2 = sr2.getArrayRow ();
	
	double mult=0;
	double upper= 0.0D;
	double down= 0.0D;
	double answer = 0.0D;
	// n comes from range 1's cell count, and range 2 is read at the same indexes, so it must be at
	// least as long; cells are cast to JNumber directly.
	int size = dataCount(sr1);
	
	for(int i=0; i<array1.getSize(); i++)
	{
		Value value1 = array1.getValue(i);
		Value value2 = array2.getValue(i);
		
		mult += ((JNumber)value1).number*((JNumber)value2).number;
	}
	
	// Computational form (nΣxy − ΣxΣy)/sqrt((nΣx² − (Σx)²)(nΣy² − (Σy)²)), which gives the same
	// value as dataCorrel on the same numeric data.
	upper = size*mult-dataSum(sr1)*dataSum(sr2);
	down = (size*dataPowTotal(sr1)-Math.pow(dataSum(sr1),2))*(size*dataPowTotal(sr2)-Math.pow(dataSum(sr2),2));
	down = Math.sqrt(down);
	
	answer = upper/down;
	return answer;
}

public static double dataSumxmy2(SelectedRange sr1,SelectedRange sr2) {
	
	ArrayRow array1 = sr1.getArrayRow ();
	ArrayRow array2 = sr2.getArrayRow ();
	double answer=0.0D;
	
	for(int i=0; i<array1.getSize(); i++)
	{
		Value value1 = array1.getValue(i);
		Value value2 = array2.getValue(i);
		
		value1 = value1.toNumberValue();
		value2 = value2.toNumberValue();
		
		// Sum of squared differences; {1,2} against {2,4} gives 1 + 4 = 5.
		answer += Math.pow(((JNumber)value1).number-((JNumber)value2).number,2);
		
	}
	
	return answer;
}


public static double dataTdist(double t,double n) {
	
	double y;
	double b;
	double d1;
	double d2;
	double c;
	
	double d = t;
	// Upper-tail probability P(T > t) for n degrees of freedom: b = 1 + t²/n, y = t/√n, and the
	// loop builds c from k = n−2 down to 2 in steps of 2. For n=2 and t=1 the loop does not run
	// and the result is (1 − 0.707/1.225)/2 ≈ 0.211.
	b = 1+(d*d/n);
	y = d/Math.sqrt(n);
	
	d1 = n-2;
	d2 =2;
	c=1.0D;
	
	for(int k=(int)d1;k>=d2;k-=2){		
		c = 1 + c*(k-1)/(k*b);
	}
	
	// Even and odd n use different closed forms; n=1 drops the series term, so t=1 gives (1 −
	// (2/π)·atan 1)/2 = 0.25.
	if(n%2==0){
		return (1-((c*y)/(Math.sqrt(b))))/2;
	}
	else{
		return (1-((2/Math.PI)*(Math.atan(y)+(n==1 ? 0 : c*y/b))))/2;	
	}
	
}

public static double dataTinv(double p,double n) {
	

	//	t 분포 역함수 (이분법)
	double t=0.0D;
	// Halving p makes the result two-tailed: dataTdist gives one tail, so the returned t leaves
	// p/2 in each tail. The bisection matches dataFinv's, mapping v to t = 1/v − 1, so only t ≥ 0
	// can be returned.
	p = p/2;
	double v = 0.5D;
	double dv = 0.5D;
	
	while(dv>0.000001){
		t = 1/v-1;
		dv = dv/2;
		if(dataTdist(t,n)>p){
			v -= dv;
		}
		else
		{
			v += dv;
		}
	
	}
	
	return t;
}
public static double dataStdevp() {

return 0.0D;
}

public static double dataTTest(Array array1,Array array2, int tails, int type)	{
						
						return ((JNumber)FTtest.Ttest(array1,array2 ,tails ,type)).number;
				}


//NormsDist - 표준정규 누적분포 함수 (누적확률 산출)

public static double dataNormsdist(double z) {
	
	double pi = Math.PI;
	// Closed-form approximation: p is the tail beyond |z|, returned as is for negative z and as 1
	// − p otherwise; z=0 makes the root zero and gives 0.5.
	double sik1 = (-2.0D*z*z)/pi;
	double sik2 = 1.0D+((2.0D*(pi-3.0D)*Math.pow(z,4))/(3.0D*pi*pi));
	double p = (1.0D-(Math.sqrt(1.0D-Math.exp(sik1)*sik2)))/2.0D;
	
	if(z<0.0D){
		return p;
	}else{
	return 1.0D-p;
	}
}

public static double dataNormsinv(double p) {
	
	double sik;
	double z;	
		
	// Approximation in terms of s = −ln(4p(1−p)), which is 0 at p=0.5 and grows toward either end,
	// so p=0.5 returns zero; the sign is positive only above 0.5.
	sik = -1.0D*Math.log(4*p*(1-p));
		
	z = Math.sqrt(sik*(2.06118-(5.72622/(sik+11.6406))));
		
	if(p>0.5)
		{
			return z;
		}
		else
		{
		return -1.0D*z;
		}
}

public static double dataNorminv(double p, double mean, double stDev) {
	
	// Scales the standard quantile: mean + stDev·z.
	double result = stDev*dataNormsinv(p)+mean;
		
	return result ;
}


public static double dataCritbinom(double trials, double p, double alpha) {
	
	int x;
	double bino;
	
	// Returns the smallest x from 1 to trials whose cumulative binomial probability reaches alpha;
	// x=0 is not tried, and 0 is returned when no x reaches alpha.
	for(x = 1;x<=(int)trials;x++){
		bino = dataBinomdist(x,trials,p,true);
		if(bino>=alpha){
			return (double)x;
		}
	}
	return 0.0D;
}

public static double dataBinomdist(	double x,double n,double p, boolean cumulative) {
	
	Value value=null;
	value =FBinomdist.Binomdist(x,n,p,cumulative);
		
	return ((JNumber)value).number;
	
}

public static double dataPercentrank(double tempArray[],double x,int powNum){ // powNum 자리수

	 	double term = 0.0D;
	 	double key = 0.0D;
	 	int position=0;
	 	double xRight=0.0D;
	 	double xLeft = 0.0D;
	 	double yRight = 0.0D;
	 	double yLeft = 0.0D;
	 	double mid = 0.0D;
		
	 	// Sorts the caller's array ascending in place. With n values each rank step is 1/(n−1); x
	 	// is placed between the last value not above it and the next one, and its rank is
	 	// interpolated linearly. For {1,2,3,4,5}, x=2.5: step 0.25, first larger value at index 2,
	 	// so position 1 and key = 0.5·0.25/1 + 0.25 = 0.375.
	 	bubble_sort(tempArray);
	 	
		term = 1.0D/(tempArray.length-1);
		
		for(int s=0;s<tempArray.length;s++)
		{
			if(tempArray[s]>x)
			{
				position = s-1;
				break;
			}
		}
		
		// x equal to the largest value returns 1 directly.
		if(tempArray[tempArray.length-1]==x){
			return 1.0D;
		}
		
		xRight = tempArray[position+1];
		xLeft = tempArray[position];
		yRight = (position+1)*term;
		yLeft = (position)*term;
		mid = x;
		key = (float)(mid-xLeft)*(yRight-yLeft)/(xRight - xLeft)+yLeft;
		
		// truncate to powNum decimal places
		key *= Math.pow(10, powNum);
		// The long cast truncates toward zero, so 0.3759 at powNum 3 becomes 0.375.
		key = (long)key;
		key /= Math.pow(10, powNum); 
	return key;
}

//결과값 입력부분관련 함수
public static void setTitleLine(int ci, int ri, String str[], boolean isVertical) {

	// Writes into the workbook's current sheet.
	setTitleLine (GarnoRia.getCurrentSheet (), ci, ri, str, isVertical);
}

public static void setTitleLine(Sheet tSheet, int ci, int ri, String str[], boolean isVertical) {

	Cell cell;
	// Labels go down from (ci, ri) when isVertical, otherwise across; createCell takes the column
	// index first.
	for (int i = 0; i < str.length; i++) {
		if (isVertical) {
			cell = tSheet.createCell (ci, ri + i);
		}
		else {
			cell = tSheet.createCell (ci + i, ri);
		}

		cell.setCell (str[i]);
	}
}

public static void setValue2(Sheet tSheet, int ci, int ri, int size, Value value, boolean isVertical) {
	
		Cell cell;
		// Writes the same Value into size consecutive cells, down or across from (ci, ri).
		for (int i = 0; i < size; i++) {
			if (isVertical) {
				cell = tSheet.createCell (ci, ri + i);
			}
			else {
				cell = tSheet.createCell (ci + i, ri);
			}
			cell.setValue (value);
		}
	}

public static void setValue(Sheet tSheet, int ci, int ri, String str[], boolean isVertical) {
		
		Cell cell;
		for (int i = 0; i < str.length; i++) {
			if (isVertical) {
				cell = tSheet.createCell (ci, ri + i);
			}
			else {
				cell = tSheet.createCell (ci + i, ri);
			}
			// Each string is stored as a JString value, whereas setTitleLine passes the raw string
			// to setCell.
			cell.setValue (new JString (str[i]));
		}
	}


public static void setValue(int ci, int ri, double value[], boolean isVertical) 
{

	setValue (GarnoRia.getCurrentSheet (), ci, ri, value, isVertical); 
}
public static void setValue(Sheet newSheet, int ci, int ri, double value[], boolean isVertical) 
{
	
	Cell cell;
	for (int i = 0; i < value.length; i++) {
		if (isVertical) {
			cell = newSheet.createCell (ci, ri + i);
		}
		else {
			cell = newSheet.createCell (ci + i, ri);
		}

		cell.setValue (new JNumber (value[i]));
	}
}

public static void setValue(Sheet newSheet, int ci, int ri,
		double value[], boolean isVertical,String autoFormat) {

	Cell cell;
	for (int i = 0; i < value.length; i++) {
		if (isVertical) {
			cell = newSheet.createCell (ci, ri + i);
		}
		else {
			cell = newSheet.createCell (ci + i, ri);
		}

		// Only the last cell gets autoFormat, and it is set before that cell's value.
		if (i == value.length - 1) {
			cell.autoFormat = autoFormat;
		}

		cell.setValue (new JNumber (value[i]));
	}
}

public static void setValue(Sheet newSheet, int ci, int ri, ArrayList list, boolean isVertical) {
	
	Cell cell;
	for (int i = 0; i < list.size(); i++) {
		if (isVertical) {
			cell = newSheet.createCell (ci, ri + i);
		}
		else {
			cell = newSheet.createCell (ci + i, ri);
		}
		// Every list element must be a Value.
		cell.setValue ((Value)list.get(i));
	}
}

public static void setValue(RangeReference range, int ci, int ri, boolean isVertical) {
	setValue (GarnoRia.getCurrentSheet (), range, ci, ri, isVertical); 
}

public static void setValue(Sheet newSheet, RangeReference range, int ci, int ri, boolean isVertical) {
	Cell cell;
	// Copies the range's cells in ArrayRow order.
	ArrayRow arrayRow = range.getArrayRow();
	for (int i = 0; i < arrayRow.getSize (); i ++) {
		if (isVertical) {
			cell = newSheet.createCell (ci, ri + i);
		}
		else {
			cell = newSheet.createCell (ci + i, ri);
		}
		cell.setValue (arrayRow.getValue (i));
	}
}

   //입력정보
public static void InputValidCheck(RangeReference range, boolean isColumn)
														throws Exception {
	// Turns a false from isInputValid into message 2 and a bare Exception; the one-cell and
	// all-empty cases have already thrown from inside isInputValid after their own messages.
	if (!isInputValid (range, isColumn)) {
		setMessage (2);
		throw new Exception ();
	}
}

public static void InputValidCheck(RangeReference range)
	throws Exception {
	
	if (!isInputValid (range)) {
		setMessage (2);
		throw new Exception ();
	}
}
public static boolean isInputValid(RangeReference range)
throws Exception {

	// A one-cell range shows message 1 and throws; any cell that is neither JNull nor JNumber
	// returns false at once; a range of only JNull cells shows message 0 and throws. Numbers mixed
	// with empty cells return true.
	int nullCnt = 0;
	if (range.isOneCell ()) {
		setMessage (1);
		throw new Exception ();
	}
	Array array = range.getArray (true);
	int size = array.getColumnSize () * array.getRowSize ();

	for (int c = 0; c < array.getColumnSize (); c++) {
		for (int r = 0; r < array.getRowSize (); r ++) {
			Value value = array.getValue (c, r);

			if (value instanceof JNull) {
				nullCnt ++;
			}
			else if (!(value instanceof JNumber)) {
				return false;
			}
		}
	}

	if (nullCnt == size) {
		setMessage (0);
		throw new Exception ();
	}

	return true;
}

public static boolean isInputValid(RangeReference range, boolean isColumn)
	throws Exception {

	int nullCnt = 0;
	if (range.isOneCell ()) {
		setMessage (1);
		throw new Exception ();
	}
	// Runs the same checks as the overload without isColumn.
	Array array = range.getArray (true);
	int size = array.getColumnSize () * array.getRowSize ();

	for (int c = 0; c < array.getColumnSize (); c++) {
		for (int r = 0; r < array.getRowSize (); r ++) {
			Value value = array.getValue (c, r);

			if (value instanceof JNull) {
				nullCnt ++;
			}
			else if (!(value instanceof JNumber)) {
				return false;
			}
		}
	}

	if (nullCnt == size) {
		setMessage (0);
		throw new Exception ();
	}

	return true;
}

//데이터 에러 메시지 출력
public static void setMessage(int index) {
	
	// Maps an error index to a Message id; indexes 7 and 10 show the same message, and an index
	// outside 0 to 10 shows nothing.
	switch (index) {
		case 0:
			Message.show (45);
			break;
		case 1:
			Message.show (46);
			break;
		case 2:
			Message.show (47);
			break;
		case 3:
			Message.show (48);
			break;
		case 4:
			Message.show (49);
			break;
		case 5:
			Message.show (50);
			break;
		case 6:
			Message.show (53);
			break;
		case 7:
			Message.show (52);
			break;
		case 8:
			Message.show (61);
			break;
		case 9:
			Message.show (51);
			break;
		case 10:
			Message.show (52);
			break;
	}
}

public static void outOfBoundsCheck(int endColumnIndex, int endRowIndex) {
	// Only shows message 5; it neither throws nor returns a flag, so the caller carries on.
	if (endColumnIndex > 256 || endRowIndex > 65536) {
		setMessage (5);
	}
}

public static boolean isOutputValid(RangeReference range) {

	// True only when every cell of the target range is JNull.
	Array array = range.getArray (true);
	for (int c = 0; c < array.getColumnSize (); c ++) {
		for (int r = 0; r < array.getRowSize (); r ++) {
			Value value = array.getValue (c, r);

			if (!(value instanceof JNull)) {
				return false;
			}
		}
	}

	return true;
}

public static String[] makeTitleName(boolean isColumn, SelectedRange sr1)
{

	ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle ("garnoria/bundle/DataAnalysisBundle", MainResource.getLocale ());

	String str[];
	// Makes one label per column (width) or per row (height): the bundle's column or row text
	// followed by a 1-based number.
	if (isColumn) {
		str = new String[sr1.getWidth ()];

		for (int i = 0; i < sr1.getWidth (); i++) {
			str[i] = new StringBuffer (String.valueOf (bundle.getString ("column"))).append (i + 1).toString ();
		}

		return str;
	}
	else {
		str = new String[sr1.getHeight ()];

		for (int j = 0; j < sr1.getHeight (); j ++) {
			str[j] = new StringBuffer (String.valueOf (bundle.getString ("row"))).append (j + 1).toString ();
		}

		return str;
	}
}

//참조 문자열로부터 SelectedRange 구하기.

public static SelectedRange getSelctedRange(String string, boolean isInput) {
	return getSelctedRange (GarnoRia.getCurrentSheet (), string, isInput);
}

public static SelectedRange getSelctedRange(Sheet sheet, String string, boolean isInput) {
	SelectedRange sr = null;
	// A reference that does not parse returns null without a message.
	Selection selection = ToolProcessor.parsingReference (string);

	if (selection == null) {
		return null;
	}

	// No range shows message 6 for input or 7 for output; more than one shows 9 or 10 and returns
	// null; a single range is returned.
	int size = selection.size ();
	
	if (size == 0) {
		if (isInput) {
			setMessage (6);
		}
		else {
			setMessage (7);
		}
	}

	if (size > 1) {
		if (isInput) {
			setMessage (9);
		}
		else {
			setMessage (10);
		}
	}
	else {
		sr = selection.getSelectedRange (0);
	}

	return sr;
}

public static double getNumber(String string) {
	// Empty text gives 0; other text goes to parseDouble, which throws NumberFormatException if it
	// is not numeric.
	if (string.length () == 0) {
		return 0;
	}
	return Double.parseDouble (string);
}

public static double[] dataFrequency(
		SelectedRange sr1, SelectedRange sr2, int height) {
		
			// Both ranges are sorted ascending. Bin i counts data in (bin[i−1], bin[i]], the first
			// lower bound being −Double.MAX_VALUE, and values above the last bin are not counted.
			// Data {1,2,2,5,9} with bins {2,6} gives {3,1}.
			double tempNumber[] = dataSort(sr1,true);
			double stepNumber[] = dataSort(sr2,true);
			double counter[] = new double[stepNumber.length];
			double start = -Double.MAX_VALUE;
			double end;
			double temp;
			int cnt;
			
			
			for(int i=0;i<stepNumber.length;i++){
				
				cnt = 0;
				end = stepNumber[i];
				
				for(int j=0;j<tempNumber.length;j++){
					
					temp = tempNumber[j];

					if(start<temp&&temp<=end){
						cnt ++;								
					}
					else if(end<temp){
						// Sorted data lets the scan stop at the first value past the bin.
						break;		
					}			
				}
				
				// Each bin's upper edge becomes the next bin's exclusive lower edge.
				start = end;
				counter[i] = cnt;
			}
			
	return counter;
		}

public static boolean outputValidCheck(Sheet sheet, int tci, int tri, int width, int height) {
	// result starts at 0, which equals JOptionPane.OK_OPTION, so an empty target returns true
	// without a dialog.
	int result = 0;

	// Showing the bounds message does not stop the check; the range below is still built.
	outOfBoundsCheck (tci + width, tri + height);

	RangeReference range =
		new RangeReference (sheet, tci, tri, tci + width, tri + height, false);
	ResourceBundle bundle =
		org.openjoffice.util.ResourceBundle.getBundle ("garnoria/bundle/JErrorMessageBundle", MainResource.getLocale ());
	Object button[] = {
		bundle.getString ("ok"), bundle.getString ("cancel")};

	// An occupied target asks the user; the first button returns OK_OPTION and so true, while
	// cancel or closing the dialog returns false.
	if (!isOutputValid (range)) {
		result =
			JOptionPane.showOptionDialog (
				GarnoRia.getGarnoRia ().workView.view.sheetPanel.workArea,
				bundle.getString ("EXISTING_DATA"),
				"uOffice GarnoRia",
				JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE,
				null,
				button,
				button[0]);
	}

	if (result == JOptionPane.OK_OPTION) {
		return true;
	}
	else {
		return false;
	}
}

//text String 을 Number로 형변환
public static double getTextDNumber(String string) {
			
	double num=0.0D;
	try
	{
		// Text that does not parse shows the invalid-number message and returns 0; a null string
		// makes parseDouble throw NullPointerException, which this catch does not handle.
		num = Double.parseDouble(string);
	}
	catch(NumberFormatException e)
	{
		Message.show(Message.INVALID_NUMBER_2);
	}
				
	return num;
}

public static int getTextIntNumber(String string) {
	
	int num=0;
	try
	{
		// Integer.parseInt rejects decimals such as 1.5, which also give the message and 0.
		num = Integer.parseInt (string);
	}
	catch(NumberFormatException e)
	{
		Message.show(Message.INVALID_NUMBER_2);
	}
				
	return num;
}

public static boolean isSameSheet(String sheetName) {
	
	boolean isSame=false;
	
	WorkBook wb = GarnoRia.getWorkBook ();
	int size = wb.sheetList.size ();
	for(int i=0; i<size; i++)
	{
		
		Sheet sheet = (Sheet)wb.sheetList.get(i);
			
		// Names match case-insensitively, and the loop keeps going after a match.
		if(sheet.getName().equalsIgnoreCase(sheetName))
		{
			isSame=true;	
		}
	}
	
	return isSame;
	
}

public static Expression getExression(String string) throws Exception {
	
	Expression expression;
	GarnoRia.getGarnoRia ();
	ScannedValue sv = StringParser.scan (string);
	// Scanned text of any type other than 7 is wrapped directly as an Expression of type 19
	// holding the scanned value; only type 7 goes through the parser.
	if (sv.getType () != 7) {
		return new Expression ((byte) 19, sv.getValue ());
	}

	// The expression text is parsed relative to cell (0, 0) of the current sheet.
	CellPosition cellPosition = new CellPosition (GarnoRia.getWorkBook ().currentSheet, 0, 0);
	parser parserObj = new parser (
			new Yylex (GarnoRia.getWorkBook (), cellPosition, sv.getExpressionText ()),
			cellPosition);
	
	try
	{
	Symbol symbol = parserObj.parse ();
	expression = (Expression)symbol.value;

	// A separator expression is accepted only when isPureRefer(true) holds; otherwise a bare
	// Exception is thrown, and the catch below rethrows it and any parser failure unchanged.
	if (expression.type == ExpressionType.SEPARATOR && !expression.isPureRefer (true)) 
	{
		throw new Exception ();
	}
	}catch(Exception e) {
	 
		throw e;
	}
	return expression;
}

}
