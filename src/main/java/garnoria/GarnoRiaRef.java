package garnoria;

import garnoria.ui.toolbar.BottomToolBars;
import garnoria.ui.toolbar.TopToolBars;

public class GarnoRiaRef {
	/**
	 * Static, so one frame is shared by all GarnoRiaRef instances; the other fields are per instance.
	 */
	public static GarnoRiaFrame frame;
	public GarnoRiaOption garnoRiaOption;
	public GarnoRiaMenu garnoriaMenu;
	public TopToolBars topToolBars;
	public View view;
	public BottomToolBars bottomToolBars;
	public WorkBook workBook;
}
