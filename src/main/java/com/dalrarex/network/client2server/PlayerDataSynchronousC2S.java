/*
 * Client-to-server packets that each carry one string key and one typed value, which the server
 * stores in the sending player's PlayerStatusData tag through the matching a(key, value) overload.
 * Every write sends the key with writeUTF and then the value, and read takes them back in that
 * same order. Arrays are sent with an int length prefix. The static helpers read arrays in bounded
 * steps, so memory grows with the bytes that actually arrive rather than with the claimed length,
 * and they reject a negative length with IOException. The no-argument constructors leave key and
 * value unset until read fills them.
 */
package com.dalrarex.network.client2server;

import com.dalrarex.common.PlayerStatusData;
import com.dalrarex.network.RCsPacket;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import unnamed.by;
import unnamed.ci;
import unnamed.cl;
import unnamed.jv;
import unnamed.uf;

/**
 * Only a holder for the shared readers and the nested packet types.
 */
public class PlayerDataSynchronousC2S {

    /**
     * Caps, in elements, the first buffer each array reader allocates; longer arrays grow as their
     * data is read.
     */
    private static final int READ_CHUNK = 4096;

    /**
     * Reads the prefix written by the array packets; 0 is allowed and yields an empty array, while
     * any negative value throws before allocation.
     */
    private static int readLength(ByteArrayDataInput in) throws IOException {
        int length = in.readInt();
        if (length < 0)
            throw new IOException("Negative array length: " + length);
        return length;
    }

    private static byte[] readByteArray(ByteArrayDataInput in) throws IOException {
        int remaining = readLength(in);
        // Buffer capacity and chunk size are min(length, 4096): 10000 bytes are read as 4096, 4096
        // and 1808, 100 bytes as one 100-byte chunk, and 0 skips the loop and returns an empty
        // array.
        ByteArrayOutputStream buf = new ByteArrayOutputStream(Math.min(remaining, READ_CHUNK));
        byte[] chunk = new byte[Math.min(remaining, READ_CHUNK)];
        while (remaining > 0) {
            int n = Math.min(remaining, chunk.length);
            // readFully must fill exactly n bytes, so a packet that ends early fails here instead
            // of producing a short array.
            in.readFully(chunk, 0, n);
            buf.write(chunk, 0, n);
            remaining -= n;
        }
        return buf.toByteArray();
    }

    private static int[] readIntArray(ByteArrayDataInput in) throws IOException {
        int length = readLength(in);
        // Starts at min(length, 4096) and doubles only when full, capped at length; for 10000 ints
        // the sizes go 4096, 8192, 10000, so the result is always exactly length long.
        int[] data = new int[Math.min(length, READ_CHUNK)];
        for (int i = 0; i < length; i++) {
            if (i == data.length)
                data = Arrays.copyOf(data, (int) Math.min(length, (long) data.length * 2));
            data[i] = in.readInt();
        }
        return data;
    }

    /**
     * Each value packet repeats the same pattern: only the stream call in write and read and the a
     * overload chosen in execute differ.
     */
    public static class SendByte extends RCsPacket {
        private String key;
        private byte toSend;

        public SendByte(String key, byte toSend) {
            this.key = key;
            this.toSend = toSend;
        }

        public SendByte() {
        }

        @Override
        public void write(ByteArrayDataOutput out) throws IOException {
            // The key goes first and read takes it first; changing the order on one side only
            // would make the other side read the value bytes as the key.
            out.writeUTF(key);
            out.writeByte(toSend);
        }

        @Override
        public void read(ByteArrayDataInput in) throws IOException {
            this.key = in.readUTF();
            this.toSend = in.readByte();
        }

        @Override
        public void execute(uf player, Side side) throws ProtocolException {
            // This check is an assert, so it runs only with assertions enabled; without them,
            // execute carries on whatever side is passed.
            assert side == Side.SERVER;
            // The cast requires the player to be a jv; any other uf subclass throws
            // ClassCastException here.
            jv mp = (jv) player;
            // Stores the byte under key in the tag returned by getData for this player.
            PlayerStatusData.getPlayerData(mp).getData().a(key, toSend);
        }
    }

    public static class SendShort extends RCsPacket {
        private String key;
        private short toSend;

        public SendShort(String key, short toSend) {
            this.key = key;
            this.toSend = toSend;
        }

