package com.dormedor.hyperlink;

/**
 * A named place in the document: its text and the position to go to.
 */
public class BookMark {
	private String text;
	private BookMarkPosition bookMarkPosition;

	public BookMark() {
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public BookMarkPosition getBookMarkPosition() {
		return bookMarkPosition;
	}

	public void setBookMarkPosition(BookMarkPosition bookMarkPosition) {
		this.bookMarkPosition = bookMarkPosition;
	}
}
