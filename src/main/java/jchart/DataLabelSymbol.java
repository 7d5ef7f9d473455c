/*
 * A symbol drawn with a data label that acts as an ItemSymbol but is marked UnSelectable. It has
 * two clone paths: one copies an existing instance, and the other rebuilds the symbol under a new
 * parent.
 */
package jchart;

import java.awt.Shape;

import jchart.shapestyle.ShapeStyle;

public class DataLabelSymbol extends ItemSymbol 
    implements UnSelectable{
    public DataLabelSymbol(ChartElement parent, int levelID, Shape shape,
			   ShapeStyle style){
	super(parent,levelID,shape,style);
    }
    public DataLabelSymbol(DataLabelSymbol dls){
	super(dls);
    }
    public ChartElement getClone(){
	return new DataLabelSymbol(this);
    }
    public ChartElement cloneSelf(ChartElement parent){
	// Takes the shape and style from the superclass helper and keeps this symbol's levelID, but
	// attaches the new element to the parent passed in.
	ShapeAndStyle sns=cloneShapeAndShapeStyle();
	ChartElement element=new DataLabelSymbol(parent,levelID,
						 sns.getShape(),sns.getStyle());
	return element;
    }
}
