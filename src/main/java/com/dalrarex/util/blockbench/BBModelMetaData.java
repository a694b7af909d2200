/*
 * Reads model metadata (format version, model format and the box_uv flag) from JSON. readNBT and
 * writeNBT copy the same three fields to and from a keyed object using the same three keys.
 */
package com.dalrarex.util.blockbench;

import com.dalrarex.util.INBTable;
import com.dalrarex.util.JsonHelper;

import unnamed.by;

public class BBModelMetaData implements INBTable {
    public String format_version;
    public String model_format;
    public boolean box_uv;

    public BBModelMetaData(JsonHelper json){
        this.readJson(json);
    }


    public void readJson(JsonHelper json) {
        this.format_version= json.getString("format_version");
        this.model_format = json.getString("model_format");
        this.box_uv = json.getBoolean("box_uv");
    }

    @Override
    public void readNBT(by nbt) {
        this.format_version = nbt.i("format_version");
        this.model_format = nbt.i("model_format");
        this.box_uv = nbt.n("box_uv");
    }

    @Override
    public by writeNBT() {
        by nbt = new by();
        nbt.a("format_version", this.format_version);
        nbt.a("model_format", this.model_format);
        nbt.a("box_uv", this.box_uv);
        return nbt;
    }

}
