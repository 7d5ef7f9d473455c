/*
 * Common contract for cached dialogs: call passes arguments on reuse, visible shows them.
 */
package jchart.ui.dialog;

public interface CDialog {
    public void call(Object[] args);

    public void visible();
}
