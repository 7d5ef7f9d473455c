/*
 * Modal dialog that collects a "top n" filter choice: a direction from comboDirect, a count from
 * spindleAmount limited to 1 to 500, and an item type from comboItem. Both combo lists are read
 * from the FilterBundle resource. A caller preloads values with setCondition, shows the dialog,
 * then reads isOk and, on success, getDirection, getAmount and getItemType. OK sets isOK only when
 * the count lies inside the spindle's range. Cancel clears isOK, Help closes without touching it,
 * and Escape and Enter pressed on the dialog are turned into Cancel and OK clicks.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.SICSpindle;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;

import garnoria.GarnoRia;

/**
 * <p>説明: 上から n 番目までを表示するダイアログ</p>
 */
public class DialogTop10 extends JDialog {
    ResourceBundle bundle;

    JComboBox comboDirect = new JComboBox();
    JComboBox comboItem = new JComboBox();
    TCButton buttonOK = new TCButton();
    TCButton buttonCancel = new TCButton();
    TCButton buttonHelp = new TCButton();
    SICSpindle spindleAmount = new SICSpindle();
    JLabel labelItem = new JLabel();
    boolean isOK = false;

    /**
     * コンストラクタ
     */
    public DialogTop10() {
        super( GarnoRia.frame, true);

        // The bundle must be loaded before jbInit and initComboBox, since both read their labels
        // and list entries from it.
        bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FilterBundle", MainResource.getLocale());

        // A failure while building components is only printed, so the dialog still gets its title,
        // size and combo entries, possibly with components missing.
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

        setTitle( bundle.getString( "top10Title") );
        setSize( 350, 130 );
        setLocationRelativeTo( GarnoRia.frame );
        // Filled after jbInit so the combo boxes are already laid out; the order of the bundle
        // arrays fixes the indexes that getDirection and getItemType return.
        initComboBox();
    }

    /**
     * コンボボックスの初期化
     */
    private void initComboBox() {
        int size;
        int i;

        // When the bundle gives null for the key, size stays 0 and the loop never indexes the null
        // array; a non-null entry must be a String array or the cast throws ClassCastException.
        size = (bundle.getObject( "directionString" ) != null)? ((String[])bundle.getObject( "directionString" )).length : 0;
        final String[] directionString = (String[])bundle.getObject( "directionString" );

        for( i = 0; i < size; i++ ) {
            this.comboDirect.addItem( directionString[i] );
        }

        size = (bundle.getObject( "itemString" ) != null)? ((String[])bundle.getObject( "itemString" )).length : 0;
        final String[] itemString = (String[])bundle.getObject( "itemString" );

        for( i = 0; i < size; i++ ) {
            this.comboItem.addItem( itemString[i] );
        }
    }