        public SendShort() {
        }

        @Override
        public void write(ByteArrayDataOutput out) throws IOException {
            out.writeUTF(key);
            // A short takes two bytes on the wire, big-endian as DataOutput defines.
            out.writeShort(toSend);
        }

        @Override
        public void read(ByteArrayDataInput in) throws IOException {
            this.key = in.readUTF();
            this.toSend = in.readShort();
        }

        @Override
        public void execute(uf player, Side side) throws ProtocolException {
            assert side == Side.SERVER;
            jv mp = (jv) player;
            PlayerStatusData.getPlayerData(mp).getData().a(key, toSend);
        }
    }

    public static class SendInt extends RCsPacket {
        private String key;
        private int toSend;

        public SendInt(String key, int toSend) {
            this.key = key;
            this.toSend = toSend;
        }

        public SendInt() {
        }

        @Override
        public void write(ByteArrayDataOutput out) throws IOException {
            out.writeUTF(key);
            // An int takes four bytes, matching readInt below.
            out.writeInt(toSend);
        }

        @Override
        public void read(ByteArrayDataInput in) throws IOException {
            this.key = in.readUTF();
            this.toSend = in.readInt();
        }

        @Override
        public void execute(uf player, Side side) throws ProtocolException {
            assert side == Side.SERVER;
            jv mp = (jv) player;
            // The int overload of a is chosen here because toSend is declared int.
            PlayerStatusData.getPlayerData(mp).getData().a(key, toSend);
        }
    }

    public static class SendLong extends RCsPacket {
        private String key;
        private long toSend;

        public SendLong(String key, long toSend) {
            this.key = key;
            this.toSend = toSend;
        }

        public SendLong() {
        }

        @Override
        public void write(ByteArrayDataOutput out) throws IOException {
            out.writeUTF(key);
            // A long takes eight bytes, matching readLong below.
            out.writeLong(toSend);
        }

        @Override
        public void read(ByteArrayDataInput in) throws IOException {
            this.key = in.readUTF();
            this.toSend = in.readLong();
        }

        @Override
        public void execute(uf player, Side side) throws ProtocolException {
            assert side == Side.SERVER;
            jv mp = (jv) player;
            PlayerStatusData.getPlayerData(mp).getData().a(key, toSend);
        }
    }

    public static class SendFloat extends RCsPacket {
        private String key;
        private float toSend;

        public SendFloat(String key, float toSend) {
            this.key = key;
            this.toSend = toSend;
        }

        public SendFloat() {
        }

        @Override
        public void write(ByteArrayDataOutput out) throws IOException {
            out.writeUTF(key);
            // writeFloat sends the float's bit pattern, so infinities and NaN survive the trip.
            out.writeFloat(toSend);
        }

        @Override
        public void read(ByteArrayDataInput in) throws IOException {
            this.key = in.readUTF();
            this.toSend = in.readFloat();
        }

        @Override
        public void execute(uf player, Side side) throws ProtocolException {
            assert side == Side.SERVER;
            jv mp = (jv) player;
            PlayerStatusData.getPlayerData(mp).getData().a(key, toSend);
        }
    }

    public static class SendDouble extends RCsPacket {
        private String key;
        private double toSend;

        public SendDouble(String key, double toSend) {
            this.key = key;
            this.toSend = toSend;
        }

        public SendDouble() {
        }

        @Override
        public void write(ByteArrayDataOutput out) throws IOException {
            out.writeUTF(key);
            // A double takes eight bytes, written as its bit pattern like the float case.
            out.writeDouble(toSend);
        }

        @Override
        public void read(ByteArrayDataInput in) throws IOException {
            this.key = in.readUTF();
            this.toSend = in.readDouble();
        }

        @Override
        public void execute(uf player, Side side) throws ProtocolException {
            assert side == Side.SERVER;
            jv mp = (jv) player;
            PlayerStatusData.getPlayerData(mp).getData().a(key, toSend);
        }
    }

    public static class SendString extends RCsPacket {
        private String key;
        private String toSend;

        public SendString(String key, String toSend) {
            this.key = key;
            this.toSend = toSend;
        }

        public SendString() {
        }

        @Override
        public void write(ByteArrayDataOutput out) throws IOException {
            // Both strings use writeUTF's two-byte length prefix, so each must encode to at most
            // 65535 bytes or writing fails.
            out.writeUTF(key);
            out.writeUTF(toSend);
        }

