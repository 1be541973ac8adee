/*
 * Holds a list of item stacks and a slot count as tooltip data.
 */
package com.sybenix.canteen_delight.tooltip;

import java.util.List;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

/**
 * Nothing ties slotCount to items.size(), so the two values can differ.
 */
public record CanteenTooltip(List<ItemStack> items, int slotCount) implements TooltipComponent {
}
