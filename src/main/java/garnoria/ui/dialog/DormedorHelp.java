/*
 * A help browser window that shows an HTML page in a read-only editor pane under a toolbar of
 * back, forward and close buttons. Activated frame links are recorded as HTMLFrameHyperlinkEvent
 * objects on backwordStack and replayed into the HTMLDocument. The back and forward buttons move
 * events between backwordStack and forwordStack and replay the moved event. Links outside frames
 * load directly and skip the history. The flags isBackwardFirst and isForwardFirst are reset on
 * every recorded link and change how many entries the next back or forward press pops.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.ToolBarButton;

import images.EtcImageArrayList;
import images.ToolbarStandardImageArrayList;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;
import java.util.Stack;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

public class DormedorHelp
		extends JFrame
		implements WindowListener,
		ActionListener,
		HyperlinkListener {
	private JPanel pane;
	private JToolBar toolbar;
	private JScrollPane spane;
	private JEditorPane content;
	private ToolBarButton btnBackward, btnForeward, btnClose;
	private Stack backwordStack = new Stack();
	private Stack forwordStack = new Stack();
	private URL currentPageUrl = null;

	public DormedorHelp(URL url) {
		setTitle(new StringBuffer(" Dormedor Office Calc 2.0 ").append(getHelpString()).toString());
		// The URL must be stored before initConfig, because createEditorPane loads currentPageUrl
		// while the UI is built.
		currentPageUrl = url;
		initConfig();
		setIconImage(TUtil.getImage(ToolbarStandardImageArrayList.officeassistant));
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	public String getHelpString() {
		String help = null;

		// The title word is chosen in order: the Korean mode flag from MainResource, then a
		// default locale of Japan, then country code CN, then TW, and otherwise English.
		if (MainResource.isKoreanLangMode()) { //Korean
			help = "도움말";
		} else if (Locale.getDefault().equals(Locale.JAPAN)) { //Japan
			help = "ヘルプ";
		} else if (Locale.getDefault().getCountry().equals("CN")) { //Chainese (China)
			help = "?助";
		} else if (Locale.getDefault().getCountry().equals("TW")) { //Chainese (Taiwan)
			help = "\u8aaa\u660e.";
		} else {
			help = "Help";
		}

		return help;
	}

	private void initConfig() {
		createToolBar();
		createEditorPane();

		pane = new JPanel();
		spane = new JScrollPane(content);

		getContentPane().add(pane);

		pane.setLayout(new BorderLayout());
		pane.add("North", toolbar);
		pane.add("Center", spane);

		// The size is set before centering because setLocation() computes the position from the
		// current bounds. For example, on a 1920x1080 screen a 632x480 window lands at (644, 300).
		setSize(632, 480);
		setLocation();
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				DormedorHelp.this.this_keyPressed(e);
			}
		});
	}

	/**
	 * This no-argument overload centers the frame on the screen using half the leftover width and
	 * height.
	 */
	public void setLocation() {
		//  Get the screen size
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();

		Rectangle bounds = getBounds();
		setLocation((dim.width - bounds.width) / 2, (dim.height - bounds.height) / 2);
	}

	public void createToolBar() {
		toolbar = new JToolBar();
		toolbar.setFloatable(false);

		new TUtil();

		btnBackward = new ToolBarButton(new ImageIcon(TUtil.getImage(EtcImageArrayList.backward)));
		btnForeward = new ToolBarButton(new ImageIcon(TUtil.getImage(EtcImageArrayList.foreward)));
		btnClose = new ToolBarButton(new ImageIcon(TUtil.getImage(EtcImageArrayList.close)));

		// Back and forward stay disabled until hyperlinkUpdate or a button press puts entries in
		// the history.
		btnBackward.setEnabled(false);
		btnForeward.setEnabled(false);

		// Each button is 24 px wide and placed 26 px after the previous one, giving x = 0, 26 and
		// 52.
		int x = 0;
		btnBackward.setBounds(x, 1, 24, 24);
		x += 26;
		btnForeward.setBounds(x, 1, 24, 24);
		x += 26;
		btnClose.setBounds(x, 1, 24, 24);

		toolbar.add(btnBackward);
		toolbar.add(btnForeward);
		toolbar.add(btnClose);

		btnBackward.addActionListener(this);
		btnForeward.addActionListener(this);
		btnClose.addActionListener(this);
	}

	private void createEditorPane() {
		content = new JEditorPane();
		content.setEditable(false);
		content.setContentType("text/html; charset=euc-kr");
		content.addHyperlinkListener(this);
		displayURL(currentPageUrl);
	}

	/**
	 * On IOException the exception text is shown in the pane in place of the page, so a bad URL
	 * never reaches the caller.
	 */
	private void displayURL(URL url) {
		try {
			content.setPage(url);
		}

		catch (IOException e) {
			content.setText(e.toString());
		}
	}

	public void setPageShowing(URL url) {
		displayURL(url);
	}

	/**
	 * The window is only hidden, not disposed, so the same frame and its history can be shown
	 * again with setVisible(true).
	 */
	private void closeJWordHelp() {
		setVisible(false);
	}

	/**
	 * Each flag is true after a recorded link, and it makes the next press in that direction pop a
	 * second entry when one exists. The top of backwordStack is the page on screen. For example,
	 * after clicking A then B, the back stack is [A,B]. Back pops B and then A, so forward becomes
	 * [B,A] and A is replayed.
	 */
	private boolean isBackwardFirst = true;
	private boolean isForwardFirst = true;

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnBackward) {
			if (backwordStack.size() >= 1) {
				btnForeward.setEnabled(true);
				Object ob = backwordStack.pop();
				forwordStack.push(ob);

				if (isBackwardFirst && !backwordStack.isEmpty()) {
					isBackwardFirst = false;
					backwordStack.peek();
					ob = backwordStack.pop();

					if (ob != null) {
						forwordStack.push(ob);
					}
				}

				// Replaying the stored frame event through the HTMLDocument loads its target URL
				// into the named frame again.
				HTMLDocument doc = (HTMLDocument) content.getDocument();
				doc.processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent) ob);
			}

			// Back is disabled as soon as the stack is empty, including when the press itself
			// emptied it.
			if (backwordStack.size() == 0) {
				btnBackward.setEnabled(false);
			}
		} else if (e.getSource() == btnForeward) {
			if (forwordStack.size() >= 1) {
				btnBackward.setEnabled(true);
				Object ob = forwordStack.pop();
				backwordStack.push(ob);

				if (isForwardFirst && !forwordStack.isEmpty()) {
					isForwardFirst = false;
					forwordStack.peek();
					ob = forwordStack.pop();

					if (ob != null) {
						backwordStack.push(ob);
					}
				}

				HTMLDocument doc = (HTMLDocument) content.getDocument();
				doc.processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent) ob);
			}

			// Forward is disabled once its stack is empty, mirroring the back branch.
			if (forwordStack.size() == 0) {
				btnForeward.setEnabled(false);
			}
		} else if (e.getSource() == btnClose) {
			closeJWordHelp();
		}
	}

	/**
	 * Only ACTIVATED events are handled, so hovering over links (ENTERED or EXITED) changes
	 * nothing.
	 */
	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			JEditorPane pane = (JEditorPane) e.getSource();

			if (e instanceof HTMLFrameHyperlinkEvent) {
				HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent) e;

				String s = e.getURL().toString();

				// In-page anchor jumps are not recorded, so going back skips them and returns to
				// the previous whole page.
				if (s.indexOf("#") == -1) { //# 이 들어있는 url은 push + backward 비활성화되지 않는다.
					//1개의 관련 html 만으로 이루어진 부분.
					btnBackward.setEnabled(true);
					isBackwardFirst = true;
					isForwardFirst = true;
					backwordStack.push(evt);
				}

				// The frame event is replayed on the pane's own HTMLDocument, which loads the
				// target into the named frame rather than replacing the whole pane.
				HTMLDocument doc = (HTMLDocument) pane.getDocument();
				doc.processHTMLFrameHyperlinkEvent(evt);
			} else {
				// Links outside frames load straight into the pane and are never added to the
				// history. A load failure is shown in the pane.
				try {
					pane.setPage(e.getURL());
				}

				catch (IOException t) {
					pane.setText(t.toString());
				}
			}
		}
	}

	/**
	 * Escape disposes the frame, releasing it, unlike the close button, which only hides it.
	 */
	void this_keyPressed(KeyEvent e) {
		if (e.getKeyChar() == KeyEvent.VK_ESCAPE) {
			dispose();
		}
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowOpened(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
		closeJWordHelp();
	}

	public void windowClosing(WindowEvent e) {
		closeJWordHelp();
	}

	/**
	 * The returned panel holds the toolbar at the top and the scrolled editor pane in the center.
	 */
	public JPanel getPane() {
		return pane;
	}
}
