/*
 * Japanese labels for a fill-effect pattern tab, including one key whose value is a String array
 * of pattern names.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class FillEffectPatternTabBundle_ja extends ListResourceBundle
{
      protected Object[][] getContents()
      {
            return contents;
      }


      /**
       * Six rows of eight names, 48 in all, read in row order; index 0 is 5% and index 8 is 10%.
       */
      String[] patternString =
      {
            "5%",	"50%",	"明るい逆方向斜線",	"明るい垂直線",	"水平逆方向斜線",	"ジグザグ",	"両方向斜線",	"狭い罫線",
            "10%",	"60%",	"明るいゾングバングヒャング斜線",	"明るい水平線",	"水平ゾングバングヒャング斜線",	"波",	"点線罫線",	"広い罫線",
            "20%",	"70%",	"暗い逆方向斜線",	"狭い垂直線",	"点線水平線",	"煙瓦斜線柄",	"点線ダイヤモンド",	"狭いチェックボード",
            "25%",	"75%",	"暗いゾングバングヒャング斜線",	"狭い水平線",	"点線垂直線",	"水平煙瓦柄",	"屋根板",	"広いチェックボード",
            "30%",	"80%",	"広い逆方向斜線",	"暗い垂直線",	"小さな折り紙切れ",	"平織り",	"格子垣根",	"市松模様",
            "40%",	"90%",	"広いゾングバングヒャング斜線",	"暗い水平線",	"折り紙切れ",	"格子柄",	"楕円柄",	"ダイヤモンド"
      };

    /**
     * Declared after patternString because field initializers run in textual order. Placed
     * earlier, that value would still be null, and the first lookup would throw
     * NullPointerException.
     */
    private Object[][] contents =
      {
            {"pattern",       "パターン:"},
            {"foreground",    "全景:"},
            {"background",    "背景:"},
            {"patternString", patternString}
      };

}
