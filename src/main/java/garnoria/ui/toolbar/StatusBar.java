/*
 * Builds the status strip at the bottom of the window: a message area on the left and a row of
 * indicator labels on the right. Each toggle method flips a boolean flag and writes either its
 * indicator text or an empty string into one fixed label of the status panel. Add and extend modes
 * share one label and are kept mutually exclusive. A progress bar can be shown inside the message
 * panel by calling initProgressBar, then stepProgressBar, then endProgressBar. A popup-trigger
 * press or release on the bar opens the bottom toolbars popup.
 */
package garnoria.ui.toolbar;

import com.dormedor.MainResource;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;

import garnoria.GarnoRia;
import garnoria.ui.popup.GarnoRiaPopup;

import org.openjoffice.util.ResourceBundle;

public class StatusBar extends JPanel implements MouseListener, ActionListener {
	
	// Resource bundle
	java.util.ResourceBundle bundle =
		ResourceBundle.getBundle("garnoria.bundle.StatusMessageBundle", MainResource.getLocale());
	
	// Panels and components
	MessagePanel messagePanel; // left-hand side panel displaying messages
	StatusPanel statusPanel; // right-hand side panel displaying status
	
	// Flags
	boolean capsLock = true;
	boolean numLock = true;
	boolean scrlLock = true;
	boolean end = false;
	
	public boolean isAdd = false;
	public boolean isExt = false;
	
	/**
	 * The range starts as 0 to 0; initProgressBar sets the real bounds before use.
	 */
	public JProgressBar progressBar = new JProgressBar(JProgressBar.HORIZONTAL, 0, 0);
	int increaseX = 0;
	
	public StatusBar() {
		setOpaque(false);
		statusPanel = new StatusPanel(); // comes from the StatusPanel class
		messagePanel = new MessagePanel(); // comes from the MessagePanel class
		setLayout(new BorderLayout());
		add(messagePanel, BorderLayout.WEST);
		add(statusPanel, BorderLayout.EAST);
		setSize(400, 19);
		// Add listeners to generate popup menu to toggle toolbars in this parent component one.
		addMouseListener(this);
	}
	
	public int getSPWidth() {
		return statusPanel.getWidth();
	}
	
	public void setMAWidth(int width) {
		messagePanel.messageArea.setSize(width,18);
	}
	
	public void mousePressed(MouseEvent e) {
		if (e.isPopupTrigger()) {
			GarnoRiaPopup.showBottomToolBarsPopup(e);
		}
	}

