/*
 * Applies editing commands to one chart element held in a static field: clipboard and z-order
 * actions, deletion, legend and data-table toggles, text rotation, chart type, series direction,
 * and a family of format dialogs. Most commands that change the chart finish with afterProcess,
 * which repaints the chart and refreshes the UI manager. Each format dialog follows the same path:
 * take the processed element, fetch the dialog from ChartDialogs2, load each tab from the
 * element's current state, show it, and write the tab values back only when isOK is set.
 * setChartElement must be called with a non-null element before commands that dereference it
 * directly, such as deleteChartElement or the rotate methods.
 */
package jchart;

import chartdata.ChartData;

import java.awt.Frame;

import jchart.editor.AStyleParts;
import jchart.shapestyle.ShapeStyle;
import jchart.ui.PropertiesChartOption;
import jchart.ui.PropertiesTrendLineData;
import jchart.ui.dialog.ChartDialogs;
import jchart.ui.dialog.ChartDialogs2;
import jchart.ui.dialog.Dialog3DView;
import jchart.ui.dialog.DialogAddTrendLine;
import jchart.ui.dialog.DialogChartFormat1;
import jchart.ui.dialog.DialogChartOption;
import jchart.ui.dialog.DialogChartOption2;
import jchart.ui.dialog.DialogDataElementViewFormat1;
import jchart.ui.dialog.DialogDataSeriesViewFormat1;
import jchart.ui.dialog.DialogDataTableFormat1;
import jchart.ui.dialog.DialogFloorFormat;
import jchart.ui.dialog.DialogGraphExtentFormat1;
import jchart.ui.dialog.DialogItemAxisFormat;
import jchart.ui.dialog.DialogItemGridLineGroupFormat1;
import jchart.ui.dialog.DialogLegendFormat1;
import jchart.ui.dialog.DialogLegendItemFormat1;
import jchart.ui.dialog.DialogLegendItemSymbolFormat1;
import jchart.ui.dialog.DialogTitleFormat1;
import jchart.ui.dialog.DialogTrendLineFormat2;
import jchart.ui.dialog.DialogValueAxisFormat;
import jchart.ui.dialog.DialogValueGridLineGroupFormat1;
import jchart.ui.dialog.DialogWallsFormat;
import jchart.ui.tab.AlignmentTab;
import jchart.ui.tab.AlignmentTabForAxis;
import jchart.ui.tab.FontTab1;
import jchart.ui.tab.ItemAxisGridTab;
import jchart.ui.tab.PatternTab;
import jchart.ui.tab.PlacementTab2;
import jchart.ui.tab.ValueAxisGridTab;
import jchart.util.NumericUtility;

public class ChartProcessor {
	/**
	 * Element every command acts on, shared by all static methods and replaced only through
	 * setChartElement; while it is null, getProcessedChart returns null.
	 */
	private static ChartElement processedChartElement = null;

	/**
	 * Repaints the processed chart and then refreshes the UI manager; it dereferences
	 * getProcessedChart, so a processed element must be set when it runs.
	 */
	private static void afterProcess() {
		getProcessedChart().repaintAll();
		ChartUIManager.getManager().updateUI();
	}

	public static void setChartElement(ChartElement chartElement) {
		processedChartElement = chartElement;
	}

	public static ChartElement getProcessedChartElement() {
		return processedChartElement;
	}

	/**
	 * Chart that owns the processed element, or null when no element has been set.
	 */
	public static Chart getProcessedChart() {
		if (getProcessedChartElement() != null) {
			return getProcessedChartElement().getChart();
		} else {
			return null;
		}
	}

	public static void copy() {
		Chart cChart = getProcessedChart();
		// The copy is done by the container shared by all charts, which receives the processed
		// chart.
		Chart.getContainer().copyChart(getProcessedChart());
	}

	public static void cut() {
		Chart cChart = getProcessedChart();
		// The chart is handed to the container's copy before deleteChart removes it and clears the
		// selection, so the order of these two steps matters.
		Chart.getContainer().copyChart(getProcessedChart());
		deleteChart();
	}

	public static void paste() {
		Chart cChart = getProcessedChart();
		// Paste takes no chart argument; the container decides where the pasted chart goes.
		Chart.getContainer().pasteChart();
	}

	// /////////////////////////////////////////////////////////////////////////////
	//
	// bring to front and send to back
	//
	// /////////////////////////////////////////////////////////////////////////////

	public static void sendToBack() {
		Chart cChart = getProcessedChart();
		// Z-order changes are done by the container on its own current chart; the processed chart
		// is not passed in.
		Chart.getContainer().sendToBackChart();
	}

	public static void bringToFront() {
		Chart cChart = getProcessedChart();
		Chart.getContainer().bringToFrontChart();
	}

	// ////////////////////////////////////////////////////////////////////////////
	//
	// delete
	//
	// ////////////////////////////////////////////////////////////////////////////

	public static void deleteChartElement() {
		// Elements tied to a data series are removed by deleting that series from the chart data;
		// any other element deletes itself through its own delete method.
		int index;
		ChartElement selectedCE = getProcessedChartElement();
		Chart chart = selectedCE.getChart();

		// Each of these four kinds stands for one series, so removing it removes the series from
		// the data and not just the view; for example a legend item with series index 2 removes
		// series 2.
		if (selectedCE instanceof DataSeriesView
				|| selectedCE instanceof DataElementView
				|| selectedCE instanceof LegendItem
				|| selectedCE instanceof LegendItemSymbol) {
			if (selectedCE instanceof DataSeriesView) {
				index = ((DataSeriesView) selectedCE).getSeriesIndex();
			} else if (selectedCE instanceof DataElementView) {
				index = ((DataElementView) selectedCE).getSeriesIndex();
			} else if (selectedCE instanceof LegendItem) {
				index = ((LegendItem) selectedCE).getSeriesIndex();
			} else {
				// LegendItemSymbol
				index = ((LegendItem) selectedCE.getParent()).getSeriesIndex();
			}

			chart.getChartData().deleteSeries(index);
			// Recalculating after deleteSeries rebuilds the chart from the shortened data.
			chart.recalc();
		} else {
			selectedCE.delete();
		}

		// Selection moves to the chart because the deleted element no longer exists.
		Chart.setSelectedChartElement(chart);
		afterProcess();
	}

