/*
 * Builds the chart-type options panel, whose set of controls depends on the chart group byte given
 * at construction. jbInit places a group-specific subset of spindles and checkboxes and registers
 * this panel as value listener on each spindle it places, and changeMenuText labels the same
 * subset from the option bundle. Each spindle change is pushed at once into the preview chart's
 * type data through sicComponentValueChanged. Separately, initializeDialogTab loads and
 * applyToChartElement writes back the chart type data of the chart element inherited from
 * TabPanel, for groups 0 and 2 alone. A group with no case, such as 1 or 11, gets a panel with no
 * controls.
 */
package jchart.ui.tab;

import chartdata.ChartData;

import com.dormedor.component.SICSpindle;
import com.dormedor.event.SICComponentValueEvent;
import com.dormedor.event.SICComponentValueListener;

import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import jchart.Chart;
import jchart.ChartType;
import jchart.ChartTypeData;
import jchart.PictureExtent;
import jchart.ui.ChartResource;

import org.openjoffice.util.ResourceBundle;

public class OptionTab
    extends TabPanel
    implements SICComponentValueListener
{
    /**
     * Fixed at construction; it selects the layout in jbInit, the labels in changeMenuText and
     * which values move between the controls and the chart type data.
     */
    private byte chartGroup;
    Border border1;
    TitledBorder titledBorder1;
    JLabel labelOverlap = new JLabel();
    JLabel labelGapWidth = new JLabel();
    SICSpindle cmpOverlap = new SICSpindle( -100.0F, 100.0F, 1.0F, true);
    SICSpindle cmpGapWidth = new SICSpindle( 0.0F, 500.0F, 1.0F, true);
    /**
     * The checkbox fields are shared across groups at stable positions. checkBoxVaryByCategories,
     * for instance, sits at (202, 43) in every group that shows it, which is every laid-out group
     * except 7 and 8.
     */
    JCheckBox checkBoxHasSeriesLines = new JCheckBox();
    JCheckBox checkBoxVaryByCategories = new JCheckBox();
    JCheckBox checkBoxHasHiLoLines = new JCheckBox();
    JCheckBox checkBoxHasDropLines = new JCheckBox();
    JLabel labelGapDepth = new JLabel();
    JLabel labelChartDepth = new JLabel();
    SICSpindle cmpChartDepth = new SICSpindle( 0.0F, 500.0F, 1.0F, true);
    SICSpindle cmpGapDepth = new SICSpindle( -100.0F, 100.0F, 1.0F, true);
    SICSpindle cmpFirstSliceAngle = new SICSpindle( -100.0F, 100.0F, 1.0F, true);
    JLabel labelFirstSliceAngle = new JLabel();
    JCheckBox checkBoxHasRadarAxisLabels = new JCheckBox();
    SICSpindle cmpDoughnutHoleSize = new SICSpindle( -100.0F, 100.0F, 1.0F, true);
    JLabel labelDoughnutHoleSize = new JLabel();

  public OptionTab(byte chartGroup) {

      // The group has to be stored before jbInit runs, because the layout switch reads it.
      this.chartGroup = chartGroup;

        try {
            jbInit();
        }
        catch (Exception e) {
        }
    }

    private void jbInit() throws Exception
    {
        ResourceBundle.getBundle("jchart/bundle/OptionTabBundle",ChartResource.getLocale());

        this.setLayout(null);

        // lays out the controls used by the chart group
        switch(chartGroup) {
        // Groups 0 and 13 add the same six controls; the only difference is the gap-width row,
        // which sits at y 62 here and at y 55 in group 13.
        case 0 :
          labelOverlap.setBounds(new Rectangle(14, 37, 103, 22));

          cmpOverlap.setBounds(new Rectangle(116, 37, 44, 22));
          cmpOverlap.setComponentBounds() ;
          cmpOverlap.addSICComponentValueListener(this);
          this.add(labelOverlap, null);
          this.add(cmpOverlap, null);

          labelGapWidth.setBounds(new Rectangle(14, 62, 103, 22));

          cmpGapWidth.setBounds(new Rectangle(116, 62, 44, 22));
          cmpGapWidth.setComponentBounds();
          cmpGapWidth.addSICComponentValueListener(this);
          this.add(cmpGapWidth, null);
          this.add(labelGapWidth, null);

          checkBoxHasSeriesLines.setToolTipText("");
          checkBoxHasSeriesLines.setBounds(new Rectangle(202, 18, 152, 22));

          this.add(checkBoxHasSeriesLines);

          checkBoxVaryByCategories.setToolTipText("");
          checkBoxVaryByCategories.setBounds(new Rectangle(202, 43, 151, 22));
          this.add(checkBoxVaryByCategories, null);
            break;
        // Group 12 places exactly these controls at the same rectangles, but its values are
        // neither loaded nor applied.
        case 2 :
          labelGapWidth.setBounds(new Rectangle(14, 55, 103, 22));

          cmpGapWidth.setBounds(new Rectangle(115, 55, 44, 22));
          cmpGapWidth.setComponentBounds();
          cmpGapWidth.addSICComponentValueListener(this);
          this.add(labelGapWidth, null);
          this.add(cmpGapWidth, null);

          checkBoxHasDropLines.setToolTipText("");
          checkBoxHasDropLines.setBounds(new Rectangle(202, 18, 152, 22));
          this.add(checkBoxHasDropLines, null);

          checkBoxHasHiLoLines.setToolTipText("");
          checkBoxHasHiLoLines.setBounds(new Rectangle(202, 68, 151, 22));
          this.add(checkBoxHasHiLoLines, null);

          checkBoxVaryByCategories.setToolTipText("");
          checkBoxVaryByCategories.setBounds(new Rectangle(202, 43, 151, 22));
          this.add(checkBoxVaryByCategories, null);
            break;
        case 3 :
          // The gap-depth and chart-depth spindles get no setComponentBounds call inside this
          // case; it runs for them after the switch, once their bounds are set.
          labelGapDepth.setBounds(new Rectangle(14, 14, 103, 22));

          cmpGapDepth.addSICComponentValueListener(this);
          cmpGapDepth.setBounds(new Rectangle(117, 14, 44, 22));
          this.add(cmpGapDepth, null);
          this.add(labelGapDepth, null);

          labelChartDepth.setBounds(new Rectangle(14, 62, 103, 22));

          cmpChartDepth.addSICComponentValueListener(this);
          cmpChartDepth.setBounds(new Rectangle(116, 62, 44, 22));
          this.add(cmpChartDepth, null);
          this.add(labelChartDepth, null);

          checkBoxHasDropLines.setToolTipText("");
          checkBoxHasDropLines.setBounds(new Rectangle(202, 18, 152, 22));
          this.add(checkBoxHasDropLines, null);

          checkBoxVaryByCategories.setToolTipText("");
          checkBoxVaryByCategories.setBounds(new Rectangle(202, 43, 151, 22));
          this.add(checkBoxVaryByCategories, null);
          break;
        case 4 :
          // Pie-style group 4 shows one angle spindle. changeMenuText labels the shared checkbox
          // with the "varyBySlice" key for this group and group 9, and with "varyByPoint" for the
          // others.
          labelFirstSliceAngle.setBounds(new Rectangle(14, 38, 103, 22));

          cmpFirstSliceAngle.setBounds(new Rectangle(117, 38, 44, 22));
          cmpFirstSliceAngle.addSICComponentValueListener(this);
          cmpFirstSliceAngle.setComponentBounds();
          this.add(labelFirstSliceAngle, null);
          this.add(cmpFirstSliceAngle, null);

          checkBoxVaryByCategories.setToolTipText("");
          checkBoxVaryByCategories.setBounds(new Rectangle(202, 43, 151, 22));
          this.add(checkBoxVaryByCategories, null);
          break;
        case 5 :
          checkBoxHasSeriesLines.setToolTipText("");
          checkBoxHasSeriesLines.setBounds(new Rectangle(202, 18, 152, 22));

          this.add(checkBoxHasSeriesLines);

          checkBoxVaryByCategories.setToolTipText("");
          checkBoxVaryByCategories.setBounds(new Rectangle(202, 43, 151, 22));
          this.add(checkBoxVaryByCategories, null);

          labelGapWidth.setBounds(new Rectangle(14, 55, 103, 22));

          cmpGapWidth.setBounds(new Rectangle(115, 55, 44, 22));
          cmpGapWidth.setComponentBounds();
          cmpGapWidth.addSICComponentValueListener(this);
          this.add(labelGapWidth, null);
          this.add(cmpGapWidth, null);
          break;
        case 6 :
          checkBoxVaryByCategories.setToolTipText("");
          checkBoxVaryByCategories.setBounds(new Rectangle(202, 43, 151, 22));
          this.add(checkBoxVaryByCategories, null);
          break;
        case 7 :
          checkBoxHasDropLines.setToolTipText("");
          checkBoxHasDropLines.setBounds(new Rectangle(202, 18, 152, 22));
          this.add(checkBoxHasDropLines, null);
          break;
        case 8 :
          // Same depth spindles and drop-line checkbox as group 3, without the vary-by-categories
          // checkbox.
          labelGapDepth.setBounds(new Rectangle(14, 14, 103, 22));

          cmpGapDepth.addSICComponentValueListener(this);
          cmpGapDepth.setBounds(new Rectangle(117, 14, 44, 22));
          this.add(cmpGapDepth, null);
          this.add(labelGapDepth, null);

          labelChartDepth.setBounds(new Rectangle(14, 62, 103, 22));

          cmpChartDepth.addSICComponentValueListener(this);
          cmpChartDepth.setBounds(new Rectangle(116, 62, 44, 22));
          this.add(cmpChartDepth, null);
          this.add(labelChartDepth, null);

          checkBoxHasDropLines.setToolTipText("");
          checkBoxHasDropLines.setBounds(new Rectangle(202, 18, 152, 22));
          this.add(checkBoxHasDropLines, null);
          break;
        case 9 :
          labelFirstSliceAngle.setBounds(new Rectangle(14, 14, 103, 22));

          cmpFirstSliceAngle.setBounds(new Rectangle(117, 14, 44, 22));
          cmpFirstSliceAngle.addSICComponentValueListener(this);
          cmpFirstSliceAngle.setComponentBounds();
          this.add(labelFirstSliceAngle, null);
          this.add(cmpFirstSliceAngle, null);

          // The doughnut hole spindle is placed here, and its setComponentBounds call comes at the
          // end of jbInit.
          labelDoughnutHoleSize.setBounds(new Rectangle(14, 38, 103, 22));

          cmpDoughnutHoleSize.setBounds(new Rectangle(117, 38, 44, 22));
          cmpDoughnutHoleSize.addSICComponentValueListener(this);
          this.add(labelDoughnutHoleSize, null);
          this.add(cmpDoughnutHoleSize, null);

          checkBoxVaryByCategories.setToolTipText("");
          checkBoxVaryByCategories.setBounds(new Rectangle(202, 43, 151, 22));
          this.add(checkBoxVaryByCategories, null);
          break;
        case 10 :
          // The radar axis-label checkbox is the one control placed in the left column at x 11.
          checkBoxHasRadarAxisLabels.setBounds(new Rectangle(11, 62, 151, 22));
          checkBoxHasRadarAxisLabels.setToolTipText("");
          this.add(checkBoxHasRadarAxisLabels, null);

          checkBoxVaryByCategories.setToolTipText("");
          checkBoxVaryByCategories.setBounds(new Rectangle(202, 43, 151, 22));
          this.add(checkBoxVaryByCategories, null);
          break;
        case 12 :
          labelGapWidth.setBounds(new Rectangle(14, 55, 103, 22));

          cmpGapWidth.setBounds(new Rectangle(115, 55, 44, 22));
          cmpGapWidth.setComponentBounds();
          cmpGapWidth.addSICComponentValueListener(this);
          this.add(labelGapWidth, null);
          this.add(cmpGapWidth, null);

          checkBoxHasDropLines.setToolTipText("");
          checkBoxHasDropLines.setBounds(new Rectangle(202, 18, 152, 22));
          this.add(checkBoxHasDropLines, null);

          checkBoxVaryByCategories.setToolTipText("");
          checkBoxVaryByCategories.setBounds(new Rectangle(202, 43, 151, 22));
          this.add(checkBoxVaryByCategories, null);

          checkBoxHasHiLoLines.setToolTipText("");
          checkBoxHasHiLoLines.setBounds(new Rectangle(202, 68, 151, 22));
          this.add(checkBoxHasHiLoLines, null);
          break;
        case 13 :
          labelOverlap.setBounds(new Rectangle(14, 37, 103, 22));

          cmpOverlap.setBounds(new Rectangle(116, 37, 44, 22));
          cmpOverlap.setComponentBounds();
          cmpOverlap.addSICComponentValueListener(this);
          this.add(labelOverlap, null);
          this.add(cmpOverlap, null);

          labelGapWidth.setBounds(new Rectangle(14, 55, 103, 22));

          cmpGapWidth.setBounds(new Rectangle(115, 55, 44, 22));
          cmpGapWidth.setComponentBounds();
          cmpGapWidth.addSICComponentValueListener(this);
          this.add(labelGapWidth, null);
          this.add(cmpGapWidth, null);

          checkBoxHasSeriesLines.setToolTipText("");
          checkBoxHasSeriesLines.setBounds(new Rectangle(202, 18, 152, 22));

          this.add(checkBoxHasSeriesLines);

          checkBoxVaryByCategories.setToolTipText("");
          checkBoxVaryByCategories.setBounds(new Rectangle(202, 43, 151, 22));
          this.add(checkBoxVaryByCategories, null);
          break;
        }
      // Labels are set only once the group's controls exist. The three spindles below are bounded
      // here for every group, including groups that never add them.
      changeMenuText() ;
      this.cmpChartDepth.setComponentBounds();
      this.cmpGapDepth.setComponentBounds();
      this.cmpDoughnutHoleSize.setComponentBounds();
    }

    public void initializeDialogTab() {

      // The chart comes from the chartElement field inherited from TabPanel, which must be set
      // before this call.
      Chart chart = this.chartElement.getChart();
      ChartTypeData ctd = chart.getChartTypeData();

      // Only groups 0 and 2 load values; every other group keeps the controls' initial state.
      // Group 0 loads its two spindles but leaves its checkboxes unset.
      switch(this.chartGroup) {
      case 0:
        this.cmpOverlap.setSpinValue(ctd.getOverlap());
        this.cmpGapWidth.setSpinValue(ctd.getGapWidth()) ;
        break ;
      case 2:
        this.cmpGapWidth.setSpinValue(ctd.getGapWidth()) ;
        this.checkBoxHasDropLines.setSelected(ctd.getHasDropLine());
        this.checkBoxVaryByCategories.setSelected(ctd.getUseDifferentColor());
        this.checkBoxHasHiLoLines.setSelected(ctd.getHasHiLoLines());
        break ;
      }

    }

  public void changeMenuText() {
      // The bundle is fetched for the current ChartResource locale on each call, so calling this
      // again relabels the panel after a locale change. Texts are set only for the controls the
      // same group placed in jbInit.
      java.util.ResourceBundle rb =
          ResourceBundle.getBundle("jchart/bundle/OptionTabBundle",
                                   ChartResource.getLocale());
      switch (chartGroup) {
        case 0:
          labelOverlap.setText(rb.getString("overlap"));
          labelGapWidth.setText(rb.getString("gapWidth"));
          checkBoxHasSeriesLines.setText(rb.getString("hasSeriesLines"));
          checkBoxVaryByCategories.setText(rb.getString("varyByPoint"));
          break;
        case 2:
          labelGapWidth.setText(rb.getString("gapWidth"));
          checkBoxHasDropLines.setText(rb.getString("dropLine"));
          checkBoxVaryByCategories.setText(rb.getString("varyByPoint"));
          checkBoxHasHiLoLines.setText(rb.getString("hiloLine"));
          break;
        case 3:
          labelGapDepth.setText(rb.getString("gapDepth"));
          labelChartDepth.setText(rb.getString("chartDepth"));
          checkBoxHasDropLines.setText(rb.getString("dropLine"));
          checkBoxVaryByCategories.setText(rb.getString("varyByPoint"));
          break;
        case 4:
          labelFirstSliceAngle.setText(rb.getString("firstSliceAngle"));
          checkBoxVaryByCategories.setText(rb.getString("varyBySlice"));
          break;
        case 5:
          labelGapWidth.setText(rb.getString("gapWidth"));
          checkBoxHasSeriesLines.setText(rb.getString("hasSeriesLines"));
          checkBoxVaryByCategories.setText(rb.getString("varyByPoint"));
          break;
        case 6:
          checkBoxVaryByCategories.setText(rb.getString("varyByPoint"));
          break;
        case 7:
          checkBoxHasDropLines.setText(rb.getString("dropLine"));
          break;
        case 8:
          labelGapDepth.setText(rb.getString("gapDepth"));
          labelChartDepth.setText(rb.getString("chartDepth"));
          checkBoxHasDropLines.setText(rb.getString("dropLine"));
          break;
        case 9:
          labelFirstSliceAngle.setText(rb.getString("firstSliceAngle"));
          labelDoughnutHoleSize.setText(rb.getString("doughnutHoleSize"));
          checkBoxVaryByCategories.setText(rb.getString("varyBySlice"));
          break;
        case 10:
          checkBoxHasRadarAxisLabels.setText(rb.getString("radarAxisLables"));
          checkBoxVaryByCategories.setText(rb.getString("varyByPoint"));
          break;
        case 12:
          labelGapWidth.setText(rb.getString("gapWidth"));
          checkBoxHasDropLines.setText(rb.getString("dropLine"));
          checkBoxVaryByCategories.setText(rb.getString("varyByPoint"));
          checkBoxHasHiLoLines.setText(rb.getString("hiloLine"));
          break;
        case 13:
          labelOverlap.setText(rb.getString("overlap"));
          labelGapWidth.setText(rb.getString("gapWidth"));
          checkBoxHasSeriesLines.setText(rb.getString("hasSeriesLines"));
          checkBoxVaryByCategories.setText(rb.getString("varyByPoint"));
          break;
       }

    }

    /**
     * Applies user settings to the chart's type data
     *
     */
    public void applyToChartElement() {
        // Unlike sicComponentValueChanged, which edits the preview chart, this commits the values
        // to the chart element's own type data.
        Chart chart = chartElement.getChart();
        ChartTypeData ctd = chart.getChartTypeData();
        chart.getChartType();
        chart.getPictureExtent();

        // Groups 0 and 2, the ones initializeDialogTab loads, write back. For every other group
        // the type data is left unchanged.
        switch(this.chartGroup) {
        case 0:
          // The float spin value is truncated toward zero by the cast, so 12.7 is stored as 12 and
          // -3.9 as -3.
          ctd.setOverlap((int)this.cmpOverlap.getSpinValue());
          ctd.setGapWidth((int)this.cmpGapWidth.getSpinValue()) ;
         break ;
        case 2:
          ctd.setGapWidth((int)this.cmpGapWidth.getSpinValue()) ;
          ctd.setHasDropLine(this.checkBoxHasDropLines.isSelected());
          ctd.setUseDifferentColor(this.checkBoxVaryByCategories.isSelected());
          ctd.setHasHiLoLines(this.checkBoxHasHiLoLines.isSelected());
         break ;
        default:
          break;
        }

    }


    /**
     * Receives value events from the spindles registered in jbInit and writes overlap or gap width
     * straight into the preview chart, so the preview follows the spinner before anything is
     * applied.
     */
    public void sicComponentValueChanged(SICComponentValueEvent e)
    {
         Chart chart = ChartData.getPreviewChart();
        ChartTypeData ctd = chart.getChartTypeData();
        ChartType ct = chart.getChartType();
        PictureExtent pe = chart.getPictureExtent();

        // The cast holds because only spindles have this panel registered as value listener.
        SICSpindle c = (SICSpindle)e.getSource();

        // Sources are matched by reference. A change from the gap-depth, chart-depth, slice-angle
        // or hole-size spindle matches neither branch, so the type data is left as it was.
        if (c == this.cmpOverlap) {
          ctd.setOverlap((int)this.cmpOverlap.getVal());

        } else if (c == this.cmpGapWidth) {
          ctd.setGapWidth((int)this.cmpGapWidth.getVal());
        }

        // The chart's picture extent is handed back to its chart type and the panel repaints; both
        // happen for every spindle change, including those that updated no value.
        ct.setPictureExtent(pe);
        repaint();
    }


}
