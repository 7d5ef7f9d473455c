/*
 * Holds one printed page's cell range as start and end column and row indices, together with its
 * size and whether column or row print titles apply. Everything is set at construction, and only
 * width and height can change afterwards.
 */
package garnoria;

public class Page{
		int width ;
		int height ;
		int sci;                 		
		int sri;                  		
		int eci;                  	
		int eri;                 	
		boolean hasColumnPrintTitle;
		boolean hasRowPrintTitle;
		
		/**
		 * Width and height stay 0 until setWidth and setHeight are called, and both print-title
		 * flags stay false.
		 */
		public Page(int sci,int sri,int eci,int eri){
			this.sci = sci ;
			this.sri = sri;
			this.eci = eci;
			this.eri = eri;
		}
		
		public Page(int sci,int sri,int eci,int eri,int width , int height , 
		                     boolean hasColumnPrintTitle , boolean hasRowPrintTitle){
			this.sci = sci ;
			this.sri = sri;
			this.eci = eci;
			this.eri = eri;
			this.width = width ;
			this.height = height ;
			this.hasColumnPrintTitle = hasColumnPrintTitle ;
			this.hasRowPrintTitle = hasRowPrintTitle ;
		}
		
		public void setWidth(int width){
			this.width = width;
		}
		
		public void setHeight(int height){
			this.height = height;
		}
		
		public int getStartColumnIndex(){
			return sci;
		}
		
		public int getStartRowIndex(){
			return sri;
		}
		
		public int getEndColumnIndex(){
			return eci;
		}
		
		public int getEndRowIndex(){
			return eri;
		}
		
		/**
		 * Short accessors returning the same fields as the longer getters above.
		 */
		public int sci(){
			return sci;
		}
		
		public int sri(){
			return sri;
		}
		
		public int eci(){
			return eci;
		}
		
		public int eri(){
			return eri;
		}
		
		public int getWidth(){
			return width;
		}
		
		public int getHeight(){
			return height;
		}
		
		public boolean hasColumnPrintTitle(){
			return hasColumnPrintTitle ;
		}
		
		public boolean hasRowPrintTitle(){
			return hasRowPrintTitle ;
		}				
	}
