/*
 * Defines an item whose name, icon, optional model, optional description and optional default NBT
 * come either from a JSON definition or from an NBT compound whose keys start with "item_". The
 * tooltip method splits the translated description into one line per segment. The per-tick method
 * hands a copy of the default NBT to the stack while item.p() is false. The client side registers
 * the icon with a "dalrarex:" prefix and returns that same icon for every stack, and the model
 * name is exposed through Full3DItem.
 */
package com.dalrarex.common.items.blank;

import com.dalrarex.common.items.TabsLoader;
import com.dalrarex.util.JsonHelper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Collections;
import java.util.List;

import unnamed.abw;
import unnamed.bkb;
import unnamed.by;
import unnamed.ms;
import unnamed.mt;
import unnamed.nn;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

public class BasicItem extends yc implements Full3DItem {
    public final String icon;
    public final String model;
    public final String description;
    public final by default_nbt;
    public final String internal_name;

    /**
     * The JSON path needs "name" and "icon"; model, description and default_nbt become null when
     * their keys are absent.
     */
    public BasicItem(int id, JsonHelper json, String tab) {
        super(id);
        a(TabsLoader.getTab(tab));
        // internal_name is assigned inside the call, so the stored name and the value passed to b
        // are the same string.
        b(internal_name = json.getString("name"));
        icon = json.getString("icon");
        model = json.hasKey("model") ? json.getString("model") : null;
        description = json.hasKey("description") ? json.getString("description") : null;
        default_nbt = json.hasKey("default_nbt") ? json.getSubJson("default_nbt").toNBT() : null;
    }

    /**
     * Unlike the JSON path, a missing description becomes "" rather than null, and cw is set from
     * "item_maxstack"; the tooltip treats "" and null alike.
     */
    public BasicItem(by nbt) {
        super(nbt.e("item_ID"));
        a(TabsLoader.getTab(nbt.e("item_group")));
        b(internal_name = nbt.i("item_internalName"));
        icon = nbt.i("item_icon");
        cw = nbt.e("item_maxstack");
        description = nbt.b("item_description") ? nbt.i("item_description") : "";
        model = nbt.b("item_model") ? nbt.i("item_model") : null;
        default_nbt = nbt.b("item_default_nbt") ? nbt.l("item_default_nbt") : null;
    }

    @Override
    public void a(ye itemStack, uf player, List list, boolean advanced) {
        if(description != null && !description.isEmpty()) {
            @SuppressWarnings("RegExpRedundantEscape")
            String[] desc = bkb.a(description).split("\\\\n");
            Collections.addAll(list, desc);
        }
    }

    @Override
    public void a(ye item, abw world, nn entity, int slot, boolean selected) {
        // A copy of default_nbt is passed to item.d only while item.p() is false; a null default_nbt
        // skips this.
        if(default_nbt != null && !item.p())
            item.d(default_nbt.b());
    }

    @Override
    public String getModelName() {return model;}

    @Override
    public boolean hasModel() {return model != null;}

    @SuppressWarnings("deprecation")
    @SideOnly(Side.CLIENT)
    public void a(mt register) {
        // The icon is looked up under the "dalrarex:" prefix, so icon "blade" becomes
        // "dalrarex:blade".
        cz = register.a("dalrarex:" + icon);
    }

    @SideOnly(Side.CLIENT)
    public ms h(ye item) {
        return cz;
    }
}
