/*
 * Lets the user pick how an area is filled: automatically, not at all, or with a custom colour or
 * fill effect. Each choice is written at once into a ShapeStylePreviewPanel, which is then
 * repainted. The panel uses fixed pixel bounds. The automatic and none radio buttons, a colour
 * grid and a fill-effect button are the controls the user touches. Picking a colour or an effect
 * selects a zero-size custom radio button, so the three-way selection stays consistent.
 * initializePanel loads the controls from a ShapeStyle, and setShapeStylePreviewPanel may swap the
 * preview that the handlers update.
 */
package jchart.ui.component;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jchart.shapestyle.FillEffect;
import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;
import jchart.ui.dialog.fillEffect.DialogFillEffects;

public class InteriorPanel extends JPanel {
   ShapeStylePreviewPanel panelPreview;
   JRadioButton radioButtonAreaAuto = new JRadioButton();
   JRadioButton radioButtonAreaEmpty = new JRadioButton();
   JRadioButton radioButtonAreaCustom = new JRadioButton();
   ColorPanel colorPanel = new ColorPanel();
   JPanel panelAreaColor = new JPanel();
   JButton buttonFillEffect = new JButton();
   JCheckBox checkBoxNegativeReverse = new JCheckBox();

   /**
    * Colour applied when the automatic option is chosen; it starts white until initializePanel
    * replaces it with the style's auto fill colour.
    */
   private Color areaAutoColor = Color.white;
   /**
    * Passed to the preview panel at construction; AREA_MODE is the default used by the
    * one-argument constructor.
    */
   public static final byte LINE_MODE = 1;
   public static final byte AREA_MODE = 2;

   private byte mode = AREA_MODE;

   public InteriorPanel(Locale locale) {
      panelPreview = new ShapeStylePreviewPanel(mode);
      try {
         jbInit();
      } catch (Exception exception) {
      }
      // Runs after jbInit so the texts land on components that already exist and are laid out.
      updateLocale(locale);
   }

   public InteriorPanel(Locale locale, byte mode) {
      this.mode = mode;
      panelPreview = new ShapeStylePreviewPanel(mode);
      try {
         jbInit();
      } catch (Exception exception) {
      }
      updateLocale(locale);
   }

   private void jbInit() throws Exception {

      // With no layout manager, each setBounds call below fixes a component's pixel position and
      // size.
      this.setLayout(null);

      panelAreaColor.setLayout(null);
      radioButtonAreaAuto.setBounds(new Rectangle(9, 21, 99, 19));
      radioButtonAreaEmpty.setBounds(new Rectangle(9, 40, 100, 17));

      // Zero width and height make this button invisible; it exists only to be selected in the
      // button group, which clears auto and none when a custom colour or effect is picked.
      radioButtonAreaCustom.setBounds(new Rectangle(9, 40, 0, 0));
      // These bounds are relative to panelAreaColor, which setUp makes its parent; the grid ends
      // at y 148, just above the fill-effect button at 157.
      colorPanel.setBounds(new Rectangle(9, 2, 144, 146));
      colorPanel.addActionListener(new java.awt.event.ActionListener() {
         @Override
         public void actionPerformed(ActionEvent e) {
            colorPanel_actionPerformed(e);
         }
      });

      // Placed at y 62, below the none button, which ends at y 57.
      panelAreaColor.setBounds(new Rectangle(5, 62, 165, 178));

      buttonFillEffect.setBounds(new Rectangle(9, 157, 144, 19));

      checkBoxNegativeReverse.setBounds(new Rectangle(9, 247, 131, 18));

      setUp();
      addListeners();
   }

   private void setUp() {
      this.add(radioButtonAreaAuto, null);
      this.add(radioButtonAreaEmpty, null);
      this.add(radioButtonAreaCustom, null);
      this.add(panelAreaColor, null);

      panelAreaColor.add(buttonFillEffect, null);
      panelAreaColor.add(colorPanel, null);

      // Grouping makes the three options mutually exclusive, which selectCustomButton relies on to
      // deselect auto and none.
      ButtonGroup groupArea = new ButtonGroup();
      groupArea.add(radioButtonAreaAuto);
      groupArea.add(radioButtonAreaEmpty);
      groupArea.add(radioButtonAreaCustom);

   }

