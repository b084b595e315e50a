package dev.welvotra.elytrahud.client.ui;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.network.chat.Component;

/** A section caption positioned in panel space. */
@Getter
@RequiredArgsConstructor
public final class ScreenCaption {

    /**
     * The caption's text is kept as a Component so it can be a translation rather than a fixed
     * string.
     */
    private final Component text;

    /** Horizontal position of the caption. */
    private final int x;

    /** Logical-scale panel-space Y coordinate. */
    private final int logicalY;
}
