/*
 * Shows a modal dialog over the main frame where the user picks one of four ways to delete cells,
 * rows or columns. The radio buttons share one ButtonGroup, and each button's action handler
 * writes its byte constant into deleteType. OK, Cancel, Help and closing the window set isOk.
 * Callers use call() to reset the choice and show the dialog; because the dialog is modal,
 * setVisible(true) blocks until it is hidden, and afterwards the caller reads getDeleteType() and
 * isOk. Two small listener classes forward key and window events back to the this_ methods.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import garnoria.GarnoRia;

public class DialogDelete extends JDialog implements TDialog 
{
    TCButton okBtn = new TCButton();
    TCButton cancelBtn = new TCButton();
    TCButton helpBtn = new TCButton();
    ButtonGroup bgroup = new ButtonGroup();
    /**
     * Holds one of the four constants below, 0 to 3. Only the radio handlers and initRadioButton
     * change it, so it always matches the last button clicked or the reset default.
     */
    public byte deleteType = SHIFT_CELLS_LEFT;
    
    public static final byte SHIFT_CELLS_LEFT = (byte)0;
    public static final byte SHIFT_CELLS_UP   = (byte)1;
    public static final byte ENTIRE_ROW       = (byte)2;
    public static final byte ENTIRE_COLUMN    = (byte)3;    
    
    JPanel jPanel1 = new JPanel();
    Border border1;
    TitledBorder titledBorder1;
    JRadioButton entireRowRadioBtn = new JRadioButton();
    JRadioButton shiftCellsUpRadioBtn = new JRadioButton();
    JRadioButton entireColumnRadioBtn = new JRadioButton();
    JRadioButton shiftCellsLeftRadioBtn = new JRadioButton();
    public Locale currentLocale;
    /**
     * Only the OK handler sets this to true. Cancel, Escape, closing the window and Help all leave
     * it false, so the caller treats each of them as a cancel.
     */
    public boolean isOk = false;
    
    public DialogDelete() 
    {
        // The second argument makes the dialog modal, owned by the main application frame.
        super(GarnoRia.getGarnoRia().frame, true);
        currentLocale = MainResource.getLocale();
        try {
            jbInit();
        } catch(Exception e) { }      
        // setSelected fires no ActionEvent, so deleteType is not written here; it already starts
        // at SHIFT_CELLS_LEFT, which keeps the visible choice and the field in step.
        shiftCellsLeftRadioBtn.setSelected(true);
        // The fixed size fits the absolute bounds set in jbInit: the panel ends at y 108, and the
        // button row sits at y 116 with height 20.
        setSize(217, 173);
        setResizable(false); 
        GarnoRia.getGarnoRia();
        setLocationRelativeTo(GarnoRia.frame);
    }
    private void jbInit() throws Exception 
    { 
        // Every label comes from this locale-specific bundle, so each key used below must exist in
        // it.
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogDeleteBundle", MainResource.getLocale());
        setTitle(bundle.getString("Title"));    
        shiftCellsLeftRadioBtn.setFocusPainted(false);
        // The radio bounds are relative to jPanel1, which has a null layout. The rows sit at y 21,
        // 39, 58 and 76, in the order shift left, shift up, entire row, entire column.
        shiftCellsLeftRadioBtn.setBounds(new Rectangle(11, 21, 137, 20));
        shiftCellsLeftRadioBtn.setText(bundle.getString("shiftCellsLeftRadioBtn"));
        shiftCellsLeftRadioBtn.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                shiftCellsLeftRadioBtn_actionPerformed(e);
            }
        });        
        entireColumnRadioBtn.setFocusPainted(false);
        entireColumnRadioBtn.addActionListener(new ActionListener() 
        {
                public void actionPerformed(ActionEvent e) 
                {
                        entireColumnRadioBtn_actionPerformed(e);
                }
        });
        entireColumnRadioBtn.setBounds(new Rectangle(11, 76, 137, 20));
        entireColumnRadioBtn.setText(bundle.getString("entireColumnRadioBtn"));
        
        shiftCellsUpRadioBtn.setFocusPainted(false);
        shiftCellsUpRadioBtn.setBounds(new Rectangle(11, 39, 137, 20));
        shiftCellsUpRadioBtn.setText(bundle.getString("shiftCellsUpRadioBtn"));
        shiftCellsUpRadioBtn.addActionListener(new ActionListener() 
        {
                public void actionPerformed(ActionEvent e) 
                {
                        shiftCellsUpRadioBtn_actionPerformed(e);
                }
        });        
        entireRowRadioBtn.setFocusPainted(false);
        entireRowRadioBtn.addActionListener(new ActionListener() 
        {
                public void actionPerformed(ActionEvent e) 
                {
                        entireRowRadioBtn_actionPerformed(e);
                }
        });
        entireRowRadioBtn.setBounds(new Rectangle(11, 58, 137, 20));
        entireRowRadioBtn.setText(bundle.getString("entireRowRadioBtn"));
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(142, 142, 142));
        // This is the etched, captioned frame that is applied to jPanel1 further down.
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142))
                                        ,bundle.getString("deleteLabel"));

        okBtn.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                okBtn_actionPerformed(e);
            }
        });
        cancelBtn.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                cancelBtn_actionPerformed(e);
            }
        });
        helpBtn.setText(bundle.getString("help"));
        helpBtn.setMnemonic('H');
        helpBtn.setBounds(new Rectangle(139, 116, 60, 20));
        helpBtn.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                helpBtn_actionPerformed(e);
            }
        });        
        // Grouping makes the four buttons mutually exclusive, so at most one is ever selected.
        bgroup.add(shiftCellsLeftRadioBtn);
        bgroup.add(shiftCellsUpRadioBtn);
        bgroup.add(entireRowRadioBtn);
        bgroup.add(entireColumnRadioBtn);
        // The listener objects only forward events to the this_key and this_window methods of this
        // dialog.
        addKeyListener(new DialogDeleteKeyListener(this));
        addWindowListener(new DialogDeleteWindowListener(this));
        okBtn.setText(bundle.getString("okBtn"));
        cancelBtn.setText(bundle.getString("cancelBtn"));
        jPanel1.setBorder(titledBorder1);
        jPanel1.setBounds(new Rectangle(11, 6, 190, 102));
        // With null layouts on both the panel and the content pane, the setBounds calls alone
        // decide where each control appears.
        jPanel1.setLayout(null);
        getContentPane().setLayout(null);
        getContentPane().add(jPanel1, null);
        jPanel1.add(entireColumnRadioBtn, null);
        jPanel1.add(shiftCellsLeftRadioBtn, null);
        jPanel1.add(entireRowRadioBtn, null);
        jPanel1.add(shiftCellsUpRadioBtn, null);
        getContentPane().add(okBtn, null);
        getContentPane().add(helpBtn, null);
        getContentPane().add(cancelBtn, null);
        okBtn.setBounds(new Rectangle(12, 116, 60, 20));
        cancelBtn.setBounds(new Rectangle(76, 116, 60, 20));
    }
    void okBtn_actionPerformed(ActionEvent e)
    {
        // isOk must be set before hiding, because setVisible(false) lets the caller's blocked
        // setVisible(true) return, and the caller then reads isOk at once.
        isOk = true;
        setVisible(false);
        // Focus goes back to the sheet's work area so keyboard input continues there once the
        // dialog closes.
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
    void cancelBtn_actionPerformed(ActionEvent e)
    {
        isOk = false;
        setVisible(false);
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
    void shiftCellsLeftRadioBtn_actionPerformed(ActionEvent e)
    {
        deleteType = SHIFT_CELLS_LEFT;
    }
    void shiftCellsUpRadioBtn_actionPerformed(ActionEvent e)
    {
        deleteType = SHIFT_CELLS_UP;
    }
    void entireRowRadioBtn_actionPerformed(ActionEvent e)
    {
        deleteType = ENTIRE_ROW;
    }
    void entireColumnRadioBtn_actionPerformed(ActionEvent e)
    {
        deleteType = ENTIRE_COLUMN;
    }
    void this_keyPressed(KeyEvent e) 
    {
        int keyCode = e.getKeyCode();
        // Escape goes through cancelBtn.doClick(), so it runs the same handler as clicking Cancel.
        // Enter clicks the TCButton that is the event source, or OK if the source is anything
        // else.
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE) 
        {
            cancelBtn.doClick();
        }
        else if (e.getKeyCode()==KeyEvent.VK_ENTER) 
        {
            if(e.getSource() instanceof TCButton) ((TCButton)e.getSource()).doClick();  
            else okBtn.doClick();             
        } 
    }
    void this_keyReleased(KeyEvent e) 
    {
    }
    void this_keyTyped(KeyEvent e) 
    {
    }
    /**
     * The window handlers other than closing are forwarded here but do nothing.
     */
    void this_windowActivated(WindowEvent e) 
    {
    }
    void this_windowClosed(WindowEvent e) 
    {
    }
    /**
     * Closing from the title bar counts as a cancel. The JDialog default close operation then
     * hides the window, which releases the caller.
     */
    void this_windowClosing(WindowEvent e) 
    {
        isOk = false;
    }
    void this_windowDeactivated(WindowEvent e) 
    {
    }
    void this_windowDeiconified(WindowEvent e) 
    {
    }
    void this_windowIconified(WindowEvent e) 
    {
    }
    void this_windowOpened(WindowEvent e) 
    {
    }    
    /**
     * Both the field and the buttons are reset because setSelected does not fire the action
     * handlers that normally keep deleteType in step. Without this, the last choice would carry
     * over to the next showing.
     */
    public void initRadioButton()
    {
        deleteType = SHIFT_CELLS_LEFT;
        entireRowRadioBtn.setSelected(false);
        shiftCellsUpRadioBtn.setSelected(false);
        entireColumnRadioBtn.setSelected(false);
        shiftCellsLeftRadioBtn.setSelected(true);
    }
    public byte getDeleteType()
    {
        return deleteType;
    }
    /**
     * The argument is ignored. Each call starts from shift cells left and blocks until the dialog
     * is hidden.
     */
    public void call(Object[] obj) 
    {
        initRadioButton();
        setVisible(true);
    }
    /**
     * Unlike call(), this shows the dialog without resetting, so the previous selection and
     * deleteType stay as they were.
     */
    public void visible() 
    { 
        setVisible(true); 
    }    
    /**
     * Disposes the dialog with isOk cleared, and returns focus to the sheet before opening the
     * help page.
     */
    void helpBtn_actionPerformed(ActionEvent e) 
    {
        isOk = false;
        dispose();        
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        GarnoRiaDialogs.showHelp("deleting-cells-rows-columns.html");        
    }      
}
