/*
 * Builds a picture-editing toolbar and turns clicks on its buttons into named command strings for
 * its own registered listeners. Each press goes through actionPerformed to doAction, which picks a
 * command and calls makeAction; makeAction stores the command in actionCommand and notifyListeners
 * sends it as a new ActionEvent. The crop and transparent-colour toggles are kept mutually
 * exclusive, and their state is written to a shared ToolBarPictureProperties object. The TUI
 * status methods compare incoming properties with the stored ones and update only the buttons
 * whose enable or selected flags differ, plus the image-control index.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.ToolBar;
import com.dormedor.component.ToolBarButton;
import com.dormedor.component.ToolBarToggleButton;
import com.dormedor.event.TUIStatusChangeEvent;
import com.dormedor.event.TUIStatusChangeListener;
import com.dormedor.toolbar.properties.TUIProperties;
import com.dormedor.toolbar.properties.ToolBarPictureProperties;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 *	图片常用工具条
 */

public class ToolBarPicture extends ToolBar implements ActionListener, TUIStatusChangeListener {
	/**
	 * Command strings that listeners receive through ActionEvent.getActionCommand(); each one
	 * names the button or toggle state that produced it.
	 */
	public static final String INSERT_PICTURE			= "INSERT_PICTURE";
	public static final String IMAGE_CONTROL			= "IMAGE_CONTROL";

	public static final String AUTOMATIC				= "AUTOMATIC";
	public static final String GRAYSCALE				= "GRAYSCALE";
	public static final String BLACK_AND_WHITE			= "BLACK_AND_WHITE";
	public static final String WATERMARK				= "WATERMARK";

	public static final String MORE_BRIGHTNESS			= "MORE_BRIGHTNESS";
	public static final String LESS_BRIGHTNESS			= "LESS_BRIGHTNESS";
	public static final String CROP_ON					= "CROP_ON";
	public static final String CROP_OFF					= "CROP_OFF";
	public static final String SET_TRANSPARENT_COLOR_ON	= "SET_TRANSPARENT_COLOR_ON";
	public static final String SET_TRANSPARENT_COLOR_OFF= "SET_TRANSPARENT_COLOR_OFF";
	public static final String RESET_PICTURE			= "RESET_PICTURE";
	public static final String TOOLBAR_HIDDEN          	= "TOOLBAR_HIDDEN";

	/**
	 * Enable and selected flags for these buttons live at fixed indices of the properties arrays:
	 * 0 insert, 1 image control, 2 more brightness, 3 less brightness, 4 crop, 5 transparent, 6
	 * reset.
	 */
	public ImageControlPopupButton			imageControlPopupButton;
	public ToolBarButton					insertPictureBtn;
	public ToolBarButton					moreBrightnessBtn;
	public ToolBarButton					lessBrightnessBtn;
	public ToolBarToggleButton				cropBtn;
	public ToolBarToggleButton				transparentBtn;
	public ToolBarButton           			resetPictureBtn;
	public Vector                  			listeners = new Vector();
	/**
	 * Holds the last command; makeAction sets it before notifyListeners reads it to build the
	 * event.
	 */
	public String                  			actionCommand;
	ToolBarPictureProperties properties;

