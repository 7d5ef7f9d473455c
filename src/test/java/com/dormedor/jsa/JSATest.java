/*
 * Tests the JSA script host: compiling and calling functions on registered control classes,
 * replacing the general source, and scripting an SQLDate. Most of the rest build controls through
 * a ControlsManager whose hooks all do nothing, then try a rename in a properties panel while
 * another field holds bad text. They expect getControl to return null, one dialog to be closed and
 * the old name still to resolve. The last tests cover a handler that fails to compile, the canvas
 * font, a list's changed handler and the source editor's save question.
 */
package com.dormedor.jsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import com.dormedor.jsa.editor.SourceEditor;

import jchart.ui.tab.DialogCloser;

import org.junit.Test;

public class JSATest
{
	@Test
	public void aCompiledFunctionIsCalledOnARegisteredControl() throws Exception
	{
		JSA jsa = new JSA();
		// Script work sits between enter and exit, with exit in finally so it runs even when an
		// assertion fails.
		jsa.enter();
		try
		{
			// The class is registered first, so createControl can resolve TButton and button1
			// exists before the script is compiled and called.
			jsa.registeApplicationClass(TButton.class);
			assertNotNull(jsa.createControl("TButton", "button1"));
			jsa.compile("var result = 0; function button1_click() { result = 6 * 7; }");
			jsa.call("button1_click");
			// The script value comes back as some Number, so it is compared through intValue.
			assertEquals(42, ((Number) jsa.getObject("result")).intValue());
		}
		finally
		{
			jsa.exit();
		}
	}

	@Test
	public void recompilingTheGeneralSourceDropsFunctionsItNoLongerDefines() throws Exception
	{
		JSA jsa = new JSA();
		// The second compile must drop first, which the new source no longer defines, and keep
		// second.
		jsa.saveGeneralSource("function first() {} function second() {}");
		jsa.compileGeneral();
		jsa.saveGeneralSource("function second() {}");
		jsa.compileGeneral();
		assertNull(jsa.getFunction("first"));
		assertNotNull(jsa.getFunction("second"));
	}

	@Test
	public void aScriptSetsAndReadsTheTimeOfAnSQLDate() throws Exception
	{
		JSA jsa = new JSA();
		jsa.enter();
		try
		{
			jsa.registeApplicationClass(SQLDate.class);
			// The time 13:05:07 packs to 13*10000 + 5*100 + 7 = 130507, so each property must read
			// back what the script set.
			jsa.compile("var d = new SQLDate(); d.hours = 13; d.minutes = 5; d.seconds = 7;"
					+ " var result = d.hours * 10000 + d.minutes * 100 + d.seconds;");
			assertEquals(130507, ((Number) jsa.getObject("result")).intValue());
		}
		finally
		{
			jsa.exit();
		}
	}

	@Test
	public void renamingAButtonWithABadWidthKeepsTheButton() throws Exception
	{
		// Every hook does nothing, so only the panel and JSA act; the manager's own jsa field is
		// the script host.
		ControlsManager manager = new ControlsManager()
		{
			public void makeControl(int controlType) {}
			public void addListenerAtControl(Control con) {}
			public void replaceControl(Control oldControl, Control newControl) {}
			public void addControl(Control con, int i) {}
			public void removeControl(Control con) {}
			public void removeControlAtRootPaneNJSA(Control con) {}
			public void repaintControlParent(Control con) {}
			public void repaintControlParent() {}
			public void reCalcAndRepaintControlParent(Control con, Rectangle bounds) {}
			public void changedControlContent() {}
			public void performAtFocusGained() {}
		};
		JSA jsa = manager.jsa;
		jsa.enter();
		TButton button = (TButton) jsa.createControl("TButton", "button1");
		jsa.exit();
		button.setControlsManager(manager);
		TButtonPropertiesPanel panel = new TButtonPropertiesPanel(button);
		panel.txtName.setText("button2");
		// The new name is valid but the width is not a number, so getControl must refuse the whole
		// change.
		panel.txtWidth.setText("wide");
		// The closer starts before getControl so that the expected message is dismissed; stop
		// returns how many dialogs it closed.
		DialogCloser closer = new DialogCloser();
		assertNull(panel.getControl(jsa));
		assertEquals(1, closer.stop());
		// button1 still names the same button, so the failed apply left the name unchanged.
		assertSame(button, jsa.getObject("button1"));
	}

