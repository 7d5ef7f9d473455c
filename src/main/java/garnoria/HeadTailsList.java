package garnoria;

import com.dormedor.MainResource;
import com.dormedor.editor.StyledText;

import java.io.File;
import java.util.Calendar;
import java.util.ResourceBundle;
import java.util.Vector;

import garnoria.process.FileProcessor;
import garnoria.ui.view.SheetModel;

/**
 * 머리글과 바닥글 텍스트, 그림 정보를 처리하는 클래스
 * <p>
 * HeadTailsList.java <br>
 *
 *
 */
public class HeadTailsList {
	/** 기본 머리글 바닥글의 개수 */
	public static final int MAX_SIZE = 15;
	/** 활성화된 시트 모델 */
	SheetModel sheet;
	/** 기본 머리글, 바닥글 모음 */
	Vector defaultHeadTails;
	/** 사용자 머리글 */
	HeadTails userHeader;
	/** 사용자 바닥글 */
	HeadTails userFooter;
	/** 코드에 있는 문자열 리스트 */
	String strPath = null;
	String strUserName = null;
	String strCompany = null;
	String strFile = null;
	String strDate = null;
	String strTime = null;
	String strPageSize = null;
	String strPageNumber = null;
	String strTap = null;

	/**
	 * These initializers run before the constructor body, so makeDefualtHeadTails can already
	 * place page, pageOf and writer.
	 */
	private HeadTail page = getHeaderWithPage();
	private HeadTail pageOf = getHeaderWithPageOf();
	private HeadTail userName;
	private HeadTail company;
	private HeadTail writer = getHeaderWithWriter();

	/**
	 * An empty name and company give items holding a single space.
	 */
	public HeadTailsList() {
		this("", "");
	}

	/**
	 * @param userName 사용자 이름
	 * @param company 회사 이름
	 */
	public HeadTailsList(String userName, String company) {
		this.userName = getHeaderWithUserName(userName);
		this.company = getHeaderWithCompany(company);
		// userName and company must be set first, because the last two default layouts hold the
		// userName item.
		makeDefualtHeadTails();
	}

	/**
	 * 사용자 이름을 변경한다.
	 *
	 * @param userName 사용자 이름
	 */
	public void setUserName(String userName) {
		// Only defaults 13 and 14 hold the user name item, so only they are rebuilt here. Their
		// layouts must stay the same as in makeDefualtHeadTails.
		this.userName = getHeaderWithUserName(userName);
		HeadTails headTails = new HeadTails();

		headTails.addLeftHeadTail(this.userName);
		headTails.addCenterHeadTail(HeadTail.pageNumber);
		headTails.addCenterHeadTail(page);
		headTails.addRightHeadTail(HeadTail.date);
		defaultHeadTails.set(13, headTails);
		headTails = new HeadTails();

		headTails.addCenterHeadTail(writer);
		headTails.addCenterHeadTail(this.userName);
		headTails.addCenterHeadTail(HeadTail.date);
		headTails.addRightHeadTail(HeadTail.pageNumber);
		headTails.addRightHeadTail(page);
		defaultHeadTails.set(14, headTails);
	}

	public SheetModel getSheetModel() {
		return sheet;
	}

	/**
	 * 시트 모델을 설정한다.
	 *
	 * @param sheet 시트 모델
	 */
	public void setSheetModel(SheetModel sheet) {
		this.sheet = sheet;
		// sheet is assigned first because getTapToString reads it. setUserName runs before
		// initStringData so that strUserName picks up the new name.
		setUserName(GarnoRiaOption.getFirstName() + GarnoRiaOption.getSecondName());
		initStringData();
		userHeader = this.sheet.getHeader();
		userFooter = this.sheet.getFooter();
	}

	/**
	 * Takes the values once, so date and time stay as of this call until setSheetModel runs again.
	 * Until then the field cases of getHeadTailToString return null.
	 */
	private void initStringData() {
		strPath = getPathToString();
		strUserName = getUserNameToString();
		strFile = getFileToString();
		strDate = getDateToString();
		strTime = getTimeToString();
		strPageNumber = getPageNumberToString();
		strPageSize = getPageSizeToString();
		strTap = getTapToString();
	}

