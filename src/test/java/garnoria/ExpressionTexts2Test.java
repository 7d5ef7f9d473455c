package garnoria;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The caret test the editors make on every key release and formula-bar click: is the character
 * before the caret an operator, after which a click picks a reference.
 */
public class ExpressionTexts2Test {

	@Test
	public void onlyOperatorCharactersCountAndUncoveredIndexesAreNone() {
		ExpressionTexts2 texts = new ExpressionTexts2();
		// plain text with no pieces, as while a cell is typed without '='
		assertFalse(texts.isOperator(0));
		texts.addExpressionText(new ExpressionText2("=1+"));
		texts.addExpressionText(new ExpressionText2("2)"));
		assertTrue(texts.isOperator(0));
		assertFalse(texts.isOperator(1));
		assertTrue(texts.isOperator(2));
		assertFalse(texts.isOperator(4));
		assertFalse(texts.isOperator(5));
	}
}
