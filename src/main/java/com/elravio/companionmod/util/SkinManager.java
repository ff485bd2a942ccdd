/*
 * Turns a player name or a direct image URL into a texture location for a companion skin, on the
 * client only. A name is resolved to a skin URL in two HTTP steps. Both paths then pass through
 * downloadAndCacheSkin, which reuses a PNG already on disk or else downloads and saves one, and
 * then registers it as a dynamic texture. An in-memory map skips all of this on repeat calls, and
 * each failure yields the bundled knight texture instead of an exception.
 */
package com.elravio.companionmod.util;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@OnlyIn(Dist.CLIENT)
public class SkinManager {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Usernames and URLs share this one map as keys. Fallback results are never stored, so a key
     * that failed is tried again on the next call.
     */
    private static final Map<String, ResourceLocation> SKIN_CACHE = new HashMap<>();
    private static Path SKIN_CACHE_DIR = null;

    private static Path getCacheDir() {
        if (SKIN_CACHE_DIR == null) {
            try {
                Minecraft mc = Minecraft.m_91087_();
                // The path is assigned before the directories are made, so it stays set even if
                // creation throws; null comes back only when an earlier step fails.
                SKIN_CACHE_DIR = mc.f_91069_.toPath().resolve(".companionmod/skins");
                Files.createDirectories(SKIN_CACHE_DIR);
            } catch (Exception e) {
                LOGGER.error("Failed to create skin cache directory", e);
            }
        }
        return SKIN_CACHE_DIR;
    }

