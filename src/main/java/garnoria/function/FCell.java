/*
 * Answers information queries about a cell, such as its address, contents, number format,
 * alignment prefix or width. call picks the target cell: by default the cell holding the formula,
 * or the start of a reference given as the second argument. It then passes that cell to calcCell
 * or, in an array formula, to calcCellArrayFormula. Cell dispatches on the keyword. For format
 * codes it uses getPatternInfo, which counts decimals with getFractionPartNum and falls back to
 * getDatePatternInfo for date and time patterns.
 */
package garnoria.function;

import com.dormedor.MainResource;

import java.util.Locale;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.Cell;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.formatscanner.Format;
import garnoria.cellformat.formatscanner.FormatException;
import garnoria.cellformat.formatscanner.FormatScanner;
import garnoria.selection.SelectedRange;

public class FCell extends JFunction implements Function
{
    /**
     * Keywords are matched without regard to case. Most answers are built in information and
     * returned as a string at the end, but some return a number or an error straight away. An
     * unknown keyword gives #VALUE!.
     */
    public Value Cell(String info, Cell cell) throws FormatException, Exception
    {
        String information = "";

        if(info.equalsIgnoreCase("address"))
        {
            // The address is always built on the current sheet, using only the cell's column and
            // row.
            CellReference cr = new CellReference(GarnoRia.getCurrentSheet(),
                    cell.getColumnIndex(), cell.getRowIndex());

            information = cr.toString();
        }

        else if(info.equalsIgnoreCase("col"))
            information = Integer.toString(cell.getColumnIndex());

        else if(info.equalsIgnoreCase("color"))
            return new JNumber(0);

        else if(info.equalsIgnoreCase("contents"))
        {
            // An empty text form of the value gives the number 0 rather than an empty string.
            information = cell.getValue().toString();

            if(information.length() == 0)
                return new JNumber(0);
        }

        else if(info.equalsIgnoreCase("filename"))
        {
            // With no path the result is an empty string. Otherwise it is the path, the name in
            // brackets, and "Sheet" plus the one-based sheet index. For example, path P, name N
            // and index 0 give P[N]Sheet1.
            information = GarnoRia.getWorkBook().getPath();

            if(information == null)
                information = "";

            else
            {
                information = new StringBuffer(String.valueOf(information)).append("[").append(GarnoRia.getWorkBook().getName()).append("]").toString();
                information = new StringBuffer(String.valueOf(information)).append("Sheet").append(Integer.toString(GarnoRia.getWorkBook().getCurrentIndex() + 1)).toString();
            }
        }

        else if(info.equalsIgnoreCase("format"))
        {
            Format fm;
            String pattern;

            // An autoFormat string takes priority. Only when it is null or empty does the sheet's
            // stored cell format decide the pattern. In both cases only the positive-number
            // section of the format is used.
            if(cell.autoFormat == null ||cell.autoFormat.length() < 1)
            {
                CellFormat cf =
                        GarnoRia.getCurrentSheet().getFormatParts().getCellFormat(
                        cell.getColumnIndex(), cell.getRowIndex());

                fm = FormatScanner.scan(cf.getFormat());
                pattern = fm.getPlusPatterns().getPatternString();
            }

            else
            {
                fm = FormatScanner.scan(cell.autoFormat);
                pattern = fm.getPlusPatterns().getPatternString();
            }

            information = getPatternInfo(pattern);
        }

        else if(info.equalsIgnoreCase("parentheses"))
        {
            // Looks only at the sheet's stored format, not at autoFormat. It returns 1 when that
            // positive pattern is longer than one character and is wrapped in parentheses.
            CellFormat cf =
                    GarnoRia.getCurrentSheet().getFormatParts().getCellFormat(
                    cell.getColumnIndex(), cell.getRowIndex());

            Format fm = FormatScanner.scan(cf.getFormat());
            String pattern = fm.getPlusPatterns().getPatternString();

            if(pattern.length() > 1 && pattern.charAt(0) == '(' && pattern.charAt(pattern.length() - 1) == ')')
                return new JNumber(1);
            else
                return new JNumber(0);
        }

        else if(info.equalsIgnoreCase("prefix"))
        {
            // Only text values get a prefix. Each stored alignment code is mapped to a quote, a
            // double quote or a caret, and non-text values give an empty string.
            Value value = cell.getValue();

            if(value instanceof JString)
            {
                byte alignment =
                        GarnoRia.getCurrentSheet().getFormatParts().getCellFormat(
                        cell.getColumnIndex(), cell.getRowIndex()).getHorizonAlignment();

                switch(alignment)
                {
                    case 0:
                        information = "'";
                        break;
                    case 1:
                        information = "'";
                        break;
                    case 3:
                        information = "\"";
                        break;
                    default:
                        information = "^";
                }
            }

            else
                information = "";
        }

        else if(info.equalsIgnoreCase("protect"))
            return new JNumber(1);

        else if(info.equalsIgnoreCase("row"))
            information = Integer.toString(cell.getRowIndex());

        else if(info.equalsIgnoreCase("type"))
        {
            // Text gives "l", an empty value gives "b", and any other value, including numbers and
            // errors, gives "v".
            Value value = cell.getValue();

            if(value instanceof JString)
                information = "l";
            else if(value instanceof JNull)
                information = "b";
            else
                information = "v";
        }

        else if(info.equalsIgnoreCase("width"))
            return new JNumber(GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.
                    columnHeaders.getHeaderLength(cell.getColumnIndex()));

        else
            return new JError(JErrorType.VALUE);

        // Results such as col and row are returned as text, not numbers.
        return new JString(information);
    }