	@Test
	public void aTextAreaWithExactlyItsRowLimitKeepsAllItsText()
	{
		TTextArea area = new TTextArea("textArea1");
		// Two lines under a row limit of 2 sit exactly at the limit, so nothing may be cut.
		area.setRowLimit(2);
		area.setText("ab\ncd");
		assertEquals("ab\ncd", area.getText());
	}

	/**
	 * Builds the same do-nothing manager as the first rename test, for the tests that follow.
	 */
	private static ControlsManager designManager()
	{
		return new ControlsManager()
		{
			public void makeControl(int controlType) {}
			public void addListenerAtControl(Control con) {}
			public void replaceControl(Control oldControl, Control newControl) {}
			public void addControl(Control con, int i) {}
			public void removeControl(Control con) {}
			public void removeControlAtRootPaneNJSA(Control con) {}
			public void repaintControlParent(Control con) {}
			public void repaintControlParent() {}
			public void reCalcAndRepaintControlParent(Control con, Rectangle bounds) {}
			public void changedControlContent() {}
			public void performAtFocusGained() {}
		};
	}

	/**
	 * Creates the control between enter and exit on the manager's own JSA and attaches it to that
	 * manager before a panel reads it.
	 */
	private static Control designControl(ControlsManager manager, String className, String name) throws Exception
	{
		manager.jsa.enter();
		Control con = manager.jsa.createControl(className, name);
		manager.jsa.exit();
		con.setControlsManager(manager);
		return con;
	}

	/**
	 * old.name is read after the attempt, so a rename that had changed the control's field would
	 * fail the lookup. newName must also resolve to nothing.
	 */
	private static void assertRenameIsRejected(JSA jsa, PropertiesPanel panel, Control old, String newName) throws Exception
	{
		panel.txtName.setText(newName);
		DialogCloser closer = new DialogCloser();
		assertNull(panel.getControl(jsa));
		assertEquals(1, closer.stop());
		assertSame(old, jsa.getObject(old.name));
		assertNull(jsa.getObject(newName));
	}

	@Test
	public void renamingALabelWithABadWidthKeepsTheLabel() throws Exception
	{
		ControlsManager manager = designManager();
		Control label = designControl(manager, "TLabel", "label1");
		TLabelPropertiesPanel panel = new TLabelPropertiesPanel(label);
		panel.txtWidth.setText("wide");
		assertRenameIsRejected(manager.jsa, panel, label, "label2");
	}

	@Test
	public void renamingACanvasWithABadWidthKeepsTheCanvas() throws Exception
	{
		ControlsManager manager = designManager();
		Control canvas = designControl(manager, "TCanvas", "canvas1");
		TCanvasProperiesPanel panel = new TCanvasProperiesPanel(canvas);
		panel.txtWidth.setText("wide");
		assertRenameIsRejected(manager.jsa, panel, canvas, "canvas2");
	}

	@Test
	public void renamingAScrollBarWithABadMinimumKeepsTheScrollBar() throws Exception
	{
		ControlsManager manager = designManager();
		Control bar = designControl(manager, "TScrollBar", "scrollBar1");
		TScrollBarPropertiesPanel panel = new TScrollBarPropertiesPanel(bar);
		// The scroll bar panel is checked through a bad minimum rather than a bad width.
		panel.txtMin.setText("low");
		assertRenameIsRejected(manager.jsa, panel, bar, "scrollBar2");
	}

	@Test
	public void renamingACheckBoxWithABadHeightKeepsTheCheckBox() throws Exception
	{
		ControlsManager manager = designManager();
		Control box = designControl(manager, "TCheckBox", "checkBox1");
		TCheckBoxPropertiesPanel panel = new TCheckBoxPropertiesPanel(box);
		panel.txtHeight.setText("tall");
		assertRenameIsRejected(manager.jsa, panel, box, "checkBox2");
	}

	@Test
	public void renamingAComboBoxWithABadWidthKeepsTheComboBox() throws Exception
	{
		ControlsManager manager = designManager();
		Control combo = designControl(manager, "TComboBox", "comboBox1");
		TComboBoxPropertiesPanel panel = new TComboBoxPropertiesPanel(combo);
		panel.txtWidth.setText("wide");
		assertRenameIsRejected(manager.jsa, panel, combo, "comboBox2");
	}

