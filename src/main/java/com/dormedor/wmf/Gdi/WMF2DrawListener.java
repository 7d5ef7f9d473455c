/*
 * Declares two void callbacks and one boolean query for an object that follows a drawing run.
 */
package com.dormedor.wmf.Gdi;

public interface WMF2DrawListener {
  public void hasDrawn();
  public void drawingFinished();
  public boolean isDrawingInterrupted();
}
