/*
 * Hooks Forge events to apply a set of custom gameplay rules to living entities, players and the
 * main world. Each living-entity update runs five helpers in a fixed order, so the player delay
 * counters are counted down before the green-ring step reads dur_delay. Damage events pass first
 * through effects on the wounded entity and then through rules tied to the attacker. Players get
 * two extra attributes on joining, and the damage step later reads them as multipliers. NPC max
 * health is rescaled only on ticks when the shared counter in RCsTickHandler is zero, and world
 * load and save drive the global data store.
 */
package com.dalrarex.common.event;

import com.dalrarex.common.CommonConfig;
import com.dalrarex.common.data.globaldata.IGlobalData;
import com.dalrarex.common.gadgets.AdditionBombs;
import com.dalrarex.common.items.ItemLoader;
import com.dalrarex.common.potion.PotionLoader;

import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeInstance;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.ai.attributes.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.world.WorldEvent;

import noppes.common.entity.EntityNPCInterface;

public class EventLoader {

	public EventLoader() {
		// Registering in the constructor means each created instance starts receiving the handlers
		// below on the Forge bus.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Both attributes default to 1.0 and accept any non-negative value, so an unmodified player's
	 * damage is multiplied by 1 and left unchanged.
	 */
	public static final IAttribute IcePower = new RangedAttribute("ice_power", 1.0D, 0.0D, Double.MAX_VALUE);
	public static final IAttribute BowPower = new RangedAttribute("bow_power", 1.0D, 0.0D, Double.MAX_VALUE);
	private static final Random rand = new Random();

	/**
	 * Order matters: onUpdate_UpdatePlayerStatus counts dur_delay down before
	 * onUpdate_ApplyGreenRingAndDuring checks it for zero, so the ring logic fires on the same
	 * tick the counter runs out.
	 */
	@ForgeSubscribe
	public void onUpdate(LivingUpdateEvent event) {
        // munitions bomb
		onUpdate_HandleAdditionBomb(event);
		// hp modifier
		onUpdate_ModifyNPCHealth(event);
        // update player status
		onUpdate_UpdatePlayerStatus(event);
		// durability refresh
		onUpdate_RefreshUseDuration(event);
		// green ring and during
		onUpdate_ApplyGreenRingAndDuring(event);
	}

	@ForgeSubscribe
	public void onEntityJoinWorld(EntityJoinWorldEvent event) {
		// add custom attribute
		onEntityJoinWorld_AddCustomAttribute(event);
		// fix npc
		onEntityJoinWorld_FixNPC(event);
	}

	@ForgeSubscribe
	public void onLivingHurt(LivingHurtEvent event) {
		// on server logic
		if (event.entity.worldObj.isRemote) {
			return;
		}
		EntityLivingBase wounded = event.entityLiving;
		// The attacker is set only when the entity behind the damage source is a living entity;
		// otherwise it stays null and every attacker-based rule below is skipped.
		EntityLivingBase attacker = event.source.getEntity() instanceof EntityLivingBase ? (EntityLivingBase)event.source.getEntity() : null;
		if (wounded == null) {
			return;
		}

		// player durability
		if (wounded instanceof EntityPlayer) {
			onLivingHurt_PlayerDurability(event, (EntityPlayer) wounded);
		}

		// easy hurt
		onLivingHurt_ApplyEasyHurt(event, wounded);

		// defend
		onLivingHurt_ApplyDefend(event, wounded);

		if (attacker != null) {
			// foresight
			onLivingHurt_ApplyForesight(event, attacker);

			// resentment
			onLivingHurt_ApplyResentment(event, attacker);

			// GreenRing increase damage
			onLivingHurt_ApplyGreenRingIns(event, attacker);

			// increase bow damage
			onLivingHurt_ApplyBowPower(event, attacker);

        }
    }

    private static void onUpdate_HandleAdditionBomb(LivingUpdateEvent event) {
        if (!event.entityLiving.worldObj.isRemote) {
            AdditionBombs.onUpdate(event);
        }
    }
	
	private static void onUpdate_RefreshUseDuration(LivingUpdateEvent event) {
		if (!(event.entity instanceof EntityPlayer)) {
			return;
		}
		EntityPlayer player = (EntityPlayer) event.entity;
		if (player.getItemInUse() != null) {
			// Copies the player's current use duration onto the stack being used on every tick, so
			// the stack holds the latest value while it is in use.
			player.getItemInUse().use_duration = player.getItemInUseDuration();
		}
	}
	
	/**
	 * A fixed UUID lets the green-ring health modifier be found and replaced on later cycles
	 * instead of a new one stacking each time.
	 */
	private static final UUID GREEN_MAX_HEAL_UUID = UUID.fromString("f3f5f6f7-8f9f-afbf-cfcf-dfdfefeff0f1");

	/**
	 * ApplyGreenRingAndDuring
	 * 
	 * @param event
	 */
	private static void onUpdate_ApplyGreenRingAndDuring(LivingUpdateEvent event) {
		if (event.entity.worldObj.isRemote || !(event.entity instanceof EntityPlayer)) {
			return;
		}
		EntityPlayer player = (EntityPlayer) event.entity;
		boolean hasDuringRing = false;
		ItemStack greenRing = null;
		// Scans only the main inventory; the first green ring found is kept and any later ring
		// stacks are ignored.
		for (ItemStack stack : player.inventory.mainInventory) {
			if (stack != null) {
				if (!hasDuringRing && stack.itemID == ItemLoader.itemDuring.itemID) {
					hasDuringRing = true;
				}
				if (greenRing == null && stack.itemID == ItemLoader.itemGreenRing.itemID) {
					greenRing = stack;
				}
			}
		}
		// Runs once each time dur_delay has run down to zero and then rearms it with resumeRate,
		// so the food and health steps repeat on that interval instead of every tick.
		if (player.dur_delay == 0) {
			player.dur_delay = CommonConfig.resumeRate;
			if(hasDuringRing && !player.isPotionActive(Potion.hunger)){
				// Restores one food point per cycle, capped at the full bar of 20, and skipped
				// while hunger is active.
				player.getFoodStats().setFoodLevel(Math.min(player.getFoodStats().getFoodLevel() + 1, 20));
			}
			// update maxplus
			// NOTE need compensate once whether exist GreenRing
			AttributeInstance attr = player.getEntityAttribute(SharedMonsterAttributes.maxHealth);
			if (greenRing != null && greenRing.hasTagCompound() && greenRing.getTagCompound().hasKey("amount")) {
				int amount = greenRing.getTagCompound().getInteger("amount");
				if (amount > 0) {
					if (attr.getModifier(GREEN_MAX_HEAL_UUID) == null) {
						// Operation 0 adds the value straight to max health: an amount of 3 adds 6
						// health.
						AttributeModifier mod = new AttributeModifier(GREEN_MAX_HEAL_UUID, "greenRing", amount * 2, 0);
						attr.applyModifier(mod);
					} else {
						AttributeModifier oldMod = attr.getModifier(GREEN_MAX_HEAL_UUID);
						// The modifier is swapped only when the amount changed; for example, going
						// from 3 to 4 replaces +6 with +8.
						if (oldMod.getAmount() != amount * 2) {
							attr.removeModifier(oldMod);
							AttributeModifier mod = new AttributeModifier(GREEN_MAX_HEAL_UUID, "greenRing", amount * 2, 0);
							attr.applyModifier(mod);
						}
					}
				} else {
					// An amount of zero or less, like a missing ring, tag or amount key below,
					// removes any earlier bonus so max health falls back to its base.
					if (attr.getModifier(GREEN_MAX_HEAL_UUID) != null) {
						attr.removeModifier(attr.getModifier(GREEN_MAX_HEAL_UUID));
					}
				}
			} else {
				if (attr.getModifier(GREEN_MAX_HEAL_UUID) != null) {
					attr.removeModifier(attr.getModifier(GREEN_MAX_HEAL_UUID));
				}
			}
		}
	}

	/**
	 * count down shoot and durability delays
	 * 
	 * @param event
	 */
	private static void onUpdate_UpdatePlayerStatus(LivingUpdateEvent event) {
		if (event.entity.worldObj.isRemote || !(event.entity instanceof EntityPlayer)) {
			return;
		}
		EntityPlayer player = (EntityPlayer) event.entity;
		// Values at or below zero are pinned to 0, so both counters rest at zero until something
		// sets them again.
		if (player.shoot_delay > 0) {
			--player.shoot_delay;
		} else {
			player.shoot_delay = 0;
		}

		if (player.dur_delay > 0) {
			--player.dur_delay;
		} else {
			player.dur_delay = 0;
		}
	}
	
	private static final UUID NPC_MAX_HEALTH = UUID.fromString("f47ac10b-58cc-4372-a567-0e02b2c3d479");

	/**
	 * modify NPC HP
	 * scales max health by the online player count, keeping the current health ratio
	 * @param event
	 */
	private static void onUpdate_ModifyNPCHealth(LivingUpdateEvent event) {
		// Proceeds only when the feature is enabled, on the server, for an NPC, and only on ticks
		// where healNPCbuf is zero, so the rescale runs once per cycle of that counter.
		if (!CommonConfig.enable_npc_hpm || event.entity.worldObj.isRemote || RCsTickHandler.healNPCbuf != 0 || !((Object) event.entity instanceof EntityNPCInterface)) {
			return ;
		}
		EntityNPCInterface npc = (EntityNPCInterface)(Object) event.entity;
		AttributeInstance maxHealthAttr = npc.getEntityAttribute(SharedMonsterAttributes.maxHealth);
		if (maxHealthAttr == null) {
			return ;
		}
		// With one player or none the bonus is 0. For example, 4 players, a cap of 10 and a ratio
		// of 0.5 give 3 * 0.5 = 1.5.
		int playerAmount = Math.max(Math.min(MinecraftServer.getServer().getCurrentPlayerCount(), CommonConfig.npc_hpm_maxplayer) - 1, 0);
		double ratio = playerAmount * CommonConfig.npc_hpm_ratio;
		AttributeModifier mod = maxHealthAttr.getModifier(NPC_MAX_HEALTH);
		// The health fraction is taken before the modifier changes so current health can be
		// rescaled to keep it.
		double originHealthRatio = npc.getHealth() / npc.getMaxHealth();
		if (mod != null) {
			// An unchanged ratio means nothing to do; returning here keeps health from being reset
			// each cycle.
			if (mod.getAmount() == ratio) {
				return;
			}
			maxHealthAttr.removeModifier(mod);
		}
		// Operation 1 adds base max health times ratio: base 20 with ratio 1.5 gives 50, and an
		// NPC at 10 of 20 is then set to 25.
		maxHealthAttr.applyModifier(new AttributeModifier(NPC_MAX_HEALTH, "nm", ratio,1));
		npc.setHealth((float)(npc.getMaxHealth() * originHealthRatio));
	}

	/**
	 * add custom attribute
	 * 
	 * @param event
	 */
	private static void onEntityJoinWorld_AddCustomAttribute(EntityJoinWorldEvent event) {
		if (event.entity.worldObj.isRemote || !(event.entity instanceof EntityPlayer)) {
			return;
		}
		EntityPlayer player = (EntityPlayer) event.entity;
		BaseAttributeMap attributes = player.getAttributeMap();
		// Checked first so a player who joins a world again doesn't have the same attribute
		// registered twice.
		if (attributes.getAttributeInstance(IcePower) == null) {
			attributes.registerAttribute(IcePower);
		}
		if (attributes.getAttributeInstance(BowPower) == null) {
			attributes.registerAttribute(BowPower);
		}
	}

	/**
	 * fix npc issue
	 * 
	 * @param event
	 */
	private static void onEntityJoinWorld_FixNPC(EntityJoinWorldEvent event) {
		if(!((Object)event.entity instanceof EntityNPCInterface)){
			return ;
		}
		((EntityNPCInterface)(Object) event.entity).updateHitbox();			
        // setPosition with the unchanged coordinates rebuilds the bounding box from the entity's
        // width and height, so the hitbox updated above takes effect at its current spot.
        event.entity.setPosition(event.entity.posX, event.entity.posY, event.entity.posZ);
	}

	/**
	 * ApplyEasyHurt
	 * 
	 * @param event
	 * @param wounded
	 */
	private static void onLivingHurt_ApplyEasyHurt(LivingHurtEvent event, EntityLivingBase wounded) {
		if (wounded.isPotionActive(PotionLoader.easyHurt)) {
			// The level passed is amplifier + 1, so an effect with amplifier 0 passes 1.
			PotionLoader.easyHurt.onHurt(event, wounded.getActivePotionEffect(PotionLoader.easyHurt).getAmplifier() + 1);
		}
	}

	/**
	 * ApplyDefence
	 * 
	 * @param event
	 * @param wounded
	 */
	private static void onLivingHurt_ApplyDefend(LivingHurtEvent event, EntityLivingBase wounded) {
		if (wounded.isPotionActive(PotionLoader.defend)) {
			PotionLoader.defend.onHurt(event);
		}
	}

	/**
	 * ApplyForeSight
	 * 
	 * @param event
	 * @param attacker
	 */
	private static void onLivingHurt_ApplyForesight(LivingHurtEvent event, EntityLivingBase attacker) {
		if (attacker.isPotionActive(PotionLoader.foresight)) {
			// Uses the attacker's own effect rather than the wounded entity's, again passing
			// amplifier + 1.
			PotionLoader.foresight.onHurt(event, attacker.getActivePotionEffect(PotionLoader.foresight).getAmplifier() + 1);
		}
	}

	/**
	 * Apply resentment
	 * 
	 * @param event
	 * @param attacker
	 */
	private static void onLivingHurt_ApplyResentment(LivingHurtEvent event, EntityLivingBase attacker) {
		if (attacker.isPotionActive(PotionLoader.resentment)) {
			PotionLoader.resentment.onHurt(event, attacker.getActivePotionEffect(PotionLoader.resentment).getAmplifier() + 1);
		}
	}

	/**
	 * GreenRing increase damage
	 * 
	 * @param event
	 */
	private static void onLivingHurt_ApplyGreenRingIns(LivingHurtEvent event, EntityLivingBase attacker) {
		if (!(attacker instanceof EntityPlayer)) {
			return;
		}
		EntityPlayer player = (EntityPlayer) attacker;
		ItemStack greenRing = null;
		for (ItemStack stack : player.inventory.mainInventory) {
			// Takes the first green ring stack only, the same one the update step chooses.
			if (stack != null && stack.itemID == ItemLoader.itemGreenRing.itemID) {
				greenRing = stack;
				break;
			}
		}
		// The 10% bonus applies when the ring has no tag at all or an amount of exactly 0; a tag
		// without an amount key gives nothing. For example, 8 damage becomes 8.8.
		if (greenRing != null && (!greenRing.hasTagCompound() || (greenRing.getTagCompound().hasKey("amount") && greenRing.getTagCompound().getInteger("amount") == 0))) {
			event.ammount *= 1.1f;
		}
	}

	/**
	 * Increase bow attack damage
	 * 
	 * @param event
	 */
	private static void onLivingHurt_ApplyBowPower(LivingHurtEvent event, EntityLivingBase attacker) {
		if (!(attacker instanceof EntityPlayer)) {
			return;
		}
		EntityPlayer player;
		String damageType = event.source.damageType;
		// Thrown and arrow damage scale by bow_power, ice_damage by ice_power: a bow_power of 1.5
		// turns 4 arrow damage into 6.
		if (damageType.equals("thrown") || damageType.equals("arrow")) {
			player = (EntityPlayer) attacker;
			AttributeInstance bowPower = player.getEntityAttribute(BowPower);
			// A player without the attribute keeps the base damage; returning here also skips the
			// ice check, which can't match once the type is thrown or arrow.
			if (bowPower == null) {
				return;
			}
			event.ammount *= (float) bowPower.getAttributeValue();
		}
		if (damageType.equals("ice_damage")) {
			player = (EntityPlayer) attacker;
			AttributeInstance icePower = player.getEntityAttribute(IcePower);
			if (icePower == null) {
				return;
			}
			event.ammount *= (float) icePower.getAttributeValue();
		}
	}
	
	private static void onLivingHurt_PlayerDurability(LivingHurtEvent event, EntityPlayer player) {
	}

	@ForgeSubscribe
	public void onWorldStart(WorldEvent.Load event) {
		if (event.world.isRemote) {
			return;
		}
		// Only the load of dimension 0 calls initAll, so loading other dimensions doesn't run it
		// again.
		if (DimensionManager.getWorld(0) != event.world) {
			return;
		}
		IGlobalData.initAll();
		// Resetting to -1 makes the calendar's first tick after loading count as a single step
		// instead of treating the gap since the last run as skipped time.
		RCsTickHandler.lastWorldTime = -1L;
	}

	@ForgeSubscribe
	public void onWorldSave(WorldEvent.Save event) {
		if (event.world.isRemote) {
			return;
		}
		// Runs for every server world that saves, not only dimension 0, on top of the timed save
		// in RCsTickHandler.
		IGlobalData.saveAll();
	}
}
