/*
 * Records an outline change for undo and redo in one of two modes, chosen by type. For SHOW_GROUP
 * the caller fills changedBlocks through addWrapBlock or addWrapBlocks, and undo and redo both
 * hand that list to Outline.setBlockAttribute. For SET_GROUP the caller fills blocks through
 * addBlocks, and both hand it with isHorizontal to Outline.reSetGroup. Callers must call setType
 * and fill the matching list before the action is undone or redone, and can empty either list with
 * initWrapBlocks or initBlocks.
 */
package garnoria.action;

import com.dormedor.table.outline.Level;

import java.util.Vector;

import garnoria.Outline;

public class ActionOutline extends Action {
	
	/**
	 * Values for type; any other value makes undo and redo do nothing past the resetCurrent call.
	 */
	public final static byte SHOW_GROUP=0;
	public final static byte SET_GROUP=1;
	
	private boolean isHorizontal, isRightSymbol;
	
	/**
	 * Entries for SHOW_GROUP, stored as passed in.
	 */
	private Vector changedBlocks=new Vector();
        /**
         * For SET_GROUP: the result of getClone for every block of every level given to addBlocks.
         */
        private Vector blocks=new Vector();
	private byte type;

	public ActionOutline() {
	        wCurrent = new WrapCurrent(wb);
	}

        /**
         * Undo and redo make the same call on the same lists, so the stored blocks alone decide
         * what each direction applies.
         */
        public void undo() {
                wCurrent.resetCurrent(wb);
                switch(type){
                case SHOW_GROUP : Outline.setBlockAttribute(changedBlocks); break;
                case SET_GROUP : Outline.reSetGroup(blocks, isHorizontal); break;
                }
        }

        public boolean isRepeatable() {
                return false;
        }

        public void doRepeat() {
        }

        public void redo() {
                wCurrent.resetCurrent(wb);
                switch(type){
                case SHOW_GROUP : Outline.setBlockAttribute(changedBlocks); break;
                case SET_GROUP : Outline.reSetGroup(blocks, isHorizontal); break;
                }
        }
        
        /**
         * Appends in order, so repeated calls build up the list until initWrapBlocks empties it.
         */
        public void addWrapBlocks(Vector v){
                for(int i=0; i<v.size(); i++)
                        changedBlocks.add(v.elementAt(i));
        }
        
        public void addWrapBlock(WrapBlock wb){
                changedBlocks.add(wb);
        }
        
        /**
         * Each element must be a Level; for two levels of three blocks each, six clones are
         * appended.
         */
        public void addBlocks(Vector lvs){
                for(int i=0; i<lvs.size(); i++){
                    Level lv=(Level)lvs.elementAt(i);
                    for(int j=0; j<lv.size(); j++)
                            blocks.add(lv.getBlockAt(j).getClone());
                }
        }

        public void setType(byte type) {
                this.type=type;
        }
        
        public byte getType(){ return type; }
        
        public void initWrapBlocks(){ changedBlocks.removeAllElements(); }
        public void initBlocks(){ blocks.removeAllElements(); }
        
        public void setIsHorizontal(boolean isHorizontal){
                this.isHorizontal=isHorizontal;
        }
        
        public boolean getIsHorizontal(){
                return isHorizontal;
        }
        
        public void setIsRigntSymbol(boolean isRightSymbol){
                this.isRightSymbol=isRightSymbol;
        }
        
        public boolean getIsRightSymbol(){
                return isRightSymbol;
        }

        /**
         * The same label is returned whatever the type is.
         */
        public String toString() {
            return bundle.getString("hideSubLevel");
        }
}
