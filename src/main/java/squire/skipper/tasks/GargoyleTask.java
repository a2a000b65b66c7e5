/*
 * Acts only while the plugin holds the gargoyle task. It looks for a rock hammer in the inventory
 * and the nearest gargoyle that targets the local player with an empty health bar, then uses the
 * hammer on it. Returning true ends the tick because the task is blocking.
 */
package squire.skipper.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperPlugin;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

/** Gargoyles only die to a rock hammer used on them once their health bar is empty. */
@TaskDesc(name = "Smashing Gargoyle", blocking = true)
public class GargoyleTask extends Task
{
	static final int ROCK_HAMMER = 4162;

	private final SquireSkipperPlugin plugin;

	@Inject
	public GargoyleTask(SquireSkipperPlugin plugin)
	{
		this.plugin = plugin;
	}

	@Override
	public boolean run()
	{
		if (plugin.getTask() != MonsterGroup.GARGOYLES)
		{
			return false;
		}

		Item hammer = Inventory.getFirst(ROCK_HAMMER);
		// A ratio of 0 means a bar is shown and empty, while -1 means no bar is shown, so a
		// gargoyle not yet fought is skipped.
		NPC gargoyle = NPCs.getNearest(npc -> npc.getInteracting() == Players.getLocal()
				&& npc.getName().equalsIgnoreCase(MonsterGroup.GARGOYLES.getNpcName())
				&& npc.getHealthRatio() == 0);

		if (hammer == null || gargoyle == null)
		{
			return false;
		}
		hammer.useOn(gargoyle);
		return true;
	}
}
