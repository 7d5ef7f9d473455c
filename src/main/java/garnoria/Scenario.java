/*
 * Holds one scenario: a title, a reference string, a description, a ReplaceCells object and a
 * growing list of descriptions.
 */
package garnoria;

import java.util.Vector;

public class Scenario {

	/**
	 * Created only by the four-argument constructor; after the no-argument constructor it stays
	 * null until setDescriptionList, so addDescription and getDescription(int) need that call
	 * first.
	 */
	Vector descriptionList; 
		
	String scenarioTitle;

	String referenceString;
	
	String description;
	
	ReplaceCells replaceCells;
	
	
    public Scenario()
    {
    	
    }
    
    public Scenario(String scenarioTitle, String referenceString, String description, ReplaceCells replaceCells)
    {
    	this.scenarioTitle = scenarioTitle;
    	this.referenceString = referenceString;
    	this.description = description;
    	this.replaceCells = replaceCells;
    	
    	// The list starts with the constructor's description at index 0.
    	descriptionList = new Vector();
    	descriptionList.add(this.description);	
    }
    
    public void setTitle(String scenarioTitle)
    {
    	this.scenarioTitle = scenarioTitle;
    }
 
    /**
     * Sets referenceString, not the replaceCells field; setReplaceCells changes that one.
     */
    public void setReplaceCell(String referenceString)
    {
    	this.referenceString = referenceString;
    }
    
    /**
     * Changes only the description field; the list entry at index 0 keeps the earlier string.
     */
    public void setDescription(String description)
    {
    	this.description = description;
    }
    
    public void addDescription(String description)
    {
    	descriptionList.add(description);
    	
    }
    
    /**
     * Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to size - 1.
     */
    public String getDescription(int index)
    {
    	return (String)descriptionList.elementAt(index);
    }
    
    public String getDescription()
    {
    	return description;
    }
    public String getReferenceString()
    {
    	return referenceString;
    }
    
	public ReplaceCells getReplaceCells() {
		return replaceCells;
	}
	
	public void setReplaceCells(ReplaceCells replaceCells)
	{
		this.replaceCells = replaceCells;
		
	}
	
    public Vector getDescriptionList()
    {
    	return descriptionList;
    }
    
    /**
     * The caller's Vector is stored as given, so later changes by either side are shared.
     */
    public void setDescriptionList(Vector descriptionList)
    {
    	this.descriptionList = descriptionList;
    }
    
    public String getTitle()
    {
    	return scenarioTitle;
    }
    
    
}
