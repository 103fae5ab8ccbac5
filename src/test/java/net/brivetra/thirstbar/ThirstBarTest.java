/*
 * Runs the ThirstBar plugin end to end through the console-driven Bukkit stub, feeding it scripted
 * lines and comparing what it prints. Each test starts with no config file, no saved thirst file
 * and an empty thirst map. State carries between runs only within one test, and the config and
 * save-on-disable checks depend on that.
 */
package net.brivetra.thirstbar;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class ThirstBarTest {
	File config = new File("plugins/ThirstBar/config.yml");

	@Before
	public void clear(){
		config.delete();
		new File("plugins/ThirstBar/thirst.dat").delete();
		ThirstBar.thirst.clear();
	}

	/**
	 * Swaps stdin and stdout around one stub server run, so the whole script is read and the
	 * plugin disabled before output is collected; section signs become & so colour codes compare
	 * as plain text.
	 */
	String run(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(printed));
		Bukkit.main(null);
		System.setOut(out);
		return printed.toString().replace("\u00a7", "&");
	}

	@Test
	public void enableWritesBundledConfigAndReadsIt() throws Exception {
		run("");
		assertEquals("worlds: []\nrefillAmount: 10\nthirstRate: 0.125\n", Files.readString(config.toPath()));
		// Overwrites the written config so the next run can only show these values if they are
		// read back from disk.
		Files.writeString(config.toPath(), "worlds: [world]\nrefillAmount: 20\nthirstRate: 10\n");
		assertEquals("alice: &9Thirst 60.0%\nalice: &9Thirst 80.0%\n", run("join alice world\ntick 1\nconsume alice POTION 0"));
	}

	@Test
	public void addListsWorldOnceAndRemoveUnlistsIt() throws Exception {
		assertEquals("&aWorld added\n&aWorld added\nalice: &9Thirst 99.5%\n", run("join alice world\nthirstbar add world\nthirstbar add world\nthirstbar add\ntick 1"));
		assertEquals("[world]", ThirstBar.getWorlds().toString());
		assertEquals("&aWorld removed\n", run("join alice world\nthirstbar remove world\ntick 80"));
		assertEquals("[]", ThirstBar.getWorlds().toString());
	}

	@Test
	public void drainListedWorldsAndHurtWhenEmpty() throws Exception {
		ThirstBar.thirst.put("carol", 0.25f);
		assertEquals("&aWorld added\ncarol takes 1.0 damage\ncarol: &cThirst 0.25%\nalice: &9Thirst 99.5%\n", run("join alice world\njoin bob nether\njoin carol world\nthirstbar add world\ntick 1"));
	}

	@Test
	public void waterBottleRefillsUpTo100() throws Exception {
		ThirstBar.thirst.put("alice", 95f);
		assertEquals("&aWorld added\nalice: &9Thirst 100.0%\n", run("join alice world\njoin bob nether\nthirstbar add world\nconsume alice POTION 0\nconsume alice POTION 8193\nconsume alice APPLE 0\nconsume bob POTION 0"));
	}

	@Test
	public void disableSavesThirst() throws Exception {
		run("join alice world\nthirstbar add world\ntick 1");
		// With the map cleared, the 99.0% can only come from the thirst file written when the
		// first run disabled the plugin.
		ThirstBar.thirst.clear();
		assertEquals("alice: &9Thirst 99.0%\n", run("join alice world\ntick 1"));
	}
}
