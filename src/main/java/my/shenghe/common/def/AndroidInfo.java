/*
 * Mutable static platform ID and default package name shared across the whole process.
 */
package my.shenghe.common.def;

public class AndroidInfo {
    public static int PlatformID;
    public static String DefaultPackname;
}
