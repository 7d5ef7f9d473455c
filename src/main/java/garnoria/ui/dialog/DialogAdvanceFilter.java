/*
 * A non-modal dialog that edits an advanced filter's list, criteria and copy-target ranges, then
 * runs the filter. The constructor or call() loads the filter's ranges into three reference fields
 * through initRange and the public setXxxRange(SelectedRange) methods. On OK, the private
 * no-argument setters parse each field's text back into the RangeReference fields and return error
 * codes, which buttonOK_actionPerformed maps to bundle messages. Only when all checks pass does it
 * write the ranges into the filter, set copy mode, dispose and call doAdvencedFilter. The two
 * radio buttons enable or disable the target field, and that decides whether its text is read at
 * all.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import garnoria.ClipSelection;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.Sheet;
import garnoria.WorkBook;
import garnoria.filter.Filter;
import garnoria.selection.SelectedRange;
import garnoria.selection.SelectedRangeType;
import garnoria.selection.Selection;
import garnoria.selection.Selections;

public class DialogAdvanceFilter extends RDialog implements TDialog, SelectedRangeType{
    
    JLabel labelResult = new JLabel();
    ButtonGroup groupResult = new ButtonGroup();
    JRadioButton rButtonFilter = new JRadioButton();
    JRadioButton rButtonCopy = new JRadioButton();
    JLabel labelData = new JLabel();
    JLabel labelCondition = new JLabel();
    JLabel labelTarget = new JLabel();
    TCButton buttonOK = new TCButton();
    TCButton buttonCancel = new TCButton();
    TCButton buttonHelp = new TCButton();    
    
    ReferenceField dataRangeField = new ReferenceField(); 
    ReferenceField conditionRangeField = new ReferenceField();
    ReferenceField targetRangeField = new ReferenceField();
    
    /**
     * Both setter families write these: the loading setters from the filter, the parsing setters
     * from field text; null means the field was empty, rejected or the filter had no such range.
     */
    RangeReference dataRange;
    RangeReference conditionRange;
    RangeReference targetRange;
    
    Filter filter;
    /**
     * Its current selected range is put back on the filter's sheet on both Cancel and OK, so it
     * must be non-null before either button is pressed.
     */
    Selection selection;

    private ResourceBundle bundle;
    
    public DialogAdvanceFilter( Filter filter, Selection selection ) {
        // Non-modal and owned by the main frame, so the sheet stays usable while the dialog is
        // open.
        super(GarnoRia.frame, false);

        // A failure in jbInit is only printed, so construction goes on with whatever layout was
        // built.
        try {
            jbInit();
        } catch( Exception e ) {
            e.printStackTrace();
        }
        this.filter = filter;
        this.selection = selection;
        setSize( 300, 220);
        setLocationRelativeTo( GarnoRia.frame);
        setResizable(false);
        // Must follow jbInit: it replaces the literal texts set there with bundle strings and also
        // fills the bundle field that buttonOK needs for its messages.
        setMenuText();
        setExpressionMode( false);
        setRelativeMode( true);
        addFocusListeners();
        referenceFieldManager.setSheetNameMode( true);
        initRange();
    }

    /**
     * Copies the filter's current source, criteria and target ranges into both the reference
     * fields and the text fields; a null range clears the matching field.
     */
    private void initRange() {
        if( filter.getSourceRange() != null) {
            dataRange = filter.getSourceRange().getRangeReference( true);
        }
        // Called even when the source is null, because setDataRange(SelectedRange) itself clears
        // dataRange and the text in that case.
        setDataRange( filter.getSourceRange());
        
        if( filter.getCriteriaRange() != null) {
            conditionRange = filter.getCriteriaRange().getRangeReference( true);
            setConditionRange( filter.getCriteriaRange());
        } else {
            conditionRange = null;
            setConditionRange( null);
        }
        
        if( filter.getTargetRange() != null) {
            targetRange = filter.getTargetRange().getRangeReference( true);
            setTargetRange( filter.getTargetRange());
        } else {
            targetRange = null;
            setTargetRange( null);
        }
    }

    /**
     * Uses absolute positioning (null layout) with fixed bounds, which fits the fixed 300x220
     * non-resizable size set by the constructor.
     */
    private void jbInit() throws Exception {

      this.setTitle( "고급 필터");
      this.addKeyListener(new KeyAdapter() {
        public void keyPressed(KeyEvent e) {
          this_keyPressed(e);
        }
      });
      buttonCancel.setBounds(new Rectangle(108, 159, 81, 19));
      buttonCancel.setText("취소");
      buttonCancel.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          buttonCancel_actionPerformed(e);
        }
      });
      buttonOK.setBounds(new Rectangle(30, 159, 73, 19));
      buttonOK.setText("확인");
      buttonOK.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          buttonOK_actionPerformed(e);
        }
      });
      // The bundle text set here is replaced by the literal two lines below and again by
      // setMenuText.
      buttonHelp.setText(org.openjoffice.util.ResourceBundle.getBundle( "garnoria/bundle/DialogAdvanceFilterBundle", MainResource.getLocale()).getString( "help"));
      
             
      buttonHelp.setMnemonic('H');
      buttonHelp.setBounds(new Rectangle(194, 159, 73, 19));
      buttonHelp.setText("도움말");
      buttonHelp.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          buttonHelp_actionPerformed(e);
        }
      });
      labelResult.setText("결과");
      labelResult.setBounds(new Rectangle(14, 8, 90, 18));
      getContentPane().setLayout(null );
      rButtonFilter.setMnemonic('F');
      rButtonFilter.setText("현재 위치에 필터(F)");
      rButtonFilter.setBounds(new Rectangle(26, 31, 229, 16));
      rButtonFilter.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          rButtonFilter_actionPerformed(e);
        }
      });
      rButtonCopy.setMnemonic('O');
      rButtonCopy.setText("다른 위치에 복사(O)");
      rButtonCopy.setBounds(new Rectangle(26, 49, 229, 16));
      rButtonCopy.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          rButtonCopy_actionPerformed(e);
        }
      });
      labelData.setText("목록 범위(L)");
      labelData.setBounds(new Rectangle(14, 79, 103, 17));
      labelCondition.setText("조건 범위(C)");
      labelCondition.setBounds(new Rectangle(14, 103, 103, 17));
      labelTarget.setText("복사 위치(T)");
      labelTarget.setBounds(new Rectangle(14, 127, 103, 17));
      dataRangeField.setBounds(new Rectangle(110, 79, 170, 17));
      conditionRangeField.setBounds(new Rectangle(110, 103, 170, 17));
      targetRangeField.setBounds(new Rectangle(110, 127, 170, 17));
      // Filter-in-place is the default choice, which is why the target field is disabled at the
      // end of this method.
      rButtonFilter.setSelected( true);
      groupResult.add( rButtonFilter);
      groupResult.add( rButtonCopy);
      referenceFieldManager.addReferenceField( dataRangeField);
      referenceFieldManager.addReferenceField( conditionRangeField);
      referenceFieldManager.addReferenceField( targetRangeField);
      getContentPane().add(labelResult, null );
      getContentPane().add(rButtonFilter, null );
      getContentPane().add(rButtonCopy, null );
      getContentPane().add(labelData, null );
      getContentPane().add(labelCondition, null );
      getContentPane().add(labelTarget, null );
      getContentPane().add(dataRangeField, null );
      getContentPane().add(conditionRangeField, null );
      getContentPane().add(targetRangeField, null );
      getContentPane().add(buttonOK, null );
      getContentPane().add(buttonHelp, null );
      getContentPane().add(buttonCancel, null );
            
      // Kept in step with the radio buttons: rButtonCopy enables the field and rButtonFilter
      // disables it again.
      targetRangeField.setEnabled( false);
    }
    
    /**
     * Reuse entry point: args[0] must be a Filter, and args[1] is an optional Selection; without
     * it the earlier selection is kept. Texts and ranges are reloaded on every call before
     * showing.
     */
    public void call( Object args[] ) {
        filter = (Filter)args[0];
        if( args.length > 1 ) selection = (Selection)args[1];
        setMenuText();
        initRange();
        setVisible( true);
    }
    
    public void visible() {
        setVisible( true);
    }
    
    /**
     * Stores the range as a reference from getRangeReference(true) and shows its Expression text
     * in the list field; null clears both, which later makes the parsing setter return 1.
     */
    public void setDataRange( SelectedRange sr) {
        Expression exp;
        if( sr == null ) {
            dataRange = null;
            exp = null;
        } else {
            dataRange = sr.getRangeReference( true);
            exp = new Expression( dataRange);
        }
        if( exp != null)
            dataRangeField.setText( exp.toString());
        else
            dataRangeField.setText( "");
    }    
    /**
     * Same as setDataRange(SelectedRange), for the criteria field.
     */
    public void setConditionRange( SelectedRange sr) {
        Expression exp;
        if( sr == null ) {
            conditionRange = null;
            exp = null;
        } else {
            conditionRange = sr.getRangeReference( true);
            exp = new Expression( conditionRange);
        }
        if( exp != null)
            conditionRangeField.setText( exp.toString());
        else
            conditionRangeField.setText( "");
    }
    /**
     * Same pattern for the copy-target field; the text is shown even while the field is disabled.
     */
    public void setTargetRange( SelectedRange sr) {
        Expression exp;
        if( sr == null ) {
            targetRange = null;
            exp = null;
        } else {
            targetRange = sr.getRangeReference( true);
            exp = new Expression( targetRange);
        }
        if( exp != null)
            targetRangeField.setText( exp.toString());
        else
            targetRangeField.setText( "");
    }    
    /**
     * Reads the list range from its field.
     *
     * @return 0 if valid, 1 if the reference is invalid, 2 if it has more than one range
     */
    private int setDataRange() {
        String expStr = dataRangeField.getText();
        if( expStr == null || expStr.length() < 1 ) {
            dataRange = null;
            return 1;
        }

        // Returns null when the text does not parse as an expression, which is reported as code 1.
        Selection selection = makeRangeReference(expStr);

        if( selection == null ) {
            dataRange = null;
            return 1;
        } else if( selection.size() > 1 ) {
            dataRange = null;
            return 2;
        }
        SelectedRange sr = selection.getSelectedRange(0);
        if( sr == null ) {
            dataRange = null;
            return 1;
        } else if( !sr.getSheet().equals( filter.getSheet())) {
            dataRange = null;
            return 1;
        }
        dataRange = sr.getRangeReference( true);
        if( dataRange == null ) return 1;
        else                    return 0;
    }
    
    /**
     * Same codes as the list parser (0 valid, 1 empty or invalid, 2 several ranges), but with no
     * sheet check, so the criteria may lie on another sheet.
     */
    private int setConditionRange() {
        String expStr = conditionRangeField.getText();
        // Empty criteria give 1, which buttonOK treats as closing without filtering rather than as
        // an error.
        if( expStr == null || expStr.length() < 1 ) {
            conditionRange = null;
            return 1;
        }

        Selection selection = makeRangeReference( expStr);
        if( selection == null ) {
            conditionRange = null;
            return 1;
        } else if( selection.size() > 1 ) {
            conditionRange = null;
            return 2;
        }
        SelectedRange sr = selection.getSelectedRange(0);
        if( sr == null ) {
            conditionRange = null;
            return 1;
        }
        conditionRange = sr.getRangeReference( true);
        if( conditionRange == null )    return 1;
        else                            return 0;
    }
    
    // returns 3 if the target lies on another sheet than the filter
    private int setTargetRange() {
        String expStr;
        // In filter-in-place mode the field is disabled, so its text is ignored and the result is
        // 1; buttonOK only checks this code in copy mode.
        if( targetRangeField.isEnabled())    expStr = targetRangeField.getText();
        else                                 expStr = null;
        if( expStr == null || expStr.length() < 1 ) {
            targetRange = null;
            return 1;
        }
        Selection selection = makeRangeReference( expStr);
        if( selection == null ) {
            targetRange = null;
            return 1;
        } else if( selection.size() > 1 ) {
            targetRange = null;
            return 2;
        }
        SelectedRange sr = selection.getSelectedRange(0);
        if( sr == null ) {
            targetRange = null;
            return 1;
        }
        // A target on a sheet other than the filter's gives 3, which buttonOK shows as the
        // cannotcopy message.
        if( !sr.getSheet().equals( filter.getSheet())) {
            targetRange = null;
            return 3;
        }
        targetRange = sr.getRangeReference( true);
        if( targetRange == null )   return 1;
        else                        return 0;
    }
    
    /**
     * Parses the text against the current workbook and sheet, gathers every area the expression
     * refers to into a Selections, and returns the resulting Selection (null on a parse failure).
     */
    private Selection makeRangeReference( String expStr) {
        WorkBook workBook = GarnoRia.getWorkBook();
        Sheet sheet = GarnoRia.getCurrentSheet();

        Expression exp;
        exp = Expression.makeExpression( workBook, sheet, null, expStr);
        if( exp == null ) return null;
        Selections selections = new Selections();
        exp.selectionCollector( selections);
        return selections.getSelection();
    }
    
    void buttonCancel_actionPerformed(ActionEvent e) {
        // The clip marker is removed before the sheet's selection is changed and drawn again
        // afterwards, so it is repainted over the restored selection.
        ClipSelection.remove();
	filter.getSheet().setCurrentSelectedRange( selection.getCurrentSelectedRange());
	ClipSelection.draw();
        dispose();
    }

    void rButtonCopy_actionPerformed(ActionEvent e) {
        targetRangeField.setEnabled( true);
    }

    void rButtonFilter_actionPerformed(ActionEvent e) {
        targetRangeField.setEnabled( false);
    }
    
    /**
     * Loads the dialog bundle for MainResource's locale and overwrites every visible text; the
     * bundle is kept in a field for the error messages in buttonOK.
     */
    private void setMenuText() {
        bundle = org.openjoffice.util.ResourceBundle.getBundle( "garnoria/bundle/DialogAdvanceFilterBundle", MainResource.getLocale());
	
	this.setTitle( bundle.getString("title"));
	
	buttonCancel.setText( bundle.getString("buttonCancel"));
	buttonOK.setText( bundle.getString("buttonOK"));
	buttonHelp.setText( bundle.getString("help"));
	labelResult.setText( bundle.getString("labelResult"));
	rButtonFilter.setText( bundle.getString("rButtonFilter"));
	rButtonCopy.setText( bundle.getString("rButtonCopy"));
	labelData.setText( bundle.getString("labelData"));
	labelCondition.setText( bundle.getString("labelCondition"));
	labelTarget.setText( bundle.getString("labelTarget"));
    }

