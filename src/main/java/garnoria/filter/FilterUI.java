/*
 * Acts as the drop-down button in one header cell of an auto-filtered range, holding that column's
 * filter conditions and listing the column's values as menu entries. makeItemList scans the
 * column's data rows, keeps those that the other columns' filters let through, and fills the
 * model. Choosing an entry in this_actionPerformed sets up to two operator/value conditions, a
 * top-N threshold or a show-all reset, then asks the owning Filter to re-run. results holds one
 * pass flag per data row, and sibling buttons AND these masks together when building their own
 * lists.
 */
package garnoria.filter;

import com.dormedor.MainResource;
import com.dormedor.editor.StyledText;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.plaf.ComboBoxUI;

import garnoria.Cell;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.cellformat.Formats;
import garnoria.process.DataProcessor;
import garnoria.selection.SelectedRange;
import garnoria.stringparser.StringParser;
import garnoria.ui.dialog.DialogTop10;
import garnoria.ui.dialog.DialogUserSetting;

public class FilterUI extends JComboBox
{
	//direction value
	public static final byte DIRECTION_UP = 0;
	public static final byte DIRECTION_DOWN = 1;

	//item type value
	public static final byte DISPLAY_ITEM = 0;
	public static final byte DISPLAY_PERCENT = 1;
	/**
	 * Cap on the side of the square button; jbInit also uses it as the height in every size hint.
	 */
	public static final byte MAX_LENGTH = 15;

	Sheet sheet;
	/**
	 * Offset of this button's column from the source range's first column; getColumnIndex adds it
	 * to the start column, and makeItemList skips the sibling at this position in the filter's
	 * list.
	 */
	int index;
	/**
	 * First condition: an Operator code plus the menu item whose Value it compares against; NONE
	 * with the null value means the condition is off.
	 */
	byte oper1 = Operator.NONE;
	FilterMenuItem menuValue1 = new FilterMenuItem( "", ValueRegistry.getJNull() );

	/**
	 * Optional second condition, joined to the first as isAnd selects.
	 */
	byte oper2 = Operator.NONE;
	FilterMenuItem menuValue2 = new FilterMenuItem( "", ValueRegistry.getJNull() );
	boolean isAnd = true;
	/**
	 * Top-N settings passed to and read back from DialogTop10; setShowAll resets them to up, 10
	 * and item mode.
	 */
	byte direction = DIRECTION_UP;
	byte itemType = DISPLAY_ITEM;

	int amount = 10;
	/**
	 * Entries with value type 0 or 1 gathered by makeItemList, one per visible row, so repeated
	 * values appear more than once; setTop10 picks its threshold from this list.
	 */
	Vector top10ItemList;
	Filter filter;

	/**
	 * One flag per data row, all true at first; the constructor sizes it as end row minus start
	 * row, which is the data-row count because the start row is the header.
	 */
	OperationResult results;
	ResourceBundle bundle;

	/**
	 * jbInit runs before the filter field is assigned, so the size and listener setup must not
	 * rely on it.
	 */
	public FilterUI( Filter filter )
	{
		try
		{
			jbInit();
		}
		catch( Exception e )
		{}
		this.filter = filter;
		sheet = filter.getSheet();

		// For example, a header at row 3 with data through row 10 gives size 7.
		int size = filter.getSourceRange().getEndRowIndex()
			- filter.getSourceRange().getStartRowIndex();

		results = new OperationResult( size );
		bundle = org.openjoffice.util.ResourceBundle.getBundle(
			"garnoria/bundle/FilterBundle", MainResource.getLocale()
		);
	}

