/*
 * isSameTitle must answer differently for a case-changed form of an added title and for an
 * unrelated title.
 */
package garnoria;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ScenariosTest {

	@Test
	public void isSameTitleComparesTheScenarioTitles() {
		Scenarios scenarios = new Scenarios(null);
		scenarios.addScenario(new Scenario("Best", "A1", "", null));
		assertNotEquals(scenarios.isSameTitle("best"), scenarios.isSameTitle("Worst"));
	}
}
