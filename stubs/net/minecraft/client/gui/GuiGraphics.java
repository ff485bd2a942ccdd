// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics (plain host for the mod; not Mojang's code).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import net.minecraft.network.chat.Component;
import org.joml.Matrix4f;

/** Draws into a BufferedImage (ARGB); the pose's translation offsets what is drawn. Keeps the strings drawn. */
public class GuiGraphics {
    private final BufferedImage image;
    private final PoseStack pose = new PoseStack();
    public final List<String> drawn = new ArrayList<>();
    public final List<Font.DrawnText> drawnText = new ArrayList<>();

    public GuiGraphics(int width, int height) { this(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)); }
    public GuiGraphics(BufferedImage image) { this.image = image; }

    public BufferedImage image() { return image; }
    public int guiWidth() { return image.getWidth(); }
    public int guiHeight() { return image.getHeight(); }
    public PoseStack pose() { return pose; }
    private int tx() { return Math.round(pose.m_85850_().m_252922_().m30()); }
    private int ty() { return Math.round(pose.m_85850_().m_252922_().m31()); }

    /** The argb colour of one pixel. */
    public int pixel(int x, int y) { return image.getRGB(x, y); }

    /** Filled rectangle, x2/y2 exclusive, blended by the colour's alpha. */
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        int minX = Math.min(x1, x2) + tx(), maxX = Math.max(x1, x2) + tx(), minY = Math.min(y1, y2) + ty(), maxY = Math.max(y1, y2) + ty();
        for (int y = Math.max(0, minY); y < Math.min(maxY, image.getHeight()); y++)
            for (int x = Math.max(0, minX); x < Math.min(maxX, image.getWidth()); x++) blend(x, y, argb);
    }

    private void blend(int x, int y, int src) {
        int sa = src >>> 24;
        if (sa == 0) return;
        if (sa == 255) { image.setRGB(x, y, src); return; }
        int dst = image.getRGB(x, y), da = dst >>> 24;
        float a = sa / 255f, outA = a + da / 255f * (1 - a);
        int r = mix(src >> 16, dst >> 16, a, da, outA), g = mix(src >> 8, dst >> 8, a, da, outA), b = mix(src, dst, a, da, outA);
        image.setRGB(x, y, Math.round(outA * 255) << 24 | r << 16 | g << 8 | b);
    }

    private static int mix(int s, int d, float a, int da, float outA) {
        if (outA <= 0) return 0;
        float v = ((s & 0xFF) * a + (d & 0xFF) * (da / 255f) * (1 - a)) / outA;
        return Math.min(255, Math.round(v));
    }

    /** 1-px horizontal line, both ends inclusive. */
    public void m_280656_(int minX, int maxX, int y, int color) {
        if (maxX < minX) { int t = minX; minX = maxX; maxX = t; }
        m_280509_(minX, y, maxX + 1, y + 1, color);
    }

    /** 1-px vertical line from minY+1 to maxY-1 (ends exclusive). */
    public void m_280315_(int x, int minY, int maxY, int color) {
        if (maxY < minY) { int t = minY; minY = maxY; maxY = t; }
        m_280509_(x, minY + 1, x + 1, maxY, color);
    }

    /** Draws text with AWT; § colour codes colour the runs. Colours without alpha are opaque. Returns the end x. */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (text == null) return x;
        drawn.add(text);
        drawnText.add(new Font.DrawnText(text, x, y, color, new Matrix4f(pose.m_85850_().m_252922_())));
        int alpha = (color & 0xFC000000) == 0 ? 0xFF : color >>> 24;
        if (shadow) paint(text, x + 1, y + 1, color, alpha, true);
        paint(text, x, y, color, alpha, false);
        return x + font.m_92895_(text) + (shadow ? 1 : 0);
    }

    private void paint(String text, int x, int y, int color, int alpha, boolean shadow) {
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setFont(Font.AWT_FONT);
        int baseline = y + ty() + Font.metrics().getAscent(), cx = x + tx();
        for (Font.Run run : Font.runs(text, color)) {
            int rgb = shadow ? (run.rgb() & 0xFCFCFC) >> 2 : run.rgb();
            g.setColor(new Color(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF, alpha));
            g.drawString(run.text(), cx, baseline);
            cx += Font.metrics().stringWidth(run.text());
        }
        g.dispose();
    }

    /** Centred text with shadow. */
    public void m_280137_(Font font, String text, int centerX, int y, int color) { m_280056_(font, text, centerX - font.m_92895_(text) / 2, y, color, true); }
    public void m_280653_(Font font, Component text, int centerX, int y, int color) { m_280137_(font, text.getString(), centerX, y, color); }

    /** Writes the image as PNG. */
    public void save(File file) {
        try {
            if (file.getAbsoluteFile().getParentFile() != null) file.getAbsoluteFile().getParentFile().mkdirs();
            ImageIO.write(image, "png", file);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
