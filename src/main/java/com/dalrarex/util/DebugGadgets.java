/*
 * Writes timestamped messages and hex dumps to one shared PrintStream; initDebugFile must run
 * first, since debugFile is null until it does.
 */
package com.dalrarex.util;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.PrintStream;
import java.util.Calendar;

public class DebugGadgets {

	public static PrintStream debugFile;

	private final static boolean enable = true;

	public static void debugInfo(String info) {
		if (!enable)
			return;
		debugFile.printf("[%s]", Calendar.getInstance().getTime());
		debugFile.println(info);
	}

	public static void hexDump(byte[] data) {
		if (!enable)
			return;
		int i = 0;
		debugFile.printf("[%s]", Calendar.getInstance().getTime());
		for (byte b : data) {
			debugFile.printf("%02x ", b);
			i++;
			// A new line with a fresh timestamp starts after each 32 bytes; the last line gets no
			// newline, so the next message continues it.
			if (i % 32 == 0 && i != 0) {
				debugFile.println();
				debugFile.printf("[%s]", Calendar.getInstance().getTime());
			}
		}
	}

	public static void initDebugFile(FMLPreInitializationEvent event) {
		if (!enable)
			return;
		try {
			// The log sits two folders above the configuration directory, joined with a backslash
			// separator.
			debugFile = new PrintStream(event.getModConfigurationDirectory().getParentFile().getParentFile().getPath() + "\\rce_debug.log");
			debugInfo("First Message");
		} catch (Exception e) {
			// A log that cannot be opened goes to standard error instead.
			debugFile = System.err;
		}
	}
}
