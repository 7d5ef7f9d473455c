package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.HLine;

import java.awt.Rectangle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import garnoria.Expression;
import garnoria.ExtendPageFormat;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.Name;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.ui.GarnoRiaTabPanel;

/**
 *                  DialogPageSetup Page that manipulate worksheets.
 */
public class DialogPageSetupSheetTab extends JPanel implements GarnoRiaTabPanel {

    /**
     * current locale used to be compared.<BR>
     */
    public Locale currentLocale;


    /**
     * Owning dialog; only its jpf is read by this tab.
     */
    DialogPageSetup dialogPageSetup;
    //**********************Fields************************************//
    /**
     * Label to 'Print Area'.<BR>
     */
    JLabel labelPrintArea = new JLabel();
    /**
     * a field for input(reference) on the print range..<BR>
     * public for preview or printing.<BR>
     */
    public ReferenceField rFieldPrintRange = new ReferenceField();
    /**
     * Label to 'Print titles'.<BR>
     */
    JLabel labelPrintTitles = new JLabel();
    /**
     * Label to 'Row to Repeat'.<BR>
     */
    JLabel labelRowToRepeat = new JLabel();
    /**
     * Label to 'Columns to Repeat'.<BR>
     */
    JLabel labelColumnsToRepeat = new JLabel();
    /**
     * a field for input on the rows to repeat.<BR>
     * public for preview or printing.<BR>
     */
    public JTextField textFieldRowsToRepeat = new JTextField();
    /**
     * a field for input on the columns to repeat.<BR>
     * public for preview or printing.<BR>
     */
    public JTextField textFieldColumnsToRepeat = new JTextField();
    /**
     * Label to Row that is to the right of the field.<BR>
     */
    JLabel labelRow = new JLabel();
    /**
     * Label to Column that is to the right of the field.<BR>
     */
    JLabel labelColumn = new JLabel();
    /**
     * Label to 'Print'.<BR>
     */
    JLabel labelPrint = new JLabel();
    /**
     * CheckBox to 'Gridlines'.<BR>
     */
    JCheckBox checkBoxGridlines = new JCheckBox();
    /**
     * CheckBox to 'Black and White'.<BR>
     */
    JCheckBox checkBoxBlackAndWhite = new JCheckBox();
    /**
     * CheckBox to 'Draft Quality'.<BR>
     */
    JCheckBox checkBoxDraftQuality = new JCheckBox();
    /**
     * CheckBox to 'Row and Column'.<BR>
     */
    JCheckBox checkBoxRowAndColumn = new JCheckBox();
    /**
     * Label to 'Comments'.<BR>
     */
    JLabel commentsLabel = new JLabel();
    /**
     * combo box to 'Comments'.<BR>
     */
    JComboBox comboBoxComments = new JComboBox();
    /**
     * Label to 'Page Order'.<BR>
     */
    JLabel pageOrderLabel = new JLabel();
    /**
     * Radio button about page order.<BR>
     */
    JRadioButton radioBtnDownThenOver = new JRadioButton();
    /**
     * Radio button about page order.<BR>
     */
    JRadioButton radioBtnOverThenDown = new JRadioButton();
    /**
     * Horizontal separator that separate between groups.<BR>
     */
    HLine hLinePrintTitles = new HLine(500);
    /**
     * Horizontal separator that separate between groups.<BR>
     */
    HLine hLinePrint = new HLine(500);
    /**
     * Horizontal separator that separate between groups.<BR>
     */
    HLine hLinePageOrder = new HLine(500);
    /**
     * radio button group.<BR>
     */
    ButtonGroup groupPageOrder = new ButtonGroup();

    //**************Constructor *****************************************//
    /**
     * Sheet page constructor.<BR>
     */
    public DialogPageSetupSheetTab(DialogPageSetup dps) {
        // Exceptions from jbInit are dropped without any output, so construction never fails
        // because of them.
        dialogPageSetup = dps;

        try {
            jbInit();
        } catch (Exception e) {
        }
    }

