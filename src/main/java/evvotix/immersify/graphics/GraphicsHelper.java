/*
 * Draws textures, text and item stacks at world positions for the client renderer. Each method
 * pushes a GL matrix, subtracts the RenderManager offsets field_78725_b, field_78726_c and
 * field_78723_d from the given coordinates, translates there, passes angles through
 * MathHelper.convertR2D for glRotate, draws, then pops the matrix so the caller's matrix is
 * restored. renderItemInWorld chooses a 3D block render or a flat or extruded 2D icon per render
 * pass, and adds the animated glint overlay for items with the effect.
 */
package evvotix.immersify.graphics;

import evvotix.immersify.util.EnumRenderType;
import evvotix.immersify.util.MathHelper;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * A Large Class which contains useful utility methods for rendering textures to the world and other things.
 */
@SuppressWarnings("unused")
public class GraphicsHelper {
	
	/**
	 * One RenderBlocks shared by every block drawn through renderItemInWorld.
	 */
	private static RenderBlocks blockRenderer = new RenderBlocks();
	static final ResourceLocation RES_ITEM_GLINT = new ResourceLocation("textures/misc/enchanted_item_glint.png"); //used for enchanted items
	private static Random random = new Random();
	
	/**
	 * Renders a texture in the world at the specified coordinates.
	 */
	public static void renderTextureInWorld(ResourceLocation textureLocation, Icon texture, boolean transparency, double x, double y, double z, double horizontalRotation, double verticalRotation, float width, float height){
        Tessellator tessellator = Tessellator.field_78398_a;
        
        GL11.glPushMatrix();
        // Blending is switched on only on request and off again at the end under the same flag.
        if(transparency){
        	GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        }
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glColor4f(1f, 1f, 1f, 1f); 
               
        x -= RenderManager.field_78725_b;
        y -= RenderManager.field_78726_c;
        z -= RenderManager.field_78723_d;
        
        GL11.glTranslated(x, y, z);

        // Yaw about Y is applied before pitch about X, so the pitch tilts the already turned quad.
        GL11.glRotated(MathHelper.convertR2D(horizontalRotation), 0, 1, 0);
        GL11.glRotated(MathHelper.convertR2D(verticalRotation), 1, 0, 0);
		
		// The texture is bound from textureLocation while the UVs come from texture, so the Icon
		// must describe a region of that same sheet.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(textureLocation);
		
        tessellator.func_78382_b();
        // The quad lies in the local XY plane centred on the origin, corners counter-clockwise
        // from bottom-left; the lower edge gets func_94206_g and the upper edge func_94210_h.
        tessellator.func_78374_a(-width / 2, -height / 2, 0, texture.func_94209_e(), texture.func_94206_g());
        tessellator.func_78374_a(width / 2, -height / 2, 0, texture.func_94212_f(), texture.func_94206_g());
        tessellator.func_78374_a(width / 2, height / 2, 0, texture.func_94212_f(), texture.func_94210_h());
        tessellator.func_78374_a(-width / 2, height / 2, 0, texture.func_94209_e(), texture.func_94210_h());
        tessellator.func_78381_a();
        
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		if(transparency) GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
	}
	
	/**
	 * The same as {@link #renderTextureInWorld(ResourceLocation, Icon, boolean, double, double, double, double, double, float, float)} except renders a String.
	 */
	public static void renderStringInWorld(String string, int color, double x, double y, double z, float size, double horizontalRotation, double verticalRotation, int xOffset, int yOffset, float zOffset){
	    Tessellator tessellator = Tessellator.field_78398_a;
	    
	    GL11.glPushMatrix();
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
	    GL11.glColor4f(1f, 1f, 1f, 1f); 
	           
	    x -= RenderManager.field_78725_b;
	    y -= RenderManager.field_78726_c;
	    z -= RenderManager.field_78723_d;
	    
	    GL11.glTranslated(x, y, z);

	    GL11.glRotated(MathHelper.convertR2D(horizontalRotation), 0, 1, 0);
	    GL11.glRotated(MathHelper.convertR2D(verticalRotation), 1, 0, 0);
	    // The push along the rotated Z axis comes before scaling, so zOffset is in world units,
	    // while xOffset and yOffset are font units scaled by size; at size 0.02 a string 50 units
	    // wide spans one block.
	    GL11.glTranslatef(0f, 0f, -zOffset);
	    GL11.glScalef(size, size, size);
	    
	    Minecraft.func_71410_x().field_71466_p.func_78276_b(string, xOffset, yOffset, color);
		
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
	    GL11.glPopMatrix();
	}
	
