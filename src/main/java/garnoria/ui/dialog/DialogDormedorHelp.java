/*
 * Shows HTML help pages from a folder under the working directory in a frame with Back, Forward
 * and Close buttons. The constructor builds the toolbar and the editor pane, which loads help.html
 * at once, then centers the frame. Activated frame links are handed to the HTML document to load
 * and are recorded on backwordStack. Back and Forward move those recorded events between the two
 * stacks and replay one, and the flags isBackwardFirst and isForwardFirst make the first step
 * after a new link skip the page already shown. Closing hides the frame and gives focus back to
 * the sheet's work area.
 */
package garnoria.ui.dialog;

import com.dormedor.TUtil;
import com.dormedor.component.ToolBarButton;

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
import java.util.Stack;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

import garnoria.GarnoRia;
import images.ImageStaticValues;

public class DialogDormedorHelp extends JFrame implements WindowListener,ActionListener,HyperlinkListener,TDialog{

private JPanel pane;
private JToolBar toolbar;
private JScrollPane spane;
private JEditorPane content;

private ToolBarButton btnBackward;
private ToolBarButton btnForeward;
private ToolBarButton btnClose;

/**
 * Both stacks hold the HTMLFrameHyperlinkEvent objects that were activated; each entry is cast
 * back to that type when replayed, so nothing else may be pushed.
 */
private Stack backwordStack=new Stack();
private Stack forwordStack=new Stack();
/**
 * Holds only the first page to load; it is not updated as the user follows links.
 */
private String currentPageUrl=null;


	//Construct the dialog
	public DialogDormedorHelp()
	{
		super("Help");
		currentPageUrl="help.html";
		// initConfig sizes and centers the frame, so it has to run before the frame is shown.
		initConfig();
		
		setIconImage(TUtil.getImage(ToolbarStandardImageArrayList.officeassistant));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		try
		{
			jbInit();
		}catch(Exception e)
		{}
	}

