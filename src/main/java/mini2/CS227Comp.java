/*
 * Simulates an accumulator machine. A program is loaded into memory from an array, the console or
 * a file, and then runProgram calls nextInstruction until an instruction sets halted. Each step
 * fetches memory[ic] into ir and splits it into opcode and operand. It then changes ac, memory or
 * ic, and advances ic. READ and the console loader share one Scanner on System.in, and all output
 * goes to System.out. A program must be loaded before running, because a fresh memory holds only
 * zero words, and word 0 decodes to opcode 0, which halts as invalid.
 */
package mini2;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * A small accumulator machine with four-digit words. Each word in memory is an instruction: its
 * opcode is the word / 100 and its operand, a memory address, is the word % 100.
 */
public class CS227Comp {

	/**
	 * These opcodes are matched against word / 100, so 3042 decodes to LOAD (30) of cell 42; any
	 * value not listed here halts as an invalid opcode.
	 */
	public static final int READ = 10;
	public static final int WRITE = 20;
	public static final int LOAD = 30;
	public static final int STORE = 40;
	public static final int ADD = 50;
	public static final int SUB = 51;
	public static final int DIV = 52;
	public static final int MOD = 53;
	public static final int MUL = 54;
	public static final int JUMP = 60;
	public static final int JUMPN = 61;
	public static final int JUMPZ = 63;
	public static final int HALT = 80;

	/**
	 * The value that ends a program typed at the console or read from a file. It is not stored.
	 */
	private static final int END_OF_PROGRAM = -99999;

	/**
	 * Instructions reach cells only through a two-digit operand, so only cells 0 to 99 are
	 * addressable, and an operand past the end throws ArrayIndexOutOfBoundsException.
	 */
	private int[] memory;
	/**
	 * After ADD, SUB or MUL it lies between -9999 and 9999, because Java's remainder by 10000 is
	 * always smaller than 10000 in size.
	 */
	private int ac;
	private int ic;
	/**
	 * The last fetched word and its two parts are kept for the getters and for dumpCore.
	 */
	private int ir;
	private int opcode;
	private int operand;
	/**
	 * Only halt sets this, and no method here clears it, so runProgram on a halted machine returns
	 * at once.
	 */
	private boolean halted;

	/**
	 * Reads the console: it is opened on System.in as it is when the machine is built.
	 */
	private Scanner console = new Scanner(System.in);

	/**
	 * A machine with memorySize cells, all registers and cells zero.
	 */
	public CS227Comp(int memorySize) {
		memory = new int[memorySize];
	}

	/**
	 * A machine with the given instruction counter and accumulator, whose memory is the given
	 * array.
	 */
	public CS227Comp(int ic, int ac, int[] memory) {
		// The array is kept, not copied, so the caller and this machine share every cell change.
		this.ic = ic;
		this.ac = ac;
		this.memory = memory;
	}

	public int getAC() {
		return ac;
	}

	public int getIC() {
		return ic;
	}

	public int getIR() {
		return ir;
	}

	public int getOpcode() {
		return opcode;
	}

	public int getOperand() {
		return operand;
	}

	public boolean isHalted() {
		return halted;
	}

	public int peekMemory(int address) {
		return memory[address];
	}

	public int getMemorySize() {
		return memory.length;
	}

	/**
	 * Executes instructions until the machine halts.
	 */
	public void runProgram() {
		// Each pass runs one instruction; a program that never reaches HALT or an error keeps
		// looping here.
		while (!halted) {
			nextInstruction();
		}
	}

	/**
	 * Prints the registers, then the memory ten cells a line, each line led by its first address.
	 */
	public void dumpCore() {
		System.out.println("REGISTERS:");
		System.out.println("accumulator          " + word(ac));
		System.out.println("instructionCounter   " + ic);
		System.out.println("instructionRegister  " + word(ir));
		System.out.println("operationCode        " + opcode);
		System.out.println("operand              " + operand);
		System.out.println("MEMORY:");
		// Rows start at multiples of ten; with 25 cells the inner bound on memory.length stops the
		// last row at cell 24.
		for (int i = 0; i < memory.length; i += 10) {
			String line = String.format("%3d", i);
			for (int j = i; j < i + 10 && j < memory.length; j++) {
				line += " " + word(memory[j]);
			}
			System.out.println(line);
		}
	}

	/**
	 * Copies image into memory from cell 0. Cells past the image become 0, and values past the
	 * end of memory are dropped.
	 */
	public void loadMemoryImage(int[] image) {
		// The loop runs over memory, not image: 3 values in 100 cells zero cells 3 to 99, and 120
		// values lose their last 20.
		for (int i = 0; i < memory.length; i++) {
			memory[i] = i < image.length ? image[i] : 0;
		}
	}

