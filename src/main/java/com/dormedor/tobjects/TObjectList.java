/*
 * Holds every drawn object as a Vector of TObjectWrapper in list order, together with the current
 * selection, a pressed object with a second backup field, and a counter for insertions. The extent
 * methods scan all elements to report the overall smallest and largest coordinates.
 * increaseInsertCounter and initInsertCounter keep a running number that restarts from zero.
 */
package com.dormedor.tobjects;

import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.util.Collection;
import java.util.Vector;

/**
 * <p>Title: TObjectList</p>
 *
 * <p>Description: 그리기판에 그려진 모든 tObject들을 모아놓고 관리한다. </p>
 */
public class TObjectList extends Vector {
  private int insertCounter = 0;
  public SelectedTObjects selectedTObjects = new SelectedTObjects();
  public TObjectWrapper pressedTObject;
  public TObjectWrapper backupPressedTObject;

  public TObjectList() {
  }

  public TObjectList(Collection col) {
    super(col);
  }

  /**
   * An index out of range returns null instead of throwing, unlike firstTObject and lastTObject,
   * which throw NoSuchElementException on an empty list.
   */
  public TObjectWrapper getTObject(int index) {
    if (index < 0 || index >= this.size())
      return null;
    else
      return (TObjectWrapper) elementAt(index);
  }

  public TObjectWrapper firstTObject() {
    return (TObjectWrapper) firstElement();
  }

  public TObjectWrapper lastTObject() {
    return (TObjectWrapper) lastElement();
  }

  public void removeAll() {
    removeAllElements();
  }

  public void insertTObject(TObjectWrapper object, int index) {
    insertElementAt(object, index);
  }

  public void addTObject(TObjectWrapper object) {
    add(object);
  }

  public SelectedTObjects getSelectedTObjects() {
    return selectedTObjects;
  }

  public TObjectWrapper getPressedTObject() {
    return pressedTObject;
  }

  /**
   * Adds each element to the selection in list order; whether repeated calls add duplicates
   * depends on SelectedTObjects.
   */
  public void selectAll() {
    for (int i = 0; i < this.size(); i++) {
      selectedTObjects.add((TObjectWrapper) elementAt(i));
    }
  }

  public void setPressedTObject(TObjectWrapper tObject) {
    pressedTObject = tObject;
  }

  public int getIndex(TObjectWrapper tObject) {
    return indexOf(tObject);
  }

  public int getMaxX() {
    TObjectWrapper tObject;
    // Starting from 0 means an empty list, or one where every maximum is negative, reports 0.
    int maxX = 0;
    for (int i = 0; i < this.size(); i++) {
      tObject = getTObject(i);
      maxX = Math.max(tObject.getMaxX(), maxX);
    }
    return maxX;
  }

  public int getMinX() {
    TObjectWrapper tObject;
    // An empty list returns 0. Otherwise each object contributes the lower of its start and end
    // coordinate, so an object whose end lies left of its start still counts by its leftmost side.
    int minX = isEmpty() ? 0 : Integer.MAX_VALUE;
    for (int i = 0; i < this.size(); i++) {
      tObject = getTObject(i);
      minX = Math.min(Math.min(tObject.getX(), tObject.getEndX()), minX);
    }
    return minX;
  }

  public int getMaxY() {
    TObjectWrapper tObject;
    int maxY = 0;
    for (int i = 0; i < this.size(); i++) {
      tObject = getTObject(i);
      maxY = Math.max(tObject.getMaxY(), maxY);
    }
    return maxY;
  }

  public int getMinY() {
    TObjectWrapper tObject;
    int minY = isEmpty() ? 0 : Integer.MAX_VALUE;
    for (int i = 0; i < this.size(); i++) {
      tObject = getTObject(i);
      minY = Math.min(Math.min(tObject.getY(), tObject.getEndY()), minY);
    }
    return minY;
  }

  /**
   * Pre-increment: the first call after initInsertCounter returns 1.
   */
  public int increaseInsertCounter() {
    return ++insertCounter;
  }

  public void initInsertCounter() {
    insertCounter = 0;
  }
}
