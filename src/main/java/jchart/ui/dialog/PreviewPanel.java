/*
 * Paints the preview chart over the panel's normal painting, but only while the owning dialog's
 * isPreviewPaint flag is set.
 */
package jchart.ui.dialog;

import chartdata.ChartData;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

final class PreviewPanel extends JPanel {

	final DialogChartType dialog;
	
	PreviewPanel(DialogChartType dialog){
		super();
		this.dialog = dialog;
	}
	
	public void paint(Graphics g){
		super.paint(g);
		if(dialog.isPreviewPaint){
			ChartData.getPreviewChart().paintPreview((Graphics2D)g);
		} else {
			return;
		}
	}

}
