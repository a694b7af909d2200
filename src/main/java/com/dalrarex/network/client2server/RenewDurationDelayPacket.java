package com.dalrarex.network.client2server;

import com.dalrarex.common.CommonConfig;
import com.dalrarex.network.RCsPacket;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import unnamed.uf;

/**
 * Sent when the attack or use key is pressed: the server pauses the player's food resume for
 * CommonConfig.resumeStop ticks, as a slide step does.
 */
public class RenewDurationDelayPacket extends RCsPacket {

    public RenewDurationDelayPacket() {
    }

    @Override
    public void write(ByteArrayDataOutput out) throws IOException {

    }

    @Override
    public void read(ByteArrayDataInput in) throws IOException {

    }

    @Override
    public void execute(uf player, Side side) throws ProtocolException {
        if (side.isClient())
            return;
        player.dur_delay = CommonConfig.resumeStop;
    }
}
