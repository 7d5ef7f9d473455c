/*
 * Shows a modal print preview of the active sheet: the content pane holds a PrintPreviewPanel
 * built from the work area's sheet model, and the dialog is sized to 800 by 700 and centred on the
 * main frame.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;

import javax.swing.JDialog;

import garnoria.GarnoRia;
import garnoria.PrintPreviewPanel;

public class DialogPrintPreview extends JDialog implements TDialog
{
	public java.util.Locale currentLocale;
	java.util.ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogPrintPreviewBundle",MainResource.getLocale());
	PrintPreviewPanel printPreveiwPanel;

	public DialogPrintPreview()
	{
		super(GarnoRia.frame, true);
		setTitle(bundle.getString("Title"));
		
		// Any exception from building the content is printed, and the dialog is still sized and
		// shown.
		try
		{
			run();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		setSize(800, 700);
		GarnoRia.getGarnoRia();
		setLocationRelativeTo(GarnoRia.frame);
		// Because the dialog is modal, this call returns only after the dialog is closed.
		setVisible(true);
    }
	
	private void run()
	{
		printPreveiwPanel = new PrintPreviewPanel(GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.sheetModel);
		getContentPane().add(printPreveiwPanel);
	}
	
	public void call(Object[] obj)
	{
		setVisible(true);
	}
	
	public void visible()
	{
		setVisible(true);
	}
}
