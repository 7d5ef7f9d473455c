/*
 * Keeps an ordered list of Scenario objects for one Sheet, addressed by position, along with a
 * current index that callers set and read. Scenarios are added at the end and fetched or removed
 * by index, so removing one shifts the indexes of all later entries. The current index is not
 * adjusted when that happens.
 */
package garnoria;

import java.util.Vector;

public class Scenarios {
    Sheet sheet;
    Vector scenarioList;
    /**
     * A plain position into scenarioList; nothing here checks it against the list size.
     */
    int currentScenarioIndex = 0;
    
    public Scenarios(Sheet sheet) {
        this.sheet = sheet;
        this.scenarioList = new Vector();
    }
    
    public void addScenario(Scenario scenario) {
        scenarioList.add(scenario);      
    }
    
    public Scenario getScenario(int index) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException from Vector.
        return (Scenario) scenarioList.elementAt(index);
    }
    
    public void removeScenario(int index) {
        scenarioList.removeElementAt(index);
    }
    
    /**
     * Returns true only when no stored scenario's title equals scenarioName, ignoring case, and
     * false at the first match, so true means the title is not yet taken; an empty list gives
     * true.
     */
    public boolean isSameTitle(String scenarioName) {
        for (int i = 0; i < scenarioList.size(); i++) {
            if (((Scenario) scenarioList.get(i)).getTitle().equalsIgnoreCase(scenarioName))
                return false;
        }    
        return true;
    }
    
    public int getSize() {
        return scenarioList.size();
    }
    
    public void setCurrentIndex(int index) {
        currentScenarioIndex = index;
    }

    public int getCurrentIndex() {
        return currentScenarioIndex; 
    }
    
    public void summaryCells() {
        int size1 = getSize();
        Vector summaryCells = new Vector();
        Scenario scenario;
        ReplaceCells replaceCells;
        ReplaceCell replaceCell;
        for (int i = 0; i < size1; i++) {            
            scenario = getScenario(i);        
            replaceCells = scenario.getReplaceCells();
            int size2 = replaceCells.getSize();
            for (int j = 0; j < size2; j ++) {
                replaceCell = replaceCells.getReplaceCell(j);
                summaryCells.add(replaceCell);            
            }                   
        }        
    }
}
