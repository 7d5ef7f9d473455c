/*
 * Builds a right-click popup menu for drawing objects and sends each chosen item to a static
 * action on EditProcessor or DrawingProcessor. The constructor creates all items once, with
 * localized labels from two resource bundles. The four-argument show then uses a bit-flag mode to
 * set which items are visible and enabled and which label the format item shows, and moves the
 * popup so it stays on screen. changeMenuText reloads the fixed labels from the current locale and
 * leaves mnemonics, icons and enabled states unchanged.
 */
package garnoria.ui.popup;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TMenu;
import com.dormedor.component.TPopupMenu;
import com.dormedor.tobjects.CommonToolBarSetting;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

import garnoria.process.DrawingProcessor;
import garnoria.process.EditProcessor;
import images.ImageStaticValues;

public class ShapePopup2 extends TPopupMenu {

	/**
	 * Reassigned from MainResource.getLocale() at the start of jbInit, show and changeMenuText, so
	 * each of them uses the locale current at the time of its call.
	 */
	public Locale currentLocale;

	// Popup Menu Mode Setting
	public static final int NONE = 0x0000;
	/**
	 * Each flag is its own bit, so callers OR them together. For example, SHAPE_MODE |
	 * DISABLED_PASTE = 0x0801 takes the shape branch in show and disables paste. The values from
	 * 0x0020 up only disable single items.
	 */
	public static final int SHAPE_MODE = 0x0001;
	public static final int PICTURE_MODE = 0x0002;
	public static final int CONTROL_MODE = 0x0004;
	public static final int WMF_MODE = 0x0008;
	public static final int COMMENT_MODE = 0x0010;
	public static final int DISABLED_GROUP = 0x0020;
	public static final int DISABLED_UNGROUP = 0x0040;
	public static final int DISABLED_REGROUP = 0x0080;
	public static final int DISABLED_ADDTEXT = 0x0100;
	public static final int DISABLED_COPY = 0x0200;
	public static final int DISABLED_CUT = 0x0400;
	public static final int DISABLED_PASTE = 0x0800;
	
	
	// Menu
	JMenuItem mi_copy = new JMenuItem();
	JMenuItem mi_addText = new JMenuItem();
	JMenuItem mi_cut = new JMenuItem();
	JMenuItem mi_paste = new JMenuItem();
	JMenuItem mi_formatShape = new JMenuItem();
	JMenuItem mi_defaultShape = new JMenuItem();
	/**
	 * m_group and m_order are submenus. jbInit puts the group, ungroup and regroup items under
	 * m_group and the four stacking-order items under m_order.
	 */
	TMenu m_group = new TMenu();
	TMenu m_order = new TMenu();
	JMenuItem mi_group = new JMenuItem();
	JMenuItem mi_regroup = new JMenuItem();
	JMenuItem mi_ungroup = new JMenuItem();
	JMenuItem mi_sendToBack = new JMenuItem();
	JMenuItem mi_bringToFront = new JMenuItem();
	JMenuItem mi_sendBackward = new JMenuItem();
	JMenuItem mi_bringFoward = new JMenuItem();
	
	// Image Icon
    private ImageIcon img_copy      = TUtil.getImageIcon(ImageStaticValues.copy);
    private ImageIcon img_cut       = TUtil.getImageIcon(ImageStaticValues.cut);
    private ImageIcon img_paste     = TUtil.getImageIcon(ImageStaticValues.paste);
    
    private ImageIcon img_formatShape    = TUtil.getImageIcon((short) 3308);
    private ImageIcon img_group          = TUtil.getImageIcon((short) 3104);
    private ImageIcon img_ungroup        = TUtil.getImageIcon((short) 3100);
    private ImageIcon img_regroup        = TUtil.getImageIcon((short) 3112);
    private ImageIcon img_sendToBack     = TUtil.getImageIcon((short) 3111);
    private ImageIcon img_bringToFront   = TUtil.getImageIcon((short) 3108);
    private ImageIcon img_sendBackward   = TUtil.getImageIcon((short) 3109);
    private ImageIcon img_bringFoward    = TUtil.getImageIcon((short) 3106);
    private ImageIcon img_null           = TUtil.getImageIcon((short) 3900);
	
	/**
	 * Any exception from jbInit is caught and not rethrown, so the constructor does not throw
	 * because of setup. Items added before the exception stay in the menu.
	 */
	public ShapePopup2() {
		try {
			jbInit();
		} catch (Exception e) {
		}
	}

