/*
 * Groups PageInfo objects by range index: the outer Vector holds one PageInfoes list per range,
 * and each inner list keeps that range's pages in the order they were added.
 */
package garnoria.page;

import java.util.Vector;

public class PageInfoList extends Vector
{
	public PageInfo getPageInfo(int rangeIndex, int index)
	{
		return getPageInfoes(rangeIndex).getPageInfo(index);
	}

	public void addPageInfo(PageInfo pageInfo, int rangeIndex)
	{
		// Appends empty inner lists until rangeIndex exists; with no ranges yet, index 2 creates
		// three. Reading a range that was never created throws from Vector.elementAt.
		while (rangeIndex >= size())
		{
			createPageInfoes();
		}
		getPageInfoes(rangeIndex).addPageInfo(pageInfo);
	}

	private void createPageInfoes()
	{
		addElement(new PageInfoes(this));
	}

	public void removeAllPageInfo()
	{
		// Drops every range, so the next addPageInfo recreates inner lists up to its index.
		removeAllElements();
	}


	public int getSize(int rangeIndex)
	{
		return getPageInfoes(rangeIndex).size();
	}

	private PageInfoes getPageInfoes(int index)
	{
		return (PageInfoes) elementAt(index);
	}

	public static class PageInfoes extends Vector
	{
		final PageInfoList list;

		public PageInfoes(PageInfoList list)
		{
			this.list = list;
		}

		public PageInfo getPageInfo(int index)
		{
			return (PageInfo) elementAt(index);
		}

		public void addPageInfo(PageInfo pageInfo)
		{
			addElement(pageInfo);
		}
	}
}
