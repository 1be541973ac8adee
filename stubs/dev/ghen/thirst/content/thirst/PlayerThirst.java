// Stand-in for one fork of the Thirst mod, which no registry serves: it keeps the drinks.
package dev.ghen.thirst.content.thirst;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.slf4j.LoggerFactory;

public class PlayerThirst {

    /** The stacks each player has drunk, in order; a null player is refused. */
    public static final Map<Player, List<ItemStack>> DRUNK = new ConcurrentHashMap<>();

    public static void drink(ItemStack stack, Player player) {
        DRUNK.computeIfAbsent(player, p -> new CopyOnWriteArrayList<>()).add(stack);
        LoggerFactory.getLogger(PlayerThirst.class).info("[Thirst] drank {}", stack);
    }
}
