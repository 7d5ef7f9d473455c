/*
 * Provides the alignment page of the cell-format dialog: horizontal and vertical alignment combos,
 * an indent spindle, and wrap-text and merge check boxes inside two titled panels. initConfig
 * fills the controls from a CellFormat according to its per-attribute flags. Each control's
 * listener writes the new value straight into the owning dialog's cellFormatSource and sets
 * isChanged. Combo positions stand for alignment codes: the plain setters and getters pass the
 * index through unchanged, while the listeners map each index to a named CellFormat constant.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.SICCSpindle;
import com.dormedor.event.SICCSpindleValueChangeEvent;
import com.dormedor.event.SICCSpindleValueChangeListener;
import com.dormedor.event.TransformDegreeChangeEvent;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import garnoria.cellformat.CellFormat;

import org.openjoffice.util.ResourceBundle;

public class DialogFormatCellsAlignmentTab extends JPanel implements TDialog { 
	boolean isOrientationEnabled = true;
	/**
	 * Set by every edit listener and cleared at the end of initConfig.
	 */
	public boolean isChanged = false;
	DialogFormatCells owner;
	/**
	 * Loaded once per instance with the locale at construction; setChangeMenu reads its texts from
	 * this same bundle.
	 */
	java.util.ResourceBundle bundle = ResourceBundle.getBundle( "garnoria/bundle/DialogFormatCellsAlignmentTabBundle", MainResource.getLocale());
	JPanel panelAlignment = new JPanel();
	Border border1;	
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	/**
	 * Items come from string arrays in the bundle; their order has to match the index switches in
	 * the combo listeners.
	 */
	JComboBox horizontalCombo = new JComboBox((String[])bundle.getObject( "horizontalLstArray"));
	JComboBox verticalCombo = new JComboBox((String[])bundle.getObject( "verticalLstArray"));
	SICCSpindle indentSpindle = new SICCSpindle();
	JLabel indentLabel = new JLabel();
	JLabel horizontalLabel = new JLabel();

	JPanel panelControl = new JPanel();
	JCheckBox wrapTextCheckBox = new JCheckBox();
	JLabel verticalLabel = new JLabel();
	public Locale currentLocale;
	JCheckBox checkBoxCellMerge = new JCheckBox();

	public DialogFormatCellsAlignmentTab( DialogFormatCells owner) {
		this.owner = owner;
		currentLocale = MainResource.getLocale();

		try {
			jbInit();
		} catch( Exception e) {
		}
	}

	private void jbInit() throws Exception {
		border1 = BorderFactory.createEtchedBorder( Color.white,new Color( 142, 142, 142));
		titledBorder1 = new TitledBorder( border1, bundle.getString( "textAlignmentLabel"));
		titledBorder2 = new TitledBorder( border1, bundle.getString( "textControlLabel"));

		setLayout( null);
		
		//panelAlignment 
		panelAlignment.setBorder( titledBorder1);
		panelAlignment.setBounds( new Rectangle( 13, 8, 369, 81));
		panelAlignment.setLayout( null);
		
		//horizontalCombo
		horizontalCombo.setBackground(Color.white);
		// Defaults are chosen before the listener is attached, so they are not written into the
		// owner's source; vertical index 2 maps to bottom in the listener.
		horizontalCombo.setSelectedIndex( 0);
		horizontalCombo.setBounds( new Rectangle( 89, 21, 87, 20));
		horizontalCombo.addActionListener( new ActionListener() { 
			public void actionPerformed( ActionEvent e) {
				horizontalCombo_actionPerformed( e);
			}
		});
		
		//verticalCombo 
		verticalCombo.setBackground( Color.white);
		verticalCombo.setSelectedIndex( 2);
		verticalCombo.setBounds( new Rectangle( 89, 46, 87, 20));
		verticalCombo.addActionListener(new ActionListener() {
			public void actionPerformed( ActionEvent e) {
				verticalCombo_actionPerformed( e);
			}
		});
	
		//indentSpindle 
		indentSpindle.setBounds(new Rectangle( 287, 21, 50, 20));	
		indentSpindle.addSICCSpindleValueChangeListener(new SICCSpindleValueChangeListener() {
			public void valueChanged( SICCSpindleValueChangeEvent e) {
				indentSpindle_valueChanged( e);
			}
		});
		indentLabel.setText( bundle.getString( "indentLabel"));
		indentLabel.setBounds(new Rectangle( 216, 21, 69, 20));
		horizontalLabel.setText( bundle.getString( "horizontalLabel"));
		horizontalLabel.setBounds(new Rectangle( 16, 21, 69, 20));

		//panelControl
		panelControl.setBorder( titledBorder2);
		panelControl.setBounds( new Rectangle( 13, 93, 369, 75));
		panelControl.setLayout( null);
	
		//wrapTextCheckBox
		wrapTextCheckBox.setText( bundle.getString( "wrapTextCheckBox"));
		wrapTextCheckBox.setBounds(new Rectangle( 23, 22, 254, 20));
		wrapTextCheckBox.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e) {
				wrapTextCheckBox_actionPerformed(e);
			}
		});
		verticalLabel.setText( bundle.getString( "verticalLabel"));
		verticalLabel.setBounds( new Rectangle( 16, 45, 69, 20));

		//checkBoxCellMerge
		checkBoxCellMerge.setMnemonic('M');
		checkBoxCellMerge.setText( bundle.getString( "checkBoxCellMerge"));
		checkBoxCellMerge.setBounds( new Rectangle( 23, 44, 254, 20));
		checkBoxCellMerge.addActionListener( new ActionListener() { 
			public void actionPerformed( ActionEvent e) {
				checkBoxCellMerge_actionPerformed(e);
			}
		});
	
		panelAlignment.add( indentSpindle, null);
		panelAlignment.add( verticalLabel, null);
		panelAlignment.add( verticalCombo, null);
		panelAlignment.add( horizontalLabel, null);
		panelAlignment.add( horizontalCombo, null);
		panelAlignment.add( indentLabel, null);
		add( panelControl, null);
		panelControl.add( wrapTextCheckBox, null);
		panelControl.add( checkBoxCellMerge, null);
		add( panelAlignment, null);
	}

	/**
	 * The code byte is used directly as the combo position, so a value below -1 or past the last
	 * item makes JComboBox throw IllegalArgumentException.
	 */
	public void setHorizonAlignment( byte type) {
		horizontalCombo.setSelectedIndex( type);
	}

	public void setVerticalAlignment( byte type) {
		verticalCombo.setSelectedIndex( type);
	}

	public void setIndentation( byte indent) {
		indentSpindle.setValue( indent);
	}

	public void setWrapText( boolean selected) {
		wrapTextCheckBox.setSelected( selected);
	}
	
	public void setMergedCells( boolean selected) {
		checkBoxCellMerge.setSelected( selected);
	}	

	public byte getHorizonAlignment() {
		return ( byte)horizontalCombo.getSelectedIndex();
	}

	public byte getVerticalAlignment() {
		return ( byte)verticalCombo.getSelectedIndex();
	}

	/**
	 * Narrows the spindle value to a byte, dropping any fraction.
	 */
	public byte getIndentation() {
		return ( byte)indentSpindle.getValue();
	}

	public boolean getWrapText() {
		return wrapTextCheckBox.isSelected();
	}
	
	/**
	 * Only general, left, center and right are kept for horizontal alignment; any other code, fill
	 * or justify for example, becomes general and is written back into cellFormat before it is
	 * shown. A false flag clears the combo selection to index -1, resets the indent to 0 or
	 * unticks wrap text, while a false merge flag leaves the merge box as it was. isChanged is
	 * cleared last because selecting combo items fires their action listeners, which set it.
	 */
	public void initConfig( CellFormat cellFormat) {
		if ( cellFormat.getHorizonAlignmentFlag()) {
			int horizonAlign = cellFormat.getHorizonAlignment();
			switch ( horizonAlign ) {
			case CellFormat.HORIZONALIGNMENT_GENERAL:
			case CellFormat.HORIZONALIGNMENT_LEFT:
			case CellFormat.HORIZONALIGNMENT_CENTER:
			case CellFormat.HORIZONALIGNMENT_RIGHT:
				break;
			default:
				horizonAlign = CellFormat.HORIZONALIGNMENT_GENERAL;
			}
			cellFormat.setHorizonAlignment(( byte)horizonAlign);
			setHorizonAlignment(( byte)horizonAlign);
		}
		else {
			horizontalCombo.setSelectedIndex( -1);
		}
		
		if ( cellFormat.getVerticalAlignmentFlag()) {
			setVerticalAlignment( cellFormat.getVerticalAlignment());
		}
		else {
			verticalCombo.setSelectedIndex( -1);
		}
		
		if ( cellFormat.getIndentationFlag()) {
			setIndentation( cellFormat.getIndentation());
		}
		else {
			indentSpindle.setValue( 0);
		}
		
		if ( cellFormat.getWrapTextFlag()) {
			setWrapText( cellFormat.getWrapText());
		}
		else
			wrapTextCheckBox.setSelected( false);
		if (cellFormat.getMergedCellsFlag()) {
			setMergedCells( cellFormat.getMergedCells());
		}
		
		isChanged = false;
	}

	void transformPanel_transformDegreeChanged( TransformDegreeChangeEvent e) {
		
	}

	void degreesSpindle_valueChanged( SICCSpindleValueChangeEvent e) {}

	// 缩进大小
	void indentSpindle_valueChanged( SICCSpindleValueChangeEvent e) {
		float indent = indentSpindle.getValue();
		if ( 0 <= indent && indent <= 15 ) {
			if ( indent > 0 && horizontalCombo.getSelectedIndex() != 1 )
				horizontalCombo.setSelectedIndex( 1);
			owner.cellFormatSource.setIndentation(( byte)(int)indent);
			isChanged = true;
		}
		else if ( indent < 0 )
			indentSpindle.setValue(0);
		else
			indentSpindle.setValue(15);
		
	}

	/**
	 * Only left (index 1), fill, justify and selection keep the indent; general, center and right
	 * reset the spindle to 0. With no selection (index -1) no alignment is written, yet isChanged
	 * is still set.
	 */
	void horizontalCombo_actionPerformed( ActionEvent e) {
		switch ( horizontalCombo.getSelectedIndex() ) {
		case 0:
			owner.cellFormatSource.setHorizonAlignment( CellFormat.HORIZONALIGNMENT_GENERAL);
			indentSpindle.setValue(0);
			break;
		case 1:
			owner.cellFormatSource.setHorizonAlignment( CellFormat.HORIZONALIGNMENT_LEFT);
			break;
		case 2:
			owner.cellFormatSource.setHorizonAlignment( CellFormat.HORIZONALIGNMENT_CENTER);
			indentSpindle.setValue( 0);
			break;
		case 3:
			owner.cellFormatSource.setHorizonAlignment( CellFormat.HORIZONALIGNMENT_RIGHT);
			indentSpindle.setValue(0);
			break;
		case 4:
			owner.cellFormatSource.setHorizonAlignment( CellFormat.HORIZONALIGNMENT_FILL);
			break;
		case 5:
			owner.cellFormatSource.setHorizonAlignment( CellFormat.HORIZONALIGNMENT_JUSTIFY);
			break;
		case 6:
			owner.cellFormatSource.setHorizonAlignment( CellFormat.HORIZONALIGNMENT_SELECTION);
			break;
		}
		isChanged = true;
	}

	/**
	 * Index 0 to 3 maps to top, center, bottom and justify; index -1 writes nothing but still
	 * marks the tab changed.
	 */
	void verticalCombo_actionPerformed( ActionEvent e) {
		switch ( verticalCombo.getSelectedIndex() ) {
		case 0:
			owner.cellFormatSource.setVerticalAlignment(CellFormat.VERTICALALIGNMENT_TOP);
			break;
		case 1:
			owner.cellFormatSource.setVerticalAlignment(CellFormat.VERTICALALIGNMENT_CENTER);
			break;
		case 2:
			owner.cellFormatSource.setVerticalAlignment(CellFormat.VERTICALALIGNMENT_BOTTOM);
			break;
		case 3:
			owner.cellFormatSource.setVerticalAlignment(CellFormat.VERTICALALIGNMENT_JUSTIFY);
			break;
		}
		isChanged = true;
	}

	void verticalText_mouseClicked( MouseEvent e) {
		
	}

	void wrapTextCheckBox_actionPerformed( ActionEvent e) {
		if ( wrapTextCheckBox.isSelected() ) {
			owner.cellFormatSource.setWrapText(true);
		}
		else
			owner.cellFormatSource.setWrapText(false);
		isChanged = true;
	}

	/**
	 * Ignores args, refreshes the label texts and shows the panel.
	 */
	public void call( Object[] args) {
		setChangeMenu();
		
		setVisible(true);
	}

	public void visible() {
		setVisible(true);
	}
	
	/**
	 * Unlike initConfig, which may leave the box untouched, a click always writes the current
	 * ticked state.
	 */
	void checkBoxCellMerge_actionPerformed(ActionEvent e) {
		owner.cellFormatSource.setMergedCells(checkBoxCellMerge.isSelected());
		isChanged = true;
	}

	public void setChangeMenu() {
		titledBorder1.setTitle( bundle.getString( "textAlignmentLabel"));
		titledBorder2.setTitle( bundle.getString( "textControlLabel"));
		indentLabel.setText( bundle.getString( "indentLabel"));
		horizontalLabel.setText( bundle.getString( "horizontalLabel"));
		wrapTextCheckBox.setText( bundle.getString( "wrapTextCheckBox"));
		verticalLabel.setText( bundle.getString( "verticalLabel"));
		checkBoxCellMerge.setText( bundle.getString( "checkBoxCellMerge"));
	}	
}
