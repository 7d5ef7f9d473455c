/*
 * Collects Dependence objects in a map keyed by the hash-key string of each one's Reference, so a
 * later add with the same key replaces the earlier entry. applyAll clears the workbook's
 * dependences and refills them from this map.
 */
package garnoria;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TempDependences extends HashMap
{
    public void addDependece(Dependence dependence)
    {
        String key = dependence.getKey().getHashKey();
        put(key, dependence);
    }
    
    /**
     * <p>새로운 의존관계에 등록한다.</p>
     */
    public Dependence createDependence(Reference key)
    {
        Dependence dd = new Dependence(key);
        addDependece(dd);

        return dd;
    }
    
    public Dependence getDependence(Reference key)
    {
        return (Dependence)get(key.getHashKey());
    }
    
    /**
     * Repeated calls for one reference gather their cells in the same Dependence.
     */
    public void addCellToDependence(Reference key, Cell cell)
    {
        Dependence dd = getDependence(key);
        if (dd==null) dd = createDependence(key);
        
        dd.addCell(cell);
    }
    
    public void applyAll()
    {
        Dependences dps = GarnoRia.getWorkBook().dependences;
        dps.clear();
        
        Iterator iter = entrySet().iterator();
        while(iter.hasNext())
        {
            Dependence dd = (Dependence)((Map.Entry)iter.next()).getValue();
            dps.addDependece(dd);
        }
    }
}
