/*
 * Works out enabled states and dialog modes for toolbar actions from the current selection of one
 * shared TObjects instance. setTObjects must be called first, because each query except
 * isPictureFileExist reads tObjects.tObjectList.selectedTObjects and throws NullPointerException
 * while the field is null. Each query scans the selection in index order, and many of them stop at
 * the first object that decides the answer.
 */
package com.dormedor.tobjects;

import com.dormedor.tobjects.twrapper.TObjectWrapper;

/**
 * Derives toolbar states from the currently selected TObjects.
 */
public class CommonToolBarSetting {
	public static final int FORMAT_AUTOSHAPE = 0;

	public static final int FORMAT_PICTURE = 1;

	public static final int FORMAT_TEXTBOX = 2;

	public static final int FORMAT_OBJECT = 3;

	/**
	 * Shared by every static query and replaced whole by setTObjects.
	 */
	private static TObjects tObjects;

	public static void setTObjects(TObjects value) {
		tObjects = value;
	}

	/**
	 * @return enabled states of group, ungroup and regroup, in that order
	 */
	public static boolean[] getGroupingMode() {
		// Bit flags: mode starts at 1 and each check adds its flag at most once, so no sum carries
		// into another bit; group plus ungroup gives 1+2+4=7.
		final int NOT_EXIST_MODE = 1;
		final int ENABLED_GROUP = 2;
		final int ENABLED_UNGROUP = 4;
		final int ENABLED_REGROUP = 8;
		boolean[] enabledValue = new boolean[3];
		int mode = NOT_EXIST_MODE;
		int size = tObjects.tObjectList.selectedTObjects.size();
		// An empty selection, or one containing a chart or table, returns three false values,
		// since a new boolean array defaults to false.
		if (size == 0 || isExistTChart() == true || isExistTTable() == true) {
			return enabledValue;
		}
		TObjectWrapper tObject = null;
		byte possibleRegroupSize = 0;
		for (int i = 0; i < size; i++) {
			tObject = tObjects.tObjectList.selectedTObjects
					.getTObject(i);
			// Counts selected objects whose isIncludeGroup is false and whose getGroup resolves to
			// a TGroup with more than one member.
			if (tObject.isIncludeGroup() != true && tObject.getGroup() != null
					&& tObjects.getTGroup(tObject.getGroup()) != null
					&& tObjects.getTGroup(tObject.getGroup()).tObjectList
							.size() > 1) {
				possibleRegroupSize++;
			}
		}
		// Regroup is offered only when exactly one such object is found; two or more leave it
		// disabled.
		if (possibleRegroupSize == 1) {
			mode += ENABLED_REGROUP;
		}
		byte notIncludeGroupSize = 0;
		for (int i = 0; i < size; i++) {
			tObject = tObjects.tObjectList.selectedTObjects
					.getTObject(i);
			if (tObject.isIncludeGroup() != true) {
				notIncludeGroupSize++;
			}
			// Group needs at least two selected objects with isIncludeGroup false, and the loop
			// stops once the second is seen.
			if (notIncludeGroupSize > 1) {
				mode += ENABLED_GROUP;
				break;
			}
		}
		for (int i = 0; i < size; i++) {
			tObject = tObjects.tObjectList.selectedTObjects
					.getTObject(i);
			// Ungroup needs at least one selected TGroup whose isIncludeGroup is false.
			if (TObjects.isTGroup(tObject) == true
					&& tObject.isIncludeGroup() != true) {
				mode += ENABLED_UNGROUP;
				break;
			}
		}
		// Each flag is tested with its mask; result indices 0, 1 and 2 stand for group, ungroup
		// and regroup.
		if ((mode & ENABLED_GROUP) == ENABLED_GROUP) {
			enabledValue[0] = true;
		} else {
			enabledValue[0] = false;
		}
		if ((mode & ENABLED_UNGROUP) == ENABLED_UNGROUP) {
			enabledValue[1] = true;
		} else {
			enabledValue[1] = false;
		}
		if ((mode & ENABLED_REGROUP) == ENABLED_REGROUP) {
			enabledValue[2] = true;
		} else {
			enabledValue[2] = false;
		}
		return enabledValue;
	}

	public static boolean getEditTextMode() {
		// True only for a single selection whose object reports isAddText; any other count returns
		// false.
		if (tObjects.tObjectList.selectedTObjects.size() == 1) {
			TObjectWrapper tObject = tObjects.tObjectList.selectedTObjects
					.getTObject(0);
			if (tObject.isAddText() == true) {
				return true;
			}
		}
		return false;
	}

	public static boolean isAvailableAddText() {
		// Delegates to TObjects for a single selection; zero or several objects give false.
		if (tObjects.tObjectList.selectedTObjects.size() == 1) {
			TObjectWrapper tObject = tObjects.tObjectList.selectedTObjects
					.getTObject(0);
			return tObjects.isAvailableAddText(tObject);
		} else {
			return false;
		}
	}

