/*
 * Builds a printing progress dialog with a message label and a cancel button. start runs a
 * low-priority worker thread that shows the dialog on the event thread, and stop clears the thread
 * reference so a worker that has not reached that point skips it. Page numbers are written into
 * the label by setCurrentPageIndex, and pressing cancel forwards the action event to every
 * listener registered with addActionListener.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class DialogPrinting extends JDialog implements Runnable
{
	TCButton buttonCancel = new TCButton();
	TCButton buttonHelp = new TCButton();
	JLabel labelMessage = new JLabel();

	private int currentPageIndex = 0;
	private int totalPageIndex = 0;

	private Thread thread;

	public DialogPrinting()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public DialogPrinting(Frame owner, boolean isModal)
	{
		super(owner, isModal);
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogPrintBundle",MainResource.getLocale());
		setTitle(bundle.getString("printing"));
		buttonCancel.setBounds(new Rectangle(143, 67, 115, 19));
		buttonCancel.setMaximumSize(new Dimension(110, 20));
		buttonCancel.setMinimumSize(new Dimension(110, 20));
		buttonCancel.setPreferredSize(new Dimension(110, 20));
		buttonCancel.setMnemonic('C');
		buttonCancel.setText(bundle.getString("cancelBtn"));
		buttonCancel.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					buttonCancel_actionPerformed(e);
				}
			});
		// Null layout, so each component keeps the absolute bounds set on it inside the 400 by 120
		// window.
		getContentPane().setLayout(null);
		labelMessage.setHorizontalAlignment(SwingConstants.CENTER);
		labelMessage.setBounds(new Rectangle(21, 5, 357, 59));
		getContentPane().add(buttonCancel, null);
		getContentPane().add(labelMessage, null);
	}

  public void setCurrentPageIndex(int index)
  {
  	ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogPrintBundle",MainResource.getLocale());
  	String nowPrinting = bundle.getString("nowPrinting");
  	currentPageIndex = index;
    // The text is the page number followed by the localized suffix, so index 3 gives "3" then that
    // suffix; the bundle is looked up again on each call.
    labelMessage.setText(currentPageIndex + nowPrinting);
    repaint();
  }

  public void setTotalPageIndex(int index)
  {
    totalPageIndex = index;
  }

  public void show()
  {
		setSize(400, 120);
		java.awt.Dimension screen = TUtil.getScreenSize();
		// Centres the 400 by 120 window: on a 1920 by 1080 screen it lands at (760, 480).
		int x = (screen.width / 2) - 200;
		int y = (screen.height / 2) - 60;
		setLocation(x, y);
		super.show();
	}

	public void start()
	{
		// A worker is started only when none is recorded; run clears the field when it ends, so
		// start can be called again afterwards.
		if(thread == null)
		{
			thread = new Thread(this);
			thread.setPriority(Thread.MIN_PRIORITY);
			thread.start();
    }
	}

  public synchronized void stop()
  {
		thread = null;
  }

  public void run()
  {
		try
		{
			Thread me=Thread.currentThread();
			// The dialog is shown only if the thread field still refers to this thread. A stop()
			// before this point, or before the event thread shows it, skips showing it.
			if(thread==me)
			{
				javax.swing.SwingUtilities.invokeAndWait(new Runnable()
					{
						public void run()
						{
							try
							{
								if(thread==me)
									DialogPrinting.this.show();
							}
							catch(Exception e)
							{
							}
						}
					});
			}
			// For a modal dialog, invokeAndWait returns only once the dialog has been hidden, so
			// the field is cleared at that point.
			thread=null;
		}
		catch(Exception ex)
		{
			thread=null;
		}
	}

	private java.util.Vector listeners = new java.util.Vector();

  void buttonCancel_actionPerformed(ActionEvent e)
  {
		notifyActionListeners(e);
	}

	public void notifyActionListeners(ActionEvent event)
	{
		// Iterating over a clone lets a listener add or remove listeners during notification
		// without disturbing this loop.
		Vector copyofLIsteners = (Vector)listeners.clone();
		for(int i=0;i<copyofLIsteners.size();i++)
		{
			if( (copyofLIsteners.elementAt(i)) instanceof ActionListener)
				( (ActionListener)copyofLIsteners.elementAt(i) ).actionPerformed(event);
			}
	}

	public void addActionListener(ActionListener listener)
	{
		// A listener already registered is not added twice, so it is notified once per cancel.
		if(!listeners.contains(listener))
		{
			listeners.addElement(listener);
		}
	}

	public void removeActionListener(ActionListener listener)
	{
		listeners.removeElement(listener);
	}
}
