/*
 * Draws a print preview of one sheet page into an off-screen image that paint copies onto the
 * panel. createOffImage has to size the image first; until then paint and repaint do nothing.
 * repaint((byte)1) rebuilds the image in a fixed order. It fills a gray background, initPaper
 * scales and places the paper and sets zoomRate, and paintPaper draws
 * sheetModel.getPage(pageIndex) through a Print object, followed by margin lines, header and
 * footer. repaint() only asks Swing to copy the existing image again.
 */
package garnoria;

import com.dormedor.PrinterConfig;
import com.dormedor.util.Zoom;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.awt.print.Paper;

import javax.swing.JPanel;

import garnoria.ui.view.SheetModel;

public class PrintPagePanel extends JPanel {

		private static int PAPER_MIN_POSITION = 20 ;		
		private static int PAPER_MAX_POSITION = 50;
		public static int PAPER_ZOOM_POSITION = 50;		
		private static int PANEL_MARGIN = 5 ;		
	 		
		/**
		 * When true, light gray margin, header and footer lines are drawn; this takes effect on
		 * the next repaint((byte)1).
		 */
		public boolean isMargins = false;	
		/**
		 * When true, initPaper ignores the parent size and draws the paper at a fixed zoom of 1.5,
		 * offset by PAPER_ZOOM_POSITION.
		 */
		public boolean isZoomRate = false;
		
		/**
		 * Page of sheetModel that is drawn; read on each full redraw.
		 */
		public int pageIndex = 0 ;
		
		/**
		 * Preview scale written by initPaper and read by paintPaper, so it only matches the
		 * current paper after initPaper has run.
		 */
		public float zoomRate = 1.0f;
		
		/**
		 * Reset to false whenever a new image is created, so the next paint does a full redraw
		 * before copying.
		 */
		private boolean isInitImage = false;
		public BufferedImage offImage;
		
		private int backUpPositionX;
		private int backUpPositionY;
		private int backUpSci;
		private int backUpSri;
		private float backWZoomRate;
		
		public SheetModel sheetModel;
		
		private Print print ;
		
		
		public PrintPagePanel(SheetModel sheetModel){
		    this.sheetModel = sheetModel;
		    print = new Print(sheetModel);
		    
		}
		
		
		/**
		 * Keeps an existing Print object and points it at the new model; no redraw happens here.
		 */
		public void setSheetModel(SheetModel sheetModel){
		    this.sheetModel = sheetModel;
		    if(print == null){
		        print = new Print(sheetModel);
		    }
		    else{
		        print.setSheetModel(sheetModel);
		    }
		}
		
		public Paper getPaper(){
		    return sheetModel.getPageFormat().getPaper();
		}
		
		/**
		 * Returns without drawing while offImage is null, so the panel shows nothing until
		 * createOffImage runs.
		 */
		public void paint(Graphics g){
			if(offImage == null)return ;
			if(!isInitImage)repaint((byte)1);
			g.drawImage(offImage , 0 , 0 , this);
		}
		
		/**
		 * Tag 1 redraws the whole off-screen image before scheduling; any other value only
		 * schedules a copy of the current image. With no image, the request is dropped, including
		 * Swing's repaint.
		 */
		public void repaint(byte updateTag){
			if(offImage == null)return ;
			if(updateTag == 1){
				Graphics2D offGraphics = (Graphics2D)offImage.getGraphics();
				paintBackGround(offGraphics);
				Rectangle paperRect = initPaper(offGraphics);	
				Page page = sheetModel.getPage(pageIndex);
				paintPaper(offGraphics , paperRect , page);				
				offGraphics.dispose();
				isInitImage = true;	
			}
			super.repaint(); 
		}
		
		/**
		 * Overrides the no-argument repaint, so plain repaint requests never redraw the image
		 * content.
		 */
		public void repaint(){
			repaint((byte)0);
		}
		
		private void paintBackGround(Graphics2D g2){
			g2.setColor(Color.gray);			
			g2.fillRect(0 , 0 , offImage.getWidth() , offImage.getHeight());	
		}
		
