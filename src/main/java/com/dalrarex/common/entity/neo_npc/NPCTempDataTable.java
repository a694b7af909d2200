/*
 * Holds integer variables by string key in a map created on first use; a key never set reads as 0.
 */
package com.dalrarex.common.entity.neo_npc;

import com.google.gson.internal.StringMap;

import java.util.Map;

public class NPCTempDataTable {
    private Map<String,Integer> customVar;
    private EntityRCsNPCBase host;

    private void initCustomVar(){
        customVar=new StringMap<>();
    }
    public void setCustomVar(String key,int value){
        if (customVar==null) {
            initCustomVar();
        }
        customVar.put(key,value);
    }
    /**
     * A read before any write creates the empty map and returns 0 without a lookup.
     */
    public int getCustomVar(String key){
        if (customVar==null){
            initCustomVar();
            return 0;
        }
        Integer value=customVar.get(key);
        return value==null?0:value;
    }
}
