/*
 * A modal bookmark dialog that works over a shared BookMarks collection: it lists bookmark names,
 * lets the user type a name, sort by name or by position, delete, go to a bookmark, or close. The
 * constructor finds an owner Frame and builds the absolute-layout widgets through jbInit, and
 * showDialog fills the name Vector from bookMarks and blocks until the dialog is disposed. The
 * Vector bookmarkNameItems mirrors bookMarks index for index: sorting reorders bookMarks in place
 * and then rewrites the Vector, and deletion removes from both. isAdd() and
 * getSelectedBookMarkName() report the outcome once the modal call returns.
 */
package com.dormedor.hyperlink.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;
import com.dormedor.hyperlink.BookMark;
import com.dormedor.hyperlink.BookMarkPosition;
import com.dormedor.hyperlink.BookMarks;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.MouseInputAdapter;

import org.openjoffice.util.ResourceBundle;

public class DialogBookMark extends JPanel {
	JDialog dlg;
	private JPanel pnlBookmark = new JPanel();
	private Border border1;
	private JLabel lblBookmarkName = new JLabel();
	private TITextField txfBookmarkName = new TITextField();
	private JScrollPane scrPaneBookmarks = new JScrollPane();
	private JList<String> lstBookmarks = new JList<String>();
	private JLabel lblSortBy = new JLabel();
	private ButtonGroup groupBul = new ButtonGroup();
	private JRadioButton rdoName = new JRadioButton();
	private JRadioButton rdoLocation = new JRadioButton();
	private TCButton btnAdd = new TCButton();
	private TCButton btnDelete = new TCButton();
	private TCButton btnGoto = new TCButton();
	private TCButton btnCancel = new TCButton();	

	BookMarks bookMarks;
	/**
	 * Backs the JList and must match bookMarks position for position, because the sort handlers
	 * bound their loops by this Vector's size but read and swap entries in bookMarks by index.
	 */
	Vector<String> bookmarkNameItems = new Vector<String>();
	/**
	 * Set to true only by the Add button or by Enter in the name field while Add is enabled;
	 * Escape, Close and Goto leave it false.
	 */
	private boolean isAdd = false;

