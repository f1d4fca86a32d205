// Stand-in for Minecraft's KeyBinding (intermediary class_304): the bindings in the game's controls count
// the presses of their key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** The bindings in the game's controls, where KeyBindingHelper puts them. */
    public static final List<class_304> BOUND = new ArrayList<>();
    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    /** The game reports a key pressed while no screen is open. */
    public static void press(int code) {
        for (class_304 binding : BOUND) {
            if (binding.code == code) {
                binding.timesPressed++;
            }
        }
    }

    /** wasPressed: true once for each press. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
