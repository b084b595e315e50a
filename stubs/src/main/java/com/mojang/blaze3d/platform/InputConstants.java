// Stand-in for Minecraft's InputConstants: key types and the "no key" code.
package com.mojang.blaze3d.platform;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

public final class InputConstants {
    public static final Key UNKNOWN = new Key(-1);

    public enum Type {
        KEYSYM
    }

    @Getter
    @RequiredArgsConstructor
    public static final class Key {
        private final int value;
    }
}
