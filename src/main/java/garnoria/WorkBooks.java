/*
 * Keeps the open workbooks in a Vector and tracks which one is current. initWorkBook closes the
 * current book's file handle, then creates and appends a new default-named book. getWorkBook finds
 * a book by name, ignoring case.
 */
package garnoria;

import java.util.Vector;

public class WorkBooks extends Vector
{
    /*
    	カレンントワークブック
	*/
    private WorkBook currentWorkBook;
    
    /**
     * A byte, so after 127 new books the counter wraps to -128, giving the name "Book-128".
     */
    private byte workBookIndex = 0;
    
    public WorkBook getCurrentWorkBook()
    {
        return currentWorkBook;
    }
    
    public void initWorkBook()
    {
        if (currentWorkBook != null)
        {
            currentWorkBook.closeFileStream();
        }
        workBookIndex++;
        String wbName = new StringBuffer("Book").append(String.valueOf(
        	workBookIndex)).toString();
        currentWorkBook = new WorkBook(GarnoRia.getGarnoRia(), wbName, 
                    GarnoRiaOption.getSheets());
        addElement(currentWorkBook);
    }

    /**
     * Appends wb even when it is already in the collection.
     */
    public void setCurrentWorkBook(WorkBook wb)
    {
        this.currentWorkBook = wb;
        addElement(wb);
    }

    /**
     *ワークブックの取得
     */
    public WorkBook getWorkBook(String wbName)
    {
        WorkBook wb = null;
        for (int i = 0; i < size(); i++)
        {
            wb = (WorkBook)elementAt(i);
	        //同じワークブック名が存在したら
    	    if (wb.getName().toUpperCase().equals(wbName.toUpperCase()))
        	{
        		//それを返す
            	return wb;
        	}
        }
        return null;
    }
}
