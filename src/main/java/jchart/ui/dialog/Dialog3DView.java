/*
 * Lets the user set the viewing angles of a 3D chart on a small preview, a Canvas3D that holds the
 * angle values while the dialog only mirrors them in two text fields: rotation shows theta and
 * elevation shows phi. The arrow buttons and the Default button change the canvas first and then
 * rewrite both fields from it. Leaving either text field validates both fields and pushes their
 * values into the canvas. Call initializeDialog before showing the dialog, since it seeds the
 * canvas and stores the defaults. Afterwards getThetaAngle and getPhiAngle read the result back
 * from the canvas.
 */
package jchart.ui.dialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jchart.ui.ChartMessage;
import jchart.ui.component.Canvas3D;
import jchart.util.ImageUtility;
import jchart.util.NumericUtility;

/**
 * <p />This class is dialog to view 3D angle and so on.
 */
public class Dialog3DView extends ChartDialog implements CDialog
{
	/** Default phi angle. */
	private int DEF_PHI;
	/** Default theta angle. */
	private int DEF_THETA;
	
	/**
	 * Uses a null layout (set in jbInit), so every child appears only at the rectangle given by
	 * its setBounds call.
	 */
	JPanel contentPane;
	/**
	 * Holds the angle values that count; the two angle text fields are only a view of them,
	 * refreshed by visualizeThetaPhiAndRho.
	 */
	Canvas3D canvas3D = new Canvas3D();
	JButton buttonApply = new JButton();
	JTextField textFieldElevation = new JTextField();
	JTextField textFieldRotation = new JTextField();
 	JTextField textFieldPerspective = new JTextField();
	JLabel labelElevation = new JLabel();
	JLabel labelRotation = new JLabel();
	JLabel labelPerspective = new JLabel();
	JButton btnDefault = new JButton();
	JCheckBox checkBoxAutoScale = new JCheckBox();
	JCheckBox checkBoxRightAngleAxes = new JCheckBox();
	JButton tBtnIncrementPerspective = new JButton();
	JButton tBtnDecrementPerspective = new JButton();
	JButton tBtnIncrementRotateY = new JButton();
	JButton tBtnDecrementRotateY = new JButton();
	JButton tBtnIncreamentRotationZ = new JButton();
	JButton tBtnDecreamentRotationZ = new JButton();
	JLabel labelHeight = new JLabel();
	JTextField textFieldHeight = new JTextField();
	JLabel labelPecent = new JLabel();

	/**
	 * The locale whose bundle text is on screen; updateLocale compares against it by reference to
	 * skip reloading.
	 */
	Locale currentLocale;
	
	public Dialog3DView(Frame owner, Locale locale)
	{
		super(owner, true);
		try 
		{
			// Components must be built and placed before updateLocale writes their texts, and
			// setLocationRelativeTo needs the 456x269 size set here to centre on the owner.
			jbInit();
		} 
		catch(Exception e) 
		{
		}
		updateLocale(locale);	// update text on dialog. 
		setResizable(false);
		setLocationRelativeTo(owner);
	}
	
	public void call(Object[] args) 
	{
	}

	public void visible() 
	{
		setVisible(true);
	}

