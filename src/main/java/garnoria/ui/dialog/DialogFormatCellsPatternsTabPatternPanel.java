/*
 * Builds the pattern part of a cell-format tab: a grid of 48 fill swatches above a pair of color
 * selectors, one for the foreground color and one for the background color. The constructor runs
 * init, then setComponentsBounds, then addListeners, and each step reads fields set by the one
 * before. A swatch click copies that swatch's fill type and colors into the parent's
 * sampleEffectsPanel. The sample's resulting values are then written into the owner's
 * cellFormatSource. A selector action recolors every swatch, opening a DialogColor first when the
 * command is "more". Both paths set the parent's isChanged flag, and all shared state lives in the
 * parent tab.
 */
package garnoria.ui.dialog;

import com.dormedor.component.EffectsSelector;
import com.dormedor.dialog.DialogColor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import garnoria.cellformat.CellFormat;

/**
 * Acts as its own MouseListener for all 48 swatches and its own ActionListener for both selectors.
 * The handlers tell the senders apart by comparing object identity with these fields, so any
 * component registered elsewhere falls through every branch.
 */
class DialogFormatCellsPatternsTabPatternPanel extends JPanel
	implements MouseListener, ActionListener {
	
	/**
	 * Supplies the bundle, the owner (used for the color dialog and for cellFormatSource), the
	 * sampleEffectsPanel preview and the isChanged flag that both handlers set.
	 */
	DialogFormatCellsPatternsTab parent;
	/**
	 * Forty-eight swatches laid out six per row in eight rows, with fe1 at the top left and fe48
	 * at the bottom right. Each one is built in init with its own byte code, so the swatches
	 * differ only by that code until a selector recolors them.
	 */
	FillEffectsPanel fe1, fe2, fe3, fe4, fe5, fe6,
			fe7, fe8, fe9, fe10, fe11, fe12, fe13, fe14, fe15, fe16,
			fe17, fe18, fe19, fe20, fe21, fe22, fe23, fe24, fe25, fe26,
			fe27, fe28, fe29, fe30, fe31, fe32, fe33, fe34, fe35, fe36,
			fe37, fe38, fe39, fe40, fe41, fe42, fe43, fe44, fe45, fe46,
			fe47, fe48;
	/**
	 * Captions placed directly above the two selectors; their text comes from the bundle in init.
	 */
	JLabel foreColorLabel, backColorLabel;
	/**
	 * Both selectors are built with the same five flags. The fore selector starts black and the
	 * back selector starts white, both as auto color and as background.
	 */
	EffectsSelector foreColorButton, backColorButton;
	
	int currentPattern = 0;
	
	/**
	 * Copied from the parent before init runs, because the constructor's title and the labels made
	 * in init both read from it.
	 */
	ResourceBundle bundle;
	
	/**
	 * The parent must already hold its bundle, since it is read two lines below; a null parent
	 * fails at once with a NullPointerException.
	 */
	DialogFormatCellsPatternsTabPatternPanel(DialogFormatCellsPatternsTab parent){
		this.parent = parent;
		this.bundle = parent.bundle;
		// With a null layout nothing is sized automatically, so a child left without setBounds
		// would have zero size and never show.
		setLayout(null);
		// ResourceBundle.getString throws MissingResourceException when the key "pattern" is
		// absent, so the bundle must define it.
		setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), bundle.getString("pattern")));
		// Non-opaque, so whatever the parent paints behind the titled border shows through.
		setOpaque(false);
		// The order is fixed: setComponentsBounds and addListeners dereference every field that
		// init creates, and running either of them first throws a NullPointerException.
		init();
		setComponentsBounds();
		addListeners();
	}
	
	/**
	 * Creates components only; it neither positions nor adds them. The swatch codes run
	 * consecutively, so swatch fe n gets code 61 + n: fe1 gets 62 and fe48 gets 61 + 48 = 109.
	 * Each code stays inside the byte range of -128 to 127, so the casts never wrap.
	 */
	void init(){
		fe1 = new FillEffectsPanel((byte)62);
		fe2 = new FillEffectsPanel((byte)63);
		fe3 = new FillEffectsPanel((byte)64);
		fe4 = new FillEffectsPanel((byte)65);
		fe5 = new FillEffectsPanel((byte)66);
		fe6 = new FillEffectsPanel((byte)67);
		fe7 = new FillEffectsPanel((byte)68);
		fe8 = new FillEffectsPanel((byte)69);
		fe9 = new FillEffectsPanel((byte)70);
		fe10 = new FillEffectsPanel((byte)71);
		fe11 = new FillEffectsPanel((byte)72);
		fe12 = new FillEffectsPanel((byte)73);
		fe13 = new FillEffectsPanel((byte)74);
		fe14 = new FillEffectsPanel((byte)75);
		fe15 = new FillEffectsPanel((byte)76);
		fe16 = new FillEffectsPanel((byte)77);
		fe17 = new FillEffectsPanel((byte)78);
		fe18 = new FillEffectsPanel((byte)79);
		fe19 = new FillEffectsPanel((byte)80);
		fe20 = new FillEffectsPanel((byte)81);
		fe21 = new FillEffectsPanel((byte)82);
		fe22 = new FillEffectsPanel((byte)83);
		fe23 = new FillEffectsPanel((byte)84);
		fe24 = new FillEffectsPanel((byte)85);
		fe25 = new FillEffectsPanel((byte)86);
		fe26 = new FillEffectsPanel((byte)87);
		fe27 = new FillEffectsPanel((byte)88);
		fe28 = new FillEffectsPanel((byte)89);
		fe29 = new FillEffectsPanel((byte)90);
		fe30 = new FillEffectsPanel((byte)91);
		fe31 = new FillEffectsPanel((byte)92);
		fe32 = new FillEffectsPanel((byte)93);
		fe33 = new FillEffectsPanel((byte)94);
		fe34 = new FillEffectsPanel((byte)95);
		fe35 = new FillEffectsPanel((byte)96);
		fe36 = new FillEffectsPanel((byte)97);
		fe37 = new FillEffectsPanel((byte)98);
		fe38 = new FillEffectsPanel((byte)99);
		fe39 = new FillEffectsPanel((byte)100);
		fe40 = new FillEffectsPanel((byte)101);
		fe41 = new FillEffectsPanel((byte)102);
		fe42 = new FillEffectsPanel((byte)103);
		fe43 = new FillEffectsPanel((byte)104);
		fe44 = new FillEffectsPanel((byte)105);
		fe45 = new FillEffectsPanel((byte)106);
		fe46 = new FillEffectsPanel((byte)107);
		fe47 = new FillEffectsPanel((byte)108);
		fe48 = new FillEffectsPanel((byte)109);
		// Reads the bundle keys "foreColorLabel" and "backColorLabel"; a missing key throws here,
		// during construction.
		foreColorLabel = new JLabel(bundle.getString("foreColorLabel"));
		backColorLabel = new JLabel(bundle.getString("backColorLabel"));
		foreColorButton = new EffectsSelector(true, false, false, true, false);
		backColorButton = new EffectsSelector(true, false, false, true, false);
		// The auto colors match the initial backgrounds set in setComponentsBounds: black for the
		// foreground selector and white for the background selector.
		foreColorButton.setAutoColor(Color.black);
		backColorButton.setAutoColor(Color.white);
	}
	
	/**
	 * Despite its name, this also gives each swatch its border, sets the selectors' starting
	 * backgrounds and adds every child to the panel. It must run only once, because each call adds
	 * all the children again.
	 */
	void setComponentsBounds(){
		// A new lowered-bevel border is created for each swatch, not shared between them.
		fe1.setBorder(BorderFactory.createLoweredBevelBorder());
		fe2.setBorder(BorderFactory.createLoweredBevelBorder());
		fe3.setBorder(BorderFactory.createLoweredBevelBorder());
		fe4.setBorder(BorderFactory.createLoweredBevelBorder());
		fe5.setBorder(BorderFactory.createLoweredBevelBorder());
		fe6.setBorder(BorderFactory.createLoweredBevelBorder());
		fe7.setBorder(BorderFactory.createLoweredBevelBorder());
		fe8.setBorder(BorderFactory.createLoweredBevelBorder());
		fe9.setBorder(BorderFactory.createLoweredBevelBorder());
		fe10.setBorder(BorderFactory.createLoweredBevelBorder());
		fe11.setBorder(BorderFactory.createLoweredBevelBorder());
		fe12.setBorder(BorderFactory.createLoweredBevelBorder());
		fe13.setBorder(BorderFactory.createLoweredBevelBorder());
		fe14.setBorder(BorderFactory.createLoweredBevelBorder());
		fe15.setBorder(BorderFactory.createLoweredBevelBorder());
		fe16.setBorder(BorderFactory.createLoweredBevelBorder());
		fe17.setBorder(BorderFactory.createLoweredBevelBorder());
		fe18.setBorder(BorderFactory.createLoweredBevelBorder());
		fe19.setBorder(BorderFactory.createLoweredBevelBorder());
		fe20.setBorder(BorderFactory.createLoweredBevelBorder());
		fe21.setBorder(BorderFactory.createLoweredBevelBorder());
		fe22.setBorder(BorderFactory.createLoweredBevelBorder());
		fe23.setBorder(BorderFactory.createLoweredBevelBorder());
		fe24.setBorder(BorderFactory.createLoweredBevelBorder());
		fe25.setBorder(BorderFactory.createLoweredBevelBorder());
		fe26.setBorder(BorderFactory.createLoweredBevelBorder());
		fe27.setBorder(BorderFactory.createLoweredBevelBorder());
		fe28.setBorder(BorderFactory.createLoweredBevelBorder());
		fe29.setBorder(BorderFactory.createLoweredBevelBorder());
		fe30.setBorder(BorderFactory.createLoweredBevelBorder());
		fe31.setBorder(BorderFactory.createLoweredBevelBorder());
		fe32.setBorder(BorderFactory.createLoweredBevelBorder());
		fe33.setBorder(BorderFactory.createLoweredBevelBorder());
		fe34.setBorder(BorderFactory.createLoweredBevelBorder());
		fe35.setBorder(BorderFactory.createLoweredBevelBorder());
		fe36.setBorder(BorderFactory.createLoweredBevelBorder());
		fe37.setBorder(BorderFactory.createLoweredBevelBorder());
		fe38.setBorder(BorderFactory.createLoweredBevelBorder());
		fe39.setBorder(BorderFactory.createLoweredBevelBorder());
		fe40.setBorder(BorderFactory.createLoweredBevelBorder());
		fe41.setBorder(BorderFactory.createLoweredBevelBorder());
		fe42.setBorder(BorderFactory.createLoweredBevelBorder());
		fe43.setBorder(BorderFactory.createLoweredBevelBorder());
		fe44.setBorder(BorderFactory.createLoweredBevelBorder());
		fe45.setBorder(BorderFactory.createLoweredBevelBorder());
		fe46.setBorder(BorderFactory.createLoweredBevelBorder());
		fe47.setBorder(BorderFactory.createLoweredBevelBorder());
		fe48.setBorder(BorderFactory.createLoweredBevelBorder());
		// These starting backgrounds repeat the auto colors from init, so each selector first
		// shows its default color.
		foreColorButton.setBackground(Color.black);
		backColorButton.setBackground(Color.white);
		// Swatch k, counting from 0, sits at column k % 6 and row k / 6. Its x is 30 + 33 × column
		// and its y is 30 + 20 × row, with size 30 × 17, which leaves 3-pixel gaps in both
		// directions. For example, fe9 is k = 8, so column 2 and row 1, giving x = 96 and y = 50.
		fe1.setBounds(30, 30, 30, 17);
		fe2.setBounds(63, 30, 30, 17);
		fe3.setBounds(96, 30, 30, 17);
		fe4.setBounds(129, 30, 30, 17);
		fe5.setBounds(162, 30, 30, 17);
		fe6.setBounds(195, 30, 30, 17);
		fe7.setBounds(30, 50, 30, 17);
		fe8.setBounds(63, 50, 30, 17);
		fe9.setBounds(96, 50, 30, 17);
		fe10.setBounds(129, 50, 30, 17);
		fe11.setBounds(162, 50, 30, 17);
		fe12.setBounds(195, 50, 30, 17);
		fe13.setBounds(30, 70, 30, 17);
		fe14.setBounds(63, 70, 30, 17);
		fe15.setBounds(96, 70, 30, 17);
		fe16.setBounds(129, 70, 30, 17);
		fe17.setBounds(162, 70, 30, 17);
		fe18.setBounds(195, 70, 30, 17);
		fe19.setBounds(30, 90, 30, 17);
		fe20.setBounds(63, 90, 30, 17);
		fe21.setBounds(96, 90, 30, 17);
		fe22.setBounds(129, 90, 30, 17);
		fe23.setBounds(162, 90, 30, 17);
		fe24.setBounds(195, 90, 30, 17);
		fe25.setBounds(30, 110, 30, 17);
		fe26.setBounds(63, 110, 30, 17);
		fe27.setBounds(96, 110, 30, 17);
		fe28.setBounds(129, 110, 30, 17);
		fe29.setBounds(162, 110, 30, 17);
		fe30.setBounds(195, 110, 30, 17);
		fe31.setBounds(30, 130, 30, 17);
		fe32.setBounds(63, 130, 30, 17);
		fe33.setBounds(96, 130, 30, 17);
		fe34.setBounds(129, 130, 30, 17);
		fe35.setBounds(162, 130, 30, 17);
		fe36.setBounds(195, 130, 30, 17);
		fe37.setBounds(30, 150, 30, 17);
		fe38.setBounds(63, 150, 30, 17);
		fe39.setBounds(96, 150, 30, 17);
		fe40.setBounds(129, 150, 30, 17);
		fe41.setBounds(162, 150, 30, 17);
		fe42.setBounds(195, 150, 30, 17);
		fe43.setBounds(30, 170, 30, 17);
		fe44.setBounds(63, 170, 30, 17);
		fe45.setBounds(96, 170, 30, 17);
		fe46.setBounds(129, 170, 30, 17);
		fe47.setBounds(162, 170, 30, 17);
		fe48.setBounds(195, 170, 30, 17);
		// The last swatch row starts at y 170 and ends at 187, so the labels begin at 190 and the
		// selectors 20 below them. The left column spans x 30 to 120 and the right column 135 to
		// 225, and 225 is where the last swatch column ends (195 + 30).
		foreColorLabel.setBounds(30, 190, 90, 20);
		backColorLabel.setBounds(135, 190, 90, 20);
		foreColorButton.setBounds(30, 210, 90, 20);
		backColorButton.setBounds(135, 210, 90, 20);
		// Children are added in creation order; because no bounds overlap, this order does not
		// change what is painted.
		add(fe1);
		add(fe2);
		add(fe3);
		add(fe4);
		add(fe5);
		add(fe6);
		add(fe7);
		add(fe8);
		add(fe9);
		add(fe10);
		add(fe11);
		add(fe12);
		add(fe13);
		add(fe14);
		add(fe15);
		add(fe16);
		add(fe17);
		add(fe18);
		add(fe19);
		add(fe20);
		add(fe21);
		add(fe22);
		add(fe23);
		add(fe24);
		add(fe25);
		add(fe26);
		add(fe27);
		add(fe28);
		add(fe29);
		add(fe30);
		add(fe31);
		add(fe32);
		add(fe33);
		add(fe34);
		add(fe35);
		add(fe36);
		add(fe37);
		add(fe38);
		add(fe39);
		add(fe40);
		add(fe41);
		add(fe42);
		add(fe43);
		add(fe44);
		add(fe45);
		add(fe46);
		add(fe47);
		add(fe48);
		add(foreColorLabel);
		add(backColorLabel);
		add(foreColorButton);
		add(backColorButton);
	}
	
	/**
	 * A second call would register this panel twice on every component, so each click or action
	 * would be handled twice.
	 */
	void addListeners(){
		// One MouseListener serves every swatch, and mouseClicked picks the branch by event
		// source.
		fe1.addMouseListener(this);
		fe2.addMouseListener(this);
		fe3.addMouseListener(this);
		fe4.addMouseListener(this);
		fe5.addMouseListener(this);
		fe6.addMouseListener(this);
		fe7.addMouseListener(this);
		fe8.addMouseListener(this);
		fe9.addMouseListener(this);
		fe10.addMouseListener(this);
		fe11.addMouseListener(this);
		fe12.addMouseListener(this);
		fe13.addMouseListener(this);
		fe14.addMouseListener(this);
		fe15.addMouseListener(this);
		fe16.addMouseListener(this);
		fe17.addMouseListener(this);
		fe18.addMouseListener(this);
		fe19.addMouseListener(this);
		fe20.addMouseListener(this);
		fe21.addMouseListener(this);
		fe22.addMouseListener(this);
		fe23.addMouseListener(this);
		fe24.addMouseListener(this);
		fe25.addMouseListener(this);
		fe26.addMouseListener(this);
		fe27.addMouseListener(this);
		fe28.addMouseListener(this);
		fe29.addMouseListener(this);
		fe30.addMouseListener(this);
		fe31.addMouseListener(this);
		fe32.addMouseListener(this);
		fe33.addMouseListener(this);
		fe34.addMouseListener(this);
		fe35.addMouseListener(this);
		fe36.addMouseListener(this);
		fe37.addMouseListener(this);
		fe38.addMouseListener(this);
		fe39.addMouseListener(this);
		fe40.addMouseListener(this);
		fe41.addMouseListener(this);
		fe42.addMouseListener(this);
		fe43.addMouseListener(this);
		fe44.addMouseListener(this);
		fe45.addMouseListener(this);
		fe46.addMouseListener(this);
		fe47.addMouseListener(this);
		fe48.addMouseListener(this);
		// Only the two selectors are registered for action events, so actionPerformed needs no
		// other branch.
		foreColorButton.addActionListener(this);
		backColorButton.addActionListener(this);
	}

	/**
	 * Runs on any action event from either selector, whatever its command. It marks the tab
	 * changed after the color work, even when the color did not actually change.
	 */
	public void actionPerformed(ActionEvent e){
		Object es = e.getSource();
		if(es == foreColorButton){
			caseForeColorButton(e);
		}else if(es == backColorButton){
			caseBackColorButton(e);
		}
		parent.isChanged = true;
	}
	
	/**
	 * When the command is "more", case-insensitively, this builds a DialogColor from the owner,
	 * the flag true and the selector's current getColor(). It stores that dialog's getColor() as
	 * the selector's back color. On every command it then reads getBackColor() and pushes it into
	 * all swatches. The action command must be non-null, since equalsIgnoreCase is called on it.
	 */
	void caseForeColorButton(ActionEvent e){
		String command = e.getActionCommand();
		if(command.equalsIgnoreCase("more")){
			DialogColor colorDlg = new DialogColor(parent.owner, true, foreColorButton.getColor());
			foreColorButton.setBackColor(colorDlg.getColor());
		}
		// Reached on both paths: after the dialog for "more", or straight away for any other
		// command.
		Color color = foreColorButton.getBackColor();
		// Only the swatches change here; the sample panel and cellFormatSource receive the new
		// color on the next swatch click.
		changeForeColor(color);
	}
	
	/**
	 * Mirrors caseForeColorButton for the background selector. For the "more" command the dialog
	 * is seeded from backColorButton, and the chosen color is pushed to every swatch's back color.
	 */
	void caseBackColorButton(ActionEvent e){
		String command = e.getActionCommand();
		if(command.equalsIgnoreCase("more")){
			DialogColor colorDlg = new DialogColor(parent.owner, true, backColorButton.getColor());
			backColorButton.setBackColor(colorDlg.getColor());
		}
		// Read after the optional dialog step, so a color picked there is the one used.
		Color color = backColorButton.getBackColor();
		changeBackColor(color);
	}
	
	/**
	 * AWT reports a click only when press and release land on the same component without a drag.
	 * The identity chain finds the clicked swatch and copies its fill type, fore color and back
	 * color into the sample panel, in that order. All 48 branches do the same thing to a different
	 * field.
	 */
	public void mouseClicked(MouseEvent e){
		Object es = e.getSource();
		if(es == fe1){
			// The type is set before the colors, so the sample receives the swatch's colors after
			// it takes the new fill type.
			parent.sampleEffectsPanel.applyFillEffectsType(fe1.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe1.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe1.getBackColor());
		}else if(es == fe2){
			parent.sampleEffectsPanel.applyFillEffectsType(fe2.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe2.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe2.getBackColor());
		}else if(es == fe3){
			parent.sampleEffectsPanel.applyFillEffectsType(fe3.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe3.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe3.getBackColor());
		}else if(es == fe4){
			parent.sampleEffectsPanel.applyFillEffectsType(fe4.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe4.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe4.getBackColor());
		}else if(es == fe5){
			parent.sampleEffectsPanel.applyFillEffectsType(fe5.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe5.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe5.getBackColor());
		}else if(es == fe6){
			parent.sampleEffectsPanel.applyFillEffectsType(fe6.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe6.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe6.getBackColor());
		}else if(es == fe7){
			parent.sampleEffectsPanel.applyFillEffectsType(fe7.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe7.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe7.getBackColor());
		}else if(es == fe8){
			parent.sampleEffectsPanel.applyFillEffectsType(fe8.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe8.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe8.getBackColor());
		}else if(es == fe9){
			parent.sampleEffectsPanel.applyFillEffectsType(fe9.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe9.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe9.getBackColor());
		}else if(es == fe10){
			parent.sampleEffectsPanel.applyFillEffectsType(fe10.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe10.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe10.getBackColor());
		}else if(es == fe11){
			parent.sampleEffectsPanel.applyFillEffectsType(fe11.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe11.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe11.getBackColor());
		}else if(es == fe12){
			parent.sampleEffectsPanel.applyFillEffectsType(fe12.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe12.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe12.getBackColor());
		}else if(es == fe13){
			parent.sampleEffectsPanel.applyFillEffectsType(fe13.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe13.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe13.getBackColor());
		}else if(es == fe14){
			parent.sampleEffectsPanel.applyFillEffectsType(fe14.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe14.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe14.getBackColor());
		}else if(es == fe15){
			parent.sampleEffectsPanel.applyFillEffectsType(fe15.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe15.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe15.getBackColor());
		}else if(es == fe16){
			parent.sampleEffectsPanel.applyFillEffectsType(fe16.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe16.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe16.getBackColor());
		}else if(es == fe17){
			parent.sampleEffectsPanel.applyFillEffectsType(fe17.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe17.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe17.getBackColor());
		}else if(es == fe18){
			parent.sampleEffectsPanel.applyFillEffectsType(fe18.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe18.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe18.getBackColor());
		}else if(es == fe19){
			parent.sampleEffectsPanel.applyFillEffectsType(fe19.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe19.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe19.getBackColor());
		}else if(es == fe20){
			parent.sampleEffectsPanel.applyFillEffectsType(fe20.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe20.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe20.getBackColor());
		}else if(es == fe21){
			parent.sampleEffectsPanel.applyFillEffectsType(fe21.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe21.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe21.getBackColor());
		}else if(es == fe22){
			parent.sampleEffectsPanel.applyFillEffectsType(fe22.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe22.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe22.getBackColor());
		}else if(es == fe23){
			parent.sampleEffectsPanel.applyFillEffectsType(fe23.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe23.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe23.getBackColor());
		}else if(es == fe24){
			parent.sampleEffectsPanel.applyFillEffectsType(fe24.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe24.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe24.getBackColor());
		}else if(es == fe25){
			parent.sampleEffectsPanel.applyFillEffectsType(fe25.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe25.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe25.getBackColor());
		}else if(es == fe26){
			parent.sampleEffectsPanel.applyFillEffectsType(fe26.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe26.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe26.getBackColor());
		}else if(es == fe27){
			parent.sampleEffectsPanel.applyFillEffectsType(fe27.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe27.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe27.getBackColor());
		}else if(es == fe28){
			parent.sampleEffectsPanel.applyFillEffectsType(fe28.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe28.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe28.getBackColor());
		}else if(es == fe29){
			parent.sampleEffectsPanel.applyFillEffectsType(fe29.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe29.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe29.getBackColor());
		}else if(es == fe30){
			parent.sampleEffectsPanel.applyFillEffectsType(fe30.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe30.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe30.getBackColor());
		}else if(es == fe31){
			parent.sampleEffectsPanel.applyFillEffectsType(fe31.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe31.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe31.getBackColor());
		}else if(es == fe32){
			parent.sampleEffectsPanel.applyFillEffectsType(fe32.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe32.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe32.getBackColor());
		}else if(es == fe33){
			parent.sampleEffectsPanel.applyFillEffectsType(fe33.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe33.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe33.getBackColor());
		}else if(es == fe34){
			parent.sampleEffectsPanel.applyFillEffectsType(fe34.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe34.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe34.getBackColor());
		}else if(es == fe35){
			parent.sampleEffectsPanel.applyFillEffectsType(fe35.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe35.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe35.getBackColor());
		}else if(es == fe36){
			parent.sampleEffectsPanel.applyFillEffectsType(fe36.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe36.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe36.getBackColor());
		}else if(es == fe37){
			parent.sampleEffectsPanel.applyFillEffectsType(fe37.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe37.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe37.getBackColor());
		}else if(es == fe38){
			parent.sampleEffectsPanel.applyFillEffectsType(fe38.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe38.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe38.getBackColor());
		}else if(es == fe39){
			parent.sampleEffectsPanel.applyFillEffectsType(fe39.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe39.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe39.getBackColor());
		}else if(es == fe40){
			parent.sampleEffectsPanel.applyFillEffectsType(fe40.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe40.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe40.getBackColor());
		}else if(es == fe41){
			parent.sampleEffectsPanel.applyFillEffectsType(fe41.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe41.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe41.getBackColor());
		}else if(es == fe42){
			parent.sampleEffectsPanel.applyFillEffectsType(fe42.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe42.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe42.getBackColor());
		}else if(es == fe43){
			parent.sampleEffectsPanel.applyFillEffectsType(fe43.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe43.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe43.getBackColor());
		}else if(es == fe44){
			parent.sampleEffectsPanel.applyFillEffectsType(fe44.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe44.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe44.getBackColor());
		}else if(es == fe45){
			parent.sampleEffectsPanel.applyFillEffectsType(fe45.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe45.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe45.getBackColor());
		}else if(es == fe46){
			parent.sampleEffectsPanel.applyFillEffectsType(fe46.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe46.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe46.getBackColor());
		}else if(es == fe47){
			parent.sampleEffectsPanel.applyFillEffectsType(fe47.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe47.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe47.getBackColor());
		}else if(es == fe48){
			parent.sampleEffectsPanel.applyFillEffectsType(fe48.getFillEffectsType());
			parent.sampleEffectsPanel.applyForeColor(fe48.getForeColor());
			parent.sampleEffectsPanel.applyBackColor(fe48.getBackColor());
		}
		// These writes run after the chain for every click, not only inside a branch. The values
		// come back from the sample panel rather than the swatch, so cellFormatSource holds
		// whatever the sample keeps after its apply calls. The setter order is type, then back,
		// then fore.
		parent.owner.cellFormatSource.setFillEffectsType(parent.sampleEffectsPanel.getFillEffectsType());
		parent.owner.cellFormatSource.setBackColor(parent.sampleEffectsPanel.getBackColor());
		parent.owner.cellFormatSource.setForeColor(parent.sampleEffectsPanel.getForeColor());
		// Marks the tab as changed for every click, including one that reselects the pattern
		// already shown.
		parent.isChanged = true;
	}	
	
	/**
	 * Press, release, enter and exit are ignored; only completed clicks select a pattern.
	 */
	public void mousePressed(MouseEvent e){}
	
	public void mouseReleased(MouseEvent e){}
	
	public void mouseEntered(MouseEvent e){}
	
	public void mouseExited(MouseEvent e){}
	
	public void initConfig(CellFormat cellFormat){}
	
	/**
	 * Sets the same foreground color on all 48 swatches, then issues a single repaint of this
	 * panel. That repaint covers the child swatches inside its bounds instead of queuing 48
	 * separate repaints.
	 */
	private void changeForeColor(Color color){
		fe1.setForeColor(color);
		fe2.setForeColor(color);
		fe3.setForeColor(color);
		fe4.setForeColor(color);
		fe5.setForeColor(color);
		fe6.setForeColor(color);
		fe7.setForeColor(color);
		fe8.setForeColor(color);
		fe9.setForeColor(color);
		fe10.setForeColor(color);
		fe11.setForeColor(color);
		fe12.setForeColor(color);
		fe13.setForeColor(color);
		fe14.setForeColor(color);
		fe15.setForeColor(color);
		fe16.setForeColor(color);
		fe17.setForeColor(color);
		fe18.setForeColor(color);
		fe19.setForeColor(color);
		fe20.setForeColor(color);
		fe21.setForeColor(color);
		fe22.setForeColor(color);
		fe23.setForeColor(color);
		fe24.setForeColor(color);
		fe25.setForeColor(color);
		fe26.setForeColor(color);
		fe27.setForeColor(color);
		fe28.setForeColor(color);
		fe29.setForeColor(color);
		fe30.setForeColor(color);
		fe31.setForeColor(color);
		fe32.setForeColor(color);
		fe33.setForeColor(color);
		fe34.setForeColor(color);
		fe35.setForeColor(color);
		fe36.setForeColor(color);
		fe37.setForeColor(color);
		fe38.setForeColor(color);
		fe39.setForeColor(color);
		fe40.setForeColor(color);
		fe41.setForeColor(color);
		fe42.setForeColor(color);
		fe43.setForeColor(color);
		fe44.setForeColor(color);
		fe45.setForeColor(color);
		fe46.setForeColor(color);
		fe47.setForeColor(color);
		fe48.setForeColor(color);
		// A single repaint of the container, issued after all 48 setters have run.
		repaint();
	}
	
	/**
	 * Same as changeForeColor but for the back color: all 48 swatches get the color, then one
	 * repaint covers the grid.
	 */
	private void changeBackColor(Color color){
		fe1.setBackColor(color);
		fe2.setBackColor(color);
		fe3.setBackColor(color);
		fe4.setBackColor(color);
		fe5.setBackColor(color);
		fe6.setBackColor(color);
		fe7.setBackColor(color);
		fe8.setBackColor(color);
		fe9.setBackColor(color);
		fe10.setBackColor(color);
		fe11.setBackColor(color);
		fe12.setBackColor(color);
		fe13.setBackColor(color);
		fe14.setBackColor(color);
		fe15.setBackColor(color);
		fe16.setBackColor(color);
		fe17.setBackColor(color);
		fe18.setBackColor(color);
		fe19.setBackColor(color);
		fe20.setBackColor(color);
		fe21.setBackColor(color);
		fe22.setBackColor(color);
		fe23.setBackColor(color);
		fe24.setBackColor(color);
		fe25.setBackColor(color);
		fe26.setBackColor(color);
		fe27.setBackColor(color);
		fe28.setBackColor(color);
		fe29.setBackColor(color);
		fe30.setBackColor(color);
		fe31.setBackColor(color);
		fe32.setBackColor(color);
		fe33.setBackColor(color);
		fe34.setBackColor(color);
		fe35.setBackColor(color);
		fe36.setBackColor(color);
		fe37.setBackColor(color);
		fe38.setBackColor(color);
		fe39.setBackColor(color);
		fe40.setBackColor(color);
		fe41.setBackColor(color);
		fe42.setBackColor(color);
		fe43.setBackColor(color);
		fe44.setBackColor(color);
		fe45.setBackColor(color);
		fe46.setBackColor(color);
		fe47.setBackColor(color);
		fe48.setBackColor(color);
		// Runs after every swatch has the new back color, so the grid is never painted with mixed
		// colors from this call.
		repaint();
	}
	
}
