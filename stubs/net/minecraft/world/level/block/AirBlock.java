// Stand-in for Minecraft's AirBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class AirBlock extends Block {
    public AirBlock(BlockBehaviour.Properties properties) { super(properties); }
}
