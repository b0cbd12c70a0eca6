/*
 * Checks a CS227Comp machine class against its required shape and behaviour as a set of JUnit
 * tests, run through either SpecCheck.grade or SpecCheck.testAndZip from main. Structural tests
 * use reflection to require exact modifiers on the class, thirteen public static final opcode
 * constants, two constructors and fourteen public methods, and hold every other field, constructor
 * and method to narrow visibility rules. Behaviour tests build a machine from a small memory
 * image, step it with nextInstruction or runProgram, and compare IR, IC, AC, opcode, operand,
 * memory cells and the halted flag with values traced by hand. Console tests first swap System.out
 * for an in-memory capture (setSysout) or System.in for prepared bytes, and put the originals back
 * in a finally block so a failing assertion never leaves a stream redirected. The output helpers
 * then scan the captured text for a printed value, the termination message and a line containing
 * REGISTERS:, in that order.
 */
package mini2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Scanner;

import javax.swing.SwingUtilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import speccheck.SpecCheck;
import speccheck.SpecCheckTest;

/**
 * JUnit 4 builds a new instance of this class for each test method, so the stream fields and the
 * machine field start empty in every test and nothing carries over from an earlier one; within one
 * test, setSysout, restoreSysout and the output checkers communicate only through these fields.
 */
public class SpecChecker {

	/**
	 * Buffer behind the stream that setSysout installs as System.out; the write test and both
	 * output checkers take a byte snapshot of it to see what the machine printed.
	 */
	ByteArrayOutputStream baosTheirs;
	PrintStream outTheirs;
	ByteArrayOutputStream baosOurs;
	PrintStream outOurs;
	/**
	 * The System.out that was active before setSysout ran, put back by restoreSysout; a second
	 * setSysout in the same test without a restore in between would overwrite it with the capture
	 * stream.
	 */
	PrintStream sysoutSaved;
	/**
	 * Standard input saved by the console-input tests just before they replace it, restored in
	 * their finally blocks.
	 */
	InputStream sysinSaved;
	
	private CS227Comp c;