	/**
	 * Sizes and places each control, loads the arrow icons and attaches focus listeners, then
	 * addListeners wires the buttons and setUp puts the controls on the content pane.
	 */
	private void jbInit() throws Exception 
	{
		contentPane = (JPanel)this.getContentPane();
		contentPane.setLayout(null);
		this.setSize(new Dimension(456, 269));

		btnDefault.setBounds(new Rectangle(19, 202, 90, 20));

		tBtnIncrementRotateY.setBounds(new Rectangle(15, 15, 74, 30));
		tBtnDecrementRotateY.setBounds(new Rectangle(15, 42, 74, 30));
		tBtnIncrementPerspective.setBounds(new Rectangle(276, 12, 74, 30));
		tBtnDecrementPerspective.setBounds(new Rectangle(276, 40, 74, 30));
		tBtnIncreamentRotationZ.setBounds(new Rectangle(105, 127, 55, 47));
		tBtnDecreamentRotationZ.setBounds(new Rectangle(168, 127, 55, 47));	

		// Each arrow icon is looked up by file name through ImageUtility.getResource, the pair 0/1
		// for the elevation buttons, 2/3 for perspective and 4/5 for rotation.
		tBtnIncrementRotateY.setIcon(new ImageIcon(ImageUtility.getResource("3darrow_0.gif")));
		tBtnDecrementRotateY.setIcon(new ImageIcon(ImageUtility.getResource("3darrow_1.gif")));
		tBtnIncrementPerspective.setIcon(new ImageIcon(ImageUtility.getResource("3darrow_2.gif")));
		tBtnDecrementPerspective.setIcon(new ImageIcon(ImageUtility.getResource("3darrow_3.gif")));
		tBtnIncreamentRotationZ.setIcon(new ImageIcon(ImageUtility.getResource("3darrow_4.gif")));
		tBtnDecreamentRotationZ.setIcon(new ImageIcon(ImageUtility.getResource("3darrow_5.gif")));

		tBtnIncrementRotateY.setBorder(BorderFactory.createRaisedBevelBorder());
		tBtnDecrementRotateY.setBorder(BorderFactory.createRaisedBevelBorder());
		tBtnIncrementPerspective.setBorder(BorderFactory.createRaisedBevelBorder());
		tBtnDecrementPerspective.setBorder(BorderFactory.createRaisedBevelBorder());
		tBtnIncreamentRotationZ.setBorder(BorderFactory.createRaisedBevelBorder());
		tBtnDecreamentRotationZ.setBorder(BorderFactory.createRaisedBevelBorder());

		canvas3D.setBackground(Color.white);
		canvas3D.setBounds(new Rectangle(105, 15, 165, 100));
		// Asks that clicking the preview not take keyboard focus, so clicking it does not end
		// editing in an angle field.
		canvas3D.setRequestFocusEnabled(false);
		textFieldElevation.setBounds(new Rectangle(21, 96, 65, 24));
		// Leaving the field commits what was typed: changeValue checks both fields and only then
		// moves the canvas.
		textFieldElevation.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent e)
			{
				changeValue();
			}
		});
		textFieldRotation.setBounds(new Rectangle(21, 147, 65, 24));
		textFieldRotation.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent e)
			{
				changeValue();
			}
		});
		
		textFieldPerspective.setBounds(new Rectangle(280, 94, 68, 26));
		textFieldHeight.setBounds(new Rectangle(372, 174, 36, 24));
		labelElevation.setBounds(new Rectangle(15, 73, 83, 19));
		labelRotation.setBounds(new Rectangle(15, 127, 83, 19));
		labelPerspective.setBounds(new Rectangle(275, 71, 81, 21));
		labelHeight.setBounds(new Rectangle(257, 175, 115, 23));
		labelPecent.setBounds(new Rectangle(413, 175, 14, 23));
		labelPecent.setText("%");
		labelHeight.setAlignmentY((float)0.);
		checkBoxAutoScale.setBounds(new Rectangle(277, 123, 123, 20));
		checkBoxRightAngleAxes.setBounds(new Rectangle(278, 147, 124, 20));
		buttonOk.setBounds(new Rectangle(133, 202, 90, 20));
		buttonCancel.setBounds(new Rectangle(231, 202, 90, 20));
		buttonApply.setBounds(new Rectangle(329, 202, 90, 20));

		// Listeners are attached before setUp adds the components to the content pane.
		addListeners();
		setUp();
		this.getContentPane().add(contentPane, null);
	}

	private void addListeners()
	{
		// Each arrow handler moves the eye on the canvas and then rewrites the fields, so the text
		// always matches the canvas after a click.
		tBtnDecrementRotateY.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				tBtnDecrementRotateY_actionPerformed(e);
			}
		});
		
		tBtnIncrementPerspective.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				tBtnIncrementPerspective_actionPerformed(e);
			}
		});
		tBtnDecrementPerspective.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				tBtnDecrementPerspective_actionPerformed(e);
			}
		});
		tBtnIncreamentRotationZ.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				tBtnIncreamentRotationZ_actionPerformed(e);
			}
		});
		tBtnDecreamentRotationZ.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				tBtnDecreamentRotationZ_actionPerformed(e);
			}
		});
		tBtnIncrementRotateY.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				tBtnIncrementRotateY_actionPerformed(e);
			}
		});

		btnDefault.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				btnDefault_actionPerformed(e);
			}
		});
		textFieldElevation.addKeyListener(new java.awt.event.KeyAdapter() 
		{
		    public void keyPressed(KeyEvent e) 
			{
				textFieldElevation_keyPressed(e);
			}
		});
		textFieldRotation.addKeyListener(new java.awt.event.KeyAdapter() 
		{
			public void keyPressed(KeyEvent e) 
			{
				textFieldRotation_keyPressed(e);
			}
		});

		buttonOk.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				buttonOk_actionPerformed(e);
			}
		});
		
		buttonCancel.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				buttonCancel_actionPerformed(e);
			}
		});		

		buttonApply.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				buttonApply_actionPerformed(e);
			}
		});		
	}
	
	private void setUp()
	{
		contentPane.add(canvas3D, null);
		contentPane.add(labelElevation, null);
		contentPane.add(buttonCancel, null);
		contentPane.add(buttonOk, null);
		contentPane.add(buttonApply, null);
		contentPane.add(tBtnIncrementRotateY, null);
		contentPane.add(tBtnDecrementRotateY, null);
		contentPane.add(textFieldElevation, null);
		contentPane.add(textFieldRotation, null);	
		contentPane.add(tBtnDecreamentRotationZ, null);
		contentPane.add(tBtnIncreamentRotationZ, null);
		contentPane.add(checkBoxRightAngleAxes, null);
		contentPane.add(labelRotation, null);
		contentPane.add(btnDefault, null);

		// Right-angle axes is forced on and disabled, so the user cannot clear it.
		checkBoxRightAngleAxes.setSelected(true);
		checkBoxRightAngleAxes.setEnabled(false);

		buttonApply.setEnabled(false);
	}

	/**
	 * Clears the selected state of all six arrow buttons and stores the defaults that the Default
	 * button later restores. It then seeds the canvas with the chart type and angles and fills the
	 * fields from what the canvas reports, not from the raw arguments.
	 */
	public void initializeDialog(byte chartTypeValue, int thetaAngle, int phiAngle, int defaultThetaAngle, int defalutPhiAngle)
	{
		// Initialize all selected buttons.
		tBtnDecreamentRotationZ.setSelected(false);
		tBtnDecrementPerspective.setSelected(false);
		tBtnDecrementRotateY.setSelected(false);
		tBtnIncreamentRotationZ.setSelected(false);
		tBtnIncrementPerspective.setSelected(false);
		tBtnIncrementRotateY.setSelected(false);

		DEF_THETA = defaultThetaAngle;
		DEF_PHI = defalutPhiAngle;
		canvas3D.initializePanel(chartTypeValue, thetaAngle, phiAngle);
		visualizeThetaPhiAndRho();
	}
	
	/** Change language. */
	public void updateLocale(Locale locale)
	{
		// Reference comparison: the first call always proceeds because currentLocale starts null,
		// and an equal but distinct Locale object still reloads the texts.
		if (currentLocale == locale)
			return;	// No action. 
		
		currentLocale = locale;		

		// getString on the returned java.util.ResourceBundle throws MissingResourceException if a
		// key below is absent from the bundle.
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/Dialog3DViewBundle", currentLocale);

		// Apply locale changed to main dialog elements.  
		this.setTitle(bundle.getString("3dview"));
		btnDefault.setText(bundle.getString("defalut"));
		this.buttonOk.setText(bundle.getString("ok"));
		this.buttonCancel.setText(bundle.getString("cancel"));
		this.buttonApply.setText(bundle.getString("apply"));
		this.labelElevation.setText(bundle.getString("elevation"));
		this.labelRotation.setText(bundle.getString("rotation"));
		this.labelPerspective.setText(bundle.getString("perspective"));
		this.labelHeight.setText(bundle.getString("height"));
		this.checkBoxAutoScale.setText(bundle.getString("autoScale"));
		this.checkBoxRightAngleAxes.setText(bundle.getString("rightAngleAxes"));
	}

	/**
	 * Delegates to ChartDialog.actionFinish; the chosen angles remain readable afterwards through
	 * getThetaAngle and getPhiAngle, which read the canvas.
	 */
	void buttonOk_actionPerformed(ActionEvent e)
	{
		actionFinish();
	}

	// It just close dialog. 
	void buttonCancel_actionPerformed(ActionEvent e)
	{
		actionCancel();
	}
	
	// Called when click apply button. 
	void buttonApply_actionPerformed(ActionEvent e)
	{
	}
	
	// Visualize theta and phi angle.
	void visualizeThetaPhiAndRho()
	{
		// Reads both angles from the canvas, e.g. theta 30 and phi 20 put "30" in the rotation
		// field and "20" in the elevation field.
		int thetaAngle = canvas3D.getThetaAngle();
		int phiAngle = canvas3D.getPhiAngle();

		textFieldRotation.setText(new StringBuffer().append(thetaAngle).toString());
		textFieldElevation.setText(new StringBuffer().append(phiAngle).toString());
	}

	// Change theta and phi angle.
	void tBtnIncrementRotateY_actionPerformed(ActionEvent e)
	{
		// Which angle moves, and by how much, is decided inside Canvas3D; the refresh afterwards
		// only copies the new values into the fields.
		canvas3D.setEyeUp();
		visualizeThetaPhiAndRho();
	}

	void tBtnDecrementRotateY_actionPerformed(ActionEvent e)
	{
		canvas3D.setEyeDown();
		visualizeThetaPhiAndRho();
	}

	void tBtnIncrementPerspective_actionPerformed(ActionEvent e)
	{
	}
	
	void tBtnDecrementPerspective_actionPerformed(ActionEvent e)
	{
	}
	
	void tBtnDecreamentRotationZ_actionPerformed(ActionEvent e)
	{
		canvas3D.setEyeLeft();
		visualizeThetaPhiAndRho();
	}
	
	void tBtnIncreamentRotationZ_actionPerformed(ActionEvent e)
	{
		canvas3D.setEyeRight();
		visualizeThetaPhiAndRho();
	}

	/** Validate input value. */
	protected boolean isValidData()
	{
		// getValidInt yields null for text it does not accept as an integer. Rotation is checked
		// first, so with rotation "abc" and elevation "x" only one message appears, the rotation
		// text is selected and false is returned.
		Integer thetaAngleInt = NumericUtility.getValidInt(textFieldRotation.getText());
		Integer phiAngleInt = NumericUtility.getValidInt(textFieldElevation.getText());

		if (thetaAngleInt == null)
		{
			ChartMessage.show(ChartMessage.INVALID_INTEGER);
			textFieldRotation.selectAll();
			return false;
		}
		
		if (phiAngleInt == null)
		{
			ChartMessage.show(ChartMessage.INVALID_INTEGER);
			textFieldElevation.selectAll();
			return false;
		}
		
		return true;
	}

	void btnDefault_actionPerformed(ActionEvent e)
	{
		// Restores the angles stored by initializeDialog; these int fields are 0 if it was never
		// called. The explicit repaint redraws the preview.
		canvas3D.setThetaAndPhiAngle(DEF_THETA, DEF_PHI);
		visualizeThetaPhiAndRho();
		canvas3D.repaint();
	}

	void textFieldElevation_keyPressed(KeyEvent e)
	{
	}

	void textFieldRotation_keyPressed(KeyEvent e)
	{
	}

	/**
	 * Both getters read the canvas, so they return the last value set by an arrow, Default or a
	 * committed text edit.
	 */
	public int getThetaAngle(){ return canvas3D.getThetaAngle();}
	public int getPhiAngle(){ return canvas3D.getPhiAngle();}

	/**
	 * Runs when either angle field loses focus; invalid text leaves the canvas unchanged and the
	 * offending field selected.
	 */
	void changeValue()
	{
		if(isValidData())
		{
			// Parsed again after validation; both results are non-null here because isValidData
			// has just accepted the same text.
			Integer thetaAngleInt = NumericUtility.getValidInt(textFieldRotation.getText());
			Integer phiAngleInt = NumericUtility.getValidInt(textFieldElevation.getText());

			canvas3D.setThetaAndPhiAngle(thetaAngleInt, phiAngleInt);
			// The fields are rewritten from the canvas, so they show whatever the canvas holds
			// after the set.
			visualizeThetaPhiAndRho();

			this.repaint();
		}
	}
}
