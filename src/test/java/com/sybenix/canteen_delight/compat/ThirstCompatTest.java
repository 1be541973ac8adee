/*
 * Checks through PlayerThirst.DRUNK that ThirstCompat.onDrink passes drinks on: a drink made while
 * a fresh copy's first lookup is paused still lands, one player's drinks arrive in call order, and
 * an exception thrown by PlayerThirst for a null player does not leave onDrink.
 */
package com.sybenix.canteen_delight.compat;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import dev.ghen.thirst.content.thirst.PlayerThirst;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class ThirstCompatTest {

    /** In a fresh ThirstCompat, the lookup waits at its first candidate for a second drink. */
    @Test
    void drinkDuringFirstLookupReachesThirst() throws Exception {
        String name = ThirstCompat.class.getName();
        // Defining these bytes directly gives a separate ThirstCompat class whose static state
        // starts fresh, unaffected by other tests.
        byte[] code = ThirstCompat.class.getResourceAsStream("ThirstCompat.class").readAllBytes();
        CompletableFuture<Void> probing = new CompletableFuture<>();
        CompletableFuture<Void> second = new CompletableFuture<>();
        Method onDrink = new ClassLoader(getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String n, boolean link) throws ClassNotFoundException {
                // complete returns true only once, so only the first lookup of a cn. name blocks;
                // the one-second timeout keeps a stall from hanging the test.
                if (n.startsWith("cn.") && probing.complete(null)) {
                    second.completeOnTimeout(null, 1, SECONDS).join();
                }
                // Every other class comes from the parent loader, so PlayerThirst's DRUNK map is
                // the one the assertion reads.
                return n.equals(name) ? defineClass(n, code, 0, code.length)
                        : super.loadClass(n, link);
            }
        }.loadClass(name).getMethod("onDrink", ItemStack.class, Player.class);
        Player player = new Player();
        Future<?> first = Executors.newSingleThreadExecutor().submit(
                () -> onDrink.invoke(null, new ItemStack("water"), player));
        // Holds the milk drink until the water call is parked inside that lookup.
        probing.join();
        onDrink.invoke(null, new ItemStack("milk"), player);
        second.complete(null);
        first.get();
        assertEquals(2, PlayerThirst.DRUNK.get(player).size());
    }

    @Test
    void drinksReachThirstInOrder() {
        Player player = new Player();
        ItemStack water = new ItemStack("water");
        ItemStack milk = new ItemStack("milk");
        ThirstCompat.onDrink(water, player);
        ThirstCompat.onDrink(milk, player);
        // ItemStack keeps Object.equals, so this passes only if the very same stack objects
        // arrive, in this order.
        assertEquals(List.of(water, milk), PlayerThirst.DRUNK.get(player));
    }

    @Test
    void failureOnThirstSideStaysThere() {
        assertDoesNotThrow(() -> ThirstCompat.onDrink(new ItemStack("water"), null));
    }
}
