// Stand-in for Cobblemon's ItemDropEntry: an item, a quantity or a range "min-max", and a percentage.
package com.cobblemon.mod.common.api.drop;

import kotlin.ranges.IntRange;

import net.minecraft.class_2960;

public class ItemDropEntry implements DropEntry {
    private String item;
    private String quantityRange;
    private int quantity = 1;
    private float percentage = 100;

    public class_2960 getItem() {
        return class_2960.method_12829(item);
    }

    /** null when the entry has no range */
    public IntRange getQuantityRange() {
        if (quantityRange == null) {
            return null;
        }
        String[] bounds = quantityRange.split("-");
        return new IntRange(Integer.parseInt(bounds[0]), Integer.parseInt(bounds[1]));
    }

    public int getQuantity() {
        return quantity;
    }

    public float getPercentage() {
        return percentage;
    }
}
