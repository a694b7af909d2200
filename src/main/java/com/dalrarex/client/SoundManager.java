/*
 * Registers the mod's sound files with the game's sound manager when the sound-load event fires.
 * Names come from two places: the static set filled by addSound, and each static final String
 * field of this class marked with SoundName, found by reflection. Both sources get ".ogg" appended
 * before being passed to the manager. An instance must be constructed before the event, because
 * construction is what subscribes it to the Forge event bus.
 */
package com.dalrarex.client;

import com.dalrarex.AdventurerEngine;
import com.dalrarex.util.DebugGadgets;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.client.event.sound.SoundLoadEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;

import unnamed.bln;

public class SoundManager
{
    // Marks constants that are registered as sounds via reflection
    @Retention(RetentionPolicy.RUNTIME)
    @interface SoundName{}
    
    /**
     * Each constant has the form "modid:name", and onLoadSound appends ".ogg". For example, DEFEND
     * becomes "dalrarex:defend.ogg". RUNTIME retention lets the reflection check see the
     * annotation.
     */
    @SoundName public static final String RISING_CUT_BOMB = AdventurerEngine.MODID+":"+"risingCut_bomb";
    @SoundName public static final String RISING_CUT_FALL = AdventurerEngine.MODID+":"+"risingCut_fall";
    @SoundName public static final String ENDING_BLOW = AdventurerEngine.MODID+":"+"dizzy_bomb";
    @SoundName public static final String DEFEND = AdventurerEngine.MODID+":"+"defend";
    @SoundName public static final String DEFEND_STRONG = AdventurerEngine.MODID+":"+"defend_strong";
    @SoundName public static final String DEFEND_JUST = AdventurerEngine.MODID+":"+"defend_just";
    @SoundName public static final String SLIDE_STEP_SOUND = AdventurerEngine.MODID+":"+"slide_step";
    @SoundName public static final String SWITCH_AMMO = AdventurerEngine.MODID+":"+"switch_ammo";
    /**
     * A HashSet, so adding the same name twice keeps one entry.
     */
    private static Set<String> sounds = new HashSet<>();

    public SoundManager()
    {
        // The instance is registered, not the class, so each new instance receives the event and
        // registers all sounds again.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @ForgeSubscribe
    public void onLoadSound(SoundLoadEvent event)
    {
        bln manager = event.manager;

        for (String soundName : sounds)
        {
            manager.a(String.format("%s.ogg", soundName));
        }

        // getClass gives the runtime class, so a subclass instance would scan only its own
        // declared fields and not these constants.
        Field[] fields = this.getClass().getDeclaredFields();
        for (Field field : fields)
        {
            // All four checks must pass; the private, non-final sounds set is skipped, as is any
            // static final String without the annotation.
            if (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())
                    && field.getType().equals(String.class)
                    && field.isAnnotationPresent(SoundName.class))
            {
                try
                {
                    // get(null) works because the field is static, and the constants are public,
                    // so no setAccessible call is needed.
                    manager.a(String.format("%s.ogg", field.get(null)));
                }
                catch (IllegalAccessException e)
                {
                    // A failed read is logged and the loop goes on to the next field.
                    DebugGadgets.debugInfo(e.getMessage());
                }
            }
        }
    }
    
    public static void addSound(String soundName)
    {
        // The prefix matches the annotated constants, so callers pass the bare name. For example,
        // "defend" is stored as "dalrarex:defend".
        sounds.add(AdventurerEngine.MODID+":"+soundName);
    }
}
