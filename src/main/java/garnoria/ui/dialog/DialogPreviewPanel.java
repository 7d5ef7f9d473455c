/*
 * Paints a small page-setup preview: a white page with a drop shadow, light grey guides for the
 * header, footer and print margins, and a mock block of cells, then darkens whichever guide the
 * margins tab has flagged. Each flag is cleared once drawn, so a highlighted guide lasts only
 * until the next repaint unless the tab sets it again.
 */
package garnoria.ui.dialog;

public class DialogPreviewPanel extends javax.swing.JPanel
{
	DialogPageSetupMarginsTab dialogPageSetupMarginsTab;

    DialogPreviewPanel(DialogPageSetupMarginsTab dpsmt)
	{
		dialogPageSetupMarginsTab = dpsmt;
	}

	public void paint(java.awt.Graphics g)
	{
		java.awt.Graphics2D g2d = (java.awt.Graphics2D)g;
		
		//패널의크기
		int width  = getSize().width;
		int height = getSize().height;
		
		//페이지프리뷰의겉모양
		int pageWidth = width - 5;
		int pageHeight = height - 5;
		
		//더블버퍼링
		java.awt.Image OffImage = createImage(pageWidth,pageHeight);
		java.awt.Graphics2D OffGraphics = (java.awt.Graphics2D)OffImage.getGraphics();  
		OffGraphics.setColor(java.awt.Color.white);
		OffGraphics.fillRect(0,0,pageWidth,pageHeight);
		OffGraphics.dispose();
		
		int x = (width-pageWidth)/2;
		int y = (height-pageHeight)/2;
		g2d.drawImage(OffImage, x, y, this);
		
		// The outline plus two extra lines on the right and bottom edges give the page a two-pixel
		// shadow.
		g2d.setColor(java.awt.Color.black);
		g2d.drawRect(x,y,pageWidth,pageHeight);
		g2d.drawLine(x+pageWidth-1,y+1,x+pageWidth-1,y+1+pageHeight);
		g2d.drawLine(x+pageWidth,y+1,x+pageWidth,y+1+pageHeight);
		g2d.drawLine(x+1,y+pageHeight,x+pageWidth,y+pageHeight);
		g2d.drawLine(x+1,y+pageHeight+1,x+pageWidth,y+pageHeight+1);
		
		//인쇄영역
		int printX		= x+10;
		int printY		= y+13;
		int printWidth	= pageWidth-20;
		int printHeight	= pageHeight-26;

		g2d.setColor(java.awt.Color.lightGray);
		g2d.drawLine(x+1,y+5,x+pageWidth-1,y+5);
		g2d.drawLine(x+1,printY,x+pageWidth-1,printY);
		g2d.drawLine(x+1,printY+printHeight,x+pageWidth-1,printY+printHeight);
		g2d.drawLine(printX,y+1,printX,y+pageHeight-1);
		g2d.drawLine(printX+printWidth,y+1,printX+printWidth,y+pageHeight-1);
		g2d.drawLine(x+1,y+pageHeight-5,x+pageWidth-1,y+pageHeight-5);
	
		// Seventeen rows 3 pixels apart and four columns 15 pixels apart, drawn from the print
		// area's top-left corner, suggest a small grid of cells.
		for(int i=1;i<18;i++)
		{
			g2d.setColor(java.awt.Color.lightGray);
			g2d.drawLine(printX,printY+i*3,printX+60,printY+i*3);
		}
	
		for(int i=1;i<5;i++)
		{
			g2d.setColor(java.awt.Color.lightGray);
			g2d.drawLine(printX+i*15,printY,printX+i*15,printY+50);
		}
		g2d.setColor(java.awt.Color.black);
		if(dialogPageSetupMarginsTab.topSpindle)
		{
			g2d.drawLine(x,printY,x+pageWidth,printY);
			dialogPageSetupMarginsTab.topSpindle = false;
		}
		
		if(dialogPageSetupMarginsTab.bottomSpindle)
		{
			g2d.drawLine(x,printY+printHeight,x+pageWidth,printY+printHeight);
			dialogPageSetupMarginsTab.bottomSpindle = false;
		}
		
		if(dialogPageSetupMarginsTab.leftSpindle)
		{		
			g2d.drawLine(printX,y,printX,y+pageHeight);
			dialogPageSetupMarginsTab.leftSpindle = false;
		}
		
		if(dialogPageSetupMarginsTab.rightSpindle)
		{
			g2d.drawLine(printX+printWidth,y,printX+printWidth,y+pageHeight);
			dialogPageSetupMarginsTab.rightSpindle = false;
		}
	
		if(dialogPageSetupMarginsTab.headerSpindle)
		{
			g2d.drawLine(x,y+5,x+pageWidth,y+5);
			dialogPageSetupMarginsTab.headerSpindle = false;
		}
		
		if(dialogPageSetupMarginsTab.footerSpindle)
		{	
			g2d.drawLine(x,y+pageHeight-5,x+pageWidth,y+pageHeight-5);
			dialogPageSetupMarginsTab.footerSpindle = false;
		}
	}
}
