/*
 * Holds a fixed-size, ordered set of Conditions and applies the first one that holds to a cell
 * format. Slots may stay null and are then skipped. isSame compares two sets slot by slot, and
 * getClone copies each Condition.
 */
package garnoria;

import garnoria.cellformat.CellFormat;

public class ConditionalCellFormat {
    private Condition[] condition;

    /**
     * Creates size empty slots; the size cannot change afterwards.
     */
    public ConditionalCellFormat(int size){
        condition = new Condition[size];

    }

    /**
     * An index outside the slots throws ArrayIndexOutOfBoundsException.
     */
    public Condition getCondition(int index){
        return condition[index];
    }

    /**
     * An index outside 0..length-1 is ignored without error.
     */
    public void setCondition(Condition condition, int index){
        if(this.condition.length>index && index>=0)
            this.condition[index] = condition;
    }
    
    /**
     * Returns whether any condition matched. Only the first matching condition's format is
     * applied, by changing the passed cellFormat in place, so earlier slots take priority. Later
     * conditions are still evaluated, but their formats are ignored.
     */
    public boolean getCellFormat(Sheet sheet, int col, int row, CellFormat cellFormat){

        boolean isApply = false;
        Condition con;
        
        for(int i=0, len=condition.length; i<len ; i++) {
            con = condition[i];
            if(con!=null) {
                if(con.isTrue(sheet, col, row)){
                    if(!isApply){
                        cellFormat = con.getCellFormat(cellFormat);
                        isApply = true;
                    }
                }
            }
        }

        return isApply;
    }

    /**
     * Order matters: equal conditions held in different slots make the two sets differ.
     */
    public static boolean isSame(ConditionalCellFormat ccf1, ConditionalCellFormat ccf2){
        Condition con1, con2;
        
        if(ccf1 == null && ccf2 == null) return true;
        else if(ccf1 == null || ccf2 == null) return false;
        
        int size = ccf1.getSize();
        
        if(size != ccf2.getSize()) return false;

        for(int i=0; i<size; i++){
            con1 = ccf1.getCondition(i);
            con2 = ccf2.getCondition(i);

            if(!Condition.isSame(con1,con2))
                return false;
        }
        
        return true;
    }
    
    public ConditionalCellFormat getClone(){
        ConditionalCellFormat newCCF = null;
        
        if(condition == null) return newCCF;
        
        int size = condition.length;
        newCCF = new ConditionalCellFormat(size);
        Condition con;
        
        for(int i=0; i<condition.length; i++){
           con = getCondition(i);
           newCCF.setCondition(con!=null ? con.getClone() : null, i);
        }
        
        return newCCF;
    }
    
    public int getSize(){
        if(condition == null)
            return 0;
        else
            return condition.length;
    }
}
