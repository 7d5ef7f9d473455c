/*
 * Checks ExcelFunctionTable's lookups from function index to name and argument count, and from
 * name to index, including unknown names and indices. It also checks that CellFormatFragment
 * objects in a TreeSet run in key-index order.
 */
package garnoria.excel;

import static org.junit.Assert.assertEquals;

import java.util.Iterator;
import java.util.TreeSet;

import org.junit.Test;

public class ExcelFunctionTableTest {

	@Test
	public void readsAndWritesBuiltInFunctions() {
		ExcelFunctionTable table = new ExcelFunctionTable();
		assertEquals("SUM", table.getFuncName(4));
		// -1 is the argument count of a function that takes a variable number of arguments, such
		// as SUM; ROUND at 27 takes exactly two.
		assertEquals(-1, table.getArguments(4));
		assertEquals("ROUND", table.getFuncName(27));
		assertEquals(2, table.getArguments(27));
		assertEquals("ERROR.TYPE", table.getFuncName(261));
		// Names resolve regardless of case, so "now" and "sum" find their entries.
		assertEquals(0, table.getArguments(table.getFunctionIndex("now")));
		assertEquals(4, table.getFunctionIndex("sum"));
	}

	@Test
	public void unknownFunctionsGiveNoNameAndVariableArguments() {
		ExcelFunctionTable table = new ExcelFunctionTable();
		// An unnamed index inside the table (53) and one far past it (5000) both give an empty
		// name.
		assertEquals("", table.getFuncName(53));
		assertEquals("", table.getFuncName(5000));
		assertEquals(-1, table.getFunctionIndex("WORKDAY"));
		assertEquals(-1, table.getArguments(table.getFunctionIndex("WORKDAY")));
	}

	@Test
	public void formatFragmentsRunInKeyOrder() {
		TreeSet set = new TreeSet();
		set.add(new CellFormatFragment(65536, 3, true));
		set.add(new CellFormatFragment(2, 5, false));
		set.add(new CellFormatFragment(1, 5, true));
		// Key 2 repeats the fragment added just before. TreeSet.add keeps the element already
		// present, so the second entry still has format 5 and the set holds three fragments.
		set.add(new CellFormatFragment(2, 7, true));
		Iterator iter = set.iterator();
		assertEquals(1, ((CellFormatFragment) iter.next()).getKeyIndex());
		CellFormatFragment second = (CellFormatFragment) iter.next();
		assertEquals(2, second.getKeyIndex());
		assertEquals(5, second.getFormatIndex());
		assertEquals(65536, ((CellFormatFragment) iter.next()).getKeyIndex());
		assertEquals(3, set.size());
	}
}
