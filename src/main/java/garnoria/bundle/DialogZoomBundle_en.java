/*
 * Supplies the English labels for a zoom dialog as a ListResourceBundle whose table holds only
 * plain string values.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogZoomBundle_en extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Keys are matched literally, so "custom :" must be requested with its space and colon.
   */
  private Object[][] contents =
	{
		{"title"         , "Zoom"                                 },
		{"magnification" , "Magnification"                        },
		{"fitSelection"  , "Fit selection"                        },
		{"custom :"      , "Custom :"                             },
		{"ok"            , "OK"                                   },
		{"cancel"        , "Cancel"                               },
		{"help"          , "Help"                                 }
	 };
}
