package garnoria.selection;

/**
 * Interface for defineing the constant for Selection type.
 * 
 */
public interface SelectedRangeType {
	/**
	 * Null Selection.
	 * <p>
	 * DataType:byte
	 */
	public static final byte NULL = -1;

	/**
	 * Cell Reference.
	 * <p>
	 * DataType:byte
	 */
	public static final byte CELLREFERENCE = 0;
	
	/**
	 * From colmn 1 to last column.
	 * <p>
	 * DataType:byte
	 */
	public static final byte COLUMN = 1;
	
	/**
	 * From row 1 to last row.
	 * <p>
	 * DataType:byte
	 */
	public static final byte ROW = 2;
	
	/** 
	 * A range of cells.
	 * <p>
	 * DataType:byte
	 */
	public static final byte RANGEREFERENCE = 3;
	
	/** 
	 * From all row, all column.
	 * <p>
	 * DataType:byte
	 */
	public static final byte ALL = 4;
};
