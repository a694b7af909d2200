/*
 * Loads named formulas from a text file into static fields and builds a by-name table of a
 * player's numbers. Each line has the form key=expression; the constructor parses the expression
 * as a Formula and stores it in the field whose name equals the key. The constructor must run
 * before any field is read, and a field with no matching, parseable line stays null.
 */
package com.dalrarex.util;

import com.dalrarex.util.math.Formula;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.util.HashMap;
import java.util.Scanner;

import org.apache.commons.lang3.tuple.Pair;

import unnamed.ni;
import unnamed.tp;
import unnamed.uf;

public class DataCenter {

	/**
	 * Each static field is reassigned whenever a new DataCenter is built, and a key seen twice
	 * keeps its last parseable value.
	 */
	public static Formula leapingBlow_damage;
	public static Formula armorBreak_damage, armorBreak_exhaustion, armorBreak_time, armorBreak_bomb,
			armorBreak_bomb_damage, armorBreak_bomb_potion;
	public static Formula sword_basic_distance;
	public static Formula sword_basic_break;
	public static Formula endingBlow_damage, endingBlow_percent, endingBlow_potion_percent;
	public static Formula risingCut_exhaustion, risingCut_height, risingCut_damage, risingCut_addition,
			risingCut_addition_damage;
	public static Formula dash_damage, dash_exhaustion;
	public static Formula spin_damage;

	public DataCenter(FMLPreInitializationEvent event) {
		// The file is data.txt in the parent folder of the mod configuration directory.
		File data = new File(event.getModConfigurationDirectory().getParentFile().getPath() + File.separator + "data.txt");
		try {
			Scanner scan = new Scanner(data, "utf-8");
			// hasNext looks for a token, so trailing blank lines end the loop; a blank line in the
			// middle gives an empty string, which split turns into one part and the length check
			// skips.
			while (scan.hasNext()) {
				String line = scan.nextLine();
				if (line.startsWith("//"))
					continue;
				// Keys and expressions are not trimmed and split cuts at every "=", so
				// "dash_damage = x" gives the key "dash_damage ", which matches no field, and
				// "a=b=c" gives three parts and is skipped.
				String[] parts = line.split("=");
				if (parts.length != 2)
					continue;
				// A formula that fails to parse is logged and its line skipped; the lines after it
				// are still read.
				Formula formula;
				try {
					formula = new Formula(parts[1]);
				} catch (RuntimeException e) {
					DebugGadgets.debugInfo(e.toString());
					continue;
				}
				// Keys are compared exactly and case-sensitively; an unknown key is dropped
				// without a log entry.
				if ("leapingBlow_damage".equals(parts[0])) {
					leapingBlow_damage = formula;
					continue;
				}
				if ("armorBreak_damage".equals(parts[0])) {
					armorBreak_damage = formula;
					continue;
				}
				if ("armorBreak_exhaustion".equals(parts[0])) {
					armorBreak_exhaustion = formula;
					continue;
				}
				if ("armorBreak_time".equals(parts[0])) {
					armorBreak_time = formula;
					continue;
				}
				if ("armorBreak_bomb".equals(parts[0])) {
					armorBreak_bomb = formula;
					continue;
				}
				if ("armorBreak_bomb_damage".equals(parts[0])) {
					armorBreak_bomb_damage = formula;
					continue;
				}
				if ("armorBreak_bomb_potion".equals(parts[0])) {
					armorBreak_bomb_potion = formula;
					continue;
				}
				if ("sword_basic_distance".equals(parts[0])) {
					sword_basic_distance = formula;
					continue;
				}
				if ("sword_basic_break".equals(parts[0])) {
					sword_basic_break = formula;
					continue;
				}
				if ("endingBlow_damage".equals(parts[0])) {
					endingBlow_damage = formula;
					continue;
				}
				if ("endingBlow_percent".equals(parts[0])) {
					endingBlow_percent = formula;
					continue;
				}
				if ("endingBlow_potion_percent".equals(parts[0])) {
					endingBlow_potion_percent = formula;
					continue;
				}
				if ("risingCut_exhaustion".equals(parts[0])) {
					risingCut_exhaustion = formula;
					continue;
				}
				if ("risingCut_height".equals(parts[0])) {
					risingCut_height = formula;
					continue;
				}
				if ("risingCut_damage".equals(parts[0])) {
					risingCut_damage = formula;
					continue;
				}
				if ("risingCut_addition".equals(parts[0])) {
					risingCut_addition = formula;
					continue;
				}
				if ("risingCut_addition_damage".equals(parts[0])) {
					risingCut_addition_damage = formula;
					continue;
				}
				if ("dash_damage".equals(parts[0])) {
					dash_damage = formula;
					continue;
				}
				if ("dash_exhaustion".equals(parts[0])) {
					dash_exhaustion = formula;
					continue;
				}
				if ("spin_damage".equals(parts[0])) {
					spin_damage = formula;
					continue;
				}
			}
			scan.close();
		} catch (Exception e) {
			// A missing file or any other failure ends reading, and fields already assigned keep
			// their values.
			DebugGadgets.debugInfo(e.toString());
		}
	}

	/**
	 * Fills "ad", "exp" and "sp" from the player, then the extra pairs, then "p1" to "p23". A
	 * later put replaces an earlier one, so an extra pair can override "ad", but one named "p5" is
	 * overwritten.
	 */
	public static HashMap<String, Double> getPlayerInfo(uf player, Pair<String, Double>... add) {
		HashMap<String, Double> nums = new HashMap<String, Double>();

		double ad = player.a(tp.e).e();
		double exp = player.bH;
		double sp = player.bI().a();
		nums.put("ad", ad);
		nums.put("exp", exp);
		nums.put("sp", sp);
		for (Pair<String, Double> p : add) {
			nums.put(p.getLeft(), p.getRight());
		}
		for (int i = 1; i <= 23; i++) {
			// "p" + i is 0 when player.i(i) is false, and otherwise one more than the c() value,
			// so a c() of 0 gives 1 and stays apart from the false case.
			int lv = player.i(i) ? player.b(ni.a[i]).c() + 1 : 0;
			nums.put("p" + i, (double) lv);
		}

		return nums;
	}

}
