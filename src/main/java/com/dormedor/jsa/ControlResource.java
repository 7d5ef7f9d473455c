/*
 * Loads the control toolbar tooltips and menu labels for the current locale into static arrays and
 * serves them by index. init must run first; until a load succeeds, both getters return an empty
 * string.
 */
package com.dormedor.jsa;

import com.dormedor.MainResource;

import java.util.Locale;
import java.util.ResourceBundle;

public class ControlResource
{
    static String controlToolbarTooltipStr[];
    
    static String controlMenuStr[];

    public static ResourceBundle resourcebundle;

    public static final void init()
    {
		// Korea and Japan must match whole locales, so a bare ko or ja default with no country
		// falls through to the CN and TW checks and may end at the English bundle.
		try
		{
			// 로케일에 따라 사용할 번들을 선택
	        if (Locale.getDefault().equals(Locale.KOREA))
	            resourcebundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/jsa/ControlBundle_ko");
	        else if (Locale.getDefault().equals(Locale.JAPAN))
	        	resourcebundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/jsa/ControlBundle_ja");
	        else if (MainResource.getDefaultLocale().getCountry().equals("CN"))
	        	resourcebundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/jsa/ControlBundle_zh");
	        else if (MainResource.getDefaultLocale().getCountry().equals("TW"))
	        	resourcebundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/jsa/ControlBundle_zh_TW");
	        else
	            resourcebundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/jsa/ControlBundle_en");
	        
	        controlToolbarTooltipStr = (String[]) resourcebundle.getObject("ControlToolBarToolTips");
	        controlMenuStr = (String[]) resourcebundle.getObject("ControlMenu");
		}
		catch (Throwable throwable)
		{
			// A failure is only printed; the arrays keep their previous values, which are null if
			// no load has succeeded yet.
			throwable.printStackTrace();
		}
    }
    public static final String getControlToolTipString(int index)
    {
    	if (controlToolbarTooltipStr == null) return "";
        // An index outside 0 to 16 throws ArrayIndexOutOfBoundsException, since every bundle here
        // holds seventeen tooltips.
        return controlToolbarTooltipStr[index];
    }

    public static final String getControlMenuString(int index)
	{
    	if (controlMenuStr == null) return "";
		return controlMenuStr[index];
	}    
}
