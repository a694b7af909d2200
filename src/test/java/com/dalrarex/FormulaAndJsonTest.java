/*
 * Checks the formula parser, the loading of named formulas from data.txt, items and damage packets
 * built from JSON, the script bridge, and JsonHelper's typed reads and NBT conversion. json() lets
 * the JSON literals use single quotes by swapping them for double quotes before parsing. calc()
 * evaluates a formula with x = 3 and y = 4. formulas() writes data.txt into the game folder and
 * deletes it once DataCenter has been built. scriptFunctions() swaps System.out for a buffer and
 * puts the real stream back afterwards.
 */
package com.dalrarex;

import static org.junit.jupiter.api.Assertions.*;

import com.dalrarex.common.gadgets.DamagePacket;
import com.dalrarex.common.items.ItemLoader;
import com.dalrarex.common.items.TabsLoader;
import com.dalrarex.common.items.blank.BasicItem;
import com.dalrarex.common.items.blank.BasicItemSword;
import com.dalrarex.common.items.blank.ranged_weapon.BasicAmmo;
import com.dalrarex.common.items.blank.ranged_weapon.BasicRangedWeapon;
import com.dalrarex.util.DataCenter;
import com.dalrarex.util.JsonHelper;
import com.dalrarex.util.math.BracketNotMatchException;
import com.dalrarex.util.math.Formula;
import com.dalrarex.util.rcsjython.SimplePythonInterpreter;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import noppes.common.entity.EntityNPCInterface;

import org.junit.jupiter.api.Test;

import unnamed.by;
import unnamed.cd;
import unnamed.cg;
import unnamed.jv;
import unnamed.nb;
import unnamed.nj;

class FormulaAndJsonTest extends TestHost
{
    static JsonHelper json(String text)
    {
        // Every single quote is replaced, so no JSON text passed here can hold a literal
        // apostrophe.
        return new JsonHelper(new ByteArrayInputStream(text.replace('\'', '"').getBytes()));
    }

    static double calc(String formula)
    {
        // With x = 3 and y = 4, (x+y) gives 7 and x - (y) gives -1. A name missing from the map,
        // as in unknown+1, counts as 0 according to formulaRules.
        Map<String, Double> vars = new HashMap<String, Double>();
        vars.put("x", 3.0);
        vars.put("y", 4.0);
        return new Formula(formula).calculation(vars);
    }

    /** data.txt beside the game folder fills the named formulas, which compute with a player's values. */
    @Test
    void formulas() throws Exception
    {
        File data = new File(host.client.x, "data.txt");
        FileWriter out = new FileWriter(data);
        // The lines cover each parse case: a // comment, an unbalanced bracket, two valid
        // formulas, a line without '=', and a line with two '='. The asserts show that the invalid
        // lines stay null and do not stop the lines after them.
        out.write("// skills\narmorBreak_time=(ad+1\ndash_damage=ad*2+p1\nspin_damage=(exp+sp)/2\nnot a formula\nrisingCut_height=1=2\n");
        out.close();
        // The file is deleted in finally, so data.txt is removed even if the DataCenter
        // constructor throws.
        try
        {
            new DataCenter(new FMLPreInitializationEvent(new File(host.client.x, "config")));
        }
        finally
        {
            data.delete();
        }
        assertNull(DataCenter.risingCut_height);
        assertNull(DataCenter.armorBreak_time, "unbalanced, skipped; the lines after it are read");
        jv player = new jv(host.server.worldServers[0], "Formula");
        // bH = 6 and bI().a(14) supply the 6 and 14 in spin_damage's expected (6 + 14) / 2. p1
        // reads 3.0 once the nj below is applied, and p23, which nothing sets, reads 0.0.
        player.bH = 6;
        player.bI().a(14);
        player.c(new nj(1, 100, 2));
        HashMap<String, Double> info = DataCenter.getPlayerInfo(player);
        assertEquals(3.0, info.get("p1"));
        assertEquals(0.0, info.get("p23"));
        // dash_damage is ad*2+p1 and is expected to equal 2*2.0 + 3, so ad reads 2.0 for this
        // player.
        assertEquals(2 * 2.0 + 3, DataCenter.dash_damage.calculation(info));
        assertEquals((6 + 14) / 2.0, DataCenter.spin_damage.calculation(info));
        // The unbalanced text that loading skipped throws when it is built directly.
        assertThrows(BracketNotMatchException.class, () -> new Formula("(ad+1"));
    }

