// Stand-in for Farmer's Delight's CookingPotRecipeBookTab.
package vectorwing.farmersdelight.client.recipebook;

public enum CookingPotRecipeBookTab {
    MEALS, DRINKS, MISC;
    public static CookingPotRecipeBookTab findByName(String name) {
        for (CookingPotRecipeBookTab tab : values()) if (tab.toString().equals(name)) return tab;
        return null;
    }
    public String toString() { return name().toLowerCase(); }
}
