package dev.welvotra.elytrahud.client.ui;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.gui.components.AbstractWidget;

/** A live widget whose logical-scale content Y is relative to its scrollable view's top. */
@Getter
@RequiredArgsConstructor
public final class ScrolledWidget {

    /**
     * The widget itself is kept so its position can be updated whenever the scroll offset changes.
     */
    private final AbstractWidget widget;

    /** Panel-space logical Y before adding the owning scroll offset. */
    private final int logicalY;
}
