/*
 * Shows a print preview: a top strip of buttons, a scroll pane holding a PrintPagePanel that draws
 * one page, and a status bar giving the page position. Button listeners and keyPressed both lead
 * into the same set* methods. Each navigation method moves printPagePanel.pageIndex within 0 to
 * getPageSize()-1, rewrites the status text, enables or disables the previous and next buttons,
 * and repaints. The page count is read from the sheet field on each call, and setPages refreshes
 * that field. The zoom state the code reads and toggles is printPagePanel.isZoomRate.
 */
package garnoria;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

import garnoria.process.FileProcessor;
import garnoria.process.PrintProcess;
import garnoria.ui.toolbar.StatusBar;
import garnoria.ui.view.SheetModel;

import org.openjoffice.util.ResourceBundle;

/**
 * 미리보기 PANEL
 */
public class PrintPreviewPanel extends JPanel implements KeyListener {
	/**
	 * Locale of the current button labels; changeMenuText compares it with
	 * MainResource.getLocale() by reference and relabels only when they differ, so the null
	 * starting value makes the first call relabel.
	 */
	public Locale currentLocale;
	public GarnoRia garnoRia;
	/**
	 * Source of the page count for every navigation check; setPages replaces it with the
	 * application's current sheet.
	 */
	Sheet sheet;
	boolean isZoomRate = false;
	PrintPagePanel printPagePanel;

	TCButton nextBtn = new TCButton();
	TCButton closeBtn = new TCButton();
	JPanel panelMenu = new JPanel();
	TCButton setupBtn = new TCButton();
	TCButton printBtn = new TCButton();
	TCButton zoomBtn = new TCButton();
	TCButton previousBtn = new TCButton();
	StatusBar statusBar1 = new StatusBar();
	TCButton marginsBtn = new TCButton();
	TCButton helpBtn = new TCButton();
	Border border1;
	/**
	 * Supplies the labels set in jbInit; setStatusBarMessage reloads this field on each call so
	 * the status text follows the current locale.
	 */
	java.util.ResourceBundle bundle = ResourceBundle.getBundle(
		"garnoria/bundle/DialogPrintPreviewBundle", MainResource.getLocale());

	GridLayout gridLayout1 = new GridLayout();
	JScrollPane scroller;
	BorderLayout borderLayout1 = new BorderLayout();
	int pagePanelWidth;
	int pagePanelheight;	
	
	/**
	 * The app instance and the sheet are fetched before jbInit because jbInit calls getPageSize
	 * and setStatusBarMessage, which read sheet; any exception from jbInit is ignored, leaving the
	 * panel with whatever was built before it.
	 */
	public PrintPreviewPanel(SheetModel sheetModel) {
		garnoRia = GarnoRia.getGarnoRia();
		sheet = GarnoRia.getCurrentSheet();
		printPagePanel = new PrintPagePanel(sheetModel);
		
		try {
			jbInit();
		} catch (Exception ex) {
		}
		setVisible(true);
	}

