/*
 * Campfire entity whose behaviour is split by field_70170_p.field_72995_K. Where that flag is
 * true, it spawns ParticleFireCube particles around two helix offsets every eighth tick; where it
 * is false, it tracks cooking. Cooking lives in CookProgress, a list of entries keyed on a
 * player's entity id, an item id and optional metadata. func_70100_b_ adds 2 to the matching
 * entry, while func_70071_h_ takes 1 from every entry and drops those that fall to -20. When an
 * entry passes 100, RecipeManager is asked for the first recipe matching heat plus that item, and
 * the recipe answers through recieveData, which takes one of the player's item and hands over the
 * result.
 */
package evvotix.immersify.entity;

import evvotix.immersify.PropertyTool;
import evvotix.immersify.api.IRecipe;
import evvotix.immersify.api.IRecipeCaller;
import evvotix.immersify.api.property.Property;
import evvotix.immersify.api.property.PropertyEmpty;
import evvotix.immersify.graphics.ParticleFireCube;
import evvotix.immersify.recipe.RecipeManager;
import evvotix.immersify.util.MathHelper;
import evvotix.immersify.util.UtilMethods;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class EntityCampfire extends EntityEmpty {
	public static final float ENTITY_WIDTH = 0.85f;
    public static final float ENTITY_HEIGHT = 0.1f;

    private static final String NBT_POSISTION = "Pos";

    /**
     * Scale of the helix offsets, number of calls between particle bursts, and the value passed to
     * func_72442_b before each burst.
     */
    private static final float PARTICLE_DISTANCE = 0.3f;
    private static final int MAX_PARTICLE_COUNTER = 8;
    private static final float PARTICLE_ROTATION_ANGLE = -0.1f;

    private static final int NUMBER_HELICES = 2;

    private int particleCounter = 0;
    private Vec3[] helices;

    /**
     * Built only where field_72995_K is false, while helices is built only where it is true, so
     * each branch must touch only its own field.
     */
    private CookProgress cookProgress;

    public EntityCampfire(World world, double x, double y, double z) {
        super(world);
        this.func_70107_b(x, y, z);
    }
    
    public EntityCampfire(World par1World) {
    	super(par1World);
    }

    @Override
    protected void func_70088_a() {
        this.func_70105_a(ENTITY_WIDTH, ENTITY_HEIGHT);

        if (this.field_70170_p.field_72995_K) {
            // With an angle step of PI, the two helices start at angles 0 and PI.
            float partialAngle = (float) Math.PI;
            this.helices = new Vec3[NUMBER_HELICES];
            for (int i = 0; i < NUMBER_HELICES; i++) {
                // Offset x is (cos a + sin a) * 0.3 and z is (cos a - sin a) * 0.3 at height 0,
                // with a = i * PI.
                this.helices[i] = Vec3.func_72443_a(
                        (MathHelper.cos(i * partialAngle) + MathHelper.sin(i * partialAngle)) * PARTICLE_DISTANCE,
                        0,
                        (MathHelper.cos(i * partialAngle) - MathHelper.sin(i * partialAngle)) * PARTICLE_DISTANCE
                );
            }
        }

        if (!this.field_70170_p.field_72995_K) {
            this.cookProgress = new CookProgress();
        }
    }

    @Override
    public void func_70020_e(NBTTagCompound nbtRead) {
        // Reads the same Pos key, in the same x, y, z order, that func_70109_d writes; the casts
        // require each list element to be an NBTTagDouble.
        NBTTagList posistion = nbtRead.func_74761_m(NBT_POSISTION);
        this.field_70165_t = ((NBTTagDouble) posistion.func_74743_b(0)).field_74755_a;
        this.field_70163_u = ((NBTTagDouble) posistion.func_74743_b(1)).field_74755_a;
        this.field_70161_v = ((NBTTagDouble) posistion.func_74743_b(2)).field_74755_a;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    @Override
    public void func_70109_d(NBTTagCompound nbtWrite) {
        nbtWrite.func_74782_a(NBT_POSISTION, this.func_70087_a(new double[]{this.field_70165_t, this.field_70163_u, this.field_70161_v}));
    }

    @Override
    public boolean func_70067_L() {
        return true;
    }

    @Override
    public boolean func_70097_a(DamageSource damageSource, float amount) {
        // Only where field_72995_K is false does damage call func_70106_y; the method returns
        // false in every case.
        if (!this.field_70170_p.field_72995_K) {
            func_70106_y();
        }

        return false;
    }

    @Override
    public boolean func_130002_c(EntityPlayer player) {
        return false;
    }

    @Override
    public void func_70071_h_() {
        if (this.field_70170_p.field_72995_K) {
            // Particles at fixed interval
            this.particleCounter++;
            // The counter resets on reaching 8, so a burst of one particle per helix, two in all,
            // happens on every eighth call.
            if (this.particleCounter >= MAX_PARTICLE_COUNTER) {
                this.particleCounter = 0;
                for (Vec3 helix : this.helices) {
                    // The helix vectors are kept between bursts, and each is passed
                    // PARTICLE_ROTATION_ANGLE through func_72442_b before its particle spawns.
                    helix.func_72442_b(PARTICLE_ROTATION_ANGLE);
                    // The particle starts at the entity position plus the helix offset, raised by
                    // 0.1, and also receives the entity position itself.
                    Minecraft.func_71410_x().field_71452_i.func_78873_a(
                            new ParticleFireCube(
                                    this.field_70170_p,
                                    this.field_70165_t + helix.field_72450_a,
                                    this.field_70163_u + helix.field_72448_b + 0.1,
                                    this.field_70161_v + helix.field_72449_c,
                                    this.field_70165_t,
                                    this.field_70163_u,
                                    this.field_70161_v
                            )
                    );
                }
            }
        }

        if (!this.field_70170_p.field_72995_K) {
            // Tick down cook progress, so if nothing happens, nothing cooks.
            this.cookProgress.decrementProgress();
        }
    }

    @Override
    public void func_70100_b_(EntityPlayer player) {
        if (!this.field_70170_p.field_72995_K) {
            ItemStack currentItem = player.func_71045_bC();
            if (currentItem != null) {
                // With no item nothing happens; func_77984_f chooses between an entry that ignores
                // metadata and one also keyed on func_77960_j's value.
                if (currentItem.func_77984_f()) {
                    this.cookProgress.incrementProgress(player.field_70157_k, currentItem.field_77993_c);
                } else {
                    this.cookProgress.incrementProgress(player.field_70157_k, currentItem.field_77993_c, currentItem.func_77960_j());
                }
            }
        }
    }

    private class CookProgress {
        private ArrayList<CookProgressEntry> cookingEntries;

        public CookProgress() {
            this.cookingEntries = new ArrayList<CookProgressEntry>();
        }

        public void decrementProgress() {
            // Index loop rather than for-each: the i-- after removal keeps the entry that shifts
            // into slot i from being skipped. An entry left at 2 and never touched again is
            // removed on the 22nd call, when it reaches -20.
            for (int i = 0; i < this.cookingEntries.size(); i++) {
                this.cookingEntries.get(i).decrementProgress();
                if (!this.cookingEntries.get(i).checkIfValid()) {
                	this.cookingEntries.remove(i);
                	i--;
                }
            }
        }

        public void incrementProgress(int entityID, int itemID) {
            CookProgressEntry entry = new CookProgressEntry(entityID, itemID);
            this.incrementProgress(entry);
        }

        public void incrementProgress(int entityID, int itemID, int metaData) {
            CookProgressEntry entry = new CookProgressEntry(entityID, itemID, metaData);
            this.incrementProgress(entry);
        }

        /**
         * Every stored entry equal to the new one gets +2 and a completion check. If none matched,
         * the new entry is added and the method recurses once, now finding it, so a first contact
         * leaves its counter at 2. Equality is tested on the stored entry, so a stored entry
         * without metaMatters matches any metadata.
         */
        private void incrementProgress(CookProgressEntry entry) {
            boolean entryContained = false;
            for (CookProgressEntry cookEntry : this.cookingEntries) {
                if (cookEntry.equals(entry)) {
                    cookEntry.incrementProgress();
                    entryContained = true;
                    cookEntry.checkIfComplete();
                }
            }

            if (!entryContained) {
                this.cookingEntries.add(entry);
                this.incrementProgress(entry);
            }
        }

        private class CookProgressEntry implements IRecipeCaller {
            private static final int MIN_COUNTER = -20;
            /**
             * Each contact adds 2 and each tick removes 1: contact on every tick nets +1 and
             * passes 100 after about 100 ticks, while contact on every other tick nets 0 and never
             * completes.
             */
            private static final int MAX_COUNTER = 100;

            private int counter = 0;

            private int entityID;
            private int itemID;
            private int metaData;
            private boolean metaMatters;

            public CookProgressEntry(int entityID, int itemID) {
                this.entityID = entityID;
                this.itemID = itemID;
                this.metaData = 0;
                this.metaMatters = false;

            }

            public CookProgressEntry(int entityID, int itemID, int metaData) {
                this.entityID = entityID;
                this.itemID = itemID;
                this.metaData = metaData;
                this.metaMatters = true;
            }

            public void decrementProgress() {
                this.counter--;
            }

            public void incrementProgress() {
                this.counter += 2;
            }

            public boolean checkIfValid() {
                return this.counter > MIN_COUNTER;
            }

            public void checkIfComplete() {
                // Checked only after an increment. If no recipe matches, nothing resets the
                // counter, so the lookup repeats on each later contact.
                if (this.counter > MAX_COUNTER) {
                	Property[] properties = new Property[2];
                	properties[0] = new PropertyEmpty(Property.PropertyType.HEAT.toString());
                	properties[1] = new PropertyTool(Property.PropertyType.INGREDIENT.toString(), this.getItemStack());
                    IRecipe recipe = RecipeManager.getFirstMatchingRecipe(properties);
                    if (recipe != null) {
                        recipe.onCrafted(this);
                    }
                }
            }
            
            public ItemStack getItemStack() {
            	// Built from itemID with 1 and 0; metadata is set afterwards only for entries
            	// keyed on it.
            	ItemStack is = new ItemStack(this.itemID, 1, 0);
            	if (this.metaMatters) {
            		is.func_77964_b(this.metaData);
            	}
            	return is;
            }

            @Override
            public boolean equals(Object o) {
                if (o == null) {
                    return false;
                }

                if (!(o instanceof CookProgressEntry)) {
                    return false;
                }

                CookProgressEntry otherEntry = (CookProgressEntry) o;
                if (this.entityID != otherEntry.entityID) {
                    return false;
                }

                if (this.itemID != otherEntry.itemID) {
                    return false;
                }

                // Metadata is compared only when this entry's metaMatters is set, so the test is
                // not symmetric.
                if (this.metaMatters && this.metaData != otherEntry.metaData) {
                    return false;
                }

                return true;
            }

			@Override
			public void recieveData(Property... data) {
				for (Property datum: data) {
					Object containedObject = datum.reconstructObject();
					if (datum.getName().equals(Property.PropertyCommand.ADD.toString()) && containedObject instanceof ItemStack) {
						// entityID is the player's field_70157_k stored at contact time. If no
						// player is found, the result is never handed over, but the counter still
						// resets.
						EntityPlayer player = UtilMethods.getPlayerFromID(field_70170_p, entityID);
						ItemStack result = (ItemStack) containedObject;
						if (player != null) {
							ItemStack currentItem = player.func_71045_bC();
							// Takes one from currentItem.field_77994_a, and at 0 or below clears
							// slot field_70461_c of field_70462_a.
							currentItem.field_77994_a--;
							if (currentItem.field_77994_a <= 0) {
								player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
							}
							// If func_70441_a returns false, the result spawns as an EntityItem at
							// the campfire's position instead.
							if (!player.field_71071_by.func_70441_a(result)) {
								EntityItem entityItem = new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, result);
								field_70170_p.func_72838_d(entityItem);
							}
						}
						// Resetting to 0 leaves the entry in the list but makes it build up past
						// 100 again before the next recipe lookup.
						this.counter = 0;
					}
				}
			}
        }
    }
}
