/*
 * Reads an animation and its per-bone animators from JSON, then registers the animation in
 * BBModel.animationMap by uuid. Each animator splits its keyframes into position, rotation and
 * scale lists. Each list is sorted by time through KeyFrame.compareTo. KeyFrame multiplies the
 * time it reads by 20, so sorting and every later use see the scaled value.
 */
package com.dalrarex.util.blockbench;

import com.dalrarex.util.IReadJsonable;
import com.dalrarex.util.JsonHelper;
import com.google.gson.internal.StringMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class BBModelAnimation implements IReadJsonable {
    public String uuid;
    public String name;
    public String loop;
    public boolean override;
    public double length;
    public double snapping;
    public boolean selected;
    public StringMap<BBModelAnimator> animators;

    public BBModelAnimation(JsonHelper json){
        this.readJson(json);
        // Registration comes after readJson, so the key is the uuid read from the JSON.
        BBModel.animationMap.put(uuid,this);
    }


    @Override
    public void readJson(JsonHelper json) {
        this.uuid = json.getString("uuid");
        this.name = json.getString("name");
        this.loop = json.getString("loop");
        this.override = json.getBoolean("override");
        this.length = json.getDouble("length");
        this.snapping = json.getDouble("snapping");
        this.selected = json.getBoolean("selected");

        // The json parameter is reassigned to the animators object, whose keys are bone uuids. No
        // top-level field of the animation can be read after this line.
        json = json.getSubJson("animators");
        Set<String> keys = json.getKeySet();
        this.animators = new StringMap<>();
        for(String boneUuid : keys){
            BBModelAnimator animator = new BBModelAnimator(json.getSubJson(boneUuid));
            this.animators.put(boneUuid,animator);
        }
    }


    public static class BBModelAnimator implements IReadJsonable{
        public String name;
        public String type;
        public List<KeyFrame> positionChannel;
        public List<KeyFrame> rotationChannel;
        public List<KeyFrame> scaleChannel;

        public BBModelAnimator(JsonHelper json){
            this.readJson(json);
        }

        @Override
        public void readJson(JsonHelper json) {
            this.name = json.getString("name");
            this.type = json.getString("type");

            List<JsonHelper> keyFrames = json.getJsonList("keyframes");
            positionChannel = new ArrayList<>();
            rotationChannel = new ArrayList<>();
            scaleChannel = new ArrayList<>();

            // A keyframe whose channel matches none of the three names is dropped. Putting the
            // literal first in equals avoids a NullPointerException when channel is null.
            for(JsonHelper j : keyFrames){
                KeyFrame k = new KeyFrame(j);
                if("position".equals(k.channel)){
                    positionChannel.add(k);
                }
                if("rotation".equals(k.channel)){
                    rotationChannel.add(k);
                }
                if("scale".equals(k.channel)){
                    scaleChannel.add(k);
                }
            }

            // Collections.sort is stable, so keyframes with equal times keep their order from the
            // file.
            Collections.sort(positionChannel);
            Collections.sort(rotationChannel);
            Collections.sort(scaleChannel);
        }
    }


    public static class KeyFrame implements IReadJsonable,Comparable<KeyFrame>{
        public String channel;
        public double[] data_points;
        public String uuid;
        public double time;
        public int color;
        public String interpolation;//线性插值或贝塞尔插值 bezier linear

        public KeyFrame(JsonHelper json){
            this.readJson(json);
            // The scaling runs after readJson has set time, so a read time of 0.5 becomes 10.0.
            time *= 20;
        }


        @Override
        public void readJson(JsonHelper json) {
            this.channel = json.getString("channel");
            this.data_points = new double[3];

            // Only the first data_points entry supplies x, y and z. Any further entries are
            // ignored.
            JsonHelper data = json.getJsonList("data_points").get(0);
            this.data_points[0] = data.getDouble("x");
            this.data_points[1] = data.getDouble("y");
            this.data_points[2] = data.getDouble("z");

            this.uuid = json.getString("uuid");
            this.time = json.getDouble("time");
            this.color = json.getInt("color");
            this.interpolation = json.getString("interpolation");
        }


        @Override
        public int compareTo(KeyFrame o) {
            // Orders keyframes by ascending scaled time. Double.compare also gives a consistent
            // order when a value is NaN.
            return Double.compare(this.time,o.time);
        }
    }
}
