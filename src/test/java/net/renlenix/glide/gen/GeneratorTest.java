package net.renlenix.glide.gen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTheExampleModelsClasses() throws IOException
	{
		File out = folder.getRoot();
		Generator.main(new String[] {out.getPath(), "example/garage.xml"});

		File dir = new File(out, "src/example/garage");
		String[] files = dir.list();
		Arrays.sort(files);
		assertArrayEquals(new String[] {"Car.java", "Fuel.java", "Ownership.java", "Person.java", "Wheel.java"},
				files);
		String fuel = read(dir, "Fuel.java");
		assertTrue(fuel.contains("/** What a car runs on. */\r\npublic enum Fuel"));
		assertTrue(fuel.contains("   PETROL,\r\n   DIESEL,\r\n   ELECTRIC\r\n}"));
		String person = read(dir, "Person.java");
		assertTrue(person.contains("/** The full name. */\r\n   private StringProperty name = new StringProperty();"));
		assertTrue(person.contains("   private boolean licensed;"));
		assertTrue(person.contains("public final boolean getLicensed() { return this.licensed; }"));
	}

	@Test
	public void aWrongArgumentCountPrintsTheUsageAndWritesNothing()
	{
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(printed));
		try
		{
			Generator.main(new String[] {folder.getRoot().getPath()});
		}
		finally
		{
			System.setOut(out);
		}
		assertEquals("Usage : <program> <output path> <gerenator file>", printed.toString().trim());
		assertEquals(0, folder.getRoot().list().length);
	}

	private static String read(File dir, String name) throws IOException
	{
		return new String(Files.readAllBytes(new File(dir, name).toPath()), "UTF-8");
	}
}
