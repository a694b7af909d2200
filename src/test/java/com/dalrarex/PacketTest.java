/*
 * Checks the packet framework. Ids are positions in the concatenated scan of the client2server and
 * then the server2client package. constructPacket and getPacketId agree with that numbering, and a
 * compound carrying 20000 bytes reaches the client intact. The NBT stream helpers of RCsPacket and
 * Tools read back exactly what they wrote. Out-of-range ids and negative lengths are refused with
 * set messages.
 */
package com.dalrarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import adventurer_core.reflactions.PackageClassGetter;

import com.dalrarex.client.PlayerStatusDataClient;
import com.dalrarex.network.RCsPacket;
import com.dalrarex.network.server2client.PlayerDataSynchronousS2C;
import com.dalrarex.util.Tools;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

import unnamed.by;
import unnamed.ea;

class PacketTest extends TestHost
{
    /**
     * Scanned in this order, C2S first; ids count across both lists, so swapping them would shift
     * every id.
     */
    static final String C2S = "com.dalrarex.network.client2server", S2C = "com.dalrarex.network.server2client";

    /**
     * The nested long, 1L << 40 = 1099511627776, lies beyond int range. The 20000 bytes come from
     * a seeded Random(1), so every run builds the same compound.
     */
    static by sample()
    {
        by nbt = new by();
        nbt.a("s", "text");
        nbt.a("i", -7);
        by inner = new by();
        inner.a("l", 1L << 40);
        nbt.a("c", inner);
        byte[] noise = new byte[20000];
        new Random(1).nextBytes(noise);
        nbt.a("b", noise);
        return nbt;
    }

    /** Ids follow the package scan on both sides; a packet with NBT goes from server to client intact. */
    @Test
    void packetFramework() throws Exception
    {
        // An id is a class's index in this combined list: if C2S held 3 classes, the first S2C
        // class would get id 3.
        List<Class<?>> scan = new ArrayList<Class<?>>(PackageClassGetter.getClasses(C2S));
        scan.addAll(PackageClassGetter.getClasses(S2C));
        for (int id = 0; id < scan.size(); id++)
        {
            // Classes that are not packets are skipped but still use up their index, so the ids of
            // the ones after them stay unchanged.
            if (!RCsPacket.class.isAssignableFrom(scan.get(id))) continue;
            RCsPacket received = RCsPacket.constructPacket(id);
            assertEquals(scan.get(id), received.getClass());
            assertEquals(id, received.getPacketId());
        }
        by nbt = sample();
        ea packet = (ea) new PlayerDataSynchronousS2C.SendNBT("t1_nbt", nbt).makePacket();
        // The packet's data starts with its id as an int, which must equal SendNBT's position in
        // the scan.
        assertEquals(scan.indexOf(PlayerDataSynchronousS2C.SendNBT.class), ByteStreams.newDataInput(packet.c).readInt());
        PacketDispatcher.sendPacketToPlayer(packet, (Player) host.player);
        ticks(1);
        assertEquals(nbt, PlayerStatusDataClient.getInstance().getCompound("t1_nbt"));
    }

    /** NBT through packet streams: compound, null marker, length-prefixed form; a negative length is refused. */
    @Test
    void nbtRoundTrips() throws Exception
    {
        by nbt = sample();
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        RCsPacket.writeNBTTagCompound(nbt, out);
        // A null written here must read back as null, not as an empty compound.
        RCsPacket.writeNBTTagCompound(null, out);
        Tools.writeNBT(out, nbt);
        // The trailing 7 proves that each reader before it consumed exactly the bytes its writer
        // produced.
        out.writeInt(7);
        ByteArrayDataInput in = ByteStreams.newDataInput(out.toByteArray());
        assertEquals(nbt, RCsPacket.readNBTTagCompound(in));
        assertNull(RCsPacket.readNBTTagCompound(in));
        assertEquals(nbt, Tools.readNBT(in));
        assertEquals(7, in.readInt());

        ByteArrayDataOutput bad = ByteStreams.newDataOutput();
        // The input holds only a length prefix of -5; readNBT must refuse it instead of trying to
        // read that many bytes.
        bad.writeInt(-5);
        IOException e = assertThrows(IOException.class, () -> Tools.readNBT(ByteStreams.newDataInput(bad.toByteArray())));
        assertEquals("Invalid NBT length: -5", e.getMessage());
    }

    /** An id no class holds is rejected by both look-ups. */
    @Test
    void unknownIdRejected() throws Exception
    {
        // The sum of both package sizes is one past the highest id, so no class holds it.
        int unknown = PackageClassGetter.getClasses(C2S).size() + PackageClassGetter.getClasses(S2C).size();
        assertEquals("Unknown Packet Id!", assertThrows(RCsPacket.ProtocolException.class, () -> RCsPacket.constructPacket(unknown)).getMessage());
        // packetFactory refuses a negative id with its own exception type and message.
        assertEquals("Invalid packet id: -1", assertThrows(RuntimeException.class, () -> RCsPacket.packetFactory(-1)).getMessage());
    }
}
