/*
 * Registers the title and modifydate commands with the server-starting event passed to load.
 */
package com.dalrarex.common.command;

import cpw.mods.fml.common.event.FMLServerStartingEvent;

public class CommandLoader {

    public static void load(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandTitle());
        event.registerServerCommand(new CommandModifyDate());
    }

}
