// Stand-in for Minecraft's Item (intermediary class_1792): an id and a shown name, read from
// standin/items.json by class_7923.
package net.minecraft;

public class class_1792 {
    String id;
    String name;

    class_1792(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