		/**
		 * Fits the paper inside the parent, less 5 px on each side, by scaling along whichever
		 * axis is limiting. Example: paper 595 × 842 in a 610 × 500 parent leaves 600 × 490; ratio
		 * 0.707 < 1.224, so zoomRate = 490/842 ≈ 0.582, and the paper becomes about 346 × 490 at
		 * (131, 5).
		 */
		private Rectangle initPaper(Graphics2D g2)
		{
			double paperWidth = getPreviewPaperWidth();
			double paperHeight = getPreviewPaperHeight();						
		
			double moveX , moveY;
			if(isZoomRate){
				moveX = PAPER_ZOOM_POSITION;
				moveY = PAPER_ZOOM_POSITION;
				zoomRate = 1.5f;
				paperWidth *= zoomRate;
				paperHeight *= zoomRate;
			}
			else{			
				// In fit mode this reads the parent's size, so the panel must have a parent.
				double parentWidth = getParent().getWidth() - (2*PANEL_MARGIN);								
				double parentHeight = getParent().getHeight() - (2*PANEL_MARGIN);
				
				double paperRatio = (paperWidth + 0.0)/(paperHeight + 0.0);
				double parentRatio = (parentWidth + 0.0)/(parentHeight + 0.0);
				if(paperRatio > parentRatio){				
					zoomRate = (float)(parentWidth / paperWidth);
				}
				else{
					zoomRate = (float)(parentHeight / paperHeight);
				}
				paperWidth *= zoomRate;
				paperHeight *= zoomRate;	
				moveX = (int)(parentWidth / 2.0 - paperWidth / 2.0) + PANEL_MARGIN;
				moveY = (int)(parentHeight / 2.0 - paperHeight / 2.0) + PANEL_MARGIN;
			}
			
			g2.setColor(Color.white);
			g2.fillRect((int)moveX , (int)moveY , (int)paperWidth , (int)paperHeight);
			g2.setColor(Color.black);
			g2.drawRect((int)moveX , (int)moveY , (int)paperWidth , (int)paperHeight);
			
			int maxX = (int)(moveX+paperWidth) ;
			int maxY = (int)(moveY + paperHeight);	
			
			// Two-pixel shadow just outside the paper's right and bottom edges.
			g2.drawLine(maxX+ 1 , (int)moveY + 1 , maxX + 1 , maxY + 1);
			g2.drawLine(maxX+ 1 , (int)moveY + 2 , maxX + 1 , maxY + 2);
			g2.drawLine((int)moveX + 1 , maxY + 1 , maxX + 1 , maxY + 1);
			g2.drawLine((int)moveX + 1 , maxY + 2 , maxX + 2 , maxY + 2);
			return new Rectangle((int)moveX , (int)moveY , (int)paperWidth , (int)paperHeight);	
		}
		
		
		/**
		 * Each margin is converted through PrinterConfig for the page orientation and scaled by
		 * zoomRate: margin[0] at the top, [1] at the bottom, [2] at the left and [3] at the right.
		 * headerHeight is the paper height less the header and footer margins, so headerY +
		 * headerHeight is the footer line.
		 */
		public void paintPaper(Graphics2D g2 , Rectangle paperRect , Page page){
			int [] margin = sheetModel.getPageFormat().getMargin() ;
			int headerY = paperRect.y + (int)(PrinterConfig.correctPrintableY(sheetModel.getPageFormat().getOrientation() , sheetModel.getPageFormat().getHeaderMargin())*zoomRate);
			int maxX = paperRect.x + paperRect.width ;
			int maxY = paperRect.y + paperRect.height ;
			int headerHeight = paperRect.height - (int)(PrinterConfig.correctPrintableY(sheetModel.getPageFormat().getOrientation() , sheetModel.getPageFormat().getFooterMargin())*zoomRate) - (int)(PrinterConfig.correctPrintableY(sheetModel.getPageFormat().getOrientation() , sheetModel.getPageFormat().getHeaderMargin())*zoomRate);;
			int startX = paperRect.x + (int)(PrinterConfig.correctPrintableX(sheetModel.getPageFormat().getOrientation() , margin[2])*zoomRate);
			int startY = paperRect.y + (int)(PrinterConfig.correctPrintableY(sheetModel.getPageFormat().getOrientation() , margin[0])*zoomRate);
			int endX = maxX - (int)(PrinterConfig.correctPrintableX(sheetModel.getPageFormat().getOrientation() , margin[3])*zoomRate);
			int endY = maxY - (int)(PrinterConfig.correctPrintableY(sheetModel.getPageFormat().getOrientation() , margin[1])*zoomRate);			
			
			// Print zoom is the sheet's printable zoom times the preview zoom, so the content
			// shrinks with the paper.
			print.setZoomRate(sheetModel.getPrintableZoomRate()*zoomRate);									
			
			int innerWidth = Zoom.encode(page.getWidth(),print.getZoomRate());	
			int innerHeight = Zoom.encode(page.getHeight(),print.getZoomRate());
			
			//print the page content at the printable origin
			g2.translate(startX,startY);	
			// Holds the clip so the drawing after printPage starts from the clip in place before
			// it.
			Shape backClip = g2.getClip();		
			print.printPage(g2,page);			
			g2.translate(-startX,-startY);
			g2.setClip(backClip);	
			// The printed area passed here is the page size scaled by Zoom.encode with the print
			// zoom, placed at the printable origin.
			print.clearMargins(g2 , paperRect , new Rectangle(startX , startY , innerWidth , innerHeight));		
			
			//if margins are shown, draw light gray margin lines.
			if(isMargins){
				g2.setColor(Color.lightGray);
				g2.drawLine(paperRect.x , headerY , maxX , headerY);
				g2.drawLine(paperRect.x , startY , maxX , startY);
				g2.drawLine(paperRect.x , endY , maxX , endY);
				g2.drawLine(startX , paperRect.y , startX , maxY);
				g2.drawLine(endX , paperRect.y , endX , maxY);				
				g2.drawLine(paperRect.x, headerY+headerHeight, maxX , headerY+headerHeight);				
			}											
			// Fills everything outside the paper with gray again and redraws the border and
			// shadow, covering any content drawn past the paper edge.
			repaintBackGround(g2 , paperRect);			
			// Set before printHeadTail, which draws header and footer between the side margins at
			// 0.8 of the preview zoom.
			print.setCurrentPageIndex(pageIndex);
			print.printHeadTail(g2, startX, headerY, endX-startX,headerHeight, zoomRate*0.8f);
		}		
		
