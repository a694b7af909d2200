package com.dalrarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalrarex.client.ClientProxy;
import com.dalrarex.common.data.globaldata.CalendarData;
import com.dalrarex.common.data.globaldata.IGlobalData;
import com.dalrarex.util.Tools;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.client.event.sound.SoundLoadEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

import unnamed.abw;
import unnamed.bkb;
import unnamed.bln;
import unnamed.ci;

class CommandAndCalendarTest extends TestHost
{
    static final abw world = host.server.worldServers[0];
    static final String ERROR = "Usage: /modifydate <year|month|day> <add|set> <non-negative number>";

    static void run(String command)
    {
        host.server.runCommand(host.player, command);
    }

    static long cal()
    {
        return IGlobalData.CALENDAR_DATA.getCalendarValue();
    }

    /** The HUD text lines of one client frame that contain text. */
    static List<String> hud(String text)
    {
        List<String> found = new ArrayList<String>();
        for (String line : recorded(() -> host.client.frame(0)))
            if (line.startsWith("drawString") && line.contains(text)) found.add(line);
        return found;
    }

    /** /title reaches that player's HUD for 2 s; one argument does nothing. */
    @Test
    void title() throws Exception
    {
        run("title Player Hello_t1");
        ticks(1);
        assertEquals(1, hud("Hello_t1 ").size());
        Thread.sleep(2100);
        assertEquals(0, hud("Hello_t1").size());
        int chat = host.player.chat.size();
        run("title Player");
        ticks(1);
        assertEquals(0, hud("0x9fffffff").size());
        assertEquals(chat, host.player.chat.size());
    }

    /** /modifydate sets and moves the world calendar. */
    @Test
    void modifyDate()
    {
        int chat = host.player.chat.size();
        run("modifydate year set 3");
        run("modifydate month set 4");
        run("modifydate day set 5");
        CalendarData c = IGlobalData.CALENDAR_DATA;
        assertEquals(Arrays.asList(3, 4, 5), Arrays.asList(c.getCurrentYear(), c.getCurrentMonth(), c.getCurrentDay()));
        long v = cal();
        run("modifydate day add 2");
        run("modifydate month add 1");
        run("modifydate year add 1");
        assertEquals(v + 48000 + 720000 + 8640000, cal());
        assertEquals(chat, host.player.chat.size());
    }

    /** Each server tick moves the calendar by 1 and the client HUD draws the date it was sent. */
    @Test
    void worldCalendar()
    {
        ticks(1);
        long v = cal();
        ticks(1);
        assertEquals(v + 1, cal());
        assertEquals(cal(), ClientProxy.worldCalendar);
        assertEquals(Collections.singletonList("drawString " + Tools.formatCalendar(cal()) + " 5 5 0x00ffffff shadow"), hud("Year "));
    }

    /** A sound load adds the annotated constants and the sounds named by test.dat's items. */
    @Test
    void sounds()
    {
        bln manager = new bln();
        MinecraftForge.EVENT_BUS.post(new SoundLoadEvent(manager));
        List<String> names = new ArrayList<String>();
        for (String name : "auto_shot bomb rifle_shot defend defend_just defend_strong dizzy_bomb risingCut_bomb risingCut_fall slide_step switch_ammo".split(" "))
            names.add("dalrarex:" + name + ".ogg");
        assertTrue(manager.loaded.containsAll(names));
    }

    /** Calendar rules: set keeps the smaller units, add carries over, setDayTime keeps the day; the date text. */
    @Test
    void calendarArithmetic()
    {
        CalendarData c = IGlobalData.CALENDAR_DATA;
        c.setYear(0);
        c.setMonth(0);
        c.setDay(0);
        c.setDayTime(0);
        assertEquals(0, cal());
        c.addDataCalendar(9000000);
        c.setYear(2);
        assertEquals(360000 + 2 * 8640000, cal());
        c.setMonth(11);
        c.setDay(29);
        assertEquals(2 * 8640000 + 11 * 720000 + 29 * 24000, cal());
        c.setDayTime(30000);
        assertEquals(2 * 8640000 + 11 * 720000 + 29 * 24000 + 6000, cal());
        c.addYear(1);
        c.addMonth(1);
        c.addDay(1);
        assertEquals(Arrays.asList(4, 1, 0), Arrays.asList(c.getCurrentYear(), c.getCurrentMonth(), c.getCurrentDay()));
        assertEquals("Year 4, Month 2, Day 1 05:00", Tools.formatCalendar(cal()));
        assertEquals("Year 0, Month 2, Day 2 01:01", Tools.formatCalendar(745220));
    }

    /** A jump of the world clock (sleeping) past midnight adds the skipped time, and the tick's own 1. */
    @Test
    void sleepSkipAddsSkippedTime()
    {
        world.setWorldTime(world.getWorldTime() / 24000 * 24000 + 20000);
        ticks(1);
        long v = cal();
        world.setWorldTime(world.getWorldTime() + 5000);
        ticks(1);
        assertEquals(v + 5001, cal());
        assertEquals((world.getWorldTime() - 1) % 24000, cal() % 24000);
    }

    /** Saved every 900 ticks and on world save into <save>/dalrarex; a restart (world load) reads it back. */
    @Test
    void calendarSavedAndReadBack() throws Exception
    {
        File file = new File(host.client.x, "saves/world/dalrarex/calendar_value.dat");
        while (host.server.getTickCounter() % 900 != 899) ticks(1);
        run("modifydate year add 1");
        assertTrue(!file.exists() || saved(file) != cal());
        ticks(1);
        assertEquals(cal(), saved(file));
        run("modifydate day add 1");
        host.server.saveWorlds();
        long v = cal();
        assertEquals(v, saved(file));
        run("modifydate year add 7");
        host.server.loadWorlds();
        assertEquals(v, cal());
        ticks(1);
        assertEquals(v + 1, cal());
    }

    static long saved(File file) throws Exception
    {
        return ci.a(new FileInputStream(file)).f("calendarValue");
    }

    /** /modifydate's error paths: bad unit, non-number, negative, too few arguments; the calendar stays. Its usage is its own. */
    @Test
    void modifyDateErrors()
    {
        List<String> chat = host.player.chat;
        int n = chat.size();
        long v = cal();
        run("modifydate week add 1");
        run("modifydate day add x");
        run("modifydate day set -1");
        run("modifydate day add");
        assertEquals(v, cal());
        assertEquals(Collections.nCopies(4, ERROR), chat.subList(n, chat.size()));
        assertEquals("/modifydate <year|month|day> <add|set> <number>", bkb.a(host.server.commands.get("modifydate").c(host.player)));
    }
}