    /**
     * Builds and lays out the dialog components.<BR>
     */
    void jbInit() throws Exception {
        // Null layout: every child relies on its explicit setBounds rectangle.
        this.setLayout(null);
        labelPrintArea.setText("Print area:");
        labelPrintArea.setBounds(new Rectangle(10, 10, 75, 20));
        rFieldPrintRange.setBounds(new Rectangle(95, 10, 240, 20));
        hLinePrintTitles.setBounds(new Rectangle(75, 43, 260, 10));
        labelPrintTitles.setText("Print titles");
        labelPrintTitles.setBounds(new Rectangle(10, 35, 70, 20));
        labelRowToRepeat.setText("Rows to repeat at top :");
        labelRowToRepeat.setBounds(new Rectangle(15, 60, 150, 20));
        labelColumnsToRepeat.setText("Columns to repeat at left :");
        labelColumnsToRepeat.setBounds(new Rectangle(15, 85, 150, 20));
        textFieldRowsToRepeat.setBounds(new Rectangle(170, 60, 100, 20));
        textFieldColumnsToRepeat.setBounds(new Rectangle(170, 85, 100, 20));
        labelRow.setText("Row");
        labelRow.setBounds(new Rectangle(280, 60, 60, 20));
        labelColumn.setText("Col");
        labelColumn.setBounds(new Rectangle(280, 85, 60, 20));
        labelPrint.setText("Print");
        labelPrint.setBounds(new Rectangle(10, 110, 35, 20));
        hLinePrint.setBounds(new Rectangle(40, 120, 300, 10));
        checkBoxGridlines.setText("Gridlines");
        checkBoxGridlines.setBounds(new Rectangle(20, 130, 90, 20));
        checkBoxBlackAndWhite.setText("Black and white");
        checkBoxBlackAndWhite.setBounds(new Rectangle(20, 150, 112, 20));
        checkBoxDraftQuality.setText("Draft quality");
        checkBoxDraftQuality.setBounds(new Rectangle(20, 170, 90, 20));
        checkBoxRowAndColumn.setText("Row and column headings");
        checkBoxRowAndColumn.setBounds(new Rectangle(150, 150, 175, 20));
        commentsLabel.setText("Comments:");
        commentsLabel.setBounds(new Rectangle(150, 130, 74, 20));
        comboBoxComments.setBounds(new Rectangle(225, 130, 110, 20));
        pageOrderLabel.setText("Page order");
        pageOrderLabel.setBounds(new Rectangle(10, 195, 75, 20));
        hLinePageOrder.setBounds(new Rectangle(80, 205, 260, 10));
        radioBtnDownThenOver.setText("Down, then over");
        radioBtnDownThenOver.setBounds(new Rectangle(30, 215, 116, 20));
        radioBtnOverThenDown.setText("Over, then down");
        radioBtnOverThenDown.setBounds(new Rectangle(30, 240, 121, 20));
        // Grouped so the two page-order choices exclude each other. Neither is selected until
        // initializeDialog runs.
        groupPageOrder.add(radioBtnDownThenOver);
        groupPageOrder.add(radioBtnOverThenDown);

        this.add(hLinePrintTitles, null);
        this.add(hLinePrint, null);
        this.add(hLinePageOrder, null);
        this.add(radioBtnDownThenOver, null);
        this.add(labelPrintArea, null);
        this.add(labelPrintTitles, null);
        this.add(labelRowToRepeat, null);
        this.add(labelColumnsToRepeat, null);
        this.add(labelPrint, null);
        this.add(checkBoxGridlines, null);
        this.add(checkBoxBlackAndWhite, null);
        this.add(checkBoxDraftQuality, null);
        this.add(checkBoxRowAndColumn, null);
        this.add(commentsLabel, null);
        this.add(comboBoxComments, null);
        this.add(pageOrderLabel, null);
        this.add(radioBtnOverThenDown, null);
        this.add(textFieldRowsToRepeat, null);
        this.add(textFieldColumnsToRepeat, null);
        this.add(labelRow, null);
        this.add(labelColumn, null);
        this.add(hLinePrintTitles, null);
        this.add(hLinePrint, null);
        this.add(hLinePageOrder, null);
        this.add(rFieldPrintRange, null);
        
    }

