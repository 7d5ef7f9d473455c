/*
 * Shows a modal dialog that looks up Hanja candidates for a Hangul word and lets the user pick
 * one, change it or skip it. The constructor builds the widgets in jbInit. setConfig then picks a
 * lookup source: a local HanjaDictionary if one can be built, otherwise an RMI RemoteHanjaServer
 * named in HanjaClient's config file. It then runs searchForHanjaAndShow, which fills the list
 * from getHanjaString or shows the no-suggestions text. Change and Ignore fetch the next word from
 * getNextWordToChange and search again. The hooks that edit text, fetch the next word and show
 * messages have empty bodies in this class. The radio buttons only record a display style.
 */
package com.dormedor.hanja;

import com.dormedor.Debug;
import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.rmi.Naming;
import java.rmi.RemoteException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.openjoffice.util.ResourceBundle;

/**
 * Acts as its own listener for buttons, list selection, keys, focus and mouse. The buttons also
 * carry anonymous listeners from jbInit, whose targets are empty methods.
 */
public class DialogHanjaHangulConversion extends JDialog
	implements ActionListener, ListSelectionListener, KeyListener, FocusListener, MouseListener {
	public JLabel lblSuggestingFor = new JLabel();
	public TITextField tfSuggestingFor = new TITextField();
	public JLabel lblChangeTo = new JLabel();
	public TITextField tfChangeTo = new TITextField();
	public JLabel lblSuggestions = new JLabel();
	protected JList lstSuggestions;
	protected JScrollPane scrPneSuggestions;
	public TCButton btnChange = new TCButton();
	public TCButton btnIgnore = new TCButton();
	public TCButton btnClose = new TCButton();
	public TCButton btnHelp = new TCButton();
	
	/**
	 * The word currently being looked up. getHanjaString may shorten it, and actionChange and
	 * actionIgnore replace it with the result of getNextWordToChange.
	 */
	protected String firstWord;
	/**
	 * startWordIndex and endWordIndex bracket firstWord in the caller's text. Each shortening in
	 * getHanjaString resets endWordIndex to startWordIndex + firstWord.length().
	 */
	protected int startWordIndex;
	protected int endWordIndex;
	protected String stringForSuggesting;
	protected String stringToChange;
	
	/**
	 * These focus flags are set by focusGained and read by keyPressed to decide what Enter does.
	 */
	boolean isBtnChangeFocusGained;
	boolean isBtnIgnoreFocusGained;
	boolean isBtnCloseFocusGained;
  /**
   * Set only when no local dictionary could be created; getHanjaString uses it whenever isLocal is
   * false.
   */
  RemoteHanjaServer remoteServer;
	/**
	 * Keeps the end index given to the constructor, because getHanjaString moves endWordIndex when
	 * it shortens the word.
	 */
	protected int backupEndWordIndex;
	/**
	 * True only after the last search found candidates. It gates Change from the button, from
	 * Enter and from a double press on the list.
	 */
	boolean isPossibleToChange;
	String backupExceptString;
  /**
   * Resolved by the locale from MainResource; the locale-specific Bundle classes supply the keys
   * read with getString.
   */
  java.util.ResourceBundle bundle = ResourceBundle.getBundle(
										"com/dormedor/hanja/DialogHanjaHangulConversionBundle", 
										MainResource.getLocale());

  
  /**
   * Values stored in displayType by the three radio buttons; Hanja is both the default and the
   * preselected button.
   */
  public static final byte DISPLYTYPE_HANJA   = 1;
  public static final byte DISPLYTYPE_HANGUL_HANJA= 2;
  public static final byte DISPLYTYPE_HANJA_HANGUL= 3;
  public byte displayType = DISPLYTYPE_HANJA;
  
	/**
	 * word is the text to convert, and startIndex and endIndex are its position in the caller's
	 * text. The order of calls matters: jbInit creates lstSuggestions before setConfig fills it
	 * and addListeners attaches to it. The first search therefore runs before this dialog listens
	 * to the list.
	 */
	public DialogHanjaHangulConversion(Frame frame, String word, int startIndex,
									   int endIndex) 
	{
		super(frame);
		firstWord = word;
		startWordIndex = startIndex;
		endWordIndex = endIndex;
		backupEndWordIndex = endIndex;
		
		try {
			jbInit();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		setConfig();
		addListeners();
		setLocationRelativeTo(this);
		setResizable(false);
		lstSuggestions.requestFocus(true);
	}

	/**
	 * Places every widget at fixed pixel positions in a null layout on a 480x344 dialog, with
	 * labels taken from bundle. An exception here is only printed by the constructor.
	 */
	void jbInit() throws Exception {
		
    border1 = BorderFactory.createEtchedBorder(
                                                      Color.white,
                                                      new Color(142, 142, 142)
                                                      );
    titledBorder1 = new TitledBorder(border1, bundle.getString("displayType"));
                             
		setTitle(bundle.getString("title"));
		setModal(true);
		setSize(new Dimension(480, 344));
		lblSuggestingFor.setText(bundle.getString("suggestingFor"));
		lblSuggestingFor.setBounds(new Rectangle(14, 16, 96, 20));
		getContentPane().setLayout(null);
		tfSuggestingFor.setBounds(new Rectangle(112, 16, 214, 28));
		tfSuggestingFor.setEditable(false);
		lblChangeTo.setText(bundle.getString("changeTo"));
		lblChangeTo.setDisplayedMnemonic('T');
		lblChangeTo.setBounds(new Rectangle(14, 56, 96, 20));
		// T is the focus accelerator that jumps to this field; the label shows the same letter as
		// its mnemonic.
		tfChangeTo.setFocusAccelerator('T');
		tfChangeTo.setBounds(new Rectangle(112, 56, 214, 30));
		lblSuggestions.setText(bundle.getString("suggestions"));
		lblSuggestions.setDisplayedMnemonic('G');
		lblSuggestions.setBounds(new Rectangle(14, 90, 96, 20));
    lstSuggestions = new JList<>();
    scrPneSuggestions = new JScrollPane(lstSuggestions, 
                                     ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, 
                                     ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED); 
		scrPneSuggestions.setBounds(new Rectangle(112, 90, 214, 160));
    
    pnlDisplayStyle.setBorder(titledBorder1);
    pnlDisplayStyle.setOpaque(false);
    pnlDisplayStyle.setBounds(new Rectangle(12, 258, 320, 50));
    pnlDisplayStyle.setLayout(null);
    rdoHanja.setHorizontalAlignment(SwingConstants.CENTER);
    // Preselected to match the initial displayType value.
    rdoHanja.setSelected(true);
    rdoHanja.setText(bundle.getString("hanja"));
    rdoHanja.setBounds(new Rectangle(6, 20, 66, 20));
    // Each radio handler writes its style constant into displayType when that button is chosen.
    rdoHanja.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rdoHanja_actionPerformed(e);
      }
    });
    
    rdoHangulHanja.setHorizontalAlignment(SwingConstants.CENTER);
    rdoHangulHanja.setText(bundle.getString("hangulHanja"));
    rdoHangulHanja.setBounds(new Rectangle(76, 21, 113, 20));
    rdoHangulHanja.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rdoHangulHanja_actionPerformed(e);
      }
    });
    
    rdoHanjaHangul.setHorizontalAlignment(SwingConstants.CENTER);
    rdoHanjaHangul.setText(bundle.getString("hanjaHangul"));
    rdoHanjaHangul.setBounds(new Rectangle(198, 20, 114, 20));
    rdoHanjaHangul.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rdoHanjaHangul_actionPerformed(e);
      }
    });
    
		btnChange.setBounds(new Rectangle(342, 16, 110, 20));
		btnChange.setMnemonic('C');
		btnChange.setText(bundle.getString("change"));
		// These anonymous listeners call empty methods; the real button handling is
		// actionPerformed, which addListeners registers.
		btnChange.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnChange_actionPerformed(e);
			}
		});
		btnIgnore.setBounds(new Rectangle(342, 44, 110, 20));
		btnIgnore.setMnemonic('I');
		btnIgnore.setText(bundle.getString("ignore"));
		btnIgnore.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnIgnore_actionPerformed(e);
			}
		});
		btnClose.setBounds(new Rectangle(342, 72, 110, 20));
		btnClose.setText(bundle.getString("close"));
		btnClose.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnClose_actionPerformed(e);
			}
		});
		btnHelp.setBounds(new Rectangle(342, 100, 110, 20));
		btnHelp.setMnemonic('H');
		btnHelp.setText(bundle.getString("help"));
		btnHelp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnHelp_actionPerformed(e);
			}
		});
    tfSuggestingFor.setBackground(Color.white);
		tfSuggestingFor.setFont(new java.awt.Font("Monospaced", 0, 18));
		tfChangeTo.setBackground(Color.white);
		tfChangeTo.setFont(new java.awt.Font("Monospaced", 0, 24));
    // Read-only: its text changes only through list selection, setStringForSuggesting or
    // setNoSuggestion.
    tfChangeTo.setEditable(false);
		lstSuggestions.setFont(new java.awt.Font("Monospaced", 0, 24));
		lstSuggestions.setRequestFocusEnabled(true);
		lstSuggestions.requestFocus();
		lstSuggestions.setBounds(new Rectangle(135, 95, 139, 154));
		lstSuggestions.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				lstSuggestions_mousePressed(e);
			}
		});
		getContentPane().add(lblSuggestingFor, null);
		getContentPane().add(lblChangeTo, null);
		getContentPane().add(lblSuggestions, null);
    
    getContentPane().add(pnlDisplayStyle, null);
    pnlDisplayStyle.add(rdoHanjaHangul, null);
    pnlDisplayStyle.add(rdoHanja, null);
    pnlDisplayStyle.add(rdoHangulHanja, null);
    
		getContentPane().add(btnHelp, null);
		getContentPane().add(btnChange, null);
		getContentPane().add(btnIgnore, null);
		getContentPane().add(btnClose, null);
		getContentPane().add(tfSuggestingFor, null);
		getContentPane().add(scrPneSuggestions, null);
		getContentPane().add(tfChangeTo, null);
    
    // Grouping makes the three radio buttons mutually exclusive.
    bntGroup.add(rdoHanja);
    bntGroup.add(rdoHangulHanja);
    bntGroup.add(rdoHanjaHangul);
	}
  
  /**
   * Runs after setConfig, so the initial setListData and setSelectedIndex calls happen before
   * valueChanged, the key handler and the focus handler are attached.
   */
  private void addListeners(){
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowOpened(WindowEvent e) 
			{
				this_windowOpened(e);
			}
		});
		addKeyListener(this);
		lstSuggestions.addKeyListener(this);
		
		lstSuggestions.addListSelectionListener(this);
		lstSuggestions.addMouseListener(this);
		
		btnChange.addActionListener(this);
		btnIgnore.addActionListener(this);
		btnClose.addActionListener(this);
		btnHelp.addActionListener(this);
		btnChange.addFocusListener(this);
		btnClose.addFocusListener(this);
		tfChangeTo.addFocusListener(this);
		tfSuggestingFor.addFocusListener(this);
		lstSuggestions.addFocusListener(this);
  }
  
  	/**
  	 * Requests list focus again once the window is showing, since focus requests made before a
  	 * window is visible may not take effect.
  	 */
  	void this_windowOpened(WindowEvent e) 
    {
      lstSuggestions.requestFocus();
    }
    
    /**
     * True when a HanjaDictionary could be constructed; getHanjaString then looks up locally
     * instead of through remoteServer.
     */
    private boolean isLocal= false;
    HanjaDictionary hd = null;
    private JPanel pnlDisplayStyle = new JPanel();
    private Border border1;
    private TitledBorder titledBorder1;
    private JRadioButton rdoHanja = new JRadioButton();
    private JRadioButton rdoHangulHanja = new JRadioButton();
    private JRadioButton rdoHanjaHangul = new JRadioButton();
    private ButtonGroup bntGroup = new ButtonGroup();
  	public void setConfig(){
    	try{

				HanjaClient client = new HanjaClient();
				String IPAddress = null;
				String portNo = null;

				// use the local dictionary if available, otherwise the RMI server from the config file
				try{
					hd = new HanjaDictionary();
                	// A constructor that returns never yields null, so reaching this line means
                	// local mode.
                	if(hd != null) isLocal = true;
           		} catch (Exception e) {
					if (client.readConfigFile()) {
            			IPAddress = client.getIPAddress();
            			portNo = client.getPortNo();
						String url = new StringBuffer("rmi://").append(IPAddress)
                          		.append(":").append(portNo).append("/THS").toString();
						remoteServer = (RemoteHanjaServer) Naming.lookup(url);
                  	} else 
              			throw new IOException(client.getMessage());
           		}
				searchForHanjaAndShow();
			} catch( RemoteException e) {
				showMessage();
			} catch( Exception e ) {
				showNotFoundConfigFileMessage();
			}
    }
    
		/**
		 * A null firstWord, which getNextWordToChange returns in this class, disposes the dialog.
		 * backupFirstWord keeps the word from before getHanjaString may shorten it. As a result,
		 * the no-suggestion view shows the full word, while the found view shows the shortened
		 * word that matched.
		 */
		public void searchForHanjaAndShow() throws RemoteException
		{
			Debug.outn(new StringBuffer()
					   .append("this.firstWord: ")
					   .append(firstWord).toString());
			
			String backupFirstWord = "";
			
			if ( firstWord == null ) {
				dispose();
				return;
			} else {
				backupFirstWord = firstWord;
			}
			
			RemoteHanja hanja = getHanjaString();
			if ( hanja != null ) {
				isPossibleToChange = true;             
				setStringForSuggesting(firstWord, hanja);
			}
			else {
				isPossibleToChange = false;
				setNoSuggestion(backupFirstWord);
			}
		}
		
        /**
         * Shows the matched word, fills the list from hanja.getHanjas(), preselects the first
         * candidate and enables Change. Any exception, for example from elementAt(0) on an empty
         * candidate vector, is caught with no action.
         */
        public void setStringForSuggesting(
                                           String stringForSuggesting,
                                           RemoteHanja hanja) 
        {
              try {
                    tfSuggestingFor.setText(stringForSuggesting);
                    lstSuggestions.setListData(hanja.getHanjas());
                    lstSuggestions.setSelectedIndex(0);
                    // Set directly because on the first search valueChanged is not yet registered,
                    // so selecting index 0 would not copy it.
                    tfChangeTo.setText(
                                       String.valueOf(hanja.getHanjas().elementAt(0)));
                    btnChange.setEnabled(true);
              } catch (RemoteException e) {
                
              } catch (Exception e) {
                
              }
        }
        
		/**
		 * Shows the localized noSuggestions entry as the only list item and puts the unconverted
		 * word in both fields. Disabling Change matches isPossibleToChange being false.
		 */
		public void setNoSuggestion(String word) {
			String[] items = { bundle.getString("noSuggestions") };
			lstSuggestions.setListData(items);
			tfSuggestingFor.setText(word);
			// Must come after setListData, which clears the selection; once listeners are
			// attached, that lets valueChanged overwrite tfChangeTo.
			tfChangeTo.setText(word);
			btnChange.setEnabled(false);
		}
		
		/**
		 * Looks up firstWord locally or remotely. On a miss with more than two characters, it
		 * drops the last character and recurses. Trace: a five-character word with no entry is
		 * retried at four, three and then two characters; a miss at two returns null. Any
		 * exception returns null. The shortened firstWord stays in the field after return.
		 */
		public RemoteHanja getHanjaString(){
      		try {
				RemoteHanja hanja = null;
            	if (isLocal) {
                  hanja = hd.getHanja(firstWord);
                }else {
                  hanja = remoteServer.getHanja(firstWord);
                }
                
				// no match: retry with the last character dropped
				if( hanja == null && firstWord.length() > 2 ) {
					firstWord = firstWord.substring(0, firstWord.length() -1 );
					// For example, startWordIndex 10 and a shortened word of 3 characters give
					// endWordIndex 13.
					endWordIndex = startWordIndex + firstWord.length();
					hanja = getHanjaString();
				}
                
                return hanja;
            } catch (RemoteException e) {
              return null;
            } catch (Exception ex) {
              return null;
            }
		}
		/**
		 * Returns true only when word equals one of the fixed short Hangul strings listed here.
		 * The match is on the whole string, so a longer word that contains one returns false. A
		 * null word throws NullPointerException.
		 */
		protected boolean isExceptWord(String word) {
			
			if ( (word.equals("은")) || (word.equals("는")) || (word.equals("을")) ||
				(word.equals("의")) || (word.equals("이")) || (word.equals("에")) ||
				(word.equals("로")) || (word.equals("과")) || (word.equals("와")) ||
				(word.equals("를")) || (word.equals("이")) || (word.equals("로")) ||
				(word.equals("가")) || (word.equals("한")) || (word.equals("도")) ||
				(word.equals("라")) || (word.equals("할")) || (word.equals("하는")) ||
				(word.equals("이니")) || (word.equals("등이")) || (word.equals("이요")) ||
				(word.equals("으로")) || (word.equals("하여")) || (word.equals("이란")) ||
				(word.equals("이므로")) || (word.equals("이니라")) || (word.equals("이어서")) ||
				(word.equals("이외의")) || (word.equals("고")) )
			{
				return true;
			}
			
			return false;
		}
		
        
        //empty hooks in this class
		public void changeToHanjaOrHangul() {
			
		}
        
		/**
		 * Returning null makes the following searchForHanjaAndShow dispose the dialog, so in this
		 * class Change and Ignore both close it.
		 */
		public String getNextWordToChange(int index) {
			return null;
		}
        
		public void showMessage() {
		}
		
		public void showNotFoundConfigFileMessage() {
		}
        
		public void showHelp() {
		}
        
        //methods for ( implements ActionListener )
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == btnChange) {
				if ( isPossibleToChange ) {
					actionChange();
				}
			}
			else if (e.getSource() == btnIgnore) {
				actionIgnore();
			}
			else if (e.getSource() == btnClose) {
				dispose();
			}
			else if (e.getSource() == btnHelp) {
				showHelp();
			}
		}
        
		/**
		 * Applies the change through the hook, then asks for the word starting just past the
		 * current one. For example, startWordIndex 4 with a 2-character firstWord gives index 6. A
		 * RemoteException from the new search is caught with no action, so showMessage is not
		 * called on this path.
		 */
		public void actionChange() {
			try {
				changeToHanjaOrHangul();
				int index = startWordIndex + firstWord.length();
				firstWord = getNextWordToChange(index);
				searchForHanjaAndShow();
			} catch (RemoteException e) {
        
			} catch (Exception ex) {
        
			}
		}
        
		/**
		 * Same flow as actionChange, but skips the change hook, so the selected candidate is not
		 * applied.
		 */
		public void actionIgnore() {
			try {
				int index = startWordIndex + firstWord.length();
				firstWord = getNextWordToChange(index);
				searchForHanjaAndShow();
			} catch (RemoteException e) {
        
			} catch (Exception ex) {
        
			}
		}
		
        //method for ( implements ListSelectionListener )
		public void valueChanged(ListSelectionEvent e) {
			
			// Keeps tfChangeTo equal to the selected item. With no selection, getSelectedValue
			// returns null, and String.valueOf turns that into the text null.
			if (e.getSource() == lstSuggestions) {
				tfChangeTo.setText(String.valueOf(lstSuggestions.getSelectedValue()));
			}
			
		}
		
        //methods for ( implements KeyListener )
		public void keyReleased(KeyEvent e) {
		}
        
        
		public void keyTyped(KeyEvent e) {
		}
        
        
		/**
		 * Enter changes when the Change focus flag is set and candidates exist; otherwise it goes
		 * to the Ignore branch, and then to Close. Escape always disposes. Both the dialog and the
		 * list send keys here.
		 */
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER )
			{
				if (btnChange.isEnabled() && isBtnChangeFocusGained
					&& isPossibleToChange) 
				{
					actionChange();
				} 
				else if(btnIgnore.isEnabled() && btnIgnore.isEnabled()) {
					actionIgnore();
				} else if ( isBtnCloseFocusGained ) { 
					dispose();
				}
			} else if ( e.getKeyCode() == KeyEvent.VK_ESCAPE ) {
				dispose();
			}
			
		}
		
		
        //methods for ( implements FocusListener )
		public void focusGained(FocusEvent e) {
			// Focus on Change, either text field or the list all count as Change focus, so Enter
			// pressed in the list performs Change.
			if (e.getSource() == btnChange || e.getSource() == tfChangeTo 
                || e.getSource() == tfSuggestingFor || e.getSource() == lstSuggestions) 
            {
				isBtnChangeFocusGained = true;
			} else if (e.getSource() == btnIgnore) {
				isBtnIgnoreFocusGained = true;
			} else if (e.getSource() == btnClose) {
				isBtnCloseFocusGained = true;
			}  
			else {
				isBtnChangeFocusGained = false;
			}
			
		}
        
        
		public void focusLost(FocusEvent e) {
		}
		
        
        //methods for ( implements MouseListener )
		public void mousePressed(MouseEvent e) {
			// getClickCount counts rapid presses, so a double press on a list item acts as Change
			// when candidates exist.
			if ( e.getClickCount() == 2 && isPossibleToChange) {
				actionChange();
			}
		}
		public void mouseClicked(MouseEvent e) { }
		public void mouseReleased(MouseEvent e) {	}
		public void mouseEntered (MouseEvent e) {	}
		public void mouseExited( MouseEvent e) { }
		
		
		/**
		 * These are the targets of jbInit's anonymous listeners and do nothing; button behaviour
		 * lives in actionPerformed.
		 */
		void btnChange_actionPerformed(ActionEvent e) {
		
		}

		void btnIgnore_actionPerformed(ActionEvent e) {
		
		}

		void btnClose_actionPerformed(ActionEvent e) {
		
		}

        
		void btnHelp_actionPerformed(ActionEvent e) {
		}
        
		void lstSuggestions_mousePressed(MouseEvent e) {
		
		}

		void btnHanjaHangul_actionPerformed(ActionEvent e) {

		}

		void btnHangulHanja_actionPerformed(ActionEvent e) {

		}

    /**
     * The radio handlers only record the style in displayType; none of them refreshes the list or
     * the text fields.
     */
    void rdoHanja_actionPerformed(ActionEvent e) {
      displayType = DISPLYTYPE_HANJA;
    }

    void rdoHangulHanja_actionPerformed(ActionEvent e) {
      displayType = DISPLYTYPE_HANGUL_HANJA;
    }

    void rdoHanjaHangul_actionPerformed(ActionEvent e) {
      displayType = DISPLYTYPE_HANJA_HANGUL;
    }

}
