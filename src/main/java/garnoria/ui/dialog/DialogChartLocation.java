/*
 * Shows a modal dialog that chooses whether a chart goes on a new sheet or stays as an object in
 * the current sheet. It runs in two modes. In step mode it is one page of the chart wizard: it
 * offers Cancel, Back, Next and Finish, and on finish it writes the choice into the preview chart
 * from ChartData. Outside step mode it shows only Cancel and OK, and it applies the choice through
 * TChartProcessor to the chart object that is currently pressed in the work area. The constructor
 * or call sets isStepMode first, then setPanelProcess rebuilds the button row, and then
 * initChartLocation picks the starting radio button.
 */
package garnoria.ui.dialog;

import chartdata.ChartData;

import com.dormedor.component.HLine;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import garnoria.GarnoRia;
import garnoria.process.TChartProcessor;
import garnoria.twrapper.TChartWrapper;

import jchart.Chart;
import jchart.ui.ChartResource;
import jchart.ui.dialog.ChartDialogs;
import jchart.util.ImageUtility;

public class DialogChartLocation extends JDialog implements TDialog{
	/**
	 * Chooses between the wizard button row and the OK/Cancel row, and also decides which path
	 * actionFinish and actionCancel take.
	 */
	private boolean isStepMode = true;
	Locale currentLocale;
	JPanel contentPane;
	JPanel processPanel = new JPanel();
	TCButton buttonBack   = new TCButton();
	TCButton buttonFinish = new TCButton();
	TCButton buttonNext   = new TCButton();
	TCButton buttonCancel = new TCButton();
	TCButton buttonOk     = new TCButton();
	JLabel labelChartLocation = new JLabel();
	HLine  hline = new HLine(500);
	JRadioButton radioBtnAsNewSheet = new JRadioButton();
	JRadioButton radioBtnAsObjectIn = new JRadioButton();
	TITextField textFieldAsNewSheet = new TITextField();
	TITextField textFieldAsObjectIn = new TITextField();
	ButtonGroup groupChartLocation  = new ButtonGroup();
	JLabel icon1 = new JLabel();
	JLabel icon2 = new JLabel();
	/**
	 * stepMode and isChartSheet are unboxed when they are assigned or passed on, so a null
	 * argument throws here. Size and position are set after jbInit has built the components.
	 */
	public DialogChartLocation(Frame frame, Boolean stepMode, Boolean isChartSheet) {
		super(frame, true);
		currentLocale = ChartResource.getLocale();		
		isStepMode = stepMode;
		try{
			jbInit();
		}catch (Exception e) {
			e.printStackTrace();
		}
		setSize(380, 190);
		setResizable(false);
		setLocationRelativeTo(frame);
		initChartLocation(isChartSheet);
	}
	/**
	 * Reads obj[1] as the step-mode flag and obj[2] as whether the chart is on its own sheet;
	 * obj[0] is not read. The panel is rebuilt before the radio buttons are set, because
	 * initChartLocation depends on the new mode.
	 */
	public void call(Object[] obj){
		isStepMode = ((Boolean)obj[1]).booleanValue();
		setPanelProcess();		
		initChartLocation(((Boolean)obj[2]).booleanValue());
		setVisible(true);
	}