    /** @return true if all inuput value correct.<BR>*/
    public boolean isValidData() {
    	
        // Empty text passes. isCheckMultiple is false, so a comma-separated list of several ranges
        // is accepted. On failure the message has already been shown, and focus returns to the
        // field.
        if ( ! parsingReference(rFieldPrintRange.getText(), false)) {
            rFieldPrintRange.setFocus();
            return false;
        }
    	
        // The repeat titles are checked only after the print area has passed.
        return IsValidRowColToRepeat();
    }

    /** @return Print range set by the user*/
    public Selection getPrintRange() {
       // Returns null for empty text or when any listed part fails to resolve to a valid range.
       return  getSelection(rFieldPrintRange.getText());
    }

    /** @return  Print columns Title set by the user*/
    public int getPrintTitleCol() {
        // Blank means no title columns and gives -1. Non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        String text = textFieldColumnsToRepeat.getText();
        if (text == null || text.length() == 0) {
            return -1;
        }
        return Integer.parseInt(text);
    }

    /** @return  Print rows Title set by the user*/
    public int getPrintTitleRow() {
        // Blank means no title rows and gives -1. Non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        String text = textFieldRowsToRepeat.getText();
        if (text == null || text.length() == 0) {
            return -1;
        }
        return Integer.parseInt(text);
    }

    /** @return  isBlackAndWhite */
    public boolean isBlackAndWhite() {
        return checkBoxBlackAndWhite.isSelected();
    }

    /** @return  PrintGridLines*/
    public boolean isPrintGridLines() {
        return checkBoxGridlines.isSelected();
    }

    /** @return whether row and column headings are printed */
    public boolean isPrintHeadings() {
        return checkBoxRowAndColumn.isSelected();
    }

    /** @return checkBoxDraftQuality is selected . */
    public boolean isDraftQuality() {
        return checkBoxDraftQuality.isSelected();
    }

    /** @return Print Comments Locationd.*/
    public byte getPrintCommentsLocation() {
        // Follows the item order set in changeMenu: 0 is no comments, 1 is in place. Nothing
        // selected gives -1 cast to a byte.
        return (byte) comboBoxComments.getSelectedIndex();
    }

