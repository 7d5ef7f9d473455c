/*
 * Ordered list of FindUserDefine entries backed by a Vector; entries keep insertion order,
 * duplicates are allowed, and getElement throws for an index outside 0..getSize()-1.
 */
package garnoria;

import java.util.Vector;

public class FindUserDefineList {

    Vector findUserDefineList;
    int interval = 0;

    public FindUserDefineList() {
        findUserDefineList = new Vector();
    }

    public void addElement(FindUserDefine findUserDefine) {
        findUserDefineList.add(findUserDefine);
    }

    public int getSize() {
        return findUserDefineList.size();
    }

    public FindUserDefine getElement(int index) {
        return (FindUserDefine)findUserDefineList.get(index);
    }

}
