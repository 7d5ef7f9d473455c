/*
 * Lets the user pick a theme in a modal dialog whose left half previews menus, font boxes and a
 * list drawn in the colors of the current look and feel. Choosing a combo item installs and
 * activates a TLookAndFeel for that index at once and refreshes the preview panel. OK keeps it,
 * while Cancel or Escape puts the combo back to the application's current theme index, which
 * reinstalls that theme through the same item handler when the index changes. The constructor lays
 * out the panel and shows the dialog modally, so it returns only after OK or Cancel has disposed
 * it, leaving the outcome in isOK and themeCombo.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TLookAndFeel;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import jchart.ui.component.VLine;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import garnoria.GarnoRia;

import org.openjoffice.util.ResourceBundle;

public class DialogTheme extends JPanel implements ItemListener, ActionListener, TDialog {

    public JDialog themeDlg;
    /**
     * Set to true only by OK; call resets it to false before showing the dialog.
     */
    public boolean isOK = false;

	public Locale currentLocale;
	JPanel	previewTitlePanel = new JPanel();
	public JComboBox themeCombo;
	
	/**
	 * Field initializers run in textual order, so the bundle has to be declared before themeItems
	 * and the two buttons that read from it.
	 */
	java.util.ResourceBundle bundle=ResourceBundle.getBundle("garnoria/bundle/DialogThemeBundle",MainResource.getLocale());
	String[] themeItems = (String[])bundle.getObject("themeItems");

	public TCButton okBtn = new TCButton(bundle.getString("okBtn"));
	TCButton cancelBtn = new TCButton(bundle.getString("cancelBtn"));
	
	/**
	 * Index into themeItems that is selected when the dialog opens.
	 */
	private byte currentThemeIndex=0;
	
    public DialogTheme(byte currentThemeIndex) {
		GarnoRia.getGarnoRia();
		// Modal dialog owned by the main application frame, titled from the bundle.
		themeDlg = new JDialog(GarnoRia.frame, bundle.getString("title"), true);
		this.currentThemeIndex=currentThemeIndex;
		// init must run before setComponentsBounds and addListeners, which both use themeCombo.
		init();
		setLayout(null);
		setOpaque(false);
		setComponentsBounds();
		addListeners();
		themeDlg.getContentPane().add(this);
		themeDlg.setSize(417, 250);
		themeDlg.setResizable(false);
		themeDlg.setLocationRelativeTo(this);
		// Because the dialog is modal, this call blocks until OK or Cancel disposes it.
		themeDlg.setVisible(true);
    }
	
	private void init(){		
		//theme
		themeCombo = new JComboBox(themeItems);
		// This runs before addListeners, so the initial selection does not trigger
		// itemStateChanged. An index below -1 or past the last item makes JComboBox throw
		// IllegalArgumentException out of the constructor.
		themeCombo.setSelectedIndex(currentThemeIndex);
	}
	
    private void setComponentsBounds() {
		
		// Toolbar pieces shown inside the preview; their bounds are relative to previewTitlePanel,
		// whose top-left sits at (12, 10) in this panel.
		JLabel bar1 = new JLabel(new ImageIcon(TUtil.getImageJar("/images/icons/Bar.gif"))); 
		JLabel bar2 = new JLabel(new ImageIcon(TUtil.getImageJar("/images/icons/Bar.gif"))); 
		JLabel newImage = new JLabel(new ImageIcon(TUtil.getImageJar("/images/icons/New.gif"))); 
		JLabel openImage = new JLabel(new ImageIcon(TUtil.getImageJar("/images/icons/Open.gif"))); 
		JLabel saveImage = new JLabel(new ImageIcon(TUtil.getImageJar("/images/icons/Save.gif"))); 
		VLine vLine = new VLine(21); 

		previewTitlePanel.setOpaque(false);
		previewTitlePanel.setLayout(null);
		previewTitlePanel.setBounds(12, 10, 266, 197);
		previewTitlePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),bundle.getString("preview")));

		bar1.setBounds(11, 46, 11, 24); 
		newImage.setBounds(23, 46, 22, 24); 
		openImage.setBounds(47, 46, 22, 24); 
		saveImage.setBounds(71, 46, 22, 24); 
		vLine.setBounds(95, 48, 6, 22); 
		bar2.setBounds(11, 72, 11, 24); 
						
		previewTitlePanel.add(bar1);
		previewTitlePanel.add(newImage);
		previewTitlePanel.add(openImage);
		previewTitlePanel.add(saveImage);
		previewTitlePanel.add(vLine);
		previewTitlePanel.add(bar2);
			
		// The panel uses a null layout, so every child needs explicit bounds; the combo and
		// buttons sit to the right of the 266-pixel-wide preview.
		themeCombo.setBounds(285, 18, 110, 20);
		okBtn.setBounds(305, 158, 90, 20);
		cancelBtn.setBounds(305, 186, 90, 20);
		
		// Keys pressed on the dialog itself are passed to handleKeyPressed.
		themeDlg.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				handleKeyPressed(e);
			}
		});

		add(previewTitlePanel);
		add(themeCombo);
		add(okBtn);
		add(cancelBtn);
    }
	
    private void addListeners() {
		themeCombo.addItemListener(this);
		okBtn.addActionListener(this);
		cancelBtn.addActionListener(this);
    }
	
	
	/**
	 * Runs for each item event, so one change of selection can install the look and feel twice,
	 * once for the deselected and once for the selected item, both times using the currently
	 * selected index. UIManager.setLookAndFeel changes the defaults for the whole application, but
	 * only the preview subtree is updated here. Any exception is swallowed.
	 */
	public void itemStateChanged(ItemEvent e) {
		try{			
			LookAndFeel laf=new TLookAndFeel(themeCombo.getSelectedIndex());
			UIManager.LookAndFeelInfo info = new UIManager.LookAndFeelInfo(laf.getName(),laf.getClass().getName());
			UIManager.installLookAndFeel(info);
			UIManager.setLookAndFeel(laf);
			SwingUtilities.updateComponentTreeUI(previewTitlePanel);
		}catch(Exception e1){
		}
	}
	
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == okBtn){
			isOK = true;
			// Disposing ends the modal wait in the constructor or in call.
			themeDlg.dispose();
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		}else if(e.getSource() == cancelBtn){
			isOK = false;
			// The look and feel was already switched when the item changed, so Cancel restores the
			// application's current index; if that differs, itemStateChanged reinstalls the
			// matching theme.
			themeCombo.setSelectedIndex(GarnoRia.getGarnoRia().getCurrentThemeIndex());
			themeDlg.dispose();
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		}
	}
	
	
	
	
	/**
	 * Draws a fixed mock window, 245 by 169 pixels with its top-left at (18, 28), inside the
	 * preview panel that spans 12..278 by 10..207. Colors come from UIManager keys, so once
	 * itemStateChanged installs a new look and feel, the repaint shows its menu, selection, list
	 * and button colors. Every coordinate is an offset from x and y, and children such as the
	 * toolbar images paint over this drawing.
	 */
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		
		int x=18;
		int y=28;
		int w=245;
		int h=169;
				
		g.setColor(Color.white);
		g.fillRect(x, y, w, h);
				
		g.setColor(UIManager.getColor("MenuBar.background"));
		// A 2-pixel white margin is left around the fill, which is 240 by 164.
		g.fillRect(x+2, y+2, w-5, h-5);
		
		g.setColor(Color.darkGray);
		g.drawRect(x+2, y+2, w-5, h-5);
			
		g.setColor(Color.black);
		g.drawString("File", x+12, y+20);
		// A short line under the first letter, drawn like a mnemonic underline.
		g.drawLine(x+12, y+22, x+18, y+22);
		
		g.drawString("Edit", x+52, y+20);
		g.drawLine(x+52, y+22, x+58, y+22);
		
		// The View menu is drawn as the selected one.
		g.setColor(UIManager.getColor("Menu.selectionBackground"));
		g.fillRect(x+89, y+4, 40, 23);
		
		g.setColor(Color.black);
		g.drawString("View", x+95, y+20);
		g.drawLine(x+95, y+22, x+101, y+22);
		
		g.setColor(Color.darkGray);
		g.drawLine(x+3, y+27, x+w-4, y+27);
		g.setColor(Color.white);
		g.drawLine(x+3, y+28, x+w-4, y+28);

		// Highlighted menu item with a ticked check box and the label StandardToolBar.
		g.setColor(UIManager.getColor("MenuItem.selectionBackground"));
		g.fillRect(x+90, y+29, 143, 23);
		
		g.setColor(Color.black);
		g.drawRect(x+100, y+36, 8, 8);
		g.drawLine(x+102, y+38, x+102, y+42);
		g.drawLine(x+102, y+42, x+109, y+35);
	
		g.drawString("StandardToolBar", x+134, y+44);
		g.drawLine(x+134, y+46, x+140, y+46);

		g.setColor(Color.darkGray);
		g.drawLine(x+3, y+53, x+w-4, y+53);
		g.setColor(Color.white);
		g.drawLine(x+3, y+54, x+w-4, y+54);
		
		g.setColor(Color.darkGray);
		g.drawRect(x+19, y+55, 84, 21);
			
		g.setColor(Color.white);
		g.fillRect(x+22, y+57, 62, 17);
		g.setColor(Color.black);
		g.drawString("Normal", x+25, y+69);
			
		// Five lines, each one pixel shorter at both ends, from 10 wide down to 2, form a downward
		// arrow for the first combo box.
		g.drawLine(x+88, y+63, x+97, y+63);      
		g.drawLine(x+89, y+64, x+96, y+64); 
		g.drawLine(x+90, y+65, x+95, y+65); 
		g.drawLine(x+91, y+66, x+94, y+66);
		g.drawLine(x+92, y+67, x+93, y+67);
				
		g.setColor(Color.darkGray);
		g.drawRect(x+106, y+55, w-119, 21);
				
		g.setColor(Color.white);
		g.fillRect(x+109, y+57, 100, 17);
		g.setColor(Color.black);
		g.drawString("Serif", x+114, y+69);
			
		g.setColor(UIManager.getColor("List.selectionBackground"));
		g.drawRect(x+109, y+57, w-124, 17);
			
		g.setColor(Color.black);	
		g.drawLine(x+215, y+63, x+224, y+63);
		g.drawLine(x+216, y+64, x+223, y+64);
		g.drawLine(x+217, y+65, x+222, y+65);
		g.drawLine(x+218, y+66, x+221, y+66);
		g.drawLine(x+219, y+67, x+220, y+67);
					
		g.setColor(Color.white);
		g.drawLine(x+3, y+77, x+w-4, y+77);
		g.setColor(Color.darkGray);
		g.drawLine(x+3, y+78, x+w-4, y+78);
				
		g.setColor(UIManager.getColor("NoneClient.background"));
		g.fillRect(x+68, y+82, 55, 17);
		
		g.setColor(Color.black);
		g.drawLine(x+70, y+90, x+70, y+91);
		g.drawLine(x+85, y+89, x+85, y+92);
		g.drawLine(x+100, y+90, x+100, y+91);
				
		g.setColor(Color.gray);
		g.drawLine(x+7, y+102, x+106, y+102);
		
		g.setColor(UIManager.getColor("NoneClient.background"));
		g.fillRect(x+7, y+103, 60, 55);
		g.setColor(UIManager.getColor("Client.background"));
		g.fillRect(x+68, y+103, 170, 55);
		
		g.setColor(Color.darkGray);
		// Open drop-down list, 125 by 50 pixels, with Serif selected and a scroll bar down its
		// right edge.
		g.drawRect(x+106, y+78, 125, 50);

		g.setColor(Color.white);
		g.fillRect(x+107, y+79, 124, 49);	
		
		g.setColor(UIManager.getColor("List.selectionBackground"));
		g.fillRect(x+108, y+80, 106, 21);
		
		g.setColor(Color.black);
		g.drawString("Serif", x+114, y+93);
				
		g.setColor(UIManager.getColor("control"));
		g.fillRect(x+216, y+80, 15, 48);
				
		g.setColor(Color.gray);
		g.drawLine(x+214, y+79, x+214, y+128);
		
		g.setColor(UIManager.getColor("Button.select"));
		g.drawLine(x+215, y+79, x+215, y+128);
		
		g.setColor(Color.white);
		g.drawLine(x+216, y+79, x+216, y+94);
		g.drawLine(x+216, y+79, x+230, y+79);
		
		g.setColor(Color.darkGray);
		g.drawLine(x+216, y+93, x+230, y+93);
		
		g.setColor(UIManager.getColor("Button.select"));
		g.drawLine(x+216, y+94, x+230, y+94);
		
		// Up arrow in the scroll bar's top button, with rows shrinking from 8 pixels to 2 going
		// upward.
		g.setColor(Color.black);
		g.drawLine(x+220, y+87, x+227, y+87);
		g.drawLine(x+221, y+86, x+226, y+86);
		g.drawLine(x+222, y+85, x+225, y+85);
		g.drawLine(x+223, y+84, x+224, y+84);		

		g.setColor(Color.white);
		g.drawLine(x+216, y+113, x+216, y+128);
		g.drawLine(x+216, y+114, x+230, y+114);
		g.setColor(Color.darkGray);
		g.drawLine(x+216, y+113, x+230, y+113);
		g.drawLine(x+216, y+128, x+230, y+128);
		
		g.setColor(Color.black);
		// Down arrow in the bottom button, with the same rows in reverse order.
		g.drawLine(x+220, y+119, x+227, y+119);
		g.drawLine(x+221, y+120, x+226, y+120);
		g.drawLine(x+222, y+121, x+225, y+121);
		g.drawLine(x+223, y+122, x+224, y+122);		
		
		g.setColor(Color.darkGray);
		g.drawLine(x+7, y+158, x+w-7, y+158);
		g.setColor(Color.white);
		g.drawLine(x+7, y+159, x+w-7, y+159);
	}

/**
 * Reuses the dialog built by the constructor and creates a new one only when themeDlg is null,
 * then shows it modally after resetting isOK.
 */
public void call(Object[] obj)
{
	isOK = false;
	if(themeDlg == null){
		GarnoRia.getGarnoRia();
		themeDlg = new JDialog(GarnoRia.frame, bundle.getString("title"), true);
		themeDlg.getContentPane().add(this);
		themeDlg.setSize(410, 242);
		themeDlg.setResizable(false);
		themeDlg.setLocationRelativeTo(this);
	}
	themeDlg.setVisible(true);
	this.setVisible(true);
}

/**
 * Makes this panel visible; it does not open the dialog.
 */
public void visible()
{
	setVisible(true);
}
void handleKeyPressed(KeyEvent e)
{
	// Escape acts as Cancel, restoring the theme and closing the dialog.
	if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
	{
		cancelBtn.doClick();
		return;
	}				
	// Enter clicks the TCButton that produced the event, otherwise OK.
	if(e.getKeyCode() == KeyEvent.VK_ENTER)
	{
		if(e.getSource() instanceof TCButton)
			((TCButton)e.getSource()).doClick();
		else
			okBtn.doClick();
		return;
	}
}
}
