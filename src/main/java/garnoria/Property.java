package garnoria;

/**
 * 통합문서 속성 (요약 정보).
 * <p>
 * The Properties dialog fills it, and the native file stores its seven texts in the order of the
 * getters below (opcode 267). Every field starts as null, which is saved with length 0.
 */
public class Property {
	private String title;
	private String subject;
	private String author;
	private String company;
	private String category;
	private String keywords;
	private String comments;

	public Property() {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}
}
