/*
 * Shows HTML help pages in one reusable window whose editor pane follows frame-targeted links and
 * keeps its own history. getInstance creates the window once and afterwards only points it at a
 * new page. actionPerformed and hyperlinkUpdate share two stacks of frame link events and hEvent,
 * the last event shown. Following a different frame link pushes hEvent onto the back stack, and
 * the back and forward buttons move events between the stacks and replay them into the HTML
 * document. The close button and Escape only hide the window, so the same instance is shown again
 * later.
 */
package com.dormedor.help;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.ToolBarButton;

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

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

public class DormedorHelp extends JFrame
						  implements WindowListener, ActionListener
						  ,HyperlinkListener
{
	private JPanel pane;
	private JToolBar toolbar;
	private JScrollPane spane;  
	private JEditorPane content;  

	private ToolBarButton btnHome;
	private ToolBarButton btnBackward;
	private ToolBarButton btnForeward;
    private ToolBarButton btnClose;

	/**
	 * Frame link events for going back; hEvent lands here when a different frame link is followed
	 * or when forward is pressed.
	 */
	private Stack backwordStack	= new Stack();
	/**
	 * Back pushes hEvent here and forward pops from it.
	 */
	private Stack forwordStack = new Stack();

	/**
	 * Must be set before initConfig runs, because createEditorPane loads this page.
	 */
	private URL currentPageUrl = null;
	/**
	 * Shared window reused by getInstance; nothing here resets it when the window is hidden or
	 * disposed.
	 */
	static DormedorHelp self;
	
	/**
	 * Only builds the window; getInstance makes it visible.
	 */
	public DormedorHelp(URL url){
		super("도움말");
		currentPageUrl = url;
		initConfig();
		this.setIconImage(TUtil.getImageByImageArray((short)6504));
		
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}
	
	/**
	 * Creates the window on the first call and otherwise loads url into the existing one, so the
	 * history stacks survive between calls.
	 */
	public static DormedorHelp getInstance(URL url)
	{
		if(self != null ){
			self.setPageShowing(url);
			self.setVisible(true);
		}else{
			self = new DormedorHelp(url);
			self.setVisible(true);
		}
		self.pane.requestFocus();
		return self;
	}
	
	private void initConfig(){
		// Escape pressed while the frame has key focus reaches this_keyPressed, which hides the
		// window.
		addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    this_keyPressed(e);
                }
            });    
		createToolBar();
		createEditorPane();
		pane = new JPanel();
		// The editor must exist before it is wrapped, so createEditorPane runs first.
		spane = new JScrollPane(content);
		getContentPane().add(pane);
		pane.setLayout(new BorderLayout());

		pane.add("North", 	toolbar);
		pane.add("Center", 	spane);

		setSize(632,480);
		// Runs after setSize because centering reads the current bounds.
		setLocation();
	}
	
	public void setLocation()
	{
		// With a 1920x1080 screen, the 632x480 window is placed at (644, 300).
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize(); 
		Rectangle bounds = this.getBounds();
		setLocation((dim.width - bounds.width) / 2, (dim.height - bounds.height) / 2);
	}

	public void createToolBar(){
		toolbar 			= new JToolBar();
		toolbar.setFloatable( false );
			btnHome 		= new ToolBarButton(TUtil.getImageIcon((short)6503));
			btnBackward 	= new ToolBarButton(TUtil.getImageIcon((short)6502));
			btnForeward 	= new ToolBarButton(TUtil.getImageIcon((short)6500));
            btnClose         = new ToolBarButton(TUtil.getImageIcon((short)6501));
		
		// Both stacks start empty, so navigation has to enable these buttons.
		btnBackward.setEnabled(false);
		btnForeward.setEnabled(false);
		
		int x = 0;
		btnHome.setBounds(x, 1, 24,24);
		x+=26;
		btnBackward.setBounds(x, 1, 24,24);
		x+=26;
		btnForeward.setBounds(x, 1, 24,24);
        x+=26;
        btnClose.setBounds(x, 1, 24,24);
		
		
		toolbar.add(btnHome);
		toolbar.add(btnBackward);
		toolbar.add(btnForeward);
		toolbar.add(btnClose);
		
		// actionPerformed tells the four buttons apart by event source.
		btnHome.addActionListener(this);
		btnBackward.addActionListener(this);
		btnForeward.addActionListener(this);
        btnClose.addActionListener(this);
	}
	
	private void createEditorPane() {
        content = new JEditorPane();
        content.setEditable(false);
        // An HTML content type gives the HTMLDocument that actionPerformed and hyperlinkUpdate
        // cast the document to.
        content.setContentType("text/html; charset=euc-kr");
        content.addHyperlinkListener(this);
        
        // The pane has a page before the window is first shown.
        displayURL(currentPageUrl);
    }

    /**
     * A page that cannot be read becomes a short inline HTML message instead of an IOException.
     */
    private void displayURL(URL url) {
        try {
            content.setPage(url);
            
        } catch (IOException e) {
        	content.setText("<html><body>도움말 페이지를 열 수 없습니다.</body></html>");
        }
    }
    
    /**
     * Loads a whole page without touching the history stacks.
     */
    public void setPageShowing(URL url){
   		displayURL(url);
    }
    
    /**
     * Hides rather than disposes, so getInstance can show the same window again.
     */
    private void closeShowHelp(){
    	setVisible(false);
    }
	private boolean isBackwardFirst = true;
	private boolean isForwardFirst = true;
	
	public void actionPerformed(ActionEvent e)
	{
		
		if(e.getSource() == btnHome){			// HOMM 버튼일 경우
			// Any failure while building or following the home URL is silently ignored.
			try{
				String fileSep = System.getProperty("file.separator");
				// The base is file:<user.dir>/help/; for example, user.dir /app gives
				// file:/app/help/ where the separator is /.
				String baseDir = 
                        new StringBuffer("file:").append(System.getProperty("user.dir")).append(fileSep).append("help").append(fileSep).toString();
				String helpDir = null;
				String ownerString = "showhelp";
				
				// A helpOwner of 1 gives wordhelp, 2 gives calchelp, and any other value keeps
				// showhelp.
				switch(ProcessorHelp.helpOwner){
					case 1:	//워드
						ownerString = "wordhelp";
						break;
					case 2:	//계산서
						ownerString = "calchelp";
						break;
					default:
						break;
				}
				
				// Locales other than Korea use the folder with the _en suffix, for example
				// file:/app/help/wordhelp_en/.
				if(MainResource.getLocale().equals(Locale.KOREA))
					helpDir = new StringBuffer(baseDir).append(ownerString).append(fileSep).toString();
				else
					helpDir = new StringBuffer(baseDir).append(ownerString).append("_en").append(fileSep).toString();

				HTMLDocument doc 	= (HTMLDocument)content.getDocument();
				String basePath = doc.getBase().getPath();
				
				// A base ending in help.html means the frameset is shown, so only intro.html goes
				// to the frame named mainFrame. A path shorter than nine characters throws and
				// lands in the empty catch.
				if(basePath.substring(basePath.length() - 9,basePath.length()).equals("help.html")){	//help.html일 경우
					URL url 				= new URL(new StringBuffer(helpDir).append("intro.html").toString());
					// A synthetic activated event lets the document replace just that frame, like
					// a clicked link, without recording it in the history.
					HTMLFrameHyperlinkEvent evt = new HTMLFrameHyperlinkEvent(content,HyperlinkEvent.EventType.ACTIVATED,url,"intro.html","mainFrame");
					doc.processHTMLFrameHyperlinkEvent(evt);					
				}else{	//intro.html일 경우
					// Any other base reloads the whole help.html page.
					URL url 				= new URL(new StringBuffer(helpDir).append("help.html").toString());
					setPageShowing(url);
				}
								
			}catch(Exception ex){
			}
			
		}else if(e.getSource() == btnBackward){		// 이전 버튼일 경우
			// Going back pushes the page now shown onto the forward stack, replays the popped
			// event into the document and makes it the current hEvent.
			if(backwordStack.size() >= 1){
				btnForeward.setEnabled(true);
				Object ob = backwordStack.pop();	// Backword Stack에서 Pop(참조 제거, 가져오기)
				
				forwordStack.push(hEvent);
				if(isBackwardFirst){
					isBackwardFirst = false;
				}

				HTMLDocument doc = (HTMLDocument)content.getDocument();
				doc.processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent)ob);
				hEvent = (HTMLFrameHyperlinkEvent)ob;
			}
			// Checked after the pop, so the button turns off as soon as the last entry is used.
			if(backwordStack.size() == 0){		// backword stack size 가 0이면
				btnBackward.setEnabled(false);	// backword 버튼을 disable 시킨다
			}
		}else if(e.getSource() == btnForeward){		// 이후 버튼일 경우
			 // Mirrors going back: the current hEvent moves to the back stack and the popped
			 // forward event is replayed.
			 if(forwordStack.size() >= 1){		// forword stack size가 1보다 같거나 크면
				
				btnBackward.setEnabled(true);
				Object ob = forwordStack.pop();

				backwordStack.push(hEvent);
				if(isForwardFirst){
					isForwardFirst = false;
				}

				HTMLDocument doc = (HTMLDocument)content.getDocument();
				doc.processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent)ob);
				hEvent = (HTMLFrameHyperlinkEvent)ob;
			 }
			if(forwordStack.size() == 0){		// forword stack size 가 0이면
				btnForeward.setEnabled(false);	// forword 버튼을 disable 시킨다
			}
		}else if(e.getSource() == btnClose){ // 닷기 버튼일 경우
			closeShowHelp();
		}
	}
	/**
	 * Null until the first frame link is followed; its URL text is compared so that reloading the
	 * shown page is not recorded.
	 */
	private HTMLFrameHyperlinkEvent hEvent = null;
	
    public void hyperlinkUpdate(HyperlinkEvent e) {
        // Only activated links navigate; entered and exited events are ignored.
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            JEditorPane pane = (JEditorPane) e.getSource();

            if (e instanceof HTMLFrameHyperlinkEvent) {
	            HTMLFrameHyperlinkEvent  evt = (HTMLFrameHyperlinkEvent) e;
	            
	            String s = e.getURL().toString();
	            
				// The first frame link has nothing to push. For example, following a then b pushes
				// a, and following b again pushes nothing.
				if(hEvent != null){
					if(hEvent.getURL().toString().equals(s)){	//같을때는 push 시키지 않는다.
						
					}else{
							btnBackward.setEnabled(true);		// backword 버튼 enable 시킴
							isBackwardFirst	= true;
							isForwardFirst = true;
							backwordStack.push(hEvent);			// event를 backword stack에 push
					}
				}
	            
	            HTMLDocument doc = (HTMLDocument)pane.getDocument();
	            // The document loads the event's target into its named frame, and the event then
	            // becomes the current entry.
	            doc.processHTMLFrameHyperlinkEvent(evt);
	            hEvent = evt;

            } else {
                // Ordinary links replace the whole page without touching the stacks, and a read
                // failure shows the exception text in the pane.
                try {
                    pane.setPage(e.getURL());
                } catch (IOException t) {
                    pane.setText(t.toString());
                }
            }
        }
    }    	


    public void windowActivated(WindowEvent e) {}    
    public void windowDeactivated(WindowEvent e) {}
 
    public void windowOpened(WindowEvent e) {}    
    public void windowIconified(WindowEvent e) {}
    
    public void windowDeiconified(WindowEvent e) {}

    public void windowClosed(WindowEvent e) {closeShowHelp();}
    
    public void windowClosing(WindowEvent e) {closeShowHelp();}
    /**
     * Only Escape hides the window; other keys are ignored.
     */
    public void this_keyPressed(KeyEvent e){
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE) {
            closeShowHelp();
        }
    }
}
