/*
 * Lets the chart library run chart commands and dialogs inside the sheet application. Delete,
 * copy, paste and stacking-order requests are passed to static processor calls, and the source
 * data and chart location dialogs are opened by name through GarnoRiaDialogs. The has... methods
 * report which of these features exist, so the library can use them. The only state is the frame
 * given to the constructor.
 */
package chartdata;

import java.awt.Frame;

import garnoria.GarnoRia;
import garnoria.ValueRegistry;
import garnoria.process.DrawingProcessor;
import garnoria.process.EditProcessor;
import garnoria.process.InsertProcessor;
import garnoria.ui.dialog.DialogChartLocation;
import garnoria.ui.dialog.DialogSourceData;
import garnoria.ui.dialog.GarnoRiaDialogs;

import jchart.Chart;
import jchart.ChartContainer;

/**
 * Chart container for the sheet application: chart commands go to the sheet's processors, and
 * dialogs open over GarnoRia.frame rather than the frame given here.
 */
public class CContainer implements ChartContainer{

/**
 * Only getContainer reads this frame.
 */
private Frame frame;
    public void updateDataSheet(){}
    
    public CContainer(Frame frame) {
        super();
        this.frame = frame;
    }
    
    public Frame getContainer() {
    	return frame;
    }
    
    //DeleteChartProcess
    public void deleteChart(Chart chart){
        // The chart argument is not used: deleteTobjects acts on the sheet's own objects, and
        // afterEditor runs after the deletion.
        EditProcessor.deleteTobjects();
        EditProcessor.afterEditor();
    }
    
	/**
	 * The chart argument is not used; DrawingProcessor works from its own state.
	 */
	public void copyChart(Chart chart) {
		DrawingProcessor.actionCopy();
	}
	public void pasteChart() {
		DrawingProcessor.actionPaste();
	}
	public void sendToBackChart() {
		DrawingProcessor.actionSendToBack();
	}
	public void bringToFrontChart() {
		DrawingProcessor.actionBringToFront();
	}

	//sourcedata visible
	public void showDialogSourceData(){
	    // The dialog's owner is GarnoRia.frame, not this container's frame.
	    DialogSourceData dataSource = (DialogSourceData)GarnoRiaDialogs.showDialog("DialogSourceData",new Object[]{GarnoRia.frame,ValueRegistry.getJBoolean(false)});
	}
	/**
	 * Left empty because hasDataSheet reports false.
	 */
	public void showDataSheet() {}

	public void showDialogChartLocation() {
	    // The two false flags are passed straight to DialogChartLocation.
	    DialogChartLocation chartLocation = (DialogChartLocation)GarnoRiaDialogs.showDialog("DialogChartLocation",new Object[]{GarnoRia.frame,new Boolean(false),new Boolean(false)});
	}

	/**
	 * ChartData.hasAreaBound forwards to this method through Chart.getContainer.
	 */
	public boolean hasAreaBound(){
		return true;
	}

	public boolean hasDataSheet(){
		return false;
	}

	public boolean hasDialogSourceData(){
		return true;
	}

	public boolean hasDialogChartLocation(){
		return true;
	}

    public void initUIComponent() {
        InsertProcessor.setUpChartEnvironment();
    }
}
