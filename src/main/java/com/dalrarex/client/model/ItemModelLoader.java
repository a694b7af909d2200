/*
 * Builds an ItemModelBaked for each Full3DItem that has a model and renders it through the Forge
 * IItemRenderer for every render type except INVENTORY. loadModel must run before rendering, or
 * lookups return null and nothing is drawn. renderItem looks up the model by name, binds its
 * texture and pushes a matrix. It then applies the transform for the render type, scales by
 * modelScale, draws at 1/16 unit per model unit, and pops.
 */
package com.dalrarex.client.model;

import com.dalrarex.common.items.ItemLoader;
import com.dalrarex.common.items.blank.Full3DItem;
import com.google.gson.internal.StringMap;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import unnamed.atv;
import unnamed.bjo;
import unnamed.ss;
import unnamed.yc;
import unnamed.ye;

@SideOnly(Side.CLIENT)
public class ItemModelLoader implements IItemRenderer {
	
	public static final StringMap<ItemModelBaked> modelMap = new StringMap<ItemModelBaked>();
	public static float smoothing;
	
	public static void loadModel() {
		for (yc item : ItemLoader.item) {
			if (item instanceof Full3DItem && ((Full3DItem) item).hasModel()) {
				String modelName = ((Full3DItem) item).getModelName();
				// e.g. model name "x" loads dalrarex:model/x.json with
				// textures/model/x.png.
				ItemModelBaked bakedModel = new ItemModelBaked(
						new bjo("dalrarex:model/"
								+ modelName + ".json"),
						new bjo("dalrarex:textures/model/"
								+ modelName + ".png"));
				// Items sharing a model name share one entry, and the later put replaces the
				// earlier model.
				modelMap.put(modelName, bakedModel);
			}
		}
	}

	@Override
	public boolean handleRenderType(ye item, ItemRenderType type)
	{
		return type != ItemRenderType.INVENTORY;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ye item, ItemRendererHelper helper)
	{
		return false;
	}

	@Override
	public void renderItem(ItemRenderType type, ye item, Object... data)
	{
		// Items that are not a Full3DItem, or have no loaded model, return before any GL state is
		// touched.
		if (!(item.b() instanceof Full3DItem))
			return;

		ItemModelBaked model = modelMap.get(((Full3DItem) item.b()).getModelName());
		if (model == null)
			return;
		
		// 0.0625 is 1/16, so 16 model units span one unit.
		float scale = 0.0625f;
		atv.w().N.a(model.texture);

		// rotation, translation & scale
		float[] entityData = new float[] { -0.5f, 0f, -0.5f, 1f, 1f, 1f };
		float[] equippedData = new float[] { 0f, 195.5f, 0f, -0.85f, 0.1f, -1f, 1f, 1f, 1f };
		float[] firstPersonData = new float[] { -25f, -112, -23f, -0.8f, 0f, -1.2f, 1f, 1f, 1f }; 

		GL11.glPushMatrix();

		switch (type)
		{
		case ENTITY:
			ss entity = (ss) data[1];
			// Rotates about Y by 20 degrees per unit of entity.a, adding smoothing only when
			// entity.a is non-zero; entity.a = 3 with smoothing 0.5 gives 70 degrees.
			GL11.glRotatef((entity.a + (entity.a == 0 ? 0f : smoothing)) * 20, 0f, 1f, 0f);

			GL11.glTranslatef(entityData[0], entityData[1], entityData[2]);
			GL11.glScalef(entityData[3], entityData[4], entityData[5]);
			break;
		case EQUIPPED:
			// Applies the X rotation, then Y about (0, −cos X, −sin X), then Z about (−cos X·sin
			// Y, −sin X, cos X·cos Y). With X = 0 and Y = 195.5, the first axis is (0, −1, 0) and
			// the second is about (0.267, 0, −0.964); Z = 0 adds nothing.
			GL11.glRotatef(-equippedData[0], 1f, 0f, 0f);

			float vx = 0f,
					vy = -cos(equippedData[0]),
					vz = -sin(equippedData[0]);
			GL11.glRotatef(-equippedData[1], vx, vy, vz);
			vx = -cos(equippedData[0]) * sin(equippedData[1]);
			vy = -sin(equippedData[0]);
			vz = cos(equippedData[0]) * cos(equippedData[1]);
			GL11.glRotatef(-equippedData[2], vx, vy, vz);

			GL11.glTranslatef(equippedData[3], equippedData[4], equippedData[5]);
			GL11.glScalef(equippedData[6], equippedData[7], equippedData[8]);
			break;
		case EQUIPPED_FIRST_PERSON:
			GL11.glRotatef(-firstPersonData[0], 1f, 0f, 0f);

			// Reuses vx, vy and vz from the EQUIPPED case, since all cases share one switch scope.
			vx = 0f;
			vy = -cos(firstPersonData[0]);
			vz = -sin(firstPersonData[0]);
			GL11.glRotatef(-firstPersonData[1], vx, vy, vz);
			vx = -cos(firstPersonData[0]) * sin(firstPersonData[1]);
			vy = -sin(firstPersonData[0]);
			vz = cos(firstPersonData[0]) * cos(firstPersonData[1]);
			GL11.glRotatef(-firstPersonData[2], vx, vy, vz);

			GL11.glTranslatef(firstPersonData[3], firstPersonData[4], firstPersonData[5]);
			GL11.glScalef(firstPersonData[6], firstPersonData[7], firstPersonData[8]);
			break;
		default:
		}

		if (type != ItemRenderType.INVENTORY)
		{
			// This inner push/pop keeps modelScale from leaking into the outer matrix, which is
			// popped last.
			GL11.glPushMatrix();
			GL11.glScalef(model.modelScale, model.modelScale, model.modelScale);
			model.renderItem(scale);
			GL11.glPopMatrix();
		}

		GL11.glPopMatrix();

	}

	/**
	 * Takes degrees and converts them to radians for Math.sin; cos does the same.
	 */
	private static float sin(float a)
	{
		return (float) Math.sin(a / 180f * Math.PI);
	}

	private static float cos(float a)
	{
		return (float) Math.cos(a / 180f * Math.PI);
	}

}
