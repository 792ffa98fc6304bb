// Stand-in for FML 1.7.10 (cpw.mods.fml.common.registry.EntityRegistry): keeps every mod entity registration (class,
// mod, mod id, velocity updates); names may repeat.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class EntityRegistry {
    /** Every mod entity registered, in order. */
    public static final List<EntityRegistration> registrations = new ArrayList<EntityRegistration>();

    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        registrations.add(new EntityRegistration(mod, entityClass, id, sendsVelocityUpdates));
    }

    public static class EntityRegistration {
        public final Object mod;
        public final Class<? extends Entity> entityClass;
        public final int modId;
        public final boolean sendsVelocityUpdates;

        public EntityRegistration(Object mod, Class<? extends Entity> entityClass, int id, boolean sendsVelocityUpdates) {
            this.mod = mod;
            this.entityClass = entityClass;
            this.modId = id;
            this.sendsVelocityUpdates = sendsVelocityUpdates;
        }
    }
}
