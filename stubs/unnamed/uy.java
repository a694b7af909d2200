// Stand-in for Minecraft 1.6.4's Container (obfuscated name uy): slots, merging, shift-click, changes sent to the client copy.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class uy
{
    public final List<we> c = new ArrayList<we>();
    /** The client's copy of this container while a GUI shows it. */
    public uy pair;

    protected we a(we slot)
    {
        slot.g = c.size();
        c.add(slot);
        return slot;
    }

    public abstract boolean a(uf player);

    public ye b(uf player, int index)
    {
        return null;
    }

    public void b(uf player) {}

    /** Sends the slot contents to the client's copy. */
    public void b()
    {
        if (pair == null) return;
        for (int i = 0; i < c.size() && i < pair.c.size(); i++)
        {
            ye stack = c.get(i).d();
            pair.c.get(i).c(stack == null ? null : stack.m());
        }
    }

    /** A click on a slot; mode 1 is a shift-click, which moves the stack across when the slot lets the player take it. */
    public ye a(int index, int button, int mode, uf player)
    {
        return mode == 1 && c.get(index).a(player) ? b(player, index) : null;
    }

    /** Moves a stack into slots [start, end): first onto equal stacks, then into an empty slot. */
    protected boolean a(ye stack, int start, int end, boolean reverse)
    {
        boolean moved = false;
        for (int n = 0; n < end - start && stack.b > 0 && stack.b().cw > 1; n++)
        {
            we slot = c.get(reverse ? end - 1 - n : start + n);
            ye there = slot.d();
            if (there == null || !there.sameItem(stack)) continue;
            int move = Math.min(stack.b().cw - there.b, stack.b);
            if (move <= 0) continue;
            there.b += move;
            stack.b -= move;
            slot.f();
            moved = true;
        }
        for (int n = 0; n < end - start && stack.b > 0; n++)
        {
            we slot = c.get(reverse ? end - 1 - n : start + n);
            if (slot.d() != null || !slot.a(stack)) continue;
            slot.c(stack.m());
            stack.b = 0;
            return true;
        }
        return moved;
    }
}
