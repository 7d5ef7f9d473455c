/*
 * Supplies the Japanese texts for the data validation dialog under the same keys as the English
 * bundle, so a lookup that works for one locale works for both. ListResourceBundle builds its key
 * map from the pairs returned by getContents. The choice and button lists are stored as string
 * arrays.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 選択記録をもとに入力規則を判断する対話方塊の資源ファイル(日本語)
 */
public class DialogValidateCheckBundle_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * These arrays hold the same counts as the English ones: eight value kinds, eight comparisons
     * and three error styles. Declaring them above contents keeps their entries from being null.
     */
    private String[] restrictValueString = new String[] {"すべての値","整数","小数点数","リスト","日時","時間","文字列(長さ指定)","ユーザ設定"};
    private String[] restrictTypeString = new String[]   {"次の値の間にある","次の値の間にない","次の値と同じ","次の値と違う","次の値より大きい","次の値より小さい","以上","以下"};
    private String[] errorStyleString = new String[] {"停止","注意","情報"};

    /**
     * The question dialogs get three and two button captions, matching the English
     * errorType1Buttons and errorType2Buttons arrays.
     */
    private String[] errorType1Buttons = new String[] {"はい","いいえ","キャンセル"};
    private String[] errorType2Buttons = new String[] {"再試行","キャンセル"};

    /**
     * Entries are matched by key alone, so the order of pairs here does not affect lookup.
     */
    private Object[][] contents = {

        {"restrictValueString", restrictValueString},
        {"restrictTypeString", restrictTypeString},
        {"errorStyleString",errorStyleString},

        // statement component
        {"title", "入力規則"},
        {"cancel", "キャンセル"},
        {"ok", "OK"},
        {"help", "ヘルプ(H)"},
        {"ignoreBlank", "空白無視(B)"},
        {"showDropBox", "ドロップダウンリストから選択する(I)"},
        {"restrictValue", "入力値の種類(A):"},
        {"restrictType", "データ(D):"},
        {"value", "値(V)"},
        {"minValue", "最小値(M)"},
        {"maxValue", "最大値(X)"},
        {"dayMinValue", "開始日(M)"},
        {"dayMaxValue", "最終日(D)"},
        {"timeMinValue", "開始時刻(M)"},
        {"timeMaxValue", "終了時刻(D)"},
        {"applyAll",  "同じ入力規則が設定されたすべてのセルに変更を適用する(P)"},

        {"displayMsg", "セルの選択時にメッセージを表示する(S)"},
        {"msgTitle", "タイトル(T):"},
        {"labelMsg", "メッセージ(I):"},
        {"explainMsg", "セルの選択時に表示するメッセージ:"},

        {"displayErrorMsg", "不正なデータが入力されたらエラーメッセージを表示する(S)"},
        {"labelErroMsg", "不正なデータが入力された時に表示するエラ-メッセージ"},
        {"errorStyle", "スタイル(Y):"},
        {"errorMsg", "エラーメッセージ(E):"},

        {"labelSettingInfo", "条件の設定"},
        {"buttonDelete","すべてをクリア"},

        {"settingTab", "設定"},
        {"explainTab", "入力時メッセージ"},
        {"errorTab", "エラーメッセージ"},
        {"list", "元の値(S)"},
        {"formula", "数式(F)"},

        {"errorType1Msg", "選択範囲には、データの入力規則が設定されていないセルが含まれています。\n" +
                         "データの入力規則をそれらのセルに適用しますか？"},
        {"errorType1Buttons", errorType1Buttons},

        {"errorType2Msg", "選択範囲には複数の入力規則が設定されています。現在の設定を消去し、続けますか。"},
        {"errorType2Buttons", errorType2Buttons},

        {"defaultErrorMsg2", "入力した値は正しくありません。\nユーザーの設定によって、セルに入力できる値が制限されています。"},
        {"defaultErrorMsg1", "入力した値は正しくありません。\nユーザーの設定によって、セルに入力できる値が制限されています。続けますか？"},
        {"continueMsg","\n続けますか？"},
        {"error1", "最大値と最小値を入力してください。"},
        {"error1-1","値を入力してください。"},
        {"error2", "入力規則の条件には、ワークシートのセル範囲を直接参照することはできません。"},
        {"error3", "元の値を入力してください。"},
        {"error4", "論理的に結合不可能です"},
        {"error5", "最小値は最大値よりも大きな数値に設定することはできません。"}
    };
}
