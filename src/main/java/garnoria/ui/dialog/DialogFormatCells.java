/*
 * Builds and runs the modal cell-format dialog, a tabbed window holding six tab panels (number,
 * alignment, font, border, patterns, protection) over a working CellFormatSource. The constructor
 * creates the tabs through GarnoRiaDialogs with this dialog as their owner and lays out the
 * window. It then has every tab load the incoming format and swaps in a fresh CellFormatSource,
 * which tab listeners such as the alignment tab's write each edit into and which
 * getCellFormatSource hands back. Localized titles are applied after layout, and the last chosen
 * tab is kept in a static field so a later dialog opens on it unless activeTab pins one tab.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import garnoria.GarnoRia;
import garnoria.cellformat.CellFormatBorderSource;
import garnoria.cellformat.CellFormatSource;
import garnoria.ui.BorderPreviewPanel;

public class DialogFormatCells extends JDialog implements TDialog{
	/**
	 * Filled by initDialog from the requested width and height together with the button and
	 * spacing sizes below.
	 */
	private int dialogWidth; //默认为435
	private int dialogHeight; //默认为380
	private int tabWidth;
	private int tabHeight;
	private int confirmHeight;
	private int buttonStartX;
	private int buttonWidth = 75;
	private int buttonHeight = 20;
	private int spacingWidht = 3;
	CellFormatSource cellFormatSource;

	JPanel mainPanel = new JPanel(); 
	public static final int NUMBER_TAB_INDEX = 0;
	public static final int ALIGNMENT_TAB_INDEX = 1;
	public static final int FONT_TAB_INDEX = 2;
	public static final int BORDER_TAB_INDEX = 3;
	public static final int PATTERN_TAB_INDEX = 4;
	public static final int PROTECTION_TAB_INDEX = 5;
	DialogFormatCellsNumberTab numberTab; 
	DialogFormatCellsAlignmentTab alignmentTab;
	DialogFormatCellsFontTab fontTab;
	DialogFormatCellsBorderTab borderTab;
	DialogFormatCellsPatternsTab patternsTab;
	DialogFormatCellsProtectionTab protectionTab;
	/**
	 * Static, so the tab last selected in any instance carries over to every later one;
	 * stateChanged keeps it current and the constructor restores it.
	 */
	private static int lastTabIndex = 0;
	/**
	 * Set only by the OK button; call and Cancel reset it to false.
	 */
	public boolean isOkButton = false;
									
	JPanel tabPanel = new JPanel();
	TCButton okBtn = new TCButton();
	TCButton cancelBtn = new TCButton();
	TCButton helpBtn = new TCButton();
	JTabbedPane tabbedPane = new JTabbedPane();
	public Locale currentLocale;
	/**
	 * Steps run in a fixed order: init must create the tab panels before jbInit adds them to the
	 * tabbed pane, and setChangeMenu and activeTab need the six tabs already added because they
	 * address them by index. An activeTabIndex outside the tab range leaves every tab enabled;
	 * isOneCell picks the border preview mode.
	 */
	public DialogFormatCells( CellFormatSource cellFormatSource, Integer activeTabIndex, boolean isOneCell) {
		super( GarnoRia.frame, true);
		this.cellFormatSource = cellFormatSource;
		currentLocale = MainResource.getLocale();
		init();
		initDialog( 435, 380);
		setSize( dialogWidth, dialogHeight);
		try {
			jbInit();
		} catch( Exception e) {
		}
		initConfig( cellFormatSource);
		setChangeMenu();
		// The remembered tab is selected first; activeTab then overrides it only when
		// activeTabIndex names an existing tab.
		tabbedPane.setSelectedIndex( lastTabIndex);
		activeTab( activeTabIndex);
		borderTab.setMode( isOneCell ? BorderPreviewPanel.NORMAL_MODE : BorderPreviewPanel.EXTEND_MODE);
	}

	private void jbInit() throws Exception{
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle( "garnoria/bundle/DialogFormatCellsBundle", MainResource.getLocale());

		setTitle( bundle.getString("Title"));
		setResizable( false);
		addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				this_keyReleased(e);
			}
		});
		GarnoRia.getGarnoRia();
		setLocationRelativeTo( GarnoRia.frame);

		tabPanel.setLayout( null);

		// OK, Cancel and Help sit in a row at x 125, 225 and 325, each 90 wide with 10-pixel gaps,
		// on y 323, just below the tab panel, which spans y 4 to 322.
		okBtn.setBounds(new Rectangle( 125, 323, 90, 20));	
		okBtn.setText(bundle.getString("okBtn"));
		okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okBtn_actionPerformed(e);
			}
		});
		cancelBtn.setBounds( new Rectangle( 225, 323, 90, 20));
		cancelBtn.setText(bundle.getString("cancelBtn"));
		cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed( ActionEvent e) {
				cancelBtn_actionPerformed(e);
			}
		});
		helpBtn.setText(bundle.getString("help"));
		helpBtn.setMnemonic('H');
		helpBtn.setBounds(new Rectangle(325, 323, 90, 20));
		helpBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				helpBtn_actionPerformed(e);
			}

		});

		tabbedPane.setBounds( new Rectangle( 14, 5, 398, 306));
		// Tabs are added in the order of the tab index constants, which setChangeMenu relies on;
		// these placeholder titles are replaced there by localized ones.
		tabbedPane.addTab    ("numberTab", null, numberTab);		
		tabbedPane.addTab    ("alignmentTab", null, alignmentTab);
		tabbedPane.addTab    ("fontTab", null, fontTab);
		tabbedPane.addTab    ("borderTab", null, borderTab);
		tabbedPane.addTab    ("patternsTab", null, patternsTab);
		tabbedPane.addTab    ("protectionTab", null, protectionTab);
		tabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				DialogFormatCells.this.stateChanged(e);
			}
		});

		mainPanel.add( cancelBtn, null);
		mainPanel.add( okBtn, null);
		mainPanel.add( helpBtn, null);
		mainPanel.add( tabPanel, null);
		tabPanel.add( tabbedPane, null);
		
		tabPanel.setBounds( new Rectangle( 3, 4, 416, 318));
		getContentPane().add( mainPanel, BorderLayout.CENTER);
		
		mainPanel.setLayout( null);
	}

	public void visible() {
		this.setVisible(true);

	}

	/**
	 * Reopens an existing instance: args[0] is the CellFormatSource to load, args[1] an Integer
	 * tab index for activeTab, and args[2] a Boolean that is true for a single cell.
	 */
	public void call(Object[] args) {
		this.isOkButton = false;
		this.initConfig((CellFormatSource)args[0]);
		activeTab(((Integer)args[1]).intValue());
		borderTab.setMode(((Boolean)args[2]).booleanValue()?BorderPreviewPanel.NORMAL_MODE:BorderPreviewPanel.EXTEND_MODE);

		setChangeMenu();
		this.setVisible(true);
	}

	// 初始化
	void init() {
		numberTab = (DialogFormatCellsNumberTab)GarnoRiaDialogs.showDialog("DialogFormatCellsNumberTab", new Object[] { this }); 
		alignmentTab = (DialogFormatCellsAlignmentTab)GarnoRiaDialogs.showDialog("DialogFormatCellsAlignmentTab", new Object[] { this });
		fontTab = (DialogFormatCellsFontTab)GarnoRiaDialogs.showDialog("DialogFormatCellsFontTab", new Object[] { this });
		borderTab = (DialogFormatCellsBorderTab)GarnoRiaDialogs.showDialog("DialogFormatCellsBorderTab", new Object[] { this });
		patternsTab = (DialogFormatCellsPatternsTab)GarnoRiaDialogs.showDialog("DialogFormatCellsPatternsTab", new Object[] { this });
		protectionTab = (DialogFormatCellsProtectionTab)GarnoRiaDialogs.showDialog("DialogFormatCellsProtectionTab", new Object[] { this });
	}
	
	// 初始化dialog窗口
	void initDialog( int width, int height) {
		dialogWidth = width;
		dialogHeight = height;
		tabWidth = width - ( spacingWidht * 2 + 9 );
		tabHeight = height - ( buttonHeight * 2 + spacingWidht * 3 + 7 );
		confirmHeight = height - tabHeight - spacingWidht * 2 - 15;
		buttonStartX = tabWidth - ( buttonWidth * 2 + spacingWidht * 2 ) + 4;
	}

	// OK按钮
	void okBtn_actionPerformed(ActionEvent e) {
		this.isOkButton = true;
		numberTab.keyPressedEnter();
		this.dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}

	// 取消按钮
	void cancelBtn_actionPerformed(ActionEvent e) {
		this.isOkButton = false;
		this.dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}

	// 帮助按钮
	void helpBtn_actionPerformed(ActionEvent e) {
		String urlString = null;
		Component selectComponent = tabbedPane.getSelectedComponent();
		
		if ( selectComponent instanceof DialogFormatCellsNumberTab ) {
			urlString = "formatting_numbers-and-text.html";
		}
		else if ( selectComponent instanceof DialogFormatCellsAlignmentTab ) {
			urlString = "aligning-cell_contents.html";
		}
		else if ( selectComponent instanceof DialogFormatCellsFontTab ) {
			urlString = "formatting-fonts.html";
		}
		else if ( selectComponent instanceof DialogFormatCellsBorderTab ) {
			urlString = "working-with-border.html";
		}
		else if ( selectComponent instanceof DialogFormatCellsPatternsTab ) {
			urlString = "using-fill-effects.html";
		}
		this.dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		GarnoRiaDialogs.showHelp( urlString);
	}

	// 初始化配置信息
	public void initConfig( CellFormatSource cellFormatSource) {
		if ( cellFormatSource != null )
			cellFormatSource.setChangeFlags(false);
		numberTab.initConfig( cellFormatSource);
		alignmentTab.initConfig( cellFormatSource);
		fontTab.initConfig( cellFormatSource);
		borderTab.initConfig( cellFormatSource);
		patternsTab.initConfig( cellFormatSource);
		protectionTab.initConfig( cellFormatSource);
		this.cellFormatSource = new CellFormatSource();
		this.cellFormatSource.setCellFormatBorderSource( cellFormatSource.getCellFormatBorderSource());
		this.cellFormatSource.cellFormatFlag = 0;
		CellFormatBorderSource border = this.cellFormatSource.getCellFormatBorderSource();
		if ( border != null )
			border.resetFlag();
	}

	// 得到CellFormat对象
	public CellFormatSource getCellFormatSource() {
		return cellFormatSource;
	}

	/**
	 * Stores every tab switch in the static lastTabIndex, including selections made by code such
	 * as activeTab.
	 */
	public void stateChanged( ChangeEvent e) {
		lastTabIndex = tabbedPane.getSelectedIndex();
	}
	
	/**
	 * Escape clicks Cancel; Enter clicks the TCButton the event came from, or OK for any other
	 * source.
	 */
	void this_keyReleased(KeyEvent e) {
		e.getKeyCode();
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			cancelBtn.doClick();
		} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (e.getSource() instanceof TCButton) {
				((TCButton)e.getSource()).doClick();
			} else {
				okBtn.doClick();
			}
		}
	}
	
	/**
	 * An index outside 0 to tabCount-1, such as -1, enables all tabs and keeps the current
	 * selection; a valid one, such as 3, selects that tab and disables the five others, so only
	 * the border tab can be used.
	 */
	public void activeTab( int index) {
		int tabSize = tabbedPane.getTabCount();
		if ( index < 0 || tabSize <= index ) {
			for ( int i = 0; i < tabSize; i++ )
				tabbedPane.setEnabledAt( i, true); 
		}
		else {
			for ( int i = 0; i < tabSize; i++ ) {
				if ( index == i ) {
					tabbedPane.setEnabledAt( i, true);
					tabbedPane.setSelectedIndex( i);
				}
				else
					tabbedPane.setEnabledAt( i, false); 
			}
		}
	}
	
	/**
	 * Reloads the bundle for the current locale on each call, so a locale change since
	 * construction shows up here; the tab titles are set by the index constants, then each tab
	 * refreshes its own texts.
	 */
	void setChangeMenu() {
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle( "garnoria/bundle/DialogFormatCellsBundle", MainResource.getLocale());

		this.setTitle( bundle.getString("Title"));
		tabbedPane.setTitleAt(NUMBER_TAB_INDEX, bundle.getString("Number"));
		tabbedPane.setTitleAt(ALIGNMENT_TAB_INDEX, bundle.getString("Alignment"));
		tabbedPane.setTitleAt(FONT_TAB_INDEX, bundle.getString("Font"));
		tabbedPane.setTitleAt(BORDER_TAB_INDEX, bundle.getString("Border"));
		tabbedPane.setTitleAt(PATTERN_TAB_INDEX, bundle.getString("Patterns"));
		tabbedPane.setTitleAt(PROTECTION_TAB_INDEX, bundle.getString("Protection"));
		fontTab.setChangeMenu();
		patternsTab.setChangeMenu();
		alignmentTab.setChangeMenu();
		borderTab.setChangeMenu();
		numberTab.setChangeMenu();
		protectionTab.setChangeMenu();
	}	
}
