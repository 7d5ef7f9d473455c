/*
 * Modal dialog for a two-row custom filter. Each row pairs a condition combo, filled from the
 * bundle's conditionString array, with an editable value combo filled by setValueList, and AND/OR
 * radio buttons join the rows. A caller fills the values, preloads the state with setCondition,
 * shows the dialog, then reads isOk, getCondition1/2, getItem1/2 and isAND. getItem turns whatever
 * a value combo holds, whether a listed FilterMenuItem, typed text or nothing, into a
 * FilterMenuItem, parsing typed text with StringParser and formatting its label with Formats. OK
 * refuses to close while the first condition sits at index 0.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.editor.StyledText;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.ValueRegistry;
import garnoria.cellformat.Formats;
import garnoria.filter.FilterMenuItem;
import garnoria.stringparser.ScannedValue;
import garnoria.stringparser.StringParser;

public class DialogUserSetting extends JDialog {
    ResourceBundle bundle;

    JLabel jLabel1 = new JLabel();
    JLabel labelTitle = new JLabel();
    JComboBox comboCondition1 = new JComboBox();
    JComboBox comboValue1 = new JComboBox();
    JRadioButton rbuttonAND = new JRadioButton();
    JRadioButton rbuttonOR = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JComboBox comboValue2 = new JComboBox();
    JComboBox comboCondition2 = new JComboBox();
    JLabel labelInfo1 = new JLabel();
    JLabel labelInfo2 = new JLabel();
    TCButton buttonOK = new TCButton();
    TCButton buttonCancel = new TCButton();
    TCButton buttonHelp = new TCButton();
    boolean isOK = false;

    /**
     * コンストラクタ
     */
    public DialogUserSetting() {
        super( GarnoRia.frame, true);
        // Loaded before jbInit, which reads every label and the condition list from this bundle.
        this.bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FilterBundle", MainResource.getLocale());

        // Failures while building the components are only printed, and the dialog is still sized
        // and centred on the frame.
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

        this.setSize( 400, 270 );
        this.setLocationRelativeTo( GarnoRia.frame );
    }

    /**
     * コンポーネントの初期化
     * @throws Exception
     */
    private void jbInit() throws Exception {

        // The title uses the same FilterBundle key as DialogTop10.
        this.setTitle(bundle.getString("top10Title"));
        jLabel1.setText(bundle.getString("searchOption"));
        jLabel1.setBounds(new Rectangle(10, 11, 202, 18));
        this.getContentPane().setLayout( null );

        labelTitle.setText(bundle.getString("transelation"));
        labelTitle.setBounds(new Rectangle(11, 32, 168, 16));
        comboCondition1.setBounds(new Rectangle(10, 59, 181, 20));
        comboValue1.setBounds(new Rectangle(202, 59, 181, 20));
        // Editable so that a value not in the list can be typed; getItem parses such text when the
        // result is read.
        comboValue1.setEditable(true);
        comboValue1.setFocusable(false);
        rbuttonAND.setMnemonic('A');
        rbuttonAND.setSelected(true);
        rbuttonAND.setText(bundle.getString("and"));
        rbuttonAND.setBounds(new Rectangle(61, 90, 98, 18));
        rbuttonOR.setMnemonic('O');
        rbuttonOR.setText(bundle.getString("or"));
        rbuttonOR.setBounds(new Rectangle(172, 90, 84, 18));
        comboValue2.setBounds(new Rectangle(201, 119, 181, 20));
        comboValue2.setEditable(true);
        comboValue2.setFocusable(false);
        comboCondition2.setBounds(new Rectangle(9, 119, 181, 20));
        labelInfo1.setText(bundle.getString("labelInfo1"));
        labelInfo1.setBounds(new Rectangle(12, 155, 295, 17));
        labelInfo2.setBounds(new Rectangle(12, 175, 295, 17));
        labelInfo2.setText(bundle.getString("labelInfo2"));
        buttonOK.setBounds(new Rectangle(130, 200, 76, 23));
        buttonOK.setText(bundle.getString("okBtn"));
        buttonOK.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                buttonOK_actionPerformed(e);
            }
        });
        buttonCancel.setBounds(new Rectangle(216, 200, 76, 23));
        buttonCancel.setText(bundle.getString("cancelBtn"));
        buttonCancel.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                buttonCancel_actionPerformed(e);
            }
        });
        buttonHelp.setBounds(new Rectangle(302, 200, 76, 23));
        buttonHelp.setText(bundle.getString("help"));
        buttonHelp.setMnemonic('H');
        buttonHelp.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                buttonHelp_actionPerformed(e);
            }
        });
        // Grouping the radio buttons makes AND and OR mutually exclusive, so isAND alone tells
        // which join was chosen.
        buttonGroup1.add(rbuttonAND);
        buttonGroup1.add(rbuttonOR);
        comboCondition1.setFocusable(false);
        rbuttonAND.setFocusable(false);
        rbuttonOR.setFocusable(false);
        comboCondition2.setFocusable(false);
        this.getContentPane().add(jLabel1, null);
        this.getContentPane().add(labelTitle, null);
        this.getContentPane().add(comboCondition1, null);
        this.getContentPane().add(comboValue1, null);
        this.getContentPane().add(rbuttonOR, null);
        this.getContentPane().add(rbuttonAND, null);
        this.getContentPane().add(comboValue2, null);
        this.getContentPane().add(comboCondition2, null);
        this.getContentPane().add(labelInfo1, null);
        this.getContentPane().add(labelInfo2, null);
        this.getContentPane().add(buttonOK, null);
        this.getContentPane().add(buttonCancel, null);
        this.getContentPane().add(buttonHelp, null);
        // Runs after both condition combos exist and adds the same entries to each in the same
        // order, so an index means the same condition in either row.
        initConditionComboBox();

        this.addKeyListener(new java.awt.event.KeyAdapter()
           {
            public void keyPressed(KeyEvent e)
               {
                this_keyPressed(e);
               }
           });
    }
    /**
     * Key Action
     * @param e KeyEvent
     */
    void this_keyPressed(KeyEvent e) {
        if( e.getKeyCode() == KeyEvent.VK_ESCAPE )
            buttonCancel.doClick();
        else if( e.getKeyCode() == KeyEvent.VK_ENTER  ){
            if( e.getSource() instanceof TCButton )
                ((TCButton)e.getSource()).doClick();
            else
                buttonOK.doClick();
        }
    }

    /**
     * コンボボックスにデータを追加する
     */
    public void initConditionComboBox() {
        int size;
        int i;

        // When the bundle gives null for the key, size stays 0 and nothing is added; a non-null
        // entry must be a String array or the cast throws ClassCastException.
        size = (bundle.getObject( "conditionString" ) != null)? ((String[])bundle.getObject( "conditionString" )).length : 0;
        final String[] condition = (String[])bundle.getObject( "conditionString" );

        for( i = 0; i < size; i++ ) {
            String temp = condition[i];
            this.comboCondition1.addItem( temp );
            this.comboCondition2.addItem( temp );
        }
    }

    /**
     * 値リストをセットする
     * @param list Object[]
     */
    public void setValueList(Object[] list ){
        // A null list adds nothing. Entries are appended without clearing, so calling twice lists
        // each value twice; both value boxes receive the same objects.
        int size = (list != null)? list.length : 0;

        for( int i = 0; i < size; i++ ) {
            this.comboValue1.addItem( list[i] );
            this.comboValue2.addItem( list[i] );
        }
    }

    /**
     * OK Button Action
     * @param e ActionEvent
     */
    void buttonOK_actionPerformed(ActionEvent e) {
        byte cond1 = this.getCondition1();

        // Index 0 covers both the first entry and no selection, because getCondition1 maps -1 to
        // 0; the parse error message is shown and the dialog stays open with isOK unchanged.
        if( cond1 == 0 ){
            Message.show( bundle.getString("parseError") );
            return;
        }
        isOK = true;
        this.dispose();
    }

    /**
     * Cancel Button Action
     * @param e ActionEvent
     */
    void buttonCancel_actionPerformed(ActionEvent e) {
        isOK = false;
        this.dispose();
    }

    /**
     * Help Button Action
     * @param e ActionEvent
     */
    void buttonHelp_actionPerformed(ActionEvent e) {
        // Closes and returns focus to the work area before opening the help page; isOK is not
        // changed.
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        GarnoRiaDialogs.showHelp( "filter.html#2" );
    }

    /**
     * コンボボックスのテキストを取得する
     * @return FilterMenuItem
     */
    public FilterMenuItem getItem1(){
        // On an editable combo this can be typed text rather than a list entry; getItem handles
        // both.
        Object obj = comboValue1.getSelectedItem();

        return getItem( obj );
    }

    /**
     * コンボボックスのテキストを取得する
     * @return FilterMenuItem
     */
    public FilterMenuItem getItem2(){
        Object obj = comboValue2.getSelectedItem();

        return getItem( obj );
    }

    /**
     * 選択ボックスに選択値をセットする
     * @param item FilterMenuItem
     */
    public void setItem1( FilterMenuItem item ){
        // Index -1 clears the selection, so getItem1 then sees null and returns the item built
        // from the null value.
        if( item == null ){
            comboValue1.setSelectedIndex( -1 );
        }else {
            // On an editable combo setSelectedItem accepts an object that is not in the list and
            // shows it as the current value.
            comboValue1.setSelectedItem( item );
        }
    }

    /**
     * 選択ボックスに選択値をセットする
     * @param item FilterMenuItem
     */
    public void setItem2( FilterMenuItem item ){
        if( item == null ){
            comboValue2.setSelectedIndex( -1 );
        }else {
            comboValue2.setSelectedItem( item );
        }
    }

    /**
     * 条件ボックスの選択位置をセットする
     * @param type byte
     */
    public void setCondition1( byte type ){
        // JComboBox throws IllegalArgumentException for an index below -1 or not less than the
        // item count, so type must fit the conditionString list.
        comboCondition1.setSelectedIndex( type );
    }

    /**
     * 条件ボックスの選択位置をセットする
     * @param type byte
     */
    public void setCondition2( byte type ){
        comboCondition2.setSelectedIndex( type );
    }

    /**
     * 条件ボックスの選択位置を取得する
     * @return byte
     */
    public byte getCondition1(){
        int index;

        // -1 when nothing is selected, reported as 0; the byte cast wraps above 127, e.g. index
        // 130 comes back as -126.
        index = comboCondition1.getSelectedIndex();
        if( index < 0 ) index = 0;

        return (byte)index;
    }

    /**
     * 条件ボックスの選択位置を取得する
     * @return byte
     */
    public byte getCondition2(){
        int index;

        index = comboCondition2.getSelectedIndex();
        if( index < 0 ) index = 0;

        return (byte)index;
    }

    /**
     * ANDが選択されているか？
     * @return boolean
     */
    public boolean isAND() {
        return rbuttonAND.isSelected();
    }

    /**
     * 設定値をセットする
     * @param oper1 byte
     * @param menuItem1 FilterMenuItem
     * @param oper2 byte
     * @param menuItem2 FilterMenuItem
     * @param isAnd boolean
     */
    public void setCondition(byte oper1, FilterMenuItem menuItem1, byte oper2, FilterMenuItem menuItem2, boolean isAnd) {
        // An incoming first condition of 0 becomes 1, so the preset never starts in the state that
        // OK rejects; oper2 is used as given.
        if( oper1 == 0 )
            oper1 = 1;
        this.setCondition1( oper1 );
        this.setItem1( menuItem1 );
        this.setCondition2( oper2 );
        this.setItem2( menuItem2 );
        // Both buttons are set so the preset join replaces whatever was selected before.
        rbuttonAND.setSelected( isAnd );
        rbuttonOR.setSelected( !isAnd );
    }

    /**
     * ダイアログの OK/CANCELを取得する
     * @return boolean
     */
    public boolean isOk() {
        return this.isOK;
    }

    /**
     * Focus is requested before super.show, which for a modal dialog blocks until dispose, so
     * callers read the results after show returns.
     */
    public void show() {
        this.requestFocus();
        super.show();
    }

    /**
     * 比較値を FilterMenuItem として返却する
     * @param obj Object
     * @return FilterMenuItem
     */
    private FilterMenuItem getItem(Object obj) {
        FilterMenuItem item = null;

        // With no value, the item is built from ValueRegistry's null value and labelled with its
        // string form.
        if( obj == null )
            item = new FilterMenuItem( ValueRegistry.getJNull().toString(), ValueRegistry.getJNull() );
        else if( obj instanceof FilterMenuItem )
            item = (FilterMenuItem)obj;
        else if( obj instanceof String ){
            ScannedValue sv;
            String str = (String)obj;
            // Empty text, like any object that is neither a String nor a FilterMenuItem, leaves
            // item null, so getItem1 and getItem2 can return null.
            if( str.length() > 0 ){
                // The scan yields both the parsed value and a format; the format renders that
                // value into the label, so the item's text is the formatted form and its value the
                // parsed one.
                sv = StringParser.scan( str );
                String format = sv.getFormat();
                StyledText styledText = Formats.applyFormat( format, sv.getValue() );
                item = new FilterMenuItem( styledText.getText(), sv.getValue() );
            }
        }

        return item;
    }


}
