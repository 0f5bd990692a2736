/*
 * While the usingSpyglass test holds, rewrites two double locals in method_1606 of class_312 so
 * that both cursor deltas shrink as ZoomState's zoom rises. Each handler runs at the first store
 * to its targeted double local (ordinal 2 for X, 3 for Y) and returns the value stored in its
 * place. Both axes recompute the same factor from the current zoom on every call.
 */
package com.example.mixin.client;

import com.example.ZoomState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class MouseUpdateMixin {

    @ModifyVariable(
            method = "method_1606",
            at = @At(value = "STORE", ordinal = 0),
            ordinal = 2
        )
    private double modifySensitivityX(double cursorDeltaX) {
        class_310 minecraft = class_310.method_1551();
        // Without field_1724 the delta is returned unchanged.
        if (minecraft.field_1724 == null) return cursorDeltaX;

        boolean usingSpyglass = minecraft.field_1724.method_6115() &&
                                minecraft.field_1724.method_6030().method_31574(class_1802.field_27070);

        if (usingSpyglass) {
            // Smoothstep over the zoom level: higher zoom lowers sensitivity, down to half
            double zoom = ZoomState.getCurrZoom();
            // Maps zoom onto t, so a zoom of 0.5 gives 0 and a zoom of 10 gives 1. Zooms outside
            // 0.5–10 put t outside 0–1.
            double t = (zoom - 0.5) / 9.5;
            // 3t²−2t³ eases from 0 to 1. At zoom 5.25, t is 0.5 and smoothed is also 0.5.
            double smoothed = t * t * (3 - 2 * t);
            // The multiplier falls from 1.0 at t=0 to 0.5 at t=1. At t=0.5 it is 0.75, so a delta
            // of 8 becomes 6.
            double sensitivityMultiplier = 1.0 - (smoothed * 0.5);
            return cursorDeltaX * sensitivityMultiplier;
        }

        return cursorDeltaX;
    }

    @ModifyVariable(
            method = "method_1606",
            at = @At(value = "STORE", ordinal = 0),
            ordinal = 3
        )
    private double modifySensitivityY(double cursorDeltaY) {
        class_310 minecraft = class_310.method_1551();
        if (minecraft.field_1724 == null) return cursorDeltaY;

        boolean usingSpyglass = minecraft.field_1724.method_6115() &&
                                minecraft.field_1724.method_6030().method_31574(class_1802.field_27070);

        if (usingSpyglass) {
            // Same smoothstep scaling as the horizontal axis
            double zoom = ZoomState.getCurrZoom();
            // Same mapping as in the X handler; a change to this curve must be made in both
            // handlers to keep the axes matched.
            double t = (zoom - 0.5) / 9.5;
            double smoothed = t * t * (3 - 2 * t);
            double sensitivityMultiplier = 1.0 - (smoothed * 0.5);
            return cursorDeltaY * sensitivityMultiplier;
        }

        return cursorDeltaY;
    }
}
