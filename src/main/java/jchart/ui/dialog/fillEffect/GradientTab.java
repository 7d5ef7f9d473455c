/*
 * Builds the gradient page of the fill-effects dialog. The user picks a colour mode (one colour
 * with a brightness slider, two colours, or a named preset), a shading direction and one of four
 * variants, and the page turns those three choices into a single effects code. The choices index
 * effecctsTypeArray, whose entries run from 2 to 49, and findEachStyle reverses that lookup when a
 * stored code is loaded. The parent calls initConfig after construction; it sets the controls,
 * attaches listeners and pushes the code and colours into the parent's preview panel, which each
 * later control change refreshes through setSampleRect. paintComponent draws the four variant
 * samples and marks the chosen one, and mouse presses on those samples pick the variant.
 */
package jchart.ui.dialog.fillEffect;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import jchart.shapestyle.FillEffects;
import jchart.ui.ChartResource;
import jchart.ui.component.EffectsSelector;

public class GradientTab  extends JPanel{
	/**
	 * Owning dialog, supplying previewPanel, the OK-button toggle and repaint; every handler and
	 * initConfig dereference it.
	 */
	DialogFillEffects parent;
	
	JPanel pnlColors = new JPanel();
	JPanel pnlShadingStyles = new JPanel();
	JPanel pnlVariants = new JPanel();
	JRadioButton rdoOneColor = new JRadioButton();
	JRadioButton rdoTwoColor = new JRadioButton();
	JRadioButton rdoPreset = new JRadioButton();
	EffectsSelector firstColorSelector;
	EffectsSelector secondColorSelector;
	JLabel lblOneColor = new JLabel();
	JRadioButton rdoHozontal = new JRadioButton();
	JRadioButton rdoVertical = new JRadioButton();
	JRadioButton rdoDiagonalUp = new JRadioButton();
	JRadioButton rdoDiagonalDown = new JRadioButton();
	ButtonGroup btnGroupColors = new ButtonGroup();
	ButtonGroup btnGroupShadingStyles = new ButtonGroup();
	JLabel lblLight = new JLabel();
	JLabel lblDark = new JLabel();
	JLabel lblTwoColor = new JLabel();
	JScrollBar scbBrightness = new JScrollBar();
	JComboBox cboPreset;
	/**
	 * Renderer shared by all four variant samples in paintComponent.
	 */
	FillEffects fillEffects = new FillEffects();
	
	/**
	 * Current effects code, an entry of effecctsTypeArray (2..49) once a gradient is chosen, and 0
	 * until initConfig or a control sets it.
	 */
	private byte effects = 0;
	
	private Color backColor = Color.white;
	private Color foreColor = Color.black;
	/**
	 * Brightness step in 0..20, matching scbBrightness; 10 leaves the one-colour end colour equal
	 * to the start, lower values darken it and higher values lighten it, in tenths of the distance
	 * to black or white.
	 */
	private int brightness = 5;
	
	/**
	 * Colour modes index the second dimension of effecctsTypeArray.
	 */
	private static  byte COLORS_ONE = 0;
	private static  byte COLORS_TWO = 1;
	private static  byte COLORS_PRESET = 2;
	private byte colorStyle = COLORS_ONE;
	
	/**
	 * Shading directions index the first dimension of effecctsTypeArray.
	 */
	private static  byte SHADINGSTYLE_H = 0;
	private static  byte SHADINGSTYLE_V = 1;
	private static  byte SHADINGSTYLE_DU = 2;
	private static  byte SHADINGSTYLE_DD = 3;
	private byte shadingStyle = SHADINGSTYLE_H;
	
	/**
	 * Variants index the third dimension and decide which of rect1..rect4 is drawn as selected.
	 */
	private static  byte GRADIENT_RIGHT_TO_LEFT = 0;
	private static  byte GRADIENT_LEFT_TO_RIGHT = 1;
	private static  byte GRADIENT_CENTER_TO_SLIDE = 2;
	private static  byte GRADIENT_SLIDE_TO_CENTER = 3;
	private byte gradientStyle = GRADIENT_RIGHT_TO_LEFT;
	
