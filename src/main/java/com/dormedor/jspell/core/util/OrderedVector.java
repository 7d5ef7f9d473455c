/*
 * Keeps Orderable items sorted: addElement copies the list into a new Vector, places the new item
 * there according to compare results, then swaps that Vector in; the other methods delegate to the
 * current Vector.
 */
package com.dormedor.jspell.core.util;

import java.util.Enumeration;
import java.util.Vector;

public class OrderedVector
{
    Vector ordered = new Vector();
    Vector temp;

    /**
     * Items are compared with obj until the first result of 0 or 1; after that the rest are copied
     * without comparing. Example: with [A, B] and results -1 then 1, the list becomes [A, obj, B].
     */
    public final void addElement(Orderable obj)
    {
        boolean insertionMade = false;
        Orderable currentItem;
        temp = new Vector(ordered.size() + 1);
        Enumeration e = ordered.elements();
        while (e.hasMoreElements())
        {
            currentItem = (Orderable) e.nextElement();
            if (!insertionMade)
            {
                switch (currentItem.compare(obj))
                {
                    case -1:
                        break;
                    case 0:
                        temp.addElement(currentItem);
                        // Swapping in obj makes the shared add below place obj right after the
                        // equal item.
                        currentItem = obj;
                        insertionMade = true;
                        break;
                    case 1:
                        temp.addElement(obj);
                        insertionMade = true;
                        break;
                    default:
                        // any other compare result leaves the current item out
                        continue;
                }
            }
            temp.addElement(currentItem);
        }
        // No item compared 0 or 1, so obj goes last; an empty list simply gains obj.
        if (!insertionMade)
        {
            temp.addElement(obj);
        }
        ordered = temp;
    }

    public final Enumeration elements()
    {
        return ordered.elements();
    }

    public final int size()
    {
        return ordered.size();
    }

    public final void removeAllElements()
    {
        ordered.removeAllElements();
    }

    public final Object elementAt(int i)
    {
        return ordered.elementAt(i);
    }

    public final void removeElement(Object o)
    {
        ordered.removeElement(o);
    }
};
