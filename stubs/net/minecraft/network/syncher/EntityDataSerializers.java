// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializers (plain host for the mod; not Mojang's code).
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() { public String toString() { return "INT"; } };
    public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() { public String toString() { return "STRING"; } };
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() { public String toString() { return "BOOLEAN"; } };
    public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>() { public String toString() { return "FLOAT"; } };
    public static final EntityDataSerializer<Byte> BYTE = new EntityDataSerializer<>() { public String toString() { return "BYTE"; } };
}
