/*
 * Runs SkinManager against a local profile service holding one 64 by 64 PNG and checks both lookup
 * paths, by name and by URL: fetched, written to a skins folder under the game directory and
 * registered as textures. It then stops the service and checks what still resolves from memory and
 * from disk; unknown names and URLs give the default skin.
 */
package com.elravio.companionmod;

import static org.junit.jupiter.api.Assertions.*;

import com.elravio.companionmod.util.SkinManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import profileservice.ProfileService;

/** J18: skins fetched from the stand-in profile service on this machine, cached on disk and in memory. */
class SkinManagerTest {
    @TempDir Path gameDir;

    @Test
    void skinsAreFetchedCachedAndReadBackFromDisk() throws Exception {
        // Redirecting the game directory puts the disk cache at .companionmod/skins inside the
        // temporary folder.
        Minecraft.m_91087_().f_91069_ = gameDir.toFile();
        ProfileService service = new ProfileService().start();
        System.setProperty("companionmod.profileApi", service.baseUrl());
        System.setProperty("companionmod.sessionServer", service.baseUrl());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", png);
        String id = service.addProfile("Notch", png.toByteArray());
        File skins = gameDir.resolve(".companionmod/skins").toFile();

        assertEquals(SkinManager.getDefaultSkin(), SkinManager.loadSkinByUsername("Nobody"));
        // Texture names are companion_ followed by the hashCode of the name or URL looked up.
        ResourceLocation notch = new ResourceLocation("companionmod", "textures/companion_" + "Notch".hashCode());
        assertEquals(notch, SkinManager.loadSkinByUsername("Notch"));
        assertTrue(new File(skins, "Notch.png").isFile());
        var textures = Minecraft.m_91087_().m_91097_().textures;
        assertEquals(64, textures.get(notch).pixels.image.getWidth());
        String url = service.skinUrl(id);
        assertEquals(SkinManager.getDefaultSkin(), SkinManager.loadSkinFromUrl(service.baseUrl() + "/textures/unknown"));
        assertEquals(new ResourceLocation("companionmod", "textures/companion_" + url.hashCode()), SkinManager.loadSkinFromUrl(url));
        // Cache file names replace each character other than letters, digits, underscore and
        // hyphen with an underscore.
        assertTrue(new File(skins, url.replaceAll("[^a-zA-Z0-9_-]", "_") + ".png").isFile());

        service.stop();
        assertEquals(notch, SkinManager.loadSkinByUsername("Notch"));
        SkinManager.clearCache();
        textures.clear();
        // With both caches cleared, the URL skin is read back from its disk file and registered
        // again.
        assertEquals(new ResourceLocation("companionmod", "textures/companion_" + url.hashCode()), SkinManager.loadSkinFromUrl(url));
        assertTrue(textures.containsKey(new ResourceLocation("companionmod", "textures/companion_" + url.hashCode())));
        // The name lookup does not come back from Notch.png: with memory cleared and the service
        // down it gives the default skin.
        assertEquals(SkinManager.getDefaultSkin(), SkinManager.loadSkinByUsername("Notch"));
    }
}