/**
 * Escape clicks Cancel; Enter clicks the focused TCButton if it is the event source, otherwise OK.
 * When not in normal mode, either key only calls setDialogMode(true).
 */
void this_keyPressed(KeyEvent e) {
    char keyChar = e.getKeyChar();
    if( keyChar == '\n' || keyChar == (char)27 ) {
      if( isNormalMode() ) {
        if( e.getKeyCode() == KeyEvent.VK_ESCAPE ) {
          buttonCancel.doClick();
          return;
        } else if( e.getKeyCode() == KeyEvent.VK_ENTER ) {
          if( e.getSource() instanceof TCButton ) {
            ((TCButton)e.getSource()).doClick();
            return;
          }
          buttonOK.doClick();
          return;
        }
      } else {
        setDialogMode( true);
      }
    }
} 

void buttonOK_actionPerformed(ActionEvent e) {
    // The saved selection is restored first, so it is in place even when the checks below return
    // early.
    filter.getSheet().setCurrentSelectedRange( selection.getCurrentSelectedRange());
    // All three fields are parsed before any check, so every reference field is refreshed even
    // when an earlier one fails.
    int dataError = setDataRange();
    int conditionError = setConditionRange();
    int targetError = setTargetRange();    

    String errorMsg = "";
    
    boolean isCopy = rButtonCopy.isSelected();
    // Target errors are checked first, and only in copy mode: for example, copy mode with an empty
    // target gives code 1 and referenceError1, while two target areas give referenceError4.
    if( isCopy  && targetError != 0) {
        if( targetError == 1 )          errorMsg = bundle.getString("referenceError1");
        else if( targetError == 2 )     errorMsg = bundle.getString("referenceError4");
	else if( targetError == 3 )	errorMsg = bundle.getString("cannotcopy");
        Message.show( errorMsg);
        return;    
    }    
    
    // List-range errors come next: code 1 maps to referenceError1 and code 2 to referenceError2.
    if( dataError != 0 ) {
        if( dataError == 1 )            errorMsg = bundle.getString("referenceError1");        
        else if( dataError == 2 )       errorMsg = bundle.getString("referenceError2");
        Message.show( errorMsg);
        return;
    }        
    if( conditionError == 2 ) {
        errorMsg = bundle.getString("referenceError3");
        Message.show( errorMsg);        
        return;
    }
    
    // Empty or invalid criteria close the dialog without changing the filter or running it.
    if( conditionError == 1 ) {
        dispose();
        return;  //검색조건이 없는 경우
    }
    
    // Both dataRange and conditionRange are non-null here, since their parsers returned 0.
    filter.setSourceRange( dataRange.getRange());
    
    filter.setCriteriaRange( conditionRange.getRange());
    
    // In filter-in-place mode targetRange is null, so the filter's earlier target is left
    // unchanged.
    if( targetRange != null)
        filter.setTargetRange( targetRange.getRange());
    
    filter.setCopyMode( isCopy);
    // The dialog is disposed before the filter runs, after copy mode has been set on the filter.
    dispose();
    filter.doAdvencedFilter(); 
  }

void buttonHelp_actionPerformed(ActionEvent e) {
    // Focus goes back to the sheet's work area before the help page opens at the advanced-filter
    // anchor.
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    GarnoRiaDialogs.showHelp( "filter.html#3");
}
}
