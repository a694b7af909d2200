package com.dalrarex.common;

/**
 * Settings read by the rest of the mod. Plain defaults; nothing loads them from a file.
 */
public class CommonConfig
{
    /**
     * The five mod potions take potionStartID to potionStartID + 4; 32 is the first id after the
     * vanilla potions.
     */
    public static int potionStartID = 32;

    /**
     * Next id for items defined in JSON files; each item takes one and advances it.
     */
    public static int itemStartID = 5000;

    /**
     * Hurt-resistance ticks a slide step grants, before the armour's enchantment bonus.
     */
    public static int slideStepTick = 20;

    /**
     * Ticks of dur_delay set by a slide step, an attack or a use, pausing the food resume.
     */
    public static int resumeStop = 60;

    /**
     * Ticks between two food resumes while the During ring is carried.
     */
    public static int resumeRate = 40;

    public static boolean enableSlideStep = true;

    /**
     * Whether CustomNPCs NPCs get max health scaled by the online player count.
     */
    public static boolean enable_npc_hpm = true;

    /**
     * Players beyond this count add nothing to the NPC health scale.
     */
    public static int npc_hpm_maxplayer = 10;

    /**
     * Extra max health fraction per online player after the first.
     */
    public static double npc_hpm_ratio = 0.5D;
}
