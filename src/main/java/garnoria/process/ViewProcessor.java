/*
 * Runs the view menu and toolbar actions of the spreadsheet window: showing or hiding bars, and
 * setting the zoom of the selected sheets. Each show method sets the visibility of a component and
 * copies the same flag into either the menu or GarnoRiaOption. Each hide method first clears a
 * view-property slot and the menu entry, then calls the matching show method with false. Typed
 * zoom text is parsed, checked and turned into a fraction, which the float setZoomRate applies to
 * every selected sheet, the toolbar and the sheet panel. The fit-to-view rates compare aspect
 * ratios to pick the limiting dimension.
 */
package garnoria.process;

import com.dormedor.MainResource;
import com.dormedor.util.Zoom;

import java.awt.Rectangle;

import garnoria.ChartSheet;
import garnoria.GarnoRia;
import garnoria.GarnoRiaOption;
import garnoria.GarnoRiaUIManager;
import garnoria.Message;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.WorkArea;
import garnoria.selection.Selection;
import garnoria.ui.dialog.GarnoRiaDialogs;

import jchart.Chart;

import org.openjoffice.util.ResourceBundle;

public class ViewProcessor {

    /**
     * Set once through setGarnoRia; every method except showDialogZoom reads this field, so it must
     * be set before any of them runs.
     */
    static GarnoRia garnoria;

    public static void setGarnoRia(GarnoRia garnoRia) {
        garnoria = garnoRia;
    }

    public static void showStandardToolBar(boolean isShow) {
        garnoria.topToolBars.setVisibleStandard(isShow);
        garnoria.garnoriaMenu.setShowStandard(isShow);
    }

    public static void showFormatToolBar(boolean isShow) {
        garnoria.topToolBars.setVisibleFormat(isShow);
        garnoria.garnoriaMenu.setShowFormatting(isShow);
    }

    public static void showFormulaBar(boolean isShow) {
        garnoria.workView.setVisibleFormula(isShow);
        GarnoRiaOption.setShowFormulaBar(isShow);
    }

    public static void showStatusBar(boolean isShow) {
        garnoria.bottomToolBars.setVisibleStatus(isShow);
        GarnoRiaOption.setShowStatusBar(isShow);
    }

    public static void showToolbarPicture(boolean isShow) {
        garnoria.bottomToolBars.setVisiblePicture(isShow);
        garnoria.garnoriaMenu.setShowPicture(isShow);
    }

    public static void showToolbarPictureDrawing(boolean isShow) {
        garnoria.bottomToolBars.setVisiblePictureDrawing(isShow);
        garnoria.garnoriaMenu.setShowPictureDrawing(isShow);
    }

    public static void showToolbarDrawing(boolean isShow) {
        // Unlike the other show methods, this one also writes a toolbar standard property and then
        // calls GarnoRiaUIManager.afterUISetting.
        garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setSelectedValue(17, isShow);
        garnoria.bottomToolBars.setVisibleDrawing(isShow);
        garnoria.garnoriaMenu.setShowDrawing(isShow);
        GarnoRiaUIManager.afterUISetting();
    }

    public static void hideStandardToolBar() {
        garnoria.tUIManager.tUIProperties.viewProperties.setSelectedValue(1, false);
        garnoria.garnoriaMenu.setShowStandard(false);
        showStandardToolBar(false);
    }

    public static void hideFormatToolBar() {
        garnoria.tUIManager.tUIProperties.viewProperties.setSelectedValue(2, false);
        garnoria.garnoriaMenu.setShowFormatting(false);
        showFormatToolBar(false);
    }

    public static void hideFormulaBar() {
        garnoria.tUIManager.tUIProperties.viewProperties.setSelectedValue(4, false);
        garnoria.garnoriaMenu.setShowFormula(false);
        showFormulaBar(false);
    }

    public static void hideStatusBar() {
        garnoria.tUIManager.tUIProperties.viewProperties.setSelectedValue(5, false);
        garnoria.garnoriaMenu.setShowStatus(false);
        showStatusBar(false);
    }

    public static void hideToolbarPicture() {
        garnoria.tUIManager.tUIProperties.viewProperties.setSelectedValue(6, false);
        garnoria.garnoriaMenu.setShowPicture(false);
        showToolbarPicture(false);
    }

    public static void hideToolbarPictureDrawing() {
        garnoria.tUIManager.tUIProperties.viewProperties.setSelectedValue(7, false);
        garnoria.garnoriaMenu.setShowPictureDrawing(false);
        showToolbarPictureDrawing(false);
    }

    public static void hideToolbarDrawing() {
        // Runs showToolbarDrawing first, which already clears slot 17 and calls afterUISetting;
        // the lines below then clear the view slot and do both of those steps again.
        showToolbarDrawing(false);
        garnoria.tUIManager.tUIProperties.viewProperties.setSelectedValue(8, false);
        garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setSelectedValue(17, false);
        GarnoRiaUIManager.afterUISetting();
    }


    /**
     * Takes a fraction, not a percent: 1.5 means 150%. The new rate goes to each selected sheet,
     * then to the toolbar property and the sheet panel, so all of them show the same value.
     */
    public static void setZoomRate(float zoomRate) {
        Sheets sheets = GarnoRia.getWorkBook().getSelectedSheets();
        int size = sheets.getSize();

        // set zoom rate
        for (int i = 0; i < size; i++) {
            Sheet sheet = sheets.getSheet(i);
            sheet.setZoomRate(zoomRate);
        }

        garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setZoomRate(zoomRate);
        garnoria.workView.view.sheetPanel.setZoomRate(zoomRate);

        Selection sel = GarnoRia.getCurrentSheet().getCurrentSelection();
        WorkArea workArea = garnoria.workView.view.sheetPanel.workArea;

        // With no current selection the method returns here, so afterUISetting is not called on
        // this path.
        if (sel == null) {
            return;
        }
        
        workArea.getArea();
        sel.getArea().getBounds();


        GarnoRiaUIManager.afterUISetting();
    }

