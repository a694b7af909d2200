/*
 * Keeps every named backpack inventory together with its owner in one map, saved to
 * inventory_value.dat through the IGlobalData load and save cycle. allocateBackpackInventory adds
 * a name once, and getBackpackInventory hands the stored inventory only to the recorded owner. The
 * NBT methods rebuild or write the whole map as a list under backpackInventory.
 */
package com.dalrarex.common.data.globaldata;

import com.dalrarex.common.gui_handler.BackpackInventory;

import java.util.HashMap;
import java.util.Map;

import unnamed.bkb;
import unnamed.by;
import unnamed.cg;
import unnamed.uf;

public class BackpackInventoryData extends IGlobalData{

    /**
     * This stays null until setDefaultValue or readNBTTagCompound runs, and initialized() checks
     * exactly that.
     */
    public Map<String, BackpackInventoryEntry> backpackInventoryMap;

    private static final String BACKPACK_INVENTORY_LIST_NAME = "backpackInventory";

    @Override
    public String saveFile() {
        return "inventory_value.dat";
    }

    @Override
    boolean initialized() {
        return backpackInventoryMap != null;
    }

    @Override
    void setDefaultValue() {
        backpackInventoryMap = new HashMap<>();
    }

    @Override
    void readNBTTagCompound(by nbt) {
        cg list = nbt.m(BACKPACK_INVENTORY_LIST_NAME);
        // A fresh map is built even when the list is empty, so initialized() turns true and
        // initAll leaves its loop.
        backpackInventoryMap = new HashMap<>();
        for (int i = 0; i < list.c(); i++) {
            by entryTag = ((by) list.b(i));
            String name = entryTag.i("name");
            by inventoryTag = entryTag.l("data");
            String ownerName = entryTag.i("owner_name");
            backpackInventoryMap.put(name, new BackpackInventoryEntry(ownerName, new BackpackInventory(inventoryTag)));
        }
    }

    @Override
    void writeNBTTagCompound(by nbt) {
        cg list = new cg();
        // Each entry gets its own by holding the name, the owner_name and the inventory written
        // under data. These are the same keys readNBTTagCompound reads back.
        for (String name : backpackInventoryMap.keySet()) {
            by entryTag = new by();
            by inventoryTag = new by();
            BackpackInventoryEntry entry = backpackInventoryMap.get(name);
            entry.inventory.writeToNBT(inventoryTag);
            entryTag.a("name", name);
            entryTag.a("owner_name", entry.ownerName);
            entryTag.a("data", inventoryTag);
            list.a(entryTag);
        }
        nbt.a(BACKPACK_INVENTORY_LIST_NAME, list);
    }

    /**
     * 分配一个背包名称
     * @param name 背包物品名称
     * @param player 请求分配的玩家
     */
    public void allocateBackpackInventory(String name, uf player){
        // A name that is already present keeps its first owner and inventory, and modified is set
        // only when an entry is actually added.
        if (!backpackInventoryMap.containsKey(name)){
            backpackInventoryMap.put(name, new BackpackInventoryEntry(player.bu, new BackpackInventory()));
            modified = true;
        }
    }

    /**
     * 获取背包中的数据
     * @param name 背包的名称
     * @param player 想要获得背包的玩家
     * @return 玩家想要的背包的数据
     */
    public BackpackInventory getBackpackInventory(String name, uf player){
        String username = player.bu;
        BackpackInventoryEntry entry = backpackInventoryMap.get(name);
        // Access depends on an exact, case-sensitive match between player.bu and the stored owner
        // name. Anyone else gets a warning carrying the owner's name and a null result.
        if (username.equals(entry.ownerName)){
            // The caller gets the stored inventory object itself, so the data is marked modified
            // so that any changes made through it are written by the next saveAll.
            modified = true;
            return entry.inventory;
        }
        player.a(String.format(bkb.a("adv.warn.backpack"), entry.ownerName));
        return null;
    }

    public String getBackpackOwnerName(String name) {
        return backpackInventoryMap.get(name).ownerName;
    }


    public static class BackpackInventoryEntry{
        public String ownerName;
        public BackpackInventory inventory;
        public BackpackInventoryEntry(String ownerName, BackpackInventory inventory) {
            this.ownerName = ownerName;
            this.inventory = inventory;
        }
    }
}
