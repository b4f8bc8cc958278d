// Stand-in for JEI's @JeiPlugin: marks a plugin class for JEI to find.
package mezz.jei.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JeiPlugin {}
