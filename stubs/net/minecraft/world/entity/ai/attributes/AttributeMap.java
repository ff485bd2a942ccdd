// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeMap (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

/** The attribute instances of one living entity, created from its type's supplier. */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
        for (Attribute a : supplier.getBaseValues().keySet()) attributes.put(a, supplier.createInstance(a));
    }
    public AttributeInstance getInstance(Attribute a) { return attributes.get(a); }
    public boolean hasAttribute(Attribute a) { return attributes.containsKey(a); }
    public double getValue(Attribute a) { AttributeInstance i = attributes.get(a); if (i == null) throw new IllegalArgumentException("Can't find attribute " + a); return i.getValue(); }
    public double getBaseValue(Attribute a) { AttributeInstance i = attributes.get(a); if (i == null) throw new IllegalArgumentException("Can't find attribute " + a); return i.m_22115_(); }
    public Collection<AttributeInstance> getInstances() { return attributes.values(); }

    /** List of {Name, Base} compounds. */
    public ListTag save() {
        ListTag list = new ListTag();
        for (AttributeInstance i : attributes.values()) {
            CompoundTag t = new CompoundTag();
            t.m_128359_("Name", i.getAttribute().getId());
            t.putDouble("Base", i.m_22115_());
            list.add(t);
        }
        return list;
    }

    public void load(ListTag list) {
        for (int k = 0; k < list.size(); k++) {
            CompoundTag t = list.m_128728_(k);
            Attribute a = Attribute.byId(t.m_128461_("Name"));
            AttributeInstance i = a == null ? null : attributes.get(a);
            if (i != null) i.m_22100_(t.getDouble("Base"));
        }
    }
}
