/*
 * Japanese version of the bottom-toolbar tooltip table, chosen by ResourceBundle.getBundle for the
 * ja locale. It carries the same key set as the other BottomToolBarsToolTipBundle classes, each
 * key paired with one string read by getString.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class BottomToolBarsToolTipBundle_ja extends ListResourceBundle
{
    /**
     * A key left out here is no error at load time; getString then searches the parent bundle
     * chain and throws MissingResourceException if no bundle has it.
     */
    private Object[][] contents={
    			{"insertPictureBtn","図の挿入"},
				{"imageControlPopupButton","イメージコントロール"},
				{"moreBrightnessBtn","明るさ:明"},
				{"lessBrightnessBtn","明るさ:暗"},
				{"cropBtn","トリミング"},
				{"transparentBtn","透明な色に設定"},
				{"resetPictureBtn","図のリセット"},
				{"rotateBtn","回転"},
				{"formatPictureBtn","図の書式設定"},
				{"flipHorizontalBtn","左右反転"},
				{"flipVerticalBtn","上下反転"},
				{"fillColorBtn","塗りつぶしの色"},
				{"lineColorBtn","線の色"},
				{"lineStylePopupBtn","線のスタイル"},
				{"dashStylePopupBtn","実線/点線のスタイル"},
				{"captionBtn","図表番号"},
				{"textWrappingBtn","テキストの折り返し"},
				{"selectBtn","オブジェクトの選択"},
				{"drawingLinesPopupButton","線"},
				{"drawingShapesPopupBtn","基本図形"},
				{"drawingBlockArrowsPopupBtn","ブロック矢印"},
				{"drawingFlowChartPopupBtn","フローチャート"},
				{"drawingStarsAndBannersPopupBtn","星とリボン"},
				{"drawingCalloutsPopupBtn","吹き出し"},
				{"threeDOnOffButton","3Dオン/オフ"},
				{"threeDDepthPopupBtn","3D奥行き"},
				{"threeDColorPopupBtn","3Dの色"},
				{"lightingPopupBtn","光源"},
				{"surfacePopupBtn","表面"},
				{"tiltDownBtn","下に傾ける"},
				{"tiltUpBtn","上に傾ける"},
				{"tiltLeftBtn","左に傾ける"},
				{"tiltRightBtn","右に傾ける"}
    			};

    protected Object[][] getContents()
    {
        return contents;
    }
}