	public static void main(String[] args) {
		// Any command-line argument at all selects grading mode; its content is never read.
		boolean testOnly = args.length>0;
		if (testOnly) {
			// Grading mode prints whatever string SpecCheck.grade returns for this class and does
			// not touch Swing.
			String result = SpecCheck.grade(SpecChecker.class);
			System.out.println(result);
		} else {
			// Without arguments, testAndZip is queued on the Swing event thread with this class,
			// an output name, the package name and the path of the source file under test.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					SpecCheck.testAndZip(SpecChecker.class,"SUBMIT_THIS_mini2","mini2","src/main/java/mini2/CS227Comp.java");
				}});
		}
	}
	
	public void initializationError() {
		System.out.println("foo");
	}
	
	/**
	 * The three-argument constructor is expected to size memory to the given array, so eight words
	 * give a memory size of 8.
	 */
	@Test
	@SpecCheckTest(order=20,nPoints=1,msg="For CS227Comp(0, 0, m), where m = [3004, 5003, 6005, 5, 42, 8000, 0, 0], getMemorySize should return 8. ")
	public void testInitialState() {
		int[] arr = new int[] {3004, 5003, 6005, 5, 42, 8000, 0, 0};
		c = new CS227Comp(0, 0, arr);
		assertEquals(8, c.getMemorySize());
	}
	
	@Test
	@SpecCheckTest(order=21,nPoints=1,msg="For CS227Comp(0, 0, m), where m = [3004, 5003, 6005, 5, 42, 8000, 0, 0], peekMemory should return correct values. ")
	public void testInitialState2() {
		int[] arr = new int[] {3004, 5003, 6005, 5, 42, 8000, 0, 0};
		int [] expected = new int[] {3004, 5003, 6005, 5, 42, 8000, 0, 0};
		c = new CS227Comp(0, 0, arr);
		// Compares against a separate expected array so the check does not depend on arr itself;
		// every one of the eight cells must read back exactly as passed in.
		for (int i=0; i<arr.length; i++) {
			assertEquals("cell "+i+": ", expected[i], c.peekMemory(i));
		}
	}
	
	/**
	 * The first constructor argument is the starting instruction counter, returned unchanged by
	 * getIC before any step runs.
	 */
	@Test
	@SpecCheckTest(order=22,nPoints=1,msg="For CS227Comp(5, 0, m), getIC() returns 5. ")
	public void testInitialState3() {
		int[] arr = new int[] {3004, 5003, 6005, 5, 42, 8000, 0, 0};
		c = new CS227Comp(5, 0, arr);
		assertEquals(5, c.getIC());
	}
	
	/**
	 * The second constructor argument is the starting accumulator, returned unchanged by getAC
	 * before any step runs.
	 */
	@Test
	@SpecCheckTest(order=23,nPoints=1,msg="For CS227Comp(0, 137, m), getAC() returns 137. ")
	public void testInitialState4() {
		int[] arr = new int[] {3004, 5003, 6005, 5, 42, 8000, 0, 0};
		c = new CS227Comp(0, 137, arr);
		assertEquals(137, c.getAC());
	}
	
	/**
	 * One step from IC 0 fetches cell 0: the word 3004 must land in IR, IC must move to 1, and
	 * opcode and operand are expected as the upper and lower two digits of the word, 30 and 4.
	 */
	@Test
	@SpecCheckTest(order=24,nPoints=1,msg="For CS227Comp(0, 0, m), where m = [3004, 5003, 6005, 5, 42, 8000, 0, 0], after nextInstruction, IR, IC, opcode, and operand should be correct. ")
	public void testOneStep() {
		int[] arr = new int[] {3004, 5003, 6005, 5, 42, 8000, 0, 0};
		c = new CS227Comp(0, 0, arr);
		c.nextInstruction();
		assertEquals("IR: ",3004, c.getIR());
		assertEquals("IC", 1, c.getIC());
		assertEquals("Opcode: ", 30, c.getOpcode());
		assertEquals("Operand: ", 4, c.getOperand());
	}
	
	/**
	 * Opcode 30 is LOAD: operand 4 names cell 4, so its value 42 must end up in AC after the first
	 * step.
	 */
	@Test
	@SpecCheckTest(order=25,nPoints=1,msg="(LOAD 04) For CS227Comp(0, 0, m), where m = [3004, 5003, 6005, 5, 42, 8000, 0, 0], after nextInstruction, AC should be 42. ")
	public void testOneStep2() {
		int[] arr = new int[] {3004, 5003, 6005, 5, 42, 8000, 0, 0};
		c = new CS227Comp(0, 0, arr);
		c.nextInstruction();
		assertEquals(42, c.getAC());
	}
	
	/**
	 * The second step executes 5003, ADD 03: AC 42 from the LOAD plus cell 3's value 5 gives 47.
	 */
	@Test
	@SpecCheckTest(order=26,nPoints=1,msg="(LOAD 04, ADD 03) For CS227Comp(0, 0, m), where m = [3004, 5003, 6005, 5, 42, 8000, 0, 0], after nextInstruction twice, AC should be 47. ")
	public void testAdd1() {
		int[] arr = new int[] {3004, 5003, 6005, 5, 42, 8000, 0, 0};
		c = new CS227Comp(0, 0, arr);
		c.nextInstruction();
		c.nextInstruction();
		assertEquals(47, c.getAC());
	}
	
	/**
	 * After the second step IR holds 5003, IC has advanced to 2, and the word splits into opcode
	 * 50 and operand 3.
	 */
	@Test
	@SpecCheckTest(order=27,nPoints=1,msg="(LOAD 04, ADD 03) For CS227Comp(0, 0, m), where m = [3004, 5003, 6005, 5, 42, 8000, 0, 0], after nextInstruction twice, IR, IC, opcode, and operand should be correct. ")
	public void testAdd2() {
		int[] arr = new int[] {3004, 5003, 6005, 5, 42, 8000, 0, 0};
		c = new CS227Comp(0, 0, arr);
		c.nextInstruction();
		c.nextInstruction();
		assertEquals("IR: ",5003, c.getIR());
		assertEquals("IC", 2, c.getIC());
		assertEquals("Opcode: ", 50, c.getOpcode());
		assertEquals("Operand: ", 3, c.getOperand());
	}
	
	/**
	 * 5103 is SUB 03: AC 42 minus cell 3's value 5 gives 37.
	 */
	@Test
	@SpecCheckTest(order=28,nPoints=1,msg="(LOAD 04, SUB 03) For CS227Comp(0, 0, m), where m = [3004, 5103, 6005, 5, 42, 8000, 0, 0], after nextInstruction twice AC should be 37. ")
	public void testSub1() {
		int[] arr = new int[] {3004, 5103, 6005, 5, 42, 8000, 0, 0};
		c = new CS227Comp(0, 0, arr);
		c.nextInstruction();
		c.nextInstruction();
		assertEquals(37, c.getAC());
	}
	
	/**
	 * The SUB word 5103 splits into opcode 51 and operand 3, with IC at 2 after two steps.
	 */
	@Test
	@SpecCheckTest(order=29,nPoints=1,msg="(LOAD 04, SUB 03) For CS227Comp(0, 0, m), where m = [3004, 5103, 6005, 5, 42, 8000, 0, 0], after nextInstruction twice, IR, IC, opcode, and operand should be correct.. ")
	public void testSub2() {	
		int[] arr = new int[] {3004, 5103, 6005, 5, 42, 8000, 0, 0};
		c = new CS227Comp(0, 0, arr);
		c.nextInstruction();
		c.nextInstruction();
		assertEquals("IR: ",5103, c.getIR());
		assertEquals("IC", 2, c.getIC());
		assertEquals("Opcode: ", 51, c.getOpcode());
		assertEquals("Operand: ", 3, c.getOperand());
	}
	
	/**
	 * 5203 is DIV 03: integer division 42 / 5 gives 8 with the remainder dropped.
	 */
	@Test
	@SpecCheckTest(order=30,nPoints=1,msg="(LOAD 04, DIV 03) For CS227Comp(0, 0, m), where m = [3004, 5203, 6005, 5, 42, 8000, 0, 0], after nextInstruction twice AC should be 8. ")
	public void testDiv1() {
		int[] arr = new int[] {3004, 5203, 6005, 5, 42, 8000, 0, 0};
		c = new CS227Comp(0, 0, arr);
		c.nextInstruction();
		c.nextInstruction();
		assertEquals(8, c.getAC());
	}
	
	/**
	 * 5303 is MOD 03: the remainder of 42 / 5 is 2.
	 */
	@Test
	@SpecCheckTest(order=31,nPoints=1,msg="(LOAD 04, MOD 03) For CS227Comp(0, 0, m), where m = [3004, 5303, 6005, 5, 42, 8000, 0, 0], after nextInstruction twice AC should be 2. ")
	public void testMod1() {
		int[] arr = new int[] {3004, 5303, 6005, 5, 42, 8000, 0, 0};
		c = new CS227Comp(0, 0, arr);
		c.nextInstruction();
		c.nextInstruction();
		assertEquals(2, c.getAC());
	}
	
	/**
	 * 5403 is MUL 03: 42 times 5 gives 210.
	 */
	@Test
	@SpecCheckTest(order=32,nPoints=1,msg="(LOAD 04, MUL 03) For CS227Comp(0, 0, m), where m = [3004, 5403, 6005, 5, 42, 8000, 0, 0], after nextInstruction twice AC should be 210. ")
	public void testMul1() {
		int[] arr = new int[] {3004, 5403, 6005, 5, 42, 8000, 0, 0};
		c = new CS227Comp(0, 0, arr);
		c.nextInstruction();
		c.nextInstruction();
		assertEquals(210, c.getAC());
	}
	
	/**
	 * 4006 is STORE 06: AC, 42 after the LOAD, must be written into cell 6, which started at 0.
	 */
	@Test
	@SpecCheckTest(order=33,nPoints=1,msg="(LOAD 04, STORE 06) For CS227Comp(0, 0, m), where m = [3004, 4006, 6005, 5, 42, 8000, 0, 0], after nextInstruction twice, peekMemory(6) should be 42. ")
	public void testStore1() {
		int[] arr = new int[] {3004, 4006, 6005, 5, 42, 8000, 0, 0};
		c = new CS227Comp(0, 0, arr);
		c.nextInstruction();
		c.nextInstruction();
		assertEquals(42, c.peekMemory(6));
	}
	
	/**
	 * 42 + 9990 = 10032 needs five digits; the expected 32 is that sum modulo 10000, and the
	 * overflow must leave the machine running.
	 */
	@Test
	@SpecCheckTest(order=34,nPoints=1,msg="(LOAD 04, ADD 03 (overflow)) For CS227Comp(0, 0, m), where m = [3004, 5003, 6005, 9990, 42, 8000, 0, 0], after nextInstruction twice, AC should be 32. ")
	public void testAddWithOverflow() {
		int[] arr = new int[] {3004, 5003, 6005, 9990, 42, 8000, 0, 0};
		c = new CS227Comp(0, 0, arr);
		c.nextInstruction();
		c.nextInstruction();
		assertEquals(32, c.getAC());
		assertEquals("Arithmetic overflow should not halt the machine. ", false, c.isHalted());
	}
	
	/**
	 * -42 - 9990 = -10032; the expected -32 keeps the sign and drops every digit above the fourth,
	 * the same value Java gives for -10032 % 10000.
	 */
	@Test
	@SpecCheckTest(order=35,nPoints=1,msg="(LOAD 04, SUB 03 (overflow)) For CS227Comp(0, 0, m), where m = [3004, 5103, 6005, 9990, -42, 8000, 0, 0], after nextInstruction twice, AC should be -32. ")
	public void testSubWithOverflow() {
		int[] arr = new int[] {3004, 5103, 6005, 9990, -42, 8000, 0, 0};
		c = new CS227Comp(0, 0, arr);
		c.nextInstruction();
		c.nextInstruction();
		assertEquals(-32, c.getAC());
		assertEquals("Arithmetic overflow should not halt the machine. ", false, c.isHalted());
	}
	
	/**
	 * 499 times -137 is -68363; dropping the digit above the fourth leaves -8363, again with the
	 * sign kept and no halt.
	 */
	@Test
	@SpecCheckTest(order=36,nPoints=1,msg="(LOAD 04, MUL 03 (overflow)) For CS227Comp(0, 0, m), where m = [3004, 5403, 6005, -137, 499, 8000, 0, 0], after nextInstruction twice, AC should be -8363. ")
	public void testMulWithOverflow() {
		int[] arr = new int[] {3004, 5403, 6005, -137, 499, 8000, 0, 0};
		c = new CS227Comp(0, 0, arr);
		c.nextInstruction();
		c.nextInstruction();
		assertEquals(-8363, c.getAC());
		assertEquals("Arithmetic overflow should not halt the machine. ", false, c.isHalted());
	}
	
	/**
	 * Starting at IC 2, 6005 is JUMP 05, so IC must be set straight to the operand 5 instead of
	 * advancing to 3.
	 */
	@Test
	@SpecCheckTest(order=37,nPoints=1,msg="(JUMP 05) For CS227Comp(2, 0, m), where m = [0, 0, 6005, 0, 0, 8000, 0, 0], after nextInstruction, IC should be 5. ")
	public void testJump1() {
		int[] arr = new int[] {0, 0, 6005, 0, 0, 8000, 0, 0};
		c = new CS227Comp(2, 0, arr);
		c.nextInstruction();
		assertEquals(5, c.getIC());
	}
	
	/**
	 * 6105 is JUMPN 05, which is taken only when AC is negative; with AC 99 it must just advance
	 * IC from 2 to 3.
	 */
	@Test
	@SpecCheckTest(order=38,nPoints=1,msg="(JUMPN 05, AC > 0) For CS227Comp(2, 99, m), where m = [0, 0, 6105, 0, 0, 8000, 0, 0], after nextInstruction, IC should increment to 3. ")
	public void testJumpN1() {
		int[] arr = new int[] {0, 0, 6105, 0, 0, 8000, 0, 0};
		c = new CS227Comp(2,99,arr);
		// Initial IC and AC are asserted before stepping so a constructor fault shows up with its
		// own message rather than as a wrong jump target.
		assertEquals("Correct previous error first: on construction, IC should have given initial value. ", 2, c.getIC());
		assertEquals("Correct previous error first: on construction, AC should have given initial value. ", 99, c.getAC());
		c.nextInstruction();
		assertEquals(3, c.getIC());
	}

	/**
	 * AC 0 is not negative, so JUMPN must fall through to IC 3; this pins the branch condition at
	 * the zero boundary.
	 */
	@Test
	@SpecCheckTest(order=39,nPoints=1,msg="(JUMPN 05, AC = 0) For CS227Comp(2, 0, m), where m = [0, 0, 6105, 0, 0, 8000, 0, 0], after nextInstruction, IC should increment to 3. ")
	public void testJumpN2() {
		int[] arr = new int[] {0, 0, 6105, 0, 0, 8000, 0, 0};
		c = new CS227Comp(2,0, arr);
		assertEquals("Correct previous error first: on construction, IC should have given initial value. ", 2, c.getIC());
		assertEquals("Correct previous error first: on construction, AC should have given initial value. ", 0, c.getAC());
		c.nextInstruction();
		assertEquals(3, c.getIC());
	}
	
	/**
	 * AC -99 is negative, so JUMPN must be taken and IC becomes the operand 5.
	 */
	@Test
	@SpecCheckTest(order=40,nPoints=1,msg="(JUMPN 05, AC < 0) For CS227Comp(2, -99, m), where m = [0, 0, 6105, 0, 0, 8000, 0, 0], after nextInstruction, IC should be 5. ")
	public void testJumpN3() {
		int[] arr = new int[] {0, 0, 6105, 0, 0, 8000, 0, 0};
		c = new CS227Comp(2,-99, arr);
		assertEquals("Correct previous error first: on construction, IC should have given initial value. ", 2, c.getIC());
		assertEquals("Correct previous error first: on construction, AC should have given initial value. ", -99, c.getAC());
		c.nextInstruction();
		assertEquals(5, c.getIC());
	}
	
	/**
	 * A taken jump must leave AC at -99, while IR, opcode 61 and operand 5 still reflect the word
	 * fetched from cell 2.
	 */
	@Test
	@SpecCheckTest(order=41,nPoints=1,msg="(JUMPN 05, AC < 0) For CS227Comp(2, -99, m), where m = [0, 0, 6105, 0, 0, 8000, 0, 0], after nextInstruction, AC, IR, opcode, and operand should be correct. ")
	public void testJumpN4() {
		int[] arr = new int[] {0, 0, 6105, 0, 0, 8000, 0, 0};
		c = new CS227Comp(2,-99, arr);
		assertEquals("Correct previous error first: on construction, IC should have given initial value. ", 2, c.getIC());
		assertEquals("Correct previous error first: on construction, AC should have given initial value. ", -99, c.getAC());
		c.nextInstruction();
		assertEquals("AC: ", -99, c.getAC());
		assertEquals("IR", 6105, c.getIR());
		assertEquals("Opcode: ", 61, c.getOpcode());
		assertEquals("Operand: ", 5, c.getOperand());
	}
	
	/**
	 * 6305 is JUMPZ 05, taken only when AC equals 0; with AC 99 IC must advance from 2 to 3.
	 */
	@Test
	@SpecCheckTest(order=42,nPoints=1,msg="(JUMPZ 05, AC > 0) For CS227Comp(2, 99, m), where m = [0, 0, 6305, 0, 0, 8000, 0, 0], after nextInstruction, IC should increment to 3. ")
	public void testJumpZ1() {
		int[] arr = new int[] {0, 0, 6305, 0, 0, 8000, 0, 0};
		c = new CS227Comp(2,99, arr);
		assertEquals("Correct previous error first: on construction, IC should have given initial value. ", 2, c.getIC());
		assertEquals("Correct previous error first: on construction, AC should have given initial value. ", 99, c.getAC());
		c.nextInstruction();
		assertEquals(3, c.getIC());
	}

	/**
	 * With AC exactly 0 the JUMPZ is taken and IC becomes 5.
	 */
	@Test
	@SpecCheckTest(order=43,nPoints=1,msg="(JUMPZ 05, AC = 0) For CS227Comp(2, 0, m), where m = [0, 0, 6305, 0, 0, 8000, 0, 0], after nextInstruction, IC should be 5. ")
	public void testJumpZ() {
		int[] arr = new int[] {0, 0, 6305, 0, 0, 8000, 0, 0};
		c = new CS227Comp(2,0, arr);
		assertEquals("Correct previous error first: on construction, IC should have given initial value. ", 2, c.getIC());
		assertEquals("Correct previous error first: on construction, AC should have given initial value. ", 0, c.getAC());
		c.nextInstruction();
		assertEquals(5, c.getIC());
	}
	
	/**
	 * A negative AC is not zero, so JUMPZ must fall through to 3; this case separates its
	 * condition from JUMPN's.
	 */
	@Test
	@SpecCheckTest(order=44,nPoints=1,msg="(JUMPZ 05, AC < 0) For CS227Comp(2, -99, m), where m = [0, 0, 6305, 0, 0, 8000, 0, 0], after nextInstruction, IC should increment to 3. ")
	public void testJumpZ3() {
		int[] arr = new int[] {0, 0, 6305, 0, 0, 8000, 0, 0};
		c = new CS227Comp(2,-99, arr);
		assertEquals("Correct previous error first: on construction, IC should have given initial value. ", 2, c.getIC());
		assertEquals("Correct previous error first: on construction, AC should have given initial value. ", -99, c.getAC());
		c.nextInstruction();
		assertEquals(3, c.getIC());
	}

	
	/**
	 * Memory has five cells. From IC 3, 3002 (LOAD 02) puts 42 in AC and moves IC to 4; then 5001
	 * (ADD 01) in the last cell would move IC to 5, which is expected to wrap to 0, that is 5
	 * modulo 5, without halting.
	 */
	@Test
	@SpecCheckTest(order=45,nPoints=1,msg="(instruction overflow) For CS227Comp(3, 0, m), where m = [8000, 5, 42, 3002, 5001], after nextInstruction twice times, IC should be 0. ")
	public void testInstructionOverflow() {
		int[] arr = new int[] {8000, 5, 42, 3002, 5001};
		c = new CS227Comp(3, 0, arr);
		c.nextInstruction();
		// Checking IC after the first step separates a fetch fault from a wraparound fault.
		assertEquals("After nextInstruction once, IC should be 4. ", 4, c.getIC());
		c.nextInstruction();
		assertEquals(0, c.getIC());
		assertEquals("Instruction overflow should not halt the machine. ", false, c.isHalted());
	}
	
	/**
	 * 2003 is WRITE 03: cell 3 holds 42, expected on the console as a sign followed by four
	 * zero-padded digits, +0042.
	 */
	@Test
	@SpecCheckTest(order=46,nPoints=1,msg="(WRITE 03) For CS227Comp(0, 0, m), where m = [2003, 0, 0, 42], after nextInstruction, \"+0042\" should be printed to console. ")
	public void testWrite1() throws Exception  {
		try {
			// Capture starts before the machine is built, so anything printed during construction
			// or the step lands in the buffer as well.
			setSysout();
			int[] arr = new int[] {2003, 0, 0, 42};
			c = new CS227Comp(0, 0, arr);
			c.nextInstruction();
			// Flushes the capture stream so characters still held inside the PrintStream reach the
			// byte array before it is copied.
			outTheirs.flush();
			Scanner scan = new Scanner(new ByteArrayInputStream(baosTheirs.toByteArray()));

			ArrayList<String> theirs = new ArrayList<>();
			// The captured text is split on whitespace; exactly one token is allowed, so the step
			// may print nothing but the value.
			while (scan.hasNext()) {
				theirs.add(scan.next());
			}
			scan.close();
			if (theirs.size() == 0) {
				fail("No output");
			}
			String actual = theirs.get(0);
			assertEquals("+0042", actual);
			if (theirs.size() > 1) {
				fail("Too many pieces of output, should be just one. ");
			}
			// An I/O instruction must still advance IC from 0 to 1.
			assertEquals("WRITE should increment IC. ", 1, c.getIC());
		} finally {
			// Runs even when an assertion above throws, so later tests and the grader see the real
			// System.out again.
			restoreSysout();
		}
	}
	
	@Test
	@SpecCheckTest(order=47,nPoints=1,msg="(READ 03) For CS227Comp(0, 0, m), where m = [1003, 0, 0, 0], after nextInstruction with 137 entered at console, peekMemory(3) should have value 137. ")
	public void testRead1() throws Exception {
		try {
			// The input is written through a PrintWriter and flushed, so the byte array holds the
			// text 137 and a line separator before it is wrapped as the new System.in.
			ByteArrayOutputStream temp = new ByteArrayOutputStream();
			PrintWriter pw = new PrintWriter(temp);
			pw.println(137);
			pw.flush();
			InputStream in = new ByteArrayInputStream(temp.toByteArray());

            // Standard input is swapped before the machine is constructed and stepped, so
            // whichever of them reads the console finds the prepared bytes.
            sysinSaved = System.in;
            System.setIn(in);
			
			int[] arr = new int[] {1003, 0, 0, 0};
			c = new CS227Comp(0, 0, arr);
			c.nextInstruction();
			assertEquals(137, c.peekMemory(3));			
		} finally {
            // Puts standard input back whatever the outcome, so later tests do not read the
            // leftover test bytes.
            System.setIn(sysinSaved);
		}
	}
	
	/**
	 * -723471 has six digits; the expected -7234 keeps the sign and the leading four digits, which
	 * is -723471 / 100 under Java's truncating division.
	 */
	@Test
	@SpecCheckTest(order=48,nPoints=1,msg="(READ 03) For CS227Comp(0, 0, m), where m = [1003, 0, 0, 0], after nextInstruction with -723471 entered at console, peekMemory(3) should have value -7234. ")
	public void testRead2() throws Exception  {
		try {
			ByteArrayOutputStream temp = new ByteArrayOutputStream();
			PrintWriter pw = new PrintWriter(temp);
			// Same stream setup as the previous test, only with a six-digit negative value on the
			// single input line.
			pw.println(-723471);
			pw.flush();
			InputStream in = new ByteArrayInputStream(temp.toByteArray());

            sysinSaved = System.in;
            System.setIn(in);
			
			int[] arr = new int[] {1003, 0, 0, 0};
			c = new CS227Comp(0, 0, arr);
			c.nextInstruction();
			assertEquals(-7234, c.peekMemory(3));			
		} finally {
            System.setIn(sysinSaved);
		}
	}
	
	/**
	 * Trace: LOAD 04 gives AC 42, ADD 03 gives 47, JUMP 05 sets IC to 5, and the fourth step
	 * fetches 8000 (HALT) from cell 5, after which isHalted must turn true.
	 */
	@Test
	@SpecCheckTest(order=49,nPoints=1,msg="(LOAD 04, ADD 03, JUMP 05, HALT) For CS227Comp(0, 0, m), where m = [3004, 5003, 6005, 5, 42, 8000, 0, 0], after nextInstruction x 4, machine should be halted. ")
	public void testHalt1() throws Exception {
		try {
			// Output is captured only to keep the halt message and core dump off the real console;
			// this test never inspects it.
			setSysout();
			int[] arr = new int[] {3004, 5003, 6005, 5, 42, 8000, 0, 0};
			c = new CS227Comp(0, 0, arr);
			assertEquals("Should not be halted on construction. ", false, c.isHalted());
			c.nextInstruction();
			c.nextInstruction();
			c.nextInstruction();
			// These checks locate an earlier stepping fault before the halt itself is judged, so
			// the reported message points at the first wrong step.
			assertEquals("Correct previous errors first: after three steps, IR should contain 6005. ", 6005, c.getIR());
			assertEquals("Correct previous errors first: after three steps, IC should be 5. ", 5, c.getIC());
			assertEquals("Should not be halted before executing HALT instruction. ",false, c.isHalted());
			c.nextInstruction();
			assertEquals("Should be halted after executing HALT instruction. ",true, c.isHalted());
		} finally {
			restoreSysout();
		}
	}
	
	@Test
	@SpecCheckTest(order=50,nPoints=1,msg="(LOAD 04, ADD 03, JUMP 05, HALT) For CS227Comp(0, 0, m), where m = [3004, 5003, 6005, 5, 42, 8000, 0, 0], after nextInstruction x 4, machine should be halted with correct console output. ")
	public void testHalt2() throws Exception  {
		try {
			setSysout();
			int[] arr = new int[] {3004, 5003, 6005, 5, 42, 8000, 0, 0};
			c = new CS227Comp(0, 0, arr);
			assertEquals("Should not be halted on construction. ", false, c.isHalted());
			c.nextInstruction();
			c.nextInstruction();
			c.nextInstruction();
			assertEquals("Correct previous errors first: after three steps, IR should contain 6005. ", 6005, c.getIR());
			assertEquals("Correct previous errors first: after three steps, IC should be 5. ", 5, c.getIC());
			assertEquals("Should not be halted before executing HALT instruction. ",false, c.isHalted());
			c.nextInstruction();
			assertEquals("Should be halted after executing HALT instruction. ",true, c.isHalted());
			// Beyond the halted flag, the captured text must contain the termination message
			// followed by a core dump.
			checkHaltedOutput();
		} finally {
			restoreSysout();
		}
	}
	
	/**
	 * runProgram must keep stepping until HALT on its own: the same four instructions leave AC at
	 * 47, and since no STORE runs, all eight cells must keep their values.
	 */
	@Test
	@SpecCheckTest(order=51,nPoints=1,msg="(runProgram LOAD 04, ADD 03, JUMP 05, HALT) For CS227Comp(0, 0, m), where m = [3004, 5003, 6005, 5, 42, 8000, 0, 0], after runProgram, machine should be halted with AC=47 and memory unmodified and correct console output ")
	public void testRunProgram1() throws Exception  {
		try {
			setSysout();
			int[] arr = new int[] {3004, 5003, 6005, 5, 42, 8000, 0, 0};
			c = new CS227Comp(0, 0, arr);
			// No step count is given here, so the program's own HALT at cell 5 is the only thing
			// that ends the run.
			c.runProgram();
			assertEquals("Should be halted.  ", true, c.isHalted());
			assertEquals("AC should be 47.  ", 47, c.getAC());
			// A separate expected array is used because arr may be the same array the machine
			// writes to, in which case comparing against arr would always agree.
			int [] expected = new int[] {3004, 5003, 6005, 5, 42, 8000, 0, 0};
			for (int i=0; i<arr.length; i++) {
				assertEquals("cell "+i+": ", expected[i], c.peekMemory(i));
			}
			checkHaltedOutput();
		} finally {
			restoreSysout();
		}
	}
	
	/**
	 * An image shorter than memory fills the first cells and zeroes the rest: [2, 4, 6] over five
	 * 1s must give [2, 4, 6, 0, 0] with the size still 5.
	 */
	@Test
	@SpecCheckTest(order=52,nPoints=1,msg="For CS227Comp(0, -0, m), where m = [1, 1, 1, 1, 1], loadMemoryImage with [2, 4, 6] should result in memory contents [2, 4, 6, 0, 0]")
	public void testLoadImage() {
		int[] arr = new int[] {1,1,1,1,1};
		int[] expected = new int[] {2,4,6,0,0};
		c = new CS227Comp(0,0,arr);
		c.loadMemoryImage(new int[] {2,4,6});
		assertEquals("loadMemoryImage should not change original memory size. ",5, c.getMemorySize());
		for (int i=0; i<expected.length; i++) {
			assertEquals("cell "+i+": ", expected[i], c.peekMemory(i));
		}
	}
	
	/**
	 * The one-argument constructor is expected to give a memory of that many cells; a seven-word
	 * image loaded into five cells keeps only the first five words.
	 */
	@Test
	@SpecCheckTest(order=53,nPoints=1,msg="For CS227Comp(5), loadMemoryImage with [2, 4, 6, 8, 10, 12, 14] should result in memory contents [2, 4, 6, 8, 10]")
	public void testLoadImage2() {
		int[] expected = new int[] {2,4,6,8,10};
		c = new CS227Comp(5);
		// Words 12 and 14 fall past the last cell and must be dropped rather than grow memory or
		// raise an error.
		c.loadMemoryImage(new int[] {2,4,6,8,10,12,14});
		assertEquals("loadMemoryImage should not change original memory size. ", 5, c.getMemorySize());
		for (int i=0; i<expected.length; i++) {
			assertEquals("cell "+i+": ", expected[i], c.peekMemory(i));
		}
	}
	
	
	// Memory image of sample program 2
	private static final int[] test2 = {
			1021, 
			3021, 
			5123,
			6319,
			3023, 
			5022,
			4022,
			3021, 
			5324,
			6315,
			3025, 
			5421,
			5023,
			4021,
			6002,
			3021, 
			5224,
			4021,
			6002,
			2022, 
			8000,
			0,0,
			1,2,3
	};

	
	/**
	 * Sample program 2 counts the steps of the 3n+1 sequence for the value in cell 21, keeping the
	 * count in cell 22, then writes it and halts; for 10 the sequence 10, 5, 16, 8, 4, 2, 1 takes
	 * 6 steps.
	 */
	@Test
	@SpecCheckTest(order=54,nPoints=1,msg="For CS227Comp(100), loadMemoryImage with sample program 2, where input 10 is inserted into cell 21,should halt with result 6 in cell 22.")
	public void test3nPlusOne() throws Exception {
		try {
			setSysout();
			c = new CS227Comp(100);
			// Works on a copy so the shared static image stays intact for the other tests that
			// read it.
			int[] arr = Arrays.copyOf(test2, test2.length);
			// Cell 0 normally holds 1021 (READ 21); replacing it with 6001 (JUMP 01) skips the
			// console read, so the input is planted in cell 21 directly on the next line.
			arr[0] = 6001;
			// Loop trace: cell 2 subtracts 1 (cell 23) and JUMPZ 19 exits once n is 1; otherwise
			// cells 4 to 6 add 1 to the count, cells 7 to 9 test n % 2 (cell 24 holds 2) and
			// branch to 15, which stores n / 2, or else cells 10 to 13 store 3n + 1 (cell 25 holds
			// 3), both paths jumping back to cell 2.
			arr[21] = 10;
			c.loadMemoryImage(arr);
			// The run ends with WRITE 22 at cell 19 and HALT at cell 20, leaving the step count in
			// cell 22.
			c.runProgram();
			assertEquals(6, c.peekMemory(22));			
		} finally {
			restoreSysout();
		}
	}
	
	
	/**
	 * Input 100 takes 25 steps to reach 1, so the WRITE at cell 19 must print +0025 as the first
	 * console token, ahead of the termination message and core dump.
	 */
	@Test
	@SpecCheckTest(order=55,nPoints=1,msg="For CS227Comp(100), loadMemoryImage with sample program 2, where input 100 is inserted into cell 21,should halt with result 25 written to console.")
	public void test3nPlusOne2() throws Exception {
		try {
			setSysout();
			c = new CS227Comp(100);
			int[] arr = Arrays.copyOf(test2, test2.length);
			arr[0] = 6001;
			// The machine was built with 100 cells and the image is only 26 words, so
			// loadMemoryImage zeroes the rest before the run.
			arr[21] = 100;
			c.loadMemoryImage(arr);
			c.runProgram();
			outTheirs.flush();
			// Passing a real value rather than the -99999 marker makes the helper also demand that
			// value as the first output token.
			checkHaltedOutput("+0025");
		} finally {
			restoreSysout();
		}
	}
	
	
	/**
	 * With cell 3 holding 0, DIV 03 divides 42 by zero; the machine must halt instead of throwing,
	 * and print a core dump, with no particular message required.
	 */
	@Test
	@SpecCheckTest(order=56,nPoints=1,msg="(LOAD 04, DIV 03 (divide by zero)) For CS227Comp(0, 0, m), where m = [3004, 5203, 0, 0, 42], after nextInstruction twice, machine should be crashed. ")
	public void testDivideByZeroCrash() throws Exception {
		try {
			setSysout();
			int[] arr = new int[] {3004, 5203, 0, 0, 42};
			c = new CS227Comp(0, 0, arr);
			c.nextInstruction();
			c.nextInstruction();
			assertEquals("Machine should be halted. ", true, c.isHalted());
			// A null expected message means only the core dump line is looked for.
			checkCrashedOutput(null);
		} finally {
			restoreSysout();
		}
	}
	
	/**
	 * 4242 splits into opcode 42, which matches none of the opcodes used above; the machine must
	 * halt on it and dump core.
	 */
	@Test
	@SpecCheckTest(order=57,nPoints=1,msg="(invalid opcode 42) For CS227Comp(0, 0, m), where m = [3004, 4242, 0, 0, 42], after nextInstruction twice, machine should be crashed. ")
	public void testInvalidOpcodeCrash() throws Exception {
		try {
			setSysout();
			int[] arr = new int[] {3004, 4242, 0, 0, 42};
			c = new CS227Comp(0, 0, arr);
			c.nextInstruction();
			c.nextInstruction();
			assertEquals("Machine should be halted. ", true, c.isHalted());
			checkCrashedOutput(null);
		} finally {
			restoreSysout();
		}
	}
	
	
	/**
	 * Each word of sample program 2 is fed as its own line, followed by -99999; the 26 loaded
	 * words must then sit in cells 0 to 25 and the other 74 of the 100 cells must be 0, so the
	 * final line must not be stored.
	 */
	@Test
	@SpecCheckTest(order=58,nPoints=1,msg="For CS227Comp(100), read example 2 from console (does not check for correct prompts) ")
	public void testLoadFromConsole() throws Exception {
		try {
			ByteArrayOutputStream temp = new ByteArrayOutputStream();
			PrintWriter pw = new PrintWriter(temp);
			// Words are written as decimal text, one per line, in the same order as the image so
			// cell i should receive test2[i].
			for (int i=0; i<test2.length; i++) {
				pw.println(""+test2[i]);
			}
			pw.println("-99999");
			pw.flush();
			InputStream in = new ByteArrayInputStream(temp.toByteArray());

            sysinSaved = System.in;
            System.setIn(in);

            // Output is captured because the loader's prompts are not checked and should not reach
            // the real console.
            setSysout();
            c = new CS227Comp(100);
            c.loadProgramFromConsole();

			assertEquals("Loading program should not change memory size. ", 100, c.getMemorySize());
			// Walks all 100 cells, expecting image words below index 26 and zeros from there up.
			for (int i=0; i<c.getMemorySize(); i++) {
				if (i < test2.length) {
					assertEquals("cell "+i+": ", test2[i], c.peekMemory(i));
				} else {
					assertEquals("cell "+i+": ", 0, c.peekMemory(i));
				}
			}

		} finally {
            System.setIn(sysinSaved);
        	restoreSysout();
		}
	}
	
	
	/**
	 * Reads example2.txt relative to the working directory and passes only when the file holds the
	 * same words as test2 with every other cell zero.
	 */
	@Test
	@SpecCheckTest(order=59,nPoints=1,msg="With CS227Comp(100), load file example2.txt")
	public void testLoadFromFile() {
		try {
			c = new CS227Comp(100);
			// Any checked or runtime exception thrown by the load ends up in the catch below and
			// becomes a failure message naming it.
			c.loadProgramFromFile("example2.txt");
			assertEquals("Loading file should not change memory size. ", 100, c.getMemorySize());
			for (int i=0; i<c.getMemorySize(); i++) {
				if (i < test2.length) {
					assertEquals("cell "+i+": ", test2[i], c.peekMemory(i));
				} else {
					assertEquals("cell "+i+": ", 0, c.peekMemory(i));
				}
			}
		} catch (Exception e) {
			// AssertionError is not an Exception, so failed assertions inside the try pass
			// straight through this catch; only exceptions from loading or from the accessors are
			// reworded here.
			fail("File load failed with exception: "+e);
		}
	}
	

	/**
	 * -99999 is the marker meaning no leading output value is required, so only the termination
	 * message and core dump are checked.
	 */
	private void checkHaltedOutput() {
		checkHaltedOutput("-99999");
	}
	
	/**
	 * Takes a snapshot of the capture buffer, optionally demands desiredResult as its first
	 * whitespace-separated token, then requires a termination message on some line before the
	 * first line holding REGISTERS:.
	 */
	private void checkHaltedOutput(String desiredResult) {
		// Any value other than the marker switches on the first-token check.
		boolean checkOutput = !desiredResult.equals("-99999");
		
		Scanner scan = new Scanner(new ByteArrayInputStream(baosTheirs.toByteArray()));
		String actual = "";
		if (checkOutput) {
			// next() consumes only the first token, so the line loop below starts with the
			// remainder of that same line; with empty output, next() throws NoSuchElementException
			// and the test reports an error rather than a failed assertion.
			actual = scan.next();
			if (!desiredResult.equals(actual)) {
				fail("Expected output "+desiredResult+", but first item in output was \""+actual+"\".");
			}
		}
		// Collects every remaining line of the snapshot so it can be scanned in order.
		ArrayList<String> theirs = new ArrayList<>();
		while (scan.hasNextLine()) {
			theirs.add(scan.nextLine());
		}
		scan.close();
		
		// Both positions stay -1 until found; they hold 1-based line numbers, because count is
		// increased before being stored.
		int foundMessage = -1;
		int foundCoreDump = -1;
	
		int count = 0;
		String s;
		for (Iterator<String> it = theirs.iterator(); it.hasNext();) {
			s = it.next();
			// Echoes each line with its index to System.out, which is still the capture stream
			// while this runs; the snapshot was already taken, so the echo does not feed back into
			// this scan.
			System.out.println(""+count+":"+s);
			count++;
			// The message match ignores case while the REGISTERS: marker must match exactly; a
			// line that holds both counts only as the message.
			if (s.toLowerCase().contains("program terminated normally")) foundMessage = count;
			else if (s.contains("REGISTERS:")) {foundCoreDump = count; break;}
		}
		// The scan stops at the first REGISTERS: line, so a termination message printed only after
		// the dump is never seen and is reported here as missing.
		if (foundMessage < 0) {
			fail("Expected string \"Program terminated normally\" in console output. ");
		}
		// With no REGISTERS: line anywhere in the output, the loop runs to the end and
		// foundCoreDump stays -1.
		if (foundCoreDump < 0) {
			fail("Expected core dump after halting. ");
		}
		if (foundMessage > foundCoreDump) {
			fail("Expected termination message before core dump in console output. ");
		}		
	}
	
	
	/**
	 * Like the halted check without a leading value: the message is optional, and only a line
	 * containing REGISTERS: is always required.
	 */
	private void checkCrashedOutput(String expectedMessage) {
	
		Scanner scan = new Scanner(new ByteArrayInputStream(baosTheirs.toByteArray()));

		ArrayList<String> theirs = new ArrayList<>();
		while (scan.hasNextLine()) {
			theirs.add(scan.nextLine());
		}
		scan.close();
		
		int foundMessage = -1;
		int foundCoreDump = -1;
	
		int count = 0;
		String s;
		for (Iterator<String> it = theirs.iterator(); it.hasNext();) {
			s = it.next();
			System.out.println(""+count+":"+s);
			count++;
			// With expectedMessage null the first branch is always false, so every line is tested
			// only for the marker; a non-null message must be lowercase, because it is compared
			// against the lowercased line.
			if (expectedMessage != null && s.toLowerCase().contains(expectedMessage)) foundMessage = count;
			else if (s.contains("REGISTERS:")) {foundCoreDump = count; break;}
		}
		// Reached only when a message was requested; the scan stops at the first dump line, so a
		// message after it counts as missing.
		if (expectedMessage != null && foundMessage < 0) {
			fail("Expected string \""+expectedMessage+"\" in console output. ");
		}
		// A missing core dump fails even when the crash message itself was found.
		if (foundCoreDump < 0) {
			fail("Expected core dump after crash. ");
		}		
	}
	
	
	/**
	 * Installs a fresh capture buffer as System.out after saving the current stream; callers pair
	 * it with restoreSysout in a finally block so the console comes back even when an assertion
	 * fails.
	 */
	private void setSysout() throws Exception {		
        baosTheirs = new ByteArrayOutputStream();
        outTheirs = new PrintStream(baosTheirs);
       
        baosOurs = new ByteArrayOutputStream();
        outOurs = new PrintStream(baosOurs);
        
        // Saving comes before the swap, so sysoutSaved holds the real console rather than the
        // capture stream.
        sysoutSaved = System.out;
        System.setOut(outTheirs);
        
	}
	
	/**
	 * Puts back whatever setSysout saved; the captured bytes stay in baosTheirs, but later prints
	 * no longer reach it.
	 */
	private void restoreSysout() throws Exception {
        System.setOut(sysoutSaved);
	}
	
	
	/**
	 * Builds a hint naming each modifier flag that differs between the expected and actual masks:
	 * "should not be" when the actual has it, "should be" when it lacks it; for expected PUBLIC |
	 * STATIC | FINAL and actual PUBLIC | STATIC the result is "It should be final. ", and equal
	 * masks give an empty string.
	 */
	public static String getModifierDiff(int expected, int actual) {
		String msg = "";
		// Each flag is compared on its own, so several differences produce several sentences
		// joined in the order static, public, protected, private, final, then interface or
		// abstract.
		if (Modifier.isStatic(expected)!=Modifier.isStatic(actual)) {
			msg += "It should "+ (Modifier.isStatic(actual)?"not ":"")+"be static. ";
		}
		if (Modifier.isPublic(expected)!=Modifier.isPublic(actual)) {
			msg += "It should "+ (Modifier.isPublic(actual)?"not ":"")+"be public. ";
		}
		if (Modifier.isProtected(expected)!=Modifier.isProtected(actual)) {
			msg += "It should "+ (Modifier.isProtected(actual)?"not ":"")+"be protected. ";
		}
		if (Modifier.isPrivate(expected)!=Modifier.isPrivate(actual)) {
			msg += "It should "+ (Modifier.isPrivate(actual)?"not ":"")+"be private. ";
		}
		if (Modifier.isFinal(expected)!=Modifier.isFinal(actual)) {
			msg += "It should "+ (Modifier.isFinal(actual)?"not ":"")+"be final. ";
		}
		// Interfaces also carry the abstract flag, so abstract is compared only when both masks
		// agree on interface, which avoids a second sentence for the same difference.
		if (Modifier.isInterface(expected)!=Modifier.isInterface(actual)) {
			msg += "It should "+ (Modifier.isInterface(actual)?"not ":"")+"be interface. ";
		} else if (Modifier.isAbstract(expected)!=Modifier.isAbstract(actual)) {
			msg += "It should "+ (Modifier.isAbstract(actual)?"not ":"")+"be abstract. ";
		}
		return msg;
	}

	/**
	 * Joins canonical type names with a .class suffix, comma-separated; for {int, int[]} the
	 * result is "int.class, int[].class", and an empty array gives an empty string.
	 */
	private static String getTypesList(Class<?>[] types) {
		String list = "";
		// The first name is added without a leading comma and the rest with one, so there is no
		// stray separator at either end.
		if (types.length>0) {
			list += ""+types[0].getCanonicalName()+".class";
			for (int i=1; i<types.length; i++) {
				list += ", "+types[i].getCanonicalName()+".class";
			}
			return list;
		}
		return list;
	}
	
	/**
	 * Only requires that the class load under its fully qualified name; Class.forName also
	 * initializes it, so a static initializer that throws surfaces here as an error instead of
	 * this failure message.
	 */
	@SpecCheckTest(order=0,msg="CLASS COULD NOT BE FOUND. ")
	@Test
	public void testForClasses() throws Exception {
		try {
			// The loaded class is not used; only whether loading succeeds matters.
			Class.forName("mini2.CS227Comp"); 
		} catch (ClassNotFoundException e) {
			fail("A class by the name of mini2.CS227Comp could not be found. Check case, spelling, and that you created your class in the right package.");
		}
	}
	
	/**
	 * Modifiers are compared with == against the exact expected mask, so any extra flag fails: a
	 * public final class gives PUBLIC | FINAL, which does not equal PUBLIC.
	 */
	@SpecCheckTest(order=10,msg="CLASS DOES NOT CONFORM TO SPECIFICATION. ")
	@Test
	public void testMini2CS227Comp() throws Exception {
		Class<?> cls;
		try {
			cls = Class.forName("mini2.CS227Comp"); 
			// On a mismatch the message is extended with the getModifierDiff sentence for this
			// mask.
			assertTrue("The modifiers for class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.PUBLIC, cls.getModifiers()),
					Modifier.PUBLIC == cls.getModifiers() );
		} catch (ClassNotFoundException e) {
			// fail throws AssertionError, so later lines never run with a missing class or with a
			// null field, constructor or method.
			fail("A class by the name of mini2.CS227Comp could not be found. Check case, spelling, and that you created your class in the right package.");
		}
		// Reloads the class because cls could still be unassigned here as far as the compiler can
		// tell, even though the catch above always throws.
		cls = Class.forName("mini2.CS227Comp");
		Arrays.asList(cls.getInterfaces());
		java.lang.reflect.Field field = null;
		try {
			// Each constant must be declared by this class itself, since getDeclaredField does not
			// look at inherited fields, and must be exactly public static final.
			field = Class.forName("mini2.CS227Comp").getDeclaredField("READ"); 
		} catch (NoSuchFieldException e) {
			fail("You need a field named READ in class mini2.CS227Comp.");
		}
		// The mask PUBLIC | STATIC | FINAL must match exactly, so adding volatile or transient, or
		// leaving out final, fails.
		assertTrue("The modifiers for field READ in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC, field.getModifiers()),
				(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC) == field.getModifiers() );
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("WRITE"); 
		} catch (NoSuchFieldException e) {
			fail("You need a field named WRITE in class mini2.CS227Comp.");
		}
		assertTrue("The modifiers for field WRITE in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC, field.getModifiers()),
				(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC) == field.getModifiers() );
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("LOAD"); 
		} catch (NoSuchFieldException e) {
			fail("You need a field named LOAD in class mini2.CS227Comp.");
		}
		assertTrue("The modifiers for field LOAD in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC, field.getModifiers()),
				(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC) == field.getModifiers() );
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("STORE"); 
		} catch (NoSuchFieldException e) {
			fail("You need a field named STORE in class mini2.CS227Comp.");
		}
		assertTrue("The modifiers for field STORE in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC, field.getModifiers()),
				(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC) == field.getModifiers() );
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("ADD"); 
		} catch (NoSuchFieldException e) {
			fail("You need a field named ADD in class mini2.CS227Comp.");
		}
		assertTrue("The modifiers for field ADD in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC, field.getModifiers()),
				(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC) == field.getModifiers() );
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("SUB"); 
		} catch (NoSuchFieldException e) {
			fail("You need a field named SUB in class mini2.CS227Comp.");
		}
		assertTrue("The modifiers for field SUB in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC, field.getModifiers()),
				(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC) == field.getModifiers() );
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("DIV"); 
		} catch (NoSuchFieldException e) {
			fail("You need a field named DIV in class mini2.CS227Comp.");
		}
		assertTrue("The modifiers for field DIV in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC, field.getModifiers()),
				(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC) == field.getModifiers() );
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("MOD"); 
		} catch (NoSuchFieldException e) {
			fail("You need a field named MOD in class mini2.CS227Comp.");
		}
		assertTrue("The modifiers for field MOD in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC, field.getModifiers()),
				(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC) == field.getModifiers() );
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("MUL"); 
		} catch (NoSuchFieldException e) {
			fail("You need a field named MUL in class mini2.CS227Comp.");
		}
		assertTrue("The modifiers for field MUL in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC, field.getModifiers()),
				(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC) == field.getModifiers() );
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("JUMP"); 
		} catch (NoSuchFieldException e) {
			fail("You need a field named JUMP in class mini2.CS227Comp.");
		}
		assertTrue("The modifiers for field JUMP in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC, field.getModifiers()),
				(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC) == field.getModifiers() );
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("JUMPN"); 
		} catch (NoSuchFieldException e) {
			fail("You need a field named JUMPN in class mini2.CS227Comp.");
		}
		assertTrue("The modifiers for field JUMPN in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC, field.getModifiers()),
				(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC) == field.getModifiers() );
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("JUMPZ"); 
		} catch (NoSuchFieldException e) {
			fail("You need a field named JUMPZ in class mini2.CS227Comp.");
		}
		assertTrue("The modifiers for field JUMPZ in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC, field.getModifiers()),
				(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC) == field.getModifiers() );
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("HALT"); 
		} catch (NoSuchFieldException e) {
			fail("You need a field named HALT in class mini2.CS227Comp.");
		}
		assertTrue("The modifiers for field HALT in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC, field.getModifiers()),
				(Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC) == field.getModifiers() );
		// Collects every declared field, then removes the thirteen specified constants; whatever
		// remains is held to the visibility rule below.
		LinkedList<java.lang.reflect.Field> fields = new LinkedList<java.lang.reflect.Field>();
		for (java.lang.reflect.Field actual : Class.forName("mini2.CS227Comp").getDeclaredFields()) {
			fields.add(actual);
		}
		// remove relies on Field.equals, which compares declaring class, name and type, so a
		// freshly fetched Field removes the matching entry from the list; a constant that is
		// absent is simply skipped.
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("READ"); 
			fields.remove(field);
		} catch (NoSuchFieldException e) {}
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("WRITE"); 
			fields.remove(field);
		} catch (NoSuchFieldException e) {}
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("LOAD"); 
			fields.remove(field);
		} catch (NoSuchFieldException e) {}
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("STORE"); 
			fields.remove(field);
		} catch (NoSuchFieldException e) {}
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("ADD"); 
			fields.remove(field);
		} catch (NoSuchFieldException e) {}
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("SUB"); 
			fields.remove(field);
		} catch (NoSuchFieldException e) {}
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("DIV"); 
			fields.remove(field);
		} catch (NoSuchFieldException e) {}
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("MOD"); 
			fields.remove(field);
		} catch (NoSuchFieldException e) {}
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("MUL"); 
			fields.remove(field);
		} catch (NoSuchFieldException e) {}
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("JUMP"); 
			fields.remove(field);
		} catch (NoSuchFieldException e) {}
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("JUMPN"); 
			fields.remove(field);
		} catch (NoSuchFieldException e) {}
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("JUMPZ"); 
			fields.remove(field);
		} catch (NoSuchFieldException e) {}
		try {
			field = Class.forName("mini2.CS227Comp").getDeclaredField("HALT"); 
			fields.remove(field);
		} catch (NoSuchFieldException e) {}
		// Only fields outside the specified constants reach this loop.
		for (java.lang.reflect.Field actual : fields) {
			// Leftover static and instance fields face the same rule, private or protected, with
			// different messages; a field with no access modifier fails either way.
			if (Modifier.isStatic(actual.getModifiers())) {
				assertTrue(String.format("Field mini2.CS227Comp.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()), 
						Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
			} else {
				assertTrue("Instance variables must be private (or possibly protected). mini2.CS227Comp."+actual.getName()+" is not. The only public variables should be specified constants, which must be static and final.", 
						Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
			}
		}
		// Both required constructors are looked up by exact parameter types and must be exactly
		// public.
		java.lang.reflect.Constructor<?> ctor = null;
		List<Class<?>> exceptions = null;
		List<Class<?>> outlawedExceptions = null;
		try {
			ctor = Class.forName("mini2.CS227Comp").getDeclaredConstructor(
				  int.class
			);
		} catch (NoSuchMethodException e) {
			fail("You need a constructor in class mini2.CS227Comp taking 1 argument, having type int.");
		}
		// PUBLIC is the whole expected mask, so the constructor may carry no other flag.
		assertTrue("The modifiers for constructor mini2.CS227Comp(int) are not correct. "+getModifierDiff(Modifier.PUBLIC, ctor.getModifiers()),
				Modifier.PUBLIC == ctor.getModifiers() );
		exceptions = Arrays.asList(ctor.getExceptionTypes());
		
		// Check for exceptions that are outlawed
		outlawedExceptions = Arrays.asList(new Class<?>[] { 
		}); 
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires constructor mini2.CS227Comp(int) to handle and not throw "+exception.getName()+".",
				outlawedExceptions.contains(exception));
		}
		// The three-argument form takes the starting IC, the starting AC and the memory image, in
		// that order, as the behaviour tests use it.
		try {
			ctor = Class.forName("mini2.CS227Comp").getDeclaredConstructor(
				  int.class,
				  int.class,
				  int[].class
			);
		} catch (NoSuchMethodException e) {
			fail("You need a constructor in class mini2.CS227Comp taking 3 arguments, having types int, int, int[].");
		}
		assertTrue("The modifiers for constructor mini2.CS227Comp(int, int, int[]) are not correct. "+getModifierDiff(Modifier.PUBLIC, ctor.getModifiers()),
				Modifier.PUBLIC == ctor.getModifiers() );
		exceptions = Arrays.asList(ctor.getExceptionTypes());
		
		// Check for exceptions that are outlawed
		outlawedExceptions = Arrays.asList(new Class<?>[] { 
		}); 
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires constructor mini2.CS227Comp(int, int, int[]) to handle and not throw "+exception.getName()+".",
				outlawedExceptions.contains(exception));
		}
		// Collects all declared constructors, then removes the two specified ones; extras are
		// checked below.
		LinkedList<java.lang.reflect.Constructor<?>> ctors = new LinkedList<java.lang.reflect.Constructor<?>>();
		for (java.lang.reflect.Constructor<?> actual : Class.forName("mini2.CS227Comp").getDeclaredConstructors()) {
			ctors.add(actual);
		}
		// Each removal sits in its own try with an empty catch, so a constructor that is absent
		// does not stop the rest of the check.
		try {
			ctor = Class.forName("mini2.CS227Comp").getDeclaredConstructor(
				  int.class
			);
			ctors.remove(ctor);
		} catch (NoSuchMethodException e) {}
		try {
			ctor = Class.forName("mini2.CS227Comp").getDeclaredConstructor(
				  int.class,
				  int.class,
				  int[].class
			);
			ctors.remove(ctor);
		} catch (NoSuchMethodException e) {}
		// An unspecified constructor is accepted if it is private, protected, package-level, or
		// public with no parameters; only a public one with parameters fails.
		for (java.lang.reflect.Constructor<?> actual : ctors) {
			// Parameter count zero is the one exception for a public extra, so a public
			// no-argument constructor passes.
			if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
				// replaceAll strips the .class suffixes from the joined type list, so the message
				// reads like mini2.CS227Comp(int, int[]).
				fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
			}
		}
		// Each specified method is found by exact name and parameter types, then must have the
		// stated return type and modifiers exactly PUBLIC, so adding static, final or synchronized
		// fails.
		java.lang.reflect.Method method = null;
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "getAC" 
			);
		} catch (NoSuchMethodException e) {
			fail("You need a getAC method in class mini2.CS227Comp taking 0 arguments.");
		}
		// getAC, getIC, getIR, getOpcode, getOperand, peekMemory and getMemorySize must all return
		// int.
		assertEquals("Your method getAC() in class mini2.CS227Comp has the wrong return type.", int.class, method.getReturnType());
		assertTrue("The modifiers for method getAC() in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers() );
		exceptions = Arrays.asList(method.getExceptionTypes());
		
		// Check for exceptions that are outlawed
		outlawedExceptions = Arrays.asList(new Class<?>[] { 
		}); 
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method getAC() in class mini2.CS227Comp to handle and not throw "+exception.getName()+".",
				outlawedExceptions.contains(exception));
		}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "getIC" 
			);
		} catch (NoSuchMethodException e) {
			fail("You need a getIC method in class mini2.CS227Comp taking 0 arguments.");
		}
		assertEquals("Your method getIC() in class mini2.CS227Comp has the wrong return type.", int.class, method.getReturnType());
		assertTrue("The modifiers for method getIC() in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers() );
		exceptions = Arrays.asList(method.getExceptionTypes());
		
		// Check for exceptions that are outlawed
		outlawedExceptions = Arrays.asList(new Class<?>[] { 
		}); 
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method getIC() in class mini2.CS227Comp to handle and not throw "+exception.getName()+".",
				outlawedExceptions.contains(exception));
		}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "getIR" 
			);
		} catch (NoSuchMethodException e) {
			fail("You need a getIR method in class mini2.CS227Comp taking 0 arguments.");
		}
		assertEquals("Your method getIR() in class mini2.CS227Comp has the wrong return type.", int.class, method.getReturnType());
		assertTrue("The modifiers for method getIR() in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers() );
		exceptions = Arrays.asList(method.getExceptionTypes());
		
		// Check for exceptions that are outlawed
		outlawedExceptions = Arrays.asList(new Class<?>[] { 
		}); 
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method getIR() in class mini2.CS227Comp to handle and not throw "+exception.getName()+".",
				outlawedExceptions.contains(exception));
		}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "getOpcode" 
			);
		} catch (NoSuchMethodException e) {
			fail("You need a getOpcode method in class mini2.CS227Comp taking 0 arguments.");
		}
		assertEquals("Your method getOpcode() in class mini2.CS227Comp has the wrong return type.", int.class, method.getReturnType());
		assertTrue("The modifiers for method getOpcode() in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers() );
		exceptions = Arrays.asList(method.getExceptionTypes());
		
		// Check for exceptions that are outlawed
		outlawedExceptions = Arrays.asList(new Class<?>[] { 
		}); 
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method getOpcode() in class mini2.CS227Comp to handle and not throw "+exception.getName()+".",
				outlawedExceptions.contains(exception));
		}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "getOperand" 
			);
		} catch (NoSuchMethodException e) {
			fail("You need a getOperand method in class mini2.CS227Comp taking 0 arguments.");
		}
		assertEquals("Your method getOperand() in class mini2.CS227Comp has the wrong return type.", int.class, method.getReturnType());
		assertTrue("The modifiers for method getOperand() in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers() );
		exceptions = Arrays.asList(method.getExceptionTypes());
		
		// Check for exceptions that are outlawed
		outlawedExceptions = Arrays.asList(new Class<?>[] { 
		}); 
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method getOperand() in class mini2.CS227Comp to handle and not throw "+exception.getName()+".",
				outlawedExceptions.contains(exception));
		}
		// isHalted is the one specified method with a boolean return type.
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "isHalted" 
			);
		} catch (NoSuchMethodException e) {
			fail("You need a isHalted method in class mini2.CS227Comp taking 0 arguments.");
		}
		assertEquals("Your method isHalted() in class mini2.CS227Comp has the wrong return type.", boolean.class, method.getReturnType());
		assertTrue("The modifiers for method isHalted() in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers() );
		exceptions = Arrays.asList(method.getExceptionTypes());
		
		// Check for exceptions that are outlawed
		outlawedExceptions = Arrays.asList(new Class<?>[] { 
		}); 
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method isHalted() in class mini2.CS227Comp to handle and not throw "+exception.getName()+".",
				outlawedExceptions.contains(exception));
		}
		// peekMemory is checked with a single int parameter; an overload with other parameters
		// would not match here and would face the extra-method rule below.
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "peekMemory",
				  int.class
			);
		} catch (NoSuchMethodException e) {
			fail("You need a peekMemory method in class mini2.CS227Comp taking 1 argument, having type int.");
		}
		assertEquals("Your method peekMemory(int) in class mini2.CS227Comp has the wrong return type.", int.class, method.getReturnType());
		assertTrue("The modifiers for method peekMemory(int) in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers() );
		exceptions = Arrays.asList(method.getExceptionTypes());
		
		// Check for exceptions that are outlawed
		outlawedExceptions = Arrays.asList(new Class<?>[] { 
		}); 
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method peekMemory(int) in class mini2.CS227Comp to handle and not throw "+exception.getName()+".",
				outlawedExceptions.contains(exception));
		}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "getMemorySize" 
			);
		} catch (NoSuchMethodException e) {
			fail("You need a getMemorySize method in class mini2.CS227Comp taking 0 arguments.");
		}
		assertEquals("Your method getMemorySize() in class mini2.CS227Comp has the wrong return type.", int.class, method.getReturnType());
		assertTrue("The modifiers for method getMemorySize() in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers() );
		exceptions = Arrays.asList(method.getExceptionTypes());
		
		// Check for exceptions that are outlawed
		outlawedExceptions = Arrays.asList(new Class<?>[] { 
		}); 
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method getMemorySize() in class mini2.CS227Comp to handle and not throw "+exception.getName()+".",
				outlawedExceptions.contains(exception));
		}
		// runProgram, dumpCore, the three loaders and nextInstruction must all return void.
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "runProgram" 
			);
		} catch (NoSuchMethodException e) {
			fail("You need a runProgram method in class mini2.CS227Comp taking 0 arguments.");
		}
		assertEquals("Your method runProgram() in class mini2.CS227Comp has the wrong return type.", void.class, method.getReturnType());
		assertTrue("The modifiers for method runProgram() in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers() );
		exceptions = Arrays.asList(method.getExceptionTypes());
		
		// Check for exceptions that are outlawed
		outlawedExceptions = Arrays.asList(new Class<?>[] { 
		}); 
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method runProgram() in class mini2.CS227Comp to handle and not throw "+exception.getName()+".",
				outlawedExceptions.contains(exception));
		}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "dumpCore" 
			);
		} catch (NoSuchMethodException e) {
			fail("You need a dumpCore method in class mini2.CS227Comp taking 0 arguments.");
		}
		assertEquals("Your method dumpCore() in class mini2.CS227Comp has the wrong return type.", void.class, method.getReturnType());
		assertTrue("The modifiers for method dumpCore() in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers() );
		exceptions = Arrays.asList(method.getExceptionTypes());
		
		// Check for exceptions that are outlawed
		outlawedExceptions = Arrays.asList(new Class<?>[] { 
		}); 
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method dumpCore() in class mini2.CS227Comp to handle and not throw "+exception.getName()+".",
				outlawedExceptions.contains(exception));
		}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "loadMemoryImage",
				  int[].class
			);
		} catch (NoSuchMethodException e) {
			fail("You need a loadMemoryImage method in class mini2.CS227Comp taking 1 argument, having type int[].");
		}
		assertEquals("Your method loadMemoryImage(int[]) in class mini2.CS227Comp has the wrong return type.", void.class, method.getReturnType());
		assertTrue("The modifiers for method loadMemoryImage(int[]) in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers() );
		exceptions = Arrays.asList(method.getExceptionTypes());
		
		// Check for exceptions that are outlawed
		outlawedExceptions = Arrays.asList(new Class<?>[] { 
		}); 
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method loadMemoryImage(int[]) in class mini2.CS227Comp to handle and not throw "+exception.getName()+".",
				outlawedExceptions.contains(exception));
		}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "loadProgramFromConsole" 
			);
		} catch (NoSuchMethodException e) {
			fail("You need a loadProgramFromConsole method in class mini2.CS227Comp taking 0 arguments.");
		}
		assertEquals("Your method loadProgramFromConsole() in class mini2.CS227Comp has the wrong return type.", void.class, method.getReturnType());
		assertTrue("The modifiers for method loadProgramFromConsole() in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers() );
		exceptions = Arrays.asList(method.getExceptionTypes());
		
		// Check for exceptions that are outlawed
		outlawedExceptions = Arrays.asList(new Class<?>[] { 
		}); 
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method loadProgramFromConsole() in class mini2.CS227Comp to handle and not throw "+exception.getName()+".",
				outlawedExceptions.contains(exception));
		}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "loadProgramFromFile",
				  java.lang.String.class
			);
		} catch (NoSuchMethodException e) {
			fail("You need a loadProgramFromFile method in class mini2.CS227Comp taking 1 argument, having type java.lang.String.");
		}
		assertEquals("Your method loadProgramFromFile(java.lang.String) in class mini2.CS227Comp has the wrong return type.", void.class, method.getReturnType());
		assertTrue("The modifiers for method loadProgramFromFile(java.lang.String) in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers() );
		exceptions = Arrays.asList(method.getExceptionTypes());
		
		// Check for exceptions that are outlawed
		outlawedExceptions = Arrays.asList(new Class<?>[] { 
		}); 
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method loadProgramFromFile(java.lang.String) in class mini2.CS227Comp to handle and not throw "+exception.getName()+".",
				outlawedExceptions.contains(exception));
		}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "nextInstruction" 
			);
		} catch (NoSuchMethodException e) {
			fail("You need a nextInstruction method in class mini2.CS227Comp taking 0 arguments.");
		}
		assertEquals("Your method nextInstruction() in class mini2.CS227Comp has the wrong return type.", void.class, method.getReturnType());
		assertTrue("The modifiers for method nextInstruction() in class mini2.CS227Comp are not correct. "+getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers() );
		exceptions = Arrays.asList(method.getExceptionTypes());
		
		// Check for exceptions that are outlawed
		outlawedExceptions = Arrays.asList(new Class<?>[] { 
		}); 
		for (Class<?> exception : exceptions) {
			assertFalse("The specification requires method nextInstruction() in class mini2.CS227Comp to handle and not throw "+exception.getName()+".",
				outlawedExceptions.contains(exception));
		}
		// Same subtraction as for fields: all declared methods minus the fourteen specified ones.
		LinkedList<java.lang.reflect.Method> methods = new LinkedList<java.lang.reflect.Method>();
		for (java.lang.reflect.Method m : Class.forName("mini2.CS227Comp").getDeclaredMethods()) {
			methods.add(m);
		}
		// Method.equals compares declaring class, name, parameter types and return type, so these
		// removals match the entries fetched from getDeclaredMethods.
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "getAC" 
			);
			methods.remove(method);
		} catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "getIC" 
			);
			methods.remove(method);
		} catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "getIR" 
			);
			methods.remove(method);
		} catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "getOpcode" 
			);
			methods.remove(method);
		} catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "getOperand" 
			);
			methods.remove(method);
		} catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "isHalted" 
			);
			methods.remove(method);
		} catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "peekMemory",
				  int.class
			);
			methods.remove(method);
		} catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "getMemorySize" 
			);
			methods.remove(method);
		} catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "runProgram" 
			);
			methods.remove(method);
		} catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "dumpCore" 
			);
			methods.remove(method);
		} catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "loadMemoryImage",
				  int[].class
			);
			methods.remove(method);
		} catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "loadProgramFromConsole" 
			);
			methods.remove(method);
		} catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "loadProgramFromFile",
				  java.lang.String.class
			);
			methods.remove(method);
		} catch (NoSuchMethodException e) {}
		try {
			method = Class.forName("mini2.CS227Comp").getDeclaredMethod(
				  "nextInstruction" 
			);
			methods.remove(method);
		} catch (NoSuchMethodException e) {}
		// Methods flagged synthetic or bridge are skipped; any other leftover must be private or
		// protected, except that a method named main may keep any visibility.
		for (java.lang.reflect.Method m : methods) {
			// Only leftovers declared in the source are judged, so flagged methods never cause a
			// failure.
			if (!m.isSynthetic() && !m.isBridge()) {
				// Package-level helpers fail this check as well, since only private or protected
				// passes.
				if (!(Modifier.isPrivate(m.getModifiers()) || Modifier.isProtected(m.getModifiers())) && !m.getName().equals("main"))
					fail(String.format("Method mini2.CS227Comp.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
			}
		}
	}


}
