package squire.skipper.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.slayer.SquireSkipperConfig;
import gg.normetro.slayer.SquireSkipperPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Attacking")
public class AttackTask extends Task {

    private final SquireSkipperPlugin plugin;
    private final SquireSkipperConfig config;

    @Inject
    public AttackTask(SquireSkipperPlugin plugin, SquireSkipperConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    @Override
    public boolean run() {

        if (isNotNull(Players.getLocal().getInteracting())) {
            return constants[0] != 0;
        }

        if (same(plugin.getTask(), MonsterGroup.MINOTAURS)) {
            if ((isTrue(Dialog.isOpen() ? 1 : 0) &&
                    isTrue(Dialog.getName().contains(strings[constants[0]]) ? 1 : 0)
                    && isTrue(Dialog.canContinue() ? 1 : 0))) {
                System.out.println(strings[constants[1]]);
                Dialog.continueSpace();
                return constants[1] != 0;
            }
            if (isTrue(Dialog.hasOption(s -> s.contains(strings[constants[20]])) ? 1 : 0)) {
                Dialog.chooseOption((s -> s.contains(strings[constants[19]])));
                return constants[1] != 0;
            }
            if (isTrue(Dialog.hasOption(s -> s.contains(strings[constants[18]])) ? 1 : 0)) {
                Dialog.chooseOption((s -> s.contains(strings[constants[17]])));
                return constants[1] != 0;
            }
            if (isTrue(Dialog.hasOption(s -> s.contains(strings[constants[5]])) ? 1 : 0)) {
                Dialog.chooseOption((s -> s.contains(strings[constants[16]])));
                return constants[1] != 0;
            }
        }
        if (isTrue(Inventory.contains(strings[constants[2]]) ? 1 : 0))
        {
            Inventory.getFirst(strings[constants[3]]).interact(strings[constants[4]]);
            return constants[1] != 0;
        }
        if (isTrue(plugin.isOverlayVisible() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isFalse(Movement.shouldWalk() ? 1 : 0)) {
            return constants[0] != 0;
        }
        MonsterGroup group = plugin.getTask();
        if (isNull(group)) {
            return constants[0] != 0;
        }
        if (atLeast(Movement.getRunEnergy(), constants[5]) && isFalse(Movement.isRunEnabled() ? 1 : 0)) {
            Movement.toggleRun();
            return constants[1] != 0;
        }
        if (isFalse(group.isPrepared() ? 1 : 0)) {
            group.getItemIds().forEach(integer -> {
                if (isTrue(Inventory.contains(integer) ? 1 : 0)) {
                    Item first = Inventory.getFirst(integer);
                    if (isFalse(first.hasAction(strings[constants[12]]) ? 1 : 0)
                            && !isTrue(first.hasAction(strings[constants[13]]) ? 1 : 0)) {
                        return;
                    }
                    first.interact(strings[constants[14]], strings[constants[15]]);
                }
            });
            return constants[1] != 0;
        }
        NPC attackableNPC = Combat.getAttackableNPC(npc -> isTrue(
                (isTrue(npc.getName().toLowerCase().contains(group.getNpcName().toLowerCase()) ? 1 : 0)
                        && isFalse(npc.isDead() ? 1 : 0) ? 1 : 0)));
        if (isNull(attackableNPC) && isTrue(isInTargetArea(group) ? 1 : 0)) {
            Log.info(strings[constants[6]]);
            return constants[0] != 0;
        }
        if (isNull(attackableNPC) && isFalse(isInTargetArea(group) ? 1 : 0)) {
            Log.info(strings[constants[7]]);
            if (isTrue(Movement.shouldWalk() ? 1 : 0)) {
                Movement.walkTo(group.getArea().getCenter());
            }
            return constants[1] != 0;
        }
        if (lessThan(Players.getLocal().getWorldLocation().distanceTo(group.getArea().getCenter()), constants[8]) &&
                (!isNotNull(attackableNPC) || !isFalse(Reachable.isInteractable(attackableNPC) ? 1 : 0))) {
            Item item = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
            if (isNotNull(item) && notEquals(item.getId(), plugin.getWeaponId())
                    && isTrue(Inventory.contains(plugin.getWeaponId()) ? 1 : 0)) {
                System.out.println(plugin.getWeaponId());
                Inventory.getFirst(plugin.getWeaponId()).interact(strings[constants[10]]);
                plugin.setWeaponSwap(constants[0] != 0);
                return constants[1] != 0;
            }
            if (isNull(attackableNPC)) {
                return constants[0] != 0;
            }
            attackableNPC.interact(strings[constants[11]]);
            return constants[1] != 0;
        }
        Log.info(strings[constants[9]]);
        if (isTrue(Movement.shouldWalk() ? 1 : 0)) {
            Movement.walkTo(group.getArea().getCenter());
        }
        return constants[1] != 0;
    }

    public boolean isInTargetArea(MonsterGroup group) {
        return group.getArea().contains(Players.getLocal());
    }


    private static int[] constants;
    private static String[] strings;


    // decode the constant and string tables

    static
    {
        initConstants();
        initStrings();
    }

    private static void initStrings() {
        strings = new String[constants[21]];
        strings[constants[0]] = decodeXor("", "");
        strings[constants[1]] = decryptDes("", "");
        strings[constants[2]] = decodeXor("", "");
        strings[constants[3]] = decodeXor("", "");
        strings[constants[4]] = decryptWithKey("", "");
        strings[constants[6]] = decryptDes("", "");
        strings[constants[7]] = decryptDes("", "");
        strings[constants[9]] = decodeXor("", "");
        strings[constants[10]] = decryptWithKey("", "");
        strings[constants[11]] = decryptWithKey("", "");
        strings[constants[12]] = decryptWithKey("", "");
        strings[constants[13]] = decryptWithKey("", "");
        strings[constants[14]] = decodeXor("", "");
        strings[constants[15]] = decryptDes("", "");
        strings[constants[16]] = decodeXor("", "");
        strings[constants[5]] = decryptWithKey("", "");
        strings[constants[17]] = decryptWithKey("", "");
        strings[constants[18]] = decryptWithKey("", "");
        strings[constants[19]] = decryptDes("", "");
        strings[constants[20]] = decodeXor("", "");
    }


    private static String decodeXor(final String string, final String key) {
        String s = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int n = constants[0];
        char[] cs;
        int length = (cs = s.toCharArray()).length;
        int i = constants[0];
        while (lessThan(i, length)) {
            char c = cs[i];
            sb.append((char) (c ^ keyChars[n % keyChars.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (((0x11 ^ 0x29) & ~(0xA9 ^ 0x91)) != 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }


    private static boolean isTrue(final int n) {
        return n != 0;
    }


    private static void initConstants() {
        constants = new int[22];
        constants[0] = (35 + 32 - -54 + 91 ^ 129 + 127 - 218 + 121) & (60 + 100 - 63 + 112 ^ 96 + 10 - 12 + 60 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 9 + 116 - 122 + 128 ^ 24 + 131 - 105 + 85;
        constants[5] = 0xBD ^ 0xB2;
        constants[6] = (0xA0 ^ 0xB6) ^ (0x3D ^ 0x2E);
        constants[7] = 0x89 ^ 0x8F;
        constants[8] = (0xD9 ^ 0xC3) ^ "   ".length();
        constants[9] = 0x19 ^ 0x1E;
        constants[10] = (0x14 ^ 0x43) ^ (0x3A ^ 0x65);
        constants[11] = (0x27 ^ 0x16) ^ (0xBC ^ 0x84);
        constants[12] = 47 + 149 - 96 + 59 ^ 105 + 21 - 50 + 73;
        constants[13] = 0x3F ^ 0x34;
        constants[14] = (0x26 ^ 0x6F) ^ (0xEF ^ 0xAA);
        constants[15] = (0x36 ^ 0x76) ^ (0x4C ^ 0x1);
        constants[16] = 0x1A ^ 0x14;
        constants[17] = 0x4D ^ 0x5D;
        constants[18] = 179 + 79 - 221 + 150 ^ 112 + 67 - 131 + 122;
        constants[19] = 0x5B ^ 0x49;
        constants[20] = 126 + 77 - 133 + 89 ^ 87 + 131 - 138 + 60;
        constants[21] = 0xC ^ 0x18;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean notEquals(final int n, final int n2) {
        return n != n2;
    }


    private static String decryptDes(String data, String secret) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean atLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean same(final Object o, final Object o2) {
        return o == o2;
    }

    private static boolean isFalse(final int n) {
        return n == 0;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static String decryptWithKey(String input, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], keySpec);
            byte[] decoded = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