	/**
	 * 미리보기 PANEL 을 초기화한다
	 * @exception Exception
	 */
	private void jbInit() throws Exception {
		addKeyListener(this);
		// When zoom is off, a resize of the preview makes the page panel the scroll pane's size,
		// so the page fills the visible area; in zoom mode the size set by setZoomRate is kept.
		addComponentListener(new ComponentAdapter() { 
			public void componentResized(ComponentEvent e) { 
				if (!printPagePanel.isZoomRate) { 
					printPagePanel.setPreferredSize(scroller.getSize());
					printPagePanel.repaint((byte) 1);
				} 
			} 
		});
		printPagePanel.addComponentListener(new ComponentAdapter() { 
			/**
			 * 페이지 패널 크기가 바뀌면 SCROLL 최대값에 맞춰 off image를 다시 만든다
			 */
			public void componentResized(ComponentEvent e) {
				printPagePanel.createOffImage(scroller
					.getHorizontalScrollBar().getMaximum(), scroller
					.getVerticalScrollBar().getMaximum());
			}
		});

		border1 = BorderFactory.createEtchedBorder(Color.white, new Color(
			142, 142, 142));
		// NEXT 버튼
		this.setLayout(borderLayout1);
		nextBtn.setBorder(BorderFactory.createEtchedBorder());
		nextBtn.setMaximumSize(new Dimension(50, 25));
		nextBtn.setMinimumSize(new Dimension(50, 25));
		nextBtn.setPreferredSize(new Dimension(50, 25));
		nextBtn.setActionCommand("next");
		nextBtn.setMnemonic('N');
		nextBtn.setText(bundle.getString("nextBtn"));
		// panelMenu has a null layout, so these bounds alone place the buttons and the 50x25 size
		// hints do not. Left to right each x is the previous button's x plus its width plus 3:
		// previous 8+64+3=75 for next, then 144 zoom, 215 print, 286 setup, 355 margins, 423
		// close, 489 help.
		nextBtn.setBounds(new Rectangle(75, 5, 66, 23));
		nextBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				nextBtn_actionPerformed(e);
			}
		});
		// CLOSE 버튼
		closeBtn.setBounds(new Rectangle(423, 5, 63, 23));
		closeBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				closeBtn_actionPerformed(e);
			}
		});
		closeBtn.setText(bundle.getString("closeBtn"));
		closeBtn.setMnemonic('C');
		closeBtn.setPreferredSize(new Dimension(50, 25));
		closeBtn.setMinimumSize(new Dimension(50, 25));
		closeBtn.setBorder(BorderFactory.createEtchedBorder());
		closeBtn.setMaximumSize(new Dimension(50, 25));
		// SETUP 버튼
		panelMenu.setLayout(null);
		// Under BorderLayout NORTH this height of 35 fixes the strip, which fits buttons at y=5
		// with height 23.
		panelMenu.setPreferredSize(new Dimension(413, 35));
		setupBtn.setBounds(new Rectangle(286, 5, 66, 23));
		setupBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setupBtn_actionPerformed(e);
			}
		});
		setupBtn.setText(bundle.getString("setupBtn"));
		setupBtn.setMnemonic('S');
		setupBtn.setPreferredSize(new Dimension(50, 25));
		setupBtn.setActionCommand("setup");
		setupBtn.setMinimumSize(new Dimension(50, 25));
		setupBtn.setBorder(BorderFactory.createEtchedBorder());
		setupBtn.setMaximumSize(new Dimension(50, 25));
		// PRINT 버튼
		printBtn.setBounds(new Rectangle(215, 5, 68, 23));
		printBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printBtn_actionPerformed(e);
			}
		});
		printBtn.setText(bundle.getString("printBtn"));
		printBtn.setMnemonic('T');
		printBtn.setPreferredSize(new Dimension(50, 25));
		printBtn.setActionCommand("print");
		printBtn.setMinimumSize(new Dimension(50, 25));
		printBtn.setBorder(BorderFactory.createEtchedBorder());
		printBtn.setMaximumSize(new Dimension(50, 25));
		// ZOOM 버튼
		zoomBtn.setBounds(new Rectangle(144, 5, 68, 23));
		zoomBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				zoomBtn_actionPerformed(e);
			}
		});
		zoomBtn.setText(bundle.getString("zoomBtn"));
		zoomBtn.setMnemonic('Z');
		zoomBtn.setPreferredSize(new Dimension(50, 25));
		zoomBtn.setActionCommand("zoom");
		zoomBtn.setMinimumSize(new Dimension(50, 25));
		zoomBtn.setBorder(BorderFactory.createEtchedBorder());
		zoomBtn.setMaximumSize(new Dimension(50, 25));
		// PREVIOUS 버튼
		previousBtn.setBounds(new Rectangle(8, 5, 64, 23));
		previousBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				previousBtn_actionPerformed(e);
			}
		});
		previousBtn.setText(bundle.getString("previousBtn"));
		previousBtn.setMnemonic('P');
		previousBtn.setPreferredSize(new Dimension(50, 25));
		previousBtn.setActionCommand("previous");
		previousBtn.setMinimumSize(new Dimension(50, 25));
		previousBtn.setBorder(BorderFactory.createEtchedBorder());		
		previousBtn.setMaximumSize(new Dimension(50, 25));
		// MARGIN 버튼
		marginsBtn.setBorder(BorderFactory.createEtchedBorder());
		marginsBtn.setMaximumSize(new Dimension(50, 25));
		marginsBtn.setMinimumSize(new Dimension(50, 25));
		marginsBtn.setPreferredSize(new Dimension(50, 25));
		marginsBtn.setActionCommand("margins");
		marginsBtn.setMnemonic('M');
		marginsBtn.setText(bundle.getString("marginsBtn"));
		marginsBtn.setBounds(new Rectangle(355, 5, 65, 23));
		marginsBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				marginsBtn_actionPerformed(e);
			}
		});
		// HELP 버튼
		helpBtn.setEnabled(false);
		helpBtn.setBorder(BorderFactory.createEtchedBorder());
		helpBtn.setMaximumSize(new Dimension(50, 25));
		helpBtn.setMinimumSize(new Dimension(50, 25));
		helpBtn.setPreferredSize(new Dimension(50, 25));
		helpBtn.setMnemonic('H');
		helpBtn.setBounds(new Rectangle(489, 5, 57, 23));
		helpBtn.setText(bundle.getString("helpBtn"));
		// 페이지 패널
		printPagePanel.setLayout(null);

		printPagePanel.setBackground(SystemColor.inactiveCaptionText);
		this.add(panelMenu, BorderLayout.NORTH);

		panelMenu.add(nextBtn, null);
		panelMenu.add(previousBtn, null);
		panelMenu.add(zoomBtn, null);
		panelMenu.add(printBtn, null);
		panelMenu.add(setupBtn, null);
		panelMenu.add(marginsBtn, null);
		panelMenu.add(closeBtn, null);
		panelMenu.add(helpBtn, null);

		// The scroll pane starts with both scrollbars hidden; defualtSetting shows them only in
		// zoom mode, and the unit increment moves 10 pixels per arrow step.
		scroller = new JScrollPane(printPagePanel);
		scroller.getVerticalScrollBar().setUnitIncrement(10);
		scroller.getHorizontalScrollBar().setUnitIncrement(10);
		scroller
			.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scroller.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

		this.add(scroller, BorderLayout.CENTER);
		this.add(statusBar1, BorderLayout.SOUTH);
		setStatusBarMessage();
		printPagePanel.setOpaque(false);
		// Initial button states follow the page index: with one page, 1 == 0+1 disables next, and
		// index 0 disables previous.
		if (printPagePanel.pageIndex == 0) {
			previousBtn.setEnabled(false);
		}
		if (getPageSize() == (printPagePanel.pageIndex + 1)) {
			nextBtn.setEnabled(false);
		} else {
			nextBtn.setEnabled(true);
		}
	}

	/**
	 * 줌 SCROLL을 조정한다
	 * @param isZoomRate boolean
	 */
	void defualtSetting(boolean isZoomRate) {
		// Leaving zoom resets both scroll values to 0 before hiding the bars, so a later zoom
		// starts at the page's top-left corner.
		if (isZoomRate) {
			scroller
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			scroller
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		} else {
			scroller.getVerticalScrollBar().setValue(0);
			scroller.getHorizontalScrollBar().setValue(0);
			scroller
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			scroller
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		}
	}

	/**
	 * 미리보기 TAB을 next 시킨다
	 * @param e ActionEvent
	 */
	void nextBtn_actionPerformed(ActionEvent e) {
		// Each button handler requests focus back for this panel so keyPressed keeps receiving
		// keys after a click.
		setNext();
		this.requestFocus();
	}

	/**
	 * 미리보기 TAB을 previous 시킨다
	 * @param e ActionEvent
	 */
	void previousBtn_actionPerformed(ActionEvent e) {
		setPrevious();
		this.requestFocus();
	}

	/**
	 * 미리보기를 확대/축소 한다
	 * @param e ActionEvent
	 */
	void zoomBtn_actionPerformed(ActionEvent e) {
		setZoomRate();
		this.requestFocus();
	}

	/**
	 * 미리보기에서 print 한다
	 * @param e ActionEvent
	 */
	void printBtn_actionPerformed(ActionEvent e) {
		setPrint();
		this.requestFocus();
	}

	/**
	 * 미리보기를 close 한다
	 * @param e ActionEvent
	 */
	void closeBtn_actionPerformed(ActionEvent e) {
		// Clears the preview-setup flag that setSetup and setPrint raise, then gives focus to the
		// sheet work area rather than to this panel.
		PrintProcess.setPrintPreviewMode(garnoRia, false);
		sheet.pageFormat.setIsPrintPreviewSetup(false);
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}

	/**
	 * 미리보기에서 setup 한다
	 * @param e ActionEvent
	 */
	void setupBtn_actionPerformed(ActionEvent e) {
		setSetup();
	}

	/**
	 * 미리보기를 margins을 조정한다
	 * @param e ActionEvent
	 */
	void marginsBtn_actionPerformed(ActionEvent e) {
		// Toggles the isMargins flag that PrintPagePanel reads when it paints; the M key does the
		// same.
		printPagePanel.isMargins = !printPagePanel.isMargins;
		printPagePanel.repaint((byte) 1);
		this.requestFocus();
	}

	/**
	 * 현 page index를 증가시킨다
	 */
	void pageIndexIncrease() {
		// Stops at the last page: with 3 pages an index of 2 stays 2.
		if (printPagePanel.pageIndex < (getPageSize() - 1)) {
			printPagePanel.pageIndex++;
		}
	}

	/**
	 * 현 page index를 감소시킨다
	 */
	void pageIndexDecrease() {
		// Stops at 0, so the index never goes negative.
		if (printPagePanel.pageIndex > 0) {
			printPagePanel.pageIndex--;
		}
	}

	/**
	 * 키 조작을 처리한다
	 * @param evt KeyEvent
	 */
	public void keyPressed(KeyEvent evt) {
		// ctrl + right(down) 이나 ctrl + left(up) 시 처리
		if (evt.isControlDown()) {
			// Every check in this method is a separate if and letters are matched whatever
			// modifiers are held, so Ctrl+P, for example, both goes to the first page and runs the
			// P branch.
			if (evt.getKeyCode() == KeyEvent.VK_RIGHT
				|| evt.getKeyCode() == KeyEvent.VK_DOWN) {
				setEndPage();
			}
			if (evt.getKeyCode() == KeyEvent.VK_LEFT
				|| evt.getKeyCode() == KeyEvent.VK_UP) {
				setFirstPage();
			}
		}
		// page up 이나 P 시 처리
		if (evt.getKeyCode() == KeyEvent.VK_PAGE_UP
			|| evt.getKeyCode() == KeyEvent.VK_P) {
			// Skipping setPrevious on the first page matters because setPrevious re-enables next
			// unconditionally, which would be wrong on a one-page sheet.
			if (printPagePanel.pageIndex != 0) {
				setPrevious();
			}
		}
		// page down 이나 N 시 처리
		if (evt.getKeyCode() == KeyEvent.VK_PAGE_DOWN
			|| evt.getKeyCode() == KeyEvent.VK_N) {
			// Likewise setNext always enables previous, so it is skipped on the last page.
			if (getPageSize() != (printPagePanel.pageIndex + 1)) {
				setNext();
			}
		}
		// Z 시 처리
		if (evt.getKeyCode() == KeyEvent.VK_Z) {
			setZoomRate();
		}
		// T 시 처리
		if (evt.getKeyCode() == KeyEvent.VK_T) {
			setPrint();
		}
		// S 시 처리
		if (evt.getKeyCode() == KeyEvent.VK_S) {
			setSetup();
		}
		// M 시 처리
		if (evt.getKeyCode() == KeyEvent.VK_M) {
			printPagePanel.isMargins = !printPagePanel.isMargins;
			printPagePanel.repaint((byte) 1);
		}
		// C 나 esc 시 처리
		if (evt.getKeyCode() == KeyEvent.VK_C || evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
			// Closes through the same path as the close button; null is passed because the handler
			// does not read its event.
			closeBtn_actionPerformed(null);
		}
	}

	/**
	 * 키가 눌렸다 떼어졌을 때 처리
	 * @param evt KeyEvent
	 */
	public void keyReleased(KeyEvent evt) {
	}

	/**
	 * 키가 눌려졌을 때 처리
	 * @param evt KeyEvent
	 */
	public void keyTyped(KeyEvent evt) {
	}

	/**
	 * 미리보기를 next 한다
	 */
	public void setNext() {
		// The index moves first, so the status text and the next-button check see the new page;
		// previous is enabled unconditionally and next is only ever disabled here.
		pageIndexIncrease();
		setStatusBarMessage();
		if (getPageSize() == (printPagePanel.pageIndex + 1)) {
			nextBtn.setEnabled(false);
		}
		previousBtn.setEnabled(true);
		printPagePanel.repaint((byte) 1);
    	this.requestFocus();
    }

	/**
	 * 미리보기를 previous 한다
	 */
	public void setPrevious() {
		// Mirror of setNext: after the index drops, previous is disabled at page 0 and next is
		// enabled unconditionally.
		pageIndexDecrease();
		setStatusBarMessage();
		if (printPagePanel.pageIndex == 0) {
			previousBtn.setEnabled(false);
		}
		nextBtn.setEnabled(true);
		printPagePanel.repaint((byte) 1);
    	this.requestFocus();
    }

	/**
	 * 미리보기 end 페이지로 WIndow 설정을 한다
	 */
	public void setEndPage() {
		// After this assignment the check below holds unless the page count changes between the
		// two calls, so next ends up disabled.
		printPagePanel.pageIndex = getPageSize() - 1;
		setStatusBarMessage();
		if (getPageSize() == (printPagePanel.pageIndex + 1)) {
			nextBtn.setEnabled(false);
		}
		previousBtn.setEnabled(true);
		printPagePanel.repaint((byte) 1);
    	this.requestFocus();
    }

	/**
	 * 미리보기 start 페이지로 WIndow 설정을 한다
	 */
	public void setFirstPage() {
		// Enables next without checking the page count; settingMenu sets the next button from the
		// count afterwards.
		printPagePanel.pageIndex = 0;
		setStatusBarMessage();
		previousBtn.setEnabled(false);
		nextBtn.setEnabled(true);
		printPagePanel.repaint((byte) 1);
    	this.requestFocus();
    }

	/**
	 * 미리보기를 확대/축소한다
	 */
    public void setZoomRate() {
		// The flag is toggled before the branch reads it. Zoom on shows the scrollbars, sizes the
		// page panel from getPreferredDimension and rebuilds the off image; zoom off resets and
		// hides the bars and shrinks the panel to the scroll pane; updateUI makes the pane pick up
		// these changes.
		printPagePanel.isZoomRate = !printPagePanel.isZoomRate;
		if (printPagePanel.isZoomRate) {
			defualtSetting(true);
			printPagePanel.setPreferredSize(getPreferredDimension());
			printPagePanel.createOffImage();
		} else {
			defualtSetting(false);
			printPagePanel.setPreferredSize(scroller.getSize());
		}
		printPagePanel.repaint((byte) 1);
		scroller.updateUI();
	}

    /**
     * SCROLLL PANEL 사이즈를 read 한다
     * @return Dimension
     */
	public Dimension getPreferredDimension() {
		// Worked out on every call, so it follows the current page setup. Paper 400x560 with
		// PAPER_ZOOM_POSITION 20 gives 400*1.5+40 = 640 by 560*1.5+40 = 880.
		return new Dimension(
				(int)(printPagePanel.getPreviewPaperWidth()*1.5+PrintPagePanel.PAPER_ZOOM_POSITION*2),
				(int)(printPagePanel.getPreviewPaperHeight()*1.5+PrintPagePanel.PAPER_ZOOM_POSITION*2));
	}

    /**
     * PageSetupDiallog를 보여준다
     */
	public void setSetup() {
		// Marks the page format as set up from preview before the dialog, then resizes the page
		// panel from the page format as it stands when FileProcessor.pageSetup returns.
		sheet.pageFormat.setIsPrintPreviewSetup(true);
		FileProcessor.pageSetup(true);
		reCalcPrintPagePanelSize();
	}
	
    /**
     * PageSetupDiallog 설정값으로 다시 계산을 한다
     */
	public void reCalcPrintPagePanelSize() {
		// Same sizing rule as setZoomRate and the resize listener: scaled paper size in zoom mode,
		// otherwise the scroll pane's size.
		printPagePanel.setPreferredSize(printPagePanel.isZoomRate
			? getPreferredDimension() : scroller.getSize());
		scroller.updateUI();		
	}

    /**
     * PrintDialog를 보여준다
     */
	public void setPrint() {
		// Raises the same preview-setup flag as setSetup before printing; closeBtn_actionPerformed
		// clears it.
		sheet.pageFormat.setIsPrintPreviewSetup(true);
		PrintProcess.print(true);
	}

    /**
     * 미리보기에 표시되는 메시지를 읽힌다.
     */
	public void changeMenuText() {
		// This local bundle is loaded even when the locale check below returns early.
		java.util.ResourceBundle bundle = ResourceBundle.getBundle(
			"garnoria/bundle/DialogPrintPreviewBundle", MainResource.getLocale());

		if (currentLocale == MainResource.getLocale()) {
			return;
		}

		// Recorded before relabelling so a second call with the same locale returns at the check
		// above.
		currentLocale = MainResource.getLocale();
		
		nextBtn.setText(bundle.getString("nextBtn"));		
		closeBtn.setText(bundle.getString("closeBtn"));
		setupBtn.setText(bundle.getString("setupBtn"));
		printBtn.setText(bundle.getString("printBtn"));
		zoomBtn.setText(bundle.getString("zoomBtn"));
		previousBtn.setText(bundle.getString("previousBtn"));
		marginsBtn.setText(bundle.getString("marginsBtn"));
		helpBtn.setText(bundle.getString("helpBtn"));
		setStatusBarMessage();
	}

    /**
     * status bar에 표시되는 메시지를 설정해준다.
     */
	private void setStatusBarMessage() {
		// Under Locale.KOREA the total comes before the current page and the "page" text appears
		// twice; otherwise the current page comes first. For page 2 of 5 the parts run message, 5,
		// page, of, 2, page in Korean and message, 2, of, 5 elsewhere.
		int size = getPageSize();
		bundle = ResourceBundle.getBundle("garnoria/bundle/DialogPrintPreviewBundle", MainResource.getLocale());
		if (MainResource.getLocale().equals(Locale.KOREA)) {
			statusBar1.setMessage(bundle.getString("message")+size+bundle.getString("page")
				+bundle.getString("of")
				+ (printPagePanel.pageIndex + 1)+bundle.getString("page"),
				false);
		} else {
			statusBar1.setMessage(bundle.getString("message")
				+ (printPagePanel.pageIndex + 1)
				+ bundle.getString("of") 
				+ size, false);
		}
	}
	
	/**
	 * 페이지 개체를 실시간으로 set 해준다
	 */
	public void setPages(){
		// Re-reads the current sheet so page counts follow a sheet change; pageIndex is not
		// clamped here, which settingMenu handles by going to the first page.
		sheet = GarnoRia.getCurrentSheet();
		setStatusBarMessage();
	}

	/**
	 * 미리보기 메뉴의 상태를 셋팅한다
	 */
    public void settingMenu() {
    	// setPages must run first so the count comes from the new sheet. setFirstPage enables next
    	// unconditionally, so next is then set from the count: 1 page disables it, 2 or more
    	// enable it. changeMenuText runs last and relabels only on a locale change.
    	setPages();
		int size = getPageSize();
		setFirstPage();
		previousBtn.setEnabled(false);
		if (size > 1) {
			nextBtn.setEnabled(true);
		} else {
			nextBtn.setEnabled(false);
		}
		changeMenuText();
	}
	
    /**
     * next 버튼에서 키이벤트를 받아서 처리한다
     * @param e KeyEvent
     */
	void nextBtn_keyPressed(KeyEvent e) {
		// Same rule as the PAGE_DOWN and N branch of keyPressed: setNext runs only when the
		// current page is not the last.
		if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN
			|| e.getKeyCode() == KeyEvent.VK_N) {
			if (getPageSize() != (printPagePanel.pageIndex + 1)) {
				setNext();
			}
		}
	}
	
	/**
	 * Passes the model only to the page panel; the sheet field and status text are not refreshed
	 * here.
	 */
	public void setSheetModel(SheetModel sheetModel) {
		printPagePanel.setSheetModel(sheetModel);
	}
	
	/**
	 * Asks the sheet on each call, so every count reflects the sheet most recently set by
	 * setPages.
	 */
	private int getPageSize() {
		return sheet.getPageSize();
	}
}
