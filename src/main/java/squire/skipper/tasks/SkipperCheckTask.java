package squire.skipper.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Checking for Task", priority = Integer.MAX_VALUE, blocking = true)
public class SkipperCheckTask extends Task {
    private static final Logger logger = LoggerFactory.getLogger(SkipperCheckTask.class);
    private final SquireSkipperPlugin plugin;

    @Override
    public boolean run() {
        MonsterGroup task = plugin.getTask();
        plugin.setTaskStreak(Static.getClient().getVarbitValue(4069));
        if (!isNull(task) || isNonZero(plugin.isSkipping() ? 1 : 0)) return 0 != 0;

        Item equipped = Equipment.getFirst(item -> item.getName().toLowerCase().contains(stringConstants[2]));
        if (isNotNull(equipped)) {
            equipped.interact(stringConstants[0]);
            return 1 != 0;
        }

        Item invItem = Inventory.getFirst(4155);
        if (isNotNull(invItem)) {
            invItem.interact(stringConstants[1]);
            return 1 != 0;
        }

        return 0 != 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    @Inject
    public SkipperCheckTask(SquireSkipperPlugin plugin) {
        this.plugin = plugin;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    /* Decoding Methods */
    private static String xorDecode(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = intConstants[1];
        char[] cArray2 = string.toCharArray();
        int n2 = cArray2.length;
        int n3 = intConstants[1];
        while (isLess(n3, n2)) {
            char c = cArray2[n3];
            stringBuilder.append((char)(c ^ cArray[n % cArray.length]));
            ++n;
            ++n3;
        }
        return String.valueOf(stringBuilder);
    }

    private static int[] intConstants;
    private static String[] stringConstants;

    /* Definition Initialization Methods */
    private static void initIntConstants() {
        intConstants = new int[6];
        intConstants[0] = ~0x100a & 0x1fef;
        intConstants[1] = (7 ^ 0x26 ^ (0x22 ^ 0x54)) & (6 ^ 0x5a ^ (0x83 ^ 0x88) ^ -" ".length());
        intConstants[2] = " ".length();
        intConstants[3] = ~0x6284 & 0x72bf;
        intConstants[4] = "  ".length();
        intConstants[5] = "   ".length();
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[5]];
        stringConstants[intConstants[1]] = xorDecode("", "");
        stringConstants[intConstants[2]] = xorDecode("", "");
        stringConstants[intConstants[4]] = xorDecode("", "");
    }

    static {
        initIntConstants();
        initStringConstants();
    }
}
