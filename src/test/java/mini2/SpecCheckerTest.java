/*
 * Grades the checks in SpecChecker against CS227Comp and requires every one of them to pass.
 */
package mini2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import speccheck.SpecCheck;

public class SpecCheckerTest {

	/**
	 * Grades CS227Comp with the first commit's own checks, as SpecChecker.main does.
	 */
	@Test
	public void everyCheckPassesWithFullPoints() {
		String result = SpecCheck.grade(SpecChecker.class);
		assertFalse(result, result.contains("FAIL"));
		// Forty-two PASS lines against 40 points means the checks' nPoints add up to 40, not one
		// point per check.
		assertEquals(result, 42, result.lines().filter(line -> line.startsWith("PASS")).count());
		assertTrue(result, result.endsWith("Points: 40 of 40" + System.lineSeparator()));
	}
}
