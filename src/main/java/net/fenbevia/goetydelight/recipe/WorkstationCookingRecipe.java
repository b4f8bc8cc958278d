/*
 * Extends the Farmer's Delight cooking-pot recipe with two fields: the block id of the station
 * that must cook it and a soul cost. Its serializer lets the stock cooking-pot serializer handle
 * the shared fields in JSON and on the network, then reads and writes the two extra fields itself.
 * The is-pot checks and matchesWorkstation compare the stored id against the pot constants or
 * against a block's registry key.
 */
package net.fenbevia.goetydelight.recipe;

import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.items.wrapper.RecipeWrapper;
import net.minecraftforge.registries.ForgeRegistries;

import vectorwing.farmersdelight.client.recipebook.CookingPotRecipeBookTab;
import vectorwing.farmersdelight.common.crafting.CookingPotRecipe;

public class WorkstationCookingRecipe extends CookingPotRecipe {
    public static final String WORKSTATION = "workstation";
    public static final String SOUL_COST = "soulCost";
    public static final ResourceLocation CURSED_INGOT_POT = new ResourceLocation("goetydelight", "cursed_ingot_pot");
    public static final ResourceLocation APOCALYPTIUM_COOKING_POT =
            new ResourceLocation("goetydelight", "apocalyptium_cooking_pot");

    private final ResourceLocation workstation;
    private final int soulCost;

    /**
     * Shorthand for recipes without a soul cost; the cost becomes 0.
     */
    public WorkstationCookingRecipe(ResourceLocation id, String group, @Nullable CookingPotRecipeBookTab tab,
                                    NonNullList<Ingredient> inputItems, ItemStack output, ItemStack container,
                                    float experience, int cookTime, ResourceLocation workstation) {
        this(id, group, tab, inputItems, output, container, experience, cookTime, workstation, 0);
    }

    public WorkstationCookingRecipe(ResourceLocation id, String group, @Nullable CookingPotRecipeBookTab tab,
                                    NonNullList<Ingredient> inputItems, ItemStack output, ItemStack container,
                                    float experience, int cookTime, ResourceLocation workstation, int soulCost) {
        super(id, group, tab, inputItems, output, container, experience, cookTime);
        this.workstation = workstation;
        this.soulCost = soulCost;
    }

    public ResourceLocation getWorkstation() {
        return workstation;
    }

    public int getSoulCost() {
        return soulCost;
    }

    public boolean isCursedIngotPot() {
        return CURSED_INGOT_POT.equals(workstation);
    }

    public boolean isApocalyptiumPot() {
        return APOCALYPTIUM_COOKING_POT.equals(workstation);
    }

    /**
     * Compares the block's registry key with the stored id. A block with no key gives false,
     * because the stored id is compared against null.
     */
    public boolean matchesWorkstation(Block block) {
        return workstation.equals(ForgeRegistries.BLOCKS.getKey(block));
    }

    /**
     * Serializer and type come from this mod's registries. The JEI plugin therefore sorts these
     * recipes by instanceof before it checks for Farmer's Delight's cooking type.
     */
    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.WORKSTATION_COOKING.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipeTypes.WORKSTATION_COOKING.get();
    }

    /**
     * The container must be a RecipeWrapper, since the parent's assemble and matches take one. Any
     * other Container makes the cast throw ClassCastException; the same holds for matching below.
     */
    @Override
    public ItemStack m_5874_(Container inv, RegistryAccess access) {
        return super.assemble((RecipeWrapper) inv, access);
    }

    @Override
    public boolean m_5818_(Container inv, Level level) {
        return super.matches((RecipeWrapper) inv, level);
    }

    public static class Serializer implements RecipeSerializer<WorkstationCookingRecipe> {
        /**
         * Reuses Farmer's Delight's serializer for every shared field instead of parsing them a
         * second time.
         */
        private final CookingPotRecipe.Serializer delegate = new CookingPotRecipe.Serializer();

        @Override
        public WorkstationCookingRecipe m_6729_(ResourceLocation id, JsonObject json) {
            CookingPotRecipe base = delegate.fromJson(id, json);
            // A JSON recipe with no workstation field defaults to the apocalyptium cooking pot,
            // and a missing soulCost defaults to 0. For example, a file with only cooking-pot
            // fields becomes an apocalyptium-pot recipe costing 0 souls.
            ResourceLocation workstation = new ResourceLocation(GsonHelper.m_13851_(json, WORKSTATION,
                    APOCALYPTIUM_COOKING_POT.toString()));
            int soulCost = GsonHelper.m_13824_(json, SOUL_COST, 0);
            return new WorkstationCookingRecipe(id, base.m_6076_(), base.getRecipeBookTab(), base.m_7527_(),
                    base.m_8043_(RegistryAccess.f_243945_).m_41777_(),
                    base.getOutputContainer().m_41777_(), base.getExperience(), base.getCookTime(),
                    workstation, soulCost);
        }

        @Nullable
        @Override
        public WorkstationCookingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            CookingPotRecipe base = delegate.fromNetwork(id, buffer);
            // Reads the extra fields after the base payload, in the same order m_6178_ writes
            // them: first the workstation id, then the soul cost as an int. Changing one side
            // without the other misreads every later byte of the packet.
            ResourceLocation workstation = buffer.m_130281_();
            int soulCost = buffer.readInt();
            return new WorkstationCookingRecipe(id, base.m_6076_(), base.getRecipeBookTab(), base.m_7527_(),
                    base.m_8043_(RegistryAccess.f_243945_).m_41777_(),
                    base.getOutputContainer().m_41777_(), base.getExperience(), base.getCookTime(),
                    workstation, soulCost);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, WorkstationCookingRecipe recipe) {
            delegate.toNetwork(buffer, recipe);
            buffer.m_130085_(recipe.getWorkstation());
            buffer.writeInt(recipe.getSoulCost());
        }
    }

}
