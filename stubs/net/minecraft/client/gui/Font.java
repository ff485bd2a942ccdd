// Stand-in for Minecraft's net.minecraft.client.gui.Font (plain host for the mod; not Mojang's code).
package net.minecraft.client.gui;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import org.joml.Matrix4f;

/** Text measured with AWT metrics of a small fixed font; world-space text drawn through it is recorded. */
public class Font {
    public enum DisplayMode { NORMAL, SEE_THROUGH, POLYGON_OFFSET }
    /** One drawn text: the string as given (§ codes kept), position, colour and the matrix (copy, may be null). */
    public record DrawnText(String text, float x, float y, int color, Matrix4f matrix) {}
    /** A run of text in one colour (rgb). */
    public record Run(String text, int rgb) {}

    public static final java.awt.Font AWT_FONT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    private static final int[] PALETTE = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};
    private static FontMetrics metrics;
    public final int lineHeight = 9;
    public final List<String> drawn = new ArrayList<>();
    public final List<DrawnText> drawnText = new ArrayList<>();

    static synchronized FontMetrics metrics() {
        if (metrics == null) {
            if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
            Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
            metrics = g.getFontMetrics(AWT_FONT);
            g.dispose();
        }
        return metrics;
    }

    /** Removes § formatting codes (the § and the character after it). */
    public static String strip(String s) {
        if (s == null) return "";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) { char c = s.charAt(i); if (c == '§') { i++; continue; } b.append(c); }
        return b.toString();
    }

    /** Splits text at § codes into coloured runs; §0-§f set the colour, §r resets to base, other codes are ignored. */
    public static List<Run> runs(String s, int baseRgb) {
        List<Run> out = new ArrayList<>();
        StringBuilder b = new StringBuilder(); int rgb = baseRgb & 0xFFFFFF;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '§') { b.append(c); continue; }
            if (b.length() > 0) { out.add(new Run(b.toString(), rgb)); b.setLength(0); }
            if (++i >= s.length()) break;
            int idx = "0123456789abcdef".indexOf(Character.toLowerCase(s.charAt(i)));
            if (idx >= 0) rgb = PALETTE[idx]; else if (Character.toLowerCase(s.charAt(i)) == 'r') rgb = baseRgb & 0xFFFFFF;
        }
        if (b.length() > 0) out.add(new Run(b.toString(), rgb));
        return out;
    }

    /** Width in pixels of the text without its § codes. */
    public int m_92895_(String text) { return metrics().stringWidth(strip(text)); }

    /** Records the text (world-space label); returns the end x. */
    public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, MultiBufferSource buffers,
                         DisplayMode mode, int bgColor, int packedLight) {
        drawn.add(text);
        drawnText.add(new DrawnText(text, x, y, color, matrix == null ? null : new Matrix4f(matrix)));
        return (int) (x + m_92895_(text)) + (shadow ? 1 : 0);
    }
}
