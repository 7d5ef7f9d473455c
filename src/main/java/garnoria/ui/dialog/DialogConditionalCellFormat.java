/*
 * Edits up to three conditions of a conditional cell format in a non-modal dialog and applies the
 * result through FormatProcessor. initDialog fills and shows one ConditionalFormatPanel per
 * condition and hides the rest, and resizeDialog then stacks the visible panels and sizes the
 * window to fit. Add reveals the next hidden panel, and Delete removes conditions through a modal
 * checkbox dialog, shifting later panels up. On OK the visible panels are collected into a new
 * ConditionalCellFormat and each expression's reference is checked against currentSheet. The
 * format is then applied, or an error message is shown. The nested DialogDeleteCondition is reused
 * between Delete clicks and reports its choices through isOK and three checkbox getters.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import garnoria.CellReference;
import garnoria.Condition;
import garnoria.ConditionalCellFormat;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.process.FormatProcessor;
import garnoria.ui.ConditionalFormatPanel;

import org.openjoffice.util.ResourceBundle;

public class DialogConditionalCellFormat extends RDialog implements TDialog {
    JPanel panelMain = new JPanel();
    JPanel panelButtons = new JPanel();
    TCButton buttonCancel = new TCButton();
    TCButton buttonOK = new TCButton();
    TCButton buttonDelete = new TCButton();
    TCButton buttonAdd = new TCButton();
    TCButton buttonHelp = new TCButton();
    ConditionalFormatPanel conditionalFormatPanel1 =
        new ConditionalFormatPanel();
    ConditionalFormatPanel conditionalFormatPanel2 =
        new ConditionalFormatPanel();
    ConditionalFormatPanel conditionalFormatPanel3 =
        new ConditionalFormatPanel();

    /**
     * Aliases the three named panels so indexed loops and code using the named fields act on the
     * same objects; its length must equal CONDTION_COUNT, since every loop here indexes it up to
     * that count.
     */
    ConditionalFormatPanel[] conditionalFormatPanel =
        {conditionalFormatPanel1, conditionalFormatPanel2, conditionalFormatPanel3};

    ConditionalCellFormat conditionalCellFormat;

    JPanel panelCondtions = new JPanel();

    /**
     * Set to true at the start of every OK click, before any validation, and to false on Cancel.
     */
    public boolean isOK = false;
    public final int CONDTION_COUNT = 3;

    private DialogDeleteCondition deleteDlg;
    /**
     * The sheet the dialog works on; getErrorType compares reference sheets with it by identity.
     */
    private Sheet currentSheet = null;

    public DialogConditionalCellFormat(JBoolean jbool, ConditionalCellFormat ccf, Sheet currentSheet) {
        super(  GarnoRia.getGarnoRia().frame,  false);

        this.currentSheet = currentSheet;

        // Any exception from building the controls is swallowed, so construction goes on with
        // whatever jbInit finished.
        try {
            jbInit();
        }
        catch (Exception ex) {
        }

        // This fixed size lasts only until initDialog, which ends in resizeDialog and replaces it
        // with a size computed from the visible panels.
        setSize(750, 350);
        setResizable( false);
        initDialog(ccf);
        GarnoRia.getGarnoRia();
		setLocationRelativeTo(GarnoRia.frame);
        addFocusListeners();
        setExpressionMode(true);
    }

    //-----------------------------------------------------------------------------
    // for TDialog interface

    /**
     * 해당 Dialog상태를 초기화하고 화면에 보여준다.
     * @param args args[1]은 ConditionalCellFormat 값이며 null일 수 있다.
     */
    public void call(Object[] args) {
        // Labels are reloaded before the panels are filled, so each reopening picks up the current
        // locale.
        conditionalFormatPanel1.setChangeMenu();
        conditionalFormatPanel2.setChangeMenu();
        conditionalFormatPanel3.setChangeMenu();
        this.setChangeMenu();

		// Only args[1] is read; null there resets the panels as described in initDialog.
		initDialog((ConditionalCellFormat)args[1]);
        this.setVisible(true);
    }

    public void visible() {
        this.setVisible(true);
    }
	//-----------------------------------------------------------------------------

     void jbInit() throws Exception {
        // Each panel is given its owning dialog and this name before listeners and layout are set
        // up.
        conditionalFormatPanel1.setParentDialog(this, "DialogConditionalCellFormat");
        conditionalFormatPanel2.setParentDialog(this, "DialogConditionalCellFormat");
        conditionalFormatPanel3.setParentDialog(this, "DialogConditionalCellFormat");

        // All containers use null layouts, so these bounds alone place the buttons: Add at x 110,
        // Delete 210, OK 310, Cancel 410 and Help 510, each 90 by 20; the order of the add calls
        // below does not affect placement.
        buttonDelete.setBounds(new Rectangle(210, 2, 90, 20));

        buttonDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonDelete_actionPerformed(e);
            }
        });
        buttonAdd.setBounds(new Rectangle(110, 2, 90, 20));
        buttonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonAdd_actionPerformed(e);
            }
        });
        buttonCancel.setBounds(new Rectangle(410, 2, 90, 20));
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonCancel_actionPerformed(e);
            }
        });
        buttonOK.setBounds(new Rectangle(310, 2, 90, 20));
        buttonOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonOK_actionPerformed(e);
            }
        });
        buttonHelp.setText(ResourceBundle.getBundle("garnoria/bundle/DialogConditionalCellFormatBundle", MainResource.getLocale()).getString("help"));
        buttonHelp.setMnemonic('H');
        buttonHelp.setBounds(new Rectangle(510, 2, 90, 20));
        buttonHelp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonHelp_actionPerformed(e);
            }
        });

        // Key presses on the dialog go to this_keyPressed, which maps Enter and Escape to button
        // clicks.
        this.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });
        // Only initial bounds; resizeDialog later resets panelMain's size from the visible panels.
        panelMain.setBounds(new Rectangle(0, 0, 400, 300));
        panelButtons.add(buttonCancel, null);
        panelButtons.add(buttonAdd, null);
        panelButtons.add(buttonDelete, null);
        panelButtons.add(buttonOK, null);
        panelButtons.add(buttonHelp, null);
        panelMain.setLayout(null);
        panelButtons.setLayout(null);
        buttonDelete.setMargin(new Insets(2, 7, 2, 7));
        buttonDelete.setMnemonic('D');
        buttonAdd.setMargin(new Insets(2, 7, 2, 7));
        buttonAdd.setMnemonic('A');
        panelCondtions.setLayout(null);

        getContentPane().add(panelMain, null);

        panelMain.add(panelCondtions, null);
        panelCondtions.add(conditionalFormatPanel1, null);
        panelCondtions.add(conditionalFormatPanel2, null);
        panelCondtions.add(conditionalFormatPanel3, null);
        panelMain.add(panelButtons, null);


        // Sets the titles and button texts, overwriting the Help text set above with the same
        // bundle key.
        setChangeMenu();

        // 셀 참조 입력을 위해 각 패널의 수식 필드를 등록함
        referenceFieldManager.addReferenceField(conditionalFormatPanel1.firstExpressionField);
        referenceFieldManager.addReferenceField(conditionalFormatPanel1.secondExpressionField);
        referenceFieldManager.addReferenceField(conditionalFormatPanel2.firstExpressionField);
        referenceFieldManager.addReferenceField(conditionalFormatPanel2.secondExpressionField);
        referenceFieldManager.addReferenceField(conditionalFormatPanel3.firstExpressionField);
        referenceFieldManager.addReferenceField(conditionalFormatPanel3.secondExpressionField);
		this.getContentPane().setLayout(null);
    }

	/**
	 * Reads the bundle for the locale current at each call, so calling it again relabels the three
	 * panel titles, the five buttons and the window title.
	 */
	void setChangeMenu() {
		java.util.ResourceBundle res = ResourceBundle.getBundle("garnoria/bundle/DialogConditionalCellFormatBundle", MainResource.getLocale());
		conditionalFormatPanel1.setTitle(res.getString("conditionalFormatPanel1"));
		conditionalFormatPanel2.setTitle(res.getString("conditionalFormatPanel2"));
		conditionalFormatPanel3.setTitle(res.getString("conditionalFormatPanel3"));
		buttonAdd.setText(res.getString("buttonAdd"));
		buttonDelete.setText(res.getString("buttonDelete"));
		buttonOK.setText(res.getString("buttonOK"));
		buttonCancel.setText(res.getString("buttonCancel"));
		buttonHelp.setText(res.getString("help"));
		setTitle(res.getString("title"));
	}

    /**
     * 조건부 서식의 컨트롤 값을 설정한다.
     * @param condition ConditionalCellFormat 현재 셀의 조건부서식 기본값을 설정한다.
     */
    public void setCondition(ConditionalCellFormat condition) {
        // The format is kept in conditionalCellFormat; the controls themselves are filled only by
        // initDialog.
        conditionalCellFormat = condition;
        initDialog(condition);
    }
    /**
     * 조건부 서식의 컨트롤을 초기화한다.
     */
    public void initDialog(ConditionalCellFormat condition) {
        // Add ends up enabled only when fewer than CONDTION_COUNT panels are in use.
        boolean addEnable = false;
        Condition con;
        if (condition != null) {
            // setCondition
            final int conditionSize = condition.getSize();
            // getSize() must not exceed CONDTION_COUNT, or indexing the panel array throws
            // ArrayIndexOutOfBoundsException. Example: a format with two conditions fills and
            // shows panels 0 and 1, then the second loop clears and hides panel 2 and enables Add;
            // a size of zero hides all three panels.
            for (int i = 0; i < conditionSize; i++) {
                con = condition.getCondition(i);
                this.conditionalFormatPanel[i].setCondition(con);
                this.conditionalFormatPanel[i].setVisible(true);
            }
            for (int i = conditionSize; i < CONDTION_COUNT; i++) {
                addEnable = true;
                this.conditionalFormatPanel[i].setCondition(null);
                this.conditionalFormatPanel[i].setVisible(false);
            }
        } else {
            // init
            this.conditionalFormatPanel1.setCondition(null);
            // With no format, all three panels are cleared and the second and third are hidden,
            // while conditionalFormatPanel1 keeps whatever visibility it had.
            this.conditionalFormatPanel2.setCondition(null);
            this.conditionalFormatPanel3.setCondition(null);
            this.conditionalFormatPanel2.setVisible(false);
            this.conditionalFormatPanel3.setVisible(false);
            addEnable = true;
        }
        this.buttonAdd.setEnabled(addEnable);
        // Runs last because the layout depends on the visibility just set.
        resizeDialog();
    }


    /**
     * 보이는 조건 패널에 따라서 컨트롤의 크기를 재 설정한다.
     */
    private void resizeDialog() {
        // The first panel's preferred size is applied to all three. Example: with a preferred
        // height of 100 and two visible panels, sumY becomes 206, the button strip sits at y 214,
        // and the window ends up 271 pixels high and the preferred width plus 25 wide.
        int sumY = 0;

        Dimension dim = conditionalFormatPanel1.getPreferredSize();

        ConditionalFormatPanel condFormatPanel;
        for (int i = 0; i < CONDTION_COUNT; i++) {
            condFormatPanel = conditionalFormatPanel[i];
            if (condFormatPanel.isVisible()) {
                // Each visible panel gets 3 extra pixels of height, and hidden panels take no
                // space, so the shown ones close up without gaps.
                condFormatPanel.setBounds(new Rectangle(0, sumY, dim.width, dim.height + 3));
                sumY += dim.height + 3;
            }
        }
        this.panelCondtions.setBounds(new Rectangle(10, 5, dim.width, sumY));
        // Buttons sit 8 pixels below the last visible panel; the 40 added next is the strip
        // height, and the window adds 25 pixels of height and 25 of width around the content.
        this.panelButtons.setBounds(new Rectangle(0, sumY + 8, dim.width + 10, 40));
        sumY += 40;
        panelMain.setSize(dim.width + 10, sumY);
        this.setSize(dim.width + 15 + 10, sumY + 25);
    }

    //-----------------------------------------------------------------------------
    // 셀 레퍼런스 입력시 유효성 검사

	private int getErrorType(Expression exp) {
		// Returns 0 for a null or accepted expression, 1 for expression type 20, and for type 19
		// inspects the reference value for codes 2 or 3; buttonOK maps the largest code found to
		// the CONDITIONAL_CELLFORMAT1 to 3 messages.
		int errorType = 0;

		if (exp != null) {
			byte type = exp.type;
			if (type == 20)
				errorType = 1;

			if (type == 19) {
				Value value = exp.value;
				Sheet sheet;

				// Value type 7 is handled as a RangeReference and 6 as a CellReference, matching
				// the casts; any other value type leaves the code at 0.
				if (value.valueType == 7) {
					RangeReference rangeRefer = (RangeReference)value;
					sheet = rangeRefer.getSheet();

					// The sheet check runs first, so a multi-cell range on another sheet gives 3,
					// not 2; a range on currentSheet gives 2 unless it is exactly one cell wide
					// and one high.
					if (sheet != currentSheet)
						errorType = 3;

					else if (rangeRefer.getWidth() != 1 || rangeRefer.getHeight() != 1)
						errorType = 2;
				}

				else if (value.valueType == 6) {
					CellReference cellRefer = (CellReference)value;

					// A cell reference gives 3 if it carries a sheet tag or if either its start or
					// end sheet is not currentSheet.
					if (cellRefer.isSheetTag || cellRefer.getStartSheet() != currentSheet || cellRefer.getEndSheet() != currentSheet)
						errorType = 3;
				}
			}
		}

		return errorType;
	}

    /**
     * 다이얼로그창 에서 입력 받은 조건부서식의 해당 속성을 설정한다.
     * @param e ActionEvent
     */
    void buttonOK_actionPerformed(ActionEvent e) {
        // Because this is set before any check, isOK stays true even when validation below fails
        // and the dialog stays open.
        isOK = true;
        ConditionalFormatPanel condFormatPanel;
        boolean isCorrect = true;
        // The first visible panel whose isCorrect() is false stops the loop; hidden panels are
        // never checked, and this case ends in the CANNOT_FIND_VALUE message.
        for (int i = 0; i < CONDTION_COUNT; i++) {
            condFormatPanel = conditionalFormatPanel[i];
            if (condFormatPanel.isVisible() && !condFormatPanel.isCorrect()) {
                isCorrect = false;
                break;
            }
        }
        String message = "";
        if (isCorrect) {
            ConditionalCellFormat ccf = getConditionalCellFormat();
            // getConditionalCellFormat gives null when no collected panel produced a condition;
            // this path and the apply path below both repaint the range, close the dialog and
            // return focus to the sheet work area.
            if (ccf == null) {
                // 설정된 조건이 없으면 조건부 서식을 해제한다.
                FormatProcessor.setCellFormat(ccf);
                FormatProcessor.afterSetting(RepaintInfo.RANGE);
                dispose();
                GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
            } else {
                final int size = ccf.getSize();
                Condition con;
                int errorType1 = 0; //조건부서식 1,2,3 조건에 대한 Error Type 값.
                int errorType2 = 0;

                // First and second expressions are scored separately across all conditions,
                // keeping the highest code for each; a null condition slot is skipped. Example: a
                // first expression scoring 2 in condition 1 and a second expression scoring 3 in
                // condition 2 give errorType1 2 and errorType2 3.
                for (int i = 0; i < size; i++) {
			        con = ccf.getCondition(i);

                    if (con != null) {
			        	errorType1 = Math.max(errorType1, getErrorType(con.getFirstExpression()));
			        	errorType2 = Math.max(errorType2, getErrorType(con.getSecondExpression()));
			        }
			    }

			    if (errorType1 == 0 && errorType2 == 0) {
			    	FormatProcessor.setCellFormat(ccf);
                	FormatProcessor.afterSetting(RepaintInfo.RANGE);
        	        dispose();
    	            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    	        }

                else {
                	// 더 큰 에러 유형의 메시지를 표시한다.
                	if (errorType1 < errorType2) {
                		// In the example above the swap leaves errorType1 at 3, so the
                		// CONDITIONAL_CELLFORMAT3 message is shown and the dialog stays open for
                		// correction.
                		int temp = errorType1;
                		errorType1 = errorType2;
                		errorType2 = temp;
                	}

                    java.util.ResourceBundle res = ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", MainResource.getLocale());
                    switch (errorType1) {
                    	case 1:	message = res.getString("CONDITIONAL_CELLFORMAT1"); break;
                    	case 2:	message = res.getString("CONDITIONAL_CELLFORMAT2"); break;
						case 3:	message = res.getString("CONDITIONAL_CELLFORMAT3");
                    }

                    Message.show(message);
                }
            }
        } else {
            // Nothing is applied and the dialog stays open.
            Message.show(Message.CANNOT_FIND_VALUE);
        }
    }



    /**
     * Discards the edits without touching the sheet and returns keyboard focus to the work area.
     */
    void buttonCancel_actionPerformed(ActionEvent e) {
        isOK = false;
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }

    /**
     * 조건을 삭제할 다이얼로그를 화면에 출력하기위한 버튼이다.
     * @param e ActionEvent
     */
    void buttonDelete_actionPerformed(ActionEvent e) {
        // Created once and reused, which is why its initDialog is called before every showing to
        // reset the checkboxes and isOK.
        if (this.deleteDlg == null) {
            deleteDlg =
                new DialogDeleteCondition(this, this);
        }
        this.deleteDlg.initDialog();
        // The delete dialog is modal, so show() blocks until OK or Cancel disposes it, and isOK is
        // read only after it closes.
        this.deleteDlg.show();

        if (this.deleteDlg.isOK) {
            // condition 3부터 삭제하도록 한다.
            if (this.deleteDlg.isCheckCondition3()) {
                this.conditionalFormatPanel[2].initControl(null);
                this.conditionalFormatPanel[2].setVisible(false);
            }
            // Handling the last slot first keeps each checkbox on the condition it named: if slot
            // 1 were handled first, condition 2 would move into it and the second checkbox would
            // then act on the old condition 3.
            if (this.deleteDlg.isCheckCondition2()) {
                // If the third panel is still shown, its contents move up into the second and the
                // third is cleared and hidden, so the visible panels stay contiguous from the top.
                if (this.conditionalFormatPanel[2].isVisible()) {
                    this.conditionalFormatPanel[1].applyPanel(this.conditionalFormatPanel[2]);
                    this.conditionalFormatPanel[2].initControl(null);
                    this.conditionalFormatPanel[2].setVisible(false);
                } else {
                    this.conditionalFormatPanel[1].initControl(null);
                    this.conditionalFormatPanel[1].setVisible(false);
                }
            }

            // Delete never hides the first panel: later panels shift up by one, and a lone first
            // panel is only cleared. Example: deleting conditions 1 and 3 of three hides the third
            // panel, copies the second into the first and hides the second, leaving only the old
            // condition 2.
            if (this.deleteDlg.isCheckCondition1()) {
                if (this.conditionalFormatPanel[1].isVisible()) {
                    this.conditionalFormatPanel[0].applyPanel(this.conditionalFormatPanel[1]);
                    if (this.conditionalFormatPanel[2].isVisible()) {
                        this.conditionalFormatPanel[1].applyPanel(this.conditionalFormatPanel[2]);
                        this.conditionalFormatPanel[2].initControl(null);
                        this.conditionalFormatPanel[2].setVisible(false);
                    } else {
                        this.conditionalFormatPanel[1].initControl(null);
                        this.conditionalFormatPanel[1].setVisible(false);
                    }
                } else {
                    this.conditionalFormatPanel[0].initControl(null);
                }
            }
            // 남은 조건에 따라서 추가 버튼과 크기를 갱신
            buttonAdd.setEnabled(!this.conditionalFormatPanel[1].isVisible() || !this.conditionalFormatPanel[2].isVisible());
            // Add is re-enabled above whenever the second or third panel is hidden; resizing
            // closes the space the hidden panels left.
            resizeDialog();
        }
    }


    /**
     * 숨겨진 다음 조건 패널을 보이게 한다.
     * @param e ActionEvent
     */
    void buttonAdd_actionPerformed(ActionEvent e) {
        // The search starts at index 1, so a hidden first panel is never revealed here.
        int i = 1;
        for (; i < CONDTION_COUNT; i++) {
            if (!this.conditionalFormatPanel[i].isVisible()) {
                this.conditionalFormatPanel[i].setChangeMenu();
                this.conditionalFormatPanel[i].setVisible(true);
                resizeDialog();
                // The extra increment makes i the index after the panel just shown, which drives
                // the enable check below. Example: with only the first panel shown, the second is
                // revealed, i becomes 2 and Add stays enabled; revealing the third makes i 3 and
                // disables it, as does a loop that finds no hidden panel.
                i++;
                break;
            }
        }
        buttonAdd.setEnabled(i < CONDTION_COUNT);
    }


    /**
     * Collects the conditions of the first getConditionSize() panels into a new format, keeping
     * null slots; it returns null when that size is zero or every collected panel gave no
     * condition, which buttonOK treats as removing the format.
     */
    public ConditionalCellFormat getConditionalCellFormat() {
        Condition con;
        final int size = getConditionSize();
        ConditionalCellFormat ccf = new ConditionalCellFormat(size);
        boolean isNotNull = false;
        for (int i = 0; i < size; i++) {
            con = this.conditionalFormatPanel[i].getCondition();
            ccf.setCondition(con, i);
            if( con != null ){ isNotNull = true; }
        }
        return isNotNull ? ccf : null;
    }




    /**
     * Counts visible panels and finds one past the highest panel, visible or not, whose
     * isCorrect() is true, then takes the smaller value. Example: two visible panels with only the
     * first correct and a hidden, incorrect third give sum 2 and enableIndex 1, so one condition
     * is collected.
     */
    private int getConditionSize() {
        int sum = 0;
        int enableIndex = 0;
        for (int i = 0; i < CONDTION_COUNT; i++) {
            if (this.conditionalFormatPanel[i].isVisible()) {
                sum++;
            }
            if (this.conditionalFormatPanel[i].isCorrect()) {
                enableIndex = i + 1;
            }
        }
        return Math.min(sum, enableIndex);
    }



    // ---------------------------------------------------------------
    public static class DialogDeleteCondition extends javax.swing.JDialog {

        JPanel panel1;

        JLabel labelInfo;
        JCheckBox checkBoxCondition1;
        JCheckBox checkBoxCondition2;
        JCheckBox checkBoxCondition3;
        TCButton buttonOK;
        TCButton buttonCancel;

        /**
         * True only if OK was clicked since the last initDialog; the outer dialog reads it with
         * the checkbox getters once the modal show returns.
         */
        public boolean isOK;
        final DialogConditionalCellFormat parentDialog;

        public DialogDeleteCondition(final DialogConditionalCellFormat parentDialog,
                                    Dialog parent,
                                    String title,
                                    boolean modal) {
            super(parent, title, modal);
            this.parentDialog = parentDialog;
            panel1 = new JPanel();
            labelInfo = new JLabel();
            checkBoxCondition1 = new JCheckBox();
            checkBoxCondition2 = new JCheckBox();
            checkBoxCondition3 = new JCheckBox();
            buttonOK = new TCButton();
            buttonCancel = new TCButton();
            isOK = false;

            // Exceptions from laying out the controls are swallowed here too, so the dialog still
            // gets its size and position.
            try {
                jbInit();
            }
            catch (Exception ex) {
            }

            this.setSize(224, 160);
            this.setLocationRelativeTo(parent);
            this.setResizable(false);
        }

        public DialogDeleteCondition(final DialogConditionalCellFormat parentDialog, JDialog dialog) {
            // Used by the outer dialog, which passes itself as both stored parent and owner, and
            // makes the dialog modal; setChangeCell replaces this fixed title from the bundle on
            // every initDialog.
            this(parentDialog, dialog,"조건부 서식 삭제", true);
        }

        /**
         * Needed before every showing because the instance is reused: it clears the three
         * checkboxes and isOK and reloads the labels for the current locale.
         */
        public void initDialog() {
            checkBoxCondition1.setSelected(false);
            checkBoxCondition2.setSelected(false);
            checkBoxCondition3.setSelected(false);
            setChangeCell();
            this.isOK = false;
        }

        /**
         * Null layout with absolute bounds: the three checkboxes are stacked 22 pixels apart under
         * the label, with OK and Cancel side by side below, inside the 224 by 160 window.
         */
        void jbInit() throws Exception {
            panel1.setLayout(null);

            labelInfo.setBounds(new Rectangle(15, 7, 210, 16));
            checkBoxCondition1.setBounds(new Rectangle(19, 30, 90, 20));
            checkBoxCondition2.setBounds(new Rectangle(19, 52, 90, 20));
            checkBoxCondition3.setBounds(new Rectangle(19, 74, 90, 20));
            buttonOK.setBounds(new Rectangle(15, 101, 90, 20));
            buttonOK.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    buttonOK_actionPerformed(e);
                }
            });
            buttonCancel.setBounds(new Rectangle(113, 101, 90, 20));
            buttonCancel.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    buttonCancel_actionPerformed(e);
                }
            });

            getContentPane().add(panel1);
            panel1.add(labelInfo, null);
            panel1.add(checkBoxCondition1, null);
            panel1.add(checkBoxCondition2, null);
            panel1.add(checkBoxCondition3, null);
            panel1.add(buttonOK, null);
            panel1.add(buttonCancel, null);
        }

        public void setChangeCell(){
            java.util.ResourceBundle res = ResourceBundle.getBundle("garnoria/bundle/DialogConditionalCellFormatBundle", MainResource.getLocale());

            this.setTitle(res.getString("title2"));
            labelInfo.setText(res.getString("labelInfo2"));
            checkBoxCondition1.setText(res.getString("conditionalFormatPanel1"));
            checkBoxCondition2.setText(res.getString("conditionalFormatPanel2"));
            checkBoxCondition3.setText(res.getString("conditionalFormatPanel3"));
            buttonCancel.setText(res.getString("buttonCancel"));
            buttonOK.setText(res.getString("buttonOK"));
        }

        /**
         * Disposing ends the modal show in buttonDelete_actionPerformed, which then reads isOK and
         * the checkboxes.
         */
        void buttonOK_actionPerformed(ActionEvent e) {
            isOK = true;
            this.dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        }

        void buttonCancel_actionPerformed(ActionEvent e) {
            isOK = false;
            this.dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        }

        /**
         * Each getter returns the checkbox state as left when the dialog closed, even after
         * Cancel; the outer dialog reads them only when isOK is true.
         */
        public boolean isCheckCondition1() {
            return checkBoxCondition1.isSelected();
        }
        public boolean isCheckCondition2() {
            return checkBoxCondition2.isSelected();
        }
        public boolean isCheckCondition3() {
            return checkBoxCondition3.isSelected();
        }
        // End of class DialogConditionalCellFormat.DialogDeleteCondition
    }


    /**
     * 다이얼로그를 화면에 보여준다.
     * @param text
    */
    public void syncToModaless(String text){
        // The text argument is ignored; this only shows the dialog again.
        visible();
    }


    void this_keyPressed(KeyEvent e) {

        char keychar = e.getKeyChar();


        if (keychar == '\n' || keychar == 27  ) { //엔터 또는 ESC
            // Outside normal mode these keys press no button; setDialogMode(true) is called
            // instead.
            if( isNormalMode() ) {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    this.buttonCancel.doClick(); //trigger
                } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Enter on a focused TCButton presses that button, so Enter on Delete or Help
                    // runs those rather than OK.
                    if(e.getSource() instanceof TCButton){
                        ((TCButton)e.getSource()).doClick();
                    }else{
                        this.buttonOK.doClick();
                    }
                }
            }
            else {
                setDialogMode(true);
            }
        }

    }

    /**
     * Focus moves to the sheet work area before the help page opens, and the dialog stays open.
     */
    void buttonHelp_actionPerformed(ActionEvent e) {
    	GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        GarnoRiaDialogs.showHelp("conditional-format.html");
    }

}