	/** 기본 머리글 바닥글을 만든다. */
	private void makeDefualtHeadTails() {
		// Builds exactly MAX_SIZE (15) layouts. List position i is shown as index i + 1.
		defaultHeadTails = new Vector();
		HeadTails headTails = new HeadTails();

		headTails.addCenterHeadTail(HeadTail.pageNumber);
		headTails.addCenterHeadTail(page);
		defaultHeadTails.add(headTails);
		headTails = new HeadTails();

		headTails.addRightHeadTail(HeadTail.pageNumber);
		// Reads as page number, "/", page count, then the page suffix.
		headTails.addRightHeadTail(pageOf);
		headTails.addRightHeadTail(HeadTail.pageSize);
		headTails.addRightHeadTail(page);
		defaultHeadTails.add(headTails);
		headTails = new HeadTails();

		headTails.addCenterHeadTail(HeadTail.tap);
		defaultHeadTails.add(headTails);
		headTails = new HeadTails();

		headTails.addCenterHeadTail(HeadTail.date);
		headTails.addRightHeadTail(HeadTail.pageNumber);
		headTails.addRightHeadTail(page);
		defaultHeadTails.add(headTails);
		headTails = new HeadTails();

		headTails.addCenterHeadTail(HeadTail.file);
		defaultHeadTails.add(headTails);
		headTails = new HeadTails();

		headTails.addCenterHeadTail(HeadTail.path);
		headTails.addCenterHeadTail(HeadTail.file);
		defaultHeadTails.add(headTails);
		headTails = new HeadTails();

		headTails.addCenterHeadTail(HeadTail.tap);
		headTails.addRightHeadTail(HeadTail.pageNumber);
		headTails.addRightHeadTail(page);
		defaultHeadTails.add(headTails);
		headTails = new HeadTails();

		headTails.addLeftHeadTail(HeadTail.tap);
		headTails.addRightHeadTail(HeadTail.pageNumber);
		headTails.addRightHeadTail(page);
		defaultHeadTails.add(headTails);
		headTails = new HeadTails();

		headTails.addCenterHeadTail(HeadTail.file);
		headTails.addRightHeadTail(HeadTail.pageNumber);
		headTails.addRightHeadTail(page);
		defaultHeadTails.add(headTails);
		headTails = new HeadTails();

		headTails.addCenterHeadTail(HeadTail.path);
		headTails.addCenterHeadTail(HeadTail.file);
		headTails.addRightHeadTail(HeadTail.pageNumber);
		headTails.addRightHeadTail(page);
		defaultHeadTails.add(headTails);
		headTails = new HeadTails();

		headTails.addCenterHeadTail(HeadTail.pageNumber);
		headTails.addCenterHeadTail(page);
		headTails.addRightHeadTail(HeadTail.tap);
		defaultHeadTails.add(headTails);
		headTails = new HeadTails();

		headTails.addCenterHeadTail(HeadTail.pageNumber);
		headTails.addCenterHeadTail(page);
		headTails.addRightHeadTail(HeadTail.file);
		defaultHeadTails.add(headTails);
		headTails = new HeadTails();

		headTails.addCenterHeadTail(HeadTail.pageNumber);
		headTails.addCenterHeadTail(page);
		headTails.addRightHeadTail(HeadTail.path);
		headTails.addRightHeadTail(HeadTail.file);
		defaultHeadTails.add(headTails);
		headTails = new HeadTails();

		headTails.addLeftHeadTail(userName);
		headTails.addCenterHeadTail(HeadTail.pageNumber);
		headTails.addCenterHeadTail(page);
		headTails.addRightHeadTail(HeadTail.date);
		defaultHeadTails.add(headTails);
		headTails = new HeadTails();

		headTails.addCenterHeadTail(writer);
		headTails.addCenterHeadTail(userName);
		headTails.addCenterHeadTail(HeadTail.date);
		headTails.addRightHeadTail(HeadTail.pageNumber);
		headTails.addRightHeadTail(page);
		defaultHeadTails.add(headTails);
	}

