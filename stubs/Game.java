// Stand-in for the game: one player drinks from a canteen, then the canteen's tooltip is drawn.
import com.sybenix.canteen_delight.compat.ThirstCompat;
import com.sybenix.canteen_delight.tooltip.CanteenTooltip;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class Game {

    /** Arguments: SLOTS DRINK... */
    public static void main(String[] args) {
        Player player = new Player();
        List<ItemStack> drinks = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            ItemStack stack = new ItemStack(args[i]);
            ThirstCompat.onDrink(stack, player);
            drinks.add(stack);
        }
        render(new CanteenTooltip(drinks, Integer.parseInt(args[0])));
    }

    /** The tooltip renderer: one line per slot. */
    private static void render(TooltipComponent component) {
        if (component instanceof CanteenTooltip tooltip) {
            for (int slot = 0; slot < tooltip.slotCount(); slot++) {
                List<ItemStack> items = tooltip.items();
                System.out.println("slot " + slot + ": " + (slot < items.size() ? items.get(slot) : "empty"));
            }
        }
    }
}
