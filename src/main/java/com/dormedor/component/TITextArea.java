/*
 * Lets a text area answer input method requests for on-the-spot composition inside its own
 * document. processEvent lets the base class insert the input method's text, then records as
 * document positions where the composed (uncommitted) run and the latest committed run now lie.
 * The inner handler reads those positions to map between document offsets and committed-text
 * offsets, which leave the composed run out. Because the handler also listens to the document, any
 * edit drops the committed record, so that text can only be cancelled before the next change.
 */
package com.dormedor.component;

import com.dormedor.MainResource;

import java.awt.AWTEvent;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputMethodEvent;
import java.awt.font.TextHitInfo;
import java.awt.im.InputMethodRequests;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Position;

/**
 * Text area that answers input method requests itself, the text-area twin of TITextField.
 */
public class TITextArea extends JTextArea
{
	// for IME
	private transient InputMethodRequests inputMethodRequestsHandler;

	// for IME
	private Position composedTextStart;

	private Position composedTextEnd;

	private Position latestCommittedTextStart;

	private Position latestCommittedTextEnd;

	private AttributedString composedText;

	private String composedTextContent;

	public TITextArea()
	{
		super();
	}

	public TITextArea(String text)
	{
		super(text);
	}

	public TITextArea(int rows, int columns)
	{
		super(rows, columns);
	}

	public TITextArea(String text, int rows, int columns)
	{
		super(text, rows, columns);
	}

	public TITextArea(Document doc)
	{
		super(doc);
	}

	/**
	 * Returns null while MainResource.isChinesesLangMode() is true; otherwise builds the handler
	 * on the first call and registers it once on the current document, so later calls get the same
	 * object.
	 */
	public InputMethodRequests getInputMethodRequests()
	{
		if (MainResource.isChinesesLangMode())
			return null;
		if (this.inputMethodRequestsHandler == null)
		{
			this.inputMethodRequestsHandler = new InputMethodRequestsHandler();
			Document doc = getDocument();
			if (doc != null)
			{
				doc.addDocumentListener((InputMethodRequestsHandler) inputMethodRequestsHandler);
			}
		}
		return this.inputMethodRequestsHandler;
	}

	public String getSelectedText()
	{
		return super.getSelectedText();
	}

	/**
	 * Records where the base class put the input method's committed and composed text, which it
	 * inserts in place of the selection or of the previous composed text, so the rest of the
	 * document keeps its distance from the end. Overriding processInputMethodEvent instead would
	 * stop the base class from sending committed text as typed keys.
	 */
	protected void processEvent(AWTEvent e)
	{
		// Measured before the base class edits the document: start is where new text will begin,
		// and tail counts the characters after the replaced range, which the insertion does not
		// move away from the end.
		int start = composedTextStart != null ? composedTextStart.getOffset() : getSelectionStart();
		int tail = getDocument().getLength() - (composedTextEnd != null ? composedTextEnd.getOffset() : getSelectionEnd());
		super.processEvent(e);
		if (e.getID() != InputMethodEvent.INPUT_METHOD_TEXT_CHANGED || !isEditable())
			return;
		InputMethodEvent ime = (InputMethodEvent) e;
		AttributedCharacterIterator text = ime.getText();
		// With no text, composedStart equals end, so no composed run is recorded.
		int composedIndex = text == null ? 0 : text.getBeginIndex() + ime.getCommittedCharacterCount();
		int end = getDocument().getLength() - tail;
		// Example: "abXYcd" composing "XY" gives start 2 and tail 2; an event committing "X" and
		// composing "Z" leaves "abXZcd", so end = 6 - 2 = 4, composedIndex = 1 and composedStart =
		// 4 - 1 = 3, recording "Z" at 3..4 and the committed "X" at 2..3.
		int composedStart = text == null ? end : end - (text.getEndIndex() - composedIndex);
		Document doc = getDocument();
		try
		{
			// These fields are set only after super.processEvent because the handler's document
			// listener clears the committed positions during the base class's insert; set earlier,
			// they would be wiped.
			composedText = composedStart < end ? new AttributedString(text, composedIndex, text.getEndIndex()) : null;
			composedTextContent = composedStart < end ? doc.getText(composedStart, end - composedStart) : null;
			composedTextStart = composedStart < end ? doc.createPosition(composedStart) : null;
			composedTextEnd = composedStart < end ? doc.createPosition(end) : null;
			latestCommittedTextStart = start < composedStart ? doc.createPosition(start) : null;
			latestCommittedTextEnd = start < composedStart ? doc.createPosition(composedStart) : null;
		}
		catch (BadLocationException ble)
		{
		}
	}

