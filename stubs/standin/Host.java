// Stand-in host: loads the mod as Forge would, serves a data folder as a Minecraft server, sends its recipes to the client level and runs JEI.
package standin;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;
import com.google.gson.*;
import io.netty.buffer.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import mezz.jei.api.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.registries.*;
import org.slf4j.*;

public final class Host {
    private static final Logger LOGGER = LoggerFactory.getLogger("standin");
    private static final List<Class<?>> CLASSES = new ArrayList<>();
    /** What Minecraft, Goety, Goety Revelation and Farmer's Delight register that the mod names. */
    private static final String[] OUTSIDE_ITEMS = {"minecraft:bowl", "minecraft:carrot", "minecraft:beef", "minecraft:mushroom_stew",
        "goety:unholy_blood", "goety_revelation:apocalyptium_ingot", "goety_revelation:doom_medal", "farmersdelight:flint_knife"};

    /** Loads the mods of this class path's mods.toml beside the other mods named ("id" or "id@version"). */
    public static void load(Path gameDir, String... otherMods) throws Exception {
        URL modsToml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        Map<String, String> versions = new LinkedHashMap<>();
        for (Config mod : new TomlParser().parse(modsToml).<List<Config>>get("mods")) versions.put(mod.get("modId"), mod.get("version"));
        for (String mod : otherMods) versions.put(mod.split("@")[0], mod.contains("@") ? mod.split("@")[1] : "1.0.0");
        ModList.of(versions);
        // Each outside item is a plain Item with default properties, not its real class, and the
        // campfire below is a plain Block.
        for (String id : OUTSIDE_ITEMS) ForgeRegistries.ITEMS.register(new ResourceLocation(id), new Item(new Item.Properties()));
        ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), new AirBlock(BlockBehaviour.Properties.m_284310_()));
        ForgeRegistries.BLOCKS.register(new ResourceLocation("campfire"), new Block(BlockBehaviour.Properties.m_284310_()));
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.');
                CLASSES.add(Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader()));
            }
        }
        for (Class<?> type : CLASSES) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null || !ModList.get().isLoaded(mod.value())) continue;
            ModLoadingContext.get().setActiveContainer(container(mod.value()));
            type.getConstructor().newInstance();
        }
        for (Class<?> type : CLASSES) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !ModList.get().isLoaded(subscriber.modid())) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE ? MinecraftForge.EVENT_BUS : container(subscriber.modid()).getEventBus()).register(type);
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            for (ModContainer container : ModList.get().containers()) container.getEventBus().post(new RegisterEvent(registry));
        }
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = gameDir.resolve("config").resolve(config.fileName());
            // A missing config file is skipped here, where Forge would write one with the spec's
            // defaults.
            if (Files.exists(file)) config.spec().setConfig(new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR));
        }
        Mixins.load(root);
    }

    private static ModContainer container(String modId) { return ModList.get().getModContainerById(modId).orElseThrow(); }

    /** Starts a server on a data folder (data/<namespace>/recipes, tags/items, tags/blocks), then joins it as a client. */
    public static MinecraftServer startServer(Path dataFolder) throws IOException {
        ResourceManager resources = new ResourceManager(dataFolder);
        bindTags(resources, "tags/items", ForgeRegistries.ITEMS);
        bindTags(resources, "tags/blocks", ForgeRegistries.BLOCKS);
        MinecraftServer server = new MinecraftServer(resources);
        List<Recipe<?>> recipes = new ArrayList<>();
        for (Map.Entry<ResourceLocation, Resource> file : resources.m_214159_("recipes", Host::isJson).entrySet()) {
            ResourceLocation id = strip(file.getKey(), "recipes");
            try {
                JsonObject json = read(file.getValue()).getAsJsonObject();
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(GsonHelper.m_13851_(json, "type", "")));
                // Vanilla throws on an unknown recipe type and logs a parsing error; here it is
                // only an info line, and forge:conditions are not checked.
                if (serializer == null) LOGGER.info("Skipping recipe {}: unknown type {}", id, json.get("type"));
                else recipes.add(serializer.m_6729_(id, json));
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}", id, e);
            }
        }
        server.m_129894_().m_44024_(recipes);
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        joinAsClient(server);
        return server;
    }

    private static boolean isJson(ResourceLocation file) { return file.m_135815_().endsWith(".json"); }

    private static ResourceLocation strip(ResourceLocation file, String folder) {
        return new ResourceLocation(file.m_135827_(), file.m_135815_().substring(folder.length() + 1, file.m_135815_().length() - 5));
    }

    private static JsonElement read(Resource resource) {
        try (Reader reader = new InputStreamReader(resource.m_215507_(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> void bindTags(ResourceManager resources, String folder, IForgeRegistry<T> registry) {
        for (Map.Entry<ResourceLocation, Resource> file : resources.m_214159_(folder, Host::isJson).entrySet()) {
            Set<T> values = new HashSet<>();
            // Only plain ids are read: #tag references, object entries and replace are not
            // supported, and unknown ids are dropped, where vanilla fails to load the tag.
            for (JsonElement value : read(file.getValue()).getAsJsonObject().getAsJsonArray("values")) {
                T entry = registry.getValue(new ResourceLocation(value.getAsString()));
                if (entry != null) values.add(entry);
            }
            registry.bindTag(new TagKey<>(strip(file.getKey(), folder)), values);
        }
    }

    /** Sends every recipe through its serializer's network form into the client level, as a joining client gets them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void joinAsClient(MinecraftServer server) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        Collection<Recipe<?>> recipes = server.m_129894_().m_44051_();
        buffer.writeInt(recipes.size());
        for (Recipe recipe : recipes) {
            buffer.m_130085_(ForgeRegistries.RECIPE_SERIALIZERS.getKey(recipe.m_7707_())).m_130085_(recipe.m_6423_());
            ((RecipeSerializer) recipe.m_7707_()).m_6178_(buffer, recipe);
        }
        List<Recipe<?>> received = new ArrayList<>();
        for (int i = buffer.readInt(); i > 0; i--) {
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(buffer.m_130281_());
            received.add(serializer.m_8005_(buffer.m_130281_(), buffer));
        }
        RecipeManager clientRecipes = new RecipeManager();
        clientRecipes.m_44024_(received);
        // Forge's RecipesUpdatedEvent, which is posted on the client after recipes arrive, is not
        // sent here.
        Minecraft.m_91087_().f_91073_ = new ClientLevel(clientRecipes);
    }

    /** The tooltip of a hovered stack: its name, then what ItemTooltipEvent listeners add. */
    public static List<Component> tooltip(ItemStack stack) {
        // Vanilla also adds lore, enchantment and attribute lines before the event; here only the
        // hover name comes before the listener lines.
        List<Component> lines = new ArrayList<>(List.of(stack.m_41786_()));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, null, lines));
        return lines;
    }

    /** Finds the @JeiPlugin classes and runs them as JEI does when the client has its recipes. */
    public static Jei runJei() throws ReflectiveOperationException {
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> type : CLASSES) if (type.isAnnotationPresent(JeiPlugin.class)) plugins.add((IModPlugin) type.getConstructor().newInstance());
        Jei jei = new Jei();
        // JEI runs more phases than these three, such as subtypes, ingredients and transfer
        // handlers.
        plugins.forEach(plugin -> plugin.registerCategories(jei));
        plugins.forEach(plugin -> plugin.registerRecipes(jei));
        plugins.forEach(plugin -> plugin.registerRecipeCatalysts(jei));
        jei.layOut();
        return jei;
    }
}