	/**
	 * Removes the processed chart through the container and clears the selection; afterProcess is
	 * not called here, since it would repaint the removed chart.
	 */
	public static void deleteChart() {
		Chart cChart = getProcessedChart();
		Chart.getContainer().deleteChart(getProcessedChart());
		Chart.setSelectedChartElement(null);
	}

	// ///////////////////////////////////////////////////////
	//
	// delete (Chart or ChartElement)
	//
	// ///////////////////////////////////////////////////////

	public static void delete() {
		// A Chart is removed from the container; anything else goes through deleteChartElement.
		ChartElement selectedCE = getProcessedChartElement();
		if (selectedCE instanceof Chart) {
			deleteChart();
		} else {
			deleteChartElement();
		}
	}

	// ///////////////////////////////////////////////////////
	//
	// legend
	//
	// ///////////////////////////////////////////////////////

	public static void applyLegend(boolean hasLegend) {
		// When a legend is switched on, the new legend becomes the selection so it can be
		// formatted next; when switched off, the chart is selected.
		Chart chart = getProcessedChart();
		chart.applyLegend(hasLegend);
		if (hasLegend) {
			Chart.setSelectedChartElement(chart.getLegend());
		} else {
			Chart.setSelectedChartElement(chart);
		}

		afterProcess();
	}

	// ///////////////////////////////////////////////////////
	//
	// dataTable
	//
	// ///////////////////////////////////////////////////////
	public static void applyDataTable(boolean hasDataTable) {
		// The second argument is the same parameter that applyChartOptionProperties fills with the
		// show-legend-key option; here it is always true.
		getProcessedChart().applyDataTable(hasDataTable, true);
		Chart.setSelectedChartElement(getProcessedChart());
		afterProcess();
	}

	// ///////////////////////////////////////////////////////
	//
	// text orientation
	//
	// ///////////////////////////////////////////////////////

	public static void rotateUpText() {
		ChartElement ce = getProcessedChartElement();
		// Sets an absolute orientation of 45 degrees rather than adding to the current one, so
		// calling it twice still gives 45; the element must have a textual element.
		ce.getTextualChartElement().setOrientation(45);
		afterProcess();
	}

	public static void rotateDownText() {
		ChartElement ce = getProcessedChartElement();
		// Absolute orientation of -45 degrees, again not added to the current value.
		ce.getTextualChartElement().setOrientation(-45);
		afterProcess();
	}

	public static void rotateReset() {
		ChartElement ce = getProcessedChartElement();
		// Orientation 0 returns the text to its unrotated position.
		ce.getTextualChartElement().setOrientation(0);
		afterProcess();
	}

	// ///////////////////////////////////////////////////////
	//
	// chartType
	//
	// ///////////////////////////////////////////////////////

	public static void setChartType(short index) {
		// Maps a menu index to a type name and subtype number, passed as they stand to
		// ChartType.getChartType; for example index 4 gives "bar" with subtype 3.
		ChartType ct = null;

		switch (index) {
		case 0:
			ct = ChartType.getChartType("column", 0);
			break;
		case 1:
			ct = ChartType.getChartType("area", 1);
			break;
		case 2:
			ct = ChartType.getChartType("area", 3);
			break;
		case 3:
			ct = ChartType.getChartType("bar", 0);
			break;
		case 4:
			ct = ChartType.getChartType("bar", 3);
			break;
		case 5:
			ct = ChartType.getChartType("rader", 0);
			break;
		case 6:
			ct = ChartType.getChartType("column", 1);
			break;
		case 7:
			ct = ChartType.getChartType("column", 3);
			break;
		case 8:
			ct = ChartType.getChartType("bubble", 0);
			break;
		case 9:
			ct = ChartType.getChartType("line", 3);
			break;
		case 10:
			ct = ChartType.getChartType("line", 6);
			break;
		case 11:
			ct = ChartType.getChartType("xy(scatter)", 0);
			break;
		case 12:
			ct = ChartType.getChartType("pie", 0);
			break;
		case 13:
			ct = ChartType.getChartType("pie", 3);
			break;
		case 14:
			ct = ChartType.getChartType("doughnut", 0);
			break;
		case 15:
			ct = ChartType.getChartType("cylinder", 0);
			break;
		case 16:
			ct = ChartType.getChartType("cone", 0);
			break;
		case 17:
			ct = ChartType.getChartType("pyramid", 0);
			break;
		// Any index outside 0 to 17, such as 18 or -1, falls back to the same type as index 1.
		default:
			ct = ChartType.getChartType("area", 1);
		}

		Chart chart = getProcessedChart();
		// The new type is applied before the chart is selected, so the selection refers to the
		// rebuilt chart.
		chart.applyChartType(ct);
		Chart.setSelectedChartElement(chart);

		afterProcess();
	}

	// ///////////////////////////////////////////////////////
	//
	// resetDirection
	//
	// ///////////////////////////////////////////////////////

	public static void resetDirection(boolean toRow) {
		// toRow is compared directly with the stored series location; if the data is disabled, or
		// the location already equals toRow, the method returns without repainting.
		Chart chart = getProcessedChart();
		if (!chart.getChartData().isEnableChartData()) {
			return;
		}
		// if the series location is unchanged, nothing happens
		if (chart.getChartData().getSeriesLocation() == toRow) {
			return;
		}

		// The location is stored first and applyChartData then rebuilds the chart from the data
		// laid out the new way.
		chart.getChartData().setSeriesLocation(toRow);
		chart.applyChartData();

		Chart.setSelectedChartElement(chart);
		afterProcess();
	}

