/*
 * Builds the border tab of the cell-format dialog and keeps two border states in step: the
 * per-border style and color held by the preview panel, and the CellLine values stored in the
 * owner's cellFormatSource. Toggle buttons, preset buttons and clicks on the preview each route to
 * a case method. That method reads the current stroke type from the style panel and the color from
 * the color button, updates the preview, writes a fresh CellLine or null to the border source, and
 * repaints. initConfig seeds the preview from a CellFormatSource and clears isChanged, and every
 * later user action sets it again. The public style and color getters and setters only pass
 * through to the preview panel.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.ColorChooseButton;
import com.dormedor.component.ExplainLine;
import com.dormedor.component.TCButton;
import com.dormedor.dialog.DialogColor;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import garnoria.cellformat.CellFormatBorderSource;
import garnoria.cellformat.CellFormatSource;
import garnoria.cellformat.CellLine;
import garnoria.ui.BorderPreviewPanel;
import garnoria.ui.BorderPreviewPanelClickEvent;
import garnoria.ui.BorderPreviewPanelListener;
import garnoria.ui.BorderStyle;
import garnoria.ui.BorderStyleChangeEvent;
import garnoria.ui.BorderStyleChangeListener;
import garnoria.ui.BorderStylePanel;
import images.ImageStaticValues;

/**
 * <p>Title: DialogFormatCellsBorderTab</p>
 * <p>Description:  셀 서식 대화상자의 테두리 탭 패널</p>
 * <p>part : garnoria.ui.dialog.*
 */
public class DialogFormatCellsBorderTab extends JPanel implements TDialog
{
	/**
	 * Parent dialog; its cellFormatSource field receives every border edit made in this tab, and
	 * it is also the parent handed to the color dialog.
	 */
	DialogFormatCells owner;//부모창
	JLabel noneLabel = new JLabel();
	JLabel outlineLabel = new JLabel();
	JLabel insideLabel = new JLabel();
	JLabel styleLabel = new JLabel();
	JLabel colorLabel = new JLabel();
	JPanel linePanel = new JPanel();
	/**
	 * Each of the eight toggle buttons mirrors one border of the preview; its selected state is
	 * changed by the user, by preview clicks and by the case methods.
	 */
	JToggleButton topBorderButton = new JToggleButton(TUtil.getImageIcon(ImageStaticValues.topborder));
	JToggleButton horizonCenterBorderButton = new JToggleButton(TUtil.getImageIcon(ImageStaticValues.horizoncenterborder));
	JToggleButton bottomBorderButton = new JToggleButton(TUtil.getImageIcon(ImageStaticValues.bottomborder));
	JToggleButton leftObliqueBorderButton = new JToggleButton(TUtil.getImageIcon(ImageStaticValues.leftobliqueborder));
	JToggleButton leftBorderButton = new JToggleButton(TUtil.getImageIcon(ImageStaticValues.leftborder));
	JToggleButton verticalCenterBorderButton = new JToggleButton(TUtil.getImageIcon(ImageStaticValues.verticalcenterborder));
	JToggleButton rightBorderButton = new JToggleButton(TUtil.getImageIcon(ImageStaticValues.rightborder));
	JToggleButton rightObliqueBorderButton = new JToggleButton(TUtil.getImageIcon(ImageStaticValues.rightobliqueborder));
	/**
	 * Preset buttons for no border, outline and inside lines; each handler applies a whole group
	 * of borders at once rather than a single one.
	 */
	TCButton noneBorderButton = new TCButton(TUtil.getImageIcon(ImageStaticValues.noneborder));
	TCButton outlineBorderButton = new TCButton(TUtil.getImageIcon(ImageStaticValues.boldoutlineborder));
	TCButton insideBorderButton = new TCButton(TUtil.getImageIcon(ImageStaticValues.crossborder));
	/**
	 * Holds the current line color; makeCellLine and each case method read it at the moment of the
	 * edit.
	 */
	ColorChooseButton colorButton = new ColorChooseButton();
	/**
	 * Holds the current stroke type; a stroke type of 0 makes the preset and per-border methods
	 * end with their buttons unselected.
	 */
	BorderStylePanel borderStylePanel = new BorderStylePanel();
	/**
	 * Keeps the per-border style and color shown to the user, plus a current style and color
	 * pushed in by the style and color handlers; every public style and color getter and setter of
	 * this tab goes through it.
	 */
	BorderPreviewPanel borderPreviewPanel = new BorderPreviewPanel();
	/**
	 * Set true by every user handler and reset to false only at the end of initConfig, so it tells
	 * whether the tab was edited after it was last loaded.
	 */
	public boolean isChanged = false;
	/**
	 * Captured once at construction; jbInit and setChangeMenu read MainResource.getLocale()
	 * directly instead of this field.
	 */
	public Locale currentLocale;//현재 언어
	private ExplainLine explainLine1 = new ExplainLine();
	private ExplainLine explainLine2 = new ExplainLine();

