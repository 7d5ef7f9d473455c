/*
 * Runs a modal dialog that shows the built-in auto cell formats as a two-column, three-row grid of
 * preview panels, paged by a vertical scroll bar. The user picks one slot with the mouse or the
 * arrow keys. Check boxes switch which aspects of a format are applied (number, font, alignment,
 * border, pattern) by writing static flags on AutoCellFormat. Each use starts with call(), which
 * resets the flags, the scroll position and the selection before the dialog is shown. Because the
 * dialog is modal, the caller reads isOK and getSelectedAutoCellFormat() after OK or Cancel
 * disposes it.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import garnoria.GarnoRia;
import garnoria.cellformat.AutoCellFormat;
import garnoria.cellformat.BuiltInAutoCellFormat;
import garnoria.ui.AutoCellFormatPreviewPanel;
import garnoria.ui.layout.VerticalFlowLayout;

public class DialogAutoCellFormat extends JDialog
    implements TDialog, MouseListener {
    JPanel panel1 = new JPanel();
    /**
     * Source list of formats; the scroll bar value is the index of the first format shown in slot
     * 0.
     */
    BuiltInAutoCellFormat builtInCellFormat = new BuiltInAutoCellFormat();
    /**
     * Set to true only by OK; call() and Cancel set it back to false, so a caller can test it
     * after the modal show returns.
     */
    public boolean isOK = false;
    private boolean isExpand = true;
    Border seletedBorder;
    Border lowerBorder;
    /**
     * Position of the highlighted slot in previewPanel (0 to 5), not an index into the format
     * list; it stays on the same slot while scrolling changes that slot's contents.
     */
    private int selectedIndex = 0;
    Border border1;
    TitledBorder titledBorder1;
    JPanel upperPanel = new JPanel();
    JScrollBar scrollBar = new JScrollBar();
    TCButton buttonOK = new TCButton();
    TCButton buttonCancel = new TCButton();
    TCButton buttonOption = new TCButton();
    TCButton buttonHelp = new TCButton();
    JPanel autoCellFormatListPanel = new JPanel();
    AutoCellFormatPreviewPanel autoCellFormatPreviewPanel1 = new
        AutoCellFormatPreviewPanel();
    AutoCellFormatPreviewPanel autoCellFormatPreviewPanel2 = new
        AutoCellFormatPreviewPanel();
    AutoCellFormatPreviewPanel autoCellFormatPreviewPanel3 = new
        AutoCellFormatPreviewPanel();
    AutoCellFormatPreviewPanel autoCellFormatPreviewPanel4 = new
        AutoCellFormatPreviewPanel();
    AutoCellFormatPreviewPanel autoCellFormatPreviewPanel5 = new
        AutoCellFormatPreviewPanel();
    AutoCellFormatPreviewPanel autoCellFormatPreviewPanel6 = new
        AutoCellFormatPreviewPanel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
	 /**
	  * Parallel to cellFormatName: label i sits under panel i, and both arrays run left to right,
	  * top to bottom, matching the bounds set in jbInit.
	  */
	 AutoCellFormatPreviewPanel[] previewPanel= {autoCellFormatPreviewPanel1,
    											autoCellFormatPreviewPanel2,
													autoCellFormatPreviewPanel3,
													autoCellFormatPreviewPanel4,
													autoCellFormatPreviewPanel5,
													autoCellFormatPreviewPanel6
													};
	 JLabel[] cellFormatName = { jLabel1,jLabel2,jLabel3,jLabel4,jLabel5,jLabel6 };
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JCheckBox checkBoxBorder = new JCheckBox();
    JPanel optionPanel = new JPanel();
    JPanel downPanel = new JPanel();
    JCheckBox checkBoxNumber = new JCheckBox();
    JCheckBox checkBoxPattern = new JCheckBox();
    JCheckBox checkBoxFont = new JCheckBox();
    JCheckBox checkBoxAlign = new JCheckBox();

    /**
     * The slots are filled before setSelectedBorder runs, because the highlight is drawn only on a
     * visible slot. The option panel is hidden before resizeDialog measures the height.
     */
    public DialogAutoCellFormat() {
        super(GarnoRia.frame, "자동 서식", true);
        try {
            jbInit();
        } catch (Exception exception) {}
        setAutoCellFormatToPanel(scrollBar.getValue(), builtInCellFormat);
        autoCellFormatPreviewPanel1.requestFocus();
        setSelectedBorder();
        initCheckBox();
        downPanel.setVisible(false);
        resizeDialog();
        setLocationRelativeTo(GarnoRia.frame);
        this.setResizable(false);
    }

	 /**
	  * Resets all shared state on each use. initFlag() runs before initCheckBox() so the boxes
	  * show the reset flags. setValue(0) fires the adjustment listener only when the value
	  * actually changes, so the explicit refill after it also covers a scroll bar that is already
	  * at 0.
	  */
	 public void call(Object[] obj){
	 		isOK = false;
	 		builtInCellFormat.setChangeName();
 			setChangeMenu();
 			scrollBar.setValue(0);
 			AutoCellFormat.initFlag();
	 		selectedIndex=0;
		   setAutoCellFormatToPanel(scrollBar.getValue(), builtInCellFormat);
 			setSelectedBorder();
 			initCheckBox();
 			downPanel.setVisible(false);
 			resizeDialog();
			setVisible(true);
	}

	 /**
	  * Shows the dialog again without resetting the selection, flags or isOK, unlike call().
	  */
	 public void visible(){
		   setVisible(true);
	}

    /**
     * The width is fixed at 535, and the height follows panel1's preferred height plus 45, so the
     * dialog grows and shrinks with whatever downPanel contributes; for example, a preferred
     * height of 340 gives a 385-pixel dialog.
     */
    private void resizeDialog() {
        Dimension dim = panel1.getPreferredSize();
        panel1.setSize(510, dim.height);
        setSize(535, dim.height + 45);
        validate();
    }

    /**
     * Every container uses a null layout except panel1, so each child gets explicit bounds here.
     * Labels sit just below their preview panel.
     */
    void jbInit() throws Exception {
        // Clicks are handled at the dialog level; mousePressed maps them onto the preview grid.
        this.addMouseListener(this);
        seletedBorder =
            BorderFactory.createLineBorder(SystemColor.controlText, 3);
        lowerBorder = BorderFactory.createLoweredBevelBorder();
        border1 =
            BorderFactory.createEtchedBorder(Color.white, new Color(142, 142,
                142));
        titledBorder1 = new TitledBorder(border1, "적용할 서식");
        panel1.setLayout(verticalFlowLayout1);
        upperPanel.setLayout(null);
        // Steps of 2 move one row of the two-column grid, and a page moves two rows. With the
        // visible amount at 0 the value can reach the maximum of 12, which shows formats 12 to 17,
        // and slots past the end of the list are hidden.
        scrollBar.setBlockIncrement(4);
        scrollBar.setMaximum(12);
        scrollBar.setUnitIncrement(2);
        scrollBar.setVisibleAmount(0);
        scrollBar.setBackground(SystemColor.control);
        scrollBar.setBounds(new Rectangle(392, 14, 20, 327));
        // Any change of value, including a programmatic setValue, refills all six slots from the
        // new start index.
        scrollBar.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
                    public void adjustmentValueChanged(AdjustmentEvent e) {
                        scrollBar_adjustmentValueChanged(e);
                    }
                });
        autoCellFormatPreviewPanel6.setBorder(BorderFactory.
                                            createLoweredBevelBorder());
        autoCellFormatPreviewPanel6.setBounds(new Rectangle(187, 218, 173, 84));
        autoCellFormatPreviewPanel5.setBorder(BorderFactory.
                                            createLoweredBevelBorder());
        autoCellFormatPreviewPanel5.setBounds(new Rectangle(9, 218, 173, 84));
        buttonOption.setBackground(SystemColor.control);
        buttonOption.setBounds(new Rectangle(418, 68, 105, 20));
        buttonOption.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        buttonOption_actionPerformed(e);
                    }
                });
        autoCellFormatPreviewPanel4.setBorder(BorderFactory.
                                            createLoweredBevelBorder());
        autoCellFormatPreviewPanel4.setRequestFocusEnabled(true);
        autoCellFormatPreviewPanel4.setBounds(new Rectangle(187, 113, 173, 84));
        autoCellFormatListPanel.setLayout(null);
        autoCellFormatListPanel.setBackground(SystemColor.control);
        autoCellFormatListPanel.setBorder(BorderFactory.createEtchedBorder());
        autoCellFormatListPanel.setBounds(new Rectangle(15, 15, 371, 326));
        autoCellFormatPreviewPanel3.setBorder(BorderFactory.
                                            createLoweredBevelBorder());
        autoCellFormatPreviewPanel3.setBounds(new Rectangle(9, 113, 173, 84));
        autoCellFormatPreviewPanel2.setBorder(BorderFactory.
                                            createLoweredBevelBorder());
        autoCellFormatPreviewPanel2.setBounds(new Rectangle(187, 8, 173, 84));
        autoCellFormatPreviewPanel1.setBorder(BorderFactory.
                                            createLoweredBevelBorder());
        autoCellFormatPreviewPanel1.setBounds(new Rectangle(9, 8, 173, 84));
        buttonOK.setBackground(SystemColor.control);
        buttonOK.setBounds(new Rectangle(418, 14, 105, 20));
        buttonOK.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        buttonOK_actionPerformed(e);
                    }
                });
        jLabel6.setBackground(SystemColor.control);
        jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel6.setText("jLabel6");
        jLabel6.setBounds(new Rectangle(206, 302, 135, 15));
        jLabel5.setBackground(SystemColor.control);
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setText("jLabel5");
        jLabel5.setBounds(new Rectangle(28, 303, 135, 15));
        jLabel4.setBackground(SystemColor.control);
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("jLabel4");
        jLabel4.setBounds(new Rectangle(205, 199, 135, 15));
        buttonCancel.setBackground(SystemColor.control);
        buttonCancel.setBounds(new Rectangle(418, 41, 105, 20));
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        buttonCancel_actionPerformed(e);
                    }
                });
        buttonHelp.setMnemonic('H');
        buttonHelp.setBounds(new Rectangle(418, 95, 105, 20));
        buttonHelp.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        buttonHelp_actionPerformed(e);
                    }
                });
        jLabel3.setBackground(SystemColor.control);
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("jLabel3");
        jLabel3.setBounds(new Rectangle(27, 199, 135, 15));
        jLabel2.setBackground(SystemColor.control);
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("jLabel2");
        jLabel2.setBounds(new Rectangle(206, 96, 135, 15));
        jLabel1.setBackground(SystemColor.control);
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("jLabel1");
        jLabel1.setBounds(new Rectangle(28, 97, 135, 15));
        upperPanel.setBackground(SystemColor.control);
        upperPanel.setPreferredSize(new Dimension(495, 340));
        verticalFlowLayout1.setHgap(0);
        verticalFlowLayout1.setVgap(0);
        checkBoxBorder.setBackground(SystemColor.control);
        checkBoxBorder.setMnemonic('B');
        checkBoxBorder.setBounds(new Rectangle(16, 43, 103, 14));
        checkBoxBorder.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        checkBoxBorder_actionPerformed(e);
                    }
                });
        optionPanel.setBackground(SystemColor.control);
        optionPanel.setBorder(titledBorder1);
        optionPanel.setBounds(new Rectangle(6, 0, 398, 68));
        optionPanel.setLayout(null);
        downPanel.setBackground(SystemColor.control);
        downPanel.setPreferredSize(new Dimension(575, 70));
        downPanel.setLayout(null);
        checkBoxNumber.setBackground(SystemColor.control);
        checkBoxNumber.setMnemonic('N');
        checkBoxNumber.setBounds(new Rectangle(16, 21, 103, 14));
        checkBoxNumber.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        checkBoxNumber_actionPerformed(e);
                    }
                });
        checkBoxPattern.setBackground(SystemColor.control);
        checkBoxPattern.setMnemonic('P');
        checkBoxPattern.setBounds(new Rectangle(123, 44, 103, 14));
        checkBoxPattern.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        checkBoxPattern_actionPerformed(e);
                    }
                });
        checkBoxFont.setBackground(SystemColor.control);
        checkBoxFont.setMnemonic('F');
        checkBoxFont.setBounds(new Rectangle(123, 22, 103, 14));
        checkBoxFont.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        checkBoxFont_actionPerformed(e);
                    }
                });
        checkBoxAlign.setBackground(SystemColor.control);
        checkBoxAlign.setMnemonic('A');
        checkBoxAlign.setBounds(new Rectangle(258, 22, 103, 14));
        checkBoxAlign.addActionListener(new java.awt.event.ActionListener() {
					 public void actionPerformed(ActionEvent e) {
						 checkBoxAlign_actionPerformed(e);
					 }
				 });
		 panel1.setBackground(SystemColor.control);
        getContentPane().add(panel1, BorderLayout.CENTER);
        panel1.add(upperPanel, null);
	 // Keyboard navigation is handled on the dialog itself; see this_keyPressed.
	 this.addKeyListener(new java.awt.event.KeyAdapter() {
  					public void keyPressed(KeyEvent e) {
  						this_keyPressed(e);
  					}
  				});

        // Must run after titledBorder1 is created above, because it sets that border's title.
        setChangeMenu();
        autoCellFormatListPanel.add(autoCellFormatPreviewPanel2, null);
        autoCellFormatListPanel.add(jLabel2, null);
        autoCellFormatListPanel.add(jLabel1, null);
        autoCellFormatListPanel.add(autoCellFormatPreviewPanel1, null);
        autoCellFormatListPanel.add(autoCellFormatPreviewPanel3, null);
        autoCellFormatListPanel.add(autoCellFormatPreviewPanel4, null);
        autoCellFormatListPanel.add(jLabel4, null);
        autoCellFormatListPanel.add(jLabel3, null);
        autoCellFormatListPanel.add(autoCellFormatPreviewPanel5, null);
        autoCellFormatListPanel.add(autoCellFormatPreviewPanel6, null);
        autoCellFormatListPanel.add(jLabel6, null);
        autoCellFormatListPanel.add(jLabel5, null);
        upperPanel.add(scrollBar, null);
        upperPanel.add(buttonOK, null);
        upperPanel.add(buttonCancel, null);
        upperPanel.add(buttonOption, null);
        upperPanel.add(buttonHelp, null);
        upperPanel.add(autoCellFormatListPanel, null);
        panel1.add(downPanel, null);
        downPanel.add(optionPanel, null);
        optionPanel.add(checkBoxNumber, null);
        optionPanel.add(checkBoxBorder, null);
		  optionPanel.add(checkBoxAlign,null);
		  optionPanel.add(checkBoxFont,null);
		  optionPanel.add(checkBoxPattern,null);
    }


 	 /**
 	  * Loads every visible string from the bundle for MainResource's current locale. Because
 	  * call() runs this again, a locale change shows on the next open.
 	  * java.util.ResourceBundle.getString throws MissingResourceException if a key is absent.
 	  */
 	 void setChangeMenu(){
		  java.util.ResourceBundle resourceBundle =
					 org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogAutoCellFormatBundle",MainResource.getLocale());
	     setTitle(resourceBundle.getString("title"));
	     titledBorder1.setTitle(resourceBundle.getString("titledBorder1"));
	     buttonOption.setText(resourceBundle.getString("buttonOption"));
	     buttonOK.setText(resourceBundle.getString("buttonOK"));
	     buttonCancel.setText(resourceBundle.getString("buttonCancel"));
	     buttonHelp.setText(resourceBundle.getString("help"));
	     checkBoxBorder.setText(resourceBundle.getString("checkBoxBorder"));
	     checkBoxNumber.setText(resourceBundle.getString("checkBoxNumber"));
		  checkBoxPattern.setText(resourceBundle.getString("checkBoxPattern"));
		  checkBoxFont.setText(resourceBundle.getString("checkBoxFont"));
		  checkBoxAlign.setText(resourceBundle.getString("checkBoxAlign"));
	 }

    /**
     * isOK is set before dispose, so the code waiting on the modal dialog sees true. Focus then
     * goes back to the sheet's work area.
     */
    void buttonOK_actionPerformed(ActionEvent e) {
        isOK = true;
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }

    /**
     * Same exit path as OK, but leaves isOK false so the caller applies nothing.
     */
    void buttonCancel_actionPerformed(ActionEvent e) {
        isOK = false;
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
    /**
     * Shows or hides the check-box panel, then recomputes the dialog height to match.
     */
    void buttonOption_actionPerformed(ActionEvent e) {
        downPanel.setVisible(!downPanel.isVisible());
        resizeDialog();
    }
    void scrollBar_adjustmentValueChanged(AdjustmentEvent e) {
        setAutoCellFormatToPanel(scrollBar.getValue(), builtInCellFormat);
    }
	 /**
	  * Mirrors the static AutoCellFormat flags into the boxes; the flags, not the boxes, are the
	  * state that persists.
	  */
	 public void initCheckBox() {
		 checkBoxNumber.setSelected(AutoCellFormat.numberActive);
		 checkBoxFont.setSelected(AutoCellFormat.fontActive);
		 checkBoxAlign.setSelected(AutoCellFormat.alignActive);
		 checkBoxBorder.setSelected(AutoCellFormat.borderActive);
		 checkBoxPattern.setSelected(AutoCellFormat.patternActive);
	 }
	 /**
	  * Slot i shows format startIndex + i; slots at or past getSize() are hidden together with
	  * their labels. For example, with 16 formats and startIndex 12, slots 0 to 3 show formats 12
	  * to 15 and slots 4 and 5 are hidden. selectedIndex is left untouched.
	  */
	 public void setAutoCellFormatToPanel(int startIndex,
                                         BuiltInAutoCellFormat
                                         builtInCellFormat) {
        int size = builtInCellFormat.getSize();
        int panelSize = previewPanel.length;
		  for (int i = 0; i < panelSize; i++) {
            AutoCellFormatPreviewPanel preview = previewPanel[i];
            JLabel label = cellFormatName[i];
            if (startIndex + i < size) {
                preview.setVisible(true);
                label.setVisible(true);
					 AutoCellFormat autoCellFormat =	builtInCellFormat.
														  getAutoCellFormat(startIndex + i);
                preview.setAutoCellFormat(autoCellFormat);
					 label.setText(autoCellFormat.getName());
            } else {
                preview.setVisible(false);
                label.setVisible(false);
            }
        }
    }
    /**
     * Returns whatever format the selected slot currently holds, which is format scroll value +
     * selectedIndex when that slot is visible.
     */
    public AutoCellFormat getSelectedAutoCellFormat() {
        return previewPanel[selectedIndex].getAutoCellFormat();
    }

    /**
     * These handlers write static flags shared by every AutoCellFormat and then repaint, so the
     * previews can redraw with the changed set of aspects.
     */
    void checkBoxNumber_actionPerformed(ActionEvent e) {
        AutoCellFormat.numberActive = checkBoxNumber.isSelected();

        this.repaint();
    }
    void checkBoxFont_actionPerformed(ActionEvent e) {
         AutoCellFormat.fontActive= checkBoxFont.isSelected();

         this.repaint();
     }

     void checkBoxAlign_actionPerformed(ActionEvent e) {
         AutoCellFormat.alignActive = checkBoxAlign.isSelected();

         this.repaint();
     }
     void checkBoxBorder_actionPerformed(ActionEvent e) {
         AutoCellFormat.borderActive= checkBoxBorder.isSelected();

         this.repaint();
     }
     void checkBoxPattern_actionPerformed(ActionEvent e) {
         AutoCellFormat.patternActive = checkBoxPattern.isSelected();
         this.repaint();
    }

    public void mouseClicked(MouseEvent e) {
    }
    /**
     * Dialog coordinates are converted into the list panel's space, where the previews lie. A
     * click that lands on no visible preview leaves selectedIndex unchanged.
     */
    public void mousePressed(MouseEvent e) {
        Point p = SwingUtilities.convertPoint(this, e.getPoint(), autoCellFormatListPanel);
        int x = p.x;
        int y = p.y;
        for (int i = 0; i < previewPanel.length; i++) {
            // Preview bounds are relative to autoCellFormatListPanel, which is why the point was
            // converted above.
            Rectangle rec = previewPanel[i].getBounds();
            if (previewPanel[i].isVisible()) {
					 if(rec.contains(x,y)){
                    selectedIndex = i;
                    break;
                }
            }
        }
        // Runs even when nothing was hit, so the existing highlight is simply redrawn.
        setSelectedBorder();
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

	 /**
	  * The selected slot gets the thick line border and all others get the lowered bevel. If the
	  * selected slot is hidden, no slot is highlighted.
	  */
	 private void setSelectedBorder() {
        for (int i = 0; i < previewPanel.length; i++) {
            if (previewPanel[i].isVisible() && i == selectedIndex) {
                previewPanel[i].setBorder(seletedBorder);
            } else {
                previewPanel[i].setBorder(lowerBorder);
            }
        }
    }
	 

	 /**
	  * Escape and Enter go through doClick so they follow the same path as the buttons. Up and
	  * Left move the highlight back one slot; at slot 0 they scroll up one row instead. Down and
	  * Right move it forward while the next slot is visible, and otherwise scroll down one row.
	  * For example, at value 0 with slot 5 selected, Down sets the value to 2, and slot 5 then
	  * holds format 7.
	  */
	 public void this_keyPressed(KeyEvent e) {
		 int keyCode = e.getKeyCode();
		 if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			 buttonCancel.doClick();
			 return;
		 }
		 else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			 // A key event whose source is a TCButton clicks that button, so Enter can trigger
			 // Cancel or Help as well as OK.
			 if (e.getSource() instanceof TCButton) {
				 ((TCButton)e.getSource()).doClick();
				 return;
			 }
			 buttonOK.doClick();
			 return;
		 }
		 else if (keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_LEFT) {
			 if ( selectedIndex > 0) {
                selectedIndex--;
                setSelectedBorder();
            } else if (scrollBar.getValue() > 0) {
                 // The scroll bar's model clamps the value to its range. The following refill
                 // repeats the one the adjustment listener has already done.
                 scrollBar.setValue(scrollBar.getValue() - 2);
                 scrollBar_adjustmentValueChanged(null);
            }
		 }
		 else if (keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_RIGHT) {
			 // The check on selectedIndex < 5 keeps selectedIndex + 1 inside the six-slot array
			 // before its visibility is read.
			 if (selectedIndex < 5 && previewPanel[selectedIndex+1].isVisible()) {
				 selectedIndex++;
				 setSelectedBorder();
			 }
			 else if (scrollBar.getValue() < scrollBar.getMaximum()) {
				 scrollBar.setValue(scrollBar.getValue() + 2);
				 scrollBar_adjustmentValueChanged(null);
			 }
		 }
	 }
    /**
     * Closes the dialog with isOK unchanged, returns focus to the sheet and then opens the help
     * page for this dialog.
     */
    void buttonHelp_actionPerformed(ActionEvent e) {
        this.dispose();
		  GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        GarnoRiaDialogs.showHelp("automatic-format.html");
    }
}
