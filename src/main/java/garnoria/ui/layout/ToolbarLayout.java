package garnoria.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;
import java.util.Vector;

/**
 * Components sit in rows of columns. Call setPosition before each add to choose the slot. The
 * constraints and the name are ignored.
 */
public class ToolbarLayout implements LayoutManager, LayoutManager2{

	//posicao 0,0 eh a primeira
	
	//uma lista de listas, onde cada objeto eh uma linha carregada
	private Vector lineList;
	
	private int currentLine   = 0;
	private int currentColumn = 0;
	
	public ToolbarLayout(){
		 lineList = new Vector();
	}
	
	public void addLayoutComponent(Component comp, Object constraints){
		addLayoutComponent("",comp);	
	}
	
	/**
	 * A null placeholder at the cursor is replaced. An occupied slot makes the component go to the
	 * end of that row. When the cursor slot does not exist, the component goes to the last row.
	 * With no rows at all, lastElement throws out of the catch. The cursor is not advanced.
	 */
	public void addLayoutComponent(String name, Component comp){
	    Vector currentList;
	    Component old;
	    
	    try{
	    	currentList = (Vector)lineList.elementAt(currentLine); //pega a lista (linha)
	    	if (currentList == null) old = null;
	    	else
	    		old = (Component)currentList.elementAt(currentColumn); //pega o obj atual
	    	
	    	if (old == null) {	//substitui no lugar
	    						currentList.remove(currentColumn);
	    						currentList.insertElementAt(comp,currentColumn);
	    					}
	    	else
	    				currentList.add(comp); //add no final
	    } catch(Exception ex){ //linha nao existe
	    	currentList =  (Vector)lineList.lastElement();
	    	currentList.add(comp);
	    }   	    	
	}
	
	public void removeLayoutComponent(Component comp){
	   Vector currentList;
	   
	   // Removes the first match in each row. Later components in that row shift one column left.
	   for(int i=0;i< lineList.size();i++){
	    	currentList = (Vector)lineList.elementAt(i); //pega a lista (linha)
	    	for(int j = 0;j< currentList.size();j++)
	    	if (comp == (Component)currentList.elementAt(j)){ //obj existe
	    		currentList.remove(j);				    	
	    		break;
	    	}
	   }
	}
	
	
	//obtem o acumulado das larguras e a altura maxima
	public Dimension preferredLayoutSize(Container parent){
		
		Dimension result = new Dimension(0,0);
		int i,j,height,width;
		Vector currentList;
		Component comp;
		
		for (i=0;i<lineList.size();i++){
			height = 0;
			width  = 0;
			currentList = (Vector)lineList.elementAt(i); //pega a lista (linha)
			for (j=0;j<currentList.size();j++){
					comp = (Component)currentList.elementAt(j);
					if (comp == null || !comp.isVisible()) continue;
					width  += comp.getPreferredSize().width; //acumula o widith
					height = Math.max(comp.getPreferredSize().height, height); //dimensiona a altura da linha
							
			}
			
			result.width  = Math.max(width,result.width);
			result.height += height;
		} 
		
		return result;
	}
	
	//obtem o acumulado das larguras e a altura maxima
	public Dimension minimumLayoutSize(Container parent){
		Dimension result = new Dimension(0,0);
		int i,j,height,width;
		Vector currentList;
		Component comp;
		
		for (i=0;i<lineList.size();i++){
			height = 0;
			width  = 0;
			currentList = (Vector)lineList.elementAt(i); //pega a lista (linha)
			for (j=0;j<currentList.size();j++){
					comp = (Component)currentList.elementAt(j);
					if (comp == null) continue;
					width  += comp.getMinimumSize().width; //acumula o widith
					height = Math.max(comp.getMinimumSize().height, height); //dimensiona a altura da linha
					
			}
			
			result.width  = Math.max(width,result.width);
			result.height += height;
		} 
		
		return result;
	}
	
