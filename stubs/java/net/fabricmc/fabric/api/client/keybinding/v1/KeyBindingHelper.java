// Stand-in for Fabric API's KeyBindingHelper: puts a key binding in the game's controls.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        class_304.BOUND.add(keyBinding);
        return keyBinding;
    }
}
