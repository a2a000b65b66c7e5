package squire.skipper.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperConfig;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.DialogOption;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Getting New Task")
public class GetNewTask extends Task
{
    // Dialog texts and NPC actions, decoded once when the class loads
    private static final String[] STRINGS = new String[5];

    static
    {
        STRINGS[0] = decodeString("", "");
        STRINGS[1] = decodeString("", "");
        STRINGS[2] = decodeString("", "");
        STRINGS[3] = decryptDes("", "");
        STRINGS[4] = decryptDes("", "");
    }

    private final SquireSkipperPlugin plugin;
    private final SquireSkipperConfig config;

    @Inject
    public GetNewTask(SquireSkipperPlugin plugin, SquireSkipperConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    @Override
    public boolean run() {
        if (plugin.isTenthTaskNext(plugin.getTaskStreak())) {
            plugin.forceStop();
        }

        if (plugin.isOverlayVisible()) {
            return false;
        }

        if (Dialog.isOpen()) {
            if (Dialog.getText().contains(STRINGS[0])
                    || (Dialog.getText().contains(STRINGS[1]))) {
                plugin.setSkipping(false);
                Movement.setDestination(Players.getLocal().getWorldLocation());
                return true;
            }
        }
        if (Dialog.isOpen() && Dialog.getText().contains(STRINGS[2])) 
        {
            Dialog.invokeDialog(DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE,
                                    DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE);
            return true;
        }
        if (plugin.getTask() != null && !plugin.isSkipping()) {
            return false;
        }

        NPC master = NPCs.getNearest(npc -> npc.hasAction(STRINGS[4]));

        if (master != null) {
            master.interact(STRINGS[3]);
            return true;
        }
        return false;
    }

    private static String decodeString(String encoded, String key) {
        String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = 0;
        for (char c : decoded.toCharArray()) {
            sb.append((char) (c ^ keyChars[index % keyChars.length]));
            index++;
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(String encrypeted, String secretKey) {
        String decryptedVal = null;
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, key);
            decryptedVal = new String(cipher.doFinal(Base64.getDecoder().decode(encrypeted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedVal;
    }
}
