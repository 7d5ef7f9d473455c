package garnoria.excel;

/**
 * BIFF 버전과 스트림 종류 코드.
 * <p>
 * AttributeReader and ExcelReadMain write these values into ExcelReader.BiffType and DataType.
 */
public interface BiffVersionType
{
	public static final int BIFF2 = 20;
	public static final int BIFF3 = 30;
	public static final int BIFF4 = 40;
	public static final int BIFF5 = 50;
	public static final int BIFF8 = 80;
}
