/*
 * Lays out the config screen's rows top to bottom, starting at the scroll area's top and advancing
 * a running y after each row. Each row's widget is wrapped with the y it was placed at, which the
 * screen later shifts by its scroll offset. Captions beside controls are collected in a separate
 * list. Most widgets read and write the shared config through suppliers and setters, so they show
 * live values. buildRows must run before the getters return anything useful.
 */
package dev.welvotra.elytrahud.client.ui;

import static dev.welvotra.elytrahud.client.ui.ConfigScreenLayoutConstants.*;

import dev.welvotra.elytrahud.client.ui.widget.AnchorGridWidget;
import dev.welvotra.elytrahud.client.ui.widget.IntSliderWidget;
import dev.welvotra.elytrahud.client.ui.widget.SegmentedSelectorWidget;
import dev.welvotra.elytrahud.client.ui.widget.ToggleChipWidget;
import dev.welvotra.elytrahud.config.ConfigLimitConstants;
import dev.welvotra.elytrahud.config.DurabilityReadout;
import dev.welvotra.elytrahud.config.ElytraHudConfig;
import dev.welvotra.elytrahud.config.ElytraHudVisibility;
import dev.welvotra.elytrahud.config.TranslatableConfigOption;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntConsumer;

import lombok.Getter;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public final class ElytraHudConfigRowBuilder {

    private static final String PERCENT_UNIT = "%";
    private static final String NO_UNIT = "";

    private final ConfigScreenLayout layout;
    private final ElytraHudConfig config;
    /**
     * Font line height, used only to centre captions vertically in their row.
     */
    private final int lineHeight;
    @Getter
    private final List<ScrolledWidget> rows = new ArrayList<>();
    @Getter
    private final List<ScreenCaption> captions = new ArrayList<>();
    /**
     * Logical y of the next row, in unscrolled screen coordinates.
     */
    private int nextY;
    @Getter
    private int contentHeight;

    public ElytraHudConfigRowBuilder(ConfigScreenLayout layout, ElytraHudConfig config, int lineHeight) {
        this.layout = layout;
        this.config = config;
        this.lineHeight = lineHeight;
        nextY = layout.getScrollAreaTop();
    }

    /**
     * The call order here is the on-screen order from top to bottom.
     */
    public void buildRows() {
        addEnabledRow();
        addVisibilityRow();
        addPositionRow();
        addPartsRow();
        addDurabilityRow();
        addColorRows();
        addSliderRows();

        // Drops the gap added after the last row; the twelve rows here give 228 pixels of controls
        // plus 11 gaps, so 294.
        contentHeight = nextY - layout.getScrollAreaTop() - ROW_GAP;
    }

    private void addEnabledRow() {
        addFullWidthChip(
                "elytrahud.config.enabled",
                config::isEnabled,
                () -> config.setEnabled(!config.isEnabled())
        );
    }

    private void addVisibilityRow() {
        // Caption goes first because addRow advances nextY; both must use the same row y.
        addCaption("elytrahud.caption.visibility", SEGMENT_HEIGHT);
        addRow(new SegmentedSelectorWidget(
                layout.getControlLeft(),
                nextY,
                layout.getControlWidth(),
                SEGMENT_HEIGHT,
                createAndGetLabels(ElytraHudVisibility.values()),
                () -> config.getVisibility().ordinal(),
                index -> config.setVisibility(ElytraHudVisibility.values()[index])
        ), SEGMENT_HEIGHT);
    }

    private void addPositionRow() {
        addCaption("elytrahud.caption.position", GRID_HEIGHT);
        // The grid spans the whole control width, but AnchorGridGeometry hit-tests only its first
        // 56 pixels.
        addRow(new AnchorGridWidget(
                layout.getControlLeft(),
                nextY,
                layout.getControlWidth(),
                GRID_HEIGHT,
                config::getAnchor,
                config::setAnchor
        ), GRID_HEIGHT);
    }

    /**
     * All four chips share one y; addPartChip never advances, so the row advances once at the end.
     */
    private void addPartsRow() {
        addCaption("elytrahud.caption.parts", CHIP_HEIGHT);
        addPartChip(0, "elytrahud.part.icon", config::isShowIcon, () -> config.setShowIcon(!config.isShowIcon()));
        addPartChip(1, "elytrahud.part.bar", config::isShowDurabilityBar, () -> config.setShowDurabilityBar(!config.isShowDurabilityBar()));
        addPartChip(2, "elytrahud.part.rockets", config::isShowRockets, () -> config.setShowRockets(!config.isShowRockets()));
        addPartChip(3, "elytrahud.part.speed", config::isShowSpeed, () -> config.setShowSpeed(!config.isShowSpeed()));
        advanceRow(CHIP_HEIGHT);
    }

    private void addDurabilityRow() {
        addCaption("elytrahud.caption.durability", SEGMENT_HEIGHT);
        addRow(new SegmentedSelectorWidget(
                layout.getControlLeft(),
                nextY,
                layout.getControlWidth(),
                SEGMENT_HEIGHT,
                createAndGetLabels(DurabilityReadout.values()),
                () -> config.getDurabilityReadout().ordinal(),
                index -> config.setDurabilityReadout(DurabilityReadout.values()[index])
        ), SEGMENT_HEIGHT);
    }

    private void addColorRows() {
        addFullWidthChip(
                "elytrahud.config.color_by_durability",
                config::isColorByDurability,
                () -> config.setColorByDurability(!config.isColorByDurability())
        );
        addFullWidthChip(
                "elytrahud.config.low_warning",
                config::isLowDurabilityWarning,
                () -> config.setLowDurabilityWarning(!config.isLowDurabilityWarning())
        );
    }

    /**
     * Unlike the chips and selectors, sliders take the config's value once at build time; later
     * changes reach the config only through the setter.
     */
    private void addSliderRows() {
        addSlider("elytrahud.config.scale", ConfigLimitConstants.SCALE_MIN, ConfigLimitConstants.SCALE_MAX,
                config.getScale(), PERCENT_UNIT, config::setScale);
        addSlider("elytrahud.config.background_opacity", ConfigLimitConstants.BACKGROUND_OPACITY_MIN, ConfigLimitConstants.BACKGROUND_OPACITY_MAX,
                config.getBackgroundOpacity(), NO_UNIT, config::setBackgroundOpacity);
        addSlider("elytrahud.config.x_offset", ConfigLimitConstants.X_OFFSET_MIN, ConfigLimitConstants.X_OFFSET_MAX,
                config.getXOffset(), NO_UNIT, config::setXOffset);
        addSlider("elytrahud.config.y_offset", ConfigLimitConstants.Y_OFFSET_MIN, ConfigLimitConstants.Y_OFFSET_MAX,
                config.getYOffset(), NO_UNIT, config::setYOffset);
        addSlider("elytrahud.config.low_threshold", ConfigLimitConstants.LOW_DURABILITY_PERCENT_MIN, ConfigLimitConstants.LOW_DURABILITY_PERCENT_MAX,
                config.getLowDurabilityPercent(), PERCENT_UNIT, config::setLowDurabilityPercent);
    }

    /**
     * Full-width chips have no caption and start at the content's left edge instead of the control
     * column.
     */
    private void addFullWidthChip(String labelKey, BooleanSupplier value, Runnable onToggle) {
        addRow(new ToggleChipWidget(
                layout.getContentLeft(),
                nextY,
                layout.getContentWidth(),
                CHIP_HEIGHT,
                Component.translatable(labelKey),
                value,
                onToggle
        ), CHIP_HEIGHT);
    }

    private void addPartChip(int index, String labelKey, BooleanSupplier value, Runnable onToggle) {
        int chipWidth = layout.getPartChipWidth();
        // Index times chip width plus gap: with 68-pixel chips, chip 2 starts at controlLeft +
        // 144.
        int chipX = layout.getControlLeft() + index * (chipWidth + PART_CHIP_GAP);
        rows.add(new ScrolledWidget(new ToggleChipWidget(
                chipX,
                nextY,
                chipWidth,
                CHIP_HEIGHT,
                Component.translatable(labelKey),
                value,
                onToggle
        ), nextY));
    }

    private void addSlider(String labelKey, int minimum, int maximum, int initialValue, String unit, IntConsumer onChange) {
        // The slider takes no height argument; SLIDER_HEIGHT is passed only to advance the row.
        addRow(new IntSliderWidget(
                layout.getContentLeft(),
                nextY,
                layout.getContentWidth(),
                labelKey,
                minimum,
                maximum,
                initialValue,
                unit,
                onChange
        ), SLIDER_HEIGHT);
    }

    private void addRow(AbstractWidget widget, int rowHeight) {
        rows.add(new ScrolledWidget(widget, nextY));
        advanceRow(rowHeight);
    }

    private void addCaption(String key, int rowHeight) {
        captions.add(new ScreenCaption(
                Component.translatable(key),
                layout.getContentLeft(),
                nextY + (rowHeight - lineHeight) / 2
        ));
    }

    private void advanceRow(int rowHeight) {
        nextY += rowHeight + ROW_GAP;
    }

    /**
     * Label i comes from option i's translation key, so the labels follow the enum's declaration
     * order.
     */
    private static Component[] createAndGetLabels(TranslatableConfigOption[] options) {
        Component[] labels = new Component[options.length];
        for (int index = 0; index < options.length; index++) {
            labels[index] = Component.translatable(options[index].getTranslationKey());
        }
        return labels;
    }
}
