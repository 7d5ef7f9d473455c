/*
 * Base Swing panel of editors for a control's common properties: name, visibility, enabled state,
 * size, colors, text, font, alignment and the next control for the tab key. The two color combo
 * boxes report picks through actionPerformed, which keeps the latest non-null choice in foreColor
 * or backColor. rgbString turns such a color into a #RRGGBB string. setNextFocusCombo fills the
 * focus combo with control names from the JSA's tsolist when the panel is built.
 */
package com.dormedor.jsa;

import com.dormedor.component.TITextArea;
import com.dormedor.component.TITextField;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PropertiesPanel extends JPanel implements ActionListener {


    Control control;
    protected Color foreColor, backColor;

    protected JLabel lblName = new JLabel("Name:");
    protected TITextField txtName = new TITextField(5);
    protected JCheckBox chkVisible = new JCheckBox("Visible");
    protected JCheckBox chkEnable = new JCheckBox("Enable");
    protected JLabel lblWidth = new JLabel("Width:");
    protected TITextField txtWidth = new TITextField(5);
    protected JLabel lblHeight = new JLabel("Height:");
    protected TITextField txtHeight = new TITextField(5);
    protected JLabel lblForeColor = new JLabel("Fore color:");
    protected EffectComboBox btnForeColor = new EffectComboBox();

    protected JLabel lblBackColor = new JLabel("Back color:");
    protected EffectComboBox btnBackColor = new EffectComboBox();

    protected JLabel lblToolTipText = new JLabel("Text: ");
    protected TITextArea txtAreaToolTip = new TITextArea();
    protected JScrollPane sPane = new JScrollPane(txtAreaToolTip);

	protected JLabel lblFont = new JLabel("Font:");
	protected JLabel lblFontStyle = new JLabel("Font Style:");
	protected JLabel lblFontSize = new JLabel("Font Size:");
    protected JLabel lblHorizontalAlign = new JLabel("Alignment: ");
    /**
     * Matches fontStyle by index; for example, entry 3, Bold Italic, maps to Font.BOLD |
     * Font.ITALIC.
     */
    int[] styleArr = {Font.PLAIN, Font.BOLD, Font.ITALIC, Font.BOLD | Font.ITALIC };
    /**
     * Font family names from the default toolkit, shown in lstFont unless the second constructor
     * supplies its own array.
     */
    String[] fontArray = Toolkit.getDefaultToolkit().getFontList();
    String[] fontStyle = {"Plain", "Bold", "Italic", "Bold Italic"};
    String[] align = {"Center", "Left", "Right"};
    String[] fontSize = { "8", "9", "10", "11", "12", "14", "16", "18", "20", "22", "24",
        "26", "28", "36", "48", "72" };
    protected JList lstFont = new JList(fontArray);
    protected JScrollPane scrPaneFont = new JScrollPane(lstFont);
    protected JComboBox cboFontStyle = new JComboBox(fontStyle);
    protected JComboBox cboFontSize = new JComboBox(fontSize);
    protected JComboBox cboAlign = new JComboBox(align);

	protected JLabel lblNextFocus=new JLabel("Choose next focusable control for tab key: ");
	protected JComboBox cboNextFocus=new JComboBox();


    public PropertiesPanel(Control con)
    {
        control = con;
        btnBackColor.colorPicker.addActionListener(this);
        btnForeColor.colorPicker.addActionListener(this);
        // Needs control, its controlsManager and that manager's jsa to be non-null, or
        // construction fails with NullPointerException.
        setNextFocusCombo();
    }

    public PropertiesPanel(Control con, String[] fontArray)
    {
        // Field initializers have already built lstFont from the toolkit fonts, so the list and
        // its scroll pane are rebuilt here around the given names.
        this.fontArray = fontArray;
        this.lstFont= new JList(fontArray);
        this.scrPaneFont = new JScrollPane(lstFont);
        control = con;
        btnBackColor.colorPicker.addActionListener(this);
        btnForeColor.colorPicker.addActionListener(this);
        setNextFocusCombo();
    }

    protected Control getControl(JSA jsa)
    {
        return control;
    }

    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == btnBackColor.colorPicker)
        {
            Color option = btnBackColor.getColor();
            // A null from the picker leaves the previously chosen color in place.
            if(option != null)
            backColor = option;
        }
        else if(e.getSource() == btnForeColor.colorPicker)
        {
            Color option = btnForeColor.getColor();
            if(option != null)
            foreColor = option;
        }
    }

    /**
     * Each channel becomes two uppercase hex digits, zero-padded below 16; for example, red 10,
     * green 255 and blue 0 give #0AFF00.
     */
    protected String rgbString(Color color)
    {
        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();
        String str="";
        if(red<16) str=str+"0";
        str=str+Integer.toHexString(red).toUpperCase();

        if(green<16) str=str+"0";
        str=str+Integer.toHexString(green).toUpperCase();

        if(blue<16) str=str+"0";
        str=str+Integer.toHexString(blue).toUpperCase();
        return "#"+str;
    }

    protected void showMessage(String msg)
    {
		JOptionPane.showMessageDialog(this,msg,"ERROR",JOptionPane.ERROR_MESSAGE);
    }

	protected void setNextFocusCombo()
	{
		Vector tsoList=control.controlsManager.jsa.tsolist;
		for(int i=0;i<tsoList.size();i++)
		{
			Object object=tsoList.elementAt(i);
			// Entries that are not a Control are ignored.
			if(object instanceof Control)
			{
				Control con=(Control)object;
				if(!(
					con instanceof TLabel ||
					con instanceof THScrollBar ||
					con instanceof TScrollBar ||
					con instanceof TCanvas
				    )) // skip controls that are not offered as focus targets
				{
					String conName=((Control)object).getName();
					// Names are appended in tsolist order, so calling this again adds them a
					// second time.
					cboNextFocus.addItem(conName);
				}
			}
		}
	}
}