	java.util.ResourceBundle bundle =
		ResourceBundle.getBundle(
			"com/dormedor/hyperlink/bundle/DialogBookMarkBundle",
			MainResource.getLocale());
	/**
	 * Constructor for DialogBookMark.
	 */
	public DialogBookMark(Component c, BookMarks bookMarks) {
		Frame frame;
		// Uses c itself when it is a Frame, otherwise its nearest Frame ancestor; when there is
		// none the dialog gets no owner and setLocationRelativeTo(null) centres it on the screen.
		if (c instanceof Frame) {
			frame = (Frame) c;
		} else {
			frame = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, c);
		}
		Frame frame1 = frame;
		this.dlg = new JDialog(frame1);
		this.bookMarks = bookMarks;
		try {
			jbInit();
		} catch (Exception ex) {
		}
		dlg.getContentPane().add(this);
		// The fixed size fits the absolute bounds set in jbInit: the panel ends at x=316 (10+306)
		// and the Close button at y=250 (230+20).
		dlg.setSize(331, 288);
		dlg.setResizable(false);
		dlg.setLocationRelativeTo(frame1);		

	}

	/**
	 * All positions are absolute pixels inside the 306x211 panel; the literal label texts set here
	 * are later replaced by bundle strings.
	 */
	private void jbInit() throws Exception {
		dlg.setTitle(bundle.getString("title"));
		dlg.setModal(true);
		dlg.getContentPane().setLayout(null);
		// Enter and Escape are handled through this listener on the dialog itself.
		dlg.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
		});

		border1 =
			BorderFactory.createEtchedBorder(
				Color.white,
				new Color(148, 145, 140));
		pnlBookmark.setBorder(border1);
		pnlBookmark.setBounds(new Rectangle(10, 10, 306, 211));
		pnlBookmark.setLayout(null);
		lblBookmarkName.setText("책갈피 이름(B) : ");
		lblBookmarkName.setDisplayedMnemonic('B');
		lblBookmarkName.setBounds(new Rectangle(10, 5, 250, 20));
		txfBookmarkName.setBounds(new Rectangle(10, 29, 286, 20));
		txfBookmarkName.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				txfBookmarkName_keyReleased(e);
			}
		});
		lstBookmarks.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lstBookmarks.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				lstBookmarks_valueChanged(e);
			}
		});
		lstBookmarks.addMouseListener(new MouseInputAdapter() {
			public void mouseReleased(MouseEvent e) {
				lstBookmarks_mouseReleased(e);
			}
		});
		scrPaneBookmarks.setBounds(new Rectangle(10, 53, 286, 100));
		scrPaneBookmarks.setViewportView(lstBookmarks);
		lblSortBy.setText("정렬 기준 :");
		lblSortBy.setBounds(new Rectangle(10, 157, 70, 20));
		rdoName.setText("이름(N)");
		rdoName.setMnemonic('N');
		rdoName.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				rdoName_itemStateChanged(e);
			}
		});
		rdoLocation.setText("위치(L)");
		rdoLocation.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				rdoLocation_itemStateChanged(e);
			}
		});
		rdoLocation.setMnemonic('L');
		groupBul.add(rdoName);
		groupBul.add(rdoLocation);

		// Under the Japanese locale the radio buttons are narrowed and widened so both layouts end
		// at x=298: 173+125 there and 198+100 otherwise, inside the 306-wide panel.
		if(MainResource.getLocale().equals(Locale.JAPAN)) {
			rdoName.setBounds(new Rectangle(78, 157, 85, 20));
			rdoLocation.setBounds(new Rectangle(173, 157, 125, 20));		
		} else {
			rdoName.setBounds(new Rectangle(88, 157, 100, 20));
			rdoLocation.setBounds(new Rectangle(198, 157, 100, 20));
		}

		btnAdd.setText("추가(A)");
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnAdd_actionPerformed();
			}
		});
		btnAdd.setBounds(new Rectangle(10, 181, 90, 20));
		btnAdd.setMnemonic('A');
		btnDelete.setText("삭제(D)");
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnDelete_actionPerformed();
			}
		});
		btnDelete.setBounds(new Rectangle(108, 181, 90, 20));
		btnDelete.setMnemonic('D');
		btnGoto.setText("이동(G)");
		btnGoto.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnGoto_actionPerformed();
			}
		});
		btnGoto.setBounds(new Rectangle(206, 181, 90, 20));
		btnGoto.setMnemonic('G');
		btnCancel.setBounds(new Rectangle(216, 230, 90, 20));
		btnCancel.setText("취소");
		btnCancel.addActionListener(new ActionListener() {		
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed();
			}		
		});
		
		// These bundle lookups overwrite every literal text set above, so only the bundle strings
		// are ever shown.
		lblBookmarkName.setText(bundle.getString("lblBookmarkName"));
		lblSortBy.setText(bundle.getString("lblSortBy"));
		rdoName.setText(bundle.getString("rdoName"));
		rdoLocation.setText(bundle.getString("rdoLocation"));
		btnAdd.setText(bundle.getString("btnAdd"));
		btnDelete.setText(bundle.getString("btnDelete"));
		btnGoto.setText(bundle.getString("btnGoto"));
		btnCancel.setText(bundle.getString("btnClose"));
		
		dlg.getContentPane().add(pnlBookmark, null);
		pnlBookmark.add(lblBookmarkName, null);
		pnlBookmark.add(txfBookmarkName, null);
		pnlBookmark.add(scrPaneBookmarks, null);
		pnlBookmark.add(lblSortBy, null);
		pnlBookmark.add(rdoLocation, null);
		pnlBookmark.add(rdoName, null);
		pnlBookmark.add(btnAdd, null);
		pnlBookmark.add(btnDelete, null);
		pnlBookmark.add(btnGoto, null);
		dlg.getContentPane().add(btnCancel, null);		
	}	

	//다이얼로그를 보여준다.
	public void showDialog() {
		//bookmarkNameItems에 북마크의 이름들을 넣어준다.
		for (int i = 0; i < bookMarks.getBookMarkListSize(); i++) {
			BookMark bookMark = bookMarks.getBookMarkByIndex(i);
			bookmarkNameItems.addElement(bookMark.getText());
		}
		//초기값은 이름순으로 출력
		rdoName.setSelected(true);
		// Selecting row 0 fires lstBookmarks_valueChanged, which copies the first name into the
		// text field and disables Add. By this point rdoName.setSelected(true) has already sorted
		// bookMarks by name.
		if (bookmarkNameItems.size() != 0) {
			//북마크의 이름들을 보여준다.
			lstBookmarks.setListData(bookmarkNameItems);
			lstBookmarks.setSelectedIndex(0);
		}
		txfBookmarkName.selectAll();

		// Add stays disabled until a key release in the name field validates the text.
		btnAdd.setEnabled(false);
		btnCancel.setText(bundle.getString("btnClose"));
		if (bookmarkNameItems.size() == 0) {
			btnDelete.setEnabled(false);
			btnGoto.setEnabled(false);
		}
		// The dialog is modal, so this call blocks until one of the handlers calls dispose.
		dlg.setVisible(true);
	}
	
	// Enter 키와 ESC 키 처리
	final void this_keyPressed(KeyEvent e) {
		int keyCode = e.getKeyCode();
        // Enter clicks the focused button, runs Goto from the list, and otherwise tries Add;
        // doClick on a disabled Add does nothing, because the button model ignores presses while
        // disabled.
        if (keyCode == KeyEvent.VK_ENTER) {
        	Object obj = e.getSource();
			if(obj instanceof TCButton) {
				((TCButton) obj).doClick();
			} else if(obj.equals(lstBookmarks)) {
				btnGoto.doClick();
			} else {
				btnAdd.doClick();
			}			
        } 
        // Escape closes the dialog without setting isAdd.
        if (keyCode == KeyEvent.VK_ESCAPE) {
			dlg.dispose();
        }
	}

	//키를 뗄 때마다 호출
	void txfBookmarkName_keyReleased(KeyEvent e) {
		//텍스트필드에 값이 없거나 이미 북마크 이름에 있으면 
		//btnAdd를 비활성화시킨다.
		if (txfBookmarkName.getText().length() == 0
			|| !bookMarks.isAvailableString(txfBookmarkName.getText())
			|| bookMarks.getEqualTextIndex(txfBookmarkName.getText()) != -1) {
			// Add is enabled only when the text is non-empty, bookMarks.isAvailableString accepts
			// it, and getEqualTextIndex finds no bookmark with the same text, so retyping an
			// existing name disables it.
			btnAdd.setEnabled(false);
		} else {
			btnAdd.setEnabled(true);
		}
		// This Enter path also appends the new name to the Vector, which the Add button path does
		// not do.
		if (btnAdd.isEnabled() && e.getKeyCode() == KeyEvent.VK_ENTER) {
			bookmarkNameItems.addElement(txfBookmarkName.getText());
			isAdd = true;
			dlg.dispose();
		}
	}

	// 선택되었을 때 해당 북마크의 이름을 편집 텍스트에 보여준다.
	void lstBookmarks_valueChanged(ListSelectionEvent e) {
		// A cleared selection empties the field and a selected row shows an existing name, so the
		// Add button is disabled either way.
		if (lstBookmarks.getSelectedValue() == null)
			txfBookmarkName.setText(null);
		else
			txfBookmarkName.setText(lstBookmarks.getSelectedValue().toString());
		btnAdd.setEnabled(false);
	}
		
	//마우스로 더블클릭이면 이동 버튼 클릭
	void lstBookmarks_mouseReleased(MouseEvent e) {
		// The selection has already moved on press, so the text field holds the clicked name by
		// the time doGoTo reads it.
		if (e.getClickCount() == 2)
			doGoTo();
	}

	// 이름순 라디오 버튼을 누르게 되면 이름순으로 정렬된다 
	// 버블 정렬로 bookMarks의 책갈피를 정렬한다.
	void rdoName_itemStateChanged(ItemEvent e) {
		// Runs on both SELECTED and DESELECTED events, since the state is not checked. When the
		// user switches radios, the deselected button's sort runs first and the newly selected
		// button's sort runs last, so the last one decides the final order.
		BookMark currentBookMark, compareBookMark;
		String currName = null;
		String compareName = null;
		int compareVal = 0;
		//버블정렬..
		for (int i = 1; i < bookmarkNameItems.size(); i++) {
			// In bubble sort pass i, pairs j and j+1 are compared straight from bookMarks, so each
			// swap is seen by the next comparison. For example, C,A,B becomes A,C,B and then A,B,C
			// in pass 1, and pass 2 makes no swap. String.compareTo orders by UTF-16 code, so "Z"
			// sorts before "a".
			for (int j = 0; j < bookmarkNameItems.size() - i; j++) {
				currentBookMark = bookMarks.getBookMarkByIndex(j);
				compareBookMark = bookMarks.getBookMarkByIndex(j + 1);
				currName = currentBookMark.getText();
				compareName = compareBookMark.getText();
				compareVal = currName.compareTo(compareName);
				if (compareVal > 0)
					changeBookMark(currentBookMark, compareBookMark, j);
			}
		}
		// setListData built the list model over this same Vector, so rewriting its elements and
		// repainting shows the new order.
		setBookMarkNameItems();
		lstBookmarks.repaint();
	}
	// 위치순 라디오 버튼을 누르게 되면 위치 순으로 정렬된다 
	// 버블 정렬로 bookMarks의 책갈피를 정렬한다.
	void rdoLocation_itemStateChanged(ItemEvent e) {
		BookMark currentBookMark, compareBookMark;
		BookMarkPosition currentPos = null;
		BookMarkPosition comparePos = null;
		int compareVal = 0;
		//버블정렬..
		for (int i = 1; i < bookmarkNameItems.size(); i++) {
			for (int j = 0; j < bookmarkNameItems.size() - i; j++) {
				currentBookMark = bookMarks.getBookMarkByIndex(j);
				compareBookMark = bookMarks.getBookMarkByIndex(j + 1);
				currentPos = currentBookMark.getBookMarkPosition();
				comparePos = compareBookMark.getBookMarkPosition();
				compareVal = currentPos.compareTo(comparePos);
				if (compareVal > 0)
					changeBookMark(currentBookMark, compareBookMark, j);
			}
		}
		setBookMarkNameItems();
		lstBookmarks.repaint();
	}

	//정렬된 북마크의 이름을 bookmarkNameItems에 다시 넣어준다
	private void setBookMarkNameItems() {
		// Overwrites by index rather than appending, so the Vector must already hold at least as
		// many entries as bookMarks.
		for (int i = 0; i < bookMarks.getBookMarkListSize(); i++) {
			bookmarkNameItems.setElementAt(
				bookMarks.getBookMarkByIndex(i).getText(),
				i);
		}
	}

	//버블정렬에 의해 책갈피의 추가와 삭제을 한다.
	private void changeBookMark(
		BookMark currentBookMark,
		BookMark compareBookMark,
		int index) {
		// Puts compareBookMark at index and currentBookMark at index+1, so the two neighbours read
		// by the caller trade places in bookMarks.
		bookMarks.removeBookMark(index);
		bookMarks.addBookMark(compareBookMark, index);
		bookMarks.removeBookMark(index + 1);
		bookMarks.addBookMark(currentBookMark, index + 1);
	}

	// 북마크의 이름이 추가된다.
	void btnAdd_actionPerformed() {
		isAdd = true;
		dlg.dispose();
	}
	// 북마크가 삭제되면 벡터의 해당 스트링을 삭제한 후 리스트를 다시 출력한다.
	void btnDelete_actionPerformed() {
		// doDelete matches the bookmark by name, while the Vector entry is removed at the list's
		// selected row. setListData then rebuilds the model from the shortened Vector.
		if (doDelete()) {
			bookmarkNameItems.remove(lstBookmarks.getSelectedIndex());
			lstBookmarks.setListData(bookmarkNameItems);
		}
	}
	// 편집 텍스트의 이름을 가진 북마크로 이동된다.
	void btnGoto_actionPerformed() {
		doGoTo();
	}

	void btnCancel_actionPerformed() {
		dlg.dispose();
	}

	//북마크를 삭제한다.
	private boolean doDelete() {
		// With nothing selected, neither bookMarks nor the Vector is changed.
		if (lstBookmarks.getSelectedValue() == null)
			return false;
		String selectedBookMarkName = lstBookmarks.getSelectedValue().toString();
		int bookMarkIndex = bookMarks.getEqualTextIndex(selectedBookMarkName);
		bookMarks.removeBookMark(bookMarkIndex); 
		return true;
	}
	//해당 북마크위치로 이동시킨다.
	private void doGoTo() {
		// Goto uses the text field rather than the list selection, so a typed name that matches an
		// existing bookmark also works.
		String selectedBookMarkName = txfBookmarkName.getText();
		int bookMarkIndex = bookMarks.getEqualTextIndex(selectedBookMarkName);
		BookMark bookMark = bookMarks.getBookMarkByIndex(bookMarkIndex);
		// A name with no match yields -1, and nothing moves in that case.
		if ((bookMarkIndex == -1) || (bookMark == null))
			return;
		else
			bookMark.getBookMarkPosition().gotoPosition();
	}
	
	//추가버튼이 눌려진 상태인지 알려준다.
	public boolean isAdd() {
		// Read after showDialog returns to tell whether Add was chosen.
		return isAdd;
	}
	//DialogBookMark 객체가 가지고 있는 북마크들 객체를 알려준다.
	public BookMarks getBookMarks() {
		return bookMarks;
	}
	//선택되어지는 북마크의 이름을 알려준다.
	public String getSelectedBookMarkName() {
		// Returns the name field's text: the typed name after Add, or the last selected or typed
		// name otherwise.
		return txfBookmarkName.getText();
	}
}