	private void jbInit() throws Exception
	{
		setMaximumSize( new Dimension( 32767, MAX_LENGTH ) );
		setMinimumSize( new Dimension( 122, MAX_LENGTH ) );
		setPreferredSize( new Dimension( 126, MAX_LENGTH ) );

		addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				this_actionPerformed( e );
			}
		} );
	}

	/**
	 * Rebuilds the menu: the fixed entries, one entry per distinct displayed value, and the two
	 * existence entries only when an empty cell was seen. The TreeSet uses the menu comparator, so
	 * rows with equal values collapse into one entry and entries come out ordered by priority,
	 * then value.
	 */
	public void makeItemList()
	{
		TreeSet itemList = new TreeSet( MenuItemComparator.getComparator() );
		top10ItemList = new Vector();
		OperationResult showResults = new OperationResult( results.size() );
		// the start row index of source range is table header
		SelectedRange source = filter.getSourceRange();
		// Extends the range's end row by the count the processor finds addable below it, then
		// pulls it back one row when a subtotal sits at the new end, so that row never becomes a
		// menu value.
		int endRowSize =
			DataProcessor.findAddableEndRowSize(
				sheet, source
		);
		source.setEndRowIndex(
			source.getEndRowIndex() + endRowSize
		);
		if ( DataProcessor.hasSubTotal(
			sheet, source.getStartColumnIndex(), source.getEndColumnIndex(), source.getEndRowIndex()
		) )
		{
			source.setEndRowIndex( source.getEndRowIndex() - 1 );
		}

		int startRowIndex = source.getStartRowIndex() + 1;
		int endRowIndex = source.getEndRowIndex();
		int columnIndex = getColumnIndex();

		// apply other filter ( other cell than this cell-UI )
		Vector filterList = filter.getAutoFilters();
		// showResults starts all true, so after ANDing every other column's mask it is true only
		// for rows that all other filters pass; index here is still the field, since the local
		// index is declared further down.
		for( int i = 0; i < filterList.size(); i++ )
		{
			if( i != index )
			{
				FilterUI filterUI = ( FilterUI ) filterList.get( i );
				showResults.operateAnd( filterUI.getResults() );
			}
		}

		boolean containEmptyCell = false;
		itemList.add( FilterMenuItem.showAll );
		itemList.add( FilterMenuItem.top10 );
		itemList.add( FilterMenuItem.userSetting );
		// Offset of the current row into the masks, 0 for the first data row; it shadows the field
		// index from here on.
		int index = 0;
		for( int r = startRowIndex; r <= endRowIndex; r++, index++ )
		{
			Cell cell = sheet.getCell( columnIndex, r );
			// A null cell, a cell without a value and value type 5 all count as empty and add no
			// entry of their own.
			if(
				( cell == null ) || ( cell.value == null ) ||
				( cell.value.getValueType() == 5 )
			)
			{
				containEmptyCell = true;
			}
			else
			{
				// A row contributes when it is not hidden, when it lies past the mask (rows added
				// by the range growth above), or when the other filters pass it; so a row hidden
				// only by this column's own filter still appears and can be picked again.
				if ( ! sheet.rows.isHidden( r ) || index >= results.size() || showResults.getResultAt( index ) )
				{
					Value value = cell.value;
					String format = cell.getAutoFormat();
					// The entry's label is the formatted text, while the comparator sorts and
					// dedupes on the Value itself.
					StyledText styledText = Formats.applyFormat( format, value );
					String text = styledText.getText();
					StringParser.scan( text );
					FilterMenuItem item = new FilterMenuItem( styledText.getText(), value );
					itemList.add( item );
					if(
						( item.getMenuItem().getValueType() == 0 ) ||
						( item.getMenuItem().getValueType() == 1 )
					)
					{
						top10ItemList.add( item );
					}
				}
			}
		}
		if ( containEmptyCell )
		{
			itemList.add( FilterMenuItem.existValue );
			itemList.add( FilterMenuItem.nonExistValue );
		}

		setDataList( itemList.toArray() );
	}

	/**
	 * Copies every model entry that carries a Value into itemList, which becomes the
	 * custom-condition dialog's value list.
	 */
	private void getAllItemList( Vector itemList )
	{
		int size = getModel().getSize();
		FilterMenuItem filterItem;
		for( int i = 0; i < size; i++ )
		{
			filterItem = ( FilterMenuItem ) getModel().getElementAt( i );
			Value item = filterItem.getMenuItem();
			if ( item != null )
			{
				itemList.add( filterItem );
			}
		}
	}

	private void getNumberItemList( Vector itemList )
	{
		int size = getModel().getSize();
		FilterMenuItem filterItem;
		for( int i = 0; i < size; i++ )
		{
			filterItem = ( FilterMenuItem ) top10ItemList.get( i );
			if ( filterItem.getMenuItem() != null )
			{
				if (
					( filterItem.getMenuItem().getValueType() == 0 ) ||
					( filterItem.getMenuItem().getValueType() == 1 )
				)
				{
					itemList.add( filterItem );
				}
			}
		}
	}

	/**
	 * The chosen value becomes a single equality condition, labelled with the value's string form;
	 * the second condition is cleared before the filter re-runs.
	 */
	private void setFilter( Value value )
	{
		oper1 = Operator.EQUAL;
		menuValue1 = new FilterMenuItem(
			value.toString(), value
		);
		oper2 = Operator.NONE;
		callFilter();
	}

	/**
	 * Resets both conditions to NONE with the null value and the top-N settings to their starting
	 * values, then re-runs, so this column no longer hides rows.
	 */
	private void setShowAll()
	{
		oper1 = Operator.NONE;
		menuValue1 = new FilterMenuItem( "", ValueRegistry.getJNull() );

		oper2 = Operator.NONE;
		menuValue2 = new FilterMenuItem( "", ValueRegistry.getJNull() );
		setDirection( DIRECTION_UP );
		setAmount( 10 );
		setItemType( DISPLAY_ITEM );
		callFilter();
	}

	/**
	 * Turns the top-N settings into a single threshold condition: take the Nth entry of the
	 * ascending-sorted list and filter with >= or <= against it.
	 */
	private void setTop10( Vector itemList )
	{
		int valueIndex = 0 ;
		oper1 = Operator.LESS_THAN_EQUAL;
		if ( direction == DIRECTION_UP )
		{
			// Reversing the ascending list puts the largest value first, so >= keeps rows at or
			// above the Nth largest; the reversal is in place, and the caller sorts again before
			// each call.
			Collections.reverse( itemList );
			oper1 = Operator.GREAT_THAN_EQUAL;
		}
		if ( itemType == DISPLAY_ITEM )
			valueIndex = Math.min( itemList.size(), amount );
		else	// percent
		{
			// Percent mode truncates: with 25 items and 10 percent, 25*10/100 = 2 and the
			// threshold is the second entry, while 2 percent gives 0, which is raised to 1.
			valueIndex =  itemList.size() * amount / 100;
			if ( valueIndex == 0 )
				valueIndex++;
		}
		// valueIndex counts from 1, hence the minus one; since every row equal to the threshold
		// passes, more than N rows can remain.
		FilterMenuItem filterItem = ( FilterMenuItem ) itemList.get( valueIndex - 1 );
		menuValue1 = filterItem;
		oper2 = Operator.NONE;
		callFilter();
	}

	/**
	 * Filters with NOT_EQUAL against the null value; setNonExistValue below is the EQUAL
	 * counterpart.
	 */
	private void setExistValue()
	{
		oper1 = Operator.NOT_EQUAL;
		menuValue1 = new FilterMenuItem( "", ValueRegistry.getJNull() );
		oper2 = Operator.NONE;
		callFilter();
	}

	private void setNonExistValue()
	{
		oper1 = Operator.EQUAL;
		menuValue1 = new FilterMenuItem( "", ValueRegistry.getJNull() );
		oper2 = Operator.NONE;
		callFilter();
	}

	private void callFilter()
	{
		filter.doAutoFilter();
	}

	/**
	 * Dispatches on the chosen entry: entries with priority 4 set an equality filter on their
	 * Value, and the fixed entries are recognised by equals against the shared FilterMenuItem
	 * constants.
	 */
	void this_actionPerformed( ActionEvent e )
	{
		FilterMenuItem selectedItem = ( FilterMenuItem ) getSelectedItem();
		// Nothing is selected, for example when the model is empty.
		if( selectedItem == null )
			return;
		if( selectedItem.getPriority() == 4 )
			setFilter( selectedItem.getMenuItem() );

		else if( selectedItem.equals( FilterMenuItem.showAll ) )
			setShowAll();

		else if( selectedItem.equals( FilterMenuItem.top10 ) )
		{
			// setTop10 relies on ascending order, so the list is sorted first; with no entries of
			// type 0 or 1 the dialog is not shown at all.
			Collections.sort( top10ItemList, MenuItemComparator.getComparator() );
			if ( top10ItemList.size() == 0 )
				return;
			DialogTop10 dialog = new DialogTop10();
			dialog.setCondition( direction, amount, itemType );
			dialog.show();
			// Settings change and the filter re-runs only on confirmation; cancelling leaves the
			// previous filter as it was.
			if( dialog.isOk() )
			{
				direction = ( byte ) dialog.getDirection();
				amount = ( int ) dialog.getAmount();
				itemType = ( byte ) dialog.getItemType();
				setTop10( top10ItemList );
			}
		}
		else if( selectedItem.equals( FilterMenuItem.userSetting ) )
		{
			Vector itemList = new Vector();
			DialogUserSetting dialog = new DialogUserSetting();
			getAllItemList(  itemList );
			dialog.setValueList( itemList.toArray() );
			dialog.setCondition( oper1, menuValue1, oper2, menuValue2, isAnd );
			// Closes the menu so it does not stay open while the dialog is up.
			hidePopup();
			dialog.show();
			if( dialog.isOk() )
			{
				oper1 = dialog.getCondition1();
				menuValue1 = dialog.getItem1();
				oper2 = dialog.getCondition2();
				menuValue2 = dialog.getItem2();
				isAnd = dialog.isAND();
				callFilter();
			}
		}
		else if( selectedItem.equals( FilterMenuItem.existValue ) )
			setExistValue();
		else if( selectedItem.equals( FilterMenuItem.nonExistValue ) )
			setNonExistValue();
	}

	/**
	 * Places a square button in the cell's bottom-right corner, with side min(width, height,
	 * MAX_LENGTH); a cell 80 wide and 20 high at (100, 40) gives side 15 at (165, 45).
	 */
	public void setBoundsByCellRect( Rectangle bounds )
	{
		int length = Math.min( bounds.width, bounds.height );
		length = Math.min( length, MAX_LENGTH );
		setBounds(
			bounds.x + bounds.width - length, bounds.y + bounds.height - length, length, length
		);
		setPreferredSize( new Dimension( length, length ) );
	}

	public void setCellPosition( int index )
	{
		this.index = index;
	}

	/**
	 * Absolute sheet column: the range's start column plus this button's offset.
	 */
	public int getColumnIndex()
	{
		return filter.getSourceRange().getStartColumnIndex() + index;
	}

	/**
	 * The header row, which is the source range's start row.
	 */
	public int getRowIndex()
	{
		return filter.getSourceRange().getStartRowIndex();
	}

	public byte getOper1()
	{
		return oper1;
	}

	public Value getValue1()
	{
		return menuValue1.getMenuItem();
	}

	public String getItemName1()
	{
		return menuValue1.getMenuName();
	}

	public byte getOper2()
	{
		return oper2;
	}

	public Value getValue2()
	{
		return menuValue2.getMenuItem();
	}

	public String getItemName2()
	{
		return menuValue2.getMenuName();
	}

	public boolean isAnd()
	{
		return isAnd;
	}

	public void setIsAnd( boolean bool )
	{
		isAnd = bool;
	}

	public byte getDirection()
	{
		return direction;
	}

	public byte getItemType()
	{
		return itemType;
	}

	public int getAmount()
	{
		return amount;
	}

	public void setDirection( byte direction )
	{
		this.direction = direction;
	}

	public void setItemType( byte itemType )
	{
		this.itemType = itemType;
	}

	public void setAmount( int amount )
	{
		this.amount = amount;
	}


	/**
	 * A null value is replaced by the null Value, whose string form becomes the label.
	 */
	public void setCondition1( byte type, Value value )
	{
		if ( value == null )
			value = ValueRegistry.getJNull();
		setCondition1( type, value.toString(), value );
	}

	public void setCondition1( byte type, String itemName, Value value )
	{
		setCondition1( type, new FilterMenuItem( itemName, value ) );
	}

	/**
	 * Only stores the condition; unlike the menu actions, none of the setCondition methods re-runs
	 * the filter.
	 */
	public void setCondition1( byte type, FilterMenuItem itemValue )
	{
		oper1 = type;
		menuValue1 = itemValue;
	}

	public void setCondition2( byte type, Value value )
	{
		if ( value == null )
			value = ValueRegistry.getJNull();
		setCondition2( type, value.toString(), value );
	}

	public void setCondition2( byte type, String itemName, Value value )
	{
		setCondition2( type, new FilterMenuItem( itemName, value ) );
	}

	public void setCondition2( byte type, FilterMenuItem itemValue )
	{
		oper2 = type;
		menuValue2 = itemValue;
	}

 //for ComboBox
	public void setDataList( Vector items )
	{
		setModel( new DefaultComboBoxModel( items ) );
	}

	public void setDataList( Object[] items )
	{
		setModel( new DefaultComboBoxModel( items ) );
	}


	/**
	 * Ignores the requested UI and always installs a new FilterButtonUI, so look-and-feel updates,
	 * which go through setUI, keep the filter-button look.
	 */
	public void setUI( ComboBoxUI aUI )
	{
		FilterButtonUI fui = new FilterButtonUI();
		super.setUI( fui );
	}

	/**
	 * Detaches from the old model's events, attaches to the new one, takes its current selection
	 * as the reminder and fires a "model" property change.
	 */
	public void setModel( ComboBoxModel aModel )
	{
		ComboBoxModel oldModel = dataModel;

		if( oldModel != null )
		{
			oldModel.removeListDataListener( this );
		}

		dataModel = aModel;
		dataModel.addListDataListener( this );

		// set the current selected item.
		selectedItemReminder = dataModel.getSelectedItem();

		firePropertyChange( "model", oldModel, dataModel );
	}

	public void setIndex( int index )
	{
		this.index = index;
	}

	public void initItemList()
	{
		makeItemList();
	}

	/**
	 * A null argument is ignored, so the mask from the constructor or an earlier call stays in
	 * place.
	 */
	public void setResults( OperationResult results )
	{
		if ( results != null )
		{
			this.results = results;
		}
	}

	/**
	 * Returns the same mask object this button holds; siblings read it in makeItemList.
	 */
	public OperationResult getResults()
	{
		return results;
	}
}
