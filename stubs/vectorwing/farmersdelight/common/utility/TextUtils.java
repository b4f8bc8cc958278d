// Stand-in for Farmer's Delight's TextUtils.
package vectorwing.farmersdelight.common.utility;

import net.minecraft.network.chat.*;
import vectorwing.farmersdelight.*;

public class TextUtils {
    public static MutableComponent getTranslation(String key, Object... args) { return Component.m_237110_(FarmersDelight.MODID + "." + key, args); }
}
