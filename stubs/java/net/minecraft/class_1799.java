// Stand-in for Minecraft's ItemStack (intermediary class_1799): one item.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162);
    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    /** isEmpty */
    public boolean method_7960() {
        // Only air is empty here; Minecraft also counts zero-count stacks.
        return item == class_1802.field_8162;
    }

    /** getName */
    public class_2561 method_7964() {
        return class_2561.method_43470(item.name);
    }

    @Override
    public String toString() {
        return item.id;
    }
}
