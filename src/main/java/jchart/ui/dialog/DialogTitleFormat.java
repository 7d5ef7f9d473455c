package jchart.ui.dialog;

import java.awt.Frame;

import jchart.ui.ChartResource;

/**
 * The chart title format dialog as ChartDialogs2.showDialogTitleFormat opens it by name with the
 * frame only.
 */
public class DialogTitleFormat extends DialogTitleFormat1 {

  public DialogTitleFormat(Frame owner) {
    super(owner, ChartResource.getLocale(), true);
  }
}
