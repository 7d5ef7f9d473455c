/*
 * Drives the status-bar progress bar from static counters that work code updates while a
 * background thread repaints. start(pmax) resets the bar and counters and launches one ticker
 * thread, work code moves current through setCurrent or accumulateCurrent, and stop ends the bar
 * and lets the thread exit. setStatusBar must be called first, since start and stop dereference
 * statusbar.
 */
package garnoria.progress;

import java.awt.Graphics;

import javax.swing.JProgressBar;

import garnoria.GarnoRia;
import garnoria.GarnoRiaFrame;
import garnoria.ui.toolbar.StatusBar;

public class ProgressManager implements Runnable
{
	//instances of ProgressManager
	protected static ProgressManager manager;
	
	//Progress Component Vector
	protected static Progresses progresses;
	protected static JProgressBar progressBar;
	
	//Maximum
	protected static int max = 0;
	protected static int current = 0;
	
	//own thread
	private volatile Thread thread;
	
	protected static StatusBar statusbar;
	
	public static void setStatusBar(StatusBar sb){
		statusbar = sb;
	}
		
	public static ProgressManager createProgressManager(){
		return new ProgressManager();
	}

	public static void setMax(int pmax){
		max = pmax;
	}
	
	public static void setCurrent(int pcurrent){
		current = pcurrent;
	}
	
	public static void accumulateCurrent(){
		current++;
	}
	
	public static void accumulateCurrent(int acc){
		current+=acc;
	}
	
	public static int getMax(){
		return max;
	}
	
	public static int getCurrent(){
		return current;
	}
	
	/**
	 * Starting again without stop ends the earlier thread by clearing its own thread field.
	 */
	public static void start(int pmax){
		statusbar.initProgressBar(0, pmax);
		max = pmax;
		current = 0;
		if (manager != null) manager.thread = null;
		manager = ProgressManager.createProgressManager();
        manager.start();
	}

	public void setProgresses(Progresses progresses){
		ProgressManager.progresses = progresses;
	}
		
	private void start()
    {

        if(thread == null)
        {
            thread = new Thread(this);
			thread.setPriority(Thread.MAX_PRIORITY);
			thread.start();
        }
    }
	
	
	public static synchronized void stop()
	{
		statusbar.endProgressBar();
		if (manager == null) return;
         manager.thread = null;
		 manager = null;
    }
	
	//
	// Thread Runnable Interface
	//
	public void run()
	{
		// Each 300 ms tick copies current into the bar and paints it; every sixth tick, about 1.8
		// s, also repaints the main frame.
		int count = 0;

		try{
			Thread me = Thread.currentThread();
	        while (thread == me)
	        {
	          Thread.sleep(300);
			  
			  count++;
			  
			  //Repaint ProgressBar
			  statusbar.progressBar.setValue(current);
			  Graphics g = statusbar.progressBar.getGraphics();
			  if (g != null) statusbar.progressBar.paint(g);
			  //Repaint Calc
			  if(count % 6 == 0) repaintGarnoRia();
			  // keep the bar moving when the estimate is exceeded
			  if(current >= max){
			  	// Current 100 with max 100 drops to 90, so the bar steps back instead of sitting
			  	// full.
			  	current-=(current / 10);
			   }
			  
	        }
			thread = null;
		}
        catch(Exception ex){
			thread = null;
        	ex.printStackTrace();
        }
	}

	public void repaintGarnoRia(){
		GarnoRia garnoria = GarnoRia.getGarnoRia();
		GarnoRiaFrame frame = garnoria.frame;
		Graphics g = frame.getGraphics();
		if(g != null) frame.paint(g);
	}
}
