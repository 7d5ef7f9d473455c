/*
 * Creates one state object for each of four toolbars (chart, picture drawing, picture, drawing),
 * each already in its constructor's default state. The getters return these same instances, and
 * the fields are also public, so every caller reads and changes shared state.
 */
package com.dormedor.toolbar.properties;

public class TUIProperties {
    public ToolBarChartProperties tbChartProperties;
    public ToolBarPictureDrawingProperties tbPictureDrawingProperties;
    public ToolBarPictureProperties tbPictureProperties;
    public ToolBarDrawingProperties tbDrawingProperties;

    public TUIProperties() {
        super();
        tbChartProperties = new ToolBarChartProperties();
        tbPictureDrawingProperties = new ToolBarPictureDrawingProperties();
        tbPictureProperties = new ToolBarPictureProperties();
        tbDrawingProperties = new ToolBarDrawingProperties();
    }

    public ToolBarChartProperties getToolBarChartProperties() {
        return tbChartProperties;

    }

    public ToolBarPictureProperties getToolBarPictureProperties() {
        return tbPictureProperties;
    }

    public ToolBarPictureDrawingProperties getToolBarPictureDrawingProperties() {
        return tbPictureDrawingProperties;
    }

    public ToolBarDrawingProperties getToolBarDrawingProperties() {
        return tbDrawingProperties;
    }

}
