/*
 * Cut, copy, paste and format menu that GarnoRiaPopup opens through showPopupInEditing. init reads
 * each label from ViewBundle, whose entries are string arrays, and builds items with icons. A
 * click runs the matching EditProcessor or FormatProcessor call and then redraws the whole sheet.
 * showPopupInEditing keeps the menu on screen before showing it, and changeMenuText relabels the
 * items for a new locale.
 */
package garnoria.ui.popup;

import com.dormedor.MainResource;
import com.dormedor.TUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import garnoria.ClipSelection;
import garnoria.GarnoRia;
import garnoria.RepaintInfo;
import garnoria.WorkArea;
import garnoria.process.EditProcessor;
import garnoria.process.FormatProcessor;

public class InEditorPopup extends GarnoRiaPopupMenu implements ActionListener {

	JMenuItem cutMenuItem;
	JMenuItem copyMenuItem;
	JMenuItem pasteMenuItem;
	JMenuItem formatMenuItem;
	
	public InEditorPopup(GarnoRia garnoria){
		super(garnoria);
		init();
	}

	public void init(){
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/ViewBundle",MainResource.getLocale());
		
		// Each ViewBundle entry must be a String[]: index 0 is the label, and the first character
		// of index 2 is passed to setMenuItem.
		String[] menuString =(String[])bundle.getObject("cut");
		cutMenuItem =setMenuItem(menuString[0], (short) 5,menuString[2].charAt(0));
		
		menuString =(String[])bundle.getObject("copy");
		copyMenuItem =setMenuItem(menuString[0],(short) 6,menuString[2].charAt(0));
		
		menuString =(String[])bundle.getObject("paste");
		pasteMenuItem =setMenuItem(menuString[0],(short) 7,menuString[2].charAt(0));
		
		addSeparator();
		
		menuString =(String[])bundle.getObject("format");
		formatMenuItem =setMenuItem(menuString[0],(short) 200,menuString[2].charAt(0));
	}
	
	/**
	 * The icon is looked up in TUtil by numeric id, and the item is wired to this listener before
	 * it is added.
	 */
	public JMenuItem setMenuItem(String title,short iconName,char nemonic){
		ImageIcon imageIcon =TUtil.getImageIcon(iconName);
		JMenuItem menuItem =new JMenuItem(title,imageIcon);
		menuItem.addActionListener(this);
		add(menuItem);
		return menuItem;
	}
	
	/**
	 * Cut, copy and paste are each followed by EditProcessor.afterEditor, while format only calls
	 * formatFonts. Whichever item fired, the update scope is set to RepaintInfo.ALL and both the
	 * sheet panel and its work area are repainted.
	 */
	public void actionPerformed(ActionEvent e){
		Object eventSource =e.getSource();
		GarnoRia.getWorkBook();
		WorkArea wa = garnoria.workView.view.sheetPanel.workArea;	
		if (eventSource ==cutMenuItem){
			EditProcessor.editCut();
			EditProcessor.afterEditor();
		} else if (eventSource ==copyMenuItem){
			EditProcessor.editCopy();
			EditProcessor.afterEditor();
		} else if (eventSource ==pasteMenuItem){
			EditProcessor.paste();
			EditProcessor.afterEditor();
		} else if (eventSource ==formatMenuItem){
			FormatProcessor.formatFonts();
		}
		RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
		GarnoRia.getGarnoRia().workView.view.sheetPanel.repaint();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint();
	}
	
	public void showPopupInEditing(Component component,int x,int y) {
		org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/ViewBundle",MainResource.getLocale());
		Dimension dim =Toolkit.getDefaultToolkit().getScreenSize();
		ClipSelection.getSelection();
		
		// Same right-edge rule as the bottom toolbar menu: the overflow past the screen width,
		// with a 45 pixel margin, is subtracted from x.
		if (GarnoRia.frame.getX() +x +getWidth() +45 > dim.getWidth()){
			x =x -(int)(GarnoRia.frame.getX() +x +getWidth() +45 -dim.getWidth());
		}
		// The menu flips above the point when it would run past the bottom of the screen, with a
		// 160 pixel margin. Example: frame y 50, y 800, height 100 and screen 1080 give 1110, so y
		// becomes 700.
		if (GarnoRia.frame.getY() +y +getHeight() +160 > dim.getHeight()){
			y =y -getHeight();
		} 
		show(component,x,y);
	}
	
	public void applyTheme() {
		SwingUtilities.updateComponentTreeUI(cutMenuItem);
		SwingUtilities.updateComponentTreeUI(copyMenuItem);
		SwingUtilities.updateComponentTreeUI(pasteMenuItem);
		SwingUtilities.updateComponentTreeUI(formatMenuItem);
	}

	public void changeMenuText(){
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/ViewBundle",MainResource.getLocale());
		// The locale is stored before the labels are read. Only index 0 of each entry is applied
		// again, and the icons stay as they were built.
		currentLocale =MainResource.getLocale();
		
		String[] menuString =(String[])bundle.getObject("cut");
		cutMenuItem.setText(menuString[0]);
		
		menuString =(String[])bundle.getObject("copy");
		copyMenuItem.setText(menuString[0]);
		
		menuString =(String[])bundle.getObject("paste");
		pasteMenuItem.setText(menuString[0]);
		
		menuString =(String[])bundle.getObject("format");
		formatMenuItem.setText(menuString[0]);
	}
}
