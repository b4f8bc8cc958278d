// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    MutableComponent(String key, Object... args) { this.key = key; this.args = args; }
    public boolean equals(Object o) { return o instanceof MutableComponent c && c.key.equals(key) && Arrays.equals(c.args, args); }
    public int hashCode() { return key.hashCode() * 31 + Arrays.hashCode(args); }
    public String toString() { return args.length == 0 ? key : key + Arrays.toString(args); }
}
