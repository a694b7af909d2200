package com.dalrarex.network;

import adventurer_core.reflactions.PackageClassGetter;

import com.dalrarex.AdventurerEngine;
import com.dalrarex.util.DebugGadgets;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.util.List;

import unnamed.by;
import unnamed.ci;
import unnamed.ey;
import unnamed.uf;

public abstract class RCsPacket
{

    /**
     * Ids follow the order in which classes are found. Both sides must register the same package
     * paths in the same order, or the ids will not match.
     */
    private static BiMap<Integer, Class<? extends RCsPacket>> idMap;
    private static ImmutableBiMap.Builder<Integer, Class<? extends RCsPacket>> builder = ImmutableBiMap.builder();
    private static int nextId = 0;

    public static void addPackagePath(String path)
    {
        try
        {
            List<Class<?>> classes = PackageClassGetter.getClasses(path);
            for (Class<?> clazz : classes)
            {
                // Every class found under path gets the next id. The cast is unchecked, so a class
                // that is not an RCsPacket fails only when it is used.
                builder.put(nextId++, (Class<? extends RCsPacket>) clazz);
            }
            // The map is rebuilt after each path and keeps all earlier entries. If building
            // throws, for example when a class is put twice, the error is only logged and idMap
            // keeps its previous value.
            idMap = builder.build();
        } catch (Exception e)
        {
            DebugGadgets.debugInfo(e.getMessage());
        }
    }

    /**
     * An unknown id raises ProtocolException. The class needs an accessible no-argument
     * constructor for newInstance.
     */
    public static RCsPacket constructPacket(int packetId) throws RCsPacket.ProtocolException, InstantiationException, IllegalAccessException
    {
        Class<? extends RCsPacket> clazz = idMap.get(packetId);
        if (clazz == null) throw new ProtocolException("Unknown Packet Id!");
        return clazz.newInstance();
    }

    public static class ProtocolException extends Exception
    {

        private static final long serialVersionUID = -7850212538983273200L;

        public ProtocolException()
        {
        }

        public ProtocolException(String message, Throwable cause)
        {
            super(message, cause);
        }

        public ProtocolException(String message)
        {
            super(message);
        }

        public ProtocolException(Throwable cause)
        {
            super(cause);
        }

    }

    /**
     * Get the ID of our packet instance.
     *
     * @return packet ID
     * @throws RuntimeException if this packet class has no mapping
     */
    public final int getPacketId()
    {
        if (idMap.inverse().containsKey(getClass()))
            return idMap.inverse().get(getClass());
        else
            throw new RuntimeException("Packet "+getClass().getSimpleName()+" is missing a mapping!");
    }

    /**
     * Create a new Packet250CustomPayload to send to clients/server
     *
     * @return new packet to send
     */
    public final ey makePacket()
    {
        return this.makePacket(AdventurerEngine.CHANNEL);
    }

    /**
     * Create a new Packet250CustomPayload to send to clients/server
     *
     * @param channel the packet payload channel name
     * @return new packet to send
     */
    public final ey makePacket(String channel)
    {
        // The payload goes into its own buffer first so the id can be placed in front of it. A
        // failed write is only printed, and the packet still goes out with whatever bytes were
        // written.
        ByteArrayDataOutput dataOut = ByteStreams.newDataOutput();
        try
        {
            this.write(dataOut);
        } catch (IOException e)
        {
            System.err.println("Error writing packet: " + e);
        }
        byte[] data = dataOut.toByteArray();

        ByteArrayDataOutput packetOut = ByteStreams.newDataOutput();
        // Wire layout is a 4-byte int id followed by the payload. A 10-byte payload gives a
        // 14-byte body.
        packetOut.writeInt(getPacketId());
        packetOut.write(data);

        return PacketDispatcher.getPacket(channel, packetOut.toByteArray());
    }

    /**
     * Write the packet data to the given stream.
     *
     * @param out stream to write to
     * @throws IOException if there's an issue with streams
     */
    public abstract void write(ByteArrayDataOutput out) throws IOException;

    /**
     * Read the packet data from the given stream
     *
     * @param in stream to read from
     * @throws IOException if there's an issue with streams
     */
    public abstract void read(ByteArrayDataInput in) throws IOException;

    /**
     * Execute whatever this packet is supposed to do.
     *
     * @param player reference to the player who sent/should receive the packet
     * @param side the side this packet should be run on
     * @throws ProtocolException if there's an issue with protocol
     */
    public abstract void execute(uf player, Side side) throws RCsPacket.ProtocolException;

    /**
     * Alias of read & execute methods together. Only purpose this method serves
     * is to reduce duplicate code in the main packet handler.
     *
     * @param in stream to read from
     * @param player player who sent packet or should receive it
     * @param side which side is executing this packet
     * @throws IOException things went wrong reading a packet
     * @throws ProtocolException things went wrong with protocol
     */
    public void process(ByteArrayDataInput in, uf player, Side side) throws IOException, RCsPacket.ProtocolException
    {
        // read must consume exactly what write produced, in the same order, before execute runs.
        this.read(in);
        this.execute(player, side);
    }

    //NBT Tag Compound
    public static void writeNBTTagCompound(by compound, ByteArrayDataOutput out) throws IOException
    {
        if (compound == null)
        {
            // A length of -1 marks a null compound, which readNBTTagCompound turns back into null.
            out.writeShort(-1);

        } else
        {
            byte[] bytes = ci.a(compound);
            // readNBTTagCompound reads a signed short, so only up to 32767 bytes read back correctly.
            out.writeShort(bytes.length);
            out.write(bytes);
        }
    }

    public static by readNBTTagCompound(ByteArrayDataInput in) throws IOException
    {
        short length = in.readShort();
        // Any negative length reads as null, not just -1.
        if (length < 0)
        {
            return null;

        } else
        {
            byte[] bytes = new byte[length];
            in.readFully(bytes);

            return ci.a(bytes);
        }
    }

    public static RCsPacket packetFactory(int id) throws InstantiationException, IllegalAccessException
    {
        // This is the same lookup as constructPacket, but an unknown id raises an unchecked
        // RuntimeException instead of ProtocolException.
        Class<? extends RCsPacket> clazz = idMap.get(id);
        if (clazz == null)
        {
            throw new RuntimeException(String.format("Invalid packet id: %d", id));
        }
        return clazz.newInstance();
    }
}