	/**
	 * Cut, copy and paste take element 0 of their String[] entries in ViewBundle. Every other
	 * label takes an element of the DrawingBundle "DrawMenu" array by position. Each entry is cast
	 * to String[], so an entry of any other type raises ClassCastException.
	 */
	private void jbInit() throws Exception {
		currentLocale = MainResource.getLocale();
		ResourceBundle menuRes = org.openjoffice.util.ResourceBundle.getBundle(
				"garnoria/bundle/ViewBundle", currentLocale);
		Object menuDrawText = null;
		menuDrawText = menuRes.getObject("cut");
		mi_cut.setText(((String[]) menuDrawText)[0]);
		mi_cut.setIcon(img_cut);
		mi_cut.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mi_cut_actionPerformed(e);
			}
		});
		menuDrawText = menuRes.getObject("copy");
		mi_copy.setText(((String[]) menuDrawText)[0]);
		mi_copy.setIcon(img_copy);
		mi_copy.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mi_copy_actionPerformed(e);
			}
		});
		menuDrawText = menuRes.getObject("paste");
		mi_paste.setText(((String[]) menuDrawText)[0]);
		mi_paste.setIcon(img_paste);
		mi_paste.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mi_paste_actionPerformed(e);
			}
		});

		
		// menuRes now points to DrawingBundle. The index lookups below all read the same DrawMenu
		// array, which must be long enough for the highest index used here, 35.
		menuRes = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DrawingBundle",
				currentLocale);
		menuDrawText = menuRes.getObject("DrawMenu");
		mi_addText.setMnemonic('X');
		mi_addText.setText(((String[]) menuDrawText)[33]);
		mi_addText.setIcon(img_null);
		mi_addText.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mi_addText_actionPerformed(e);
			}
		});

		
		mi_formatShape.setMnemonic('O');
		mi_formatShape.setText(((String[]) menuDrawText)[35]);
		mi_formatShape.setIcon(img_formatShape);
		mi_formatShape.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mi_formatShape_actionPerformed(e);
			}
		});

		mi_defaultShape.setMnemonic('D');
		mi_defaultShape.setText(((String[]) menuDrawText)[32]);
		mi_defaultShape.setIcon(img_null);
		mi_defaultShape.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mi_defaultShape_actionPerformed(e);
			}
		});

		m_group.setMnemonic('G');
		m_group.setText(((String[]) menuDrawText)[1]);
		m_group.setIcon(img_null);

		m_order.setMnemonic('O');
		m_order.setText(((String[]) menuDrawText)[5]);
		m_order.setIcon(img_null);


		mi_group.setMnemonic('G');
		mi_group.setText(((String[]) menuDrawText)[2]);
		mi_group.setIcon(img_group);
		mi_group.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mi_group_actionPerformed(e);
			}
		});

		mi_ungroup.setMnemonic('U');
		mi_ungroup.setText(((String[]) menuDrawText)[3]);
		mi_ungroup.setIcon(img_ungroup);
		mi_ungroup.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mi_ungroup_actionPerformed(e);
			}
		});

		mi_regroup.setMnemonic('O');
		mi_regroup.setText(((String[]) menuDrawText)[4]);
		mi_regroup.setIcon(img_regroup);
		mi_regroup.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mi_regroup_actionPerformed(e);
			}
		});


		mi_bringFoward.setMnemonic('F');
		mi_bringFoward.setText(((String[]) menuDrawText)[8]);
		mi_bringFoward.setIcon(img_bringFoward);
		mi_bringFoward.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mi_bringFoward_actionPerformed(e);
			}
		});

		mi_sendBackward.setMnemonic('B');
		mi_sendBackward.setText(((String[]) menuDrawText)[9]);
		mi_sendBackward.setIcon(img_sendBackward);
		mi_sendBackward.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mi_sendBackward_actionPerformed(e);
			}
		});

		mi_bringToFront.setMnemonic('T');
		mi_bringToFront.setText(((String[]) menuDrawText)[6]);
		mi_bringToFront.setIcon(img_bringToFront);
		mi_bringToFront.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mi_bringToFront_actionPerformed(e);
			}
		});

		
		mi_sendToBack.setMnemonic('K');
		mi_sendToBack.setText(((String[]) menuDrawText)[7]);
		mi_sendToBack.setIcon(img_sendToBack);
		mi_sendToBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mi_sendToBack_actionPerformed(e);
			}
		});

		

		// The top level holds cut, copy and paste, then add text, then the two submenus, then
		// default and format, with separators between the groups. Inside m_order the items go
		// front, back, forward, backward, which is not the order they are set up above.
		this.add(mi_cut);
		this.add(mi_copy);
		this.add(mi_paste);
		this.addSeparator();
		this.add(mi_addText);
		this.addSeparator();
		this.add(m_group);
		this.add(m_order);
		this.addSeparator();
		this.add(mi_defaultShape);
		this.add(mi_formatShape);
		m_group.add(mi_group);
		m_group.add(mi_ungroup);
		m_group.add(mi_regroup);
		m_order.add(mi_bringToFront);
		m_order.add(mi_sendToBack);
		m_order.add(mi_bringFoward);
		m_order.add(mi_sendBackward);

	}

	/**
	 * The handlers ignore the event argument and make one static call each, with no state kept in
	 * this class.
	 */
	void mi_copy_actionPerformed(ActionEvent e) {
		EditProcessor.editCopy();
	}

	void mi_cut_actionPerformed(ActionEvent e) {
		EditProcessor.editCut();
	}

	void mi_paste_actionPerformed(ActionEvent e) {
		EditProcessor.paste();
	}

	void mi_addText_actionPerformed(ActionEvent e) {
		DrawingProcessor.actionAddText();
	}

	void mi_group_actionPerformed(ActionEvent e) {
		DrawingProcessor.actionGroup();
	}

	void mi_ungroup_actionPerformed(ActionEvent e) {
		DrawingProcessor.actionUnGroup();
	}

	void mi_regroup_actionPerformed(ActionEvent e) {
		DrawingProcessor.actionReGroup();
	}

	void mi_bringFoward_actionPerformed(ActionEvent e) {
		DrawingProcessor.actionBringForward();
	}

	void mi_sendBackward_actionPerformed(ActionEvent e) {
		DrawingProcessor.actionSendBackward();
	}

	void mi_bringToFront_actionPerformed(ActionEvent e) {
		DrawingProcessor.actionBringToFront();
	}

	void mi_sendToBack_actionPerformed(ActionEvent e) {
		DrawingProcessor.actionSendToBack();
	}

	void mi_defaultShape_actionPerformed(ActionEvent e) {
		DrawingProcessor.actionDefaultShape();
	}

	void mi_formatShape_actionPerformed(ActionEvent e) {
		DrawingProcessor.actionFormatShape();
	}
	

	/**
	 * Updates the menu items from mode and then shows the popup at (x, y) relative to invoker,
	 * moved back by its own size if it would run off the screen.
	 */
	public void show(Component invoker, int x, int y,int mode) {
		currentLocale = MainResource.getLocale();
		ResourceBundle viewRes = org.openjoffice.util.ResourceBundle.getBundle(
				"garnoria/bundle/ViewBundle", currentLocale);
		
		// This array is read at indices 0, 1 and 2 only. Both the mode branches and the
		// dialog-mode switch below use it for the format item's label.
		String[] formatShape = (String[]) viewRes.getObject("formatShape");
		// Set Enable/Disable
		if((mode&SHAPE_MODE)==SHAPE_MODE){
			mi_defaultShape.setVisible(true);
			mi_defaultShape.setEnabled(true);
			mi_formatShape.setVisible(true);
			mi_formatShape.setText(formatShape[0]); 
		}else if((mode&CONTROL_MODE)==CONTROL_MODE){ 
			mi_defaultShape.setVisible(false);
			mi_formatShape.setVisible(true);
			mi_formatShape.setText(formatShape[1]); 
		}else if((mode&PICTURE_MODE)==PICTURE_MODE){ 
			mi_defaultShape.setVisible(false);
			mi_formatShape.setVisible(true);
			mi_formatShape.setText(formatShape[2]); 
		}else if((mode&WMF_MODE)==WMF_MODE){ 
			mi_defaultShape.setVisible(false);
			mi_formatShape.setVisible(true);
			mi_formatShape.setText(formatShape[1]); 
		}else if((mode&COMMENT_MODE)==COMMENT_MODE){ 
			mi_defaultShape.setEnabled(false);
			mi_formatShape.setVisible(false);
		}
		
		// Get kindOfShape to give specific menu item text 
		CommonToolBarSetting.setTObjects(DrawingProcessor.getTObjects());
		int kindOfShape = CommonToolBarSetting.getFormatShapeDialogMode();
		if(kindOfShape == 0 ){
			mi_formatShape.setText(formatShape[0]); 
		}else if(kindOfShape == 1 ){
			mi_formatShape.setText(formatShape[2]); 
		}else if(kindOfShape == 2 ){
			// keep the current text
		}else if(kindOfShape == 3 ){
			mi_formatShape.setText(formatShape[1]); 
		}
		
		
		// Each DISABLED bit is checked on every call, with enable and disable both set explicitly.
		// So these seven items depend only on the current mode and never on an earlier call.
		if ((mode & DISABLED_GROUP) == (DISABLED_GROUP)) {
			mi_group.setEnabled(false);
		} else {
			mi_group.setEnabled(true);
		}
		if ((mode & DISABLED_UNGROUP) == (DISABLED_UNGROUP)) {
			mi_ungroup.setEnabled(false);
		} else {
			mi_ungroup.setEnabled(true);
		}

		if ((mode & DISABLED_REGROUP) == (DISABLED_REGROUP)) {
			mi_regroup.setEnabled(false);
		} else {
			mi_regroup.setEnabled(true);
		}
		if ((mode & DISABLED_ADDTEXT) == (DISABLED_ADDTEXT)) {
			mi_addText.setEnabled(false);
		} else {
			mi_addText.setEnabled(true);
		}
		if ((mode & DISABLED_COPY) == (DISABLED_COPY)) {
			mi_copy.setEnabled(false);
		} else {
			mi_copy.setEnabled(true);
		}
		if ((mode & DISABLED_CUT) == (DISABLED_CUT)) {
			mi_cut.setEnabled(false);
		} else {
			mi_cut.setEnabled(true);
		}
		
		
		if ((mode & DISABLED_PASTE) == (DISABLED_PASTE)) {
			mi_paste.setEnabled(false);
		} else {
			mi_paste.setEnabled(true);
		}
		
		
		
		
		// The overflow test uses the invoker's summed position plus the requested offset and the
		// popup's preferred size. For example, on a screen 1920 wide, with the invoker at x 1700,
		// x = 150 and w = 120: 1700 + 150 + 120 = 1970 > 1920, so x becomes 30 and the menu opens
		// to the left of the point. The vertical test works the same way with h.
		Dimension scrSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		int sw = scrSize.width;
		int sh = scrSize.height;
		int w = this.getPreferredSize().width;
		int h = this.getPreferredSize().height;
		Point pnt = getComponentPositionOnScreen(invoker);
		if (pnt.x + x + w > sw) {
			x -= w;
		}
		if (pnt.y + y + h > sh) {
			y -= h;
		}
		// Calls the inherited three-argument show with the adjusted offsets.
		this.show(invoker, x, y);
	}

	/**
	 * Adds getX/getY of the component and each parent up to the top. Each getX/getY is relative to
	 * its parent, so the sum places the component on screen. For example, a button at (10, 20) in
	 * a panel at (5, 30) in a frame at (100, 200) gives (115, 250). c must not be null, since its
	 * getX is called before the loop.
	 */
	public Point getComponentPositionOnScreen(Component c) {
		Point pnt = new Point(0, 0);
		pnt.x = c.getX();
		pnt.y = c.getY();
		while (true) {
			c = c.getParent();
			if (c == null) {
				break;
			}
			pnt.x += c.getX();
			pnt.y += c.getY();
		}
		return pnt;
	}

	/**
	 * Reloads the same bundle entries and indices as jbInit after a locale change. It does not set
	 * the format item's label, because each show call sets that from formatShape.
	 */
	public void changeMenuText() {
		currentLocale = MainResource.getLocale();
		ResourceBundle menuRes = org.openjoffice.util.ResourceBundle.getBundle(
				"garnoria/bundle/ViewBundle", currentLocale);
		Object menuDrawText = null;
		menuDrawText = menuRes.getObject("cut");
		mi_cut.setText(((String[]) menuDrawText)[0]);
		menuDrawText = menuRes.getObject("copy");
		mi_copy.setText(((String[]) menuDrawText)[0]);
		menuDrawText = menuRes.getObject("paste");
		mi_paste.setText(((String[]) menuDrawText)[0]);
		
		menuRes = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DrawingBundle",
				currentLocale);
		menuDrawText = menuRes.getObject("DrawMenu");
		mi_addText.setText(((String[]) menuDrawText)[33]);
		m_group.setText(((String[]) menuDrawText)[1]);
		mi_group.setText(((String[]) menuDrawText)[2]);
		mi_ungroup.setText(((String[]) menuDrawText)[3]);
		mi_regroup.setText(((String[]) menuDrawText)[4]);
		m_order.setText(((String[]) menuDrawText)[5]);
		mi_bringToFront.setText(((String[]) menuDrawText)[6]);
		mi_sendToBack.setText(((String[]) menuDrawText)[7]);
		mi_bringFoward.setText(((String[]) menuDrawText)[8]);
		mi_sendBackward.setText(((String[]) menuDrawText)[9]);
		mi_defaultShape.setText(((String[]) menuDrawText)[32]);
	}
	

}
