/*
 * Shows a borderless window centered on screen with a splash image and a grey loading message over
 * its lower left corner. The constructor builds and displays it. The static setLoadingText then
 * replaces the message, and it can only be used after a Splash has been constructed.
 */
package garnoria;

import com.dormedor.MainResource;
import com.dormedor.TUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

public class Splash extends JWindow {
	private JLabel labelSplash = new JLabel();
	private Icon splashImage;
	static private JLabel labelMessage;

/**
 * Construct and show the splash image.
 * @param owner Frame that owns the splash, splash will
 * be centered on the screen.
 */
	public Splash(Frame owner) {
		super(owner);
		// The message label is static and recreated on each construction, so setLoadingText
		// targets the most recent splash.
		labelMessage = new JLabel();
		try {
			jbInit();
		} catch (Exception exception) {
			// Any failure while building ends construction quietly; the window is not shown if the
			// failure came before setVisible.
			return;
		}
	}

/**
 * Build the actual UI.
 * @throws Exception Passes on any exceptions.
 */
	private void jbInit() throws Exception {	
	ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/SplashBundle", MainResource.getLocale());

		if (splashImage == null) {						
			splashImage = new ImageIcon( TUtil.getInstance().getMyImageJar("/images/splash.gif"));

		}

		// Size of window required to accommodate image.
		this.setSize(splashImage.getIconWidth(), splashImage.getIconHeight());
		labelSplash.setIcon(splashImage);
		labelSplash.setSize(splashImage.getIconWidth(), splashImage.getIconHeight());
		// A null layout places both labels at absolute bounds; the message label is added first so
		// it paints on top of the image label.
		this.getContentPane().setLayout(null);
		labelMessage.setForeground(new Color(102,102,102));
		labelMessage.setFont(new Font("Dialog", 0, 11));
		labelMessage.setHorizontalAlignment(SwingConstants.LEFT);
		labelMessage.setText(bundle.getString("loading"));
		// Positioned 24 pixels from the left and 23 above the image's bottom edge, 210 by 18
		// pixels.
		labelMessage.setBounds(new Rectangle(24, splashImage.getIconHeight() - 23, 210, 18));
		labelMessage.setForeground(new Color(102,102,102));
		this.getContentPane().add(labelMessage, null);
		this.getContentPane().add(labelSplash,null);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		Rectangle bounds = this.getBounds();
		// Centers using the window size taken from the image; a 400-pixel-wide image on a
		// 1280-pixel screen lands at x 440.
		this.setLocation(
			(dim.width - bounds.width) / 2,
			(dim.height - bounds.height) / 2);

		setVisible(true);

	}

	public static void setLoadingText(String text) {
		labelMessage.setText(text);
	}

}
