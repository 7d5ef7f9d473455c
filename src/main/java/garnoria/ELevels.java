/*
 * Outline levels for one orientation. Each edit clears the block tree, adjusts every level's
 * ranges to the selected ranges, drops levels left empty and rebuilds the tree, so the tree is
 * never built from half-updated levels.
 */
package garnoria;

import com.dormedor.range.Range;
import com.dormedor.table.outline.Level;
import com.dormedor.table.outline.Levels;

import java.util.Vector;

import garnoria.selection.SelectedRange;

public class ELevels extends Levels
{
	public ELevels()
	{
		super();
	}

	public ELevels(boolean isRightSymbol)
	{
		super(isRightSymbol);
	}
	
	public ELevels(Vector blockList, boolean isRightSymbol)
	{
		super(blockList, isRightSymbol);
	}
	
	
	
	public void deleteOutLine(Range[] ranges)
	{
		clearBlockTree();
				
		for(int i = 0 ; i < ranges.length; i++){
			SelectedRange range = (SelectedRange)ranges[i];
			// A selection whose type matches this orientation removes every level at once and
			// returns without rebuilding the tree.
			if((orientation == 2 && range.getType() == 2)
				|| (orientation == 1 && range.getType() == 1)){
				removeAllElements();
				return;
			}
			
			for(int j = 0; j < size(); j++){
				Level level = getLevelAt(j);
				if(orientation == 2) level.deleteRange(range.getStartColumnIndex(), range.getEndColumnIndex());
				else level.deleteRange(range.getStartRowIndex(), range.getEndRowIndex());
			}
		}

		deleteEmptyLevels();
		makeBlockTree();
	}
	
	/**
	 * isDelete chooses between shrinking and growing each level's ranges over the selection's span
	 * along this orientation.
	 */
	public void reSizeOutLine(Range[] ranges, boolean isDelete)
	{
		clearBlockTree();
		
		boolean isHorizontal = orientation == 2;
		
		for(int i = 0 ; i < ranges.length; i++){
			SelectedRange range = (SelectedRange)ranges[i];

			for(int j = 0; j < size(); j++){
				Level level = getLevelAt(j);
				if(isDelete){
					level.decreseRange(range.getStartIndex(isHorizontal), range.getEndIndex(isHorizontal));
				}
				else{
					level.increseRange(range.getStartIndex(isHorizontal), range.getEndIndex(isHorizontal));
				}
			}
		}

		deleteEmptyLevels();
		makeBlockTree();
	}

	
	private void murgeLevels()
	{
		for(int size = size(); size > 1; size--){
			Level lowLevel = (Level)elementAt(size - 1);
			Level highLevel = (Level)elementAt(size - 2);
			highLevel.murgeBlockList(lowLevel.getBlockList());
		}

		deleteEmptyLevels();
	}
	
	private void deleteEmptyLevels()
	{
		for(int i = 0; i < size(); i++){
			if(((Level)elementAt(i)).size() == 0){
				removeElementAt(i);
				// Steps back so the element that shifted into slot i is also checked.
				i--;
			}
		}
	}
	
}
