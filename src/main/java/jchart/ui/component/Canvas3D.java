package jchart.ui.component;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import javax.swing.JPanel;

/**
 * Wire-frame sample of the 3-D View dialog. A box (or a disc for the pie types) is projected
 * orthographically: theta, the rotation, turns it about the vertical axis and phi, the elevation,
 * tilts the view from above (positive) or below (negative).
 */
public class Canvas3D extends JPanel {

   /** Chart type group of the pies (ChartType.getChartTypeGroup), drawn as a disc. */
   static final byte CIRCLE_TYPE_VALUE = 4;
   /** Chart type group of the doughnuts, drawn as a disc too. */
   static final byte DOUGHNUT_TYPE_VALUE = 9;

   /** Degrees added to or taken from the rotation by setEyeLeft/Right. */
   public static final int THETA_STEP = 10;
   /** Degrees added to or taken from the elevation by setEyeUp/Down. */
   public static final int PHI_STEP = 5;

   public static final int MIN_PHI = -90;
   public static final int MAX_PHI = 90;

   private byte chartTypeValue;
   private int thetaAngle = 55;
   private int phiAngle = 30;

   public Canvas3D() {
      setBackground(Color.white);
   }

   public void initializePanel(byte chartTypeValue, int thetaAngle, int phiAngle) {
      this.chartTypeValue = chartTypeValue;
      setThetaAndPhiAngle(thetaAngle, phiAngle);
   }

   public int getThetaAngle() {
      return thetaAngle;
   }

   public int getPhiAngle() {
      return phiAngle;
   }

   /**
    * Theta is wrapped into 0..359 and phi kept within -90..90.
    */
   public void setThetaAndPhiAngle(int theta, int phi) {
      thetaAngle = ((theta % 360) + 360) % 360;
      phiAngle = Math.max(MIN_PHI, Math.min(MAX_PHI, phi));
      repaint();
   }

   public void setEyeUp() {
      setThetaAndPhiAngle(thetaAngle, phiAngle + PHI_STEP);
   }

   public void setEyeDown() {
      setThetaAndPhiAngle(thetaAngle, phiAngle - PHI_STEP);
   }

   public void setEyeLeft() {
      setThetaAndPhiAngle(thetaAngle - THETA_STEP, phiAngle);
   }

   public void setEyeRight() {
      setThetaAndPhiAngle(thetaAngle + THETA_STEP, phiAngle);
   }

   boolean isCircleType() {
      return chartTypeValue == CIRCLE_TYPE_VALUE || chartTypeValue == DOUGHNUT_TYPE_VALUE;
   }

   /**
    * Projects a model point (y up, z toward the viewer at theta 0) to the panel.
    */
   Point2D project(double x, double y, double z, double scale) {
      double theta = Math.toRadians(thetaAngle);
      double phi = Math.toRadians(phiAngle);
      double x1 = x * Math.cos(theta) + z * Math.sin(theta);
      double z1 = -x * Math.sin(theta) + z * Math.cos(theta);
      double y1 = y * Math.cos(phi) - z1 * Math.sin(phi);
      return new Point2D.Double(getWidth() / 2.0 + x1 * scale, getHeight() / 2.0 - y1 * scale);
   }

   public void paintComponent(Graphics graphics) {
      super.paintComponent(graphics);
      Graphics2D g2 = (Graphics2D) graphics;
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setColor(Color.black);
      double scale = Math.min(getWidth(), getHeight()) * 0.35;
      if (isCircleType()) {
         paintDisc(g2, scale);
      } else {
         paintBox(g2, scale);
      }
   }

   private void paintBox(Graphics2D g2, double scale) {
      double w = 1.2, h = 0.7, d = 0.7;
      Point2D[] p = new Point2D[8];
      for (int i = 0; i < 8; i++) {
         p[i] = project((i & 1) == 0 ? -w : w, (i & 2) == 0 ? -h : h, (i & 4) == 0 ? -d : d, scale);
      }
      // Edges join corners that differ in exactly one coordinate.
      for (int i = 0; i < 8; i++) {
         for (int bit = 1; bit < 8; bit <<= 1) {
            if ((i & bit) == 0) {
               g2.draw(new Line2D.Double(p[i], p[i | bit]));
            }
         }
      }
   }

   private void paintDisc(Graphics2D g2, double scale) {
      double r = 1.2, h = 0.25;
      int n = 36;
      GeneralPath top = new GeneralPath();
      GeneralPath bottom = new GeneralPath();
      Point2D left = null, right = null;
      Point2D leftBottom = null, rightBottom = null;
      for (int i = 0; i <= n; i++) {
         double a = 2 * Math.PI * i / n;
         Point2D t = project(r * Math.cos(a), h, r * Math.sin(a), scale);
         Point2D b = project(r * Math.cos(a), -h, r * Math.sin(a), scale);
         if (i == 0) {
            top.moveTo((float) t.getX(), (float) t.getY());
            bottom.moveTo((float) b.getX(), (float) b.getY());
         } else {
            top.lineTo((float) t.getX(), (float) t.getY());
            bottom.lineTo((float) b.getX(), (float) b.getY());
         }
         // The sides are drawn where the rim is leftmost and rightmost on screen.
         if (left == null || t.getX() < left.getX()) {
            left = t;
            leftBottom = b;
         }
         if (right == null || t.getX() > right.getX()) {
            right = t;
            rightBottom = b;
         }
      }
      g2.draw(top);
      g2.draw(bottom);
      g2.draw(new Line2D.Double(left, leftBottom));
      g2.draw(new Line2D.Double(right, rightBottom));
   }
}