	/**
	 * Prompts for each cell in turn and loads the values typed until -99999.
	 */
	public void loadProgramFromConsole() {
		loadProgram(console, true);
	}

	/**
	 * Loads the values in the named file, up to -99999.
	 */
	public void loadProgramFromFile(String fileName) throws FileNotFoundException {
		// A missing file throws FileNotFoundException before anything is read, leaving memory as
		// it was; try-with-resources closes the file either way.
		try (Scanner file = new Scanner(new File(fileName))) {
			loadProgram(file, false);
		}
	}

	/**
	 * Fetches the word at IC into IR, splits it into opcode and operand and executes it. IC then
	 * moves on by one, wrapping to 0 past the last cell, unless a taken jump has set it.
	 */
	public void nextInstruction() {
		// Example: 3042 gives opcode 30 and operand 42, while -3042 gives opcode -30, which
		// matches no case and halts.
		ir = memory[ic];
		opcode = ir / 100;
		operand = ir % 100;
		boolean jumped = false;
		switch (opcode) {
		case READ:
			// Blocks on the shared console Scanner; a non-integer token throws
			// InputMismatchException.
			int value = console.nextInt();
			// Only the leading four digits are kept, with the sign.
			while (Math.abs(value) > 9999) {
				// Example: 123456 becomes 12345, then 1234; division truncates toward zero, so
				// -123456 ends as -1234.
				value /= 10;
			}
			memory[operand] = value;
			break;
		case WRITE:
			System.out.println(word(memory[operand]));
			break;
		case LOAD:
			ac = memory[operand];
			break;
		case STORE:
			memory[operand] = ac;
			break;
		case ADD:
			// The remainder keeps the sign: 9999 + 2 is 10001, which is stored as 1, and -9999 - 2
			// ends as -1.
			ac = (ac + memory[operand]) % 10000;
			break;
		case SUB:
			ac = (ac - memory[operand]) % 10000;
			break;
		case MUL:
			ac = (ac * memory[operand]) % 10000;
			break;
		case DIV:
		case MOD:
			// The zero test comes first so that integer division never throws; on halt ac is left
			// unchanged.
			if (memory[operand] == 0) {
				halt("Attempt to divide by zero");
			} else if (opcode == DIV) {
				// Truncates toward zero: -7 / 2 gives -3, and -7 % 2 gives -1.
				ac = ac / memory[operand];
			} else {
				ac = ac % memory[operand];
			}
			break;
		case JUMP:
			jumped = true;
			break;
		case JUMPN:
			jumped = ac < 0;
			break;
		case JUMPZ:
			jumped = ac == 0;
			break;
		case HALT:
			halt("Program terminated normally");
			break;
		default:
			halt("Invalid opcode " + opcode);
		}
		// This runs even after a halt, so the dump printed inside halt shows ic still at the
		// halting instruction. Example: with 100 cells, ic 99 wraps to 0.
		ic = jumped ? operand : (ic + 1) % memory.length;
	}

	/**
	 * Halts after printing why, normal end or error, then the core dump.
	 */
	private void halt(String message) {
		halted = true;
		System.out.println(message);
		dumpCore();
	}

	/**
	 * Reads values from in until -99999 or the end of input, prompting for each cell when prompt
	 * is true, and loads them as the memory image.
	 */
	private void loadProgram(Scanner in, boolean prompt) {
		ArrayList<Integer> values = new ArrayList<>();
		while (true) {
			if (prompt) {
				// The prompt shows the next cell's address, as "00 ? " and then "01 ? ", and it is
				// printed once more before input ends.
				System.out.print(String.format("%02d ? ", values.size()));
			}
			// A non-integer token or the end of input stops loading as the sentinel does, and the
			// token is left unread.
			if (!in.hasNextInt()) {
				break;
			}
			int value = in.nextInt();
			if (value == END_OF_PROGRAM) {
				break;
			}
			values.add(value);
		}
		// loadMemoryImage zeroes the cells past the last value and drops any values past the end
		// of memory.
		loadMemoryImage(values.stream().mapToInt(Integer::intValue).toArray());
	}

	/**
	 * A word as its sign and four digits, such as "+0042".
	 */
	private static String word(int value) {
		// 42 gives "+0042" and -7 gives "-0007"; wider values print in full, as "+12345".
		return String.format("%+05d", value);
	}
}
