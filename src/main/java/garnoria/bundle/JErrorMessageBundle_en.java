/*
 * Supplies the English texts for a spreadsheet's error, warning and confirmation messages as a
 * ListResourceBundle, keyed by short names such as CANNOT_PASTE or INVALID_ROW_RANGE.
 * ResourceBundle.getBundle finds this class through its _en suffix when English is requested.
 * ListResourceBundle builds its lookup table from the pairs that getContents returns, and callers
 * then fetch a text with getString(key). Nothing here formats or shows a message. Each value is a
 * finished string with its line breaks already written in as \n, so the only flow is key in, text
 * out.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The class must stay public and keep its implicit no-argument constructor, because
 * ResourceBundle.getBundle creates the bundle reflectively by class name. The package, the class
 * name and the _en suffix together form the name that is looked up, so renaming or moving the
 * class makes getBundle pass it over. Keys are matched case-sensitively, so "ok" and "OK" would be
 * two different keys, and the lower-case title, ok and cancel entries must be requested exactly as
 * written.
 */
public class JErrorMessageBundle_en extends ListResourceBundle
{
    /**
     * Hands ListResourceBundle the key/value table. The base class reads each inner array as {key,
     * value}. The first element must be a String and neither element may be null; otherwise
     * building the lookup table throws ClassCastException or NullPointerException. Entries go into
     * a map in array order, so a key listed twice would silently keep its later value. For a key
     * absent from the table, getString falls back to the parent bundle, if there is one, and then
     * throws MissingResourceException.
     */
    protected Object[][] getContents()
    {
        // Returns the field itself, not a copy, so every caller sees the same arrays. The field is
        // filled by its initializer during construction, before ResourceBundle can call this
        // method, so the result is never null.
        return contents;
    }
    /**
     * Each row is {key, English text}, and every value is a String, so getString works for every
     * key here. Texts split with +, such as AUTOFORMAT_ONE_CELL, are joined by the compiler into
     * one constant: the first sentence, a \n, the middle clause, \n\n, then the last sentence.
     * Several keys share a text (DA_RANDOM_NUMBER4 to DA_RANDOM_NUMBER8 all give Invalid Number),
     * which is harmless because lookup goes by key alone. Limits quoted in the texts, like 0 to
     * 800 or 1 to 65536, are only wording and are tied to no check here.
     */
    private Object[][] contents =
    {
        {"title", "Message"},
        {"ok", "OK"},{"cancel","Cancel"},
        {"MULTIPLE_SELECTIONS","The command you chose cannot be performed with multiple selections. \nSelect a single range and click the command again."},
        {"CANNOT_PASTE","The information cannot be pasted because the Copy area and the paste area are not the same size and shape.\nTry one of the following;\nClick a single cell, and the paste.\nSelect a rectangle that's the same size and shape, and then paste."},
        {"CIRCULAR_REFERENCE","Circular reference"},
        {"INDIRECT_CIRCULAR_REFERENCE","Circular referenc occurred \nbecause the formula cell refers to its own result value."},
        {"CANNOT_SHIFT","To prevent possible loss of data, Gridwell Sheets cannot shift nonblank cells off the worksheet.\nYou can move the data to a new location and try again."},
        {"OVERLAPPING_SELECTIONS","Cannot use that command on overlapping selections."},
        {"CONTAIN_ENTIRE","That command cannot be used with selections that contain entire rows or columns, and also other cells.\nTry selection only entire rows, entire columns, or just groups of cells."},
        {"INVALID_NAME","While renaming a sheet or chart, you entered an invalid name. Try one of the following:\nmake sure the name you entered does not exceed 31 characters.\nmake sure the name does not contain any of the following characters: : \\ / ? * [ or ]\nmake sure you did not leave the name blank.\n"},
        {"REFERENCE_IS_NOT_VALID","Reference is not valid."},
        {"NOT_A_VALID_REFERENCE","The text you entered is not a valid reference or difined name."},
    	{"ENTER_A_VALID_REFERENCE", "You must enter a valid reference you want to got to, or type a valid name for the selection."},
        {"ENTER_A_VALID_RANGE", "You must enter a valid range"},
        {"NAME_IS_NOT_VALID","That name is not valid."}, 
        {"CANNOT_RENAME_SHEET","Cannot rename a sheet to the same name as another sheet."},
        {"CANNOT_DELETE_SHEET","A workbook must contain at least one visible worksheet.\nTo hide, delete, or move the selected sheet(s), you must first nisert a new sheet or unhide a sheet that is already hidden."},
        {"CONTAIN_ERROR_IN_FORMULA","The formula you typed contains an error."},
        {"UNKNOWN_SHEET_NAME","Unknown sheet name."},
        {"SELECTION_IS_NOT_VALID","This selection is not valid."},
        {"NO_CELLS","No cells were found."},
        {"REPLACE_FONT","We've changed the default font.\nPlease close Gridwell Sheets and start again."},
        {"INVALID_NUMBER","Your entry cannot be used. An integer number may be required."},
        {"ENTERED_TOO_FEW_ARGUMENTS","You've entered too few arguments for this function."},
        {"ENTERED_TOO_MANY_ARGUMENTS","You've entered too many arguments for this function."},
        {"HELP_NOT_FOUND", "Please visit www.gridwell.example site"},
        {"CANNOT_FIND_REFER_REPLACE","Gridwell Sheets cannot find any references to replace."},
        {"CANNOT_FIND_DATA","Gridwell Sheets cannot find the data you're searching for. If you are certain the data exists in the current sheet, check what you typed and try again."},
        {"CANNOT_FIND_MATCH","Gridwell Sheets cannot find a match."},
        {"CANNOT_FIND_LIST","No list was found. Select a single cell within your list, and then click the command again."},
        {"INVALID_SORT_REFERENCE","The sort reference is not valid. Make sure that it's within the data tou want to sort, \nand the first Sort By box isn't the same or blank."},
        {"INVALID_NUMBER_2","Your entry cannot be used. An integer or decimal number may be required."},
        {"CANNOT_CHANGE_ARRAYFORMULA","You cannot change part of an array or a table."},
        {"INVALID_FUNCTION","That function is not valid."},
        {"CONTAINS_ONE_DATA","Input range must contain at least one data point."},
        {"HAVING_TROUBLE_REFERENCE","Having trouble to offset input/output reference."},
        {"CONTAINS_NON_MUMERIC_DATA","Input range contains non-mumeric data."},
        {"CONTAINS_TWO_MORE_BLOCKS","Input range should contain two or more blocks of data arranged in rows or columns."},
        {"EXISTING_DATA","Output range will overwrite existing data."},
        {"EXTENDS_BOUNDS","Estimated output table will extend beyond the bounds of the worksheet. Please choose a different reference."},
        {"MUSTBE_CONTINUOUS_REFERENCE","Input range must be a contiguous reference."},
        { "MISSING_OUTPUT_RANGE","Output range missing."},
		{ "MISSING_INPUT_RANGE","Input range missing."},
		{ "AUTOFORMAT_ONE_CELL","Because you selected only one cell and the surrounding cells are blank, Gridwell Sheets cannot determine" +
		"\n"+" which cells to apply the autoformat to.\n\n"+" Select the range of cells you want to format, and click AutoFormat again."},
		{ "CANNOT_MULTIPLE_SELECTION","The command you chose cannot be performed with multiple selections."+"\n"+"Select a single range and click the command again."},
		{ "REFERENCE_ONE_CELL","Reference must be to a single cell."},
		{ "CONTAINS_FORMULA","Cell must contain a formula."},
		{ "CANNOT_FORMULA_AUDITING","The trace Precedents command requires that the active cell contain a formula which includes valid references."},
		{ "CANNOT_REPLACE_MERGE_CELL","Cannot change part of a merged cell."},
		{ "REPLACE_CELL_CONTENTS","Do you want to replace the contents of the destination cells?"},
		{ "UNMERGE_CELL","This operation will cause some merged cells to unmerge. Do you wish to continue?"},
    	{ "CONTAINS_SAME_ROWS","Each sample must contain the same number of rows."},
    	{ "CONTAINS_FOUR_DATA","Input range must contain at least 4 data points."},
    	{ "MUSTBE_TWO_POW","The number of input values must be a power of 2. For example:2,4,6,8,16,32,128..."},
    	{ "CONTAIN_FORMULA_ERROR","The Trace Error command requires that the active cell contain an error value."},
    	{ "REPLACE_LANGUAGE","We've changed the Language.\nPlease close Gridwell Sheets and start again."},
    	{ "REPLACE_FONT_DIALOG","We've changed the font.\nThe font is Monospaced.\nPlease close Gridwell Sheets and start again."},
		{ "NOT_TEXT_IGNORE_CELL","Cells without simple text were ignore."},
		{ "SAME_SCENARIOS","Scenario names must be unique."},
		{ "INPUT_SCENARIONAME","You must input the scenario name"},
		{ "SET_REPLACE_CELL","Changing Cells are required."},
    	{ "MERGE_CELL_MULTIVALUE","The selection contains multiple data values. Merging into one cell will keep the upper-left most data only."},
		{ "NO_PRINTERS","No printers are installed."},
		{ "INVALID_COLUMN_WIDTH","Column width should be from 0 to 800."},
		{ "INVALID_ROW_HEIGHT","Row height should be from 0 to 400."},
		{ "FAILED_TO_OPEN_IMAGE","Fail to load Image file."},
		{ "INVALID_IMAGE_FORMAT","It is not support Image Format"},
		{ "NOT_EXIST_FILE","Do not exists the file"},
		{ "USE_ONE_OR_MORE_OPTION","Select one or more options"},
		{ "CONDITIONAL_CELLFORMAT1","You cannot use logical addition, multiplication or array constant for the conditional formula search."},
		{ "CONDITIONAL_CELLFORMAT2","You cannot use direct reference for the worksheet rage in the conditional formula. "+"\n"+" Change reference to one cell or use the worksheet function as reference."},
		{ "CONDITIONAL_CELLFORMAT3","You cannot use reference of other worksheet or document for conditional formula search."},
    	{ "CANNOT_FIND_VALUE","Cannot find min or max value"},
    	{ "MERGE_ERROR","This operation requires the merged cells to be identically sized"},
    { "MERGE_ERROR2","Cannot change part of a merged cell"},
    { "MERGE_ERROR3","Cannot perform this task if there is any merged cell."},
	{ "TPICTURE_SAVE_ERROR","TPicure's tempfile does not exist. Maybe does not display TPicure!"},
	{"DA_RANDOM_NUMBER1","Standard normal cumulative distribution's diviation should be number except 0"},
	{"DA_RANDOM_NUMBER2","Binomial distribution's trial should be integer greater than 0"},
	{"DA_RANDOM_NUMBER3","Poisson distribution's probability should be number greater than 0"},
	{"DA_RANDOM_NUMBER4","Invalid Number"},
	{"DA_RANDOM_NUMBER5","Invalid Number"},
	{"DA_RANDOM_NUMBER6","Invalid Number"},
	{"DA_RANDOM_NUMBER7","Invalid Number"},
	{"DA_RANDOM_NUMBER8","Invalid Number"},
	{"DA_ZTEST_TWO1","Variable 1 should be greater than 0."},
	{"DA_ZTEST_TWO2","Invalid Number\n Enter the Number"},
	{"DA_ZTEST_TWO3","Variable 1 should be greater than 0"},
	{"ENTER_SCENARIO_NAME","Enter Scenario name"},
	{"INVALID_TEX", "Invalid Texts"},
	{"INVALID_COMPLEX", "Invalid Complex Number\n You can use x+yi, x+yj style"},
	{ "CANNOT_FIND_WORKBOOK_INFO","No Workbook information"},
	{ "NOT_SUPPORT_EXCEL_FILE","Invalid Excel version"},
	{ "NOT_CREATE_OUTLINE","Cannot set the outline."},
	{ "MUSTBE_BTW_TWO_NUMBERS","The number must be between 10 and 400. Try again by entering a number in this range."},
	{ "PT_MUSTBE_CONTIGUOUS_RC","Print titles must be contiguous and complete rows or columns."},
	{ "SHEET_PROTECTION","The cell or chart you are trying to change is protected and therefore read-only."+"\n\n"+"To modify a protected cell or chart, first remove protection using the Unprotect Sheet command"+"\n"+"(Tools menu, Protection submenu). "+"\n"+"You may be prompted for a password."},
	{"INVALID_PASSWORD","Confirmation password is not identical."},
	{"NOT_CREATE_GROUP_IN_SELECT_ALL","Cannot create the group in select all situation "},
	{"HAS_NO_GROUP","Cannot ungroup. to start an outline, select" + "the detail rows and columns and group them."},
	{"NOT_APPLY_ARRAY_ON_MERGE","Array formulas "+"\n"+"are not valid in merged cells."},
	{"REMOVE_LIST_FOREVER","List will be permanently deleted"},
	{"HAS_PREVIOUS_OUTLINE","Modify existing outline??"},
	{"CANNOT_INSERT_COLUMN","cannot insert or delete a column in a list while the AutoFilter command is turned on."+"\n\n"+"Turn the AutoFilter command off by clicking AutoFilter (Data menu, Filter submenu), and try to insert or delete the column again"},
	{"NOT_CURRENT_SHEET","You must refer to the current sheet."},
	{ "MUSTBE_BTW_TWO_NUMBERS2","The number must be between 1 and 255. Try again by entering a number in this range."},
	{ "SUBTOTAL_DELETE_ERROR","All subtotal rows will be deleted."},
	{"INVALID_COL_RANGE","The column is between 1 and 256. Try again."},
	{"INVALID_ROW_RANGE","The row is between 1 and 65536. Try again."}

    };
}
