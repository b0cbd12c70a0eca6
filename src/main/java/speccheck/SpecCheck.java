/*
 * Grades a JUnit 4 class by running each method marked with SpecCheckTest as its own JUnit request
 * and adding up the points. grade builds a text report. testAndZip calls grade, packs one source
 * file into a zip, and shows the zip outcome above the report in a Swing window.
 */
package speccheck;

import java.awt.Font;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs the SpecCheckTest checks of a JUnit 4 class and reports them with their points.
 */
public class SpecCheck {

	/**
	 * Runs each check of testClass on its own, in ascending SpecCheckTest order, and returns a
	 * line for each check followed by the points earned out of the points possible.
	 */
	public static String grade(Class<?> testClass) {
		List<Method> checks = new ArrayList<>();
		// getMethods returns only public methods, including inherited ones, so a marked method
		// that is not public never runs.
		for (Method m : testClass.getMethods()) {
			if (m.isAnnotationPresent(SpecCheckTest.class)) {
				checks.add(m);
			}
		}
		// List.sort is stable, so checks with equal order keep the order getMethods gave, which
		// Java leaves unspecified.
		checks.sort(Comparator.comparingInt(m -> m.getAnnotation(SpecCheckTest.class).order()));
		
		StringBuilder text = new StringBuilder();
		int earned = 0;
		int possible = 0;
		for (Method m : checks) {
			SpecCheckTest spec = m.getAnnotation(SpecCheckTest.class);
			// Each check gets a separate request, so one failure never stops the others.
			Result result = new JUnitCore().run(Request.method(testClass, m.getName()));
			possible += spec.nPoints();
			if (result.wasSuccessful()) {
				earned += spec.nPoints();
				text.append(String.format("PASS  %d/%d  %s%n", spec.nPoints(), spec.nPoints(), spec.msg()));
			} else {
				// Only the first failure is reported; a check stops at its first failed assertion.
				Failure failure = result.getFailures().get(0);
				// The exception's toString, which carries its message, goes on a second line
				// indented six spaces.
				text.append(String.format("FAIL  0/%d  %s%n      %s%n", spec.nPoints(), spec.msg(), failure.getException()));
			}
		}
		// Example: a passing 1-point check and a failing 2-point check give "Points: 1 of 3".
		text.append(String.format("Points: %d of %d%n", earned, possible));
		return text.toString();
	}

	/**
	 * Grades testClass, writes zipName + ".zip" holding file under the entry packageName + "/" +
	 * its name, then shows the result text and where the zip went in a window. Closing the window
	 * ends the program.
	 */
	public static void testAndZip(Class<?> testClass, String zipName, String packageName, String file) {
		// Grading comes first, so the report is ready even if zipping fails.
		String results = grade(testClass);
		String text;
		File source = new File(file);
		File zip = new File(zipName + ".zip");
		try {
			// The source is read before the zip is opened, so a missing source leaves no zip behind.
			byte[] bytes = Files.readAllBytes(source.toPath());
			try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
				out.putNextEntry(new ZipEntry(packageName + "/" + source.getName()));
				out.write(bytes);
				out.closeEntry();
			}
			text = "Wrote " + zip.getAbsolutePath();
		} catch (IOException e) {
			// Read and write errors are not thrown; they appear in the window as this text.
			text = "Could not read " + file + " into " + zip.getName() + ": " + e;
		}
		
		// In a headless JVM this constructor throws HeadlessException, but only after the zip has
		// been written.
		JFrame frame = new JFrame(zipName);
		JTextArea area = new JTextArea(text + "\n\n" + results, 48, 120);
		area.setEditable(false);
		area.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		frame.add(new JScrollPane(area));
		// Closing the window exits the whole JVM, not just this frame.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