    /** Formula rules: precedence, left-to-right grouping, brackets, signs, variables, bracket errors. */
    @Test
    void formulaRules()
    {
        // Multiplication binds tighter on either side: 2+3*4 is 14 and 2*3+4 is 10.
        assertEquals(14, calc("2+3*4"));
        assertEquals(10, calc("2*3+4"));
        // Operators of equal rank group from the left: 10-4-3 is (10-4)-3 = 3, not 9, and 100/10/5
        // is 2, not 50.
        assertEquals(3, calc("10-4-3"));
        assertEquals(2, calc("100/10/5"));
        assertEquals(14, calc("2*(3+4)"));
        assertEquals(21, calc("(1+2)*(x+y)"));
        assertEquals(-1, calc("x - (y)"));
        assertEquals(7, calc("(x+y)"));
        // A minus straight after an operator acts as a sign, so 2*-3 is -6.
        assertEquals(-6, calc("2*-3"));
        assertEquals(1, calc("unknown+1"));
        // An extra closing bracket is caught when the Formula is constructed, before any
        // calculation.
        assertThrows(BracketNotMatchException.class, () -> new Formula("(1+2))"));
    }

    /** Items and damage packets built from JSON carry the given values and the code's defaults. */
    @Test
    void itemsFromJson()
    {
        // coin is given no description, so description stays null. The 5b string in default_nbt
        // reads back as 5 through default_nbt.c.
        BasicItem coin = new BasicItem(31000, json("{'name':'j_coin','icon':'coin','default_nbt':{'v':'5b'}}"), "dalrarex_items");
        assertEquals("item.j_coin", coin.a());
        assertSame(TabsLoader.getTab("dalrarex_items"), coin.tab);
        assertEquals(5, coin.default_nbt.c("v"));
        assertNull(coin.description);

        BasicItemSword blade = new BasicItemSword(31001, json("{'name':'j_blade','icon':'b','basic_damage':5}"), "dalrarex_items");
        // Only name, icon and basic_damage are given, so every other value in this string is a
        // default from BasicItemSword.
        assertEquals("1 1 false 5.0 0.0 null", blade.maxDamage + " " + blade.cw + " " + blade.unbreakable + " "
                + blade.basic_damage + " " + blade.ice_damage + " " + blade.onAttack);

        // 'Auto' ends up as the constant AUTO, gravity false replaces its default, and the ammo
        // appears in ItemLoader.ammoItem under its name.
        BasicAmmo ammo = new BasicAmmo(31002, json("{'name':'j_ammo','icon':'a','duration':16,'shoot_mode':'Auto','gravity':false}"), "dalrarex_items");
        assertSame(ammo, ItemLoader.ammoItem.get("j_ammo"));
        assertEquals("16 1 2.0 false arrow AUTO 1.0 -1 -1 30.0", ammo.maxDamage + " " + ammo.entity_num + " "
                + ammo.entity_speed + " " + ammo.gravity + " " + ammo.entity_model + " " + ammo.shoot_mode + " "
                + ammo.accuracy + " " + ammo.shootDelay + " " + ammo.charge_time + " " + ammo.maxRange);

        // allowed_ammo is a list of ammo names. Every other value from cw to maxSpeed in the
        // string is a default.
        BasicRangedWeapon gun = new BasicRangedWeapon(31003, json("{'name':'j_gun','icon':'g','duration':300,'allowed_ammo':['j_ammo']}"), "dalrarex_items");
        assertEquals("300 1 0 40 4.0 SEMI 1 bow [j_ammo] 30.0 20.0", gun.maxDamage + " " + gun.cw + " " + gun.charge_stage + " "
                + gun.charge_time + " " + gun.basic_damage + " " + gun.shoot_mode + " " + gun.shoot_number + " "
                + gun.shoot_sound + " " + gun.allowed_ammo + " " + gun.maxRange + " " + gun.maxSpeed);

        // effects as triples; a chance of 0 gives the attacker nothing
        DamagePacket hit = new DamagePacket(json("{'effect_wounded':[2,100,1],'effect_attacker':[1,50,0],'p_effect_attacker':[0]}"));
        jv attacker = new jv(host.server.worldServers[0], "Attacker");
        EntityNPCInterface wounded = new EntityNPCInterface(host.server.worldServers[0]);
        // The 3 passed to causeDamage takes wounded from 20 to 17. The triple [2,100,1] gives
        // effect 2, and the chance of 0 leaves attacker.effects empty.
        assertTrue(hit.causeDamage(attacker, wounded, 3, 0, nb.a(attacker)));
        assertEquals(17, wounded.getHealth(), 1e-4);
        assertEquals(1, wounded.effects.get(2).c());
        assertTrue(attacker.effects.isEmpty());
    }

