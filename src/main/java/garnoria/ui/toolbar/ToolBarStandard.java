/*
 * Builds the standard spreadsheet toolbar and turns each component's action event into a static
 * processor call. The toolbar covers file, print, clipboard, undo/redo, sort, chart, drawing
 * toggle, zoom combo and help. Construction creates the components, lays them out, registers this
 * object as their listener, applies the disabled flags and zoom from `properties`, then sets
 * localized tooltips. Status-change events bring a new properties object, and only the entries
 * that differ from the toolbar's own copy are applied and copied back. The deploy button is built
 * and wired in every case but placed only by setUEngineUI, and a separate flag switches saving to
 * the alternate save call.
 */
package garnoria.ui.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.ToolBar;
import com.dormedor.component.ToolBarButton;
import com.dormedor.component.ToolBarToggleButton;
import com.dormedor.event.TUIStatusChangeEvent;
import com.dormedor.event.TUIStatusChangeListener;
import com.dormedor.util.Zoom;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;

import garnoria.GarnoRia;
import garnoria.GarnoRiaOption;
import garnoria.process.DataProcessor;
import garnoria.process.EditProcessor;
import garnoria.process.FileProcessor;
import garnoria.process.InsertProcessor;
import garnoria.process.ViewProcessor;
import garnoria.ui.properties.GarnoRiaUIProperties;
import garnoria.ui.properties.ToolBarStandardProperties;
import images.ImageStaticValues;

import org.openjoffice.util.ResourceBundle;

public class ToolBarStandard extends ToolBar implements ActionListener, TUIStatusChangeListener {
	private ToolBarButton btnNew;
	private ToolBarButton openButton;
	private ToolBarButton btnSave;
	private ToolBarButton btnPrint;
	private ToolBarButton btnPrintPreview;
	/**
	 * Not created in jbInit; setEnableBtn and initStatusComponentByProperties check it for null
	 * before use.
	 */
	private ToolBarButton btnSpell;
	private ToolBarButton btnCut;
	private ToolBarButton btnCopy;
	private ToolBarButton btnPaste;
	private ToolBarButton btnFormatPainter;
	private ToolBarButton btnUndo;
	private ToolBarButton btnRedo;
	private ToolBarButton btnAutoSum;
	private ToolBarButton btnPasteFunction;
	private ToolBarButton btnSortAscending;
	private ToolBarButton btnSortDescending;
	private ToolBarButton btnChart;
	private ToolBarToggleButton btnDrawToggle;
	private JComboBox comboZoomRate;
	private ToolBarButton btnHelp;
	private ToolBarButton btnUEngineDeploy;
	
	/**
	 * Set by setWhileInstanceExecSaveEvent and not cleared here; while true, the save button calls
	 * uEngineSave instead of fileSave.
	 */
	boolean isWhileUEngineInstanceExec = false;
	
	/**
	 * Container index that addDeployUI passes to add when inserting the deploy button.
	 */
	final static int UENGINE_DEPLOY_COMP_POSITION = 1;

	/**
	 * Five Zoom entries plus the localized "zoomAll" text. Index 1 (1.00f) is the initial
	 * selection. setZoomRate matches only the Zoom entries, and the text entry reaches
	 * ViewProcessor as a String.
	 */
	Object[] zoomList = { new Zoom(2.00f), new Zoom(1.00f), new Zoom(0.75f), new Zoom(0.50f), new Zoom(0.25f), new String(ResourceBundle.getBundle("garnoria.bundle.ToolBarBundle", MainResource.getLocale()).getString("zoomAll")) };

	GarnoRia garnoRia;
	/**
	 * This toolbar's own copy of its state, a clone when built by TopToolBars. setEnableBtn and
	 * setSelectedBtn overwrite it with each applied change, so it records what the components
	 * currently show.
	 */
	public ToolBarStandardProperties properties;

	public ToolBarStandard(GarnoRia mainFrame, ToolBarStandardProperties properties) {
		garnoRia = mainFrame;
		this.properties = properties;
		// Any exception while building components is printed, and construction still goes on to
		// set tooltips.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		changeMenuText();
	}

