/*
 * Builds the gradient page of a fill-effects dialog on a null-layout panel. The user picks a color
 * mode (one color with a brightness slider, two colors, or a named preset), one of four shading
 * directions, and one of four variants shown as painted sample squares. The three choices index a
 * 4×3×4 table whose entries are the effect codes 2 to 49, and the result is kept in effects
 * together with backColor and foreColor. initConfig must run after construction: it decodes an
 * incoming code back into the three choices, sets up the controls, and only then attaches the
 * event listeners. Each handler updates this shared state, recomputes the code where a style
 * changed, pushes it to the owning dialog's sample through setSampleRect and asks that dialog to
 * repaint.
 */
package com.dormedor.dialog.filleffects;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.dialog.DialogColor;
import com.dormedor.tgraphics.FillEffects;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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

/**
 * Paints the four variant squares directly on itself, underneath the titled panels placed over
 * that area.
 */
public class GradientTab extends JPanel {
	/**
	 * Owning dialog; the handlers use its sampleRect, repaint, setChangedValueOfTab and
	 * setTEffectProperties.
	 */
	DialogFillEffects parent;
	JPanel pnlColors = new JPanel();
	JPanel pnlShadingStyles = new JPanel();
	JPanel pnlVariants = new JPanel();
	JRadioButton rdoOneColor = new JRadioButton();
	JRadioButton rdoTwoColor = new JRadioButton();
	JRadioButton rdoPreset = new JRadioButton();
	/**
	 * Its background mirrors backColor and seeds the color chooser when clicked.
	 */
	TCButton btnOneColor = new TCButton(); // color1
	JLabel lblOneColor = new JLabel(); // Label of Color1
	TCButton btnTwoColor = new TCButton(); // Color2
	JRadioButton rdoHozontal = new JRadioButton();
	JRadioButton rdoVertical = new JRadioButton();
	JRadioButton rdoDiagonalUp = new JRadioButton();
	JRadioButton rdoDiagonalDown = new JRadioButton();
	ButtonGroup btnGroupColors = new ButtonGroup();
	ButtonGroup btnGroupShadingStyles = new ButtonGroup();
	JLabel lblLight = new JLabel(); // Light
	JLabel lblDark = new JLabel(); // Dark
	JLabel lblTwoColor = new JLabel(); // Label of Color2
	JScrollBar scbBrightness = new JScrollBar(); // Brigtness ScrollBar
	/**
	 * Created in jbInit from the bundle's presetCbo array; its selected index is used directly as
	 * a row of FillEffects.presetsColor, so the item order must match those rows.
	 */
	JComboBox cboPreset;
	/**
	 * Shared renderer used by paintComponent for all four squares.
	 */
	FillEffects fillEffects = new FillEffects(); // for sample draw

	// effects Type
	private byte effects = 0; // 그레디언트 생성 형식
	private Color backColor = Color.white;
	private Color foreColor = Color.black;

	/**
	 * Slider position from 0 to 20. At 10 the second color equals the first, lower values darken
	 * toward black and higher values lighten toward white (see getColorByBrightness).
	 */
	private int brightness = 5; // 현재의 밝기

	/**
	 * These values are the middle index of effecctsTypeArray and must stay 0 to 2.
	 */
	private static byte COLORS_ONE = 0;
	private static byte COLORS_TWO = 1;
	private static byte COLORS_PRESET = 2;
	private byte colorStyle = COLORS_ONE;

	/**
	 * These values are the first index of effecctsTypeArray, 0 to 3, in the order of the four
	 * shading radio buttons.
	 */
	private static byte SHADINGSTYLE_H = 0;
	private static byte SHADINGSTYLE_V = 1;
	private static byte SHADINGSTYLE_DU = 2;
	private static byte SHADINGSTYLE_DD = 3;
	private byte shadingStyle = SHADINGSTYLE_H;

	/**
	 * These values are the last index of effecctsTypeArray and match rect1 to rect4 in order.
	 */
	private static byte GRADIENT_RIGHT_TO_LEFT = 0;
	private static byte GRADIENT_LEFT_TO_RIGHT = 1;
	private static byte GRADIENT_CENTER_TO_SLIDE = 2;
	private static byte GRADIENT_SLIDE_TO_CENTER = 3;
	private byte gradientStyle = GRADIENT_RIGHT_TO_LEFT;

	// draw
	Rectangle rect1 = new Rectangle(21, 218, 56, 50);
	/**
	 * rect1 to rect4 sit side by side at y 218, inside the area of pnlVariants (y 194 to 284);
	 * mouse hits and painting both use these same bounds.
	 */
	Rectangle rect2 = new Rectangle(86, 218, 56, 50);
	Rectangle rect3 = new Rectangle(151, 218, 56, 50);
	Rectangle rect4 = new Rectangle(217, 218, 56, 50);

