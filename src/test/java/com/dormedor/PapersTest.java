package com.dormedor;

import static org.junit.Assert.assertEquals;

import java.awt.print.Paper;

import org.junit.Test;

public class PapersTest
{
	/** page setup sizes papers in 72-dpi points: A4 is 210 x 297 mm */
	@Test
	public void a4InPoints()
	{
		Papers.createPapers();
		Paper a4 = Papers.getPaper(Papers.PAPER_A4);
		assertEquals(595.3, a4.getWidth(), 0.5);
		assertEquals(841.9, a4.getHeight(), 0.5);
	}
}
