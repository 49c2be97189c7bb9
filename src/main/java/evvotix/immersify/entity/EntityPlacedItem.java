/*
 * Keeps an ordered stack of placed items as a world entity, where the last list entry is the top.
 * A sneaking right-click with a held item adds one copy of it, and an attack pops the top item as
 * a dropped item. Both paths then build ingredient properties, plus a tool property for a sneaking
 * hit, from the stack and run the first matching recipe with this entity as caller. On the server,
 * add and both remove methods broadcast small custom packets keyed by entity id, while NBT and
 * spawn data carry the whole list. func_70106_y is called when the list is found empty.
 */
package evvotix.immersify.entity;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import evvotix.immersify.PlacedItem;
import evvotix.immersify.PropertyItemStack;
import evvotix.immersify.PropertyTool;
import evvotix.immersify.Redux;
import evvotix.immersify.api.CustomPacket;
import evvotix.immersify.api.IRecipe;
import evvotix.immersify.api.IRecipeCaller;
import evvotix.immersify.api.property.Property;
import evvotix.immersify.recipe.RecipeManager;
import evvotix.immersify.recipe.ShapingRecipe;
import evvotix.immersify.util.EnumMouseClick;
import evvotix.immersify.util.UtilMethods;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.packet.Packet;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityPlacedItem extends EntityEmpty implements IRecipeCaller, IEntityAdditionalSpawnData{

	public static final float ENTITY_WIDTH = .85f;
	public static final float ENTITY_HEIGHT = .1f;
	
	private static final String NBT_ITEMS = "Items";
	private static final String NBT_POSISTION = "Pos";
	
	/**
	 * Order matters: index size()-1 is the item an attack removes, and list indexes are what the
	 * removal packets send.
	 */
	private ArrayList<PlacedItem> placedItems = new ArrayList<PlacedItem>();
	
	public static final String SPAWN_CAMPFIRE_COMMAND = "SPAWN CAMPFIRE";
	
	public EntityPlacedItem(World world, double blockX, double blockY, double blockZ, PlacedItem... items) {
		super(world);
		// With no items func_70106_y is called at once, the same call checkIfStillValid makes for
		// an empty list.
		if(items.length == 0) this.func_70106_y();
		this.func_70107_b(blockX, blockY, blockZ);
		for(int i = 0; i < items.length; i++) placedItems.add(items[i]);
	}
	
	public EntityPlacedItem(World world) {
		super(world);
	}

	@Override
	protected void func_70088_a() {
		// Sets the entity box from the two constants, 0.85 by 0.1.
		this.func_70105_a(ENTITY_WIDTH, ENTITY_HEIGHT);
	}

	@Override
	public void func_70020_e(NBTTagCompound nbtRead) {
		
		// Reads the three doubles in the same x, y, z order that func_70109_d writes them.
		NBTTagList posistion = nbtRead.func_74761_m(NBT_POSISTION);
		field_70165_t = ((NBTTagDouble)posistion.func_74743_b(0)).field_74755_a;
		field_70163_u = ((NBTTagDouble)posistion.func_74743_b(1)).field_74755_a;
		field_70161_v = ((NBTTagDouble)posistion.func_74743_b(2)).field_74755_a;
		this.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	
		NBTTagList items = nbtRead.func_74761_m(NBT_ITEMS);
		// Items are appended to any already in the list, then an empty result gets the same
		// func_70106_y call as checkIfStillValid.
		for(int i = 0; i < items.func_74745_c(); i++) placedItems.add(PlacedItem.readFromNBT((NBTTagCompound)items.func_74743_b(i)));
		if(placedItems.size() == 0) this.func_70106_y();
	}

	
	
	@Override
	public void func_70109_d(NBTTagCompound nbtWrite) {
		
		nbtWrite.func_74782_a(NBT_POSISTION, this.func_70087_a(new double[]{field_70165_t, field_70163_u, field_70161_v}));
		
		NBTTagList items = new NBTTagList();
		for(int i = 0; i < placedItems.size(); i++) items.func_74742_a(placedItems.get(i).writeToNBT(null));
		nbtWrite.func_74782_a(NBT_ITEMS, items);
	
	}
	

	@Override
    public boolean func_70067_L(){
    	return true;
    }
	
	public boolean func_70097_a(DamageSource damageSource, float damage) {
		// Only the side where this flag is false changes the stack; add casts the world to
		// WorldServer under the same test.
		if (!field_70170_p.field_72995_K){
			// A sneaking player applies the held tool instead; any other hit drops the top item
			if(!(damageSource.func_76346_g() instanceof EntityPlayer && damageSource.func_76346_g().func_70093_af())){
				// Going through remove(int) also sends the removal packet for the popped index.
				PlacedItem lastItem = this.get(this.size() - 1);
				this.remove(this.size() - 1);
				
				EntityItem entityItem = new EntityItem(field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, lastItem.getItemStack());
				field_70170_p.func_72838_d(entityItem);
			}
			
			if(damageSource.func_76346_g() instanceof EntityPlayer){
				EntityPlayer player = (EntityPlayer)damageSource.func_76346_g();
				// Recipe matching runs after any pop, so a plain hit can still craft from the
				// remaining ingredients, and a sneaking hit adds the held stack as a tool.
				clickEntity(player.func_71045_bC(), player, EnumMouseClick.LEFT);
			}
		}
		return false;
    }
	
	public boolean func_130002_c(EntityPlayer player){
		ItemStack heldStack = player.func_71045_bC();
		if(!player.func_70093_af()) return false; //player can only put items on top when sneaking
		
		if (heldStack != null && !field_70170_p.field_72995_K) {
			ItemStack isCopy = ItemStack.func_77944_b(heldStack);
			// Only one unit is placed, however large the held stack is.
			isCopy.field_77994_a = 1;
			
			MovingObjectPosition movingObjectPosition = UtilMethods.getMovingObjectPositionFromPlayer(player, false);
			// Offsets are the fractional part of the hit point minus 0.5, so they fall in [-0.5,
			// 0.5): x 12.3 gives 12.3 - 12 - 0.5 = -0.2, and x -3.7 gives -3.7 + 4 - 0.5 = -0.2 as
			// well.
			this.add(new PlacedItem(isCopy, player.field_70759_as, ((float)movingObjectPosition.field_72307_f.field_72450_a - (float)Math.floor(movingObjectPosition.field_72307_f.field_72450_a) - 0.5f), ((float)movingObjectPosition.field_72307_f.field_72449_c - (float)Math.floor(movingObjectPosition.field_72307_f.field_72449_c) - 0.5f)));
			
			heldStack.field_77994_a--;
			// Empties the selected hotbar slot when its last unit is used.
			if(heldStack.field_77994_a <= 0) player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
			
			// A right click never adds a tool property; the held stack is only damaged here if a
			// ShapingRecipe matches.
			clickEntity(heldStack, player, EnumMouseClick.RIGHT);
		}
		return false; 
	}
	
	private void clickEntity(ItemStack itemStack, EntityPlayer player, EnumMouseClick mouseClick){
		boolean applyTool = (mouseClick == EnumMouseClick.LEFT) && player.func_70093_af(); //if the player is sneaking with the left click then apply a tool otherwise it's just a normal hit
		// One INGREDIENT property per placed item in list order, plus a trailing TOOL property for
		// a sneaking left click; three items and a sneaking hit give four entries.
		Property[] properties = new Property[this.size() + (applyTool ? 1 : 0)];
		for (int i = 0; i < this.size(); i++) properties[i] = new PropertyItemStack(Property.PropertyType.INGREDIENT.toString(), this.get(i).getItemStack());
		if (applyTool) properties[this.size()] = new PropertyTool(Property.PropertyType.TOOL.toString(), itemStack);

		IRecipe recipe = RecipeManager.getFirstMatchingRecipe(properties);
		if (recipe != null) {
			recipe.onCrafted(this);
			// func_77972_a(1, player) is applied to the clicked stack only for ShapingRecipe
			// matches.
			if (recipe instanceof ShapingRecipe && itemStack != null) itemStack.func_77972_a(1, player);		
		}

		// Runs last, so a recipe that empties the stack ends the entity.
		this.checkIfStillValid();
	}
	
	/**
	 * Checks if the entity still contains any items if not then dies.
	 */
	public boolean checkIfStillValid() {
		if (this.size() == 0) {
			this.func_70106_y();
			return false;
		}
		return true;
	}
	
	/**
	 * Add all contents of a EntityPlacedItem to this EntityPlacedItem.
	 * @param otherItem
	 */
	public void addEntityPlacedItem(EntityPlacedItem otherItem){
		// Items are added by reference, the other entity keeps its list, and on the server each
		// add sends its own packet.
		for(int i = 0; i < otherItem.size(); i++) this.add(otherItem.get(i));
	}
	
	/**
	 * Number of items placed on this entity.
	 */
	public int size(){
		return placedItems.size();
	}
	
	public boolean add(PlacedItem item){
		placedItems.add(item);
		if(!field_70170_p.field_72995_K){
			try {
			
				ByteArrayOutputStream packetData = new ByteArrayOutputStream();
				DataOutputStream packetWrite = new DataOutputStream(packetData); 
			
				// Packet layout is entity id, rotation, x offset and z offset, then the stack via
				// Packet.func_73270_a; a reader must follow this order.
				packetWrite.writeInt(this.field_70157_k);
				packetWrite.writeFloat(item.getRotation());
				packetWrite.writeFloat(item.getXOffset());
				packetWrite.writeFloat(item.getZOffset());
				Packet.func_73270_a(item.getItemStack(), packetWrite);
				
				CustomPacket packet = new CustomPacket(Redux.PACKET_ADD_ITEM_NAME, packetData.toByteArray());
				((WorldServer)field_70170_p).func_73039_n().func_72784_a(this, packet);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}
	
	public boolean remove(PlacedItem item){
		for(int i = 0; i < placedItems.size(); i++){
			// Matches by equals and removes only the first hit; the index sent is its position
			// before removal.
			if(placedItems.get(i).equals(item)){
				placedItems.remove(i);
				if(!field_70170_p.field_72995_K){
					try {
					
						ByteArrayOutputStream packetData = new ByteArrayOutputStream();
						DataOutputStream packetWrite = new DataOutputStream(packetData); 
					
						packetWrite.writeInt(this.field_70157_k);
						// The index goes out as one byte, so only its low eight bits reach the
						// packet.
						packetWrite.writeByte(i);
						
						CustomPacket packet = new CustomPacket(Redux.PACKET_REMOVE_ITEM_NAME, packetData.toByteArray());
						((WorldServer)field_70170_p).func_73039_n().func_72784_a(this, packet);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return true;
			}
		}
		return false;
	}
	
	public boolean remove(int index){
		// Indexes past the end throw before anything is removed or sent.
		if(index > this.size() - 1) throw new IndexOutOfBoundsException();
		placedItems.remove(index);
		
		if(!field_70170_p.field_72995_K){
			try {
			
				ByteArrayOutputStream packetData = new ByteArrayOutputStream();
				DataOutputStream packetWrite = new DataOutputStream(packetData); 
			
				packetWrite.writeInt(this.field_70157_k);
				packetWrite.writeByte(index);
				
				CustomPacket packet = new CustomPacket(Redux.PACKET_REMOVE_ITEM_NAME, packetData.toByteArray());
				((WorldServer)field_70170_p).func_73039_n().func_72784_a(this, packet);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}
	
	public PlacedItem get(int index){
		if(index > this.size() - 1) throw new IndexOutOfBoundsException();
		return this.placedItems.get(index);
	}
	
	public boolean clear(){
		// Empties the list with no packet and no empty check, unlike add and the remove methods.
		placedItems.clear();
		return true;
	}

	@Override
	public void recieveData(Property... data) {
		// Each property is handled on its own, and an ADD property can match both ADD branches.
		for (Property datum: data) {
			String command = datum.getName();
			Object containedObject = datum.reconstructObject();
			// ADD with an ItemStack drops that stack as an item entity here instead of placing it
			// on the stack.
			if(command.equals(Property.PropertyCommand.ADD.toString()) && containedObject instanceof ItemStack){
				EntityItem entityItem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, (ItemStack)containedObject);
				field_70170_p.func_72838_d(entityItem);
			}
			// ADD whose value equals SPAWN_CAMPFIRE_COMMAND spawns an EntityCampfire at this
			// position.
			if (command.equals(Property.PropertyCommand.ADD.toString()) && datum.getValue().equals(SPAWN_CAMPFIRE_COMMAND)) {
				Entity campfire = new EntityCampfire(field_70170_p, field_70165_t, field_70163_u, field_70161_v);
				field_70170_p.func_72838_d(campfire);
			}
			if(command.equals(Property.PropertyCommand.REMOVE.toString()) && containedObject instanceof ItemStack){
				for(int i = 0; i < placedItems.size(); i++){
					// REMOVE takes out only the first placed stack that ItemStack.func_77989_b
					// matches, through remove(int) so the packet is sent.
					if(ItemStack.func_77989_b(placedItems.get(i).getItemStack(), (ItemStack)containedObject)){
						remove(i);
						break;
					}
				}
			}
		}
	}

	public void writeSpawnData(ByteArrayDataOutput data) {
		try {
			// The count is one byte and readSpawnData reads it signed, so 0 to 127 items
			// round-trip.
			data.writeByte(this.size()); //writes how many items are in this PlacedItem Entity
			for(int i = 0; i < this.size(); i++){
				// Per item the stack comes first, then rotation, x offset and z offset, unlike the
				// add packet where the stack is last.
				Packet.func_73270_a(this.get(i).getItemStack(), data);
				data.writeFloat(this.get(i).getRotation());
				data.writeFloat(this.get(i).getXOffset());
				data.writeFloat(this.get(i).getZOffset());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void readSpawnData(ByteArrayDataInput data) {
		try {
			byte size = data.readByte();
			for(int i = 0; i < size; i++){
				ItemStack itemStack = Packet.func_73276_c(data);
				float rotation = data.readFloat();
				float xOffset = data.readFloat();
				float zOffset = data.readFloat();
				
				// Rebuilds each PlacedItem from the fields in the order writeSpawnData wrote them.
				this.add(new PlacedItem(itemStack, rotation, xOffset, zOffset));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
