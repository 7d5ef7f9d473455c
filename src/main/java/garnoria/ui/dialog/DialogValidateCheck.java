/*
 * Edits the data-validation rule of a worksheet selection in a tabbed dialog with a settings tab,
 * an input-message tab and an error-message tab. jbInit places every widget at fixed bounds,
 * setMenuText loads the resource bundle and the localized texts, and initDialog copies a
 * ValidateCheck, or the default one, into the widgets; setMenuText has to run before initDialog
 * because initSettingPanel reads its labels from the bundle. Combo and check-box listeners call
 * initSettingPanel, initErrorType and the enable helpers to keep the visible fields in step with
 * the chosen restriction. On OK, getValidateCheck builds a new ValidateCheck from the widgets and
 * checkValidate vets its bounds, showing a message on failure; only a rule that passes goes to
 * DataProcessor before the dialog closes.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.ValidateCheck;
import garnoria.Value;
import garnoria.cellformat.Formats;
import garnoria.process.DataProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.selection.Selections;
import garnoria.stringparser.ScannedValue;
import garnoria.stringparser.StringParser;

/**
 * Extends RDialog, whose referenceFieldManager, isNormalMode and setDialogMode it uses, and serves
 * TDialog through call and visible.
 */
public class DialogValidateCheck extends RDialog implements TDialog {
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel panelSetting = new JPanel();
	JPanel panelMessage = new JPanel();
	JPanel panelErrorMsg = new JPanel();
	JPanel panelButton = new JPanel();
	JComboBox comboRestricValue = new JComboBox();
	JComboBox comboRestricType = new JComboBox();
	JCheckBox checkBoxIgnoreBlank = new JCheckBox();
	JCheckBox checkBoxShowDropBox = new JCheckBox();
	JLabel labelRestricValue = new JLabel();
	JLabel labelRestricType = new JLabel();
	JLabel labelMinValue = new JLabel();
	JLabel labelMaxValue = new JLabel();
	JCheckBox checkBoxApplyAll = new JCheckBox();
	JCheckBox checkBoxDisplayMsg = new JCheckBox();
	JLabel labelMsgTitle = new JLabel();
	JLabel labelMsg = new JLabel();
	TITextField textFieldMsgTitle = new TITextField();
	JLabel labelMsgInfo = new JLabel();
	JCheckBox checkBoxDisplayErrorMsg = new JCheckBox();
	JLabel labelErroMsgInfo = new JLabel();
	JComboBox comboBoxStyle = new JComboBox();
	TITextField textFieldErrorMsgTitle = new TITextField();
	JLabel labelIcon = new JLabel();
	JLabel labelStyle = new JLabel();
	JLabel labelErrorMsgTitle = new JLabel();
	JLabel labelErrorMsg = new JLabel();
	JScrollPane scrollPaneErrorMsg = new JScrollPane();
	JTextArea textAreaErrorMsg = new JTextArea();
	JScrollPane scrollPaneMsg = new JScrollPane();
	JTextArea textAreaMsg = new JTextArea();
	JLabel labelSettingInfo = new JLabel();
	/**
	 * Bound fields: the first one also holds the list source or formula, and the second is shown
	 * only for the range comparisons 0 and 1.
	 */
	ReferenceField firstExpressionField = new ReferenceField();
	ReferenceField secondExpressionField = new ReferenceField();
	/**
	 * These are only the initial combo entries, because setMenuText replaces all three arrays with
	 * the bundle's arrays. The code relies on index positions, not texts: restriction index 0
	 * turns off every bound, 3 forces equality, and 4 and 5 relabel the bounds.
	 */
	private String[] restrictValueString =  {"모든 값","정수", "소수점", "목록", "날짜", "시간", "텍스트 길이", "상용자 지정"}; 
	/**
	 * Order matters: indices 0 and 1 use both bound fields, and every other index uses only the
	 * first.
	 */
	private String[] restrictTypeString = {"다음 값의 사이에 있음", "다음 값의 사이에 없음", "다음 값과 같음","다음 값과 다름",
										   "다음 값보다 큼", "다음 값보다 작음", "다음 값보다 같거나 큼","다음 값보다 같거나 작음"};
	/**
	 * Indices 0, 1 and 2 pick the error, warning and information icons in initErrorType and are
	 * stored as the error message type.
	 */
	private String[] errorStyleString = {"중지", "경고", "정보"};
	
	Component horizontalStrut11Left;
	Component horizontalStrut11Right;
	Component horizontalGlue;
	Component horizontalStrut14;
	/**
	 * Assigned only in call(); checkBoxApplyAll_actionPerformed hands it to
	 * DataProcessor.backupSelection when apply-all is cleared.
	 */
	private Selection selection;
	/**
	 * Null until setMenuText runs, and initSettingPanel and both checkValue methods read from it,
	 * so setMenuText must come first.
	 */
	private ResourceBundle bundle;
	private TCButton buttonDelete = new TCButton();
	private TCButton buttonOK = new TCButton();
	private TCButton buttonCancel = new TCButton();
	private TCButton buttonHelp = new TCButton();

