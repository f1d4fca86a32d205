// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): a player on the server, its
// operator level and the client it plays from.
package net.minecraft;

public class class_3222 extends class_1297 {
    public final int permissionLevel;
    public final class_310 client;

    public class_3222(String name, int permissionLevel, class_310 client) {
        super(name);
        this.permissionLevel = permissionLevel;
        this.client = client;
    }
}
