package cn.seldenor.lbaidu;

/**
 * The binding variable ids of the map module (generated in a Gradle build).
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
}
