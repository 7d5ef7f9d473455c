package com.dormedor.jspell.app.jspell.gui;

/**
 * Handler of the spelling errors of one parser; the spell-check adapter keeps one per dictionary.
 */
public class JSpellErrorHandler
{
}
