package com.dormedor.jspell.app.jspell.domain;

import com.dormedor.jspell.core.util.Orderable;

/**
 * Holds a suggestion with double point scores
 */

public class ScoredSuggestion implements Orderable
{
	double score;
	String suggestion;

	/**
	 * Creates a suggestion with its score.
	 * @param s   the suggestion string
	 * @param sc  the score of the suggestion
	 */
	public ScoredSuggestion(String s, double sc)
	{
		suggestion = s;
		score = sc;
	}

	/**
	 * Returns the comparison of this ScoredSuggestion to another,
	 * ordering by descending score.
	 * @param o  the other Orderable to compare to
	 * @return   1 if this score is lower, 0 if equal, -1 if this score is higher
	 */
	public final int compare(Orderable o)
	{
		// Higher scores sort first, e.g. 0.9 against 0.4 gives -1. Any other Orderable throws
		// ClassCastException, and a NaN score compares equal to everything.
		double val = ((ScoredSuggestion) o).getScore();
		if (score < val)
		{
			return 1;
		}
		else if (score > val)
		{
			return -1;
		}

		return 0;
	}

	// ----------------------------------------------------------------------------------------------
	// GETTERS   

	/**
	 * Returns the suggestion string
	 */
	public final String getSuggestion()
	{
		return suggestion;
	}

	/**

	 * Returns the score associated with the suggestion
	 */
	public final double getScore()

	{
		return score;
	}

}
