/*
 * Draws every entry held by a placed-item entity at the entity's position, using one of two paths.
 * func_76986_a sends entries with an id below 256 that pass a RenderBlocks check on the block's
 * render type to renderBlock, and all other entries to renderItemWithThickness.
 * renderItemWithThickness builds a thin slab through renderItemIn2D and can add an animated glint
 * on top. Two static maps, filled once when the class loads, give a tilt and a scale per id; ids
 * missing from them get 0 degrees and scale 1. Each draw wraps its transforms in a matrix push and
 * pop, so one entry's placement never carries over to the next.
 */
package evvotix.immersify.graphics;

import evvotix.immersify.entity.EntityPlacedItem;
import evvotix.immersify.util.EnumRenderType;

import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.Icon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class RenderPlacedItem extends Render {

    /**
     * One instance is reused for every block entry of every entity.
     */
    private RenderBlocks blockRenderer = new RenderBlocks();

    /**
     * Keyed by id; the value is extra rotation in degrees about the z axis, read through
     * getRotationOffset.
     */
    public static HashMap<Integer, Float> rotationOffset = new HashMap<Integer, Float>();
    /**
     * Keyed by id; the value scales the drawn entry, read through getSizeMultiplier.
     */
    public static HashMap<Integer, Float> sizeMultiplier = new HashMap<Integer, Float>();

    static {
        float rotation = -45F;
        // Scans the id-indexed array, skipping empty slots, and gives every ItemTool a -45 degree
        // tilt.
        for(int i = 0; i < Item.field_77698_e.length; i++) {
            if(Item.field_77698_e[i] != null)
                if(Item.field_77698_e[i] instanceof ItemTool)
                    rotationOffset.put(i, rotation);
        }
        // This id gets the same tilt even though the loop did not select it.
        rotationOffset.put(Item.field_77669_D.field_77779_bT, rotation);

        float size = 0.5F;
        // Entries that are not blocks, tools or armour are drawn at half size.
        for(int i = 0; i < Item.field_77698_e.length; i++) {
            if(Item.field_77698_e[i] != null)
                if(!(Item.field_77698_e[i] instanceof ItemBlock) && !(Item.field_77698_e[i] instanceof ItemTool) && !(Item.field_77698_e[i] instanceof ItemArmor))
                    sizeMultiplier.put(i, size);
        }
        // The removal has to follow the loop; done before it, the loop would put the id back at
        // 0.5.
        sizeMultiplier.remove(Item.field_77669_D.field_77779_bT);
    }

    /**
     * par2, par4 and par6 place the entity; x and z then shift this entry within it.
     */
    public void renderBlock(ItemStack is, double par2, double par4, double par6, float rotation, float x, float z) {
        GL11.glPushMatrix();
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);

        TextureManager texturemanager = Minecraft.func_71410_x().func_110434_K();
        texturemanager.func_110577_a(texturemanager.func_130087_a(0));

        // Fixed at 1 for every block entry.
        float renderPass = 1F;
        GL11.glTranslatef((float)par2, (float)par4, (float)par6);
        // Raises the block a quarter unit above the entity's origin.
        GL11.glTranslatef(0, 0.25F, 0);
        GL11.glTranslatef(x, 0, z);

        // Indexes the block array by the stack's id; the caller's id check comes before this
        // lookup.
        int renderCode = Block.field_71973_m[is.field_77993_c].func_71857_b();
        // Render types other than these four are halved. A cube-shaped block with no map entry
        // ends up at 0.5 x 1 = 0.5.
        if(renderCode != EnumRenderType.CROSSED_SQUARES.getRenderCode() 
                && renderCode != EnumRenderType.PLANT_STEM.getRenderCode()
                && renderCode != EnumRenderType.LEVER.getRenderCode()
                && renderCode != EnumRenderType.TORCH.getRenderCode()) {
            GL11.glScalef(0.5F, 0.5F, 0.5F);
        }

        // Only x and y get the map scale; z stays at 1.
        GL11.glScalef(getSizeMultiplier(is), getSizeMultiplier(is), 1);
        // The yaw about -y is applied first, then the map tilt about z.
        GL11.glRotatef(rotation, 0, -1, 0);
        GL11.glRotatef(getRotationOffset(is), 0, 0, 1);
        blockRenderer.func_78600_a(Block.field_71973_m[is.field_77993_c], is.func_77960_j(), renderPass);

        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glPopMatrix();
    }

    /**
     * Draws the icon as a flat slab lying on the ground, with an optional glint when renderPass is
     * 0.
     */
    public void renderItemWithThickness(ItemStack is, double par2, double par4, double par6, float rotation, float x, float z, int renderPass) {
        GL11.glPushMatrix();
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);

        Tessellator tessellator = Tessellator.field_78398_a;

        TextureManager texturemanager = Minecraft.func_71410_x().func_110434_K();
        texturemanager.func_110577_a(texturemanager.func_130087_a(is.func_94608_d()));
        Icon icon = is.func_77954_c();
        float minu = icon.func_94209_e();
        float maxu = icon.func_94212_f();
        float minv = icon.func_94206_g();
        float maxv = icon.func_94210_h();

        GL11.glTranslatef((float)par2, (float)par4, (float)par6);
        GL11.glTranslatef(x, 0, z);
        // The scale is applied before the 90 degree x rotation, so x and z here scale the item's
        // footprint on the ground.
        GL11.glScalef(getSizeMultiplier(is), 1, getSizeMultiplier(is));
        // Lays the unit square flat; the rotations after it then spin the item about its own z
        // axis, which now points up.
        GL11.glRotatef(90, 1, 0, 0);
        GL11.glRotatef(rotation, 0, 0, 1);
        GL11.glRotatef(getRotationOffset(is), 0, 0, 1);
        GL11.glPushMatrix();

        // Centres the square on the pivot, so rotation turns it about its middle and not its
        // corner.
        GL11.glTranslatef(-0.5F, -0.5F, 0);
        // maxu is passed as the minimum and minu as the maximum, so the texture is mirrored along
        // u.
        renderItemIn2D(maxu, minv, minu, maxv);
        GL11.glPopMatrix();

        // Enchantment glint overlay
        if (is != null && is.func_77962_s() && renderPass == 0) {
            float effectColorMultiplier = 0.76F;
            float effectScaleFactor = 0.125F;
            // Gives a purple tint of about 0.38, 0.19 and 0.61.
            GL11.glColor4f(0.5F * effectColorMultiplier, 0.25F * effectColorMultiplier, 0.8F * effectColorMultiplier, 1.0F);
            GL11.glDepthFunc(GL11.GL_EQUAL);
            GL11.glDisable(GL11.GL_LIGHTING);
            texturemanager.func_110577_a(GraphicsHelper.RES_ITEM_GLINT);
            GL11.glEnable(GL11.GL_BLEND);
            // Source colour is added onto what is already drawn, so the glint only brightens.
            GL11.glBlendFunc(GL11.GL_SRC_COLOR, GL11.GL_ONE);
            GL11.glMatrixMode(GL11.GL_TEXTURE);
            GL11.glPushMatrix();
            GL11.glScalef(effectScaleFactor, effectScaleFactor, effectScaleFactor);
            // Cycles every 3000 ms over 0 to 8. At 1500 ms it is 4, which after the 0.125 scale
            // shifts the texture by 0.5.
            float effectXOffset = System.currentTimeMillis() % 3000L / 3000.0F * 8.0F;
            GL11.glTranslatef(effectXOffset, 0.0F, 0.0F);
            GL11.glRotatef(-50.0F, 0.0F, 0.0F, 1.0F);
            renderItemIn2D(0.0F, 0.0F, 1.0F, 1.0F);
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            GL11.glScalef(effectScaleFactor, effectScaleFactor, effectScaleFactor);
            // A second layer with a 4873 ms period, moving the other way at another angle, so the
            // two stripes drift out of step.
            effectXOffset = System.currentTimeMillis() % 4873L / 4873.0F * 8.0F;
            GL11.glTranslatef(-effectXOffset, 0.0F, 0.0F);
            GL11.glRotatef(10.0F, 0.0F, 0.0F, 1.0F);
            renderItemIn2D(0.0F, 0.0F, 1.0F, 1.0F);
            GL11.glPopMatrix();
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glDepthFunc(GL11.GL_LEQUAL);
        }
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glPopMatrix();
    }

    /**
     * Builds a 1 x 1 box that is 1/16 deep: a front face at z=0, a back face at z=-1/16, then 16
     * strips for each of the four edge directions.
     */
    private void renderItemIn2D(float minu, float minv, float maxu, float maxv) {
        Tessellator tessellator = Tessellator.field_78398_a;
        float lenght = 1F;
        float height = lenght / 16F;
        tessellator.func_78382_b();
        tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
        tessellator.func_78374_a(0, 0, 0, minu, maxv);
        tessellator.func_78374_a(lenght, 0, 0, maxu, maxv);
        tessellator.func_78374_a(lenght, 1, 0, maxu, minv);
        tessellator.func_78374_a(0, 1, 0, minu, minv);
        tessellator.func_78381_a();
        tessellator.func_78382_b();
        tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
        tessellator.func_78374_a(0, 1, 0.0F - height, minu, minv);
        tessellator.func_78374_a(lenght, 1, 0.0F - height, maxu, minv);
        tessellator.func_78374_a(lenght, 0, 0.0F - height, maxu, maxv);
        tessellator.func_78374_a(0, 0, 0.0F - height, minu, maxv);
        tessellator.func_78381_a();
        tessellator.func_78382_b();
        tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);

        // Each strip is one sixteenth of the width. For i=4, x=0.25 and u sits a quarter of the
        // way from minu to maxu, less the small constant.
        for (int i = 0; i < 16; ++i) {
            float x = i / 16.0F;
            float u = minu + (maxu - minu) * x - 0.001953125F;
            float X = lenght * x;
            tessellator.func_78374_a(X, 0, 0.0F - height, u, maxv);
            tessellator.func_78374_a(X, 0, 0, u, maxv);
            tessellator.func_78374_a(X, 1, 0, u, minv);
            tessellator.func_78374_a(X, 1, 0.0F - height, u, minv);
        }

        tessellator.func_78381_a();
        tessellator.func_78382_b();
        tessellator.func_78375_b(1.0F, 0.0F, 0.0F);

        for (int i = 0; i < 16; ++i) {
            float x = i / 16.0F;
            float u = minu + (maxu - minu) * x - 0.001953125F;
            // The extra 0.0625 moves each +x facing strip to the far side of its slice, so i=15
            // gives X=1.0.
            float X = lenght * x + 0.0625F;
            tessellator.func_78374_a(X, 1, 0.0F - height, u, minv);
            tessellator.func_78374_a(X, 1, 0, u, minv);
            tessellator.func_78374_a(X, 0, 0, u, maxv);
            tessellator.func_78374_a(X, 0, 0.0F - height, u, maxv);
        }

        tessellator.func_78381_a();
        tessellator.func_78382_b();
        tessellator.func_78375_b(0.0F, 1.0F, 0.0F);

        for (int i = 0; i < 16; ++i) {
            float x = i / 16.0F;
            // v runs from maxv toward minv as X rises, matching the v direction used by the front
            // face.
            float v = maxv + (minv - maxv) * x - 0.001953125F;
            float X = lenght * x + 0.0625F;
            tessellator.func_78374_a(0, X, 0, minu, v);
            tessellator.func_78374_a(lenght, X, 0, maxu, v);
            tessellator.func_78374_a(lenght, X, 0.0F - height, maxu, v);
            tessellator.func_78374_a(0, X, 0.0F - height, minu, v);
        }

        tessellator.func_78381_a();
        tessellator.func_78382_b();
        tessellator.func_78375_b(0.0F, -1.0F, 0.0F);

        for (int i = 0; i < 16; ++i) {
            float x = i / 16.0F;
            float v = maxv + (minv - maxv) * x - 0.001953125F;
            float X = lenght * x;
            tessellator.func_78374_a(lenght, X, 0, maxu, v);
            tessellator.func_78374_a(0, X, 0, minu, v);
            tessellator.func_78374_a(0, X, 0.0F - height, minu, v);
            tessellator.func_78374_a(lenght, X, 0.0F - height, maxu, v);
        }

        tessellator.func_78381_a();
    }

    public void func_76986_a(Entity entity, double par2, double par4, double par6, float p_76986_8_, float par9) {
        EntityPlacedItem placedItem = (EntityPlacedItem)entity;
        // Entries are drawn in index order, each with its own rotation and offsets.
        for(int i = 0; (i < placedItem.size()); i++) {
            // The && stops before the block lookup for ids of 256 and above, so those never index
            // the block array.
            if(placedItem.get(i).getItemStack().field_77993_c < 256 && RenderBlocks.func_78597_b(Block.field_71973_m[placedItem.get(i).getItemStack().field_77993_c].func_71857_b()))
                renderBlock(placedItem.get(i).getItemStack(), par2, par4, par6, placedItem.get(i).getRotation(), placedItem.get(i).getXOffset(), placedItem.get(i).getZOffset());
            else
                renderItemWithThickness(placedItem.get(i).getItemStack(), par2, par4, par6, placedItem.get(i).getRotation(), placedItem.get(i).getXOffset(), placedItem.get(i).getZOffset(), 0);
        }
    }

    /**
     * Ids with no map entry get no extra tilt.
     */
    private float getRotationOffset(ItemStack is) {
        if(rotationOffset.containsKey(is.field_77993_c))
            return rotationOffset.get(is.field_77993_c);
        return 0;
    }

    /**
     * Ids with no map entry keep full size.
     */
    private float getSizeMultiplier(ItemStack is) {
        if(sizeMultiplier.containsKey(is.field_77993_c))
            return sizeMultiplier.get(is.field_77993_c);
        return 1;
    }

    /**
     * Textures are bound inside the two draw methods, so no location is supplied here.
     */
    protected ResourceLocation func_110775_a(Entity entity) {
        return null;
    }
}
