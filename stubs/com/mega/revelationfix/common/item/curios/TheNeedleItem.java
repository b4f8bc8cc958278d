// Stand-in for Goety Revelation's needle: released with no time left, it counts a use and raises the needle modifiers.
// The stand-in host runs the HEAD and RETURN handlers that mixins inject into releaseUsing.
package com.mega.revelationfix.common.item.curios;

import com.mega.revelationfix.common.data.*;
import com.mega.revelationfix.common.init.*;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import standin.*;

public class TheNeedleItem extends Item {
    public TheNeedleItem(Properties properties) { super(properties); }

    public void releaseUsing(ItemStack stack, Level level, LivingEntity living, int timeLeft) {
        Mixins.inject(TheNeedleItem.class, "releaseUsing", "HEAD", stack, level, living, timeLeft);
        if (timeLeft <= 0 && living instanceof ServerPlayer player) {
            TimeStopSavedData.readOrCreate(player.f_8924_).addPlayerNeedleTimes(player);
            raise(player, Attributes.f_22276_, "1b242614-c859-4088-bff7-b2809f9bbe18");
            raise(player, Attributes.f_22281_, "9f2e7534-e108-4c75-b71c-64c3b407f39b");
            raise(player, Attributes.f_22283_, "44a1da2a-8219-49cf-a523-8b710f0464a1");
            raise(player, ModAttributes.DAMAGE_RESISTANCE.get(), "af236f3f-f82a-4008-97f9-5af0173b2ec9");
        }
        Mixins.inject(TheNeedleItem.class, "releaseUsing", "RETURN", stack, level, living, timeLeft);
    }

    private static void raise(ServerPlayer player, Attribute attribute, String id) {
        AttributeInstance instance = player.m_21051_(attribute);
        AttributeModifier old = instance.m_22111_(UUID.fromString(id));
        if (old != null) instance.m_22130_(old);
        instance.m_22125_(new AttributeModifier(UUID.fromString(id), "Needle modifier", (old == null ? 0 : old.m_22218_()) + 0.1, AttributeModifier.Operation.MULTIPLY_BASE));
    }
}