		private void repaintBackGround(Graphics2D g2 , Rectangle paperRect ){
			g2.setColor(Color.gray);
			Shape backGround = new Rectangle(0 , 0, offImage.getWidth(), offImage.getHeight());			
			Area backArea = new Area(backGround);
			backArea.subtract(new Area(paperRect));
			g2.fill(backArea);
			
			g2.setColor(Color.black);
			g2.draw(paperRect);
			int maxX = paperRect.x + paperRect.width ;
			int maxY = paperRect.y + paperRect.height ;
			
			
			g2.setColor(Color.black);
			g2.drawLine(maxX + 1 , paperRect.y + 1, maxX + 1 , maxY + 1);
			g2.drawLine(maxX + 1, paperRect.y + 2 , maxX + 1 , maxY + 2);
			g2.drawLine(paperRect.x + 1 , maxY + 1 , maxX + 1 , maxY + 1);
			g2.drawLine(paperRect.x + 1 , maxY + 2, maxX + 2, maxY +2);
		}		
		
		
		/**
		 * Creates the image on first use only, then returns it.
		 */
		private BufferedImage getOffImage(){
			if(offImage == null){
				createOffImage();
			}
			return offImage;
		}
		
		/**
		 * Only grows: the image is replaced at the panel's size when either side is smaller, and a
		 * larger image is kept. BufferedImage throws IllegalArgumentException for a zero width or
		 * height, so the panel must already have a size.
		 */
		public void createOffImage(){
			Dimension dim = this.getSize();
			if(offImage == null){
				offImage = new BufferedImage(dim.width , dim.height , BufferedImage.TYPE_INT_RGB);
				isInitImage = false;				
			}
			else
			if(offImage.getWidth() < dim.width || offImage.getHeight() < dim.height){
				offImage = new BufferedImage(dim.width , dim.height , BufferedImage.TYPE_INT_RGB);
				isInitImage = false;
			}
		}
		
		/**
		 * Same growth rule, but with an explicit size instead of getSize().
		 */
		public void createOffImage(int width, int height){
		    if(offImage == null) {
		        offImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		        isInitImage = false;
		    }
		    else
			if(offImage.getWidth() < width || offImage.getHeight() < height) {
			    offImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			    isInitImage = false;
		    }
		}
		

         
		/**
		 * Unscaled paper width from the sheet's page format; initPaper multiplies it by zoomRate.
		 */
		public double getPreviewPaperWidth(){
		    ExtendPageFormat epf = sheetModel.getPageFormat();
		    return epf.getWidth();
		}
		
		public double getPreviewPaperHeight(){
		    ExtendPageFormat epf = sheetModel.getPageFormat();
            return epf.getHeight();
		}
}
