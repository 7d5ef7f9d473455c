package garnoria.ui.toolbar;

import java.util.ResourceBundle;

import garnoria.GarnoRia;

/**
 * This is a manager class that enables easy access of the status bar for external classes without any need
 * to know the actual locations of the status bar. Commonly used methods can be put here so it's easy to
 * update code in 1 place.
 */

public class StatusBarManager {
	
	/**
	 * A static reference to the calculator.
	 */
	private static GarnoRia calc;
	private static StatusBar statusBar;
	private static ResourceBundle bundle;

	/**
	 * Init method for initiating the class
	 */
	public static void initClass() {
		// Must run after GarnoRia has built bottomToolBars. Until then statusBar and calc are null,
		// and every other method here throws NullPointerException.
		calc = GarnoRia.getGarnoRia();
		statusBar = calc.bottomToolBars.statusBar;
	}
	
	/**
	 * Get the END status.
	 */
	public static boolean getEndStatus() {
		return statusBar.end;
	}
	
	/**
	 * Sets the END status.
	 */
	public static void setEndStatus(boolean bool) {
		// Sets the END flag and label directly rather than toggling, unlike StatusBar.setOnEnd.
		statusBar.end = bool;
		if (bool) {
			statusBar.statusPanel.spInnerLabel7.setText("END");
		} else {
			statusBar.statusPanel.spInnerLabel7.setText("");
		}
	}
	
	/**
	 * Get whether in add mode.
	 */
	public static boolean isAdd() {
		return statusBar.isAdd;
	}
	
	/**
	 * Get whether in extend mode.
	 */
	public static boolean isExt() {
		return statusBar.isExt;
	}
	
	/**
	 * Sets a message txt on the message panel of the status bar
	 * @param message
	 * @param useBundle
	 */
	public static void setMessage(String message, boolean useBundle){
		statusBar.setMessage(message, useBundle);
	}
	
	/**
	 * Toggles add mode.
	 * (status bar/panel only)
	 */
	public static void setOnShiftF8() {
		statusBar.setOnShiftF8();
	}
	
	/**
	 * Toggles extend mode.
	 * (status bar/panel only)
	 */
	public static void setOnF8() {
		statusBar.setOnF8();
	}
	
	/**
	 * Set the calculator program to be ready.  
	 */
	public static void setReady() {
		// "ready" is a bundle key, hence useBundle true.
		statusBar.setMessage("ready", true);
	}
	
	/**
	 * Sets whether in Add mode
	 */
	public static void setAddMode(boolean flag) {
		statusBar.setAddMode(flag);
	}
	
	/**
	 * Updates the Caps Lock display (status bar/panel only)
	 */
	public static void setOnCapsLock() {
		// All three lock methods do the same refresh; none of them flips a flag here.
		calc.bottomToolBars.setLockingKey();
	}
	
	/**
	 * Updates the Num Lock display (status bar/panel only)
	 */
	public static void setOnNumLock() {
		calc.bottomToolBars.setLockingKey();
	}
	
	/**
	 * Updates the Scrl Lock display (status bar/panel only)
	 */
	public static void setOnScrlLock() {
		calc.bottomToolBars.setLockingKey();		
	}
	
	/**
	 * Updates the locking key display.
	 */
	public static void setLockingKey() {
		calc.bottomToolBars.setLockingKey();
	}
	
	/**
	 * Toggles the END status.
	 */
	public static void setOnEnd() {
		statusBar.setOnEnd();
	}
}
