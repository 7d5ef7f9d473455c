package jchart;

/**
 * 多数存在する子要素をマークするためのインターフェイス
 */

public interface MultipleChild{
}
