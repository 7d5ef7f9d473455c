package garnoria;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.Map;

/**
 * Save the current sheet as a tab separated text file
 */
public class SaveText 
{
	GarnoRia garnoRia;
	FileOutputStream fos;
	PrintStream ps;
	String fileName;
	
	private static final char TAB = '\t'; // Use for spliting the values

 /**
  * SaveText constructor
  * 
  * @param garnoRia
  * @param fileName
  */ 
  public SaveText(GarnoRia garnoRia, String fileName)
  {
      this.garnoRia = garnoRia;
      this.fileName = fileName;
  }
  /**
   * open the documnet and save it
   * @param unicode write as UnicodeLittle when true
   * @return false when an IOException occurred
   */
   public boolean mainCall(boolean unicode)
   {
   	try
   	{
   		fos = new FileOutputStream(fileName);
   		// UnicodeLittle writes a byte-order mark and then UTF-16 little-endian text; otherwise the
   		// platform default charset is used.
   		if(unicode)
   			ps  = new PrintStream(fos, true, "UnicodeLittle");
   		else
   			ps  = new PrintStream(fos);
   	
   	
   		Sheet sheet = GarnoRia.getWorkBook().getCurrentSheet();
   		saveCurrentSheet(sheet);
 	
   		ps.flush();
   		if(ps.checkError())
   		{
   			ps.close();
   			return false;
   		}
   		ps.close();
   		fos.close();
   	}
   	catch(IOException e){ return false; }
   		return true;
   }
    
   /**
    * this method is write the data in the current spread sheet to the file
    * 
    * @param sheet
    * @throws IOException
    */
   private void saveCurrentSheet(Sheet sheet)
       throws IOException
	{
        Iterator get_row = sheet.rows.entrySet().iterator();

		int rowLoc = 0; // search by Locating Row
        int colLoc; // search by Locating Column
		Row row;
		Column column;
        
		while(get_row.hasNext())
        {
            Map.Entry tempEntry = (Map.Entry)get_row.next();
            row = (Row)tempEntry.getValue();

            // Writes one empty line for each skipped row; for example, going from row 1 to row 4
            // writes 2 blank lines, so row 4 lands on the fourth line.
            while(rowLoc < row.getRowIndex()-1)
            {                    
        		ps.println();
                rowLoc++;
            }

             rowLoc = row.getRowIndex();
             
 			Cell cell; // Cell object
           // column
            colLoc = 0;
            Iterator get_col = sheet.columns.entrySet().iterator();
 			while(get_col.hasNext())
            {
                Map.Entry m_map = (Map.Entry)get_col.next();
                column = (Column)m_map.getValue();
                                       
                while(colLoc < column.getColumnIndex()-1)
                {
             		ps.print(TAB);
                    colLoc++;
                 }

            	colLoc = column.getColumnIndex();
                
 				cell = sheet.getCell(column, row);
                
                // Every cell is followed by a TAB, including empty ones, so each line ends with a
                // tab.
                if(cell != null)
                {
               		// Values containing a comma are wrapped in double quotes, so 1,234 is written
               		// as "1,234".
               		if( (cell.value.toString().indexOf(',')) != -1 )
                	{
	                	StringBuffer buffer = new StringBuffer(cell.value.toString());
	               		buffer.insert(0,'\"');
	               		buffer.append('\"');
                		ps.print(buffer.toString());
                		ps.print(TAB);
                		
                	}
               		else
           			{
                	ps.print(cell.value.toString());
   		         	ps.print(TAB);
           			}
               	}
               	else
                {
 	               	ps.print(TAB);
                }
 			}

 			ps.println();
 		}
    }
    

}
