/*
 * Keeps two lookup tables of ww values, one keyed by name and one keyed by integer group id, plus
 * a fixed GADGETS ww created when the class is initialized. load(by) reads the "ItemGroup" list
 * from the root compound passed in by ItemLoader.loadNBT, and it fills only numTabs. Each ww built
 * here overrides d() to index yc.g with a captured number.
 */
package com.dalrarex.common.items;

import com.dalrarex.util.JsonHelper;
import com.google.gson.internal.StringMap;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.by;
import unnamed.cg;
import unnamed.cl;
import unnamed.ww;
import unnamed.yc;
import unnamed.zl;

public class TabsLoader {
    /**
     * Built with the label "ade_gadgets"; its d() indexes yc.g with zl.s.cv on each call.
     */
    public static final ww GADGETS = new ww("ade_gadgets") {
        @Override
        public yc d() {
            return yc.g[zl.s.cv];
        }
    };
    public static final StringMap<ww> tabs = new StringMap<>();
    public static final Map<Integer, ww> numTabs = new HashMap<>();

    public static void load(FMLPreInitializationEvent event) {
    }

    /**
     * Looks up tabs, which load(by) never fills.
     */
    public static ww getTab(String name) {
        return tabs.get(name);
    }

    /**
     * Returns null for any group id that load(by) did not read.
     */
    public static ww getTab(int id) {
        return numTabs.get(id);
    }

    public static void load(by nbt) {
        if (nbt.b("ItemGroup")) {
            cg ls = nbt.m("ItemGroup");
            for (int i = 0; i < ls.c(); i++) {
                cl tmp = ls.b(i);
                // List entries that are not a by are skipped without error.
                if (tmp instanceof by) {
                    by group = (by)tmp;
                    String tabName = group.i("ItemGroupName");
                    final int iconID = group.e("IconItemID");
                    final int groupID = group.e("ItemGroupID");
                    // A repeated ItemGroupID replaces the earlier entry, so the last one in the
                    // list wins. As an example, an entry with ItemGroupID 3 and IconItemID 256
                    // makes getTab(3) return a ww whose d() reads yc.g[256] at each call rather
                    // than at load time.
                    numTabs.put(groupID,
                                new ww(tabName) {
                                    @Override
                                    public yc d() {
                                        return yc.g[iconID];
                                    }
                                });
                }
            }
        }
    }

    private static void loadJson(FMLPreInitializationEvent event) {
        JsonHelper json = new JsonHelper(new File(
                event.getModConfigurationDirectory().getParentFile().getPath() + File.separator + "RCS" + File.separator + "index.json"));
        List<StringMap> tabDatas = (List<StringMap>)json.getList("tabs");
        for(StringMap data : tabDatas){
            JsonHelper tabData = new JsonHelper(data);
            String tabName = tabData.getString("name");
            final int iconID = tabData.getInt("icon");
            ww tab = new ww(tabName){
                @Override
                public yc d() {
                    return yc.g[iconID];
                }
            };
            tabs.put(tabName,tab);
        }
    }
}