	// ///////////////////////////////////////////////////////
	//
	// DataSheet
	//
	// ///////////////////////////////////////////////////////

	public static void showDataSheet() {
		// The data sheet is shown by the container, not by this class.
		Chart.getContainer().showDataSheet();
	}

	public static void setChartOption(Frame frame) {
		// set the selected chart as preview chart
		Chart chart = Chart.getSelectedChart();
		if (chart == null) {
			return;
		}
		ChartData chartData = chart.getChartData();
		// The preview chart and the option properties are set before the dialog opens, so the
		// dialog starts from this chart's state.
		ChartData.setPreviewChart(chart);
		PropertiesProcessor.setChartOptionProperties(chart);
		DialogChartOption chartOption = ChartDialogs.showDialogChartOption();
		if (chartOption.isOK()) {
			chart.getChartData();
			ChartData.getPreviewChart().getChartOption();
		}
	}

	// ////////////////////////////////////////////////////////////////////////////
	//
	// dialog format
	//
	// ////////////////////////////////////////////////////////////////////////////
	public static void showDialogFormat(Frame frame) {
		// Dispatches on the selected element, while each sub-dialog reads the processed element,
		// so both must refer to the same element for a dialog to open; an element matching no
		// branch opens nothing.
		ChartElement sce = Chart.getSelectedChartElement();

		// Stores the frame in ChartDialogs2 so the sub-dialogs fetched from there can use it.
		ChartDialogs2.setFrame(frame);

		if (sce instanceof ValueAxis) {
			showDialogValueAxisFormat();
		} else if (sce instanceof ItemAxis) {
			showDialogItemAxisFormat();
		} else if (sce instanceof XAxisTitle || sce instanceof YAxisTitle) {
			showDialogAxisTitleFormat();
		} else if (sce instanceof Chart) {
			showDialogChartFormat();
		} else if (sce instanceof ChartTitle) {
			showDialogChartTitleFormat();
		} else if (sce instanceof DataElementView) {
			showDialogDataElementViewFormat();
		} else if (sce instanceof DataSeriesView) {
			showDialogDataSeriesViewFormat();
		} else if (sce instanceof DataTable) {
			showDialogDataTableFormat();
		} else if (sce instanceof GraphExtent
				&& sce.getChartType() instanceof ChartType3D) {
			// A selected bottom plane chooses the floor dialog; anything else in the 3D extent
			// opens the walls dialog.
			if (sce.getChart().getPictureExtent().isSelectedBottomPlane3D()) {
				showDialogFloorFormat();
			} else {
				showDialogWallsFormat();
			}
		} else if (sce instanceof GridLineGroup) {
			showDialogGridLineGroupFormat();
		} else if (sce instanceof GraphExtent) {
			showDialogGraphExtentFormat();
		} else if (sce instanceof Legend) {
			showDialogLegendFormat();
		} else if (sce instanceof LegendItem) {
			showDialogLegendItemFormat();
		} else if (sce instanceof LegendItemSymbol) {
			showDialogLegendItemSymbolFormat();
		} else if (sce instanceof DropLineView) {
			showDialogDropLineViewFormat();
		} else if (sce instanceof HiLoLineView) {
			showDialogHiLoLineViewFormat();
		} else if (sce instanceof ErrorBarView) {
			showDialogErrorBarViewFormat();
		} else if (sce instanceof TendencyLineView) {
			showDialogTrendLineFormat2();
		}
	}

	public static void showDialogFormat() {
		// Reuses the frame last stored by the other overload.
		showDialogFormat(ChartDialogs2.getFrame());
	}

	public static void showDialogChartType() {
		// The preview chart is set first so the chart type dialog works on the processed chart.
		ChartData.setPreviewChart(getProcessedChart());
		ChartDialogs.showDialogChartType();
	}

	public static void showDialogSourceData() {
		// The preview chart is set before the container opens the source data dialog.
		ChartData.setPreviewChart(getProcessedChart());
		Chart chart = getProcessedChart();
		Chart.getContainer().showDialogSourceData();
	}

	public static void showDialogChartOption() {
		// The preview chart is set first so the option dialog reads the processed chart.
		ChartData.setPreviewChart(getProcessedChart());
		ChartDialogs.showDialogChartOption();
	}

	public static void showDialogChartOption1() {
		Chart chart = getProcessedChart();
		// The preview manager is given the chart before it is registered as a listener on the
		// dialog, so preview events reach a manager that already holds this chart.
		PreviewChartManager.setPreviewChart(chart);
		DialogChartOption2 dialog = ChartDialogs2.getDialogChartOption();
		dialog.addPreviewChartListener(PreviewChartManager.getManager());
		// pco is filled from the chart's current state and is the only object the dialog edits, so
		// a cancelled dialog leaves the chart untouched.
		PropertiesChartOption pco = PropertiesProcessor
				.setChartOptionProperties(chart);
		dialog.initializeDialog(pco);
		dialog.visible();
		// The tabs write their edits into pco; OK applies them to the chart.
		if (dialog.isOK) {
			applyChartOptionProperties(chart, pco);
			afterProcess();
		}
	}

