/*
 * Stand-in for the workflow server's progress dialog: a modal "working" dialog that runs run()
 * off the event thread, closes when it returns and shows the message of any exception.
 */
package org.uengine.processdesigner;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public abstract class ProgressDialog
{
	private final String title;
	private final JFrame owner;

	public ProgressDialog(String title, JFrame owner)
	{
		this.title = title;
		this.owner = owner;
	}

	public abstract void run() throws Exception;

	public void show()
	{
		final JDialog dialog = new JDialog(owner, title, true);
		dialog.getContentPane().add(new JLabel(title, SwingConstants.CENTER));
		dialog.setSize(300, 100);
		dialog.setLocationRelativeTo(owner);
		dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		final Exception[] failure = new Exception[1];
		Thread worker = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					ProgressDialog.this.run();
				}
				catch (Exception e)
				{
					failure[0] = e;
				}
				finally
				{
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							dialog.dispose();
						}
					});
				}
			}
		});
		worker.start();
		dialog.setVisible(true);
		if (failure[0] != null)
			JOptionPane.showMessageDialog(owner, failure[0].getMessage());
	}
}