    /**
     * Returns true once a zoom has been applied and false when the text is rejected. The argument
     * must not be null, because endsWith is called on it directly.
     */
    public static boolean setZoomRate(String zoomRateString) {
        // Strips one trailing percent sign, so "150%" and "150" are parsed the same way.
        if (zoomRateString.endsWith("%")) {
            zoomRateString = zoomRateString.substring(0, zoomRateString.length() - 1);
        }

        // in case value is "zoomAll"
        if (zoomRateString.equalsIgnoreCase(ResourceBundle.getBundle("garnoria/bundle/ToolBarBundle", MainResource.getLocale()).getString("zoomAll"))) {
            float zoomRate = (getFitSelectionZoomRate() + 0.0f) / 100.0f;
            setZoomRate(zoomRate);
            return true;
        }

        // convert zoom rate string to float value
        float zoomRate;
        try {
            // Only whole numbers are accepted. For example, "150.5" or an empty string throws here
            // and takes the rejection path.
            zoomRate = Integer.parseInt(zoomRateString) + 0.0f;
        } catch (NumberFormatException e) {
            // On a parse failure the toolbar is reset to the current sheet's zoom, so the field
            // drops the bad text and no message is shown.
            garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setZoomRate(GarnoRia.getCurrentSheet().getZoomRate());
            GarnoRiaUIManager.afterUISetting();
            return false;
        }

        // The check is made on the percent value, before it is divided by 100; an out-of-range
        // value shows message 75 and restores the toolbar rate.
        if (zoomRate < Zoom.MIN_ZOOM || zoomRate > Zoom.MAX_ZOOM) {
            Message.show(75);
            garnoria.tUIManager.tUIProperties.getToolBarStandardProperties().setZoomRate(GarnoRia.getCurrentSheet().getZoomRate());
            GarnoRiaUIManager.afterUISetting();
            return false;
        }

        zoomRate /= 100.0f;
        setZoomRate(zoomRate);
        return true;
    }


    public static void showDialogZoom() {
        GarnoRiaDialogs.showDialog("DialogZoom", new Object[]{new Float(GarnoRia.getCurrentSheet().getZoomRate())});
    }

    /**
     * Returns a percent that makes the current bound fit the work area, or 100 when the sheet has
     * no current bound.
     */
    public static int getFitSelectionZoomRate() {
        WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;

        Sheet sheet = GarnoRia.getCurrentSheet();
        Rectangle rect = sheet.getCurrentBound();
        if (rect == null) {
            return 100;
        }

        // The end indexes are inclusive, so a bound at x=2 with width 3 measures columns 2 to 4.
        int selWidth = sheet.columns.getWidth(rect.x, rect.x + rect.width - 1);
        int selHeight = sheet.rows.getHeight(rect.y, rect.y + rect.height - 1);

        int workAreaWidth = workArea.getWidth();
        int workAreaHeight = workArea.getHeight();
        float workAreaRatio = workArea.getWidthHeightRatio();
        float selRatio = (selWidth + 0.0f) / (selHeight + 0.0f);

        int zoomRate;
        // A selection that is wider in proportion than the work area is limited by width. For
        // example, with an 800x600 area (ratio about 1.33) and a 1600x600 selection (ratio about
        // 2.67), this gives 800/1600*100 = 50 before revision. A 400x600 selection instead takes
        // the height branch: 600/600*100 = 100.
        if (selRatio > workAreaRatio) {
            zoomRate = (int) ((workAreaWidth + 0.0f) / (selWidth + 0.0f) * 100);
        } else {
            zoomRate = (int) ((workAreaHeight + 0.0f) / (selHeight + 0.0f) * 100);
        }
        zoomRate = Zoom.getRevisedZoomRate(zoomRate);
        return zoomRate;
    }


    /**
     * Converts the fit percent to the fraction form that the float setZoomRate expects.
     */
    public static void setZoomRateAtChartSheet() {
        float rate = (getChartSheetZoomRate() + 0.0f) / 100.0f;
        setZoomRate(rate);
    }

    /**
     * The current sheet must be a ChartSheet, or the cast below throws. The method returns 100
     * when the sheet holds no chart wrapper; otherwise it fits the chart's own width and height
     * the same way getFitSelectionZoomRate fits a selection.
     */
    public static int getChartSheetZoomRate() {
        WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
        ChartSheet sheet = (ChartSheet) GarnoRia.getCurrentSheet();

        if (sheet.getChartWrapper() == null) {
            return 100;
        }

        Chart chart = sheet.getChartWrapper().chart;
        int chartWidth = chart.getWidth();
        int chartHeight = chart.getHeight();

        int workAreaWidth = workArea.getWidth();
        int workAreaHeight = workArea.getHeight();
        float workAreaRatio = workArea.getWidthHeightRatio();
        float chartRatio = (chartWidth + 0.0f) / (chartHeight + 0.0f);

        int zoomRate;
        if (chartRatio > workAreaRatio) {
            zoomRate = (int) ((workAreaWidth + 0.0f) / (chartWidth + 0.0f) * 100);
        } else {
            zoomRate = (int) ((workAreaHeight + 0.0f) / (chartHeight + 0.0f) * 100);
        }
        zoomRate = Zoom.getRevisedZoomRate(zoomRate);

        return zoomRate;
    }
}
