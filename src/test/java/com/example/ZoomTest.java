/*
 * Checks, after Loader.boot weaves the mixins into the stub mouse and renderer, that using the
 * spyglass makes scrolling set the zoom, narrows the field of view and slows turning, and that
 * otherwise the stubs act as written. The zoom is static, so tests scroll 30 to pin it at 10.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.fabricmc.loader.Loader;
import net.minecraft.*;

import org.junit.jupiter.api.*;

class ZoomTest {
    static final class_746 player = new class_746();

    @BeforeAll
    static void boot() throws Exception {
        Loader.boot();
    }

    @BeforeEach
    void useSpyglass() {
        class_310.method_1551().field_1724 = player;
        player.activeItem = new class_1799(class_1802.field_27070);
    }

    @Test
    void scroll() {
        class_312 mouse = new class_312();
        // 1 + 30 × 0.5 = 16, clamped to 10.
        mouse.method_1598(0, 0, 30);
        assertEquals(10, ZoomState.getCurrZoom());
        mouse.method_1598(0, 0, -1);
        assertEquals(9.5, ZoomState.getCurrZoom());
        mouse.method_1598(0, 0, -30);
        assertEquals(0.5, ZoomState.getCurrZoom());
        // Three scrolls that must not zoom: no item in use, another item, then no player.
        player.activeItem = null;
        mouse.method_1598(0, 0, 1);
        player.activeItem = new class_1799(new class_1792());
        mouse.method_1598(0, 0, 1);
        class_310.method_1551().field_1724 = null;
        mouse.method_1598(0, 0, 1);
        assertEquals(0.5, ZoomState.getCurrZoom());
        // Only those three scrolls of 1 reached the hotbar: 0 − 3.
        assertEquals(-3, mouse.hotbarSlot);
    }

    @Test
    void fieldOfView() {
        new class_312().method_1598(0, 0, 30);
        // 70 at zoom 10 gives 7.
        assertEquals(7, new class_757().method_3196(null, 1, false));
        player.activeItem = null;
        assertEquals(70, new class_757().method_3196(null, 1, false));
    }

    @Test
    void sensitivity() {
        class_312 mouse = new class_312();
        mouse.method_1598(0, 0, 30);
        mouse.cursorX = mouse.cursorY = 100;
        mouse.method_1606();
        assertEquals(50, player.yaw);
        assertEquals(50, player.pitch);
        player.activeItem = null;
        mouse.cursorX = mouse.cursorY = 200;
        mouse.method_1606();
        // 50 plus the full 100 move, unscaled without the spyglass.
        assertEquals(150, player.yaw);
        assertEquals(150, player.pitch);
    }
}