    /** print writes toOutput to standard output; unknown names do nothing. */
    @Test
    void scriptFunctions()
    {
        SimplePythonInterpreter python = new SimplePythonInterpreter();
        python.init();
        HashMap<String, Object> vars = new HashMap<String, Object>();
        vars.put("toOutput", "hello script");
        PrintStream stdout = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush makes print's output reach captured before the comparison.
        System.setOut(new PrintStream(captured, true));
        try
        {
            python.executeFunction("print", vars, "r");
            python.executeFunction("nothing", vars, "r");
        }
        finally
        {
            // Restored in finally, so later code writes to the real standard output even if a call
            // throws.
            System.setOut(stdout);
        }
        assertEquals("hello script" + System.lineSeparator(), captured.toString());
        // Neither call, the known name or the unknown one, adds or removes a key in vars.
        assertEquals(Collections.singleton("toOutput"), vars.keySet());
    }

    /** JsonHelper: suffixed typed reads, getDouble fallbacks, toNBT shapes. */
    @Test
    void jsonRules()
    {
        // The suffixes b, s, l and f select byte, short, long and float reads. '12' has no suffix
        // and reads as an int, and n is the number 3.9, so getInt gives 3.
        JsonHelper j = json("{'b':'5b','s':'7s','l':'9l','f':'1.5f','i':'12','n':3.9,'t':'x','z':true,"
                + "'ints':[1,2.7],'tags':['1b','2.5f'],'sub':{'k':'w'},'subs':[{'m':1}],'none':[],'w':'moss'}");
        assertEquals("5 7 9 1.5 12 3", j.getByte("b") + " " + j.getShort("s") + " " + j.getLong("l") + " "
                + j.getFloat("f") + " " + j.getInt("i") + " " + j.getInt("n"));
        // getDouble falls back to 0.0 for a missing key, a non-numeric string and a boolean.
        assertEquals("0.0 0.0 0.0 3.9", j.getDouble("missing") + " " + j.getDouble("t") + " " + j.getDouble("z") + " " + j.getDouble("n"));
        by expected = new by();
        expected.a("b", (byte) 5);
        expected.a("s", (short) 7);
        expected.a("l", 9L);
        expected.a("f", 1.5F);
        expected.a("i", 12);
        expected.a("n", 3.9);
        expected.a("t", "x");
        expected.a("w", "moss");
        // The number list [1, 2.7] becomes an int array with 2.7 cut to 2. The string list keeps
        // each element's suffix type, as 1b and 2.5f show.
        expected.a("ints", new int[] {1, 2});
        cg tags = new cg();
        tags.a(new unnamed.bx("", (byte) 1));
        tags.a(new cd("", 2.5F));
        expected.a("tags", tags);
        by sub = new by();
        sub.a("k", "w");
        expected.a("sub", sub);
        cg subs = new cg();
        by m = new by();
        // An unsuffixed number inside an object becomes a double, as n's 3.9 does, so the 1 in
        // subs is expected as 1.0.
        m.a("m", 1.0);
        subs.a(m);
        expected.a("subs", subs);
        // a boolean has no tag; an empty list is left out
        assertEquals(expected, j.toNBT());
    }
}
