/*
 * Registers the items at pre-initialization. load() first creates and registers the four gadget
 * items, which are kept in static fields that BackpackContainer and BackpackInventory later
 * compare against. It then parses the bundled /test.dat resource with ci.a and passes the result
 * to loadNBT. loadNBT fills TabsLoader first, then builds packets, and finally builds items,
 * adding each one to the item list and registering it with GameRegistry under its a() name. Any
 * exception during the resource step is logged and swallowed, so registrations made before the
 * failure remain.
 */
package com.dalrarex.common.items;

import com.dalrarex.common.CommonConfig;
import com.dalrarex.common.gadgets.DamagePacket;
import com.dalrarex.common.gadgets.RangeAttackPacket;
import com.dalrarex.common.items.blank.BasicItem;
import com.dalrarex.common.items.blank.BasicItemSword;
import com.dalrarex.common.items.blank.ranged_weapon.BasicAmmo;
import com.dalrarex.common.items.blank.ranged_weapon.BasicRangedWeapon;
import com.dalrarex.common.items.gadget.ItemBackpack;
import com.dalrarex.common.items.gadget.ItemDuring;
import com.dalrarex.common.items.gadget.ItemGreenRing;
import com.dalrarex.common.items.gadget.ItemLifeGem;
import com.dalrarex.util.DebugGadgets;
import com.dalrarex.util.JsonHelper;
import com.google.common.io.ByteStreams;
import com.google.gson.internal.StringMap;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.by;
import unnamed.cg;
import unnamed.ci;
import unnamed.yc;

public class ItemLoader {

    /**
     * Holds every item built by loadNBT, in the order of the sections it reads: Item, AMMO,
     * ColdWeapon and then Gun.
     */
    public static final List<yc> item = new ArrayList<>();
    public static final StringMap<BasicAmmo> ammoItem =
            new StringMap<>();
    /**
     * This field and the three gadget fields below stay null until registerGadgetItems runs, so
     * code that reads itemBackpack.cv needs load() to have run first.
     */
    public static ItemBackpack itemBackpack;
    public static ItemDuring itemDuring;
    public static ItemLifeGem itemLifeGem;
    public static ItemGreenRing itemGreenRing;
    private static final String CERT_SHA256 =
            "f574c6b8f03df8eb016a531c269b3dc1af4a7c275ef0f04b9274edecc5c22c2a";

