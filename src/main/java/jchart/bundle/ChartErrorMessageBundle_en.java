/*
 * English texts for chart error dialogs: a title, an OK label, messages for rejected integer,
 * decimal and axis range input, hints on the column order stock charts need, and an image
 * rejection message.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ChartErrorMessageBundle_en extends ListResourceBundle {
	/**
	 * ListResourceBundle calls this on the first lookup and indexes the rows by key, so rows may
	 * come in any order; each row is a pair whose first element, the key, must be a String.
	 */
	protected Object[][] getContents() {
		return contents;
	}


    private Object[][] contents = new Object[][] {
      {"title","Message"},   
      {"ok","OK"},
      {"invalidInteger","Your entry cannot be used. An integer number may be required."},
      {"invalidNumber","Your entry cannot be used. An integer or decimal number may be required."},
      {"invalidMaxNumber","The numbers you specified for the axis values can't be used, because the maximum axis value must be greater than the minimum axis value."},
      {"cannotMakeChartTypeStokeHLE","To create this stock chart, arrange the data on your sheet in this order: high price, low price, closing price. " + 
                                     "Use dates or stock names as labels." },
      {"cannotMakeChartTypeStokeSHLE","To create this stock chart, arrange the data on your sheet in this order: opening price, high price, low price, closing price. " + 
                                      "Use dates or stock names as labels." },
      {"cannotMakeChartTypeStokeSHLEAnother","To create this stock chart, arrange the data on your sheet in this order: volume traded, high price, low price, closing price. " + 
                                             "Use dates or stock names as labels." },
      {"cannotMakeChartTypeStokeDSHLE","To create this stock chart, arrange the data on your sheet in this order: volume traded, opening price, high price, low price, closing price. " +
                                       "Use dates or stock names as labels." },
      {"cannotUseThisImage","This Image is not valid."}
    };

    
}
