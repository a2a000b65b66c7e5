package squire.skipper.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperConfig;
import gg.normetro.slayer.SquireSkipperPlugin;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Traversing to Turael", blocking = true)
public class TraverseToTurael extends Task
{
	private final SquireSkipperPlugin plugin;
	private final SquireSkipperConfig config;

	@Inject
	public TraverseToTurael(SquireSkipperPlugin plugin, SquireSkipperConfig config)
	{
		this.plugin = plugin;
		this.config = config;
	}

	@Override
	public boolean run()
	{
		if (plugin.isOverlayVisible())
			return false;

		if (!Movement.shouldWalk())
			return false;

		if (plugin.getTask() == null && NPCs.getNearest(13433) == null)
		{
			Movement.walkTo(new WorldPoint(2930, 3536, 0));
			return true;
		}

		return false;
	}
}
