package garnoria;

import java.util.ArrayList;

/**
 * Fixed-capacity string array filled in order by addElement; elementAt wraps any index around the
 * length.
 */
public class ListCircularArray{
    int pointer=0;
    String[] strings;


    /**
     * Each entry is cast to String and trimmed, so the list must hold only non-null Strings;
     * capacity equals the list size.
     */
    public ListCircularArray(ArrayList aList){
        strings = new String[aList.size()];
        for(int i=0; i<aList.size(); i++){
            String str = (String)aList.get(i);
            addElement( str.trim() );
        }
    }


    public ListCircularArray(int size){
         strings = new String[size];
    }



    public void init(int size){
         strings = new String[size];
    }


    public int length(){
        return strings.length;
    }


    public void addElement(String string){
        // Once the array is full, further elements are dropped without notice.
        if(pointer>(strings.length-1)) return;
        strings[pointer]=string;
        pointer++;

    }


    /**
     * Indices wrap in both directions: with length 5, index 7 gives 2 and index -7 gives -7 % 5 =
     * -2, then +5 = 3.
     */
    public String elementAt(int index){
        if(index>=strings.length) index=index%strings.length;
        if(index<0){
            index=index%strings.length;
            // A negative multiple of the length leaves remainder 0, which is already a valid
            // index, so the length is not added.
            if(index!=0) index+=strings.length;
        }
        return strings[index];
    }


    public void clear(){
        strings=null;
        pointer=0;
    }


    public String toString(){
        int size = strings.length;
        StringBuffer rtn = new StringBuffer("");
        for(int i=0; i<size; i++){
            rtn.append(strings[i]);
            if(i<size-1) rtn.append(",");
        }
        return rtn.toString();
    }


    /**
     * Returns the index of the first occurrence of the specified element 
     * in this list, or -1 if this list does not contain the element. 
     *
     * @param key String
     * @return int
     */
    public int listIndexOf(String key){
        for(int i=0; i<strings.length; i++){
            // The fourth sort option (case sensitive) switches matching to exact case.
            if(SortedCells.sortOrder[3]==true){
                if(strings[i].equals(key)) return i;
            }
            else{
                if(strings[i].equalsIgnoreCase(key)) return i;
            }
        }
        return -1;
   }




}
