/*
 * Shows a modal find-and-replace dialog over the main frame. A JBoolean flag picks the mode.
 * Replace mode shows the replace field, its label and Replace All, hides the location combo, and
 * uses title1. Find mode does the reverse and uses title2. The combos set rowColumnIndex and
 * locationIndex, and the two check boxes form the settings array. The Find, Replace and Replace
 * All buttons pass these, with both text fields, to FindReplaceProcess.procFind; the calls differ
 * in the location argument and in the sixth argument, which is 5, 6 or 7. The same instance can be
 * reused through call(), which reapplies the mode and labels before showing it again.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import garnoria.JBoolean;
import garnoria.GarnoRia;
import garnoria.process.FindReplaceProcess;

import org.openjoffice.util.ResourceBundle;

public class DialogFind extends JDialog implements TDialog, FindType 
{
    /**
     * Mirrors rowColumnCombo's selected index, 0 or 1. The combo starts at index 0, so the default
     * matches.
     */
    private byte rowColumnIndex = 0;
    /**
     * Holds 2, 3 or 4. It starts at 2, the value for the combo's first entry, which is the initial
     * selection.
     */
    private byte locationIndex = 2;
    JPanel panel1 = new JPanel();
    TITextField searchKeyTextField = new TITextField();
    JLabel contentLabel = new JLabel();
    TCButton findBtn = new TCButton();
    TCButton closeBtn = new TCButton();
    TCButton replaceBtn = new TCButton();
    TCButton helpBtn = new TCButton();
    JLabel searchLabel = new JLabel();    
    JLabel locationLabel = new JLabel();
    JCheckBox caseCheckBox = new JCheckBox();
    JCheckBox fullCellCheckBox = new JCheckBox();
    JLabel caseLabel = new JLabel();
    JLabel fullCellLabel = new JLabel();
    TITextField replaceKeyTextField = new TITextField();
    JLabel replaceLabel = new JLabel();
    TCButton replaceAllBtn = new TCButton();
    /**
     * Loaded when the dialog is created and reloaded by setChangeMenu, so later label updates
     * follow the current MainResource locale.
     */
    java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogFindBundle", MainResource.getLocale());     
    JComboBox rowColumnCombo;
    JComboBox locationCombo;

    public DialogFind(JBoolean jbool) 
    {
        // The title is left empty here and set at the end of the constructor, once the mode is
        // known.
        super(GarnoRia.getGarnoRia().frame, "", true);
        try {
            jbInit();
            pack();
        } catch (Exception ex) {
            ex.printStackTrace();
        } 
        // This fixed 565x190 size replaces the size chosen by pack() and fits the absolute bounds
        // used in jbInit.
        setSize(565,190);
        setResizable(false); 
        GarnoRia.getGarnoRia();
        setLocationRelativeTo(GarnoRia.frame);
        // Applies the mode: replace mode (true) shows the replace controls and hides the location
        // controls, and find mode does the opposite.
        replaceKeyTextField.setVisible(jbool.bool);
        replaceLabel.setVisible(jbool.bool);  
        replaceAllBtn.setVisible(jbool.bool);
        locationCombo.setVisible(!jbool.bool);
        locationLabel.setVisible(!jbool.bool);
        if(jbool.bool) setTitle(bundle.getString("title1"));
        else setTitle(bundle.getString("title2"));
    }
    void jbInit() throws Exception 
    {
        // With a null layout, every control is placed only by its setBounds call.
        panel1.setLayout(null);
        // The combo entries come from string arrays in the bundle. Their order fixes the indices
        // that the combo handlers map to rowColumnIndex and locationIndex.
        rowColumnCombo = new JComboBox<>(bundle.getStringArray("direct"));
        locationCombo = new JComboBox<>(bundle.getStringArray("value"));
        searchKeyTextField.setBounds(new Rectangle(16, 28, 351, 20));
        contentLabel.setMaximumSize(new Dimension(70, 20));
        contentLabel.setMinimumSize(new Dimension(70, 20));
        contentLabel.setPreferredSize(new Dimension(70, 20));
        contentLabel.setToolTipText("");
        contentLabel.setBounds(new Rectangle(16, 7, 90, 20));
        findBtn.setMnemonic('F');
        findBtn.setBounds(new Rectangle(410, 28, 144, 20));
        findBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                findBtn_actionPerformed(e);
            }
        });        
        closeBtn.setBounds(new Rectangle(410, 52, 144, 20));
        closeBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                closeBtn_actionPerformed(e);
            }
        });
        replaceBtn.setMnemonic('R');
        replaceBtn.setBounds(new Rectangle(410, 77, 144, 20));
        replaceBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                replaceBtn_actionPerformed(e);
            }
        });        
        helpBtn.setText(bundle.getString("help"));
        helpBtn.setMnemonic('H');
        helpBtn.setBounds(new Rectangle(410, 101, 144, 20));
        helpBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                helpBtn_actionPerformed(e);
            }
        });
        searchLabel.setBounds(new Rectangle(16, 104, 77, 20));  
        locationLabel.setBounds(new Rectangle(16, 128, 80, 22)); 
        rowColumnCombo.setBounds(new Rectangle(94, 103, 97, 20));
        rowColumnCombo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                rowColumnCombo_actionPerformed(e);
            }
        });
        locationCombo.setBounds(new Rectangle(94, 130, 97, 20));
        locationCombo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                locationCombo_actionPerformed(e);
            }
        });
        // These texts are placeholders. The captions users read come from caseLabel and
        // fullCellLabel, placed beside the boxes.
        caseCheckBox.setText("jCheckBox1");
        caseCheckBox.setBounds(new Rectangle(200, 100, 15, 20)); 
        fullCellCheckBox.setText("jCheckBox2");
        fullCellCheckBox.setBounds(new Rectangle(200, 123, 14, 20));
        caseLabel.setBounds(new Rectangle(221, 101, 179, 20));   
        fullCellLabel.setBounds(new Rectangle(221, 124, 189, 20));   
        replaceKeyTextField.setBounds(new Rectangle(16, 69, 351, 20));        
        replaceLabel.setBounds(new Rectangle(16, 50, 88, 20));  
        replaceAllBtn.setMnemonic('A');
        // Replace All uses the same bounds as Help. In find mode it is hidden and Help shows. In
        // replace mode both are visible, and replaceAllBtn, added to the panel first, lies on top
        // in Swing's z-order.
        replaceAllBtn.setBounds(new Rectangle(410, 101, 144, 20));        
        replaceAllBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                replaceAllBtn_actionPerformed(e);
            }
        });        
        addKeyListener(new DialogFindKeyListener(this));
        // Button and label texts are set here, after all components exist, because setChangeMenu
        // writes into them.
        setChangeMenu();

        
        panel1.add(caseCheckBox, null);
        panel1.add(fullCellCheckBox, null);
        panel1.add(replaceAllBtn, null);
        panel1.add(replaceBtn, null);
	panel1.add(closeBtn, null);
	panel1.add(findBtn, null);
	panel1.add(helpBtn, null);
        panel1.add(contentLabel, null);
        panel1.add(searchKeyTextField, null);      
        panel1.add(replaceLabel, null);
        panel1.add(replaceKeyTextField, null);
        panel1.add(searchLabel, null);
        panel1.add(locationLabel, null);
        panel1.add(locationCombo, null);
        panel1.add(rowColumnCombo, null);
        panel1.add(caseLabel, null);
        panel1.add(fullCellLabel, null);
        getContentPane().add(panel1, BorderLayout.CENTER);      
    }    
    /**
     * Reuses an existing instance. obj[0] must be a JBoolean giving the mode, the same flag the
     * constructor takes. dispose() first releases the shown window; setVisible(true) at the end
     * displays it again with the new mode and the reloaded labels.
     */
    public void call(Object obj[])
    {
        dispose();
        boolean bool = ((JBoolean)obj[0]).bool; 
        replaceKeyTextField.setVisible(bool);
        replaceLabel.setVisible(bool);
        replaceAllBtn.setVisible(bool);
        locationCombo.setVisible(!bool);
        locationLabel.setVisible(!bool);
        if(bool) setTitle(bundle.getString("title1"));
        else setTitle(bundle.getString("title2"));
        setChangeMenu();
        setVisible(true); 
    }
    public void visible() 
    { 
        setVisible(true);
    }        
    void rowColumnCombo_actionPerformed(ActionEvent e)
    {    
        // Only indices 0 and 1 are mapped. Any other index leaves rowColumnIndex unchanged.
        switch(rowColumnCombo.getSelectedIndex())
        { 
            case 0:
                rowColumnIndex = 0;
                break;
            case 1:
                rowColumnIndex = 1;
                break;
        }
    }
    // maps the combo entries to the search location codes 2, 3 and 4
    void locationCombo_actionPerformed(ActionEvent e)
    {
        // Any index other than 0, 1 or 2 leaves locationIndex as it was.
        switch(locationCombo.getSelectedIndex())
        {     
            case 0:
                locationIndex = 2;
                break;
            case 1:
                locationIndex = 3;
                break;
            case 2:
                locationIndex = 4;
                break;
        }
    }
    void findBtn_actionPerformed(ActionEvent e)
    {
        // Location 4 is only kept while the location combo is visible. For example, if the user
        // picks the third entry (4) in find mode and then clicks Replace, which hides the combo,
        // Find sends 3. The field itself stays at 3 afterwards.
        if(locationIndex==4 && !(locationCombo.isVisible()))
            locationIndex=3;
        // Find passes the current location and 5 as the sixth argument. The replace text is sent
        // even in find mode, where its field is hidden.
        FindReplaceProcess.procFind(   searchKeyTextField.getText(), 
                                       replaceKeyTextField.getText(), 
                                       rowColumnIndex, 
                                       locationIndex, 
                                       getSetting(), 
                                       (byte) 5, 
                                       true 
                                   );
    }
    /**
     * The first click in find mode only switches the dialog to the replace layout. For example, in
     * find mode one click reveals the replace field, and a second click calls procFind with
     * location 2 and 6.
     */
    void replaceBtn_actionPerformed(ActionEvent e)
    {   
        setTitle(bundle.getString("title1"));  
        replaceAllBtn.setVisible(true);
        if(locationCombo.isVisible())
        {
            locationCombo.setVisible(false);
            locationLabel.setVisible(false);
        }
        if( !(replaceKeyTextField.isVisible()) )
        {
            replaceKeyTextField.setVisible(true);
            replaceLabel.setVisible(true);
            replaceKeyTextField.setEnabled(true);
        }
        else
        { 
            FindReplaceProcess.procFind(   searchKeyTextField.getText(), 
                                           replaceKeyTextField.getText(), 
                                           rowColumnIndex, 
                                           (byte) 2, 
                                           getSetting(), 
                                           (byte) 6, 
                                           true
                                       );
        } 
    }
    /**
     * Always uses location 2 and 7, whatever the location combo shows, and then hides the dialog
     * without disposing it.
     */
    void replaceAllBtn_actionPerformed(ActionEvent e)
    {
        FindReplaceProcess.procFind(   searchKeyTextField.getText(), 
                                       replaceKeyTextField.getText(),
                                       rowColumnIndex, 
                                       (byte) 2, 
                                       getSetting(), 
                                       (byte) 7, 
                                       true
                                   );
        setVisible(false);
    } 
    /**
     * A new two-element array is built each time, in the order case match, then full cell.
     * procFind receives them in that order.
     */
    private boolean[] getSetting()
    {
       return  new boolean[] {
                                      caseCheckBox.isSelected(), 
                                      fullCellCheckBox.isSelected() 
                             };
    }
    /**
     * Unlike Help, Close also calls FindReplaceProcess.dispose() before disposing the dialog, then
     * gives focus back to the sheet.
     */
    void closeBtn_actionPerformed(ActionEvent e)
    {
        FindReplaceProcess.dispose();
        dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
    void this_keyPressed(KeyEvent e)
    {
        // Escape runs the Close path. Enter clicks the TCButton that is the event source, and
        // otherwise runs Find.
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE) 
        {
            closeBtn.doClick();
        }
        else if (e.getKeyCode()==KeyEvent.VK_ENTER) 
        {
            if(e.getSource() instanceof TCButton) ((TCButton)e.getSource()).doClick();  
            else findBtn.doClick();             
        }     
    }
    /**
     * Reloads the bundle so the labels follow the current locale on each showing. The titles are
     * not set here; the constructor, call() and replaceBtn set them.
     */
    void setChangeMenu()
    {
        bundle = ResourceBundle.getBundle("garnoria/bundle/DialogFindBundle", MainResource.getLocale());    
        contentLabel.setText(bundle.getString("contentLabel"));
        findBtn.setText(bundle.getString("findBtn"));
        closeBtn.setText(bundle.getString("closeBtn"));
        helpBtn.setText(bundle.getString("help"));
        replaceBtn.setText(bundle.getString("replaceBtn"));
        searchLabel.setText(bundle.getString("searchLabel"));
        locationLabel.setText(bundle.getString("locationLabel"));
        caseLabel.setText(bundle.getString("caseLabel"));
        fullCellLabel.setText(bundle.getString("fullCellLabel"));
        replaceLabel.setText(bundle.getString("replaceLabel"));
        replaceAllBtn.setText(bundle.getString("replaceAllBtn"));
    }
    void helpBtn_actionPerformed(ActionEvent e) 
    {
        // Closes the dialog without FindReplaceProcess.dispose(), hands focus back to the sheet,
        // and opens the help page at its first anchor.
        dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        GarnoRiaDialogs.showHelp("find-replace.html#1");
    }  
}
