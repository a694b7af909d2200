/*
 * Groups packet classes that each carry a string key and one value of a fixed type. Every write
 * sends the key with writeUTF first and the value second, and every read takes them back in the
 * same order, so the two methods of a class must change together. execute hands the key and the
 * value to PlayerStatusDataClient.getInstance().getData().a, and the value's static type picks the
 * overload. The no-arg constructors leave the fields at their defaults until read fills them.
 */
package com.dalrarex.network.server2client;

import com.dalrarex.client.PlayerStatusDataClient;
import com.dalrarex.network.RCsPacket;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import unnamed.by;
import unnamed.ci;
import unnamed.cl;
import unnamed.uf;

public class PlayerDataSynchronousS2C {
	/**
	 * writeByte keeps only the low eight bits, which loses nothing here because the field is
	 * already a byte.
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
			out.writeUTF(key);
			out.writeByte(toSend);
		}

		@Override
		public void read(ByteArrayDataInput in) throws IOException {
			key = in.readUTF();
			toSend = in.readByte();
		}

		@Override
		public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
			// The assert runs only when assertions are enabled; without them, execute stores the
			// value on whatever side calls it.
			assert side == Side.CLIENT;
			PlayerStatusDataClient.getInstance().getData().a(key, toSend);
		}
	}

	/**
	 * The short's two bytes follow the key.
	 */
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
			out.writeShort(toSend);
		}

		@Override
		public void read(ByteArrayDataInput in) throws IOException {
			key = in.readUTF();
			toSend = in.readShort();
		}

		@Override
		public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
			assert side == Side.CLIENT;
			PlayerStatusDataClient.getInstance().getData().a(key, toSend);
		}
	}

	/**
	 * For example, SendInt("hp", 20) writes 8 bytes: a two-byte length of 2, the two bytes of
	 * "hp", then 20 as four big-endian bytes.
	 */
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
			out.writeInt(toSend);
		}

		@Override
		public void read(ByteArrayDataInput in) throws IOException {
			key = in.readUTF();
			toSend = in.readInt();
		}

		@Override
		public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
			assert side == Side.CLIENT;
			PlayerStatusDataClient.getInstance().getData().a(key, toSend);
		}
	}

	/**
	 * The long takes eight bytes after the key, the same width readLong expects.
	 */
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
			out.writeLong(toSend);
		}

		@Override
		public void read(ByteArrayDataInput in) throws IOException {
			key = in.readUTF();
			toSend = in.readLong();
		}

		@Override
		public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
			assert side == Side.CLIENT;
			PlayerStatusDataClient.getInstance().getData().a(key, toSend);
		}
	}

	/**
	 * writeFloat sends the float's bit pattern, so infinities and NaN still arrive as infinities
	 * and NaN.
	 */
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
			out.writeFloat(toSend);
		}

		@Override
		public void read(ByteArrayDataInput in) throws IOException {
			key = in.readUTF();
			toSend = in.readFloat();
		}

		@Override
		public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
			assert side == Side.CLIENT;
			PlayerStatusDataClient.getInstance().getData().a(key, toSend);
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
			out.writeDouble(toSend);
		}

		@Override
		public void read(ByteArrayDataInput in) throws IOException {
			key = in.readUTF();
			toSend = in.readDouble();
		}

		@Override
		public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
			assert side == Side.CLIENT;
			PlayerStatusDataClient.getInstance().getData().a(key, toSend);
		}
	}

	/**
	 * Both strings go through writeUTF, so each is limited to 65535 encoded bytes, and read gets
	 * them back in key, value order.
	 */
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
			out.writeUTF(key);
			out.writeUTF(toSend);
		}

		@Override
		public void read(ByteArrayDataInput in) throws IOException {
			key = in.readUTF();
			toSend = in.readUTF();
		}

		@Override
		public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
			assert side == Side.CLIENT;
			PlayerStatusDataClient.getInstance().getData().a(key, toSend);
		}
	}

	/**
	 * writeBoolean sends one byte, 1 or 0; readBoolean treats any non-zero byte as true.
	 */
	public static class SendBoolean extends RCsPacket {
		private String key;
		private boolean toSend;

		public SendBoolean(String key, boolean toSend) {
			this.key = key;
			this.toSend = toSend;
		}

		public SendBoolean() {

		}

		@Override
		public void write(ByteArrayDataOutput out) throws IOException {
			out.writeUTF(key);
			out.writeBoolean(toSend);
		}

		@Override
		public void read(ByteArrayDataInput in) throws IOException {
			key = in.readUTF();
			toSend = in.readBoolean();
		}

		@Override
		public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
			assert side == Side.CLIENT;
			PlayerStatusDataClient.getInstance().getData().a(key, toSend);
		}
	}

	/**
	 * ci.a receives the value and the stream after the key and writes the value; read calls the
	 * ci.a(in) overload to get it back.
	 */
	public static class SendNBT extends RCsPacket {
		private String key;
		private by toSend;

		public SendNBT(String key, by toSend) {
			this.key = key;
			this.toSend = toSend;
		}

		public SendNBT() {

		}

		@Override
		public void write(ByteArrayDataOutput out) throws IOException {
			out.writeUTF(key);
			ci.a(toSend, out);
		}

		@Override
		public void read(ByteArrayDataInput in) throws IOException {
			key = in.readUTF();
			toSend = ci.a(in);
		}

		@Override
		public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
			assert side == Side.CLIENT;
			// The cast throws ClassCastException if the value read back is not a cl.
			PlayerStatusDataClient.getInstance().getData().a(key, (cl) toSend);
		}
	}

	/**
	 * Length-prefixed: an int count, then the raw bytes. For {1, 2, 3}, the four bytes of the
	 * length 3 follow the key, then three data bytes.
	 */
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
			// A null array throws NullPointerException here, after the key has already been
			// written.
			out.writeInt(toSend.length);
			out.write(toSend);
		}

		@Override
		public void read(ByteArrayDataInput in) throws IOException {
			key = in.readUTF();
			// The count read sizes the array, and readFully must then find that many bytes; a
			// negative count throws NegativeArraySizeException.
			toSend = new byte[in.readInt()];
			in.readFully(toSend);
		}

		@Override
		public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
			assert side == Side.CLIENT;
			PlayerStatusDataClient.getInstance().getData().a(key, toSend);
		}
	}

	/**
	 * Same layout as SendByteArray, but each element is a four-byte int, so {5, 7} adds 4 + 2·4 =
	 * 12 bytes after the key.
	 */
	public static class SendIntArray extends RCsPacket {
		private String key;
		private int[] toSend;

		public SendIntArray(String key, int[] toSend) {
			this.key = key;
			this.toSend = toSend;
		}

		public SendIntArray() {

		}

		@Override
		public void write(ByteArrayDataOutput out) throws IOException {
			out.writeUTF(key);
			out.writeInt(toSend.length);
			for (int i : toSend) out.writeInt(i);
		}

		@Override
		public void read(ByteArrayDataInput in) throws IOException {
			key = in.readUTF();
			toSend = new int[in.readInt()];
			// Reads exactly as many ints as the prefix states, which keeps the stream in step with
			// write.
			for (int i = 0; i < toSend.length; i++)
				toSend[i] = in.readInt();
		}

		@Override
		public void execute(uf player, Side side) throws RCsPacket.ProtocolException {
			assert side == Side.CLIENT;
			PlayerStatusDataClient.getInstance().getData().a(key, toSend);
		}
	}
}
