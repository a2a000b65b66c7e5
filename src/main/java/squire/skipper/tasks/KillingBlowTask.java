package squire.skipper.tasks;

import com.google.inject.Inject;
import com.openosrs.client.game.NPCManager;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Killing Blow", blocking = true)
public class KillingBlowTask extends Task
{
	// Action the targeted NPCs must offer, decoded once when the class loads
	private static final String NPC_ACTION = decryptDes("", "");

	private final SquireSkipperPlugin plugin;
	private final NPCManager npcManager;

	@Inject
	public KillingBlowTask(SquireSkipperPlugin plugin, NPCManager npcManager)
	{
		this.plugin = plugin;
		this.npcManager = npcManager;
	}

	private int estimateHealth(NPC target) {
		if (target == null || target.getName() == null) {
			return -1;
		}

		int healthScale = target.getHealthScale();
		int healthRatio = target.getHealthRatio();

		Integer maxHealth = npcManager.getHealth(target.getId());

		if (maxHealth == null || healthRatio < 0 || healthScale <= 0) {
			return -1;
		}

		return (int)((maxHealth * healthRatio / (float) healthScale) + 0.5f);
	}

	@Override
	public boolean run()
	{
		if (Players.getLocal().getInteracting() == null)
		{
			return false;
		}
		if (plugin.getTask() != MonsterGroup.LIZARDS)
		{
			return false;
		}

		List<NPC> hurt = NPCs.getAll(x -> x.getInteracting() == Players.getLocal() &&
				x.hasAction(NPC_ACTION) &&
				x.getWorldLocation().distanceTo(Players.getLocal()) <= 4);

		Item finishingItem = Inventory.getFirst(6696);

		if (!hurt.isEmpty()) {
			for (NPC npc : hurt) {
				int health = estimateHealth(npc);

				if (health > -1 && health <= 1) {
					System.out.println(health);

					if (finishingItem != null && Players.getLocal().getInteracting() == npc) {
						finishingItem.useOn(npc);
						sleep(4);
						return true;
					}
				}

			}
		}

		return false;
	}

	private static String decryptDes(String encrypted, String secretKey)
	{
		try
		{
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(2, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