	/**
	 * Builds the widgets, then localizes them before initDialog fills them, because initDialog
	 * reaches initSettingPanel, which needs the bundle. A null validateCheck shows the default
	 * rule with apply-all disabled.
	 */
	public DialogValidateCheck(Selection selection,ValidateCheck validateCheck) {
		super(GarnoRia.frame, false);
		try {
			// A layout exception is only printed, so construction goes on with whatever widgets
			// were built.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		setSize(450,350);
		setLocationRelativeTo(GarnoRia.frame);
		setResizable(false);
		setExpressionMode(false);
		setRelativeMode(true);
		addFocusListeners();
		setMenuText();
		initDialog(validateCheck);
	}
	
	/**
	 * Refills and shows the dialog: each ValidateCheck or Selection in args is picked up by type,
	 * a later one replacing an earlier one, and other objects are ignored. Null args or no
	 * ValidateCheck leave validate null, so initDialog shows the default rule.
	 */
	public void call(Object [] args) {
		ValidateCheck validate = null;
		if (args!=null) {
			int size = args.length;
			Object obj = null;
			for(int i=0; i<size; i++) {
				obj = args[i];
				if (obj instanceof ValidateCheck)
					validate = (ValidateCheck)obj;
				else if (obj instanceof Selection)
					selection = (Selection)obj;
			}
		}		
		// Texts are reloaded first because setMenuText swaps the combo models, and initDialog then
		// selects the rule's indices in the fresh models.
		setMenuText();		
		initDialog(validate);
		setVisible(true);
	}
	
	public void visible() {setVisible(true);}	

	/**
	 * Null layouts are used throughout, so every widget is placed only by its explicit bounds; the
	 * texts set here are later overwritten by setMenuText.
	 */
	private void jbInit() throws Exception {
		horizontalStrut11Left = Box.createHorizontalStrut(11);
		horizontalStrut11Right = Box.createHorizontalStrut(11);
		horizontalGlue = Box.createGlue();
		horizontalStrut14 = Box.createHorizontalStrut(14);
		comboRestricValue.setModel(new DefaultComboBoxModel(restrictValueString));
		comboRestricType.setModel(new DefaultComboBoxModel(restrictTypeString));
		comboBoxStyle.setModel(new DefaultComboBoxModel(errorStyleString));
		// Key presses on the dialog are routed through DialogKeyAdapter to this_keyPressed.
		addKeyListener(new DialogKeyAdapter(this));
		panelSetting.setLayout(null);
		panelMessage.setLayout(null);
		panelErrorMsg.setLayout(null);
		comboRestricValue.setBounds(new Rectangle(24, 48, 149, 22));
		comboRestricValue.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				comboRestricValue_actionPerformed(e);
			}
		});
		comboRestricType.setBounds(new Rectangle(24, 87, 149, 22));
		comboRestricType.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				comboRestricType_actionPerformed(e);
			}
		});
		checkBoxIgnoreBlank.setMnemonic('B');
		checkBoxIgnoreBlank.setText("공백 무시(B)");
		checkBoxIgnoreBlank.setBounds(new Rectangle(217, 40, 122, 14));
		checkBoxShowDropBox.setMnemonic('I');
		checkBoxShowDropBox.setText("드롭다운 표시(I)");
		checkBoxShowDropBox.setBounds(new Rectangle(217, 60, 122, 14));
		// The drop-down box stays disabled here; initSettingPanel only shows or hides it.
		checkBoxShowDropBox.setEnabled(false);
		labelRestricValue.setText("제한 대상(A)");
		labelRestricValue.setBounds(new Rectangle(24, 33, 149, 17));
		labelRestricType.setText("제한 방법(D)");
		labelRestricType.setBounds(new Rectangle(24, 71, 149, 17));
		labelMinValue.setText("최소값(M)");
		labelMinValue.setBounds(new Rectangle(24, 111, 89, 16));
		firstExpressionField.setBounds(new Rectangle(27, 132, 260, 18));
		firstExpressionField.addActionListener(new java.awt.event.ActionListener() {

    		public void actionPerformed(ActionEvent e) {
    			firstExpressionField_actionPerformed(e);
    		}
    	});
		secondExpressionField.setBounds(new Rectangle(27, 174, 260, 18));
		labelMaxValue.setText("최대값(X)");
		labelMaxValue.setBounds(new Rectangle(23, 153, 89, 16));
		checkBoxApplyAll.setText("변경 내용을 설정이 같은 모든 셀에 적용(P)");
		checkBoxApplyAll.setBounds(new Rectangle(25, 195, 352, 17));
		checkBoxApplyAll.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				checkBoxApplyAll_actionPerformed(e);
			}
		});
		checkBoxDisplayMsg.setText("셀을 선택하면 설명 메시지 표시(S)");
		checkBoxDisplayMsg.setBounds(new Rectangle(14, 14, 299, 17));
		checkBoxDisplayMsg.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				checkBoxDisplayMsg_actionPerformed(e);
			}
		});
		labelMsgTitle.setText("제목(T)");
		labelMsgTitle.setBounds(new Rectangle(31, 61, 95, 17));
		labelMsg.setText("설명 메시지(I)");
		labelMsg.setBounds(new Rectangle(31, 102, 170, 15));
		textFieldMsgTitle.setBorder(BorderFactory.createLoweredBevelBorder());
		textFieldMsgTitle.setBounds(new Rectangle(31, 78, 336, 19));
		labelMsgInfo.setText("셀을 선택하면 나타낼 설명 메시지");
		labelMsgInfo.setBounds(new Rectangle(16, 39, 357, 15));
		checkBoxDisplayErrorMsg.setText("유효하지 않은 데이터를 입력하면 오류 메시지 표시(S)");
		checkBoxDisplayErrorMsg.setBounds(new Rectangle(14, 11, 348, 18));
		checkBoxDisplayErrorMsg.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				checkBoxDisplayErrorMsg_actionPerformed(e);
			}
		});
		labelErroMsgInfo.setText("유효하지 않은 데이터를 입력하면 나타낼 오류 메시지");
		labelErroMsgInfo.setBounds(new Rectangle(15, 36, 367, 22));
		comboBoxStyle.setBounds(new Rectangle(23, 80, 88, 18));
		comboBoxStyle.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				comboBoxStyle_actionPerformed(e);
			}
		});
		textFieldErrorMsgTitle.setBorder(BorderFactory.createLoweredBevelBorder());
		textFieldErrorMsgTitle.setBounds(new Rectangle(123, 80, 250, 18));
		labelIcon.setBounds(new Rectangle(28, 109, 87, 49));
		labelStyle.setText("스타일(Y)");
		labelStyle.setBounds(new Rectangle(22, 62, 87, 16));
		labelErrorMsgTitle.setText("제목(T)");
		labelErrorMsgTitle.setBounds(new Rectangle(123, 61, 87, 16));
		labelErrorMsg.setText("오류 메시지(E)");
		labelErrorMsg.setBounds(new Rectangle(123, 105, 134, 16));
		scrollPaneErrorMsg.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPaneErrorMsg.setBounds(new Rectangle(123, 123, 250, 72));
		scrollPaneMsg.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPaneMsg.setBounds(new Rectangle(31, 118, 336, 76));
		labelSettingInfo.setText("유효성 조건");
		labelSettingInfo.setBounds(new Rectangle(12, 10, 165, 15));
		horizontalStrut11Left.setBounds(new Rectangle(52, 19, 11, 0));
		horizontalGlue.setBounds(new Rectangle(170, 19, 0, 0));
		panelButton.setLayout(null);
		horizontalStrut11Right.setBounds(new Rectangle(322, 19, 11, 0));
		horizontalStrut14.setBounds(new Rectangle(239, 19, 14, 0));
		getContentPane().setLayout(null);
		buttonDelete.setText("모두 지우기");
		buttonDelete.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				buttonDelete_actionPerformed(e);
			}
		});
		buttonDelete.setBounds(new Rectangle(12, 267, 88, 23));
		buttonOK.setBounds(new Rectangle(110, 267, 88, 23));
		buttonOK.setText("확인");
		buttonOK.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				buttonOK_actionPerformed(e);
			}
		});
		buttonCancel.setBounds(new Rectangle(208, 267, 88, 23));
		buttonCancel.setText("취소");
		buttonCancel.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				buttonCancel_actionPerformed(e);
			}
		});
		buttonHelp.setText("도움말(H)");
		buttonHelp.setMnemonic('H');
		buttonHelp.setBounds(new Rectangle(306, 267, 88, 23));
		buttonHelp.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				buttonHelp_actionPerformed(e);
			}
		});
		panelButton.add(horizontalStrut11Left, null);
		panelButton.add(horizontalGlue, null);
		jTabbedPane1.add(panelSetting, "설정");
		jTabbedPane1.add(panelMessage, "설명 메시지");
		jTabbedPane1.add(panelErrorMsg, "오류 메시지");
		jTabbedPane1.setBounds(new Rectangle(10, 10, 470, 250));
		panelButton.setBounds(new Rectangle(10, 10, 402, 42));
		getContentPane().add(jTabbedPane1, null);
		getContentPane().add(panelButton, null);
		panelButton.add(horizontalStrut14, null);
		panelSetting.add(checkBoxIgnoreBlank, null);
		panelSetting.add(checkBoxShowDropBox, null);
		panelSetting.add(secondExpressionField, null);
		panelSetting.add(firstExpressionField, null);
		panelSetting.add(comboRestricType, null);
		panelSetting.add(labelRestricValue, null);
		panelSetting.add(comboRestricValue, null);
		panelSetting.add(labelRestricType, null);
		panelSetting.add(labelSettingInfo, null);
		panelSetting.add(checkBoxApplyAll, null);
		panelSetting.add(labelMinValue, null);
		panelSetting.add(labelMaxValue, null);
		panelMessage.add(checkBoxDisplayMsg, null);
		panelMessage.add(labelMsgInfo, null);
		panelMessage.add(labelMsgTitle, null);
		panelMessage.add(textFieldMsgTitle, null);
		panelMessage.add(labelMsg, null);
		panelMessage.add(scrollPaneMsg, null);
		scrollPaneMsg.getViewport().add(textAreaMsg, null);
		panelErrorMsg.add(checkBoxDisplayErrorMsg, null);
		panelErrorMsg.add(labelErroMsgInfo, null);
		panelErrorMsg.add(labelErrorMsgTitle, null);
		panelErrorMsg.add(labelStyle, null);
		panelErrorMsg.add(comboBoxStyle, null);
		panelErrorMsg.add(textFieldErrorMsgTitle, null);
		panelErrorMsg.add(labelErrorMsg, null);
		panelErrorMsg.add(labelIcon, null);
		panelErrorMsg.add(scrollPaneErrorMsg, null);
		scrollPaneErrorMsg.getViewport().add(textAreaErrorMsg, null);
		panelButton.add(horizontalStrut11Right, null);
		getContentPane().add(buttonDelete, null);
		getContentPane().add(buttonOK, null);
		getContentPane().add(buttonCancel, null);
		getContentPane().add(buttonHelp, null);
		// Both bound fields are registered with referenceFieldManager, which initDialog later
		// switches into expression mode.
		referenceFieldManager.addReferenceField(firstExpressionField);
		referenceFieldManager.addReferenceField(secondExpressionField);		
	}
	
	/**
	 * Apply-all is cleared on every call and enabled only for an existing rule; null falls back to
	 * ValidateCheck.getDefault(). The rule's byte codes are used directly as combo indices, and
	 * setSelectedIndex rejects an index outside the list.
	 */
	public void initDialog(ValidateCheck validateCheck) {
		checkBoxApplyAll.setSelected(false);
		checkBoxApplyAll.setEnabled(validateCheck!=null);
		if (validateCheck==null)
			validateCheck = ValidateCheck.getDefault();
		byte restrictValue = validateCheck.getRestricValue();
		byte restrictType = validateCheck.getRestricType();		
		// Selecting an index fires the combo's action listener, which lays out the panel with
		// whatever type index is current at that moment; the explicit initSettingPanel call
		// further down settles the layout with both new indices.
		comboRestricValue.setSelectedIndex(restrictValue);
		comboRestricType.setSelectedIndex(restrictType);
		referenceFieldManager.setExpressionMode(true);
		// A bound is shown in one of four ways: empty when it is absent, prefixed with '=' when
		// its value type is 6 or 7, formatted as hh:mm:ss through Formats.applyFormat when the
		// restriction index is 5, and otherwise as its own toString.
		Expression exp = validateCheck.getFirstExpression();
		if (exp==null) firstExpressionField.setText("");
		else if (exp.value!=null) {
			if (exp.value.getValueType()==6||exp.value.getValueType()==7)
					firstExpressionField.setText(new StringBuffer("=").append(exp.toString()).toString());
			else {
				if(restrictValue==5)
					firstExpressionField.setText(Formats.applyFormat("hh:mm:ss", exp.value.toDateValue()).getText());
				else
					firstExpressionField.setText(exp.toString());
			}
		}else
			firstExpressionField.setText(exp.toString());
		// The second bound goes through the same four cases as the first.
		exp = validateCheck.getSecondExpression();
		if (exp==null) secondExpressionField.setText("");
		else if (exp.value!=null) {
			if (exp.value.getValueType()==6||exp.value.getValueType()==7)
					secondExpressionField.setText(new StringBuffer("=").append(exp.toString()).toString());
			else {
				if(restrictValue==5)
					secondExpressionField.setText(Formats.applyFormat("hh:mm:ss", exp.value.toDateValue()).getText());
				else
					secondExpressionField.setText(exp.toString());
			}
		}else
			secondExpressionField.setText(exp.toString());
		checkBoxIgnoreBlank.setSelected(validateCheck.isIgnoreBlank());
		checkBoxShowDropBox.setSelected(validateCheck.isShowDropBox());
		// Runs once both indices are known, so the labels and visibility match the restriction and
		// the comparison together.
		initSettingPanel(restrictValue,restrictType);
		checkBoxDisplayMsg.setSelected(validateCheck.isDisplayMsg());
		// setSelected fires no action event, so the enable helper is called by hand to sync the
		// message widgets with the restored flag; the error-message helper below is called for the
		// same reason.
		checkBoxDisplayMsg_actionPerformed(null);
		textFieldMsgTitle.setText(validateCheck.getExplainTitle());
		textAreaMsg.setText(validateCheck.getExplainMsg());
		checkBoxDisplayErrorMsg.setSelected(validateCheck.isDisplayErrorMsg());
		checkBoxDisplayErrorMsg_actionPerformed(null);
		textFieldErrorMsgTitle.setText(validateCheck.getErrorMsgTitle());
		textAreaErrorMsg.setText(validateCheck.getErrorMsg());
		byte style = validateCheck.getErrorMsgType();
		// The style code doubles as the combo index and picks the matching icon through
		// initErrorType.
		comboBoxStyle.setSelectedIndex(style);
		initErrorType(style);		
	}
	
	/**
	 * Restriction 0 disables the comparison combo and the blank box and hides both fields.
	 * Restrictions 3 and 7 disable the comparison combo and show one field labelled from the list
	 * or formula key. Restrictions 4 and 5 use the day and time labels; otherwise the second field
	 * appears only for comparisons 0 and 1. Example: restriction 1 with comparison 5 shows one
	 * field labelled from maxValue.
	 */
	private void initSettingPanel(byte restrictValue,byte restrictType) {
		comboRestricType.setEnabled(restrictValue!=0);
		checkBoxIgnoreBlank.setEnabled(restrictValue!=0);
		boolean isListORUser = restrictValue==3 ||
								restrictValue==7;
		checkBoxShowDropBox.setVisible(restrictValue==3);
		// Read before the list/formula branch disables the combo, so it reflects only whether the
		// restriction index is non-zero.
		boolean isEnable = comboRestricType.isEnabled();
		if (isListORUser) {			
			comboRestricType.setEnabled(false);
			String msg = "";
			if (restrictValue==3) 
				msg = bundle.getString("list");
			else
				msg = bundle.getString("formula");
			labelMinValue.setText(msg);
			labelMinValue.setVisible(true);
			firstExpressionField.setVisible(true);
			labelMaxValue.setVisible(false);
			secondExpressionField.setVisible(false);
		}else {
			labelMinValue.setText(bundle.getString("minValue"));
			labelMaxValue.setText(bundle.getString("maxValue"));
			if (restrictValue==4) {
				labelMinValue.setText(bundle.getString("dayMinValue"));
				labelMaxValue.setText(bundle.getString("dayMaxValue"));
			}
			if (restrictValue==5) {
				labelMinValue.setText(bundle.getString("timeMinValue"));
				labelMaxValue.setText(bundle.getString("timeMaxValue"));
			}
			if (isEnable) {
				labelMinValue.setVisible(true);				
				firstExpressionField.setVisible(true);
				// Comparisons 2 and 3 test against a single value; for 5 and 7 the first field
				// acts as an upper limit, so it takes the maxValue label.
				if (restrictType==2 || restrictType==3) {
					labelMinValue.setText(bundle.getString("value"));					
				}else if (restrictType==5 || restrictType==7) {
					labelMinValue.setText(bundle.getString("maxValue"));					
				}				
				// only the two range types use a second bound
				labelMaxValue.setVisible(restrictType<2);
				secondExpressionField.setVisible(restrictType<2);
			}else {
				// Restriction 0 accepts any value, so no bound is shown.
				labelMinValue.setVisible(false);
				firstExpressionField.setVisible(false);
				labelMaxValue.setVisible(false);
				secondExpressionField.setVisible(false);	
			}				
		}
	}
	
	/**
	 * Any code other than 0, 1 or 2 leaves icon null, which clears the label.
	 */
	private void initErrorType(byte style) {
		Icon icon = null;
		switch (style) {
			case 0 :
				icon = UIManager.getIcon("OptionPane.errorIcon");
				break;
			case 1 :
				icon = UIManager.getIcon("OptionPane.warningIcon");
				break;
			case 2 :
				icon = UIManager.getIcon("OptionPane.informationIcon");
				break;
		}
		labelIcon.setIcon(icon);
	}	
	
	/**
	 * Both combos rerun initSettingPanel with the current pair of indices, so changing either one
	 * lays out the settings tab again.
	 */
	void comboRestricValue_actionPerformed(ActionEvent e) {
		int value = comboRestricValue.getSelectedIndex();
		int type = comboRestricType.getSelectedIndex();
		initSettingPanel((byte)value,(byte)type);
	}

	void comboRestricType_actionPerformed(ActionEvent e) {
		int value = comboRestricValue.getSelectedIndex();
		int type = comboRestricType.getSelectedIndex();
		initSettingPanel((byte)value,(byte)type);
	}
	
	/**
	 * Ticking the box asks DataProcessor to change the selection by validation rule, and clearing
	 * it passes the stored selection to backupSelection. initDialog enables the box only when it
	 * is given an existing rule.
	 */
	void checkBoxApplyAll_actionPerformed(ActionEvent e) {
		boolean isApplyAll = checkBoxApplyAll.isSelected();
		if (isApplyAll) 
			DataProcessor.changeSelectionByValidateCheck();		 
		else 
			DataProcessor.backupSelection(selection);
	}	
	
	void comboBoxStyle_actionPerformed(ActionEvent e) {
		int style = comboBoxStyle.getSelectedIndex();
		initErrorType((byte)style);
	}
	
	/**
	 * With restriction index 0, only the message settings are copied into the fresh rule;
	 * otherwise the comparison, both bounds and the two check boxes are copied as well. Each
	 * bound's text goes through StringParser.scan: a scanned type of 7 is compiled into an
	 * Expression against the current workbook and sheet, and anything else is stored as the
	 * scanned value.
	 */
	private ValidateCheck getValidateCheck() {
		ValidateCheck newValidateCheck = new ValidateCheck();
		byte temp = (byte)comboRestricValue.getSelectedIndex();
		newValidateCheck.setRestricValue(temp);
		if (temp!=0) {
			// a list restriction always compares by equality
			if (temp==3) {
                temp = 2;
            }else {
            	temp = (byte)comboRestricType.getSelectedIndex();
            }                
			newValidateCheck.setRestricType(temp);
			String str = firstExpressionField.getText();
			ScannedValue sv = StringParser.scan(str);
			if (sv.getType()==7) {
				Expression exp = Expression.makeExpression(GarnoRia.getWorkBook(),GarnoRia.getCurrentSheet(),null,str);
				newValidateCheck.setFirstExpression(exp);
			} else  newValidateCheck.setFirstValue(sv.getValue());
			// The second field is read the same way whether or not it is currently visible.
			str = secondExpressionField.getText();
			sv = StringParser.scan(str);
			if (sv.getType()==7) {
				Expression exp = Expression.makeExpression(GarnoRia.getWorkBook(),GarnoRia.getCurrentSheet(),null,str);
				newValidateCheck.setSecondExpression(exp);
			} else  newValidateCheck.setSecondValue(sv.getValue());
			newValidateCheck.setIgnoreBlank(checkBoxIgnoreBlank.isSelected());
			newValidateCheck.setShowDropBox(checkBoxShowDropBox.isSelected());
		}
		newValidateCheck.setDisplayMsg(checkBoxDisplayMsg.isSelected());
		newValidateCheck.setExplainTitle(textFieldMsgTitle.getText());
		newValidateCheck.setExplainMsg(textAreaMsg.getText());
		newValidateCheck.setDisplayErrorMsg(checkBoxDisplayErrorMsg.isSelected());
		newValidateCheck.setErrorMsgTitle(textFieldErrorMsgTitle.getText());
		newValidateCheck.setErrorMsg(textAreaErrorMsg.getText());
		// The style combo index is stored as the error message type, matching the codes that
		// initErrorType maps to icons.
		newValidateCheck.setErrorMsgType((byte)comboBoxStyle.getSelectedIndex());
		return newValidateCheck;
	}
	
	/**
	 * Passing null resets every widget to ValidateCheck.getDefault() and disables apply-all.
	 */
	void buttonDelete_actionPerformed(ActionEvent e) {
		initDialog(null);
	}

	/**
	 * Only a rule that passes checkValidate reaches DataProcessor. On failure, checkValue has
	 * already shown its message and the dialog stays open; on success, focus goes back to the
	 * sheet's work area.
	 */
	void buttonOK_actionPerformed(ActionEvent e) {
		ValidateCheck validateCheck = getValidateCheck();
		if (!checkValidate(validateCheck)) return;
		DataProcessor.addValidateCheck(validateCheck);
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}

	void buttonCancel_actionPerformed(ActionEvent e) {
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}
		
	void buttonHelp_actionPerformed(ActionEvent e) {
		GarnoRiaDialogs.showHelp("validation.htm");
	}	
	
	/**
	 * The title and message widgets are enabled only while the box is ticked; initDialog calls
	 * this with null after restoring the flag.
	 */
	void checkBoxDisplayMsg_actionPerformed(ActionEvent e) {
		boolean isSelected = checkBoxDisplayMsg.isSelected();
		textFieldMsgTitle.setEnabled(isSelected);
		scrollPaneMsg.setEnabled(isSelected);
		textAreaMsg.setEnabled(isSelected);
	}
	
	/**
	 * Works like the input-message helper, and also enables the style combo and hides the icon
	 * while error messages are off.
	 */
	void checkBoxDisplayErrorMsg_actionPerformed(ActionEvent e) {
		boolean isSelected = checkBoxDisplayErrorMsg.isSelected();
		textFieldErrorMsgTitle.setEnabled(isSelected);
		scrollPaneErrorMsg.setEnabled(isSelected);
		textAreaErrorMsg.setEnabled(isSelected);
		comboBoxStyle.setEnabled(isSelected);
		labelIcon.setVisible(isSelected);
	}	
	
	/**
	 * Each DefaultComboBoxModel built from an array selects its first entry, so the earlier
	 * indices are lost and initDialog must run afterwards to restore them.
	 */
	public void setMenuText() {
		bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogValidateCheckBundle",MainResource.getLocale());
		restrictValueString = bundle.getStringArray("restrictValueString");
		restrictTypeString = bundle.getStringArray("restrictTypeString");		
		errorStyleString = bundle.getStringArray("errorStyleString");
		comboRestricValue.setModel(new DefaultComboBoxModel(restrictValueString));
		comboRestricType.setModel(new DefaultComboBoxModel(restrictTypeString));
		comboBoxStyle.setModel(new DefaultComboBoxModel(errorStyleString));
		buttonCancel.setText(bundle.getString("cancel"));
		buttonOK.setText(bundle.getString("ok"));
		buttonHelp.setText(bundle.getString("help"));
		checkBoxIgnoreBlank.setText(bundle.getString("ignoreBlank"));
		checkBoxShowDropBox.setText(bundle.getString("showDropBox"));
		labelRestricValue.setText(bundle.getString("restrictValue"));
		labelRestricType.setText(bundle.getString("restrictType"));
		labelMinValue.setText(bundle.getString("minValue"));
		labelMaxValue.setText(bundle.getString("maxValue"));
		checkBoxApplyAll.setText("변경 내용을 설정이 같은 모든 셀에 적용(P)");
		checkBoxApplyAll.setText(bundle.getString("applyAll"));
		checkBoxDisplayMsg.setText(bundle.getString("displayMsg"));
		labelMsgTitle.setText(bundle.getString("msgTitle"));
		labelMsg.setText(bundle.getString("labelMsg"));		
		labelMsgInfo.setText(bundle.getString("explainMsg"));
		checkBoxDisplayErrorMsg.setText(bundle.getString("displayErrorMsg"));
		labelErroMsgInfo.setText(bundle.getString("labelErroMsg"));
		labelStyle.setText(bundle.getString("errorStyle"));
		labelErrorMsgTitle.setText(bundle.getString("msgTitle"));
		labelErrorMsg.setText(bundle.getString("errorMsg"));
		labelSettingInfo.setText(bundle.getString("labelSettingInfo"));
		buttonDelete.setText(bundle.getString("buttonDelete"));
		// Tab titles are set by index, in the order jbInit added the tabs: settings, input
		// message, error message.
		jTabbedPane1.setTitleAt(0,bundle.getString("settingTab"));
		jTabbedPane1.setTitleAt(1,bundle.getString("explainTab"));
		jTabbedPane1.setTitleAt(2,bundle.getString("errorTab"));
		setTitle(bundle.getString("title"));
	}
	
	/**
	 * Accepts any rule with restriction index 0. Comparisons 0 and 1 check both bounds and their
	 * order, comparisons 2 to 7 check only the first bound, and any other comparison code passes
	 * unchecked.
	 */
	private boolean checkValidate(ValidateCheck validateCheck) {
		byte restrictValue = validateCheck.getRestricValue();
		if (restrictValue==0) return true;
		byte restrictType = validateCheck.getRestricType();
		boolean check = true;
		switch (restrictType) {
			case 0 :
			case 1 :
				check = checkValue(restrictValue,validateCheck.getFirstExpression(),
										 validateCheck.getSecondExpression());
				break;
			case 2 :	case 3 : 
			case 4 :	case 5 :
			case 6 : case 7 : 
				check = checkValue(restrictValue,validateCheck.getFirstExpression());
		}
		return check;
	}
	
	/**
	 * Checks the first bound, then the second, then the pair, and stops at the first failure after
	 * showing the bundle message. Codes 1 to 4 map to the keys error1 to error4, and a pair result
	 * of 5 maps to error5. Example: bounds of type 19 with values 10 and 5 under restriction 1
	 * pass both single checks, then the pair check returns 5 and error5 is shown.
	 */
	private boolean checkValue(byte valueType,Expression exp1, Expression exp2) {		
		String errorMsg = "";
		int error = 0;
		error = checkErrorType(valueType,exp1);
		if (error != 0) {
			switch (error) {
				case 1 : 
					errorMsg = bundle.getString("error1");
					break;
				case 2 :
					errorMsg = bundle.getString("error2");
					break;
				case 3 :
					errorMsg = bundle.getString("error3");
					break;
				case 4 :
					errorMsg = bundle.getString("error4");
					break;
			}
			Message.show(errorMsg);
			return false;
		}
		error = checkErrorType(valueType,exp2);
		if (error != 0) {
			switch (error) {
				case 1 : 
					errorMsg = bundle.getString("error1");
					break;
				case 2 :
					errorMsg = bundle.getString("error2");
					break;
				case 3 :
					errorMsg = bundle.getString("error3");
					break;
				case 4 :
					errorMsg = bundle.getString("error4");
					break;
			}
			Message.show(errorMsg);
			return false;
		}
		error = checkErrortype(valueType,exp1,exp2);
		if (error==5) {
			Message.show(bundle.getString("error5"));
			return false;
		}
		return true;
	}	
	
	/**
	 * Compares the bounds only when both expressions have type 19, the restriction index is 1, 2,
	 * 4, 5 or 6, and both value types are 0 or 1; in that case it returns 5 if the first number
	 * exceeds the second. Every other case, a null bound included, returns 1, which checkValue
	 * ignores because it reacts only to 5.
	 */
	public int checkErrortype(byte valueType,Expression exp1, Expression exp2) {
		if (exp1==null||exp2==null) return 1;
		int error = 0;
		if (exp1.type==19 
			&& exp2.type==19) {
			switch (valueType) {
				case 1:	case 2: 
				case 4 : case 5 : 
				case 6 :
					double num1 = 0;
					double num2 = 0;
					num1 = exp1.value.toNumber();
					num2 = exp2.value.toNumber();
					int type1 = exp1.value.getValueType();
					int type2 = exp2.value.getValueType();
					// both bounds numeric: the lower bound must not exceed the upper one
					if ((type1==0||type1==1)
							&&(type2==0||type2==1)) {
							if (num1>num2) return 5;
					}
					break;		
			}
			return 1;
		}
		return 1;
	}
	
	/**
	 * Single-bound variant for comparisons 2 to 7; it maps codes the same way except that code 1
	 * shows the error1-1 key.
	 */
	private boolean checkValue(byte valueType,Expression exp1) {		
		String errorMsg = "";
		int error = 0;
		error = checkErrorType(valueType,exp1);
		if (error != 0) {
			switch (error) {
				case 1 : 
					errorMsg = bundle.getString("error1-1");
					break;
				case 2 :
					errorMsg = bundle.getString("error2");
					break;
				case 3 :
					errorMsg = bundle.getString("error3");
					break;
				case 4 :
					errorMsg = bundle.getString("error4");
					break;
			}
			Message.show(errorMsg);
			return false;
		}
		return true;
	}	
	
	/**
	 * Returns 0 for an acceptable bound and 1 for a null one. For a type-19 expression under
	 * restriction 1, 2, 4, 5 or 6, value type 5 gives 1 and any value type other than 0, 1 or 6
	 * gives 2. Restriction indices not listed in either switch always pass.
	 */
	private int checkErrorType(byte valueType,Expression exp1) {
		if (exp1==null) return 1;
		int error = 0;
		if (exp1.type==19) {
			switch (valueType) {
				case 1:	case 2: 
				case 4 : case 5 : 
				case 6 :
					Value value = exp1.value;
					int type = value.getValueType();
					if (type==5) {
						error = 1;
						break;
					}
					if (!(type==0||type==1||type==6))
						error = 2;
					break;
				// A value of type 7 is cast to RangeReference, and it is rejected with 3 only when
				// it is wider and taller than one cell: A1:A5 passes, A1:B5 gives 3. A value of
				// type 5 also gives 3.
				case 3 :
					value = exp1.value;
					type = value.getValueType();
					if (type==7) {
						RangeReference range = (RangeReference)value;
						if (range.getWidth()>1&&range.getHeight()>1)
							error = 3;
					} else if (type==5) error =3;
					break;
			}
		} else {
			switch (valueType) {
				case 3 :
					Selections selections = new Selections();
					exp1.selectionCollector(selections);
					Selection selection = selections.getSelection();
					if (selection.size()<1)
						error = 3;
					else if (selection.size()>1)
						error = 4;
					else {
						SelectedRange sr = selection.getSelectedRange(0);
						if (sr.getWidth()>1&&sr.getHeight()>1)
							error = 3;
					}		
			}
		}
		return error;
	}		
	
	/**
	 * Presses whose source is a text area are skipped, so Enter in the message areas is left to
	 * the text area. In normal mode, Escape closes the dialog, and Enter acts only on a focused
	 * button: OK and Help are clicked, Cancel closes, and Delete resets only while enabled.
	 * Outside normal mode, either key calls setDialogMode(true) instead.
	 */
	void this_keyPressed(KeyEvent e) {
		char keyChar = e.getKeyChar();
		if (e.getSource() instanceof JTextArea) return;
		// The key char is compared with VK constants, which works because the Enter and Escape
		// characters share their codes, 10 and 27.
		if (keyChar==KeyEvent.VK_ENTER||keyChar==KeyEvent.VK_ESCAPE) {
			if (isNormalMode()){
				if (keyChar==KeyEvent.VK_ENTER) {
					if (e.getSource() instanceof TCButton) {
						TCButton btn = (TCButton)e.getSource();
						// Cancel is handled by disposing directly, with the same focus return as
						// buttonCancel_actionPerformed.
						if (btn.equals(buttonOK))
							buttonOK.doClick();
						else if (btn.equals(buttonCancel)) {
							dispose();
							GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
						} else if (btn.equals(buttonDelete)&&buttonDelete.isEnabled()) 
							buttonDelete_actionPerformed(null);
						else if (btn.equals(buttonHelp))
							buttonHelp.doClick();
					}	
				} else if (keyChar==KeyEvent.VK_ESCAPE) {
					dispose();
					GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
				}
			} else setDialogMode(true);				
		}		
	}

	void firstExpressionField_actionPerformed(ActionEvent e) {
	}
}
