// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(new ItemStack[0]);
    private final ItemStack[] items;
    private Ingredient(ItemStack[] items) { this.items = items; }
    public ItemStack[] m_43908_() { return items; }
    public boolean test(ItemStack stack) {
        // An ingredient with no items rejects the empty stack here; in Minecraft it matches it.
        return !stack.m_41619_() && Arrays.stream(items).anyMatch(item -> stack.m_150930_(item.m_41720_()));
    }
    public static Ingredient m_43917_(JsonElement json) {
        List<ItemStack> stacks = new ArrayList<>();
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            // Entries without an item key throw here; Minecraft also accepts tag entries.
            String id = element.getAsJsonObject().get("item").getAsString();
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
            stacks.add(new ItemStack(item));
        }
        return new Ingredient(stacks.toArray(new ItemStack[0]));
    }
    public void m_43923_(FriendlyByteBuf buffer) {
        buffer.writeInt(items.length);
        for (ItemStack item : items) buffer.m_130055_(item);
    }
    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        ItemStack[] items = new ItemStack[buffer.readInt()];
        for (int i = 0; i < items.length; i++) items[i] = buffer.m_130267_();
        return new Ingredient(items);
    }
}
