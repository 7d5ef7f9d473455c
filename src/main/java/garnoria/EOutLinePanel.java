/*
 * Outline panel that toggles a block when it is clicked. The click records an ActionOutline
 * holding the block's level index, block index, new expanded state and orientation. It then shows
 * or hides the matching headers and repaints the parent.
 */
package garnoria;

import com.dormedor.table.headers.Headers;
import com.dormedor.table.outline.Block;
import com.dormedor.table.outline.Level;
import com.dormedor.table.outline.Levels;
import com.dormedor.table.outline.OutLinePanel;

import java.awt.event.MouseEvent;

import garnoria.action.ActionOutline;
import garnoria.action.Actions;
import garnoria.action.WrapBlock;

public class EOutLinePanel extends OutLinePanel {
	
	public EOutLinePanel()
	{
		super();
	}
	
	public EOutLinePanel(Levels levels, Headers headers, byte orientation)
	{
		super(levels, headers, orientation);
	}

	public void this_mouseClicked(MouseEvent e)
	{
		int levelSize = levels.size();
		ActionOutline action = null;
		WrapBlock wblock = null;
		
		for(int i = 0; i < levelSize; i++){
			Level level = levels.getLevelAt(i);
			int blockSize = level.size();
			
			for(int k = 0; k < blockSize; k++){
				Block block = level.getBlockAt(k);
				// Only the first block that contains the click point is toggled; the return stops
				// the search.
				if(block.isClickedContained(e.getX(), e.getY())){
					action = new ActionOutline();
					boolean isHorizontal = orientation == 2;
					wblock = new WrapBlock(i, k, ! block.getIsExpended(), isHorizontal);
					action.addWrapBlock(wblock);
					block.setIsExpended(! block.getIsExpended());
					setBlockAttributeChanged(block);
					action.setType((byte) 0);
					Actions.addAction(action);
					getParent().repaint();
					return;
				}
			}
		}
	}

	/**
	 * When a block with sub-blocks expands, the loop walks its indexes and lets each sub-block's
	 * own state decide its span. For a block 1–10 with a collapsed sub-block 3–5: indexes 1 and 2
	 * are shown, then 6, the recursion hides 3–5, and show(7, 10) finishes the rest.
	 */
	private void setBlockAttributeChanged(Block block)
	{
		boolean isHidden = ! block.getIsExpended();

		if(block.getSubBlockSize() != 0 && ! isHidden){
			int si = block.getStartIndex();
			int ei = block.getEndIndex();
			
			int k = 0;
			while(k < block.getSubBlockSize()){
				Block subBlock = block.getSubBlockAt(k);
				if(subBlock.isInclude(si)){
					headers.show(subBlock.getEndIndex() + 1);
					si = subBlock.getEndIndex() + 2;
					k++;
					setBlockAttributeChanged(subBlock);
					continue;
				}

				headers.show(si);
				si++;
			}

			headers.show(si, ei);
		}
		else {
			// A collapsed block hides its whole span, and an expanded block with no sub-blocks
			// shows its whole span.
			if(isHidden){
				headers.hide(block.getStartIndex(), block.getEndIndex());
			}
			else{
				headers.show(block.getStartIndex(), block.getEndIndex());
			}
		}
		
		// Flags a full repaint and lays the headers out again for the panel's width or height.
		RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
		headers.setUp(orientation == 2 ? getWidth() : getHeight(), headers.getZoomRate());
	}

	
}
