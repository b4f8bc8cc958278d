// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraftforge.registries.*;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }
    public boolean m_60795_() { return block instanceof AirBlock; }
    public boolean is(TagKey<Block> tag) { return ForgeRegistries.BLOCKS.tagged(tag).contains(block); }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        // Absent properties give null; Minecraft throws IllegalArgumentException.
        return (T) values.get(property);
    }
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        // Absent properties get added; Minecraft throws IllegalArgumentException.
        changed.put(property, value);
        return new BlockState(block, changed);
    }
}
