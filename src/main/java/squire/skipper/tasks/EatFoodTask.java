package squire.skipper.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eating", blocking = true)
public class EatFoodTask extends Task {
    private final SquireSkipperConfig config;

    public boolean run() {
        if (isZero(Inventory.contains(config.foodID()) ? 1 : 0)) {
            return 0 != 0;
        }

        if (isGreater(Combat.getCurrentHealth(), config.eatHP())) {
            return 0 != 0;
        }

        Inventory.getFirst(config.foodID()).interact(stringConstants[0]);
        return 1 != 0;
    }

    /* Decoding Methods */
    private static int[] intConstants;
    private static String[] stringConstants;

    private static String desDecrypt(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), intConstants[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKeySpec);
            String string3 = new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return string3;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = 0x75 ^ 0x74;
        intConstants[1] = (0xA3 ^ 0xB7) & ~(0x4A ^ 0x7E);
        intConstants[2] = 0x18 ^ 0x10;
        intConstants[3] = 0x7E ^ 0x7C;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[0]];
        stringConstants[intConstants[1]] = desDecrypt("", "");
    }

    @Inject
    public EatFoodTask(SquireSkipperConfig config) {
        this.config = config;
    }

    static {
        initIntConstants();
        initStringConstants();
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isGreater(int n, int n2) {
        return n > n2;
    }
}
