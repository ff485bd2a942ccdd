// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics (plain host for the mod; not Mojang's code).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import net.minecraft.network.chat.Component;
import org.joml.Matrix4f;

/** Draws into an ARGB image, offset by the pose's translation; keeps the strings drawn. */
public class GuiGraphics {
    private static final int[] PALETTE = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};
    private final BufferedImage image;
    private final PoseStack pose = new PoseStack();
    public final List<String> drawn = new ArrayList<>();

    public GuiGraphics(int width, int height) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }

    public BufferedImage image() { return image; }
    public PoseStack pose() { return pose; }

    private Graphics2D graphics(int argb) {
        Graphics2D g = image.createGraphics();
        Matrix4f m = pose.m_85850_().m_252922_();
        // Only the pose's translation is applied, rounded to whole pixels, so any scale or
        // rotation on the pose is ignored, unlike Minecraft, which transforms by the full matrix.
        g.translate(Math.round(m.m30()), Math.round(m.m31()));
        g.setColor(new Color(argb, true));
        // Text is drawn and measured with a small Java AWT sans-serif font, not Minecraft's glyph
        // font.
        g.setFont(Font.AWT);
        return g;
    }

    /** Filled rectangle (x2/y2 exclusive), alpha-blended. */
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        Graphics2D g = graphics(argb);
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
        g.dispose();
    }

    public void m_280656_(int minX, int maxX, int y, int color) { m_280509_(Math.min(minX, maxX), y, Math.max(minX, maxX) + 1, y + 1, color); }
    public void m_280315_(int x, int minY, int maxY, int color) { m_280509_(x, Math.min(minY, maxY) + 1, x + 1, Math.max(minY, maxY), color); }

    /** Text (§0-§f colour what follows, §r resets, other codes are dropped); a colour without alpha is opaque. Returns the end x. */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(text);
        if (shadow) paint(text, x + 1, y + 1, color, true);
        paint(text, x, y, color, false);
        return x + font.m_92895_(text) + (shadow ? 1 : 0);
    }

    private void paint(String text, int x, int y, int color, boolean shadow) {
        int alpha = (color & 0xFC000000) == 0 ? 0xFF000000 : color & 0xFF000000, rgb = color;
        String[] parts = text.split("§", -1);
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i];
            if (i > 0 && !p.isEmpty()) {
                int code = "0123456789abcdefr".indexOf(Character.toLowerCase(p.charAt(0)));
                // Format codes other than the sixteen colours and §r, such as bold or italic, are
                // dropped here, while Minecraft applies them as styles.
                if (code >= 0) rgb = code == 16 ? color : PALETTE[code];
                p = p.substring(1);
            }
            Graphics2D g = graphics(alpha | (shadow ? (rgb & 0xFCFCFC) >> 2 : rgb & 0xFFFFFF));
            g.drawString(p, x, y + Font.METRICS.getAscent());
            g.dispose();
            x += Font.METRICS.stringWidth(p);
        }
    }

    public void m_280137_(Font font, String text, int centerX, int y, int color) { m_280056_(font, text, centerX - font.m_92895_(text) / 2, y, color, true); }
    public void m_280653_(Font font, Component text, int centerX, int y, int color) { m_280137_(font, text.getString(), centerX, y, color); }

    public void save(File file) {
        try { file.getAbsoluteFile().getParentFile().mkdirs(); ImageIO.write(image, "png", file); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