	public DialogFormatCellsBorderTab(DialogFormatCells owner)
	{
		this.owner = owner;
		currentLocale = MainResource.getLocale();
		try
		{
			jbInit();
		}
		catch ( Exception e)
		{
		}
	}

	private void jbInit() throws Exception
	{
		// Label texts come from this bundle for the locale current at build time; setChangeMenu
		// reloads the same keys whenever the tab is shown through call.
		java.util.ResourceBundle bundle = org.openjoffice.util.ResourceBundle
																			.getBundle(
			"garnoria/bundle/DialogFormatCellsBorderTabBundle", MainResource
			.getLocale());
		// Null layout: every child below is placed by absolute bounds, so moving one control means
		// adjusting its neighbours by hand.
		this.setLayout(null);
		noneLabel.setText(bundle.getString("noneLabel"));
		noneLabel.setHorizontalAlignment(SwingConstants.CENTER);
		noneLabel.setBounds(new Rectangle(71, 66, 35, 20));
		outlineLabel.setText(bundle.getString("outlineLabel"));
		outlineLabel.setHorizontalAlignment(SwingConstants.CENTER);
		outlineLabel.setBounds(new Rectangle(120, 66, 45, 20));
		insideLabel.setText(bundle.getString("insideLabel"));
		insideLabel.setHorizontalAlignment(SwingConstants.CENTER);
		insideLabel.setBounds(new Rectangle(179, 66, 38, 20));
		noneBorderButton.setMargin(new Insets(2, 2, 2, 2));
		// The three preset buttons sit in a row at x 68, 124 and 179 as 35-pixel squares, and
		// their labels sit just below them at y 66.
		noneBorderButton.setBounds(new Rectangle(68, 30, 35, 35));
		noneBorderButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				noneBorderButton_actionPerformed(e);
			}
		});
		outlineBorderButton.setMargin(new Insets(2, 2, 2, 2));
		outlineBorderButton.setBounds(new Rectangle(124, 30, 35, 35));
		outlineBorderButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				outlineBorderButton_actionPerformed(e);
			}
		});
		insideBorderButton.setMargin(new Insets(2, 2, 2, 2));
		insideBorderButton.setBounds(new Rectangle(179, 30, 35, 35));
		insideBorderButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				insideBorderButton_actionPerformed(e);
			}
		});
		// The preview starts in normal mode, but the two inner-line buttons stay enabled until
		// setMode is called.
		borderPreviewPanel.setMode(BorderPreviewPanel.NORMAL_MODE);
		// The preview spans x 68 to 214 and y 106 to 200; the border buttons below are placed
		// against these edges.
		borderPreviewPanel.setBounds(new Rectangle(68, 106, 146, 94));
		borderPreviewPanel.addBorderPreviewPanelListener(new garnoria.ui.
			BorderPreviewPanelListener()
		{
			public void borderPreviewPanelClicked(BorderPreviewPanelClickEvent e)
			{
				borderPreviewPanel_borderPreviewPanelClicked(e);
			}
		});
		// Top, horizontal-center and bottom buttons stand in a column left of the preview at y
		// 106, 141 and 175, so the bottom one ends at 175 + 25 = 200, level with the preview's
		// lower edge.
		topBorderButton.setBounds(new Rectangle(35, 106, 25, 25));
		topBorderButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				topBorderButton_actionPerformed(e);
			}
		});
		horizonCenterBorderButton.setBounds(new Rectangle(34, 141, 25, 25));
		horizonCenterBorderButton.addActionListener( new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					horizonCenterBorderButton_actionPerformed(e);
				}
			});
		bottomBorderButton.setBounds(new Rectangle(35, 175, 25, 25));
		bottomBorderButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				bottomBorderButton_actionPerformed(e);
			}
		});
		// The two oblique buttons take the outer corners of the row below the preview, at x 35 and
		// x 222.
		leftObliqueBorderButton.setBounds(new Rectangle(35, 208, 25, 25));
		leftObliqueBorderButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				leftObliqueBorderButton_actionPerformed(e);
			}
		});
		// The left button starts at x 68, the preview's left edge, and the right button at 189
		// ends at 214, its right edge; the vertical-center button at 129 sits near the middle,
		// since 68 + 146 / 2 = 141 and half of its 25-pixel width brings it back to about 128.
		leftBorderButton.setBounds(new Rectangle(68, 208, 25, 25));
		leftBorderButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				leftBorderButton_actionPerformed(e);
			}
		});
		verticalCenterBorderButton.setBounds(new Rectangle(129, 208, 25, 25));
		verticalCenterBorderButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				verticalCenterBorderButton_actionPerformed(e);
			}
		});
		rightBorderButton.setBounds(new Rectangle(189, 208, 25, 25));
		rightBorderButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				rightBorderButton_actionPerformed(e);
			}
		});
		rightObliqueBorderButton.setBounds(new Rectangle(222, 208, 25, 25));
		rightObliqueBorderButton.addActionListener( new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					rightObliqueBorderButton_actionPerformed(e);
				}
			});
		linePanel.setLayout(null);
		// linePanel sits right of the preview area; the bounds of its children below are relative
		// to this panel, not to the tab.
		linePanel.setBounds(new Rectangle(262, 10, 118, 224));
		linePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory
			.createEtchedBorder(), bundle.getString("line")));
		styleLabel.setText(bundle.getString("styleLabel"));
		styleLabel.setBounds(new Rectangle(14, 16, 60, 20));
		borderStylePanel.setBounds(new Rectangle(12, 32, 95, 122));
		borderStylePanel.addBorderStyleChangeListener( new BorderStyleChangeListener ()
			{
				public void borderStyleChange ( BorderStyleChangeEvent e )
				{
					borderStylePanel_borderStyleChange( e );
				}
			});
		colorLabel.setText( bundle.getString("colorLabel"));
		colorLabel.setBounds(new Rectangle(14, 163, 60, 20));
		colorButton.setBounds(new Rectangle(12, 182, 95, 22));
		colorButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				colorButton_actionPerformed(e);
			}
		});
		explainLine1.setText(bundle.getString("presetsLabel"));
		explainLine2.setText(bundle.getString("borderLabel"));
		explainLine1.setBounds(new Rectangle(12, 8, 239, 16));
		explainLine2.setBounds(new Rectangle(10, 83, 239, 18));
		this.add(noneLabel, null);
		// Transparent so the tab's own background shows behind the titled border.
		linePanel.setOpaque(false);
		borderStylePanel.setBorder(BorderFactory.createEtchedBorder());
		linePanel.add(styleLabel, null);
		linePanel.add(colorButton, null);
		linePanel.add(borderStylePanel, null);
		linePanel.add(colorLabel, null);
		this.add(explainLine2, null);
		this.add(explainLine1, null);
		this.add(borderPreviewPanel, null);
		this.add(leftObliqueBorderButton, null);
		this.add(topBorderButton, null);
		this.add(horizonCenterBorderButton, null);
		this.add(bottomBorderButton, null);
		this.add(noneBorderButton, null);
		this.add(outlineBorderButton, null);
		this.add(insideBorderButton, null);
		this.add(outlineLabel, null);
		this.add(insideLabel);
		this.add(rightObliqueBorderButton, null);
		this.add(rightBorderButton, null);
		this.add(verticalCenterBorderButton, null);
		this.add(leftBorderButton, null);
		this.add(linePanel, null);
	}

	// 색설정
	void colorButton_actionPerformed(ActionEvent e)
	{
		// Only the "more" command, matched without regard to case, opens DialogColor; any other
		// command keeps the color the button already holds.
		String command = e.getActionCommand();
		if (command.equalsIgnoreCase("more"))
		{
			// The dialog starts from the button's current color, and its getColor result, read
			// right after construction, becomes the button's color.
			DialogColor colorDlg = new DialogColor(owner, true, colorButton
																						 .getColor());
			colorButton.setColor(colorDlg.getColor());
		}
		//선 스타일 색 설정
		borderStylePanel.setLineColor(colorButton.getColor());
		borderPreviewPanel.setCurrentBorderColor(colorButton.getColor());
		borderStylePanel.repaint();
		this.isChanged = true;
	}

	// 선 없음
	void noneBorderButton_actionPerformed(ActionEvent e)
	{
		// Clears every border in buttons, preview and source; isChanged is set afterwards, so it
		// becomes true even when the tab had no borders to clear.
		caseNoneBorder();
		this.isChanged = true;
	}

	// 외기선
	void outlineBorderButton_actionPerformed(ActionEvent e)
	{
		// Applies or clears the four outer edges depending on the chosen stroke type, then marks
		// the tab as edited.
		caseOutlineBorder();
		this.isChanged = true;
	}

	// 내부선
	void insideBorderButton_actionPerformed(ActionEvent e)
	{
		// Applies or clears the two inner lines depending on the chosen stroke type, then marks
		// the tab as edited.
		caseInsideBorder();
		this.isChanged = true;
	}

	// 위측 선
	void topBorderButton_actionPerformed(ActionEvent e)
	{
		// A toggle button has already flipped when its action fires, so isSelected gives the new
		// state the user asked for; the other seven handlers rely on the same order.
		caseTopBorder( topBorderButton.isSelected());
		this.isChanged = true;
	}

	void horizonCenterBorderButton_actionPerformed(ActionEvent e)
	{
		caseHorizonCenterBorder( horizonCenterBorderButton.isSelected());
		this.isChanged = true;
	}

	void bottomBorderButton_actionPerformed(ActionEvent e)
	{
		caseBottomBorder( bottomBorderButton.isSelected());
		this.isChanged = true;
	}

	void leftObliqueBorderButton_actionPerformed(ActionEvent e)
	{
		caseLeftObliqueBorder(leftObliqueBorderButton.isSelected());
		this.isChanged = true;
	}

	void leftBorderButton_actionPerformed(ActionEvent e)
	{
		caseLeftBorder( leftBorderButton.isSelected() );
		this.isChanged = true;
	}

	void verticalCenterBorderButton_actionPerformed(ActionEvent e)
	{
		caseVerticalCenterBorder( verticalCenterBorderButton.isSelected() );
		this.isChanged = true;
	}

	void rightBorderButton_actionPerformed(ActionEvent e)
	{
		caseRightBorder( rightBorderButton.isSelected());
		this.isChanged = true;
	}

	void rightObliqueBorderButton_actionPerformed(ActionEvent e)
	{
		caseRightObliqueBorder( rightObliqueBorderButton.isSelected());
		this.isChanged = true;
	}

	void borderPreviewPanel_borderPreviewPanelClicked(BorderPreviewPanelClickEvent e)
	{
		// The event carries which border was hit and the style the preview now shows for it; any
		// style other than NONE counts as turned on.
		byte borderKind = e.getBorderKind();
		boolean selected = e.getBorderStyle() != BorderStyle.NONE ? true : false;
		// A border kind matched by none of the branches leaves buttons, source and isChanged
		// unchanged.
		if ( borderKind == BorderPreviewPanel.BORDER_TOP )
		{
			topBorderButton.setSelected( selected );
			this.isChanged = true;
			if ( selected )
			{
				// The stored line is built by makeCellLine from the style panel and color button,
				// not from the style carried by the event.
				owner.cellFormatSource.getCellFormatBorderSource().setTopLine( makeCellLine() );
			}
			else
			{
				owner.cellFormatSource.getCellFormatBorderSource().setTopLine( null );
			}
		}
		else if ( borderKind == BorderPreviewPanel.BORDER_BOTTOM )
		{
			bottomBorderButton.setSelected( selected );
			this.isChanged = true;
			if ( selected )
			{
				owner.cellFormatSource.getCellFormatBorderSource().setBottomLine( makeCellLine() );
			}
			else
			{
				owner.cellFormatSource.getCellFormatBorderSource().setBottomLine( null );
			}
		}
		else if ( borderKind == BorderPreviewPanel.BORDER_HORIZONCENTER )
		{
			horizonCenterBorderButton.setSelected( selected );
			this.isChanged = true;
			if ( selected )
			{
				owner.cellFormatSource.getCellFormatBorderSource().setHorizontalLine( makeCellLine() );
			}
			else
			{
				owner.cellFormatSource.getCellFormatBorderSource().setHorizontalLine( null );
			}
		}
		else if ( borderKind == BorderPreviewPanel.BORDER_VERTICALCENTER )
		{
			verticalCenterBorderButton.setSelected( selected );
			this.isChanged = true;
			if ( selected )
			{
				owner.cellFormatSource.getCellFormatBorderSource().setVerticalLine( makeCellLine() );
			}
			else
			{
				owner.cellFormatSource.getCellFormatBorderSource().setVerticalLine( null );
			}
		}
		else if ( borderKind == BorderPreviewPanel.BORDER_LEFT )
		{
			leftBorderButton.setSelected( selected );
			this.isChanged = true;
			if ( selected )
			{
				owner.cellFormatSource.getCellFormatBorderSource().setLeftLine( makeCellLine() );
			}
			else
			{
				owner.cellFormatSource.getCellFormatBorderSource().setLeftLine( null );
			}
		}
		else if ( borderKind == BorderPreviewPanel.BORDER_RIGHT )
		{
			rightBorderButton.setSelected( selected );
			this.isChanged = true;
			if ( selected )
			{
				owner.cellFormatSource.getCellFormatBorderSource().setRightLine( makeCellLine() );
			}
			else
			{
				owner.cellFormatSource.getCellFormatBorderSource().setRightLine( null );
			}
		}
		else if ( borderKind == BorderPreviewPanel.BORDER_LEFTOBLIQUE )
		{
			// The left oblique border maps to the source's reverse line, and the right oblique one
			// further down maps to its slash line.
			leftObliqueBorderButton.setSelected( selected );
			this.isChanged = true;
			if ( selected )
			{
				owner.cellFormatSource.getCellFormatBorderSource().setReverseLine( makeCellLine() );
			}
			else
			{
				owner.cellFormatSource.getCellFormatBorderSource().setReverseLine( null );
			}
		}
		else if ( borderKind == BorderPreviewPanel.BORDER_RIGHTOBLIQUE )
		{
			rightObliqueBorderButton.setSelected( selected );
			this.isChanged = true;
			if ( selected )
			{
				owner.cellFormatSource.getCellFormatBorderSource().setSlashLine( makeCellLine() );
			}
			else
			{
				owner.cellFormatSource.getCellFormatBorderSource().setSlashLine( null );
			}
		}
	}

	//선 스타일 변경
	void borderStylePanel_borderStyleChange(
		BorderStyleChangeEvent e)
	{
		// Only the preview's current style changes here; borders already set keep their style in
		// both preview and source until they are clicked again, and the toggle buttons are
		// untouched.
		borderPreviewPanel.setCurrentBorderStyle(e.getBorderStyle());
		isChanged = true;
	}

	//버튼 모두 눌린 상태를 해제함
	void resetButton()
	{
		// Clears the eight toggles only; unlike caseNoneBorder, the preview and the border source
		// keep their lines.
		topBorderButton.setSelected(false);
		horizonCenterBorderButton.setSelected(false);
		bottomBorderButton.setSelected(false);
		leftObliqueBorderButton.setSelected(false);
		leftBorderButton.setSelected(false);
		verticalCenterBorderButton.setSelected(false);
		rightBorderButton.setSelected(false);
		rightObliqueBorderButton.setSelected(false);
	}

	/**
	 * 선없음버튼이 눌린경우
	 */
	void caseNoneBorder()
	{
		topBorderButton.setSelected(false);
		horizonCenterBorderButton.setSelected(false);
		bottomBorderButton.setSelected(false);
		leftObliqueBorderButton.setSelected(false);
		leftBorderButton.setSelected(false);
		verticalCenterBorderButton.setSelected(false);
		rightBorderButton.setSelected(false);
		rightObliqueBorderButton.setSelected(false);
		// setNoneBorder clears the drawn borders and the eight nulls clear every line in the
		// source, so view and model end empty together.
		borderPreviewPanel.setNoneBorder();
		borderPreviewPanel.repaint();
		owner.cellFormatSource.getCellFormatBorderSource().setBorders( null, null, null, null, null, null, null, null );
	}

	/**
	 * 외기선버튼이 눌린경우
	 */
	void caseOutlineBorder()
	{
		// A stroke type of 0 turns the outline preset into a clear of the four outer edges in
		// buttons and source.
		if ( borderStylePanel.getStrokeType() != 0)//선스타일이 선택되엇는지...
		{
			topBorderButton.setSelected(true);
			leftBorderButton.setSelected(true);
			bottomBorderButton.setSelected(true);
			rightBorderButton.setSelected(true);
			// Each edge receives a distinct CellLine instance, since makeCellLine builds a new one
			// on every call.
			owner.cellFormatSource.getCellFormatBorderSource().setTopLine( makeCellLine() );
			owner.cellFormatSource.getCellFormatBorderSource().setBottomLine( makeCellLine() );
			owner.cellFormatSource.getCellFormatBorderSource().setLeftLine( makeCellLine() );
			owner.cellFormatSource.getCellFormatBorderSource().setRightLine( makeCellLine() );
		}
		else
		{
			topBorderButton.setSelected( false );
			leftBorderButton.setSelected( false );
			bottomBorderButton.setSelected( false );
			rightBorderButton.setSelected( false );
			owner.cellFormatSource.getCellFormatBorderSource().setTopLine( null );
			owner.cellFormatSource.getCellFormatBorderSource().setBottomLine( null );
			owner.cellFormatSource.getCellFormatBorderSource().setLeftLine( null );
			owner.cellFormatSource.getCellFormatBorderSource().setRightLine( null );
		}
		// The preview is updated after either branch with the current stroke type and color, so
		// with type 0 it receives 0 as the outline style.
		borderPreviewPanel.setOutLineBorder( borderStylePanel.getStrokeType() );
		borderPreviewPanel.setOutLineBorderColor( colorButton.getColor() );
		borderPreviewPanel.repaint();
	}

	/**
	 * 내부서 버튼이 눌린 경우
	 */
	void caseInsideBorder()
	{
		// Same rule as the outline preset, applied only to the horizontal and vertical inner
		// lines.
		if( borderStylePanel.getStrokeType() != 0 ) //선스타일
		{
			horizonCenterBorderButton.setSelected( true );
			verticalCenterBorderButton.setSelected( true );
			owner.cellFormatSource.getCellFormatBorderSource().setVerticalLine( makeCellLine() );
			owner.cellFormatSource.getCellFormatBorderSource().setHorizontalLine( makeCellLine() );
		}
		else
		{
			horizonCenterBorderButton.setSelected( false );
			verticalCenterBorderButton.setSelected( false );
			owner.cellFormatSource.getCellFormatBorderSource().setVerticalLine( null );
			owner.cellFormatSource.getCellFormatBorderSource().setHorizontalLine( null );
		}
		// As with the outline preset, the preview gets the current stroke type and color whichever
		// branch ran.
		borderPreviewPanel.setInsideBorder( borderStylePanel.getStrokeType() );
		borderPreviewPanel.setInsideBorderColor( colorButton.getColor() );
		borderPreviewPanel.repaint();
	}

	/**
	 * 위쪽 선 버튼이 눌린 경우
	 */
	void caseTopBorder( boolean isSelected )
	{
		// Turning on copies the current stroke type and color into the preview's top border and
		// stores a matching CellLine; turning off sets the preview style to NONE and stores null,
		// leaving the preview's top color as it was.
		if( isSelected )
		{
			borderPreviewPanel.setTopStyle( borderStylePanel.getStrokeType() );
			borderPreviewPanel.setTopColor( colorButton.getColor() );
			owner.cellFormatSource.getCellFormatBorderSource().setTopLine( makeCellLine() );
		}
		else
		{
			borderPreviewPanel.setTopStyle( BorderStyle.NONE );
			owner.cellFormatSource.getCellFormatBorderSource().setTopLine( null );
		}
		borderPreviewPanel.repaint();
		// Checked after the update, so with stroke type 0 the button ends unselected whatever the
		// click was; the other per-border methods below repeat this order.
		if( borderStylePanel.getStrokeType() == 0 ) //선스타일
		{
			topBorderButton.setSelected( false );
		}
	}

	/**
	 * Horizontal inner line, driven by the horizontal-center button and also set by the inside
	 * preset.
	 */
	void caseHorizonCenterBorder( boolean isSelected )
	{
		if( isSelected )
		{
			borderPreviewPanel.setHorizonStyle( borderStylePanel.getStrokeType() );
			borderPreviewPanel.setHorizonColor( colorButton.getColor() );
			owner.cellFormatSource.getCellFormatBorderSource().setHorizontalLine( makeCellLine() );
		}
		else
		{
			borderPreviewPanel.setHorizonStyle( BorderStyle.NONE );
			owner.cellFormatSource.getCellFormatBorderSource().setHorizontalLine( null );
		}
		borderPreviewPanel.repaint();
		if( borderStylePanel.getStrokeType() == 0 ) //선스타일
		{
			horizonCenterBorderButton.setSelected( false );
		}
	}

	/**
	 * 아래쪽 선 버튼이 눌린 경우
	 */
	void caseBottomBorder( boolean isSelected )
	{
		if( isSelected )
		{
			borderPreviewPanel.setBottomStyle( borderStylePanel.getStrokeType() );
			borderPreviewPanel.setBottomColor( colorButton.getColor() );
			owner.cellFormatSource.getCellFormatBorderSource().setBottomLine( makeCellLine() );
		}
		else
		{
			borderPreviewPanel.setBottomStyle( BorderStyle.NONE );
			owner.cellFormatSource.getCellFormatBorderSource().setBottomLine( null );
		}
		borderPreviewPanel.repaint();
		if( borderStylePanel.getStrokeType() == 0 ) //선스타일
		{
			bottomBorderButton.setSelected( false );
		}
	}

	/**
	 * 왼쪽대각선 버튼이 눌린 경우
	 */
	void caseLeftObliqueBorder( boolean isSelected )
	{
		if( isSelected )
		{
			// The left oblique button drives the preview's reverse style and the source's reverse
			// line.
			borderPreviewPanel.setReverseStyle( borderStylePanel.getStrokeType() );
			borderPreviewPanel.setReverseColor( colorButton.getColor() );
			owner.cellFormatSource.getCellFormatBorderSource().setReverseLine( makeCellLine() );
		}
		else
		{
			borderPreviewPanel.setReverseStyle( BorderStyle.NONE );
			owner.cellFormatSource.getCellFormatBorderSource().setReverseLine( null );
		}
		borderPreviewPanel.repaint();
		if( borderStylePanel.getStrokeType() == 0 ) //선스타일
		{
			leftObliqueBorderButton.setSelected( false );
		}
	}

	/**
	 * 왼쪽 선 버튼이 눌린 경우
	 */
	void caseLeftBorder( boolean isSelected )
	{
		if( isSelected )
		{
			// Left edge, also set by the outline preset together with top, bottom and right.
			borderPreviewPanel.setLeftStyle( borderStylePanel.getStrokeType());
			borderPreviewPanel.setLeftColor( colorButton.getColor());
			owner.cellFormatSource.getCellFormatBorderSource().setLeftLine( makeCellLine() );
		}
		else
		{
			borderPreviewPanel.setLeftStyle( BorderStyle.NONE );
			owner.cellFormatSource.getCellFormatBorderSource().setLeftLine( null );
		}
		borderPreviewPanel.repaint();
		if( borderStylePanel.getStrokeType() == 0 ) //선스타일
		{
			leftBorderButton.setSelected( false );
		}
	}

	void caseVerticalCenterBorder( boolean isSelected )
	{
		if( isSelected )
		{
			// Vertical inner line, driven by the vertical-center button and also set by the inside
			// preset.
			borderPreviewPanel.setVerticalStyle( borderStylePanel.getStrokeType() );
			borderPreviewPanel.setVerticalColor( colorButton.getColor() );
			owner.cellFormatSource.getCellFormatBorderSource().setVerticalLine( makeCellLine() );
		}
		else
		{
			borderPreviewPanel.setVerticalStyle( BorderStyle.NONE );
			owner.cellFormatSource.getCellFormatBorderSource().setVerticalLine( null );
		}
		borderPreviewPanel.repaint();
		if( borderStylePanel.getStrokeType() == 0 ) //선스타일
		{
			verticalCenterBorderButton.setSelected( false );
		}
	}

	/**
	 * 오른쪽 선 버튼이 눌린 경우
	 */
	void caseRightBorder( boolean isSelected )
	{
		if( isSelected )
		{
			borderPreviewPanel.setRightStyle( borderStylePanel.getStrokeType());
			borderPreviewPanel.setRightColor( colorButton.getColor());
			owner.cellFormatSource.getCellFormatBorderSource().setRightLine( makeCellLine() );
		}
		else
		{
			borderPreviewPanel.setRightStyle( BorderStyle.NONE );
			owner.cellFormatSource.getCellFormatBorderSource().setRightLine( null );
		}
		borderPreviewPanel.repaint();
		if( borderStylePanel.getStrokeType() == 0 ) //선스타일
		{
			rightBorderButton.setSelected( false );
		}
	}

	/**
	 * 오른쪽대각선 버튼이 눌린 경우
	 */
	void caseRightObliqueBorder( boolean isSelected )
	{
		if( isSelected )
		{
			// The right oblique button drives the preview's slash style and the source's slash
			// line.
			borderPreviewPanel.setSlashStyle( borderStylePanel.getStrokeType() );
			borderPreviewPanel.setSlashColor( colorButton.getColor() );
			owner.cellFormatSource.getCellFormatBorderSource().setSlashLine( makeCellLine() );
		}
		else
		{
			borderPreviewPanel.setSlashStyle( BorderStyle.NONE );
			owner.cellFormatSource.getCellFormatBorderSource().setSlashLine( null );
		}
		borderPreviewPanel.repaint();
		if( borderStylePanel.getStrokeType() == 0 ) //선스타일
		{
			rightObliqueBorderButton.setSelected( false );
		}
	}

	public byte getTopLineStyle()
	{
		// Style getters return what the preview holds per border; the case methods and initConfig
		// write these values.
		return borderPreviewPanel.getTopStyle();
	}

	public byte getBottomLineStyle()
	{
		return borderPreviewPanel.getBottomStyle();
	}

	public byte getLeftLineStyle()
	{
		return borderPreviewPanel.getLeftStyle();
	}

	public byte getRightLineStyle()
	{
		return borderPreviewPanel.getRightStyle();
	}

	public byte getSlashLineStyle()
	{
		return borderPreviewPanel.getSlashStyle();
	}

	public byte getReverseSlashSytle()
	{
		// Reverse slash is the same border the left oblique button and the source's reverse line
		// stand for.
		return borderPreviewPanel.getReverseStyle();
	}

	public byte getVerticalStyle()
	{
		return borderPreviewPanel.getVerticalStyle();
	}

	public byte getHorizontalStyle()
	{
		return borderPreviewPanel.getHorizonStyle();
	}

	public java.awt.Color getTopLineColor()
	{
		// Color getters also read the preview; after a border is turned off its color stays,
		// because the off branches reset only the style.
		return borderPreviewPanel.getTopColor();
	}

	public java.awt.Color getBottomLineColor()
	{
		return borderPreviewPanel.getBottomColor();
	}

	public java.awt.Color getLeftLineColor()
	{
		return borderPreviewPanel.getLeftColor();
	}

	public java.awt.Color getRightLineColor()
	{
		return borderPreviewPanel.getRightColor();
	}

	public java.awt.Color getSlashLineColor()
	{
		return borderPreviewPanel.getSlashColor();
	}

	public java.awt.Color getReverseSlashColor()
	{
		return borderPreviewPanel.getReverseColor();
	}

	public java.awt.Color getVerticalColor()
	{
		return borderPreviewPanel.getVerticalColor();
	}

	public java.awt.Color getHorizontalColor()
	{
		return borderPreviewPanel.getHorizonColor();
	}

	public void setTopLineStyle( byte type )
	{
		// Setters write only the preview panel; the toggle buttons, the border source and
		// isChanged stay as they are.
		borderPreviewPanel.setTopStyle( type );
	}

	public void setBottomLineStyle( byte type )
	{
		borderPreviewPanel.setBottomStyle( type );
	}

	public void setLeftLineStyle( byte type )
	{
		borderPreviewPanel.setLeftStyle( type );
	}

	public void setRightLineStyle( byte type )
	{
		borderPreviewPanel.setRightStyle( type );
	}

	public void setSlashLineStyle( byte type )
	{
		borderPreviewPanel.setSlashStyle( type );
	}

	public void setReverseSlashSytle( byte type )
	{
		borderPreviewPanel.setReverseStyle( type );
	}

	public void setHorizonLineStyle( byte type )
	{
		borderPreviewPanel.setHorizonStyle( type );
	}

	public void setVerticalLineStyle( byte type )
	{
		borderPreviewPanel.setVerticalStyle( type );
	}

	public void setTopLineColor( Color color )
	{
		borderPreviewPanel.setTopColor( color );
	}

	public void setBottomLineColor( Color color )
	{
		borderPreviewPanel.setBottomColor( color );
	}

	public void setLeftLineColor( Color color )
	{
		borderPreviewPanel.setLeftColor( color );
	}

	public void setRightLineColor( Color color )
	{
		borderPreviewPanel.setRightColor( color );
	}

	public void setSlashLineColor( Color color )
	{
		borderPreviewPanel.setSlashColor( color );
	}

	public void setReverseSlashColor( Color color )
	{
		borderPreviewPanel.setReverseColor( color );
	}

	public void setHorizonColor( Color color )
	{
		borderPreviewPanel.setHorizonColor( color );
	}

	public void setVerticalColor( Color color )
	{
		borderPreviewPanel.setVerticalColor( color );
	}

	public void initConfig( CellFormatSource cellFormatSource  )
	{
		CellFormatBorderSource cfbs = cellFormatSource.getCellFormatBorderSource();
		// Colors are copied first and styles after, all from the given CellFormatSource rather
		// than the owner's; each of the eight lines is read through getColor and getStyle, so each
		// must be present in that source.
		setTopLineColor( cfbs.getTopLine().getColor() );
		setBottomLineColor( cfbs.getBottomLine().getColor() );
		setLeftLineColor( cfbs.getLeftLine().getColor() );
		setRightLineColor( cfbs.getRightLine().getColor() );
		setSlashLineColor( cfbs.getSlashLine().getColor() );
		setReverseSlashColor( cfbs.getReverseLine().getColor() );

		setVerticalColor( cfbs.getVerticalLine().getColor() );
		setHorizonColor( cfbs.getHorizontalLine().getColor() );

		setTopLineStyle( cfbs.getTopLine().getStyle() );
		setBottomLineStyle( cfbs.getBottomLine().getStyle() );
		setLeftLineStyle( cfbs.getLeftLine().getStyle() );
		setRightLineStyle( cfbs.getRightLine().getStyle() );
		setSlashLineStyle( cfbs.getSlashLine().getStyle() );
		setReverseSlashSytle( cfbs.getReverseLine().getStyle() );
		setVerticalLineStyle( cfbs.getVerticalLine().getStyle() );
		setHorizonLineStyle( cfbs.getHorizontalLine().getStyle() );

		// The favorite color is read from the preview after its borders are loaded, then becomes
		// the color of the button, the style panel and the preview's current color, so the next
		// edit uses it.
		java.awt.Color favoriteColor = borderPreviewPanel.getFavoriteLineColor();
		colorButton.setColor( favoriteColor );

		borderStylePanel.setLineColor( favoriteColor );
		borderPreviewPanel.setCurrentBorderColor( favoriteColor );

		// 선 스타일이 없으면 기본 스타일로 대체
		byte lineStyle = borderPreviewPanel.getFavoriteLineStyle();
		// For example, a favorite style of NONE is replaced by CONTINOUS_LINE, so the style panel
		// and preview never start this tab on NONE.
		if( lineStyle == BorderStyle.NONE ) lineStyle = BorderStyle.CONTINOUS_LINE;
		borderStylePanel.setStrokeType( lineStyle );
		borderPreviewPanel.setCurrentBorderStyle( lineStyle );
		// Cleared last because the setters above do not touch it and loading a source should not
		// count as an edit.
		isChanged = false;
	}

	public CellLine makeCellLine()
	{
		// Pairs the style panel's stroke type with the color button's color at the moment of the
		// call, so later style or color changes do not reach lines already stored.
		return ( new CellLine( borderStylePanel.getStrokeType(), colorButton.getColor() ));
	}

	public void call( Object[] obj )
	{
		// The argument array is not read; the labels are refreshed for the current locale before
		// the tab is shown.
		setChangeMenu();
		this.setVisible( true );
	}

	public void visible()
	{
		// Shows the tab without refreshing its labels, unlike call.
		setVisible( true );
	}

	//메뉴 국제화
	public void setChangeMenu()
	{
		// Reloads the bundle for MainResource's current locale and resets seven texts: the three
		// preset labels, the two section lines, and the style and color labels.
		java.util.ResourceBundle bundle = org.openjoffice.util.ResourceBundle
																			.getBundle(
			"garnoria/bundle/DialogFormatCellsBorderTabBundle", MainResource
			.getLocale());
		// 색
		String colorString = bundle.getString("colorLabel");
		colorLabel.setText(colorString);
		// 선유형
		colorString = bundle.getString("styleLabel");
		styleLabel.setText(colorString);
		// 미리설정
		colorString = bundle.getString("presetsLabel");
		explainLine1.setText(colorString);
		// 선테두리
		colorString = bundle.getString("borderLabel");
		explainLine2.setText(colorString);
		// 없음
		colorString = bundle.getString("noneLabel");
		noneLabel.setText(colorString);
		// 외곽선
		colorString = bundle.getString("outlineLabel");
		outlineLabel.setText(colorString);
		// 내부선
		colorString = bundle.getString("insideLabel");
		insideLabel.setText(colorString);
	}

	public void setMode( byte mode )
	{
		// Normal mode disables the two inner-line buttons; any other mode enables them. The
		// preview receives the same mode.
		verticalCenterBorderButton.setEnabled( mode != BorderPreviewPanel.NORMAL_MODE );
		horizonCenterBorderButton.setEnabled( mode != BorderPreviewPanel.NORMAL_MODE );
		borderPreviewPanel.setMode( mode );
	}

	public byte getMode()
	{
		// The mode is held by the preview panel; this tab keeps no copy of its own.
		return borderPreviewPanel.getMode();
	}
}
