package jchart;

/**
 * Starts the chart menu, toolbar and popup managers, so their commands reach ChartProcessor, and
 * brings their states up to date. Chart's static initializer creates it, so it reads no static
 * field of Chart.
 */
public class ChartUIManager {

	private static ChartUIManager manager;

	private ChartUIManager(){
		ChartMenuManager.getManager().init();
		ChartToolBarManager.getManager().init();
		ChartPopupManager.getManager().init();
	}

	public static synchronized ChartUIManager getManager(){
		if(manager == null)
			manager = new ChartUIManager();
		return manager;
	}

	/**
	 * The menu and toolbar follow the processed chart.
	 */
	public void updateUI(){
		ChartMenuManager.getManager().updateMenu();
		ChartToolBarManager.getManager().updateToolBar();
	}
}
