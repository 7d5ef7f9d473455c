/*
 * Keeps one shared preview panel in a static field and moves it into whichever preview container
 * an event names. Each constructor call replaces that static panel, and the static manager
 * instance creates the first one. On each event the panel is re-added and re-bounded only if its
 * container changed, then repainted.
 */
package jchart;

import jchart.ui.preview.PreviewChartContainer;
import jchart.ui.preview.PreviewChartEvent;
import jchart.ui.preview.PreviewChartListener;

public class PreviewChartManager implements PreviewChartListener{

    public static PreviewChartPanel previewPanel;
    private final float previewZoomRate = 0.5F;

    private static PreviewChartManager manager = new PreviewChartManager();

    public PreviewChartManager() {
        previewPanel = new PreviewChartPanel();
    }
    public static PreviewChartManager getManager(){
        return manager;
    }
    public static void setPreviewChart(Chart chart){
        PreviewChartManager.getManager();
        previewPanel.setPreviewChart(chart);
    }
    public void repaintPreviewChartPanel(){
        previewPanel.repaint();
    }

    public void previewChartChanged(PreviewChartEvent event){
        PreviewChartContainer pcc = event.getContainer();
        if(pcc == null){
            return;
        }
        // Re-adding and resizing happen only when the panel moves to a new container. A repeat
        // event for the same container just repaints.
        if(pcc != getCurrentContainer()){
            pcc.add(previewPanel);
            previewPanel.setBounds(pcc.getPreviewChartPanelBounds());
        }
        repaintPreviewChartPanel();
    }
    private PreviewChartContainer getCurrentContainer(){
        PreviewChartContainer pcc;
        try{
            // A parent that is not a PreviewChartContainer throws ClassCastException, which is
            // caught and becomes null. A missing parent also gives null. Either way the next event
            // re-adds the panel.
            pcc = (PreviewChartContainer)previewPanel.getParent();
        }catch (Exception e) {
            pcc = null;
        }
        return pcc;
    }



}
