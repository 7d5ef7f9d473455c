/*
 * Starts the program once in a 1000 by 750 frame and keeps its WorkArea. Before each case it
 * clicks an empty cell and empties the drawing-object list and its selection. Input is faked by
 * calling the work area's mouse and key listener methods directly with built events, on the event
 * thread through edt. The cases check comment text and its drawing, typing into a drawn rectangle,
 * bold and colour from the formatting processor inside shape text, and twenty WMF inserts that
 * must each finish.
 */
package garnoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dormedor.editor.StyledText;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.process.FormatProcessor;
import garnoria.process.InsertProcessor;
import garnoria.twrapper.Comment;
import garnoria.twrapper.EnableText;
import garnoria.twrapper.TWMFWrapper;

/**
 * Text typed into comments and drawing objects, and the clip-art WMF insert, driven as the program
 * joins them: Insert ▸ Comment, an AutoShape drawn with the mouse, keys and clicks on the work
 * area, the Formatting toolbar's processor, the media gallery's insert.
 */
public class ShapeTextTest {

	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		edt(new Runnable() {
			public void run() {
				// A fixed frame size gives the cell coordinates used by the cases a known layout.
				GarnoRia.frame.setSize(1000, 750);
				GarnoRia.frame.validate();
				wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
			}
		});
	}

	@Before
	public void clearObjects() throws Exception {
		edt(new Runnable() {
			public void run() {
				// A click at cell (9, 20) ends any text editing left from the previous case, as
				// the cases use the same click to commit their text.
				press(wa.getX(9) + 5, wa.getY(20) + 5);
				wa.tObjects.tObjectList.selectedTObjects.removeAllElements();
				wa.tObjects.tObjectList.removeAllElements();
			}
		});
	}

	/**
	 * Runs the task directly when already on the event thread, since invokeAndWait throws an Error
	 * when called from that thread.
	 */
	private static void edt(Runnable r) throws Exception {
		if (SwingUtilities.isEventDispatchThread())
			r.run();
		else
			SwingUtilities.invokeAndWait(r);
	}

	private static MouseEvent mouse(int id, int x, int y) {
		// Every event is a single click of button 1 with its down mask set, at work-area pixel
		// coordinates.
		return new MouseEvent(wa, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
			MouseEvent.BUTTON1);
	}

	private static void press(int x, int y) {
		// Press and release at the same point, so nothing is dragged.
		wa.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, x, y));
		wa.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, x, y));
	}

	/** Keys as the work area gets them while it has the focus: KEY_PRESSED, then KEY_TYPED. */
	private static void type(String text) {
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			// Capitals carry the Shift mask, as a real keyboard would send them.
			int mods = Character.isUpperCase(ch) ? InputEvent.SHIFT_DOWN_MASK : 0;
			// getExtendedKeyCodeForChar maps the character to its key code, for example a space to
			// VK_SPACE.
			wa.keyPressed(new KeyEvent(wa, KeyEvent.KEY_PRESSED, 0, mods, KeyEvent.getExtendedKeyCodeForChar(ch), ch));
			wa.keyTyped(new KeyEvent(wa, KeyEvent.KEY_TYPED, 0, mods, KeyEvent.VK_UNDEFINED, ch));
		}
	}

	/** A rectangle AutoShape drawn with the mouse, as the Drawing toolbar's shape buttons start it. */
	private static TObjectWrapper drawRectangle() {
		wa.tObjects.actionInsertAutoShape(1200);
		// The shape starts at the top-left corner of cell (4, 4) and is dragged out to 150 by 80
		// pixels in two moves.
		int x = wa.getX(4), y = wa.getY(4);
		wa.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, x, y));
		wa.mouseDragged(mouse(MouseEvent.MOUSE_DRAGGED, x + 80, y + 40));
		wa.mouseDragged(mouse(MouseEvent.MOUSE_DRAGGED, x + 150, y + 80));
		wa.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, x + 150, y + 80));
		// The list was emptied before the case, so the new rectangle is element 0.
		return (TObjectWrapper) wa.tObjects.tObjectList.get(0);
	}

	/**
	 * Counts the columns holding at least one pixel whose RGB sum is under 300, leaving the inner
	 * loop at the first one; a line of text marks many columns, while one glyph marks only a few.
	 */
	private static int inkColumns(BufferedImage image, Rectangle r) {
		int n = 0;
		for (int x = r.x; x < r.x + r.width; x++) {
			for (int y = r.y; y < r.y + r.height; y++) {
				Color c = new Color(image.getRGB(x, y));
				if (c.getRed() + c.getGreen() + c.getBlue() < 300) {
					n++;
					break;
				}
			}
		}
		return n;
	}

	@Test
	public void commentKeepsAndShowsEveryTypedCharacter() throws Exception {
		edt(new Runnable() {
			public void run() {
				// Selects cell (3, 6), the cell the comment is read from below.
				press(wa.getX(3) + 5, wa.getY(6) + 5);
				InsertProcessor.insertComment(true);
				type("Hello there we are here");
				// Clicking away at cell (8, 12) ends the comment edit, after which the text must
				// be stored and the editor no longer editing.
				press(wa.getX(8) + 5, wa.getY(12) + 5);

				Comment comment = GarnoRia.getCurrentSheet().getCell(3, 6).getComment();
				assertEquals("Hello there we are here", comment.getStyledText().getText());
				assertFalse(wa.ise.isEditing());

				Rectangle text = comment.getCellRectangle();
				// The image reaches 10 pixels past the comment box, so the box, drawn at its own
				// coordinates, fits inside.
				BufferedImage image = new BufferedImage(text.x + text.width + 10, text.y + text.height + 10,
					BufferedImage.TYPE_INT_RGB);
				Graphics2D g = image.createGraphics();
				g.setColor(Color.white);
				g.fillRect(0, 0, image.getWidth(), image.getHeight());
				comment.drawComment(g, 1f, false);
				g.dispose();
				// 23 characters across the box leave ink in far more columns than one glyph does
				Rectangle inside = new Rectangle(text.x + 1, text.y + 1, text.width - 2, text.height - 2);
				assertTrue(inkColumns(image, inside) > 60);
			}
		});
	}

	@Test
	public void typingOnASelectedShapeStartsItsTextEvenWithACapital() throws Exception {
		edt(new Runnable() {
			public void run() {
				TObjectWrapper shape = drawRectangle();
				// The drawn rectangle is the only selected object, so the typed keys go to its
				// text.
				assertEquals(1, wa.tObjects.tObjectList.selectedTObjects.size());
				type("Hi there");
				assertEquals("Hi there", wa.ise.getText());
				// The text goes to the in-place editor ise, and the formula editor ice must stay
				// empty.
				assertEquals("", wa.expressionEditors.ice.getText());
				press(wa.getX(9) + 5, wa.getY(20) + 5);
				assertEquals("Hi there", ((EnableText) shape).getStyledText().getText());
			}
		});
	}

	@Test
	public void shapeTextKeepsToolbarFormattingAndWrapsInsideTheShape() throws Exception {
		edt(new Runnable() {
			public void run() {
				TObjectWrapper shape = drawRectangle();
				type("plain ");
				FormatProcessor.setFontBold(true);
				FormatProcessor.setFontColor(Color.red);
				type("bold");
				FormatProcessor.setFontBold(false);
				FormatProcessor.setFontColor(Color.black);
				type(" then enough words to run past the right edge of the shape");
				// The first paragraph must be laid out in more than one line, showing that the
				// text wraps at the shape's width.
				assertTrue(wa.ise.getDocument().getParagraph(0).lines.size() > 1);
				press(wa.getX(9) + 5, wa.getY(20) + 5);

				StyledText st = ((EnableText) shape).getStyledText();
				// "plain " covers indices 0 to 5 and stays plain, "bold" covers 6 to 9 and is bold
				// and red, and from 10 on the text is plain again, so indices 0, 8 and 12 fall in
				// each part.
				assertFalse(st.getStyledFont(0).isBold());
				assertTrue(st.getStyledFont(8).isBold());
				assertEquals(Color.red, st.getColor(8));
				assertFalse(st.getStyledFont(12).isBold());
			}
		});
	}

	@Test
	public void clipArtWmfInsertFinishesEveryTime() throws Exception {
		final File clip = File.createTempFile("arrows", ".wmf");
		clip.deleteOnExit();
		// The gallery file is read relative to the working folder and copied to a temporary file,
		// which is what gets inserted.
		Files.copy(new File("mediagallery/clipart/arrows001.wmf").toPath(), clip.toPath(),
			StandardCopyOption.REPLACE_EXISTING);
		// A hung insert would block invokeAndWait forever, so this daemon thread halts the JVM
		// with status 2 after 60 seconds; the interrupt after the loop stops it.
		Thread watchdog = new Thread() {
			public void run() {
				try {
					Thread.sleep(60000);
					System.err.println("WMF insert hangs");
					Runtime.getRuntime().halt(2);
				} catch (InterruptedException e) {
				}
			}
		};
		watchdog.setDaemon(true);
		watchdog.start();
		// Twenty inserts in a row, each waiting for the event thread to finish.
		for (int i = 0; i < 20; i++) {
			edt(new Runnable() {
				public void run() {
					wa.tObjects.actionInsertTWMF(clip.getPath());
				}
			});
		}
		watchdog.interrupt();
		edt(new Runnable() {
			public void run() {
				assertEquals(20, wa.tObjects.tObjectList.size());
				// The last insert, at index 19, must report done and have a non-empty rectangle.
				TWMFWrapper wmf = (TWMFWrapper) wa.tObjects.tObjectList.get(19);
				assertTrue(wmf.getDone());
				assertTrue(wmf.getRectangle().width > 0 && wmf.getRectangle().height > 0);
			}
		});
	}
}
