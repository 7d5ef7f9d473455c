/*
 * Turns a cell's value into the text shown when the cell is edited. convert asks getPatterns for
 * the format section that fits the value and routes on its type: one type goes to convertToDate,
 * which uses fixed locale-dependent date or time layouts; another reapplies the cell's own format;
 * all others use GENERAL or the raw string. getPatterns also stores the chosen format string in a
 * static field that convert reads afterwards, so it must run first for the same cell.
 */
package garnoria.ui.editor;

import com.dormedor.MainResource;

import java.util.Locale;

import garnoria.Cell;
import garnoria.GarnoRia;
import garnoria.JDate;
import garnoria.JNumber;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.Formats;
import garnoria.cellformat.formatscanner.Format;
import garnoria.cellformat.formatscanner.FormatScanner;
import garnoria.cellformat.formatscanner.Patterns;

public class EditableConverter {

	/**
	 * Format string of the last cell passed to getPatterns; it is shared static state, so calls
	 * for different cells must not interleave.
	 */
	private static String format;

	private static String convertToDate(Cell cell) {
		double secNumber;
		if (cell.getValueType() == 1)
			secNumber = ((JDate)cell.value).getNumber();
		else
			secNumber = cell.getValue().toNumber();

		String editableStr = "";
		// Truncation chooses the branch. 0.5 truncates to 0 and shows a time only. 45000.25 has
		// fraction 0.25 and shows date and time. 45000 shows a date. -2.5 truncates to -2, giving
		// fraction -0.5, so it falls to the last branch and, being negative, keeps its raw text.
		if ((int)secNumber == 0) {
			if (MainResource.getLocale().equals(Locale.JAPAN)) {
				// In the Japan locale, an auto format that contains a year is kept as it is.
				if (cell.getAutoFormat() != null && (cell.getAutoFormat().indexOf('Y') != -1 || cell.getAutoFormat().indexOf('y') != -1))
					editableStr = Formats.applyFormat(cell.getAutoFormat(), cell.value).getText();
				else
					editableStr = Formats.applyFormat("hh:mm:ss", cell.value).getText();
			}
			else
				editableStr = Formats.applyFormat("h:mm:ss AM/PM", cell.value).getText();
		} else if(secNumber - (int)secNumber > 0) {
			if(MainResource.getLocale().equals(Locale.KOREA))
				editableStr =  Formats.applyFormat("yyyy-mm-dd h:mm:ss AM/PM", cell.value).getText();
			else if(MainResource.getLocale().equals(Locale.JAPAN))
				editableStr =  Formats.applyFormat("yyyy-mm-dd hh:mm:ss", cell.value).getText();
			else
				editableStr =  Formats.applyFormat("m/d/yy h:mm:ss AM/PM", cell.value).getText();
		} else {
			Patterns patterns = getPatterns(cell);
			if (secNumber >= 0) {
				// Pattern types 6, 7 and 8 mark a time part in the format
				if (patterns.indexOfPatternType((byte) 6) > -1 || patterns.indexOfPatternType((byte) 7) > -1 
						|| patterns.indexOfPatternType((byte) 8) > -1) {
					if(MainResource.getLocale().equals(Locale.KOREA))
						editableStr =  Formats.applyFormat("yyyy-mm-dd h:mm:ss AM/PM", cell.value).getText();
					else if(MainResource.getLocale().equals(Locale.JAPAN))
						editableStr =  Formats.applyFormat("yyyy-mm-dd hh:mm:ss", cell.value).getText();
					else
						editableStr =  Formats.applyFormat("m/d/yy h:mm:ss AM/PM", cell.value).getText();
				}else {
					if(MainResource.getLocale().equals(Locale.KOREA))
						editableStr =  Formats.applyFormat("yyyy-mm-dd", cell.value).getText();		
					else
						editableStr =  Formats.applyFormat("m/d/yyyy", cell.value).getText();							
				}
			} else
				editableStr = cell.value.toString();
		}
		return editableStr;
	}	

	public static String convert(Cell cell) {
		Patterns patterns = getPatterns(cell);

		if (patterns == null) {
			return Formats.applyFormat("GENERAL", cell.value).getText();
		}
		String str = "";
		switch(patterns.getType()) {
		case 2: 
			str = convertToDate(cell); 
			break;
		case 6:
		{
			// Apply the cell's own format to the value
			str = Formats.applyFormat(format, cell.value).getText();  
			break;
		}
		default:
			if(cell.value.getValueType() == 2)
				str = cell.value.toString();
			else
				str = Formats.applyFormat("GENERAL", cell.value).getText();
		}
		return str;
	}

	public static Patterns getPatterns(Cell cell) {
		CellFormat cellFormat = GarnoRia.getWorkBook().currentSheet.getFormatParts().getCellFormat(cell.getColumnIndex(), cell.getRowIndex());
		// An explicit cell format wins; otherwise the cell's auto format is used.
		if(cellFormat.isFormat())
			format = cellFormat.getFormat();
		else
			format = cell.getAutoFormat();

		Format pi;
		try {
			pi = FormatScanner.scanFormat(format);
		} catch (Exception ex) {       
			// A format that fails to scan yields an empty Format; convert turns null patterns into
			// GENERAL output.
			pi = new Format();
		}

		switch (cell.value.getValueType()) {
		case 0 : 
		case 1 :
			double byNum;
			if(cell.value.getValueType() == 1)
				byNum =((JDate) cell.value).getNumber();
			else
				byNum = ((JNumber) cell.value).number;

			// Negative numbers take the minus section, or the plus section when the format has
			// none.
			if (byNum < 0) {
				Patterns ptns = pi.getMinusPatterns();
				if (ptns == null)
					ptns = pi.getPlusPatterns();
				return ptns;
			} else
				return pi.getPlusPatterns();

		default: return pi.getPlusPatterns();
		}
	}
}
