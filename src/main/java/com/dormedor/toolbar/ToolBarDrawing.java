/*
 * A drawing toolbar that builds a fixed row of draw, select, autoshape, 3D and tilt buttons and
 * turns clicks on them into string commands sent to its own listener list. init creates the
 * components, applies the enabled and selected state from the ToolBarDrawingProperties given to
 * the constructor, registers this toolbar as the action listener of every button, then loads
 * tooltips. doAction maps each click's source to one of the command constants and passes it to
 * makeAction, which stores it in actionCommand; notifyListeners then sends it in an ActionEvent.
 * statusChangedGained takes a fresh properties object from a status event and copies only the
 * differing flags, indices and 3D color into the held properties and onto the buttons, so the held
 * object mirrors what the buttons show.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.ColorPopupButton;
import com.dormedor.component.ToolBar;
import com.dormedor.component.ToolBarButton;
import com.dormedor.component.ToolBarToggleButton;
import com.dormedor.event.TUIStatusChangeEvent;
import com.dormedor.event.TUIStatusChangeListener;
import com.dormedor.toolbar.properties.TUIProperties;
import com.dormedor.toolbar.properties.ToolBarDrawingProperties;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

public class ToolBarDrawing extends ToolBar
implements ActionListener, TUIStatusChangeListener {
    /**
     * Command strings sent as the event's action command; doAction names none in this group
     * directly, so listeners see them only when drawPopupBtn forwards such a string or another
     * caller passes it to makeAction.
     */
    public static final String GROUP = "GROUP";
    public static final String UNGROUP = "UNGROUP";
    public static final String REGROUP = "REGROUP";
    public static final String BRINGTO_FRONT = "BRINGTO_FRONT";
    public static final String SENDTO_BACK = "SENDTO_BACK";
    public static final String BRING_FORWARD = "BRING_FORWARD";
    public static final String SEND_BACKWARD = "SEND_BACKWARD";
    public static final String BRING_INFRONTOF_TEXT = "BRING_INFRONTOF_TEXT";
    public static final String SEND_BEHIND_TEXT = "SEND_BEHIND_TEXT";
    public static final String FREE_ROTATE = "FREE_ROTATE";
    public static final String ROTATE_LEFT = "ROTATE_LEFT";
    public static final String ROTATE_RIGHT = "ROTATE_RIGHT";
    public static final String FLIP_HORIZONTAL = "FLIP_HORIZONTAL";
    public static final String FLIP_VERTICAL = "FLIP_VERTICAL";

    /**
     * Wrapping commands; like the group above, doAction produces none of them itself.
     */
    public static final String SQURE = "SQURE";
    public static final String TIGHT = "TIGHT";
    public static final String BEHINDTEXT = "BEHINDTEXT";
    public static final String INFRONTOFTEXT = "INFRONTOFTEXT";
    public static final String TOPNBOTTOM = "TOPNBOTTOM";
    public static final String EDITWRAPPOINT = "EDITWRAPPOINT";

    public static final String CHANGE_AUTOSHAPE = "CHANGE_AUTOSHAPE";
    public static final String ALIGN_OR_DISTRIBUTE = "ALIGN_OR_DISTRIBUTE";
    public static final String SET_AUTOSHAPE_DEFAULT = "SET_AUTOSHAPE_DEFAULT";
    public static final String SELECTOBJECT_ON = "SELECTOBJECT_ON";
    public static final String SELECTOBJECT_OFF = "SELECTOBJECT_OFF";
    public static final String INSERT_AUTOSHAPE = "INSERT_AUTOSHAPE";

    /**
     * THREED_ON and THREED_OFF follow the toggle's state after a click; LIGHTING, DEPTH and
     * SURFACE are sent for any click on the matching popup, whatever item it carries.
     */
    public static final String THREED_ON = "THREED_ON";
    public static final String THREED_OFF = "THREED_OFF";
    public static final String THREED_LIGHTING = "THREED_LIGHTING";
    public static final String THREED_DEPTH = "THREED_DEPTH";
    public static final String THREED_SURFACE = "THREED_SURFACE";

    /**
     * The tilt commands come from the four tilt buttons, and AUTO, COLOR and MORE from the 3D
     * color popup's own commands; WIREFRAME and MATTE are not produced in doAction.
     */
    public static final String THREED_WIREFRAME = "THREED_WIREFRAME";
    public static final String THREED_MATTE = "THREED_MATTE";
    public static final String THREED_TILTDOWN = "THREED_TILTDOWN";
    public static final String THREED_TILTUP = "THREED_TILTUP";
    public static final String THREED_TILTLEFT = "THREED_TILTLEFT";
    public static final String THREED_TILTRIGHT = "THREED_TILTRIGHT";
    public static final String THREED_AUTO = "THREED_AUTO";
    public static final String THREED_COLOR = "THREED_COLOR";
    public static final String THREED_MORE = "THREED_MORE";

    /**
     * TOOLBAR_HIDDEN is sent by doHide; THREED_DEFAULT is the fallback for any 3D color popup
     * command that is not auto, color or more.
     */
    public static final String TOOLBAR_HIDDEN = "TOOLBAR_HIDDEN";
    public static final String THREED_DEFAULT = "THREED_DEFAULT";

    /**
     * Components are created in init and stay null until it runs; because the constructor swallows
     * init's exceptions, a failure partway leaves every later field null.
     */
    public DrawPopupButton drawPopupBtn;
    public ToolBarToggleButton selectBtn;
    public DrawingLinesPopupButton drawingLinesPopupButton;
    public DrawingBasicShapesPopupButton drawingShapesPopupBtn;
    public DrawingBlockArrowsPopupButton drawingBlockArrowsPopupBtn;
    public DrawingFlowChartPopupButton drawingFlowChartPopupBtn;
    public DrawingStarsAndBannersPopupButton drawingStarsAndBannersPopupBtn;
    public DrawingCalloutsPopupButton drawingCalloutsPopupBtn;
    public ToolBarToggleButton threeDOnOffButton;
    public ThreeDDepthPopupButton threeDDepthPopupBtn;
    public ColorPopupButton threeDColorPopupBtn;
    public LightingPopupButton lightingPopupBtn;
    public SurfacePopupButton surfacePopupBtn;
    public ToolBarButton tiltDownBtn,tiltUpBtn,tiltLeftBtn,tiltRightBtn;
    /**
     * Raw Vector of ActionListeners; addActionListener rejects duplicates, but the field is
     * public, so direct edits skip that check.
     */
    public Vector listeners = new Vector();
    /**
     * Last command given to makeAction; notifyListeners copies it into the event, and the next
     * action overwrites it.
     */
    public String actionCommand;

    TUtil util = new TUtil();
    /**
     * Shape type of whichever shape popup fired last; it is set before INSERT_AUTOSHAPE is sent,
     * so a listener calling getInsertShapeType during that event reads the new value.
     */
    public int insertShapeType;
    /**
     * Held state: init reads its arrays and indices, and setEnableBtn and setSelectedBtn write
     * into the arrays its getters return and compare incoming values against it.
     */
    ToolBarDrawingProperties properties;

    /**
     * properties is stored before init because initStatusComponentByProperties reads it; any
     * exception from init is printed and dropped, so construction still succeeds.
     */
    public ToolBarDrawing(ToolBarDrawingProperties properties) {
        this.properties = properties;
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Clears the 3D color button's color to null without touching properties, so get3DColor and
     * the held properties can differ afterwards; init must have run first.
     */
    public void initConfig(){
        threeDColorPopupBtn.setColor(null);
    }
    /**
     * Order matters: every component must exist before initStatusComponentByProperties,
     * addListeners and changeMenuText touch them. Separators split draw and select, the shape
     * popups, the 3D controls and the tilt buttons. Only the draw button (82x22) and the popups
     * (22x22) get a preferred size here.
     */
    public void init() {
        drawPopupBtn = new DrawPopupButton();
        drawPopupBtn.setPreferredSize(new Dimension(82,22));
        add(drawPopupBtn);

        // One Dimension instance is shared by every popup that receives it.
        Dimension dim = new Dimension(22, 22);
        selectBtn = new ToolBarToggleButton(TUtil.getImageIcon(
                (short) 3115));
        add(selectBtn);
        addSeparator();

        drawingLinesPopupButton = new DrawingLinesPopupButton();
        drawingLinesPopupButton.setPreferredSize(dim);
        add(drawingLinesPopupButton);

        drawingShapesPopupBtn = new DrawingBasicShapesPopupButton();
        drawingShapesPopupBtn.setPreferredSize(dim);
        add(drawingShapesPopupBtn);

        drawingBlockArrowsPopupBtn = new DrawingBlockArrowsPopupButton();
        drawingBlockArrowsPopupBtn.setPreferredSize(dim);
        add(drawingBlockArrowsPopupBtn);

        drawingFlowChartPopupBtn = new DrawingFlowChartPopupButton();
        drawingFlowChartPopupBtn.setPreferredSize(dim);
        add(drawingFlowChartPopupBtn);

        drawingStarsAndBannersPopupBtn = new DrawingStarsAndBannersPopupButton();
        drawingStarsAndBannersPopupBtn.setPreferredSize(dim);
        add(drawingStarsAndBannersPopupBtn);

        drawingCalloutsPopupBtn = new DrawingCalloutsPopupButton();
        drawingCalloutsPopupBtn.setPreferredSize(dim);
        add(drawingCalloutsPopupBtn);
        addSeparator();

        threeDOnOffButton = new ToolBarToggleButton(TUtil.getImageIcon(
                (short) 3401));
        add(threeDOnOffButton);

        threeDDepthPopupBtn = new ThreeDDepthPopupButton();
        threeDDepthPopupBtn.setPreferredSize(dim);
        add(threeDDepthPopupBtn);

        threeDColorPopupBtn = new ColorPopupButton();
        threeDColorPopupBtn.setIcon(TUtil.getImageIcon(
                (short) 3427));
        add(threeDColorPopupBtn);

        lightingPopupBtn = new LightingPopupButton();
        lightingPopupBtn.setPreferredSize(dim);
        add(lightingPopupBtn);

        surfacePopupBtn = new SurfacePopupButton();
        surfacePopupBtn.setPreferredSize(dim);
        add(surfacePopupBtn);
        addSeparator();

        tiltDownBtn = new ToolBarButton(TUtil.getImageIcon(
                (short) 3424));
        add(tiltDownBtn);
        tiltUpBtn = new ToolBarButton(TUtil.getImageIcon(
                (short) 3400));
        add(tiltUpBtn);
        tiltLeftBtn = new ToolBarButton(TUtil.getImageIcon(
                (short) 3425));
        add(tiltLeftBtn);
        tiltRightBtn = new ToolBarButton(TUtil.getImageIcon(
                (short) 3426));
        add(tiltRightBtn);
        tiltRightBtn.updateUI();
        // Initial enabled and selected state is applied before this toolbar registers as listener
        // on the buttons.
        initStatusComponentByProperties();
        addListeners();
        changeMenuText();
    }

    /**
     * Loads the tooltip bundle for MainResource.getLocale() and relabels each component; it can
     * run again after a locale change. getString on a java.util.ResourceBundle throws
     * MissingResourceException when a key is absent. The popups also refresh their own menu text
     * here.
     */
    public void changeMenuText() {
        java.util.ResourceBundle str = org.openjoffice.util.ResourceBundle.getBundle(
            "com.dormedor.toolbar.bundle.BottomToolBarsToolTipBundle",
            MainResource.getLocale());
        drawPopupBtn.changeMenuText();
        selectBtn.setToolTipText(str.getString("selectBtn"));
        drawingLinesPopupButton.setToolTipText(str.getString("drawingLinesPopupButton"));
        drawingShapesPopupBtn.setToolTipText(str.getString("drawingShapesPopupBtn"));
        drawingBlockArrowsPopupBtn.setToolTipText(str.getString("drawingBlockArrowsPopupBtn"));
        drawingFlowChartPopupBtn.setToolTipText(str.getString("drawingFlowChartPopupBtn"));
        drawingStarsAndBannersPopupBtn.setToolTipText(str.getString("drawingStarsAndBannersPopupBtn"));
        drawingCalloutsPopupBtn.setToolTipText(str.getString("drawingCalloutsPopupBtn"));
        drawingLinesPopupButton.changeMenuText();
        drawingShapesPopupBtn.changeMenuText();
        drawingBlockArrowsPopupBtn.changeMenuText();
        drawingFlowChartPopupBtn.changeMenuText();
        drawingStarsAndBannersPopupBtn.changeMenuText();
        drawingCalloutsPopupBtn.changeMenuText();
        threeDOnOffButton.setToolTipText(str.getString("threeDOnOffButton"));
        threeDDepthPopupBtn.setToolTipText(str.getString("threeDDepthPopupBtn"));
        threeDDepthPopupBtn.changeMenuText();
        threeDColorPopupBtn.setToolTipText(str.getString("threeDColorPopupBtn"));
        threeDColorPopupBtn.changeMenuText();
        lightingPopupBtn.setToolTipText(str.getString("lightingPopupBtn"));
        surfacePopupBtn.setToolTipText(str.getString("surfacePopupBtn"));
        surfacePopupBtn.changeMenuText();

        tiltDownBtn.setToolTipText(str.getString("tiltDownBtn"));
        tiltUpBtn.setToolTipText(str.getString("tiltUpBtn"));
        tiltLeftBtn.setToolTipText(str.getString("tiltLeftBtn"));
        tiltRightBtn.setToolTipText(str.getString("tiltRightBtn"));
    }

    /**
     * Routes clicks on all seventeen components to actionPerformed and on to doAction; calling it
     * again repeats every registration.
     */
    public void addListeners() {
        drawPopupBtn.addActionListener(this);
        selectBtn.addActionListener(this);
        drawingLinesPopupButton.addActionListener(this);
        drawingShapesPopupBtn.addActionListener(this);
        drawingBlockArrowsPopupBtn.addActionListener(this);
        drawingFlowChartPopupBtn.addActionListener(this);
        drawingStarsAndBannersPopupBtn.addActionListener(this);
        drawingCalloutsPopupBtn.addActionListener(this);
        threeDOnOffButton.addActionListener(this);
        threeDDepthPopupBtn.addActionListener(this);
        threeDColorPopupBtn.addActionListener(this);
        lightingPopupBtn.addActionListener(this);
        surfacePopupBtn.addActionListener(this);
        tiltDownBtn.addActionListener(this);
        tiltUpBtn.addActionListener(this);
        tiltLeftBtn.addActionListener(this);
        tiltRightBtn.addActionListener(this);
    }

    /**
     * Only sends TOOLBAR_HIDDEN to listeners; the toolbar itself is not hidden here.
     */
    public void doHide() {
        makeAction(TOOLBAR_HIDDEN);
    }

    public void updateUI() {
        super.updateUI();
        super.updateBorder();
    }

    /**
     * Covers only the draw button, the 3D controls and the tilt buttons; selectBtn and the shape
     * popups keep their state. The held enable array is not updated, so setEnableBtn later
     * compares against the old values. For example, with prop[8] true, setEnableToolBar(false)
     * disables the 3D toggle, and an event with val[8] true finds no difference and does not
     * re-enable it.
     */
    public void setEnableToolBar(boolean isEnable){
        drawPopupBtn.setEnabled(isEnable);
        threeDOnOffButton.setEnabled(isEnable);
        threeDDepthPopupBtn.setEnabled(isEnable);
        threeDColorPopupBtn.setEnabled(isEnable);
        lightingPopupBtn.setEnabled(isEnable);
        surfacePopupBtn.setEnabled(isEnable);
        tiltDownBtn.setEnabled(isEnable);
        tiltUpBtn.setEnabled(isEnable);
        tiltLeftBtn.setEnabled(isEnable);
        tiltRightBtn.setEnabled(isEnable);
    }

    /**
     * Sets the toggle's selection without sending a command and without updating the held selected
     * array.
     */
    public void set3DOnOff(boolean is3D){
        threeDOnOffButton.setSelected(is3D);
    }

    /**
     * Shape type from the draw popup's change-autoshape menu, not the last inserted type kept in
     * insertShapeType.
     */
    public int getShapeType(){
        return drawPopupBtn.menuChangeAutoShape.getShapeType();
    }

    public int getInsertShapeType(){
        return insertShapeType;
    }

    /**
     * Updates the button and the held properties together, so the color comparison in
     * setSelectedBtn matches what the button shows.
     */
    public void set3DColor(Color color){
        threeDColorPopupBtn.setColor(color);
        properties.set3DColor(color);
    }

    /**
     * Reads the button, not properties; after initConfig this can be null.
     */
    public Color get3DColor(){
        return threeDColorPopupBtn.getColor();
    }

    public void setDefault3DColor(Color defaultColor){
        threeDColorPopupBtn.setDefaultColor(defaultColor);
    }

    public void actionPerformed(ActionEvent actionevent) {
        doAction(actionevent);
    }

    /**
     * Sources are matched by identity, and toggles are read after the click has flipped them: a
     * click that turns selectBtn on finds isSelected true and sends SELECTOBJECT_ON. Each shape
     * popup first copies its shape type into insertShapeType, then sends INSERT_AUTOSHAPE. Any
     * other source goes to the superclass handler.
     */
    public void doAction(ActionEvent e) {
        Object o = e.getSource();
        if (o == selectBtn) {
            if (selectBtn.isSelected()) {
                makeAction(this.SELECTOBJECT_ON);
            } else {
                makeAction(this.SELECTOBJECT_OFF);
            }
        } else if (o == drawingLinesPopupButton) {
            insertShapeType = drawingLinesPopupButton.getShapeType();
            makeAction(this.INSERT_AUTOSHAPE);
        } else if (o == drawPopupBtn) {
            //menu action event
            makeAction(e.getActionCommand());
        } else if (o == drawingShapesPopupBtn) {
            insertShapeType = drawingShapesPopupBtn.getShapeType();
            makeAction(this.INSERT_AUTOSHAPE);
        } else if (o == drawingBlockArrowsPopupBtn) {
            insertShapeType = drawingBlockArrowsPopupBtn.getShapeType();
            makeAction(this.INSERT_AUTOSHAPE);
        } else if (o == drawingFlowChartPopupBtn) {
            insertShapeType = drawingFlowChartPopupBtn.getShapeType();
            makeAction(this.INSERT_AUTOSHAPE);
        }else if (o == drawingStarsAndBannersPopupBtn) {
            insertShapeType = drawingStarsAndBannersPopupBtn.getShapeType();
            makeAction(this.INSERT_AUTOSHAPE);
        } else if (o == threeDDepthPopupBtn) {
            makeAction(this.THREED_DEPTH);
        } else if (o == threeDColorPopupBtn) {
            // Compared without regard to case, so "Auto" gives THREED_AUTO; a null command would
            // throw NullPointerException at equalsIgnoreCase.
            String action = e.getActionCommand();
            if (action.equalsIgnoreCase("auto")){
                makeAction(this.THREED_AUTO);
            } else if (action.equalsIgnoreCase("color")){
                makeAction(this.THREED_COLOR);
            } else if (action.equalsIgnoreCase("more")) {
                makeAction(this.THREED_MORE);
            } else {
                makeAction(this.THREED_DEFAULT);
            }
        } else if (o == lightingPopupBtn){
            makeAction(this.THREED_LIGHTING);
        } else if (o == surfacePopupBtn) {
            makeAction(this.THREED_SURFACE);
        } else if (o == drawingCalloutsPopupBtn) {
            insertShapeType =  drawingCalloutsPopupBtn.getShapeType();
            makeAction(this.INSERT_AUTOSHAPE);
        } else if (o == threeDOnOffButton) {
            if (threeDOnOffButton.isSelected()) {
                makeAction(this.THREED_ON);
            } else {
                makeAction(this.THREED_OFF);
            }
        } else if (o == tiltDownBtn) {
            makeAction(this.THREED_TILTDOWN);
        } else if (o == tiltUpBtn) {
            makeAction(this.THREED_TILTUP);
        } else if (o == tiltLeftBtn) {
            makeAction(this.THREED_TILTLEFT);
        } else if (o == tiltRightBtn) {
            makeAction(this.THREED_TILTRIGHT);
        } else {
            super.actionPerformed(e);
        }
    }

    /**
     * Dispatch is synchronous. If a listener calls makeAction again, actionCommand changes, but
     * the event already built for the outer call keeps its string.
     */
    protected void makeAction(String s) {
        actionCommand = s;
        notifyListeners();
    }

    /**
     * contains uses equals, so an equal listener added twice is kept once.
     */
    public void addActionListener(ActionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    /**
     * Removes the first equal listener, if any; a missing listener is ignored.
     */
    public void removeActionListener(ActionListener listener) {
        listeners.removeElement(listener);
    }

    /**
     * Listeners are called on a clone, so one that adds or removes listeners during dispatch
     * changes only later rounds. 1001 is ActionEvent.ACTION_PERFORMED, and the source is this
     * toolbar.
     */
    public void notifyListeners() {
        Vector cloneListeners = (Vector)listeners.clone();
        ActionEvent event = new ActionEvent(this, 1001, actionCommand);
        for (Enumeration e = cloneListeners.elements(); e.hasMoreElements(); ) {
            ActionListener listener = (ActionListener)e.nextElement();
            listener.actionPerformed(event);
        }
    }

    /**
     * The event source must be a TUIProperties, otherwise the cast throws ClassCastException. The
     * draw popup gets the new properties first, then enabled and selected states are brought in
     * line.
     */
    public void statusChangedGained(TUIStatusChangeEvent e){
        TUIProperties source = (TUIProperties) e.getSource();
        ToolBarDrawingProperties drawingProperties = source.getToolBarDrawingProperties();
        drawPopupBtn.setPoperties(drawingProperties);
        setEnableBtn(drawingProperties);
        setSelectedBtn(drawingProperties);
    }

    /**
     * Only indices whose value differs are copied into the held array and applied, so unchanged
     * buttons get no setEnabled call. For example, prop[3] true and val[3] false sets prop[3] to
     * false and disables the basic-shapes popup. Index 0 and indices above 16 are copied but
     * change no button. The held array must be at least as long as the incoming one, or prop[i]
     * throws ArrayIndexOutOfBoundsException.
     */
    public void setEnableBtn(ToolBarDrawingProperties drawingProperties){
        boolean val[] = drawingProperties.getEnableValue();
        boolean prop[] = properties.getEnableValue();
        for (int i=0; i < val.length; i++){
            if(prop[i] != val[i]) {
                prop[i] = val[i];
                switch (i){
                    case 1:
                        selectBtn.setEnabled(prop[i]);
                        break;
                    case 2:
                        drawingLinesPopupButton.setEnabled(prop[i]);
                        break;
                    case 3:
                        drawingShapesPopupBtn.setEnabled(prop[i]);
                        break;
                    case 4:
                        drawingBlockArrowsPopupBtn.setEnabled(prop[i]);
                        break;
                    case 5:
                        drawingFlowChartPopupBtn.setEnabled(prop[i]);
                        break;
                    case 6:
                        drawingStarsAndBannersPopupBtn.setEnabled(prop[i]);
                        break;
                    case 7:
                        drawingCalloutsPopupBtn.setEnabled(prop[i]);
                        break;
                    case 8:
                        threeDOnOffButton.setEnabled(prop[i]);
                        break;
                    case 9:
                        threeDDepthPopupBtn.setEnabled(prop[i]);
                        break;
                    case 10:
                        threeDColorPopupBtn.setEnabled(prop[i]);
                        break;
                    case 11:
                        lightingPopupBtn.setEnabled(prop[i]);
                        break;
                    case 12:
                        surfacePopupBtn.setEnabled(prop[i]);
                        break;
                    case 13:
                        tiltDownBtn.setEnabled(prop[i]);
                        break;
                    case 14:
                        tiltUpBtn.setEnabled(prop[i]);
                        break;
                    case 15:
                        tiltLeftBtn.setEnabled(prop[i]);
                        break;
                    case 16:
                        tiltRightBtn.setEnabled(prop[i]);
                        break;
                }
            }
        }
    }

    /**
     * Every differing selected flag is copied, but only index 1 (select) and index 8 (3D on/off)
     * change a button. The depth, lighting and surface indices and the 3D color follow the same
     * rule of updating only when different. The held 3D color must not be null, since equals is
     * called on it.
     */
    public void setSelectedBtn(ToolBarDrawingProperties drawingProperties){
        boolean val[] = drawingProperties.getSelectedValue();
        boolean prop[] = properties.getSelectedValue();
        for (int i=0; i < val.length ; i++){
            if (prop[i] != val[i]) {
                prop[i] = val[i];
                switch (i){
                    case 1:
                        selectBtn.setSelected(prop[i]);
                        break;
                    case 8:
                        threeDOnOffButton.setSelected(prop[i]);
                        break;
                }
            }
        }

        // index is reused as scratch for all three byte comparisons; each branch stores the new
        // value in properties before pushing it to the popup.
        byte index = properties.getDepthIndex();
        if (index != drawingProperties.getDepthIndex()){
            index = drawingProperties.getDepthIndex();
            properties.setDepthIndex(index);
            threeDDepthPopupBtn.setDepthIndex(index);
        }
        index = properties.getLightingIndex();
        if (index != drawingProperties.getLightingIndex()){
            index = drawingProperties.getLightingIndex();
            properties.setLightingIndex(index);
            lightingPopupBtn.setLightingIndex(index);
        }
        index = properties.getSurfaceIndex();
        if (index != drawingProperties.getSurfaceIndex()){
            index = drawingProperties.getSurfaceIndex();
            properties.setSurfaceIndex(index);
            surfacePopupBtn.setSurfaceIndex(index);
        }
        if (!properties.get3DColor().equals(drawingProperties.get3DColor())) {
            properties.set3DColor(drawingProperties.get3DColor());
            threeDColorPopupBtn.setColor(drawingProperties.get3DColor());
        }
    }

    /**
     * Only disables entries that are false and selects entries that are true, so it suits freshly
     * built buttons; calling it later never re-enables or deselects anything. Index mapping is the
     * same as in setEnableBtn.
     */
    public void initStatusComponentByProperties() {
        boolean val[] = properties.getEnableValue();
        for (int i = 0; i < val.length; i++) {
            if (val[i] == false) {
                switch (i) {
                    case 1:
                        selectBtn.setEnabled(val[i]);
                        break;
                    case 2:
                        drawingLinesPopupButton.setEnabled(val[i]);
                        break;
                    case 3:
                        drawingShapesPopupBtn.setEnabled(val[i]);
                        break;
                    case 4:
                        drawingBlockArrowsPopupBtn.setEnabled(val[i]);
                        break;
                    case 5:
                        drawingFlowChartPopupBtn.setEnabled(val[i]);
                        break;
                    case 6:
                        drawingStarsAndBannersPopupBtn.setEnabled(val[i]);
                        break;
                    case 7:
                        drawingCalloutsPopupBtn.setEnabled(val[i]);
                        break;
                    case 8:
                        threeDOnOffButton.setEnabled(val[i]);
                        break;
                    case 9:
                        threeDDepthPopupBtn.setEnabled(val[i]);
                        break;
                    case 10:
                        threeDColorPopupBtn.setEnabled(val[i]);
                        break;
                    case 11:
                        lightingPopupBtn.setEnabled(val[i]);
                        break;
                    case 12:
                        surfacePopupBtn.setEnabled(val[i]);
                        break;
                    case 13:
                        tiltDownBtn.setEnabled(val[i]);
                        break;
                    case 14:
                        tiltUpBtn.setEnabled(val[i]);
                        break;
                    case 15:
                        tiltLeftBtn.setEnabled(val[i]);
                        break;
                    case 16:
                        tiltRightBtn.setEnabled(val[i]);
                        break;
                }
            }
        }

        val = properties.getSelectedValue();
        for (int i = 0; i < val.length; i++) {
            if (val[i]) {
                switch (i) {
                    case 1:
                        selectBtn.setSelected(val[i]);
                        break;
                    case 8:
                        set3DOnOff(val[i]);
                        break;

                }
            }
        }
        // The three indices are pushed unconditionally, unlike the change-only checks in
        // setSelectedBtn.
        threeDDepthPopupBtn.setDepthIndex(properties.getDepthIndex());
        lightingPopupBtn.setLightingIndex(properties.getLightingIndex());
        surfacePopupBtn.setSurfaceIndex(properties.getSurfaceIndex());
    }

    /**
     * Passes the flag to all six shape popups through setIsPanelUsed and enables or disables the
     * draw button; selectBtn and the 3D controls are untouched.
     */
    public void setPanelEnable(boolean val){
        drawingLinesPopupButton.setIsPanelUsed(val);
        drawingBlockArrowsPopupBtn.setIsPanelUsed(val);
        drawingCalloutsPopupBtn.setIsPanelUsed(val);
        drawingShapesPopupBtn.setIsPanelUsed(val);
        drawingStarsAndBannersPopupBtn.setIsPanelUsed(val);
        drawPopupBtn.setEnabled(val);
        drawingFlowChartPopupBtn.setIsPanelUsed(val);
    }
}
