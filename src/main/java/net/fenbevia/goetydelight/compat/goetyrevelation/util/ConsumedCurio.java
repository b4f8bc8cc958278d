/*
 * Holds one record as a rarity ordinal and an optional item id, and turns it into a CompoundTag
 * and back under the keys Rarity and ItemID. toTag writes ItemID only for a non-null id, and
 * fromTag gives a null id when its m_128441_ check on ItemID fails. A record saved without an id
 * therefore comes back without one.
 */
package net.fenbevia.goetydelight.compat.goetyrevelation.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

/**
 * One curio a player has eaten as crystal candy: its rarity ordinal and item id.
 */
public class ConsumedCurio {
    public final int rarityOrdinal;
    public final ResourceLocation itemId;

    public ConsumedCurio(int rarityOrdinal, ResourceLocation itemId) {
        this.rarityOrdinal = rarityOrdinal;
        this.itemId = itemId;
    }

    public static ConsumedCurio fromTag(CompoundTag tag) {
        return new ConsumedCurio(tag.m_128451_("Rarity"),
                tag.m_128441_("ItemID") ? new ResourceLocation(tag.m_128461_("ItemID")) : null);
    }

    public CompoundTag toTag() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Rarity", rarityOrdinal);
        if (itemId != null) tag.m_128359_("ItemID", itemId.toString());
        return tag;
    }
}
