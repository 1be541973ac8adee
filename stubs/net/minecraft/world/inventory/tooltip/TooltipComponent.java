// Stand-in for the game's tooltip image data type; only used as a type.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
