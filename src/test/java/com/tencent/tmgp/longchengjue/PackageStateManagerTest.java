/*
 * Plain JUnit tests of PackageStateManager's file read and write, each test on a fresh temporary
 * folder.
 */
package com.tencent.tmgp.longchengjue;

import static org.junit.Assert.*;

import java.io.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class PackageStateManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writeReplacesTheContentAndReadGivesItBack() throws Exception {
        PackageStateManager files = new PackageStateManager();
        File file = folder.newFile();
        // A longer first content checks that a later write replaces the file instead of
        // overwriting it in place.
        files.writeFileContent("a much longer content than what follows", file);
        // Non-ASCII text checks that the characters survive the round trip.
        files.writeFileContent("龙城诀", file);
        assertEquals("龙城诀", files.readFileContent(file));
    }

    @Test(expected = FileNotFoundException.class)
    public void readingAMissingFileThrows() throws Exception {
        new PackageStateManager().readFileContent(new File(folder.getRoot(), "missing"));
    }
}
