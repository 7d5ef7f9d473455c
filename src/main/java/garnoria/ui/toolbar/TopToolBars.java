/*
 * Stacks the toolbars in one panel: the menu-bar toolbar, the standard and format toolbars, and an
 * optional chart toolbar. Each toolbar is placed in a line and column slot through ToolbarLayout.
 * Standard and format toolbars are built lazily from clones of the shared UI properties, shown at
 * start according to the options, and later shown or hidden on demand. Every show or hide
 * recomputes the height from the layout, then re-lays out this panel, the main frame and the work
 * view. Any toolbar that listens for status changes is registered with the UI manager as it is
 * added.
 */
package garnoria.ui.toolbar;

import com.dormedor.MainResource;
import com.dormedor.event.TUIStatusChangeListener;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;

import garnoria.GarnoRia;
import garnoria.GarnoRiaMenu;
import garnoria.GarnoRiaOption;
import garnoria.action.Actions;
import garnoria.ui.layout.ToolbarLayout;
import garnoria.ui.properties.ToolBarFormatProperties;
import garnoria.ui.properties.ToolBarStandardProperties;

import jchart.ui.toolbar.ChartToolBar;

public class TopToolBars extends JPanel{
    public GarnoRia garnoRia;
    public ToolBarStandard toolbarStandard;
    public ToolBarFormat toolbarFormat;
	private ToolBarMenu toolbarMenu;
    public ChartToolBar toolbarChart;
    /**
     * Cached total line height from the layout; getHeight returns this instead of the component's
     * real height.
     */
    public int height;
    
    private Dimension preferredSize;
    private ToolbarLayout layout;
    
    public TopToolBars(GarnoRia garnoria){
        garnoRia = garnoria;
        createToolBar();
    }

    public void createToolBar() {
        layout = new ToolbarLayout();
        setLayout(layout);
        toolbarMenu = new ToolBarMenu();
        toolbarMenu.setEnableHeader(false);
        addToolBar(0, 0, toolbarMenu );

        if (GarnoRiaOption.getShowStandardToolBar()) {
        	createToolBarStandard();
            addToolBar(1,0, toolbarStandard );
        }
		if (GarnoRiaOption.getShowFormatToolBar()) {
			createToolBarFormat();
			addToolBar(2,0, toolbarFormat );    
		}
		
        calcHeight();
        setPreferredSize(new Dimension(super.getWidth(), height));
    }

    public void addGarnoRiaMenu( GarnoRiaMenu garnoriaMenu ){
    	toolbarMenu.setJMenuBar( garnoriaMenu );
    }
    
	/**
	 * The stored size wins in getPreferredSize. createToolBar and reset always store one, so the
	 * UI-delegate fallback applies only before that.
	 */
	public void setPreferredSize(Dimension preferredSize) {
		this.preferredSize = preferredSize;
	}

	public Dimension getPreferredSize() {
		if (preferredSize != null) return preferredSize;
		Dimension size = null;
        if (ui != null) {
			size = ui.getPreferredSize(this);
		}
        return (size != null) ? size : super.getPreferredSize();
	}

	public void setVisibleStandard(boolean isShow){
		// The toolbar is created first, so hiding it before it exists still has an object to
		// remove.
		if (toolbarStandard == null) createToolBarStandard();
		if (isShow) {
			addToolBar(1, 0, toolbarStandard);
		} else {
			remove(toolbarStandard);
		}

		// The height must be recomputed from the new layout before reset applies it as the
		// preferred size.
		updateUI();
		calcHeight();
		reset();
	}

	public void setVisibleFormat(boolean isShow){
		if (toolbarFormat == null) createToolBarFormat();
		if (isShow) {
			addToolBar(2, 0, toolbarFormat);
		} else {
			remove(toolbarFormat);
		}
		updateUI();
		calcHeight();
		reset();
	}

	public void setVisibleChart(boolean isShow){
		// Does nothing if no chart toolbar was set, or if its showing state already equals the
		// request.
		if (toolbarChart != null && toolbarChart.isShowing() != isShow) {
			if (isShow) {
				addToolBar(1, 1,  toolbarChart );
			} else {
				remove(toolbarChart);
			}
			updateUI();
			calcHeight();
			reset();
		}
	}
    public boolean isInitChartToolBar(){
        if (toolbarChart!=null) return true;
        return false;
    }
    public void setChartToolBar( ChartToolBar toolbarChart ){
        this.toolbarChart = toolbarChart;
    }
	public void calcHeight() {
		height = layout.getHeightTotalLine();
	}

	/**
	 * Width is kept and height comes from calcHeight. The frame and work view are re-laid out
	 * because the panel's height changes the space left for them.
	 */
	private void reset() {
		setPreferredSize(new Dimension(getWidth(), height ));
		doLayout();
		garnoRia.doLayout();
		garnoRia.workView.view.doLayout();
	}

	public void setWizardMode(boolean isWizard){
        // Writes to the shared UI properties, not to the toolbars' clones; undo and redo
        // availability comes from Actions.
        garnoRia.tUIManager.tUIProperties.getToolBarFormatProperties().setWizardMode( isWizard );
        garnoRia.tUIManager.tUIProperties.getToolBarStandardProperties().setWizardMode( isWizard,Actions.isUndoable(), Actions.isRedoable() );
    }
    public void setReadyMode(){

    }
	/**
	 * The position is set right before add, for the layout to apply to this component. Status
	 * listeners are registered only once garnoRia exists.
	 */
	public void addToolBar(int line, int col, Component comp){
		layout.setPosition(line, col);
		add(comp, null);
        if( garnoRia!=null && comp instanceof TUIStatusChangeListener  ){
            garnoRia.tUIManager.addTUIStatusChangeListener( (TUIStatusChangeListener)comp );
        }
	}
    
    public int getHeight(){ return height; }
    public void changeMenuText(){
    	// Only toolbars that have been built are refreshed.
    	if( toolbarStandard!=null )toolbarStandard.changeMenuText();
    	if( toolbarFormat!=null )toolbarFormat.changeMenuText();
        if( toolbarChart != null ) toolbarChart.setComponentTexts( MainResource.getLocale() );
    }

	public void createToolBarStandard(){
	if( toolbarStandard!=null )return;
		// A clone lets the toolbar compare its own state against the shared properties in
		// statusChangedGained.
		ToolBarStandardProperties tbStandardProperties = garnoRia.tUIManager.tUIProperties.getToolBarStandardProperties().getClone();
		toolbarStandard = new ToolBarStandard(garnoRia, tbStandardProperties);
	}
	public void createToolBarFormat(){
		if( toolbarFormat!=null )return;
		ToolBarFormatProperties tbFormatProperties = garnoRia.tUIManager.tUIProperties.getToolBarFormatProperties().getClone();
		toolbarFormat = new ToolBarFormat(garnoRia, tbFormatProperties);
	}
	public boolean isVisableToolBarStandard(){
		if (toolbarStandard == null) return false;
		return toolbarStandard.isShowing();
	}
	public boolean isVisableToolBarFormat(){
		if (toolbarFormat == null) return false;
		return toolbarFormat.isShowing();
	}
	/**
	 * Builds the toolbar if needed but does not add it to the panel.
	 */
	public ToolBarStandard getToolBarStandard(){
		createToolBarStandard();
		return toolbarStandard;
	}
	public ToolBarFormat getToolBarFormat(){
		createToolBarFormat();
		return toolbarFormat;
	}
	public void setUEngineUI() {
		// Inserts the deploy button even when the standard toolbar is not displayed.
		getToolBarStandard().setUEngineUI();		
	}
}
