/*
 * Modal dialog that steps through the spelling errors served by a SpellCheckerConnectorInterface,
 * one at a time. setVisible(true) runs prepareSpellCheckInfo, which asks the connector for an
 * error vector and shows the entry at the connector's current index. Each action button calls the
 * matching connector operation. When that call returns false, the dialog loads the next
 * paragraph's vector, and when none remains it clears its fields and closes. The connector owns
 * the position, while dialogVector holds the entries that position indexes.
 */
package com.dormedor.jspell;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;
import com.dormedor.help.ProcessorHelp;
import com.dormedor.message.Message;
import com.dormedor.message.MessagePane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import org.openjoffice.util.ResourceBundle;

public class DialogSpellCheck extends JPanel {

	/**
	 * The window that is actually shown; its content is dlgPanel, and this panel's setVisible and
	 * dispose act on it.
	 */
	public JDialog dlg;

	public JPanel dlgPanel = new JPanel();

	private BorderLayout borderLayout1 = new BorderLayout();

	private JPanel bodyPanel = new JPanel();

	private GridBagLayout gridBagLayout1 = new GridBagLayout();

	private TITextField txfWrongWord = new TITextField();

	private TCButton btnClose = new TCButton();

	private JLabel lblSuggest = new JLabel();

	/**
	 * Holds the replacement word that Replace, Replace All and Add New Word send. It is refilled
	 * from the first suggestion or from a clicked list row.
	 */
	TITextField txfSuggest = new TITextField();

	private JLabel lblSuggestList = new JLabel();

	private TCButton btnIgnore = new TCButton();

	private TCButton btnIgnoreAll = new TCButton();

	private TCButton btnReplaceAll = new TCButton();

	private TCButton btnReplace = new TCButton();

	private TCButton btnAddNewWord = new TCButton();

	private TCButton btnHelp = new TCButton();

	DefaultListModel listModel = new DefaultListModel();

	JList lstSuggest = new JList(listModel);

	private JScrollPane scpSuggest = new JScrollPane(lstSuggest);

	/**
	 * Every action and the display path dereference this, so it must be non-null from construction
	 * on.
	 */
	SpellCheckerConnectorInterface spellCheckerConnecterInterface = null;

	SpellCheckCommonErrorInfo spellCheckCommonErrorInfo;
	/**
	 * SpellCheckCommonErrorInfo entries for the current paragraph, indexed by the connector's
	 * getDialogVectorIndex. It is null until hasError or prepareSpellCheckInfo fetches a vector.
	 */
	Vector dialogVector=null;

	/**
	 * Only processNoMoreErrors sets this. So it tells a run that used up all errors apart from one
	 * closed early by the user.
	 */
	boolean spellCheckFinished = false;

	java.util.ResourceBundle bundleDialog = ResourceBundle.getBundle("com/dormedor/jspell/bundle/DialogSpellCheckBundle",MainResource.getLocale());
	java.util.ResourceBundle bundleCommon = ResourceBundle.getBundle("com/dormedor/CommonBundle",MainResource.getLocale());

	private Border border1;

	/**
	 * Title for the completion message box; a null title argument leaves the initial value.
	 */
	String optionPaneTitle = "";

	/**
	 * The parent may be the frame itself or any component inside one. getAncestorOfClass finds the
	 * enclosing Frame, and a null result gives a dialog without a frame owner.
	 */
	public DialogSpellCheck(Component paramParent,SpellCheckerConnectorInterface spellCheckerConnecterInterface, String title) {
		Frame parentFrame;
		if (paramParent instanceof Frame) {
			parentFrame = (Frame) paramParent;
		} else {
			parentFrame = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, paramParent);
		}
		dlg = new JDialog(parentFrame);
		
		if (title != null) {
			this.optionPaneTitle = title;
		}

		spellCheckFinished = false;

		this.spellCheckerConnecterInterface = spellCheckerConnecterInterface;