	public void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger()) {
			GarnoRiaPopup.showBottomToolBarsPopup(e);
		}
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
    
	public void mouseEntered(MouseEvent e) {
	}
    
	public void actionPerformed(ActionEvent e) {
	}
	
	/**
	 * With useBundle true, message is a bundle key, and getString throws MissingResourceException
	 * for an unknown key; with false it is shown as given.
	 */
	public void setMessage(String message, boolean useBundle) {
		if (message == null) {return;}
		// size the message area to fill the space left of the status panel
		GarnoRia.getGarnoRia();
		// The message area takes the frame width minus the status panel width plus 20, e.g. a
		// frame 800 wide with a status panel 400 wide gives 420. Only the static frame field is
		// read; the result of getGarnoRia is not used.
		setMAWidth(20 + GarnoRia.frame.getWidth() - getSPWidth());
		if (useBundle) {
			messagePanel.messageArea.setText(bundle.getString(message));
		} else {
			messagePanel.messageArea.setText(message);
		}
	}

	public void setOnShiftF8() {
		// Toggles add mode; setAddMode sets it to a given value but otherwise does the same.
		isAdd = !isAdd;
		if (isAdd) {
			statusPanel.spInnerLabel3.setText(bundle.getString("add"));
			// Turning add mode on clears extend mode, because both share label 3.
			if (isExt) {isExt = false;}
		} else {
			statusPanel.spInnerLabel3.setText("");
		}
	}

	public void setAddMode(boolean flag) {
		isAdd = flag;
		if (isAdd) {
			statusPanel.spInnerLabel3.setText(bundle.getString("add"));
			if (isExt) {isExt = false;}
		} else {
			statusPanel.spInnerLabel3.setText("");
		}
	}

	public void setOnF8() {
		isExt = !isExt;
		if (isExt) {
			statusPanel.spInnerLabel3.setText(bundle.getString("ext"));
			// Turning extend mode on clears add mode, for the same shared label.
			if (isAdd) {isAdd = false;}
		} else {
			statusPanel.spInnerLabel3.setText("");
		}
	}

	public void setExtMode(boolean flag) {
		isExt = flag;
		if (isExt) {
			statusPanel.spInnerLabel3.setText(bundle.getString("ext"));
			if (isAdd) {isAdd = false;}
		} else {
			statusPanel.spInnerLabel3.setText("");
		}
	}

	public void setOnCapsLock() {
		capsLock = !capsLock;
		if (capsLock) {
			statusPanel.spInnerLabel4.setText("CAPS");
		} else {
			statusPanel.spInnerLabel4.setText("");
		}
	}

	public void setOnNumLock() {
		numLock = !numLock;
		if (numLock) {
			statusPanel.spInnerLabel5.setText("NUM");
		} else {
			statusPanel.spInnerLabel5.setText("");
		}
	}

	public void setOnScrlLock() {
		scrlLock = !scrlLock;
		if (scrlLock) {
			statusPanel.spInnerLabel6.setText("SCRL");
		} else {
			statusPanel.spInnerLabel6.setText("");
		}
	}

	public void setOnEnd() {
		end = !end;
		if (end) {
			statusPanel.spInnerLabel7.setText("END");
		} else {
			statusPanel.spInnerLabel7.setText("");
		}
	}
	
	public void setPreview(String text) {
		statusPanel.spInnerLabel2.setText(text);
	}
	
	protected void paintComponent(Graphics g) {
		super.doLayout();
		g.setColor(UIManager.getColor("ToolBar.highlight"));
		g.drawLine(0, 0, getWidth(), 0);
	}

	/**
	 * Redraws the three lock labels from the current flags without flipping them.
	 */
	public void displayLockingKeyState() {
		if (capsLock) {
			statusPanel.spInnerLabel4.setText("CAPS");	
		} else {
			statusPanel.spInnerLabel4.setText("");
		}
		if (numLock) {
			statusPanel.spInnerLabel5.setText("NUM");
		} else {
			statusPanel.spInnerLabel5.setText("");
		}
		if (scrlLock) {
			statusPanel.spInnerLabel6.setText("SCRL");
		} else {
			statusPanel.spInnerLabel6.setText("");
		}
	}
	
	
	/**
	 * Use by external classes needing a progress bar on the status bar
	 * @param minValue
	 * @param maxValue
	 */
	public void initProgressBar(int minValue, int maxValue) {
		// Absolute bounds inside the message panel: x 80, y 3, 315 wide, 15 high.
		progressBar.setBounds(80, 3, 315, 15);
		// Calls setMessage, which also resizes the message area before the bar is added.
		setMessage("Processing....", false);
		messagePanel.add(progressBar);
		progressBar.setMinimum(minValue);
		progressBar.setMaximum(maxValue);
		progressBar.setValue(minValue);
		progressBar.setBackground(UIManager.getColor("ProgressBar.background"));
		progressBar.setForeground(UIManager.getColor("ProgressBar.foreground"));
		progressBar.setDoubleBuffered(true);
	}
	
	/**
	 * Use by external classes to set the current value
	 * @param stepValue
	 */
	public void stepProgressBar(int stepValue) {
		progressBar.setValue(stepValue);
		// Paints the bar right away through its own Graphics instead of waiting for a queued
		// repaint, and disposes that Graphics in the finally block.
		Graphics g = progressBar.getGraphics();
		try {
			progressBar.paint(g);
		} finally {
			g.dispose();
		}
	}
	
	/**
	 * Use by external classes to cancel/stop progress bar
	 */
	public void endProgressBar() {
		// Fills the bar to its maximum before it is removed.
		progressBar.setValue(progressBar.getMaximum());
		messagePanel.remove(progressBar);
		// The "ready" text is looked up here, so setMessage gets it with useBundle false.
		setMessage(bundle.getString("ready"),false);
	}
	
	/**
	 * Used when the language is change
	 * Retrieve the New ResourceBundle
	 */
	public void changeMenuText() {
		// Replaces the bundle for the current locale, so later setMessage calls with a key use the
		// new language.
		bundle =
			ResourceBundle.getBundle("garnoria/bundle/StatusMessageBundle", MainResource.getLocale());
	}
}
