/*
 * Builds the margins tab of page setup, where six spindles edit the top, bottom, left, right,
 * header and footer distances in centimetres. A preview beside them is repainted whenever one of
 * those values changes. initializeDialog reads the owning dialog's ExtendPageFormat, converts each
 * margin from pixels to millimetres and then to centimetres, shapes the preview for the
 * orientation and sets each spindle's range. Each value change also raises a public per-side flag.
 * Labels and border titles follow the application locale through changeMenu.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.SICSpindle;
import com.dormedor.event.SICComponentValueEvent;
import com.dormedor.event.SICComponentValueListener;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import garnoria.ExtendPageFormat;
import garnoria.ui.GarnoRiaTabPanel;

import org.openjoffice.util.ResourceBundle;

public class DialogPageSetupMarginsTab extends JPanel implements GarnoRiaTabPanel {
	DialogPageSetup dialogPageSetup;
	public Locale currentLocale;
	/**
	 * Each flag turns true on a value-change event from its matching spindle, and nothing in this
	 * class sets it back to false.
	 */
	public boolean topSpindle = false;
	public boolean bottomSpindle = false;
	public boolean leftSpindle = false;
	public boolean rightSpindle = false;
	public boolean headerSpindle = false;
	public boolean footerSpindle = false;
	/**
	 * Loaded once for the locale current at construction and used by jbInit. changeMenu loads its
	 * own bundle rather than replacing this one.
	 */
	java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogPageSetupMarginsTabBundle", MainResource.getLocale());
	JPanel panelMargin = new JPanel();
	SICSpindle bottomSICCSpindle = new SICSpindle((byte) 1);
	JLabel bottomLabel = new JLabel();
	JLabel topLabel = new JLabel();
	SICSpindle topSICCSpindle = new SICSpindle((byte) 1);
	JLabel leftLabel = new JLabel();
	JLabel rightLabel = new JLabel();
	SICSpindle rightSICCSpindle = new SICSpindle((byte) 1);
	SICSpindle leftSICCSpindle = new SICSpindle((byte) 1);
	Border border1;
	TitledBorder titledBorder1;
	JPanel jPanel1 = new JPanel();
	SICSpindle headerSICCSpindle = new SICSpindle((byte) 1);
	JLabel headerLabel = new JLabel();
	JLabel footerLabel = new JLabel();
	SICSpindle footerSICCSpindle = new SICSpindle((byte) 1);
	Border border2;
	TitledBorder titledBorder2;
	JPanel panel3 = new JPanel();
	DialogPreviewPanel previewPanel = new DialogPreviewPanel(this);
	JPanel previewApplyPanel = new JPanel();
	Border border3;
	TitledBorder titledBorder3;
	TitledBorder titledBorder4;
	/**
	 * A default GridLayout gives its single child, the preview, one cell filling
	 * previewApplyPanel, so resizing that panel in setPreviewDraw also resizes the preview.
	 */
	GridLayout gridLayout1 = new GridLayout();
	TitledBorder titledBorder5;

	public DialogPageSetupMarginsTab(DialogPageSetup dps) {
		dialogPageSetup = dps;
		currentLocale = MainResource.getLocale();
		try {
			jbInit();
		} catch (Exception e) {
		}
	}

	/**
	 * Builds three etched titled borders from the bundle, then places everything with absolute
	 * bounds. The four margin spindles and their labels go in panelMargin, the header and footer
	 * distances in jPanel1, and the preview inside panel3. Each spindle's listener forwards to its
	 * own handler.
	 */
	void jbInit() throws Exception {
		border1 = BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142));
		border2 = BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142));
		border3 = BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142));
		titledBorder1 = new TitledBorder(border1, bundle.getString("margin"));
		titledBorder2 = new TitledBorder(border2, bundle.getString("fromedge"));
		titledBorder3 = new TitledBorder(border3, bundle.getString("preview"));
		titledBorder4 = new TitledBorder("");
		titledBorder5 = new TitledBorder("");
		panelMargin.setBorder(titledBorder1);
		panelMargin.setBounds(new Rectangle(15, 9, 193, 130));
		panelMargin.setLayout(null);
		topSICCSpindle.addSICComponentValueListener(new SICComponentValueListener() {

			public void sicComponentValueChanged(SICComponentValueEvent e) {
				topSICCSpindle_valueChanged(e);
			}
		});
		topSICCSpindle.setBounds(new Rectangle(83, 19, 90, 22));
		topSICCSpindle.setBorder(BorderFactory.createEtchedBorder());
		topSICCSpindle.setToolTipText("");
		topLabel.setText(bundle.getString("topLabel"));
		topLabel.setBounds(new Rectangle(10, 20, 67, 20));
		bottomSICCSpindle.addSICComponentValueListener(new SICComponentValueListener() {

			public void sicComponentValueChanged(SICComponentValueEvent e) {
				bottomSICCSpindle_valueChanged(e);
			}
		});
		bottomSICCSpindle.setBounds(new Rectangle(83, 45, 90, 22));
		bottomSICCSpindle.setToolTipText("");
		bottomLabel.setBounds(new Rectangle(10, 46, 67, 20));
		bottomLabel.setText(bundle.getString("bottomLabel"));
		leftSICCSpindle.addSICComponentValueListener(new SICComponentValueListener() {

			public void sicComponentValueChanged(SICComponentValueEvent e) {
				leftSICCSpindle_valueChanged(e);
			}
		});
		leftSICCSpindle.setBounds(new Rectangle(83, 71, 90, 22));
		leftSICCSpindle.setToolTipText("");
		leftLabel.setText(bundle.getString("leftLabel"));
		leftLabel.setBounds(new Rectangle(10, 72, 67, 20));
		rightSICCSpindle.addSICComponentValueListener(new SICComponentValueListener() {

			public void sicComponentValueChanged(SICComponentValueEvent e) {
				rightSICCSpindle_valueChanged(e);
			}
		});
		rightSICCSpindle.setBounds(new Rectangle(83, 97, 90, 22));
		rightSICCSpindle.setToolTipText("");
		rightLabel.setBounds(new Rectangle(10, 98, 67, 20));
		rightLabel.setText(bundle.getString("rightLabel"));
		// In Swing, disabling a JPanel does not disable its children, so the header and footer
		// spindles inside stay editable.
		jPanel1.setEnabled(false);
		jPanel1.setBorder(titledBorder2);
		jPanel1.setBounds(new Rectangle(15, 146, 193, 68));
		jPanel1.setLayout(null);
		headerSICCSpindle.addSICComponentValueListener(new SICComponentValueListener() {

			public void sicComponentValueChanged(SICComponentValueEvent e) {
				headerSICCSpindle_valueChanged(e);
			}
		});
		headerSICCSpindle.setBounds(new Rectangle(83, 17, 90, 20));
		headerLabel.setBounds(new Rectangle(10, 19, 67, 20));
		footerLabel.setBounds(new Rectangle(10, 40, 67, 20));
		headerLabel.setText(bundle.getString("headerLabel"));
		footerLabel.setText(bundle.getString("footerLabel"));
		footerSICCSpindle.addSICComponentValueListener(new SICComponentValueListener() {

			public void sicComponentValueChanged(SICComponentValueEvent e) {
				footerSICCSpindle_valueChanged(e);
			}
		});
		footerSICCSpindle.setBounds(new Rectangle(83, 40, 90, 20));
		panel3.setBorder(titledBorder3);
		panel3.setBounds(new Rectangle(220, 9, 229, 204));
		panel3.setLayout(null);
		previewPanel.setLayout(null);
		previewPanel.setOpaque(false);
		previewApplyPanel.setBounds(new Rectangle(47, 22, 114, 152));
		previewApplyPanel.setLayout(gridLayout1);
		this.setLayout(null);
		this.setDoubleBuffered(false);
		this.add(panelMargin, null);
		panelMargin.add(rightSICCSpindle, null);
		panelMargin.add(leftSICCSpindle, null);
		panelMargin.add(bottomSICCSpindle, null);
		panelMargin.add(topSICCSpindle, null);
		panelMargin.add(topLabel, null);
		panelMargin.add(bottomLabel, null);
		panelMargin.add(leftLabel, null);
		panelMargin.add(rightLabel, null);
		this.add(jPanel1, null);
		jPanel1.add(footerLabel, null);
		jPanel1.add(footerSICCSpindle, null);
		jPanel1.add(headerSICCSpindle, null);
		jPanel1.add(headerLabel, null);
		add(panel3, null);
		panel3.add(previewApplyPanel, null);
		previewApplyPanel.add(previewPanel, null);

	}

	/**
	 * Reads every margin from the dialog's current page format. pixelToMm turns each pixel value
	 * into millimetres, and dividing by 10 gives centimetres, so a 72-pixel margin shows as
	 * pixelToMm(72)/10. The values are set before the preview shape and the ranges.
	 */
	public void initializeDialog() {
		ExtendPageFormat jpf = dialogPageSetup.jpf;
		topSICCSpindle.setSpinValue(SICSpindle.pixelToMm(jpf.getTopMargin()) / 10.0F);
		bottomSICCSpindle.setSpinValue(SICSpindle.pixelToMm(jpf.getBottomMargin()) / 10.0F);
		leftSICCSpindle.setSpinValue(SICSpindle.pixelToMm(jpf.getLeftMargin()) / 10.0F);
		rightSICCSpindle.setSpinValue(SICSpindle.pixelToMm(jpf.getRightMargin()) / 10.0F);
		headerSICCSpindle.setSpinValue(SICSpindle.pixelToMm(jpf.getHeaderMargin()) / 10.0F);
		footerSICCSpindle.setSpinValue(SICSpindle.pixelToMm(jpf.getFooterMargin()) / 10.0F);
		setPreviewDraw(jpf.isLandScape());
		// In landscape the horizontal distances (left and right) get the larger cap of 400 pixels,
		// while top, bottom, header and footer get 300. In portrait the two caps swap.
		if (dialogPageSetup.jpf.isLandScape()) {
			topSICCSpindle.setMax(SICSpindle.pixelToMm(300) / 10.0F); // 10 =
																		// 1cm
			bottomSICCSpindle.setMax(SICSpindle.pixelToMm(300) / 10.0F);
			leftSICCSpindle.setMax(SICSpindle.pixelToMm(400) / 10.0F);
			rightSICCSpindle.setMax(SICSpindle.pixelToMm(400) / 10.0F);
			headerSICCSpindle.setMax(SICSpindle.pixelToMm(300) / 10.0F);
			footerSICCSpindle.setMax(SICSpindle.pixelToMm(300) / 10.0F);
		} else {
			topSICCSpindle.setMax(SICSpindle.pixelToMm(400) / 10.0F); // 10 =
																		// 1cm
			bottomSICCSpindle.setMax(SICSpindle.pixelToMm(400) / 10.0F);
			leftSICCSpindle.setMax(SICSpindle.pixelToMm(300) / 10.0F);
			rightSICCSpindle.setMax(SICSpindle.pixelToMm(300) / 10.0F);
			headerSICCSpindle.setMax(SICSpindle.pixelToMm(400) / 10.0F);
			footerSICCSpindle.setMax(SICSpindle.pixelToMm(400) / 10.0F);
		}
		// Every lower bound is 0 pixels, converted the same way as the values.
		topSICCSpindle.setMin(SICSpindle.pixelToMm(0) / 10.0F); // 10 =
																// 1cm
		bottomSICCSpindle.setMin(SICSpindle.pixelToMm(0) / 10.0F);
		leftSICCSpindle.setMin(SICSpindle.pixelToMm(0) / 10.0F);
		rightSICCSpindle.setMin(SICSpindle.pixelToMm(0) / 10.0F);
		headerSICCSpindle.setMin(SICSpindle.pixelToMm(0) / 10.0F);
		footerSICCSpindle.setMin(SICSpindle.pixelToMm(0) / 10.0F);
	}

	/**
	 * Both orientations use a 114 by 152 area with width and height swapped, so the preview's page
	 * shape matches the orientation inside the 229 by 204 preview border.
	 */
	void setPreviewDraw(boolean isLandScape) {
		if (isLandScape) {
			previewApplyPanel.setBounds(new Rectangle(30, 47, 152, 114));
		} else {
			previewApplyPanel.setBounds(new Rectangle(47, 22, 114, 152));
		}
	}

	/**
	 * Marks the side as changed and repaints the preview; each of the six handlers below follows
	 * this same pattern.
	 */
	void topSICCSpindle_valueChanged(SICComponentValueEvent e) {
		topSpindle = true;
		previewPanel.repaint();
	}

	void bottomSICCSpindle_valueChanged(SICComponentValueEvent e) {
		bottomSpindle = true;
		previewPanel.repaint();
	}

	void leftSICCSpindle_valueChanged(SICComponentValueEvent e) {
		leftSpindle = true;
		previewPanel.repaint();
	}

	void rightSICCSpindle_valueChanged(SICComponentValueEvent e) {
		rightSpindle = true;
		previewPanel.repaint();
	}

	/**
	 * Header distance handler; footer follows identically below.
	 */
	void headerSICCSpindle_valueChanged(SICComponentValueEvent e) {
		headerSpindle = true;
		previewPanel.repaint();
	}

	void footerSICCSpindle_valueChanged(SICComponentValueEvent e) {
		footerSpindle = true;
		previewPanel.repaint();
	}

	/**
	 * Returns at once when the locale object is the same one applied last, compared by reference.
	 * Because the constructor sets currentLocale, a call before any locale change does nothing.
	 * Otherwise it relabels all six labels and the three titled borders.
	 */
	void changeMenu() {
		if (currentLocale == MainResource.getLocale()) {
			return;
		}
		currentLocale = MainResource.getLocale();
		java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogPageSetupMarginsTabBundle", MainResource.getLocale());

		bottomLabel.setText(bundle.getString("bottomLabel"));
		topLabel.setText(bundle.getString("topLabel"));
		leftLabel.setText(bundle.getString("leftLabel"));
		rightLabel.setText(bundle.getString("rightLabel"));
		headerLabel.setText(bundle.getString("headerLabel"));
		footerLabel.setText(bundle.getString("footerLabel"));
		titledBorder1.setTitle(bundle.getString("margin"));
		titledBorder2.setTitle(bundle.getString("fromedge"));
		titledBorder3.setTitle(bundle.getString("preview"));
	}

	/**
	 * Resets the six values to fixed pixel amounts converted to centimetres as in
	 * initializeDialog: 72 for top and bottom, 52 for left and right, 20 for header and footer. It
	 * leaves the ranges and the page format untouched.
	 */
	public void setDefaultMenu() {
		topSICCSpindle.setSpinValue(SICSpindle.pixelToMm(72) / 10.0F);
		bottomSICCSpindle.setSpinValue(SICSpindle.pixelToMm(72) / 10.0F);
		leftSICCSpindle.setSpinValue(SICSpindle.pixelToMm(52) / 10.0F);
		rightSICCSpindle.setSpinValue(SICSpindle.pixelToMm(52) / 10.0F);
		headerSICCSpindle.setSpinValue(SICSpindle.pixelToMm(20) / 10.0F);
		footerSICCSpindle.setSpinValue(SICSpindle.pixelToMm(20) / 10.0F);
	}

	/**
	 * No checks are made here; this method always returns true.
	 */
	public boolean isValidData() {
		return true;
	}

	/**
	 * Both centering queries return true unconditionally, and no control on this tab changes them.
	 */
	public boolean isCenterVertically() {
		return true;
	}

	public boolean isCenterHorizontally() {
		return true;
	}
}
