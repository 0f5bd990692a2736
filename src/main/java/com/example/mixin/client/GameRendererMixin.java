/*
 * Divides the value returned by method_3196 on class_757 by ZoomState.getCurrZoom() when the
 * client's field_1724 is non-null and the usingSpyglass test holds. In every other case the
 * original result stands.
 */
package com.example.mixin.client;

import com.example.ZoomState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class GameRendererMixin {
    /**
     * Injecting at RETURN lets the handler read the already computed result through cir and
     * replace it.
     */
    @Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
    private void getFov(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Double> cir) {
        class_310 minecraft = class_310.method_1551();
        // With no field_1724 the handler returns early, leaving the original return value
        // untouched.
        if (minecraft.field_1724 == null) return;
        
        boolean usingSpyglass = minecraft.field_1724.method_6115() && 
                              minecraft.field_1724.method_6030().method_31574(class_1802.field_27070);

        if (usingSpyglass) {
            double originalFov = cir.getReturnValue();
            // A larger zoom gives a smaller result: a return value of 70 with zoom 2.0 becomes 35.
            cir.setReturnValue(originalFov / ZoomState.getCurrZoom());
        }
    }
}