    /** @return print order by the order bases on the
     * radio button selection.
     * @see #radioBtnDownThenOver*/
    public byte getPrintOrder() {
        // 1 means over then down. Down then over, or no selection, gives 0. initializeDialog maps
        // 0 back to down then over and any other value to over then down.
        if (radioBtnOverThenDown.isSelected()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Initializes dialog and prints range(print title) of  resources.<BR>
     */
    public void initializeDialog(boolean isPreviewMode) {
        ExtendPageFormat jpf = dialogPageSetup.jpf;
        if (jpf.getPrintRange() != null) {
            // The stored range is shown in absolute reference form.
            rFieldPrintRange.setText(jpf.getPrintRange().toABSString());
        } else {
            rFieldPrintRange.setText("");
        }
        if (jpf.getPrintTitleRowsRange() != null) {
            // Only the index number is shown, and only when a title range exists. The field is
            // cleared otherwise.
            textFieldRowsToRepeat.setText(Integer.toString(jpf.getPrintTitleRowsIndex()));
        } else {
            textFieldRowsToRepeat.setText("");
        }
        if (jpf.getPrintTitleColumnsRange() != null) {
            textFieldColumnsToRepeat.setText(Integer.toString(jpf.getPrintTitleColumnsIndex()));
        } else {
            textFieldColumnsToRepeat.setText("");
        }

        checkBoxGridlines.setSelected(jpf.isPrintGridLines());
        checkBoxRowAndColumn.setSelected(jpf.isPrintHeadings());
        checkBoxBlackAndWhite.setSelected(jpf.isBlackAndWhite());
        checkBoxDraftQuality.setSelected(jpf.isDraftQuality());
        // The stored location must be -1, 0 or 1 to fit the two items changeMenu adds. Otherwise
        // setSelectedIndex throws IllegalArgumentException, and it also throws if changeMenu has
        // not run.
        comboBoxComments.setSelectedIndex(jpf.getPrintCommentsLocation());
        if (jpf.getPrintOrder() == 0) {
            radioBtnDownThenOver.setSelected(true);
        } else {
            radioBtnOverThenDown.setSelected(true);
        }
        // Preview mode locks the print area, the repeat titles and the comments setting. The check
        // boxes and the page order stay editable.
        labelPrintArea.setEnabled(!isPreviewMode);
        labelRowToRepeat.setEnabled(!isPreviewMode);
        labelColumnsToRepeat.setEnabled(!isPreviewMode);
        commentsLabel.setEnabled(!isPreviewMode);
        comboBoxComments.setEnabled(!isPreviewMode);

        rFieldPrintRange.setEnabled(!isPreviewMode);
        textFieldColumnsToRepeat.setEnabled(!isPreviewMode);
        textFieldRowsToRepeat.setEnabled(!isPreviewMode);
    }

    /** Change language of menu*/
    public void changeMenu() {
        //if newlanguage is same to old , return 
        if (currentLocale == MainResource.getLocale()) {
            // Texts are reloaded only when the locale object differs from the one last applied.
            // The first call always runs because currentLocale starts null.
            return;
        }
        //if other, change locale
        currentLocale = MainResource.getLocale();
        //set the bundle ids which are managed
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogPageSetupSheetTabBundle", MainResource.getLocale());
        labelPrintArea.setText(bundle.getString( "printAreaLabel" ));
        labelPrintTitles.setText(bundle.getString( "printTitlesLabel" ));
        labelRowToRepeat.setText(bundle.getString( "rowToRepeatLabel" ));
        labelColumnsToRepeat.setText(bundle.getString( "columnsToRepeatLabel" ));
        labelRow.setText(bundle.getString( "rowLabel" ));
        labelColumn.setText(bundle.getString( "columnLabel" ));
        labelPrint.setText(bundle.getString( "printLabel" ));
        checkBoxGridlines.setText(bundle.getString( "gridlinesCheckBox" ));
        checkBoxBlackAndWhite.setText(bundle.getString( "blackAndWhiteCheckBox" ));
        checkBoxDraftQuality.setText(bundle.getString( "draftQualityCheckBox" ));
        checkBoxRowAndColumn.setText(bundle.getString( "rowAndColumnCheckBox" ));
        commentsLabel.setText(bundle.getString( "commentsLabel" ));
        //SetComboBoxCommentLocation
        comboBoxComments.removeAllItems();
        comboBoxComments.addItem(bundle.getString( "noComments" ));
        comboBoxComments.addItem(bundle.getString( "inPlace" ));
        pageOrderLabel.setText(bundle.getString( "pageOrderLabel" ));
        radioBtnDownThenOver.setText(bundle.getString( "downThenOverRadioButton" ));
        radioBtnOverThenDown.setText(bundle.getString( "overThenDownRadioButton" ));
    }

    /**
    Analysis ID of Selection and return(such as: 'W$1:$AA$3,'c10'<==>Selection)<BR>
     */
    private Selection getSelection( String entryStr ) {
        // Strips a leading '=', splits on commas, and resolves each part first as a defined name,
        // then as a reference. For example "=A1:B2,C10" yields a selection of two ranges. Any part
        // that fails makes the whole result null.
        Selection selection = new Selection( GarnoRia.getCurrentSheet());
        if ((entryStr == null) || (entryStr.length() == 0)) {
            return null;
        }
        // remove '='
        if (entryStr.charAt(0) == '=') {
            // Only one leading '=' is removed.
            entryStr = entryStr.substring(1);
        }
        // delimit ','
        StringTokenizer strToken = new StringTokenizer( entryStr, "," );
        while (strToken.hasMoreTokens()) {
            String str = strToken.nextToken();
            Expression expression;
            Name name = GarnoRia.getWorkBook().names.getName( str );
            if (name != null) {
                expression = name.getExpression();
            } else {
                // parsing as a range reference
                expression = Expression.makeExpression( GarnoRia.getWorkBook(), GarnoRia.getCurrentSheet(), null, "=" + str );
            }
            SelectedRange sr = expression.getSelectedRange();
            if ((sr == null) || ( ! sr.isValid())) {
                return null;
            }
            // Ranges are added in the order they appear in the text.
            selection.addSelectedRange( sr );
        }
        return selection;
    }

    /**
    Checks that the entry is a valid list of references or names (such as: 'W$1:$AA$3,'c10')<BR>
    Shows a message and returns false if not.<BR>
     */
    private boolean parsingReference( String entryStr, boolean isCheckMultiple ) {
        // Empty text counts as valid and shows no message.
        if ((entryStr == null) || (entryStr.length() == 0)) {
            return true;
        }
        // remove '='
        if (entryStr.charAt(0) == '=') {
            entryStr = entryStr.substring(1);
        }
        // params check single reference
        if(isCheckMultiple && (entryStr.indexOf(",") != -1)){
	 	    Message.show( Message.PT_MUSTBE_CONTIGUOUS_RC );
            return false;
		}
					
        // delimit ','
        StringTokenizer strToken = new StringTokenizer( entryStr, "," );
        while (strToken.hasMoreTokens()) {
            String str = strToken.nextToken();
            Expression expression;
            // A defined name skips the type check below but must still yield a valid range.
            Name name = GarnoRia.getWorkBook().names.getName( str );
            if (name != null) {
                expression = name.getExpression();
            } else {
                // parsing as a range reference
                expression = Expression.makeExpression( GarnoRia.getWorkBook(), GarnoRia.getCurrentSheet(), null, "=" + str );
                //validation
                if(expression == null || expression.type != 19){
	 	    		Message.show( Message.REFERENCE_IS_NOT_VALID );
            		return false;
				}
            }
            SelectedRange sr = expression.getSelectedRange();
            // A valid range is still required for both names and direct references, otherwise
            // message 22 is shown.
            if ((sr == null) || ( ! sr.isValid())) {
	 	    	Message.show( Message.NOT_A_VALID_REFERENCE );
                return false;
            }
        }
        return true;
    }

    /** Checks the rows and columns to repeat are within sheet limits.<BR>
     * @return true if contents are accurate.
     */
  
    public boolean IsValidRowColToRepeat(){

    	String textRow = textFieldRowsToRepeat.getText();
    	String textCol = textFieldColumnsToRepeat.getText();
    	try{
    		int intRow = (textRow == null || textRow.length()==0) ? 1 : Integer.parseInt(textRow);
    		int intCol = (textCol == null || textCol.length()==0) ? 1 : Integer.parseInt(textCol);
    		
    		// The row must lie in 1..65536 and the column in 1..256. Rows are checked first, so
    		// only one message appears per call, and only the offending field is cleared and
    		// focused.
    		if(intRow <= 0 || intRow > 65536 ){
    			Message.show( Message.INVALID_ROW_RANGE );
   		 		textFieldRowsToRepeat.setText( "" );
    			textFieldRowsToRepeat.requestFocus();
    			return false;
    		}
    		else if(intCol <= 0 || intCol > 256){
    			Message.show( Message.INVALID_COL_RANGE );
		 		textFieldColumnsToRepeat.setText( "" );
    			textFieldColumnsToRepeat.requestFocus();
    			return false;
    		}	
    	
    	}catch(NumberFormatException nfe){
        	   Message.show( Message.INVALID_NUMBER );	        	   
	        	return false; 
    	}    	
	

		return true;        
    }
        
}
