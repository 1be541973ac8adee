// Stand-in for the game's item stack: it holds only the name of its item.
package net.minecraft.world.item;

public class ItemStack {

    private final String item;

    public ItemStack(String item) {
        this.item = item;
    }

    /**
     * The game's ItemStack also prints the count; this prints the name only.
     */
    @Override
    public String toString() {
        return item;
    }
}
