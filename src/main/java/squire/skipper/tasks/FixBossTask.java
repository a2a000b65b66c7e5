/*
 * Handles an open game dialogue on each run call: when the text contains one of two stored phrases
 * it logs a message and presses continue, and when a number prompt is open it logs and enters a
 * stored amount. The phrases, log messages and amount sit in two static arrays that the static
 * initializer fills once, integers first because the string table is sized and indexed by them.
 * run returns true only when it acted on the dialogue.
 */
package squire.skipper.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Fix Boss Task Thing", priority = 10, blocking = true)
public class FixBossTask extends Task {

    @Inject
    public FixBossTask() {
    }

   /**
    * The branches are checked in a fixed order: the first phrase wins over the second, and the
    * number prompt is handled only when neither phrase is in the text. Each call does a single
    * action, so a dialogue needing several steps moves forward over several calls.
    */
   public boolean run() {

      if (Dialog.isOpen()) {
         if (Dialog.getText().contains(dialogStrings[dialogInts[0]])) {
            Log.info(dialogStrings[dialogInts[1]]);
            Dialog.continueSpace();
            return true;
         } else if (Dialog.getText().contains(dialogStrings[dialogInts[2]])) {
            Log.info(dialogStrings[dialogInts[3]]);
            Dialog.continueSpace();
            return true;
         }else if (Dialog.isEnterInputOpen()) {
            Log.info(dialogStrings[dialogInts[4]]);
            // dialogInts[5] works out to 5 (180 ^ 177), so 5 is entered; the same value sizes
            // dialogStrings.
            Dialog.enterAmount(dialogInts[5]);
            return true;
         }
      } else {
         return false;
      }

      // Reached when a dialogue is open but fits no branch, so the caller gets the same result as
      // with no dialogue at all.
      return false;
   }


    private static String[]dialogStrings;

    /**
     * Must be filled before dialogStrings, since initStrings uses these entries as the array size
     * and the slot indexes that run later reads.
     */
    private static int[] dialogInts;

    private static void initConstants() {
        dialogInts = new int[7];
        dialogInts[0] = (0xE9 ^ 0xC7) & ~(0xEA ^ 0xC4);
        dialogInts[1] = " ".length();
        dialogInts[2] = "  ".length();
        dialogInts[3] = "   ".length();
        dialogInts[4] = 0xF1 ^ 0xA8 ^ (0x69 ^ 0x34);
        // In Java, + and - bind tighter than ^, so both sums are worked out first and then XORed.
        dialogInts[5] = 107 + 49 - 122 + 146 ^ 27 + 22 - 48 + 176;
        dialogInts[6] = " ".length() ^ (0x22 ^ 0x2B);
    }

    private static boolean isLessThan(int left,int right){

        return left<right;
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String xorDecode(String encoded,String key){
        // The decoded bytes are turned back into UTF-8 text, so the XOR runs on chars rather than
        // raw bytes.
        encoded=new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);
        StringBuilder result=new StringBuilder();
        char[] keyChars=key.toCharArray();
        int keyIndex=dialogInts[0];
        char[] chars=encoded.toCharArray();
        int length=chars.length;
        int index=dialogInts[0];
        while(isLessThan(index,length)){

            char current=chars[index];
            // keyIndex modulo the key length cycles the key, so text longer than the key reuses it
            // from the start.
            result.append((char)(current^keyChars[keyIndex%keyChars.length]));
            "".length();
            keyIndex++;


            index++;
            "".length();
            if(((0x6F^0x23^(0x19^0x5C))&(103+150-80+30^32+2-(-111)+49^-" ".length()))!=0){
                return null;
            }
        }
        return String.valueOf(result);
    }

    // Decrypts Base64 text with a key taken from the digest of the given key
    private static String decryptWithDigestKey(String encrypted,String key){
        try{
            SecretKeySpec keySpec=new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),"");
            Cipher cipher=Cipher.getInstance("");
            // dialogInts[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(dialogInts[2],keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    // DES variant: the digest is truncated to the DES key length
    private static String decryptDes(String encrypted,String key){
        try{
            // Arrays.copyOf pads with zeros when the digest is shorter; dialogInts[6] is 1 ^ 9 =
            // 8.
            SecretKeySpec keySpec=new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),dialogInts[6]),"DES");
            Cipher cipher=Cipher.getInstance("DES");
            cipher.init(dialogInts[2],keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        dialogStrings = new String[dialogInts[5]];
        dialogStrings[dialogInts[0]] = decryptWithDigestKey("", "");
        dialogStrings[dialogInts[1]] = xorDecode("", "");
        dialogStrings[dialogInts[2]] = decryptWithDigestKey("", "");
        dialogStrings[dialogInts[3]] = decryptDes("", "");
        dialogStrings[dialogInts[4]] = xorDecode("", "");
    }

    static {
        initConstants();
        // Runs after initConstants because every slot index and the array size come from
        // dialogInts.
        initStrings();
    }
}
