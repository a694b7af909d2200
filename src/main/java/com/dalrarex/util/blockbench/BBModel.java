/*
 * Parses a model JSON into a BBModel in a fixed order: metadata, a single texture, elements,
 * outliners, then optional animations. The element, outliner and animation constructors register
 * themselves in static maps keyed by uuid. Every BBModel shares these maps, so they keep entries
 * from earlier parses. Outliners find their child elements through the element map, which is why
 * elements must be read before outliners.
 */
package com.dalrarex.util.blockbench;

import com.dalrarex.util.IReadJsonable;
import com.dalrarex.util.JsonHelper;
import com.google.gson.internal.StringMap;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BBModel implements IReadJsonable {
    /**
     * Shared registries keyed by uuid. A repeated uuid overwrites the earlier entry, and TreeMap
     * keeps the keys in sorted order.
     */
    public static Map<String,BBModelElement> elementMap = new TreeMap<>();
    public static Map<String,BBModelOutliner> outlinerMap = new TreeMap<>();
    public static Map<String,BBModelAnimation> animationMap = new TreeMap<>();

    public BBModelMetaData meta;
    public String name;
    public String model_identifier;
    public double[] visible_box;
    public BBModelTexture texture;

    public BBModelElement[] elements;

    public BBModelOutliner[] outliners;

    public StringMap<BBModelAnimation> animations;

    public BBModel(JsonHelper json){
        this.readJson(json);
    }


    @Override
    public void readJson(JsonHelper json) {
        this.meta = new BBModelMetaData(json.getSubJson("meta"));
        this.name = json.getString("name");
        this.model_identifier = json.getString("model_identifier");
        this.visible_box = json.getDoubleArray("visible_box");

        //======Texture======
        JsonHelper resolution = json.getSubJson("resolution");
        int width = resolution.getInt("width");
        int height = resolution.getInt("height");

        // Only the first texture entry is used. An empty textures list makes get(0) throw
        // IndexOutOfBoundsException.
        JsonHelper textures = json.getJsonList("textures").get(0);
        String uuid = textures.getString("uuid");
        String source = textures.getString("source");
        String textureName = textures.getString("name");
        this.texture = new BBModelTexture(width,height,uuid,source,textureName);

        //======Elements======
        List<JsonHelper> jsonList = json.getJsonList("elements");
        this.elements = new BBModelElement[jsonList.size()];

        for(int i = 0; i < jsonList.size(); i++)
            this.elements[i] = new BBModelElement(jsonList.get(i));

        //======OUTLINERS======
        jsonList = json.getJsonList("outliner");
        this.outliners = new BBModelOutliner[jsonList.size()];
        for(int i = 0; i < jsonList.size(); i++)
            this.outliners[i] = new BBModelOutliner(jsonList.get(i));

        //======ANIMATION======
        if(!json.hasKey("animations"))
            return ;

        // This line runs only when the key exists. Without the key the method returns early and
        // animations stays null.
        jsonList = json.getJsonList("animations");
        this.animations = new StringMap<>();
        for(JsonHelper l : jsonList) {
            BBModelAnimation animation = new BBModelAnimation(l);
            // Animations are keyed by name here, so a repeated name replaces the earlier animation
            // in this map. animationMap still keeps both of them under their uuids.
            this.animations.put(animation.name, animation);
        }
    }
}
