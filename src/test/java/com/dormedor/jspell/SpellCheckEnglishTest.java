/*
 * Tests English spell checking in three ways. One test builds a small word index on disk and
 * expects the checker to report a misspelt word with its offset and a fitting suggestion. One
 * checks Soundex codes. One checks a word list written in Latin-1 and the splitting of
 * run-together words. The first test points user.dir at a temporary folder, so the checker finds
 * the index under dics/spell there, and puts the old value back at the end.
 */
package com.dormedor.jspell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dormedor.jspell.app.jspell.domain.JSpellIndex;
import com.dormedor.jspell.core.util.Phonetics;

public class SpellCheckEnglishTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aMisspeltWordIsFoundWithSuggestionsFromABuiltIndex() throws Exception
	{
		File spell = new File(folder.getRoot(), "dics" + File.separator + "spell");
		spell.mkdirs();
		File words = folder.newFile("words.txt");
		FileWriter writer = new FileWriter(words);
		writer.write("the\nquick\nbrown\nfox\njumped\nover\nlazy\ndog\nbrawn\n");
		writer.close();
		new JSpellIndex(new File(spell, "sndspell.jdx").getPath()).build(words.getPath());

		String workingFolder = System.getProperty("user.dir");
		// The finally block puts the saved value back, so later tests see the real working folder
		// even if an assertion fails.
		System.setProperty("user.dir", folder.getRoot().getPath());
		try
		{
			SpellCheckEnglish checker = new SpellCheckEnglish();
			assertTrue(checker.isReady());
			checker.addQueryText("the quick brwn fox jumped over the lazy dog");
			SpellCheckCommonErrorInfo error = checker.getNextErrorAtDictionary();
			assertEquals("brwn", error.getErrorWord());
			// The offset counts characters from the start of the text: "the quick " is 10
			// characters long, so brwn starts at 10.
			assertEquals(10, error.getStartErrorPosition());
			assertTrue(Arrays.asList(checker.getSuggestionsAtDictionary()).contains("brown"));
			assertNull(checker.getNextErrorAtDictionary());
		}
		finally
		{
			System.setProperty("user.dir", workingFolder);
		}
	}

	@Test
	public void soundexCodesFollowTheAmericanRules()
	{
		assertEquals("R163", Phonetics.soundex("Robert"));
		assertEquals("A261", Phonetics.soundex("Ashcraft"));
		assertEquals("P236", Phonetics.soundex("Pfister"));
		// The h is skipped and e has no code, so nothing follows the first letter and zeros pad
		// the code.
		assertEquals("T000", Phonetics.soundex("teh"));
		assertEquals("", Phonetics.soundex("123"));
	}

	@Test
	public void aBuiltIndexKnowsAccentedWordsAndSplitsListedCompounds() throws Exception
	{
		File words = folder.newFile("latin1.txt");
		FileOutputStream out = new FileOutputStream(words);
		out.write("the\ncompany\ncaf\u00e9\n".getBytes("ISO-8859-1"));
		out.close();
		JSpellIndex index = new JSpellIndex(new File(folder.getRoot(), "latin1.jdx").getPath());
		assertTrue(index.build(words.getPath()));
		String[] suggestions = new String[5];
		assertTrue(index.search("caf\u00e9", suggestions, false));
		// The word is not found, so search returns false and fills the array; the first suggestion
		// is the split form joined by an underscore.
		assertFalse(index.search("thecompany", suggestions, false));
		assertEquals("the_company", suggestions[0]);
		index.close();
	}
}
