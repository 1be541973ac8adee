// Stand-in for the game's player; only used as a type.
package net.minecraft.world.entity.player;

/**
 * Unlike the game's abstract Player, this empty class can be built directly.
 */
public class Player {
}