	/**
	 * Returns -1 for an empty selection, otherwise one of the FORMAT constants chosen from the
	 * combined type of all selected objects.
	 */
	public static int getFormatShapeDialogMode() {
		int tObjectType = -1;
		TObjectWrapper tObject = null;
		if (tObjects.tObjectList.selectedTObjects.size() == 0) {
			return -1;
		}
		tObject = tObjects.tObjectList.selectedTObjects
				.getTObject(0);
		tObjectType = tObject.getTObjectType();
		if (tObjects.tObjectList.selectedTObjects.size() > 1) {
			for (int i = 1; i < tObjects.tObjectList.selectedTObjects.size(); i++) {
				tObject = tObjects.tObjectList.selectedTObjects
						.getTObject(i);
				// Types 1000 to 1619 count as one family, so 1005 with 1300 keeps 1005 and gives
				// FORMAT_AUTOSHAPE, while 1005 with a TPICTURE sets -1 and gives FORMAT_OBJECT. A
				// first TPICTURE accepts TPICTURE or TWMF members; any other first type needs
				// exact equality.
				if (tObjectType >= 1000 && tObjectType <= 1619) {
					if (tObject.getTObjectType() < 1000
							|| tObject.getTObjectType() > 1619) {
						tObjectType = -1;
					}
				} else if (tObjectType == TObjectStaticValues.TPICTURE) {
					if (tObject.getTObjectType() != TObjectStaticValues.TPICTURE
							&& tObject.getTObjectType() != TObjectStaticValues.TWMF) {
						tObjectType = -1;
					}
				} else if (tObjectType != tObject.getTObjectType()) {
					tObjectType = -1;
				}
			}
		}
		int mode;
		// A -1 from a mixed selection matches no branch and ends as FORMAT_OBJECT.
		if (tObjectType >= 1000 && tObjectType <= 1619) {
			mode = FORMAT_AUTOSHAPE;
		} else if (tObjectType == TObjectStaticValues.TPICTURE || tObjectType == TObjectStaticValues.TWMF) {
			mode = FORMAT_PICTURE;
		} else if (tObjectType == TObjectStaticValues.TTEXTBOX) {
			mode = FORMAT_TEXTBOX;
		} else {
			mode = FORMAT_OBJECT;
		}
		return mode;
	}

	public static boolean isExistTChart() {
		for (int i = 0; i < tObjects.tObjectList.selectedTObjects.size(); i++) {
			TObjectWrapper tObject = tObjects.tObjectList.selectedTObjects
					.getTObject(i);
			if (TObjects.isTChart(tObject) == true) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True only when no selected object is a TGroup and at least one is a TPicture; any group in
	 * the selection makes it false.
	 */
	public static boolean isExistTPicture() {
		byte groupSize = 0;
		for (int i = 0; i < tObjects.tObjectList.selectedTObjects.size(); i++) {
			TObjectWrapper tObject = tObjects.tObjectList.selectedTObjects
					.getTObject(i);
			if (TObjects.isTGroup(tObject) == true) {
				groupSize++;
			}
		}
		if (groupSize == 0) {
			for (int i = 0; i < tObjects.tObjectList.selectedTObjects.size(); i++) {
				TObjectWrapper tObject = tObjects.tObjectList.selectedTObjects
						.getTObject(i);
				if (TObjects.isTPicture(tObject) == true) {
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * True when every selected type lies in 1000 to 1002; an empty selection also gives true,
	 * because the loop never runs.
	 */
	public static boolean isLineType() {
		boolean isLineType = true;
		for (int i = 0; i < tObjects.tObjectList.selectedTObjects.size(); i++) {
			int shapeType = (tObjects.tObjectList.selectedTObjects
					.getTObject(i)).getTObjectType();
			if (shapeType < 1000 || shapeType > 1002) {
				isLineType = false;
				break;
			}
		}
		return isLineType;
	}

	public static boolean isAddText() {
		// Returns false at the first object that does not report isAddText; an empty selection
		// returns true.
		for (int i = 0; i < tObjects.tObjectList.selectedTObjects.size(); i++) {
			if ((tObjects.tObjectList.selectedTObjects
					.getTObject(i)).isAddText() != true) {
				return false;
			}
		}
		return true;
	}

	public static boolean isPictureFileExist() {
		return false;
	}

	public static boolean isExistTTable() {
		// Stops at the first TTable found.
		for (int i = 0; i < tObjects.tObjectList.selectedTObjects.size(); i++) {
			TObjectWrapper tObject = tObjects.tObjectList.selectedTObjects
					.getTObject(i);
			if (TObjects.isTTable(tObject) == true) {
				return true;
			}
		}
		return false;
	}
}