	@Test
	public void renamingARadioButtonWithABadWidthKeepsTheRadioButton() throws Exception
	{
		ControlsManager manager = designManager();
		Control radio = designControl(manager, "TRadioButton", "radioButton1");
		TRadioButtonPropertiesPanel panel = new TRadioButtonPropertiesPanel(radio);
		panel.txtWidth.setText("wide");
		assertRenameIsRejected(manager.jsa, panel, radio, "radioButton2");
	}

	@Test
	public void renamingATextAreaWithABadRowLimitKeepsTheTextArea() throws Exception
	{
		ControlsManager manager = designManager();
		Control area = designControl(manager, "TTextArea", "textArea1");
		TTextAreaPropertiesPanel panel = new TTextAreaPropertiesPanel(area);
		// Here the bad field is the row limit.
		panel.tfRowLimit.setText("many");
		assertRenameIsRejected(manager.jsa, panel, area, "textArea2");
	}

	@Test
	public void aHandlerThatFailsToCompileIsReportedToTheCaller() throws Exception
	{
		ControlsManager manager = designManager();
		Control button = designControl(manager, "TButton", "button1");
		TEventHandler handler = new TEventHandler();
		// The source lacks its closing brace, so compiling fails and changeTEventHandler must pass
		// the error to the caller.
		handler.setTFunction("click", new TFunction("button1_click", "function button1_click() {"));
		try
		{
			manager.changeTEventHandler(button, handler);
			fail();
		}
		catch (Exception expected)
		{
		}
	}

	@Test
	public void applyingACanvasKeepsTheChosenFont() throws Exception
	{
		ControlsManager manager = designManager();
		TCanvas canvas = (TCanvas) designControl(manager, "TCanvas", "canvas1");
		// The panel gets an explicit font list, so the chosen name is in the list whatever fonts
		// the machine has.
		TCanvasProperiesPanel panel = new TCanvasProperiesPanel(canvas, new String[] { "Serif", "Monospaced" });
		panel.lstFont.setSelectedValue("Monospaced", false);
		// Applying returns the same canvas object, now carrying the selected font name.
		assertSame(canvas, panel.getControl(manager.jsa));
		assertEquals("Monospaced", canvas.getFontName());
	}

	@Test
	public void choosingAListItemFromAScriptCallsTheChangedHandler()
	{
		TList list = new TList("list1");
		// The list gets a changed handler with an empty body, and the listener counts the calls;
		// selecting index 1 from code must count exactly one.
		list.eventHandler.setTFunction("changed", new TFunction("list1_changed", ""));
		final int[] calls = new int[1];
		list.addJSAEventListener(e -> calls[0]++);
		list.addItem("a");
		list.addItem("b");
		list.setSelectedIndex(1);
		assertEquals(1, calls[0]);
	}

	@Test
	public void closingTheSaveQuestionOnAnEventSwitchKeepsTheEdits() throws Exception
	{
		ControlsManager manager = designManager();
		Control button = manager.createControl("TButton", "button1", 0, 0, 50, 20);
		// The editor is built on the event thread, and its warning is answered as if the question
		// had been closed, so no real dialog waits for input.
		SwingUtilities.invokeLater(() -> new SourceEditor(null, manager.jsa, button)
		{
			protected int doWarning(String msg) { return JOptionPane.CLOSED_OPTION; }
		});
		JDialog[] dialog = new JDialog[1];
		// Polls every 50 ms, with no time limit, until a showing JDialog titled for button1
		// appears.
		while (dialog[0] == null)
		{
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof JDialog && "JSA Editor - button1".equals(((JDialog) w).getTitle()))
					dialog[0] = (JDialog) w;
		}
		String[] texts = new String[2];
		SwingUtilities.invokeAndWait(() -> {
			// Finds the text area and the event combo box by their component positions inside the
			// editor.
			Container editor = (Container) dialog[0].getContentPane().getComponent(0);
			JTextArea text = (JTextArea) ((JScrollPane) ((Container) editor.getComponent(0)).getComponent(0)).getViewport().getView();
			JComboBox events = (JComboBox) ((Container) editor.getComponent(1)).getComponent(0);
			text.append("\n// edited");
			texts[0] = text.getText();
			// Switching to event 1 and back brings up the save question, answered CLOSED_OPTION,
			// which must keep the appended line.
			events.setSelectedIndex(1);
			events.setSelectedIndex(0);
			texts[1] = text.getText();
			dialog[0].dispose();
		});
		// The text after switching back must still hold the edit.
		assertEquals(texts[0], texts[1]);
	}
}
