// Stand-in for Minecraft's Screen (intermediary class_437): its text field children, focus by click,
// keys and typed characters to the focused child, Escape to close.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
    public final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_342> children = new ArrayList<>();
    private class_342 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    final void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.textRenderer;
        children.clear();
        focused = null;
        method_25426();
    }

    /** init */
    protected void method_25426() {
    }

    /** addDrawableChild */
    protected <T extends class_342> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /** render: draws the children. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_342 child : children) {
            child.render(context);
        }
    }

    /** mouseClicked: the child under the mouse takes the focus. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_342 child : children) {
            if (child.isMouseOver(mouseX, mouseY)) {
                if (focused != null) {
                    focused.focused = false;
                }
                focused = child;
                child.focused = true;
                return true;
            }
        }
        return false;
    }

    /** mouseScrolled */
    public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) {
        return false;
    }

    /** keyPressed: Escape closes when allowed, other keys go to the focused child. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && method_25422()) {
            method_25419();
            return true;
        }
        return focused != null && focused.keyPressed(keyCode);
    }

    /** charTyped */
    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.charTyped(chr);
    }

    /** close */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** shouldPause */
    public boolean method_25421() {
        return true;
    }

    /** renderBackground */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /** shouldCloseOnEsc */
    public boolean method_25422() {
        return true;
    }
}
