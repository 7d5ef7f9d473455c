/*
 * Holds English labels for a dialog that aligns or distributes items: six alignment sides,
 * vertical and horizontal group captions, a page-relative option, two distribute choices, OK and
 * Cancel, a selection-scope note, title and help. ResourceBundle serves the labels by key from
 * getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogAlignOrDistributeBundle_en extends ListResourceBundle {

	public DialogAlignOrDistributeBundle_en() {
	}

	/**
	 * Lookups are case-sensitive, so the OK label can only be found under the exact key "oKBtn".
	 */
	private Object[][] contents = {
			{ "title", "Align or Distribute" },
			{ "align", "Align" },
			{ "top", "Top(T)" },
			{ "middle", "Middle(M)" },
			{ "bottom", "Bottom(B)" },
			{ "left", "Left(L)" },
			{ "center", "Center(C)" },
			{ "right", "Right(R)" },
			{ "vertical", "Align vertical" },
			{ "horizontal", "Align horizontal" },
			{ "relative", "Align page(P)" },

			{ "distribute", "Distribute" },
			{ "distributeHorizon", "Distribute Horizontally(V)" },
			{ "distributeVertical", "Distribute Vertically(H)" },

			{ "oKBtn", "Ok" },			
			{ "cancel", "Cancel" }, 
			
			{ "userSelection", "Apply to the user-defined area." },
			{ "help", "Help" },};

	protected Object[][] getContents() {
		return contents;
	}
}
