package evvotix.immersify.entity;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * An Entity with its methods blanked out (except the constructor).
 * By extending this class, you only need to implement the methods you need, not the remaining methods in {@link net.minecraft.entity.Entity Entity}.
 */
public abstract class EntityEmpty extends Entity {

    public EntityEmpty(World par1World) {
        super(par1World);
    }

    /**
     * Every hook stays empty here. EntityCampfire overrides the public read/write pair, not the
     * deprecated protected ones, which keep doing nothing.
     */
    protected void func_70088_a() {

    }

    public void func_70020_e(NBTTagCompound nbtRead) {

    }

    @Deprecated
    protected void func_70037_a(NBTTagCompound nbtRead) {

    }

    public void func_70109_d(NBTTagCompound nbtWrite) {

    }

    @Deprecated
    protected void func_70014_b(NBTTagCompound nbtWrite) {

    }

    @Override
    public void func_70071_h_() {

    }

}