	public void visible (){		
	   this.setVisible(true);
	}   	
	private void jbInit() throws Exception {   		
		contentPane = (JPanel) getContentPane();   	
		// Label texts come from the locale that the constructor captured from ChartResource.
		ResourceBundle labels = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogChartLocationBundle",currentLocale);		
		setTitle(labels.getString("title"));
		contentPane.setLayout ( null );    	
		processPanel.setLayout(null);
		// The content pane and this panel both use absolute positions, so every child needs
		// explicit bounds to appear at all.
		processPanel.setBounds(new Rectangle(20, 120, 373, 40));   	
		buttonBack.setText(labels.getString("back"));   	    	
		buttonBack.setBounds(new Rectangle(91, 5, 80, 20));
		buttonBack.addActionListener(
		new ActionListener(){
			public void actionPerformed(ActionEvent e){   
				buttonBack_actionPerformed(e);   				
			}
		});   	
		// Next stays disabled and has no listener, so the wizard can go back or finish from this
		// page but cannot go forward.
		buttonNext.setBounds(new Rectangle(179, 5, 80, 20));
		buttonNext.setEnabled(false);   	
		buttonNext.setText(labels.getString("next"));   
		buttonFinish.setText(labels.getString("finish"));   	
		buttonFinish.setBounds(new Rectangle(267, 5, 80, 20));
		buttonFinish.addActionListener(
		new ActionListener(){
			public void actionPerformed(ActionEvent e){   
				buttonFinish_actionPerformed(e);   				
			}
		});   	
		buttonCancel.setBounds(new Rectangle(175, 5, 80, 20));
		buttonCancel.setText(labels.getString("cancel"));
		buttonCancel.addActionListener(
		new ActionListener(){
			public void actionPerformed(ActionEvent e){   
				buttonCancel_actionPerformed(e);   				
			}
		});
		buttonOk.setText(labels.getString("ok"));
		buttonOk.setBounds(new Rectangle(135, 5, 80, 20));
		buttonOk.addActionListener(
		new ActionListener(){
			public void actionPerformed(ActionEvent e){   
				buttonOk_actionPerformed(e);   				
			}
		});   	
		labelChartLocation.setText(labels.getString("title"));
		labelChartLocation.setBounds(new Rectangle(20, 5, 80, 20));
		hline.setBounds(new Rectangle(104, 15, 300, 10));
		radioBtnAsNewSheet.setText(labels.getString("asNewSheet"));
		radioBtnAsNewSheet.setBounds(new Rectangle(115, 40, 130, 20));
		radioBtnAsObjectIn.setBounds(new Rectangle(115, 75, 130, 20));
		radioBtnAsObjectIn.setText(labels.getString("asObjectIn"));
		textFieldAsNewSheet.setBounds(new Rectangle(250, 40, 150, 20));
		textFieldAsObjectIn.setBounds(new Rectangle(250, 75, 150, 20));   	
		icon1.setBounds(new Rectangle(54, 29, 50, 40));
		icon1.setIcon(new ImageIcon(ImageUtility.getResource("chartasnewsheet.gif")));
		icon2.setBounds(new Rectangle(54, 66, 50, 40));
		icon2.setIcon(new ImageIcon(ImageUtility.getResource("chartasobjectin.gif")));   	

		contentPane.add(radioBtnAsObjectIn, null);
		contentPane.add(radioBtnAsNewSheet, null);
		contentPane.add(processPanel, null);
		contentPane.add(labelChartLocation, null);   	    	
		contentPane.add(icon1, null);
		contentPane.add(icon2, null);
		contentPane.add(hline, null);   	

		// Grouping the two radio buttons makes selecting one clear the other, which keeps exactly
		// one location chosen once initChartLocation has run.
		groupChartLocation.add(radioBtnAsNewSheet);
		groupChartLocation.add(radioBtnAsObjectIn);   	
		setPanelProcess();
		addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				this_keyPressed(e);
			}
		});
	}
	/**
	 * Escape acts like Cancel. Enter clicks the focused TCButton if that button was the event
	 * source, otherwise it clicks OK. OK still runs actionFinish in step mode, even though it is
	 * not placed on the panel then.
	 */
	void this_keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
		{
			buttonCancel.doClick();
		}
		else if(e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if( e.getSource()  instanceof TCButton)
			{
				((TCButton) e.getSource()).doClick();
			}
			else
			{
				buttonOk.doClick();
			}
			
		}
	} 	
	private void setPanelProcess()
	{   	
		if(!isStepMode)
		{   		
			// Clearing the panel first lets call switch modes repeatedly without stacking
			// duplicate buttons. Cancel is the only button shared by both rows, so only its
			// position changes: 227 beside OK in dialog mode, and 3 as the first of the four
			// 80-pixel wizard buttons at 3, 91, 179 and 267.
			processPanel.removeAll();
			buttonCancel.setBounds(new Rectangle(227, 5, 80, 20));    		    	
			processPanel.add(buttonCancel, null);
			processPanel.add(buttonOk, null);
		}    	
		else
		{
			processPanel.removeAll();
			buttonCancel.setBounds(new Rectangle(3, 5, 80, 20));     	    	
			processPanel.add(buttonCancel, null);
			processPanel.add(buttonFinish, null);
			processPanel.add(buttonNext, null);
			processPanel.add(buttonBack, null);
		}
	}

	private void initChartLocation(boolean isChartSheet)
	{
		// Outside step mode the current placement is shown. In the wizard, isChartSheet is ignored
		// and "as object" is always preselected.
		if(!isStepMode)
		{
			radioBtnAsNewSheet.setSelected(isChartSheet);   		
			radioBtnAsObjectIn.setSelected(!isChartSheet);   		
		}
		else
		{
			radioBtnAsObjectIn.setSelected(true);
		}
	}
	/**
	 * Status 2 is set before the wizard is re-entered, so chartWizard opens the previous page
	 * after this dialog closes.
	 */
	void buttonBack_actionPerformed(ActionEvent e) {		
		ChartDialogs.setChartWizardStatus((byte) 2);
		this.dispose();		
		ChartData.chartWizard();		
	}
	void buttonOk_actionPerformed(ActionEvent e) {
		actionFinish();
	}
	void buttonFinish_actionPerformed(ActionEvent e) {
		actionFinish();
	}  	
	public void actionFinish()
	{
		if( isStepMode)
		{
			// The wizard is driven through status codes. Status -1, set after the choice is stored
			// in the preview chart, makes the following chartWizard call complete the wizard.
			final Chart chart = ChartData.getPreviewChart();
			chart.setChartLocation(radioBtnAsNewSheet.isSelected());				
						
			ChartDialogs.setChartWizardStatus((byte) -1);
			ChartData.chartWizard();		
		}
		else
		{
			// The pressed object in the sheet's object list is cast to TChartWrapper; true moves
			// the chart to a new sheet and false keeps it as an embedded object.
			if( radioBtnAsNewSheet.isSelected())
				TChartProcessor.changeChartLocation((TChartWrapper)GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.tObjects.tObjectList.getPressedTObject(), true);//Chart in new Sheet
			else
				TChartProcessor.changeChartLocation((TChartWrapper)GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.tObjects.tObjectList.getPressedTObject(), false);//Chart is object
		}
		this.dispose();
	}
	void buttonCancel_actionPerformed(ActionEvent e) {   	
		actionCancel();
	}

	/**
	 * Status 0 marks the wizard as cancelled. It is set only in step mode, because a plain
	 * location change has no wizard state to reset.
	 */
	public void actionCancel()
	{   
		this.dispose();
		if(isStepMode)
			ChartDialogs.setChartWizardStatus((byte) 0);
	}
	/**
	 * Reloads every visible label from the locale captured at construction, using the same bundle
	 * keys as jbInit.
	 */
	private void changeMenuText(){    	
		ResourceBundle labels = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogChartLocationBundle",currentLocale);
		setTitle(labels.getString("title"));
		labelChartLocation.setText(labels.getString("title"));   	    	
		radioBtnAsNewSheet.setText(labels.getString("asNewSheet"));
		radioBtnAsObjectIn.setText(labels.getString("asObjectIn"));
		buttonOk.setText(labels.getString("ok"));   	    	
		buttonCancel.setText(labels.getString("cancel"));
		buttonBack.setText(labels.getString("back"));   	    	
		buttonNext.setText(labels.getString("next"));   	    	
		buttonFinish.setText(labels.getString("finish"));    	
	}
}