    /**
     * コンポーネントの初期化
     * @throws Exception
     */
    private void jbInit() throws Exception {

        buttonCancel.setBounds(new Rectangle(162, 66, 80, 20));
        buttonCancel.setText(bundle.getString("cancelBtn"));
        buttonCancel.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                buttonCancel_actionPerformed(e);
            }
        });
        buttonHelp.setBounds(new Rectangle(252, 66, 80, 20));
        buttonHelp.setMnemonic('H');
        buttonHelp.setText(bundle.getString("help"));
        buttonHelp.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                buttonHelp_actionPerformed(e);
            }
        });
        buttonOK.setBounds(new Rectangle(72, 66, 80, 20));
        buttonOK.setText(bundle.getString("okBtn"));
        buttonOK.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                buttonOK_actionPerformed(e);
            }
        });
        // With a null layout every component is placed only by the absolute pixel bounds set
        // around it, inside the 350 by 130 dialog.
        getContentPane().setLayout( null );
        comboDirect.setBounds(new Rectangle(13, 30, 97, 23));
        comboItem.setBounds(new Rectangle(229, 30, 97, 23));
        // The count range is 1 to 500 with 10 preselected; buttonOK_actionPerformed reads these
        // same limits back to validate the value.
        spindleAmount.setMin(1.0F);
        spindleAmount.setMax(500.0F);
        spindleAmount.setUnitText("");
        spindleAmount.setSpinValue(10.0F);
        spindleAmount.setBounds(new Rectangle(121, 30, 97, 23));
        labelItem.setText(bundle.getString("show"));
        labelItem.setBounds(new Rectangle(9, 6, 53, 14));
        setResizable( false );
        getContentPane().add(labelItem, null);
        getContentPane().add(comboDirect, null);
        getContentPane().add(spindleAmount, null);
        getContentPane().add(comboItem, null);
        getContentPane().add(buttonCancel, null);
        getContentPane().add(buttonHelp, null);
        getContentPane().add(buttonOK, null);

        // The listener sits on the dialog itself, so it fires only for key presses delivered to
        // the dialog window.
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
        // Both keys go through doClick, so the button's own action listener does the work and
        // keyboard and mouse take the same path.
        if( e.getKeyCode() == KeyEvent.VK_ESCAPE )
            buttonCancel.doClick();
        else if( e.getKeyCode() == KeyEvent.VK_ENTER ){
            if( e.getSource() instanceof TCButton )
                ((TCButton)e.getSource()).doClick();
            else
                buttonOK.doClick();
        }
    }

    void buttonCancel_actionPerformed(ActionEvent e) {
        this.isOK = false;
        this.dispose();
    }

    /**
     * Closes first and returns focus to the sheet work area before opening the help page, leaving
     * isOK as it was.
     */
    void buttonHelp_actionPerformed(ActionEvent e) {
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        GarnoRiaDialogs.showHelp( "filter.html#2" );
    }

    void buttonOK_actionPerformed(ActionEvent e) {
        // エラーチェック
        float amount = spindleAmount.getSpinValue();
        float min = spindleAmount.getMin();
        float max = spindleAmount.getMax();

        // An out-of-range count, e.g. 0 against min 1 or 600 against max 500, returns without
        // closing, so the dialog stays open and isOK stays unchanged.
        if( amount < min || amount > max ){
            return;
        }

        isOK = true;
        this.dispose();
    }

    /**
     * get Direction
     * @return int direction
     */
    public int getDirection() {
        int direction = this.comboDirect.getSelectedIndex();

        // getSelectedIndex gives -1 when nothing is selected, e.g. with an empty direction list;
        // that is reported as 0, the first entry.
        if( direction < 0 ) direction = 0;
        return direction;
    }

    /**
     *set Direction
     * @param dir byte
     */
    public void setDirection(byte dir) {
        // JComboBox throws IllegalArgumentException for an index below -1 or not less than the
        // item count, so dir must fit the bundle's direction list.
        this.comboDirect.setSelectedIndex( dir );
    }

    /**
     * get Item Type
     * @return int Item
     */
    public int getItemType() {
        int item = this.comboItem.getSelectedIndex();

        if( item < 0 ) item = 0;
        return item;
    }

    /**
     *set Item
     * @param type byte
     */
    public void setItem(byte type) {
        this.comboItem.setSelectedIndex( type );
    }

    /**
     * get Amount
     * @return float amount
     */
    public float getAmount() {
        float amount = spindleAmount.getSpinValue();

        // A negative spin value is replaced by the default of 10; 0 is returned unchanged.
        if( amount < 0 ) amount = 10;

        return amount;
    }

    /**
     * set Amount
     * @param amount int
     */
    public void setAmount(int amount) {
        spindleAmount.setSpinValue( (float)amount );
    }

    /**
     * return isOK
     * @return boolean
     */
    public boolean isOk() {
        return this.isOK;
    }

    /**
     *set Condition
     * @param dir byte
     * @param amount int
     * @param item byte
     */
    public void setCondition(byte dir, int amount, byte item ) {
        // Meant to be called before showing; dir and item are positions in the bundle arrays,
        // under the same index rules as the matching getters.
        this.setDirection( dir );
        this.setAmount( amount );
        this.setItem( item );
    }
}
