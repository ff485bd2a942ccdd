// Stand-in for Forge's FML loader (net.minecraftforge.fml.ModLoader; plain host for the mod; not Forge's code).
package net.minecraftforge.fml;

import com.mojang.brigadier.CommandDispatcher;
import io.github.classgraph.AnnotationEnumValue;
import io.github.classgraph.AnnotationParameterValueList;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The loader: finds the @Mod class and the @Mod.EventBusSubscriber classes on the classpath, constructs the mod,
 * fills the registries, fires the setup events, then starts the server (commands). Once per JVM.
 */
public final class ModLoader {
    /** Packages never scanned for mods (the host and the libraries); the JDK is never scanned by ClassGraph. */
    private static final String[] NOT_MODS = {"net.minecraft", "net.minecraftforge", "com.mojang", "software.bernie", "org.apache",
            "org.junit", "org.opentest4j", "org.apiguardian", "io.netty", "io.github.classgraph", "nonapi.io.github.classgraph",
            "com.google", "org.joml", "net.jodah", "org.jetbrains", "org.intellij", "profileservice"};
    private static ModLoader instance;
    private static RuntimeException failure;

    private final Dist dist;
    private final Map<String, IEventBus> modBuses = new LinkedHashMap<>();
    private final Map<String, Object> mods = new LinkedHashMap<>();
    private final Commands commands = new Commands();

    private ModLoader(Dist dist) { this.dist = dist; }

    /** Loads the mods once; later calls return the same loader (whatever dist they ask for). */
    public static synchronized ModLoader boot(Dist dist) {
        if (instance != null) return instance;
        if (failure != null) throw new IllegalStateException("Mod loading failed earlier", failure);
        ModLoader loader = new ModLoader(dist);
        try { loader.load(); }
        catch (RuntimeException e) { failure = e; throw e; }
        instance = loader;
        return loader;
    }

    /** Host: the booted loader, or null. */
    public static synchronized ModLoader get() { return instance; }

    public Dist dist() { return dist; }
    /** The server's command dispatcher, filled by RegisterCommandsEvent. */
    public CommandDispatcher<CommandSourceStack> dispatcher() { return commands.getDispatcher(); }
    /** Host: the server's Commands (performPrefixedCommand runs a chat command line). */
    public Commands commands() { return commands; }
    public IEventBus modBus(String modId) { return modBuses.get(modId); }
    public Object mod(String modId) { return mods.get(modId); }
    public Set<String> modIds() { return Collections.unmodifiableSet(mods.keySet()); }

    /** A player joins the server: PlayerLoggedInEvent on the FORGE bus. */
    public void logIn(ServerPlayer player) { MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player)); }

    private void load() {
        FMLEnvironment.dist = dist;
        Map<String, String> modClassNames = new LinkedHashMap<>();
        List<String[]> subscribers = new ArrayList<>(); // {class name, bus, modid}
        try (ScanResult scan = new ClassGraph().enableClassInfo().enableAnnotationInfo().ignoreClassVisibility().rejectPackages(NOT_MODS).scan()) {
            for (ClassInfo ci : scan.getClassesWithAnnotation(Mod.class.getName())) {
                String id = (String) ci.getAnnotationInfo(Mod.class.getName()).getParameterValues().getValue("value");
                if (modClassNames.put(id, ci.getName()) != null) throw new IllegalStateException("Duplicate mod id " + id);
            }
            for (ClassInfo ci : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class.getName())) {
                // Explicit values only (the annotation's own class is not scanned); absent ones take the annotation's defaults.
                AnnotationParameterValueList p = ci.getAnnotationInfo(Mod.EventBusSubscriber.class.getName()).getParameterValues();
                if (!allowsDist(p.getValue("value"))) continue; // e.g. value = Dist.CLIENT on a dedicated server
                Object bus = p.getValue("bus");
                Object modid = p.getValue("modid");
                subscribers.add(new String[] {ci.getName(), bus == null ? "FORGE" : ((AnnotationEnumValue) bus).getValueName(), modid == null ? "" : (String) modid});
            }
        }
        if (modClassNames.isEmpty()) throw new IllegalStateException("No @Mod class found on the classpath");
        for (String id : modClassNames.keySet()) modBuses.put(id, new EventBus("mod:" + id));

        // Event bus subscribers, each on its bus.
        for (String[] sub : subscribers) {
            IEventBus target = "MOD".equals(sub[1]) ? modBusFor(sub[2], sub[0]) : MinecraftForge.EVENT_BUS;
            target.register(loadClass(sub[0]));
        }

        // Construct each mod with its loading context.
        for (Map.Entry<String, String> e : modClassNames.entrySet()) {
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(e.getKey(), modBuses.get(e.getKey())));
            mods.put(e.getKey(), construct(loadClass(e.getValue())));
        }

        // Registries: blocks, items, entity types, menus, creative tabs, then any others.
        for (IForgeRegistry<?> registry : ForgeRegistries.all())
            for (IEventBus bus : modBuses.values()) bus.post(new RegisterEvent(registry));
        for (IEventBus bus : modBuses.values()) bus.post(new EntityAttributeCreationEvent());
        for (IEventBus bus : modBuses.values()) postAndRunWork(bus, new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            for (IEventBus bus : modBuses.values()) postAndRunWork(bus, new FMLClientSetupEvent());
            for (IEventBus bus : modBuses.values()) bus.post(new EntityRenderersEvent.RegisterRenderers());
        }

        // Server start.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    private static void postAndRunWork(IEventBus bus, ParallelDispatchEvent event) { bus.post(event); event.runQueuedWork(); }

    private boolean allowsDist(Object value) {
        if (value == null) return true;
        Object[] dists = value instanceof Object[] arr ? arr : new Object[] {value};
        for (Object o : dists) if (((AnnotationEnumValue) o).getValueName().equals(dist.name())) return true;
        return false;
    }

    private IEventBus modBusFor(String modid, String className) {
        if (modid != null && !modid.isEmpty()) {
            IEventBus bus = modBuses.get(modid);
            if (bus == null) throw new IllegalStateException(className + " subscribes to the mod bus of unknown mod " + modid);
            return bus;
        }
        if (modBuses.size() == 1) return modBuses.values().iterator().next();
        throw new IllegalStateException(className + " subscribes to a mod bus without naming its modid");
    }

    private static Class<?> loadClass(String name) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try { return Class.forName(name, false, cl != null ? cl : ModLoader.class.getClassLoader()); }
        catch (ClassNotFoundException e) { throw new IllegalStateException("Cannot load " + name, e); }
    }

    private static Object construct(Class<?> cls) {
        try {
            Constructor<?> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException r) throw r;
            if (cause instanceof Error err) throw err;
            throw new IllegalStateException("Failed to construct mod " + cls.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + cls.getName(), e);
        }
    }
}
