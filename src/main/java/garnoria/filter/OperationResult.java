/*
 * Holds one pass flag per data row, all true when created, and combines masks element by element
 * with AND or OR.
 */
package garnoria.filter;

public class OperationResult
{
	private boolean[] results;
	
	private OperationResult()
	{
	}

	public OperationResult( int size )
	{
		results = new boolean[size];
		initResults();
	}
	
	public void initResults()
	{
		for ( int i = 0; i < results.length; i++ )
		{
			results[i] = true;
		}
	}
	
	public void setResultAt( int index, boolean result )
	{
		results[index] = result;
	}
	
	public boolean getResultAt( int index )
	{
		return results[index];
	}
	
	/**
	 * Loops over this mask's length, so the other mask must be at least as long; a row stays true
	 * only when both masks are true.
	 */
	public void operateAnd( OperationResult anotherResult )
	{
		for ( int i = 0; i < results.length; i++ )
		{
			results[i] = results[i] & anotherResult.getResultAt( i );
		}
	}
	
	public void operateOr( OperationResult anotherResult )
	{
		for ( int i = 0; i < results.length; i++ )
		{
			results[i] = results[i] | anotherResult.getResultAt( i );
		}
	}
	
	public int size()
	{
		return results.length;
	}
}
