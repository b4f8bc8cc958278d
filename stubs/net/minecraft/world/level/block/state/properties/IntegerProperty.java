// Stand-in for Minecraft's IntegerProperty: a whole-number property from min to max.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
    public final int min, max;
    private IntegerProperty(String name, int min, int max) { super(name); this.min = min; this.max = max; }
    public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); }
}
