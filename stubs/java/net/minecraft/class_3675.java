// Stand-in for Minecraft's InputUtil (intermediary class_3675) and its key Type (class_307).
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        /** KEYSYM */
        field_1668
    }
}
