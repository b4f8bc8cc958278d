// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20);
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2);
    public static final Attribute f_22283_ = new Attribute("attribute.name.generic.attack_speed", 4);
}
