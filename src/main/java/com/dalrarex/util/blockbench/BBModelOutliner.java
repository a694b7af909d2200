/*
 * Reads an outliner group from JSON, builds its children, then registers itself in
 * BBModel.outlinerMap by uuid. Child elements are looked up in BBModel.elementMap by uuid, so
 * elements must be loaded first. Nested outliners are built recursively through the constructor,
 * and each one registers itself.
 */
package com.dalrarex.util.blockbench;

import com.dalrarex.util.IReadJsonable;
import com.dalrarex.util.JsonHelper;

import java.util.LinkedList;
import java.util.List;

public class BBModelOutliner implements IReadJsonable {
    public String name;
    public double[] origin;
    public double[] rotation;
    public int color;
    public String uuid;
    public boolean export;
    public boolean mirror_uv;
    public boolean isOpen;
    public boolean locked;
    public boolean visibility;
    public List<BBModelElement> children_element;
    public List<BBModelOutliner> children_outliner;

    public BBModelOutliner(JsonHelper json){
        this.readJson(json);
        BBModel.outlinerMap.put(this.uuid,this);
    }


    @Override
    public void readJson(JsonHelper json) {
        this.name = json.getString("name");
        // A missing origin or rotation defaults to a zero vector, and missing optional flags
        // default to false. Export and color are read with no default.
        this.origin = json.hasKey("origin") ? json.getDoubleArray("origin") : new double[]{0,0,0};
        this.rotation = json.hasKey("rotation") ? json.getDoubleArray("rotation") : new double[]{0,0,0};
        this.color = json.getInt("color");
        this.uuid = json.getString("uuid");
        this.export = json.getBoolean("export");
        this.mirror_uv = json.hasKey("mirror_uv") ? json.getBoolean("mirror_uv") : false;
        this.isOpen = json.hasKey("isOpen") ? json.getBoolean("isOpen") : false;
        this.locked = json.hasKey("locked") ? json.getBoolean("locked") : false;
        this.visibility = json.hasKey("visibility") ? json.getBoolean("visibility") : false;

        List<String> children = json.getStringArray("children");
        this.children_element = new LinkedList<>();
        for(String childUuid : children){
            // TreeMap.get returns null for an unknown uuid, so a child that is not registered adds
            // a null entry to the list.
            this.children_element.add(BBModel.elementMap.get(childUuid));
        }

        List<JsonHelper> childOutliners = json.getJsonList("children");
        this.children_outliner = new LinkedList<>();
        for(JsonHelper childJson : childOutliners){
            // Each nested outliner registers itself in outlinerMap before this parent does,
            // because the parent registers only after readJson returns.
            this.children_outliner.add(new BBModelOutliner(childJson));
        }
    }
}
