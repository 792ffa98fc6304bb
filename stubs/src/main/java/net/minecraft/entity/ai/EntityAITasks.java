// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.EntityAITasks): a mob's AI tasks, in the order added; each update
// starts the tasks that should run, stops the ones that should not and updates the running ones.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks {
    /** taskEntries */
    public List field_75782_a = new ArrayList();
    /** executingTaskEntries */
    private List field_75780_b = new ArrayList();

    /** addTask */
    public void func_75776_a(int priority, EntityAIBase task) {
        this.field_75782_a.add(new EntityAITaskEntry(priority, task));
    }

    /** onUpdateTasks */
    public void func_75774_a() {
        for (Object o : this.field_75782_a) {
            EntityAITaskEntry entry = (EntityAITaskEntry) o;
            boolean running = this.field_75780_b.contains(entry);
            if (running) {
                if (!entry.field_75733_a.func_75253_b()) {
                    entry.field_75733_a.func_75251_c();
                    this.field_75780_b.remove(entry);
                }
            } else if (entry.field_75733_a.func_75250_a()) {
                entry.field_75733_a.func_75249_e();
                this.field_75780_b.add(entry);
            }
        }
        for (Object o : this.field_75780_b) {
            ((EntityAITaskEntry) o).field_75733_a.func_75246_d();
        }
    }

    public class EntityAITaskEntry {
        /** action */
        public EntityAIBase field_75733_a;

        /** The priority is not kept: the tasks run in the order added. */
        public EntityAITaskEntry(int priority, EntityAIBase task) {
            this.field_75733_a = task;
        }
    }
}