    /**
     * Maps a format pattern to a short code letter followed by its decimal count. For example,
     * "0.00%" gives P2, "#,##0.00" gives ",2" and "$#,##0" gives C0. Matching is done on a
     * lower-cased copy, so "General" in any case gives G.
     */
    String getPatternInfo(String pattern)
    {
        Locale currentLocale = MainResource.getLocale();
        String patternInfo = "";

        pattern = pattern.toLowerCase();

        if(pattern.equals("general"))
            return "G";

        // The currency check looks for a backslash under the Korean locale and for a dollar sign
        // otherwise. A currency match takes priority over the percent and other checks.
        if(currentLocale.equals(Locale.KOREA))
        {
            if(pattern.indexOf('\\') != -1)
                patternInfo = "C";
        }
        else
        {
            if(pattern.indexOf('$') != -1)
                patternInfo = "C";
        }

        // The remaining checks run in a fixed order: percent, then e for scientific, then comma,
        // then 0. A pattern with none of these is treated as a date or time.
        if(patternInfo.length() == 0)
        {
            if(pattern.indexOf('%') != -1)
                patternInfo = "P";
            else if(pattern.indexOf('e') != -1)
                patternInfo = "S";
            else if(pattern.indexOf(',') != -1)
                patternInfo = ",";
            else if(pattern.indexOf('0') != -1)
                patternInfo = "F";
            else
                return getDatePatternInfo(pattern);
        }

        patternInfo = new StringBuffer(String.valueOf(patternInfo)).append(Integer.toString(getFractionPartNum(pattern))).toString();
        return patternInfo;
    }

    /**
     * Counts every '0' from the first decimal point to the end of the pattern. So "0.00" gives 2,
     * "0.00e+00" gives 4 because the exponent zeros count too, and a pattern with no point gives
     * 0.
     */
    int getFractionPartNum(String pattern)
    {
        int decimalIndex = pattern.indexOf('.');
        int count = 0;

        if(decimalIndex == -1)
            return count;

        for(int i = decimalIndex; i < pattern.length(); i++)
            if(pattern.charAt(i) == '0')
                count++;

        return count;
    }

