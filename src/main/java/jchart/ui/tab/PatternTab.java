/*
 * Builds a Swing chart-format tab whose contents depend on one of four modes fixed by the
 * constructor. Every mode gets a border panel and a sample preview. The area mode adds an interior
 * panel, the axis mode adds major and minor tick-mark panels plus a hidden tick-label panel, and
 * the table mode adds gridline check boxes with icons. The constructor creates the mode's children
 * and links each editor to the shared preview, then jbInit places them with absolute bounds and
 * localized titled borders. Callers seed the tab through the initializeDialogTab overload for its
 * mode, read results back through getShapeStyle and the getters, and can relabel it with
 * updateLocale.
 */
package jchart.ui.tab;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;
import jchart.ui.component.BorderPanel;
import jchart.ui.component.InteriorPanel;
import jchart.ui.component.ShapeStylePreviewPanel;
import jchart.ui.component.TickLabelPositionPanel;
import jchart.ui.component.TickMarkPanel;
import jchart.util.ImageUtility;

/**
 * As a DataCheckPanel this tab never rejects input, because isValidData returns true
 * unconditionally.
 */
public class PatternTab extends JPanel implements DataCheckPanel {
  BorderPanel panelBorder;
  InteriorPanel panelInterior;
  /**
   * The single preview that the border panel, the interior panel and the table check boxes all
   * write into; getShapeStyle and the table getters read their answers from it.
   */
  ShapeStylePreviewPanel panelPreview;
  /**
   * Titled container for the preview; the preview's bounds are relative to this panel's top left,
   * not to the tab.
   */
  JPanel panelPreviewArea = new JPanel();
  /**
   * Created only in the axis mode and null in every other mode, so the tick-mark getters assume
   * the axis mode.
   */
  TickMarkPanel panelMajorTickMark;
  TickMarkPanel panelMinorTickMark;
  TickLabelPositionPanel panelTickLabelPosition;

  /**
   * One etched border is shared as the base of every titled border below.
   */
  Border etchedBorder;

  /**
   * Titled borders are kept as fields so updateLocale can retitle them in place; only the ones for
   * the constructor's mode are created.
   */
  TitledBorder titledBorderBorder;
  TitledBorder titledBorderSample;
  TitledBorder titledBorderArea;
  TitledBorder titledBorderMajorTickMark;
  TitledBorder titledBorderMinorTickMark;
  TitledBorder titledBorderTickLabel;

  /**
   * Mode codes accepted by the constructor and setMode; the same value decides the branches in
   * jbInit, updateLocale and the initializeDialogTab overloads.
   */
  public static final byte LINE_MODE = 0;
  public static final byte AREA_MODE = 1;
  public static final byte AXIS_MODE = 2;
  public static final byte TABLE_MODE = 3;

  /**
   * Fixed by the constructor; setMode can change it later without building the other mode's
   * panels.
   */
  private byte mode;

  private Locale locale;

  // for DATA TABLE
  JCheckBox checkBoxShowLegendKey;
  JCheckBox checkBoxHorizontal;
  JCheckBox checkBoxVertical;
  JCheckBox checkBoxOutLine;
  JLabel labelHorizontal = new JLabel();
  JLabel labelVertical = new JLabel();
  JLabel labelOutLine = new JLabel();

  /**
   * Uses the locale currently held by ChartResource.
   */
  public PatternTab(byte mode) {
    this(ChartResource.getLocale(), mode);
  }

