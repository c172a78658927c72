// Stand-in for the com.gardenex download module (video/PDF download, storage paths, file protection),
// which is no public library. Downloads are stored as received; "decrypting" makes the playable copy
// the players open and delete.
package com.gardenex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/** Makes the playable copy at the given path (.mp4 or .pdf) from the stored download in the same folder. */
public class DecryptFile {

    public DecryptFile(String path, String apiKey, String salt)
            throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        File target = new File(path);
        File stored = new File(target.getParentFile(),
                path.endsWith(".pdf") ? CheckForSDCard.STORED_PDF : CheckForSDCard.STORED_VIDEO);
        if (!stored.exists()) {
            throw new FileNotFoundException(stored.getPath());
        }
        try (InputStream in = new FileInputStream(stored); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
