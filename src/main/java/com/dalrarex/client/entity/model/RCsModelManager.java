package com.dalrarex.client.entity.model;

import com.dalrarex.util.JsonHelper;
import com.dalrarex.util.blockbench.BBModel;

public class RCsModelManager {

    public static BBModel model = null;

    /**
     * Loads dalrarex:model/<name>.json as a BBModel from the class path, where the mod's resources
     * are on a server as on a client. Any exception during lookup or parsing returns null instead
     * of propagating.
     */
    private static BBModel loadModel(String name){
        try {
            JsonHelper json = new JsonHelper(RCsModelManager.class.getResourceAsStream(String.format("/assets/dalrarex/model/%s.json",name)));
            return new BBModel(json);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * GeneralRender's constructor reads model, so this must run before any GeneralRender is built.
     */
    public static void addModel() {
        //here add model
        model = loadModel("fufu");
    }
}
