/*
 * Tests SpecCheck on Checks, which holds one passing and one failing check. grade must order,
 * score and report them, and testAndZip must write a zip holding the source under its package.
 */
package speccheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.HeadlessException;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Test;

public class GradeTest {

	/**
	 * Declared out of order: grade must run them by their SpecCheckTest order.
	 */
	public static class Checks {
		@Test
		@SpecCheckTest(order=2, nPoints=2, msg="second check")
		public void second() {
			fail("the machine is wrong");
		}

		@Test
		@SpecCheckTest(order=1, nPoints=1, msg="first check")
		public void first() {
		}
	}

	@Test
	public void failingCheckIsReportedWithoutPoints() {
		// \R matches any line break, including the %n separators that grade writes.
		String[] lines = SpecCheck.grade(Checks.class).split("\\R");
		assertEquals("PASS  1/1  first check", lines[0]);
		assertEquals("FAIL  0/2  second check", lines[1]);
		// The third line is the failure's exception text, which holds fail's message.
		assertTrue(lines[2], lines[2].contains("the machine is wrong"));
		assertEquals("Points: 1 of 3", lines[3]);
	}

	@Test
	public void testAndZipWritesTheSourceUnderThePackage() throws Exception {
		String source = "src/main/java/speccheck/SpecCheck.java";
		// Removing an old zip first means only a zip written by this run can pass the checks
		// below.
		new File("target/zip-test.zip").delete();
		try {
			// The zip is written before the frame is built, so under headless tests the
			// HeadlessException comes only after the zip exists.
			SpecCheck.testAndZip(Checks.class, "target/zip-test", "speccheck", source);
			fail("The tests run headless, so no window can be shown.");
		} catch (HeadlessException expected) {
		}
		try (ZipFile zip = new ZipFile("target/zip-test.zip")) {
			ZipEntry entry = zip.getEntry("speccheck/SpecCheck.java");
			// There must be exactly one entry, and its bytes must equal those of the source file.
			assertEquals(1, zip.size());
			assertTrue(Arrays.equals(Files.readAllBytes(Paths.get(source)), zip.getInputStream(entry).readAllBytes()));
		}
	}
}
