/*
 * Holds a model texture's pixel size, uuid, name and source string.
 */
package com.dalrarex.util.blockbench;

import org.bouncycastle.util.encoders.Base64;

public class BBModelTexture {

    public int sizeX;
    public int sizeY;
    public String uuid;
    public String source;
    public String name;

    public BBModelTexture(int sizeX, int sizeY,String uuid,String source,String name){
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.uuid = uuid;
        this.source = source;
        this.name = name;
    }

    public void handleTexture(){
        //data:image/png;base64,
        String base64Image = this.source.split(",")[1];
        Base64.decode(base64Image);
    }

}
