/*
 * Holds the Summary tab's title, author and comments fields: init copies them from a Property, and
 * the getters hand back the edited text with null turned into an empty string. The comments area
 * is also read by DialogProperties to tell its key events apart.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import garnoria.Property;

import org.openjoffice.util.ResourceBundle;

public class DialogPropertiesSummaryTab extends JPanel
{
	JLabel lbTitle = new JLabel();
	JLabel lbAuthor = new JLabel();
	JLabel lbComments = new JLabel();
	TITextField txTitle = new TITextField();
	TITextField txAuthor = new TITextField();
	java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogPropertiesBundle", MainResource.getLocale());
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea txComments = new JTextArea();

	public DialogPropertiesSummaryTab()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
		}
	}

	void jbInit() throws Exception
	{
		setLayout(null);
		lbTitle.setText(bundle.getString("lbTitle"));
		lbAuthor.setText(bundle.getString("lbAuthor"));
		lbComments.setText(bundle.getString("lbComments"));
		lbTitle.setBounds(new Rectangle(27, 25, 66, 20));
		lbAuthor.setBounds(new Rectangle(27, 55, 75, 20));
		lbComments.setBounds(new Rectangle(27, 85, 64, 20));
		txTitle.setBounds(new Rectangle(112, 25, 239, 20));
		txAuthor.setBounds(new Rectangle(112, 55, 239, 20));
		// The comments area wraps lines and has no horizontal scroll bar, so long lines break to
		// fit the 239-pixel width instead of scrolling sideways.
		jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPane1.setBounds(new Rectangle(112, 89, 239, 137));
		txComments.setBorder(null);
		txComments.setLineWrap(true);
		add(txTitle, null);
		add(txAuthor, null);
		add(jScrollPane1, null);
		add(lbTitle, null);
		add(lbAuthor, null);
		add(lbComments, null);
		jScrollPane1.getViewport().add(txComments, null);

		// Under the Japanese locale the author and comments captions move right by 8 and 11
		// pixels; the title caption stays put.
		if(MainResource.getLocale()==Locale.JAPAN)
		{
			lbAuthor.setBounds(new Rectangle(35, 55, 75, 20));
			lbComments.setBounds(new Rectangle(38, 85, 64, 20));
		}
	}

	public void init(Property property)
	{
		// Each call overwrites all three fields, so edits not yet read through the getters are
		// replaced when the dialog initialises again.
		txTitle.setText(property.getTitle());
		txAuthor.setText(property.getAuthor());
		txComments.setText(property.getComments());
	}

	public String getTitle()
	{
		String str = txTitle.getText();
		if(str==null)
			str = "";
		return str;
	}

	public String getAuthor()
	{
		String str = txAuthor.getText();
		if(str==null)
			str="";
		return str;
	}

	public String getComments()
	{
		String str = txComments.getText();
		if(str==null)
			str="";
		return str;
	}
}
