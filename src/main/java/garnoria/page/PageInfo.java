/*
 * Holds one page's inclusive start and end index and a length; sci and sri both return start, eci
 * and eri both return end, and getWidth and getHeight both return the same length.
 */
package garnoria.page;

public class PageInfo
{
	private int start;
	private int end;
	private int length;

	public PageInfo(int start, int end, int length)
	{
		this.start = start;
		this.end = end;
		this.length = length; 
	}
	
	public int sci()
	{
		return start;
	}

	public int eci()
	{
		return end;
	}

	public int sri()
	{
		return start;
	}

	public int eri()
	{
		return end;
	}

	public int getWidth()
	{
		return length;
	}

	public int getHeight()
	{
		return length;
	}
	
	/**
	 * Check if index in this page.
	 */
	public boolean contain(int index)
	{
		return start <= index && end >= index;
	}
	
	/*
	 * True if printTitleIndex before this page.
	 */
	public boolean containTitle(int printTitleIndex)
	{
		// Index -1 gives false; otherwise only an index below start gives true, e.g. start 10 with
		// index 3.
		if(printTitleIndex == -1) return false;
		if(printTitleIndex < start ) return true;
		return false;
	}
}
