/*
 * A modal Swing dialog for editing script source attached to the events of the controls in
 * jsa.tsolist, plus one shared "General" source. Two combo boxes choose the control and then the
 * event. Choosing an event loads either the stored TFunction from that control's TEventHandler or
 * a generated function header. Save writes the editor text back into that TFunction or into the
 * general source. Compile also passes the text to jsa.compileFunction and records the returned
 * function name. The fields tso and eventHandler track the current control and are swapped when
 * the control combo changes.
 */
package com.dormedor.jsa.editor;

import com.dormedor.component.TCButton;
import com.dormedor.jsa.Control;
import com.dormedor.jsa.JSA;
import com.dormedor.jsa.Sources;
import com.dormedor.jsa.TEventHandler;
import com.dormedor.jsa.TFunction;
import com.dormedor.jsa.TSO;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Acts as its own listener for menus, the compile button, both combos, and the dialog's key and
 * window events; every handler dispatches by comparing the event source with the fields below.
 */
public class SourceEditor
    extends JPanel
    implements ActionListener,ItemListener,WindowListener,KeyListener {
    protected JDialog dlg;

    private JMenuBar mb=new JMenuBar();

    private JMenu mnuFile=new JMenu("File");
    private JMenuItem fileSave=new JMenuItem("Save");
    private JMenuItem fileExit=new JMenuItem("Exit");


    private JMenu mnuEdit=new JMenu("Edit");
    private JMenuItem editUndo=new JMenuItem("Undo");
    private JMenuItem editRedo=new JMenuItem("Redo");
    private JMenuItem editCopy=new JMenuItem("Copy");
    private JMenuItem editCut=new JMenuItem("Cut");
    private JMenuItem editPaste=new JMenuItem("Paste");
    private JMenuItem editFind=new JMenuItem("Find");
    private JMenuItem editSelectAll=new JMenuItem("Select All");

    /**
     * Entry 0 of cboControl is always "General", and entry i+1 stands for tsoList element i; that
     * offset of one is assumed wherever the selected index is used.
     */
    private JComboBox cboEvent,cboControl;
    private JLabel lblEvent=new JLabel("Event: ");
    private TCButton btnCompile=new TCButton(new CompileIcon());
    private TCButton btnOk=new TCButton("OK");

    Editor editor;
    /**
     * Maps an event name to a MessageFormat pattern whose {0} is the control name.
     */
    private Hashtable prototype=new Hashtable();

    JSA jsa;
    private TSO tso;
    private TEventHandler eventHandler;
    Sources source;

    private Vector tsoList;

    /**
     * Opens the editor on one control; dlg is modal, so the call to show at the end blocks and the
     * constructor only returns once the dialog has been disposed.
     */
    public SourceEditor(Component parent,JSA jsa,Control tso) {
        super();
        Frame ownerFrame=null;
        if(parent instanceof Frame)
            ownerFrame=(Frame)parent;
        else
            ownerFrame=(Frame)SwingUtilities.getAncestorOfClass(Frame.class, parent);
        String title="JSA Editor - "+tso.getName();
        dlg=new JDialog(ownerFrame,title,true);

        this.jsa=jsa;
        this.tsoList=jsa.tsolist;
        source=jsa.source;
        this.tso=tso;
        // May be null when the source holds no handler for this name; saveSource and compile then
        // create one on the control.
        eventHandler=source.getHandler(tso.getName());

        initItems();
        initPrototype();

        dlg.getContentPane().add(this);

        dlg.setSize(610,425);

          mb.add(mnuFile);
                mnuFile.add(fileSave);
                mnuFile.add(fileExit);
          mb.add(mnuEdit);
                mnuEdit.add(editUndo);
                mnuEdit.add(editRedo);
                mnuEdit.addSeparator();

                mnuEdit.add(editCopy);
                mnuEdit.add(editCut);
                mnuEdit.add(editPaste);

                mnuEdit.addSeparator();
                mnuEdit.add(editFind);
                mnuEdit.addSeparator();
                mnuEdit.add(editSelectAll);

          setAcceleratorKey();
          dlg.setJMenuBar(mb);

        // Listeners are attached before initConfig, so its setSelectedItem on cboControl fires
        // itemStateChanged, which fills the event combo and loads the first event's source.
        addListeners();
        initConfig();

        // Closing is left to windowClosing, which routes through exit so the unsaved-changes
        // question can keep the dialog open.
        dlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dlg.setLocationRelativeTo(parent);
        dlg.setResizable(false);
        dlg.show();

    }

    /**
     * Opens the editor with no control; tso stays null, so initItems loads the general source and
     * initConfig is not run.
     */
    public SourceEditor(Component parent,JSA jsa) {
        super();
        Frame ownerFrame=null;
        if(parent instanceof Frame)
            ownerFrame=(Frame)parent;
        else
            ownerFrame=(Frame)SwingUtilities.getAncestorOfClass(Frame.class, parent);

        String title="JSA Editor";
        dlg=new JDialog(ownerFrame,title,true);

        this.jsa=jsa;
        this.tsoList=jsa.tsolist;
        source=jsa.source;

        initItems();
        initPrototype();

        dlg.getContentPane().add(this);

        dlg.setSize(610,425);

          mb.add(mnuFile);
                mnuFile.add(fileSave);
                mnuFile.add(fileExit);
          mb.add(mnuEdit);
                mnuEdit.add(editUndo);
                mnuEdit.add(editRedo);
                mnuEdit.addSeparator();

                mnuEdit.add(editCopy);
                mnuEdit.add(editCut);
                mnuEdit.add(editPaste);

                mnuEdit.addSeparator();
                mnuEdit.add(editFind);
                mnuEdit.addSeparator();
                mnuEdit.add(editSelectAll);

          setAcceleratorKey();
          dlg.setJMenuBar(mb);

        addListeners();

        dlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dlg.setLocationRelativeTo(parent);
        dlg.setResizable(false);
        dlg.show();

    }

    private void setTitle(String str) {
        dlg.setTitle("JSA Editor - "+str);
    }

    /**
     * Alt+X (exit) and Ctrl+X (cut) share a key but differ by modifier, so both accelerators can
     * coexist.
     */
    private void setAcceleratorKey() {
        mnuFile.setMnemonic('F');
        mnuEdit.setMnemonic('E');

        fileSave.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,KeyEvent.CTRL_MASK));
        fileExit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,KeyEvent.ALT_MASK));
        editUndo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z,KeyEvent.CTRL_MASK));
        editRedo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y,KeyEvent.CTRL_MASK));
        editCopy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,KeyEvent.CTRL_MASK));
        editCut .setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,KeyEvent.CTRL_MASK));
        editPaste.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V,KeyEvent.CTRL_MASK));
        editFind.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F,KeyEvent.CTRL_MASK));
        editSelectAll.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,KeyEvent.CTRL_MASK));
    }

    /**
     * The string must be built exactly as in initItems (class name, two spaces, name), or
     * setSelectedItem matches nothing and "General" stays selected; for class "TButton" and name
     * "btn1" the entry is "TButton  btn1".
     */
    private void initConfig() {
        String str=new StringBuffer(String.valueOf(tso.getClassName())).append("  ").append(tso.getName()).toString();
        cboControl.setSelectedItem(str);
        cboEvent.setSelectedIndex(0);
    }

    /**
     * Builds the combos and editor; the first constructor has already set this.tso, which decides
     * whether the event list is filled or the general source is shown.
     */
    private void initItems() {
        cboControl =new JComboBox();
        cboControl.setToolTipText("Objects");
        cboControl.addItem("General");
        for(int i=0;i<tsoList.size();i++) {
            Object obj=tsoList.elementAt(i);
            TSO tso=null;
            if(obj instanceof TSO)
                tso=(TSO)obj;
            else
                tso=(TSO)obj;
            cboControl.addItem(new StringBuffer(String.valueOf(tso.getClassName())).append("  ").append(tso.getName()).toString());
        }

        // The editor must exist before the general branch below calls setSource.
        editor=new Editor(this);

        if(this.tso !=null) {
            cboEvent =new JComboBox(this.tso.handlers);
            cboEvent.setToolTipText("Events");
        }
        else {
            cboEvent =new JComboBox();
            setTitle("General");
			if(jsa.getGeneralSource() !=null)
				setSource(jsa.getGeneralSource());
        }

        setLayout(new BorderLayout());

        // Null layout: the combos and button are placed by absolute bounds, and the panel's
        // preferred height of 23 leaves room for their 20-pixel rows.
        JPanel panel= new JPanel(null);
        panel.setPreferredSize(new Dimension(100,23));
        cboControl.setBounds(1,1,180,20);
        cboEvent.setBounds(188,1,150,20);
        btnCompile.setBounds(358,1,20,20);
        btnCompile.setToolTipText("Compile");

        panel.add(cboEvent);
        panel.add(cboControl);
        panel.add(btnCompile);

        add("Center",editor);
        add("North",panel);
        editor.requestFocus();
    }

    /**
     * setPrototype looks patterns up by the text selected in cboEvent, so these keys must equal
     * the handler names shown there; for "click" and control "btn1" the header becomes "function
     * btn1_click()".
     */
    private void initPrototype() {
        StringBuffer proto=new StringBuffer();
        proto.append("function {0}_gotFocus()");
        prototype.put("gotFocus",proto.toString());

        proto=new StringBuffer();
        proto.append("function {0}_lostFocus()");
        prototype.put("lostFocus",proto.toString());

        proto=new StringBuffer();
        proto.append("function {0}_mouseUp(x, y, modifier, clickCount)");
        prototype.put("mouseUp",proto.toString());

        proto=new StringBuffer();
        proto.append("function {0}_mouseDown(x, y, modifier, clickCount)");
        prototype.put("mouseDown",proto.toString());

        proto=new StringBuffer();
        proto.append("function {0}_mouseEntered()");
        prototype.put("mouseEntered",proto.toString());

        proto=new StringBuffer();
        proto.append("function {0}_mouseExited()");
        prototype.put("mouseExited",proto.toString());

        proto=new StringBuffer();
        proto.append("function {0}_keyDown(keyCode, keyChar, modifier)");
        prototype.put("keyDown",proto.toString());

        proto=new StringBuffer();
        proto.append("function {0}_keyUp(keyCode, keyChar, modifier)");
        prototype.put("keyUp",proto.toString());

        proto=new StringBuffer();
        proto.append("function {0}_keyType(keyCode, keyChar, modifier)");
        prototype.put("keyType",proto.toString());

        proto=new StringBuffer();
        proto.append("function {0}_click()");
        prototype.put("click",proto.toString());

        proto=new StringBuffer();
        proto.append("function {0}_changed()");
        prototype.put("changed",proto.toString());

        proto=new StringBuffer();
        proto.append("function {0}_valueChanged()");
        prototype.put("valueChanged",proto.toString());

        proto=new StringBuffer();
        proto.append("function {0}_onLoad()");
        prototype.put("onLoad",proto.toString());

        proto=new StringBuffer();
        proto.append("function {0}_onExit()");
        prototype.put("onExit",proto.toString());
    }

    private void addListeners() {
        fileSave.addActionListener(this);
        fileExit.addActionListener(this);
        editUndo.addActionListener(this);
        editRedo.addActionListener(this);
        editFind.addActionListener(this);
        editSelectAll.addActionListener(this);

        btnCompile.addActionListener(this);

        cboEvent.addItemListener(this);
        cboControl.addItemListener(this);

        // The dialog also gets key and window events, so Ctrl+S, Alt+X and the close button all
        // reach this class.
        dlg.addKeyListener(this);
        dlg.addWindowListener(this);
    }

    /**
     * Fills the editor with an empty function for the selected control and event, for when no
     * stored source exists.
     */
    private void setPrototype() {
        String handle=(String)cboEvent.getSelectedItem();
        String formatString=(String)prototype.get(handle);
        MessageFormat formatter=new MessageFormat(formatString);
        // The selected control entry minus one gives the control's position in tsoList.
        String name=((TSO)tsoList.elementAt(cboControl.getSelectedIndex()-1)).getName();
        Object[] arg={name};
        String proto=formatter.format(arg);
        setSource(proto);
        setSource("\n{\n\t\n}");
        // The last two characters are "\n}", so length minus 2 puts the caret just after the tab
        // inside the empty body.
        editor.setCaretPosition(editor.getSource().length()-2);
        editor.requestFocus();
    }

    /**
     * Without a handler, or without a stored function for the selected event, a generated header
     * is shown; otherwise the stored source is loaded.
     */
    private void itemSelected() {
        if(eventHandler ==null) {
            setPrototype();
            debug("Error id: 001");
        }
        else {
            String handle=(String)cboEvent.getSelectedItem();
            TFunction f=eventHandler.getTFunction(handle);
            if(f !=null)
                setSource(f.getSource());
            else
                setPrototype();
        }
    }

    /**
     * Deselection of an event comes first, so clearSource receives the old event name and pending
     * edits are saved under the event they were written for.
     */
    public void itemStateChanged(ItemEvent e) {
        int state=e.getStateChange();
        switch(state) {
            case ItemEvent.DESELECTED:
                if(e.getSource()==cboEvent)
                    clearSource(e.getItem().toString());
                return;
            case ItemEvent.SELECTED:
                if(e.getSource()==cboEvent) {
                    itemSelected();
                }
                else if(e.getSource()==cboControl) {
                    editor.requestFocus();
                    // An index of -1 means nothing is selected, so there is nothing to load.
                    if(cboControl.getSelectedIndex()==-1)
                        return;
                    // Switching to "General" empties the event list and shows the general source;
                    // the listener is detached so emptying the list fires no item events.
                    if(cboControl.getSelectedIndex()==0) {
                        String str="General";
                        if(cboEvent.getSelectedItem() !=null)
                            str=cboEvent.getSelectedItem().toString();
						clearSource(str);
                        setTitle("General");
                        cboEvent.removeItemListener(this);
                        cboEvent.removeAllItems();
                        cboEvent.addItemListener(this);
                        setSource(jsa.getGeneralSource());
                        return;
                    }
                    // When the event list is empty, as after "General", the name stays "General"
                    // and clearSource saves pending edits to the general source.
                    String str="General";
                    if(cboEvent.getSelectedItem() !=null)
                        str=cboEvent.getSelectedItem().toString();
					clearSource(str);

                    // The listener stays detached while the list is rebuilt, so each removal and
                    // addition fires no clearSource or itemSelected; loading is then done once by
                    // hand.
                    cboEvent.removeItemListener(this);
                    cboEvent.removeAllItems();

                    int index=cboControl.getSelectedIndex()-1;
                    // Elements that are TSO instances become the current control; any other
                    // element is read as a Control for its handler names.
                    if(tsoList.elementAt(index) instanceof TSO) {

                        TSO tso=(TSO)tsoList.elementAt(index);
                        this.tso=tso;
                        setTitle(tso.getName());

                        // Looked up per control name and may be null, in which case the event
                        // shows its generated header.
                        eventHandler=source.getHandler(tso.getName());
                        for(int i=0;i<tso.handlers.length;i++) {
                            cboEvent.addItem(tso.handlers[i]);
                        }
                        cboEvent.setSelectedIndex(0);
                        itemSelected();
                    }
                    else {
                        debug("Error id: 004");
                        Control con=(Control)tsoList.elementAt(index);
                        for(int i=0;i<con.handlers.length;i++) {
                            cboEvent.addItem(con.handlers[i]);
                        }
                        cboEvent.setSelectedIndex(0);
                        itemSelected();
                        itemSelected();
                         eventHandler=source.getHandler(con.getName());
                    }
                    cboEvent.addItemListener(this);
                }
        }
    }

    /**
     * Saving first means the handler always holds the editor's text, even when compilation then
     * fails and returns early.
     */
    private void compile() {
        if(cboControl.getSelectedIndex()==0) {
            saveSource("General");
        }
        else
            saveSource(cboEvent.getSelectedItem().toString());
        if(cboControl.getSelectedIndex()==0) {
            try{
               jsa.compileGeneral();
            }catch(Exception ex) {
                showMessage(ex.toString());
            }
            return;
        }
        String handle=(String)cboEvent.getSelectedItem();
        if(eventHandler ==null) {
            debug("Error id : 002");
            tso.eventHandler=new TEventHandler();
            eventHandler=tso.eventHandler;
            String functionName=null;
            try {
                functionName=jsa.compileFunction(getSource());
            }catch(Exception ex) {
                showMessage(ex.toString());
                return;
            }
            TFunction function=new TFunction(functionName,getSource());
            eventHandler.setTFunction(handle, function);
        }
        else {
            // saveSource has just stored a TFunction for this event, so one exists here; its name
            // is null until a compile succeeds.
            TFunction function=eventHandler.getTFunction(handle);
            String cfn=function.getFunctionName();
            String functionName=null;
            try {
                functionName=jsa.compileFunction(getSource());
            }catch(Exception ex) {
                showMessage(ex.toString());
                return;
            }
            // A new name, for example after renaming btn1_click to btn1_click2, deletes the old
            // compiled function before the new one is stored; a null old name means nothing was
            // compiled yet, so nothing is deleted.
            if(cfn !=null && cfn.equals(functionName)) {
                function=new TFunction(cfn,getSource());
                eventHandler.setTFunction(handle, function);
            }
            else {
                if(cfn !=null)
                    jsa.delete(cfn);

                eventHandler.removeTFunction(handle);
                function=new TFunction(functionName,getSource());
                eventHandler.setTFunction(handle, function);
            }
        }
    }


    /**
     * Every action ends by returning focus to the editor, so typing continues where it stopped.
     */
    public void actionPerformed(ActionEvent e) {
        if(e.getSource()==btnCompile) {
           compile();
        }
        else if(e.getSource()==fileSave ) {
            // Source is saved under "General" when that entry is selected, otherwise under the
            // selected event name.
            if(cboControl.getSelectedIndex()==0)
                saveSource("General");
            else
                saveSource(cboEvent.getSelectedItem().toString());
        }
        else if(e.getSource()==fileExit )
            exit();
        else if(e.getSource()==editUndo )
            editor.undoAction();
        else if(e.getSource()==editRedo )
            editor.redoAction();
        else if(e.getSource()==editFind )
            editor.find(this);
        else if(e.getSource()==editSelectAll )
            editor.selectAll();
        editor.requestFocus();
    }


    /**
     * Modifiers are compared by equality, so Ctrl+Shift+S or Alt+Shift+X do not match.
     */
    public void keyPressed(KeyEvent e) {
        // Ctrl+S saves, Alt+X exits
        if(e.getModifiers()==KeyEvent.CTRL_MASK){
           if(e.getKeyCode()==KeyEvent.VK_S)
            saveSource(cboControl.getSelectedIndex()==0 ? "General" : cboEvent.getSelectedItem().toString());
        }
        else if(e.getModifiers()==KeyEvent.ALT_MASK){
           if(e.getKeyCode()==KeyEvent.VK_X)
            exit();
        }
        editor.requestFocus();
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
    }

    /**
     * Reached from the title-bar close button because the default close operation does nothing.
     */
    public void windowClosing(WindowEvent e) {
        exit();
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }

    /**
     * Stores the editor text under the given event name or as the general source, and then clears
     * the editor's changed flag. When there are edits and a control is selected, the control is
     * first marked as changed.
     */
    private void saveSource(String handle) {
        if(editor.getDocumentChanged() && tso !=null) {
            tso.changedContent();
        }
        if(handle.equals("General")) {
            jsa.saveGeneralSource(getSource());
            editor.setDocumentChanged(false);
            return;
        }
        if(eventHandler ==null) {
            debug("Error id: 003");
            // The new handler is stored on the control, so this editor and the control share the
            // same instance.
            tso.eventHandler=new TEventHandler();
            eventHandler=tso.eventHandler;
            // The function name stays null until compile fills it from jsa.compileFunction.
            TFunction function=new TFunction(null,getSource());
            eventHandler.setTFunction(handle, function);
        }
        else {
            TFunction function=eventHandler.getTFunction(handle);
            if(function ==null ) {
                function=new TFunction(null,getSource());
                eventHandler.setTFunction(handle, function);
            }
            else
                function.setSource(getSource());
        }
        editor.setDocumentChanged(false);
    }

    protected String getSource() {
         return editor.getSource();
    }

    protected void setSource(String source) {
        editor.setSource(source);
    }

    /**
     * YES saves, then clears. NO discards the edits. Closing the question dialog saves as YES does,
     * since the switch it asks about goes ahead and would otherwise lose the edits.
     */
    public  void clearSource(String item) {
        if(editor.getDocumentChanged()) {
             int confirm=doWarning("Your source codes have been changed, but not saved.\nDo you save your source code and then change?");
             if (confirm!=JOptionPane.NO_OPTION) {
                 // The item decides where edits go: an event name stores into that event's
                 // TFunction, "General" into the general source.
                 saveSource(item);
                 editor.clearSource();
             }
             else if (confirm==JOptionPane.NO_OPTION) {
                 editor.clearSource();
                 editor.setDocumentChanged(false);
             }
        }
        else {
            editor.clearSource();
            editor.setDocumentChanged(false);
        }
    }

    /**
     * Returns YES_OPTION, NO_OPTION, or CLOSED_OPTION when the question is closed without an
     * answer.
     */
    protected int doWarning(String msg) {
        return JOptionPane.showConfirmDialog(this,msg,"Alert",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
    }

    /**
     * Unlike clearSource, closing the question here matches neither branch, so the dialog stays
     * open with its edits.
     */
    protected void exit() {
        if(editor.getDocumentChanged()) {
            int confirm=doWarning("Your source codes have been changed, but not saved.\nDo you save your source code and then exit ?");
            if (confirm==JOptionPane.YES_OPTION ) {
                if(cboControl.getSelectedIndex()==0)
                    saveSource("General");
                else
                    saveSource(cboEvent.getSelectedItem().toString());
                dlg.dispose();
            }
            else if (confirm==JOptionPane.NO_OPTION ) {
                dlg.dispose();
            }
        }
        else
            dlg.dispose();
    }

    private void showMessage(String s) {
        JOptionPane.showMessageDialog(this,s, "error",JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Diagnostic ids are shown in the same error dialog as compile errors.
     */
    private void debug(String s) {
        showMessage(s);
    }


}
