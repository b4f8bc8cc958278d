// Stand-in for the Mixin runtime: runs the @Inject handlers of the mod's mixins where a stand-in target method calls inject.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import com.google.gson.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;

public final class Mixins {
    private record Handler(Object mixin, Method method) {}
    private static final Map<String, List<Handler>> HANDLERS = new HashMap<>();

    /** Reads the mixin configs that the mod's manifest names (MixinConfigs), as Forge does. */
    static void load(Path root) throws Exception {
        String configs;
        try (InputStream in = Files.newInputStream(root.resolve("META-INF/MANIFEST.MF"))) {
            configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
        }
        for (String configName : configs.split(",")) {
            JsonObject config = JsonParser.parseString(Files.readString(root.resolve(configName.trim()))).getAsJsonObject();
            // Only the config's mixins list is applied; its client and server lists, which Mixin
            // also applies on those sides, are ignored.
            for (JsonElement name : config.getAsJsonArray("mixins")) apply(root, config.get("package").getAsString() + "." + name.getAsString());
        }
    }

    private static void apply(Path root, String mixinName) throws Exception {
        ClassNode node = new ClassNode();
        try (InputStream in = Files.newInputStream(root.resolve(mixinName.replace('.', '/') + ".class"))) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        List<String> targets = new ArrayList<>();
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) continue;
            for (int i = 0; i < annotation.values.size(); i += 2) {
                if (annotation.values.get(i).equals("value")) for (Object target : (List<?>) annotation.values.get(i + 1)) targets.add(((Type) target).getClassName());
            }
        }
        Class<?> mixinClass = Class.forName(mixinName);
        var constructor = mixinClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        // Mixin merges handlers into the target, so there this is the target object; here they run
        // on one instance of the mixin class itself.
        Object mixin = constructor.newInstance();
        for (Method method : mixinClass.getDeclaredMethods()) {
            Inject inject = method.getAnnotation(Inject.class);
            if (inject == null) continue;
            method.setAccessible(true);
            for (String target : targets) for (String name : inject.method()) for (At at : inject.at()) {
                HANDLERS.computeIfAbsent(key(target, name.split("\\(")[0], at.value()), k -> new ArrayList<>()).add(new Handler(mixin, method));
            }
        }
    }

    private static String key(String target, String method, String at) { return target + "#" + method + "@" + at; }

    /** Runs the handlers injected at this point (HEAD or RETURN) of the target method, with its arguments. */
    public static void inject(Class<?> target, String method, String at, Object... args) {
        for (Handler handler : HANDLERS.getOrDefault(key(target.getName(), method, at), List.of())) {
            Object[] withCallback = Arrays.copyOf(args, args.length + 1);
            // A plain CallbackInfo is always passed, made non-cancellable whatever the @Inject's
            // cancellable flag says.
            withCallback[args.length] = new CallbackInfo(method, false);
            try {
                handler.method().invoke(handler.mixin(), withCallback);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
