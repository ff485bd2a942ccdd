/*
 * Checks the knight's client rendering: which held items the item layer draws on which arm bones,
 * the quads drawn only once the knight is hurt, how the movement and action controllers choose an
 * animation, and that the model, texture and animation paths CompanionModel names exist with the
 * animations and bones the code uses. render draws the summoned knight into a new buffer source
 * and returns the vertices recorded under one render type, and resource maps a ResourceLocation to
 * a classpath path.
 */
package com.elravio.companionmod;

import static org.junit.jupiter.api.Assertions.*;

import com.elravio.companionmod.client.model.CompanionModel;
import com.elravio.companionmod.client.renderer.KnightRenderer;
import com.elravio.companionmod.entity.CompanionEntity;
import com.elravio.companionmod.registry.CompanionEntities;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.InputStreamReader;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

/** J17: the knight's renderer, its animation controllers and the model files it names. */
class RenderTest {
    private final TestWorld w = new TestWorld();
    private final CompanionEntity knight = w.summon(w.player);

    /**
     * Each call uses a new buffer source, so only this render's vertices come back.
     */
    private List<BufferBuilder.Vertex> render(KnightRenderer r) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        r.m_7392_(knight, 0f, 0f, new PoseStack(), buffers, 15728880);
        return buffers.vertices(RenderType.m_269166_());
    }

    private static java.io.InputStream resource(ResourceLocation rl) {
        // An id "ns:p" maps to "/assets/ns/p"; an absent resource gives null, which the assertions
        // catch.
        return RenderTest.class.getResourceAsStream("/assets/" + rl.getNamespace() + "/" + rl.getPath());
    }

    @Test
    void heldItemsGoOnTheArmBonesAndTheHealthBarShowsOnlyWhenHurt() {
        // At full health nothing is recorded under that render type.
        knight.getInventory().m_6836_(CompanionEntity.SLOT_WEAPON, new ItemStack(Items.IRON_SWORD));
        knight.getInventory().m_6836_(CompanionEntity.SLOT_SHIELD, new ItemStack(Items.SHIELD));
        knight.setMode(CompanionEntity.MODE_PROTECT);
        w.tick(5);
        KnightRenderer r = (KnightRenderer) EntityRenderers.create(CompanionEntities.COMPANION.get(), new EntityRendererProvider.Context());
        assertTrue(render(r).isEmpty());
        // The layer records the sword on right_arm in the right-hand context first, then the
        // shield on left_arm in the left-hand one.
        var drawn = ((BlockAndItemGeoLayer<?>) r.getRenderLayers().get(0)).rendered;
        assertEquals(2, drawn.size());
        assertEquals("right_arm", drawn.get(0).bone());
        assertSame(Items.IRON_SWORD, drawn.get(0).stack().m_41720_());
        assertEquals(ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, drawn.get(0).context());
        assertEquals("left_arm", drawn.get(1).bone());
        assertSame(Items.SHIELD, drawn.get(1).stack().m_41720_());
        assertEquals(ItemDisplayContext.THIRD_PERSON_LEFT_HAND, drawn.get(1).context());

        // At health 20 of 40 with bond 6, eight vertices make two quads.
        knight.m_21153_(20);
        knight.setBondLevel(6);
        List<BufferBuilder.Vertex> v = render(r);
        assertEquals(8, v.size());
        // The first quad is drawn at alpha 0x80 and the second uses colour channels 0xDD and 0x88.
        assertEquals(0x80 / 255f, v.get(0).a(), 1e-6);
        assertEquals(0xDD / 255f, v.get(4).r(), 1e-6);
        assertEquals(0x88 / 255f, v.get(4).g(), 1e-6);
        // The fill is 20/42 the width of the back quad at health 20, and the font records two
        // hearts.
        float width = Math.abs(v.get(6).x() - v.get(4).x()), back = Math.abs(v.get(2).x() - v.get(0).x());
        assertEquals(20 / 42f, width / back, 1e-4);
        assertTrue(Minecraft.m_91087_().font.drawn.contains("§d♥♥"));
    }

    @Test
    void movementControllerPicksTheAnimationByStateAndTriggersPlayOnTheActionController() {
        AnimatableManager<CompanionEntity> m = knight.getAnimatableInstanceCache().getManagerForId(knight.m_19879_());
        var movement = m.getController("movement");
        // Still gives idle and moving gives walk, even while mining; mine plays only when mining
        // and still.
        movement.process();
        assertEquals("idle", movement.getCurrentAnimationName());
        knight.setDeltaMovement(0.2, 0, 0);
        movement.process();
        assertEquals("walk", movement.getCurrentAnimationName());
        knight.setMining(true);
        movement.process();
        assertEquals("walk", movement.getCurrentAnimationName());
        knight.setDeltaMovement(0, 0, 0);
        movement.process();
        assertEquals("mine", movement.getCurrentAnimationName());
        // Stand mode wins over mining.
        knight.setMode(CompanionEntity.MODE_STAND);
        movement.process();
        assertEquals("stand", movement.getCurrentAnimationName());

        var action = m.getController("action");
        // Triggering "mine" on the action controller gives null from process, while "attack"
        // plays.
        knight.triggerAnim("action", "mine");
        assertNull(action.process());
        knight.triggerAnim("action", "attack");
        action.process();
        assertEquals("attack", action.getCurrentAnimationName());
    }

    @Test
    void everyPathTheModelNamesShipsAndEveryPlayedAnimationIsInTheFile() throws Exception {
        CompanionModel model = new CompanionModel();
        // Model, texture and animation paths must all resolve.
        for (ResourceLocation rl : List.of(model.getModelResource(knight), model.getTextureResource(knight), model.getAnimationResource(knight)))
            assertNotNull(resource(rl), rl.toString());
        // The animation file must hold all eleven names the code plays.
        JsonObject anims = JsonParser.parseReader(new InputStreamReader(resource(model.getAnimationResource(knight)))).getAsJsonObject().getAsJsonObject("animations");
        for (String a : List.of("idle", "walk", "stand", "mine", "attack", "death", "nod", "dance", "guard_alert", "hurt", "offer"))
            assertTrue(anims.has(a), a);
        // The model text must contain both arm bone names that the item layer draws on.
        String geo = new String(resource(model.getModelResource(knight)).readAllBytes());
        assertTrue(geo.contains("\"right_arm\"") && geo.contains("\"left_arm\""));
    }
}
