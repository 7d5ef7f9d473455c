/*
 * Customises the Swing Windows look and feel under its own identity and registers the Windows
 * component UI delegates explicitly. UIManager queries getID, getName and the two support flags
 * when the look and feel is installed. It then calls initClassDefaults to fill the table that maps
 * each component UI ID to a delegate class name.
 */
package com.dormedor.plaf.windows;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import javax.swing.UIDefaults;

public class TWindowsLookAndFeel
	extends WindowsLookAndFeel
{
	public String getID()
	{
		return "TWindows";
	}

	public String getName()
	{
		return "TWindows Look and Feel";
	}

	public String getDescription()
	{
		return "TWindows L&F from Swing";
	}

	public boolean isNativeLookAndFeel()
	{
		return false;
	}

	/**
	 * Returning true means UIManager never rejects this look and feel as unsupported on the
	 * current platform.
	 */
	public boolean isSupportedLookAndFeel()
	{
		return true;
	}

	protected void initClassDefaults(UIDefaults data)
	{
		// The parent defaults load first, so the entries below overwrite any matching keys.
		super.initClassDefaults(data);
		final String windowsPackageName = "com.sun.java.swing.plaf.windows.";
		// Keys and values alternate: each UI ID is followed by the fully qualified class name of
		// its delegate, so the array length must stay even.
		Object[] uiDefaults =
		{
			"ButtonUI",
			windowsPackageName + "WindowsButtonUI",

			"CheckBoxUI",
			windowsPackageName + "WindowsCheckBoxUI",

			"LabelUI",
			windowsPackageName + "WindowsLabelUI",

			"RadioButtonUI",
			windowsPackageName + "WindowsRadioButtonUI",

			"ToggleButtonUI",
			windowsPackageName + "WindowsToggleButtonUI",

			"ProgressBarUI",
			windowsPackageName + "WindowsProgressBarUI",

			"SplitPaneUI",
			windowsPackageName + "WindowsSplitPaneUI",

			"TextAreaUI",
			windowsPackageName + "WindowsTextAreaUI",

			"TextFieldUI",
			windowsPackageName + "WindowsTextFieldUI",

			"PasswordFieldUI",
			windowsPackageName + "WindowsPasswordFieldUI",

			"TextPaneUI",
			windowsPackageName + "WindowsTextPaneUI",

			"EditorPaneUI",
			windowsPackageName + "WindowsEditorPaneUI",

			"TreeUI",
			windowsPackageName + "WindowsTreeUI",

			"ToolBarUI",
			windowsPackageName + "WindowsToolBarUI",

			"ToolBarSeparatorUI",
			windowsPackageName + "WindowsSeparatorUI",

			"ComboBoxUI",
			windowsPackageName + "WindowsComboBoxUI",

			"InternalFrameUI",
			windowsPackageName + "WindowsInternalFrameUI",

			"DesktopPaneUI",
			windowsPackageName + "WindowsDesktopPaneUI",

			"DesktopIconUI",
			windowsPackageName + "WindowsDesktopIconUI",

			"FileChooserUI",
			windowsPackageName + "WindowsFileChooserUI",

			"MenuUI",
			windowsPackageName + "WindowsMenuUI",

			"MenuItemUI",
			windowsPackageName + "WindowsMenuItemUI",

			"PopupMenuUI",
			windowsPackageName + "WindowsPopupMenuUI",

			"ScrollBarUI",
			windowsPackageName + "WindowsScrollBarUI",

			"RootPaneUI",
			windowsPackageName + "WindowsRootPaneUI"

		};

		data.putDefaults(uiDefaults);
	}

}
