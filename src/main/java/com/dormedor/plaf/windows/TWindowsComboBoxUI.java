package com.dormedor.plaf.windows;

import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * TWindows Combo Box UI
 *
 */
public class TWindowsComboBoxUI
	extends MetalComboBoxUI
{
}