	/**
	 * Applies the titles, axes, grid lines, legend location and data table of the second option
	 * dialog. Grid flags are set before the axes rebuild the graph extent.
	 */
	private static void applyChartOptionProperties(Chart chart,
			PropertiesChartOption pco) {
		ItemAxisOption iao = chart.getItemAxisOption();
		ValueAxisOption vao = chart.getValueAxisOption();
		iao.setHasMajorGridLineGroup(pco.getHasItemMajorGridLineGroup());
		iao.setHasMinorGridLineGroup(pco.getHasItemMinorGridLineGroup());
		vao.setHasMajorGridLineGroup(pco.getHasValueMajorGridLineGroup());
		vao.setHasMinorGridLineGroup(pco.getHasValueMinorGridLineGroup());
		chart.applyAxes(pco.getHasPrimaryItemAxis(), pco.getHasPrimaryValueAxis());
		chart.applyChartTitle(pco.getChartTitle());
		// Axis titles are written only for chart types that allow them; other types keep their
		// current titles.
		if (chart.getChartType().isEnableToHaveXTitle()) {
			chart.applyXAxisTitle(pco.getXAxisTitle());
		}
		if (chart.getChartType().isEnableToHaveYTitle()) {
			chart.applyYAxisTitle(pco.getYAxisTitle());
		}
		// The legend location is written only when a legend exists.
		if (chart.getLegend() != null) {
			chart.setLegendLocation(pco.getLegendLocation());
		}
		// The data table flags are applied only when the chart allows a data table.
		if (chart.isEnableToHaveDataTable()) {
			chart.applyDataTable(pco.getHasDataTable(), pco.getShowLegendKey());
		}
		// Leaves the chart selected after the rebuild.
		Chart.setSelectedChartElement(chart);
	}

	public static void showDialogChartLocation() {
		Chart chart = getProcessedChart();
		// The location dialog is opened by the container, not by this class.
		Chart.getContainer().showDialogChartLocation();
	}

	public static void showDialogDropLineViewFormat() {
		// The drop line, high-low line and error bar dialogs are opened by ChartDialogs with no
		// setup from this class.
		ChartDialogs.showDialogDropLineViewFormat();
	}

	public static void showDialogHiLoLineViewFormat() {
		ChartDialogs.showDialogHiLoLineViewFormat();
	}

	public static void showDialogErrorBarViewFormat() {
		ChartDialogs.showDialogErrorBarViewFormat();
	}

	public static void showDialogTrendLineFormat2() {
		// The processed element is cast to TendencyLineView on OK, so it must be a trend line
		// view.
		ChartElement ce = getProcessedChartElement();

		DialogTrendLineFormat2 dialog = ChartDialogs2.getDialogTrendLineFormat2();
		PatternTab patternTab = dialog.getPatternTab();
		// The true flag loads the properties for editing an existing trend line; the add dialog
		// below passes false.
		PropertiesTrendLineData ptld = PropertiesProcessor
				.setPropertiesTrendLineData(ce, true);

		initializePatternTab(patternTab, ce);
		dialog.initializeDialog(ptld);
		dialog.visible();
		if (dialog.isOK) {
			// applyToProperties copies the dialog fields into ptld before ptld is turned into
			// TrendLineData.
			dialog.applyToProperties();
			// The pattern tab writes the element's style before changeTendencyLineView receives
			// the view and its new data.
			applyPatternTab(patternTab, ce);

			TrendLineData tld = PropertiesProcessor.setTrendLineData(ptld);
			ce.getChart().changeTendencyLineView((TendencyLineView) ce, tld);
			afterProcess();
		}
	}

	public static void showDialogAddTrendLineFormat() {
		// Only a data object is built here; the chart creates the new trend line view from it.
		ChartElement ce = getProcessedChartElement();

		DialogAddTrendLine dialog = ChartDialogs2.getDialogAddTrendLine();
		// The false flag loads the properties for a trend line that does not exist yet.
		PropertiesTrendLineData ptld = PropertiesProcessor
				.setPropertiesTrendLineData(ce, false);

		dialog.initializeDialog(ptld);
		dialog.visible();
		if (dialog.isOK) {
			dialog.applyToProperties();
			TrendLineData tld = PropertiesProcessor.setTrendLineData(ptld);
			ce.getChart().addTrendLineView(tld);
			afterProcess();
		}
	}

	public static void showDialogChartFormat1() {
		ChartElement ce = getProcessedChartElement();
		ChartDialogs2.getDialogChartFormat();
	}

	// //////////////////////////////////////////////////////////////////////////////
	//
	// dialog format
	//
	// //////////////////////////////////////////////////////////////////////////////

	public static void initializePatternTab(PatternTab tab, ChartElement ce) {
		// The element's shape style type chooses what the tab receives: types 0 and 1 take only
		// the style, type 2 adds the tick marks, and type 3 adds the legend key and border flags
		// from the chart option; any other type leaves the tab unset.
		ShapeStyle shapeStyle = ce.getShapeStyle();
		byte mode = ce.getShapeStyleType();

		switch (mode) {
		case 0:
			tab.initializeDialogTab(shapeStyle);
			break;
		case 1:
			tab.initializeDialogTab(shapeStyle);
			break;
		case 2:
			// Type 2 casts the element to Axis, so that type is expected only for axes; tick mark
			// index 0 is later written from the major tick mark and index 1 from the minor one.
			AxisOption ao = ((Axis) ce).getAxisOption();
			tab.initializeDialogTab(shapeStyle, ao
					.getTickMark((byte) 0), ao
					.getTickMark((byte) 1));
			break;
		case 3:
			ChartOption co = ce.getChart().getChartOption();

			tab.initializeDialogTab(shapeStyle, co.getShowLegendKey(), co
					.getHasBorderHorizontal(), co.getHasBorderVertical(), co
					.getHasBorderOutLine());
			break;
		default:

		}

	}

	private static void initializePlacementTab(PlacementTab2 tab,
			ChartElement ce) {
		// The placement tab starts from the chart's legend location.
		Chart chart = ce.getChart();
		tab.initializeDialogTab(chart.getLegendLocation());
	}

	private static void initializeAlignmentTab(AlignmentTab tab, ChartElement ce) {
		// Loads the current text orientation into the title alignment tab.
		tab.initializeDialogTab(ce.getTextualChartElement().getOrientation());
	}

