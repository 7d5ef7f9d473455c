/*
 * Maps each bottom-toolbar button key to its English tooltip for ResourceBundle lookups under
 * English locales. Values are plain strings, read with getString. The same keys appear in the ja,
 * ko and zh bundles, so renaming a key means renaming it in every one of them and in the calling
 * code.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class BottomToolBarsToolTipBundle_en extends ListResourceBundle
{
    /**
     * Each row is key then tooltip; keys must be unique, since the superclass folds all rows into
     * one map on first use.
     */
    private Object[][] contents={
    				{"insertPictureBtn","Insert Picture"},
				{"imageControlPopupButton","Image Control"},
				{"moreBrightnessBtn","More Brightness"},
				{"lessBrightnessBtn","Less Brightness"},
				{"cropBtn","Crop"},
				{"transparentBtn","Set Transparent Color"},
				{"resetPictureBtn","Reset Picture"},
				{"rotateBtn","Rotate"},
				{"formatPictureBtn","Format Shape"},
				{"flipHorizontalBtn","Horizontal Flip"},
				{"flipVerticalBtn","Vertical Flip"},
				{"fillColorBtn","Fill Color"},
				{"lineColorBtn","Line Color"},
				{"lineStylePopupBtn","Line Style"},
				{"dashStylePopupBtn","Dash Style"},
				{"captionBtn","Caption"},
				{"textWrappingBtn","TextWrapping"},
				{"selectBtn","Select Objects"},
				{"drawingLinesPopupButton","Lines"},
				{"drawingShapesPopupBtn","Basic Shapes"},
				{"drawingBlockArrowsPopupBtn","Block Arrows"},
				{"drawingFlowChartPopupBtn","Flowchart"},
				{"drawingStarsAndBannersPopupBtn","Stars and Banners"},
				{"drawingCalloutsPopupBtn","Callouts"},
				{"threeDOnOffButton","3-D On/Off"},
				{"threeDDepthPopupBtn","Depth"},
				{"threeDColorPopupBtn","3-D Color"},
				{"lightingPopupBtn","Lighting"},
				{"surfacePopupBtn","Surface"},
				{"tiltDownBtn","Tilt Down"},
				{"tiltUpBtn","Tilt Up"},
				{"tiltLeftBtn","Tilt Left"},
				{"tiltRightBtn","Tilt Right"}
    			};

    /**
     * Handed to ListResourceBundle, which calls it itself; returns the field directly.
     */
    protected Object[][] getContents()
    {
        return contents;
    }
}
