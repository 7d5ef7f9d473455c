/*
 * Hooks an application supplies so a spell check can work on its text. They deliver results, show
 * the dialog, serve error vectors paragraph by paragraph, and apply ignore, replace, replace-all
 * and learn to a given SpellCheckCommonErrorInfo.
 */
package com.dormedor.jspell;

import java.util.Vector;

public interface SpellCheckApplyInterface {
public void printResult(SpellCheckCommonErrorInfo spellCheckCommonErrorInfo);
public void showDialog(boolean argShowDialog);
public Vector notifyDialogShow(boolean startSpellCheck);
public boolean hasNextParagraphWithError();
public Vector getNextErrorVector();
public void ignore(SpellCheckCommonErrorInfo spellCheckCommonErrorInfo);
public void ignoreAll(SpellCheckCommonErrorInfo spellCheckCommonErrorInfo);
public Object replace(SpellCheckCommonErrorInfo spellCheckCommonErrorInfo);
public Object replaceAll(SpellCheckCommonErrorInfo spellCheckCommonErrorInfo);
public Object learn(SpellCheckCommonErrorInfo spellCheckCommonErrorInfo);
public void setBlockWord(int blockWordIndex);
}
