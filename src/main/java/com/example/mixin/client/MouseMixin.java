/*
 * While the usingSpyglass test holds, intercepts method_1598 on class_312 at its start and passes
 * the vertical scroll amount to ZoomState.adjust, which changes the zoom that the other mixins
 * read. It then cancels the original method so that it does no further work for that event.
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
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class MouseMixin {
    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void onScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        class_310 minecraft = class_310.method_1551();
        // Without field_1724 the scroll event passes through to the original method unchanged.
        if (minecraft.field_1724 == null) return;
        
        boolean usingSpyglass = minecraft.field_1724.method_6115() && 
                              minecraft.field_1724.method_6030().method_31574(class_1802.field_27070);
        
        // While looking through the spyglass, the scroll wheel changes zoom instead of the hotbar slot
        if (usingSpyglass && vertical != 0) {
            ZoomState.adjust(vertical);
            // Cancelling at HEAD skips the whole original body. A purely horizontal scroll
            // (vertical 0) is never cancelled and still reaches the original code.
            ci.cancel();
        }
    }
}
