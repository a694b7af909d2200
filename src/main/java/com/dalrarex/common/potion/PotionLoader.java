/*
 * Creates the five effect instances and keeps them in static fields that the effect classes read,
 * so load must run before any onHurt call needs them.
 */
package com.dalrarex.common.potion;

public class PotionLoader
{

    public static PotionEasyHurt easyHurt;
    public static PotionForesight foresight;
    public static PotionDefend defend;
    public static PotionSprinter sprinter;
    public static PotionResentment resentment;

    public static void load()
    {
        easyHurt = new PotionEasyHurt();
        foresight = new PotionForesight();
        defend = new PotionDefend();
        sprinter = new PotionSprinter();
        resentment = new PotionResentment();
    }
}
