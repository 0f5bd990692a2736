// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public class class_746 {
    /**
     * Null means no item in use, where Minecraft uses an empty stack.
     */
    public class_1799 activeItem;
    public double yaw;
    public double pitch;

    public boolean method_6115() {
        return activeItem != null;
    }

    public class_1799 method_6030() {
        return activeItem;
    }
}
