/*
 * Declares the marker that SpecCheck reads by reflection to find, order and score checks.
 */
package speccheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a JUnit check that SpecCheck runs: checks run in ascending order, and a passing check
 * earns nPoints. msg says what the check is about.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecCheckTest {
	/**
	 * RUNTIME retention is what lets isAnnotationPresent see it when the program runs.
	 */
	int order();

	/**
	 * With the default of 0, a check adds nothing to either total.
	 */
	int nPoints() default 0;

	String msg();
}