	/**
	 * Rows are stacked from the top, each as tall as its tallest visible component. Null or hidden
	 * slots take no width, so the following components move left. A row with nothing visible has
	 * height 0.
	 */
	public void layoutContainer(Container parent){
		int i,j;
		int accHeight = 0, accWidth = 0;
		Vector currentList;
		Dimension dim = new Dimension(0,0);
		Component comp;
		
		for(i = 0; i < lineList.size(); i++){
			currentList = (Vector)lineList.elementAt(i); //pega a lista (linha)
			
			//obtem a altura maxima para esta linha
			dim.height =  getMaxHeight(currentList);					
			
			for(j = 0; j < currentList.size(); j++){
				comp = (Component)currentList.elementAt(j); //pega o componente da coluna
				
				if (comp!=null &&  comp.isVisible()){
					dim.width = comp.getPreferredSize().width;

					comp.setBounds(accWidth,accHeight,dim.width, dim.height);
					
					accWidth   += dim.width;								
                }
			}
			
			accWidth = 0;
			accHeight += dim.height;
		}
	}
	
	/**
	 * Pads with empty rows, then with null columns, until (line, column) exists, and never
	 * shrinks. Example: 2 rows and line 4 give repeat 2, so 3 rows are added and there are 5. Rows
	 * or columns that already exist are kept.
	 */
	public void setPosition(int line, int column){
		
		//insere as linhas na ordem necessaria
        if (lineList.size() == 0)
        {
    		int i;
    		for (i = 0; i <= line;i++)
    			lineList.add(new Vector()); //add no final
        }
        else
        {
        	int repeat = line - lineList.size();
        	int i;
        	for (i = 0; i <= repeat;i++)
        		lineList.add(new Vector()); //add no final
        }		
		
		//preenche as colunas com objetos null
		Vector columnList = (Vector)lineList.elementAt(line);
		
		if (columnList.size() == 0)
        {
    		int i;
    		for (i = 0; i <= column;i++)
    			columnList.add(null); //add no final
        }
        else
        {
        	int repeat = column - columnList.size();
        	int i;
        	for (i = 0; i <= repeat;i++){
        		columnList.add(null); //add no final
        	}
        }  
		
		currentLine   = line;
		currentColumn = column;
	}
	
	/*** auxiliares ***/
	
	private Component getComponent(int line,int column){
		Vector currentList = (Vector)lineList.elementAt(line);
		return (Component)currentList.elementAt(column);			   				   				
	}
	
	//pega o lado maximo da linha
	private int getLineHeight(int line){
		Vector currentList =   (Vector)lineList.elementAt(line);
		
		return  getMaxHeight(currentList);
	}
	
	private int getMaxHeight(Vector currentList){
			int j,height = 0;
			Component comp;
			
			for (j=0;j<currentList.size();j++){
				comp = (Component)currentList.elementAt(j);
				if (comp != null &&  comp.isVisible())
					 height = Math.max(comp.getPreferredSize().height, height); //dimensiona a altura da linha
			}	
			
			return height;
	}
	
	public Dimension maximumLayoutSize(Container target){
		Dimension result = new Dimension(0,0);
		int i,j,height,width;
		Vector currentList;
		Component comp;
		
		for (i=0;i<lineList.size();i++){
			height = 0;
			width  = 0;
			currentList = (Vector)lineList.elementAt(i); //pega a lista (linha)
			for (j=0;j<currentList.size();j++){
					comp = (Component)currentList.elementAt(j);
					if (comp == null || !comp.isVisible()) continue;
					width  += comp.getMaximumSize().width; //acumula o widith
					height = Math.max(comp.getMaximumSize().height, height); //dimensiona a altura da linha
							
			}
			
			result.width  = Math.max(width,result.width);
			result.height += height;
		} 
		
		return result;
	}
	
	public float getLayoutAlignmentX(Container target){
		return .5f;
	}
			
	public float getLayoutAlignmentY(Container target){
		return .5f;
	}
	
	public void invalidateLayout(Container target){		
	}
	
	//retorna a altura de todas as linhas
	public int getHeightTotalLine(){
		int size = 0,height = 0;		
		Vector currentList;
		
		size = lineList.size();
			
		for (int i=0;i<size;i++){
			currentList = (Vector)lineList.elementAt(i); //pega a lista (linha)
			height += getMaxHeight(currentList);
		}			
		return height;
	}
}