    private static String computeSHA256(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(data);
            return byteHex2String(digest);
        } catch (Exception ignored) {
        }
        return "";
    }

    private static String byteHex2String(byte[] data) {
        BigInteger number = new BigInteger(1, data);
        StringBuilder hexString = new StringBuilder(number.toString(16));
        while (hexString.length() < 64) hexString.insert(0, '0');
        return hexString.toString();
    }

    /**
     * The input must hold the 16-byte key, then the 16-byte IV, then the AES/CBC/PKCS5Padding
     * ciphertext. An input shorter than 32 bytes throws from the array copies before any
     * decryption, and a bad key or bad padding throws from doFinal.
     */
    public static byte[] AESDecrypt(byte[] encryptedData) throws Exception {
        byte[] key = new byte[16];
        System.arraycopy(encryptedData, 0, key, 0, 16);
        byte[] iv = new byte[16];
        System.arraycopy(encryptedData, 16, iv, 0, 16);
        byte[] data = new byte[encryptedData.length - 32];
        System.arraycopy(encryptedData, 32, data, 0, data.length);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(data);
    }

    private static void registerGadgetItems() {
        itemBackpack = new ItemBackpack();
        // Each gadget is registered under its own a() name, right after it is constructed.
        GameRegistry.registerItem(itemBackpack, itemBackpack.a());
        itemDuring = new ItemDuring();
        GameRegistry.registerItem(itemDuring, itemDuring.a());
        itemLifeGem = new ItemLifeGem();
        GameRegistry.registerItem(itemLifeGem, itemLifeGem.a());
        itemGreenRing = new ItemGreenRing();
        GameRegistry.registerItem(itemGreenRing, itemGreenRing.a());
    }

    public static void load(FMLPreInitializationEvent event) {
        // Load Gadget Items.(forge Registries)
        registerGadgetItems();
        // Load item data from the bundled NBT resource
        try {
            InputStream in = ItemLoader.class.getResourceAsStream("/test.dat");
            // A missing resource ends loading silently, with only the gadget items registered.
            if (in == null) return;
            // Read to the end: one read call may return fewer bytes than the stream holds.
            byte[] originData = ByteStreams.toByteArray(in);
            in.close();
            DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(originData));
            by nbt = ci.a((DataInput)inputStream);
            DebugGadgets.debugInfo("Read NBTs");
            loadNBT(nbt);
        } catch (Exception e) {
            DebugGadgets.debugInfo(e.toString());
            e.printStackTrace();
        }
    }

    private static void loadJson(FMLPreInitializationEvent event){
        File itemPath = new File(event.getModConfigurationDirectory().getParentFile().getPath()
                + File.separator +  "RCS" + File.separator + "items");
        BasicItem newItem = null;
        for(File file : itemPath.listFiles()){
            JsonHelper json = new JsonHelper(file);
            List<StringMap> itemDatas = (List<StringMap>) json.getList("items");
            String module = json.getString("module");
            for(StringMap data : itemDatas){
                JsonHelper itemData = new JsonHelper(data);
                String itemType = itemData.getString("type");
                if("normal".equals(itemType)){
                    newItem = new BasicItem(CommonConfig.itemStartID++, itemData, module);
                } else if("sword".equals(itemType)) {

                    newItem = new BasicItemSword(CommonConfig.itemStartID++, itemData, module);
                } else if("ranged_weapon".equals(itemType)) {
                    newItem = new BasicRangedWeapon(CommonConfig.itemStartID++, itemData, module);
                } else if("ammo".equals(itemType)){
                    newItem = new BasicAmmo(CommonConfig.itemStartID++, itemData, module);
                }

                if(newItem != null){
                    item.add(newItem);
                    GameRegistry.registerItem(newItem,newItem.a());
                }
            }
        }
    }

    /**
     * Returns at once when nbt.b("root") is false; otherwise every section below is read from
     * nbt.l("root"). Each section is skipped when its own b(...) test is false. TabsLoader.load
     * runs first, and the DamagePacket and RangeAttackPacket entries come next, so numTabs and
     * those packets already exist when any item constructor runs.
     */
    private static void loadNBT(by nbt) {
        DebugGadgets.debugInfo("Try to Load Item data");
        if (!nbt.b("root")) return;
        nbt = nbt.l("root");
        TabsLoader.load(nbt);
        DebugGadgets.debugInfo("load tabs done.");
        if (nbt.b("AttackPacket")) {
            cg entries = nbt.m("AttackPacket");
            for (int i = 0; i < entries.c(); i++)
                new DamagePacket((by)entries.b(i));
        }
        DebugGadgets.debugInfo("load AttackPacket done.");
        if (nbt.b("FireArmAttribute")) {
            cg entries = nbt.m("FireArmAttribute");
            for (int i = 0; i < entries.c(); i++)
                new RangeAttackPacket((by)entries.b(i));
        }
        DebugGadgets.debugInfo("load FireArmAttribute done.");
        if (nbt.b("Item")) {
            cg entries = nbt.m("Item");
            for (int i = 0; i < entries.c(); i++) {
                // The entry list holds cl values and is cast to by here, so an entry of any other
                // type throws and stops the rest of loadNBT.
                BasicItem newItem = new BasicItem((by)entries.b(i));
                item.add(newItem);
                GameRegistry.registerItem(newItem, newItem.a());
            }
        }
        DebugGadgets.debugInfo("load Item done.");
        if (nbt.b("AMMO")) {
            cg entries = nbt.m("AMMO");
            for (int i = 0; i < entries.c(); i++) {
                // AMMO entries become BasicAmmo; ColdWeapon and Gun below become BasicItemSword
                // and BasicRangedWeapon, all stored in the same item list.
                BasicItem newItem = new BasicAmmo((by)entries.b(i));
                item.add(newItem);
                GameRegistry.registerItem(newItem, newItem.a());
            }
        }
        DebugGadgets.debugInfo("load AMMO done.");
        if (nbt.b("ColdWeapon")) {
            cg entries = nbt.m("ColdWeapon");
            for (int i = 0; i < entries.c(); i++) {
                BasicItem newItem = new BasicItemSword((by)entries.b(i));
                item.add(newItem);
                GameRegistry.registerItem(newItem, newItem.a());
            }
        }
        DebugGadgets.debugInfo("load ColdWeapon done.");
        if (nbt.b("Gun")) {
            cg entries = nbt.m("Gun");
            for (int i = 0; i < entries.c(); i++) {
                BasicItem newItem = new BasicRangedWeapon((by)entries.b(i));
                item.add(newItem);
                GameRegistry.registerItem(newItem, newItem.a());
            }
        }
        DebugGadgets.debugInfo("load Gun done.");
    }
}
