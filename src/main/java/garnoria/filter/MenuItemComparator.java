/*
 * Orders menu entries by ascending priority, then by their Values through the inherited
 * comparison; one shared instance is used everywhere.
 */
package garnoria.filter;

import garnoria.util.ValueComparator;

public class MenuItemComparator extends ValueComparator
{
	private MenuItemComparator()
	{
	}

	static final public MenuItemComparator comparator =
		new MenuItemComparator();

	static public MenuItemComparator getComparator()
	{
		return comparator;
	}

	public int compare( Object o1, Object o2 )
	{
		FilterMenuItem item1 = ( FilterMenuItem ) o1;
		FilterMenuItem item2 = ( FilterMenuItem ) o2;
		// TreeMap compares the first key with itself; the fixed items carry no Value.
		if( item1 == item2 )
			return 0;

		// With priorities 1 and 4 the difference is 3, so the priority-1 item sorts first.
		int result = item2.getPriority() - item1.getPriority();
		if( result > 0 )
			return - 1;
		else if( result < 0 )
		{
			return 1;
		}

		return super.compare( item1.getMenuItem(), item2.getMenuItem() );
	}
}
