/*
 * A modal dialog lets the user pick one analysis tool from a list whose title, label, entries and
 * button texts come from a resource bundle for the current locale. The constructor builds a fixed
 * layout once, and each call() rebuilds the list from the bundle, shows the dialog and focuses the
 * list. OK records the chosen row, marks the whole view for repaint, closes the dialog, returns
 * focus to the sheet work area and passes the index to ToolProcessor. Cancel, Escape and the
 * window close button only clear isOk, close the dialog and refocus the work area.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import garnoria.GarnoRia;
import garnoria.RepaintInfo;
import garnoria.process.ToolProcessor;

import org.openjoffice.util.ResourceBundle;

public class DialogDataAnalysis extends JDialog implements TDialog {

    JLabel                  analysisToolLabel = new JLabel();
    JScrollPane             analysisPane      = new JScrollPane();
    JList                   analysisList;
    TCButton                okButton          = new TCButton();
    TCButton                cancelButton      = new TCButton();
    JDialog                 dialog            = new JDialog();
    /**
     * Filled from the bundle's "analysisString" entry, which must be a String[] for the cast to
     * succeed.
     */
    String[]                analysisString;
    java.util.ResourceBundle bundle            = ResourceBundle.getBundle(
        "garnoria/bundle/DialogDataAnalysis", MainResource.getLocale());

    public Locale           currentLocale;
    public boolean          isOk              = false;
    private int             selectedIndex;

    public DialogDataAnalysis() {
        // The dialog is modal and owned by the main frame, so setVisible(true) blocks the caller
        // until the dialog is disposed.
        super(GarnoRia.getGarnoRia().frame, true);
        try {
            jbInit();
        } catch (Exception e) {
        }

        setSize(400, 240);
        setResizable(false);
        setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Closing the window counts as a cancel, with the same cleanup as the Cancel
                // button.
                isOk = false;
                dispose();
                GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
            }
        });
    }

    private void jbInit() throws Exception {
        setTitle(bundle.getString("Title"));
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });
        analysisToolLabel.setText(bundle.getString("analysisToolLabel"));
        analysisToolLabel.setBounds(new Rectangle(13, 13, 78, 20));
        // With no layout manager, every component keeps the absolute pixel bounds given here
        // inside the 400x240 window.
        getContentPane().setLayout(null);
        analysisPane.setBounds(new Rectangle(11, 40, 267, 161));
        analysisString = (String[]) bundle.getObject("analysisString");
        analysisList = new JList(analysisString);
        okButton.setText(bundle.getString("okButton"));
        okButton.setBounds(new Rectangle(292, 40, 90, 20));
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okButton_actionPerformed(e);
            }
        });
        cancelButton.setText(bundle.getString("cancelButton"));
        cancelButton.setBounds(new Rectangle(292, 67, 90, 20));
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelButton_actionPerformed(e);
            }
        });
        analysisList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                analysisList_valueChanged(e);
            }
        });
        getContentPane().add(analysisPane, null);
        analysisPane.getViewport().add(analysisList, null);
        getContentPane().add(analysisToolLabel, null);
        getContentPane().add(cancelButton, null);
        getContentPane().add(okButton, null);
        // Preselecting the first row means pressing OK at once yields index 0 rather than -1.
        analysisList.setSelectedIndex(0);
    }

    void analysisList_valueChanged(ListSelectionEvent e) {
    }

    void okButton_actionPerformed(ActionEvent e) {
        isOk = true;
        // If several rows are selected, JList returns the lowest selected index; with none
        // selected it returns -1.
        selectedIndex = analysisList.getSelectedIndex();
        RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        // Runs last, so the chosen tool starts with the dialog already closed and the work area
        // focused.
        ToolProcessor.dataAnalysisDialog(selectedIndex);
    }

    void cancelButton_actionPerformed(ActionEvent e) {
        isOk = false;
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }

    /**
     * Holds the row from the last OK; before any OK it is 0, the int default.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void call(Object[] obj){
        setMenu();
        setVisible(true);
        analysisList.requestFocus();
    }
    
    /**
     * Shows the dialog without rebuilding, so the list keeps its previous entries and selection.
     */
    public void visible(){
        setVisible(true);
    }
    
    void setMenu(){
        // The old list and viewport contents are dropped so that a locale change since the last
        // showing takes effect.
        analysisList = null;
        analysisString = null;
        analysisPane.getViewport().removeAll();
        // This local bundle shadows the field, which keeps the bundle loaded at construction.
        java.util.ResourceBundle bundle = ResourceBundle.getBundle(
        "garnoria/bundle/DialogDataAnalysis", MainResource.getLocale());
        setTitle(bundle.getString("Title"));
        analysisToolLabel.setText(bundle.getString("analysisToolLabel"));
        analysisString = (String[]) bundle.getObject("analysisString");
        analysisList = new JList(analysisString);
        analysisPane.getViewport().add(analysisList, null);
        analysisList.setSelectedIndex(0);
        okButton.setText(bundle.getString("okButton"));
        cancelButton.setText(bundle.getString("cancelButton"));
    }
    
    // Escape cancels; Enter clicks the focused button or confirms
    void this_keyPressed(KeyEvent e) {
        // Escape goes through doClick so it runs the same handler as pressing Cancel.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            cancelButton.doClick();
        else if (e.getKeyCode() == KeyEvent.VK_ENTER)
            if(e.getSource() instanceof TCButton)
                ((TCButton)e.getSource()).doClick();
            else
                okButton.doClick();
    }
}