    /**
     * Load a skin by Minecraft username (fetches from Mojang API)
     * Returns default skin if not found
     */
    public static ResourceLocation loadSkinByUsername(String username) {
        if (SKIN_CACHE.containsKey(username)) {
            return SKIN_CACHE.get(username);
        }

        try {
            // Get UUID from username
            String apiUrl = System.getProperty("companionmod.profileApi", "https://api.mojang.com") + "/users/profiles/minecraft/" + username;
            URLConnection connection = URI.create(apiUrl).toURL().openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);

            // Parse response with plain string searches
            String response;
            try (InputStream in = connection.getInputStream()) { response = new String(in.readAllBytes()); }
            
            // A reply with no "id" key goes straight to the fallback skin.
            if (!response.contains("\"id\"")) {
                return getDefaultSkin();
            }

            // Extract UUID
            int idStart = response.indexOf("\"id\":\"") + 6;
            int idEnd = response.indexOf("\"", idStart);
            
            // indexOf returns -1 when the key is absent, so the start becomes -1 + 6 = 5. Any
            // value below 6 therefore means the pattern was not found.
            if (idStart < 6 || idEnd < 0) {
                return getDefaultSkin();
            }

            String uuid = response.substring(idStart, idEnd);
            
            // Fetch skin from session server
            String profileUrl = System.getProperty("companionmod.sessionServer", "https://sessionserver.mojang.com") + "/session/minecraft/profile/" + uuid;
            URLConnection profileConn = URI.create(profileUrl).toURL().openConnection();
            profileConn.setConnectTimeout(5000);
            profileConn.setReadTimeout(5000);
            
            String profileResponse;
            try (InputStream in = profileConn.getInputStream()) { profileResponse = new String(in.readAllBytes()); }
            
            // Extract texture URL from base64 encoded JSON
            int valueStart = profileResponse.indexOf("\"value\":\"") + 9;
            int valueEnd = profileResponse.indexOf("\"", valueStart);
            
            // This is the same test as for the id: a missing pattern gives -1 + 9 = 8, which is
            // below 9.
            if (valueStart < 9 || valueEnd < 0) {
                return getDefaultSkin();
            }

            String base64Value = profileResponse.substring(valueStart, valueEnd);
            // The profile's value field is Base64 text holding further JSON, so it is decoded
            // before the url key is searched. A missing url pattern later gives -1 + 7 = 6.
            String decoded = new String(Base64.getDecoder().decode(base64Value));
            
            // Extract URL from decoded JSON
            int urlStart = decoded.indexOf("\"url\":\"") + 7;
            int urlEnd = decoded.indexOf("\"", urlStart);
            
            if (urlStart < 7 || urlEnd < 0) {
                return getDefaultSkin();
            }

            String skinUrl = decoded.substring(urlStart, urlEnd);
            
            // Download and cache the skin
            return downloadAndCacheSkin(username, skinUrl);

        } catch (Exception e) {
            // Network, decoding and parsing errors all end here with the fallback, so callers
            // never see an exception.
            LOGGER.warn("Failed to load skin for username: {}", username, e);
            return getDefaultSkin();
        }
    }

    /**
     * Load a skin from a direct URL
     * Returns default skin if not found
     */
    public static ResourceLocation loadSkinFromUrl(String skinUrl) {
        if (SKIN_CACHE.containsKey(skinUrl)) {
            return SKIN_CACHE.get(skinUrl);
        }

        try {
            // The URL serves as both the cache key and the download address.
            return downloadAndCacheSkin(skinUrl, skinUrl);
        } catch (Exception e) {
            LOGGER.warn("Failed to load skin from URL: {}", skinUrl, e);
            return getDefaultSkin();
        }
    }

    /**
     * Download a skin, cache it on disk and map it to a texture location
     */
    private static ResourceLocation downloadAndCacheSkin(String cacheKey, String downloadUrl) throws Exception {
        Path cacheDir = getCacheDir();
        if (cacheDir == null) {
            return getDefaultSkin();
        }

        // Each character other than a letter, digit, underscore or hyphen becomes an underscore,
        // so the key "a.b/c" is stored as "a_b_c.png".
        File cacheFile = cacheDir.resolve(cacheKey.replaceAll("[^a-zA-Z0-9_-]", "_") + ".png").toFile();

        // Check if already cached
        if (cacheFile.exists()) {
            // A file that exists but fails to decode gives null here and falls through to a fresh
            // download, which overwrites it.
            BufferedImage img = ImageIO.read(cacheFile);
            if (img != null) {
                // The texture path uses the key's hashCode, so a given key maps to the same
                // location in both the disk branch and the download branch.
                ResourceLocation resourceLocation = new ResourceLocation("companionmod", 
                    "textures/companion_" + cacheKey.hashCode());
                // An exception from registerTexture here is not caught in this method and reaches
                // the public caller's catch.
                registerTexture(resourceLocation, cacheFile);
                SKIN_CACHE.put(cacheKey, resourceLocation);
                return resourceLocation;
            }
        }

        // Download
        try {
            URLConnection connection = URI.create(downloadUrl).toURL().openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.addRequestProperty("User-Agent", "Mozilla/5.0");

            try (InputStream is = connection.getInputStream()) {
                BufferedImage img = ImageIO.read(is);
                if (img != null) {
                    // The image is written to disk before the location is registered and cached,
                    // so later sessions reuse the file without a network call.
                    ImageIO.write(img, "png", cacheFile);
                    ResourceLocation resourceLocation = new ResourceLocation("companionmod", 
                        "textures/companion_" + cacheKey.hashCode());
                    registerTexture(resourceLocation, cacheFile);
                    SKIN_CACHE.put(cacheKey, resourceLocation);
                    return resourceLocation;
                }
            }
        } catch (Exception e) {
            // Errors from downloading, decoding, writing or registering in the block above are
            // logged here and lead to the fallback below.
            LOGGER.warn("Failed to download skin from: {}", downloadUrl, e);
        }

        return getDefaultSkin();
    }

    /** Registers the PNG file with the texture manager under the location, so it renders as the skin. */
    private static void registerTexture(ResourceLocation location, File png) throws Exception {
        // The PNG just written is read back from disk instead of the in-memory image, so both
        // branches load textures the same way.
        try (InputStream in = Files.newInputStream(png.toPath())) {
            Minecraft.m_91087_().m_91097_().m_118495_(location, new DynamicTexture(NativeImage.m_85058_(in)));
        }
    }

    /**
     * Get default fallback skin
     */
    public static ResourceLocation getDefaultSkin() {
        // A new location is built on each call, and it is never put into SKIN_CACHE.
        return new ResourceLocation("companionmod", "textures/entity/companion/knight.png");
    }

    /**
     * Clear the skin cache
     */
    public static void clearCache() {
        // Only the in-memory map is cleared and the PNG files on disk remain. A later URL lookup
        // is served from the file, but a username lookup still queries both APIs first.
        SKIN_CACHE.clear();
    }
}
