// Stand-in for Minecraft's Mouse.
package net.minecraft;

public class class_312 {
    public int hotbarSlot;
    public double cursorX;
    public double cursorY;
    private double lastX;
    private double lastY;

    public void method_1598(long window, double horizontal, double vertical) {
        // The slot never wraps, unlike in Minecraft.
        hotbarSlot -= (int) vertical;
    }

    /** Turns the player by the cursor's move, in the third and fourth double locals. */
    public void method_1606() {
        double x = cursorX;
        double y = cursorY;
        double deltaX = x - lastX;
        double deltaY = y - lastY;
        lastX = x;
        lastY = y;
        class_310.method_1551().field_1724.yaw += deltaX;
        class_310.method_1551().field_1724.pitch += deltaY;
    }
}
