/*
 * Implements the modifydate command, which reads a unit, an action and a non-negative count and
 * applies them to the shared IGlobalData.CALENDAR_DATA. Each add or set call there marks the
 * calendar modified, so the change is written out by the next IGlobalData.saveAll.
 */
package com.dalrarex.common.command;

import com.dalrarex.common.data.globaldata.IGlobalData;

import unnamed.ad;
import unnamed.bkb;
import unnamed.jv;
import unnamed.z;

public class CommandModifyDate extends z {
    @Override
    public String c() {
        return "modifydate";
    }

    @Override
    public int a() {
        return 2;
    }

    @Override
    public String c(ad commandSender) {
        return "commands.modifydate.usage";
    }

    /**
     * Arguments come in the order unit, action, value. For example, day add 3 moves the calendar
     * forward 3 * 24_000 ticks, and month set 5 shifts it to month index 5 within the current
     * year.
     */
    @Override
    public void b(ad sender, String[] args) {
        if (args.length < 3) {
            sendError(sender);
            return;
        }
        String unit = args[0];
        String action = args[1];
        int value = 0;
        try {
            value = Integer.parseInt(args[2]);
        } catch (Exception ignore) {
            sendError(sender);
            return;
        }
        // Negative counts are turned away here, so the calendar methods only receive values of
        // zero or more.
        if (value < 0) {
            sendError(sender);
            return;
        }
        if ("add".equals(action)) {
            if ("year".equals(unit)) {
                IGlobalData.CALENDAR_DATA.addYear(value);
            } else if ("month".equals(unit)) {
                IGlobalData.CALENDAR_DATA.addMonth(value);
            } else if ("day".equals(unit)) {
                IGlobalData.CALENDAR_DATA.addDay(value);
            } else sendError(sender);
        } else if ("set".equals(action)) {
            if ("year".equals(unit)) {
                IGlobalData.CALENDAR_DATA.setYear(value);
            } else if ("month".equals(unit)) {
                IGlobalData.CALENDAR_DATA.setMonth(value);
            } else if ("day".equals(unit)) {
                IGlobalData.CALENDAR_DATA.setDay(value);
            } else sendError(sender);
        }
    }

    /**
     * Only a sender that is a jv gets the error text; other senders get no reply.
     */
    private void sendError(ad sender){
        if (sender instanceof jv) {
            jv player = (jv) sender;
            player.a(bkb.a("command.modifydate.error"));
        }
    }
}