	/** 페이지 필드를 만든다. */
	private HeadTail getHeaderWithPage() {
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/HeadTailBundle",
				MainResource.getLocale());
		StyledText styledText = new StyledText(bundle.getString("page"));

		return new HeadTail(styledText);
	}

	/** 페이지 구분자(/) 필드를 만든다. */
	private HeadTail getHeaderWithPageOf() {
		StyledText styledText = new StyledText("/");

		return new HeadTail(styledText);
	}

	/** 작성자 필드를 만든다. */
	private HeadTail getHeaderWithWriter() {
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/HeadTailBundle",
				MainResource.getLocale());
		StyledText styledText = new StyledText(bundle.getString("by"));

		return new HeadTail(styledText);
	}

	/**
	 * 사용자 이름을 나타내는 HeadTail을 만든다.
	 * @param userName
	 */
	private HeadTail getHeaderWithUserName(String userName) {
		// The trailing space separates the name from the next item, because items are joined with
		// no separator.
		StyledText styledText = new StyledText(userName + " ");

		return new HeadTail(styledText);
	}

	/**
	 * 회사 이름을 나타내는 HeadTail을 만든다.
	 * @param company
	 */
	private HeadTail getHeaderWithCompany(String company) {
		StyledText styledText = new StyledText(company + " ");

		return new HeadTail(styledText);
	}

	/**
	 * 머리글과 바닥글을 리턴한다.
	 *
	 * @param index 머리글과 바닥글의 번호
	 * @return 머리글과 바닥글에 출력될 문자열
	 */
	public String toString(int index) {
		// With this form, an index above MAX_SIZE always takes the user footer.
		return toString(index, false);
	}

	/**
	 * 머리글과 바닥글을 리턴한다.
	 *
	 * @param index 머리글과 바닥글 값
	 * @param isHeader 머리글이면 <code>true</code> 바닥글이면 <code>false</code>
	 * @return 결과 문자열
	 */
	public String toString(int index, boolean isHeader) {
		HeadTails headTails = null;
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/HeadTailBundle",
				MainResource.getLocale());

		// An index below 1 means no header or footer. Indexes 1 to MAX_SIZE pick a default layout,
		// and anything above picks the user one.
		if (index < 1)
			return bundle.getString("neither");
		if (index > MAX_SIZE)
			if (isHeader)
				headTails = userHeader;
			else
				headTails = userFooter;
		else
			headTails = (HeadTails) defaultHeadTails.get(index - 1);
		StringBuffer strBuff = new StringBuffer();

		boolean isLeftComma = false;
		boolean isRightComma = false;
		int leftSize = headTails.getLeftHeadTails().length;
		int centerSize = headTails.getCenterHeadTails().length;
		int rightSize = headTails.getRightHeadTails().length;

		// Commas go only between non-empty sections. For example, an empty left, two center items
		// and one right item give "center, right" with no leading comma.
		if (leftSize > 0 && (centerSize > 0 || rightSize > 0))
			isLeftComma = true;
		if (centerSize > 0 && rightSize > 0)
			isRightComma = true;
		strBuff.append(getStringFromArray(headTails.getLeftHeadTails()));
		if (isLeftComma)
			strBuff.append(", ");
		strBuff.append(getStringFromArray(headTails.getCenterHeadTails()));
		if (isRightComma)
			strBuff.append(", ");
		strBuff.append(getStringFromArray(headTails.getRightHeadTails()));
		return strBuff.toString();
	}

	/** 머리글을 리턴한다. */
	public String getHeaderString() {
		// MAX_SIZE + 1 is the first index past the defaults, so it selects the user header.
		return toString(MAX_SIZE + 1, true);
	}

	/** 바닥글을 리턴한다. */
	public String getFooterString() {
		return toString(MAX_SIZE + 1, false);
	}

	/**
	 * 각 HeadTail들의 문자열을 읽어 하나의 문자열로 만들어 리턴한다.
	 *
	 * @param array  HeadTail{} HeadTail 배열
	 * @return 결과 문자열
	 */
	private String getStringFromArray(HeadTail[] array) {
		StringBuffer strBuff = new StringBuffer();

		for (int i = 0; i < array.length; i++)
			strBuff.append(getHeadTailToString(array[i]));
		return strBuff.toString();
	}

	/** HeadTail을 문자열로 변환해 리턴한다.
	 *
	 * @param headTail HeadTail
	 * @return 결과 문자열
	 */
	private String getHeadTailToString(HeadTail headTail) {
		// IMAGE and unknown types add nothing to the text.
		switch (headTail.type) {
			case HeadTail.GENERAL_TEXT:
				return headTail.getStyledText().getText();
			case HeadTail.PAGE_NUMBER:
				return strPageNumber;
			case HeadTail.PAGE_SIZE:
				return strPageSize;
			case HeadTail.DATE:
				return strDate;
			case HeadTail.TIME:
				return strTime;
			case HeadTail.PATH:
				return strPath;
			case HeadTail.FILE:
				return strFile;
			case HeadTail.TAP:
				return strTap;
			case HeadTail.IMAGE:
				return "";
		}
		return "";
	}

	/** 날자를 문자열로 변환해 리턴한다. */
	private String getDateToString() {
		Calendar date = Calendar.getInstance();
		int yy = date.get(Calendar.YEAR);
		// Calendar months start at 0, so JDate gets MONTH + 1; January is 0 here and 1 there.
		int mm = date.get(Calendar.MONTH) + 1;
		int dd = date.get(Calendar.DATE);
		JDate date1 = null;

		try {
			date1 = new JDate(yy, mm, dd);
		} catch (SDateException e) {
			// An SDateException leaves the date field empty instead of failing the whole string.
			return "";
		}
		return date1.toString();
	}

	/** 시간을 문자열로 변환해 리턴한다. */
	private String getTimeToString() {
		Calendar date = Calendar.getInstance();
		boolean isAm = false;
		StringBuffer strBuff = new StringBuffer();
		// HOUR runs from 0 to 11, and AM_PM is 0 before noon.
		int hh = date.get(Calendar.HOUR) == 0 ? 12 : date.get(Calendar.HOUR);
		int mm = date.get(Calendar.MINUTE);
		int am = date.get(Calendar.AM_PM);

		if (am == 0)
			isAm = true;
		strBuff.append(Integer.toString(hh));
		strBuff.append(":");
		strBuff.append(mm < 10 ? "0" + mm : Integer.toString(mm));
		strBuff.append(isAm ? " AM" : " PM");
		return strBuff.toString();
	}

	/** 파일경로를 문자열로 변환해 리턴한다. */
	private String getPathToString() {
		File file = FileProcessor.getWorkingDirectory();
		return file.getAbsolutePath() + "\\";
	}

	/** 파일이름을 문자열로 변환해 리턴한다. */
	private String getFileToString() {
		GarnoRia.getGarnoRia();
		GarnoRia garnoria = GarnoRia.frame.garnoRia;
		return GarnoRia.getWorkBook().getName();
	}

	/** 사용자의 이름을 문자열로 변환해 리턴한다. */
	private String getUserNameToString() {
		// The result includes the trailing space added by getHeaderWithUserName.
		return userName.getStyledText().getText();
	}

	/** 용지지 크기(전체 페이지 수)를 문자열로 변환해 리턴한다. */
	private String getPageSizeToString() {
		return "?";
	}

	/** 페이지 번호를 문자열로 변환해 리턴한다. */
	private String getPageNumberToString() {
		return "1";
	}

	/** 현재 활성화된 시트 텝의 이름을 문자열로 반환한다. */
	private String getTapToString() {
		return sheet.getSheet().getName();
	}

	/** 페이지 번호를 얻는다.
	 * @return 페이지 번호
	 */
	public String getPageNumber() {
		return strPageNumber;
	}

	/** 전체 페이지 수를 리턴한다.
	 *
	 * @return 전체 페이지 수
	 */
	public String getPageSize() {
		return strPageSize;
	}

	/**
	 * 사용자 이름을 리턴한다.
	 *
	 * @return String 사용자 이름
	 */
	public String getUserName() {
		return strUserName;
	}

	/**
	 * Tap 이름을 리턴한다.
	 *
	 * @return String Tap 이름
	 */
	public String getTap() {
		return strTap;
	}

	/**
	 * 파일 이름을 리턴한다.
	 *
	 * @return String 파일 이름
	 */
	public String getFile() {
		return strFile;
	}

	/**
	 * 파일 경로를 리턴한다.
	 *
	 * @return String 파일 경로
	 */
	public String getPath() {
		return strPath;
	}

	/**
	 * 날짜를 리턴한다.
	 *
	 * @return String 날짜
	 */
	public String getDate() {
		return strDate;
	}

	/**
	 * 시간을 리턴한다.
	 *
	 * @return String 시간
	 */
	public String getTime() {
		return strTime;
	}

	/**
	 * 머리글과 바닥글 정보를 가져온다.
	 *
	 * @param index 머리글과 바닥글의 번호
	 * @param isHeader 머리글인가 바닥글인 가의 여부
	 * @return <code>HeadTails</code> HeadTails
	 */
	public HeadTails getHeaderTails(int index, boolean isHeader) {
		// Follows the same index rule as toString(int, boolean), but an index below 1 returns
		// null.
		if (index < 1)
			return null;
		if (index <= MAX_SIZE)
			return (HeadTails)defaultHeadTails.get(index - 1);
		if (isHeader)
			return userHeader;
		else return userFooter;
	}

	/**
	 * 바닥글를 설정한다.
	 *
	 * @param headTails 바닥글 정보
	 */
	public void setUserFooter(HeadTails headTails) {
		// Stores the reference as given, so later changes to that object show in getFooterString.
		this.userFooter = headTails;
	}

	/**
	 * 머리글를 설정한다.
	 *
	 * @param headTails 머리글 정보
	 */
	public void setUserHeader(HeadTails headTails) {
		this.userHeader = headTails;
	}

	/**
	 * 머리글를 복제한다.
	 *
	 * @param headTails 머리글 정보
	 */
	public HeadTails getHeadeTailsClone(HeadTails headTails) {
		// Fills and returns the given object, or returns null when no user header is set.
		// Vector.clone copies the lists, but the HeadTail items are shared.
		if (userHeader != null) {
			headTails.headTails[0] = (Vector)userHeader.headTails[0].clone();
			headTails.headTails[1] = (Vector)userHeader.headTails[1].clone();
			headTails.headTails[2] = (Vector)userHeader.headTails[2].clone();
		} else
			headTails = null;
		return headTails;
	}

	/**
	 * 현재 설정된 머리글을 리턴한다.
	 *
	 * @return 사용자 정의 머리글
	 */
	public HeadTails getUserHeader() {
		// Works on copies of the lists, so adding or removing items does not change the stored
		// header; the items themselves are shared. Returns null when no header is set.
		HeadTails headTails = new HeadTails();

		if (userHeader != null) {
			headTails.headTails[0] = (Vector)userHeader.headTails[0].clone();
			headTails.headTails[1] = (Vector)userHeader.headTails[1].clone();
			headTails.headTails[2] = (Vector)userHeader.headTails[2].clone();
		} else
			headTails = null;
		return headTails;
	}

	/**
	 * 현재 설정된 바닥글을 리턴한다.
	 *
	 * @return 사용자 정의 바닥글
	 */
	public HeadTails getUserFooter() {
		// Follows the same copy rule as getUserHeader, applied to the footer.
		HeadTails headTails = new HeadTails();

		if (userFooter != null) {
			headTails.headTails[0] = (Vector)userFooter.headTails[0].clone();
			headTails.headTails[1] = (Vector)userFooter.headTails[1].clone();
			headTails.headTails[2] = (Vector)userFooter.headTails[2].clone();
		} else
			headTails = null;
		return headTails;
	}
}
