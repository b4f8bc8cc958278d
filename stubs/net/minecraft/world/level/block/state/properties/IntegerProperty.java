// Stand-in for Minecraft's IntegerProperty.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
    /**
     * Min and max are ignored here, unlike Minecraft.
     */
    private IntegerProperty(String name, int min, int max) { super(name); }
    public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); }
}
