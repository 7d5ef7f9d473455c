/*
 * Simplified Chinese tooltips for the bottom toolbar, picked by ResourceBundle for zh locales; a
 * zh_TW locale with no bundle of its own under this base name falls back to this one.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class BottomToolBarsToolTipBundle_zh extends ListResourceBundle
{
    /**
     * Same key set and order as the other locale tables; only the values differ, and row order has
     * no effect on lookups.
     */
    private Object[][] contents={
    			{"insertPictureBtn","插入文件中的图片"},
				{"imageControlPopupButton","图像控制"},
				{"moreBrightnessBtn","增加亮度"},
				{"lessBrightnessBtn","降低亮度"},
				{"cropBtn","裁剪"},
				{"transparentBtn","设置透明色"},
				{"resetPictureBtn","重设图片"},
				{"rotateBtn","旋转"},
				{"formatPictureBtn","图像格式"},
				{"flipHorizontalBtn","水平翻转"},
				{"flipVerticalBtn","垂直翻转"},
				{"fillColorBtn","填充"},
				{"lineColorBtn","线条颜色"},
				{"lineStylePopupBtn","线型"},
				{"dashStylePopupBtn","线条虚实"},
				{"captionBtn","题注"},
				{"textWrappingBtn","文字环绕"},
				{"selectBtn","选择对象"},
				{"drawingLinesPopupButton","线条"},
				{"drawingShapesPopupBtn","基本形状"},
				{"drawingBlockArrowsPopupBtn","箭头总汇"},
				{"drawingFlowChartPopupBtn","流程图"},
				{"drawingStarsAndBannersPopupBtn","星与旗帜"},
				{"drawingCalloutsPopupBtn","标注"},
				{"threeDOnOffButton","设置/取消 三维效果"},
				{"threeDDepthPopupBtn","深度"},
				{"threeDColorPopupBtn","三维颜色"},
				{"lightingPopupBtn","照明角度"},
				{"surfacePopupBtn","表面效果"},
				{"tiltDownBtn","下俯"},
				{"tiltUpBtn","上翘"},
				{"tiltLeftBtn","左偏"},
				{"tiltRightBtn","右偏"}
    			};

    protected Object[][] getContents()
    {
        return contents;
    }
}
