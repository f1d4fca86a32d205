// Stand-in for Minecraft's DrawContext (intermediary class_332). It draws nothing; when printing, it prints
// each string, item icon and texture drawn, leaving out what falls outside the active scissor rectangle.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_332 {
    private final boolean print;
    private final Deque<int[]> scissors = new ArrayDeque<>();

    public class_332(boolean print) {
        this.print = print;
    }

    /** drawTexture: the texture ns:path is the resource assets/ns/path. */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        String resource = "assets/" + texture.toString().replace(':', '/');
        boolean found = Thread.currentThread().getContextClassLoader().getResource(resource) != null;
        show(x, y, width, height, "texture " + texture + (found ? " (found)" : " (MISSING)"));
    }

    /** drawText */
    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    /** drawText */
    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        show(x, y, textRenderer.width(text), 9,
                String.format("text \"%s\" #%06X", class_124.strip(text), color & 0xFFFFFF));
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    /** enableScissor */
    public void method_44379(int x1, int y1, int x2, int y2) {
        scissors.push(new int[] {x1, y1, x2, y2});
    }

    /** disableScissor */
    public void method_44380() {
        scissors.pop();
    }

    /** drawItem */
    public void method_51427(class_1799 stack, int x, int y) {
        show(x, y, 16, 16, "item " + stack);
    }

    private void show(int x, int y, int width, int height, String what) {
        int[] s = scissors.peek();
        if (print && (s == null || x < s[2] && x + width > s[0] && y < s[3] && y + height > s[1])) {
            System.out.println("  " + what + " at " + x + "," + y);
        }
    }
}
