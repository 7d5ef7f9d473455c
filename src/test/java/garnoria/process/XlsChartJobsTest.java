package garnoria.process;

import static garnoria.process.JobDriver.edt;

import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import org.junit.Test;

import garnoria.WorkArea;
import jchart.ChartMenuManager;

/**
 * An .xls book holding a column chart (made with Insert > Chart and saved as Excel), opened with
 * File > Open as the first chart of the session (its own class, so no chart was inserted before).
 */
public class XlsChartJobsTest {

	/** the chart from the book, clicked, brings the Chart menu */
	@Test
	public void xlsChartClickedShowsChartMenu() throws Exception {
		final WorkArea wa = JobDriver.start();
		final File file = new File(getClass().getResource("charts1.xls").toURI());
		edt(new JobDriver.Job() {
			public void run() {
				assertTrue(FileProcessor.fileOpen(file.getPath()));
				FileProcessor.afterLoad(file);
				Rectangle r = wa.tObjects.getTObjectByIndex(0).getRectangle();
				int x = r.x + r.width / 2 - wa.getViewArea().x, y = r.y + 10 - wa.getViewArea().y;
				long when = System.currentTimeMillis();
				wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, when, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
					MouseEvent.BUTTON1));
				wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, when, 0, x, y, 1, false, MouseEvent.BUTTON1));
				assertTrue(ChartMenuManager.getManager().getChartMenu().isShowing());
			}
		});
	}
}