	/**
	 * If properties is null, init fails with an exception that is printed and swallowed, so the
	 * tooltips and listeners set up after that point are never attached.
	 */
	public ToolBarPicture(ToolBarPictureProperties properties) {
		this.properties = properties;
		try {
			init();
		} catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	public void initConfig() {
	}

	public void init() {
		insertPictureBtn = new ToolBarButton(TUtil.getImageIcon((short) 3202));
		add(insertPictureBtn);

		imageControlPopupButton = new ImageControlPopupButton();
		Dimension dim = new Dimension(22, 22);
		imageControlPopupButton.setPreferredSize(dim);
		add(imageControlPopupButton);

		moreBrightnessBtn = new ToolBarButton(TUtil.getImageIcon((short) 3204));
		add(moreBrightnessBtn);

		lessBrightnessBtn = new ToolBarButton(TUtil.getImageIcon((short) 3203));
		add(lessBrightnessBtn);

		addSeparator();

		cropBtn = new ToolBarToggleButton(TUtil.getImageIcon((short) 3206));
		add(cropBtn);

		transparentBtn = new ToolBarToggleButton(TUtil.getImageIcon((short) 3200));
		add(transparentBtn);

		addSeparator();

		resetPictureBtn = new ToolBarButton(TUtil.getImageIcon((short) 3205));
		add(resetPictureBtn);

		resetPictureBtn.updateUI();

		// These calls come after all buttons exist because they dereference every button field;
		// listeners are attached last.
		initStatusComponentByProperties();
		changeMenuText();
		addListeners();
	}

	public void changeMenuText() {
		// Tooltip keys match the button field names; a missing key makes getString throw
		// MissingResourceException and stops the remaining tooltips from being set.
		ResourceBundle resBundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/toolbar/bundle/BottomToolBarsToolTipBundle", MainResource.getLocale());
		insertPictureBtn.setToolTipText(resBundle.getString("insertPictureBtn"));
		imageControlPopupButton.setToolTipText(resBundle.getString("imageControlPopupButton"));
		moreBrightnessBtn.setToolTipText(resBundle.getString("moreBrightnessBtn"));
		lessBrightnessBtn.setToolTipText(resBundle.getString("lessBrightnessBtn"));
		cropBtn.setToolTipText(resBundle.getString("cropBtn"));
		transparentBtn.setToolTipText(resBundle.getString("transparentBtn"));
		resetPictureBtn.setToolTipText(resBundle.getString("resetPictureBtn"));
	}

	public void addListeners() {
		insertPictureBtn.addActionListener(this);
		imageControlPopupButton.addActionListener(this);
		moreBrightnessBtn.addActionListener(this);
		lessBrightnessBtn.addActionListener(this);
		cropBtn.addActionListener(this);
		transparentBtn.addActionListener(this);
		resetPictureBtn.addActionListener(this);
	}

	/**
	 * Tells listeners the toolbar was hidden, using the same path as a button press.
	 */
	public void doHide() {
		makeAction(TOOLBAR_HIDDEN);
	}

	public void updateUI() {
		super.updateBorder();
		super.updateUI();
	}

	/**
	 * The insert button is enabled in every case, while the other six follow isEnable.
	 */
	public void setEnableToolBar(boolean isEnable) {
		insertPictureBtn.setEnabled(true);
		imageControlPopupButton.setEnabled(isEnable);
		moreBrightnessBtn.setEnabled(isEnable);
		lessBrightnessBtn.setEnabled(isEnable);
		cropBtn.setEnabled(isEnable);
		transparentBtn.setEnabled(isEnable);
		resetPictureBtn.setEnabled(isEnable);
	}

	public void actionPerformed(ActionEvent actionevent) {
		doAction(actionevent);
	}

	public void doAction(ActionEvent actionevent) {
		Object obj = actionevent.getSource();
		// Insert is ignored while isInsertUsed is false, so no INSERT_PICTURE is sent.
		if(obj == insertPictureBtn) {
			if (!isInsertUsed) {
				return;
			}
			makeAction(INSERT_PICTURE);
		} else if(obj == imageControlPopupButton) {
			makeAction(IMAGE_CONTROL);
		} else if(obj == moreBrightnessBtn) {
			makeAction(MORE_BRIGHTNESS);
		} else if(obj == lessBrightnessBtn) {
			makeAction(LESS_BRIGHTNESS);
		} else if(obj == cropBtn) {
			// Turning crop on first releases transparent mode; for example, with transparent
			// selected a crop press sends SET_TRANSPARENT_COLOR_OFF, clears index 5, sets index 4,
			// and then sends CROP_ON.
			if(cropBtn.isSelected()) {
				if(transparentBtn.isSelected()) {
					transparentBtn.setSelected(false);
					makeAction(SET_TRANSPARENT_COLOR_OFF);
					properties.setSelectedValue(5, false);
				}
				properties.setSelectedValue(4, true);
				makeAction(CROP_ON);
			} else {
				makeAction(CROP_OFF);
				properties.setSelectedValue(4, false);
			}
		} else if(obj == transparentBtn) {
			// Mirror of the crop branch: an active crop is switched off with CROP_OFF and index 4
			// cleared before SET_TRANSPARENT_COLOR_ON is sent.
			if(transparentBtn.isSelected()) {
				if(cropBtn.isSelected()) {
					cropBtn.setSelected(false);
					makeAction(CROP_OFF);
					properties.setSelectedValue(4, false);
				}
				properties.setSelectedValue(5, true);
				makeAction(SET_TRANSPARENT_COLOR_ON);
			} else {
				makeAction(SET_TRANSPARENT_COLOR_OFF);
				properties.setSelectedValue(5, false);
			}
		} else if(obj == resetPictureBtn) {
			makeAction(RESET_PICTURE);
		} else {
			// Sources that are not one of these buttons go to the superclass handler.
			super.actionPerformed(actionevent);
		}
	}

	protected void makeAction(String actionCommand) {
		this.actionCommand = actionCommand;
		notifyListeners();
	}

	public void addActionListener(ActionListener actionlistener) {
		// Adding the same listener twice has no effect, so it is notified only once per command.
		if(!listeners.contains(actionlistener))
			listeners.addElement(actionlistener);
	}

	public void removeActionListener(ActionListener actionlistener) {
		listeners.removeElement(actionlistener);
	}

	public void notifyListeners() {
		// Iterating over a copy lets a listener add or remove listeners during dispatch without
		// disturbing this loop.
		Vector vector = (Vector)listeners.clone();
		// 1001 equals ActionEvent.ACTION_PERFORMED, and the source is the toolbar itself, not the
		// pressed button.
		ActionEvent actionevent = new ActionEvent(this, 1001, actionCommand);
		for(Enumeration enumeration = vector.elements(); enumeration.hasMoreElements();) {
			ActionListener actionlistener = (ActionListener)enumeration.nextElement();
			actionlistener.actionPerformed(actionevent);
		}
	}

	/**
	 * Only clears the toggle; setSelected does not fire an ActionEvent, so no command is sent and
	 * index 5 in properties is left unchanged.
	 */
	public void releaseTransParent() {
		transparentBtn.setSelected(false);
	}

	public void releaseCrop() {
		cropBtn.setSelected(false);
	}

	//begin TUI框架使用
	public void statusChangedGained(TUIStatusChangeEvent e) {
		// The event source must be a TUIProperties; any other source causes a ClassCastException.
		TUIProperties tUIProperties = (TUIProperties) e.getSource();
		ToolBarPictureProperties changedProperties = tUIProperties.getToolBarPictureProperties();
		setEnableBtn(changedProperties);
		setSelectedBtn(changedProperties);
	}

	/**
	 * XOR detects entries whose flag changed; only those are copied into this toolbar's array and
	 * applied to the matching button. The incoming array must not be longer than the stored one,
	 * or indexing thisValues fails.
	 */
	public void setEnableBtn(ToolBarPictureProperties changedProperties) {
		boolean []enableValues = changedProperties.getEnableValue();
		boolean []thisValues = properties.getEnableValue();
		for (int i = 0; i < enableValues.length; i++) {
			if (thisValues[i] ^ enableValues[i]) {
				thisValues[i] = enableValues[i];
				switch (i) {
				case 0:
					insertPictureBtn.setEnabled(thisValues[i]);
					break;
				case 1:
					imageControlPopupButton.setEnabled(thisValues[i]);
					break;
				case 2:
					moreBrightnessBtn.setEnabled(thisValues[i]);
					break;
				case 3:
					lessBrightnessBtn.setEnabled(thisValues[i]);
					break;
				case 4:
					cropBtn.setEnabled(thisValues[i]);
					break;
				case 5:
					transparentBtn.setEnabled(thisValues[i]);
					break;
				case 6:
					resetPictureBtn.setEnabled(thisValues[i]);
					break;
				default:
					;
				}
			}
		}
	}

	/**
	 * Every changed flag is copied, but only indices 4 and 5 have toggles to update. The
	 * image-control index is pushed to the popup and stored only when it differs.
	 */
	public void setSelectedBtn(ToolBarPictureProperties changedProperties) {
		boolean []selectedValues = changedProperties.getSelectedValue();
		boolean []thisValues = properties.getSelectedValue();
		for (int i = 0; i < selectedValues.length; i++) {
			if (thisValues[i] ^ selectedValues[i]) {
				thisValues[i] = selectedValues[i];
				switch (i) {
				case 4:
					cropBtn.setSelected(thisValues[i]);
					break;
				case 5:
					transparentBtn.setSelected(thisValues[i]);
					break;
				default:
					;
				}
			}
		}
		byte thisImageControlIndex = properties.getImageControlIndex();
		if (thisImageControlIndex != changedProperties.getImageControlIndex()) {
			thisImageControlIndex = changedProperties.getImageControlIndex();
			imageControlPopupButton.setImageControlIndex(thisImageControlIndex);
			properties.setImageControlIndex(thisImageControlIndex);
		}
	}

	/**
	 * Applies the stored state once at build time, touching only disabled entries and selected
	 * entries, so every other button keeps the state it was created with.
	 */
	public void initStatusComponentByProperties() {
		boolean []enableValues = properties.getEnableValue();
		for (int i = 0; i < enableValues.length; i++) {
			if (!enableValues[i]) {
				switch (i) {
				case 0:
					insertPictureBtn.setEnabled(enableValues[i]);
					break;
				case 1:
					imageControlPopupButton.setEnabled(enableValues[i]);
					break;
				case 2:
					moreBrightnessBtn.setEnabled(enableValues[i]);
					break;
				case 3:
					lessBrightnessBtn.setEnabled(enableValues[i]);
					break;
				case 4:
					cropBtn.setEnabled(enableValues[i]);
					break;
				case 5:
					transparentBtn.setEnabled(enableValues[i]);
					break;
				case 6:
					resetPictureBtn.setEnabled(enableValues[i]);
					break;
				default:
					;
				}
			}
		}
		boolean []selectedValues = properties.getSelectedValue();
		for (int i = 0; i < selectedValues.length; i++) {
			if (selectedValues[i]) {
				switch (i) {
				case 4:
					cropBtn.setSelected(selectedValues[i]);
					break;
				case 5:
					transparentBtn.setSelected(selectedValues[i]);
					break;
				default:
					;
				}
			}
		}
		// The popup always receives the stored index, whether or not it changed.
		imageControlPopupButton.setImageControlIndex(properties.getImageControlIndex());
	}
	//end TUI框架使用

	private boolean isInsertUsed = true;
	/**
	 * Controls whether insert presses are forwarded; isPanelUsed returns this same flag.
	 */
	public void setIsInsertUsed(boolean isUsed) {
		isInsertUsed = isUsed;
	}
	public boolean isPanelUsed() {
		return isInsertUsed;
	}
}