	private static void initializeFontTab(FontTab1 tab, ChartElement ce) {
		AStyleParts styleParts = ce.getTextualChartElement().getAStyledText()
				.getStyleParts();
		// The tab receives the result of getClone rather than the element's own style parts.
		tab.initializeDialogTab(styleParts.getClone());
	}

	private static void initializeAlignmentTab(AlignmentTabForAxis tab,
			ChartElement ce) {
		// Same as the title overload, for the axis alignment tab.
		tab.initializeDialogTab(ce.getTextualChartElement().getOrientation());
	}

	private static void initializeValueAxisGridTab(ValueAxisGridTab tab,
			ChartElement ce) {
		// The grid tab reads the chart-wide value axis option, not a setting of the grid line
		// group.
		ValueAxisOption vao = ce.getChart().getValueAxisOption();
		tab
				.initializeDialogTab(vao.getMinScaleIsAuto(), vao
						.getMaxScaleIsAuto(), vao.getMajorUnitIsAuto(), vao
						.getMinorUnitIsAuto(), vao.isAutoCrosses(), vao
						.getHasDisplayUnitLabel(), vao.isLogarithmicScale(),
						vao.getReversePlotOrder(), vao.getMinScale(), vao
								.getMaxScale(), vao.getMajorUnit(), vao
								.getMinorUnit(), vao.getCrossesAt(), vao
								.getDisplayUnit());
		// The max-crosses flag is set separately, after the other values.
		tab.setMaxCrosses(vao.isMaxCrosses());
	}

	private static void initializeItemAxisGridTab(ItemAxisGridTab tab,
			ChartElement ce) {
		ItemAxisOption iao = ce.getChart().getItemAxisOption();
		// crossesAt is narrowed to int for the item axis tab.
		tab.initializeDialogTab((int) iao.getCrossesAt(), iao
				.getTickLabelSpacing(), iao.getTickMarkSpacing(), iao
				.getAxisBetweenCategories(), iao.getReversePlotOrder(), iao
				.isMaxCrosses());
	}

	private static void applyPatternTab(PatternTab tab, ChartElement ce) {
		ShapeStyle curShapeStyle = ce.getShapeStyle();
		ShapeStyle shapeStyleFromTab = tab.getShapeStyle();
		// The style from the tab replaces the element's style for every mode, before any extras
		// are written.
		ce.changeShapeStyle(shapeStyleFromTab);

		// Extras are chosen by the tab's mode, which for modes 2 and 3 was filled by
		// initializePatternTab.
		byte mode = tab.getMode();

		switch (mode) {
		case 2:
			Axis axis = (Axis) ce;
			// Major tick mark goes to index 0 and minor to index 1, the same indices
			// initializePatternTab read.
			axis.setTickMark((byte) 0, tab
					.getMajorTickMark());
			axis.setTickMark((byte) 1, tab
					.getMinorTickMark());
			break;
		case 3:
			// Mode 3 writes the legend key and border flags to the element's chart option.
			ChartOption co = ce.getChartOption();

			co.setShowLegendKey(tab.getShowLegendKey());
			co.setHasBorderHorizontal(tab.getHasBorderHorizontal());
			co.setHasBorderVertical(tab.getHasBorderVertical());
			co.setHasBorderOutLine(tab.getHasBorderOutLine());
			break;
		default:
		}

	}

	private static void applyFontTab(FontTab1 tab, ChartElement ce) {
		// One style is written to every textual element of ce, so an element with several text
		// parts gets them all.
		TextualChartElement[] tce = ce.getTextualChartElements();
		int length = tce.length;
		for (int i = 0; i < length; i++) {
			tce[i].changeAStyleParts(tab.getStyleParts());
		}

		// Legends and legend items recalculate the whole chart so the legend follows the new text
		// style.
		if (ce instanceof Legend || ce instanceof LegendItem) {
			Chart chart = ce.getChart();
			chart.recalc();
		}
	}

	private static void applyAlignmentTab(AlignmentTab tab, ChartElement ce) {
		TextualChartElement tce = ce.getTextualChartElement();
		// An element without a textual element keeps its orientation.
		if (tce != null) {
			tce.setOrientation(tab.getOrientationDegree());
		}
	}

	private static void applyAlignmentTab(AlignmentTabForAxis tab, ChartElement ce) {
		TextualChartElement tce = ce.getTextualChartElement();
		if (tce != null) {
			tce.setOrientation(tab.getOrientationDegree());
		}
	}

	private static void applyPlacementTab(PlacementTab2 tab, ChartElement ce) {
		// The legend location is stored on the chart, not on the legend element.
		ce.getChart().setLegendLocation(tab.getLegendLocation());

	}

	private static void applyItemAxisGridTab(ItemAxisGridTab tab,
			ChartElement ce) {
		Chart chart = ce.getChart();
		// Changes the chart-wide item axis option, so every view of the item axis is affected.
		ItemAxisOption iao = ce.getChart().getItemAxisOption();

		iao.setCroessAt(tab.getCrossesAt());
		iao.setTickLabelSpacing(tab.getTickLabelSpacing());
		iao.setTickMarkSpacing(tab.getTickMarkSpacing());
		iao.setReversePlotOrder(tab.getReversePlotOrder());
		// Max-crosses stores crosses type 2; otherwise type 0.
		if (tab.isMaxCrosses()) {
			iao.setCrosses((byte) 2);
		} else {
			iao.setCrosses((byte) 0);
		}

		// The graph extent is rebuilt so the new axis settings take effect.
		chart.reCreateGraphExtent();
	}

