// Stand-in for Minecraft's TextFieldWidget (intermediary class_342): a one-line text box.
package net.minecraft;

import java.util.function.Consumer;

import org.lwjgl.glfw.GLFW;

public class class_342 {
    private final class_327 textRenderer;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    private class_2561 placeholder;
    private Consumer<String> changedListener;
    boolean focused;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        this.textRenderer = textRenderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** setMaxLength */
    public void method_1880(int maxLength) {
        // Text already longer than the new maximum is kept here; Minecraft's setMaxLength cuts it
        // down.
        this.maxLength = maxLength;
    }

    /** setPlaceholder */
    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    /** setChangedListener */
    public void method_1863(Consumer<String> listener) {
        this.changedListener = listener;
    }

    /** getText */
    public String method_1882() {
        return text;
    }

    /** isFocused */
    public boolean method_25370() {
        return focused;
    }

    boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /** The screen hands keys and characters to its focused child only. */
    boolean charTyped(char chr) {
        if (text.length() >= maxLength) {
            return false;
        }
        // Characters are appended at the end with no filter here; Minecraft inserts at the cursor
        // and drops characters such as §.
        setText(text + chr);
        return true;
    }

    boolean keyPressed(int keyCode) {
        if (keyCode != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty()) {
            return false;
        }
        setText(text.substring(0, text.length() - 1));
        return true;
    }

    private void setText(String text) {
        this.text = text;
        if (changedListener != null) {
            changedListener.accept(text);
        }
    }

    void render(class_332 context) {
        if (text.isEmpty() && placeholder != null) {
            context.method_51439(textRenderer, placeholder, x + 4, y + 6, 0x707070, false);
        } else {
            context.method_51433(textRenderer, text, x + 4, y + 6, 0xE0E0E0, false);
        }
    }
}