	//Initialize the dialog
	private void initConfig()
	{
		createToolBar();
		// The editor pane must exist before the scroll pane below wraps it, since content is
		// passed in directly.
		createEditorPane();
		
		pane=new JPanel();
		spane=new JScrollPane(content);
		getContentPane().add(pane);
		pane.setLayout(new BorderLayout());
		pane.add("North",toolbar);
		pane.add("Center",spane);


		
		// setLocation centers by the current bounds, so the size is set first.
		setSize(632,480);    
		setLocation();
	}
	public void setLocation()
	{
		// With a 1024x768 screen and the 632x480 frame, the top-left corner lands at
		// ((1024-632)/2, (768-480)/2) = (196, 144).
		Dimension dim =Toolkit.getDefaultToolkit().getScreenSize();
		Rectangle bounds = getBounds();
		setLocation((dim.width-bounds.width)/2,(dim.height-bounds.height)/2);
	}
	public void createToolBar()
	{
		toolbar = new JToolBar();
		toolbar.setFloatable(false);
		
		new TUtil();
		int x=0;
		
		btnBackward =new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.backward));
		btnForeward =new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.foreward));
		
		btnClose =new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.close));
		
		
		// No history exists yet, so both navigation buttons start disabled; hyperlinkUpdate and
		// actionPerformed enable them as the stacks fill.
		btnBackward.setEnabled(false);
		btnForeward.setEnabled(false);
		
		// Buttons are 24 pixels wide and spaced 26 apart, at x = 0, 26 and 52.
		btnBackward.setBounds(x,1,24,24);x+=26;
		btnForeward.setBounds(x,1,24,24);x+=26;
		btnClose.setBounds(x,1,24,24);

		
		toolbar.add(btnBackward);
		toolbar.add(btnForeward);
		toolbar.add(btnClose);
		
		btnBackward.addActionListener(this);
		btnForeward.addActionListener(this);
		btnClose.addActionListener(this);

	}
	private void createEditorPane()
	{
		content = new JEditorPane();
		// A JEditorPane fires hyperlink events only while it is not editable, and the history
		// depends on those events.
		content.setEditable(false);
		content.setContentType("text/html; charset=euc-kr");
		content.addHyperlinkListener(this);
		displayURL(currentPageUrl);
	}
	private void displayURL(String urlString)
	{
		String s=null;
		URL url=null;
		try{
			// For "help.html" this builds file:<user.dir>\dics\help\jcalchelp\help.html. A bad URL
			// is ignored, and the current page stays shown; an unreadable page shows its error.
			s=new StringBuffer("file:").append(System.getProperty("user.dir")).append("\\dics\\help\\jcalchelp\\").append(urlString).toString();

			url=new URL(s);

			try
			{
				content.setPage(url);
			}catch(IOException ioe){content.setText(ioe.toString());}
		}catch(Exception e1){}		
	}
	public void setPageShowing(String urlString)
	{
		displayURL(urlString);
	}
	
	private void closeJWordHelp() {
		
		// The frame is only hidden, so its history stacks survive until it is shown again.
		setVisible(false);
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}
	private boolean isBackwardFirst=true;
	private boolean isForwardFirst=true;

	public void actionPerformed(ActionEvent e) {
		
		if(e.getSource()==btnBackward)
		{
			if(backwordStack.size()>=1)
			{
				
				btnForeward.setEnabled(true);
				
				Object ob=backwordStack.pop();
				forwordStack.push(ob);
				// The first Back after a new link also moves the next event over, because the top
				// entry is the page already on screen. Example: after links A then B, the back
				// stack is [A, B]; the first Back moves B and then A to the forward stack and
				// shows A. With only one entry, the stack is empty after the first pop and that
				// one page is replayed.
				if(isBackwardFirst && !backwordStack.isEmpty())
				{
					isBackwardFirst=false;
					ob=backwordStack.peek();
					ob=backwordStack.pop();
					
					if(ob!=null)
						forwordStack.push(ob);				
	
				}
				HTMLDocument doc = (HTMLDocument)content.getDocument();
				
				doc.processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent)ob);
			}
			// Back stays enabled while any entry remains.
			if(backwordStack.size()==0)
			{
				btnBackward.setEnabled(false);

			}
			
		}else if(e.getSource()==btnForeward)
		{
			if(forwordStack.size()>=1)
			{
				btnBackward.setEnabled(true);
				Object ob=forwordStack.pop();
				backwordStack.push(ob);
				// Mirrors the Back case: continuing the example, forward holds [B, A]; the first
				// Forward moves A and then B back and shows B.
				if(isForwardFirst && !forwordStack.isEmpty())
				{
					isForwardFirst=false;
					ob=forwordStack.peek();
					ob=forwordStack.pop();
					
					if(ob!=null)
						backwordStack.push(ob);				
	
				}

				HTMLDocument doc = (HTMLDocument)content.getDocument();
		
				doc.processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent)ob);

			}
			if(forwordStack.size()==0) btnForeward.setEnabled(false);

		}else if(e.getSource()==btnClose)
		{
			closeJWordHelp();
		}
	}


	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() ==HyperlinkEvent.EventType.ACTIVATED) {
			JEditorPane pane = (JEditorPane)e.getSource();
			if (e instanceof HTMLFrameHyperlinkEvent) {
				HTMLFrameHyperlinkEvent  evt = (HTMLFrameHyperlinkEvent)e;
				String s=e.getURL().toString();
				// Links containing '#' jump within a page and are loaded but not put in the
				// history. Each recorded link re-arms both first-step flags, so the next Back or
				// Forward skips the page it just opened.
				if(s.indexOf("#")==-1)
				{
					btnBackward.setEnabled(true);
					isBackwardFirst=true;
					isForwardFirst=true;
					backwordStack.push(evt);
				}
				HTMLDocument doc = (HTMLDocument)pane.getDocument();
				
				// The document loads the link into its target frame instead of replacing the whole
				// page.
				doc.processHTMLFrameHyperlinkEvent(evt);
			
			} else {
				// Links outside frames replace the whole page and are not recorded. A load failure
				// is shown in the pane.
				try {
					pane.setPage(e.getURL());		
				} catch (IOException t) {
					pane.setText(t.toString());
				}
			}
		}
	}
	public void windowActivated(WindowEvent e)
	{
	}
	public void windowDeactivated(WindowEvent e)
	{}
	public void windowOpened(WindowEvent e)
	{}
	public void windowIconified(WindowEvent e)
	{}
	public void windowDeiconified(WindowEvent e)
	{}	
	/**
	 * Both close events hide the frame and return focus the same way.
	 */
	public void windowClosed(WindowEvent e) {
		closeJWordHelp();
	}
	
	public void windowClosing(WindowEvent e) {
		closeJWordHelp();
	}
	
	/**
	 * Shows the frame; the arguments are not read.
	 */
	public void call(Object[] obj)
	{
		setVisible(true);
	}
	
	public void visible()
	{
		setVisible(true);
	}
	private void jbInit() throws Exception 
	{
		// Key presses on the frame are passed to handleKeyPressed.
		this.addKeyListener(
			new KeyAdapter()
			{
				public void keyPressed(KeyEvent e)
				{
					handleKeyPressed(e);
				}
			});
	}
	void handleKeyPressed(KeyEvent e)
	{
	}
}