   private void addListeners() {
      radioButtonAreaAuto.addActionListener(new java.awt.event.ActionListener() {
         @Override
         public void actionPerformed(ActionEvent e) {
            radioButtonAreaAuto_actionPerformed(e);
         }
      });

      radioButtonAreaEmpty.addActionListener(new java.awt.event.ActionListener() {
         @Override
         public void actionPerformed(ActionEvent e) {
            radioButtonAreaEmpty_actionPerformed(e);
         }
      });

      colorPanel.addActionListener(new java.awt.event.ActionListener() {
         @Override
         public void actionPerformed(ActionEvent e) {

            colorPanel_actionPerformed(e);
         }
      });

      buttonFillEffect.addActionListener(new java.awt.event.ActionListener() {
         @Override
         public void actionPerformed(ActionEvent e) {
            buttonFillEffect_actionPerformed(e);
         }
      });

      checkBoxNegativeReverse.addActionListener(new java.awt.event.ActionListener() {
         @Override
         public void actionPerformed(ActionEvent e) {
            checkBoxNegativeReverse_actionPerformed(e);
         }
      });
      radioButtonAreaAuto.addActionListener(new java.awt.event.ActionListener() {
         @Override
         public void actionPerformed(ActionEvent e) {
            radioButtonAreaAuto_actionPerformed(e);
         }
      });

   }

   /**
    * From now on the handlers update the given preview, and the one built in the constructor is no
    * longer touched.
    */
   public void setShapeStylePreviewPanel(ShapeStylePreviewPanel panelPreview) {
      this.panelPreview = panelPreview;
   }

   /**
    * Only the visible controls get texts; the custom radio button has none because it is never
    * shown.
    */
   public void updateLocale(Locale locale) {
      ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/InteriorPanelBundle", locale);

      radioButtonAreaAuto.setText(res.getString("areaAuto"));
      radioButtonAreaEmpty.setText(res.getString("areaNone"));

      buttonFillEffect.setText(res.getString("fillEffect"));
      checkBoxNegativeReverse.setText(res.getString("invert"));

   }

   /**
    * Acts only on selection; it sets the colour grid too, so the grid shows the automatic colour.
    */
   void radioButtonAreaAuto_actionPerformed(ActionEvent e) {
      if (radioButtonAreaAuto.isSelected()) {
         panelPreview.setBackColor(areaAutoColor);
         colorPanel.setColor(areaAutoColor);
         panelPreview.repaint();
      }
   }

   /**
    * A null colour stands for no fill, both in the preview and in the colour grid.
    */
   void radioButtonAreaEmpty_actionPerformed(ActionEvent e) {
      if (radioButtonAreaEmpty.isSelected()) {
         panelPreview.setBackColor(null);
         colorPanel.setColor(null);
         panelPreview.repaint();
      }
   }

   /**
    * Cache of the Frame class looked up by name, shared by all instances once the first lookup
    * succeeds.
    */
   static Class frameClass;

