/*
 * Japanese text for the symbol dialog, handed to ResourceBundle through getContents as a
 * key-to-value table. Every value is a String except the subset names, which go under a single key
 * as an array.
 */
package com.dormedor.dialog.symbol.bundle;

import java.util.ListResourceBundle;

public class DialogSymbolBundle_ja extends ListResourceBundle{

	/**
	 * Sixty-six subset names, one per position; the other three dialog bundles list the same
	 * categories in the same order.
	 */
	String[] subsetItems = {
			"すべて",
			"通貨記号",
			"句読点",
			"韓中日句読点",
			"括弧数字",
			"数学記号",
			"フォント",
			"図形",
			"その他の記号",
			"飾り活字",
			"ブロック",
			"矢印",
			"数学",
			"ラテン",
			"ラテン-1",
			"ラテン拡張文字 A",
			"ラテン拡張文字 B",
			"国際音声記号拡張",
			"間隔修飾語文字",
			"区切り記号",
			"ギリシャ文字",
			"キリル文字",
			"アメリカ文字",
			"ヘブライ文字",
			"アラビア文字",
			"デバナガリ文字",
			"ベンガル文字",
			"Gurmukhi",
			"グジャラート文字",
			"オーリヤ文字",
			"タミール文字",
			"テルグ文字",
			"カナラ文字",
			"マラヤーラム",
			"タイ",
			"ラオ",
			"チベット",
			"ジョージ",
			"ハングル子母",
			"ラテン拡張文字(追加)",
			"ギリシャ拡張文字",
			"上付き/下付き文字",
			"組合記号",
			"技術記号",
			"コントロール文字記号",
			"光学文字記号",
			"ボックス",
			"ひらがな",
			"カタカナ",
			"Bopomofo",
			"ハングル互換子母",
			"Kanbun",
			"韓中日カッコ文字",
			"韓中日互換用",
			"韓中日統合漢字",
			"ハングル音節",
			"プライベート エリア",
			"韓中日互換用漢字",
			"アルファベット表示形",
			"アラビア表示形-A",
			"Combining Half Marks",
			"韓中日互換用形",
			"SmallFormVariants",
			"アラビア表示形-B",
			"全角/半角形",
			"特殊記号"
	};

	/**
	 * 表示文字列等を定義
	 */
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Must stay declared after subsetItems: fields initialize in text order, and an earlier
	 * contents would store null, which ListResourceBundle rejects when it loads the table.
	 */
	private Object[][] contents = {
		{"title",	"記号"},
		{"lblSubset",	"種類(T): "},
		{"btnAutoCorrect",	"オートコレクト(A)..."},
		{"btnInsert",	"挿入(I)"},
		{"btnClose",	"キャンセル(C)"},
		{"lblUnicode",	"文字コード(U)"},
		{"subsetItems", subsetItems},
		{"lblRecentList",	"最近使った記号:"},
	};

}
