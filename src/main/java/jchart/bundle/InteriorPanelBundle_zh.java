/*
 * Supplies Chinese labels for the interior panel as key/value rows, which ListResourceBundle turns
 * into lookups by key.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class InteriorPanelBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
	    {"areaAuto", "区域"},
	    {"automatic", "自动"},
	    {"areaNone", "无"},
	    {"areaColor", "颜色:"},
	    {"fillEffect", "填充效果 :"},
	    {"invert", "以互补色代表负值"}
    };
}
