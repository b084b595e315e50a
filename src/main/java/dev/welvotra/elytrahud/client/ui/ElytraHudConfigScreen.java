/*
 * Config editor screen that edits a private copy of the config and writes it to the store only on
 * Done. Each init builds a layout for the current size and rebuilds the rows, captions and footer
 * buttons. The scroll offset persists across inits and is clamped afresh. Every frame draws the
 * backdrop and a live preview of the working copy. It then moves each row to its logical y minus
 * the scroll offset, or parks it off screen. It draws the rows inside a scissor and finishes with
 * the scrollbar and footer. Cancel returns to the parent without saving.
 */
package dev.welvotra.elytrahud.client.ui;

import static dev.welvotra.elytrahud.client.ui.ConfigScreenColorConstants.*;
import static dev.welvotra.elytrahud.client.ui.ConfigScreenLayoutConstants.*;

import dev.welvotra.elytrahud.config.ElytraHudConfig;
import dev.welvotra.elytrahud.config.ElytraHudConfigStore;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public final class ElytraHudConfigScreen extends Screen {

    private final Screen parent;
    /**
     * Seed for a fresh working copy, such as the defaults after Reset; null means load from the
     * store.
     */
    private final ElytraHudConfig initialConfig;
    private final List<ScrolledWidget> rows = new ArrayList<>();
    private final List<ScreenCaption> captions = new ArrayList<>();
    private final List<AbstractWidget> footerWidgets = new ArrayList<>();
    /**
     * The working copy every widget edits; created once and kept across resizes.
     */
    private ElytraHudConfig config;
    private ConfigScreenLayout layout;
    private int contentHeight;
    /**
     * Pixels scrolled from the top; a double so wheel deltas are not truncated before clamping.
     */
    private double scrollOffset;

    public ElytraHudConfigScreen(Screen parent) {
        this(parent, null);
    }

    public ElytraHudConfigScreen(Screen parent, ElytraHudConfig initialConfig) {
        super(Component.translatable("elytrahud.config.title"));
        this.parent = parent;
        // Copied again in init, so changes to the passed object after construction do not reach
        // the screen.
        this.initialConfig = initialConfig == null ? null : initialConfig.createAndGetCopy();
    }

    @Override
    protected void init() {
        // init runs again on every resize, so the copy is taken only the first time to keep unsaved
        // edits.
        if (config == null) {
            config = initialConfig != null ? initialConfig.createAndGetCopy() : ElytraHudConfigStore.getConfigSnapshot();
        }
        // A new size can change the viewport height, so the offset is clamped again at the end of
        // init.
        layout = ConfigScreenLayout.createAndGetLayout(width, height);

        // init runs again on resize; without clearing, every list would hold duplicates.
        rows.clear();
        captions.clear();
        footerWidgets.clear();

        ElytraHudConfigRowBuilder rowBuilder = new ElytraHudConfigRowBuilder(layout, config, font.lineHeight);
        rowBuilder.buildRows();
        for (ScrolledWidget row : rowBuilder.getRows()) {
            rows.add(row);
            addRenderableWidget(row.getWidget());
        }
        captions.addAll(rowBuilder.getCaptions());

        contentHeight = rowBuilder.getContentHeight();
        addFooterButtons();
        scrollOffset = ScrollGeometry.getClampedScrollOffset(scrollOffset, contentHeight, layout.getViewportHeight());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Drawn in painter's order: backdrop, preview and panel first, then rows, scrollbar and
        // footer on top.
        drawBackdrop(graphics);
        ElytraHudPreview.render(graphics, font, config, layout.createAndGetPreviewArea());
        drawScrollPanel(graphics);

        // Rows must move before drawing so the visibility check and hit testing see this frame's
        // offset.
        moveRowsToScrolledPositions();
        drawScrolledContent(graphics, mouseX, mouseY, partialTick);
        drawScrollbar(graphics);

        // Footer buttons are drawn after the scissor is disabled, so they are never clipped.
        for (AbstractWidget widget : footerWidgets) {
            widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (scrollY != 0 && isInsideScrollArea(mouseX, mouseY)) {
            // Wheel up gives a positive scrollY and lowers the offset by 24 pixels per notch:
            // offset 50 becomes 26.
            scrollOffset = ScrollGeometry.getClampedScrollOffset(
                    scrollOffset - scrollY * getScrollStep(),
                    contentHeight,
                    layout.getViewportHeight()
            );
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // A row partly inside the viewport still has bounds reaching past it, where the scissor
        // hides it; clicks there are swallowed and not passed to the widget.
        if (isClickOnAScrolledOutRow(event.x(), event.y())) {
            return false;
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public void onClose() {
        // Returns to the parent without saving; Cancel uses this path too.
        minecraft.gui.setScreen(parent);
    }

    private void addFooterButtons() {
        addFooterButton(Button.builder(Component.translatable("elytrahud.config.reset"), button -> openDefaults())
                .bounds(layout.getContentLeft(), layout.getActionsY(), layout.getSideButtonWidth(), BUTTON_HEIGHT)
                .build());

        addFooterButton(Button.builder(CommonComponents.GUI_DONE, button -> saveAndClose())
                .bounds(width / 2 - DONE_BUTTON_WIDTH / 2, layout.getActionsY(), DONE_BUTTON_WIDTH, BUTTON_HEIGHT)
                .build());

        addFooterButton(Button.builder(CommonComponents.GUI_CANCEL, button -> onClose())
                .bounds(layout.getContentRight() - layout.getSideButtonWidth(), layout.getActionsY(), layout.getSideButtonWidth(), BUTTON_HEIGHT)
                .build());
    }

    private void openDefaults() {
        // Replaces this screen with a new one seeded from the defaults; nothing is stored until
        // Done, and the scroll position starts again at zero.
        minecraft.gui.setScreen(new ElytraHudConfigScreen(parent, ElytraHudConfig.getDefaults()));
    }

    private void addFooterButton(AbstractWidget widget) {
        footerWidgets.add(widget);
        addRenderableWidget(widget);
    }

    private void drawBackdrop(GuiGraphicsExtractor graphics) {
        graphics.fill(0, 0, width, height, SCREEN_BACKGROUND);
        graphics.centeredText(font, title, width / 2, TITLE_TOP, TITLE);
    }

    private void drawScrollPanel(GuiGraphicsExtractor graphics) {
        int panelTop = layout.getScrollAreaTop() - PANEL_VERTICAL_PADDING;
        int panelBottom = layout.getScrollAreaBottom() + PANEL_VERTICAL_PADDING;
        graphics.fill(layout.getPanelLeft(), panelTop, layout.getPanelRight(), panelBottom, PANEL_BACKGROUND);
        graphics.fill(layout.getPanelLeft(), panelTop, layout.getPanelRight(), panelTop + 1, PANEL_EDGE);
        graphics.fill(layout.getPanelLeft(), panelBottom - 1, layout.getPanelRight(), panelBottom, PANEL_EDGE);
    }

    private void moveRowsToScrolledPositions() {
        for (ScrolledWidget row : rows) {
            // With the scroll area starting at y 70, a row at logical y 100 and offset 50 lands at
            // 50; 50 + 18 < 70, so it is parked. At offset 40 it lands at 60 and stays, partly
            // clipped.
            int visualY = (int) Math.round(row.getLogicalY() - scrollOffset);
            boolean visible = visualY + row.getWidget().getHeight() >= layout.getScrollAreaTop()
                    && visualY <= layout.getScrollAreaBottom();
            // Parking keeps hidden rows out of mouse hit testing as well as drawing.
            row.getWidget().setY(visible ? visualY : OFFSCREEN_Y);
        }
    }

    private void drawScrolledContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // The clip is as wide as the panel and as tall as the scroll area, so partly visible rows
        // are cut at its top and bottom edges.
        graphics.enableScissor(layout.getPanelLeft(), layout.getScrollAreaTop(), layout.getPanelRight(), layout.getScrollAreaBottom());
        for (ScreenCaption caption : captions) {
            drawCaption(graphics, caption);
        }
        for (ScrolledWidget row : rows) {
            if (row.getWidget().getY() != OFFSCREEN_Y) {
                row.getWidget().extractRenderState(graphics, mouseX, mouseY, partialTick);
            }
        }
        graphics.disableScissor();
    }

    private void drawCaption(GuiGraphicsExtractor graphics, ScreenCaption caption) {
        // Captions are not widgets, so their scrolled position is worked out on each draw with the
        // same visibility test as the rows.
        int visualY = (int) Math.round(caption.getLogicalY() - scrollOffset);
        if (visualY + font.lineHeight >= layout.getScrollAreaTop() && visualY <= layout.getScrollAreaBottom()) {
            graphics.text(font, caption.getText(), caption.getX(), visualY, CAPTION, false);
        }
    }

    private void drawScrollbar(GuiGraphicsExtractor graphics) {
        int viewportHeight = layout.getViewportHeight();
        if (!ScrollGeometry.isScrollbarNeeded(contentHeight, viewportHeight)) return;

        int trackTop = layout.getScrollAreaTop();
        int trackBottom = layout.getScrollAreaBottom();
        int barX = layout.getScrollbarX();
        // The track is exactly the viewport's height, so the viewport height is passed as the
        // track length.
        int thumbHeight = ScrollGeometry.getThumbHeight(viewportHeight, contentHeight, viewportHeight);
        int thumbY = ScrollGeometry.getThumbY(trackTop, viewportHeight, thumbHeight, scrollOffset, contentHeight, viewportHeight);
        graphics.fill(barX, trackTop, barX + SCROLLBAR_WIDTH, trackBottom, SCROLL_TRACK);
        graphics.fill(barX, thumbY, barX + SCROLLBAR_WIDTH, thumbY + thumbHeight, SCROLL_THUMB);
    }

    private boolean isInsideScrollArea(double mouseX, double mouseY) {
        return mouseX >= layout.getPanelLeft() && mouseX < layout.getPanelRight()
                && mouseY >= layout.getScrollAreaTop() && mouseY < layout.getScrollAreaBottom();
    }

    private boolean isClickOnAScrolledOutRow(double mouseX, double mouseY) {
        // Only clicks inside the panel's width but above or below the viewport need checking; any
        // click elsewhere takes the normal path.
        if (mouseX < layout.getPanelLeft() || mouseX >= layout.getPanelRight()) return false;
        if (mouseY >= layout.getScrollAreaTop() && mouseY < layout.getScrollAreaBottom()) return false;
        for (ScrolledWidget row : rows) {
            if (row.getWidget().getY() != OFFSCREEN_Y && row.getWidget().isMouseOver(mouseX, mouseY)) {
                return true;
            }
        }
        return false;
    }

    private static int getScrollStep() {
        return 24;
    }

    private void saveAndClose() {
        // Values are clamped before storing, since the widgets write to the copy without limits
        // being checked here.
        config.clampToValidValues();
        ElytraHudConfigStore.saveConfig(config);
        // A player is only present in a world; from the title screen no saved message is shown.
        if (minecraft.player != null) {
            minecraft.player.sendOverlayMessage(Component.translatable("elytrahud.message.saved"));
        }
        minecraft.gui.setScreen(parent);
    }
}
