/*
 * Modal cell-format editor with font, border and pattern tabs that edits a CellFormat handed in by
 * the owner dialog. The constructor builds the controls in jbInit, fixes the size, then loads the
 * given format into the three tabs through initDialog. Each handler updates a preview component
 * and writes the same value into the shared cellFormat field, creating an empty CellFormat on the
 * first edit when none was given. OK and Cancel set isOK and dispose the dialog; the caller then
 * reads isOK and getCellFormat. jbInit must precede initDialog, since initBorderTab repaints the
 * parent that jbInit gives borderStylePanel.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.ColorChooseButton;
import com.dormedor.component.ColorPanel;
import com.dormedor.component.HLine;
import com.dormedor.component.SICInputList;
import com.dormedor.component.TCButton;
import com.dormedor.dialog.DialogColor;
import com.dormedor.editor.DefaultFont;
import com.dormedor.event.SICInputListChangeEvent;
import com.dormedor.tgraphics.FillEffects;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import garnoria.GarnoRia;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellLine;
import garnoria.ui.BorderPreviewPanel;
import garnoria.ui.BorderPreviewPanelClickEvent;
import garnoria.ui.BorderPreviewPanelListener;
import garnoria.ui.BorderStyle;
import garnoria.ui.BorderStyleChangeEvent;
import garnoria.ui.BorderStyleChangeListener;
import garnoria.ui.BorderStylePanel;
import garnoria.ui.FontPreviewPanel;
import images.ImageStaticValues;

import org.openjoffice.util.ResourceBundle;

public class DialogMiniCellFormat extends JDialog {

   /**
    * Font-tab bundle whose fontStyleLst array both fills fontStyleList and is matched again by
    * position in fontStyleList_SelectValueChanged, so its entry order must stay plain, italic,
    * bold, bold-italic to agree with getFontStyleIndex.
    */
   java.util.ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogFormatCellsFontTabBundle", MainResource.getLocale());
   /**
    * Sixteen fixed colors, eight rows of two, handed to subColorPanel as its palette together with
    * the dimensions 2 and 8.
    */
   Color[][] color = {{new Color(0,0,0),new Color(156,49,0)},
                      {new Color(49,49,0),new Color(0,49,0)},
                      {new Color(0,49,99),new Color(0,0,132)},
                      {new Color(49,49,156),new Color(49,49,49)},
                      {new Color(132,0,0),new Color(255,99,0)},
                      {new Color(132,132,0),new Color(0,132,0)},
                      {new Color(0,132,132),new Color(0,0,255)},
                      {new Color(99,99,156),new Color(132,132,132)}};

   JPanel panel1 = new JPanel();
   JTabbedPane tabPane = new JTabbedPane();
   JPanel fontTab = new JPanel();
   JPanel borderTab = new JPanel();
   JPanel patternTab = new JPanel();
   JPanel fontPreviewArea = new JPanel();
   Border border1;
   TitledBorder titledBorder1;
   FontPreviewPanel fontPreview = new FontPreviewPanel();
   /**
    * The list's selected index is driven from code by getFontStyleIndex and setFontStyle: 0 plain,
    * 1 italic, 2 bold, 3 bold-italic.
    */
   SICInputList fontStyleList = new SICInputList(bundle.getString("fontStyle"), 100, 120, (String[])bundle.getObject("fontStyleLst"));
   JComboBox comboBoxUnderLine = new JComboBox((String[])bundle.getObject("underLineCbo"));
   JLabel labelUnderLine = new JLabel();
   ColorChooseButton fontColorButton = new ColorChooseButton();
   JLabel labelColor = new JLabel();
   JCheckBox checkBoxStrike = new JCheckBox();
   TCButton buttonFontReset = new TCButton();
   TCButton buttonOK = new TCButton();
   TCButton buttonCancel = new TCButton();
   /**
    * Holds the per-side style and color that setTopLine, setBottomLine, setLeftLine and
    * setRightLine copy into cellFormat, so it is the source of truth for the border tab.
    */
   BorderPreviewPanel borderPreviewPanel = new BorderPreviewPanel(BorderPreviewPanel.NORMAL_MODE);
   JToggleButton verticalCenterBorderButton = new JToggleButton(TUtil.getImageIcon(ImageStaticValues.verticalcenterborder));
   JToggleButton leftObliqueBorderButton = new JToggleButton(TUtil.getImageIcon(ImageStaticValues.leftobliqueborder));
   HLine borderLine = new HLine(180);
   JToggleButton rightBorderButton = new JToggleButton(TUtil.getImageIcon(ImageStaticValues.rightborder));
   JLabel presetsLabel = new JLabel();
   JToggleButton bottomBorderButton = new JToggleButton(TUtil.getImageIcon(ImageStaticValues.bottomborder));
   HLine presetsLine = new HLine(180);
   TCButton outlineBorderButton = new TCButton(TUtil.getImageIcon(ImageStaticValues.boldoutlineborder));
   JLabel borderLabel = new JLabel();
   TCButton insideBorderButton = new TCButton(TUtil.getImageIcon(ImageStaticValues.crossborder));
   JToggleButton rightObliqueBorderButton = new JToggleButton(TUtil.getImageIcon(ImageStaticValues.rightobliqueborder));
   JToggleButton leftBorderButton = new JToggleButton(TUtil.getImageIcon(ImageStaticValues.leftborder));
   JToggleButton horizonCenterBorderButton = new JToggleButton(TUtil.getImageIcon(ImageStaticValues.horizoncenterborder));
   TCButton noneBorderButton = new TCButton(TUtil.getImageIcon(ImageStaticValues.noneborder));
   JToggleButton topBorderButton = new JToggleButton(TUtil.getImageIcon(ImageStaticValues.topborder));
   JPanel panelStyle = new JPanel();
   Border border2;
   TitledBorder titledBorder2;
   /**
    * Its stroke type is the style applied when a side toggle or the outline preset turns a side
    * on; a stroke type of 0 makes those handlers leave the side buttons unselected.
    */
   BorderStylePanel borderStylePanel = new BorderStylePanel((byte)0);
   ColorChooseButton borderColorButton = new ColorChooseButton();
   JLabel noneLabel = new JLabel();
   JLabel outlineLabel = new JLabel();
   JLabel insideLabel = new JLabel();

   /**
    * Set to true by the handlers that edit the matching tab and cleared together at the end of
    * initDialog.
    */
   boolean fontChange = false;
   boolean borderChange = false;
   boolean patternChange = false;

   TCButton buttonBorderReset = new TCButton();

   ColorPanel mainColorPanel = new ColorPanel();
   TCButton buttonNoneColor = new TCButton();
   JPanel jPanel1 = new JPanel();
   Border border3;
   TitledBorder titledBorder3;
   TCButton buttonPatternReset = new TCButton();

   /**
    * Second palette on the pattern tab; a pick here sets the same fill as a pick on
    * mainColorPanel.
    */
   ColorPanel subColorPanel = new ColorPanel(2, 8, color);
   /**
    * Preview of the pattern tab; handlers set its type and colors, then call repaint themselves.
    */
   FillEffectsPanel patternPreview = new FillEffectsPanel(this);

   // font tab variables
   int fontStyle = 0;
   boolean fontBold = false;
   boolean fontItalic = false;
   Color fontColor = DefaultFont.FONT_COLOR;
   byte underline = 0;
   boolean strikeThrough = false;

   /**
    * Format being edited; it may be null until the first edit, when a handler replaces it with a
    * new empty CellFormat. Because initDialog keeps the caller's reference, edits change the
    * caller's object in place.
    */
   private CellFormat cellFormat;

   // 디이얼로그를 닫을때의 값
   public boolean isOK = false;

   FlowLayout flowLayout1 = new FlowLayout();
   JLabel styleLabel = new JLabel();
   JLabel colorLabel = new JLabel();
   FlowLayout flowLayout2 = new FlowLayout();

   /**
    * The owner is cast to java.awt.Dialog and the dialog is created modal; the fixed Korean title
    * is replaced by setChangeMenu during jbInit.
    */
   public DialogMiniCellFormat(TDialog owner, CellFormat cellFormat) {
      super((java.awt.Dialog) owner, "셀 서식", true);

      try {
         jbInit();
         pack();
      } catch (Exception e) {}
      // setSize runs after pack, so the final size is always 428 by 390 whatever pack chose for
      // the absolutely positioned content.
      this.setSize(428,390);
      this.setLocationRelativeTo((java.awt.Component) owner);
      // Loading the format comes last so that every component it touches is already built and
      // added.
      initDialog(cellFormat);
   }

   /**
    * 이전 디얼로그에서 받아온 객체로 초기화한다.
    */
   public void initDialog(CellFormat cellFormat) {
      // The three tabs are loaded first and the flags cleared afterwards, so the dialog opens with
      // no recorded edits.
      this.cellFormat = cellFormat;
      initFontTab(cellFormat);
      initBorderTab(cellFormat);
      initPatternTab(cellFormat);
      patternChange = false;
      borderChange = false;
      fontChange = false;
   }

   /**
    * 이 디이얼로그가 설정한 값을 이전 디얼로그에서 받은 객체로 리턴한다.
    * 글꼴, 테두리, 무늬 값이 모두 없으면 null을 리턴한다.
    */
   public CellFormat getCellFormat() {
      // When a format exists but its font, border and patterns are all null, the field itself is
      // set to null, so this and every later call return null. A format with only a border returns
      // that format unchanged.
      if (cellFormat != null && (cellFormat.font == null && cellFormat.border == null && cellFormat.patterns == null)) cellFormat = null;
      return cellFormat;
   }

   ////////////////////////////// 글꼴 탭 처리 /////////////////////////////////

   private void initFontTab(CellFormat cellFormat) {
      // With a font present, bold and italic are folded into one style and the list, preview,
      // color button and strike box are synced from it; without a font or a format, all of these
      // fall back to black, no underline and no strike.
      if (cellFormat != null && cellFormat.font != null) {
         int style = makeFontStyle(cellFormat.getFontBold(), cellFormat.getFontItalic());
         fontPreview.setFontStyle(style);
         fontStyleList.setSelectedIndex(getFontStyleIndex(style));
         fontPreview.setFontColor(cellFormat.getFontColor());
         fontColorButton.setColor(cellFormat.getFontColor());
         fontPreview.setUnderLine(cellFormat.getUnderline());
         fontPreview.setStrikeThrough(cellFormat.getStrikethrough());
         checkBoxStrike.setSelected(cellFormat.getStrikethrough());
      }
      else {
         fontStyleList.clearSelection();
         fontPreview.setFontColor(Color.black);
         fontColorButton.setColor(Color.black);
         fontPreview.setUnderLine(CellFormat.UNDERLINE_NONE);
         fontPreview.setStrikeThrough(false);
         checkBoxStrike.setSelected(false);
      }
      fontPreview.repaint();
   }

   /**
    * Builds a java.awt.Font style from two flags, for example bold true and italic false gives
    * Font.BOLD, both true give Font.BOLD | Font.ITALIC.
    */
   private int makeFontStyle(boolean bold, boolean italic) {
      if (bold && italic) return Font.BOLD | Font.ITALIC;
      else if (bold) return Font.BOLD;
      else if (italic) return Font.ITALIC;
      return Font.PLAIN;
   }

   /**
    * Maps a Font style to the list position, with italic before bold: Font.ITALIC gives 1,
    * Font.BOLD gives 2, Font.BOLD | Font.ITALIC gives 3, and any other value, including
    * Font.PLAIN, gives 0.
    */
   public int getFontStyleIndex(int style) {
      if (style == Font.BOLD) return 2; // 진하게
      else if (style == Font.ITALIC) return 1; // 이태릭
      else if (style == (Font.BOLD | Font.ITALIC)) return 3; // 진하게,이태릭
      else return 0; // 일반
   }

   /**
    * Decodes a Font style into the list index and the two flags, selects that index, stores both
    * flags on cellFormat and refreshes the preview. The change flag is set by the caller,
    * fontStyleList_SelectValueChanged, not here.
    */
   public void setFontStyle(int style) {
      int index = -1;
      boolean bold = false;
      boolean italic = false;

      if (style == Font.BOLD) {
         bold = true;
         italic = false;
         index = 2;
      }
      else if (style == Font.ITALIC) {
         bold = false;
         italic = true;
         index = 1;
      }
      else if (style == (Font.BOLD | Font.ITALIC)) {
         bold = true;
         italic = true;
         index = 3;
      }
      else {
         bold = false;
         italic = false;
         index = 0;
      }

      fontStyleList.setSelectedIndex(index);

      // Same lazy creation used by every editing handler: the first edit on a dialog opened
      // without a format starts an empty one.
      if (cellFormat == null) cellFormat = new CellFormat();
      cellFormat.setFontBold(bold);
      cellFormat.setFontItalic(italic);
      fontPreview.setFontStyle(style);
      fontPreview.repaint();
   }

   /**
    * The underline code doubles as the combo box index, so the combo entries must follow the
    * CellFormat underline codes in order.
    */
   public void setUnderLine(byte underline) {
      comboBoxUnderLine.setSelectedIndex(underline);
      fontPreview.setUnderLine(underline);

      if (cellFormat == null) cellFormat = new CellFormat();
      cellFormat.setUnderline(underline);
      fontPreview.repaint();
   }

   /**
    * Keeps the color button, preview and cellFormat on the same color;
    * fontColorButton_actionPerformed calls this after any color pick.
    */
   public void setFontColor(Color color) {
      fontColorButton.setColor(color);
      fontPreview.setFontColor(color);

      if (cellFormat == null) cellFormat = new CellFormat();
      cellFormat.setFontColor(color);
      fontPreview.repaint();
   }

   /**
    * Strike state goes to the check box, preview and cellFormat together.
    */
   public void setStrikeThrough(boolean bool) {
      checkBoxStrike.setSelected(bool);
      fontPreview.setStrikeThrough(bool);

      if (cellFormat == null) cellFormat = new CellFormat();
      cellFormat.setStrikeThrough(bool);
      fontPreview.repaint();
   }

   ////////////////////////////// 테두리 탭 처리 /////////////////////////////////

   private void initBorderTab(CellFormat cellFormat) {
      byte style = 0;

      if (cellFormat != null) {
         CellLine line = cellFormat.getTopLine();
         style = line != null ? line.getStyle() : 0;
         borderPreviewPanel.setTopColor(line != null ? line.getColor() : Color.black);
         borderPreviewPanel.setTopStyle(style);
         topBorderButton.setSelected(style != 0);

         line = cellFormat.getBottomLine();
         style = line != null ? line.getStyle() : 0;
         borderPreviewPanel.setBottomColor(line != null ? line.getColor() : Color.black);
         borderPreviewPanel.setBottomStyle(style);
         bottomBorderButton.setSelected(style != 0);

         line = cellFormat.getLeftLine();
         style = line != null ? line.getStyle() : 0;
         borderPreviewPanel.setLeftColor(line != null ? line.getColor() : Color.black);
         borderPreviewPanel.setLeftStyle(style);
         leftBorderButton.setSelected(style != 0);
         borderColorButton.setColor(line != null ? line.getColor() : Color.black);
         byte lineStyle = line != null ? line.getStyle() : 0;

         line = cellFormat.getRightLine();
         style = line != null ? line.getStyle() : 0;
         borderPreviewPanel.setRightColor(line != null ? line.getColor() : Color.black);
         borderPreviewPanel.setRightStyle(style);
         rightBorderButton.setSelected(style != 0);

         if (lineStyle == 0) lineStyle = 6;
         borderStylePanel.setStrokeType(lineStyle);
         borderStylePanel.setLineColor(borderColorButton.getColor());
      }
      else {
         // top canvas
         borderPreviewPanel.setTopColor(Color.black);
         borderPreviewPanel.setTopStyle(BorderStyle.NONE);
         topBorderButton.setSelected(false);
         // bottom canvas
         borderPreviewPanel.setBottomColor(Color.black);
         borderPreviewPanel.setBottomStyle(BorderStyle.NONE);
         bottomBorderButton.setSelected(false);
         // left canvas
         borderPreviewPanel.setLeftColor(Color.black);
         borderPreviewPanel.setLeftStyle(BorderStyle.NONE);
         leftBorderButton.setSelected(false);
         borderColorButton.setColor(Color.black);
         style = 0;
         // right canvas
         borderPreviewPanel.setRightColor(Color.black);
         borderPreviewPanel.setRightStyle(BorderStyle.NONE);
         rightBorderButton.setSelected(false);
         // border setting
         borderStylePanel.setStrokeType(BorderStyle.NONE);
         borderStylePanel.setLineColor(null);
      }
      borderPreviewPanel.repaint();
      borderStylePanel.repaint();
      // borderStylePanel's parent is panelStyle only after jbInit has added it, so this call needs
      // jbInit to have run first.
      borderStylePanel.getParent().repaint();
   }

   ////////////////////////////// 무늬 탭 처리 /////////////////////////////////

   private void initPatternTab(CellFormat cellFormat) {
      if (cellFormat != null) {
         if (cellFormat.getFillEffectsTypeFlag()) {
            patternPreview.setFillEffectsType(cellFormat.getFillEffectsType());
         }
         else {
            patternPreview.setFillEffectsType((byte)0);
         }
         if (cellFormat.getForeColorFlag()) {
            patternPreview.setForeColor(cellFormat.getForeColor());
         }
         if (cellFormat.getBackColorFlag()) {
            patternPreview.setBackColor(cellFormat.getBackColor());
         }

      }
      else {
         patternPreview.setFillEffectsType((byte)0);
      }
      patternPreview.repaint();
   }

   /**
    * Component initialization.
    *
    * @throws java.lang.Exception
    */
   void jbInit() throws Exception {
      noneLabel.setHorizontalAlignment(SwingConstants.CENTER);
      outlineLabel.setHorizontalAlignment(SwingConstants.CENTER);
      insideLabel.setHorizontalAlignment(SwingConstants.CENTER);
      // The titled borders must exist before setChangeMenu sets their titles at the end of this
      // method.
      border1 = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
      titledBorder1 = new TitledBorder(border1,"미리 보기");
      border2 = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
      titledBorder2 = new TitledBorder(border2,"선");
      border3 = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
      titledBorder3 = new TitledBorder(border3,"미리 보기");
      panel1.setLayout(null);
      tabPane.setPreferredSize(new Dimension(5, 250));
      tabPane.setBounds(new Rectangle(14, 7, 392, 310));
      fontTab.setLayout(null);
      fontPreviewArea.setBorder(titledBorder1);
      fontPreviewArea.setBounds(new Rectangle(11, 149, 218, 85));
      fontPreviewArea.setLayout(null);
      fontPreview.setBorder(BorderFactory.createLineBorder(Color.black));
      fontPreview.setBounds(new Rectangle(11, 20, 195, 49));
      fontStyleList.setBounds(new Rectangle(12, 7, 115, 123));
      fontStyleList.addSICInputListChangeListener(new com.dormedor.event.SICInputListChangeListener() {

         public void SelectValueChanged(SICInputListChangeEvent e) {
            fontStyleList_SelectValueChanged(e);
         }
      });
      comboBoxUnderLine.setBounds(new Rectangle(140, 27, 107, 20));
      comboBoxUnderLine.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            comboBoxUnderLine_actionPerformed(e);
         }
      });
      labelUnderLine.setBounds(new Rectangle(140, 8, 106, 20));
      fontColorButton.setBounds(new Rectangle(262, 27, 107, 20));
      fontColorButton.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            fontColorButton_actionPerformed(e);
         }
      });
      labelColor.setBounds(new Rectangle(262, 8, 96, 20));
      checkBoxStrike.setMnemonic('k');
      checkBoxStrike.setBounds(new Rectangle(140, 52, 106, 20));
      checkBoxStrike.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            checkBoxStrike_actionPerformed(e);
         }
      });
      // The three reset buttons share the same bounds but sit on different tabs, so only one shows
      // at a time.
      buttonFontReset.setBounds(new Rectangle(279, 242, 90, 20));
      buttonFontReset.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            buttonFontReset_actionPerformed(e);
         }
      });
      buttonOK.setBounds(new Rectangle(231, 331, 81, 20));
      buttonOK.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            buttonOK_actionPerformed(e);
         }
      });
      buttonCancel.setBounds(new Rectangle(325, 331, 81, 20));
      buttonCancel.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            buttonCancel_actionPerformed(e);
         }
      });
      borderTab.setLayout(null);
      patternTab.setLayout(null);
      borderPreviewPanel.setBounds(new Rectangle(69, 100, 147, 93));
      borderPreviewPanel.addBorderPreviewPanelListener(new BorderPreviewPanelListener() {

         public void borderPreviewPanelClicked(BorderPreviewPanelClickEvent e) {
            borderPreviewPanel_borderPreviewPanelClicked(e);
         }
      });
      // The center and oblique side buttons, and the inside preset below, are disabled and get no
      // listener.
      verticalCenterBorderButton.setEnabled(false);
      verticalCenterBorderButton.setBounds(new Rectangle(130, 202, 25, 25));
      leftObliqueBorderButton.setEnabled(false);
      leftObliqueBorderButton.setBounds(new Rectangle(36, 202, 25, 25));
      borderLine.setBounds(new Rectangle(65, 84, 185, 10));
      rightBorderButton.setBounds(new Rectangle(191, 202, 25, 25));
      rightBorderButton.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            rightBorderButton_actionPerformed(e);
         }
      });
      presetsLabel.setBounds(new Rectangle(12, 7, 54, 20));
      bottomBorderButton.setBounds(new Rectangle(36, 168, 25, 25));
      bottomBorderButton.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            bottomBorderButton_actionPerformed(e);
         }
      });
      presetsLine.setBounds(new Rectangle(62, 15, 193, 10));
      outlineBorderButton.setMargin(new Insets(2, 2, 2, 2));
      outlineBorderButton.setBounds(new Rectangle(125, 27, 35, 35));
      outlineBorderButton.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            outlineBorderButton_actionPerformed(e);
         }
      });
      borderLabel.setBounds(new Rectangle(12, 75, 48, 20));
      insideBorderButton.setEnabled(false);
      insideBorderButton.setMargin(new Insets(2, 2, 2, 2));
      insideBorderButton.setBounds(new Rectangle(181, 27, 35, 35));
      rightObliqueBorderButton.setEnabled(false);
      rightObliqueBorderButton.setBounds(new Rectangle(224, 202, 25, 25));
      leftBorderButton.setBounds(new Rectangle(69, 202, 25, 25));
      leftBorderButton.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            leftBorderButton_actionPerformed(e);
         }
      });
      horizonCenterBorderButton.setEnabled(false);
      horizonCenterBorderButton.setBounds(new Rectangle(36, 134, 25, 25));
      noneBorderButton.setMargin(new Insets(2, 2, 2, 2));
      noneBorderButton.setBounds(new Rectangle(69, 27, 35, 35));
      noneBorderButton.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            noneBorderButton_actionPerformed(e);
         }
      });
      topBorderButton.setBounds(new Rectangle(36, 100, 25, 25));
      topBorderButton.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            topBorderButton_actionPerformed(e);
         }
      });
      panelStyle.setBorder(titledBorder2);
      panelStyle.setBounds(new Rectangle(262, 6, 109, 221));
      panelStyle.setLayout(null);
      borderStylePanel.setBorder(BorderFactory.createLoweredBevelBorder());
      borderStylePanel.setBounds(new Rectangle(14, 32, 80, 123));
      borderStylePanel.addBorderStyleChangeListener(new BorderStyleChangeListener() {

         public void borderStyleChange(BorderStyleChangeEvent e) {
            borderStylePanel_borderStyleChange(e);
         }
      });
      borderColorButton.setBounds(new Rectangle(14, 182, 80, 22));
      borderColorButton.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            borderColorButton_actionPerformed(e);
         }
      });
      noneLabel.setBounds(new Rectangle(70, 62, 35, 20));
      outlineLabel.setBounds(new Rectangle(124, 62, 45, 20));
      insideLabel.setBounds(new Rectangle(181, 62, 38, 20));
      buttonBorderReset.setBounds(new Rectangle(279, 242, 90, 20));
      buttonBorderReset.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            buttonBorderReset_actionPerformed(e);
         }
      });
      mainColorPanel.setBounds(new Rectangle(12, 41, 139, 91));
      mainColorPanel.setLayout(flowLayout1);
      mainColorPanel.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            mainColorPanel_actionPerformed(e);
         }
      });
      buttonNoneColor.setBounds(new Rectangle(20, 17, 125, 20));
      buttonNoneColor.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            buttonNoneColor_actionPerformed(e);
         }
      });
      jPanel1.setBorder(titledBorder3);
      jPanel1.setBounds(new Rectangle(19, 181, 178, 68));
      jPanel1.setLayout(null);
      buttonPatternReset.setBounds(new Rectangle(279, 242, 90, 20));
      buttonPatternReset.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            buttonPatternReset_actionPerformed(e);
         }
      });
      subColorPanel.setBounds(new Rectangle(15, 134, 133, 43));
      subColorPanel.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(ActionEvent e) {
            subColorPanel_actionPerformed(e);
         }
      });
      patternPreview.setBorder(BorderFactory.createLineBorder(Color.black));
      patternPreview.setBounds(new Rectangle(11, 18, 155, 39));
      patternPreview.setLayout(flowLayout2);
      // Escape and Enter on the dialog map to Cancel and OK through this_keyPressed.
      this.addKeyListener(new java.awt.event.KeyAdapter() {

         public void keyPressed(KeyEvent e) {
            this_keyPressed(e);
         }
      });
      styleLabel.setBounds(new Rectangle(14, 13, 80, 20));
      colorLabel.setBounds(new Rectangle(14, 161, 80, 22));
      this.getContentPane().add(panel1);
      tabPane.add(fontTab, "글꼴");
      tabPane.add(borderTab, "테두리");
      panel1.add(tabPane, null);
      panelStyle.add(borderColorButton, null);
      panelStyle.add(borderStylePanel, null);
      panelStyle.add(styleLabel, null);
      panelStyle.add(colorLabel, null);
      borderTab.add(presetsLine, null);
      borderTab.add(noneLabel, null);
      borderTab.add(insideLabel, null);
      borderTab.add(outlineLabel, null);
      borderTab.add(buttonBorderReset, null);
      borderTab.add(borderLine, null);
      borderTab.add(presetsLabel, null);
      borderTab.add(borderLabel, null);
      borderTab.add(borderPreviewPanel, null);
      borderTab.add(horizonCenterBorderButton, null);
      borderTab.add(bottomBorderButton, null);
      borderTab.add(topBorderButton, null);
      borderTab.add(insideBorderButton, null);
      borderTab.add(noneBorderButton, null);
      borderTab.add(outlineBorderButton, null);
      fontTab.add(fontStyleList, null);
      fontTab.add(fontPreviewArea, null);
      fontPreviewArea.add(fontPreview, null);
      fontTab.add(fontColorButton, null);
      fontTab.add(checkBoxStrike, null);
      fontTab.add(labelUnderLine, null);
      fontTab.add(labelColor, null);
      fontTab.add(comboBoxUnderLine, null);
      fontTab.add(buttonFontReset, null);
      // Added with a placeholder title that setChangeMenu replaces at tab index 2.
      tabPane.add(patternTab, "patternTab");
      patternTab.add(buttonNoneColor, null);
      patternTab.add(mainColorPanel, null);
      patternTab.add(subColorPanel, null);
      patternTab.add(jPanel1, null);
      jPanel1.add(patternPreview, null);
      patternTab.add(buttonPatternReset, null);
      panel1.add(buttonCancel, null);
      panel1.add(buttonOK, null);
      borderTab.add(rightObliqueBorderButton, null);
      borderTab.add(rightBorderButton, null);
      borderTab.add(verticalCenterBorderButton, null);
      borderTab.add(leftBorderButton, null);
      borderTab.add(leftObliqueBorderButton, null);
      borderTab.add(panelStyle, null);

      // Localization runs last so it overwrites the fixed Korean titles set above.
      setChangeMenu();
   }

   /**
    * Loads this dialog's own bundle and applies its texts. The key buttonReset serves all three
    * reset buttons, titledBorder1 serves both preview frames, and borderTab serves both the tab
    * title and borderLabel.
    */
   void setChangeMenu() {
      java.util.ResourceBundle bundle2 = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogMiniCellFormatBundle", MainResource.getLocale());

      this.setTitle(bundle2.getString("title"));
      tabPane.setTitleAt(0,bundle2.getString("fontTab"));
      tabPane.setTitleAt(1,bundle2.getString("borderTab"));
      tabPane.setTitleAt(2,bundle2.getString("patternTab"));

      buttonPatternReset.setText(bundle2.getString("buttonReset"));
      buttonNoneColor.setText(bundle2.getString("buttonNoneColor"));

      noneLabel.setText(bundle2.getString("noneLabel"));
      outlineLabel.setText(bundle2.getString("outlineLabel"));
      insideLabel.setText(bundle2.getString("insideLabel"));
      buttonBorderReset.setText(bundle2.getString("buttonReset"));
      borderLabel.setText(bundle2.getString("borderTab"));
      presetsLabel.setText(bundle2.getString("presetsLabel"));

      titledBorder1.setTitle(bundle2.getString("titledBorder1"));
      titledBorder2.setTitle(bundle2.getString("titledBorder2"));
      titledBorder3.setTitle(bundle2.getString("titledBorder1"));
      labelUnderLine.setText(bundle2.getString("labelUnderLine"));
      labelColor.setText(bundle2.getString("labelColor"));
      checkBoxStrike.setText(bundle2.getString("checkBoxStrike"));
      buttonFontReset.setText(bundle2.getString("buttonReset"));
      buttonOK.setText(bundle2.getString("buttonOK"));
      buttonCancel.setText(bundle2.getString("buttonCancel"));
      styleLabel.setText(bundle2.getString("styleLabel"));
      colorLabel.setText(bundle2.getString("colorLabel"));
   }

   /////////////////////////////// 테두리 탭 처리 ///////////////////////////////

   void topBorderButton_actionPerformed(ActionEvent e) {
      if (borderPreviewPanel.getTopStyle() == 0) {
         borderPreviewPanel.setTopStyle(borderStylePanel.getStrokeType());
         borderPreviewPanel.setTopColor(borderColorButton.getColor());
      }
      else {
         borderPreviewPanel.setTopStyle(BorderStyle.NONE);
      }
      borderPreviewPanel.repaint();
      if (borderStylePanel.getStrokeType() == 0) topBorderButton.setSelected(false);

      setTopLine();
   }

   /**
    * Same toggle rule as the top side, applied to the left side.
    */
   void leftBorderButton_actionPerformed(ActionEvent e) {
      if (borderPreviewPanel.getLeftStyle() == 0) {
         borderPreviewPanel.setLeftStyle(borderStylePanel.getStrokeType());
         borderPreviewPanel.setLeftColor(borderColorButton.getColor());
      }
      else {
         borderPreviewPanel.setLeftStyle(BorderStyle.NONE);
      }
      borderPreviewPanel.repaint();
      if (borderStylePanel.getStrokeType() == 0) leftBorderButton.setSelected(false);

      setLeftLine();
   }

   /**
    * Same toggle rule as the top side, applied to the right side.
    */
   void rightBorderButton_actionPerformed(ActionEvent e) {
      if (borderPreviewPanel.getRightStyle() == 0) {
         borderPreviewPanel.setRightStyle(borderStylePanel.getStrokeType());
         borderPreviewPanel.setRightColor(borderColorButton.getColor());
      }
      else {
         borderPreviewPanel.setRightStyle(BorderStyle.NONE);
      }
      borderPreviewPanel.repaint();
      if (borderStylePanel.getStrokeType() == 0) rightBorderButton.setSelected(false);

      setRightLine();
   }

   /**
    * Same toggle rule as the top side, applied to the bottom side.
    */
   void bottomBorderButton_actionPerformed(ActionEvent e) {
      if (borderPreviewPanel.getBottomStyle() == 0) {
         borderPreviewPanel.setBottomStyle(borderStylePanel.getStrokeType());
         borderPreviewPanel.setBottomColor(borderColorButton.getColor());
      }
      else {
         borderPreviewPanel.setBottomStyle(BorderStyle.NONE);
      }
      borderPreviewPanel.repaint();
      if (borderStylePanel.getStrokeType() == 0) bottomBorderButton.setSelected(false);

      setBottomLine();
   }

   /**
    * The outline preset selects all four side buttons for a nonzero stroke type and deselects them
    * for 0, gives the preview's outline the current style and color, then copies all four sides
    * into cellFormat.
    */
   void outlineBorderButton_actionPerformed(ActionEvent e) {
      if (borderStylePanel.getStrokeType() != 0) {
         topBorderButton.setSelected(true);
         leftBorderButton.setSelected(true);
         bottomBorderButton.setSelected(true);
         rightBorderButton.setSelected(true);
      }
      else {
         topBorderButton.setSelected(false);
         leftBorderButton.setSelected(false);
         bottomBorderButton.setSelected(false);
         rightBorderButton.setSelected(false);
      }
      borderPreviewPanel.setOutLineBorder(borderStylePanel.getStrokeType());
      borderPreviewPanel.setOutLineBorderColor(borderColorButton.getColor());
      borderPreviewPanel.repaint();

      setTopLine();
      setBottomLine();
      setLeftLine();
      setRightLine();
   }

   /**
    * Clears all side buttons and the preview, then writes whatever the preview now reports for
    * each side into cellFormat.
    */
   void noneBorderButton_actionPerformed(ActionEvent e) {
      topBorderButton.setSelected(false);
      bottomBorderButton.setSelected(false);
      leftBorderButton.setSelected(false);
      rightBorderButton.setSelected(false);
      borderPreviewPanel.setNoneBorder();
      borderPreviewPanel.repaint();

      setTopLine();
      setBottomLine();
      setLeftLine();
      setRightLine();
   }

   /**
    * The action command "more" opens a modal color dialog seeded with the current color and takes
    * its result; other commands keep the color the button already holds. No side line is written
    * to cellFormat here; only the toggle, preset and preview-click handlers call the line setters.
    */
   void borderColorButton_actionPerformed(ActionEvent e) {
      String command = e.getActionCommand();
      if (command.equalsIgnoreCase("more")) {
         DialogColor colorDlg = new DialogColor(this, true, borderColorButton.getColor());
         borderColorButton.setColor(colorDlg.getColor());
      }
      borderStylePanel.setLineColor(borderColorButton.getColor());
      borderPreviewPanel.setCurrentBorderColor(borderColorButton.getColor());
      borderStylePanel.repaint();
   }

   /**
    * Passes the newly chosen style to the preview so that later clicks on the preview use it.
    */
   void borderStylePanel_borderStyleChange(BorderStyleChangeEvent e) {
      borderPreviewPanel.setCurrentBorderStyle(e.getBorderStyle());
   }

   /**
    * The event carries which side was clicked and the style it now has; the side's button is
    * selected unless that style is NONE, and only that side is copied into cellFormat. Kinds other
    * than the four sides change nothing.
    */
   void borderPreviewPanel_borderPreviewPanelClicked(BorderPreviewPanelClickEvent e) {
      byte borderKind = e.getBorderKind();
      boolean bool;
      if (e.getBorderStyle() == BorderStyle.NONE) bool = false;
      else bool = true;

      if (borderKind == BorderPreviewPanel.BORDER_TOP) {
         topBorderButton.setSelected(bool);
         setTopLine();
      }
      if (borderKind == BorderPreviewPanel.BORDER_BOTTOM) {
         bottomBorderButton.setSelected(bool);
         setBottomLine();
      }
      if (borderKind == BorderPreviewPanel.BORDER_LEFT) {
         leftBorderButton.setSelected(bool);
         setLeftLine();
      }
      if (borderKind == BorderPreviewPanel.BORDER_RIGHT) {
         rightBorderButton.setSelected(bool);
         setRightLine();
      }
   }

   // 위쪽 테두리성 값을 설정한다.
   private void setTopLine() {
      if (cellFormat == null) cellFormat = new CellFormat();
      cellFormat.setTopLine(new CellLine(borderPreviewPanel.getTopStyle(), borderPreviewPanel.getTopColor()));
      borderChange = true;
   }

   // 아래쪽 테두리성 값을 설정한다.
   private void setBottomLine() {
      if (cellFormat == null) cellFormat = new CellFormat();
      cellFormat.setBottomLine(new CellLine(borderPreviewPanel.getBottomStyle(), borderPreviewPanel.getBottomColor()));
      borderChange = true;
   }

   // 왼쪽 테두리성 값을 설정한다.
   private void setLeftLine() {
      if (cellFormat == null) cellFormat = new CellFormat();
      cellFormat.setLeftLine(new CellLine(borderPreviewPanel.getLeftStyle(), borderPreviewPanel.getLeftColor()));
      borderChange = true;
   }

   // 오른쪽 테두리성 값을 설정한다.
   private void setRightLine() {
      if (cellFormat == null) cellFormat = new CellFormat();
      cellFormat.setRightLine(new CellLine(borderPreviewPanel.getRightStyle(), borderPreviewPanel.getRightColor()));
      borderChange = true;
   }

   /**
    * With a format, its border is cleared before initBorderTab so the tab reloads from the cleared
    * format, then the border flags are reset and the border counts as changed. Without a format,
    * the tab just returns to its defaults.
    */
   void buttonBorderReset_actionPerformed(ActionEvent e) {
      if (cellFormat != null) {
         cellFormat.border = null;
         initBorderTab(cellFormat);
         cellFormat.resetBorderFlag();
         borderChange = true;
      }
      else {
         initBorderTab(null);
      }
      borderTab.repaint();
   }

   /////////////////////////////// 확인,취소 단추 처리 //////////////////////////

   void buttonOK_actionPerformed(ActionEvent e) {
      isOK = true;
      dispose();
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
   }

   /**
    * Edits were already written into the shared format while the dialog was open, so the caller
    * must check isOK to ignore them.
    */
   void buttonCancel_actionPerformed(ActionEvent e) {
      isOK = false;
      dispose();
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
   }

   /////////////////////////////// 글꼴 탭 처리 /////////////////////////////////

   void fontStyleList_SelectValueChanged(SICInputListChangeEvent e) {
      int style = 0;
      bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogFormatCellsFontTabBundle", MainResource.getLocale());
      String styleList[] = (String[])bundle.getObject("fontStyleLst");
      String selectedValue = e.getSelectValue();

      if (selectedValue.equalsIgnoreCase(styleList[1])) {
         style = Font.ITALIC;
      }
      else if (selectedValue.equalsIgnoreCase(styleList[2])) {
         style = Font.BOLD;
      }
      else if (selectedValue.equalsIgnoreCase(styleList[3])) {
         style = Font.BOLD | Font.ITALIC;
      }
      else {
         style = Font.PLAIN;
      }
      setFontStyle(style);
      fontChange = true;
   }

   /**
    * The combo index is cast to the underline code, relying on the same order as setUnderLine.
    */
   void comboBoxUnderLine_actionPerformed(ActionEvent e) {
		setUnderLine((byte)comboBoxUnderLine.getSelectedIndex());
		fontChange = true;
   }

   void checkBoxStrike_actionPerformed(ActionEvent e) {
		setStrikeThrough(checkBoxStrike.isSelected());
		fontChange = true;
   }

   /**
    * Same "more" handling as the border color button, after which the chosen color is pushed to
    * the preview and cellFormat.
    */
   void fontColorButton_actionPerformed(ActionEvent e) {
      String command = e.getActionCommand();
      if (command.equalsIgnoreCase("more")) {
         DialogColor colorDlg = new DialogColor(this, true, fontColorButton.getColor());
         fontColorButton.setColor(colorDlg.getColor());
      }
		setFontColor(fontColorButton.getColor());
		fontChange = true;
   }

   /**
    * Clearing the font first makes initFontTab take its default branch, so the tab shows black
    * with no strike; the font flags are then reset. Without a format nothing happens.
    */
   void buttonFontReset_actionPerformed(ActionEvent e) {
      if (cellFormat != null) {
         cellFormat.font = null;
         initFontTab(cellFormat);
			cellFormat.resetFontFlag();
			fontChange = true;
      }
   }

   /////////////////////////////// 무늬 탭 처리 /////////////////////////////////

   void buttonNoneColor_actionPerformed(ActionEvent e) {
      if (cellFormat == null) cellFormat = new CellFormat();
      cellFormat.setFillEffectsType((byte)0);
      cellFormat.setBackColor(null);
      patternPreview.setBackColor(null);
      patternPreview.repaint();
   }

   /**
    * A pick sets fill type 1 and the picked color on both cellFormat and the preview.
    */
   void mainColorPanel_actionPerformed(ActionEvent e) {
      if (cellFormat == null) cellFormat = new CellFormat();
      cellFormat.setFillEffectsType((byte)1);
      cellFormat.setBackColor(mainColorPanel.getColor());
      patternPreview.setFillEffectsType((byte)1);
      patternPreview.setBackColor(mainColorPanel.getColor());
      patternPreview.repaint();
   }

   void subColorPanel_actionPerformed(ActionEvent e) {
      if (cellFormat == null) cellFormat = new CellFormat();
      cellFormat.setFillEffectsType((byte)1);
      cellFormat.setBackColor(subColorPanel.getColor());
      patternPreview.setFillEffectsType((byte)1);
      patternPreview.setBackColor(subColorPanel.getColor());
      patternPreview.repaint();
   }

   /**
    * Drops the patterns and their flags when a format exists; either way the preview goes back to
    * type 0, which paints only the panel background, while keeping its colors.
    */
   void buttonPatternReset_actionPerformed(ActionEvent e) {
      if (cellFormat != null) {
         cellFormat.patterns = null;
         cellFormat.resetPatternsFlag();
      }
      patternPreview.setFillEffectsType((byte)0);
      patternPreview.repaint();
   }

   /**
    * Pattern preview: type 0 fills the whole panel with its background, any other type is drawn by
    * FillEffects using backColor, or the panel background when backColor is null, and foreColor.
    * The set methods only store a value; the apply methods store it and repaint.
    */
   static class FillEffectsPanel extends JPanel {
      FillEffects fillEffects;
      byte fillEffectsType;
      Color backColor;
      Color foreColor;
      final DialogMiniCellFormat owner;
      /**
       * Starts with white background color and black foreground color like the one-argument
       * constructor, but with the given fill type.
       */
      public FillEffectsPanel(DialogMiniCellFormat owner, byte fillEffectsType) {
         this.owner = owner;
         this.fillEffects = new FillEffects();
         this.fillEffectsType = 0;
         this.backColor = Color.white;
         this.foreColor = Color.black;
         this.fillEffectsType = fillEffectsType;
      }
      public FillEffectsPanel(DialogMiniCellFormat owner) {
         this.owner = owner;
         this.fillEffects = new FillEffects();
         this.fillEffectsType = 0;
         this.backColor = Color.white;
         this.foreColor = Color.black;
      }

      /**
       * The whole area is painted here without calling the superclass; the pattern branch passes a
       * one-pixel offset, drawing from (1, 1) with width and height reduced by one.
       */
      protected void paintComponent(Graphics g) {
         Graphics2D g2 = (Graphics2D)g;
         if (fillEffectsType == 0) {
            g2.setColor(getBackground());
            g2.fillRect(0, 0, getWidth(), getHeight());
         }
         else {
            Color color;
            if (backColor == null) {
               color = getBackground();
            }
            else {
               color = backColor;
            }
            fillEffects.draw(fillEffectsType, 1, 1, getWidth() - 1, getHeight() - 1, color, foreColor, g2);
         }
      }

      public byte getFillEffectsType() {return fillEffectsType;}
      public Color getBackColor() {return backColor;}
      public Color getForeColor() {return foreColor;}

      public void setFillEffectsType(byte fillEffectsType) {this.fillEffectsType = fillEffectsType;}
      public void setBackColor(Color color) {backColor = color;}
      public void setForeColor(Color color) {foreColor = color;}

      /**
       * Convenience forms that combine the matching setter with a repaint.
       */
      public void applyFillEffectsType(byte fillEffectsType) {
         setFillEffectsType(fillEffectsType);
         repaint();
      }
      public void applyBackColor(Color color) {
         setBackColor(color);
         repaint();
      }
      public void applyForeColor(Color color) {
         setForeColor(color);
         repaint();
      }
   }

   /////////////////////////////// 공통 처리 ////////////////////////////////////

   void this_keyPressed(KeyEvent e) {
		if ( e.getKeyCode() == KeyEvent.VK_ESCAPE ) {
			buttonCancel.doClick();
		}
		else if ( e.getKeyCode() == KeyEvent.VK_ENTER ) {

			if ( e.getSource() instanceof TCButton && ((TCButton)e.getSource()).isEnabled() ) {
				((TCButton)e.getSource()).doClick();
			}
			else {
				buttonOK.doClick();
			}
		}
   }
}
