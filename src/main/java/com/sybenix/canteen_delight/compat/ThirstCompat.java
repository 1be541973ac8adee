package com.sybenix.canteen_delight.compat;

import com.mojang.logging.LogUtils;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

/**
 * Optional Thirst mod bridge.
 *
 * Looks up a static {@code drink(ItemStack, Player)} entry point on the
 * known {@code PlayerThirst} classes, wraps it as a {@link MethodHandle},
 * and invokes it when a canteen is drunk from.
 *
 * <p>The resolve cascade tries each candidate class until one loads;
 * first match wins. A candidate that isn't installed throws
 * ClassNotFoundException and is skipped silently.
 *
 * <p>The lookup is deferred until {@link #onDrink} is first called.
 */
public class ThirstCompat {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Candidate {class, method} pairs tried in order on first resolve.
     * Each is probed for the shared {@code drink(ItemStack, Player)} entry
     * point. {@link ClassNotFoundException} is expected when the given
     * fork isn't installed — treat silently.
     */
    private static final String[][] CANDIDATES = {
            {"cn.mlus.thirst.content.thirst.PlayerThirst", "drink"},
            {"dev.ghen.thirst.content.thirst.PlayerThirst", "drink"},
    };

    /**
     * Volatile so the unsynchronized check in onDrink sees the flag set inside resolve without
     * taking the lock each call.
     */
    private static volatile boolean resolved = false;
    private static MethodHandle drinkHandle;

    /**
     * Synchronized, with the flag rechecked inside, so two first calls cannot both probe the
     * candidates.
     */
    private static synchronized void resolve() {
        if (resolved) return;
        // The flag is set after probing, so a failed lookup is never retried; drinkHandle stays
        // null and every later onDrink returns early.

        MethodHandles.Lookup lookup = MethodHandles.lookup();
        MethodType signature = MethodType.methodType(void.class, ItemStack.class, Player.class);

        for (String[] candidate : CANDIDATES) {
            String className = candidate[0];
            String methodName = candidate[1];
            try {
                Class<?> clazz = Class.forName(className);
                // findStatic needs an exact static void (ItemStack, Player) method; a different
                // return or parameter type lands in the Throwable branch.
                drinkHandle = lookup.findStatic(clazz, methodName, signature);
                LOGGER.info("[Canteen Delight] Thirst compat bound to {}", className);
                resolved = true;
                return;
            } catch (ClassNotFoundException ignored) {
                // Fork not installed — skip silently.
            } catch (Throwable t) {
                // Class exists but its signature doesn't match what we
                // expect; log at warn and try the next candidate.
                LOGGER.warn("[Canteen Delight] Found {} but its API didn't match " +
                        "the expected signature ({}): {}", className, methodName, t.toString());
            }
        }

        LOGGER.warn("[Canteen Delight] A mod with modid 'thirst' is loaded but " +
                "no known Thirst API matched. Thirst restoration from canteens " +
                "is disabled for this session.");
        resolved = true;
    }

    public static void onDrink(ItemStack drinkStack, Player player) {
        if (!resolved) resolve();
        if (drinkHandle == null) return;
        try {
            // Any exception thrown by the bound method is caught and logged, so a failure on the
            // Thirst side never propagates to the caller.
            drinkHandle.invoke(drinkStack, player);
        } catch (Throwable t) {
            LOGGER.error("[Canteen Delight] Thirst compat call failed", t);
        }
    }
}