    // The pattern arrives here already lower-cased.
    String getDatePatternInfo(String pattern)
    {
        // Only exact matches get a D code. Any other pattern without a number mark falls back to
        // G.
        if(pattern.equals("d-mmmm-yy") || pattern.equals("dd-mmm-yy") || pattern.equals("yy-mm-dd"))
            return "D1";

        if(pattern.equals("d-mmm") || pattern.equals("dd-mmm"))
            return "D2";

        if(pattern.equals("mmm-yy"))
            return "D3";

        if(pattern.equals("yyyy/m/d") || pattern.equals("m/d/yy h:mm") || pattern.equals("yyyy/mm/dd"))
            return "D4";

        if(pattern.equals("mm/dd"))
            return "D5";

        if(pattern.equals("h:mm:ss am/pm"))
            return "D6";

        if(pattern.equals("h:mm am/pm"))
            return "D7";

        if(pattern.equals("h:mm:ss"))
            return "D8";

        if(pattern.equals("h:mm"))
            return "D9";
        else
            return "G";
    }

    /**
     * info must already be a text value; numbers, booleans and errors give #VALUE! without a
     * keyword lookup.
     */
    Value calcCell(Value infoValue, Cell cell) throws Exception
    {
        String info;
        
        if(!(infoValue instanceof JString))
            return new JError(JErrorType.VALUE);

        info = infoValue.toString();

        return Cell(info, cell);
    }

    /**
     * Only the info argument is spread over the array; every element is asked about the same cell.
     * A one-by-one input gives a single value.
     */
    Value calcCellArrayFormula(Value infoValue, Cell cell) throws Exception
    {
        Array rtnArray = new Array();
        Array array = FCup.getArray(infoValue);
        int row = array.getRowSize();
        int column = array.getColumnSize();

        if(row == 1 && column == 1)
            return calcCell(infoValue, cell);

        for(int i = 0; i < row; i++)
        {
            ArrayRow arrayRow = new ArrayRow();

            for(int j = 0; j < column; j++)
            {
                Value tmpValue = array.getValue(j, i);
                Value tmp = calcCell(tmpValue, cell);
                arrayRow.addValue(tmp);
            }

            rtnArray.addArrayRow(arrayRow);
        }

        return rtnArray;
    }


    /**
     * Takes one or two arguments. The cell is looked up on the current sheet, by default at the
     * formula's own position.
     */
    public Value call(Arguments arguments, CellPosition position, boolean forceDisplay, References refs) throws Exception
    {
        arguments.sizeCheck(1, 2);
        arguments.calcAll(position, forceDisplay, refs);

        Value infoValue = arguments.getValue(0);
        int row = position.getRowIndex();
        int column = position.getColumnIndex();
        Cell cell = GarnoRia.getCurrentSheet().getCell(column, row);

        if(arguments.getSize() > 1)
        {
            Argument argument = arguments.getArgument(1);
            Value value = arguments.getValue(1);

            // A written cell reference is read from the unevaluated expression. Otherwise an
            // evaluated range is used by its first cell. Any other second argument gives #VALUE!.
            if(argument.getExpression().value instanceof CellReference)
            {
                SelectedRange sr = argument.getExpression().getSelectedRange();
                row = sr.getStartRowIndex();
                column = sr.getStartColumnIndex();
            }
            else if(value instanceof RangeReference)
            {
                SelectedRange sr = ((RangeReference) value).getSelectedRange();
                row = sr.getStartRowIndex();
                column = sr.getStartColumnIndex();
            }
            else
                return new JError(JErrorType.VALUE);
            
            // Only the row and column of the reference are used, and they are looked up on the
            // current sheet.
            cell = GarnoRia.getCurrentSheet().getCell(column, row);

            // When the sheet holds no cell at that position, a new Cell object is made for it, so
            // queries about empty cells still get an answer.
            if(cell == null)
                cell = new Cell(GarnoRia.getCurrentSheet(), column, row);
        }


        // Array formulas first convert info for array use; a conversion failure returns the
        // exception's error value.
        if(!Expression.isArrayFormula(position))
        {
            return calcCell(infoValue, cell);
        }
        else
        {
            try
            {
                infoValue = Value.checkArrayFormula(infoValue);
                return calcCellArrayFormula(infoValue, cell);
            }
            catch (NumConversionException e)
            {
                return e.getValue();
            }
        }
    }
}
