// Stand-in for Minecraft's TextRenderer (intermediary class_327): every character 6 pixels wide.
package net.minecraft;

public class class_327 {
    /** getWidth */
    public int method_27525(class_2561 text) {
        return width(text.getString());
    }

    int width(String text) {
        return class_124.strip(text).length() * 6;
    }
}
