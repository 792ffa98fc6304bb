// Stand-in for FML 1.7.10 (cpw.mods.fml.common.registry.GameRegistry): keeps the registered blocks (with the item
// block made for each), items and tile entity classes by name.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
    public static final Map<String, Item> items = new LinkedHashMap<String, Item>();
    public static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<String, Class<? extends TileEntity>>();

    public static Block registerBlock(Block block, String name) {
        return registerBlock(block, ItemBlock.class, name);
    }

    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name) {
        try {
            Item item = itemclass.getConstructor(Block.class).newInstance(block);
            blocks.put(key(blocks, name), block);
            items.put(key(items, name), item);
            return block;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static Item registerItem(Item item, String name) {
        items.put(key(items, name), item);
        return item;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        tileEntities.put(key(tileEntities, id), tileEntityClass);
    }

    /** Names may be empty (hidden strings): every entry is kept, under a numbered key when the name repeats. */
    private static String key(Map<String, ?> map, String name) {
        String base = name == null ? "" : name;
        String key = base;
        for (int i = 1; map.containsKey(key); i++) {
            key = base + "#" + i;
        }
        return key;
    }
}
