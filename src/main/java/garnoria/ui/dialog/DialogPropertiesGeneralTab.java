/*
 * Fills the General tab of the properties dialog with facts about one file: name, type by
 * extension, parent folder, size and last-modified date. jbInit lays out captions and value labels
 * with absolute bounds, init reads the File and formats each value through the private helpers,
 * and setEmpty blanks every value label when the file is null or any step throws.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TFileFilter;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.openjoffice.util.ResourceBundle;

public class DialogPropertiesGeneralTab extends JPanel
{
	JLabel lbFileName = new JLabel();
	JLabel lbType = new JLabel();
	JLabel lbLocation = new JLabel();
	JLabel lbSize = new JLabel();
	JLabel lbFileType = new JLabel();
	JLabel lbFileLocation = new JLabel();
	JLabel lbFileSize = new JLabel();
	JLabel lbName = new JLabel();
	JPanel pnlPropertiesInfo = new JPanel();
	Border border1;
	Border border2;
	java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogPropertiesBundle", MainResource.getLocale());

	static final String DormedorFile = "uOffice GarnoRia File";
	static final String ExcelFile = "Microsoft Excel File";
	static final String TextFile = "Text File";

	public DialogPropertiesGeneralTab()
	{
		try
		{
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception
	{
		setLayout(null);
		border1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142)),"");
		border2 = new TitledBorder(
			BorderFactory.createBevelBorder(
				BevelBorder.LOWERED,
				Color.white,
				Color.white,
				new Color(93, 93, 93),
				new Color(134, 134, 134))
			,bundle.getString("borderDate"));

		// These fixed texts are placeholders; init or setEmpty replaces each of them, and
		// DialogProperties calls init before showing the tab.
		lbFileName.setText("파일명");
		lbName.setHorizontalAlignment(SwingConstants.LEFT);
		lbName.setText(bundle.getString("lbName"));
		lbType.setHorizontalAlignment(SwingConstants.LEFT);
		lbType.setText(bundle.getString("lbType"));
		lbLocation.setHorizontalAlignment(SwingConstants.LEFT);
		lbLocation.setText(bundle.getString("lbLocation"));
		lbSize.setHorizontalAlignment(SwingConstants.LEFT);
		lbSize.setText(bundle.getString("lbSize"));
		lbFileType.setText("파일 종류");
		lbFileLocation.setText("파일 위치");
		lbFileSize.setText("파일 크기");
		lbFileName.setBounds(new Rectangle(141, 15, 196, 22));
		// lbType, lbLocation and lbSize sit on the tab itself, not the inner panel; with the panel
		// at (13, 24), lbType at y 76 lines up with lbFileType at 52 + 24, and likewise 112 and
		// 149 for location and size.
		lbType.setBounds(new Rectangle(37, 76, 60, 22));
		lbLocation.setBounds(new Rectangle(37, 112, 60, 22));
		lbSize.setBounds(new Rectangle(37, 149, 60, 22));
		lbFileType.setBounds(new Rectangle(140, 52, 197, 22));
		lbFileLocation.setBounds(new Rectangle(140, 88, 197, 22));
		lbFileSize.setBounds(new Rectangle(139, 125, 197, 22));
		lbName.setBounds(new Rectangle(24, 15, 111, 22));
		pnlPropertiesInfo.setBounds(new Rectangle(13, 24, 354, 207));
		lbName.setLayout(null);
		pnlPropertiesInfo.setLayout(null);
		pnlPropertiesInfo.setBorder(border1);
		lbModified.setHorizontalAlignment(SwingConstants.LEFT);
		lbModified.setText(bundle.getString("lbModified"));
		lbModified.setBounds(new Rectangle(24, 161, 90, 22));
		lbFileModified.setText("파일 수정한 날짜");
		lbFileModified.setBounds(new Rectangle(137, 161, 200, 22));
		pnlPropertiesInfo.add(lbFileName, null);
		pnlPropertiesInfo.add(lbFileModified, null);
		pnlPropertiesInfo.add(lbFileSize, null);
		pnlPropertiesInfo.add(lbFileLocation, null);
		pnlPropertiesInfo.add(lbFileType, null);
		pnlPropertiesInfo.add(lbModified, null);
		pnlPropertiesInfo.add(lbName, null);
		add(lbType, null);
		add(lbLocation, null);
		add(lbSize, null);
		add(pnlPropertiesInfo, null);
	}

	public void init(File file)
	{
		try
		{
			if (file == null)
				setEmpty();
			else
			{
				lbFileName.setText(file.getName());

				String value = getFileType(file);
				lbFileType.setText(value);

				value = file.getParent();
				lbFileLocation.setText(value);
				// The folder path is also the tooltip, so a path too long for the label can still
				// be read in full.
				lbFileLocation.setToolTipText(value);

				// For a file that does not exist, length and lastModified both return 0, giving a
				// zero size and the epoch instant as the date rather than blanks.
				long longValue = file.length();
				value = getNumberFormatString(longValue);
				lbFileSize.setText(value);

				longValue = file.lastModified();
				value = getDateFormatString(longValue);
				lbFileModified.setText(value);
			}
		}
		catch (Exception ex)
		{
			setEmpty();
		}
	}

	private String getDateFormatString(long value)
	{
		java.util.Date date = new java.util.Date(value);
		// Long date with short time, in the default locale.
		DateFormat format = DateFormat.getDateTimeInstance(DateFormat.LONG,DateFormat.SHORT);
		return format.format(date);
	}

	/**
	 * Scales the size to the largest unit up to megabytes and appends the exact count: 500 gives
	 * "500.0 Bytes(500 bytes)", 1536 gives "1.5 KBytes(1,536 bytes)", 3145728 gives "3.0
	 * MBytes(3,145,728 bytes)". Larger files stay in megabytes, so five gigabytes shows as 5,120.0
	 * MBytes.
	 */
	private String getNumberFormatString(long value)
	{
		String postFix = " bytes";
		double num = value;

		if(num < 1024.0)
			postFix = " Bytes";

		if(num >= 1024.0)
		{
			num = num / 1024.0;
			postFix = " KBytes";
		}

		if(num >= 1024.0)
		{
			num = num / 1024.0;
			postFix = " MBytes";
		}

		DecimalFormat format = new DecimalFormat();
		// Grouping and decimal separators follow the default locale, since the DecimalFormat is
		// built with no locale.
		format.applyPattern("#,##0.0#");
		String formatted = format.format(num);

		format.applyPattern("#,##0");
		String byteString = format.format(value);

		return formatted + postFix + "(" + byteString + " bytes)";
	}

	/**
	 * Though declared after the methods, these are created before the constructor body runs, so
	 * jbInit can use them.
	 */
	JLabel lbModified = new JLabel();
	JLabel lbFileModified = new JLabel();

	private String getFileType(File file)
	{
		String extend = TFileFilter.getExtension(file);
		String type = "";

		// Extensions are compared ignoring case; anything other than these three gives an empty
		// type string.
		if(extend.equalsIgnoreCase("tcf"))
			type = DormedorFile;
		else if(extend.equalsIgnoreCase("xls"))
			type = ExcelFile;
		else if(extend.equalsIgnoreCase("txt"))
			type = TextFile;

		return type;
	}

	private void setEmpty()
	{
		lbFileName.setText("");
		lbFileType.setText("");
		lbFileLocation.setText("");
		lbFileLocation.setToolTipText("");
		lbFileSize.setText("");
		lbFileModified.setText("");
	}

}
