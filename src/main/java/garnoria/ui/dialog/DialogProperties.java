/*
 * Runs a modal dialog with General and Summary tabs describing the open workbook. init reads the
 * workbook from GarnoRia and fills the General tab with the file at its path and name and the
 * Summary tab with its Property object; call repeats init before showing, so the dialog reflects
 * the current workbook each time. OK sets isOk true and Cancel or Escape false; both dispose the
 * dialog, after which the caller can read isOk and the edited title, author and comments through
 * the getters.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;

import garnoria.GarnoRia;
import garnoria.Property;
import garnoria.WorkBook;

import org.openjoffice.util.ResourceBundle;

public class DialogProperties extends JDialog implements TDialog
{
    JTabbedPane tabPane = new JTabbedPane();
    DialogPropertiesGeneralTab tabGeneral = new DialogPropertiesGeneralTab();
    DialogPropertiesSummaryTab tabSummary = new DialogPropertiesSummaryTab();
    TCButton btnOK = new TCButton();
    TCButton btnCancel = new TCButton();
    java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogPropertiesBundle", MainResource.getLocale());
    public boolean isOk = false;

    public DialogProperties()
	{
        super(GarnoRia.frame, "", true);
        try
		{
            jbInit();
        }
		catch(Exception e)
		{
        }
		// init runs once the components are built, so a null workbook from GarnoRia.getWorkBook
		// throws here in the constructor.
		init();
		setResizable(false);
		GarnoRia.getGarnoRia();
		setLocationRelativeTo(GarnoRia.frame);
    }

	public void call(Object[] args)
	{
		init();
		setVisible(true);
	}

	public void visible()
	{
		setVisible(true);
	}

    void jbInit() throws Exception
	{
        setSize(new Dimension(412, 377));
        tabPane.setBounds(new Rectangle(12, 9, 386, 286));
        getContentPane().setLayout(null);
        btnOK.setBounds(new Rectangle(204, 307, 80, 20));
        btnOK.setText(bundle.getString("btnOK"));
        btnOK.addActionListener(new ActionListener()
			{
            public void actionPerformed(ActionEvent e)
			{
                btnOK_actionPerformed(e);
            }
        });
        btnCancel.setBounds(new Rectangle(294, 307, 80, 20));
        btnCancel.setText(bundle.getString("btnCancel"));
        btnCancel.addActionListener(new ActionListener()
			{
            public void actionPerformed(ActionEvent e)
			{
                btnCancel_actionPerformed(e);
            }
        });
        addKeyListener(new KeyAdapter()
			{
            public void keyPressed(KeyEvent e)
			{
                this_keyPressed(e);
            }
        });
        tabPane.add(tabGeneral, bundle.getString("tabGeneral"));
        tabPane.add(tabSummary,bundle.getString("tabSummary"));
        getContentPane().add(btnOK, null);
        getContentPane().add(btnCancel, null);
        getContentPane().add(tabPane, null);
    }

    public void init()
	{
        WorkBook workBook = GarnoRia.getWorkBook();
        setTitle(workBook.getName() + " " + bundle.getString("Title"));
        // The General tab's File is formed from the workbook's directory and name, so its size and
        // date come from the file on disk.
        File file = new File(workBook.getPath(), workBook.getName());
        Property property = workBook.property;
        tabGeneral.init(file);
        tabSummary.init(property);
    }

    void btnOK_actionPerformed(ActionEvent e)
	{
        isOk = true;
        dispose();
    }

    void btnCancel_actionPerformed(ActionEvent e)
	{
        isOk = false;
        dispose();
    }

    void this_keyPressed(KeyEvent e)
	{
        int keyCode = e.getKeyCode();
        // Returns at once for Enter coming from the comments area, before any other key test.
        if(e.getSource() == tabSummary.txComments && keyCode == KeyEvent.VK_ENTER)
            return;
        else if(keyCode == KeyEvent.VK_ESCAPE)
		{
            isOk = false;
            dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        }
		else if(keyCode == KeyEvent.VK_ENTER)
		{
            // Enter acts only when it comes from one of the two buttons: on OK it behaves like a
            // click, on Cancel it also hands focus back to the sheet work area; any other source
            // is ignored.
            if(e.getSource() instanceof TCButton)
			{
                TCButton btn = (TCButton)e.getSource();
                if(btn.equals(btnOK))
				{
                    btnOK_actionPerformed(null);
                }
				else if(btn.equals(btnCancel))
				{
                    isOk = false;
                    dispose();
                    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
                }
            }
        }
    }

	/**
	 * These read the Summary tab's fields, which keep their text after dispose, and never return
	 * null.
	 */
	public String getPropertyTitle()
	{
		return tabSummary.getTitle();
	}

	public String getAuthor()
	{
		return tabSummary.getAuthor();
	}

	public String getComments()
	{
		return tabSummary.getComments();
	}

}
