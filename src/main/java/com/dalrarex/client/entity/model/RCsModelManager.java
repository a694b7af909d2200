package com.dalrarex.client.entity.model;

import com.dalrarex.util.JsonHelper;
import com.dalrarex.util.blockbench.BBModel;

import unnamed.atv;
import unnamed.bjo;
import unnamed.bjp;

public class RCsModelManager {

    public static BBModel model = null;

    /**
     * Loads dalrarex:model/<name>.json as a BBModel. Any exception during lookup or
     * parsing returns null instead of propagating.
     */
    private static BBModel modelSeeker(String name){
        bjo fufuModel = new bjo("dalrarex"+String.format(":model/%s.json",name));
        bjp iResourceManager = atv.w().K();
        try {
            JsonHelper j = new JsonHelper(iResourceManager.a(fufuModel).b());
            return new BBModel(j);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * GeneralRender's constructor reads model, so this must run before any GeneralRender is built.
     */
    public static void addModel() {
        //here add model
        model = modelSeeker("fufu");
    }
}