		// Any exception thrown while building the layout is discarded, and the sizing below still
		// runs.
		try {
			jbInit();
		} catch (Exception e) {
		}
		// With the null layout nothing reflows, so the size is fixed to fit the absolute bounds.
		// The right-most buttons end at x 584 (494 + 90), inside the 599 width.
		this.dlg.setSize(599, 242);
		this.dlg.setResizable(false);
		this.dlg.setLocationRelativeTo(paramParent);

	}

	void jbInit() throws Exception {
		this.dlg.setModal(true);
		this.dlg.setTitle(bundleDialog.getString("title"));
		// Key events go to the focused component rather than the dialog. Sharing one adapter
		// across all focusables lets Enter and Escape work wherever focus is.
		KeyAdapter keyAdapter = new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
		};
		this.dlg.addKeyListener(keyAdapter);
		Component[] focusables = { txfWrongWord, txfSuggest, lstSuggest, btnClose, btnIgnore,
				btnIgnoreAll, btnReplace, btnReplaceAll, btnAddNewWord, btnHelp };
		for (int i = 0; i < focusables.length; i++) {
			focusables[i].addKeyListener(keyAdapter);
		}

		this.dlg.addWindowListener(new WindowAdapter() {
			// 기존의 윈도우즈가 가지고 있는 오른쪽 상단의 X 버튼을 눌렀을 때의 처리방법
			public void windowClosing(WindowEvent e) {
				close();
			}
		});

		border1 = BorderFactory.createEtchedBorder(Color.white,
				new Color(148, 145, 140));
		dlgPanel.setLayout(borderLayout1);
		// The null layout means every child below depends on its explicit setBounds.
		bodyPanel.setLayout(null);
		txfWrongWord.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				txfWrongWord_actionPerformed(e);
			}
		});
		txfSuggest.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				txfSuggest_actionPerformed(e);
			}
		});

		// Typing re-enables Replace and Replace All, which makeupListData disables when an error
		// has no suggestion.
		txfSuggest.addKeyListener(new KeyListener() {

			public void keyTyped(KeyEvent e) {

				txfSuggest_keyTyped(e);
			}

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {

			}
		});

		lblSuggest.setText(bundleDialog.getString("wrongWord"));
		lblSuggest.setHorizontalAlignment(SwingConstants.RIGHT);
		lblSuggest.setDisplayedMnemonic('E');
		lblSuggestList.setText(bundleDialog.getString("suggestions"));
		lblSuggestList.setHorizontalAlignment(SwingConstants.RIGHT);
		lblSuggestList.setDisplayedMnemonic('L');

		btnClose.setMaximumSize(new Dimension(90, 20));
		btnClose.setMinimumSize(new Dimension(90, 20));
		btnClose.setPreferredSize(new Dimension(90, 20));
		btnClose.setActionCommand("close");
		btnClose.setText(bundleCommon.getString("btnOk"));
		btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnClose_actionPerformed();
			}
		});
		btnIgnore.setMaximumSize(new Dimension(110, 20));
		btnIgnore.setMinimumSize(new Dimension(110, 20));
		btnIgnore.setPreferredSize(new Dimension(110, 20));
		btnIgnore.setActionCommand("ignore");
		btnIgnore.setMargin(new Insets(0, 0, 0, 0));
		btnIgnore.setMnemonic('I');
		btnIgnore.setText(bundleDialog.getString("ignore"));
		btnIgnore.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnIgnore_actionPerformed();
			}
		});
		btnIgnoreAll.setMaximumSize(new Dimension(110, 20));
		btnIgnoreAll.setMinimumSize(new Dimension(110, 20));
		btnIgnoreAll.setPreferredSize(new Dimension(110, 20));
		btnIgnoreAll.setActionCommand("ignoreAll");
		btnIgnoreAll.setMargin(new Insets(0, 0, 0, 0));
		btnIgnoreAll.setMnemonic('G');
		btnIgnoreAll.setText(bundleDialog.getString("ignoreAll"));
		btnIgnoreAll.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnIgnoreAll_actionPerformed();
			}
		});
		btnReplace.setMaximumSize(new Dimension(110, 20));
		btnReplace.setMinimumSize(new Dimension(110, 20));
		btnReplace.setPreferredSize(new Dimension(110, 20));
		btnReplace.setActionCommand("replace");
		btnReplace.setMargin(new Insets(0, 0, 0, 0));
		btnReplace.setMnemonic('C');
		btnReplace.setText(bundleDialog.getString("replace"));
		btnReplace.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnReplace_actionPerformed();
			}
		});
		btnReplaceAll.setMaximumSize(new Dimension(110, 20));
		btnReplaceAll.setMinimumSize(new Dimension(110, 20));
		btnReplaceAll.setPreferredSize(new Dimension(110, 20));
		btnReplaceAll.setActionCommand("replaceAll");
		btnReplaceAll.setMargin(new Insets(0, 0, 0, 0));
		btnReplaceAll.setMnemonic('L');
		btnReplaceAll.setText(bundleDialog.getString("replaceAll"));
		btnReplaceAll.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnReplaceAll_actionPerformed();
			}
		});
		btnAddNewWord.setMaximumSize(new Dimension(110, 20));
		btnAddNewWord.setMinimumSize(new Dimension(110, 20));
		btnAddNewWord.setPreferredSize(new Dimension(110, 20));
		btnAddNewWord.setActionCommand("addNewWord");
		btnAddNewWord.setMargin(new Insets(0, 0, 0, 0));
		btnAddNewWord.setMnemonic('A');
		btnAddNewWord.setText(bundleDialog.getString("addNewWord"));
		btnAddNewWord.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnAddNewWord_actionPerformed();
			}
		});
		btnHelp.setMaximumSize(new Dimension(110, 20));
		btnHelp.setMinimumSize(new Dimension(110, 20));
		btnHelp.setPreferredSize(new Dimension(110, 20));
		btnHelp.setActionCommand("help");
		btnHelp.setMargin(new Insets(0, 0, 0, 0));
		btnHelp.setText(bundleCommon.getString("btnHelp"));
		btnHelp.setMnemonic('H');
		btnHelp.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnHelp_actionPerformed();
			}
		});
		bodyPanel.setBorder(border1);
		// Absolute grid: the text row sits at y 45–67, the list at y 75 with height 124, and the
		// action buttons step down by about 28 pixels from y 46.
		txfWrongWord.setBounds(new Rectangle(15, 15, 471, 22));
		lblSuggest.setBounds(new Rectangle(15, 47, 90, 18));
		lblSuggestList.setBounds(new Rectangle(15, 76, 90, 18));
		txfSuggest.setBounds(new Rectangle(113, 45, 254, 22));
		scpSuggest.setBounds(new Rectangle(113, 75, 254, 124));
		btnIgnore.setBounds(new Rectangle(376, 46, 110, 20));
		btnIgnoreAll.setBounds(new Rectangle(376, 75, 110, 20));
		btnReplace.setBounds(new Rectangle(376, 103, 110, 20));
		btnReplaceAll.setBounds(new Rectangle(376, 131, 110, 20));
		btnAddNewWord.setBounds(new Rectangle(376, 159, 110, 20));
		btnClose.setBounds(new Rectangle(494, 16, 90, 20));
		btnHelp.setBounds(new Rectangle(494, 159, 90, 20));
		bodyPanel.add(txfWrongWord, null);
		bodyPanel.add(btnClose, null);
		bodyPanel.add(lblSuggest, null);
		bodyPanel.add(lblSuggestList, null);
		bodyPanel.add(btnIgnore, null);
		bodyPanel.add(txfSuggest, null);
		bodyPanel.add(btnReplaceAll, null);
		bodyPanel.add(btnIgnoreAll, null);
		bodyPanel.add(btnReplace, null);
		bodyPanel.add(btnAddNewWord, null);
		bodyPanel.add(scpSuggest, null);
		bodyPanel.add(btnHelp, null);
		dlgPanel.add(bodyPanel, BorderLayout.CENTER);
		this.dlg.getContentPane().add(dlgPanel);

		// Swing does not close the window itself; the window listener's close() handles the X
		// button instead.
		this.dlg
				.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		// locationToIndex returns the nearest row, so a press below the last suggestion selects
		// the last one and copies it into the replacement field.
		MouseListener mouseListener = new MouseAdapter() {

			public void mousePressed(MouseEvent e) {
				int index = lstSuggest.locationToIndex(e.getPoint());
				lstSuggest.setSelectedIndex(index);
				txfSuggest
						.setText((String) lstSuggest.getSelectedValue());
			}
		};
		lstSuggest.addMouseListener(mouseListener);


	}

	/**
	 * Enter on a focused button clicks that button. Enter in either text field or the list clicks
	 * Replace. Escape runs close().
	 */
	final void this_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			Object obj = e.getSource();
			if (obj instanceof TCButton) {
				((TCButton) (obj)).doClick();
			} else {
				this.btnReplace.doClick();
			}
		} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			close();
		}
	}

	void txfWrongWord_actionPerformed(ActionEvent e) {
	}

	public void txfSuggest_keyTyped(KeyEvent e) {
		releaseButtonLock(true);
	}

	void txfSuggest_actionPerformed(ActionEvent e) {
	}





	/**
	 * Advances to the next paragraph that has errors and displays the entry at the connector's
	 * index. Returns false if no paragraph remains or its vector is null or empty; callers treat
	 * that as the end of the check.
	 */
	boolean findNextErrorVectorAndSetVector() {
		boolean isFind = this.spellCheckerConnecterInterface
				.hasNextParagraphWithError();
		if (isFind) {
			this.dialogVector=null;
			this.dialogVector=spellCheckerConnecterInterface.getNextErrorVector();
			if ((this.dialogVector!=null)&&(this.dialogVector.size()!=0)){
				showDialogContext();
				return true;
			}else{
				return false;
			}	
		} else {
			return false;
		}
	}

	/**
	 * All five action handlers share this pattern. A true result from the connector means the
	 * current vector still has an error at its new index, so it is redisplayed. Otherwise the next
	 * paragraph is tried, and if that fails too the run ends.
	 */
	void btnIgnore_actionPerformed() {
		// 오른쪽 상단의 IGNORE(무시) 처리 버튼	
		if (this.spellCheckerConnecterInterface.ignore()) {
			showDialogContext();
		} else if (this.findNextErrorVectorAndSetVector()) {
			
		} else {
			processNoMoreErrors();
		}

	}

	void btnIgnoreAll_actionPerformed() {
		// 오른쪽상단의 Ignore All(무시를 모두)
		
		if (this.spellCheckerConnecterInterface.ignoreAll()) {
			showDialogContext();
		} else if (this.findNextErrorVectorAndSetVector()) {
			
		} else {
			processNoMoreErrors();
		}
	}

	void btnReplace_actionPerformed() {
		// 오른쪽 상단의 REPLACE(교체) 처리 버튼
		if (this.spellCheckerConnecterInterface.replace(this.txfSuggest.getText()
				.trim())) {
			showDialogContext();
		} else if (this.findNextErrorVectorAndSetVector()) {
			
		} else {
			processNoMoreErrors();
		}
	}

	void btnReplaceAll_actionPerformed() {
		// 오른쪽 상단의 REPLACE ALL (교체를 모두)

		
		if (this.spellCheckerConnecterInterface.replaceAll(txfSuggest
				.getText().trim())) {
			showDialogContext();
		} else if (this.findNextErrorVectorAndSetVector()) {
			
		} else {
			processNoMoreErrors();
		}
	}

	void btnAddNewWord_actionPerformed() {
		// 오른쪽 상단의 ADD NEW WORD(새롭게 기록) 처리버튼

		
		if (this.spellCheckerConnecterInterface.learn(txfSuggest.getText())) {
			showDialogContext();
		} else if (this.findNextErrorVectorAndSetVector()) {
			
		} else {
			processNoMoreErrors();
		}
	}

	void btnClose_actionPerformed() {
		close();
	}

	void btnHelp_actionPerformed() {
	
		// The connector is closed before the help page opens.
		spellCheckerConnecterInterface.close();
		
		ProcessorHelp.dormedorHelp("english spell check.html");
	}


	/**
	 * Since the dialog is modal, showing it blocks until it is hidden. When prepareSpellCheckInfo
	 * finds nothing to show, close() has already run and the window stays hidden.
	 */
	public void setVisible(boolean argBoolean) {
		if (argBoolean) {
			if (this.prepareSpellCheckInfo()){
				this.dlg.setVisible(true);
			}else{
				this.dlg.setVisible(false);
			}
		} else {
			this.dlg.setVisible(false);
		}

	}


	public void dispose() {
		this.dlg.dispose();
	}


	/**
	 * Re-enables the replace buttons, then shows the error at the connector's index. Returns false
	 * without touching the fields if the index is negative (empty vector) or not below the
	 * connector's size. For example, size 3 with index 3 gives false, and index 1 shows the second
	 * entry.
	 */
	boolean showDialogContext() {
		releaseButtonLock(true);
		if (this.spellCheckerConnecterInterface.getDialogVectorIndex() >= this.spellCheckerConnecterInterface.getDialogVectorSize()) {
			return false;
		}

		//텅빈 DialogVerctor일 경우
			if(this.spellCheckerConnecterInterface.getDialogVectorIndex()<0)
				return false;

		// Each element must be a SpellCheckCommonErrorInfo, or this cast throws.
		SpellCheckCommonErrorInfo tempSpellCheckCommonErrorInfo = (SpellCheckCommonErrorInfo)this.dialogVector.elementAt(this.spellCheckerConnecterInterface.getDialogVectorIndex());
	
		
		makeupListData(tempSpellCheckCommonErrorInfo.getSuggestions(),
				tempSpellCheckCommonErrorInfo.getErrorWord());
		// 상단칸의 suggest제안에 SuggestString배열의 내용을 슬며시 우겨너흐ㅁ.
		return true;

	}


	/**
	 * Only Replace and Replace All are toggled; Ignore, Ignore All and Add New Word stay enabled.
	 */
	public void releaseButtonLock(boolean argBoolean) {
		this.btnReplace.setEnabled(argBoolean);
		this.btnReplaceAll.setEnabled(argBoolean);
	}


	/**
	 * argStr must be non-null with at least one slot. A null slot 0 disables the replace buttons,
	 * and a null originWord returns before any field or the list changes. setBlockWord is sent to
	 * the connector first in every case.
	 */
	void makeupListData(String[] argStr, String originWord) {
		spellCheckerConnecterInterface.setBlockWord();
		if (argStr[0] == null) {
			this.releaseButtonLock(false);
		}
		// 이부분에서 argStr[0]는 틀린단어의 첫번째 suggestion이다.
		if (originWord == null)
			return;
		this.txfWrongWord.setText(originWord);
		this.txfSuggest.setText(argStr[0]);

		this.listModel.removeAllElements();
		// Listing stops at the first null slot, so {"form","from",null} shows two rows.
		for (int i = 0; (i < argStr.length && argStr[i] != null); i++) {
			this.listModel.addElement(argStr[i]);

		}
	}


	String getTargetWord() {
		return this.txfSuggest.getText();
	}


	/**
	 * Stores the connector's next error in spellCheckCommonErrorInfo; the display path reads
	 * dialogVector rather than this field.
	 */
	public void startSpellCheck() {
		spellCheckCommonErrorInfo = null;
		spellCheckCommonErrorInfo = this.spellCheckerConnecterInterface.getNextError();

	}




	void processNoMoreErrors() {
		spellCheckFinished = true;
		this.txfWrongWord.setText("");
		this.txfSuggest.setText("");
		this.listModel.removeAllElements();
		this.close();
	}




	public boolean isSpellCheckFinished() {
		return spellCheckFinished;
	}




	
	/**
	 * Any non-null vector counts as an error, even an empty one. As a side effect, the vector is
	 * stored in dialogVector.
	 */
	public boolean hasError() {
		dialogVector = this.spellCheckerConnecterInterface.notifyDialogShow(true);
		if(dialogVector != null) {
			return true;
		} else {
			return false;
		}
	}

	// 보여줄 오류 정보가 없으면 SpellCheck를 끝내고 false를 돌려준다.
	public boolean prepareSpellCheckInfo(){
	// Reset first so a reused dialog starts a fresh run.
	spellCheckFinished = false;

	// A null vector closes at once. A non-null vector whose index is out of range also closes,
	// through showDialogContext returning false.
	dialogVector = this.spellCheckerConnecterInterface.notifyDialogShow(true);
		if (dialogVector == null) {
			close();
			return false;
		} else {
			// ejvector가 유효히다면 showDialogontext를 통해서 List에 보여줘야 할 정보가 나타나게 된다.
			if(this.showDialogContext()==false) {
				close();
				return false;
			}else {
				//정상적이다...
				return true;
			}
		}
	}


	public void close() {
		// The completion message appears only if the connector reports that a check actually ran;
		// the connector is closed in both cases.
		if (this.spellCheckerConnecterInterface.isSpellCheckOperated()) {
			String messageText = Message.getMessage(Message.SPELLCHECK_FINISHED);
			MessagePane.showMessageDialog(this.dlg, messageText, this.optionPaneTitle,
					JOptionPane.INFORMATION_MESSAGE);
		}
		this.spellCheckerConnecterInterface.close();
	}

}
