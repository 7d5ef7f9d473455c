/*
 * A modal dialog for jumping to a spreadsheet location. Its list shows earlier goto positions from
 * the workbook's gotoArray plus every name marked pure-reference, and picking one copies its text
 * into the reference field. OK, or Enter in the field or on OK, runs execGoto: it parses the
 * field's comma-separated references into one Selection, checks that they are all on one sheet,
 * records the current selection in gotoArray, then applies the new selection and switches sheet
 * tabs when needed. call refreshes the list and labels before each showing, and getSelection gives
 * the result afterwards, or null if the last goto failed.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.Name;
import garnoria.Sheet;
import garnoria.SheetTabsModel;
import garnoria.process.EditProcessor;
import garnoria.process.ToolProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class DialogGoto extends javax.swing.JDialog implements TDialog {
    JPanel panel1 = new JPanel();
    /**
     * Backs gotoList, so setGotoList only has to rewrite this model to refresh what the list
     * shows.
     */
    DefaultListModel listModel = new DefaultListModel();
    JLabel gotoLabel = new JLabel();
    JScrollPane scrollPane = new JScrollPane();
    JList gotoList = new JList(listModel);
    JLabel referenceLabel = new JLabel();
    TITextField referenceEntry = new TITextField();
    TCButton okBtn = new TCButton();
    TCButton cancelBtn = new TCButton();
    TCButton optionBtn = new TCButton();
    /**
     * Result of the last execGoto: the OK and field handlers reset it to null when the goto fails.
     */
    private Selection selection;
	/**
	 * When true, execGoto stretches the current range out to the far corner of the entered
	 * reference instead of jumping to it; OK resets it to false.
	 */
	private boolean isShiftDown;
    public boolean isOK = false;

    public DialogGoto(Frame owner) {
        super(owner,true);
        try {
            jbInit();
            pack();
        } catch (Exception ex) {
        }
        // Filled after pack, and the fixed size below then overrides the packed size.
        initNameList();
        setSize(342,290);
        setResizable(false);
        setLocationRelativeTo(owner);
    }
    public void initNameList(){
        setGotoList();
    }
    void jbInit() throws Exception {
        // A null layout, so every component is placed only by the absolute bounds set here.
        panel1.setLayout(null);
        gotoLabel.setBounds(new Rectangle(16, 12, 138, 20));
        scrollPane.setBounds(new Rectangle(16, 31, 301, 147));
        referenceLabel.setBounds(new Rectangle(16, 182, 166, 20));
        referenceEntry.setBounds(new Rectangle(16, 201, 301, 22));
        referenceEntry.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                referenceEntry_actionPerformed(e);
            }
        });
        optionBtn.setBounds(new Rectangle(15, 234, 105, 20));
        optionBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                optionBtn_actionPerformed(e);
            }
        });
        optionBtn.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                optionBtn_keyPressed(e);
            }
        });
        okBtn.setBounds(new Rectangle(127, 234, 90, 20));
        okBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBtn_actionPerformed(e);
            }
        });
        okBtn.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                okBtn_keyPressed(e);
            }
        });
        cancelBtn.setBounds(new Rectangle(222, 234, 90, 20));
        cancelBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }
        });
        cancelBtn.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                cancelBtn_keyPressed(e);
            }
        });
        this.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                this_windowClosed(e);
            }
            public void windowClosing(WindowEvent e) {
                this_windowClosing(e);
            }
            public void windowDeactivated(WindowEvent e) {
                this_windowDeactivated(e);
            }
            public void windowDeiconified(WindowEvent e) {
                this_windowDeiconified(e);
            }
            public void windowIconified(WindowEvent e) {
                this_windowIconified(e);
            }
            public void windowOpened(WindowEvent e) {
                this_windowOpened(e);
            }
            public void windowActivated(WindowEvent e) {
                this_windowActivated(e);
            }
        });
        gotoList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                gotoList_valueChanged(e);
            }
        });
        this.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
            public void keyReleased(KeyEvent e) {
                this_keyReleased(e);
            }
            public void keyTyped(KeyEvent e) {
                this_keyTyped(e);
            }
        });
        gotoList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Sets the title and label texts from the locale bundle before the components are added.
        setChangeMenu();
        panel1.add(gotoLabel, null);
        panel1.add(scrollPane, null);
        scrollPane.getViewport().add(gotoList, null);
        panel1.add(referenceLabel, null);
        panel1.add(referenceEntry, null);
        panel1.add(optionBtn, null);
        panel1.add(cancelBtn, null);
        panel1.add(okBtn, null);
        this.getContentPane().add(panel1);
    }

    void this_windowClosed(WindowEvent e) {

    }

    void this_windowClosing(WindowEvent e) {

    }

    void this_windowDeactivated(WindowEvent e) {

    }

    void this_windowDeiconified(WindowEvent e) {

    }

    void this_windowIconified(WindowEvent e) {

    }

    void this_windowOpened(WindowEvent e) {
        // Focus goes to the field with its text selected, so typing replaces the prefilled
        // reference.
        referenceEntry.requestFocus();
        referenceEntry.selectAll();

    }

    void this_windowActivated(WindowEvent e) {
        referenceEntry.requestFocus();
        referenceEntry.selectAll();

    }

    void gotoList_valueChanged(ListSelectionEvent e) {
        // Only selection changes on gotoList are handled.
        if (e.getSource() != gotoList)
            return;
		Object obj = gotoList.getSelectedValue();
		if (obj == null) return;
		// List items are Selection objects or Name objects, and either one is copied into the
		// field as its toString text.
		if (obj instanceof Selection) {
	            referenceEntry.setText(((Selection)obj).toString());
		}
		else {
	            referenceEntry.setText(((Name)obj).toString());
		}
    }
    void this_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE ){
            // Escape hides the dialog rather than disposing of it.
            this.setVisible(false);
        }
    }
    void this_keyReleased(KeyEvent e) {

    }
    void this_keyTyped(KeyEvent e) {

    }
    public boolean execGoto(){
        String entryStr = referenceEntry.getText().trim();
        // An all-blank entry is rejected before any parsing.
        if(entryStr.length() == 0) {
            Message.show(Message.REFERENCE_IS_NOT_VALID);
            return false;
        }
		selection = new Selection();
		// A leading '=' is dropped, because each token is given its own '=' when it is parsed as
		// an expression below.
		if (entryStr.charAt(0) == '=')
			entryStr = entryStr.substring(1);
        // For example "=A1, B2:C3" gives the tokens "A1" and "B2:C3". StringTokenizer skips empty
        // pieces, so "A1,,B2" passes, but a blank piece such as "A1, ,B2" trims to empty and is
        // rejected.
        StringTokenizer st = new StringTokenizer(entryStr, ",");
        while (st.hasMoreTokens()) {
            entryStr = st.nextToken().trim();
            if (entryStr.length() == 0) {
                Message.show(Message.REFERENCE_IS_NOT_VALID);
                return false;
            }
            Name name = GarnoRia.getWorkBook().names.getName(entryStr);
            // A name is used directly only when it is both an entry and a pure reference. Any
            // other token, including other names, is parsed as the formula "=token", and its
            // selected range must exist and be valid.
            if (name != null && name.isEntry && name.isPureRefer)
                selection.addSelectedRange(name.getSelection());
            else {
                Expression expression = Expression.makeExpression(GarnoRia.getWorkBook(), GarnoRia.getCurrentSheet(), null, new StringBuffer().append('=').append(entryStr).toString());
                if (expression == null) {
                    Message.show(Message.REFERENCE_IS_NOT_VALID);
                    return false;
                }
				SelectedRange sr = expression.getSelectedRange();
				if (sr == null || !sr.isValid()) {
					Message.show(Message.NOT_A_VALID_REFERENCE);
					return false;
				}
                selection.addSelectedRange(sr);
			}
        }
        // Every range must be on a single sheet; otherwise the whole goto fails and nothing
        // changes.
        if (!ToolProcessor.isAllSameSheet(selection)) {
            Message.show(Message.NOT_A_VALID_REFERENCE);
            return false;
        }
        // With no sheet set on the selection, the first range's sheet is used.
        if (selection.sheet == null)
            selection.setSheet(selection.getSelectedRange(0).getSheet());
        
        if (isShiftDown) {
            // Extending a range only works on the current sheet.
            if (!GarnoRia.getCurrentSheet().equals(selection.getSheet()))
                return false;
            // The start comes from the current range and the end from the entry's max point. For
            // example, a current range starting at column 2, row 3, with a max point of (10, 20),
            // becomes columns 2–10 by rows 3–20.
            Point point = selection.getMaxPoint();
            SelectedRange nsr = selection.firstSelectedRange();
            SelectedRange tsr = GarnoRia.getCurrentSheet().getCurrentSelectedRange();
            selection.removeAll();
            nsr.setStartColumnIndex(tsr.getStartColumnIndex());
            nsr.setStartRowIndex(tsr.getStartRowIndex());
            nsr.setEndColumnIndex(point.x);
            nsr.setEndRowIndex(point.y);
            selection.addSelectedRange(nsr);
        }
        // A clone of the selection being left is pushed onto the goto history before it changes,
        // so the list can return to it and later edits don't alter the stored record.
        GarnoRia.getWorkBook().gotoArray.addElement(GarnoRia.getCurrentSheet().currentSelection.getClone());
        EditProcessor.changeSelection(this.selection);
        // When the target is on another sheet, that sheet gets the selection first, and then its
        // tab is selected.
        if (!selection.getSheet().equals(GarnoRia.getCurrentSheet())) {
            // 设置切换表的选择区
            Sheet sheet = selection.getSheet();
            sheet.setCurrentSelection(selection);
            // 切换到选择区所在表
            int sheetIndex = ((SheetTabsModel) GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getModel()).getTabIndexBySheet(sheet);
            // If no tab matches the sheet, the method returns true early and skips setCurrent on
            // the selected sheets.
            if (sheetIndex == -1)
                return true;
            GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getTabsPanel().select(sheetIndex);
        }
        GarnoRia.getSelectedSheets().setCurrent(selection);
        return true;
    }
    public void setGotoList(){
        // 将跳转数组中的记录加入到列表框中。
        listModel.clear();
        // History entries come first, then the pure-reference names, in the workbook's own name
        // order.
        GarnoRia.getWorkBook().gotoArray.getGotoList(listModel);
		// 将'纯引用'的目录项加入
		Iterator iter = GarnoRia.getWorkBook().names.iterator();
		while (iter.hasNext()) {
			Name name = (Name) iter.next();
			if (name.isPureRefer)
				listModel.addElement(name);
		}
        referenceEntry.setText("");
        // With an empty list the field stays empty; otherwise it is prefilled with the first
        // entry's text.
        if (listModel.size() == 0) return;
        referenceEntry.setText(listModel.firstElement().toString());
        referenceEntry.requestFocus();
        referenceEntry.selectAll();
    }
    public Selection getSelection(){
        return selection;
    }
    @Override
	public void call(Object[] obj) {
        // The list and labels are rebuilt on each call, so positions recorded by the last goto
        // show up.
        initNameList();
        setChangeMenu();
        this.setVisible(true);
    }
    public void visible(){
        // Shows the dialog without refreshing the list or the labels.
        this.setVisible(true);
    }
    void referenceEntry_actionPerformed(ActionEvent e) {
        // Enter in the field acts like OK, but it leaves isShiftDown unchanged.
        if(!execGoto()) selection=null;
        this.dispose();
        // Focus goes back to the sheet's work area whether or not the goto worked.
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
    void okBtn_actionPerformed(ActionEvent e) {
        if(!execGoto()) selection=null;
        isShiftDown=false;
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
    void cancelBtn_actionPerformed(ActionEvent e) {
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
    void optionBtn_actionPerformed(ActionEvent e) {
        // Closes this dialog first, then opens the special-goto dialog by its registered name.
        this.dispose();
        GarnoRiaDialogs.showDialog("DialogGotoSpecial", null);
    }
    void optionBtn_keyPressed(KeyEvent e) {
        // Enter on a focused button does the same thing as clicking it.
        if(e.getKeyCode() == KeyEvent.VK_ENTER ){
            this.dispose();
            GarnoRiaDialogs.showDialog("DialogGotoSpecial", null);
        }
    }
    void okBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER ){
            if(!execGoto()) selection=null;
            isShiftDown=false;
            this.dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        }
    }
    void cancelBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER ){
        	this.dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        }
    }
    void setChangeMenu(){
        // Texts are looked up by key in the DialogGotoBundle for the current locale, so a key
        // missing from a locale's bundle shows up here when the dialog opens.
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogGotoBundle",MainResource.getLocale());
        this.setTitle(bundle.getString("Title"));
        okBtn.setText(bundle.getString("okBtn"));
        cancelBtn.setText(bundle.getString("cancelBtn"));
        gotoLabel.setText(bundle.getString("gotoLabel"));
        referenceLabel.setText(bundle.getString("referenceLabel"));
        optionBtn.setText(bundle.getString("specialBtn"));
    }

}