	/**
	 * Four 56x50 sample boxes in this panel's coordinates, lying inside the pnlVariants area;
	 * paintComponent fills them and this_mousePressed hit-tests them.
	 */
	Rectangle rect1 = new Rectangle(21,218,56,50 );
	Rectangle rect2 = new Rectangle(86,218,56,50 );
	Rectangle rect3 = new Rectangle(151,218,56,50 );
	Rectangle rect4 = new Rectangle(217,218,56,50 );
	
	/**
	 * The selectors are built before jbInit because it positions and adds them; an exception
	 * during layout is printed, not rethrown, which leaves a partially built page.
	 */
	public GradientTab(Locale locale, DialogFillEffects parent) {
		firstColorSelector = new EffectsSelector(locale, false, false, false,
                false, false);
		secondColorSelector = new EffectsSelector(locale, false, false, false,
                false, false);
		try {
			this.parent = parent;
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Routes each control to its handler. It runs from initConfig after the controls have been
	 * set, so on the first call the setValue and setSelectedIndex done there reach no handler.
	 */
	private void initEvent(){
		this.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				this_mousePressed(e);
			}
		});
		rdoOneColor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rdoOneColor_actionPerformed(e);
			}
		});
		rdoPreset.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rdoPreset_actionPerformed(e);
			}
		});
		rdoTwoColor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rdoTwoColor_actionPerformed(e);
			}
		});
		firstColorSelector.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				firstColorSelector_actionPerformed(e);
			}
		});
		secondColorSelector.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				secondColorSelector_actionPerformed(e);
			}
		});
		rdoHozontal.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rdoHozontal_actionPerformed(e);
			}
		});
		rdoVertical.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rdoVertical_actionPerformed(e);
			}
		});
		rdoDiagonalUp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rdoDiagonalUp_actionPerformed(e);
			}
		});
		rdoDiagonalDown.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rdoDiagonalDown_actionPerformed(e);
			}
		});
		scbBrightness.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				scbBrightness_adjustmentValueChanged(e);
			}
		});
		cboPreset.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cboPreset_itemStateChanged(e);
			}
		});
	}
	
	/**
	 * Uses null layouts with fixed bounds throughout. The bundle supplies every visible string and
	 * the preset names for the combo, whose order must match FillEffects.presetsColor because
	 * setSampleRect and initColorStyle use the combo index into that table.
	 */
	void jbInit() throws Exception {
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/dialog/filleffects/bundle/GradientTabBundle",ChartResource.getLocale());
		
		Border etchedBorder = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
		TitledBorder colorsTitledBorder = new TitledBorder(etchedBorder,bundle.getString("colorsPanel"));
		TitledBorder shadingTitledBorder = new TitledBorder(etchedBorder,bundle.getString("shadingPanel"));
		Border variantsBorder = new TitledBorder(etchedBorder, bundle.getString("variantsPanel"));
		Border bevelBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white, Color.white,new Color(99, 99, 99), new Color(142, 142, 142));
	
		setLayout(null);
		pnlColors.setBorder(colorsTitledBorder);
		pnlColors.setOpaque(false);
		pnlColors.setBounds(new Rectangle(10, 6, 272, 110));
		pnlColors.setLayout(null);
		pnlShadingStyles.setBorder(shadingTitledBorder);
		pnlShadingStyles.setOpaque(false);
		pnlShadingStyles.setBounds(new Rectangle(10, 120, 272,70));
		pnlShadingStyles.setLayout(null);
		pnlVariants.setBorder(variantsBorder);
		pnlVariants.setOpaque(false);
		pnlVariants.setBounds(new Rectangle(10, 194, 272, 90));
		pnlVariants.setLayout(null);
		rdoOneColor.setMnemonic('O');
		rdoOneColor.setText(bundle.getString("oneColorRdo"));
		rdoOneColor.setBounds(new Rectangle(12, 26, 110, 20));
		rdoTwoColor.setMnemonic('T');
		rdoTwoColor.setText(bundle.getString("twoColorRdo"));
		rdoTwoColor.setBounds(new Rectangle(12, 52, 110, 20));
		rdoPreset.setMnemonic('R');
		rdoPreset.setText(bundle.getString("presetRdo"));
		rdoPreset.setBounds(new Rectangle(12, 78, 110, 20));
		firstColorSelector.setBounds(new Rectangle(136, 34, 115, 20));
		firstColorSelector.setMnemonic('1');
		firstColorSelector.setBorder(bevelBorder);
		firstColorSelector.setFocusPainted(false);
		lblOneColor.setDisplayedMnemonic('1');
		lblOneColor.setText(bundle.getString("color1Label"));
		lblOneColor.setBounds(new Rectangle(136, 16, 52, 18));
		secondColorSelector.setBounds(new Rectangle(136, 77, 115, 20));
		secondColorSelector.setMnemonic('2');
		secondColorSelector.setBorder(bevelBorder);
		secondColorSelector.setFocusPainted(false);
		rdoHozontal.setMnemonic('Z');
		rdoHozontal.setText(bundle.getString("horizontalRdo"));
		rdoHozontal.setBounds(new Rectangle(13, 18, 110, 20));
		rdoVertical.setMnemonic('V');
		rdoVertical.setText(bundle.getString("verticalRdo"));
		rdoVertical.setBounds(new Rectangle(133, 18, 110, 20));
		rdoDiagonalUp.setMnemonic('U');
		rdoDiagonalUp.setText(bundle.getString("diagonalUpRdo"));
		rdoDiagonalUp.setBounds(new Rectangle(13, 43, 110, 20));
		rdoDiagonalDown.setMnemonic('D');
		rdoDiagonalDown.setText(bundle.getString("diagonaldownRdo"));
		rdoDiagonalDown.setBounds(new Rectangle(133, 41, 130, 20));
		lblLight.setText(bundle.getString("light"));
		lblDark.setBounds(new Rectangle(133, 85, 50, 18));
		lblDark.setText(bundle.getString("dark"));
		lblLight.setBounds(new Rectangle(219, 85, 50, 18));
		lblTwoColor.setDisplayedMnemonic('2');
		lblTwoColor.setText(bundle.getString("color2Label"));
		lblTwoColor.setBounds(new Rectangle(136, 61, 52, 18));
		
		// A range of 0..20 with no visible extent makes every integer step reachable; the start
		// value 5 matches the brightness field.
		scbBrightness.setMaximum(20);
		scbBrightness.setOrientation(JScrollBar.HORIZONTAL);
		scbBrightness.setValue(5);
		scbBrightness.setVisibleAmount(0);
		scbBrightness.setBounds(new Rectangle(136, 61, 115, 20));
		
		// The combo is only created here, so initEvent, which adds its listener, must run after
		// jbInit.
		cboPreset = new JComboBox(bundle.getStringArray("presetCbo"));
		cboPreset.setBounds(new Rectangle(131,76,118,21));
		
		this.add(pnlColors, null);
		this.add(pnlShadingStyles, null);
		
		pnlShadingStyles.add(rdoHozontal, null);
		pnlShadingStyles.add(rdoDiagonalUp, null);
		pnlShadingStyles.add(rdoDiagonalDown, null);
		pnlShadingStyles.add(rdoVertical, null);
		this.add(pnlVariants, null);
		
		btnGroupColors.add(rdoOneColor);
		btnGroupColors.add(rdoTwoColor);
		btnGroupColors.add(rdoPreset);
		
		btnGroupShadingStyles.add(rdoHozontal);
		btnGroupShadingStyles.add(rdoVertical);
		btnGroupShadingStyles.add(rdoDiagonalUp);
		btnGroupShadingStyles.add(rdoDiagonalDown);
		
		pnlColors.add(rdoTwoColor, null);
		pnlColors.add(firstColorSelector, null);
		pnlColors.add(rdoOneColor, null);
		pnlColors.add(rdoPreset, null);
		pnlColors.add(cboPreset, null);
		pnlColors.add(scbBrightness, null);
		pnlColors.add(lblLight, null);
		pnlColors.add(lblDark, null);
		pnlColors.add(secondColorSelector, null);
		pnlColors.add(lblTwoColor, null);
		pnlColors.add(lblOneColor, null);
		
		// Every colour-mode control starts hidden; setOneColor, setTwoColor or setPreset later
		// reveals the subset for the chosen mode.
		lblOneColor.setVisible(false);
		lblTwoColor.setVisible(false);
		firstColorSelector.setVisible(false);
		secondColorSelector.setVisible(false);
		cboPreset.setVisible(false);
		scbBrightness.setVisible(false);
		lblDark.setVisible(false);
		lblLight.setVisible(false);
	}
	
	/**
	 * Codes 2..49 are exactly the table entries, so they are decoded into the three styles and the
	 * controls and preview follow; null colours keep the current ones. FillEffects.COLOR only
	 * stores the code and colours without touching controls, and any other code leaves the state
	 * unchanged. In every case the parent is repainted and listeners are attached.
	 */
	protected void initConfig(byte newEffects, Color newBackColor, Color newForeColor){
		if(newEffects>=2 && newEffects<=49){
			effects = newEffects;
			if(newBackColor!= null) backColor = newBackColor;
			if(newForeColor!=null) foreColor = newForeColor;
			findEachStyle(effects);
			initColorStyle();
			// Only one-colour mode derives the slider position, by matching foreColor against the
			// steps getColorByBrightness produces from backColor.
			if(colorStyle == COLORS_ONE){
				changeBrightness(backColor,foreColor);
			}
			setSampleRect();
			repaint();
		}else if(newEffects==FillEffects.COLOR){
			effects = newEffects;
			if(newBackColor!= null) backColor = newBackColor;
			if(newForeColor!=null) foreColor = newForeColor;
		}
		parent.repaint();
		initEvent();
	}
	/**
	 * Searches all 48 entries, and on a match the three indices become shading, colour mode and
	 * variant. Each code appears once, because code = 2 + 12*shading + mode + 3*variant; for
	 * example 21 = 2 + 12*1 + 1 + 3*2 decodes to vertical, two colours, third variant. With no
	 * match the style fields keep their previous values.
	 */
	private void findEachStyle(byte effects){
		boolean isFinded = false;
		for(int i = 0; i<4; i++){
			if(isFinded) return;
			for(int j = 0; j<3; j++){
				if(isFinded) return;
				for(int k =0; k<4; k++){
					byte findEffects = effecctsTypeArray[i][j][k];
					if(findEffects== effects){
						shadingStyle = (byte)i;
						colorStyle = (byte)j;
						gradientStyle = (byte)k;
						isFinded = true;
						return;
					}
				}
			}
		}
	}
	/**
	 * Selects the radio and shows the controls for colorStyle, then enables OK. In preset mode it
	 * selects the combo entry whose start and end colours both equal backColor and foreColor; if
	 * none matches, the combo keeps its current index.
	 */
	public void initColorStyle(){
		if(colorStyle ==  COLORS_ONE){
			rdoOneColor.setSelected(true);
			setOneColor();
			parent.setEnabledOkButton(true);
		}else if(colorStyle == COLORS_TWO){
			rdoTwoColor.setSelected(true);
			setTwoColor();
			parent.setEnabledOkButton(true);
			secondColorSelector.setBackColor(foreColor);
		}else if(colorStyle == COLORS_PRESET){
			rdoPreset.setSelected(true);
			setPreset();
			parent.setEnabledOkButton(true);
			for(int i = 0; i<FillEffects.presetsName.length; i++){
				Color tempBackColor = FillEffects.presetsColor[i][0];
				Color tempForeColor = FillEffects.presetsColor[i][1];
				if(backColor.equals(tempBackColor)&&foreColor.equals(tempForeColor)){
					cboPreset.setSelectedIndex(i);
					return;
				}
			}
			return;
		}
	}
	/**
	 * Brings the shading radios in line with shadingStyle; an out-of-range value leaves them as
	 * they are.
	 */
	private void setShadingRadioButton(){
		if(shadingStyle == SHADINGSTYLE_H){
			rdoHozontal.setSelected(true);
		}else if(shadingStyle == SHADINGSTYLE_V){
			rdoVertical.setSelected(true);
		}else if(shadingStyle == SHADINGSTYLE_DU){
			rdoDiagonalUp.setSelected(true);
		}else if(shadingStyle == SHADINGSTYLE_DD){
			rdoDiagonalDown.setSelected(true);
		}
	}
	/**
	 * Inverse of getColorByBrightness, recovering the slider step that turns startColor into
	 * endColor. Equal colours give 10, white gives 20 and black gives 0, checked in that order.
	 * Otherwise steps 1..10 are tried on each side using the same integer tenths; for example,
	 * start (200,100,50) and end (140,70,35) have tenths to black of 20, 10 and 5, so i=3 matches
	 * and brightness becomes 7. With no match, brightness and the slider stay unchanged.
	 */
	void changeBrightness(Color startColor , Color endColor){
		if(endColor.equals(startColor)){
			brightness = 10;
			scbBrightness.setValue(10);
		}else if(endColor.equals(Color.white)){
			brightness = 20;
			scbBrightness.setValue(20);
		}else if(endColor.equals(Color.black)){
			brightness = 0;
			scbBrightness.setValue(0);
		}else{
			int sBlue = startColor.getBlue();
			int sGreen = startColor.getGreen();
			int sRed = startColor.getRed();
			
			int tBlue = endColor.getBlue();
			int tGreen = endColor.getGreen();
			int tRed = endColor.getRed();
			
			int blueToWhite = (255 - sBlue)/10;
			int greenToWhite = (255 - sGreen)/10;
			int redToWhite = (255 - sRed)/10;
			
			int blueToBlack = sBlue/10;
			int greenToBlack = sGreen/10;
			int redToBlack = sRed/10;
			
			for(int i = 1 ; i<=10; i++){
				if(tBlue==(sBlue-blueToBlack*i) && tGreen==(sGreen-greenToBlack*i) && tRed==(sRed-redToBlack*i)){
					brightness = 10-i;
					scbBrightness.setValue(10-i);
					return;
				}else if(tBlue==(sBlue+blueToWhite*i) && tGreen==(sGreen+greenToWhite*i) && tRed==(sRed+redToWhite*i)){
					brightness = i+10;
					scbBrightness.setValue(i+10);
					return;
				}
			}
		}
	}
	/**
	 * One-colour mode shows the first selector and the brightness slider with its light and dark
	 * labels, and the selector shows backColor.
	 */
	private void setOneColor(){
		lblOneColor.setVisible(false);
		lblTwoColor.setVisible(false);
		secondColorSelector.setVisible(false);
		cboPreset.setVisible(false);
		firstColorSelector.setVisible(true);
		scbBrightness.setVisible(true);
		lblLight.setVisible(true);
		lblDark.setVisible(true);
		if(!rdoOneColor.isSelected()) rdoOneColor.setSelected(true);
		firstColorSelector.setBackColor(backColor);
		setShadingRadioButton();
	}
	/**
	 * Two-colour mode shows both selectors and their labels, showing backColor and foreColor.
	 */
	private void setTwoColor(){
		scbBrightness.setVisible(false);
		lblLight.setVisible(false);
		lblDark.setVisible(false);
		cboPreset.setVisible(false);
		lblOneColor.setVisible(true);
		firstColorSelector.setVisible(true);
		lblTwoColor.setVisible(true);
		secondColorSelector.setVisible(true);
		firstColorSelector.setBackColor(backColor);
		secondColorSelector.setBackColor(foreColor);
		setShadingRadioButton();
	}
	/**
	 * Preset mode shows only the preset combo.
	 */
	private void setPreset(){
		scbBrightness.setVisible(false);
		lblLight.setVisible(false);
		lblDark.setVisible(false);
		lblOneColor.setVisible(false);
		firstColorSelector.setVisible(false);
		lblTwoColor.setVisible(false);
		secondColorSelector.setVisible(false);
		cboPreset.setVisible(true);		
		if(!rdoPreset.isSelected()) rdoPreset.setSelected(true);
		setShadingRadioButton();
	}
	/**
	 * Pushes the current code and the colour pair for the mode into the parent's preview. In
	 * one-colour mode the end colour is derived from backColor through brightness; in preset mode
	 * it uses the colours of the selected combo entry, so the combo must have a selection.
	 */
	public void setSampleRect(){
		parent.previewPanel.setEffects(effects);
		if(colorStyle==COLORS_ONE){
			parent.previewPanel.setBackColor(backColor);
			parent.previewPanel.setForeColor(getColorByBrightness(backColor));
		}else if(colorStyle==COLORS_TWO){
			parent.previewPanel.setBackColor(backColor);
			parent.previewPanel.setForeColor(foreColor);
		}else{
			parent.previewPanel.setBackColor(FillEffects.presetsColor[cboPreset.getSelectedIndex()][0]);
			parent.previewPanel.setForeColor(FillEffects.presetsColor[cboPreset.getSelectedIndex()][1]);
		}
	}
	/**
	 * A mode change recomputes effects from the three styles before refreshing the preview, since
	 * the code encodes the colour mode. Unlike the two-colour and preset handlers, this one also
	 * runs when one-colour mode is already active.
	 */
	void rdoOneColor_actionPerformed(ActionEvent e) {
		colorStyle = COLORS_ONE;
		setOneColor();
		setCurrentEffects();
		setSampleRect();
		parent.repaint();
	}
	/**
	 * Ignored when two-colour mode is already active, so the code and preview are recomputed only
	 * on a real mode change.
	 */
	void rdoTwoColor_actionPerformed(ActionEvent e) {
		if(colorStyle==COLORS_TWO)
			return;
		else{
			colorStyle = COLORS_TWO;
			setTwoColor();
			setCurrentEffects();
			setSampleRect();
			parent.repaint();
		}
	}
	void rdoPreset_actionPerformed(ActionEvent e) {
		if(colorStyle==COLORS_PRESET) return;
		else{
			colorStyle = COLORS_PRESET;
			setPreset();
			setCurrentEffects();
			setSampleRect();
			parent.repaint();
		}
	}
	/**
	 * Colour edits change only the preview colours; the effects code stays the same because mode,
	 * shading and variant are unchanged.
	 */
	void firstColorSelector_actionPerformed(ActionEvent e) {
		backColor = firstColorSelector.getBackColor();
		setSampleRect();
		parent.repaint();
	}
	void secondColorSelector_actionPerformed(ActionEvent e) {
		foreColor = secondColorSelector.getBackColor();
		setSampleRect();
		parent.repaint();
	}
	void cboPreset_itemStateChanged(ItemEvent e) {
		setSampleRect();
		parent.repaint();
	}
	/**
	 * Brightness feeds getColorByBrightness in both setSampleRect and paintComponent, so only the
	 * end colour changes.
	 */
	void scbBrightness_adjustmentValueChanged(AdjustmentEvent e) {
		brightness = scbBrightness.getValue();
		setSampleRect();
		parent.repaint();
	}
	/**
	 * Shading radios change only the first table index; setShadingStyle then recomputes the code
	 * and the preview.
	 */
	void rdoHozontal_actionPerformed(ActionEvent e) {
		shadingStyle = SHADINGSTYLE_H;
		setShadingStyle();
	}
	void rdoVertical_actionPerformed(ActionEvent e) {
		shadingStyle = SHADINGSTYLE_V;
		setShadingStyle();
	}
	void rdoDiagonalUp_actionPerformed(ActionEvent e) {
		shadingStyle = SHADINGSTYLE_DU;
		setShadingStyle();
	}
	void rdoDiagonalDown_actionPerformed(ActionEvent e) {
		shadingStyle = SHADINGSTYLE_DD;
		setShadingStyle();
	}
	/**
	 * A press inside one of the four samples chooses that variant, and one with a click count of 2
	 * or more also calls the parent's setTEffectProperties. Presses outside the samples change
	 * nothing beyond the fallback below.
	 */
	void this_mousePressed(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		// With no colour radio selected, one-colour controls are shown and its radio is selected.
		if(!rdoOneColor.isSelected()&&!rdoTwoColor.isSelected()&&!rdoPreset.isSelected()){
			setOneColor();
		}
		if(rect1.contains(x,y) ){
			gradientStyle = GRADIENT_RIGHT_TO_LEFT;
			setShadingStyle();
			if(e.getClickCount()>=2) parent.setTEffectProperties();
		}else if(rect2.contains(x,y)){
			gradientStyle = GRADIENT_LEFT_TO_RIGHT;
			setShadingStyle();
			if(e.getClickCount()>=2) parent.setTEffectProperties();
		}else if(rect3.contains(x,y)){
			gradientStyle = GRADIENT_CENTER_TO_SLIDE;
			setShadingStyle();
			if(e.getClickCount()>=2) parent.setTEffectProperties();
		}else if(rect4.contains(x,y)){
			gradientStyle = GRADIENT_SLIDE_TO_CENTER;
			setShadingStyle();
			if(e.getClickCount()>=2) parent.setTEffectProperties();
		}
	}
	/**
	 * Derives the code from the three style fields; it must follow any change to them, or
	 * getEffects returns a stale code.
	 */
	private void setCurrentEffects(){
		effects = getGradient(shadingStyle,colorStyle,gradientStyle);
	}
	/**
	 * Shared refresh after a shading or variant change: it recomputes the code, refreshes the
	 * preview once a colour radio is selected (which the fallback ensures) and enables OK.
	 */
	private void setShadingStyle(){
		if(!rdoOneColor.isSelected()&&!rdoTwoColor.isSelected()&&!rdoPreset.isSelected()){
			setOneColor();
		}
		setCurrentEffects();
		if(rdoOneColor.isSelected()){
			setSampleRect();
		}else if(rdoTwoColor.isSelected()){
			setSampleRect();
		}else if(rdoPreset.isSelected()){
			setSampleRect();
		}
		parent.setEnabledOkButton(true);
		parent.repaint();
	}
	/**
	 * Moves each channel toward black or white by (10 - brightness) integer tenths of its
	 * distance. For (200,100,50) at brightness 7, the difference is 3 and the tenths to black are
	 * 20, 10 and 5, giving (140,70,35); at brightness 13, the tenths to white are 5, 15 and 20,
	 * giving (215,145,110). A null input returns black.
	 */
	private Color getColorByBrightness(Color newOriginColor){
		if(newOriginColor==null) return Color.black;
		
		Color originColor = newOriginColor;
		int blue = originColor.getBlue();
		int green = originColor.getGreen();
		int red = originColor.getRed();
		
		int blueToWhite = (255 - blue)/10;
		int greenToWhite = (255 - green)/10;
		int redToWhite = (255 - red)/10;
		
		int blueToBlack = blue/10;
		int greenToBlack = green/10;
		int redToBlack = red/10;
		int different = 10 - brightness;
		
		if(different>0){
			blue = blue - blueToBlack*different;
			green = green - greenToBlack*different;
			red = red - redToBlack*different;
		}else if(different<0){
			blue = blue - blueToWhite*different;
			green = green - greenToWhite*different;
			red = red - redToWhite*different;
		}
		// Keeps each channel within the 0..255 range that Color requires.
		if(blue>255) blue = 255;
		if(green>255) green = 255;
		if(red>255) red = 255;
		if(blue<0) blue = 0;
		if(green<0) green = 0;
		if(red<0) red = 0;
		return new Color(red, green, blue);
	}

	/**
	 * Frames each sample with a black rectangle shifted one pixel up-left under a white one, then
	 * fills the boxes with the current shading and mode at variants 0 to 3, so each box previews
	 * one variant in the chosen colours.
	 */
	public void paintComponent(Graphics graphics) {
		Graphics2D g = (Graphics2D)graphics;
		g.setColor(Color.black);
		g.drawRect(rect1.x-1,rect1.y-1,rect1.width,rect1.height);
		g.drawRect(rect2.x-1,rect2.y-1,rect2.width,rect2.height);
		g.drawRect(rect3.x-1,rect1.y-1,rect3.width,rect3.height);
		g.drawRect(rect4.x-1,rect2.y-1,rect4.width,rect4.height);
		g.setColor(Color.white);
		g.drawRect(rect1.x,rect1.y,rect1.width,rect1.height);
		g.drawRect(rect2.x,rect2.y,rect2.width,rect2.height);
		g.drawRect(rect3.x,rect1.y,rect3.width,rect3.height);
		g.drawRect(rect4.x,rect2.y,rect4.width,rect4.height);
		
		// Preset samples use the combo's selected index into FillEffects.presetsColor.
		if(colorStyle==COLORS_PRESET){
			int presetIndex = cboPreset.getSelectedIndex();
				fillEffects.draw(getGradient(shadingStyle,colorStyle,0), rect1, FillEffects.presetsColor[presetIndex][0], FillEffects.presetsColor[presetIndex][1],g);
				fillEffects.draw(getGradient(shadingStyle,colorStyle,1),rect2, FillEffects.presetsColor[presetIndex][0], FillEffects.presetsColor[presetIndex][1],g);
				fillEffects.draw(getGradient(shadingStyle,colorStyle,2),rect3, FillEffects.presetsColor[presetIndex][0], FillEffects.presetsColor[presetIndex][1],g);
				fillEffects.draw(getGradient(shadingStyle,colorStyle,3),rect4, FillEffects.presetsColor[presetIndex][0], FillEffects.presetsColor[presetIndex][1],g);
		}else if(colorStyle==COLORS_TWO){
			fillEffects.draw(getGradient(shadingStyle,colorStyle,0),rect1, backColor, foreColor,g);
			fillEffects.draw(getGradient(shadingStyle,colorStyle,1),rect2, backColor, foreColor,g);
			fillEffects.draw(getGradient(shadingStyle,colorStyle,2),rect3, backColor, foreColor,g);
			fillEffects.draw(getGradient(shadingStyle,colorStyle,3),rect4, backColor, foreColor,g);
		}else{
			fillEffects.draw(getGradient(shadingStyle,colorStyle,0), rect1, backColor, getColorByBrightness(backColor),g);
			fillEffects.draw(getGradient(shadingStyle,colorStyle,1), rect2, backColor, getColorByBrightness(backColor),g);
			fillEffects.draw(getGradient(shadingStyle,colorStyle,2), rect3, backColor, getColorByBrightness(backColor),g);
			fillEffects.draw(getGradient(shadingStyle,colorStyle,3), rect4, backColor, getColorByBrightness(backColor),g);
		}
		drawSelectedRect(g);	
	}
	/**
	 * Draws a sunken 3D frame three pixels outside the sample that matches gradientStyle.
	 */
	private void drawSelectedRect(Graphics2D g){
		if(gradientStyle == GRADIENT_RIGHT_TO_LEFT){
			g.draw3DRect(rect1.x-3, rect1.y-3, rect1.width+5, rect1.height+5, false);
		}else if(gradientStyle == GRADIENT_LEFT_TO_RIGHT){
			g.draw3DRect(rect2.x-3, rect2.y-3, rect2.width+5, rect2.height+5, false);
		}else if(gradientStyle == GRADIENT_CENTER_TO_SLIDE){
			g.draw3DRect(rect3.x-3, rect3.y-3, rect3.width+5, rect3.height+5, false);
		}else if(gradientStyle == GRADIENT_SLIDE_TO_CENTER){
			g.draw3DRect(rect4.x-3, rect4.y-3, rect4.width+5, rect4.height+5, false);
		}
	}
	/**
	 * These accessors only read or write the fields; setting a value updates neither the controls,
	 * the preview nor the style fields.
	 */
	public void setEffects(byte newEffects){
		this.effects = newEffects;
	}
	public byte getEffects(){
		return effects;
	}
	public void setBackColor(Color newBackColor){
		this.backColor = newBackColor;
	}
	public Color getBackColor(){
		return backColor;
	}
	public void setForeColor(Color newForeColor){
		this.foreColor = newForeColor;
	}
	public Color getForeColor(){
		return foreColor;
	}
	/**
	 * Indices must lie in 0..3, 0..2 and 0..3, or the array access throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private byte getGradient(int shadingStyle, int colorStyle , int gradientStyle){
		return effecctsTypeArray[shadingStyle][colorStyle][gradientStyle];
	}
	/**
	 * Effects codes by [shading][colour mode][variant]; each entry equals 2 + 12*shading + mode +
	 * 3*variant, so each code from 2 to 49 appears once.
	 */
	private		byte	effecctsTypeArray	[][][]	=	{
		{	{	2	,	5	,	8	,	11	}	,	{	3	,	6	,	9	,	12	}	,	{	4	,	7	,	10	,	13	}	}	,
		{	{	14	,	17	,	20	,	23	}	,	{	15	,	18	,	21	,	24	}	,	{	16	,	19	,	22	,	25	}	}	,
		{	{	26	,	29	,	32	,	35	}	,	{	27	,	30	,	33	,	36	}	,	{	28	,	31	,	34	,	37	}	}	,
		{	{	38	,	41	,	44	,	47	}	,	{	39	,	42	,	45	,	48	}	,	{	40	,	43	,	46	,	49	}	}	
	};

}