	/**
	 * Order matters: components must exist before setUp and addListeners. Undo and redo start
	 * disabled. Listeners are added before initStatusComponentByProperties, so its zoom selection
	 * reaches actionPerformed, while the earlier setSelectedIndex(1) reaches no listener of this
	 * class.
	 */
	private void jbInit() {
		btnNew = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.inew));
		openButton = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.open));
		btnSave = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.save));
		btnUEngineDeploy = new ToolBarButton(new ImageIcon(this.getClass().getResource("/images/deploy.gif")));
		btnPrint = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.print));
		btnPrintPreview = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.printpreview));
		btnCut = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.cut));
		btnCopy = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.copy));
		btnPaste = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.paste));
		btnUndo = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.undo));
		btnRedo = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.redo));
		btnAutoSum = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.autosum));
		btnPasteFunction = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.pastefunction));
		btnSortAscending = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.sortascending));
		btnSortDescending = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.sortdescending));
		btnChart = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.chart));
		btnDrawToggle = new ToolBarToggleButton(TUtil.getImageIcon(ImageStaticValues.drawing));
		btnHelp = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.officeassistant));
		// The toggle starts in the same state as the option that shows the drawing toolbar.
		btnDrawToggle.setSelected(GarnoRiaOption.getShowDrawingToolBar());

		comboZoomRate = new JComboBox(zoomList);
		comboZoomRate.setPreferredSize(new Dimension(110, 20));
		comboZoomRate.setSelectedIndex(1);
		// Editable, so typed text arrives as a String and takes the string branch in
		// actionPerformed.
		comboZoomRate.setEditable(true);

		setUp();
		addListeners();
		btnUndo.setEnabled(false);
		btnRedo.setEnabled(false);
		initStatusComponentByProperties();
	}

	/**
	 * set toolbar layout: add components.
	 */
	public void setUp() {
		// The deploy button is left out here; addDeployUI inserts it later by index.
		add(btnNew);
		add(openButton);
		add(btnSave);
		addSeparator();

		add(btnPrint);
		add(btnPrintPreview);
		addSeparator();

		add(btnCut);
		add(btnCopy);
		add(btnPaste);
		addSeparator();

		add(btnUndo);
		add(btnRedo);
		addSeparator();

		add(btnAutoSum);
		add(btnPasteFunction);
		add(btnSortAscending);
		add(btnSortDescending);
		addSeparator();

		add(btnChart);
		add(btnDrawToggle);
		add(comboZoomRate);
		add(btnHelp);
	}

	/**
	 * handles the actions of this toolbar's components.
	 * print preview and help return without moving the focus back to the work area.
	 */
	public void actionPerformed(ActionEvent e) {
		// With no GarnoRia instance every event is ignored, focus included.
		if (GarnoRia.getGarnoRia() == null) {
			return;
		}
		// Sources are matched by identity against the fields, so only components created in jbInit
		// are recognised.
		Object obj = e.getSource();
		if (obj == btnNew) {
			FileProcessor.fileNew();
		} else if (obj == openButton) {
			FileProcessor.fileOpen();
		} else if (obj == btnSave) {
			// The same button saves through uEngineSave once the instance-execution flag is set.
			if (!isWhileUEngineInstanceExec) {
				FileProcessor.fileSave();
			} else {
				FileProcessor.uEngineSave();
			}
		} else if (obj == btnUEngineDeploy) {
			FileProcessor.uEngineDeploy();
		} else if (obj == btnPrint) {
			FileProcessor.print(false);
		} else if (obj == btnPrintPreview) {
			FileProcessor.printPreview();
			return;
		} else if (obj == btnSortAscending) {
			DataProcessor.toolBarSort(true);
		} else if (obj == btnSortDescending) {
			DataProcessor.toolBarSort(false);
		} else if (obj == btnChart) {
			InsertProcessor.insertChart();
		} else if (obj == btnDrawToggle) {
			ViewProcessor.showToolbarDrawing(btnDrawToggle.isSelected());
		} else if (obj == btnAutoSum) {
			// Each of the clipboard, undo and redo branches below calls afterEditor once the edit
			// is done.
			EditProcessor.setAutoSum(true);
		} else if (obj == btnPasteFunction) {
			InsertProcessor.insertFunction();
		} else if (obj == btnCut) {
			EditProcessor.editCut();
			EditProcessor.afterEditor();
		} else if (obj == btnCopy) {
			EditProcessor.editCopy();
			EditProcessor.afterEditor();
		} else if (obj == btnPaste) {
			EditProcessor.paste();
			EditProcessor.afterEditor();
		} else if (obj == btnUndo) {
			// On a protected sheet, undo and redo are dropped, and focus is not returned to the
			// work area either.
			if (GarnoRia.getCurrentSheet().isProtected()) {
				return;
			}
			EditProcessor.editUndo();
			EditProcessor.afterEditor();
		} else if (obj == btnRedo) {
			if (GarnoRia.getCurrentSheet().isProtected()) {
				return;
			}
			EditProcessor.editRedo();
			EditProcessor.afterEditor();
		} else if (obj == btnHelp) {
			FileProcessor.showHelp();
			return;
		} else {
			// A Zoom entry is forwarded as its float value. The "zoomAll" text or anything typed
			// into the editor goes to the String overload instead.
			if (obj == comboZoomRate) {
				Object selectedObj = comboZoomRate.getSelectedItem();
				if (selectedObj instanceof Zoom) {
					float zoomRate = ((Zoom) comboZoomRate.getSelectedItem()).getValue();
					ViewProcessor.setZoomRate(zoomRate);
				} else {
					String zoomRateString = comboZoomRate.getSelectedItem().toString();
					ViewProcessor.setZoomRate(zoomRateString);
				}
			} else {
				// Sources not handled here fall through to the ToolBar superclass handler.
				super.actionPerformed(e);
			}
		}

		// Every branch that does not return early hands keyboard focus back to the sheet's work
		// area after the click.
		garnoRia.workView.view.sheetPanel.workArea.requestFocus();
	}

	public void addListeners() {
		btnNew.addActionListener(this);
		openButton.addActionListener(this);
		btnSave.addActionListener(this);
		btnUEngineDeploy.addActionListener(this);
		btnPrint.addActionListener(this);
		btnPrintPreview.addActionListener(this);
		btnCut.addActionListener(this);
		btnCopy.addActionListener(this);
		btnPaste.addActionListener(this);
		btnUndo.addActionListener(this);
		btnRedo.addActionListener(this);
		btnAutoSum.addActionListener(this);
		btnPasteFunction.addActionListener(this);
		btnSortAscending.addActionListener(this);
		btnSortDescending.addActionListener(this);
		btnChart.addActionListener(this);
		btnDrawToggle.addActionListener(this);
		comboZoomRate.addActionListener(this);
		btnHelp.addActionListener(this);
	}

	/**
	 * Reads row 0 of the bundle's "toolTips" array, with columns matching the enable indices in
	 * setEnableBtn. Columns 5 and 9 (spell, format painter) are skipped because those buttons are
	 * not built. The deploy tooltip is fixed text rather than a bundle entry.
	 * TopToolBars.changeMenuText calls this again when the locale changes.
	 */
	public void changeMenuText() {
		java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria.bundle.ToolBarBundle", MainResource.getLocale());
		String[][] toolTips = (String[][]) bundle.getObject("toolTips");
		btnNew.setToolTipText(toolTips[0][0]);
		openButton.setToolTipText(toolTips[0][1]);
		btnSave.setToolTipText(toolTips[0][2]);
		btnUEngineDeploy.setToolTipText("deploy");
		btnPrint.setToolTipText(toolTips[0][3]);
		btnPrintPreview.setToolTipText(toolTips[0][4]);
		btnCut.setToolTipText(toolTips[0][6]);
		btnCopy.setToolTipText(toolTips[0][7]);
		btnPaste.setToolTipText(toolTips[0][8]);
		btnUndo.setToolTipText(toolTips[0][10]);
		btnRedo.setToolTipText(toolTips[0][11]);
		btnAutoSum.setToolTipText(toolTips[0][12]);
		btnPasteFunction.setToolTipText(toolTips[0][13]);
		btnSortAscending.setToolTipText(toolTips[0][14]);
		btnSortDescending.setToolTipText(toolTips[0][15]);
		btnChart.setToolTipText(toolTips[0][16]);
		btnDrawToggle.setToolTipText(toolTips[0][17]);
		comboZoomRate.setToolTipText(toolTips[0][18]);
		btnHelp.setToolTipText(toolTips[0][19]);
	}

	public void doHide() {
		ViewProcessor.hideStandardToolBar();
	}

	public void updateUI() {
		// The border is refreshed before the superclass updates the look and feel.
		super.updateBorder();
		super.updateUI();
	}

	/**
	 * Matching uses exact float equality. For example 0.75f selects index 2, while 0.8f is not in
	 * the list and is selected as a new Zoom shown in the editor. Either way Swing fires the
	 * combo's action event, so actionPerformed forwards the rate unless GarnoRia.getGarnoRia() is null.
	 */
	private void setZoomRate(float zoomRate) {
		int size = zoomList.length;
		for (int i = 0; i < size; i++) {
			if (zoomList[i] instanceof Zoom) {
				Zoom rate = (Zoom) zoomList[i];
				if (rate.getValue() == zoomRate) {
					comboZoomRate.setSelectedIndex(i);
					return;
				}
			}
		}
		comboZoomRate.setSelectedItem(new Zoom(zoomRate));
	}

	/**
	 * scan the changed object and set paramater of this component.
	 */
	public void statusChangedGained(TUIStatusChangeEvent e) {
		// The event source must be a GarnoRiaUIProperties; any other source would fail this cast.
		// Enable states are applied before the zoom rate.
		GarnoRiaUIProperties tUIProperties = (GarnoRiaUIProperties) e.getSource();
		ToolBarStandardProperties changedProperties = tUIProperties.getToolBarStandardProperties();
		setEnableBtn(changedProperties);
		setSelectedBtn(changedProperties);
	}

	/**
	 * set enable/disable menu item from componentManager's value.
	 * @param changedProperties copy from TUIManager
	 */
	public void setEnableBtn(ToolBarStandardProperties changedProperties) {
		// The loop runs over the incoming array and indexes the local one the same way, so the
		// local array must be at least as long. Only entries that differ are written back and
		// applied. For example, local [10]=false and incoming [10]=true sets local [10] to true
		// and enables undo. A repeated event with the same values changes nothing.
		boolean[] enableValues = changedProperties.getEnableValue();
		boolean[] thisValues = properties.getEnableValue();
		for (int i = 0; i < enableValues.length; i++) {
			if (thisValues[i] != enableValues[i]) {
				thisValues[i] = enableValues[i];
				switch (i) {
					case 0 :
						btnNew.setEnabled(thisValues[i]);
						break;
					case 1 :
						openButton.setEnabled(thisValues[i]);
						break;
					case 2 :
						btnSave.setEnabled(thisValues[i]);
						break;
					case 3 :
						btnPrint.setEnabled(thisValues[i]);
						break;
					case 4 :
						btnPrintPreview.setEnabled(thisValues[i]);
						break;
					case 5 :
						if (btnSpell != null) {
							btnSpell.setEnabled(thisValues[i]);
						}
						break;
					case 6 :
						btnCut.setEnabled(thisValues[i]);
						break;
					case 7 :
						btnCopy.setEnabled(thisValues[i]);
						break;
					case 8 :
						btnPaste.setEnabled(thisValues[i]);
						break;
					case 9 :
						if (btnFormatPainter != null) {
							btnFormatPainter.setEnabled(thisValues[i]);
						}
						break;
					case 10 :
						btnUndo.setEnabled(thisValues[i]);
						break;
					case 11 :
						btnRedo.setEnabled(thisValues[i]);
						break;
					case 12 :
						btnAutoSum.setEnabled(thisValues[i]);
						break;
					case 13 :
						btnPasteFunction.setEnabled(thisValues[i]);
						break;
					case 14 :
						btnSortAscending.setEnabled(thisValues[i]);
						break;
					case 15 :
						btnSortDescending.setEnabled(thisValues[i]);
						break;
					case 16 :
						btnChart.setEnabled(thisValues[i]);
						break;
					case 17 :
						btnDrawToggle.setEnabled(thisValues[i]);
						break;
					case 18 :
						comboZoomRate.setEnabled(thisValues[i]);
						break;
					case 19 :
						btnHelp.setEnabled(thisValues[i]);
						break;
				}
			}
		}

	}

	/**
	 * set selected from componentManager's value.
	 * @param changedProperties copy from TUIManager
	 */
	public void setSelectedBtn(ToolBarStandardProperties changedProperties) {
		// Uses exact float inequality. On a change, the new rate is stored first and then shown in
		// the combo through setZoomRate, whose selection event goes back through actionPerformed.
		float thisZoomRate = properties.getZoomRate();
		if (thisZoomRate != changedProperties.getZoomRate()) {
			thisZoomRate = changedProperties.getZoomRate();
			properties.setZoomRate(thisZoomRate);
			setZoomRate(thisZoomRate);
		}
	}

	/**
	 * 最初表示時のコンポーネントに値をセットします。
	 */
	public void initStatusComponentByProperties() {
		// Only false entries are applied, because components are built enabled. A true entry
		// leaves the component as jbInit left it, including the undo and redo buttons that jbInit
		// disabled.
		boolean[] enableValues = properties.getEnableValue();
		for (int i = 0; i < enableValues.length; i++) {
			if (!enableValues[i]) {
				switch (i) {
					case 0 :
						btnNew.setEnabled(enableValues[i]);
						break;
					case 1 :
						openButton.setEnabled(enableValues[i]);
						break;
					case 2 :
						btnSave.setEnabled(enableValues[i]);
						break;
					case 3 :
						btnPrint.setEnabled(enableValues[i]);
						break;
					case 4 :
						btnPrintPreview.setEnabled(enableValues[i]);
						break;
					case 5 :
						if (btnSpell != null) {
							btnSpell.setEnabled(enableValues[i]);
						}
						break;
					case 6 :
						btnCut.setEnabled(enableValues[i]);
						break;
					case 7 :
						btnCopy.setEnabled(enableValues[i]);
						break;
					case 8 :
						btnPaste.setEnabled(enableValues[i]);
						break;
					case 9 :
						if (btnFormatPainter != null) {
							btnFormatPainter.setEnabled(enableValues[i]);
						}
						break;
					case 10 :
						btnUndo.setEnabled(enableValues[i]);
						break;
					case 11 :
						btnRedo.setEnabled(enableValues[i]);
						break;
					case 12 :
						btnAutoSum.setEnabled(enableValues[i]);
						break;
					case 13 :
						btnPasteFunction.setEnabled(enableValues[i]);
						break;
					case 14 :
						btnSortAscending.setEnabled(enableValues[i]);
						break;
					case 15 :
						btnSortDescending.setEnabled(enableValues[i]);
						break;
					case 16 :
						btnChart.setEnabled(enableValues[i]);
						break;
					case 17 :
						btnDrawToggle.setEnabled(enableValues[i]);
						break;
					case 18 :
						comboZoomRate.setEnabled(enableValues[i]);
						break;
					case 19 :
						btnHelp.setEnabled(enableValues[i]);
						break;
				}
			}
		}
		// Zoom is applied last, after the listeners exist, so this selection also reaches
		// actionPerformed.
		setZoomRate(properties.getZoomRate());
	}

	public void setUEngineUI() {
		addDeployUI();
	}

	public void addDeployUI() {
		add(btnUEngineDeploy, UENGINE_DEPLOY_COMP_POSITION);
	}

	/**
	 * Switches the save button to uEngineSave for the rest of this toolbar's life.
	 */
	public void setWhileInstanceExecSaveEvent() {
		isWhileUEngineInstanceExec = true;
	}

}
