/*
 * Registers itself on the Forge event bus when constructed and turns key events into server
 * packets. The slide-step key moves the player locally through g and then sends RequestSlideStep,
 * limited to once per 500 ms by the per-instance lastTime. The two ammo keys send prebuilt up or
 * down switch packets on press only. Either of two keys read from atv.w().u sends the
 * renew-duration packet.
 */
package com.dalrarex.client.event;

import com.dalrarex.client.key.KeyInputEvent;
import com.dalrarex.client.key.KeyTickHandler;
import com.dalrarex.common.CommonConfig;
import com.dalrarex.network.client2server.RenewDurationDelayPacket;
import com.dalrarex.network.client2server.RequestSlideStep;
import com.dalrarex.network.client2server.SwitchAmmoPacket;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;

import unnamed.ats;
import unnamed.atv;
import unnamed.bex;

@SideOnly(Side.CLIENT)
public class ClientEventLoader {
    public ClientEventLoader()
    {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @ForgeSubscribe
    public void onKeyInput(KeyInputEvent event) {
        atv mc = atv.w();
        // While mc.A is false every key is ignored.
        if(!mc.A)
            return;
        ats currentKey = event.key;
        // The checks run in order and the first match wins, so a key equal to several entries only
        // triggers the earliest.
        if(currentKey.equals(KeyTickHandler.keys[KeyTickHandler.SLIDE_STEP]))
            handleSlideStep(event);
        else if(currentKey.equals(KeyTickHandler.keys[KeyTickHandler.AMMO_UP]))
            handleAmmoSwitch(event,true);
        else if(currentKey.equals(KeyTickHandler.keys[KeyTickHandler.AMMO_DOWN]))
            handleAmmoSwitch(event,false);
        else if(currentKey.equals(atv.w().u.R)||currentKey.equals(atv.w().u.S))
            PacketDispatcher.sendPacketToServer(renewDurationPacket.makePacket());
    }

    /**
     * Built once; makePacket is called on each send.
     */
    private static final SwitchAmmoPacket switch_up = new SwitchAmmoPacket(true);
    private static final SwitchAmmoPacket switch_down = new SwitchAmmoPacket(false);

    private void handleAmmoSwitch(KeyInputEvent event,boolean isUp) {
        if(event.keyUp()){
            return;
        }
        if(isUp)
            PacketDispatcher.sendPacketToServer(switch_up.makePacket());
        else
            PacketDispatcher.sendPacketToServer(switch_down.makePacket());
    }

    /**
     * Starting at 0 lets the first press pass, since the current time is far above 500.
     */
    private long lastTime = 0;

    private static final RenewDurationDelayPacket renewDurationPacket = new RenewDurationDelayPacket();

    private void handleSlideStep(KeyInputEvent event) {
        if(!CommonConfig.enableSlideStep)
            return;
        atv mc = atv.w();
        bex thePlayer = mc.h;
        if (thePlayer.bI().a()==0)
            return;
        if(event.keyUp()){
            return;
        }
        long timeNow = System.currentTimeMillis();
        int delay = 500;
        // Pressing at 1000 then 1400 rejects the second (400<500); lastTime changes only on
        // success, so a press at 1500 passes.
        if(timeNow-lastTime>=delay){
            double velocity = 1.2;
            // With F false the speed drops to 1.2/2.5=0.48.
            if(!thePlayer.F)
                velocity/=2.5;

            double theta;
            // With both x and z at zero, the direction follows ap() converted from degrees. For
            // example, 90 gives theta=PI/2.
            if(thePlayer.z==0.0&&thePlayer.x==0.0)
                theta = thePlayer.ap()*Math.PI/180.0;
            else if(thePlayer.z==0.0)
                theta = (thePlayer.x>0.0?Math.PI*3/2:Math.PI/2);
            else if(thePlayer.x==0.0)
                theta = (thePlayer.z>0.0?0.0:Math.PI);
            else
                theta = (Math.PI/2-Math.atan2(thePlayer.z,(-thePlayer.x)));
            // The float casts round each component to float precision before it is stored as a
            // double.
            double x = (float)(-velocity*Math.sin(theta)), y = 0, z = (float)(velocity*Math.cos(theta));
            thePlayer.g(x,y,z);
            // Sent after the local move, so the player moves before the server hears of it.
            PacketDispatcher.sendPacketToServer(new RequestSlideStep().makePacket());
            lastTime = timeNow;
        }
    }
}