   /**
    * Prefills the dialog from the preview's current effect. When isOk is true after initConfig, it
    * copies the dialog's values into a new FillEffect on the preview and selects the custom
    * option.
    */
   public void buttonFillEffect_actionPerformed(ActionEvent e) {
      FillEffect refFillEffect = null;
      if (panelPreview.getFillEffect() != null)
         refFillEffect = panelPreview.getFillEffect();

      // The dialog is owned by the nearest enclosing frame
      java.awt.Frame parent;
      if (getParent() instanceof java.awt.Frame) {
         parent = (java.awt.Frame) getParent();
      } else {

         Class c = frameClass;
         if (c == null) {
            try {
               c = Class.forName("java.awt.Frame");
            } catch (ClassNotFoundException e1) {
               throw new NoClassDefFoundError(e1.getMessage());
            }
            frameClass = c;
         }
         // Walks up the container chain from the parent; the result is null when the panel sits in
         // no frame.
         parent = (java.awt.Frame) javax.swing.SwingUtilities.getAncestorOfClass(c, getParent());

      }
      java.awt.Frame frame = parent;
      DialogFillEffects dlgFillEffects = new DialogFillEffects(ChartResource.getLocale(), frame);
      if (refFillEffect != null) {
         dlgFillEffects.setEffects(refFillEffect.getFillEffectType());
         dlgFillEffects.setBackColor(refFillEffect.getBackColor());
         dlgFillEffects.setForeColor(refFillEffect.getForeColor());
         dlgFillEffects.setEffectImage(refFillEffect.getFillEffectImage());
         dlgFillEffects.setEffectImageName(refFillEffect.getFillEffectImageName());
         dlgFillEffects.setEffectImageType(refFillEffect.getFillEffectImageType());
      }
      dlgFillEffects.initConfig();
      if (dlgFillEffects.isOk) {
         // A fresh object is built rather than changing refFillEffect, so the preview's old effect
         // is not changed if it is shared.
         FillEffect effect = new FillEffect();
         effect.setFillEffectType(dlgFillEffects.getEffects());
         effect.setFillEffectImageName(dlgFillEffects.getEffectImageName());
         effect.setFillEffectImageType(dlgFillEffects.getEffectImageType());
         effect.setFillEffectImage(dlgFillEffects.getEffectImage());

         effect.setBackColor(dlgFillEffects.getBackColor());
         effect.setForeColor(dlgFillEffects.getForeColor());
         panelPreview.setFillEffect(effect);
         selectCustomButton();
         this.repaint();
         panelPreview.repaint();
      }
   }

   void checkBoxNegativeReverse_actionPerformed(ActionEvent e) {
   }

   /**
    * Choosing a colour clears any fill effect on the preview, so the plain colour is what gets
    * painted.
    */
   void colorPanel_actionPerformed(ActionEvent e) {
      selectCustomButton();
      Color color = colorPanel.getColor();
      panelPreview.setBackColor(color);
      panelPreview.fillEffect = null;

      panelPreview.repaint();
   }

   private void selectCustomButton() {
      radioButtonAreaCustom.setSelected(true);
      // Focus goes to a zero-size button, which moves it away from whichever control was last
      // used.
      radioButtonAreaCustom.requestFocus();

   }

   /**
    * setSelected fires no ActionEvent, so the preview is not updated here. An areaType outside 0 to
    * 2 leaves the current selection as it is.
    */
   public void initializePanel(ShapeStyle shapeStyle) {
      // Stored so that later choosing the automatic option applies this style's auto colour rather
      // than white.
      areaAutoColor = shapeStyle.getFillAutoColor();
      // The grid shows the style's fill colour whatever the area type, so it is ready if the user
      // switches to custom.
      colorPanel.setColor(shapeStyle.getFillColor());
      byte areaType = shapeStyle.getAreaType();
      // 0 = automatic, 1 = none, 2 = custom
      switch (areaType) {
          case ShapeStyle.AUTO: {
              radioButtonAreaAuto.setSelected(true);
              break;
          }
         case ShapeStyle.NONE: {
            radioButtonAreaEmpty.setSelected(true);

            break;
         }
         case ShapeStyle.CUSTOM: {
           radioButtonAreaCustom.setSelected(true);
           break;
         }
         default:
      }

   }
   /**
    * Disabling stops the user from choosing none, but a selection already on it is kept.
    */
   public void setNoneEnabled(boolean enable){
	   radioButtonAreaEmpty.setEnabled(enable);
	  
   }
   private void addKeyListenter() {
      addKeyListener(new KeyAdapter() {
         public void keyPressed(KeyEvent e) {
            this_keyPressed(e);
         }
      });

   }

   /**
    * Passes a null event, which buttonFillEffect_actionPerformed never reads.
    */
   protected void this_keyPressed(KeyEvent e) {
      if (e.getSource() == buttonFillEffect) {
         buttonFillEffect_actionPerformed(null);
      }
   }

}