	class InputMethodRequestsHandler implements InputMethodRequests, DocumentListener
	{
		/**
		 * Removes the latest committed run from the document and returns its text. The removal
		 * fires removeUpdate, which clears the record, so a second call returns null; null also
		 * comes back when nothing is recorded or the range is invalid.
		 */
		public AttributedCharacterIterator cancelLatestCommittedText(AttributedCharacterIterator.Attribute[] attributes)
		{
			Document doc = getDocument();
			if (doc == null || latestCommittedTextStart == null || latestCommittedTextEnd == null)
			{
			}
			else
			{
				try
				{
					int startIndex = latestCommittedTextStart.getOffset();
					int endIndex = latestCommittedTextEnd.getOffset();
					String latestCommittedText = doc.getText(startIndex, endIndex - startIndex);

					doc.remove(startIndex, endIndex - startIndex);

					return new AttributedString(latestCommittedText).getIterator();
				}
				catch (BadLocationException ble)
				{
				}
			}
			return null;
		}

		public AttributedCharacterIterator getCommittedText(int beginIndex, int endIndex, AttributedCharacterIterator.Attribute[] attributes)
		{
			// Indices count committed text only, so a range reaching past the composed run is read
			// on both sides of it. Example: composed at 3..5, range 1..6 reads 1..3 and then 3
			// characters from 5. With no composed run both bounds stay 0 and indices pass through
			// unchanged.
			int composedStartIndex = 0;
			int composedEndIndex = 0;
			if (composedTextStart != null)
			{
				composedStartIndex = composedTextStart.getOffset();
				composedEndIndex = composedTextEnd.getOffset();
			}

			String committed;
			try
			{
				if (beginIndex < composedStartIndex)
				{
					if (endIndex <= composedStartIndex)
					{
						// range lies entirely before the composed text
						committed = getText(beginIndex, endIndex - beginIndex);
					}
					else
					{
						// range spans the composed text, which is skipped
						int firstPartLength = composedStartIndex - beginIndex;
						committed = new StringBuffer(String.valueOf(getText(beginIndex, firstPartLength))).append(getText(composedEndIndex, endIndex - beginIndex - firstPartLength)).toString();
					}
				}
				else
				{
					// range lies after the composed text
					committed = getText(beginIndex + (composedEndIndex - composedStartIndex), endIndex - beginIndex);
				}
			}
			catch (BadLocationException ble)
			{
				throw new IllegalArgumentException("Invalid range");
			}
			return new AttributedString(committed).getIterator();
		}

		public int getCommittedTextLength()
		{
			Document doc = getDocument();
			int length = 0;
			if (doc != null)
			{
				length = doc.getLength();
				if (composedTextContent != null)
				{
					length -= composedTextContent.length();
				}
			}
			return length;
		}

		public int getInsertPositionOffset()
		{
			int composedStartIndex = 0;
			int composedEndIndex = 0;
			if (composedTextStart != null)
			{
				composedStartIndex = composedTextStart.getOffset();
				composedEndIndex = composedTextEnd.getOffset();
			}

			int caretIndex = getCaretPosition();
			// Maps the caret into committed-text offsets, a caret inside the composed run counting
			// as its start. Example: composed 3..5, caret 7 gives 5, caret 4 gives 3.
			if (caretIndex < composedStartIndex)
			{
				return caretIndex;
			}
			else if (caretIndex < composedEndIndex)
			{
				return composedStartIndex;
			}
			else
			{
				return caretIndex - (composedEndIndex - composedStartIndex);
			}
		}

		public TextHitInfo getLocationOffset(int x, int y)
		{
			if (composedText == null)
			{
				return null;
			}
			else
			{
				// Turns the screen point into component coordinates for viewToModel; hits count
				// from the composed start, both ends inclusive.
				Point p = getLocationOnScreen();
				p.x = x - p.x;
				p.y = y - p.y;

				int pos = viewToModel(p);
				if (pos >= composedTextStart.getOffset() && pos <= composedTextEnd.getOffset())
				{
					return TextHitInfo.leading(pos - composedTextStart.getOffset());
				}
				else
				{
					return null;
				}
			}
		}

		public Rectangle getTextLocation(TextHitInfo offset)
		{
			Rectangle r;
			try
			{
				// The hit offset is ignored: the caret's rectangle in screen coordinates is
				// returned, or an empty rectangle when it cannot be computed.
				r = modelToView(getCaretPosition());
				if (r != null)
				{
					Point p = getLocationOnScreen();
					r.translate(p.x, p.y);
				}
			}
			catch (BadLocationException ble)
			{
				r = null;
			}
			if (r == null)
			{
				r = new Rectangle();
			}
			return r;
		}

		public AttributedCharacterIterator getSelectedText(AttributedCharacterIterator.Attribute[] attributes)
		{
			String selection = TITextArea.this.getSelectedText();
			if (selection != null)
			{
				return new AttributedString(selection).getIterator();
			}
			else
			{
				return null;
			}
		}

		/**
		 * Any document change, the input method's own inserts included, drops the committed
		 * record; processEvent sets it again once the base class is done.
		 */
		public void changedUpdate(DocumentEvent e)
		{
			latestCommittedTextStart = null;
			latestCommittedTextEnd = null;
		}

		public void insertUpdate(DocumentEvent e)
		{
			latestCommittedTextStart = null;
			latestCommittedTextEnd = null;
		}

		public void removeUpdate(DocumentEvent e)
		{
			latestCommittedTextStart = null;
			latestCommittedTextEnd = null;
		}
	}
}