	private static void applyValueAxisGridTab(ValueAxisGridTab tab,
			ChartElement ce) {
		Chart chart = ce.getChart();
		ValueAxisOption vao = chart.getValueAxisOption();

		// A manual value is stored only when its auto flag is off, so a checked auto box keeps the
		// old stored value; for example with auto min checked, minScale stays as it was while
		// MinScaleIsAuto becomes true.
		if (!tab.isAutoMinScale()) {
			vao.setMinScale(tab.getMinScale());
		}

		if (!tab.isAutoMaxScale()) {
			vao.setMaxScale(tab.getMaxScale());
		}

		if (!tab.isAutoMajorUnit()) {
			vao.setMajorUnit(tab.getMajorUnit());
		}

		if (!tab.isAutoMinorUnit()) {
			vao.setMinorUnit(tab.getMinorUnit());
		}

		if (!tab.isAutoCrosses()) {
			vao.setCroessAt(tab.getCrossesAt());
		}

		// The auto flags are written after the values and cover all five cases, both auto and
		// manual.
		vao.setMinScaleIsAuto(tab.isAutoMinScale());
		vao.setMaxScaleIsAuto(tab.isAutoMaxScale());
		vao.setMajorUnitIsAuto(tab.isAutoMajorUnit());
		vao.setMinorUnitIsAuto(tab.isAutoMinorUnit());
		vao.setAutoCrosses(tab.isAutoCrosses());

		vao.setHasDisplayUnitLabel(tab.hasDisplayUnitLabel());
		vao.setDisplayUnit(tab.getDisplayUnitIndex());
		vao.setLogarithmicScaleType(tab.isLogarithmicScaleType());
		vao.setReversePlotOrder(tab.getReversePlotOrder());
		// Max-crosses stores crosses type 2; otherwise type 0, as for the item axis.
		if (tab.isMaxCrosses()) {
			vao.setCrosses((byte) 2);
		} else {
			vao.setCrosses((byte) 0);
		}

		// The graph extent is rebuilt after all value axis settings are stored.
		chart.reCreateGraphExtent();
	}

	// ///////////////////////////////////////////////////////////
	//
	// Sub Dialog Format
	//
	// ///////////////////////////////////////////////////////////

	public static void showDialogChartFormat() {
		ChartElement ce = getProcessedChartElement();
		// Only a Chart element opens this dialog, which has only a pattern tab.
		if (!(ce instanceof Chart)) {
			return;
		}

		DialogChartFormat1 dialog = ChartDialogs2.getDialogChartFormat();
		dialog.initializeDialog();
		PatternTab patternTab = dialog.getPatternTab();
		initializePatternTab(patternTab, ce);
		dialog.visible();
		if (dialog.isOK) {
			applyPatternTab(patternTab, ce);
			afterProcess();
		}
	}

	public static void showDialogGraphExtentFormat() {
		ChartElement ce = getProcessedChartElement();
		if (!(ce instanceof GraphExtent)) {
			return;
		} else {
			// The pattern is read from and written to the graph extent's picture extent, not the
			// graph extent itself.
			ce = ((GraphExtent) ce).getPictureExtent();
		}

		DialogGraphExtentFormat1 dialog = ChartDialogs2.getDialogGraphExentFormat();
		dialog.initializeDialog();
		PatternTab patternTab = dialog.getPatternTab();
		initializePatternTab(patternTab, ce);
		dialog.visible();
		if (dialog.isOK) {
			applyPatternTab(patternTab, ce);
			afterProcess();
		}
	}

	public static void showDialog3DView() {
		// Angles go through the dialog in degrees and are converted to radians in apply3DView.
		Chart chart = getProcessedChart();
		Dialog3DView dialog = ChartDialogs2.getDialog3DView();
		initializeDialog3DView(dialog, chart);
		dialog.visible();
		if (dialog.isOK) {
			apply3DView(chart, dialog.getThetaAngle(), dialog.getPhiAngle());
			afterProcess();
		}
	}

	private static void initializeDialog3DView(Dialog3DView dialog, Chart chart) {
		ChartTypeData ctd = chart.getChartTypeData();
		// The dialog receives the 3D type value and the current and default angles, so it can
		// offer a reset to the defaults.
		dialog.initializeDialog(chart.getChartType().get3DChartTypeValue(), ctd
				.getThetaAngle(), ctd.getPhiAngle(), ctd
				.getDefaultThetaAngle(), ctd.getDefaultPhiAngle());
	}

	private static void apply3DView(Chart chart, int thetaAngle, int phiAngle) {
		ChartType ct = chart.getChartType();
		GraphExtent ge = chart.getGraphExtent();
		PictureExtent pe = ge.getPictureExtent();

		// Degrees become radians for the picture extent; for example 30 degrees becomes about
		// 0.5236.
		double theta = NumericUtility.convertDegreeToRadian(thetaAngle);
		double phi = NumericUtility.convertDegreeToRadian(phiAngle);

		pe.setThetaAndPhiRadian(theta, phi);

		boolean isGeSelected = ge.isSelected();
		// Circle-style 3D types also take theta as the first slice angle and recalculate the graph
		// extent, which yields new extent objects.
		if (ct instanceof ChartTypeCircle3D
				|| ct instanceof ChartTypeCircleDivided3D) {
			ChartTypeData ctd = chart.getChartTypeData();
			ctd.setFirstSliceAngle(thetaAngle);
			chart.reCalcGraphExtent();
			// The graph extent and picture extent are fetched again after the recalculation.
			ge = chart.getGraphExtent();
			pe = ge.getPictureExtent();
			// If the old graph extent was selected, the selection moves to the new one.
			if (isGeSelected) {
				Chart.setSelectedChartElement(ge);
			}
		}
		// The 3D frame is fitted to whichever picture extent is current at this point.
		ge.justifyThreeDimFrame(pe);
	}

