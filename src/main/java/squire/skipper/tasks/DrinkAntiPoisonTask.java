package squire.skipper.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking Anti Poison")
public class DrinkAntiPoisonTask extends Task {
    @Override
    public boolean run() {
        if (isZero(Combat.isPoisoned() ? 1 : 0)) return 0 != 0;

        boolean hasAntiPoison = Inventory.contains(item -> {
            if (isNonZero(item.getName().toLowerCase().contains(stringConstants[2]) ? 1 : 0) && isNonZero(item.hasAction(stringConstants[3]) ? 1 : 0)) {
                return 1 != 0;
            }
            return 0 != 0;
        });
        if (isZero(hasAntiPoison ? 1 : 0)) {
            return 0 != 0;
        }

        Item antiPoison = Inventory.getFirst(item -> item.getName().toLowerCase().contains(stringConstants[1]));
        antiPoison.interact(stringConstants[0]);
        return 1 != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static String desDecrypt(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), intConstants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKeySpec);
            String string3 = new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return string3;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /* Decoding Methods */
    private static String xorDecode(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = intConstants[0];
        char[] cArray2 = string.toCharArray();
        int n2 = cArray2.length;
        int n3 = intConstants[0];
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

    private static void initStringConstants() {
        stringConstants = new String[intConstants[4]];
        stringConstants[intConstants[0]] = aesDecrypt("", "");
        stringConstants[intConstants[1]] = desDecrypt("", "");
        stringConstants[intConstants[2]] = xorDecode("", "");
        stringConstants[intConstants[3]] = desDecrypt("", "");
    }

    private static String aesDecrypt(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKeySpec);
            String string3 = new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return string3;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    static {
        initIntConstants();
        initStringConstants();
    }

    private static void initIntConstants() {
        intConstants = new int[6];
        intConstants[0] = (0xca ^ 0x8b) & ~(0xe0 ^ 0xa1);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 89 + 27 - 51 + 81 ^ 31 + 93 - 120 + 146;
        intConstants[5] = 0x55 ^ 0x6a ^ (0x5f ^ 0x68);
    }
}
