/*
 * Standalone frame that charts data typed into a data sheet. A DataSheet table in a scroll pane
 * fills the top 300 pixels. A button copies the selected cells into a ChartData and places a Chart
 * below the table. The chart draws onto the content pane, and paint redraws it after the frame
 * paints itself. The constructor builds the frame and makes it visible.
 */
package chartdata;

import com.dormedor.component.TCButton;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import jchart.Chart;
import jchart.ui.component.datasheet.DataSheet;
import jchart.ui.component.datasheet.DataSheetTableModel;

public class DataSheetApplication extends JFrame{
    JPanel contentPane = new JPanel();
    TCButton btnInsertChart = new TCButton();
    DataSheet dataSheet;
    Chart chart;
	
    public DataSheetApplication() {
		try {
			// Any exception from jbInit is caught and dropped.
			jbInit();
		}catch(Exception e) {}
	}
	private void jbInit()throws Exception {
	    setSize( new Dimension(700,800));
        	setResizable( false );
        contentPane = ( JPanel )getContentPane();

		dataSheet = new DataSheet(new DataSheetTableModel());
		JScrollPane jScrollPane1 = new JScrollPane();
        // With no layout manager, every component is placed by its setBounds call.
        contentPane.setLayout(null);

		jScrollPane1.setBounds(new Rectangle(0, 0, 700, 300));
        contentPane.add(jScrollPane1, null);
		jScrollPane1.getViewport().add(dataSheet, null);
		
		contentPane.add(btnInsertChart, null);
		btnInsertChart.setBounds(new Rectangle(650, 300, 50, 20));
        btnInsertChart.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    btnInsertChart_actionPerformed(e);
                }
            }
        );
	    
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = getSize();
        // Centres the frame, clamping the size used for the position to the screen. For example,
        // on a 1920 by 1080 screen, 700 by 800 gives a location of (610, 140).
        if( size.height > screenSize.height ) {
            size.height = screenSize.height;
        }
        if( size.width > screenSize.width ) {
            size.width = screenSize.width;
        }
        setLocation( ( screenSize.width - size.width ) / 2, ( screenSize.height - size.height ) / 2 );
	    setVisible(true);
	}
	
    void btnInsertChart_actionPerformed(ActionEvent e) {
        insertChart();
    }
    
    private void insertChart(){
        // Replaces any earlier chart. The new one sits at x 10, y 300, is 300 by 300, and takes a
        // null chart type.
        ChartData cd = makeChartData();
        chart = new Chart(cd, new Rectangle(10, 300, 300, 300), null);
        chart.setComponent(contentPane);
        // Lets the data sheet refer to the chart it feeds.
        dataSheet.chart = chart;
        repaint();
    }
    
    public void paint(Graphics g){
        super.paint(g);
        if (chart != null){
            chart.repaintAll();
        }
    }

    private ChartData makeChartData(){
        // At least one row and one column must be selected, because changeData reads data[0]. The
        // first selected row becomes the categories and the first selected column becomes the
        // series titles.
        int[] rows = dataSheet.getSelectedRows();
        int[] columns = dataSheet.getSelectedColumns();
        String[][] data = new String[rows.length][columns.length];
        for (int i = 0; i < rows.length; i++) {
            for (int j = 0; j < columns.length; j++) {
                data[i][j] = (String) dataSheet.getValueAt(rows[i], columns[j]);
            }
        }
        ChartData cd = new ChartData();
        cd.changeData(data);
        return cd;
    }
    
    public static void main(String[] args) {
        // A failure to set the look and feel is printed, and the frame opens anyway.
        try { UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); }
        catch (Exception e) { e.printStackTrace(); }

        new DataSheetApplication();
    }
} // End of DataSheetApplication
