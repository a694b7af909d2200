/*
 * Holds the world calendar as a single tick count and derives the year, month and day from it,
 * with 24_000 ticks a day, 30 days a month and 12 months a year. Each add and set method marks the
 * data modified, so IGlobalData.saveAll writes it to calendar_value.dat.
 */
package com.dalrarex.common.data.globaldata;

import unnamed.by;

public class CalendarData extends IGlobalData {

    // 当前的时间，单位为游戏时间
    private long calendarValue = -1;

    /**
     * Both NBT methods use this one key, so a read finds what a write stored.
     */
    private static final String CALENDAR_VALUE_NAME = "calendarValue";

    private static final int TICK_EACH_HOUR = 1200;
    private static final int TICK_EACH_DAY = 24_000;
    private static final int TICK_EACH_MONTH = 720_000;
    private static final int TICK_EACH_YEAR = 8_640_000;

    CalendarData() {
    }

    public long getCalendarValue() {
        return calendarValue;
    }

    // 时间加一个tick
    public void upDataCalendar(){
        calendarValue ++;
        modified = true;
    }

    // 时间增加指定的tick数
    public void addDataCalendar(long add){
        calendarValue += add;
        modified = true;
    }

    @Override
    public String saveFile() {
        return "calendar_value.dat";
    }

    @Override
    public boolean initialized() {
        // A value of -1 means nothing is loaded yet. The 0 from setDefaultValue, or any loaded
        // value, ends the retry loop in initAll.
        return calendarValue != -1;
    }

    @Override
    public void setDefaultValue() {
        calendarValue = 0;
    }

    @Override
    public void readNBTTagCompound(by nbt) {
        calendarValue = nbt.f(CALENDAR_VALUE_NAME);
    }

    @Override
    public void writeNBTTagCompound(by nbt) {
        nbt.a(CALENDAR_VALUE_NAME, calendarValue);
    }

    /**
     * Each call builds a new instance, and the IGlobalData constructor adds that instance to the
     * global save list.
     */
    public static CalendarData getInstance() {
        return new CalendarData();
    }

    /**
     * 以下是可供命令使用的设置时间的函数
     */

    public void setYear(int year) {
        calendarValue %= TICK_EACH_YEAR; // 去掉原来的年份信息
        // The long cast stops year * 8_640_000 from overflowing int once year passes 248.
        calendarValue += year * (long)TICK_EACH_YEAR;
        modified = true;
    }

    public void setMonth(int month) {
        // Example: at month 3, setMonth(5) adds 2 * 720_000 ticks and leaves the day and the time
        // of day unchanged.
        int delta = month - getCurrentMonth();
        calendarValue += delta * (long)TICK_EACH_MONTH;
        modified = true;
    }

    public void setDay(int day) {
        int delta = day - getCurrentDay();
        calendarValue += delta * (long)TICK_EACH_DAY;
        modified = true;
    }

    public void addYear(int year) {
        calendarValue += year * (long)TICK_EACH_YEAR;
        modified = true;
    }

    public void addMonth(int month) {
        calendarValue += month * (long)TICK_EACH_MONTH;
        modified = true;
    }

    public void addDay(int day) {
        calendarValue += day * (long)TICK_EACH_DAY;
        modified = true;
    }

    /**
     * Example: 19_560_100 ticks gives year 2, month 3 (2_280_100 / 720_000) and day 5 (120_100 /
     * 24_000). Months and days count from 0.
     */
    public int getCurrentYear() {
        return (int)(calendarValue / TICK_EACH_YEAR);
    }

    public int getCurrentMonth() {
        return (int) (calendarValue % TICK_EACH_YEAR / TICK_EACH_MONTH);
    }

    public int getCurrentDay() {
        return (int) (calendarValue % TICK_EACH_MONTH / TICK_EACH_DAY);
    }

    public void setDayTime(int tick){
        // This drops the ticks already passed in the current day, then adds the new time. A tick
        // of 30_000 becomes 6_000 after the modulo.
        calendarValue -= calendarValue % TICK_EACH_DAY;
        calendarValue += tick%TICK_EACH_DAY;
        modified = true;
    }

}
