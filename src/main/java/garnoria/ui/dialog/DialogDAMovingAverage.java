/*
 * Shows a dialog that computes moving averages over a sheet range and, optionally, their standard
 * errors, and writes the results starting at an output cell. Pressing OK runs setOk, which parses
 * both range fields and checks the input, the interval and the output area. It then picks column
 * or row mode and hands each series to calcColumn or calcRow, which call calcBasicData or
 * calcBasicData1. Any failed check leaves isEnd false, so the OK handler keeps the dialog open.
 * setMenu clears the fields and reloads the localized texts before each call shows the dialog, and
 * closing the window, by OK or Cancel, calls ToolProcessor.dataAnalysisDialog().
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import garnoria.DataAnalysis;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.ValueRegistry;
import garnoria.WorkArea;
import garnoria.process.ToolProcessor;
import garnoria.selection.SelectedRange;
import images.ImageStaticValues;

import org.openjoffice.util.ResourceBundle;

public class DialogDAMovingAverage extends RDialog implements TDialog
{

    JCheckBox useNameCheckBox = new JCheckBox();
    JCheckBox chkBoxError = new JCheckBox();
    JLabel lebelInputRange = new JLabel();
    JPanel panelOutputOption = new JPanel();
    TITextField textFieldDecArg = new TITextField();
    JLabel labelOutputRange = new JLabel();
    JLabel labelSection = new JLabel();
    JPanel panelInput = new JPanel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TCButton okBtn1 = new TCButton();
    TCButton cancelBtn1 = new TCButton();
    TCButton helpBtn = new TCButton();
    ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);
    /**
     * Texts for jbInit; setMenu loads its own copy, so a locale change appears on the next call.
     */
    java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogDAMovingAverageBundle", MainResource.getLocale());
    public boolean isFirstField = true;
    /**
     * Result of the last setOk: true only when every check passed and the output was written, and
     * okBtn1_actionPerformed closes the dialog only then.
     */
    boolean isEnd = true;
    /**
     * True when the input runs down columns; setOk sets it false for a one-row input, which
     * switches the output to rows.
     */
    boolean isColumn = true;

    ReferenceField inputRangeField = new ReferenceField();
    ReferenceField outputRangeField = new ReferenceField();

    public DialogDAMovingAverage()
    {
        super(GarnoRia.frame, false);
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
        }
        // Fixed size to match the absolute bounds set in jbInit, where the content pane and both
        // panels use a null layout.
        this.setSize(444, 237);
        this.setResizable(false);


        GarnoRia.getGarnoRia();
        setLocationRelativeTo(GarnoRia.frame);
        addFocusListeners();

        // dispose() fires windowClosed, so both the OK path and the Cancel path end in
        // ToolProcessor.dataAnalysisDialog().
        this.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e)
            {
                ToolProcessor.dataAnalysisDialog();
            }
        });

    }

    /**
     * Places every component at absolute bounds. The input panel holds the input range, the label
     * checkbox and the interval field, the output panel holds the output range and the error
     * checkbox, and the three buttons sit down the right side.
     */
    private void jbInit() throws Exception
    {

        titledBorder1 = new TitledBorder(bundle.getString("panelInput"));
        titledBorder2 = new TitledBorder(bundle.getString("panelOutputOption"));
        panelOutputOption.setLayout(null);
        panelOutputOption.setBorder(titledBorder2);
        panelOutputOption.setBounds(new Rectangle(13, 115, 316, 80));
        lebelInputRange.setBounds(new Rectangle(18, 22, 160, 20));
        lebelInputRange.setText(bundle.getString("lebelInputRange"));
        lebelInputRange.setToolTipText("");
        chkBoxError.setBounds(new Rectangle(15, 44, 130, 20));
        chkBoxError.setText(bundle.getString("chkBoxError"));
        useNameCheckBox.setBounds(new Rectangle(18, 45, 276, 20));
        useNameCheckBox.setText(bundle.getString("chkUseFirstRow"));
        this.getContentPane().setLayout(null);
        // Holds the interval, the number of cells each average spans; setOk parses it.
        textFieldDecArg.setBounds(new Rectangle(180, 72, 84, 20));
        labelOutputRange.setText(bundle.getString("labelOutputRange"));
        labelOutputRange.setBounds(new Rectangle(15, 20, 166, 20));
        labelSection.setText(bundle.getString("labelSection"));
        labelSection.setBounds(new Rectangle(18, 71, 165, 20));
        panelInput.setBorder(titledBorder1);
        panelInput.setBounds(new Rectangle(13, 9, 316, 104));
        panelInput.setLayout(null);
        this.setTitle(bundle.getString("Title"));
        this.addKeyListener(new java.awt.event.KeyAdapter() 
	{
            public void keyPressed(KeyEvent e)
            {
                this_keyPressed(e);
            }
        });
        okBtn1.setText(bundle.getString("okBtn1"));
        okBtn1.setBounds(new Rectangle(338, 17, 90, 20));
        okBtn1.addActionListener(new java.awt.event.ActionListener() 
	{
            public void actionPerformed(ActionEvent e)
            {
                okBtn1_actionPerformed(e);
            }
        });
        cancelBtn1.setText(bundle.getString("cancelBtn1"));
        cancelBtn1.setBounds(new Rectangle(338, 43, 90, 20));
        cancelBtn1.addActionListener(new java.awt.event.ActionListener() 
	{
            public void actionPerformed(ActionEvent e)
            {
                cancelBtn1_actionPerformed(e);
            }
        });
        helpBtn.setText(bundle.getString("help"));
        helpBtn.setMnemonic('H');
        helpBtn.setBounds(new Rectangle(338, 69, 90, 20));
        helpBtn.addActionListener(new java.awt.event.ActionListener() 
	{
            public void actionPerformed(ActionEvent e)
            {
                helpBtn_actionPerformed(e);
            }
        });

        inputRangeField.setBounds(new Rectangle(180, 20, 130, 20));
        outputRangeField.setBounds(new Rectangle(180, 20, 130, 20));


        titledBorder1.setBorder(BorderFactory.createEtchedBorder());
        titledBorder2.setBorder(BorderFactory.createEtchedBorder());

        panelOutputOption.add(labelOutputRange,null);
        panelOutputOption.add(outputRangeField,null);
        panelOutputOption.add(chkBoxError,null);

        this.getContentPane().add(okBtn1,null);
        this.getContentPane().add(cancelBtn1,null);
        this.getContentPane().add(helpBtn,null);
        this.getContentPane().add(panelInput,null);
        panelOutputOption.add(chkBoxError,null);
        panelInput.add(useNameCheckBox,null);
        panelInput.add(labelSection,null);
        panelInput.add(textFieldDecArg,null);

        panelInput.add(inputRangeField,null);

        panelInput.add(lebelInputRange,null);
        this.getContentPane().add(panelOutputOption,null);

        referenceFieldManager.addReferenceField(inputRangeField);
        referenceFieldManager.addReferenceField(outputRangeField);
    }

    void okBtn1_actionPerformed(ActionEvent e)
    {
        WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
        setOk();
        if(isEnd){
            // Removes all entries from the work area's referenceManager and repaints it in full
            // before the dialog closes, then hands focus back to the work area.
            workArea.referenceManager.removeAll();
            workArea.repaint(RepaintInfo.ALL);

            this.dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();

        }else{
            // On any failed check the dialog stays open with its entries, so they can be corrected
            // and OK pressed again.
            this.requestFocus();
        }
    }

    public void setOk(){
        int width =0;
        int height =0;
        SelectedRange sr1 = null;
        SelectedRange sr2 = null;
        SelectedRange tempSR = null;
        RangeReference range1 =null;

        Sheet sheet = GarnoRia.getWorkBook().currentSheet;
        // The input range is parsed with true and the output range with false; a null from either
        // parse ends setOk with isEnd false and no message here.
        sr1 = DataAnalysis.getSelctedRange(inputRangeField.getText(),true);
        if (sr1 == null)
        {
            isEnd = false;
            return;
        }

        sr2 = DataAnalysis.getSelctedRange(outputRangeField.getText(),false);
        if (sr2 == null)
        {
            isEnd = false;
            return;
        }

        int tci = 1;
        int tri = 1;

        int ssci = sr1.getStartColumnIndex();
        int seci = sr1.getEndColumnIndex();
        int ssri = sr1.getStartRowIndex();
        int seri = sr1.getEndRowIndex();
        int termNum = 3;

        // a single-row input is processed along the row
        isColumn = true;
        if((sr1.getHeight() == 1))
            isColumn = false;


        // With labels, the first row (column mode) or the first column (row mode) is left out of
        // the range that gets validated.
        if (useNameCheckBox.isSelected())
        {
            if(isColumn)
            {
                tempSR = new SelectedRange(sheet,ssci,ssri + 1,seci,seri);
            }
            else
            {
                tempSR = new SelectedRange(sheet, ssci + 1,ssri,seci,seri);

            }
        }
        else
        {
            tempSR = sr1;
        }

        try
        {
            // isEnd is reset to true here because it may still be false from an earlier attempt;
            // every later failure sets it false again.
            isEnd = true;
            DataAnalysis.InputValidCheck(tempSR.getRangeReference(true));
        }
        catch(Exception  e)
        {
            isEnd = false;
            return;
        }

        try
        {
            // termNum is one less than the interval, the number of cells before the current one in
            // each window. Example: interval 3 gives termNum 2, so each average spans 3 cells.
            termNum = Integer.parseInt(textFieldDecArg.getText()) - 1;
        }
        catch (NumberFormatException e)
        {
            Message.show(Message.INVALID_NUMBER_2);
            isEnd = false;
            return;
        }

        tci = sr2.getStartColumnIndex();
        tri = sr2.getStartRowIndex();

        if(isColumn)
        {
            height = sr1.getHeight();
        }
        else
        {
            height =sr1.getWidth();
        }

        // The length comes from sr1 rather than tempSR, so a label row or column counts toward the
        // minimum of four.
        if (height < 4)
        {
            Message.show(Message.CONTAINS_FOUR_DATA);
            isEnd = false;
            return;
        }

        // Each input column gets its own output column, and one more for its standard errors. A
        // single-row input is written across, one row of averages and one of errors.
        width = (isColumn ? seci - ssci + 1 : 1) * (chkBoxError.isSelected() ? 2 : 1) - 1;
        // outputValidCheck gets width then height in column mode and the two swapped in row mode,
        // so the series length runs along the row. Example: three columns with errors give width 3
        // * 2 - 1 = 5; one row with errors gives width 1.
        if(!DataAnalysis.outputValidCheck(sheet,tci ,tri ,isColumn ? width : height,isColumn ? height : width))
        {
            isEnd = false;
            return;
        }

        // The same one-cell offset for labels is applied to the start row or start column passed
        // to the calculation.
        if (useNameCheckBox.isSelected())
        {
            if(isColumn)
            {
                calcColumn(sheet,ssci,seci,ssri + 1, seri,tci,tri ,termNum);

            }
            else
            {
                calcRow(sheet,ssci + 1,seci, ssri, seri,tci,tri ,termNum );


            }
        }
        else
        {
            if(isColumn)
            {

                calcColumn(sheet,ssci,seci,ssri, seri,tci,tri ,termNum);

            }
            else
            {
                calcRow(sheet,ssci,seci,ssri, seri,tci,tri ,termNum);

            }
        }
    }

    public void calcColumn(Sheet sheet,int ssci,int seci,int ssri,
                           int seri,int tci,int tri,int termNum)
    {
        SelectedRange range = null;

        // Each input column is processed on its own, into the next output column, or the next two
        // with standard errors.
        for(int c = 0;c <= seci - ssci;c++)
        {
            int i = 0;
            range = new SelectedRange(sheet,(ssci + c),ssri,
                                      (ssci+c),seri);

            // Example: with errors selected, input column 0 writes at tci and tci + 1, and input
            // column 1 starts at tci + 2.
            calcBasicData(range,tci + c * (chkBoxError.isSelected() ? 2 : 1),tri ,termNum);
        }
    }

    public void calcRow(Sheet sheet,int ssci, int seci,
                        int ssri, int seri, int tci,
                        int tri, int termNum)
    {
        SelectedRange range = null;

        // setOk reaches calcRow only for a one-row input, so there this loop runs once, with the
        // target cell tci, tri.
        for (int r = 0; r <= seri - ssri; r++)
        {
            double[] value = new double[4];
            range = new SelectedRange(sheet, ssci, ssri + r,
                                      seci, ssri + r);
            calcBasicData1(range,tci ,tri ,termNum );
        }
    }

    /**
     * Writes one column of moving averages for a one-column range, and with chkBoxError a column
     * of standard errors at tci + 1.
     */
    public void calcBasicData(SelectedRange range,int tci,int tri,int termNum)
    {
        Sheet sheet = range.getSheet();
        double[] value = (double[])null;

        int sci = range.getStartColumnIndex();
        int sri = range.getStartRowIndex();
        int eci = range.getEndColumnIndex();
        int eri = range.getEndRowIndex();

        SelectedRange sr = new SelectedRange(sheet,sci,sri,eci,eri);

        Integer start = new Integer(0);
        // size is the number of full windows. Example: 10 values and termNum 2 give 8 windows,
        // over rows 0-2, 1-3, up to 7-9 relative to sri. The array length is clamped at zero, so
        // with too few values the array is empty and the loop does not run.
        int size =  DataAnalysis.dataCount(range) - termNum;
        value = new double[Math.max(size, 0)];


        for(int i = 0; i < size;i++)
        {
            sr.setRange(sci,sri + i,sci,sri + termNum + i);
            value[i] = DataAnalysis.dataAvg(sr);
        }

        // The first termNum output cells have no full window behind them and get the error value
        // instead, so average i lands at row tri + termNum + i, level with the last cell of its
        // window when tri and sri line up.
        DataAnalysis.setValue2(sheet,tci,tri,termNum,ValueRegistry.getJError((byte) 2),true);
        DataAnalysis.setValue(tci,tri + termNum, value,true);

        // Its starting extent is replaced by setRange in the error loop before any use.
        SelectedRange sr1 = new SelectedRange(sheet,tci,tri+termNum,tci,eri);

        // The averages must already be on the sheet, since dataSumxmy2 reads them back through
        // sr1. Each error is the square root of the summed squared differences between termNum + 1
        // actual values and the averages in the same rows, divided by termNum + 1. Example:
        // termNum 2 and 8 averages give 6 errors; the first compares input rows sri+2..sri+4 with
        // output rows tri+2..tri+4.
        if (chkBoxError.isSelected())
        {
            double[] value2 = new double[Math.max(size - termNum, 0)];
            for (int j = 0; j < size - termNum; j++)
            {

                sr.setRange(sci, sri + termNum + j, sci, sri + 2 * termNum + j);
                sr1.setRange(tci,tri + termNum + j, tci,tri+ 2 *termNum +j );
                value2[j] = Math.sqrt(DataAnalysis.dataSumxmy2(sr,sr1)/(termNum+1));
            }
            // The error column begins with 2 * termNum error-value cells, since the first error
            // needs termNum earlier averages, each of which needs termNum earlier values.
            DataAnalysis.setValue2(sheet,(tci + 1), tri,2 * termNum,ValueRegistry.getJError((byte) 2),true);
            DataAnalysis.setValue(tci+1,tri+2*termNum,value2,true);
        }
    }

    /**
     * Same calculation as calcBasicData along one row: averages go across from tci + termNum on
     * row tri, and with chkBoxError the errors go on row tri + 1 from tci + 2 * termNum, after 2 *
     * termNum error-value cells.
     */
    public void calcBasicData1(SelectedRange range,int tci,int tri,int termNum)
    {
        Sheet sheet = range.getSheet ();
        double[] value = (double[])null;

        int sci = range.getStartColumnIndex();
        int sri = range.getStartRowIndex();
        int eci = range.getEndColumnIndex();
        int eri = range.getEndRowIndex();

        SelectedRange sr = new SelectedRange(sheet,sci,sri,eci,eri);

        Integer start = new Integer(0);
        int size =  DataAnalysis.dataCount(range) - termNum;
        value = new double[Math.max(size, 0)];

        for (int i = 0; i < size; i++)
        {
            sr.setRange(sci+i,sri,sci+termNum+i,sri);
            value[i] = DataAnalysis.dataAvg(sr);
        }

        DataAnalysis.setValue2(sheet,tci,tri,termNum,ValueRegistry.getJError((byte) 2),false);
        DataAnalysis.setValue(tci + termNum,tri, value,false);

        // As in calcBasicData, this extent is replaced by setRange before the error loop reads it.
        SelectedRange sr1 = new SelectedRange(sheet, tci+ termNum, tri, eci, tri);

        if (chkBoxError.isSelected())
        {
            double[] value2 = new double[Math.max(size - termNum, 0)];
            for (int j = 0; j < size - termNum; j++)
            {
                sr.setRange(sci + termNum + j, sri, sci + 2 * termNum + j,
                            sri);
                sr1.setRange(tci + termNum + j, tri, tci + 2 * termNum + j, tri);
                value2[j] = Math.sqrt(DataAnalysis.dataSumxmy2(sr, sr1) /
                                      (termNum + 1));
            }
            DataAnalysis.setValue2(sheet, tci, tri + 1, (2 *termNum ),ValueRegistry.getJError((byte) 2),false);
            DataAnalysis.setValue(tci +2* termNum, tri+1,value2,false);
        }
    }

    /**
     * Unlike OK, this repaints the whole view and does not move focus back to the work area.
     */
    void cancelBtn1_actionPerformed(ActionEvent e)
    {
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
        GarnoRia.getGarnoRia().workView.view.repaint();
        this.dispose();
    }

    /**
     * setMenu runs first, so every opening starts with empty fields and texts in the current
     * locale; the obj argument is not read.
     */
    public void call(Object[] obj)
    {
        setMenu();
        this.setVisible(true);
    }

    public void visible()
    {
        this.setVisible(true);
    }

    /**
     * Reloads the bundle with MainResource.getLocale() on each call, so the titles and labels
     * follow a locale change made since construction.
     */
    public void setMenu()
    {
        java.util.ResourceBundle bundle =ResourceBundle.getBundle("garnoria/bundle/DialogDAMovingAverageBundle", MainResource.getLocale());

        inputRangeField.setText("");
        outputRangeField.setText("");
        textFieldDecArg.setText("");

        titledBorder1.setTitle(bundle.getString("panelInput"));
        titledBorder2.setTitle(bundle.getString("panelOutputOption"));
        lebelInputRange.setText(bundle.getString("lebelInputRange"));
        chkBoxError.setText(bundle.getString("chkBoxError"));
        useNameCheckBox.setText(bundle.getString("chkUseFirstRow"));
        labelOutputRange.setText(bundle.getString("labelOutputRange"));
        labelSection.setText(bundle.getString("labelSection"));
        this.setTitle(bundle.getString("Title"));
        okBtn1.setText(bundle.getString("okBtn1"));
        cancelBtn1.setText(bundle.getString("cancelBtn1"));

    }

    void this_keyPressed(KeyEvent e)
    {
        char ch = e.getKeyChar();

        // Enter arrives as '\n' and Escape as char 27; other keys are ignored.
        if (ch == '\n' || ch == 27)
        {

            // In normal mode Escape clicks Cancel, and Enter clicks the TCButton that is the event
            // source, or OK when the source is anything else; outside normal mode either key only
            // calls setDialogMode(true).
            if (isNormalMode())
            {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
                {
                    cancelBtn1.doClick();
                    return;
                }

                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    if (e.getSource() instanceof TCButton)
                    {
                        ((TCButton) e.getSource()).doClick();
                    }
                    else
                    {
                        okBtn1.doClick();
                    }
                    return;
                }
            }
            else
            {
                setDialogMode(true);
            }
        }
    }

    /**
     * Returns focus to the sheet first, then opens the page moving_average.html through
     * GarnoRiaDialogs.showHelp; the dialog itself stays open.
     */
    void helpBtn_actionPerformed(ActionEvent e)
    {
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        GarnoRiaDialogs.showHelp("moving_average.html");
    }


}
