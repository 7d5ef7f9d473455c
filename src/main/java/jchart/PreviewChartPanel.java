package jchart;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Shows a chart at preview size (the panel PreviewChartManager moves between the option tabs).
 */
public class PreviewChartPanel extends JPanel {

	private Chart chart;

	public PreviewChartPanel(){
		super();
	}

	public void setPreviewChart(Chart chart){
		this.chart = chart;
		repaint();
	}

	public void paint(Graphics g){
		super.paint(g);
		if(chart != null)
			chart.paintPreview((Graphics2D)g);
	}
}
