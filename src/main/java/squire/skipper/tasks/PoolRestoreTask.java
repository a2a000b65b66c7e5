package squire.skipper.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Client;
import net.unethicalite.api.game.House;

@TaskDesc(name = "Restoring from pool", priority = Integer.MAX_VALUE, blocking = true)
public class PoolRestoreTask extends Task
{
    private final Client client;

    @Inject
    public PoolRestoreTask(Client client) {
        this.client = client;
    }

    @Override
    public boolean run() {
        if (!House.isInside()) {
            return false;
        }

        if (!House.isPoolDrinkUseful()) {
            return false;
        }

        return House.drinkFromPool();
    }
}