  /**
   * The children must exist before jbInit runs, because jbInit borders, adds and positions them.
   * For a mode outside 0 to 3 nothing is created, so jbInit fails on its first panelBorder call
   * and the catch below leaves an empty tab.
   */
  public PatternTab(Locale locale, byte mode) {
    this.mode = mode;
    this.locale = locale;
    switch (this.mode) {
    case LINE_MODE:
      panelBorder = new BorderPanel(locale, (byte) 0);
      panelPreview = new ShapeStylePreviewPanel(ShapeStylePreviewPanel.LINE_MODE);
      // Linking the preview lets the border panel's edits show up in the sample.
      panelBorder.setShapeStylePreviewPanel(panelPreview);
      break;
    case AREA_MODE:
      panelBorder = new BorderPanel(locale, (byte) 1);
      panelPreview = new ShapeStylePreviewPanel(ShapeStylePreviewPanel.AREA_MODE);
      panelInterior = new InteriorPanel(locale, (byte) 1);
      panelBorder.setShapeStylePreviewPanel(panelPreview);
      // Both editors share one preview, so border and interior edits show up together in a single
      // sample.
      panelInterior.setShapeStylePreviewPanel(panelPreview);
      break;
    case AXIS_MODE:
      panelBorder = new BorderPanel(locale, (byte) 2);
      panelPreview = new ShapeStylePreviewPanel(ShapeStylePreviewPanel.AXIS_MODE);
      panelMajorTickMark = new TickMarkPanel(locale);
      panelMinorTickMark = new TickMarkPanel(locale);

      // the tick label position panel is created but kept hidden
      panelTickLabelPosition = new TickLabelPositionPanel();
      panelTickLabelPosition.setVisible(false);

      panelBorder.setShapeStylePreviewPanel(panelPreview);
      break;
    case TABLE_MODE:
      panelBorder = new BorderPanel(locale, (byte) 0);
      panelPreview = new ShapeStylePreviewPanel(ShapeStylePreviewPanel.TABLE_MODE);
      panelBorder.setShapeStylePreviewPanel(panelPreview);
      break;
    }

    // Any exception from layout is caught here, so the constructor always returns, possibly with
    // only part of the tab added.
    try {
      jbInit();
    } catch (Exception e) {
    }
  }

  private void jbInit() throws Exception {
    // With a null layout nothing is sized automatically; each child stays invisible at zero size
    // unless a setBounds call below places it.
    this.setLayout(null);
    panelBorder.setLayout(null);
    panelPreviewArea.setLayout(null);

    // Labels are looked up by key in the tab's bundle for the given locale; each mode reads only
    // its own keys.
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle
        .getBundle("jchart/bundle/PatternTabBundle", locale);

    switch (mode) {
    case LINE_MODE:
      etchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142));
      titledBorderBorder = new TitledBorder(etchedBorder, bundle.getString("border"));
      titledBorderSample = new TitledBorder(etchedBorder, bundle.getString("sample"));

      panelBorder.setBorder(titledBorderBorder);
      panelPreviewArea.setBorder(titledBorderSample);
      this.add(panelBorder, null);
      this.add(panelPreviewArea, null);
      panelPreviewArea.add(panelPreview, null);

