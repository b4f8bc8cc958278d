// Stand-in for Goety Revelation's ModAttributes.
package com.mega.revelationfix.common.init;

import java.util.function.*;
import net.minecraft.world.entity.ai.attributes.*;

public class ModAttributes {
    private static final Attribute RESISTANCE = new Attribute("attribute.name.goety_revelation.damage_resistance", 0);
    public static final Supplier<Attribute> DAMAGE_RESISTANCE = () -> RESISTANCE;
}
