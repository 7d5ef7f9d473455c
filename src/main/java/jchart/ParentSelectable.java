package jchart;

/**
 * 自信が選択されても親も選択されることを示すインターフェイス
 */

public interface ParentSelectable{
}
