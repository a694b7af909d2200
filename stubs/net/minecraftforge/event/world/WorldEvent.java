// Stand-in for Forge's WorldEvent with its Load and Save events.
package net.minecraftforge.event.world;

import net.minecraftforge.event.Event;

import unnamed.abw;

public class WorldEvent extends Event
{
    public final abw world;

    public WorldEvent(abw world)
    {
        this.world = world;
    }

    public static class Load extends WorldEvent
    {
        public Load(abw world)
        {
            super(world);
        }
    }

    public static class Save extends WorldEvent
    {
        public Save(abw world)
        {
            super(world);
        }
    }
}
