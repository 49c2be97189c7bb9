/*
 * Exercises the recipe register and property matching. It covers registering a combination recipe
 * and using it on a pile, how number, string, boolean and empty properties match specifications,
 * single use of each property in a recipe, removing specifications, and converting between NBT and
 * properties. It also checks that a packet with an unregistered name is refused.
 */
package evvotix.immersify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import evvotix.immersify.api.CustomPacket;
import evvotix.immersify.api.RecipeRegister;
import evvotix.immersify.api.property.Property;
import evvotix.immersify.api.property.PropertyBoolean;
import evvotix.immersify.api.property.PropertyEmpty;
import evvotix.immersify.api.property.PropertyNumber;
import evvotix.immersify.api.property.PropertyString;
import evvotix.immersify.entity.EntityPlacedItem;
import evvotix.immersify.recipe.CampfireRecipe;
import evvotix.immersify.recipe.CombinationRecipe;
import evvotix.immersify.util.UtilMethods;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagInt;

import org.junit.Test;

public class RecipeApiTest extends GameSession {
	/**
	 * The type name every ingredient property here is created under.
	 */
	private static final String INGREDIENT = Property.PropertyType.INGREDIENT.toString();

	@Test
	public void aRecipeAddedThroughTheRegisterTakesEffect() {
		CombinationRecipe glass = new CombinationRecipe(new ItemStack[] {new ItemStack(Block.field_71939_E), new ItemStack(Block.field_72038_aV)}, new ItemStack(Block.field_71946_M));
		RecipeRegister.addRecipe(glass);
		Property sand = new PropertyItemStack(INGREDIENT, new ItemStack(Block.field_71939_E));
		Property cactus = new PropertyItemStack(INGREDIENT, new ItemStack(Block.field_72038_aV));
		// The ingredients are passed in reverse order and still find the recipe, so matching does
		// not depend on order.
		assertSame(glass, RecipeRegister.getFirstMatchingRecipe(cactus, sand));

		serverWorld.func_94575_c(0, 0, 0, Block.field_71979_v.field_71990_ca);
		stand(0.5, 1, 2.5, 180, 45);
		EntityPlacedItem pile = new EntityPlacedItem(serverWorld, 0.5, 1, 0.5, new PlacedItem(new ItemStack(Block.field_71939_E)));
		serverWorld.func_72838_d(pile);
		hold(new ItemStack(Block.field_72038_aV));
		sneak(true);
		// Combining the held item with the pile's item drops the recipe's output.
		pile.func_130002_c(serverPlayer);
		assertTrue(ItemStack.func_77989_b(new ItemStack(Block.field_71946_M), entities(serverWorld, EntityItem.class).get(0).func_92059_d()));
	}

	@Test
	public void aPropertyMatchesASpecificationWhenItsComparisonGivesTheSpecificationsCode() {
		Property<Integer> hot = new PropertyNumber<Integer>("Heat", 10);
		// A specification matches when comparing the held value with its value gives its code: 10
		// against 5 gives 1, matching code 1.
		assertTrue(hot.matches(new PropertyNumber<Integer>("Heat", 5, 1)));
		// 10 against 20 gives -1, so code 1 fails.
		assertFalse(hot.matches(new PropertyNumber<Integer>("Heat", 20, 1)));
		assertTrue(hot.matches(new PropertyNumber<Integer>("Heat", 20, -1)));
		// Without a code, only an equal value matches.
		assertTrue(hot.matches(new PropertyNumber<Integer>("Heat", 10)));
		// Integer against Short fails even at the same value.
		assertFalse("other number type", hot.matches(new PropertyNumber<Short>("Heat", (short) 10)));
		assertFalse("other name", hot.matches(new PropertyNumber<Integer>("Cold", 10)));
		assertTrue(new PropertyString("Name", "a").matches(new PropertyString("Name", "a")));
		assertFalse(new PropertyString("Name", "a").matches(new PropertyString("Name", "b")));
		assertFalse(new PropertyBoolean("Lit", true).matches(new PropertyBoolean("Lit", false)));
		// Empty properties match by name alone.
		assertTrue(new PropertyEmpty("HEAT").matches(new PropertyEmpty("HEAT")));
	}

	@Test
	public void aRecipeUsesEachPropertyOnce() {
		CampfireRecipe campfire = new CampfireRecipe(new ItemStack[] {new ItemStack(Item.field_77669_D), new ItemStack(Item.field_77669_D)});
		Property stick = new PropertyItemStack(INGREDIENT, new ItemStack(Item.field_77669_D));
		// One matching property cannot fill both slots of a recipe that needs two of the same
		// item.
		assertFalse(campfire.matches(stick));
		// Passing the same property twice counts as two, and the extra unrelated property does not
		// stop the match.
		assertTrue(campfire.matches(stick, new PropertyItemStack(INGREDIENT, new ItemStack(Block.field_71979_v)), stick));
	}

	@Test
	public void removingSpecificationsRemovesEachOfThem() {
		CampfireRecipe campfire = new CampfireRecipe(new ItemStack[] {new ItemStack(Item.field_77669_D), new ItemStack(Block.field_71979_v)});
		// Removing a recipe's own specifications succeeds and leaves none.
		assertTrue(campfire.removeSpecifications(campfire.getSpecifications()));
		assertEquals(0, campfire.getSpecifications().length);
	}

	@Test
	public void nbtBecomesAPropertyAndBack() {
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74782_a("Heat", new NBTTagInt(null, 7));
		// A compound holding one int tag becomes a number property with the tag's name and value.
		Property heat = UtilMethods.convertNBTToProperty(nbt);
		assertTrue(heat.matches(new PropertyNumber<Integer>("Heat", 7)));
		// Converting back gives a tag equal to the compound's only entry.
		assertEquals(nbt.func_74758_c().iterator().next(), heat.convertToNBT());

		ItemStack charcoal = new ItemStack(Item.field_77705_m, 3, 1);
		// Rebuilding the object from the property restores the same stack, damage value 1
		// included.
		assertTrue(ItemStack.func_77989_b(charcoal, (ItemStack) new PropertyItemStack(INGREDIENT, charcoal).reconstructObject()));
		NBTTagCompound charcoalNBT = (NBTTagCompound) new PropertyItemStack(INGREDIENT, charcoal).convertToNBT();
		// The compound stores the item id under "Item ID" and the count 3 under "Stack Size".
		assertEquals(Item.field_77705_m.field_77779_bT, charcoalNBT.func_74765_d("Item ID"));
		assertEquals(3, charcoalNBT.func_74771_c("Stack Size"));
	}

	/**
	 * Passes only if constructing the packet throws an Error or one of its subclasses.
	 */
	@Test(expected = Error.class)
	public void aPacketNeedsARegisteredName() {
		new CustomPacket("Unknown", new byte[0]);
	}
}
