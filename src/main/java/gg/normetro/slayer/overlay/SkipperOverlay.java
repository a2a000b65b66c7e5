/*
 * Draws three text lines each frame from values the injected plugin holds: time since the plugin's
 * start instant, the held task with its count, and the skip count. It stacks the lines one font
 * height apart from the top and returns the size of the block it drew.
 */
package gg.normetro.slayer.overlay;

import gg.normetro.slayer.SquireSkipperPlugin;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.time.Duration;
import java.time.Instant;

import javax.inject.Inject;

import net.runelite.client.ui.overlay.Overlay;

/** Shows how long the plugin has run, the task it holds and how many tasks it skipped. */
public class SkipperOverlay extends Overlay {
    private final SquireSkipperPlugin plugin;

    @Inject
    public SkipperOverlay(SquireSkipperPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        // getStarted() must not be null here, or Duration.between throws on the first render.
        Duration running = Duration.between(plugin.getStarted(), Instant.now());
        String task = plugin.getTask() == null ? "none" : plugin.getTask().getName() + " x" + plugin.getTaskCount();
        // toHours gives total hours and is not wrapped at 24, so 26 hours 5 minutes 9 seconds
        // shows as 26:05:09.
        String[] lines = {
                String.format("Running: %d:%02d:%02d", running.toHours(), running.toMinutesPart(), running.toSecondsPart()),
                "Task: " + task,
                "Skips: " + plugin.getSkipCount()
        };

        FontMetrics metrics = graphics.getFontMetrics();
        int width = 0;
        int height = 0;
        for (String line : lines) {
            // Height grows before drawing because drawString puts the baseline at y, so the first
            // line sits one line height down instead of above the top edge.
            height += metrics.getHeight();
            graphics.drawString(line, 0, height);
            width = Math.max(width, metrics.stringWidth(line));
        }
        // The widest line sets the width, and the height is line count times font height.
        return new Dimension(width, height);
    }
}
