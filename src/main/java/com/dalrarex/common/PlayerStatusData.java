package com.dalrarex.common;

import java.util.HashMap;
import java.util.Map;

import unnamed.by;
import unnamed.jv;

/**
 * Server-side key/value store of one player, filled by the PlayerDataSynchronousC2S packets.
 * Objects are kept by player name, so a player keeps the same data while the server runs.
 */
public class PlayerStatusData {
    private static final Map<String, PlayerStatusData> DATA = new HashMap<String, PlayerStatusData>();

    private final by data = new by();

    private PlayerStatusData() {
    }

    /**
     * Creates the player's object on first use.
     */
    public static synchronized PlayerStatusData getPlayerData(jv player) {
        PlayerStatusData playerData = DATA.get(player.bu);
        if (playerData == null) {
            playerData = new PlayerStatusData();
            DATA.put(player.bu, playerData);
        }
        return playerData;
    }

    public by getData() {
        return data;
    }
}
