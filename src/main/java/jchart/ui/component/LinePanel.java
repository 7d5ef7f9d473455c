package jchart.ui.component;

/**
 * Etched horizontal rule drawn beside a group label. The rule is as long as the panel is wide,
 * since drawing is clipped to the panel bounds.
 */
public class LinePanel extends HLine {

   public LinePanel() {
      super(Short.MAX_VALUE);
   }
}
