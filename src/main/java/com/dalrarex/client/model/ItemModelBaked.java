package com.dalrarex.client.model;

import com.dalrarex.client.model.tmt.ModelRendererTurbo;
import com.dalrarex.util.DebugGadgets;
import com.dalrarex.util.JsonHelper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import unnamed.atv;
import unnamed.bbo;
import unnamed.bjo;
import unnamed.bjp;

public class ItemModelBaked extends bbo {
	
	/** Empty until a model loads, so a model that fails to load renders nothing. */
	ModelRendererTurbo[] parts = new ModelRendererTurbo[0];
	public final bjo texture;
	
	/** Scaling before the whole model */
	public float modelScale;
	
	public JsonHelper thirdPerson_righthand;
	public JsonHelper firstPerson_righthand;
	public JsonHelper ground;
	/**
	 * UV divisor; e.g. a 64-pixel texture gives 64 / 16 = 4 per UV unit. Integer division drops
	 * any fraction, so 40 gives 2.
	 */
	private static final int UV_SPACE_SIZE = 16;
	
	public ItemModelBaked(bjo jsonFile, bjo texture) {
		this.texture = texture;
		this.modelScale = 1.0f;
		
		// Any failure is printed to debugFile and swallowed. parts stays empty if resolveCube was
		// not reached, and the display fields stay null if loading stopped before them.
		InputStreamReader reader = null;
		try {
			bjp resourceManager = atv.w().K();
			reader = new InputStreamReader(resourceManager.a(jsonFile).b());
			JsonHelper json = new JsonHelper(reader);
			
			// read texture size
			List<Double> textureSize = json.getList("texture_size");
			
			// read cubes
			resolveCube(json.getJsonList("elements"), textureSize.get(0).intValue(), 
					textureSize.get(1).intValue());
			
			// read display
			JsonHelper display = json.getSubJson("display");
			thirdPerson_righthand = display.getSubJson("thirdperson_righthand");
			firstPerson_righthand = display.getSubJson("firstperson_righthand");
			ground = display.getSubJson("ground");
			
		} catch (Exception e) {
			e.printStackTrace(DebugGadgets.debugFile);
		} finally {
			try {
				if (reader != null) reader.close();
			} catch (IOException ignored) {
			}
		}
		
	}
	
	public void renderItem(float scale) {
		
		for (ModelRendererTurbo renderer : this.parts) {
			if (renderer != null) {
				renderer.a(scale);
			}
		}
		
	}
	
	/**
	 * Each element must have from, to, faces.east.uv, faces.up.uv and a rotation with angle, axis
	 * and origin. A missing key aborts the whole load.
	 */
	private void resolveCube(List<JsonHelper> elements, int textureSizeX, int textureSizeY) {
		
		parts = new ModelRendererTurbo[elements.size()];
		
		for (int i = 0; i < parts.length; i++) {
			
			// basic element information
			JsonHelper cube = elements.get(i);
			List<Double> from = cube.getList("from");
			List<Double> to = cube.getList("to");
			JsonHelper faces = cube.getSubJson("faces");
			JsonHelper rotation = cube.getSubJson("rotation");
			
			// rotation
			float angle = rotation.getFloat("angle");
			String axis = rotation.getString("axis");
			List<Double> origin = rotation.getList("origin");
			
			// textures information
			// Note! The texture position is based on image (+x, +y)
			// While the model rendering position is based on Minecraft OpenGL (-y, +y)
			JsonHelper east = faces.getSubJson("east");
			JsonHelper up = faces.getSubJson("up");
			List<Double> east_uv = east.getList("uv");
			List<Double> up_uv = up.getList("uv");
			
			float ox = from.get(0).floatValue(), oy = from.get(1).floatValue(), oz = from.get(2).floatValue();
			float px = origin.get(0).floatValue(), py = origin.get(1).floatValue(), pz = origin.get(2).floatValue();
			float ex = to.get(0).floatValue() - ox, ey = to.get(1).floatValue() - oy,
					ez = to.get(2).floatValue() - oz;
			
			/**
			 * Fit in Minecraft model rendering rule.
			 */
			int dx = (int) ex, dy = (int) ey, dz = (int) ez;
			ex -= dx;
			ey -= dy;
			ez -= dz;
			
			// The texture origin comes from east uv[0] and up uv[3], scaled by textureSize / 16.
			int tx = (int) (east_uv.get(0).doubleValue() * (textureSizeX / UV_SPACE_SIZE));
			int ty = (int) (up_uv.get(3).doubleValue() * (textureSizeY / UV_SPACE_SIZE));
			float rx = "x".equals(axis) ? (float) (angle / 180f * Math.PI) : 0f;
			float ry = "y".equals(axis) ? (float) (angle / 180f * Math.PI) : 0f;
			// Only the z angle is negated; all three are converted from degrees to radians.
			float rz = "z".equals(axis) ? (float) (-(angle / 180f) * Math.PI) : 0f;

			// Make it to be rotated with the "origin" constant.
			ox -= px;
			oy -= py;
			oz -= pz;
			
			parts[i] = new ModelRendererTurbo(this, tx, ty, textureSizeX, textureSizeY);
			parts[i].addShapeBox(ox, oy, oz,
					dx, dy, dz,
					0f, 
					-dx, -dy, 0f, -ex - dx, -dy, 0f, 
					-ex - dx, -dy, ez, -dx, -dy, ez, 
					-dx, -ey - dy, 0f, -ex - dx, -ey - dy, 0f,
					-ex - dx, -ey - dy, ez, -dx, -ey - dy, ez);
			parts[i].a(px, py, pz);
			parts[i].f = rx;
			parts[i].g = ry;
			parts[i].h = rz;
			
		}
		
	}
	
}
