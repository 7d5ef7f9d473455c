/*
 * Looks up readings in the dictionary that a plain HanjaDictionary loads: a known syllable returns
 * itself with its Hanja, and Latin text returns null.
 */
package com.dormedor.hanja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HanjaDictionaryTest
{
	@Test
	public void aReadingIsLookedUpInTheShippedDictionary() throws Exception
	{
		HanjaDictionary dictionary = new HanjaDictionary();
		RemoteHanja hanja = dictionary.getHanja("가");
		assertEquals("가", hanja.getHangul());
		assertTrue(hanja.getHanjas().contains("家"));
		assertTrue(dictionary.getHanja("한").getHanjas().contains("韓"));
		assertNull(dictionary.getHanja("abc"));
	}
}
