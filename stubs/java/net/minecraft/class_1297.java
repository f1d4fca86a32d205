// Stand-in for Minecraft's Entity (intermediary class_1297): only its name.
package net.minecraft;

public class class_1297 {
    private final String name;

    public class_1297(String name) {
        this.name = name;
    }

    /** getName */
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }
}
