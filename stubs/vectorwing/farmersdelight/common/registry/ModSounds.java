// Stand-in for Farmer's Delight's ModSounds.
package vectorwing.farmersdelight.common.registry;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraftforge.registries.*;
import vectorwing.farmersdelight.*;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, FarmersDelight.MODID);
    /**
     * This is the only sound registered; Farmer's Delight registers many.
     */
    public static final RegistryObject<SoundEvent> BLOCK_FOOD_TAKE_PORTION = SOUNDS.register("block.food.take_portion",
            () -> new SoundEvent(new ResourceLocation(FarmersDelight.MODID, "block.food.take_portion")));
}