        @Override
        public void read(ByteArrayDataInput in) throws IOException {
            this.key = in.readUTF();
            this.toSend = in.readUTF();
        }

        @Override
        public void execute(uf player, Side side) throws ProtocolException {
            assert side == Side.SERVER;
            jv mp = (jv) player;
            PlayerStatusData.getPlayerData(mp).getData().a(key, toSend);
        }
    }

    public static class SendBoolean extends RCsPacket {

        private String key;
        private boolean toSend;

        public SendBoolean(String key, boolean toSend) {
            this.key = key;
            this.toSend = toSend;
        }

        public SendBoolean() {}

        @Override
        public void write(ByteArrayDataOutput out) throws IOException {
            out.writeUTF(key);
            // A boolean is a single byte, and readBoolean treats any nonzero byte as true.
            out.writeBoolean(toSend);
        }

        @Override
        public void read(ByteArrayDataInput in) throws IOException {
            this.key = in.readUTF();
            this.toSend = in.readBoolean();
        }

        @Override
        public void execute(uf player, Side side) throws ProtocolException {
            assert side == Side.SERVER;
            jv mp = (jv) player;
            PlayerStatusData.getPlayerData(mp).getData().a(key, toSend);
        }
    }

    public static class SendNBT extends RCsPacket {

        private String key;
        private by toSend;

        public SendNBT(String key, by toSend) {
            this.key = key;
            this.toSend = toSend;
        }

        public SendNBT() {}

        @Override
        public void write(ByteArrayDataOutput out) throws IOException {
            out.writeUTF(key);
            // The by value is handed to ci.a together with the output, and read below takes it
            // back with the matching ci.a(in) call; both ends must use this pair.
            ci.a(toSend, out);
        }

        @Override
        public void read(ByteArrayDataInput in) throws IOException {
            this.key = in.readUTF();
            this.toSend = ci.a(in);
        }

        @Override
        public void execute(uf player, Side side) throws ProtocolException {
            assert side == Side.SERVER;
            jv mp = (jv) player;
            // Casting to cl makes the compiler choose the a overload that takes cl for this call.
            PlayerStatusData.getPlayerData(mp).getData().a(key, (cl) toSend);
        }
    }

    public static class SendByteArray extends RCsPacket {

        private String key;
        private byte[] toSend;

        public SendByteArray(String key, byte[] toSend) {
            this.key = key;
            this.toSend = toSend;
        }

        public SendByteArray() {
        }

        @Override
        public void write(ByteArrayDataOutput out) throws IOException {
            out.writeUTF(key);
            // The length prefix is what readByteArray checks and sizes by; a null toSend throws
            // here after the key is already written.
            out.writeInt(toSend.length);
            out.write(toSend);
        }

        @Override
        public void read(ByteArrayDataInput in) throws IOException {
            this.key = in.readUTF();
            // Goes through readByteArray, so a negative prefix throws IOException and the buffer
            // grows only with bytes actually present.
            this.toSend = readByteArray(in);
        }

        @Override
        public void execute(uf player, Side side) throws ProtocolException {
            assert side == Side.SERVER;
            jv mp = (jv) player;
            PlayerStatusData.getPlayerData(mp).getData().a(key, toSend);
        }
    }

    public static class SendIntArray extends RCsPacket {

        private String key;
        private int[] toSend;

        public SendIntArray(String key, int[] toSend) {
            this.key = key;
            this.toSend = toSend;
        }

        public SendIntArray() {}

        @Override
        public void write(ByteArrayDataOutput out) throws IOException {
            out.writeUTF(key);
            // Writes the count followed by each int in order, so {7, 9} becomes 2, 7, 9, taking 4
            // + 4n bytes after the key.
            out.writeInt(toSend.length);
            for (int i : toSend)
                out.writeInt(i);
        }

        @Override
        public void read(ByteArrayDataInput in) throws IOException {
            this.key = in.readUTF();
            // Goes through readIntArray, so the result has exactly the prefixed number of
            // elements.
            this.toSend = readIntArray(in);
        }

        @Override
        public void execute(uf player, Side side) throws ProtocolException {
            assert side == Side.SERVER;
            jv mp = (jv) player;
            PlayerStatusData.getPlayerData(mp).getData().a(key, toSend);
        }
    }
}
