/*
 * Handles a slide step request that carries no payload. When player.bG.d is false, it charges food
 * depending on the speed and slowness effects, and food never drops below zero. It then sets
 * player.af from CommonConfig.slideStepTick plus an aaw.a term and plays the slide_step sound at a
 * random volume and pitch. Last, it sets dur_delay from CommonConfig.resumeStop. Execute does no
 * side check.
 */
package com.dalrarex.network.client2server;

import com.dalrarex.common.CommonConfig;
import com.dalrarex.network.RCsPacket;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import unnamed.aau;
import unnamed.aaw;
import unnamed.ni;
import unnamed.uf;
import unnamed.ux;

/**
 * Request a step while sliding.
 */
public class RequestSlideStep extends RCsPacket {
    @Override
    public void write(ByteArrayDataOutput out) throws IOException {

    }

    @Override
    public void read(ByteArrayDataInput in) throws IOException {

    }

    @Override
    public void execute(uf player, Side side) throws ProtocolException {
        // Food is charged only when player.bG.d is false; the timers and sound below apply either
        // way.
        if (!player.bG.d) {
            boolean isSpeed = player.a(ni.c);
            boolean isSlow = player.a(ni.d);
            // Food cost: 3 with only speed, 8 with only slowness, otherwise 4
            int consume = 4;
            if (isSpeed && !isSlow)
                consume = 3;
            else if (!isSpeed && isSlow)
                consume = 8;

            ux foodStats = player.bI();
            // Clamped at zero: with 2 food and a cost of 4 the new value is 0, not -2.
            foodStats.a(Math.max(0, foodStats.a() - consume));
        }

        player.af = CommonConfig.slideStepTick +
                aaw.a(
                        aau.f.z, player.n(4));

        // Volume falls in [0.5, 0.9), while pitch is the reciprocal of a separate draw in that
        // range, giving about 1.11 up to 2.0.
        float volume = (player.q.s.nextFloat() * 0.4F + 0.5F);
        float pitch = 1.0F / (player.q.s.nextFloat() * 0.4F + 0.5F);
        player.q.a(player,
                "dalrarex:slide_step",
                volume, pitch);

        // Set after the sound so every accepted step ends with dur_delay reset to the configured
        // value.
        player.dur_delay = CommonConfig.resumeStop;
    }

}
