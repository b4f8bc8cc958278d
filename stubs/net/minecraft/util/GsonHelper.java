// Stand-in for Minecraft's GsonHelper.
package net.minecraft.util;

import com.google.gson.*;

public final class GsonHelper {
    public static String m_13851_(JsonObject json, String key, String fallback) { return json.has(key) ? json.get(key).getAsString() : fallback; }
    /**
     * Numeric strings are accepted here; Minecraft throws a JsonSyntaxException for non-numbers.
     */
    public static int m_13824_(JsonObject json, String key, int fallback) { return json.has(key) ? json.get(key).getAsInt() : fallback; }
    public static float m_13820_(JsonObject json, String key, float fallback) { return json.has(key) ? json.get(key).getAsFloat() : fallback; }
    public static JsonArray m_13832_(JsonObject json, String key, JsonArray fallback) { return json.has(key) ? json.get(key).getAsJsonArray() : fallback; }
    public static JsonObject m_13841_(JsonObject json, String key, JsonObject fallback) { return json.has(key) ? json.get(key).getAsJsonObject() : fallback; }
}
