/*
 * Builds the number tab of a format-cells dialog. The selected category decides which controls are
 * shown, and each user change rebuilds a format string in currentFormat, writes it to
 * owner.cellFormatSource and previews it on the value of the sheet's current cell. initConfig
 * works the other way: it scans an existing format with FormatScanner and matches token-type
 * sequences and bundle tables to pick category, list row, symbol, separator flag and decimal
 * places. The handlers share currentFormat, currentSymbol, the list models and the bundle tables,
 * which applyDecimalPoint and applySeparator rewrite in place. isChangeMode mutes handlers while
 * controls are set in code, and isChanged records selections made through the handlers.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.SICCSpindle;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;
import com.dormedor.event.SICCSpindleValueChangeEvent;
import com.dormedor.event.SICCSpindleValueChangeListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import garnoria.Cell;
import garnoria.GarnoRia;
import garnoria.JString;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.Formats;
import garnoria.cellformat.formatscanner.Format;
import garnoria.cellformat.formatscanner.FormatScanner;
import garnoria.cellformat.formatscanner.Pattern;
import garnoria.cellformat.formatscanner.Patterns;

import org.openjoffice.util.ResourceBundle;

/**
 * Panel whose controls are placed by absolute bounds. Its handlers all funnel into
 * setCurrentFormat, so the owner's cell format follows whatever the visible controls describe.
 */
