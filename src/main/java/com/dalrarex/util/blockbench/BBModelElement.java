/*
 * Holds one element read from model JSON and copies it to and from a keyed object through readNBT
 * and writeNBT. The JSON constructor reads the fields, then registers the element in
 * BBModel.elementMap under its uuid. Outliners later use that map to find their children. Faces
 * sit in an array indexed by FACES_ENUM. readJson, readNBT and writeNBT all depend on that same
 * order and on the same face key names.
 */
package com.dalrarex.util.blockbench;

import com.dalrarex.util.INBTable;
import com.dalrarex.util.IReadJsonable;
import com.dalrarex.util.JsonHelper;
import com.dalrarex.util.Tools;

import unnamed.by;
import unnamed.cl;

/**
 * 每一个element是一个长方体，还可以进行旋转
 */
public class BBModelElement implements INBTable,IReadJsonable {
    public String name;
    public boolean box_uv;
    public boolean rescale;
    public boolean locked;
    public boolean allow_mirror_modeling;
    public String render_order;
    public double[] from;
    public double[] to;
    public double[] rotation;
    public double[] origin;
    public int autouv;
    public int color;
    public int[] uv_offset;
    public String type;
    public String uuid;
    public FaceUV[] faces;

    /**
     * Sets both the index of each face in the faces array (0 is north, 5 is down) and the key that
     * face is stored under.
     */
    public static final String[] FACES_ENUM = new String[]{"north","east","south","west","up","down"};


    public BBModelElement(JsonHelper json){
        this.readJson(json);
        // Registration comes after readJson, so the key is the uuid read from the JSON. A later
        // element with the same uuid replaces this one in the map.
        BBModel.elementMap.put(this.uuid,this);
    }


    /**
     * Reads back the keys that writeNBT stores. Each face is read under its FACES_ENUM name inside
     * the nested faces object.
     */
    @Override
    public void readNBT(by nbt) {
        this.name = nbt.i("name");
        this.box_uv = nbt.n("box_uv");
        this.rescale = nbt.n("rescale");
        this.locked = nbt.n("locked");
        this.allow_mirror_modeling = nbt.n("allow_mirror_modeling");
        this.render_order = nbt.i("render_order");
        this.from = Tools.readDoubleArrayFromNBT(nbt,"from");
        this.to = Tools.readDoubleArrayFromNBT(nbt,"to");
        this.rotation = Tools.readDoubleArrayFromNBT(nbt,"rotation");
        this.origin = Tools.readDoubleArrayFromNBT(nbt,"origin");
        this.autouv = nbt.e("autouv");
        this.color = nbt.e("color");
        this.uv_offset = nbt.k("uv_offset");
        this.type = nbt.i("type");
        this.uuid = nbt.i("uuid");

        by facesNbt = nbt.l("faces");
        // Faces are rebuilt in FACES_ENUM order, so each index means the same face as it does
        // after readJson.
        this.faces = new FaceUV[FACES_ENUM.length];
        for(int i = 0 ; i < FACES_ENUM.length; i++){
            this.faces[i] = new FaceUV(facesNbt.l(FACES_ENUM[i]));
        }
    }

    /**
     * Writes the keys that readNBT reads. The output of each face's own writeNBT is nested under
     * the face's name inside a separate faces object.
     */
    @Override
    public by writeNBT() {
        by nbt = new by();
        nbt.a("name", this.name);
        nbt.a("box_uv", this.box_uv);
        nbt.a("rescale", this.rescale);
        nbt.a("locked", this.locked);
        nbt.a("allow_mirror_modeling", this.allow_mirror_modeling);
        nbt.a("render_order", this.render_order);
        Tools.writeDoubleArray2NBT(nbt,this.from,"from");
        Tools.writeDoubleArray2NBT(nbt,this.to,"to");
        nbt.a("autouv", this.autouv);
        nbt.a("color", this.color);
        Tools.writeDoubleArray2NBT(nbt,this.origin,"origin");
        Tools.writeDoubleArray2NBT(nbt,this.rotation,"rotation");
        nbt.a("uv_offset", this.uv_offset);
        nbt.a("type", this.type);
        nbt.a("uuid", this.uuid);

        by facesNbt = new by();
        for(int i = 0 ; i < FACES_ENUM.length; i++){
            facesNbt.a(FACES_ENUM[i],(cl) this.faces[i].writeNBT());
        }
        nbt.a("faces", (cl) facesNbt);
        return nbt;
    }

    @Override
    public void readJson(JsonHelper json) {
        this.name = json.getString("name");
        // Each optional boolean key that is absent defaults to false instead of being read.
        this.box_uv = json.hasKey("box_uv") ? json.getBoolean("box_uv") : false;
        this.rescale = json.hasKey("rescale") ? json.getBoolean("rescale") : false;
        this.locked = json.hasKey("locked") ? json.getBoolean("locked") : false;
        this.allow_mirror_modeling = json.hasKey("allow_mirror_modeling") ? json.getBoolean("allow_mirror_modeling") : false;

        //存在 3 个值，即 default parent_first child_first
        this.render_order = json.getString("render_order");
        this.from = json.getDoubleArray("from");
        this.to = json.getDoubleArray("to");

        this.autouv = json.getInt("autouv");

        this.color = json.getInt("color");//the color index in color palette
        this.origin = json.getDoubleArray("origin");
        // A missing rotation defaults to zero on all three axes. Origin has no default and is
        // always read directly.
        this.rotation = json.hasKey("rotation")? json.getDoubleArray("rotation") : new double[]{0,0,0};

        //uv offset
        this.uv_offset = json.hasKey("uv_offset") ? json.getIntArray("uv_offset") : new int[]{0,0};

        this.type = json.getString("type");
        this.uuid = json.getString("uuid");


        // json now points at the faces object, so only face entries are read from this point on.
        json = json.getSubJson("faces");
        this.faces = new FaceUV[FACES_ENUM.length];
        for(int i = 0; i < FACES_ENUM.length; i++){
            this.faces[i] = new FaceUV(json.getSubJson(FACES_ENUM[i]));
        }
    }



    /**
     * One face's uv integers and texture index. Both JSON and NBT store the index under the key
     * "texture", while the field is named textureId.
     */
    public static class FaceUV implements INBTable,IReadJsonable{
        public int[] uv;
        public int textureId;

        public FaceUV(JsonHelper json){this.readJson(json);}

        public FaceUV(by nbt){this.readNBT(nbt);}

        @Override
        public void readNBT(by nbt) {
            this.uv = nbt.k("uv");
            this.textureId = nbt.e("texture");
        }

        @Override
        public by writeNBT() {
            by nbt = new by();
            nbt.a("uv",this.uv);
            nbt.a("texture",this.textureId);
            return nbt;
        }

        @Override
        public void readJson(JsonHelper json) {
            this.uv = json.getIntArray("uv");
            this.textureId = json.getInt("texture");
        }
    }

}