	/** Constructor */
	public GradientTab(DialogFillEffects parent) {
		// Any exception from jbInit is printed and swallowed, so the tab is still created,
		// possibly with some controls not set up.
		try {
			this.parent = parent;
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Must run after jbInit because cboPreset is only created there. initConfig calls it last, so
	 * the setSelectedIndex and setValue calls made while loading do not reach the handlers.
	 */
	private void initEvent(){
		// Presses on the panel itself select a variant square; see this_mousePressed.
		this.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				this_mousePressed(e);
			}
		});
		this.rdoOneColor.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rdoOneColor_actionPerformed(e);
			}
		});
		this.rdoPreset.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rdoPreset_actionPerformed(e);
			}
		});
		this.rdoTwoColor.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rdoTwoColor_actionPerformed(e);
			}
		});
		this.btnOneColor.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnOneColor_actionPerformed(e);
			}
		});
		this.btnTwoColor.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnTwoColor_actionPerformed(e);
			}
		});
		this.rdoHozontal.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rdoHozontal_actionPerformed(e);
			}
		});
		this.rdoVertical.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rdoVertical_actionPerformed(e);
			}
		});
		this.rdoDiagonalUp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rdoDiagonalUp_actionPerformed(e);
			}
		});
		this.rdoDiagonalDown.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rdoDiagonalDown_actionPerformed(e);
			}
		});
		this.scbBrightness.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				scbBrightness_adjustmentValueChanged(e);
			}
		});
		this.cboPreset.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cboPreset_itemStateChanged(e);
			}
		});
	}
	
	/**
	 * Places every control at fixed pixel bounds, because this panel and its three titled panels
	 * use a null layout. It also creates cboPreset, which initEvent then needs.
	 */
	void jbInit() throws Exception {
		ResourceBundle bundle =
			org.openjoffice.util.ResourceBundle.getBundle(
				"com/dormedor/dialog/filleffects/bundle/GradientTabBundle",
				MainResource.getLocale());

		Border etchedBorder =
			BorderFactory.createEtchedBorder(
				Color.white,
				new Color(142, 142, 142));
		TitledBorder colorsBorder =
			new TitledBorder(etchedBorder, bundle.getString("colorsPanel"));
		TitledBorder shadingBorder =
			new TitledBorder(etchedBorder, bundle.getString("shadingPanel"));
		Border variantsBorder = new TitledBorder(etchedBorder, bundle.getString("variantsPanel"));
		Border bevelBorder =
			BorderFactory.createBevelBorder(
				BevelBorder.RAISED,
				Color.white,
				Color.white,
				new Color(99, 99, 99),
				new Color(142, 142, 142));
		this.setLayout(null);

		// pnlColors
		pnlColors.setBorder(colorsBorder);
		pnlColors.setOpaque(false);
		pnlColors.setBounds(new Rectangle(10, 6, 272, 110));
		pnlColors.setLayout(null);

		// pnlShadingStyles
		pnlShadingStyles.setBorder(shadingBorder);
		pnlShadingStyles.setOpaque(false);
		pnlShadingStyles.setBounds(new Rectangle(10, 120, 272, 70));
		pnlShadingStyles.setLayout(null);

		// pnlVariants
		pnlVariants.setBorder(variantsBorder);
		// Must stay non-opaque: the sample squares are painted by this panel underneath
		// pnlVariants, and an opaque background would cover them.
		pnlVariants.setOpaque(false);
		pnlVariants.setBounds(new Rectangle(10, 194, 272, 90));
		pnlVariants.setLayout(null);

		// rdoColors
		// OneColor
		rdoOneColor.setMnemonic('O');
		rdoOneColor.setText(bundle.getString("oneColorRdo"));
		rdoOneColor.setBounds(new Rectangle(12, 26, 110, 20));

		// TwoColor
		rdoTwoColor.setMnemonic('T');
		rdoTwoColor.setText(bundle.getString("twoColorRdo"));
		rdoTwoColor.setBounds(new Rectangle(12, 52, 110, 20));

		// preset
		rdoPreset.setMnemonic('R');
		rdoPreset.setText(bundle.getString("presetRdo"));
		rdoPreset.setBounds(new Rectangle(12, 78, 110, 20));

		// Color1
		btnOneColor.setBounds(new Rectangle(136, 34, 115, 20));
		btnOneColor.setMnemonic('1');
		btnOneColor.setBorder(bevelBorder);
		btnOneColor.setFocusPainted(false);
		lblOneColor.setDisplayedMnemonic('1');
		lblOneColor.setText(bundle.getString("color1Label"));
		lblOneColor.setBounds(new Rectangle(136, 16, 52, 18));

		// color2
		btnTwoColor.setBounds(new Rectangle(136, 77, 115, 20));
		btnTwoColor.setMnemonic('2');
		btnTwoColor.setBorder(bevelBorder);
		btnTwoColor.setFocusPainted(false);

		// rdoShadingStyles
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

		// lblLight, lblDark
		lblLight.setText(bundle.getString("light"));
		// Dark sits at the left end of the slider and Light at the right, matching value 0 as
		// darkest and 20 as lightest.
		lblDark.setBounds(new Rectangle(133, 85, 50, 18));
		lblDark.setText(bundle.getString("dark"));
		lblLight.setBounds(new Rectangle(219, 85, 50, 18));

		// Color2 Label
		lblTwoColor.setDisplayedMnemonic('2');
		lblTwoColor.setText(bundle.getString("color2Label"));
		lblTwoColor.setBounds(new Rectangle(136, 61, 52, 18));
		// Brightness
		scbBrightness.setMaximum(20);
		scbBrightness.setOrientation(JScrollBar.HORIZONTAL);
		scbBrightness.setValue(5);
		scbBrightness.setVisibleAmount(0);

		// The slider shares its row with the Color 2 label, and cboPreset overlaps the Color 2
		// button. setOneColor, setTwoColor and setPreset each show only one of these sets.
		scbBrightness.setBounds(new Rectangle(133, 61, 115, 20));

		// preset
		cboPreset = new JComboBox<>(bundle.getStringArray("presetCbo")); 

		cboPreset.setBounds(new Rectangle(131, 76, 118, 21));

		this.add(pnlColors, null);
		this.add(pnlShadingStyles, null);
		pnlShadingStyles.add(rdoHozontal, null);
		pnlShadingStyles.add(rdoDiagonalUp, null);
		pnlShadingStyles.add(rdoDiagonalDown, null);
		pnlShadingStyles.add(rdoVertical, null);
		this.add(pnlVariants, null);

		// add radioButton Group
		btnGroupColors.add(rdoOneColor);
		btnGroupColors.add(rdoTwoColor);
		btnGroupColors.add(rdoPreset);
		btnGroupShadingStyles.add(rdoHozontal);
		btnGroupShadingStyles.add(rdoVertical);
		btnGroupShadingStyles.add(rdoDiagonalUp);
		btnGroupShadingStyles.add(rdoDiagonalDown);

		// add radio button to panel
		pnlColors.add(rdoTwoColor, null);
		pnlColors.add(btnOneColor, null);
		pnlColors.add(rdoOneColor, null);
		pnlColors.add(rdoPreset, null);
		pnlColors.add(cboPreset, null);
		pnlColors.add(scbBrightness, null);
		pnlColors.add(lblLight, null);
		pnlColors.add(lblDark, null);
		pnlColors.add(btnTwoColor, null);
		pnlColors.add(lblTwoColor, null);
		pnlColors.add(lblOneColor, null);
		// Every mode-dependent control starts hidden until initConfig or a color radio button
		// picks a mode.
		this.lblOneColor.setVisible(false);
		this.lblTwoColor.setVisible(false);
		this.btnOneColor.setVisible(false);
		this.btnTwoColor.setVisible(false);
		this.cboPreset.setVisible(false);
		this.scbBrightness.setVisible(false);
		this.lblDark.setVisible(false);
		this.lblLight.setVisible(false);
	}

	/*	Config. Data, Full Config(with a color type)
		1      : only the colors are stored.
		2~49   : gradient */
	protected void initConfig(
		byte newEffects,
		Color newBackColor,
		Color newForeColor) {
		// gradient
		if (newEffects >= 2 && newEffects <= 49) {
			// Codes 2 to 49 are exactly the 48 entries of effecctsTypeArray, so findEachStyle
			// finds a match here. Null colors keep the current ones.
			effects = newEffects;
			if (newBackColor != null)
				backColor = newBackColor;
			if (newForeColor != null)
				foreColor = newForeColor;

			// current effects set
			findEachStyle(effects);

			initColorStyle(); // color init

			// Runs after findEachStyle has set colorStyle. In one-color mode the slider position
			// is recovered from how foreColor differs from backColor.
			if (colorStyle == COLORS_ONE)
				changeBrightness(backColor, foreColor); // brightness init

			// sample rect.
			setSampleRect();
			repaint();
		} else if (newEffects == 1) {
			// Code 1 only stores the colors; styles and controls keep their defaults, so no color
			// radio button is selected yet. Any other code outside 2 to 49 stores nothing.
			effects = newEffects;
			if (newBackColor != null)
				backColor = newBackColor;
			if (newForeColor != null)
				foreColor = newForeColor;
		}
		parent.repaint();
		this.initEvent();
	}

	/** For color type, find effects index  */
	private void findEachStyle(byte effects) {
		// Linear search of effecctsTypeArray that writes the indices of the first hit into
		// shadingStyle, colorStyle and gradientStyle. For example, 30 is found at [2][1][1]. If
		// the code is absent, all three keep their previous values; the isFinded checks stop the
		// outer loops once the inner loop breaks.
		byte findEffects;
		boolean isFinded = false;

		// array index loop
		for (int i = 0; i < 4; i++) {
			if (isFinded)
				break;
			for (int j = 0; j < 3; j++) {
				if (isFinded)
					break;
				for (int k = 0; k < 4; k++) {
					findEffects = effecctsTypeArray[i][j][k];
					if (findEffects == effects) {
						shadingStyle = (byte) i;
						colorStyle = (byte) j;
						gradientStyle = (byte) k;
						isFinded = true;
						break;
					}
				}
			}
		}
	}

	/** 최초 색상 모양에 대한 초기화 */
	public void initColorStyle() {
		// Selects the radio button for colorStyle and shows its controls. For presets, the combo
		// is set to the first row whose color pair equals backColor and foreColor; with no match
		// it keeps its current selection.
		if (colorStyle == COLORS_ONE) {
			rdoOneColor.setSelected(true);
			setOneColor(); // display config
		} else if (colorStyle == COLORS_TWO) {
			rdoTwoColor.setSelected(true);
			setTwoColor(); // display config
			btnTwoColor.setBackground(foreColor);
		} else if (colorStyle == COLORS_PRESET) {
			rdoPreset.setSelected(true);
			setPreset(); // display config
			// find backColor, foreColor
			for (int i = 0; i < FillEffects.presetsName.length; i++) {
				// The loop is bounded by presetsName but reads presetsColor, so both must have the
				// same number of rows.
				Color tempBackColor = FillEffects.presetsColor[i][0];
				Color tempForeColor = FillEffects.presetsColor[i][1];
				if (backColor.equals(tempBackColor)
					&& foreColor.equals(tempForeColor)) {
					cboPreset.setSelectedIndex(i);
					break;
				}
			}
		}
	}

	/** Init current selected shadingStyle value loading dialog config */
	private void setShadingRadioButton() {
		// 쉐이딩 스타일 버튼 활성화
		if (shadingStyle == SHADINGSTYLE_H) {
			rdoHozontal.setSelected(true);
		} else if (shadingStyle == SHADINGSTYLE_V)
			rdoVertical.setSelected(true);
		else if (shadingStyle == SHADINGSTYLE_DU)
			rdoDiagonalUp.setSelected(true);
		else if (shadingStyle == SHADINGSTYLE_DD)
			rdoDiagonalDown.setSelected(true);
	}

	/** ScrollBar Config */
	void changeBrightness(Color startColor, Color endColor) {
		// Inverse of getColorByBrightness: finds the slider position that turns startColor into
		// endColor. Equal colors give 10, pure white 20 and pure black 0. Otherwise steps i = 1 to
		// 10 are tried toward black (10 − i) and toward white (10 + i). Example: start
		// (200,100,50) with per-channel black steps 20, 10, 5 matches end (160,80,40) at i = 2,
		// giving 8.
		if (endColor.equals(startColor)) {
			// brightness is set alongside the slider because, during initConfig, the adjustment
			// listener that copies the slider value is not attached yet.
			brightness = 10;
			scbBrightness.setValue(10);
		} else if (endColor.equals(Color.white)) {
			brightness = 20;
			scbBrightness.setValue(20);
		} else if (endColor.equals(Color.black)) {
			brightness = 0;
			scbBrightness.setValue(0);
		} else {
			int sBlue = startColor.getBlue();
			int sGreen = startColor.getGreen();
			int sRed = startColor.getRed();
			int tBlue = endColor.getBlue();
			int tGreen = endColor.getGreen();
			int tRed = endColor.getRed();
			int blueToWhite = (255 - sBlue) / 10; // 255 까지(흰색)의 증가
			int greenToWhite = (255 - sGreen) / 10;
			int redToWhite = (255 - sRed) / 10;
			int blueToBlack = sBlue / 10; // 0 까지(검정색)의 감소
			int greenToBlack = sGreen / 10;
			int redToBlack = sRed / 10;
			// Integer division makes the steps coarse, so only colors produced by exactly these
			// steps are recognised. With no match, brightness and the slider stay as they were.
			for (int i = 1; i <= 10; i++) {
				if ( // start color to black
					tBlue == sBlue - (blueToBlack * i)
						&& tGreen == sGreen - (greenToBlack * i)
						&& tRed == sRed - (redToBlack * i)) {
					brightness = 10 - i;
					scbBrightness.setValue(10 - i);
					break; // for
				} else if ( // start color to white
					tBlue == sBlue + (blueToWhite * i)
						&& tGreen == sGreen + (greenToWhite * i)
						&& tRed == sRed + (redToWhite * i)) {
					brightness = 10 + i;
					scbBrightness.setValue(10 + i);
					break; // for
				}
			}
		}
	}

	/** One Color Area config */
	private void setOneColor() {
		// Shows the first color button and the brightness slider, hides the rest, and makes sure
		// the one-color radio button is selected. It also syncs the shading buttons, so the UI
		// agrees with the state even when reached with nothing selected.
		this.lblOneColor.setVisible(false);
		this.lblTwoColor.setVisible(false);
		this.btnTwoColor.setVisible(false);
		this.cboPreset.setVisible(false);
		this.btnOneColor.setVisible(true);
		this.scbBrightness.setVisible(true);
		this.lblLight.setVisible(true);
		this.lblDark.setVisible(true);

		if (!rdoOneColor.isSelected()) // 클릭
			rdoOneColor.setSelected(true);

		// selected
		btnOneColor.setBackground(backColor);
		setShadingRadioButton();
	}

	/** Two Color Config */
	private void setTwoColor() {
		// Shows both labelled color buttons, painted with backColor and foreColor, and hides the
		// slider and the preset list.
		this.scbBrightness.setVisible(false);
		this.lblLight.setVisible(false);
		this.lblDark.setVisible(false);
		this.cboPreset.setVisible(false);
		this.lblOneColor.setVisible(true);
		this.btnOneColor.setVisible(true);
		this.lblTwoColor.setVisible(true);
		this.btnTwoColor.setVisible(true);

		// selected
		btnOneColor.setBackground(backColor);
		btnTwoColor.setBackground(foreColor);
		setShadingRadioButton();
	}

	/** Preset Color Config */
	private void setPreset() {
		// Only the preset list is shown. Colors then come from the list, so backColor and
		// foreColor are left untouched.
		this.scbBrightness.setVisible(false);
		this.lblLight.setVisible(false);
		this.lblDark.setVisible(false);
		this.lblOneColor.setVisible(false);
		this.btnOneColor.setVisible(false);
		this.lblTwoColor.setVisible(false);
		this.btnTwoColor.setVisible(false);
		this.cboPreset.setVisible(true);

		if (!rdoPreset.isSelected()) // 클릭
			rdoPreset.setSelected(true);

		setShadingRadioButton();
	}

	/**
	 * Copies the current code and colors to the owning dialog's sample. In one-color mode the
	 * second color is derived from backColor by the brightness. In preset mode both colors come
	 * from the presetsColor row at the combo's index, so a selection must exist. It does not
	 * repaint; callers do.
	 */
	public void setSampleRect() {
		parent.sampleRect.setEffects(effects);
		if (colorStyle == COLORS_ONE) {
			parent.sampleRect.setBackColor(backColor);
			parent.sampleRect.setForeColor(getColorByBrightness(backColor));
		} else if (colorStyle == COLORS_TWO) {
			parent.sampleRect.setBackColor(backColor);
			parent.sampleRect.setForeColor(foreColor);
		} else {
			parent.sampleRect.setBackColor(
				FillEffects.presetsColor[cboPreset.getSelectedIndex()][0]);
			parent.sampleRect.setForeColor(
				FillEffects.presetsColor[cboPreset.getSelectedIndex()][1]);
		}
	}

	/**
	 * Unlike the two-color and preset handlers, this one runs even when its mode is already
	 * active. setCurrentEffects must precede setSampleRect so the sample receives the new code.
	 */
	void rdoOneColor_actionPerformed(ActionEvent e) {
		colorStyle = COLORS_ONE;
		setOneColor();
		setCurrentEffects();
		setSampleRect();
		parent.setChangedValueOfTab((byte) 8);
		parent.repaint();
	}

	/**
	 * A repeat click returns early, so nothing is recomputed or reported to the parent.
	 */
	void rdoTwoColor_actionPerformed(ActionEvent e) {
		if (colorStyle == COLORS_TWO)
			return;
		colorStyle = COLORS_TWO;
		setTwoColor();
		setCurrentEffects();
		setSampleRect();
		parent.setChangedValueOfTab((byte) 8);
		parent.repaint();
	}

	void rdoPreset_actionPerformed(ActionEvent e) {
		if (colorStyle == COLORS_PRESET)
			return;
		colorStyle = COLORS_PRESET;
		setPreset();
		setCurrentEffects();
		setSampleRect();
		parent.setChangedValueOfTab((byte) 8);
		parent.repaint();
	}

	/**
	 * Opens the color chooser seeded with the button's color and reads isOK and getColor right
	 * after constructing it. State changes only for an accepted, different color, but the sample
	 * is refreshed and the parent notified either way. The effect code stays the same because only
	 * a color changed.
	 */
	void btnOneColor_actionPerformed(ActionEvent e) {
		DialogColor dlgColor = new DialogColor(parent, btnOneColor.getBackground());
		if(dlgColor.isOK)
			if (!backColor.equals(dlgColor.getColor())) {
				btnOneColor.setBackground(dlgColor.getColor());
				backColor = dlgColor.getColor();
			}
		setSampleRect();
		parent.setChangedValueOfTab((byte) 8);
		parent.repaint();
	}

	/**
	 * Same flow as the first color button, but for foreColor, which only the two-color mode uses
	 * here.
	 */
	void btnTwoColor_actionPerformed(ActionEvent e) {
		DialogColor dlgColor = new DialogColor(parent, btnTwoColor.getBackground());
		if(dlgColor.isOK)
			if (!foreColor.equals(dlgColor.getColor())) {
				btnTwoColor.setBackground(dlgColor.getColor());
				foreColor = dlgColor.getColor();
			}
		setSampleRect();
		parent.setChangedValueOfTab((byte) 8);
		parent.repaint();
	}
	
	/**
	 * Item events fire for both the deselected and the selected entry, so one choice refreshes the
	 * sample twice. The new index is read inside setSampleRect.
	 */
	void cboPreset_itemStateChanged(ItemEvent e){
		setSampleRect();
		parent.setChangedValueOfTab((byte) 8);
		parent.repaint();
	}

	/**
	 * The derived second color is not stored; setSampleRect and paintComponent compute it on
	 * demand from brightness.
	 */
	void scbBrightness_adjustmentValueChanged(AdjustmentEvent e) {
		brightness = scbBrightness.getValue();
		setSampleRect();
		parent.setChangedValueOfTab((byte) 8);
		parent.repaint();
	}

	/**
	 * The shading handlers change only the first index, and setShadingStyle recomputes the code.
	 * For example, two colors with variant 1 give 6 when horizontal and 18 when vertical.
	 */
	void rdoHozontal_actionPerformed(ActionEvent e) {
		shadingStyle = SHADINGSTYLE_H;
		setShadingStyle();
		parent.setChangedValueOfTab((byte) 8);
	}
	void rdoVertical_actionPerformed(ActionEvent e) {
		shadingStyle = SHADINGSTYLE_V;
		setShadingStyle();
		parent.setChangedValueOfTab((byte) 8);
	}
	void rdoDiagonalUp_actionPerformed(ActionEvent e) {
		shadingStyle = SHADINGSTYLE_DU;
		setShadingStyle();
		parent.setChangedValueOfTab((byte) 8);
	}
	void rdoDiagonalDown_actionPerformed(ActionEvent e) {
		shadingStyle = SHADINGSTYLE_DD;
		setShadingStyle();
		parent.setChangedValueOfTab((byte) 8);
	}
	
	/**
	 * If no color mode is selected yet, as after initConfig with code 1, one-color mode is shown
	 * first. A press inside a square selects its variant, and a double click also calls
	 * parent.setTEffectProperties. Presses outside every square still refresh the sample.
	 */
	void this_mousePressed(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();

		if (!rdoOneColor.isSelected()
			&& !rdoTwoColor.isSelected()
			&& !rdoPreset.isSelected()) {
			setOneColor();
			parent.setChangedValueOfTab((byte) 8);
		}

		// selected Rectangle Setting
		if (rect1.contains(x, y)) {
			gradientStyle = GRADIENT_RIGHT_TO_LEFT;
			setShadingStyle();
			parent.setChangedValueOfTab((byte) 8);
			if (e.getClickCount() >= 2)
				parent.setTEffectProperties();
		} else if (rect2.contains(x, y)) {
			gradientStyle = GRADIENT_LEFT_TO_RIGHT;
			setShadingStyle();
			parent.setChangedValueOfTab((byte) 8);
			if (e.getClickCount() >= 2)
				parent.setTEffectProperties();
		} else if (rect3.contains(x, y)) {
			gradientStyle = GRADIENT_CENTER_TO_SLIDE;
			setShadingStyle();
			parent.setChangedValueOfTab((byte) 8);
			if (e.getClickCount() >= 2)
				parent.setTEffectProperties();
		} else if (rect4.contains(x, y)) {
			gradientStyle = GRADIENT_SLIDE_TO_CENTER;
			setShadingStyle();
			parent.setChangedValueOfTab((byte) 8);
			if (e.getClickCount() >= 2)
				parent.setTEffectProperties();
		}
		setSampleRect();
	}

	/** set current effects */
	private void setCurrentEffects() {
		// Example: shading 2, color mode 1 and variant 1 give 30 (see getGradient).
		effects = getGradient(shadingStyle, colorStyle, gradientStyle);
	}

	/** Applies the current shading/gradient selection and refreshes the sample */
	private void setShadingStyle() {
		// Falls back to one-color mode when no color radio button is selected, so one of the three
		// branches below then refreshes the sample.
		if (!rdoOneColor.isSelected()
			&& !rdoTwoColor.isSelected()
			&& !rdoPreset.isSelected())
			setOneColor();

		setCurrentEffects();

		if (rdoOneColor.isSelected())
			setSampleRect();
		else if (rdoTwoColor.isSelected())
			setSampleRect();
		else if (rdoPreset.isSelected())
			setSampleRect();

		parent.repaint();
	}

	/**
	 * Moves each channel a tenth of its distance to black or white for every slider step away from
	 * 10. different is 10 − brightness: positive darkens, and negative lightens because
	 * subtracting a negative adds. Example: (200,100,50) at brightness 15 gives different −5 and
	 * steps 5, 15, 20, so (225,175,150). The clamps keep every channel in 0 to 255 for the Color
	 * constructor; null yields black.
	 */
	private Color getColorByBrightness(Color newOriginColor) {
		if (newOriginColor == null)
			return Color.black;
		Color originColor = newOriginColor;
		int blue = originColor.getBlue();
		int green = originColor.getGreen();
		int red = originColor.getRed();

		int blueToWhite = (255 - blue) / 10; // 255 까지(흰색)의 증가
		int greenToWhite = (255 - green) / 10;
		int redToWhite = (255 - red) / 10;
		int blueToBlack = blue / 10; // 0 까지(검정색)의 감소
		int greenToBlack = green / 10;
		int redToBlack = red / 10;
		int different = 10 - brightness; //-10 ... 10
		if (different > 0) { // 어두운
			blue = blue - (blueToBlack * different);
			green = green - (greenToBlack * different);
			red = red - (redToBlack * different);
		} else if (different < 0) { // 밝은
			blue = blue - (blueToWhite * different);
			green = green - (greenToWhite * different);
			red = red - (redToWhite * different);
		}
		if (blue > 255)
			blue = 255;
		if (green > 255)
			green = 255;
		if (red > 255)
			red = 255;
		if (blue < 0)
			blue = 0;
		if (green < 0)
			green = 0;
		if (red < 0)
			red =  0;
		return new Color(red, green, blue);
	}

	/**
	 * Outlines each square in black, offset one pixel up and left, then in white on top. It then
	 * fills the four squares with variants 0 to 3 of the current shading and color mode and marks
	 * the selected one. The colors follow setSampleRect: the preset row, backColor and foreColor,
	 * or backColor and its brightness-derived color.
	 */
	public void paintComponent(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics;

		// shadow
		g.setColor(Color.black);

		g.drawRect(rect1.x - 1, rect1.y - 1, rect1.width, rect1.height);
		g.drawRect(rect2.x - 1, rect2.y - 1, rect2.width, rect2.height);
		g.drawRect(rect3.x - 1, rect1.y - 1, rect3.width, rect3.height);
		g.drawRect(rect4.x - 1, rect2.y - 1, rect4.width, rect4.height);

		g.setColor(Color.white);

		// face
		g.drawRect(rect1.x, rect1.y, rect1.width, rect1.height);
		g.drawRect(rect2.x, rect2.y, rect2.width, rect2.height);
		g.drawRect(rect3.x, rect1.y, rect3.width, rect3.height);
		g.drawRect(rect4.x, rect2.y, rect4.width, rect4.height);

		if (colorStyle == COLORS_PRESET) { // preset color set
			// Reads the combo index directly, so a selection must exist whenever preset mode is
			// painted.
			int presetIndex = cboPreset.getSelectedIndex();
			fillEffects.draw(
				getGradient(shadingStyle, colorStyle, 0),
				rect1,
				FillEffects.presetsColor[presetIndex][0],
				FillEffects.presetsColor[presetIndex][1],
				g);
			fillEffects.draw(
				getGradient(shadingStyle, colorStyle, 1),
				rect2,
				FillEffects.presetsColor[presetIndex][0],
				FillEffects.presetsColor[presetIndex][1],
				g);
			fillEffects.draw(
				getGradient(shadingStyle, colorStyle, 2),
				rect3,
				FillEffects.presetsColor[presetIndex][0],
				FillEffects.presetsColor[presetIndex][1],
				g);
			fillEffects.draw(
				getGradient(shadingStyle, colorStyle, 3),
				rect4,
				FillEffects.presetsColor[presetIndex][0],
				FillEffects.presetsColor[presetIndex][1],
				g);

		} else if (colorStyle == COLORS_TWO) { // two color
			fillEffects.draw(
				getGradient(shadingStyle, colorStyle, 0),
				rect1,
				backColor,
				foreColor,
				g);
			fillEffects.draw(
				getGradient(shadingStyle, colorStyle, 1),
				rect2,
				backColor,
				foreColor,
				g);
			fillEffects.draw(
				getGradient(shadingStyle, colorStyle, 2),
				rect3,
				backColor,
				foreColor,
				g);
			fillEffects.draw(
				getGradient(shadingStyle, colorStyle, 3),
				rect4,
				backColor,
				foreColor,
				g);
		} else { // one color set
			fillEffects.draw(
				getGradient(shadingStyle, colorStyle, 0),
				rect1,
				backColor,
				getColorByBrightness(backColor),
				g);
			fillEffects.draw(
				getGradient(shadingStyle, colorStyle, 1),
				rect2,
				backColor,
				getColorByBrightness(backColor),
				g);
			fillEffects.draw(
				getGradient(shadingStyle, colorStyle, 2),
				rect3,
				backColor,
				getColorByBrightness(backColor),
				g);
			fillEffects.draw(
				getGradient(shadingStyle, colorStyle, 3),
				rect4,
				backColor,
				getColorByBrightness(backColor),
				g);
		}
		drawSelectedRect(g);
	}
	
	/** Draw Selected Rectangle Area */
	private void drawSelectedRect(Graphics2D g) {
		// Frames the selected square with a sunken 3D rectangle starting 3 pixels outside it,
		// drawn after the fills so it stays on top. Nothing is drawn if gradientStyle is outside 0
		// to 3.
		if (gradientStyle == GRADIENT_RIGHT_TO_LEFT)
			g.draw3DRect(
				rect1.x - 3,
				rect1.y - 3,
				rect1.width + 5,
				rect1.height + 5,
				false);
		else if (gradientStyle == GRADIENT_LEFT_TO_RIGHT)
			g.draw3DRect(
				rect2.x - 3,
				rect2.y - 3,
				rect2.width + 5,
				rect2.height + 5,
				false);
		else if (gradientStyle == GRADIENT_CENTER_TO_SLIDE)
			g.draw3DRect(
				rect3.x - 3,
				rect3.y - 3,
				rect3.width + 5,
				rect3.height + 5,
				false);
		else if (gradientStyle == GRADIENT_SLIDE_TO_CENTER)
			g.draw3DRect(
				rect4.x - 3,
				rect4.y - 3,
				rect4.width + 5,
				rect4.height + 5,
				false);
	}

	/** properties 가 변경하는 경우에는 이값이 변경된다. */
	public void setEffects(byte newEffects) {
		// Unlike initConfig, this only stores the value; no style index, control or sample is
		// updated.
		effects = newEffects;
	}
	public byte getEffects() {
		return effects;
	}
	/** properties 가 변경하는 경우에는 이값이 변경된다. */
	public void setBackColor(Color newBackColor) {
		// Stores the value without updating the color buttons or the sample.
		backColor = newBackColor;
	}
	public Color getBackColor() {
		return backColor;
	}
	/** properties 가 변경하는 경우에는 이값이 변경된다. */
	public void setForeColor(Color newForeColor) {
		foreColor = newForeColor;
	}
	public Color getForeColor() {
	    return foreColor;
	}
	
    /**
     * Every entry equals 2 + 12·shading + color + 3·gradient. For example, [3][2][3] = 2 + 36 + 2
     * + 9 = 49, so the 48 entries are the codes 2 to 49 with none repeated. Indices outside 4×3×4
     * throw ArrayIndexOutOfBoundsException.
     */
    private byte getGradient(int shadingStyle, int colorStyle, int gradientStyle){
    	return effecctsTypeArray[shadingStyle][colorStyle][gradientStyle];
    }
    
    /** effects indexed by [shadingStyle][colorStyle][gradientStyle] */
	private byte[][][] effecctsTypeArray =
		{
			{ { 2, 5, 8, 11 }, { 3, 6, 9, 12 }, { 4, 7, 10, 13 } },
			{ { 14, 17, 20, 23 }, { 15, 18, 21, 24 }, {16, 19, 22, 25}},
			{ { 26, 29, 32, 35 }, { 27, 30, 33, 36 }, { 28, 31, 34, 37 }},
			{ { 38, 41, 44, 47 }, { 39, 42, 45, 48 }, { 40, 43, 46, 49 }}
		};
}
