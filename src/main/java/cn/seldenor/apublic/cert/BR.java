package cn.seldenor.apublic.cert;

/**
 * The binding variable ids of the certification module (generated in a Gradle build).
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
