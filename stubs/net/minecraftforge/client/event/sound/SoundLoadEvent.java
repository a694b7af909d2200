// Stand-in for Forge's SoundLoadEvent: the client's sound manager has started and takes sounds.
package net.minecraftforge.client.event.sound;

import net.minecraftforge.event.Event;

import unnamed.bln;

public class SoundLoadEvent extends Event
{
    public final bln manager;

    public SoundLoadEvent(bln manager)
    {
        this.manager = manager;
    }
}
