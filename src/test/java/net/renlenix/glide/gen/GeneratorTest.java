/*
 * Runs the generator on the garage example model into a temporary folder, then checks which files
 * were written and parts of their text. It compiles those files with the system compiler, loads
 * them, and calls a generated setter and getter. A second test checks that a wrong argument count
 * prints the usage line and writes nothing.
 */
package net.renlenix.glide.gen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.tools.ToolProvider;

import net.renlenix.glide.Entity;
import net.renlenix.glide.Glider;
import net.renlenix.glide.Relation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTheExampleModelsClassesThatCompileAndRun() throws Exception
	{
		File out = folder.getRoot();
		// Takes the output folder first and the model file second; the model path is relative to
		// the working directory.
		Generator.main(new String[] {out.getPath(), "example/garage.xml"});

		// Generated sources land under src/ followed by the package's subdirectory.
		File dir = new File(out, "src/example/garage");
		String[] files = dir.list();
		// dir.list gives no set order, so the names are sorted before they are compared.
		Arrays.sort(files);
		assertArrayEquals(new String[] {"Car.java", "Fuel.java", "Mounting.java", "Ownership.java", "Person.java",
				"Wheel.java"}, files);
		String fuel = read(dir, "Fuel.java");
		// The expected text uses CRLF line endings and a three-space indent.
		assertTrue(fuel.contains("/** What a car runs on. */\r\npublic enum Fuel"));
		assertTrue(fuel.contains("   PETROL,\r\n   DIESEL,\r\n   ELECTRIC\r\n}"));
		String person = read(dir, "Person.java");
		assertTrue(person.contains("/** The full name. */\r\n   private StringProperty name = new StringProperty();"));
		assertTrue(person.contains("   private boolean licensed;"));
		assertTrue(person.contains("public final boolean getLicensed() { return this.licensed; }"));

		File classes = folder.newFolder("classes");
		List<String> args = new ArrayList<String>(Arrays.asList("-d", classes.getPath()));
		for (String file : files)
		{
			args.add(new File(dir, file).getPath());
		}
		// Needs a JDK, since getSystemJavaCompiler returns null without one. Null streams mean
		// standard input, output and error, and 0 means every file compiled.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));

		// A car's spare wheel, set through the generated methods, finds the car as its parent.
		ClassLoader loader = new URLClassLoader(new URL[] {classes.toURI().toURL()}, getClass().getClassLoader());
		// The loader's parent is the test's loader, so the generated classes share the Entity,
		// Glider and Relation classes that the casts below use.
		Class<?> carClass = loader.loadClass("example.garage.Car");
		Class<?> wheelClass = loader.loadClass("example.garage.Wheel");
		Entity car = (Entity) carClass.newInstance();
		Entity wheel = (Entity) wheelClass.newInstance();
		// Only the car is given a Glider here.
		car.setGlider(new Glider());
		carClass.getMethod("setWheel", wheelClass).invoke(car, wheel);
		assertSame(car, ((Relation) wheelClass.getMethod("getSpareParentRelation").invoke(wheel)).getFrom());
	}

	@Test
	public void aWrongArgumentCountPrintsTheUsageAndWritesNothing()
	{
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Captures the printed usage; the original stream is restored in finally so that later
		// tests print normally even if main throws.
		System.setOut(new PrintStream(printed));
		try
		{
			Generator.main(new String[] {folder.getRoot().getPath()});
		}
		finally
		{
			System.setOut(out);
		}
		// trim drops the trailing line separator that println adds.
		assertEquals("Usage : <program> <output path> <gerenator file>", printed.toString().trim());
		// An empty output folder shows that nothing was written.
		assertEquals(0, folder.getRoot().list().length);
	}

	private static String read(File dir, String name) throws IOException
	{
		return new String(Files.readAllBytes(new File(dir, name).toPath()), "UTF-8");
	}
}
