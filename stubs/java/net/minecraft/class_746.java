// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): its chat prints on standard output.
package net.minecraft;

public class class_746 {
    /** sendMessage: shows the text in chat, or above the hotbar when overlay is set. */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[overlay] " : "[chat] ") + class_124.strip(message.getString()));
    }
}
