// Stand-in for Forge's FML loader (net.minecraftforge.fml.ModLoader; plain host for the mod; not Forge's code).
package net.minecraftforge.fml;

import com.mojang.brigadier.CommandDispatcher;
import io.github.classgraph.*;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/** Finds the @Mod and @Mod.EventBusSubscriber classes, constructs the mod, fills the registries, fires the setup events, registers commands. Once per JVM. */
public final class ModLoader {
    private static final String[] NOT_MODS = {"net.minecraft", "net.minecraftforge", "com.mojang", "software.bernie", "org.apache", "org.junit", "org.opentest4j",
            "org.apiguardian", "io.netty", "io.github.classgraph", "nonapi.io.github.classgraph", "com.google", "org.joml", "net.jodah", "org.jetbrains", "org.intellij", "profileservice"};
    private static ModLoader instance;
    private final Map<String, IEventBus> modBuses = new LinkedHashMap<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public static synchronized ModLoader boot(Dist dist) {
        if (instance == null) { ModLoader l = new ModLoader(); l.load(dist); instance = l; }
        return instance;
    }

    public CommandDispatcher<CommandSourceStack> dispatcher() { return dispatcher; }
    public void logIn(ServerPlayer player) { MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player)); }

    private void load(Dist dist) {
        FMLEnvironment.dist = dist;
        Map<String, String> modClasses = new LinkedHashMap<>();
        List<String[]> subscribers = new ArrayList<>(); // {class, bus, modid}
        // Mods are found by scanning the whole classpath outside NOT_MODS, with no mods.toml;
        // Forge finds mods through each mod file's metadata.
        try (ScanResult scan = new ClassGraph().enableClassInfo().enableAnnotationInfo().ignoreClassVisibility().rejectPackages(NOT_MODS).scan()) {
            for (ClassInfo ci : scan.getClassesWithAnnotation(Mod.class.getName()))
                modClasses.put((String) ci.getAnnotationInfo(Mod.class.getName()).getParameterValues().getValue("value"), ci.getName());
            for (ClassInfo ci : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class.getName())) {
                // Only explicit values are seen; absent ones take the annotation's defaults.
                AnnotationParameterValueList p = ci.getAnnotationInfo(Mod.EventBusSubscriber.class.getName()).getParameterValues();
                Object v = p.getValue("value"), bus = p.getValue("bus"), modid = p.getValue("modid");
                if (v != null && Arrays.stream(v instanceof Object[] a ? a : new Object[] {v}).noneMatch(o -> ((AnnotationEnumValue) o).getValueName().equals(dist.name()))) continue;
                subscribers.add(new String[] {ci.getName(), bus == null ? "FORGE" : ((AnnotationEnumValue) bus).getValueName(), modid == null ? "" : (String) modid});
            }
        }
        if (modClasses.isEmpty()) throw new IllegalStateException("No @Mod class found on the classpath");
        for (String id : modClasses.keySet()) modBuses.put(id, new EventBus());
        for (String[] s : subscribers)
            (s[1].equals("MOD") ? modBuses.getOrDefault(s[2], modBuses.values().iterator().next()) : MinecraftForge.EVENT_BUS).register(load(s[0]));
        for (Map.Entry<String, String> e : modClasses.entrySet()) {
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBuses.get(e.getKey())));
            try { var c = load(e.getValue()).getDeclaredConstructor(); c.setAccessible(true); c.newInstance(); }
            catch (java.lang.reflect.InvocationTargetException x) { throw x.getCause() instanceof RuntimeException r ? r : new IllegalStateException(x.getCause()); }
            catch (ReflectiveOperationException x) { throw new IllegalStateException(x); }
        }
        // Registries in their order: blocks, items, entity types, menus, creative tabs.
        for (IForgeRegistry<?> r : ForgeRegistries.all()) postMod(new RegisterEvent(r));
        postMod(new EntityAttributeCreationEvent());
        postMod(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) { postMod(new FMLClientSetupEvent()); postMod(new EntityRenderersEvent.RegisterRenderers()); }
        // Commands are registered once, into this loader's own dispatcher; Forge fires
        // RegisterCommandsEvent each time a server starts or reloads its data packs.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    private void postMod(Event e) {
        for (IEventBus bus : modBuses.values()) bus.post(e);
        // Handlers run on the calling thread, one mod bus after another, and queued work runs
        // right after each event; Forge dispatches setup events to mods in parallel and runs
        // enqueued work on the main thread afterwards.
        if (e instanceof ParallelDispatchEvent p) p.runQueuedWork();
    }

    private static Class<?> load(String name) {
        try { return Class.forName(name, false, ModLoader.class.getClassLoader()); }
        catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
    }
}
