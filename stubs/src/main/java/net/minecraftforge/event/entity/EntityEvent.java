// Stand-in for Forge 1.7.10 (net.minecraftforge.event.entity.EntityEvent): an event about an entity (the entity is not
// kept: no listener reads it).
package net.minecraftforge.event.entity;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.Entity;

public class EntityEvent extends Event {
    public EntityEvent(Entity entity) {
    }
}
