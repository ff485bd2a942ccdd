// Stand-in for Minecraft's net.minecraft.client.gui.Font (plain host for the mod; not Mojang's code).
package net.minecraft.client.gui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import org.joml.Matrix4f;

/** Text measured with the AWT metrics of a small fixed font; text drawn in the world is recorded. */
public class Font {
    public enum DisplayMode { NORMAL }
    /**
     * Widths come from an AWT sans-serif font, not from Minecraft's own glyph widths.
     */
    static final java.awt.Font AWT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    static final FontMetrics METRICS;
    static { System.setProperty("java.awt.headless", "true"); METRICS = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(AWT); }
    public final List<String> drawn = new ArrayList<>();

    /** Width in pixels, § codes left out. */
    public int m_92895_(String text) { return METRICS.stringWidth(text.replaceAll("§.?", "")); }

    public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, MultiBufferSource buffers, DisplayMode mode, int bgColor, int packedLight) {
        drawn.add(text);
        return (int) x + m_92895_(text);
    }
}
