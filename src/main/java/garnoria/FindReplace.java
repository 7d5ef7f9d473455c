/*
 * Contract for find and replace: reSet supplies new search settings, after which doFind, doReplace
 * and doReplaceAll search and rewrite cells.
 */
package garnoria;

import garnoria.action.WrapValue;

public interface FindReplace {

    public void reSet(String key, String replaceKey, byte rc, byte locate, boolean[] bools, byte type);

    public boolean doFind();

    public boolean doReplace(WrapValue bwValue, boolean isActionEntry);

    public boolean doReplaceAll(WrapValue bwValue, boolean isActionEntry);

    public void findFirst();

    public void findSecond();
}
