// Stand-in for Minecraft's FriendlyByteBuf; item tags are not sent.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public class FriendlyByteBuf {
    private final ByteBuf source;
    public FriendlyByteBuf(ByteBuf source) { this.source = source; }
    public FriendlyByteBuf writeInt(int value) { source.writeInt(value); return this; }
    public int readInt() { return source.readInt(); }
    public FriendlyByteBuf writeFloat(float value) { source.writeFloat(value); return this; }
    public float readFloat() { return source.readFloat(); }
    /**
     * The length goes as a plain int with no limit check; Minecraft writes a VarInt and throws
     * past its limit.
     */
    public FriendlyByteBuf m_130070_(String value) { byte[] bytes = value.getBytes(StandardCharsets.UTF_8); source.writeInt(bytes.length).writeBytes(bytes); return this; }
    public String m_130277_() { return source.readCharSequence(source.readInt(), StandardCharsets.UTF_8).toString(); }
    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); }
    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); }
    /**
     * The count goes as an int, where Minecraft writes one byte.
     */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        source.writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_())).writeInt(stack.m_41613_());
        return this;
    }
    public ItemStack m_130267_() { return source.readBoolean() ? new ItemStack(ForgeRegistries.ITEMS.getValue(m_130281_()), readInt()) : ItemStack.f_41583_; }
}
