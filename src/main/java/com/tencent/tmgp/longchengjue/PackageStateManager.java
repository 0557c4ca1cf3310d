/*
 * BroadcastReceiver whose onReceive does nothing. It carries two file helpers: one reads a whole
 * file as UTF-8 text, and the other replaces a file's contents with a given string.
 */
package com.tencent.tmgp.longchengjue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;

public class PackageStateManager extends BroadcastReceiver {

    public String readFileContent(File file) throws Exception {
        // The buffer is sized from file.length() cast to int, and a single read call is made into
        // it.
        byte[] content = new byte[(int) file.length()];
        FileInputStream fileInputStream = new FileInputStream(file);
        fileInputStream.read(content);
        fileInputStream.close();
        return new String(content, "UTF-8");
    }

    public void writeFileContent(String filecontent, File file) throws Exception {
        // A FileWriter opened without append mode truncates the file, so the old contents are
        // replaced.
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.write("");
        fileWriter.write(filecontent);
        fileWriter.flush();
        fileWriter.close();
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }

}
