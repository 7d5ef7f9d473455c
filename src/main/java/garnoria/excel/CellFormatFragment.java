package garnoria.excel;

/**
 * 읽어 들인 셀 하나의 서식 조각.
 * <p>
 * key is (col-1)*65536 + (row-1), so a TreeSet of fragments runs column by column and cells next to
 * each other in a column have consecutive keys. ExcelReadMain joins such runs with one XF index
 * into one FormatPart, and runs of values into one VLinkPart.
 */
public class CellFormatFragment implements Comparable
{
	private int key;
	private int xfIndex;
	private boolean isValue;

	public CellFormatFragment(int key, int xfIndex, boolean isValue)
	{
		this.key = key;
		this.xfIndex = xfIndex;
		this.isValue = isValue;
	}

	public int getKeyIndex()
	{
		return key;
	}

	public int getFormatIndex()
	{
		return xfIndex;
	}

	public boolean isValue()
	{
		return isValue;
	}

	public int compareTo(Object o)
	{
		int k = ((CellFormatFragment)o).key;
		return key < k ? -1 : (key == k ? 0 : 1);
	}

	public boolean equals(Object o)
	{
		return (o instanceof CellFormatFragment) && ((CellFormatFragment)o).key == key;
	}

	public int hashCode()
	{
		return key;
	}
}
