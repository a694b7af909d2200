/*
 * Static helpers whose shared state is the Random in random and the debug stream that debugInfo
 * opens from debugFile on first use. writeNBT and readNBT form a pair, each tag written as an int
 * length and then its serialized bytes. handlePacket dispatches a payload by its leading int id to
 * an RCsPacket.
 */
package com.dalrarex.util;

import com.dalrarex.network.RCsPacket;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Random;

import net.minecraft.server.MinecraftServer;

import unnamed.abw;
import unnamed.atv;
import unnamed.bkb;
import unnamed.by;
import unnamed.cb;
import unnamed.cd;
import unnamed.cg;
import unnamed.ci;
import unnamed.ck;
import unnamed.cm;
import unnamed.ea;
import unnamed.nj;
import unnamed.nn;
import unnamed.uf;

public class Tools {

	public static File debugFile;
	public static PrintStream out;

	/**
	 * nextFloat lies in [0, 1), so a chance of 0 or less is never met and 1 or more always is;
	 * 0.25 passes about one call in four.
	 */
	public static boolean percent(float chance) {
		return new Random().nextFloat() < chance;
	}

	public static void debugInfo(String info) {
		// debugFile must be set before the first call; the stream is then kept open for later
		// calls.
		if (out == null) {
			try {
				out = new PrintStream(debugFile);
			} catch (FileNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		out.println(info);
	}

	public static nj[] intArr2PotionArr(int[] array) {
		// Values are read in threes and one or two left over are ignored, so a length of 7 gives
		// two objects from indices 0 to 5.
		nj[] toRet = new nj[array.length / 3];
		for (int i = 0; i < toRet.length; i++) {
			toRet[i] = new nj(array[3 * i], array[3 * i + 1], array[3 * i + 2]);
		}
		return toRet;
	}

	public static void playSoundAtEntity(abw world, nn entity, String sound, float scale, float offset) {
		float volume = world.s.nextFloat() * scale + offset;
		// Volume and pitch use separate draws; with scale 0.4 and offset 0.8 the volume falls in
		// [0.8, 1.2) and the pitch between about 0.83 and 1.25.
		float pitch = 1.0F / (world.s.nextFloat() * scale + offset);
		world.a(entity, sound, volume, pitch);
	}

	public static String formatCalendar(long value) {
		// The value is split at 24000 per day, 1200 per hour and 20 per minute: 750000 gives day
		// 31, hour 5, minute 0, shown as year 0, month 2, day 2 of 360-day years with 30-day
		// months.
		long day = value / 24000;
		long hour = value % 24000 / 1200;
		long minute = value % 1200 / 20;

		return String.format(bkb.a("dalrarex.calendar"), day / 360, (day % 360 / 30) + 1, (day % 30) + 1, hour, minute);
	}

	public static File getWorldSaveDirectory() {

		MinecraftServer server = MinecraftServer.F();
		File saves = new File(".");
		// Without a server the method returns null. Otherwise a dalrarex folder is made in the
		// folder named by server.L(), which sits under saves in atv.w().x when V() is false and
		// under the working directory when it is true.
		if (server != null && !server.V()) {
			saves = new File(atv.w().x, "saves");
		}
		if (server != null) {
			File savedir = new File(new File(saves, server.L()), "dalrarex");
			if (!savedir.exists()) {
				savedir.mkdir();
			}
			return savedir;
		}
		return null;

	}

	public static final Random random = new Random();

	public static String randomString() {
		String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 10; i++) {
			int number = random.nextInt(alphabet.length());
			sb.append(alphabet.charAt(number));
		}
		return sb.toString();
	}

	public static void handlePacket(cm manager, ea packet, Player player) {
		try {
			uf entityPlayer = (uf) player;
			ByteArrayDataInput in = ByteStreams.newDataInput(packet.c);
			int id = in.readInt();
			RCsPacket rcPacket = RCsPacket.packetFactory(id);
			// The first int picks the RCsPacket, which reads the rest; any exception is logged and
			// the packet dropped.
			rcPacket.process(in, entityPlayer, entityPlayer.q.I ? Side.CLIENT : Side.SERVER);
		} catch (Exception e) {
			DebugGadgets.debugInfo(e.toString());
		}
	}

	public static void writeNBT(ByteArrayDataOutput out, by nbt) throws IOException {
		byte[] nbtData = ci.a(nbt);
		out.writeInt(nbtData.length);
		out.write(nbtData);
	}

	public static by readNBT(ByteArrayDataInput in) throws IOException {
		int len = in.readInt();
		if (len < 0) {
			throw new IOException("Invalid NBT length: " + len);
		}
		// Bytes are copied in chunks of at most 8192, so a large claimed length allocates only as
		// data arrives: 20000 reads 8192, 8192, then 3616. A short stream makes readFully throw.
		int chunkSize = Math.min(len, 8192);
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(chunkSize);
		byte[] chunk = new byte[chunkSize];
		int remaining = len;
		while (remaining > 0) {
			int n = Math.min(remaining, chunk.length);
			in.readFully(chunk, 0, n);
			buffer.write(chunk, 0, n);
			remaining -= n;
		}
		return ci.a(buffer.toByteArray());
	}

	public static double[] readDoubleArrayFromNBT(by nbt, String key) {
		// Every element must be a cb, or the cast throws ClassCastException.
		cg tagList = nbt.m(key);
		double[] toRet = new double[tagList.c()];
		for (int i = 0; i < tagList.c(); i++) {
			toRet[i] = ((cb) tagList.b(i)).a;
		}
		return toRet;
	}

	public static void writeDoubleArray2NBT(by nbt, double[] arr, String key) {
		cg tagList = new cg();
		for (double d : arr) {
			tagList.a(new cb(null, d));
		}
		nbt.a(key, tagList);
	}

	public static float[] readFloatArrayFromNBT(by nbt, String key) {
		cg tagList = nbt.m(key);
		float[] toRet = new float[tagList.c()];
		for (int i = 0; i < tagList.c(); i++) {
			toRet[i] = ((cd) tagList.b(i)).a;
		}
		return toRet;
	}

	public static String[] readStringArrayFromNBT(by nbt, String key) {
		cg tagList = nbt.m(key);
		String[] toRet = new String[tagList.c()];
		for (int i = 0; i < tagList.c(); i++) {
			toRet[i] = ((ck) tagList.b(i)).a;
		}
		return toRet;
	}

	/**
	 * 
	 * @param items
	 * @param weight
	 *            x>=0
	 * @return 选中项
	 */
	public static <T> T randomSelect(List<T> items, int[] weight) {
		// Only the first min(items, weights) pairs count. With weights {1, 3}, r lies in [0, 4),
		// and 0 picks the first item while 1 to 3 pick the second; no pairs or a zero sum give
		// null.
		int len = Math.min(items.size(), weight.length);
		if (len == 0)
			return null;
		int sum = 0;
		for (int i = 0; i < len; i++) {
			sum += weight[i];
		}
		if (sum == 0)
			return null;
		int r = random.nextInt(sum);
		int cur = 0;
		for (int i = 0; i < len; i++) {
			cur += weight[i];
			if (r < cur) {
				return items.get(i);
			}
		}
		return null;
	}

	public static String calculateSHA256(File file) {
		try (FileInputStream fis = new FileInputStream(file)) {
			// The file is read in 1024-byte blocks and the digest written as lowercase hex, two
			// digits per byte; read failures give null.
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] byteArray = new byte[1024];
			int bytesRead;
			while ((bytesRead = fis.read(byteArray)) != -1) {
				digest.update(byteArray, 0, bytesRead);
			}
			byte[] hashBytes = digest.digest();
			StringBuilder hashString = new StringBuilder();
			for (byte b : hashBytes) {
				hashString.append(String.format("%02x", b));
			}
			return hashString.toString();
		} catch (IOException e) {
			return null;
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}
}
