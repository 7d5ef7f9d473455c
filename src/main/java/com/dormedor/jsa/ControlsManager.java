package com.dormedor.jsa;

import com.dormedor.jsa.event.JSAAdapter;

import java.awt.Font;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * 폼의 컨트롤들과 이벤트 처리에 사용되는 JSA를 관리하는 클래스 <br>
 * 플랫폼별로 구별하여 처리해야 하는 메소드는 하위 클래스에서 정의한다. <br>
 */

public abstract class ControlsManager
{
	// JSA 클래스
    public JSA jsa;
    // 소스 코드 실행시 내부적으로 처리해야 할 정보들 =>  담고 있은 클래스
    public Sources sources;
    // jsa와 각 control간의 interface 역활
    protected JSAAdapter jsaListener;
    // 디자인 모드 여부 파악
    private boolean isDesignMode;

	/**
	 * <code>init()</code>을 통해서 초기화
	 */
    public ControlsManager()
    {
        // This calls an overridable method, so a subclass override runs before the subclass's own
        // fields are initialised.
        init();
    }

	/**
	 * jsa, sources를 생성하고 일반 실행 모드로 설정한다. <br>
	 * 생성자에서 호출된다.
	 */
    public void init()
    {
        jsa = new JSA();
        // Scripts create controls and database objects by these class names.
        Class[] hostClasses = { TButton.class, TCheckBox.class, TComboBox.class, TLabel.class, TList.class,
            TRadioButton.class, TScrollBar.class, THScrollBar.class, TTextArea.class, TTextField.class,
            TToggleButton.class, TCanvas.class, TDODB.class, TDatabase.class, TCommand.class,
            TPreparedCommand.class, TCallableCommand.class, TDataset.class, TMeta.class, SQLDate.class,
            SQLTime.class, SQLTimestamp.class };
        for (int i = 0; i < hostClasses.length; i++)
        {
            try
            {
                jsa.registeApplicationClass(hostClasses[i]);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        sources = new Sources();
        // Every new manager starts in run mode, not design mode.
        isDesignMode = false;
    }

    /**
     * 디자인 모드와 일반 실행 모드를 세팅
     *
     * @param isDesignMode
     */
    public void setDesignMode(boolean isDesignMode)
    {
        this.isDesignMode = isDesignMode;
    }

    /**
     * 현재의 디자인 모드 여부를 파악
     * @return boolean<br>true - 디자인 모드<br>false- 일반 실행 모드
     */
    public boolean isDesignMode()
    {
        return isDesignMode;
    }

    /**
     * JSA에 각각의 경우를 생성하기 위해서 사용
     *
     * @param controlType
     *            생성할 컨트롤 타입
     * @param x
     *            x 좌표
     * @param y
     *            y 좌표
     * @return 결국에는 해당 컨트롤을 반환하게 된다.
     */
    public Control createControl(int controlType, int x, int y)
    {
        String trtn = null;

        String tinstance = null;

        int twidth = 0;

        int theight = 0;

        // The type must be 6000 to 6011. Any other value leaves both the class name and the
        // instance name null.
        trtn = getClassNameByControlType(controlType);

        // instance name을 구성
        tinstance = getControlName(controlType);

        // inspect 단계에서 각 객체마다의 하나의 instance name을 요구
        tinstance = getControlNameByInspection(tinstance, true);

        // set the width and height
        int[] widthNheight = getWidthNHeight(controlType);

        // The inspected name always has an index appended: the first button becomes button1, the
        // next button2.
        return createControl(trtn, tinstance, x, y, widthNheight[0],
				widthNheight[1]);
    }

    /**
     * create control with parameters
     *
     * @param className
     *            controlName(Such as TButton, TCheckBox, TComboBox, TList, TLabel
     *            etc)
     * @param instance
     *            instance name
     * @param x
     *            location x
     * @param y
     *            location y
     * @param w
     * @param h
     */
    public Control createControl(String className, String instance, int x,
			int y, int w, int h)
    {
        // Returns null if any step throws an Exception, so callers must check the result. The JSA
        // is exited on both paths.
        Control con = null;
        jsa.enter();
        try
        {
        	// 새로운 Control 생성
            con = jsa.createControl(className, instance);

			// 이밴트 에이전트 부착(각각의 이밴트를 생성할 수 있도록 처리)
			addListenerAtControl(con);

            // location and size 설정
            con.setRectangle(x, y, w, h);

            // 그 컨트롤에 해당하는 manager를 그 컨트롤에 삽입
            con.setControlsManager(this);

            // Registered under the inspected name, which is the same name that deletion and
            // handler changes later look up.
            jsa.source.addInstance(con.getName(), con.eventHandler);

            // The name counts as taken for later inspection only from this point.
            jsa.tsolist.addElement(con);

            // exit from the jsa
            jsa.exit();

            // return con class
            return con;

        }
        catch (Exception ex)
        {
            // exit from the jsa
            jsa.exit();

            return null;
        }
    }

    /**
     * 컨트롤과 그 컨트롤에 등록된 함수들을 JSA에서 삭제한다.
     *
     * @param con
     */
    public void deleteControlAtJSA(Control con)
    {
        // The nested enter and exit inside deleteAllFunctionOfControlAtJSA are balanced within
        // this outer pair.
        jsa.enter();
        deleteAllFunctionOfControlAtJSA(con);
        jsa.source.removeInstance(con.getName());
        jsa.delete(con.getName());
        jsa.tsolist.removeElement(con);

        // exit from the jsa
        jsa.exit();
    }

	/**
	 * 해당 객체에 있는 이벤트와 함수를 삭제한다.
	 * <p>
	 * deleteAllFunctionOfControlAtJSA
	 *
	 * @param con
	 */
    public void deleteAllFunctionOfControlAtJSA(Control con)
    {
        // enter the jsa
        jsa.enter();

        // Only events listed in con.handlers are visited. An event with no function, or a function
        // with no name, is skipped.
        String[] handlers = con.handlers;

        TEventHandler teh = con.eventHandler;

        for (int i = 0; i < handlers.length; i++)
        {
            TFunction tf = teh.getTFunction(handlers[i]);
            if (tf != null)
            {
                String fn = tf.getFunctionName();
                if (fn != null)
                {
                    // 각각의 이벤트 삭제
                    jsa.delete(fn);
                }
            }
        }

        // exit from the jsa
        jsa.exit();
    }

	/**
	 * 컨트롤의 TEventHandler를 교체하고 source에 다시 등록한 뒤 <br>
	 * 등록된 함수들을 다시 컴파일한다.<br>
	 * 컴파일 오류가 나면 중단하고 그 오류를 호출한 쪽에 던진다.<br>
	 * @param con
	 * @param tEventHandler
	 */
    public void changeTEventHandler(TSO con, TEventHandler tEventHandler) throws Exception
    {
        // The handler is swapped and re-registered under the same name before compiling, so a
        // compile failure leaves the new handler in place.
        jsa.enter();
        con.eventHandler = tEventHandler;

        jsa.source.removeInstance(con.getName());
        jsa.source.addInstance(con.getName(), con.eventHandler);

        Enumeration en = con.eventHandler.handler.keys();
        while (en.hasMoreElements())
        {
            String eventName = (String) en.nextElement();
            TFunction tf = (TFunction) con.eventHandler.handler.get(eventName);
            if (tf != null)
            {
                String cfn = tf.getFunctionName();
                if (cfn != null)
                {
                    try
                    {
                        cfn = jsa.compileFunction(tf.getSource());
                    }
                    catch (Exception ex)
                    {
                        // Stops at the first compile error, so later functions are not compiled,
                        // and passes the error on to the caller.
                        jsa.exit();
                        throw ex;
                    }
                }
            }
        }

        jsa.exit();
    }

    // 메시지는 표시하지 않는다.
    private void showMessage(String s)
    {
    }

    /**
     * instance가 이미 존재하고 있는가를 판단해야 한다. <br>
     * 1. tsolist를 돌면서 전체적으로 instance를 비교한다. <br>
     * 2. 같은 값이 나오는 경우에는 true를 반환한다. <br>
     * <br>
     *
     * @param instance
     * @return
     */
	public boolean existInstanceInTSOList(String instance)
	{
        Vector tsoList = jsa.tsolist;
        // Exact, case-sensitive match against every TSO, not only Controls.
        for (int i = 0; i < tsoList.size(); i++)
        {
            TSO tso = (TSO) tsoList.elementAt(i);
            if (tso.getName().equals(instance))
                return true;
        }
        return false;
    }

	/**
	 * tsolist에서 이름이 같은 컨트롤을 찾아 반환, 없으면 null을 반환
	 * <p>
	 * getControlByName
	 *
	 * @param name
	 * @return
	 */
	public Control getControlByName(String name)
	{
        Vector tsoList = jsa.tsolist;
        // The first match wins. A non-Control TSO with this name is passed over.
        for (int i = 0; i < tsoList.size(); i++)
        {
            TSO tso = (TSO) tsoList.elementAt(i);
            if (tso instanceof Control && tso.getName().equals(name))
                return ((Control) tso);
        }
        return null;
    }

    /**
     * control 생성 각 플랫폼별로 구별하여 QRY에서 사용할 만한 컨트롤을 예정
     *
     * @param controlType
     */
    public abstract void makeControl(int controlType);

	/**
	 * 각각의 이벤트를 실질적으로 부착해주는 장소
	 * <p>
	 * addListenerAtControl
	 */
    public abstract void addListenerAtControl(Control con);

	/**
	 * 기존 컨트롤을 새 컨트롤로 대체
	 *
	 * @param oldControl
	 * @param newControl
	 */
    public abstract void replaceControl(Control oldControl, Control newControl);

	/**
	 * addControl
	 *
	 * @param con
	 * @param i
	 */
    public abstract void addControl(Control con, int i);

    public abstract void removeControl(Control con);

    public abstract void removeControlAtRootPaneNJSA(Control con);

    public abstract void repaintControlParent(Control con);

    public abstract void repaintControlParent();

    public abstract void reCalcAndRepaintControlParent(Control con,
			Rectangle bounds);

    public abstract void changedControlContent();

    public abstract void performAtFocusGained();

    public int[] getWidthNHeight(int controlType)
    {
        // Unknown types get 0 by 0.
        int w = 0;
        int h = 0;

        // For example, text areas (6009) start at 200 by 50 and lists at 100 by 130. Keep the
        // cases in step with the class and name tables.
        switch (controlType)
        {
        case 6000:
        case 6001:
        case 6002:
        case 6003:
        case 6005:
        case 6008:
        case 6010:
        case 6011:
        {
            w = 100;
            h = 25;
            break;
        }
        case 6004:
        {
            w = 100;
            h = 130;
            break;
        }
        case 6006:
        {
            w = 20;
            h = 130;
            break;
        }
        case 6007:
        {
            w = 130;
            h = 20;
            break;
        }
        case 6009:
        {
            w = 200;
            h = 50;
            break;
        }

        default:
            break;
        }
        int[] widthNheight = new int[2];
        widthNheight[0] = w;
        widthNheight[1] = h;
        return widthNheight;
    }

	/**
	 * 각 컨트롤의 id에 따라서 컨트롤의 클래스 이름을 가져옴
	 * <p>
	 * getClassNameByControlType
	 *
	 * @param controlType
	 * @return control class name
	 */
    public String getClassNameByControlType(int controlType)
    {
        String className = null;
        // Unknown types return null. Keep these codes in step with getControlName and
        // getWidthNHeight.
        switch (controlType)
        {
        case 6000:
        {
            className = "TButton";
            break;
        }
        case 6001:
        {
            className = "TCheckBox";
            break;
        }
        case 6002:
        {
            className = "TComboBox";
            break;
        }
        case 6003:
        {
            className = "TLabel";
            break;
        }
        case 6004:
        {
            className = "TList";
            break;
        }
        case 6005:
        {
            className = "TRadioButton";
            break;
        }
        case 6006:
        {
            className = "TScrollBar";
            break;
        }
        case 6007:
        {
            className = "THScrollBar";
            break;
        }
        case 6008:
        {
            className = "TTextField";
            break;
        }
        case 6009:
        {
            className = "TTextArea";
            break;
        }
        case 6010:
        {
            className = "TToggleButton";
            break;
        }
        case 6011:
        {
        	className = "TCanvas";
        	break;
        }
        default:
            break;
        }
        return className;
    }

    /**
     * script 문서를 삽입할 수 있도록 각각의 control에 대해서 instance name을 설정 <br>
     * 1. 해당 instance name이 이미 존재하고 있을 수 있으므로 inspection을 해야 한다. <br>
     * 2. Inspection은 기존의 tslist에 등록된 컨트롤 이름과 비교하여 같은 값이 있는가를 판단한다. <br>
     * 3. 기본적으로 Script의 생성이나 컨트롤의 생성시에 instance name을 설정해야 한다.<br>
     * <br>
     *
     * @param instance
     * @param isFirstAddIndex
     * @return
     */
    public String getControlNameByInspection(String instance,
			boolean isFirstAddIndex)
    {
        String targetObj = instance;
        String ins = "";
        int nameIndex = 0;
        // A name containing the # separator is numbered by getControlInstanceName instead.
        if (instance.indexOf(VARIABLE_SPERATEVALUE) != -1)
        {
            ins = getControlInstanceName(instance);
        }
        else
        {
            // With true, an index from 1 is always appended, so button becomes button1 even if
            // button is free. With false, the name is kept unless taken, then label1, label2 and
            // so on are tried.
            if (isFirstAddIndex)
            {
                do
                {
                    nameIndex++;
                    ins = targetObj + nameIndex;
                }
                while (existInstanceInTSOList(ins));
            }
            else
            {
                ins = targetObj;
                while (existInstanceInTSOList(ins))
                {
                    nameIndex++;
                    ins = targetObj + nameIndex;
                }
            }
        }
        return ins;
    }

	/**
	 * 각 컨트롤의 id에 따라서 컨트롤의 인스턴스 이름을 가져옴
	 * <p>
	 * getControlName
	 *
	 * @param controlType
	 * @return control instance name
	 */
    public String getControlName(int controlType)
    {
        String instance = null;
        // These are base names, before inspection adds an index. Unknown types return null.
        switch (controlType)
        {
        case 6000:
        {
            instance = "button";
            break;
        }
        case 6001:
        {
            instance = "checkBox";
            break;
        }
        case 6002:
        {
            instance = "comboBox";
            break;
        }
        case 6003:
        {
            instance = "label";
            break;
        }
        case 6004:
        {
            instance = "list";
            break;
        }
        case 6005:
        {
            instance = "radioButton";
            break;
        }
        case 6006:
        {
            instance = "vscrollBar";
            break;
        }
        case 6007:
        {
            instance = "hscrollBar";
            break;
        }
        case 6008:
        {
            instance = "textField";
            break;
        }
        case 6009:
        {
            instance = "textArea";
            break;
        }
        case 6010:
        {
            instance = "toggleButton";
            break;
        }
        case 6011:
        {
        	instance = "canvas";
        	break;
        }
        default:
            break;
        }
        return instance;
    }

    /**
     * script 문서를 삽입할 수 있도록 각각의 control에 대해서 instance name을 설정 <br>
     * 1. 해당 instance name이 이미 존재하고 있을 수 있으므로 inspection을 해야 한다. <br>
     * 2. Inspection은 기존의 tslist에 등록된 컨트롤 이름과 비교하여 같은 값이 있는가를 판단한다. <br>
     * 3. 기본적으로 Script의 생성이나 컨트롤의 생성시에 instance name을 설정해야 한다.<br>
     * 4. 조건으로 tslist에 있는 instance name중에 가장 큰 숫자를 구해줘야 한다.<br>
     * <br>
     *
     * @param instance
     * @return
     */
    public String getControlInstanceName(String instance)
    {
        String targetObj = instance;
        String ins = "";
        int nameIndex = 0;
        boolean isIncludeVariable = false;
        // InstanceVariable 값을 가져오기 위한 위치
        int variablePoisitionIndex = instance.indexOf(VARIABLE_SPERATEVALUE);
        if (variablePoisitionIndex == -1)
            return instance;
        else
        {
            String instanceVariable = instance.substring(0,
					variablePoisitionIndex);
            // tslist에 등록된 모든 컨트롤에서 instanceVariable이 있는가를 판단 후 가장 큰 # 값을 구한다.
            int variableIndex = getMaxValueFor(instanceVariable) + 1;
            // For cell#3 with cell#2 and cell#5 existing, the result is cell#6. With none existing
            // it is cell#0. The number passed in is ignored.
            ins = instanceVariable + VARIABLE_SPERATEVALUE + variableIndex;
        }
        return ins;
    }

    /**
     * Returns the largest integer after instanceVariable plus one separator character, over all
     * TSO names containing it anywhere, or -1 if there is none.
     */
    public int getMaxValueFor(String instanceVariable)
    {
        Vector tsoList = jsa.tsolist;
        int instanceVariablePosition = 0, instanceVariableIndex = 0, maxValue = -1;
        for (int i = 0; i < tsoList.size(); i++)
        {
            TSO tso = (TSO) tsoList.elementAt(i);
            String tsoName = tso.getName();
            instanceVariablePosition = tsoName.indexOf(instanceVariable);
            if (instanceVariablePosition != -1
                    && instanceVariablePosition + instanceVariable.length() < tsoName.length())
            {
                String intValue = tsoName.substring(instanceVariablePosition
						+ instanceVariable.length() + 1, tsoName.length());
                // A remainder that does not parse as an int is skipped.
                try
                {
                    instanceVariableIndex = Integer.parseInt(intValue);
                }
                catch (NumberFormatException e)
                {
                    continue;
                }
                if (instanceVariableIndex > maxValue)
                    maxValue = instanceVariableIndex;
            }
        }
        return maxValue;
    }

    /**
     * Separates a variable prefix from its counter in instance names.
     */
    public final String VARIABLE_SPERATEVALUE = "#";

    public void setComponentFont(JComponent component, Font font)
    {
        // Any Exception from setFont is dropped silently.
        try
        {
            component.setFont(font);
        }
        catch (Exception e)
        {}
    }
}
