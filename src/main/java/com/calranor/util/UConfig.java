/*
 * Keeps a static key/value settings map shared by the whole process and offers helpers for reading
 * it. init must run first, because it creates the map that setData fills and every getter reads.
 * getConfigByteArray returns the raw bytes of a bundled asset, choosing the debug or release file
 * name from the manager's debug flag. It does not parse them; turning the bytes into text and
 * passing that text to setData is left to the caller. The getters then look keys up, each with its
 * own fallback for missing values.
 */
package com.calranor.util;

import android.content.Context;

import com.calranor.main.UbiCNSDKManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UConfig {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private static final String CONFIG_FILE_NAME = "ubisoft.cfg";
    private static final String CONFIG_FILE_NAME_DEBUG = "ubisoft.properties";
    private static Context mContext;
    private static Map<String, String> mProperties;

    /**
     * Until this runs, mProperties is null and setData and every getter throw
     * NullPointerException. Calling it again drops any entries parsed earlier.
     */
    public static void init(Context ctx) throws Exception {
        mContext = ctx;
        mProperties = new HashMap<String, String>();
    }

    public static byte[] getConfigByteArray(){
        BufferedInputStream ras = null;
        // Stays empty when the asset can't be read, so the settings come out empty.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            if(UbiCNSDKManager.getInstance().isDebug()){
                ras = new BufferedInputStream(mContext.getAssets().open(CONFIG_FILE_NAME_DEBUG));
            }else{
                ras = new BufferedInputStream(mContext.getAssets().open(CONFIG_FILE_NAME));
            }
            // available() only sizes the initial buffer; the loop below still reads to the end of
            // the stream.
            baos = new ByteArrayOutputStream(ras.available() );
            byte []buf = new byte[1024];
            int len = -1;
            while ((len = ras.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (ras != null) ras.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return baos.toByteArray();
    }

    // Pads with '0' up to a multiple of 8 characters.
    public static String getDes(String sourceDes) {
        // For example, "abc" becomes "abc00000". An empty string stays empty because 0 % 8 is 0.
        while (sourceDes.length() % 8 != 0) {
            sourceDes += "0";
        }
        return sourceDes;
    }

    /**
     * Writes each byte as two uppercase hex digits and joins them with colons, so {0x0A,
     * (byte)0xFF} gives "0A:FF". Masking with 0xf0 before the unsigned shift keeps negative bytes
     * from sign-extending. An empty array leaves res as "", and substring(0, -1) then throws
     * StringIndexOutOfBoundsException.
     */
    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0xf]);
        }
        String temp = sb.toString();
        String[] hexParts = new String[temp.length() / 2];
        for (int i = 0; i < hexParts.length; i++) {
            hexParts[i] = temp.substring(i * 2, i * 2 + 2);
        }
        String res = "";
        for (String str : hexParts) {
            res = res + str + ":";
        }
        return res.substring(0, res.length() - 1);
    }

    /**
     * Entries are added to the existing map without clearing it, so a later duplicate key
     * overwrites the earlier value. Keys are not trimmed.
     */
    public static void setData(String data){
        String []lines = data.split("\n");
        for(String str : lines){
            if(str == null || str.equals("") || str.startsWith("#"))
                continue;

            // The limit of 2 splits only at the first '=', so "URL=a=b" gives key "URL" and value
            // "a=b".
            String [] keyData = str.split("=",2);
            if(keyData.length >=2 && keyData[0] != null && !keyData[0].equals("") 
                    && keyData[1] != null && !keyData[1].equals("")) {
            	
            	// Strips trailing '\r' left by CRLF line endings, so "A=1\r" stores "1".
            	while(keyData[1].length() > 0 && (keyData[1].charAt(keyData[1].length()-1) == '\r' || keyData[1].charAt(keyData[1].length()-1) == '\n'))
            		keyData[1] = keyData[1].substring(0, keyData[1].length()-1);
            	
            	mProperties.put(keyData[0], keyData[1]);
                ULoger.d(keyData[0] + "="+keyData[1]);
            }
        }
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    /**
     * An empty stored value counts as missing and also yields defaultValue.
     */
    public static String getString(String key, String defaultValue) {
        String value = mProperties.get(key);
        if(value == null || value.equals("")){
            value = defaultValue;
        }
        return value;
    }

    public static boolean getBoolean(String key) {
        boolean res = false;
        String value = mProperties.get(key);
        if (value != null) {
            // This is a prefix test and is case-sensitive: "trueX" gives true, while "True" gives
            // false.
            res = value.startsWith("true");
        }
        return res;
    }

    public static int getInt(String key) {
        // -1 is returned both when the key is missing and when parsing fails, so a stored "-1"
        // looks the same as an error.
        int res = -1;
        String value = mProperties.get(key);
        if (value != null) {
            try {
                res = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                ULoger.d(e.getMessage());
            }
        }
        return res;
    }
}