	/**
	 * Renders an ItemStack in the world. Works with blocks and items.
	 */
	public static void renderItemInWorld(ItemStack itemStack, float size, int age, double x, double y, double z, float partialTick, double horizontalRotation, double verticalRotation){
		if(itemStack == null || itemStack.func_77973_b() == null) return;
		Tessellator tessellator = Tessellator.field_78398_a;
		// Binds the sheet selected by func_94608_d before either branch; the extruded 2D path
		// rebinds it per pass.
		RenderManager.field_78727_a.field_78724_e.func_110577_a(RenderManager.field_78727_a.field_78724_e.func_130087_a(itemStack.func_94608_d()));

		random.setSeed(187L);
		boolean shouldBob = false;
		boolean renderWithColor = true;

		GL11.glPushMatrix();
		float bobOffset = shouldBob ? MathHelper.sin((age + partialTick)/10.0f) * 0.1f + 0.1f : 0; 
		// Spin grows with age plus partialTick, so the item turns continuously, on top of
		// horizontalRotation.
		float rotation = MathHelper.convertR2D((age + partialTick)/20.0f);

	    x -= RenderManager.field_78725_b;
	    y -= RenderManager.field_78726_c;
	    z -= RenderManager.field_78723_d;
	    
	    GL11.glTranslated(x, y + bobOffset, z);

		GL11.glEnable(GL12.GL_RESCALE_NORMAL); 
		GL11.glScalef(size, size, size);
		GL11.glRotatef((float)MathHelper.convertR2D(horizontalRotation) + rotation, 0.0F, 1.0F, 0.0F);
		
		Block block = null;
		// Guards the Block array lookup, since an item id can exceed its length; block stays null
		// for such ids.
		if (itemStack.field_77993_c < Block.field_71973_m.length) 
			block = Block.field_71973_m[itemStack.field_77993_c];

		/*
		 * Render 3d block
		 */
		if (itemStack.func_94608_d() == 0 && block != null && RenderBlocks.func_78597_b(Block.field_71973_m[itemStack.field_77993_c].func_71857_b())) {
			float scale = 1.0f;

			int renderType = block.func_71857_b();
			if (renderType == EnumRenderType.CROSSED_SQUARES.getRenderCode() || renderType == EnumRenderType.PLANT_STEM.getRenderCode() || renderType == EnumRenderType.LEVER.getRenderCode() || renderType == EnumRenderType.TORCH.getRenderCode()) {
				// These render types get double scale, so a torch drawn at size 0.5 ends up at
				// 1.0.
				scale *= 2.0f;
			}

			GL11.glScalef(scale, scale, scale);
			
            GL11.glPushMatrix();
            blockRenderer.func_78600_a(block, itemStack.func_77960_j(), 1.0F);
            GL11.glPopMatrix();
		} 
		/*
		 * Render 2d texture
		 */
		else {
			boolean hasRenderPasses = itemStack.func_77973_b().func_77623_v();

			// Runs getRenderPasses passes when the item reports multiple passes, otherwise one.
			for (int renderPass = 0; renderPass < (hasRenderPasses ? itemStack.func_77973_b().getRenderPasses(itemStack.func_77960_j()) : 1); renderPass++) {
				random.setSeed(187L);
				Icon icon = itemStack.func_77973_b().getIcon(itemStack, renderPass);
				
				float colorRed;
				float colorGreen;
				float colorBlue;
				
				if (renderWithColor) {
					int colorInt = Item.field_77698_e[itemStack.field_77993_c].func_82790_a(itemStack, renderPass);
					// Unpacks 0xRRGGBB into 0..1 channels: 0xFF8000 gives 1.0, about 0.502 and
					// 0.0.
					colorRed = (colorInt >> 16 & 255) / 255.0F;
					colorGreen = (colorInt >> 8 & 255) / 255.0F;
					colorBlue = (colorInt & 255) / 255.0F;
					GL11.glColor4f(colorRed, colorGreen, colorBlue, 1.0F);
				} else {
					colorRed = colorGreen = colorBlue = 1.0f;
				}
				
				// A null icon falls back to the missingno sprite of the item's own sheet.
				if (icon == null) {
					TextureManager textureManager = Minecraft.func_71410_x().func_110434_K();
					ResourceLocation resourceLocation = textureManager.func_130087_a(itemStack.func_94608_d());
					icon = ((TextureMap) textureManager.func_110581_b(resourceLocation)).func_110572_b("missingno");
				}
				
				if (RenderManager.field_78727_a.field_78733_k.field_74347_j) {
					float pixelScale = 0.0625f;
					
					GL11.glPushMatrix();
					// Centres the unit-sized item on the pivot and lifts it slightly along Z.
					GL11.glTranslatef(-0.5F, -0.5F, 0.001F);
					
					if (itemStack.func_94608_d() == 0) {
						RenderManager.field_78727_a.field_78724_e.func_110577_a(TextureMap.field_110575_b);
					} else {
						RenderManager.field_78727_a.field_78724_e.func_110577_a(TextureMap.field_110576_c);
					}
					
					GL11.glColor4f(colorRed, colorGreen, colorBlue, 1.0F);

					// pixelScale 0.0625 is one sixteenth, passed along with the icon's pixel width
					// and height.
					ItemRenderer.func_78439_a(tessellator, icon.func_94212_f(), icon.func_94206_g(), icon.func_94209_e(), icon.func_94210_h(), icon.func_94211_a(), icon.func_94216_b(), pixelScale);

					if (itemStack.hasEffect(renderPass)) { //If the item has the glint effect do the following...
						// GL_EQUAL depth limits the glint to pixels the icon just drew, and
						// SRC_COLOR, ONE blending adds it on top of them.
						GL11.glDepthFunc(GL11.GL_EQUAL);
						GL11.glDisable(GL11.GL_LIGHTING);
						RenderManager.field_78727_a.field_78724_e.func_110577_a(RES_ITEM_GLINT);
						GL11.glEnable(GL11.GL_BLEND);
						GL11.glBlendFunc(GL11.GL_SRC_COLOR, GL11.GL_ONE);
						
						float effectColorMultiplier = 0.76F;
						GL11.glColor4f(0.5F * effectColorMultiplier, 0.25F * effectColorMultiplier, 0.8F * effectColorMultiplier, 1.0F);
						GL11.glMatrixMode(GL11.GL_TEXTURE);
						GL11.glPushMatrix();
						float effectScaleFactor = 0.125F;
						GL11.glScalef(effectScaleFactor, effectScaleFactor, effectScaleFactor);
						// Two glint layers scroll on the texture matrix: this one cycles from 0 to
						// 8 every 3000 time units, so a remainder of 1500 gives 4.0; the second
						// uses 4873 and moves the other way at another angle.
						float effectXOffset = Minecraft.func_71386_F() % 3000L / 3000.0F * 8.0F;
						GL11.glTranslatef(effectXOffset, 0.0F, 0.0F);
						GL11.glRotatef(-50.0F, 0.0F, 0.0F, 1.0F);
						ItemRenderer.func_78439_a(tessellator, 0.0F, 0.0F, 1.0F, 1.0F, 255, 255, pixelScale);
						GL11.glPopMatrix();
						GL11.glPushMatrix();
						GL11.glScalef(effectScaleFactor, effectScaleFactor, effectScaleFactor);
						effectXOffset = Minecraft.func_71386_F() % 4873L / 4873.0F * 8.0F;
						GL11.glTranslatef(-effectXOffset, 0.0F, 0.0F);
						GL11.glRotatef(10.0F, 0.0F, 0.0F, 1.0F);
						ItemRenderer.func_78439_a(tessellator, 0.0F, 0.0F, 1.0F, 1.0F, 255, 255, pixelScale);
						GL11.glPopMatrix();
						// Restores modelview mode, blending, lighting and the LEQUAL depth test so
						// later drawing is unaffected.
						GL11.glMatrixMode(GL11.GL_MODELVIEW);
						GL11.glDisable(GL11.GL_BLEND);
						GL11.glEnable(GL11.GL_LIGHTING);
						GL11.glDepthFunc(GL11.GL_LEQUAL);
					}
					GL11.glPopMatrix();
				} else {
					GL11.glColor4f(colorRed, colorGreen, colorBlue, 1.0F);
				
					tessellator.func_78382_b();
					tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
					// V is flipped compared with renderTextureInWorld, with func_94210_h on the
					// lower edge.
					tessellator.func_78374_a(-0.5, -0.5, 0.001f, icon.func_94209_e(), icon.func_94210_h());
					tessellator.func_78374_a(0.5, -0.5, 0.001f, icon.func_94212_f(), icon.func_94210_h());
					tessellator.func_78374_a(0.5, 0.5, 0.001f, icon.func_94212_f(), icon.func_94206_g());
					tessellator.func_78374_a(-0.5, 0.5, 0.001f, icon.func_94209_e(), icon.func_94206_g());
					tessellator.func_78381_a();
				}
			}
		}

		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		
		GL11.glPopMatrix();
	}
}