	public static void showDialogDataSeriesViewFormat() {
		ChartElement ce = getProcessedChartElement();
		// Data series views get only a pattern tab.
		if (!(ce instanceof DataSeriesView)) {
			return;
		}

		DialogDataSeriesViewFormat1 dialog = ChartDialogs2.getDialogDataSeriesViewFormat();
		dialog.initializeDialog();
		PatternTab patternTab = dialog.getPatternTab();
		initializePatternTab(patternTab, ce);
		dialog.visible();
		if (dialog.isOK) {
			applyPatternTab(patternTab, ce);
			afterProcess();
		}
	}

	public static void showDialogDataElementViewFormat() {
		ChartElement ce = getProcessedChartElement();
		// A single data element view gets its own pattern-only dialog.
		if (!(ce instanceof DataElementView)) {
			return;
		}

		DialogDataElementViewFormat1 dialog = ChartDialogs2.getDialogDataElementViewFormat();
		dialog.initializeDialog();
		PatternTab patternTab = dialog.getPatternTab();
		initializePatternTab(patternTab, ce);
		dialog.visible();
		if (dialog.isOK) {
			applyPatternTab(patternTab, ce);
			afterProcess();
		}
	}

	public static void showDialogGridLineGroupFormat() {
		ChartElement ce = getProcessedChartElement();
		if (!(ce instanceof GridLineGroup)) {
			return;
		}

		// The group tells whether it belongs to the item axis or the value axis, and the matching
		// dialog is opened.
		if (((GridLineGroup) ce).isItemGridLineGroup()) {
			showDialogItemGridLineGroupFormat();
		} else {
			showDialogValueGridLineGroupFormat();
		}
	}

	public static void showDialogValueGridLineGroupFormat() {
		ChartElement ce = getProcessedChartElement();
		if (!(ce instanceof GridLineGroup)) {
			return;
		}

		DialogValueGridLineGroupFormat1 dialog = ChartDialogs2.getDialogValueGridLineGroupFormat();
		dialog.initializeDialog();
		PatternTab patternTab = dialog.getPatternTab();
		// The grid tab edits the chart-wide value axis option, so one group's dialog changes
		// scaling for the whole axis.
		ValueAxisGridTab gridTab = dialog.getGridTab();
		initializePatternTab(patternTab, ce);
		initializeValueAxisGridTab(gridTab, ce);
		dialog.visible();
		if (dialog.isOK) {
			applyPatternTab(patternTab, ce);
			applyValueAxisGridTab(gridTab, ce);
			afterProcess();
		}
	}

	public static void showDialogItemGridLineGroupFormat() {
		ChartElement ce = getProcessedChartElement();
		if (!(ce instanceof GridLineGroup)) {
			return;
		}

		DialogItemGridLineGroupFormat1 dialog = ChartDialogs2.getDialogItemGridLineGroupFormat();
		dialog.initializeDialog();
		PatternTab patternTab = dialog.getPatternTab();
		// The grid tab edits the chart-wide item axis option.
		ItemAxisGridTab gridTab = dialog.getGridTab();
		initializePatternTab(patternTab, ce);
		initializeItemAxisGridTab(gridTab, ce);
		dialog.visible();
		if (dialog.isOK) {
			applyPatternTab(patternTab, ce);
			applyItemAxisGridTab(gridTab, ce);
			afterProcess();
		}
	}

	public static void showDialogValueAxisFormat() {
		ChartElement ce = getProcessedChartElement();
		if (!(ce instanceof ValueAxis)) {
			return;
		}

		DialogValueAxisFormat dialog = ChartDialogs2.getDialogValueAxisFormat();
		dialog.initializeDialog();

		// initialize tabs
		PatternTab patternTab = dialog.getPatternTab();
		FontTab1 fontTab = dialog.getFontTab();
		ValueAxisGridTab gridTab = dialog.getGridTab();
		AlignmentTabForAxis alignTab = dialog.getAlignmentTab();
		initializePatternTab(patternTab, ce);
		initializeFontTab(fontTab, ce);
		initializeValueAxisGridTab(gridTab, ce);
		initializeAlignmentTab(alignTab, ce);

		dialog.visible();

		if (dialog.isOK) {
			applyPatternTab(patternTab, ce);
			applyFontTab(fontTab, ce);
			// The grid tab rebuilds the graph extent before the alignment tab sets the
			// orientation.
			applyValueAxisGridTab(gridTab, ce);
			applyAlignmentTab(alignTab, ce);
			afterProcess();
		}
	}

	public static void showDialogItemAxisFormat() {
		ChartElement ce = getProcessedChartElement();
		if (!(ce instanceof ItemAxis)) {
			return;
		}

		DialogItemAxisFormat dialog = ChartDialogs2.getDialogItemAxisFormat();
		dialog.initializeDialog();

		// initialize tabs
		PatternTab patternTab = dialog.getPatternTab();
		FontTab1 fontTab = dialog.getFontTab();
		// Same four-tab sequence as the value axis, with the item axis grid tab.
		ItemAxisGridTab gridTab = dialog.getGridTab();
		AlignmentTabForAxis alignTab = dialog.getAlignmentTab();

		initializePatternTab(patternTab, ce);
		initializeFontTab(fontTab, ce);
		initializeItemAxisGridTab(gridTab, ce);
		initializeAlignmentTab(alignTab, ce);

		dialog.visible();

		if (dialog.isOK) {
			applyPatternTab(patternTab, ce);
			applyFontTab(fontTab, ce);
			applyItemAxisGridTab(gridTab, ce);
			applyAlignmentTab(alignTab, ce);
			afterProcess();
		}
	}

	public static void showDialogLegendFormat() {
		ChartElement ce = getProcessedChartElement();
		if (!(ce instanceof Legend)) {
			return;
		}

		DialogLegendFormat1 dialog = ChartDialogs2.getDialogLegendFormat();
		dialog.initializeDialog();

		// initialize tabs
		PatternTab patternTab = dialog.getPatternTab();
		// Legend dialog edits the legend's style and the chart's legend location.
		PlacementTab2 placementTab = dialog.getPlacementTab();
		initializePatternTab(patternTab, ce);
		initializePlacementTab(placementTab, ce);

		dialog.visible();

		if (dialog.isOK) {
			applyPatternTab(patternTab, ce);
			applyPlacementTab(placementTab, ce);
			afterProcess();
		}
	}

