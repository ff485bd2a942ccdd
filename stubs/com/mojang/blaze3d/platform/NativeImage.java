// Stand-in for Mojang's com.mojang.blaze3d.platform.NativeImage (plain host for the mod; not Mojang's code).
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/** An image in memory, read from PNG bytes. */
public class NativeImage {
    public final BufferedImage image;
    private NativeImage(BufferedImage image) { this.image = image; }

    public static NativeImage m_85058_(InputStream in) throws IOException {
        BufferedImage img = ImageIO.read(in);
        if (img == null) throw new IOException("Not a PNG image");
        return new NativeImage(img);
    }
}
