/*
 * Tests the outline panel, which groups columns into nested blocks. Collapsing a block hides its
 * columns in the linked Headers, and a click on the symbol painted for a block collapses it. Both
 * tests share a two-level layout, and levels() and headers() build it fresh each time, so no state
 * carries over between them.
 */
package com.dormedor.table.outline;

import static org.junit.Assert.*;

import com.dormedor.table.Orientation;
import com.dormedor.table.headers.DefaultHeadersModel;
import com.dormedor.table.headers.Headers;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.Test;

public class OutLinePanelTest {

	/** columns 2..5 grouped, with 3..4 grouped inside */
	private static Levels levels() {
		Vector blocks = new Vector();
		blocks.add(new Block(2, 5, true));
		blocks.add(new Block(3, 4, true));
		Levels levels = new Levels(blocks, true);
		levels.setOrientation((byte) 2);
		return levels;
	}

	private static Headers headers() {
		return new Headers(Orientation.HORIZONTAL, new DefaultHeadersModel(Orientation.HORIZONTAL));
	}

	@Test
	public void blockFlagsHideAndShowTheHeaders() {
		Levels levels = levels();
		Headers headers = headers();
		OutLinePanel panel = new OutLinePanel();
		panel.setLevels(levels);
		panel.setHeaders(headers);
		panel.setSize(800, panel.getPreferredSize().height);
		// With two levels, the preferred height is three block rows.
		assertEquals(3 * Block.getHeight(1f), panel.getPreferredSize().height);

		Block outer = levels.getLevelAt(0).getBlockAt(0);
		Block inner = levels.getLevelAt(1).getBlockAt(0);
		inner.setIsExpended(false);
		// The headers are checked only after this call, which applies the changed block flags to
		// them.
		panel.setBlocksAtrributeChanged();
		assertFalse(headers.isHidden(2));
		assertTrue(headers.isHidden(3) && headers.isHidden(4));
		assertFalse(headers.isHidden(5));

		outer.setIsExpended(false);
		panel.setBlocksAtrributeChanged();
		assertTrue(headers.isHidden(2) && headers.isHidden(5));
		// Column 6, just past the outer block, stays visible.
		assertFalse(headers.isHidden(6));

		// expanding the outer block again keeps the collapsed inner one hidden
		outer.setIsExpended(true);
		panel.setLevelsAttributeChanged();
		assertFalse(headers.isHidden(2) || headers.isHidden(5));
		assertTrue(headers.isHidden(3) && headers.isHidden(4));
	}

	/**
	 * Painting places the symbol after the group; clicking it collapses the group.
	 */
	@Test
	public void aClickOnThePaintedSymbolTogglesTheBlock() {
		Levels levels = levels();
		Headers headers = headers();
		OutLinePanel panel = new OutLinePanel(levels, headers, (byte) 2);
		panel.setSize(800, 48);
		// setUp gives the headers their positions, which the symbol check below compares against.
		headers.setUp(800, 1f);
		BufferedImage image = new BufferedImage(800, 48, BufferedImage.TYPE_INT_RGB);
		// Painting is what records each block's symbol rectangle, and the click below relies on
		// it.
		panel.paintComponent(image.getGraphics());

		Block outer = levels.getLevelAt(0).getBlockAt(0);
		Rectangle symbol = outer.getSymbolRectangle();
		assertTrue(symbol.width > 0);
		// The outer block covers columns 2 to 5, and its symbol lies within column 6, just after
		// the group.
		assertTrue(symbol.x >= headers.getHeaderStart(6) && symbol.x < headers.getHeaderEnd(6));
		// A click 2 pixels inside the symbol's corner lands within its hit area.
		panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, 0,
				symbol.x + 2, symbol.y + 2, 1, false, MouseEvent.BUTTON1));
		assertFalse(outer.getIsExpended());
		assertTrue(headers.isHidden(2) && headers.isHidden(5));

		// blocks inside a collapsed group get no hit area
		panel.paintComponent(image.getGraphics());
		Block inner = levels.getLevelAt(1).getBlockAt(0);
		assertEquals(0, inner.getSymbolRectangle().width);
	}
}
