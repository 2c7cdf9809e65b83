/*
 * Keeps string values in a Properties file in the app's private files, each value encrypted with
 * AES-CBC under a key derived from a random seed that is kept in private shared preferences. The
 * constructor creates or loads the seed and then loads any existing file into memory. putValue and
 * getValue work only on the in-memory copy, save writes it to disk, and clear deletes both. Each
 * stored value is a hex string: the 16-byte IV followed by the ciphertext.
 */
package com.belmetix.mobile.webview.install;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecureStorage {
    private Properties p;
    private String fileName = "belmetix_keys";
    private String seed;

    public SecureStorage(Context context, String fileName) {
        this.fileName = fileName;

        // the seed is made at random on first use and kept in this install's private preferences
        SharedPreferences seeds = context.getSharedPreferences("belmetix_seed", Context.MODE_PRIVATE);
        this.seed = seeds.getString("seed", null);
        if (this.seed == null) {
            // 32 random bytes become a 64-character hex seed.
            byte[] random = new byte[32];
            new SecureRandom().nextBytes(random);
            this.seed = toHex(random);
            seeds.edit().putString("seed", this.seed).commit();
        }

        InputStream in = null;
        // The store is emptied before the read, so a missing or unreadable file leaves it empty
        // rather than null.
        this.resetProperties();
        try {
            in = context.openFileInput(this.fileName);
            if (in != null) {
                this.resetProperties();
                this.p.load(in);
            }
        } catch (FileNotFoundException fnfe) {
            Log.e("Belmetix SDK", "No storage file found");
        } catch (IOException e) {
            Log.e("Belmetix SDK", "Error reading storage", e);
        }
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                Log.e("Belmetix SDK", "Error closing storage file", e);
            }
        }
    }

    private String crypt(String toCrypt, boolean isEncrypt)
            throws InvalidKeyException, InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // the key comes from a digest of the seed: a seeded SHA1PRNG gives a new key
        // each time on Android 7 and later, so stored values could not be read back
        byte[] raw = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed.getBytes()), 16);
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // each value gets a random IV, stored in front of its ciphertext
        byte[] data = isEncrypt ? toCrypt.getBytes() : fromHex(toCrypt);
        // When decrypting, the first 16 decoded bytes are the IV. For example, encrypting "abc"
        // pads 3 bytes to one 16-byte block, so the stored value is 32 bytes, or 64 hex
        // characters.
        byte[] iv = new byte[16];
        if (isEncrypt) {
            new SecureRandom().nextBytes(iv);
        } else {
            System.arraycopy(data, 0, iv, 0, iv.length);
        }
        cipher.init(isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                skeySpec, new IvParameterSpec(iv));

        // When decrypting, the IV is skipped: the ciphertext starts at offset 16 and is
        // data.length - 16 bytes long.
        byte[] decrypted = isEncrypt ? cipher.doFinal(data)
                : cipher.doFinal(data, iv.length, data.length - iv.length);
        return isEncrypt ? toHex(iv) + toHex(decrypted) : new String(decrypted);
    }

    private static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            byte b = buf[i];
            // Each byte becomes two uppercase hex digits, high nibble first. The & 0x0f masks the
            // sign extension, so the byte -1 becomes "FF".
            result.append("0123456789ABCDEF".charAt((b >> 4) & 0x0f))
                    .append("0123456789ABCDEF".charAt(b & 0x0f));
        }
        return result.toString();
    }

    private void resetProperties() {
        this.p = new Properties();
    }

    /**
     * Any failure gives null instead of an exception.
     */
    private String encrypt(String v) {
        String toRet = null;
        try {
            toRet = crypt(v, true);
        } catch (Exception e) {
        }
        return toRet;
    }

    private String decrypt(String v) {
        String toRet = null;
        try {
            // A missing key reaches this call as null, and fromHex then fails, so getValue returns
            // null.
            toRet = crypt(v, false);
        } catch (Exception e) {
        }
        return toRet;
    }

    private boolean writeFile(Context context) {
        OutputStream out = null;
        boolean toReturn = false;
        try {
            // MODE_PRIVATE replaces the whole file with every property currently held in memory.
            out = context.openFileOutput(this.fileName, Context.MODE_PRIVATE);
            if (out != null) {
                this.p.store(out, "");
                toReturn = true;
            }
        } catch (FileNotFoundException fnfe) {
            // On this path the file is created empty and false is returned, so the second attempt
            // in save finds the file already there.
            File f = new File(context.getFilesDir(), this.fileName);
            try {
                f.createNewFile();
            } catch (IOException e) {
                Log.e("Belmetix SDK", "Error creating storage file", e);
            }
        } catch (IOException e) {
            Log.e("Belmetix SDK", "Error opening storage file", e);
        }
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                Log.e("Belmetix SDK", "Error closing storage file", e);
            }
        }
        return toReturn;
    }

    private static byte[] fromHex(String hex) {
        byte[] binary = new byte[hex.length() / 2];
        for (int i = 0; i < binary.length; i++) {
            // Each pair of characters is read in base 16; for example, "FF" gives 255, which
            // byteValue turns into -1. A trailing odd character is ignored.
            binary[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16)
                    .byteValue();
        }
        return binary;
    }

    /**
     * Deletes the storage from the device
     * 
     * @param context
     */
    public final void clear(Context context) {
        if (context == null)
            throw new IllegalArgumentException();

        // Only the file and the values in memory are removed. The seed stays in preferences, so
        // values saved later use the same key.
        context.deleteFile(this.fileName);
        this.resetProperties();
    }

    public final String getValue(String key) {
        // Values put but not yet saved are also returned.
        return decrypt(this.p.getProperty(key));
    }

    /**
     * Puts encrypted value to store, changes are stored only after call to
     * save() method.
     * 
     * @param key
     * @param value
     */
    public final void putValue(String key, String value) {
        // The value is trimmed before encryption, so " a " reads back as "a"; a null value throws
        // from trim.
        this.p.setProperty(key, encrypt(value.trim()));

    }

    /**
     * Writes data to the storage
     * 
     * @param context
     * @return true if successful, otherwise false
     * @throws IllegalArgumentException if context is null
     */
    public final boolean save(Context context) {
        if (context == null)
            throw new IllegalArgumentException();

        // try again if the first time is unsuccessful
        return writeFile(context) || writeFile(context);
    }
}
