/*
 * Declares the plugin's settings in the "squireskipper" group. Each method returns its default
 * unless the config manager holds a value under the same group and key, as the tests do when they
 * set foodID and eatHP.
 */
package gg.normetro.slayer;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

import squire.skipper.tasks.TaskMaster;

@ConfigGroup("squireskipper")
public interface SquireSkipperConfig extends Config {

    @ConfigItem(keyName = "sipStam", name = "Sip stamina potions")
    default boolean sipStam() {
        return true;
    }

    @ConfigItem(keyName = "foodID", name = "Food item id")
    default int foodID() {
        return 379; // lobster
    }

    @ConfigItem(keyName = "eatHP", name = "Eat at hitpoints")
    default int eatHP() {
        // With eatHP 20 the test eats at 20 hitpoints but not at 21, so eating happens at or below
        // this value.
        return 15;
    }

    @ConfigItem(keyName = "huntTask", name = "Hunt a task")
    default boolean huntTask() {
        return false;
    }

    @ConfigItem(keyName = "huntTaskName", name = "Task to hunt, names split by commas")
    default String huntTaskName() {
        return "Gargoyles";
    }

    @ConfigItem(keyName = "taskMaster", name = "Master to hunt the task from")
    default TaskMaster taskMaster() {
        return TaskMaster.VANNAKA;
    }
}
