/*
 * Converts NBT tags into the mod's Property tree and provides player and view-ray helpers.
 * getPlayerFromID finds a player by entity id, and the getMovingObjectPositionFromPlayer pair
 * traces a block ray from a player's eye. getMouseOver redoes the client's per-frame pick of
 * block, entity or clickable GUI. The pick is written to shared state: it resets and then sets
 * Redux.INSTANCE.guiTrace, and it overwrites the Minecraft fields field_71476_x and field_96291_i.
 */
package evvotix.immersify.util;

import evvotix.immersify.Redux;
import evvotix.immersify.api.property.Property;
import evvotix.immersify.api.property.PropertyCompound;
import evvotix.immersify.api.property.PropertyEmpty;
import evvotix.immersify.api.property.PropertyNumber;
import evvotix.immersify.api.property.PropertyString;
import evvotix.immersify.graphics.gui.GuiTrace;
import evvotix.immersify.graphics.gui.IClickableGui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagByteArray;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagEnd;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagIntArray;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.nbt.NBTTagShort;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class UtilMethods
{
    /**
     * Dispatches on the concrete tag class and recurses into compounds and lists. Each result
     * takes the tag's func_74740_e value as its first argument. A compound or list with no
     * children gives null. One with a single child gives that child's own property, so the
     * container's func_74740_e value is dropped. Any tag class not matched below also gives null.
     */
    public static Property convertNBTToProperty(NBTBase nbt)
    {
        if (nbt instanceof NBTTagByte)
        {
            return new PropertyNumber<Byte>(nbt.func_74740_e(), (
                    (NBTTagByte) nbt).field_74756_a);
        } else if (nbt instanceof NBTTagByteArray)
        {
            // Primitive arrays are copied into boxed arrays element by element, because
            // PropertyCompound is built from an object array.
            byte[] pBytes = ((NBTTagByteArray) nbt).field_74754_a;
            Byte[] oBytes = new Byte[pBytes.length];
            for (int i = 0; i < pBytes.length; i++)
            {
                oBytes[i] = pBytes[i];
            }
            return new PropertyCompound<Byte>(nbt.func_74740_e(), oBytes);
        } else if (nbt instanceof NBTTagCompound)
        {
            Collection<NBTBase> tags = ((NBTTagCompound) nbt).func_74758_c();
            if (tags.size() == 0)
            {
                return null;
            } else if (tags.size() == 1)
            {
                return UtilMethods.convertNBTToProperty(tags.iterator().next());
            }
            // A child that itself converts to null is still added, so the resulting array can hold
            // null entries.
            ArrayList<Property> propertyList = new ArrayList<Property>();
            for (NBTBase tag : tags)
            {
                propertyList.add(UtilMethods.convertNBTToProperty(tag));
            }
            return new PropertyCompound<Property>(nbt.func_74740_e(),
                    propertyList.toArray(new Property[propertyList.size()]));
        } else if (nbt instanceof NBTTagDouble)
        {
            return new PropertyNumber<Double>(nbt.func_74740_e(),
                    ((NBTTagDouble) nbt).field_74755_a);
        } else if (nbt instanceof NBTTagEnd)
        {
            return new PropertyEmpty(nbt.func_74740_e());
        } else if (nbt instanceof NBTTagFloat)
        {
            return new PropertyNumber<Float>(nbt.func_74740_e(),
                    ((NBTTagFloat) nbt).field_74750_a);
        } else if (nbt instanceof NBTTagInt)
        {
            return new PropertyNumber<Integer>(nbt.func_74740_e(),
                    ((NBTTagInt) nbt).field_74748_a);
        } else if (nbt instanceof NBTTagIntArray)
        {
            int[] pInts = ((NBTTagIntArray) nbt).field_74749_a;
            Integer[] oInts = new Integer[pInts.length];
            for (int i = 0; i < pInts.length; i++)
            {
                oInts[i] = pInts[i];
            }
            return new PropertyCompound<Integer>(nbt.func_74740_e(), oInts);
        } else if (nbt instanceof NBTTagList)
        {
            NBTTagList tagList = (NBTTagList) nbt;
            if (tagList.func_74745_c() == 0)
            {
                return null;
            } else if (tagList.func_74745_c() == 1)
            {
                return UtilMethods.convertNBTToProperty(tagList
                        .func_74743_b(0));
            }
            ArrayList<Property> propertyList = new ArrayList<Property>();
            for (int i = 0; i < tagList.func_74745_c(); i++)
            {
                propertyList.add(UtilMethods.convertNBTToProperty(tagList
                        .func_74743_b(i)));
            }
            return new PropertyCompound<Property>(nbt.func_74740_e(),
                    propertyList.toArray(new Property[propertyList.size()]));
        } else if (nbt instanceof NBTTagLong)
        {
            return new PropertyNumber<Long>(nbt.func_74740_e(),
                    ((NBTTagLong) nbt).field_74753_a);
        } else if (nbt instanceof NBTTagShort)
        {
            return new PropertyNumber<Short>(nbt.func_74740_e(),
                    ((NBTTagShort) nbt).field_74752_a);
        } else if (nbt instanceof NBTTagString)
        {
            return new PropertyString(nbt.func_74740_e(),
                    ((NBTTagString) nbt).field_74751_a);
        }
        return null;
    }

    /**
     * Does a linear scan of world.field_73010_i and returns the first player whose field_70157_k
     * equals entityID, or null if none match. Non-player entries are skipped.
     */
    @SuppressWarnings("unchecked")
    public static EntityPlayer getPlayerFromID(World world, int entityID)
    {
        for (Object o : world.field_73010_i)
        {
            if (o instanceof EntityPlayer)
            {
                EntityPlayer player = (EntityPlayer) o;
                if (player.field_70157_k == entityID)
                {
                    return player;
                }
            }
        }
        return null;
    }

    /**
     * Casts a ray of length reach from the player's eye along the direction set by field_70125_A
     * and field_70177_z. It returns whatever func_72831_a reports for the segment, passing
     * shouldCollide and its negation as the two flags.
     */
    public static MovingObjectPosition getMovingObjectPositionFromPlayer(
            EntityPlayer player, boolean shouldCollide, float reach)
    {
        // The start point is raised by func_70047_e. When field_72995_K is true it is then lowered
        // by getDefaultEyeHeight, so the two sides of that flag start the ray at different
        // heights.
        Vec3 position = player.field_70170_p.func_82732_R().func_72345_a(
                player.field_70165_t,
                player.field_70163_u + player.func_70047_e()
                        + (player.field_70170_p.field_72995_K ? -player
                                .getDefaultEyeHeight() : 0.0F), player.field_70161_v);
        // The -cos of the first angle scales the horizontal x and z parts, so looking straight up
        // or down shrinks them toward zero while the sin term carries the y part.
        float horizontalVectorFactor = -MathHelper
                .cos(-MathHelper.convertD2R(player.field_70125_A));
        float vectorAngleY = MathHelper.sin(-MathHelper
                .convertD2R(player.field_70125_A));
        float vectorAngleX = MathHelper.sin(-MathHelper.convertD2R(player
                .field_70177_z)
                - Math.PI)
                * horizontalVectorFactor;
        float vectorAngleZ = MathHelper.cos(-MathHelper.convertD2R(player
                .field_70177_z)
                - Math.PI)
                * horizontalVectorFactor;
        // Despite its name, lineOfSight is the end point of the segment: position plus the unit
        // direction times reach.
        Vec3 lineOfSight = position.func_72441_c((double) vectorAngleX * reach,
                (double) vectorAngleY * reach, (double) vectorAngleZ * reach);
        return player.field_70170_p.func_72831_a(position, lineOfSight,
                shouldCollide, !shouldCollide);
    }

    /**
     * Uses a reach of 5.0 unless the player is an EntityPlayerMP, in which case it takes
     * getBlockReachDistance from field_71134_c.
     */
    public static MovingObjectPosition getMovingObjectPositionFromPlayer(
            EntityPlayer player, boolean shouldCollide)
    {
        float reach = 5.0F;
        if (player instanceof EntityPlayerMP)
        {
            reach = (float) ((EntityPlayerMP) player).field_71134_c
                    .getBlockReachDistance();
        }
        return UtilMethods.getMovingObjectPositionFromPlayer(player,
                shouldCollide, reach);
    }

    /**
     * Both checks must pass. The first is an instance call on a, so a must not be null.
     */
    public static boolean areItemsSame(ItemStack a, ItemStack b)
    {
        return a.func_77969_a(b) && ItemStack.func_77970_a(a, b);
    }

    /**
     * Picks what the view ray hits this frame. Blocks are traced first, then entities, then
     * clickable GUI planes up to the nearest hit so far. The result goes into mc.field_71476_x,
     * field_96291_i or Redux.INSTANCE.guiTrace. The method returns early without touching any of
     * these when field_71451_h or field_71441_e is null.
     */
    public static void getMouseOver(float partialTick) {
		Minecraft mc = Minecraft.func_71410_x();

        if (mc.field_71451_h == null || mc.field_71441_e == null)
        {
            return;
        }
        {
        	Entity pointedEntity = null;
        	// Both outputs are cleared first, so a frame that hits nothing leaves no stale target
        	// behind.
        	mc.field_96291_i = null;
            Redux.INSTANCE.guiTrace = null;
            double reach = mc.field_71442_b.func_78757_d();
            // The block trace uses the uncapped reach, while the entity and GUI search below uses
            // the capped one.
            double blockHitDistance = reach;
            mc.field_71476_x = mc.field_71451_h.func_70614_a(reach, partialTick);
            Vec3 eyePosition = mc.field_71451_h.func_70666_h(partialTick);

            // When func_78749_i is true, the entity reach becomes 6.0. Otherwise it is capped at
            // 3.0; for example, a func_78757_d value of 4.5 gives a block trace of 4.5 but an
            // entity reach of 3.0.
            if (mc.field_71442_b.func_78749_i())
            {
                reach = 6.0D;
            } else
            {
                if (reach > 3.0D)
                {
                    reach = 3.0D;
                }
            }

            if (mc.field_71476_x == null)
            {
                blockHitDistance = reach;
            } else
            {
                blockHitDistance = mc.field_71476_x.field_72307_f
                        .func_72438_d(eyePosition);
            }

            Vec3 lookVector = mc.field_71451_h.func_70676_i(partialTick);
            Vec3 reachVector = eyePosition.func_72441_c(lookVector.field_72450_a
                    * reach, lookVector.field_72448_b * reach,
                    lookVector.field_72449_c * reach);
            float expansionFactor = 1.0F;
            // Candidates come from the viewer's box stretched along the look vector by reach and
            // then grown by 1.0 on every side. The intercept test below does the exact filtering.
            List<Entity> entitiesInVision = mc.field_71441_e
                    .func_72839_b(
                            mc.field_71451_h,
                            mc.field_71451_h.field_70121_D.func_72321_a(
                                    lookVector.field_72450_a * reach,
                                    lookVector.field_72448_b * reach,
                                    lookVector.field_72449_c * reach)
                                    .func_72314_b(expansionFactor,
                                            expansionFactor, expansionFactor));
            double closestHit = blockHitDistance;
            for (int i = 0; i < entitiesInVision.size(); i++)
            {
                Entity entity = entitiesInVision.get(i);
                if (entity.func_70067_L())
                {
                    float extraCollision = entity.func_70111_Y();
                    AxisAlignedBB entityAABB = entity.field_70121_D.func_72314_b(
                            extraCollision, extraCollision, extraCollision);
                    // An eye inside an entity's grown box counts as a hit at distance 0. Zero then
                    // acts as a marker that blocks GUI tracing and lets later entities replace
                    // this one.
                    if (entityAABB.func_72318_a(eyePosition)
                            && Double.compare(closestHit, 0.0D) >= 0)
                    {
                        pointedEntity = entity;
                        closestHit = 0.0D;
                    } else
                    {
                        MovingObjectPosition mop = entityAABB.func_72327_a(eyePosition,
                                reachVector);
                        if (mop != null)
                        {
                            double lookDistance = eyePosition.func_72438_d(mop.field_72307_f);

                            if (closestHit > lookDistance
                                    || Double.compare(closestHit, 0.0D) == 0)
                            {
                                // The entity being ridden, when canRiderInteract is false, is
                                // chosen only if nothing is nearer. It never lowers closestHit, so
                                // any other entity along the ray wins over it.
                                if (entity == mc.field_71451_h.field_70154_o
                                        && !entity.canRiderInteract())
                                {
                                    if (Double.compare(closestHit, 0.0D) == 0)
                                    {
                                        pointedEntity = entity;
                                    }
                                } else
                                {
                                    pointedEntity = entity;
                                    closestHit = lookDistance;
                                }
                            }
                        }
                    }
                }
            }
            // GUIs are tested only when the eye is not inside an entity, since a closestHit of 0
            // skips this loop.
            if (closestHit > 0)
            {
                for (int i = 0; i < Redux.INSTANCE.clickableGuis.size(); i++)
                {
                    IClickableGui gui = Redux.INSTANCE.clickableGuis.get(i);
                    // The segment ends at the nearest hit so far, so each GUI accepted below
                    // shortens it for the GUIs after it, and the nearest plane wins.
                    Vec3 farthestHit = eyePosition.func_72441_c(lookVector.field_72450_a * closestHit,
                            lookVector.field_72448_b * closestHit,
                            lookVector.field_72449_c * closestHit);

                    Vec3 pointOnPlane = gui.getPointOnPlane();
                    Vec3 normalVector = gui.getNormalVector();

                    // Fraction along the segment from the eye to farthestHit where it crosses the GUI's plane
                    double crossingFraction = (normalVector.field_72450_a * (pointOnPlane.field_72450_a - eyePosition.field_72450_a)
                            + normalVector.field_72448_b * (pointOnPlane.field_72448_b - eyePosition.field_72448_b)
                            + normalVector.field_72449_c * (pointOnPlane.field_72449_c - eyePosition.field_72449_c)) /
                            (normalVector.field_72450_a * (farthestHit.field_72450_a - eyePosition.field_72450_a) +
                                    normalVector.field_72448_b * (farthestHit.field_72448_b - eyePosition.field_72448_b) +
                                    normalVector.field_72449_c * (farthestHit.field_72449_c - eyePosition.field_72449_c));

                    // A ray parallel to the plane makes the denominator zero. The result is then
                    // NaN or infinity, which fails this range check, so the GUI is skipped. For
                    // example, with the eye at the origin, farthestHit at (0,0,4), the plane
                    // through (0,0,1) and normal (0,0,1), the fraction is 1/4 = 0.25 and pointHit
                    // is (0,0,1).
                    if (crossingFraction > 0 && crossingFraction < 1)
                    {
                    	Vec3 pointHit = Vec3.func_72443_a(eyePosition.field_72450_a + (crossingFraction * (farthestHit.field_72450_a - eyePosition.field_72450_a)),
                                eyePosition.field_72448_b + (crossingFraction * (farthestHit.field_72448_b - eyePosition.field_72448_b)),
                                eyePosition.field_72449_c + (crossingFraction * (farthestHit.field_72449_c - eyePosition.field_72449_c)));

                        // The trace offset is pointHit minus the plane's reference point, which
                        // isTraceWithinBounds uses to decide whether the hit lands on the GUI.
                        GuiTrace guiTrace = new GuiTrace(gui, pointHit.field_72450_a - pointOnPlane.field_72450_a,
                                pointHit.field_72448_b - pointOnPlane.field_72448_b,
                                pointHit.field_72449_c - pointOnPlane.field_72449_c);
                        if (gui.isTraceWithinBounds(guiTrace)) {
                            Redux.INSTANCE.guiTrace = new GuiTrace(gui, pointHit.field_72450_a - pointOnPlane.field_72450_a,
                                    pointHit.field_72448_b - pointOnPlane.field_72448_b,
                                    pointHit.field_72449_c - pointOnPlane.field_72449_c);
                            // Scales the distance to this plane's crossing, for example 4 × 0.25 =
                            // 1, so later GUIs must lie nearer than 1.
                            closestHit *= crossingFraction;
                        }
                    }
                }
            }

            // An entity replaces the block result only if no GUI was hit and the entity is nearer
            // than the block, or if there was no block hit at all. Only living entities are also
            // stored in field_96291_i.
            if (Redux.INSTANCE.guiTrace == null && pointedEntity != null && (closestHit < blockHitDistance || mc.field_71476_x == null))
            {
                mc.field_71476_x = new MovingObjectPosition(pointedEntity);

                if (pointedEntity instanceof EntityLivingBase)
                {
                    mc.field_96291_i = (EntityLivingBase) pointedEntity;
                }
            }
        }
    }
}
