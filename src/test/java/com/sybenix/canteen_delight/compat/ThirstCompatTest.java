package com.sybenix.canteen_delight.compat;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import dev.ghen.thirst.content.thirst.PlayerThirst;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class ThirstCompatTest {

    @Test
    void drinksReachThirstInOrder() {
        Player player = new Player();
        ItemStack water = new ItemStack("water");
        ItemStack milk = new ItemStack("milk");
        ThirstCompat.onDrink(water, player);
        ThirstCompat.onDrink(milk, player);
        // ItemStack has no equals of its own, so this compares the very objects.
        assertEquals(List.of(water, milk), PlayerThirst.DRUNK.get(player));
    }

    @Test
    void failureOnThirstSideStaysThere() {
        assertDoesNotThrow(() -> ThirstCompat.onDrink(new ItemStack("water"), null));
    }
}
