/*
 * Supplies English text for a general-options tab as a ListResourceBundle. getContents exposes the
 * 16-pair table, and the base class indexes it on the first lookup. A key absent here falls back
 * along the locale chain, or raises MissingResourceException if no bundle in the chain has it.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsGeneralTabBundle_en extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Sixteen font sizes from 8 to 72, kept as strings, so a caller must parse them to get
	 * numbers. The trailing comma after "72" adds no element. The array must be set before
	 * contents is built, since the table stores this reference.
	 */
	String[] fontSizeLstArray = { "8", "9", "10", "11", "12", "14", "16",
			"18", "20", "22", "24", "26", "28", "36", "48", "72", };

	/**
	 * Keys are case-sensitive and are shared by every locale variant of this tab. Renaming one
	 * here alone makes lookups of the new name fail for English.
	 */
	private Object[][] contents = {
			{ "fontSize", fontSizeLstArray },
			{ "settingsLabel", "Settings" },
			{ "sheetsInNewWorkbookLabel", "Sheets in new workbook:" }, 
			{ "standardFontLabel", "Standard font:" }, 
			{ "defaultFileLocationLabel", "Default file location:" }, 
			{ "alternateStartupFileLocationLabel", "Alternate startup file location:" }, 
			{ "userNameLabel", "User name:" }, 
			{ "entriesLabel", "entries" }, 
			{ "sizeLabel", "Size:" },
			{ "referenceStyleCheckBox", "R1C1 reference style" },
			{ "IgnoreOtherApplicationsCheckBox", "Ignore other applications" },
			{ "recentlyUsedFileListCheckBox","Recently used file list:" }, 
			{ "promptForWorkbookPropertiesCheckBox", "Prompt for workbook properties" }, 
			{ "provideFeedbackWithSoundCheckBox", "Probide feedback with sound" }, 
			{ "zoomOnRollWithIntelliMouseCheckBox", "Zoom on roll with IntelliMouse" },
			{ "webOptionsButton", "Web Options" } };
}
