package garnoria.bundle;

import java.util.ListResourceBundle;

public class ToolbarChartBundle_ja extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }
    static final String[] toolbarChartItems={
        "グラフ",
        "グラフ\u3000エリアの書式設定",
        "グラグの種類",
        "凡例",
        "データテーブル",
        "X/項目軸",
        "Y/項目軸",
        "最背面へ移動",
        "最前面へ移動"
    };
    private Object[][] contents=
    {
        {"toolbarChartItems",toolbarChartItems},
    };
}
