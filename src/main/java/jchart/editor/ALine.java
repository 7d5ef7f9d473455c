package jchart.editor;

/**
 * One display line of an AParagraph. The chart editor's lines behave exactly like the
 * spreadsheet editor's.
 */
public class ALine extends com.dormedor.editor.Line
{
}
