/*
 * Base class and registry for world-wide data that is loaded once and saved as NBT files. Each
 * constructor appends its instance to globalDataList. initAll creates the calendar and backpack
 * data, then loads each one from its file or falls back to defaults, and saveAll writes back only
 * the instances whose modified flag is set. Files are written through a _new and _old rotation,
 * and readNBTFromFile can fall back on the _old copy.
 */
package com.dalrarex.common.data.globaldata;

import com.dalrarex.util.DebugGadgets;
import com.dalrarex.util.Tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import unnamed.by;
import unnamed.ci;

public abstract class IGlobalData {

    public static CalendarData CALENDAR_DATA; // 日历数据，扩展其他功能可以考虑往里添加东西
    public static BackpackInventoryData BACKPACK_INVENTORY_DATA; // 存储自定义背包的数据

    private static boolean initialized = false;

    /**
     * The constructor fills this list in creation order, and both initAll and saveAll walk it.
     */
    private final static List<IGlobalData> globalDataList= new LinkedList<>();

    /**
     * Subclass mutators set this flag. saveAll clears it only after a successful write, so a
     * failed save is tried again on the next call.
     */
    protected boolean modified = false; // 标记是否修改过，如果修改过才保存

    public IGlobalData(){
        globalDataList.add(this);
    }

    public static void initAll() {
        CALENDAR_DATA = new CalendarData();
        BACKPACK_INVENTORY_DATA = new BackpackInventoryData();
        for (IGlobalData data : globalDataList) {
            // Repeats until the subclass reports itself initialised. A missing file or a read
            // error falls back to defaults, so a read must leave initialized() true.
            while (!data.initialized()) {
                try {
                    by nbt = readNBTFromFile(data.saveFile());
                    if (nbt == null) {
                        data.setDefaultValue();
                        continue;
                    }
                    data.readNBTTagCompound(nbt);
                } catch (IOException e) {
                    DebugGadgets.debugInfo("Exception on init global data: " + data.getClass().getName() + ": ");
                    DebugGadgets.debugInfo(e.getMessage());
                    data.setDefaultValue();
                }
            }
        }
        // This is set only after every registered instance has loaded, and allInitialized reports
        // it.
        initialized = true;
    }

    public static void saveAll() {
        for (IGlobalData data : globalDataList) {
            if (data.modified) {
                try {
                    by nbt = new by();
                    data.writeNBTTagCompound(nbt);
                    saveNBT2File(nbt, data.saveFile());
                    data.modified = false;
                } catch (IOException e) {
                    Tools.getWorldSaveDirectory();
                    DebugGadgets.debugInfo("Exception on save global data: " + data.getClass().getName() + ": ");
                    DebugGadgets.debugInfo(e.getMessage());
                }
            }
        }
    }

    /**
     * Base name of the save file. saveNBT2File and readNBTFromFile also use it with the _new and
     * _old suffixes.
     */
    abstract String saveFile();

    abstract boolean initialized();

    abstract void setDefaultValue();

    abstract void readNBTTagCompound(by nbt);

    abstract void writeNBTTagCompound(by nbt);

    public static boolean allInitialized() {
        return initialized;
    }

    public static void saveNBT2File(by nbt, String fileName) throws IOException {
        File folder = Tools.getWorldSaveDirectory();
        // The write goes to the _new file first. The current file is then moved to _old and _new
        // is renamed into place. If the sequence stops midway, either the main file or the _old
        // copy remains for readNBTFromFile.
        File newFile = new File(folder, fileName + "_new");
        File oldFile = new File(folder, fileName + "_old");
        File realFile = new File(folder, fileName);
        ci.a(nbt, new FileOutputStream(newFile));
        if (oldFile.exists()) {
            oldFile.delete();
        }
        realFile.renameTo(oldFile);
        if (realFile.exists()) {
            realFile.delete();
        }
        newFile.renameTo(realFile);
        if (newFile.exists()) {
            newFile.delete();
        }
    }

    public static by readNBTFromFile(String fileName) throws IOException {
        File folder = Tools.getWorldSaveDirectory();
        File file = new File(folder, fileName);
        if (file.exists()) {
            return ci.a(new FileInputStream(file));
        }
        // With no main file, the _old copy is tried. A null result means neither file exists, and
        // initAll then uses defaults.
        file = new File(folder, fileName + "_old");
        if (file.exists()) {
            return ci.a(new FileInputStream(file));
        }
        return null;
    }
}