public class DialogFormatCellsNumberTab
	extends JPanel
	implements TDialog
	{
	//==========static===========
	//category
	private static final int CATEGORY_GENERAL = 0;
	/**
	 * The CATEGORY_ values are row indices of listCategory, so their order must match the order of
	 * categoryData in the bundle.
	 */
	private static final int CATEGORY_NUMBER = 1;
	private static final int CATEGORY_CURRENCY = 2;
	private static final int CATEGORY_ACCOUNTING = 3;
	private static final int CATEGORY_DATE = 4;
	private static final int CATEGORY_TIME = 5;
	private static final int CATEGORY_PERCENTAGE = 6;
	private static final int CATEGORY_FRACTION = 7;
	private static final int CATEGORY_SCIENTIFIC = 8;
	private static final int CATEGORY_TEXT = 9;
	private static final int CATEGORY_SPECIAL = 10;
	private static final int CATEGORY_CUSTOM = 11;
	//==========public===========
	public DialogFormatCells owner;
	/**
	 * Set true by the selection handlers and cleared again at the end of the constructor and of
	 * initConfig, so setup done in code does not count as a user change.
	 */
	public boolean isChanged = false;
	/**
	 * Every table below comes from this locale-specific bundle, read once when the panel is built.
	 */
	java.util.ResourceBundle bundle = ResourceBundle.getBundle(
		"garnoria/bundle/DialogFormatCellsNumberTabBundle",MainResource.getLocale());
	/**
	 * Default custom formats. Row 0 is treated as the General entry by setCurrentFormat and
	 * textTypeInput_keyReleased.
	 */
	String[] userDefineData= (String[])bundle.getObject("userDefineData");
	/**
	 * Column 0 is the combo label, column 1 the raw symbol text put into formats, and column 2 the
	 * placement keyword compared with "FRONT".
	 */
	String[][] symbolData = (String[][])bundle.getObject("symbolData");
	String[] categoryData = (String[])bundle.getObject("categoryData");
	/**
	 * For the date, time, fraction and special tables, column 0 is the text shown in listType and
	 * column 1 the format string matched or emitted.
	 */
	String[][] dateTypeData= (String[][])bundle.getObject("dateTypeData");
	/**
	 * Column 0 is the sample shown in the negative-numbers list; columns 1 to 3 are the positive,
	 * negative and zero sections. applyDecimalPoint and applySeparator rewrite these rows in
	 * place.
	 */
	String[][] numberData= (String[][])bundle.getObject("numberData");
	String[][] timeTypeData= (String[][])bundle.getObject("timeTypeData");
	String[][] fractionTypeData = (String[][])bundle.getObject(
		"fractionTypeData");
	String[][] specialTypeData = (String[][])bundle.getObject("specialTypeData");
	/**
	 * Same shape as numberData, with a [SYMBOL] placeholder that is replaced or stripped when a
	 * format is built.
	 */
	String[][] currencyData = (String[][])bundle.getObject("currencyData");
	/**
	 * The format this tab currently stands for, returned by getFormat. It starts as the bundle's
	 * General text.
	 */
	public String currentFormat = bundle.getString("General");
	/**
	 * Raw symbol without quotes. getCurrentSymbol adds the quotes and maps null or "NONE" to an
	 * empty string.
	 */
	private String currentSymbol = "";
	/**
	 * Filled from userDefineData in jbInit. Rows past userDefineData.length are added by
	 * keyPressedEnter and are the only ones the delete button is enabled for.
	 */
	private DefaultListModel userDefineModelList = new DefaultListModel();
	private DefaultListModel typeModelList = new DefaultListModel();
	private DefaultListModel negativeNumberModelList = new DefaultListModel();
	JLabel labelCategory = new JLabel();
	JList listCategory = new JList(categoryData);
	JPanel viewPanel = new JPanel();
	Border border1;
	TitledBorder titledBorder1;
	JLabel labelSample = new JLabel();
	BorderLayout borderLayout1 = new BorderLayout();
	JLabel labelType = new JLabel();
	TCButton buttonDelete = new TCButton();
	JScrollPane scrollPaneUserDefine = new JScrollPane();
	JList listUserDefine = new JList(userDefineModelList);
	JTextPane textGeneralMessage = new JTextPane();
	JLabel labelDecimalPlaces = new JLabel();
	JLabel labelNegativeNumbers = new JLabel();
	JList listNegativeNumbers = new JList(negativeNumberModelList);
	JCheckBox checkBoxSeperator = new JCheckBox();
	JLabel labelSymbol = new JLabel();
	JComboBox comboSymbol = new JComboBox();
	JScrollPane scrollPaneType = new JScrollPane();
	JList listType = new JList(typeModelList);
	JScrollPane scrollPaneNegativeNumbers = new JScrollPane();
	/**
	 * Limited to 0..30 in jbInit, so getDecimalPattern and applyDecimalPoint emit at most 30
	 * decimal zeros.
	 */
	SICCSpindle spindleDecimalPlaces = new SICCSpindle();
	TITextField textTypeInput = new TITextField();
	public Locale currentLocale;
	//===========private===========
	private boolean isChangeMode = false;
	//===========constructor===========
	public DialogFormatCellsNumberTab(DialogFormatCells dialogFormatCells)
		{
		// owner must carry a cellFormatSource, because the constructor and every setCurrentFormat
		// call dereference it.
		owner = dialogFormatCells;
		currentLocale = MainResource.getLocale();
		try
			{
			// Any exception from building the controls is caught and discarded, so construction
			// goes on with whatever was set up before the failure.
			jbInit();
			}
		catch(Exception e)
			{
			}
		// Only the exact string "GENERAL" shows the General view here. Any other format leaves
		// every category control hidden until initConfig or a category click.
		if (owner.cellFormatSource.format.equals("GENERAL"))
			{
			// Index 0 of the custom list is the General entry, so it is the matching custom row
			// for a General format.
			listUserDefine.setSelectedIndex(0);
			displayGeneral();
			}
		//don't display setChangeMode when init
		isChanged = false;
		}
	//========jbInit========
	private void jbInit()
		throws Exception
		{
		// Seeds the custom list with the bundle defaults. Their count later separates default rows
		// from user-added ones.
		int userDefineDataLen= userDefineData.length;
		for (int i = 0; i < userDefineDataLen; i++)
			{
			userDefineModelList.addElement(userDefineData[i]);
			}
		int symbolDataLen = symbolData.length;
		for (int i = 0; i < symbolDataLen; i++)
			{
			// Combo index i matches symbolData row i, which comboSymbol_actionPerformed and
			// setCurrentFormat rely on when they read columns 1 and 2 by getSelectedIndex.
			comboSymbol.addItem(symbolData[i][0]);
			}
		border1 = BorderFactory.createEtchedBorder(Color.white,
			new Color(142, 142, 142));
		titledBorder1 = new TitledBorder(border1,
			bundle.getString("titledBorder1"));
		labelCategory.setDisplayedMnemonic('C');
		labelCategory.setText(bundle.getString("labelCategory"));
		labelCategory.setBounds(new Rectangle(17, 6, 82, 20));
		// With a null layout, every child below needs explicit bounds or it gets zero size.
		setLayout(null);
		listCategory.setBorder(BorderFactory.createEtchedBorder());
		listCategory.setFixedCellHeight(15);
		// The first row is selected before the listener is attached, so no display method runs
		// during construction.
		listCategory.setSelectedIndex(0);
		listCategory.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listCategory.setBounds(new Rectangle(17, 27, 90, 185));
		listCategory.addListSelectionListener(new ListSelectionListener()
			{
			public void valueChanged(ListSelectionEvent e)
				{
				listCategory_valueChanged(e);
				}
			});
		viewPanel.setBorder(titledBorder1);
		viewPanel.setBounds(new Rectangle(118, 6, 261, 46));
		viewPanel.setLayout(borderLayout1);
		labelSample.setFont(new Font("Dialog", Font.PLAIN, 12));
		labelSample.setForeground(Color.black);
		labelSample.setText("");
		labelType.setDisplayedMnemonic('T');
		labelType.setText(bundle.getString("labelType"));
		labelType.setBounds(new Rectangle(121, 54, 58, 14));
		buttonDelete.setEnabled(false);
		buttonDelete.setMnemonic('D');
		buttonDelete.setText(bundle.getString("buttonDelete"));
		buttonDelete.setBounds(new Rectangle(17, 217, 90, 20));
		buttonDelete.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{
				buttonDelete_actionPerformed(e);
				}
			});
		scrollPaneUserDefine.setHorizontalScrollBarPolicy(ScrollPaneConstants.
			HORIZONTAL_SCROLLBAR_NEVER);
		scrollPaneUserDefine.setVerticalScrollBarPolicy(ScrollPaneConstants.
			VERTICAL_SCROLLBAR_ALWAYS);
		scrollPaneUserDefine.setMaximumSize(new Dimension(32767, 93));
		scrollPaneUserDefine.setPreferredSize(new Dimension(274, 93));
		scrollPaneUserDefine.setBounds(new Rectangle(120, 95, 260, 117));
		listUserDefine.setFixedCellHeight(15);
		// Also selected before its listener is added, so listUserDefine_valueChanged does not run
		// here.
		listUserDefine.setSelectedIndex(0);
		listUserDefine.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listUserDefine.addListSelectionListener(new ListSelectionListener()
			{
			public void valueChanged(ListSelectionEvent e)
				{
				listUserDefine_valueChanged(e);
				}
			});
		textGeneralMessage.setFont(new Font("dialog", Font.PLAIN, 12));
		textGeneralMessage.setText(bundle.getString("generalFormatMsg"));
		textGeneralMessage.setBackground(UIManager.getColor("Menu.background"));
		textGeneralMessage.setBounds(new Rectangle(120, 76, 220, 90));
		labelDecimalPlaces.setDisplayedMnemonic('D');
		labelDecimalPlaces.setText(bundle.getString("labelDecimalPlaces"));
		labelDecimalPlaces.setBounds(new Rectangle(120, 54, 106, 20));
		labelNegativeNumbers.setDisplayedMnemonic('N');
		labelNegativeNumbers.setText(bundle.getString("labelNegativeNumbers"));
		labelNegativeNumbers.setBounds(new Rectangle(120, 121, 114, 20));
		listNegativeNumbers.setFixedCellHeight(15);
		listNegativeNumbers.setFixedCellWidth(13);
		listNegativeNumbers.setSelectedIndex(0);
		listNegativeNumbers.addListSelectionListener(new ListSelectionListener()
			{
			public void valueChanged(ListSelectionEvent e)
				{
				listNegativeNumbers_valueChanged(e);
				}
			});
		checkBoxSeperator.setText(bundle.getString("checkBoxSeperator"));
		checkBoxSeperator.setMnemonic('U');
		checkBoxSeperator.setBounds(new Rectangle(120, 92, 200, 20));
		checkBoxSeperator.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{
				checkBoxSeperator_actionPerformed(e);
				}
			});
		labelSymbol.setDisplayedMnemonic('S');
		labelSymbol.setText(bundle.getString("labelSymbol"));
		labelSymbol.setBounds(new Rectangle(120, 77, 130, 20));
		comboSymbol.setBounds(new Rectangle(120, 98, 260, 20));
		comboSymbol.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{
				comboSymbol_actionPerformed(e);
				}
			});
		scrollPaneType.setHorizontalScrollBarPolicy(ScrollPaneConstants.
			HORIZONTAL_SCROLLBAR_NEVER);
		scrollPaneType.setVerticalScrollBarPolicy(ScrollPaneConstants.
			VERTICAL_SCROLLBAR_ALWAYS);
		scrollPaneType.setBounds(new Rectangle(120, 71, 260, 141));
		listType.setFixedCellHeight(15);
		listType.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listType.addListSelectionListener(new ListSelectionListener()
			{
			public void valueChanged(ListSelectionEvent e)
				{
				listType_valueChanged(e);
				}
			});
		scrollPaneNegativeNumbers.setBounds(new Rectangle(120, 141, 260, 71));
		spindleDecimalPlaces.setPreferredSize(new Dimension(63, 20));
		spindleDecimalPlaces.setBounds(new Rectangle(226, 55, 80, 20));
		spindleDecimalPlaces.setMinValue(0);
		// The upper bound caps the decimal patterns built from the spindle value.
		spindleDecimalPlaces.setMaxValue(30);
		spindleDecimalPlaces.addSICCSpindleValueChangeListener(new
			SICCSpindleValueChangeListener()
			{
			public void valueChanged(SICCSpindleValueChangeEvent e)
				{
				spindleDecimalPlaces_valueChanged(e);
				}
			});
		textTypeInput.setBounds(new Rectangle(120, 72, 260, 20));
		// Every key release in the custom-format field re-parses and previews the text. Enter also
		// commits it through keyPressedEnter.
		textTypeInput.addKeyListener(new KeyAdapter()
			{
			public void keyReleased(KeyEvent e)
				{
				textTypeInput_keyReleased(e);
				}
			});
		// Enter pressed while the panel itself has focus also commits the custom format.
		addKeyListener(new KeyAdapter()
			{
			public void keyReleased(KeyEvent e)
				{
				this_keyReleased(e);
				}
			});
		add(checkBoxSeperator, null);
		add(labelCategory, null);
		add(viewPanel, null);
		viewPanel.add(labelSample, BorderLayout.CENTER);
		add(labelType, null);
		add(scrollPaneUserDefine, null);
		add(textGeneralMessage, null);
		add(labelDecimalPlaces, null);
		add(labelSymbol, null);
		add(comboSymbol, null);
		add(scrollPaneType, null);
		add(scrollPaneNegativeNumbers, null);
		add(labelNegativeNumbers, null);
		add(spindleDecimalPlaces, null);
		add(buttonDelete, null);
		add(textTypeInput, null);
		add(listCategory, null);
		// The lists go into the scroll panes' viewports. The scroll panes, not the lists, carry
		// the bounds and are what hideAllControll toggles.
		scrollPaneNegativeNumbers.getViewport().add(listNegativeNumbers, null);
		scrollPaneType.getViewport().add(listType, null);
		scrollPaneUserDefine.getViewport().add(listUserDefine, null);
		// Starts with every category-specific control hidden. One set is then revealed by a
		// display method.
		hideAllControll();
		textGeneralMessage.setEditable(false);
		}
	//=======init_config========
	private boolean isSymbol_init(Pattern pattern)
		{
		// Matches the token's symbol text against column 1 of every symbolData row, including row
		// 0.
		String symbol = pattern.toSymbol();
		int symbolDataLen = symbolData.length;
		for (int i = 0; i < symbolDataLen; i++)
			{
			if (symbol.equals(symbolData[i][1]))
				return true;
			}
		return false;
		}

	private boolean isFrontPattern_init(Pattern pattern)
		{
		// True only when the token text is exactly "#". It is used for the token before the middle
		// token in the grouped integer shapes below.
		if (pattern.toString().compareTo("#") == 0)
			return true;
		else
			return false;
		}

	private boolean isRearPattern_init(Pattern pattern)
		{
		// True only when the token text is exactly "##0". It is the partner check for the token
		// after the middle token.
		if (pattern.toString().equals("##0")) return true;
		else
			return false;
		}

	private boolean isZeroPattern_init(Pattern pattern)
		{
		// True when every character is '0'; an empty token also passes because the loop never
		// runs. For "000" the caller takes 3 as the decimal count.
		String zero = pattern.toString();
		int zeroLen = zero.length();
		for (int i = 0; i < zeroLen; i++)
			{
			if (zero.charAt(i) != '0')
				return false;
			}
		return true;
		}

	/**
	 * Picks category, list row, symbol, separator flag and decimal places from an existing format.
	 * The stages run in a fixed order: minus-section shapes, "@", the scientific string and
	 * shapes, the date and time tables compared in upper case, the fraction, special and currency
	 * tables, plus-section shapes, and finally the custom list. Each later stage runs only while
	 * category is still negative, so the first match wins.
	 */
	public void initConfig(CellFormat cellFormat)
		{
		String formatString = cellFormat.getFormat();
		// -1 means not yet matched. index stays -1 for categories whose branch does not set it.
		int category = -1;
		int index = -1;
		int decPoint = 0;
		String symbol = null;
		boolean isComma = false;
		// A format with its flag off, or the literal "GENERAL", skips scanning and resets the
		// controls in the else branch at the end.
		if (cellFormat.getFormatFlag() && !formatString.equals("GENERAL"))
			{
			try
				{
				// scan may throw. Any exception in this block jumps to the empty catch and leaves
				// the controls as set so far.
				Format patternTypesResult = FormatScanner.scan(formatString);
				// Only the negative section is examined first, because its sign and parenthesis
				// tokens tell the negative-number list rows apart.
				Patterns minusPatterns = patternTypesResult.getMinusPatterns();
				//match the token types of the minus section
				if (minusPatterns != null)
					{
					// Branches on the number of tokens in the negative section. Each case compares
					// the token types position by position against fixed sequences.
					switch (minusPatterns.getSize())
						{
						// A two-token section whose number token is exactly "0" gives NUMBER with
						// negative-list row 1.
						case 2:
							if (minusPatterns.getPattern(0).getType() == 26 &&
								minusPatterns.getPattern(1).getType() == 1 &&
								minusPatterns.getPattern(1).toString().equals("0"))
								{
								category = CATEGORY_NUMBER;
								index = 1;
								}
							break;
						// Three tokens: the first shape needs the middle token to be exactly "0"
						// and gives NUMBER row 0; the second gives PERCENTAGE without checking the
						// digits.
						case 3:
							if (minusPatterns.getPattern(0).getType() == 34 &&
								minusPatterns.getPattern(1).getType() == 1 &&
								minusPatterns.getPattern(2).getType() == 35)
								{
								if (minusPatterns.getPattern(1).toString().equals("0"))
									{
									category = CATEGORY_NUMBER;
									index = 0;
									}
								}
							else if (minusPatterns.getPattern(0).getType() == 26 &&
								minusPatterns.getPattern(1).getType() == 1 &&
								minusPatterns.getPattern(2).getType() == 23)
								{
								category = CATEGORY_PERCENTAGE;
								index = 0;
								}
							break;
						// Four tokens: the first shape gives NUMBER row 0 with decimals; the
						// second gives NUMBER row 1 with the separator checked when the integer
						// tokens are "#" and "##0".
						case 4:
							if (minusPatterns.getPattern(0).getType() == 26 &&
								minusPatterns.getPattern(1).getType() == 1 &&
								minusPatterns.getPattern(2).getType() == 13 &&
								minusPatterns.getPattern(3).getType() == 1)
								{
								if (minusPatterns.getPattern(1).toString().equals("0")
									&& isZeroPattern_init(minusPatterns.getPattern(3)))
									{
									category = CATEGORY_NUMBER;
									index = 0;
									// The decimal count is the length of the zero run. A fourth
									// token "0000" gives 4, though the plus-section count computed
									// after the matching replaces it.
									decPoint = minusPatterns.getPattern(3).
										toString().length();
									}
								}
							else if (minusPatterns.getPattern(0).getType() == 26 &&
								minusPatterns.getPattern(1).getType() == 1 &&
								minusPatterns.getPattern(2).getType() == 18 &&
								minusPatterns.getPattern(3).getType() == 1)
								{
								if (isFrontPattern_init(minusPatterns.getPattern(1)) &&
									isRearPattern_init(minusPatterns.getPattern(3)))
									{
									category = CATEGORY_NUMBER;
									index = 1;
									isComma = true;
									}
								}
							break;
						// Five tokens: the currency and accounting shapes also require the symbol
						// token to be in symbolData column 1, so an unknown symbol falls through
						// to the later stages.
						case 5:
							if (minusPatterns.getPattern(0).getType() == 26 &&
								minusPatterns.getPattern(1).getType() == 16 &&
								minusPatterns.getPattern(2).getType() == 1 &&
								minusPatterns.getPattern(3).getType() == 18 &&
								minusPatterns.getPattern(4).getType() == 1)
								{
								if (isSymbol_init(minusPatterns.getPattern(1)))
									{
									if (isFrontPattern_init(minusPatterns.getPattern(
										2)) && isRearPattern_init(minusPatterns.
											getPattern(4)))
										{
										category = CATEGORY_CURRENCY;
										index = 1;
										// The symbol comes from the token's own toSymbol text and
										// later picks the combo row.
										symbol = minusPatterns.getPattern(1).toSymbol();
										isComma = true;
										}
									}
								}
							else if (minusPatterns.getPattern(0).getType() == 16 &&
								minusPatterns.getPattern(1).getType() == 26 &&
								minusPatterns.getPattern(2).getType() == 1 &&
								minusPatterns.getPattern(3).getType() == 18 &&
								minusPatterns.getPattern(4).getType() == 1)
								{
								if (isSymbol_init(minusPatterns.getPattern(0)))
									{
									if (isFrontPattern_init(minusPatterns.getPattern(
										2)) && isRearPattern_init(minusPatterns.
											getPattern(4)))
										{
										category = CATEGORY_ACCOUNTING;
										// This accounting branch takes the symbol from token 1,
										// not from token 0 that was tested against symbolData.
										symbol = minusPatterns.getPattern(1).toSymbol();
										isComma = true;
										}
									}
								}
							else if (minusPatterns.getPattern(0).getType() == 34 &&
								minusPatterns.getPattern(1).getType() == 1 &&
								minusPatterns.getPattern(2).getType() == 18 &&
								minusPatterns.getPattern(3).getType() == 1 &&
								minusPatterns.getPattern(4).getType() == 35)
								{
								// Shapes of this kind, with only the grouped integer, set isComma
								// but no decimals.
								if (isFrontPattern_init(minusPatterns.getPattern(1)) && (
									isRearPattern_init(minusPatterns.getPattern(3))))
									{
									category = CATEGORY_NUMBER;
									index = 0;
									isComma = true;
									}
								}
							else if (minusPatterns.getPattern(0).getType() == 34 &&
								minusPatterns.getPattern(1).getType() == 1 &&
								minusPatterns.getPattern(2).getType() == 13 &&
								minusPatterns.getPattern(3).getType() == 1 &&
								minusPatterns.getPattern(4).getType() == 35)
								{
								if (minusPatterns.getPattern(1).toString().equals("0")
									&& isZeroPattern_init(minusPatterns.getPattern(3)))
									{
									category = CATEGORY_NUMBER;
									index = 0;
									decPoint = minusPatterns.getPattern(3).toString().
										length();
									}
								}
							else if (minusPatterns.getPattern(0).getType() == 26 &&
								minusPatterns.getPattern(1).getType() == 1 &&
								minusPatterns.getPattern(2).getType() == 13 &&
								minusPatterns.getPattern(3).getType() == 1 &&
								minusPatterns.getPattern(4).getType() == 23)
								{
								// Percentage with decimals. index stays -1, so no listType row is
								// chosen for it.
								if (isZeroPattern_init(minusPatterns.getPattern(3)))
									{
									category = CATEGORY_PERCENTAGE;
									decPoint = minusPatterns.getPattern(3).toString().
										length();
									}
								}
							break;
						// Six tokens: if the symbol token is not in symbolData, the same shape is
						// still accepted as NUMBER row 0 with separator.
						case 6:
							if (minusPatterns.getPattern(0).getType() == 34 &&
								minusPatterns.getPattern(1).getType() == 16 &&
								minusPatterns.getPattern(2).getType() == 1 &&
								minusPatterns.getPattern(3).getType() == 18 &&
								minusPatterns.getPattern(4).getType() == 1 &&
								minusPatterns.getPattern(5).getType() == 35)
								{
								if (isSymbol_init(minusPatterns.getPattern(1)))
									{
									if (isFrontPattern_init(minusPatterns.getPattern(
										2)) && isRearPattern_init(minusPatterns.
											getPattern(4)))
										{
										category = CATEGORY_CURRENCY;
										index = 0;
										symbol = minusPatterns.getPattern(1).toSymbol();
										isComma = true;
										}
									}
								else if (isFrontPattern_init(minusPatterns.getPattern(
									2)) && isRearPattern_init(minusPatterns.getPattern(4)))
									{
									category = CATEGORY_NUMBER;
									index = 0;
									isComma = true;
									}
								}
							else if (minusPatterns.getPattern(0).getType() == 26 &&
								minusPatterns.getPattern(1).getType() == 1 &&
								minusPatterns.getPattern(2).getType() == 18 &&
								minusPatterns.getPattern(3).getType() == 1 &&
								minusPatterns.getPattern(4).getType() == 13 &&
								minusPatterns.getPattern(5).getType() == 1)
								{
								if (isFrontPattern_init(minusPatterns.getPattern(1)) &&
									isRearPattern_init(minusPatterns.getPattern(3)) &&
									isZeroPattern_init(minusPatterns.getPattern(5)))
									{
									category = CATEGORY_NUMBER;
									index = 1;
									decPoint = minusPatterns.getPattern(5).toString().
										length();
									isComma = true;
									}
								}
							break;
						// Seven tokens: currency and accounting with separator and a zero run of
						// decimals in token 6.
						case 7:
							if (minusPatterns.getPattern(0).getType() == 26 &&
								minusPatterns.getPattern(1).getType() == 16 &&
								minusPatterns.getPattern(2).getType() == 1 &&
								minusPatterns.getPattern(3).getType() == 18 &&
								minusPatterns.getPattern(4).getType() == 1 &&
								minusPatterns.getPattern(5).getType() == 13 &&
								minusPatterns.getPattern(6).getType() == 1)
								{
								if (isSymbol_init(minusPatterns.getPattern(1)))
									{
									if (isFrontPattern_init(minusPatterns.getPattern(
										2)) && isRearPattern_init(minusPatterns.
											getPattern(4)) && isZeroPattern_init(
												minusPatterns.getPattern(6)))
										{
										category = CATEGORY_CURRENCY;
										index = 1;
										symbol = minusPatterns.getPattern(1).toSymbol();
										decPoint = minusPatterns.getPattern(6).toString().
											length();
										isComma = true;
										}
									}
								}
							else if (minusPatterns.getPattern(0).getType() == 16 &&
								minusPatterns.getPattern(1).getType() == 26 &&
								minusPatterns.getPattern(2).getType() == 1 &&
								minusPatterns.getPattern(3).getType() == 18 &&
								minusPatterns.getPattern(4).getType() == 1 &&
								minusPatterns.getPattern(5).getType() == 13 &&
								minusPatterns.getPattern(6).getType() == 1)
								{
								if (isSymbol_init(minusPatterns.getPattern(0)))
									{
									if (isFrontPattern_init(minusPatterns.getPattern(
										2)) && isRearPattern_init(minusPatterns.
											getPattern(4)) && isZeroPattern_init(
												minusPatterns.getPattern(6)))
										{
										category = CATEGORY_ACCOUNTING;
										symbol = minusPatterns.getPattern(1).toSymbol();
										decPoint = minusPatterns.getPattern(6).toString().
											length();
										isComma = true;
										}
									}
								//no symbol
								else if (isFrontPattern_init(minusPatterns.getPattern(2)) &&
									isRearPattern_init(minusPatterns.getPattern(4)) &&
									isZeroPattern_init(minusPatterns.getPattern(6)))
									{
									// Accepted as accounting even when token 0 is not a known
									// symbol, provided the integer and decimal tokens fit.
									category = CATEGORY_ACCOUNTING;
									symbol = minusPatterns.getPattern(1).toSymbol();
									decPoint = minusPatterns.getPattern(6).toString().
										length();
									isComma = true;
									}
								}
							// These tests are separate if statements, not else-if, so when more
							// than one shape matches in this case, the last one checked sets the
							// result.
							if (minusPatterns.getPattern(0).getType() == 26 &&
								minusPatterns.getPattern(1).getType() == 16 &&
								minusPatterns.getPattern(2).getType() == 20 &&
								minusPatterns.getPattern(3).getType() == 1 &&
								minusPatterns.getPattern(4).getType() == 18 &&
								minusPatterns.getPattern(5).getType() == 1 &&
								minusPatterns.getPattern(6).getType() == 14)
								{
								if (isSymbol_init(minusPatterns.getPattern(1)))
									{
									if (isFrontPattern_init(minusPatterns.getPattern(
										3)) && isRearPattern_init(minusPatterns.getPattern(
											5)))
										{
										category = CATEGORY_ACCOUNTING;
										symbol = minusPatterns.getPattern(1).toSymbol();
										decPoint = minusPatterns.getPattern(5).toString().
											length();
										isComma = true;
										}
									}
								}
							if (minusPatterns.getPattern(0).getType() == 34 &&
								minusPatterns.getPattern(1).getType() == 1 &&
								minusPatterns.getPattern(2).getType() == 18 &&
								minusPatterns.getPattern(3).getType() == 1 &&
								minusPatterns.getPattern(4).getType() == 13 &&
								minusPatterns.getPattern(5).getType() == 1 &&
								minusPatterns.getPattern(6).getType() == 35)
								{
								if (isFrontPattern_init(minusPatterns.getPattern(1)) &&
									isRearPattern_init(minusPatterns.getPattern(3)) &&
									isZeroPattern_init(minusPatterns.getPattern(5)))
									{
									category = CATEGORY_NUMBER;
									index = 0;
									decPoint = minusPatterns.getPattern(5).toString().
										length();
									isComma = true;
									}
								}
							else if (minusPatterns.getPattern(0).getType() == 26 &&
								minusPatterns.getPattern(1).getType() == 22 &&
								minusPatterns.getPattern(2).getType() == 20 &&
								minusPatterns.getPattern(3).getType() == 1 &&
								minusPatterns.getPattern(4).getType() == 18 &&
								minusPatterns.getPattern(5).getType() == 1 &&
								minusPatterns.getPattern(6).getType() == 14)
								{
								if (isSymbol_init(minusPatterns.getPattern(1)))
									{
									if (isFrontPattern_init(minusPatterns.getPattern(
										3)) && isRearPattern_init(minusPatterns.getPattern(
											5)))
										{
										category = CATEGORY_ACCOUNTING;
										symbol = minusPatterns.getPattern(1).toSymbol();
										decPoint = minusPatterns.getPattern(5).toString().
											length();
										isComma = true;
										}
									}
								}
							break;
						// Eight tokens: currency with symbol, separator and decimals. Both
						// branches test the same type sequence; the first one does not check the
						// symbol against symbolData.
						case 8:
							if (minusPatterns.getPattern(0).getType() == 34 &&
								minusPatterns.getPattern(1).getType() == 16 &&
								minusPatterns.getPattern(2).getType() == 1 &&
								minusPatterns.getPattern(3).getType() == 18 &&
								minusPatterns.getPattern(4).getType() == 1 &&
								minusPatterns.getPattern(5).getType() == 13 &&
								minusPatterns.getPattern(6).getType() == 1 &&
								minusPatterns.getPattern(7).getType() == 35)
								{
								if (isFrontPattern_init(minusPatterns.getPattern(2)) &&
									isRearPattern_init(minusPatterns.getPattern(4)) &&
									isZeroPattern_init(minusPatterns.getPattern(6)))
									{
									category = CATEGORY_CURRENCY;
									index = 0;
									symbol = minusPatterns.getPattern(1).toSymbol();
									decPoint = minusPatterns.getPattern(6).toString().
										length();
									isComma = true;
									}
								}
							else if (minusPatterns.getPattern(0).getType() == 34 &&
								minusPatterns.getPattern(1).getType() == 16 &&
								minusPatterns.getPattern(2).getType() == 1 &&
								minusPatterns.getPattern(3).getType() == 18 &&
								minusPatterns.getPattern(4).getType() == 1 &&
								minusPatterns.getPattern(5).getType() == 13 &&
								minusPatterns.getPattern(6).getType() == 1 &&
								minusPatterns.getPattern(7).getType() == 35)
								{
								if (isSymbol_init(minusPatterns.getPattern(1)))
									{
									if (isFrontPattern_init(minusPatterns.getPattern(
										2)) && isRearPattern_init(minusPatterns.
											getPattern(4)) && isZeroPattern_init(
												minusPatterns.getPattern(6)))
										{
										category = CATEGORY_CURRENCY;
										index = 0;
										symbol = minusPatterns.getPattern(1).toSymbol();
										decPoint = minusPatterns.getPattern(6).toString().
											length();
										isComma = true;
										}
									}
								}
							break;
						// Other token counts leave category unset for the later stages.
						default:
							break;
						}
					}
				//number of text Type:@
				if (formatString.equals("@")) category = CATEGORY_TEXT;
				//SCIENTIFIC FM.
				if (category < 0)
					{
					// Compares the scanner's rendering of the whole format with one fixed
					// scientific string.
					if (patternTypesResult.toString().equals("00E+00;-00E+00;0;@"))
						category = CATEGORY_SCIENTIFIC;
					}
				//SCIENTIFIC
				if (category < 0)
					{
					// Re-reads all four sections. Each must be present before the scientific shape
					// checks can run.
					Patterns plusPatterns = patternTypesResult.getPlusPatterns();
					minusPatterns = patternTypesResult.getMinusPatterns();
					Patterns zeroPatterns = patternTypesResult.getZeroPatterns();
					Patterns textPatterns = patternTypesResult.getTextPatterns();
					if (plusPatterns != null && minusPatterns != null &&
						zeroPatterns != null && textPatterns != null)
						{
						// Both the positive and negative sections must have the six-token
						// scientific shape, with zero "0" and text "@".
						if (isScientificPattern_init(plusPatterns) &&
							isScientificPattern_init(minusPatterns) &&
							zeroPatterns.toString().equals("0") &&
							textPatterns.toString().equals("@"))
							category = CATEGORY_SCIENTIFIC;
						}
					}
				// Upper-cased copy used only for the date and time tables, so a stored "h:mm"
				// matches a table entry "H:MM". The later tables compare the original string
				// exactly.
				String tempString = new String(formatString);
				tempString = tempString.toUpperCase();
				if (category < 0)
					{
					//Date
					int dateTypeDataLen = dateTypeData.length;
					// The first matching row wins and becomes the listType selection.
					for (int i = 0; i < dateTypeDataLen; i++)
						{
						if (tempString.equals(dateTypeData[i][1]))
							{
							category = CATEGORY_DATE;
							index = i;
							break;
							}
						}
					}
				if (category < 0)
					{
					//Time
					int timeTypeDataLen = timeTypeData.length;
					for (int i = 0; i < timeTypeDataLen; i++)
						{
						if (tempString.equals(timeTypeData[i][1]))
							{
							category = CATEGORY_TIME;
							index = i;
							break;
							}
						}
					}
				if (category < 0)
					{
					//Fraction
					int fractionTypeDataLen = fractionTypeData.length;
					// Fraction, special and currency tables are compared case-sensitively against
					// column 1.
					for (int i = 0; i < fractionTypeDataLen; i++)
						{
						if (formatString.equals(fractionTypeData[i][1]))
							{
							category = CATEGORY_FRACTION;
							index = i;
							break;
							}
						}
					}
				if (category < 0)
					{
					//Special
					int specialTypeDataLen = specialTypeData.length;
					for (int i = 0; i < specialTypeDataLen; i++)
						{
						if (formatString.equals(specialTypeData[i][1]))
							{
							category = CATEGORY_SPECIAL;
							index = i;
							break;
							}
						}
					}
				// A currency match here sets the negative-number row but no symbol or decimal
				// count.
				if (category < 0)
					{
					//Currency
					int currencyDataLen = currencyData.length;
					for (int i = 0; i < currencyDataLen; i++)
						{
						if (formatString.equals(currencyData[i][1]))
							{
							category = CATEGORY_CURRENCY;
							index = i;
							break;
							}
						}
					}
				//.... without quotation
				if (category < 0)
					{
					// Last shape-based attempt, for formats with no negative section or with
					// sections the tables did not contain.
					Patterns plusPatterns = patternTypesResult.getPlusPatterns();
					if (plusPatterns != null)
						{
						// Two tokens give percentage; four give percentage with a zero run of
						// decimals, or accounting with a known symbol and grouped integer; five
						// give fraction row 0 or date row 8.
						switch (plusPatterns.getSize())
							{
							case 2:
								if (plusPatterns.getPattern(0).getType() == 1 &&
									plusPatterns.getPattern(1).getType() == 23)
									{
									category = CATEGORY_PERCENTAGE;
									}
								break;
							case 4:
								if (plusPatterns.getPattern(0).getType() == 1 &&
									plusPatterns.getPattern(1).getType() == 13 &&
									plusPatterns.getPattern(2).getType() == 1 &&
									plusPatterns.getPattern(3).getType() == 23)
									{
									if (isZeroPattern_init(plusPatterns.getPattern(2)))
										{
										category = CATEGORY_PERCENTAGE;
										decPoint = plusPatterns.getPattern(2).toString().
											length();
										}
									}
								else if (plusPatterns.getPattern(0).getType() == 16 &&
									plusPatterns.getPattern(1).getType() == 1 &&
									plusPatterns.getPattern(2).getType() == 18 &&
									plusPatterns.getPattern(3).getType() == 1)
									{
									if (isSymbol_init(plusPatterns.getPattern(0)) &&
										isFrontPattern_init(plusPatterns.getPattern(1)) &&
										isRearPattern_init(plusPatterns.getPattern(3)))
										{
										category = CATEGORY_ACCOUNTING;
										isComma = true;
										}
									}
								break;
							case 5:
								if (plusPatterns.getPattern(0).getType() == 1 &&
									plusPatterns.getPattern(1).getType() == 20 &&
									plusPatterns.getPattern(2).getType() == 1 &&
									plusPatterns.getPattern(3).getType() == 29 &&
									plusPatterns.getPattern(4).getType() == 1)
									{
									if (isFrontPattern_init(plusPatterns.getPattern(0)) &&
										isZeroPattern_init(plusPatterns.getPattern(2)) &&
										isZeroPattern_init(plusPatterns.getPattern(4)))
										{
										category = CATEGORY_FRACTION;
										index = 0;
										}
									}
								else if (plusPatterns.getPattern(0).getType() == 3 &&
									plusPatterns.getPattern(1).getType() == 26 &&
									plusPatterns.getPattern(2).getType() == 4 &&
									plusPatterns.getPattern(3).getType() == 26 &&
									plusPatterns.getPattern(4).getType() == 5)
									{
									category = CATEGORY_DATE;
									index = 8;
									}
								break;
							// Only tokens 0, 2, 3, 5 and 6 are checked here, so tokens 1, 4 and 7
							// may be of any type. A match selects date row 0.
							case 8:
								//date
								if (plusPatterns.getPattern(0).getType() == 3 &&
									plusPatterns.getPattern(2).getType() == 20 &&
									plusPatterns.getPattern(3).getType() == 4 &&
									plusPatterns.getPattern(5).getType() == 20 &&
									plusPatterns.getPattern(6).getType() == 5)
									{
									category = CATEGORY_DATE;
									index = 0;
									}
							default:
								break;
							}
						}
					}
				// Falls back to an exact match in the default custom formats, which selects that
				// row in the custom list.
				if (category < 0)
					{
					int userDefineDataLen = userDefineData.length;
					for (int i = 0; i < userDefineDataLen; i++)
						{
						if (formatString.equals(userDefineData[i]))
							{
							category = CATEGORY_CUSTOM;
							index = i;
							break;
							}
						}
					}
				// Unmatched formats set currentFormat to the General text and leave the category
				// controls as they were.
				if (category < 0)
					{
					currentFormat = bundle.getString("General");
					}
				else
					{
					// Selecting the category runs listCategory_valueChanged when the selection
					// changes. That shows the matching controls and calls setCurrentFormat, which
					// rebuilds currentFormat from the controls and writes it to the owner.
					currentFormat = formatString;
					currentSymbol = symbol;
					listCategory.setSelectedIndex(category);
					if (category == CATEGORY_CUSTOM)
						{
						listUserDefine.setSelectedIndex(index);
						listUserDefine.ensureIndexIsVisible(index);
						}
					else
						{
						// Number and currency keep their row in the negative-numbers list; every
						// other category puts index into listType.
						if (category == CATEGORY_CURRENCY ||
							category == CATEGORY_NUMBER)
							listNegativeNumbers.setSelectedIndex(index);
						else
							listType.setSelectedIndex(index);
						}
					// The separator flag is set without running applySeparator, so the
					// negative-list samples do not change here.
					checkBoxSeperator.setSelected(isComma);
					spindleDecimalPlaces.setValue(decPoint);
					}
				//decimal places taken from the plus section
				Patterns plusPatterns = patternTypesResult.getPlusPatterns();
				// Decimal places are finally taken from the positive section: the tokens from the
				// first type 13 up to the first type 24, or to the end if there is none, are
				// extracted, and the length of their pattern text replaces the count found above.
				// No type 13 token means 0.
				int startPoint = plusPatterns.indexOfPatternType((byte) 13);
				int endPoint = plusPatterns.indexOfPatternType((byte) 24);
				String newString;
				if (startPoint < 0)
					newString = "";
				else
					{
					if (endPoint < 0)
						newString = plusPatterns.extract(startPoint)
							.getOnlyPatternString();
					else
						newString = plusPatterns.extract(startPoint, endPoint).
							getOnlyPatternString();
					}
				// The spindle's value-change handler may rebuild the numeric tables and
				// currentFormat from this count.
				decPoint = newString.length();
				spindleDecimalPlaces.setValue(decPoint);
				}
			catch(Exception e)
				{
				}
			//don't display setChangeMode when init
			isChanged = false;
			//init cmbSymbol
			if (cellFormat == null)
				{
				symbol = null;
				}
			else
				{
				// Restores the scanned string, because the selection handlers above overwrite
				// currentFormat with a format rebuilt from the controls.
				currentFormat = formatString;
				currentSymbol = symbol;

				// Writes the scanned string back to cellFormat.format and reads it again for the
				// symbol search.
				cellFormat.format = formatString;
				String tempString = cellFormat.format;
				//get symbol based on tempString
				if (tempString == null)
					symbol = null;
				else
					{
					// The symbol is the text between the first two double quotes; "EUR" in quotes
					// followed by #,##0 gives EUR. An empty quoted pair or a single quote gives
					// null.
					int startPoint = tempString.indexOf('"');
					int endPoint = tempString.indexOf('"', startPoint + 1);
					if (startPoint >= 0 && endPoint >= 0)
						{
						symbol = tempString.substring(startPoint + 1, endPoint);
						if (symbol.length() <= 0) symbol = null;
						}
					else
						{
						symbol = null;
						}
					}
				}
			//set symbol based on for combo symbol
			isChangeMode = true;
			// isChangeMode is on here, so moving the combo does not run
			// comboSymbol_actionPerformed and does not overwrite currentSymbol.
			if (symbol == null || symbol.length() == 0)
				{
				comboSymbol.setSelectedIndex(0);
				}
			else
				{
				int symbolDataLen = symbolData.length;
				// Starts at row 1, so row 0 is chosen only through the null branch. A symbol found
				// in no row leaves the combo where it was.
				for (int i = 1; i < symbolDataLen; i++)
					{
					if (symbol.equals(symbolData[i][1]))
						{
						comboSymbol.setSelectedIndex(i);
						break;
						}
					}
				}
			isChangeMode = false;
			}
		else
			{
			// Resets to General, with no separator, 0 decimals and the General message shown.
			currentFormat = "GENERAL";
			currentSymbol = null;
			listCategory.setSelectedIndex(0);
			checkBoxSeperator.setSelected(false);
			spindleDecimalPlaces.setValue(0);
			displayGeneral();
			}
		}

	/**
	 * Requires a six-token shape and that tokens 0, 2 and 5 are all zeros, so the digit runs hold
	 * only '0'.
	 */
	private boolean isScientificPattern_init(Patterns patterns)
		{
		if (patterns.getPattern(0).getType() == 1 &&
			patterns.getPattern(1).getType() == 13 &&
			patterns.getPattern(2).getType() == 1 &&
			patterns.getPattern(3).getType() == 24 &&
			patterns.getPattern(4).getType() == 25 &&
			patterns.getPattern(5).getType() == 1)
			{
			if (isZeroPattern_init(patterns.getPattern(0)) &&
				isZeroPattern_init(patterns.getPattern(2)) &&
				isZeroPattern_init(patterns.getPattern(5)))
				return true;
			}
		return false;
		}

	/**
	 * Copies the chosen custom format into the text field, rebuilds the format from it and
	 * previews it.
	 */
	void listUserDefine_valueChanged(ListSelectionEvent e)
		{
		//----ignore ListSeleciton while change mode----
		if (isChangeMode) return;
		int index = listUserDefine.getSelectedIndex();
		// A cleared selection, as can happen after a delete, is treated as row 0, the General
		// entry.
		if (index < 0) index = 0;
		String pattern = (String)userDefineModelList.elementAt(index);
		textTypeInput.setText(pattern);
		// setCurrentFormat reads textTypeInput, so the text must be set first or the previous
		// row's format would be used.
		setCurrentFormat();
		setSampleText(currentFormat);
		//if out of default list, activate delete and user defined format
		if (index >= userDefineData.length)
			{
			// Only rows added by keyPressedEnter can be deleted. Default rows keep the button
			// disabled.
			buttonDelete.setEnabled(true);
			}
		else
			{
			buttonDelete.setEnabled(false);
			}
		//ChangeMode
		isChanged = true;
		}

	/**
	 * Renders pattern against the value in the workbook's current cell, found from the current
	 * sheet's current column and row. When that cell is null, the sample is left blank.
	 */
	void setSampleText(String pattern)
		{
		Sheet currentSheet = GarnoRia.getWorkBook().currentSheet;
		int currentColumnIndex = currentSheet.columns.currentIndex;
		int currentRowIndex = currentSheet.rows.currentIndex;
		Cell cell = currentSheet.getCell(currentColumnIndex, currentRowIndex);
		if (cell != null)
			{
			Value value = cell.value;
			labelSample.setText(Formats.applyFormat(pattern, value).getText());
			}
		else
			{
			labelSample.setText("");
			}
		}

	void buttonDelete_actionPerformed(ActionEvent e)
		{
		// Removes the selected row. If it was the last row the selection steps back one: with 5
		// rows and index 4 removed, 4 rows remain and row 3 is selected. Reselecting runs
		// listUserDefine_valueChanged, which refreshes the text, the format and the delete button.
		int index = listUserDefine.getSelectedIndex();
		userDefineModelList.removeElementAt(index);
		if ((userDefineModelList.size() - 1) < index) --index;
		listUserDefine.setSelectedIndex(index);
		}

	/**
	 * Shows the controls of the chosen category and rebuilds the format. A cleared selection (-1)
	 * does nothing, and isChanged is left alone.
	 */
	void listCategory_valueChanged(ListSelectionEvent e)
		{
		if (isChangeMode) return;
		int index = getCurrentCategoryIndex();
		if (index < 0) return;
		else if (index == CATEGORY_GENERAL) displayGeneral();
		else if (index == CATEGORY_NUMBER) displayNumber();
		else if (index == CATEGORY_CURRENCY) displayCurrency();
		else if (index == CATEGORY_ACCOUNTING) displayAccounting();
		else if (index == CATEGORY_DATE) displayDate();
		else if (index == CATEGORY_TIME) displayTime();
		else if (index == CATEGORY_PERCENTAGE) displayPercentage();
		else if (index == CATEGORY_FRACTION) displayFraction();
		else if (index == CATEGORY_SCIENTIFIC) displayScientific();
		else if (index == CATEGORY_TEXT) displayText();
		else if (index == CATEGORY_SPECIAL) displaySpecial();
		else if (index == CATEGORY_CUSTOM) displayCustom();
		isChanged = true;
		}

	/**
	 * Hides every category-specific control. listCategory, labelCategory and the sample panel stay
	 * visible in all categories.
	 */
	private void hideAllControll()
		{
		textGeneralMessage.setVisible(false);
		labelDecimalPlaces.setVisible(false);
		spindleDecimalPlaces.setVisible(false);
		checkBoxSeperator.setVisible(false);
		labelNegativeNumbers.setVisible(false);
		scrollPaneNegativeNumbers.setVisible(false);
		labelSymbol.setVisible(false);
		comboSymbol.setVisible(false);
		labelType.setVisible(false);
		scrollPaneType.setVisible(false);
		textGeneralMessage.setVisible(false);
		textTypeInput.setVisible(false);
		scrollPaneUserDefine.setVisible(false);
		buttonDelete.setVisible(false);
		}

	/**
	 * Returns -1 when nothing is selected. setCurrentFormat then matches no branch and only
	 * re-sends the existing currentFormat.
	 */
	private int getCurrentCategoryIndex()
		{
		return listCategory.getSelectedIndex();
		}

	/**
	 * Each display method follows the same order: hide everything, reveal its own controls,
	 * refresh any list, then rebuild and preview the format so the preview matches the new view.
	 */
	private void displayGeneral()
		{
		hideAllControll();
		textGeneralMessage.setVisible(true);
		textGeneralMessage.setText(bundle.getString("generalFormatMsg"));
		setCurrentFormat();
		setSampleText(currentFormat);
		setMessage("");
		}

	private void displayNumber()
		{
		hideAllControll();
		labelDecimalPlaces.setVisible(true);
		spindleDecimalPlaces.setVisible(true);
		checkBoxSeperator.setVisible(true);
		labelNegativeNumbers.setVisible(true);
		scrollPaneNegativeNumbers.setVisible(true);
		// Refilling the list with numberData keeps the previously selected row, clamped to the
		// table size.
		refreshListNegativeNumbers(numberData);
		setCurrentFormat();
		setSampleText(currentFormat);
		setMessage(bundle.getString("NumberFormatMsg"));
		}

	private void displayCurrency()
		{
		hideAllControll();
		labelDecimalPlaces.setVisible(true);
		spindleDecimalPlaces.setVisible(true);
		labelSymbol.setVisible(true);
		comboSymbol.setVisible(true);
		labelNegativeNumbers.setVisible(true);
		scrollPaneNegativeNumbers.setVisible(true);
		// Resets the symbol combo to row 0 before the negative-number list is rebuilt for
		// currency.
		comboSymbol.setSelectedIndex(0);
		refreshListNegativeNumbers(currencyData);
		setCurrentFormat();
		setSampleText(currentFormat);
		setMessage(bundle.getString("CurrencyFormatMsg"));
		}

	/**
	 * Accounting has no negative-number list. Its format is built only from the decimal count and
	 * the symbol.
	 */
	private void displayAccounting()
		{
		hideAllControll();
		labelDecimalPlaces.setVisible(true);
		spindleDecimalPlaces.setVisible(true);
		labelSymbol.setVisible(true);
		comboSymbol.setVisible(true);
		setCurrentFormat();
		setSampleText(currentFormat);
		setMessage(bundle.getString("AccountFormatMsg"));
		}

	/**
	 * Date, time, fraction and special all share listType. refreshListType keeps the previous row
	 * number, clamped to the new table.
	 */
	private void displayDate()
		{
		hideAllControll();
		labelType.setVisible(true);
		scrollPaneType.setVisible(true);
		refreshListType(dateTypeData);
		setCurrentFormat();
		setSampleText(currentFormat);
		setMessage(bundle.getString("DateFormatMsg"));
		}

	private void displayTime()
		{
		hideAllControll();
		labelType.setVisible(true);
		scrollPaneType.setVisible(true);
		refreshListType(timeTypeData);
		setCurrentFormat();
		setSampleText(currentFormat);
		setMessage(bundle.getString("TimeFormatMsg"));
		}

	private void displayPercentage()
		{
		hideAllControll();
		labelDecimalPlaces.setVisible(true);
		spindleDecimalPlaces.setVisible(true);
		setCurrentFormat();
		setSampleText(currentFormat);
		setMessage(bundle.getString("PercentageFormatMsg"));
		}

	private void displayFraction()
		{
		hideAllControll();
		labelType.setVisible(true);
		scrollPaneType.setVisible(true);
		refreshListType(fractionTypeData);
		setCurrentFormat();
		setSampleText(currentFormat);
		setMessage("");
		}

	private void displayScientific()
		{
		hideAllControll();
		labelDecimalPlaces.setVisible(true);
		spindleDecimalPlaces.setVisible(true);
		setCurrentFormat();
		setSampleText(currentFormat);
		setMessage("");
		}

	private void displayText()
		{
		hideAllControll();
		textGeneralMessage.setVisible(true);
		textGeneralMessage.setText(bundle.getString("TextFormatMsg"));
		setCurrentFormat();
		setSampleText(currentFormat);
		setMessage("");
		}

	private void displaySpecial()
		{
		hideAllControll();
		labelType.setVisible(true);
		scrollPaneType.setVisible(true);
		refreshListType(specialTypeData);
		setCurrentFormat();
		setSampleText(currentFormat);
		setMessage(bundle.getString("SpecialFormatMsg"));
		}

	private void displayCustom()
		{
		hideAllControll();
		labelType.setVisible(true);
		textTypeInput.setVisible(true);
		scrollPaneUserDefine.setVisible(true);
		buttonDelete.setVisible(true);
		setCurrentFormat();
		setSampleText(currentFormat);
		setMessage(bundle.getString("CustomFormatMsg"));
		}

	/**
	 * A new row in the shared type list rebuilds the format from the table of the current
	 * category.
	 */
	void listType_valueChanged(ListSelectionEvent e)
		{
		if (isChangeMode) return;
		setCurrentFormat();
		setSampleText(currentFormat);
		isChanged = true;
		}

	private int getCurrentTypeIndex()
		{
		// Clamps the selection into 0..size-1. A cleared selection or an empty model gives 0.
		int index = listType.getSelectedIndex();
		if (index >= listType.getModel().getSize())
			{
			index = listType.getModel().getSize() - 1;
			}
		if (index < 0)
			{
			index = 0;
			}
		return index;
		}

	void spindleDecimalPlaces_valueChanged(SICCSpindleValueChangeEvent e)
		{
		// Both numeric tables are rewritten whatever the category, so switching to number or
		// currency later shows the new decimal count.
		applyDecimalPoint(numberData, spindleDecimalPlaces.getValue());
		applyDecimalPoint(currencyData, spindleDecimalPlaces.getValue());
		//refresh currentNegativeNumbers list
		if (getCurrentCategoryIndex() == CATEGORY_NUMBER)
			{
			refreshListNegativeNumbers(numberData);
			}
		else if (getCurrentCategoryIndex() == CATEGORY_CURRENCY)
			{
			refreshListNegativeNumbers(currencyData);
			}
		setCurrentFormat();
		setSampleText(currentFormat);
		}

	/**
	 * Rewrites the decimal part of sections 1 to 3 of every row and then rebuilds the row's sample
	 * text in column 0.
	 */
	private void applyDecimalPoint(String[][] data, int decimalPoint)
		{
		//data[i][0] is the sample text, data[i][1..3] are the format sections
		String str = "";
		// Ends up holding the sample digits for the preview value: 3 places gives "210", so the
		// sample number is -1234.210.
		String tempStr = "";
		int endIndex;
		int dotIndex;
		int dataLen = data.length;
		for (int i = 0; i < dataLen; i++)
			{
			for (int k = 1; k <= 3; k++)
				{
				str = data[i][k];
				dotIndex = str.indexOf('.');
				if (dotIndex < 0)
					{
					//no dot: insert after the last digit placeholder
					dotIndex = Math.max(str.lastIndexOf('#'), str.lastIndexOf('0'));
					// Without a dot, the decimal part goes after the last '#' or '0'. "0" with 2
					// places gives dotIndex 1 and endIndex 0, so the section becomes "0.00". A
					// section with neither character gets the decimals at its start.
					endIndex = dotIndex;
					++dotIndex;
					}
				else
					{
					// With a dot, everything from the dot to the last '0' is replaced. "#,##0.00"
					// with 3 places gives dot 5 and last zero 7, so it becomes "#,##0.000"; with 0
					// places it becomes "#,##0".
					endIndex = str.lastIndexOf('0');
					}
				//build the decimal part
				String decimal;
				// Zero places means no dot at all, so integer-only formats keep no trailing ".".
				if (decimalPoint == 0)
					decimal = "";
				else
					decimal = ".";
				tempStr = "";
				// Digits are prepended as j % 10, so 12 places gives "109876543210".
				for (int j = 0; j < decimalPoint; j++)
					{
					decimal = decimal + "0";
					tempStr = String.valueOf(j % 10) + tempStr;
					}
				// Anything after the replaced decimal run, such as a closing parenthesis or a
				// symbol, is kept.
				str = str.substring(0, dotIndex) + decimal + str.substring(
					endIndex + 1, str.length());
				data[i][k] = str;
				}
			str = "";
			// Joins the three sections with ";" and replaces the placeholder with the quoted
			// current symbol, or with nothing when there is none.
			for (int k = 1; k <= 3; k++)
				{
				str = str + data[i][k] + ";";
				if (str.indexOf("[SYMBOL]") > -1)
					{
					str = JString.replace(str, "[SYMBOL]", getCurrentSymbol());
					}
				}
			// With no decimals, the sample value is -1234.
			if (tempStr.length() == 0)
				{
				if (i == 0)
					{
					tempStr = "-1234";
					}
				else
					{
					tempStr = "-1234";
					}
				}
			else
				{
				if (i == 0)
					{
					tempStr = "-1234." + tempStr;
					}
				else
					{
					tempStr = "-1234." + tempStr;
					}
				}
			// The trailing "@" completes a four-section format. The negative sample value is
			// rendered through its negative section and the result becomes the list text.
			data[i][0] = Formats.applyFormat(str + "@", Double.parseDouble(tempStr))
				.getText();
			}
		}

	/**
	 * Switches the integer part of the positive and negative sections between a grouped form and a
	 * plain "0"; the zero section is left unchanged.
	 */
	private void applySeparator(String[][] data, boolean value)
		{
		String str;
		String str2 = "";
		int startIndex;
		int endIndex;
		int dataLen = data.length;
		for (int i = 0; i < dataLen; i++)
			{
			for (int k = 1; k <= 2; k++)
				{
				str = data[i][k];
				// The integer part starts at the first '#', or at the first '0' when there is no
				// '#'.
				startIndex = str.indexOf("#");
				if (startIndex < 0)
					{
					startIndex = str.indexOf("0");
					}
				// It ends just before the dot, or at the first '0' when there is no dot.
				endIndex = str.indexOf(".");
				if (endIndex < 0)
					{
					endIndex = str.indexOf("0");
					}
				else
					{
					--endIndex;
					}
				//replace the integer part with or without separator
				if (value)
					{
					// "0.00" with the separator on has start 0 and end 0, giving "#,##0.00".
					// Turned off, "#,##0.00" has start 0 and end 4 and goes back to "0.00".
					str = str.substring(0, startIndex) + "#,##0" + str.
						substring(endIndex + 1, str.length());
					}
				else
					{
					str = str.substring(0, startIndex) + "0" + str.
						substring(endIndex + 1, str.length());
					}
				data[i][k] = str;
				}
			str = data[i][2];
			if (str.indexOf("[SYMBOL]") > -1)
				{
				str = JString.replace(str, "[SYMBOL]", getCurrentSymbol());
				}
			// Only the negative section matters for the sample. A fixed positive section and the
			// zero and text sections wrap it before formatting -1234.1.
			str = "##0;" + str + ";0;@";
			data[i][0] = Formats.applyFormat(str, -1234.1).getText();
			}
		}

	void checkBoxSeperator_actionPerformed(ActionEvent e)
		{
		// Only numberData is rewritten, so currency rows keep their own integer pattern.
		applySeparator(numberData, checkBoxSeperator.isSelected());
		//refresh currentNegativeNumbers list
		if (getCurrentCategoryIndex() == CATEGORY_NUMBER)
			{
			refreshListNegativeNumbers(numberData);
			}
		setCurrentFormat();
		setSampleText(currentFormat);
		}

	void comboSymbol_actionPerformed(ActionEvent e)
		{
		if (isChangeMode) return;
		String str;
		// currentSymbol takes column 1 of the row the combo index points to, which
		// getCurrentSymbol quotes for every later format.
		currentSymbol = symbolData[comboSymbol.getSelectedIndex()][1];
		if (getCurrentCategoryIndex() == CATEGORY_CURRENCY)
			{
			// Rebuilds only the sample texts in column 0 of the currency table. Columns 1 to 3
			// keep their [SYMBOL] placeholders for setCurrentFormat.
			int currencyDataLen = currencyData.length;
			for (int i = 0; i < currencyDataLen; i++)
				{
				str = currencyData[i][2];
				if (str.indexOf("[SYMBOL]") > -1)
					{
					// The placeholder is removed first; the symbol is then placed according to
					// column 2 of the chosen row.
					str = JString.replace(str, "[SYMBOL]", "");
					if (symbolData[comboSymbol.getSelectedIndex()][2].
						equalsIgnoreCase("FRONT"))
						{
						if (str.indexOf('(') > -1)
							{
							// For a front symbol, a parenthesised negative keeps the parenthesis
							// outermost: "(#,##0)" with $ becomes ( then the quoted $ then #,##0).
							// With a minus sign the symbol goes before the '-'.
							str = "(" + getCurrentSymbol() +
								str.substring(str.indexOf('(') + 1);
							}
						else if (str.indexOf('-') > -1)
							{
							str = getCurrentSymbol() + "-" +
								str.substring(str.indexOf('-') + 1);
							}
						else
							{
							str = getCurrentSymbol() + str;
							}
						}
					else
						{
						// For a trailing symbol it goes just inside the closing parenthesis, or at
						// the end when there is none.
						if (str.indexOf(')') > -1)
							{
							str = str.substring(0, str.indexOf(')')) + getCurrentSymbol() +
								")";
							}
						else
							{
							str = str + getCurrentSymbol();
							}
						}
					}
				// A fixed positive section is put in front, so -1234.1 is rendered by the rebuilt
				// negative section.
				str = "#,##0;" + str;
				currencyData[i][0] = Formats.applyFormat(str, -1234.1).getText();
				}
			refreshListNegativeNumbers(currencyData);
			}
		else if (getCurrentCategoryIndex() == CATEGORY_ACCOUNTING)
			{
			}
		setCurrentFormat();
		setSampleText(currentFormat);
		}

	/**
	 * Builds currentFormat from the visible controls of the selected category and returns it.
	 */
	private String setCurrentFormat()
		{
		String decimalPattern;
		int index = getCurrentCategoryIndex();
		if (index == CATEGORY_GENERAL)
			{
			currentFormat = bundle.getString("General");
			}
		else if (index == CATEGORY_NUMBER)
			{
			// Number uses the three sections of the selected negative-list row plus "@", so the
			// decimal and separator edits already stored in numberData are included.
			index = getCurrentNegativeNumbersIndex();
			String format = numberData[index][1] + ";" + numberData[index][2] +
				";" + numberData[index][3] + ";@";
			currentFormat = format;
			}
		else if (index == CATEGORY_CURRENCY)
			{
			index = getCurrentNegativeNumbersIndex();
			int symbolIndex = comboSymbol.getSelectedIndex();
			String symbolKeyWords = symbolData[symbolIndex][2];
			// Currency strips the placeholder from all three sections and then adds the quoted
			// symbol itself, in front of or behind each one.
			String plusPattern = JString.replace(currencyData[index][1], "[SYMBOL]",
				"");
			String minusPattern = JString.replace(currencyData[index][2], "[SYMBOL]",
				"");
			String zeroPattern = JString.replace(currencyData[index][3], "[SYMBOL]",
				"");
			String symbol_tmp = getCurrentSymbol();
			// FRONT with $ and sections "#,##0", "-#,##0" and "0" gives a format where the quoted
			// $ leads each section, and in the minus section it comes before the '-'. An empty
			// symbol leaves the bare sections.
			if (symbolKeyWords.compareToIgnoreCase("FRONT") == 0)
				{
				plusPattern = symbol_tmp + plusPattern + ";";
				if (minusPattern.indexOf('(') > -1)
					{
					minusPattern = "(" + symbol_tmp +
						minusPattern.substring(minusPattern.indexOf('(') + 1) + ";";
					}
				else if (minusPattern.indexOf('-') > -1)
					{
					minusPattern = symbol_tmp + "-" +
						minusPattern.substring(minusPattern.indexOf('-') + 1) + ";";
					}
				else
					{
					minusPattern = symbol_tmp + minusPattern + ";";
					}
				zeroPattern = symbol_tmp + zeroPattern + ";";
				currentFormat = plusPattern + minusPattern + zeroPattern + "@";
				}
			else
				{
				// A trailing symbol goes after the positive and zero sections and just inside a
				// closing parenthesis in the negative one.
				plusPattern = plusPattern + symbol_tmp + ";";
				if (minusPattern.indexOf(')') > -1)
					{
					minusPattern = minusPattern.substring(0, minusPattern.indexOf(')')) +
						symbol_tmp + ")" + ";";
					}
				else
					{
					minusPattern = minusPattern + symbol_tmp + ";";
					}
				zeroPattern = zeroPattern + symbol_tmp + ";";
				currentFormat = plusPattern + minusPattern + zeroPattern + "@";
				}
			}
		else if (index == CATEGORY_ACCOUNTING)
			{
			// Accounting builds all sections from "#,##0", the spindle decimals and the symbol, so
			// no table is consulted.
			decimalPattern = getDecimalPattern();
			int symbolIndex = comboSymbol.getSelectedIndex();
			String symbol_tmp = getCurrentSymbol();
			symbol_tmp = JString.replace(symbol_tmp, "\"", "");
			String symbolKeyWords = symbolData[symbolIndex][2];
			// A symbol that contains a space is trimmed and given exactly one trailing space
			// before it is quoted again.
			if (symbol_tmp.indexOf(' ') > -1)
				{
				symbol_tmp = symbol_tmp.trim();
				symbol_tmp = symbol_tmp + " ";
				}
			symbol_tmp = "\"" + symbol_tmp + "\"";
			// FRONT with $ and 2 places gives a format whose three numeric sections each start
			// with the quoted $: "#,##0.00", "-#,##0.00" and "-#", followed by "@".
			if (symbolKeyWords.compareToIgnoreCase("FRONT") == 0)
				{
				currentFormat = symbol_tmp + "#,##0" + decimalPattern + ";" +
					symbol_tmp + "-#,##0" + decimalPattern + ";" +
					symbol_tmp + "-#;@";
				}
			else
				{
				currentFormat = "#,##0" + decimalPattern + symbol_tmp + ";-" +
					"#,##0" + decimalPattern + symbol_tmp + ";" +
					"-#" + symbol_tmp + ";@";
				}
			}
		else if (index == CATEGORY_DATE)
			{
			// Date, time, fraction and special take column 1 of the listType row, clamped by
			// getCurrentTypeIndex.
			currentFormat = dateTypeData[getCurrentTypeIndex()][1];
			}
		else if (index == CATEGORY_TIME)
			{
			currentFormat = timeTypeData[getCurrentTypeIndex()][1];
			}
		else if (index == CATEGORY_PERCENTAGE)
			{
			// With 1 place this gives "#.0%;-#.0%;0%;@".
			decimalPattern = getDecimalPattern();
			currentFormat = "#" + decimalPattern + "%;-#" + decimalPattern +
				"%;0%;@";
			}
		else if (index == CATEGORY_FRACTION)
			{
			currentFormat = fractionTypeData[getCurrentTypeIndex()][1];
			}
		else if (index == CATEGORY_SCIENTIFIC)
			{
			decimalPattern = getDecimalPattern();
			// With 2 places this gives "0.00E+00;-00.00E+00;0;@".
			currentFormat = "0" + decimalPattern + "E+00;-00" + decimalPattern +
				"E+00;0;@";
			}
		else if (index == CATEGORY_TEXT)
			{
			currentFormat = "@";
			}
		else if (index == CATEGORY_SPECIAL)
			{
			currentFormat = specialTypeData[getCurrentTypeIndex()][1];
			}
		else if (index == CATEGORY_CUSTOM)
			{
			String textFieldString = textTypeInput.getText();
			// An empty text field leaves currentFormat unchanged. Row 0 of the custom list gives
			// the General text instead of the typed one.
			if (textFieldString.length() != 0)
				{
				if (getCurrentUserDefineIndex() == 0)
					{
					currentFormat = bundle.getString("General");
					}
				else
					{
					currentFormat = textFieldString;
					}
				}
			}
		// Every call pushes the result to the owner's cell format, even when nothing in the format
		// changed.
		owner.cellFormatSource.setFormat(currentFormat);
		return currentFormat;
		}

	private String getDecimalPattern()
		{
		String decimalPattern;
		// Gives "." followed by one zero per place: 3 gives ".000", and 0 gives an empty string.
		if (spindleDecimalPlaces.getValue() != 0)
			{
			decimalPattern = ".";
			for (int i = 0; i < spindleDecimalPlaces.getValue(); i++)
				{
				decimalPattern = decimalPattern + "0";
				}
			}
		else
			{
			decimalPattern = "";
			}
		return decimalPattern;
		}

	private int getCurrentNegativeNumbersIndex()
		{
		// Clamped into 0..size-1, so a cleared selection uses row 0 of numberData or currencyData.
		int index = listNegativeNumbers.getSelectedIndex();
		if (index >= listNegativeNumbers.getModel().getSize())
			index = listNegativeNumbers.getModel().getSize() - 1;
		if (index < 0) index = 0;
		return index;
		}

	/**
	 * Returns the raw selection, -1 when nothing is selected. setCurrentFormat then uses the typed
	 * text.
	 */
	private int getCurrentUserDefineIndex()
		{
		return listUserDefine.getSelectedIndex();
		}

	private void refreshListNegativeNumbers(String[][] data)
		{
		// The old row is read first because removeAllElements clears the selection.
		int currentIndex = listNegativeNumbers.getSelectedIndex();
		int dataLen = data.length;
		negativeNumberModelList.removeAllElements();
		for (int i = 0; i < dataLen; i++)
			{
			negativeNumberModelList.addElement(data[i][0]);
			}
		if (currentIndex < 0) currentIndex = 0;
		// Keeps the previous row if it still exists: row 4 with a 3-row table becomes row 2.
		// Reselecting runs listNegativeNumbers_valueChanged unless isChangeMode is set.
		if ((data.length - 1) < currentIndex) currentIndex = data.length - 1;
		listNegativeNumbers.setSelectedIndex(currentIndex);
		}

	private void refreshListType(String[][] data)
		{
		int currentIndex = listType.getSelectedIndex();
		int dataLen = data.length;
		typeModelList.removeAllElements();
		for (int i = 0; i < dataLen; i++)
			{
			typeModelList.addElement(data[i][0]);
			}
		if (currentIndex < 0) currentIndex = 0;
		if ((data.length - 1) < currentIndex) currentIndex = data.length - 1;
		listType.setSelectedIndex(currentIndex);
		}

	/**
	 * Choosing a negative-number style rebuilds the number or currency format from that row.
	 */
	void listNegativeNumbers_valueChanged(ListSelectionEvent e)
		{
		if (isChangeMode) return;
		setCurrentFormat();
		setSampleText(currentFormat);
		isChanged = true;
		}

	private String getCurrentSymbol()
		{
		// Null or "NONE" gives an empty string; any other symbol is wrapped in double quotes, so
		// EUR becomes "EUR" with the quotes.
		if (currentSymbol == null || currentSymbol.equals("NONE"))
			return "";
		else
			{
			return "\"" + currentSymbol + "\"";
			}
		}

	private void setMessage(String message)
		{
		}

	/**
	 * Returns the last built or restored format.
	 */
	public String getFormat()
		{
		return currentFormat;
		}

	void textTypeInput_keyReleased(KeyEvent e)
		{
		// The == compares identity, so this returns early only when the locale object is the
		// Locale.CHINA constant itself; then typing neither previews nor commits, Enter included.
		if (MainResource.getLocale() == Locale.CHINA)
			{
			return;
			}
		String string = textTypeInput.getText();
		// Empty text or the first default entry previews as General.
		if (string.equals(userDefineData[0]) || string.length() == 0)
			{
			string = bundle.getString("General");
			}
		try
			//set a new successful string
			{
			if (string.length() > 0)
				{
				// The corrected string is both previewed and stored. If correctFormat throws,
				// currentFormat and the preview keep their previous values.
				string = FormatScanner.correctFormat(string);
				setSampleText(string);
				currentFormat = string;
				}
			}
		catch(Exception ex)
			{
			}
		// Enter commits whatever currentFormat now holds, which is the corrected text or the last
		// valid one.
		int keyCode = e.getKeyCode();
		if (keyCode == KeyEvent.VK_ENTER) this.keyPressedEnter();
		}

	void this_keyReleased(KeyEvent e)
		{
		//same as above
		int keyCode = e.getKeyCode();
		if (keyCode == KeyEvent.VK_ENTER) this.keyPressedEnter();
		}

	/**
	 * Adds currentFormat to the custom list if it is new, or applies it to the owner if it already
	 * exists.
	 */
	public void keyPressedEnter()
		{
		//TextField Enter KeyEvent
		boolean isExist = false;
		//get textTypeInput string
		String tempFormat = textTypeInput.getText();
		// The text field only has to be non-empty; the value stored is currentFormat, not the raw
		// text.
		if (tempFormat == null || tempFormat.length() < 1)
			{
			return;
			}
		if (currentFormat.length() <= 0)
			{
			return;
			}
		// correctFormat errors, and any other exception in this block, end with the error message
		// dialog.
		try
			{
			//modify user Define list
			currentFormat = FormatScanner.correctFormat(currentFormat);
			// Linear search for an exact match among all custom rows, defaults included.
			for (int i = 0; i < userDefineModelList.size(); i++)
				{
				if (((String)userDefineModelList.elementAt(i)).equals(currentFormat))
					{
					isExist = true;
					break;
					}
				else
					{
					isExist = false;
					}
				}
			if (!isExist)
				{
				if (currentFormat == null)
					{
					JOptionPane.showMessageDialog(GarnoRia.
						getGarnoRia(), bundle.getString("errorMsg"));
					return;
					}

				// Selecting the new last row runs listUserDefine_valueChanged, which copies it
				// into the text field, enables delete and pushes the format to the owner.
				userDefineModelList.addElement(currentFormat);
				listUserDefine.setSelectedIndex(userDefineModelList.size() - 1);
				listUserDefine.ensureIndexIsVisible(userDefineModelList.size() - 1);
				}
			else
				{
				// A format that already exists is applied directly without changing the selection.
				owner.cellFormatSource.setFormat(currentFormat);
				}
			}
		catch(Exception ex)
			{
			JOptionPane.showMessageDialog(GarnoRia.getGarnoRia(), bundle.getString(
				"errorMsg"));
			}
		}

	/**
	 * Refreshes the label texts for the current locale before the tab is shown.
	 */
	public void call(Object[] obj)
		{
		setChangeMenu();
		setVisible(true);
		}

	public void visible()
		{
		setVisible(true);
		}

	public void setChangeMenu()
		{
		// Reloads the bundle for the current locale and re-labels the static texts. The list and
		// combo contents keep the tables loaded at construction.
		java.util.ResourceBundle bundle = ResourceBundle.getBundle(
			"garnoria/bundle/DialogFormatCellsNumberTabBundle",MainResource.getLocale());
		labelSymbol.setText(bundle.getString("labelSymbol"));
		checkBoxSeperator.setText(bundle.getString("checkBoxSeperator"));
		labelNegativeNumbers.setText(bundle.getString("labelNegativeNumbers"));
		textGeneralMessage.setText(bundle.getString("generalFormatMsg"));
		textGeneralMessage.setBackground(UIManager.getColor("Menu.background"));
		labelDecimalPlaces.setText(bundle.getString("labelDecimalPlaces"));
		titledBorder1.setTitle(bundle.getString("titledBorder1"));
		labelCategory.setText(bundle.getString("labelCategory"));
		labelType.setText(bundle.getString("labelType"));
		buttonDelete.setText(bundle.getString("buttonDelete"));
		}
	}