      // Border editor at the top left, sample box below it starting at y 216, and the preview
      // inset 15 px so it clears the titled border's caption.
      panelBorder.setBounds(new Rectangle(6, 6, 182, 206));
      panelPreviewArea.setBounds(new Rectangle(6, 216, 182, 64));
      panelPreview.setBounds(new Rectangle(15, 15, 152, 35));
      break;
    case AREA_MODE:
      etchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142));
      titledBorderBorder = new TitledBorder(etchedBorder, bundle.getString("border"));
      titledBorderSample = new TitledBorder(etchedBorder, bundle.getString("sample"));
      titledBorderArea = new TitledBorder(etchedBorder, bundle.getString("area"));

      panelBorder.setBorder(titledBorderBorder);
      panelPreviewArea.setBorder(titledBorderSample);
      panelInterior.setBorder(titledBorderArea);
      this.add(panelBorder, null);
      this.add(panelPreviewArea, null);
      this.add(panelInterior, null);
      panelPreviewArea.add(panelPreview, null);

      panelBorder.setBounds(new Rectangle(6, 6, 182, 206));
      panelPreviewArea.setBounds(new Rectangle(6, 216, 182, 65));
      panelPreview.setBounds(new Rectangle(15, 17, 152, 35));
      // The interior editor fills the right column beside the border editor, spanning the same
      // height as border plus sample.
      panelInterior.setBounds(new Rectangle(195, 6, 178, 274));
      break;
    case AXIS_MODE:
      etchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142));
      titledBorderBorder = new TitledBorder(etchedBorder, bundle.getString("border"));
      titledBorderSample = new TitledBorder(etchedBorder, bundle.getString("sample"));
      titledBorderMajorTickMark = new TitledBorder(etchedBorder, bundle
          .getString("majorTickMark"));
      titledBorderMinorTickMark = new TitledBorder(etchedBorder, bundle
          .getString("minorTickMark"));
      titledBorderTickLabel = new TitledBorder(etchedBorder, bundle.getString("tickLabel"));

      panelBorder.setBorder(titledBorderBorder);
      panelPreviewArea.setBorder(titledBorderSample);
      panelMajorTickMark.setBorder(titledBorderMajorTickMark);
      panelMinorTickMark.setBorder(titledBorderMinorTickMark);

      // The hidden tick-label panel still gets a border and bounds, so showing it later needs no
      // further layout.
      panelTickLabelPosition.setBorder(titledBorderTickLabel);

      this.add(panelBorder, null);
      this.add(panelPreviewArea, null);
      panelPreviewArea.add(panelPreview, null);

      panelBorder.setBounds(new Rectangle(6, 6, 182, 206));
      panelPreviewArea.setBounds(new Rectangle(6, 216, 182, 64));
      panelPreview.setBounds(new Rectangle(15, 15, 152, 35));
      // Tick panels stack in the right column 80 px apart (y 6, 86, then 166 for the tick-label
      // panel), each 75 px tall, leaving a 5 px gap.
      panelMajorTickMark.setBounds(new Rectangle(194, 6, 200, 75));
      panelMinorTickMark.setBounds(new Rectangle(194, 86, 200, 75));

      panelTickLabelPosition.setBounds(new Rectangle(194, 166, 200, 75));
      this.add(panelMajorTickMark, null);
      this.add(panelMinorTickMark, null);
      this.add(panelTickLabelPosition, null);

      break;
    case TABLE_MODE:
      etchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142));
      titledBorderBorder = new TitledBorder(etchedBorder, bundle.getString("border"));
      titledBorderSample = new TitledBorder(etchedBorder, bundle.getString("sample"));

      panelBorder.setBorder(titledBorderBorder);
      panelPreviewArea.setBorder(titledBorderSample);
      checkBoxShowLegendKey = new JCheckBox();
      checkBoxHorizontal = new JCheckBox();
      checkBoxVertical = new JCheckBox();
      checkBoxOutLine = new JCheckBox();

      checkBoxShowLegendKey.setText(bundle.getString("showLegendKey"));
      checkBoxHorizontal.setText(bundle.getString("horizontal"));
      checkBoxVertical.setText(bundle.getString("vertical"));
      checkBoxOutLine.setText(bundle.getString("outLine"));

      // The border editor is shortened to 178 px in this mode so the legend-key box fits below it
      // at y 185. The three gridline boxes sit in rows 30 px apart (54, 84, 114) with their icon
      // labels on the same rows at x 321.
      checkBoxShowLegendKey.setBounds(new Rectangle(10, 185, 130, 23));
      checkBoxHorizontal.setBounds(new Rectangle(216, 54, 88, 23));
      checkBoxVertical.setBounds(new Rectangle(216, 84, 88, 23));
      checkBoxOutLine.setBounds(new Rectangle(216, 114, 88, 23));
      labelHorizontal.setBounds(new Rectangle(321, 54, 40, 23));
      labelVertical.setBounds(new Rectangle(321, 84, 40, 23));
      labelOutLine.setBounds(new Rectangle(321, 114, 40, 23));
      // Icons are resolved by file name through ImageUtility.
      ImageIcon hIcon = new ImageIcon(
          ImageUtility.getResource("datatableborder_0.gif"));
      ImageIcon vIcon = new ImageIcon(
          ImageUtility.getResource("datatableborder_1.gif"));
      ImageIcon oIcon = new ImageIcon(
          ImageUtility.getResource("datatableborder_2.gif"));
      labelHorizontal.setIcon(hIcon);
      labelVertical.setIcon(vIcon);
      labelOutLine.setIcon(oIcon);

      this.add(panelBorder, null);
      this.add(checkBoxShowLegendKey, null);
      this.add(labelHorizontal, null);
      this.add(checkBoxHorizontal, null);
      this.add(checkBoxVertical, null);
      this.add(checkBoxOutLine, null);
      this.add(labelOutLine, null);
      this.add(labelVertical, null);

      this.add(panelPreviewArea, null);
      panelPreviewArea.add(panelPreview, null);

      panelBorder.setBounds(new Rectangle(6, 6, 182, 178));
      // The table sample is taller (98 px) and sits bottom right, leaving room for the larger 68
      // px preview.
      panelPreviewArea.setBounds(new Rectangle(195, 180, 182, 98));
      panelPreview.setBounds(new Rectangle(15, 15, 152, 68));
      
      // Each check box forwards mouse clicks to its handler, which copies the box state into the
      // preview and repaints it.
      checkBoxShowLegendKey.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          checkBoxShowLegendKey_mouseClicked(e);
        }
      });
      checkBoxOutLine.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          checkBoxOutLine_mouseClicked(e);
        }
      });
      checkBoxVertical.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          checkBoxVertical_mouseClicked(e);
        }
      });
      checkBoxHorizontal.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          checkBoxHorizontal_mouseClicked(e);
        }
      });
      break;
    }
  }

  /**
   * Hides panels that do not belong to the new mode but never creates, adds or re-lays out any;
   * the axis mode has no case, so nothing is hidden for it. Later calls act on whatever fields the
   * constructor's mode created, some of which may be null.
   */
  public void setMode(byte _mode) {
    this.mode = _mode;
    switch (_mode) {
    case LINE_MODE:
      if (panelInterior != null) {
        panelInterior.setVisible(false);
      }
      if (panelMajorTickMark != null) {
        panelMajorTickMark.setVisible(false);
      }
      if (panelMinorTickMark != null) {
        panelMinorTickMark.setVisible(false);
      }
      break;
    case AREA_MODE:
      if (panelMajorTickMark != null) {
        panelMajorTickMark.setVisible(false);
      }
      if (panelMinorTickMark != null) {
        panelMinorTickMark.setVisible(false);
      }
      break;
    case TABLE_MODE:
      if (panelMajorTickMark != null) {
        panelMajorTickMark.setVisible(false);
      }
      if (panelMinorTickMark != null) {
        panelMinorTickMark.setVisible(false);
      }
      break;
    }
  }

  /**
   * Returns null only when no preview exists; every known mode builds one in the constructor.
   */
  public ShapeStyle getShapeStyle() {
    if (panelPreview == null) {
      return null;
    }
    return panelPreview.getShapeStyle();
  }

  public void setShapeStyle(ShapeStyle style) {
    if (panelPreview == null) {
      return;
    }
    // Repainting right away makes the sample reflect the new style.
    panelPreview.setShapeStyle(style);
    panelPreview.repaint();
  }

  /**
   * Border and sample titles exist in every known mode, so they are updated first; each branch
   * then relabels only the panels its mode built. The tick-label panel refreshes its own text
   * through changeMenuText without receiving the locale.
   */
  public void updateLocale(Locale locale) {
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
        "jchart/bundle/PatternTabBundle", locale);
    titledBorderBorder.setTitle(bundle.getString("border"));
    titledBorderSample.setTitle(bundle.getString("sample"));
    if (mode == AXIS_MODE) {
      titledBorderMajorTickMark.setTitle(bundle.getString("majorTickMark"));
      titledBorderMinorTickMark.setTitle(bundle.getString("minorTickMark"));

      titledBorderTickLabel.setTitle(bundle.getString("tickLabel"));
      panelBorder.updateLocale(locale);
      panelMajorTickMark.updateLocale(locale);
      panelMinorTickMark.updateLocale(locale);

      panelTickLabelPosition.changeMenuText();
    } else if (mode == TABLE_MODE) {
      checkBoxShowLegendKey.setText(bundle.getString("showLegendKey"));
      checkBoxHorizontal.setText(bundle.getString("horizontal"));
      checkBoxVertical.setText(bundle.getString("vertical"));
      checkBoxOutLine.setText(bundle.getString("outLine"));
      panelBorder.updateLocale(locale);
    } else if (mode == AREA_MODE) {
      titledBorderArea.setTitle(bundle.getString("area"));
      panelBorder.updateLocale(locale);
      panelInterior.updateLocale(locale);
    } else if (mode == LINE_MODE) {
      panelBorder.updateLocale(locale);
    }
  }

  /**
   * Does nothing; the overloads below carry the data each mode needs.
   */
  public void initializeDialogTab() {
  }

  /**
   * Acts only in the area and line modes and is a no-op in the others. The editors are seeded
   * first, then the preview gets the same style, so the controls and the sample agree.
   */
  public void initializeDialogTab(ShapeStyle style) {
    if (mode == AREA_MODE || mode == LINE_MODE) {
      panelBorder.initializePanel(style);
      if (mode == AREA_MODE) {
        panelInterior.initializePanel(style);
      }
      this.setShapeStyle(style);
    }
  }

  /**
   * Acts only in the axis mode; each tick value goes straight to its tick panel, whose getTickMark
   * later returns the edited value.
   */
  public void initializeDialogTab(ShapeStyle style, byte majorTickMark,
                                  byte minorTickMark) {
    if (mode != PatternTab.AXIS_MODE) {
      return;
    }
    panelBorder.initializePanel(style);
    panelMajorTickMark.initializePanel(majorTickMark);
    panelMinorTickMark.initializePanel(minorTickMark);
    this.setShapeStyle(style);
  }

  /**
   * Acts only in the table mode. The boxes are set first and their selected state is then copied
   * into the preview, so the preview, which the getters read, starts out matching the boxes.
   */
  public void initializeDialogTab(ShapeStyle style, boolean showLegendKey,
                                  boolean hasBorderHorizontal,
                                  boolean hasBorderVertical,
                                  boolean hasBorderOutLine) {
    if (mode != PatternTab.TABLE_MODE) {
      return;
    }
    panelBorder.initializePanel(style);
    checkBoxShowLegendKey.setSelected(showLegendKey);
    checkBoxHorizontal.setSelected(hasBorderHorizontal);
    checkBoxVertical.setSelected(hasBorderVertical);
    checkBoxOutLine.setSelected(hasBorderOutLine);

    panelPreview.setShowLegendKey(checkBoxShowLegendKey.isSelected());
    panelPreview.setHasBorderHorizontal(checkBoxHorizontal.isSelected());
    panelPreview.setHasBorderVertical(checkBoxVertical.isSelected());
    panelPreview.setHasBorderOutLine(checkBoxOutLine.isSelected());
    this.setShapeStyle(style);
  }

  /** for DATA TABLE */
  void checkBoxHorizontal_mouseClicked(MouseEvent e) {
    // The selected state is read after the click has toggled the box, so the preview gets the new
    // value.
    this.setHasBorderHorizontal(checkBoxHorizontal.isSelected());
    panelPreview.repaint();
  }

  void checkBoxVertical_mouseClicked(MouseEvent e) {
    this.setHasBorderVertical(checkBoxVertical.isSelected());
    panelPreview.repaint();
  }

  void checkBoxOutLine_mouseClicked(MouseEvent e) {
    this.setHasBorderOutLine(checkBoxOutLine.isSelected());
    panelPreview.repaint();
  }

  void checkBoxShowLegendKey_mouseClicked(MouseEvent e) {
    this.setShowLegendKey(checkBoxShowLegendKey.isSelected());
    panelPreview.repaint();
  }

  /**
   * Writes directly to the border panel's shadow check box field rather than going through a
   * method.
   */
  public void setEnableToShadow(boolean isEnable) {
    panelBorder.checkBoxBorderShadow.setEnabled(isEnable);
  }

  public BorderPanel getBorderPanel() {
    return panelBorder;
  }

  public InteriorPanel getInteriorPanel() {
    return panelInterior;
  }

  public TickMarkPanel getMajorTickMarkPanel() {
    return panelMajorTickMark;
  }

  public TickMarkPanel getMinorTickMarkPanel() {
    return panelMinorTickMark;
  }

  public byte getMode() {
    return mode;
  }

  /**
   * The table getters and setters go through the preview, not the check boxes, so a setter changes
   * what the getter returns without updating the box.
   */
  public boolean getHasBorderHorizontal() {
    return panelPreview.getHasBorderHorizontal();
  }

  public void setHasBorderHorizontal(boolean hasBorderHorizontal) {
    panelPreview.setHasBorderHorizontal(hasBorderHorizontal);
  }

  public boolean getHasBorderVertical() {
    return panelPreview.getHasBorderVertical();
  }

  public void setHasBorderVertical(boolean hasBorderVertical) {
    panelPreview.setHasBorderVertical(hasBorderVertical);
  }

  public boolean getHasBorderOutLine() {
    return panelPreview.getHasBorderOutLine();
  }

  public void setHasBorderOutLine(boolean hasBorderOutLine) {
    panelPreview.setHasBorderOutLine(hasBorderOutLine);
  }

  public void setShowLegendKey(boolean showLegendKey) {
    panelPreview.setShowLegendKey(showLegendKey);
  }

  public boolean getShowLegendKey() {
    return panelPreview.getShowLegendKey();
  }

  /**
   * Reads the tick panel's current value; valid only in the axis mode, where the panel exists.
   */
  public byte getMajorTickMark() {
    return panelMajorTickMark.getTickMark();
  }

  public byte getMinorTickMark() {
    return panelMinorTickMark.getTickMark();
  }

  public boolean isValidData() {
    return true;
  }

  /**
   * Forwards to the border panel, which every known mode creates.
   */
  public void setNoneBorderEnabled(boolean enable) {
    panelBorder.setNoneEnabled(enable);
  }

  /**
   * Forwards to the interior panel, which exists only in the area mode.
   */
  public void setNoneAreaEnabled(boolean enable) {
    panelInterior.setNoneEnabled(enable);
  }
}
