// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializers (plain host for the mod; not Mojang's code).
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {};   // INT
    public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() {};    // STRING
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {};   // BOOLEAN
}
