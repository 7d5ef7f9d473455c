/*
 * Runs the data-sheet edit commands on the static dataSheet, which setDataSheet must set before
 * any call. Each command anchors at the first selected row and column, held as a Point with x as
 * row and y as column. Paste, delete and clear write ChartData, then call reCalc and changeData.
 * The insert methods write the sheet through setValueAt and end with changeChart.
 */
package com.dormedor.datasheet;

import chartdata.ChartData;

import java.awt.Point;

public class DataSheetEditProcessor {
	public static DataSheet dataSheet = null;
	
	public static void copy(){
		ChartData chartData =dataSheet.chart.getChartData();
		
		
	}
	
	public static void cut(){}
	
	public static void paste(){
		ChartData chartData =dataSheet.chart.getChartData();
		String[][] data = chartData.getTempData();
		
		Point point = new Point(dataSheet.getSelectedRows()[0],dataSheet.getSelectedColumns()[0] );
		
		// A 2x3 temp block pasted at anchor (4,1) fills rows 4-5 and columns 1-3. Reading data[0]
		// requires the block to have at least one row.
		int r = data.length;
		int c = data[0].length;
		
		for(int i=0;i<r;i++){
			
			for(int j=0;j<c;j++){
				chartData.setData(point.x+i,point.y+j,data[i][j]);
			}
		}
		dataSheet.chart.reCalc();
		dataSheet.changeData(dataSheet.chart);
	}
	
	public static void insert(){
		// a selection spanning all 100 rows means a whole column is selected
		if(dataSheet.getSelectedRowCount() == 100){
			insertColumn();
		}
		else{
			insertRow();
		}
		
	}
	
	public static void insertColumn(){
		ChartData chartData =dataSheet.chart.getChartData();
		
		Point point = new Point(dataSheet.getSelectedRows()[0],dataSheet.getSelectedColumns()[0] );
		int rowLength = chartData.getRowLength();
		// Columns from the anchor to the end, plus one: 5 columns with anchor 2 gives 4, so the
		// shift writes columns 3 to 5 from columns 2 to 4.
		int colLength = chartData.getColumnLength()-point.y+1;
	
		
		for(int i = point.x;i<point.x+rowLength;i++){
		
				dataSheet.setValueAt("",i,point.y);
							
		}
		
		for(int j = point.y+1;j<point.y+colLength;j++){
		
				for(int i = point.x;i<point.x+rowLength;i++){
					Object value = chartData.getData(i,j-1);
					dataSheet.setValueAt(value,i,j);
								
				}
				
		}
		dataSheet.changeChart();
	}
	
	public static void insertRow(){
		ChartData chartData =dataSheet.chart.getChartData();
		
		Point point = new Point(dataSheet.getSelectedRows()[0],dataSheet.getSelectedColumns()[0] );
		int colLength = chartData.getColumnLength();
		// With 10 rows and anchor row 3 this is 8, so rows 4 to 10 each take the chartData row
		// above.
		int rowLength = chartData.getRowLength()-point.x+1;
		
		
		for(int i = point.y;i<point.y+colLength;i++){
		
				dataSheet.setValueAt("",point.x,i);
							
		}
		
		for(int j = point.x+1;j<point.x+rowLength;j++){
		
				for(int i = point.y;i<point.y+colLength;i++){
					Object value = chartData.getData(j-1,i);
					dataSheet.setValueAt(value,j,i);
				}
		}
		
		dataSheet.changeChart();
		
	}
	
	public static void delete(){
		Point point = new Point(dataSheet.getSelectedRows()[0],dataSheet.getSelectedColumns()[0] );
		ChartData chartData =dataSheet.chart.getChartData();
		boolean isDeleteColumn=false;
		
		// Same whole-column test as insert.
		if(dataSheet.getSelectedRowCount() == 100)
			isDeleteColumn=true;
		else
			isDeleteColumn=false;
		
		int rowLength = chartData.getRowLength()-point.x+1;
		int colLength = chartData.getColumnLength()-point.y+1;
		
		// Ascending order matters because reads and writes share chartData: each row reads its
		// lower neighbour before that neighbour is overwritten, which moves the data up a row. The
		// column branch moves data left the same way.
		if(!isDeleteColumn){
			for(int i=point.x;i<point.x+rowLength;i++){
				for(int j=point.y;j<point.y+colLength;j++){
					String value=chartData.getData(i+1,j);
					chartData.setData(i,j,value);
				}
			}
		}	
		else{
			for(int j=point.y;j<point.y+colLength;j++){
				for(int i=point.x;i<point.x+rowLength;i++){
					String value=chartData.getData(i,j+1);
					chartData.setData(i,j,value);
				}
			}
		}
		
		dataSheet.chart.reCalc();
		dataSheet.changeData(dataSheet.chart);
	}
	
	public static void clear(){
		
		Point point = new Point(dataSheet.getSelectedRows()[0],dataSheet.getSelectedColumns()[0] );
	    
		
		// A 2-by-3 selection anchored at (5,0) empties rows 5-6, columns 0-2.
		int r = dataSheet.getSelectedRowCount();
		int c = dataSheet.getSelectedColumnCount();
		
		ChartData chartData =dataSheet.chart.getChartData();
	    
		for(int i=point.x;i<point.x+r;i++){
			for(int j=point.y;j<point.y+c;j++){
				chartData.setData(i,j,"");
			}
		}
			
		dataSheet.chart.reCalc();
		dataSheet.changeData(dataSheet.chart);
	}
	
	
	public static void setDataSheet(DataSheet ds){
		
		dataSheet =ds;
	}
}