	public static void showDialogLegendItemFormat() {
		ChartElement ce = getProcessedChartElement();
		if (!(ce instanceof LegendItem)) {
			return;
		}

		LegendItem li = (LegendItem) ce;

		DialogLegendItemFormat1 dialog = ChartDialogs2.getDialogLegendItemFormat();
		dialog.initializeDialog();

		// initialize tabs
		FontTab1 fontTab = dialog.getFontTab();
		// Legend items expose only a font tab.
		initializeFontTab(fontTab, ce);

		dialog.visible();

		if (dialog.isOK) {
			applyFontTab(fontTab, ce);
			afterProcess();
		}

		// Runs whether or not the dialog was confirmed: the legend item for the same series index
		// is fetched from the chart's current legend and selected.
		li = li.getChart().getLegend().getLegendItem(li.getSeriesIndex());
		Chart.setSelectedChartElement(li);
	}

	public static void showDialogLegendItemSymbolFormat() {
		ChartElement ce = getProcessedChartElement();
		if (!(ce instanceof LegendItemSymbol)) {
			return;
		}

		DialogLegendItemSymbolFormat1 dialog = ChartDialogs2.getDialogLegendItemSymbolFormat();
		dialog.initializeDialog();

		// initialize tabs
		PatternTab patternTab = dialog.getPatternTab();
		// Legend item symbols expose only a pattern tab.
		initializePatternTab(patternTab, ce);
		dialog.visible();

		if (dialog.isOK) {
			applyPatternTab(patternTab, ce);
			afterProcess();
		}
	}

	public static void showDialogAxisTitleFormat() {
		ChartElement ce = getProcessedChartElement();
		// Accepts any Title, although showDialogFormat reaches it only for X or Y axis titles.
		if (!(ce instanceof Title)) {
			return;
		}

		DialogTitleFormat1 dialog = ChartDialogs2.getDialogAxisTitleFormat();
		dialog.initializeDialog();

		// initialize tabs
		PatternTab patternTab = dialog.getPatternTab();
		FontTab1 fontTab = dialog.getFontTab();
		AlignmentTab alignTab = dialog.getAlignmentTab();

		initializePatternTab(patternTab, ce);
		initializeFontTab(fontTab, ce);
		initializeAlignmentTab(alignTab, ce);

		dialog.visible();

		if (dialog.isOK) {
			applyPatternTab(patternTab, ce);
			applyFontTab(fontTab, ce);
			applyAlignmentTab(alignTab, ce);
			afterProcess();
		}
	}

	public static void showDialogChartTitleFormat() {
		ChartElement ce = getProcessedChartElement();
		if (!(ce instanceof ChartTitle)) {
			return;
		}

		// Chart titles use a separate dialog instance of the same class as axis titles.
		DialogTitleFormat1 dialog = ChartDialogs2.getDialogChartTitleFormat();
		dialog.initializeDialog();

		// initialize tabs
		PatternTab patternTab = dialog.getPatternTab();
		FontTab1 fontTab = dialog.getFontTab();
		AlignmentTab alignTab = dialog.getAlignmentTab();

		initializePatternTab(patternTab, ce);
		initializeFontTab(fontTab, ce);
		initializeAlignmentTab(alignTab, ce);

		dialog.visible();

		if (dialog.isOK) {
			applyPatternTab(patternTab, ce);
			applyFontTab(fontTab, ce);
			applyAlignmentTab(alignTab, ce);
			afterProcess();
		}
	}

	public static void showDialogDataTableFormat() {
		ChartElement ce = getProcessedChartElement();
		if (!(ce instanceof DataTable)) {
			return;
		}

		DialogDataTableFormat1 dialog = ChartDialogs2.getDialogDataTableFormat();
		dialog.initializeDialog();

		PatternTab patternTab = dialog.getPatternTab();
		FontTab1 fontTab = dialog.getFontTab();

		// Only the pattern tab is loaded and written back for the data table.
		initializePatternTab(patternTab, ce);

		dialog.visible();

		if (dialog.isOK) {
			applyPatternTab(patternTab, ce);
			afterProcess();
		}
	}

	public static void showDialogWallsFormat() {
		ChartElement ce = getProcessedChartElement();
		if (!(ce instanceof GraphExtent)) {
			return;
		} else {
			// Like the floor dialog, the walls dialog edits the picture extent; showDialogFormat
			// picks between them by the selected bottom plane.
			ce = ((GraphExtent) ce).getPictureExtent();
		}

		DialogWallsFormat dialog = ChartDialogs2.getDialogWallsFormat();
		dialog.initializeDialog();
		PatternTab patternTab = dialog.getPatternTab();
		initializePatternTab(patternTab, ce);
		dialog.visible();
		if (dialog.isOK) {
			applyPatternTab(patternTab, ce);
			afterProcess();
		}
	}

	public static void showDialogFloorFormat() {
		ChartElement ce = getProcessedChartElement();
		if (!(ce instanceof GraphExtent)) {
			return;
		} else {
			// Same picture extent as the walls dialog, edited through the floor dialog.
			ce = ((GraphExtent) ce).getPictureExtent();
		}

		DialogFloorFormat dialog = ChartDialogs2.getDialogFloorFormat();
		dialog.initializeDialog();
		PatternTab patternTab = dialog.getPatternTab();
		initializePatternTab(patternTab, ce);
		dialog.visible();
		if (dialog.isOK) {
			applyPatternTab(patternTab, ce);
			afterProcess();
		}
	}

}
