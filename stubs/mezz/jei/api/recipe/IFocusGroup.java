// Stand-in for JEI's IFocusGroup: what the player looked up (the stand-in runtime has no focus).
package mezz.jei.api.recipe;

public interface IFocusGroup {}
