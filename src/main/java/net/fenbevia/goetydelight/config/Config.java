/*
 * Builds a Forge config spec with two sections, soulAffix and soulHealing, through one static
 * builder. Its push and pop calls pair up in the order the fields are initialised, and SPEC is
 * built after every value is defined. The getters read the current value on each call instead of
 * caching it. The two blacklist getters turn id strings into registered items.
 */
package net.fenbevia.goetydelight.config;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The COMMON config, file goetydelight-common.toml. Blacklists are item ids; ids of unknown items
 * are left out.
 */
public final class Config {
    /**
     * Static fields initialise top to bottom, so this push opens soulAffix for the four defines
     * that follow.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder().push("soulAffix");
    private static final ForgeConfigSpec.BooleanValue SOUL_AFFIX_DISABLED = BUILDER.define("disabled", false);
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> SOUL_AFFIX_BLACKLIST =
            BUILDER.defineList("blacklist", List.of(), id -> id instanceof String);
    private static final ForgeConfigSpec.IntValue SOUL_AFFIX_SOUL_COST_PER_LEVEL =
            BUILDER.defineInRange("soulCostPerLevel", 10, 0, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.DoubleValue SOUL_AFFIX_DAMAGE_PER_LEVEL =
            BUILDER.defineInRange("damagePerLevel", 1.0, 0.0, Double.MAX_VALUE);
    /**
     * The pop closes soulAffix, and the push opens soulHealing in the same expression that defines
     * its disabled flag. Moving these field declarations would put values in the wrong section.
     */
    private static final ForgeConfigSpec.BooleanValue SOUL_HEALING_DISABLED = BUILDER.pop().push("soulHealing").define("disabled", false);
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> SOUL_HEALING_BLACKLIST =
            BUILDER.defineList("blacklist", List.of(), id -> id instanceof String);

    /**
     * The last pop closes soulHealing. SPEC must stay the last builder field because build takes
     * only what was defined before it.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.pop().build();

    private Config() {}

    public static boolean isSoulAffixDisabled() {
        return SOUL_AFFIX_DISABLED.get();
    }

    public static Collection<Item> getSoulAffixBlacklist() {
        return items(SOUL_AFFIX_BLACKLIST.get());
    }

    public static int getSoulAffixSoulCostPerLevel() {
        return SOUL_AFFIX_SOUL_COST_PER_LEVEL.get();
    }

    public static double getSoulAffixDamagePerLevel() {
        return SOUL_AFFIX_DAMAGE_PER_LEVEL.get();
    }

    public static boolean isSoulHealingDisabled() {
        return SOUL_HEALING_DISABLED.get();
    }

    public static Collection<Item> getSoulHealingBlacklist() {
        return items(SOUL_HEALING_BLACKLIST.get());
    }

    /**
     * Looks up each id as a ResourceLocation in the item registry on every call and drops any null
     * result. A malformed id string makes the ResourceLocation constructor throw. Stream.toList
     * gives an unmodifiable list.
     */
    private static Collection<Item> items(List<? extends String> ids) {
        return ids.stream().map(id -> ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)))
                .filter(Objects::nonNull).toList();
    }
}
